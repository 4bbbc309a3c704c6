/*
 * Item-click ids the launchpad adapters pass to their listener, plus two string keys.
 */
package com.oblalin.aurora.sfcore.launchpad

const val APPS_ITEM_CLICKED = 1L
const val LINKS_ITEM_CLICKED = 2L
const val app = "app"
const val link = "link"
