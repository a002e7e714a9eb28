package app.callbacks;

import android.view.View;
import android.widget.AdapterView;


import com.qualazo.mychargingnotifications.ChangeVoiceActivity;

/**
 * One listener shared by several spinners; mode picks which voice list reloads.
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
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
