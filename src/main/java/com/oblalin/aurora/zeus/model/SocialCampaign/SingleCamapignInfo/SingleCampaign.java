/*
 * Wraps a reply that Gson parses into a status, a message, a timestamp and one Campaign as its
 * result, unlike the list-based Result used by SocialCampaign.
 */
package com.oblalin.aurora.zeus.model.SocialCampaign.SingleCamapignInfo;

import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleCampaign {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * A single Campaign object, not a list; it is null if the reply has no result key, so check it
     * before reading.
     */
    @Expose
    @SerializedName("result")
    private Campaign result;
    @Expose
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Campaign getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Campaign result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
