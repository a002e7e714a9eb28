package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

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
}
