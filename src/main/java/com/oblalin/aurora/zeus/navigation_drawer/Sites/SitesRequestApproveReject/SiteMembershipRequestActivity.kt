/*
 * Shows one private-site membership request and lets the viewer approve or reject it. The fragment
 * reads the site, person, content and request ids from its arguments, starts two collectors on the
 * view model's flows, and then fetches the request when a request id is present. The first flow
 * fills the screen from the loaded request. The second flow reports the result of an approve or
 * reject call and swaps the buttons for a status line. `requestAction` is written when a button is
 * tapped and read when that call succeeds, which ties the tap to the text shown afterwards.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.oblalin.aurora.commons.extensions.gone
import com.oblalin.aurora.commons.extensions.visible
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.databinding.ActivitySiteMembershipRequestBinding
import com.oblalin.aurora.zeus.modelnew.site.MembershipRequest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.extensions.isValidString
import com.oblalin.aurora.zeus.utils.extensions.viewModel
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import kotlinx.coroutines.launch

/**
 * A fragment that also handles every click on its screen through the single `onClick` below,
 * telling the views apart by identity.
 */
class SiteMembershipRequestActivity : BaseFragment(), View.OnClickListener {

    private var siteId: String? = null
    private var peopleId: String? = null
    private var contentId: String? = null
    private var privateSiteRequestId: String? = null
    lateinit var binding: ActivitySiteMembershipRequestBinding
    /**
     * Stores the last action sent to the server, either "approve" or "deny".
     * `handleSiteAccessRequest` compares it to "approve" to choose between the approved and
     * rejected text.
     */
    private var requestAction = "approve"


    /**
     * Built on first use, so the view model is only created once `onCreateView` touches it through
     * `setupObservers`.
     */
    private val approveRejectSiteViewModel: SiteMembershipRequestViewModel by lazy {
        viewModel(
            BaseViewModelFactory("ApproveRejectSiteRepository"),
            SiteMembershipRequestViewModel::class
        )
    }

    companion object {

        const val privateSiteRequestId_ = "privateSiteRequestId"
        const val siteId_ = "siteId"
        const val peopleId_ = "peopleId"
        const val contentID_ = "contentId"

        @JvmStatic
        fun newInstance(bundle: Bundle): BaseFragment {
            val fragment = SiteMembershipRequestActivity()
            val args = Bundle()
            args.putString(contentID_, bundle.getString(contentID_))
            args.putString(siteId_, bundle.getString(siteId_))
            args.putString(privateSiteRequestId_, bundle.getString(privateSiteRequestId_))
            args.putString(peopleId_, bundle.getString(peopleId_))
            fragment.arguments = args
            return fragment
        }
    }

    // creating the view for the layout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_site_membership_request, container, false)

        setBrandColor()

        // These ids can be null. `siteId` may later be replaced by the id of the site in the
        // loaded request.
        siteId = requireArguments().getString(siteId_)
        peopleId = requireArguments().getString(peopleId_)
        contentId = requireArguments().getString(contentID_)
        privateSiteRequestId = requireArguments().getString(privateSiteRequestId_)

        // The collectors are started before the fetch below is issued, so the loading and result
        // emissions of that fetch are handled.
        setupObservers()

        // With no request id, no fetch is made and the screen keeps its inflated state.
        if (privateSiteRequestId != null){
            approveRejectSiteViewModel.getSiteMembershipRequestData(privateSiteRequestId!!)
        }

        binding.laySiteDetails.setOnClickListener(this)
        binding.layUser.setOnClickListener(this)
        binding.approveButton.setOnClickListener(this)
        binding.rejectButton.setOnClickListener(this)
        binding.backAction.setOnClickListener(this)

        return binding.root
    }

    // color changes
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setBrandColor(){
        binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

        // The same brand color tints the toolbar and every tint list of the progress bar.
        val darkColor = SharedPreferencesManager.getBrandColor()
        val color = ColorStateList.valueOf(darkColor)

        binding.progressBar.progressTintList = color
        binding.progressBar.backgroundTintList = color
        binding.progressBar.indeterminateTintList = color
        binding.progressBar.isIndeterminate = true

        MyUtility.darkModeImagePlaceholder(requireContext(), binding.imgPrivateSiteLockIcon, R.drawable.lock)
        MyUtility.darkModeImagePlaceholderBlack60(requireContext(), R.drawable.user)

        // Records a screen-view event for the approve/reject screen once per view creation.
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.PrivateSite_Approve_Reject.toString(), activity, null)
    }

    /**
     * Each collector runs in the view lifecycle scope, so it stops when the view is destroyed and
     * starts again on the next `onCreateView`.
     */
    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            approveRejectSiteViewModel.membershipRequestResponse.collect {
                when(it) {
                    is Resource.Loading -> {
                        // A Loading state whose flag is false does not hide the bar. Only Success
                        // and Error dismiss it.
                        if (it.isLoading) {
                            showProgress()
                        }
                    }
                    is Resource.Success -> {
                        dismissProgress()
                        // A Success with null data, or with a null result, hides the progress bar
                        // but leaves the screen unchanged.
                        it.data?.let { response ->
                            response.result?.let { data ->
                                showScreen(data)
                            }
                        }
                    }
                    is Resource.Error -> {
                        dismissProgress()
                        // The failure is passed to the shared error UI with the no-data layout and
                        // its two text views.
                        it.throwable?.let { data ->
                            setErrorUI(data, 0, binding.rLayoutNodataAvailable, binding.noresultstextview, binding.noresultstextviewText)
                        }
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            approveRejectSiteViewModel.requestApprovalResponse.collect {
                when(it) {
                    is Resource.Loading -> {
                        if (it.isLoading) {
                            showProgress()
                        }
                    }
                    is Resource.Success -> {
                        dismissProgress()
                        // Only a non-null payload switches the screen to the decided state. A null
                        // one just hides the progress bar.
                        if (it.data != null){
                            handleSiteAccessRequest()
                        }
                    }
                    is Resource.Error -> {
                        dismissProgress()
                        if (it.throwable != null) {
                            // The generic message is shown whatever the throwable holds.
                            MyUtility.showErrorMsgDialog(requireContext(), getString(R.string.error_something_went_wrong_try_later))
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * `status` is stored before the call so the success handler knows which action it is
     * confirming. For example, tapping reject stores "deny", and the later success shows the
     * rejected text.
     */
    private fun approveRejectRequest(status: String) {
        if (MyUtility.isConnected()){
            requestAction = status
            // The body holds the action and the request id. The request id may be null when no id
            // was passed in the arguments.
            approveRejectSiteViewModel.getRequestApprovalStatus(siteId!!, payLoad = mapOf(
                "action" to requestAction,
                "request_id" to privateSiteRequestId
            ))
        } else {
            // When offline, nothing is sent and `requestAction` keeps its previous value. The
            // error is shown only if the host activity is a NetworkActivity.
            if (activity is NetworkActivity){
                (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
    }

    private fun handleSiteAccessRequest() {
        binding.isRequestApprovalApiSuccess = true
        // Any stored value other than "approve" counts as a rejection, which covers "deny" from
        // the reject button.
        val isApproved = requestAction == "approve"

        // The text updates and the notification count refresh run once the fragment's lifecycle
        // reaches at least STARTED.
        lifecycleScope.launchWhenStarted {
            if (isApproved) {
                binding.tvApproveReject.text = getString(R.string.site_membership_request_approved)
            } else {
                binding.tvApproveReject.text = getString(R.string.site_membership_request_rejected)
            }

            SyncServerOperations.getInstance().updateNotificationCount()
            // Fills the "on … by …" line with a date string built by `getReadAtDate` and the
            // current user's stored name.
            binding.tvApproveBy.text = getString(R.string.site_membership_request_on_by, MyUtility.getReadAtDate("", activity), SharedPreferencesManager.getUserName())
        }
    }

    private fun showScreen(membershipRequest: MembershipRequest) {
        binding.response = membershipRequest

        binding.layoutMain.visible()
        // A non-blank status other than "pending" (case-insensitive) means the request is already
        // decided, so the buttons are hidden. A null, blank or "pending" status shows the buttons
        // instead.
        if (membershipRequest.status.isValidString() && !(membershipRequest.status?.equals("pending", true))!!){
            binding.layApproveReject.gone()
            // "Accepted" or "approved" maps to the approved text, and "declined" or "rejected"
            // maps to the rejected text. Any other decided value, such as "expired", leaves the
            // bound text untouched.
            if (membershipRequest.status.equals("accepted", true) ||
                membershipRequest.status.equals("approved", true)){
                binding.tvApproveReject.text = getString(R.string.site_membership_request_approved)
            } else if ((membershipRequest.status.equals("declined", true) ||
                membershipRequest.status.equals("rejected", true))){
                binding.tvApproveReject.text = getString(R.string.site_membership_request_rejected)
            }
            binding.tvApproveBy.gone()
            binding.layRequestSection.visible()
        } else {
            binding.layRequestSection.gone()
            binding.layApproveReject.visible()
        }

        // The site in the response overrides the `siteId` from the arguments, and that id is used
        // by later approve/reject calls and by site navigation.
        membershipRequest.site?.let { site ->
            siteId = site.id
            // The owner check wins over the manager check. If the viewer is neither, the
            // designation view is hidden.
            if (site.isOwner){
                binding.tvDesignation.text = getString(R.string.site_owner)
            } else if (site.isManager){
                binding.tvDesignation.text = getString(R.string.site_manager)
            } else {
                binding.tvDesignation.gone()
            }
        }
    }

    fun showProgress(){
        // These guards skip view changes when the fragment is detached or not yet added.
        if (activity != null && isAdded()) {
            binding.progressBar.visible()
        }
    }

    fun dismissProgress(){
        if (activity != null && isAdded()) {
            binding.progressBar.gone()
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.laySiteDetails) {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    SiteDetailBase_Activity::class.java
                ).putExtra("contentType", "SiteRequest")
                    .putExtra("siteId", siteId)
                    .putExtra("title", "")
                    .putExtra("comingFromLink",true)
                    .putExtra("landTo", "0"))
        } else if (view == binding.layUser) {
            // The id comparison ignores case. A match opens the viewer's own profile, and anything
            // else, including a null `peopleId`, opens another person's profile.
            if (peopleId != null && peopleId.equals(SharedPreferencesManager.getPeopleId(), true)) {
                requireContext().startActivity(Intent(requireContext(), DetailActivity_All::class.java)
                    .putExtra("contentType", "SelfProfile"))
            } else {
                requireContext().startActivity(Intent(requireContext(), DetailActivity_All::class.java)
                    .putExtra("peopleId", peopleId)
                    .putExtra("contentType", "OtherProfile"))
            }
        } else if (view == binding.approveButton) {
            approveRejectRequest("approve")
        } else if (view == binding.rejectButton) {
            // The reject button sends "deny", which is the value that `handleSiteAccessRequest`
            // treats as a rejection.
            approveRejectRequest("deny")
        } else if (view == binding.backAction) {
            requireActivity().onBackPressed()
        }
    }
}
