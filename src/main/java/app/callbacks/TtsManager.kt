/*
 * Speaks text through the TextToSpeech engine held in MyService, choosing the language and a
 * stored voice from SharedPreferences, and plays a bundled sound through MyService.mediaPlayer
 * when speaking throws. speakText reads the preferences and either speaks directly or passes the
 * text to speakInLanguage when the text's script disagrees with the configured language. Both
 * paths then attach an utterance progress listener, which is given music-stream volumes when flag
 * is set. Every speech call reads the engine from MyService.textToSpeech, and the helpers share
 * MyService's audioManager, mediaPlayer, ttsReady, volumeBeforeRaise and customEvents fields. The
 * instance methods are overridable hooks with fixed defaults.
 */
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
import com.qualazo.mychargingnotifications.classes.AppUtils
import kotlin.jvm.internal.Ref
import androidx.room.Room
import java.util.Locale

/**
 * Holds a mode, which the primary constructor defaults to 12. Companion helpers work on the shared
 * state in MyService.
 */
open class TtsManager @JvmOverloads constructor(var mode: Int = 12) {

    // Only the known modes are kept; any other value falls back to 0
    constructor(mode: Int, variant: Int) : this(
        when (mode) {
            // Example: (25, 0) keeps 25 and (5, 0) gives 0; the variant argument is never read.
            1, 2, 3, 4, in 24..29 -> mode
            else -> 0
        }
    )

    /**
     * The payload is ignored, so only mode reaches the primary constructor.
     */
    constructor(mode: Int, payload: Any?) : this(mode)

    /**
     * Reads the current network type constant directly from the system TelephonyManager on each
     * call, with no caching.
     */
    open fun getNetworkType2(context: Context): Int {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkType
    }

    /**
     * Here and in onContextReady the default does nothing; subclasses supply the behaviour.
     */
    open fun onActivityReady(activity: Activity) {}


    /**
     * Like getErrorCode and handleConfigChange, this default ignores its arguments and returns a
     * constant (0, 1001 or false).
     */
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

        /**
         * Exceptions from setStreamVolume are swallowed, and volumeBeforeRaise is reset to -1
         * either way, so the saved volume is dropped even if the change failed; flag 0 requests no
         * volume UI.
         */
        @JvmStatic
        fun setMediaVolume(volume: Int) {
            try {
                MyService.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            } catch (e: Exception) {
            }
            MyService.volumeBeforeRaise = -1
        }

        @JvmStatic
        fun selectVoice(voiceName: String?, lang: String?) {
            if (voiceName != "" && voiceName != null) {
                val selected = getTextToSpeech().getVoices()
                    .firstOrNull { it.name == voiceName && it.locale.language.equals(lang, true) } ?: return
                getTextToSpeech().setVoice(selected)
            } else {
                val target = getTextToSpeech().getVoices().firstOrNull { it.locale.language.equals(lang, true) }
                getTextToSpeech().setVoice(target)
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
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
                    // service alive. A thread that waited for the lock keeps the instance built
                    // first.
                    if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(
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
            if (MyService.ttsReady) {
                try {
                    MyService.mediaPlayer.stop()
                    MyService.mediaPlayer.reset()
                    MyService.mediaPlayer.release()
                } catch (e: Exception) {
                }
                MyService.ttsReady = false
            }
            MyService.mediaPlayer = MediaPlayer.create(context, R.raw.not_support_tts)
            MyService.mediaPlayer.start()
            MyService.ttsReady = true
            MyService.mediaPlayer.setOnCompletionListener(ServicePlaybackCompletionListener())
        }

        @JvmStatic
        fun disableAllListeners() {
            if (!MyService.customEvents.isEmpty()) {
                for (event in MyService.customEvents) {
                    event.isActive = false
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
            // When AppUtils.isSleepTime(context) is true, nothing is spoken and no fallback sound plays.
            if (AppUtils.isSleepTime(context)) return

            // Any exception in this block ends in playUnsupportedSound instead of reaching the
            // caller.
            try {
                val voice_en = prefs.getString("ttsEngineVoiceNameForEn", "") ?: ""
                val voice_ar = prefs.getString("ttsEngineVoiceNameForAr", "") ?: ""
                // When no language is stored, the app's R.string.lang resource is used.
                val lang = prefs.getString("ttsLanguage", context.getString(R.string.lang)) ?: context.getString(R.string.lang)

                // When AppUtils.isArabic(text) disagrees with the configured language, speech moves to
                // the other language. The stored voice for that language is passed first.
                if (lang == "ar" && !AppUtils.isArabic(text)) {
                    speakInLanguage(context, text, "en", voice_en, voice_ar, flag)
                } else if (lang == "en" && AppUtils.isArabic(text)) {
                    speakInLanguage(context, text, "ar", voice_ar, voice_en, flag)
                } else {
                    // A voice is chosen only if some language has a stored voice; otherwise the
                    // engine keeps its current one. Example: lang "en" with only an Arabic voice
                    // stored calls selectVoice("", "en"), which picks the first English voice.
                    if (voice_ar.isNotEmpty() || voice_en.isNotEmpty()) {
                        val voiceToUse = if (lang == "ar") voice_ar else voice_en
                        try {
                            selectVoice(voiceToUse, lang)
                        } catch (e: Exception) {
                        }
                    }
                    // QUEUE_FLUSH drops any utterance still queued, so a new message cuts off the
                    // previous one; every call uses the same empty utterance id.
                    getTextToSpeech().speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
                    if (flag) {
                        // This also stores the manager in MyService.audioManager, which
                        // setMediaVolume uses.
                        MyService.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        // The listener receives the stream's maximum and the value from
                        // MyService.userVolume, both read once, after speak has been called.
                        val currentVolume = MyService.userVolume(MyService.audioManager)
                        val maxVolume = MyService.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        val listener = SpeechVolumeListener(maxVolume, currentVolume)
                        getTextToSpeech().setOnUtteranceProgressListener(listener)
                    } else {
                        // A loud utterance's listener would raise this one too.
                        getTextToSpeech().setOnUtteranceProgressListener(null)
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
            // Both branches set the engine language to lang; they differ only in otherLang, the
            // opposite language, which is handed to the listener.
            try {
                val otherLang: String
                if (lang == "ar") {
                    getTextToSpeech().setLanguage(Locale(lang))
                    otherLang = "en"
                } else {
                    getTextToSpeech().setLanguage(Locale(lang))
                    otherLang = "ar"
                }
                // As in speakText, a voice is chosen only when either stored voice is non-empty,
                // and only primaryVoice is tried for lang; a failed selection is ignored and
                // leaves the current voice.
                if (primaryVoice.isNotEmpty() || fallbackVoice.isNotEmpty()) {
                    try {
                        selectVoice(primaryVoice, lang)
                    } catch (e: Exception) {
                    }
                }
                getTextToSpeech().speak(text, TextToSpeech.QUEUE_FLUSH, null, "")

                // When flag is false, both refs stay at 0, so the listener receives zeros for the
                // volumes.
                val currentVolRef = Ref.IntRef()
                val maxVolRef = Ref.IntRef()
                if (flag) {
                    MyService.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    currentVolRef.element = MyService.userVolume(MyService.audioManager)
                    maxVolRef.element = MyService.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                }

                // The listener is installed whether or not flag is set.
                val listener = SpeechProgressListener(flag, maxVolRef, currentVolRef, otherLang, primaryVoice, fallbackVoice)
                getTextToSpeech().setOnUtteranceProgressListener(listener)
            } catch (e: Exception) {
                // A failure anywhere, including setLanguage or building the listener, falls back
                // to the unsupported sound.
                playUnsupportedSound(context)
            }
        }

    }
}
