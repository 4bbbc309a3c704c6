package com.oblalin.aurora.zeus.model.feed.likeUnlike;

import k7.a_2;
import k7.c_2;

/**
 * Response envelope for a like or unlike call. The result field is typed Object, so callers must
 * check its runtime type before casting. Any field that is never set stays null.
 */
public class LikeUnlikeFeed {

    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("result")
    private Object result;
    @a_2
    @c_2("i18nmessage")
    private String i18nmessage;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Object getResult() {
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

    public void setResult(Object result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
