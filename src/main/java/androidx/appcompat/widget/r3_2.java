package androidx.appcompat.widget;

import android.view.View;

/** View binding of R.layout.item_audio, a device song row (the app's own, kept under this name). */
public final class r3_2 {
    public final View l;
    public final View m;
    public final View n;
    public final View o;
    public final View p;
    public final View k;
    public final View q;

    /** root, audioItem, btnPlay, cbSelectAudio, root again, txtFileDuration, txtFileName. */
    public r3_2(View l, View m, View n, View o, View p, View k, View q) {
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.k = k;
        this.q = q;
    }
}
