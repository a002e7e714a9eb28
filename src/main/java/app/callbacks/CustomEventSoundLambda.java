package app.callbacks;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.dao.CustomEventDao;
import app.entities.CustomEvent;
import app.model.SongItem;
import app.recycler.ItemAdapter;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;
import com.qualazo.mychargingnotifications.classes.MyService;
import com.qualazo.mychargingnotifications.room.AppDatabase;

import java.util.ArrayList;
import java.util.Collection;

// mode 0: play the clicked sound, mode 1: toggle the sound's selection, other: delete a custom event
public final class CustomEventSoundLambda extends l5.f_2 implements k5.p_2 {
    /**
     * In mode 0 adapter holds the ItemAdapter and source the activity; in the delete mode source
     * holds the adapter and adapter holds ShowCustomEventsActivity.
     */
    public final int mode;
    public final Object adapter;
    public final Object source;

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

    public final void onItemClicked(SongItem song, int position) {
        switch (this.mode) {

            case 0: {
                a4.b_2.h(song, "model");
                AddCustomEventActivity activity = (AddCustomEventActivity) source;

                // Tapping while a sound plays stops it. Tapping the same row, or when nothing was
                // selected, stops and does not restart.
                if (activity.isPlaying) {
                    ItemAdapter adapter = (ItemAdapter) this.adapter;
                    activity.stopAudioAt(adapter, position);

                    int selectedIndex = activity.selectedIndex;
                    if (selectedIndex == position || selectedIndex == -1) return;

                    ((SongItem) ((ArrayList) adapter.data).get(selectedIndex)).playing = false;
                    adapter.notifyItemChanged(activity.selectedIndex);
                }

                ItemAdapter adapter = (ItemAdapter) this.adapter;
                try {
                    // The new player is stored on the activity before it is prepared, so the
                    // completion listener and later stop calls act on this player.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    activity.mediaPlayer = mediaPlayer;

                    Uri uri = song.uri;
                    a4.b_2.e(uri);

                    mediaPlayer.setDataSource(activity, uri);
                    MediaPlayer mp = activity.mediaPlayer;
                    a4.b_2.e(mp);

                    mp.prepare();
                    MediaPlayer mp2 = activity.mediaPlayer;
                    a4.b_2.e(mp2);

                    mp2.start();
                    MediaPlayer mp3 = activity.mediaPlayer;
                    a4.b_2.e(mp3);

                    mp3.setOnCompletionListener(new PlayerCompletionListener(activity, adapter, position, 0));

                    activity.isPlaying = true;
                    ((SongItem) ((ArrayList) adapter.data).get(position)).playing = true;
                    adapter.notifyItemChanged(position);

                    // Any failure to set, prepare or start the player is swallowed; the flags and
                    // selectedIndex are left unchanged.
                    activity.selectedIndex = position;
                } catch (Exception ignored) {
                    // ignore
                }
                return;
            }

            default: {
                a4.b_2.h(song, "m");
                ItemAdapter adapter = (ItemAdapter) this.adapter;

                // Tapping a selected row deselects it and empties audioItems, so at most one sound
                // is ever chosen.
                if (((SongItem) ((ArrayList) adapter.data).get(position)).selected) {
                    ((SongItem) ((ArrayList) adapter.data).get(position)).selected = false;
                    ((AddCustomEventActivity) source).audioItems.clear();
                    adapter.notifyItemChanged(position);
                    return;
                }

                AddCustomEventActivity activity2 = (AddCustomEventActivity) source;
                int selectedPercent = activity2.selectedPercent;
                // selectedPercent -1 means no earlier pick; otherwise that row is cleared before
                // the new one is marked.
                if (selectedPercent != -1) {
                    ((SongItem) ((ArrayList) adapter.data).get(selectedPercent)).selected = false;
                    adapter.notifyItemChanged(activity2.selectedPercent);
                }

                ((ArrayList) activity2.audioItems).clear();
                ((SongItem) ((ArrayList) adapter.data).get(position)).selected = true;
                ((ArrayList) activity2.audioItems).add(song);

                adapter.notifyItemChanged(position);
                activity2.selectedPercent = position;
                return;
            }
        }
    }

    @Override
    public final Object g(Object p1, Object p2) {
        b5.g_2 unit = b5.g_2.a;
        switch (this.mode) {

            case 0:
                onItemClicked((SongItem) p1, ((Number) p2).intValue());
                return unit;

            case 1:
                onItemClicked((SongItem) p1, ((Number) p2).intValue());
                return unit;

            default: {
                CustomEvent event = (CustomEvent) p1;
                ((Number) p2).intValue();

                a4.b_2.h(event, "model");

                // The row is removed from the list before the database delete, so the list updates
                // even if the delete later fails.
                ItemAdapter adapter2 = (ItemAdapter) this.source;
                adapter2.getData().remove(event);
                adapter2.notifyDataSetChanged();

                ShowCustomEventsActivity activity3 = (ShowCustomEventsActivity) this.adapter;
                AppDatabase db = activity3.db;
                if (db == null) {
                    a4.b_2.i0("db");
                    throw null;
                }

                CustomEventDao eventDao = db.customEventDao();
                int eventId = event.id;
                ((h1.z_2) eventDao.database).b();

                l1.i_2 stmt = ((m.d_2) eventDao.deleteStatement).c();
                stmt.k(1, eventId);
                ((h1.z_2) eventDao.database).c();
                try {
                    stmt.n();
                    ((h1.z_2) eventDao.database).p();
                } finally {
                    ((h1.z_2) eventDao.database).l();
                    ((m.d_2) eventDao.deleteStatement).q(stmt);
                }

                // Any error in the service update callback is ignored so the service below still
                // starts.
                try {
                    androidx.lifecycle.m0_2 helper = MyService.updateCallback;
                    if (helper != null) {
                        helper.b();
                    }
                } catch (Exception ignored) {
                    // ignore
                }

                // The service is started again so it reloads events without the deleted one.
                e.c_2.M(activity3, new Intent(activity3, MyService.class));

                // The "empty" text shows only when the last event has been removed.
                if (!((Collection) adapter2.getData()).isEmpty()) {
                    ((TextView) activity3.getBinding().emptyText).setVisibility(View.GONE);
                } else {
                    ((TextView) activity3.getBinding().emptyText).setVisibility(View.VISIBLE);
                }
                return unit;
            }
        }
    }
}
