/*
 * Shows the detail screen for one content item. PageViewModel fetches the item named by the
 * fragment arguments. It then pushes a Result and several lists through LiveData and flows into
 * observers set up in onViewCreated. onResult paints the like, comment, favorite and share state
 * from that Result, seeds the translation maps and starts translation setup; the body renders in a
 * configured WebView, with album media in a grid, attached files, related content and must-read
 * and sentiment sections. Taps go through onClick, which updates views at once and then calls
 * server operations or opens other screens. Event-bus subscriptions held in one
 * CompositeDisposable keep likes, favorites, comment counts, album items and alerts in step with
 * other screens until onDestroyView clears them.
 */
package com.oblalin.aurora.sfcore.contentdetail.page

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.TypedValue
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
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.eventbus.OpenImageEventBus
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.commons.i10.LocaleSharedPreferences
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.InlineImage
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.zeus.bus.event.AlbumDetailResultEvent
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
import com.oblalin.aurora.zeus.bus.eventbus.other.AlbumDetailLikeUnlikeEventBus
import com.oblalin.aurora.sfcore.contentdetail.album.GridViewImageAdapter
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel
import com.oblalin.aurora.sfcore.contentdetail.relatedcontent.RelatedContentAdapter
import com.oblalin.aurora.sfcore.contentdetail.sentiment.SentimentOptionsListAdapter
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment
import com.oblalin.aurora.sfcore.databinding.SfFragmentPageDetailBinding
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
import com.oblalin.aurora.sfcore.utils.ExpandableHeightGridView
import com.oblalin.aurora.sfcore.utils.InternalLinkHandlerUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.zeus.utils.PreLoadingLinearLayoutManager
import com.oblalin.aurora.sfcore.utils.SnapToBlock
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

import org.json.JSONObject

import java.util.ArrayList
import java.util.HashMap
import java.util.WeakHashMap

import kotlin.math.max
import kotlin.math.min

/**
 * Acts as the click listener for its own views, the offset callback for internal web links, the
 * link callback of ExpandCollapseTextView and the item listener of the sentiment options list, so
 * all of these callbacks land in methods of this one fragment.
 */
class PageDetailFragment : BaseContentFragment(), InternalLinkHandlerUtility.WebViewTragetOffset, ContentOnClick, View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, IRecyclerViewClickListener<ISearchBaseModel> {


    /**
     * Inflated in onCreateView; its root is the view that every requireView().findViewById lookup
     * below searches, so those lookups work only between onCreateView and onDestroyView.
     */
    private lateinit var binding: SfFragmentPageDetailBinding
    /**
     * Created in onCreateView through BaseViewModelFactory; it owns fetching, the content LiveData
     * and flows, and the album, files and related-content lists handed to the adapters here.
     */
    lateinit var viewModel: PageViewModel
    /**
     * Built in onViewCreated with this fragment as its link listener; renders the must-read
     * description, and link taps in it come back through clickedLink.
     */
    private var expandCollapseTextView: ExpandCollapseTextView? = null
    /**
     * Non-cancelable spinner dialog built by initProgress; shown when a sentiment feedback
     * submission starts.
     */
    lateinit var progressDialog: Dialog
    /**
     * Adapter of the album grid; null until onViewCreated builds it, and it stays null if no
     * context was available then, which is why most uses go through ?.
     */
    private var albumGridAdapter: GridViewImageAdapter? = null
    /**
     * Pixel width of one album grid cell, computed by InitilizeGridLayout and handed to the
     * adapter when it is built and on configuration changes.
     */
    private var columnWidth = 0
    /**
     * Assigned in loadWebview; handles the WebView's full-screen custom view for video.
     */
    lateinit var mWebChromeClient: MyWebChromeclient
    private lateinit var filesRecyclerViewAdapter: ContentDetail_File_Fragment_Adapter
    private lateinit var sentimentOptionsListAdapter: SentimentOptionsListAdapter
    /**
     * True while the WebView's custom full-screen view is attached to the window decor.
     */
    var isVideoFullScreen = false
    /**
     * Mirrors viewModel.isBroadcast() and is forwarded to the feed screen when comments are
     * opened.
     */
    var isSiteBroadcast = false
    /**
     * Mirrors viewModel.isContentEnabled(); while it is false, like, favorite and share taps do
     * nothing, and no offline error is shown for them either.
     */
    var isContentEnabled: Boolean = false

    /**
     * Holds every event-bus and translation subscription; cleared in onDestroyView so callbacks
     * that call requireView stop once the view is gone.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Guards registerEvent so the bus subscriptions are added once per view, even though onResult
     * runs on every content update, pull-to-refresh included.
     */
    private var isEventRegistered: Boolean = false
    /**
     * Body HTML keyed by language: "defaultKey" holds the fetched body, the content's language
     * code holds the same text, and after a translation the user's language code holds the
     * translated body.
     */
    private val bodyContent = HashMap<String, String>()
    /**
     * Same keying as bodyContent, for the title.
     */
    private val titleString = HashMap<String, String>()
    /**
     * False while the original text is shown; handleTranslation flips it after each successful
     * translate or view-original response.
     */
    private var isTranslated: Boolean = false
    /**
     * Read from the "contentType" argument in onViewCreated; album-only setup and the share target
     * depend on it, and loadMore forwards it in the fetch request.
     */
    lateinit var contentType: String
    /**
     * True when the content's language differs from the user's and LocaleManager can name that
     * language.
     */
    private var isToShowTranslation: Boolean = false
    /**
     * Language code of the fetched content; stays null when the result carries no valid language,
     * and the translation bar is then never set up.
     */
    private var contentLanguage: String? = null
    /**
     * Persisted app locale cut at its first underscore, so "en_US" becomes "en"; compared with the
     * content language in translateString.
     */
    lateinit var userLanguage: String
    var dialogUtil = DialogUtil()

    /**
     * Empty placeholder until the page LiveData delivers the fetched item; click handlers read
     * ids, site and author data from whatever is held here.
     */
    var result = Result()
    /**
     * On a tablet showing an album, the grid geometry is recomputed for the new orientation; the
     * adapter then gets the current columnWidth and redraws.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (MyUtility.isTablet() && contentType
                        .equals("album", ignoreCase = true)) {
            InitilizeGridLayout()
        }
        albumGridAdapter!!.columnWidth = columnWidth
        albumGridAdapter!!.notifyDataSetChanged()
    }

    /**
     * Sizes the album grid to the screen. The longer display side is used in landscape and the
     * shorter in portrait, capped on tablets by tab_max_width. The result is split into 4 columns
     * on tablets or 3 on phones, with a 7dp gap around and between cells.
     */
    private fun InitilizeGridLayout() {
        // 7dp converted to pixels; used as the grid padding and as both spacings.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, resources.displayMetrics)
        val displayMetrics = context?.resources!!.displayMetrics
        var screenWidth = max(displayMetrics.heightPixels, displayMetrics.widthPixels).toFloat()
        val screenHeight = min(displayMetrics.heightPixels, displayMetrics.widthPixels).toFloat()
        if (!MyUtility.isLandscapeMode(context)) {
            screenWidth = screenHeight
        }
        if (MyUtility.isTablet()) {
            val maxWidth = context!!.resources.getDimension(R.dimen.tab_max_width)
            if (screenWidth > maxWidth) {
                screenWidth = maxWidth
            }
        }
        // Subtracts one gap more than the column count, since gaps sit on both outer edges and
        // between columns. On a phone in portrait, 1080 px wide at density 3, padding is 21 px and
        // each column is (1080 - 4 * 21) / 3 = 332 px.
        columnWidth = ((screenWidth -
                ((if (MyUtility.isTablet()) 4 else 3) + 1) * padding) / (if (MyUtility.isTablet()) 4 else 3)).toInt()

        val gridView = requireView().findViewById<ExpandableHeightGridView>(R.id.gridView)
        gridView.numColumns = if (MyUtility.isTablet()) 4 else 3
        gridView.columnWidth = columnWidth
        // NO_STRETCH keeps cells at the computed width instead of letting the GridView widen them
        // to fill the row.
        gridView.setStretchMode(GridView.NO_STRETCH)
        gridView.setPadding(padding.toInt(), padding.toInt(), padding.toInt(),
                padding.toInt())
        gridView.horizontalSpacing = padding.toInt()
        gridView.verticalSpacing = padding.toInt()

    }

    /**
     * Returns true for every request, so a link tapped inside the content WebView never navigates
     * it away from the loaded body.
     */
    private class MywebView : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return true
        }
    }

    /**
     * Handles full-screen video from the WebView by attaching its custom view directly to the
     * activity's decor FrameLayout and hiding the system bars; onHideCustomView undoes each step.
     */
    inner class MyWebChromeclient : WebChromeClient() {
        /**
         * System UI flags saved when the custom view is shown and written back when it is hidden.
         */
        private var mOriginalSystemUiVisibility = 0
        /**
         * Order matters: the view is detached and the flags restored before the WebView is told
         * through the callback that the custom view is gone, and showSystemUI then reapplies the
         * layout flags.
         */
        override fun onHideCustomView() {
            (activity!!.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            activity!!.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
            showSystemUI()
            isVideoFullScreen = false
        }

        /**
         * A second show request while a custom view is already attached acts as a toggle and only
         * hides the current one.
         */
        override fun onShowCustomView(paramView: View?, paramCustomViewCallback: CustomViewCallback?) {
            if (mCustomView != null) {
                onHideCustomView()
                isVideoFullScreen = false
                return
            }
            hideSystemUI()

            isVideoFullScreen = true
            mCustomView = paramView
            // Read after hideSystemUI has run, so the saved value already includes the hidden-bar
            // flags; onHideCustomView relies on the showSystemUI call that follows to bring the
            // bars back.
            mOriginalSystemUiVisibility = activity!!.window.decorView.systemUiVisibility
            // The callback is kept for onHideCustomView. The view is then added with -1, -1, which
            // are MATCH_PARENT, so it covers the whole window.
            mCustomViewCallback = paramCustomViewCallback
            (activity!!.window.decorView as FrameLayout)
                    .addView(mCustomView, FrameLayout.LayoutParams(-1, -1))
        }

        private var mCustomViewCallback: CustomViewCallback? = null
        private var mCustomView: View? = null
    }

    /**
     * Shows the reply the user already gave. feedbackSentiment is 1-based, so 2 selects list
     * position 1 and reads sentiment_options[1]. The option text is bolded where it first occurs
     * in the formatted message. With a null sentiment, the message is formatted with null and left
     * unstyled.
     */
    fun alreadySubmittedSentimentFeedback(feedbackSentiment: Int?, time: String?) {

        val selectedSentiment: String? = if (feedbackSentiment == null) {
            null
        } else {
            setSelectedPosition(feedbackSentiment - 1)
            resources.getStringArray(R.array.sentiment_options)[feedbackSentiment - 1]
        }

        val messageString = getString(R.string.sentiment_result_chose_feedback_message, selectedSentiment, time)
        val messageSpan = SpannableString(messageString)

        selectedSentiment?.let {
            val startIndex = messageString.indexOf(it)
            messageSpan.setSpan(StyleSpan(Typeface.BOLD), startIndex,
                    startIndex + it.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        requireView().findViewById<CustomTextView_Regular>(R.id.yourResponseWithDateTextview)
                .text = messageSpan

    }

    /**
     * Clearing keeps the CompositeDisposable usable, and resetting isEventRegistered lets onResult
     * subscribe again when the view is recreated; the shared translation repository is emptied
     * here too.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        isEventRegistered = false
        TranslationRepository.getInstance()?.clearRepository()
        super.onDestroyView()
    }

    /**
     * Routes taps on these views to onClick; it can only run once the layout exists, because each
     * lookup uses requireView.
     */
    private fun clickListeners() {
        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.mustReadButton).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mustread_user_layout).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.rejectButton).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.approveButton).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lLayoutLike).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlSharePost).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.commentsLayout).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lLayoutfavriouite).setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.albumShowMore).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.userLayout).setOnClickListener(this)
        requireView().findViewById<AspectRatioImageView>(R.id.imageMain).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.viewResultsButton).setOnClickListener(this)

    }

    /**
     * Paints the fetched result into the action bar: like, comment, favorite and share. It
     * registers the bus subscriptions on the first call per view, seeds the translation maps and
     * starts translation setup. Runs on every new page LiveData value.
     */
    private fun onResult() {
        // Clearing first makes sure the drawable set below replaces any earlier icon.
        requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageResource(0)

        // The tag set here is the like state onClick reads to choose like or unlike: "likedAdded"
        // or "likedempty".
        if (result.getIsLiked()) {
            MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked)
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageDrawable(context!!.getDrawable(R.drawable.content_liked))
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                    .tag = "likedAdded"
        } else {
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like)
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                    .tag = "likedempty"
            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike)
                    .tag = "likedempty"
            requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageDrawable(context!!.getDrawable(R.drawable.content_like))
        }

        // A zero count hides the number and clears its accessibility text instead of showing 0.
        if (result.getLikeCount() > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                    .text = "" + result.getLikeCount()
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.likeCount)
                    .contentDescription = context!!.getString(R.string.accessibility_like_count, "" + result.getLikeCount())
        } else {
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                    .text = "" + result.getLikeCount()
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility = View.GONE
            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                    .contentDescription = ""
        }

        if (MyUtility.isShareEnabled()) {
            requireView().findViewById<RelativeLayout>(R.id.rlSharePost).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlSharePost).visibility = View.GONE
        }

        // Comments appear only when both the content and the feed feature are on;
        // updateCommentCount also makes the layout visible.
        if (result.getFeedEnabled() && SharedPreferencesManager.isFeedOn()) {
            updateCommentCount(result.getPostCount())
        } else {
            requireView().findViewById<RelativeLayout>(R.id.commentsLayout).visibility = View.GONE
        }


        // The "enabled" or "disabled" tag on the favorite icon is what the favorite tap checks to
        // choose unbookmark or bookmark.
        if (result.getIsFavorited()) {
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                    .tag = "enabled"
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(R.drawable.favouritesselected_detail)
        } else {
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                    .tag = "disabled"
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.favourites_detail)
            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(R.drawable.favourites_detail)
        }

        if (!isEventRegistered) {
            isEventRegistered = true
            registerEvent()
        }

        // Each refresh overwrites the defaultKey entries with the newly fetched title and body
        // before translateString copies them under the content language.
        bodyContent["defaultKey"] = this.result.getBody()
        titleString["defaultKey"] = this.result.getTitle()
        // Must be set before translateString, which compares it with the content language.
        userLanguage = LocaleSharedPreferences(context).getPersistedLocale()
        userLanguage = if (userLanguage
                        .contains("_")) userLanguage.substring(0, userLanguage.indexOf("_")) else userLanguage
        translateString()

        addBorders()
    }

    /**
     * Subscribes to the app event buses so changes made on other screens show up here, then
     * announces that this content was seen. Every subscription goes into compositeDisposable; the
     * OpenImageEventBus one is added only when its instance exists.
     */
    private fun registerEvent() {
        // Alert removal hides the snackbar, and an updated or newly shown alert shows it.
        // showSnackBar itself hides it again when the alert count is zero.
        compositeDisposable.add(AlertEventBus.getBusInstance().toObservable().subscribe({ alertEvent: AlertEvent ->
            isAdded
            if (alertEvent.isAlertRemoved()) {
                hideSnackBar()
            } else if (alertEvent.isAlertUpdated()) {
                showSnackBar()
            } else if (alertEvent.isShowAlert()) {
                showSnackBar()
            }
        }, { throwable: Throwable ->
            MyUtility.print("error $throwable")
        }))
        // Replaces the album item at the event's position only when both carry the same createdAt,
        // compared ignoring case, so an event for a list that has since changed is ignored. A
        // position outside the list throws and is logged by the catch.
        compositeDisposable.add(AlbumDetailLikeUnlikeEventBus.getBusInstance().toObservable().subscribe { albumEvent: AlbumDetailResultEvent ->
            try {
                if (viewModel.getAlbumMediaList()[albumEvent.getItemPosition()].getCreatedAt() != null) {
                    if (viewModel.getAlbumMediaList()[albumEvent.getItemPosition()].getCreatedAt()
                                    .equals(albumEvent.getAlbumList().getCreatedAt(), ignoreCase = true)) {
                        viewModel.getAlbumMediaList()[albumEvent.getItemPosition()] = albumEvent.getAlbumList()
                        albumGridAdapter?.updateApproveReject(albumEvent.isApproved())
                        albumGridAdapter?.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
            }
        })
        // The new count is read back from the displayed comment text, plus or minus one, not from
        // result. Because updateCommentCount shows at most 999, a higher count is read as 999.
        compositeDisposable.add(FeedCountUpdate.getBusInstance().toObservable().subscribe({ feedCountEvent: FeedCountEvent ->
            if (isAdded && feedCountEvent.getContentId() != null
                    && feedCountEvent.getContentId().equals(result.getContentId(), ignoreCase = true)) {
                if (feedCountEvent.isCountDecriment()) {
                    updateCommentCount(requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)
                            .text.toString().toInt() - 1)
                } else {
                    updateCommentCount(requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)
                            .text.toString().toInt() + 1)
                }
            }
        }, { }))
        // Mirrors a favorite change made elsewhere. The background is reset to 0 before the new
        // drawable is set, and the tag is updated for the next tap.
        compositeDisposable.add(PageFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe { favoriteEvent: FavoriteEvent ->
            if (isAdded && favoriteEvent.getId() == result.getContentId()) {
                if (favoriteEvent.getIsMarkingFavorite()) {
                    requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag = "enabled"
                    requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(0)
                    requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(R.drawable.favouritesselected_detail)
                } else {
                    requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag = "disabled"
                    requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(0)
                    MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.favourites_detail)
                    requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(R.drawable.favourites_detail)
                }
            }
        })
        // Applied only while the fragment is not visible; a tap on this screen has already updated
        // the views directly through setLikeUnlike in onClick.
        compositeDisposable.add(PageLikeUnlikeEventBus.getBusInstance().toObservable().subscribe { likeUnlikeEvent: LikeUnlikeEvent ->
            if (isAdded && likeUnlikeEvent.getId() == result.getContentId() && !isVisible) {
                setLikeUnlike(likeUnlikeEvent)
            }
        })
        // For shares of this content, shows a success banner in tv_sub_title with text chosen by
        // content type. The banner is hidden 2500 ms later if the fragment is still added.
        compositeDisposable.add(ShareContentEventBus.getBusInstance().toObservable().subscribe({ shareContentEvent: ShareContentEvent ->
            if (result.getContentId() == shareContentEvent.getContentId()) {
                requireView().findViewById<TextView>(R.id.tv_sub_title).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_sub_title).setBackgroundColor(requireContext().getColor(R.color.warning1))
                if (shareContentEvent.getContentType() == ContentEnum.ALBUM) {
                    requireView().findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.share_album_success)
                } else if (shareContentEvent.getContentType() == ContentEnum.BLOG) {
                    requireView().findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.share_blog_success)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.share_page_success)
                }
            }
            // This check runs for every share event, whether or not it matches this content.
            if (MyUtility.showReviewRatingAlert()) {
                dialogUtil.rateExperienceThumbView(activity)
            }
            Handler().postDelayed({
                if (isAdded) {
                    requireView().findViewById<TextView>(R.id.tv_sub_title).visibility = View.GONE
                }
            }, 2500L)
        }, { }))
        // Opens any image URL sent on this bus in the full-screen viewer, labelled as a cover
        // image.
        OpenImageEventBus.busInstance?.toObservable()?.subscribe { imageUrl: String ->
            val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intent.putExtra("imageUrl", imageUrl)
            intent.putExtra("type", "cover")
            startActivity(intent)
        }?.let { compositeDisposable.add(it) }
        // Sent once per registration, which means once per view after its first result, and always
        // with the PAGE type whatever contentType is.
        val readUnreadEvent = ReadUnreadEvent()
        readUnreadEvent.setId(result.getContentId())
        readUnreadEvent.setContentType(ContentEnum.PAGE)
        ContentSeenEventBus.getBusInstance().sendEvent(readUnreadEvent)
    }

    /**
     * Configures the body WebView: no caching, JavaScript and DOM storage on, dark mode matched to
     * the app on Android 10 and later, and the app user agent. It also adds a bearer Authorization
     * header, the client, the chrome client and the "Android" JavaScript bridge. Runs once in
     * onViewCreated, before any content is loaded into the WebView.
     */
    private fun loadWebview() {
        requireView().findViewById<AdvancedWebView>(R.id.webView).setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.setAppCacheEnabled(false)
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.domStorageEnabled = true
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.databaseEnabled = true


        val settings: WebSettings = requireView().findViewById<AdvancedWebView>(R.id.webView).settings
        try {
            // forceDark exists only from API 29; any failure here is printed and the rest of the
            // setup still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (MyUtility.isDarkModeEnabled()) {

                    requireView().findViewById<AdvancedWebView>(R.id.webView).settings.forceDark = WebSettings.FORCE_DARK_ON
                    // The compat call is made only where the WebView reports the FORCE_DARK
                    // feature.
                    if (androidx.webkit.WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        androidx.webkit.WebSettingsCompat.setForceDark(requireView().findViewById<AdvancedWebView>(R.id.webView).settings, 1)
                    }
                } else {
                    requireView().findViewById<AdvancedWebView>(R.id.webView).settings.forceDark = WebSettings.FORCE_DARK_OFF
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.setUserAgentString(MyUtility.getUserAgentWebwiew(activity, requireView().findViewById(R.id.webView)))
        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        // Compatibility mode lets a body served over https still load some plain http resources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The header value is built once here from the access token stored at this moment.
        requireView().findViewById<AdvancedWebView>(R.id.webView).addHttpHeader("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken())
        requireView().findViewById<AdvancedWebView>(R.id.webView).setWebViewClient(MywebView())
        mWebChromeClient = MyWebChromeclient()
        requireView().findViewById<AdvancedWebView>(R.id.webView).setWebChromeClient(mWebChromeClient)
        // Exposes WebViewJavaScriptInterface to page scripts as window.Android; it receives this
        // fragment and the activity.
        requireView().findViewById<AdvancedWebView>(R.id.webView).addJavascriptInterface(WebViewJavaScriptInterface(this@PageDetailFragment, activity), "Android")
    }

    /**
     * Shows the comments layout and its count, capped at 999, so 1500 shows "999". Zero or less is
     * written to the text but hidden.
     */
    private fun updateCommentCount(intData: Int) {
        requireView().findViewById<RelativeLayout>(R.id.commentsLayout).visibility = View.VISIBLE
        if (intData > 0) {
            val value = if (intData >= 999) 999 else intData
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)
                    .text = "" + value
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount)
                    .text = "" + intData
            requireView().findViewById<CustomTextView_Regular>(R.id.commentCount).visibility = View.GONE
        }
    }

    /**
     * Single handler for every view wired in clickListeners, dispatched by view id. Branches that
     * leave the screen call stopWebView first.
     */
    override fun onClick(view: View?) {

        view?.let {
            if (it.id == R.id.backbutton_action) {
                stopWebView()
                activity!!.onBackPressed()
            } else if (it.id == R.id.sendFeedbackButton) {
                stopWebView()
                activity!!.onBackPressed()

            } else if (it.id == R.id.showallTextView) {

                stopWebView()
                // The full file list is serialized with Gson and passed as a string to
                // AttachedFilesFragment. That fragment is added over this one in container_layout
                // with a back-stack entry.
                val strJson = Gson().toJson(result.getListOfFiles())
                val fragment = AttachedFilesFragment.newInstance(strJson)
                activity!!.supportFragmentManager
                        .beginTransaction()
                        .add(
                                R.id.container_layout,
                                fragment
                        ).addToBackStack("selfProfile")
                        .commit()
            } else if (it.id == R.id.mustReadButton) {
                context?.let {
                    viewModel.mustReadConfirm(it)
                }
            } else if (it.id == R.id.rejectButton) {
                context?.let {
                    viewModel.showRejectionDialog(it, result.getTitle())
                }
            } else if (it.id == R.id.approveButton) {
                // The moderation flag is cleared in the arguments before approving, so a later
                // loadMore fetches without approval mode. The success dialog is shown right after
                // the call and is not tied to its result.
                if (MyUtility.isConnected()) {
                    arguments!!.putBoolean(isContentForModeration, false)
                    context?.let {
                        viewModel.approvePressed(it, result.getTitle())
                    }
                    DialogUtil().sucessErrorDialog(context, false, R.string.content_status_approved)
                } else {
                    if (activity is NetworkActivity) {
                        (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            } else if (it.id == R.id.lLayoutLike) {
                // The current like state comes from the icon's tag. The views update at once
                // through setLikeUnlike, then likeApi is sent; only a like, not an unlike, is
                // reported to analytics.
                if (MyUtility.isConnected() && isContentEnabled) {
                    if (requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                                    .tag.toString().equals("likedempty", ignoreCase = true)) {
                        val event = LikeUnlikeEvent()
                        event.setId(result.getContentId())
                        event.isLiked = true
                        setLikeUnlike(event)

                        SyncServerOperations.getInstance().likeApi(
                                result.getContentId(), true,
                                ContentEnum.PAGE
                        )
                        sendMixPanelEvent(
                                MixPanelEvents.contentLike,
                                false
                        )
                    } else {
                        val event = LikeUnlikeEvent()
                        event.setId(result.getContentId())
                        event.isLiked = false
                        setLikeUnlike(event)
                        SyncServerOperations.getInstance().likeApi(
                                result.getContentId(), false,
                                ContentEnum.PAGE
                        )
                    }

                } else {
                    // Offline feedback appears only when content is enabled and the host is a
                    // NetworkActivity.
                    if (activity is NetworkActivity && isContentEnabled) {
                        (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            } else if (it.id == R.id.lLayoutfavriouite) {
                if (MyUtility.isConnected() && isContentEnabled) {
                    // recordId and action form the request; the tag "enabled" means the content is
                    // currently a favorite, so the tap unbookmarks. Only bookmarking is reported
                    // to analytics. In this file the icon changes only through the
                    // PageFavoriteUnfavoriteEventBus subscription in registerEvent.
                    val map = WeakHashMap<String, String>()
                    map["recordId"] = result.getContentId()
                    if (requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage)
                                    .tag == "enabled") {
                        map["action"] = "unbookmark"
                        SyncServerOperations.getInstance().updateFavrioute_content(
                                map, false,
                                result.getContentId(), ContentEnum.PAGE
                        )
                    } else {
                        map["action"] = "bookmark"
                        SyncServerOperations.getInstance().updateFavrioute_content(
                                map, true,
                                result.getContentId(), ContentEnum.PAGE
                        )
                        sendMixPanelEvent(
                                MixPanelEvents.contentFavorite,
                                false
                        )
                    }
                } else {
                    if (activity is NetworkActivity && isContentEnabled) {
                        (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            } else if (it.id == R.id.commentsLayout) {
                stopWebView()
                // A site whose access is set and not "unlisted" opens the feed with its name,
                // group id and site id. Otherwise, including a null site or access, empty site
                // values are sent, with no originalSiteId or upload flag.
                if (result.getSite()?.getAccess() != null && !result.getSite()?.getAccess().equals("unlisted", ignoreCase = true)) {
                    val intent = Intent(activity, FeedBaseActivity::class.java)
                            .putExtra(
                                    "siteIsBroadcast",
                                    isSiteBroadcast
                            )
                            .putExtra(
                                    "siteName",
                                    result.getSite()?.getName()
                            )
                            .putExtra(
                                    "siteId",
                                    result.getSite()?.getChatterGroupId()
                            )
                            .putExtra("contentType", "comment")
                            .putExtra(
                                    "type",
                                    contentType
                            )
                            .putExtra(
                                    "lastModifiedDateTimeStamp",
                                    result.getLastModifiedDateTimeStamp()
                            ).putExtra(
                                    "id",
                                    result.getId()
                            )
                            .putExtra("originalSiteId", result.getSite()?.getSiteId())
                    // canUploadAllFileTypes is added only when the site reports it.
                    if (result.getSite()?.getCanUploadAllFileTypes() != null) {
                        intent.putExtra(
                                "canUploadAllFileTypes",
                                result.getSite()?.getCanUploadAllFileTypes() as Boolean
                        )
                    }
                    startActivity(intent)
                } else {
                    startActivity(
                            Intent(activity, FeedBaseActivity::class.java).putExtra(
                                    "siteIsBroadcast",
                                    isSiteBroadcast
                            )
                                    .putExtra("siteName", "")
                                    .putExtra("siteId", "")
                                    .putExtra("contentType", "comment")
                                    .putExtra(
                                            "type",
                                            contentType
                                    )
                                    .putExtra(
                                            "lastModifiedDateTimeStamp",
                                            result.getLastModifiedDateTimeStamp()
                                    ).putExtra(
                                    "id",
                                    result.getId()
                            )
                    )
                }

            } else if (it.id == R.id.userLayout) {
                stopWebView()

                // The user's own profile opens with an empty id, and anyone else's with their
                // people id; the comparison ignores case.
                if (result.getAuthoredBy().getPeopleId().equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)) {
                    val fragment = ProfileFragmentNew.newInstance("")
                    activity!!.supportFragmentManager
                            .beginTransaction()
                            .add(
                                    R.id.container_layout,
                                    fragment
                            ).addToBackStack("selfProfile")
                            .commit()
                } else {
                    val bundle = result.getAuthoredBy().getPeopleId()
                    val fragment = ProfileFragmentNew.newInstance(bundle)
                    activity!!.supportFragmentManager
                            .beginTransaction()
                            .add(
                                    R.id.container_layout,
                                    fragment
                            ).addToBackStack("selfProfile")
                            .commit()
                }
            } else if (it.id == R.id.mustread_user_layout) {

                stopWebView()
                // Same self-or-other rule for whoever marked the content as must-read.
                if (result.getMustReadDetails().getCreatedBy().getPeopleId().equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)) {
                    val fragment = ProfileFragmentNew.newInstance("")
                    activity!!.supportFragmentManager
                            .beginTransaction()
                            .add(
                                    R.id.container_layout,
                                    fragment
                            ).addToBackStack("selfProfile")
                            .commit()
                } else {
                    val bundle = result.getMustReadDetails().getCreatedBy().getPeopleId()
                    val fragment = ProfileFragmentNew.newInstance(bundle)
                    activity!!.supportFragmentManager
                            .beginTransaction()
                            .add(
                                    R.id.container_layout,
                                    fragment
                            ).addToBackStack("selfProfile")
                            .commit()
                }
            } else if (it.id == R.id.rlSharePost) {
                // Sharing works only while content is enabled.
                if (isContentEnabled) {
                    stopWebView()

                    launchSharePostScreen()
                }
            } else if (it.id == R.id.albumShowMore) {
                // Passes the full media list and the grid's current item count to the view model.
                albumGridAdapter?.let { adapter ->
                    val visibleCount = adapter.count
                    viewModel.showAllAlbumMediaItems(result.getListOfMedia(), visibleCount)
                }
            } else if (it.id == R.id.imageMain) {
                // Opens the title-bar cover image in the full-screen viewer.
                val fullScreenIntent = Intent(activity, ProfileImageFullScreenActivity::class.java)
                fullScreenIntent.putExtra("imageUrl", viewModel.getTitlebarCoverImageUrl().value)
                fullScreenIntent.putExtra("type", "cover")
                startActivity(fullScreenIntent)
            } else if (it.id == R.id.viewResultsButton) {
                // Nothing happens until the view model holds a sentiment response. The flag is set
                // to false before the results sheet opens with the option label at the selected
                // position.
                val sentimentCheck: SentimentCheck = viewModel.getSentimentResponseGiven().value ?: return
                sentimentCheck.showFinalResults = false
                val selectedSentiment = resources.getStringArray(R.array.sentiment_options)[getSelectedPosition()]
                sentimentResultsBottomsheet(selectedSentiment, sentimentCheck)
            }
        }
    }

    /**
     * Opens the post composer set up to share this result, mapping contentType, ignoring case, to
     * its ContentEnum; any other type opens nothing.
     */
    private fun launchSharePostScreen() {
        val intent = Intent(activity, WritePostActivity::class.java)
        if (contentType.equals("blog", ignoreCase = true)) {
            startActivity(WritePostActivity.launchForSharingContent(result, intent, result.getContentId(), ContentEnum.BLOG))
        } else if (contentType.equals("page", ignoreCase = true)) {
            startActivity(WritePostActivity.launchForSharingContent(result, intent, result.getContentId(), ContentEnum.PAGE))
        } else if (contentType.equals("album", ignoreCase = true)) {
            startActivity(WritePostActivity.launchForSharingContent(result, intent, result.getContentId(), ContentEnum.ALBUM))
        } else if (contentType.equals("event", ignoreCase = true)) {
            startActivity(WritePostActivity.launchForSharingContent(result, intent, result.getContentId(), ContentEnum.EVENT))
        }
    }

    /**
     * Applies a like or unlike to the icon, tags and count. The new count comes from the text on
     * screen, not from result: "5" becomes 6 on a like and 4 on an unlike, and an unlike at 0
     * stays 0. Events for other content ids, or arriving when the fragment is not added, are
     * ignored.
     */
    private fun setLikeUnlike(event: LikeUnlikeEvent) {
        if (isAdded) {

            if (event.getId() == result.getContentId()) {
                var tLikeCount = 0
                if (event.isLiked) {
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedAdded"
                    requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedAdded"

                    tLikeCount = getLikeCount(requireView().findViewById(R.id.likeCount), true)

                    MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked)
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageDrawable(context?.getDrawable(R.drawable.content_liked))
                } else {
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedempty"
                    requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedempty"
                    tLikeCount = getLikeCount(requireView().findViewById(R.id.likeCount), false)
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageDrawable(context?.getDrawable(R.drawable.content_like))
                    MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like)
                }

                if (tLikeCount > 0) {
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                            .text = "" + tLikeCount
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.likeCount)
                            .contentDescription = context!!.getString(R.string.accessibility_like_count, "" + tLikeCount)
                } else {
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                            .text = "" + tLikeCount
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility = View.GONE
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                            .contentDescription = ""
                }
            }
        }
    }

    /**
     * Builds a script that finds the img element whose id equals the image's contentDocumentId and
     * swaps its src for a base64 data URI. A png gives "data:image/png;base64," followed by the
     * data. The returned string is never null.
     */
    private fun javascriptStringWithImageSource(image: InlineImage, source: String): String? {
        val javascript = " var imgs = document.getElementsByTagName('img');\n" +
                " for (var i = 0; i < imgs.length; i++) {\n" +
                " if(imgs[i].id == '" + image.contentDocumentId + "'){ " +
                "imgs[i].src='data:image/" + image.type + ";" + "base64," + source + "';" +
                "console.log('Hello world! same item '+imgs[i].id);" +
                "}" +
                "}\n"
        return javascript
    }

    /**
     * Sends one analytics event with content type, content id and site id. The referral source is
     * added only when screenNotAvailable is true, taken from the screenName argument or else
     * "others". If a put fails, for example when the contentId argument is missing, the error is
     * logged and the event still goes out with whatever was added.
     */
    private fun sendMixPanelEvent(mixPanelEvents: MixPanelEvents, screenNotAvailable: Boolean = false) {
        val data = JSONObject()
        try {
            data.put(
                    "content_type", contentType.lowercase()
            )
            data.put(
                    "content_id", arguments?.getString("contentId")!!
            )
            data.put("site_id", result.getSite()?.getSiteId())
            if (screenNotAvailable) {
                arguments?.getString("screenName")?.let { screenName ->
                    data.put(
                            "content_referral_source", screenName
                    )
                } ?: run {

                    data.put(
                            "content_referral_source", "others"
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.mixpanelManager.sendEventFor(mixPanelEvents, data)
    }

    /**
     * Reads the like count shown in the view and returns it moved by one. Characters up to space,
     * including tabs and newlines, are skipped at both ends, so " 12 " leaves "12", giving 13 with
     * addOne or 11 without. A null or empty view returns 0, and so does text that does not parse,
     * after logging.
     */
    private fun getLikeCount(likeCountView: TextView?, addOne: Boolean): Int {
        var likecount = 0
        if (likeCountView != null && likeCountView.text.isNotEmpty()) {
            try {
                // trim surrounding whitespace before parsing the count
                val countText = likeCountView.text.toString()
                var startHyphenPos = 0
                var endHyphenPos = countText.length - 1
                var startHyphenFound = false
                // Walks forward from the left until a non-blank char appears, then backward from
                // the right until one appears; the two positions bound the substring that is
                // parsed.
                while (startHyphenPos <= endHyphenPos) {
                    val c1 = countText[if (!startHyphenFound) startHyphenPos else endHyphenPos]
                    val isBlankChar = c1.toInt() <= ' '.toInt()
                    if (!startHyphenFound) {
                        if (!isBlankChar) startHyphenFound = true else startHyphenPos++
                    } else {
                        if (!isBlankChar) break
                        endHyphenPos--
                    }
                }
                likecount = countText.subSequence(startHyphenPos, endHyphenPos + 1).toString().toInt()
                // Decrementing never goes below 0.
                return if (addOne) {
                    ++likecount
                } else if (!addOne && likecount > 0) {
                    --likecount
                } else {
                    0
                }
            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)
            }
        }
        return likecount
    }

    private fun stopWebView() {
        MyUtility.stopWebView(requireView().findViewById(R.id.webView))
    }

    /**
     * Scrolls the outer scroll view to a target inside the web body: the WebView's top plus the
     * given offset goes through convertDpToPixel before scrolling.
     */
    override fun offsetValue(offsetValue: Int) {
        val value = requireView().findViewById<AdvancedWebView>(R.id.webView).top + offsetValue.toFloat()
        requireView().findViewById<CustomNestedScrollView>(R.id.nestedScrollView).scrollTo(0, MyUtility.convertDpToPixel(value))
    }

    /**
     * Sets only the layout flags, without the hide flags, so the bars come back while the content
     * keeps its full-screen layout.
     */
    private fun showSystemUI() {
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    /**
     * Immersive sticky keeps the bars hidden, showing them only briefly after a swipe from the
     * edge.
     */
    private fun hideSystemUI() {
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * On tablets where MyUtility asks for top padding, gives the whole layout a 1dp inset with a
     * border background.
     */
    private fun addBorders() {
        if (MyUtility.isTablet() && MyUtility.addTopPadding(context)) {
            val border = MyUtility.convertDpToPixel(1f)
            requireView().findViewById<LinearLayout>(R.id.rLayoutComplete).setPadding(border, border, border, border)
            requireView().findViewById<LinearLayout>(R.id.rLayoutComplete).setBackgroundResource(R.drawable.toplayoutborder)
        }
    }

    /**
     * Only content with a valid language takes part. The fetched title and body are also stored
     * under that language, so the view-original step can look them up by code. The translation bar
     * shows only when the languages differ and automatic translation is enabled for the user.
     */
    private fun translateString() {
        if (MyUtility.isValidString(result.getLanguage())) {
            contentLanguage = result.getLanguage()
            titleString.put(result.getLanguage(), titleString["defaultKey"]!!)
            bodyContent.put(result.getLanguage(), bodyContent["defaultKey"]!!)
            isToShowTranslation = !userLanguage.equals(result
                    .getLanguage(), ignoreCase = true) && MyUtility.isValidString(LocaleManager().getLanguageText(context, contentLanguage))
            val isAutomaticTranslation: Boolean = SharedUserPreferencesManager.getInstance().getAutomatedTranslationEnabled()
            if (isToShowTranslation && isAutomaticTranslation) {
                requireView().findViewById<LinearLayout>(R.id.layoutTranslateView).visibility = View.VISIBLE
                handleTranslation()
            } else requireView().findViewById<LinearLayout>(R.id.layoutTranslateView).visibility = View.GONE
        }
    }

    /**
     * Wires the translate button as a toggle and sets its first labels. Each press sends the title
     * and body maps to TranslationRepository, from the content language to the user's while the
     * original is shown and back the other way after that. Replies are handled on the main thread.
     */
    private fun handleTranslation() {
        val translateText = LocaleManager().getLanguageText(context, contentLanguage)
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).visibility = View.VISIBLE
            val parameter: MutableMap<String, String> = HashMap()
            // With isTranslated true, the request goes back to the content language; its reply is
            // not stored, and the shown text comes from the maps under contentLanguage.
            parameter["target"] = if (isTranslated) contentLanguage!! else userLanguage
            parameter["source"] = if (isTranslated) userLanguage else contentLanguage!!
            val requestBody = ArrayList<TranslatedStringList>()
            requestBody.add(TranslatedStringList("pageTitle", titleString))
            requestBody.add(TranslatedStringList("pageBody", bodyContent))

            compositeDisposable.add(TranslationRepository.getInstance()!!.getTranslatedString(parameter, requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe({ translatedList: ArrayList<String> ->
                        if (translatedList.size > 0) {
                            val translatedString = translatedList[0]
                            if (!isTranslated) titleString.put(parameter["target"]!!, translatedString)
                            requireView().findViewById<CustomTextView_Semibold>(R.id.titleName).text = titleString[if (isTranslated) contentLanguage else userLanguage]
                        }
                        if (translatedList.size > 1) {
                            val translatedString = translatedList[1]
                            if (!isTranslated) bodyContent.put(parameter["target"]!!, translatedString)
                            // The body is reloaded as HTML with the base URL, so relative links
                            // and images resolve against it.
                            requireView().findViewById<AdvancedWebView>(R.id.webView).loadDataWithBaseURL(
                                    SharedPreferencesManager.getBaseUrl(),
                                    MyUtility.getWebviewContentToLoad(bodyContent[if (isTranslated) contentLanguage else userLanguage], SharedPreferencesManager.getBaseUrl()),
                                    "text/html", "utf-8", SharedPreferencesManager.getBaseUrl())
                        }
                        // Flipped only on success, so a failed request keeps the current text and
                        // labels.
                        isTranslated = !isTranslated
                        val translateText = LocaleManager()
                                .getLanguageText(context, if (isTranslated) userLanguage else contentLanguage)
                        val resString = if (isTranslated) R.string.translated_into_language else R.string.published_in_language
                        val text = context?.getString(resString, translateText) ?: ""

                        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate).text = text
                        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)
                                .setText(if (isTranslated) R.string.view_original else R.string.translate)


                        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate).movementMethod = LinkMovementMethod.getInstance()
                        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate)
                                .setHighlightColor(SharedPreferencesManager.getBrandColor())
                        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate).invalidate()
                        requireView().findViewById<SimpplrImageView>(R.id.imageGoogle).visibility = if (isTranslated) View.VISIBLE else View.GONE
                        hideProgress()
                        if (isTranslated) {
                            FireBaseAnalytics.getInstance().setEventLanguageTranslated(true)
                        }
                    }, { throwable: Throwable ->
                        hideProgress()
                        // On failure the progress bar is hidden, analytics records an unsuccessful
                        // translation and a NetworkActivity host shows the error.
                        FireBaseAnalytics.getInstance().setEventLanguageTranslated(false)
                        if (activity is NetworkActivity) {
                            (activity as NetworkActivity)
                                    .showNetworkFailError(handleError(throwable))
                        }
                    })!!)
        }
        // State before any press: the button reads Translate in the brand color and the label
        // names the published language.
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton).setText(R.string.translate)
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton).setTextColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate).text = getString(R.string.published_in_language, translateText)
    }

    private fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).visibility = View.GONE
    }

    /**
     * Hands links tapped in the must-read text to the view model; position is not used.
     */
    override fun clickedLink(link: String, position: Int) {
        context.let {
            viewModel.handleLinkClick(context, link)
        }
    }

    override fun onBackTap() {
    }

    /**
     * Inflates the layout through data binding with this fragment as lifecycle owner, so bound
     * LiveData updates the views. It obtains the view model and binds it as pageDetail, and resets
     * the sentiment vote count to 0 for each new view.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.sf_fragment_page_detail, viewGroup, false)
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProviders.of(this, BaseViewModelFactory("pageRepository"))[PageViewModel::class.java]

        binding.setPageDetail(viewModel)
        viewModel.getSentimentVotesCount().value = 0
        return binding.root
    }

    /**
     * Order matters here: initProgress and every other lookup need the view, contentType must be
     * read before loadMore puts it in the request, and InitilizeGridLayout must run before the
     * album adapter is built with columnWidth.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProgress()
        this.viewModel.getSentimentParentUI().value = View.GONE
        viewModel.getSentimentFeedbackResultPageUI().value = View.GONE
        // The argument must be present; a missing one throws at this cast.
        contentType = arguments?.get("contentType") as String
        // Filled brand-colored background with a 1dp border and 4dp corners for the must-read
        // button.
        val gradient = GradientDrawable()
        gradient.gradientType = GradientDrawable.RECTANGLE
        gradient.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor())
        val cornerRadius = MyUtility.convertDpToPixel(4f, context).toFloat()
        gradient.cornerRadius = cornerRadius
        gradient.shape = GradientDrawable.RECTANGLE
        gradient.setColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Semibold>(R.id.mustReadButton).background = gradient
        val gradient1 = GradientDrawable()
        gradient1.gradientType = GradientDrawable.RECTANGLE
        gradient1.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor())
        gradient1.cornerRadius = MyUtility.convertDpToPixel(5f, context).toFloat()
        gradient1.shape = GradientDrawable.RECTANGLE
        // Replacing "#" with "#10" puts an alpha byte in front of the RGB digits, so "#336699"
        // becomes "#10336699", a faint tint of the brand color. This works only when the stored
        // string is in #RRGGBB form.
        gradient1.setColor(Color.parseColor(SharedPreferencesManager.getBrandColorString().replace("#", "#10")))
        requireView().findViewById<LinearLayout>(R.id.mustread_user_layout).background = gradient1
        // Outlined brand border with no fill, shared by the album show-more and view-results
        // buttons.
        val gradientAlbumButton = GradientDrawable()
        gradientAlbumButton.gradientType = GradientDrawable.RECTANGLE
        gradientAlbumButton.setStroke(MyUtility.convertDpToPixel(
                1f, context),
                SharedPreferencesManager.getBrandColor())
        gradientAlbumButton.cornerRadius = cornerRadius
        gradientAlbumButton.shape = GradientDrawable.RECTANGLE
        requireView().findViewById<CustomTextView_Semibold>(R.id.albumShowMore).setTextColor(SharedPreferencesManager
                .getBrandColor())
        requireView().findViewById<CustomTextView_Semibold>(R.id.albumShowMore).background = gradientAlbumButton
        requireView().findViewById<Button>(R.id.viewResultsButton).background = gradientAlbumButton


        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView).setTextColor(SharedPreferencesManager.getBrandColor())
        // The WebView is configured before loadMore starts the fetch.
        loadWebview()
        loadMore(false)
        clickListeners()
        val shrink = simpplr.getInstance().resources.getString(R.string.common_see_more)
        expandCollapseTextView = ExpandCollapseTextView(this, 3, shrink)
        // Each new result replaces the field, gives the album adapter the author id, ends
        // pull-to-refresh and repaints through onResult. The view analytics event is sent once per
        // view model, so refreshes and view recreation do not repeat it.
        viewModel.getPageLiveData().observe(viewLifecycleOwner, { result ->
            this.result = result
            albumGridAdapter?.setAuthorPeopleId(result.getAuthoredBy()?.getPeopleId())
            viewModel.isPullToRefresh.value = false
            onResult()
            if (!viewModel.isViewEventSent()) {
                viewModel.setViewEventSent(true)
                sendMixPanelEvent(
                        MixPanelEvents.contentView,
                        true
                )
            }
        })
        // Each cached inline image arrives as type plus base64 data and is pushed into the already
        // loaded body by running the script from javascriptStringWithImageSource; entries missing
        // either part are skipped.
        viewModel.getCachedImageData().observe(viewLifecycleOwner, { cachedImage ->
            cachedImage?.let {
                val inlineImage = cachedImage.inlineImage
                inlineImage?.let {
                    cachedImage.imageData?.let { imageData ->
                        val imageToLoad = javascriptStringWithImageSource(inlineImage, imageData)
                        imageToLoad?.let { string ->
                            requireView().findViewById<AdvancedWebView>(R.id.webView).evaluateJavascript(string) { }
                        }
                    }
                }
            }
        })
        val gridNumber = if (MyUtility.isTablet()) 4 else 3
        val mLayoutManager = GridLayoutManager(activity, gridNumber)
        mLayoutManager.isAutoMeasureEnabled = true
        InitilizeGridLayout()
        // Built only when a context exists; the moderation flag and albumMediaId come from the
        // arguments, and the media list from the view model.
        albumGridAdapter = context?.let { GridViewImageAdapter(arguments!!.getBoolean(isContentForModeration), arguments!!.getString("albumMediaId"), it, viewModel.getAlbumMediaList(), columnWidth) }
        viewModel.getAlbumMediaObserver().observe(viewLifecycleOwner, {
            albumGridAdapter!!.notifyDataSetChanged()
        })
        requireView().findViewById<ExpandableHeightGridView>(R.id.gridView).adapter = albumGridAdapter
        // true means loading is over, so both shimmer placeholders stop.
        viewModel.getSkeletonLayoutEnable().observe(viewLifecycleOwner, {
            if (it) {
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).hideShimmer()
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayoutAlbum).hideShimmer()
            } else {
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).showShimmer(true)
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayoutAlbum).showShimmer(true)
            }
        })
        // The must-read description is trimmed and rendered with its links clickable.
        viewModel.getMustReadViewtTopdescription().observe(viewLifecycleOwner, {
            expandCollapseTextView!!.setTextViewHTMLMustread(requireView().findViewById(R.id.mustReadTopDescription),
                    it.trim())
        })
        viewModel.isBroadcast().observe(viewLifecycleOwner, {
            isSiteBroadcast = it
        })
        context?.let {
            // The files adapter receives the WebView and the view model's short files list.
            filesRecyclerViewAdapter = ContentDetail_File_Fragment_Adapter(true, requireView().findViewById<AdvancedWebView>(R.id.webView), viewModel.getFilesListThree(), it)
            requireView().findViewById<Button>(R.id.approveButton).setTextColor(it.getColor(R.color.warning1))
        }
        context?.let {
            // Options come from the sentiment_options array, and a tap arrives in onItemClick.
            sentimentOptionsListAdapter = SentimentOptionsListAdapter(this@PageDetailFragment)
            requireView().findViewById<RecyclerView>(R.id.optionsRecycerView).adapter = sentimentOptionsListAdapter
            val layoutManager = LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.optionsRecycerView).layoutManager = layoutManager
            sentimentOptionsListAdapter.updateData(resources.getStringArray(R.array.sentiment_options))
        }
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).adapter = filesRecyclerViewAdapter
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).isNestedScrollingEnabled = false
        val pageListItems = viewModel.getRelatedContent()
        val pageListAdapter = RelatedContentAdapter(pageListItems, context!!)
        requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview).adapter = pageListAdapter
        // On each listing change, the horizontal layout manager is rebuilt with the current list
        // size and the snap helper is attached again.
        val snapHelper = SnapToBlock(1)
        viewModel.getRelatedContentListing().observe(viewLifecycleOwner, {
            requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview).layoutManager = PreLoadingLinearLayoutManager(viewModel.getRelatedContent().size, context,
                    LinearLayoutManager.HORIZONTAL, false)
            snapHelper.attachToRecyclerView(requireView().findViewById(R.id.relatedContentRecyclerview))
            pageListAdapter.notifyDataSetChanged()
        })
        // For albums, the approve and reject controls in the grid follow the bottom bar: they are
        // shown only when it is VISIBLE, and hidden for null or any other value.
        if (contentType
                        .equals("album", ignoreCase = true)) {
            viewModel.getLikeFavoriteShareCommentBottomBarVisiblity().observe(viewLifecycleOwner, {
                if (it == null || it != View.VISIBLE) {
                    if (albumGridAdapter != null) {
                        albumGridAdapter!!.updateApproveReject(false)
                    }
                } else {
                    if (albumGridAdapter != null) {
                        albumGridAdapter!!.updateApproveReject(true)
                    }
                }
            })
        }
        viewModel.isContentEnabled().observe(viewLifecycleOwner) { it ->
            this.isContentEnabled = it
        }

        // Empty updates leave the list as it was.
        viewModel.getFilesviewListOfFiles().observe(viewLifecycleOwner) {
            if (it.size > 0) {
                filesRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
        // These collectors run only while the fragment is at least started and suspend otherwise.
        // Two of them consume the same sentiment-response flow with different collectors.
        lifecycleScope.launchWhenStarted {
            viewModel.getSentimentResponseGiven().collect(SentimentResponseGivenCollector(this@PageDetailFragment))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.getSentimentResponseGiven().collect(PageDetailSentimentCollector(this@PageDetailFragment))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.getSentimentCheckEnabled().collect(SentimentCheckEnabledCollector(this@PageDetailFragment))
        }

        // A submission shows the blocking progress dialog and sends the choice with the contentId
        // argument; nothing is sent when there is no contentId.
        getSentimetSubmitFeedback().observe(viewLifecycleOwner) { sentimentCheck ->
            val contentId: String? = requireArguments().getString("contentId")
            contentId?.let {
                progressDialog?.show()
                this.viewModel.submitSentimentFeedback(it, sentimentCheck)
            }
        }



        viewModel.showDialog.observe(viewLifecycleOwner, {
            context?.let { it1 -> DialogUtil.getInstance().showNetworkFailError(it1, it) }
        })
        // LinkMovementMethod makes link spans in the site name and topics clickable.
        requireView().findViewById<CustomTextView_Regular>(R.id.siteName).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<CustomTextView_Semibold>(R.id.topicsTextView).movementMethod = LinkMovementMethod.getInstance()
        // Navigates from a tapped site, category or person, only when online. A site id that
        // MyUtility takes as a chatter group id opens by chatterGroupId, otherwise by siteId. A
        // category needs both ids and is added over this fragment allowing state loss. A person
        // opens as the user's own profile when the id matches the stored user id.
        viewModel.getSiteCatogoryClick().observe(viewLifecycleOwner, {

            if (MyUtility.CheckInternetConnectivity(context)) {
                when (it?.getShareType()) {
                    "site" -> {
                        if (MyUtility.isChattergroupId(it.getSiteID()))
                            context!!.startActivity(Intent(context, SiteDetailBase_Activity::class.java)
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("chatterGroupId", it.getSiteID())
                                    .putExtra("title", it.getSiteName())
                                    .putExtra("landTo", "0").putExtra("comingFromLink", true))
                        else
                            context!!.startActivity(Intent(context, SiteDetailBase_Activity::class.java)
                                    .putExtra("contentType", "SiteRequest").putExtra("siteId", it.getSiteID())
                                    .putExtra("title", it.getSiteName()).putExtra("categoryName", "")
                                    .putExtra("siteId", it.getSiteID()).putExtra("isAccessRequested", false)
                                    .putExtra("isFeatured", false).putExtra("comingFromLink", true))
                    }
                    "category" -> {
                        if (MyUtility.isValidString(it.getSiteID()) && MyUtility.isValidString(it.getCategoryID())) {
                            val secondFragment = Sites_DashBoard_Pages_PageDetail_Activity.newInstance(
                                    it.getSiteID(), it.getCategoryID(), it.getSiteName())
                            activity!!.supportFragmentManager
                                    .beginTransaction()
                                    .add(
                                            R.id.container_layout,
                                            secondFragment
                                    ).addToBackStack("eventDetail")
                                    .commitAllowingStateLoss()
                        }
                    }
                    "people" -> {
                        val userID: String = it.getUserID()
                        if (userID.equals(SharedPreferencesManager.getsfUserId(), ignoreCase = true)) {
                            context!!.startActivity(Intent(context, DetailActivity_All::class.java)
                                    .putExtra("comingFrom", "contentFeed")
                                    .putExtra("contentType", "SelfProfile"))
                        } else {
                            context!!.startActivity(Intent(context, DetailActivity_All::class.java)
                                    .putExtra("peopleId", userID)
                                    .putExtra("comingFrom", "contentFeed")
                                    .putExtra("contentType", "OtherProfile"))
                        }
                    }

                }
            }
        })
        // Pull-to-refresh reloads with the refresh flag unless a load is already running; the
        // distance callback does nothing.
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {

            override fun onRefresh() {

                if (!viewModel.isLoading()) {
                    loadMore(true)
                }
            }

            override fun onRefreshDistance(offSet: Int, overScroll: Float) {
            }
        })
        // Any scroll re-enables and completes the refresh layout. The alert snackbar is hidden
        // below the top and shown again at scroll position 0.
        requireView().findViewById<CustomNestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            MyUtility.print("page scrolling $scrollY")
            if (requireView().findViewById<View?>(R.id.activity_main_swipe_refresh_layout) != null) {
                requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).isEnabled = true
                requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).completeRefresh()
            }
            if (scrollY > 0) {
                hideSnackBar()
            } else {
                showSnackBar()
            }
        })
    }

    /**
     * Shows the alert snackbar only while there are alerts. Tapping it opens the alert sheet on
     * the host, which must be a BaseActivity.
     */
    fun showSnackBar() {
        if (SharedPreferencesManager.getInstance().alertCount > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.VISIBLE
            MyUtility.setTextViewDrawableColor(requireView().findViewById(R.id.snackbarTextView))
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView).setOnClickListener { view: View? ->
                val baseActivity = activity as BaseActivity?
                baseActivity!!.showAlertBottomSheet(false)
            }
        } else {
            hideSnackBar()
        }
    }

    fun hideSnackBar() {
        requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.GONE
    }

    /**
     * Asks the view model to fetch the content named by the arguments: contentType, contentId, the
     * notification flag, and the moderation flag under the key isForContentApproval. Does nothing
     * without a context.
     */
    private fun loadMore(isPullToRefresh: Boolean = false) {
        context?.let {
            val bundle = Bundle()
            bundle.putBoolean("fromNotification", requireArguments().getBoolean("fromNotification"))
            bundle.putString("contentType", contentType)
            bundle.putString("contentId", requireArguments().getString("contentId"))
            val isForContentApproval: Boolean = requireArguments().getBoolean(
                    isContentForModeration)
            bundle.putBoolean("isForContentApproval", isForContentApproval)
            viewModel.fetchContentFromRepository(bundle, it, isPullToRefresh)
        }
    }

    /**
     * Tints the top progress bar with the brand color and builds the spinner dialog: no title, a
     * transparent window and not cancelable, so it stays until dismissed in code. Needs an
     * attached activity.
     */
    fun initProgress() {
        val colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).progressTintList = colorStateList
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).backgroundTintList = colorStateList
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).indeterminateTintList = colorStateList
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).isIndeterminate = true
        progressDialog = activity?.let { Dialog(it) }!!
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layout = LayoutInflater.from(activity).inflate(R.layout.sf_custom_progress, null)
        val progressBar = layout.findViewById<ProgressBar>(R.id.progressBar1)
        progressBar.progressTintList = colorStateList
        progressBar.backgroundTintList = colorStateList
        progressBar.indeterminateTintList = colorStateList
        progressDialog.setContentView(layout)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(false)
    }

    /**
     * The argument is ignored; the view model is always told a refresh is needed.
     */
    override fun setPullToRefresh(isContentReaction: Boolean) {
        viewModel.setPullToRefreshRequire(true)
    }

    /**
     * The item is cast to SentimentOptions, which the sentiment options adapter supplies, and
     * opens the submit-feedback sheet; any other type throws.
     */
    override fun <T> onItemClick(t: T) {
        sentimentSubmitFeedbackBottomSheet(t as SentimentOptions)
    }

    /**
     * Refreshes the snackbar and re-tints the action icons for the current dark-mode state before
     * the base onResume runs.
     */
    override fun onResume() {
        showSnackBar()
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like)
        MyUtility.darkModeImagePlaceholderBlack60(
                context,
                R.drawable.translated_by_google
        )
        MyUtility.darkModeImagePlaceholderBlack60(
                context,
                R.drawable.content_comment
        )
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.favourites_detail)
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_share)
        MyUtility.darkModeImagePlaceholder(context, R.drawable.arrow_right)
        MyUtility.darkModeImagePlaceholder(context, R.drawable.arrow_right)
        super.onResume()
    }

    companion object {

        /**
         * Argument key for the moderation flag, shared by newInstance, loadMore, the approve tap
         * and the album adapter setup.
         */
        var isContentForModeration = "toShowApproveReject"

        /**
         * Packs the launch parameters into arguments. screenName is stored only when given, so
         * sendMixPanelEvent falls back to "others" without it.
         */
        fun newInstance(
                fromNotification: Boolean, contentType: String?, contentId: String?,
                title: String?, forContentApproval: Boolean, albumMediaId: String?,
                screenName: String?
        ): BaseFragment {
            val fragment = PageDetailFragment()
            val args = Bundle()
            args.putString("contentId", contentId)
            args.putString("contentType", contentType)
            args.putString("title", title)
            args.putBoolean("fromNotification", fromNotification)
            args.putString("albumMediaId", albumMediaId)
            args.putBoolean(isContentForModeration, forContentApproval)
            screenName?.let {
                args.putString("screenName", screenName)
            }
            fragment.arguments = args
            return fragment
        }


    }

}
