/*
 * Bundles the views of one device-song row: a play image, a select checkbox, name and duration
 * labels and two container layouts. It does not implement ViewBinding and offers only a
 * constructor. The row's owner reads root directly and supplies every child itself.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of R.layout.item_audio, a device song row. */
public final class ItemAudioBinding {
    public final LinearLayout root;
    public final LinearLayout audioItem;
    public final ImageView btnPlay;
    public final CheckBox cbSelectAudio;
    public final LinearLayout audioRoot;
    public final TextView txtFileDuration;
    public final TextView txtFileName;

    public ItemAudioBinding(LinearLayout root, LinearLayout audioItem, ImageView btnPlay, CheckBox cbSelectAudio,
                            LinearLayout audioRoot, TextView txtFileDuration, TextView txtFileName) {
        this.root = root;
        this.audioItem = audioItem;
        this.btnPlay = btnPlay;
        this.cbSelectAudio = cbSelectAudio;
        this.audioRoot = audioRoot;
        this.txtFileDuration = txtFileDuration;
        this.txtFileName = txtFileName;
    }
}
