package com.oblalin.aurora.sfcore.favourites.content.adapter

/**
 * View-type values; CONTENT and PROGRESS must differ so rows stay distinguishable.
 */
private const val CONTENT = 0
private const val PROGRESS = 1
