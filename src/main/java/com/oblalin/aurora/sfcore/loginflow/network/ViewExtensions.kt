/*
 * Shorthands for toggling a view's visibility and enabled state, resolving a colour resource, and
 * clearing a TextView.
 */
package com.oblalin.aurora.sfcore.loginflow.network

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Unlike invisible, GONE also frees the view's layout space.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

fun Context.getColorCompat(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun TextView.setEmpty() {
    text = ""
}
