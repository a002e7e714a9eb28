/*
 * Robolectric tests of the change-voice screen and the saved-choice screen it leads to. Each test
 * opens the screen from a main-screen button and picks a bundled clip, typed speech or a device
 * song, then saves and checks the intent started, the preference keys written and the clips
 * played. Every MediaPlayer created is recorded, so a test can check the source of the last one.
 * The device-song test also builds the monitor service and unplugs the charger to check the saved
 * file is played.
 */
package com.qualazo.mychargingnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import models.AudioItem;
import models.SongItem;

@RunWith(RobolectricTestRunner.class)
public class ChangeVoiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);
    /**
     * Filled by the create listener in setUp, in creation order; the last element is the player of
     * the most recent sound.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Gives every source a 1000 ms duration and no preparation delay, so any clip or URI the
        // screens play is accepted.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Opens the change-voice screen from the main screen's button, as the user does. */
    private ChangeVoiceActivity open(Button button) throws Exception {
        button.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangeVoiceActivity.class.getName(), intent.getComponent().getClassName());
        ChangeVoiceActivity screen = (ChangeVoiceActivity) Screens.open(intent);
        // Runs queued main-thread work so the list and any restored choice are in place before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tapRow(RecyclerView list, int position) {
        // Lays the list out first so the row's view holder exists, then taps the row's item view.
        Screens.laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item).performClick();
    }

    /** The saving dialog shows for two seconds, then the saved-choice screen opens. */
    private Intent afterSaving(ChangeVoiceActivity screen) {
        screen.binding.btnSaveChoose.performClick();
        // Three seconds covers the dialog's delay; DelayedAction kind 12 then dismisses it and
        // either shows an interstitial or saves and goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensTheScreenForItsEvent() throws Exception {
        MainActivity main = main();
        Button[] buttons = {main.binding.btnChangeConnectSound, main.binding.btnChangeDisconnectSound,
                main.binding.btnChangeLowBattery, main.binding.btnChangeFullBattery, main.binding.btnChangeBatteryPercent,
                main.binding.btnChangeBatteryPercentWithoutCharging};
        // The last two buttons share the percent title.
        int[] titles = {R.string.changeStartChargingSound, R.string.changeDisconnectChargerSound, R.string.changeLowBatterySounds,
                R.string.changeSoundsOfFullBattery, R.string.changesoundofspeakbatterypersantage,
                R.string.changesoundofspeakbatterypersantage};
        for (int i = 0; i < buttons.length; i++) {
            ChangeVoiceActivity screen = open(buttons[i]);
            assertEquals(app.getString(titles[i]), screen.binding.txtChooseFor.getText().toString());
            // Each screen starts on the bundled-clip tab, with its clip list visible and filled.
            assertTrue(screen.binding.btnChooseResource.isChecked());
            assertFalse(screen.voiceItems.isEmpty());
            assertEquals(View.VISIBLE, screen.binding.layoutResources.getVisibility());
        }
    }

    @Test
    public void aTappedClipPlaysIsSelectedAndIsWhatTheEventPlays() throws Exception {
        ChangeVoiceActivity screen = open(main().binding.btnChangeConnectSound);
        // Tapping row 2 must mark that clip, show its name as the chosen voice and play its raw
        // resource.
        tapRow(screen.binding.rvRecords, 2);
        AudioItem clip = (AudioItem) screen.voiceItems.get(2);
        assertTrue(clip.selected);
        assertEquals(clip.name, screen.binding.txtChosenVoiceInAdvance.getText().toString());
        assertEquals(clip.resId, shadowOf(players.get(players.size() - 1)).getSourceResId());

        Intent success = afterSaving(screen);
        assertEquals(ActivitySuccess.class.getName(), success.getComponent().getClassName());
        assertEquals("TypeResource", success.getStringExtra("voiceType"));
        // Saving for the connect event stores the clip's resource id and the TypeResource source
        // under the start-charge keys.
        assertEquals(clip.resId, prefs.getInt("startChargeSelectedVoice", 0));
        assertEquals("TypeResource", prefs.getString("VoiceSourceForStartCharging", null));

        // Opened again, the screen shows the saved clip selected.
        ChangeVoiceActivity again = open(main().binding.btnChangeConnectSound);
        // A second idle lets work queued while opening run, so the saved clip's mark is restored
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((AudioItem) again.voiceItems.get(2)).selected);
        assertEquals(clip.name, again.binding.txtChosenVoiceInAdvance.getText().toString());
    }

    @Test
    public void typedTextIsShownAndSavedAsTheEventsSpeech() throws Exception {
        ChangeVoiceActivity screen = open(main().binding.btnChangeLowBattery);
        screen.binding.btnWriteTTS.performClick();
        // The typed text is mirrored into the chosen-voice line as it changes.
        screen.binding.edWrittenText.setText("Plug me in please");
        assertEquals("Plug me in please", screen.binding.txtChosenVoiceInAdvance.getText().toString());
        Intent success = afterSaving(screen);
        assertEquals("Plug me in please", success.getStringExtra("voiceName"));
        // Typed speech for low battery is stored as the text plus a TypeTTS source.
        assertEquals("Plug me in please", prefs.getString("ttsTextForLowBattery", null));
        assertEquals("TypeTTS", prefs.getString("VoiceSourceFileForLowBattery", null));
    }

    @Test
    public void saveChecksTheInputFirst() throws Exception {
        ChangeVoiceActivity screen = open(main().binding.btnChangeFullBattery);
        screen.binding.btnWriteTTS.performClick();
        // An empty text stops save with choseBeforeSave, and a two-letter text stops it with
        // minLettersOnTTS; neither starts an activity.
        screen.binding.edWrittenText.setText("");
        screen.binding.btnSaveChoose.performClick();
        assertEquals(app.getString(R.string.choseBeforeSave), ShadowToast.getTextOfLatestToast());
        screen.binding.edWrittenText.setText("Hi");
        screen.binding.btnSaveChoose.performClick();
        assertEquals(app.getString(R.string.minLettersOnTTS), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(screen).getNextStartedActivity() == null);
    }

    @Test
    public void aDeviceFileAsksForTheRightThenListsPreviewsAndIsChosen() throws Exception {
        // Puts two songs, ids 7 and 8, in the test media store that the screen queries.
        FakeMediaStore store = FakeMediaStore.install().song(7, "Bells", 4000).song(8, "Birds", 6000);
        ChangeVoiceActivity screen = open(main().binding.btnChangeDisconnectSound);
        screen.binding.btnChooseCustomVoice.performClick();
        // Without the right, the device-file tab asks for READ_MEDIA_AUDIO instead of listing
        // songs.
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Switching to the clip tab and back retries the device tab once the right is granted.
        screen.binding.btnChooseResource.performClick();
        screen.binding.btnChooseCustomVoice.performClick();
        // Waits until the list gets its adapter, which happens once the songs have loaded.
        Screens.awaitIdle(() -> screen.binding.voicesList.getAdapter() != null);
        // The query asks the store for the newest songs first.
        assertEquals("date_added DESC", store.sortOrder);
        RecyclerView list = Screens.laidOut(screen.binding.voicesList);
        // Tapping play on row 1 marks that song as playing and previews its URI in a new player.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnPlay).performClick();
        SongItem birds = (SongItem) ((app.recycler.ItemAdapter) list.getAdapter()).objectData.get(1);
        assertTrue(birds.playing);
        assertEquals(birds.uri, shadowOf(players.get(players.size() - 1)).getSourceUri());

        // Checking row 0 chooses it; the saved name shows that row is Bells, id 7.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelectAudio).performClick();
        Intent success = afterSaving(screen);
        assertEquals("Bells", success.getStringExtra("voiceName"));
        assertEquals("TypeMp3", prefs.getString("VoiceSourceFileForEndCharging", null));
        Uri bells = Uri.withAppendedPath(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "7");
        // The file is stored as its media-store content URI: the audio collection URI with the id
        // appended.
        assertEquals(bells.toString(), prefs.getString("endChargeSelectedVoiceURI", null));

        // The monitor then plays that file when the charger is unplugged.
        prefs.edit().putBoolean("endCharging", true).commit();
        // With the unplug event turned on, the service built here must react to the
        // power-disconnected broadcast by playing the saved URI.
        Robolectric.buildService(com.qualazo.mychargingnotifications.classes.MyService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bells, shadowOf(players.get(players.size() - 1)).getSourceUri());
    }

    @Test
    public void aPercentStepSwitchesTheScreenToThatStepsKeys() throws Exception {
        ChangeVoiceActivity screen = open(main().binding.btnChangeBatteryPercent);
        // The percent screen shows the step choices; picking 30 switches the source and resource
        // keys and the clip list to that step.
        assertEquals(View.VISIBLE, screen.binding.lay3.getVisibility());
        screen.binding.radio30.performClick();
        assertEquals("VoiceSourceFileForBatteryPercentage30", screen.getVoiceSource());
        assertEquals("batteryPercentage30Voice", screen.resourceFor);
        assertEquals(R.raw.en30, ((AudioItem) screen.voiceItems.get(0)).resId);
        screen.binding.btnWriteTTS.performClick();
        screen.binding.edWrittenText.setText("Thirty percent now");
        afterSaving(screen);
        // The typed speech is stored under the 30 step's own text key.
        assertEquals("Thirty percent now", prefs.getString("ttsTextForBatteryPercentage30", null));
    }

    @Test
    public void fixSpeechOpensTheDevicesSpeechSettings() throws Exception {
        ChangeVoiceActivity screen = open(main().binding.btnChangeConnectSound);
        // Confirming the fix-speech dialog opens the device's speech settings.
        screen.binding.btnFixTTS.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void theSavedChoiceScreenShowsItRestartsTheMonitorAndPlaysRecommendedClips() throws Exception {
        // The escaped operationType value is expected to show as the start-charge label, and
        // TypeTTS as the tts1 label.
        Intent intent = new Intent(app, ActivitySuccess.class).putExtra("operationType", "\u0628\u062f\u0621 \u0627\u0644\u0634\u062d\u0646")
                .putExtra("voiceType", "TypeTTS").putExtra("voiceName", "Charging now");
        ActivitySuccess screen = (ActivitySuccess) Screens.open(intent);
        assertEquals(app.getString(R.string.start_charge_s), screen.binding.txtOperationName.getText().toString());
        assertEquals(app.getString(R.string.tts1), screen.binding.txtVoiceType.getText().toString());
        assertEquals("Charging now", screen.binding.txtVoiceName.getText().toString());
        // Opening this screen starts the monitor service again.
        assertEquals(com.qualazo.mychargingnotifications.classes.MyService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Tapping recommended row 0 goes through AdapterClickListener, which marks the row and
        // plays its raw clip.
        tapRow(screen.binding.rvRecords, 0);
        assertEquals(R.raw.jar_sha7n_laila, shadowOf(players.get(players.size() - 1)).getSourceResId());
    }
}
