/*
 * Builds a paged attendee list whose pages are read from the local cache and extended from the
 * network on demand. listAttendees pairs the cache's data source factory with a new
 * AttendeesBoundaryCallback, so each call gets its own page counter and in-flight guard. It
 * returns the resulting LiveData together with that callback's error stream.
 */
package com.jaltanix.ilo.data;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.util.Log;

import com.jaltanix.ilo.api.LLOService;
import com.jaltanix.ilo.base.BaseRepository;
import com.jaltanix.ilo.db.LLOLocalCache;
import com.jaltanix.ilo.model.register.User;

public class AttendeesRepository extends BaseRepository {

    private static final String LOG_TAG = AttendeesRepository.class.getSimpleName();
    // page size of the paged list loaded from the local cache
    private static final int DATABASE_PAGE_SIZE = 10;

    public AttendeesRepository(LLOService lloService, LLOLocalCache localCache, String currentToken) {
        super(lloService, localCache, currentToken);
    }
    

    public LiveDataResult<PagedList<User>> listAttendees() {

        Log.d(LOG_TAG, "List attendees");

        // The paged list reads only from this cache factory. Network pages appear in the list once
        // the boundary callback inserts them into the cache.
        DataSource.Factory<Integer, User> dataSourceFactory = localCache.getAttendees();

        AttendeesBoundaryCallback boundaryCallback = new AttendeesBoundaryCallback(
                currentToken,
                lloService, localCache);

        LiveData<String> networkErrors = boundaryCallback.getNetworkErrors();


        // Only the page size is set, so every other PagedList.Config value keeps the library
        // default. The 10 items per page apply to reads from the cache and are independent of the
        // server's page size.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(DATABASE_PAGE_SIZE)
                .build();

        LiveData<PagedList<User>> data = new LivePagedListBuilder<>(dataSourceFactory, config)
                .setBoundaryCallback(boundaryCallback)
                .build();

        // Get the paged list
        return new LiveDataResult<>(data, networkErrors);

    }
}
