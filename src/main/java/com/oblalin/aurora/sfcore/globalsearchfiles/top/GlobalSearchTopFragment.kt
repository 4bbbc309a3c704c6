/*
 * Shows the "top" tab of a global search. newInstance stores a parcelled TopResponse, the search
 * string and a links flag in the arguments. onCreateView binds the layout to the view model, seeds
 * it from those arguments, and wires pull-to-refresh, the search-again button and error dialogs.
 * List taps come back through onItemClick, which matches the row's subType case-insensitively
 * against TopConstants and starts the matching detail activity. Tapping a suggested term, either
 * in the spanned message or as a row, opens a new search and finishes the current activity.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfFragmentGlobalSearchTopBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.top.adapter.GlobalSearchTopListAdapter
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.top.viewModel.GlobalSearchTopViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.LinksUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

/**
 * Bundle keys written by newInstance and read by setupForArgument, so both sides must use these
 * same constants.
 */
const val HAS_LINKS = "has_links"
const val SEARCH_STRING = "search_string"
const val TOP_RESULT = "top_result"

class GlobalSearchTopFragment: BaseFragment(), IRecyclerViewClickListener<TopData> {
    /**
     * Stays null unless HAS_LINKS was true; handleLinks then skips the JavaScript evaluation
     * without any error.
     */
    private var linkHelper:LinksUtility? = null
    /**
     * Created on first access, which happens in onCreateView just before the binding receives it.
     */
    private val mViewModel by  lazy {
        viewModel(BaseViewModelFactory("global_search_top"), GlobalSearchTopViewModel::class)
    }
    private lateinit var mBinding: SfFragmentGlobalSearchTopBinding

    private fun setObserverForViewModel() {
        // Observed with viewLifecycleOwner, so the observer goes away with the view; when the
        // fragment is detached and context is null, no dialog is shown.
        mViewModel.showDialog.observe(viewLifecycleOwner){ throwable ->
            context?.let {
                DialogUtil.getInstance().showNetworkFailError(it,throwable)
            }
        }
    }

    /**
     * With no TopResponse, the view model gets an empty token, list and suggested term, but still
     * gets the search string so pull-to-refresh can search again.
     */
    private fun setupForArgument() {
         val args = requireArguments()
         val topResponse = args.getParcelable<TopResponse>(TOP_RESULT)
         val searchString =  args.getString(SEARCH_STRING) ?: ""
         val hasLinks = args.getBoolean(HAS_LINKS)

        if (hasLinks) initLinkHandler()

        if (topResponse != null){
            val suggestedTerm = topResponse.suggestedTerm
            val listOfItems = topResponse.listOfItems
            val nextPageToken =  topResponse.nextPageToken
            // A null item list is replaced with an empty list before reaching the view model.
            mViewModel.setData(nextPageToken, listOfItems?: arrayListOf(),searchString, suggestedTerm)
        }else{
            mViewModel.setData("", arrayListOf(), searchString, "")
        }
    }

    private fun setupPullToRefresh() {
        mBinding.activityMainSwipeRefreshLayout.setOnRefreshListener(object :
            PullRefreshLayout.OnRefreshListener {

            override fun onRefresh() {
                // Fetches only when online and no load is in flight; otherwise the spinner is
                // stopped at once and the host, cast to NetworkActivity, shows the connection
                // error.
                if (MyUtility.isConnected() && !mViewModel.isLoading){
                    mViewModel.fetchPeopleSearchListing(true,mViewModel.searchString)
                } else {
                    mBinding.activityMainSwipeRefreshLayout.isEnabled = true
                    mBinding.activityMainSwipeRefreshLayout.completeRefresh()
                    activity?.run {
                        (this as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }

            override fun onRefreshDistance(distance: Int, maxDragDistance: Float) {}
        })
    }

    private fun setupRecyclerView(){
        val mAdapter = GlobalSearchTopListAdapter(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun setupSearchAgainBtn(){
        val cornerRadiusDp = 4f
        val strokeWidthDp = 1f
        // Converts 4 dp corners and a 1 dp stroke to pixels for the current screen density.
        val cornerRadiusPx = MyUtility.convertDpToPixel(cornerRadiusDp, context)
        val strokeWidthPx = MyUtility.convertDpToPixel(strokeWidthDp, context)

        // Builds an outline-only rounded rectangle: no fill colour is set, only a stroke in the
        // brand colour, and the button text uses the same colour.
        val btnShape = GradientDrawable()
        btnShape.gradientType = GradientDrawable.LINEAR_GRADIENT
        btnShape.setStroke(strokeWidthPx, SharedPreferencesManager.getBrandColor())
        btnShape.shape = GradientDrawable.RECTANGLE

        btnShape.cornerRadius = cornerRadiusPx.toFloat()
        mBinding.btnSearchAgain.background =  btnShape

        mBinding.btnSearchAgain.setTextColor(SharedPreferencesManager.getBrandColor())
    }

    /**
     * Called from the layout through mBinding.fragment; finishing the activity returns to the
     * previous screen.
     */
    fun onClickSearchAgain(){
        requireActivity().finish()
    }

    /**
     * Formats the suggestion resource with suggestedTerm, then colours the first occurrence of the
     * term and makes it clickable. For example, if the message were "Did you mean apple?",
     * indexOf("apple") gives 13 and the spans cover 13 to 18. The text is also written to
     * tvDidYouMeanValueCenter. A null term returns an empty SpannableString and leaves the
     * TextView unchanged.
     */
    fun setSpanString(suggestedTerm: String?): SpannableString {
        val strMessage =  getString(R.string.search_top_no_result_suggestion,suggestedTerm)
        if (suggestedTerm != null) {
            val startFrom = strMessage.indexOf(suggestedTerm)
            val spannable = SpannableString(strMessage)
            spannable.setSpan(ForegroundColorSpan(SharedPreferencesManager.getBrandColor()),startFrom,(startFrom + suggestedTerm.length),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val span = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // Removes the default link underline; the colour comes from the
                    // ForegroundColorSpan set above.
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    onClickSuggestedTerm(suggestedTerm)
                }
            }

            spannable.setSpan(span,startFrom,(startFrom + suggestedTerm.length),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            mBinding.tvDidYouMeanValueCenter.movementMethod = LinkMovementMethod.getInstance()
            mBinding.tvDidYouMeanValueCenter.setText(spannable)

            return spannable
        }else {
            return SpannableString("")
        }
    }

    /**
     * Starts a new search for the term and finishes the current activity, so pressing back skips
     * the old results.
     */
    fun onClickSuggestedTerm(suggestedTerm: String){
        val activity = requireActivity()
        val intent = Intent(requireActivity(), SearchDetailBase_Activity::class.java)
            .putExtra("contentType",  "SeachDetail" )
            .putExtra("searchString", suggestedTerm)
        activity.startActivity(intent)
        activity.finish()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // mBinding must be assigned before the setup calls below, since each of them uses it.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.sf_fragment_global_search_top,
            container, false
        )

        mBinding.viewModel = mViewModel

        mBinding.fragment = this

        // Setting a lifecycle owner lets LiveData expressions in the layout update the views.
        mBinding.lifecycleOwner = this

        // The adapter is attached before setupForArgument seeds the view model with the initial
        // results.
        setupRecyclerView()
        setupForArgument()
        setupPullToRefresh()
        setupSearchAgainBtn()
        setObserverForViewModel()

        return mBinding.root
    }

    /**
     * Matching ignores case, so "LINK" and "link" both reach handleLinks, and both blog spellings
     * open BLOG_DETAIL. A null subType matches no branch, and any unlisted subType does nothing.
     */
    override fun <T> onItemClick(item: T) {
        val data = item as TopData
        if (data.subType.equals(USER,true) ) {
            handlePeopleNavigation(data.peopleId?:"")
        }else if ( data.subType.equals(LINK,true) ){
            handleLinks(data.url ?: "", data.title ?: "")
        } else if ( data.subType.equals(SITE,true) ){
            openSiteScreen(data.siteId ?: "")
        } else if ( data.subType.equals(PAGE,true) ){
            openPageAndEventScreen(data.contentId,data.title,PAGE_DETAIL)
        }  else if ( data.subType.equals(ALBUM,true) ){
            openPageAndEventScreen(data.contentId,data.title, ALBUM_DETAIL)
        } else if ( data.subType.equals(EVENT,true) ){
            openPageAndEventScreen(data.contentId,data.title,EVENT_DETAIL)
        }else if (data.subType.equals(BLOG_POST_1,true) || data.subType.equals(BLOG_POST,true)){
            openPageAndEventScreen(data.contentId,data.title, BLOG_DETAIL)
        }else if (data.subType.equals(NATIVE_VIDEO,true) ){
            openVideoDetailScreen(data.contentId,data.subType)
        }else if (data.subType.equals(SUGGESTED_TERM,true) ){
            // Falls back to the current search string when the row carries no suggested term.
            onClickSuggestedTerm(data.suggestedTem?: mViewModel.searchString)
        }
    }

    /**
     * The row's subType is sent as the "context" extra.
     */
    private fun openVideoDetailScreen(fileId: String?,context: String?) {

        val intent = Intent(activity, DetailActivity_All::class.java)
            .putExtra("contentType", FILE_DETAIL)
            .putExtra("context", context)
            .putExtra("fileid", fileId)
            .putExtra("screenName", "search_global")
        startActivity(intent)
    }

    private fun handlePeopleNavigation(peopleId: String) {
        val intent = getDetailActivityIntent()
        intent.putExtra("comingFrom", "contentFeed")
        // A case-insensitive match with the stored people id opens the user's own profile and
        // sends no peopleId extra.
        if (peopleId.equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)) {
            intent.putExtra("contentType", "SelfProfile")
        } else {
            intent.putExtra("peopleId", peopleId)
            intent.putExtra("contentType", "OtherProfile")

        }
        startActivity(intent)
    }

    private fun getDetailActivityIntent(): Intent {
        return Intent(activity, DetailActivity_All::class.java)
    }

    private fun handleLinks(url: String,title: String) {
        // The URL prefix is normalised first; a null or blank result does nothing.
        val mUrl = MyUtility.fixURLPrefix(url)
        if (!mUrl.isNullOrBlank()) {
            try {
                context?.let {
                    linkHelper?.evaluateJavaScript(mUrl, it)
                }

                // The analytics event is logged even when linkHelper is null; an exception from
                // either call shows the generic "unable to open" dialog.
                FireBaseAnalytics.getInstance().setEventLaunchPad("link", title)
            } catch (e: Exception) {
                DialogUtil.getInstance().somethingWentWrongDialog(activity, getString(R.string.link_unable_to_open))
            }
        }
    }

    private fun openPageAndEventScreen(contentId: String?,title: String?,contentType :String) {
     val intent =   Intent(activity, DetailActivity_All::class.java)
            .putExtra("contentType", contentType)
            .putExtra("showApprovreject", false)
         .putExtra("title", title)
            .putExtra("contentId", contentId)
         .putExtra("screenName", "search_global")
        // Album detail also receives an empty mediaId extra.
        if (contentType == ALBUM_DETAIL){
            intent.putExtra("mediaId","")
        }
        startActivity(intent)
    }

    private fun openSiteScreen(siteId: String) {
       // Only siteId and site_source carry values; the other extras are empty strings.
       val intent = Intent(activity, SiteDetailBase_Activity::class.java)
            .putExtra("contentType", "SiteRequest")
            .putExtra("categoryId", "")
            .putExtra("categoryName", "")
            .putExtra("siteId", siteId)
            .putExtra("title", "")
            .putExtra("isAccessRequested", "")
            .putExtra("isFeatured", "")
            .putExtra("site_source", "search_global")

        startActivity(intent)

    }

    private fun initLinkHandler() {
        // The assignment runs once the lifecycle reaches CREATED, so linkHelper may still be null
        // for a moment after this call.
        lifecycleScope.launchWhenCreated {
            linkHelper = LinksUtility()
        }
    }

    companion object{
       /**
        * The arguments bundle is kept when the fragment is re-created, so setupForArgument rereads
        * these values each time the view is built.
        */
       fun newInstance(topResult: TopResponse?,searchString:String,hasLinks: Boolean): GlobalSearchTopFragment{
           return  GlobalSearchTopFragment().also {
               it.arguments = Bundle().apply {
                   putParcelable(TOP_RESULT, topResult)
                   putString(SEARCH_STRING, searchString)
                   putBoolean(HAS_LINKS, hasLinks)
               }
           }
       }
    }
}
