/*
 * Inflates the custom-events list layout and holds its master switch, event list, empty-list text,
 * add button and a frame. inflate finds each child by id in a detached tree and passes them to the
 * constructor in parameter order. getRoot returns the LinearLayout to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qualazo.mychargingnotifications.R;

/** View binding of R.layout.activity_show_custom_events, the custom-events list. */
public final class ShowCustomEventsBinding implements ViewBinding {
    public final LinearLayout root;
    public final SwitchCompat switchActiveCustomEvents;
    public final RecyclerView eventsRecyclerView;
    public final TextView emptyListText;
    public final Button btnAddEvent;
    /**
     * Filled from id adContainer rather than an id named container. Renaming that id in the layout
     * means changing the lookup in inflate as well.
     */
    public final FrameLayout container;

    public ShowCustomEventsBinding(LinearLayout root, SwitchCompat switchActiveCustomEvents, RecyclerView eventsRecyclerView, TextView emptyListText, Button btnAddEvent, FrameLayout container) {
        this.root = root;
        this.switchActiveCustomEvents = switchActiveCustomEvents;
        this.eventsRecyclerView = eventsRecyclerView;
        this.emptyListText = emptyListText;
        this.btnAddEvent = btnAddEvent;
        this.container = container;
    }

    public static ShowCustomEventsBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false. The cast fails with ClassCastException if the top
        // element is not a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_show_custom_events, null, false);
        return new ShowCustomEventsBinding(root,
                root.findViewById(R.id.switchActiveCustomEvents),
                root.findViewById(R.id.eventsRecyclerView),
                root.findViewById(R.id.emptyListText),
                root.findViewById(R.id.btnAddEvent),
                root.findViewById(R.id.adContainer));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
