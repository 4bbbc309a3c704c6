package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.EventsModel
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldsModel
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.FileContentVersionResults
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.RedesignresponseModel
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.SocialModel
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.network.ApiTags
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.network.Status
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import com.oblalin.aurora.zeus.viewmodels.UploadFileAttachmentViewModel
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.zeus.views.cropper.CropImage
import java.io.File
import java.lang.ref.WeakReference

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface, ProfileSocialAdapter.ItemClick {

    internal var aboutTextView: TextView? = null
    internal var about_layout: LinearLayout? = null
    internal var btnFollow: TextView? = null
    internal var call_email_message_layout: LinearLayout? = null
    internal var coverLayout: ConstraintLayout? = null
    internal var customFieldsAdapter: ProfileCustomFieldsAdapter? = null
    internal var directReportyCount: TextView? = null
    internal var directReportyTitle: TextView? = null
    internal var editAboutTextView: TextView? = null
    internal var edit_about_layout: LinearLayout? = null

    private var eventStandardViewModel: EventStandardViewModel? = null
    private var fileObserver: Observer<NetworkResponse<*>>? = null
    private var profileFields_layout: View? = null
    private var profileFollowFavoriteDataObserver: Observer<NetworkResponse<*>>? = null
    private var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel? = null
    private var profileViewModel: ProfileRedesignViewModel? = null
    private var publishedContentRecyclerView: RecyclerView? = null
    private var publishedContentTitle: TextView? = null
    private var publishedContent_Layout: View? = null
    /**
     * Held weakly, so get() can return null once the view is released. Callers below use !! and
     * will throw in that case.
     */
    private var rootView: WeakReference<View>? = null
    private var showAllContentLayout: LinearLayout? = null
    private var showAllContentTextView: TextView? = null

    private var uploadFileAttachmentViewModel: UploadFileAttachmentViewModel? = null

    private val customFieldsList = ArrayList<CustomFieldsModel>()
    private val socialFieldsList = ArrayList<SocialModel>()

    lateinit var destinationPath: String

    internal var dialogUtil = DialogUtil()

    var CAMERA_REQUEST = 2230
    var contentVersionID = ""

    private var isSelfProfile = true

    override fun onItemClick(position: Int) {
        // position indexes socialFieldsList directly, so the adapter must list items in the same
        // order.
        val model = socialFieldsList[position]
        dialogUtil.profileCallEmailPhoneSkypeActions(activity, "social", model.value, model.label)
    }

    override fun onPause() {
        (activity as NavigationDrawerActivity).hideSnackBar()
        super.onPause()
    }

    // 2011: pick an image to crop, 101: choose a cover picture, 100: take a cover photo
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the first grant result is checked, since each of these requests asks for one
            // permission.
            2011 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(requireActivity())
            }

            101 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent()
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                intent.action = Intent.ACTION_GET_CONTENT
                // The output file is named by the current time in milliseconds, so each request
                // gets a new file in the external cache.
                fileCover = File(requireActivity().externalCacheDir, System.currentTimeMillis().toString() + ".png")
                // The authority is the package name plus ".provider" and must match the
                // FileProvider declared for this app.
                fileCoverUri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", fileCover)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The chosen picture comes back under request code 1234.
                startActivityForResult(Intent.createChooser(intent, resources.getString(R.string.chooser_title_selectpicture)), 1234)
            }

            100 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                fileCover = File(requireActivity().externalCacheDir, System.currentTimeMillis().toString() + ".png")
                fileCoverUri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", fileCover)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                // The camera writes the photo to fileCoverUri, and the result comes back under
                // CAMERA_REQUEST.
                startActivityForResult(intent, CAMERA_REQUEST)
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        (activity as NavigationDrawerActivity).showSnackBar()
        super.onResume()
    }

    override fun onStart() {
        // The activity-result subscription is made before super.onStart() on each start.
        subscribeActivityResult()
        super.onStart()
    }

    fun profileObserver() {
        profileViewModel?.getProfieMergedResult()?.observe(viewLifecycleOwner, Observer { result ->
            shimmerFrameLayoutProfile!!.stopShimmer()
            shimmerFrameLayoutProfile!!.visibility = View.GONE
            // The shimmer stops on every result, including errors, so the loading placeholder
            // never stays up.
            if (result!!.status != Status.ERROR) {
                // Start and end times are copied together, and only when the start time is
                // present.
                if (MyUtility.isValidString(result.startTime)) {
                    contentResponseModel.startTime = result.startTime
                    contentResponseModel.endTime = result.endTime
                }
                setProfileData(result.profileData)
                setContentsData(result.contentListing!!)
                // requireView() throws without a view. This observer is bound to
                // viewLifecycleOwner, so it only runs while the view exists.
                setAuroraInsightLayout(result.profileData!!.result!!.reactionCount, requireView())
            } else {
                // On error the header falls back to the cached current user, which must be
                // non-null here.
                val usermodel = SharedPreferencesManager.getInstance().currentUser
                userModel = usermodel!!
                if (MyUtility.isValidString(usermodel.coverpicture)) {
                    SharedPreferencesManager.getInstance().saveString(SharedPreferencesManager.SP_COVER_PICTURE_URL, usermodel.coverpicture)
                    Glide.with(activity!!)
                            .load(usermodel.coverpicture)
                            .into(ivCoverMain!!)
                }

                if (MyUtility.isValidString(usermodel.tempProfileBackground)) {
                    ivTempProfileCover!!.imageTintList = null
                    ivTempProfileCover!!.setImageDrawable(resources.getDrawableForDensity(R.drawable.vicky, 100))
                }

                if (usermodel.nameofuser != null) {
                    txtName!!.text = MyUtility.getMyProfileUserName(usermodel)
                    txtName!!.visibility = View.VISIBLE
                } else {
                    txtName!!.visibility = View.GONE
                }

                if (MyUtility.isValidString(usermodel.status)) {
                    txtStatus!!.text = usermodel.status
                    txtStatus!!.visibility = View.VISIBLE
                    txtStatusProfileCover!!.text = usermodel.status
                    // The cover status text is filled in but kept hidden in both branches.
                    txtStatusProfileCover!!.visibility = View.GONE
                } else {
                    txtStatus!!.visibility = View.GONE
                    txtStatusProfileCover!!.visibility = View.GONE
                }

                if (MyUtility.isValidString(usermodel.designation)) {
                    txtDesignation!!.text = usermodel.designation
                    txtDesignation!!.visibility = View.VISIBLE
                } else {
                    txtDesignation!!.visibility = View.GONE
                }


            }
        })
        // This only builds the follow and favorite observer. It has no effect until it is attached
        // to a LiveData.
        profileFollowFavoriteDataObserver = Observer { response ->
            when (response!!.status) {
                Status.SUCCESS -> {
                    when ((response.data as RedesignresponseModel).apiTag) {
                        ApiTags.API_TAG_FOLLOW -> {
                            // The list adapter is refreshed only when there is at least one
                            // published item.
                            isFollowCount++
                            isFollow = true
                            if (contentListing!!.result != null && contentListing!!.result.listOfItem != null && contentListing!!.result.listOfItem.size > 0) adapter!!.notifyDataSetChanged()
                        }

                        ApiTags.API_TAG_UNFOLLOW -> {
                            isFollowCount--
                            isFollow = false
                            if (contentListing!!.result != null && contentListing!!.result.listOfItem != null && contentListing!!.result.listOfItem.size > 0) adapter!!.notifyDataSetChanged()
                        }

                        ApiTags.API_TAG_FAVORITE -> {
                            Toast.makeText(activity, "Favorited", Toast.LENGTH_SHORT).show()
                            if (contentListing!!.result != null && contentListing!!.result.listOfItem != null && contentListing!!.result.listOfItem.size > 0) adapter!!.notifyDataSetChanged()
                        }

                        ApiTags.API_TAG_UNFAVORITE -> {
                            if (contentListing!!.result != null && contentListing!!.result.listOfItem != null && contentListing!!.result.listOfItem.size > 0) adapter!!.notifyDataSetChanged()
                            Toast.makeText(activity, "Unfavorited", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // Both SUCCESS and ERROR cast data to RedesignresponseModel to read apiTag, so a
                // failed request must still carry that model, or this throws.
                Status.ERROR -> when ((response.data as RedesignresponseModel).apiTag) {
                    ApiTags.API_TAG_FOLLOW -> {
                        // A failed follow lowers isFollowCount and resets isFollow to false; a
                        // failed unfollow at the next tag does the opposite.
                        isFollowCount--
                        isFollow = false
                        Toast.makeText(activity, getString(R.string.msg_redesign_error_common), Toast.LENGTH_SHORT).show()
                        if (contentListing!!.result != null && contentListing!!.result.listOfItem != null && contentListing!!.result.listOfItem.size > 0) adapter!!.notifyDataSetChanged()
                    }

                    ApiTags.API_TAG_UNFOLLOW -> {
                        isFollowCount++
                        isFollow = true
                        Toast.makeText(activity, getString(R.string.msg_redesign_error_common), Toast.LENGTH_SHORT).show()
                        if (contentListing!!.result != null && contentListing!!.result.listOfItem != null && contentListing!!.result.listOfItem.size > 0) adapter!!.notifyDataSetChanged()
                    }

                    ApiTags.API_TAG_UNFAVORITE -> {
                        if (contentListing!!.result != null && contentListing!!.result.listOfItem != null && contentListing!!.result.listOfItem.size > 0) adapter!!.notifyDataSetChanged()
                        Toast.makeText(activity, getString(R.string.msg_redesign_error_common), Toast.LENGTH_SHORT).show()
                    }

                    ApiTags.API_TAG_FAVORITE -> {
                        if (contentListing!!.result != null && contentListing!!.result.listOfItem != null && contentListing!!.result.listOfItem.size > 0) adapter!!.notifyDataSetChanged()
                        Toast.makeText(activity, getString(R.string.msg_redesign_error_common), Toast.LENGTH_SHORT).show()
                    }
                }

                // Loading states are ignored, so the UI changes only when a request finishes.
                Status.LOADING -> {
                }
            }
        }
    }

    fun registerFileObserver() {
        fileObserver = Observer { response ->
            when (response!!.status) {
                Status.SUCCESS -> {
                    val model = response.data as RedesignresponseModel
                    // Only a successful upload sets contentVersionID. Other statuses leave the
                    // previous value.
                    contentVersionID = (model.data as FileContentVersionResults).iD
                }
            }
        }
    }

    fun registerUploadFileAttachmentViewModel() {
        uploadFileAttachmentViewModel = ViewModelProvider(this, BaseViewModelFactory("uploadFileAttachmentRepository")).get(UploadFileAttachmentViewModel::class.java)
        // The observer must exist before the next line, because it is dereferenced with !!.
        registerFileObserver()
        uploadFileAttachmentViewModel!!.fetchValueFromRepository().observe(viewLifecycleOwner, fileObserver!!)
    }

    fun registerViewModel() {
        profileViewModel = ViewModelProviders.of(this, BaseViewModelFactory("profileRepository")).get(ProfileRedesignViewModel::class.java)
        profileFollowFavoriteViewModel = ViewModelProviders.of(this, BaseViewModelFactory("profileFollowFavoriteRepository")).get(ProfileRedesignFollowFavoriteViewModel::class.java)
    }

    fun setContentsData(contentResult: ContentListing) {
        if (contentResult.result == null || contentResult.result.listOfItem == null || contentResult.result.listOfItem.isEmpty()) {
            publishedContent_Layout!!.visibility = View.GONE
            return
        }
        publishedContent_Layout!!.visibility = View.VISIBLE
        val adapter: ContentAdapter
        // More than four items shows the first four plus a "show all" link. For 7 items, rows 0 to
        // 3 appear, and a tap swaps in an adapter holding all 7.
        if (contentResult.result.listOfItem.size > 4) {
            // subList is a view of the server list, so it is copied into its own ArrayList before
            // the adapter gets it.
            val list1 = ArrayList(contentResult.result.listOfItem.subList(0, 4))
            adapter = ContentAdapter(eventStandardViewModel, publishedContentRecyclerView, list1, activity, "", null, 0, isSelfProfile)
            showAllContentLayout!!.visibility = View.VISIBLE
            showAllContentTextView!!.setOnClickListener { view ->
                val list = ArrayList(contentResult.result.listOfItem)
                val adapter = ContentAdapter(eventStandardViewModel, publishedContentRecyclerView, list, activity, "", null, 0, isSelfProfile)
                publishedContentRecyclerView!!.adapter = adapter
                contentListingRecyclerViewObserver(list as List<EventsModel>, view, adapter)
                // The link hides itself after one use, so the full list is built only once per
                // bind.
                view.visibility = View.GONE
                // The scroll is posted to run on a later turn of the main loop rather than inside
                // the click, then moves the page down by 100 dp.
                handler.post {
                    kotlin.run {
                        publishedContentRecyclerView!!.isNestedScrollingEnabled = false
                        val myScrollView = rootView!!.get()!!.findViewById<NestedScrollView>(R.id.profileNestedScrollView)
                        myScrollView.scrollBy(0, MyUtility.dpToPx(context, 100))
                    }
                }
            }
            if (MyUtility.addTopPadding(context)) {
                rootView!!.get()!!.findViewById<View>(R.id.linemanagerAndReports).visibility = View.GONE
            }
        } else {
            adapter = ContentAdapter(eventStandardViewModel, publishedContentRecyclerView, contentResult.result.listOfItem, activity, "", null, 0, isSelfProfile)
            showAllContentLayout!!.visibility = View.GONE
            if (MyUtility.addTopPadding(context)) {
                rootView!!.get()!!.findViewById<View>(R.id.lineShowAll_publishecontentBelow).visibility = View.GONE
            }
        }
        // When the adapter shows every item, the removed-items list is cleared. With fewer rows,
        // for example the four-item preview of a longer list, it is recomputed instead.
        eventStandardViewModel!!.dateListing.observe(viewLifecycleOwner) { model ->
            if (publishedContentRecyclerView!!.adapter != null) {
                if (publishedContentRecyclerView!!.adapter!!.itemCount == contentResult.result.listOfItem.size) adapter.cloudRemovedItemsList.clear() else adapter.updateCloudRemovedItemsList()
            }
        }
        // A nonzero total adds a grey count after the title, for example "Published content (12)".
        // Zero shows the bare title.
        if (contentResult.result.totalRecordsPublishedContent != 0) {
            // The flags overload of Html.fromHtml exists only from API 24, so older devices use
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) publishedContentTitle!!.text = Html.fromHtml(getString(R.string.profile_published_content) + " <font color='" + MyUtility.getColorBlack40(context) + "'> (" + contentResult.result.totalRecordsPublishedContent + ")</font>", Html.FROM_HTML_MODE_LEGACY) else publishedContentTitle!!.text = Html.fromHtml(getString(R.string.profile_published_content) + " <font color='" + MyUtility.getColorBlack40(context) + "'> (" + contentResult.result.totalRecordsPublishedContent + ")</font>")
        } else publishedContentTitle!!.text = getString(R.string.profile_published_content)
        publishedContentRecyclerView!!.adapter = adapter
    }

    fun setCustomFields(userResult: com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result) {

        // The same list instance is refilled in place on every call, so it is emptied first to
        // avoid duplicate rows.
        if (customFieldsList.isNotEmpty()) customFieldsList.clear()

        // Server custom fields come first and keep their order. Any field with a blank value is
        // dropped.
        if (userResult.listOfCustomFields != null && userResult.listOfCustomFields.isNotEmpty()) for (fields in userResult.listOfCustomFields) if (MyUtility.isValidString(fields.value)) customFieldsList.add(fields)

        // The built-in rows follow in a fixed order: category, birthday, hire date, local time,
        // location, division, company. Each is added only when its value is present.
        if (userResult.userCategory != null && MyUtility.isValidString(userResult.userCategory.name)) customFieldsList.add(CustomFieldsModel(SharedPreferencesManager.getInstance().peopleCategorySingular, userResult.userCategory.name, false, ""))

        if (MyUtility.isValidString(userResult.birthday)) customFieldsList.add(CustomFieldsModel(getString(R.string.profile_details_birthday), MyUtility.birtdayFormat(userResult.birthday), false, ""))

        if (MyUtility.isValidString(userResult.hireDate)) customFieldsList.add(CustomFieldsModel(getString(R.string.profile_details_hire_date), MyUtility.hireDateFormat(userResult.hireDate), false, ""))

        // Local time is shown only when the user's timezone has a name.
        if (userResult.timezoneDetails?.name != null) customFieldsList.add(CustomFieldsModel(getString(R.string.profile_details_local_time), getLocalTime(userResult), false, ""))

        if (MyUtility.isValidString(userResult.location)) customFieldsList.add(CustomFieldsModel(getString(R.string.common_location), userResult.location, false, ""))

        if (MyUtility.isValidString(userResult.division)) customFieldsList.add(CustomFieldsModel(getString(R.string.profile_details_division), userResult.division, false, ""))

        if (MyUtility.isValidString(userResult.company)) customFieldsList.add(CustomFieldsModel(getString(R.string.profile_details_company), userResult.company, false, ""))

        // The whole details section is hidden when no row survives the filters.
        if (customFieldsList.isNotEmpty()) {
            profileFields_layout!!.visibility = View.VISIBLE
        } else {
            profileFields_layout!!.visibility = View.GONE
        }

        customFieldsAdapter!!.notifyDataSetChanged()

    }

}
