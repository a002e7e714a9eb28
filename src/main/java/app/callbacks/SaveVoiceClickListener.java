/*
 * Handles a click on the change-voice screen's save control. With mode 0 it only passes the
 * activity to AppUtils.askToChangeTtsEngine. With any other mode it checks the activity's current
 * choice, shows a non-cancelable saving dialog and writes the choice to the activity's
 * preferences. The choice lives in ChangeVoiceActivity fields (selectedVoiceSourceType,
 * selectedIndex, chosenVoices and the binding's edWrittenText), and so do the preference keys
 * (btnText, resourceFor, saveUriFor, getVoiceSource(), getSaveTtsTextFor()), so the same listener
 * writes whichever keys the activity was set up with. Checks run in a fixed order: a choice must
 * exist, then per-type limits, then the dialog, then one preferences edit.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import databinding.ChangeVoiceBinding;
import androidx.appcompat.app.AlertDialog;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.classes.AppUtils;
import layouts.SavingDialogBinding;
import models.SongItem;
import tasks.DelayedAction;

import java.util.ArrayList;

/**
 * Click listener for the change-voice screen; mode 0 hands the activity to AppUtils.askToChangeTtsEngine, and other modes
 * validate the choice and save it.
 */
public final class SaveVoiceClickListener implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 asks to change the TTS engine, and every other value runs
     * validation and saving.
     */
    public final int mode;
    /**
     * Screen whose fields hold the current choice and whose preferences receive the save; it is
     * also the Context for toasts, strings and the dialog.
     */
    public final ChangeVoiceActivity activity;

    public SaveVoiceClickListener(ChangeVoiceActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Holds the string resource shown by whichever toast ends the click.
        int id;
        switch (this.mode) {
            case 0: {
                // Fails with an exception if the activity reference is null, before any other
                // work.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUtils.askToChangeTtsEngine(activity);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int selectedIndex = activity.selectedIndex;
                ArrayList chosenVoices = activity.chosenVoices;
                // Leaves the block when something valid has been chosen, otherwise asks the user to choose
                validation:
                {
                    // A source type counts as chosen only with its own data: TypeResource needs a
                    // selectedIndex other than 0, TypeMp3 a non-empty chosenVoices, and TypeTTS
                    // non-empty text. For example, TypeMp3 with an empty list fails all three
                    // tests and reaches the toast.
                    if (selectedIndex != 0) {
                        String it2 = activity.selectedVoiceSourceType;
                        // selectedVoiceSourceType is read anew before each comparison; if it was
                        // never set, the read throws UninitializedPropertyAccessException instead
                        // of being treated as no choice.
                        if (it2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Intrinsics.areEqual(it2, "TypeResource")) {
                            break validation;
                        }
                    }
                    if (!chosenVoices.isEmpty()) {
                        String it3 = activity.selectedVoiceSourceType;
                        if (it3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Intrinsics.areEqual(it3, "TypeMp3")) {
                            break validation;
                        }
                    }
                    ChangeVoiceBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence edWrittenText = binding.edWrittenText.getText();
                    Intrinsics.checkNotNullExpressionValue(edWrittenText, "binding.edWrittenText.text");
                    // Only emptiness is tested here; the five-character minimum is checked after
                    // validation.
                    if (edWrittenText.length() > 0) {
                        String it4 = activity.selectedVoiceSourceType;
                        if (it4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Intrinsics.areEqual(it4, "TypeTTS")) {
                            break validation;
                        }
                    }
                    // Reached when none of the three type and data pairs matched; nothing is saved
                    // and no dialog appears.
                    id = R.string.choseBeforeSave;
                    Toast.makeText(activity, activity.getString(id), Toast.LENGTH_SHORT).show();
                    return;
                }

                String sourceType = activity.selectedVoiceSourceType;
                if (sourceType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                    throw null;
                }
                // MP3 clips at or above the maximum duration are rejected
                if (!Intrinsics.areEqual(sourceType, "TypeMp3") || ((SongItem) chosenVoices.get(0)).duration < 30990L) {
                    // Reached for TypeResource, for TypeTTS, and for TypeMp3 whose first clip has
                    // a duration below 30990. get(0) is evaluated only for TypeMp3, where
                    // validation already required a non-empty list. A clip of 30990 or more skips
                    // to the maxDuration toast at the end.
                    String sourceType2 = activity.selectedVoiceSourceType;
                    if (sourceType2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                        throw null;
                    }
                    if (Intrinsics.areEqual(sourceType2, "TypeTTS")) {
                        ChangeVoiceBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Text shorter than five characters, e.g. "Hi" with length 2, ends with
                        // the minLettersOnTTS toast before the dialog is built, so nothing is
                        // written.
                        if (binding2.edWrittenText.getText().length() < 5) {
                            id = R.string.minLettersOnTTS;
                            Toast.makeText(activity, activity.getString(id), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The builder and dialog are kept in activity fields rather than locals;
                    // setCancelable(false) keeps back presses and outside touches from closing the
                    // dialog.
                    activity.dialogBuilder = new AlertDialog.Builder(activity);
                    SavingDialogBinding savingBinding = SavingDialogBinding.inflate(LayoutInflater.from(activity));
                    activity.dialogBuilder.setView(savingBinding.root);
                    activity.dialogBuilder.setCancelable(false);
                    activity.savingDialog = activity.dialogBuilder.create();
                    savingBinding.savingText.setText(activity.getString(R.string.saving));
                    activity.savingDialog.show();
                    // Schedules DelayedAction with code 12 and the activity on the main looper
                    // 2000 ms later; the preference writes below run right away without waiting
                    // for it.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(12, activity), 2000L);

                    SharedPreferences.Editor it;
                    // The save branches repeat the validation tests in the same order, and only
                    // the first match writes. Because selectedVoiceSourceType holds a single
                    // value, at most one branch can match.
                    if (activity.selectedIndex != 0) {
                        String it5 = activity.selectedVoiceSourceType;
                        if (it5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Intrinsics.areEqual(it5, "TypeResource")) {
                            // Resource save: the btnText key gets customVoiceName, the resourceFor
                            // key gets the list index, and the voice-source key records
                            // TypeResource, all applied together from one editor.
                            SharedPreferences.Editor editor = activity.getPreferences().edit();
                            String it6 = activity.btnText;
                            if (it6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnText");
                                throw null;
                            }
                            editor.putString(it6, activity.customVoiceName);
                            String it7 = activity.resourceFor;
                            if (it7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("resourceFor");
                                throw null;
                            }
                            editor.putInt(it7, activity.selectedIndex);
                            String voiceSource = activity.getVoiceSource();
                            String it8 = activity.selectedVoiceSourceType;
                            if (it8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                                throw null;
                            }
                            it = editor.putString(voiceSource, it8);
                            it.apply();
                            return;
                        }
                    }

                    if (!chosenVoices.isEmpty()) {
                        String it9 = activity.selectedVoiceSourceType;
                        if (it9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Intrinsics.areEqual(it9, "TypeMp3")) {
                            // MP3 save stores only the first chosen clip: its uri as a string
                            // under saveUriFor, its title under btnText, and TypeMp3 under the
                            // voice-source key.
                            it = activity.getPreferences().edit();
                            String it10 = activity.saveUriFor;
                            if (it10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("saveUriFor");
                                throw null;
                            }
                            it.putString(it10, String.valueOf(((SongItem) chosenVoices.get(0)).uri));
                            String title = ((SongItem) chosenVoices.get(0)).title;
                            String it11 = activity.btnText;
                            if (it11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnText");
                                throw null;
                            }
                            it.putString(it11, title);
                            it.putString(activity.getVoiceSource(), "TypeMp3").apply();
                            it.apply();
                            return;
                        }
                    }

                    ChangeVoiceBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Text is read again from the field, so the saved text is whatever the field
                    // holds at this moment.
                    CharSequence writtenText = binding3.edWrittenText.getText();
                    Intrinsics.checkNotNullExpressionValue(writtenText, "binding.edWrittenText.text");
                    if (writtenText.length() == 0) {
                        return;
                    }
                    String it13 = activity.selectedVoiceSourceType;
                    if (it13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                        throw null;
                    }
                    if (!Intrinsics.areEqual(it13, "TypeTTS")) {
                        return;
                    }
                    it = activity.getPreferences().edit();
                    String it14 = activity.btnText;
                    if (it14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnText");
                        throw null;
                    }
                    // TTS save: the btnText key gets customVoiceName, the key from
                    // getSaveTtsTextFor() gets the full typed text, and the voice-source key
                    // records TypeTTS.
                    it.putString(it14, activity.customVoiceName);
                    String saveTtsTextFor = activity.getSaveTtsTextFor();
                    ChangeVoiceBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    it.putString(saveTtsTextFor, binding4.edWrittenText.getText().toString());
                    String voiceSource2 = activity.getVoiceSource();
                    String str = activity.selectedVoiceSourceType;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                        throw null;
                    }
                    it.putString(voiceSource2, str);
                    it.apply();
                    return;
                }
                // Only TypeMp3 with a first clip duration of 30990 or more reaches here; e.g. a
                // duration of 31000 fails the test and shows maxDuration with no dialog and no
                // save.
                id = R.string.maxDuration;
                Toast.makeText(activity, activity.getString(id), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
