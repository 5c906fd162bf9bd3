/*
 * Serves the About content by returning the cached data at once while a network request refreshes
 * the cache in the background. getAbout starts the API call first and then returns the cache's
 * LiveData together with a new error stream. On success the first item of the response is written
 * into the local cache, the same source the returned LiveData reads from. On failure the message
 * is posted to the error stream.
 */
package com.jaltanix.ilo.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.jaltanix.ilo.api.LLOService;
import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.base.BaseRepository;
import com.jaltanix.ilo.db.LLOLocalCache;
import com.jaltanix.ilo.model.about.About;

import java.util.List;

public class AboutRepository extends BaseRepository {

    private static final String LOG_TAG = ResourcesRepository.class.getSimpleName();


    public AboutRepository(LLOService lloService, LLOLocalCache localCache, String currentToken) {
        super(lloService, localCache, currentToken);
    }

    public LiveDataResult<About> getAbout() {
        Log.d(LOG_TAG, "get resources");

        // A new error stream is created for each call, so errors from one request never reach
        // observers of another.
        MutableLiveData<String> networkErrors = new MutableLiveData<>();

        // Get data from the network
        getAboutFromApi(networkErrors);

        // Get data from the cache
        LiveData<About> cachedAbout = localCache.getAbout();
        return new LiveDataResult<>(cachedAbout, networkErrors);
    }


    private void getAboutFromApi(MutableLiveData<String> networkErrors) {

        LLOServiceClient.getAbout(lloService, currentToken, new LLOServiceClient.ApiCallback<List<About>>() {
            @Override
            public void onSuccess(List<About> response, Integer totalPages) {
                // An empty response triggers no insert. Only the first element is used, and its id
                // is set to 0 so that every refresh stores it under the same id.
                if (response.size() > 0) {
                    About about = response.get(0);
                    about.setId(0);
                    localCache.insertAbout(about, () -> {
                        isRequestInProgress = false;
                    });
                }
            }

            @Override
            public void onError(String msg) {
                networkErrors.postValue(msg);
            }
        });
    }
}
