/*
 * One object is both the Room entity and the Gson model: it is filled from the about response and
 * saved as a row of the about table. The HTML is kept in both languages for the screen to pick
 * from.
 */
package com.jaltanix.ilo.model.about;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.jaltanix.ilo.db.EmptyStringAsNullTypeAdapter;

/**
 * The about page's HTML in English and Arabic; stored as the single row with id 0.
 */
@Entity(tableName = "about")
public class About {

    /**
     * The key is the server's id, not a generated one, so saving an About with an existing id
     * refers to that same row.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    private Integer id;
    @SerializedName("html_body")
    @Expose
    private String htmlBody;
    @SerializedName("html_body_ar")
    @Expose
    private String htmlBodyAr;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Room reads and writes the private fields through these getters and setters, so their names
     * must keep matching the fields.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getHtmlBody() {
        return htmlBody;
    }

    public void setHtmlBody(String htmlBody) {
        this.htmlBody = htmlBody;
    }

    public String getHtmlBodyAr() {
        return htmlBodyAr;
    }

    public void setHtmlBodyAr(String htmlBodyAr) {
        this.htmlBodyAr = htmlBodyAr;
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
