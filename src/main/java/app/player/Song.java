package app.player;

import android.net.Uri;

/**
 * One track from the media store. uri is the content address MediaPlayer plays from, and
 * duration is in milliseconds.
 */
public final class Song {
    public long id;
    public String title;
    public String artist;
    public long duration;
    public Uri uri;
}
