/*
 * One object serves both as the parsed notification and as a row of the notifications table. Gson
 * fills it from the response, and Room stores it under the same field names. Title and body come
 * in both languages, and the reader picks one.
 */
package com.jaltanix.ilo.model.notifications;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.jaltanix.ilo.db.EmptyStringAsNullTypeAdapter;

/**
 * A notification sent to the attendees, in English and Arabic.
 */
@Entity(tableName = "notifications")
public class Notification {

    /**
     * Keyed by the server's id, so a notification saved again keeps a single row.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_ar")
    @Expose
    private String titleAr;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("body_ar")
    @Expose
    private String bodyAr;
    /**
     * userId is kept as a String, so comparing it with User.getId(), an Integer, needs a
     * conversion first.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Both timestamps are stored as the raw strings from the server.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Room goes through these accessors for the private fields.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBodyAr() {
        return bodyAr;
    }

    public void setBodyAr(String bodyAr) {
        this.bodyAr = bodyAr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
