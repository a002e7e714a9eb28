/*
 * Lists the saved custom events. onCreate applies the language, gets the database, sets the master
 * switch from the "activeCustomEvents" preference, wires the add button and loads the events. The
 * static refreshEventsList lets another screen ask this one to reload. loadEvents starts a
 * background read whose result LoadCustomEventsTask receives.
 */
package com.qualazo.mychargingnotifications;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.AdView;
import com.qualazo.mychargingnotifications.classes.AppUtils;
import com.qualazo.mychargingnotifications.room.AppDatabase;

import java.util.ArrayList;

import app.callbacks.AdBannerLayoutListener;
import app.callbacks.CheckedChangeHandler;
import app.callbacks.LoadCustomEventsTask;
import app.callbacks.TtsManager;
import app.callbacks.ViewClickListener;
import databinding.ShowCustomEventsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The custom-events list: a master switch, the saved events with their own switch and delete
 * button, and the button that adds one.
 */
public class ShowCustomEventsActivity extends AppCompatActivity {
    /** Reloads the list of the open screen; the add screen runs it after an insert. */
    public static Function0 refreshEventsList;

    public AppDatabase db;
    public SharedPreferences myShared;
    public ShowCustomEventsBinding binding;
    public boolean adLoaded;
    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myShared = getSharedPreferences("myShared", MODE_PRIVATE);
        AppUtils.setLocale(this, myShared.getString("appLanguage", getString(R.string.lang)));
        binding = ShowCustomEventsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // TtsManager.getDatabase supplies the Room database that loadEvents reads from.
        db = TtsManager.getDatabase(this);
        binding.container.getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 5));
        // The switch is set before its listener is attached, so restoring the saved state does not
        // fire the listener. A missing key reads as off.
        binding.switchActiveCustomEvents.setChecked(myShared.getBoolean("activeCustomEvents", false));
        binding.switchActiveCustomEvents.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        binding.btnAddEvent.setOnClickListener(new ViewClickListener(3, this));
        // The lambda captures this activity and is replaced on every onCreate, so it always
        // reloads the screen created most recently.
        refreshEventsList = () -> {
            loadEvents();
            return Unit.INSTANCE;
        };
        loadEvents();
    }

    /** Reads the events in the background; a failed read leaves the list empty. */
    private void loadEvents() {
        // The list is wrapped in Ref.ObjectRef so that the task can replace it from inside the
        // coroutine.
        Ref.ObjectRef<Object> events = new Ref.ObjectRef<>();
        events.element = new ArrayList<>();
        // The coroutine runs on the IO dispatcher within the activity's lifecycle scope, so
        // destroying the screen cancels a read that is still running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new LoadCustomEventsTask(this, events).run(continuation));
    }

    public ShowCustomEventsBinding getBinding() {
        return binding;
    }

    @Override
    protected void onDestroy() {
        // adView is only destroyed when it has been set.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
