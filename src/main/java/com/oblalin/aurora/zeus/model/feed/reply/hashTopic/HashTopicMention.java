package com.oblalin.aurora.zeus.model.feed.reply.hashTopic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the topic lookup behind #-mentions. isAPICallSuccessful is not sent by the server: the
 * view model sets it on a reply that arrived, so a reply without topics can be told from a failed call.
 */
public class HashTopicMention {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private Result result;
    private boolean isAPICallSuccessful;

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

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public boolean isAPICallSuccessful() {
        return isAPICallSuccessful;
    }

    public void setIsAPICallSuccessful(boolean isAPICallSuccessful) {
        this.isAPICallSuccessful = isAPICallSuccessful;
    }
}
