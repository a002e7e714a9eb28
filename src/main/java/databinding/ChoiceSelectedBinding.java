/*
 * Holds typed references to the summary screen's views, including old and new start and end time
 * labels and two ConstraintLayout sections. It has no inflate method, so the caller must locate
 * each child and pass it to the constructor in parameter order. getRoot returns the top
 * FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.activity_choice_selected, the summary screen. */
public final class ChoiceSelectedBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button btnBack;
    public final ConstraintLayout constNewSleepTime;
    public final ConstraintLayout constNewWakeup;
    public final FrameLayout fr1;
    public final TextView txt;
    public final TextView txt1;
    public final TextView txt2;
    public final TextView txt4;
    public final TextView txt5;
    public final TextView txtNewEnd;
    public final TextView txtNewStart;
    public final TextView txtOldEnd;
    public final TextView txtOldStart;

    /**
     * Stores fourteen parameters as given. Nine of them are TextViews in a row, so reordering them
     * compiles yet binds fields to the wrong views.
     */
    public ChoiceSelectedBinding(FrameLayout root, Button btnBack, ConstraintLayout constNewSleepTime, ConstraintLayout constNewWakeup, FrameLayout fr1, TextView txt, TextView txt1, TextView txt2, TextView txt4, TextView txt5, TextView txtNewEnd, TextView txtNewStart, TextView txtOldEnd, TextView txtOldStart) {
        this.root = root;
        this.btnBack = btnBack;
        this.constNewSleepTime = constNewSleepTime;
        this.constNewWakeup = constNewWakeup;
        this.fr1 = fr1;
        this.txt = txt;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txtNewEnd = txtNewEnd;
        this.txtNewStart = txtNewStart;
        this.txtOldEnd = txtOldEnd;
        this.txtOldStart = txtOldStart;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
