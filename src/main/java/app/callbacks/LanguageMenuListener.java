/*
 * Popup-menu handler for choosing the app language on the alarms settings screen. It maps the menu
 * item to a language code and compares that code with the current language given at construction.
 * On a match it shows a toast saying the language is already set. Otherwise it opens a
 * confirmation dialog whose buttons are LanguageChangeListener and DismissDialogListener. It
 * returns true, marking the click handled, even for items it ignores.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.R;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final String language;
    public final AlarmsSettingsActivity activity;

    public LanguageMenuListener(String language, AlarmsSettingsActivity activity) {
        this.language = language;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences;
        String targetLanguage;
        LabelUpdater labelUpdater = AlarmsSettingsActivity.timeCallback;
        AlarmsSettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int itemId = item.getItemId();
        String language = this.language;
        // Only the ar and en items act. Any other item, or a null current language, returns
        // without doing anything.
        if (itemId == R.id.ar) {
            if (language == null) {
                return true;
            }
            SharedPreferences sharedPreferences = activity.myShared;
            // myShared must already be set by the activity. It is read only after a recognised
            // item is picked.
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myShared");
                throw null;
            }
            preferences = sharedPreferences;
            targetLanguage = "ar";
        } else if (itemId != R.id.en || language == null) {
            return true;
        } else {
            SharedPreferences sharedPreferences2 = activity.myShared;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myShared");
                throw null;
            }
            preferences = sharedPreferences2;
            targetLanguage = "en";
        }
        // For example, current "en" with item en gives the toast, while current "ar" with item en
        // opens the dialog with target "en".
        if (Intrinsics.areEqual(language, targetLanguage)) {
            Toast.makeText(activity, activity.getString(R.string.languageIsAlready), Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.changeLanguage1));
            builder.setMessage(activity.getString(R.string.changeLanguage2));
            // The dialog is cancelable, so back or an outside tap closes it without changing the
            // language.
            builder.setCancelable(true);
            builder.setIcon(R.drawable.ic_change_language);
            builder.setPositiveButton(activity.getString(R.string.Change_Language), new LanguageChangeListener(activity, targetLanguage, preferences));
            builder.setNegativeButton(activity.getString(R.string.cancel), new DismissDialogListener(0));
            builder.create().show();
        }
        return true;
    }
}
