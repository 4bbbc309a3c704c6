/*
 * Top-level response for a campaign list, holding status and response timestamp, with the paged
 * items and next page token kept in the nested Result. Callers reach the campaigns through
 * getResult().getListOfItems(), which throws NullPointerException when result was absent.
 */
package com.oblalin.aurora.sfcore.Model.SocialCampaign;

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
