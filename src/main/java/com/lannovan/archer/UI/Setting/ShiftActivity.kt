/*
 * Lets the user step the current gear up or down in a gear view. On creation it draws the gear
 * count and current gear from the scan module's cached state and asks the scanner for fresh
 * values. Read results arrive through onArcherDataRead, and view updates run inside runOnUiThread.
 * Each button tap sends a step of +1 or -1 to the two-argument updateCurGear. The buttons stay
 * unclickable until a CurrentGear read arrives.
 */
package com.lannovan.archer.UI.Setting

import android.os.Bundle
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent
import com.lannovan.archer.Utils.Constant
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID
import com.lannovan.archer.databinding.ActivityShiftBinding

class ShiftActivity : AppCompatScanEvent(){

    private lateinit var binding: ActivityShiftBinding
    private var configMode = 0
    /**
     * The value -1 means no gear has been read yet. The first CurrentGear read stores its value
     * here, and later reads leave it unchanged.
     */
    private var prevGear : Byte = -1
    private fun enableGearButtons(isEnabled : Boolean){
        binding.btnGearUp.isClickable = isEnabled
        binding.btnGearDown.isClickable = isEnabled
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShiftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        curStateInfo = ArcherScanModule.sharedInstance().curState
        // The cached values are cast to Byte, so a missing or non-Byte value throws here.
        binding.gearView.setNumGear((curStateInfo.getValue(EnumArcherUUID.NumGears) as Byte).toInt())
        binding.gearView.setCurGear((curStateInfo.getValue(EnumArcherUUID.CurrentGear) as Byte).toInt())
        // Defaults to CONFIGMODE_Update when the intent carries no mode.
        configMode = intent.getIntExtra(Constant.INTENT_KEY_ConfigurationMode, Constant.CONFIGMODE_Update)
        readCurrentSetting()
        binding.btnGearUp.setOnClickListener {gearUp()}
        binding.btnGearDown.setOnClickListener {gearDown()}
        // Both buttons stay unclickable until setCurGear handles a fresh reading.
        enableGearButtons(false)
    }

    private fun readCurrentSetting(){
        if (scanner!=null){
            scanner.readData(EnumArcherUUID.NumGears)
            scanner.readData(EnumArcherUUID.CurrentGear)

        }

    }

    override fun onArcherDataRead(characteristic: EnumArcherUUID?, data: Any?) {
        super.onArcherDataRead(characteristic, data)
        when (characteristic){
            EnumArcherUUID.NumGears -> setNumGear(data as Byte)
            EnumArcherUUID.CurrentGear -> setCurGear(data as Byte)
            else -> {}
        }
    }

    private fun setNumGear(numGear : Byte){
        runOnUiThread {
        binding.gearView.setNumGear(numGear.toInt())
        }
    }

    private fun setCurGear(curGear : Byte){
        if (prevGear == (-1).toByte())
            prevGear = curGear
        runOnUiThread {
            binding.gearView.setCurGear(curGear.toInt())
            enableGearButtons(true)
        }
    }

    private fun gearUp(){
        updateCurGear(1)
    }
    private fun gearDown(){
        updateCurGear(-1)
    }

    private fun updateCurGear(updateStep : Int){
        val newGear = updateCurGear(updateStep, binding.gearView)
        // When the result is zero or less, the method returns with the buttons still clickable.
        // Otherwise they stay off until the next CurrentGear read turns them back on.
        if (newGear <= 0)
            return
        enableGearButtons(false)
    }
}
