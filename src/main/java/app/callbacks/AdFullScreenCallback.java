package app.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.SelectTimesActivity;

import a4.Intrinsics;
import e.c_2;
import h.m_2;
import o2.AdError;

/**
 * Full-screen callback for three screens picked by kind: 0 custom event, 1 voice, any other value
 * times selection.
 */
public final class AdFullScreenCallback extends c_2 {

    public final int kind;
    public final m_2 target;

    public AdFullScreenCallback(m_2 target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void A(AdError adError) {
        // A show failure clears only the ready flag and keeps the ad reference.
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
    public final void B() {
        // The reference is dropped as soon as the ad shows, so the same ad cannot be shown twice.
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
    public final void z() {
        // Each screen continues its pending action only after dismissal, so the ad never covers
        // what the user asked for.
        switch (kind) {
            case 0:
                // Called when fullscreen content is dismissed.
                Log.d(((AddCustomEventActivity) target).tag, "Ad was dismissed.");
                SharedPreferences eventPreferences = ((AddCustomEventActivity) target).myShared;
                if (eventPreferences == null) {
                    Intrinsics.i0("myShared");
                    throw null;
                }
                // Zeroing the counter restarts the count of actions until the next interstitial.
                eventPreferences.edit().putInt("actionsNumberForInterstitialAd", 0).apply();
                ((AddCustomEventActivity) target).submitEvent();
                break;
            case 1:
                Log.d(((ChangeVoiceActivity) target).tag, "Ad was dismissed.");
                ((ChangeVoiceActivity) target).getSharedPreferences().edit().putInt("actionsNumberForInterstitialAd", 0).apply();
                ((ChangeVoiceActivity) target).submitSelection();
                break;
            default:
                Log.d(((SelectTimesActivity) target).tag, "Ad was dismissed.");
                SharedPreferences timesPreferences = ((SelectTimesActivity) target).myShared;
                if (timesPreferences == null) {
                    Intrinsics.i0("myShared");
                    throw null;
                }
                timesPreferences.edit().putInt("actionsNumberForInterstitialAd", 0).apply();
                ((SelectTimesActivity) target).openChoiceScreen();
        }
    }
}
