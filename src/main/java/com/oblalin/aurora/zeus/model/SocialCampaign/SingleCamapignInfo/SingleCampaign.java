package com.oblalin.aurora.zeus.model.SocialCampaign.SingleCamapignInfo;

import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;

import k7.a_2;
import k7.c_2;

/**
 * Reply for one campaign. result holds a single Campaign rather than a page, so there is no
 * nextPageToken. All fields stay null until set.
 */
public class SingleCampaign {

    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    @a_2
    @c_2("result")
    private Campaign result;
    @a_2
    @c_2("status")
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
