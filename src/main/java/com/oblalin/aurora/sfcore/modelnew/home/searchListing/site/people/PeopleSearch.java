/*
 * Holds a people search response envelope that Gson fills from JSON, keying each field by its
 * @SerializedName. The status, message, i18nmessage and responseTimeStamp strings sit beside a
 * nested PeopleSearchResult, which carries the items and the paging token.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.people;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeopleSearch {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    /**
     * responseTimeStamp stays a raw string, and nothing here parses it.
     */
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    /**
     * Stays null when the response has no "result" key, so check it before reading items or the
     * page token.
     */
    @SerializedName("result")
    @Expose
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
