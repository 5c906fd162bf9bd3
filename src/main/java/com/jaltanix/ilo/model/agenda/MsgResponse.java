package com.jaltanix.ilo.model.agenda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's message for an action such as a course registration.
 */
public class MsgResponse {

    /**
     * Null when the response has no "message" key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
