package app.recycler;

import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.x_2;

import app.callbacks.ClickHandler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one custom event row; the switch and delete button listeners are installed once per
 * holder.
 */
public final class EventViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ItemAdapter adapter;
    public final x_2 binding;

    public EventViewHolder(ItemAdapter itemAdapter, x_2 listItemBinding) {
        super(listItemBinding.c());
        adapter = itemAdapter;
        binding = listItemBinding;
        ((SwitchCompat) binding.g).setOnCheckedChangeListener(new CheckedChangeListener(itemAdapter, this));
        ((ImageView) binding.c).setOnClickListener(new ClickHandler(itemAdapter, 4, this));
    }
}
