/*
 * WorkManager job, scheduled by MyService, that restarts the battery monitor service. On Android
 * 12+ without a battery-optimization exemption, it leaves the service alone and replaces all
 * pending work with another run of itself five minutes later. That repeats until the exemption
 * exists. Otherwise it calls the shared ServiceHelper if one exists and starts MyService in the
 * foreground, whose onStartCommand then schedules the next run.
 */
package com.qualazo.mychargingnotifications.classes

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import androidx.annotation.RequiresApi
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat

class MyWorker(private val context: Context, params: WorkerParameters) :
    Worker(context, params) {

    @RequiresApi(Build.VERSION_CODES.S)
    override fun doWork(): Result {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val isIgnoringBatteryOptimizations =
                (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)!!
                    .isIgnoringBatteryOptimizations(context.packageName)
            if (!isIgnoringBatteryOptimizations) {
                // 1. Define Constraints (none: restarting the monitor needs no network)
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build()

                // 2. Create a OneTimeWorkRequest
                val myWork = OneTimeWorkRequestBuilder<MyWorker>()
                    .setInitialDelay(5, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .build()

                // 3. Replace any existing work with the new WorkRequest
                val workManager: WorkManager = WorkManager.getInstance(applicationContext)
                // Cancelling every pending request of the app before enqueueing leaves only the
                // new five-minute retry pending.
                workManager.cancelAllWork()
                workManager.enqueue(myWork)
            } else {
                try {

                    // The null check skips run() when no MyService instance has been created yet
                    // in this process.
                    if (MyService.serviceHelper != null) {
                        MyService.serviceHelper!!.run()
                    }
                } catch (_: Exception) {
                }
                val serviceIntent: Intent = Intent(
                    context,
                    MyService::class.java
                )
                // Reached only when the exemption holds; MyService's onStartCommand then enqueues
                // the next MyWorker run.
                ContextCompat.startForegroundService(context, serviceIntent)
            }
        } else {
            try {
                if (MyService.serviceHelper != null) {
                    MyService.serviceHelper!!.run()
                }
            } catch (_: Exception) {
            }
            val serviceIntent: Intent = Intent(
                context,
                MyService::class.java
            )
            ContextCompat.startForegroundService(context, serviceIntent)
        }
        // Success is returned on every path, so WorkManager never retries this request by itself.
        // The next run comes from the enqueue above or from MyService.
        return Result.success()
    }

}
