/*
 * Reply to a like or unlike request, whose status and message the repository checks for errors.
 */
package com.oblalin.aurora.zeus.album.model

import com.oblalin.aurora.zeus.model.SimpplrModel

data class LikeUnlike(
    val status: String? = "",
    val result: Any? = null,
    val responseTimeStamp: String? = null,
    val redirectUrl: Any? = null,
    val message: String? = "",
    val i18nmessage: String? = null,
) : SimpplrModel()
