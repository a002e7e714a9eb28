package callbacks;

import com.qualazo.mychargingnotifications.AlarmsSettingsActivity;
import com.qualazo.mychargingnotifications.ChangeVoiceActivity;
import com.qualazo.mychargingnotifications.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import models.AudioItem;

/**
 * Actions that take one value, picked by kind: 2 shows a saved repeat interval ("minutes:seconds")
 * on the alarm-settings screen; 3 is a bundled-clip row tap on the change-voice screen, which
 * selects that clip, shows its name as the current choice and plays it.
 */
public final class ItemClickListener implements Function1<Object, Unit> {
    public final int kind;
    public final Object screen;

    public ItemClickListener(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            // Here value is the interval text, appended to the label as it is.
            case 2: {
                AlarmsSettingsActivity activity = (AlarmsSettingsActivity) screen;
                activity.binding.txtTimesForRepeat.setText(activity.getString(R.string.alarmWillRepeatIn) + value);
                break;
            }
            // Kind 3 and any other kind: value is the tapped row's position in voiceItems.
            default: {
                ChangeVoiceActivity activity = (ChangeVoiceActivity) screen;
                ArrayList<AudioItem> items = (ArrayList<AudioItem>) activity.voiceItems;
                AudioItem item = items.get((Integer) value);
                // All rows are cleared first, so exactly one stays selected.
                for (AudioItem other : items) {
                    other.selected = false;
                }
                item.selected = true;
                activity.selectedItemId = item.id;
                activity.selectedIndex = item.resId;
                activity.customVoiceName = item.name;
                activity.binding.txtChosenVoiceInAdvance.setText(item.name);
                // The whole list is redrawn because the previous selection may be any row.
                activity.getAdapter().notifyDataSetChanged();
                ChangeVoiceActivity.playAudio(activity, activity, item.resId);
            }
        }
        return Unit.INSTANCE;
    }
}
