/*
 * Shows the caller's device names in a RecyclerView, one TextView per row. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it. Each holder's click handler
 * passes the row's shown text to whichever listener is set when the tap happens.
 */
package com.lannovan.archer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannovan.archer.R;

import java.util.ArrayList;

/**
 * Shows each name of the list it was given in an item_device row; a tap on a row hands its name to
 * the listener. The list is the caller's, so notifyDataSetChanged shows its changes.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Kept by reference, so getItemCount and onBindViewHolder read whatever the caller has put in
     * it since. For example, a list of two names gives a count of 2.
     */
    private final ArrayList<String> deviceList;
    private DeviceAdapterContract.View eventListener;

    public DeviceListAdapter(Context context, ArrayList<String> deviceList) {
        this.inflater = LayoutInflater.from(context);
        this.deviceList = deviceList;
    }

    public void setEventListener(DeviceAdapterContract.View listener) {
        eventListener = listener;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params apply.
        return new DeviceViewHolder(inflater.inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        holder.txtName.setText(deviceList.get(position));
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName;

        DeviceViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.id_device_name);
            // The name is read from the TextView, so it is the text last bound to this row. With
            // no listener the tap does nothing. The field is read on every tap, so a listener set
            // later also reaches rows already built.
            itemView.setOnClickListener(v -> {
                if (eventListener != null)
                    eventListener.onItemClicked(txtName.getText().toString());
            });
        }
    }
}
