package app.recycler;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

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
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                try {
                    Function2 primaryListener = this$0.getPrimaryListener();
                    if (primaryListener != null) {
                        // Data and position are read at click time from the adapter's live list;
                        // an out-of-range position throws and is swallowed, dropping the tap.
                        primaryListener.invoke(this$0.getData().get(this$1.getAdapterPosition()), this$1.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
            case 1:
                ItemAdapter this$02 = adapter;
                VoiceViewHolder this$12 = holder;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(this$12, "this$1");
                try {
                    Function2 secondaryListener = this$02.getSecondaryListener();
                    if (secondaryListener != null) {
                        // Unlike audio rows, row-body taps here reach only the secondary listener,
                        // the same path as the checkbox.
                        secondaryListener.invoke(this$02.getData().get(this$12.getAdapterPosition()), this$12.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                ItemAdapter this$03 = adapter;
                VoiceViewHolder this$13 = holder;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(this$13, "this$1");
                try {
                    Function2 secondaryListener = this$03.getSecondaryListener();
                    if (secondaryListener != null) {
                        secondaryListener.invoke(this$03.getData().get(this$13.getAdapterPosition()), this$13.getAdapterPosition());
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
