/*
 * Holds one JSON reply parsed by Gson: a status, a message, a redirect URL, a response timestamp
 * and a nested result object. Each field has a plain getter and setter with no checks, so any key
 * the reply lacks stays null.
 */
package com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConnectApp {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("redirectUrl")
    private String redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Result here is the class in this same package, not the Result in the parent SocialCampaign
     * package, because a same-package type wins when nothing is imported.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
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
