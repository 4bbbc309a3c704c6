package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.people;

import k7.a_2;
import k7.c_2;

/**
 * Response wrapper for a people search. Every field stays null until it is set, and nothing in
 * this class fills in a default.
 */
public class PeopleSearch {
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

    /**
     * Holds the items and the paging token. It is null when never set, so check it before reading
     * the list.
     */
    @c_2("result")
    @a_2
    private PeopleSearchResult result;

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

    public PeopleSearchResult getResult() {
        return result;
    }

    public void setResult(PeopleSearchResult result) {
        this.result = result;
    }
}
