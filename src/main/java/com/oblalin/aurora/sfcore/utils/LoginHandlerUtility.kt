package com.oblalin.aurora.sfcore.utils

import android.content.Context
import android.content.Intent
import com.oblalin.aurora.sfcore.loginflow.LoginActivity

fun handleLoginRedirection(context: Context) : Intent {
    // The Intent to sfcore's own login screen; sfcore does not reach the app's onboarding.
    val intent = Intent(context, LoginActivity::class.java)
    return intent
}
