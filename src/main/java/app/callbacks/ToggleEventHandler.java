package app.callbacks;

import android.content.Intent;

import androidx.lifecycle.m0_2;

import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;
import com.qualazo.mychargingnotifications.classes.MyService;
import com.qualazo.mychargingnotifications.room.AppDatabase;

import a4.Intrinsics;
import b5.a_2;
import e.c_2;
import h1.z_2;
import l1.i_2;
import l5.f_2;
import m.d_2;
import m2.CustomEventDao;
import n2.CustomEvent;
import app.recycler.ItemAdapter;

/**
 * Applies an event's on or off switch to the list, the database and the background service, in
 * that order.
 */
public final class ToggleEventHandler extends f_2 implements a_2 {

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
        // The position is unboxed but never used; a null position or flag throws here.
        position.intValue();
        boolean eventIsActiveOrNo = flag.booleanValue();

        Intrinsics.h(customEvent, "model");

        customEvent.active = eventIsActiveOrNo;
        // The list is refreshed right away from the changed model, before the database write
        // finishes.
        adapter.c();

        AppDatabase db = activity.db;
        if (db == null) {
            Intrinsics.i0("db");
            throw null;
        }
        CustomEventDao dao = db.customEventDao();
        int id = customEvent.id;
        ((z_2) dao.db).b();
        i_2 statement = ((d_2) dao.updateActiveStatement).c();
        // Bind slot 1 is the active flag as 1 or 0 and slot 2 is the event id.
        statement.k(1, eventIsActiveOrNo ? 1 : 0);
        statement.k(2, id);
        ((z_2) dao.db).c();
        try {
            statement.n();
            ((z_2) dao.db).p();
        } finally {
            ((z_2) dao.db).l();
            ((d_2) dao.updateActiveStatement).q(statement);
        }
        // The service is refreshed and then started so it reads the new active state.
        try {
            m0_2 service = MyService.instance;
            if (service != null) {
                service.b();
            }
        } catch (Exception ignored) {}
        c_2.M(activity, new Intent(activity, MyService.class));
    }
}
