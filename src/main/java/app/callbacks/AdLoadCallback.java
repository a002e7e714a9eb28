/*
 * Receives the result of loading an interstitial and stores it on the screen that asked for it,
 * chosen by kind: 0 AddCustomEventActivity, 1 ChangeVoiceActivity, 2 MainActivity, any other value
 * SelectTimesActivity. On success the screen's flag becomes true and its interstitialAd field
 * holds the ad; on failure both are reset together. Kind 2 here means MainActivity, while in
 * AdFullScreenCallback kind 2 falls to SelectTimesActivity, so the same number picks different
 * screens in the two classes.
 */
package app.callbacks;

import android.util.Log;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.MainActivity;
import com.qualazo.mychargingnotifications.SelectTimesActivity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    public final int kind;
    public final AppCompatActivity target;

    public AdLoadCallback(AppCompatActivity target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing both the flag and the ad means an ad from an earlier load is not kept after a
        // failed reload.
        switch (kind) {
            case 0:
                Log.e(((AddCustomEventActivity) target).tag, "onAdFailedToLoad: ");
                ((AddCustomEventActivity) target).adsShown = false;
                ((AddCustomEventActivity) target).interstitialAd = null;
                break;
            case 1:
                Log.e(((ChangeVoiceActivity) target).tag, "onAdFailedToLoad: ");
                ((ChangeVoiceActivity) target).adsEnabled = false;
                ((ChangeVoiceActivity) target).interstitialAd = null;
                break;
            case 2:
                Log.e(((MainActivity) target).tag, "onAdFailedToLoad: ");
                ((MainActivity) target).interstitialReady = false;
                ((MainActivity) target).interstitialAd = null;
                break;
            default:
                Log.e(((SelectTimesActivity) target).tag, "onAdFailedToLoad: ");
                ((SelectTimesActivity) target).adEnabled = false;
                ((SelectTimesActivity) target).interstitialAd = null;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Every branch does the same thing; the switch only forwards to storeAd, which does the
        // per-screen work.
        switch (kind) {
            case 0:
                storeAd((InterstitialAd) ad);
                break;
            case 1:
                storeAd((InterstitialAd) ad);
                break;
            case 2:
                storeAd((InterstitialAd) ad);
                break;
            default:
                storeAd((InterstitialAd) ad);
        }
    }

    /**
     * Sets each screen's flag and interstitialAd together; the flag names differ (adsShown,
     * adsEnabled, interstitialReady, adEnabled) but all become true here.
     */
    public final void storeAd(InterstitialAd interstitial) {
        switch (kind) {
            case 0:
                Log.e(((AddCustomEventActivity) target).tag, "onAdLoaded: ");
                ((AddCustomEventActivity) target).adsShown = true;
                ((AddCustomEventActivity) target).interstitialAd = interstitial;
                break;
            case 1:
                Log.e(((ChangeVoiceActivity) target).tag, "onAdLoaded: ");
                ((ChangeVoiceActivity) target).adsEnabled = true;
                ((ChangeVoiceActivity) target).interstitialAd = interstitial;
                break;
            case 2:
                Log.e(((MainActivity) target).tag, "onAdLoaded: ");
                ((MainActivity) target).interstitialReady = true;
                ((MainActivity) target).interstitialAd = interstitial;
                break;
            default:
                Log.e(((SelectTimesActivity) target).tag, "onAdLoaded: ");
                ((SelectTimesActivity) target).adEnabled = true;
                ((SelectTimesActivity) target).interstitialAd = interstitial;
        }
    }
}
