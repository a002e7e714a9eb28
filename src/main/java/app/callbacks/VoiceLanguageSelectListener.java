package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.ListPopupWindow;

import com.qualazo.mychargingnotifications.ChangeVoiceActivity;

/**
 * One listener shared by several spinners and a list popup; mode picks which voice list reloads,
 * and any mode above 3 treats activity as a ListPopupWindow.
 */
public final class VoiceLanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Object activity;

    public VoiceLanguageSelectListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                ChangeVoiceActivity a = (ChangeVoiceActivity) activity;
                // Spinner position 0 maps to "ar" and 1 to "en"; reordering the spinner entries
                // would swap the languages, and other positions do nothing.
                switch (position) {
                    case 1:
                        a.loadDisconnectVoices("en", true);
                        break;
                    case 0:
                        a.loadDisconnectVoices("ar", true);
                        break;
                }
                break;

            // Mode 1 reloads the full-battery voices with the same position-to-language mapping as
            // mode 0.
            case 1:
                ChangeVoiceActivity a1 = (ChangeVoiceActivity) activity;
                switch (position) {
                    case 1:
                        a1.loadFullBatteryVoices("en", true);
                        break;
                    case 0:
                        a1.loadFullBatteryVoices("ar", true);
                        break;
                }
                break;

            case 2:
                ChangeVoiceActivity a2 = (ChangeVoiceActivity) activity;
                switch (position) {
                    case 1 : a2.loadLowBatteryVoices("en", true); break;
                    case 0 : a2.loadLowBatteryVoices("ar", true); break;
                }
                break;

            case 3:
                ChangeVoiceActivity a3 = (ChangeVoiceActivity) activity;
                switch (position) {
                    case 1 : a3.loadConnectedVoices("en", true); break;
                    case 0 : a3.loadConnectedVoices("ar", true); break;
                }
                break;

            default:
                // item selected in a list popup: show the list selection again
                if (position != -1) {
                    // Position -1 means no item, so only a real selection re-shows the highlight;
                    // a popup without a list yet is skipped.
                    ListPopupWindow popup = (ListPopupWindow) this.activity;
                    DropDownListView dropDownList = popup.mDropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
