package com.oblalin.aurora.sfcore.Model.ContentDetails;

import com.oblalin.aurora.sfcore.Model.SimpplrModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper. Setters for message, responseTimeStamp and status turn null into "", but
 * i18nmessage, debugLogs and result keep null as given. A getter still returns null if its setter
 * was never called.
 */
public class CheckContentType extends SimpplrModel {
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @SerializedName("debugLogs")
    @Expose
    private List<Object> debugLogs;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("result")
    private Result result;

    public List<Object> getDebugLogs() {
        return debugLogs;
    }

    public void setDebugLogs(List<Object> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp != null ? responseTimeStamp : "";
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }
}
