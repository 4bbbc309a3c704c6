/*
 * Maps a JSON response envelope with status, messages, a response timestamp, debug logs, an
 * untyped redirect value, and a result of type OrgInfoDeatil. Its fields and null-to-empty setters
 * follow the same pattern as AllSites, except for the element type of the debug logs.
 */
package com.oblalin.aurora.sfcore.Model.BasicOrgInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgInfo {

    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Typed as Object so Gson accepts any JSON value for this key.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private OrgInfoDeatil result;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * List<Object> lets each log entry be any JSON value, such as a string, number or object, and
     * the list stays null when the key is missing.
     */
    @Expose
    @SerializedName("debugLogs")
    private List<Object> debugLogs = null;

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

    public OrgInfoDeatil getResult() {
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
        // A null message is stored as "", while setI18nmessage above keeps null unchanged.
        this.message = null == message ? "" : message ;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(OrgInfoDeatil result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = null == status ? "" : status ;

    }
}
