/*
 * Clears text fields; hideAndClear also removes the view from the layout.
 */
package com.oblalin.aurora.commons.extensions

import android.view.View
import android.widget.EditText
import android.widget.TextView

fun EditText.clear() {
    text?.clear()
}

fun TextView.hideAndClear()  {
    text = ""
    visibility = View.GONE
}
