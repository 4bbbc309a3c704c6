/*
 * Models a file-related JSON response for Gson: the status, message, i18nmessage and timestamp
 * fields, a list of ListOfSite entries, an untyped redirectUrl and a Result taken from the sfcore
 * model package. Each field has a plain getter and setter; only setMessage and setStatus swap a
 * null argument for "". Gson fills the fields directly, so those swaps do not run during parsing.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.File;

import com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.ListOfSite;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class File {

    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("listOfSite")
    private List<ListOfSite> listOfSite = null;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Declared as Object, so Gson maps a JSON string to String, a number to Double and an object
     * to a map; callers must check the type before casting.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * This Result is the one imported from the sfcore package, not the Result beside Organisers.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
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

    public List<ListOfSite> getListOfSite() {
        return listOfSite;
    }

    public void setListOfSite(List<ListOfSite> listOfSite) {
        this.listOfSite = listOfSite;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

}
