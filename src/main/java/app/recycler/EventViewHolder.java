/*
 * Holds one custom-event row's bound views and its adapter, and attaches the switch and
 * delete-button listeners once, when the holder is created.
 */
package app.recycler;

import databinding.ItemCustomEventBinding;

import app.callbacks.ClickHandler;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so that binding can read the adapter's context for the charging label strings.
     */
    public final ItemAdapter adapter;
    public final ItemCustomEventBinding binding;

    public EventViewHolder(ItemAdapter itemAdapter, ItemCustomEventBinding listItemBinding) {
        super(listItemBinding.getRoot());
        adapter = itemAdapter;
        binding = listItemBinding;
        binding.switchActive.setOnCheckedChangeListener(new CheckedChangeListener(itemAdapter, this));
        // Delete clicks go to a ClickHandler built with the adapter, code 4 and this holder.
        binding.btnDelete.setOnClickListener(new ClickHandler(itemAdapter, 4, this));
    }
}
