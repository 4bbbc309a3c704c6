package com.oblalin.aurora.sfcore.Model.Utils;

import k7.a_2;
import k7.c_2;

/**
 * Per-org settings: client credentials, base and OAuth URLs, org details, login flags and image
 * URLs. The setters store values as given, null included.
 */
public class VerifyEmailResult {
    @a_2
    @c_2("client_id")
    private String clientId;
    /**
     * Pairs with clientId. Both are plain strings with no default.
     */
    @a_2
    @c_2("client_secret")
    private String clientSecret;
    /**
     * Snake_case fields keep snake_case accessors, e.g. getOrg_name, unlike orgId with getOrgId.
     */
    @a_2
    @c_2("simpplr_rest_services_base_url")
    private String simpplr_rest_services_base_url;
    @a_2
    @c_2("org_id")
    private String orgId;
    @a_2
    @c_2("org_info")
    private String orgInfo;
    @a_2
    @c_2("org_sf_instance_url")
    private String orgSfInstanceUrl;
    @a_2
    @c_2("org_sf_oauth_url")
    private String orgSfOauthUrl;
    @a_2
    @c_2("org_name")
    private String org_name;
    @a_2
    @c_2("simpplr_base_url")
    private String simpplrBaseUrl;
    @a_2
    @c_2("simpplr_home_url")
    private String simpplrHomeUrl;
    /**
     * Defaults to false, while autoFillDomain defaults to true, so an unset value means opposite
     * things for the two flags.
     */
    @a_2
    @c_2("login_using_mobile_browser")
    private boolean isLoginUsingMobileBrowser;
    /**
     * Starts true, so it turns false only when explicitly set.
     */
    @a_2
    @c_2("auto_fill_domain")
    private boolean autoFillDomain = true;
    /**
     * Starts as "" while the pulse image URL starts null. A setter call can still store null here.
     */
    @a_2
    @c_2("mobile_app_splash_image_url")
    private String mobile_app_splash_image_url = "";
    @a_2
    @c_2("mobile_app_pulse_image_url")
    private String mobile_app_pulse_image_url;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getSimpplr_rest_services_base_url() {
        return simpplr_rest_services_base_url;
    }

    public void setSimpplr_rest_services_base_url(String simpplr_rest_services_base_url) {
        this.simpplr_rest_services_base_url = simpplr_rest_services_base_url;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(String orgInfo) {
        this.orgInfo = orgInfo;
    }

    public String getOrgSfInstanceUrl() {
        return orgSfInstanceUrl;
    }

    public void setOrgSfInstanceUrl(String orgSfInstanceUrl) {
        this.orgSfInstanceUrl = orgSfInstanceUrl;
    }

    public String getOrgSfOauthUrl() {
        return orgSfOauthUrl;
    }

    public void setOrgSfOauthUrl(String orgSfOauthUrl) {
        this.orgSfOauthUrl = orgSfOauthUrl;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getSimpplrBaseUrl() {
        return simpplrBaseUrl;
    }

    public void setSimpplrBaseUrl(String simpplrBaseUrl) {
        this.simpplrBaseUrl = simpplrBaseUrl;
    }

    public String getSimpplrHomeUrl() {
        return simpplrHomeUrl;
    }

    public void setSimpplrHomeUrl(String simpplrHomeUrl) {
        this.simpplrHomeUrl = simpplrHomeUrl;
    }

    public boolean isAutoFillDomain() {
        return autoFillDomain;
    }

    public void setAutoFillDomain(boolean autoFillDomain) {
        this.autoFillDomain = autoFillDomain;
    }
    public boolean isLoginUsingMobileBrowser() {
        return isLoginUsingMobileBrowser;
    }

    /**
     * The setter drops the "is" prefix of the field name, matching the isLoginUsingMobileBrowser
     * getter.
     */
    public void setLoginUsingMobileBrowser(boolean loginUsingMobileBrowser) {
        isLoginUsingMobileBrowser = loginUsingMobileBrowser;
    }

    public String getMobile_app_splash_image_url() {
        return mobile_app_splash_image_url;
    }

    public void setMobile_app_splash_image_url(String mobile_app_splash_image_url) {
        this.mobile_app_splash_image_url = mobile_app_splash_image_url;
    }

    public String getMobile_app_pulse_image_url() {
        return mobile_app_pulse_image_url;
    }

    public void setMobile_app_pulse_image_url(String mobile_app_pulse_image_url) {
        this.mobile_app_pulse_image_url = mobile_app_pulse_image_url;
    }

}
