/*
 * Answers media-store queries in tests with a fixed table of songs. install() registers one
 * instance for the media store authority, and song() adds rows and returns the store so that calls
 * can be chained. query() records the selection and sort order it was given and returns the same
 * cursor, whatever the URI, projection or arguments. insert, update and delete change nothing.
 */
package com.qualazo.mychargingnotifications;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

/** Test helper: plays the device's part of the media store with the given songs. */
final class FakeMediaStore extends ContentProvider {
    /**
     * Columns are id, title, artist, duration in milliseconds and album id. song() fills artist
     * with "artist" and album id with 1 on every row.
     */
    final MatrixCursor songs = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID});
    String selection;
    String sortOrder;

    static FakeMediaStore install() {
        FakeMediaStore store = new FakeMediaStore();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        return store;
    }

    FakeMediaStore song(long id, String title, long durationMs) {
        songs.addRow(new Object[]{id, title, "artist", durationMs, 1L});
        return this;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Stored so a test can check the filter and ordering the app asked for.
        this.selection = selection;
        this.sortOrder = sortOrder;
        return songs;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
