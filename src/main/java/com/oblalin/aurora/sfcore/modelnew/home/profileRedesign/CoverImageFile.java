package com.oblalin.aurora.sfcore.modelnew.home.profileRedesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The cover image of a profile (its content version id); the People table keeps it as JSON text
 * (CoverImageDataConverter).
 */
public class CoverImageFile {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
