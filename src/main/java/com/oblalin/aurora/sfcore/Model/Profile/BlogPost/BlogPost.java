package com.oblalin.aurora.sfcore.Model.Profile.BlogPost;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Same shape as About, except result is a nested Result object that stays null until setResult
 * runs.
 */
public class BlogPost {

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
    @c_2("status")
    private String status;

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

    /**
     * May return null, so check it before reading its list or page token.
     */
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
     * Null is stored as "", so only a never-set message reads null.
     */
    public void setMessage(String message) {
        this.message = message != null ? message : "";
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

    /**
     * Status follows the same null-to-empty rule as setMessage.
     */
    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

}
