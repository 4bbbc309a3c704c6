/*
 * Wraps the JSON envelope of a site listing call: status, message texts, a timestamp and debug
 * logs around a SiteListingResult that holds the actual lists. Gson sets these fields by
 * reflection, so the empty-string defaults in the setters apply only to values set from code.
 */
package com.oblalin.aurora.sfcore.Model.Sites.NewSiteListing;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SiteListing {

    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    @SerializedName("result")
    @Expose
    private SiteListingResult result;

    @SerializedName("status")
    @Expose
    private String status;

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only message and status turn null into an empty string; the other setters store null as
     * given.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    /**
     * This is null when the response has no result key, so callers check it before reading lists
     * from it.
     */
    public SiteListingResult getResult() {
        return result;
    }

    public void setResult(SiteListingResult result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

}
