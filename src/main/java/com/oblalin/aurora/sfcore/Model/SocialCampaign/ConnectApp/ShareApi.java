package com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp;

import k7.a_2;
import k7.c_2;

public class ShareApi {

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
    @c_2("status")
    private String status;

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
     * Null becomes "". The field still starts null, so getMessage returns null until this setter
     * runs.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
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

    /**
     * Same null-to-empty mapping as setMessage. i18nmessage and responseTimeStamp are stored as
     * given.
     */
    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }
}
