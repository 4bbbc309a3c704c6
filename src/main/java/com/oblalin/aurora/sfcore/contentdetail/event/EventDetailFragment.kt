/*
 * Shows the full detail screen of one event. onCreateView binds a PageViewModel to the layout, and
 * onViewCreated styles views in the brand color, configures the body WebView, wires click handling
 * and LiveData observers, and asks the view model for the content through loadMore. Every
 * pageLiveData emission replaces result and runs onResult, which redraws like, favorite, comment
 * and share state, registers the event-bus subscriptions once per view and starts language
 * detection for translation. Title and body are kept per language in titleString and bodyContent,
 * so handleTranslation can switch between the original and translated versions. One onClick
 * dispatches every tap by view id, and sentiment-check flows drive the feedback section while the
 * fragment is started.
 */
package com.oblalin.aurora.sfcore.contentdetail.event

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.CalendarContract
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.gson.Gson
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.eventbus.OpenImageEventBus
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.commons.i10.LocaleSharedPreferences
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.InlineImage
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.AlertEvent
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.event.FeedCountEvent
import com.oblalin.aurora.sfcore.bus.event.LikeUnlikeEvent
import com.oblalin.aurora.sfcore.bus.event.ReadUnreadEvent
import com.oblalin.aurora.sfcore.bus.event.ShareContentEvent
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.ShareContentEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.ContentSeenEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PageFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedCountUpdate
import com.oblalin.aurora.sfcore.bus.eventbus.like_unlike.PageLikeUnlikeEventBus
import com.oblalin.aurora.sfcore.contentdetail.models.CachedContentImage
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions
import com.oblalin.aurora.sfcore.contentdetail.page.AttachedFilesFragment
import com.oblalin.aurora.sfcore.contentdetail.page.ContentDetail_File_Fragment_Adapter
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel
import com.oblalin.aurora.sfcore.contentdetail.relatedcontent.RelatedContentAdapter
import com.oblalin.aurora.sfcore.contentdetail.sentiment.SentimentOptionsListAdapter
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment
import com.oblalin.aurora.sfcore.databinding.SfFragmentEventDetailBinding
import com.oblalin.aurora.sfcore.enums.ContentEnum
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.WebViewJavaScriptInterface
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.WritePostActivity
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity
import com.oblalin.aurora.zeus.content_detail.handlers.ContentOnClick
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel
import com.oblalin.aurora.sfcore.tanslation.model.TranslatedStringList
import com.oblalin.aurora.sfcore.tanslation.repository.TranslationRepository
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.InternalLinkHandlerUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.zeus.utils.PreLoadingLinearLayoutManager
import com.oblalin.aurora.sfcore.utils.SnapToBlock
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.zeus.utils.spans.SharedPost
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone
import java.util.WeakHashMap

import kotlinx.coroutines.flow.FlowCollector

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

/**
 * The overrides below answer the implemented interfaces: onClick handles view taps, onItemClick
 * receives sentiment option choices, offsetValue scrolls to a point inside the WebView, and
 * clickedLink, setPullToRefresh and onBackTap answer the remaining callbacks.
 */
class EventDetailFragment : BaseContentFragment(), InternalLinkHandlerUtility.WebViewTragetOffset,
    ContentOnClick, View.OnClickListener, ExpandCollapseTextView.LinksClickInterface,
    IRecyclerViewClickListener<ISearchBaseModel> {

    /**
     * Holds every Rx subscription made here: the bus subscriptions from registerEvent, the
     * translation and language-detection requests, and the embedded-image observer. onDestroyView
     * calls clear(), not dispose(), so the same container still accepts new subscriptions when the
     * view is created again.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Passed to the view model's RSVP actions through getDialogUtil and used for the rating prompt
     * after a share; setDialogUtil can swap it for another instance.
     */
    private var dialogUtil = DialogUtil()
    /**
     * Set true by MyWebChromeclient when a WebView video enters full screen and set false when it
     * leaves.
     */
    var isVideoFullScreen = false
    /**
     * Mirrors the view model's isContentEnabled LiveData. It starts false, so RSVP, like, favorite
     * and calendar taps do nothing until the view model reports true.
     */
    var isContentEnabled = false
    lateinit var mWebChromeClient: MyWebChromeclient
    /**
     * Latest content delivered by pageLiveData. It starts as an empty Result, so click handlers
     * that read it before the first load see default field values.
     */
    var result: Result = Result()
    /**
     * Body HTML per language code. onResult stores the loaded text under "defaultKey",
     * translateString copies it under the detected content language, and handleTranslation adds
     * each translated version under its target language. For content in "de" read by an "en" user,
     * the map ends up with defaultKey, de and en entries.
     */
    private val bodyContent: HashMap<String, String> = HashMap()
    /**
     * Title text per language, filled by the same three steps as bodyContent and read back by
     * handleTranslation to show the title in the current language.
     */
    private val titleString: HashMap<String, String> = HashMap()
    private lateinit var binding: SfFragmentEventDetailBinding
    /**
     * True while the user-language version is shown. It flips only after a successful translation
     * response, so a failed request leaves the labels and text as they were.
     */
    private var isTranslated = false
    /**
     * Language part of the persisted locale, assigned in onResult; translateString and
     * handleTranslation read it, so they must run after onResult.
     */
    lateinit var userLanguage: String
    /**
     * Loaded from the automated-translation preference in onResult, then set by translateString to
     * whether the translate bar applies to this content.
     */
    private var isToShowTranslation: Boolean = false
    /**
     * Created in onViewCreated before the must-read observer, which dereferences it with !!.
     */
    private var expandCollapseTextView: ExpandCollapseTextView? = null
    /**
     * False while the RSVP answer is cut to four lines with a See more span, true after that span
     * is tapped. A tap on the answer view opens the RSVP question dialog only when this is true;
     * for answers of four lines or fewer makeTextViewResizable leaves it unchanged.
     */
    var isExpanded: Boolean = false
    /**
     * Mirrors viewModel.isBroadcast() and is sent as siteIsBroadcast when the comments feed opens.
     */
    var isSiteBroadcast: Boolean = false
    /**
     * Guards registerEvent so its bus subscriptions are added once per view; onDestroyView resets
     * it while clearing those subscriptions.
     */
    private var isEventRegistered = false
    /**
     * Read from the "contentType" argument in onViewCreated; the cast to String throws if the
     * argument is missing, so newInstance callers must pass one.
     */
    lateinit var contentType: String
    /**
     * Created in initProgress as a non-cancelable dialog and shown when sentiment feedback is
     * submitted.
     */
    lateinit var progressDialog: Dialog
    /**
     * Detected language of the content, null until translateString's request succeeds.
     * handleTranslation dereferences it with !!, and the button it wires is only set up after
     * detection has filled this.
     */
    private var contentLanguage: String? = null
    /**
     * Shares viewModel.filesListThree with the view model; the files observer notifies it when a
     * non-empty list arrives.
     */
    private lateinit var filesRecyclerViewAdapter: ContentDetail_File_Fragment_Adapter
    lateinit var fragmentId: String
    /**
     * Lists the strings of R.array.sentiment_options; a tapped option comes back through
     * onItemClick.
     */
    private lateinit var sentimentOptionsListAdapter: SentimentOptionsListAdapter
    /**
     * Created in onCreateView and scoped to this fragment, so it outlives a destroyed and
     * recreated view; the flow collectors reach it through fragment.viewModel.
     */
    lateinit var viewModel: PageViewModel


    /**
     * The argument key for the approval flag is one mutable string shared by every instance.
     * newInstance writes the flag under the key current at that moment, while loadMore and the
     * approve button read it under the key current later; if setContentForModeration changes the
     * key in between, getBoolean finds nothing and returns false.
     */
    companion object {
        private var isContentForModeration = "toShowApproveReject"
        fun isContentForModeration(): String {
            return isContentForModeration
        }

        /**
         * Builds the fragment with its argument bundle. Every other argument is stored even when
         * null; screenName is stored only when given, so sendMixPanelEvent then reports the
         * referral source as "others".
         */
        fun newInstance(
            fromNotification: Boolean,
            contentType: String?,
            contentId: String?,
            title: String?,
            isForContentApproval: Boolean,
            albumMediaId: String?,
            screenName: String?
        ): BaseFragment {
            val eventDetailFragment = EventDetailFragment()
            val b = Bundle()
            b.putString("contentId", contentId)
            b.putString("contentType", contentType)
            b.putString("title", title)
            b.putBoolean("fromNotification", fromNotification)
            b.putString("albumMediaId", albumMediaId)
            b.putBoolean(isContentForModeration(), isForContentApproval)
            screenName?.let { b.putString("screenName", it) }
            eventDetailFragment.arguments = b
            return eventDetailFragment
        }

        /**
         * Replaces the shared key for all instances, including fragments whose arguments were
         * written under the old key.
         */
        fun setContentForModeration(isContentForModeration: String) {
            EventDetailFragment.isContentForModeration = isContentForModeration
        }

    }


    /**
     * Inflates the data-bound layout and attaches the view model. View lookups and styling wait
     * for onViewCreated, because requireView() only works once this method has returned the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_event_detail, container, false)
        // Lets LiveData bound in the layout update the views according to this owner's lifecycle.
        binding.lifecycleOwner = this
        // The factory receives the repository name "pageRepository". Scoping to the fragment means
        // the view model, and with it the isViewEventSent flag, survives recreation of the view.
        viewModel = ViewModelProviders.of(this, BaseViewModelFactory("pageRepository"))[PageViewModel::class.java]
        binding.setPageDetail(viewModel)
        // The vote count is reset to 0 each time a view is created.
        viewModel.sentimentVotesCount.value = 0
        return binding.root
    }

    /**
     * Order matters here: initProgress builds progressDialog before the sentiment submit observer
     * can show it, expandCollapseTextView is created before the must-read observer uses it, and
     * the WebView is configured before loadMore requests content. Observers registered after
     * loadMore still receive the latest value, because LiveData delivers its current value to each
     * new active observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProgress()

        // Both sentiment sections start hidden; the sentiment collectors show them once the view
        // model emits a response.
        viewModel.sentimentParentUI.value = View.GONE
        viewModel.sentimentFeedbackResultPageUI.value = View.GONE

        contentType = arguments?.get("contentType") as String
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.translated_by_google)

        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_comment)

        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.favourites_detail)

        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_share)

        MyUtility.darkModeImagePlaceholder(context, R.drawable.arrow_right)

        fragmentId = viewModel.fragmentUniqueId().toString()

        // Must-read button: a brand-colored 1 dp stroke and a brand-colored fill with 4 dp
        // corners.
        val shape = GradientDrawable()
        shape.gradientType = GradientDrawable.LINEAR_GRADIENT
        shape.setStroke(
            MyUtility.convertDpToPixel(
                1.0f,
                context
            ), SharedPreferencesManager.getBrandColor()
        )
        val corner = MyUtility.convertDpToPixel(4.0f, context).toFloat()
        shape.cornerRadius = corner
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Semibold>(R.id.mustReadButton)
            .background = shape


        // Must-read author box: brand stroke with a faint brand fill. Replacing "#" with "#10"
        // turns a six-digit brand color into #AARRGGBB with alpha 0x10, so "#336699" becomes
        // "#10336699", about 6% opacity (16 of 255). The brand string must be in #RRGGBB form for
        // parseColor to accept the result.
        val shape1 = GradientDrawable()
        shape1.gradientType = GradientDrawable.LINEAR_GRADIENT
        shape1.setStroke(
            MyUtility.convertDpToPixel(
                1.0f,
                context
            ), SharedPreferencesManager.getBrandColor()
        )
        shape1.cornerRadius = MyUtility.convertDpToPixel(5f, context).toFloat()
        shape1.shape = GradientDrawable.RECTANGLE
        shape1.setColor(
            Color.parseColor(
                SharedPreferencesManager.getBrandColorString()
                    .replace("#", "#10")
            )
        )
        requireView().findViewById<LinearLayout>(R.id.mustread_user_layout)
            .background = shape1


        // View-results button: outline only, a brand stroke with 4 dp corners and no fill, paired
        // with brand-colored text below.
        val shape2 = GradientDrawable()
        shape2.gradientType = GradientDrawable.LINEAR_GRADIENT
        shape2.setStroke(
            MyUtility.convertDpToPixel(
                1.0f,
                context
            ), SharedPreferencesManager.getBrandColor()
        )
        val corner1 = MyUtility.convertDpToPixel(4.0f, context).toFloat()
        shape2.cornerRadius = corner1
        shape2.shape = GradientDrawable.RECTANGLE
        requireView().findViewById<Button>(R.id.viewResultsButton)
            .setTextColor(SharedPreferencesManager.getBrandColor())

        requireView().findViewById<Button>(R.id.viewResultsButton)
            .background = shape2


        val seeMore = simpplr.getInstance().resources.getString(R.string.common_see_more)
        expandCollapseTextView = ExpandCollapseTextView(this, 3, seeMore)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setBackgroundColor(SharedPreferencesManager.getBrandColor())

        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView)
            .setTextColor(SharedPreferencesManager.getBrandColor())


        loadWebview()
        loadMore()

        clickListeners()

        // Each emission replaces result, sets isPullToRefresh false and redraws through onResult.
        // The content-view analytics event goes out only once per view model, because
        // isViewEventSent lives there and survives refreshes and view recreation.
        viewModel.pageLiveData.observe(viewLifecycleOwner, Observer { result ->
            this.result = result
            viewModel.isPullToRefresh.value = false
            onResult()

            if (!viewModel.isViewEventSent) {
                viewModel.setViewEventSent(true)
                sendMixPanelEvent(MixPanelEvents.contentView, true)
            }
        })

        // Feeds the option strings of R.array.sentiment_options to the sentiment list adapter.
        if (context != null) {
            sentimentOptionsListAdapter = SentimentOptionsListAdapter(this)
            requireView().findViewById<RecyclerView>(R.id.optionsRecycerView)
                .adapter = sentimentOptionsListAdapter

            val sentimentOptionsListLayoutManager =
                LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.optionsRecycerView)
                .layoutManager = sentimentOptionsListLayoutManager
            val sentimentOptionsList = resources.getStringArray(R.array.sentiment_options)
            sentimentOptionsListAdapter.updateData(sentimentOptionsList)
        }

        // The must-read description is trimmed and rendered through expandCollapseTextView.
        viewModel.mustReadViewtTopdescription.observe(viewLifecycleOwner, Observer {
            expandCollapseTextView!!.setTextViewHTMLMustread(
                requireView().findViewById<TextView>(R.id.mustReadTopDescription),
                it.trim()
            )
        })
        requireView().findViewById<CustomTextView_Semibold>(R.id.addToCalenderTextView)
            .setTextColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<ImageView>(R.id.locationImageView)
            .setColorFilter(SharedPreferencesManager.getBrandColor())

        // A true value hides the shimmer and a false value shows it.
        viewModel.skeletonLayoutEnable.observe(viewLifecycleOwner, {
            if (it) {
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)
                    .hideShimmer()
            } else {
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)
                    .showShimmer(true)
            }
        })

        // These coroutines run in the fragment's lifecycleScope, so collection pauses below
        // STARTED and ends only when the fragment itself is destroyed, not when its view is.
        lifecycleScope.launchWhenStarted {
            viewModel.sentimentResponseGiven.collect(SentimentResponseCollector(this@EventDetailFragment))
        }

        // A second collector of the same flow; each value reaches both collectors independently.
        lifecycleScope.launchWhenStarted {
            viewModel.sentimentResponseGiven.collect(SentimentSubmitCollector(this@EventDetailFragment))
        }

        // Only a false value changes anything: it hides the sentiment section.
        lifecycleScope.launchWhenStarted {
            viewModel.sentimentCheckEnabled.collect(SentimentCheckEnabledCollector(this@EventDetailFragment))
        }

        // Each submitted sentiment choice shows the blocking progress dialog and sends the
        // feedback for the contentId argument; nothing happens when that argument is missing.
        sentimetSubmitFeedback.observe(viewLifecycleOwner, { sentimentCheck ->
            val contentId = requireArguments().getString("contentId")
            contentId?.let {
                progressDialog.show()
                viewModel.submitSentimentFeedback(it, sentimentCheck)
            }
        })

        // Shows the view model's network failure message for the emitted value.
        viewModel.showDialog.observe(viewLifecycleOwner, {
            context?.let { it1 -> DialogUtil.getInstance().showNetworkFailError(it1, it) }
        })

        viewModel.isBroadcast().observe(viewLifecycleOwner, Observer {
            isSiteBroadcast = it
        })


        // The files adapter receives the WebView and the view model's filesListThree; the approve
        // button text takes the warning1 color.
        if (context != null) {
            filesRecyclerViewAdapter = ContentDetail_File_Fragment_Adapter(
                true,
                requireView().findViewById(R.id.webView),
                viewModel.filesListThree,
                context!!
            )

            requireView().findViewById<Button>(R.id.approveButton)
                .setTextColor(context!!.getColor(R.color.warning1))
        }

        // Nested scrolling is turned off so the files list scrolls with the outer NestedScrollView
        // instead of on its own.
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView)
            .adapter = filesRecyclerViewAdapter

        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView)
            .setNestedScrollingEnabled(false)

        // Built once over viewModel.relatedContent; the listing observer below only swaps the
        // layout manager and notifies the adapter.
        val relatedContentAdapter =
            RelatedContentAdapter(viewModel.relatedContent, requireContext())

        requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview)
            .setAdapter(relatedContentAdapter)

        // One snap helper, attached again to the same RecyclerView on every listing emission.
        val startSnapHelper = SnapToBlock(1)
        // Each emission builds a new horizontal PreLoadingLinearLayoutManager from the current
        // related-content count.
        viewModel.relatedContentListing.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview).layoutManager =
                PreLoadingLinearLayoutManager(
                    viewModel.relatedContent.size,
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            startSnapHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview))
            relatedContentAdapter.notifyDataSetChanged()
        })

        // An empty emission leaves the previously shown rows as they were.
        viewModel.filesviewListOfFiles.observe(viewLifecycleOwner, {
            if (it.size > 0) {
                filesRecyclerViewAdapter.notifyDataSetChanged()
            }

        })

        // An empty answer leaves the previous text in place.
        viewModel.rsvpAnswerText.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
              makeTextViewResizable(it)
            }

        })

        // The organizer row is built by the view model into its frame only when at least one
        // organizer is listed; the attending row below follows the same rule.
        viewModel.organizerListObserver.observe(viewLifecycleOwner, Observer {
            if (it.size > 0) {
                viewModel.setOrganizerLayout(
                    requireContext(),
                    requireView().findViewById(R.id.listOrganizersFrameLayout)
                )
            }
        })

        viewModel.isContentEnabled().observe(viewLifecycleOwner, Observer {
            isContentEnabled = it
        })
        // When a cached inline image and its data both arrive, the body's matching img element
        // gets a base64 data URI through injected JavaScript. Missing imageData returns from the
        // observer without doing anything, and the script's result callback is ignored.
        viewModel.cachedImageData.observe(viewLifecycleOwner, Observer { cachedContentImage: CachedContentImage? ->
            if (cachedContentImage != null && cachedContentImage.inlineImage != null) {
                val imageSrcString: String? = javascriptStringWithImageSource(
                    cachedContentImage.inlineImage!!, cachedContentImage.imageData ?: return@Observer
                )
                imageSrcString?.let {
                    requireView().findViewById<AdvancedWebView>(R.id.webView)
                        .evaluateJavascript(it) { }
                }
            }
        })
        viewModel.attendingListObserver.observe(viewLifecycleOwner, Observer {
            if (it.size > 0) {
                viewModel.setAttendingLayout(
                    requireContext(),
                    requireView().findViewById(R.id.listAttendingFrameLayout)
                )
            }

        })
        // LinkMovementMethod lets ClickableSpans in the site and topic texts receive taps, which
        // then reach siteCatogoryClick below.
        requireView().findViewById<CustomTextView_Regular>(R.id.siteName).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<CustomTextView_Semibold>(R.id.topicsTextView).movementMethod =
            LinkMovementMethod.getInstance()

        // Routes a tapped site, person or category span by shareType. Any other shareType, or a
        // null value, is ignored.
        viewModel.siteCatogoryClick.observe(viewLifecycleOwner) {
            it?.let { contentOnClick: SharedPost ->

                when (contentOnClick.shareType) {
                    "site" -> {
                        // Site ids that MyUtility.isChattergroupId accepts open the site as a
                        // chatter group; every other id opens it by siteId.
                        if (MyUtility.isChattergroupId(contentOnClick.siteID)) {
                            requireContext().startActivity(
                                Intent(
                                    requireContext(),
                                    SiteDetailBase_Activity::class.java
                                )
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("chatterGroupId", contentOnClick.siteID)
                                    .putExtra("title", contentOnClick.siteName)
                                    .putExtra("landTo", "0")
                                    .putExtra("comingFromLink", true)
                            )
                        } else {
                            requireContext().startActivity(
                                Intent(
                                    requireContext(),
                                    SiteDetailBase_Activity::class.java
                                )
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("siteId", contentOnClick.siteID)
                                    .putExtra("title", contentOnClick.siteName)
                                    .putExtra("categoryName", "")
                                    .putExtra("siteId", contentOnClick.siteID)
                                    .putExtra("isAccessRequested", false)
                                    .putExtra("isFeatured", false)
                                    .putExtra("comingFromLink", true)
                            )
                        }
                    }
                    "people" -> {
                        // The signed-in user's own id, compared ignoring case, opens the self
                        // profile; any other id opens that person's profile.
                        if (contentOnClick.userID.equals(
                                SharedPreferencesManager.getsfUserId(),
                                true
                            )
                        ) {
                            requireContext().startActivity(
                                Intent(
                                    requireContext(),
                                    DetailActivity_All::class.java
                                )
                                    .putExtra("comingFrom", "contentFeed")
                                    .putExtra("contentType", "SelfProfile")
                            )
                        } else {
                            requireContext().startActivity(
                                Intent(
                                    requireContext(),
                                    DetailActivity_All::class.java
                                )
                                    .putExtra("peopleId", contentOnClick.userID)
                                    .putExtra("comingFrom", "contentFeed")
                                    .putExtra("contentType", "OtherProfile")
                            )

                        }

                    }
                    "category" -> {
                        // A category needs both a valid site id and a valid category id. The page
                        // detail fragment is added over this one with commitAllowingStateLoss,
                        // which still commits after the state has been saved, with the risk that
                        // the transaction is lost if the activity is later restored.
                        if (MyUtility.isValidString(contentOnClick.siteID) && MyUtility.isValidString(
                                contentOnClick.categoryID
                            )
                        ) {
                            activity!!.supportFragmentManager.beginTransaction()
                                .add(
                                    R.id.container_layout,
                                    Sites_DashBoard_Pages_PageDetail_Activity.newInstance(
                                        contentOnClick.siteID,
                                        contentOnClick.categoryID,
                                        contentOnClick.siteName
                                    )
                                )
                                .addToBackStack("eventDetail")
                                .commitAllowingStateLoss()
                        }
                    }
                }
            }
        }

        // Refresh requests are dropped while the view model is loading; otherwise the content is
        // fetched again with forPullToRefresh true.
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)
            .setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    if (!viewModel.isLoading()) {
                        loadMore(true)
                    }
                }

                override fun onRefreshDistance(distance: Int, totalDistance: Float) {

                }
            })



        // Every scroll change re-enables the refresh layout and ends any running refresh
        // animation. The alert snack bar is offered only at the very top, where scrollY is 0, and
        // is hidden once the page scrolls down.
        requireView().findViewById<CustomNestedScrollView>(R.id.nestedScrollView)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                MyUtility.print("page scrolling $scrollY")

                if (requireView().findViewById<View>(R.id.activity_main_swipe_refresh_layout) != null) {
                    requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)
                        .isEnabled = true
                    requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)
                        .completeRefresh()
                }



                if (scrollY > 0) {
                    hideSnackBar()
                } else {
                    showSnackBar()
                }
            })
        // Subscribes to embedded-image taps; the subscription joins compositeDisposable and ends
        // with the view.
        embeddedImageClickObserver()


    }

    /**
     * Runs on every pageLiveData emission. It rebuilds like, share, comment and favorite state
     * from result, adds the bus subscriptions if this view has none yet, reports the content as
     * seen, and stores the fresh title and body before starting translation detection again.
     */
    private fun onResult() {

        // The like image is cleared first and then set again for the current state.
        requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
            .setImageResource(0)
        // The tags "likedAdded" and "likedempty" are the state the like tap reads later: the tag,
        // not the drawable, decides whether a tap likes or unlikes.
        if (result.isLiked) {
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                .setImageResource(R.drawable.content_liked)

            MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked)
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                .setTag("likedAdded")
            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)
                .setTag("likedAdded")
        } else {
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                .setTag("likedempty")
            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)
                .setTag("likedempty")
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                .setImageResource(R.drawable.content_like)
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like)
        }

        // A count of 0 or less hides the number and clears its accessibility description.
        if (result.likeCount > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                .text = "" + result.likeCount
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                .visibility = View.VISIBLE
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription =
                requireContext().getString(R.string.accessibility_like_count, "" + result.likeCount)
        } else {
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                .text = "" + result.likeCount
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility =
                View.GONE
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription =
                ""
        }



        if (MyUtility.isShareEnabled()) {
            requireView().findViewById<RelativeLayout>(R.id.rlSharePost).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlSharePost).visibility =
                View.GONE
        }

        // The comment button shows only when this content's feed is enabled and
        // SharedPreferencesManager.isFeedOn() is true; updateCommentCount then makes the layout
        // visible.
        if (result.feedEnabled && SharedPreferencesManager.isFeedOn()) {
            updateCommentCount(result.postCount)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.commentsLayout).visibility =
                View.GONE
        }


        // The tags "enabled" and "disabled" are read by the favorite tap to choose between
        // unbookmark and bookmark.
        if (result.isFavorited) {
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                .setTag("enabled")
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                .setBackgroundResource(R.drawable.favouritesselected_detail)
        } else {
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                .setTag("disabled")

            MyUtility.darkModeImagePlaceholderBlack60(
                context,
                R.drawable.favourites_detail
            )
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                .setBackgroundResource(R.drawable.favourites_detail)
        }
        // Called for every result: the subscriptions are added once per view, but the seen event
        // at the end of registerEvent goes out each time.
        registerEvent()

        // The loaded title and body are stored under "defaultKey"; translateString later copies
        // them under the detected language.
        bodyContent["defaultKey"] = result.body
        titleString["defaultKey"] = result.title
        val locale = LocaleSharedPreferences(context)
        userLanguage = locale.persistedLocale
        // Keeps only the language part, so "pt_BR" becomes "pt"; a value without "_" is kept
        // whole.
        if (userLanguage.contains("_")) {
            userLanguage =
                userLanguage.substring(0, userLanguage.indexOf("_", 0, ignoreCase = false))
        }
        isToShowTranslation =
            SharedUserPreferencesManager.getInstance().getAutomatedTranslationEnabled()

        // translateString runs only while the fragment still has a context.
        context?.let { translateString(it) }
        addBorders()
    }

    /**
     * A count of 0 or less is written but hidden. The FeedCountUpdate handler reads this text
     * back, so once capped the count goes on from 999: one more comment gives 1000, still shown as
     * 999.
     */
    private fun updateCommentCount(commentCount: Int) {
        requireView().findViewById<RelativeLayout>(R.id.commentsLayout).visibility =
            View.VISIBLE
        if (commentCount > 0) {
            // Counts above 999 are shown capped
            val displayedCount = if (commentCount >= 999) 999 else commentCount
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)
                .text = "" + displayedCount
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)
                .text = "" + commentCount
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)
                .visibility = View.GONE
        }
    }

    /**
     * Builds the share-post intent through WritePostActivity.launchForSharingContent, passing the
     * current result, its contentId and ContentEnum.EVENT.
     */
    private fun launchSharePostScreen() {
        val intent = Intent(activity, WritePostActivity::class.java)
        startActivity(
            WritePostActivity.launchForSharingContent(
                result,
                intent,
                result.contentId,
                ContentEnum.EVENT
            )
        )
    }


    /**
     * Register Event
     */
    private fun registerEvent() {
        // The bus subscriptions are added only once per fragment.
        if (!isEventRegistered) {
        isEventRegistered = true
        // A removed alert hides the snack bar; an updated or newly shown alert calls showSnackBar,
        // which still hides it when the alert count is 0. Errors are only printed.
        compositeDisposable
            .add(AlertEventBus.getBusInstance()
                .toObservable()
                .subscribe({ alertEvent: AlertEvent ->
                    if (alertEvent.isAlertRemoved) {
                        hideSnackBar()
                    } else if (alertEvent.isAlertUpdated) {
                        showSnackBar()
                    } else if (alertEvent.isShowAlert) {
                        showSnackBar()
                    }
                }) { throwable: Throwable ->
                    MyUtility.print(
                        "error $throwable"
                    )
                })

        // A comment count changed elsewhere for this contentId, compared ignoring case, moves the
        // displayed count by one, read back from the count text. With "5" shown, an increment
        // gives 6 and a decrement gives 4.
        compositeDisposable
            .add(FeedCountUpdate.getBusInstance()
                .toObservable()
                .subscribe({ feedCountEvent: FeedCountEvent ->
                    if (!isAdded) {
                        return@subscribe
                    }

                    if (feedCountEvent.contentId != null && feedCountEvent.contentId
                            .equals(result.contentId, ignoreCase = true)
                    ) {
                        if (feedCountEvent.isCountDecriment) {
                            updateCommentCount(requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)
                                .text.toString()
                                .toInt() - 1)
                        } else {
                            updateCommentCount(requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)
                                .text.toString()
                                .toInt() + 1)
                        }
                    }
                }
                ) { }
            )

        // A favorite change for this content updates the tag and icon; the background is reset to
        // 0 before the new drawable is set.
        compositeDisposable
            .add(PageFavoriteUnfavoriteEventBus.getBusInstance()
                .toObservable()
                .subscribe { favouriteEvent: FavoriteEvent ->
                    if (isAdded() && favouriteEvent.id == result.contentId) {
                        if (favouriteEvent.isMarkingFavorite) {
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                                .setTag("enabled")
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                                .setBackgroundResource(0)
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                                .setBackgroundResource(R.drawable.favouritesselected_detail)
                        } else {
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                                .setTag("disabled")
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                                .setBackgroundResource(0)
                            MyUtility.darkModeImagePlaceholderBlack60(
                                context,
                                R.drawable.favourites_detail
                            )
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                                .setBackgroundResource(R.drawable.favourites_detail)
                        }
                    }
                }
            )

        // Like changes from the bus are applied only while isVisible is false; taps on this screen
        // update the like state directly in onClick.
        compositeDisposable
            .add(PageLikeUnlikeEventBus.getBusInstance()
                .toObservable()
                .subscribe { likeEvent: LikeUnlikeEvent ->
                    if (isAdded() && likeEvent.id == result.contentId && !isVisible) {
                        setLikeUnlike(likeEvent)
                    }
                }
            )

        // A share of this content shows a success banner in tv_sub_title for 2500 ms. The
        // review-rating check runs for every share event, whichever content it names.
        compositeDisposable
            .add(ShareContentEventBus.getBusInstance()
                .toObservable()
                .subscribe({ shareContentEvent: ShareContentEvent ->
                    if (result.contentId == shareContentEvent.contentId) {
                        requireView().findViewById<TextView>(R.id.tv_sub_title)
                            .visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_sub_title)
                            .setBackgroundColor(requireContext().getColor(R.color.warning1))
                        requireView().findViewById<TextView>(R.id.tv_sub_title)
                            .text = getString(R.string.share_event_success)
                    }

                    if (MyUtility.showReviewRatingAlert()) {
                        dialogUtil.rateExperienceThumbView(activity)
                    }

                    // The delayed hide checks isAdded, because the fragment may have left its
                    // activity during the 2500 ms.
                    Handler().postDelayed({
                        if (isAdded) {
                            requireView().findViewById<TextView>(R.id.tv_sub_title)
                                .visibility = View.GONE
                        }

                    }, 2500)
                }
                ) { }
            )

        }

        // Outside the once-only block, so every onResult call posts another seen event for this
        // content id, with contentType ContentEnum.PAGE.
        val readUnreadEvent = ReadUnreadEvent()
        readUnreadEvent.id = result.contentId
        readUnreadEvent.contentType = ContentEnum.PAGE
        ContentSeenEventBus.getBusInstance().sendEvent(readUnreadEvent)
    }

    /**
     * Applies a like or unlike to the icon, tags and count. The new count comes from the count
     * text currently shown, through getLikeCount, not from result.likeCount, so each call moves
     * the count by one from whatever is displayed.
     */
    private fun setLikeUnlike(likeUnlikeEvent: LikeUnlikeEvent) {
        if (!isAdded || likeUnlikeEvent.id != result.contentId) {
            return
        }

        val likeCount: Int
        if (likeUnlikeEvent.isLiked) {
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                .setTag("likedAdded")
            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)
                .setTag("likedAdded")
            likeCount = getLikeCount(
                requireView().findViewById<CustomTextView_Regular>(R.id.likeCount),
                true
            )
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                .setImageResource(R.drawable.content_liked)

            MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked)
        } else {
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                .setTag("likedempty")
            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)
                .setTag("likedempty")
            likeCount = getLikeCount(
                requireView().findViewById<CustomTextView_Regular>(R.id.likeCount),
                false
            )
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                .setImageResource(R.drawable.content_like)
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like)
        }

        if (likeCount > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                .text = "" + likeCount
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                .visibility = View.VISIBLE
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription =
                requireContext().getString(R.string.accessibility_like_count, "" + likeCount)
        } else {
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                .text = "" + likeCount
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility =
                View.GONE
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription =
                ""
        }
    }

    override fun onDestroyView() {
        // Subscriptions are cleared while the view still exists, so a new view registers them
        // again, and the shared translation repository is cleared as well.
        compositeDisposable.clear()
        isEventRegistered = false
        val repository = TranslationRepository.getInstance()
        repository?.clearRepository()
        super.onDestroyView()
    }

    /**
     * Parses the displayed like count and returns it moved by one: plus one for a like, minus one
     * for an unlike but never below 0. Null, empty, all-blank or non-numeric text returns 0, and
     * parse errors are logged.
     */
    private fun getLikeCount(`in`: TextView?, likeAdded: Boolean): Int {
        var lastPos: Int
        var j: Int
        var firstPos: Int
        var isFirstNonWhiteSpaceFound: Boolean
        var s: String
        if (`in` != null && `in`.text.length > 0
        ) {
            try {
                s = `in`.text.toString()
                lastPos = s.length - 1
                j = 0
                firstPos = lastPos
                isFirstNonWhiteSpaceFound = false
                var i = j
                /*
                       * This part of the code basically finds the first and last position of the
                       * string with non white space
                       */while (i <= lastPos) {
                    // Until the first non-blank character is found, i walks forward; after that,
                    // firstPos walks back from the end and becomes the last non-blank position.
                    // Characters at or below ' ' count as blank. For " 12 ", i stops at 1,
                    // firstPos stops at 2, "12" is parsed, and a like returns 13.
                    val space = if (!isFirstNonWhiteSpaceFound) s[i].toInt() <= ' '.toInt() else s[firstPos].toInt() <= ' '.toInt()
                    if (!isFirstNonWhiteSpaceFound) {
                        if (!space) {
                            isFirstNonWhiteSpaceFound = true
                        } else {
                            i += 1
                        }
                    } else {
                        if (!space) {
                            break
                        }
                        firstPos -= 1
                    }
                }
                // For an unlike when j is 0, neither return runs and the method falls through to
                // 0.
                j = s.subSequence(i, firstPos + 1).toString().toInt()
                if (likeAdded) {
                    return j + 1
                } else if (!likeAdded) {
                    if (j > 0) {
                        return j - 1
                    }
                }
            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)
            }
        }
        return 0
    }

    /**
     * Shows the alert snack bar only when SharedPreferencesManager reports at least one alert. A
     * tap opens the alert bottom sheet of the hosting activity, which must be a BaseActivity for
     * the cast to succeed.
     */
    fun showSnackBar() {
        if (SharedPreferencesManager.getInstance().getAlertCount() > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView).visibility =
                View.VISIBLE
            MyUtility.setTextViewDrawableColor(
                requireView()
                    .findViewById<CustomTextView_Regular>(R.id.snackbarTextView)
            )
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView)
                .setOnClickListener {
                    val baseActivity =
                        activity as BaseActivity
                    baseActivity.showAlertBottomSheet(false)
                }
        } else {
            hideSnackBar()
        }
    }

    fun hideSnackBar() {

        requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView).visibility =
            View.GONE
    }

    /**
     * Called first in onViewCreated. It tints the top progress bar with the brand color and builds
     * progressDialog with no title, a transparent window background and no cancel, so it stays up
     * until code dismisses it. It needs an attached activity because of activity!!.
     */
    fun initProgress() {
        val brandColor =
            ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)
            .progressTintList = brandColor

        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)
            .backgroundTintList = brandColor
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)
            .indeterminateTintList = brandColor
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)
            .isIndeterminate = true
        val context: Context = activity!!
        progressDialog = Dialog(context)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.sf_custom_progress, null)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar1)
        progressBar.progressTintList = brandColor
        progressBar.backgroundTintList = brandColor
        progressBar.indeterminateTintList = brandColor
        progressDialog.setContentView(view)
        progressDialog.window
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(false)
    }

    /**
     * Shows the "published in" label and wires the translate button. Each tap translates title and
     * body in one request, in the direction given by isTranslated, stores the result under the
     * target language and flips isTranslated.
     */
    private fun handleTranslation(context: Context) {
        val locale =
            LocaleManager()
        val languageText =
            locale.getLanguageText(context, contentLanguage)
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)
            .setOnClickListener { v: View? ->
                requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)
                    .visibility = View.VISIBLE
                val languageKeyMap =
                    HashMap<String, String>()
                // The direction depends on the state before the flip. While the original is shown,
                // the source is contentLanguage and the target is userLanguage; while the
                // translation is shown, the two swap. For a "de" page and an "en" user, the first
                // tap sends source de and target en, and the second sends source en and target de.
                languageKeyMap["target"] =
                    if (java.lang.Boolean.TRUE == isTranslated) contentLanguage!! else userLanguage
                languageKeyMap["source"] =
                    if (java.lang.Boolean.TRUE == isTranslated) userLanguage else contentLanguage!!
                // The title is sent first and the body second, and the response list uses the same
                // order: s[0] is the title and s[1] the body.
                val stringToTranslate = ArrayList<TranslatedStringList>()
                stringToTranslate.add(
                    TranslatedStringList(
                        "pageTitle",
                        titleString
                    )
                )
                stringToTranslate.add(
                    TranslatedStringList(
                        "pageBody",
                        bodyContent
                    )
                )
                val repository =
                    TranslationRepository.getInstance()!!
                // The request runs on the io scheduler and its result arrives on the main thread,
                // where the views are changed; the subscription joins compositeDisposable, so it
                // is dropped when the view is destroyed.
                compositeDisposable
                    .add(
                        (repository
                        .getTranslatedString(languageKeyMap, stringToTranslate)
                        ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        ?.subscribe({ s: List<String> ->
                            if (s.size > 0) {
                                // The title is read back under the same key that was just written,
                                // because isTranslated has not flipped yet; the body below follows
                                // the same rule.
                                titleString[languageKeyMap["target"]!!] = s[0]
                                requireView().findViewById<CustomTextView_Semibold>(R.id.titleName)
                                    .text =
                                    titleString[if (java.lang.Boolean.TRUE == isTranslated) contentLanguage else userLanguage]
                            }
                            if (s.size > 1) {
                                bodyContent[languageKeyMap["target"]!!] = s[1]
                                // The body is reloaded into the WebView through
                                // MyUtility.getWebviewContentToLoad, with the stored base URL as
                                // both base and history URL.
                                requireView().findViewById<AdvancedWebView>(R.id.webView)
                                    .loadDataWithBaseURL(
                                        SharedPreferencesManager.getBaseUrl(),
                                        MyUtility.getWebviewContentToLoad(
                                            bodyContent[if (java.lang.Boolean.TRUE == isTranslated) contentLanguage else userLanguage],
                                            SharedPreferencesManager.getBaseUrl()
                                        ),
                                        "text/html", "utf-8",
                                        SharedPreferencesManager.getBaseUrl()
                                    )
                            }
                            // After the flip, the label names the language now shown: translated
                            // text gives "translated into" the user language, and the original
                            // gives "published in" the content language. The provider image shows
                            // only for translated text.
                            isTranslated = !isTranslated
                            val languageString = locale.getLanguageText(
                                context,
                                if (java.lang.Boolean.TRUE == isTranslated) userLanguage else contentLanguage
                            )
                            val langText = context.getString(
                                if (java.lang.Boolean.TRUE == isTranslated) R.string.translated_into_language else R.string.published_in_language,
                                languageString
                            )
                            requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)
                                .setText(langText)
                            requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)
                                .setText(if (java.lang.Boolean.TRUE == isTranslated) R.string.view_original else R.string.translate)
                            requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)
                                .movementMethod = LinkMovementMethod.getInstance()
                            requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)
                                .highlightColor = SharedPreferencesManager.getBrandColor()
                            requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)
                                .invalidate()
                            requireView().findViewById<SimpplrImageView>(R.id.imageGoogle)
                                .visibility = if (java.lang.Boolean.TRUE == isTranslated) View.VISIBLE else View.GONE
                            hideProgress()
                            if (java.lang.Boolean.TRUE == isTranslated) {
                                FireBaseAnalytics.getInstance().setEventLanguageTranslated(true)
                            }
                        }) { throwable: Throwable ->
                            hideProgress()
                            // A failure leaves isTranslated and the shown text unchanged; the
                            // error reaches the user only when the activity is a NetworkActivity.
                            FireBaseAnalytics.getInstance().setEventLanguageTranslated(false)
                            if (activity is NetworkActivity) {
                                val networkActivity =
                                    activity as NetworkActivity
                                networkActivity.showNetworkFailError(handleError(throwable))
                            }
                        })!!
                    )
            }
        // Before any tap, the button reads "translate" in the brand color and the label names the
        // content's language.
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)
            .setText(R.string.translate)
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)
            .setTextColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)
            .setText(getString(R.string.published_in_language, languageText))

    }

    private fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)
            .visibility = View.GONE
    }

    /**
     * Shows an RSVP answer, cut to four lines with a brand-colored See more link when it is
     * longer. The text is first set in full with a large line limit and then measured in a posted
     * Runnable, because lineCount and layout only hold real values after the next layout pass.
     */
    fun makeTextViewResizable(
        readMore: String
    ) {


        requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)
            .setMaxLines(1000)
        requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).text =
            readMore
        requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)
            .post(Runnable {
                val lineEndIndex: Int
                val text: String
                if (requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).lineCount >
                    4
                ) {
                    // Line index 3 is the fourth line, so the cut falls at the end of the last
                    // line kept.
                    lineEndIndex =
                        requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).layout
                            .getLineVisibleEnd(3)
                    text =
                        "..." + context?.getString(R.string.common_see_more)

                    requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).setMaxLines(
                        4
                    )
                    val answerViewText =
                        requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).text
                    // Keeps the visible text up to the end of text line index 3, minus as many
                    // characters as the "See more" label has, then appends "..." and the label.
                    // With lineEndIndex 200 and an 8-character label, text is 11 characters long.
                    // The first 192 characters are kept and the result is 203 characters long,
                    // because the three dots are not subtracted.
                    var answerText = (answerViewText.subSequence(
                        0,
                        lineEndIndex - (text.length - 3)
                    ).toString() + text)
                    isExpanded = false
                    val ssb = SpannableString(answerText)
                    // Both spans cover the first occurrence of the label text in the built string.
                    ssb.setSpan(
                        ForegroundColorSpan(
                            SharedPreferencesManager.getBrandColor()
                        ), answerText.indexOf(
                            text, 0, ignoreCase = false
                        ),
                        answerText.indexOf(
                            text, 0, ignoreCase = false
                        ) + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The clickable span restores the full text and line limit and marks the
                    // answer expanded; setting LinkMovementMethod below is what lets the span
                    // receive taps.
                    ssb.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                isExpanded = true
                                requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)
                                    .setMaxLines(1000)
                                requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).text =
                                    readMore
                            }
                        },
                        answerText.indexOf(
                            text, 0, ignoreCase = false
                        ),
                        answerText.indexOf(
                            text, 0, ignoreCase = false
                        ) + text.length, 0
                    )
                    requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).movementMethod =
                        LinkMovementMethod.getInstance()
                    requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).text =
                        ssb
                }
            })
    }


    /**
     * On tablets where MyUtility.addTopPadding allows it, frames the whole page with 1 dp padding
     * and the toplayoutborder drawable.
     */
    private fun addBorders() {
        if (MyUtility.isTablet() && MyUtility.addTopPadding(context)) {
            val topAndBottom = MyUtility.convertDpToPixel(1.0f).toInt()
            requireView().findViewById<LinearLayout>(R.id.rLayoutComplete).setPadding(
                topAndBottom,
                topAndBottom,
                topAndBottom,
                topAndBottom
            )
            requireView().findViewById<LinearLayout>(R.id.rLayoutComplete)
                .setBackgroundResource(R.drawable.toplayoutborder)
        }
    }

    /**
     * Scrolls the outer scroll view so that a point offsetValue below the WebView's top comes into
     * view. Only the offset is passed through convertDpToPixel, because the WebView's top is
     * already in pixels.
     */
    override fun offsetValue(offsetValue: Int) {
        val scrollToValue: Int =
            requireView().findViewById<AdvancedWebView>(R.id.webView).top + MyUtility.convertDpToPixel(offsetValue.toFloat())
        requireView().findViewById<CustomNestedScrollView>(R.id.nestedScrollView)
            .scrollTo(0, scrollToValue)
    }

    override fun setPullToRefresh(pullToRefresh: Boolean) {
        viewModel.setPullToRefreshRequire(true)

    }

    fun getDialogUtil(): DialogUtil {
        return dialogUtil
    }

    fun setDialogUtil(dialogUtil: DialogUtil) {
        this.dialogUtil = dialogUtil
    }

    /**
     * Handles full-screen video from the WebView by placing the video view directly on the
     * activity's decor FrameLayout.
     */
    inner class MyWebChromeclient : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
        private var mOriginalSystemUiVisibility = 0

        /**
         * Restores the saved system UI flags and then calls showSystemUI, whose flags are the ones
         * that remain. The callback is told the view is hidden before its reference is dropped.
         */
        override fun onHideCustomView() {
            (activity!!.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            activity!!.window.decorView.systemUiVisibility =
                mOriginalSystemUiVisibility
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
            showSystemUI()
            isVideoFullScreen = false
        }

        /**
         * A second show request while a view is already shown hides the current one and ignores
         * the new view. Otherwise it saves the current system UI flags, hides the bars and adds
         * the view with -1 by -1 layout params, which is MATCH_PARENT in both directions.
         */
        override fun onShowCustomView(
            view: View?,
            callback: WebChromeClient.CustomViewCallback?
        ) {
            if (mCustomView != null) {
                onHideCustomView()
                isVideoFullScreen = false
                return
            }
            hideSystemUI()
            isVideoFullScreen = true
            mCustomView = view
            mOriginalSystemUiVisibility =
                activity!!.window.decorView.systemUiVisibility
            mCustomViewCallback = callback
            (activity!!.window.decorView as FrameLayout).addView(
                mCustomView,
                FrameLayout.LayoutParams(-1, -1)
            )
        }
    }


    /**
     * Detects the language of the loaded title when automated translation is on. On success, the
     * original title and body are copied under that language, and the translate bar appears only
     * when that language differs from userLanguage, ignoring case, and LocaleManager has a display
     * name for it; handleTranslation then wires the button. onResult re-reads the preference each
     * time, so every new result runs this again.
     */
    fun translateString(context: Context) {
        if (isToShowTranslation) {
            val repository = TranslationRepository.getInstance()!!
            // Same threading as the translation request: detection runs on the io scheduler and
            // answers on the main thread, and a failure is only printed.
            compositeDisposable.add(
                (repository
                .fetchSourceLanguage(titleString["defaultKey"]!!)
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    ?.subscribe({ s: String ->
                    contentLanguage = s
                    // Copying the originals under the detected code lets "view original" read them
                    // back by that key after a translation.
                    titleString[contentLanguage!!] = titleString["defaultKey"]!!
                    bodyContent[contentLanguage!!] = bodyContent["defaultKey"]!!
                    val locale = LocaleManager()
                    if (!userLanguage.equals(
                            contentLanguage,
                            true
                        ) && MyUtility.isValidString(
                            locale.getLanguageText(
                                context,
                                contentLanguage
                            )
                        )
                    ) {
                        isToShowTranslation = true
                        requireView().findViewById<LinearLayout>(R.id.layoutTranslateView)
                            .visibility = View.VISIBLE
                    } else {
                        // When the languages match, or no display name exists, the bar stays
                        // hidden and the translate button is not wired.
                        isToShowTranslation = false
                    }
                    if (java.lang.Boolean.TRUE == isToShowTranslation) {
                        handleTranslation(context)
                    }
                }) { throwable: Throwable? ->
                    MyUtility.print(
                        "error "
                    )
                })!!
            )
        }
    }


    /**
     * Returns true for every request, which tells the WebView not to load the requested URL
     * itself.
     */
    private class MywebView : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return true
        }

    }

    /**
     * Builds the analytics payload: content type "event", the contentId argument and the site id.
     * Content views also get a referral source, the screenName argument or "others" when none was
     * given. Any exception while building is logged, and the event is still sent with the fields
     * added so far.
     */
    private fun sendMixPanelEvent(events: MixPanelEvents, fromContentView: Boolean = false) {
        val obj = JSONObject()
        try {
            obj.put("content_type", "event")
            obj.put("content_id", arguments?.getString("contentId")!!)
            obj.put("site_id", result.site.siteId)
            if (fromContentView) {
                // put returns the JSONObject, so referralSource is non-null exactly when
                // screenName was present.
                val referralSource = arguments?.getString("screenName")?.let {
                    obj.put("content_referral_source", it)
                }
                if (referralSource == null) {
                    obj.put("content_referral_source", "others")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.mixpanelManager.sendEventFor(events, obj)
    }

    /**
     * Routes taps on every interactive view of the layout to the single onClick below.
     */
    private fun clickListeners() {
        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView)
            .setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action)
            .setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.mustReadButton)
            .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mustread_user_layout)
            .setOnClickListener(this)

        requireView().findViewById<Button>(R.id.rejectButton)
            .setOnClickListener(this)

        requireView().findViewById<Button>(R.id.approveButton)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.lLayoutLike)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.rlSharePost)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.commentsLayout)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.lLayoutfavriouite)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.userLayout)
            .setOnClickListener(this)

        requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpYesTextView)
            .setOnClickListener(this)

        requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpNoTextView)
            .setOnClickListener(this)

        requireView().findViewById<CustomTextView_Semibold>(R.id.addToCalenderTextView)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.eventLocationView)
            .setOnClickListener(this)

        requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpYesTextView)
            .setOnClickListener(this)

        requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpNoTextView)
            .setOnClickListener(this)

        requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpMaybeTextView)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.rsvp_question_toplayout)
            .setOnClickListener(this)

        requireView().findViewById<FrameLayout>(R.id.listAttendingFrameLayout)
            .setOnClickListener(this)

        requireView().findViewById<FrameLayout>(R.id.listOrganizersFrameLayout)
            .setOnClickListener(this)

        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextViewOrganizers)
            .setOnClickListener(this)

        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextViewAttanding)
            .setOnClickListener(this)

        requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)
            .setOnClickListener(this)

        requireView().findViewById<AspectRatioImageView>(R.id.imageMain)
            .setOnClickListener(this)


        requireView().findViewById<Button>(R.id.viewResultsButton)
            .setOnClickListener(this)
    }


    /**
     * One dispatcher for all taps, chosen by view id. Most branches that open another screen call
     * stopWebView first; fragments are added over this one with add(), so this fragment and its
     * view stay in place underneath.
     */
    override fun onClick(v: View?) {

        if (v != null) {
            when (v.id) {
                R.id.backbutton_action -> {
                    stopWebView()
                    activity!!.onBackPressed()
                }
                // The first argument of AttendingOrganizerFragment.newInstance is false for the
                // organizer list and true for the attending list below; the tile and the show-all
                // text open the same list.
                R.id.listOrganizersFrameLayout -> {
                    stopWebView()
                    val attendingOrganizerFragment = AttendingOrganizerFragment.newInstance(
                        false,
                        result.contentId,
                        result.site.siteId,
                        requireContext().getString(R.string.content_event_organiser_plural)
                    )

                    activity!!.supportFragmentManager
                        .beginTransaction()
                        .add(R.id.container_layout, attendingOrganizerFragment!!)
                        .addToBackStack("organizerLIST")
                        .commit()
                }
                R.id.showallTextViewOrganizers -> {
                    stopWebView()
                    val attendingOrganizerFragment = AttendingOrganizerFragment.newInstance(
                        false,
                        result.contentId,
                        result.site.siteId,
                        requireContext().getString(R.string.content_event_organiser_plural)
                    )

                    activity!!.supportFragmentManager
                        .beginTransaction()
                        .add(R.id.container_layout, attendingOrganizerFragment!!)
                        .addToBackStack("organizerLIST")
                        .commit()
                }
                R.id.listAttendingFrameLayout -> {
                    stopWebView()
                    val attendingOrganizerFragment = AttendingOrganizerFragment.newInstance(
                        true,
                        result.contentId,
                        result.site.siteId,
                        requireContext().getString(R.string.event_attending)
                    )

                    activity!!.supportFragmentManager
                        .beginTransaction()
                        .add(R.id.container_layout, attendingOrganizerFragment!!)
                        .addToBackStack("attendingLIST")
                        .commit()
                }

                R.id.showallTextViewAttanding -> {
                    stopWebView()
                    val attendingOrganizerFragment = AttendingOrganizerFragment.newInstance(
                        true,
                        result.contentId,
                        result.site.siteId,
                        requireContext().getString(R.string.event_attending)
                    )

                    activity!!.supportFragmentManager
                        .beginTransaction()
                        .add(R.id.container_layout, attendingOrganizerFragment!!)
                        .addToBackStack("attendingLIST")
                        .commit()
                }


                // Opens the cover image from titlebarCoverImageUrl in the full-screen viewer.
                R.id.imageMain -> {
                    val intent =
                        Intent(activity, ProfileImageFullScreenActivity::class.java)
                    intent.putExtra("imageUrl", viewModel.titlebarCoverImageUrl.value)
                    intent.putExtra("type", "cover")
                    startActivity(intent)


                }


                // A tap on the answer opens the RSVP question dialog only after the answer has
                // been expanded; the top question layout opens it whenever content is enabled.
                R.id.rsvpAnswerTextView -> {
                    if (isExpanded && isContentEnabled) {
                        viewModel.rsvpQuestionDialog(context, getDialogUtil())
                    }
                }

                R.id.rsvp_question_toplayout -> {
                    if (isContentEnabled) {
                        viewModel.rsvpQuestionDialog(context, getDialogUtil())
                    }
                }


                // The answers "yes", "no" and "maybe" are sent through the view model with the
                // current rsvp data, and only while content is enabled.
                R.id.rsvpYesTextView -> {
                    if (isContentEnabled) {
                        context?.let { viewModel.rsvpAction(getDialogUtil(), "yes", it, result.rsvp) }
                    }
                }
                R.id.rsvpNoTextView -> {
                    if (isContentEnabled) {
                        context?.let { viewModel.rsvpAction(getDialogUtil(), "no", it, result.rsvp) }
                    }
                }
                R.id.rsvpMaybeTextView -> {
                    if (isContentEnabled) {
                        context?.let { viewModel.rsvpAction(getDialogUtil(), "maybe", it, result.rsvp) }
                    }
                }


                R.id.showallTextView -> {
                    stopWebView()
                    // The file list travels as Gson JSON in the new fragment's arguments.
                    val attachedListActivity = AttachedFilesFragment.newInstance(Gson().toJson(result.listOfFiles))
                    activity!!.supportFragmentManager
                        .beginTransaction()
                        .add(R.id.container_layout, attachedListActivity)
                        .addToBackStack("selfProfile")
                        .commit()
                }


                R.id.mustReadButton -> {
                    context?.let { viewModel.mustReadConfirm(it) }
                }
                R.id.rejectButton -> {
                    context?.let { viewModel.showRejectionDialog(it,result.title) }
                }

                // When online, the moderation flag in this fragment's own arguments is cleared
                // first, so the next loadMore sends isForContentApproval false. The approved
                // dialog is shown right after approvePressed is called. Offline, a network error
                // is shown when the activity is a NetworkActivity.
                R.id.approveButton -> {

                    if (MyUtility.isConnected()) {
                        requireArguments().putBoolean(isContentForModeration(), false)
                        context?.let { viewModel.approvePressed(it,result.title) }
                        val dialogFragment = DialogUtil()

                        dialogFragment.sucessErrorDialog(
                            context,
                            false,
                            R.string.content_status_approved
                        )
                    } else if (activity is NetworkActivity) {
                        val networkActivity = activity as NetworkActivity?
                        networkActivity!!.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }

                // The like tag set by onResult and setLikeUnlike decides the action. The screen is
                // updated first through setLikeUnlike, then the server call is made, and only
                // likes, not unlikes, send the analytics event. Offline taps show a network error
                // only when content is enabled and the activity is a NetworkActivity.
                R.id.lLayoutLike -> {
                    if (MyUtility.isConnected() && isContentEnabled) {
                        if (requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag.toString()
                                .equals("likedempty", ignoreCase = true)
                        ) {
                            val likeUnlikeEvent = LikeUnlikeEvent()

                            likeUnlikeEvent.id = result.contentId
                            likeUnlikeEvent.isLiked = true
                            setLikeUnlike(likeUnlikeEvent)
                            SyncServerOperations.getInstance()
                                .likeApi( result.contentId, true,ContentEnum.PAGE)
                            sendMixPanelEvent(MixPanelEvents.contentLike)
                        } else {
                            val likeUnlikeEvent = LikeUnlikeEvent()

                            likeUnlikeEvent.id = result.contentId
                            likeUnlikeEvent.isLiked = false
                            setLikeUnlike(likeUnlikeEvent)
                           SyncServerOperations.getInstance()
                                .likeApi( result.contentId, false,ContentEnum.PAGE)
                        }
                    } else if (activity is NetworkActivity) {
                        if(isContentEnabled) {
                            val networkActivity = activity as NetworkActivity?
                            networkActivity!!.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                        }
                    }
                }

                // The favorite tag chooses "unbookmark" or "bookmark" for the server call. This
                // branch changes no view; the icon changes when PageFavoriteUnfavoriteEventBus
                // delivers an event for this content. Only bookmarking sends the analytics event.
                R.id.lLayoutfavriouite -> {
                    if (MyUtility.isConnected() && isContentEnabled) {
                        val params: WeakHashMap<String, String> =
                            WeakHashMap()
                        params["recordId"] = result.contentId
                        if (requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag == "enabled") {
                            params["action"] = "unbookmark"
                            SyncServerOperations.getInstance()
                                .updateFavrioute_content(
                                    params, false,
                                    result.contentId,ContentEnum.PAGE
                                )
                        } else {
                            params["action"] = "bookmark"
                            SyncServerOperations.getInstance()
                                .updateFavrioute_content(
                                    params, true,
                                    result.contentId,ContentEnum.PAGE
                                )
                            sendMixPanelEvent(MixPanelEvents.contentFavorite)
                        }
                    } else {
                        if (activity is NetworkActivity && isContentEnabled) {
                            val networkActivity = activity as NetworkActivity?
                            networkActivity!!.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                        }
                    }
                }


                // A site with a known access value other than "unlisted" passes its name, chatter
                // group id, original site id and, when set, canUploadAllFileTypes to the comments
                // feed; otherwise the site name and id are sent empty.
                R.id.commentsLayout -> {
                    stopWebView()
                    if (result.site?.access != null && !result.site.access
                            .equals("unlisted", ignoreCase = true)
                    ) {
                        val intent = Intent(activity, FeedBaseActivity::class.java)
                            .putExtra("siteIsBroadcast", isSiteBroadcast)
                            .putExtra("siteName", result.site.name)
                            .putExtra("siteId", result.site.chatterGroupId)
                            .putExtra("contentType", "comment")
                            .putExtra("type", contentType)
                            .putExtra("lastModifiedDateTimeStamp", result.lastModifiedDateTimeStamp)
                            .putExtra("id", result.id)
                            .putExtra("originalSiteId", result.site.siteId)
                        if (result.site.canUploadAllFileTypes != null) {
                            intent.putExtra(
                                "canUploadAllFileTypes",
                                result.site.canUploadAllFileTypes
                            )
                        }
                        startActivity(intent)
                    } else {
                        startActivity(
                            Intent(activity, FeedBaseActivity::class.java)
                                .putExtra("siteIsBroadcast", isSiteBroadcast)
                                .putExtra("siteName", "")
                                .putExtra("siteId", "")
                                .putExtra("contentType", "comment")
                                .putExtra("type", contentType)
                                .putExtra("lastModifiedDateTimeStamp", result.lastModifiedDateTimeStamp)
                                .putExtra("id", result.id)
                        )
                    }
                }


                // The author's people id, compared ignoring case with the signed-in user's,
                // decides between the own profile, opened with an empty id, and the author's
                // profile; the must-read creator below is handled the same way.
                R.id.userLayout -> {
                    stopWebView()
                    if (result.authoredBy.peopleId.equals(SharedPreferencesManager.getPeopleId(),
                            ignoreCase = true)
                    ) {
                        val selfProfileFragment = ProfileFragmentNew.newInstance("")
                        val fragmentManager = activity!!.supportFragmentManager
                        fragmentManager.beginTransaction().add(
                            R.id.container_layout,
                            selfProfileFragment
                        ).addToBackStack("selfProfile").commit()
                    } else {
                        val profileFragment =
                            ProfileFragmentNew.newInstance(result.authoredBy.peopleId)
                        val fragmentManager = activity!!.supportFragmentManager
                        fragmentManager.beginTransaction().add(
                            R.id.container_layout,
                            profileFragment
                        ).addToBackStack("selfProfile").commit()
                    }
                }

                R.id.mustread_user_layout -> {
                    stopWebView()
                    if (result.mustReadDetails.createdBy.peopleId
                            .equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)
                    ) {
                        val selfProfileFragment = ProfileFragmentNew.newInstance("")
                        val fragmentManager = activity!!.supportFragmentManager
                        fragmentManager.beginTransaction().add(
                            R.id.container_layout,
                            selfProfileFragment
                        ).addToBackStack("selfProfile").commit()
                    } else {
                        val profileFragment =
                            ProfileFragmentNew.newInstance(result.mustReadDetails.createdBy.peopleId)
                        val fragmentManager = activity!!.supportFragmentManager
                        fragmentManager.beginTransaction().add(
                            R.id.container_layout,
                            profileFragment
                        ).addToBackStack("selfProfile").commit()
                    }
                }

                R.id.rlSharePost -> {
                    stopWebView()
                    launchSharePostScreen()
                }
                // The location screen opens only when there are directions or a valid map URL; the
                // whole result goes along as Gson JSON.
                R.id.eventLocationView -> {
                    if (result.directions != null && result.directions.size > 0 || MyUtility.isValidString(result.mapUrl)) {
                        stopWebView()
                        val eventLocationFragment =
                            EventLocationFragment.newInstance(Gson().toJson(result))
                        activity!!.supportFragmentManager
                            .beginTransaction()
                            .add(R.id.container_layout, eventLocationFragment)
                            .addToBackStack("selfProfile")
                            .commit()
                    }
                }

                R.id.addToCalenderTextView ->

                    if (isContentEnabled) {
                        stopWebView()
                        var beginTime: Long = 0
                        var endTime: Long = 0
                        // The pattern expects milliseconds and a numeric zone offset such as
                        // +0530, which is what Z matches in SimpleDateFormat.
                        val format = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
                        )

                        val intent = Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .setType("vnd.android.cursor.item/event")
                        try {
                            // With timezoneIso set, the converted raw dates and the event's own
                            // time zone are used. Otherwise startsAt and endsAt are used with the
                            // device's time zone. If parsing fails, both times stay 0, and the
                            // calendar still opens with the title, description and location.
                            if (MyUtility.isValidString(result.timezoneIso)) {
                                val startDate =
                                    format.parse(result.eventDetailDateModel.startDateConvertedRaw)
                                val endDate =
                                    format.parse(result.eventDetailDateModel.endDateConvertedRaw)
                                beginTime = startDate.time
                                endTime = endDate.time
                                intent.putExtra("eventTimezone", result.timezoneIso)
                            } else {
                                val startDate = format.parse(
                                    result.startsAt
                                )
                                val endDate = format.parse(
                                    result.endsAt
                                )
                                beginTime = startDate.time
                                endTime = endDate.time
                                intent.putExtra("eventTimezone", TimeZone.getDefault().id)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            BugFenderUtil.logErrorModule(e)
                        }
                        // All-day status, title, excerpt and location are passed exactly as they
                        // are in result.
                        intent.putExtra(CalendarContract.Events.TITLE, result.title)
                            .putExtra(CalendarContract.Events.DESCRIPTION, result.excerpt)
                            .putExtra(CalendarContract.Events.EVENT_LOCATION, result.location)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, result.allDay)
                        try {
                            startActivity(intent)
                        } catch (exception: ActivityNotFoundException) {
                            // Without an app to handle the calendar insert, an ERROR_CALENDAR
                            // message is shown when the activity is a NetworkActivity.
                            if (activity is NetworkActivity) {
                                val networkActivity = activity as NetworkActivity?
                                networkActivity!!.showNetworkFailError(Throwable("ERROR_CALENDAR"))
                            }
                            exception.printStackTrace()
                        }
                    }

                // Opens the results sheet for the option saved by
                // alreadySubmittedSentimentFeedback. showFinalResults is set false on the flow's
                // current object itself, not on a copy, and nothing happens when no response has
                // been given.
                R.id.viewResultsButton -> {
                    val sentimentCheck = viewModel.sentimentResponseGiven.value
                    sentimentCheck?.let { sentimentCheck ->

                        sentimentCheck.showFinalResults = false


                        val options = resources.getStringArray(R.array.sentiment_options)
                        val selectedOption = options[getSelectedPosition()]
                        sentimentResultsBottomsheet(selectedOption, sentimentCheck)
                    }
                }

            }
        }
    }

    /**
     * Requests the content with the stored arguments: notification flag, content type, content id,
     * and the approval flag read under the current moderation key. Nothing is fetched when the
     * fragment has no context.
     */
    private fun loadMore(forPullToRefresh: Boolean = false) {

        context?.let {
            val b = Bundle()
            b.putBoolean("fromNotification", requireArguments().getBoolean("fromNotification"))
            b.putString("contentType", contentType)
            b.putString("contentId", requireArguments().getString("contentId"))
            b.putBoolean(
                "isForContentApproval",
                requireArguments().getBoolean(isContentForModeration())
            )
            viewModel.fetchContentFromRepository(b, it, forPullToRefresh)
        }
    }

    /**
     * The alert snack bar is checked again each time the fragment resumes.
     */
    override fun onResume() {
        showSnackBar()
        super.onResume()
    }

    /**
     * Link taps are handed to the view model together with the current context.
     */
    override fun clickedLink(link: String, position: Int) {
        viewModel.handleLinkClick(context, link)
    }

    override fun onBackTap() {
    }

    //region javascript functions
    private fun embeddedImageClickObserver() {
        // Every image URL posted on OpenImageEventBus opens the full-screen image viewer with type
        // "cover". Nothing is subscribed when the bus or its observable is null.
        val busInstance: OpenImageEventBus? = OpenImageEventBus.busInstance
        if (busInstance != null) {
            val observer =
                busInstance.toObservable()
                    ?.subscribe { imageUrl: String? ->
                        val intent =
                            Intent(
                                activity,
                                ProfileImageFullScreenActivity::class.java
                            )
                        intent.putExtra("imageUrl", imageUrl)
                        intent.putExtra("type", "cover")
                        startActivity(intent)
                    }
            if (observer != null) {
                compositeDisposable.add(observer)
            }
        }
    }

    /**
     * Builds a script that walks all img elements and, for the one whose id equals the image's
     * contentDocumentId, sets src to a data URI typed by image.type. With type "png" the src
     * becomes data:image/png;base64, followed by imageSrc. The values are joined into
     * single-quoted JavaScript strings as they are.
     */
    private fun javascriptStringWithImageSource(
        image: InlineImage,
        imageSrc: String
    ): String {
        return " var imgs = document.getElementsByTagName('img');\n" +
                " for (var i = 0; i < imgs.length; i++) {\n" +
                " if(imgs[i].id == '" + image.contentDocumentId + "'){" +
                " imgs[i].src='data:image/" + image.type + ";base64," + imageSrc + "';" +
                "console.log('Hello world! same item '+imgs[i].id);" +
                "}}\n"
    }
    //endregion

    private fun showSystemUI() {
        // Shows the bars again but keeps the layout flags, so content still lays out behind the
        // status and navigation bars.
        val decorView = activity?.window?.decorView
        decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun hideSystemUI() {
        // Sticky immersive mode while a video is shown full screen.
        val decorView = activity?.window?.decorView
        decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Passes the body WebView to MyUtility.stopWebView before navigation.
     */
    private fun stopWebView() {
        MyUtility.stopWebView(requireView().findViewById(R.id.webView))
    }

    /**
     * Configures the body WebView once per view: JavaScript, DOM storage and database on, no
     * cache, a user agent from MyUtility, and mixed content in compatibility mode. On Android 10
     * and later, dark mode first sets FORCE_DARK_ON and then, where the FORCE_DARK feature is
     * supported, the compat call replaces it with FORCE_DARK_AUTO; errors in that block are only
     * printed.
     */
    private fun loadWebview() {
        requireView().findViewById<AdvancedWebView>(R.id.webView).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.setAppCacheEnabled(false)
        requireView().findViewById<AdvancedWebView>(R.id.webView).getSettings()
            .setCacheMode(WebSettings.LOAD_NO_CACHE)
        requireView().findViewById<AdvancedWebView>(R.id.webView).getSettings()
            .setJavaScriptEnabled(true)
        requireView().findViewById<AdvancedWebView>(R.id.webView).getSettings()
            .setJavaScriptCanOpenWindowsAutomatically(true)
        requireView().findViewById<AdvancedWebView>(R.id.webView).getSettings().setDomStorageEnabled(true)
        requireView().findViewById<AdvancedWebView>(R.id.webView).getSettings().setDatabaseEnabled(true)
        val settings = requireView().findViewById<AdvancedWebView>(R.id.webView).getSettings()
        (requireView().findViewById<AdvancedWebView>(R.id.webView).getSettings()).userAgentString =
            MyUtility.getUserAgentWebwiew(activity, requireView().findViewById<WebView>(R.id.webView))
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (MyUtility.isDarkModeEnabled()) {
                    requireView().findViewById<AdvancedWebView>(R.id.webView).settings
                        .setForceDark(WebSettings.FORCE_DARK_ON)
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(
                            requireView().findViewById<AdvancedWebView>(R.id.webView).getSettings(),
                            WebSettingsCompat.FORCE_DARK_AUTO
                        )
                    }
                } else {
                    requireView().findViewById<AdvancedWebView>(R.id.webView).settings
                        .setForceDark(WebSettings.FORCE_DARK_OFF)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Adds an Authorization header carrying the stored access token as a bearer token to the
        // AdvancedWebView.
        requireView().findViewById<AdvancedWebView>(R.id.webView).addHttpHeader(
            "Authorization", "Bearer " + SharedPreferencesManager.getAccessToken()
        )
        requireView().findViewById<AdvancedWebView>(R.id.webView).webViewClient = MywebView()
        // Kept in mWebChromeClient so one instance holds the full-screen video state across show
        // and hide calls.
        mWebChromeClient = MyWebChromeclient()
        requireView().findViewById<AdvancedWebView>(R.id.webView)
            .webChromeClient = mWebChromeClient
        // Page scripts can reach WebViewJavaScriptInterface through the global name Android.
        val jsInterface =
            WebViewJavaScriptInterface(this, activity)
        requireView().findViewById<AdvancedWebView>(R.id.webView)
            .addJavascriptInterface(jsInterface, "Android")
    }

    /**
     * Drives the sentiment section from the submitted response. Null hides it; otherwise it is
     * shown and the result page is made visible. The "your response" line is filled unless
     * showFinalResults is true, and null counts as not true. postValue queues each update for the
     * main thread.
     */
    private class SentimentResponseCollector(private val fragment: EventDetailFragment) :
        FlowCollector<SentimentCheck?> {
        override suspend fun emit(value: SentimentCheck?) {
            if (value == null) {
                fragment.viewModel.sentimentParentUI.postValue(View.GONE)
                return
            }

            fragment.viewModel.sentimentParentUI.postValue(View.VISIBLE)
            if (value.showFinalResults != true) {
                fragment.alreadySubmittedSentimentFeedback(
                    value.rating,
                    value.ratedAtConverted
                )
            }

            fragment.viewModel.sentimentFeedbackResultPageUI.postValue(View.VISIBLE)
        }
    }

    /**
     * Only false hides the section; true and null leave it as it is.
     */
    private class SentimentCheckEnabledCollector(private val fragment: EventDetailFragment) :
        FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            if (value == false) {
                fragment.viewModel.sentimentParentUI.postValue(View.GONE)
            }
        }
    }

    /**
     * Items must be SentimentOptions; any other type throws a ClassCastException here.
     */
    override fun <T> onItemClick(data: T) {
        val options = data as SentimentOptions
        sentimentSubmitFeedbackBottomSheet(options)
    }

    /**
     * Fills the "your response" line. The rating is 1-based, so rating 3 selects index 2, the
     * third option, and stores that index for the view-results button; a rating outside 1 to the
     * option count throws. The option name is made bold at its first place in the message, and
     * with no rating no span is set.
     */
    fun alreadySubmittedSentimentFeedback(
        selectedOption: Int?,
        ratedAtConverted: String?,
    ) {
        var selectedSentimentOptionString: String? = null
        if (selectedOption != null) {
            val selectedIndex = selectedOption - 1
            setSelectedPosition(selectedIndex)
            val options = resources.getStringArray(R.array.sentiment_options)
            selectedSentimentOptionString = options[selectedIndex]
        }
        val yourResponseWithDateTextViewText =
            getString(R.string.sentiment_result_chose_feedback_message, selectedSentimentOptionString, ratedAtConverted)
        val htmlText = SpannableString(yourResponseWithDateTextViewText)

        selectedSentimentOptionString?.let {
            htmlText.setSpan(
                StyleSpan(Typeface.BOLD),
                yourResponseWithDateTextViewText.indexOf(it, 0, false),
                yourResponseWithDateTextViewText.indexOf(it, 0, false) + it.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        requireView().findViewById<CustomTextView_Regular>(R.id.yourResponseWithDateTextview)
            .text = htmlText
    }

}
