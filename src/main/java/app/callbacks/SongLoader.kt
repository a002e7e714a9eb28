/*
 * Queries the device's audio rows flagged as music, newest first, and appends each track longer
 * than 50 milliseconds to the caller's songs list. It then always hands that list to
 * VoiceListSetupTask on the main dispatcher. Any exception raised during the query or while
 * reading rows is logged and ends the scan, and rows added before it are kept.
 */
package app.callbacks

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.qualazo.mychargingnotifications.ChangeVoiceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import models.SongItem

class SongLoader(
    private val activity: ChangeVoiceActivity,
    private val songs: ArrayList<SongItem>
) {
    suspend fun load() {
        try {
            val musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ALBUM_ID
            )
            val selection = "${MediaStore.Audio.Media.IS_MUSIC}  != 0"
            val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"
            val cursor = activity.contentResolver.query(musicUri, projection, selection, null, sortOrder)
            // A null cursor adds nothing; the finally block still hands the list on. use closes
            // the cursor even when a row throws.
            cursor?.use {
                // On an empty cursor isAfterLast is true, so the loop body never runs.
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val id = it.getString(it.getColumnIndex(MediaStore.Audio.Media._ID)).toLong()
                    val title = it.getString(it.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    val artist = it.getString(it.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                    val albumId = it.getString(it.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)).toLong()
                    // Content URI of this track, built from the collection URI and its _ID; it is
                    // also the data source for the duration fallback.
                    val albumArt = Uri.withAppendedPath(musicUri, "" + it.getLong(it.getColumnIndex(MediaStore.Audio.Media._ID)))
                    // Fall back to reading the duration from the file when the column is unusable
                    val duration = try {
                        it.getString(it.getColumnIndex(MediaStore.Audio.Media.DURATION)).toLong()
                    } catch (e: Exception) {
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.apply {
                                setDataSource(activity, albumArt)
                            }.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                        } catch (e: Exception) {
                            // If the file yields no duration or cannot be read, the track gets 0
                            // and the 50 filter then skips it.
                            0L
                        } finally {
                            retriever.release()
                        }
                    }

                    it.moveToNext()
                    // For example, a 40 ms row is dropped and a 180000 ms row is added.
                    if (duration > 50) {
                        Log.e("duration", "duration: $duration ")
                        songs.add(
                            SongItem(id, title, artist, duration, albumId, albumArt)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("dev", "java.lang.Exception: ${e.message}")
        } finally {
            // Placed in finally so the list is handed on after success, a null cursor or a caught
            // failure alike.
            withContext(Dispatchers.Main, VoiceListSetupTask(activity, songs, null) as suspend CoroutineScope.() -> Any)
        }
    }
}
