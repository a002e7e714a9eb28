package app.callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.FixProblemsActivity;

/**
 * What a screen does with the answer to its permission request, picked by kind: 1 the add-event
 * screen and 2 the change-voice screen list the device's audio once reading it is allowed; 3 the
 * fix-problems screen restarts the monitor once notifications are allowed.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object screen;

    public PermissionResultCallback(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Each case casts screen to its own activity, so the kind must match the screen passed in
        // or a ClassCastException follows.
        switch (kind) {
            case 1:
                if (granted) {
                    ((AddCustomEventActivity) screen).showSection("mp3");
                }
                break;
            case 2:
                if (granted) {
                    ((ChangeVoiceActivity) screen).onSourceTabSelected("mp3");
                }
                break;
            // Kind 3 and any other kind land here, and a refusal is passed on as well, unlike
            // kinds 1 and 2.
            default:
                FixProblemsActivity.onNotificationPermissionResult((FixProblemsActivity) screen, granted);
        }
    }
}
