package app.callbacks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.listeners.ServicePlaybackCompletionListener
import app.listeners.SpeechProgressListener
import app.listeners.SpeechVolumeListener
import com.qualazo.mychargingnotifications.R
import com.qualazo.mychargingnotifications.classes.MyService
import com.qualazo.mychargingnotifications.room.AppDatabase
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.fj
import com.google.android.gms.internal.ads.hp
import kotlin.jvm.internal.Ref
import p3.AvailabilityChecker
import p3.AvailabilityQuery
import p3.AvailabilityResult
import p3.RoomFactory
import u2.AdsConfig
import v2.LauncherOverlayInfo
import v2.OverlayCloseListener
import v2.OverlayResultListener
import w2.IntentLauncher
import java.util.Locale

/**
 * Holds the mode that picks the rule in compareAvailability. The primary constructor defaults it
 * to 12, which falls to the last branch there. Companion helpers work on the shared state in
 * MyService.
 */
open class TtsManager @JvmOverloads constructor(var mode: Int = 12) : AvailabilityChecker {

    // Only the known modes are kept; any other value falls back to 0
    constructor(mode: Int, variant: Int) : this(
        when (mode) {
            // Example: (26, x) keeps 26 and (12, x) gives 0, so this form never keeps the default
            // 12. The variant argument is ignored.
            1, 2, 3, 4, in 24..29 -> mode
            else -> 0
        }
    )

    /**
     * The payload is ignored, so this is the same as the primary constructor.
     */
    constructor(mode: Int, payload: Any?) : this(mode)

    final override fun checkLocalAvailability(context: Context, packageName: String): Int {
        return AvailabilityQuery.checkLocal(context, packageName)
    }

    final override fun checkRemoteAvailability(context: Context, packageName: String, includeRemote: Boolean): Int {
        return AvailabilityQuery.checkRemote(context, packageName, includeRemote)
    }

    // Each mode queries the local and remote status in its own order and picks the preferred side
    fun compareAvailability(context: Context, packageName: String, checker: AvailabilityChecker): AvailabilityResult {
        // comparison is 1 when the remote status is preferred, -1 when the local one is, and 0
        // when every queried status was 0. Results that are never queried keep
        // AvailabilityResult's defaults.
        val result = AvailabilityResult()

        // Remote is checked first, with includeRemote true. Local is only queried when remote is
        // 0, so localResult stays unset otherwise.
        if (mode == 15) {
            val remoteStatus = checker.checkRemoteAvailability(context, packageName, true)
            result.remoteResult = remoteStatus
            if (remoteStatus != 0) {
                result.comparison = 1
            } else {
                val localStatus = checker.checkLocalAvailability(context, packageName)
                result.localResult = localStatus
                if (localStatus != 0) result.comparison = -1
            }
        } else if (mode == 16) {
            // This mirrors mode 15: local goes first and remote is only queried when local is 0.
            val localStatus = checker.checkLocalAvailability(context, packageName)
            result.localResult = localStatus
            if (localStatus != 0) {
                result.comparison = -1
            } else {
                val remoteStatus = checker.checkRemoteAvailability(context, packageName, true)
                result.remoteResult = remoteStatus
                if (remoteStatus != 0) result.comparison = 1
            }
        } else if (mode == 17) {
            // Local is never queried here, and the remote check runs with includeRemote false.
            val remoteStatus = checker.checkRemoteAvailability(context, packageName, false)
            result.remoteResult = remoteStatus
            val compDecision = if (remoteStatus != 0) 1 else 0
            result.comparison = compDecision
        } else if (mode == 18) {
            val localStatus = checker.checkLocalAvailability(context, packageName)
            result.localResult = localStatus
            val remoteStatus = checker.checkRemoteAvailability(context, packageName, true)
            result.remoteResult = remoteStatus

            // Both sides are always queried, and a tie favours local. Example: local 2 and remote
            // 2 give -1, while local 1 and remote 3 give 1.
            if (localStatus == 0 && remoteStatus == 0) {
                result.comparison = 0
            } else {
                val compDecision = if (localStatus < remoteStatus) 1 else -1
                result.comparison = compDecision
            }
        } else if (mode == 19) {
            var remoteStatus: Int
            val localStatus = checker.checkLocalAvailability(context, packageName)
            result.localResult = localStatus

            // includeRemote is true only when the local status is 0.
            if (localStatus != 0) {
                remoteStatus = checker.checkRemoteAvailability(context, packageName, false)
            } else {
                remoteStatus = checker.checkRemoteAvailability(context, packageName, true)
            }

            result.remoteResult = remoteStatus
            if (localStatus == 0 && remoteStatus == 0) {
                result.comparison = 0
            } else {
                val compDecision = if (localStatus < remoteStatus) 1 else -1
                result.comparison = compDecision
            }
        } else if (mode == 20) {
            val localStatus = checker.checkLocalAvailability(context, packageName)
            result.localResult = localStatus
            val remoteStatus = checker.checkRemoteAvailability(context, packageName, true)
            result.remoteResult = remoteStatus
            if (localStatus == 0 && remoteStatus == 0) {
                result.comparison = 0
            } else {
                // Unlike mode 18, a tie favours remote. Example: local 2 and remote 2 give 1.
                val compDecision = if (remoteStatus < localStatus) -1 else 1
                result.comparison = compDecision
            }
        } else {
            // Covers 0, 12 and any other mode. It queries like mode 19 but breaks ties like mode
            // 20.
            val localStatus = checker.checkLocalAvailability(context, packageName)
            result.localResult = localStatus
            val remoteStatus: Int
            if (localStatus != 0) {
                remoteStatus = checker.checkRemoteAvailability(context, packageName, false)
            } else {
                remoteStatus = checker.checkRemoteAvailability(context, packageName, true)
            }
            result.remoteResult = remoteStatus
            if (localStatus == 0 && remoteStatus == 0) {
                result.comparison = 0
            } else {
                val compDecision = if (remoteStatus < localStatus) -1 else 1
                result.comparison = compDecision
            }
        }

        return result
    }

    open fun getNetworkType2(context: Context): Int {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkType
    }

    /**
     * These base hooks do nothing and return fixed values unless a subclass overrides them.
     */
    open fun onActivityReady(activity: Activity) {}


    open fun getAudioFlags(audioManager: AudioManager): Int {
        return 0
    }

    open fun getErrorCode(context: Context, tm: TelephonyManager): Int {
        return 1001
    }

    open fun onContextReady(context: Context) {}

    open fun handleConfigChange(activity: Activity, config: Configuration): Boolean {
        return false
    }

    companion object {

        @JvmStatic
        fun setMediaVolume(volume: Int) {
            // Any exception from changing the volume is ignored. Flags 0 means no volume UI or
            // sound is shown.
            try {
                MyService.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun selectVoice(voiceName: String?, lang: String?) {
            // A named voice must match both the name and the language, ignoring case. If none
            // matches, the current voice is left unchanged.
            if (voiceName != "" && voiceName != null) {
                val selected = getTextToSpeech().getVoices()
                    .firstOrNull { it.name == voiceName && it.locale.language.equals(lang, true) } ?: return
                getTextToSpeech().setVoice(selected)
            } else {
                // With no name, the first voice of the language is used. target is null when no
                // voice has that language.
                val target = getTextToSpeech().getVoices().firstOrNull { it.locale.language.equals(lang, true) }
                getTextToSpeech().setVoice(target)
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Element indices exclude size, while position indices allow it. Example: for size 3,
            // elements are 0..2 and positions are 0..3.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase {
            if (AppDatabase.instance == null) {
                synchronized(AppDatabase::class) {
                    // The application context is used so the database does not keep an activity or
                    // service alive.
                    AppDatabase.instance = RoomFactory.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "ChargingNotificationsAppMoh"
                    ).allowMainThreadQueries().build()
                }
            }
            return AppDatabase.instance!!
        }

        @JvmStatic
        fun getTextToSpeech(): TextToSpeech {
            return MyService.textToSpeech
        }

        @JvmStatic
        fun playUnsupportedSound(context: Context?) {
            // The previous player is released before a new one is created, and errors while
            // releasing it are ignored. isTtsReady is set again after start, so the next call
            // releases this player.
            if (MyService.isTtsReady) {
                try {
                    MyService.mediaPlayer.stop()
                    MyService.mediaPlayer.reset()
                    MyService.mediaPlayer.release()
                } catch (e: Exception) {
                }
                MyService.isTtsReady = false
            }
            MyService.mediaPlayer = MediaPlayer.create(context, R.raw.not_support_tts)
            MyService.mediaPlayer.start()
            MyService.isTtsReady = true
            MyService.mediaPlayer.setOnCompletionListener(ServicePlaybackCompletionListener())
        }

        @JvmStatic
        fun disableAllListeners() {
            if (!MyService.customEvents.isEmpty()) {
                for (event in MyService.customEvents) {
                    event.enabled = false
                }
            }
        }

        @JvmStatic
        fun speakText(
            context: Context,
            prefs: SharedPreferences,
            text: String,
            flag: Boolean
        ) {
            // When hp.t(context) is true, nothing is spoken and no fallback sound plays.
            if (hp.t(context)) return

            try {
                val voice_en = prefs.getString("ttsEngineVoiceNameForEn", "") ?: ""
                val voice_ar = prefs.getString("ttsEngineVoiceNameForAr", "") ?: ""
                // An unset preference falls back to R.string.lang.
                val lang = prefs.getString("ttsLanguage", context.getString(R.string.lang)) ?: context.getString(R.string.lang)

                // When hp.D(text) disagrees with the configured language, speech moves to the
                // other language. The stored voice for that language is passed first.
                if (lang == "ar" && !hp.D(text)) {
                    speakInLanguage(context, text, "en", voice_en, voice_ar, flag)
                } else if (lang == "en" && hp.D(text)) {
                    speakInLanguage(context, text, "ar", voice_ar, voice_en, flag)
                } else {
                    // A voice is only chosen when at least one name is stored. The configured
                    // language's name may still be empty, which selects that language's first
                    // voice.
                    if (voice_ar.isNotEmpty() || voice_en.isNotEmpty()) {
                        val voiceToUse = if (lang == "ar") voice_ar else voice_en
                        try {
                            selectVoice(voiceToUse, lang)
                        } catch (e: Exception) {
                        }
                    }
                    // QUEUE_FLUSH drops anything still queued.
                    getTextToSpeech().speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
                    if (flag) {
                        // This also stores the manager in MyService.mAudioManager, which
                        // setMediaVolume uses.
                        MyService.mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        val currentVolume = MyService.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        val maxVolume = MyService.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        val listener = SpeechVolumeListener(maxVolume, currentVolume)
                        getTextToSpeech().setOnUtteranceProgressListener(listener)
                    }
                }
            } catch (e: Exception) {
                playUnsupportedSound(context)
            }
        }

        @JvmStatic
        fun speakInLanguage(
            context: Context,
            text: String,
            lang: String,
            primaryVoice: String,
            fallbackVoice: String,
            flag: Boolean
        ) {
            try {
                val otherLang: String
                // Both branches set the same locale and differ only in otherLang. Any lang other
                // than "ar" gives "ar".
                if (lang == "ar") {
                    getTextToSpeech().setLanguage(Locale(lang))
                    otherLang = "en"
                } else {
                    getTextToSpeech().setLanguage(Locale(lang))
                    otherLang = "ar"
                }
                if (primaryVoice.isNotEmpty() || fallbackVoice.isNotEmpty()) {
                    try {
                        // fallbackVoice is never tried here; it is only handed to the listener.
                        selectVoice(primaryVoice, lang)
                    } catch (e: Exception) {
                    }
                }
                getTextToSpeech().speak(text, TextToSpeech.QUEUE_FLUSH, null, "")

                // Without flag, both refs stay 0 when they reach the listener.
                val currentVolRef = Ref.IntRef()
                val maxVolRef = Ref.IntRef()
                if (flag) {
                    MyService.mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    currentVolRef.element = MyService.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    maxVolRef.element = MyService.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                }

                // Unlike speakText, the listener is installed whether or not flag is set.
                val listener = SpeechProgressListener(flag, maxVolRef, currentVolRef, otherLang, primaryVoice, fallbackVoice)
                getTextToSpeech().setOnUtteranceProgressListener(listener)
            } catch (e: Exception) {
                playUnsupportedSound(context)
            }
        }

        @JvmStatic
        fun openAdOverlay(context: Context, overlay: AdOverlayInfoParcel, shouldCallOnOverlayOpened: Boolean) {
            // When overlay.u is 4 and overlay.m is null, the overlay is launched directly and the
            // AdActivity intent below is never built.
            if (overlay.u == 4 && overlay.m == null) {
                overlay.l?.onOverlayLaunch()

                overlay.I?.P()

                val activity = overlay.n.l()
                val info = overlay.k
                // Launcher overlays start from the hosting activity when one is available
                val launchContext = if (info != null && info.useLauncher && activity != null) activity else context
                launchOverlayIntent(
                    launchContext,
                    info,
                    overlay.s,
                    info?.resultListener
                )
                return
            }

            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", overlay.w.n)
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)

            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", overlay)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)

            if (context !is Activity) {
                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which is required to start an activity
                // from a non-activity context.
                intent.addFlags(0x10000000)
            }

            IntentLauncher.launch(context, intent)
        }

        @JvmStatic
        fun launchIntent(
            context: Context,
            intent: Intent,
            closeListener: OverlayCloseListener?,
            resultListener: OverlayResultListener?,
            launchInApp: Boolean
        ): Boolean {
            // closeListener fires only when resolve does not throw. ActivityNotFoundException maps
            // to code 6, and only code 5 counts as success. resultListener always receives the
            // code.
            if (launchInApp) {
                val uri = intent.getData()
                var resultCode = 0
                try {
                    resultCode = IntentLauncher.resolve(context, uri)
                    closeListener?.onClose()
                } catch (e: ActivityNotFoundException) {
                    w2.AdLog.error(e.message)
                    resultCode = 6
                }
                resultListener?.onResult(resultCode)
                return resultCode == 5
            } else {
                // closeListener fires only after a successful launch. onLaunchResult reports
                // either outcome.
                try {
                    val msg = "Launching an intent: " + intent.toURI()
                    w2.AdLog.log(msg)
                    IntentLauncher.launch(context, intent)
                    closeListener?.onClose()
                    resultListener?.onLaunchResult(true)
                    return true
                } catch (e: ActivityNotFoundException) {
                    w2.AdLog.error(e.message)
                    resultListener?.onLaunchResult(false)
                    return false
                }
            }
        }

        @JvmStatic
        fun launchOverlayIntent(
            context: Context,
            params: LauncherOverlayInfo?,
            closeListener: OverlayCloseListener?,
            resultListener: OverlayResultListener?
        ): Boolean {
            // A null params value logs and returns false without calling either listener.
            if (params == null) {
                w2.AdLog.error("No intent data for launcher overlay.")
                return false
            }

            fj.b(context)
            val launchInApp = params.useLauncher

            // A supplied intent takes priority, and the url, package, component and flag fields
            // are ignored.
            params.intent?.let {
                return launchIntent(context, it, closeListener, resultListener, launchInApp)
            }

            val intent = Intent()
            val url = params.url

            // TextUtils.isEmpty treats null as empty, so a missing url fails the launch.
            if (TextUtils.isEmpty(url)) {
                w2.AdLog.error("Open GMSG did not contain a URL.")
                return false
            }

            val mimeType = params.mimeType
            val uri = Uri.parse(url)
            // setData alone would clear any type, so data and type are set together when a MIME
            // type exists.
            if (!TextUtils.isEmpty(mimeType)) {
                intent.setDataAndType(uri, mimeType)
            } else {
                intent.setData(uri)
            }

            intent.setAction(Intent.ACTION_VIEW)
            val packageName = params.packageName
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName)
            }

            val componentName = params.componentName
            if (!TextUtils.isEmpty(componentName)) {
                // The limit of 2 keeps later slashes in the class part: "pkg/a/b" gives "pkg" and
                // "a/b". A value without a slash fails the whole launch.
                val parts = componentName!!.split("/".toRegex(), 2).toTypedArray()
                if (parts.size < 2) {
                    w2.AdLog.error("Could not parse component name from open GMSG: $componentName")
                    return false
                }
                intent.setClassName(parts.get(0), parts.get(1))
            }

            val intentFlagsStr = params.intentFlags
            if (!TextUtils.isEmpty(intentFlagsStr)) {
                try {
                    // The flags are parsed as a decimal int, so "268435456" adds
                    // FLAG_ACTIVITY_NEW_TASK. An unparsable value is logged and the launch
                    // continues without it.
                    intent.addFlags(intentFlagsStr!!.toInt())
                } catch (e: NumberFormatException) {
                    w2.AdLog.error("Could not parse intent flags.")
                }
            }

            val customTabsFlag = fj.i3
            val config = AdsConfig.instance
            // When fj.i3 is set, fj.h3 is never consulted, so prepareCustomTab is skipped.
            if (config.settings.getBoolean(customTabsFlag)) {
                intent.addFlags(0x10000000)
                intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else {
                val intentLauncherFlag = fj.h3
                if (config.settings.getBoolean(intentLauncherFlag)) {
                    IntentLauncher.prepareCustomTab(context, intent)
                }
            }

            return launchIntent(context, intent, closeListener, resultListener, launchInApp)
        }
    }
}
