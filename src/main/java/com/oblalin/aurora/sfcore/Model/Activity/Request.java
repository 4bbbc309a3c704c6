package com.oblalin.aurora.sfcore.Model.Activity;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Envelope around a Result. status and message are the only fields whose setters turn null into
 * "".
 */
public class Request {
    @a_2
    @c_2("debugLogs")
    private List<String> debugLogs = null;
    @a_2
    @c_2("i18nmessage")
    private String i18nmessage;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Typed as Object, so callers must check the runtime type before using it.
     */
    @a_2
    @c_2("redirectUrl")
    private Object redirectUrl;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Result is package-private, so code outside this package can call getResult but cannot name
     * the returned type.
     */
    @a_2
    @c_2("result")
    private Result result;
    @a_2
    @c_2("status")
    private String status;

    public List<String> getDebugLogs() {
        return this.debugLogs;
    }

    public String getI18nmessage() {
        return this.i18nmessage;
    }

    public String getMessage() {
        return this.message;
    }

    public Object getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public Result getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDebugLogs(List<String> debugLogs2) {
        this.debugLogs = debugLogs2;
    }

    public void setI18nmessage(String i18nmessage2) {
        this.i18nmessage = i18nmessage2;
    }

    public void setMessage(String message2) {
        String str;
        if (message2 == null) {
            str = "";
        } else {
            str = message2;
        }
        this.message = str;
    }

    public void setRedirectUrl(Object redirectUrl2) {
        this.redirectUrl = redirectUrl2;
    }

    public void setResponseTimeStamp(String responseTimeStamp2) {
        this.responseTimeStamp = responseTimeStamp2;
    }

    public void setResult(Result result2) {
        this.result = result2;
    }

    public void setStatus(String status2) {
        String str;
        if (status2 == null) {
            str = "";
        } else {
            str = status2;
        }
        this.status = str;
    }
}
