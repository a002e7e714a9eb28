package com.google.android.gms.internal.ads;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.custom_choose_language_dialog (the app's own, kept under this name):
 * a root, the Arabic, Done and English buttons, three frames, the two check marks and the title.
 */
public final class ju {
    public final ConstraintLayout a;
    public final Button b;
    public final Button c;
    public final Button d;
    public final FrameLayout e;
    public final FrameLayout f;
    public final FrameLayout g;
    public final ImageView h;
    public final ImageView i;
    public final TextView j;

    public ju(ConstraintLayout a, Button b, Button c, Button d, FrameLayout e, FrameLayout f, FrameLayout g,
              ImageView h, ImageView i, TextView j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
