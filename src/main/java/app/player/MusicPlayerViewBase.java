/*
 * Abstract RelativeLayout declaring fifteen getters through which the music player's button views,
 * seek bar, song text views and EqualizerView are reached. Subclasses decide where each view comes
 * from; MusicPlayerLayout returns stored fields.
 */
package app.player;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class MusicPlayerViewBase extends RelativeLayout {

    /**
     * Declares no state of its own; the Context is only passed to RelativeLayout.
     */
    public MusicPlayerViewBase(Context context) {
        super(context);
    }

    public abstract RelativeLayout getAlbumButtonView();

    public abstract EqualizerView getEqualizerView();

    public abstract RelativeLayout getMusicBaseView();

    public abstract RelativeLayout getMusicSongListBackView();

    public abstract RelativeLayout getNextButtonView();

    public abstract RelativeLayout getPlayButtonView();

    public abstract RelativeLayout getPreviousButtonView();

    public abstract RelativeLayout getRepeatButtonView();

    public abstract SeekBar getSeekBarView();

    public abstract RelativeLayout getShuffleButtonView();

    public abstract TextView getSingerNameView();

    public abstract TextView getSongEndTimeView();

    public abstract TextView getSongNameView();

    public abstract TextView getSongStartTimeView();

    public abstract RelativeLayout getSongsListButtonView();
}
