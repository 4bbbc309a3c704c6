package com.oblalin.aurora.sfcore.Model.Polling.SitesUpdate;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Wrapper for one site poll response. Result here is the SitesUpdate.Result from this package, not
 * the PollingUpdate one, since no import replaces it.
 */
public class PollingSiteUpdate {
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
    @c_2("redirectUrl")
    private Object redirectUrl;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    @a_2
    @c_2("result")
    private Result result;
    @a_2
    @c_2("sitePollTimeStamp")
    private String sitePollTimeStamp;
    @a_2
    @c_2("status")
    private String status;

    /**
     * Stays null until set, so callers must check it before iterating.
     */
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

    public String getSitePollTimeStamp() {
        return sitePollTimeStamp;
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
     * Null becomes "" only through this setter and setStatus. The other String fields keep null as
     * given, and a value that never passes through these setters can still be null.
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

    public void setSitePollTimeStamp(String sitePollTimeStamp) {
        this.sitePollTimeStamp = sitePollTimeStamp;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }
}
