/*
 * Gson model pairing an object id with a speaker id, filled from the "obj_id" and "speaker_id"
 * JSON fields. @Expose only matters if the Gson instance is built to require it.
 */
package com.jaltanix.ilo.model.agenda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This model hold object id and id of the speaker
 */
public class Pivot {

    @SerializedName("obj_id")
    @Expose
    private String objId;
    @SerializedName("speaker_id")
    @Expose
    private String speakerId;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

}
