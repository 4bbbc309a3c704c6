/*
 * Holds the JSON response envelope that Gson maps for a list of sites: status, message and
 * localised message strings, a response timestamp, optional debug log lines, an untyped redirect
 * value, and a nested Result whose list has one AllSitesResult per site. Gson fills these fields
 * directly by reflection, so the null-to-empty rules in the setters apply only when code calls
 * them.
 */
package com.oblalin.aurora.sfcore.Model.AllSites;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllSites {

    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private Result result = null;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setMessage(String message) {
        // Passing null stores an empty string, so getMessage returns "" after this call, though it
        // can still return null when Gson left the field unset.
        this.message = null == message ? "" : message ;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = null == status ? "" : status ;

    }
}
