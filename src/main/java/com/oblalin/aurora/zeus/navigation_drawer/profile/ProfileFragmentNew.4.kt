package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.gson.Gson
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.EndorseResultEvent
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus
import com.oblalin.aurora.zeus.bus.eventbus.EndorseEventBus
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.follow_unfollow.PeopleFollowUnfollowEventBus
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.zeus.model.orgchart.OrganizationUser
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.ListOfItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface,
    ProfileSocialAdapter.ItemClick {

    companion object {
        /**
         * The "profileId" argument is always present. Invalid input is stored as an empty string,
         * so readers never get null for that key.
         */
        fun newInstance(profileId: String): ProfileFragmentNew {
            val args = Bundle()
            val fragment = ProfileFragmentNew()
            fragment.setArguments(args)

            if (MyUtility.isValidString(profileId)) {
                fragment.requireArguments().putString("profileId", profileId)
            } else {
                fragment.requireArguments().putString("profileId", "")
            }
            return fragment
        }
    }

    internal var rLayoutComplete: ScrollView? = null

    private var compositeDisposable = CompositeDisposable()

    var isFromPullToRefresh: Boolean = false


    private fun onBackButtonClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onScrollChanged(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {

        MyUtility.print("y")

        // The snack bar is hidden once the view scrolls away from the top and shown again at
        // scrollY 0.
        if (scrollY > 0) {
            (activity as NavigationDrawerActivity?)!!.hideSnackBar()
        } else {
            (activity as NavigationDrawerActivity?)!!.showSnackBar()

        }


    }


    /**
     * Returns early once the fragment is detached, because the steps below read views and the
     * activity.
     */
    private fun handleProfileResult(result: MergedUserInfoResult?) {
        if (!isAdded) {
            return
        }
        rLayoutComplete!!.visibility = View.VISIBLE
        if (result != null) {
            // An error only takes this path when it carries a throwable. The cached profile is
            // then loaded for profileId, and the error panel is shown only when the request came
            // from pull-to-refresh.
            if (result.status.equals("error") && result.throwable != null) {
                ProfileInOffline().execute(profileId)
                if (isFromPullToRefresh) {
                    setErrorUI(
                        result.throwable!!,
                        1,
                        view?.findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable)!!,
                        view?.findViewById<TextView>(R.id.noresultstextview)!!,
                        view?.findViewById<TextView>(R.id.noresultstextviewText)!!
                    )
                }
            } else {
                handleHTTPSuccess(result)
            }
        } else {
            // A null result while offline falls back to the cached profile. While online, the
            // content is hidden and the no-data panel is shown instead.
            if (!MyUtility.isConnected()) {
                ProfileInOffline().execute(profileId)
            } else {
                rLayoutComplete!!.visibility = View.GONE
                rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable).visibility =
                    View.VISIBLE
            }
        }
        // Runs on every branch above, so the skeleton is always cleared and pull-to-refresh is
        // re-armed after a result.
        hideSkeletonLayout()
        if (mRefreshLayout != null) {
            mRefreshLayout!!.isEnabled = true
            mRefreshLayout!!.completeRefresh()
        }

    }

    private fun handleProfileResponse(response: NetworkResponse<*>) {
        // && binds tighter than ||, so this accepts any ProfileAPI request type, or
        // PROFILE_FAVORITE.
        if (response.requestType is APICallType.ProfileAPI && response.requestType != null || response.requestType == APICallType.ProfileAPI.PROFILE_FAVORITE) {
            handleAPICall(response)
        }
    }


    private fun registerAlertEvent() {
        compositeDisposable.add(
            AlertEventBus.getBusInstance().toObservable().subscribe({ alertEvent ->
                if (isAdded) {
                    if (alertEvent.isAlertRemoved) {
                        (activity as NavigationDrawerActivity?)?.hideSnackBar()
                    } else if (alertEvent.isAlertUpdated) {
                        (activity as NavigationDrawerActivity?)!!.showSnackBar()
                    } else if (alertEvent.isShowAlert) {
                        (activity as NavigationDrawerActivity?)!!.showSnackBar()
                    }
                }
            }, { e -> MyUtility.print("error $e") })
        )
    }

    private fun registerEndorseChangedEventBus() {
        compositeDisposable.add(
            EndorseEventBus.getBusInstance().toObservable()
                .subscribe { endorseResultEvent: EndorseResultEvent ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    setEndorseMentResult(endorseResultEvent.endorseList!!)
                })
    }

    private fun registerFavoriteUnfavoriteBus() {
        compositeDisposable.add(
            PeopleFavoriteEventBus.getBusInstance().toObservable()
                .subscribe { favoriteEvent: FavoriteEvent ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    // Only events for the profile shown here change its state.
                    if (favoriteEvent.id == profileId) {
                        handlePeopleFavoriteUnfavorite(favoriteEvent.isMarkingFavorite)
                    }
                })
    }

    private fun handleFileResponse(response: NetworkResponse<*>) {
        if (response.networkResposnse is APISuccessResponse<*>) {
            // The cover-image click handler is rebound only on the user's own profile, and only
            // when the response carries a contentVersionId.
            if (profileId == SharedPreferencesManager.getPeopleId()) {
                if (MyUtility.isValidString(
                        (response.networkResposnse as APISuccessResponse<*>).responseExtensions["contentVersionId"] as String?
                    )
                ) {
                    contentVersionID =
                        (response.networkResposnse as APISuccessResponse<*>).responseExtensions["contentVersionId"] as String
                    if (isAdded) {
                        profileCoverImageView!!.setOnClickListener { view ->
                            if (MyUtility.isValidString(contentVersionID)) {
                                val intent = Intent(
                                    activity,
                                    ProfileImageFullScreenActivity::class.java
                                )
                                intent.putExtra(
                                    "imageUrl",
                                    MyUtility.sitethumbnailImageUrl(contentVersionID)
                                )
                                intent.putExtra("type", "cover")
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
            // The local file at destinationPath is deleted after any successful response, whether
            // or not the profile is the user's own.
            val file = File(destinationPath)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    private fun registerFollowUnfollowBus() {
        compositeDisposable.add(
            PeopleFollowUnfollowEventBus.getBusInstance().toObservable()
                .subscribe { followUnfollowEvent: FollowUnfollowEvent ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    // Events for other profiles are ignored. isFollowed selects buttonFollowState,
                    // and otherwise buttonFollowingState is used.
                    if (followUnfollowEvent.id == profileId) {
                        if (followUnfollowEvent.isFollowed) {
                            buttonFollowState()
                        } else {
                            buttonFollowingState()
                        }
                    }
                })
    }


    private fun renderTheSelectedImage(filePath: String?) {
        // A null path counts as an unsupported file. A path whose file doesn't exist is skipped
        // with no message.
        if (filePath != null) {
            val file = File(filePath)
            if (file.exists()) {
                uploadFileWithRequiredCompression(file, false)
            }
        } else {
            fileNotSupported()
        }
    }





    /**
     * getDrawingRect gives a bottom of scrollY + view height, and the view scrolls by whatever is
     * missing up to 750dp. At density 2 the target is 1500px, so a bottom of 1000px scrolls by
     * 500px. With no ScrollView the rect stays empty and the scroll call does nothing.
     */
    private fun scrollToView(view: View) {
        val currentScroll = MyUtility.convertDpToPixel(750.0f)
        val visibleFrame = Rect()
        rLayoutComplete?.let {
            rLayoutComplete?.getDrawingRect(visibleFrame)
        }
        val visibleFrameHeight = visibleFrame.bottom
        if (visibleFrameHeight < currentScroll) // scroll only if it's not fully visible
            rLayoutComplete?.scrollBy(
                0,
                currentScroll - visibleFrameHeight
            )
    }


    private fun onPublishedContentClicked(contentResult: ContentListing, v: View) {
        val clickedComponent = ProfilePublishedContent.newInstance(
            profileId,
            contentResult.result.nextPageToken, Gson().toJson(contentResult.result.listOfItem as ArrayList<Latest?>),
            isSelfProfile
        )
        // Uses add, not replace, so this profile stays in the container underneath and back pops
        // the new fragment.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, clickedComponent)
            .addToBackStack("profilepublishedContent")
            .commit()
    }

    private fun onContentEventModel(
        contentResult: ContentListing,
        contentAdapter: ContentAdapter,
        eventModel: EventDetailDateModel
    ) {
        // Posted so the item changes after any pending layout of the list. eventModel.position
        // must index the same item in listOfItem and in the adapter.
        publishedContentRecyclerView!!.post {
            (contentResult.result.listOfItem[eventModel.position] as Latest).setStandardizedEvent(
                eventModel
            )
            contentAdapter.notifyItemChanged(eventModel.position)
        }
    }

    private fun onEndorseClicked(
        result: List<ListOfItem>,
        v: View
    ) {
        // An empty list opens nothing.
        if (result.isEmpty()) return
        val clickedComponent = ProfileExpertiseFragment.newInstance(
            profileId, result
        )
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, clickedComponent!!)
            .addToBackStack("profilepublishedContent")
            .commit()
    }


    private fun onOrgChartClicked(orgChartResult: OrgChart, v: View) {

        val clickedComponent = OrgChartFragment.newInstance(
            profileId,
            orgChartResult
        )
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, clickedComponent!!)
            .addToBackStack("orgChart")
            .commit()


    }

    private fun onManagerClicked(managerData: OrganizationUser, v: View) {
        // This opens another profile fragment for the manager. It is added on top, so back returns
        // to this profile.
        val nextFragment = newInstance(
            managerData.peopleId
        )
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, nextFragment)
            .addToBackStack("managerProfile")
            .commit()

    }

    private fun onMemberClicked(orgChartResult: OrgChart, v: View) {
        val clickedComponent = ProfileDirectReportsFragment.newInstance(
            profileId, orgChartResult.result.childrenList
        )
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, clickedComponent!!)
            .addToBackStack("profileReporty")
            .commit()
    }

    private fun onCoverImageClicked(coverImageUrl: String?, v: View) {
        if (MyUtility.isValidString(coverImageUrl)) {
            val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intent.putExtra("imageUrl", coverImageUrl)
            intent.putExtra("type", "cover")
            startActivity(intent)
        }
    }

    private fun onProfileImageClicked(userResult: Result, v: View) {
        if (MyUtility.isValidString(userResult.profileImageUrl)) {
            val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intent.putExtra("imageUrl", profileImageUrl)
            intent.putExtra("type", "profile")
            startActivity(intent)
        }
    }

}
