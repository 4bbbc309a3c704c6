/*
 * Maps a JSON object through Gson onto status, message, timestamp and debug fields, plus a nested
 * Result whose getUpdateResult() yields a PollingPeopleUpdateResult holding People records to
 * update or delete. Field for field it mirrors PollingContentUpdate, except that the poll
 * timestamp comes from the "peoplePollTimeStamp" key. Gson writes these fields directly, so the
 * setters' null handling applies only to values set from code.
 */
package com.oblalin.aurora.sfcore.Model.Polling.PeopleUpdate;

import java.util.List;

public class PollingPeopleUpdate {
    /**
     * Null until set, or until parsed from a key that is present; an empty JSON array gives an
     * empty list instead.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("debugLogs")
    private List<String> debugLogs = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("i18nmessage")
    private String i18nmessage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("message")
    private String message;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("peoplePollTimeStamp")
    private String peoplePollTimeStamp;
    /**
     * Declared as Object, so its runtime type depends on the JSON value Gson receives; check the
     * type before casting.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("redirectUrl")
    private Object redirectUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("result")
    private Result result;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private String status;

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getPeoplePollTimeStamp() {
        return peoplePollTimeStamp;
    }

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

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setMessage(String message) {
        if (message == null) {
            message = "";
        }
        this.message = message;
    }

    public void setPeoplePollTimeStamp(String peoplePollTimeStamp) {
        this.peoplePollTimeStamp = peoplePollTimeStamp;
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

    /**
     * After setStatus(null), getStatus() returns an empty string. A field that was never set, or
     * was missing from parsed JSON, keeps its null default.
     */
    public void setStatus(String status) {
        if (status == null) {
            status = "";
        }
        this.status = status;
    }
}
