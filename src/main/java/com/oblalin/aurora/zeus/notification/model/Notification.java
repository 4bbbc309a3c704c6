/*
 * Holds one notification API reply as a Gson-mapped model: a status, a plain and an i18n message,
 * a redirect target of any JSON type, a response timestamp and a Result with counts and items.
 * Each field's @SerializedName key is the field name itself.
 */
package com.oblalin.aurora.zeus.notification.model;

import com.oblalin.aurora.zeus.model.SimpplrModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification extends SimpplrModel {
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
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

    public String getMessage() {
        return message;
    }

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives (string, map, list or
     * number), and callers must check its type before use.
     */
    public Object getRedirectUrl() {
        return redirectUrl;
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

    /**
     * Null becomes an empty string here and in setStatus; Gson writes fields by reflection, so
     * values read from JSON skip this and may still be null.
     */
    public void setMessage(String message) {
        this.message = (message != null)
                ? message : "";
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = (status != null)
                ? status : "";
    }
}
