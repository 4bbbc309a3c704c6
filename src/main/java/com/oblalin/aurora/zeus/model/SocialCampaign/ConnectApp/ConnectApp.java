package com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp;

import k7.a_2;
import k7.c_2;

/**
 * Connect reply carrying message and redirectUrl next to status. Every field is null until set,
 * and no setter puts in a default.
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
     * Result is not imported, so by Java rules this is the Result type of this package, not
     * SocialCampaign.Result.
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

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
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
