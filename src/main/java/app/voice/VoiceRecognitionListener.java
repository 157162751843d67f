/*
 * Drives the voice assistant screen from speech recognizer callbacks. Readiness, end of speech and
 * errors switch the host's active flag, mic icon, status texts and ring animation between
 * listening and idle, while level updates feed the host's barHeights array to the waveform.
 * Recognized text is lowercased, split on spaces and tested against action words in a fixed order,
 * so the first match picks the command.
 */
package app.voice;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.lw.hitechthemer.launcher.R;

import java.util.Arrays;

import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;
import app.visualizer.WaveformView;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final VoiceAssistantScreen host;

    public VoiceRecognitionListener(VoiceAssistantScreen screen) {
        this.host = screen;
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // On each level update the ring view is handed the host's barHeights array; nothing
        // happens while ringView is null.
        byte[] audioBytes = this.host.barHeights;
        WaveformView waveformView = this.host.ringView;
        if (waveformView != null) {
            waveformView.setRawAudioBytes(audioBytes);
        }
    }

    @Override
    public void onResults(Bundle bundle) {
        // Only the first entry of the recognizer's result list is used, which is its top
        // candidate.
        String string = bundle.getStringArrayList("results_recognition").get(0);
        VoiceAssistantScreen.hintText.setText(string);
        String lowerCase = string.toLowerCase();
        VoiceAssistantScreen screen = this.host;
        // Splitting on single spaces gives exact-word tests, so "opened" does not match "open".
        String[] split = lowerCase.split(" ");
        if (split != null && (Arrays.asList(split).contains("open") || Arrays.asList(split).contains("launch"))) {
            // Only when both "my" and "settings" appear, as in "open my settings", does it take
            // the banner path instead of searching for an app.
            if (!Arrays.asList(split).contains("my") || !Arrays.asList(split).contains("settings")) {
                screen.findApp(true, false, split);
            } else {
                LauncherUtils.showBannerAds(LauncherScreen.appContext);
                screen.speak("its done");
            }
        } else if (split != null && (Arrays.asList(split).contains("uninstall") || Arrays.asList(split).contains("delete"))) {
            screen.findApp(false, true, split);
        } else if (split != null && Arrays.asList(split).contains("change")) {
            // Only two- or three-word phrases such as "change theme" reach handleCommand; any
            // other length does nothing.
            if (split.length == 2) {
                screen.handleCommand(split);
            } else if (split.length == 3) {
                screen.handleCommand(split);
            }
        } else if (Arrays.asList(split).contains("restart")) {
            boolean previewShowing = ThemeState.showingPreview;
            LauncherScreen.activity.recreate();
            screen.speak("launcher restarted");
        } else if (Arrays.asList(split).contains("default")) {
            // Opens the system screen for choosing the default home app
            try {
                Intent intent = new Intent("android.settings.HOME_SETTINGS");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the activity is started from
                // the application context rather than an activity.
                intent.setFlags(268435456);
                // resolveActivity returns null when no app handles this settings screen, which
                // skips the launch instead of letting it throw.
                if (LauncherScreen.appContext.getPackageManager().resolveActivity(intent, 0) != null) {
                    LauncherScreen.appContext.startActivity(intent);
                }
            } catch (Exception ignored) {
            }
        } else {
            Toast.makeText(LauncherScreen.appContext, "Sorry! Didn't get any of your Action words", 0).show();
            VoiceAssistantScreen.hintText.setText("Click on the mic button to activate.");
            screen.speak("Sorry Didn't get any of your Action words");
        }
        // Runs after every branch, so the hint set from the recognized text or in the fallback is
        // immediately replaced by the click-on-mic prompt.
        screen.ringView.clearAnimation();
        VoiceAssistantScreen.hintText.setText(R.string.click_on_mic);
    }

    @Override
    public void onError(int error) {
        // A failed recognition returns the screen to idle: a short toast, a spoken apology, the
        // mic icon switched off and tinted white (-1), and the ring animation stopped.
        Toast.makeText(LauncherScreen.appContext, "Sorry, Didn't hear you", 0).show();
        VoiceAssistantScreen screen = this.host;
        screen.speak("Sorry Didn't hear you");
        screen.active = false;
        ImageView imageView = screen.micButton;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.mic_off);
            screen.micButton.setColorFilter(-1);
        }
        VoiceAssistantScreen.hintText.setText(R.string.click_on_mic);
        VoiceAssistantScreen.welcomeText.setText(R.string.stopped_listening);
        screen.ringView.clearAnimation();
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
        VoiceAssistantScreen screen = this.host;
        screen.active = true;
        ImageView imageView = screen.micButton;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.mic_on);
            ImageView imageView2 = screen.micButton;
            PaintUtils.applyTint(new StringBuilder("#"), screen.colorCode, imageView2);
            // The listening message is shown only when the mic button exists; the ring animation
            // starts either way.
            VoiceAssistantScreen.welcomeText.setText(R.string.i_am_listening);
        }
        VoiceAssistantScreen.animateView(screen, screen.ringView);
    }

    @Override
    public void onEndOfSpeech() {
        // The same idle reset as onError without the toast or speech, with hints saying the app is
        // being opened.
        VoiceAssistantScreen.hintText.setText(R.string.opening_your_app);
        VoiceAssistantScreen.welcomeText.setText(R.string.stopped_listening);
        VoiceAssistantScreen screen = this.host;
        screen.active = false;
        ImageView imageView = screen.micButton;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.mic_off);
            screen.micButton.setColorFilter(-1);
        }
        screen.ringView.clearAnimation();
    }

    @Override
    public void onBeginningOfSpeech() {
        VoiceAssistantScreen.hintText.setText(R.string.open_your_app);
    }

    /**
     * Empty bodies satisfy the RecognitionListener interface; raw audio, extra events and partial
     * results are dropped.
     */
    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEvent(int eventType, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
    }
}
