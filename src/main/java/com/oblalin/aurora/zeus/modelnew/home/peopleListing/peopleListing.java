/*
 * Top-level envelope of a people-listing response: status, message, i18nmessage and timestamp
 * strings plus debug log lines, wrapped around a Result that carries the entries. Gson maps each
 * field by its JSON key, and no value is validated, so any field, result included, is null when
 * its key is absent.
 */
package com.oblalin.aurora.zeus.modelnew.home.peopleListing;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class peopleListing {

    /**
     * Starts null and stays null when the key is absent; a JSON array in the response replaces it
     * with a new list.
     */
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Callers must check this for null before calling getListOfItems on it, since an absent or
     * null result key leaves it unset.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
    private String status;

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
