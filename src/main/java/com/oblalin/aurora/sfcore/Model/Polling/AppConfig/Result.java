package com.oblalin.aurora.sfcore.Model.Polling.AppConfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app-config poll's result: the time stamp to send with the next poll and the settings.
 */
public class Result {
    @Expose
    @SerializedName("requestTimeStamp")
    private String requestTimeStamp;
    @Expose
    @SerializedName("listOfItems")
    private AppConfigChangeResult listOfItems;

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public AppConfigChangeResult getListOfItems() {
        return listOfItems;
    }
}
