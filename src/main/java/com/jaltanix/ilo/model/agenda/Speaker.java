package com.jaltanix.ilo.model.agenda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A speaker of a session or course; pivot links it to that object.
 * Written back to JSON (TypeConvert, saved user), so no EmptyStringAsNullTypeAdapter here: Gson 2.8
 * can't serialize a boxed field through a deserializer-only adapter.
 * Written back to JSON (TypeConvert, saved user), so no EmptyStringAsNullTypeAdapter here: Gson 2.8
 * can't serialize a boxed field through a deserializer-only adapter.
 */
public class Speaker {

    /**
     * Null when the JSON lacks an id. An empty string here makes the Gson parse fail, because this
     * field has no adapter.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Name, e-mail and photo are plain strings, each null when its key is missing.
     */
    @SerializedName("speaker_name")
    @Expose
    private String speakerName;
    @SerializedName("speaker_email")
    @Expose
    private String speakerEmail;
    @SerializedName("speaker_photo")
    @Expose
    private String speakerPhoto;
    /**
     * Null when the JSON has no pivot object.
     */
    @SerializedName("pivot")
    @Expose
    private Pivot pivot;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public String getSpeakerEmail() {
        return speakerEmail;
    }

    public void setSpeakerEmail(String speakerEmail) {
        this.speakerEmail = speakerEmail;
    }

    public String getSpeakerPhoto() {
        return speakerPhoto;
    }

    public void setSpeakerPhoto(String speakerPhoto) {
        this.speakerPhoto = speakerPhoto;
    }

    public Pivot getPivot() {
        return pivot;
    }

    public void setPivot(Pivot pivot) {
        this.pivot = pivot;
    }

}
