/*
 * Holds the views of one speech-voice row: a try button, a select checkbox, a name label and two
 * container layouts. The constructor stores them as given, and getRoot returns root. voiceRoot is
 * a separate field that the constructor does not check against root.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.item_tts_voice, a speech voice row. */
public final class ItemTtsVoiceBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout audioItem;
    public final Button btnTryVoice;
    public final CheckBox cbSelectVoice;
    public final LinearLayout voiceRoot;
    public final TextView txtFileName;

    public ItemTtsVoiceBinding(LinearLayout root, LinearLayout audioItem, Button btnTryVoice, CheckBox cbSelectVoice,
                               LinearLayout voiceRoot, TextView txtFileName) {
        this.root = root;
        this.audioItem = audioItem;
        this.btnTryVoice = btnTryVoice;
        this.cbSelectVoice = cbSelectVoice;
        this.voiceRoot = voiceRoot;
        this.txtFileName = txtFileName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
