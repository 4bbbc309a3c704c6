/*
 * Carries a launchpad response: its status, a Result payload, a timestamp and a message.
 */
package com.oblalin.aurora.sfcore.launchpad.model

import com.oblalin.aurora.sfcore.Model.SimpplrModel

data class LaunchpadData(
    var status: String? = null,

    var result: Result? = null,

    var responseTimeStamp: String? = null,

    var message: String? = null
) : SimpplrModel()
