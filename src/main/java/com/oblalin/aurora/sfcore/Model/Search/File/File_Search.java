package com.oblalin.aurora.sfcore.Model.Search.File;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Result is a list of file entries. It starts null, and setResult stores the given list as it is.
 */
public class File_Search {

    @a_2
    @c_2("debugLogs")
    private List<String> debugLogs = null;
    @a_2
    @c_2("i18nmessage")
    private String i18nmessage;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    @a_2
    @c_2("result")
    private List<Result> result = null;
    @a_2
    @c_2("status")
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

    /**
     * Null becomes "", so message is non-null after this setter runs.
     */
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
     * Same rule for status; i18nmessage and responseTimeStamp keep null as passed.
     */
    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

}
