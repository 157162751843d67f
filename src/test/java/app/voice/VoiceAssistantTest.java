/*
 * Tests the launcher's voice page end to end under Robolectric. start() resets the shared prefs
 * and database singleton, grants the record-audio permission and launches Launcher, then finds the
 * mic button and takes the screen from its click listener. say() clicks that mic, passes one
 * recognized phrase through the shadow SpeechRecognizer callbacks and drains the main looper so
 * the screen's reply runs. spoken() reads the last text handed to text-to-speech, so each test
 * checks started activities, toasts, fragments and that spoken reply. start() must run before
 * say() or spoken(), because both read the fields it sets.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.launcher.db.LauncherDatabase;
import app.util.ThemePrefs;
import app.wallpaper.WallpaperListFragment;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest {
    Launcher launcher;
    /**
     * Set by start() from the mic's click listener; say() uses its speechRecognizer and spoken()
     * its tts.
     */
    VoiceAssistantScreen screen;
    View mic;

    /** Starts Launcher with the microphone allowed and finds the voice page's mic button. */
    void start() {
        // these outlive the test's application: start from a fresh install
        ThemePrefs.instance.prefs.edit().clear().commit();
        // Dropping the shared instance keeps a database made for an earlier test's application
        // from carrying over into this one.
        LauncherDatabase.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the permission is already present when Launcher
        // and its voice page are created.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Runs the tasks posted during setup so the pages and their tiles exist before the search
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // The search starts at the tile at index 4, the fifth in LauncherScreen.tiles.
        mic = find((View) LauncherScreen.tiles.get(4));
        screen = ((ToolbarClickListener) shadowOf(mic).getOnClickListener()).screen;
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order. It
     * returns the first view whose click listener is a ToolbarClickListener with mode 1, or null
     * when the subtree has none.
     */
    static View find(View view) {
        if (shadowOf(view).getOnClickListener() instanceof ToolbarClickListener
                && ((ToolbarClickListener) shadowOf(view).getOnClickListener()).mode == 1) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the mic and lets the recognizer hear the given words. */
    void say(String words) {
        // The next line checks that the click handed the recognizer an intent, so the results fed
        // below answer a real listening request.
        mic.performClick();
        assertNotNull(shadowOf(screen.speechRecognizer).getLastRecognizerIntent());
        Bundle results = new Bundle();
        ArrayList<String> heard = new ArrayList<>();
        heard.add(words);
        // "results_recognition" is the key SpeechRecognizer.RESULTS_RECOGNITION; a one-element
        // list makes the phrase the only candidate.
        results.putStringArrayList("results_recognition", heard);
        // End of speech is reported before the results, the order in which a real recognizer calls
        // its listener.
        shadowOf(screen.speechRecognizer).triggerOnEndOfSpeech();
        shadowOf(screen.speechRecognizer).triggerOnResults(results);
        // Drains the main looper so that work posted by the results handler runs before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null until something has been spoken; the welcome test relies on this.
     */
    String spoken() {
        return shadowOf(screen.tts).getLastSpokenText();
    }

    @Test
    public void openAppCommandLaunchesTheApp() {
        start();
        // Installs a fake package labelled Calculator with a MAIN/LAUNCHER activity, so that a
        // query for launchable apps finds it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.calc";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.calc";
        info.applicationInfo.nonLocalizedLabel = "Calculator";
        shadowOf(launcher.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName("com.example.calc", "com.example.calc.Main");
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(main, filter);

        say("Open Calculator");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.calc", started.getComponent().getPackageName());
        // After a launch the screen speaks its confirmation and puts the hint back to the
        // click-on-mic prompt.
        assertEquals("its Done", spoken());
        assertEquals(launcher.getString(R.string.click_on_mic), VoiceAssistantScreen.hintText.getText().toString());
    }

    @Test
    public void otherCommandsAreAnsweredAsTheCodeSays() {
        start();
        // No installed label matches, so the sorry reply is spoken and a no-apps toast is shown as
        // well.
        say("open nosuchthing");
        assertEquals("sorry, could not find such app", spoken());
        assertEquals(launcher.getString(R.string.no_apps), ShadowToast.getTextOfLatestToast());

        say("change wallpaper");
        assertEquals("wallpaper changed", spoken());
        // The wallpaper command opens WallpaperListFragment in the launcher's fragment holder.
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof WallpaperListFragment);

        // A phrase with none of the command words gets the fallback reply.
        say("hello there");
        assertEquals("Sorry Didn't get any of your Action words", spoken());
    }

    @Test
    public void openAppCommandLaunchesOneOfSeveralMatchingApps() {
        start();
        // Two apps whose labels both begin with Calculator, so one spoken name matches both.
        for (String name : new String[]{"calc", "calcpro"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name.equals("calc") ? "Calculator" : "Calculator Pro";
            shadowOf(launcher.getPackageManager()).installPackage(info);
            ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
            shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(main, filter);
        }

        // The phrase is lower case while the labels are capitalised, and a launch is still
        // expected.
        say("open calculator");
        // The first poll finds one started activity and the second finds none, so the command
        // starts a single match and not every match.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void welcomeIsSpokenOnceTheSpeechEngineIsReady() {
        start();
        // Nothing has been spoken before the engine reports that it is ready.
        assertNull(spoken());
        // Fires the init callback the screen registered with TextToSpeech, as the engine does once
        // it is ready.
        shadowOf(screen.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("welcome, How can i Help you?", spoken());
    }
}
