/*
 * When service playback ends, it stops, resets and releases MyService.mediaPlayer, the static
 * field rather than the player passed in. It then sets MyService.ttsReady to false.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.qualazo.mychargingnotifications.classes.MyService;

import kotlin.jvm.internal.Intrinsics;

public final class ServicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public ServicePlaybackCompletionListener() {}

    @Override
    public final void onCompletion(MediaPlayer mp) {
        try {
            MediaPlayer mediaPlayer = MyService.mediaPlayer;
            // A null field throws inside the try and is swallowed, which skips the rest of the
            // teardown.
            if (mediaPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            mediaPlayer.stop();
            // The static field is read again before each step, and each read gets the same null
            // check.
            MediaPlayer mediaPlayer2 = MyService.mediaPlayer;
            if (mediaPlayer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            mediaPlayer2.reset();
            MediaPlayer mediaPlayer3 = MyService.mediaPlayer;
            if (mediaPlayer3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            mediaPlayer3.release();
        } catch (Exception ignored) {
        }
        // Outside the try, so ttsReady is cleared even if stop, reset or release threw.
        MyService.ttsReady = false;
    }

}
