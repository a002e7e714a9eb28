/*
 * Handles the full-screen lifecycle of the main screen's interstitial; the constructor fixes kind
 * at 0, so every callback takes the MainActivity branch. extra is the string handed to
 * navigateToTarget after the ad is dismissed. A failed show only clears interstitialReady, and a
 * shown ad drops interstitialAd. Dismissal resets the main-screen action counter, asks for the
 * next ad, then navigates.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import com.qualazo.mychargingnotifications.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the main screen's interstitial (kind 0).
 */
public final class InterstitialAdCallback extends FullScreenContentCallback {

    public final int kind;
    public final Object target;
    public final Object extra;

    public InterstitialAdCallback(MainActivity activity, String extra) {
        super();
        kind = 0;
        target = activity;
        this.extra = extra;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:
                // Called when fullscreen content failed to show.
                Log.d(((MainActivity) target).tag, "Ad failed to show.");
                ((MainActivity) target).interstitialReady = false;
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                // Called when fullscreen content is shown.
                Log.d(((MainActivity) target).tag, "Ad showed fullscreen content.");
                ((MainActivity) target).interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                // Called when fullscreen content is dismissed.
                Log.d(((MainActivity) target).tag, "Ad was dismissed.");
                // mySharedPref is late-initialised; if it is unset, this throws
                // UninitializedPropertyAccessException naming the field.
                SharedPreferences mySharedPref = ((MainActivity) target).mySharedPref;
                if (mySharedPref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                    throw null;
                }
                // Uses its own counter key, separate from the actionsNumberForInterstitialAd key
                // of the other screens; the next ad load is requested before navigating.
                mySharedPref.edit().putInt("actionsNumberForMainScreenInterstitialAd", 0).apply();
                ((MainActivity) target).loadInterstitialAd((MainActivity) target);
                ((MainActivity) target).navigateToTarget((String) extra);
                break;
        }
    }
}
