/*
 * Holds the id and display name of one endorsement topic, filled by Gson from the "id" and "name"
 * keys. @Expose marks both for a Gson instance built to honour it.
 */
package com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The topic (expertise) of an endorsement: its id and display name.
 */
public class Topic {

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
