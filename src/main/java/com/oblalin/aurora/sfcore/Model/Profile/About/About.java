/*
 * Holds one profile "about" response as parsed by Gson: a status string, a boolean result flag,
 * plain and i18n messages, debug log lines, a response timestamp and an untyped redirect value.
 * Gson writes the fields directly by reflection and does not call the setters. So the
 * null-to-empty mapping in setMessage and setStatus only covers values set by application code,
 * and parsed fields can still be null.
 */
package com.oblalin.aurora.sfcore.Model.Profile.About;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class About {

    /**
     * The explicit null equals the default, so a response without this key makes getDebugLogs
     * return null rather than an empty list.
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
     * Typed as Object, so Gson stores whatever JSON shape arrives: a String, a Double, a map or a
     * list.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Primitive, so a response that omits "result" or sends null for it reads as false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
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

    public boolean getResult() {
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
     * Stores an empty string for a null argument; setStatus below applies the same rule.
     */
    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

}
