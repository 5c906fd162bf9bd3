/*
 * Shows resource files page by page and reports the tapped one, in the same shape as the
 * notifications list. The paging base class compares old and new lists through the static
 * comparator. Rows are inflated with data binding and bound to the item at their position, with a
 * loading text while that item is null. Each holder listens for clicks on its own row and looks up
 * the current item only when it is tapped.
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
import com.jaltanix.ilo.databinding.ResourcesItemBinding;
import com.jaltanix.ilo.model.resources.Resource;

import java.util.Objects;

public class ResourcesAdapter extends PagedListAdapter<Resource, ResourcesAdapter.ResourceViewHolder> {

    /**
     * One listener for all rows; holders reach it through their enclosing adapter.
     */
    private final OnListItemClickedListener<Resource> listItemClickListener;

    public ResourcesAdapter(OnListItemClickedListener<Resource> listener) {
        // A static field, already set when the class loads, so the superclass never gets null.
        super(RESOURCES_COMPARATOR);
        listItemClickListener = listener;
    }

    /**
     * Items match by id; contents compare the file and its names, which may be null for one
     * language.
     */
    private static DiffUtil.ItemCallback<Resource> RESOURCES_COMPARATOR = new DiffUtil.ItemCallback<Resource>() {
        @Override
        public boolean areItemsTheSame(Resource oldItem, Resource newItem) {
            // The same id means the same row, so an edited file is redrawn in place and not
            // animated as a removal plus an insertion.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Resource oldItem, Resource newItem) {
            // All three fields must match. For example, the same URL and filename with a different
            // Arabic name gives false, and the row is rebound. Two nulls count as equal.
            return Objects.equals(oldItem.getFileUrl(), newItem.getFileUrl())
                    && Objects.equals(oldItem.getFilename(), newItem.getFilename())
                    && Objects.equals(oldItem.getFilenameAr(), newItem.getFilenameAr());
        }
    };

    @NonNull
    @Override
    public ResourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The row is not attached to parent here; the RecyclerView adds it itself.
        ResourcesItemBinding itemBinding = ResourcesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ResourceViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ResourceViewHolder viewHolder, int i) {
        // Null while the page holding position i is still loading; bind shows the placeholder in
        // that case.
        viewHolder.bind(getItem(i));
    }

    public class ResourceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ResourcesItemBinding mDataBinding;

        ResourceViewHolder(ResourcesItemBinding resourcesItemBinding) {
            super(resourcesItemBinding.getRoot());
            this.mDataBinding = resourcesItemBinding;
            // The click handler is set once per holder, so rebinding a recycled row does not add
            // it again.
            resourcesItemBinding.getRoot().setOnClickListener(this);
        }

        private void bind(Resource resource) {
            // Rows not loaded yet arrive as null and show a placeholder.
            if (resource == null) {
                Resources resources = mDataBinding.getRoot().getContext().getResources();
                mDataBinding.tvResourceName.setText(resources.getString(R.string.loading));
            } else {
                mDataBinding.setResource(resource);
                // Pushes the values to the views at once, so the row is complete before it is
                // measured.
                mDataBinding.executePendingBindings();
            }
        }

        @Override
        public void onClick(View v) {
            // -1 means the holder has no position at the moment, for example while it is being
            // removed.
            if (getAdapterPosition() > -1) {
                // A tap on a row that is still loading passes null, because getItem returns null
                // for it.
                listItemClickListener.onListItemClicked(getItem(getAdapterPosition()));
            }
        }
    }
}
