/*
 * Handles a click on one of three music player controls, chosen by mAction: 0 toggles playback, 1
 * calls MusicPlayerController.showSongList, and any other value calls showAlbum. Each branch first
 * checks the audio-read permission that fits the platform version. When that permission is
 * missing, it asks the controller's activity for it with request code 23 instead of acting. The
 * click then does nothing further; the permission result goes to that activity, not to this
 * listener.
 */
package app.player;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechthemer.launcher.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.util.ThemeState;

public final class PlayClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; selects the onClick branch.
     */
    public final int mAction;
    public final MusicPlayerController mPlayer;

    public PlayClickListener(MusicPlayerController musicPlayer, int action) {
        mAction = action;
        mPlayer = musicPlayer;
    }

    /**
     * Pauses when the player is already playing. Otherwise it plays ThemeState.songs from the
     * controller's current songIndex, or shows a short toast when that list is empty.
     */
    public final void startPlayback(Context context) {
        MusicPlayerController musicPlayer = mPlayer;

        if (musicPlayer.mediaPlayer.isPlaying()) {
            musicPlayer.pausePlayback();
            musicPlayer.pausePlayback();
            return;
        }
        if (ThemeState.songs.size() > 0) {
            musicPlayer.playSongs(context, musicPlayer.songIndex, ThemeState.songs);
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplay), 0).show();

    }

    @Override
    public final void onClick(View view) {
        MusicPlayerController musicPlayer;

        switch (mAction) {
            case 0:
                musicPlayer = mPlayer;

                // From API 33 (TIRAMISU) audio files need READ_MEDIA_AUDIO; older versions use
                // READ_EXTERNAL_STORAGE. Any result other than 0,
                // PackageManager.PERMISSION_GRANTED, means not granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(musicPlayer.context, Manifest.permission.READ_MEDIA_AUDIO) != 0) {
                        ActivityCompat.requestPermissions(musicPlayer.activity, new String[]{android.Manifest.permission.READ_MEDIA_AUDIO}, 23);

                    } else {
                        // Runs only when the permission is granted, so this listener never reaches
                        // playSongs without it.
                        startPlayback(musicPlayer.context);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(musicPlayer.context, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                        ActivityCompat.requestPermissions(musicPlayer.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
                    } else {
                        startPlayback(musicPlayer.context);
                    }
                }
                return;
            case 1:
                musicPlayer = mPlayer;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(musicPlayer.context, Manifest.permission.READ_MEDIA_AUDIO) != 0) {
                        ActivityCompat.requestPermissions(musicPlayer.activity, new String[]{android.Manifest.permission.READ_MEDIA_AUDIO}, 23);

                    } else {
                        MusicPlayerController.showSongList(musicPlayer);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(musicPlayer.context, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                        // Requests the permissions listed in ThemeState.storagePermissions, while
                        // the check above looks at READ_EXTERNAL_STORAGE alone.
                        ActivityCompat.requestPermissions(musicPlayer.activity, ThemeState.storagePermissions, 23);
                    } else {
                        MusicPlayerController.showSongList(musicPlayer);
                    }
                }
                return;
            // Every action value other than 0 and 1 lands here.
            default:
                musicPlayer = mPlayer;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(musicPlayer.context, Manifest.permission.READ_MEDIA_AUDIO) != 0) {
                        ActivityCompat.requestPermissions(musicPlayer.activity, new String[]{android.Manifest.permission.READ_MEDIA_AUDIO}, 23);

                    } else {
                        MusicPlayerController.showAlbum(musicPlayer);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(musicPlayer.context, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                        ActivityCompat.requestPermissions(musicPlayer.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
                    } else {
                        MusicPlayerController.showAlbum(musicPlayer);
                    }
                }

        }
    }
}
