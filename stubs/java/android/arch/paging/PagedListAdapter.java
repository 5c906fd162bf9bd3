// Stand-in for android.arch.paging:runtime's PagedListAdapter (not served): a small working
// replacement of the members this app calls. A submitted list is shown whole (lists here are a few
// pages), and rows a list appends while scrolling are inserted.
package android.arch.paging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private PagedList<T> mPagedList;
    private final PagedList.Callback mPagedListCallback = new PagedList.Callback() {
        @Override
        void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }
    };

    // The item callback is kept for the real signature; whole lists are rebound without diffing.
    protected PagedListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
    }

    public void submitList(PagedList<T> pagedList) {
        if (pagedList == mPagedList) {
            return;
        }
        if (mPagedList != null) {
            mPagedList.removeCallback(mPagedListCallback);
        }
        mPagedList = pagedList;
        if (pagedList != null) {
            pagedList.addCallback(mPagedListCallback);
        }
        notifyDataSetChanged();
    }

    // Like the real adapter, reading a row lets the list page further when it is near the end.
    @Nullable
    protected T getItem(int position) {
        mPagedList.loadAround(position);
        return mPagedList.get(position);
    }

    @Override
    public int getItemCount() {
        return mPagedList == null ? 0 : mPagedList.size();
    }
}
