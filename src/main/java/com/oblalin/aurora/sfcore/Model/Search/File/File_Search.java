/*
 * Holds a file search response: the status and message envelope, debug log lines, a timestamp, and
 * a list of Result entries, one per matching file or directory. Gson writes the fields directly by
 * reflection. So the empty-string defaults in setMessage and setStatus only hold for values set by
 * code, and parsed fields may still be null.
 */
package com.oblalin.aurora.sfcore.Model.Search.File;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class File_Search {

    /**
     * Null rather than an empty list when the key is absent.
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
     * Null rather than empty when the response carries no "result" key, so check it before
     * iterating.
     */
    @Expose
    @SerializedName("result")
    private List<Result> result = null;
    @Expose
    @SerializedName("status")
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

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public List<Result> getResult() {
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
        this.message = message != null ? message : "";
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * A null status is stored as an empty string.
     */
    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

}
