/*
 * No-argument callback that asks for the POST_NOTIFICATIONS runtime permission through the stored
 * ActivityResultLauncher and returns Unit. Every branch of the nested switches on mode reaches the
 * same launch call, so mode 0 and any other value behave alike. The launcher must already be
 * registered with its activity or fragment, and the result arrives in that launcher's callback.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.activity.result.ActivityResultLauncher;

public final class PostNotificationPermissionLambda extends Lambda implements Function0 {
    public final int mode;
    public final ActivityResultLauncher launcher;

    public PostNotificationPermissionLambda(ActivityResultLauncher launcher, int mode) {
        super(0);
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        // Launches with the permission name string, as a RequestPermission
                        // contract expects.
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                        break;
                    default:
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                        break;
                }
                break;

            default:
                switch (this.mode) {
                    case 0:
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                        break;
                    default:
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                        break;
                }
                break;
        }

        return unit;
    }
}
