// Stand-in for android.arch.paging:runtime's LivePagedListBuilder (not served): a small working
// replacement of the members this app calls. Lists are built on the IO executor and posted; when the
// data source is invalidated (Room's tracker after a write) a new source and list replace them.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;

public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> mDataSourceFactory;
    private final PagedList.Config mConfig;
    private PagedList.BoundaryCallback<Value> mBoundaryCallback;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory,
            PagedList.Config config) {
        mDataSourceFactory = dataSourceFactory;
        mConfig = config;
    }

    public LivePagedListBuilder<Key, Value> setBoundaryCallback(
            PagedList.BoundaryCallback<Value> boundaryCallback) {
        mBoundaryCallback = boundaryCallback;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        final DataSource.Factory<Key, Value> factory = mDataSourceFactory;
        final PagedList.Config config = mConfig;
        final PagedList.BoundaryCallback<Value> boundaryCallback = mBoundaryCallback;
        return new ComputableLiveData<PagedList<Value>>(ArchTaskExecutor.getIOThreadExecutor()) {
            private PagedList<Value> mList;
            private DataSource<Key, Value> mDataSource;
            private final DataSource.InvalidatedCallback mCallback = this::invalidate;

            @Override
            protected PagedList<Value> compute() {
                if (mDataSource != null) {
                    mDataSource.removeInvalidatedCallback(mCallback);
                }
                mDataSource = factory.create();
                mDataSource.addInvalidatedCallback(mCallback);
                // A reloaded list keeps at least the rows the old one showed, so a list grown by
                // scrolling doesn't drop back to its first pages after each write.
                int initialLoadSize = config.initialLoadSizeHint;
                if (mList != null) {
                    initialLoadSize = Math.max(initialLoadSize, mList.size());
                }
                // Unlike the library, which builds again while the new source is already invalid,
                // this posts such a list; the invalidation callback then computes a replacement.
                mList = new PagedList<>(mDataSource, config, boundaryCallback,
                        ArchTaskExecutor.getMainThreadExecutor(),
                        ArchTaskExecutor.getIOThreadExecutor(), initialLoadSize);
                return mList;
            }
        }.getLiveData();
    }
}
