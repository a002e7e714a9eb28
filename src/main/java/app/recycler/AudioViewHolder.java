/*
 * Holds the bound views of one audio row and attaches its click listeners once, when the holder is
 * created, rather than on every bind.
 */
package app.recycler;

import databinding.ItemAudioBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public final ItemAudioBinding binding;

    public AudioViewHolder(ItemAdapter audioAdapter, ItemAudioBinding audioItemBinding) {
        super(audioItemBinding.root);
        binding = audioItemBinding;
        // Kinds 0, 1 and 2 tell ItemClickListener which adapter callbacks the play button, the row
        // and the checkbox reach.
        binding.btnPlay.setOnClickListener(new ItemClickListener(audioAdapter, this, 0));
        binding.audioItem.setOnClickListener(new ItemClickListener(audioAdapter, this, 1));
        binding.cbSelectAudio.setOnClickListener(new ItemClickListener(audioAdapter, this, 2));
    }
}
