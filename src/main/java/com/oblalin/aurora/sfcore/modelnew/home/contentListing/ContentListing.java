/*
 * Top-level envelope for a content listing response. Gson fills the status, message, i18nmessage
 * and responseTimeStamp strings and the nested Result from their SerializedName keys, and the
 * accessors only read and write those fields. When Gson is built to honor Expose, these five
 * annotated fields are the ones this class adds to the mapping.
 */
package com.oblalin.aurora.sfcore.modelnew.home.contentListing;

import com.oblalin.aurora.sfcore.Model.SimpplrModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentListing extends SimpplrModel{

    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;

    /**
     * Stays null when the response has no "result" key, so check it before reading lists or page
     * tokens from it.
     */
    @Expose
    @SerializedName("result")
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
