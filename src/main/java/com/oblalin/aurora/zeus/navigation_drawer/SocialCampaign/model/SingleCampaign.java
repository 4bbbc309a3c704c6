package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model;

import k7.a_2;
import k7.c_2;

/**
 * Wraps a single Campaign in result. SocialCampaign instead wraps a paged Result. This class also
 * carries a message. Every field stays null until set.
 */
public class SingleCampaign {

    @c_2("responseTimeStamp")
    @a_2
    private String responseTimeStamp;
    @c_2("result")
    @a_2
    private Campaign result;
    @c_2("status")
    @a_2
    private String status;
    @c_2("message")
    @a_2
    private String message;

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
