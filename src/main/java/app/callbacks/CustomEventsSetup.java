package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;

import java.util.Collection;
import java.util.List;

import app.recycler.ItemAdapter;
import b5.g_2;
import e5.e_2;
import g5.f_2;
import k5.p_2;
import l5.j_2;
import s5.l_2;

/**
 * Coroutine step that fills the events list once the events are ready in state.k.
 */
public final class CustomEventsSetup extends f_2 implements p_2 {
    public final ShowCustomEventsActivity activity;
    public final j_2 state;

    public CustomEventsSetup(ShowCustomEventsActivity activity, e_2 completion, j_2 state) {
        super(completion);
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final e_2 a(Object value, e_2 completion) {
        // Each run gets a fresh instance bound to the same activity and state.
        return new CustomEventsSetup(this.activity, completion, this.state);
    }

    @Override
    public final Object g(Object value, Object completion) {
        // Runs the new step straight away with the unit value and returns unit.
        CustomEventsSetup task = (CustomEventsSetup) a((l_2) value, (e_2) completion);
        g_2 unit = g_2.a;
        task.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object result) {
        f4.e_2.h0(result);
        // state.k is expected to hold the loaded list of events by the time this step runs.
        List events = (List) this.state.k;
        ShowCustomEventsActivity activity = this.activity;
        ItemAdapter adapter = new ItemAdapter(activity, events);

        RecyclerView recyclerView = (RecyclerView) activity.getBinding().eventsRecyclerView;
        recyclerView.setAdapter(adapter);
        ((RecyclerView) activity.getBinding().eventsRecyclerView).setLayoutManager(new LinearLayoutManager(1));
        // The empty-list text is only shown when there are no events
        View view;
        int visibility;
        // visibility 8 is View.GONE and 0 is View.VISIBLE, so the empty-list text appears only
        // with no events.
        if (!((Collection) adapter.getData()).isEmpty()) {
            view = (TextView) activity.getBinding().emptyListText;
            visibility = 8;
        } else {
            view = (TextView) activity.getBinding().emptyListText;
            visibility = 0;
        }
        view.setVisibility(visibility);
        // Listeners are set after the adapter is attached to the list.
        adapter.primaryListener = new CustomEventSoundLambda(adapter, 2, activity);
        adapter.secondaryListener = new ToggleEventHandler(adapter, activity);
        return g_2.a;
    }
}
