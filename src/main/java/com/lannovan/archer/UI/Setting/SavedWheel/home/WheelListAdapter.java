/*
 * Binds the LiveData list of saved wheels to RecyclerView rows that show name, gear count and
 * saved date. Each row's trash and upload taps go to a listener together with that row's database
 * id. The adapter observes the LiveData itself for the given lifecycle owner and redraws
 * everything on any change. During binding it reads the current value directly.
 */
package com.lannovan.archer.UI.Setting.SavedWheel.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lannovan.archer.DB.Wheel;
import com.lannovan.archer.R;
import com.lannovan.archer.databinding.WheelListItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WheelListAdapter extends RecyclerView.Adapter<WheelListAdapter.WheelViewHolder> {
    private LiveData<List<Wheel>> wheelList;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    private LayoutInflater layoutInflater;
    private WheelItemEventListener eventListener;
    /**
     * Callbacks receive the wheel's database id, not the adapter position.
     */
    public interface WheelItemEventListener{
        void onItemRemoveClicked(int wheelId);
        void onItemUploadClicked(int wheelId);
    }
    public class WheelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private WheelListItemBinding binding;
        /**
         * Set on every bind, so a recycled holder reports the wheel it currently shows.
         */
        private int wheelId;
        public WheelViewHolder(WheelListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.imgUpload.setOnClickListener(this);
            binding.imgTrash.setOnClickListener(this);
        }
        public void setWheelId(int wheelId){
            this.wheelId = wheelId;
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored when no listener was given.
            if(eventListener != null) {
                switch (view.getId()) {
                    case R.id.img_trash:
                        eventListener.onItemRemoveClicked(wheelId);
                        break;
                    case R.id.img_upload:
                        eventListener.onItemUploadClicked(wheelId);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public WheelListAdapter(LiveData<List<Wheel>> list, LifecycleOwner owner, LayoutInflater layoutInflater, WheelItemEventListener listener){
        wheelList = list;
        this.layoutInflater = layoutInflater;
        // Any change triggers a full rebind of every row, with no per-item diffing.
        wheelList.observe(owner, new Observer<List<Wheel>>() {
            @Override
            public void onChanged(List<Wheel> wheels) {
                notifyDataSetChanged();
            }
        });
        eventListener = listener;
    }
    @NonNull
    @Override
    public WheelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WheelViewHolder(WheelListItemBinding.inflate(layoutInflater));
    }

    @Override
    public void onBindViewHolder(@NonNull WheelViewHolder holder, int position) {
        // Binding happens only when getItemCount was nonzero, so the LiveData value is present
        // here.
        Wheel wheel = wheelList.getValue().get(position);
        holder.binding.txtName.setText(wheel.name);
        holder.binding.txtNumGears.setText(String.valueOf(wheel.numGears));
        // savedDate is treated as epoch milliseconds and formatted with the yyyy/MM/dd pattern in
        // the default time zone.
        holder.binding.txtDate.setText(sdf.format(new Date(wheel.savedDate)));
        holder.setWheelId(wheel.id);
    }

    @Override
    public int getItemCount() {
        // Reports no rows until the LiveData holds a value.
        return (wheelList.getValue() == null)? 0 : wheelList.getValue().size();
    }


}
