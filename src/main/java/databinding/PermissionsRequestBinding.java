/*
 * Inflates the first-run permissions layout and holds its five buttons for language, battery
 * optimisation, auto-start, notifications and continue. inflate finds each one by id in the
 * detached tree and passes them to the constructor in parameter order. getRoot returns the
 * LinearLayout for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.qualazo.mychargingnotifications.R;

/** View binding of R.layout.activity_permissions_request, the first-run permissions screen. */
public final class PermissionsRequestBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnChangeLanguage;
    public final Button btnDisableBatteryOptimization;
    public final Button btnEnableAutoStart;
    public final Button btnPostNotifications;
    public final Button btnContinue;

    public PermissionsRequestBinding(LinearLayout root, Button btnChangeLanguage, Button btnDisableBatteryOptimization, Button btnEnableAutoStart, Button btnPostNotifications, Button btnContinue) {
        this.root = root;
        this.btnChangeLanguage = btnChangeLanguage;
        this.btnDisableBatteryOptimization = btnDisableBatteryOptimization;
        this.btnEnableAutoStart = btnEnableAutoStart;
        this.btnPostNotifications = btnPostNotifications;
        this.btnContinue = btnContinue;
    }

    public static PermissionsRequestBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the tree stays detached. A top element that is not
        // a LinearLayout throws ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_permissions_request, null, false);
        // All five arguments are Buttons, so a reordered lookup still compiles but wires the wrong
        // button to each field.
        return new PermissionsRequestBinding(root,
                root.findViewById(R.id.btnChangeLanguage),
                root.findViewById(R.id.btnDisableBatteryOptimization),
                root.findViewById(R.id.btnEnableAutoStart),
                root.findViewById(R.id.btnPostNotifications),
                root.findViewById(R.id.btnContinue));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
