/*
 * Mirrors the album envelope field for field, but its result refers to the Result class in this
 * eventList package, which holds event lists rather than album items. Gson fills it from the JSON
 * keys named in each @SerializedName, and the strings, including responseTimeStamp, stay as
 * unparsed text.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventList {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    /**
     * The unqualified Result resolves to the eventList package class, not the album class of the
     * same name; it is null when the response omits result.
     */
    @SerializedName("result")
    @Expose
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
