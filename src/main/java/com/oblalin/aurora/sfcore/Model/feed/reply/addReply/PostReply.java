/*
 * Gson wrapper of the answer to posting a comment, holding status and message as strings beside
 * result, a full ListOfItem.
 */
package com.oblalin.aurora.sfcore.Model.feed.reply.addReply;

import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of posting a comment: the new comment as a feed item.
 */
public class PostReply {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The field is null when the answer has no result key.
     */
    @SerializedName("result")
    @Expose
    private ListOfItem result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ListOfItem getResult() {
        return result;
    }

    public void setResult(ListOfItem result) {
        this.result = result;
    }
}
