/*
 * Releases the finished player and clears the playing flag on the screen that owns it. A kind of 0
 * means the target is an ActivitySuccess, and any other value means a ChangeVoiceActivity.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.qualazo.mychargingnotifications.ActivitySuccess;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final AppCompatActivity target ;

    public PlaybackCompletionListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        switch (kind){
            case 0:
                // The cast throws ClassCastException if kind and the target's real type do not
                // match, so callers must pair them.
                ActivitySuccess theActivitySuccess = ((ActivitySuccess)target);
                try {
                    if (theActivitySuccess.mediaPlayer != null)
                        theActivitySuccess.mediaPlayer.release();
                    // If release throws, this assignment is skipped and the field keeps the old
                    // player.
                    theActivitySuccess.mediaPlayer = null;

                }catch (Exception e){
                }
                // This sits outside the try, so the flag is cleared even when release fails.
                theActivitySuccess.isPlaying = false;
                break;
            default:
                ChangeVoiceActivity theActivity = ((ChangeVoiceActivity)target);
                try {
                    if (theActivity.mediaPlayer != null)
                        theActivity.mediaPlayer.release();
                    theActivity.mediaPlayer = null;

                }catch (Exception e){
                }
                theActivity.playing = false;
        }
    }
}
