/*
 * Room queries on the wheels table: two observable reads that emit again on change, plus an insert
 * and a delete by id.
 */
package com.lannovan.archer.DB;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WheelDao {
    /**
     * id breaks ties between wheels saved in the same millisecond, so they keep insert order.
     */
    @Query("SELECT * FROM wheels ORDER BY savedDate, id")
    LiveData<List<Wheel>> getWheelList();

    @Query("SELECT * FROM wheels WHERE id = :id")
    LiveData<List<Wheel>> getWheel(int id);

    @Insert
    void insert(Wheel wheel);

    @Query("DELETE FROM wheels WHERE id = :id")
    void remove(int id);
}
