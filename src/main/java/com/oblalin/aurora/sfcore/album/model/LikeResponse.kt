/*
 * Pairs a liked flag with an integer position value.
 */
package com.oblalin.aurora.sfcore.album.model

import com.oblalin.aurora.sfcore.Model.SimpplrModel

data class LikeResponse(val liked: Boolean, val position: Int) : SimpplrModel()
