/*
 * Carries a connect-app response envelope parsed by Gson: a status and message, a redirect URL, a
 * response timestamp string and a nested result object. Each field is a plain holder with a
 * matching getter and setter, and nothing is derived or checked.
 */
package com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp;

import com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp.Result;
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
     * Typed with the Result imported from the zeus model package, not
     * com.oblalin.aurora.sfcore.Model.SocialCampaign.Result, so the nested JSON object is parsed
     * using that imported class's fields.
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
