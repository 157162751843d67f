package app.player;

import android.view.View;
import android.widget.Toast;

import com.lw.hitechthemer.launcher.R;

import app.util.ThemeState;

/**
 * Plays the next song, or a random one while shuffle is on. With no songs loaded it only shows
 * the same toast as the play button.
 */
public final class NextClickListener implements View.OnClickListener {
    public final MusicPlayerController mPlayer;

    public NextClickListener(MusicPlayerController musicPlayer) {
        mPlayer = musicPlayer;
    }

    @Override
    public final void onClick(View view) {
        if (ThemeState.songs.size() > 0) {
            mPlayer.playNext();
            return;
        }
        Toast.makeText(mPlayer.context, mPlayer.context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
    }
}
