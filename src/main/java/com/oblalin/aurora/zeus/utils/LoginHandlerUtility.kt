package com.oblalin.aurora.zeus.utils

import android.content.Context
import android.content.Intent

/**
 * Always returns a new Intent with no component or action set.
 */
fun handleLoginRedirection(context: Context): Intent {

    return Intent()


}
