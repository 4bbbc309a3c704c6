/*
 * Row view types and click id for the search adapter, exposed to Java callers through the
 * VideoSearchAdapterKt class.
 */
@file:JvmName("VideoSearchAdapterKt")

package com.oblalin.aurora.zeus.videosearch.adapter

const val CONTENT = 1
const val PROGRESS = 2
const val ITEM_CLICK = 1L
