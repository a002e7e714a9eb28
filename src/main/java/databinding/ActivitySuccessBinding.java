/*
 * Holds direct references to the views of the saved-choice screen, so callers can reach them
 * without repeated lookups. There is no inflate method here, so whoever builds it must find each
 * child and pass it to the constructor in parameter order. getRoot hands back the outer
 * FrameLayout for the caller to attach.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.activity_success, the saved-choice screen. */
public final class ActivitySuccessBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button btnBack;
    public final FrameLayout fr1;
    public final RecyclerView rvRecords;
    public final TextView txt;
    public final TextView txt1;
    public final TextView txtVoiceNameLabel;
    public final TextView txt3;
    public final TextView txtOperationName;
    public final TextView txtRecommendedFor;
    public final TextView txtVoiceName;
    public final TextView txtVoiceType;

    /**
     * Each argument is stored one-to-one with no checks. A null, or a swapped view of the same
     * type, is kept as given and only shows up when a caller uses that field.
     */
    public ActivitySuccessBinding(FrameLayout root, Button btnBack, FrameLayout fr1, RecyclerView rvRecords, TextView txt, TextView txt1, TextView txtVoiceNameLabel, TextView txt3, TextView txtOperationName, TextView txtRecommendedFor, TextView txtVoiceName, TextView txtVoiceType) {
        this.root = root;
        this.btnBack = btnBack;
        this.fr1 = fr1;
        this.rvRecords = rvRecords;
        this.txt = txt;
        this.txt1 = txt1;
        this.txtVoiceNameLabel = txtVoiceNameLabel;
        this.txt3 = txt3;
        this.txtOperationName = txtOperationName;
        this.txtRecommendedFor = txtRecommendedFor;
        this.txtVoiceName = txtVoiceName;
        this.txtVoiceType = txtVoiceType;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
