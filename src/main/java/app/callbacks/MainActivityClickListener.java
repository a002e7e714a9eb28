/*
 * Sends MainActivity's navigation buttons to navigateWithInterstitial with a fixed target key
 * chosen by mode. Modes 0 to 3 pick the battery-level screens and mode 7 the connect-sound screen;
 * any other mode picks the disconnect-sound screen. Modes 4, 5 and 6 cover custom alarms,
 * maintenance and alarm settings, and only these three catch and ignore exceptions from
 * navigation. All other modes let failures propagate to the click dispatch.
 */
package app.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.qualazo.mychargingnotifications.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainActivityClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0 to 7 falls to default and opens "changeDisconnectSound".
        switch (this.mode) {

            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.navigateWithInterstitial("changeLowBattery");
                return;

            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.navigateWithInterstitial("changeFullBattery");
                return;

            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.navigateWithInterstitial("changeBatteryPercent");
                return;

            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.navigateWithInterstitial("changeBatteryPercentWithoutCharging");
                return;

            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An exception thrown while navigating to this target is swallowed, so the click
                // just has no effect.
                try {
                    activity.navigateWithInterstitial("customAlarmsTarget");
                } catch (Exception exception) {
                    // ignore
                }
                return;

            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // The key is passed exactly as spelled; the receiving code must use the same
                    // string.
                    activity.navigateWithInterstitial("maintinanceTarget");
                } catch (Exception exception2) {
                    // ignore
                }
                return;

            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    activity.navigateWithInterstitial("alarmsSettingsTarget");
                } catch (Exception exception3) {
                    // ignore
                }
                return;

            case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike modes 4 to 6, this call is not guarded, so an exception here propagates.
                activity.navigateWithInterstitial("changeConnectSound");
                return;

            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.navigateWithInterstitial("changeDisconnectSound");
                return;
        }
    }
}
