/*
 * Builds a screen of action rows and restarts MyService once the notification permission is
 * granted. onCreate applies the saved app language, inflates the layout, checks that each required
 * child view exists, builds a FixProblemsBinding and attaches click listeners to the reset, TTS
 * engine, battery and start-up rows. On Android 13 and later it also registers a permission
 * request whose launcher goes to the notifications row's click handler; on older versions that
 * row's section is hidden. getBinding is the checked accessor that the wiring code reads the
 * binding through.
 */
package com.qualazo.mychargingnotifications;

import android.content.Context;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualazo.mychargingnotifications.classes.AppUtils;
import com.qualazo.mychargingnotifications.classes.MyService;
import com.qualazo.mychargingnotifications.classes.ServiceHelper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ClickHandler;
import app.callbacks.FixProblemsClickListener;

import databinding.FixProblemsBinding;

import app.callbacks.PermissionResultCallback;

public final class FixProblemsActivity extends AppCompatActivity {
    public FixProblemsBinding binding;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;

    public SharedPreferences sharedPrefs;

    public androidx.appcompat.app.AlertDialog dialog;

    // Restarts the service once the notification permission has been granted

    public static void onNotificationPermissionResult(FixProblemsActivity activity, Boolean isGranted) {
        // The activity arrives as a parameter rather than through this, so the method can be
        // static; a null isGranted fails this check before it is unboxed, and a denial returns
        // without starting anything.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (!isGranted.booleanValue()) {
            return;
        }
        // ForegroundServiceStartNotAllowedException exists only from Android 12 (S), so the
        // guarded start is limited to those versions; below S the start is unguarded, and its
        // exceptions leave this method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            try {
                ServiceHelper helper = MyService.serviceHelper;
                if (helper != null) {
                    helper.run();
                }
            } catch (Exception ignored) {
            }
            Intent intent = new Intent(activity, MyService.class);
            ContextCompat.startForegroundService(activity, intent);
        } else {
            // The helper runs before each start attempt; if the system refuses the foreground
            // start or the start fails for another reason, the helper runs once more instead of
            // the start being retried, and all helper errors are ignored.
            try {
                ServiceHelper helper = MyService.serviceHelper;
                if (helper != null) {
                    helper.run();
                }
            } catch (Exception ignored) {
            }
            Intent intent = new Intent(activity, MyService.class);
            try {
                ContextCompat.startForegroundService(activity, intent);
            } catch (ForegroundServiceStartNotAllowedException notAllowed) {
                try {
                    ServiceHelper helper = MyService.serviceHelper;
                    if (helper != null) {
                        helper.run();
                    }
                } catch (Exception ignored) {
                }
            } catch (Exception failure) {
                try {
                    ServiceHelper helper = MyService.serviceHelper;
                    if (helper != null) {
                        helper.run();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Throws instead of returning null when called before onCreate has assigned binding; the
     * trailing throw null is never reached because the helper throws first.
     */
    public final FixProblemsBinding getBinding() {
        FixProblemsBinding activityBinding = this.binding;
        if (activityBinding != null) {
            return activityBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(Con…ef, Context.MODE_PRIVATE)");
        this.sharedPrefs = sharedPreferences;
        // The locale is applied before inflating so the layout's strings resolve in the saved
        // language; any failure is ignored and the current locale stays in effect.
        try {
            String string = sharedPreferences.getString("appLanguage", getString(R.string.lang));
            Intrinsics.checkNotNull(string);
            AppUtils.setLocale(this, string);
        } catch (Exception ignored) {
        }
        // The view is inflated without a parent; setContentView attaches it once every lookup has
        // succeeded.
        View view = getLayoutInflater().inflate(R.layout.activity_fix_problems, null, false);
        // Id of the view being looked up; named in the exception below when it is missing
        int id;
        // Twenty ids are checked, and a missing one breaks out with id still naming it; the three
        // image views, txtbs and txtmd only have to exist and are not kept in the binding.
        missingId: {
            id = R.id.btnChangeTTSEngine;
            ConstraintLayout btnChangeTTSEngine = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (btnChangeTTSEngine == null) {
                break missingId;
            }
            id = R.id.btnDisableBatteryRestrictions;
            ConstraintLayout btnDisableBatteryRestrictions = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (btnDisableBatteryRestrictions == null) {
                break missingId;
            }
            id = R.id.btnEnableStartUp;
            ConstraintLayout btnEnableStartUp = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (btnEnableStartUp == null) {
                break missingId;
            }
            id = R.id.btnGrantPostNotifications;
            LinearLayout btnGrantPostNotifications = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnGrantPostNotifications == null) {
                break missingId;
            }
            id = R.id.btnResetDefaultSettings;
            LinearLayout btnResetDefaultSettings = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnResetDefaultSettings == null) {
                break missingId;
            }
            id = R.id.imgGo2;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.imgGoau;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.imgGobs;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.lay1;
            FrameLayout lay1 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (lay1 == null) {
                break missingId;
            }
            id = R.id.lay2;
            FrameLayout lay2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (lay2 == null) {
                break missingId;
            }
            id = R.id.lay3;
            FrameLayout lay3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (lay3 == null) {
                break missingId;
            }
            id = R.id.layoutPostNotifications;
            FrameLayout layoutPostNotifications = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (layoutPostNotifications == null) {
                break missingId;
            }
            id = R.id.layoutResetDefaultSettings;
            FrameLayout layoutResetDefaultSettings = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (layoutResetDefaultSettings == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.txtau;
            TextView txtau = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtau == null) {
                break missingId;
            }
            id = R.id.txtaud;
            TextView txtaud = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtaud == null) {
                break missingId;
            }
            id = R.id.txtbs;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txtbsd;
            TextView txtbsd = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtbsd == null) {
                break missingId;
            }
            id = R.id.txtm;
            TextView txtm = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtm == null) {
                break missingId;
            }
            id = R.id.txtmd;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so the layout's top element must be one or this
            // line throws ClassCastException.
            this.binding = new FixProblemsBinding((FrameLayout) view, btnChangeTTSEngine, btnDisableBatteryRestrictions,
                    btnEnableStartUp, btnGrantPostNotifications, btnResetDefaultSettings, lay1,
                    lay2, lay3, layoutPostNotifications, layoutResetDefaultSettings,
                    scrollView, txtau, txtaud, txtbsd, txtm);
            setContentView(getBinding().rootView);
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU);
            // registerForActivityResult is called during onCreate, as the Activity Result API
            // requires before the activity starts, and the launcher is passed to the row's click
            // handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityResultContracts.RequestPermission resultContract = new ActivityResultContracts.RequestPermission();
                ActivityResultLauncher activityResultLauncher = registerForActivityResult(resultContract, new PermissionResultCallback(3, this));
                getBinding().btnGrantPostNotifications.setOnClickListener(new ClickHandler(this, 1, activityResultLauncher));
            } else {
                // Older versions have no such permission to request, so the whole notifications
                // section is hidden.
                getBinding().layoutPostNotifications.setVisibility(View.GONE);
            }
            // One listener class serves four rows; only the second argument, 0 to 3, tells them
            // apart, and each receives this activity.
            getBinding().btnResetDefaultSettings.setOnClickListener(new FixProblemsClickListener(this, 0));
            getBinding().btnChangeTTSEngine.setOnClickListener(new FixProblemsClickListener(this, 1));
            getBinding().btnDisableBatteryRestrictions.setOnClickListener(new FixProblemsClickListener(this, 2));
            getBinding().btnEnableStartUp.setOnClickListener(new FixProblemsClickListener(this, 3));
            return;
        }
        // This is reached only through a break above; getResourceName gives the missing view's
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
