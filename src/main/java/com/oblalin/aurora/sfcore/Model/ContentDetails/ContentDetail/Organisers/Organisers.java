/*
 * Holds a response envelope with status and message texts, debug log lines, a timestamp and a
 * nested Result that carries the item list. Gson binds each field to the JSON key in its
 * SerializedName annotation, and Expose keeps the field when Gson is set to skip unannotated ones.
 * The setters for i18nmessage, message, responseTimeStamp and status store an empty string instead
 * of null. Gson writes fields directly, so that defaulting covers only code that calls the
 * setters.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Organisers;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Organisers {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("result")
    @Expose
    private Result result;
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
        if (i18nmessage == null)
            this.i18nmessage = "";
        else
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

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(String status) {
        if (status == null)
            this.status = "";
        else
            this.status = status;
    }

}
