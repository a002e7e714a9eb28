// Stand-in for the Google Mobile Ads SDK (not served here): a banner slot where no ad ever loads,
// so each load reports a failure to its listener, as on a device that gets no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The failure arrives before loadAd returns, unlike the SDK, which reports later.
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No ad for " + adUnitId));
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
