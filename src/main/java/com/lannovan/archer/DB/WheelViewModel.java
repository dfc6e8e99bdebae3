/*
 * Gives screens the saved wheels from the shared database. Reads return LiveData that Room fills
 * later. Writes are queued on the database's write executor, so their effect shows in the observed
 * list only after the call has returned.
 */
package com.lannovan.archer.DB;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The saved wheels for a screen: the list of all of them, one by id, and insert and remove, which
 * run off the main thread.
 */
public class WheelViewModel extends AndroidViewModel {
    private final WheelDao wheelDao;
    private final LiveData<List<Wheel>> wheelList;

    public WheelViewModel(@NonNull Application application) {
        super(application);
        wheelDao = WheelDatabase.getInstance(application).wheelDao();
        // Fetched once, so every observer of this model shares one query.
        wheelList = wheelDao.getWheelList();
    }

    public LiveData<List<Wheel>> getWheelList() {
        return wheelList;
    }

    /**
     * Returns a new LiveData on each call; its list is empty when no row has that id.
     */
    public LiveData<List<Wheel>> getWheel(int id) {
        return wheelDao.getWheel(id);
    }

    public void insert(Wheel wheel) {
        WheelDatabase.writeExecutor.execute(() -> wheelDao.insert(wheel));
    }

    public void remove(int id) {
        WheelDatabase.writeExecutor.execute(() -> wheelDao.remove(id));
    }
}
