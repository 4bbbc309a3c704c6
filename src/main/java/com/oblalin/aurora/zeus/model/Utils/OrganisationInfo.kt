/*
 * Holds one organisation's settings as read from JSON by Gson. Each property is bound to the
 * snake_case key named in its @SerializedName, and @Expose marks it for Gson instances built to
 * skip unannotated fields. A key missing from the input leaves that property at its default below.
 */
package com.oblalin.aurora.zeus.model.Utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrganisationInfo {
    @SerializedName("org_id")
    @Expose
     var orgId: String? = null

    @SerializedName("org_name")
    @Expose
    var orgName: String? = null
    @SerializedName("simpplr_home_url")
    @Expose
    var simpplrHomeUrl: String? = null
    @SerializedName("simpplr_base_url")
    @Expose
    var simpplrBaseUrl: String? = null
    @SerializedName("simpplr_rest_services_base_url")
    @Expose
    var simpplrRestServicesBaseUrl: String? = null
    @SerializedName("org_sf_oauth_url")
    @Expose
    var orgSfOauthUrl: String? = null
    @SerializedName("org_sf_instance_url")
    @Expose
    var orgSfInstanceUrl: String? = null
    @SerializedName("redirect_url")
    @Expose
    var redirectUrl: String? = null
    @SerializedName("client_id")
    @Expose
    var clientId: String? = null
    @SerializedName("client_secret")
    @Expose
    var clientSecret: String? = null

    /**
     * Typed as a boolean, unlike the other properties, and it stays true when the key is absent.
     */
    @SerializedName("auto_fill_domain")
    @Expose
    var isAutoFillDomain = true

    @SerializedName("mobile_app_pulse_image_url")
    @Expose
    var mobileAppPulseImageUrl: String? = null

    /**
     * Non-null with an empty-string default, so input without this key gives "" rather than null.
     */
    @SerializedName("mobile_app_splash_image_url")
    @Expose
    var mobileAppSplashImageUrl: String = ""

    @SerializedName("org_info")
    @Expose
    var orgInfo: String? = null
}
