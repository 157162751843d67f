/*
 * Finishes text-to-speech setup for the voice screen by setting English on success or showing an
 * error toast.
 */
package app.voice;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final VoiceAssistantScreen screen;

    public TtsInitListener(VoiceAssistantScreen voiceScreen) {
        screen = voiceScreen;
    }

    @Override
    public final void onInit(final int status) {
        // Any status other than ERROR counts as success.
        if (status != TextToSpeech.ERROR) {
            screen.tts.setLanguage(Locale.ENGLISH);
        } else {
            Toast.makeText(LauncherScreen.appContext, "ERROR in Reading", Toast.LENGTH_SHORT).show();
        }
    }
}
