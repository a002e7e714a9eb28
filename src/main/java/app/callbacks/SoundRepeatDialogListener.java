/*
 * Dialog button handler that unchecks one of the two sound-repeat switches on the alarms settings
 * screen and then dismisses the dialog. The key picks the switch. Only the exact key
 * isFullBatterySoundRepeatActive selects the full-battery switch. Any other key, including a
 * mistyped one, selects the low-battery switch.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.widget.SwitchCompat;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityAlarmsSettingsBinding;

public final class SoundRepeatDialogListener implements DialogInterface.OnClickListener {
    public final String key;
    public final AlarmsSettingsActivity activity;

    public SoundRepeatDialogListener(String key, AlarmsSettingsActivity activity) {
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LabelUpdater labelUpdater = AlarmsSettingsActivity.timeCallback;
        // A null key or activity fails here with the Kotlin parameter-null exception, before any
        // switch changes.
        Intrinsics.checkNotNullParameter(this.key, "$key");
        AlarmsSettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Intrinsics.areEqual(this.key, "isFullBatterySoundRepeatActive")) {
            ActivityAlarmsSettingsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SwitchCompat switchCompat = binding.switchRepeatFullBattery;
            switchCompat.setChecked(false);
        } else {
            ActivityAlarmsSettingsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SwitchCompat switchCompat2 = binding.switchRepeatLowBattery;
            switchCompat2.setChecked(false);
        }
        // Dismiss runs only after the switch is unchecked. An unset binding throws first and
        // leaves the dialog open.
        dialogInterface.dismiss();
    }
}
