/*
 * Loads one category of resources from the API page by page and stores each page in the local
 * cache in response to the paging library's boundary events. The category is fixed at construction
 * and sent with every request alongside lastRequestedPage. When a fetch succeeds, the page count
 * is saved and the page inserted, and the insert callback then increments the page and clears the
 * in-progress flag. When a fetch fails, the message goes to the error stream and the flag is
 * cleared while the page stays put, so the same page is retried on the next boundary event.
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
import com.jaltanix.ilo.model.resources.Resource;

import java.util.List;

public class ResourcesBoundaryCallback
        extends PagedList.BoundaryCallback<Resource>
        implements LLOServiceClient.ApiCallback<List<Resource>> {

    private static final String LOG_TAG = ResourcesBoundaryCallback.class.getSimpleName();

    private LLOService lloService;
    private LLOLocalCache localCache;
    private String token;
    /**
     * Category code sent with every request. It is fixed per instance, so one callback never mixes
     * categories.
     */
    private final int type;
    private int lastRequestedPage = 1;
    /**
     * Blocks a second request while one is pending. It is cleared in the insert callback or in
     * onError.
     */
    private boolean isRequestInProgress = false;
    private MutableLiveData<String> networkErrors = new MutableLiveData<>();
    /**
     * Null until a response arrives. Until then, reaching the end of the list always triggers
     * another fetch.
     */
    private Integer totalPages = null;

    public ResourcesBoundaryCallback(String token,
                                     LLOService lloService,
                                     LLOLocalCache localCache,
                                     int type) {
        this.token = token;
        this.type = type;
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

        LLOServiceClient.getResources(lloService, token, type, lastRequestedPage, this);
    }


    @Override
    public void onZeroItemsLoaded() {


        Log.d(LOG_TAG, "onZeroItemsLoaded: " + "Started");

        requestAndSaveData();

    }


    @Override
    public void onItemAtEndLoaded(@NonNull Resource itemAtEnd) {

        Log.d(LOG_TAG, "onItemAtEndLoaded: " + "Started");

        // Example: with totalPages 5, after page 5 is inserted lastRequestedPage is 6. The check 6
        // <= 5 is false, so the end of the list triggers no more requests.
        if (totalPages == null || lastRequestedPage <= totalPages) {
            requestAndSaveData();
        }


    }


    @Override
    public void onSuccess(List<Resource> data, Integer totalPages) {

        this.totalPages = totalPages;

        // The counter advances only inside the insert callback, so the next request is never built
        // from a page number that has not been cached yet.
        localCache.insertResources(data, () -> {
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
