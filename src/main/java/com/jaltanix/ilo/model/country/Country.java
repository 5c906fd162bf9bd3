/*
 * A row of the countries table built directly from the server's country list, keyed by the
 * server's id, with a code and a display name.
 */
package com.jaltanix.ilo.model.country;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.jaltanix.ilo.db.EmptyStringAsNullTypeAdapter;

/**
 * A country offered on the register screen.
 */
@Entity(tableName = "countries")
public class Country {

    /**
     * Not generated: the key is the server's id, so a country saved again with the same id refers
     * to the same row.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    private Integer id;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("country_name")
    @Expose
    private String countryName;

    /**
     * Room maps the private fields through these accessors.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

}
