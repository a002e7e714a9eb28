/*
 * Keeps typed references to the speech-settings screen's views: language and source radio groups,
 * a voice list, a loader and several text fields. Instances come only from the constructor, which
 * stores each view as passed, so the caller must find every child and supply them in parameter
 * order. getRoot returns the FrameLayout at the top.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.activity_change_ttssettings, the speech-settings screen. */
public final class ChangeTtsBinding implements ViewBinding {
    public final FrameLayout root;
    public final RadioButton btnArLang;
    public final RadioButton btnCustomPerson;
    public final RadioButton btnDefault;
    public final RadioButton btnEnLang;
    /**
     * Typed as TextView despite the btn prefix, so the view passed here need only be a TextView or
     * a subclass.
     */
    public final TextView btnSaveChoose;
    public final LinearLayout lay1;
    public final LinearLayout layoutAudiosContainer;
    public final LinearLayout layoutContent;
    public final ProgressBar loader;
    public final RadioGroup rgLanguages;
    public final RadioGroup rgSources;
    public final RecyclerView rvVoices;
    public final TextView txt1;
    public final TextView txtNoItems;
    public final TextView txtPreviousLang;
    public final TextView txtPreviousName;
    /**
     * Held as a plain View, so any view type fits, but callers get no widget-specific methods
     * without a cast.
     */
    public final View v1;

    /**
     * Takes eighteen parameters, several of them sharing a type, so swapped arguments compile and
     * only show at runtime.
     */
    public ChangeTtsBinding(FrameLayout root, RadioButton btnArLang, RadioButton btnCustomPerson, RadioButton btnDefault, RadioButton btnEnLang, TextView btnSaveChoose, LinearLayout lay1, LinearLayout layoutAudiosContainer, LinearLayout layoutContent, ProgressBar loader, RadioGroup rgLanguages, RadioGroup rgSources, RecyclerView rvVoices, TextView txt1, TextView txtNoItems, TextView txtPreviousLang, TextView txtPreviousName, View v1) {
        this.root = root;
        this.btnArLang = btnArLang;
        this.btnCustomPerson = btnCustomPerson;
        this.btnDefault = btnDefault;
        this.btnEnLang = btnEnLang;
        this.btnSaveChoose = btnSaveChoose;
        this.lay1 = lay1;
        this.layoutAudiosContainer = layoutAudiosContainer;
        this.layoutContent = layoutContent;
        this.loader = loader;
        this.rgLanguages = rgLanguages;
        this.rgSources = rgSources;
        this.rvVoices = rvVoices;
        this.txt1 = txt1;
        this.txtNoItems = txtNoItems;
        this.txtPreviousLang = txtPreviousLang;
        this.txtPreviousName = txtPreviousName;
        this.v1 = v1;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
