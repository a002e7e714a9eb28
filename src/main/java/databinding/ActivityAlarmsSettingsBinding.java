/*
 * Holds references to the views of the alarm-settings layout. The constructor only stores them,
 * and getRoot returns the top view through the ViewBinding interface.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.activity_alarms_settings, the alarm-settings screen. */
public final class ActivityAlarmsSettingsBinding implements ViewBinding {
    /**
     * The top view of the screen, returned by getRoot.
     */
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final ConstraintLayout btnChangeTimeForRepeat;
    public final LinearLayout btnSleepTime;
    public final FrameLayout frame01;
    public final FrameLayout frame02;
    /**
     * The four switches are separate views, and each can be read or set without the others.
     */
    public final SwitchCompat switchRepeatFullBattery;
    public final SwitchCompat switchRepeatLowBattery;
    public final SwitchCompat switchSleepMode;
    public final SwitchCompat switchVoiceWithHighVolume;
    public final TextView txtChangeLanguage;
    public final ConstraintLayout txtChangeTTSLanguage;
    public final TextView txtSleepEnd;
    public final TextView txtSleepStart;
    /**
     * ItemClickListener kind 2 writes the string alarmWillRepeatIn, followed by the repeat value,
     * into this label.
     */
    public final TextView txtTimesForRepeat;
    public final TextView txtce;

    /**
     * The parameter order matches the field order, so callers must pass the views in exactly this
     * sequence. Two arguments of the same type in swapped places would compile without error.
     */
    public ActivityAlarmsSettingsBinding(RelativeLayout root, FrameLayout adContainer, ConstraintLayout btnChangeTimeForRepeat, LinearLayout btnSleepTime, FrameLayout frame01, FrameLayout frame02, SwitchCompat switchRepeatFullBattery, SwitchCompat switchRepeatLowBattery, SwitchCompat switchSleepMode, SwitchCompat switchVoiceWithHighVolume, TextView txtChangeLanguage, ConstraintLayout txtChangeTTSLanguage, TextView txtSleepEnd, TextView txtSleepStart, TextView txtTimesForRepeat, TextView txtce) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnChangeTimeForRepeat = btnChangeTimeForRepeat;
        this.btnSleepTime = btnSleepTime;
        this.frame01 = frame01;
        this.frame02 = frame02;
        this.switchRepeatFullBattery = switchRepeatFullBattery;
        this.switchRepeatLowBattery = switchRepeatLowBattery;
        this.switchSleepMode = switchSleepMode;
        this.switchVoiceWithHighVolume = switchVoiceWithHighVolume;
        this.txtChangeLanguage = txtChangeLanguage;
        this.txtChangeTTSLanguage = txtChangeTTSLanguage;
        this.txtSleepEnd = txtSleepEnd;
        this.txtSleepStart = txtSleepStart;
        this.txtTimesForRepeat = txtTimesForRepeat;
        this.txtce = txtce;
    }

    /**
     * Implementing ViewBinding lets generic code get the top view without knowing this class.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
