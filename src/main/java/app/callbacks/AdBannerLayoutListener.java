/*
 * Builds and loads one anchored adaptive banner ad for whichever of six screen branches created
 * this listener. The constructor stores the host activity and an index. onGlobalLayout switches on
 * that index, casts the host to its concrete screen, then checks and sets that screen's one-shot
 * flag. It then creates an AdView with the shared banner unit id, sizes it from the container
 * width, attaches it, starts the load and finally attaches an AdLoggingListener carrying the
 * matching index. The flag, adView and binding all live on the activity, so the listener holds no
 * state beyond its two final fields.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;


import kotlin.jvm.internal.Intrinsics;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.MainActivity;
import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.SelectTimesActivity;
import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;

import databinding.AddCustomEventBinding;
import databinding.ActivityAlarmsSettingsBinding;
import databinding.ChangeVoiceBinding;
import databinding.MainBinding;
import databinding.SelectTimesBinding;

public final class AdBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Chooses the branch in onGlobalLayout: 0 AddCustomEventActivity, 1 AlarmsSettingsActivity, 2
     * ChangeVoiceActivity, 3 MainActivity, 4 SelectTimesActivity, any other value
     * ShowCustomEventsActivity. It must match the host's real class, or the cast throws
     * ClassCastException.
     */
    public final int screenIndex;
    /**
     * Host screen; it owns the one-shot flag, the adView field and the binding that each branch
     * reads and writes.
     */
    public final AppCompatActivity activity;

    public AdBannerLayoutListener(AppCompatActivity host, int index) {
        this.screenIndex = index;
        this.activity = host;
    }

    // Adds the banner once per screen, sized to the laid-out container width (or the screen width if it is still 0).
    @Override
    public final void onGlobalLayout() {
        // Every branch runs inside this try, so any Throwable, including checked ones, leaves
        // through rethrowUnchecked unchanged.
        try {
            int index = this.screenIndex;
            AppCompatActivity host = this.activity;
            // The index is fixed at construction, so a given listener takes the same branch on
            // every layout pass.
            switch (index) {
                case 0:
                    // The cast throws ClassCastException if index 0 was paired with a different
                    // activity class.
                    AddCustomEventActivity activity = (AddCustomEventActivity) host;
                    // Throws if host is null, before any activity field is touched.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Global layout callbacks fire on every layout pass; this flag turns later
                    // passes into a no-op, so at most one AdView is added per activity instance.
                    if (!activity.adsLoaded) {
                        // The flag is set before any other work, so if a later step throws, the
                        // banner is not retried on the next pass.
                        activity.adsLoaded = true;
                        (activity.adView = new AdView(activity)).setAdUnitId(activity.getString(R.string.banner_ads));
                        // Re-read from the field just assigned a new AdView, which is never null,
                        // so the sizing block always runs.
                        AdView banner = activity.adView;
                        if (banner != null) {
                            // The display metrics supply density (pixels per dp) and the full
                            // screen width used as a fallback.
                            Display display = activity.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);
                            float density = outMetrics.density;
                            AddCustomEventBinding binding = activity.binding;
                            if (binding != null) {
                                // The container's laid-out width in pixels; it reads 0 when the
                                // view has not been measured yet, which triggers the screen-width
                                // fallback.
                                float adWidthPixels = binding.root.getWidth();
                                if (adWidthPixels == 0.0f) {
                                    adWidthPixels = outMetrics.widthPixels;
                                }
                                // The size API takes dp, so pixels are divided by density and
                                // truncated: a 1080 px container at density 2.75 gives 392.7,
                                // passed as 392.
                                int adWidth = (int) (adWidthPixels / density);
                                // Picks a banner height suited to that width in the current
                                // orientation; the size is set here, before loadAd below.
                                banner.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
                            } else {
                                // A null binding throws UninitializedPropertyAccessException
                                // naming binding; the throw null after it is never reached and
                                // only ends the branch.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        AddCustomEventBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            // addView without an index appends, so the banner goes after the
                            // root's existing children.
                            binding2.root.addView(activity.adView);
                            AdRequest adRequest = new AdRequest.Builder().build();
                            AdView banner2 = activity.adView;
                            if (banner2 != null) {
                                // Starts the load with a default request that has no extra options
                                // set.
                                banner2.loadAd(adRequest);
                            }
                            AdView banner3 = activity.adView;
                            if (banner3 != null) {
                                // The logging listener is attached only after loadAd and receives
                                // 0, this branch's index.
                                banner3.setAdListener(new AdLoggingListener(0));
                                return;
                            }
                            return;
                        }
                        // Reached only if binding turned null between sizing and attaching; it
                        // throws the same way as the check above.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                case 1:
                    // Same steps as the first branch, using AlarmsSettingsActivity's adLoaded flag
                    // and its root view.
                    AlarmsSettingsActivity activity2 = (AlarmsSettingsActivity) host;
                    Intrinsics.checkNotNullParameter(activity2, "this$0");
                    if (!activity2.adLoaded) {
                        activity2.adLoaded = true;
                        (activity2.adView = new AdView(activity2)).setAdUnitId(activity2.getString(R.string.banner_ads));
                        AdView banner4 = activity2.adView;
                        if (banner4 != null) {
                            Display display2 = activity2.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics2 = new DisplayMetrics();
                            display2.getMetrics(outMetrics2);
                            float density2 = outMetrics2.density;
                            ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding = activity2.binding;
                            if (activityAlarmsSettingsBinding != null) {
                                // Width comes from this screen's root view; as in the other
                                // branches, 0 px falls back to the screen width.
                                float adWidthPixels2 = activityAlarmsSettingsBinding.root.getWidth();
                                if (adWidthPixels2 == 0.0f) {
                                    adWidthPixels2 = outMetrics2.widthPixels;
                                }
                                int adWidth2 = (int) (adWidthPixels2 / density2);
                                banner4.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity2, adWidth2));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding2 = activity2.binding;
                        if (activityAlarmsSettingsBinding2 != null) {
                            activityAlarmsSettingsBinding2.root.addView(activity2.adView);
                            AdRequest adRequest2 = new AdRequest.Builder().build();
                            AdView banner5 = activity2.adView;
                            if (banner5 != null) {
                                banner5.loadAd(adRequest2);
                            }
                            AdView banner6 = activity2.adView;
                            if (banner6 != null) {
                                // Index 1 for the logging listener mirrors this branch's screen
                                // index.
                                banner6.setAdListener(new AdLoggingListener(1));
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                case 2:
                    // ChangeVoiceActivity branch; its one-shot flag is named adsReady but plays
                    // the same guard role as the flags in the other branches.
                    ChangeVoiceActivity activity3 = (ChangeVoiceActivity) host;
                    Intrinsics.checkNotNullParameter(activity3, "this$0");
                    if (!activity3.adsReady) {
                        activity3.adsReady = true;
                        (activity3.adView = new AdView(activity3)).setAdUnitId(activity3.getString(R.string.banner_ads));
                        AdView banner7 = activity3.adView;
                        if (banner7 != null) {
                            Display display3 = activity3.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics3 = new DisplayMetrics();
                            display3.getMetrics(outMetrics3);
                            float density3 = outMetrics3.density;
                            ChangeVoiceBinding changeVoiceBinding = activity3.binding;
                            if (changeVoiceBinding != null) {
                                float adWidthPixels3 = changeVoiceBinding.root.getWidth();
                                if (adWidthPixels3 == 0.0f) {
                                    adWidthPixels3 = outMetrics3.widthPixels;
                                }
                                int adWidth3 = (int) (adWidthPixels3 / density3);
                                banner7.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity3, adWidth3));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        ChangeVoiceBinding changeVoiceBinding2 = activity3.binding;
                        if (changeVoiceBinding2 != null) {
                            changeVoiceBinding2.root.addView(activity3.adView);
                            AdRequest adRequest3 = new AdRequest.Builder().build();
                            AdView adManager2 = activity3.adView;
                            if (adManager2 != null) {
                                adManager2.loadAd(adRequest3);
                            }
                            AdView adManager3 = activity3.adView;
                            if (adManager3 != null) {
                                // Listener index 2 matches the ChangeVoiceActivity branch.
                                adManager3.setAdListener(new AdLoggingListener(2));
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                case 3:
                    MainActivity act = (MainActivity) host;
                    Intrinsics.checkNotNullParameter(act, "this$0");
                    // MainActivity's adLoaded flag; once it is true, layout passes on this screen
                    // go straight to return.
                    if (!act.adLoaded) {
                        act.adLoaded = true;
                        (act.adView = new AdView(act)).setAdUnitId(act.getString(R.string.banner_ads));
                        AdView banner8 = act.adView;
                        if (banner8 != null) {
                            Display display4 = act.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics4 = new DisplayMetrics();
                            display4.getMetrics(outMetrics4);
                            float density4 = outMetrics4.density;
                            MainBinding mainBinding = act.binding;
                            if (mainBinding != null) {
                                float adWidthPixels4 = mainBinding.root.getWidth();
                                if (adWidthPixels4 == 0.0f) {
                                    adWidthPixels4 = outMetrics4.widthPixels;
                                }
                                int adWidth4 = (int) (adWidthPixels4 / density4);
                                banner8.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, adWidth4));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        MainBinding mainBinding2 = act.binding;
                        if (mainBinding2 != null) {
                            mainBinding2.root.addView(act.adView);
                            AdRequest adRequest4 = new AdRequest.Builder().build();
                            AdView adView4 = act.adView;
                            if (adView4 != null) {
                                adView4.loadAd(adRequest4);
                            }
                            AdView adView5 = act.adView;
                            if (adView5 != null) {
                                // Index 3 for the logging listener, matching this branch.
                                adView5.setAdListener(new AdLoggingListener(3));
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                case 4:
                    // SelectTimesActivity branch differs: both the measured width and the parent
                    // view come from adContainer instead of the root.
                    SelectTimesActivity activity4 = (SelectTimesActivity) host;
                    Intrinsics.checkNotNullParameter(activity4, "this$0");
                    if (!activity4.isAdLoaded) {
                        activity4.isAdLoaded = true;
                        (activity4.adView = new AdView(activity4)).setAdUnitId(activity4.getString(R.string.banner_ads));
                        AdView adView2 = activity4.adView;
                        if (adView2 != null) {
                            Display display5 = activity4.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics5 = new DisplayMetrics();
                            display5.getMetrics(outMetrics5);
                            float density5 = outMetrics5.density;
                            SelectTimesBinding selectTimesBinding = activity4.binding;
                            if (selectTimesBinding != null) {
                                // Uses adContainer's width, so a container narrower than the
                                // screen gives a smaller banner: 720 px at density 2.0 gives 360
                                // dp.
                                float adWidthPixels5 = selectTimesBinding.adContainer.getWidth();
                                if (adWidthPixels5 == 0.0f) {
                                    adWidthPixels5 = outMetrics5.widthPixels;
                                }
                                int adWidth5 = (int) (adWidthPixels5 / density5);
                                adView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity4, adWidth5));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        SelectTimesBinding selectTimesBinding2 = activity4.binding;
                        if (selectTimesBinding2 != null) {
                            // The banner goes into adContainer, the same view that was measured,
                            // so its width matches the space it fills.
                            selectTimesBinding2.adContainer.addView(activity4.adView);
                            AdRequest adRequest5 = new AdRequest.Builder().build();
                            AdView adView3 = activity4.adView;
                            if (adView3 != null) {
                                adView3.loadAd(adRequest5);
                            }
                            AdView adView6 = activity4.adView;
                            if (adView6 != null) {
                                // Index 4 for the logging listener.
                                adView6.setAdListener(new AdLoggingListener(4));
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                default:
                    // Any index other than 0 to 4 lands here, so every unmatched index casts the
                    // host to ShowCustomEventsActivity.
                    ShowCustomEventsActivity actCus = (ShowCustomEventsActivity) host;
                    Intrinsics.checkNotNullParameter(actCus, "this$0");
                    // Same one-shot guard, using ShowCustomEventsActivity's adLoaded flag.
                    if (!actCus.adLoaded) {
                        actCus.adLoaded = true;
                        (actCus.adView = new AdView(actCus)).setAdUnitId(actCus.getString(R.string.banner_ads));
                        AdView banner9 = actCus.adView;
                        if (banner9 != null) {
                            Display display6 = actCus.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics6 = new DisplayMetrics();
                            display6.getMetrics(outMetrics6);
                            float density6 = outMetrics6.density;
                            // Goes through the getBinding() accessor rather than the field, so
                            // this branch has no null-binding path; the container view supplies
                            // the width.
                            float adWidthPixels6 = actCus.getBinding().container.getWidth();
                            if (adWidthPixels6 == 0.0f) {
                                adWidthPixels6 = outMetrics6.widthPixels;
                            }
                            int adWidth6 = (int) (adWidthPixels6 / density6);
                            banner9.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(actCus, adWidth6));
                        }
                        // A second getBinding() call attaches the banner to the same container
                        // that was measured.
                        actCus.getBinding().container.addView(actCus.adView);
                        AdRequest adRequest6 = new AdRequest.Builder().build();
                        AdView adView7 = actCus.adView;
                        if (adView7 != null) {
                            adView7.loadAd(adRequest6);
                        }
                        AdView adView8 = actCus.adView;
                        if (adView8 != null) {
                            // This branch passes 5 to the logging listener for whatever unmatched
                            // index reached it.
                            adView8.setAdListener(new AdLoggingListener(5));
                        }
                    }
                    return;
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns; the throw in front only lets the compiler see that
            // this catch ends the method.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Casting to the type parameter is unchecked, so the original Throwable, checked or not, is
     * thrown as-is without wrapping or a throws clause. The RuntimeException return type exists
     * only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
