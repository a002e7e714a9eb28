/*
 * Inflates the confirm-dialog layout and exposes its title, its description and two TextView-typed
 * action controls. inflate builds a detached tree, finds each child by id and passes them in
 * constructor order. getRoot gives the LinearLayout for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qualazo.mychargingnotifications.R;

/** View binding of R.layout.custom_confirm_dialog. */
public final class CustomConfirmDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView btnCancel;
    public final TextView btnConfirm;
    public final LinearLayout layoutButtons;
    public final TextView txtDesc;
    public final TextView txtTitle;

    public CustomConfirmDialogBinding(LinearLayout root, TextView btnCancel, TextView btnConfirm, LinearLayout layoutButtons,
                                      TextView txtDesc, TextView txtTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.layoutButtons = layoutButtons;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CustomConfirmDialogBinding inflate(LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so nothing is attached. A top element that
        // is not a LinearLayout throws ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.custom_confirm_dialog, null, false);
        return new CustomConfirmDialogBinding(root, root.findViewById(R.id.btnCancel), root.findViewById(R.id.btnConfirm),
                root.findViewById(R.id.layoutButtons), root.findViewById(R.id.txtDesc), root.findViewById(R.id.txtTitle));
    }
}
