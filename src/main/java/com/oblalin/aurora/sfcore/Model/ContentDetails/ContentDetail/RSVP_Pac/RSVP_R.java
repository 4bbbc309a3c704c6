/*
 * Holds a response envelope whose result is a Result_Rsvp, with status and message texts, debug
 * log lines and a timestamp, each bound by Gson to its SerializedName key. The setters for
 * message, responseTimeStamp and status turn null into an empty string, while setI18nmessage,
 * setDebugLogs and setResult store whatever they get. Gson assigns fields directly, so values read
 * from JSON may still be null even where a setter would have replaced them.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.RSVP_Pac;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RSVP_R {
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("result")
    @Expose
    private Result_Rsvp result;
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Result_Rsvp getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    /**
     * Unlike the other String setters here, null is kept, so getI18nmessage can return null after
     * this call.
     */
    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setMessage(String message) {
        if (message == null)
            this.message = "";
        else
            this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        if (responseTimeStamp == null)
            this.responseTimeStamp = "";
        else
            this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Result_Rsvp result) {
        this.result = result;
    }

    public void setStatus(String status) {
        if (status == null)
            this.status = "";
        else
            this.status = status;
    }
}
