package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.files;

import k7.JsonField;
import k7.SerializedKey;

/**
 * File search response. Its result is the files package's Result, which reads a token number from
 * either a Double or an Integer.
 */
public class File_Search {

    @JsonField
    @SerializedKey("i18nmessage")
    private String i18nmessage;
    @JsonField
    @SerializedKey("message")
    private String message;
    @JsonField
    @SerializedKey("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * May be null when unset, so check it before calling getListOfItems or getNextPageToken.
     */
    @JsonField
    @SerializedKey("result")
    private Result result;
    @JsonField
    @SerializedKey("status")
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
