/*
 * String constants for the login flow: lowercase identifiers for org, URL and client settings, the
 * YES and NO flag values, and other fixed labels.
 */
package com.oblalin.aurora.sfcore.loginflow

const val CORE = "sf"
const val ZEUS = "aws"
const val ORG_AUTH_URL = "org_sf_oauth_url"
const val SIMPPLR_BASE_URL = "simpplr_base_url"
const val REST_SERVICE_BASE_URL =  "simpplr_rest_services_base_url"
const val ORG_ID = "org_id"
const val ORG_NAME = "org_name"
const val CLIENT_ID = "client_id"
const val CLIENT_SECRET = "client_secret"
const val APP_TYPE = "app_type"
/**
 * YES and NO differ in letter case, so comparisons against them must match exactly.
 */
const val YES = "Yes"
const val NO = "NO"
const val REST_API_REQUIRED = "rest_api_required"
const val DEMO_DOMAIN = "demo.user@mobile.example"
const val LAST_DATE = "10/04/2022 19:50:46"
const val BRANDED = "BRANDED"
