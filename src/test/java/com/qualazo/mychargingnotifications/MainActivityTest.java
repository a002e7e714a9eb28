/*
 * Checks that each of the six main-screen switches writes true, then false, to its own key in
 * "myShared" when it is clicked twice.
 */
package com.qualazo.mychargingnotifications;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachSwitchWritesItsKey() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = main.getSharedPreferences("myShared", Context.MODE_PRIVATE);
        SwitchCompat[] switches = {main.binding.switchStartCharging, main.binding.switchEndCharging,
                main.binding.switchLowBattery, main.binding.switchFullBattery, main.binding.switchPercent,
                main.binding.switchPercentDisconnected};
        // These keys line up by index with the switches above, spelled exactly as the app stores
        // them.
        String[] keys = {"startCharging", "endCharging", "batteryLow", "completedButtery", "PercentButtery",
                "PercentDisconnectedButtery"};
        for (int i = 0; i < switches.length; i++) {
            switches[i].performClick();
            // A default of false here, and true on the second read, means each assertion passes
            // only if the click really wrote the value.
            assertEquals(keys[i], true, prefs.getBoolean(keys[i], false));
            switches[i].performClick();
            assertEquals(keys[i], false, prefs.getBoolean(keys[i], true));
        }
    }
}
