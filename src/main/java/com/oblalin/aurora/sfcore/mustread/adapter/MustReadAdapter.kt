package com.oblalin.aurora.sfcore.mustread.adapter

const val CONTENT = 1

const val PROGRESS = 2
