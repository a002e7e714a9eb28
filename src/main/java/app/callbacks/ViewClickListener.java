/*
 * Provides one click handler whose action is chosen by kind, with the target cast to a type that
 * depends on that kind. Kinds 0 and 2 finish an activity, 1 saves text-to-speech language and
 * voice preferences behind a saving dialog, 3 opens AddCustomEventActivity from
 * ShowCustomEventsActivity, and 4 dismisses a Dialog. Callers must pair each kind with the
 * matching target type. A kind outside 0 to 4 does nothing.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.qualazo.mychargingnotifications.ActivitySuccess;
import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.ChangeTTSSettings;
import com.qualazo.mychargingnotifications.ChoiceSelectedActivity;
import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;

import kotlin.jvm.internal.Intrinsics;
import tasks.DelayedAction;
import layouts.SavingDialogBinding;
import androidx.appcompat.app.AlertDialog;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target ;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onClick(View v) {
        switch (kind){
            case 0:
                ActivitySuccess theActivitySuccess = ((ActivitySuccess)target);
                theActivitySuccess.finish();
                break;
            case 1:
                ChangeTTSSettings theActivity = ((ChangeTTSSettings)target);
                // Saving is allowed when the default engine is chosen, or when a custom person is
                // chosen and voiceName is not empty. In every other case only the toast below is
                // shown.
                if (theActivity.binding.btnDefault.isChecked() || (theActivity.binding.btnCustomPerson.isChecked() && !Intrinsics.areEqual(theActivity.voiceName, ""))){
                    theActivity.dialogBuilder = new AlertDialog.Builder(theActivity);
                    SavingDialogBinding bind = SavingDialogBinding.inflate(LayoutInflater.from(theActivity));
                    theActivity.dialogBuilder.setView(bind.root);
                    // Not cancelable, so the user cannot close the saving dialog by tapping
                    // outside it or pressing back.
                    theActivity.dialogBuilder.setCancelable(false);
                    theActivity.savingDialog = theActivity.dialogBuilder.create();
                    bind.savingText.setText(theActivity.getString(R.string.saving));
                    theActivity.savingDialog.show();
                    // DelayedAction code 11 runs on the main looper after 2000 ms. The preferences
                    // below are written right away, not after that delay.
                    new Handler(android.os.Looper.getMainLooper()).postDelayed(new DelayedAction(11,theActivity), 2000);

                    String language ="";
                    // Any choice other than the Arabic button falls back to "en".
                    if (theActivity.binding.btnArLang.isChecked()){
                        language ="ar";
                    }else
                        language ="en";


                    SharedPreferences.Editor e = theActivity.sharedPreferences.edit();
                    e.putString("ttsLanguage", language);

                    // Voice names are written only once TTS is ready. Otherwise just the language
                    // is saved.
                    if (theActivity.ttsReady){

                        // The default engine stores an empty voice name for the chosen language,
                        // and a custom person stores voiceName. For example, Arabic with custom
                        // voice "v1" gives ttsEngineVoiceNameForAr = "v1", and the English key is
                        // left untouched.
                        boolean engine = theActivity.binding.btnDefault.isChecked();
                        boolean isArabic = Intrinsics.areEqual(language, "ar");
                        if (engine){
                            if (isArabic)
                                e.putString("ttsEngineVoiceNameForAr", "");
                            else
                                e.putString("ttsEngineVoiceNameForEn", "");
                        }else{
                            if (isArabic)
                                e.putString("ttsEngineVoiceNameForAr", theActivity.voiceName);
                            else
                                e.putString("ttsEngineVoiceNameForEn", theActivity.voiceName);
                        }
                    }
                    // One apply commits the language and voice entries together, and the disk
                    // write happens asynchronously.
                    e.apply();
                    Log.e("kai", "saveChanges: saved voice is ("+theActivity.voiceName+")" );
                }else{
                    Toast.makeText(theActivity, theActivity.getString(R.string.chooseLangBeforeSave), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                ChoiceSelectedActivity theActivity2 = ((ChoiceSelectedActivity)target);
                theActivity2.finish();
                break;
            case 3:
                ShowCustomEventsActivity theActivity3 = ((ShowCustomEventsActivity)target);
                theActivity3.startActivity(new Intent(theActivity3, AddCustomEventActivity.class));
                break;
            case 4:
                Dialog dialog = ((Dialog)target);
                try {
                    // Any exception from dismiss, for example when the dialog is no longer
                    // attached, is swallowed.
                    dialog.dismiss();
                }catch (Exception e){}
                break;
        }
    }
}
