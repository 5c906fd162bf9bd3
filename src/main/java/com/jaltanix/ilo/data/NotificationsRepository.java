/*
 * Builds the paged notification list that the UI observes. The local cache supplies the pages, and
 * a new NotificationsBoundaryCallback fills the cache from the network when the list is empty or
 * scrolled to its end. Each call creates its own callback, so page tracking and the error stream
 * are not shared between lists.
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
import com.jaltanix.ilo.model.notifications.Notification;

public class NotificationsRepository extends BaseRepository {

    private static final String LOG_TAG = NotificationsRepository.class.getSimpleName();

    /**
     * Number of notifications read from the cache per page. This is unrelated to how many items
     * one API page returns.
     */
    private static final int DATABASE_PAGE_SIZE = 20;


    public NotificationsRepository(LLOService lloService, LLOLocalCache localCache, String currentToken) {
        super(lloService, localCache, currentToken);

    }


    public LiveDataResult<PagedList<Notification>> listNotifications() {

        Log.d(LOG_TAG, "List notifications");

        DataSource.Factory<Integer, Notification> dataSourceFactory = localCache.getNotifications();

        // ensure a remote fetch is only in progress once
        NotificationsBoundaryCallback boundaryCallback = new NotificationsBoundaryCallback(
                currentToken,
                lloService, localCache);

        // Taken from the callback created just above, so errors seen here belong only to this
        // list.
        LiveData<String> networkErrors = boundaryCallback.getNetworkErrors();


        // Only the page size is configured; every other setting keeps the paging library's
        // default.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(DATABASE_PAGE_SIZE)
                .build();

        LiveData<PagedList<Notification>> data = new LivePagedListBuilder<>(dataSourceFactory, config)
                .setBoundaryCallback(boundaryCallback)
                .build();

        // Get the paged list
        return new LiveDataResult<>(data, networkErrors);
    }
}
