/*
 * Checked-change handler for four switches on the alarms settings screen, chosen by kind, each
 * saving the new state to preferences. Kind 0 stores the high-volume voice flag and kind 1 turns
 * sleep mode on or off. Kind 2 stores the full-battery sound-repeat flag, and any higher kind
 * stores the low-battery one, both through the activity's saveBooleanSetting. Writes use apply, so
 * they are queued asynchronously. For kind 1, switching on with a missing time writes nothing and
 * shows a note whose OK button is DialogClickHandler kind 0, which unchecks the switch again.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final AlarmsSettingsActivity activity;

    public SettingsSwitchListener(AlarmsSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        int kind = this.kind;
        AlarmsSettingsActivity activity = this.activity;
        switch (kind) {
            case 0:
                LabelUpdater labelUpdater = AlarmsSettingsActivity.timeCallback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // isPressed filters out setChecked calls made in code, so only a user touch writes
                // the high-volume flag.
                if (btn.isPressed()) {
                    SharedPreferences sharedPreferences = activity.myShared;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myShared");
                        throw null;
                    }
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("isVoiceWithHighVolume", isChecked);
                    edit.apply();
                    return;
                }
                return;
            case 1:
                LabelUpdater labelUpdater2 = AlarmsSettingsActivity.timeCallback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isChecked) {
                    SharedPreferences sharedPreferences2 = activity.myShared;
                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myShared");
                        throw null;
                    }
                    // Defaults to an empty string when a time was never saved, which counts as
                    // missing below.
                    String string = sharedPreferences2.getString("sleepTimeStart", "");
                    SharedPreferences sharedPreferences3 = activity.myShared;
                    if (sharedPreferences3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myShared");
                        throw null;
                    }
                    String string2 = sharedPreferences3.getString("sleepTimeEnd", "");
                    // Sleep mode can only be enabled once both sleep times are set
                    boolean startMissing;
                    boolean endMissing;
                    // TextUtils.isEmpty is true for both null and an empty string, so either case
                    // marks the start as missing and skips reading the end check.
                    boolean isEmpty = TextUtils.isEmpty(string);
                    if (isEmpty) {
                        startMissing = true;
                    } else {
                        startMissing = isEmpty;
                        if (string == null) {
                            startMissing = true;
                        }
                    }
                    if (!startMissing) {
                        boolean isEmpty2 = TextUtils.isEmpty(string2);
                        if (isEmpty2) {
                            endMissing = true;
                        } else {
                            endMissing = isEmpty2;
                            if (string2 == null) {
                                endMissing = true;
                            }
                        }
                        // Both times non-empty is the only path that saves activeSleepMode as
                        // true.
                        if (!endMissing) {
                            SharedPreferences sharedPreferences4 = activity.myShared;
                            if (sharedPreferences4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                throw null;
                            }
                            SharedPreferences.Editor edit2 = sharedPreferences4.edit();
                            edit2.putBoolean("activeSleepMode", true);
                            edit2.apply();
                            return;
                        }
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.Note));
                    // The note is not cancelable, so the user must press OK, which reverts the
                    // switch through DialogClickHandler.
                    builder.setCancelable(false);
                    builder.setMessage(activity.getString(R.string.NoteTextSleepMode));
                    builder.setPositiveButton(activity.getString(R.string.ok), new DialogClickHandler(activity, 0));
                    builder.create().show();
                    return;
                }
                // Unchecking always clears activeSleepMode, whether the change came from the user
                // or from DialogClickHandler reverting the switch.
                SharedPreferences sharedPreferences5 = activity.myShared;
                if (sharedPreferences5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    throw null;
                }
                SharedPreferences.Editor edit3 = sharedPreferences5.edit();
                edit3.putBoolean("activeSleepMode", false);
                edit3.apply();
                return;
            case 2:
                LabelUpdater labelUpdater3 = AlarmsSettingsActivity.timeCallback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike kind 0, these kinds do not check isPressed, so a setChecked call made in
                // code also triggers a save.
                activity.saveBooleanSetting("isFullBatterySoundRepeatActive", isChecked);
                return;
            default:
                LabelUpdater labelUpdater4 = AlarmsSettingsActivity.timeCallback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveBooleanSetting("isLowBatterySoundRepeatActive", isChecked);
                return;
        }
    }
}
