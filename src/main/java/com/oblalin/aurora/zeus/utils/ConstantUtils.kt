package com.oblalin.aurora.zeus.utils

/**
 * Intent extra keys shared by the profile screens: the person whose profile opens and how it was
 * reached.
 */
object ConstantUtils {
    const val PROFILE_ARGUMENT_KEY = "profile_argument_key"
    const val PROFILE_VIEW_TYPE = "profile_view_type"
}
