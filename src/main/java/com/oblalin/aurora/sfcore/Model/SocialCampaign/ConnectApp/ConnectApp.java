package com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp;

import k7.a_2;
import k7.c_2;

/**
 * Response with message, redirect URL, timestamp, result and status. Unlike ShareApi, no setter
 * here maps null to an empty string.
 */
public class ConnectApp {
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("redirectUrl")
    private String redirectUrl;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * There is no import, so Result here resolves to the class in this ConnectApp package, not the
     * SocialCampaign one that holds campaign pages.
     */
    @a_2
    @c_2("result")
    private Result result;
    @a_2
    @c_2("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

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
