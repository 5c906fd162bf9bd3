/*
 * Pairs a LiveData of data with the LiveData of error messages from the request that fills it, so
 * one call can return both.
 */
package com.jaltanix.ilo.data;

import android.arch.lifecycle.LiveData;

public class LiveDataResult<T> {

    private final LiveData<T> data;
    private final LiveData<String> networkErrors;

    public LiveDataResult(LiveData<T> data, LiveData<String> networkErrors) {
        this.data = data;
        this.networkErrors = networkErrors;
    }

    public LiveData<T> getData() {
        return data;
    }

    public LiveData<String> getNetworkErrors() {
        return networkErrors;
    }
}
