/*
 * Concrete MusicPlayerViewBase that returns each player sub-view from a public field of matching
 * type. Nothing in this class creates or assigns those fields, so code that builds the player UI
 * must set them; until then every getter returns null. Callers that work through
 * MusicPlayerViewBase reach the same views through the getters.
 */
package app.player;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class MusicPlayerLayout extends MusicPlayerViewBase {

    /**
     * Public and mutable, like every view field here: reassigning one changes what its getter
     * returns from then on.
     */
    public RelativeLayout albumButtonView;

    public EqualizerView equalizerView;

    public RelativeLayout musicBaseView;

    public RelativeLayout musicSongListBackView;

    public RelativeLayout nextButtonView;

    public RelativeLayout playButtonView;

    public RelativeLayout previousButtonView;

    public RelativeLayout repeatButtonView;

    public SeekBar seekBarView;

    public RelativeLayout shuffleButtonView;

    public TextView singerNameView;

    public TextView songEndTimeView;

    public TextView songNameView;

    public TextView songStartTimeView;
    public RelativeLayout songsListButtonView;

    /**
     * Only passes the Context up the RelativeLayout constructor chain; no child views are added or
     * inflated here.
     */
    public MusicPlayerLayout(Context context) {
        super(context);
    }

    /**
     * Each override returns its field directly, with no null check and no lookup, so it reflects
     * whatever was last assigned.
     */
    @Override
    public final RelativeLayout getAlbumButtonView() {
        return albumButtonView;
    }

    @Override
    public final EqualizerView getEqualizerView() {
        return equalizerView;
    }

    @Override
    public final RelativeLayout getMusicBaseView() {
        return musicBaseView;
    }

    @Override
    public final RelativeLayout getMusicSongListBackView() {
        return musicSongListBackView;
    }

    @Override
    public final RelativeLayout getNextButtonView() {
        return nextButtonView;
    }

    @Override
    public final RelativeLayout getPlayButtonView() {
        return playButtonView;
    }

    @Override
    public final RelativeLayout getPreviousButtonView() {
        return previousButtonView;
    }

    @Override
    public final RelativeLayout getRepeatButtonView() {
        return repeatButtonView;
    }

    @Override
    public final SeekBar getSeekBarView() {
        return seekBarView;
    }

    @Override
    public final RelativeLayout getShuffleButtonView() {
        return shuffleButtonView;
    }

    @Override
    public final TextView getSingerNameView() {
        return singerNameView;
    }

    @Override
    public final TextView getSongEndTimeView() {
        return songEndTimeView;
    }

    @Override
    public final TextView getSongNameView() {
        return songNameView;
    }

    @Override
    public final TextView getSongStartTimeView() {
        return songStartTimeView;
    }

    @Override
    public final RelativeLayout getSongsListButtonView() {
        return songsListButtonView;
    }


}
