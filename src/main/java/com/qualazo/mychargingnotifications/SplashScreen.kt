package com.qualazo.mychargingnotifications

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.callbacks.SplashInitializer
import com.qualazo.mychargingnotifications.classes.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The launcher: writes the first-run defaults once, then opens the main screen (first the permissions screen on a first run). */
class SplashScreen : AppCompatActivity() {

    fun getAppPreferences(): SharedPreferences = getSharedPreferences("myShared", MODE_PRIVATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setLocale(this, getAppPreferences().getString("appLanguage", getString(R.string.lang))!!)
        setContentView(R.layout.activity_splash_screen)
        // The flag is read once, before the launch. A missing key counts as a first run, and that
        // includes after a reset clears the settings.
        val firstRun = getAppPreferences().getBoolean("isFirstTimeOpenApp", true)
        lifecycleScope.launch {
            // The defaults are written on IO and awaited, so the next screen reads them.
            if (firstRun) {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, SplashInitializer(this@SplashScreen, null) as suspend CoroutineScope.() -> Any)
            }
            // The first run goes through the permissions screen, which then opens the main screen.
            val next = if (firstRun) PermissionsRequestActivity::class.java else MainActivity::class.java
            startActivity(Intent(this@SplashScreen, next))
            // The splash finishes so that back does not return to it.
            finish()
        }
    }
}
