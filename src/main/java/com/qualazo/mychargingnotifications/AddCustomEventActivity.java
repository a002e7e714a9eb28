/*
 * Builds a form for a custom event whose sound is either typed text for text-to-speech or an item
 * from a loaded audio list, and hands the result to a success screen. onCreate applies the saved
 * language, inflates the layout, loads an interstitial ad when allowed, fills the percent spinner
 * and gives this activity to the listener objects on the radio group and the two save buttons.
 * showSection sets eventType and shows one of the two sections, and submitEvent later reads
 * eventType to decide what to send. The media player, the playing flag and the audio list are
 * public fields, and the player is released when the screen stops.
 */
package com.qualazo.mychargingnotifications;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.qualazo.mychargingnotifications.room.AppDatabase;
import com.qualazo.mychargingnotifications.classes.AppUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import app.recycler.ItemAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.callbacks.AdBannerLayoutListener;
import app.callbacks.AdLoadCallback;
import app.callbacks.LoadSongsTask;
import app.callbacks.RadioChangeListener;
import app.callbacks.SaveEventClickListener;
import app.callbacks.TtsManager;


import kotlinx.coroutines.Dispatchers;

import databinding.AddCustomEventBinding;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import models.SongItem;

import app.callbacks.PermissionResultCallback;

public final class AddCustomEventActivity extends AppCompatActivity {
    public static final String TYPE_MP3 = "TypeMp3";
    public static final String TYPE_TTS = "TypeTTS";
    public androidx.appcompat.app.AlertDialog savingDialog;
    public AdView adView;
    public AppDatabase database;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    public AddCustomEventBinding binding;
    public final String tag = "dev";
    /**
     * Both start at -1, a value outside any list position or spinner value.
     */
    public int selectedIndex = -1;
    public int selectedPercent = -1;
    /**
     * Stays empty until showSection picks a source, and submitEvent does nothing while it is
     * empty.
     */
    public String eventType = "";
    public InterstitialAd interstitialAd;
    public boolean adsShown = true;
    public boolean adsLoaded;
    public final ArrayList<SongItem> audioItems = new ArrayList<>();
    public MediaPlayer mediaPlayer;
    public boolean isPlaying;
    public SharedPreferences prefs;
    public final ActivityResultLauncher pickAudioLauncher;

    /**
     * The launcher is registered in the constructor because registerForActivityResult must run
     * before the activity is created. Its result goes to a PermissionResultCallback built with
     * code 1 and this activity.
     */
    public AddCustomEventActivity() {
        // Inicialización de ActivityResultLauncher
        this.pickAudioLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new PermissionResultCallback(1, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        try {
            String lan = prefs.getString("appLanguage", getString(R.string.lang));
            // The locale is set before the layout is inflated, so the views are built with the
            // chosen language.
            AppUtils.setLocale(this, lan);
        } catch (Exception e) {
            // Keep the current language if the saved one can't be applied
        }
        binding = AddCustomEventBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        database = TtsManager.getDatabase(this);
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 0));

        if (AppUtils.canShowAds(this)) {
            if (AppUtils.canShowAds(this)) {
                adsShown = true;
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(AddCustomEventActivity.this, getString(R.string.interstitial_ads), adRequest,
                        new AdLoadCallback(this, 0));
            } else {
                adsShown = false;
            }
        } else {
            adsShown = false;
        }
        // The spinner lists the strings "1" to "100", so spinner position p shows the value p + 1.
        // For example, position 0 shows "1" and position 99 shows "100".
        List<String> numbers = new ArrayList<>();
        for (int i = 1; i < 101; i++) {
            numbers.add(String.valueOf(i));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.spinner_item_number, numbers);
        adapter.setDropDownViewResource(R.layout.spinner_item_number);
        binding.spChoosePercent.setAdapter(adapter);
        binding.rgSources.setOnCheckedChangeListener(new RadioChangeListener(this, 0));
        // Checking the text-to-speech button here makes it the selection when the screen opens.
        binding.rgSources.check(R.id.btnWriteTTS);
        // Both buttons share one listener class, and the second argument (0 or 1) separates the
        // two actions.
        binding.btnFixTTS.setOnClickListener(new SaveEventClickListener(this, 0));
        binding.btnSaveChoose.setOnClickListener(new SaveEventClickListener(this, 1));

    }

    /**
     * The event name comes from the same field for both types, and the voice text depends on the
     * type. For audio it is the title of the first item in audioItems, with a fixed fallback text
     * when that title is null. For text-to-speech it is the typed text.
     */
    public final void submitEvent() {
        String successfulType, voiceType, voiceText = "";
        if (TYPE_MP3.equals(this.eventType)) {
            successfulType = binding.txtEventName.getText().toString();
            voiceType = TYPE_MP3;
            voiceText = audioItems.get(0).title != null ? audioItems.get(0).title : "بدون عنوان";
        } else if (TYPE_TTS.equals(eventType)) {
            successfulType = binding.txtEventName.getText().toString();
            voiceType = eventType;
            voiceText = binding.edWrittenText.getText().toString();
        } else {
            return;
        }
        openSuccessActivity(successfulType, voiceType, voiceText);
    }

    /**
     * voiceText is stored under the key "voiceName". Calling finish removes this form from the
     * back stack, so going back from the success screen does not return here.
     */
    public final void openSuccessActivity(String operationType, String voiceType, String voiceText) {
        Intent intent = new Intent(this, ActivitySuccess.class);
        intent.putExtra("operationType", operationType);
        intent.putExtra("voiceType", voiceType);
        intent.putExtra("voiceName", voiceText);
        startActivity(intent);
        finish();
    }

    /**
     * Stops and releases the player, then clears the playing flag on the item at positions and
     * redraws only that row. Any exception, including a bad index, is swallowed, so the row may
     * stay marked as playing.
     */
    public final void onStopAudio(ItemAdapter adapter, int positions) {
        try {
            if (isPlaying && mediaPlayer != null) {
                mediaPlayer.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            isPlaying = false;
            ((SongItem) adapter.objectData.get(positions)).playing = false;
            adapter.notifyItemChanged(positions);
        } catch (Exception e) {

        }

    }

    public final void showSection(String type) {
        if ("mp3".equals(type)) {
            // Returning when the section is already visible keeps a second "mp3" selection from
            // showing another dialog and starting another load. Switching to "tts" hides this
            // section, so picking "mp3" again reloads.
            if (binding.layoutMp3Audios.getVisibility() == View.VISIBLE) return;
            eventType = TYPE_MP3;
            binding.layoutMp3Audios.setVisibility(View.VISIBLE);
            ArrayList<SongItem> songs = new ArrayList<>();
            // The dialog is kept in static fields of AppUtils so the background loading task
            // can dismiss it when it finishes.
            AppUtils.progressDialogBuilder = new AlertDialog.Builder(AddCustomEventActivity.this);
            // this is set the view from XML inside AlertDialog
            AppUtils.progressDialogBuilder.setView(R.layout.progress_custom);
            // disallow cancel of AlertDialog on click of back button and outside touch
            AppUtils.progressDialogBuilder.setCancelable(false);
            AppUtils.progressDialog = AppUtils.progressDialogBuilder.create();
            AppUtils.progressDialog.show();
            // The songs list is created fresh for each load and handed to the task, which runs on
            // the IO dispatcher. The task is tied to the activity's lifecycle scope, so it is
            // cancelled when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new LoadSongsTask(this, songs).run(continuation));

            binding.layTtsSettings.setVisibility(View.GONE);
        } else if ("tts".equals(type)) {
            // Returns early when the section is already showing, the same guard as the audio
            // branch. This branch needs no loading.
            if (binding.layTtsSettings.getVisibility() == View.VISIBLE) return;
            eventType = TYPE_TTS;
            binding.layTtsSettings.setVisibility(View.VISIBLE);
            binding.layoutMp3Audios.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stop the media player if it's playing, then release it.
        if (isPlaying) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                isPlaying = false;
            } catch (Exception e) {

            }

        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
        } catch (Exception e) {

        }
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the activity is in the foreground.
        if (adView != null) {
            if (adView != null) {
                adView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            if (adView != null) {
                adView.resume();
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            if (adView != null) {
                adView.destroy();
            }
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
}
