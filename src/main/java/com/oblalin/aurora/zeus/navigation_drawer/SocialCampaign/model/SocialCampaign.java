package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model;

import k7.a_2;
import k7.c_2;

/**
 * Wraps a paged Result, whose items and next-page token sit inside result. Every field stays null
 * until set.
 */
public class SocialCampaign {

    @c_2("responseTimeStamp")
    @a_2
    private String responseTimeStamp;
    @c_2("result")
    @a_2
    private Result result;
    @c_2("status")
    @a_2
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
