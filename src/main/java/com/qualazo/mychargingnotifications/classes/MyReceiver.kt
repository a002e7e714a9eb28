/*
 * Turns battery and charger broadcasts into spoken or played announcements, guided by option
 * switches and per-level "announced" flags kept in MyService's companion. onReceive sorts each
 * intent by its action, or for alarm intents by the ALARM_TYPE extra, and checks the matching
 * switch. It then either hands a state name to playStateVoice, which looks up the user's chosen
 * source (bundled clip, audio file URI or text-to-speech) in the "myShared" preferences, or plays
 * a custom event directly. playResourceSound and playUriSound share one MediaPlayer field and the
 * isPlaying flag, so each new sound first stops or releases the previous player.
 * scheduleRepeatAlarm arms an AlarmManager broadcast back to this receiver that replays the full
 * or low battery sound while that condition still holds, and startMonitorService starts MyService
 * after a boot.
 */
package com.qualazo.mychargingnotifications.classes

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import androidx.annotation.RequiresApi
import com.qualazo.mychargingnotifications.R
import com.qualazo.mychargingnotifications.classes.MyService.Companion.activeCustomEvents
import com.qualazo.mychargingnotifications.classes.MyService.Companion.batteryLow
import com.qualazo.mychargingnotifications.classes.MyService.Companion.announced10
import com.qualazo.mychargingnotifications.classes.MyService.Companion.announced20
import com.qualazo.mychargingnotifications.classes.MyService.Companion.announced30
import com.qualazo.mychargingnotifications.classes.MyService.Companion.announced40
import com.qualazo.mychargingnotifications.classes.MyService.Companion.announced50
import com.qualazo.mychargingnotifications.classes.MyService.Companion.announced60
import com.qualazo.mychargingnotifications.classes.MyService.Companion.announced70
import com.qualazo.mychargingnotifications.classes.MyService.Companion.announced80
import com.qualazo.mychargingnotifications.classes.MyService.Companion.announced90
import com.qualazo.mychargingnotifications.classes.MyService.Companion.announcedFull
import com.qualazo.mychargingnotifications.classes.MyService.Companion.completedButtery
import com.qualazo.mychargingnotifications.classes.MyService.Companion.customEvents
import com.qualazo.mychargingnotifications.classes.MyService.Companion.endCharging
import com.qualazo.mychargingnotifications.classes.MyService.Companion.percentButtery
import com.qualazo.mychargingnotifications.classes.MyService.Companion.percentDisconnectedButtery
import com.qualazo.mychargingnotifications.classes.MyService.Companion.startCharging
import com.qualazo.mychargingnotifications.classes.MyService.Companion.textToSpeech
import androidx.core.content.ContextCompat
import app.callbacks.TtsManager
import app.listeners.CompletionListener

/**
 * Playback state lives in instance fields, so a player and its saved volume are shared only by
 * calls that reach the same receiver instance.
 */
class MyReceiver : BroadcastReceiver() {
    /**
     * Current player, or null when idle; each play call replaces it, and the completion listener
     * attached to it handles its release.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    /**
     * Set when a play call begins a sound; a play call that finds it true stops the running player
     * and skips saving the volume again.
     */
    @JvmField var isPlaying = false

    /**
     * Assigned in onReceive only when loud voice is on; in this class it is read only inside
     * restoreVolume under that same flag, so it is set before use.
     */
    lateinit var audioManager: AudioManager
    /**
     * The user's music stream volume, captured by restoreVolume just before the stream is raised.
     */
    @JvmField var savedVolume = 0

    /**
     * Plays a raw resource clip through a new MediaPlayer, falling back to the unsupported_audio
     * clip when the id is not a resource.
     */
    private fun playResourceSound(context: Context, resId: Int, isVoiceWithHighVolume: Boolean) {
        // When AppUtils.isSleepTime(context) is true, nothing is played.
        if (AppUtils.isSleepTime(context)){

            return
        }
        // A sound is still running: it is stopped and released, but savedVolume is left alone,
        // because the stream may already be raised and saving now would capture the maximum
        // instead of the user's level.
        if (isPlaying) {
            isPlaying = false
            try {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (_: Exception) {

            }
        }else{
            // Idle: any leftover player is released and, with loud voice on, the user's volume is
            // saved and the stream raised before the new clip starts.
            try {
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (_: Exception) {
            }
            restoreVolume(isVoiceWithHighVolume)
        }

        // Set before the player exists; clearing it is left to the completion listener.
        isPlaying = true
        try {
            // MediaPlayer.create prepares synchronously and returns null when it cannot; in that
            // case nothing plays and the safe calls skip starting and the listener.
            mediaPlayer = MediaPlayer.create(context, resId)?.apply {
                start()
            }
        } catch (_: Resources.NotFoundException) {
            // A stored id that is not a resource lands here, and the generic unsupported clip
            // plays instead.
            mediaPlayer = MediaPlayer.create(context, R.raw.unsupported_audio)?.apply {
                start()
            }
        }

        // When playback ends, the saved volume is put back, the player is released and the object is
        // marked idle.
        mediaPlayer?.setOnCompletionListener(CompletionListener(this, isVoiceWithHighVolume, 0))
    }

    /**
     * Plays a user-chosen audio URI with the same stop, release and volume steps as
     * playResourceSound; unlike that method, every playback failure is rethrown, while sleep time
     * returns without an exception.
     */
    private fun playUriSound(context: Context, uri: Uri, isVoiceWithHighVolume: Boolean) {

        if (AppUtils.isSleepTime(context)){

            return
        }

        // As in playResourceSound, stopping a running sound keeps the savedVolume taken earlier.
        if (isPlaying) {
            isPlaying = false
            try {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (_: Exception) {
            }
        }else{
            try {
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (_: Exception) {
            }
            restoreVolume(isVoiceWithHighVolume)
        }
        try {
            isPlaying = true

            // prepare() is synchronous, so a slow or unreadable URI blocks here or throws. The
            // exception goes on to the caller, which plays its "not supported" clip.
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(context, uri)
            mediaPlayer?.prepare()
            mediaPlayer?.start()

            // The listener is attached only after start succeeds; a failure jumps to the catch,
            // which runs the same listener by hand.
            mediaPlayer?.setOnCompletionListener(CompletionListener(this, isVoiceWithHighVolume, 1))
        } catch (e: Exception) {
            // The failed player ends as a finished one would: the user's volume comes back.
            CompletionListener(this, isVoiceWithHighVolume, 1).onCompletion(mediaPlayer)
            throw e
        }
    }


    /**
     * Maps a state name to its preference keys, default clip, default text and fallback clip,
     * stops whatever is speaking or playing, then plays the source the user chose for that state.
     * Errors from the chosen source are caught here.
     */
    private fun playStateVoice(context: Context, sPref: SharedPreferences,state:String,isVoiceWithHighVolume:Boolean) {
        // Only the plug, unplug, full and low states keep this true. It decides whether a failed
        // audio file falls back to the state's resId clip, so the percentage states stay silent
        // when their file fails.
        var isResource=true
        // The stored value wins; the ?: covers a stored null so the string resource default is
        // used then too.
        val appLanguage =
            sPref.getString("appLanguage", context.getString(R.string.lang)) ?: context.getString(
                R.string.lang
            )
        // Bundled clip used by TypeResource when the user picked no voice.
        val resourceId: Int
        val key: String
        // Preference key holding the user's chosen resource id.
        val selectedVoiceKey: String
        // Preference key holding the chosen audio file URI as text.
        val URIKey: String
        // Source type used when the user never chose one; each named state sets TypeResource.
        val SourceType: String
        val TTSKey: String
        // Spoken text used by TypeTTS when no custom text is stored.
        val TTSText: String
        // Clip played after a failed audio file, used only while isResource is true.
        val resId: Int

        when (state) {
            "connected" -> {
                resourceId = R.raw.thanks_maged
                SourceType="TypeResource"
                key = "VoiceSourceForStartCharging"
                selectedVoiceKey = "startChargeSelectedVoice"
                URIKey = "startChargeSelectedVoiceURI"
                TTSKey="ttsTextForStartCharging"
                TTSText="جاري الشحن"
                resId=R.raw.start_charge_audio_not_supported
            }

            "disconnected" -> {
                resourceId = R.raw.dis_maged
                SourceType="TypeResource"
                key = "VoiceSourceFileForEndCharging"
                selectedVoiceKey = "endChargeSelectedVoice"
                URIKey = "endChargeSelectedVoiceURI"
                TTSKey="ttsTextForEndCharging"
                TTSText="تم فصل الشاحن"
                resId=R.raw.end_charge_audio_not_supported
            }

            "10" -> {
                // The Arabic clip is chosen only when appLanguage is exactly "ar"; every other
                // code gets the English one. The same rule repeats for 20 through 90.
                resourceId = if (appLanguage == "ar") R.raw.charge10 else R.raw.en10
                // The flag is set when the state is picked, before any playback, so the level
                // counts as announced even when sleep time or a failure keeps it silent. Each tens
                // state and "full" do the same.
                announced10 = true
                SourceType="TypeResource"
                key = "VoiceSourceFileForBatteryPercentage10"
                selectedVoiceKey = "batteryPercentage10Voice"
                URIKey = "batteryPercentageSelectedVoiceURI10"
                TTSKey="ttsTextForBatteryPercentage10"
                TTSText="شحن البطارية وصل إلى 10%"
                resId=R.raw.charge10
                isResource=false
            }

            "20" -> {
                isResource=false
                resourceId = if (appLanguage == "ar") R.raw.charge20 else R.raw.en20
                announced20 = true
                SourceType="TypeResource"
                key = "VoiceSourceFileForBatteryPercentage20"
                selectedVoiceKey = "batteryPercentage20Voice"
                URIKey = "batteryPercentageSelectedVoiceURI20"
                TTSKey="ttsTextForBatteryPercentage20"
                TTSText="شحن البطارية وصل إلى 20%"
                resId=R.raw.charge20
            }

            "30" -> {
                isResource=false
                resourceId = if (appLanguage == "ar") R.raw.charge30 else R.raw.en30
                announced30 = true
                SourceType="TypeResource"
                key = "VoiceSourceFileForBatteryPercentage30"
                selectedVoiceKey = "batteryPercentage30Voice"
                URIKey = "batteryPercentageSelectedVoiceURI30"
                TTSKey="ttsTextForBatteryPercentage30"
                TTSText="شحن البطارية وصل إلى 30%"
                resId=R.raw.charge30
            }

            "40" -> {
                isResource=false
                resourceId = if (appLanguage == "ar") R.raw.charge40 else R.raw.en40
                announced40 = true
                SourceType="TypeResource"
                key = "VoiceSourceFileForBatteryPercentage40"
                selectedVoiceKey = "batteryPercentage40Voice"
                URIKey = "batteryPercentageSelectedVoiceURI40"
                TTSKey="ttsTextForBatteryPercentage40"
                TTSText="شحن البطارية وصل إلى 40%"
                resId=R.raw.charge40
            }

            "50" -> {
                isResource=false
                resourceId = if (appLanguage == "ar") R.raw.charge50 else R.raw.en50
                announced50 = true
                SourceType="TypeResource"
                key = "VoiceSourceFileForBatteryPercentage50"
                selectedVoiceKey = "batteryPercentage50Voice"
                URIKey = "batteryPercentageSelectedVoiceURI50"
                TTSKey="ttsTextForBatteryPercentage50"
                TTSText="شحن البطارية وصل إلى 50%"
                resId=R.raw.charge50
            }

            "60" -> {
                isResource=false
                resourceId = if (appLanguage == "ar") R.raw.charge60 else R.raw.en60
                announced60 = true
                SourceType="TypeResource"
                key = "VoiceSourceFileForBatteryPercentage60"
                selectedVoiceKey = "batteryPercentage60Voice"
                URIKey = "batteryPercentageSelectedVoiceURI60"
                TTSKey="ttsTextForBatteryPercentage60"
                TTSText="شحن البطارية وصل إلى 60%"
                resId=R.raw.charge60
            }

            "70" -> {
                isResource=false
                resourceId = if (appLanguage == "ar") R.raw.charge70 else R.raw.en70
                announced70 = true
                SourceType="TypeResource"
                key = "VoiceSourceFileForBatteryPercentage70"
                selectedVoiceKey = "batteryPercentage70Voice"
                URIKey = "batteryPercentageSelectedVoiceURI70"
                TTSKey="ttsTextForBatteryPercentage70"
                TTSText="شحن البطارية وصل إلى 70%"
                resId=R.raw.charge70
            }

            "80" -> {
                isResource=false
                resourceId = if (appLanguage == "ar") R.raw.charge80 else R.raw.en80
                announced80 = true
                SourceType="TypeResource"
                key = "VoiceSourceFileForBatteryPercentage80"
                selectedVoiceKey = "batteryPercentage80Voice"
                URIKey = "batteryPercentageSelectedVoiceURI80"
                TTSKey="ttsTextForBatteryPercentage80"
                TTSText="شحن البطارية وصل إلى 80%"
                resId=R.raw.charge80
            }

            "90" -> {
                isResource=false
                resourceId = if (appLanguage == "ar") R.raw.charge90 else R.raw.en90
                announced90 = true
                SourceType="TypeResource"
                key = "VoiceSourceFileForBatteryPercentage90"
                selectedVoiceKey = "batteryPercentage90Voice"
                URIKey = "batteryPercentageSelectedVoiceURI90"
                TTSKey="ttsTextForBatteryPercentage90"
                TTSText="شحن البطارية وصل إلى 90%"
                resId=R.raw.charge90
            }

            "full" -> {
                // Full battery uses one clip whatever the app language.
                resourceId = R.raw.complete1maged
                announcedFull = true
                SourceType="TypeResource"
                key = "VoiceSourceFileForCompletedBattery"
                selectedVoiceKey = "batteryCompleteSelectedVoice"
                URIKey = "batteryCompletedSelectedVoiceURI"
                TTSKey="ttsTextForFullBattery"
                TTSText="البطارية ممتلئة"
                resId=R.raw.complete_invalid
            }

            "low" -> {
                resourceId = R.raw.low_maged
                SourceType="TypeResource"
                key = "VoiceSourceFileForLowBattery"
                selectedVoiceKey = "batteryLowSelectedVoice"
                URIKey = "batteryLowSelectedVoiceURI"
                TTSKey="ttsTextForLowBattery"
                TTSText="البطارية منخفضة"
                resId=R.raw.low_battery_audio_not_supported
            }
            else -> {
                // unknown state: nothing is played, but current playback is still stopped below
                resourceId = 0
                SourceType=""
                key = ""
                selectedVoiceKey = ""
                URIKey = ""
                TTSKey=""
                TTSText=""
                resId=0
                isResource=false
            }
        }

        // Any exception while asking the engine counts as not speaking, so a failing TTS engine
        // does not stop the new announcement.
        val isSpeaking = try { MyService.textToSpeech?.isSpeaking == true } catch (_: Exception) { false }
        if (isSpeaking) try { MyService.textToSpeech?.stop() } catch (_: Exception) {}
        if (isPlaying) {
            isPlaying = false
            try {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer=null
            } catch (_: Exception) {

            }
        }

        // Stored source type for this state, or SourceType when none is stored; any value besides
        // the three below plays nothing.
        when(sPref.getString(key, SourceType)){

            "TypeResource"-> {
                // The chosen clip id, or the state's default clip when none is stored.
                val selectedVoice = sPref.getInt(selectedVoiceKey, resourceId)
                try { playResourceSound(context, selectedVoice, isVoiceWithHighVolume) }catch (_:Exception){}
            }
            "TypeMp3"-> {
                // Exceptions from the URI player stop here; only states with isResource true then
                // play resId.
                try { playUriSound(context,Uri.parse(sPref.getString(URIKey, "")),isVoiceWithHighVolume) }
                catch (_:Exception){ if (isResource) playResourceSound(context, resId, isVoiceWithHighVolume) }
            }
            "TypeTTS"->{sPref.getString(TTSKey, TTSText)?.let { TtsManager.speakText(context,sPref, it, isVoiceWithHighVolume) }}
        }

    }

    /**
     * When loud voice is enabled, this records the user's music volume in savedVolume and then
     * raises the music stream to its maximum. It does nothing otherwise.
     */
    private fun restoreVolume(isVoiceWithHighVolume: Boolean) {
        if (isVoiceWithHighVolume) {
            try {
                // savedVolume comes from MyService.userVolume; the stream is then set to its
                // maximum with no flags, so no volume UI appears.
                savedVolume = MyService.userVolume(audioManager)
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
            }catch (_:Exception){}
        }
    }

    /**
     * Alarm intents from scheduleRepeatAlarm carry no action. Kotlin's equals on a nullable String
     * returns false for a null action, so those intents pass over the action branches and reach
     * the ALARM_TYPE checks.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null)return

        // Settings, chosen voices and custom texts are all read from the private "myShared"
        // preferences.
        val sPref: SharedPreferences = context.getSharedPreferences("myShared", Context.MODE_PRIVATE)
        // True only when custom events are switched on and at least one event is active.
        var isVoiceCustomEventItemCompleted=activeCustomEvents &&  customEvents.any { it.isActive }
        isVoiceCustomEventItemCompleted = isVoiceCustomEventItemCompleted  && activeCustomEvents

        // Loud voice is on unless the user turned it off; only then is audioManager fetched, which
        // restoreVolume depends on.
        val isVoiceWithHighVolume = sPref.getBoolean("isVoiceWithHighVolume", true)
        if (isVoiceWithHighVolume) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }

        when {
            intent.action.equals(Intent.ACTION_BATTERY_CHANGED, ignoreCase = false) -> {


                // Nothing to do when the percentage, full, discharge-percentage and custom-event
                // options are all off.
                if (!percentButtery && !completedButtery && !percentDisconnectedButtery && !isVoiceCustomEventItemCompleted)return

                val state = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                // FULL counts as charging, so a plugged-in phone at 100% still counts as charging
                // here.
                val isCharging =
                    state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL

                val levelReceiver = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scaleReceiver = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // The percent is truncated toward zero: level 57 of scale 100 gives 57, while
                // level 199 of scale 200 gives 99.5 and then 99, so 100 needs level equal to
                // scale.
                val batteryPct = levelReceiver.toFloat() / scaleReceiver.toFloat() * 100
                val batteryPct2 = batteryPct.toInt()

                // Custom events that fire at exactly this percent in this charging state ("true"
                // or "false" compared as text, or "both") and have not played yet.
                val filteredCustomList = customEvents.filter { item ->
                    item.percent == batteryPct2 &&
                            ((item.isInCharging == isCharging.toString() || item.isInCharging == "both")) &&
                            item.isActive && !item.isPlayed
                }


                // While discharging, go on only when discharge announcements are on or a custom
                // event can fire; discharging at 40% with only percentButtery on ends here. The
                // tens branches below do not check charging again, so with only
                // percentDisconnectedButtery on, charging at 30% still plays "30".
                if (!isCharging && !percentDisconnectedButtery && (filteredCustomList.isEmpty() || !activeCustomEvents)) return

               // built-in announcements only for whole tens that an enabled option covers; when none plays, custom events
               if (batteryPct2 % 10 == 0 && ((percentButtery && batteryPct2 != 100) || (completedButtery && batteryPct2 == 100) || (percentDisconnectedButtery && batteryPct2 != 100))) {

                   // announcedFull is set by playStateVoice("full") and by the repeat alarm. It
                   // keeps the full announcement to once until a plug or unplug event clears it.
                   if (batteryPct2 == 100 && !announcedFull) {
                       // At 100% the full sound plays only when its option is on and the phone is
                       // charging; otherwise the broadcast ends here without trying custom events.
                       // Once announcedFull is true, 100% instead falls through to the custom
                       // events below.
                       if (!completedButtery || !isCharging)return;
                       try{
                           // The repeat alarm is armed before the first play, so the ALARM_TYPE
                           // branch replays the sound after the stored delay if the phone is still
                           // full and charging.
                           if (sPref.getBoolean("isFullBatterySoundRepeatActive",false)){scheduleRepeatAlarm(context,"repeatFullBatterySoundAction",sPref)}
                       }catch (_:Exception){}
                       playStateVoice(context, sPref, "full", isVoiceWithHighVolume)
                       // Returning here means a custom event at 100% waits for a later broadcast
                       // at that level.
                       return
                   }
                   else if(batteryPct2 == 10 && !announced10 && (percentButtery || percentDisconnectedButtery)){ playStateVoice(context,sPref,"10",isVoiceWithHighVolume); return }
                   else if(batteryPct2 == 20 && !announced20 && (percentButtery || percentDisconnectedButtery)){ playStateVoice(context,sPref,"20",isVoiceWithHighVolume); return }
                   else if(batteryPct2 == 30 && !announced30 && (percentButtery || percentDisconnectedButtery)){ playStateVoice(context,sPref,"30",isVoiceWithHighVolume); return }
                   else if(batteryPct2 == 40 && !announced40 && (percentButtery || percentDisconnectedButtery)){ playStateVoice(context,sPref,"40",isVoiceWithHighVolume); return }
                   else if(batteryPct2 == 50 && !announced50 && (percentButtery || percentDisconnectedButtery)){ playStateVoice(context,sPref,"50",isVoiceWithHighVolume); return }
                   else if(batteryPct2 == 60 && !announced60 && (percentButtery || percentDisconnectedButtery)){ playStateVoice(context,sPref,"60",isVoiceWithHighVolume); return }
                   else if(batteryPct2 == 70 && !announced70 && (percentButtery || percentDisconnectedButtery)){ playStateVoice(context,sPref,"70",isVoiceWithHighVolume); return }
                   else if(batteryPct2 == 80 && !announced80 && (percentButtery || percentDisconnectedButtery)){ playStateVoice(context,sPref,"80",isVoiceWithHighVolume); return }
                   else if(batteryPct2 == 90 && !announced90 && (percentButtery || percentDisconnectedButtery)){ playStateVoice(context,sPref,"90",isVoiceWithHighVolume); return }

               }
               // Reached when no built-in sound played. Example: charging at 50% with
               // percentButtery on and announced50 false plays "50" and returns above; the next
               // broadcast still at 50% finds announced50 true and reaches here, so a matching
               // custom event plays then.
               if(isVoiceCustomEventItemCompleted && filteredCustomList.isNotEmpty()){
                   val isSpeaking = try { textToSpeech?.isSpeaking == true } catch (_: Exception) { false }
                   // Only TTS is stopped here; playUriSound handles a running media player itself.
                   if (isSpeaking) try { textToSpeech?.stop() } catch (_: Exception) {}

                   // Only the first matching event plays per broadcast; others at the same percent
                   // wait for later broadcasts. apply is inline, so each return inside it leaves
                   // onReceive.
                   filteredCustomList.first().apply {


                       if (voiceType == "TypeMp3") {
                           // A failed file returns before isPlayed is set, so the event is tried
                           // again on the next matching broadcast. During sleep time playUriSound
                           // returns without playing or throwing, so the event is still marked
                           // played.
                           if (voice.isNotEmpty()) try { playUriSound(context,Uri.parse(voice),isVoiceWithHighVolume) } catch (_: Exception) { return }
                           else return
                       }
                       else if  (voiceType == "TypeTTS"){
                           if (voice.isNotEmpty())TtsManager.speakText(context,sPref,voice,isVoiceWithHighVolume)
                           else return
                       }
                       else return

                       // Reached only after a TypeMp3 or TypeTTS event was handed off; the filter
                       // above skips this event from now on.
                       isPlayed=true
                   }



               }
            }

            intent.action.equals(Intent.ACTION_BATTERY_LOW, ignoreCase = false) -> {

                // Low-battery announcements switched off: the broadcast is ignored.
                if (!batteryLow)return

                try{
                    // As for full battery, the repeat alarm is armed before the first sound.
                    if (sPref.getBoolean("isLowBatterySoundRepeatActive",false)){scheduleRepeatAlarm(context,"repeatLowBatterySoundAction",sPref)}
                }catch (_:Exception){}

                playStateVoice(context,sPref,"low",isVoiceWithHighVolume)
            }

            intent.action.equals(Intent.ACTION_POWER_CONNECTED, ignoreCase = false) -> {

                if (startCharging) {

                    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    // This broadcast carries no level, so capacity is read from BatteryManager; at
                    // 100% the plug-in sound is skipped.
                    val value = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    if (value < 100){playStateVoice(context,sPref,"connected",isVoiceWithHighVolume)}


                }

                // Plugging in re-arms every tens announcement and the full one, so each can play
                // again during this charge.
                if (percentButtery) {
                    announced10 = false
                    announced20 = false
                    announced30 = false
                    announced40 = false
                    announced50 = false
                    announced60 = false
                    announced70 = false
                    announced80 = false
                    announced90 = false
                    announcedFull=false
                }

                // With only the full option on, each plug-in still gets a fresh full announcement.
                if (completedButtery) {
                    announcedFull = false
                }


            }

            intent.action.equals(Intent.ACTION_POWER_DISCONNECTED, ignoreCase = false) -> {

                // The unplug sound plays before any flags are reset.
                if (endCharging){playStateVoice(context,sPref,"disconnected",isVoiceWithHighVolume)}

                // Unplugging re-arms the levels only when discharge announcements are on; with
                // just completedButtery on, announcedFull stays set until the next plug-in.
                if (percentDisconnectedButtery){
                    announced10 = false
                    announced20 = false
                    announced30 = false
                    announced40 = false
                    announced50 = false
                    announced60 = false
                    announced70 = false
                    announced80 = false
                    announced90 = false
                    announcedFull=false
                }
            }

            // Either boot action restarts monitoring through startMonitorService.
            intent.action.equals(Intent.ACTION_REBOOT, ignoreCase = false) || intent.action.equals(Intent.ACTION_BOOT_COMPLETED, ignoreCase = false) -> {
                 startMonitorService(context)

            }

            // Matches alarm intents built by scheduleRepeatAlarm; a missing extra simply fails the
            // match, so such an intent does nothing.
            intent.getStringExtra("ALARM_TYPE").equals("repeatFullBatterySoundAction", ignoreCase = false) -> {
                if (!completedButtery)return
                val isCharging:Boolean
                val percentage:Int
                // API 26 and up read status and capacity from BatteryManager; older versions read
                // the last sticky ACTION_BATTERY_CHANGED intent, which registerReceiver returns
                // for a null receiver without registering anything.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val status =context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    val state = status.getIntProperty( BatteryManager.BATTERY_PROPERTY_STATUS)
                    isCharging = state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL
                    percentage = status.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                } else {
                    val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    val level = status?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                    val scale = status?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                    val st = status?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
                    isCharging = st == BatteryManager.BATTERY_STATUS_CHARGING || st == BatteryManager.BATTERY_STATUS_FULL
                    val p= level.toFloat() / scale.toFloat() * 100
                    percentage= p.toInt()
                }

                // Replays only while still charging at exactly 100% with the repeat option on;
                // unplugging or dropping to 99% ends the chain, since no new alarm is set.
                if (!(isCharging && percentage ==100) || !sPref.getBoolean("isFullBatterySoundRepeatActive",false))return


                val key = "VoiceSourceFileForCompletedBattery"
                val SourceType=sPref.getString(key,"TypeResource")
                try{

                    // multiRepeat arms the alarm again for another round; with the default
                    // singleRepeat this replay is the last.
                    if (sPref.getString("repeatingCount","singleRepeat") == "multiRepeat") {
                        scheduleRepeatAlarm(context,"repeatFullBatterySoundAction",sPref)
                    }
                }catch (_:Exception){}

                // The chosen source is played directly rather than through playStateVoice, so a
                // running TTS utterance is not stopped first.
                when(SourceType){
                    "TypeResource"-> {
                        // Chosen clip, or the default full clip when none is stored.
                        val resourceId=sPref.getInt("batteryCompleteSelectedVoice",R.raw.complete1maged)
                        try{
                            playResourceSound(context, resourceId, isVoiceWithHighVolume)
                            announcedFull=true
                        }catch (_:Exception){}
                    }
                    "TypeMp3"-> {
                        val URIKey = "batteryCompletedSelectedVoiceURI"
                        val resId=R.raw.complete_invalid
                        try {
                            playUriSound(context,Uri.parse(sPref.getString(URIKey, "")),isVoiceWithHighVolume)
                            announcedFull=true

                        } catch (_: Exception) { playResourceSound(context, resId, isVoiceWithHighVolume)
                            // The fallback clip also counts as the full announcement.
                            announcedFull=true
                        }
                    }
                    "TypeTTS"-> {
                        val TTSKey = "ttsTextForFullBattery"
                        val TTSText = "البطارية ممتلئة"
                        // If the stored text is null, this returns before announcedFull is set.
                        sPref.getString(TTSKey, TTSText)
                            ?.let { TtsManager.speakText(context, sPref, it, isVoiceWithHighVolume) }
                            ?:return
                        announcedFull=true
                    }
                    else-> return
                }
            }

            intent.getStringExtra("ALARM_TYPE").equals("repeatLowBatterySoundAction", ignoreCase = false) -> {
                // Low-battery option switched off since the alarm was set: nothing plays and no
                // new alarm is armed.
                if (!batteryLow)return
                val isCharging:Boolean
                val percentage:Int
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val status =context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    val state = status.getIntProperty( BatteryManager.BATTERY_PROPERTY_STATUS)
                    isCharging = state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL
                    percentage = status.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                } else {
                    val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    val level = status?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                    val scale = status?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                    val st = status?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
                    isCharging = st == BatteryManager.BATTERY_STATUS_CHARGING || st == BatteryManager.BATTERY_STATUS_FULL
                    val p= level.toFloat() / scale.toFloat() * 100
                    percentage= p.toInt()
                }
                // The low repeat continues only while discharging below 20% with its option on;
                // 19% unplugged replays, while 20% or any charging state ends it.
                if ((isCharging || percentage >=20)|| !sPref.getBoolean("isLowBatterySoundRepeatActive",false))return

                try{

                    // Same repeat-count rule as the full battery alarm.
                    if (sPref.getString("repeatingCount","singleRepeat") == "multiRepeat") {
                        scheduleRepeatAlarm(context,"repeatLowBatterySoundAction",sPref)
                    }
                }catch (_:Exception){}

                val key = "VoiceSourceFileForLowBattery"
                // A null stored source type skips everything through ?.let.
                sPref.getString(key, "TypeResource")?.let {
                    val resId:Int
                    when(it){
                        "TypeResource"-> resId=sPref.getInt("batteryLowSelectedVoice",R.raw.low_maged)
                        "TypeMp3"-> {
                            // Fallback clip for a failed file; a successful start returns at once
                            // and skips the shared call below.
                            resId=R.raw.low_battery_audio_not_supported
                            try { playUriSound(context,Uri.parse(sPref.getString("batteryLowSelectedVoiceURI", "")),isVoiceWithHighVolume);return }
                            catch (_:Exception){}
                        }
                        "TypeTTS"->{
                            val TTSKey = "ttsTextForLowBattery"
                            val TTSText = "البطارية منخفضة"
                            sPref.getString(TTSKey, TTSText)?.let { TtsManager.speakText(context,sPref, it, isVoiceWithHighVolume) }
                            // TTS never reaches the shared playResourceSound call below.
                            return
                        }
                        else-> return
                    }

                    // Reached for TypeResource with the chosen id, or after a failed TypeMp3 with
                    // the not-supported clip.
                    playResourceSound(context, resId, isVoiceWithHighVolume)
                }
            }
        }

    }

    companion object {
        /**
         * One request code serves both repeat kinds. PendingIntent matching ignores extras, so the
         * low and full alarms are the same PendingIntent: arming one replaces a pending other, and
         * FLAG_UPDATE_CURRENT swaps in the new ALARM_TYPE.
         */
        const val REQUEST_CODE = 0
        /**
         * Arms one wake-up broadcast back to this receiver after the stored delay, which defaults
         * to 120000 ms (1000 * 60 * 2).
         */
        @RequiresApi(Build.VERSION_CODES.KITKAT)
        public fun scheduleRepeatAlarm(context: Context, actionName: String, prf: SharedPreferences) {

             val intent = Intent(context, MyReceiver::class.java).apply { putExtra("ALARM_TYPE", actionName) }
             val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

             val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
             // Cancelling first leaves at most one pending repeat; if setting the alarm then
             // throws, the exception is swallowed and no alarm remains.
             alarmManager.cancel(pendingIntent)
             try {
                 var canUseNotExact= true
                 var isExactTimer: Boolean
                 // From API 31, an exact alarm needs both the system's permission and the user's
                 // exactTimer choice, whose default here is notExactTimer; below 31 the default is
                 // exactTimer and no permission is checked.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                     canUseNotExact=alarmManager.canScheduleExactAlarms()
                     isExactTimer= prf.getString("repeatingTimerType", "notExactTimer")=="exactTimer"
                 }
                 else{isExactTimer= prf.getString("repeatingTimerType", "exactTimer")=="exactTimer"}

                 // Exact timing only when allowed and chosen; otherwise an inexact alarm that the
                 // system may deliver later but still fires while the device idles.
                 if (canUseNotExact && isExactTimer) {
                     // Elapsed-realtime time counts from boot including deep sleep and wakes the
                     // device, so wall-clock changes do not move the alarm.
                     alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + prf.getLong("timeForRepeatSoundByMilliseconds", 1000 * 60 * 2), pendingIntent)

                 }else{
                     alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + prf.getLong("timeForRepeatSoundByMilliseconds", 1000 * 60 * 2), pendingIntent)

                 }
             }catch (_:Exception) {}

        }

        /**
         * Starts MyService as a foreground service; from API 31 only when the app is exempt from
         * battery optimizations, otherwise it returns without starting anything.
         */
        public fun startMonitorService(context: Context) {

            val serviceIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)Intent(context,MyService::class.java)
            else{
                val powerManager=context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val packageName = context.packageName
                val isIgnoringOptimization = powerManager.isIgnoringBatteryOptimizations(packageName)
                if (!isIgnoringOptimization)return
                Intent(context,MyService::class.java)
            }
            // ContextCompat uses startForegroundService on API 26 and up and startService below.
            ContextCompat.startForegroundService(context,serviceIntent)
        }
    }

}
