/*
 * Loads launchpad content from the repository and turns it into LiveData for the screen: a list of
 * tabs (fragment plus title), the app and link lists, and the visibility of the skeleton,
 * pull-to-refresh and no-data views. getLaunchpadData collects the repository flow on the IO
 * dispatcher and moves each result to the main thread. Successful results go through
 * handleLaunchpadSucess into handleAPICall, which rebuilds the lists. Failures and empty results
 * end in setErrorUI. onOrientationChange sets the grid column count and cell size from the display
 * metrics.
 */
package com.oblalin.aurora.zeus.launchpad.viewmodel

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.launchpad.model.LaunchPadResult
import com.oblalin.aurora.zeus.launchpad.model.ListOfApp
import com.oblalin.aurora.zeus.launchpad.model.ListOfLink
import com.oblalin.aurora.zeus.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.zeus.launchpad.view.AppsLaunchpadFragment
import com.oblalin.aurora.zeus.launchpad.view.LinksLaunchpadFragment
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.isLandscapeMode
import com.oblalin.aurora.zeus.utils.isTablet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchpadViewModel(private val launchpadRepository: LaunchpadRepository) :
    ContentBaseViewModel(launchpadRepository) {
    /**
     * Tabs shown by the pager; each pair holds a fragment and its title. handleAPICall appends to
     * it and never clears it.
     */
    private val launchPadList = arrayListOf<Pair<BaseFragment, String>>()
    val appsList = arrayListOf<ListOfApp>()
    val linksList = arrayListOf<ListOfLink>()
    var isLinksTabAdded = false
    var isAppsTabAdded = false
    /**
     * Grid column count, 2 until onOrientationChange sets it to 2 on phones or 3 on tablets.
     */
    var numberOfCol = MutableLiveData<Int>(2)
    /**
     * Cell size in pixels, written only by onOrientationChange.
     */
    var coulmHeight: Int = 0
    var coulmwidth: Int = 0
    private lateinit var displayMetrics: DisplayMetrics
    var title: String? = null
    /**
     * The lists are cleared first, so each result replaces the previous one. The LiveData is still
     * posted when a list is null or empty, so observers receive an empty list.
     */
    private fun handleAPICall(context: Context, result: LaunchPadResult) {
        linksList.clear()
        appsList.clear()
        result.listOfApps.let {
            if (!it.isNullOrEmpty()) {
                // A tab is appended only while isAppsTabAdded is false.
                if (!isAppsTabAdded) {
                    launchPadList.add(
                        Pair(
                            AppsLaunchpadFragment.newInstance(),
                            context.getString(R.string.navigation_apps)
                        )
                    )
                }
                appsList.addAll(it)
            }
            appsLiveData.value = appsList
        }
        result.listOfLinks.let {
            if (!it.isNullOrEmpty()) {
                if (!isLinksTabAdded) {
                    launchPadList.add(
                        Pair(
                            LinksLaunchpadFragment.newInstance(),
                            context.getString(R.string.navigation_links)
                        )
                    )
                }
                linksList.addAll(it)
            }
            linksLiveData.value = linksList
        }
        launchPadLiveData.value = launchPadList

        // No tabs means neither list had items. The "Genric" message falls to the last branch of
        // setErrorUI, which shows the no-list-item text.
        if (launchPadList.size == 0) {
            this.setErrorUI(context, Throwable("Genric"))
        }
        this.isPullToRefresh().value = false
    }

    var isLoading = false;
    var launchPadLiveData = MutableLiveData<ArrayList<Pair<BaseFragment, String>>>()
    var appsLiveData = MutableLiveData<ArrayList<ListOfApp>>()
    var linksLiveData = MutableLiveData<ArrayList<ListOfLink>>()
    var padding = MutableLiveData<Int>();

    /**
     * A null result leaves the current lists untouched, but the skeleton is still hidden.
     */
    internal fun handleLaunchpadSucess(context: Context, result: LaunchPadResult?) {
        result?.let {
            handleAPICall(context, it)
        }
        getHideSkeletonLayout().value = View.GONE
    }

    fun getLaunchpadData(context: Context) {
        // Stays true while the flow is in Loading. It becomes false on Success, on Error, or on
        // any other state.
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            launchpadRepository.getLaunchPadApiResult().collect {
                when (it) {
                    is Resource.Success -> {
                        // LiveData.value may only be set on the main thread, so each update is
                        // posted there from the IO collector.
                        viewModelScope.launch(Dispatchers.Main) {
                            isLoading = false
                            handleLaunchpadSucess(context, it.data?.result)
                        }
                    }
                    is Resource.Error -> {
                        // 1 when earlier results are still shown, else 0
                        val size =
                            if (appsList.size > 0 || linksList.size > 0) 1 else 0
                        viewModelScope.launch(Dispatchers.Main) {
                            isLoading = false
                            setErrorUI(
                                context,
                                it.throwable ?: Throwable("Genric"),
                                size
                            )
                        }

                    }
                    is Resource.Loading -> {
                        viewModelScope.launch(Dispatchers.Main) {
                            // The skeleton is shown only before anything has been published, so a
                            // later refresh does not cover data that is already on screen.
                            if (appsLiveData.value == null && launchPadLiveData.value == null) {
                                getHideSkeletonLayout().value =
                                    View.VISIBLE
                            }
                            isRLayoutNodataAvailable().value = View.GONE
                        }
                    }
                    else -> isLoading = false

                }

            }
        }
    }

    fun isViewVisible(): Int {
        return if (MyUtility.isTablet()) View.VISIBLE else View.GONE
    }

    /***
     * update the number of coulmn and cell size of recyclerview on the basis of device and oritentation
     * max width set according to phone portrait and landscap and tablet portrait and landscap
     */
    fun onOrientationChange(resource: Resources) {
        displayMetrics = resource.displayMetrics
        // maxWidth takes the longer side and maxHeight the shorter. In portrait the shorter side
        // is used as the width.
        var maxWidth: Float = displayMetrics.heightPixels.coerceAtLeast(displayMetrics.widthPixels).toFloat()
        val maxHeight: Float = displayMetrics.heightPixels.coerceAtMost(displayMetrics.widthPixels).toFloat()
        if (!isLandscapeMode(resource)) maxWidth = maxHeight
        val coulmn = if (isTablet(resource)) 3 else 2
        if (isTablet(resource)) {
            // On tablets the width is capped at tab_max_width, so cells do not grow on large
            // screens.
            val tabMaxWidth = resource.getDimension(R.dimen.tab_max_width)
            if (maxWidth > tabMaxWidth) {
                maxWidth = tabMaxWidth

            }

        }
        // There are coulmn + 1 margins: one on each edge and one between each pair of columns.
        // Example: a 1080 px portrait phone with a 16 px margin gives (1080 - 48) / 2 = 516 px
        // wide cells.
        coulmwidth =
            ((maxWidth - resource.getDimension(R.dimen.app_launch_cells_margin) * (coulmn + 1)).toInt()) / coulmn
        // The width is divided by 3 before multiplying, so the remainder is dropped first: 516 / 3
        // * 2 = 344.
        coulmHeight = coulmwidth / 3 * 2
        numberOfCol.value = coulmn
    }

    fun setErrorUI(context: Context, throwable: Throwable) {
        isPullToRefresh().value = false
        isRLayoutNodataAvailable().value = View.VISIBLE
        // The error message is compared as a string. A null message matches no branch and falls to
        // the generic text.
        if (throwable.message.equals("400")) {
            getErrroMessage().value = context.getString(R.string.connection_failed)
            getErrroUIMessage().value = context.getString(R.string.connection_failed_unable_to_connect)
        } else if (throwable.message.equals("403") || throwable.message.equals("404")) {
            getErrroUIMessage().value = context.getString(R.string.error_content_detail_not_found)
            // For 403 and 404, the raw code string is shown as the error message. The else branch
            // leaves the error message unchanged.
            getErrroMessage().value = throwable.message
        } else {
            getErrroUIMessage().value = context.getString(R.string.common_no_list_item)
        }

        getHideSkeletonLayout().value = View.GONE
    }
}
