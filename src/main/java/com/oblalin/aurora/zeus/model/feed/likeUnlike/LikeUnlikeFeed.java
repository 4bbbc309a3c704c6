/*
 * Holds a response envelope that Gson fills from matching JSON keys: a status and message pair, a
 * localized message, a timestamp string and an untyped result. The accessors only read and write
 * these fields, so no value is checked or derived here.
 */
package com.oblalin.aurora.zeus.model.feed.likeUnlike;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeUnlikeFeed {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Declared as Object, so Gson builds the result with its generic adapter: a JSON object
     * becomes a map, an array a list and a number a Double. Callers must cast or inspect it.
     */
    @Expose
    @SerializedName("result")
    private Object result;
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

    public Object getResult() {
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

    public void setResult(Object result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
