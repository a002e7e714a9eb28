/*
 * Coroutine body that fills the custom-events screen. It reads an event list held in a shared
 * Ref.ObjectRef, wraps it in an ItemAdapter, and attaches that adapter and a vertical
 * LinearLayoutManager to the activity's events RecyclerView. create copies the activity and the
 * ref into a fresh instance for each run, and invoke builds that instance and runs invokeSuspend
 * at once, returning Unit. The list is read when invokeSuspend runs, not when the object is built,
 * so whatever the ref holds at that moment is shown.
 */
package app.callbacks;

import kotlin.ResultKt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;

import java.util.Collection;
import java.util.List;

import app.recycler.ItemAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class CustomEventsSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShowCustomEventsActivity activity;
    /**
     * Shared holder whose element must be a List of events by the time invokeSuspend runs, or the
     * cast below throws ClassCastException.
     */
    public final Ref.ObjectRef state;

    public CustomEventsSetup(ShowCustomEventsActivity activity, Continuation completion, Ref.ObjectRef state) {
        super(2, completion);
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CustomEventsSetup(this.activity, completion, this.state);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CustomEventsSetup task = (CustomEventsSetup) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, so no view is touched on a failed
        // continuation.
        ResultKt.throwOnFailure(result);
        List events = (List) this.state.element;
        ShowCustomEventsActivity activity = this.activity;
        ItemAdapter adapter = new ItemAdapter(activity, events);

        RecyclerView recyclerView = (RecyclerView) activity.getBinding().eventsRecyclerView;
        recyclerView.setAdapter(adapter);
        activity.getBinding().eventsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The empty-list text is only shown when there are no events
        View view;
        int visibility;
        // Checks the adapter's data rather than the list it was given. 8 is View.GONE and 0 is
        // View.VISIBLE.
        if (!((Collection) adapter.getData()).isEmpty()) {
            view = (TextView) activity.getBinding().emptyListText;
            visibility = 8;
        } else {
            view = (TextView) activity.getBinding().emptyListText;
            visibility = 0;
        }
        view.setVisibility(visibility);
        // The listeners are set only after the adapter is attached. The 2 is passed to
        // CustomEventSoundLambda unchanged.
        adapter.primaryListener = new CustomEventSoundLambda(adapter, 2, activity);
        adapter.secondaryListener = new ToggleEventHandler(adapter, activity);
        return Unit.INSTANCE;
    }
}
