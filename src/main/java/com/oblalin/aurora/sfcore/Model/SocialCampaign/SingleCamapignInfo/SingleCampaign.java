package com.oblalin.aurora.sfcore.Model.SocialCampaign.SingleCamapignInfo;

import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;

import k7.a_2;
import k7.c_2;

/**
 * Response for one campaign. Here result holds a single Campaign, while the SocialCampaign Result
 * holds a list of them.
 */
public class SingleCampaign {

    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Null when never set. No setter in this class applies a default.
     */
    @a_2
    @c_2("result")
    private Campaign result;
    @a_2
    @c_2("status")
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
