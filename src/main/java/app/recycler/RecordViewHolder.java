/*
 * Holds one recording row's binding and, once at creation, attaches a ClickHandler built with the
 * adapter, code 5 and this holder to the row's layout view.
 */
package app.recycler;


import app.callbacks.ClickHandler;
import app.databinding.RecordItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final RecordItemBinding binding;

    public RecordViewHolder(RecordAdapter recordAdapter, RecordItemBinding recordItemBinding) {
        super(recordItemBinding.root);
        binding = recordItemBinding;
        binding.layout.setOnClickListener(new ClickHandler(recordAdapter, 5, this));
    }
}
