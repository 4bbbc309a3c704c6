/*
 * Wraps a feed response envelope for Gson: status, message, its localized form and the server
 * timestamp arrive as plain strings beside a nested Result payload. The class only stores and
 * returns these values and does not parse or check them.
 */
package com.oblalin.aurora.sfcore.Model.feed.getFeedData;

import com.oblalin.aurora.sfcore.Model.feed.Result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentFeedResult {

    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Kept as the raw string from the response; nothing here parses it, so any date handling must
     * happen where it is read.
     */
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
    private String status;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
