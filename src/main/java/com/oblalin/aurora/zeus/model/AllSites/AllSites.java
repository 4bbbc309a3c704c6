/*
 * Holds one JSON response for a list of sites, read and written with Gson: status, message and log
 * fields sit beside a Result that wraps the list of AllSitesResult entries. Each JSON key comes
 * from @SerializedName, and @Expose matters only when the Gson instance is built to skip fields
 * without it.
 */
package com.oblalin.aurora.zeus.model.AllSites;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllSites {

    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Starts as null, so callers must check it before reaching the nested list; a response with no
     * result key leaves it null.
     */
    @Expose
    @SerializedName("result")
    private Result result = null;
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

    /**
     * Only this setter and setStatus turn null into an empty string; Gson fills fields directly by
     * reflection, so a JSON null still leaves message null.
     */
    public void setMessage(String message) {
        if(message == null){
            this.message = "";
        }else{
            this.message = message;
        }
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
        if(status == null){
            this.status = "";
        }else{
            this.status = status;
        }
    }
}
