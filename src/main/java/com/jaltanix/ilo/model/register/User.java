/*
 * One class serves the login and register answers, the user saved on the device, and the rows of
 * the attendees table. The same fields travel from Gson into Room and back out to JSON. Every
 * field apart from the id is text as the server sends it, including the confirmed flag and the
 * type and participant_type codes.
 */
package com.jaltanix.ilo.model.register;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user and, in the attendees table, the other attendees.
 * Written back to JSON (TypeConvert, saved user), so no EmptyStringAsNullTypeAdapter here: Gson 2.8
 * can't serialize a boxed field through a deserializer-only adapter.
 */
@Entity(tableName = "attendees")
public class User {

    /**
     * The server's id is the key, with no generation, so saving an attendee again with the same id
     * refers to the same row. Unlike the other entities, it is read by Gson's default Integer
     * handling.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * emailVerifiedAt is stored as text and is null when the JSON has null or no such key.
     */
    @SerializedName("email_verified_at")
    @Expose
    private String emailVerifiedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("organization")
    @Expose
    private String organization;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * confirmed is a String, not a Boolean, so checks must compare it with the exact text the
     * server uses.
     */
    @SerializedName("confirmed")
    @Expose
    private String confirmed;
    /**
     * cvUrl is kept as given; nothing here checks that it is a URL.
     */
    @SerializedName("cv_url")
    @Expose
    private String cvUrl;
    @SerializedName("participant_type")
    @Expose
    private String participantType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    public String getCvUrl() {
        return cvUrl;
    }

    public void setCvUrl(String cvUrl) {
        this.cvUrl = cvUrl;
    }

    public String getParticipantType() {
        return participantType;
    }

    public void setParticipantType(String participantType) {
        this.participantType = participantType;
    }

}
