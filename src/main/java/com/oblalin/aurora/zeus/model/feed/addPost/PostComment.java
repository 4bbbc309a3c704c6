/*
 * Gson-mapped envelope for a post-comment response. status, message, its i18nmessage variant and
 * responseTimeStamp sit beside the payload in result, which is typed as ListOfItem from the shared
 * feed package. Accessors read and write fields directly with no checks, so absent keys stay null.
 */
package com.oblalin.aurora.zeus.model.feed.addPost;

import com.oblalin.aurora.zeus.model.feed.ListOfItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
     * result holds the payload and stays null when the JSON has no result key, so it must be
     * null-checked before it is dereferenced.
     */
    @Expose
    @SerializedName("result")
    private ListOfItem result;
    @Expose
    @SerializedName("status")
    private String status;
}
