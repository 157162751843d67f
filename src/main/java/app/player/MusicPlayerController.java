package app.player;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import app.util.ThemePrefs;
import app.util.ThemeState;

/**
 * Plays the songs of ThemeState.songs and keeps the music page in step: song and singer
 * names, times, seek bar, album disc and equalizer. The song index and the paused position are
 * kept in the preferences, so a new instance resumes where the last one stopped.
 */
public final class MusicPlayerController implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Static, so it outlives the activity: a recreated Launcher finds the player and its song
     * still running and only makes a new one when none exists.
     */
    public static MediaPlayer mediaPlayer;

    public final Context context;
    public final Activity activity;
    public String themeColor;
    public final int screenWidth;
    public final int screenHeight;
    public final int musicStyle;
    public Typeface typeface;
    public final String textColor;
    public final int fontSize;
    public final ThemePrefs prefs;
    public final boolean showDecor;
    public final int listWidth;
    public final int listHeight;

    public AudioFocusListener audioFocusListener;
    public AudioManager audioManager;
    public int songIndex;
    public int seekPosition;

    public TextView allSongsTitle;
    public RecyclerView songRecycler;
    public WrapContentGridLayoutManager layoutManager;
    public TextView emptyText;
    public FolderContext songAdapter;

    public final Random random = new Random();
    public final Handler progressHandler = new Handler(Looper.getMainLooper());

    /**
     * Moves the seek bar and the start time once a second while a song plays.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                showProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    public MusicPlayerController(Context context, Activity activity, String themeColor, int screenWidth, int screenHeight, int musicStyle, Typeface typeface, String textColor, int fontSize, ThemePrefs prefs) {
        this.context = context;
        this.activity = activity;
        this.themeColor = themeColor;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.musicStyle = musicStyle;
        this.typeface = typeface;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.prefs = prefs;
        // Theme numbers start at 1, so every theme's player gets the equalizer.
        this.showDecor = musicStyle > 0;
        this.listWidth = screenWidth;
        // The list sits under its header (an eighth of the width) inside the 93% content area
        // of the music page.
        this.listHeight = (screenHeight * 93) / 100 - screenWidth / 8;
    }

    /**
     * Plays songs[index] from seekPosition. An index outside the list starts the first song from
     * its beginning.
     */
    public final void playSongs(Context context, int index, ArrayList songs) {
        if (index < 0 || index >= songs.size()) {
            index = 0;
            seekPosition = 0;
        }
        Song song = (Song) songs.get(index);
        songIndex = index;
        prefs.putInt(R.string.pref_key__song_index, index);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, song.uri);
            mediaPlayer.prepare();
            if (seekPosition > 0 && seekPosition < mediaPlayer.getDuration()) {
                mediaPlayer.seekTo(seekPosition);
            }
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e("MusicPlayer", "cannot play " + song.uri, e);
            progressHandler.removeCallbacks(progressUpdater);
            showSong(song);
            showPlaying(false);
            return;
        }
        showSong(song);
        showPlaying(true);
        progressHandler.removeCallbacks(progressUpdater);
        progressHandler.post(progressUpdater);
    }

    /**
     * Pauses and stores the position, so the play button resumes from it.
     */
    public final void pausePlayback() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        seekPosition = mediaPlayer.getCurrentPosition();
        prefs.putInt(R.string.pref_key__seek_timer, seekPosition);
        progressHandler.removeCallbacks(progressUpdater);
        showPlaying(false);
    }

    /**
     * Plays the song after the current one (a random one with shuffle on), from its start.
     */
    public final void playNext() {
        int size = ThemeState.songs.size();
        int next = prefs.getBoolean(R.string.pref_key__is_shuffle_on, false) ? random.nextInt(size) : (songIndex + 1) % size;
        seekPosition = 0;
        playSongs(context, next, ThemeState.songs);
    }

    public final void playPrevious() {
        int size = ThemeState.songs.size();
        int previous = prefs.getBoolean(R.string.pref_key__is_shuffle_on, false) ? random.nextInt(size) : (songIndex - 1 + size) % size;
        seekPosition = 0;
        playSongs(context, previous, ThemeState.songs);
    }

    /**
     * Repeat plays the same song again; otherwise the next one follows.
     */
    @Override
    public final void onCompletion(MediaPlayer player) {
        if (ThemeState.songs == null || ThemeState.songs.isEmpty()) {
            return;
        }
        if (prefs.getBoolean(R.string.pref_key__is_repeat_on, false)) {
            seekPosition = 0;
            playSongs(context, songIndex, ThemeState.songs);
        } else {
            playNext();
        }
    }

    /**
     * The bar runs from 0 to 100, so a drag by the user seeks to that share of the song.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mediaPlayer != null) {
            int position = (int) ((long) mediaPlayer.getDuration() * progress / 100);
            mediaPlayer.seekTo(position);
            seekPosition = position;
            showProgress(position, mediaPlayer.getDuration());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final void showSong(Song song) {
        MusicPlayerViewBase musicView = ThemeState.launcherConfig.themeSettings;
        if (musicView == null) {
            return;
        }
        musicView.getSongNameView().setText(song.title);
        musicView.getSingerNameView().setText(song.artist);
        musicView.getSongEndTimeView().setText(formatTime(song.duration));
    }

    public final void showProgress(int position, int duration) {
        MusicPlayerViewBase musicView = ThemeState.launcherConfig.themeSettings;
        if (musicView == null) {
            return;
        }
        musicView.getSongStartTimeView().setText(formatTime(position));
        musicView.getSongEndTimeView().setText(formatTime(duration));
        musicView.getSeekBarView().setProgress(duration > 0 ? (int) ((long) position * 100 / duration) : 0);
    }

    /**
     * Spins the album disc (30 s a turn, as the page builds it) and runs the equalizer while a
     * song plays; both stop on pause.
     */
    public final void showPlaying(boolean playing) {
        MusicPlayerViewBase musicView = ThemeState.launcherConfig.themeSettings;
        if (musicView == null) {
            return;
        }
        RelativeLayout albumView = musicView.getAlbumButtonView();
        View disc = albumView.getChildAt(0);
        if (disc != null) {
            if (playing) {
                float pivot = albumView.getLayoutParams() != null ? albumView.getLayoutParams().width / 2.0f : disc.getWidth() / 2.0f;
                Animation animation = new RotateAnimation(0.0f, 360.0f, pivot, pivot);
                animation.setInterpolator(new LinearInterpolator());
                animation.setRepeatCount(Animation.INFINITE);
                animation.setDuration(30000L);
                disc.startAnimation(animation);
            } else {
                disc.clearAnimation();
            }
        }
        EqualizerView equalizerView = musicView.getEqualizerView();
        if (equalizerView != null) {
            equalizerView.setAnimating(playing);
        }
    }

    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Shows the song list; it is loaded from the media store when still empty.
     */
    public static void showSongList(MusicPlayerController player) {
        if (ThemeState.songs.isEmpty()) {
            player.new LoadSongsTask(player.context, player.themeColor).execute(new Void[0]);
        }
        ThemeState.launcherConfig.themeSettings.getMusicSongListBackView().setVisibility(View.VISIBLE);
    }

    /**
     * Goes back from the song list to the album view of the player.
     */
    public static void showAlbum(MusicPlayerController player) {
        ThemeState.launcherConfig.themeSettings.getMusicSongListBackView().setVisibility(View.GONE);
    }

    /**
     * Reads the music of the media store into ThemeState.songs, sorted by title, and gives
     * the list its adapter. The saved song is shown on the page, also when a recreated page finds
     * it still playing.
     */
    public final class LoadSongsTask extends AsyncTask<Void, Void, ArrayList<Song>> {
        public final Context taskContext;
        public final String color;

        public LoadSongsTask(Context taskContext, String color) {
            this.taskContext = taskContext;
            this.color = color;
        }

        @Override
        public final ArrayList<Song> doInBackground(Void... params) {
            ArrayList<Song> songs = new ArrayList<>();
            String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
            Cursor cursor = taskContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Song song = new Song();
                    song.id = cursor.getLong(0);
                    song.title = cursor.getString(1);
                    song.artist = cursor.getString(2);
                    song.duration = cursor.getLong(3);
                    song.uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id);
                    songs.add(song);
                }
                cursor.close();
            }
            return songs;
        }

        @Override
        public final void onPostExecute(ArrayList<Song> songs) {
            ThemeState.songs.clear();
            ThemeState.songs.addAll(songs);
            themeColor = color;
            songAdapter = new FolderContext(MusicPlayerController.this, ThemeState.songs, color);
            songRecycler.setAdapter(songAdapter);
            emptyText.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
            if (songIndex < songs.size()) {
                showSong(songs.get(songIndex));
            }
        }
    }
}
