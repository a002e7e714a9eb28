// Stand-in for the Google Mobile Ads SDK (not served here): no interstitial ever loads, so each
// load reports a failure to its callback and the app goes on as on a device that gets no ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Fails before load returns, unlike the SDK, which calls back later.
        callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No ad for " + adUnitId));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
