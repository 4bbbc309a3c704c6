/*
 * Models the response envelope for an added comment: status and message strings, an i18nmessage
 * string and a timestamp wrap the created item in result, whose ListOfItem type comes from the
 * parent feed package. Gson fills the fields from the keys named in each @SerializedName, and
 * plain getters and setters read them back.
 */
package com.oblalin.aurora.sfcore.Model.feed.addPost;

import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostComment {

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
     * Left null when the response carries no result key, so callers should check it before reading
     * the item.
     */
    @Expose
    @SerializedName("result")
    private ListOfItem result;
    @Expose
    @SerializedName("status")
    private String status;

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

    public ListOfItem getResult() {
        return result;
    }

    public void setResult(ListOfItem result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
