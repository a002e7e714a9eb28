package tasks;

import android.content.Intent;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.ChangeTTSSettings;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.ChoiceSelectedActivity;
import com.qualazo.mychargingnotifications.SelectTimesActivity;

import app.callbacks.AdFullScreenCallback;

/**
 * What a screen does once its "saving" dialog has shown for a moment, picked by kind: it closes
 * the dialog, then shows the interstitial when one is ready (the screen goes on when it is
 * dismissed) or goes on at once: 10 the add-event screen opens the saved-choice screen, 11 the
 * speech settings open the summary, 12 the change-voice screen opens the saved-choice screen and
 * 14 the times screen opens the summary.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object screen;

    public DelayedAction(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void run() {
        // The kind picks both the cast and the branch. A screen of another type than its kind
        // expects throws ClassCastException.
        switch (kind) {
            case 10: {
                AddCustomEventActivity activity = (AddCustomEventActivity) screen;
                // Each branch dismisses first, so the dialog never outlives a screen that an ad
                // covers or that finishes.
                activity.savingDialog.dismiss();
                if (activity.adsShown && activity.interstitialAd != null) {
                    // The callback is set before show(), so it is in place for the ad's events.
                    // The ad only shows when ads are on and one has loaded.
                    activity.interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(activity, 0));
                    activity.interstitialAd.show(activity);
                } else {
                    // With no ad ready, or ads off, the screen goes on at once.
                    activity.submitEvent();
                }
                break;
            }
            case 11: {
                ChangeTTSSettings activity = (ChangeTTSSettings) screen;
                activity.savingDialog.dismiss();
                // Kind 11 never shows an ad. It finishes the settings, so going back skips them.
                activity.startActivity(new Intent(activity, ChoiceSelectedActivity.class).putExtra("source", "ttsVoice"));
                activity.finish();
                break;
            }
            case 12: {
                ChangeVoiceActivity activity = (ChangeVoiceActivity) screen;
                activity.savingDialog.dismiss();
                if (activity.adsEnabled && activity.interstitialAd != null) {
                    activity.interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(activity, 1));
                    activity.interstitialAd.show(activity);
                } else {
                    activity.saveSelection();
                }
                break;
            }
            // Kind 14 and any unlisted kind land here, all treated as the times screen.
            default: {
                SelectTimesActivity activity = (SelectTimesActivity) screen;
                activity.savingDialog.dismiss();
                if (activity.adEnabled && activity.interstitialAd != null) {
                    activity.interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(activity, 2));
                    activity.interstitialAd.show(activity);
                } else {
                    activity.openChoiceScreen();
                }
            }
        }
    }
}
