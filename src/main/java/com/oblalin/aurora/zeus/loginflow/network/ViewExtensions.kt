/*
 * Adds extension shorthands for toggling a view's enabled state and visibility, clearing a
 * TextView's text, and reading a color through ContextCompat.
 */
package com.oblalin.aurora.zeus.loginflow.network

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

/**
 * GONE also frees the view's layout space, while invisible keeps it.
 */
fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun TextView.setEmpty() {
    this.text = ""
}

fun View.visible() {
    this.visibility = View.VISIBLE
}
