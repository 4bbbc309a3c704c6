/*
 * View-type codes for the search adapter, and the id it passes with item clicks.
 */
@file:JvmName("VideoSearchAdapterKt")

package com.oblalin.aurora.sfcore.videosearch.adapter

const val CONTENT = 1
const val PROGRESS = 2
const val ITEM_CLICK = 1L
