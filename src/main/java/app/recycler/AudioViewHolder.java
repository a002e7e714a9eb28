package app.recycler;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.r3_2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one audio row; it owns the binding and installs its click listeners once at creation,
 * so rebinding never re-adds them.
 */
public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public final r3_2 binding;

    public AudioViewHolder(ItemAdapter audioAdapter, r3_2 audioItemBinding) {
        // The binding's root layout becomes the item view handed to the recycler.
        super((LinearLayout) audioItemBinding.l);
        binding = audioItemBinding;
        ((ImageView) binding.n).setOnClickListener(new ItemClickListener(audioAdapter, this, 0));
        ((LinearLayout) binding.m).setOnClickListener(new ItemClickListener(audioAdapter, this, 1));
        ((CheckBox) binding.o).setOnClickListener(new ItemClickListener(audioAdapter, this, 2));
    }
}
