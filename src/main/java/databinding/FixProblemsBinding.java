/*
 * Holds typed references to the fix-problems screen: clickable-named ConstraintLayout and
 * LinearLayout rows, surrounding frames, a ScrollView and text labels. With no inflate method, the
 * caller must look up every child and pass it to the constructor in parameter order. getRoot
 * returns the FrameLayout kept in rootView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.activity_fix_problems, the fix-problems screen. */
public final class FixProblemsBinding implements ViewBinding {
    /**
     * Named rootView rather than root, unlike most bindings here. getRoot returns this field.
     */
    public final FrameLayout rootView;
    /**
     * The btn fields are ConstraintLayout or LinearLayout containers, not Button widgets. Only
     * View-level methods such as setOnClickListener apply to them without a cast.
     */
    public final ConstraintLayout btnChangeTTSEngine;
    public final ConstraintLayout btnDisableBatteryRestrictions;
    public final ConstraintLayout btnEnableStartUp;
    public final LinearLayout btnGrantPostNotifications;
    public final LinearLayout btnResetDefaultSettings;
    public final FrameLayout lay1;
    public final FrameLayout lay2;
    public final FrameLayout lay3;
    public final FrameLayout layoutPostNotifications;
    public final FrameLayout layoutResetDefaultSettings;
    public final ScrollView scrollView;
    public final TextView txtau;
    public final TextView txtaud;
    public final TextView txtbsd;
    public final TextView txtm;

    /**
     * Stores sixteen views as given. Runs of same-typed parameters, such as five FrameLayouts and
     * four TextViews, still compile when swapped.
     */
    public FixProblemsBinding(FrameLayout rootView, ConstraintLayout btnChangeTTSEngine, ConstraintLayout btnDisableBatteryRestrictions, ConstraintLayout btnEnableStartUp, LinearLayout btnGrantPostNotifications, LinearLayout btnResetDefaultSettings, FrameLayout lay1, FrameLayout lay2, FrameLayout lay3, FrameLayout layoutPostNotifications, FrameLayout layoutResetDefaultSettings, ScrollView scrollView, TextView txtau, TextView txtaud, TextView txtbsd, TextView txtm) {
        this.rootView = rootView;
        this.btnChangeTTSEngine = btnChangeTTSEngine;
        this.btnDisableBatteryRestrictions = btnDisableBatteryRestrictions;
        this.btnEnableStartUp = btnEnableStartUp;
        this.btnGrantPostNotifications = btnGrantPostNotifications;
        this.btnResetDefaultSettings = btnResetDefaultSettings;
        this.lay1 = lay1;
        this.lay2 = lay2;
        this.lay3 = lay3;
        this.layoutPostNotifications = layoutPostNotifications;
        this.layoutResetDefaultSettings = layoutResetDefaultSettings;
        this.scrollView = scrollView;
        this.txtau = txtau;
        this.txtaud = txtaud;
        this.txtbsd = txtbsd;
        this.txtm = txtm;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
