/*
 * Groups string keys as compile-time constants in a companion object, covering app update, origin,
 * logout, segmentation state, maintenance and first home launch.
 */
package com.oblalin.aurora.sfcore.constants

class BundleConstant {
    companion object {
        const val APP_UPDATE = "appUpdate"
        const val COMING_FROM = "comingfrom"
        const val SALESFORCE_EMAIL = "salesforceemail"
        const val SEGMENTION_IN_PROCESS = "issegmentationInProgress"
        const val SEGMENT_FAILED = "segmentFailed"
        const val LOGOUT = "logout"
        const val COMING_FROM_MAINTINENCE = "comingforMaintainance"
        const val HOME_FIRST_LAUNCH = "homeFirstLaunch"
    }
}
