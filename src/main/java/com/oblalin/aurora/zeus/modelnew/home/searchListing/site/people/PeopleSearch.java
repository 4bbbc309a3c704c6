/*
 * Holds one parsed people-search response: Gson fills the five fields from the JSON keys named in
 * each SerializedName, and the result key carries a nested Result whose listOfItems holds the
 * people entries and whose nextPageToken is used for paging. Each field stays null when its key is
 * missing from the JSON.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.people;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeopleSearch {

    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
    private String status;

    public PeopleSearch() {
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
