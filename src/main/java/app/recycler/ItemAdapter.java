/*
 * Drives one RecyclerView with one of three row kinds, fixed at construction: audio items (mode
 * 0), custom events (mode 1) or voices (any other mode). The mode alone decides which item type is
 * read, which layout is inflated and which holder is built, so one adapter never mixes kinds. Each
 * holder attaches listeners that call back into this adapter for the current item and position and
 * pass them to the primary or secondary listener. The rows come from one shared list, which
 * callers read through getData; this class itself calls no notify method when the list changes.
 */
package app.recycler;

import kotlin.Function;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemAudioBinding;
import databinding.ItemCustomEventBinding;
import databinding.ItemTtsVoiceBinding;
import entity.CustomEvent;
import models.SongItem;
import models.VoiceItem;

import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;
import com.qualazo.mychargingnotifications.classes.AppUtils;


import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Invoked with an item and its position. Which views reach it depends on the kind each holder
     * gives its click listeners, and null makes those clicks do nothing.
     */
    public Function2 primaryListener;
    /**
     * Null until setSecondaryListener is called; every reader checks for null before using it.
     */
    public Function secondaryListener;
    /**
     * 0 is audio, 1 is custom event and any other value is voice. Only the constructors set it, so
     * the static types of the constructor's arguments fix the row kind for the adapter's lifetime.
     */
    public final int mode;
    /**
     * The caller's list, kept by reference. In mode 0 it must stay an ArrayList, because
     * getItemCount, onBindViewHolder and ItemClickListener cast it.
     */
    public List objectData;
    /**
     * Used to inflate rows; mode 1 also casts it to Activity to read label strings.
     */
    public final Context context;

    @Override
    public int getItemCount() {
        // Every mode returns the list size, so an empty list gives zero rows and no binds.
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.objectData).size();
            case 1:
                return this.objectData.size();
            default:
                return this.objectData.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class must match the mode; this holds because onCreateViewHolder builds
        // holders through the same switch.
        switch (this.mode) {
            case 0:
                AudioViewHolder audioHolder = (AudioViewHolder) holder;
                SongItem songItem = (SongItem) ((ArrayList) objectData).get(position);
                // Throws on a null element, so in audio mode the list must not contain nulls.
                Intrinsics.checkNotNullExpressionValue(songItem, "data[position]");
                SongItem model = songItem;
                ItemAudioBinding audioBinding = audioHolder.binding;
                audioBinding.txtFileName.setText(model.title);
                // The duration is divided by 1000 as a float before formatting, so a duration of
                // 90500 reaches formatSeconds as 90.5.
                audioBinding.txtFileDuration.setText(AppUtils.formatSeconds(model.duration / 1000.0f));
                // Both branches set the icon because holders are recycled; without the else
                // branch, a row last bound as playing would keep its pause icon.
                if (model.playing) {
                    audioBinding.btnPlay.setImageResource(R.drawable.ic_pause);
                } else {
                    audioBinding.btnPlay.setImageResource(R.drawable.ic_play);
                }
                // The checkbox and the background are set together from the model's selected flag,
                // so a recycled row shows the current item's selection and not the previous one's.
                if (model.selected) {
                    audioBinding.cbSelectAudio.setChecked(true);
                    audioBinding.audioRoot.setBackgroundResource(R.drawable.borderd_active_items);
                } else {
                    audioBinding.cbSelectAudio.setChecked(false);
                    audioBinding.audioRoot.setBackgroundResource(R.drawable.borderd_items);
                }
                break;
            case 1:
                EventViewHolder eventHolder = (EventViewHolder) holder;
                CustomEvent customEvent = (CustomEvent) this.objectData.get(position);
                Intrinsics.checkNotNullParameter(customEvent, "model");
                ItemCustomEventBinding eventBinding = eventHolder.binding;
                // The number is the holder's adapter position plus one, so the first row reads "1.
                // " followed by the name.
                eventBinding.eventName.setText((eventHolder.getAdapterPosition() + 1) + ". " + customEvent.name);
                // A percent of 80 displays as "(80%)".
                eventBinding.eventPercent.setText("(" + customEvent.percent + "%)");
                TextView textView = eventBinding.isInCharging;
                ItemAdapter eventAdapter = eventHolder.adapter;
                // isInCharging is a string compared by equality: "true" shows the with-charging
                // label, "false" the without-charging label, and any other value, null included,
                // the label for both.
                if (Intrinsics.areEqual(customEvent.isInCharging, "true")) {
                    // The cast requires the context to be an Activity, or it throws.
                    textView.setText("(" + ((Activity) eventAdapter.context).getString(R.string.withCharging) + ")");
                } else if (Intrinsics.areEqual(customEvent.isInCharging, "false")) {
                    textView.setText("(" + ((Activity) eventAdapter.context).getString(R.string.withoutCharging) + ")");
                } else {
                    textView.setText("(" + ((Activity) eventAdapter.context).getString(R.string.both) + ")");
                }
                // This setChecked fires CheckedChangeListener, which ignores it because the switch
                // is not pressed.
                eventBinding.switchActive.setChecked(customEvent.isActive);
                break;
            default:
                VoiceViewHolder speechHolder = (VoiceViewHolder) holder;
                VoiceItem speechItem = (VoiceItem) this.objectData.get(position);
                Intrinsics.checkNotNullParameter(speechItem, "model");
                ItemTtsVoiceBinding speechBinding = speechHolder.binding;
                speechBinding.txtFileName.setText(speechItem.name);
                // The same reset in both directions as for audio rows, so a recycled voice row
                // never keeps an old selection.
                if (speechItem.selected) {
                    speechBinding.cbSelectVoice.setChecked(true);
                    speechBinding.voiceRoot.setBackgroundResource(R.drawable.borderd_active_items);
                } else {
                    speechBinding.cbSelectVoice.setChecked(false);
                    speechBinding.voiceRoot.setBackgroundResource(R.drawable.borderd_items);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // viewType is ignored; the mode picks the layout, matching the choice made in
        // onBindViewHolder.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // attachToRoot is false, so the parent's layout params are applied but
                // RecyclerView does the attaching.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_audio, recyclerView, false);
                // i is set to each id just before its lookup, so when a lookup returns null the
                // exception below names that first missing view; a layout without btnPlay, for
                // example, fails with btnPlay's resource name.
                int i = R.id.audioItem;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.audioItem);
                if (linearLayout != null) {
                    i = R.id.btnPlay;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnPlay);
                    if (imageView != null) {
                        i = R.id.cbSelectAudio;
                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.cbSelectAudio);
                        if (checkBox != null) {
                            // The inflated root is cast to LinearLayout and passed twice, once as
                            // the binding root and once as audioRoot, which onBindViewHolder
                            // recolors.
                            LinearLayout linearLayout2 = (LinearLayout) inflate;
                            i = R.id.txtFileDuration;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtFileDuration);
                            if (textView != null) {
                                i = R.id.txtFileName;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtFileName);
                                if (textView2 != null) {
                                    ItemAudioBinding audioBinding = new ItemAudioBinding(linearLayout2, linearLayout, imageView, checkBox, linearLayout2, textView, textView2);
                                    return new AudioViewHolder(this, audioBinding);
                                }
                            }
                        }
                    }
                }
                // Reached only when a nested lookup fails; the throw stops creation, so no holder
                // is built from a layout that lacks a required view.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // Unlike the other modes, this one casts the context to Activity before inflating.
                View inflate2 = LayoutInflater.from((Activity) context).inflate(R.layout.item_custom_event, recyclerView, false);
                int i2 = R.id.btnDelete;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.btnDelete);
                if (imageView2 != null) {
                    i2 = R.id.eventName;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.eventName);
                    if (textView3 != null) {
                        i2 = R.id.eventPercent;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.eventPercent);
                        if (textView4 != null) {
                            i2 = R.id.isInCharging;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.isInCharging);
                            if (textView5 != null) {
                                i2 = R.id.switchActive;
                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate2, R.id.switchActive);
                                if (switchCompat != null) {
                                    // The root is passed once here; the switch and the delete
                                    // button become the views that EventViewHolder wires up.
                                    ItemCustomEventBinding eventBinding = new ItemCustomEventBinding((LinearLayout) inflate2, imageView2, textView3, textView4, textView5, switchCompat);
                                    return new EventViewHolder(this, eventBinding);
                                }
                            }
                        }
                    }
                }
                String resourceName2 = inflate2.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate3 = LayoutInflater.from(context).inflate(R.layout.item_tts_voice, recyclerView, false);
                int i3 = R.id.audioItem;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate3, R.id.audioItem);
                if (linearLayout3 != null) {
                    i3 = R.id.btnTryVoice;
                    Button button = (Button) ViewBindings.findChildViewById(inflate3, R.id.btnTryVoice);
                    if (button != null) {
                        i3 = R.id.cbSelectVoice;
                        CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(inflate3, R.id.cbSelectVoice);
                        if (checkBox2 != null) {
                            // As in mode 0, the root LinearLayout serves as both the binding root
                            // and voiceRoot.
                            LinearLayout linearLayout4 = (LinearLayout) inflate3;
                            i3 = R.id.txtFileName;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.txtFileName);
                            if (textView6 != null) {
                                ItemTtsVoiceBinding speechBinding = new ItemTtsVoiceBinding(linearLayout4, linearLayout3, button, checkBox2, linearLayout4, textView6);
                                return new VoiceViewHolder(this, speechBinding);
                            }
                        }
                    }
                }
                // The same error path as above, naming the first missing view of the voice layout.
                String resourceName3 = inflate3.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
    }

    /**
     * Every mode returns the backing list itself, so edits made through it change what the adapter
     * shows once it rebinds.
     */
    public List getData() {
        switch (this.mode) {
            case 0:
                return this.objectData;
            case 1:
                List list = this.objectData;
                return list;
            default:
                return this.objectData;
        }
    }

    /**
     * The setter stores a Function and the getter hands it back as Function2, so a value passed in must be
     * both types or the cast throws.
     */
    public Function2 getSecondaryListener() {
        // Returns null when no listener was set. Click listeners call this on every click instead
        // of caching the result, so a replacement applies to the next click.
        switch (this.mode) {
            case 0:
                return (Function2) this.secondaryListener;
            default:
                return (Function2) this.secondaryListener;
        }
    }

    public Function2 getPrimaryListener() {
        // Returns the listener as stored, or null when none was set.
        switch (this.mode) {
            case 0:
                return this.primaryListener;
            default:
                return this.primaryListener;
        }
    }

    /**
     * Stored in the Function field, which CheckedChangeListener reads as ToggleEventHandler; one
     * object may need to fit every role.
     */
    public void setSecondaryListener(Function2 itemLongClickListener) {
        // Passing null turns off every callback that reads the secondary listener; a new value
        // applies from the next click or toggle.
        switch (this.mode) {
            case 0:
                this.secondaryListener = (Function) itemLongClickListener;
                return;
            default:
                this.secondaryListener = (Function) itemLongClickListener;
                return;
        }
    }

    public void setPrimaryListener(Function2 itemClickListener) {
        // Passing null makes the clicks routed to the primary listener do nothing.
        switch (this.mode) {
            case 0:
                this.primaryListener = itemClickListener;
                return;
            default:
                this.primaryListener = itemClickListener;
                return;
        }
    }

    /**
     * Selects custom-event mode. The list may be any List, because mode 1 never casts it to
     * ArrayList; a null activity or list throws.
     */
    public ItemAdapter(ShowCustomEventsActivity activity, List list) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list, "data");
        this.mode = 1;
        this.context = activity;
        this.objectData = list;
    }

    /**
     * Selects voice mode for a Context paired with an ArrayList.
     */
    public ItemAdapter(Context context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.mode = 2;
        this.context = context;
        this.objectData = arrayList;
    }

    /**
     * Selects audio mode. This overload is more specific than the Context one, so an argument
     * whose static type is AppCompatActivity, passed with an ArrayList, always lands here and
     * never in voice mode.
     */
    public ItemAdapter(AppCompatActivity context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.mode = 0;
        this.context = context;
        this.objectData = arrayList;
    }
}
