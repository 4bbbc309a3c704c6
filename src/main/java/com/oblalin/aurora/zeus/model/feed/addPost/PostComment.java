package com.oblalin.aurora.zeus.model.feed.addPost;

import com.oblalin.aurora.zeus.model.feed.ListOfItem;

import k7.a_2;
import k7.c_2;

/**
 * Response for adding a comment: status, message and timestamp strings alongside a single
 * ListOfItem result. Nothing is defaulted, so any field can be null.
 */
public class PostComment {
    public String getI18nmessage() {
        return this.i18nmessage;
    }

    public String getMessage() {
        return this.message;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    /**
     * Null when no result was set.
     */
    public ListOfItem getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setI18nmessage(String str) {
        this.i18nmessage = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setResponseTimeStamp(String str) {
        this.responseTimeStamp = str;
    }

    public void setResult(ListOfItem listOfItem) {
        this.result = listOfItem;
    }

    public void setStatus(String str) {
        this.status = str;
    }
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
    private ListOfItem result;
    @a_2
    @c_2("status")
    private String status;
}
