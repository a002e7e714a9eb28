/*
 * Handles taps in the custom-event sound list and deletes in the saved-events list, choosing its
 * action by mode. Modes 0 and 1 act on an AddCustomEventActivity. Mode 0 drives playback through
 * the activity's mediaPlayer, isPlaying and selectedIndex. Mode 1 keeps a single chosen sound
 * through each item's selected flag, the activity's audioItems and selectedPercent. Any other mode
 * removes a CustomEvent from the adapter and from the Room database, then restarts MyService so it
 * picks up the change.
 */
package app.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import dao.CustomEventDao;
import entity.CustomEvent;
import models.SongItem;
import app.recycler.ItemAdapter;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;
import com.qualazo.mychargingnotifications.classes.MyService;
import com.qualazo.mychargingnotifications.classes.ServiceHelper;
import com.qualazo.mychargingnotifications.room.AppDatabase;

import java.util.ArrayList;
import java.util.Collection;

// mode 0: play the clicked sound, mode 1: toggle the sound's selection, other: delete a custom event
public final class CustomEventSoundLambda extends Lambda implements Function2 {
    public final int mode;
    /**
     * Roles swap by mode. In modes 0 and 1 this holds the ItemAdapter and source holds the
     * AddCustomEventActivity. In the delete mode, source is the ItemAdapter and this field is the
     * ShowCustomEventsActivity.
     */
    public final Object adapter;
    public final Object source;

    /**
     * Always yields mode 1, taking the adapter first and the activity second.
     */
    public CustomEventSoundLambda(ItemAdapter adapter, AddCustomEventActivity source) {
        super(2);
        this.mode = 1;
        this.adapter = adapter;
        this.source = source;
    }

    public CustomEventSoundLambda(Object source, int mode, Object adapter) {
        super(2);
        this.mode = mode;
        this.source = source;
        this.adapter = adapter;
    }

    /**
     * The switch separates only 0 from everything else; invoke sends just modes 0 and 1 here, so
     * the default branch is the mode 1 selection toggle.
     */
    public final void onItemClicked(SongItem song, int position) {
        switch (this.mode) {

            case 0: {
                Intrinsics.checkNotNullParameter(song, "model");
                AddCustomEventActivity activity = (AddCustomEventActivity) source;

                // When something is already playing it is stopped first. Tapping the item that is
                // playing (selectedIndex == position), or having no recorded index (-1), stops and
                // returns without starting anything, so a second tap acts as stop.
                if (activity.isPlaying) {
                    ItemAdapter adapter = (ItemAdapter) this.adapter;
                    activity.onStopAudio(adapter, position);

                    int selectedIndex = activity.selectedIndex;
                    if (selectedIndex == position || selectedIndex == -1) return;

                    ((SongItem) ((ArrayList) adapter.objectData).get(selectedIndex)).playing = false;
                    adapter.notifyItemChanged(activity.selectedIndex);
                }

                ItemAdapter adapter = (ItemAdapter) this.adapter;
                try {
                    // A new player is created on every start and stored on the activity, so
                    // onStopAudio and the completion listener act on this same instance.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    activity.mediaPlayer = mediaPlayer;

                    Uri uri = song.uri;
                    Intrinsics.checkNotNull(uri);

                    mediaPlayer.setDataSource(activity, uri);
                    MediaPlayer mp = activity.mediaPlayer;
                    Intrinsics.checkNotNull(mp);

                    mp.prepare();
                    MediaPlayer mp2 = activity.mediaPlayer;
                    Intrinsics.checkNotNull(mp2);

                    mp2.start();
                    MediaPlayer mp3 = activity.mediaPlayer;
                    Intrinsics.checkNotNull(mp3);

                    // Mode 0 of the completion listener clears isPlaying and calls onStopAudio for
                    // this position when the track ends.
                    mp3.setOnCompletionListener(new PlayerCompletionListener(activity, adapter, position, 0));

                    activity.isPlaying = true;
                    ((SongItem) ((ArrayList) adapter.objectData).get(position)).playing = true;
                    adapter.notifyItemChanged(position);

                    // Any failure to set, prepare or start the player is swallowed; the flags and
                    // selectedIndex are left unchanged, and the failed player is released.
                    activity.selectedIndex = position;
                } catch (Exception ignored) {
                    if (activity.mediaPlayer != null) activity.mediaPlayer.release();
                    activity.mediaPlayer = null;
                }
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(song, "m");
                ItemAdapter adapter = (ItemAdapter) this.adapter;

                // Tapping the item that is already selected deselects it and empties audioItems,
                // leaving no sound chosen.
                if (((SongItem) ((ArrayList) adapter.objectData).get(position)).selected) {
                    ((SongItem) ((ArrayList) adapter.objectData).get(position)).selected = false;
                    ((AddCustomEventActivity) source).audioItems.clear();
                    adapter.notifyItemChanged(position);
                    return;
                }

                AddCustomEventActivity activity2 = (AddCustomEventActivity) source;
                int selectedPercent = activity2.selectedPercent;
                // selectedPercent is the index of the previously selected item, or -1 when none
                // was ever chosen. That row is cleared first, so at most one item is selected at a
                // time.
                if (selectedPercent != -1) {
                    ((SongItem) ((ArrayList) adapter.objectData).get(selectedPercent)).selected = false;
                    adapter.notifyItemChanged(activity2.selectedPercent);
                }

                ((ArrayList) activity2.audioItems).clear();
                ((SongItem) ((ArrayList) adapter.objectData).get(position)).selected = true;
                ((ArrayList) activity2.audioItems).add(song);

                adapter.notifyItemChanged(position);
                activity2.selectedPercent = position;
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {

            case 0:
                // Modes 0 and 1 share one entry point; onItemClicked separates them by mode.
                onItemClicked((SongItem) p1, ((Number) p2).intValue());
                return unit;

            case 1:
                onItemClicked((SongItem) p1, ((Number) p2).intValue());
                return unit;

            default: {
                CustomEvent event = (CustomEvent) p1;
                ((Number) p2).intValue();

                Intrinsics.checkNotNullParameter(event, "model");

                // Delete mode reads the fields the other way round: source is the ItemAdapter and
                // adapter is the ShowCustomEventsActivity.
                ItemAdapter adapter2 = (ItemAdapter) this.source;
                // The row is removed from the in-memory list and redrawn before the database
                // delete, so the screen updates even if the later steps throw.
                adapter2.getData().remove(event);
                adapter2.notifyDataSetChanged();

                ShowCustomEventsActivity activity3 = (ShowCustomEventsActivity) this.adapter;
                AppDatabase db = activity3.db;
                if (db == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("db");
                    throw null;
                }

                CustomEventDao eventDao = db.customEventDao();
                int eventId = event.id;
                // Deletes by primary key through the DAO on the calling thread.
                eventDao.deleteById(eventId);

                // Runs the running service's helper when one exists; any exception from it is
                // ignored, so the service is still started below.
                try {
                    ServiceHelper helper = MyService.serviceHelper;
                    if (helper != null) {
                        helper.run();
                    }
                } catch (Exception ignored) {
                    // ignore
                }

                // Starts MyService as a foreground service so it reloads after the deletion.
                ContextCompat.startForegroundService(activity3, new Intent(activity3, MyService.class));

                // Shows the empty-list text once the last event is removed, and hides it
                // otherwise.
                if (!((Collection) adapter2.getData()).isEmpty()) {
                    activity3.getBinding().emptyListText.setVisibility(View.GONE);
                } else {
                    activity3.getBinding().emptyListText.setVisibility(View.VISIBLE);
                }
                return unit;
            }
        }
    }
}
