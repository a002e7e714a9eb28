/*
 * Confirms the language picked in the choose-language dialog. If the shared holder's string is
 * empty, it shows a toast and leaves the dialog open. Otherwise it dismisses the dialog and passes
 * the code and prefs to AppUtils.changeAppLanguage.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.qualazo.mychargingnotifications.PermissionsRequestActivity;
import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.classes.AppUtils;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class DoneClickListener implements View.OnClickListener {

    /**
     * Read when the button is clicked, not at construction, so a value written into element later
     * is what gets used. Its element is treated as a String and must not be null, or length()
     * throws.
     */
    public final Ref.ObjectRef lang;
    public final Activity activity;
    public final Dialog dialog;
    public final SharedPreferences prefs;
    public final boolean forceRestart;

    public DoneClickListener(Ref.ObjectRef lang, PermissionsRequestActivity activity, Dialog dialog, SharedPreferences prefs) {
        this.lang = lang;
        this.activity = activity;
        this.dialog = dialog;
        this.prefs = prefs;
        // Always true for this constructor and passed unchanged to AppUtils.changeAppLanguage.
        this.forceRestart = true;
    }

    @Override
    public final void onClick(View v) {
        boolean forceRestart = this.forceRestart;
        Ref.ObjectRef lang = this.lang;
        Intrinsics.checkNotNullParameter(lang, "$lang");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // An empty code means nothing was picked yet. The toast appears and the dialog stays up
        // for another try.
        if (((CharSequence) lang.element).length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.choose_lang_toast), Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            String langCode = (String) lang.element;
            SharedPreferences prefs = this.prefs;
            Intrinsics.checkNotNullExpressionValue(prefs, "myShared");
            // Dismissed before the language change starts.
            AppUtils.changeAppLanguage(activity, langCode, prefs, false, forceRestart, 16);
        }
    }
}
