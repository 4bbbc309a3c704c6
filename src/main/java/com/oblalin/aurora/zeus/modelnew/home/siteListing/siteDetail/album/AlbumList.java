package com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album;

import k7.a_2;
import k7.c_2;

/**
 * Envelope for an album listing. The items and their paging token sit inside result, which stays
 * null until set, so callers must check it before reading.
 */
public class AlbumList {

    @c_2("status")
    @a_2
    private String status;
    @c_2("message")
    @a_2
    private String message;
    @c_2("i18nmessage")
    @a_2
    private String i18nmessage;
    @c_2("responseTimeStamp")
    @a_2
    private String responseTimeStamp;
    @c_2("result")
    @a_2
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
     * Returns null when no result has been set.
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
