/*
 * Top-level Gson model for a campaign listing reply: a status, a timestamp and a Result holding
 * the Campaign list and the page token.
 */
package com.oblalin.aurora.zeus.model.SocialCampaign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialCampaign {

    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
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
