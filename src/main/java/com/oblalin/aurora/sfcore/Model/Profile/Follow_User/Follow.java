/*
 * Holds the response to a follow request: status, plain and i18n messages, debug log lines, a
 * timestamp and an untyped redirect value, with no result payload. Gson sets the fields by
 * reflection, bypassing the setters. So setMessage and setStatus turning null into an empty string
 * only affects objects built or changed in code.
 */
package com.oblalin.aurora.sfcore.Model.Profile.Follow_User;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Follow {

    /**
     * Null, not empty, when the response carries no "debugLogs" key.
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
     * Object type lets Gson keep any JSON shape: a String, Double, map or list.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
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

    /**
     * A null status is stored as an empty string, the same rule as setMessage.
     */
    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

}
