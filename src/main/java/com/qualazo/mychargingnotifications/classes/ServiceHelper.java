package com.qualazo.mychargingnotifications.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qualazo.mychargingnotifications.SplashScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's small actions that other classes keep and run later, picked by kind. Kind 5 (held as
 * MyService.serviceHelper) stops the running monitor, so that the start that follows creates it
 * again with the current settings. Kind 3 resets the settings: it clears them, stops the monitor
 * and starts the app again, whose first run writes the defaults.
 */
public final class ServiceHelper implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ServiceHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void run() {
        switch (kind) {
            case 3: {
                Activity activity = (Activity) target;
                // commit writes before the restart below, so the splash finds no settings and runs
                // as a first run.
                activity.getSharedPreferences("myShared", Context.MODE_PRIVATE).edit().clear().commit();
                // The running monitor stops, so that the next start reads the defaults.
                if (MyService.serviceHelper != null) {
                    MyService.serviceHelper.run();
                }
                // The flags close every open screen, so none keeps showing the old settings.
                activity.startActivity(new Intent(activity, SplashScreen.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            }
            // The monitor stops itself. Kinds other than 3 and 5 do nothing.
            case 5:
                ((MyService) target).stopSelf();
                break;
        }
    }

    @Override
    public Unit invoke() {
        // This lets Kotlin code hold the helper as a plain function.
        run();
        return Unit.INSTANCE;
    }
}
