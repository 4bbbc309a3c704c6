package com.oblalin.aurora.sfcore.Model.SocialCampaign;

import k7.a_2;
import k7.c_2;

/**
 * Wrapper with status, timestamp and the page in result. None of these is defaulted, so each may
 * be null.
 */
public class SocialCampaign {

    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * This is the Result class of this same package, which holds the campaign list and the page
     * token.
     */
    @a_2
    @c_2("result")
    private Result result;
    @a_2
    @c_2("status")
    private String status;

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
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
        this.status = status;
    }
}
