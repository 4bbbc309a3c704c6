package com.oblalin.aurora.zeus.mustread.adapter

/**
 * These must stay distinct so content and progress items can be told apart.
 */
const val CONTENT = 1
const val PROGRESS = 2
