/*
 * Models a response envelope that Gson fills from JSON: a status, plain and i18n messages, a
 * timestamp, debug log lines, a redirect value and a Result body. setMessage and setStatus store
 * an empty string for null. Gson sets fields without calling setters, so a parsed response can
 * still carry null in both.
 */
package com.oblalin.aurora.sfcore.Model.Activity;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request {
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Typed Object, so Gson chooses the Java type from the JSON value: a String, a Double for any
     * number, a Boolean, a List for an array or a map for an object.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Result declares no fields, so Gson keeps none of this key's contents. At most it creates an
     * empty instance when the key holds an object.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
    private String status;

    public List<String> getDebugLogs() {
        return this.debugLogs;
    }

    public String getI18nmessage() {
        return this.i18nmessage;
    }

    public String getMessage() {
        return this.message;
    }

    public Object getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public Result getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDebugLogs(List<String> debugLogs2) {
        this.debugLogs = debugLogs2;
    }

    public void setI18nmessage(String i18nmessage2) {
        this.i18nmessage = i18nmessage2;
    }

    /**
     * Null becomes an empty string; i18nmessage has no such rule.
     */
    public void setMessage(String message2) {
        String str;
        if (message2 == null) {
            str = "";
        } else {
            str = message2;
        }
        this.message = str;
    }

    public void setRedirectUrl(Object redirectUrl2) {
        this.redirectUrl = redirectUrl2;
    }

    public void setResponseTimeStamp(String responseTimeStamp2) {
        this.responseTimeStamp = responseTimeStamp2;
    }

    public void setResult(Result result2) {
        this.result = result2;
    }

    public void setStatus(String status2) {
        String str;
        if (status2 == null) {
            str = "";
        } else {
            str = status2;
        }
        this.status = str;
    }
}
