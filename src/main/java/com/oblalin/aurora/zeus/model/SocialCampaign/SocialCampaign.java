package com.oblalin.aurora.zeus.model.SocialCampaign;

import k7.a_2;
import k7.c_2;

/**
 * Wrapper around a campaign page. result, status and responseTimeStamp all stay null until set, so
 * check getResult for null before reading items.
 */
public class SocialCampaign {

    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    @a_2
    @c_2("result")
    private Result result;
    @a_2
    @c_2("status")
    private String status;


    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
