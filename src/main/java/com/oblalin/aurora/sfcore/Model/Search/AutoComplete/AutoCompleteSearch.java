package com.oblalin.aurora.sfcore.Model.Search.AutoComplete;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Has no redirectUrl, and result is a list of AutoCompleteSearchResult rather than one object.
 */
public class AutoCompleteSearch {

    /**
     * Typed List<Object>, unlike the List<String> debug logs in the other models.
     */
    @a_2
    @c_2("debugLogs")
    private List<Object> debugLogs = null;
    @a_2
    @c_2("i18nmessage")
    private String i18nmessage;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Null until set, and an empty list is a different state from no list.
     */
    @a_2
    @c_2("result")
    private List<AutoCompleteSearchResult> result = null;
    @a_2
    @c_2("status")
    private String status;

    public List<Object> getDebugLogs() {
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

    public List<AutoCompleteSearchResult> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setDebugLogs(List<Object> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    /**
     * Null becomes "", matching setStatus below.
     */
    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(List<AutoCompleteSearchResult> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }

}
