/*
 * Two-argument callback that writes a pair of strings into labels on the alarms settings screen,
 * with kind choosing the labels. Kind 0 treats the pair as language and voice and appends both in
 * parentheses to the TTS settings title. Any other kind treats them as sleep start and end times
 * and sets the two sleep-time labels. invoke casts both arguments to String, delegates to
 * updateLabels and returns Unit. The activity's binding must be set before the callback fires.
 */
package app.callbacks;

import android.widget.TextView;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.R;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityAlarmsSettingsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LabelUpdater extends Lambda implements Function2 {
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
            case 0: {
                // A null argument fails here with the Kotlin parameter-null exception, before any
                // view is touched.
                Intrinsics.checkNotNullParameter(first, "lang");
                Intrinsics.checkNotNullParameter(second, "voice");
                ActivityAlarmsSettingsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = activity.getResources().getString(R.string.tts_settings);
                TextView textView = binding.txtce;
                // For example, with title T, first "en" and second "v1", the label reads "T (en)
                // (v1)".
                textView.setText(string + " (" + first + ") (" + second + ")");
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(first, "startTime");
                Intrinsics.checkNotNullParameter(second, "endTime");
                // In this branch any exception, including an unset binding, is swallowed and the
                // labels may stay unchanged. The null checks above sit outside the try, so they
                // still throw.
                try {
                    ActivityAlarmsSettingsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtSleepStart.setText(first);
                    ActivityAlarmsSettingsBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.txtSleepEnd.setText(second);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // A non-String argument throws ClassCastException here, before updateLabels runs.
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
