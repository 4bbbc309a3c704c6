/*
 * Wraps a paged response that Gson fills from JSON. It holds status, message, localized message
 * and timestamp strings, plus a Result with the items, total and next page token. It matches the
 * envelope of LikeUnlikeFeed except that result is typed.
 */
package com.oblalin.aurora.zeus.model.feed.reply;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoadMoreReplies {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Typed as Result from this package, so Gson maps the nested object field by field. It is null
     * when the payload carries no result key.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;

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
