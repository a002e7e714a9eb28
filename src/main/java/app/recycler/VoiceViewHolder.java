/*
 * Holds one voice row's bound views and attaches three VoiceClickListeners once, when the holder
 * is created.
 */
package app.recycler;

import databinding.ItemTtsVoiceBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class VoiceViewHolder extends RecyclerView.ViewHolder {
    public final ItemTtsVoiceBinding binding;

    public VoiceViewHolder(ItemAdapter itemAdapter, ItemTtsVoiceBinding listItemBinding) {
        super(listItemBinding.getRoot());
        binding = listItemBinding;
        // Kinds 0, 1 and 2 mark the try button, the row and the checkbox; VoiceClickListener sends
        // kind 0 to the primary listener and the other two to the secondary.
        binding.btnTryVoice.setOnClickListener(new VoiceClickListener(itemAdapter, this, 0));
        binding.audioItem.setOnClickListener(new VoiceClickListener(itemAdapter, this, 1));
        binding.cbSelectVoice.setOnClickListener(new VoiceClickListener(itemAdapter, this, 2));
    }
}
