/*
 * Holds a response envelope carrying a nested Result, a list of ListOfSite entries, an untyped
 * redirectUrl, status and message texts, debug log lines and a timestamp, each bound by Gson to
 * its SerializedName key. Only setMessage and setStatus turn null into an empty string; every
 * other setter stores its argument unchanged. Gson writes fields directly, so after parsing any
 * field may be null, including message and status.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.File;

import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.files.ListOfSite;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class File {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    /**
     * Declared as Object, so by default Gson stores a String for JSON text, a Double for a number,
     * a map or list for nested JSON, or null. Callers must check the type before casting.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("listOfSite")
    @Expose
    private List<ListOfSite> listOfSite = null;
    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public List<ListOfSite> getListOfSite() {
        return listOfSite;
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

    public void setListOfSite(List<ListOfSite> listOfSite) {
        this.listOfSite = listOfSite;
    }

    public void setMessage(String message) {
        if (message == null)
            this.message = "";
        else
            this.message = message;

    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Stores null as given, unlike setMessage and setStatus, so getResponseTimeStamp can return
     * null.
     */
    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(String status) {

        if (status == null)
            this.status = "";
        else
            this.status = status;
    }
}
