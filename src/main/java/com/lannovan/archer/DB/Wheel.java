/*
 * Room entity for one row of the wheels table.
 */
package com.lannovan.archer.DB;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved wheel: its name, gear count, when it was saved (epoch milliseconds) and the PWM of each
 * gear, comma-separated.
 */
@Entity(tableName = "wheels")
public class Wheel {
    /**
     * Starts at 0, which Room treats as unset and replaces with a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public int numGears;
    public long savedDate;
    public String gearInfo;

    public Wheel(String name, int numGears, String gearInfo) {
        this.name = name;
        this.numGears = numGears;
        this.gearInfo = gearInfo;
        // Stamped when the object is built, so a wheel made and saved now carries the current
        // time.
        this.savedDate = System.currentTimeMillis();
    }
}
