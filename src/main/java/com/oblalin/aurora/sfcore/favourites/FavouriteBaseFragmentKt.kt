/*
 * Page indices of favourites tabs; feed (3) and videos (5) have none.
 */
@file:JvmName("FavouriteBaseFragmentKt")

package com.oblalin.aurora.sfcore.favourites

internal const val FAVORITE_SITE: Int = 0
internal const val FAVORITE_PEOPLE: Int = 1
internal const val FAVORITE_CONTENT: Int = 2
internal const val FAVORITE_FILE: Int = 4
