/*
 * Holds one JSON object's fields as an immutable data class; with no SerializedName annotations,
 * Gson matches each key to a property name exactly, so renaming a property breaks parsing.
 */
package com.oblalin.aurora.sfcore.Model.Utils

data class VerifyEmailGson(
    val org_id: String,
    val org_name: String,
    val simpplr_home_url: String,
    val simpplr_base_url: String,
    val simpplr_rest_services_base_url: String,
    val org_sf_oauth_url: String,
    val org_sf_instance_url: String,
    val redirect_url: String,
    val client_id: String,
    val client_secret: String,
    val mobile_app_pin_required: Int,
    val auto_fill_domain: Int,
    val mobile_app_pulse_image_url: String,
    val mobile_app_splash_image_url: String
)
