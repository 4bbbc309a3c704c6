package com.oblalin.aurora.sfcore.Model.AllSites;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Response envelope for the site list, which sits inside result. Only message and status turn null
 * into "", so the other getters can still return null.
 */
public class AllSites {

    @a_2
    @c_2("i18nmessage")
    private String i18nmessage;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("redirectUrl")
    private Object redirectUrl;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    @a_2
    @c_2("result")
    private Result result = null;
    @a_2
    @c_2("status")
    private String status;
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

    public void setMessage(String message) {
        // A null message is stored as "", so getMessage never returns null after this call. Until
        // it runs, the field keeps its null default.
        this.message = null == message ? "" : message ;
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
        // Same rule as setMessage: null becomes "".
        this.status = null == status ? "" : status ;

    }
}
