// Stand-in for the Google Mobile Ads SDK (not served here): a banner's size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An adaptive banner is as wide as asked and a tenth of that high, at least 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The context is ignored here, unlike the SDK, which sizes by the device's screen.
        return new AdSize(width, Math.max(50, width / 10));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
