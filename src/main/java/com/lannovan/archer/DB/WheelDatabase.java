/*
 * Builds one Room database on first request and hands that same object to every later caller. A
 * single-thread executor runs the writes one at a time, in the order they were submitted.
 */
package com.lannovan.archer.DB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The saved wheels, in the app's own storage. One instance serves the whole app, so that every
 * screen's lists see the others' writes; writes go through writeExecutor, off the main thread.
 */
@Database(entities = {Wheel.class}, version = 1, exportSchema = false)
public abstract class WheelDatabase extends RoomDatabase {
    public abstract WheelDao wheelDao();

    static final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
    // volatile lets the outer null check see a fully built database. The lock is taken only while
    // the field is still null.
    private static volatile WheelDatabase instance;

    public static WheelDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (WheelDatabase.class) {
                if (instance == null)
                    instance = Room.databaseBuilder(context.getApplicationContext(), WheelDatabase.class, "wheel_database").build();
            }
        }
        return instance;
    }
}
