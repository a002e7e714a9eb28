/*
 * Shows a result screen after the user picks a setting, filled from the "myShared" preferences and
 * the launching intent. onCreate applies the saved app language and inflates the layout. It then
 * looks up each required child view by id, wraps them in a ChoiceSelectedBinding and chooses one
 * of three fills from the "source" extra: repeat-sound settings, text-to-speech voice, or, by
 * default, old versus new sleep and wake-up times. The voice fill also forwards the shown names to
 * AppUtils.voiceListener and starts MyService. The sharedPrefs and binding fields are set early in
 * onCreate, and every later step reads them.
 */
package com.qualazo.mychargingnotifications;

import android.content.Context;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ChoiceSelectedBinding;

import com.qualazo.mychargingnotifications.classes.AppUtils;
import com.qualazo.mychargingnotifications.classes.MyService;
import com.qualazo.mychargingnotifications.classes.ServiceHelper;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ViewClickListener;

import app.callbacks.LabelUpdater;

/**
 * Both public fields are assigned only inside onCreate, so code reading them before onCreate has
 * run sees null.
 */
public final class ChoiceSelectedActivity extends AppCompatActivity {
    public ChoiceSelectedBinding binding;

    public SharedPreferences sharedPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sharedPrefs is stored before anything else so that every branch below can read settings
        // through it; FixProblemsActivity opens the same "myShared" file.
        SharedPreferences sharedPreferences = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(Con…ef, Context.MODE_PRIVATE)");
        this.sharedPrefs = sharedPreferences;
        // The locale is applied before inflating so the layout's strings resolve in the saved
        // language, which defaults to the R.string.lang resource; any failure is swallowed and the
        // screen keeps whatever locale is already active.
        try {
            String string = sharedPreferences.getString("appLanguage", getString(R.string.lang));
            Intrinsics.checkNotNull(string);
            AppUtils.setLocale(this, string);
        } catch (Exception ignored) {
        }
        // The view is inflated without a parent, so it is attached only by setContentView further
        // down.
        View view = getLayoutInflater().inflate(R.layout.activity_choice_selected, null, false);
        // Id of the view being looked up; named in the exception below when it is missing
        int id;
        // Each lookup stores its id before the null check, so a break leaves id naming the first
        // view that was not found; a complete lookup ends at the return inside this block, so the
        // throw after it runs only for a missing view.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.constNewSleepTime;
            ConstraintLayout constNewSleepTime = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constNewSleepTime == null) {
                break missingId;
            }
            id = R.id.constNewWakeup;
            ConstraintLayout constNewWakeup = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constNewWakeup == null) {
                break missingId;
            }
            id = R.id.fr1;
            FrameLayout fr1 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (fr1 == null) {
                break missingId;
            }
            id = R.id.txt;
            TextView txt = (TextView) ViewBindings.findChildViewById(view, id);
            if (txt == null) {
                break missingId;
            }
            id = R.id.txt1;
            TextView txt1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txt1 == null) {
                break missingId;
            }
            id = R.id.txt2;
            TextView txt2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txt2 == null) {
                break missingId;
            }
            id = R.id.txt4;
            TextView txt4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txt4 == null) {
                break missingId;
            }
            id = R.id.txt5;
            TextView txt5 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txt5 == null) {
                break missingId;
            }
            id = R.id.txtNewEnd;
            TextView txtNewEnd = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtNewEnd == null) {
                break missingId;
            }
            id = R.id.txtNewStart;
            TextView txtNewStart = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtNewStart == null) {
                break missingId;
            }
            id = R.id.txtOldEnd;
            TextView txtOldEnd = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtOldEnd == null) {
                break missingId;
            }
            id = R.id.txtOldStart;
            TextView txtOldStart = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtOldStart == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so the layout's top element must be one or this
            // line throws ClassCastException.
            FrameLayout rootView = (FrameLayout) view;
            this.binding = new ChoiceSelectedBinding(rootView, btnBack, constNewSleepTime, constNewWakeup, fr1,
                    txt, txt1, txt2, txt4, txt5, txtNewEnd, txtNewStart, txtOldEnd, txtOldStart);
            // The content is set before the branches so that each branch edits views already on
            // screen.
            setContentView(rootView);
            // areEqual compares null-safely, so an intent with no "source" extra matches neither
            // named case and takes the sleep-time fill in the final else.
            if (Intrinsics.areEqual(getIntent().getStringExtra("source"), "repeat")) {
                // binding was assigned just above, so this check and its copies below do not fire
                // here; the throw helper ends the method by itself, so the null assignment after
                // it is never reached.
                ChoiceSelectedBinding bindingForWakeup = this.binding;
                if (bindingForWakeup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForWakeup = null;
                }
                // Repeat mode reuses the sleep and wake-up layout: the wake-up row is hidden, and
                // the old start, old end and new start labels are retitled to show repeat
                // interval, timer type and repeat count.
                bindingForWakeup.constNewWakeup.setVisibility(View.GONE);
                ChoiceSelectedBinding bindingForTxt = this.binding;
                if (bindingForTxt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForTxt = null;
                }
                bindingForTxt.txt.setText(getString(R.string.repeatTimeSelected));
                ChoiceSelectedBinding bindingForTxt1 = this.binding;
                if (bindingForTxt1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForTxt1 = null;
                }
                bindingForTxt1.txt1.setText(getString(R.string.timeForRepeat));
                ChoiceSelectedBinding bindingForOldStart = this.binding;
                if (bindingForOldStart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForOldStart = null;
                }
                TextView repeatTimeView = (TextView) bindingForOldStart.txtOldStart;
                SharedPreferences prefsForRepeatTime = this.sharedPrefs;
                if (prefsForRepeatTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    prefsForRepeatTime = null;
                }
                // The interval is stored in milliseconds; dividing by 1000.0f gives float seconds,
                // so the default 120000 becomes 120.0 before AppUtils.formatSeconds turns it into
                // text.
                repeatTimeView.setText(AppUtils.formatSeconds(prefsForRepeatTime.getLong("timeForRepeatSoundByMilliseconds", 120000L) / 1000.0f));
                ChoiceSelectedBinding bindingForTxt2 = this.binding;
                if (bindingForTxt2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForTxt2 = null;
                }
                bindingForTxt2.txt2.setText(getString(R.string.timerType));
                ChoiceSelectedBinding bindingForOldEnd = this.binding;
                if (bindingForOldEnd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForOldEnd = null;
                }
                TextView timerTypeView = (TextView) bindingForOldEnd.txtOldEnd;
                SharedPreferences prefsForTimerType = this.sharedPrefs;
                if (prefsForTimerType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    prefsForTimerType = null;
                }
                // Only the exact string "notExactTimer", which is also the default when nothing is
                // stored, shows the approximate label; any other stored value shows the exact one.
                boolean isNotExactTimer = Intrinsics.areEqual(prefsForTimerType.getString("repeatingTimerType", "notExactTimer"), "notExactTimer");
                int timerTypeRes = R.string.aproxTime;
                if (!isNotExactTimer) {
                    timerTypeRes = R.string.exactTime;
                }
                timerTypeView.setText(getString(timerTypeRes));
                ChoiceSelectedBinding bindingForTxt4 = this.binding;
                if (bindingForTxt4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForTxt4 = null;
                }
                bindingForTxt4.txt4.setText(getString(R.string.repeatingCount));
                ChoiceSelectedBinding bindingForNewStart = this.binding;
                if (bindingForNewStart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForNewStart = null;
                }
                TextView repeatCountView = (TextView) bindingForNewStart.txtNewStart;
                SharedPreferences prefsForRepeatCount = this.sharedPrefs;
                if (prefsForRepeatCount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    prefsForRepeatCount = null;
                }
                // The same rule as for the timer type applies: a missing key or "singleRepeat"
                // gives the one-time label, and any other value gives the multi-repeat label.
                boolean isSingleRepeat = Intrinsics.areEqual(prefsForRepeatCount.getString("repeatingCount", "singleRepeat"), "singleRepeat");
                int repeatCountRes = R.string.oneTimeRepeat;
                if (!isSingleRepeat) {
                    repeatCountRes = R.string.multiRepeat;
                }
                repeatCountView.setText(getString(repeatCountRes));
            } else if (Intrinsics.areEqual(getIntent().getStringExtra("source"), "ttsVoice")) {
                // Voice mode hides both the wake-up and sleep-time rows, leaving only the old
                // start and end labels, which here hold the language and the speaker.
                ChoiceSelectedBinding bindingForWakeup = this.binding;
                if (bindingForWakeup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForWakeup = null;
                }
                bindingForWakeup.constNewWakeup.setVisibility(View.GONE);
                ChoiceSelectedBinding bindingForSleepTime = this.binding;
                if (bindingForSleepTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForSleepTime = null;
                }
                bindingForSleepTime.constNewSleepTime.setVisibility(View.GONE);
                ChoiceSelectedBinding bindingForTxt = this.binding;
                if (bindingForTxt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForTxt = null;
                }
                bindingForTxt.txt.setText(getString(R.string.ttsVoiceChange));
                ChoiceSelectedBinding bindingForTxt1 = this.binding;
                if (bindingForTxt1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForTxt1 = null;
                }
                bindingForTxt1.txt1.setText(getString(R.string.tts_language));
                SharedPreferences prefsForLanguage = this.sharedPrefs;
                if (prefsForLanguage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    prefsForLanguage = null;
                }
                // The R.string.lang resource is the fallback when no TTS language is stored; only
                // "ar" maps to the Arabic label, and any other code shows English.
                String ttsLanguage = prefsForLanguage.getString("ttsLanguage", getString(R.string.lang));
                boolean isArabic = Intrinsics.areEqual(ttsLanguage, "ar");
                int languageRes = R.string.araLang;
                if (!isArabic) {
                    languageRes = R.string.english;
                }
                String languageName = getString(languageRes);
                Intrinsics.checkNotNullExpressionValue(languageName, "if (langCode == \"ar\") ge…tString(R.string.english)");
                ChoiceSelectedBinding bindingForOldStart = this.binding;
                if (bindingForOldStart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForOldStart = null;
                }
                bindingForOldStart.txtOldStart.setText(languageName);
                ChoiceSelectedBinding bindingForTxt2 = this.binding;
                if (bindingForTxt2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForTxt2 = null;
                }
                bindingForTxt2.txt2.setText(getString(R.string.speakingPerson));
                SharedPreferences prefsForVoice = this.sharedPrefs;
                if (prefsForVoice == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    prefsForVoice = null;
                }
                String voiceKey;
                // Voice names are stored per language, so the key follows the same "ar" test used
                // for the label; for example, "en" reads ttsEngineVoiceNameForEn.
                if (Intrinsics.areEqual(ttsLanguage, "ar")) {
                    voiceKey = "ttsEngineVoiceNameForAr";
                } else {
                    voiceKey = "ttsEngineVoiceNameForEn";
                }
                String voiceName = prefsForVoice.getString(voiceKey, "");
                // A null or an empty stored name both end as the default-person label, so this
                // label is never blank.
                if (voiceName == null) {
                    voiceName = "";
                }
                if (voiceName.length() == 0) {
                    voiceName = getString(R.string.default_person);
                }
                Intrinsics.checkNotNullExpressionValue(voiceName, "myShared.getString(if (l….string.default_person) }");
                ChoiceSelectedBinding bindingForOldEnd = this.binding;
                if (bindingForOldEnd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForOldEnd = null;
                }
                bindingForOldEnd.txtOldEnd.setText(voiceName);
                try {
                    // The two strings just displayed are passed to the listener held in AppUtils,
                    // if one is set; any exception from it is ignored so that setup continues.
                    LabelUpdater listener = AppUtils.voiceListener;
                    if (listener != null) {
                        listener.updateLabels(languageName, voiceName);
                    }
                } catch (Exception ignored) {
                }
                // The static helper on MyService runs first, with its errors ignored, and then the
                // service is started in the foreground; that start is not guarded, so an exception
                // from it leaves onCreate before the back button is wired.
                try {
                    ServiceHelper helper = MyService.serviceHelper;
                    if (helper != null) {
                        helper.run();
                    }
                } catch (Exception ignored) {
                }
                ContextCompat.startForegroundService(this, new Intent(this, MyService.class));
            } else {
                // Default fill: the new times come from the stored "sleepTimeStart" and
                // "sleepTimeEnd", with R.string.empty as the fallback, and the old times come from
                // the launching intent.
                ChoiceSelectedBinding bindingForNewStart = this.binding;
                if (bindingForNewStart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForNewStart = null;
                }
                TextView newStartView = (TextView) bindingForNewStart.txtNewStart;
                SharedPreferences prefsForSleepStart = this.sharedPrefs;
                if (prefsForSleepStart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    prefsForSleepStart = null;
                }
                newStartView.setText(prefsForSleepStart.getString("sleepTimeStart", getString(R.string.empty)));
                ChoiceSelectedBinding bindingForNewEnd = this.binding;
                if (bindingForNewEnd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForNewEnd = null;
                }
                TextView newEndView = (TextView) bindingForNewEnd.txtNewEnd;
                SharedPreferences prefsForSleepEnd = this.sharedPrefs;
                if (prefsForSleepEnd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    prefsForSleepEnd = null;
                }
                newEndView.setText(prefsForSleepEnd.getString("sleepTimeEnd", getString(R.string.empty)));
                ChoiceSelectedBinding bindingForOldStart = this.binding;
                if (bindingForOldStart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForOldStart = null;
                }
                // A missing "oldSleepTime" or "oldWakeupTime" extra gives null, which TextView
                // shows as empty text.
                bindingForOldStart.txtOldStart.setText(getIntent().getStringExtra("oldSleepTime"));
                ChoiceSelectedBinding bindingForOldEnd = this.binding;
                if (bindingForOldEnd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingForOldEnd = null;
                }
                bindingForOldEnd.txtOldEnd.setText(getIntent().getStringExtra("oldWakeupTime"));
            }
            ChoiceSelectedBinding bindingForBack = this.binding;
            if (bindingForBack == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                bindingForBack = null;
            }
            // This runs after whichever branch was taken, so the back button is wired in all three
            // modes; the listener is given this activity.
            bindingForBack.btnBack.setOnClickListener(new ViewClickListener(2, this));
            return;
        }
        // This is reached only through a break above; getResourceName turns the failed id into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
