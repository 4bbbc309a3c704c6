/*
 * Models the envelope of a profile response: a status and message, optional debug lines and
 * redirect, a response timestamp, and the ProfilResult with the person's details. It mirrors the
 * envelope of PollingSiteUpdate, minus the site poll timestamp.
 */
package com.oblalin.aurora.sfcore.Model.Profile;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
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
     * Typed as Object, so the redirect may arrive as a String, a number, a list or a map depending
     * on the JSON; check its type before use.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Null when the response has no result key, so the value from getResult must be checked before
     * reading profile data.
     */
    @Expose
    @SerializedName("result")
    private ProfilResult result;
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

    public ProfilResult getResult() {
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
     * Null becomes "" here and in setStatus, while i18nmessage keeps null as given.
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

    public void setResult(ProfilResult result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }
}
