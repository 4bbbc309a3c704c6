/*
 * Shows the detail screen for one content item whose type comes from the "contentType" argument
 * and whose data comes from PageViewModel. onCreateView inflates the data-bound layout and creates
 * the view model. onViewCreated styles views with the brand color, configures the WebView,
 * requests the content and wires LiveData observers to the file, album and related-content
 * adapters. Each pageLiveData emission is stored in result and applied by onResult, which
 * refreshes the like, favorite, comment and share controls, registers the event-bus subscriptions
 * once, and starts language detection for the optional translation toggle. Taps go through
 * onClick, and all Rx subscriptions live in compositeDisposable until onDestroyView clears them.
 */
package com.oblalin.aurora.zeus.content_detail.page

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.gson.Gson
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.eventbus.OpenImageEventBus
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.commons.i10.LocaleSharedPreferences
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.bus.event.AlbumDetailResultEvent
import com.oblalin.aurora.zeus.bus.event.AlertEvent
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.event.FeedCountEvent
import com.oblalin.aurora.zeus.bus.event.LikeUnlikeEvent
import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent
import com.oblalin.aurora.zeus.bus.event.ShareContentEvent
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus
import com.oblalin.aurora.zeus.bus.eventbus.ShareContentEventBus
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.ContentSeenEventBus
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.PageFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedCountUpdate
import com.oblalin.aurora.zeus.bus.eventbus.like_unlike.PageLikeUnlikeEventBus
import com.oblalin.aurora.zeus.bus.eventbus.other.AlbumDetailLikeUnlikeEventBus
import com.oblalin.aurora.zeus.content_detail.album.GridViewImageAdapter
import com.oblalin.aurora.zeus.content_detail.handlers.ContentOnClick
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel
import com.oblalin.aurora.zeus.content_detail.relatedcontent.RelatedContentAdapter
import com.oblalin.aurora.zeus.databinding.FragmentPageDetailBinding
import com.oblalin.aurora.sfcore.enums.ContentEnum
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfFile
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.WebViewJavaScriptInterface
import com.oblalin.aurora.zeus.navigation_drawer.Feed.WritePostActivity
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.zeus.tanslation.model.TranslatedStringList
import com.oblalin.aurora.zeus.tanslation.repository.TranslationRepository
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.ExpandableHeightGridView
import com.oblalin.aurora.zeus.utils.InternalLinkHandlerUtility
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.PreLoadingLinearLayoutManager
import com.oblalin.aurora.sfcore.utils.SnapToBlock
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.zeus.views.CustomNestedScrollView
import com.oblalin.aurora.zeus.views.SimpplrImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap

import org.json.JSONObject

/**
 * The fragment is its own click listener for every control wired in clickListeners. It is also the
 * link receiver for ExpandCollapseTextView (clickedLink) and the target-offset callback
 * (offsetValue). All view lookups go through requireView(), so none of its methods may run before
 * onViewCreated or after the view is destroyed.
 */
class PageDetailFragment : BaseFragment(), InternalLinkHandlerUtility.WebViewTragetOffset, ContentOnClick, View.OnClickListener, ExpandCollapseTextView.LinksClickInterface {
    private lateinit var binding: FragmentPageDetailBinding
    private lateinit var viewModel: PageViewModel
    /**
     * Holds every subscription made in registerEvent, translateString and handleTranslation.
     * onDestroyView calls clear(), not dispose(), so the same container accepts new subscriptions
     * when the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()
    var dialogUtil = DialogUtil()
    /**
     * Starts as an empty Result and is replaced on each pageLiveData emission. Every onClick
     * branch reads ids, titles and site data from here, so a tap before the first emission sees
     * the default values.
     */
    var result: Result = Result()
    /**
     * Read from the "contentType" argument in onViewCreated. onConfigurationChanged,
     * launchSharePostScreen and sendMixPanelEvent read it, so they depend on onViewCreated having
     * run first.
     */
    lateinit var contentType: String
    /**
     * Assigned only inside the context?.let block in onViewCreated, and then attached to
     * filesRecyclerView in the same method.
     */
    private lateinit var filesRecyclerViewAdapter: ContentDetail_File_Fragment_Adapter
    private var albumGridAdapter: GridViewImageAdapter? = null
    /**
     * Created in onViewCreated with this fragment as its links listener. It renders the must-read
     * description as HTML.
     */
    private var expandCollapseTextView: ExpandCollapseTextView? = null
    /**
     * Mirrors viewModel.isBroadcast and is forwarded as "siteIsBroadcast" when the comments screen
     * opens.
     */
    var isSiteBroadcast = false
    /**
     * Persisted locale cut at the first underscore, so "en_US" becomes "en". It is compared
     * case-insensitively against the detected content language.
     */
    lateinit var userLanguage: String
    /**
     * Page body by language code. "defaultKey" always holds the latest fetched original, and a
     * translated body is cached under its target language.
     */
    private val bodyMap = HashMap<String, String>()
    /**
     * Same layout as bodyMap, but for the title. Language detection runs on the "defaultKey" title
     * only.
     */
    private val titleMap = HashMap<String, String>()
    /**
     * Source language returned by fetchSourceLanguage. It stays null until detection succeeds, and
     * handleTranslation dereferences it with !!, so the translate button must not be wired before
     * then.
     */
    private var contentLanguage: String? = null
    /**
     * Starts from the user's automated-translation preference in onResult. translateString then
     * narrows it to whether the translate row is actually shown.
     */
    private var isToShowTranslation = false
    /**
     * False while the original text is displayed. It flips after every successful translation
     * response, and that flip decides both the next request's direction and which map entry is
     * shown.
     */
    private var isTranslated = false
    /**
     * Ensures registerEvent runs once per view. onDestroyView resets it so the next onResult
     * subscribes again after the view is recreated.
     */
    private var isEventRegistered = false
    /**
     * Mirrors viewModel.isContentEnabled. While false, the like, favorite and share taps do
     * nothing, and no network error is shown either.
     */
    var isContentEnabled = false
    private lateinit var myWebChromeClient: MyWebChromeclient
    /**
     * Pixel width of one album cell, computed in InitilizeGridLayout and handed to
     * GridViewImageAdapter at creation and again on configuration change.
     */
    private var columnWidth = 0

    /**
     * The alert strip is shown only when the stored alert count is positive, otherwise it is
     * hidden. Tapping the strip casts the host activity to BaseActivity and opens its alert bottom
     * sheet with false, so this fragment must be hosted by a BaseActivity.
     */
    fun showSnackBar() {
        if (SharedPreferencesManager.getInstance().alertCount > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.VISIBLE
            MyUtility.setTextViewDrawableColor(requireView().findViewById(R.id.snackbarTextView))
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView)!!.setOnClickListener(View.OnClickListener {
                (activity as BaseActivity?)!!.showAlertBottomSheet(false)
            })
        } else {
            hideSnackBar()
        }
    }

    fun hideSnackBar() {
        requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView).setVisibility(View.GONE)
    }

    /**
     * Returns without loading when the fragment has no context. The moderation flag is read under
     * the key from isContentForModeration(), the same key newInstance wrote. A missing siteId,
     * contentId or message_id is sent as an empty string. isPullToRefresh is forwarded so the view
     * model can tell a refresh from the first load.
     */
    private fun loadMore(isPullToRefresh: Boolean = false) {
        val context = context ?: return
        arguments?.let {
            val siteId = it.getString("siteId") ?: ""
            val messageId = it.getString("message_id")

            viewModel.fetchContentFromRepository(siteId, it.getBoolean("fromNotification"),
                contentType, it.getBoolean(isContentForModeration()),
                it.getString("contentId") ?: "", context, isPullToRefresh,
                messageId ?: "")
        }
    }

    /**
     * Sizes album cells so that the columns plus equal gaps fill the usable width. Example: a
     * phone in portrait, 1080 px wide at density 3, gives a 21 px gap; with 3 columns the cell
     * width is (1080 − 4×21)/3 = 332, and 3×332 + 4×21 = 1080.
     */
    private fun InitilizeGridLayout() {
        //Initializing Grid View
        val dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, resources.displayMetrics)
        val displayMetrics = requireContext().resources.displayMetrics
        // Starts from the longer screen side, as in landscape, and switches to the shorter side
        // when the device is not in landscape. The result is the current width regardless of how
        // displayMetrics reports orientation.
        var screenWidth = Math.max(displayMetrics.heightPixels, displayMetrics.widthPixels).toFloat()
        if (!MyUtility.isLandscapeMode(context)) {
            screenWidth = Math.min(displayMetrics.heightPixels, displayMetrics.widthPixels).toFloat()
        }
        // On tablets the width is capped at tab_max_width so cells match the constrained content
        // column. The cap falls back to 0 without a context, and because screenWidth > 0, the
        // width then becomes 0.
        if (MyUtility.isTablet()) {
            val width = context?.resources?.getDimension(R.dimen.tab_max_width) ?: 0f
            if (screenWidth > width) {
                screenWidth = width
            }
        }
        // Column count and numColumns on the next lines use the same tablet test (4 columns, else
        // 3), so changing one requires changing the other.
        val num = if (MyUtility.isTablet()) 4 else 3
        columnWidth = ((screenWidth - (num + 1).toFloat() * dimension) / num.toFloat()).toInt()
        val gridView = requireView().findViewById<ExpandableHeightGridView>(R.id.gridView)
        gridView!!.numColumns = if (!MyUtility.isTablet()) 3 else 4
        gridView.columnWidth = columnWidth
        // NO_STRETCH keeps cells at exactly columnWidth. The padding and spacing below use the
        // same gap value that the width formula subtracted.
        gridView.stretchMode = GridView.NO_STRETCH
        val mDimension = dimension.toInt()
        gridView.setPadding(mDimension, mDimension, mDimension, mDimension)
        gridView.horizontalSpacing = mDimension
        gridView.verticalSpacing = mDimension
    }

    /**
     * Only raises the view model's pull-to-refresh flag. No load starts here.
     */
    override fun setPullToRefresh(isViaBottomBar: Boolean) {
        viewModel.isPullToRefreshRequire = true
    }

    override fun onBackTap() {

    }

    /**
     * The view model is scoped to this fragment and built by BaseViewModelFactory for
     * "pageRepository". Setting lifecycleOwner lets LiveData expressions in the layout bound to
     * pageDetail update automatically.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate<FragmentPageDetailBinding>(inflater,
            R.layout.fragment_page_detail,
            container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this, BaseViewModelFactory("pageRepository"))[PageViewModel::class.java]
        binding.pageDetail = viewModel
        return binding.root
    }

    /**
     * Clears the Rx subscriptions before the view goes away, so bus callbacks that call
     * requireView() stop firing. It resets the registration guard and empties the shared
     * TranslationRepository instance when one exists.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        isEventRegistered = false
        val translationRepository: TranslationRepository? = TranslationRepository.getInstance()
        if (translationRepository != null) {
            translationRepository.clearRepository()
        }
        super.onDestroyView()

    }

    /**
     * Re-tints the action icons and the arrow drawable on every resume, then re-evaluates the
     * alert strip.
     */
    override fun onResume() {
        showSnackBar()
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like)
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.translated_by_google)
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_comment)
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.favourites_detail)
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_share)
        MyUtility.darkModeImagePlaceholder(context, R.drawable.arrow_right)
        MyUtility.darkModeImagePlaceholder(context, R.drawable.arrow_right)
        super.onResume()
    }

    /**
     * Only tablet albums recompute columnWidth. In every other case the current width is pushed to
     * the adapter again. The adapter is dereferenced with !!, so it must have been created in
     * onViewCreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (MyUtility.isTablet() && contentType.equals("album", ignoreCase = true)) {
            InitilizeGridLayout()
        }
        albumGridAdapter!!.setColumnWidth(columnWidth)
        albumGridAdapter!!.notifyDataSetChanged()
    }

    /**
     * Runs each script emitted by imageScript inside the title bar's web view. The evaluation
     * result is ignored.
     */
    private fun addObservers() {

        viewModel.imageScript.observe(viewLifecycleOwner, Observer<String?> { s ->
            binding.contentLayout.titleBar.webView.evaluateJavascript(s) {}
        })
    }

    /**
     * Setup order: brand styling, WebView configuration, the content request, click wiring, and
     * then the LiveData observers. LiveData replays its latest value to a newly attached observer,
     * so content that arrives before pageLiveData is observed is still delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires a String "contentType" argument. A missing argument makes the cast
        // fail here.
        contentType = arguments?.get("contentType") as String
        // Must-read button: a rectangle filled with the brand color, with a 1 dp brand stroke and
        // 4 dp corners.
        val drawable = android.graphics.drawable.GradientDrawable()
        drawable.setGradientType(android.graphics.drawable.GradientDrawable.RECTANGLE)
        drawable.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor())
        drawable.setCornerRadius(MyUtility.convertDpToPixel(4f, context).toFloat())
        drawable.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
        drawable.setColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Semibold>(R.id.mustReadButton)!!.background = drawable

        val drawable1 = android.graphics.drawable.GradientDrawable()
        drawable1.setGradientType(android.graphics.drawable.GradientDrawable.RECTANGLE)
        drawable1.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor())
        drawable1.setCornerRadius(MyUtility.convertDpToPixel(5f, context).toFloat())
        drawable1.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
        // Inserting "10" after "#" turns a #RRGGBB brand color into #AARRGGBB with alpha 0x10
        // (16/255). For example, "#3366CC" becomes "#103366CC", a faint tint. The string must be
        // in six-digit form for parseColor to accept the result.
        var brandColorProgress = SharedPreferencesManager.getBrandColorString()
        brandColorProgress = brandColorProgress.replace("#", "#10")
        drawable1.setColor(Color.parseColor(brandColorProgress))
        requireView().findViewById<LinearLayout>(R.id.mustread_user_layout)!!.background = drawable1

        // Show-more button: outline only (a 1 dp brand stroke with 4 dp corners and no fill), with
        // brand-colored text.
        val drawable2 = android.graphics.drawable.GradientDrawable()
        drawable2.setGradientType(android.graphics.drawable.GradientDrawable.RECTANGLE)
        drawable2.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor())
        drawable2.setCornerRadius(MyUtility.convertDpToPixel(4f, context).toFloat())
        drawable2.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
        requireView().findViewById<CustomTextView_Semibold>(R.id.albumShowMore)!!.setTextColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Semibold>(R.id.albumShowMore)!!.background = drawable2
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView)!!.setTextColor(SharedPreferencesManager.getBrandColor())

        loadWebview()
        loadMore(false)
        clickListeners()
        // Passing this as the listener routes links tapped in the must-read text to clickedLink.
        expandCollapseTextView = ExpandCollapseTextView(this, 3, simpplr.getInstance().resources.getString(R.string.common_see_more))
        // Null emissions are ignored. result is assigned before onResult because onResult reads
        // it. The content-view analytics event is guarded by a flag that lives in the view model,
        // so it is sent once per view model, not once per view or refresh.
        viewModel.pageLiveData.observe(viewLifecycleOwner, Observer<Result?> { mResults: Result? ->

            if (mResults != null) {
                result = mResults
                albumGridAdapter?.setAuthorPeopleId(mResults.authoredBy?.peopleId)
                viewModel.isPullToRefresh().value = false
                onResult()
                if (!viewModel.isViewEventSent) {
                    viewModel.isViewEventSent = true
                    sendMixPanelEvent(MixPanelEvents.contentView, true)
                }
            }
        }
        )

        val gridLayoutManager = GridLayoutManager(activity, if (MyUtility.isTablet()) 4 else 3)
        gridLayoutManager.isAutoMeasureEnabled = true
        // columnWidth must be computed before the adapter is built because the adapter receives it
        // in its constructor.
        InitilizeGridLayout()
        // The adapter shares viewModel.albumMediaList, so the view model changes that list and
        // albumMediaObserver only needs to trigger a redraw. The adapter stays null when there is
        // no context.
        albumGridAdapter = context?.let { GridViewImageAdapter(arguments!!.getBoolean(isContentForModeration()), arguments!!.getString("albumMediaId"), it, viewModel.albumMediaList, columnWidth) }
        viewModel.albumMediaObserver.observe(viewLifecycleOwner, Observer {
            albumGridAdapter!!.notifyDataSetChanged()
        })
        requireView().findViewById<ExpandableHeightGridView>(R.id.gridView)!!.adapter = albumGridAdapter
        // true hides both shimmer skeletons and false starts them, the inverse of what the name
        // might suggest.
        viewModel.skeletonLayoutEnable.observe(viewLifecycleOwner, Observer<Boolean> { skeletonLayoutEnable: Boolean ->
            if (skeletonLayoutEnable) {
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)!!.hideShimmer()
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayoutAlbum)!!.hideShimmer()
            } else {
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)!!.showShimmer(true)
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayoutAlbum)!!.showShimmer(true)
            }
        })

        viewModel.mustReadViewtTopdescription.observe(viewLifecycleOwner, Observer { description ->
            expandCollapseTextView!!.setTextViewHTMLMustread(
                requireView().findViewById(R.id.mustReadTopDescription), description
            )
        })

        viewModel.isBroadcast.observe(viewLifecycleOwner, Observer { isBroadcast: Boolean -> isSiteBroadcast = isBroadcast })
        // The files adapter gets the content web view, the view model's three-file list and the
        // required siteId argument (non-null by !!).
        context?.let {
            filesRecyclerViewAdapter = ContentDetail_File_Fragment_Adapter(true,
                requireView().findViewById<AdvancedWebView>(R.id.webView),
                viewModel.filesListThree,
                it,
                requireArguments().getString("siteId")!!)
            // The approve button text uses warning1 from the context theme.
            requireView().findViewById<Button>(R.id.approveButton).setTextColor(it.getColor(R.color.warning1))
        }
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).adapter = filesRecyclerViewAdapter
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).setNestedScrollingEnabled(false)

        // The adapter wraps viewModel.relatedContent. Each listing emission installs a new
        // horizontal PreLoadingLinearLayoutManager sized to the current list, reattaches the
        // one-item snap helper, and then redraws.
        val adapter = RelatedContentAdapter(viewModel.relatedContent, requireContext())
        requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview).adapter = adapter
        val startSnapHelper = SnapToBlock(1)
        viewModel.relatedContentListing.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview).layoutManager = PreLoadingLinearLayoutManager(viewModel.relatedContent.size, context, RecyclerView.HORIZONTAL, false) as RecyclerView.LayoutManager
            startSnapHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview))
            adapter.notifyDataSetChanged()
        })


        // Albums only: a bottom-bar value of 0 (View.VISIBLE) turns the adapter's approve/reject
        // mode on, and any other value turns it off.
        if (contentType.equals("album", ignoreCase = true)) {
            viewModel.likeFavoriteShareCommentBottomBarVisiblity.observe(viewLifecycleOwner, Observer<Int?> { integer: Int? ->
                albumGridAdapter?.updateApproveReject(
                    integer == 0
                )
            })
        }
        viewModel.isContentEnabled.observe(viewLifecycleOwner, Observer<Boolean> { isContentEnabled: Boolean -> this.isContentEnabled = isContentEnabled })
        // Empty file lists do not trigger a redraw.
        viewModel.filesviewListOfFiles.observe(viewLifecycleOwner, Observer<List<ListOfFile>> { content: List<ListOfFile> ->
            if (content.isNotEmpty()) {
                filesRecyclerViewAdapter.notifyDataSetChanged()
            }
        })

        // LinkMovementMethod lets the clickable spans in the site name and topics receive taps.
        // Those taps arrive through siteCatogoryClick.
        requireView().findViewById<CustomTextView_Regular>(R.id.siteName).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<CustomTextView_Semibold>(R.id.topicsTextView).movementMethod = LinkMovementMethod.getInstance()
        // Ignored when there is no connection or the value is null. shareType "site" opens the
        // site screen, keyed by chatterGroupId when the id is a chatter group and by siteId
        // otherwise. "category" adds a page listing only when both ids are valid strings. "people"
        // opens either the user's own profile or the given profile.
        viewModel.siteCatogoryClick.observe(viewLifecycleOwner, Observer {
            if (MyUtility.CheckInternetConnectivity(context)) {
                if (it != null)
                    when (it.shareType) {
                        "site" ->
                            if (MyUtility.isChattergroupId(it.siteID)) {
                                requireContext().startActivity(Intent(context, SiteDetailBase_Activity::class.java)
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("chatterGroupId", it.siteID)
                                    .putExtra("title", it.siteName)
                                    .putExtra("landTo", "0")
                                    .putExtra("comingFromLink", true))
                            } else {
                                context?.startActivity(Intent(context, SiteDetailBase_Activity::class.java)
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("siteId", it.siteID)
                                    .putExtra("title", it.siteName)
                                    .putExtra("categoryName", "")
                                    .putExtra("siteId", it.siteID)
                                    .putExtra("isAccessRequested", false)
                                    .putExtra("isFeatured", false)
                                    .putExtra("comingFromLink", true))
                            }
                        "category" ->
                            if (MyUtility.isValidString(it.siteID) && MyUtility.isValidString(it.categoryID)) {
                                // commitAllowingStateLoss lets the transaction go through even
                                // when it runs after the activity has saved its state.
                                val sitesDashBoardBrowsePagesTabFragment = Sites_DashBoard_Pages_PageDetail_Activity.newInstance(it.siteID, it.categoryID, it.siteName)
                                requireActivity().supportFragmentManager.beginTransaction().add(R.id.container_layout, sitesDashBoardBrowsePagesTabFragment).addToBackStack("eventDetail").commitAllowingStateLoss()
                            }
                        "people" -> {
                            val userID = it.userID
                            // Compares against the Salesforce-style user id from preferences, not
                            // the people id that onClick uses for author profiles.
                            if (userID.equals(SharedPreferencesManager.getsfUserId(), ignoreCase = true)) {
                                requireContext().startActivity(Intent(context, DetailActivity_All::class.java).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"))
                            } else {
                                requireContext().startActivity(Intent(context, DetailActivity_All::class.java).putExtra("peopleId", userID).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"))
                            }
                        }
                    }
            }
        })

        // A pull is ignored while the view model is already loading, so overlapping fetches are
        // not started from here.
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)!!.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!viewModel.isLoading)
                    loadMore(true)
            }

            override fun onRefreshDistance(distance: Int, distanceRatio: Float) {

            }
        })
        // Any scroll re-enables the refresh layout and ends its spinner. The alert strip appears
        // only when the content is scrolled fully to the top (scrollY of 0) and hides otherwise.
        requireView().findViewById<CustomNestedScrollView>(R.id.nestedScrollView)!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            MyUtility.print("page scrolling $scrollY")
            if (requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout) != null) {
                requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)!!.setEnabled(true)
                requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)!!.completeRefresh()
            }
            if (scrollY > 0)
                hideSnackBar()
            else
                showSnackBar()

        })
        addObservers()
    }

    /**
     * linkType is ignored. All link kinds are resolved by the view model from the link text alone.
     */
    override fun clickedLink(link: String, linkType: Int) {
        viewModel.handleLinkClick(context, link)
    }

    /**
     * Called before each tap that leaves the screen or opens another one over it.
     */
    private fun stopWebView() {
        MyUtility.stopWebView(requireView().findViewById<WebView>(R.id.webView))
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.backbutton_action -> {
                stopWebView()
                activity?.onBackPressed()
            }
            R.id.showallTextView -> {
                stopWebView()
                // The file list is serialized with Gson so it can travel as a plain string into
                // AttachedFilesFragment.newInstance.
                val listOfFiles = Gson().toJson(result.listOfFiles)
                val id = result.site.id
                val attachedFilesFragment = AttachedFilesFragment.newInstance(listOfFiles, id)
                activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, attachedFilesFragment)?.addToBackStack("selfProfile")?.commit()
            }
            R.id.mustReadButton -> context?.let { viewModel.mustReadConfirm(it) }
            // Opens the view model's rejection dialog with the content title.
            R.id.rejectButton ->
                context?.let { viewModel.showRejectionDialog(it, result.title) }
            // Offline, only the host's network error is shown. Online, the moderation argument is
            // set to false so a later loadMore fetches without moderation. The approval request is
            // started, and the success dialog appears immediately, without waiting for the server.
            R.id.approveButton -> {
                if (MyUtility.isConnected()) {
                    arguments?.putBoolean(isContentForModeration(), false)
                    context?.let { viewModel.approvePressed(it, result.title) }
                    DialogUtil().sucessErrorDialog(context, false, R.string.content_status_approved)
                } else {
                    if (activity is NetworkActivity) {
                        (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }
            // The tag on likeImageView is the like state. "likedempty" means not liked, so the tap
            // likes, and any other tag unlikes. The screen updates through setLikeUnlike before
            // likeApi is called, and only the like direction sends an analytics event.
            R.id.lLayoutLike -> {
                if (MyUtility.isConnected() && isContentEnabled) {
                    if (requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.tag.toString().equals("likedempty", ignoreCase = true)) {
                        val event = LikeUnlikeEvent()
                        event.id = result.contentId
                        event.isLiked = true
                        setLikeUnlike(event)
                        SyncServerOperations.getInstance().likeApi(result.contentId, true, ContentEnum.PAGE, result.site.id)
                        sendMixPanelEvent(MixPanelEvents.contentLike)
                    } else {
                        val event = LikeUnlikeEvent()
                        event.id = result.contentId
                        event.isLiked = false
                        setLikeUnlike(event)
                        SyncServerOperations.getInstance().likeApi(result.contentId, false, ContentEnum.PAGE, result.site.id)
                    }
                } else {
                    if (activity is NetworkActivity && isContentEnabled) {
                        (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }
            // Tag "enabled" means the item is already a favorite, so the tap unfavorites it, and
            // otherwise it favorites. This branch only sends the request. The icon changes in the
            // PageFavoriteUnfavoriteEventBus subscriber.
            R.id.lLayoutfavriouite -> {
                if (MyUtility.isConnected() && isContentEnabled) {
                    val action = WeakHashMap<String, Any>()
                    action["recordId"] = result.contentId
                    if (requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.tag == "enabled") {
                        action["action"] = "unfavorite"
                        SyncServerOperations.getInstance().updateFavrioute_content(action, false, result.contentId, ContentEnum.PAGE)
                    } else {
                        action["action"] = "favorite"
                        SyncServerOperations.getInstance().updateFavrioute_content(action, true, result.contentId, ContentEnum.PAGE)
                        sendMixPanelEvent(MixPanelEvents.contentFavorite)
                    }
                } else {
                    if (activity is NetworkActivity && isContentEnabled) {
                        (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }
            // When the site has a non-null access value other than "unlisted", the comments screen
            // gets the site name and originalSiteId. Otherwise it gets an empty site name and no
            // originalSiteId.
            R.id.commentsLayout -> {
                stopWebView()
                if (result.site?.access != null && !result.site.access.equals("unlisted", ignoreCase = true)) {
                    startActivity(Intent(activity, FeedBaseActivity::class.java)
                        .putExtra("siteIsBroadcast", isSiteBroadcast)
                        .putExtra("siteName", result.site.name)
                        .putExtra("siteId", result.site.id)
                        .putExtra("contentType", "comment")
                        .putExtra("type", contentType)
                        .putExtra("lastModifiedDateTimeStamp", result.lastModifiedDateTimeStamp)
                        .putExtra("id", result.id)
                        .putExtra("originalSiteId", result.site.siteId))
                } else {
                    startActivity(Intent(activity, FeedBaseActivity::class.java)
                        .putExtra("siteIsBroadcast", isSiteBroadcast)
                        .putExtra("siteName", "")
                        .putExtra("siteId", result.site.id)
                        .putExtra("contentType", "comment")
                        .putExtra("type", contentType)
                        .putExtra("lastModifiedDateTimeStamp", result.lastModifiedDateTimeStamp)
                        .putExtra("id", result.id))
                }
            }
            // The author's profile opens with an empty id when the author is the current user
            // (people ids compared case-insensitively) and with the author's people id otherwise.
            R.id.userLayout -> {
                stopWebView()
                if (result.authoredBy.peopleId.equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)) {
                    val fragment = ProfileFragmentNew.newInstance("")
                    activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, fragment)?.addToBackStack("selfProfile")?.commit()
                } else {
                    val people_id = result.authoredBy.peopleId
                    val fragment = ProfileFragmentNew.newInstance(people_id)
                    activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, fragment)?.addToBackStack("selfProfile")?.commit()
                }
            }
            // Same rule as userLayout, applied to the person who created the must-read mark.
            R.id.mustread_user_layout -> {
                stopWebView()
                if (result.mustReadDetails.createdBy.peopleId.equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)) {
                    val fragment = ProfileFragmentNew.newInstance("")
                    activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, fragment)?.addToBackStack("selfProfile")?.commit()
                } else {
                    val people_id = result.mustReadDetails.createdBy.peopleId
                    val fragment = ProfileFragmentNew.newInstance(people_id)
                    activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, fragment)?.addToBackStack("selfProfile")?.commit()
                }
            }
            R.id.rlSharePost -> {
                if (isContentEnabled) {
                    stopWebView()
                    launchSharePostScreen()
                }
            }
            // The adapter's current item count is passed along with the full media list, so the
            // view model can append the items not yet shown.
            R.id.albumShowMore -> {
                if (albumGridAdapter != null) {
                    val currentSize = albumGridAdapter!!.count
                    val listOfMedia = result.listOfMedia
                    viewModel.showAllAlbumMediaItems(listOfMedia, currentSize)
                }
            }
        }
    }

    /**
     * Applies the current result to the action bar: like icon, tags and count, share visibility,
     * comment visibility, and favorite state. It then registers the buses on the first call per
     * view, seeds the translation maps with the fetched title and body, starts language detection,
     * and adds the tablet border.
     */
    private fun onResult() {
        requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.setImageResource(0)

        // The "likedAdded" and "likedempty" tags written here are the state that onClick and
        // setLikeUnlike read back later.
        if (result.isLiked) {
            MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked)
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.setImageDrawable(requireContext().getDrawable(R.drawable.content_liked))
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.tag = "likedAdded"
        } else {
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like)
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.tag = "likedempty"
            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)!!.tag = "likedempty"
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.setImageDrawable(requireContext().getDrawable(R.drawable.content_like))
        }

        // The count text is written even when hidden, so getLikeCount can later parse it. For
        // example, a hidden "0" becomes a visible "1" after a like.
        if (result.likeCount > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.text = "" + result.likeCount
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.visibility = View.VISIBLE
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.contentDescription = requireContext().getString(R.string.accessibility_like_count, "" + result.likeCount)
        } else {
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.text = "" + result.likeCount
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.visibility = View.GONE
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.contentDescription = ""
        }

        if (MyUtility.isShareEnabled()) {
            requireView().findViewById<RelativeLayout>(R.id.rlSharePost)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlSharePost)!!.visibility = View.GONE
        }
        // Timeline feed mode hides comments regardless of the content. Otherwise comments show
        // only when feedEnabled is set, with the count from postCount.
        if (SharedPreferencesManager.getInstance().feedMode.equals(AppConstants.key_timeline, ignoreCase = true)) {
            requireView().findViewById<RelativeLayout>(R.id.commentsLayout)!!.visibility = View.GONE
        } else {
            if (result.feedEnabled) {
                updateCommentCount(result.postCount)
            } else {
                requireView().findViewById<RelativeLayout>(R.id.commentsLayout)!!.visibility = View.GONE
            }
        }

        if (result.isFavorited) {
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.tag = "enabled"
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(R.drawable.favouritesselected_detail)
        } else {
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.tag = "disabled"
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.favourites_detail)
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(R.drawable.favourites_detail)
        }
        // Every later emission skips registerEvent, so the ReadUnreadEvent at its end is sent once
        // per view.
        if (!isEventRegistered) {
            isEventRegistered = true
            registerEvent()
        }

        // Each emission overwrites the "defaultKey" originals. Entries cached under language codes
        // by an earlier translation are left in place.
        bodyMap["defaultKey"] = result.body
        titleMap["defaultKey"] = result.title
        userLanguage = LocaleSharedPreferences(context).getPersistedLocale()
        // "en_US" becomes "en", while a value with no underscore is kept as is.
        if (userLanguage.contains("_")) userLanguage = userLanguage.substring(0, userLanguage.indexOf("_"))
        isToShowTranslation = (SharedUserPreferencesManager.getInstance().automatedTranslationEnabled)
        translateString()

        addBorders()
    }

    /**
     * The content type string chooses the share type: blog, page, album or event. Any other type
     * opens nothing.
     */
    private fun launchSharePostScreen() {
        val writePostActivity = Intent(activity, WritePostActivity::class.java)

        if (contentType.equals("blog", ignoreCase = true)) {
            startActivity(WritePostActivity.launchForSharingContent(result, writePostActivity, result.contentId, ContentEnum.BLOG))
        } else if (contentType.equals("page", ignoreCase = true)) {
            startActivity(WritePostActivity.launchForSharingContent(result, writePostActivity, result.contentId, ContentEnum.PAGE))
        } else if (contentType.equals("album", ignoreCase = true)) {
            startActivity(WritePostActivity.launchForSharingContent(result, writePostActivity, result.contentId, ContentEnum.ALBUM))
        } else if (contentType.equals("event", ignoreCase = true)) {
            startActivity(WritePostActivity.launchForSharingContent(result, writePostActivity, result.contentId, ContentEnum.EVENT))
        }
    }

    /**
     * Ignored when the fragment is detached or the event is for other content. The new count comes
     * from the displayed text, not from result.likeCount, so toggles build on each other: "5" plus
     * a like gives 6, and a following unlike gives 5.
     */
    private fun setLikeUnlike(event: LikeUnlikeEvent) {
        if (!isAdded) {
            return
        }
        if (event.id == result.contentId) {
            var value: Int
            if (event.isLiked) {
                requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.tag = "likedAdded"
                requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)!!.tag = "likedAdded"

                value = getLikeCount(requireView().findViewById<CustomTextView_Regular>(R.id.likeCount), true)
                MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked)
                requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.setImageDrawable(context?.getDrawable(R.drawable.content_liked))

            } else {
                requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.tag = "likedempty"
                requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)!!.tag = "likedempty"

                value = getLikeCount(requireView().findViewById<CustomTextView_Regular>(R.id.likeCount), false)
                requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.setImageDrawable(context?.getDrawable(R.drawable.content_like))
                MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like)
            }

            if (value > 0) {
                requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.text = "" + value
                requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.visibility = View.VISIBLE
                requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.contentDescription = requireContext().getString(R.string.accessibility_like_count, "" + value)
            } else {
                requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.text = "" + value
                requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.visibility = View.GONE
                requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.contentDescription = ""
            }

        }
    }

    /**
     * Strips characters with codes at or below a space from both ends (the scan moves st forward
     * and then len back), parses the rest, and adds or removes one. Example: " 12 " with isPlus
     * gives 13, and "0" without isPlus stays 0. A null or empty view, or unparsable text (logged),
     * returns 0.
     */
    private fun getLikeCount(view: TextView?, isPlus: Boolean): Int {
        var n = 0
        if (view != null && view.text.isNotEmpty()) {
            try {
                var len = view.text.toString().length - 1
                var st = 0
                val val1 = view.text.toString()
                var first = false
                while (st <= len) {
                    val value = val1[if (!first) st else len]
                    if (!first) {
                        if (value.code <= ' '.code) st++ else first = true
                    } else {
                        if (value.code <= ' '.code) len-- else break
                    }
                }

                val count = val1.subSequence(st, len + 1).toString().toInt()
                if (isPlus) {
                    n = count + 1
                } else if (!isPlus && count > 0) {
                    n = count - 1
                }

            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)
            }
        }
        return n
    }

    /**
     * Only on tablets where MyUtility.addTopPadding allows it: a 1 dp padding and a bordered
     * background around the content layout.
     */
    private fun addBorders() {

        if (MyUtility.isTablet() && MyUtility.addTopPadding(context)) {
            val padding = MyUtility.convertDpToPixel(1f)
            binding.contentLayout.rLayoutComplete.setPadding(padding, padding, padding, padding)
            binding.contentLayout.rLayoutComplete.setBackgroundResource(R.drawable.toplayoutborder)
        }
    }

    /**
     * Turns off caching and turns on JavaScript, DOM storage and database storage. It also sets
     * the custom user agent, adds a bearer Authorization header built from the stored access
     * token, and installs the navigation and fullscreen clients. The "Android" JavaScript bridge
     * receives this fragment, which implements WebViewTragetOffset.
     */
    private fun loadWebview() {
        val webView: AdvancedWebView = requireView().findViewById(R.id.webView)
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.setAppCacheEnabled(false)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true

        // Alpha 1 of 255 makes the background black but almost fully transparent.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        val webSettings = webView.settings

        // Force-dark settings exist only from Android Q. Any exception here is printed and setup
        // continues.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (MyUtility.isDarkModeEnabled()) {
                    webView.settings.forceDark = WebSettings.FORCE_DARK_ON
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_AUTO)
                    }
                } else {
                    webView.settings.forceDark = WebSettings.FORCE_DARK_OFF
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        webView.settings.userAgentString = MyUtility.getUserAgent(activity)
        webSettings.loadsImagesAutomatically = true

        webSettings.useWideViewPort = true
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.addHttpHeader("Authorization", "Bearer" + " " + SharedPreferencesManager.getAccessToken())
        webView.setWebViewClient(MywebView())
        myWebChromeClient = MyWebChromeclient()
        webView.webChromeClient = myWebChromeClient
        val wvjsInterface = WebViewJavaScriptInterface(this, activity)
        webView.addJavascriptInterface(wvjsInterface, "Android")
    }

    /**
     * Every control is routed to onClick. Each findViewById uses !!, so the layout must contain
     * all of these ids.
     */
    private fun clickListeners() {
        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.mustReadButton)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.rejectButton)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.approveButton)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lLayoutLike)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlSharePost)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.commentsLayout)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lLayoutfavriouite)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.albumShowMore)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.userLayout)!!.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mustread_user_layout)!!.setOnClickListener(this)
    }

    /**
     * Subscribes to the app buses for the lifetime of the current view. Each subscription is added
     * to compositeDisposable, so onDestroyView stops it. The method ends by posting a
     * ReadUnreadEvent that marks this content as seen.
     */
    private fun registerEvent() {

        // The alert strip hides on removal and shows on update or show events. Errors are only
        // printed.
        compositeDisposable.add(AlertEventBus.getBusInstance().toObservable()
            .subscribe(
                { event: AlertEvent ->
                    if (event.isAlertRemoved()) {
                        hideSnackBar()
                    } else if (event.isAlertUpdated()) {
                        showSnackBar()
                    } else if (event.isShowAlert()) {
                        showSnackBar()
                    }

                }) { error: Throwable? -> MyUtility.print("error $error") })

        // The item at the event position is replaced only if its createdAt matches the event's
        // (case-insensitively), which keeps an event for a shifted list from overwriting the wrong
        // item. A position out of range throws inside the try and is logged.
        compositeDisposable.add(
            AlbumDetailLikeUnlikeEventBus.getBusInstance().toObservable().subscribe { event: AlbumDetailResultEvent ->
                try {
                    if (viewModel.albumMediaList[event.itemPosition].createdAt != null)
                        if (viewModel.albumMediaList[event.itemPosition].createdAt.equals(event.albumList.createdAt, ignoreCase = true)) {
                            viewModel.albumMediaList[event.itemPosition] =
                                event.albumList

                            albumGridAdapter?.updateApproveReject(event.isApproved)
                            albumGridAdapter?.notifyDataSetChanged()
                        }
                } catch (e: Exception) {
                    BugFenderUtil.logErrorModule(e)
                    e.printStackTrace()
                }
            }
        )

        // Adjusts the displayed comment count by one, in the direction the event gives. The text
        // is "0" even when hidden, so it parses. Because updateCommentCount caps the display at
        // 999, an increment from 999 still shows 999.
        compositeDisposable.add(FeedCountUpdate.getBusInstance().toObservable()
            .subscribe({ event: FeedCountEvent ->
                if (isAdded) {
                    if (event.contentId != null && event.contentId.equals(result.contentId, ignoreCase = true)) {
                        if (event.isCountDecriment) {
                            updateCommentCount(requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.text.toString().toInt() - 1)
                        } else {
                            updateCommentCount(requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.text.toString().toInt() + 1)
                        }
                    }
                }
            }) { })

        // Resetting the background to 0 before setting the new one forces the drawable to be
        // replaced. The tag is updated in step so the next favorite tap reads the new state.
        compositeDisposable.add(PageFavoriteUnfavoriteEventBus.getBusInstance().toObservable()
            .subscribe { event: FavoriteEvent ->
                if (isAdded && event.id == result.contentId) {
                    if (event.isMarkingFavorite) {
                        requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.tag = "enabled"
                        requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(0)
                        requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(R.drawable.favouritesselected_detail)
                    } else {
                        requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.tag = "disabled"
                        requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(0)
                        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.favourites_detail)
                        requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(R.drawable.favourites_detail)
                    }
                }
            }
        )

        // Applies only while this fragment is not visible. onClick already calls setLikeUnlike for
        // taps made here, and setLikeUnlike adds to the displayed count, so applying the same
        // change again while visible would count it twice.
        compositeDisposable.add(PageLikeUnlikeEventBus.getBusInstance().toObservable()
            .subscribe { event: LikeUnlikeEvent ->
                if (isAdded && event.id == result.contentId && !isVisible) {
                    setLikeUnlike(event)
                }
            }
        )

        // For this content, shows a success banner whose text depends on the shared type and hides
        // it 2500 ms later if the fragment is still attached. The review prompt check runs for
        // every share event, including events for other content.
        compositeDisposable.add(ShareContentEventBus.getBusInstance().toObservable()
            .subscribe({ event: ShareContentEvent? ->
                if (result.contentId == event!!.contentId) {
                    requireView().findViewById<TextView>(R.id.tv_sub_title)!!.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_sub_title)!!.setBackgroundColor(requireContext().getColor(R.color.warning1))

                    if (event.contentType == ContentEnum.BLOG) {
                        requireView().findViewById<TextView>(R.id.tv_sub_title)!!.text = getString(R.string.share_blog_success)
                    } else if (event.contentType == ContentEnum.ALBUM) {
                        requireView().findViewById<TextView>(R.id.tv_sub_title)!!.text = getString(R.string.share_album_success)
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_sub_title)!!.text = getString(R.string.share_page_success)
                    }
                }
                if (MyUtility.showReviewRatingAlert()) {
                    dialogUtil.rateExperienceThumbView(activity)
                }
                Handler().postDelayed({
                    if (isAdded) {
                        requireView().findViewById<TextView>(R.id.tv_sub_title)!!.visibility = View.GONE
                    }
                }, 2500)

            }) { })

        // busInstance may be null, in which case nothing is subscribed. Each emitted image URL
        // opens the full-screen viewer in "cover" mode.
        OpenImageEventBus.busInstance?.toObservable()?.subscribe {
                val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
                intent.putExtra("imageUrl", it)
                intent.putExtra("type", "cover")
                startActivity(intent)
            }?.let { compositeDisposable.add(it) }

        val event = ReadUnreadEvent()
        event.id = result.contentId
        event.contentType = ContentEnum.PAGE
        ContentSeenEventBus.getBusInstance().sendEvent(event)
    }

    /**
     * Builds the analytics properties and sends them even when building fails: a missing contentId
     * argument throws at its !!, the error is logged, and the event goes out with only the
     * properties set before it. For content views, the referral source is the "screenName"
     * argument, or "others" when it is absent.
     */
    private fun sendMixPanelEvent(event: MixPanelEvents, isContentView: Boolean = false) {
        val props = JSONObject()
        try {
            props.put("content_type", contentType.lowercase(Locale.getDefault()))
            props.put("content_id", arguments?.getString("contentId")!!)
            props.put("site_id", result.site?.siteId)
            if (isContentView) {
                val referralScreen: String? = arguments?.getString("screenName")
                referralScreen?.let {
                    props.put("content_referral_source", it)
                }
                referralScreen ?: props.put("content_referral_source", "others")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        val mixpanelManager = MixpanelManager.getMixpanelManager()
        mixpanelManager.sendEventFor(event, props)
    }

    /**
     * Always shows the comments layout. Counts above 999 are shown as 999. Zero or negative counts
     * are still written to the text but the text is hidden.
     */
    private fun updateCommentCount(count: Int) {
        var count = count
        requireView().findViewById<RelativeLayout>(R.id.commentsLayout)!!.visibility = View.VISIBLE
        if (count > 0) {
            if (count >= 999) {
                count = 999
            }
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.text = "" + count
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.text = "" + count
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.visibility = View.GONE
        }
    }

    /**
     * Adds the web view's top to the offset reported from page content, converts the sum with
     * convertDpToPixel, and scrolls the outer scroll view to it.
     */
    override fun offsetValue(value: Int) {
        val yPostionLocation = value.toFloat() + requireView().findViewById<WebView>(R.id.webView)!!.top
        requireView().findViewById<CustomNestedScrollView>(R.id.nestedScrollView).scrollTo(0, MyUtility.convertDpToPixel(yPostionLocation))
    }

    /**
     * Returning true for every request means the content WebView never navigates away from the
     * loaded page itself. Taps on links inside it do not load in place.
     */
    private class MywebView : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return true
        }
    }

    /**
     * Presents the web page's fullscreen view (for example, fullscreen video) over the whole
     * window. It saves the window's system UI flags while shown and hides the system bars.
     */
    inner class MyWebChromeclient : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalSystemUiVisibility = 0
        /**
         * Removes the overlay, restores the saved flags and notifies the page. showSystemUI then
         * runs last, so its flags are what remain. This method expects a callback from a prior
         * show, since it uses mCustomViewCallback!!.
         */
        override fun onHideCustomView() {
            (requireActivity().window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            requireActivity().window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
            showSystemUI()
        }

        /**
         * A show request while a view is already up hides the current one instead of replacing it.
         * Otherwise the flags are saved before the view is added at full size (-1 is
         * MATCH_PARENT).
         */
        override fun onShowCustomView(paramView: View?, paramCustomViewCallback: CustomViewCallback?) {
            if (mCustomView != null) {
                onHideCustomView()
            } else {
                hideSystemUI()
                mCustomView = paramView
                mOriginalSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility
                mCustomViewCallback = paramCustomViewCallback
                (requireActivity().window.decorView as FrameLayout).addView(mCustomView, FrameLayout.LayoutParams(-1, -1))
            }
        }
    }

    /**
     * Immersive sticky mode: the navigation and status bars are hidden and reappear only briefly
     * on a swipe.
     */
    private fun hideSystemUI() {
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Keeps the stable full-screen layout flags but drops the hide flags, so the bars return while
     * content stays laid out behind them.
     */
    private fun showSystemUI() {
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    /**
     * Runs only when the translation preference is on. The source language is detected from the
     * original title off the main thread, the originals are stored under that language, and the
     * translate row is shown only when that language differs from the user's and the locale
     * manager has display text for it. Errors only print.
     */
    private fun translateString() {
        if (isToShowTranslation) {
            val translationRepository: TranslationRepository = Objects.requireNonNull(TranslationRepository.getInstance())!!
            compositeDisposable.add(translationRepository.fetchSourceLanguage(titleMap["defaultKey"]!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ language: String ->
                    contentLanguage = language
                    titleMap[language] = titleMap["defaultKey"]!!
                    bodyMap[language] = bodyMap["defaultKey"]!!
                    if (!userLanguage.equals(language, ignoreCase = true) && MyUtility.isValidString(LocaleManager().getLanguageText(context, contentLanguage))) {
                        isToShowTranslation = true
                        requireView().findViewById<LinearLayout>(R.id.layoutTranslateView)!!.visibility = View.VISIBLE
                    } else {
                        isToShowTranslation = false
                    }
                    //Show translation button only if contentLanguage!=UserLanguage and show only if contentLanguage available in Locale
                    if (isToShowTranslation) {
                        handleTranslation()
                    }
                }) { error: Throwable? -> MyUtility.print("error ") })
        }
    }

    /**
     * Wires the translate toggle and sets its initial "published in" label. Example with user "en"
     * and content "fr": the first tap requests fr→en, caches and shows the English title and body,
     * and switches to "view original". The next tap requests en→fr but discards the reply and
     * shows the cached French originals.
     */
    private fun handleTranslation() {
        val contentLanguage1 = LocaleManager().getLanguageText(context, contentLanguage)
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)!!.setOnClickListener(View.OnClickListener {
            requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)!!.visibility = View.VISIBLE
            val map = HashMap<String, String>()
            // The request direction follows isTranslated, so each tap asks for the opposite of
            // what is shown.
            map["target"] = if (isTranslated) contentLanguage!! else userLanguage
            map["source"] = if (isTranslated) userLanguage else contentLanguage!!
            val translatedList = ArrayList<TranslatedStringList>()
            // Whole language maps are sent with each request. The reply order follows this list:
            // index 0 is the title and index 1 is the body.
            translatedList.add(TranslatedStringList("pageTitle", titleMap))
            translatedList.add(TranslatedStringList("pageBody", bodyMap))
            val translationRepository: TranslationRepository = Objects.requireNonNull(TranslationRepository.getInstance())!!
            compositeDisposable.add(translationRepository.getTranslatedString(map, translatedList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listContent: ArrayList<String> ->
                    if (listContent.isNotEmpty() && listContent.size > 0) {
                        val value: String? = listContent[0]
                        // Replies are cached only when translating away from the original. In the
                        // other direction, the map entry for the shown language is displayed and
                        // the reply is ignored.
                        if (!isTranslated) titleMap[map["target"]!!] = value!!

                        requireView().findViewById<CustomTextView_Semibold>(R.id.titleName)!!.text = titleMap[if (isTranslated) contentLanguage else userLanguage]
                    }
                    if (listContent.size > 1) {
                        val value: String? = listContent[1]
                        if (!isTranslated) bodyMap[map["target"]!!] = value!!

                        // The translated or original body is wrapped by getWebviewContentToLoad
                        // and loaded with the stored base URL, so relative links resolve against
                        // it.
                        requireView().findViewById<AdvancedWebView>(R.id.webView)!!.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(),
                            MyUtility.getWebviewContentToLoad(bodyMap[if (isTranslated) contentLanguage else userLanguage], SharedPreferencesManager.getBaseUrl()), "text/html",
                            "utf-8",
                            SharedPreferencesManager.getBaseUrl())
                    }
                    // The flip happens after the display update, so the labels, the button text
                    // and the attribution icon below all describe the new state.
                    isTranslated = !isTranslated
                    val contentLanguage2 = LocaleManager().getLanguageText(context, if (isTranslated) userLanguage else contentLanguage)
                    val translationText = context?.getString(if (isTranslated) R.string.translated_into_language else R.string.published_in_language, contentLanguage2)
                            ?: ""
                    requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)!!.text = translationText
                    requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)!!.setText(if (isTranslated) R.string.view_original else R.string.translate)
                    requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)!!.setMovementMethod(LinkMovementMethod.getInstance())
                    requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)!!.setHighlightColor(SharedPreferencesManager.getBrandColor())
                    requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)!!.invalidate()
                    requireView().findViewById<SimpplrImageView>(R.id.imageGoogle)!!.visibility = if (isTranslated) View.VISIBLE else View.GONE
                    hideProgress()
                    if (isTranslated) {
                        FireBaseAnalytics.getInstance().setEventLanguageTranslated(true)
                    }
                }) { error: Throwable ->
                    hideProgress()
                    FireBaseAnalytics.getInstance().setEventLanguageTranslated(false)
                    if (activity is NetworkActivity) (activity as NetworkActivity?)!!.showNetworkFailError(handleError(error))
                })
        })
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)!!.setText(R.string.translate)
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)!!.setTextColor(SharedPreferencesManager.getBrandColor())
        val translationText = getString(R.string.published_in_language, contentLanguage1)
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)!!.text = translationText
    }

    private fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)!!.visibility = View.GONE
    }

    /**
     * Static state shared by every instance: the last created content id and the argument key for
     * the moderation flag.
     */
    companion object {
        /**
         * Set by each newInstance call, so it always holds the id from the most recently created
         * fragment, not necessarily the one on screen.
         */
        private var currentContentId: String = ""
        /**
         * Both newInstance and loadMore look the flag up through this key. If
         * setContentForModeration changes the key in between, getBoolean misses the stored value
         * and returns false.
         */
        private var moderationKey = "toShowApproveReject"
        /**
         * pageMediaId must be non-null (!!). "screenName" is stored only when a referral screen is
         * given, which lets sendMixPanelEvent fall back to "others".
         */
        fun newInstance(overrideKeyFromNotification: Boolean,
                        contentType: String?,
                        pageMediaId: String?,
                        title: String?,
                        isForModeration: Boolean,
                        isAlbumMedia: String?,
                        referralScreen: String?,
                        siteId: String,
                        messageID: String): BaseFragment {
            setContentId(pageMediaId!!)
            val fragment = PageDetailFragment()
            val bundle = Bundle()
            bundle.putString("contentId", pageMediaId)
            bundle.putString("contentType", contentType)
            bundle.putString("title", title)
            bundle.putString("siteId", siteId)
            bundle.putBoolean("fromNotification", overrideKeyFromNotification)
            bundle.putString("albumMediaId", isAlbumMedia)
            bundle.putBoolean(isContentForModeration(), isForModeration)
            bundle.putString("message_id", messageID)
            referralScreen?.let { bundle.putString("screenName", referralScreen) }
            fragment.arguments = bundle
            return fragment
        }

        val contentId: String
            get() = currentContentId

        fun setContentId(currentContentId: String) {
            Companion.currentContentId = currentContentId
        }

        fun isContentForModeration(): String {
            return moderationKey
        }

        fun setContentForModeration(key: String) {
            moderationKey = key
        }
    }
}
