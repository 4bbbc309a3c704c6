/*
 * Empties EditText and TextView text; hideAndClear also sets GONE, so the view takes no layout
 * space until shown again.
 */
@file:JvmName("TextAndEditViewExtensionKt")

package com.oblalin.aurora.zeus.utils.extensions

import android.view.View
import android.widget.EditText
import android.widget.TextView

fun EditText.clear() {
    if (text != null) text.clear()
}

fun TextView.hideAndClear() {
    this.text = ""
    this.visibility = View.GONE
}
