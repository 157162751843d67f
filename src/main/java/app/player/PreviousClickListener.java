package app.player;

import android.view.View;
import android.widget.Toast;

import com.lw.hitechthemer.launcher.R;

import app.util.ThemeState;

/**
 * Plays the song before the current one, or a random one while shuffle is on.
 */
public final class PreviousClickListener implements View.OnClickListener {
    public final MusicPlayerController mPlayer;

    public PreviousClickListener(MusicPlayerController musicPlayer) {
        mPlayer = musicPlayer;
    }

    @Override
    public final void onClick(View view) {
        if (ThemeState.songs.size() > 0) {
            mPlayer.playPrevious();
            return;
        }
        Toast.makeText(mPlayer.context, mPlayer.context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
    }
}
