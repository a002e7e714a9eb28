/*
 * Opens an alarm settings sub-screen from AlarmsSettingsActivity, chosen by kind. Kind 0 opens the
 * text-to-speech settings, 1 the times screen for sleep hours, and any other value the times
 * screen for the repeat interval. The "source" extra carries "sleepTime" or "repeat", the same
 * values ClickHandler case 3 tells apart.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.ChangeTTSSettings;
import com.qualazo.mychargingnotifications.SelectTimesActivity;
import com.qualazo.mychargingnotifications.classes.AppUtils;

public final class NavigationClickListener implements View.OnClickListener {

    // Activity that opens the screens
    public final AlarmsSettingsActivity activity;

    // Index for identification
    public final int kind;

    public NavigationClickListener(AlarmsSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // The LabelUpdater is stored in the static voiceListener before the screen starts,
                // so it is already set when that screen opens; each click replaces the previous
                // one.
                AppUtils.voiceListener = new LabelUpdater(activity, 0);
                Intent changeTts = new Intent(
                        activity,
                        ChangeTTSSettings.class
                );
                activity.startActivity(changeTts);
                break;
            case 1:
                Intent showTimesSleep = new Intent(
                        activity,
                        SelectTimesActivity.class
                );
                showTimesSleep.putExtra("source", "sleepTime");
                activity.startActivity(showTimesSleep);
                break;
            default:
                Intent showTimes = new Intent(
                        activity,
                        SelectTimesActivity.class
                );
                showTimes.putExtra("source", "repeat");
                activity.startActivity(showTimes);
        }
    }
}
