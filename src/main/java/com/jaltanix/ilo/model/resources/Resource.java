/*
 * The same object is parsed from the resources response and stored as a row of the resources
 * table. Each item carries a file name in English and Arabic, the URL of the file and an integer
 * category.
 */
package com.jaltanix.ilo.model.resources;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.jaltanix.ilo.db.EmptyStringAsNullTypeAdapter;

/**
 * A downloadable file; categoryType is one of the ResourcesRepository type codes.
 */
@Entity(tableName = "resources")
public class Resource {

    /**
     * The key is the server's id, not generated, so the same resource saved twice refers to one
     * row.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    private Integer id;
    /**
     * Read through the same adapter as the id; it stays null when the key is missing, so filters
     * on it must allow null.
     */
    @SerializedName("category_type")
    @Expose
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    private Integer categoryType;
    @SerializedName("filename")
    @Expose
    private String filename;
    @SerializedName("filename_ar")
    @Expose
    private String filenameAr;
    /**
     * fileUrl is stored as given; it is not checked or resolved here.
     */
    @SerializedName("file_url")
    @Expose
    private String fileUrl;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Room maps each private field through its getter and setter.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilenameAr() {
        return filenameAr;
    }

    public void setFilenameAr(String filenameAr) {
        this.filenameAr = filenameAr;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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
