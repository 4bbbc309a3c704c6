/*
 * Describes one organisation's login settings as Gson parses them from JSON, each property tied to
 * a snake_case key by @SerializedName and flagged @Expose. Since every parameter has a default,
 * Kotlin emits a no-argument constructor, so missing keys keep those defaults: null strings, an
 * empty splash image URL, autoFillDomain true and isLoginUsingMobileBrowser false.
 */
package com.oblalin.aurora.sfcore.loginflow.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only five properties are public; the private ones have no accessors here, so outside code sees
 * them only through the generated toString, equals, hashCode and copy.
 */
data class OrganisationInfo(

    @SerializedName("org_id")
    @Expose
    val orgId: String? = null,
    @SerializedName("org_info")
    @Expose
    val orgInfo: String? = null,

    @SerializedName("org_name")
    @Expose
    val org_name: String? = null,

    @SerializedName("simpplr_rest_services_base_url")
    @Expose
    private val simpplr_rest_services_base_url: String? = null,

    @SerializedName("simpplr_home_url")
    @Expose
    private val simpplrHomeUrl: String? = null,

    @SerializedName("simpplr_base_url")
    @Expose
    private val simpplrBaseUrl: String? = null,

    @SerializedName("org_sf_oauth_url")
    @Expose
    private val orgSfOauthUrl: String? = null,

    @SerializedName("org_sf_instance_url")
    @Expose
    private val orgSfInstanceUrl: String? = null,

    @SerializedName("client_id")
    @Expose
    private val clientId: String? = null,

    @SerializedName("client_secret")
    @Expose
    private val clientSecret: String? = null,

    @SerializedName("auto_fill_domain")
    @Expose
    val autoFillDomain: Boolean = true,

    @SerializedName("mobile_app_pulse_image_url")
    @Expose
    private val mobile_app_pulse_image_url: String? = null,

    @SerializedName("mobile_app_splash_image_url")
    @Expose
    private val mobile_app_splash_image_url: String = "",

    @SerializedName("login_using_mobile_browser")
    @Expose
    val isLoginUsingMobileBrowser: Boolean = false

)
