/*
 * Robolectric tests of the alarm settings screen, opened from the main screen's button. They seed
 * the shared preferences, tap switches, menus and pickers, and assert both the stored values and
 * the labels the screen shows. Sleep hours and the repeat interval go through the times screen,
 * whose save waits out the saving dialog and leads to the summary screen. The exact-timer test
 * first takes away the exact-alarm right.
 */
package com.qualazo.mychargingnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SwitchCompat;

import com.qualazo.mychargingnotifications.classes.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AlarmsSettingsTest {
    /**
     * Robolectric gives each test a fresh application, so these preferences, the same file the
     * screens read and write, start empty in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);

    /**
     * Reaches the settings screen the way a user does, by tapping the main screen's button and
     * building the activity it started.
     */
    private AlarmsSettingsActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.btnAlarmsSettings.performClick();
        return (AlarmsSettingsActivity) Screens.open(shadowOf(main).getNextStartedActivity());
    }


    /**
     * Confirms the note dialog that a switch shows when its setting cannot be turned on yet, then
     * runs the main looper so the dialog's handler finishes.
     */
    private static void okOnTheNote() {
        android.app.AlertDialog note = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SelectTimesActivity openTimes(AlarmsSettingsActivity settings, View button) throws Exception {
        button.performClick();
        return (SelectTimesActivity) Screens.open(shadowOf(settings).getNextStartedActivity());
    }

    /**
     * Taps save, then advances the main looper three seconds so DelayedAction closes the saving
     * dialog and goes on; returns the summary intent the times screen started.
     */
    private static Intent save(SelectTimesActivity times) {
        times.binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(times).getNextStartedActivity();
    }

    @Test
    public void opensWithTheCurrentValues() throws Exception {
        // Seeds every value the screen reads at start; isVoiceWithHighVolume is left unset, so the
        // checked switch below shows its default.
        prefs.edit().putString("appLanguage", "en").putString("ttsLanguage", "ar").putString("ttsEngineVoiceNameForAr", "")
                .putString("sleepTimeStart", "10:30 PM").putString("sleepTimeEnd", "06:45 AM")
                .putLong("timeForRepeatSoundByMilliseconds", 90000).putBoolean("isLowBatterySoundRepeatActive", true).commit();
        AlarmsSettingsActivity settings = open();
        assertEquals(app.getString(R.string.application_language) + " (English)", settings.binding.txtChangeLanguage.getText().toString());
        // The speech line joins the title, the stored speech language's name in parentheses and
        // the voice label.
        assertEquals(app.getString(R.string.tts_settings) + " (\u0627\u0644\u0639\u0631\u0628\u064a\u0629) (" + app.getString(R.string.default_person) + ")",
                settings.binding.txtce.getText().toString());
        assertEquals("10:30 PM", settings.binding.txtSleepStart.getText().toString());
        assertEquals("06:45 AM", settings.binding.txtSleepEnd.getText().toString());
        // 90000 ms is 1 minute 30 seconds, shown after the label as 1:30.
        assertEquals(app.getString(R.string.alarmWillRepeatIn) + "1:30", settings.binding.txtTimesForRepeat.getText().toString());
        assertTrue(settings.binding.switchVoiceWithHighVolume.isChecked());
        assertFalse(settings.binding.switchSleepMode.isChecked());
        assertTrue(settings.binding.switchRepeatLowBattery.isChecked());
    }

    @Test
    public void switchesSaveOnlyWhatTheirSettingsAllow() throws Exception {
        AlarmsSettingsActivity settings = open();
        // Turning the high-volume switch off stores false, read against a default of true so that
        // a missing key would fail.
        Screens.press(settings.binding.switchVoiceWithHighVolume);
        assertFalse(prefs.getBoolean("isVoiceWithHighVolume", true));

        SwitchCompat sleep = settings.binding.switchSleepMode;
        // With no sleep hours stored, pressing the switch shows a note instead of saving.
        Screens.press(sleep);
        okOnTheNote();
        assertFalse("no sleep hours saved: the note turns it back off", sleep.isChecked());
        assertFalse(prefs.getBoolean("activeSleepMode", false));

        Screens.press(settings.binding.switchRepeatFullBattery);
        okOnTheNote();
        assertFalse(settings.binding.switchRepeatFullBattery.isChecked());
        assertFalse(prefs.getBoolean("isFullBatterySoundRepeatActive", false));

        // Once hours and an interval are stored, the same presses save true with no note.
        prefs.edit().putString("sleepTimeStart", "10:00 PM").putString("sleepTimeEnd", "07:00 AM")
                .putLong("timeForRepeatSoundByMilliseconds", 60000).commit();
        Screens.press(sleep);
        assertTrue(prefs.getBoolean("activeSleepMode", false));
        Screens.press(settings.binding.switchRepeatFullBattery);
        assertTrue(prefs.getBoolean("isFullBatterySoundRepeatActive", false));
    }

    @Test
    public void theLanguageMenuSavesTheOtherLanguageOnly() throws Exception {
        AlarmsSettingsActivity settings = open();
        settings.binding.txtChangeLanguage.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Choosing the language already in use only shows a toast; nothing is saved.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.en));
        assertEquals(app.getString(R.string.languageIsAlready), ShadowToast.getTextOfLatestToast());

        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.ar));
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ar", prefs.getString("appLanguage", null));
        // After Arabic is confirmed, the screen's own resources resolve in the new language.
        assertEquals("ar", settings.getString(R.string.lang));
    }

    @Test
    public void sleepHoursAreSavedShownAndSilenceTheMonitor() throws Exception {
        AlarmsSettingsActivity settings = open();
        SelectTimesActivity times = openTimes(settings, settings.binding.btnSleepTime);
        // With no hours stored, the pickers open at 22 and 7 and the old-value line shows the
        // empty string resource.
        assertEquals(22, (int) times.binding.startPicker.getHour());
        assertEquals(7, (int) times.binding.endPicker.getHour());
        assertEquals(app.getString(R.string.empty), times.binding.txtOldSleepTime.getText().toString());

        Calendar now = Calendar.getInstance();
        times.binding.startPicker.setHour(now.get(Calendar.HOUR_OF_DAY));
        times.binding.startPicker.setMinute(0);
        // The end is two hours after the current hour, wrapping past midnight: hour 23 gives 1.
        times.binding.endPicker.setHour((now.get(Calendar.HOUR_OF_DAY) + 2) % 24);
        times.binding.endPicker.setMinute(0);
        Intent summary = save(times);
        // Builds the expected label from the current hour at minute 0: at 21:41, hh:mm a gives
        // 09:41 PM, and its first three characters 09: plus 00 plus PM give 09:00 PM.
        String start = new SimpleDateFormat("hh:mm a", Locale.US).format(now.getTime()).substring(0, 3) + "00"
                + new SimpleDateFormat(" a", Locale.US).format(now.getTime());
        assertEquals(start, prefs.getString("sleepTimeStart", null));
        assertEquals(start, settings.binding.txtSleepStart.getText().toString());
        assertEquals(ChoiceSelectedActivity.class.getName(), summary.getComponent().getClassName());
        // No hours were stored before, so the summary's old value is the empty string resource.
        assertEquals(app.getString(R.string.empty), summary.getStringExtra("oldSleepTime"));

        ChoiceSelectedActivity shown = (ChoiceSelectedActivity) Screens.open(summary);
        assertEquals(start, shown.binding.txtNewStart.getText().toString());
        shown.binding.btnBack.performClick();
        assertTrue(shown.isFinishing());

        // Turning the mode on needs no note now that hours are stored; AppUtils.isSleepTime then
        // reads those hours back.
        Screens.press(settings.binding.switchSleepMode);
        assertTrue("now lies in the saved sleep hours", AppUtils.isSleepTime(app));
    }

    @Test
    public void theRepeatIntervalIsSavedAndShown() throws Exception {
        AlarmsSettingsActivity settings = open();
        SelectTimesActivity times = openTimes(settings, settings.binding.btnChangeTimeForRepeat);
        assertEquals(View.VISIBLE, times.binding.numbersPickers.getVisibility());
        // One minute and thirty seconds with several repeats is stored as 90000 ms and
        // multiRepeat; the timer type is notExactTimer because the exact option is left alone.
        times.binding.minutePicker.setValue(1);
        times.binding.secondPicker.setValue(30);
        times.binding.rgIsMultipleRepeat.check(R.id.rbMultipleRepeat);
        Intent summary = save(times);
        assertEquals(90000, prefs.getLong("timeForRepeatSoundByMilliseconds", 0));
        assertEquals("multiRepeat", prefs.getString("repeatingCount", null));
        assertEquals("notExactTimer", prefs.getString("repeatingTimerType", null));
        assertEquals(app.getString(R.string.alarmWillRepeatIn) + "1:30", settings.binding.txtTimesForRepeat.getText().toString());

        ChoiceSelectedActivity shown = (ChoiceSelectedActivity) Screens.open(summary);
        // The summary shows the interval in its old-value line and the repeat count label in its
        // new-value line.
        assertEquals("1:30", shown.binding.txtOldStart.getText().toString());
        assertEquals(app.getString(R.string.multiRepeat), shown.binding.txtNewStart.getText().toString());
    }

    @Test
    public void anExactTimerWithoutTheRightRevertsAndOffersTheSystemPage() throws Exception {
        // Without the exact-alarm right, choosing the exact timer is undone and a dialog offers
        // the system page that grants it.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        AlarmsSettingsActivity settings = open();
        SelectTimesActivity times = openTimes(settings, settings.binding.btnChangeTimeForRepeat);
        times.binding.rbExactTimer.performClick();
        assertFalse(times.binding.rbExactTimer.isChecked());
        android.app.AlertDialog offer = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button starts the system page for requesting this right.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(app).getNextStartedActivity().getAction());
    }
}
