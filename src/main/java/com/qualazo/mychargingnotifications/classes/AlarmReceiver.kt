/*
 * Restarts the battery monitor service when its alarm fires. On Android 12+ it first checks
 * whether the app is exempt from battery optimizations. If it is not, it re-arms itself with a
 * five-minute wakeup alarm and returns, so the service starts only after the exemption is granted.
 * If it is exempt, or on older versions, it runs the shared ServiceHelper and then starts
 * MyService in the foreground. MyService arms this same alarm when it cannot schedule its worker.
 */
package com.qualazo.mychargingnotifications.classes

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

class AlarmReceiver : BroadcastReceiver() {
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onReceive(context: Context, intent: Intent?) {

        // Below Android 12 there is no exemption check, and the service is always started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val isIgnoringBatteryOptimizations =
                (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)!!
                    .isIgnoringBatteryOptimizations(context.packageName)
            if (!isIgnoringBatteryOptimizations) {

                val alarmIntent = Intent(context, AlarmReceiver::class.java)
                alarmIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                // Request code 1 and the AlarmReceiver target match the PendingIntent that
                // MyService builds, so both name one alarm. Setting it again replaces the pending
                // alarm rather than adding a second one.
                val sender = PendingIntent.getBroadcast(
                    context,
                    1,
                    alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val scheduler = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // 1000 * 60 * 5 = 300,000 ms. It is added to elapsedRealtime, which counts time
                // since boot including deep sleep, and the WAKEUP type wakes the device when it is
                // due.
                val delayMillis = 1000 * 60 * 5
                try {
                    // setAndAllowWhileIdle lets the alarm fire during Doze. If setting it throws,
                    // no alarm is set and the receiver still returns without starting the service.
                    scheduler.setAndAllowWhileIdle(
                        android.app.AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + delayMillis,
                        sender
                    )
                } catch (ignored: Exception) {
                }
                return
            }
            try {
                // serviceHelper stays null until some MyService.onCreate has run, so the !!
                // throws, the catch skips the call, and the service is still started below.
                MyService.serviceHelper!!.run()
            } catch (_: Exception) {
            }
            val serviceIntent = Intent(context, MyService::class.java)
            ContextCompat.startForegroundService(context, serviceIntent)
        } else {
            try {
                MyService.serviceHelper!!.run()
            } catch (_: Exception) {
            }
            val serviceIntent = Intent(context, MyService::class.java)
            ContextCompat.startForegroundService(context, serviceIntent)
        }
    }
}
