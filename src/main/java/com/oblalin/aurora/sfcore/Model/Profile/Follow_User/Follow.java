package com.oblalin.aurora.sfcore.Model.Profile.Follow_User;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Carries only the shared response fields; unlike About and BlogPost it has no result field.
 */
public class Follow {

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
     * Null is stored as "", so message reads null only if this setter never ran.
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

    /**
     * Same null-to-empty rule; the other String fields keep null as passed.
     */
    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

}
