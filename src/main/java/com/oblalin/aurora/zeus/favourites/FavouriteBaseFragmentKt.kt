/*
 * Private index constants for the favourites pager's tabs, by position.
 */
package com.oblalin.aurora.zeus.favourites

private val FAVORITE_SITE=0
private val FAVORITE_PEOPLE=1
private val FAVORITE_CONTENT=2
private val FAVORITE_FILE=4
