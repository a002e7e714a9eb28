package app.recycler;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.x_2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a voice row; listeners are created once per holder and fetch the item on each click
 * rather than binding to one item.
 */
public final class VoiceViewHolder extends RecyclerView.ViewHolder {
    public final x_2 binding;

    public VoiceViewHolder(ItemAdapter itemAdapter, x_2 listItemBinding) {
        super(listItemBinding.c());
        binding = listItemBinding;
        ((Button) binding.d).setOnClickListener(new VoiceClickListener(itemAdapter, this, 0));
        ((LinearLayout) binding.c).setOnClickListener(new VoiceClickListener(itemAdapter, this, 1));
        ((CheckBox) binding.e_3).setOnClickListener(new VoiceClickListener(itemAdapter, this, 2));
    }
}
