/*
 * Key strings for site requests; one names a Bundle argument.
 */
package com.oblalin.aurora.sfcore.siterequest.constants

object Constants {
    const val CHATTER_GROUP_ID = "chatterGroupId"
    const val COVER = "cover"
    const val LAND_TO = "landTo"
}
