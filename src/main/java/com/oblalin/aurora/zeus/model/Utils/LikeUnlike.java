/*
 * Holds a Gson-parsed action reply: a status, plain and localized messages, a timestamp, and an
 * untyped redirect URL and result.
 */
package com.oblalin.aurora.zeus.model.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeUnlike {
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Typed Object, like result below, so Gson fills it with whatever JSON shape arrives: a
     * String, a Double, a Boolean, a map for an object or a list for an array. Callers must check
     * the type before casting.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("result")
    private Object result;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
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

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    /**
     * Null becomes an empty string only through this setter and setMessage; values Gson writes
     * straight to the fields can still be null.
     */
    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
