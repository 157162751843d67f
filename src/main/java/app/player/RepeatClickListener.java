package app.player;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lw.hitechthemer.launcher.R;

/**
 * Turns repeat on or off in the preferences; with repeat on a finished song plays again. The icon
 * is tinted as for shuffle.
 */
public final class RepeatClickListener implements View.OnClickListener {
    public final MusicPlayerController mPlayer;
    public final MusicPlayerViewBase mView;

    public RepeatClickListener(MusicPlayerController musicPlayer, MusicPlayerViewBase musicView) {
        mPlayer = musicPlayer;
        mView = musicView;
    }

    @Override
    public final void onClick(View view) {
        boolean repeatOn = !mPlayer.prefs.getBoolean(R.string.pref_key__is_repeat_on, false);
        mPlayer.prefs.putBoolean(R.string.pref_key__is_repeat_on, repeatOn);
        View icon = mView.getRepeatButtonView().getChildAt(0);
        if (icon != null) {
            if (repeatOn) {
                ((ImageView) icon).setColorFilter(Color.parseColor("#" + mPlayer.themeColor));
            } else {
                ((ImageView) icon).setColorFilter(-1);
            }
        }
    }
}
