/*
 * Turns a custom event on or off from the events list and keeps the list, database and service in
 * step. setEventEnabled sets isActive on the model, refreshes the whole adapter and writes the new
 * state through the DAO by id. It then runs the service helper if one is set and starts MyService
 * in the foreground. It is a three-argument Kotlin Lambda taking the model, its position and the
 * flag.
 */
package app.callbacks;

import kotlin.Function;

import android.content.Intent;

import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;
import com.qualazo.mychargingnotifications.classes.MyService;
import com.qualazo.mychargingnotifications.classes.ServiceHelper;
import com.qualazo.mychargingnotifications.room.AppDatabase;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Lambda;
import dao.CustomEventDao;
import entity.CustomEvent;
import app.recycler.ItemAdapter;

public final class ToggleEventHandler extends Lambda {

    // Adapter refreshed after a toggle
    public final ItemAdapter adapter;

    // Activity holding the database
    public final ShowCustomEventsActivity activity;

    public ToggleEventHandler(ItemAdapter adapter, ShowCustomEventsActivity activity) {
        super(3);
        this.adapter = adapter;
        this.activity = activity;
    }

    public final void setEventEnabled(Object model, Integer position, Boolean flag) {
        CustomEvent customEvent = (CustomEvent) model;
        // The position is unboxed but not used; a null position still throws NullPointerException
        // here.
        position.intValue();
        boolean eventIsActiveOrNo = flag.booleanValue();

        Intrinsics.checkNotNullParameter(customEvent, "model");

        customEvent.isActive = eventIsActiveOrNo;
        // notifyDataSetChanged rebinds every row, not only the toggled one.
        adapter.notifyDataSetChanged();

        AppDatabase db = activity.db;
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        CustomEventDao dao = db.customEventDao();
        int id = customEvent.id;
        // The model and adapter are updated first, so if this write throws, the list already shows
        // the new state and the service is not restarted.
        dao.updateActive(id, eventIsActiveOrNo);
        try {
            ServiceHelper service = MyService.serviceHelper;
            if (service != null) {
                service.run();
            }
        } catch (Exception ignored) {}
        ContextCompat.startForegroundService(activity, new Intent(activity, MyService.class));
    }
}
