package com.oblalin.aurora.zeus.favourites.content.adapter

/**
 * The two values must differ so content rows and progress rows can be told apart.
 */
private const val CONTENT = 0
private const val PROGRESS = 1
