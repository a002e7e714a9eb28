/*
 * Writes a fixed error-level Logcat line under the "AdsLog" tag for each ad event (loaded, failed
 * to load, opened, clicked, closed); nothing else happens on any callback.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoggingListener extends AdListener {
    public final int kind;

    public AdLoggingListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onAdClosed() {
        Log.e("AdsLog", "onAdClosed: closed ");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("AdsLog", "onAdFailedToLoad: failed ");
    }

    @Override
    public final void onAdLoaded() {
        Log.e("AdsLog", "onAdLoaded uploaded");
    }

    @Override
    public final void onAdOpened() {
        Log.e("AdsLog", "onAdOpened: opened ");
    }

    @Override
    public final void onAdClicked() {
        Log.e("AdsLog", "onAdClicked: clicked ");
    }
}
