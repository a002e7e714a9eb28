/*
 * Opens a system settings screen picked by the mode and dismisses the dialog. Mode 0 sends the
 * battery-optimization settings action, and mode 1 sends the TTS settings action in a new task.
 * Mode 2 lowercases Build.MANUFACTURER and calls AppUtils.openComponent with that vendor's package
 * and class names, moving to the next pair only when a call throws. Any other mode opens the app
 * details page above UPSIDE_DOWN_CAKE, and otherwise a fixed powerkeeper component with the app's
 * package name and label as extras. Each mode dismisses the dialog, and only mode 1 dismisses it
 * before launching.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.classes.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AutoStartSettingsClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. The two-argument constructor fixes it at 1, and the
     * three-argument one takes the caller's value unchecked.
     */
    public final int mode;
    /**
     * Dismissed after the settings attempt in modes 0, 2 and the default, but before the launch in
     * mode 1.
     */
    public final Dialog dialog;
    public final Activity activity;

    // mode 0 -> battery optimization settings, 2 -> manufacturer-specific auto-start screens,
    // any other -> the app's background/battery settings
    public AutoStartSettingsClickListener(AppCompatActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    // mode 1 -> text-to-speech settings
    public AutoStartSettingsClickListener(Dialog dialog, AppCompatActivity activity) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Copies the fields to locals. Each branch then checks them with Intrinsics, which throws
        // on a null before any intent is built.
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                try {
                    Intent intent = new Intent();
                    // This is the action string behind
                    // Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS. Any exception,
                    // including a device with no matching screen, is swallowed, so the dialog is
                    // still dismissed.
                    intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // The dialog goes first here, and startActivity has no try around it. If the TTS
                // settings screen is missing, the exception leaves onClick after the dialog has
                // already closed.
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                String manufacturer = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                // Locale.ROOT keeps the result independent of the device locale. For example,
                // "INFINIX" becomes "infinix" even under a default locale that lowers "I" to a
                // dotless i.
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                String lowerCase = manufacturer.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // A string switch compares with equals, so the whole lowercased name must match,
                // spaces included, as in "tecno mobile". An unlisted manufacturer reaches default,
                // and only the dialog is dismissed.
                switch (lowerCase) {
                    case "xiaomi":
                        // Only an exception from AppUtils.openComponent triggers a fallback or is
                        // ignored. Whatever AppUtils.openComponent returns is not checked.
                        try {
                            AppUtils.openComponent(activity, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "vivo":
                        // Three components are tried in order. Each later one runs only when the
                        // call before it threw, and a throw from the last is swallowed.
                        try {
                            AppUtils.openComponent(activity, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                        } catch (Exception ignored) {
                            try {
                                AppUtils.openComponent(activity, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                            } catch (Exception ignored2) {
                                try {
                                    AppUtils.openComponent(activity, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                                } catch (Exception ignored3) {
                                }
                            }
                        }
                        break;
                    case "oppo":
                        // Same three-step cascade as vivo, across two packages: the ColorOS
                        // safecenter and the older oppo.safe one.
                        try {
                            AppUtils.openComponent(activity, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                        } catch (Exception ignored) {
                            try {
                                AppUtils.openComponent(activity, "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                            } catch (Exception ignored2) {
                                try {
                                    AppUtils.openComponent(activity, "com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                                } catch (Exception ignored3) {
                                }
                            }
                        }
                        break;
                    case "oneplus":
                        try {
                            AppUtils.openComponent(activity, "com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "letv":
                        try {
                            AppUtils.openComponent(activity, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "honor":
                        // All three attempts stay in com.huawei.systemmanager and differ only in
                        // the activity class.
                        try {
                            AppUtils.openComponent(activity, "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                        } catch (Exception ignored) {
                            try {
                                AppUtils.openComponent(activity, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                            } catch (Exception ignored2) {
                                try {
                                    AppUtils.openComponent(activity, "com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
                                } catch (Exception ignored3) {
                                }
                            }
                        }
                        break;
                    case "asus":
                        // Two attempts: the auto-start screen first, then the power saver settings
                        // if the first throws.
                        try {
                            AppUtils.openComponent(activity, "com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity");
                        } catch (Exception ignored) {
                            try {
                                AppUtils.openComponent(activity, "com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings");
                            } catch (Exception ignored2) {
                            }
                        }
                        break;
                    case "sony":
                        try {
                            AppUtils.openComponent(activity, "com.sonymobile.cta", "com.sonymobile.cta.ui.CtaAutoStartActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "nokia":
                        try {
                            AppUtils.openComponent(activity, "com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "infinix":
                        try {
                            AppUtils.openComponent(activity, "com.infinix.smartmanager", "com.infinix.smartmanager.autostart.AutoStartManagerActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "tecno mobile":
                        try {
                            AppUtils.openComponent(activity, "com.tecno.smartmanager", "com.tecno.smartmanager.autostart.AutoStartManagerActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "itel":
                    // Both manufacturer names fall through to the same single component.
                    case "transsion":
                        try {
                            AppUtils.openComponent(activity, "com.transsion.phonemanager", "com.itel.autobootmanager.activity.AutoBootMgrActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "htc":
                        try {
                            AppUtils.openComponent(activity, "com.htc.security", "com.htc.security.autostart.AutoStartActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "carbon mobile":
                        try {
                            AppUtils.openComponent(activity, "com.carbonmobile.settings", "com.carbonmobile.settings.autostart.AutoStartManagerActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "lenovo":
                        try {
                            AppUtils.openComponent(activity, "com.lenovo.security", "com.lenovo.security.autostart.AutoStartManagerActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    case "tcl":
                        try {
                            AppUtils.openComponent(activity, "com.tcl.android.permission", "com.tcl.android.permission.ui.AutoStartActivity");
                        } catch (Exception ignored) {
                        }
                        break;
                    default:
                        break;
                }
                // Runs whichever attempt path was taken, including when every call threw or no
                // case matched.
                dialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                try {
                    Intent intent;
                    // The comparison is strictly greater, so a device running UPSIDE_DOWN_CAKE
                    // itself takes the else branch.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The "package:<own package>" URI selects this app's own details page.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    } else {
                        intent = new Intent();
                        // This branch targets this component on every manufacturer. It passes the
                        // package name and the app_name text as extras.
                        intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
                        intent.putExtra("package_name", activity.getPackageName());
                        intent.putExtra("package_label", activity.getText(R.string.app_name));
                    }
                    // Only ActivityNotFoundException is caught. Any other exception from
                    // startActivity leaves the method without dismissing the dialog.
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                dialog.dismiss();
            }
        }
    }
}
