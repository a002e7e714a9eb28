/*
 * Spinner listener that maps the chosen language row to a code and asks ChangeVoiceActivity to
 * reload its percent voices for the stored voice name.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.qualazo.mychargingnotifications.ChangeVoiceActivity;

public final class LanguageSelectListener implements AdapterView.OnItemSelectedListener {

    public final ChangeVoiceActivity activity;
    public final String voiceName;

    public LanguageSelectListener(ChangeVoiceActivity activity, String voiceName) {
        this.activity = activity;
        this.voiceName = voiceName;
    }

    @Override  // android.widget.AdapterView$OnItemSelectedListener
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        String voiceName = this.voiceName;
        ChangeVoiceActivity act = this.activity;
        String language;
        // Row 0 maps to ar and row 1 to en; any other row returns without reloading.
        if (position != 0) {
            if (position != 1) {
                return;
            }
            language = "en";
        } else {
            language = "ar";
        }
        // The stored voiceName and a true flag are passed unchanged on every selection.
        act.loadPercentVoices(language, voiceName, true);
    }

    @Override  // android.widget.AdapterView$OnItemSelectedListener
    public final void onNothingSelected(AdapterView parent) {
    }
}
