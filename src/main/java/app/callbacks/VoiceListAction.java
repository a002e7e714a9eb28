package app.callbacks;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import bindings.ChangeTtsBinding;
import com.qualazo.mychargingnotifications.ChangeTTSSettings;
import models.VoiceItem;

import java.util.Iterator;
import java.util.Set;

/**
 * Two-argument callback for voice list items; mode 0 toggles the selected voice, and other modes
 * preview the tapped voice.
 */
public final class VoiceListAction extends l5.f_2 implements k5.p_2 {

    public final int mode;
    public final ChangeTTSSettings settings;

    public VoiceListAction(ChangeTTSSettings settings, int i) {
        super(2);
        this.mode = i;
        this.settings = settings;
    }

    /**
     * Mode 0 reads the item at pos from the adapter, not from the voiceItem parameter.
     */
    public final void onVoiceItem(VoiceItem voiceItem, int pos) {
        ChangeTTSSettings settings = this.settings;
        switch (this.mode) {
            case 0: {
                a4.b_2.h(voiceItem, "<anonymous parameter 0>");
                // Tapping an unselected item moves the single selection to it; tapping the
                // selected item clears the selection.
                if (!((VoiceItem) settings.getAdapter().getData().get(pos)).selected) {
                    // A selectedPosition of -1 means nothing is selected, so there is no earlier
                    // item to unmark.
                    if (settings.selectedPosition != -1) {
                        ((VoiceItem) settings.getAdapter().getData().get(settings.selectedPosition)).selected = false;
                        // Each changed row is refreshed on its own so only those two rows are
                        // redrawn.
                        settings.getAdapter().d(settings.selectedPosition);
                    }
                    ((VoiceItem) settings.getAdapter().getData().get(pos)).selected = true;
                    settings.voiceName = ((VoiceItem) settings.getAdapter().getData().get(pos)).name;
                    settings.getAdapter().d(pos);
                    settings.selectedPosition = pos;
                } else {
                    ((VoiceItem) settings.getAdapter().getData().get(pos)).selected = false;
                    // Deselecting sets voiceName back to "", which means the default voice.
                    // selectedPosition is left unchanged here.
                    settings.voiceName = "";
                    settings.getAdapter().d(pos);
                }
                return;
            }
            default: {
                a4.b_2.h(voiceItem, "m");
                // The preview runs only once the engine is ready; otherwise the tap does nothing.
                if (settings.ttsReady) {
                    String str = voiceItem.name;
                    if (str != null) {
                        TextToSpeech textToSpeech = settings.textToSpeech;
                        if (textToSpeech == null) {
                            a4.b_2.i0("textToSpeech");
                            throw null;
                        }
                        // The engine voice whose name equals the item name is searched for. If
                        // none is found, the sample is spoken with the current voice.
                        Set<Voice> voices = textToSpeech.getVoices();
                        a4.b_2.g(voices, "textToSpeech.voices");
                        Iterator iterator = voices.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!a4.b_2.b(((Voice) found).getName(), str));

                        Voice voice = (Voice) found;
                        if (voice != null) {
                            TextToSpeech textToSpeech2 = settings.textToSpeech;
                            if (textToSpeech2 == null) {
                                a4.b_2.i0("textToSpeech");
                                throw null;
                            }
                            textToSpeech2.setVoice(voice);
                        }
                    }

                    ChangeTtsBinding binding = settings.binding;
                    if (binding == null) {
                        a4.b_2.i0("binding");
                        throw null;
                    }
                    String text;
                    // The sample text follows the selected language button.
                    if (binding.arButton.isChecked()) {
                        text = settings.arabicSampleText;
                    } else {
                        text = settings.englishSampleText;
                    }
                    a4.b_2.h(text, "text");
                    try {
                        TextToSpeech textToSpeech3 = settings.textToSpeech;
                        if (textToSpeech3 == null) {
                            a4.b_2.i0("textToSpeech");
                            throw null;
                        }
                        // Queue mode 0 (QUEUE_FLUSH) cuts off any sample that is still playing.
                        // Errors from speak are ignored.
                        textToSpeech3.speak(text, 0, null, "");
                    } catch (Exception unused) {
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object g(Object p1, Object p2) {
        // Both modes return the same unit value and differ only inside onVoiceItem.
        b5.g_2 unit = b5.g_2.a;
        switch (this.mode) {
            case 0:
                onVoiceItem((VoiceItem) p1, ((Number) p2).intValue());
                return unit;
            default:
                onVoiceItem((VoiceItem) p1, ((Number) p2).intValue());
                return unit;
        }
    }
}
