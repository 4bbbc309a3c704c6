/*
 * Loads launchpad data through the repository and turns it into the tab list, app list and link
 * list that the launchpad screens observe. getLaunchpadData subscribes on the io scheduler and
 * handles results on the ui scheduler. Success goes through handleLaunchpadSucess into
 * handleAPICall, which refills the lists and posts the LiveData, while failures go to setErrorUI.
 * isLoading lets callers avoid overlapping requests, and the tab-added flags are read before a tab
 * fragment is appended. onOrientationChange separately derives the column count and cell size from
 * the screen metrics.
 */
package com.oblalin.aurora.sfcore.launchpad.viewmodel

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.launchpad.model.LaunchpadData
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.launchpad.model.ListOfLink
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.launchpad.view.AppsLaunchpadFragment
import com.oblalin.aurora.sfcore.launchpad.view.LinksLaunchpadFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.isLandscapeMode
import com.oblalin.aurora.sfcore.utils.isTablet
import com.oblalin.aurora.sfcore.utils.MyUtility

class LaunchpadViewModel(private val launchpadRepository: LaunchpadRepository,
                         private val scheduler:BaseSchedulerProvider) :ContentBaseViewModel(launchpadRepository){

    /**
     * Boolean properties for tab added or not
      */
    var isAppsTabAdded = false
    var isLinksTabAdded = false
    /**
     * This is true from the moment a request starts until its success or error callback runs.
     */
    var isLoading = false
    private lateinit var displayMetrics:DisplayMetrics
    /**
     * Cell width and height in pixels, set by onOrientationChange.
     */
    var coulmwidth = 0
    var coulmHeight = 0
    var title:String? = null



    /**
     * The property for getting the Launchpad data from api
     */
    private val launchPadList: ArrayList<Pair<BaseFragment, String>> = arrayListOf()
    private val appsList:ArrayList<ListOfApp> = arrayListOf()
    private val linksList:ArrayList<ListOfLink> = arrayListOf()

    /**
     * Live data of number of columns
     */
    var numberOfCol:MutableLiveData<Int?> = MutableLiveData(2)
    /**
     * The live data of Launchpad
     */
    var launchPadLiveData:MutableLiveData<ArrayList<Pair<BaseFragment, String>>> = MutableLiveData()
    /**
     * Live data of apps tab
     */
    var appsLiveData:MutableLiveData<ArrayList<ListOfApp>> = MutableLiveData()
    /**
     * Live data of links tab
     */
    var linksLiveData:MutableLiveData<ArrayList<ListOfLink>> = MutableLiveData()

    var padding:MutableLiveData<Int> = MutableLiveData()

    /**
     * Handling api success response
     */
    private fun handleAPICall(context:Context, data:LaunchpadData) {
        data.let {
            // The status comparison ignores case. An error status skips the list update but still
            // resets pull-to-refresh below.
            if (!it.status.equals("error", true)) {
                // Both lists are cleared first so that a refresh replaces old items. A null or
                // empty section leaves its list empty, and the empty list is still posted.
                linksList.clear()
                with(appsList) { clear() }
                it.result?.listOfApps?.let {
                    if (it.isNotEmpty()) {
                            if (!isAppsTabAdded)
                                launchPadList.add(Pair(AppsLaunchpadFragment.newInstance(), context.getString(R.string.navigation_apps)))
                            appsList.addAll(it)
                    }
                }
                appsLiveData?.value = appsList
                it.result?.listOfLinks?.let {
                    if (it.isNotEmpty()) {
                            if (!isLinksTabAdded)
                                launchPadList.add(Pair(LinksLaunchpadFragment.newInstance(), context.getString(R.string.navigation_links)))

                            linksList.addAll(it)
                    }
                }
                linksLiveData?.value = linksList
                launchPadLiveData?.value=launchPadList
                // No tabs means neither section had any items, so the error view is shown instead.
                if (launchPadList?.size == 0) {
                    setErrorUI(context, Throwable("Genric"))
                }
            }
        }
        // This runs for both error and non-error statuses and ends the refresh indicator.
        isPullToRefresh.value = false
    }
    /**
     * Handling launchpad api sucess
     */
    private fun handleLaunchpadSucess(context:Context, data:LaunchpadData) {
        handleAPICall(context, data)
        hideSkeletonLayout.value = View.GONE
    }

   fun isViewVisible(): Int {
       return if (MyUtility.isTablet()) View.VISIBLE else View.GONE
   }

    /**
     * Get launchpad api call made
     */
    fun getLaunchpadData(context:Context) {

        // The skeleton is shown only on the first load, while nothing has been posted yet. Later
        // refreshes keep the existing content on screen.
        if (appsLiveData.value == null && launchPadLiveData.value == null) hideSkeletonLayout.value = View.VISIBLE

        isRLayoutNodataAvailable.value = View.GONE

        isLoading = true
        addToDisposable(
                launchpadRepository.getLaunchPadApiResult()
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui()).subscribe({
                    isLoading = false
                    // A result that is not LaunchpadData is ignored apart from clearing isLoading.
                    if(it is LaunchpadData)
                    handleLaunchpadSucess(context, it)
                }, {
                    isLoading = false
                    // The last argument is 0 when no apps or links have been loaded yet, and 1
                    // otherwise.
                    setErrorUI(context, it, if (appsList.size <= 0 && linksList.size <= 0) 0 else 1)
                })
        )
    }

    /**
     * on orientation change methods
     */
    fun onOrientationChange(resource:Resources) {

        displayMetrics = resource.getDisplayMetrics()
        // Width is the longer screen side in landscape and the shorter side in portrait.
        var sWidth = displayMetrics.heightPixels.coerceAtLeast(displayMetrics.widthPixels).toFloat()
         val sWidth1:Float = displayMetrics.heightPixels.coerceAtMost(displayMetrics.widthPixels).toFloat()
        sWidth = if (isLandscapeMode(resource)) sWidth else sWidth1

        val columns = if (resource.isTablet()) 3 else 2

        if (resource.isTablet()) {
            // On tablets the width is capped at tab_max_width.
            val maxWidth = resource.getDimension(R.dimen.tab_max_width)
            if (sWidth > maxWidth)
                sWidth = maxWidth
        }
        val margin = resource.getDimension(R.dimen.app_launch_cells_margin)
        // For example, a width of 1080, a margin of 16 and 2 columns give (1080 - 48) / 2 = 516.
        val cellWidth = ((sWidth - margin * (columns + 1)).toInt() / columns)
        // The division happens before the multiplication, so 516 gives 172 * 2 = 344.
        coulmHeight = cellWidth.div(3) * 2
        coulmwidth = cellWidth
        numberOfCol?.value = columns

    }

    fun setErrorUI(context:Context, throwable:Throwable) {
        isPullToRefresh.value = false
        isRLayoutNodataAvailable.value = View.VISIBLE
        // Messages containing 403 or 404 show the not-found text and keep the raw message in
        // errroMessage; any other error shows the generic empty-list text.
        if (throwable.message!!.contains("403") || throwable.message!!.contains("404")) {
            errroUIMessage.value = context.getString(R.string.error_content_detail_not_found)
            errroMessage.value = throwable.message
        } else {
            errroUIMessage.value = context.getString(R.string.common_no_list_item)
        }
        hideSkeletonLayout.value = View.GONE

    }
}
