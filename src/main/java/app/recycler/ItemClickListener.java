/*
 * Routes clicks on an audio row's play button, row and checkbox to the adapter's listeners,
 * looking up the clicked item by the holder's adapter position at the moment of the click. Kind 0
 * reaches only the primary listener, kind 1 the secondary and then the primary, and any other kind
 * only the secondary.
 */
package app.recycler;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Set by AudioViewHolder: 0 for the play button, 1 for the row, 2 for the checkbox.
     */
    public final int kind;
    public final ItemAdapter adapter;
    public final AudioViewHolder holder;

    public ItemClickListener(ItemAdapter audioAdapter, AudioViewHolder audioViewHolder, int i) {
        kind = i;
        adapter = audioAdapter;
        holder = audioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // When the holder has no position (-1), get throws and the catch drops the click
                // without any callback.
                try {
                    Function2 primaryListener = adapter.getPrimaryListener();
                    if (primaryListener != null) {
                        // objectData is cast straight to ArrayList, so this lookup depends on the
                        // adapter being in audio mode.
                        Object songItem = ((ArrayList) adapter.objectData).get(holder.getAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(songItem, "data[adapterPosition]");
                        primaryListener.invoke(songItem, holder.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                try {
                    Function2 secondaryListener = adapter.getSecondaryListener();
                    if (secondaryListener != null) {
                        Object songItem = ((ArrayList) adapter.objectData).get(holder.getAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(songItem, "data[adapterPosition]");
                        secondaryListener.invoke(songItem, holder.getAdapterPosition());
                    }
                    // The item and position are looked up again after the secondary call, so the
                    // primary listener gets whatever entry sits at that position at that moment.
                    Function2 primaryListener = adapter.getPrimaryListener();
                    if (primaryListener != null) {
                        Object songItem = ((ArrayList) adapter.objectData).get(holder.getAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(songItem, "data[adapterPosition]");
                        primaryListener.invoke(songItem, holder.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
            // Kind 2, or any value other than 0 and 1.
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                try {
                    Function2 secondaryListener = adapter.getSecondaryListener();
                    if (secondaryListener != null) {
                        Object songItem = ((ArrayList) adapter.objectData).get(holder.getAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(songItem, "data[adapterPosition]");
                        secondaryListener.invoke(songItem, holder.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
