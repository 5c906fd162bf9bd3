/*
 * Wraps each endpoint in a static call, so callers never handle a Call themselves. Each call
 * prefixes the token with "Bearer ", builds the Call on the given service and starts it through
 * enqueue. Calls that return data first pass the caller's callback through unwrap, so the caller
 * receives the inner data and last_page instead of the DataResponse wrapper. Message-only answers
 * reach the callback as a MsgResponse with a null page total. The class keeps no state, and a
 * service from create() is passed to each endpoint method.
 */
package com.jaltanix.ilo.api;

import com.google.gson.Gson;
import com.jaltanix.ilo.model.about.About;
import com.jaltanix.ilo.model.agenda.MsgResponse;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.model.notifications.Notification;
import com.jaltanix.ilo.model.register.Data;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.model.resources.Resource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service and runs its calls asynchronously, handing each outcome to an ApiCallback
 * (on Android Retrofit delivers it on the main thread).
 */
public class LLOServiceClient {

    // The replacement server on this machine, unless the "llo.server" setting names another.
    private static final String DEFAULT_SERVER = "http://localhost:8089/";

    /**
     * Builds a new Retrofit on each call and reads the llo.server system property at that moment,
     * so changing the property affects only services created afterwards; Retrofit rejects a base
     * URL that does not end in '/'.
     */
    public static LLOService create() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("llo.server", DEFAULT_SERVER))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(LLOService.class);
    }

    public static void getAbout(LLOService service, String token, ApiCallback<List<About>> callback) {
        enqueue(service.getAbout(bearer(token)), unwrap(callback));
    }

    public static void getAgenda(LLOService service, String token, Integer day, ApiCallback<List<Session>> callback) {
        enqueue(service.getAgenda(bearer(token), day), unwrap(callback));
    }

    public static void registerCourse(LLOService service, String token, Integer courseId, ApiCallback<MsgResponse> callback) {
        enqueue(service.registerCourse(bearer(token), courseId), callback);
    }

    public static void postQrCode(LLOService service, String token, String code, ApiCallback<MsgResponse> callback) {
        enqueue(service.postQrCode(bearer(token), code), callback);
    }

    public static void postFcmToken(LLOService service, String token, String fcmToken, ApiCallback<MsgResponse> callback) {
        enqueue(service.postFcmToken(bearer(token), fcmToken), callback);
    }

    /**
     * The int is boxed into the Integer the service takes, so a page value is always sent, unlike
     * a null day in getAgenda.
     */
    public static void getAttendees(LLOService service, String token, int page, ApiCallback<List<User>> callback) {
        enqueue(service.getAttendees(bearer(token), page), unwrap(callback));
    }

    public static void registerUser(LLOService service, Map<String, String> userData, ApiCallback<Data> callback) {
        enqueue(service.registerUser(userData), unwrap(callback));
    }

    public static void loginUser(LLOService service, Map<String, String> credentials, ApiCallback<Data> callback) {
        enqueue(service.loginUser(credentials), unwrap(callback));
    }

    public static void getCountries(LLOService service, ApiCallback<List<Country>> callback) {
        enqueue(service.getCountries(), unwrap(callback));
    }

    public static void forgotPassword(LLOService service, String email, ApiCallback<MsgResponse> callback) {
        enqueue(service.forgotPassword(email), callback);
    }

    public static void getNotifications(LLOService service, String token, int page, ApiCallback<List<Notification>> callback) {
        enqueue(service.getNotifications(bearer(token), page), unwrap(callback));
    }

    public static void getResources(LLOService service, String token, int type, int page, ApiCallback<List<Resource>> callback) {
        enqueue(service.getResources(bearer(token), type, page), unwrap(callback));
    }

    /**
     * Plain concatenation: a token abc gives the header value "Bearer abc".
     */
    private static String bearer(String token) {
        return "Bearer " + token;
    }

    /**
     * A refused call reports the message of the server's error body, a failed one the error text.
     */
    private static <T> void enqueue(Call<T> call, ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful means a code from 200 to 299; any other code arrives here with an
                // error body instead of a converted one.
                if (response.isSuccessful()) {
                    // No page total is known at this level; unwrap puts last_page in its place for
                    // wrapped answers.
                    callback.onSuccess(response.body(), null);
                } else {
                    callback.onError(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Reached when no HTTP answer could be used, such as a network error or a body
                // that fails to convert, so there is no status code.
                callback.onError(t.getMessage());
            }
        });
    }

    // Hands on the wrapped data, with the last page as the total for paged answers.
    private static <T> ApiCallback<LLOService.DataResponse<T>> unwrap(ApiCallback<T> callback) {
        return new ApiCallback<LLOService.DataResponse<T>>() {
            @Override
            public void onSuccess(LLOService.DataResponse<T> response, Integer totalPages) {
                // Drops the null total from enqueue and uses last_page from the body, e.g.
                // {"data":[...],"last_page":3} gives the list and 3; an answer without last_page
                // gives null.
                callback.onSuccess(response.getData(), response.getLastPage());
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        };
    }

    /**
     * Parses the error body as a {"message": ...} object and returns its message; if reading the
     * body throws IOException, that exception's text is returned instead.
     */
    private static String errorMessage(Response<?> response) {
        try {
            return new Gson().fromJson(response.errorBody().string(), MsgResponse.class).getMessage();
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    /**
     * Each enqueued call reports through one of these two methods; totalPages holds last_page for
     * unwrapped answers and is null for MsgResponse answers.
     */
    public interface ApiCallback<T> {
        void onSuccess(T data, Integer totalPages);

        void onError(String msg);
    }
}
