/*
 * Fetches attendees from the API one page at a time and writes each page into the local cache,
 * driven by the paging library's boundary events. When the cached list is empty or its last item
 * is reached, requestAndSaveData asks the client for lastRequestedPage and passes this object as
 * the ApiCallback. On success it records the server's page count and inserts the page; the insert
 * callback then advances the page and clears the in-progress flag. On failure it posts the message
 * and clears the flag without advancing, so the next boundary event retries the same page.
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
import com.jaltanix.ilo.model.register.User;

import java.util.List;

public class AttendeesBoundaryCallback
        extends PagedList.BoundaryCallback<User>
        implements LLOServiceClient.ApiCallback<List<User>> {

    private static final String LOG_TAG = AttendeesBoundaryCallback.class.getSimpleName();
    private LLOService lloService;
    private LLOLocalCache localCache;
    private String token;
    private int lastRequestedPage = 1;
    /**
     * Prevents overlapping fetches. It is set before each request and cleared only by the insert
     * callback or by onError.
     */
    private boolean isRequestInProgress = false;
    private MutableLiveData<String> networkErrors = new MutableLiveData<>();
    /**
     * Stays null until the first successful response. While it is null, onItemAtEndLoaded keeps
     * requesting more pages.
     */
    private Integer totalPages = null;


    public AttendeesBoundaryCallback(String token, LLOService lloService, LLOLocalCache localCache) {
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

        LLOServiceClient.getAttendees(lloService, token, lastRequestedPage, this);
    }


    @Override
    public void onZeroItemsLoaded() {


        Log.d(LOG_TAG, "onZeroItemsLoaded: " + "Started");

        requestAndSaveData();

    }


    @Override
    public void onItemAtEndLoaded(@NonNull User itemAtEnd) {

        Log.d(LOG_TAG, "onItemAtEndLoaded: " + "Started");

        // Example: with totalPages 3, once page 3 is cached lastRequestedPage becomes 4. The check
        // 4 <= 3 then fails, so no further request is made.
        if (totalPages == null || lastRequestedPage <= totalPages) {
            requestAndSaveData();
        }


    }


    @Override
    public void onSuccess(List<User> data, Integer totalPages) {

        this.totalPages = totalPages;

        localCache.insertAttendees(data, () -> {
            // once cached, move on to the next page
            lastRequestedPage++;
            isRequestInProgress = false;
        });
    }

    @Override
    public void onError(String msg) {
        networkErrors.postValue(msg);
        isRequestInProgress = false;
    }
}
