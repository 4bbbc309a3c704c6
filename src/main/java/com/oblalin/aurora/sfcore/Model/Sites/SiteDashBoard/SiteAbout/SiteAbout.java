/*
 * Wraps the site "about" reply: Gson maps status, message and result by their JSON keys, and
 * callers reach the site's details through getResult().
 */
package com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the site "about" call: the site's details in result.
 */
public class SiteAbout {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the reply has no result key, so callers must check for null before using
     * getResult().
     */
    @Expose
    @SerializedName("result")
    private SiteResultData result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SiteResultData getResult() {
        return result;
    }

    public void setResult(SiteResultData result) {
        this.result = result;
    }
}
