/*
 * Builds the notes screen mostly from views held by the shared wallpaper settings: a full-screen
 * background, an add-note start button, an add-note dialog heading, a save button, title and
 * description fields, and a notes container. Every size is taken from LauncherScreen.state as a
 * fraction of the screen width or height. buildNotesView first copies the cell width, colour hex
 * and typeface from that shared state into fields, and the later steps read them, so those fields
 * only hold these values once a build has started. The shared views are emptied, or have their
 * tagged child replaced, so building again does not pile up duplicate children.
 * applyImeTranslation is called with the running inset animations and moves imeView while the
 * keyboard animates.
 */
package app.notes;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.touch.ColorBlockView;

import app.animation.AnimationUtils2;
import app.badge.ArcSpinnerView;
import app.paint.PaintUtils;
import app.widgets.spins.PatternView;
import app.util.LauncherUtils;
import app.util.ThemeState;
import app.voice.LauncherScreen;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

import java.util.List;

/**
 * Builds the notes screen views and moves a view along with the IME inset animation.
 */
public final class NotesScreenBuilder {
    /**
     * Copied from the cell width on each build and used as the margin unit for the title and
     * description fields.
     */
    public int padding;
    /**
     * Copied from fontPath on each build and used as a colour hex string; a six-digit value such
     * as "3366FF" becomes "#003366FF", a colour with zero alpha.
     */
    public Object colorHex;
    /**
     * Holds the View from the first constructor until buildNotesView replaces it with a Typeface.
     * applyImeTranslation moves imeView instead, so a build does not lose the view.
     */
    public Object typeface;
    /**
     * Only the View constructor sets this, and applyImeTranslation translates it.
     */
    public View imeView;
    /**
     * Set to 93% of the screen height, not the width: a 2000-pixel height gives 1860, and the
     * header, save and add button sizes are taken from it.
     */
    public int contentWidth = 0;
    /**
     * Holds a two-int array from the View constructor, or the LauncherScreen from the other
     * constructor.
     */
    public final Object owner;
    /**
     * Starting translation for the keyboard animation; only the LauncherScreen constructor sets it
     * (to 28), so it stays 0 in the View constructor.
     */
    public int topOffset;

    public NotesScreenBuilder(View view) {
        owner = new int[2];
        this.typeface = view;
        this.imeView = view;
    }

    public final RelativeLayout buildNotesView() {
        this.padding = LauncherScreen.state.cellWidth;
        this.colorHex = LauncherScreen.state.fontPath;
        this.typeface = LauncherScreen.state.typeface;
        // Integer math truncates; with a 2000-pixel height, 2000 * 93 / 100 = 1860.
        this.contentWidth = LauncherScreen.state.screenHeight * 93 / 100;
        RelativeLayout screen = new RelativeLayout(LauncherScreen.appContext);
        RelativeLayout.LayoutParams screenParams = new RelativeLayout.LayoutParams(
                LauncherScreen.state.screenWidth, LauncherScreen.state.screenHeight);
        screen.setLayoutParams(screenParams);

        View linearLayout0 = LauncherScreen.state.wallpaperSettings.getNotesFullScreenBV();
        linearLayout0.setLayoutParams(new RelativeLayout.LayoutParams(LauncherScreen.state
                .screenWidth, LauncherScreen.state.screenHeight));
        // The shared background may still belong to an earlier screen, and addView throws
        // IllegalStateException for a view that already has a parent, so it is detached first.
        if (LauncherScreen.state.wallpaperSettings.getNotesFullScreenBV().getParent() != null) {
            ((ViewGroup) LauncherScreen.state.wallpaperSettings.getNotesFullScreenBV().getParent()).removeView(
                    LauncherScreen.state.wallpaperSettings.getNotesFullScreenBV());
        }

        screen.addView(linearLayout0);
        RelativeLayout patternview2 = LauncherScreen.state.wallpaperSettings.getAddNoteStartButtonBV();
        // The start button is reused between builds, so it is emptied before its contents are
        // added again.
        patternview2.removeAllViews();
        // A quarter of the screen width, e.g. 1080 * 25 / 100 = 270 pixels square.
        int size2 = LauncherScreen.state.screenWidth * 25 / 100;
        RelativeLayout.LayoutParams patternparams2 = new RelativeLayout.LayoutParams(size2, size2);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT.
        patternparams2.addRule(13);
        patternview2.setLayoutParams(patternparams2);
        LinearLayout layout = new LinearLayout(LauncherScreen.appContext);
        // -1 is MATCH_PARENT, so the column fills the start button.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -1);
        layout.setLayoutParams(layoutparams);

        layout.setGravity(Gravity.CENTER);
        int p1 = LauncherScreen.state.cellWidth;
        layout.setPadding(p1, p1, p1, p1);
        layout.setOrientation(LinearLayout.VERTICAL);
        patternview2.addView(layout);

        TextView l = new TextView(LauncherScreen.appContext);
        RelativeLayout.LayoutParams l_1 = new RelativeLayout.LayoutParams(-1, -2);
        l_1.addRule(RelativeLayout.CENTER_IN_PARENT);
        l.setGravity(Gravity.CENTER);
        l.setLayoutParams(l_1);

        l.setPadding(5, LauncherScreen.state.cellWidth, 5, 5);
        PaintUtils.setTextResource(LauncherScreen.appContext, R.string.addnote, l);
        LauncherUtils.styleTextView(l, 20,
                LauncherScreen.state.textSize, LauncherScreen.state.textColor,
                LauncherScreen.state.typeface, 1);
        layout.addView(l);


        // The spinner behind the add icon is a tenth of the width, e.g. 108 pixels on a 1080-pixel
        // screen.
        ArcSpinnerView patternView = new ArcSpinnerView(LauncherScreen.appContext,
                LauncherScreen.state.screenWidth * 10 / 100, LauncherScreen.state.screenWidth * 10 / 100,
                (String) this.colorHex);
        RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(
                LauncherScreen.state.screenWidth / 10, LauncherScreen.state.screenWidth / 10);
        patternParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        patternView.setLayoutParams(patternParams);
        int iv2padding = LauncherScreen.state.cellWidth;

        layout.addView(patternView);
        patternView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetState.addLabeled(patternView);
        ImageView imageview4 = new ImageView(LauncherScreen.appContext);

        RelativeLayout.LayoutParams iv = new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth / 10, LauncherScreen.state.screenWidth / 10);
        PaintUtils.setImageWithRule(iv, RelativeLayout.CENTER_IN_PARENT, imageview4, iv, R.drawable.add);
        imageview4.setPadding(iv2padding, iv2padding, iv2padding, iv2padding);


        patternView.addView(imageview4);

        // Header height: with contentWidth 1860, 1860 * 9 / 100 = 167; the title field and divider
        // are placed at this y.
        int backheight = contentWidth * 9 / 100;
        // A tenth of the screen height, e.g. 200 for a 2000-pixel screen.
        int titleheight = LauncherScreen.state.screenHeight / 10;
        RelativeLayout rl_0 = LauncherScreen.state.wallpaperSettings.getAddNotesDialogBV();
        rl_0.setLayoutParams(new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth, LauncherScreen.state.screenHeight));

        // parseColor throws IllegalArgumentException unless the string has 6 or 8 hex digits, so
        // colorHex must be four or six hex digits long.
        rl_0.setBackgroundColor(Color.parseColor("#00" + this.colorHex));

        TextView txtview2 = new TextView(LauncherScreen.appContext);
        RelativeLayout.LayoutParams txtview2params = new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth * 60 / 100, backheight);

        txtview2.setLayoutParams(txtview2params);
        txtview2.setText(LauncherScreen.appContext.getResources().getString(R.string.addnote));
        txtview2.setGravity(Gravity.CENTER);
        txtview2params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int ptxtview2 = LauncherScreen.state.cellWidth;
        txtview2.setPadding(ptxtview2, ptxtview2, ptxtview2, ptxtview2);
        LauncherUtils.styleTextView(txtview2, 20, ThemeState.launcherConfig.textSize, ThemeState.launcherConfig.textColor, LauncherScreen.state.typeface, 1);
        // The dialog is not emptied, so the previous heading is found by its tag and removed,
        // leaving one heading after each rebuild; the new one goes in at index 0.
        View oldHeading = rl_0.findViewWithTag(R.string.addnote);
        if (oldHeading != null) rl_0.removeView(oldHeading);
        txtview2.setTag(R.string.addnote);
        rl_0.addView(txtview2, 0);

        // Save button size: 1860 * 6 / 100 = 111 pixels square.
        int backheight1 = contentWidth * 6 / 100;
        RelativeLayout rl_1 = LauncherScreen.state.wallpaperSettings.getSaveNoteButtonBV();
        rl_1.removeAllViews();
        // Rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT.
        PaintUtils.setSizeWithRule(backheight1, backheight1, rl_1, 11);
        // The multiplication is done in ints and only the division in float: a cell width of 30
        // gives -150 / 2.0 = -75.0.
        rl_1.setX(-LauncherScreen.state.cellWidth * 5 / 2.0F);
        rl_1.setY(contentWidth * 2 / 100.0F);

        ImageView imageview2 = new ImageView(LauncherScreen.appContext);
        RelativeLayout.LayoutParams iv2 = new RelativeLayout.LayoutParams(-1, -1);
        iv2.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageview2.setLayoutParams(iv2);
        imageview2.setImageResource(R.drawable.right_check);
        int iv2padding2 = LauncherScreen.state.cellWidth / 2;
        imageview2.setPadding(iv2padding2, iv2padding2, iv2padding2, iv2padding2);
        rl_1.addView(imageview2);
        ArcSpinnerView patternView1;

        patternView1 = new ArcSpinnerView(LauncherScreen.appContext, backheight1, backheight1, (String) this.colorHex);
        RelativeLayout.LayoutParams patternparams1 = new RelativeLayout.LayoutParams(backheight1, backheight1);
        patternView1.setLayoutParams(patternparams1);
        patternView1.setBackgroundColor(Color.TRANSPARENT);
        patternparams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.widgetState.addLabeled(patternView1);
        rl_1.addView(patternView1);
        // The title and description fields use the cell width copied into padding as their margin
        // unit.
        int cellheight = this.padding;
        RelativeLayout rl_2 = LauncherScreen.state.wallpaperSettings.getTitleEditTextBV();
        rl_2.removeAllViews();
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth, titleheight);
        rl_2.setLayoutParams(rlp2);
        rl_2.setY(cellheight);
        // The margins change the params object already set on rl_2, so they apply at its next
        // layout pass.
        rlp2.setMargins(cellheight, cellheight * 2, cellheight, cellheight);
		
        // Overrides the y set just above; the title field ends up directly below the header at
        // backheight.
        rl_2.setY(backheight);
        // The block is two margins narrower than the screen, e.g. 1080 - 2 * 30 = 1020 pixels.
        ColorBlockView colorblockview3 = new ColorBlockView(LauncherScreen.appContext, LauncherScreen.state.screenWidth - 2 * cellheight, titleheight, (String) this.colorHex);
        colorblockview3.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        colorblockview3.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetState.addLabeled(colorblockview3);
        rl_2.addView(colorblockview3, 0);
        EditText edittext2 = new EditText(LauncherScreen.appContext);
        edittext2.setId(View.generateViewId());
        edittext2.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        edittext2.setHint(LauncherScreen.appContext.getResources().getString(R.string.title));
        edittext2.setHintTextColor(Color.LTGRAY);
        edittext2.setY(LauncherScreen.state.cellWidth / 4.0F);
        edittext2.setGravity(Gravity.CENTER_VERTICAL);
        int p2 = LauncherScreen.state.cellWidth * 2;
        edittext2.setPadding(p2, p2, p2, p2);
        edittext2.setBackgroundColor(Color.TRANSPARENT);
        colorblockview3.addView(edittext2, 0);
        // The Typeface cast holds because this build replaced the View stored in typeface earlier
        // in this method.
        LauncherUtils.styleTextView(edittext2, 14, 0, LauncherScreen.state.textColor, (Typeface) this.typeface, 0);
        int cellheight2 = this.padding;
        RelativeLayout rl_3 = LauncherScreen.state.wallpaperSettings.getDescriptionEditTextBV();
        rl_3.removeAllViews();
        RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth, -2);
        rl_3.setLayoutParams(rlp3);
        // Places the description below header, title and three cells: 167 + 200 + 3 * 30 = 457.
        rl_3.setY(backheight + titleheight + this.padding * 3);
        rl_3.setMinimumHeight(backheight + titleheight);
        rlp3.setMargins(cellheight2, cellheight2, cellheight2, cellheight2);
        // Block height is three title heights plus the header, e.g. 3 * 200 + 167 = 767.
        ColorBlockView colorblockview0 = new ColorBlockView(LauncherScreen.appContext, LauncherScreen.state.screenWidth - 2 * cellheight2, titleheight * 3 + backheight, (String) this.colorHex);
        colorblockview0.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        colorblockview0.setBackgroundColor(Color.TRANSPARENT);
        rl_3.addView(colorblockview0, 0);
        Launcher.widgetState.addLabeled(colorblockview0);
        EditText edittext1 = new EditText(LauncherScreen.appContext);
        edittext1.setId(View.generateViewId());
        edittext1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        edittext1.setHint(LauncherScreen.appContext.getResources().getString(R.string.description));
        edittext1.setHintTextColor(Color.LTGRAY);
        edittext1.setBackgroundColor(Color.TRANSPARENT);
        edittext1.setGravity(Gravity.START);
        int ptxt = LauncherScreen.state.cellWidth * 2;
        edittext1.setPadding(ptxt, ptxt, ptxt, ptxt);
        // Minimum height of the field, e.g. 167 + 4 * 200 = 967 pixels.
        edittext1.setMinimumHeight(backheight + 4 * titleheight);
        colorblockview0.addView(edittext1, 0);
        LauncherUtils.styleTextView(edittext1, 14, 0, LauncherScreen.state.textColor, (Typeface) this.typeface, 0);
        // Lets the description grow to any number of lines instead of a fixed line count.
        edittext1.setMaxLines(Integer.MAX_VALUE);

        RelativeLayout patternview = LauncherScreen.state.wallpaperSettings.getShowNotesBV();
        RelativeLayout.LayoutParams patternparams = new RelativeLayout.LayoutParams(LauncherScreen.state.screenWidth, LauncherScreen.state.screenHeight);
        patternview.setLayoutParams(patternparams);
        // size is 6% and space 2% of contentWidth, e.g. 111 and 37 pixels for 1860.
        int size = contentWidth * 6 / 100;
        int space = contentWidth * 2 / 100;

        RelativeLayout rl = LauncherScreen.state.wallpaperSettings.getAddNoteHeadingButtonBV();
        PaintUtils.setSizeWithRule(size, size, rl, 11);
        rl.setY(space);
        rl.setX(-LauncherScreen.state.cellWidth * 5 / 2.0F);

        ImageView imageview3 = new ImageView(LauncherScreen.appContext);
        RelativeLayout.LayoutParams iv3 = new RelativeLayout.LayoutParams(-1, -1);
        iv3.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageview3.setLayoutParams(iv3);
        imageview3.setImageResource(R.drawable.add);
        int iv2padding3 = LauncherScreen.state.cellWidth;
        imageview3.setPadding(iv2padding3, iv2padding3, iv2padding3, iv2padding3);
        // As with the dialog heading, only the tagged add icon is replaced, since this button is
        // not emptied.
        View oldAddIcon = rl.findViewWithTag(R.drawable.add);
        if (oldAddIcon != null) rl.removeView(oldAddIcon);
        imageview3.setTag(R.drawable.add);
        rl.addView(imageview3, 0);

        // A full-width strip two pixels high, placed at the bottom edge of the header.
        PatternView view = new PatternView(LauncherScreen.appContext, LauncherScreen.state.screenWidth, 2, LauncherScreen.state.fontPath, 1);
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, 2));
        view.setY(backheight);
        view.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetState.addLabeled(view);
        screen.addView(view);
        // With a null list neither view is made visible here; an empty list shows the start button
        // and a non-empty one shows the notes container.
        if (ThemeState.listeners != null) {
            if (ThemeState.listeners.size() == 0) {
                LauncherScreen.state.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
            } else {
                LauncherScreen.state.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
            }

        }
        return screen;
    }

    /**
     * Only the first IME animation in the list is used. runningAnimations is a raw List that is
     * cast, so it must hold only WindowInsetsAnimationCompat items.
     */
    public final void applyImeTranslation(WindowInsetsCompat insets, List runningAnimations) {
        for (WindowInsetsAnimationCompat anim : (List<WindowInsetsAnimationCompat>) runningAnimations) {
            // Check if it's an IME animation
            if ((anim.getTypeMask() & 8) != 0) {
                int endTranslationY = topOffset;
                // The interpolated fraction follows the animation's easing from 0 to 1, so the
                // view is moved a little further on each frame.
                float currentTranslation = AnimationUtils2.lerpInt(anim.getInterpolatedFraction(), endTranslationY, 0);
                View view = imeView;

                view.setTranslationY(currentTranslation);
               
                break; // Found the IME animation, no need to check others
            }
        }
    }

    /**
     * Leaves imeView null and sets topOffset to 28, and owner keeps the screen.
     */
    public NotesScreenBuilder(LauncherScreen launcherScreen) {
        this.owner = launcherScreen;
        topOffset = 28;
    }
}
