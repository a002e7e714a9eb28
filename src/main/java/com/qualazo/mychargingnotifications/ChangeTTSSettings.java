/*
 * Lets the user pick the text-to-speech language and voice the app uses. onCreate applies the
 * saved app locale, binds the layout, reads the saved TTS language and the voice name stored for
 * that language, and attaches listeners. It then shows a loader while a TextToSpeech engine
 * starts, and the engine later calls onInit. On success, onInit collects offline Arabic and US or
 * GB English voices into filteredVoices and attaches an empty ItemAdapter to the voice list; on
 * error it hides part of the screen. Both paths end in updateLanguageViews, and onDestroy stops
 * the engine and closes any saving dialog.
 */
package com.qualazo.mychargingnotifications;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TtsLanguageCheckListener;
import app.callbacks.VoiceListAction;
import app.callbacks.ViewClickListener;
import app.recycler.ItemAdapter;

import kotlin.collections.CollectionsKt;

import com.qualazo.mychargingnotifications.classes.AppUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Set;

import databinding.ChangeTtsBinding;

import kotlin.text.StringsKt;

/**
 * Acts as its own TextToSpeech init listener, so the engine it creates in onCreate reports back
 * through onInit on this same activity. Its fields are public and the activity itself is handed to
 * the listener objects it creates.
 */
public final class ChangeTTSSettings extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Assigned in onCreate before anything reads it; every later read checks for null and throws
     * an uninitialized-property error instead of continuing.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Created at the end of onCreate's setup. It stays null until then, which onDestroy tolerates
     * by swallowing the resulting exception.
     */
    public TextToSpeech textToSpeech;
    /**
     * Exists only after onInit reports success; read it through getAdapter, which throws while it
     * is still null.
     */
    public ItemAdapter adapter;
    /**
     * Starts false, becomes true only on the success branch of onInit, and is set back to false on
     * the error branch.
     */
    public boolean ttsReady;
    /**
     * Replaced in onInit with a copy of the offline Arabic and US or GB English voices; until then
     * it is an empty list from the constructor.
     */
    public ArrayList<Voice> filteredVoices;
    /**
     * Starts at -1, meaning no position in the voice list has been chosen.
     */
    public int selectedIndex = -1;

    /**
     * Every method here reads it first, so it must be assigned in onCreate before the TextToSpeech
     * callback can arrive.
     */
    public ChangeTtsBinding binding;

    /**
     * Empty until onCreate reads the saved language; updateLanguageViews treats only the exact
     * value "ar" as Arabic.
     */
    public String ttsLanguage = "";

    /**
     * Empty until onCreate loads the name saved under the per-language key. An empty value makes
     * updateLanguageViews show the default-person label instead.
     */
    public String voiceName = "";

    public AlertDialog.Builder dialogBuilder;
    /**
     * May still be null; onDestroy checks for that before dismissing it.
     */
    public AlertDialog savingDialog;

    /**
     * Final sample phrases, assigned once in the constructor and never changed afterwards.
     */
    public final String arabicSampleText;
    public final String englishSampleText;

    public ChangeTTSSettings() {
        filteredVoices = new ArrayList<>();
        arabicSampleText = "\u0645\u0631\u062d\u0628\u0627\u064b \u0623\u0646\u0627 \u0647\u0648 \u0647\u0630\u0627 \u0627\u0644\u0634\u062e\u0635.";
        englishSampleText = "Hello, I am this person.";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the private "myShared" preference file. Both the app locale and the TTS settings
        // come from it.
        SharedPreferences sharedPreferences = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(Con\u2026ef, Context.MODE_PRIVATE)");
        this.sharedPreferences = sharedPreferences;
        // A failure while reading or applying the saved app language is ignored, so the screen
        // still opens in the current locale rather than crashing.
        try {
            String string2 = sharedPreferences.getString("appLanguage", getString(R.string.lang));
            Intrinsics.checkNotNull(string2);
            AppUtils.setLocale(this, string2);
        } catch (Exception e) {
        }
        // Inflated without a parent; the root becomes the content view only after every required
        // child view has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_change_ttssettings, null, false);
        // missingId is updated before each lookup, so when a lookup returns null, missingId names
        // that view. For example, if btnDefault is absent, the nested checks fall through with
        // missingId equal to R.id.btnDefault, and the exception at the end reports that resource
        // name.
        int missingId = R.id.btnArLang;
        RadioButton btnArLang = (RadioButton) ViewBindings.findChildViewById(view, R.id.btnArLang);
        if (btnArLang != null) {
            missingId = R.id.btnCustomPerson;
            RadioButton btnCustomPerson = (RadioButton) ViewBindings.findChildViewById(view, R.id.btnCustomPerson);
            if (btnCustomPerson != null) {
                missingId = R.id.btnDefault;
                RadioButton btnDefault = (RadioButton) ViewBindings.findChildViewById(view, R.id.btnDefault);
                if (btnDefault != null) {
                    missingId = R.id.btnEnLang;
                    RadioButton btnEnLang = (RadioButton) ViewBindings.findChildViewById(view, R.id.btnEnLang);
                    if (btnEnLang != null) {
                        missingId = R.id.btnSaveChoose;
                        TextView btnSaveChoose = (TextView) ViewBindings.findChildViewById(view, R.id.btnSaveChoose);
                        if (btnSaveChoose != null) {
                            missingId = R.id.lay1;
                            LinearLayout lay1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lay1);
                            if (lay1 != null) {
                                missingId = R.id.layoutAudiosContainer;
                                LinearLayout layoutAudiosContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutAudiosContainer);
                                if (layoutAudiosContainer != null) {
                                    missingId = R.id.layoutContent;
                                    LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutContent);
                                    if (layoutContent != null) {
                                        missingId = R.id.loader;
                                        ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loader);
                                        if (loader != null) {
                                            missingId = R.id.rgLanguages;
                                            RadioGroup rgLanguages = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rgLanguages);
                                            if (rgLanguages != null) {
                                                missingId = R.id.rgSources;
                                                RadioGroup rgSources = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rgSources);
                                                if (rgSources != null) {
                                                    missingId = R.id.rvVoices;
                                                    RecyclerView rvVoices = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvVoices);
                                                    if (rvVoices != null) {
                                                        missingId = R.id.txt1;
                                                        TextView txt1 = (TextView) ViewBindings.findChildViewById(view, R.id.txt1);
                                                        if (txt1 != null) {
                                                            missingId = R.id.txtNoItems;
                                                            TextView txtNoItems = (TextView) ViewBindings.findChildViewById(view, R.id.txtNoItems);
                                                            if (txtNoItems != null) {
                                                                missingId = R.id.txtPreviousLang;
                                                                TextView txtPreviousLang = (TextView) ViewBindings.findChildViewById(view, R.id.txtPreviousLang);
                                                                if (txtPreviousLang != null) {
                                                                    missingId = R.id.txtPreviousName;
                                                                    TextView txtPreviousName = (TextView) ViewBindings.findChildViewById(view, R.id.txtPreviousName);
                                                                    if (txtPreviousName != null) {
                                                                        missingId = R.id.v1;
                                                                        View v1 = ViewBindings.findChildViewById(view, R.id.v1);
                                                                        if (v1 != null) {
                                                                            // The layout's root must be a FrameLayout; any other
                                                                            // root type fails this cast with a
                                                                            // ClassCastException.
                                                                            FrameLayout root = (FrameLayout) view;
                                                                            binding = new ChangeTtsBinding(root, btnArLang, btnCustomPerson, btnDefault,
                                                                                    btnEnLang, btnSaveChoose, lay1, layoutAudiosContainer,
                                                                                    layoutContent, loader, rgLanguages, rgSources, rvVoices,
                                                                                    txt1, txtNoItems, txtPreviousLang, txtPreviousName, v1);
                                                                            setContentView(root);
                                                                            SharedPreferences preferences = this.sharedPreferences;
                                                                            if (preferences == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                                                                                preferences = null;
                                                                            }
                                                                            // Falls back to the string resource lang when no TTS
                                                                            // language has been saved yet.
                                                                            String string = preferences.getString("ttsLanguage", getString(R.string.lang));
                                                                            Intrinsics.checkNotNull(string);
                                                                            ttsLanguage = string;
                                                                            String voiceKey;
                                                                            // Only the exact value "ar" selects the Arabic voice
                                                                            // key. "en", an empty string or any other value all
                                                                            // read the English key.
                                                                            if (Intrinsics.areEqual(string, "ar")) {
                                                                                voiceKey = "ttsEngineVoiceNameForAr";
                                                                            } else {
                                                                                voiceKey = "ttsEngineVoiceNameForEn";
                                                                            }
                                                                            SharedPreferences voicePreferences = this.sharedPreferences;
                                                                            if (voicePreferences == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                                                                                voicePreferences = null;
                                                                            }
                                                                            // An empty default means no voice has been saved for
                                                                            // this language yet.
                                                                            String savedVoiceName = voicePreferences.getString(voiceKey, "");
                                                                            Intrinsics.checkNotNull(savedVoiceName);
                                                                            voiceName = savedVoiceName;
                                                                            ChangeTtsBinding changeTtsBinding = binding;
                                                                            if (changeTtsBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                changeTtsBinding = null;
                                                                            }
                                                                            // Both radio groups get the same listener type, told
                                                                            // apart by the second argument. They are attached
                                                                            // before updateLanguageViews calls check(), so that
                                                                            // later call reaches the language listener whenever
                                                                            // it changes the selection.
                                                                            changeTtsBinding.rgLanguages.setOnCheckedChangeListener(new TtsLanguageCheckListener(this, 0));
                                                                            ChangeTtsBinding changeTtsBinding2 = binding;
                                                                            if (changeTtsBinding2 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                changeTtsBinding2 = null;
                                                                            }
                                                                            changeTtsBinding2.rgSources.setOnCheckedChangeListener(new TtsLanguageCheckListener(this, 1));
                                                                            ChangeTtsBinding changeTtsBinding3 = binding;
                                                                            if (changeTtsBinding3 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                changeTtsBinding3 = null;
                                                                            }
                                                                            // The content stays hidden behind the loader until
                                                                            // onInit reports either success or error.
                                                                            changeTtsBinding3.loader.setVisibility(View.VISIBLE);
                                                                            ChangeTtsBinding changeTtsBinding4 = binding;
                                                                            if (changeTtsBinding4 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                changeTtsBinding4 = null;
                                                                            }
                                                                            changeTtsBinding4.layoutContent.setVisibility(View.GONE);
                                                                            // Creating the engine starts asynchronous
                                                                            // initialisation. Its callback arrives later on
                                                                            // onInit, which reads binding, so binding must
                                                                            // already be set here.
                                                                            textToSpeech = new TextToSpeech(this, this);
                                                                            ChangeTtsBinding changeTtsBinding5 = binding;
                                                                            if (changeTtsBinding5 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                changeTtsBinding5 = null;
                                                                            }
                                                                            changeTtsBinding5.btnSaveChoose.setOnClickListener(new ViewClickListener(1, this));
                                                                            return;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; the message carries the
        // resource name of the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Receives the engine's init status. -1 is TextToSpeech.ERROR and 0 is TextToSpeech.SUCCESS;
     * any other value returns at once without touching the views or calling updateLanguageViews.
     */
    @Override
    public final void onInit(int n) {
            // On error the loader gives way to the content, but txt1 and lay1 stay hidden, and
            // ttsReady records that the engine cannot be used.
            if (n == -1) {
                ChangeTtsBinding changeTtsBinding = binding;
                if (changeTtsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changeTtsBinding = null;
                }
                changeTtsBinding.loader.setVisibility(View.GONE);
                ChangeTtsBinding changeTtsBinding2 = binding;
                if (changeTtsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changeTtsBinding2 = null;
                }
                changeTtsBinding2.layoutContent.setVisibility(View.VISIBLE);
                ChangeTtsBinding changeTtsBinding3 = binding;
                if (changeTtsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changeTtsBinding3 = null;
                }
                changeTtsBinding3.txt1.setVisibility(View.GONE);
                ChangeTtsBinding changeTtsBinding4 = binding;
                if (changeTtsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changeTtsBinding4 = null;
                }
                changeTtsBinding4.lay1.setVisibility(View.GONE);
                this.ttsReady = false;
            } else if (n == 0) {
                ChangeTtsBinding changeTtsBinding = binding;
                if (changeTtsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changeTtsBinding = null;
                }
                changeTtsBinding.loader.setVisibility(View.GONE);
                ChangeTtsBinding changeTtsBinding2 = binding;
                if (changeTtsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changeTtsBinding2 = null;
                }
                changeTtsBinding2.layoutContent.setVisibility(View.VISIBLE);
                // Set before the voices are read, so anything triggered later by the list or the
                // language check sees the engine marked ready.
                this.ttsReady = true;
                TextToSpeech textToSpeech = this.textToSpeech;
                if (textToSpeech == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                    textToSpeech = null;
                }
                // A null voice set would make the following null check throw instead of leaving an
                // empty list.
                Set<Voice> voices = textToSpeech.getVoices();
                Intrinsics.checkNotNullExpressionValue(voices, "v");
                ArrayList arrayList = new ArrayList();

                // keep offline Arabic, US English and British English voices
                for (Voice voice : voices) {
                    // Both language and country are compared ignoring case. For example, an
                    // offline voice with locale ar-EG is kept, en-AU is dropped because of its
                    // country, and an en-US voice that needs a network connection is dropped by
                    // the last condition.
                    if ((StringsKt.equals(voice.getLocale().getLanguage(), "ar", true)
                            || (StringsKt.equals(voice.getLocale().getLanguage(), "en", true)
                            && (StringsKt.equals(voice.getLocale().getCountry(), "US", true)
                            || StringsKt.equals(voice.getLocale().getCountry(), "GB", true))))
                            && !voice.isNetworkConnectionRequired()) {
                        arrayList.add(voice);
                    }
                }
                // Stores a separate copy of the filtered voices. The cast relies on Kotlin's
                // toMutableList returning an ArrayList for a collection.
                this.filteredVoices = (ArrayList<Voice>) CollectionsKt.toMutableList(arrayList);
                // The adapter starts with an empty list; the voices gathered above are kept in
                // filteredVoices and are not passed to it here.
                ItemAdapter itemAdapter = new ItemAdapter((Context) this, new ArrayList());
                this.adapter = itemAdapter;
                ChangeTtsBinding changeTtsBinding4 = binding;
                if (changeTtsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changeTtsBinding4 = null;
                }
                // getAdapter is safe here because the adapter was assigned just above.
                changeTtsBinding4.rvVoices.setAdapter(this.getAdapter());
                ChangeTtsBinding changeTtsBinding5 = binding;
                if (changeTtsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changeTtsBinding5 = null;
                }
                // Orientation 1 is vertical and false means items are not laid out in reverse.
                changeTtsBinding5.rvVoices.setLayoutManager(new LinearLayoutManager(this, 1, false));
                // Both list listeners call back into this activity; the second argument tells the
                // two actions apart.
                this.getAdapter().setSecondaryListener(new VoiceListAction(this, 0));
                this.getAdapter().setPrimaryListener(new VoiceListAction(this, 1));
            } else {
                return;
            }
            // Runs on both the error and the success branch, so the saved name and language are
            // shown even when no engine is available.
            this.updateLanguageViews();

    }

    /**
     * Shows the saved voice name, or the default-person label when none is saved. It then sets the
     * language label and the checked radio button from ttsLanguage: "ar" selects the Arabic button
     * and any other value selects English.
     */
    public final void updateLanguageViews() {
        ChangeTtsBinding changeTtsBinding = binding;
        if (changeTtsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changeTtsBinding = null;
        }
        String string = this.voiceName;
        // An empty name means nothing was saved under the key chosen in onCreate.
        if (string.length() == 0) {
            String string2 = getString(R.string.default_person);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.default_person)");
            string = string2;
        }
        changeTtsBinding.txtPreviousName.setText(string);
        if (Intrinsics.areEqual(this.ttsLanguage, "ar")) {
            ChangeTtsBinding changeTtsBinding4 = binding;
            if (changeTtsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                changeTtsBinding4 = null;
            }
            changeTtsBinding4.txtPreviousLang.setText(getString(R.string.araLang));
            ChangeTtsBinding changeTtsBinding5 = binding;
            if (changeTtsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                changeTtsBinding5 = null;
            }
            // check() on a RadioGroup notifies its change listener when the checked button
            // changes, so this can re-enter the listener attached in onCreate.
            changeTtsBinding5.rgLanguages.check(R.id.btnArLang);
        } else {
            ChangeTtsBinding changeTtsBinding6 = binding;
            if (changeTtsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                changeTtsBinding6 = null;
            }
            changeTtsBinding6.txtPreviousLang.setText(getString(R.string.english));
            ChangeTtsBinding changeTtsBinding7 = binding;
            if (changeTtsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                changeTtsBinding7 = null;
            }
            changeTtsBinding7.rgLanguages.check(R.id.btnEnLang);
        }
    }

    /**
     * Throws while adapter is null, which holds until onInit has taken its success branch. Callers
     * that run before a successful init therefore fail here.
     */
    public final ItemAdapter getAdapter() {
        ItemAdapter itemAdapter = this.adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            itemAdapter = null;
        }
        return itemAdapter;
    }

    /**
     * Releases the speech engine and closes any open saving dialog before the activity goes away.
     */
    @Override
    public final void onDestroy() {
        // If the activity is destroyed before textToSpeech was assigned, the null check throws and
        // the catch swallows it, so destruction still reaches super.onDestroy.
        try {
            TextToSpeech textToSpeech = this.textToSpeech;
            if (textToSpeech == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                textToSpeech = null;
            }
            // Stopping first ends any speech in progress; shutdown then releases the engine, which
            // cannot be used after that.
            textToSpeech.stop();
            TextToSpeech textToSpeech2 = this.textToSpeech;
            if (textToSpeech2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
            }
            textToSpeech2.shutdown();
        } catch (Exception e) {
        }
        // A saving dialog still showing goes with the screen; the delayed action still runs.
        if (savingDialog != null) {
            savingDialog.dismiss();
        }
        // Called last, after the engine and the dialog have been dealt with, whether or not the
        // cleanup above threw.
        super.onDestroy();
    }

}
