package com.oblalin.aurora.sfcore.Model.feed.reply;

import k7.a_2;
import k7.c_2;

/**
 * Has the same envelope fields as LikeUnlikeFeed, but result is typed as Result, so no cast is
 * needed.
 */
public class LoadMoreReplies {

    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    @a_2
    @c_2("i18nmessage")
    private String i18nmessage;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("status")
    private String status;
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

    /**
     * May be null; check it before reading the page token or item lists.
     */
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
