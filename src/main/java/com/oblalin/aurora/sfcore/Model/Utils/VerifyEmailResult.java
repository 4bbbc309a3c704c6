/*
 * Holds the organisation settings returned inside VerifyEmail: client id and secret, instance and
 * OAuth URLs, organisation id, name and info, base, home and REST service base URLs, login and
 * domain flags, and two mobile image URLs. Gson fills each field from the key in its
 * SerializedName, so the Java names, which mix camel case and snake case, can change without
 * changing the JSON keys. The accessor names follow the field names. Two fields have defaults that
 * remain when a response lacks their keys.
 */
package com.oblalin.aurora.sfcore.Model.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyEmailResult {
    @Expose
    @SerializedName("client_id")
    private String clientId;
    @Expose
    @SerializedName("client_secret")
    private String clientSecret;
    @Expose
    @SerializedName("simpplr_rest_services_base_url")
    private String simpplr_rest_services_base_url;
    @Expose
    @SerializedName("org_id")
    private String orgId;
    @Expose
    @SerializedName("org_info")
    private String orgInfo;
    @Expose
    @SerializedName("org_sf_instance_url")
    private String orgSfInstanceUrl;
    @Expose
    @SerializedName("org_sf_oauth_url")
    private String orgSfOauthUrl;
    @Expose
    @SerializedName("org_name")
    private String org_name;
    @Expose
    @SerializedName("simpplr_base_url")
    private String simpplrBaseUrl;
    @Expose
    @SerializedName("simpplr_home_url")
    private String simpplrHomeUrl;
    /**
     * Because the field name starts with is, its accessors are isLoginUsingMobileBrowser and
     * setLoginUsingMobileBrowser. Gson ignores them and uses the SerializedName key.
     */
    @Expose
    @SerializedName("login_using_mobile_browser")
    private boolean isLoginUsingMobileBrowser;
    /**
     * Defaults to true. Gson builds the object through the implicit no-argument constructor, so
     * this initializer runs, and because the field is primitive, a missing key or a JSON null
     * leaves true in place.
     */
    @Expose
    @SerializedName("auto_fill_domain")
    private boolean autoFillDomain = true;
    /**
     * Starts as an empty string, which a response without this key keeps. An explicit JSON null
     * still overwrites it with null, because the field is not primitive.
     */
    @Expose
    @SerializedName("mobile_app_splash_image_url")
    private String mobile_app_splash_image_url = "";
    /**
     * Has no initializer, so unlike the splash image URL it stays null when the key is missing.
     */
    @Expose
    @SerializedName("mobile_app_pulse_image_url")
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
