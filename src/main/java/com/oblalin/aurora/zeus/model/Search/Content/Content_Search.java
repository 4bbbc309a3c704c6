package com.oblalin.aurora.zeus.model.Search.Content;

import k7.a_2;
import k7.c_2;

/**
 * Setters for message and status store "" for null; result, and all three fields before any setter
 * runs, stay null.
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

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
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
        this.status = status == null ? "" : status;
    }

}
