/*
 * Helpers that empty an EditText, or blank a TextView and remove it from layout.
 */
package com.oblalin.aurora.sfcore.utils.extensions

import android.view.View
import android.widget.EditText
import android.widget.TextView

fun EditText.clear() {
    if (text != null) {
        text.clear()
    }
}
fun TextView.hideAndClear() { text="";  visibility= View.GONE }
