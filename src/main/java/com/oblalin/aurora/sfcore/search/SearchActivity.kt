/*
 * Hosts the search screen. On creation it hides the toolbar, tints the status bar and the top
 * progress bar with brand colors, and adds a GlobalSearchFragment seeded with the search text from
 * the launching intent. It also listens on the alert event bus to show or hide the alert snackbar.
 * The bus subscription is held in alertEventDisposable from onCreate until onDestroy disposes it,
 * so alert events reach this screen only while it is alive.
 */
package com.oblalin.aurora.sfcore.search

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.AlertEvent
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.search.fragments.GlobalSearchFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import io.reactivex.disposables.Disposable

class SearchActivity : NavigationDrawerActivity() {

    /**
     * Null until registerAlertEvent runs, and disposed in onDestroy so the bus stops calling into
     * this activity.
     */
    var alertEventDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        basicUiSetupForSearchScreen()
        attachGlobalSearchFragment()
        registerAlertEvent()
        showOfflineMode()
    }

    private fun attachGlobalSearchFragment() {


        intent?.let {

            val bundle = it.extras

            // A missing SEARCH_STRING extra, or no extras at all, gives an empty search text.
            val globalSearchFragment =
                GlobalSearchFragment.newInstance(bundle?.getString(SEARCH_STRING, "") ?: "")

            supportFragmentManager.beginTransaction()
                .add(R.id.container_layout, globalSearchFragment)
                .commit()

            highlightBottomNavigation(globalSearchFragment)
        }
    }

    private fun basicUiSetupForSearchScreen() {

        toolbar?.visibility = View.GONE

        // The status bar color set next only takes effect while the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = SharedPreferencesManager.getBrandColorStick()

        setupProgressBar()
    }

    private fun registerAlertEvent() {
        alertEventDisposable =
            AlertEventBus.getBusInstance().toObservable().subscribe({ s: AlertEvent ->
                if (!isDestroyed) {
                    // The flags are checked in this order, so an event flagged both updated and
                    // removed shows the snackbar and polls for alerts instead of hiding it.
                    if (s.isAlertUpdated) {
                        showSnackBar()
                        SyncServerOperations.getInstance().alertPollingApi()
                    } else if (s.isAlertRemoved) {
                        hideSnackBar()
                    } else if (s.isShowAlert) {
                        showSnackBar()
                    }
                }
            }, { throwable: Throwable? ->
                MyUtility.print("error $throwable")
            })
    }

    private fun setupProgressBar() {

        pb = findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar

        val themeColorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())

        pb.progressTintList = themeColorStateList
        pb.backgroundTintList = themeColorStateList
        pb.indeterminateTintList = themeColorStateList

        pb.isIndeterminate = true
    }

    override fun onDestroy() {
        alertEventDisposable?.dispose()
        super.onDestroy()
    }

}
