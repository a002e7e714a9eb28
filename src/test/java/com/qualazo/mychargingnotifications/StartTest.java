/*
 * Starts the app at SplashScreen. launch() waits until the splash starts its next screen, checks
 * that the splash finishes, and opens that screen. A first start lands on the permissions screen
 * after writing defaults for the device language. A later start goes straight to the main screen
 * and leaves the stored settings alone. With an Arabic locale, the defaults pick the Arabic TTS
 * language and voices.
 */
package com.qualazo.mychargingnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("myShared", Context.MODE_PRIVATE);

    private Activity launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = Screens.awaitNextStarted(splash);
        // The splash finishes when it hands over, so Back does not return to it.
        assertTrue(splash.isFinishing());
        return Screens.open(next);
    }

    @Test
    public void firstStartWritesDefaultsAndOpensMainScreenThroughThePermissionsScreen() throws Exception {
        PermissionsRequestActivity permissions = (PermissionsRequestActivity) launch();
        // With the exemption in place, Continue goes straight to the main screen without the
        // battery warning.
        shadowOf(permissions.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(permissions.getPackageName(), true);
        permissions.binding.btnContinue.performClick();
        MainActivity main = (MainActivity) Screens.open(shadowOf(permissions).getNextStartedActivity());
        assertFalse(prefs.getBoolean("isFirstTimeOpenApp", true));
        assertEquals("en", prefs.getString("appLanguage", null));
        // The default start-charging voice is a raw resource of type "TypeResource", the English
        // connect clip.
        assertEquals(R.raw.enconnected1girl, prefs.getInt("startChargeSelectedVoice", 0));
        assertEquals("TypeResource", prefs.getString("VoiceSourceForStartCharging", null));
        assertTrue(main.binding.switchStartCharging.isChecked());
        assertFalse(main.binding.switchPercent.isChecked());
    }

    @Test
    public void laterStartKeepsTheUsersSettings() throws Exception {
        // A false first-run flag marks a later start; the switch the user turned off must stay
        // off.
        prefs.edit().putBoolean("isFirstTimeOpenApp", false).putBoolean("startCharging", false).commit();
        MainActivity main = (MainActivity) launch();
        assertFalse(main.binding.switchStartCharging.isChecked());
        // No "appLanguage" key shows that the first-run defaults were not written again.
        assertFalse(prefs.contains("appLanguage"));
    }

    @Test
    @Config(qualifiers = "ar")
    public void arabicDefaultsPickTheArabicVoices() throws Exception {
        assertTrue(launch() instanceof PermissionsRequestActivity);
        assertEquals("ar", prefs.getString("ttsLanguage", null));
        assertEquals(R.raw.thanks_maged, prefs.getInt("startChargeSelectedVoice", 0));
        assertEquals(R.raw.dis_tarek, prefs.getInt("endChargeSelectedVoice", 0));
    }
}
