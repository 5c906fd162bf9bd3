package com.jaltanix.ilo.model.agenda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A course of a type "1" session; userRegistered tells whether this user booked it.
 * Written back to JSON (TypeConvert, saved user), so no EmptyStringAsNullTypeAdapter here: Gson 2.8
 * can't serialize a boxed field through a deserializer-only adapter.
 * Written back to JSON (TypeConvert, saved user), so no EmptyStringAsNullTypeAdapter here: Gson 2.8
 * can't serialize a boxed field through a deserializer-only adapter.
 */
public class Course {

    /**
     * With no adapter, an empty string sent as the id makes the Gson parse fail.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * English title; titleAr and detailsAr below hold the Arabic text.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_ar")
    @Expose
    private String titleAr;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("details_ar")
    @Expose
    private String detailsAr;
    /**
     * Null when the JSON lacks the key. Unboxing it to a boolean without a null check throws a
     * NullPointerException.
     */
    @SerializedName("user_registered")
    @Expose
    private Boolean userRegistered;
    /**
     * Null when the JSON has no speakers array. It is serialized along with the course, so
     * Speaker's fields become part of the stored JSON.
     */
    @SerializedName("speakers")
    @Expose
    private List<Speaker> speakers;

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

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetailsAr() {
        return detailsAr;
    }

    public void setDetailsAr(String detailsAr) {
        this.detailsAr = detailsAr;
    }

    public Boolean getUserRegistered() {
        return userRegistered;
    }

    public void setUserRegistered(Boolean userRegistered) {
        this.userRegistered = userRegistered;
    }

    public List<Speaker> getSpeakers() {
        return speakers;
    }

    public void setSpeakers(List<Speaker> speakers) {
        this.speakers = speakers;
    }

}
