/*
 * Holds the server's reply to a like or unlike call; a status equal to "error" marks failure, with
 * message giving the reason.
 */
package com.oblalin.aurora.sfcore.album.model

import com.oblalin.aurora.sfcore.Model.SimpplrModel

data class LikeUnlike(
    val status: String? = "",
    val result: Boolean = false,
    val responseTimeStamp: String? = null,
    val redirectUrl: Any ? = null,
    val message: String? = "",
    val i18nmessage: String?= null
) : SimpplrModel()
