/*
 * Queries the media store for music tracks, newest first, turns each row into a SongItem and
 * appends it to the list shared with the caller. The main-thread hand-off to
 * AddCustomEventInitTask with that list always happens, even after a failure. Durations missing
 * from the store are read from the file itself. Tracks without a usable duration are dropped.
 */
package app.callbacks

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.qualazo.mychargingnotifications.AddCustomEventActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import models.SongItem

class LoadSongsTask(
	private val activity: AddCustomEventActivity,
	private val songs: ArrayList<SongItem>
) {
	
	/**
	* Reads the music tracks from the media store into [songs], then continues on the main thread.
	*/
	suspend fun run() {
		try {
			val musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
			// Only rows whose is_music column is non-zero are selected, ordered by DATE_ADDED
			// descending, so songs receives the most recently added tracks first.
			val cursor = activity.contentResolver.query(musicUri, arrayOf(MediaStore.Audio.AudioColumns._ID,
											MediaStore.Audio.AudioColumns.TITLE,
											MediaStore.Audio.AudioColumns.ARTIST,
											MediaStore.Audio.AudioColumns.DURATION,
											MediaStore.Audio.AudioColumns.ALBUM_ID),
				"is_music  != 0", null, MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC")
			// A null cursor adds no tracks, but the finally block still continues. use closes the
			// cursor even when a row throws.
			cursor?.use {
				cursor.moveToFirst()
				while(cursor.isAfterLast.not()) {
					// A null ID or album ID makes toLong throw, which ends the whole loop at the
					// outer catch; songs keeps the tracks added before that row.
					val songId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID)).toLong()
					val songTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
					val songArtist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))
					val songAlbumId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)).toLong()
					val songData = Uri.withAppendedPath(musicUri, cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID)).toString() + "")
					// If the stored duration is null or not numeric, the file is opened with
					// MediaMetadataRetriever instead; if that also fails the duration becomes 0,
					// which the check below then filters out. The retriever is released on every
					// path.
					val songDuration: Long = try {
						cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)).toLong()
					} catch (e: Exception) {
						val retriever = MediaMetadataRetriever()
						try {
							retriever.apply { setDataSource(activity, songData) }
										.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
						} catch (ex: Exception) {
							0L
						} finally {
							retriever.release()
						}
					}

					// The cursor advances before the duration check because every value for this
					// row has already been read, so skipped tracks still move the loop forward.
					cursor.moveToNext()

					// Tracks with a duration of 50 or less, including the 0 fallback, are not
					// added.
					if (songDuration > 50) {
						Log.e("duration", "duration: $songDuration ")

						songs.add(
							SongItem(
								songId,
								songTitle,
								songArtist,
								songDuration,
								songAlbumId,
								songData
							)
						)
					}
				}
			}
		}catch (e: Exception){
			Log.e("app", "java.lang.Exception: ${e.message}")
		}finally {
			// Runs whether the query succeeded, returned null or threw, so the next step always
			// receives songs, possibly empty or partly filled.
			withContext(Dispatchers.Main, AddCustomEventInitTask(activity, songs, null) as suspend CoroutineScope.() -> Any)
		}

	}

}
