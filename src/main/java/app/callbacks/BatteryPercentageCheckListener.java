/*
 * Reacts to a battery-percentage choice in a radio group by pointing a ChangeVoiceActivity at the
 * storage slots for that percentage (10 to 90 in steps of 10) and refreshing its controls. Each
 * handled case writes five key names into the activity's fields, then asks the activity to restore
 * the button label, load the voices for that percentage, set the language spinner and restore the
 * radio selection. All cases then fall into one shared tail, which reads SharedPreferences and, if
 * the stored voice type is TTS, fills the written-text field. Only the activity's fields and
 * preferences carry state between calls.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.R;

/**
 * Listener bound to one activity and one language code, both fixed at construction; the same
 * instance handles every percentage button in the group.
 */
public final class BatteryPercentageCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Target whose public fields and binding views are written directly by the handler, so the
     * activity's state changes as a side effect of each selection.
     */
    public final ChangeVoiceActivity activity;
    /**
     * Compared only with "ar" and "en" through Intrinsics.areEqual, which returns false instead of
     * throwing for null; any other value, null included, gets the non-Arabic button fallback and
     * leaves the spinner unchanged.
     */
    public final String language;

    /**
     * Keeps both arguments as given; no check is made, so a null activity fails on the first
     * handled change.
     */
    public BatteryPercentageCheckListener(ChangeVoiceActivity activity, String language) {
        this.activity = activity;
        this.language = language;
    }

    /**
     * Runs each time the group's checked id changes; ids outside the nine percentage buttons
     * return at once without side effects.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Declared unassigned on purpose: every case that reaches its break assigns all four, and
        // every other path returns, so Java's definite-assignment rule is met for the shared tail.
        SharedPreferences prefs;
        String voiceSourceKey;
        String ttsTextKey;
        String percentText;
        // A cleared group reports -1, which matches no case and lands in default.
        switch (checkedId) {
            // The guard reads binding.radio10, not checkedId, so if that view is not checked now
            // the handler returns before touching any field or preference.
            case R.id.rb10:
                // for Battery Percentage 10%
                if (activity.binding.radio10.isChecked()) {
                    // These five names select the 10% slots; they are assigned before the calls
                    // below so those activity methods see the new slot rather than the previous
                    // percentage.
                    activity.voiceSource = "VoiceSourceFileForBatteryPercentage10";
                    activity.saveTtsTextFor = "ttsTextForBatteryPercentage10";
                    activity.btnText = "textBtnForBatteryPercentage10";
                    activity.resourceFor = "batteryPercentage10Voice";
                    activity.saveUriFor = "batteryPercentageSelectedVoiceURI10";

                    // The key matches btnText above; the second argument is a fallback label that
                    // depends only on whether the language is "ar".
                    activity.restoreButtonText("textBtnForBatteryPercentage10", (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) ? "نسبة الشحن 10% - ماجد" : "audio clip provided 1 (Allison)");
                    // Passes the percentage as the string "10", matching the suffix of the keys
                    // above, with the third argument false.
                    activity.loadPercentVoices(language, "10", false);
                    // Spinner index 0 goes with "ar" and 1 with "en"; other languages keep
                    // whatever the spinner already shows.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) {
                        activity.binding.spChooseLanguage.setSelection(0);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(language, "en")) {
                        activity.binding.spChooseLanguage.setSelection(1);
                    }

                    // Called after the spinner update and with the voice-source key read back from
                    // the activity, so the radio restore is driven by the slot just set.
                    activity.restoreRadioSelection(activity.getVoiceSource());
                    // Captures the preferences and the two keys for the shared tail after the
                    // switch, so each case only has to supply its own values.
                    prefs = activity.getPreferences();
                    voiceSourceKey = activity.getVoiceSource();
                    ttsTextKey = activity.getSaveTtsTextFor();
                    // Appended to the default TTS text in the tail, e.g. charegeArriveTo followed
                    // by "10%".
                    percentText = "10%";
                    // Leaves the switch for the shared tail; the else branch returns and skips it
                    // entirely.
                    break;
                } else return;
            // Same sequence as the 10% case; every key and argument ends in 20.
            case R.id.rb20:
                // for Battery Percentage 20%
                if (activity.binding.radio20.isChecked()) {
                    activity.voiceSource = "VoiceSourceFileForBatteryPercentage20";
                    activity.saveTtsTextFor = "ttsTextForBatteryPercentage20";
                    activity.btnText = "textBtnForBatteryPercentage20";
                    activity.resourceFor = "batteryPercentage20Voice";
                    activity.saveUriFor = "batteryPercentageSelectedVoiceURI20";

                    // The key string here is repeated literally rather than read from btnText, so
                    // changing one without the other would point the label at a different slot.
                    activity.restoreButtonText("textBtnForBatteryPercentage20", (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) ? "نسبة الشحن 20% - ماجد" : "audio clip provided 1 (Allison)");
                    activity.loadPercentVoices(language, "20", false);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) {
                        activity.binding.spChooseLanguage.setSelection(0);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(language, "en")) {
                        activity.binding.spChooseLanguage.setSelection(1);
                    }

                    activity.restoreRadioSelection(activity.getVoiceSource());
                    prefs = activity.getPreferences();
                    voiceSourceKey = activity.getVoiceSource();
                    ttsTextKey = activity.getSaveTtsTextFor();
                    percentText = "20%";
                    break;
                } else return;
            // Same sequence for 30%; guarded by binding.radio30.
            case R.id.rb30:
                // for Battery Percentage 30%
                if (activity.binding.radio30.isChecked()) {
                    activity.voiceSource = "VoiceSourceFileForBatteryPercentage30";
                    activity.saveTtsTextFor = "ttsTextForBatteryPercentage30";
                    activity.btnText = "textBtnForBatteryPercentage30";
                    activity.resourceFor = "batteryPercentage30Voice";
                    activity.saveUriFor = "batteryPercentageSelectedVoiceURI30";

                    activity.restoreButtonText("textBtnForBatteryPercentage30", (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) ? "نسبة الشحن 30% - ماجد" : "audio clip provided 1 (Allison)");
                    // Example with language "en": loadPercentVoices("en", "30", false), then the
                    // spinner moves to index 1.
                    activity.loadPercentVoices(language, "30", false);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) {
                        activity.binding.spChooseLanguage.setSelection(0);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(language, "en")) {
                        activity.binding.spChooseLanguage.setSelection(1);
                    }

                    activity.restoreRadioSelection(activity.getVoiceSource());
                    prefs = activity.getPreferences();
                    voiceSourceKey = activity.getVoiceSource();
                    ttsTextKey = activity.getSaveTtsTextFor();
                    percentText = "30%";
                    break;
                } else return;
            // Same sequence for 40%; guarded by binding.radio40.
            case R.id.rb40:
                // for Battery Percentage 40%
                if (activity.binding.radio40.isChecked()) {
                    activity.voiceSource = "VoiceSourceFileForBatteryPercentage40";
                    activity.saveTtsTextFor = "ttsTextForBatteryPercentage40";
                    activity.btnText = "textBtnForBatteryPercentage40";
                    activity.resourceFor = "batteryPercentage40Voice";
                    activity.saveUriFor = "batteryPercentageSelectedVoiceURI40";

                    activity.restoreButtonText("textBtnForBatteryPercentage40", (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) ? "نسبة الشحن 40% - ماجد" : "audio clip provided 1 (Allison)");
                    activity.loadPercentVoices(language, "40", false);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) {
                        activity.binding.spChooseLanguage.setSelection(0);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(language, "en")) {
                        activity.binding.spChooseLanguage.setSelection(1);
                    }

                    activity.restoreRadioSelection(activity.getVoiceSource());
                    prefs = activity.getPreferences();
                    voiceSourceKey = activity.getVoiceSource();
                    ttsTextKey = activity.getSaveTtsTextFor();
                    // With this value, a TTS slot that has no saved text shows charegeArriveTo
                    // plus "40%".
                    percentText = "40%";
                    break;
                } else return;
            // Same sequence for 50%; guarded by binding.radio50.
            case R.id.rb50:
                // for Battery Percentage 50%
                if (activity.binding.radio50.isChecked()) {
                    activity.voiceSource = "VoiceSourceFileForBatteryPercentage50";
                    activity.saveTtsTextFor = "ttsTextForBatteryPercentage50";
                    activity.btnText = "textBtnForBatteryPercentage50";
                    activity.resourceFor = "batteryPercentage50Voice";
                    activity.saveUriFor = "batteryPercentageSelectedVoiceURI50";

                    activity.restoreButtonText("textBtnForBatteryPercentage50", (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) ? "نسبة الشحن 50% - ماجد" : "audio clip provided 1 (Allison)");
                    activity.loadPercentVoices(language, "50", false);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) {
                        activity.binding.spChooseLanguage.setSelection(0);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(language, "en")) {
                        activity.binding.spChooseLanguage.setSelection(1);
                    }

                    activity.restoreRadioSelection(activity.getVoiceSource());
                    prefs = activity.getPreferences();
                    voiceSourceKey = activity.getVoiceSource();
                    ttsTextKey = activity.getSaveTtsTextFor();
                    percentText = "50%";
                    break;
                } else return;
            // Same sequence for 60%; guarded by binding.radio60.
            case R.id.rb60:
                // for Battery Percentage 60%
                if (activity.binding.radio60.isChecked()) {
                    activity.voiceSource = "VoiceSourceFileForBatteryPercentage60";
                    activity.saveTtsTextFor = "ttsTextForBatteryPercentage60";
                    activity.btnText = "textBtnForBatteryPercentage60";
                    activity.resourceFor = "batteryPercentage60Voice";
                    activity.saveUriFor = "batteryPercentageSelectedVoiceURI60";

                    activity.restoreButtonText("textBtnForBatteryPercentage60", (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) ? "نسبة الشحن 60% - ماجد" : "audio clip provided 1 (Allison)");
                    activity.loadPercentVoices(language, "60", false);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) {
                        activity.binding.spChooseLanguage.setSelection(0);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(language, "en")) {
                        activity.binding.spChooseLanguage.setSelection(1);
                    }

                    activity.restoreRadioSelection(activity.getVoiceSource());
                    prefs = activity.getPreferences();
                    voiceSourceKey = activity.getVoiceSource();
                    ttsTextKey = activity.getSaveTtsTextFor();
                    percentText = "60%";
                    break;
                } else return;
            // Same sequence for 70%; guarded by binding.radio70.
            case R.id.rb70:
                // for Battery Percentage 70%
                if (activity.binding.radio70.isChecked()) {
                    activity.voiceSource = "VoiceSourceFileForBatteryPercentage70";
                    activity.saveTtsTextFor = "ttsTextForBatteryPercentage70";
                    activity.btnText = "textBtnForBatteryPercentage70";
                    activity.resourceFor = "batteryPercentage70Voice";
                    activity.saveUriFor = "batteryPercentageSelectedVoiceURI70";

                    activity.restoreButtonText("textBtnForBatteryPercentage70", (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) ? "نسبة الشحن 70% - ماجد" : "audio clip provided 1 (Allison)");
                    activity.loadPercentVoices(language, "70", false);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) {
                        activity.binding.spChooseLanguage.setSelection(0);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(language, "en")) {
                        activity.binding.spChooseLanguage.setSelection(1);
                    }

                    activity.restoreRadioSelection(activity.getVoiceSource());
                    prefs = activity.getPreferences();
                    voiceSourceKey = activity.getVoiceSource();
                    ttsTextKey = activity.getSaveTtsTextFor();
                    percentText = "70%";
                    break;
                } else return;
            // Same sequence for 80%; guarded by binding.radio80.
            case R.id.rb80:
                // for Battery Percentage 80%
                if (activity.binding.radio80.isChecked()) {
                    activity.voiceSource = "VoiceSourceFileForBatteryPercentage80";
                    activity.saveTtsTextFor = "ttsTextForBatteryPercentage80";
                    activity.btnText = "textBtnForBatteryPercentage80";
                    activity.resourceFor = "batteryPercentage80Voice";
                    activity.saveUriFor = "batteryPercentageSelectedVoiceURI80";

                    activity.restoreButtonText("textBtnForBatteryPercentage80", (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) ? "نسبة الشحن 80% - ماجد" : "audio clip provided 1 (Allison)");
                    activity.loadPercentVoices(language, "80", false);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) {
                        activity.binding.spChooseLanguage.setSelection(0);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(language, "en")) {
                        activity.binding.spChooseLanguage.setSelection(1);
                    }

                    activity.restoreRadioSelection(activity.getVoiceSource());
                    prefs = activity.getPreferences();
                    voiceSourceKey = activity.getVoiceSource();
                    ttsTextKey = activity.getSaveTtsTextFor();
                    percentText = "80%";
                    break;
                } else return;
            // Same sequence for 90%; guarded by binding.radio90.
            case R.id.rb90:
                // for Battery Percentage 90%
                if (activity.binding.radio90.isChecked()) {
                    activity.voiceSource = "VoiceSourceFileForBatteryPercentage90";
                    activity.saveTtsTextFor = "ttsTextForBatteryPercentage90";
                    activity.btnText = "textBtnForBatteryPercentage90";
                    activity.resourceFor = "batteryPercentage90Voice";
                    activity.saveUriFor = "batteryPercentageSelectedVoiceURI90";

                    activity.restoreButtonText("textBtnForBatteryPercentage90", (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) ? "نسبة الشحن 90% - ماجد" : "audio clip provided 1 (Allison)");
                    activity.loadPercentVoices(language, "90", false);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(language, "ar")) {
                        activity.binding.spChooseLanguage.setSelection(0);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(language, "en")) {
                        activity.binding.spChooseLanguage.setSelection(1);
                    }

                    activity.restoreRadioSelection(activity.getVoiceSource());
                    prefs = activity.getPreferences();
                    voiceSourceKey = activity.getVoiceSource();
                    ttsTextKey = activity.getSaveTtsTextFor();
                    percentText = "90%";
                    break;
                } else return;
            // Unknown ids, including -1, leave the activity's fields and the text field unchanged.
            default:
                return;
        }

        // getString returns "TypeResource" when the voice-source key is absent, so a slot never
        // saved counts as non-TTS and the text field keeps its content. When the slot holds
        // "TypeTTS", the field shows the saved TTS text for that slot, or, if none is saved,
        // charegeArriveTo plus the percent text; e.g. 70% with no saved text gives charegeArriveTo
        // followed by "70%".
        if (kotlin.jvm.internal.Intrinsics.areEqual(prefs.getString(voiceSourceKey, "TypeResource"), "TypeTTS")) {
            // default text is charegeArriveTo followed by the percentage
            activity.binding.edWrittenText.setText(prefs.getString(ttsTextKey, activity.getString(R.string.charegeArriveTo) +
                    percentText));
        }
    }
}
