/*
 * Gson model of a notification response: a status, a message, a localised i18nmessage, a response
 * timestamp, a redirectUrl kept as a plain Object, and a Result with the items and counts. When
 * Gson is built to skip fields without @Expose, only these annotated fields are read and written,
 * under the JSON keys given by @SerializedName. setStatus and setMessage turn null into "", but
 * Gson fills fields directly by reflection, so values parsed from JSON can still be null.
 */
package com.oblalin.aurora.sfcore.notification.model;

import com.oblalin.aurora.sfcore.Model.SimpplrModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification extends SimpplrModel {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    /**
     * Declared as Object so the JSON value may be a string, number, object or array; callers must
     * check its runtime type before use.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // For example, setStatus(null) stores "" so that later string calls on getStatus() do not
        // meet null.
        this.status = status == null ? "" : status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

}
