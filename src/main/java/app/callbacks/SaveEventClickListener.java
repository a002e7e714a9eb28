/*
 * Handles two buttons on the add-custom-event screen, chosen by the index given at construction.
 * Index 0 asks the user to change the text-to-speech engine; any other index validates the form
 * and saves a new CustomEvent. Saving checks, in order: the event name; that an audio file
 * (TypeMp3) or written text (TypeTTS) is chosen; the audio duration or text length; and that no
 * stored event already uses the selected percent. Only then does it stop any preview, show a
 * non-cancelable saving dialog, schedule a DelayedAction, insert the row through CustomEventDao
 * and invoke ShowCustomEventsActivity.refreshEventsList. Each failed validation shows a short
 * toast and returns without writing.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.appcompat.app.AlertDialog;
import tasks.DelayedAction;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.qualazo.mychargingnotifications.AddCustomEventActivity;
import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.ShowCustomEventsActivity;
import com.qualazo.mychargingnotifications.room.AppDatabase;
import com.qualazo.mychargingnotifications.classes.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import dao.CustomEventDao;
import databinding.AddCustomEventBinding;
import layouts.SavingDialogBinding;
import entity.CustomEvent;
import models.SongItem;

public final class SaveEventClickListener implements View.OnClickListener {
    /**
     * 0 selects the TTS-engine prompt; every other value selects the save path.
     */
    public final int buttonIndex;
    /**
     * Screen whose binding, audioItems, eventType, database, media player and dialog fields the
     * save path reads and writes.
     */
    public final AddCustomEventActivity activity;

    public SaveEventClickListener(AddCustomEventActivity activity, int index) {
        this.buttonIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int button = this.buttonIndex;
        AddCustomEventActivity activity = this.activity;
        switch (button) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only this call happens for index 0; no form fields are read.
                AppUtils.askToChangeTtsEngine(activity);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null binding skips all validation and reaches the throw near the end of the
                // method.
                AddCustomEventBinding activityBinding = activity.binding;
                String message;
                Toast toast;
                if (activityBinding != null) {
                    CharSequence text = activityBinding.txtEventName.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.txtEventName.text");
                    // An empty name skips everything below and falls through to the
                    // enterEventNameMessage toast at the end of the method.
                    boolean hasEventName = text.length() > 0;
                    if (hasEventName) {
                        ArrayList audioItems = activity.audioItems;
                        // Enters the text check unless audio items exist and the type is TypeMp3.
                        // For example, type TypeMp3 with no audio items comes here and then fails,
                        // because the type is not TypeTTS.
                        if (audioItems.isEmpty() || !Intrinsics.areEqual(activity.eventType, "TypeMp3")) {
                            AddCustomEventBinding activityBinding1 = activity.binding;
                            if (activityBinding1 != null) {
                                CharSequence text2 = activityBinding1.edWrittenText.getText();
                                Intrinsics.checkNotNullExpressionValue(text2, "binding.edWrittenText.text");
                                boolean hasText = text2.length() > 0;
                                // Passes only for type TypeTTS with non-empty text. After this
                                // block, the form holds either a chosen audio item with TypeMp3 or
                                // written text with TypeTTS.
                                if (!hasText || !Intrinsics.areEqual(activity.eventType, "TypeTTS")) {
                                    message = activity.getString(R.string.choseBeforeSave);
                                    toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                                    toast.show();
                                    return;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // Because of the check above, TypeMp3 here implies audioItems is
                        // non-empty, so get(0) has an element. A first item with duration 30990 or
                        // more is rejected; 30989 is accepted.
                        if (Intrinsics.areEqual(activity.eventType, "TypeMp3") && ((SongItem) audioItems.get(0)).duration >= 30990L) {
                            toast = Toast.makeText(activity, activity.getString(R.string.maxDuration), Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        if (Intrinsics.areEqual(activity.eventType, "TypeTTS")) {
                            AddCustomEventBinding activityBinding2 = activity.binding;
                            if (activityBinding2 != null) {
                                // Written text must have at least 5 characters: 4 characters are
                                // rejected, 5 are accepted.
                                if (activityBinding2.edWrittenText.getText().length() < 5) {
                                    toast = Toast.makeText(activity, activity.getString(R.string.minLettersOnTTS), Toast.LENGTH_SHORT);
                                    toast.show();
                                    return;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // A null database throws UninitializedPropertyAccessException naming db
                        // before any query runs.
                        AppDatabase appDatabase = activity.database;
                        if (appDatabase == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("db");
                            throw null;
                        }
                        CustomEventDao eventDao = appDatabase.customEventDao();
                        AddCustomEventBinding activityBinding3 = activity.binding;
                        if (activityBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The spinner's selected item text is parsed as an int; a non-numeric item
                        // throws NumberFormatException. The same spinner is parsed again for the
                        // insert.
                        int percent = Integer.parseInt(activityBinding3.spChoosePercent.getSelectedItem().toString());
                        // Look up the events already stored for the selected percent
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * From CustomEvents where percent = ?", 1);
                        // Binds the percent to the single placeholder, so rows match on percent
                        // alone, whatever their name or charging mode.
                        query.bindLong(1, percent);
                        // Room's check that no suspending transaction is open on this thread; the
                        // query then runs synchronously here, on the thread handling the click.
                        appDatabase.assertNotSuspendingTransaction();
                        Cursor cursor = DBUtil.query(appDatabase, query, false, null);
                        ArrayList<CustomEvent> eventsList;
                        try {
                            // Each lookup throws IllegalArgumentException if the result lacks that
                            // column, before any row is read.
                            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            int percentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percent");
                            int voiceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voice");
                            int voiceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voiceType");
                            int isInChargingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInCharging");
                            int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
                            int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                            int isPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlayed");
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int count = cursor.getCount();
                            // Pre-sized from the row count so the list does not grow while rows
                            // are read.
                            eventsList = new ArrayList<>(count);
                            while (cursor.moveToNext()) {
                                // Text columns become null for SQL NULL; percent, isActive and
                                // isPlayed are read as ints, with any non-zero value meaning true.
                                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                                int eventPercent = cursor.getInt(percentIndex);
                                String voice = cursor.isNull(voiceIndex) ? null : cursor.getString(voiceIndex);
                                String voiceType = cursor.isNull(voiceTypeIndex) ? null : cursor.getString(voiceTypeIndex);
                                String isInCharging = cursor.isNull(isInChargingIndex) ? null : cursor.getString(isInChargingIndex);
                                String createDate = cursor.isNull(createDateIndex) ? null : cursor.getString(createDateIndex);
                                boolean isActive = cursor.getInt(isActiveIndex) != 0;
                                boolean isPlayed = cursor.getInt(isPlayedIndex) != 0;
                                CustomEvent event = new CustomEvent(name, eventPercent, voice, voiceType, isInCharging, createDate, isActive, isPlayed);
                                // id is not a constructor argument, so it is set on the object
                                // after construction.
                                event.id = cursor.getInt(idIndex);
                                eventsList.add(event);
                            }
                        } finally {
                            // Closing the cursor and releasing the query run even if row mapping
                            // throws; release hands the query object back to Room's pool.
                            cursor.close();
                            query.release();
                        }
                        // Only emptiness matters: any stored event at this percent blocks the save
                        // with the alreadyexists toast.
                        boolean notExists = eventsList.isEmpty();
                        if (notExists) {
                            // Stops preview playback first. If stop throws, the exception is
                            // dropped and isPlaying keeps its old value.
                            if (activity.isPlaying) {
                                try {
                                    MediaPlayer mediaPlayer = activity.mediaPlayer;
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                    }
                                    activity.isPlaying = false;
                                } catch (Exception playerExc) {
                                }
                            }
                            // The builder and the created dialog are stored on the activity,
                            // replacing any earlier ones.
                            activity.dialogBuilder = new AlertDialog.Builder(activity);
                            SavingDialogBinding bindingDialog = SavingDialogBinding.inflate(LayoutInflater.from(activity));
                            AlertDialog.Builder dialogBuilder = activity.dialogBuilder;
                            Intrinsics.checkNotNull(dialogBuilder);
                            dialogBuilder.setView(bindingDialog.root);
                            AlertDialog.Builder progressDialog = activity.dialogBuilder;
                            Intrinsics.checkNotNull(progressDialog);
                            // Non-cancelable, so neither the back key nor an outside tap dismisses
                            // the saving dialog.
                            progressDialog.setCancelable(false);
                            AlertDialog.Builder builder = activity.dialogBuilder;
                            Intrinsics.checkNotNull(builder);
                            activity.savingDialog = builder.create();
                            bindingDialog.savingText.setText(activity.getString(R.string.saving));
                            Dialog builtDialog = activity.savingDialog;
                            Intrinsics.checkNotNull(builtDialog);
                            builtDialog.show();
                            // DelayedAction with code 10 runs on the main thread 2000 ms later.
                            // The insert and list refresh below run synchronously now, so they
                            // finish before it fires.
                            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(10, activity), 2000L);
                            // Same condition as the earlier audio check, so this branch is the mp3
                            // path and the else branch the TTS path.
                            if (!audioItems.isEmpty() && Intrinsics.areEqual(activity.eventType, "TypeMp3")) {
                                AddCustomEventBinding radioBinding = activity.binding;
                                if (radioBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String whenToPlay;
                                // The checked radio button sets the string stored in the
                                // isInCharging column: both, true or false. With no button or an
                                // unknown button checked, it stores an empty string.
                                switch (radioBinding.radioGroup.getCheckedRadioButtonId()) {
                                    case R.id.rbBoth:
                                        whenToPlay = "both";
                                        break;
                                    case R.id.rbWhenCharging:
                                        whenToPlay = "true";
                                        break;
                                    case R.id.rbWithoutCharging:
                                        whenToPlay = "false";
                                        break;
                                    default:
                                        whenToPlay = "";
                                        break;
                                }
                                AppDatabase db = activity.database;
                                if (db == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("db");
                                    throw null;
                                }
                                CustomEventDao insertDao = db.customEventDao();
                                AddCustomEventBinding nameBinding = activity.binding;
                                if (nameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String eventName = nameBinding.txtEventName.getText().toString();
                                AddCustomEventBinding percentBinding = activity.binding;
                                if (percentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                int percentValue = Integer.parseInt(percentBinding.spChoosePercent.getSelectedItem().toString());
                                // For mp3 events the voice column holds the first audio item's uri
                                // as text; only index 0 is saved, even if more items are listed.
                                String voice = String.valueOf(((SongItem) audioItems.get(0)).uri);
                                String voiceType = activity.eventType;
                                // createDate is the current date as a ten-character yyyy-MM-dd
                                // string; Locale.US keeps ASCII digits whatever the device locale.
                                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                                Intrinsics.checkNotNullExpressionValue(date, "SimpleDateFormat(\"yyyy-M\u2026Locale.US).format(Date())");
                                // New events start active and not yet played.
                                insertDao.insert(new CustomEvent(eventName, percentValue, voice, voiceType, whenToPlay, date, true, false));
                            } else {
                                AddCustomEventBinding textBinding = activity.binding;
                                if (textBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                CharSequence text2 = textBinding.edWrittenText.getText();
                                Intrinsics.checkNotNullExpressionValue(text2, "binding.edWrittenText.text");
                                boolean hasText = text2.length() > 0;
                                // Repeats the earlier TTS text check on this path before
                                // inserting.
                                if (!hasText || !Intrinsics.areEqual(activity.eventType, "TypeTTS")) {
                                    Toast.makeText(activity, activity.getString(R.string.choseBeforeSave), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                AddCustomEventBinding radioBinding = activity.binding;
                                if (radioBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String whenToPlay;
                                switch (radioBinding.radioGroup.getCheckedRadioButtonId()) {
                                    case R.id.rbBoth:
                                        whenToPlay = "both";
                                        break;
                                    case R.id.rbWhenCharging:
                                        whenToPlay = "true";
                                        break;
                                    case R.id.rbWithoutCharging:
                                        whenToPlay = "false";
                                        break;
                                    default:
                                        whenToPlay = "";
                                        break;
                                }
                                AppDatabase db = activity.database;
                                if (db == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("db");
                                    throw null;
                                }
                                CustomEventDao insertDao = db.customEventDao();
                                AddCustomEventBinding nameBinding = activity.binding;
                                if (nameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String eventName = nameBinding.txtEventName.getText().toString();
                                AddCustomEventBinding percentBinding = activity.binding;
                                if (percentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                int percentValue = Integer.parseInt(percentBinding.spChoosePercent.getSelectedItem().toString());
                                AddCustomEventBinding writtenBinding = activity.binding;
                                if (writtenBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // For TTS events the voice column stores the written text itself
                                // instead of a uri.
                                String writtenText = writtenBinding.edWrittenText.getText().toString();
                                String voiceType = activity.eventType;
                                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                                Intrinsics.checkNotNullExpressionValue(date, "SimpleDateFormat(\"yyyy-M\u2026Locale.US).format(Date())");
                                insertDao.insert(new CustomEvent(eventName, percentValue, writtenText, voiceType, whenToPlay, date, true, false));
                            }
                            // Static callback on ShowCustomEventsActivity. If it is unset, this
                            // throws UninitializedPropertyAccessException after the row is already
                            // inserted and the dialog is showing.
                            Function0 refreshEventsList = ShowCustomEventsActivity.refreshEventsList;
                            if (refreshEventsList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("refreshEventsList");
                                throw null;
                            }
                            // Invoked synchronously right after the insert, on the same thread.
                            refreshEventsList.invoke();
                            return;
                        }
                        // Reached when at least one event already exists for the chosen percent;
                        // nothing is written.
                        message = activity.getString(R.string.alreadyexists);
                        toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                } else {
                    // A null binding throws here before any validation.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when the event name is empty.
                message = activity.getString(R.string.enterEventNameMessage);
                toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.show();
                return;
        }
    }
}
