package com.qualazo.mychargingnotifications;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** Test helper: plays the host's part of starting activities as Android would. */
public final class Screens {
    private Screens() {
    }

    /** Idles the main looper (and waits for background work) until the activity starts another one. */
    static Intent awaitNextStarted(Activity activity) throws InterruptedException {
        // 500 rounds with a 10 ms sleep give background work about five seconds before giving up.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The sleep lets background threads progress; idling alone runs only main-looper
            // tasks.
            Thread.sleep(10);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
    }

    /** Idles the main looper while background work runs, until the condition holds. */
    static void awaitIdle(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so an already true condition returns at
        // once.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs main-thread callbacks posted by work that finished during the final
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("background work did not finish");
        }
    }

    /** Measures and lays a list out, so that its rows exist to be tapped. */
    static RecyclerView laidOut(RecyclerView list) {
        // A fixed non-zero size so rows get bound; rows past the 2000 pixel height are not created
        // and their view holders are null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** A touch on a switch: the screens act only on switches that the user pressed. */
    public static void press(View view) {
        view.setPressed(true);
        view.performClick();
    }

    /** Creates, starts and shows the activity that an intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; a class that is not an activity fails the cast.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Made visible so the views are attached and can take clicks.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }
}
