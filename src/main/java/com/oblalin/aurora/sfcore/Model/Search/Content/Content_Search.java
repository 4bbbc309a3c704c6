package com.oblalin.aurora.sfcore.Model.Search.Content;

import k7.a_2;
import k7.c_2;

/**
 * Holds only message, result and status. Result stays null until setResult runs, so check it
 * before reading items.
 */
public class Content_Search {

    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("result")
    private Result result;
    @a_2
    @c_2("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }
}
