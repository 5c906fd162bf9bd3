/*
 * Loads a course's agenda sessions and passes three one-off requests to the API client: course
 * registration, QR code submission and FCM token submission. getAgenda uses the cache-backed
 * pattern. It starts a network fetch that writes sessions into the local cache, then returns the
 * cache's LiveData for that course together with a per-call error stream. The three request
 * methods wrap the caller's callback and pass results and error messages through unchanged,
 * without caching anything.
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
import com.jaltanix.ilo.model.agenda.Session;

import java.util.List;

public class AgendaRepository extends BaseRepository {

    private static final String LOG_TAG = ResourcesRepository.class.getSimpleName();


    public AgendaRepository(LLOService lloService, LLOLocalCache localCache, String currentToken) {
        super(lloService, localCache, currentToken);
    }


    public LiveDataResult<List<Session>> getAgenda(Integer courseId) {
        Log.d(LOG_TAG, "get resources");

        // Created for each call; the fetch started below posts its failure message here.
        MutableLiveData<String> networkErrors = new MutableLiveData<>();

        getAgendaFromApi(networkErrors, courseId);

        // Get data from the cache
        LiveData<List<Session>> liveDataSession = localCache.getSessions(courseId);
        return new LiveDataResult<>(liveDataSession, networkErrors);
    }

    private void getAgendaFromApi(MutableLiveData<String> networkErrors, Integer courseId) {

        LLOServiceClient.getAgenda(lloService, currentToken, courseId, new LLOServiceClient.ApiCallback<List<Session>>() {
            @Override
            public void onSuccess(List<Session> response, Integer totalPages) {
                // An empty list causes no insert, so the cache keeps whatever sessions it already
                // had. A non-empty list is inserted exactly as received.
                if (response.size() > 0) {

                    localCache.insertSessions(response, () -> {
                        isRequestInProgress = false;
                    });
                }
            }

            @Override
            public void onError(String msg) {

                if (networkErrors != null)
                    networkErrors.postValue(msg);
            }
        });
    }


    /**
     * Sends courseId with the current token to the client and relays its success or error to
     * callback without touching the cache. totalPages is passed along exactly as the client
     * supplied it.
     */
    public void registerCourse(Integer courseId, Integer typeId, LLOServiceClient.ApiCallback<MsgResponse> callback) {

        LLOServiceClient.registerCourse(lloService, currentToken, courseId, new LLOServiceClient.ApiCallback<MsgResponse>() {
            @Override
            public void onSuccess(MsgResponse response, Integer totalPages) {

                callback.onSuccess(response, totalPages);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }


    /**
     * Posts the qrCode string under the current token and hands the client's outcome to callback
     * unchanged.
     */
    public void postQrCode(String qrCode, LLOServiceClient.ApiCallback<MsgResponse> callback) {

        LLOServiceClient.postQrCode(lloService, currentToken, qrCode, new LLOServiceClient.ApiCallback<MsgResponse>() {
            @Override
            public void onSuccess(MsgResponse data, Integer totalPages) {

                callback.onSuccess(data, totalPages);

            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });

    }


    /**
     * Sends the FCM token under the current auth token. The response or error message goes
     * straight to callback.
     */
    public void postFcmToken(String fcmToken, LLOServiceClient.ApiCallback<MsgResponse> callback) {
        LLOServiceClient.postFcmToken(lloService, currentToken, fcmToken, new LLOServiceClient.ApiCallback<MsgResponse>() {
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
