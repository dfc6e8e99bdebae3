/*
 * Queues GATT characteristic reads and writes so that only one runs at a time. The head of cmdList
 * is the command in flight, and isSending is true while one is. readCharacteristic and
 * writeCharacteristic append a command and start it at once when the queue is idle; otherwise it
 * waits. Only nextCmd advances the queue, so the owner must call it once each time the running
 * command finishes. The lock on cmdList guards the list and the flag together.
 */
package com.lannovan.archer.Utils.ScanManager;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lannovan.archer.Utils.ScanManager.DataType.BLECmd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BLECmdManager {
    private boolean isSending;
    private List<BLECmd> cmdList = Collections.synchronizedList(new ArrayList<BLECmd>());
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates this manager. Each message drops the head, which is the finished command. It then
     * starts the following commands in turn, dropping any whose start fails, until one starts or
     * the list is empty.
     */
    private Handler cmdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            synchronized (cmdList) {
                BLECmd nextCmd = null;

                if (cmdList.size() > 0) {
                    cmdList.remove(0);
                }

                while (cmdList.size() > 0) {
                    nextCmd = cmdList.get(0);

                    if (nextCmd.runCmd())
                        break;

                    cmdList.remove(0);
                    nextCmd = null;
                }

                isSending = (nextCmd != null);
            }
        }
    };

    public void reset() {
        synchronized (cmdList) {
            cmdList.clear();
            isSending = false;
        }
    }

    public void readCharacteristic(BluetoothGatt argGatt, BluetoothGattCharacteristic argCharacteristic) {
        if (argGatt != null && argCharacteristic != null) {
            BLECmd cmd = new BLECmd(argGatt, argCharacteristic);
            Log.e("CMDList", "Read Added");
            synchronized (cmdList) {
                cmdList.add(cmd);

                // When idle the list is always empty, so the command just added is the head that
                // the handler will later remove.
                if (!isSending) {
                    isSending = true;
                    // A command that does not start is dropped, as the handler drops one, and the
                    // queue stays idle.
                    if (!cmd.runCmd()) {
                        cmdList.remove(cmd);
                        isSending = false;
                    }
                }
            }
        }
    }

    public void writeCharacteristic(BluetoothGatt argGatt, BluetoothGattCharacteristic argCharacteristic, byte[] argData) {
        if (argGatt != null && argCharacteristic != null) {
            BLECmd cmd = new BLECmd(argGatt, argCharacteristic, argData);
            Log.e("CMDList", "Write Added");
            synchronized (cmdList) {
                cmdList.add(cmd);

                if (!isSending) {
                    isSending = true;
                    if (!cmd.runCmd()) {
                        cmdList.remove(cmd);
                        isSending = false;
                    }
                }
            }
        }
    }

    public void nextCmd() {
        cmdHandler.sendEmptyMessageDelayed(0, 10);
    }
}
