/*
 * Holds the gear count and the current gear for the update screen as LiveData, so its fragments
 * can observe progress. Both setters use setValue, so they must be called on the main thread.
 */
package com.lannovan.archer.UI.Setting.SavedWheel.update;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GearViewModel extends ViewModel {
    private final MutableLiveData<Byte> curGear = new MutableLiveData<>();
    private final MutableLiveData<Byte> numGears = new MutableLiveData<>();

    public void setCurGear(Byte gear){
        curGear.setValue(gear);
    }
    public LiveData<Byte> getCurGear(){
        return curGear;
    }

    public void setNumGears(Byte numGears){
        this.numGears.setValue(numGears);
    }

    public LiveData<Byte> getNumGears(){
        return numGears;
    }
}
