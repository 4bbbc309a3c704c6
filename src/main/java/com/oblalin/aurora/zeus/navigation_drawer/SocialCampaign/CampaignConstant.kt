/*
 * Shared string constants: three keys for a state and error code and description, and four codes.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign

const val STATE = "state"

const val ERROR_CODE = "error_code"

const val ERROR_DES = "error_desc"

/**
 * Each code's value is its constant name in lowercase without the underscore.
 */
const val MO_0001 = "mo0001"
const val MO_0002 = "mo0002"
const val MO_0003 = "mo0003"
const val MO_0004 = "mo0004"
