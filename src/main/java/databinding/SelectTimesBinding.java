/*
 * Inflates the sleep-hours and repeat-interval layout and keeps its controls. These are start and
 * end TimePickers, minute and second NumberPickers, repeat and timer radio groups, old-time
 * labels, a save button and an ad frame. inflate finds the twenty children by id in the detached
 * tree and passes them to the constructor in parameter order. getRoot returns the LinearLayout to
 * attach. Only one RadioButton per group is held, rbSingleRepeat and rbExactTimer, so any other
 * buttons in those groups have no field here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.viewbinding.ViewBinding;
import com.qualazo.mychargingnotifications.R;

/** View binding of R.layout.activity_select_times, the sleep-hours and repeat-interval screen. */
public final class SelectTimesBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView txt7;
    public final TextView txtss;
    public final TextView txtOldSleepTime;
    public final TextView txtW;
    public final TextView txtOldWakeupTime;
    public final TextView txtS;
    /**
     * startPicker and endPicker share the TimePicker type, as do minutePicker and secondPicker as
     * NumberPickers. Swapping either pair in inflate or the constructor compiles but exchanges the
     * values callers read.
     */
    public final TimePicker startPicker;
    public final LinearLayout frameW;
    public final TimePicker endPicker;
    public final LinearLayout numbersPickers;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final TextView txtSt;
    public final LinearLayout frameR;
    public final RadioGroup rgIsMultipleRepeat;
    public final RadioButton rbSingleRepeat;
    public final RadioGroup rgTimerType;
    public final RadioButton rbExactTimer;
    public final Button btnSave;
    public final FrameLayout adContainer;

    /**
     * Stores twenty-one views unchanged, with no null checks. Six TextViews come before the first
     * picker, so their order must match the field list exactly.
     */
    public SelectTimesBinding(LinearLayout root, TextView txt7, TextView txtss, TextView txtOldSleepTime, TextView txtW, TextView txtOldWakeupTime, TextView txtS, TimePicker startPicker, LinearLayout frameW, TimePicker endPicker, LinearLayout numbersPickers, NumberPicker minutePicker, NumberPicker secondPicker, TextView txtSt, LinearLayout frameR, RadioGroup rgIsMultipleRepeat, RadioButton rbSingleRepeat, RadioGroup rgTimerType, RadioButton rbExactTimer, Button btnSave, FrameLayout adContainer) {
        this.root = root;
        this.txt7 = txt7;
        this.txtss = txtss;
        this.txtOldSleepTime = txtOldSleepTime;
        this.txtW = txtW;
        this.txtOldWakeupTime = txtOldWakeupTime;
        this.txtS = txtS;
        this.startPicker = startPicker;
        this.frameW = frameW;
        this.endPicker = endPicker;
        this.numbersPickers = numbersPickers;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.txtSt = txtSt;
        this.frameR = frameR;
        this.rgIsMultipleRepeat = rgIsMultipleRepeat;
        this.rbSingleRepeat = rbSingleRepeat;
        this.rgTimerType = rgTimerType;
        this.rbExactTimer = rbExactTimer;
        this.btnSave = btnSave;
        this.adContainer = adContainer;
    }

    public static SelectTimesBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and left unattached. The cast throws ClassCastException unless
        // the layout's top element is a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_select_times, null, false);
        // Every id here matches its field name, so renaming a view in the layout needs the same
        // rename in this list. A missing id yields a null field rather than an error at this
        // point.
        return new SelectTimesBinding(root,
                root.findViewById(R.id.txt7),
                root.findViewById(R.id.txtss),
                root.findViewById(R.id.txtOldSleepTime),
                root.findViewById(R.id.txtW),
                root.findViewById(R.id.txtOldWakeupTime),
                root.findViewById(R.id.txtS),
                root.findViewById(R.id.startPicker),
                root.findViewById(R.id.frameW),
                root.findViewById(R.id.endPicker),
                root.findViewById(R.id.numbersPickers),
                root.findViewById(R.id.minutePicker),
                root.findViewById(R.id.secondPicker),
                root.findViewById(R.id.txtSt),
                root.findViewById(R.id.frameR),
                root.findViewById(R.id.rgIsMultipleRepeat),
                root.findViewById(R.id.rbSingleRepeat),
                root.findViewById(R.id.rgTimerType),
                root.findViewById(R.id.rbExactTimer),
                root.findViewById(R.id.btnSave),
                root.findViewById(R.id.adContainer));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
