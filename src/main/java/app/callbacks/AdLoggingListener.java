package app.callbacks;

import android.util.Log;

/**
 * Only logs ad events; kind is stored but never read, and failed loads are logged without the
 * error.
 */
public final class AdLoggingListener extends o2.c_2 {
    public final int kind;

    public AdLoggingListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void a() {
        Log.e("AdsLog", "onAdClosed: closed ");
    }

    @Override
    public final void b(o2.l_2 error) {
        Log.e("AdsLog", "onAdFailedToLoad: failed ");
    }

    @Override
    public final void d() {
        Log.e("AdsLog", "onAdLoaded uploaded");
    }

    @Override
    public final void e() {
        Log.e("AdsLog", "onAdOpened: opened ");
    }

    @Override
    public final void x() {
        Log.e("AdsLog", "onAdClicked: clicked ");
    }
}
