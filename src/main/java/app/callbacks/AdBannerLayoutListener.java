package app.callbacks;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.MainActivity;
import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.SelectTimesActivity;
import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;

import databinding.ActivityBinding;
import databinding.ActivityAlarmsSettingsBinding;
import databinding.ChangeVoiceBinding;
import databinding.MainBinding;
import databinding.SelectTimesBinding;

/**
 * One listener class serves six screens. screenIndex decides which activity type the host is cast
 * to, so an index paired with the wrong host throws ClassCastException on the first layout pass.
 */
public final class AdBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int screenIndex;
    public final h.m_2 activity;

    public AdBannerLayoutListener(h.m_2 host, int index) {
        this.screenIndex = index;
        this.activity = host;
    }

    // Adds the banner once per screen, sized to the laid-out container width (or the screen width if it is still 0).
    @Override
    public final void onGlobalLayout() {
        // onGlobalLayout cannot declare checked exceptions, so any throwable is passed through
        // rethrowUnchecked and leaves unchanged rather than wrapped.
        try {
            int index = this.screenIndex;
            h.m_2 host = this.activity;
            // Cases 0 to 4 are the add-event, alarms settings, change voice, main and select times
            // screens. Any other index, negative ones included, falls to the custom events list.
            switch (index) {
                case 0:
                    AddCustomEventActivity activity = (AddCustomEventActivity) host;
                    int defaultIndex = AddCustomEventActivity.DEFAULT_INDEX;
                    a4.b_2.h(activity, "this$0");
                    // Global layout fires on every layout pass. The flag is set before any work,
                    // so later passes never add a second banner, even if this one fails partway.
                    if (!activity.adsLoaded) {
                        activity.adsLoaded = true;
                        (activity.adView = new o2.i_2(activity)).setAdUnitId(activity.getString(R.string.banner_ads));
                        o2.k_2 banner = activity.adView;
                        if (banner != null) {
                            Display display = activity.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);
                            float density = outMetrics.density;
                            ActivityBinding binding = activity.binding;
                            if (binding != null) {
                                float adWidthPixels = binding.root.getWidth();
                                // The root reports width 0 until it has been measured. Falling
                                // back to the display width keeps the banner from being sized for
                                // 0 dp.
                                if (adWidthPixels == 0.0f) {
                                    adWidthPixels = outMetrics.widthPixels;
                                }
                                // Pixels are converted to dp and the fraction is dropped. For
                                // example, 1080 px at density 2.75 is 392.7, which becomes 392 dp.
                                int adWidth = (int) (adWidthPixels / density);
                                banner.setAdSize(o2.g_2.a(activity, adWidth));
                            } else {
                                a4.b_2.i0("binding");
                                throw null;
                            }
                        }
                        ActivityBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            // The order is size first, then attach to the root, then send the
                            // request, then set the listener. The size must be set before the view
                            // is added.
                            binding2.root.addView(activity.adView);
                            o2.f_2 adRequest = new o2.f_2(new f3.j_2(18));
                            o2.k_2 banner2 = activity.adView;
                            if (banner2 != null) {
                                banner2.b(adRequest);
                            }
                            o2.k_2 banner3 = activity.adView;
                            if (banner3 != null) {
                                // The logging listener gets the same index as this screen, so its
                                // log entries can be traced to the screen.
                                banner3.setAdListener(new AdLoggingListener(0));
                                return;
                            }
                            return;
                        }
                        a4.b_2.i0("binding");
                        throw null;
                    }
                    return;
                case 1:
                    AlarmsSettingsActivity activity2 = (AlarmsSettingsActivity) host;
                    AlarmsHolder alarmsHolder = AlarmsSettingsActivity.alarmsHolder;
                    a4.b_2.h(activity2, "this$0");
                    // This screen keeps its once-only flag and banner in fields named active and
                    // lifecycleHelper. They play the same role as adsLoaded and adView on the
                    // other screens.
                    if (!activity2.active) {
                        activity2.active = true;
                        (activity2.lifecycleHelper = new o2.i_2(activity2)).setAdUnitId(activity2.getString(R.string.banner_ads));
                        o2.k_2 banner4 = activity2.lifecycleHelper;
                        if (banner4 != null) {
                            Display display2 = activity2.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics2 = new DisplayMetrics();
                            display2.getMetrics(outMetrics2);
                            float density2 = outMetrics2.density;
                            ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding = activity2.binding;
                            if (activityAlarmsSettingsBinding != null) {
                                float adWidthPixels2 = activityAlarmsSettingsBinding.root.getWidth();
                                if (adWidthPixels2 == 0.0f) {
                                    adWidthPixels2 = outMetrics2.widthPixels;
                                }
                                int adWidth2 = (int) (adWidthPixels2 / density2);
                                banner4.setAdSize(o2.g_2.a(activity2, adWidth2));
                            } else {
                                a4.b_2.i0("binding");
                                throw null;
                            }
                        }
                        ActivityAlarmsSettingsBinding activityAlarmsSettingsBinding2 = activity2.binding;
                        if (activityAlarmsSettingsBinding2 != null) {
                            activityAlarmsSettingsBinding2.root.addView(activity2.lifecycleHelper);
                            o2.f_2 adRequest2 = new o2.f_2(new f3.j_2(18));
                            o2.k_2 banner5 = activity2.lifecycleHelper;
                            if (banner5 != null) {
                                banner5.b(adRequest2);
                            }
                            o2.k_2 banner6 = activity2.lifecycleHelper;
                            if (banner6 != null) {
                                banner6.setAdListener(new AdLoggingListener(1));
                                return;
                            }
                            return;
                        }
                        a4.b_2.i0("binding");
                        throw null;
                    }
                    return;
                case 2:
                    ChangeVoiceActivity activity3 = (ChangeVoiceActivity) host;
                    int defaultIndex2 = ChangeVoiceActivity.DEFAULT_INDEX;
                    a4.b_2.h(activity3, "this$0");
                    // Same once-only rule as the other screens, using adsReady as the guard.
                    if (!activity3.adsReady) {
                        activity3.adsReady = true;
                        (activity3.adManager = new o2.i_2(activity3)).setAdUnitId(activity3.getString(R.string.banner_ads));
                        o2.k_2 banner7 = activity3.adManager;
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
                                banner7.setAdSize(o2.g_2.a(activity3, adWidth3));
                            } else {
                                a4.b_2.i0("binding");
                                throw null;
                            }
                        }
                        ChangeVoiceBinding changeVoiceBinding2 = activity3.binding;
                        if (changeVoiceBinding2 != null) {
                            changeVoiceBinding2.root.addView(activity3.adManager);
                            o2.f_2 adRequest3 = new o2.f_2(new f3.j_2(18));
                            o2.k_2 adManager2 = activity3.adManager;
                            if (adManager2 != null) {
                                adManager2.b(adRequest3);
                            }
                            o2.k_2 adManager3 = activity3.adManager;
                            if (adManager3 != null) {
                                adManager3.setAdListener(new AdLoggingListener(2));
                                return;
                            }
                            return;
                        }
                        a4.b_2.i0("binding");
                        throw null;
                    }
                    return;
                case 3:
                    MainActivity act = (MainActivity) host;
                    int initialState = MainActivity.INITIAL_STATE;
                    a4.b_2.h(act, "this$0");
                    if (!act.adLoaded) {
                        act.adLoaded = true;
                        (act.adView = new o2.i_2(act)).setAdUnitId(act.getString(R.string.banner_ads));
                        o2.k_2 banner8 = act.adView;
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
                                banner8.setAdSize(o2.g_2.a(act, adWidth4));
                            } else {
                                a4.b_2.i0("binding");
                                throw null;
                            }
                        }
                        MainBinding mainBinding2 = act.binding;
                        if (mainBinding2 != null) {
                            mainBinding2.root.addView(act.adView);
                            o2.f_2 adRequest4 = new o2.f_2(new f3.j_2(18));
                            o2.k_2 adView4 = act.adView;
                            if (adView4 != null) {
                                adView4.b(adRequest4);
                            }
                            o2.k_2 adView5 = act.adView;
                            if (adView5 != null) {
                                adView5.setAdListener(new AdLoggingListener(3));
                                return;
                            }
                            return;
                        }
                        a4.b_2.i0("binding");
                        throw null;
                    }
                    return;
                case 4:
                    SelectTimesActivity activity4 = (SelectTimesActivity) host;
                    int zeroValue = SelectTimesActivity.ZERO_VALUE;
                    a4.b_2.h(activity4, "this$0");
                    if (!activity4.isAdLoaded) {
                        activity4.isAdLoaded = true;
                        (activity4.adController = new o2.i_2(activity4)).setAdUnitId(activity4.getString(R.string.banner_ads));
                        o2.k_2 adController2 = activity4.adController;
                        if (adController2 != null) {
                            Display display5 = activity4.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics5 = new DisplayMetrics();
                            display5.getMetrics(outMetrics5);
                            float density5 = outMetrics5.density;
                            SelectTimesBinding selectTimesBinding = activity4.binding;
                            if (selectTimesBinding != null) {
                                // This screen measures and hosts the banner in its container
                                // frame, not its root. The zero-width fallback applies to that
                                // frame.
                                float adWidthPixels5 = ((FrameLayout) selectTimesBinding.container).getWidth();
                                if (adWidthPixels5 == 0.0f) {
                                    adWidthPixels5 = outMetrics5.widthPixels;
                                }
                                int adWidth5 = (int) (adWidthPixels5 / density5);
                                adController2.setAdSize(o2.g_2.a(activity4, adWidth5));
                            } else {
                                a4.b_2.i0("binding");
                                throw null;
                            }
                        }
                        SelectTimesBinding selectTimesBinding2 = activity4.binding;
                        if (selectTimesBinding2 != null) {
                            ((FrameLayout) selectTimesBinding2.container).addView(activity4.adController);
                            o2.f_2 adRequest5 = new o2.f_2(new f3.j_2(18));
                            o2.k_2 adController3 = activity4.adController;
                            if (adController3 != null) {
                                adController3.b(adRequest5);
                            }
                            o2.k_2 adController4 = activity4.adController;
                            if (adController4 != null) {
                                adController4.setAdListener(new AdLoggingListener(4));
                                return;
                            }
                            return;
                        }
                        a4.b_2.i0("binding");
                        throw null;
                    }
                    return;
                default:
                    ShowCustomEventsActivity actCus = (ShowCustomEventsActivity) host;
                    k5.a_2 refreshEventsList = ShowCustomEventsActivity.refreshEventsList;
                    a4.b_2.h(actCus, "this$0");
                    if (!actCus.adLoaded) {
                        actCus.adLoaded = true;
                        (actCus.adView = new o2.i_2(actCus)).setAdUnitId(actCus.getString(R.string.banner_ads));
                        o2.k_2 banner9 = actCus.adView;
                        if (banner9 != null) {
                            Display display6 = actCus.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics6 = new DisplayMetrics();
                            display6.getMetrics(outMetrics6);
                            float density6 = outMetrics6.density;
                            // Here the binding comes from getBinding() with no null branch. The
                            // container frame is again the view that is measured and later given
                            // the banner.
                            float adWidthPixels6 = ((FrameLayout) actCus.getBinding().container).getWidth();
                            if (adWidthPixels6 == 0.0f) {
                                adWidthPixels6 = outMetrics6.widthPixels;
                            }
                            int adWidth6 = (int) (adWidthPixels6 / density6);
                            banner9.setAdSize(o2.g_2.a(actCus, adWidth6));
                        }
                        ((FrameLayout) actCus.getBinding().container).addView(actCus.adView);
                        o2.f_2 adRequest6 = new o2.f_2(new f3.j_2(18));
                        o2.k_2 adView7 = actCus.adView;
                        if (adView7 != null) {
                            adView7.b(adRequest6);
                        }
                        o2.k_2 adView8 = actCus.adView;
                        if (adView8 != null) {
                            adView8.setAdListener(new AdLoggingListener(5));
                        }
                    }
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write "throw" so the compiler sees the branch
     * end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
