/*
 * Keeps the text views of one song row. Its click handler resets the player's seek position, plays
 * ThemeState.songs from this row's adapter position, then switches the player back to the album
 * view.
 */
package app.player;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ThemeState;

/**
 * One song row. A tap plays that song from its start and goes back to the album view.
 */
public final class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MusicPlayerController player;
    public RelativeLayout itemBackground;
    public TextView songNameView;
    public TextView singerNameView;
    public TextView durationView;

    public TrackViewHolder(View itemView, MusicPlayerController player) {
        super(itemView);
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        // The adapter position is also the index into ThemeState.songs, so the adapter must list
        // the songs in that order; NO_POSITION (-1) means the row is no longer bound, and the tap
        // is ignored.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        player.seekPosition = 0;
        player.playSongs(player.context, position, ThemeState.songs);
        MusicPlayerController.showAlbum(player);
    }
}
