/*
 * Tests the permissions screen and the fix-problems screen. confirm() taps the app's confirm
 * button in the latest dialog, and nextActivity() takes the next intent started anywhere in the
 * application. The battery-optimisation exemption is set through the shadow PowerManager and the
 * device maker through ShadowBuild. The reset test follows the restart through the splash screen,
 * then creates a new monitor and sends a power-connected broadcast to check that the default clip
 * plays.
 */
package com.qualazo.mychargingnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import com.qualazo.mychargingnotifications.classes.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionsAndFixTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);

    private PermissionsRequestActivity permissions() {
        return Robolectric.buildActivity(PermissionsRequestActivity.class).setup().get();
    }

    private FixProblemsActivity fixProblems() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reaches the fix-problems screen through the main screen's maintenance button, as a user
        // does.
        main.binding.btnMaintenance.performClick();
        return (FixProblemsActivity) Screens.open(shadowOf(main).getNextStartedActivity());
    }

    private void exempt(boolean exempt) {
        // Sets whether this app's package counts as exempt from battery optimisation.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), exempt);
    }

    /** Presses the confirm button of the app's confirm dialog. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
    }

    /**
     * Reads from the application, so intents started by dialogs or by any screen are seen.
     */
    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theLanguageDialogMarksTheChoiceAndSavesIt() {
        PermissionsRequestActivity screen = permissions();
        screen.binding.btnChangeLanguage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Done with no language chosen shows the choose-language toast instead of saving.
        dialog.findViewById(R.id.btnDone).performClick();
        assertEquals(app.getString(R.string.choose_lang_toast), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btnArabic).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imageCheckArabic).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.imageCheckEnglish).getVisibility());
        dialog.findViewById(R.id.btnDone).performClick();
        assertEquals("ar", prefs.getString("appLanguage", null));
        // After the save, the screen's own resources resolve in Arabic.
        assertEquals("ar", screen.getString(R.string.lang));
    }

    @Test
    public void batteryOptimisationIsAskedForOnlyWithoutTheExemption() {
        PermissionsRequestActivity screen = permissions();
        exempt(true);
        screen.binding.btnDisableBatteryOptimization.performClick();
        // With the exemption in place, the button shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        exempt(false);
        screen.binding.btnDisableBatteryOptimization.performClick();
        confirm();
        // Without the exemption, confirming opens the system list of battery-optimisation
        // settings.
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", nextActivity().getAction());
    }

    @Test
    public void autoStartOpensTheMakersPage() {
        // A maker that the app has an auto-start page for.
        ShadowBuild.setManufacturer("Xiaomi");
        permissions().binding.btnEnableAutoStart.performClick();
        confirm();
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", nextActivity().getComponent().getClassName());
    }

    @Test
    public void continueWarnsWhileOptimisedThenGoesOnToTheMainScreen() {
        PermissionsRequestActivity screen = permissions();
        exempt(false);
        screen.binding.btnContinue.performClick();
        android.app.Dialog warning = ShadowAlertDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) warning).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the button click posted before the started activities are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("cancel stays", nextActivity());
        screen.binding.btnContinue.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void notificationsAreAskedForAndTheMonitorRestartsOnceAllowed() throws Exception {
        FixProblemsActivity screen = fixProblems();
        shadowOf(app).clearStartedServices();
        screen.getBinding().btnGrantPostNotifications.performClick();
        confirm();
        // Confirming requests the notification permission from the system.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Simulates the grant; on a granted result, the monitor service is started again.
        FixProblemsActivity.onNotificationPermissionResult(screen, true);
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void resetGoesBackToTheFirstRunDefaults() throws Exception {
        // commit() writes at once, so the screens see a later run with one switch off and the
        // Arabic TTS language.
        prefs.edit().putBoolean("isFirstTimeOpenApp", false).putBoolean("startCharging", false).putString("ttsLanguage", "ar").commit();
        FixProblemsActivity screen = fixProblems();
        // A running monitor, so the test can see the reset stop it.
        ServiceController<MyService> monitor = Robolectric.buildService(MyService.class).create();
        screen.getBinding().btnResetDefaultSettings.performClick();
        confirm();
        assertTrue("the monitor on the old switches stops", shadowOf(monitor.get()).isStoppedBySelf());
        // Destroys the stopped service before a new one is created below.
        monitor.destroy();
        Intent restart = nextActivity();
        // The reset restarts the app at the splash screen.
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        Activity splash = Screens.open(restart);
        // The splash writes the first-run defaults, so the test waits until it moves on before
        // checking the preferences.
        Screens.awaitNextStarted(splash);
        // The defaults are back: the start-charging switch is on and the TTS language is "en".
        assertTrue(prefs.getBoolean("startCharging", false));
        assertEquals("en", prefs.getString("ttsLanguage", null));

        // The next start creates the monitor again, and plugging in plays the default clip.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records each player as it is created; the last one is the clip that the broadcast
        // played.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Robolectric.buildService(MyService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        // The new monitor plays the default English connect clip when power is connected.
        assertEquals(R.raw.enconnected1girl, shadowOf(players.get(players.size() - 1)).getSourceResId());
    }

    @Test
    public void theOtherFixesOpenTheirSystemPages() throws Exception {
        FixProblemsActivity screen = fixProblems();
        screen.getBinding().btnChangeTTSEngine.performClick();
        confirm();
        assertEquals("com.android.settings.TTS_SETTINGS", nextActivity().getAction());

        exempt(false);
        screen.getBinding().btnDisableBatteryRestrictions.performClick();
        confirm();
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", nextActivity().getAction());

        ShadowBuild.setManufacturer("Google");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.getBinding().btnEnableStartUp.performClick();
        // An unlisted maker shows no dialog, so the latest dialog is still the one from before.
        assertEquals("nothing for an unlisted maker", before, ShadowDialog.getLatestDialog());
        // A listed maker, given in lower case, opens its own start-up page.
        ShadowBuild.setManufacturer("vivo");
        screen.getBinding().btnEnableStartUp.performClick();
        confirm();
        assertEquals("com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity", nextActivity().getComponent().getClassName());
    }
}
