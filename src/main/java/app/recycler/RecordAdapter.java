/*
 * Lists recordings as rows of a single type, each showing the item's name and a marker image only
 * when the item is selected. Each row's holder attaches a ClickHandler with code 5. Selection
 * lives on the AudioItem objects in the shared list, so a change shows only after the row is bound
 * again.
 */
package app.recycler;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.RecordItemBinding;
import models.AudioItem;

import com.qualazo.mychargingnotifications.R;


import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RecordAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * The caller's list, kept by reference; its size is the row count.
     */
    public final List data;
    public Function1 listener;

    public RecordAdapter(Activity activity, List data) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(data, "data");
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioItem audioItem = (AudioItem) this.data.get(position);
        Intrinsics.checkNotNullParameter(audioItem, "record");
        RecordItemBinding recordBinding = ((RecordViewHolder) holder).binding;
        recordBinding.name.setText(audioItem.name);
        // GONE, not INVISIBLE, so an unselected row leaves no space for the image; setting both
        // cases resets recycled rows.
        if (audioItem.selected) {
            recordBinding.image.setVisibility(View.VISIBLE);
        } else {
            recordBinding.image.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // viewType is ignored because this adapter has only one layout.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_record, recyclerView, false);
        // i follows the id being looked up, so the exception names the first missing view.
        int i = R.id.imgIsSelected;
        ImageView imgIsSelected = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgIsSelected);
        if (imgIsSelected != null) {
            i = R.id.item;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.item);
            if (linearLayout != null) {
                i = R.id.itemName;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.itemName);
                if (textView != null) {
                    // The inflated root is cast to FrameLayout, so the layout's root must be one
                    // or this cast throws.
                    RecordItemBinding recordBinding = new RecordItemBinding((FrameLayout) inflate, imgIsSelected, linearLayout, textView);
                    return new RecordViewHolder(this, recordBinding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
