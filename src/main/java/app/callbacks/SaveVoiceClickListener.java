package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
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

    public final int mode;
    public final ChangeVoiceActivity activity;

    public SaveVoiceClickListener(ChangeVoiceActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int id;
        switch (this.mode) {
            case 0: {
                ChangeVoiceActivity this$0 = this.activity;
                int companion = ChangeVoiceActivity.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppUtils.askToChangeTtsEngine(this$0);
                return;
            }
            default: {
                ChangeVoiceActivity this$0 = this.activity;
                int companion2 = ChangeVoiceActivity.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Index 0 is treated as "no built-in resource chosen".
                int selectedIndex = this$0.selectedIndex;
                ArrayList pendingVoices = this$0.pendingVoices;
                // Leaves the block when something valid has been chosen, otherwise asks the user to choose
                validation:
                {
                    if (selectedIndex != 0) {
                        String it2 = this$0.selectedVoiceSourceType;
                        if (it2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Intrinsics.areEqual(it2, "TypeResource")) {
                            break validation;
                        }
                    }
                    if (!pendingVoices.isEmpty()) {
                        String it3 = this$0.selectedVoiceSourceType;
                        if (it3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Intrinsics.areEqual(it3, "TypeMp3")) {
                            break validation;
                        }
                    }
                    ChangeVoiceBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence edWrittenText = binding.edWrittenText.getText();
                    Intrinsics.checkNotNullExpressionValue(edWrittenText, "binding.edWrittenText.text");
                    if (edWrittenText.length() > 0) {
                        String it4 = this$0.selectedVoiceSourceType;
                        if (it4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Intrinsics.areEqual(it4, "TypeTTS")) {
                            break validation;
                        }
                    }
                    id = R.string.choseBeforeSave;
                    Toast.makeText(this$0, this$0.getString(id), Toast.LENGTH_SHORT).show();
                    return;
                }

                String sourceType = this$0.selectedVoiceSourceType;
                if (sourceType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                    throw null;
                }
                // MP3 clips at or above the maximum duration are rejected
                if (!Intrinsics.areEqual(sourceType, "TypeMp3") || ((SongItem) pendingVoices.get(0)).duration < 30990L) {
                    String sourceType2 = this$0.selectedVoiceSourceType;
                    if (sourceType2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                        throw null;
                    }
                    if (Intrinsics.areEqual(sourceType2, "TypeTTS")) {
                        ChangeVoiceBinding binding2 = this$0.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // TTS text must have at least 5 characters; for example, "Hi" is rejected.
                        if (binding2.edWrittenText.getText().length() < 5) {
                            id = R.string.minLettersOnTTS;
                            Toast.makeText(this$0, this$0.getString(id), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    this$0.dialogBuilder = new AlertDialog.Builder(this$0);
                    SavingDialogBinding savingBinding = SavingDialogBinding.inflate(LayoutInflater.from(this$0));
                    AlertDialog.Builder adHolder = this$0.dialogBuilder;
                    Intrinsics.checkNotNull(adHolder);
                    adHolder.setView(savingBinding.root);
                    AlertDialog.Builder ad3 = this$0.dialogBuilder;
                    Intrinsics.checkNotNull(ad3);
                    ad3.setCancelable(false);
                    AlertDialog.Builder builder = this$0.dialogBuilder;
                    Intrinsics.checkNotNull(builder);
                    this$0.savingDialog = builder.create();
                    savingBinding.savingText.setText(this$0.getString(R.string.saving));
                    Dialog it12 = this$0.savingDialog;
                    Intrinsics.checkNotNull(it12);
                    it12.show();
                    // DelayedAction 12 runs 2000 ms after the save on the main thread, while the
                    // saving dialog is showing.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(12, this$0), 2000L);

                    SharedPreferences.Editor it;
                    // The saves mirror the validation order: resource first, then MP3, then TTS,
                    // and each saves and returns.
                    if (this$0.selectedIndex != 0) {
                        String it5 = this$0.selectedVoiceSourceType;
                        if (it5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Intrinsics.areEqual(it5, "TypeResource")) {
                            SharedPreferences.Editor editor = this$0.getPreferences().edit();
                            String it6 = this$0.btnText;
                            if (it6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnText");
                                throw null;
                            }
                            editor.putString(it6, this$0.customVoiceName);
                            String it7 = this$0.resourceFor;
                            if (it7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("resourceFor");
                                throw null;
                            }
                            // Resource saves store the display name, the index, and the source
                            // type, under keys taken from the activity.
                            editor.putInt(it7, this$0.selectedIndex);
                            String voiceSource = this$0.getVoiceSource();
                            String it8 = this$0.selectedVoiceSourceType;
                            if (it8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                                throw null;
                            }
                            it = editor.putString(voiceSource, it8);
                            it.apply();
                            return;
                        }
                    }

                    if (!pendingVoices.isEmpty()) {
                        String it9 = this$0.selectedVoiceSourceType;
                        if (it9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Intrinsics.areEqual(it9, "TypeMp3")) {
                            it = this$0.getPreferences().edit();
                            String it10 = this$0.saveUriFor;
                            if (it10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("saveUriFor");
                                throw null;
                            }
                            // The MP3 is stored by its media id as a string, with its title as the
                            // button text.
                            it.putString(it10, String.valueOf(((SongItem) pendingVoices.get(0)).uri));
                            String title = ((SongItem) pendingVoices.get(0)).title;
                            String it11 = this$0.btnText;
                            if (it11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnText");
                                throw null;
                            }
                            it.putString(it11, title);
                            // apply is called twice on the same editor; the second call writes the
                            // same values again.
                            it.putString(this$0.getVoiceSource(), "TypeMp3").apply();
                            it.apply();
                            return;
                        }
                    }

                    ChangeVoiceBinding binding3 = this$0.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence writtenText = binding3.edWrittenText.getText();
                    Intrinsics.checkNotNullExpressionValue(writtenText, "binding.edWrittenText.text");
                    // These guards repeat the validation, so a TTS save only happens with
                    // non-empty text and the TTS type.
                    if (writtenText.length() == 0) {
                        return;
                    }
                    String it13 = this$0.selectedVoiceSourceType;
                    if (it13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                        throw null;
                    }
                    if (!Intrinsics.areEqual(it13, "TypeTTS")) {
                        return;
                    }
                    it = this$0.getPreferences().edit();
                    String it14 = this$0.btnText;
                    if (it14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnText");
                        throw null;
                    }
                    it.putString(it14, this$0.customVoiceName);
                    String saveTtsTextFor = this$0.getSaveTtsTextFor();
                    ChangeVoiceBinding binding4 = this$0.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The written text is saved exactly as typed, with no trimming.
                    it.putString(saveTtsTextFor, binding4.edWrittenText.getText().toString());
                    String voiceSource2 = this$0.getVoiceSource();
                    String str = this$0.selectedVoiceSourceType;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                        throw null;
                    }
                    it.putString(voiceSource2, str);
                    it.apply();
                    return;
                }
                id = R.string.maxDuration;
                Toast.makeText(this$0, this$0.getString(id), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
