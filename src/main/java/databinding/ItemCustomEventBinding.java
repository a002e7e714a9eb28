/*
 * Keeps the views of one custom-event row: name, percent and charging-state labels, a delete image
 * and an active switch. Only a constructor is provided, and it stores the views as passed. getRoot
 * returns the row's LinearLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.item_custom_event, a custom event row. */
public final class ItemCustomEventBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView btnDelete;
    public final TextView eventName;
    public final TextView eventPercent;
    public final TextView isInCharging;
    public final SwitchCompat switchActive;

    /**
     * These are three consecutive TextViews, so the arguments must come in the order eventName,
     * eventPercent, isInCharging.
     */
    public ItemCustomEventBinding(LinearLayout root, ImageView btnDelete, TextView eventName, TextView eventPercent,
                                  TextView isInCharging, SwitchCompat switchActive) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.eventName = eventName;
        this.eventPercent = eventPercent;
        this.isInCharging = isInCharging;
        this.switchActive = switchActive;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
