package com.oblalin.aurora.sfcore.modelnew.home.alertListing;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Every field may be null; nothing here checks status, result or timestamp.
 */
public class AlertData {

    @c_2("status")
    @a_2
    private String status;
    @c_2("message")
    @a_2
    private String message;
    @c_2("responseTimeStamp")
    @a_2
    private String responseTimeStamp;
    @c_2("debugLogs")
    @a_2
    private List<String> debugLogs = null;
    @c_2("result")
    @a_2
    private Result result;

    public List<String> getDebugLogs() {
        return debugLogs;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
