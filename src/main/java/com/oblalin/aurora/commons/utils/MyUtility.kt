/*
 * Collects static helpers for dp, sp and px conversion, string checks, a server URL and a
 * connectivity check. Several of them read resources or system services from the simpplr
 * application instance.
 */
package com.oblalin.aurora.commons.utils

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import com.oblalin.aurora.commons.R
import com.oblalin.aurora.commons.application.simpplr

class MyUtility {
    companion object {

        fun isTablet() : Boolean {
            return simpplr.getInstance().resources.getBoolean(R.bool.isTablet)
        }

        fun dpToPx(dp: Int): Int {
            val displayMetrics = Resources.getSystem().displayMetrics
            // The result is truncated toward zero: 3 dp at density 2.75 gives 8.25, returned as 8.
            return (dp * displayMetrics.density).toInt()
        }

        fun pxToDp(px: Int): Int {
            val displayMetrics = Resources.getSystem().displayMetrics
            return (px / displayMetrics.density).toInt()
        }

        fun dp2px(context: Context, dp: Float): Float {
            // The added 0.5 rounds to nearest when the caller later truncates to int; the value
            // returned here is still a float.
            return dp * context.resources.displayMetrics.density + 0.5f
        }

        fun sp2px(context: Context, sp: Float): Float {
            return sp * context.resources.displayMetrics.scaledDensity
        }

        fun isValidString(text: String?): Boolean {
            // Null, empty, and the literal text "null" in any letter case all count as invalid.
            return !text.isNullOrEmpty() && ! text.equals("null",true)
        }

        fun getVerifyLoginDomainUrl(): String {
            return ServerSetting.url("https://api.intranet.example/mobile/verify-domain");
        }

        fun isNetworkConnected(): Boolean
        {
            var status = false
            if(simpplr.getInstance() != null)
            {
                val cm = simpplr.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when no network is active, and that case gives false.
                val activeNetwork = cm.activeNetworkInfo
                status = if (activeNetwork != null && activeNetwork.isConnected) true else false
            }

            return status
        }
    }
}
