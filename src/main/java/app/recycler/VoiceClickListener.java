package app.recycler;

import android.view.View;

import a4.b_2;

import k5.p_2;

/**
 * Click handler for voice rows; kind 0 is the try button, 1 the row body, anything else the
 * checkbox, as VoiceViewHolder wires them.
 */
public final class VoiceClickListener implements View.OnClickListener {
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
                ItemAdapter this$0 = adapter;
                VoiceViewHolder this$1 = holder;
                b_2.h(this$0, "this$0");
                b_2.h(this$1, "this$1");
                try {
                    p_2 primaryListener = this$0.getPrimaryListener();
                    if (primaryListener != null) {
                        // Data and position are read at click time from the adapter's live list;
                        // an out-of-range position throws and is swallowed, dropping the tap.
                        primaryListener.g(this$0.getData().get(this$1.c()), this$1.c());
                    }
                } catch (Exception ignored) {
                }
                break;
            case 1:
                ItemAdapter this$02 = adapter;
                VoiceViewHolder this$12 = holder;
                b_2.h(this$02, "this$0");
                b_2.h(this$12, "this$1");
                try {
                    p_2 secondaryListener = this$02.getSecondaryListener();
                    if (secondaryListener != null) {
                        // Unlike audio rows, row-body taps here reach only the secondary listener,
                        // the same path as the checkbox.
                        secondaryListener.g(this$02.getData().get(this$12.c()), this$12.c());
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                ItemAdapter this$03 = adapter;
                VoiceViewHolder this$13 = holder;
                b_2.h(this$03, "this$0");
                b_2.h(this$13, "this$1");
                try {
                    p_2 secondaryListener = this$03.getSecondaryListener();
                    if (secondaryListener != null) {
                        secondaryListener.g(this$03.getData().get(this$13.c()), this$13.c());
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
