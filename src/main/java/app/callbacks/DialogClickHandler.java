/*
 * Dialog button handler that picks one of three actions by kind, casting the stored activity to
 * the type that action needs. Kind 0 unchecks the sleep-mode switch on the alarms settings screen
 * and dismisses. Kind 1 opens MainActivity and finishes the permissions screen. Any other kind
 * opens the system screen for allowing exact alarms for this package. Each kind must be paired
 * with the matching activity type, or the cast throws ClassCastException. SettingsSwitchListener
 * uses kind 0 when sleep mode is switched on while sleep times are missing.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.SwitchCompat;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.MainActivity;
import com.qualazo.mychargingnotifications.PermissionsRequestActivity;
import com.qualazo.mychargingnotifications.SelectTimesActivity;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityAlarmsSettingsBinding;
import androidx.appcompat.app.AppCompatActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public DialogClickHandler(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        AppCompatActivity target = this.target;
        switch (kind) {
            case 0:
                // Unchecking the switch here reverts the toggle the user just made, because no
                // sleep times were saved.
                AlarmsSettingsActivity activity = (AlarmsSettingsActivity) target;
                LabelUpdater labelUpdater = AlarmsSettingsActivity.timeCallback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityAlarmsSettingsBinding binding = activity.binding;
                // binding is assigned after construction, so an unset binding raises the Kotlin
                // uninitialized-property exception rather than a NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwitchCompat switchCompat = binding.switchSleepMode;
                switchCompat.setChecked(false);
                dialog.dismiss();
                return;
            case 1:
                PermissionsRequestActivity activity2 = (PermissionsRequestActivity) target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                try {
                    activity2.startActivity(new Intent(activity2, MainActivity.class));
                    activity2.finish();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                Context context = (SelectTimesActivity) target;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The data URI is "package:" followed by this app's package name, so the settings
                // page opens for this app only.
                context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:".concat(context.getPackageName()))));
                dialog.dismiss();
                return;
        }
    }
}
