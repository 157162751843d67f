/*
 * Pauses the shared MusicPlayerController when audio focus is lost, whether briefly or for good.
 * Every other focus change is ignored, so playback is never resumed here.
 */
package app.player;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final MusicPlayerController mPlayer;

    public AudioFocusListener(MusicPlayerController musicPlayer) {
        mPlayer = musicPlayer;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MusicPlayerController musicPlayer = mPlayer;
        switch (focusChange) {
            // -2 is AudioManager.AUDIOFOCUS_LOSS_TRANSIENT and -1 is AUDIOFOCUS_LOSS; each pauses
            // only while the player is playing.
            case -2:
                if (musicPlayer.mediaPlayer.isPlaying()) {
                    musicPlayer.pausePlayback();
                }
                return;
            case -1:
                if (musicPlayer.mediaPlayer.isPlaying()) {
                    musicPlayer.pausePlayback();
                }
                return;
            default:
        }
    }
}
