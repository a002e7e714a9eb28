package app.callbacks;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import com.qualazo.mychargingnotifications.MainActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.is;

import a4.Intrinsics;
import c2.f_2;
import e.c_2;
import o2.AdError;
import w2.e0_2;
import y2.i_2;

/**
 * Shared full-screen callback for two uses picked by kind: 0 drives the main screen's
 * interstitial, 1 forwards open and close events to a mediation listener held in extra.
 */
public final class InterstitialAdCallback extends c_2 {

    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Kind 0: extra is the screen to open once the ad is dismissed.
     */
    public InterstitialAdCallback(MainActivity activity, String extra) {
        super();
        kind = 0;
        target = activity;
        this.extra = extra;
    }

    /**
     * Kind 1: extra must be an is instance, since the open and close paths cast it to that type.
     */
    public InterstitialAdCallback(AbstractAdViewAdapter target, i_2 extra) {
        super();
        kind = 1;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void A(AdError adError) {
        // Kind 1 ignores show failures, so it forwards nothing to its listener.
        switch (kind) {
            case 0:
                // Called when fullscreen content failed to show.
                Log.d(((MainActivity) target).ownerName, "Ad failed to show.");
                ((MainActivity) target).interstitialReady = false;
                break;
        }
    }

    @Override
    public final void B() {
        // For kind 1, the main-thread check runs before the listener is told the ad opened.
        switch (kind) {
            case 0:
                // Called when fullscreen content is shown.
                Log.d(((MainActivity) target).ownerName, "Ad showed fullscreen content.");
                ((MainActivity) target).interstitialAd = null;
                break;
            default:
                is openedListener = (is) (i_2) extra;
                f_2.b("#008 Must be called on the main UI thread.");
                e0_2.e("Adapter called onAdOpened.");
                try {
                    // This branch never runs; it only lets the catch below name RemoteException.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((cq) openedListener.l).m();
                } catch (RemoteException e) {
                    e0_2.l("#007 Could not call remote method.", e);
                }
        }
    }

    @Override
    public final void z() {
        switch (kind) {
            case 0:
                // Called when fullscreen content is dismissed.
                Log.d(((MainActivity) target).ownerName, "Ad was dismissed.");
                // A null preference store is reported through Intrinsics and then thrown, so the
                // counter reset never runs against null.
                SharedPreferences mySharedPref = ((MainActivity) target).mySharedPref;
                if (mySharedPref == null) {
                    Intrinsics.i0("mySharedPref");
                    throw null;
                }
                // Setting the count to zero restarts the action tally toward the next
                // interstitial, and reloading then navigating leaves a fresh ad queued after the
                // user reaches the chosen screen.
                mySharedPref.edit().putInt("actionsNumberForMainScreenInterstitialAd", 0).apply();
                ((MainActivity) target).loadInterstitialAd((MainActivity) target);
                ((MainActivity) target).navigateToTarget((String) extra);
                break;
            default:
                is closedListener = (is) (i_2) extra;
                f_2.b("#008 Must be called on the main UI thread.");
                e0_2.e("Adapter called onAdClosed.");
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((cq) closedListener.l).b();
                } catch (RemoteException e) {
                    e0_2.l("#007 Could not call remote method.", e);
                }
        }
    }
}
