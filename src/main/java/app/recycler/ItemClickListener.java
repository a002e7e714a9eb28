package app.recycler;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Click handler shared by the three tappable views of an audio row; kind selects the behaviour (0
 * play button, 1 row body, anything else the checkbox), matching how AudioViewHolder wires it.
 */
public final class ItemClickListener implements View.OnClickListener {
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
                ItemAdapter this$0 = adapter;
                AudioViewHolder this$1 = holder;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // Any failure, such as a stale position after the list shrank, is swallowed so a
                // tap never crashes; the click is then simply lost.
                try {
                    Function2 primaryListener = this$0.getPrimaryListener();
                    if (primaryListener != null) {
                        // The row is looked up by the holder's current position at click time, not
                        // a position captured at bind, so moved rows report the item they now
                        // show.
                        Object songItem = ((ArrayList) this$0.objectData).get(this$1.getAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(songItem, "data[adapterPosition]");
                        primaryListener.invoke(songItem, this$1.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
            case 1:
                ItemAdapter this$02 = adapter;
                AudioViewHolder this$12 = holder;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(this$12, "this$1");
                // Row-body taps fire the secondary listener first and then the primary one, each
                // only if set; reordering changes what callers observe.
                try {
                    Function2 secondaryListener = this$02.getSecondaryListener();
                    if (secondaryListener != null) {
                        Object songItem = ((ArrayList) this$02.objectData).get(this$12.getAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(songItem, "data[adapterPosition]");
                        secondaryListener.invoke(songItem, this$12.getAdapterPosition());
                    }
                    Function2 primaryListener = this$02.getPrimaryListener();
                    if (primaryListener != null) {
                        Object songItem = ((ArrayList) this$02.objectData).get(this$12.getAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(songItem, "data[adapterPosition]");
                        primaryListener.invoke(songItem, this$12.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                ItemAdapter this$03 = adapter;
                AudioViewHolder this$13 = holder;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(this$13, "this$1");
                // Checkbox taps reach only the secondary listener; the checked state itself is
                // redrawn from the model on the next bind.
                try {
                    Function2 secondaryListener = this$03.getSecondaryListener();
                    if (secondaryListener != null) {
                        Object songItem = ((ArrayList) this$03.objectData).get(this$13.getAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(songItem, "data[adapterPosition]");
                        secondaryListener.invoke(songItem, this$13.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
