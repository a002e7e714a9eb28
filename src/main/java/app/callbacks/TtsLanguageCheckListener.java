/*
 * Reacts to radio-button changes on the TTS settings screen in two modes that share the
 * ChangeTTSSettings state. Mode 0 handles the language buttons: it loads the voice name stored for
 * English or Arabic into settings.voiceName, then checks either btnDefault or btnCustomPerson in
 * rgSources. Any other mode handles the source buttons: btnDefault hides the voice list and clears
 * voiceName, and btnCustomPerson fills the adapter with engine voices of the chosen language and
 * marks the one matching voiceName. Both modes ignore every change while settings.ttsReady is
 * false.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.RadioGroup;

import databinding.ChangeTtsBinding;
import kotlin.text.StringsKt;
import com.qualazo.mychargingnotifications.ChangeTTSSettings;
import com.qualazo.mychargingnotifications.R;
import models.VoiceItem;
import app.recycler.ItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The mode given at construction fixes which set of button ids onCheckedChanged answers to; ids
 * from the other set fall through to an empty default.
 */
public final class TtsLanguageCheckListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 0 selects the language buttons; any other value selects the source buttons.
     */
    public final int mode;
    /**
     * Shared screen state: binding, preferences, voice lists, adapter, voiceName and selectedIndex
     * are all read and written through it.
     */
    public final ChangeTTSSettings settings;

    public TtsLanguageCheckListener(ChangeTTSSettings settings, int i) {
        this.mode = i;
        this.settings = settings;
    }

    /**
     * Dispatches first on mode and then on the checked id; the default branch is written before
     * case 0, but Java still routes mode 0 to case 0.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        switch (this.mode) {
            default: {
                Intrinsics.checkNotNullParameter(settings, "this$0");
                if (settings.ttsReady) {
                    switch (id) {
                        case R.id.btnDefault: {
                            ChangeTtsBinding binding = settings.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Acts only when the button is actually on, so an id arriving while
                            // the button is off changes nothing.
                            if (binding.btnDefault.isChecked()) {
                                ChangeTtsBinding binding2 = settings.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding2.layoutAudiosContainer.setVisibility(View.GONE);
                                // Clearing voiceName matches what the language branch stores when
                                // no voice was saved for a language, so both paths leave voiceName
                                // empty with btnDefault on.
                                settings.voiceName = "";
                                return;
                            }
                            return;
                        }
                        case R.id.btnCustomPerson: {
                            ChangeTtsBinding binding3 = settings.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (binding3.btnCustomPerson.isChecked()) {
                                ChangeTtsBinding binding4 = settings.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding4.layoutAudiosContainer.setVisibility(View.VISIBLE);
                                ChangeTtsBinding binding5 = settings.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The language comes from btnArLang alone: if anything other than
                                // Arabic is checked, including no language button, English voices
                                // are listed.
                                String str = binding5.btnArLang.isChecked() ? "ar" : "en";
                                ItemAdapter adapter = settings.getAdapter();
                                ArrayList mutableList = new ArrayList();
                                ArrayList languageVoices;
                                if (Intrinsics.areEqual(str, "ar")) {
                                    languageVoices = new ArrayList();
                                    // Keeps voices whose locale language equals "ar", ignoring
                                    // case. For example, from voices with locales ar-EG, en-US and
                                    // en-GB, Arabic keeps one and English keeps two, in
                                    // filteredVoices order.
                                    for (Object voice : settings.filteredVoices) {
                                        if (StringsKt.equals(((Voice) voice).getLocale().getLanguage(), "ar", true)) {
                                            languageVoices.add(voice);
                                        }
                                    }
                                } else {
                                    languageVoices = new ArrayList();
                                    for (Object voice : settings.filteredVoices) {
                                        if (StringsKt.equals(((Voice) voice).getLocale().getLanguage(), "en", true)) {
                                            languageVoices.add(voice);
                                        }
                                    }
                                }
                                // Each matching Voice becomes a VoiceItem built from its name
                                // alone.
                                Iterator iterator = languageVoices.iterator();
                                while (iterator.hasNext()) {
                                    String name = ((Voice) iterator.next()).getName();
                                    Intrinsics.checkNotNullExpressionValue(name, "i.name");
                                    mutableList.add(new VoiceItem(name));
                                }

                                // The adapter's list is replaced as a whole and selectedIndex
                                // reset to -1, so no index from the previous language can point
                                // into the new list.
                                adapter.objectData = mutableList;
                                settings.selectedIndex = -1;
                                // Mark the stored voice, if it is in the new list, as selected
                                Iterator dataIterator = settings.getAdapter().getData().iterator();
                                // Finds the first item whose name equals voiceName; if none
                                // matches, obj ends as null and selectedIndex stays -1.
                                Object obj;
                                do {
                                    if (!dataIterator.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = dataIterator.next();
                                } while (!Intrinsics.areEqual(((VoiceItem) obj).name, settings.voiceName));

                                VoiceItem voiceItem2 = (VoiceItem) obj;
                                if (voiceItem2 != null) {
                                    voiceItem2.selected = true;
                                    // indexOf gives that same item's position, which the
                                    // voice-list tap handler later uses to clear this selection
                                    // when another voice is picked.
                                    settings.selectedIndex = settings.getAdapter().getData().indexOf(voiceItem2);
                                }

                                // The whole list is redrawn because every row may have changed.
                                settings.getAdapter().notifyDataSetChanged();
                                // txtNoItems shows only when the chosen language has no voices and
                                // is hidden otherwise, so switching from an empty language to a
                                // full one clears the message.
                                if (settings.getAdapter().getData().isEmpty()) {
                                    ChangeTtsBinding binding6 = settings.binding;
                                    if (binding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding6.txtNoItems.setVisibility(View.VISIBLE);
                                    return;
                                }
                                ChangeTtsBinding binding7 = settings.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding7.txtNoItems.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        default: {
                            return;
                        }
                    }
                }
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(settings, "this$0");
                if (settings.ttsReady) {
                    switch (id) {
                        case R.id.btnEnLang: {
                            ChangeTtsBinding binding8 = settings.binding;
                            if (binding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (binding8.btnEnLang.isChecked()) {
                                SharedPreferences sharedPreferences = settings.sharedPreferences;
                                if (sharedPreferences == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                    throw null;
                                }
                                // Loads the voice saved for English, or empty if none. The value
                                // goes into voiceName before rgSources changes, so the source
                                // branch can mark it when it rebuilds the list.
                                String it = sharedPreferences.getString("ttsEngineVoiceNameForEn", "");
                                Intrinsics.checkNotNull(it);
                                settings.voiceName = it;
                                boolean isEmpty = !(it.length() > 0);
                                ChangeTtsBinding binding9 = settings.binding;
                                if (!isEmpty) {
                                    if (binding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // clearCheck first makes the next check a real change even
                                    // when btnCustomPerson is already checked, because
                                    // RadioGroup.check ignores the id that is already checked. The
                                    // checked-change callback for btnCustomPerson therefore fires
                                    // again, and the list can be rebuilt for the new language.
                                    binding9.rgSources.clearCheck();
                                    ChangeTtsBinding binding10 = settings.binding;
                                    if (binding10 != null) {
                                        binding10.rgSources.check(R.id.btnCustomPerson);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else if (binding9 != null) {
                                    // With no stored voice the source becomes btnDefault; if it
                                    // already was, RadioGroup reports no change.
                                    binding9.rgSources.check(R.id.btnDefault);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        }
                        case R.id.btnArLang: {
                            ChangeTtsBinding binding11 = settings.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (binding11.btnArLang.isChecked()) {
                                SharedPreferences sharedPreferences2 = settings.sharedPreferences;
                                if (sharedPreferences2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                    throw null;
                                }
                                // Same steps as English, using the Arabic key and the reversed
                                // empty test: empty selects btnDefault, otherwise the group is
                                // cleared and btnCustomPerson is checked.
                                String it2 = sharedPreferences2.getString("ttsEngineVoiceNameForAr", "");
                                Intrinsics.checkNotNull(it2);
                                settings.voiceName = it2;
                                boolean isEmpty2 = !(it2.length() > 0);
                                ChangeTtsBinding binding12 = settings.binding;
                                if (isEmpty2) {
                                    if (binding12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding12.rgSources.check(R.id.btnDefault);
                                    return;
                                }
                                if (binding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding12.rgSources.clearCheck();
                                ChangeTtsBinding binding13 = settings.binding;
                                if (binding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding13.rgSources.check(R.id.btnCustomPerson);
                                return;
                            }
                            return;
                        }
                        default: {
                            return;
                        }
                    }
                }
                return;
            }
        }
    }
}
