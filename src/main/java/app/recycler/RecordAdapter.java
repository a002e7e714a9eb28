package app.recycler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import a4.b_2;

import app.databinding.RecordItemBinding;
import app.models.AudioItem;

import com.qualazo.mychargingnotifications.R;

import g1.e1_2;
import g1.f0_2;

import k5.l_2;

import java.util.List;

/**
 * Adapter for the recording list. The list is held by reference and must not be null; its size is
 * the item count.
 */
public final class RecordAdapter extends f0_2 {
    public final Activity activity;
    public final List data;
    public l_2 listener;

    public RecordAdapter(Activity activity, List data) {
        b_2.h(activity, "activity");
        b_2.h(data, "data");
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int a() {
        return this.data.size();
    }

    @Override
    public void e(e1_2 holder, int position) {
        AudioItem audioItem = (AudioItem) this.data.get(position);
        b_2.h(audioItem, "record");
        RecordItemBinding recordBinding = ((RecordViewHolder) holder).binding;
        ((TextView) recordBinding.name).setText(audioItem.name);
        // Selection only toggles the marker image; GONE removes its space, and both branches are
        // set because views are recycled.
        if (audioItem.selected) {
            ((ImageView) recordBinding.image).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) recordBinding.image).setVisibility(View.GONE);
        }
    }

    /**
     * Each required child is looked up in order, with i tracking the current id so a missing view
     * throws an exception naming it.
     */
    @Override
    public e1_2 f(RecyclerView recyclerView) {
        b_2.h(recyclerView, "parent");
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_record, recyclerView, false);
        int i = R.id.imgIsSelected;
        ImageView findViewById = (ImageView) b_2.s(inflate, R.id.imgIsSelected);
        if (findViewById != null) {
            i = R.id.item;
            LinearLayout linearLayout = (LinearLayout) b_2.s(inflate, R.id.item);
            if (linearLayout != null) {
                i = R.id.itemName;
                TextView textView = (TextView) b_2.s(inflate, R.id.itemName);
                if (textView != null) {
                    RecordItemBinding recordBinding = new RecordItemBinding((FrameLayout) inflate, findViewById, linearLayout, textView);
                    return new RecordViewHolder(this, recordBinding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
