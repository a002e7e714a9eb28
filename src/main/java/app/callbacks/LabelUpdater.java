package app.callbacks;

import android.widget.TextView;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.R;

import a4.b_2;
import app.databinding.ActivityAlarmsSettingsBinding;
import b5.g_2;
import k5.p_2;
import l5.f_2;

/**
 * Two-argument callback that updates label text in the alarms settings; kind 0 for text-to-speech,
 * any other value for sleep times.
 */
public final class LabelUpdater extends f_2 implements p_2 {
    public final int kind;
    public final AlarmsSettingsActivity activity;

    public LabelUpdater(AlarmsSettingsActivity activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    public final void updateLabels(String first, String second) {
        int kind = this.kind;
        AlarmsSettingsActivity activity = this.activity;
        switch (kind) {
            case 0:
                b_2.h(first, "lang");
                b_2.h(second, "voice");
                ActivityAlarmsSettingsBinding binding = activity.binding;
                if (binding == null) {
                    b_2.i0("binding");
                    throw null;
                }
                String string = activity.getResources().getString(R.string.tts_settings);
                TextView textView = binding.ttsSettingsText;
                // For example "TTS Settings (en) (voice1)" for lang "en" and voice "voice1".
                textView.setText(string + " (" + first + ") (" + second + ")");
                return;
            default:
                b_2.h(first, "startTime");
                b_2.h(second, "endTime");
                // Errors while setting the time labels are ignored, so a failure leaves the old
                // text.
                try {
                    ActivityAlarmsSettingsBinding binding = activity.binding;
                    if (binding == null) {
                        b_2.i0("binding");
                        throw null;
                    }
                    binding.startTimeText.setText(first);
                    ActivityAlarmsSettingsBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        b_2.i0("binding");
                        throw null;
                    }
                    binding2.endTimeText.setText(second);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    @Override
    public final Object g(Object first, Object second) {
        g_2 unit = g_2.a;
        int kind = this.kind;
        String secondText = (String) second;
        switch (kind) {
            case 0:
                updateLabels((String) first, secondText);
                return unit;
            default:
                updateLabels((String) first, secondText);
                return unit;
        }
    }
}
