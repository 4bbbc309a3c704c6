/*
 * An open Fragment base with shared helpers for screens. It can send an analytics event carrying
 * keyword and source properties, and it can switch a toolbar to home styling when hosted by
 * Home_BaseActivity. handleError turns network exceptions into message codes such as
 * "ERROR_TIMEOUT" and "ERROR_INTERNETCONNECTION". setErrorUI branches on those same codes, filling
 * an inline error layout or escalating to the NetworkActivity host. onCreate sets up the child
 * fragment manager for accessibility.
 */
package com.oblalin.aurora.sfcore.utils

import android.os.Bundle
import android.system.ErrnoException
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class BaseFragment : Fragment(), BaseFragmentInterface {


    fun sendMixPanelEventFromBase(event: MixPanelEvents, keyword: String, source: String) {
        val properties = JSONObject()
        // If a put fails, the error is logged and the event is still sent with whatever properties
        // were added.
        try {
            properties.put("keyword", keyword)
            properties.put("source", source)
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }

        MixpanelManager.mixpanelManager.sendEventFor(event, properties)


    }

    /**
     * This overload passes errorHandled as false to the full version.
     */
    fun setErrorUI(throwable: Throwable, offset: Int = 0, layout: RelativeLayout, tittle: TextView, message: TextView) {
        setErrorUI(throwable, offset, layout, tittle, message, false)
    }

    fun setErrorUI(throwable: Throwable, offset: Int = 0, layout: RelativeLayout, tittle: TextView, message: TextView, errorHandled: Boolean = false) {
        // An offset of zero or less means a first load, so the inline error views are shown. A
        // positive offset is treated as a later page, where network errors go to the activity
        // instead.
        if (offset <= 0) {
            layout.visibility = View.VISIBLE
            message.visibility = View.VISIBLE
            tittle.visibility = View.VISIBLE
        }

        val errorMessage = throwable.message
        // For "403" and "404", the raw code itself becomes the message under a not-found title.
        if (errorMessage.equals("403") || errorMessage.equals("404")) {
            tittle.text = (context?.getString(R.string.error_content_detail_not_found))
            message.text = (throwable.message)

        } else if (errorMessage.equals("ERROR_TIMEOUT") || errorMessage.equals("ERROR_INTERNETCONNECTION")) {
            // Example: offset 20, "ERROR_TIMEOUT", errorHandled false, hosted by NetworkActivity,
            // so showNetworkFailError runs and the inline texts stay as they were.
            if (activity is NetworkActivity && offset <= 0) {
                tittle.text = ("")
                message.text = context?.getString(R.string.internet_fail_pull_down)
            } else if (activity is NetworkActivity && !errorHandled) {
                (activity as NetworkActivity).showNetworkFailError(throwable)

            }

        } else if (errorMessage.equals("ERROR_SERVICE_NOT_AVAILABLE")) {
            if (activity is NetworkActivity && offset <= 0) {
                tittle.text = (context?.getString(R.string.connection_failed))
                message.text = (context?.getString(R.string.connection_failed_unable_to_connect))
            } else if (activity is NetworkActivity && !errorHandled) {
                (activity as NetworkActivity).showNetworkFailError(throwable)
            }
        } else {

            // Any other message, including "Genric" and a null message, shows an empty title and
            // the empty-list text.
            tittle.text = ("")
            message.text = (context?.getString(R.string.common_no_list_item))

        }

    }

    fun updateToolBarDetails(isFragmentMenu: Boolean = false) {
        // When the host is not a Home_BaseActivity, the cast yields null and the whole update is
        // skipped.
        val mActivity = context as? Home_BaseActivity
        mActivity?.run {
            mDrawerToggle.isDrawerIndicatorEnabled = true
            setNotificationBadge(SharedPreferencesManager.getNotificationCount())
            setUpToolBarBranding()
            changeStatusBarColor()

            // Fragments that pass isFragmentMenu true skip the snack bar.
            if (!isFragmentMenu) {
                showSnackBar()
            }
        }

    }

    fun handleError(throwable: Throwable): Throwable {

        // Order matters. A timeout or unknown host maps to "ERROR_TIMEOUT" even when the device is
        // offline, and every later check runs only when connected.
        return when {

            throwable is SocketTimeoutException || throwable is UnknownHostException -> {
                Throwable("ERROR_TIMEOUT")
            }
            !MyUtility.isConnected() -> {
                Throwable("ERROR_INTERNETCONNECTION")
            }
            // errno 101 is ENETUNREACH
            throwable is ConnectException && throwable.cause?.cause is ErrnoException && (throwable.cause?.cause as ErrnoException).errno == 101 -> {
                Throwable("ERROR_INTERNETCONNECTION")
            }
            // When cause or its cause is null, toString gives "null", which fails both text
            // checks, so the error becomes "Genric".
            throwable.cause?.cause.toString().contains("Network is unreachable") -> {
                Throwable("ERROR_INTERNETCONNECTION")
            }
            throwable.cause?.cause.toString().contains("UnknownHostException") -> {
                Throwable("ERROR_TIMEOUT")
            }
            else -> {
                Throwable("Genric")
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.setupForAccessibility()
    }

    /**
     * Delegates to the interface default, which does nothing.
     */
    override fun refeshScreen() {
        super.refeshScreen()
    }


}
