package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualazo.mychargingnotifications.ActivitySuccess;
import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.ChangeTTSSettings;
import com.qualazo.mychargingnotifications.ChoiceSelectedActivity;
import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;

import intrinsics.Intrinsics;
import tasks.DelayedAction;
import layouts.SavingDialogBinding;
import ui.AdHolder;
import ui.DialogParams;
import fields.FieldHelper;
import fields.PasswordFieldHolder;
import fields.SearchFieldHolder;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target ;

    /**
     * kind picks the action and target must be the matching object type, or the cast in onClick
     * throws ClassCastException.
     */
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
                // Saving requires the default voice, or a custom voice with a non-empty name.
                if (theActivity.binding.defaultVoiceRadio.isChecked() || (theActivity.binding.customVoiceRadio.isChecked() && !Intrinsics.areEqual(theActivity.voiceName, ""))){
                    theActivity.callback = new AdHolder(theActivity);
                    SavingDialogBinding bind = SavingDialogBinding.inflate(LayoutInflater.from(theActivity));
                    theActivity.callback.setView((LinearLayout) bind.root);
                    ((DialogParams) theActivity.callback.params).cancelable = false;
                    theActivity.actionCallback = theActivity.callback.create();
                    ((TextView) bind.message).setText(theActivity.getString(R.string.saving));
                    theActivity.actionCallback.show();
                    // The delayed action runs on the main thread two seconds after the dialog is
                    // shown.
                    new Handler(android.os.Looper.getMainLooper()).postDelayed(new DelayedAction(11,theActivity), 2000);

                    String language ="";
                    // Any choice other than the Arabic radio is saved as English.
                    if (theActivity.binding.arabicRadio.isChecked()){
                        language ="ar";
                    }else
                        language ="en";


                    SharedPreferences.Editor e = theActivity.sharedPreferences.edit();
                    e.putString("ttsLanguage", language);

                    // Voice names are written only once TTS is ready; otherwise only the language
                    // is saved.
                    if (theActivity.ttsReady){

                        boolean engine = theActivity.binding.defaultVoiceRadio.isChecked();
                        boolean isArabic = Intrinsics.areEqual(language, "ar");
                        // The default engine is stored as an empty voice name for the chosen
                        // language, and only that language's key is written.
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
                    // apply() writes asynchronously and does not report failure.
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
                    // Errors from dismiss, such as a dialog no longer attached to a window, are
                    // ignored.
                    dialog.dismiss();
                }catch (Exception e){}
                break;
            case 5:
                com.google.android.material.datepicker.l_2 theD = ((com.google.android.material.datepicker.l_2)target);
                theD.M();
                // This case never completes normally; throw null raises a NullPointerException
                // after M() returns.
                throw null;
            case 6:
                SearchFieldHolder theSearchField = ((SearchFieldHolder)target);
                if (theSearchField.editText != null) {
                    Editable b = theSearchField.editText.getText();
                    // Clearing leaves an empty field, so the icon state is refreshed to match.
                    if (b != null) b.clear();
                    theSearchField.refreshIconState();
                }
                break;
            case 7:
                FieldHelper theFieldHelper = ((FieldHelper)target);
                theFieldHelper.onIconClicked();
                break;
            default:
                PasswordFieldHolder thePasswordField = ((PasswordFieldHolder)target);
                if (thePasswordField.textView != null) {
                    // The cursor position is captured first because changing the transformation
                    // method resets the selection.
                    int selection = thePasswordField.textView.getSelectionEnd();
                    boolean isPassType = thePasswordField.textView != null
                            && thePasswordField.textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    // Toggle between visible text and masked password
                    if (isPassType)
                        thePasswordField.textView.setTransformationMethod(null);
                    else
                        thePasswordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // getSelectionEnd returns -1 when there is no selection, so the cursor is
                    // restored only for a valid position.
                    if (selection >= 0) thePasswordField.textView.setSelection(selection);
                    thePasswordField.refreshIconState();
                }
        }
    }
}
