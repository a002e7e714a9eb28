/*
 * Sends clicks on a voice row's try button, row and checkbox to the adapter's listeners, with the
 * item and position looked up at the moment of the click. The try button reaches the primary
 * listener; the row and the checkbox both reach the secondary.
 */
package app.recycler;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class VoiceClickListener implements View.OnClickListener {
    /**
     * Set by VoiceViewHolder: 0 for the try button, 1 for the row, 2 for the checkbox.
     */
    public final int kind;
    public final ItemAdapter adapter;
    public final VoiceViewHolder holder;

    public VoiceClickListener(ItemAdapter audioAdapter, VoiceViewHolder voiceViewHolder, int i) {
        kind = i;
        adapter = audioAdapter;
        holder = voiceViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Reads the item through getData, not through an ArrayList cast, so any List
                // works; a position of -1 makes get throw, and the catch drops the click.
                try {
                    Function2 primaryListener = adapter.getPrimaryListener();
                    if (primaryListener != null) {
                        primaryListener.invoke(adapter.getData().get(holder.getAdapterPosition()), holder.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
            // The row click and, in the default branch, the checkbox click act the same way, both
            // going only to the secondary listener.
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                try {
                    Function2 secondaryListener = adapter.getSecondaryListener();
                    if (secondaryListener != null) {
                        secondaryListener.invoke(adapter.getData().get(holder.getAdapterPosition()), holder.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                try {
                    Function2 secondaryListener = adapter.getSecondaryListener();
                    if (secondaryListener != null) {
                        secondaryListener.invoke(adapter.getData().get(holder.getAdapterPosition()), holder.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
