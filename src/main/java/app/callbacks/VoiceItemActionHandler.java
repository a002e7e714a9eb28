/*
 * Handles the two item callbacks of the voice list in ChangeVoiceActivity. One previews a voice
 * through the activity's shared MediaPlayer and tracks which row is playing. The other keeps at
 * most one row selected and mirrors it in chosenVoices and in the chosen-voice label. The adapter
 * calls in through invoke as a Kotlin Function2 taking (item, index). Both paths change flags on
 * the adapter's items and then notify each changed row.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.net.Uri;

import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.R;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import models.SongItem;
import app.recycler.ItemAdapter;

import java.util.ArrayList;

// kind 0 plays a preview of the clicked voice, kind 1 toggles it as the chosen voice
public final class VoiceItemActionHandler extends Lambda implements Function2 {
    public final int kind;
    public final ChangeVoiceActivity activity;
    public final ItemAdapter adapter;

    /**
     * Activity-first argument order gives kind 0, while the adapter-first constructor below gives
     * kind 1.
     */
    public VoiceItemActionHandler(ChangeVoiceActivity mainActivity, ItemAdapter adapter) {
        super(2); // Keep Kotlin function interface arity
        this.kind = 0;
        this.activity = mainActivity;
        this.adapter = adapter;
    }

    public VoiceItemActionHandler(ItemAdapter adapter, ChangeVoiceActivity mainActivity) {
        super(2);
        this.kind = 1;
        this.adapter = adapter;
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object model, Object index) {
        var unit = Unit.INSTANCE;
        // The index arrives boxed, so it is unwrapped through Number.
        handleItemClick((SongItem) model, ((Number) index).intValue());
        return unit;
    }

    public void handleItemClick(SongItem m, int position) {
        switch (kind) {
            case 0:
                // If audio is playing, it is stopped first. Tapping the playing row, or having no
                // recorded index, only stops playback and acts as a toggle. For example, with
                // playingIndex 2, tapping row 5 clears row 2 and starts row 5, while tapping row 2
                // just stops it.
                if (activity.playing) {
                    activity.stopRecordPlayback(adapter, position);
                    if (activity.playingIndex != position && activity.playingIndex != -1) {
                        ((SongItem) ((ArrayList) adapter.objectData).get(activity.playingIndex)).playing = false;
                        adapter.notifyItemChanged(activity.playingIndex);
                    } else {
                        return;
                    }
                }

                MediaPlayer localMediaPlayer;
                try {
                    localMediaPlayer = new MediaPlayer();
                    // The player is stored before setDataSource so the catch can release a partly
                    // set up player.
                    activity.mediaPlayer = localMediaPlayer;
                    Uri uri = m.uri;
                    localMediaPlayer.setDataSource(activity, uri);

                    localMediaPlayer = activity.mediaPlayer;
                    // prepare blocks until the source is ready, and start must come after it.
                    localMediaPlayer.prepare();

                    localMediaPlayer = activity.mediaPlayer;
                    localMediaPlayer.start();

                    localMediaPlayer = activity.mediaPlayer;
                    // The completion listener is registered with this row's position so that row
                    // can be updated when playback ends.
                    localMediaPlayer.setOnCompletionListener(new PlayerCompletionListener(activity, adapter, position, 1));

                    // Update UI
                    activity.playing = true;
                    ((SongItem) ((ArrayList) adapter.objectData).get(position)).playing = true;
                    adapter.notifyItemChanged(position);
                    // Flags and playingIndex change only after playback has started, so a failed
                    // preview leaves the row state as it was.
                    activity.playingIndex = position;
                } catch (Exception e) {
                    // Preview failures are ignored, but the failed player is released
                    if (activity.mediaPlayer != null) activity.mediaPlayer.release();
                    activity.mediaPlayer = null;
                }
                return;
            default:
                // Tapping an unselected row makes it the only selection. For example, with
                // chosenIndex 1, tapping row 4 deselects row 1, sets chosenVoices to [item 4] and
                // sets chosenIndex to 4.
                if (!((SongItem) ((ArrayList) adapter.objectData).get(position)).selected) {
                    int previous = activity.chosenIndex;
                    if (previous != -1) {
                        ((SongItem) ((ArrayList) adapter.objectData).get(previous)).selected = false;
                        adapter.notifyItemChanged(activity.chosenIndex);
                    }
                    ArrayList list = activity.chosenVoices;
                    list.clear();
                    ((SongItem) ((ArrayList) adapter.objectData).get(position)).selected = true;
                    list.add(m);
                    adapter.notifyItemChanged(position);
                    activity.chosenIndex = position;
                    String name = ((SongItem) ((ArrayList) adapter.objectData).get(position)).title;
                    activity.binding.txtChosenVoiceInAdvance.setText(name);
                } else {
                    ((SongItem) ((ArrayList) adapter.objectData).get(position)).selected = false;
                    // Deselecting clears chosenVoices but leaves chosenIndex pointing at this row.
                    activity.chosenVoices.clear();
                    String text = activity.getString(R.string.didntChoose);
                    activity.binding.txtChosenVoiceInAdvance.setText(text);
                    adapter.notifyItemChanged(position);
                }
                return;
        }
    }
}
