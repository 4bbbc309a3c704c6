/*
 * Holds one profile blog-post response. It has the same status, message, debug-log, timestamp and
 * redirect fields as the other profile responses, with "result" nested as a Result that carries
 * the item strings and a next-page token. Gson fills the fields without calling the setters, so
 * setMessage and setStatus replacing null with an empty string does not apply to parsed data.
 */
package com.oblalin.aurora.sfcore.Model.Profile.BlogPost;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlogPost {

    /**
     * Stays null, not an empty list, when the response has no "debugLogs" key.
     */
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives, such as a String, Double, map or
     * list.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Null when the response has no "result" key, so callers must check it before reading items or
     * the page token.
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
        this.message = message != null ? message : "";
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

    /**
     * A null status is stored as an empty string, matching setMessage above.
     */
    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

}
