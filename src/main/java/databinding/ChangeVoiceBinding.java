/*
 * Inflates the change-voice layout and keeps its children in final fields: source and percent
 * radio groups, a written-text field, two lists and the save control. inflate looks up each child
 * of the fresh tree by id and hands them to the constructor in parameter order. getRoot returns
 * the outer LinearLayout, which the caller must attach. The percent buttons are nine separate
 * fields, one for each step of ten from 10 to 90.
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

/** View binding of R.layout.activity_change_voice, the change-voice screen. */
public final class ChangeVoiceBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final Button btnFixTTS;
    public final Button btnSaveChoose;
    public final EditText edWrittenText;
    public final LinearLayout lay3;
    public final LinearLayout layTtsSettings;
    public final LinearLayout layoutMp3Audios;
    public final LinearLayout layoutResources;
    public final RadioGroup rgPercents;
    public final RadioGroup rgSources;
    public final RecyclerView rvRecords;
    public final Spinner spChooseLanguage;
    public final TextView txtChooseFor;
    public final TextView txtChosenVoiceInAdvance;
    public final RadioButton btnChooseCustomVoice;
    public final RadioButton btnChooseResource;
    public final RadioButton btnWriteTTS;
    /**
     * radio10 through radio90 are filled from ids rb10 through rb90, so any change to that id
     * prefix in the layout must be mirrored in inflate.
     */
    public final RadioButton radio10;
    public final RadioButton radio20;
    public final RadioButton radio30;
    public final RadioButton radio40;
    public final RadioButton radio50;
    public final RadioButton radio60;
    public final RadioButton radio70;
    public final RadioButton radio80;
    public final RadioButton radio90;
    /**
     * Filled from id rvAudios and separate from rvRecords. Both are RecyclerViews, so mixing them
     * up still compiles.
     */
    public final RecyclerView voicesList;
    /**
     * Filled from id txtNoAudios. Like every lookup here, it is null if that id is missing from
     * the layout.
     */
    public final TextView emptyView;

    /**
     * Takes 29 views and stores each unchanged. Runs of same-typed neighbours, such as the twelve
     * RadioButtons in a row, make silent swaps easy when editing the order.
     */
    public ChangeVoiceBinding(LinearLayout root, FrameLayout adContainer, Button btnFixTTS, Button btnSaveChoose, EditText edWrittenText, LinearLayout lay3, LinearLayout layTtsSettings, LinearLayout layoutMp3Audios, LinearLayout layoutResources, RadioGroup rgPercents, RadioGroup rgSources, RecyclerView rvRecords, Spinner spChooseLanguage, TextView txtChooseFor, TextView txtChosenVoiceInAdvance, RadioButton btnChooseCustomVoice, RadioButton btnChooseResource, RadioButton btnWriteTTS, RadioButton radio10, RadioButton radio20, RadioButton radio30, RadioButton radio40, RadioButton radio50, RadioButton radio60, RadioButton radio70, RadioButton radio80, RadioButton radio90, RecyclerView voicesList, TextView emptyView) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnFixTTS = btnFixTTS;
        this.btnSaveChoose = btnSaveChoose;
        this.edWrittenText = edWrittenText;
        this.lay3 = lay3;
        this.layTtsSettings = layTtsSettings;
        this.layoutMp3Audios = layoutMp3Audios;
        this.layoutResources = layoutResources;
        this.rgPercents = rgPercents;
        this.rgSources = rgSources;
        this.rvRecords = rvRecords;
        this.spChooseLanguage = spChooseLanguage;
        this.txtChooseFor = txtChooseFor;
        this.txtChosenVoiceInAdvance = txtChosenVoiceInAdvance;
        this.btnChooseCustomVoice = btnChooseCustomVoice;
        this.btnChooseResource = btnChooseResource;
        this.btnWriteTTS = btnWriteTTS;
        this.radio10 = radio10;
        this.radio20 = radio20;
        this.radio30 = radio30;
        this.radio40 = radio40;
        this.radio50 = radio50;
        this.radio60 = radio60;
        this.radio70 = radio70;
        this.radio80 = radio80;
        this.radio90 = radio90;
        this.voicesList = voicesList;
        this.emptyView = emptyView;
    }

    public static ChangeVoiceBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached. The cast fails with ClassCastException if
        // the layout's top element is not a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_change_voice, null, false);
        // Each findViewById result is cast to the matching parameter type at the call, so a view
        // of another class throws ClassCastException here. An absent id yields null, which is
        // stored without complaint. The argument order must track the constructor exactly.
        return new ChangeVoiceBinding(root,
                root.findViewById(R.id.adContainer),
                root.findViewById(R.id.btnFixTTS),
                root.findViewById(R.id.btnSaveChoose),
                root.findViewById(R.id.edWrittenText),
                root.findViewById(R.id.lay3),
                root.findViewById(R.id.layTtsSettings),
                root.findViewById(R.id.layoutMp3Audios),
                root.findViewById(R.id.layoutResources),
                root.findViewById(R.id.rgPercents),
                root.findViewById(R.id.rgSources),
                root.findViewById(R.id.rvRecords),
                root.findViewById(R.id.spChooseLanguage),
                root.findViewById(R.id.txtChooseFor),
                root.findViewById(R.id.txtChosenVoiceInAdvance),
                root.findViewById(R.id.btnChooseCustomVoice),
                root.findViewById(R.id.btnChooseResource),
                root.findViewById(R.id.btnWriteTTS),
                root.findViewById(R.id.rb10),
                root.findViewById(R.id.rb20),
                root.findViewById(R.id.rb30),
                root.findViewById(R.id.rb40),
                root.findViewById(R.id.rb50),
                root.findViewById(R.id.rb60),
                root.findViewById(R.id.rb70),
                root.findViewById(R.id.rb80),
                root.findViewById(R.id.rb90),
                root.findViewById(R.id.rvAudios),
                root.findViewById(R.id.txtNoAudios));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
