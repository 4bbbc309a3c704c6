/*
 * Gson model of the people reply. Gson fills the envelope fields and the nested Result, whose list
 * carries the People entries, and callers read them through the getters.
 */
package com.oblalin.aurora.sfcore.Model.AllPeople;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the people response, shaped like AllContents, but its Result lists People rather
 * than AllPeopleResult entries.
 */
public class AllPeople {


    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Typed Object, so Gson keeps any JSON shape here: null, string, number, map or list.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Kept as the raw string the server sent; nothing here parses it.
     */
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * getResult returns null until setResult runs.
     */
    @Expose
    @SerializedName("result")
    private Result result = null;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    /**
     * Null until set, so callers must cope with null as well as an empty list.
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
     * Only message and status become "" on null; i18nmessage, responseTimeStamp, debugLogs and
     * redirectUrl keep whatever is passed, null included.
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
        // Gson sets fields by reflection, not through these setters, so a null or missing "status"
        // in the JSON still leaves status null. Only a direct setStatus(null) yields "".
        this.status = status == null ? "" : status;
    }
}
