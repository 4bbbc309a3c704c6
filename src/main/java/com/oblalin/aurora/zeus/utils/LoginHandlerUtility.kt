package com.oblalin.aurora.zeus.utils

import android.content.Context
import android.content.Intent
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity

/**
 * The Intent to zeus's sign-in screen, ZeusLoginActivity.
 */
fun handleLoginRedirection(context: Context): Intent {

    return Intent(context, ZeusLoginActivity::class.java)


}
