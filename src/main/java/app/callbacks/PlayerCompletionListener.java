/*
 * Completion callback that resets playback state when a MediaPlayer track ends, acting on the row
 * whose position was captured at creation. Mode 0 treats the activity as AddCustomEventActivity:
 * it clears isPlaying, then calls onStopAudio. Any other mode treats it as ChangeVoiceActivity: it
 * clears playing, then calls stopRecordPlayback. The activity passed in must match the mode, or
 * the cast throws ClassCastException when the track finishes.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;

import app.recycler.ItemAdapter;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final AppCompatActivity activity;
    public final ItemAdapter adapter;
    /**
     * Fixed when the listener is built, so it names the row that started this track even if the
     * list later changes.
     */
    public final int position;

    public PlayerCompletionListener(AppCompatActivity activity, ItemAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (this.mode) {
            case 0:
                AddCustomEventActivity addCustomEventActivity = (AddCustomEventActivity) activity;
                Intrinsics.checkNotNullParameter(addCustomEventActivity, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                // The flag is cleared before the stop call, so onStopAudio already sees that
                // nothing is playing.
                addCustomEventActivity.isPlaying = false;
                addCustomEventActivity.onStopAudio(adapter, position);
                break;

            default:
                ChangeVoiceActivity changeVoiceActivity = (ChangeVoiceActivity) activity;
                Intrinsics.checkNotNullParameter(changeVoiceActivity, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                changeVoiceActivity.playing = false;
                changeVoiceActivity.stopRecordPlayback(adapter, position);
                break;
        }
    }
}
