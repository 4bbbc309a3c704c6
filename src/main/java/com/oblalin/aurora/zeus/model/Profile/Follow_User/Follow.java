package com.oblalin.aurora.zeus.model.Profile.Follow_User;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Same fields as BlogPost minus result; message and status are the only fields whose setters
 * replace null with "".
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

    /**
     * The list is kept by reference, not copied.
     */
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

    /**
     * Null becomes "", so after any call getMessage never returns null; before one it still can.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }


}
