package models;

import android.net.Uri;

/** A song on the device (MediaStore), with the row's preview and choice marks. */
public class SongItem {
    public final long id;
    public final String title;
    public final String artist;
    public final long duration;
    public final long albumId;
    /**
     * The source the row's preview plays.
     */
    public final Uri uri;
    /**
     * Both marks start false; only the row actions change them.
     */
    public boolean playing;
    public boolean selected;

    public SongItem(long id, String title, String artist, long duration, long albumId, Uri uri) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.albumId = albumId;
        this.uri = uri;
    }
}
