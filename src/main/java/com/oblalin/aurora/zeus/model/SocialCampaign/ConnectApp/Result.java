package com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result of connecting a social account or saving its token. zeus's screens only test that one
 * came back; sfcore's connect screen reads the app's client id, secret and redirect url from it.
 */
public class Result {

    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("clientSecret")
    @Expose
    private String clientSecret;
    @SerializedName("redirectUrl")
    @Expose
    private String redirectUrl;

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
