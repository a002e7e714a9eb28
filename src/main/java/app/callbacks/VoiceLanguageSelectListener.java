/*
 * Reloads one of ChangeVoiceActivity's voice lists when a language spinner changes. The mode given
 * at construction picks the list: disconnect, full battery, low battery or connected. The selected
 * position picks the language code passed on.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;


import com.qualazo.mychargingnotifications.ChangeVoiceActivity;

/**
 * One listener shared by several spinners; mode picks which voice list reloads.
 */
public final class VoiceLanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final ChangeVoiceActivity activity;

    public VoiceLanguageSelectListener(int mode, ChangeVoiceActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Modes outside 0 to 3 match no case, so the selection is ignored.
        switch (mode) {
            case 0:
                // Position 0 loads "ar" and position 1 loads "en"; any other position is ignored.
                // This assumes the spinner lists Arabic first and English second. The true
                // argument is passed on every reload.
                switch (position) {
                    case 1:
                        activity.loadDisconnectVoices("en", true);
                        break;
                    case 0:
                        activity.loadDisconnectVoices("ar", true);
                        break;
                }
                break;

            case 1:
                switch (position) {
                    case 1:
                        activity.loadFullBatteryVoices("en", true);
                        break;
                    case 0:
                        activity.loadFullBatteryVoices("ar", true);
                        break;
                }
                break;

            case 2:
                switch (position) {
                    case 1 : activity.loadLowBatteryVoices("en", true); break;
                    case 0 : activity.loadLowBatteryVoices("ar", true); break;
                }
                break;

            case 3:
                switch (position) {
                    case 1 : activity.loadConnectedVoices("en", true); break;
                    case 0 : activity.loadConnectedVoices("ar", true); break;
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
