/*
 * Walks a first-run user through setup. It applies the saved language, wires four buttons to
 * numbered dialog listeners and a fifth to the notification-permission request, and hides that
 * fifth button where the permission does not apply.
 */
package com.qualazo.mychargingnotifications;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.qualazo.mychargingnotifications.classes.AppUtils;

import app.callbacks.ClickHandler;
import app.callbacks.PermissionDialogClickListener;
import databinding.PermissionsRequestBinding;

/**
 * The first-run screen: the app language, the notification permission, battery optimisation and
 * auto-start, then on to the main screen.
 */
public class PermissionsRequestActivity extends AppCompatActivity {
    public PermissionsRequestBinding binding;
    /**
     * The launcher is registered in a field initializer, so it exists before the activity starts,
     * as the Activity Result API requires. Its answer is not acted on here.
     */
    public final ActivityResultLauncher<String> notificationLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setLocale(this, getSharedPreferences("myShared", MODE_PRIVATE).getString("appLanguage", getString(R.string.lang)));
        binding = PermissionsRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Kinds 0 to 3 tell the shared listener which button was tapped.
        binding.btnChangeLanguage.setOnClickListener(new PermissionDialogClickListener(this, 0));
        binding.btnContinue.setOnClickListener(new PermissionDialogClickListener(this, 1));
        binding.btnDisableBatteryOptimization.setOnClickListener(new PermissionDialogClickListener(this, 2));
        binding.btnEnableAutoStart.setOnClickListener(new PermissionDialogClickListener(this, 3));
        binding.btnPostNotifications.setOnClickListener(new ClickHandler(this, 2, notificationLauncher));
        // Before Android 13 (TIRAMISU), notifications need no runtime permission, so the button is
        // removed from the layout with GONE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            binding.btnPostNotifications.setVisibility(View.GONE);
        }
    }
}
