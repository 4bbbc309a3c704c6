/*
 * Gson-mapped envelope for a paged campaign list, with status and timestamp strings plus a Result
 * that holds the items and the next page token.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialCampaign {

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    /**
     * Read the items through getResult().getListOfItems(). Either step can be null when the JSON
     * leaves out its key.
     */
    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("status")
    @Expose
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
