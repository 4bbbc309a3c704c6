package com.oblalin.aurora.zeus.model.AllPeople;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Wrapper for the people response, shaped like AllContents, but its Result lists People rather
 * than AllPeopleResult entries.
 */
public class AllPeople {


    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("redirectUrl")
    private Object redirectUrl;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * getResult returns null until setResult runs.
     */
    @a_2
    @c_2("result")
    private Result result = null;
    @a_2
    @c_2("i18nmessage")
    private String i18nmessage;
    @a_2
    @c_2("debugLogs")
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
        this.status = status == null ? "" : status;
    }
}
