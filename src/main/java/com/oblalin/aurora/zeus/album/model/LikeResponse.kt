package com.oblalin.aurora.zeus.album.model

import com.oblalin.aurora.zeus.model.SimpplrModel

/**
 * Carries a like result: the liked flag and an item position.
 */
data class LikeResponse
    (val liked: Boolean,
     val position: Int
) : SimpplrModel()
