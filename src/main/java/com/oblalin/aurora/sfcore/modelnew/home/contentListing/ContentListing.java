package com.oblalin.aurora.sfcore.modelnew.home.contentListing;

import com.oblalin.aurora.sfcore.Model.SimpplrModel;

import k7.a_2;
import k7.c_2;

/**
 * Top-level listing reply holding status, message, i18nmessage, a timestamp and one Result. No
 * field has a default, so each getter returns null until set. Null-check getResult() before
 * reading its lists or page tokens.
 */
public class ContentListing extends SimpplrModel{

    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("i18nmessage")
    private String i18nmessage;

    @a_2
    @c_2("result")
    private Result result;

    public String getI18nmessage() {
        return i18nmessage;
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

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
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
