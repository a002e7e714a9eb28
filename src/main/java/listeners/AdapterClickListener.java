/*
 * Handles a tap on a clip row. It unboxes the position passed as Object, clears the mark on the
 * row stored in the activity's shared selectedIndex, then marks and redraws the tapped row and
 * plays its raw clip.
 */
package listeners;

import com.qualazo.mychargingnotifications.ActivitySuccess;

import app.recycler.RecordAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import models.AudioItem;

/** A recommended clip's row tap on the saved-choice screen: marks the row and plays its clip. */
public final class AdapterClickListener implements Function1<Object, Unit> {
    public final ActivitySuccess activity;
    public final int kind;
    public final RecordAdapter adapter;

    public AdapterClickListener(ActivitySuccess activity, int kind, RecordAdapter adapter) {
        this.activity = activity;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(Object position) {
        int index = (Integer) position;
        // -1 means no row is marked yet; otherwise that row is cleared so only one row stays
        // selected.
        if (activity.selectedIndex != -1) {
            ((AudioItem) adapter.data.get(activity.selectedIndex)).selected = false;
        }
        AudioItem item = (AudioItem) adapter.data.get(index);
        item.selected = true;
        activity.selectedIndex = index;
        adapter.notifyDataSetChanged();
        ActivitySuccess.playSound(activity, activity, item.resId);
        return Unit.INSTANCE;
    }
}
