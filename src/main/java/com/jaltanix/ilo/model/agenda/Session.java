/*
 * One object is both the Room entity and the Gson model: a session parsed from the agenda response
 * is stored as a row of sessions with the same fields. Times, day number and type are kept as the
 * text the server sends. The registration flag and the nested lists stay null when the response
 * omits them.
 */
package com.jaltanix.ilo.model.agenda;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.jaltanix.ilo.db.EmptyStringAsNullTypeAdapter;

import java.util.List;

/**
 * An agenda item of one day; speakers and courses are stored as JSON through TypeConvert.
 */
@Entity(tableName = "sessions")
public class Session {

    /**
     * Keyed by the server's id rather than a generated one, so a session saved again with the same
     * id refers to the same row.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    private Integer id;
    /**
     * dayNum, fromTime and toTime are stored unparsed; any parsing into numbers or times happens
     * wherever they are read.
     */
    @SerializedName("day_num")
    @Expose
    private String dayNum;
    @SerializedName("from_time")
    @Expose
    private String fromTime;
    @SerializedName("to_time")
    @Expose
    private String toTime;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("title_ar")
    @Expose
    private String titleAr;
    @SerializedName("details_ar")
    @Expose
    private String detailsAr;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Boxed, so a missing user_registered stays null rather than false; readers must handle null
     * as well as true and false.
     */
    @SerializedName("user_registered")
    @Expose
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    private Boolean userRegistered;
    @SerializedName("speakers")
    @Expose
    private List<Speaker> speakers;
    @SerializedName("courses")
    @Expose
    private List<Course> courses;

    /**
     * Room reads and writes each private field through the matching getter and setter, so renaming
     * one side alone breaks the mapping.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public String getDetailsAr() {
        return detailsAr;
    }

    public void setDetailsAr(String detailsAr) {
        this.detailsAr = detailsAr;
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

    /**
     * Returns the boxed value; unboxing it straight into a boolean throws when it is null.
     */
    public Boolean getUserRegistered() {
        return userRegistered;
    }

    public void setUserRegistered(Boolean userRegistered) {
        this.userRegistered = userRegistered;
    }

    /**
     * Null when the response has no speakers key; an empty array gives an empty list.
     */
    public List<Speaker> getSpeakers() {
        return speakers;
    }

    public void setSpeakers(List<Speaker> speakers) {
        this.speakers = speakers;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

}
