/*
 * Positive-button handler for the change-language dialog. It passes the activity, the chosen
 * language code and the preferences captured at construction to AppUtils.changeAppLanguage.
 * LanguageMenuListener builds it with "ar" or "en" and the activity's myShared preferences.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.classes.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageChangeListener implements DialogInterface.OnClickListener {
    public final AlarmsSettingsActivity activity;
    public final String language;
    public final SharedPreferences prefs;

    public LanguageChangeListener(AlarmsSettingsActivity activity, String language, SharedPreferences prefs) {
        this.activity = activity;
        this.language = language;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LabelUpdater labelUpdater = AlarmsSettingsActivity.timeCallback;
        AlarmsSettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String targetLanguage = this.language;
        Intrinsics.checkNotNullParameter(targetLanguage, "$targetLanguage");
        SharedPreferences mySharedPreferences = this.prefs;
        Intrinsics.checkNotNullParameter(mySharedPreferences, "$mySharedPreferences");
        // Any exception from the language change is swallowed, so a failed change gives the user
        // no error. The flag and number arguments are passed through as they stand.
        try {
            AppUtils.changeAppLanguage(activity, targetLanguage, mySharedPreferences, false, false, 56);
        } catch (Exception e) {
        }
    }
}
