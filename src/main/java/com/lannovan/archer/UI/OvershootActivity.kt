/*
 * Shows and edits five overshoot settings on a connected scanner: an on/off flag, two distances
 * and two delays, each tied to a checkbox or seek bar. A user change goes out through scanner
 * sendData, and then readScanner asks for all five values again. The answers arrive in
 * onArcherDataRead and are pushed back into the controls through the update methods and
 * enableComponents. Seek bars hold step counts while the device values are multiples of
 * STEP_DISTANCE or STEP_DELAY, so each write multiplies and each update divides. Every widget
 * change is posted with runOnUiThread.
 */
package com.lannovan.archer.UI

import android.os.Bundle
import android.widget.SeekBar
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID
import com.lannovan.archer.databinding.ActivityOvershootBinding

class OvershootActivity : AppCompatScanEvent() {

    private lateinit var binding: ActivityOvershootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOvershootBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init runs before the listeners are attached, so setting the checkbox to false here does
        // not reach the checked-change listener; the controls start disabled and at zero until the
        // device answers the reads at the end of onCreate.
        init()

        //scanner-events
        binding.overshootCheckBox.setOnCheckedChangeListener { _, enabled ->
            enableComponents(enabled)
        }

        // Only a user click sends the flag; enableComponents also sets isChecked when a read
        // arrives, which fires the checked-change listener but not this click listener, so values
        // read from the device are not sent back to it.
        binding.overshootCheckBox.setOnClickListener {
            scanner?.sendData(EnumArcherUUID.OvershootEnable, (if (binding.overshootCheckBox.isChecked) 1 else 0).toByte())
        }

        binding.downDistanceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Progress counts steps of STEP_DISTANCE, e.g. progress 4 sends 4 * 5 = 20 as a
                // Byte.
                val value = (seekBar!!.progress * STEP_DISTANCE).toByte()
                scanner?.sendData(EnumArcherUUID.OvershootDownDistance, value)

                // The view is updated at once, then every value is read back so it ends up showing
                // what the device reports.
                updateDownDistance(value)
                readScanner()
            }

        })

        binding.downDelaySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Progress counts steps of STEP_DELAY ms, e.g. progress 3 sends 150 as a Short.
                val value = (seekBar!!.progress * STEP_DELAY).toShort()
                scanner?.sendData(EnumArcherUUID.OvershootDownDelay, value)

                updateDownDelay(value)
                readScanner()
            }
        })

        binding.upDistanceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Same conversion as the down distance, e.g. progress 2 sends 10.
                val value = (seekBar!!.progress * STEP_DISTANCE).toByte()
                scanner?.sendData(EnumArcherUUID.OvershootUpDistance, value)

                updateUpDistance(value)
                readScanner()
            }
        })

        binding.upDelaySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Same conversion as the down delay, e.g. progress 1 sends 50.
                val value = (seekBar!!.progress * STEP_DELAY).toShort()
                scanner?.sendData(EnumArcherUUID.OvershootUpDelay, value)

                updateUpDelay(value)
                readScanner()
            }

        })

        // Initial fetch of the device state; the answers are handled in onArcherDataRead.
        readScanner()
    }

    fun readScanner() {
        scanner?.readData(EnumArcherUUID.OvershootEnable)
        scanner?.readData(EnumArcherUUID.OvershootDownDistance)
        scanner?.readData(EnumArcherUUID.OvershootDownDelay)
        scanner?.readData(EnumArcherUUID.OvershootUpDistance)
        scanner?.readData(EnumArcherUUID.OvershootUpDelay)
    }

    fun init() {
        enableComponents(false)
        updateDownDistance(0)
        updateDownDelay(0)
        updateUpDistance(0)
        updateUpDelay(0)
    }

    /**
     * Sets the checkbox and the seek bars together, so the four seek bars can only be moved while
     * overshoot is on.
     */
    fun enableComponents(enabled: Boolean) {
        runOnUiThread {
            binding.overshootCheckBox.isChecked = enabled
            binding.downDistanceSeekBar.isEnabled = enabled
            binding.downDelaySeekBar.isEnabled = enabled
            binding.upDistanceSeekBar.isEnabled = enabled
            binding.upDelaySeekBar.isEnabled = enabled
        }
    }

    /**
     * Converts a device value back to steps, e.g. 20 / 5 = 4; integer division drops a remainder,
     * so 22 would give progress 4 with the text 22.
     */
    fun updateDownDistance(value: Byte){
        runOnUiThread {
            binding.downDistanceSeekBar.progress = (value / STEP_DISTANCE)
            binding.downDistanceTextView.text = value.toString()
        }
    }

    /**
     * e.g. 150 / 50 = 3 for the seek bar, with the text "150ms".
     */
    fun updateDownDelay(value: Short){
        runOnUiThread {
            binding.downDelaySeekBar.progress = (value / STEP_DELAY)
            binding.downDelayTextView.text = "${value}ms"
        }
    }

    fun updateUpDistance(value: Byte){
        runOnUiThread {
            binding.upDistanceSeekBar.progress = (value / STEP_DISTANCE)
            binding.upDistanceTextView.text = value.toString()
        }
    }

    fun updateUpDelay(value: Short){
        runOnUiThread {
            binding.upDelaySeekBar.progress = (value / STEP_DELAY)
            binding.upDelayTextView.text = "${value}ms"
        }
    }

    /**
     * The base class sees each result first; here distances and the flag are cast to Byte and
     * delays to Short, so data of another type throws ClassCastException, and other
     * characteristics are ignored.
     */
    override fun onArcherDataRead(characteristic: EnumArcherUUID?, data: Any?) {
        super.onArcherDataRead(characteristic, data)

        when (characteristic) {
            EnumArcherUUID.OvershootDownDistance -> updateDownDistance(data as Byte)
            EnumArcherUUID.OvershootDownDelay -> updateDownDelay(data as Short)
            EnumArcherUUID.OvershootUpDistance -> updateUpDistance(data as Byte)
            EnumArcherUUID.OvershootUpDelay -> updateUpDelay(data as Short)
            // Only exactly 1 counts as enabled; any other byte disables the controls.
            EnumArcherUUID.OvershootEnable -> enableComponents((data as Byte).toInt() == 1)
            else -> {}
        }
    }
}

/**
 * Top-level step sizes shared by the down and up settings, used both when writing and when reading
 * back.
 */
val STEP_DELAY = 50 //ms
val STEP_DISTANCE = 5
