/*
 * Loads notifications page by page from the API into the local cache whenever the paging library
 * reports that the cached list is empty or its last item has been reached. Each request asks the
 * client for lastRequestedPage with this object as the callback. A successful response stores the
 * server's page count and inserts the page, and the insert callback moves to the next page and
 * releases the in-progress flag. An error posts its message and releases the flag but keeps the
 * same page, so the next boundary event asks for that page again.
 */
package com.jaltanix.ilo.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.PagedList;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jaltanix.ilo.api.LLOService;
import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.db.LLOLocalCache;
import com.jaltanix.ilo.model.notifications.Notification;

import java.util.List;

public class NotificationsBoundaryCallback extends PagedList.BoundaryCallback<Notification> implements LLOServiceClient.ApiCallback<List<Notification>> {
    private static final String LOG_TAG = NotificationsBoundaryCallback.class.getSimpleName();

    private String token;
    private LLOService lloService;
    private LLOLocalCache localCache;
    private int lastRequestedPage = 1;
    /**
     * True from the moment a request is sent until the page is inserted or an error arrives. While
     * true, further boundary events are ignored.
     */
    private boolean isRequestInProgress = false;
    private MutableLiveData<String> networkErrors = new MutableLiveData<>();
    /**
     * Null before the first successful response, which lets onItemAtEndLoaded keep fetching.
     */
    private Integer totalPages = null;


    public NotificationsBoundaryCallback(String token, LLOService lloService, LLOLocalCache localCache) {
        this.token = token;
        this.lloService = lloService;
        this.localCache = localCache;
    }

    // LiveData of network errors.
    public LiveData<String> getNetworkErrors() {
        return networkErrors;
    }


    private void requestAndSaveData() {

        if (isRequestInProgress) return;

        isRequestInProgress = true;

        LLOServiceClient.getNotifications(lloService, token, lastRequestedPage, this);
    }


    @Override
    public void onZeroItemsLoaded() {

        // This path does not check totalPages, so an empty cache always triggers a request unless
        // one is already in flight.
        Log.d(LOG_TAG, "onZeroItemsLoaded: " + "Started");

        requestAndSaveData();

    }


    @Override
    public void onItemAtEndLoaded(@NonNull Notification itemAtEnd) {

        Log.d(LOG_TAG, "onItemAtEndLoaded: " + "Started");

        // Example: if the server reports 2 pages, caching page 2 sets lastRequestedPage to 3. The
        // check 3 <= 2 then fails and fetching stops.
        if (totalPages == null || lastRequestedPage <= totalPages) {
            requestAndSaveData();
        }


    }


    @Override
    public void onSuccess(List<Notification> data, Integer totalPages) {

        this.totalPages = totalPages;

        localCache.insertNotifications(data, () -> {
            // once cached, move on to the next page
            lastRequestedPage++;
            isRequestInProgress = false;
        });
    }

    /**
     * The page counter is not advanced here, so the failed page is requested again on the next
     * boundary event.
     */
    @Override
    public void onError(String msg) {
        networkErrors.postValue(msg);
        isRequestInProgress = false;
    }
}
