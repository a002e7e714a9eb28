/*
 * Drives the custom-event screens as a user would, inside Robolectric. The main screen opens the
 * list, the list opens the add screen, and each save goes through the app's Room database, which
 * the tests read back with saved(). setUp clears the static database instance and gives every
 * media player a short clip, so audio can be prepared. The Screens helpers idle the main looper to
 * wait for background reads and writes. The last test turns custom events on, then sends a battery
 * broadcast and checks that the monitor service speaks the saved text at that level.
 */
package com.qualazo.mychargingnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.qualazo.mychargingnotifications.classes.MyService;
import com.qualazo.mychargingnotifications.room.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.callbacks.TtsManager;
import entity.CustomEvent;

@RunWith(RobolectricTestRunner.class)
public class CustomEventsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same "myShared" preferences file that the screens write; the tests read the master
     * switch's "activeCustomEvents" key from it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // Drops the database instance left by an earlier test before any screen asks for the
        // database.
        AppDatabase.instance = null;
        // Every source reports a 1000 ms duration with a preparation delay of 0, so players
        // created by the add screen and the service can prepare without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private List<CustomEvent> saved() {
        // Reads every stored event straight from the DAO. The tests expect the first saved event
        // at index 0 and the second at index 1.
        return TtsManager.getDatabase(app).customEventDao().getAll();
    }


    /** Opens the custom-events list from the main screen and waits for its background read. */
    private ShowCustomEventsActivity openList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.btnCustomAlarms.performClick();
        // The list screen is built from the intent the main screen started, so it gets the same
        // extras the app sent.
        ShowCustomEventsActivity list = (ShowCustomEventsActivity) Screens.open(shadowOf(main).getNextStartedActivity());
        // The adapter is set only after the list's background read, so this waits for it rather
        // than checking at once.
        Screens.awaitIdle(() -> list.binding.eventsRecyclerView.getAdapter() != null);
        return list;
    }


    private AddCustomEventActivity openAdd(ShowCustomEventsActivity list) throws Exception {
        list.binding.btnAddEvent.performClick();
        return (AddCustomEventActivity) Screens.open(shadowOf(list).getNextStartedActivity());
    }

    /**
     * Spinner positions start at 1%, so the position is the percent minus one; for example, 50
     * selects position 49.
     */
    private static void choosePercent(AddCustomEventActivity add, int percent) {
        ((Spinner) add.binding.spChoosePercent).setSelection(percent - 1);
    }

    private static Intent save(AddCustomEventActivity add) {
        add.binding.btnSaveChoose.performClick();
        // Idles three seconds of main-looper time so delayed work after the save runs before the
        // started intent is read. That work includes the move to the success screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(add).getNextStartedActivity();
    }

    @Test
    public void anEmptyListShowsItsEmptyText() throws Exception {
        ShowCustomEventsActivity list = openList();
        assertEquals(View.VISIBLE, list.binding.emptyListText.getVisibility());
        assertEquals(0, list.binding.eventsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theMasterSwitchTurnsCustomEventsOnAndRestartsTheMonitor() throws Exception {
        ShowCustomEventsActivity list = openList();
        // A monitor that is already running lets the test see the switch stop it. Clearing the
        // started services means the next started service can only be the restart.
        MyService monitor = Robolectric.buildService(MyService.class).create().get();
        shadowOf(app).clearStartedServices();
        Screens.press(list.binding.switchActiveCustomEvents);
        assertTrue(prefs.getBoolean("activeCustomEvents", false));
        assertTrue("the running monitor stops", shadowOf(monitor).isStoppedBySelf());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void addTwoEventsListThemSwitchOneOffAndDeleteOne() throws Exception {
        // One song with id 7; the saved voice of the second event must be the media URI ending in
        // that id.
        FakeMediaStore.install().song(7, "Bells", 4000);
        ShowCustomEventsActivity list = openList();

        AddCustomEventActivity add = openAdd(list);
        add.binding.txtEventName.setText("Half");
        choosePercent(add, 50);
        add.binding.edWrittenText.setText("Half charged now");
        Intent success = save(add);
        assertEquals(ActivitySuccess.class.getName(), success.getComponent().getClassName());
        // For a text event, the success screen receives the written text in the "voiceName" extra.
        assertEquals("Half charged now", success.getStringExtra("voiceName"));

        add = openAdd(list);
        add.binding.txtEventName.setText("Bells at 80");
        choosePercent(add, 80);
        add.binding.radioGroup.check(R.id.rbBoth);
        // The permission is granted before the pick button is pressed, so the button loads songs
        // from the fake store instead of asking for access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        add.binding.btnChooseCustomVoice.performClick();
        AddCustomEventActivity adding = add;
        Screens.awaitIdle(() -> adding.binding.recyclerView.getAdapter() != null);
        // Ticks the only song's checkbox, which becomes the event's MP3 voice.
        Screens.laidOut(add.binding.recyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelectAudio).performClick();
        save(add);

        List<CustomEvent> events = saved();
        assertEquals(2, events.size());
        assertEquals("TypeTTS", events.get(0).voiceType);
        // No radio button was checked for the first event, and it is stored with isInCharging
        // "true". The rbBoth choice on the second event gives "both".
        assertEquals("true", events.get(0).isInCharging);
        assertEquals("TypeMp3", events.get(1).voiceType);
        assertEquals("both", events.get(1).isInCharging);
        assertEquals("content://media/external/audio/media/7", events.get(1).voice);

        // The list was refreshed by the saves.
        Screens.awaitIdle(() -> list.binding.eventsRecyclerView.getAdapter().getItemCount() == 2);
        RecyclerView rows = Screens.laidOut(list.binding.eventsRecyclerView);
        assertEquals(View.GONE, list.binding.emptyListText.getVisibility());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the level in parentheses, so 50 is shown as "(50%)".
        assertEquals("(50%)", ((android.widget.TextView) first.findViewById(R.id.eventPercent)).getText().toString());

        // Turning the first row's switch off is written to the stored event at once.
        Screens.press(first.findViewById(R.id.switchActive));
        assertFalse(saved().get(0).isActive);
        // Deletes the second row ("Bells at 80"), which leaves only "Half" stored.
        Screens.laidOut(rows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnDelete).performClick();
        assertEquals(1, saved().size());
        assertEquals("Half", saved().get(0).name);
    }

    @Test
    public void saveChecksTheInputAsTheCodeDoes() throws Exception {
        // A stored event at 30% gives the final save below a level that is already taken.
        TtsManager.getDatabase(app).customEventDao().insert(new CustomEvent("x", 30, "Thirty", "TypeTTS", "true", "", true, false));
        AddCustomEventActivity add = openAdd(openList());
        // The checks run in order, one toast per failed save. A missing name is caught first, then
        // a missing text or voice. Then comes text that is too short: "Hey" fails. Last is a level
        // that already has an event.
        add.binding.btnSaveChoose.performClick();
        assertEquals(app.getString(R.string.enterEventNameMessage), ShadowToast.getTextOfLatestToast());
        add.binding.txtEventName.setText("Thirty");
        add.binding.btnSaveChoose.performClick();
        assertEquals(app.getString(R.string.choseBeforeSave), ShadowToast.getTextOfLatestToast());
        add.binding.edWrittenText.setText("Hey");
        add.binding.btnSaveChoose.performClick();
        assertEquals(app.getString(R.string.minLettersOnTTS), ShadowToast.getTextOfLatestToast());
        add.binding.edWrittenText.setText("Thirty percent");
        choosePercent(add, 30);
        add.binding.btnSaveChoose.performClick();
        assertEquals(app.getString(R.string.alreadyexists), ShadowToast.getTextOfLatestToast());
        // None of the four rejected saves stored a row, so only the event added before the screen
        // opened remains.
        assertEquals(1, saved().size());
    }

    @Test
    public void aSavedEventFiresAtItsLevelWhenCustomEventsAreOn() throws Exception {
        ShowCustomEventsActivity list = openList();
        AddCustomEventActivity add = openAdd(list);
        add.binding.txtEventName.setText("Low-ish");
        choosePercent(add, 35);
        add.binding.radioGroup.check(R.id.rbWithoutCharging);
        add.binding.edWrittenText.setText("Thirty five left");
        save(add);
        Screens.press(list.binding.switchActiveCustomEvents);

        // Resets the service's shared static event list before a new service is created.
        MyService.Companion.setCustomEvents(new java.util.ArrayList<>());
        Robolectric.buildService(MyService.class).create();
        // Level 35 on a scale of 100 is 35%, the event's level, and the device is discharging,
        // which matches the rbWithoutCharging choice.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 35)
                .putExtra(android.os.BatteryManager.EXTRA_SCALE, 100)
                .putExtra(android.os.BatteryManager.EXTRA_STATUS, android.os.BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Runs the receiver's queued work so the speech call happens before the shadow engine is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Thirty five left", shadowOf(MyService.textToSpeech).getLastSpokenText());
    }
}
