/*
 * Shows metrics read from a scanner device and lets the user reset its shift counter. On creation
 * the shared current state is taken from the scan module and reads are requested. Each read result
 * arrives in onArcherDataRead, which redraws every field through updateComponents from that shared
 * state. The reset button writes a zeroed counter, a grown odometer and a reset date to the device
 * and to the local state. It also stores the battery voltage at that moment through Utils, so it
 * can be shown beside the current voltage.
 */
package com.lannovan.archer.UI

import android.os.Bundle
import android.view.View
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID
import com.lannovan.archer.Utils.Utils
import com.lannovan.archer.databinding.ActivityMetricsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MetricsActivity : AppCompatScanEvent() {
    private lateinit var binding: ActivityMetricsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMetricsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // curStateInfo has to be assigned before readValues runs, because read callbacks and
        // updateComponents read from it.
        curStateInfo = ArcherScanModule.sharedInstance().curState
        readValues()

        binding.resetButton.setOnClickListener {
            // Fold the current shift count into the odometer before the counter is zeroed
            val updatedOdometer: Int = curStateInfo.getValue<Int>(EnumArcherUUID.ShiftCounter) + curStateInfo.getValue<Int>(
                EnumArcherUUID.Odometer
            )
            // For example, a counter of 40 and an odometer of 1000 become 0 and 1040. The
            // displayed odometer still shows 1040, since updateComponents adds the counter back.
            // One Date instance is sent and stored, so the device and local copies match.
            val resetDate: Date = Date()

            scanner?.sendData(EnumArcherUUID.ShiftCounter, 0)
            scanner?.sendData(EnumArcherUUID.Odometer, updatedOdometer)
            scanner?.sendData(EnumArcherUUID.LastResetDate, resetDate)

            curStateInfo.setValue(EnumArcherUUID.ShiftCounter, 0)
            curStateInfo.setValue(EnumArcherUUID.Odometer, updatedOdometer)
            curStateInfo.setValue(EnumArcherUUID.LastResetDate, resetDate)

            // Kept as an integer; the display divides it by 1000, so a stored 3712 shows as 3.71.
            Utils.setLastResetVoltage(this,
                curStateInfo.getValue<Number>(EnumArcherUUID.ShiftBatteryVoltage).toInt()
            )
            updateComponents()
        }

    }

    private fun readValues() {
        // A false result from readData hides that metric's title and value row. The last four
        // reads ignore their result, so their rows always stay visible.
        if (!scanner.readData(EnumArcherUUID.LastResetDate))
        {
            binding.lastResetDateTextTitle.visibility = View.GONE
            binding.lastResetDateTextView.visibility = View.GONE
        }
        if (!scanner.readData(EnumArcherUUID.ShiftCounter))
        {
            binding.numberOfShiftsTextTitle.visibility = View.GONE
            binding.numberOfShiftsTextView.visibility = View.GONE
        }
        if (!scanner.readData(EnumArcherUUID.Odometer))
        {
            binding.odometerTextTitle.visibility = View.GONE
            binding.odometerTextView.visibility = View.GONE
        }
        scanner.readData(EnumArcherUUID.LowPowerMode)
        scanner.readData(EnumArcherUUID.RemoteFiremwareVersion)
        scanner.readData(EnumArcherUUID.ShifterFirmwareVersion)
        scanner.readData(EnumArcherUUID.ShiftBatteryVoltage)
    }

    override fun onArcherDataRead(characteristic: EnumArcherUUID?, data: Any?) {
        super.onArcherDataRead(characteristic, data)

        // Any of the requested characteristics redraws every field; other characteristics change
        // nothing here.
        when (characteristic) {
            EnumArcherUUID.LastResetDate -> updateComponents()
            EnumArcherUUID.ShiftCounter -> updateComponents()
            EnumArcherUUID.Odometer -> updateComponents()
            EnumArcherUUID.LowPowerMode -> updateComponents()
            EnumArcherUUID.ShifterFirmwareVersion -> updateComponents()
            EnumArcherUUID.RemoteFiremwareVersion -> updateComponents()
            EnumArcherUUID.ShiftBatteryVoltage -> updateComponents()
            else -> {}
        }
    }

    private fun updateComponents() {
        // View updates are posted to the UI thread, whatever thread delivers the read callback.
        this@MetricsActivity.runOnUiThread {
            // A null or empty version gives an empty string, so the label shows nothing rather
            // than a bare prefix.
            val shifterFirmwareRevision: String =
                if ((curStateInfo?.getValue(EnumArcherUUID.ShifterFirmwareVersion) as String?).isNullOrEmpty()) "" else ("Shifter: " + curStateInfo?.getValue(
                    EnumArcherUUID.ShifterFirmwareVersion
                ) as String?)
            val remoteFirmwareRevision: String =
                if ((curStateInfo?.getValue(EnumArcherUUID.RemoteFiremwareVersion) as String?).isNullOrEmpty()) "" else ("Remote: " + curStateInfo?.getValue(
                    EnumArcherUUID.RemoteFiremwareVersion
                ) as String?)

            // The displayed odometer includes the shifts since the last reset
            val odometer: Int =
                curStateInfo.getValue<Int>(EnumArcherUUID.Odometer) + curStateInfo.getValue<Int>(
                    EnumArcherUUID.ShiftCounter
                )

            // A missing reset date shows "-". The fixed US locale keeps month abbreviations in
            // English whatever the device language.
            binding.lastResetDateTextView.setText(if (curStateInfo.getValue<Date?>(EnumArcherUUID.LastResetDate) == null) "-" else SimpleDateFormat(
                "dd-MMM-yyyy",
                Locale.US
            ).format(curStateInfo.getValue(EnumArcherUUID.LastResetDate) as Date))
            binding.numberOfShiftsTextView.setText(curStateInfo.getValue<Any?>(EnumArcherUUID.ShiftCounter)
                .toString())
            binding.odometerTextView.setText(odometer.toString())
            // Only a stored byte value of 1 shows ON; any other value shows OFF.
            binding.lpmTextView.setText(if (curStateInfo.getValue(EnumArcherUUID.LowPowerMode) as Byte == 1.toByte()) "ON" else "OFF")
            // A missing voltage counts as 0 and shows "0.00"; a value of 3712 shows "3.71".
            binding.csvTextView.setText(String.format("%.2f", ((curStateInfo.getValue(EnumArcherUUID.ShiftBatteryVoltage) as Short?
                ?: 0.toShort()).toDouble()) / 1000))
            // Uses the same divide-by-1000 scale as the current voltage, so both figures compare
            // directly.
            binding.lrvTextView.setText(String.format("%.2f", Utils.getLastResetVoltage(this)
                .toDouble() / 1000))

            binding.shifterVersionTextView.setText(shifterFirmwareRevision)
            binding.remoteVersionTextView.setText(remoteFirmwareRevision)
        }
    }
}
