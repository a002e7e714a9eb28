/*
 * Forwards a user's flip of an event row's switch to the adapter's secondary listener, read as a
 * ToggleEventHandler, along with the row's item, its position and the new checked state.
 */
package app.recycler;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.ToggleEventHandler;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final EventViewHolder holder;
    public final ItemAdapter adapter;

    public CheckedChangeListener(ItemAdapter audioAdapter, EventViewHolder eventViewHolder) {
        adapter = audioAdapter;
        holder = eventViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // Any failure is swallowed and the toggle goes unreported, for example a secondary
        // listener that is not a ToggleEventHandler, or a position of -1 that makes get throw.
        try {
            // setChecked during binding also fires this callback, but the button is pressed only
            // when the user toggles it, so rebinding reports nothing.
            if (compoundButton.isPressed()) {
                ToggleEventHandler toggleEventHandler = (ToggleEventHandler) adapter.secondaryListener;
                if (toggleEventHandler != null) {
                    toggleEventHandler.setEventEnabled(adapter.getData().get(holder.getAdapterPosition()), holder.getAdapterPosition(), z);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
