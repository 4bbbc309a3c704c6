/*
 * Shorthands for a view's visibility, enabled state and text, plus a color lookup that works
 * across API levels through ContextCompat.
 */
package com.oblalin.aurora.commons.extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Unlike gone, the view still takes up its layout space.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun TextView.setEmpty() {
    text = ""
}

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)
