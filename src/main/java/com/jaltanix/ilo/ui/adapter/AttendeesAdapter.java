/*
 * Paged adapter that shows attendee users. PagedListAdapter diffs pages with ATTENDEES_COMPARATOR,
 * which matches items by id and treats them as unchanged when both name and email match. A null
 * item is a placeholder for a page not yet loaded: its row shows the loading text and hides the
 * email icon, email and type.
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
import com.jaltanix.ilo.databinding.AttendeesItemBinding;
import com.jaltanix.ilo.model.register.User;

public class AttendeesAdapter extends PagedListAdapter<User, AttendeesAdapter.AttendeesViewHolder> {

    private final OnListItemClickedListener<User> listItemClickListener;

    public AttendeesAdapter(OnListItemClickedListener<User> listener) {
        super(ATTENDEES_COMPARATOR);
        listItemClickListener = listener;
    }

    private static DiffUtil.ItemCallback<User> ATTENDEES_COMPARATOR = new DiffUtil.ItemCallback<User>() {
        @Override
        public boolean areItemsTheSame(User oldUser, User newUser) {
            // Ids are compared with equals, so the old user's id must be non-null.
            return oldUser.getId().equals(newUser.getId());
        }

        @Override
        public boolean areContentsTheSame(User oldUser, User newUser) {
            // Other fields, such as the participant type, are not compared, so a change only in
            // those leaves the row as it was first bound.
            return oldUser.getName().equals(newUser.getName()) && oldUser.getEmail().equals(newUser.getEmail());
        }
    };

    @NonNull
    @Override
    public AttendeesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        AttendeesItemBinding itemBinding = AttendeesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AttendeesViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull AttendeesViewHolder viewHolder, int i) {
        viewHolder.bind(getItem(i));
    }

    public class AttendeesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AttendeesItemBinding mDataBinding;

        AttendeesViewHolder(AttendeesItemBinding attendeesItemBinding) {
            super(attendeesItemBinding.getRoot());
            this.mDataBinding = attendeesItemBinding;
            attendeesItemBinding.getRoot().setOnClickListener(this);
        }

        private void bind(User user) {
            if (user == null) {
                Resources resources = mDataBinding.getRoot().getContext().getResources();
                mDataBinding.tvAttendeesName.setText(resources.getString(R.string.loading));
                // Views hidden here are not shown again by this method. A real user later bound to
                // this recycled row depends on the layout's bindings to restore their visibility.
                mDataBinding.ivSendEmail.setVisibility(View.GONE);
                mDataBinding.tvAttendeesEmail.setVisibility(View.GONE);
                mDataBinding.tvAttendeesType.setVisibility(View.GONE);
            } else {
                mDataBinding.setAttendees(user);
                mDataBinding.executePendingBindings();
            }
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() > -1) {
                // getItem returns null at a placeholder position, so the listener can receive
                // null. The call also asks the paged list to load around that position.
                listItemClickListener.onListItemClicked(getItem(getAdapterPosition()));
            }
        }
    }
}
