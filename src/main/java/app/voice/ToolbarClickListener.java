/*
 * Handles clicks on the voice assistant screen, with the behaviour fixed by the mode passed at
 * construction. Mode 0 reapplies the launcher typeface to the command rows and the examples text,
 * then shows the overlay. Mode 1 toggles speech listening along with the mic icon and ring
 * animation, and any other mode hides the overlay.
 */
package app.voice;

import android.Manifest;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.paint.PaintUtils;
import app.util.ThemeState;
import app.touch.ButtonRowLayout;

import com.lw.hitechthemer.launcher.R;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final VoiceAssistantScreen screen;

    public ToolbarClickListener(VoiceAssistantScreen voiceScreen,int action) {
        mode=action;
        screen = voiceScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                VoiceAssistantScreen.overlayLayout.invalidate();
                // Each child is invalidated as well as the parent, so every one of them is
                // redrawn.
                for (int i = 0; i < VoiceAssistantScreen.overlayLayout.getChildCount(); i++) {
                    VoiceAssistantScreen.overlayLayout.getChildAt(i).invalidate();
                }
                for (int i = 0; i < VoiceAssistantScreen.commandList.getChildCount(); i++)
                {
                    // Each command row must be a ButtonRowLayout whose first child is a TextView,
                    // or these casts throw.
                    TextView textView = (TextView) ((ButtonRowLayout) VoiceAssistantScreen.commandList.getChildAt(i)).getChildAt(0);
                    textView.setTypeface(ThemeState.launcherConfig.typeface);
                    textView.invalidate();
                }
                screen.examplesText.setTypeface(ThemeState.launcherConfig.typeface);
                screen.examplesText.invalidate();
                VoiceAssistantScreen.overlayLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (!screen.active) {
                    // 0 is PackageManager.PERMISSION_GRANTED. Without it, the permission is
                    // requested and a line is spoken, and listening does not start on this tap.
                    if (ContextCompat.checkSelfPermission(LauncherScreen.appContext, Manifest.permission.RECORD_AUDIO) != 0) {
                        ActivityCompat.requestPermissions(LauncherScreen.activity, new String[]{Manifest.permission.RECORD_AUDIO}, 23);
                        screen.speak("Thanks for having me.");
                    } else {
                        screen.speechRecognizer.startListening(screen.recognizerIntent);
                    }
                    // Set in both branches above, so the next tap takes the stop path.
                    screen.active = true;
                    screen.micButton.setImageResource(R.drawable.mic_on);
                    PaintUtils.applyColorFilter(new StringBuilder("#"), screen.colorCode, screen.micButton);
                    VoiceAssistantScreen.animateView(screen,screen.ringView);
                }
                else{
                    screen.active = false;
                    screen.micButton.setImageResource(R.drawable.mic_off);
                    // -1 is opaque white as an ARGB int.
                    screen.micButton.setColorFilter(-1);
                    screen.speechRecognizer.stopListening();
                    Toast.makeText(LauncherScreen.appContext,"Stopped Listening to you", Toast.LENGTH_SHORT).show();
                    VoiceAssistantScreen.hintText.setText(R.string.click_on_mic);
                    screen.ringView.clearAnimation();
                }
                break;
            default:
                VoiceAssistantScreen.overlayLayout.setVisibility(View.GONE);
                break;
        }
    }
}
