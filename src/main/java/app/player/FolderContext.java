/*
 * Shows one of several lists in a RecyclerView, each instance fixed to one kind of row by the
 * constant type chosen in its constructor. getItemViewType reports that type for every position.
 * onCreateViewHolder builds note rows for type 1 and song rows for any other type, sizing them
 * from width. onBindViewHolder then fills each row from items, choosing by the holder's class, and
 * colours it from themeColor, textColor, textSize and typeface. Changes to those fields or to
 * items show up only after refresh.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.notes2.NoteClickHost;
import app.notes2.NoteItem;
import app.notes2.NoteViewHolder;
import app.util.IconConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;

/**
 * One adapter class for three lists, told apart by type: 0 the songs of the music page
 * (TrackViewHolder), 1 the notes (NoteViewHolder) and 2 the apps of an open folder, whose host
 * fields (activity, iconConfig, prefs, stack) the folder code reads. items is the list shown.
 */
public final class FolderContext extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The note rows read their panel from these; Launcher sets both for each notes page.
     */
    public static NoteClickHost clickHost;
    public static NoteClickHost longClickHost;

    /**
     * Fixed per instance and returned for every position, so one adapter never mixes note and song
     * rows.
     */
    public final int type;
    public final Context context;
    /**
     * Untyped list whose elements are cast to NoteItem or Song by the holder being bound, so its
     * contents must match type; a null list counts as zero rows.
     */
    public List items;
    /**
     * Hex digits without the leading '#': binding prepends "#" for songs and "#26" for notes, so
     * only six digits parse in both cases.
     */
    public String themeColor;
    public String textColor;
    public int textSize;
    public Typeface typeface;
    /**
     * Base for every size in onCreateViewHolder; it is read only when rows are created, so
     * changing it later does not resize rows already built.
     */
    public int width;
    public MusicPlayerController player;

    /**
     * The song constructor copies activity and prefs from the player, and the note constructor
     * leaves them null; neither constructor sets iconConfig or stack.
     */
    public Activity activity;
    public IconConfig iconConfig;
    public ThemePrefs prefs;
    public List stack;

    /**
     * Song list of the music page.
     */
    public FolderContext(MusicPlayerController player, List songs, String themeColor) {
        this.type = 0;
        this.player = player;
        this.context = player.context;
        this.activity = player.activity;
        this.items = songs;
        this.themeColor = themeColor;
        // Song rows get fixed white text rather than the player's textColor, while textSize,
        // typeface and width come from the player.
        this.textColor = "ffffff";
        this.textSize = player.fontSize;
        this.typeface = player.typeface;
        this.width = player.listWidth;
        this.prefs = player.prefs;
    }

    /**
     * Note list of the notes page.
     */
    public FolderContext(Context context, List notes, int width, String themeColor, String textColor, int textSize, Typeface typeface) {
        this.type = 1;
        this.context = context;
        this.items = notes;
        this.width = width;
        this.themeColor = themeColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.typeface = typeface;
    }

    /**
     * Rebinds every row, e.g. after the theme color changed.
     */
    public final void refresh() {
        // Rebinds every row without tracking which items changed, so it also picks up edits to
        // themeColor, textColor, textSize or typeface.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before its list exists.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes follow the list width: with 1080 px a song row is 180 px high and the spacing
        // unit is 27 px.
        int unit = width / 40;
        // Only type 1 builds a note row; every other value falls through to a song row, whose
        // holder is given player, which only the song constructor sets.
        if (viewType == 1) {
            LinearLayout row = new LinearLayout(context);
            RecyclerView.LayoutParams rowParams = new RecyclerView.LayoutParams(-1, -2);
            // Horizontal margins are a full unit and vertical ones half: with width 1080, 27 px at
            // the sides and 13 px above and below.
            rowParams.setMargins(unit, unit / 2, unit, unit / 2);
            row.setLayoutParams(rowParams);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(unit, unit, unit, unit);
            NoteViewHolder holder = new NoteViewHolder(row);
            holder.titleView = new TextView(context);
            holder.titleView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            row.addView(holder.titleView);
            holder.bodyView = new TextView(context);
            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(-1, -2);
            bodyParams.setMargins(0, unit / 2, 0, 0);
            holder.bodyView.setLayoutParams(bodyParams);
            row.addView(holder.bodyView);
            // The holder listens for both click and long click, and it is attached once when the
            // row is created, not on each bind.
            row.setOnClickListener(holder);
            row.setOnLongClickListener(holder);
            return holder;
        }
        int rowHeight = width / 6;
        RelativeLayout row = new RelativeLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, rowHeight));
        TrackViewHolder holder = new TrackViewHolder(row, player);
        holder.itemBackground = new RelativeLayout(context);
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(-1, -1);
        backgroundParams.setMargins(unit, unit / 4, unit, unit / 4);
        holder.itemBackground.setLayoutParams(backgroundParams);
        row.addView(holder.itemBackground);
        LinearLayout names = new LinearLayout(context);
        // Leaves the right quarter of the row plus the background margins for the duration: 1080 -
        // 270 - 54 gives 756 px for the names.
        RelativeLayout.LayoutParams namesParams = new RelativeLayout.LayoutParams(width - width / 4 - unit * 2, -2);
        namesParams.addRule(RelativeLayout.CENTER_VERTICAL);
        names.setLayoutParams(namesParams);
        names.setOrientation(LinearLayout.VERTICAL);
        names.setPadding(unit, 0, unit, 0);
        holder.itemBackground.addView(names);
        holder.songNameView = new TextView(context);
        names.addView(holder.songNameView);
        holder.singerNameView = new TextView(context);
        names.addView(holder.singerNameView);
        holder.durationView = new TextView(context);
        RelativeLayout.LayoutParams durationParams = new RelativeLayout.LayoutParams(-2, -2);
        durationParams.addRule(RelativeLayout.CENTER_VERTICAL);
        durationParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.durationView.setLayoutParams(durationParams);
        holder.durationView.setPadding(unit, 0, unit, 0);
        holder.itemBackground.addView(holder.durationView);
        row.setOnClickListener(holder);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Chooses by the holder's class rather than by viewType, so each row is filled the way it
        // was built.
        if (viewHolder instanceof NoteViewHolder) {
            NoteViewHolder holder = (NoteViewHolder) viewHolder;
            NoteItem note = (NoteItem) items.get(position);
            // "#26" gives the row a translucent tint of the theme color, as ThemeTask recolors it.
            holder.itemView.setBackgroundColor(Color.parseColor("#26" + themeColor));
            holder.titleView.setText(note.noteTitle);
            LauncherUtils.styleTextView(holder.titleView, 18, textSize, textColor, typeface, 1);
            holder.bodyView.setText(note.noteDescription);
            LauncherUtils.styleTextView(holder.bodyView, 16, textSize, textColor, typeface, 0);
            // The body is cut to three lines ending in an ellipsis, so long notes don't stretch
            // the row.
            holder.bodyView.setMaxLines(3);
            holder.bodyView.setEllipsize(TextUtils.TruncateAt.END);
            return;
        }
        if (viewHolder instanceof TrackViewHolder) {
            TrackViewHolder holder = (TrackViewHolder) viewHolder;
            Song song = (Song) items.get(position);
            // The song background uses the theme color fully opaque, unlike the translucent note
            // rows.
            holder.itemBackground.setBackgroundColor(Color.parseColor("#" + themeColor));
            holder.songNameView.setText(song.title);
            LauncherUtils.styleTextView(holder.songNameView, 16, textSize, textColor, typeface, 1);
            holder.singerNameView.setText(song.artist);
            LauncherUtils.styleTextView(holder.singerNameView, 12, textSize, textColor, typeface, 0);
            // Durations are milliseconds shown as minutes and seconds: 215000 gives 215 s and
            // "03:35".
            holder.durationView.setText(MusicPlayerController.formatTime(song.duration));
            holder.durationView.setGravity(Gravity.CENTER_VERTICAL);
            LauncherUtils.styleTextView(holder.durationView, 12, textSize, textColor, typeface, 0);
        }
    }
}
