/*
 * Inflates the add-custom-event layout and wraps its children in final fields, so an activity can
 * wire listeners to them directly. inflate builds the view tree, looks up each child by id and
 * passes them to the constructor in its parameter order. getRoot then returns the outer
 * LinearLayout for the caller to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qualazo.mychargingnotifications.R;

/** View binding of R.layout.activity_add_custom_event, the add-custom-event screen. */
public final class AddCustomEventBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final EditText txtEventName;
    public final Spinner spChoosePercent;
    public final RadioGroup radioGroup;
    public final RadioGroup rgSources;
    public final RadioButton btnWriteTTS;
    public final RadioButton btnChooseCustomVoice;
    public final LinearLayout layTtsSettings;
    public final EditText edWrittenText;
    public final Button btnFixTTS;
    public final LinearLayout layoutMp3Audios;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final Button btnSaveChoose;

    /**
     * Stores each argument unchanged. Nothing here checks for null, so a missing view appears only
     * when its field is used.
     */
    public AddCustomEventBinding(LinearLayout root, FrameLayout adContainer, EditText txtEventName, Spinner spChoosePercent, RadioGroup radioGroup, RadioGroup rgSources, RadioButton btnWriteTTS, RadioButton btnChooseCustomVoice, LinearLayout layTtsSettings, EditText edWrittenText, Button btnFixTTS, LinearLayout layoutMp3Audios, RecyclerView recyclerView, TextView emptyView, Button btnSaveChoose) {
        this.root = root;
        this.adContainer = adContainer;
        this.txtEventName = txtEventName;
        this.spChoosePercent = spChoosePercent;
        this.radioGroup = radioGroup;
        this.rgSources = rgSources;
        this.btnWriteTTS = btnWriteTTS;
        this.btnChooseCustomVoice = btnChooseCustomVoice;
        this.layTtsSettings = layTtsSettings;
        this.edWrittenText = edWrittenText;
        this.btnFixTTS = btnFixTTS;
        this.layoutMp3Audios = layoutMp3Audios;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.btnSaveChoose = btnSaveChoose;
    }

    public static AddCustomEventBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the tree is not attached anywhere and
        // the caller must attach getRoot() itself. The cast throws ClassCastException if the
        // layout's top element is not a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_add_custom_event, null, false);
        // Arguments must follow the constructor order, because two views of one type still compile
        // when swapped. Some ids differ from the field names: rgChargingState fills radioGroup,
        // rvAudios fills recyclerView and txtNoAudios fills emptyView. findViewById returns null
        // for an id absent from this tree, and a view of the wrong class fails with
        // ClassCastException at this call.
        return new AddCustomEventBinding(root,
                root.findViewById(R.id.adContainer),
                root.findViewById(R.id.txtEventName),
                root.findViewById(R.id.spChoosePercent),
                root.findViewById(R.id.rgChargingState),
                root.findViewById(R.id.rgSources),
                root.findViewById(R.id.btnWriteTTS),
                root.findViewById(R.id.btnChooseCustomVoice),
                root.findViewById(R.id.layTtsSettings),
                root.findViewById(R.id.edWrittenText),
                root.findViewById(R.id.btnFixTTS),
                root.findViewById(R.id.layoutMp3Audios),
                root.findViewById(R.id.rvAudios),
                root.findViewById(R.id.txtNoAudios),
                root.findViewById(R.id.btnSaveChoose));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
