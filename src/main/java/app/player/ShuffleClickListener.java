package app.player;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lw.hitechthemer.launcher.R;

/**
 * Turns shuffle on or off in the preferences. The icon (first child of the button) takes the theme
 * color when on and white (-1) when off, as ThemeTask tints it.
 */
public final class ShuffleClickListener implements View.OnClickListener {
    public final MusicPlayerController mPlayer;
    public final MusicPlayerViewBase mView;

    public ShuffleClickListener(MusicPlayerController musicPlayer, MusicPlayerViewBase musicView) {
        mPlayer = musicPlayer;
        mView = musicView;
    }

    @Override
    public final void onClick(View view) {
        boolean shuffleOn = !mPlayer.prefs.getBoolean(R.string.pref_key__is_shuffle_on, false);
        mPlayer.prefs.putBoolean(R.string.pref_key__is_shuffle_on, shuffleOn);
        View icon = mView.getShuffleButtonView().getChildAt(0);
        if (icon != null) {
            if (shuffleOn) {
                ((ImageView) icon).setColorFilter(Color.parseColor("#" + mPlayer.themeColor));
            } else {
                ((ImageView) icon).setColorFilter(-1);
            }
        }
    }
}
