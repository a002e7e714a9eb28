/*
 * Lets the user choose the sound for one charging event: a bundled clip from a list, typed text
 * for speech, or a song entry loaded by SongLoader. onCreate reads five required intent extras
 * that name the preference keys to use. It then fills voiceItems through one of the load methods
 * and restores the saved source type and clip from the private "myShared" preferences. Only after
 * that does it build the RecordAdapter over voiceItems and attach listener objects from the
 * callbacks package, each given this activity. mediaPlayer and playing are shared by playAudio,
 * stopRecordPlayback and onStop. saveSelection ends the screen by passing the choice to
 * ActivitySuccess through submitSelection.
 */
package com.qualazo.mychargingnotifications;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import common.VoiceListBuilder;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualazo.mychargingnotifications.classes.AppUtils;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.ads.AdRequest;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ItemClickListener;

import app.callbacks.AdBannerLayoutListener;
import app.callbacks.AdLoadCallback;
import app.callbacks.BatteryPercentageCheckListener;
import app.callbacks.PlaybackCompletionListener;
import app.callbacks.LanguageSelectListener;
import app.callbacks.RadioChangeListener;
import app.callbacks.SaveVoiceClickListener;
import app.callbacks.SongLoader;
import app.callbacks.TextSyncWatcher;
import app.callbacks.VoiceLanguageSelectListener;

import app.recycler.ItemAdapter;
import app.recycler.RecordAdapter;

import java.util.ArrayList;

import databinding.ChangeVoiceBinding;

import models.AudioItem;
import models.SongItem;

import com.google.android.gms.ads.AdView;

import app.callbacks.PermissionResultCallback;


import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ChangeVoiceActivity extends AppCompatActivity {
    /**
     * The one player shared by playAudio, stopRecordPlayback and onStop. playAudio and onStop set
     * it back to null after releasing it, so a null value means no player is currently held.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True from the moment playAudio starts a clip until playAudio, stopRecordPlayback or onStop
     * stops it. Those methods use it to decide whether stop() must be called before release().
     */
    public boolean playing;
    /**
     * Holds "TypeResource", "TypeTTS" or "TypeMp3". onCreate starts it at "TypeResource",
     * onSourceTabSelected changes it when another panel is opened, and saveSelection branches on
     * it. Any other value makes saveSelection do nothing.
     */
    public String selectedVoiceSourceType;
    /**
     * Created near the end of onCreate over voiceItems. Read it through getAdapter, which throws
     * UninitializedPropertyAccessException while the field is still null.
     */
    public RecordAdapter adapter;
    /**
     * Every load method resets this to 0 when it rebuilds the list.
     */
    public int selectedIndex;
    public SharedPreferences preferences;
    /**
     * Preference key under which the chosen bundled clip is stored as an int raw resource id.
     * onCreate may rewrite it to the 10% key before reading the saved clip.
     */
    public String resourceFor;
    /**
     * Used in three ways: as the preference key of the chosen voice's display text, as the label
     * that onCreate matches to pick which list to load, and as the operationType extra that
     * submitSelection sends on.
     */
    public String btnText;
    /**
     * Preference key of the saved source type string; onCreate reads it through getVoiceSource.
     */
    public String voiceSource;
    /**
     * Preference key of the saved text-to-speech text, read through getSaveTtsTextFor.
     */
    public String saveTtsTextFor;
    /**
     * Preference key for a saved URI. It is only assigned in this file, from the intent or by the
     * percentage branch of onCreate.
     */
    public String saveUriFor;
    /**
     * Set in onCreate right after inflation. Each later use checks it for null and throws
     * UninitializedPropertyAccessException naming "binding" if it is still unset.
     */
    public ChangeVoiceBinding binding;
    public InterstitialAd interstitialAd;
    /**
     * Only paused, resumed and destroyed here. While it is null, those lifecycle hooks skip it.
     */
    public AdView adView;
    public boolean adsReady;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * Dismissed in onDestroy if it is still set when the screen is destroyed.
     */
    public androidx.appcompat.app.AlertDialog savingDialog;
    /**
     * Id of the row marked selected, or -1 when no row is selected. Every load method resets it,
     * and onCreate sets it from the saved clip.
     */
    public int selectedItemId = -1;
    /**
     * Raw list of AudioItem rows. The load methods clear and refill this same instance instead of
     * reassigning it, and onCreate casts it to ArrayList<AudioItem> when it matches the saved
     * clip.
     */
    public ArrayList voiceItems = new ArrayList<>();
    /**
     * Starts empty. saveSelection sends it as the voice name when a bundled clip is saved.
     */
    public String customVoiceName = "";
    public final String tag;
    /**
     * -1 means no row is playing, matching the selectedItemId convention.
     */
    public int playingIndex;
    /**
     * Starts at -1, the same no-row value used by playingIndex and selectedItemId.
     */
    public int chosenIndex;
    /**
     * SongItem entries. In the "TypeMp3" case saveSelection reads only the title of the first
     * entry, so the list must hold at least one item by then.
     */
    public final ArrayList chosenVoices;
    /**
     * Starts true. onCreate sets it to false when AppUtils says ads cannot be shown.
     */
    public boolean adsEnabled;
    /**
     * Launcher for one runtime permission request; its result is delivered to
     * PermissionResultCallback with code 2.
     */
    public final ActivityResultLauncher voicePickerLauncher;

    /**
     * Sets the starting values and registers the permission launcher. The AndroidX result API
     * requires registration before the activity reaches the started state, and registering in the
     * constructor always comes first.
     */
    public ChangeVoiceActivity() {
        this.tag = "dev";
        this.playingIndex = -1;
        this.chosenIndex = -1;
        this.chosenVoices = new ArrayList<>();
        this.adsEnabled = true;
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        this.voicePickerLauncher = registerForActivityResult(contract, new PermissionResultCallback(2, this));
    }

    /**
     * Plays one raw clip and always replaces any current player. If a clip is playing, it is
     * stopped and released first; otherwise a leftover player is only released. Errors from stop
     * or release are swallowed so the new clip still starts. A fresh MediaPlayer is then created
     * from resId, started and given a completion listener. Example: tapping a second row while the
     * first is playing stops the first, starts the second, and leaves playing true. The call never
     * just turns sound off.
     */
    public static final void playAudio(ChangeVoiceActivity activity, ChangeVoiceActivity context, int resId) {
        if (activity.playing) {
            try {
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                MediaPlayer mediaPlayer2 = activity.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                }
                activity.mediaPlayer = null;
            } catch (Exception unused) {
            }
            activity.playing = false;
        } else {
            try {
                MediaPlayer mediaPlayer3 = activity.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.release();
                }
                activity.mediaPlayer = null;
            } catch (Exception unused2) {
            }
        }
        // MediaPlayer.create returns null when the resource cannot be prepared. In that case the
        // check below throws a NullPointerException instead of starting playback, and mediaPlayer
        // is left null.
        MediaPlayer created = MediaPlayer.create(context, resId);
        activity.mediaPlayer = created;
        Intrinsics.checkNotNull(created);
        created.start();
        activity.playing = true;
        MediaPlayer mediaPlayer4 = activity.mediaPlayer;
        Intrinsics.checkNotNull(mediaPlayer4);
        // The completion listener is given the activity, not the context argument, and is attached
        // only after start() has been called.
        mediaPlayer4.setOnCompletionListener(new PlaybackCompletionListener(activity, 1));
    }

    /**
     * Rebuilds voiceItems for one battery level. A language of "ar" picks the Arabic clip set; any
     * other value, including null, picks the English set. percent must be "10" to "90" in steps of
     * ten, and any other value leaves the list empty. Each level has a single clip, with id 0.
     * When refreshOnly is false, the spinner also gets a LanguageSelectListener that carries the
     * percent; onCreate uses this path for its first load.
     */
    public final void loadPercentVoices(String language, String percent, boolean refreshOnly) {
        // Selection state is reset together with the rows, so that no stale id points at a row
        // that is gone.
        this.voiceItems.clear();
        this.selectedItemId = -1;
        this.selectedIndex = 0;
        // Only the exact code "ar" selects the Arabic labels and clips. For example, "en", "fr"
        // and null all fall through to the English branch.
        if (Intrinsics.areEqual(language, "ar")) {
            switch (percent) {
                case "10":
                    this.voiceItems.add(new AudioItem(0,
                            "\u0646\u0633\u0628\u0629 \u0627\u0644\u0634\u062d\u0646 10% - \u0645\u0627\u062c\u062f",
                            R.raw.charge10));
                    break;
                case "20":
                    this.voiceItems.add(new AudioItem(0,
                            "\u0646\u0633\u0628\u0629 \u0627\u0644\u0634\u062d\u0646 20% - \u0645\u0627\u062c\u062f",
                            R.raw.charge20));
                    break;
                case "30":
                    this.voiceItems.add(new AudioItem(0,
                            "\u0646\u0633\u0628\u0629 \u0627\u0644\u0634\u062d\u0646 30% - \u0645\u0627\u062c\u062f",
                            R.raw.charge30));
                    break;
                case "40":
                    this.voiceItems.add(new AudioItem(0,
                            "\u0646\u0633\u0628\u0629 \u0627\u0644\u0634\u062d\u0646 40% - \u0645\u0627\u062c\u062f",
                            R.raw.charge40));
                    break;
                case "50":
                    this.voiceItems.add(new AudioItem(0,
                            "\u0646\u0633\u0628\u0629 \u0627\u0644\u0634\u062d\u0646 50% - \u0645\u0627\u062c\u062f",
                            R.raw.charge50));
                    break;
                case "60":
                    this.voiceItems.add(new AudioItem(0,
                            "\u0646\u0633\u0628\u0629 \u0627\u0644\u0634\u062d\u0646 60% - \u0645\u0627\u062c\u062f",
                            R.raw.charge60));
                    break;
                case "70":
                    this.voiceItems.add(new AudioItem(0,
                            "\u0646\u0633\u0628\u0629 \u0627\u0644\u0634\u062d\u0646 70% - \u0645\u0627\u062c\u062f",
                            R.raw.charge70));
                    break;
                case "80":
                    this.voiceItems.add(new AudioItem(0,
                            "\u0646\u0633\u0628\u0629 \u0627\u0644\u0634\u062d\u0646 80% - \u0645\u0627\u062c\u062f",
                            R.raw.charge80));
                    break;
                case "90":
                    // the 90% clip goes straight into the adapter's list
                    RecordAdapter recordAdapter = getAdapter();
                    AudioItem item = new AudioItem(0,
                            "\u0646\u0633\u0628\u0629 \u0627\u0644\u0634\u062d\u0646 90% - \u0645\u0627\u062c\u062f",
                            R.raw.charge90);
                    recordAdapter.data.add(item);
                    break;
            }
        } else {
            // In English every level shares the same label, and only the raw clip differs between
            // the cases.
            switch (percent) {
                case "10":
                    this.voiceItems.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en10));
                    break;
                case "20":
                    this.voiceItems.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en20));
                    break;
                case "30":
                    this.voiceItems.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en30));
                    break;
                case "40":
                    this.voiceItems.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en40));
                    break;
                case "50":
                    this.voiceItems.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en50));
                    break;
                case "60":
                    this.voiceItems.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en60));
                    break;
                case "70":
                    this.voiceItems.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en70));
                    break;
                case "80":
                    this.voiceItems.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en80));
                    break;
                case "90":
                    this.voiceItems.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en90));
                    break;
            }
        }
        // Unlike the other load methods, this one checks whether the adapter exists before
        // notifying it, because onCreate calls it before the adapter is built.
        if (this.adapter != null) {
            getAdapter().notifyDataSetChanged();
        }
        // With refreshOnly set to true, the spinner keeps whatever listener it already has and
        // only the rows change.
        if (!refreshOnly) {
            ChangeVoiceBinding changeVoiceBinding = this.binding;
            if (changeVoiceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            changeVoiceBinding.spChooseLanguage.setOnItemSelectedListener(new LanguageSelectListener(this, percent));
        }
    }

    /**
     * Rebuilds voiceItems with the disconnect clips: ids 0 to 29 in the Arabic set and 0 to 5
     * otherwise. With reload true it only notifies the adapter and returns, so the adapter must
     * already exist. With reload false it binds a VoiceLanguageSelectListener with code 0 instead;
     * that is the path onCreate takes before the adapter is built. Both paths first clear the list
     * and reset the selection.
     */
    public final void loadDisconnectVoices(String language, boolean reload) {
        this.voiceItems.clear();
        this.selectedItemId = -1;
        this.selectedIndex = 0;
        // Each entry is handed to VoiceListBuilder.addVoice as an id, a label, a raw clip and the
        // target list.
        if (Intrinsics.areEqual(language, "ar")) {
            VoiceListBuilder.addVoice(0,
                    "\u062a\u0645 \u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.dis_laila, this.voiceItems);
            VoiceListBuilder.addVoice(1,
                    "\u062a\u0645 \u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.dis_maged, this.voiceItems);
            VoiceListBuilder.addVoice(2,
                    "\u062a\u0645 \u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.dis_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(3,
                    "\u0644\u064a\u0634 \u062a\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.dis2_laila, this.voiceItems);
            VoiceListBuilder.addVoice(4,
                    "\u0644\u064a\u0634 \u062a\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.dis2_maged, this.voiceItems);
            VoiceListBuilder.addVoice(5,
                    "\u0644\u064a\u0634 \u062a\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.dis2_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(6, "\u0623\u0646\u062a \u0645\u0627\u0644\u0643(\u0644\u064a\u0644\u0649)",
                    R.raw.eg_dis_laila, this.voiceItems);
            VoiceListBuilder.addVoice(7, "\u0623\u0646\u062a \u0645\u0627\u0644\u0643(\u0645\u0627\u062c\u062f)",
                    R.raw.eg_dis_majed, this.voiceItems);
            VoiceListBuilder.addVoice(8, "\u0623\u0646\u062a \u0645\u0627\u0644\u0643(\u0637\u0627\u0631\u0642)",
                    R.raw.eg_dis_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(9,
                    "\u064a\u0627 \u0641\u0631\u062d\u0629 \u0623\u0645\u0643 \u0628\u064a\u0643(\u0644\u064a\u0644\u0649)",
                    R.raw.eg_dis_laila2, this.voiceItems);
            VoiceListBuilder.addVoice(10,
                    "\u064a\u0627 \u0641\u0631\u062d\u0629 \u0623\u0645\u0643 \u0628\u064a\u0643(\u0645\u0627\u062c\u062f)",
                    R.raw.eg_dis_majed2, this.voiceItems);
            VoiceListBuilder.addVoice(11,
                    "\u064a\u0627 \u0641\u0631\u062d\u0629 \u0623\u0645\u0643 \u0628\u064a\u0643(\u0637\u0627\u0631\u0642)",
                    R.raw.eg_dis_tarek2, this.voiceItems);
            VoiceListBuilder.addVoice(12,
                    "\u0634\u0648 \u0627\u0644\u0633\u0641\u0627\u0644\u0629 \u064a\u0627 \u0645\u0639\u0648\u062f(\u0644\u064a\u0644\u0649)",
                    R.raw.ir_dis_laila, this.voiceItems);
            VoiceListBuilder.addVoice(13,
                    "\u0634\u0648 \u0627\u0644\u0633\u0641\u0627\u0644\u0629 \u064a\u0627 \u0645\u0639\u0648\u062f(\u0645\u0627\u062c\u062f)",
                    R.raw.ir_dis_majed, this.voiceItems);
            VoiceListBuilder.addVoice(14,
                    "\u0634\u0648 \u0627\u0644\u0633\u0641\u0627\u0644\u0629 \u064a\u0627 \u0645\u0639\u0648\u062f(\u0637\u0627\u0631\u0642)",
                    R.raw.ir_dis_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(15,
                    "\u0623\u0631\u0648\u062d \u0623\u0646\u062a\u062d\u0631 \u0647\u0644\u0623 \u0644\u064a\u0634 \u0631\u0623\u0633\u0643 \u0627\u0644\u0645\u0631\u0628\u0639 \u062a\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.anta7er_laila, this.voiceItems);
            VoiceListBuilder.addVoice(16,
                    "\u0623\u0631\u0648\u062d \u0623\u0646\u062a\u062d\u0631 \u0647\u0644\u0623 \u0644\u064a\u0634 \u0631\u0623\u0633\u0643 \u0627\u0644\u0645\u0631\u0628\u0639 \u062a\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.anta7er_maged, this.voiceItems);
            VoiceListBuilder.addVoice(17,
                    "\u0623\u0631\u0648\u062d \u0623\u0646\u062a\u062d\u0631 \u0647\u0644\u0623 \u0644\u064a\u0634 \u0631\u0623\u0633\u0643 \u0627\u0644\u0645\u0631\u0628\u0639 \u062a\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.anta7er_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(18,
                    "\u0631\u062c\u0639 \u0627\u0644\u0634\u0627\u062d\u0646 \u064a\u0627 \u0623\u0628\u0648 \u0631\u0623\u0633 \u0645\u0631\u0628\u0639(\u0644\u064a\u0644\u0649)",
                    R.raw.raje3_laila, this.voiceItems);
            VoiceListBuilder.addVoice(19,
                    "\u0631\u062c\u0639 \u0627\u0644\u0634\u0627\u062d\u0646 \u064a\u0627 \u0623\u0628\u0648 \u0631\u0623\u0633 \u0645\u0631\u0628\u0639(\u0645\u0627\u062c\u062f)",
                    R.raw.raje3_maged, this.voiceItems);
            VoiceListBuilder.addVoice(20,
                    "\u0631\u062c\u0639 \u0627\u0644\u0634\u0627\u062d\u0646 \u064a\u0627 \u0623\u0628\u0648 \u0631\u0623\u0633 \u0645\u0631\u0628\u0639(\u0637\u0627\u0631\u0642)",
                    R.raw.raje3_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(21,
                    "\u064a\u0627 \u0632\u0644\u0645\u0629 \u0644\u064a\u0634 \u062a\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646 \u0623\u0645\u0627 \u0627\u0646\u0643 \u0648\u0627\u062d\u062f \u0645\u0641\u062a\u0631\u064a(\u0644\u064a\u0644\u0649)",
                    R.raw.dia5laila, this.voiceItems);
            VoiceListBuilder.addVoice(22,
                    "\u064a\u0627 \u0632\u0644\u0645\u0629 \u0644\u064a\u0634 \u062a\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646 \u0623\u0645\u0627 \u0627\u0646\u0643 \u0648\u0627\u062d\u062f \u0645\u0641\u062a\u0631\u064a(\u0645\u0627\u062c\u062f)",
                    R.raw.dis5maged, this.voiceItems);
            VoiceListBuilder.addVoice(23,
                    "\u064a\u0627 \u0632\u0644\u0645\u0629 \u0644\u064a\u0634 \u062a\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646 \u0623\u0645\u0627 \u0627\u0646\u0643 \u0648\u0627\u062d\u062f \u0645\u0641\u062a\u0631\u064a(\u0637\u0627\u0631\u0642)",
                    R.raw.dis5tarek, this.voiceItems);
            VoiceListBuilder.addVoice(24,
                    "\u0641\u064a \u0648\u0627\u062d\u062f \u0639\u0645 \u064a\u0641\u0635\u0644 \u0641\u064a \u0627\u0644\u0634\u0627\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.dis6laila, this.voiceItems);
            VoiceListBuilder.addVoice(25,
                    "\u0641\u064a \u0648\u0627\u062d\u062f \u0639\u0645 \u064a\u0641\u0635\u0644 \u0641\u064a \u0627\u0644\u0634\u0627\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.dis6maged, this.voiceItems);
            VoiceListBuilder.addVoice(26,
                    "\u0641\u064a \u0648\u0627\u062d\u062f \u0639\u0645 \u064a\u0641\u0635\u0644 \u0641\u064a \u0627\u0644\u0634\u0627\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.dis6tarek, this.voiceItems);
            VoiceListBuilder.addVoice(27,
                    "\u0648\u064a\u0646\u0648 .. \u0648\u0644\u0643 \u0648\u064a\u0646\u0648 \u061f\u061f(\u0644\u064a\u0644\u0649)",
                    R.raw.low_new_laila, this.voiceItems);
            VoiceListBuilder.addVoice(28,
                    "\u0648\u064a\u0646\u0648 .. \u0648\u0644\u0643 \u0648\u064a\u0646\u0648 \u061f\u061f(\u0645\u0627\u062c\u062f)",
                    R.raw.low_new_majed, this.voiceItems);
            // The last Arabic entry is built as an AudioItem and added directly, not passed
            // through VoiceListBuilder.addVoice.
            this.voiceItems.add(new AudioItem(29,
                    "\u0648\u064a\u0646\u0648 .. \u0648\u0644\u0643 \u0648\u064a\u0646\u0648 \u061f\u061f(\u0637\u0627\u0631\u0642)",
                    R.raw.low_new_tarek));
        } else {
            // The English set has three voices for each of two phrases, with ids 0 to 5 in order.
            VoiceListBuilder.addVoice(0, "Disconnected(Allison)", R.raw.endisconnected1, this.voiceItems);
            VoiceListBuilder.addVoice(1, "Disconnected(Michael)", R.raw.endisconnected2, this.voiceItems);
            VoiceListBuilder.addVoice(2, "Disconnected(Olivia)", R.raw.endisconnected3, this.voiceItems);
            VoiceListBuilder.addVoice(3, "Charger is disconnected(Allison)", R.raw.enchargerdisconnected1,
                    this.voiceItems);
            VoiceListBuilder.addVoice(4, "Charger is disconnected(Michael)", R.raw.enchargerdisconnected2,
                    this.voiceItems);
            // As in the Arabic set, the final English entry is added directly as an AudioItem.
            this.voiceItems.add(new AudioItem(5, "Charger is disconnected(Olivia)", R.raw.enchargerdisconnected3));
        }
        // When reloading, the spinner listener bound by the first load stays in place, and
        // notifyDataSetChanged redraws every row.
        if (reload) {
            getAdapter().notifyDataSetChanged();
            return;
        }
        ChangeVoiceBinding changeVoiceBinding = this.binding;
        if (changeVoiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Code 0 marks the disconnect list. The full, low and connected load methods pass 1, 2 and
        // 3 to the same listener class.
        changeVoiceBinding.spChooseLanguage.setOnItemSelectedListener(new VoiceLanguageSelectListener(0, this));
    }

    /**
     * Rebuilds voiceItems with the full-battery clips; the English set uses ids 0 to 5. The reload
     * flag works as in loadDisconnectVoices: true only notifies the existing adapter, and false
     * binds a VoiceLanguageSelectListener with code 1 without touching the adapter.
     */
    public final void loadFullBatteryVoices(String language, boolean reload) {
        this.voiceItems.clear();
        this.selectedItemId = -1;
        this.selectedIndex = 0;
        // The Arabic entries go through VoiceListBuilder.addVoice, except the last one, which is
        // added directly as an AudioItem with id 14.
        if (Intrinsics.areEqual(language, "ar")) {
            VoiceListBuilder.addVoice(0,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629 (\u0644\u064a\u0644\u0649)",
                    R.raw.complete0laila, this.voiceItems);
            VoiceListBuilder.addVoice(1,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629 (\u0645\u0627\u062c\u062f)",
                    R.raw.complete0maged, this.voiceItems);
            VoiceListBuilder.addVoice(2,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629 (\u0637\u0627\u0631\u0642)",
                    R.raw.complete0tarek, this.voiceItems);
            VoiceListBuilder.addVoice(0,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629 \u0627\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.complete1laila, this.voiceItems);
            VoiceListBuilder.addVoice(1,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629 \u0627\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.complete1maged, this.voiceItems);
            VoiceListBuilder.addVoice(2,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629 \u0627\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.complete1tatek, this.voiceItems);
            VoiceListBuilder.addVoice(3,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629 \u0623\u0645 \u0627\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.complete2laila, this.voiceItems);
            VoiceListBuilder.addVoice(4,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629 \u0623\u0645 \u0627\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.complete2maged, this.voiceItems);
            VoiceListBuilder.addVoice(5,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629 \u0623\u0645 \u0627\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.complete2tarek, this.voiceItems);
            VoiceListBuilder.addVoice(6,
                    "\u062a\u0639\u0627\u0644 \u0627\u0641\u0635\u0644 \u0623\u0645 \u0627\u0644\u0634\u0627\u062d\u0646 \u064a\u0627 \u0632\u0644\u0645\u0629(\u0644\u064a\u0644\u0649)",
                    R.raw.complete3laila, this.voiceItems);
            VoiceListBuilder.addVoice(7,
                    "\u062a\u0639\u0627\u0644 \u0627\u0641\u0635\u0644 \u0623\u0645 \u0627\u0644\u0634\u0627\u062d\u0646 \u064a\u0627 \u0632\u0644\u0645\u0629(\u0645\u0627\u062c\u062f)",
                    R.raw.complete3maged, this.voiceItems);
            VoiceListBuilder.addVoice(8,
                    "\u062a\u0639\u0627\u0644 \u0627\u0641\u0635\u0644 \u0623\u0645 \u0627\u0644\u0634\u0627\u062d\u0646 \u064a\u0627 \u0632\u0644\u0645\u0629(\u0637\u0627\u0631\u0642)",
                    R.raw.complete3tarek, this.voiceItems);
            VoiceListBuilder.addVoice(9,
                    "\u0625\u064a\u0647 \u0627\u0644\u062d\u0644\u0627\u0648\u0629 \u062f\u064a(\u0644\u064a\u0644\u0649)",
                    R.raw.eg_ch_full_laila, this.voiceItems);
            VoiceListBuilder.addVoice(10,
                    "\u0625\u064a\u0647 \u0627\u0644\u062d\u0644\u0627\u0648\u0629 \u062f\u064a(\u0645\u0627\u062c\u062f)",
                    R.raw.eg_ch_full_majed, this.voiceItems);
            VoiceListBuilder.addVoice(11,
                    "\u0625\u064a\u0647 \u0627\u0644\u062d\u0644\u0627\u0648\u0629 \u062f\u064a(\u0637\u0627\u0631\u0642)",
                    R.raw.eg_ch_full_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(12, "\u0648\u0631\u0628\u064a \u0643\u0641\u0648(\u0644\u064a\u0644\u0649)",
                    R.raw.ir_charge_laila, this.voiceItems);
            VoiceListBuilder.addVoice(13, "\u0648\u0631\u0628\u064a \u0643\u0641\u0648(\u0645\u0627\u062c\u062f)",
                    R.raw.ir_charge_majed, this.voiceItems);
            this.voiceItems.add(new AudioItem(14, "\u0648\u0631\u0628\u064a \u0643\u0641\u0648(\u0637\u0627\u0631\u0642)",
                    R.raw.ir_charge_tarek));
        } else {
            // English rows: three voices of a short phrase followed by three voices of a longer
            // one.
            VoiceListBuilder.addVoice(0, "Full battery (Allison)", R.raw.enfull1, this.voiceItems);
            VoiceListBuilder.addVoice(1, "Full battery (Michael)", R.raw.enfull2, this.voiceItems);
            VoiceListBuilder.addVoice(2, "Full battery (Olivia)", R.raw.enfull3, this.voiceItems);
            VoiceListBuilder.addVoice(3, "Full battery take charger away (Allison)", R.raw.entake1, this.voiceItems);
            VoiceListBuilder.addVoice(4, "Full battery take charger away (Michael)", R.raw.entake2, this.voiceItems);
            this.voiceItems.add(new AudioItem(5, "Full battery take charger away (Olivia)", R.raw.entake3));
        }
        // reload true requires the adapter that onCreate creates, because getAdapter throws while
        // it is unset.
        if (reload) {
            getAdapter().notifyDataSetChanged();
            return;
        }
        ChangeVoiceBinding changeVoiceBinding = this.binding;
        if (changeVoiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Code 1 tells the shared language listener that this is the full-battery list.
        changeVoiceBinding.spChooseLanguage.setOnItemSelectedListener(new VoiceLanguageSelectListener(1, this));
    }

    /**
     * Rebuilds voiceItems with the low-battery clips: ids 0 to 17 in the Arabic set and 0 to 5
     * otherwise. reload true only notifies the adapter; reload false binds a
     * VoiceLanguageSelectListener with code 2.
     */
    public final void loadLowBatteryVoices(String language, boolean reload) {
        this.voiceItems.clear();
        this.selectedItemId = -1;
        this.selectedIndex = 0;
        // Rows 6 to 8 use the same three raw clips as the last three rows of the Arabic disconnect
        // list.
        if (Intrinsics.areEqual(language, "ar")) {
            VoiceListBuilder.addVoice(0,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0646\u062e\u0641\u0636\u0629(\u0644\u064a\u0644\u0649)",
                    R.raw.low_laila, this.voiceItems);
            VoiceListBuilder.addVoice(1,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0646\u062e\u0641\u0636\u0629(\u0645\u0627\u062c\u062f)",
                    R.raw.low_maged, this.voiceItems);
            VoiceListBuilder.addVoice(2,
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0646\u062e\u0641\u0636\u0629(\u0637\u0627\u0631\u0642)",
                    R.raw.low_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(3,
                    "\u0627\u0634\u0628\u0643 \u0623\u0645 \u0627\u0644\u0634\u0627\u062d\u0646 \u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0646\u062e\u0641\u0636\u0629(\u0644\u064a\u0644\u0649)",
                    R.raw.low2_laila, this.voiceItems);
            VoiceListBuilder.addVoice(4,
                    "\u0627\u0634\u0628\u0643 \u0623\u0645 \u0627\u0644\u0634\u0627\u062d\u0646 \u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0646\u062e\u0641\u0636\u0629(\u0645\u0627\u062c\u062f)",
                    R.raw.low2_maged, this.voiceItems);
            VoiceListBuilder.addVoice(5,
                    "\u0627\u0634\u0628\u0643 \u0623\u0645 \u0627\u0644\u0634\u0627\u062d\u0646 \u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0646\u062e\u0641\u0636\u0629(\u0637\u0627\u0631\u0642)",
                    R.raw.low2_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(6,
                    "\u0648\u064a\u0646\u0648 .. \u0648\u0644\u0643 \u0648\u064a\u0646\u0648 \u061f\u061f(\u0644\u064a\u0644\u0649)",
                    R.raw.low_new_laila, this.voiceItems);
            VoiceListBuilder.addVoice(7,
                    "\u0648\u064a\u0646\u0648 .. \u0648\u0644\u0643 \u0648\u064a\u0646\u0648 \u061f\u061f(\u0645\u0627\u062c\u062f)",
                    R.raw.low_new_majed, this.voiceItems);
            VoiceListBuilder.addVoice(8,
                    "\u0648\u064a\u0646\u0648 .. \u0648\u0644\u0643 \u0648\u064a\u0646\u0648 \u061f\u061f(\u0637\u0627\u0631\u0642)",
                    R.raw.low_new_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(9,
                    "\u0628\u0637\u0627\u0631\u064a\u062a\u064a \u062c\u0648\u0639\u0627\u0646\u0629 \u0634\u062d\u0646 \u0628\u0644\u064a\u0632 \u0634\u0627\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.btarity_laila, this.voiceItems);
            VoiceListBuilder.addVoice(10,
                    "\u0628\u0637\u0627\u0631\u064a\u062a\u064a \u062c\u0648\u0639\u0627\u0646\u0629 \u0634\u062d\u0646 \u0628\u0644\u064a\u0632 \u0634\u0627\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.btarity_maged, this.voiceItems);
            VoiceListBuilder.addVoice(11,
                    "\u0628\u0637\u0627\u0631\u064a\u062a\u064a \u062c\u0648\u0639\u0627\u0646\u0629 \u0634\u062d\u0646 \u0628\u0644\u064a\u0632 \u0634\u0627\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.btarity_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(12,
                    "\u064a\u0627 \u0632\u0644\u0645\u0629 \u0623\u0646\u0627 \u0628\u0645\u0648\u062a \u0645\u0646 \u0627\u0644\u062c\u0648\u0639 \u0625\u0634\u062d\u0646 \u0623\u0645\u064a \u0648\u062e\u0644\u0635\u0646\u064a(\u0644\u064a\u0644\u0649)",
                    R.raw.low4laila, this.voiceItems);
            VoiceListBuilder.addVoice(13,
                    "\u064a\u0627 \u0632\u0644\u0645\u0629 \u0623\u0646\u0627 \u0628\u0645\u0648\u062a \u0645\u0646 \u0627\u0644\u062c\u0648\u0639 \u0625\u0634\u062d\u0646 \u0623\u0645\u064a \u0648\u062e\u0644\u0635\u0646\u064a(\u0645\u0627\u062c\u062f)",
                    R.raw.low4maged, this.voiceItems);
            VoiceListBuilder.addVoice(14,
                    "\u064a\u0627 \u0632\u0644\u0645\u0629 \u0623\u0646\u0627 \u0628\u0645\u0648\u062a \u0645\u0646 \u0627\u0644\u062c\u0648\u0639 \u0625\u0634\u062d\u0646 \u0623\u0645\u064a \u0648\u062e\u0644\u0635\u0646\u064a(\u0637\u0627\u0631\u0642)",
                    R.raw.low4tarek, this.voiceItems);
            VoiceListBuilder.addVoice(15,
                    "\u0625\u0644\u062d\u0642\u0648\u0646\u064a \u0628\u0637\u0627\u0631\u064a\u062a\u064a \u0641\u0627\u0636\u064a\u0629(\u0644\u064a\u0644\u0649)",
                    R.raw.low5laila, this.voiceItems);
            VoiceListBuilder.addVoice(16,
                    "\u0625\u0644\u062d\u0642\u0648\u0646\u064a \u0628\u0637\u0627\u0631\u064a\u062a\u064a \u0641\u0627\u0636\u064a\u0629(\u0645\u0627\u062c\u062f)",
                    R.raw.low5maged, this.voiceItems);
            // The final Arabic row, id 17, is added directly instead of through the builder.
            this.voiceItems.add(new AudioItem(17,
                    "\u0625\u0644\u062d\u0642\u0648\u0646\u064a \u0628\u0637\u0627\u0631\u064a\u062a\u064a \u0641\u0627\u0636\u064a\u0629(\u0637\u0627\u0631\u0642)",
                    R.raw.low5tarek));
        } else {
            VoiceListBuilder.addVoice(0, "Low battery (Allison)", R.raw.enlow1, this.voiceItems);
            VoiceListBuilder.addVoice(1, "Low battery (Michael)", R.raw.enlow2, this.voiceItems);
            VoiceListBuilder.addVoice(2, "Low battery (Olivia)", R.raw.enlow3, this.voiceItems);
            VoiceListBuilder.addVoice(3, "Low battery please charge (Allison)", R.raw.enlowbattery1, this.voiceItems);
            VoiceListBuilder.addVoice(4, "Low battery please charge (Michael)", R.raw.enlowbattery2, this.voiceItems);
            this.voiceItems.add(new AudioItem(5, "Low battery please charge (Olivia)", R.raw.enlowbattery3));
        }
        // Same split as the other load methods: notify the existing adapter when reloading,
        // otherwise bind the spinner listener.
        if (reload) {
            getAdapter().notifyDataSetChanged();
            return;
        }
        ChangeVoiceBinding changeVoiceBinding = this.binding;
        if (changeVoiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Code 2 marks the low-battery list for the shared language listener.
        changeVoiceBinding.spChooseLanguage.setOnItemSelectedListener(new VoiceLanguageSelectListener(2, this));
    }

    /**
     * Rebuilds voiceItems with the charger-connected clips: ids 0 to 26 in the Arabic set and 0 to
     * 5 otherwise. reload true only notifies the adapter; reload false binds a
     * VoiceLanguageSelectListener with code 3.
     */
    public final void loadConnectedVoices(String language, boolean reload) {
        this.voiceItems.clear();
        this.selectedItemId = -1;
        this.selectedIndex = 0;
        if (Intrinsics.areEqual(language, "ar")) {
            VoiceListBuilder.addVoice(0, "\u062c\u0627\u0631\u064a \u0627\u0644\u0634\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.jar_sha7n_laila, this.voiceItems);
            VoiceListBuilder.addVoice(1, "\u062c\u0627\u0631\u064a \u0627\u0644\u0634\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.jar_sha7n_maged, this.voiceItems);
            VoiceListBuilder.addVoice(2, "\u062c\u0627\u0631\u064a \u0627\u0644\u0634\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.jar_sha7n_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(3,
                    "\u0634\u0643\u0631\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0634\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.thanks_laila, this.voiceItems);
            VoiceListBuilder.addVoice(4,
                    "\u0634\u0643\u0631\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0634\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.thanks_maged, this.voiceItems);
            VoiceListBuilder.addVoice(5,
                    "\u0634\u0643\u0631\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0634\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.thanks_tarek, this.voiceItems);
            // Rows 6 to 11 reuse raw clips that also appear in the Arabic full-battery list.
            VoiceListBuilder.addVoice(6,
                    "\u0625\u064a\u0647 \u0627\u0644\u062d\u0644\u0627\u0648\u0629 \u062f\u064a(\u0644\u064a\u0644\u0649)",
                    R.raw.eg_ch_full_laila, this.voiceItems);
            VoiceListBuilder.addVoice(7,
                    "\u0625\u064a\u0647 \u0627\u0644\u062d\u0644\u0627\u0648\u0629 \u062f\u064a(\u0645\u0627\u062c\u062f)",
                    R.raw.eg_ch_full_majed, this.voiceItems);
            VoiceListBuilder.addVoice(8,
                    "\u0625\u064a\u0647 \u0627\u0644\u062d\u0644\u0627\u0648\u0629 \u062f\u064a(\u0637\u0627\u0631\u0642)",
                    R.raw.eg_ch_full_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(9, "\u0648\u0631\u0628\u064a \u0643\u0641\u0648(\u0644\u064a\u0644\u0649)",
                    R.raw.ir_charge_laila, this.voiceItems);
            VoiceListBuilder.addVoice(10, "\u0648\u0631\u0628\u064a \u0643\u0641\u0648(\u0645\u0627\u062c\u062f)",
                    R.raw.ir_charge_majed, this.voiceItems);
            VoiceListBuilder.addVoice(11, "\u0648\u0631\u0628\u064a \u0643\u0641\u0648(\u0637\u0627\u0631\u0642)",
                    R.raw.ir_charge_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(12,
                    "\u062f\u0627 \u0627\u0646\u062a\u0627 \u062d\u0628\u064a\u0628\u064a \u064a\u0633\u0637\u0627(\u0644\u064a\u0644\u0649)",
                    R.raw.eg_charge_laila, this.voiceItems);
            VoiceListBuilder.addVoice(13,
                    "\u062f\u0627 \u0627\u0646\u062a\u0627 \u062d\u0628\u064a\u0628\u064a \u064a\u0633\u0637\u0627(\u0645\u0627\u062c\u062f)",
                    R.raw.eg_charge_majed, this.voiceItems);
            VoiceListBuilder.addVoice(14,
                    "\u062f\u0627 \u0627\u0646\u062a\u0627 \u062d\u0628\u064a\u0628\u064a \u064a\u0633\u0637\u0627(\u0637\u0627\u0631\u0642)",
                    R.raw.eg_charge_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(15,
                    "\u0634\u0643\u0631\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0634\u062d\u0646 \u064a\u0627 \u063a\u0627\u0644\u064a(\u0644\u064a\u0644\u0649)",
                    R.raw.thanks_ghaly_laila, this.voiceItems);
            VoiceListBuilder.addVoice(16,
                    "\u0634\u0643\u0631\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0634\u062d\u0646 \u064a\u0627 \u063a\u0627\u0644\u064a(\u0645\u0627\u062c\u062f)",
                    R.raw.thanks_ghaly_maged, this.voiceItems);
            VoiceListBuilder.addVoice(17,
                    "\u0634\u0643\u0631\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0634\u062d\u0646 \u064a\u0627 \u063a\u0627\u0644\u064a(\u0637\u0627\u0631\u0642)",
                    R.raw.thanks_ghaly_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(18,
                    "\u0639\u0627\u0641\u064a\u0629 \u0639\u0644\u064a\u0643\u064a \u0634\u0643\u0631\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0634\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.a3dia_laila, this.voiceItems);
            VoiceListBuilder.addVoice(19,
                    "\u0639\u0627\u0641\u064a\u0629 \u0639\u0644\u064a\u0643 \u0634\u0643\u0631\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0634\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.a3dia_maged, this.voiceItems);
            VoiceListBuilder.addVoice(20,
                    "\u0639\u0627\u0641\u064a\u0629 \u0639\u0644\u064a\u0643 \u0634\u0643\u0631\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0634\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.a3dia_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(21,
                    "\u0639\u0627\u0634\u062a \u0627\u064a\u062f\u0643 \u0627\u0646\u0627 \u062c\u0648\u0639\u0627\u0646\u0629 \u0634\u062d\u0646(\u0644\u064a\u0644\u0649)",
                    R.raw.ashat_laila, this.voiceItems);
            VoiceListBuilder.addVoice(22,
                    "\u0639\u0627\u0634\u062a \u0627\u064a\u062f\u0643 \u0627\u0646\u0627 \u062c\u0648\u0639\u0627\u0646 \u0634\u062d\u0646(\u0645\u0627\u062c\u062f)",
                    R.raw.ashat_maged, this.voiceItems);
            VoiceListBuilder.addVoice(23,
                    "\u0639\u0627\u0634\u062a \u0627\u064a\u062f\u0643 \u0627\u0646\u0627 \u062c\u0648\u0639\u0627\u0646 \u0634\u062d\u0646(\u0637\u0627\u0631\u0642)",
                    R.raw.ashat_tarek, this.voiceItems);
            VoiceListBuilder.addVoice(24,
                    "\u0634\u0643\u0631\u0627\u064b \u064a\u0627 \u0639\u064a\u0648\u0646\u064a \u064a\u0627 \u062a\u0627\u062c \u0631\u0623\u0633\u064a(\u0644\u064a\u0644\u0649)",
                    R.raw.thanks_taj_laila, this.voiceItems);
            VoiceListBuilder.addVoice(25,
                    "\u0634\u0643\u0631\u0627\u064b \u064a\u0627 \u0639\u064a\u0648\u0646\u064a \u064a\u0627 \u062a\u0627\u062c \u0631\u0623\u0633\u064a(\u0645\u0627\u062c\u062f)",
                    R.raw.thanks_taj_maged, this.voiceItems);
            // The last Arabic row, id 26, is added directly as an AudioItem.
            this.voiceItems.add(new AudioItem(26,
                    "\u0634\u0643\u0631\u0627\u064b \u064a\u0627 \u0639\u064a\u0648\u0646\u064a \u064a\u0627 \u062a\u0627\u062c \u0631\u0623\u0633\u064a(\u0637\u0627\u0631\u0642)",
                    R.raw.thanks_taj_tarek));
        } else {
            VoiceListBuilder.addVoice(0, "Connected(Allison)", R.raw.enconnected1girl, this.voiceItems);
            VoiceListBuilder.addVoice(1, "Connected(Michael)", R.raw.enconnected2, this.voiceItems);
            VoiceListBuilder.addVoice(2, "Connected(Olivia)", R.raw.enconnected3, this.voiceItems);
            VoiceListBuilder.addVoice(3, "Thanks For Charging(Allison)", R.raw.enthanks1, this.voiceItems);
            VoiceListBuilder.addVoice(4, "Thanks For Charging(Michael)", R.raw.enthanks2, this.voiceItems);
            this.voiceItems.add(new AudioItem(5, "Thanks For Charging(Olivia)", R.raw.enthanks3));
        }
        // As in the other load methods, reload true assumes the adapter already exists.
        if (reload) {
            getAdapter().notifyDataSetChanged();
            return;
        }
        ChangeVoiceBinding changeVoiceBinding = this.binding;
        if (changeVoiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Code 3 marks the connected list for the shared language listener.
        changeVoiceBinding.spChooseLanguage.setOnItemSelectedListener(new VoiceLanguageSelectListener(3, this));
    }

    /**
     * Sets up the screen in a fixed order. It opens preferences and applies the locale, inflates
     * the layout, and reads the five required extras. It then starts ads, picks a default clip for
     * the event, and reads the saved clip and source type. Next it attaches the listeners and the
     * spinner, and loads the list that matches btnText with reload false. Only after that does it
     * check the saved source radio, mark the saved row, and build the adapter. The load methods
     * must run before the adapter exists, since reload true would call getAdapter and throw at
     * that point.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every preference read in this class goes through this private file, which is kept in
        // preferences.
        SharedPreferences sharedPreferences = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(Con\u2026ef, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
        // The stored appLanguage, falling back to the lang resource, is applied before the layout
        // is inflated. Any exception from AppUtils.setLocale is swallowed so the screen still
        // opens with the current locale.
        try {
            String language = getPreferences().getString("appLanguage", getString(R.string.lang));
            Intrinsics.checkNotNull(language);
            AppUtils.setLocale(this, language);
        } catch (Exception unused) {
        }
        ChangeVoiceBinding inflated = ChangeVoiceBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        // All five extras are required. checkNotNull throws a NullPointerException if the caller
        // omitted any of them, so onCreate never runs past this block.
        String stringExtra = getIntent().getStringExtra("extraBtnVoice");
        Intrinsics.checkNotNull(stringExtra);
        this.resourceFor = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("extraBtnText");
        Intrinsics.checkNotNull(stringExtra2);
        this.btnText = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("extraVoiceSource");
        Intrinsics.checkNotNull(stringExtra3);
        this.voiceSource = stringExtra3;
        String stringExtra4 = getIntent().getStringExtra("extraSaveTtsTextFor");
        Intrinsics.checkNotNull(stringExtra4);
        this.saveTtsTextFor = stringExtra4;
        String stringExtra5 = getIntent().getStringExtra("extraSaveUriFor");
        Intrinsics.checkNotNull(stringExtra5);
        this.saveUriFor = stringExtra5;
        ChangeVoiceBinding changeVoiceBinding = this.binding;
        if (changeVoiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Banner setup does not happen directly here; it is left to a global layout listener on
        // the ad container.
        changeVoiceBinding.adContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 2));
        // An interstitial load starts only when AppUtils allows ads, with AdLoadCallback receiving
        // the result. adsEnabled records the decision either way.
        if (AppUtils.canShowAds(this)) {
            if (AppUtils.canShowAds(this)) {
                this.adsEnabled = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getString(R.string.interstitial_ads), adRequest, new AdLoadCallback(this, 1));
            } else {
                this.adsEnabled = false;
            }
        } else {
            this.adsEnabled = false;
        }
        ChangeVoiceBinding changeVoiceBinding2 = this.binding;
        if (changeVoiceBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SharedPreferences preferences2 = getPreferences();
        String str = this.btnText;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnText");
            throw null;
        }
        // Shows the saved display text of the current voice, stored under the btnText key, or a
        // fixed default when nothing has been saved.
        String string2 = preferences2.getString(str, "\u0645\u0642\u0637\u0639 \u0635\u0648\u062a\u064a \u062c\u0627\u0647\u0632 1");
        changeVoiceBinding2.txtChosenVoiceInAdvance.setText(string2);
        // saveSelection sees this value unless a different source panel is opened later.
        this.selectedVoiceSourceType = "TypeResource";
        String str2 = this.resourceFor;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceFor");
            throw null;
        }
        // Bundled clip used when nothing has been saved yet
        int defaultVoice;
        // Maps the intent key to a default bundled clip. The percentage key also reveals lay3 and
        // is replaced by the 10% key, so the saved clip is then read for the 10% level. An
        // unrecognised key gets -1, which matches no row.
        switch (str2) {
            case "batteryPercentageSelectedVoice": {
                ChangeVoiceBinding changeVoiceBinding3 = this.binding;
                if (changeVoiceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding3.lay3.setVisibility(View.VISIBLE);
                this.resourceFor = "batteryPercentage10Voice";
                defaultVoice = R.raw.charge10;
                break;
            }
            case "startChargeSelectedVoice":
                defaultVoice = R.raw.jar_sha7n_maged;
                break;
            case "batteryLowSelectedVoice":
                defaultVoice = R.raw.low_maged;
                break;
            case "batteryCompleteSelectedVoice":
                defaultVoice = R.raw.coplete_battery_voice1_maged;
                break;
            case "endChargeSelectedVoice":
                defaultVoice = R.raw.dis_maged;
                break;
            default:
                defaultVoice = -1;
                break;
        }
        SharedPreferences preferences3 = getPreferences();
        String str3 = this.resourceFor;
        if (str3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceFor");
            throw null;
        }
        // Example: for "startChargeSelectedVoice" with nothing saved, savedVoice becomes
        // R.raw.jar_sha7n_maged. That is the clip of Arabic connected row 1, so in Arabic that row
        // is marked below.
        int savedVoice = preferences3.getInt(str3, defaultVoice);
        // The source type is read here under the voiceSource key from the intent, before the
        // percentage branch below changes voiceSource to its 10% form.
        String string3 = getPreferences().getString(getVoiceSource(), "TypeResource");
        ChangeVoiceBinding changeVoiceBinding4 = this.binding;
        if (changeVoiceBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Attached before the rgSources.check calls further down, so RadioGroup.check notifies
        // this listener whenever it changes the checked button.
        changeVoiceBinding4.rgSources.setOnCheckedChangeListener(new RadioChangeListener(this, 1));
        ChangeVoiceBinding changeVoiceBinding5 = this.binding;
        if (changeVoiceBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView edWrittenText = changeVoiceBinding5.edWrittenText;
        Intrinsics.checkNotNullExpressionValue(edWrittenText, "binding.edWrittenText");
        // Each edit of the typed text goes to TextSyncWatcher.
        edWrittenText.addTextChangedListener(new TextSyncWatcher(this));
        ChangeVoiceBinding changeVoiceBinding6 = this.binding;
        if (changeVoiceBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The TTS button and the save button share SaveVoiceClickListener, with code 0 here and
        // code 1 for btnSaveChoose.
        changeVoiceBinding6.btnFixTTS.setOnClickListener(new SaveVoiceClickListener(this, 0));
        // Spinner order matters: position 0 is the first entry and position 1 is "English",
        // matching the setSelection calls below.
        String[] strArr = {"\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "English"};
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, strArr);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        ChangeVoiceBinding changeVoiceBinding7 = this.binding;
        if (changeVoiceBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        changeVoiceBinding7.spChooseLanguage.setAdapter(arrayAdapter);
        // The lang resource, not the spinner, decides which clip set is loaded first and is passed
        // to every load call and to the percent listener.
        String string4 = getString(R.string.lang);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.lang)");
        if (Intrinsics.areEqual(string4, "ar")) {
            ChangeVoiceBinding changeVoiceBinding8 = this.binding;
            if (changeVoiceBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The second argument false asks the spinner not to animate the change.
            changeVoiceBinding8.spChooseLanguage.setSelection(0, false);
        } else if (Intrinsics.areEqual(string4, "en")) {
            ChangeVoiceBinding changeVoiceBinding9 = this.binding;
            if (changeVoiceBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            changeVoiceBinding9.spChooseLanguage.setSelection(1, false);
        }
        String str4 = this.btnText;
        if (str4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnText");
            throw null;
        }
        // Each of the five known labels sets the header text and loads its list with reload false,
        // because the adapter does not exist yet. An unknown label loads nothing and leaves
        // voiceItems empty.
        switch (str4) {
            case "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629": {
                ChangeVoiceBinding changeVoiceBinding10 = this.binding;
                if (changeVoiceBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding10.txtChooseFor.setText(getString(R.string.changeSoundsOfFullBattery));
                loadFullBatteryVoices(string4, false);
                break;
            }
            case "\u0628\u062f\u0621 \u0627\u0644\u0634\u062d\u0646": {
                ChangeVoiceBinding changeVoiceBinding11 = this.binding;
                if (changeVoiceBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding11.txtChooseFor.setText(getString(R.string.changeStartChargingSound));
                loadConnectedVoices(string4, false);
                break;
            }
            case "\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646": {
                ChangeVoiceBinding changeVoiceBinding12 = this.binding;
                if (changeVoiceBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding12.txtChooseFor.setText(getString(R.string.changeDisconnectChargerSound));
                loadDisconnectVoices(string4, false);
                break;
            }
            case "\u0646\u0633\u0628\u0629 \u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629": {
                ChangeVoiceBinding changeVoiceBinding13 = this.binding;
                if (changeVoiceBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding13.txtChooseFor.setText(getString(R.string.changesoundofspeakbatterypersantage));
                // The percentage case gives voiceItems a new list and switches every key to its
                // 10% form before loading. The adapter built below therefore wraps this new list,
                // and the TTS text and later saves use the 10% keys.
                this.voiceItems = new ArrayList<>();
                this.btnText = "textBtnForBatteryPercentage10";
                this.resourceFor = "batteryPercentage10Voice";
                this.voiceSource = "VoiceSourceFileForBatteryPercentage10";
                this.saveTtsTextFor = "ttsTextForBatteryPercentage10";
                this.saveUriFor = "batteryPercentageSelectedVoiceURI10";
                // Shows the saved 10% text, falling back to the label of the single 10% row in the
                // current language.
                restoreButtonText("textBtnForBatteryPercentage10", Intrinsics.areEqual(string4, "ar")
                        ? "\u0646\u0633\u0628\u0629 \u0627\u0644\u0634\u062d\u0646 10% - \u0645\u0627\u062c\u062f"
                        : "audio clip provided 1 (Allison)");
                // refreshOnly false also binds a LanguageSelectListener that carries "10".
                loadPercentVoices(string4, "10", false);
                break;
            }
            case "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0636\u0639\u064a\u0641\u0629": {
                ChangeVoiceBinding changeVoiceBinding14 = this.binding;
                if (changeVoiceBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding14.txtChooseFor.setText(getString(R.string.changeLowBatterySounds));
                loadLowBatteryVoices(string4, false);
                break;
            }
            default:
                break;
        }
        // The saved source type decides which radio is checked. Because the listener is already
        // attached, checking a radio can reach RadioChangeListener.
        if (Intrinsics.areEqual(string3, "TypeResource")) {
            ChangeVoiceBinding changeVoiceBinding15 = this.binding;
            if (changeVoiceBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            changeVoiceBinding15.rgSources.check(R.id.btnChooseResource);
            // Marks the row whose clip equals the saved resource id. With no match, no row is
            // marked and selectedItemId stays -1. Example: on the Arabic 10% screen with nothing
            // saved, savedVoice is R.raw.charge10. The only row uses that clip, so it is marked
            // and selectedItemId becomes 0. On the English 10% screen that row's clip is
            // R.raw.en10, so it is marked only if en10 was saved.
            for (AudioItem audioItem : (ArrayList<AudioItem>) this.voiceItems) {
                if (audioItem.resId == savedVoice) {
                    audioItem.selected = true;
                    this.selectedItemId = audioItem.id;
                }
            }
        } else if (Intrinsics.areEqual(string3, "TypeTTS")) {
            ChangeVoiceBinding changeVoiceBinding16 = this.binding;
            if (changeVoiceBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            changeVoiceBinding16.rgSources.check(R.id.btnWriteTTS);
            // Restores the TTS text under saveTtsTextFor, which by now may be the 10% key. If
            // nothing was saved, the default is a single space.
            String string5 = getPreferences().getString(getSaveTtsTextFor(), " ");
            ChangeVoiceBinding changeVoiceBinding17 = this.binding;
            if (changeVoiceBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            changeVoiceBinding17.edWrittenText.setText(string5);
        } else {
            // Any other stored value, including "TypeMp3", checks the custom-voice radio.
            ChangeVoiceBinding changeVoiceBinding18 = this.binding;
            if (changeVoiceBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            changeVoiceBinding18.rgSources.check(R.id.btnChooseCustomVoice);
        }
        // Built only after voiceItems holds its final instance and rows. Later load calls with
        // reload true rely on it to redraw.
        this.adapter = new RecordAdapter(this, this.voiceItems);
        ChangeVoiceBinding changeVoiceBinding19 = this.binding;
        if (changeVoiceBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        changeVoiceBinding19.rvRecords.setAdapter(getAdapter());
        ChangeVoiceBinding changeVoiceBinding20 = this.binding;
        if (changeVoiceBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        changeVoiceBinding20.rvRecords.setLayoutManager(new LinearLayoutManager(this));
        // Row clicks go to an ItemClickListener with code 3 that holds this activity.
        getAdapter().listener = new ItemClickListener(3, this);
        ChangeVoiceBinding changeVoiceBinding21 = this.binding;
        if (changeVoiceBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The percent group listener keeps the language worked out above, so level changes load
        // clips from the same set.
        changeVoiceBinding21.rgPercents.setOnCheckedChangeListener(new BatteryPercentageCheckListener(this, string4));
        ChangeVoiceBinding changeVoiceBinding22 = this.binding;
        if (changeVoiceBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        changeVoiceBinding22.btnSaveChoose.setOnClickListener(new SaveVoiceClickListener(this, 1));
    }

    /**
     * Checks the source radio that matches the type saved under key. A null value counts as
     * "TypeResource", and an unknown type returns without checking anything. Because rgSources
     * already has its listener, checking a radio can reach RadioChangeListener.
     */
    public final void restoreRadioSelection(String key) {
        String type = getPreferences().getString(key, "TypeResource");
        if (type == null) {
            type = "TypeResource";
        }
        RadioGroup sources;
        int buttonId;
        switch (type) {
            case "TypeResource": {
                ChangeVoiceBinding changeVoiceBinding = this.binding;
                if (changeVoiceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sources = changeVoiceBinding.rgSources;
                buttonId = R.id.btnChooseResource;
                break;
            }
            case "TypeTTS": {
                ChangeVoiceBinding changeVoiceBinding2 = this.binding;
                if (changeVoiceBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sources = changeVoiceBinding2.rgSources;
                buttonId = R.id.btnWriteTTS;
                break;
            }
            case "TypeMp3": {
                ChangeVoiceBinding changeVoiceBinding3 = this.binding;
                if (changeVoiceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sources = changeVoiceBinding3.rgSources;
                buttonId = R.id.btnChooseCustomVoice;
                break;
            }
            default:
                return;
        }
        sources.check(buttonId);
    }

    /**
     * Returns the adapter, or throws UninitializedPropertyAccessException when it is called before
     * onCreate has built it, for example from a load method with reload true.
     */
    public final RecordAdapter getAdapter() {
        RecordAdapter recordAdapter = this.adapter;
        if (recordAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return recordAdapter;
    }

    /**
     * Same guard as getAdapter, but the exception message names the preferences file rather than
     * the field.
     */
    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myShared");
            throw null;
        }
        return sharedPreferences;
    }

    /**
     * Throws while saveTtsTextFor is unset; onCreate sets it from a required extra.
     */
    public final String getSaveTtsTextFor() {
        String str = this.saveTtsTextFor;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveTtsTextFor");
            throw null;
        }
        return str;
    }

    /**
     * Throws while voiceSource is unset; onCreate sets it from a required extra.
     */
    public final String getVoiceSource() {
        String str = this.voiceSource;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceSource");
            throw null;
        }
        return str;
    }

    /**
     * Chooses what is sent as the voice name, based on the current source type, and hands it to
     * submitSelection together with btnText as the key. An unknown type does nothing, and the
     * screen stays open.
     */
    public final void saveSelection() {
        String type = this.selectedVoiceSourceType;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
            throw null;
        }
        switch (type) {
            case "TypeResource": {
                String text = this.btnText;
                if (text == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnText");
                    throw null;
                }
                String sourceType = this.selectedVoiceSourceType;
                if (sourceType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                    throw null;
                }
                // For bundled clips the voice name is customVoiceName. The clip's resource id is
                // not part of the intent.
                submitSelection(text, sourceType, this.customVoiceName);
                break;
            }
            case "TypeTTS": {
                String text = this.btnText;
                if (text == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnText");
                    throw null;
                }
                String sourceType = this.selectedVoiceSourceType;
                if (sourceType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedVoiceSourceType");
                    throw null;
                }
                ChangeVoiceBinding changeVoiceBinding = this.binding;
                if (changeVoiceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For TTS, the name is the text box contents, read at save time.
                submitSelection(text, sourceType, changeVoiceBinding.edWrittenText.getText().toString());
                break;
            }
            case "TypeMp3": {
                String text = this.btnText;
                if (text == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnText");
                    throw null;
                }
                // chosenVoices must hold at least one entry, otherwise get(0) throws
                // IndexOutOfBoundsException. A null title is replaced by a fixed fallback name.
                String name = ((SongItem) this.chosenVoices.get(0)).title;
                submitSelection(text, "TypeMp3", name == null ? "\u0628\u062f\u0648\u0646 \u0639\u0646\u0648\u0627\u0646" : name);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Starts ActivitySuccess with the operation key, source type and voice name as extras, then
     * finishes this activity so it leaves the back stack.
     */
    public final void submitSelection(String key, String value, String text) {
        Intent intent = new Intent(this, ActivitySuccess.class);
        intent.putExtra("operationType", key);
        intent.putExtra("voiceType", value);
        intent.putExtra("voiceName", text);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the text saved under key. A null result from preferences falls back to defaultText, so
     * the view never receives null.
     */
    public final void restoreButtonText(String key, String defaultText) {
        ChangeVoiceBinding changeVoiceBinding = this.binding;
        if (changeVoiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String string = getPreferences().getString(key, defaultText);
        String text = string != null ? string : defaultText;
        changeVoiceBinding.txtChosenVoiceInAdvance.setText(text);
    }

    /**
     * Stops the song that is playing and clears the play flag on that row. The player is stopped
     * only if playing is true, and it is always released. It is not set to null afterwards;
     * playAudio and onStop handle that.
     */
    public final void stopRecordPlayback(ItemAdapter recordAdapter, int position) {
        try {
            if (this.playing) {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
            this.playing = false;
            ((SongItem) ((ArrayList) recordAdapter.objectData).get(position)).playing = false;
            recordAdapter.notifyItemChanged(position);
        } catch (Exception unused) {
        }
    }

    /**
     * Shows the panel for "tts", "mp3" or "resources", records the matching source type, and hides
     * the other two panels. Any other string returns with nothing changed.
     */
    public final void onSourceTabSelected(String source) {
        View hiddenView;
        switch (source) {
            case "tts": {
                ChangeVoiceBinding changeVoiceBinding = this.binding;
                if (changeVoiceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE. Reselecting the panel that is already shown returns at once,
                // so the source type is not reassigned and, for mp3, songs are not loaded again.
                if (changeVoiceBinding.layTtsSettings.getVisibility() == 0) {
                    return;
                }
                this.selectedVoiceSourceType = "TypeTTS";
                ChangeVoiceBinding changeVoiceBinding2 = this.binding;
                if (changeVoiceBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding2.layTtsSettings.setVisibility(View.VISIBLE);
                ChangeVoiceBinding changeVoiceBinding3 = this.binding;
                if (changeVoiceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding3.layoutMp3Audios.setVisibility(View.GONE);
                ChangeVoiceBinding changeVoiceBinding4 = this.binding;
                if (changeVoiceBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                hiddenView = changeVoiceBinding4.layoutResources;
                break;
            }
            case "mp3": {
                ChangeVoiceBinding changeVoiceBinding5 = this.binding;
                if (changeVoiceBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The mp3 panel gets the same early return, which also keeps a second progress
                // dialog from opening.
                if (changeVoiceBinding5.layoutMp3Audios.getVisibility() == 0) {
                    return;
                }
                this.selectedVoiceSourceType = "TypeMp3";
                ChangeVoiceBinding changeVoiceBinding6 = this.binding;
                if (changeVoiceBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding6.layoutMp3Audios.setVisibility(View.VISIBLE);
                ArrayList songs = new ArrayList<>();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The progress dialog and its builder are kept in static AppUtils fields, which
                // onDestroy clears. The dialog cannot be cancelled, so back does not close it.
                AppUtils.progressDialogBuilder = builder;
                builder.setView(R.layout.progress_custom);
                AlertDialog.Builder builder2 = AppUtils.progressDialogBuilder;
                Intrinsics.checkNotNull(builder2);
                builder2.setCancelable(false);
                AlertDialog.Builder builder3 = AppUtils.progressDialogBuilder;
                Intrinsics.checkNotNull(builder3);
                AlertDialog dialog = builder3.create();
                AppUtils.progressDialog = dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                // SongLoader fills songs on the IO dispatcher inside lifecycleScope, so the work
                // is cancelled when the activity is destroyed. launch returns at once, and the
                // panels below are updated before loading finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> new SongLoader(this, songs).load(continuation));
                ChangeVoiceBinding changeVoiceBinding7 = this.binding;
                if (changeVoiceBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding7.layTtsSettings.setVisibility(View.GONE);
                ChangeVoiceBinding changeVoiceBinding8 = this.binding;
                if (changeVoiceBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                hiddenView = changeVoiceBinding8.layoutResources;
                break;
            }
            case "resources": {
                ChangeVoiceBinding changeVoiceBinding9 = this.binding;
                if (changeVoiceBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The resources panel has the same early return, so reopening it keeps the current
                // source type.
                if (changeVoiceBinding9.layoutResources.getVisibility() == 0) {
                    return;
                }
                this.selectedVoiceSourceType = "TypeResource";
                ChangeVoiceBinding changeVoiceBinding10 = this.binding;
                if (changeVoiceBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding10.layoutResources.setVisibility(View.VISIBLE);
                ChangeVoiceBinding changeVoiceBinding11 = this.binding;
                if (changeVoiceBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeVoiceBinding11.layoutMp3Audios.setVisibility(View.GONE);
                ChangeVoiceBinding changeVoiceBinding12 = this.binding;
                if (changeVoiceBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                hiddenView = changeVoiceBinding12.layTtsSettings;
                break;
            }
            default:
                return;
        }
        // The shared last step hides the panel that the chosen branch did not handle: the
        // resources panel for tts and mp3, and the TTS settings for resources.
        hiddenView.setVisibility(View.GONE);
    }

    /**
     * Releases the banner, then the saving dialog and the static loading-dialog references, before
     * handing off to the framework.
     */
    @Override
    public final void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        // A saving dialog still showing goes with the screen, and so do the static loading
        // dialog and its builder, which hold it.
        if (savingDialog != null) {
            savingDialog.dismiss();
        }
        AppUtils.progressDialogBuilder = null;
        AppUtils.progressDialog = null;
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity itself pauses.
     */
    @Override
    public final void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after the framework has resumed the activity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Stops and releases the player whenever the screen leaves view, so no clip keeps playing in
     * the background. It is set to null so the next playAudio creates a fresh one. The stop and
     * release steps sit in separate try blocks, so a failed stop still leads to release.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (this.playing) {
            try {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                this.playing = false;
            } catch (Exception unused) {
            }
        }
        try {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
            this.mediaPlayer = null;
        } catch (Exception unused2) {
        }
    }
}
