/*
 * Runs the music player page against a fake media store provider with two songs and
 * ShadowMediaPlayer durations matching them. start() optionally grants READ_MEDIA_AUDIO, registers
 * the provider and media info, and resets preferences, the database and the static media player
 * before building the Launcher. The tests cover playing from the song list, next, previous and
 * pause. They also cover shuffle and repeat flags, seeking, pausing on audio focus loss, surviving
 * a recreate, and the permission request when access is missing.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.db.LauncherDatabase;
import app.util.ThemePrefs;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    /** The media store as the player queries it: two songs of 3:20 and 4:05. */
    public static class AudioProvider extends ContentProvider {
        /**
         * Returning true lets the provider be created.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * The query ignores the URI, selection and sort and always returns the same two rows.
         * MatrixCursor.addRow needs exactly as many values as the projection has columns. The
         * durations are in milliseconds: 200000 is 3:20 and 245000 is 4:05.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "Alpha", "Ann", 200000L});
            cursor.addRow(new Object[]{2L, "Beta", "Bob", 245000L});
            return cursor;
        }
        /**
         * The provider only answers queries; these other calls return nothing and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static ActivityController<Launcher> controller;

    static Launcher start(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        }
        Robolectric.buildContentProvider(AudioProvider.class).create("media");
        // ShadowMediaPlayer needs info for each data source it is asked to play. The ids 1 and 2
        // and the durations match the provider's rows.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("content://media/external/audio/media/1"), new ShadowMediaPlayer.MediaInfo(200000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("content://media/external/audio/media/2"), new ShadowMediaPlayer.MediaInfo(245000, 0));
        // AsyncTasks run inline, so the song load completes within start().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // these outlive the test's application: start from a fresh install
        ThemePrefs.instance.prefs.edit().clear().commit();
        LauncherDatabase.instance = null;
        // The player is static and outlives a Launcher, so it is cleared to start each test
        // without a previous song.
        MusicPlayerController.mediaPlayer = null;
        controller = Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static MusicPlayerViewBase page() {
        // The player page is reached through ThemeState.launcherConfig.themeSettings.
        return ThemeState.launcherConfig.themeSettings;
    }

    @Test
    public void songsAreListedAndPlayed() {
        Launcher launcher = start(true);
        page().getSongsListButtonView().performClick();
        assertEquals(View.VISIBLE, page().getMusicSongListBackView().getVisibility());
        RecyclerView list = launcher.musicPlayer.songRecycler;
        // The song list is laid out by hand so its rows exist; two children means one row per
        // cursor row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getChildCount());

        // Row 1 is Beta. Picking it closes the list, starts playback and shows 245000 ms as
        // "04:05".
        list.getChildAt(1).performClick();
        assertEquals(View.GONE, page().getMusicSongListBackView().getVisibility());
        assertTrue(MusicPlayerController.mediaPlayer.isPlaying());
        assertEquals("Beta", page().getSongNameView().getText().toString());
        assertEquals("Bob", page().getSingerNameView().getText().toString());
        assertEquals("04:05", page().getSongEndTimeView().getText().toString());

        // From the last song, next wraps to Alpha at 03:20, and previous goes back to Beta.
        page().getNextButtonView().performClick();
        assertEquals("Alpha", page().getSongNameView().getText().toString());
        assertEquals("03:20", page().getSongEndTimeView().getText().toString());
        page().getPreviousButtonView().performClick();
        assertEquals("Beta", page().getSongNameView().getText().toString());

        // The play button toggles: the first press pauses and the second resumes.
        page().getPlayButtonView().performClick();
        assertFalse(MusicPlayerController.mediaPlayer.isPlaying());
        page().getPlayButtonView().performClick();
        assertTrue(MusicPlayerController.mediaPlayer.isPlaying());
        // Beta's index, 1, is saved in preferences.
        assertEquals(1, launcher.prefs.getInt(R.string.pref_key__song_index, 0));
    }

    @Test
    public void shuffleRepeatSeekAndFocus() {
        Launcher launcher = start(true);
        // Shuffle and repeat each toggle a saved preference; shuffle is switched back off so that
        // next steps in order.
        page().getShuffleButtonView().performClick();
        page().getRepeatButtonView().performClick();
        assertTrue(launcher.prefs.getBoolean(R.string.pref_key__is_shuffle_on, false));
        assertTrue(launcher.prefs.getBoolean(R.string.pref_key__is_repeat_on, false));
        page().getShuffleButtonView().performClick();
        assertFalse(launcher.prefs.getBoolean(R.string.pref_key__is_shuffle_on, false));

        // With shuffle off, next moves from the first song to Beta.
        page().getNextButtonView().performClick();
        assertEquals("Beta", page().getSongNameView().getText().toString());
        // repeat on: the finished song plays again instead of the next one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(246000));
        assertEquals(1, launcher.prefs.getInt(R.string.pref_key__song_index, 0));
        assertTrue(MusicPlayerController.mediaPlayer.isPlaying());

        // dragging the bar to 50% seeks to the middle of the song
        shadowOf(page().getSeekBarView()).getOnSeekBarChangeListener().onProgressChanged(page().getSeekBarView(), 50, true);
        assertEquals("02:02", page().getSongStartTimeView().getText().toString());
        assertEquals(50, page().getSeekBarView().getProgress());

        // Runs posted work before the focus change, so the seek is applied first.
        shadowOf(Looper.getMainLooper()).idle();
        // losing audio focus pauses and keeps the position for the next start
        AudioManager audio = (AudioManager) launcher.getSystemService(AudioManager.class);
        // The player's audio focus request is taken back from the shadow, and its listener is told
        // that focus was lost.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(MusicPlayerController.mediaPlayer.isPlaying());
        // The position at pause, 122500 ms, is saved for the next start.
        assertEquals(122500, launcher.prefs.getInt(R.string.pref_key__seek_timer, 0));
    }

    @Test
    public void recreatedLauncherShowsThePlayingSong() {
        start(true);
        page().getNextButtonView().performClick();
        // a theme change recreates the Launcher; the player and its song live on
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MusicPlayerController.mediaPlayer.isPlaying());
        assertEquals("Beta", page().getSongNameView().getText().toString());
    }

    @Test
    public void withoutPermissionNothingLoadsAndPlayAsksForIt() {
        Launcher launcher = start(false);
        // Without the permission no songs load, and pressing play asks for READ_MEDIA_AUDIO
        // instead of playing.
        assertEquals(0, ThemeState.songs.size());
        page().getPlayButtonView().performClick();
        assertEquals("android.permission.READ_MEDIA_AUDIO", shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(MusicPlayerController.mediaPlayer.isPlaying());

        // once granted, the songs load
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        // A grant result of 0 is PERMISSION_GRANTED; the callback then loads both songs, and play
        // starts the first, Alpha.
        launcher.onRequestPermissionsResult(23, new String[]{"android.permission.READ_MEDIA_AUDIO"}, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, launcher.musicPlayer.songRecycler.getAdapter().getItemCount());
        page().getPlayButtonView().performClick();
        assertEquals("Alpha", page().getSongNameView().getText().toString());
    }
}
