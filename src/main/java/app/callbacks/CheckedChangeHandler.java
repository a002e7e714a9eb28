/*
 * Saves the on/off state of the custom-events switch and restarts the background service. It
 * writes the new state to the activity's SharedPreferences, runs the service's current helper if
 * one is set, then starts MyService as a foreground service.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;
import com.qualazo.mychargingnotifications.classes.MyService;
import com.qualazo.mychargingnotifications.classes.ServiceHelper;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Kind 0 handles the custom-events switch.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    // Index for identification
    public final int kind;

    // Target context
    public final ShowCustomEventsActivity target;

    public CheckedChangeHandler(ShowCustomEventsActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Kinds other than 0 do nothing.
        switch (kind) {
            case 0:
                // isPressed() is true only while the user is touching the button, so a change made
                // with setChecked() from code neither writes preferences nor restarts the service.
                if (buttonView.isPressed()) {
                    SharedPreferences myShared = target.myShared;
                    if (myShared == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myShared");
                        throw null;
                    }
                    myShared.edit().putBoolean("activeCustomEvents", isChecked).apply();
                    // Any exception from the helper is swallowed so the service start below still
                    // runs.
                    try {
                        ServiceHelper service = MyService.serviceHelper;
                        if (service != null) {
                            service.run();
                        }
                    } catch (Exception ignored) {}
                    // ContextCompat calls startForegroundService on Android 8.0 and later and
                    // plain startService before that.
                    ContextCompat.startForegroundService(target, new Intent(target, MyService.class));
                }
                break;
        }
    }
}
