/*
 * Holds the four views of one bundled-clip row: the root frame, an image, an inner layout and the
 * name text. Whoever inflates the row hands them in, and the constructor only stores them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of R.layout.item_record, a bundled clip row. */
public final class RecordItemBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final LinearLayout layout;
    public final TextView name;

    public RecordItemBinding(FrameLayout root, ImageView image, LinearLayout layout, TextView name) {
        this.root = root;
        this.image = image;
        this.layout = layout;
        this.name = name;
    }
}
