/*
 * Feeds a RecyclerView from a list of MdlNotification. onCreateViewHolder inflates
 * row_notification through data binding and wraps it in a Holder. onBindViewHolder then copies the
 * title and message at the given position into that row's views. The adapter keeps a reference to
 * the caller's list, so changes to it appear only after the owner notifies the adapter.
 */
package app.ui.base.adapters;

import Models.MdlNotification;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.ui.databinding.RowNotificationBinding;

import info.bks.menu.R;

import java.util.ArrayList;

/**
 * One row a notification: its title and message.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    public Activity activity;
    public ArrayList<MdlNotification> notifications;

    public NotificationAdapter(Activity activity, ArrayList<MdlNotification> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row to parent itself; parent supplies
        // only the layout params.
        RowNotificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_notification, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.txtTitle.setText(notifications.get(position).Title);
        holder.binding.txtMessage.setText(notifications.get(position).Message);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind reaches the row's views without looking them up again.
         */
        public RowNotificationBinding binding;

        public Holder(RowNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
