package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.ListOfItem
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.UserEndrosement
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.utils.AppConstants
import com.oblalin.aurora.zeus.utils.BaseActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.ViewExtensions
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout

import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Comparator

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface, ProfileSocialAdapter.ItemClick {

    internal var listofmembers: FrameLayout? = null
    internal var followLayout: RelativeLayout? = null
    internal var managerAndReports_layout: View? = null
    internal var imageViewDirectReporty: ImageView? = null
    internal var managerProfilePic: ImageView? = null
    internal var favoriteImageView: ImageView? = null
    internal var lineBelowManagerView: View? = null
    internal var managerLayout: RelativeLayout? = null
    internal var managerAndReportsTitle: TextView? = null
    internal var endorse_layout: LinearLayout? = null
    internal var endorseTextView: TextView? = null

    var eventStandardViewModel: EventStandardViewModel? = null

    lateinit var fileCover: File
    lateinit var fileCoverUri: Uri
    internal var fileObserver: Observer<NetworkResponse<*>>? = null
    internal var imageResultData: Intent? = null

    private var isSelfProfile: Boolean = true

    /**
     * set weakReference on profile Rootview
     */
    private var rootView: WeakReference<View>? = null

    var isFromPullToRefresh = false

    var msteamUrl = ""
    internal var mRefreshLayout: PullRefreshLayout? = null
    private var userName: String = ""

    // Sorts by endorsement count, highest first
    class CustomComparator : Comparator<ListOfItem> {
        /**
         * Sorts highest count first. A null count on either item throws here.
         */
        override fun compare(o1: ListOfItem, o2: ListOfItem): Int{
            return o2.count!! - o1.count!!
        }
    }

    @SuppressLint("NewApi", "StringFormatMatches")
    fun setEndorseMentResult(result : List<ListOfItem>) {

        if(result.isNotEmpty()) {

            // Sorts the caller's list in place, so the caller sees the new order and the first
            // three items are the three most-endorsed expertises.
            Collections.sort(result, CustomComparator())

            endorse_layout!!.visibility = View.VISIBLE

            // rootView is a weak reference, and this line assumes the view is still alive.
            if (MyUtility.addTopPadding(context)) {
                rootView!!.get()!!.findViewById<View>(R.id.aboutLastline).visibility = View.VISIBLE
            }

            // On another user's profile the About separators are hidden and the line above
            // endorsements is shown instead.
            if (!isSelfProfile) {
                view?.findViewById<LinearLayout>(R.id.linesbelowAbout)!!.visibility = View.GONE
                view?.findViewById<View>(R.id.lineEndorseAbove)!!.visibility = View.VISIBLE
            }

            // Only the top item's name is checked. If it is not valid, the whole section is
            // hidden, whatever the other items hold.
            if (MyUtility.isValidString(result[0].expertise!!.name)) {

                // With more than three items, the top three names are shown plus the number left
                // over. For example, 5 items show three names and "2" more.
                if (result.size > 3) {
                    val endrosementNames = "<b>" + result[0].expertise!!.name.toString() + ", " + result[1].expertise!!.name.toString() + ", " + result[2].expertise!!.name + "</b>"
                    val viewAll = requireContext().getString(R.string.profile_view_all_expertise)
                    var spanString = "<font color="+SharedPreferencesManager.getBrandColor()+">" + viewAll

                    // Makes the "view all" part of the summary clickable
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            endorseTextView!!.performClick()
                        }
                    }
                    lateinit var span:SpannableString
                    if (isSelfProfile) {
                        // FROM_HTML_MODE_LEGACY needs API 24 (N). Older devices fall back to the
                        // single-argument fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            span = SpannableString(
                                Html.fromHtml(
                                    getString(
                                        R.string.profile_self_endorse_for_and_more, endrosementNames,""+ (result.size - 3), spanString
                                    ), Html.FROM_HTML_MODE_LEGACY
                                )
                            );
                        } else {
                            span = SpannableString(
                                Html.fromHtml(
                                    getString(
                                        R.string.profile_self_endorse_for_and_more,
                                        endrosementNames,
                                        ""+ (result.size - 3),
                                        spanString
                                    )
                                )
                            );
                        }
                    }
                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            span = SpannableString(Html.fromHtml(getString(R.string.profile_user_endorse_for_and_more, userName, endrosementNames, "" + (result.size- 3), spanString), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            span = SpannableString(Html.fromHtml(getString(R.string.profile_user_endorse_for_and_more, userName, endrosementNames, "" + (result.size- 3), spanString)));
                        }
                    }

                    // The span range is found by searching the rendered text for viewAll. The
                    // format string must therefore keep spanString's text intact after HTML
                    // parsing.
                    span.setSpan(clickableSpan, span.toString().indexOf(viewAll, 0, false), span.toString().indexOf(viewAll, 0, false) + viewAll.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    endorseTextView!!.setText(span, TextView.BufferType.SPANNABLE)
                    // Without LinkMovementMethod the ClickableSpan gets no taps.
                    endorseTextView!!.setMovementMethod(LinkMovementMethod.getInstance())

                } else if (result.size == 3) {
                    val firstNames = "<b>" + result[0].expertise!!.name.toString() + ", " + result[1].expertise!!.name + "</b>"
                    val lastName = "<b>" + result[2].expertise!!.name + "</b>"
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for_and, firstNames, lastName), Html.FROM_HTML_MODE_LEGACY)
                        else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for_and, firstNames, lastName))
                    }

                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for_and, userName, firstNames, lastName), Html.FROM_HTML_MODE_LEGACY);
                        } else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for_and, userName, firstNames, lastName))
                    }
                } else if (result.size == 2) {
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for_and, "<b>" + result[0].expertise!!.name + "</b>", "<b>" + result[1].expertise!!.name + "</b>"), Html.FROM_HTML_MODE_LEGACY)
                        else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for_and, "<b>" + result[0].expertise!!.name + "</b>", "<b>" + result[1].expertise!!.name + "</b>"))
                    }
                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for_and, userName, "<b>" + result[0].expertise!!.name + "</b>", "<b>" + result[1].expertise!!.name + "</b>"), Html.FROM_HTML_MODE_LEGACY)
                        else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for_and, userName, "<b>" + result[0].expertise!!.name + "</b>", "<b>" + result[1].expertise!!.name + "</b>"))
                    }
                } else if (result.size == 1 && result[0].expertise != null) {
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for, "<b>" + result[0].expertise!!.name + "</b>"), Html.FROM_HTML_MODE_LEGACY)
                        else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for, "<b>" + result[0].expertise!!.name + "</b>"))
                    }
                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for, userName, "<b>" + result[0].expertise!!.name + "</b>"), Html.FROM_HTML_MODE_LEGACY);
                        else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for, userName, "<b>" + result[0].expertise!!.name + "</b>"));
                    }
                } else {
                    endorse_layout!!.visibility = View.GONE
                }
            } else {
                endorse_layout!!.visibility = View.GONE
            }

            // Set on every call, even when a branch above hid the layout, so each call replaces
            // the previous listener.
            endorseTextView!!.setOnClickListener {

                // When offline, shows the host activity's message instead of navigating. This
                // assumes the context is a BaseActivity.
                if(MyUtility.isNetworkAvailable(requireContext())) {
                    findNavController().navigate(R.id.profileEndorementNewFragment, Bundle().apply {
                        if(MyUtility.isValidList(result))
                            // Passed as an ArrayList copy so it can go into the Bundle as a
                            // Serializable.
                            putSerializable("endorsementList", ArrayList(result))
                        putString("PERSON_KEY", AppConstants.SELF_PROFILE);
                        putString("movingFrom", AppConstants.EDIT_PROFILE);
                        putString("EndorseName", userName);
                    },
                        ViewExtensions.navOptions()
                    )
                }else
                    (requireContext() as BaseActivity).showNetworkUnavailableMessage()

            }
        } else {
            endorse_layout!!.visibility = View.GONE
        }
    }

    @SuppressLint("NewApi")
    fun setEndrosementData(userEndrosementResult: UserEndrosement) {
        // A null result, a null list or an empty list all hide the endorsement section.
        if (userEndrosementResult.result != null && userEndrosementResult.result!!.listOfItems != null && !userEndrosementResult.result!!.listOfItems!!.isEmpty()) {
            setEndorseMentResult(userEndrosementResult.result!!.listOfItems!!)
        } else {
            endorse_layout!!.visibility = View.GONE
        }
    }

    /**
     * Picks the section title from the org chart. If no branch matches, the previous title stays.
     */
    fun setManagerTitle(orgChartResult: OrgChart) {
        when {
            // Branch order matters: having both a manager and reports is checked before either
            // alone. Reordering would show a title for only one of them.
            orgChartResult.result.parent != null && orgChartResult.result.parent.person != null && orgChartResult.result.childrenList != null && !orgChartResult.result.childrenList.isEmpty() -> {
                // More than one child uses the plural title, and exactly one uses the singular.
                if (orgChartResult.result.childrenList.size > 1) {
                    if (managerAndReportsTitle != null) {
                        managerAndReportsTitle?.text = getString(R.string.profile_manager_direct_reports)

                    }
                } else {
                    managerAndReportsTitle?.text = getString(R.string.profile_manager_direct_report)
                }
            }

            orgChartResult.result.parent != null && orgChartResult.result.parent.person != null -> {
                managerAndReportsTitle!!.text = getString(R.string.profile_details_manager)

            }
            // A non-null but empty childrenList still reaches this branch and gets the singular
            // title.
            orgChartResult.result.childrenList != null -> {
                // This text is always overwritten by one of the two assignments below.
                managerAndReportsTitle!!.text = getString(R.string.profile_manager_direct_report)
                if (orgChartResult.result.childrenList.size > 1) {
                    managerAndReportsTitle!!.text = getString(R.string.profile_direct_reports)
                } else {
                    managerAndReportsTitle!!.text = getString(R.string.profile_direct_report)

                }
            }
        }
    }

}
