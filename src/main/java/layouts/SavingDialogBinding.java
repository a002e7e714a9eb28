/*
 * Inflates the saving dialog's layout and keeps its root LinearLayout and the savingText view,
 * looked up once by id, so a caller can set the message and hand the root to a dialog.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.qualazo.mychargingnotifications.R;

/** View binding of R.layout.dialog_saving, the "saving" dialog. */
public final class SavingDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView savingText;

    public SavingDialogBinding(LinearLayout root, TextView savingText) {
        this.root = root;
        this.savingText = savingText;
    }

    public static SavingDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the layout comes back unattached, ready to
        // become a dialog's content.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_saving, null, false);
        return new SavingDialogBinding(root,
                root.findViewById(R.id.savingText));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
