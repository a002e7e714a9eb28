/*
 * Runs a grant callback and dismisses its dialog on one click, in an order set by the constructor.
 * The ServiceHelper constructor sets mode 0, and the PostNotificationPermissionLambda constructor
 * sets mode 1. Both callbacks are stored as a Function0 and invoked with no arguments. Exceptions
 * from either step are swallowed, so a click never throws out of onClick.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.qualazo.mychargingnotifications.classes.ServiceHelper;

import app.callbacks.PostNotificationPermissionLambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    /**
     * Held as Function0, so both constructor argument types must implement it.
     */
    public final Function0 grantCallback;

    public PermissionGrantClickListener(Dialog dialog, ServiceHelper grantCallback) {
        this.mode = 0;
        this.dialog = dialog;
        this.grantCallback = grantCallback;
    }

    // Mode 0 dismisses the dialog before granting, mode 1 grants first.
    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Function0 onGrant = this.grantCallback;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(onGrant, "$onGrant");
                // Any exception is swallowed. If dismiss() throws, the callback is never run.
                try {
                    dialog.dismiss();
                    onGrant.invoke();
                } catch (Exception ignored) {
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(onGrant, "$onGrant");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Here a throw from the callback skips dismiss() and leaves the dialog on screen.
                try {
                    onGrant.invoke();
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                return;
        }
    }

    /**
     * Sets mode 1, so onClick invokes the callback before dismissing.
     */
    public PermissionGrantClickListener(PostNotificationPermissionLambda grantCallback, Dialog dialog) {
        this.mode = 1;
        this.grantCallback = grantCallback;
        this.dialog = dialog;
    }
}
