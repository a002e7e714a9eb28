/*
 * Builds a settings screen that shows and edits stored options for spoken notifications: app and
 * speech language, the speech voice name, a sleep time range, a voice-volume switch and
 * sound-repeat switches with their repeat interval. onCreate opens the private preferences file
 * "myShared", applies the stored app language, then inflates the layout and checks that every view
 * it names is present. Each label and switch is then filled from that same preferences object
 * before click and check-change listeners are attached, and every listener receives this activity.
 * Two static hooks, timeCallback and AppUtils.repeatListener, point back at this instance until
 * onDestroy clears them. saveBooleanSetting is the write path for a switch key: it refuses to turn
 * a repeat option on while the stored repeat interval is zero and shows a note dialog instead.
 */
package com.qualazo.mychargingnotifications;

import android.content.Context;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualazo.mychargingnotifications.classes.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ItemClickListener;

import app.callbacks.AdBannerLayoutListener;
import app.callbacks.ClickHandler;
import app.callbacks.LabelUpdater;
import app.callbacks.NavigationClickListener;
import app.callbacks.SettingsSwitchListener;
import app.callbacks.SoundRepeatDialogListener;

import databinding.ActivityAlarmsSettingsBinding;

import com.google.android.gms.ads.AdView;

/**
 * Final activity that owns one inflated layout and one SharedPreferences handle for its whole
 * life. All fields except timeCallback are instance state set up in onCreate. Every later method
 * reads myShared and binding, so onCreate must finish first. If the layout lacks a view, onCreate
 * throws before either listener hook is registered and before binding is assigned.
 */
public final class AlarmsSettingsActivity extends AppCompatActivity {
    /**
     * Static hook holding a LabelUpdater built with this activity and the argument 1. It is
     * assigned in onCreate and set back to null in onDestroy, so between those two calls any code
     * that reads it reaches this instance.
     */
    public static LabelUpdater timeCallback;
    /**
     * View holder built in onCreate from the views found in the inflated layout. It is assigned
     * once and not replaced. Each later use goes through a null guard that throws
     * UninitializedPropertyAccessException naming "binding" if onCreate has not yet assigned it.
     */
    public ActivityAlarmsSettingsBinding binding;
    /**
     * Handle to the private preferences file "myShared", taken at the top of onCreate. It is the
     * only source the screen reads settings from, and saveBooleanSetting writes through it.
     * Because it is public, code outside the class, such as the listeners handed this activity,
     * can reach it.
     */
    public SharedPreferences myShared;
    /**
     * Stored speech language code, read from key "ttsLanguage" in onCreate with R.string.lang as
     * the fallback. Only the exact value "ar" selects the Arabic voice-name key and label. Any
     * other value, including an unknown code, selects the English ones.
     */
    public String ttsLanguage;
    /**
     * Banner ad view field. The lifecycle methods below call resume, pause and destroy on it only
     * when it is non-null.
     */
    public AdView adView;
    /**
     * Public flag with no default other than Java's false. It is public, so code outside the class
     * can read or set it.
     */
    public boolean adLoaded;

    /**
     * Sets up the whole screen in one pass. The order is: preferences, then locale, then inflate
     * and verify views, then build the binding and set the content, then fill labels and switches,
     * then attach listeners and register the static hooks. If a required view is missing, control
     * falls through every nested if to the throw at the end, so none of the setup after the
     * lookups runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both locals are assigned in each branch of the app-language check below. They are then
        // used once, together, to set the language label, so the label is written from a single
        // place whichever branch ran.
        ActivityAlarmsSettingsBinding languageBinding;
        String text;
        // The superclass onCreate is called first, as the activity framework requires, before any
        // resources, preferences or views are touched.
        super.onCreate(savedInstanceState);
        // MODE_PRIVATE limits the file to this app. The same name "myShared" is used for every
        // read and write on this screen, so all keys below live in one file.
        SharedPreferences sharedPreferences = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        // Kotlin runtime check that throws with the quoted expression text if the platform call
        // returned null. Passing it means the field assignment below never stores null.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(Con…ef, Context.MODE_PRIVATE)");
        // The field is set before anything else reads it. The null guards later in onCreate
        // therefore always find it set.
        this.myShared = sharedPreferences;
        // Locale setup is wrapped so that any exception from reading the key or applying the
        // language is swallowed. The screen then still opens, in whatever locale was already
        // active.
        try {
            // Falls back to the R.string.lang resource when "appLanguage" has never been stored.
            // The same key and fallback are read again further down to choose the language label.
            String language = sharedPreferences.getString("appLanguage", getString(R.string.lang));
            // Throws NullPointerException if the value is null. The catch below swallows that too,
            // so a null language only skips the setLocale call.
            Intrinsics.checkNotNull(language);
            // Runs before the layout is inflated and before any string resource is read for a
            // label, so every later lookup in this method comes after the locale call.
            AppUtils.setLocale(this, language);
        } catch (Exception ignored) {
        }
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // until setContentView adds it below. It is the view that each lookup searches.
        View inflate = getLayoutInflater().inflate(R.layout.activity_alarms_settings, null, false);
        // Every view must be present; a missing one aborts with its resource name below.
        int id = R.id.adContainer;
        // Each lookup follows the same pattern: record the id, search the root's children for it,
        // and go one level deeper only if found. If this first view is missing, id still holds
        // R.id.adContainer and the final throw names it.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
        // A null result here, or at any deeper check, skips the rest of the chain and reaches the
        // throw at the end of the method.
        if (frameLayout != null) {
            // The id is updated before each lookup rather than after. When a search returns null,
            // id therefore always names the view that was not found, never the one before it.
            id = R.id.btnChangeTimeForRepeat;
            // The cast assumes the view under this id is a ConstraintLayout. If the layout
            // declares another class under it, a ClassCastException is thrown here instead of the
            // missing-view exception.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnChangeTimeForRepeat);
            if (constraintLayout != null) {
                id = R.id.btnSleepTime;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnSleepTime);
                if (linearLayout != null) {
                    id = R.id.frame01;
                    // Like every id in this chain, frame01 has to be present or the method throws,
                    // whether or not the view is later handed to the binding.
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame01);
                    if (frameLayout2 != null) {
                        id = R.id.frame02;
                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame02);
                        if (frameLayout3 != null) {
                            id = R.id.frame04;
                            // frame04 is found and checked but not among the arguments to the
                            // binding constructor. It still has to exist for onCreate to get past
                            // the chain.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.frame04);
                            if (constraintLayout2 != null) {
                                id = R.id.frameTimeForRepeat;
                                // The cast expects an ImageView under frameTimeForRepeat. This
                                // view and imgGo0 below are only checked for presence; neither is
                                // passed to the binding.
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.frameTimeForRepeat);
                                if (imageView != null) {
                                    id = R.id.imgGo0;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgGo0);
                                    if (imageView2 != null) {
                                        id = R.id.layoutSleepTime;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutSleepTime);
                                        if (linearLayout2 != null) {
                                            id = R.id.parentLayout;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.parentLayout);
                                            if (constraintLayout3 != null) {
                                                id = R.id.switchRepeatFullBattery;
                                                // The four SwitchCompat lookups that start here
                                                // supply the switches the method fills from
                                                // preferences later, before their listeners are
                                                // attached.
                                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switchRepeatFullBattery);
                                                if (switchCompat != null) {
                                                    id = R.id.switchRepeatLowBattery;
                                                    SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switchRepeatLowBattery);
                                                    if (switchCompat2 != null) {
                                                        id = R.id.switchSleepMode;
                                                        SwitchCompat switchCompat3 = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switchSleepMode);
                                                        if (switchCompat3 != null) {
                                                            id = R.id.switchVoiceWithHighVolume;
                                                            SwitchCompat switchCompat4 = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switchVoiceWithHighVolume);
                                                            if (switchCompat4 != null) {
                                                                id = R.id.txt12;
                                                                // The run of TextView lookups from txt12 through
                                                                // txtced must all succeed, and in this order. If two
                                                                // are missing, only the first one in this order is
                                                                // reported in the exception.
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt12);
                                                                if (textView != null) {
                                                                    id = R.id.txt13;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt13);
                                                                    if (textView2 != null) {
                                                                        id = R.id.txt14;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt14);
                                                                        if (textView3 != null) {
                                                                            id = R.id.txt8;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt8);
                                                                            if (textView4 != null) {
                                                                                id = R.id.txt8desc;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt8desc);
                                                                                if (textView5 != null) {
                                                                                    id = R.id.txtChangeLanguage;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtChangeLanguage);
                                                                                    if (textView6 != null) {
                                                                                        id = R.id.txtChangeTTSLanguage;
                                                                                        // txtChangeTTSLanguage is cast to ConstraintLayout,
                                                                                        // not TextView. It is used only as a click target
                                                                                        // below, so no text is set on it.
                                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.txtChangeTTSLanguage);
                                                                                        if (constraintLayout4 != null) {
                                                                                            id = R.id.txtF;
                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtF);
                                                                                            if (textView7 != null) {
                                                                                                id = R.id.txtHi;
                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtHi);
                                                                                                if (textView8 != null) {
                                                                                                    id = R.id.txtHid;
                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtHid);
                                                                                                    if (textView9 != null) {
                                                                                                        id = R.id.txtPageTitle1;
                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtPageTitle1);
                                                                                                        if (textView10 != null) {
                                                                                                            id = R.id.txtR;
                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtR);
                                                                                                            if (textView11 != null) {
                                                                                                                id = R.id.txtS;
                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtS);
                                                                                                                if (textView12 != null) {
                                                                                                                    id = R.id.txtSH;
                                                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtSH);
                                                                                                                    if (textView13 != null) {
                                                                                                                        id = R.id.txtSleepEnd;
                                                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtSleepEnd);
                                                                                                                        if (textView14 != null) {
                                                                                                                            id = R.id.txtSleepStart;
                                                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtSleepStart);
                                                                                                                            if (textView15 != null) {
                                                                                                                                id = R.id.txtT;
                                                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtT);
                                                                                                                                if (textView16 != null) {
                                                                                                                                    id = R.id.txtTimesForRepeat;
                                                                                                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtTimesForRepeat);
                                                                                                                                    if (textView17 != null) {
                                                                                                                                        id = R.id.txtce;
                                                                                                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtce);
                                                                                                                                        if (textView18 != null) {
                                                                                                                                            id = R.id.txtced;
                                                                                                                                            TextView textView19 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtced);
                                                                                                                                            if (textView19 != null) {
                                                                                                                                                // Reached only when every lookup found its view. The
                                                                                                                                                // root is cast to RelativeLayout, so the layout's
                                                                                                                                                // top element must be one. Sixteen values go to the
                                                                                                                                                // constructor: the root plus fifteen of the views
                                                                                                                                                // found above.
                                                                                                                                                this.binding = new ActivityAlarmsSettingsBinding((RelativeLayout) inflate, frameLayout, constraintLayout, linearLayout, frameLayout2, frameLayout3, switchCompat, switchCompat2, switchCompat3, switchCompat4, textView6, constraintLayout4, textView14, textView15, textView17, textView18);
                                                                                                                                                // The inflated root becomes the window content here.
                                                                                                                                                // Every view set up below is therefore already on
                                                                                                                                                // screen when it gets its text, checked state and
                                                                                                                                                // listener.
                                                                                                                                                setContentView(inflate);
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding = this.binding;
                                                                                                                                                // binding was assigned just above, so this guard
                                                                                                                                                // cannot fire here. The same guard shape repeats
                                                                                                                                                // before each use of binding and myShared in the
                                                                                                                                                // rest of the method.
                                                                                                                                                if (activityAlarmsSettingsBinding == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding = null;
                                                                                                                                                }
                                                                                                                                                // Registers an AdBannerLayoutListener built with
                                                                                                                                                // this activity and 1 on the root's view tree
                                                                                                                                                // observer. A global layout listener is called after
                                                                                                                                                // layout passes of the tree, and this one is not
                                                                                                                                                // removed anywhere in the class.
                                                                                                                                                activityAlarmsSettingsBinding.root.getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 1));
                                                                                                                                                SharedPreferences sharedPreferences3 = this.myShared;
                                                                                                                                                if (sharedPreferences3 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                    sharedPreferences3 = null;
                                                                                                                                                }
                                                                                                                                                // Re-reads the same key as the locale step, with the
                                                                                                                                                // same fallback. The value is kept as a local
                                                                                                                                                // because it is compared below and also handed to
                                                                                                                                                // the language click handler.
                                                                                                                                                String string = sharedPreferences3.getString("appLanguage", getString(R.string.lang));
                                                                                                                                                SharedPreferences sharedPreferences4 = this.myShared;
                                                                                                                                                if (sharedPreferences4 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                    sharedPreferences4 = null;
                                                                                                                                                }
                                                                                                                                                // The speech language has its own key, separate from
                                                                                                                                                // the app language, though both fall back to
                                                                                                                                                // R.string.lang.
                                                                                                                                                String string2 = sharedPreferences4.getString("ttsLanguage", getString(R.string.lang));
                                                                                                                                                // Throws NullPointerException if the stored value is
                                                                                                                                                // null. Unlike the locale step, this check is
                                                                                                                                                // outside any try, so onCreate would fail here.
                                                                                                                                                Intrinsics.checkNotNull(string2);
                                                                                                                                                this.ttsLanguage = string2;
                                                                                                                                                // Only the exact string "ar" takes this branch.
                                                                                                                                                // areEqual also accepts null, which falls to the
                                                                                                                                                // else branch. For example, a stored "fr" or "en"
                                                                                                                                                // both lead to the English label suffix.
                                                                                                                                                if (Intrinsics.areEqual(string, "ar")) {
                                                                                                                                                    ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding2 = this.binding;
                                                                                                                                                    if (activityAlarmsSettingsBinding2 == null) {
                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                        activityAlarmsSettingsBinding2 = null;
                                                                                                                                                    }
                                                                                                                                                    // The label is the localized
                                                                                                                                                    // R.string.application_language text with a fixed
                                                                                                                                                    // suffix appended, so the translated part follows
                                                                                                                                                    // the active locale while the suffix stays the same
                                                                                                                                                    // in every locale.
                                                                                                                                                    String string3 = getResources().getString(R.string.application_language);
                                                                                                                                                    StringBuilder sb = new StringBuilder();
                                                                                                                                                    sb.append(string3);
                                                                                                                                                    sb.append(" (العربية)");
                                                                                                                                                    // The string is only stored here. It is set on
                                                                                                                                                    // txtChangeLanguage once, after both branches join.
                                                                                                                                                    text = sb.toString();
                                                                                                                                                    languageBinding = activityAlarmsSettingsBinding2;
                                                                                                                                                } else {
                                                                                                                                                    ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding3 = this.binding;
                                                                                                                                                    if (activityAlarmsSettingsBinding3 == null) {
                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                        activityAlarmsSettingsBinding3 = null;
                                                                                                                                                    }
                                                                                                                                                    String string4 = getResources().getString(R.string.application_language);
                                                                                                                                                    StringBuilder sb2 = new StringBuilder();
                                                                                                                                                    sb2.append(string4);
                                                                                                                                                    sb2.append(" (English)");
                                                                                                                                                    text = sb2.toString();
                                                                                                                                                    languageBinding = activityAlarmsSettingsBinding3;
                                                                                                                                                }
                                                                                                                                                // The single write of the app-language label, using
                                                                                                                                                // whichever binding reference and text the branch
                                                                                                                                                // above set.
                                                                                                                                                languageBinding.txtChangeLanguage.setText(text);
                                                                                                                                                // Reads the field just assigned above. The null
                                                                                                                                                // guard that follows cannot fire here, because
                                                                                                                                                // checkNotNull already rejected null.
                                                                                                                                                String str = this.ttsLanguage;
                                                                                                                                                if (str == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("ttsLanguage");
                                                                                                                                                    str = null;
                                                                                                                                                }
                                                                                                                                                // The voice-name key depends only on the speech
                                                                                                                                                // language. When it is "ar" the name comes from
                                                                                                                                                // "ttsEngineVoiceNameForAr"; for every other code it
                                                                                                                                                // comes from "ttsEngineVoiceNameForEn".
                                                                                                                                                if (Intrinsics.areEqual(str, "ar")) {
                                                                                                                                                    SharedPreferences sharedPreferences5 = this.myShared;
                                                                                                                                                    if (sharedPreferences5 == null) {
                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                        sharedPreferences5 = null;
                                                                                                                                                    }
                                                                                                                                                    // R.string.default_person is the fallback both when
                                                                                                                                                    // the key is absent and, after the check below, when
                                                                                                                                                    // it holds an empty string.
                                                                                                                                                    String string5 = sharedPreferences5.getString("ttsEngineVoiceNameForAr", getString(R.string.default_person));
                                                                                                                                                    // Treats a stored empty name like a missing one. For
                                                                                                                                                    // example, if "" was saved, the label shows the
                                                                                                                                                    // R.string.default_person text inside the last
                                                                                                                                                    // brackets instead of empty brackets "()".
                                                                                                                                                    if (string5 == null || string5.isEmpty()) {
                                                                                                                                                        string5 = getString(R.string.default_person);
                                                                                                                                                    }
                                                                                                                                                    ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding4 = this.binding;
                                                                                                                                                    if (activityAlarmsSettingsBinding4 == null) {
                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                        activityAlarmsSettingsBinding4 = null;
                                                                                                                                                    }
                                                                                                                                                    // Builds "<tts_settings> (<language label>) (<voice
                                                                                                                                                    // name>)" and sets it on txtce. The language label
                                                                                                                                                    // inside the first brackets is a fixed literal, and
                                                                                                                                                    // the voice name goes in the last pair of brackets.
                                                                                                                                                    String string6 = getResources().getString(R.string.tts_settings);
                                                                                                                                                    StringBuilder sb3 = new StringBuilder();
                                                                                                                                                    sb3.append(string6);
                                                                                                                                                    sb3.append(" (العربية) (");
                                                                                                                                                    sb3.append(string5);
                                                                                                                                                    sb3.append(")");
                                                                                                                                                    // This branch and the else branch each write txtce
                                                                                                                                                    // exactly once, so the label always reflects the
                                                                                                                                                    // speech language read at creation.
                                                                                                                                                    activityAlarmsSettingsBinding4.txtce.setText(sb3.toString());
                                                                                                                                                } else {
                                                                                                                                                    SharedPreferences sharedPreferences6 = this.myShared;
                                                                                                                                                    if (sharedPreferences6 == null) {
                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                        sharedPreferences6 = null;
                                                                                                                                                    }
                                                                                                                                                    // Same steps as the Arabic branch, but using the
                                                                                                                                                    // English key and the " (English)" label.
                                                                                                                                                    String string7 = sharedPreferences6.getString("ttsEngineVoiceNameForEn", getString(R.string.default_person));
                                                                                                                                                    // An empty or null name is replaced by the
                                                                                                                                                    // R.string.default_person text here too.
                                                                                                                                                    if (string7 == null || string7.isEmpty()) {
                                                                                                                                                        string7 = getString(R.string.default_person);
                                                                                                                                                    }
                                                                                                                                                    ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding5 = this.binding;
                                                                                                                                                    if (activityAlarmsSettingsBinding5 == null) {
                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                        activityAlarmsSettingsBinding5 = null;
                                                                                                                                                    }
                                                                                                                                                    String string8 = getResources().getString(R.string.tts_settings);
                                                                                                                                                    StringBuilder sb4 = new StringBuilder();
                                                                                                                                                    sb4.append(string8);
                                                                                                                                                    sb4.append(" (English) (");
                                                                                                                                                    sb4.append(string7);
                                                                                                                                                    sb4.append(")");
                                                                                                                                                    // The English-branch label follows the same
                                                                                                                                                    // "<tts_settings> (English) (<voice name>)" layout
                                                                                                                                                    // as the Arabic one.
                                                                                                                                                    activityAlarmsSettingsBinding5.txtce.setText(sb4.toString());
                                                                                                                                                }
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding6 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding6 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding6 = null;
                                                                                                                                                }
                                                                                                                                                // The ClickHandler receives this activity, 0 and the
                                                                                                                                                // app-language value read above. That value is a
                                                                                                                                                // snapshot from creation time, so a later change to
                                                                                                                                                // "appLanguage" is not seen by this handler until
                                                                                                                                                // the activity is created again.
                                                                                                                                                activityAlarmsSettingsBinding6.txtChangeLanguage.setOnClickListener(new ClickHandler(this, 0, string));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding7 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding7 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding7 = null;
                                                                                                                                                }
                                                                                                                                                // Three NavigationClickListener instances are
                                                                                                                                                // attached in onCreate, each built with this
                                                                                                                                                // activity and a different integer: 0 here, 1 for
                                                                                                                                                // btnSleepTime and 2 for btnChangeTimeForRepeat.
                                                                                                                                                activityAlarmsSettingsBinding7.txtChangeTTSLanguage.setOnClickListener(new NavigationClickListener(this, 0));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding8 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding8 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding8 = null;
                                                                                                                                                }
                                                                                                                                                SharedPreferences sharedPreferences7 = this.myShared;
                                                                                                                                                if (sharedPreferences7 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                    sharedPreferences7 = null;
                                                                                                                                                }
                                                                                                                                                // The stored sleep start text is shown as it is,
                                                                                                                                                // with no parsing. When the key is absent, the
                                                                                                                                                // R.string.empty resource is shown instead.
                                                                                                                                                activityAlarmsSettingsBinding8.txtSleepStart.setText(sharedPreferences7.getString("sleepTimeStart", getString(R.string.empty)));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding9 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding9 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding9 = null;
                                                                                                                                                }
                                                                                                                                                SharedPreferences sharedPreferences8 = this.myShared;
                                                                                                                                                if (sharedPreferences8 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                    sharedPreferences8 = null;
                                                                                                                                                }
                                                                                                                                                // The sleep end text is read the same way as the
                                                                                                                                                // start, with the same fallback. The two values are
                                                                                                                                                // not compared with each other anywhere in this
                                                                                                                                                // class.
                                                                                                                                                activityAlarmsSettingsBinding9.txtSleepEnd.setText(sharedPreferences8.getString("sleepTimeEnd", getString(R.string.empty)));
                                                                                                                                                // This is a static field, so the callback created
                                                                                                                                                // here holds this activity until onDestroy clears
                                                                                                                                                // it.
                                                                                                                                                timeCallback = new LabelUpdater(this, 1);
                                                                                                                                                // Sits between the sleep-time labels and the
                                                                                                                                                // switches. It is the binding used to attach the
                                                                                                                                                // sleep-time button listener right below.
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding10 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding10 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding10 = null;
                                                                                                                                                }
                                                                                                                                                // The sleep time button gets
                                                                                                                                                // NavigationClickListener(this, 1). No click
                                                                                                                                                // listener is set directly on the two sleep labels
                                                                                                                                                // in this class.
                                                                                                                                                activityAlarmsSettingsBinding10.btnSleepTime.setOnClickListener(new NavigationClickListener(this, 1));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding11 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding11 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding11 = null;
                                                                                                                                                }
                                                                                                                                                SharedPreferences sharedPreferences9 = this.myShared;
                                                                                                                                                if (sharedPreferences9 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                    sharedPreferences9 = null;
                                                                                                                                                }
                                                                                                                                                // The voice-volume switch defaults to on when
                                                                                                                                                // "isVoiceWithHighVolume" was never stored. All the
                                                                                                                                                // other switches on this screen default to off.
                                                                                                                                                activityAlarmsSettingsBinding11.switchVoiceWithHighVolume.setChecked(sharedPreferences9.getBoolean("isVoiceWithHighVolume", true));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding12 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding12 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding12 = null;
                                                                                                                                                }
                                                                                                                                                // The listener is attached only after the checked
                                                                                                                                                // state is set. If the two steps were swapped, the
                                                                                                                                                // initial setChecked could fire the listener with
                                                                                                                                                // the loaded value as if the user had changed it.
                                                                                                                                                activityAlarmsSettingsBinding12.switchVoiceWithHighVolume.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding13 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding13 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding13 = null;
                                                                                                                                                }
                                                                                                                                                SharedPreferences sharedPreferences10 = this.myShared;
                                                                                                                                                if (sharedPreferences10 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                    sharedPreferences10 = null;
                                                                                                                                                }
                                                                                                                                                // Sleep mode is loaded from "activeSleepMode",
                                                                                                                                                // defaulting to false, and again is set before its
                                                                                                                                                // listener exists.
                                                                                                                                                activityAlarmsSettingsBinding13.switchSleepMode.setChecked(sharedPreferences10.getBoolean("activeSleepMode", false));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding14 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding14 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding14 = null;
                                                                                                                                                }
                                                                                                                                                // SettingsSwitchListener instances are built with
                                                                                                                                                // this activity and the integers 0 to 3, one per
                                                                                                                                                // switch. The sleep-mode switch gets 1.
                                                                                                                                                activityAlarmsSettingsBinding14.switchSleepMode.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding15 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding15 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding15 = null;
                                                                                                                                                }
                                                                                                                                                SharedPreferences sharedPreferences11 = this.myShared;
                                                                                                                                                if (sharedPreferences11 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                    sharedPreferences11 = null;
                                                                                                                                                }
                                                                                                                                                // Both repeat switches have their checked state
                                                                                                                                                // loaded before either gets a listener, following
                                                                                                                                                // the same order rule as the switches above. Full
                                                                                                                                                // battery reads "isFullBatterySoundRepeatActive".
                                                                                                                                                activityAlarmsSettingsBinding15.switchRepeatFullBattery.setChecked(sharedPreferences11.getBoolean("isFullBatterySoundRepeatActive", false));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding16 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding16 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding16 = null;
                                                                                                                                                }
                                                                                                                                                SharedPreferences sharedPreferences12 = this.myShared;
                                                                                                                                                if (sharedPreferences12 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                    sharedPreferences12 = null;
                                                                                                                                                }
                                                                                                                                                // The low battery repeat switch reads
                                                                                                                                                // "isLowBatterySoundRepeatActive", defaulting to
                                                                                                                                                // false.
                                                                                                                                                activityAlarmsSettingsBinding16.switchRepeatLowBattery.setChecked(sharedPreferences12.getBoolean("isLowBatterySoundRepeatActive", false));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding17 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding17 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding17 = null;
                                                                                                                                                }
                                                                                                                                                // The full battery repeat switch gets
                                                                                                                                                // SettingsSwitchListener(this, 2), attached only
                                                                                                                                                // after both repeat switches hold their stored
                                                                                                                                                // states.
                                                                                                                                                activityAlarmsSettingsBinding17.switchRepeatFullBattery.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding18 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding18 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding18 = null;
                                                                                                                                                }
                                                                                                                                                // The low battery repeat switch gets
                                                                                                                                                // SettingsSwitchListener(this, 3), the last of the
                                                                                                                                                // four.
                                                                                                                                                activityAlarmsSettingsBinding18.switchRepeatLowBattery.setOnCheckedChangeListener(new SettingsSwitchListener(this, 3));
                                                                                                                                                // Interval key "timeForRepeatSoundByMilliseconds" is
                                                                                                                                                // also the key saveBooleanSetting checks. A stored
                                                                                                                                                // 0, or no value at all, means no interval is set.
                                                                                                                                                SharedPreferences sharedPreferences13 = this.myShared;
                                                                                                                                                if (sharedPreferences13 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                                                                                                                                                    sharedPreferences13 = null;
                                                                                                                                                }
                                                                                                                                                // Stored interval is in milliseconds; shown in seconds.
                                                                                                                                                String repeatSeconds = AppUtils.formatSeconds(((float) sharedPreferences13.getLong("timeForRepeatSoundByMilliseconds", 0L)) / 1000);
                                                                                                                                                // The value was cast to float before the divide, so
                                                                                                                                                // the division keeps fractions. For example, 1500 ms
                                                                                                                                                // gives 1.5f and 90000 ms gives 90.0f, which
                                                                                                                                                // AppUtils.formatSeconds then turns into text. With
                                                                                                                                                // no stored interval the input is 0.0f.
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding19 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding19 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding19 = null;
                                                                                                                                                }
                                                                                                                                                // Kotlin's stringPlus joins the
                                                                                                                                                // R.string.alarmWillRepeatIn text and the formatted
                                                                                                                                                // seconds with nothing added in between, so any
                                                                                                                                                // space between them has to come from the resource
                                                                                                                                                // text.
                                                                                                                                                activityAlarmsSettingsBinding19.txtTimesForRepeat.setText(Intrinsics.stringPlus(getString(R.string.alarmWillRepeatIn), repeatSeconds));
                                                                                                                                                // AppUtils.repeatListener is pointed at a listener that
                                                                                                                                                // holds this activity, until onDestroy clears it.
                                                                                                                                                AppUtils.repeatListener = new ItemClickListener(2, this);
                                                                                                                                                // Last binding use in onCreate. It is fetched after
                                                                                                                                                // AppUtils.repeatListener is set, so the static hook
                                                                                                                                                // is already in place before the button that leads
                                                                                                                                                // to the interval change gets its listener.
                                                                                                                                                ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding20 = this.binding;
                                                                                                                                                if (activityAlarmsSettingsBinding20 == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    activityAlarmsSettingsBinding20 = null;
                                                                                                                                                }
                                                                                                                                                // The repeat-interval button gets
                                                                                                                                                // NavigationClickListener(this, 2).
                                                                                                                                                activityAlarmsSettingsBinding20.btnChangeTimeForRepeat.setOnClickListener(new NavigationClickListener(this, 2));
                                                                                                                                                // Returning here is the only way out of the success
                                                                                                                                                // path. Without it, control would fall through to
                                                                                                                                                // the missing-view throw.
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:type/entry" form, so the message names the exact missing id, for example the
        // txt8 entry when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    // Enabling a sound repeat needs a repeat interval; without one a note dialog is shown instead.
    public final void saveBooleanSetting(String key, boolean enabled) {
        // Starts as false and is written unchanged on the disable path. The enable path writes
        // true only after the interval check passes.
        boolean value = false;
        // Only enabling is gated. Disabling always writes false at once, with no dialog.
        if (enabled) {
            SharedPreferences sharedPreferences = this.myShared;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myShared");
                sharedPreferences = null;
            }
            // A stored interval of 0, or no stored value, blocks enabling. For example, with
            // interval 0 a call with enabled true shows the dialog and returns; with 30000 it
            // writes true for the key.
            if (sharedPreferences.getLong("timeForRepeatSoundByMilliseconds", 0L) == 0) {
                // The note dialog replaces the write. In this branch no value is stored for the
                // key. This method does not change the calling switch's checked state.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.Note));
                // Not cancelable, so the back key and outside taps do not dismiss it. The positive
                // button is the only way shown to close it.
                builder.setCancelable(false);
                builder.setMessage(getString(R.string.NoteTextRepeatingMode));
                // The OK button's listener gets the key and this activity, so any follow-up on
                // that key is handled there rather than in this method.
                builder.setPositiveButton(getString(R.string.ok), new SoundRepeatDialogListener(key, this));
                // create and show run on the calling thread, and the method returns right after.
                // The result of the dialog is not waited for here.
                builder.create().show();
                // Returning here skips both writes below, so the preference keeps whatever value
                // it had before the call.
                return;
            }
            SharedPreferences sharedPreferences2 = this.myShared;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myShared");
                sharedPreferences2 = null;
            }
            // The editor is taken from the same preferences object onCreate read from, so the
            // written key is in the "myShared" file.
            SharedPreferences.Editor edit = sharedPreferences2.edit();
            value = true;
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. A read through myShared right after sees true.
            edit.putBoolean(key, value).apply();
            // Prevents falling into the disable write below, which would overwrite the true just
            // stored with false.
            return;
        }
        // The disable path needs no interval check. It reaches this point only when enabled is
        // false.
        SharedPreferences sharedPreferences3 = this.myShared;
        if (sharedPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myShared");
            sharedPreferences3 = null;
        }
        // value is still false here, so this always stores false for the given key.
        sharedPreferences3.edit().putBoolean(key, value).apply();
    }

    /**
     * Resumes the banner ad after the superclass resume, so the activity itself is already resumed
     * when the ad resumes.
     */
    @Override
    public final void onResume() {
        // The superclass call comes first here, the reverse of onPause, where the ad is paused
        // before the superclass call.
        super.onResume();
        // adView is never assigned in this class and can be null; each lifecycle method
        // does nothing when it is.
        if (adView != null) {
            // Runs only when an ad view has been set, so a screen without an ad goes through
            // onResume with just the superclass call.
            adView.resume();
        }
    }

    /**
     * Pauses the ad while the activity is still in its resumed state, before the superclass
     * handles the pause.
     */
    @Override
    public final void onPause() {
        // The same null check as in onResume. With no ad view, only the superclass pause runs.
        if (adView != null) {
            adView.pause();
        }
        // Called last, so the ad is already paused when the activity finishes its pause.
        super.onPause();
    }

    /**
     * Frees the ad and clears both static hooks before the superclass tears the activity down.
     */
    @Override
    public final void onDestroy() {
        // The ad is destroyed only if one exists. The static hooks below are cleared in every
        // case, whether or not there is an ad.
        if (adView != null) {
            adView.destroy();
        }
        // The static callbacks set in onCreate hold this screen, so they go with it.
        timeCallback = null;
        AppUtils.repeatListener = null;
        // Called after the static hooks are set to null, so by the time the superclass destroy
        // runs, no static hook set in this class still refers to this activity.
        super.onDestroy();
    }
}
