/*
 * Gson reads the country's id and name from the keys of the same name. Either stays null when its
 * key is missing, and nothing here checks that the two belong together.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The country of a profile: its id and name.
 */
public class CountryDetails {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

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
}
