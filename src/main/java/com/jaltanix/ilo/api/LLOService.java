/*
 * Declares each server endpoint as a Retrofit method, and Retrofit builds the implementation at
 * runtime. LLOServiceClient supplies the base URL, the Gson converter and the header value. Every
 * method returns an unstarted Call, so no request is sent until the caller executes or enqueues
 * it. The relative paths resolve against the base URL. Registration, login, the country list and
 * password reset are the only calls sent without an Authorization header.
 */
package com.jaltanix.ilo.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jaltanix.ilo.model.about.About;
import com.jaltanix.ilo.model.agenda.MsgResponse;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.model.notifications.Notification;
import com.jaltanix.ilo.model.register.Data;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.model.resources.Resource;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's API. Token calls take the whole "Bearer ..." header value; answers come wrapped in
 * {"data": ...}, paged ones with "last_page", and actions answer with a plain {"message": ...}.
 */
public interface LLOService {

    @GET("api/about")
    Call<DataResponse<List<About>>> getAbout(@Header("Authorization") String auth);

    /**
     * A null day is left out of the URL, since Retrofit skips null query values, so the request
     * goes to api/agenda with no query.
     */
    @GET("api/agenda")
    Call<DataResponse<List<Session>>> getAgenda(@Header("Authorization") String auth, @Query("day") Integer day);

    /**
     * The course id fills the {id} segment, e.g. 7 gives api/courses/7/register; the POST carries
     * no form fields.
     */
    @POST("api/courses/{id}/register")
    Call<MsgResponse> registerCourse(@Header("Authorization") String auth, @Path("id") Integer courseId);

    @FormUrlEncoded
    @POST("api/qr-code")
    Call<MsgResponse> postQrCode(@Header("Authorization") String auth, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/fcm-token")
    Call<MsgResponse> postFcmToken(@Header("Authorization") String auth, @Field("token") String fcmToken);

    @GET("api/attendees")
    Call<DataResponse<List<User>>> getAttendees(@Header("Authorization") String auth, @Query("page") Integer page);

    /**
     * Each map entry becomes one form-encoded field, so the caller's keys are the field names the
     * server receives.
     */
    @FormUrlEncoded
    @POST("api/register")
    Call<DataResponse<Data>> registerUser(@FieldMap Map<String, String> userData);

    @FormUrlEncoded
    @POST("api/login")
    Call<DataResponse<Data>> loginUser(@FieldMap Map<String, String> credentials);

    @GET("api/countries")
    Call<DataResponse<List<Country>>> getCountries();

    @FormUrlEncoded
    @POST("api/password/forgot")
    Call<MsgResponse> forgotPassword(@Field("email") String email);

    @GET("api/notifications")
    Call<DataResponse<List<Notification>>> getNotifications(@Header("Authorization") String auth, @Query("page") Integer page);

    /**
     * Both values go as query parameters, e.g. type 2 and page 1 give api/resources?type=2&page=1.
     */
    @GET("api/resources")
    Call<DataResponse<List<Resource>>> getResources(@Header("Authorization") String auth, @Query("type") Integer type, @Query("page") Integer page);

    /**
     * The common answer wrapper; lastPage is null for answers that are not paged.
     */
    class DataResponse<T> {

        /**
         * Gson fills this with the type the endpoint declares, e.g. a List<Session> for getAgenda.
         */
        @SerializedName("data")
        @Expose
        private T data;
        @SerializedName("last_page")
        @Expose
        private Integer lastPage;

        public T getData() {
            return data;
        }

        public Integer getLastPage() {
            return lastPage;
        }
    }
}
