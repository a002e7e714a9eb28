/*
 * Reacts to the full-screen lifecycle of an interstitial ad on one of three screens, chosen by
 * kind: 0 casts target to AddCustomEventActivity, 1 to ChangeVoiceActivity, and any other value to
 * SelectTimesActivity, so a target of the wrong type fails with ClassCastException on the first
 * callback. Each callback writes straight into the target's public fields. A failed show clears
 * the screen's ads flag, and a shown ad drops its stored interstitialAd. A dismissal resets the
 * shared action counter to 0 and then calls a method on the screen. The screen owns the ad state;
 * this object only changes it.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.SelectTimesActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.FullScreenContentCallback;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdError;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    /**
     * Must agree with the runtime class of target, since each branch casts without checking.
     */
    public final int kind;
    public final AppCompatActivity target;

    public AdFullScreenCallback(AppCompatActivity target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the enable flag is cleared on a failed show; the stored interstitialAd is left as
        // it is.
        switch (kind) {
            case 0:
                // Called when fullscreen content failed to show.
                Log.d(((AddCustomEventActivity) target).tag, "Ad failed to show.");
                ((AddCustomEventActivity) target).adsShown = false;
                break;
            case 1:
                Log.d(((ChangeVoiceActivity) target).tag, "Ad failed to show.");
                ((ChangeVoiceActivity) target).adsEnabled = false;
                break;
            default:
                Log.d(((SelectTimesActivity) target).tag, "Ad failed to show.");
                ((SelectTimesActivity) target).adEnabled = false;
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The reference is dropped once shown because an InterstitialAd from the Mobile Ads SDK is
        // shown only once, so the screen holds no ad until another load stores one.
        switch (kind) {
            case 0:
                // Called when fullscreen content is shown.
                Log.d(((AddCustomEventActivity) target).tag, "Ad showed fullscreen content.");
                ((AddCustomEventActivity) target).interstitialAd = null;
                break;
            case 1:
                Log.d(((ChangeVoiceActivity) target).tag, "Ad showed fullscreen content.");
                ((ChangeVoiceActivity) target).interstitialAd = null;
                break;
            default:
                Log.d(((SelectTimesActivity) target).tag, "Ad showed fullscreen content.");
                ((SelectTimesActivity) target).interstitialAd = null;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                // Called when fullscreen content is dismissed.
                Log.d(((AddCustomEventActivity) target).tag, "Ad was dismissed.");
                // prefs is a late-initialised field; reading it before the screen sets it throws
                // UninitializedPropertyAccessException naming myShared instead of a plain
                // NullPointerException.
                SharedPreferences eventPreferences = ((AddCustomEventActivity) target).prefs;
                if (eventPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    throw null;
                }
                // The counter is reset to 0 before submitEvent runs, so it is already cleared when
                // the event is submitted; all three screens share this key.
                eventPreferences.edit().putInt("actionsNumberForInterstitialAd", 0).apply();
                ((AddCustomEventActivity) target).submitEvent();
                break;
            case 1:
                // ChangeVoiceActivity exposes its preferences through getPreferences() instead of
                // a field, so no uninitialised check is done here.
                Log.d(((ChangeVoiceActivity) target).tag, "Ad was dismissed.");
                ((ChangeVoiceActivity) target).getPreferences().edit().putInt("actionsNumberForInterstitialAd", 0).apply();
                ((ChangeVoiceActivity) target).saveSelection();
                break;
            default:
                Log.d(((SelectTimesActivity) target).tag, "Ad was dismissed.");
                SharedPreferences timesPreferences = ((SelectTimesActivity) target).prefs;
                if (timesPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    throw null;
                }
                // Same reset as case 0, followed by openChoiceScreen instead of a submit.
                timesPreferences.edit().putInt("actionsNumberForInterstitialAd", 0).apply();
                ((SelectTimesActivity) target).openChoiceScreen();
        }
    }
}
