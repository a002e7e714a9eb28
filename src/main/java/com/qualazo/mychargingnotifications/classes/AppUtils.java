package com.qualazo.mychargingnotifications.classes;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qualazo.mychargingnotifications.R;

import app.callbacks.LabelUpdater;
import app.callbacks.PostNotificationPermissionLambda;
import app.callbacks.ViewClickListener;
import app.listeners.AutoStartSettingsClickListener;
import app.listeners.PermissionGrantClickListener;
import databinding.CustomConfirmDialogBinding;
import kotlin.jvm.functions.Function1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The app's own helpers. */
public final class AppUtils {

    /** The "loading" dialog of the device-audio lists. */
    public static AlertDialog.Builder progressDialogBuilder;
    public static AlertDialog progressDialog;
    /** Updates the alarm-settings screen's repeat label with "minutes:seconds". */
    public static Function1 repeatListener;
    /** Updates the alarm-settings screen's speech label. */
    public static LabelUpdater voiceListener;

    private AppUtils() {
    }

    /** Ads are asked for only while the device is online. */
    public static boolean canShowAds(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either no connectivity service or no active network counts as offline.
        android.net.NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** A duration as minutes and seconds, such as 2:05. */
    public static String formatSeconds(float seconds) {
        // Fractions are dropped: 125.7 gives 2:05.
        int whole = (int) seconds;
        return String.format(Locale.US, "%d:%02d", whole / 60, whole % 60);
    }

    /** Saves the app language and shows the screen again in it. */
    public static void changeAppLanguage(Activity activity, String language, SharedPreferences prefs, boolean unused1,
                                         boolean unused2, int defaults) {
        // The language is saved before recreate, so the recreated screen reads it again in
        // onCreate.
        prefs.edit().putString("appLanguage", language).apply();
        setLocale(activity, language);
        activity.recreate();
    }

    /** Opens the given screen of another app; throws when the device has no such screen. */
    public static void openComponent(Activity activity, String packageName, String className) {
        activity.startActivity(new Intent().setComponent(new ComponentName(packageName, className)));
    }

    /** Shows the app's confirm dialog, whose confirm button the caller wires. */
    private static CustomConfirmDialogBinding confirmDialog(Activity activity, Dialog dialog, int title, int description) {
        CustomConfirmDialogBinding binding = CustomConfirmDialogBinding.inflate(LayoutInflater.from(activity));
        // The content is set before show, so the dialog opens already filled.
        dialog.setContentView(binding.getRoot());
        binding.txtTitle.setText(title);
        binding.txtDesc.setText(description);
        binding.btnConfirm.setText(R.string.continueToApp);
        binding.layoutButtons.setVisibility(View.VISIBLE);
        binding.btnCancel.setOnClickListener(new ViewClickListener(4, dialog));
        dialog.show();
        return binding;
    }

    /** Asks to leave battery optimisation, when the app is not exempt yet. */
    public static void askToDisableBatteryRestrictions(AppCompatActivity activity) {
        PowerManager manager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // When the app is already exempt, no dialog is shown.
        if (manager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        confirmDialog(activity, dialog, R.string.disableBatteryRestrictions, R.string.didntDisableBatterySaverAlertDesc)
                .btnConfirm.setOnClickListener(new AutoStartSettingsClickListener(activity, dialog, 0));
    }

    /** Opens the device's speech (TTS) settings. */
    public static void askToChangeTtsEngine(AppCompatActivity activity) {
        Dialog dialog = new Dialog(activity);
        confirmDialog(activity, dialog, R.string.changeTtsEngine, R.string.fixSpeechDesc)
                .btnConfirm.setOnClickListener(new AutoStartSettingsClickListener(dialog, activity));
    }

    /** Opens the maker's auto-start settings. */
    public static void askToEnableAutoStart(AppCompatActivity activity) {
        Dialog dialog = new Dialog(activity);
        confirmDialog(activity, dialog, R.string.enableAutoStart, R.string.enableAutoStartDesc)
                .btnConfirm.setOnClickListener(new AutoStartSettingsClickListener(activity, dialog, 2));
    }

    /** Explains the notification permission, then asks for it. */
    public static void askForNotificationPermission(AppCompatActivity activity, PostNotificationPermissionLambda request) {
        Dialog dialog = new Dialog(activity);
        confirmDialog(activity, dialog, R.string.grantNotifications, R.string.grantNotificationsDesc)
                .btnConfirm.setOnClickListener(new PermissionGrantClickListener(request, dialog));
    }

    /** Shows the screens of this context in the given language ("ar" or "en"). */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // setDefault changes the default locale for the whole process, not only for this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The layout direction follows the locale, so Arabic lays out right to left.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * True while sleep mode is on and the time now lies between the saved sleep hours
     * ("hh:mm a", as the times screen saves them; the range may pass midnight): nothing is
     * announced then.
     */
    public static boolean isSleepTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("myShared", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("activeSleepMode", false)) {
            return false;
        }
        // Locale.US keeps the AM/PM markers parsable whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar time = Calendar.getInstance();
        // Times are compared as minutes since midnight: 22:30 is 1350.
        int start, end, now = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
        try {
            // A missing or unparsable time ends in the catch, which means no sleep time.
            time.setTime(format.parse(prefs.getString("sleepTimeStart", "")));
            start = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
            time.setTime(format.parse(prefs.getString("sleepTimeEnd", "")));
            end = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
        } catch (ParseException e) {
            return false;
        }
        // Start 22:00 (1320) and end 06:00 (360) pass midnight, so 23:00 and 05:00 both count.
        // Equal start and end never count.
        return start <= end ? now >= start && now < end : now >= start || now < end;
    }

    /** True when the text is written in Arabic letters. */
    public static boolean isArabic(String text) {
        // One Arabic character is enough; an empty text gives false.
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeBlock.of(text.charAt(i)) == Character.UnicodeBlock.ARABIC) {
                return true;
            }
        }
        return false;
    }

    /** True while the monitor service runs in the foreground. */
    @SuppressWarnings("deprecation")
    public static boolean isMonitorInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first entry with the monitor's class name counts, and no entry gives false.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(MyService.class.getName())) {
                return info.foreground;
            }
        }
        return false;
    }
}
