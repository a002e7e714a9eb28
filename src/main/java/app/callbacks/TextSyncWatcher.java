/*
 * Keeps ChangeVoiceActivity's customVoiceName in step with edWrittenText: after each reported edit
 * it copies that field's current text into customVoiceName and shows it in
 * txtChosenVoiceInAdvance.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import com.qualazo.mychargingnotifications.ChangeVoiceActivity;

import databinding.ChangeVoiceBinding;

public final class TextSyncWatcher implements TextWatcher {
    public final ChangeVoiceActivity activity;

    public TextSyncWatcher(ChangeVoiceActivity activity) {
        this.activity = activity;
    }

    @Override  // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        ChangeVoiceActivity activity = this.activity;
        ChangeVoiceBinding binding = activity.binding;
        String changeVoiceBinding;
        if (binding != null) {
            // Reads the whole current text from the binding rather than the Editable passed in, so
            // the result is the same whichever field triggered the call.
            activity.customVoiceName = binding.edWrittenText.getText().toString();
            ChangeVoiceBinding binding2 = activity.binding;
            if (binding2 != null) {
                String text = activity.customVoiceName;
                binding2.txtChosenVoiceInAdvance.setText(text);
                return;
            }
            changeVoiceBinding = "binding";
        } else {
            changeVoiceBinding = "binding";
        }
        // Both null-binding paths end here, throwing UninitializedPropertyAccessException named
        // binding.
        Intrinsics.throwUninitializedPropertyAccessException(changeVoiceBinding);
        throw null;
    }

    /**
     * Only afterTextChanged does any work; both other callbacks are empty.
     */
    @Override  // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override  // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
