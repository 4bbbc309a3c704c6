/*
 * Models the envelope of a site-poll response: a status and message, optional debug lines and
 * redirect, two timestamps, and a nested Result from this package that carries the site update
 * lists. Gson sets the fields directly, so the empty-string defaults in setMessage and setStatus
 * take effect only when code calls those setters.
 */
package com.oblalin.aurora.sfcore.Model.Polling.SitesUpdate;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollingSiteUpdate {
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
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a String, a
     * Double or a map; callers must check the runtime type before using it.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Resolves to the Result class in this package, not the one in the PollingUpdate package,
     * despite the shared name.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("sitePollTimeStamp")
    private String sitePollTimeStamp;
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

    public String getSitePollTimeStamp() {
        return sitePollTimeStamp;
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

    public void setSitePollTimeStamp(String sitePollTimeStamp) {
        this.sitePollTimeStamp = sitePollTimeStamp;
    }

    /**
     * A null status is stored as "", so after this call getStatus never returns null.
     */
    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }
}
