/*
 * Holds a status string, a WSEndpointResult and a message, all non-null.
 */
package com.oblalin.aurora.zeus.notification.model

import com.oblalin.aurora.zeus.model.SimpplrModel

data class WSEndpointResponse(

        var status: String,
        var result: WSEndpointResult,
        var message: String
    ) : SimpplrModel()
