/*
 * Cleans up after a notification sound finishes playing. It first optionally puts the music stream
 * back to the receiver's savedVolume and sets MyService.volumeBeforeRaise to -1. It then releases
 * and nulls the receiver's MediaPlayer and clears its isPlaying flag. Mode 0 and every other mode
 * run identical steps.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.qualazo.mychargingnotifications.classes.MyReceiver;
import com.qualazo.mychargingnotifications.classes.MyService;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final int mode;
    public final MyReceiver receiver;
    /**
     * When false, the stream volume and MyService.volumeBeforeRaise are left as they are.
     */
    public final boolean restoreVolume;

    public CompletionListener(MyReceiver receiver, boolean restoreVolume, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.restoreVolume = restoreVolume;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int mode = this.mode;
        boolean restoreVolume = this.restoreVolume;
        MyReceiver receiver = this.receiver;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                if (restoreVolume) {
                    try {
                        AudioManager audioManager = receiver.audioManager;
                        // A null manager throws inside the try and is swallowed. The volume is
                        // then not restored, but volumeBeforeRaise below is still reset.
                        if (audioManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAudioManager");
                            throw null;
                        }
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, receiver.savedVolume, 0);
                    } catch (Exception ignored) {
                    }
                    // Set to -1 after the attempt, whether or not setStreamVolume succeeded.
                    MyService.volumeBeforeRaise = -1;
                }
                try {
                    MediaPlayer mediaPlayer = receiver.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    // This assignment sits after release() in the same try. If release throws, the
                    // field keeps the old player.
                    receiver.mediaPlayer = null;
                } catch (Exception ignored) {
                }
                // Outside the try, so the flag ends false even when release failed.
                receiver.isPlaying = false;
                return;
            }
            // Same steps as case 0.
            default: {
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                if (restoreVolume) {
                    try {
                        AudioManager audioManager = receiver.audioManager;
                        if (audioManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAudioManager");
                            throw null;
                        }
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, receiver.savedVolume, 0);
                    } catch (Exception ignored) {
                    }
                    MyService.volumeBeforeRaise = -1;
                }
                try {
                    MediaPlayer mediaPlayer = receiver.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    receiver.mediaPlayer = null;
                } catch (Exception ignored) {
                }
                receiver.isPlaying = false;
            }
        }
    }
}
