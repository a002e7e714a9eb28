/*
 * Click handler for the buttons on FixProblemsActivity, choosing an action by mode. Mode 0 opens a
 * confirmation dialog for resetting settings to defaults. Mode 1 and mode 2 hand off to AppUtils
 * prompts for the text-to-speech engine and for battery restrictions. Any other mode offers the
 * auto-start prompt, but only when the device maker is on a fixed list.
 */
package app.callbacks;

import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import kotlin.text.StringsKt;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.listeners.PermissionGrantClickListener;

import com.qualazo.mychargingnotifications.FixProblemsActivity;
import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.classes.AppUtils;
import com.qualazo.mychargingnotifications.classes.ServiceHelper;
import databinding.CustomConfirmDialogBinding;

public final class FixProblemsClickListener implements View.OnClickListener {
    public final int mode;
    public final FixProblemsActivity activity;

    public FixProblemsClickListener(FixProblemsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Built with 3 and the activity, this helper is not run here. It goes to the
                // confirm button's listener together with the dialog, so it runs only if the user
                // confirms.
                ServiceHelper onConfirm = new ServiceHelper(3, activity);

                String string = activity.getString(R.string.resetDefaultSettings);
                Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.resetDefaultSettings)");

                String string2 = activity.getString(R.string.resetDefaultSettingsDescForDialog);
                Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.str…ultSettingsDescForDialog)");

                String string3 = activity.getString(R.string.resetDefault);
                Intrinsics.checkNotNullExpressionValue(string3, "activity.getString(R.string.resetDefault)");

                // The dialog is built in code from the custom confirm layout, with title,
                // description and confirm label filled from string resources.
                Dialog dialog = new Dialog(activity);
                CustomConfirmDialogBinding binding = CustomConfirmDialogBinding.inflate(LayoutInflater.from(activity));

                dialog.setContentView(binding.getRoot());

                binding.txtTitle.setText(string);
                binding.txtDesc.setText(string2);
                TextView textView = binding.btnConfirm;
                textView.setText(string3);

                // The buttons row is made visible here so confirm and cancel both appear.
                binding.layoutButtons.setVisibility(View.VISIBLE);

                textView.setOnClickListener(new PermissionGrantClickListener(dialog, onConfirm));
                // The cancel button uses ViewClickListener mode 4 with this dialog, so no reset
                // action is attached to it.
                binding.btnCancel.setOnClickListener(new ViewClickListener(4, dialog));

                dialog.show();
                // After showing, the window is widened to the full screen width with a height that
                // wraps its content; with no window, the default size stays.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;

            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUtils.askToChangeTtsEngine(activity);
                break;

            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUtils.askToDisableBatteryRestrictions(activity);
                break;

            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Build.MANUFACTURER is compared ignoring case, so "Xiaomi" or "XIAOMI" matches
                // "xiaomi". Names such as "tecno mobile" must match in full, spaces included.
                String str = Build.MANUFACTURER;
                boolean knownManufacturer = StringsKt.equals(str, "xiaomi", true)
                        || StringsKt.equals(str, "vivo", true)
                        || StringsKt.equals(str, "oppo", true)
                        || StringsKt.equals(str, "asus", true)
                        || StringsKt.equals(str, "honor", true)
                        || StringsKt.equals(str, "letv", true)
                        || StringsKt.equals(str, "nokia", true)
                        || StringsKt.equals(str, "oneplus", true)
                        || StringsKt.equals(str, "transsion", true)
                        || StringsKt.equals(str, "itel", true)
                        || StringsKt.equals(str, "sony", true)
                        || StringsKt.equals(str, "tcl", true)
                        || StringsKt.equals(str, "htc", true)
                        || StringsKt.equals(str, "lenovo", true)
                        || StringsKt.equals(str, "infinix", true)
                        || StringsKt.equals(str, "tecno mobile", true)
                        || StringsKt.equals(str, "carbon mobile", true);

                // For a maker not on the list, for example "samsung", the click does nothing.
                if (knownManufacturer) {
                    AppUtils.askToEnableAutoStart(activity);
                }
                break;
        }
    }
}
