/*
 * Handles taps on items of the TTS voice list as a two-argument Kotlin function taking the
 * VoiceItem and its position. Mode 0 keeps at most one item selected and mirrors the selection
 * into settings.voiceName and settings.selectedIndex. Any other mode previews a voice by setting
 * it on settings.textToSpeech and speaking a sample in the checked language.
 */
package app.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import databinding.ChangeTtsBinding;
import com.qualazo.mychargingnotifications.ChangeTTSSettings;
import models.VoiceItem;

import java.util.Iterator;
import java.util.Set;

public final class VoiceListAction extends Lambda implements Function2 {

    public final int mode;
    public final ChangeTTSSettings settings;

    public VoiceListAction(ChangeTTSSettings settings, int i) {
        // super(2) declares the arity of two that invoke expects.
        super(2);
        this.mode = i;
        this.settings = settings;
    }

    public final void onVoiceItem(VoiceItem voiceItem, int pos) {
        ChangeTTSSettings settings = this.settings;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(voiceItem, "<anonymous parameter 0>");
                // The item is read from the adapter by pos rather than from the argument. Example:
                // with selectedIndex 2, a tap at 4 clears and redraws item 2, selects item 4,
                // copies its name into voiceName, redraws it and sets selectedIndex to 4. A second
                // tap at 4 only deselects it and empties voiceName.
                if (!((VoiceItem) settings.getAdapter().getData().get(pos)).selected) {
                    // -1 means nothing is selected, as right after the list was rebuilt, so there
                    // is no row to clear.
                    if (settings.selectedIndex != -1) {
                        ((VoiceItem) settings.getAdapter().getData().get(settings.selectedIndex)).selected = false;
                        settings.getAdapter().notifyItemChanged(settings.selectedIndex);
                    }
                    ((VoiceItem) settings.getAdapter().getData().get(pos)).selected = true;
                    settings.voiceName = ((VoiceItem) settings.getAdapter().getData().get(pos)).name;
                    settings.getAdapter().notifyItemChanged(pos);
                    settings.selectedIndex = pos;
                } else {
                    ((VoiceItem) settings.getAdapter().getData().get(pos)).selected = false;
                    settings.voiceName = "";
                    settings.getAdapter().notifyItemChanged(pos);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(voiceItem, "m");
                // Preview needs a ready engine; otherwise the tap does nothing.
                if (settings.ttsReady) {
                    String str = voiceItem.name;
                    if (str != null) {
                        TextToSpeech textToSpeech = settings.textToSpeech;
                        if (textToSpeech == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                            throw null;
                        }
                        // Searches the engine's current voices for the first with exactly this
                        // item's name; if none matches, the engine keeps its present voice and the
                        // sample still plays.
                        Set<Voice> voices = textToSpeech.getVoices();
                        Intrinsics.checkNotNullExpressionValue(voices, "textToSpeech.voices");
                        Iterator iterator = voices.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!Intrinsics.areEqual(((Voice) found).getName(), str));

                        Voice voice = (Voice) found;
                        if (voice != null) {
                            TextToSpeech textToSpeech2 = settings.textToSpeech;
                            if (textToSpeech2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                                throw null;
                            }
                            textToSpeech2.setVoice(voice);
                        }
                    }

                    ChangeTtsBinding binding = settings.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String text;
                    // The sample follows the language button: the Arabic sample when btnArLang is
                    // checked, the English one otherwise.
                    if (binding.btnArLang.isChecked()) {
                        text = settings.arabicSampleText;
                    } else {
                        text = settings.englishSampleText;
                    }
                    Intrinsics.checkNotNullParameter(text, "text");
                    try {
                        TextToSpeech textToSpeech3 = settings.textToSpeech;
                        if (textToSpeech3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                            throw null;
                        }
                        // QUEUE_FLUSH drops anything still being spoken, so tapping voices in a
                        // row plays only the latest. An exception from speak is swallowed, and the
                        // tap stays silent.
                        textToSpeech3.speak(text, TextToSpeech.QUEUE_FLUSH, null, "");
                    } catch (Exception unused) {
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both modes unpack the same way, p1 as a VoiceItem and p2 as any Number cut to int;
        // onVoiceItem then applies the mode's behaviour.
        Unit unit = Unit.INSTANCE;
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
