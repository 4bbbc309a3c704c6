/*
 * Loads a site's about page and fans it out into four LiveData streams for the screen to observe.
 * getSiteAboutData fetches the dashboard, publishes the site details, then calls getMembersList
 * once for each of members, managers and followers whose count is above zero. Each getMembersList
 * result is routed by its type string to the matching observer, while a missing or failed list
 * sets that observer to null. Every subscription runs on the io scheduler, is observed on the ui
 * scheduler because LiveData values are set directly, and is registered through addToDisposable so
 * the base view model can release it.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAbout

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.favourites.people.model.PeopleFavoriteListing
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest
import com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel.SiteModel
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

class SiteAboutViewModel(
    private val siteAboutRepository: SiteAboutRepository,
    val scheduler: BaseSchedulerProvider
) : ContentBaseViewModel(siteAboutRepository) {
    /**
     * Holds the site details from the dashboard, or null after a dashboard error when a context
     * was supplied.
     */
    var siteAboutDataObserver = MutableLiveData<Latest>()
    var siteMemberListObserver = MutableLiveData<SiteResultData>()
    /**
     * Receives the raw manager list, unlike the members and followers observers, which receive a
     * SiteResultData wrapper.
     */
    var siteManagerListObserver = MutableLiveData<List<ListOfItem>>()
    var siteFollowerListObserver = MutableLiveData<SiteResultData>()


    /**
     * The context is used only for error reporting; with a null context a failure updates no
     * observer at all.
     */
    fun getSiteAboutData(siteId: String, context: Context?) {
        addToDisposable(siteAboutRepository.getSiteAboutData(siteId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                { simpplrModel ->
                    when (simpplrModel) {
                        is SiteModel -> {
                            // This check is an exact, case-sensitive match, so any other status
                            // publishes nothing and starts no list requests.
                            if (simpplrModel.getStatus().equals("success")) {
                                simpplrModel.getResult()?.let { siteData ->
                                    siteAboutDataObserver.value = siteData
                                    // A null count is skipped just like zero. Example: members 5,
                                    // managerCount 0, followerCount 0 starts one "members" request
                                    // and skips managers.
                                    siteData.members?.let {
                                        if (it > 0) {
                                            getMembersList(siteId, "members", siteData)
                                        }
                                    }
                                    siteData.managerCount?.let {
                                        if (it > 0) {
                                            getMembersList(siteId, "managers", siteData)
                                        }
                                    }
                                    // Followers are the only list with a zero-count fallback, so
                                    // the follower observer still gets a value when the site has
                                    // none; a null followerCount publishes nothing.
                                    siteData.followerCount?.let {
                                        if (it > 0) {
                                            getMembersList(siteId, "followers", siteData)
                                        } else {
                                            // Builds an empty follower result locally instead of
                                            // calling the server, carrying the member count,
                                            // access and the siteId argument.
                                            var followerData = SiteResultData()
                                            followerData.members = siteData.members
                                            followerData.access = siteData.access
                                            followerData.setSiteId (siteId)
                                            followerData.followerCount = 0
                                            followerData.followerList = ArrayList()
                                            siteFollowerListObserver.value = followerData
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            ) { throwable ->
                context?.let {
                    // Error code 0 and false are passed straight to the base view model's error
                    // handler; the details observer is then cleared so the screen sees null.
                    this.setErrorUI(it, throwable, 0, false)
                    siteAboutDataObserver.value = null
                }

            })
    }

    /**
     * The type must be exactly "members", "managers" or "followers", because the result is
     * dispatched by string equality and any other value updates no observer. siteData supplies the
     * access, counts and site id copied into the wrapped results.
     */
    fun getMembersList(siteId: String, type: String, siteData: Latest) {
        val requestModel = RequestModel()
        // Only the first page is requested: the page size comes from the saved listing count and
        // the page token starts at 0.
        requestModel.size = SharedPreferencesManager.getListingCount()
        requestModel.nextPageToken = 0
        requestModel.type = type

        addToDisposable(siteAboutRepository.getMembersList(siteId, requestModel)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                { simpplrModel ->
                    when (simpplrModel) {
                        is PeopleFavoriteListing -> {
                            // Unlike the dashboard status check, this one ignores case.
                            if (simpplrModel.status.equals("success", true)) {
                                // The member wrapper copies the member count but not the follower
                                // count, and the follower wrapper does the reverse, so each
                                // observer carries only the fields for its own list.
                                if (type.equals("members")) {
                                    var memberData = SiteResultData()
                                    memberData.members = siteData.members
                                    memberData.access = siteData.access
                                    memberData.setSiteId(siteData.siteId)
                                    // result is asserted non-null on success, so a success
                                    // response without a result throws inside this subscriber.
                                    memberData.memberList = simpplrModel.result!!.people
                                    siteMemberListObserver.value = memberData
                                }
                                if (type.equals("managers")) {
                                    siteManagerListObserver.value = simpplrModel.result!!.people
                                }
                                if (type.equals("followers")) {
                                    var followerData = SiteResultData()
                                    followerData.access = siteData.access
                                    followerData.followerCount = siteData.followerCount
                                    followerData.setSiteId (siteData.siteId)
                                    followerData.followerList = simpplrModel.result!!.people
                                    siteFollowerListObserver.value = followerData
                                }
                            } else {
                                // A non-success status clears only the observer for this request's
                                // type, leaving the other lists as they were.
                                if (type.equals("members")) {
                                    siteMemberListObserver.setValue(null)
                                }
                                if (type.equals("managers")) {
                                    siteManagerListObserver.setValue(null)
                                }
                                if (type.equals("followers")) {
                                    siteFollowerListObserver.setValue(null)
                                }
                            }
                        }
                    }
                }
            ) { throwable ->
                if (type.equals("members")) {
                    // A failed request is handled the same way as a non-success status, with no
                    // error UI and only the matching observer set to null.
                    siteMemberListObserver.setValue(null)
                }
                if (type.equals("managers")) {
                    siteManagerListObserver.setValue(null)
                }
                if (type.equals("followers")) {
                    siteFollowerListObserver.setValue(null)
                }
            })
    }
}
