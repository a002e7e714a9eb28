/*
 * Tests the TTS settings screen against Robolectric's shadow TextToSpeech. setUp registers six
 * voices: one Arabic, one French and four English-locale ones, one of which is a network voice.
 * open() goes from the main screen through alarm settings and checks that the loader shows until
 * the engine is ready. Because the host does not report ready here, the test calls the init
 * listener with SUCCESS itself. names() and row() read the adapter's VoiceItem data, so tests find
 * voices by name rather than by a fixed position.
 */
package com.qualazo.mychargingnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualazo.mychargingnotifications.classes.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import models.VoiceItem;

@RunWith(RobolectricTestRunner.class)
public class TtsSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);
    /**
     * Kept from open() so a later test can check the alarm-settings label after a save.
     */
    private AlarmsSettingsActivity settings;

    private static Voice voice(String name, Locale locale, boolean network) {
        // Voices differ only in name, locale and the network flag; quality, latency and features
        // are the same for all.
        return new Voice(name, locale, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, network, Collections.emptySet());
    }

    @Before
    public void setUp() {
        ShadowTextToSpeech.addVoice(voice("ar-xa-1", new Locale("ar"), false));
        ShadowTextToSpeech.addVoice(voice("en-us-1", Locale.US, false));
        ShadowTextToSpeech.addVoice(voice("en-gb-1", Locale.UK, false));
        ShadowTextToSpeech.addVoice(voice("en-in-1", new Locale("en", "IN"), false));
        ShadowTextToSpeech.addVoice(voice("en-us-net", Locale.US, true));
        ShadowTextToSpeech.addVoice(voice("fr-1", Locale.FRANCE, false));
    }

    /** From the main screen through alarm settings; the engine reports ready, as the host does. */
    private ChangeTTSSettings open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.btnAlarmsSettings.performClick();
        // Alarm settings opens the TTS screen, and its label is read back after a save.
        settings = (AlarmsSettingsActivity) Screens.open(shadowOf(main).getNextStartedActivity());
        settings.binding.txtChangeTTSLanguage.performClick();
        ChangeTTSSettings screen = (ChangeTTSSettings) Screens.open(shadowOf(settings).getNextStartedActivity());
        // Before the engine reports ready, only the loader shows and the content is hidden.
        assertEquals(View.VISIBLE, screen.binding.loader.getVisibility());
        assertEquals(View.GONE, screen.binding.layoutContent.getVisibility());
        // Reports a successful engine start, which fills the screen with the saved choice and the
        // voice list.
        shadowOf(screen.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return screen;
    }


    /** The listed voices' names, sorted (the engine gives them in no order). */
    private static String names(ChangeTTSSettings screen) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object item : screen.getAdapter().getData()) {
            names.add(((VoiceItem) item).name);
        }
        // Sorted because the engine gives the voices in no set order; the tests compare these
        // space-joined strings.
        Collections.sort(names);
        return String.join(" ", names);
    }

    private static int row(ChangeTTSSettings screen, String name) {
        for (int i = 0; i < screen.getAdapter().getData().size(); i++) {
            if (((VoiceItem) screen.getAdapter().getData().get(i)).name.equals(name)) {
                return i;
            }
        }
        // A missing name fails the test, rather than returning a position that could tap the wrong
        // row.
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void opensWithALoaderThenTheSavedLanguageAndVoice() throws Exception {
        // A saved English choice with a named voice should show as the previous choice, with
        // custom voice selected.
        prefs.edit().putString("ttsLanguage", "en").putString("ttsEngineVoiceNameForEn", "en-gb-1").commit();
        ChangeTTSSettings screen = open();
        assertEquals(View.GONE, screen.binding.loader.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.layoutContent.getVisibility());
        assertEquals(app.getString(R.string.english), screen.binding.txtPreviousLang.getText().toString());
        assertEquals("en-gb-1", screen.binding.txtPreviousName.getText().toString());
        assertTrue(screen.binding.btnEnLang.isChecked());
        assertTrue(screen.binding.btnCustomPerson.isChecked());
    }

    @Test
    public void aLanguageLoadsItsSavedVoiceAndItsOfflineVoicesOrTheEmptyView() throws Exception {
        prefs.edit().putString("ttsLanguage", "en").putString("ttsEngineVoiceNameForEn", "en-us-1").commit();
        ChangeTTSSettings screen = open();
        // Of the four English-locale voices, only these two are listed; en-in-1 and the network
        // voice en-us-net are not.
        assertEquals("en-gb-1 en-us-1", names(screen));
        assertTrue(((VoiceItem) screen.getAdapter().getData().get(row(screen, "en-us-1"))).selected);

        screen.binding.btnArLang.performClick();
        // Arabic has no saved voice name, so the engine-default choice is checked and the voice
        // list stays hidden.
        assertTrue("nothing saved for Arabic: the engine's default", screen.binding.btnDefault.isChecked());
        assertEquals(View.GONE, screen.binding.layoutAudiosContainer.getVisibility());
        screen.binding.btnCustomPerson.performClick();
        assertEquals(View.VISIBLE, screen.binding.layoutAudiosContainer.getVisibility());
        // Choosing a custom voice shows the list, which holds the single offline Arabic voice, so
        // the empty view stays hidden.
        assertEquals("ar-xa-1", names(screen));
        assertEquals(View.GONE, screen.binding.txtNoItems.getVisibility());
    }

    @Test
    public void aVoiceRowIsTriedSelectedAndClearedAfterAListChange() throws Exception {
        prefs.edit().putString("ttsLanguage", "en").putString("ttsEngineVoiceNameForEn", "en-gb-1").commit();
        ChangeTTSSettings screen = open();
        RecyclerView list = Screens.laidOut(screen.binding.rvVoices);
        // The row is found by name because the list order is not fixed.
        list.findViewHolderForAdapterPosition(row(screen, "en-us-1")).itemView.findViewById(R.id.btnTryVoice).performClick();
        ShadowTextToSpeech engine = shadowOf(screen.textToSpeech);
        // Trying a voice speaks the screen's English sample text with that voice set on the
        // engine.
        assertEquals(screen.englishSampleText, engine.getLastSpokenText());
        assertEquals("en-us-1", engine.getCurrentVoice().getName());

        // A shorter list after a language change: a tap must not reach past it.
        screen.binding.btnArLang.performClick();
        screen.binding.btnCustomPerson.performClick();
        Screens.laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelectVoice).performClick();
        // The first tap on the checkbox selects the voice, and a second tap on the same row clears
        // the name to an empty string.
        assertEquals("ar-xa-1", screen.voiceName);
        Screens.laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelectVoice).performClick();
        assertEquals("", screen.voiceName);
    }

    @Test
    public void saveWritesTheChoiceAndTheSummaryShowsItUpdatesTheLabelAndRestartsTheMonitor() throws Exception {
        ChangeTTSSettings screen = open();
        screen.binding.btnEnLang.performClick();
        screen.binding.btnCustomPerson.performClick();
        screen.binding.btnSaveChoose.performClick();
        // Saving with custom voice chosen but no voice picked only shows this toast.
        assertEquals(app.getString(R.string.chooseLangBeforeSave), ShadowToast.getTextOfLatestToast());

        // Tapping the whole row also picks the voice.
        Screens.laidOut(screen.binding.rvVoices).findViewHolderForAdapterPosition(row(screen, "en-gb-1")).itemView.findViewById(R.id.audioItem).performClick();
        screen.binding.btnSaveChoose.performClick();
        // Three seconds of main-looper time let the delayed move to the summary screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("en", prefs.getString("ttsLanguage", null));
        assertEquals("en-gb-1", prefs.getString("ttsEngineVoiceNameForEn", null));
        Intent summary = shadowOf(screen).getNextStartedActivity();
        // The summary screen is told through the "source" extra that it shows a TTS voice choice.
        assertEquals("ttsVoice", summary.getStringExtra("source"));

        ChoiceSelectedActivity shown = (ChoiceSelectedActivity) Screens.open(summary);
        assertEquals(app.getString(R.string.english), shown.binding.txtOldStart.getText().toString());
        assertEquals("en-gb-1", shown.binding.txtOldEnd.getText().toString());
        // The label is the TTS settings title with the language and the voice name each added in
        // parentheses.
        assertEquals(app.getString(R.string.tts_settings) + " (" + app.getString(R.string.english) + ") (en-gb-1)",
                settings.binding.txtce.getText().toString());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void leavingTheScreenShutsTheEngineDown() throws Exception {
        prefs.edit().putString("ttsLanguage", "en").putString("ttsEngineVoiceNameForEn", "en-gb-1").commit();
        // Built directly, without the main screen, so the controller can take the screen through
        // pause, stop and destroy.
        ActivityController<ChangeTTSSettings> controller = Robolectric.buildActivity(ChangeTTSSettings.class).setup();
        ChangeTTSSettings screen = controller.get();
        ShadowTextToSpeech engine = shadowOf(screen.textToSpeech);
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(screen.ttsReady);
        // The user leaves while a voice is being tried.
        Screens.laidOut(screen.binding.rvVoices).findViewHolderForAdapterPosition(row(screen, "en-us-1")).itemView
                .findViewById(R.id.btnTryVoice).performClick();
        // While the sample is still being spoken, the engine has not been stopped.
        assertFalse(engine.isStopped());
        controller.pause().stop().destroy();
        // Leaving the screen both stops the speech and shuts the engine down.
        assertTrue(engine.isStopped());
        assertTrue(engine.isShutdown());
    }
}
