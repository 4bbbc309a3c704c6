package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.CustomFieldsModel
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import com.oblalin.aurora.sfcore.viewmodels.UploadFileAttachmentViewModel
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel
import java.lang.ref.WeakReference
import java.util.ArrayList

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {
    private var rootView: WeakReference<View>? = null
    private var isSelfProfile = true
    internal var coverLayout: ConstraintLayout? = null
    private var publishedContentTitle: TextView? = null
    private var publishedContentRecyclerView: RecyclerView? = null
    private var showAllContentTextView: TextView? = null
    private var showAllContentLayout: LinearLayout? = null
    internal var about_layout: LinearLayout? = null
    internal var edit_about_layout: LinearLayout? = null
    internal var aboutTextView: TextView? = null
    internal var editAboutTextView: TextView? = null
    internal var directReportyTitle: TextView? = null
    internal var directReportyCount: TextView? = null
    internal var call_email_message_layout: LinearLayout? = null
    internal var customFieldsAdapter: ProfileCustomFieldsAdapter? = null
    internal var dialogUtil: DialogUtil = DialogUtil()
    internal var btnFollow: TextView? = null

    private val customFieldsList: ArrayList<CustomFieldsModel> = ArrayList<CustomFieldsModel>()
    var CAMERA_REQUEST = 2230

    var contentVersionID = ""
    lateinit var destinationPath: String
    private var profileViewModel: ProfileRedesignViewModel? = null
    private var eventStandardViewModel: EventStandardViewModel? = null
    private var uploadFileAttachmentViewModel: UploadFileAttachmentViewModel? = null
    private var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel? = null
    private var profileFields_layout: View? = null
    private var publishedContent_Layout: View? = null
    private var fileObserver: Observer<NetworkResponse<*>>? = null

    /**
     * registerFileObserver must run first: it sets fileObserver, and the !! on the next line
     * throws if it is still null. The observation is tied to this fragment's lifecycle.
     */
    fun registerUploadFileAttachmentViewModel() {
        uploadFileAttachmentViewModel = ViewModelProviders.of(this, BaseViewModelFactory("uploadFileAttachmentRepository"))
                .get(UploadFileAttachmentViewModel::class.java)
        registerFileObserver()
        uploadFileAttachmentViewModel!!.fetchValueFromRepository().observe(this, fileObserver!!)
    }

    fun registerViewModel() {
        profileViewModel = ViewModelProviders.of(this, BaseViewModelFactory("profileRepository")).get(ProfileRedesignViewModel::class.java)
        profileFollowFavoriteViewModel = ViewModelProviders.of(this, BaseViewModelFactory("profileFollowFavoriteRepository"))
                .get(ProfileRedesignFollowFavoriteViewModel::class.java)
    }

    /**
     * A null result, a null list or an empty list hides the whole published-content section.
     */
    fun setContentsData(contentResult: ContentListing) {
        if (contentResult.result != null && contentResult.result!!.listOfItem != null && !contentResult.result!!.listOfItem.isEmpty()) {
            publishedContent_Layout!!.visibility = View.VISIBLE
            val adapter: ContentAdapter
            // Only the first four items are shown inline; the rest are reached through "show all".
            if (contentResult.result!!.listOfItem.size > 4) {
                // The copy gives the adapter its own list of four items instead of a view backed
                // by the full result list.
                val cardViewModels = ArrayList(contentResult.result!!.listOfItem.subList(0, 4))
                adapter = ContentAdapter(eventStandardViewModel, publishedContentRecyclerView, cardViewModels, activity, "",
                        null, 0, isSelfProfile)
                showAllContentLayout!!.visibility = View.VISIBLE
                showAllContentTextView!!.setOnClickListener {
                }
                if (MyUtility.addTopPadding(context)) {
                    // rootView must still hold its view here; the !! on get() throws once the
                    // referent is gone.
                    rootView!!.get()!!.findViewById<View>(R.id.linemanagerAndReports).visibility = View.GONE
                }
            } else {
                adapter = ContentAdapter(eventStandardViewModel, publishedContentRecyclerView, contentResult.result!!.listOfItem,
                        activity, "", null, 0, isSelfProfile)
                showAllContentLayout!!.visibility = View.GONE
                if (MyUtility.addTopPadding(context)) {
                    rootView!!.get()!!.findViewById<View>(R.id.lineShowAll_publishecontentBelow).visibility = View.GONE
                }
            }
            eventStandardViewModel!!.dateListing.observe(this, Observer { dateModel -> })
            // The count comes from totalRecordsPublishedContent, not from the list size. With 12
            // records and only 4 shown, the title still reads "(12)". With a total of 0, the title
            // has no count at all.
            if (contentResult.result!!.totalRecordsPublishedContent != 0) {
                // The flags overload of Html.fromHtml exists only from API 24 (N); older devices
                // use the single-argument form with the same markup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    publishedContentTitle!!.text = Html.fromHtml("<b>" + getString(R.string.profile_published_content) + "</b>" + " <font color='" + MyUtility.getColorBlack40(context) + "' size='" + context?.resources?.getDimension(R.dimen.callout) + "'>" + " (" + contentResult.result!!.totalRecordsPublishedContent + ")" + "</font>", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    publishedContentTitle!!.text = Html.fromHtml("<b>" + getString(R.string.profile_published_content) + "</b>" + " <font color='" + MyUtility.getColorBlack40(context) + "' size='" + context?.resources?.getDimension(R.dimen.callout) + "'>" + " (" + contentResult.result!!.totalRecordsPublishedContent + ")" + "</font>")
                }
            } else {
                publishedContentTitle!!.text = Html.fromHtml("<b>" + getString(R.string.profile_published_content) + "</b>")
            }
            publishedContentRecyclerView!!.adapter = adapter
        } else {
            publishedContent_Layout!!.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the rows from scratch on every call; the clear keeps a repeated call from appending
     * duplicates. Rows are appended in the order of the checks below, starting with the custom
     * fields in their given order.
     */
    fun setCustomFields(userResult: com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.Result) {
        customFieldsList!!.clear()
        if (userResult.listOfCustomFields != null && !userResult.listOfCustomFields.isEmpty()) {
            // A custom field whose value fails MyUtility.isValidString is dropped rather than
            // shown empty.
            for (model in userResult.listOfCustomFields) {
                if (MyUtility.isValidString(model.value)) {
                    customFieldsList!!.add(model)
                }
            }
        }
        if (userResult.userCategory != null && MyUtility.isValidString(userResult.userCategory!!.name)) {
            customFieldsList!!.add(CustomFieldsModel(SharedPreferencesManager.getInstance().peopleCategorySingular, userResult.userCategory!!.name, false, ""))
        }
        if (MyUtility.isValidString(userResult.birthday)) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.profile_details_birthday), MyUtility.birtdayFormat(userResult.birthday), false, ""))
        }
        if (MyUtility.isValidString(userResult.hireDate)) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.profile_details_hire_date), MyUtility.hireDateFormat(userResult.hireDate), false, ""))
        }
        // getLocalTime is only reached when an offset is present; a null offset leaves the local
        // time row out.
        if (userResult.timezoneOffset != null) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.profile_details_local_time), getLocalTime(userResult), false, ""))
        }
        if (MyUtility.isValidString(userResult.location)) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.common_location), userResult.location, false, ""))
        }
        if (MyUtility.isValidString(userResult.division)) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.profile_details_division), userResult.division, false, ""))
        }
        if (MyUtility.isValidString(userResult.company)) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.profile_details_company), userResult.company, false, ""))
        }

        // The whole section is hidden when no row survived the checks above.
        if (!customFieldsList!!.isEmpty()) {
            profileFields_layout!!.visibility = View.VISIBLE
        } else {
            profileFields_layout!!.visibility = View.GONE
        }
        // customFieldsAdapter must be set before this method is called, or this line throws.
        customFieldsAdapter!!.notifyDataSetChanged()
    }
}
