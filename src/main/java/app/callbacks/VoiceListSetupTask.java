/*
 * Runs as a coroutine body that builds the voice list on ChangeVoiceActivity from a prepared list
 * of voices. It shows or hides the empty view, wires the preview and select handlers, and closes
 * the shared progress dialog from AppUtils. create copies the task with a new continuation, and
 * invoke runs the body at once through invokeSuspend. The body never suspends and returns Unit.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.classes.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.recycler.ItemAdapter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

public final class VoiceListSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeVoiceActivity activity;
    public final ArrayList voices;

    public VoiceListSetupTask(ChangeVoiceActivity mainActivity, ArrayList voices, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.voices = voices;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Setup RecyclerView
        ChangeVoiceActivity currentActivity = activity;
        // The adapter wraps the given voices, and emptiness is then read from adapter.objectData.
        ItemAdapter adapter = new ItemAdapter(currentActivity, voices);

        currentActivity.binding.voicesList.setAdapter(adapter);
        currentActivity.binding.voicesList.setLayoutManager(new LinearLayoutManager(currentActivity));

        if (((ArrayList) adapter.objectData).isEmpty()) {
            currentActivity.binding.emptyView.setVisibility(View.VISIBLE);
        } else
            currentActivity.binding.emptyView.setVisibility(View.GONE);

        // Set item click listeners
        adapter.setPrimaryListener(new VoiceItemActionHandler(currentActivity, adapter));
        // Both handlers share this activity and adapter. Only the constructor argument order picks
        // preview or selection.
        adapter.setSecondaryListener(new VoiceItemActionHandler(adapter, currentActivity));

        // Dismiss the shared dialog if it is still showing
        Dialog dialog = AppUtils.progressDialog;
        // The dialog is closed only if it exists and is still showing.
        if (dialog != null && dialog.isShowing()) {
                Dialog current = AppUtils.progressDialog;
                if (current != null)
                    current.dismiss();
        }

        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new VoiceListSetupTask(activity, voices, completion);
    }

    @Override
    public final Object invoke(Object c, Object p) {
        // The scope value is cast but not used by create, which keeps only the new continuation.
        VoiceListSetupTask task = (VoiceListSetupTask) create((CoroutineScope) c, (Continuation) p);
        var unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
