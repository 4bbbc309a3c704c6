package com.oblalin.aurora.sfcore.utils

import android.content.Context
import android.content.Intent

fun handleLoginRedirection(context: Context) : Intent {
    // Always returns a new Intent with no action, data or component set.
    val intent = Intent()
    return intent
}
