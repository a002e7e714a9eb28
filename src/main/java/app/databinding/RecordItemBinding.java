package app.databinding;

import android.view.View;

/** View binding of R.layout.item_record, a bundled clip row. */
public final class RecordItemBinding {
    public final View root;
    public final View image;
    public final View layout;
    public final View name;

    public RecordItemBinding(View root, View image, View layout, View name) {
        this.root = root;
        this.image = image;
        this.layout = layout;
        this.name = name;
    }
}
