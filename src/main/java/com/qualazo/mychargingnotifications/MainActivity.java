/*
 * Builds the main screen from saved settings and routes its controls. onCreate applies the saved
 * language, inflates the layout, ties six switches to their preference keys and nine buttons to
 * numbered click listeners, and starts the battery monitor service. onSwitchToggled saves one
 * switch and then stops and restarts the monitor. navigateWithInterstitial shows a ready
 * interstitial before navigating, or navigates at once. navigateToTarget turns a target string
 * into a screen and hands preference key names to the change-voice screen.
 */
package com.qualazo.mychargingnotifications;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.qualazo.mychargingnotifications.classes.AppUtils;
import com.qualazo.mychargingnotifications.classes.MyService;
import com.qualazo.mychargingnotifications.classes.ServiceHelper;

import app.callbacks.AdBannerLayoutListener;
import app.callbacks.AdLoadCallback;
import app.callbacks.InterstitialAdCallback;
import app.callbacks.MainActivityCheckedListener;
import app.callbacks.MainActivityClickListener;
import databinding.MainBinding;

/**
 * The main screen: six switches turn the announcements on or off, nine buttons open the screens
 * that change them.
 */
public class MainActivity extends AppCompatActivity {
    public final String tag = "MainActivity";
    /**
     * The "myShared" file is the same one that SplashScreen, ShowCustomEventsActivity and
     * AppUtils.isSleepTime read, so keys written here are visible to all of them.
     */
    public SharedPreferences mySharedPref;
    public MainBinding binding;
    public boolean adLoaded;
    public AdView adView;
    public boolean interstitialReady;
    /**
     * Nothing in this class assigns interstitialReady or interstitialAd, so a freshly created
     * screen navigates without an ad until they are set elsewhere.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mySharedPref = getSharedPreferences("myShared", MODE_PRIVATE);
        // The locale is set before the layout is inflated so that the inflated texts come out in
        // the saved language; the string resource lang is the fallback when none is saved.
        AppUtils.setLocale(this, mySharedPref.getString("appLanguage", getString(R.string.lang)));
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.root.getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 3));
        // canShowAds is true only while a network is connected, so an offline start never asks for
        // an interstitial.
        if (AppUtils.canShowAds(this)) {
            loadInterstitialAd(this);
        }

        // The two arrays are parallel. Index i pairs a switch with its key and is also the type
        // handed to its listener, so all three must keep the same order. For example, index 2 is
        // switchLowBattery with key "batteryLow". A key that was never saved reads as false, so
        // its switch starts off.
        SwitchCompat[] switches = {binding.switchStartCharging, binding.switchEndCharging, binding.switchLowBattery,
                binding.switchFullBattery, binding.switchPercent, binding.switchPercentDisconnected};
        String[] keys = {"startCharging", "endCharging", "batteryLow", "completedButtery", "PercentButtery",
                "PercentDisconnectedButtery"};
        for (int type = 0; type < switches.length; type++) {
            switches[type].setChecked(mySharedPref.getBoolean(keys[type], false));
            switches[type].setOnCheckedChangeListener(new MainActivityCheckedListener(this, type));
        }

        // Each button gets its own kind number from 0 to 8. The listener tells the buttons apart
        // only by that number, so the numbers must stay distinct.
        binding.btnChangeLowBattery.setOnClickListener(new MainActivityClickListener(this, 0));
        binding.btnChangeFullBattery.setOnClickListener(new MainActivityClickListener(this, 1));
        binding.btnChangeBatteryPercent.setOnClickListener(new MainActivityClickListener(this, 2));
        binding.btnChangeBatteryPercentWithoutCharging.setOnClickListener(new MainActivityClickListener(this, 3));
        binding.btnCustomAlarms.setOnClickListener(new MainActivityClickListener(this, 4));
        binding.btnMaintenance.setOnClickListener(new MainActivityClickListener(this, 5));
        binding.btnAlarmsSettings.setOnClickListener(new MainActivityClickListener(this, 6));
        binding.btnChangeConnectSound.setOnClickListener(new MainActivityClickListener(this, 7));
        binding.btnChangeDisconnectSound.setOnClickListener(new MainActivityClickListener(this, 8));

        // The battery monitor runs while the app is in use and after it.
        ContextCompat.startForegroundService(this, new Intent(this, MyService.class));
    }

    /** Saves a switch under its key, then restarts the monitor so that it reads the switches again. */
    public void onSwitchToggled(CompoundButton button, boolean isChecked, String key) {
        // apply() writes to disk in the background, but the new value can be read back at once
        // through the same SharedPreferences object.
        mySharedPref.edit().putBoolean(key, isChecked).apply();
        try {
            // serviceHelper is static and stays null until the monitor has set it. When it is set
            // (kind 5), run() calls stopSelf on the running service.
            ServiceHelper service = MyService.serviceHelper;
            if (service != null) {
                service.run();
            }
        } catch (Exception ignored) {
        }
        // After the stop, this start creates the service again. If no instance was stopped, the
        // start is simply delivered to whatever instance is running.
        ContextCompat.startForegroundService(this, new Intent(this, MyService.class));
    }

    public void loadInterstitialAd(MainActivity activity) {
        // The ad unit id comes from the string resource interstitial_ads. The load result goes to
        // AdLoadCallback with kind 2.
        InterstitialAd.load(activity, getString(R.string.interstitial_ads), new AdRequest.Builder().build(),
                new AdLoadCallback(activity, 2));
    }

    /** Shows the interstitial first when one is ready; the target opens once it is dismissed. */
    public void navigateWithInterstitial(String target) {
        // Both checks are needed: the flag alone could be true while no ad object is held.
        if (interstitialReady && interstitialAd != null) {
            // The callback is attached before show() and carries the target, because show()
            // returns before the ad closes.
            interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this, target));
            interstitialAd.show(this);
        } else {
            navigateToTarget(target);
        }
    }

    /** Opens the screen that a button names. */
    public void navigateToTarget(String target) {
        // A string with no case, including a misspelt one, falls through to default and opens
        // nothing; the case labels must match the strings the callers pass exactly.
        switch (target) {
            case "changeConnectSound":
                openChangeVoice("startChargeSelectedVoice", "\u0628\u062f\u0621 \u0627\u0644\u0634\u062d\u0646",
                        "VoiceSourceForStartCharging", "ttsTextForStartCharging", "startChargeSelectedVoiceURI");
                break;
            case "changeDisconnectSound":
                openChangeVoice("endChargeSelectedVoice", "\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646",
                        "VoiceSourceFileForEndCharging", "ttsTextForEndCharging", "endChargeSelectedVoiceURI");
                break;
            case "changeLowBattery":
                openChangeVoice("batteryLowSelectedVoice", "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0636\u0639\u064a\u0641\u0629",
                        "VoiceSourceFileForLowBattery", "ttsTextForLowBattery", "batteryLowSelectedVoiceURI");
                break;
            case "changeFullBattery":
                openChangeVoice("batteryCompleteSelectedVoice", "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629",
                        "VoiceSourceFileForCompletedBattery", "ttsTextForFullBattery", "batteryCompletedSelectedVoiceURI");
                break;
            // Both percentage targets open the change-voice screen with the same keys, all ending
            // in 10.
            case "changeBatteryPercent":
            case "changeBatteryPercentWithoutCharging":
                openChangeVoice("batteryPercentageSelectedVoice", "\u0646\u0633\u0628\u0629 \u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629",
                        "VoiceSourceFileForBatteryPercentage10", "ttsTextForBatteryPercentage10", "batteryPercentageSelectedVoiceURI10");
                break;
            // These three targets open their screens without extras.
            case "customAlarmsTarget":
                startActivity(new Intent(this, ShowCustomEventsActivity.class));
                break;
            case "maintinanceTarget":
                startActivity(new Intent(this, FixProblemsActivity.class));
                break;
            case "alarmsSettingsTarget":
                startActivity(new Intent(this, AlarmsSettingsActivity.class));
                break;
            default:
                break;
        }
    }

    /** The change-voice screen for one event: the preference keys of that event, as the monitor reads them. */
    private void openChangeVoice(String clipKey, String eventLabel, String sourceKey, String textKey, String uriKey) {
        // Each extra holds a preference key name or a label, not a saved value.
        startActivity(new Intent(this, ChangeVoiceActivity.class)
                .putExtra("extraBtnVoice", clipKey)
                .putExtra("extraBtnText", eventLabel)
                .putExtra("extraVoiceSource", sourceKey)
                .putExtra("extraSaveTtsTextFor", textKey)
                .putExtra("extraSaveUriFor", uriKey));
    }

    @Override
    protected void onDestroy() {
        // adView may never have been assigned, hence the null check. It is destroyed before
        // super.onDestroy().
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
