/*
 * Handles sign-up, login, the country list and password-reset requests. Registration and login are
 * network-only. Each call creates its own result and error LiveData, the client's response is
 * posted to one of them, and both are returned together. Countries use the cache-backed pattern:
 * the cached list is returned at once while a fetch refreshes it. Password reset simply relays the
 * client's callback. None of these requests passes currentToken to the client.
 */
package com.jaltanix.ilo.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.jaltanix.ilo.api.LLOService;
import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.base.BaseRepository;
import com.jaltanix.ilo.db.LLOLocalCache;
import com.jaltanix.ilo.model.agenda.MsgResponse;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.model.register.Data;

import java.util.List;
import java.util.Map;

public class AuthRepository extends BaseRepository {

    private static final String LOG_TAG = AuthRepository.class.getSimpleName();

    public AuthRepository(LLOService lloService, LLOLocalCache localCache, String token) {
        super(lloService, localCache, token);
    }


    public LiveDataResult<Data> registerUser(Map<String, String> userData) {
        Log.d(LOG_TAG, "get resources");

        // Created for each call, so a failed attempt's message is not replayed to observers of a
        // later attempt.
        MutableLiveData<String> networkErrors = new MutableLiveData<>();

        // Result of the network request
        MutableLiveData<Data> result = new MutableLiveData<>();

        // The request starts before the result is returned. Because LiveData keeps its latest
        // value, a response that arrives before the caller starts observing is still delivered
        // once it does.
        postRegisterUser(userData, result, networkErrors);

        return new LiveDataResult<>(result, networkErrors);
    }

    /**
     * userData is sent as given. On success the returned Data is posted to result; on failure the
     * message is posted to networkErrors.
     */
    private void postRegisterUser(Map<String, String> userData, MutableLiveData<Data> result, MutableLiveData<String> networkErrors) {
        LLOServiceClient.registerUser(lloService, userData, new LLOServiceClient.ApiCallback<Data>() {
            @Override
            public void onSuccess(Data data, Integer totalPages) {
                result.postValue(data);
            }

            @Override
            public void onError(String msg) {
                networkErrors.postValue(msg);
            }
        });
    }


    /**
     * Works like registerUser but calls the login endpoint with userdata, and returns the same
     * kind of per-call result and error pair.
     */
    public LiveDataResult<Data> loginUser(Map<String, String> userdata) {
        Log.d(LOG_TAG, "get login user");

        MutableLiveData<String> networkErrors = new MutableLiveData<>();

        // Result of the network request
        MutableLiveData<Data> result = new MutableLiveData<>();


        postLoginUser(userdata, result, networkErrors);

        return new LiveDataResult<>(result, networkErrors);
    }

    private void postLoginUser(Map<String, String> userdata, MutableLiveData<Data> result, MutableLiveData<String> networkErrors) {
        LLOServiceClient.loginUser(lloService, userdata, new LLOServiceClient.ApiCallback<Data>() {
            @Override
            public void onSuccess(Data data, Integer totalPages) {
                result.postValue(data);
            }

            @Override
            public void onError(String msg) {
                networkErrors.postValue(msg);
            }
        });
    }


    /**
     * The cached country list is returned straight away, and the fetch started just before it
     * refreshes that cache.
     */
    public LiveDataResult<List<Country>> getCountries() {
        Log.d(LOG_TAG, "get countries");

        MutableLiveData<String> networkErrors = new MutableLiveData<>();

        getCountriesFromApi(networkErrors);

        // Get data from the cache
        LiveData<List<Country>> countries = localCache.getCountries();
        return new LiveDataResult<>(countries, networkErrors);
    }


    private void getCountriesFromApi(MutableLiveData<String> networkErrors) {

        LLOServiceClient.getCountries(lloService, new LLOServiceClient.ApiCallback<List<Country>>() {
            @Override
            public void onSuccess(List<Country> response, Integer totalPages) {
                // An empty reply causes no insert, so the countries already in the cache are kept.
                if (response.size() > 0) {

                    localCache.insertCountries(response, () -> {
                        isRequestInProgress = false;
                    });
                }
            }

            @Override
            public void onError(String msg) {

                // The error stream is created by getCountries; this check only matters if the
                // method is called with null.
                if (networkErrors != null)
                    networkErrors.postValue(msg);
            }
        });
    }


    /**
     * Sends only the email, without the auth token, and relays success or error to callback
     * unchanged.
     */
    public void postForgotPassword(String email, LLOServiceClient.ApiCallback<MsgResponse> callback) {

        LLOServiceClient.forgotPassword(lloService, email, new LLOServiceClient.ApiCallback<MsgResponse>() {
            @Override
            public void onSuccess(MsgResponse data, Integer totalPages) {
                callback.onSuccess(data, totalPages);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);

            }
        });
    }

}
