package com.qualazo.mychargingnotifications.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.CustomEventDao;
import entity.CustomEvent;

/** The app's database of custom events; TtsManager.getDatabase builds the one instance. */
@Database(entities = {CustomEvent.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // volatile makes the instance built on one thread visible to readers on another.
    public static volatile AppDatabase instance;

    // Changing the entity needs a higher version and a migration.
    public abstract CustomEventDao customEventDao();
}
