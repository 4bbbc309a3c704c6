/*
 * Gson fills both strings from one entry of a profile's instant-messaging list; a missing key
 * leaves its field null.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One instant-messaging account of a profile: the service (instantMessagingId, e.g. "skype") and the name on it.
 */
public class ListOfIMDetail {

    /**
     * Stored as sent, with no check against a list of known services, so an unknown id passes
     * through unchanged to whatever displays it.
     */
    @SerializedName("instantMessagingId")
    @Expose
    private String instantMessagingId;

    @SerializedName("instantMessagingName")
    @Expose
    private String instantMessagingName;

    public String getInstantMessagingId() {
        return instantMessagingId;
    }

    public void setInstantMessagingId(String instantMessagingId) {
        this.instantMessagingId = instantMessagingId;
    }

    public String getInstantMessagingName() {
        return instantMessagingName;
    }

    public void setInstantMessagingName(String instantMessagingName) {
        this.instantMessagingName = instantMessagingName;
    }
}
