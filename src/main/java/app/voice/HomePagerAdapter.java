/*
 * Supplies a ViewPager with five home pages that are built up front and afterwards only attached
 * and detached. The constructor clears the shared LauncherScreen.tiles list and calls createPage
 * five times. createPage picks a page from screenRef.pageIndex and advances that index, so the
 * order of pages in tiles depends on the index when construction starts. instantiateItem adds the
 * stored view at a position and returns that same view as its key, isViewFromObject matches by
 * identity, and destroyItem only removes the view. The music and quotes pages resize, clear and
 * refill holder views owned by static LauncherScreen state, so building them changes those shared
 * views too.
 */
package app.voice;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.badge.ArcSpinnerView;
import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.heading.ActionButton;
import app.icon.IconView;
import app.launcher.db.LauncherDatabase;
import app.geometry.AppInfo;
import app.notes.NotesScreenBuilder;
import app.paint.PaintUtils;
import app.progress.RingProgressView;
import app.util.LauncherUtils;
import app.util.ThemeState;
import app.widgets.spins.PatternView;
import app.player.MusicPlayerController;

import androidx.viewpager.widget.PagerAdapter;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;
import java.util.LinkedList;

import quote.Quote;

/**
 * Pager adapter for the five home pages. Every page is built once, in the constructor, and kept in
 * the static LauncherScreen.tiles list. e only attaches a stored page and a only detaches it, so
 * swiping never rebuilds page content.
 */
public final class HomePagerAdapter extends PagerAdapter {
    /**
     * The launcher screen whose pageIndex createPage reads and advances; the notes branch also
     * hands it to NotesScreenBuilder.
     */
    public final LauncherScreen screenRef;

    /**
     * Builds all pages eagerly. Starting with pageIndex 0, tiles slots 0 to 4 get music, quotes,
     * boost, notes and voice, and the index ends at 5. Starting at 5 instead, the first call takes
     * the fallback branch: it adds a voice page and resets the index to 0. Then tiles becomes
     * voice, music, quotes, boost, notes, and the index ends at 4.
     */
    public HomePagerAdapter(final LauncherScreen homeScreen) {
        super();
        this.screenRef = homeScreen;
        final ArrayList tiles = LauncherScreen.tiles;
        // tiles is static. Clearing it first makes a second adapter replace the earlier pages
        // instead of appending five more, which would leave positions 0 to 4 pointing at the old
        // views.
        tiles.clear();
        tiles.add(this.createPage());
        tiles.add(this.createPage());
        tiles.add(this.createPage());
        tiles.add(this.createPage());
        tiles.add(this.createPage());
    }

    // Removes a page view from the pager.
    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The view stays in tiles, so a later instantiateItem for the same position re-adds this
        // exact instance with its state intact rather than building a new one.
        container.removeView((View) object);
    }

    // Number of pages.
    @Override
    public final int getCount() {
        // Must stay equal to the number of createPage calls in the constructor. instantiateItem
        // reads tiles.get(position), so a count above tiles.size() would throw
        // IndexOutOfBoundsException once the pager reaches that position.
        return 5;
    }

    /**
     * Overridden with an empty body, so calls to notifyDataSetChanged on this adapter never reach
     * the base PagerAdapter and the attached pager is not told to refresh; what a page shows
     * changes only through its views directly.
     */
    @Override
    public final void notifyDataSetChanged() {
    }

    // Attaches the prebuilt page at the given position.
    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        // The cast holds because every createPage branch returns a RelativeLayout. The page must
        // have no parent when added, since addView throws IllegalStateException for a view that
        // already has one; destroyItem removing it is what allows it to be attached again.
        final RelativeLayout relativeLayout = (RelativeLayout) LauncherScreen.tiles.get(position);
        container.addView(relativeLayout);
        return relativeLayout;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough to match a child of the pager to its page.
        return view == o;
    }

    // Builds the page for the current page index and advances the index.
    public final RelativeLayout createPage() {
        // Each branch builds one page, adds its content to a fresh RelativeLayout and increments
        // screenRef.pageIndex before returning; the last fallback, for any other index, resets it
        // to 0 instead.
        final LauncherScreen screen = this.screenRef;
        final int pageIndex = screen.pageIndex;
        if (pageIndex == 0) {
            // ========== PAGE 0: MUSIC ==========
            final RelativeLayout page = new RelativeLayout(LauncherScreen.appContext);
            final int width = LauncherScreen.state.screenWidth;
            final int spacing = LauncherScreen.state.cellWidth;
            // Sizes in this branch are integer percentages of these values and truncate. For a
            // 1080 by 2000 screen, contentHeight is 2000 * 93 / 100 = 1860, and 1860 * 23 / 100
            // later gives 427, not 427.8; the worked numbers below use this example.
            final int contentHeight = LauncherScreen.state.screenHeight * 93 / 100;
            // The fontPath string held here is what this branch passes to every ArcSpinnerView,
            // and to ShapeMath below, in the colour argument position.
            final String themeColor = LauncherScreen.state.fontPath;
            final int doubleSpacing = spacing * 2;
            final RelativeLayout content = new RelativeLayout(LauncherScreen.appContext);
            // -1 is MATCH_PARENT, so the content is a full screen width wide and as tall as the
            // page.
            final RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(width, -1);
            content.setLayoutParams(contentParams);
            // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM. The params object was already set on
            // content but is held by reference, so a rule added afterwards still applies at the
            // next layout; the same set-then-add-rule order recurs throughout this method.
            contentParams.addRule(12);
            final StringBuilder sb = new StringBuilder("#00");
            // The builder is seeded with "#00" before ShapeMath receives it together with
            // themeColor and the content view; the resulting string is decided inside that call.
            ShapeMath.appendAndSetBackground(sb, themeColor, content);
            // The flip tiles are added before the heading and music views, so they draw beneath
            // them; the quotes and boost branches open with the same call.
            LauncherScreen.addFlipTiles(LauncherScreen.state.screenWidth, LauncherScreen.state.screenHeight, LauncherScreen.appContext, content, LauncherScreen.state.fontPath);
            // The heading is 10% of contentHeight, 186 px in the example. The ActionButton gets
            // the full screen width and this height, and centre gravity (17) for its label.
            final int headingHeight = contentHeight * 10 / 100;
            final ActionButton actionButton = new ActionButton(LauncherScreen.appContext, LauncherScreen.state.screenWidth, headingHeight, LauncherScreen.state.typeface, "MUSIC");
            final RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(-1, headingHeight);
            headingParams.addRule(14);
            actionButton.setLayoutParams(headingParams);
            actionButton.setGravity(17);
            actionButton.setBackgroundColor(0);
            // Every ActionButton, ArcSpinnerView, RingProgressView, PatternView and IconView
            // created in this method is passed to Launcher.widgetState.addLabeled right after it
            // is built.
            Launcher.widgetState.addLabeled(actionButton);
            content.addView(actionButton);
            // themeSettings is a single static view reused as the music page root. It is centred
            // by rule 13 (CENTER_IN_PARENT) at full width and contentHeight.
            final View musicRoot = LauncherScreen.state.themeSettings;
            final RelativeLayout.LayoutParams musicRootParams = new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth, contentHeight);
            musicRootParams.addRule(13);
            musicRoot.setLayoutParams(musicRootParams);
            musicRoot.setBackgroundColor(0);
            // A view can have only one parent, so it is detached first; otherwise adding it to
            // this content would throw while it is still attached to a page from an earlier build.
            if (musicRoot.getParent() != null) {
                ((ViewGroup) musicRoot.getParent()).removeView(musicRoot);
            }
            content.addView(musicRoot);
            // The base view and the song-list back view are only sized here, both to match or
            // contentHeight. This method does not add either of them to any parent.
            final View musicBaseView = LauncherScreen.state.themeSettings.getMusicBaseView();
            final RelativeLayout.LayoutParams musicBaseParams = new RelativeLayout.LayoutParams(-1, -1);
            musicBaseParams.addRule(13);
            musicBaseView.setLayoutParams(musicBaseParams);
            musicBaseView.setBackgroundColor(0);
            PaintUtils.setRelativeSize(-1, contentHeight, LauncherScreen.state.themeSettings.getMusicSongListBackView());
            // Negative because the box is aligned to the right edge and shifted left by 10% of the
            // width, -108 px for 1080. In the example, listButtonY is 427 and listButtonSize is
            // 148.
            final int listButtonX = -width * 10 / 100;
            final int listButtonY = contentHeight * 23 / 100;
            final int listButtonSize = contentHeight * 8 / 100;
            final int iconPadding = LauncherScreen.state.cellWidth;
            // --- Playlist Button ---
            LauncherScreen.state.themeSettings.getSongsListButtonView().removeAllViews();
            // The holder belongs to themeSettings and keeps its children across builds. The
            // removeAllViews just above drops the spinner and icon from a previous build, so they
            // are not stacked twice.
            final RelativeLayout songsListButtonView = LauncherScreen.state.themeSettings.getSongsListButtonView();
            final RelativeLayout.LayoutParams songsListParams = LayoutUtils.applyLayoutParams(listButtonSize, listButtonSize, songsListButtonView);
            songsListParams.setMargins(0, 0, 0, 0);
            // Rule 11 is ALIGN_PARENT_RIGHT. With zero margins the box sits flush right before the
            // setX and setY offsets move it.
            songsListParams.addRule(11);
            // setX stores the given x minus the view's current left as its translation. Before a
            // view's first layout its left is 0, so the value acts as an offset from the spot its
            // layout rules give it; the setX and setY calls in this method place views this way.
            songsListButtonView.setX(listButtonX);
            songsListButtonView.setY(listButtonY);
            songsListButtonView.setBackgroundColor(0);
            // The spinner forms the visible ring of the playlist button, and the playlist icon is
            // nested inside it, centred, with cellWidth padding on every side.
            final ArcSpinnerView listSpinner = new ArcSpinnerView(LauncherScreen.appContext, listButtonSize, listButtonSize, themeColor);
            listSpinner.setLayoutParams(new RelativeLayout.LayoutParams(listButtonSize, listButtonSize));
            listSpinner.setBackgroundColor(0);
            Launcher.widgetState.addLabeled(listSpinner);
            songsListButtonView.addView(listSpinner);
            final ImageView playlistImage = new ImageView(LauncherScreen.appContext);
            final RelativeLayout.LayoutParams playlistImageParams = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
            playlistImage.setLayoutParams(playlistImageParams);
            playlistImageParams.addRule(13);
            playlistImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            playlistImage.setImageResource(R.drawable.playlist);
            listSpinner.addView(playlistImage);
            // --- AlbumArt ---
            final Context albumContext = LauncherScreen.appContext;
            // Album art is a square 30% of contentHeight (558 px in the example), placed 25% down
            // (465 px) and centred horizontally by the rule 14 passed to PaintUtils.
            final int albumSize = contentHeight * 30 / 100;
            final int albumY = contentHeight * 25 / 100;
            final String albumColor = LauncherScreen.state.fontPath;
            // The album holder is cleared like the playlist holder, so a rebuild does not leave a
            // second ring inside it.
            LauncherScreen.state.themeSettings.getAlbumButtonView().removeAllViews();
            final RelativeLayout albumButtonView = LauncherScreen.state.themeSettings.getAlbumButtonView();
            PaintUtils.setRelativeSizeWithRule(albumSize, albumSize, albumButtonView, 14);
            albumButtonView.setY(albumY);
            final RingProgressView ringProgressView = new RingProgressView(albumContext, albumColor, albumSize, albumSize);
            final RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(albumSize, albumSize);
            ringParams.addRule(13);
            ringProgressView.setLayoutParams(ringParams);
            ringProgressView.setBackgroundColor(0);
            albumButtonView.addView(ringProgressView);
            Launcher.widgetState.addLabeled(ringProgressView);
            final ImageView albumImage = new ImageView(albumContext);
            // The image is 95% of the ring's size, 530 px for a 558-px ring, which leaves about 14
            // px of ring showing on each side.
            final int albumImageSize = albumSize * 95 / 100;
            final RelativeLayout.LayoutParams albumImageParams = new RelativeLayout.LayoutParams(albumImageSize, albumImageSize);
            albumImageParams.addRule(13);
            albumImage.setLayoutParams(albumImageParams);
            albumImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumImage.setAdjustViewBounds(true);
            albumImage.setImageResource(R.drawable.music_node);
            ringProgressView.addView(albumImage);
            // The pivot is the centre of the albumSize box, 279 px for 558, given in absolute
            // pixels so the ring turns about its own middle.
            final float pivot = albumSize / 2.0f;
            final Animation animation = new RotateAnimation(0.0f, 360.0f, pivot, pivot);
            animation.setInterpolator(new LinearInterpolator());
            // -1 is Animation.INFINITE. With a linear interpolator and 30000 ms per turn, the ring
            // rotates at a steady 12 degrees per second.
            animation.setRepeatCount(-1);
            animation.setDuration(30000L);
            // Whether the ring spins is decided once, from the player state at build time.
            // MusicPlayerController.mediaPlayer must already exist here, since isPlaying is called
            // on it directly.
            if (MusicPlayerController.mediaPlayer.isPlaying()) {
                ringProgressView.startAnimation(animation);
            } else {
                ringProgressView.clearAnimation();
            }
            // --- SongName TextView ---
            final int songNameY = contentHeight * 12 / 100;
            final TextView songNameView = LauncherScreen.state.themeSettings.getSongNameView();
            final int textWidth = width * 90 / 100;
            final RelativeLayout.LayoutParams songNameParams = new RelativeLayout.LayoutParams(textWidth, -2);
            songNameView.setLayoutParams(songNameParams);
            songNameParams.addRule(14);
            // Equals cellWidth again, since doubleSpacing is cellWidth * 2.
            final int textPadding = doubleSpacing / 2;
            songNameView.setPadding(textPadding, textPadding, textPadding, textPadding);
            songNameView.setY(songNameY);
            // Both labels start with the Unknown string resource when the page is built; the
            // singer label below reads the same resource through getResources.
            PaintUtils.setTextResource(LauncherScreen.appContext, R.string.Unknown, songNameView);
            songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            songNameView.setMarqueeRepeatLimit(5000);
            // A MARQUEE ellipsis scrolls only while its TextView is selected or focused, so
            // setSelected(true) is what starts the scrolling.
            songNameView.setSelected(true);
            songNameView.setGravity(17);
            // width / 50 is 21 for a 1080-px screen and goes in the argument where the time and
            // quote labels pass a fixed 14.
            LauncherUtils.styleTextView(songNameView, width / 50, LauncherScreen.state.textSize, LauncherScreen.state.textColor, LauncherScreen.state.typeface, 0);
            // --- SingerName TextView ---
            final int singerNameY = contentHeight * 16 / 100;
            final TextView singerNameView = LauncherScreen.state.themeSettings.getSingerNameView();
            final RelativeLayout.LayoutParams singerNameParams = new RelativeLayout.LayoutParams(textWidth, -2);
            singerNameView.setLayoutParams(singerNameParams);
            singerNameParams.addRule(14);
            singerNameView.setPadding(textPadding, textPadding, textPadding, textPadding);
            singerNameView.setY(singerNameY);
            singerNameView.setText(LauncherScreen.appContext.getResources().getString(R.string.Unknown));
            singerNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            singerNameView.setMarqueeRepeatLimit(5000);
            singerNameView.setSingleLine(true);
            singerNameView.setSelected(true);
            singerNameView.setGravity(17);
            LauncherUtils.styleTextView(singerNameView, width / 50, LauncherScreen.state.textSize, LauncherScreen.state.textColor, LauncherScreen.state.typeface, 0);
            // --- SEEKBAR ---
            final int seekBarY = contentHeight * 82 / 100;
            final int seekBarHeight = LauncherScreen.state.cellWidth * 4;
            final int seekBarWidth = width * 60 / 100;
            final RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(seekBarWidth, seekBarHeight);
            LauncherScreen.state.themeSettings.getSeekBarView().setLayoutParams(seekBarParams);
            seekBarParams.addRule(14);
            LauncherScreen.state.themeSettings.getSeekBarView().setBackgroundColor(0);
            LauncherScreen.state.themeSettings.getSeekBarView().setY(seekBarY);
            // --- start TimeText ---
            final int sixthWidth = width / 6;
            final TextView songStartTimeView = LauncherScreen.state.themeSettings.getSongStartTimeView();
            final RelativeLayout.LayoutParams startTimeParams = new RelativeLayout.LayoutParams(sixthWidth, seekBarHeight);
            songStartTimeView.setLayoutParams(startTimeParams);
            startTimeParams.addRule(14);
            songStartTimeView.setGravity(17);
            songStartTimeView.setText("00:00");
            // Rule 14 first centres the label. Shifting it by half its own width plus half the
            // bar, -(90 + 324) = -414 px in the example, puts its right edge on the bar's left
            // end. The end label uses the same distance to the right.
            songStartTimeView.setX(-(sixthWidth / 2.0f + seekBarWidth / 2.0f));
            songStartTimeView.setY(seekBarY);
            LauncherUtils.styleTextView(songStartTimeView, 14, LauncherScreen.state.textSize, LauncherScreen.state.textColor, LauncherScreen.state.typeface, 0);
            // --- end TimeText ---
            final TextView songEndTimeView = LauncherScreen.state.themeSettings.getSongEndTimeView();
            final RelativeLayout.LayoutParams endTimeParams = new RelativeLayout.LayoutParams(sixthWidth, seekBarHeight);
            songEndTimeView.setLayoutParams(endTimeParams);
            endTimeParams.addRule(14);
            songEndTimeView.setGravity(17);
            songEndTimeView.setText("00:00");
            songEndTimeView.setX(sixthWidth / 2.0f + seekBarWidth / 2.0f);
            songEndTimeView.setY(seekBarY);
            LauncherUtils.styleTextView(songEndTimeView, 14, LauncherScreen.state.textSize, LauncherScreen.state.textColor, LauncherScreen.state.typeface, 0);
            // --- SHUFFLE & REPEAT ---
            final int toggleY = contentHeight * 11 / 100;
            final int shuffleSize = LauncherScreen.state.screenWidth / 8;
            LauncherScreen.state.themeSettings.getShuffleButtonView().removeAllViews();
            final RelativeLayout shuffleButtonView = LauncherScreen.state.themeSettings.getShuffleButtonView();
            final RelativeLayout.LayoutParams shuffleParams = new RelativeLayout.LayoutParams(shuffleSize, shuffleSize);
            shuffleButtonView.setLayoutParams(shuffleParams);
            shuffleParams.addRule(13);
            shuffleButtonView.setX(width * 28 / 100.0f);
            shuffleButtonView.setY(toggleY);
            shuffleButtonView.setBackgroundColor(0);
            final ImageView shuffleImage = new ImageView(LauncherScreen.appContext);
            final RelativeLayout.LayoutParams shuffleImageParams = new RelativeLayout.LayoutParams(shuffleSize, shuffleSize);
            shuffleImage.setLayoutParams(shuffleImageParams);
            shuffleImageParams.addRule(13);
            shuffleImage.setPadding(doubleSpacing, doubleSpacing, doubleSpacing, doubleSpacing);
            shuffleImage.setImageResource(R.drawable.shuffel_image);
            // The image is added before the spinner, so the spinner draws over it; the playlist
            // and play controls instead nest the icon inside their spinner.
            shuffleButtonView.addView(shuffleImage);
            final ArcSpinnerView shuffleSpinner = new ArcSpinnerView(LauncherScreen.appContext, shuffleSize, shuffleSize, themeColor);
            final RelativeLayout.LayoutParams shuffleSpinnerParams = new RelativeLayout.LayoutParams(shuffleSize, shuffleSize);
            shuffleSpinner.setLayoutParams(shuffleSpinnerParams);
            shuffleSpinner.setBackgroundColor(0);
            shuffleSpinnerParams.addRule(13);
            Launcher.widgetState.addLabeled(shuffleSpinner);
            shuffleButtonView.addView(shuffleSpinner);
            // The tint follows whether the player is playing at build time. Playing tints the icon
            // using a "#"-prefixed builder and launcherConfig.fontPath; otherwise
            // setColorFilter(-1) applies 0xFFFFFFFF, opaque white.
            if (MusicPlayerController.mediaPlayer.isPlaying()) {
                final StringBuilder sb2 = new StringBuilder("#");
                PaintUtils.tintWithColor(sb2, ThemeState.launcherConfig.fontPath, shuffleImage);
            }
            else {
                shuffleImage.setColorFilter(-1);
            }
            // Repeat mirrors shuffle: same size, padding, child order and tint rule, with the
            // opposite x offset.
            final int repeatSize = LauncherScreen.state.screenWidth / 8;
            LauncherScreen.state.themeSettings.getRepeatButtonView().removeAllViews();
            final RelativeLayout repeatButtonView = LauncherScreen.state.themeSettings.getRepeatButtonView();
            final RelativeLayout.LayoutParams repeatParams = new RelativeLayout.LayoutParams(repeatSize, repeatSize);
            repeatButtonView.setLayoutParams(repeatParams);
            repeatParams.addRule(13);
            repeatButtonView.setX(-width * 28 / 100.0f);
            repeatButtonView.setY(toggleY);
            repeatButtonView.setBackgroundColor(0);
            final ImageView repeatImage = new ImageView(LauncherScreen.appContext);
            final RelativeLayout.LayoutParams repeatImageParams = new RelativeLayout.LayoutParams(repeatSize, repeatSize);
            repeatImage.setLayoutParams(repeatImageParams);
            repeatImageParams.addRule(13);
            repeatImage.setPadding(doubleSpacing, doubleSpacing, doubleSpacing, doubleSpacing);
            repeatImage.setImageResource(R.drawable.repeate_image);
            repeatButtonView.addView(repeatImage);
            final ArcSpinnerView repeatSpinner = new ArcSpinnerView(LauncherScreen.appContext, repeatSize, repeatSize, themeColor);
            final RelativeLayout.LayoutParams repeatSpinnerParams = new RelativeLayout.LayoutParams(repeatSize, repeatSize);
            repeatSpinner.setLayoutParams(repeatSpinnerParams);
            repeatSpinner.setBackgroundColor(0);
            repeatSpinnerParams.addRule(13);
            Launcher.widgetState.addLabeled(repeatSpinner);
            repeatButtonView.addView(repeatSpinner);
            if (MusicPlayerController.mediaPlayer.isPlaying()) {
                final StringBuilder sb3 = new StringBuilder("#");
                PaintUtils.tintWithColor(sb3, ThemeState.launcherConfig.fontPath, repeatImage);
            }
            else {
                repeatImage.setColorFilter(-1);
            }
            // --- PLAY/PREV/NEXT ---
            final Context controlContext = LauncherScreen.appContext;
            // The transport row is 89% down, 1655 px in the example. Play is centred, and previous
            // and next sit 28% of the width to either side.
            final int controlY = contentHeight * 89 / 100;
            LauncherScreen.state.themeSettings.getPlayButtonView().removeAllViews();
            final RelativeLayout playButtonView = LauncherScreen.state.themeSettings.getPlayButtonView();
            PaintUtils.setRelativeSizeWithRule(sixthWidth, sixthWidth, playButtonView, 14);
            playButtonView.setY(controlY);
            playButtonView.setBackgroundColor(0);
            // The play ring is a seventh of the width (154 px for 1080) inside a 180-px holder,
            // and its icon is an eleventh (98 px).
            final int playSize = width / 7;
            final ArcSpinnerView playSpinner = new ArcSpinnerView(controlContext, playSize, playSize, themeColor);
            final RelativeLayout.LayoutParams playSpinnerParams = new RelativeLayout.LayoutParams(playSize, playSize);
            playSpinner.setLayoutParams(playSpinnerParams);
            playSpinner.setBackgroundColor(0);
            playSpinnerParams.addRule(13);
            Launcher.widgetState.addLabeled(playSpinner);
            playButtonView.addView(playSpinner);
            final ImageView playImage = new ImageView(controlContext);
            final int playIconSize = width / 11;
            final RelativeLayout.LayoutParams playImageParams = new RelativeLayout.LayoutParams(playIconSize, playIconSize);
            playImage.setLayoutParams(playImageParams);
            playImageParams.addRule(13);
            playImage.setImageResource(R.drawable.play);
            // Index 0 makes the icon the spinner's first child, drawn before any other child the
            // spinner holds.
            playSpinner.addView(playImage, 0);
            // previousButtonView
            LauncherScreen.state.themeSettings.getPreviousButtonView().removeAllViews();
            final RelativeLayout previousButtonView = LauncherScreen.state.themeSettings.getPreviousButtonView();
            final RelativeLayout.LayoutParams previousParams = new RelativeLayout.LayoutParams(sixthWidth, sixthWidth);
            previousButtonView.setLayoutParams(previousParams);
            previousParams.addRule(14);
            previousButtonView.setX(-width * 28 / 100.0f);
            previousButtonView.setY(controlY);
            previousButtonView.setBackgroundColor(0);
            // The skip rings are a tenth of the width (108 px) and their icons a twenty-second (49
            // px), both smaller than play's.
            final int skipSize = width / 10;
            final ArcSpinnerView previousSpinner = new ArcSpinnerView(controlContext, skipSize, skipSize, themeColor);
            final RelativeLayout.LayoutParams previousSpinnerParams = new RelativeLayout.LayoutParams(skipSize, skipSize);
            previousSpinner.setLayoutParams(previousSpinnerParams);
            previousSpinner.setBackgroundColor(0);
            previousSpinnerParams.addRule(13);
            Launcher.widgetState.addLabeled(previousSpinner);
            previousButtonView.addView(previousSpinner, 0);
            final ImageView previousImage = new ImageView(controlContext);
            final int skipIconSize = width / 22;
            final RelativeLayout.LayoutParams previousImageParams = new RelativeLayout.LayoutParams(skipIconSize, skipIconSize);
            previousImage.setLayoutParams(previousImageParams);
            previousImageParams.addRule(13);
            previousImage.setImageResource(R.drawable.previous);
            previousSpinner.addView(previousImage, 0);
            // nextButtonView
            LauncherScreen.state.themeSettings.getNextButtonView().removeAllViews();
            final RelativeLayout nextButtonView = LauncherScreen.state.themeSettings.getNextButtonView();
            final RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(sixthWidth, sixthWidth);
            nextButtonView.setLayoutParams(nextParams);
            nextParams.addRule(14);
            nextButtonView.setX(width * 28 / 100.0f);
            nextButtonView.setY(controlY);
            final ArcSpinnerView nextSpinner = new ArcSpinnerView(controlContext, skipSize, skipSize, themeColor);
            final RelativeLayout.LayoutParams nextSpinnerParams = new RelativeLayout.LayoutParams(skipSize, skipSize);
            nextSpinner.setLayoutParams(nextSpinnerParams);
            nextSpinner.setBackgroundColor(0);
            nextSpinnerParams.addRule(13);
            Launcher.widgetState.addLabeled(nextSpinner);
            nextButtonView.addView(nextSpinner, 0);
            final ImageView nextImage = new ImageView(controlContext);
            final RelativeLayout.LayoutParams nextImageParams = new RelativeLayout.LayoutParams(skipIconSize, skipIconSize);
            nextImage.setLayoutParams(nextImageParams);
            nextImageParams.addRule(13);
            nextImage.setImageResource(R.drawable.next);
            nextSpinner.addView(nextImage, 0);
            // The equalizer is 65% down (1209 px), contentHeight / 8 tall (232 px) and width / 2
            // minus three cellWidths wide, centred by rule 14. setX(0) adds no horizontal offset
            // for a view not yet laid out.
            final int equalizerY = contentHeight * 65 / 100;
            final View equalizerView = LauncherScreen.state.themeSettings.getEqualizerView();
            final RelativeLayout.LayoutParams equalizerParams = new RelativeLayout.LayoutParams(width / 2 - spacing * 3, contentHeight / 8);
            equalizerView.setLayoutParams(equalizerParams);
            equalizerView.setBackgroundColor(0);
            equalizerParams.addRule(14);
            equalizerView.setX(0.0f);
            equalizerView.setY(equalizerY);
            // Content goes onto the page only after all its children are in place.
            page.addView(content);
            // Advancing the index makes the constructor's next createPage call build the quotes
            // page.
            ++this.screenRef.pageIndex;
            return page;
        }
        else if (pageIndex == 1) {
            // ========== PAGE 1: QUOTES ==========
            final RelativeLayout page = new RelativeLayout(LauncherScreen.appContext);
            final int spacing = LauncherScreen.state.cellWidth;
            final String themeColor = LauncherScreen.state.fontPath;
            final int contentHeight = LauncherScreen.state.screenHeight * 93 / 100;
            // rowHeight is a tenth of the screen height, 200 px for 2000. The author image is two
            // rows square and the author name one row tall.
            final int rowHeight = LauncherScreen.state.screenHeight / 10;
            // The stored quote number, default 0, indexes ThemeState.quotes three times below.
            // A value outside the list throws IndexOutOfBoundsException while the pager is being
            // built.
            final int quoteIndex = LauncherScreen.config.getInt(R.string.pref_key__quotes_seq_no, 0);
            final RelativeLayout content = new RelativeLayout(LauncherScreen.appContext);
            // Unlike the music page, this content takes the full screen height rather than 93% of
            // it.
            content.setLayoutParams(new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth, LauncherScreen.state.screenHeight));
            LauncherScreen.addFlipTiles(LauncherScreen.state.screenWidth, LauncherScreen.state.screenHeight, LauncherScreen.appContext, content, LauncherScreen.state.fontPath);
            final View quotesFullScreenBV = LauncherScreen.state.searchState.getQuotesFullScreenBV();
            quotesFullScreenBV.setLayoutParams(new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth, LauncherScreen.state.screenHeight));
            quotesFullScreenBV.setBackgroundColor(0);
            // The full-screen view comes from searchState and may still sit in a page from an
            // earlier build. It is detached first because of the same one-parent rule as the music
            // root.
            if (LauncherScreen.state.searchState.getQuotesFullScreenBV().getParent() != null) {
                ((ViewGroup) LauncherScreen.state.searchState.getQuotesFullScreenBV().getParent()).removeView(LauncherScreen.state.searchState.getQuotesFullScreenBV());
            }
            content.addView(quotesFullScreenBV);
            // The heading, author image, quote text, author name and button holders below are
            // searchState views. Each is emptied before new children go in, and this method sizes
            // them without adding any of them to content.
            LauncherScreen.state.searchState.getQuoteHeadingBV().removeAllViews();
            final RelativeLayout quoteHeadingBV = LauncherScreen.state.searchState.getQuoteHeadingBV();
            final int headingHeight = contentHeight * 10 / 100;
            final RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth, headingHeight);
            quoteHeadingBV.setLayoutParams(headingParams);
            // Rule 10 is ALIGN_PARENT_TOP and rule 14 CENTER_HORIZONTAL. The heading is then moved
            // down by 1% of contentHeight, 18.6 px in the example.
            headingParams.addRule(10);
            quoteHeadingBV.setY(contentHeight / 100.0f);
            headingParams.addRule(14);
            final ActionButton actionButton = new ActionButton(LauncherScreen.appContext, LauncherScreen.state.screenWidth, headingHeight, LauncherScreen.state.typeface, "QUOTES");
            final RelativeLayout.LayoutParams actionButtonParams = new RelativeLayout.LayoutParams(-1, headingHeight);
            actionButtonParams.addRule(13);
            actionButton.setLayoutParams(actionButtonParams);
            actionButton.setGravity(17);
            actionButton.setBackgroundColor(0);
            Launcher.widgetState.addLabeled(actionButton);
            quoteHeadingBV.addView(actionButton);
            LauncherScreen.state.searchState.getAuthorImageBV().removeAllViews();
            final RelativeLayout authorImageBV = LauncherScreen.state.searchState.getAuthorImageBV();
            // 400 px for a 2000-px screen. The box is centred by rule 13 and lifted by one row,
            // 200 px.
            final int authorImageSize = rowHeight * 2;
            final RelativeLayout.LayoutParams authorImageParams = new RelativeLayout.LayoutParams(authorImageSize, authorImageSize);
            authorImageBV.setLayoutParams(authorImageParams);
            authorImageParams.addRule(13);
            authorImageBV.setBackgroundColor(0);
            authorImageBV.setY(-rowHeight);
            final RelativeLayout authorImageFrame = new RelativeLayout(LauncherScreen.appContext);
            authorImageFrame.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            authorImageBV.addView(authorImageFrame);
            final ImageView authorImage = new ImageView(LauncherScreen.appContext);
            final RelativeLayout.LayoutParams authorImageViewParams = new RelativeLayout.LayoutParams(-1, -1);
            authorImageViewParams.addRule(13);
            authorImage.setLayoutParams(authorImageViewParams);
            final int authorPadding = LauncherScreen.state.cellWidth / 2;
            authorImage.setPadding(authorPadding, authorPadding, authorPadding, authorPadding);
            authorImageFrame.addView(authorImage);
            // The author string picks a bundled portrait by case-insensitive comparison with a
            // fixed set of names. A name matching none of them, or a null author (equalsIgnoreCase
            // returns false for null), falls through to the contacts drawable.
            final String author = ((Quote) ThemeState.quotes.get(quoteIndex)).author;
            if ("A. P. J. Abdul Kalam".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_apj);
            }
            else if ("William Shakespeare".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_william_shakespeare);
            }
            else if ("Swami Vivekananda".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_swami_vivekanand);
            }
            else if ("Abraham Lincoln".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_abraham_lincoln);
            }
            else if ("Buddha".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_buddha);
            }
            else if ("Nelson Mandela".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_nelson_mandela);
            }
            else if ("Albert Einstein".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_albert_einstein);
            }
            else if ("Aristotle".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_aristotle);
            }
            else if ("Henry Ford".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_henry_ford);
            }
            else if ("Plato".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_plato);
            }
            else if ("Thomas Edison".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_thomas_edison);
            }
            else if ("Oscar Wilde".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_oscar_wilde);
            }
            else if ("Martin Luther King Jr".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_martin_luther);
            }
            else if ("Mahatma Gandhi".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_gandhi);
            }
            else if ("Mother Teresa".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_mother_teresa);
            }
            else if ("Walt Whitman".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_walt_whitman);
            }
            else if ("Stephen King".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_stephen_king);
            }
            else if ("Napoleon Hill".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_napoleon_hill);
            }
            else if ("Jim Rohn".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_jim_rohn);
            }
            else if ("Robert Frost".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_robert_frost);
            }
            else if ("Steve Jobs".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_steve_jobs);
            }
            else if ("Benjamin Franklin".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_benjamin_franklin);
            }
            else if ("Bruce Lee".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_bruce_lee);
            }
            else if ("Elon Musk".equalsIgnoreCase(author)) {
                authorImage.setImageResource(R.drawable.quote_elon_musk);
            }
            else {
                authorImage.setImageResource(R.drawable.contacts);
            }
            LauncherUtils.setRoundedBackground(authorImage, "000000", "000000", spacing / 3, 0);
            // Quote text
            LauncherScreen.state.searchState.getQuoteDataBV().removeAllViews();
            final RelativeLayout quoteDataBV = LauncherScreen.state.searchState.getQuoteDataBV();
            final RelativeLayout.LayoutParams quoteDataParams = new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth, -2);
            quoteDataBV.setLayoutParams(quoteDataParams);
            quoteDataParams.addRule(15);
            // The quote block is full width and wrap-content tall, centred vertically by rule 15,
            // and shifted down a fifteenth of the screen height, about 133 px for 2000.
            quoteDataBV.setY(LauncherScreen.state.screenHeight / 15.0f);
            final RelativeLayout quoteTextFrame = new RelativeLayout(LauncherScreen.appContext);
            quoteTextFrame.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            quoteDataBV.addView(quoteTextFrame);
            final TextView quoteTextView = new TextView(LauncherScreen.appContext);
            final RelativeLayout.LayoutParams quoteTextParams = new RelativeLayout.LayoutParams(-1, -2);
            quoteTextParams.addRule(13);
            quoteTextView.setGravity(17);
            quoteTextView.setLayoutParams(quoteTextParams);
            quoteTextView.setText(((Quote) ThemeState.quotes.get(quoteIndex)).text);
            // Side padding of eight cellWidths narrows the text column. With setMaxLines(4), a
            // longer quote is cut off after four lines.
            final int quotePadding = LauncherScreen.state.cellWidth * 8;
            quoteTextView.setPadding(quotePadding, 0, quotePadding, 0);
            LauncherUtils.styleTextView(quoteTextView, 14, LauncherScreen.state.textSize, LauncherScreen.state.textColor, LauncherScreen.state.typeface, 0);
            quoteTextView.setMaxLines(4);
            quoteTextFrame.addView(quoteTextView);
            // authorNameBV ...
            LauncherScreen.state.searchState.getAuthorNameBV().removeAllViews();
            final RelativeLayout authorNameBV = LauncherScreen.state.searchState.getAuthorNameBV();
            final RelativeLayout.LayoutParams authorNameParams = new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth, rowHeight);
            authorNameBV.setLayoutParams(authorNameParams);
            authorNameParams.addRule(15);
            // The name row is moved two rows below the vertical centre while the image box is
            // lifted one row above it, which leaves the quote block, shifted down a fifteenth of
            // the height, between them.
            authorNameBV.setY(authorImageSize);
            authorNameBV.setBackgroundColor(0);
            final RelativeLayout authorNameFrame = new RelativeLayout(LauncherScreen.appContext);
            authorNameFrame.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            authorNameBV.addView(authorNameFrame);
            final TextView authorNameView = new TextView(LauncherScreen.appContext);
            final RelativeLayout.LayoutParams authorNameViewParams = new RelativeLayout.LayoutParams(-1, -2);
            authorNameViewParams.addRule(13);
            authorNameView.setGravity(17);
            authorNameView.setPadding(0, 0, 0, 0);
            authorNameView.setLayoutParams(authorNameViewParams);
            authorNameView.setText(((Quote) ThemeState.quotes.get(quoteIndex)).author);
            LauncherUtils.styleTextView(authorNameView, 16, LauncherScreen.state.textSize, LauncherScreen.state.textColor, LauncherScreen.state.typeface, 1);
            authorNameFrame.addView(authorNameView);
            // shareButton,Copy Button
            final int buttonY = -contentHeight * 4 / 100;
            // The arrow boxes are an eighteenth of the screen height (111 px for 2000), and the
            // share and copy boxes 6% of it (120 px).
            final int arrowBoxSize = LauncherScreen.state.screenHeight / 18;
            final int shareSize = LauncherScreen.state.screenHeight * 6 / 100;
            LauncherScreen.state.searchState.getShareButtonBV().removeAllViews();
            final RelativeLayout shareButtonBV = LauncherScreen.state.searchState.getShareButtonBV();
            PaintUtils.setRelativeSizeWithRule(shareSize, shareSize, shareButtonBV, 12);
            // Share is passed rule 12 like the copy box and offset five cellWidths from the left.
            // Copy, aligned bottom-right by rules 12 and 11, is offset five cellWidths from the
            // right, so the two mirror each other.
            shareButtonBV.setX(LauncherScreen.state.cellWidth * 5);
            shareButtonBV.setY(buttonY);
            final ImageView shareImage = new ImageView(LauncherScreen.appContext);
            final RelativeLayout.LayoutParams shareImageParams = new RelativeLayout.LayoutParams(-1, -1);
            shareImageParams.addRule(13);
            shareImage.setLayoutParams(shareImageParams);
            shareImage.setImageResource(R.drawable.set_share);
            final int sharePadding = LauncherScreen.state.cellWidth * 3 / 2;
            shareImage.setPadding(sharePadding, sharePadding, sharePadding, sharePadding);
            shareButtonBV.addView(shareImage);
            final ArcSpinnerView shareSpinner = new ArcSpinnerView(LauncherScreen.appContext, shareSize, shareSize, themeColor);
            final RelativeLayout.LayoutParams shareSpinnerParams = new RelativeLayout.LayoutParams(shareSize, shareSize);
            shareSpinner.setLayoutParams(shareSpinnerParams);
            shareSpinner.setBackgroundColor(0);
            shareSpinnerParams.addRule(13);
            Launcher.widgetState.addLabeled(shareSpinner);
            // The spinner is added after the icon so it draws on top; the copy button repeats this
            // order.
            shareButtonBV.addView(shareSpinner);
            final int copySize = LauncherScreen.state.screenHeight * 6 / 100;
            LauncherScreen.state.searchState.getCopyButtonBV().removeAllViews();
            final RelativeLayout copyButtonBV = LauncherScreen.state.searchState.getCopyButtonBV();
            final RelativeLayout.LayoutParams copyParams = new RelativeLayout.LayoutParams(copySize, copySize);
            copyButtonBV.setLayoutParams(copyParams);
            copyParams.addRule(12);
            copyParams.addRule(11);
            copyButtonBV.setX(-LauncherScreen.state.cellWidth * 5);
            copyButtonBV.setY(buttonY);
            final ImageView copyImage = new ImageView(LauncherScreen.appContext);
            final RelativeLayout.LayoutParams copyImageParams = new RelativeLayout.LayoutParams(-1, -1);
            copyImageParams.addRule(13);
            copyImage.setLayoutParams(copyImageParams);
            copyImage.setImageResource(R.drawable.copy);
            final int copyPadding = LauncherScreen.state.cellWidth;
            copyImage.setPadding(copyPadding, copyPadding, copyPadding, copyPadding);
            copyButtonBV.addView(copyImage);
            final ArcSpinnerView copySpinner = new ArcSpinnerView(LauncherScreen.appContext, copySize, copySize, themeColor);
            final RelativeLayout.LayoutParams copySpinnerParams = new RelativeLayout.LayoutParams(copySize, copySize);
            copySpinner.setLayoutParams(copySpinnerParams);
            copySpinner.setBackgroundColor(0);
            copySpinnerParams.addRule(13);
            Launcher.widgetState.addLabeled(copySpinner);
            copyButtonBV.addView(copySpinner);
            //Previous Button ,Next Button
            final int arrowY = -contentHeight * 3 / 100;
            LauncherScreen.state.searchState.getPreviousButtonBV().removeAllViews();
            final RelativeLayout previousButtonBV = LauncherScreen.state.searchState.getPreviousButtonBV();
            PaintUtils.setRelativeSizeWithRule(arrowBoxSize, arrowBoxSize, previousButtonBV, 12);
            // Previous starts 30% of the width from the left (324 px for 1080). Next, aligned
            // right, moves a quarter of the width (270 px) in from the right edge.
            previousButtonBV.setX(LauncherScreen.state.screenWidth * 3 / 10.0f);
            previousButtonBV.setY(arrowY);
            // Each arrow pattern is half its box, 55 px for 111.
            final int arrowSize = arrowBoxSize / 2;
            final PatternView previousPattern = new PatternView(LauncherScreen.appContext, arrowSize, arrowSize, LauncherScreen.state.fontPath, 3);
            previousPattern.setLayoutParams(new RelativeLayout.LayoutParams(arrowSize, arrowSize));
            // Both buttons use the arrow_back image. Previous rotates its pattern 180 degrees and
            // leaves the image unrotated, while next does the reverse, so the two buttons face
            // opposite ways.
            previousPattern.setRotation(180.0f);
            // 8388611 is Gravity.START, which both arrow patterns use.
            previousPattern.setGravity(8388611);
            previousPattern.setBackgroundColor(0);
            previousButtonBV.addView(previousPattern);
            Launcher.widgetState.addLabeled(previousPattern);
            final ImageView previousImage = new ImageView(LauncherScreen.appContext);
            final RelativeLayout.LayoutParams previousImageParams = new RelativeLayout.LayoutParams(-1, -1);
            previousImageParams.addRule(13);
            previousImage.setLayoutParams(previousImageParams);
            previousImage.setImageResource(R.drawable.arrow_back);
            final int previousPadding = LauncherScreen.state.cellWidth;
            previousImage.setPadding(previousPadding, previousPadding, previousPadding, previousPadding);
            previousButtonBV.addView(previousImage);
            LauncherScreen.state.searchState.getNextButtonBV().removeAllViews();
            final RelativeLayout nextButtonBV = LauncherScreen.state.searchState.getNextButtonBV();
            final RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(arrowBoxSize, arrowBoxSize);
            nextButtonBV.setLayoutParams(nextParams);
            nextParams.addRule(12);
            nextParams.addRule(11);
            nextButtonBV.setX(-LauncherScreen.state.screenWidth / 4.0f);
            nextButtonBV.setY(arrowY);
            final PatternView nextPattern = new PatternView(LauncherScreen.appContext, arrowSize, arrowSize, LauncherScreen.state.fontPath, 3);
            nextPattern.setLayoutParams(new RelativeLayout.LayoutParams(arrowSize, arrowSize));
            nextPattern.setGravity(8388611);
            nextPattern.setBackgroundColor(0);
            nextButtonBV.addView(nextPattern);
            Launcher.widgetState.addLabeled(nextPattern);
            final ImageView nextImage = new ImageView(LauncherScreen.appContext);
            final RelativeLayout.LayoutParams nextImageParams = new RelativeLayout.LayoutParams(-1, -1);
            nextImageParams.addRule(13);
            nextImage.setLayoutParams(nextImageParams);
            nextImage.setImageResource(R.drawable.arrow_back);
            nextImage.setRotation(180.0f);
            final int nextPadding = LauncherScreen.state.cellWidth;
            nextImage.setPadding(nextPadding, nextPadding, nextPadding, nextPadding);
            nextButtonBV.addView(nextImage);
            // The frame is the screen width less four cellWidths by 70% of the height (1400 px for
            // 2000), centred. Added after quotesFullScreenBV, it draws above it.
            final int frameWidth = LauncherScreen.state.screenWidth - LauncherScreen.state.cellWidth * 4;
            final int frameHeight = LauncherScreen.state.screenHeight * 70 / 100;
            final IconView iconView = new IconView(LauncherScreen.appContext, frameWidth, frameHeight, LauncherScreen.state.fontPath, 13);
            final RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
            iconView.setLayoutParams(frameParams);
            frameParams.addRule(13);
            iconView.setGravity(17);
            iconView.setBackgroundColor(0);
            content.addView(iconView);
            Launcher.widgetState.addLabeled(iconView);
            page.addView(content);
            // The next constructor call builds the boost page.
            ++this.screenRef.pageIndex;
            return page;
        }
        else if (pageIndex == 2) {
            // ========== PAGE 2: BOOST MEMORY ==========
            final RelativeLayout page = new RelativeLayout(LauncherScreen.appContext);
            // BoostScreen holds this page's app list and header. Its apps, baseUnit and header
            // fields are filled here before createDoneButton and createIconsLayout are called.
            final BoostScreen menuPage = new BoostScreen();
            menuPage.apps = new ArrayList<>();
            menuPage.baseUnit = LauncherScreen.state.textSize;
            final int contentHeight = LauncherScreen.state.screenHeight * 93 / 100;
            final RelativeLayout content = new RelativeLayout(LauncherScreen.appContext);
            LayoutUtils.setSizeAndBackground(-1, -1, content, 0);
            LauncherScreen.addFlipTiles(LauncherScreen.state.screenWidth, LauncherScreen.state.screenHeight, LauncherScreen.appContext, content, LauncherScreen.state.fontPath);
            menuPage.apps = new ArrayList<>();
            final LauncherDatabase instance = LauncherDatabase.getInstance();
            final Context context = LauncherScreen.appContext;
            // Reads at most 8 rows from RECENT_USED, in whatever order SQLite returns since there
            // is no ORDER BY. Columns are read by index 0 to 2 in the order the select lists them.
            final Cursor cursor = instance.database.rawQuery("select APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME from RECENT_USED limit 8", null);
            final LinkedList<AppInfo> items = new LinkedList<AppInfo>();
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and apps ends up an empty list.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                final String appName = cursor.getString(0);
                final String packageName = cursor.getString(1);
                final String activityName = cursor.getString(2);
                final AppInfo appInfo = new AppInfo();
                appInfo.appName = appName;
                appInfo.packageName = packageName;
                appInfo.activityName = activityName;
                // Each row's icon is loaded through the package manager as the row is read, so up
                // to eight icon loads run while the page is built.
                appInfo.icon = LauncherUtils.loadAppIcon(context, activityName, packageName, context.getPackageManager(), null);
                items.add(appInfo);
                cursor.moveToNext();
            }
            // Closed once the loop ends; the AppInfo objects keep only the values read from it.
            cursor.close();
            menuPage.apps = items;
            final LinearLayout column = new LinearLayout(LauncherScreen.appContext);
            column.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            // 1 is LinearLayout.VERTICAL, which stacks the heading frame above the header.
            column.setOrientation(1);
            column.setBackgroundColor(0);
            content.addView(column);
            final RelativeLayout headingFrame = new RelativeLayout(LauncherScreen.appContext);
            final int headingHeight = contentHeight * 10 / 100;
            headingFrame.setLayoutParams(new RelativeLayout.LayoutParams(-1, headingHeight));
            column.addView(headingFrame);
            final ActionButton actionButton = new ActionButton(LauncherScreen.appContext, LauncherScreen.state.screenWidth, headingHeight, LauncherScreen.state.typeface, "BOOST_MEMORY");
            final RelativeLayout.LayoutParams actionButtonParams = new RelativeLayout.LayoutParams(-1, headingHeight);
            actionButtonParams.addRule(14);
            actionButton.setLayoutParams(actionButtonParams);
            actionButton.setGravity(17);
            actionButton.setBackgroundColor(0);
            Launcher.widgetState.addLabeled(actionButton);
            headingFrame.addView(actionButton);
            // Match-parent inside the vertical column, so the header takes the height left below
            // the 10% heading frame.
            menuPage.header = new RelativeLayout(LauncherScreen.appContext);
            menuPage.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            column.addView(menuPage.header);
            // The done button goes in at index 0 and the icons layout at index 1, so the icons
            // draw above the button where they overlap.
            menuPage.header.addView(menuPage.createDoneButton(), 0);
            // apps was just set to the list built from the cursor, which is non-null even with no
            // rows, so the icons layout is added in that case too.
            if (menuPage.apps != null) {
                menuPage.header.addView(menuPage.createIconsLayout(), 1);
            }
            page.addView(content);
            ++this.screenRef.pageIndex;
            return page;
        }
        else if (pageIndex == 3) {
            final RelativeLayout page = new RelativeLayout(LauncherScreen.appContext);
            // The notes view is built from the shared LauncherScreen instance, not from state read in
            // this method.
            page.addView(new NotesScreenBuilder(screen).buildNotesView());
            // After the notes page the index is 4, so the next call builds the voice assistant
            // page.
            ++this.screenRef.pageIndex;
            return page;
        }
        else if (pageIndex == 4) {
            final RelativeLayout page = new RelativeLayout(LauncherScreen.appContext);
            // VoiceAssistantScreen builds this layout on its own; nothing from
            // LauncherScreen.state is read in this branch.
            page.addView(new VoiceAssistantScreen().buildLayout());
            ++this.screenRef.pageIndex;
            return page;
        }
        // Reached for any index other than 0 to 4, such as the 5 left after a full build. It
        // builds the same voice page as index 4 but resets pageIndex to 0, so the next call starts
        // again at the music page.
        final RelativeLayout page = new RelativeLayout(LauncherScreen.appContext);
        page.addView(new VoiceAssistantScreen().buildLayout());
        this.screenRef.pageIndex = 0;
        return page;
    }
}
