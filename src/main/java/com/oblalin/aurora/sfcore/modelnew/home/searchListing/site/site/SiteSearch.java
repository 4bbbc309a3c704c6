package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site;

import com.oblalin.aurora.sfcore.Model.SimpplrModel;

import k7.a_2;
import k7.c_2;

/**
 * Has the same top-level fields as PeopleSearch, but extends SimpplrModel and carries a Result of
 * Latest items. All fields start null.
 */
public class SiteSearch extends SimpplrModel {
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    /**
     * Null until set, so check it before calling getListOfItems on it.
     */
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
