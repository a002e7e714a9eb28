package app.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityBinding;
import app.recycler.ItemAdapter;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.google.android.gms.internal.ads.hp;

import java.util.ArrayList;

/**
 * Coroutine step that fills the custom-event sound list once the songs are loaded; a() builds a
 * fresh copy for each run.
 */
public final class AddCustomEventInitTask extends g5.f_2 implements k5.p_2 {
    public final AddCustomEventActivity activity;
    public final ArrayList list;

    public AddCustomEventInitTask(AddCustomEventActivity activity, ArrayList list, e5.e_2 completion) {
        super(completion);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final e5.e_2 a(Object value, e5.e_2 completion) {
        return new AddCustomEventInitTask(activity, list, completion);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        // g() builds a new task and runs it with the unit value instead of resuming this object.
        AddCustomEventInitTask task = (AddCustomEventInitTask) a((s5.l_2) p1, (e5.e_2) p2);
        b5.g_2 unit = b5.g_2.a;
        task.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object result) {
        // Rethrows if the result carries a failure, so the UI below is set up only after a
        // successful load.
        f4.e_2.h0(result);

        ItemAdapter adapter = new ItemAdapter(activity, list);

        ActivityBinding binding = activity.binding;
        // The binding must already be set; a null binding throws instead of drawing into nothing.
        if (binding == null) {
            a4.b_2.i0("binding");
            throw null;
        }
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        ActivityBinding binding2 = activity.binding;
        if (binding2 == null) {
            a4.b_2.i0("binding");
            throw null;
        }
        ((RecyclerView) binding2.recyclerView).setLayoutManager(new LinearLayoutManager(1));

        if (((ArrayList) adapter.data).isEmpty()) {
            ActivityBinding binding3 = activity.binding;
            if (binding3 == null) {
                a4.b_2.i0("binding");
                throw null;
            }
            binding3.emptyView.setVisibility(View.VISIBLE);
        } else {
            ActivityBinding binding4 = activity.binding;
            if (binding4 == null) {
                a4.b_2.i0("binding");
                throw null;
            }
            binding4.emptyView.setVisibility(View.GONE);
        }

        // Play uses mode 0 and select uses the two-argument constructor, which is always mode 1;
        // they share one adapter so row states stay consistent.
        adapter.setOnPlayListener(new CustomEventSoundLambda(activity, 0, adapter));
        adapter.setOnSelectListener(new CustomEventSoundLambda(adapter, activity));

        // The loading dialog is closed only after the list is in place.
        Dialog dialog = hp.F;
        boolean isShowing = dialog != null && dialog.isShowing();
        if (isShowing) {
            Dialog dlg = hp.F;
            if (dlg != null) {
                dlg.dismiss();
            }
        }

        return b5.g_2.a;
    }
}
