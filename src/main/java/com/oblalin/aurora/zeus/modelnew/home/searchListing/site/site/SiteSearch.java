package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site;

import com.oblalin.aurora.zeus.model.SimpplrModel;

import k7.a_2;
import k7.c_2;

/**
 * Same fields as PeopleSearch, but this extends SimpplrModel, and its result is the site Result
 * that also carries a total count.
 */
public class SiteSearch extends SimpplrModel {

    @a_2
    @c_2("i18nmessage")
    private String i18nmessage;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Null until set, so check it before calling getResult().getListOfItems().
     */
    @a_2
    @c_2("result")
    private Result result;
    @a_2
    @c_2("status")
    private String status;

    public SiteSearch() {
    }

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
