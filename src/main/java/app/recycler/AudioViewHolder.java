package app.recycler;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.r3_2;

import g1.e1_2;

/**
 * Holder for one audio row; it owns the binding and installs its click listeners once at creation,
 * so rebinding never re-adds them.
 */
public final class AudioViewHolder extends e1_2 {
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
