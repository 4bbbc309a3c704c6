/*
 * Holds a response envelope that Gson fills from JSON by the keys named in @SerializedName: a
 * timestamp, two message strings, a status and a result, each read and written through its own
 * getter and setter. No field is checked or converted, so whatever the server sends, or null for a
 * missing key, is exactly what the getters return.
 */
package com.oblalin.aurora.sfcore.Model.feed.likeUnlike;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeUnlikeFeed {

    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Declared as Object, so Gson fills it with its generic tree form (maps, lists, strings,
     * doubles, booleans) rather than a model class; callers must cast or convert it and handle
     * null when the key is absent.
     */
    @Expose
    @SerializedName("result")
    private Object result;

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
