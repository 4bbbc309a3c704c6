package com.oblalin.aurora.sfcore.loginflow.models

import k7.a_2
import k7.c_2

/**
 * Every field has a default, so it can be built with no arguments; if not given, autoFillDomain is
 * true, isLoginUsingMobileBrowser false, and the splash image URL empty rather than null. Private
 * fields are unreadable outside the class.
 */
data class OrganisationInfo(

    @c_2("org_id")
    @a_2
    val orgId: String? = null,
    @c_2("org_info")
    @a_2
    val orgInfo: String? = null,

    @c_2("org_name")
    @a_2
    val org_name: String? = null,

    @c_2("simpplr_rest_services_base_url")
    @a_2
    private val simpplr_rest_services_base_url: String? = null,

    @c_2("simpplr_home_url")
    @a_2
    private val simpplrHomeUrl: String? = null,

    @c_2("simpplr_base_url")
    @a_2
    private val simpplrBaseUrl: String? = null,

    @c_2("org_sf_oauth_url")
    @a_2
    private val orgSfOauthUrl: String? = null,

    @c_2("org_sf_instance_url")
    @a_2
    private val orgSfInstanceUrl: String? = null,

    @c_2("client_id")
    @a_2
    private val clientId: String? = null,

    @c_2("client_secret")
    @a_2
    private val clientSecret: String? = null,

    @c_2("auto_fill_domain")
    @a_2
    val autoFillDomain: Boolean = true,

    @c_2("mobile_app_pulse_image_url")
    @a_2
    private val mobile_app_pulse_image_url: String? = null,

    @c_2("mobile_app_splash_image_url")
    @a_2
    private val mobile_app_splash_image_url: String = "",

    @c_2("login_using_mobile_browser")
    @a_2
    val isLoginUsingMobileBrowser: Boolean = false

)
