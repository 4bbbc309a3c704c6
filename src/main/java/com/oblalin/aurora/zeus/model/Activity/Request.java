/*
 * Wraps a response envelope as Gson reads it: a result object, status and message text, an i18n
 * message, a timestamp, debug log lines and a redirect value. result is typed as this package's
 * Result class, which declares no fields, so Gson maps any result object to an instance that holds
 * none of its data.
 */
package com.oblalin.aurora.zeus.model.Activity;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request {

    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    /**
     * This starts as null, not an empty list, and stays null when the key is absent, so callers
     * must check for null before iterating.
     */
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value, for example String
     * for a string or a map for an object.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("status")
    @Expose
    private String status;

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
        this.message = message!=null?message:"";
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
        this.status = status!=null?status:"";
    }
}
