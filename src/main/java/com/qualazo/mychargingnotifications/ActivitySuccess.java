/*
 * Shows a confirmation screen for a chosen charging-event sound and lets the user preview built-in
 * clips for that event. onCreate applies the saved language and builds the view binding by hand.
 * It then starts the background service and fills the labels and a RecyclerView from the intent
 * extras operationType, voiceType and voiceName. playSound and onStop share the mediaPlayer and
 * isPlaying fields: playSound replaces any current player before starting a new clip, and onStop
 * stops and releases it when the screen leaves view. getBinding must only be called after onCreate
 * has assigned binding.
 */
package com.qualazo.mychargingnotifications;

import android.content.Context;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualazo.mychargingnotifications.classes.AppUtils;
import com.qualazo.mychargingnotifications.classes.MyService;
import com.qualazo.mychargingnotifications.classes.ServiceHelper;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AdapterClickListener;

import app.callbacks.PlaybackCompletionListener;
import app.callbacks.ViewClickListener;

import app.recycler.RecordAdapter;

import databinding.ActivitySuccessBinding;

import models.AudioItem;

import java.util.ArrayList;

public final class ActivitySuccess extends AppCompatActivity {
    /**
     * Set to true only after playSound has started a clip, and cleared by the next playSound call
     * or by onStop; it decides whether the old player is stopped before being released.
     */
    public boolean isPlaying;
    /**
     * Null until a clip is created and again after each release, because every release is followed
     * by setting it to null so a released player is never reused.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Assigned once in onCreate and read through getBinding, which throws while it is still null.
     */
    public ActivitySuccessBinding binding;
    public int selectedIndex = -1;

    // Stops or releases the current player, then plays the given raw clip
    public static final void playSound(ActivitySuccess activity, ActivitySuccess context, int audioResId) {
        MediaPlayer player;
        // A playing player is stopped and then released, while an idle one is only released.
        // Exceptions in either path are swallowed, and the playing path clears isPlaying outside
        // the try, so a failed stop still resets the flag.
        if (activity.isPlaying) {
            try {
                MediaPlayer current = activity.mediaPlayer;
                if (current != null) {
                    current.stop();
                }

                current = activity.mediaPlayer;
                if (current != null) {
                    current.release();
                }

                activity.mediaPlayer = null;
            } catch (Exception e) {
            }

            activity.isPlaying = false;
        } else {
            try {
                MediaPlayer current = activity.mediaPlayer;
                if (current != null) {
                    current.release();
                }

                activity.mediaPlayer = null;
            } catch (Exception e) {
            }
        }

        // MediaPlayer.create returns null when the resource cannot be prepared; checkNotNull then
        // throws before start, leaving isPlaying false and mediaPlayer null.
        activity.mediaPlayer = MediaPlayer.create(context, audioResId);
        player = activity.mediaPlayer;
        Intrinsics.checkNotNull(player);
        player.start();
        activity.isPlaying = true;
        player = activity.mediaPlayer;
        Intrinsics.checkNotNull(player);
        // The completion listener is attached after start and is handed the activity, so it can
        // reach the shared player fields.
        player.setOnCompletionListener(new PlaybackCompletionListener(activity, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The private preferences file holds the app language under "appLanguage". When that key
        // is absent, the default comes from R.string.lang.
        SharedPreferences sharedPreferences = this.getSharedPreferences("myShared", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(Con…ef, Context.MODE_PRIVATE)");

        // The locale is applied before the layout is inflated, so every string and resource below
        // resolves in the chosen language; any failure silently keeps the current locale.
        try {
            String language = sharedPreferences.getString("appLanguage", this.getString(R.string.lang));
            Intrinsics.checkNotNull(language);
            AppUtils.setLocale(this, language);
        } catch (Exception e) {

        }
        // Inflated with no parent and not attached; the root is handed to setContentView once the
        // binding is built.
        View view = this.getLayoutInflater().inflate(R.layout.activity_success, null, false);
        ActivitySuccessBinding viewBinding = null;
        // ID of the view being looked up, reported if it is missing
        int missingId = R.id.btnBack;
        // Each required child is looked up in turn, and missingId is advanced before each lookup,
        // so on failure it names the first view not found. For example, if btnBack exists but fr1
        // does not, the chain stops with missingId equal to R.id.fr1.
        Button btnBack = (Button) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            missingId = R.id.fr1;
            FrameLayout fr1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fr1);
            if (fr1 != null) {
                missingId = R.id.rvRecords;
                RecyclerView rvRecords = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvRecords);
                if (rvRecords != null) {
                    missingId = R.id.txt;
                    TextView txt = (TextView) ViewBindings.findChildViewById(view, R.id.txt);
                    if (txt != null) {
                        missingId = R.id.txt1;
                        TextView txt1 = (TextView) ViewBindings.findChildViewById(view, R.id.txt1);
                        if (txt1 != null) {
                            missingId = R.id.txt2;
                            TextView txt2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt2);
                            if (txt2 != null) {
                                missingId = R.id.txt3;
                                TextView txt3 = (TextView) ViewBindings.findChildViewById(view, R.id.txt3);
                                if (txt3 != null) {
                                    missingId = R.id.txtOperationName;
                                    TextView txtOperationName = (TextView) ViewBindings.findChildViewById(view, R.id.txtOperationName);
                                    if (txtOperationName != null) {
                                        missingId = R.id.txtRecommendedFor;
                                        TextView txtRecommendedFor = (TextView) ViewBindings.findChildViewById(view, R.id.txtRecommendedFor);
                                        if (txtRecommendedFor != null) {
                                            missingId = R.id.txtVoiceName;
                                            TextView txtVoiceName = (TextView) ViewBindings.findChildViewById(view, R.id.txtVoiceName);
                                            if (txtVoiceName != null) {
                                                missingId = R.id.txtVoiceType;
                                                TextView txtVoiceType = (TextView) ViewBindings.findChildViewById(view, R.id.txtVoiceType);
                                                if (txtVoiceType != null) {
                                                    // The root view is cast to FrameLayout, so the
                                                    // layout's top-level element must be a FrameLayout
                                                    // or this line throws ClassCastException.
                                                    viewBinding = new ActivitySuccessBinding((FrameLayout) view, btnBack, fr1, rvRecords, txt, txt1,
                                                            txt2, txt3, txtOperationName, txtRecommendedFor, txtVoiceName, txtVoiceType);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewBinding stays null only when some lookup in the chain failed; the exception message
        // carries that view's full resource name.
        if (viewBinding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = viewBinding;
        this.setContentView(this.getBinding().root);

        try {
            // The static helper is run only when it has been set, and any exception it throws is
            // ignored before the foreground service is started.
            ServiceHelper serviceHelper = MyService.serviceHelper;
            if (serviceHelper != null) {
                serviceHelper.run();
            }
        } catch (Exception e) {
        }

        // ContextCompat falls back to startService on API levels without startForegroundService;
        // on newer levels the service must call startForeground soon after it starts.
        ContextCompat.startForegroundService(this, new Intent(this, MyService.class));
        // Missing extras come back as null, and each null is handled below by skipping the switch
        // that reads it.
        String voiceType = this.getIntent().getStringExtra("voiceType");
        String voiceName = this.getIntent().getStringExtra("voiceName");
        String operationType = this.getIntent().getStringExtra("operationType");
        // Chosen up front so that it is also the title when operationType is null.
        int titleResId = R.string.battery_percent_S;
        if (operationType != null) {
            // An unknown string leaves the battery-percent title chosen above.
            switch (operationType) {
                case "البطارية ممتلئة":
                    titleResId = R.string.full_battery_S;
                    break;
                case "بدء الشحن":
                    titleResId = R.string.start_charge_s;
                    break;
                case "فصل الشاحن":
                    titleResId = R.string.end_charge_s;
                    break;
                case "نسبة البطارية":
                    titleResId = R.string.battery_percent_S;
                    break;
                case "البطارية ضعيفة":
                    titleResId = R.string.low_battery_S;
            }
        }

        String operationTitle = this.getString(titleResId);
        Intrinsics.checkNotNullExpressionValue(operationTitle, "when(operationType){\n   …tery_percent_S)\n        }");
        this.getBinding().txtOperationName.setText(operationTitle);
        // With title T, the label reads the RecommendedSounds string followed directly by "(T)",
        // with no space before the parenthesis.
        this.getBinding().txtRecommendedFor.setText(this.getString(R.string.RecommendedSounds) + '(' + operationTitle + ')');
        if (voiceType != null) {
            // A null or unrecognized voiceType leaves the label and the type text as the layout
            // defines them.
            switch (voiceType) {
                case "TypeMp3":
                    this.getBinding().txtVoiceNameLabel.setText(this.getString(R.string.Name));
                    this.getBinding().txtVoiceType.setText(this.getString(R.string.audioFileFromDevice));
                    break;
                case "TypeTTS":
                    this.getBinding().txtVoiceNameLabel.setText(this.getString(R.string.Text1));
                    this.getBinding().txtVoiceType.setText(this.getString(R.string.tts1));
                    break;
                case "TypeResource":
                    this.getBinding().txtVoiceNameLabel.setText(this.getString(R.string.Name));
                    this.getBinding().txtVoiceType.setText(this.getString(R.string.provided1));
            }
        }

        // voiceName is shown as passed; a missing extra yields null, which TextView displays as
        // empty text.
        this.getBinding().txtVoiceName.setText(voiceName);
        this.getBinding().btnBack.setOnClickListener(new ViewClickListener(0, this));

        // The clip list and adapter are created only when an operation type was passed; with a
        // null extra the RecyclerView is left without an adapter.
        if (operationType != null) {
            ArrayList<AudioItem> audioList = new ArrayList<>();
            AudioItem lastItem;
            // Each branch adds all but one clip to audioList and keeps the final clip in lastItem,
            // which is appended after the switch. Because every path assigns lastItem, the append
            // is always valid. In case order, the lists end with six, five, six, two and five
            // entries, and the default branch ends with three.
            switch(operationType) {
                case "بدء الشحن":
                    audioList = new ArrayList<>();
                    audioList.add(new AudioItem(0, "مقطع صوتي جاهز 1 (ليلى)", R.raw.jar_sha7n_laila));
                    audioList.add(new AudioItem(16, "مقطع صوتي جاهز 6 (ماجد)", R.raw.thanks_ghaly_maged));
                    audioList.add(new AudioItem(25, "مقطع صوتي جاهز 9 (ماجد)", R.raw.thanks_taj_maged));
                    audioList.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.enconnected1girl));
                    audioList.add(new AudioItem(1, "audio clip provided 1 (Michael)", R.raw.enconnected2));
                    lastItem = new AudioItem(3, "audio clip provided 2 (Allison)", R.raw.enthanks1);
                    break;
                case "البطارية ممتلئة":
                    audioList = new ArrayList<>();
                    audioList.add(new AudioItem(0, "مقطع صوتي جاهز 1 (ليلى)", R.raw.complete0laila));
                    audioList.add(new AudioItem(1, "مقطع صوتي جاهز 1 (ماجد)", R.raw.complete0maged));
                    audioList.add(new AudioItem(1, "مقطع صوتي جاهز 2 (ماجد)", R.raw.complete1maged));
                    audioList.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.enfull1));
                    lastItem = new AudioItem(1, "audio clip provided 1 (Michael)", R.raw.enfull2);
                    break;
                case "فصل الشاحن":
                    audioList = new ArrayList<>();
                    audioList.add(new AudioItem(0, "مقطع صوتي جاهز 1 (ليلى)", R.raw.dis_laila));
                    audioList.add(new AudioItem(4, "مقطع صوتي جاهز 2 (ماجد)", R.raw.dis2_maged));
                    audioList.add(new AudioItem(11, "مقطع صوتي جاهز 4 (طارق)", R.raw.eg_dis_tarek2));
                    audioList.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.endisconnected1));
                    audioList.add(new AudioItem(1, "audio clip provided 1 (Michael)", R.raw.endisconnected2));
                    lastItem = new AudioItem(5, "audio clip provided 2 (Olivia)", R.raw.enchargerdisconnected3);
                    break;
                case "نسبة البطارية":
                    audioList = new ArrayList<>();
                    audioList.add(new AudioItem(0, "نسبة الشحن 10% - ماجد", R.raw.charge10));
                    lastItem = new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en10);
                    break;
                case "البطارية ضعيفة":
                    audioList = new ArrayList<>();
                    audioList.add(new AudioItem(0, "مقطع صوتي جاهز 1 (ليلى)", R.raw.low_laila));
                    audioList.add(new AudioItem(1, "مقطع صوتي جاهز 1 (ماجد)", R.raw.low_maged));
                    audioList.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.enlow1));
                    audioList.add(new AudioItem(1, "audio clip provided 1 (Michael)", R.raw.enlow2));
                    lastItem = new AudioItem(3, "audio clip provided 2 (Allison)", R.raw.enlowbattery1);
                    break;
                // Reached only for a non-null operation type that matches none of the cases above;
                // it shows three battery-percent clips.
                default:
                    audioList = new ArrayList<>();
                    audioList.add(new AudioItem(0, "نسبة الشحن 10% - ماجد", R.raw.charge10));
                    audioList.add(new AudioItem(0, "audio clip provided 1 (Allison)", R.raw.en10));
                    lastItem = new AudioItem(0, "audio clip provided 2 (Allison)", R.raw.en40);
                    break;
            }

            audioList.add(lastItem);
            RecordAdapter adapter = new RecordAdapter(this, audioList);
            this.getBinding().rvRecords.setAdapter(adapter);
            this.getBinding().rvRecords.setLayoutManager(new LinearLayoutManager(this));
            // The click listener is assigned after the adapter is attached and receives both this
            // activity and the adapter, so clicks can reach the activity's player through
            // playSound.
            adapter.listener = new AdapterClickListener(this, 2, adapter);
        }

    }

    /**
     * Returns the binding set in onCreate; calling it earlier throws Kotlin's
     * UninitializedPropertyAccessException naming "binding" rather than returning null.
     */
    public final ActivitySuccessBinding getBinding() {
        ActivitySuccessBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stop runs only when a clip is marked playing; if stop throws, isPlaying is left true.
        if (this.isPlaying) {
            try {
                MediaPlayer player = this.mediaPlayer;
                if (player != null) {
                    player.stop();
                }
                this.isPlaying = false;
            } catch (Exception e) {
            }
        }

        // Release runs whether or not a clip was playing, so the player is always freed when the
        // screen stops being visible. A later playSound call then creates a fresh player.
        try {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.release();
            }
            this.mediaPlayer = null;
        } catch (Exception e) {
        }

    }
}
