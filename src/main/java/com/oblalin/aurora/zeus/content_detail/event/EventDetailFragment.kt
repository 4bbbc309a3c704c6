/*
 * Shows the detail screen for one event. The fragment inflates a data-bound layout, asks
 * PageViewModel to fetch the content, and redraws the like, favorite, comment, RSVP, organizer,
 * attendee, file and related-content views whenever the view model's LiveData emits. The body is
 * HTML in a WebView set up by loadWebview, and nearly every tap goes through the single onClick,
 * which calls the view model or SyncServerOperations, fires a calendar intent, or pushes another
 * fragment or activity. The latest page is kept in the result field and read by most handlers, so
 * anything that runs before the first emission sees an empty Result. App-wide RxJava buses for
 * alerts, comment counts, favorites, likes, shares and image taps are subscribed once per view
 * into compositeDisposable, which onDestroyView clears. Optional automatic translation first
 * detects the content language, then lets the user switch the title and body between that language
 * and the app's language.
 */
package com.oblalin.aurora.zeus.content_detail.event

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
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
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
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
import com.oblalin.aurora.zeus.content_detail.handlers.ContentOnClick
import com.oblalin.aurora.zeus.content_detail.page.AttachedFilesFragment
import com.oblalin.aurora.zeus.content_detail.page.ContentDetail_File_Fragment_Adapter
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel
import com.oblalin.aurora.zeus.content_detail.relatedcontent.RelatedContentAdapter
import com.oblalin.aurora.zeus.databinding.FragmentEventDetailBinding
import com.oblalin.aurora.sfcore.enums.ContentEnum
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfFile
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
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
import com.oblalin.aurora.zeus.utils.InternalLinkHandlerUtility
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.PreLoadingLinearLayoutManager
import com.oblalin.aurora.sfcore.utils.SnapToBlock
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.zeus.utils.spans.SharedPost
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone
import java.util.WeakHashMap
import org.json.JSONObject
import com.oblalin.aurora.zeus.views.SimpplrImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout
import androidx.appcompat.widget.Toolbar

/**
 * One instance shows a single event. As the View.OnClickListener, every view wired in
 * clickListeners reaches the one onClick method, which branches on the view id. clickedLink and
 * offsetValue are the callbacks required by the other two interfaces.
 */
class EventDetailFragment : BaseFragment(), InternalLinkHandlerUtility.WebViewTragetOffset , ContentOnClick , View.OnClickListener
        , ExpandCollapseTextView.LinksClickInterface {

    private lateinit var binding : FragmentEventDetailBinding
    // Set by the see-more span in makeTextViewResizable and cleared by the next click on
    // rsvpAnswerTextView, so the tap that expands the answer does not also count as a request for
    // the RSVP question dialog.
    var seeMoreClicked = false
    // Last RSVP answer passed to makeTextViewResizable. An equal value is skipped, so repeated
    // LiveData emissions do not collapse an answer the user has already expanded back to four
    // lines.
    var noteValueText = ""
    // Latest page from viewModel.pageLiveData. It starts as a fresh Result, so handlers that read
    // contentId, site or rsvp before the first emission get that object's defaults.
    var result: Result = Result()
    private lateinit var viewModel: PageViewModel
    private val compositeDisposable = CompositeDisposable()
    // Mirrors viewModel.isContentEnabled. While it is false, taps on the RSVP buttons, like,
    // favorite and add-to-calendar do nothing, and the offline error is not shown for like or
    // favorite either.
    var isContentEnabled = false
    // Filled from viewModel.isBroadcast and passed to the comments screen as the siteIsBroadcast
    // extra.
    var isSiteBroadcast = false //Is site is broadcast enabled
    // Guards registerEvent so the bus subscriptions are added only once per view. onDestroyView
    // resets it while clearing compositeDisposable, so a recreated view subscribes again.
    private var isEventRegistered = false
    // Passed to the view model's RSVP calls and used for the rating prompt after a share.
    // setDialogUtil can replace it.
    private var dialogUtil = DialogUtil()
    // Created in onViewCreated, and only when a context is available. It must exist before
    // addObservers runs, because the files observer calls notifyDataSetChanged on it.
    private lateinit var filesRecyclerViewAdapter: ContentDetail_File_Fragment_Adapter

    /**
     * translation variables
     */
    private  var isToShowTranslation: Boolean = false
    // Language code returned by fetchSourceLanguage. It stays null until detection succeeds, and
    // handleTranslation is only set up after it has been assigned, so the non-null assertions
    // there hold.
    private var contentLanguage: String? = null
    // App locale reduced to its language part in onResult. For example, a persisted locale of
    // en_US becomes en, which can then be compared with the detected content language.
    lateinit var userLanguage: String
    // True while the title and body are shown in the user's language. Each successful translation
    // flips it, which also swaps source and target for the next tap.
    private var isTranslated: Boolean = false
    // Body HTML keyed by language code, plus defaultKey for the untranslated body. translateString
    // also stores the original under the detected language, and each translation adds an entry for
    // its target language.
    private val bodyContent: HashMap<String, String> = HashMap()
    // Title text keyed the same way as bodyContent. Index 0 of every translation result lands
    // here.
    private val titleString: HashMap<String, String> = HashMap()

    // False after makeTextViewResizable cuts the RSVP answer to four lines, true after the
    // see-more link is tapped. onClick opens the RSVP dialog from the answer text only while this
    // is true.
    var isExpanded: Boolean = false
    // Built in onViewCreated with a three-line limit. The must-read observer asserts it non-null;
    // addObservers runs after it is assigned, so that holds.
    private var expandCollapseTextView : ExpandCollapseTextView? = null

    /**
     * Web View chrome client
     */
    private lateinit var mWebChromeClient: MyWebChromeclient
    companion object {
        /**
         * Used as a Bundle key, not as a flag. newInstance stores the moderation boolean under
         * this string, loadMore reads it back, and the approve handler overwrites it with false.
         */
        var isContentForModeration = "toShowApproveReject"
        /**
         * Every argument goes into the Bundle so it survives recreation of the fragment.
         * contentType must in practice be non-null, because onViewCreated casts it to String.
         */
        fun newInstance(fromNotification: Boolean, contentType: String?, contentId: String?,
                        title: String?, isContentForModeration: Boolean ,albumMediaId : String?, screenName: String?, siteId:String,messageID : String): BaseFragment {
            val fragment = EventDetailFragment()
            val args = Bundle()
            args.putString("contentId", contentId)
            args.putString("contentType", contentType)
            args.putString("title", title)
            args.putString("siteId", siteId)
            args.putBoolean("fromNotification", fromNotification)
            args.putString("albumMediaId", albumMediaId)
            // Inside the companion, this.isContentForModeration is the companion's String key. The
            // bare name in the second argument is the Boolean parameter that shadows it.
            args.putBoolean(this.isContentForModeration, isContentForModeration)
            args.putString("message_id", messageID)

            // Left out when null; sendMixPanelEvent then reports the referral source as others.
            if (screenName != null) {
                args.putString("screenName", screenName)
            }
            fragment.arguments = args
            return fragment
        }
    }

    //onCreate view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container. binding is lateinit, so nothing may touch
        // it before this line runs.
        binding  = DataBindingUtil.inflate(inflater, R.layout.fragment_event_detail, container, false)
        binding.lifecycleOwner = this
        // ViewModelProvider(this) scopes PageViewModel to this fragment. The view model and flags
        // such as isViewEventSent survive view recreation but are lost once the fragment itself is
        // destroyed.
        viewModel = ViewModelProvider(this, BaseViewModelFactory("pageRepository"))
                .get(PageViewModel::class.java)
        binding.pageDetail = viewModel
        return binding.root
    }

    // Runs on every page result. Only tablets for which MyUtility.addTopPadding returns true get
    // the 1 dp inset and the bordered background; other devices keep what the layout defines.
    private fun addBorders() {
        if (MyUtility.isTablet() && MyUtility.addTopPadding(context)) {
            val padding = MyUtility.convertDpToPixel(1F)
            binding.contentLayout.rLayoutComplete.setPadding(padding,padding,padding,padding)
            binding.contentLayout.rLayoutComplete.setBackgroundResource(R.drawable.toplayoutborder)
        }
    }

    /**
     * Click Listeners
     */
    private fun clickListeners() {
        // Uses requireView, so it must run after onCreateView has returned a view. Each !! throws
        // if the layout lacks that id.
        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.mustReadButton)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.rejectButton)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.approveButton)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lLayoutLike)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlSharePost)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.commentsLayout)!!.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lLayoutfavriouite)!!.setOnClickListener(this)
        binding.contentLayout.titleBar.userLayout.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mustread_user_layout)!!.setOnClickListener(this)

        requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpYesTextView)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpNoTextView)!!.setOnClickListener(this)

        binding.contentLayout.titleBar.addToCalenderTextView.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.eventLocationView)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpYesTextView)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpNoTextView)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpMaybeTextView)!!.setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.rsvp_question_toplayout)!!.setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.listAttendingFrameLayout)!!.setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.listOrganizersFrameLayout)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextViewOrganizers)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextViewAttanding)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.setOnClickListener(this)
    }



    /**
     * on Values Load
     */
    private fun onResult() {
        // Clearing the resource first makes the following setImageResource take effect, even when
        // the same drawable id was set before.
        requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.setImageResource(0)
        // The like handler in onClick compares against the tags written here. likedempty means the
        // next tap likes; anything else means it unlikes.
        if (result.isLiked) {
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.setImageResource(R.drawable.content_liked)
            MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked)

            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.tag="likedAdded"
            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)!!.tag="likedAdded"
        } else {
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.tag="likedempty"
            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)!!.tag="likedempty"
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.setImageResource(R.drawable.content_like)
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like)
        }

        // A zero or negative count hides the label. The text is still written, because
        // getLikeCount later reads the number from this view when a like toggles.
        if (result.likeCount > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.text = "" + result.likeCount
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.visibility = View.VISIBLE
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.contentDescription = context?.getString(R.string.accessibility_like_count, "" + result.likeCount)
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
        // In timeline feed mode the comments entry is always hidden. Otherwise it appears only for
        // feed-enabled content, and it is updateCommentCount that makes it visible.
        if (SharedPreferencesManager.getInstance().feedMode.equals(AppConstants.key_timeline,true)) {
            requireView().findViewById<RelativeLayout>(R.id.commentsLayout)!!.visibility = View.GONE
        }else {
            if (result.feedEnabled){
                updateCommentCount(result.postCount)
            }
            else requireView().findViewById<RelativeLayout>(R.id.commentsLayout)!!.visibility=View.GONE
        }

        // The tag is either enabled or disabled. The favorite tap in onClick reads it to choose
        // between unfavorite and favorite.
        if (result.isFavorited) {
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.tag = "enabled"
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(R.drawable.favouritesselected_detail)
        } else {
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.tag = "disabled"
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.favourites_detail)
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(R.drawable.favourites_detail)
        }
        // Runs on every page result. The bus subscriptions are added only once per view; each
        // call sends a seen event for the content.
        registerEvent()

        // translateString reads both defaultKey entries with !!, so they are stored before
        // translateString is called below.
        bodyContent["defaultKey"] = result.body
        titleString["defaultKey"] = result.title
        val localeSharedPreferences = LocaleSharedPreferences(context)
        userLanguage = localeSharedPreferences.persistedLocale
        // Only the part before the first underscore is kept, so the code can be compared directly
        // with a detected language code.
        if (userLanguage.contains("_")) {
            userLanguage = userLanguage.substring(0, userLanguage.indexOf("_"))
        }
        // Read again from preferences on each result. translateString does nothing unless this is
        // true, and narrows it once the content language is known.
        isToShowTranslation = SharedUserPreferencesManager.getInstance().automatedTranslationEnabled
        context?.let { translateString(it) }
        addBorders()

    }

    /**
     * Init method
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebview() {
        // The app cache is off and LOAD_NO_CACHE is set, so the body is never served from a stored
        // copy. JavaScript, window opening, DOM storage and databases are enabled for the HTML
        // body.
        binding.contentLayout.titleBar.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.contentLayout.titleBar.webView.settings.setAppCacheEnabled(false)
        binding.contentLayout.titleBar.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.contentLayout.titleBar.webView.settings.javaScriptEnabled = true
        binding.contentLayout.titleBar.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.contentLayout.titleBar.webView.settings.domStorageEnabled = true
        binding.contentLayout.titleBar.webView.settings.databaseEnabled = true
        val settings: WebSettings = binding.contentLayout.titleBar.webView.settings
        binding.contentLayout.titleBar.webView.settings.userAgentString = MyUtility.getUserAgent(activity)
        // An alpha of 1 out of 255 makes the WebView background almost fully transparent, so
        // whatever is behind it shows through.
        binding.contentLayout.titleBar.webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        try {
            // forceDark exists only from API 29, hence the version check. In dark mode the compat
            // call then sets force-dark to AUTO where that feature is supported, after ON was set
            // directly. Any exception here is only printed.
            if (Build.VERSION.SDK_INT >= 29){
            if (MyUtility.isDarkModeEnabled()) {
                binding.contentLayout.titleBar.webView.settings.forceDark = WebSettings.FORCE_DARK_ON
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(binding.contentLayout.titleBar.webView.settings, WebSettingsCompat.FORCE_DARK_AUTO);
                }
            } else {
                binding.contentLayout.titleBar.webView.settings.forceDark = WebSettings.FORCE_DARK_OFF
            }
            }
        } catch (ei: Exception) {
            ei.printStackTrace()
        }

            // The wide viewport lets the page's viewport meta tag size the content. Compatibility
            // mode lets a secure page load some insecure subresources.
            settings.loadsImagesAutomatically  =  true
              settings.useWideViewPort = true
              settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        // Attaches the stored access token as a Bearer value under the Authorization header name.
        binding.contentLayout.titleBar.webView.addHttpHeader("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken())
        // MywebView refuses every navigation, so links inside the body never open in this WebView.
        binding.contentLayout.titleBar.webView.webViewClient = MywebView()
        mWebChromeClient = MyWebChromeclient()
        binding.contentLayout.titleBar.webView.webChromeClient = mWebChromeClient
        // Page scripts reach this object as window.Android. It is given this fragment, which
        // implements the WebViewTragetOffset callback, together with the host activity.
        val jsInterface = WebViewJavaScriptInterface(this, activity)
        binding.contentLayout.titleBar.webView.addJavascriptInterface(jsInterface, "Android")
    }

    @SuppressLint("NewApi")
    private class MywebView : WebViewClient() {
        /**
         * Returning true for every request cancels the navigation and opens nothing in its place.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return true
        }

    }

    // Handles full-screen content from the page: the view the WebView supplies is laid over the
    // whole window, and onHideCustomView removes it again.
    inner class MyWebChromeclient : WebChromeClient() {
        private var mCustomView: View? = null
        private var mOriginalSystemUiVisibility = 0
        private var mCustomViewCallback: CustomViewCallback? = null

        @SuppressLint("NewApi")
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second show request while one is already showing hides the current view instead of
            // stacking another.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            hideSystemUI()
            this.mCustomView = view
            // Recorded after hideSystemUI has already changed the flags; onHideCustomView writes
            // this value back.
            this.mOriginalSystemUiVisibility = activity!!.window.decorView.systemUiVisibility
            this.mCustomViewCallback = callback
            (activity!!.window.decorView as FrameLayout).addView(
                    mCustomView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
        }

        /**
         * Requires a custom view to be showing, since it asserts mCustomViewCallback non-null. It
         * notifies the WebView through onCustomViewHidden, then applies the non-immersive flags
         * from showSystemUI.
         */
        override fun onHideCustomView() {
            (activity!!.window.decorView as FrameLayout).removeView(
                    mCustomView)
            mCustomView = null
            activity!!.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
            showSystemUI()
        }
    }

    // Keeps the layout flags that draw content behind the bars but drops the hiding flags, so the
    // status and navigation bars return.
    private fun showSystemUI() {
        activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    // Sticky immersive mode: both bars are hidden and come back only briefly after a swipe from
    // the screen edge.
    private fun hideSystemUI() {
        activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    // Called before most taps that open another screen. The actual work is done by
    // MyUtility.stopWebView.
    private fun stopWebView()
    {
        MyUtility.stopWebView(binding.contentLayout.titleBar.webView)
    }
    /**
     * addObservers
     */

    private fun addObservers() {

        // Scripts prepared by the view model run inside the loaded body; the result callback is
        // left empty.
        viewModel.imageScript.observe(viewLifecycleOwner, Observer {
            binding.contentLayout.titleBar.webView.evaluateJavascript(it) {
            }
        })

        // True means loading has finished and the shimmer stops; false starts it again.
        viewModel.skeletonLayoutEnable.observe(viewLifecycleOwner, Observer<Boolean> {
            if(it){
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)!!.hideShimmer()
            }
            else{
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)!!.showShimmer(true)
            }
        })

        viewModel.isBroadcast.observe(viewLifecycleOwner, Observer<Boolean> { isEnabled ->
            isSiteBroadcast=isEnabled
        })

        // Each non-null page replaces result, turns off the view model's pull-to-refresh flag and
        // redraws through onResult. onResult also registers the buses and starts language
        // detection.
        viewModel.pageLiveData.observe(viewLifecycleOwner, Observer<Result> { result: Result? ->
            if (result != null) {
                this.result=result
                viewModel.isPullToRefresh().value=false
                onResult()
                // isViewEventSent lives on the view model, so the content-view analytics event is
                // sent once per view model, even across refreshes and view recreation.
                if (!viewModel.isViewEventSent){
                    viewModel.isViewEventSent = true
                    sendMixPanelEvent(MixPanelEvents.contentView,true)
                }
            }
        })

        // The must-read description HTML is rendered into mustReadTopDescription through
        // expandCollapseTextView.
        viewModel.mustReadViewtTopdescription.observe(viewLifecycleOwner, Observer<String?> { s: String? ->
            expandCollapseTextView!!.setTextViewHTMLMustread(requireView().findViewById<TextView>(R.id.mustReadTopDescription)!!, s)
        })

        // Routes taps on people, site and category links found in the content. Events with a null
        // shareType are ignored, and unknown types fall through without any action.
        viewModel.siteCatogoryClick.observe(viewLifecycleOwner, Observer { sharedPost: SharedPost? ->
            if (sharedPost != null && sharedPost.shareType != null) when (sharedPost.shareType) {
                "people" -> {
                    val peopleId = sharedPost.userID
                    // Compared with the signed-in user's id, ignoring case. A match opens the
                    // SelfProfile variant, which carries no peopleId extra.
                    if (peopleId.equals(SharedPreferencesManager.getsfUserId(), ignoreCase = true)) {
                        context?.startActivity(Intent(context, DetailActivity_All::class.java)
                                .putExtra("comingFrom", "contentFeed")
                                .putExtra("contentType", "SelfProfile")
                        )
                    } else {
                        context?.startActivity(Intent(context, DetailActivity_All::class.java)
                                .putExtra("peopleId", peopleId)
                                .putExtra("comingFrom", "contentFeed")
                                .putExtra("contentType", "OtherProfile")
                        )
                    }
                }
                "site" -> if (MyUtility.isChattergroupId(sharedPost.siteID)) {
                    // Chatter group ids are sent as chatterGroupId with landTo 0. Any other id
                    // takes the dashboard branch below, which sends it as siteId.
                    context?.startActivity(Intent(context,
                            SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("chatterGroupId", sharedPost.siteID)
                            .putExtra("title", sharedPost.siteName)
                            .putExtra("landTo", "0")
                            .putExtra("comingFromLink", true))
                } else {
                    // call dashboard
                    context?.startActivity(Intent(context,
                            SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", sharedPost.siteID)
                            .putExtra("title", sharedPost.siteName)
                            .putExtra("categoryName", "")
                            .putExtra("siteId", sharedPost.siteID)
                            .putExtra("isAccessRequested", false)
                            .putExtra("isFeatured", false)
                            .putExtra("comingFromLink", true)
                    )
                }
                "category" -> {
                    // A category opens the site's pages list only when both the site id and the
                    // category id are valid strings; otherwise nothing happens.
                    if (MyUtility.isValidString(sharedPost.siteID) &&
                            MyUtility.isValidString(sharedPost.categoryID)) {
                        val fragment = Sites_DashBoard_Pages_PageDetail_Activity.newInstance(sharedPost.siteID, sharedPost.categoryID, sharedPost.siteName)
                        // commitAllowingStateLoss lets the transaction run even after the activity
                        // has saved its state. The transaction is then lost if the activity is
                        // recreated.
                        activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, fragment)?.addToBackStack("eventDetail")?.commitAllowingStateLoss()
                    }
                }
            }
        })

        // Only non-empty lists rebuild the organizer strip; an empty emission leaves what is
        // already shown.
        viewModel.organizerListObserver.observe(viewLifecycleOwner, Observer { listOfOrganizers ->

            if (listOfOrganizers.isNotEmpty()) {
                context?.let { viewModel.setOrganizerLayout(it, requireView().findViewById<FrameLayout>(R.id.listOrganizersFrameLayout)!!) }
            }
        })
        // Passes along the current result, so the view model's update uses whichever page has
        // arrived by then, possibly the empty default.
        viewModel.isContentEnabled.observe(viewLifecycleOwner, Observer<Boolean> { isEnabled ->
            isContentEnabled=isEnabled
            context?.let { contentContext -> viewModel.contentEnabledObserver(contentContext, result, isContentEnabled) }
        })
        viewModel.attendingListObserver.observe(viewLifecycleOwner, Observer { listOfAttending ->
            if (listOfAttending.isNotEmpty()) {
                context?.let { viewModel.setAttendingLayout(it, requireView().findViewById<FrameLayout>(R.id.listAttendingFrameLayout)!!) }
            }
        })

        val snapPager = SnapToBlock(1) // Where 1 is the # of items to page
        // Built once over viewModel.relatedContent, and null when there is no context. Later
        // emissions never hand the new list to the adapter; they only relayout and notify it.
        var relatedContentAdapter: RelatedContentAdapter? = null
        context?.let {
            relatedContentAdapter = RelatedContentAdapter((viewModel.relatedContent), it)
        }
        requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview)!!.adapter=relatedContentAdapter
        // Each emission creates a new horizontal PreLoadingLinearLayoutManager sized by the
        // current related-content count and attaches the one-item snap helper again.
        viewModel.relatedContentListing.observe(viewLifecycleOwner, Observer<ArrayList<Latest>> {
            val listShowLayoutManager = PreLoadingLinearLayoutManager(viewModel.relatedContent.size,
                    context, LinearLayoutManager.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview)!!.layoutManager = listShowLayoutManager
            snapPager.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview)!!)
            relatedContentAdapter?.notifyDataSetChanged()
        })

        // The adapter was created over viewModel.filesListThree, so a non-empty emission only
        // triggers a redraw. An empty list leaves the rows unchanged.
        viewModel.filesviewListOfFiles.observe(viewLifecycleOwner, Observer<List<ListOfFile>> {
            if (it.isNotEmpty()){
                filesRecyclerViewAdapter.notifyDataSetChanged()
            }
        })

        // Empty answers are ignored, so a previously shown answer stays on screen.
        viewModel.rsvpAnswerText.observe(viewLifecycleOwner, Observer<String> {
            if (it.isNotEmpty()){
                makeTextViewResizable(it)
            }
        })
    }

    // The link goes to the view model together with the current context; partition is not used.
    override fun clickedLink(link: String, partition: Int) {
        viewModel.handleLinkClick(context, link)
    }

    // For example, with the WebView's top at 400 px and an offset of 20 dp at density 2, the
    // scroll view moves to y = 440.
    override fun offsetValue(value: Int) {
        // The WebView's top is already in pixels; only the offset is converted.
        val offset = binding.contentLayout.titleBar.webView.top + MyUtility.convertDpToPixel(value.toFloat())
        binding.nestedScrollView.scrollTo(0, offset)
    }

    // Branches on the view id; a null view does nothing. Branches that leave this screen usually
    // stop the WebView first, then add a fragment to R.id.container_layout under a back-stack
    // name.
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.backbutton_action) {
                stopWebView()
                activity?.onBackPressed()
            } else if (v.id == R.id.listOrganizersFrameLayout) {
                val activity = activity
                if (activity != null) {
                    stopWebView()
                    val fragment = AttendingOrganizerFragment.newInstance(false, result.contentId!!, result.site.siteId,
                            resources.getString(R.string.content_event_organiser_plural), result.listOfOrganizers)
                    activity.supportFragmentManager.beginTransaction().add(R.id.container_layout, fragment).addToBackStack("organizerLIST").commit()
                }
            } else if (v.id == R.id.showallTextViewOrganizers) {
                val activity = activity
                if (activity != null) {
                    stopWebView()
                    val fragment = AttendingOrganizerFragment.newInstance(false, result.contentId!!, result.site.siteId,
                            resources.getString(R.string.content_event_organiser_plural), result.listOfOrganizers)
                    activity.supportFragmentManager.beginTransaction().add(R.id.container_layout, fragment).addToBackStack("organizerLIST").commit()

                }
            } else if (v.id == R.id.listAttendingFrameLayout) {
                val activity = activity
                if (activity != null) {
                    stopWebView()
                    val fragment = AttendingOrganizerFragment.newInstance(true, result.contentId!!, result.site.siteId,
                        resources.getString(R.string.event_attending), result.listOfOrganizers)
                    activity.supportFragmentManager.beginTransaction().add(R.id.container_layout, fragment).addToBackStack("attendingLIST").commit()
                }
            } else if (v.id == R.id.showallTextViewAttanding) {
                val activity = activity
                if (activity != null) {
                    stopWebView()
                    val fragment = AttendingOrganizerFragment.newInstance(true, result.contentId!!, result.site.siteId,
                            resources.getString(R.string.event_attending), result.listOfOrganizers)
                    activity.supportFragmentManager.beginTransaction().add(R.id.container_layout, fragment).addToBackStack("attendingLIST").commit()
                }
            }else if(v.id == R.id.rsvpAnswerTextView){
                // A click that follows the see-more span only clears the flag. A collapsed answer
                // ignores the tap, and an expanded one opens the RSVP question dialog when content
                // is enabled.
                if(seeMoreClicked){
                    seeMoreClicked=false
                }else if(!isExpanded){

                }else if(isContentEnabled) {
                    viewModel.rsvpQuestionDialog(context, dialogUtil)
                }
            }else if(v.id == R.id.rsvp_question_toplayout){
                if(isContentEnabled) {
                    viewModel.rsvpQuestionDialog(context, dialogUtil)
                }
            } else if (v.id == R.id.rsvpYesTextView) {
                // context ?: return exits onClick entirely when the fragment is detached. The
                // three RSVP buttons differ only in the answer string they send.
                if(isContentEnabled) {
                    val context = context?:return
                    viewModel.rsvpAction(dialogUtil, "yes", context, result.rsvp)
                }
            } else if (v.id == R.id.rsvpNoTextView) {
                if(isContentEnabled) {
                    val context = context?:return
                    viewModel.rsvpAction(dialogUtil, "no", context, result.rsvp)
                }
            } else if (v.id == R.id.rsvpMaybeTextView) {
                if(isContentEnabled) {
                    val context = context?:return
                    viewModel.rsvpAction(dialogUtil, "maybe", context, result.rsvp)
                }
            } else if(v.id == R.id.showallTextView) {

                // The files list is serialized with Gson and handed to AttachedFilesFragment as a
                // JSON string, together with the site id.
                stopWebView()
                val gson = Gson()
                val json = gson.toJson(result.listOfFiles)
                activity?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.container_layout, AttachedFilesFragment.newInstance(json, result.site.id))
                    ?.addToBackStack("selfProfile")?.commit()
            }else if(v.id == R.id.mustReadButton){
                context?.let { viewModel.mustReadConfirm(it) }
            }else if(v.id == R.id.rejectButton){
                context?.let { viewModel.showRejectionDialog(it, result.title) }
            }else if(v.id == R.id.approveButton){
                // Approval needs a connection. When offline, the error is shown only if the host
                // is a NetworkActivity.
                if (MyUtility.isConnected()) {
                    // Clearing the moderation argument makes the next loadMore, such as a pull to
                    // refresh, fetch the content as not under moderation.
                    arguments?.putBoolean(isContentForModeration,false)
                    context?.let {
                        viewModel.approvePressed(it,result.title)
                    }

                    // The approved dialog opens right after approvePressed is called; nothing here
                    // waits for a result from it.
                    DialogUtil().sucessErrorDialog(context, false,R.string.content_status_approved)

                } else {
                    if(activity is NetworkActivity){
                        (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }
            else if(v.id == R.id.lLayoutLike){
                // Liking needs both a connection and enabled content. The offline error is shown
                // only when content is enabled and the host is a NetworkActivity.
                if(MyUtility.isConnected() && isContentEnabled){
                    // The tag written by onResult or setLikeUnlike decides the direction, not
                    // result.isLiked. Repeated taps therefore alternate even though result itself
                    // is never updated here.
                    if (requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.tag.toString().equals("likedempty",ignoreCase = true)) {
                        val likeEvent = LikeUnlikeEvent()
                        likeEvent.id = result.contentId
                        likeEvent.setLiked(true)
                        // setLikeUnlike changes the icon, tags and count immediately, and then
                        // likeApi is called with the same direction. Only liking sends an
                        // analytics event.
                        setLikeUnlike(likeEvent)
                        SyncServerOperations.getInstance().likeApi(result.contentId, true,
                                ContentEnum.PAGE,result.site.id)
                        sendMixPanelEvent(MixPanelEvents.contentLike)
                    } else {
                        val likeEvent = LikeUnlikeEvent()
                        likeEvent.id = result.contentId
                        likeEvent.setLiked(false)
                        setLikeUnlike(likeEvent)
                        SyncServerOperations.getInstance().likeApi(result.contentId, false,
                                ContentEnum.PAGE,result.site.id)
                    }
                }else{
                    if(activity is NetworkActivity && isContentEnabled){
                        (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }else if(v.id == R.id.lLayoutfavriouite){
                // Builds the request map with recordId and action. The icon is not changed here;
                // it changes only when a FavoriteEvent for this contentId arrives on the bus
                // subscribed in registerEvent.
                if(MyUtility.isConnected() && isContentEnabled){
                    val hashMap = WeakHashMap<String, Any>()
                    hashMap["recordId"] = result.contentId
                    if (requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.tag == "enabled") {
                        hashMap["action"] = "unfavorite"
                        SyncServerOperations.getInstance().updateFavrioute_content(hashMap, false, result.contentId,
                                ContentEnum.PAGE)
                    } else {
                        hashMap["action"] = "favorite"
                        SyncServerOperations.getInstance().updateFavrioute_content(hashMap, true, result.contentId,
                                ContentEnum.PAGE)
                        sendMixPanelEvent(MixPanelEvents.contentFavorite)
                    }
                }
                else{
                    if(activity is NetworkActivity && isContentEnabled){
                        (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }

            }else if(v.id == R.id.commentsLayout){
                stopWebView()
                // Non-null access other than unlisted sends the site name and originalSiteId.
                // Unlisted or missing access sends an empty site name and no originalSiteId.
                if (result.site?.access != null && !result.site.access.equals("unlisted",ignoreCase = true)) {
                    startActivity(Intent(activity, FeedBaseActivity::class.java).putExtra("siteIsBroadcast", isSiteBroadcast)
                            .putExtra("siteName", result.site.name).putExtra("siteId", result.site.id)
                            .putExtra("contentType", "comment")
                            .putExtra("type", contentType)
                            .putExtra("lastModifiedDateTimeStamp", result.lastModifiedDateTimeStamp)
                            .putExtra("id", result.id)
                            .putExtra("originalSiteId",result.site.siteId))
                } else {
                    startActivity(Intent(activity, FeedBaseActivity::class.java).putExtra("siteIsBroadcast", isSiteBroadcast)
                            .putExtra("siteName", "").putExtra("siteId", result.site.id)
                            .putExtra("contentType", "comment").putExtra("type", contentType)
                            .putExtra("lastModifiedDateTimeStamp", result.lastModifiedDateTimeStamp)
                            .putExtra("id", result.id))
                }
            }else if(v.id == R.id.userLayout){
                stopWebView()
                // The author's own profile opens with an empty id, anyone else's with their
                // peopleId. The comparison ignores case.
                if(result.authoredBy.peopleId.equals(SharedPreferencesManager.getPeopleId(),ignoreCase = true)) {
                    activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, ProfileFragmentNew.newInstance(""))?.addToBackStack("selfProfile")?.commit()
                }else{
                    activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, ProfileFragmentNew.newInstance(result.authoredBy.peopleId))?.addToBackStack("selfProfile")?.commit()
                }
            }else if(v.id == R.id.mustread_user_layout){
                stopWebView()
                if(result.mustReadDetails.createdBy.peopleId.equals(SharedPreferencesManager.getPeopleId(),ignoreCase = true)) {
                    activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, ProfileFragmentNew.newInstance(""))?.addToBackStack("selfProfile")?.commit()
                }else{
                    activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, ProfileFragmentNew.newInstance(result.mustReadDetails.createdBy.peopleId))?.addToBackStack("selfProfile")?.commit()
                }
            }else if(v.id == R.id.rlSharePost){
                stopWebView()
                launchSharePostScreen()
            }else if(v.id == R.id.eventLocationView){
                // The location screen opens only when there are directions or a valid map URL, and
                // it receives the whole result as JSON.
                if ((result.directions!=null && result.directions.size > 0) || MyUtility.isValidString(result.mapUrl)) {
                    stopWebView()
                    val json = Gson().toJson(result)
                    activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container_layout, EventLocationFragment.newInstance(json))?.addToBackStack("selfProfile")
                            ?.commit()
                }
            }else if(v.id == R.id.addToCalenderTextView ){
                // Builds a calendar insert intent from the event. When content is disabled, the
                // tap does nothing.
                if(isContentEnabled) {
                    stopWebView()

                    val intent = Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                    var beginTime:Long=0
                    var endTime:Long=0
                    try {

                        // With an ISO zone, the converted raw times are parsed in the device's
                        // default zone and the event carries the ISO zone. Without one, startsAt
                        // and endsAt are parsed as UTC and the device zone is attached. On a parse
                        // error both times stay 0, and the intent is still sent.
                        if (MyUtility.isValidString(result.timezoneIso)) {
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS")
                            val startDate = simpleDateFormat.parse(result.eventDetailDateModel.startDateConvertedRaw)

                            val endDate = simpleDateFormat.parse(result.eventDetailDateModel.endDateConvertedRaw)
                            beginTime = startDate.time
                            endTime = endDate.time
                            intent.putExtra(Events.EVENT_TIMEZONE, result.timezoneIso)
                        } else {
                            // The quoted 'Z' is matched as literal text, so parsing is set to UTC
                            // explicitly.
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'")
                            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            val startDate = simpleDateFormat.parse(result.startsAt)
                            val endDate = simpleDateFormat.parse(result.endsAt)
                            beginTime = startDate.time
                            endTime = endDate.time
                            intent.putExtra(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BugFenderUtil.logErrorModule(e)
                    }

                    intent.type = "vnd.android.cursor.item/event"
                    // Title, excerpt, location, times in epoch milliseconds and the all-day flag
                    // go into the standard CalendarContract extras.
                    intent.putExtra(Events.TITLE, result.title)
                    intent.putExtra(Events.DESCRIPTION, result.excerpt)
                    intent.putExtra(Events.EVENT_LOCATION, result.location)
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                    intent.putExtra(Events.ALL_DAY, result.allDay)
                    // If no app handles the insert, NetworkActivity hosts show the ERROR_CALENDAR
                    // error; otherwise only the stack trace is printed.
                    try {
                        startActivity(intent)
                    }catch (ex: ActivityNotFoundException) {
                        if(activity is NetworkActivity){
                            (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_CALENDAR"))
                        }
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Fragment Unique ID
     */
    lateinit var fragmentId: String

    override fun onBackTap() {
    }

    // Order matters here. contentType is read before loadMore uses it, the files adapter is
    // created before addObservers, and the observers come last. LiveData gives each observer its
    // latest value when it registers, so a fetch that completed early is still shown.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the contentType argument is missing or null.
        contentType = arguments?.get("contentType") as String
        MyUtility.darkModeImagePlaceholderBlack60(context,R.drawable.translated_by_google)
        MyUtility.darkModeImagePlaceholderBlack60(context,R.drawable.content_comment)
        MyUtility.darkModeImagePlaceholderBlack60(context,R.drawable.favourites_detail)
        MyUtility.darkModeImagePlaceholderBlack60(context,R.drawable.content_share)
        MyUtility.darkModeImagePlaceholder(context,R.drawable.arrow_right)
        fragmentId = viewModel.fragmentUniqueId().toString()

        // Styles the must-read button with a brand-colored fill, a 1 dp brand stroke and 4 dp
        // corners.
        val gd = GradientDrawable()
        gd.gradientType = GradientDrawable.RECTANGLE
        gd.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor())
        gd.cornerRadius = MyUtility.convertDpToPixel(4f, context).toFloat()
        gd.shape = GradientDrawable.RECTANGLE
        gd.setColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Semibold>(R.id.mustReadButton)!!.background = gd

        val gradientDrawable = GradientDrawable()
        gradientDrawable.gradientType = GradientDrawable.RECTANGLE
        gradientDrawable.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor())
        gradientDrawable.cornerRadius = MyUtility.convertDpToPixel(5f, context).toFloat()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // Inserting 10 after # turns a #RRGGBB brand string into #10RRGGBB: the brand color at
        // alpha 0x10, about 6 percent opacity, for the must-read author box. This reading holds
        // only when the stored string has six hex digits.
        gradientDrawable.setColor(Color.parseColor(SharedPreferencesManager.getBrandColorString().replace("#", "#10")))
        requireView().findViewById<LinearLayout>(R.id.mustread_user_layout)!!.background = gradientDrawable
        // Collapses must-read text to three lines with the localized see-more label. It is given
        // this fragment, whose clickedLink handles link taps.
        expandCollapseTextView = ExpandCollapseTextView(this, 3,simpplr.getInstance().resources.getString(R.string.common_see_more))

        requireView().findViewById<Toolbar>(R.id.toolbar)!!.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView)!!.setTextColor(SharedPreferencesManager.getBrandColor())
        loadWebview()
        loadMore(false)

        clickListeners()
        binding.contentLayout.titleBar.addToCalenderTextView.setTextColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<ImageView>(R.id.locationImageView)!!.setColorFilter(SharedPreferencesManager.getBrandColor())

        // The files adapter receives the WebView, the view model's first-files list and the siteId
        // argument, which is asserted non-null. The approve button's text takes the warning1
        // color.
        context?.let {
            filesRecyclerViewAdapter = ContentDetail_File_Fragment_Adapter(true,binding.contentLayout.titleBar.webView,viewModel.filesListThree,
                    it,requireArguments().getString("siteId")!!)
            var color = it.getColor(R.color.warning1)

            requireView().findViewById<Button>(R.id.approveButton)!!.setTextColor(color)

        }
        // A vertical list backed by the files adapter, with nested scrolling turned off for the
        // list.
        var manager: RecyclerView.LayoutManager? = null
        manager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView)!!.layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView)!!.itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView)!!.adapter = filesRecyclerViewAdapter
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView)!!.isNestedScrollingEnabled = false

        // LinkMovementMethod makes clickable spans in siteName and topicsTextView respond to taps.
        requireView().findViewById<TextView>(R.id.siteName)!!.movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<CustomTextView_Semibold>(R.id.topicsTextView)!!.movementMethod = LinkMovementMethod.getInstance()


        // A pull starts a forced reload only when the view model is not already loading. The
        // distance callback is unused.
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefreshDistance(refreshDistance: Int, maxDistance: Float) {
            }


            override fun onRefresh() {
                if (!viewModel.isLoading) {
                    loadMore(true)
                }
            }
        })
        // Any scroll re-enables the refresh layout and ends its refresh animation. Leaving the top
        // hides the alert banner, and returning to scrollY 0 shows it again if alerts exist.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            MyUtility.print("page scrolling $scrollY")
            if (binding.activityMainSwipeRefreshLayout != null) {
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
            }

            if(scrollY>0)
                hideSnackBar()
            else
                showSnackBar()
        })

        addObservers()
    }

    // Disposing all subscriptions and resetting isEventRegistered lets the next view subscribe
    // afresh. The translation repository instance is cleared as well.
    override fun onDestroyView() {
        compositeDisposable.clear()
        isEventRegistered = false
        TranslationRepository.getInstance()?.clearRepository()
        super.onDestroyView()
    }

    // Redisplays the alert banner, which showSnackBar shows only when the stored alert count is
    // above zero.
    override fun onResume() {
        showSnackBar()
        super.onResume()
    }

    // None of these subscriptions calls observeOn, so each handler runs on the thread its bus
    // emits on. The comment-count, favorite and like handlers act only on events whose id matches
    // result.contentId.
    private fun registerEvent() {
        if (!isEventRegistered) {
        isEventRegistered = true
        // A removed alert hides the banner. An updated or newly shown alert calls showSnackBar,
        // which still hides the banner when the count is zero.
        compositeDisposable.add(AlertEventBus.getBusInstance().toObservable().subscribe({ event: AlertEvent? ->
            if (event?.isAlertRemoved!!) {
                hideSnackBar()
            } else if (event.isAlertUpdated) {
                showSnackBar()
            } else if (event.isShowAlert) {
                showSnackBar()
            }
        }) { throwable: Throwable? -> MyUtility.print("error $throwable") })

        // A comment change is applied by parsing the number currently displayed, adding or
        // removing one, and passing the result to updateCommentCount.
        compositeDisposable.add(FeedCountUpdate.getBusInstance().toObservable()
                .subscribe({ event: FeedCountEvent ->
                    if(isAdded) {
                        if (event.contentId != null &&
                                event.contentId.equals(result.contentId, ignoreCase = true)) {
                            val isDecrement: Boolean = event.isCountDecriment
                            if (isDecrement) {
                                // For example, a displayed 5 with a decrement becomes 4, and a
                                // displayed 1 becomes 0, which hides the number.
                                requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.text.toString().let { updateCommentCount(it.toInt() - 1) }
                            } else {
                                requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.text.toString().let { updateCommentCount(it.toInt() + 1) }
                            }
                        }
                    }
                }) {  })

        // Resetting the background to 0 first makes sure the new drawable is applied. The tag set
        // here is what the next favorite tap reads.
        compositeDisposable.add(PageFavoriteUnfavoriteEventBus.getBusInstance().toObservable()
                .subscribe { event: FavoriteEvent ->
                    if(isAdded && (event.id == result.contentId)) {
                        if (event.getIsMarkingFavorite()) {
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.tag = "enabled"
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(0)
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(
                                    R.drawable.favouritesselected_detail)
                        } else {
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.tag = "disabled"
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(0)
                            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.favourites_detail)
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)!!.setBackgroundResource(R.drawable.favourites_detail)
                            }
                        }
            })

        // Events are applied only while the fragment is not visible. Taps on this screen have
        // already run setLikeUnlike in onClick.
        compositeDisposable.add(PageLikeUnlikeEventBus.getBusInstance().toObservable()
                .subscribe { event: LikeUnlikeEvent ->
                    if(isAdded && event.id == result.contentId) {
                        if (!isVisible) {
                            setLikeUnlike(event)
                        }
                    }
                })

        // For a share of this content, the banner under the title shows the success text for 2500
        // ms. The rating prompt check runs for any share event.
        compositeDisposable.add(ShareContentEventBus.getBusInstance().toObservable()
            .subscribe({ event: ShareContentEvent ->

                if(result.contentId==event.contentId){
                    requireView().findViewById<TextView>(R.id.tv_sub_title)!!.visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_sub_title)!!.setBackgroundColor(requireContext().getColor(R.color.warning1))
                    requireView().findViewById<TextView>(R.id.tv_sub_title)!!.text=getString(R.string.share_event_success)
                }
                if(MyUtility.showReviewRatingAlert()){
                    dialogUtil.rateExperienceThumbView(getActivity())
                }
                // The delayed hide checks isAdded, so it does not touch views after the fragment
                // has been removed.
                Handler().postDelayed(Runnable {
                    if(isAdded) {
                        requireView().findViewById<TextView>(R.id.tv_sub_title)!!.visibility=View.GONE
                        }
                }, 2500)
            }) {  })

        // Any image opened through OpenImageEventBus is shown full screen as a cover image. If the
        // bus is null, nothing is subscribed.
        OpenImageEventBus.busInstance?.toObservable()
                ?.subscribe {
                    val imageviewIntent = Intent(activity, ProfileImageFullScreenActivity::class.java)
                    imageviewIntent.putExtra("imageUrl", it)
                    imageviewIntent.putExtra("type", "cover")
                    startActivity(imageviewIntent)
                }?.let { compositeDisposable.add(it) }
        }

        val event = ReadUnreadEvent()
        event.id = result.contentId
        event.setContentType(ContentEnum.PAGE)
        ContentSeenEventBus.getBusInstance().sendEvent(event)
    }

    // Truncates a long RSVP answer to four lines that end in a brand-colored see-more link;
    // tapping the link restores the full text.
    fun makeTextViewResizable(textViewHTML: String){
        if(noteValueText!=textViewHTML){
         noteValueText = textViewHTML
        requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.maxLines=1000
        requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.text=textViewHTML
            // The line count and the layout exist only after the text has been measured, so the
            // check runs in a posted runnable.
            requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.post {
                if (requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.getLineCount() > 4) {
                    // getLineVisibleEnd(3) is the character offset where the fourth line ends.
                    val lineEndIndex =
                            requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.getLayout().getLineVisibleEnd(3)
                    val text = "..." + context?.getString(R.string.common_see_more)
                    requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.maxLines=4
                    var text1 = requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.text
                    // Keeps the text up to the fourth line's end minus the suffix length without
                    // its three dots. For example, if the fourth line ends at offset 200 and the
                    // see-more label has 8 characters, the suffix is 11 long, the first 192
                    // characters are kept and the result has 203 characters.
                    var text3 = text1.subSequence(0, lineEndIndex - (text.length - 3)).toString() + text
                    isExpanded = false
                    val ss1 = SpannableString(text3)
                    val spanStart1: Int = text3.indexOf(text)
                    ss1.setSpan(ForegroundColorSpan(SharedPreferencesManager.getBrandColor()), spanStart1, spanStart1 + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // "see more" expands the answer back to its full text
                    ss1.setSpan(object : ClickableSpan() {
                        // The same tap can also reach the TextView's click listener;
                        // seeMoreClicked makes onClick consume that click once without opening the
                        // dialog.
                        override fun onClick(widget: View) {
                            seeMoreClicked = true
                            isExpanded = true
                            requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.maxLines = 1000
                            requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.text = textViewHTML
                        }
                    }, text3.indexOf(text), text3.indexOf(text) + text.length, 0)
                    // A ClickableSpan only receives taps when the TextView uses
                    // LinkMovementMethod.
                    requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.movementMethod = LinkMovementMethod.getInstance()
                    requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)!!.setText(ss1)
                }
            }
        }
    }



    // The click listener assumes the host is a BaseActivity and opens its alert bottom sheet.
    fun showSnackBar() {
        if (SharedPreferencesManager.getInstance().alertCount > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView)!!.visibility = View.VISIBLE
            MyUtility.setTextViewDrawableColor(requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView)!!)
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView)!!.setOnClickListener {
                (activity as BaseActivity?)!!.showAlertBottomSheet(false)
            }
        } else {
            hideSnackBar()
        }
    }

    fun hideSnackBar() {
        requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView)!!.visibility = View.GONE
    }

    // Updates the icon, tags and count from the event without touching result. Events for other
    // content, or arriving while the fragment is detached, are ignored.
    private fun setLikeUnlike(event: LikeUnlikeEvent) {
        if(isAdded) {
            if (event.id == result.contentId) {
                var likeCounter = 0
                if (event.isLiked) {
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.tag = "likedAdded"
                    requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)!!.tag = "likedAdded"
                    // The new count comes from the number on screen, so it follows earlier local
                    // changes rather than result.likeCount.
                    likeCounter = getLikeCount(requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!, true)
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.setImageResource(R.drawable.content_liked)
                    MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked)

                } else {
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.tag = "likedempty"
                    requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)!!.tag = "likedempty"
                    likeCounter = getLikeCount(requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!, false)
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView)!!.setImageResource(R.drawable.content_like)
                    MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like)
                }
                if (likeCounter > 0) {
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.text = "" + likeCounter
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.visibility = View.VISIBLE
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.contentDescription = resources.getString(R.string.accessibility_like_count, "" + likeCounter);
                } else {
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.text = "" + likeCounter
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.visibility = View.GONE
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)!!.contentDescription = ""
                }
            }
        }
    }

    /**
     * Launches Share Post screen.
     */
    private fun launchSharePostScreen() {
        // Intent building is delegated to WritePostActivity.launchForSharingContent, with the
        // content marked as EVENT.
        val sharePostScreenIntent = Intent(activity, WritePostActivity::class.java)
        startActivity(WritePostActivity.launchForSharingContent(this.result,
                sharePostScreenIntent, result.contentId, ContentEnum.EVENT))
    }

    // Only flags the view model for a refresh; isForceUpdate is not used.
    override fun setPullToRefresh(isForceUpdate: Boolean) {
        viewModel.isPullToRefreshRequire = true
    }


    // Does nothing without a context or arguments. A missing siteId, contentId or message_id
    // becomes an empty string, and the moderation flag is read under the companion's key.
    private fun loadMore(isPullToRefresh: Boolean = false) {
        context?.let {
            arguments?.let {args ->
                viewModel.fetchContentFromRepository(args.getString("siteId","") as String,
                        args.getBoolean("fromNotification"),
                        contentType,
                        args.getBoolean(isContentForModeration),
                        args.getString("contentId") ?: "",
                        it,
                        isPullToRefresh, args.getString("message_id") ?: ""
                )
            }
        }
    }

    /**
     * Send mix panel events
     */
    private fun sendMixPanelEvent(event: MixPanelEvents, isLogin: Boolean = false) {
        // Sends content_type event, the contentId argument and the page's site id. If building the
        // properties throws, the error is logged and the event is still sent with whatever was
        // added.
        val eventProperties = JSONObject()
        try {
            eventProperties.put("content_type", "event")
            eventProperties.put("content_id", arguments?.getString("contentId"))
            eventProperties.put("site_id", result.site.siteId)
            if (isLogin) {
                // let returns the JSONObject from put when screenName exists and null otherwise,
                // so a missing screen name reports others.
                val referralSource = arguments?.let { it1 ->
                    it1.getString("screenName")?.let { it2 ->
                        eventProperties.put("content_referral_source", it2)
                    }
                }
                if (referralSource == null)
                    eventProperties.put("content_referral_source", "others")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }

        MixpanelManager.getMixpanelManager().sendEventFor(event, eventProperties)
    }


    // Returns the displayed count plus or minus one. For example, " 12 " gives 13 when adding and
    // 11 when removing. Removing from 0 gives 0, and empty or unparseable text gives 0; parse
    // errors are logged.
    private fun getLikeCount(view: TextView?, isAddingLike: Boolean): Int {
        var count = 0
        if (view != null && view.text.isNotEmpty()) {
            try {
                val st = view.getText().toString()
                var start = 0
                var end = st.length - 1
                var startFlag = false
                var endFlag = false
                // A hand-written trim: the start index moves past leading characters at or below a
                // space, then the end index moves back past trailing ones.
                while (start <= end && (!startFlag || !endFlag)) {
                    val startWhiteSpace = st[if (!startFlag) start else end] <= ' '
                    if (!startFlag) {
                        if (startWhiteSpace) start++ else startFlag = true
                    } else {
                        if (endFlag) break
                        if (startWhiteSpace) end-- else endFlag = true
                    }
                }
                val countString = st.substring(start, end + 1)

                val oldCount = countString.toInt()
                if (isAddingLike) {
                    count = oldCount + 1
                } else {
                    // The oldCount > 0 check keeps the result from going below zero when a like is
                    // removed.
                    if (!isAddingLike && oldCount > 0) {
                        count = oldCount - 1
                    }
                }
            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)
            }
        }
        return count
    }


    lateinit var contentType: String

    // Always makes the comments entry visible. Counts of 999 or more show as 999, so 1500 shows
    // 999. Zero or less hides the number but still writes it as text.
    private fun updateCommentCount(totalComment: Int) {
        requireView().findViewById<RelativeLayout>(R.id.commentsLayout)!!.visibility = View.VISIBLE
        if (totalComment > 0) {
            var totalComments = totalComment
            if (totalComments >= 999) {
                totalComments = 999
            }
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.text = "" + totalComments
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.text = "" + totalComment
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)!!.visibility = View.GONE
        }
    }

    fun getDialogUtil(): DialogUtil {
        return dialogUtil
    }

    fun setDialogUtil(dialogUtil: DialogUtil) {
        this.dialogUtil = dialogUtil
    }

    /**
     * translation
     */
    private fun handleTranslation(mContext: Context) {
        // Wires the translate button and sets the initial published-in label. Each tap requests a
        // translation of the title and body from the language currently shown to the other one,
        // showing a progress bar until it finishes.
        val localeManager = LocaleManager()
        var language = localeManager.getLanguageText(mContext, contentLanguage)
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)!!.setOnClickListener {
            binding.progressBarTopDetail.visibility = View.VISIBLE
            val hashMap = HashMap<String, String>()
            // On the first tap, the target is the user language and the source is the content
            // language; after a success both flip, so the next tap translates back.
            hashMap["target"] = if (isTranslated) contentLanguage!! else userLanguage
            hashMap["source"] = if (isTranslated) userLanguage else contentLanguage!!
            val list = ArrayList<TranslatedStringList>()
            list.add(TranslatedStringList("pageTitle", titleString))
            list.add(TranslatedStringList("pageBody", bodyContent))
            val disposable: Disposable? = TranslationRepository.getInstance()!!.getTranslatedString(hashMap, list)?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ strings: ArrayList<String> ->
                        if (strings.isNotEmpty()) {
                            // The first returned string is the title and the second is the body,
                            // matching the order in which pageTitle and pageBody were added. Each
                            // is stored under the target language and displayed before
                            // isTranslated flips.
                            titleString[hashMap["target"]!!] = strings[0]
                            binding.contentLayout.titleBar.titleName.text = titleString[if (isTranslated) contentLanguage!! else userLanguage]
                        }
                        if (strings.size > 1) {
                            bodyContent[hashMap["target"]!!] = strings[1]
                            binding.contentLayout.titleBar.webView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(),
                                    MyUtility.getWebviewContentToLoad(
                                            bodyContent[if (isTranslated) contentLanguage!! else userLanguage],
                                            SharedPreferencesManager.getBaseUrl()), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl())
                        }
                        // After the flip, the label names the language now shown, the button
                        // offers view original or translate, and imageGoogle is visible only while
                        // the text is translated.
                        isTranslated = !isTranslated
                        language = localeManager.getLanguageText(mContext, if (isTranslated) userLanguage else contentLanguage)
                        val publishedInText = mContext.getString(if (isTranslated) R.string.translated_into_language else R.string.published_in_language, language)
                        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)!!.text = publishedInText
                        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)!!.setText(if (isTranslated) R.string.view_original else R.string.translate)
                        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)!!.movementMethod = LinkMovementMethod.getInstance()
                        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)!!.highlightColor = SharedPreferencesManager.getBrandColor()
                        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)!!.invalidate()
                        binding.contentLayout.titleBar.imageGoogle.visibility = if (isTranslated) View.VISIBLE else View.GONE
                        hideProgress()
                        if (isTranslated) {
                            FireBaseAnalytics.getInstance().setEventLanguageTranslated(true)
                        }
                    }) { throwable: Throwable ->
                        hideProgress()
                        // A failure hides the progress bar, records an unsuccessful translation
                        // event and, on NetworkActivity hosts, shows the error from handleError.
                        FireBaseAnalytics.getInstance().setEventLanguageTranslated(false)
                        if (activity is NetworkActivity) {
                            (activity as NetworkActivity).showNetworkFailError(handleError(throwable))
                        }
                    }
            // Kept in compositeDisposable so onDestroyView cancels a pending translation.
            compositeDisposable.add(disposable!!)
        }
        // Initial state is untranslated, with the label naming the detected content language.
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)!!.setText(R.string.translate)
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)!!.setTextColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)!!.text = getString(R.string.published_in_language, language)
    }

    private fun hideProgress() {
        binding.progressBarTopDetail.visibility = View.GONE
    }

    // Detects the language of the original title off the main thread. The translate bar is shown
    // and wired through handleTranslation only when that language differs from the user's and
    // LocaleManager has a name for it.
    fun translateString(mContext: Context) {
        if (isToShowTranslation) {
            val translationRepository = TranslationRepository.getInstance()!!
            val disposable: Disposable? = translationRepository.fetchSourceLanguage(titleString["defaultKey"]!!)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ language: String ->
                        contentLanguage = language
                        // Stores the original title and body under the detected code too, so both
                        // maps hold the original under the content language as well as under
                        // defaultKey.
                        titleString[language] = titleString["defaultKey"]!!
                        bodyContent[language] = bodyContent["defaultKey"]!!

                        val localeManager = LocaleManager()
                        // For example, with user language en and detected fr, the bar appears if
                        // fr has a display name. A detected en leaves it hidden and sets
                        // isToShowTranslation to false until onResult reads the preference again.
                        if (!userLanguage.equals(language, ignoreCase = true) && MyUtility.isValidString(localeManager.getLanguageText(mContext, contentLanguage))) {
                            isToShowTranslation = true
                            requireView().findViewById<LinearLayout>(R.id.layoutTranslateView)!!.visibility = View.VISIBLE
                        } else {
                            isToShowTranslation = false
                        }

                        if (isToShowTranslation) handleTranslation(mContext) })  { throwable: Throwable? ->
                        MyUtility.print("error ") }
            compositeDisposable.add(disposable!!)
        }
    }
}
