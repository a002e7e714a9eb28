/*
 * Dialog click handler that only dismisses the dialog. All three kind branches do the same, so the
 * kind value changes nothing. LanguageMenuListener uses kind 0 for its cancel button.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        switch (this.kind) {
            case 0:
                LabelUpdater labelUpdater = AlarmsSettingsActivity.timeCallback;
                dlg.dismiss();
                return;
            case 1:
                dlg.dismiss();
                return;
            default:
                dlg.dismiss();
                return;
        }
    }
}
