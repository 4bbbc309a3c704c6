/*
 * Gson-mapped response envelope for a content search, extending SimpplrModel; it carries status
 * text, two message strings, a timestamp, and one Result from this package that holds the page of
 * items and the next page token.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content;

import com.oblalin.aurora.sfcore.Model.SimpplrModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentSearch extends SimpplrModel {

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
     * This is the content package's Result, not the file search one; it stays null when the key is
     * absent from the JSON, so getResult can return null.
     */
    @Expose
    @SerializedName("result")
    private Result result;

    @Expose
    @SerializedName("status")
    private String status;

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
