/*
 * Routes one click listener to several unrelated actions by kind, with target and payload cast to
 * a different type in each case. Kind 0 opens a language popup and kinds 1 and 2 ask for the
 * notification permission. Kind 3 saves the timing chosen on the times screen. Kind 4 forwards an
 * item click from the events list, and any other value forwards a record click. The casts are
 * unchecked, so a mismatch throws ClassCastException at click time. Only kind 3 writes
 * preferences; kind 4 and the default swallow every exception from the adapter's listener.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.FixProblemsActivity;
import com.qualazo.mychargingnotifications.PermissionsRequestActivity;
import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.SelectTimesActivity;
import com.qualazo.mychargingnotifications.classes.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.recycler.EventViewHolder;
import app.recycler.ItemAdapter;
import app.recycler.RecordAdapter;
import app.recycler.RecordViewHolder;

import java.text.DateFormat;
import java.util.Date;

public final class ClickHandler implements View.OnClickListener {

    // Index for identification
    public final int kind;

    // Target and payload context
    public final Object target;
    /**
     * Meaning depends on kind: the language string, an ActivityResultLauncher, the times source
     * string, or a view holder.
     */
    public final Object payload;

    public ClickHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: // Language menu on alarms settings
                AlarmsSettingsActivity alarmsActivity = (AlarmsSettingsActivity) target;
                PopupMenu menu = new PopupMenu(alarmsActivity, alarmsActivity.binding.txtChangeLanguage);
                menu.getMenuInflater().inflate(R.menu.languages_menu, menu.getMenu());
                // The popup is anchored on txtChangeLanguage, and its item listener receives
                // payload as a String together with the activity.
                menu.setOnMenuItemClickListener(new LanguageMenuListener((String) payload, alarmsActivity));
                menu.show();
                break;
            case 1: // Permission request on the fix problems screen
                // Payload must be an ActivityResultLauncher, used as the launcher for the permission request.
                AppUtils.askForNotificationPermission(
                        (FixProblemsActivity) target,
                        new PostNotificationPermissionLambda((ActivityResultLauncher) payload, 0)
                );
                break;
            case 2: // Permission request on the permission request screen
                // Same as case 1, but the lambda is built with kind 1 and the target is the
                // permissions screen.
                AppUtils.askForNotificationPermission(
                        (PermissionsRequestActivity) target,
                        new PostNotificationPermissionLambda((ActivityResultLauncher) payload, 1)
                );
                break;
            case 3: // Save times
                SelectTimesActivity timesActivity = (SelectTimesActivity) target;
                String source = (String) payload;
                Intrinsics.checkNotNull(source);
                SharedPreferences.Editor editor;
                try {
                    // Only the exact string "repeat" takes this path; any other source, such as
                    // the "sleepTime" value NavigationClickListener sends, saves sleep hours
                    // instead.
                    if (Intrinsics.areEqual(source, "repeat")) {
                        int seconds = timesActivity.binding.secondPicker.getValue();
                        int minutes = timesActivity.binding.minutePicker.getValue();
                        // A zero duration is rejected with a toast and nothing is saved; the
                        // saving dialog is not opened on this path.
                        if (seconds == 0 && minutes == 0) {
                            Toast.makeText(
                                    timesActivity,
                                    timesActivity.getString(R.string.chooseTimingBeforeSave),
                                    Toast.LENGTH_SHORT
                            ).show();
                            return;
                        }
                        timesActivity.showSavingDialog();
                        try {
                            Function1 repeatListener = AppUtils.repeatListener;
                            if (repeatListener != null) {
                                // The listener gets minutes and seconds joined by a colon without
                                // padding, e.g. 2 minutes 5 seconds gives "2:5"; its exceptions
                                // are swallowed so saving continues.
                                repeatListener.invoke(minutes + ":" + seconds);
                            }
                        } catch (Exception ignored) {}
                        // Stored in milliseconds: 2 minutes 5 seconds is 2*60*1000 + 5*1000 =
                        // 125000, and the 1000L factor makes the sum a long.
                        editor = timesActivity.prefs.edit()
                                .putLong("timeForRepeatSoundByMilliseconds", minutes * 60 * 1000L + seconds * 1000L)
                                .putString("repeatingCount",
                                        timesActivity.binding.rbSingleRepeat.isChecked() ? "singleRepeat" : "multiRepeat")
                                .putString("repeatingTimerType",
                                        timesActivity.binding.rbExactTimer.isChecked() ? "exactTimer" : "notExactTimer");
                    } else {
                        timesActivity.showSavingDialog();
                        // Each picker's hour and minute are joined as "H:M", parsed with format24h
                        // and re-rendered with format12h; the re-rendered strings are what gets
                        // shown and stored.
                        DateFormat outputFormat = timesActivity.format12h;
                        DateFormat inputFormat = timesActivity.format24h;
                        int startHour = timesActivity.binding.startPicker.getHour();
                        Date startDate = inputFormat.parse(
                                startHour + ":" + timesActivity.binding.startPicker.getMinute());
                        // A null parse result fails here; this and any parse error end in the
                        // outer catch.
                        Intrinsics.checkNotNull(startDate);
                        String startTime = outputFormat.format(startDate);
                        int endHour = timesActivity.binding.endPicker.getHour();
                        Date endDate = inputFormat.parse(
                                endHour + ":" + timesActivity.binding.endPicker.getMinute());
                        Intrinsics.checkNotNull(endDate);
                        String endTime = outputFormat.format(endDate);
                        try {
                            // The labels on the alarms settings screen are updated before the
                            // values are stored, and only if that screen registered its callback.
                            LabelUpdater holder = AlarmsSettingsActivity.timeCallback;
                            if (holder != null) {
                                holder.updateLabels(startTime, endTime);
                            }
                        } catch (Exception ignored) {}
                        editor = timesActivity.prefs.edit()
                                .putString("sleepTimeStart", startTime)
                                .putString("sleepTimeEnd", endTime);
                    }
                } catch (Exception e) {
                    // Any failure while building the values returns before apply, so no preference
                    // from this click is written.
                    return;
                }
                // editor is always set here, since every failing path above returns.
                try {
                    editor.apply();
                } catch (Exception ignored) {}
                break;
            case 4: // Item click in the events list
                try {
                    Function2 primary = ((ItemAdapter) target).primaryListener;
                    if (primary != null) {
                        // getAdapterPosition() returns -1 when the holder is no longer bound;
                        // get(-1) then throws and the catch drops the click.
                        primary.invoke(
                                ((ItemAdapter) target).getData().get(((EventViewHolder) payload).getAdapterPosition()),
                                ((EventViewHolder) payload).getAdapterPosition()
                        );
                    }
                } catch (Exception ignored) {}
                break;
            default: // Item click in the records list
                try {
                    Function1 recordListener = ((RecordAdapter) target).listener;
                    if (recordListener != null) {
                        // The listener receives only the position, not the record.
                        recordListener.invoke(((RecordViewHolder) payload).getAdapterPosition());
                    }
                } catch (Exception ignored) {}
        }
    }
}
