package app.recycler;

import android.view.View;

import a4.b_2;

import java.util.ArrayList;

import k5.p_2;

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
                b_2.h(this$0, "this$0");
                b_2.h(this$1, "this$1");
                // Any failure, such as a stale position after the list shrank, is swallowed so a
                // tap never crashes; the click is then simply lost.
                try {
                    p_2 primaryListener = this$0.getPrimaryListener();
                    if (primaryListener != null) {
                        // The row is looked up by the holder's current position at click time, not
                        // a position captured at bind, so moved rows report the item they now
                        // show.
                        Object songItem = ((ArrayList) this$0.objectData).get(this$1.c());
                        b_2.g(songItem, "data[adapterPosition]");
                        primaryListener.g(songItem, this$1.c());
                    }
                } catch (Exception ignored) {
                }
                break;
            case 1:
                ItemAdapter this$02 = adapter;
                AudioViewHolder this$12 = holder;
                b_2.h(this$02, "this$0");
                b_2.h(this$12, "this$1");
                // Row-body taps fire the secondary listener first and then the primary one, each
                // only if set; reordering changes what callers observe.
                try {
                    p_2 secondaryListener = this$02.getSecondaryListener();
                    if (secondaryListener != null) {
                        Object songItem = ((ArrayList) this$02.objectData).get(this$12.c());
                        b_2.g(songItem, "data[adapterPosition]");
                        secondaryListener.g(songItem, this$12.c());
                    }
                    p_2 primaryListener = this$02.getPrimaryListener();
                    if (primaryListener != null) {
                        Object songItem = ((ArrayList) this$02.objectData).get(this$12.c());
                        b_2.g(songItem, "data[adapterPosition]");
                        primaryListener.g(songItem, this$12.c());
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                ItemAdapter this$03 = adapter;
                AudioViewHolder this$13 = holder;
                b_2.h(this$03, "this$0");
                b_2.h(this$13, "this$1");
                // Checkbox taps reach only the secondary listener; the checked state itself is
                // redrawn from the model on the next bind.
                try {
                    p_2 secondaryListener = this$03.getSecondaryListener();
                    if (secondaryListener != null) {
                        Object songItem = ((ArrayList) this$03.objectData).get(this$13.c());
                        b_2.g(songItem, "data[adapterPosition]");
                        secondaryListener.g(songItem, this$13.c());
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
