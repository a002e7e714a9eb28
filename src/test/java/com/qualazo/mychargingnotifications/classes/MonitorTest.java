/*
 * Robolectric tests that drive the charging monitor service through battery state, broadcasts,
 * alarms, its worker and its receivers, and check which clip or speech plays and that the music
 * volume returns to the user's level of 5. setUp clears the static state an earlier test left
 * behind. Each test then commits its settings and calls startMonitor, and the service keeps the
 * started monitor for deliver. broadcast and battery idle the main looper after sending, so
 * everything the receiver posts has run before the assertions. deliver calls the monitor's
 * receiver directly and leaves its posted tasks queued, so volumeWhileSpeaking can step through a
 * speech one task at a time.
 */
package com.qualazo.mychargingnotifications.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.WorkManager;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.MainActivity;
import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.Screens;
import com.qualazo.mychargingnotifications.room.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.callbacks.TtsManager;
import entity.CustomEvent;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    /**
     * One application per test, and the preferences file the tests write their settings into;
     * settings are committed before the monitor or a screen is built so that they are present from
     * the start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);
    /**
     * Every MediaPlayer created during the test, in creation order, filled by the create listener
     * from setUp; lastPlayer reads the end, and comparing sizes counts how many clips started.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private AudioManager audio;
    /** The monitor that the test started; deliver reaches the receiver that it registered. */
    private MyService monitor;

    @Before
    public void setUp() {
        // The host's part: media that prepares, WorkManager's start-up provider, a user volume of 5.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The client is closed at once, since only bringing up the start-up provider behind this
        // authority is wanted.
        app.getContentResolver().acquireContentProviderClient("com.qualazo.mychargingnotifications.androidx-startup").close();
        audio = app.getSystemService(AudioManager.class);
        // Flags 0 set the level without showing any UI; every assertion that the volume came back
        // compares with this 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The process-wide state of earlier tests goes, as with a new process.
        AppDatabase.instance = null;
        // Static companion state outlives a test, so without this reset an earlier test's events
        // or announced flags would carry over.
        MyService.Companion.setCustomEvents(new ArrayList<>());
        MyService.Companion.setAnnounced50(false);
        MyService.Companion.setAnnouncedFull(false);
        MyService.volumeBeforeRaise = -1;
    }

    /**
     * startCommand passes flags 0 and start id 1; idling afterwards runs what the start posted
     * before any battery or plug broadcast is sent.
     */
    private MyService startMonitor() {
        monitor = Robolectric.buildService(MyService.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return monitor;
    }

    private void broadcast(Intent intent) {
        // sendBroadcast only queues delivery; the idle that follows runs the receivers and
        // whatever they post.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void battery(int level, int status) {
        BatteryManager manager = app.getSystemService(BatteryManager.class);
        // Both the BatteryManager properties and the broadcast extras carry the same values, so
        // the level agrees whichever the monitor reads; with scale 100, battery(50, CHARGING)
        // means 50 percent.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, status);
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    /** The host's part: Android hands an alarm's explicit broadcast to the manifest's receiver alone. */
    private void fireNextAlarm() {
        // getNextScheduledAlarm removes the alarm it returns, so a later peekNextScheduledAlarm
        // sees only an alarm re-armed after this; with none scheduled, alarm is null and the next
        // line throws.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        new MyReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
    }

    /** Hands a broadcast to the receiver that the monitor registered, leaving what it posts unrun. */
    private void deliver(Intent intent) {
        // Requires startMonitor to have run first; the receiver is matched by identity, and its
        // onReceive runs with no looper idle, so anything it posts stays queued for the caller.
        Object registered = ReflectionHelpers.getField(monitor, "batteryReceiver");
        shadowOf(app).getRegisteredReceivers().stream().map(r -> r.getBroadcastReceiver())
                .filter(r -> r == registered).findFirst()
                .orElseThrow(() -> new AssertionError("the monitor registered no receiver")).onReceive(app, intent);
    }

    /**
     * Runs the main looper's tasks one at a time, as the engine speaks, until the music volume
     * leaves {@code volume} or nothing is left to run; other work may be queued before the speech.
     */
    private int volumeWhileSpeaking(int volume) {
        // Stops as soon as the volume differs from the given value, or when the looper is empty;
        // if nothing changes the volume, the given value comes back, e.g. 5 when speech keeps the
        // user's volume.
        while (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == volume && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private MediaPlayer lastPlayer() {
        // Throws IndexOutOfBoundsException when no player has been created yet.
        return players.get(players.size() - 1);
    }

    private String spoken() {
        // Null when nothing has been spoken since the engine was created or since
        // clearLastSpokenText.
        return shadowOf(MyService.textToSpeech).getLastSpokenText();
    }

    @Test
    public void mainScreenStartsTheMonitorInTheForegroundWithItsWatchdog() throws Exception {
        // Committed before the activity is built, so its setup sees them.
        prefs.edit().putBoolean("isFirstTimeOpenApp", false).putBoolean("startCharging", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same intent the activity started is used to build the service, so it starts as the
        // screen asked.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), start.getComponent().getClassName());
        MyService service = Robolectric.buildService(MyService.class, start).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Charge Voice", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("Charge Voice"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNull("no speech source is on, so no engine", ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Exactly one ENQUEUED worker under the class-name tag; a second enqueue would make this
        // count 2.
        assertEquals(1, Collections.frequency(
                states(WorkManager.getInstance(app).getWorkInfosByTag(MyWorker.class.getName()).get()), WorkInfo.State.ENQUEUED));

        // The registered receiver announces a plug-in.
        shadowOf(Looper.getMainLooper()).idle();
        // The service here was built outside startMonitor, so the idle just above runs what its
        // start posted before the plug-in broadcast.
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // These settings choose no start clip, and this resource is the one that plays.
        assertEquals(R.raw.thanks_maged, shadowOf(lastPlayer()).getSourceResId());

        // A switch on the main screen stops the monitor and starts it again.
        main.binding.switchEndCharging.performClick();
        // One click both stops the running service and starts it again.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Maps each WorkInfo to its state so Collections.frequency can count ENQUEUED ones.
     */
    private static List<WorkInfo.State> states(List<WorkInfo> infos) {
        List<WorkInfo.State> states = new ArrayList<>();
        for (WorkInfo info : infos) {
            states.add(info.getState());
        }
        return states;
    }

    @Test
    public void watchdogWorkerAlarmAndBootStartTheMonitorWhenExempt() {
        // WorkerParameters are built by hand with empty input and a direct executor, since doWork
        // is called here outside WorkManager.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new MyWorker(app, params).doWork());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Each getNextStartedService pops the intent it returns, so each assertion checks a start
        // made by the entry point just before it.
        new AlarmReceiver().onReceive(app, new Intent());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        new MyReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void watchdogAlarmOnlyRearmsWithoutTheExemption() {
        // The exemption is off by default, so the alarm starts nothing but still schedules its
        // next alarm.
        new AlarmReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void eachSourcePlaysAndTheVolumeComesBack() throws Exception {
        // Never opened for real: the provider from setUp gives this URI a clip too.
        Uri file = Uri.parse("content://media/external/audio/media/7");
        // Three events with three kinds of source: a raw resource, a file URI and speech.
        prefs.edit().putBoolean("startCharging", true).putBoolean("endCharging", true).putBoolean("batteryLow", true)
                .putInt("startChargeSelectedVoice", R.raw.enconnected1girl)
                .putString("VoiceSourceFileForEndCharging", "TypeMp3").putString("endChargeSelectedVoiceURI", file.toString())
                .putString("VoiceSourceFileForLowBattery", "TypeTTS").putString("ttsTextForLowBattery", "Low battery")
                .commit();
        startMonitor();
        // The test completes the engine's start itself with SUCCESS before any speech is asked
        // for.
        shadowOf(MyService.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(R.raw.enconnected1girl, shadowOf(lastPlayer()).getSourceResId());
        // While a clip plays the volume is at max; its completion brings back 5.
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        shadowOf(lastPlayer()).invokeCompletionListener();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertEquals(file, shadowOf(lastPlayer()).getSourceUri());
        shadowOf(lastPlayer()).invokeCompletionListener();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        broadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        assertEquals("Low battery", spoken());
        // onStart raises the volume and onDone restores it; the utterance id is empty because only
        // the volume is checked.
        shadowOf(MyService.textToSpeech).getUtteranceProgressListener().onStart("");
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        shadowOf(MyService.textToSpeech).getUtteranceProgressListener().onDone("");
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Loud voice off on the alarm settings screen, reached from the main screen; the monitor runs on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With loud voice switched off, the file plays at 5, and speech keeps 5 while it is under
        // way.
        main.binding.btnAlarmsSettings.performClick();
        AlarmsSettingsActivity settings = (AlarmsSettingsActivity) Screens.open(shadowOf(main).getNextStartedActivity());
        Screens.press(settings.binding.switchVoiceWithHighVolume);
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertEquals(file, shadowOf(lastPlayer()).getSourceUri());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        shadowOf(lastPlayer()).invokeCompletionListener();
        // deliver rather than broadcast, so the speech's tasks stay queued and volumeWhileSpeaking
        // can check the level mid-utterance.
        deliver(new Intent(Intent.ACTION_BATTERY_LOW));
        assertEquals("speech keeps the user's volume", 5, volumeWhileSpeaking(5));
        assertEquals("Low battery", spoken());
    }

    @Test
    public void anUnreadableFilePlaysTheNotSupportedClip() throws Exception {
        Uri file = Uri.parse("content://media/external/audio/media/8");
        // setDataSource for this URI now throws IOException, and the not-supported resource is
        // expected to play in its place.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, file), new IOException("gone"));
        prefs.edit().putBoolean("startCharging", true).putString("VoiceSourceForStartCharging", "TypeMp3")
                .putString("startChargeSelectedVoiceURI", file.toString()).commit();
        startMonitor();
        battery(40, BatteryManager.BATTERY_STATUS_CHARGING);
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(R.raw.start_charge_audio_not_supported, shadowOf(lastPlayer()).getSourceResId());
        shadowOf(lastPlayer()).invokeCompletionListener();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void anAnnouncementThatCutsAnotherGivesTheUserVolumeBack() {
        prefs.edit().putBoolean("startCharging", true).putBoolean("PercentButtery", true).putBoolean("batteryLow", true)
                .putString("VoiceSourceFileForLowBattery", "TypeTTS").commit();
        startMonitor();
        shadowOf(MyService.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Starting at 45 makes the later change to 50 a step crossing while the plug-in clip is
        // still playing.
        battery(45, BatteryManager.BATTERY_STATUS_CHARGING);

        // The plug-in clip, cut by the step clip.
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // The step clip starts while the plug-in clip plays at max; after its completion the
        // volume must be 5, not the max it started from.
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(R.raw.en50, shadowOf(lastPlayer()).getSourceResId());
        shadowOf(lastPlayer()).invokeCompletionListener();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A clip, cut by speech.
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // A speech cuts the plug-in clip; once everything posted has run, the volume is back at 5.
        broadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Speech under way, cut by a clip.
        deliver(new Intent(Intent.ACTION_BATTERY_LOW));
        // The first changed level is max, showing that the speech raised it; then a plug-in clip
        // arrives mid-speech and its completion must still restore 5.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volumeWhileSpeaking(5));
        deliver(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(lastPlayer()).invokeCompletionListener();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void percentStepsAndFullPlayOncePerPlugSession() {
        // No plug-in event is on, so battery() alone drives the step and full announcements.
        prefs.edit().putBoolean("PercentButtery", true).putBoolean("completedButtery", true).commit();
        startMonitor();
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(R.raw.en50, shadowOf(lastPlayer()).getSourceResId());
        int played = players.size();
        // The same level again creates no player.
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("once per session", played, players.size());
        battery(100, BatteryManager.BATTERY_STATUS_FULL);
        assertEquals(R.raw.complete1maged, shadowOf(lastPlayer()).getSourceResId());
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        // played counts up to en50; the full clip adds 1, the plug-in announces nothing with
        // startCharging off, and en50 in the new session adds 1, giving played + 2.
        assertEquals("a new plug session announces again", played + 2, players.size());
    }

    @Test
    public void nothingIsAnnouncedDuringSleepHours() {
        // Saved as the times screen saves them: from ten minutes ahead round through midnight to
        // five minutes ahead holds now; the five minutes between them do not.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        long now = System.currentTimeMillis();
        // Minute resolution in 12-hour US form; at 11:00 PM, start 11:10 PM and end 11:05 PM wrap
        // through midnight and contain now, while the swapped pair covers only 11:05 to 11:10 PM.
        String tenAhead = format.format(new Date(now + 600_000));
        String fiveAhead = format.format(new Date(now + 300_000));
        prefs.edit().putBoolean("startCharging", true).putBoolean("activeSleepMode", true)
                .putString("sleepTimeStart", tenAhead).putString("sleepTimeEnd", fiveAhead).commit();
        startMonitor();
        battery(30, BatteryManager.BATTERY_STATUS_CHARGING);
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Not a single player is created while sleep hours hold.
        assertTrue(players.isEmpty());
        prefs.edit().putString("sleepTimeStart", fiveAhead).putString("sleepTimeEnd", tenAhead).commit();
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertFalse(players.isEmpty());
    }

    @Test
    public void textInTheOtherLanguageIsSpokenWithItsVoiceThenTheConfiguredOneComesBack() {
        // Both voices are registered with the shadow engine so that they can be chosen by their
        // saved names.
        Voice arabic = new Voice("ar-voice", new Locale("ar"), Voice.QUALITY_HIGH, Voice.LATENCY_LOW, false, Collections.emptySet());
        Voice english = new Voice("en-voice", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, false, Collections.emptySet());
        ShadowTextToSpeech.addVoice(arabic);
        ShadowTextToSpeech.addVoice(english);
        prefs.edit().putBoolean("startCharging", true).putString("VoiceSourceForStartCharging", "TypeTTS")
                .putString("ttsLanguage", "en").putString("ttsEngineVoiceNameForAr", "ar-voice")
                .putString("ttsEngineVoiceNameForEn", "en-voice").commit();
        startMonitor();
        battery(20, BatteryManager.BATTERY_STATUS_CHARGING);
        // The spoken plug-in text is Arabic although the configured language is en, so the Arabic
        // voice is set for it; deliver keeps the utterance's end queued until the idle below.
        deliver(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowTextToSpeech tts = shadowOf(MyService.textToSpeech);
        assertEquals("جاري الشحن", tts.getLastSpokenText());
        assertEquals(arabic, tts.getCurrentVoice());
        shadowOf(Looper.getMainLooper()).idle(); // the engine finishes the utterance
        assertEquals("en", tts.getCurrentLanguage().getLanguage());
        assertEquals(english, tts.getCurrentVoice());
    }

    @Test
    public void fullSoundRepeatsByAlarmWhileStillFull() {
        // Repeat the full sound every 30000 ms, more than once, with the not-exact timer.
        prefs.edit().putBoolean("completedButtery", true).putBoolean("isFullBatterySoundRepeatActive", true)
                .putString("repeatingCount", "multiRepeat").putString("repeatingTimerType", "notExactTimer")
                .putLong("timeForRepeatSoundByMilliseconds", 30000).commit();
        startMonitor();
        battery(100, BatteryManager.BATTERY_STATUS_CHARGING);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The equality holds because no time passes on the test clock between scheduling and this
        // read.
        assertEquals(SystemClock.elapsedRealtime() + 30000, alarms.peekNextScheduledAlarm().triggerAtTime);
        int played = players.size();

        // Fires and pops the alarm; with multiRepeat another one is armed, as the next assertions
        // show.
        fireNextAlarm();
        assertEquals(played + 1, players.size());
        assertEquals(R.raw.complete1maged, shadowOf(lastPlayer()).getSourceResId());
        assertNotNull("multiRepeat re-arms", alarms.peekNextScheduledAlarm());

        // No longer full: the next alarm plays nothing and arms no further one.
        battery(99, BatteryManager.BATTERY_STATUS_DISCHARGING);
        fireNextAlarm();
        assertEquals("the chain ends with the state", played + 1, players.size());
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void customEventFiresOnceAtItsLevelAndStateEvenOnAWholeTen() {
        // Two events at level 50 that differ in their fifth argument; only the one with "true" is
        // expected to speak while charging.
        TtsManager.getDatabase(app).customEventDao().insert(
                new CustomEvent("half", 50, "Half charged", "TypeTTS", "true", "2026-12-12", true, false));
        TtsManager.getDatabase(app).customEventDao().insert(
                new CustomEvent("unplugged", 50, "Unplugged half", "TypeTTS", "false", "2026-12-12", true, false));
        prefs.edit().putBoolean("activeCustomEvents", true).putBoolean("PercentButtery", true)
                .putBoolean("startCharging", true).putString("VoiceSourceForStartCharging", "TypeTTS")
                .putString("ttsTextForStartCharging", "Plugged").commit();
        startMonitor();
        // The engine is created at start because a speech source is in use.
        assertNotNull("a speech event creates the engine", ShadowTextToSpeech.getLastTextToSpeechInstance());

        battery(40, BatteryManager.BATTERY_STATUS_CHARGING);
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals("Plugged", spoken());
        assertFalse("the queued speech is not stopped", shadowOf(MyService.textToSpeech).isStopped());

        // At 50 the step clip plays first; the custom event at that level speaks on the next
        // battery change.
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(R.raw.en50, shadowOf(lastPlayer()).getSourceResId());
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("Half charged", spoken());
        shadowOf(MyService.textToSpeech).clearLastSpokenText();
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        // After clearing, a third change at 50 speaks nothing, so null.
        assertNull("each event fires once", spoken());
    }
}
