package com.google.android.gms.internal.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.qualazo.mychargingnotifications.classes.MyService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The app's own helpers (also read as CommonUtils and AppUtils), kept under this name because the
 * screens call them so.
 */
public final class hp {

    private hp() {
    }

    /** setLocale: shows the screens of this context in the given language ("ar" or "en"). */
    public static void H(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * True while sleep mode is on and the time now lies between the saved sleep hours
     * ("hh:mm a", as the times screen saves them; the range may pass midnight): nothing is
     * announced then.
     */
    public static boolean t(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("myShared", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("activeSleepMode", false)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar time = Calendar.getInstance();
        int start, end, now = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
        try {
            time.setTime(format.parse(prefs.getString("sleepTimeStart", "")));
            start = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
            time.setTime(format.parse(prefs.getString("sleepTimeEnd", "")));
            end = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
        } catch (ParseException e) {
            return false;
        }
        return start <= end ? now >= start && now < end : now >= start || now < end;
    }

    /** True when the text is written in Arabic letters. */
    public static boolean D(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeBlock.of(text.charAt(i)) == Character.UnicodeBlock.ARABIC) {
                return true;
            }
        }
        return false;
    }

    /** True while the monitor service runs in the foreground. */
    @SuppressWarnings("deprecation")
    public static boolean B(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(MyService.class.getName())) {
                return info.foreground;
            }
        }
        return false;
    }
}
