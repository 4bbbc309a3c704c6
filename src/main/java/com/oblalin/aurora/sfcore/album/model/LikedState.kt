/*
 * Mutable like flag and like count, starting at false and zero.
 */
package com.oblalin.aurora.sfcore.album.model

data class LikedState(
    var isLike : Boolean = false,
    var likeCount : Int = 0
)
