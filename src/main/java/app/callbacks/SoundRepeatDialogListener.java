package app.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.widget.SwitchCompat;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;

import a4.b_2;
import app.databinding.ActivityAlarmsSettingsBinding;

/**
 * Dialog button that turns a sound-repeat switch back off; key names the setting.
 */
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
        b_2.h(this.key, "$key");
        AlarmsSettingsActivity activity = this.activity;
        b_2.h(activity, "this$0");
        // Any key other than the full-battery one turns off the low-battery switch.
        if (b_2.b(this.key, "isFullBatterySoundRepeatActive")) {
            ActivityAlarmsSettingsBinding binding = activity.binding;
            if (binding == null) {
                b_2.i0("binding");
                throw null;
            }
            SwitchCompat switchCompat = binding.fullBatteryRepeatSwitch;
            // Unchecking from code fires the switch listener, which saves false for this setting.
            switchCompat.setChecked(false);
        } else {
            ActivityAlarmsSettingsBinding binding = activity.binding;
            if (binding == null) {
                b_2.i0("binding");
                throw null;
            }
            SwitchCompat switchCompat2 = binding.lowBatteryRepeatSwitch;
            switchCompat2.setChecked(false);
        }
        dialogInterface.dismiss();
    }
}
