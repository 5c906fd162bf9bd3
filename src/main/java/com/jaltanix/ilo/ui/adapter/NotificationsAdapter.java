/*
 * Shows notifications page by page in a RecyclerView. The paging base class uses the static
 * comparator to work out which rows changed between submitted lists. onCreateViewHolder inflates a
 * data-bound row, and onBindViewHolder hands the holder the item at a position, or null while that
 * page is not loaded yet. Each holder registers itself as its row's click listener and, on a tap,
 * reports the item now at its position to the listener given to the constructor.
 */
package com.jaltanix.ilo.ui.adapter;

import android.arch.paging.PagedListAdapter;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.databinding.NotificationsItemBinding;
import com.jaltanix.ilo.model.notifications.Notification;

import java.util.Objects;

public class NotificationsAdapter extends PagedListAdapter<Notification, NotificationsAdapter.NotificationViewHolder> {

    /**
     * Shared by every holder, which reach it as inner-class instances of this adapter.
     */
    private final OnListItemClickedListener<Notification> listItemClickListener;

    public NotificationsAdapter(OnListItemClickedListener<Notification> listener) {
        // The comparator is a static field, so it is initialised when the class loads, before any
        // constructor runs, and is never null here.
        super(NOTIFICATIONS_COMPARATOR);
        listItemClickListener = listener;
    }

    /**
     * Items match by id; contents compare the shown texts, which may be null for one language.
     */
    private static DiffUtil.ItemCallback<Notification> NOTIFICATIONS_COMPARATOR = new DiffUtil.ItemCallback<Notification>() {
        @Override
        public boolean areItemsTheSame(Notification oldItem, Notification newItem) {
            // A matching id makes a changed notification rebind in place instead of being removed
            // and inserted again.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Notification oldItem, Notification newItem) {
            // Objects.equals treats two nulls as equal. For example, titles that are both null
            // with bodies "A" and "B" give false, so the row is rebound.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getBody(), newItem.getBody());
        }
    };

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because the RecyclerView adds the row to itself; the parent is
        // passed only for layout parameters.
        NotificationsItemBinding itemBinding = NotificationsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotificationViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder viewHolder, int i) {
        // getItem also prompts the paged list to load around position i, and returns null for a
        // row that is still a placeholder.
        viewHolder.bind(getItem(i));
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final NotificationsItemBinding mDataBinding;

        NotificationViewHolder(NotificationsItemBinding notificationsItemBinding) {
            super(notificationsItemBinding.getRoot());
            this.mDataBinding = notificationsItemBinding;
            // Set once when the holder is created, not on every bind, because the holder resolves
            // its item on each tap.
            notificationsItemBinding.getRoot().setOnClickListener(this);
        }

        private void bind(Notification notification) {
            // Rows not loaded yet arrive as null and show a placeholder.
            if (notification == null) {
                Resources resources = mDataBinding.getRoot().getContext().getResources();
                mDataBinding.tvNotificationTitle.setText(resources.getString(R.string.loading));
            } else {
                mDataBinding.setNotification(notification);
                // Applies the bound values now rather than on the next frame, so the row already
                // has its final text when the RecyclerView measures it.
                mDataBinding.executePendingBindings();
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is -1 (NO_POSITION) while the holder is not tied to a row, for
            // example right after a removal and before the next layout.
            if (getAdapterPosition() > -1) {
                // A tap on a row that is still a placeholder passes null to the listener, because
                // getItem returns null for it.
                listItemClickListener.onListItemClicked(getItem(getAdapterPosition()));
            }
        }
    }
}
