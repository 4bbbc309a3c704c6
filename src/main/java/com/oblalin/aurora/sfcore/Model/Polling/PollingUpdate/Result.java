/*
 * Holds the result part of a poll response: four flags saying whether app config, content, people
 * or site data changed, plus a notification count and the poll timestamp. Gson fills the fields by
 * their @SerializedName keys and writes the fields directly rather than through the setters, so a
 * missing key leaves a flag false and the count 0.
 */
package com.oblalin.aurora.sfcore.Model.Polling.PollingUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @Expose
    @SerializedName("hasAppConfigUpdated")
    private boolean hasAppConfigUpdated;
    @Expose
    @SerializedName("hasContentUpdated")
    private boolean hasContentUpdated;
    @Expose
    @SerializedName("hasPeopleUpdated")
    private boolean hasPeopleUpdated;
    @Expose
    @SerializedName("hasSiteUpdated")
    private boolean hasSiteUpdated;
    @Expose
    @SerializedName("notificationCount")
    private int notificationCount;
    @Expose
    @SerializedName("pollTimeStamp")
    private String pollTimeStamp;

    public boolean getHasAppConfigUpdated() {
        return hasAppConfigUpdated;
    }

    public boolean getHasContentUpdated() {
        return hasContentUpdated;
    }

    public boolean getHasPeopleUpdated() {
        return hasPeopleUpdated;
    }

    public boolean getHasSiteUpdated() {
        return hasSiteUpdated;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public String getPollTimeStamp() {
        return pollTimeStamp;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException; the other three flag setters behave the same way.
     */
    public void setHasAppConfigUpdated(Boolean hasAppConfigUpdated) {
        this.hasAppConfigUpdated = hasAppConfigUpdated;
    }

    public void setHasContentUpdated(Boolean hasContentUpdated) {
        this.hasContentUpdated = hasContentUpdated;
    }

    public void setHasPeopleUpdated(Boolean hasPeopleUpdated) {
        this.hasPeopleUpdated = hasPeopleUpdated;
    }

    public void setHasSiteUpdated(Boolean hasSiteUpdated) {
        this.hasSiteUpdated = hasSiteUpdated;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setPollTimeStamp(String pollTimeStamp) {
        this.pollTimeStamp = pollTimeStamp;
    }
}
