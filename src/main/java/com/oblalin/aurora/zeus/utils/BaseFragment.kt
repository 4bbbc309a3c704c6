/*
 * Gives fragments shared helpers for network errors and toolbar refresh. handleError turns an
 * exception into a message token ("ERROR_TIMEOUT", "ERROR_INTERNETCONNECTION" or a generic one).
 * setErrorUI reads such tokens, or HTTP codes in the message, to fill an error layout or to pass
 * the error to a NetworkActivity host. On creation the child fragment manager is set up for
 * accessibility. updateToolBarDetails refreshes a Home_BaseActivity toolbar.
 */
package com.oblalin.aurora.zeus.utils

import android.os.Bundle
import android.system.ErrnoException
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class BaseFragment : Fragment(), BaseFragmentInterface {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getChildFragmentManager().setupForAccessibility()
    }

    override fun refeshScreen() {
    }

    /**
     * Same as the full overload with isPullRefresh false. pageNumber has a default but comes
     * before required parameters, so callers must use named arguments to skip it.
     */
    fun setErrorUI(
        throwable: Throwable,
        pageNumber: Int = 0,
        layout: RelativeLayout,
        tittle: TextView,
        message: TextView
    ) {
        setErrorUI(throwable, pageNumber, layout, tittle, message, false)
    }

    /**
     * The checks run in this order: a timeout or unknown host is reported as timeout even when
     * offline, then being offline, then the errno and cause-chain checks.
     */
    fun handleError(throwable: Throwable): Throwable {
        val networkError: Throwable
        if (throwable is SocketTimeoutException || throwable is UnknownHostException) {
            networkError = Throwable("ERROR_TIMEOUT")
        } else if (!MyUtility.isConnected()) {
            networkError = Throwable("ERROR_INTERNETCONNECTION")
        } else {
            // This matches a ConnectException whose cause's cause is an ErrnoException with errno
            // 101, which returns the connection token at once.
            if (throwable is ConnectException && throwable.cause?.cause is ErrnoException) {
                if ((throwable.cause?.cause as ErrnoException).errno == 101) {
                    return Throwable("ERROR_INTERNETCONNECTION")
                }
            }
            // A missing cause chain turns into the text "null", which matches neither string and
            // falls through to the generic token.
            if (throwable.cause?.cause.toString()
                    .contains("Network is unreachable")
            ) {
                networkError = Throwable("ERROR_INTERNETCONNECTION")
            } else if (throwable.cause?.cause.toString().contains("UnknownHostException")) {
                networkError = Throwable("ERROR_TIMEOUT")
            } else {
                networkError = Throwable("Genric")
            }
        }
        return networkError
    }

    fun updateToolBarDetails(onBackPressClicked: Boolean = false) {
        // Does nothing unless the fragment is attached to a Home_BaseActivity.
        val context: Home_BaseActivity? = if (getContext() is Home_BaseActivity) getContext() as Home_BaseActivity? else null
        if (context != null) {
            context.mDrawerToggle.setDrawerIndicatorEnabled(true)
            context.setNotificationBadge(SharedPreferencesManager.getNotificationCount())
            context.setUpToolBarBranding()
            context.changeStatusBarColor()
            // The snackbar is skipped when the refresh comes from a back press.
            if (!onBackPressClicked) {
                context.showSnackBar()
            }
        }
    }

    /**
     * throwable must carry a non-null message. pageNumber 0 or less counts as the first page and
     * shows the whole error layout, while later pages only change the text. Codes are checked in
     * order, so a message containing both "400" and "404" gets the connection-failed text.
     */
    fun setErrorUI(
        throwable: Throwable,
        pageNumber: Int = 0,
        layout: RelativeLayout,
        tittle: TextView,
        message: TextView,
        isPullRefresh: Boolean = false
    ) {
        if (pageNumber <= 0) {
            layout.visibility = View.VISIBLE
            message.visibility = View.VISIBLE
            tittle.visibility = View.VISIBLE
        }
        if (throwable.message!!.contains("400")) {
            tittle.text = context?.getString(R.string.connection_failed)
            message.text = context?.getString(R.string.connection_failed_unable_to_connect)
        } else if (throwable.message!!.contains("403") || throwable.message!!
                .contains("404")
        ) {
            tittle.text = context?.getString(R.string.error_content_detail_not_found)
            message.text = throwable.message
        } else if (throwable.message!!.contains("ERROR_TIMEOUT") || throwable.message!!.contains("ERROR_INTERNETCONNECTION")) {
            // On a first page the offline hint asks the user to pull down. On later pages the
            // activity shows its own error, unless the request came from a pull-to-refresh.
            if (getActivity() is NetworkActivity && pageNumber <= 0) {
                tittle.text = ""
                message.text = context?.getString(R.string.internet_fail_pull_down)
            } else if (getActivity() is NetworkActivity && !isPullRefresh) {
                (getActivity() as NetworkActivity?)!!.showNetworkFailError(throwable)
            }
        } else if (throwable.message!!.contains("ERROR_SERVICE_NOT_AVAILABLE")) {
            if (getActivity() is NetworkActivity && pageNumber <= 0) {
                tittle.text = context?.getString(R.string.connection_failed)
                message.text = context?.getString(R.string.connection_failed_unable_to_connect)
            } else if (getActivity() is NetworkActivity && !isPullRefresh) {
                (getActivity() as NetworkActivity?)!!.showNetworkFailError(throwable)
            }
        } else {
            // Any other message, including handleError's generic token, shows the empty-list text.
            tittle.text = ""
            message.text = context?.getString(R.string.common_no_list_item)
        }
    }
}
