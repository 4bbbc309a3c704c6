/*
 * Top-level envelope of the content-list response, holding status and message fields, a nested
 * Result whose list holds AllContentResult items, and optional debug output. Callers reach the
 * items through getResult().getListOfItems(), and either step can return null when its key is
 * absent.
 */
package com.oblalin.aurora.zeus.model.AllContents;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllContents {

    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Typed as Object, so Gson accepts any JSON value here and yields a String, Double, List or
     * map depending on what arrives.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    /**
     * Because of the null initializer, a response without debugLogs leaves this null rather than
     * an empty list.
     */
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

    /**
     * Only message and status get null-to-empty conversion in this class; the other setters store
     * their argument unchanged.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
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
        this.status = status == null ? "" : status;
    }
}
