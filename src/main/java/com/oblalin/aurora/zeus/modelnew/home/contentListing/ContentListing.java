/*
 * Holds the outer envelope of a content-listing response: a status string, two message texts, a
 * response timestamp and a nested Result that carries the items and paging data. Gson fills each
 * field from the key named in its SerializedName. The getters and setters only read and write the
 * fields and do no checks, so any key missing from the JSON leaves its field null.
 */
package com.oblalin.aurora.zeus.modelnew.home.contentListing;

import com.oblalin.aurora.zeus.model.SimpplrModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentListing extends SimpplrModel {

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
     * Stays null when the payload has no "result" key, so a caller reaching items through
     * getResult() must check it before going further.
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
