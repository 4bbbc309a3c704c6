/*
 * Ids passed as onItemClick's id argument by the launchpad adapters, plus two string constants.
 */
package com.oblalin.aurora.zeus.launchpad

const val APPS_ITEM_CLICKED = 1L
const val LINKS_ITEM_CLICKED = 2L
const val app = "app"
const val link = "link"
