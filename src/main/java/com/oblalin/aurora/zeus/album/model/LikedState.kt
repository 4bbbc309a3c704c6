/*
 * Mutable like flag and like count, defaulting to false and zero.
 */
package com.oblalin.aurora.zeus.album.model

data class LikedState(
    var isLike: Boolean = false,
    var likeCount:Int = 0,
)
