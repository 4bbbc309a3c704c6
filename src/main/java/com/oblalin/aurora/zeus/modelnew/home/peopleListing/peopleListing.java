package com.oblalin.aurora.zeus.modelnew.home.peopleListing;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Top-level people listing response that wraps status, messages and the Result page.
 */
public class peopleListing {

    /**
     * Starts null, like result below. An unset result means getResult returns null, so check it
     * before reading its items or page token.
     */
    @a_2
    @c_2("debugLogs")
    private List<String> debugLogs = null;
    @a_2
    @c_2("i18nmessage")
    private String i18nmessage;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    @a_2
    @c_2("result")
    private Result result;
    /**
     * Returned as the raw string. No meaning for any value is checked or enforced here.
     */
    @a_2
    @c_2("status")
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

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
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
        this.status = status;
    }

}
