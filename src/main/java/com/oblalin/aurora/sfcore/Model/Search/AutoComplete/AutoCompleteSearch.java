/*
 * Holds an autocomplete search response: the status and message envelope plus a list of
 * AutoCompleteSearchResult entries, one per suggestion. There is no redirect field, so Gson drops
 * any "redirectUrl" key in the JSON. The setters for message and status map null to an empty
 * string, but Gson parsing writes the fields directly and can leave them null.
 */
package com.oblalin.aurora.sfcore.Model.Search.AutoComplete;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoCompleteSearch {

    /**
     * Object elements let Gson accept mixed entries: strings stay String, numbers become Double,
     * and objects become maps.
     */
    @Expose
    @SerializedName("debugLogs")
    private List<Object> debugLogs = null;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Null, not empty, when the key is absent; Gson builds each element with the
     * AutoCompleteSearchResult field mapping.
     */
    @Expose
    @SerializedName("result")
    private List<AutoCompleteSearchResult> result = null;
    @Expose
    @SerializedName("status")
    private String status;

    public List<Object> getDebugLogs() {
        return debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public List<AutoCompleteSearchResult> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setDebugLogs(List<Object> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(List<AutoCompleteSearchResult> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        // A null status is stored as an empty string.
        this.status = status != null ? status : "";
    }

}
