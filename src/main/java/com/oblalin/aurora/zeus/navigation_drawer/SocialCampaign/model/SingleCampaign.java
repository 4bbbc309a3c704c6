/*
 * Gson-mapped envelope for a response that carries one Campaign, along with the response
 * timestamp, a status string and a message. Gson fills each field through its SerializedName key,
 * and the code reads and writes them through plain getters and setters.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleCampaign {

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    /**
     * Holds a single Campaign directly, unlike SocialCampaign, whose result is a paged Result. It
     * is null when the key is absent.
     */
    @SerializedName("result")
    @Expose
    private Campaign result;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Only this envelope has a message field; SocialCampaign maps just timestamp, result and
     * status.
     */
    @SerializedName("message")
    @Expose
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
