/*
 * Holds a parsed site-search response with the same five keys as the people-search wrapper, but
 * its result key maps to this package's Result, whose list holds Latest entries along with paging
 * and total counts. It extends the project's base model class, so any fields that class declares
 * take part in the same Gson mapping.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site;

import com.oblalin.aurora.zeus.model.SimpplrModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SiteSearch extends SimpplrModel {

    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Null when the response has no result key, so callers must check before reading the list.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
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
