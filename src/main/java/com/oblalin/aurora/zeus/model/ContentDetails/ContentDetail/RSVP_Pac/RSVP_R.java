/*
 * Maps an RSVP response envelope from JSON through Gson: the status, message, timestamp and
 * debugLogs fields plus a Result_Rsvp holding the accepted count and the respondedWith answer.
 * Gson sets the fields by reflection, so the null-to-empty rules in the setters apply only to
 * direct calls.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.RSVP_Pac;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RSVP_R {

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
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private Result_Rsvp result;
    @Expose
    @SerializedName("status")
    private String status;


    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    /**
     * Unlike the message, status and timestamp setters, this one keeps a null argument as null.
     */
    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp == null ? "" : responseTimeStamp;
    }

    public Result_Rsvp getResult() {
        return result;
    }

    public void setResult(Result_Rsvp result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A null status becomes "", so callers comparing getStatus() after this setter do not meet
     * null.
     */
    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

}
