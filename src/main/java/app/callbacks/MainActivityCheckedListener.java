/*
 * Relays each toggle on MainActivity to onSwitchToggled, with the switch and its new checked state
 * plus a fixed key chosen by type. Types 0 to 4 map to "startCharging", "endCharging",
 * "batteryLow", "completedButtery" and "PercentButtery". Any other value maps to
 * "PercentDisconnectedButtery". One class serves all six switches, so only the type given at
 * construction tells them apart.
 */
package app.callbacks;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.qualazo.mychargingnotifications.MainActivity;

public final class MainActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int type;

    public MainActivityCheckedListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The default branch catches every type outside 0 to 4, including 5, negative values or
        // anything larger.
        switch (this.type) {

            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null buttonView fails here with a NullPointerException before reaching the
                // activity.
                Intrinsics.checkNotNullExpressionValue(buttonView, "btn");
                activity.onSwitchToggled(buttonView, isChecked, "startCharging");
                return;

            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(buttonView, "btn");
                activity.onSwitchToggled(buttonView, isChecked, "endCharging");
                return;

            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(buttonView, "btn");
                activity.onSwitchToggled(buttonView, isChecked, "batteryLow");
                return;

            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(buttonView, "btn");
                // The keys are passed exactly as written, spelling and case included, so any code
                // that compares against them must use the same strings.
                activity.onSwitchToggled(buttonView, isChecked, "completedButtery");
                return;

            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(buttonView, "btn");
                activity.onSwitchToggled(buttonView, isChecked, "PercentButtery");
                return;

            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(buttonView, "btn");
                activity.onSwitchToggled(buttonView, isChecked, "PercentDisconnectedButtery");
                return;
        }
    }
}
