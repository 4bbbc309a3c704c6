/*
 * String constants for video favourites, including the icon tag states.
 */
@file:JvmName("VideoFavouriteConstantKt")

package com.oblalin.aurora.sfcore.favourites.video

const val FAVORITES = "favorites"
const val ENABLED = "enabled"
const val DISABLED = "disabled"
const val NATIVE_VIDEO = "native_video"
