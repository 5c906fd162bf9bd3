// Stand-in for android.arch.paging:runtime's PagedList (not served): a small working replacement of
// the members this app calls. It holds the rows loaded so far (no placeholders), loads the next page
// off the main thread when loadAround nears the end, and calls the BoundaryCallback on the main
// thread when the source is empty or fully loaded.
package android.arch.paging;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class PagedList<T> extends AbstractList<T> {
    private final PositionalDataSource<T> mDataSource;
    private final Config mConfig;
    private final BoundaryCallback<T> mBoundaryCallback;
    private final Executor mMainThreadExecutor;
    private final Executor mBackgroundThreadExecutor;
    private final CopyOnWriteArrayList<Callback> mCallbacks = new CopyOnWriteArrayList<>();
    // Touched on the main thread only, after the initial load built it.
    private final ArrayList<T> mStorage = new ArrayList<>();
    private int mTotalCount;
    private boolean mInitialLoaded;
    private boolean mLoading;
    private boolean mEndBoundaryCalled;

    // Runs the initial load on the calling thread, which must not be the main thread.
    @SuppressWarnings("unchecked")
    PagedList(DataSource<?, T> dataSource, Config config, BoundaryCallback<T> boundaryCallback,
            Executor mainThreadExecutor, Executor backgroundThreadExecutor, int initialLoadSize) {
        // Room's paged queries are the only sources here, and they are positional.
        mDataSource = (PositionalDataSource<T>) dataSource;
        mConfig = config;
        mBoundaryCallback = boundaryCallback;
        mMainThreadExecutor = mainThreadExecutor;
        mBackgroundThreadExecutor = backgroundThreadExecutor;
        mDataSource.loadInitial(
                new PositionalDataSource.LoadInitialParams(0, initialLoadSize, config.pageSize),
                new PositionalDataSource.LoadInitialCallback<T>() {
                    @Override
                    public void onResult(List<T> data, int position, int totalCount) {
                        mStorage.addAll(data);
                        mTotalCount = totalCount;
                        mInitialLoaded = true;
                    }
                });
        // A source invalidated while loading gives no result; the list that replaces it reports.
        if (mInitialLoaded && mStorage.isEmpty() && mBoundaryCallback != null) {
            mMainThreadExecutor.execute(mBoundaryCallback::onZeroItemsLoaded);
        }
    }

    @Override
    public T get(int index) {
        return mStorage.get(index);
    }

    @Override
    public int size() {
        return mStorage.size();
    }

    /**
     * Main thread: near the last loaded row, loads the next page, or tells the boundary callback
     * once that the source has no more rows.
     */
    public void loadAround(int index) {
        if (mLoading || index < mStorage.size() - mConfig.prefetchDistance) {
            return;
        }
        final int start = mStorage.size();
        if (start < mTotalCount) {
            mLoading = true;
            mBackgroundThreadExecutor.execute(() -> mDataSource.loadRange(
                    new PositionalDataSource.LoadRangeParams(start, mConfig.pageSize),
                    new PositionalDataSource.LoadRangeCallback<T>() {
                        @Override
                        public void onResult(List<T> data) {
                            mMainThreadExecutor.execute(() -> appendPage(start, data));
                        }
                    }));
        } else if (start > 0 && !mEndBoundaryCalled && mBoundaryCallback != null) {
            mEndBoundaryCalled = true;
            final T itemAtEnd = mStorage.get(start - 1);
            mMainThreadExecutor.execute(() -> mBoundaryCallback.onItemAtEndLoaded(itemAtEnd));
        }
    }

    private void appendPage(int start, List<T> data) {
        mLoading = false;
        if (start != mStorage.size() || data.isEmpty()) {
            return;
        }
        mStorage.addAll(data);
        for (Callback callback : mCallbacks) {
            callback.onInserted(start, data.size());
        }
    }

    void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    void removeCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    abstract static class Callback {
        abstract void onInserted(int position, int count);
    }

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final int initialLoadSizeHint;

        Config(int pageSize) {
            this.pageSize = pageSize;
            this.prefetchDistance = pageSize;
            this.initialLoadSizeHint = pageSize * 3;
        }

        public static final class Builder {
            private int mPageSize;

            public Builder setPageSize(int pageSize) {
                mPageSize = pageSize;
                return this;
            }

            /**
             * Unlike the library's builder, which throws IllegalArgumentException for a page size
             * below 1, this accepts any size, 0 included.
             */
            public Config build() {
                return new Config(mPageSize);
            }
        }
    }

    public abstract static class BoundaryCallback<T> {
        public void onZeroItemsLoaded() {
        }

        public void onItemAtFrontLoaded(T itemAtFront) {
        }

        public void onItemAtEndLoaded(T itemAtEnd) {
        }
    }
}
