/*
 * Coroutine body that fills the AddCustomEventActivity's sound list once the caller has gathered
 * the items. It wraps the given list in an ItemAdapter and attaches it to the activity's
 * RecyclerView with a vertical LinearLayoutManager. It then shows or hides the empty view and
 * wires two CustomEventSoundLambda listeners: mode 0 plays a sound and mode 1 selects one. Last,
 * it closes the progress dialog shared through AppUtils. The activity's binding must be set before
 * this runs, or each access throws.
 */
package app.callbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.AddCustomEventBinding;
import app.recycler.ItemAdapter;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.classes.AppUtils;

import java.util.ArrayList;

public final class AddCustomEventInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddCustomEventActivity activity;
    public final ArrayList list;

    public AddCustomEventInitTask(AddCustomEventActivity activity, ArrayList list, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddCustomEventInitTask(activity, list, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh task through create and runs its body at once. The body never suspends,
        // so Unit is returned directly.
        AddCustomEventInitTask task = (AddCustomEventInitTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, rethrow it before touching any views.
        ResultKt.throwOnFailure(result);

        ItemAdapter adapter = new ItemAdapter(activity, list);

        AddCustomEventBinding binding = activity.binding;
        // binding is a late-initialized property; reading it before the activity sets it raises
        // UninitializedPropertyAccessException instead of a NullPointerException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.recyclerView.setAdapter(adapter);

        AddCustomEventBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Checks the adapter's backing list, so an empty list passed in makes the empty view
        // VISIBLE and, for example, three items make it GONE.
        if (((ArrayList) adapter.objectData).isEmpty()) {
            AddCustomEventBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.emptyView.setVisibility(View.VISIBLE);
        } else {
            AddCustomEventBinding binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.emptyView.setVisibility(View.GONE);
        }

        // The primary listener plays the tapped sound (mode 0). The two-argument constructor on
        // the next line fixes mode 1, which toggles selection.
        adapter.setPrimaryListener(new CustomEventSoundLambda(activity, 0, adapter));
        adapter.setSecondaryListener(new CustomEventSoundLambda(adapter, activity));

        // The dialog is a static in AppUtils and may never have been shown, so it is dismissed
        // only when present and currently showing.
        Dialog dialog = AppUtils.progressDialog;
        boolean isShowing = dialog != null && dialog.isShowing();
        if (isShowing) {
            Dialog dlg = AppUtils.progressDialog;
            if (dlg != null) {
                dlg.dismiss();
            }
        }

        return Unit.INSTANCE;
    }
}
