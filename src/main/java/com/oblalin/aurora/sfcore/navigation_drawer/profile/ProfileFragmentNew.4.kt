package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.oblalin.aurora.sfcore.Model.orgchart.OrgChart
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationUser
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.bus.event.AlertEvent
import com.oblalin.aurora.sfcore.bus.event.EndorseResultEvent
import com.oblalin.aurora.sfcore.bus.event.FavoriteEvent
import com.oblalin.aurora.sfcore.bus.event.FollowUnfollowEvent
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.EndorseEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.PeopleFollowUnfollowEventBus
import com.oblalin.aurora.sfcore.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.sfcore.network.APICallType
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.io.File

/**
 * Profile screen. Each bus subscription is kept in compositeDisposable, and every handler checks
 * isAdded before it touches views or the activity.
 */
class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {

    internal var rLayoutComplete: ScrollView? = null
    var isFromPullToRefresh: Boolean = false

    private var compositeDisposable = CompositeDisposable()

    companion object {
        // The "profileId" argument is always written, so readers of the bundle never see the key
        // missing; an invalid id is stored as an empty string.
        fun newInstance(profileId: String): ProfileFragmentNew {
            val fragment = ProfileFragmentNew()
            fragment.arguments = Bundle()
            if (MyUtility.isValidString(profileId))
                fragment.arguments!!.putString("profileId", profileId)
            else
                fragment.arguments!!.putString("profileId", "")

            return fragment
        }
    }

    /**
     * A null path reports an unsupported file. A path to a file that no longer exists is ignored
     * without any message.
     */
    private fun renderTheSelectedImage(filePathUri: String?) {
        if (null != filePathUri) {
            val file = File(filePathUri)
            if (file.exists()) uploadFileWithRequiredCompression(file, false)
        } else fileNotSupported()
    }

    private fun scrollToView(view: View) {
        // Example: at density 2, 750dp is 1500px; if the visible rect ends at 500px, the view
        // scrolls down by 1000px. Nothing happens once the bottom is at or past the threshold.
        val convertDpToPixel = MyUtility.convertDpToPixel(750f)
        val rect = Rect()
        rLayoutComplete?.getDrawingRect(rect)
        val bottom = rect.bottom
        // Scroll down until at least 750dp of the content is in view
        if (bottom < convertDpToPixel) {
            rLayoutComplete?.scrollBy(0, convertDpToPixel - bottom)
        }
    }

    private fun onBackClick() {
        activity!!.onBackPressed()
    }

    private fun onScrollChanged(y: Int) {
        MyUtility.print("y")
        // Any scroll away from the top hides the snackbar, and returning to y == 0 shows it again.
        if (y > 0) {
            (activity as NavigationDrawerActivity).hideSnackBar()
        } else {
            (activity as NavigationDrawerActivity).showSnackBar()
        }
    }

    private fun onUserMergedResult(userMergedResult: MergedUserInfoResult?) {
        if (isAdded) {
            rLayoutComplete!!.visibility = View.VISIBLE
            if (userMergedResult != null) {
                // Both conditions are needed to treat the result as a failure. An "error" status
                // with no throwable falls through to handleHTTPSuccess.
                if (userMergedResult.status.equals("error") && userMergedResult.throwable != null) {
                    // Request failed: show the profile stored in the database
                    ProfileInOffline().execute(profileId)
                    // The error UI is shown only for pull-to-refresh. Otherwise the cached profile
                    // appears with no error message.
                    if (isFromPullToRefresh) {
                        setErrorUI(
                            userMergedResult.throwable,
                            1,
                            view?.findViewById<View>(R.id.rLayoutNodataAvailable) as RelativeLayout,
                            view?.findViewById<View>(R.id.noresultstextview) as TextView,
                            view?.findViewById<View>(R.id.noresultstextviewText) as TextView
                        )
                    }
                } else {
                    handleHTTPSuccess(userMergedResult)
                }
            } else if (!MyUtility.isConnected()) {
                ProfileInOffline().execute(profileId)
            } else {
                rLayoutComplete!!.visibility = View.GONE
                rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.VISIBLE
            }
            // Runs after every branch, so the skeleton is cleared and pull-to-refresh is
            // re-enabled whatever the outcome.
            hideSkeletonLayout()
            if (mRefreshLayout != null) {
                mRefreshLayout!!.isEnabled = true
                mRefreshLayout!!.completeRefresh()
            }
        }
    }

    private fun onProfileNetworkResponse(response: NetworkResponse<*>?) {
        // && binds tighter than ||. This accepts any ProfileAPI request type, or PROFILE_FAVORITE.
        // The response itself must not be null.
        if (response!!.requestType is APICallType.ProfileAPI && response.requestType != null
            || response.requestType == APICallType.ProfileAPI.PROFILE_FAVORITE) {
            handleAPICall(response)
        }
    }

    private fun registerAlertEvent() {
        // Bus errors are only printed. The subscription stays in compositeDisposable.
        compositeDisposable.add(AlertEventBus.getBusInstance().toObservable()
            .subscribe({ event: AlertEvent ->
                if (isAdded) {
                    if (event.isAlertRemoved) {
                        (activity as NavigationDrawerActivity).hideSnackBar()
                    } else if (event.isAlertUpdated) {
                        (activity as NavigationDrawerActivity).showSnackBar()
                    } else if (event.isShowAlert) {
                        (activity as NavigationDrawerActivity).showSnackBar()
                    }
                }
            }, { e -> MyUtility.print("error $e") }))
    }

    private fun registerEndorseChangedEventBus() {
        compositeDisposable.add(EndorseEventBus.getBusInstance().toObservable().subscribe(object : Consumer<EndorseResultEvent> {
            override fun accept(event: EndorseResultEvent?) {
                if (isAdded) {
                    setEndorseMentResult(event!!.endorseList)
                }
            }
        }))
    }

    private fun registerFavoriteUnfavoriteBus() {
        compositeDisposable.add(PeopleFavoriteEventBus.getBusInstance().toObservable().subscribe(object : Consumer<FavoriteEvent> {
            override fun accept(event: FavoriteEvent?) {
                if (isAdded) {
                    // Events for other people are ignored; only this profile's id updates the
                    // button.
                    if (event!!.id == profileId) {
                        handlePeopleFavoriteUnfavorite(event.getIsMarkingFavorite())
                    }
                }
            }
        }))
    }

    private fun registerFollowUnfollowBus() {
        compositeDisposable.add(PeopleFollowUnfollowEventBus.getBusInstance().toObservable().subscribe(object : Consumer<FollowUnfollowEvent> {
            override fun accept(event: FollowUnfollowEvent?) {
                if (isAdded) {
                    if (event!!.id == profileId) {
                        if (event.isFollowed) {
                            buttonFollowState()
                        } else {
                            buttonFollowingState()
                        }
                    }
                }
            }
        }))
    }

    private fun onFileUploadResponse(response: NetworkResponse<*>?) {
        // The progress bar is hidden before the outcome is checked, so failures hide it too.
        showHideProgressbar(false)
        if (response!!.networkResposnse is APISuccessResponse) {
            // The cover's content version id is kept only when viewing one's own profile.
            if (profileId == SharedPreferencesManager.getPeopleId()) {
                if (MyUtility.isValidString((response.networkResposnse!! as APISuccessResponse).responseExtensions
                        .get("contentVersionId") as String?)) {
                    contentVersionID = ((response.networkResposnse!! as APISuccessResponse).responseExtensions
                        .get("contentVersionId") as String?)!!
                    if (isAdded) {
                        profileCoverImageView!!.setOnClickListener { onUploadedCoverImageClick() }
                    }
                }
            }
            // Remove the local copy once the upload has finished
            val file = File(destinationPath)
            // Runs only on a successful upload. After a failure the compressed file stays on disk.
            if (file.exists()) {
                file.delete()
            }
        }
    }

    private fun onUploadedCoverImageClick() {
        if (MyUtility.isValidString(contentVersionID)) {
            val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intent.putExtra("imageUrl", MyUtility.sitethumbnailImageUrl(contentVersionID))
            intent.putExtra("type", "cover")
            startActivity(intent)
        }
    }

    private fun onMembersClick(orgChartServer: OrgChart) {
        // Uses add rather than replace, so this profile stays underneath and back returns to it.
        val fragment = ProfileDirectReportsFragment.newInstance(profileId, orgChartServer.result.childrenList)
        activity!!.supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, fragment!!)
            .addToBackStack("profileReporty")
            .commit()
    }

    private fun onManagerClick(managerData: OrganizationUser) {
        // The manager opens in a new instance of this fragment, stacked on top with its own
        // back-stack entry.
        val fragment = newInstance(managerData.peopleId)
        activity!!.supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, fragment)
            .addToBackStack("managerProfile")
            .commit()
    }

    private fun onShowContentsClick(contentResult: ContentListing) {
        val fragment = ProfilePublishedContent.newInstance(
            profileId,
            contentResult.result.blogNextPageTokenInt,
            contentResult.result.listOfItem as ArrayList<Latest?>,
            isSelfProfile
        )
        activity!!.supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, fragment!!)
            .addToBackStack("profilepublishedContent")
            .commit()
    }

    private fun onEventDateUpdated(contentResult: ContentListing, adapter: ContentAdapter, model: EventDetailDateModel) {
        // Posted to the UI thread queue. model.position must be valid both in listOfItem and in
        // the adapter, because it indexes the list and is also passed to notifyItemChanged.
        publishedContentRecyclerView!!.post {
            contentResult.result.listOfItem[model.position].standardizedEvent = model
            adapter.notifyItemChanged(model.position)
        }
    }

    private fun onCoverImageClick(imageUrl: String?) {
        // Ignore the click while the cover image is still uploading
        if (MyUtility.isValidString(imageUrl) && rootView?.get()?.findViewById<ProgressBar?>(R.id.progressBarCenter)?.visibility != View.VISIBLE) {
            val intentCoverImageFullScreenActivity = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intentCoverImageFullScreenActivity.putExtra("imageUrl", MyUtility.sitethumbnailImageUrl(contentVersionID))
            intentCoverImageFullScreenActivity.putExtra("type", "cover")
            startActivity(intentCoverImageFullScreenActivity)
        }
    }

    private fun onProfileImageClick(userResultServer: com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.Result) {
        // With no valid profile image URL, the click does nothing.
        if (MyUtility.isValidString(userResultServer.profileImageUrl)) {
            val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intent.putExtra("imageUrl", userResultServer.profileImageUrl)
            intent.putExtra("type", "profile")
            startActivity(intent)
        }
    }

    private fun onOrgChartClick(orgChartServer: OrgChart) {
        val fragment = OrgChartFragment.newInstance(profileId, orgChartServer)
        activity!!.supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, fragment!!)
            .addToBackStack("orgChart")
            .commit()
    }

    private fun onEndorsementsClick(endorsementData: List<com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result>) {
        // An empty endorsement list makes the click a no-op.
        if (endorsementData.isNotEmpty()) {
            val fragment = ProfileExpertiseFragment.newInstance(sfUserId, endorsementData)
            activity!!.supportFragmentManager.beginTransaction()
                .add(R.id.container_layout, fragment!!)
                .addToBackStack("profilepublishedContent")
                .commit()
        }
    }
}
