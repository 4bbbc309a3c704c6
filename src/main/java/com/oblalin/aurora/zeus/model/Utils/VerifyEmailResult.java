/*
 * Holds organization settings that Gson parses from a VerifyEmailResponse result: organization id,
 * name and info, an OAuth client id and secret, several service and redirect URLs, splash and
 * pulse image URLs, and two boolean flags. Every field has a plain getter and setter with no
 * checks. Getter names follow the field names as they stand, so camelCase and underscore styles
 * are mixed, as in getOrgId beside getOrg_name. Gson fills the fields directly after the default
 * constructor runs, so field initializers act as defaults for keys the reply lacks.
 */
package com.oblalin.aurora.zeus.model.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyEmailResult {

    /**
     * org_info is kept as a raw String; nothing here parses its content.
     */
    @Expose
    @SerializedName("org_info")
    private String orgInfo;
    @Expose
    @SerializedName("auto_fill_domain")
    private boolean autoFillDomain = true;
    @Expose
    @SerializedName("mobile_app_splash_image_url")
    private String mobile_app_splash_image_url = "";
    /**
     * The URL fields are plain strings with no format checks, and any missing key leaves its field
     * null.
     */
    @Expose
    @SerializedName("org_sf_oauth_url")
    private String orgSfOauthUrl;
    @Expose
    @SerializedName("simpplr_base_url")
    private String simpplrBaseUrl;
    @Expose
    @SerializedName("org_sf_instance_url")
    private String orgSfInstanceUrl;
    @Expose
    @SerializedName("simpplr_home_url")
    private String simpplrHomeUrl;
    @Expose
    @SerializedName("org_id")
    private String orgId;
    @Expose
    @SerializedName("client_id")
    private String clientId;
    @Expose
    @SerializedName("login_using_mobile_browser")
    private boolean isLoginUsingMobileBrowser;
    @Expose
    @SerializedName("mobile_app_pulse_image_url")
    private String mobile_app_pulse_image_url;
    @Expose
    @SerializedName("redirect_url")
    private String redirect_url;
    @Expose
    @SerializedName("simpplr_rest_services_base_url")
    private String simpplr_rest_services_base_url;
    @Expose
    @SerializedName("org_name")
    private String org_name;
    @Expose
    @SerializedName("client_secret")
    private String clientSecret;

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getMobile_app_pulse_image_url() {
        return mobile_app_pulse_image_url;
    }

    public String getMobile_app_splash_image_url() {
        return mobile_app_splash_image_url;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgInfo() {
        return orgInfo;
    }

    public String getOrgSfInstanceUrl() {
        return orgSfInstanceUrl;
    }

    public String getOrgSfOauthUrl() {
        return orgSfOauthUrl;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getSimpplrBaseUrl() {
        return simpplrBaseUrl;
    }

    public String getSimpplrHomeUrl() {
        return simpplrHomeUrl;
    }

    public String getSimpplr_rest_services_base_url() {
        return simpplr_rest_services_base_url;
    }

    public boolean isAutoFillDomain() {
        return autoFillDomain;
    }

    public boolean isLoginUsingMobileBrowser() {
        return isLoginUsingMobileBrowser;
    }

    public void setAutoFillDomain(boolean autoFillDomain) {
        this.autoFillDomain = autoFillDomain;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    /**
     * Assigns the field without this., which works because the parameter name lacks the is prefix.
     */
    public void setLoginUsingMobileBrowser(boolean loginUsingMobileBrowser) {
        isLoginUsingMobileBrowser = loginUsingMobileBrowser;
    }

    public void setMobile_app_pulse_image_url(String mobile_app_pulse_image_url) {
        this.mobile_app_pulse_image_url = mobile_app_pulse_image_url;
    }

    public void setMobile_app_splash_image_url(String mobile_app_splash_image_url) {
        this.mobile_app_splash_image_url = mobile_app_splash_image_url;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgInfo(String orgInfo) {
        this.orgInfo = orgInfo;
    }

    public void setOrgSfInstanceUrl(String orgSfInstanceUrl) {
        this.orgSfInstanceUrl = orgSfInstanceUrl;
    }

    public void setOrgSfOauthUrl(String orgSfOauthUrl) {
        this.orgSfOauthUrl = orgSfOauthUrl;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setSimpplrBaseUrl(String simpplrBaseUrl) {
        this.simpplrBaseUrl = simpplrBaseUrl;
    }

    public void setSimpplrHomeUrl(String simpplrHomeUrl) {
        this.simpplrHomeUrl = simpplrHomeUrl;
    }

    public void setSimpplr_rest_services_base_url(String simpplr_rest_services_base_url) {
        this.simpplr_rest_services_base_url = simpplr_rest_services_base_url;
    }
}
