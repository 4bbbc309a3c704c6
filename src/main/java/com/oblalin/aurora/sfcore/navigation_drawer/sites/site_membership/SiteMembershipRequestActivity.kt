/*
 * Shows one site membership request and lets the viewer approve or reject it. onCreateView
 * inflates and styles the layout, reads the four ids from the fragment arguments, starts the two
 * response collectors and then asks the view model to load the request by privateSiteRequestId.
 * The loaded result goes to showScreen, which fills the layout and stores the site in siteData and
 * siteId for later clicks. Approve and reject buttons go through approveRejectRequest, which
 * records requestAction before sending, and the approval response calls handleSiteAccessRequest,
 * which reads that stored action to choose its label.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.oblalin.aurora.commons.extensions.gone
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.commons.extensions.visible
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.zeus.model.AllPeople.AllPeopleResult
import com.oblalin.aurora.sfcore.Model.AllSites.AllSitesResult
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfPrivateSiteRequestedAdminBinding
import com.oblalin.aurora.sfcore.modelnew.site.PrivateSiteResult
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * A BaseFragment that is also its own click listener: every clickable view in the layout is routed
 * to the single onClick below, and all ids arrive as arguments built by newInstance.
 */
class SiteMembershipRequestActivity : BaseFragment(), View.OnClickListener {
    /**
     * Starts as the argument value, but showScreen overwrites it with the loaded site's siteId, so
     * the site-details click opens whichever id was set last.
     */
    private var siteId: String? = null
    /**
     * Compared against the logged-in user's people id in onClick to choose between the own-profile
     * and other-profile screens.
     */
    private var peopleId: String? = null
    private var contentId: String? = null
    /**
     * Required: onCreateView dereferences it with !!, so a fragment created without this argument
     * throws while building its view.
     */
    private var privateSiteRequestId: String? = null
    /**
     * Null until showScreen receives a site, so an approve or reject sent before loading finishes
     * carries no siteType in its body.
     */
    private var siteData: AllSitesResult? = null
    /**
     * Overwritten by approveRejectRequest with "approveMembershipRequest" or
     * "rejectMembershipRequest"; handleSiteAccessRequest treats "approve" or
     * "approveMembershipRequest" as approved and every other value as rejected.
     */
    private var requestAction: String = "approve"
    /**
     * Created lazily on first access, which happens in setupObservers before the first load
     * request is made.
     */
    private val siteMembershipRequestViewModel: SiteMembershipRequestViewModel by lazy {
        viewModel(
            BaseViewModelFactory("membershipRequestRepository"),
            SiteMembershipRequestViewModel::class
        )
    }

    /**
     * Assigned in onCreateView; any access before the view is created throws because the property
     * is lateinit.
     */
    lateinit var binding: SfPrivateSiteRequestedAdminBinding

    /**
     * Builds the request headers and a JSON body, then sends them through the view model; offline,
     * it shows a network error only when the host activity is a NetworkActivity, and otherwise
     * does nothing.
     */
    private fun approveRejectRequest(requestAction1: String) {
        if (MyUtility.isConnected()) {
            // Stored before the request so the success handler, which runs later, can tell an
            // approval from a rejection.
            requestAction = requestAction1
            val headerParams: MutableMap<String, String?> = WeakHashMap()
            val mRequestObject: MutableMap<String, String?> = WeakHashMap()
            headerParams["action"] = requestAction1
            headerParams["requestId"] = privateSiteRequestId
            // Headers carry the action, the request id and a fixed target; the body repeats the
            // request id and may add the site type.
            headerParams["target"] = "SiteDataServer"
            mRequestObject["requestId"] = privateSiteRequestId
            // Access is matched ignoring case and normalised, so "private" is sent as "Private";
            // any other value, or a null access, leaves siteType out of the body.
            siteData?.access?.let {
                if (it.equals
                    (
                        "Public", ignoreCase = true
                    )
                ) {
                    mRequestObject["siteType"] = "Public"
                } else if (it.equals("Private", ignoreCase = true)) {
                    mRequestObject["siteType"] = "Private"
                }
            }
            val body = MyUtility.getJson(mRequestObject)
            // The outcome is not returned here; it arrives on requestApprovalResponse, which
            // setupObservers collects.
            siteMembershipRequestViewModel.getRequestApprovalStatus(headerParams as Map<String, String>, body)
        } else {
            // Read once into a local so the smart cast to NetworkActivity holds for the call
            // below.
            val activity = activity
            if (activity is NetworkActivity) {
                val throwable = Throwable("ERROR_INTERNETCONNECTION")
                activity.showNetworkFailError(throwable)
            }
        }
    }

    /**
     * Applies the stored brand colour to the toolbar and progress bar, sets the fixed header
     * texts, prepares dark-mode placeholders and records a screen view.
     */
    private fun setBrandColor() {

        binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

        binding.textviewHeader.text = getString(R.string.site_membership_request_title)

        binding.userHeading.text = getString(R.string.site_membership_request_from)

        val brandColor = SharedPreferencesManager.getBrandColor()

        // Create a ColorStateList with the brand color
        val colorStateList = ColorStateList.valueOf(brandColor)

        // Set the progressTintList programmatically
        val progressBar = binding.progressBar

        // All three tint lists get the same colour so the bar matches the brand in both
        // determinate and indeterminate drawing.
        progressBar.progressTintList = colorStateList
        progressBar.backgroundTintList = colorStateList
        progressBar.indeterminateTintList = colorStateList
        progressBar.isIndeterminate = true

        MyUtility.darkModeImagePlaceholder(
            requireContext(),
            binding.privateSiteLockIcon,
            R.drawable.lock
        )

        MyUtility.darkModeImagePlaceholderBlack60(
            requireContext(),
            R.drawable.user
        )

        // Logged each time the view is created, so returning to this fragment with a new view
        // records another screen view.
        FireBaseAnalytics.getInstance()
            .setScreenView(
                ScreenViewMapping.SiteDetails.PrivateSite_Approve_Reject.toString(),
                activity,
                null
            )


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sf_private_site_requested_admin,
            container,
            false
        )
        // Needs binding, so it must stay after the inflate call above.
        setBrandColor()
        // requireArguments throws if no arguments were set; newInstance always sets a Bundle,
        // though each value inside it may be null.
        siteId = requireArguments().getString(siteId_)
        peopleId = requireArguments().getString(peopleId_)
        contentId = requireArguments().getString(contentID_)
        privateSiteRequestId = requireArguments().getString(privateSiteRequestId_)
        // Collectors start before the load call so its Loading, Success and Error states are
        // observed.
        setupObservers()
        siteMembershipRequestViewModel.getSiteMembershipRequestData(mapOf("privateSiteRequestId" to privateSiteRequestId!!))
        binding.lLayoutSiteDetails.setOnClickListener(this)
        binding.lLayourPersonlayout.setOnClickListener(this)
        binding.approveButton.setOnClickListener(this)
        binding.rejectButton.setOnClickListener(this)
        binding.backAction.setOnClickListener(this)
        return binding.root
    }

    /**
     * Launches one collector per response flow on the view's lifecycle scope: the first handles
     * approve and reject, the second the initial load of the request.
     */
    private fun setupObservers() {
        // Runs on the view's lifecycleScope, so collection lasts until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            siteMembershipRequestViewModel.requestApprovalResponse.collect { responseState ->
                when (responseState) {
                    is Resource.Loading -> {
                        // A Loading state with isLoading false leaves the progress bar as it is.
                        if (responseState.isLoading) {
                            showProgress()
                        }
                    }
                    is Resource.Success -> {
                        dismissProgress()
                        // Success with null data only hides the progress bar; the screen keeps its
                        // approve and reject buttons.
                        responseState.data?.let {
                            handleSiteAccessRequest()
                        }
                    }
                    is Resource.Error -> {
                        dismissProgress()
                        // Every error with a throwable gets the same generic dialog, whatever the
                        // cause.
                        responseState.throwable?.let {
                            MyUtility.showErrorMsgDialog(
                                requireContext(),
                                getString(R.string.error_something_went_wrong_try_later)
                            )
                        }
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            siteMembershipRequestViewModel.membershipRequestResponse.collect { responseState ->
                when (responseState) {
                    is Resource.Loading -> {
                        if (responseState.isLoading) {
                            showProgress()
                        }
                    }
                    is Resource.Success -> {
                        dismissProgress()
                        responseState.data?.result?.let {
                            showScreen(it)
                        }
                    }
                    is Resource.Error -> {
                        dismissProgress()
                        responseState.throwable?.let {
                            // Load errors are handed to the BaseFragment error view together with
                            // the layout's no-data views instead of a dialog.
                            setErrorUI(
                                it,
                                0,
                                binding.rLayoutNodataAvailable,
                                binding.noresultstextview,
                                binding.noresultstextviewText
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Both progress helpers skip the change when the fragment is detached, since a collector can
     * still emit around that time.
     */
    private fun showProgress() {
        if (activity != null && isAdded)
            binding.progressBar.visible()
    }

    private fun dismissProgress() {
        if (activity != null && isAdded) {
            binding.progressBar.gone()
        }
    }

    /**
     * Binds the result, then picks the section: a blank or "pending" status shows the approve and
     * reject buttons; otherwise the outcome section shows. "accepted" or "approved" sets the
     * approved label, "declined" or "rejected" sets the rejected label, each with the modified
     * date, and any other status shows the section with whatever its texts already hold.
     */
    private fun showScreen(data: PrivateSiteResult) {
        binding.response = data
        binding.layoutMain.visible()
        if (!data.status.isValidString() || data.status.equals(
                "pending",
                ignoreCase = true
            )
        ) {
            binding.layRequestSection.gone()
            binding.layApproveReject.visible()
        } else {
            binding.layApproveReject.gone()
            binding.layRequestSection.visible()
            if (data.status.equals(
                    "accepted",
                    ignoreCase = true
                ) || data.status.equals("approved", ignoreCase = true)
            ) {
                binding.tvApproveReject.text = getString(R.string.content_status_approved)
                binding.tvApproveBy.text = "${getString(R.string.common_on)} ${
                    MyUtility.getReadAtDate(
                        data.modifiedAt,
                        activity
                    )
                }"

            } else if (data.status.equals(
                    "declined",
                    ignoreCase = true
                ) || data.status.equals("rejected", ignoreCase = true)
            ) {
                binding.tvApproveReject.text = getString(R.string.content_status_rejected)
                binding.tvApproveBy.text = "${getString(R.string.common_on)} ${
                    MyUtility.getReadAtDate(
                        data.modifiedAt,
                        activity
                    )
                }"
            }
        }
        // Owner takes priority over manager; a site with neither hides the designation view.
        data.site?.let {
            siteData = it
            siteId = it.siteId
            when {
                it.isOwner -> {
                    binding.tvDesignation.text = getString(R.string.site_owner)
                }
                it.isManager -> {
                    binding.tvDesignation.text = getString(R.string.site_manager)
                }
                else -> {
                    binding.tvDesignation.gone()
                }
            }
        }
        // Joins the visible address parts with ", ". Example: street off, city "Lyon", country
        // "France" gives ", Lyon, France", which starts with a comma, so substring(2) yields
        // "Lyon, France". If nothing is shown, the location view is hidden.
        if(data.people!=null) {
            val people: AllPeopleResult? = data.people
            var addressLocation = ""
            if (SharedPreferencesManager.getisStreetDisplayOn() && people?.street.isValidString()) {
                addressLocation = "$addressLocation${people?.street}"
            }
            if (SharedPreferencesManager.getisCityDisplayOn() && people?.city.isValidString()) {
                addressLocation = "$addressLocation, ${people?.city}"
            }
            if (SharedPreferencesManager.getisStateDisplayOn() && people?.state.isValidString()) {
                addressLocation = "$addressLocation, ${people?.state}"
            }
            if (SharedPreferencesManager.getisCountryDisplayOn() && people?.country.isValidString()) {
                addressLocation = "$addressLocation, ${people?.country}"
            }

            if (addressLocation.isValidString()) {
                // A string ending with a comma happens only when the last part itself ends with
                // one; that trailing character is dropped.
                if (addressLocation.startsWith(",") && addressLocation.endsWith(",")) {
                    binding.textViewlocation.text =
                        addressLocation.substring(2, addressLocation.length - 1)
                } else if (addressLocation.startsWith(",")) {
                    binding.textViewlocation.text = addressLocation.substring(2)
                } else if (addressLocation.endsWith(",")) {
                    binding.textViewlocation.text =
                        addressLocation.substring(0, addressLocation.length - 1)
                } else {
                    binding.textViewlocation.text = addressLocation
                }
            } else {
                binding.textViewlocation.gone()
            }
        }

    }

    /**
     * Marks the approval as done in the binding, sets the approved or rejected label from
     * requestAction, refreshes the notification count and shows a date line with the current
     * user's name.
     */
    private fun handleSiteAccessRequest() {
        binding.isRequestApprovalApiSuccess = true
        val isApproved =
            if (requestAction.equals("approve") || requestAction.equals("approveMembershipRequest")) true else {
                false
            }

        // Uses the fragment's own lifecycle scope and waits until it is at least STARTED before
        // touching the views.
        lifecycleScope.launchWhenStarted {
            if (isApproved) {
                binding.tvApproveReject.text =
                    getString(R.string.site_membership_request_approved)
            } else {
                binding.tvApproveReject.text =
                    getString(R.string.site_membership_request_rejected)
            }
            SyncServerOperations.getInstance().updateNotificationCount(requireContext())

            binding.tvApproveBy.text = getString(
                R.string.site_membership_request_on_by,
                MyUtility.getReadAtDate("", activity),
                SharedPreferencesManager.getUserName()
            )
        }
    }

    override fun onClick(v: View?) {
        // Opens the site details with siteId, which after loading is the site's own id rather than
        // the argument.
        if (v == binding.lLayoutSiteDetails) {
            requireContext().startActivity(
                Intent(requireContext(), SiteDetailBase_Activity::class.java)
                    .putExtra("contentType", "SiteRequest")
                    .putExtra("siteId", siteId)
                    .putExtra("title", "")
                    .putExtra("comingFromLink", true)
                    .putExtra("landTo", "0")
            )


        } else if (v == binding.lLayourPersonlayout) {
            // Matching ignores case; a null peopleId always takes the other-profile branch and
            // sends a null extra.
            if (peopleId != null && peopleId.equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)) {
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        DetailActivity_All::class.java
                    ).putExtra("contentType", "SelfProfile")
                )
            } else {
                requireContext().startActivity(
                    Intent(requireContext(), DetailActivity_All::class.java)
                        .putExtra("peopleId", peopleId)
                        .putExtra("contentType", "OtherProfile")
                )
            }


        } else if (v == binding.approveButton) {
            approveRejectRequest("approveMembershipRequest")
        } else if (v == binding.rejectButton) {
            approveRejectRequest("rejectMembershipRequest")
        } else if (v == binding.backAction) {
            // Back is delegated to the host activity's normal back handling.
            requireActivity().onBackPressed()

        }
    }

    /**
     * Argument keys shared by newInstance and onCreateView; changing one changes both sides.
     */
    companion object {
        const val siteId_ = "siteId"
        const val peopleId_ = "peopleId"
        const val contentID_ = "contentId"
        const val privateSiteRequestId_ = "privateSiteRequestId"

        @JvmStatic
        fun newInstance(bundle: Bundle): BaseFragment {
            val fragment = SiteMembershipRequestActivity()
            val fragmentArgs = Bundle()
            fragmentArgs.putString(contentID_, bundle.getString(contentID_))
            fragmentArgs.putString(siteId_, bundle.getString(siteId_))
            fragmentArgs.putString(privateSiteRequestId_, bundle.getString(privateSiteRequestId_))
            fragmentArgs.putString(peopleId_, bundle.getString(peopleId_))
            fragment.arguments = fragmentArgs
            return fragment
        }
    }
}
