/*
 * Wraps a response that returns one campaign: status, message, response timestamp, and the
 * Campaign itself as result. SocialCampaign's result holds a page of campaigns, but here the JSON
 * result key is parsed straight into a single Campaign.
 */
package com.oblalin.aurora.sfcore.Model.SocialCampaign.SingleCamapignInfo;

import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;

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
     * Stays null when the JSON has no result key or sets it to null.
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

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public Campaign getResult() {
        return result;
    }

    public void setResult(Campaign result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
