/*
 * Keeps a foreground service running that listens for power and battery broadcasts and prepares
 * spoken announcements for them. onCreate posts the foreground notification, builds a
 * ServiceHelper, and loads the user's switches from the "myShared" preferences into companion
 * fields. It then loads custom events, creates text-to-speech only if an enabled announcement uses
 * it, and registers MyReceiver for the actions that are needed. onStartCommand reposts the
 * notification and schedules MyWorker to restart the service, falling back to an alarm that
 * reaches AlarmReceiver. The companion object holds state outside any instance; AlarmReceiver and
 * MyWorker read its serviceHelper.
 */
package com.qualazo.mychargingnotifications.classes

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.qualazo.mychargingnotifications.MainActivity
import com.qualazo.mychargingnotifications.R
import entity.CustomEvent
import app.listeners.TtsInitListener
import app.callbacks.TtsManager
import java.util.concurrent.TimeUnit

class MyService : Service() {


    /**
     * Minutes before the service is restarted: 16 by default, or 150 when Build.MANUFACTURER
     * equals "samsung" in any letter case.
     */
    private val defaultIntervalMinutes: Long = 16
    private val samsungIntervalMinutes: Long = 150
    /**
     * Created in onCreate and unregistered in onDestroy; it is registered only when onCreate
     * chooses at least one action for it.
     */
    private var batteryReceiver: MyReceiver? = null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startForegroundNotification(context: Context) {
        // The foreground notification is only posted on Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create an Intent to start MainActivity
            val activityIntent = Intent(context, MainActivity::class.java)
            // Tapping the notification opens MainActivity. FLAG_IMMUTABLE is required for
            // PendingIntents when targeting Android 12+.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The channel must exist before a notification is posted on it.
            val channel = NotificationChannel("Charge Voice", "Charge Voice", NotificationManager.IMPORTANCE_LOW)
            // Creating a channel whose id already exists only updates its name and description, so
            // calling this on every start leaves one channel.
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
            // The id given here must equal the id of the channel created above, or the
            // notification is posted to a channel that does not exist.
            val notification: Notification = NotificationCompat.Builder(context, "Charge Voice")
                .setContentTitle("Battery Charge Notifier Sounds")
                .setContentText("Waiting for battery status change.")
                .setSmallIcon(R.drawable.ic_battery2)
                .setSilent(true)
                .setContentIntent(pendingIntent) // Set the PendingIntent
                .build()

            // Android 11+ names the service's foreground type; older versions call startForeground
            // with notification id 1 alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Moves the service to the foreground with this notification
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(1, notification)
            }
        }
    }
    /**
     * Enqueues one MyWorker run after 16 minutes, or 150 on Samsung devices. cancelAllWork first
     * cancels every WorkManager request of the app, not only earlier MyWorker runs, so a single
     * pending restart remains. Because onStartCommand calls this on each start, every start pushes
     * the restart further out.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun scheduleWorker() {
        val intervalMinutes =
            if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
                samsungIntervalMinutes
            } else {
                defaultIntervalMinutes
            }


        // 1. Define Constraints (none: restarting the monitor needs no network)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        // 2. Create a OneTimeWorkRequest
        val myWork = OneTimeWorkRequestBuilder<MyWorker>()
            .setInitialDelay(intervalMinutes, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()

        // 3. Replace any existing work with the new WorkRequest
        val workManager: WorkManager = WorkManager.getInstance(applicationContext)
        workManager.cancelAllWork()
        workManager.enqueue(myWork)
    }

    /**
     * Runs once per service instance, before its first onStartCommand. startForeground is tried
     * first, because after startForegroundService the service must enter the foreground within a
     * few seconds. The preferences are read before the TTS decision and the receiver filter, which
     * both depend on them. customEvents is loaded before the same-level marking and
     * enableCustomEvents use it.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate() {
        super.onCreate()
        Log.e("ChargeService", "onCreate: " + "Entered")
        try {
            startForegroundNotification(this)
        } catch (_: Exception) {
        }
        // Kept in the companion so AlarmReceiver and MyWorker can call run() on it without a
        // service reference.
        serviceHelper = ServiceHelper(5, this)



        val preferences =
            getSharedPreferences("myShared", Context.MODE_PRIVATE)
        // Each switch defaults to false when its key is absent. With empty preferences, no TTS
        // engine is created, no battery-changed action is registered, and below Android 8.0 no
        // receiver is registered at all.
        completedButtery = preferences.getBoolean("completedButtery", false)
        percentButtery = preferences.getBoolean("PercentButtery", false)
        percentDisconnectedButtery = preferences.getBoolean("PercentDisconnectedButtery", false)
        activeCustomEvents = preferences.getBoolean("activeCustomEvents", false)


        startCharging = preferences.getBoolean("startCharging", false)
        endCharging = preferences.getBoolean("endCharging", false)
        batteryLow = preferences.getBoolean("batteryLow", false)
        // Current charge in percent. On Android 8.0+ it comes from BatteryManager's capacity
        // property. Otherwise it comes from the sticky ACTION_BATTERY_CHANGED intent, which
        // registerReceiver returns for a null receiver without registering anything. Example:
        // level 45 and scale 100 give 45.0 / 100.0 * 100 = 45.
        val batteryLevel: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val batteryManager =
                this.getSystemService(BATTERY_SERVICE) as BatteryManager?
            batteryManager!!.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } else {
            val batteryStatus = registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val level = batteryStatus?. getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = batteryStatus?. getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            (level.toFloat() / scale.toFloat() * 100).toInt()
        }

        // Events are loaded only while the custom-events switch is on. Otherwise customEvents
        // keeps whatever list the companion already held, which is empty at first. A failed
        // database read also leaves it unchanged.
        if (activeCustomEvents) {
            try {
                val String = TtsManager.getDatabase(this)
                customEvents = ArrayList(String.customEventDao().getAll())
            } catch (_: Exception) {
            }
        }

        // Each flag is true only when its announcement is switched on and its voice source
        // preference is "TypeTTS"; a missing preference counts as "TypeResource". Example:
        // startCharging true with source "TypeResource" gives false, so that announcement alone
        // does not create the engine.
        val isStartChargingTTS = (preferences.getString(
            "VoiceSourceForStartCharging",
            "TypeResource"
        ) == "TypeTTS") && startCharging
        val isEndChargingTTS = (preferences.getString(
            "VoiceSourceFileForEndCharging",
            "TypeResource"
        ) == "TypeTTS") && endCharging
        val isFullBatteryTTS = (preferences.getString(
            "VoiceSourceFileForCompletedBattery",
            "TypeResource"
        ) == "TypeTTS") && completedButtery
        val isLowBatteryTTS = (preferences.getString(
            "VoiceSourceFileForLowBattery",
            "TypeResource"
        ) == "TypeTTS") && batteryLow

        // All nine percentage flags share one condition: either percentButtery or
        // percentDisconnectedButtery is on. Each flag reads its own voice source key.
        val isBatteryPercentage10TTS = (preferences.getString(
            "VoiceSourceFileForBatteryPercentage10",
            "TypeResource"
        ) == "TypeTTS") && (percentButtery || percentDisconnectedButtery)
        val isBatteryPercentage20TTS = (preferences.getString(
            "VoiceSourceFileForBatteryPercentage20",
            "TypeResource"
        ) == "TypeTTS") && (percentButtery || percentDisconnectedButtery)
        val isBatteryPercentage30TTS = (preferences.getString(
            "VoiceSourceFileForBatteryPercentage30",
            "TypeResource"
        ) == "TypeTTS") && (percentButtery || percentDisconnectedButtery)
        val isBatteryPercentage40TTS = (preferences.getString(
            "VoiceSourceFileForBatteryPercentage40",
            "TypeResource"
        ) == "TypeTTS") && (percentButtery || percentDisconnectedButtery)
        val isBatteryPercentage50TTS = (preferences.getString(
            "VoiceSourceFileForBatteryPercentage50",
            "TypeResource"
        ) == "TypeTTS") && (percentButtery || percentDisconnectedButtery)
        val isBatteryPercentage60TTS = (preferences.getString(
            "VoiceSourceFileForBatteryPercentage60",
            "TypeResource"
        ) == "TypeTTS") && (percentButtery || percentDisconnectedButtery)

        val isBatteryPercentage70TTS = (preferences.getString(
            "VoiceSourceFileForBatteryPercentage70",
            "TypeResource"
        ) == "TypeTTS") && (percentButtery || percentDisconnectedButtery)

        val isBatteryPercentage80TTS = (preferences.getString(
            "VoiceSourceFileForBatteryPercentage80",
            "TypeResource"
        ) == "TypeTTS") && (percentButtery || percentDisconnectedButtery)

        val isBatteryPercentage90TTS = (preferences.getString(
            "VoiceSourceFileForBatteryPercentage90",
            "TypeResource"
        ) == "TypeTTS") && (percentButtery || percentDisconnectedButtery)


        // Counts only events that are active and voiced by TTS, and only while the custom-events
        // switch is on.
        val isAnyCustomEventTTS = customEvents.any {
            it.voiceType == "TypeTTS" &&
                    it.isActive
        } && activeCustomEvents


        // The engine is created only if at least one of these fourteen cases needs it.
        val enableTTS = isStartChargingTTS || isEndChargingTTS || isFullBatteryTTS || isLowBatteryTTS || isBatteryPercentage10TTS || isBatteryPercentage20TTS || isBatteryPercentage30TTS || isBatteryPercentage40TTS || isBatteryPercentage50TTS || isBatteryPercentage60TTS || isBatteryPercentage70TTS || isBatteryPercentage80TTS || isBatteryPercentage90TTS || isAnyCustomEventTTS

        if (enableTTS) {
            try {
                // TextToSpeech binds to the engine asynchronously and reports completion through
                // the listener's onInit, so it cannot speak before that call.
                textToSpeech = TextToSpeech(this, TtsInitListener(this))
            } catch (_: Exception) {
            }
        } else {
            Log.e("ChargeService", "onInit: will not init because you do not use")
        }

        batteryReceiver = MyReceiver()
        // Among the custom events whose level equals the current battery level, the first is
        // marked as played, so it does not fire right after a start; the others stay unmarked.
        if (activeCustomEvents && !customEvents.isEmpty()) {
            val eventsAtLevel: MutableList<CustomEvent> = ArrayList()
            for (event in customEvents) {
                if (event.percent == batteryLevel) {
                    eventsAtLevel.add(event)
                }
            }


            val matching = eventsAtLevel.toMutableList()
            if (!matching.isEmpty()) {
                matching[0].isPlayed = true
            }
        }

        // True only when the custom-events switch is on and at least one event is active; inactive
        // events alone do not cause battery-changed listening.
        val enableCustomEvents =
            activeCustomEvents && (customEvents.any { it.isActive })

        // On Android 8.0+ the receiver is always registered for power connected and disconnected,
        // low battery, boot and reboot. ACTION_BATTERY_CHANGED, which arrives often, is added only
        // when a full, percentage or custom-event switch needs it. Below 8.0, only that action is
        // registered, and only under the same condition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_POWER_CONNECTED)
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            filter.addAction(Intent.ACTION_BATTERY_LOW)
            filter.addAction(Intent.ACTION_BOOT_COMPLETED)
            filter.addAction(Intent.ACTION_REBOOT)
            filter.addCategory(Intent.CATEGORY_DEFAULT)
            if (completedButtery || percentButtery || percentDisconnectedButtery || enableCustomEvents) {
                filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            }
            registerReceiver(
                batteryReceiver,
                filter
            )
        } else {
            if (completedButtery || percentButtery || percentDisconnectedButtery || enableCustomEvents) {
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_BATTERY_CHANGED)
                registerReceiver(
                    batteryReceiver,
                    filter
                )
            }
        }
    }


    /**
     * Runs on each start request. Reposting the notification matches every startForegroundService
     * call with a startForeground call. It then arranges the next restart: MyWorker through
     * WorkManager, or, if scheduling throws, an alarm to AlarmReceiver after the same interval.
     * START_STICKY asks the system to recreate the service after it is killed; START_NOT_STICKY
     * does not.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                startForegroundNotification(this)
            } catch (_: Exception) {
            }
        }
        try {
            scheduleWorker()

        } catch (_: Exception) {
            val intervalMinutes =
                if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
                    samsungIntervalMinutes
                } else {
                    defaultIntervalMinutes
                }
            // Example: 16 minutes gives 1000 * 60 * 16 = 960,000 ms. The Samsung value of 150
            // gives 9,000,000 ms, which is well within Int range.
            val delayMillis = (1000 * 60 * intervalMinutes).toInt()
            val alarmIntent = Intent(this, AlarmReceiver::class.java)
            alarmIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            // This uses the same target and request code 1 as AlarmReceiver's own PendingIntent,
            // so this alarm and the one AlarmReceiver re-arms replace each other.
            val sender = PendingIntent.getBroadcast(
                this,
                1,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val scheduler = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            try {
                scheduler.setAndAllowWhileIdle(
                    android.app.AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + delayMillis,
                    sender
                )
            } catch (_: Exception) {
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val isIgnoringBatteryOptimizations =
                (getSystemService(POWER_SERVICE) as PowerManager?)!!.isIgnoringBatteryOptimizations(
                    packageName
                )
            // Without the exemption on Android 12+, the system is not asked to recreate the
            // service. AlarmReceiver and MyWorker then keep rescheduling themselves instead of
            // starting it.
            if (!isIgnoringBatteryOptimizations) {
                return START_NOT_STICKY
            }
        }
        return START_STICKY

    }


    /**
     * Clients cannot bind to this service; any bind request throws, so it is used only through
     * start requests.
     */
    override fun onBind(intent: Intent): IBinder {
        throw NotImplementedError()
    }

    override fun onDestroy() {
        super.onDestroy()

        // stopForeground is only called when AppUtils.isMonitorInForeground returns true; any
        // exception is ignored so that the cleanup below still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (AppUtils.isMonitorInForeground(applicationContext)) {
                    stopForeground(true)
                }
            }
        } catch (_: Exception) {
        }

        try {
            // This throws IllegalArgumentException when the receiver was never registered, as
            // happens below Android 8.0 with no battery-changed switch on; the catch ignores that
            // case.
            unregisterReceiver(batteryReceiver)
        } catch (_: Exception) {
        }

        try {
            // stop comes first so that any utterance in progress is cut off before shutdown
            // releases the engine.
            TtsManager.getTextToSpeech().stop()
            TtsManager.getTextToSpeech().shutdown()
        } catch (_: Exception) {
        }
    }


    /**
     * These values outlive any single service instance. Each onCreate overwrites the switches,
     * while fields it does not assign keep their earlier values.
     */
    companion object {
        var customEvents: ArrayList<CustomEvent> = ArrayList()
        /**
         * Per-level announced flags start as false; nothing in this class sets them.
         */
        var announced10 = false
        var announced20  = false
        var announced30  = false
        var announced40 = false
        var announced50 = false
        var announced60 = false
        var announced70 = false
        var announced80 = false
        var announced90 = false
        var announcedFull = false

        @JvmField var serviceHelper: ServiceHelper? = null
        /**
         * Reading this before something assigns it throws UninitializedPropertyAccessException,
         * and nothing in this class assigns it.
         */
        lateinit var audioManager: AudioManager

        /**
         * The user's music volume while a loud clip or speech has raised it, or -1 when none has.
         * A raise that cuts in keeps it, so that the volume given back is never a raised one;
         * giving it back sets -1 again.
         */
        @JvmField var volumeBeforeRaise = -1

        /**
         * Returns the remembered volume, first capturing the current STREAM_MUSIC volume if the
         * field holds -1. Example: with volume 6 and the field at -1, it stores and returns 6.
         * After a raise to 15 it still returns 6, until the field is set back to -1.
         */
        @JvmStatic
        fun userVolume(audioManager: AudioManager): Int {
            if (volumeBeforeRaise < 0) volumeBeforeRaise = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            return volumeBeforeRaise
        }
        @JvmField var ttsReady = false

        lateinit var mediaPlayer: MediaPlayer
        /**
         * Assigned in onCreate only when some enabled announcement uses TTS.
         */
        lateinit var textToSpeech: TextToSpeech
        /**
         * The switches are reloaded from preferences on every onCreate.
         */
        var startCharging: Boolean = false
        var endCharging: Boolean = false
        var batteryLow: Boolean = false
        var completedButtery: Boolean = false
        var percentButtery: Boolean = false
        var percentDisconnectedButtery: Boolean = false
        var activeCustomEvents: Boolean = false

    }
}
