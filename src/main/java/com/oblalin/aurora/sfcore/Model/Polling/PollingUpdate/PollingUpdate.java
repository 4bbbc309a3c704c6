/*
 * Maps a general poll object through Gson: the usual status, message, timestamp and debug fields,
 * plus a PollingUpdateResult carrying flags and settings. Unlike the content and people envelopes,
 * debugLogs holds Object entries, and result points straight at the payload class with no Result
 * layer in between.
 */
package com.oblalin.aurora.sfcore.Model.Polling.PollingUpdate;

import java.util.List;

public class PollingUpdate {
    /**
     * List<Object> lets each debug entry be any JSON type. By default Gson produces strings,
     * numbers as Double, booleans, lists or maps.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("debugLogs")
    private List<Object> debugLogs = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("i18nmessage")
    private String i18nmessage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("message")
    private String message;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("redirectUrl")
    private Object redirectUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("result")
    private PollingUpdateResult result;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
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

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public PollingUpdateResult getResult() {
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

    /**
     * Null becomes an empty string here and in setStatus below. The setters for the other fields
     * store null as given.
     */
    public void setMessage(String message) {
        if (message == null) {
            message = "";
        }
        this.message = message;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(PollingUpdateResult pollUpdateResult) {
        this.result = pollUpdateResult;
    }

    /**
     * Normalizes null the same way, which matters only for values set from code, not for values
     * written during Gson parsing.
     */
    public void setStatus(String status) {
        if (status == null) {
            status = "";
        }
        this.status = status;
    }

}
