/*
 * Wraps one TTS utterance. On start it can set the music stream to volumeHolder's value. On done
 * or error it can restore resumeHolder's value through TtsManager.setMediaVolume. It then sets the
 * engine's language back to the stored one and reselects a voice when voice or text is non-empty.
 * The IntRef holders are read when each callback fires, so a value changed after construction is
 * the one applied.
 */
package app.listeners;

import android.media.AudioManager;
import android.speech.tts.UtteranceProgressListener;

import app.callbacks.TtsManager;

import com.qualazo.mychargingnotifications.classes.MyService;

import kotlin.jvm.internal.Ref.IntRef;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechProgressListener extends UtteranceProgressListener {

    public final boolean adjustVolume;
    public final IntRef volumeHolder;
    public final IntRef resumeHolder;
    public final String language;
    public final String voice;
    public final String text;

    public SpeechProgressListener(boolean adjustVolume, IntRef volumeHolder, IntRef resumeHolder, String language,
                                  String voice, String text) {
        this.adjustVolume = adjustVolume;
        this.volumeHolder = volumeHolder;
        this.resumeHolder = resumeHolder;
        this.language = language;
        this.voice = voice;
        this.text = text;
    }

    @Override
    public final void onStart(String utteranceId) {
        // With adjustVolume false, onStart does nothing and onDone and onError skip the volume
        // restore.
        if (!this.adjustVolume) return;
        AudioManager audioManager = MyService.audioManager;
        int volume = this.volumeHolder.element;
        try {
            AudioManager audioManager2 = MyService.audioManager;
            // A null manager throws into the catch, so the utterance plays at the current volume.
            if (audioManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAudioManager");
                throw null;
            }
            audioManager2.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDone(String utteranceId) {
        if (this.adjustVolume) {
            AudioManager audioManager = MyService.audioManager;
            // Restores the value held in resumeHolder at the moment the utterance finishes.
            TtsManager.setMediaVolume(this.resumeHolder.element);
        }
        AudioManager audioManager2 = MyService.audioManager;
        TtsManager.getTextToSpeech().setLanguage(new Locale(this.language));
        // voice is only tested here. selectVoice receives text and language, and any exception it
        // throws is ignored.
        if (this.voice.length() > 0 || this.text.length() > 0) {
            try {
                TtsManager.selectVoice(this.text, this.language);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onError(String utteranceId) {
        // Same steps as onDone, so a failed utterance leaves the volume and voice in the same
        // state as a finished one.
        if (this.adjustVolume) {
            AudioManager audioManager = MyService.audioManager;
            TtsManager.setMediaVolume(this.resumeHolder.element);
        }
        AudioManager audioManager2 = MyService.audioManager;
        TtsManager.getTextToSpeech().setLanguage(new Locale(this.language));
        if (this.voice.length() > 0 || this.text.length() > 0) {
            try {
                TtsManager.selectVoice(this.text, this.language);
            } catch (Exception ignored) {
            }
        }
    }
}
