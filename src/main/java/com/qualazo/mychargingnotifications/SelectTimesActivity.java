/*
 * Lets the user choose either a sleep window (start and wake-up times) or a repeat interval,
 * depending on the launching intent's "source" extra. onCreate first reads the "myShared"
 * preferences and applies the stored language, then inflates the layout and loads an interstitial
 * ad only when AppUtils.canShowAds allows it. It then sets up one of two forms: minute and second
 * pickers with timer radio groups for "repeat", or two time pickers seeded from stored 12-hour
 * strings. The save button hands the source to a ClickHandler, showSavingDialog shows a blocking
 * dialog and posts a DelayedAction after two seconds, and openChoiceScreen moves on to
 * ChoiceSelectedActivity.
 */
package com.qualazo.mychargingnotifications;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import tasks.DelayedAction;

import layouts.SavingDialogBinding;

import com.qualazo.mychargingnotifications.classes.AppUtils;

import com.google.android.gms.ads.AdRequest;

import app.callbacks.AdBannerLayoutListener;
import app.callbacks.ClickHandler;
import app.callbacks.AdLoadCallback;
import app.callbacks.NumberFormatter;
import app.callbacks.RadioChangeListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import databinding.SelectTimesBinding;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SelectTimesActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public SelectTimesBinding binding;
    public static final int ZERO_VALUE = 0;
    /**
     * Filled only in the non-repeat branch of onCreate; openChoiceScreen forwards them as the old
     * times.
     */
    public String sleepStart = "", sleepEnd = "";
    public final SimpleDateFormat format24h = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * Stored sleep times are parsed with this pattern, such as "10:30 PM". Locale.US keeps the
     * AM/PM markers in English whatever the app language is.
     */
    public final SimpleDateFormat format12h = new SimpleDateFormat("hh:mm a", Locale.US);
    public InterstitialAd interstitialAd;
    public AdView adView;
    public AlertDialog.Builder savingDialogBuilder;
    public AlertDialog savingDialog;
    public boolean isAdLoaded;
    /**
     * Starts true and is set false whenever canShowAds refuses.
     */
    public boolean adEnabled = true;
    public final String tag = "dev";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        // The locale is applied before inflation so the inflated text uses the chosen language. A
        // failure here is ignored and the screen still opens.
        try {
            AppUtils.setLocale(this, prefs.getString("appLanguage", getString(R.string.lang)));
        }catch (Exception e) {}
        binding = SelectTimesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 4));
        // start admobe part
        if (AppUtils.canShowAds(this)) {
            adEnabled = AppUtils.canShowAds(this);
            if (adEnabled) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // The load is asynchronous, and AdLoadCallback receives the outcome.
                InterstitialAd.load(this, getString(R.string.interstitial_ads), adRequest, new AdLoadCallback(this, 3));
            }
        } else {
            adEnabled = false;
        }
        // End admobe part
        String previousSource = getIntent().getStringExtra("source");
        if ("repeat".equals(previousSource)) {
            binding.txt7.setVisibility(View.GONE);
            binding.txtss.setText(getString(R.string.pervRepeatingTime));
            binding.txtS.setText(getString(R.string.newRepeatingTime));
            long savedMillisTime = prefs.getLong("timeForRepeatSoundByMilliseconds", ZERO_VALUE);
            // The stored value is in milliseconds and is divided by 1000f to get seconds, so 90000
            // becomes 90.0. A value of 0 or a missing key shows the empty string resource instead.
            binding.txtOldSleepTime.setText(savedMillisTime > 0 ? AppUtils.formatSeconds(savedMillisTime / 1000f) : getString(R.string.empty));
            binding.txtOldWakeupTime.setVisibility(View.GONE);
            binding.txtW.setVisibility(View.GONE);
            binding.frameW.setVisibility(View.GONE);
            binding.startPicker.setVisibility(View.GONE);
            binding.numbersPickers.setVisibility(View.VISIBLE);
            binding.txtSt.setVisibility(View.VISIBLE);
            binding.frameR.setVisibility(View.VISIBLE);
            // The default depends on the platform: below API 31 (S) it is "exactTimer", from S on
            // it is "notExactTimer". Any stored value other than "notExactTimer" checks the exact
            // button.
            binding.rgTimerType.check(Objects.equals(prefs.getString("repeatingTimerType", android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S ? "exactTimer" : "notExactTimer"), "notExactTimer") ? R.id.rbNotExactTimer : R.id.rbExactTimer);
            // Any stored value other than "singleRepeat" selects the multiple-repeat button.
            binding.rgIsMultipleRepeat.check(Objects.equals(prefs.getString("repeatingCount", "singleRepeat"), "singleRepeat") ? R.id.rbSingleRepeat : R.id.rbMultipleRepeat);
            binding.minutePicker.setMinValue(0);
            binding.minutePicker.setMaxValue(59);
            binding.minutePicker.setValue(ZERO_VALUE);
            String mL = getString(R.string.mL);
            binding.minutePicker.setFormatter(new NumberFormatter(mL, 0));
            // With seconds at 10–59 and minutes at 0–59, the shortest selectable interval is 10 s
            // and the longest is 59 min 59 s.
            binding.secondPicker.setMinValue(10);
            binding.secondPicker.setMaxValue(59);
            binding.secondPicker.setValue(ZERO_VALUE);
            String sL = getString(R.string.sL);
            binding.secondPicker.setFormatter(new NumberFormatter(sL, 1));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // Changes to the timer type reach RadioChangeListener only on API 31 and above.
                binding.rgTimerType.setOnCheckedChangeListener(new RadioChangeListener(this, 2));
            }
        } else {
            sleepStart = prefs.getString("sleepTimeStart", getString(R.string.empty));
            sleepEnd = prefs.getString("sleepTimeEnd", getString(R.string.empty));
            binding.txtOldSleepTime.setText(sleepStart);
            binding.txtOldWakeupTime.setText(sleepEnd);
            binding.startPicker.setIs24HourView(false);
            binding.endPicker.setIs24HourView(false);
            int startTimeHour, startTimeMinute, endTimeHour, endTimeMinute;
            // Null, an empty string and the "empty" placeholder all count as unset, and any unset
            // value falls back to a 22:00–07:00 window. endTimeMinute is assigned in both branches
            // because the end minute is applied after the if.
            if (sleepStart == null || sleepStart.isEmpty() || Objects.equals(sleepStart, getString(R.string.empty)) || sleepEnd == null || sleepEnd.isEmpty() || Objects.equals(sleepEnd, getString(R.string.empty))) {
                binding.startPicker.setHour(22);
                binding.startPicker.setMinute(ZERO_VALUE);
                binding.endPicker.setHour(7);
                endTimeMinute = ZERO_VALUE;
            } else {
                Date timeStart;
                Date timeEnd;
                // Parse both times
                try {
                    // A stored string that doesn't match "hh:mm a" makes onCreate throw a
                    // RuntimeException.
                    timeStart = format12h.parse(sleepStart);
                    timeEnd = format12h.parse(sleepEnd);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // Now extract hour and minute
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(timeStart);
                // HOUR_OF_DAY turns the 12-hour text into the 0–23 hour that setHour expects, so
                // "10:30 PM" gives 22 and 30. The pickers still display in 12-hour mode.
                startTimeHour = startCal.get(Calendar.HOUR_OF_DAY);
                startTimeMinute = startCal.get(Calendar.MINUTE);
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(timeEnd);
                endTimeHour = endCal.get(Calendar.HOUR_OF_DAY);
                endTimeMinute = endCal.get(Calendar.MINUTE);
                // Apply to pickers
                binding.startPicker.setHour(startTimeHour);
                binding.startPicker.setMinute(startTimeMinute);
                binding.endPicker.setHour(endTimeHour);
            }
            binding.endPicker.setMinute(endTimeMinute);
        }

        binding.btnSave.setOnClickListener(new ClickHandler(this, 3, previousSource));
    }

    public final void openChoiceScreen() {
        Intent intent = new Intent(this, ChoiceSelectedActivity.class);
        // In repeat mode only the source flag is passed on. Otherwise the times read in onCreate
        // go along as the previous values.
        if ("repeat".equals(getIntent().getStringExtra("source"))) {
            intent.putExtra("source", "repeat");
        } else {
            intent.putExtra("oldSleepTime", sleepStart);
            intent.putExtra("oldWakeupTime", sleepEnd);
        }
        startActivity(intent);
        // finish removes this screen, so going back from the next screen skips it.
        finish();
    }

    public final void showSavingDialog() {
        // The builder and the dialog are kept in fields so that onDestroy can dismiss the dialog.
        savingDialogBuilder = new AlertDialog.Builder(this);
        SavingDialogBinding dialogBinding = SavingDialogBinding.inflate(LayoutInflater.from(this));
        savingDialogBuilder.setView(dialogBinding.root);
        // Not cancelable, so neither back nor an outside tap closes it before the delayed action
        // runs.
        savingDialogBuilder.setCancelable(false);
        savingDialog = savingDialogBuilder.create();
        dialogBinding.savingText.setText(getString(R.string.saving));
        savingDialog.show();
        // Posted to the main looper and run 2000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(14, this), 2000);
    }

    @Override
    public final void onDestroy() {
        // adView can still be null when no banner was created.
        if (adView != null)
            adView.destroy();
        // A saving dialog still showing goes with the screen; the delayed action still runs.
        if (savingDialog != null)
            savingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before the activity pauses.
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner resumes only after the activity has resumed, mirroring the order in onPause.
        if (adView != null)
            adView.resume();
    }

}
