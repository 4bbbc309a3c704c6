package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.Model.orgchart.OrgChart
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.UserEndrosement
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Comparator

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface{
    internal var fileObserver: Observer<NetworkResponse<*>?>? = null
    private var rootView: WeakReference<View>? = null

    internal var managerLayout: RelativeLayout? = null
    internal var managerAndReportsTitle: TextView? = null
    internal var lineBelowManagerView: View? = null
    internal var followLayout: RelativeLayout? = null

   internal var managerProfilePic: ImageView? = null
    internal var imageViewDirectReporty: ImageView? = null
    internal var listofmembers: FrameLayout? = null
    private var viewOrgChart_layout: LinearLayout? = null
    internal var managerAndReports_layout: View? = null
    internal var endorse_layout: LinearLayout? = null
    internal var endorseTextView: TextView? = null
    internal var favoriteImageView: ImageView? = null
    internal var imageResultData: Intent? = null
    internal var mRefreshLayout: PullRefreshLayout? = null
    lateinit var fileCover: File
    lateinit var fileCoverUri: Uri
    /**
     * Defaults to the self profile. This flag selects the self or other-user strings and the
     * separator layout in setEndorseMentResult.
     */
    var isSelfProfile = true
    private var userName = ""
    var isFromPullToRefresh = false
    var eventStandardViewModel: EventStandardViewModel? = null

    // Orders endorsements by count, highest first.
    class CustomComparator : Comparator<Result> {
        override fun compare(o1: com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result, o2: com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result): Int {
            // Subtracting in this order puts higher counts first. For counts 2 and 7 the result is
            // 5, so the item with 7 comes first.
            return o2.count - o1.count
        }
    }

    @SuppressLint("NewApi")
    fun setEndorseMentResult(result: List<Result>) {
        if (result.isNotEmpty()) {
            // This sorts the caller's list in place, so the caller sees the new order too.
            // Collections.sort is stable, so endorsements with equal counts keep their incoming
            // order.
            Collections.sort(result, CustomComparator())
            endorse_layout!!.visibility = View.VISIBLE
            if (MyUtility.addTopPadding(context)) {
                // The extra line above About is shown only when MyUtility.addTopPadding returns
                // true. rootView is a WeakReference, so get() must still return the view at this
                // point.
                rootView!!.get()!!.findViewById<View>(R.id.aboutLastline).visibility = View.VISIBLE
            }
            // On another user's profile, the lines below About are hidden and a separator is shown
            // above the endorsements instead. Both views must exist in the layout, because the
            // lookups are force-unwrapped.
            if (!isSelfProfile) {
                val linearLayoutLinesBelowAbout = view?.findViewById<LinearLayout>(R.id.linesbelowAbout)
                linearLayoutLinesBelowAbout!!.visibility = View.GONE
                val lineEndorseAbove =  view?.findViewById<View>(R.id.lineEndorseAbove);
                lineEndorseAbove!!.visibility = View.VISIBLE
            }
            // Only the first item's topic is checked for null here. The branches below read
            // topic.name on the second and third items without a check.
            if (result[0].topic != null && MyUtility.isValidString(result[0].topic.name)) {
                // With more than three endorsements, only the top three names are shown, followed
                // by a count of the rest and a "view all" link. For example, 5 endorsements show
                // three names and "2" more.
                if (result.size > 3) {
                    val firstExpertise =
                        "<b>" + result[0].topic.name + ", " + result[1].topic.name + ", " + result[2].topic.name + "</b>"
                    val viewAllExpertise =
                        context!!.getString(R.string.profile_view_all_expertise)
                    // The brand color from preferences is placed directly into the font tag, so it
                    // must be a color value that Html.fromHtml accepts.
                    val highlightColor =
                        "<font color=" + SharedPreferencesManager.getBrandColor() + ">" + viewAllExpertise
                    val clickableSpan: ClickableSpan = EndorseClickableSpan()
                    // Self-profile strings omit the user name. Other-profile strings take userName
                    // as their first argument.
                    val builderReport: SpannableString = if (isSelfProfile) {
                        // Html.fromHtml with a flags argument exists only from API 24. Older
                        // devices use the single-argument form, which is why
                        // @SuppressLint("NewApi") is on this method.
                        if (Build.VERSION.SDK_INT >= 24) {
                            SpannableString(
                                Html.fromHtml(
                                    this.getString(
                                    R.string.profile_self_endorse_for_and_more,
                                    firstExpertise,
                                    "" + (result.size - 3),
                                    highlightColor),Html.FROM_HTML_MODE_LEGACY)
                            )
                        } else {
                            SpannableString(
                                Html.fromHtml(
                                    this.getString(
                                    R.string.profile_self_endorse_for_and_more,
                                    firstExpertise,
                                    "" + (result.size - 3),
                                    highlightColor)
                                )
                            )
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            SpannableString(
                                Html.fromHtml(
                                    this.getString(
                                    R.string.profile_user_endorse_for_and_more,
                                    userName,
                                    firstExpertise,
                                    "" + (result.size - 3),
                                    highlightColor),Html.FROM_HTML_MODE_LEGACY)
                            )
                        } else {
                            SpannableString(
                                Html.fromHtml(
                                    this.getString(
                                    R.string.profile_user_endorse_for_and_more,
                                    userName,
                                    firstExpertise,
                                    "" + (result.size - 3),
                                    highlightColor)
                                )
                            )
                        }
                    }

                    // The link position is searched in the rendered text, after the HTML tags are
                    // gone, so the span covers only the visible words. The formatted string must
                    // contain viewAllExpertise, because indexOf returns -1 when it is missing.
                    val startIndexOfLink =
                        builderReport.toString().indexOf(viewAllExpertise)
                    builderReport.setSpan(
                        clickableSpan,
                        startIndexOfLink,
                        builderReport.toString().indexOf(viewAllExpertise) + viewAllExpertise.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    endorseTextView!!.setText(builderReport, TextView.BufferType.SPANNABLE)
                    // ClickableSpan only receives taps when the TextView has LinkMovementMethod.
                    endorseTextView!!.setMovementMethod(LinkMovementMethod.getInstance())
                } else if (result.size == 3) {
                    val firstExpertise =
                        "<b>" + result[0].topic.name + ", " + result[1].topic.name
                    val secondExpertise = "<b>" + result[2].topic.name + "</b>"
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for_and,
                                firstExpertise,
                                secondExpertise),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for_and,
                                firstExpertise,
                                secondExpertise)
                            )
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for_and,
                                userName,
                                firstExpertise,
                                secondExpertise),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for_and,
                                userName,
                                firstExpertise,
                                secondExpertise)
                            )
                        }
                    }
                } else if (result.size == 2) {
                    val firstExpertise = "<b>" + result[0].topic.name + "</b>"
                    val secondExpertise = "<b>" + result[1].topic.name + "</b>"
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for_and,
                                firstExpertise,
                                secondExpertise),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for_and,
                                firstExpertise,
                                secondExpertise)
                            )
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for_and,
                                userName,
                                firstExpertise,
                                secondExpertise),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for_and,
                                userName,
                                firstExpertise,
                                secondExpertise)
                            )
                        }
                    }
                } else if (result.size == 1 && result[0].topic != null) {
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for,
                                "<b>" + result[0].topic.name + "</b>"
                            ),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for,
                                "<b>" + result[0].topic.name + "</b>"
                            )
                            )
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for,
                                userName,
                                "<b>" + result[0].topic.name + "</b>"),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for,
                                userName,
                                "<b>" + result[0].topic.name + "</b>"
                            )
                            )
                        }
                    }
                } else {
                    endorse_layout!!.visibility = View.GONE
                }
            } else {
                endorse_layout!!.visibility = View.GONE
            }
            // The listener is set whenever the list is non-empty, even if the layout was hidden
            // above. It captures the sorted list.
            endorseTextView!!.setOnClickListener { v: View? ->
                onEndorsementClick(
                    result,
                    this,
                    v!!
                )
            }
        } else {
            endorse_layout!!.visibility = View.GONE
        }
    }

    @SuppressLint("NewApi")
    fun setEndrosementData(userEndrosementResult: UserEndrosement) {
        // A null or empty result hides the section, and setEndorseMentResult is not called.
        if (userEndrosementResult.result != null && userEndrosementResult.result
                .isNotEmpty()
        ) {
            setEndorseMentResult(userEndrosementResult.result)
        } else {
            endorse_layout!!.visibility = View.GONE
        }
    }

    /**
     * The title depends on which parts of the org chart are present. With a manager and at least
     * one report, the title is singular or plural by report count. With only a manager, the
     * manager title is used. With only a report list, which may be empty here, the direct-report
     * title is used. With neither, the title is left unchanged.
     */
    fun setManagerTitle(orgChartResult: OrgChart) {
        if (orgChartResult.result.parent != null && orgChartResult.result.childrenList != null
            && orgChartResult.result.childrenList.isNotEmpty()
        ) {
            if (orgChartResult.result.childrenList.size > 1) {
                managerAndReportsTitle?.text = getString(R.string.profile_manager_direct_reports)
            } else {
                managerAndReportsTitle?.text = getString(R.string.profile_manager_direct_report)
            }
        } else if (orgChartResult.result.parent != null) {
            managerAndReportsTitle!!.text = getString(R.string.profile_details_manager)
        } else if (orgChartResult.result.childrenList != null) {
            managerAndReportsTitle!!.text = getString(R.string.profile_manager_direct_report)
            // The plural title is chosen only for more than one report. One report, or an empty
            // list, gives the singular title.
            if (orgChartResult.result.childrenList.size > 1) {
                managerAndReportsTitle!!.text = getString(R.string.profile_direct_reports)
            } else {
                managerAndReportsTitle!!.text = getString(R.string.profile_direct_report)
            }
        }
    }

    fun setOrgChartData(orgChartResult: OrgChart) {
        // The section appears only when org charts are enabled and there is a manager or at least
        // one report. An empty report list alone does not count.
        if (SharedPreferencesManager.getIsOrgChartEnabled() && (orgChartResult.result.parent != null ||
                    orgChartResult.result.childrenList != null && orgChartResult.result.childrenList
                .isNotEmpty())
        ) {
            managerAndReports_layout!!.visibility = View.VISIBLE
            // The title is set before the manager and member views are filled. The click handler
            // reuses the same orgChartResult.
            setManagerTitle(orgChartResult)
            setOrgChartDataManager(orgChartResult)
            setOrgChartDataMember(orgChartResult)
            viewOrgChart_layout!!.setOnClickListener { v: View? ->
                onViewOrgChartClick(
                    this,
                    orgChartResult,
                    v!!
                )
            }
        } else {
            // Hiding the whole section leaves any earlier title and listeners in place, but they
            // are not visible.
            managerAndReports_layout!!.visibility = View.GONE
        }
    }

}
