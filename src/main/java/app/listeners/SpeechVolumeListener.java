/*
 * Sets the music stream to a fixed volume when an utterance starts, and hands nextIndex to
 * TtsManager.setMediaVolume when it finishes or fails. Both values are fixed at construction.
 */
package app.listeners;

import android.media.AudioManager;
import android.speech.tts.UtteranceProgressListener;

import app.callbacks.TtsManager;

import com.qualazo.mychargingnotifications.classes.MyService;

public final class SpeechVolumeListener extends UtteranceProgressListener {

    public final int volume;
    public final int nextIndex;

    public SpeechVolumeListener(int volume, int nextIndex) {
        this.volume = volume;
        this.nextIndex = nextIndex;
    }

    @Override
    public final void onStart(String utteranceId) {
        AudioManager audioManager = MyService.audioManager;
        int volume = this.volume;
        try {
            // A null MyService.audioManager throws a NullPointerException here, which is caught.
            // The volume is then left unchanged.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDone(String utteranceId) {
        AudioManager audioManager = MyService.audioManager;
        // onError runs the same call, so the volume is handed back whether or not speech
        // succeeded.
        TtsManager.setMediaVolume(this.nextIndex);
    }

    @Override
    public final void onError(String utteranceId) {
        AudioManager audioManager = MyService.audioManager;
        TtsManager.setMediaVolume(this.nextIndex);
    }
}
