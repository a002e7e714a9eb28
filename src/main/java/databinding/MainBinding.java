/*
 * Inflates the main screen and exposes its six feature switches and nine buttons as final fields.
 * Unlike the other bindings shown, the private constructor performs the lookups itself from the
 * given root. That makes inflate the only way to get an instance, and there is no argument order
 * to get wrong. getRoot returns the LinearLayout for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.qualazo.mychargingnotifications.R;

/** View binding of R.layout.activity_main, the main screen. */
public final class MainBinding implements ViewBinding {
    public final LinearLayout root;
    public final SwitchCompat switchStartCharging;
    public final SwitchCompat switchEndCharging;
    public final SwitchCompat switchLowBattery;
    public final SwitchCompat switchFullBattery;
    public final SwitchCompat switchPercent;
    public final SwitchCompat switchPercentDisconnected;
    public final Button btnChangeConnectSound;
    public final Button btnChangeDisconnectSound;
    public final Button btnChangeLowBattery;
    public final Button btnChangeFullBattery;
    public final Button btnChangeBatteryPercent;
    public final Button btnChangeBatteryPercentWithoutCharging;
    public final Button btnCustomAlarms;
    public final Button btnAlarmsSettings;
    public final Button btnMaintenance;

    /**
     * Every field is final, so each must be assigned exactly once here. findViewById's generic
     * result is cast to the field's type, so a missing id leaves null and a view of another class
     * throws ClassCastException.
     */
    private MainBinding(LinearLayout root) {
        this.root = root;
        switchStartCharging = root.findViewById(R.id.switchStartCharging);
        switchEndCharging = root.findViewById(R.id.switchEndCharging);
        switchLowBattery = root.findViewById(R.id.switchLowBattery);
        switchFullBattery = root.findViewById(R.id.switchFullBattery);
        switchPercent = root.findViewById(R.id.switchPercent);
        switchPercentDisconnected = root.findViewById(R.id.switchPercentDisconnected);
        btnChangeConnectSound = root.findViewById(R.id.btnChangeConnectSound);
        btnChangeDisconnectSound = root.findViewById(R.id.btnChangeDisconnectSound);
        btnChangeLowBattery = root.findViewById(R.id.btnChangeLowBattery);
        btnChangeFullBattery = root.findViewById(R.id.btnChangeFullBattery);
        btnChangeBatteryPercent = root.findViewById(R.id.btnChangeBatteryPercent);
        btnChangeBatteryPercentWithoutCharging = root.findViewById(R.id.btnChangeBatteryPercentWithoutCharging);
        btnCustomAlarms = root.findViewById(R.id.btnCustomAlarms);
        btnAlarmsSettings = root.findViewById(R.id.btnAlarmsSettings);
        btnMaintenance = root.findViewById(R.id.btnMaintenance);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and leaves the tree unattached. The cast requires the layout's
        // top element to be a LinearLayout.
        return new MainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
