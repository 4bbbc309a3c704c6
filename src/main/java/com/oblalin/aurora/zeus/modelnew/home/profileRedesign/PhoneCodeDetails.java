/*
 * Gson reads id, name and code from the keys of the same name; any missing key leaves its field
 * null.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The dialling code of a profile's phone numbers: its id, name and code.
 */
public class PhoneCodeDetails {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * A String, not a number, so a leading plus sign or leading zeros survive as sent.
     */
    @SerializedName("code")
    @Expose
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
