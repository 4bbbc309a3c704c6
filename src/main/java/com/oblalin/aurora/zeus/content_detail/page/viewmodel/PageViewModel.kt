/*
 * Drives the content-detail screen. fetchContentFromRepository loads a page, album, event or blog
 * post through PageRepository on the io scheduler. Each result is turned, on the ui scheduler,
 * into MutableLiveData fields that the screen observes for text, spans, visibility and drawables.
 * A successful load goes through manipulateNetworkResponse, then videoProcessing when there are
 * inline videos, then setDataToView, which hands off to the must-read, title, topics, files,
 * album, event and status helpers; failures end in setErrorUI. contentType, contentId, siteId,
 * htmlBody, attendingList and the RSVP counters are shared between these steps and the click
 * handlers, so a fetch must fill them before the approve, reject, RSVP or album-paging calls use
 * them. Each Rx subscription is handed to addToDisposable.
 */
package com.oblalin.aurora.zeus.content_detail.page.viewmodel

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus
import com.oblalin.aurora.sfcore.contentdetail.models.Attending
import com.oblalin.aurora.sfcore.contentdetail.models.AttendingData
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.zeus.content_detail.models.moderationhistory.ModerationHistory
import com.oblalin.aurora.zeus.content_detail.util.InlineImageCacheUtil
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfFile
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfInlineVideo
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfOrganizer
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.MustReadMessageResult
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.RSVP_Pac.RSVP_R
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Rsvp
import com.oblalin.aurora.sfcore.Model.ContentDetails.MustReadStatus.MustReadStatus
import com.oblalin.aurora.zeus.model.Profile.Follow_User.Follow
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.zeus.utils.DeltaConverterTipTap
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.zeus.utils.EventStandardUtility
import com.oblalin.aurora.zeus.utils.MyTagHandler
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.zeus.utils.spans.SharedPost
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan
import com.oblalin.aurora.zeus.utils.spans.SharedPostUtility
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.commons.utils.FontCache
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * One Picasso instance, built on the application instance with an OkHttp3 downloader over
 * MyUtility.imageClient(). The binding helpers below and the attendee and organizer avatar rows
 * all load images through it.
 */
var picasso = Picasso.Builder(simpplr.getInstance())
        .downloader(OkHttp3Downloader(MyUtility.imageClient()))
        .build()


fun setBrandColor(view: TextView, value: Int?) {
    view.setTextColor(SharedPreferencesManager.getBrandColor())
}

fun setRsvpBackground(view: TextView, drawable: GradientDrawable?) {
    view.background = drawable
}

/**
 * A null or empty URL is replaced by a fixed fallback URL, so setProfilePlaceHolder always
 * receives a non-empty string; both branches load through the shared picasso.
 */
fun setImageUrl(view: ImageView, url: String?) {
    if (url == null || url.length == 0) {
        MyUtility.setProfilePlaceHolder("https://placeholder.example", view.context, view, picasso)
    } else {
        MyUtility.setProfilePlaceHolder(url, view.context, view, picasso)
    }

}

fun setImageUrlCover(view: ImageView, url: String?) {
    picasso.load(url).into(view)
}

/**
 * The web view is shown only when MyUtility.isValidString accepts the body. The body is wrapped by
 * getWebviewContentToLoad and loaded with the stored base URL as both the base URL and the history
 * URL, so relative links resolve against that server. Otherwise the view is GONE.
 */
fun setWebviewBody(webView: AdvancedWebView, body: String?) {
    if (MyUtility.isValidString(body)) {
        webView.visibility = View.VISIBLE
        webView.loadDataWithBaseURL(
                SharedPreferencesManager.getBaseUrl(), MyUtility.getWebviewContentToLoad(body, SharedPreferencesManager.getBaseUrl()), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl()
        )
    } else {
        webView.visibility = View.GONE
    }
}

/**
 * Implements SharedSpanClickInterface, so the site, category and author spans built in
 * settitleData report their clicks back here through onSharedPostClick.
 */
class PageViewModel(
    private val pageRepository: PageRepository,
    val scheduler: BaseSchedulerProvider
) : ContentBaseViewModel(pageRepository), SharedPostSpan.SharedSpanClickInterface {

    /**
     * Holds the Result once every derived field is filled. It is set to null by each error path,
     * so observers can tell a failure from a success.
     */
    var pageLiveData = MutableLiveData<Result>()
    var albumMediaObserver = MutableLiveData<List<AlbumMedia>>()
    var organizerListObserver = MutableLiveData<List<ListOfOrganizer>>()
    var attendingListObserver = MutableLiveData<List<Attending>>()
    /**
     * Backing list, changed in place by attandingDataFromApi and addAttendies.
     * attendingListObserver is given this same instance again after each change, and
     * setAttendingLayout reads the list directly.
     */
    var attendingList = ArrayList<Attending>()
    /**
     * Receives the SharedPost of a tapped site, category or author span from onSharedPostClick.
     */
    var siteCatogoryClick = MutableLiveData<SharedPost>()
    var isPullToRefreshRequire = false
    /**
     * Set true when a page fetch starts. It is cleared by the page, album, attending and
     * inline-image callbacks, including their error paths where they have one.
     */
    var isLoading = false
    var skeletonLayoutEnable = MutableLiveData<Boolean>()
    var isContentEnabled = MutableLiveData<Boolean>()
    var brandColorTextview = MutableLiveData<Int>()
    var organizerHeadingTextView = MutableLiveData<Spanned>()
    var attendingHeadingTextView = MutableLiveData<Spanned>()
    val networkRequest = NetworkRequest()
    /**
     * Copied from the fetch argument, then cleared by setDataToView once result.status is
     * published. It decides whether the approve/reject bar or the like/share bar is shown.
     */
    var isContentForModeration = false
    var isViewEventSent = false
    /**
     * Number of album items already shown; the next page starts at this index. setAlbumDATA sets
     * it to 32 on tablets or 24 on phones when more items exist, or to the full size otherwise;
     * showAllAlbumMediaItems moves it forward.
     */
    var subImagesLoaded = 0;
    /**
     * Holds every attachment of the current result; it is cleared and refilled by setFilesData.
     */
    val filesList = ArrayList<ListOfFile>()
    val relatedContent = ArrayList<Latest>()
    val albumMediaList = ArrayList<AlbumMedia>()
    var siteApiCallOnce = false
    /**
     * Keeps at most the first three attachments. The constructor argument is only an initial
     * capacity; setFilesData applies the limit.
     */
    val filesListThree =
        ArrayList<ListOfFile>(3)//initialSize = 3 set because we want only three files
    /**
     * Copied from the fetch and read by setMustReadData to decide whether the creator row of the
     * must-read banner is shown.
     */
    var fromNotification = false
    /**
     * Starts as the type passed to the fetch, so the right skeleton shows before data arrives, and
     * is then replaced by result.type in setDataToView. The rejected and unpublished titles
     * upper-case its first character with substring(0, 1), so it must not be empty by then.
     */
    var contentType = ""
    /**
     * Set only by fetchContentFromRepository. The album, must-read, approve/reject, RSVP,
     * attending and rejection-history requests all use it.
     */
    var contentId = ""
    /**
     * Taken from result.site in settitleData, only when the site and its name are present;
     * approvePressed and rejectPressed send it.
     */
    var siteId = ""
    /**
     * The body of the last successful result, before any video rewriting. videoProcessing always
     * parses this string, not result.body, so each rerun starts from the original HTML. The error
     * handlers pass whether it is non-empty as hasCache.
     */
    var htmlBody: String = ""
    /**
     * Player base URL from the upload-key response. videoProcessing appends the entry id and
     * player flags to it to build each iframe src.
     */
    var playerUrl = ""
    /**
     * Copy of the result's inline videos. Their status is changed in place: 1 becomes 20 once a
     * status request is sent, and becomes 2 after a successful update. Later videoProcessing
     * passes therefore skip an entry or convert it.
     */
    private val listOfInlineVideos = ArrayList<ListOfInlineVideo>()


    // ********************* UI IS MANIPULATED FROM HERE ***************

    var albumShowMoreButton = MutableLiveData<Int>()
    /**
     * Given the relatedContent list instance each time fetchRelatedContent refills it.
     */
    var relatedContentListing = MutableLiveData<ArrayList<Latest>>()
    /**
     * refreshLayoutEnable and both error paths set these two values together: the album skeleton
     * is used for contentType album, the page skeleton for every other type.
     */
    var hideSkeletonLayout_page = MutableLiveData<Int>()
    var hideSkeletonLayout_album = MutableLiveData<Int>()
    var columnWidthObserver = MutableLiveData<Int>()
    /**
     * Bold attached-files title followed by the file count in a smaller grey font, e.g. "(5)".
     */
    var attachedfiletitlecount = MutableLiveData<Spanned>()
    /**
     * Written by setMustReadData, the pending status, approvePressed and the reject dialogs.
     * Because there are several writers, the last one to run sets the title shown.
     */
    var titleMessage = MutableLiveData<String>()
    var isBroadcast = MutableLiveData<Boolean>()
    /**
     * Script string from InlineImageCacheUtil, built from one downloaded inline image and its
     * data. It is emitted once for each completed download.
     */
    var imageScript = MutableLiveData<String>()

    var relatedContentVisiblity = MutableLiveData<Int>()
    /**
     * The must-read fields below are filled by setMustReadData from the server state and changed
     * locally by mustReadConfirm.
     */
    var mustReadViewVisiblity = MutableLiveData<Int>()
    var mustReadTopViewVisiblity = MutableLiveData<Int>()
    var mustReadViewtTopUserlayoutVisiblity = MutableLiveData<Int>()
    var mustReadViewtTopUsertitle = MutableLiveData<String>()
    var mustReadViewtTopUserdate = MutableLiveData<String>()
    var mustReadViewtTopmessage = MutableLiveData<String>()
    var mustReadViewtTopdescription = MutableLiveData<String>()
    /**
     * URL of the photo of the user who created the must-read; loaded through the must-read creator
     * row.
     */
    var mustReadViewtTopUserImageUrl = MutableLiveData<String>()
    var mustReadViewmBottomReadOn = MutableLiveData<String>()
    /**
     * Visibility of the confirm button; it is switched against mustReadViewBottomReadedlayout, so
     * only one of the two shows.
     */
    var mustReadViewBottomButtonlayout = MutableLiveData<Int>()
    var mustReadViewBottomReadedlayout = MutableLiveData<Int>()
    /**
     * Visibility of the moderator's approve/reject bar; showApproveRejectLayout turns it on and
     * every status or action path turns it off.
     */
    var approveRejectlayout = MutableLiveData<Int>()

    /**
     * Clickable breadcrumb text: "site > category", the site alone, or "author > blog posts" for
     * blog types.
     */
    var titlebarsiteCategoryName = MutableLiveData<SpannableString>()
    var titlebarContenttitle = MutableLiveData<String>()
    var titlebarUserImageUrl = MutableLiveData<String>()
    var titlebarUserName = MutableLiveData<String>()
    var titlebarUserdate = MutableLiveData<String>()
    var titlebarCoverImageUrl = MutableLiveData<String>()
    var imgCaption = MutableLiveData<String>()
    // The event title bar shows the same cover caption under this name.
    var titleCaption = MutableLiveData<String>()
    /**
     * Body HTML for the web view. settitleData writes it, and videoProcessing writes it again
     * after swapping in iframes.
     */
    var titlebarWebViewBody = MutableLiveData<String>()
    var titlebarPublishedlanguageHeading = MutableLiveData<String>()
    var titlebarPublishedInButtontext = MutableLiveData<String>()
    var filesviewListOfFiles = MutableLiveData<List<ListOfFile>>()
    /**
     * Total attachment count, including files beyond the three listed.
     */
    var filesviewFilesize = MutableLiveData<Int>()
    var likeFavoriteShareCommentBottomBarVisiblity = MutableLiveData<Int>()
    var userLineVisiblity = MutableLiveData<Int>()
    /**
     * Visibility of the rejection or unpublished banner; its image, user, date, reason and title
     * fields follow.
     */
    var approverejectTopViewVisiblity = MutableLiveData<Int>()
    var approverejectTopUserImageUrl = MutableLiveData<String>()
    var approverejectTopUsertitle = MutableLiveData<String>()
    var approverejectTopUserdate = MutableLiveData<String>()
    var approverejectTopdescription = MutableLiveData<String>()
    var approverejectTopTitle = MutableLiveData<String>()
    /**
     * Topic names joined into one sentence, with a search-link span on each name; built by
     * makeTagLinks.
     */
    var topicsbarTopicsTextView = MutableLiveData<SpannableString>()

    // ************************END*****************************************

    // **************** Calendar Views ************************

    var calender_tab_background_firstchild_selected = GradientDrawable()//yes
    /**
     * The first-child drawables round only the left corners. setRsvpData gives the selected one a
     * 2dp brand-colour stroke and the unselected one a 1dp grey stroke. The tab observers switch
     * between these shared instances rather than creating new ones.
     */
    var calender_tab_background_firstchild_unselected = GradientDrawable()//yes
    /**
     * The centre drawables get no corner radii, because they sit between the rounded first and
     * last tabs.
     */
    var calender_tab_background_centerchild_selected = GradientDrawable()//no
    var calender_tab_background_lastchild_selected = GradientDrawable()//maybe, or no without a maybe option
    var calender_tab_background_centerchild_unselected = GradientDrawable()//no
    var calender_tab_background_lastchild_unselected = GradientDrawable()//maybe, or no without a maybe option
    /**
     * Styled the same way by setAddToCalender and setRsvpData: a 1dp brand-colour stroke and 4dp
     * corners.
     */
    var addToCalendarDrawable = GradientDrawable()
    var yesLayoutObserver = MutableLiveData<GradientDrawable>()
    var noLayoutObserver = MutableLiveData<GradientDrawable>()
    var maybeLayoutObserver = MutableLiveData<GradientDrawable>()
    var addToCalender = MutableLiveData<GradientDrawable>()
    /**
     * Visibility of the whole RSVP block; it stays VISIBLE for an expired RSVP so the "passed"
     * text can show.
     */
    var rsvpLayout = MutableLiveData<Int>()
    /**
     * Visibility of the answer buttons only. They are hidden when the RSVP has expired, or when
     * capacity is full and the user has not answered.
     */
    var rsvpLayoutYesNo = MutableLiveData<Int>()
    var eventArrowVisibility = MutableLiveData<Int>()
    /**
     * The maybe tab is shown only when rsvp.hasMaybeOption; setRsvpData resets it to GONE first.
     */
    var mayBeVisiblity = MutableLiveData<Int>()
    var monthDateObserver = MutableLiveData<String>()
    var monthMonthObserver = MutableLiveData<String>()
    var eventTimeDateTimezone = MutableLiveData<Spanned>()
    var eventLocation = MutableLiveData<String>()
    /**
     * The "Attending (n)" text, followed by ", Capacity (c)" when the capacity is non-zero.
     */
    var attendingCapacityText = MutableLiveData<Spanned>()
    var rsvpByDueDate = MutableLiveData<Spanned>()
    var rsvpQuestionText = MutableLiveData<String>()
    var rsvpAnswerText = MutableLiveData<String>()
    /**
     * The user's current answer: "y", "n", "m" or "none". setRsvpData sets it from the server and
     * rsvpAction updates it locally. rsvpAction compares a tap with it to ignore repeated taps and
     * to decide whether attandingCount changes.
     */
    var rsvpRespondedWith = MutableLiveData<String>()
    /**
     * A non-empty text here (full or passed) blocks rsvpAction, unless the user has already
     * answered yes.
     */
    var eventBecomeFullView = MutableLiveData<String>()
    /**
     * Set from the Rsvp in setRsvpData. rsvpAction and updateAttandingCapacity unwrap it with !!,
     * so setRsvpData must run before any RSVP tap.
     */
    var attandingCount = MutableLiveData<Int>()
    /**
     * Zero means there is no capacity limit: the capacity part of the text and both "full" checks
     * are skipped.
     */
    var capacityCount = MutableLiveData<Int>()

    //************************************************************

    fun fetchContentFromRepository(
        siteIdvalue: String,
        fromNotification: Boolean,
        contentType: String,
        isContentForModeration: Boolean,
        contentId: String,
        context: Context,
        calledAfterComment: Boolean = false,
        messageId: String
    ) {
        // contentType is stored first so that refreshLayoutEnable picks the matching skeleton
        // before the result arrives; setDataToView later replaces it with result.type.
        this.contentType = contentType
        brandColorTextview.value = SharedPreferencesManager.getBrandColor()
        // A reload after a comment keeps the current page on screen. Any other call shows the
        // skeleton for the current type first by passing isSuccess = false.
        if (!calledAfterComment) refreshLayoutEnable(false)
        this.fromNotification = fromNotification
        this.contentId = contentId
        // isPullToRefresh mirrors calledAfterComment while the request runs; both callbacks clear
        // it.
        isPullToRefresh.value = calledAfterComment
        // The request body holds contentId and siteId, plus isForContentApproval = true for
        // moderation fetches; LinkedHashMap keeps that insertion order.
        val map = LinkedHashMap<String, Any>()
        isRLayoutNodataAvailable.value = View.GONE
        map["contentId"] = contentId
        map["siteId"] = siteIdvalue
        if (isContentForModeration) {
            // Moderation content starts disabled. setContentStatus enables it again only for a
            // status other than rejected, unpublished or pending.
            isContentEnabled.value = false
            map["isForContentApproval"] = true
        }
        this.isContentForModeration = isContentForModeration
        isLoading = true
        addToDisposable(
            pageRepository.getPageDetail(map)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                    { data ->
                        if (data is ContentDetail) {
                            // A response of any other type only clears the loading flags, leaving
                            // the skeleton as it was.
                            manipulateNetworkResponse(data, context)
                        }
                        isLoading = false
                        isPullToRefresh.value = false
                    }
                ) { throwable ->
                    isLoading = false
                    isPullToRefresh.value = false
                    // hasCache tells the base-class error handler whether an earlier body exists;
                    // the UI changes below are made before that handler runs.
                    val hasCache = MyUtility.isValidString(htmlBody)

                    hideSkeletonLayout_page.value = View.GONE
                    hideSkeletonLayout_album.value = View.GONE
                    isRLayoutNodataAvailable.value = View.VISIBLE
                    skeletonLayoutEnable.value = true
                    likeFavoriteShareCommentBottomBarVisiblity.value = View.GONE
                    // A null Result marks the failure for observers, as the private setErrorUI
                    // also does. The throwable goes to the base-class setErrorUI overload instead.
                    pageLiveData.value = null
                    setErrorUI(context, throwable, hasCache)
                }
        )
        // The must-read message is requested only when the screen opens from a notification with a
        // message id. The request runs in parallel with the page request, so it can finish before
        // or after setMustReadData. Errors are dropped, and an error status leaves the description
        // unchanged.
        if (fromNotification && MyUtility.isValidString(messageId)) {
            addToDisposable(
                pageRepository.getMustReadMessage(contentId, messageId)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe(
                        { data: MustReadMessageResult? ->
                            if (data != null && !data.status.equals("error", ignoreCase = true)) {
                                val message = data.result?.message
                                if (message != null) {
                                    // The message is converted to HTML by DeltaConverterTipTap
                                    // before it is shown as the must-read description.
                                    mustReadViewtTopdescription.value =
                                        DeltaConverterTipTap().jsonToHtmlParsing(message)
                                }
                            }
                        }
                    ) { throwable -> }
            )
        }
    }

    /**
     * Returns a random string. Its length is drawn from 0 to 999998, and each character has a code
     * from 32 to 127 (nextInt(96) + 32); a drawn length of zero gives an empty string.
     */
    fun fragmentUniqueId(): String {
        val random = Random()
        val s = StringBuilder()
        val int = random.nextInt(999999)
        if (int > 0)
            for (j in 0 until int) {
                s.append((random.nextInt(96) + 32).toChar())
            }
        val uid = s.toString()
        return uid
    }

    /**
     * Sorts a response into one case. An error status becomes a 404, 403 or generic error screen.
     * Otherwise the result is shown, first passing through the inline-video branch when native
     * video is enabled and the result has inline videos. A success status with a null result also
     * gets the generic error.
     */
    private fun manipulateNetworkResponse(data: ContentDetail, context: Context) {
        // errorCode stays 0 unless the message contains the localized 404 or 403 text, which sets
        // 404 or 403.
        var errorCode = 0
        val message = data.message
        if (message != null) {
            // The code is found by searching the message for the localized error strings, with 404
            // checked first. A message that matches neither leaves errorCode at 0, which leads to
            // the generic screen.
            val errorCode404 = context.getString(R.string.error_404)
            if (message.contains(errorCode404)) {
                errorCode = 404
            } else {
                val errorCode403 = context.getString(R.string.error_403)
                if (message.contains(errorCode403)) {
                    errorCode = 403
                }
            }
        }
        // The status check ignores case. A message containing the 404 text under a non-error
        // status still shows the content.
        if (data.status.equals("error", true)) {
            if (errorCode == 404) {
                setErrorUI(
                    context.getString(R.string.error_404),
                    context.getString(R.string.error_content_detail_not_found)
                )
            } else if (errorCode == 403) {
                setErrorUI(
                    context.getString(R.string.error_403),
                    context.getString(R.string.error_content_detail_not_found)
                )
            } else {
                setErrorUI(context.getString(R.string.common_no_list_item))
            }
        } else {
            data.result?.also { result ->
                htmlBody = result.body
                // Native inline videos are handled only when the user setting enables them and the
                // list is non-empty; otherwise the page renders at once.
                if (SharedUserPreferencesManager.getInstance().nativeVideoEnabled && result.listOfInlineVideos != null && result.listOfInlineVideos.size > 0) {
                    listOfInlineVideos.clear()
                    listOfInlineVideos.addAll(result.listOfInlineVideos)
                    // The page is not drawn until the upload key arrives. Success and failure both
                    // end in setDataToView, so the page always appears; iframes are swapped in
                    // only on success.
                    addToDisposable(
                        pageRepository.getUploadKey()
                            .subscribeOn(scheduler.io())
                            .observeOn(scheduler.ui())
                            .subscribe(
                                { data ->
                                    if (data is GetKeyUploadVideo) {
                                        BugFenderUtil.logData(
                                            BugFenderUtil.ModuleVideoLog,
                                            "native_video content token api response= $data"
                                        )
                                        // playerUrl must be stored before videoProcessing runs,
                                        // because each iframe src is built from it.
                                        playerUrl = data.result!!.playerUrl!!
                                        // The rewritten document is written back into result.body
                                        // because settitleData, called next, sets
                                        // titlebarWebViewBody from result.body and would otherwise
                                        // replace the HTML that videoProcessing posted.
                                        result.body = videoProcessing(
                                            data.result!!.accessToken?.ks,
                                            data.result!!.partnerId
                                        ).toString()
                                        refreshLayoutEnable(isSuccess = true)
                                        setDataToView(result, context)
                                        // pageLiveData is set last, so observers only see the
                                        // Result once every derived field has been filled.
                                        pageLiveData.value = result
                                    }
                                }
                            ) { throwable ->
                                refreshLayoutEnable(isSuccess = true)
                                BugFenderUtil.logData(
                                    BugFenderUtil.ModuleVideoLog,
                                    "native_video content token api exception= ${throwable.message}"
                                )
                                // When the key request fails, the original body is shown
                                // unchanged.
                                setDataToView(result, context)
                                pageLiveData.value = result
                            }
                    )
                } else {
                    refreshLayoutEnable(isSuccess = true)
                    setDataToView(result, context)
                    pageLiveData.value = result
                }
            } ?: setErrorUI(context.getString(R.string.common_no_list_item))
        }
    }

    /**
     * Picks the skeleton by contentType: the album skeleton for albums, the page skeleton for
     * every other type, and the other skeleton is hidden. With isSuccess = false the chosen
     * skeleton is shown and the like/share bar hidden; with true the skeleton is hidden.
     * skeletonLayoutEnable receives isSuccess.
     */
    private fun refreshLayoutEnable(isSuccess: Boolean) {
        if (contentType.equals("album", true)) {
            hideSkeletonLayout_page.value = View.GONE
            hideSkeletonLayout_album.value = if (isSuccess) {
                View.GONE
            } else {
                likeFavoriteShareCommentBottomBarVisiblity.value = View.GONE
                View.VISIBLE
            }
        } else {
            hideSkeletonLayout_album.value = View.GONE
            hideSkeletonLayout_page.value = if (isSuccess) {
                View.GONE
            } else {
                likeFavoriteShareCommentBottomBarVisiblity.value = View.GONE
                View.VISIBLE
            }
        }
        skeletonLayoutEnable.value = isSuccess
    }

    /**
     * Puts the screen into its error state: skeletons hidden, no-data layout shown, bottom bar
     * hidden and pageLiveData null. titleMessage carries the heading and errroUIMessage the
     * optional detail, which is null for the generic case. refreshLayoutEnable(true) runs first;
     * both skeletons are then forced to GONE whatever the type.
     */
    private fun setErrorUI(titleMessage: String, errorStatus: String? = null) {
        refreshLayoutEnable(isSuccess = true)
        this.titleMessage.value = titleMessage
        errroUIMessage.value = errorStatus
        isRLayoutNodataAvailable.value = View.VISIBLE
        skeletonLayoutEnable.value = true
        hideSkeletonLayout_page.value = View.GONE
        hideSkeletonLayout_album.value = View.GONE
        likeFavoriteShareCommentBottomBarVisiblity.value = View.GONE
        pageLiveData.value = null
    }

    /**
     * Fills every observable from one Result, in a set order. The event date model is computed
     * before setEventData reads it. contentType takes result.type before the type-specific helpers
     * use it. setContentStatus runs last, so a rejected, unpublished or pending status overrides
     * the bars set just before it.
     */
    private fun setDataToView(result: Result, context: Context) {
        if (result.status != null && result.status.equals("published", true)) {
            isContentForModeration = false
        }
        // eventDetailDateModel is built only when both the user's and the event's ISO time zones
        // are present. setEventData's time-zone branch reads the model filled here.
        if (contentType.equals("event", true)
            && MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneIso())
            && MyUtility.isValidString(result.timezoneIso)
        ) {
            result.eventDetailDateModel = EventStandardUtility().getDateEventDetail(
                result.timezoneIso,
                context,
                result.timezoneName,
                result.timezoneOffset.toLong(),
                result.startsAt,
                result.endsAt,
                result.allDay,
                LocaleManager().getLocale(simpplr.getInstance()),
                SharedPreferencesManager.getUserTimezoneName(),
                SharedPreferencesManager.getCurrentUserTimeZone().toLong()
            )
        }
        // From this point the server's type drives the album and event branches, the blog
        // breadcrumb and the status titles.
        contentType = result.type
        setMustReadData(result, context)
        settitleData(result, context)
        setTopicsData(result, context)
        setFilesData(result, context)
        //INCASE OF ALBUM GET ALBUM DATA
        if (contentType.equals("album", true)) {
            // Album media come from a separate request. Events start an attendee request inside
            // setEventData.
            setAlbumDATA(result)
        } else if (contentType.equals("event", true)) {
            setEventData(result, context)
        }

        // isContentForModeration can still be true only when the status is not published (see the
        // check above).
        if (isContentForModeration) {
            showApproveRejectLayout()
        } else {
            approveRejectlayout.value = View.GONE
            likeFavoriteShareCommentBottomBarVisiblity.value = View.VISIBLE
        }
        // The banner and related content start hidden; setContentStatus shows them when the status
        // requires it.
        approverejectTopViewVisiblity.value = View.GONE
        relatedContentVisiblity.value = View.GONE
        setContentStatus(result, context)

    }

    /**
     * Picks the banner from result.status, ignoring case. Rejected shows the rejection banner and
     * fetches the latest moderation entry. Unpublished shows a banner to the author, a system
     * admin or an app manager, and a 404 screen to anyone else. Pending only disables the content
     * and sets the moderation title. Any other status enables the content and loads related
     * content.
     */
    private fun setContentStatus(result: Result, context: Context) {
        if (result.status != null && result.status.equals("rejected", true)) {
            // size = 1 asks for a single history entry; only index 0 of the returned list is read.
            val map = LinkedHashMap<String, Any>()
            map["id"] = contentId
            map["size"] = 1
            addToDisposable(
                pageRepository.getRejectedHistory(map)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe({ data: ModerationHistory? ->
                        if (!data!!.status.equals("error", true)) {
                            if (data.result != null && data.result!!.listOfItems != null) {
                                // A null first entry ends the callback and leaves the banner as it
                                // is.
                                val item = data.result!!.listOfItems!![0] ?: return@subscribe
                                if (item.user != null) {
                                    approverejectTopUserImageUrl.value = item.user!!.img
                                    approverejectTopUsertitle.value = item.user!!.name
                                }
                                approverejectTopdescription.value = item.reason
                                // The date comes from the entry's createdAt, with an empty
                                // modified value and the last flag set to false.
                                approverejectTopUserdate.value =
                                    EventStandardUtility().getContentPublisedEvent(
                                        item.createdAt!!,
                                        "",
                                        context,
                                        false
                                    )
                            }
                        }
                    }) { throwable -> }
            )
            // These banner settings are made synchronously. The history callback runs later and
            // fills the user, reason and date on top of them.
            isContentEnabled.value = false
            relatedContentVisiblity.value = View.GONE
            likeFavoriteShareCommentBottomBarVisiblity.value = View.GONE
            approverejectTopViewVisiblity.value = View.VISIBLE
            approveRejectlayout.value = View.GONE
            // Cleared until the history response supplies the moderator's name.
            approverejectTopUsertitle.value = null
            // The title gets contentType with its first character upper-cased, e.g. "page" becomes
            // "Page".
            approverejectTopTitle.value = context.resources.getString(
                R.string.content_rejected_title,
                "${contentType.substring(0, 1).uppercase(Locale.getDefault())}${
                    contentType.substring(1)
                }"
            )
        } else if (result.status != null && result.status.equals("unpublished", true)) {
            isContentEnabled.value = false
            // Unpublished content stays visible to system admins, app managers and the author, who
            // is matched by peopleId. Everyone else gets the same 404 screen as a missing page.
            val authored = SharedPreferencesManager.getIsSysAdmin() ||
                    SharedPreferencesManager.getIsAppManager() ||
                    SharedPreferencesManager.getPeopleId() == result.authoredBy?.peopleId
            if (!authored) {
                setErrorUI(
                    context.getString(R.string.error_404),
                    context.getString(R.string.error_content_detail_not_found)
                )
            } else {
                relatedContentVisiblity.value = View.GONE
                likeFavoriteShareCommentBottomBarVisiblity.value = View.GONE
                approverejectTopViewVisiblity.value = View.VISIBLE
                approveRejectlayout.value = View.GONE
                approverejectTopUsertitle.value = null
                approverejectTopTitle.value = context.resources.getString(
                    R.string.content_unpublished_title,
                    "${contentType.substring(0, 1).uppercase(Locale.getDefault())}${
                        contentType.substring(1)
                    }"
                )
            }
        } else if (result.status != null && result.status.equals("pending", true)) {
            isContentEnabled.value = false
            // Pending content shows only the moderation title; the approve/reject bar comes from
            // isContentForModeration in setDataToView.
            titleMessage.value = context.getString(R.string.content_moderate_title)
        } else {
            isContentEnabled.value = true
            // Related content is requested with result.contentId, and only on this path.
            fetchRelatedContent(result.contentId, context)
        }
    }

    /**
     * Replaces the like/share bar with the moderator's approve/reject bar and hides related
     * content.
     */
    private fun showApproveRejectLayout() {
        likeFavoriteShareCommentBottomBarVisiblity.value = View.GONE
        approveRejectlayout.value = View.VISIBLE
        relatedContentVisiblity.value = View.GONE
    }

    /**
     * Requests the album media by contentId and shows the first page: up to 32 items on tablets
     * and 24 on phones, with the show-more button only when more remain. For example, 30 items on
     * a phone: 30 > 24, so 24 are shown and the button is visible. On a tablet 30 ≤ 32, so all 30
     * are shown and the button is hidden.
     */
    private fun setAlbumDATA(result: Result) {
        addToDisposable(
            pageRepository.getAlbumMediaFiles(contentId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ data ->
                if (data is ContentDetail) {
                    // Cleared before adding, so a reload does not duplicate items.
                    // albumMediaObserver receives the same list instance each time.
                    albumMediaList.clear()
                    data.result.listOfMediaFiles?.also { albumsMediaFiles ->
                        when {
                            albumsMediaFiles.size > 32 && MyUtility.isTablet() -> {
                                subImagesLoaded = 32
                                albumShowMoreButton.value = View.VISIBLE
                            }
                            albumsMediaFiles.size > 24 && !MyUtility.isTablet() -> {
                                subImagesLoaded = 24
                                albumShowMoreButton.value = View.VISIBLE
                            }
                            else -> {
                                subImagesLoaded = albumsMediaFiles.size
                                albumShowMoreButton.value = View.GONE
                            }
                        }
                        // Only the first subImagesLoaded items are copied in;
                        // showAllAlbumMediaItems later adds the rest from the full list it is
                        // given.
                        albumMediaList.addAll(
                            albumsMediaFiles.subList(
                                0,
                                subImagesLoaded
                            )
                        )
                        albumMediaObserver.value = albumMediaList
                    }
                }
                // isLoading is cleared even when the response is not a ContentDetail or has no
                // media list.
                isLoading = false
            }) { throwable ->
                isLoading = false
                isPullToRefresh.value = false
                val hasCache = MyUtility.isValidString(htmlBody)

                // On failure both skeletons are hidden; unlike a failed page fetch, no error
                // screen is shown.
                hideSkeletonLayout_page.value = View.GONE
                hideSkeletonLayout_album.value = View.GONE
            })
    }

    /**
     * Sets the page title and the must-read banner. The banner shows only when showMustRead allows
     * it. Its creator row is visible only when the screen was opened from a notification. The
     * bottom section shows either the confirm button or the read-on date, depending on
     * result.hasRead.
     */
    private fun setMustReadData(result: Result, context: Context) {
        titleMessage.value = result.title

        // Reset first, so the creator row stays hidden when there are no must-read details.
        mustReadViewtTopUserlayoutVisiblity.value = View.GONE

        if (showMustRead(result)) {
            mustReadViewVisiblity.value = View.VISIBLE
            mustReadTopViewVisiblity.value = View.VISIBLE
            result.mustReadDetails?.also { mustReadDetails ->
                if (fromNotification) {
                    mustReadViewtTopUserlayoutVisiblity.value = View.VISIBLE
                } else {
                    mustReadViewtTopUserlayoutVisiblity.value = View.GONE
                }
                mustReadViewtTopUsertitle.value = mustReadDetails.createdBy.name

                mustReadViewtTopUserdate.value =
                    EventStandardUtility().getContentPublisedEvent(
                        mustReadDetails.createdAt,
                        "",
                        context,
                        false
                    )
                mustReadViewtTopUserImageUrl.value = mustReadDetails.createdBy.img
            }
            if (result.hasRead) {
                mustReadViewtTopmessage.value = context.getString(R.string.content_mustread_read_title)
                mustReadViewBottomButtonlayout.value = View.GONE
                mustReadViewBottomReadedlayout.value = View.VISIBLE
                // The read-on text is built from the server's readAt.
                mustReadViewmBottomReadOn.value =
                    EventStandardUtility().getReadAtDate(result.readAt, context)
            } else {
                mustReadViewtTopmessage.value = context.getString(R.string.content_mustread_unread_title)
                mustReadViewBottomButtonlayout.value = View.VISIBLE
                mustReadViewBottomReadedlayout.value = View.GONE
            }

        } else {
            mustReadViewVisiblity.value = View.GONE
            mustReadTopViewVisiblity.value = View.GONE
        }
    }

    /**
     * Joins the topic names into one sentence using the localized "and": [A] gives "A", [A, B]
     * gives "A and B", and [A, B, C] gives "A, B and C". makeTagLinks then turns each name into a
     * search link. With no topics nothing is emitted, so the previous value stays.
     */
    private fun setTopicsData(result: Result, context: Context) {
        // SET TOPICS DATA
        if (result.listOfTopics != null && result.listOfTopics.size > 0) {
            var topicsTextString: String = ""
            for (i in 0..result.listOfTopics.size - 1) {

                if (result.listOfTopics.size > 1 && i == result.listOfTopics.size - 1) {
                    topicsTextString =
                        "$topicsTextString ${context.getString(R.string.common_and)} ${result.listOfTopics[i].name}"
                } else {
                    if (MyUtility.isValidString(topicsTextString)) {
                        topicsTextString = "$topicsTextString, ${result.listOfTopics[i].name}"
                    } else {
                        topicsTextString = result.listOfTopics[i].name
                    }
                }
            }
            makeTagLinks(topicsTextString, context)
        }
    }

    /**
     * Fills the attachments section; with no files nothing is updated. For example, with 5 files
     * the heading shows the bold title and "(5)", filesviewFilesize is 5, and the list holds only
     * the first three.
     */
    private fun setFilesData(result: Result, context: Context) {
        // SET FILES DATA

        if (result.listOfFiles != null && result.listOfFiles.size > 0) {
            // Both lists are cleared before refilling, so a reload does not append to the previous
            // files.
            filesList.clear()
            filesListThree.clear()
            filesList.addAll(result.listOfFiles)
            attachedfiletitlecount.value =
                Html.fromHtml("<b>" + "${context.getString(R.string.screen_title_attached_files)}</b>" + "<font color='" + "${MyUtility.getColorBlack40(
                    context
                )}' size='" + "${context.resources?.getDimension(R.dimen.callout)}'> (${result.listOfFiles.size})" + "</font>")
            filesviewFilesize.value = result.listOfFiles.size

            // subList(0, 3) is copied into filesListThree, so later changes to filesList do not
            // alter the shown list.
            if (result.listOfFiles.size > 3) {
                filesListThree.addAll(
                    filesList.subList(
                        0,
                        3
                    )
                )
                filesviewListOfFiles.value = filesListThree
            } else {
                filesListThree.addAll(filesList)
                filesviewListOfFiles.value = filesListThree
            }
        }
    }

    /**
     * Builds the title bar. With a site it shows "site > category", where both names are clickable
     * and a breadcrumb ImageSpan covers one character between them, or only the clickable site
     * name when there is no category. Blog types then replace this with "author > blog posts". It
     * also sets the title, author, date, cover, body HTML and caption.
     */
    private fun settitleData(result: Result, context: Context) {

        // SET SITE NAME , Content Type , AuthoredBy
        if (result.site != null && result.site.name != null) {
            if (result.category != null && MyUtility.isValidString(result.category.name)) {
                // For example, site "HR" and category "News" give "HR   News" (three spaces). The
                // breadcrumb covers index 3, the middle space. The category span covers " News" at
                // 4..9, starting with its leading space, and the site span covers 0..2.
                val siteText = "${result.site.name} "
                val categoryText = " ${result.category.name}"
                val siteCategory = "$siteText $categoryText"
                val breadCrumb: Drawable? = ContextCompat.getDrawable(context, R.drawable.breadcrumb)
                breadCrumb!!.setBounds(0, 0, breadCrumb.intrinsicWidth, breadCrumb.intrinsicHeight)
                val imageStartIndex = siteText.length
                val imageEndIndex = imageStartIndex + 1
                val siteCategoryClickableSpan = SpannableString(siteCategory)
                siteCategoryClickableSpan.setSpan(
                    ImageSpan(breadCrumb, ImageSpan.ALIGN_CENTER),
                    imageStartIndex,
                    imageEndIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val postForCategory = SharedPostUtility.setCategorySpan(
                    categoryText,
                    result.site.siteId,
                    result.category.categoryId
                )
                // The span range is found with indexOf, so the first occurrence of the category
                // text in the combined string is linked.
                SharedPostUtility.setSharedPost(
                    SharedPostSpan(
                        postForCategory,this,
                        context.resources.getColor(R.color.black_60)
                    ),
                    siteCategoryClickableSpan,
                    siteCategory.toString().indexOf(categoryText),
                    siteCategory.indexOf(categoryText) + categoryText.length,
                    context.resources.getColor(R.color.black_60),
                    FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
                )
                val postForSite =
                    SharedPostUtility.setSiteSpan(siteText, result.site?.siteId)
                SharedPostUtility.setSharedPost(
                    SharedPostSpan(
                        postForSite,
                        this,
                        context.resources.getColor(R.color.black_60)
                    ), siteCategoryClickableSpan,
                    siteCategory.indexOf(result.site.name),
                    siteCategory.indexOf(result.site.name) + result.site.name.length,
                    context.resources.getColor(R.color.black_60),
                    FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
                )
                titlebarsiteCategoryName.value = siteCategoryClickableSpan
            } else {
                // With no category, the whole site name is one clickable span.
                val siteTextAloneClickable = SpannableString(result.site.name)
                SharedPostUtility.setSharedPost(
                    SharedPostSpan(
                        SharedPostUtility.setSiteSpan(result.site.name, result.site?.siteId),
                        this,
                        context.resources.getColor(R.color.black_60)
                    ), siteTextAloneClickable,
                    result.site.name.indexOf(result.site.name),
                    result.site.name.indexOf(result.site.name) + result.site.name.length,
                    context.resources.getColor(R.color.black_60),
                    FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
                )
                titlebarsiteCategoryName.value = siteTextAloneClickable
            }

            // siteId is updated only when the result has a named site; otherwise the earlier value
            // stays for approve/reject.
            siteId = result.site.siteId
        }

        // Blog posts show the author instead of the site
        if (contentType == "blog" || contentType == "blogpost") {
            // These comparisons are case-sensitive, unlike the other type checks. For author
            // "Ann", postText is "Ann", three spaces, then the blog-posts label; the breadcrumb
            // covers index 4 and the profile span covers 0..3.
            val profileName = "${result.authoredBy.name} "
            val postText =
                "$profileName " + " ${context.getString(R.string.content_list_type_blog_posts)}"
            val breadCrumb: Drawable? = ContextCompat.getDrawable(context, R.drawable.breadcrumb)
            breadCrumb!!.setBounds(0, 0, breadCrumb.intrinsicWidth, breadCrumb.intrinsicHeight)
            val imageStartIndex = profileName.length
            val imageEndIndex = imageStartIndex + 1
            val profileClickableSpan = SpannableString(postText)
            profileClickableSpan.setSpan(
                ImageSpan(breadCrumb, ImageSpan.ALIGN_CENTER),
                imageStartIndex,
                imageEndIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            SharedPostUtility.setSharedPost(
                SharedPostSpan(
                    SharedPostUtility.setProfileSpan(result.authoredBy?.id),
                    this,
                    context.resources.getColor(R.color.black_60)
                ), profileClickableSpan,
                postText.toString().indexOf(result.authoredBy.name),
                postText.indexOf(result.authoredBy.name) + result.authoredBy.name.length,
                context.resources.getColor(R.color.black_60),
                FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
            )
            // This replaces any site breadcrumb set above.
            titlebarsiteCategoryName.value = profileClickableSpan
        }

        titlebarContenttitle.value = result.title
        titlebarUserName.value = result.authoredBy.name
        // A null author image leaves the previous URL in place.
        if (result.authoredBy.img != null) {
            titlebarUserImageUrl.value = result.authoredBy.img
        }
        // The date is built from publishAt and modifiedAt, with the last flag set to true.
        titlebarUserdate.value = EventStandardUtility().getContentPublisedEvent(
            result.publishAt,
            result.modifiedAt,
            context,
            true
        )
        // Reset to GONE; the user line is shown only for non-album content without a landscape
        // cover.
        userLineVisiblity.value = View.GONE
        if (!contentType.equals("album", true)) {
            if (MyUtility.isValidString(result.imgLandscapeFile?.imgTHUMB720BY480URL)) {
                result.imgLandscapeFile?.imgTHUMB720BY480URL?.let {
                    titlebarCoverImageUrl.value = it
                }
            } else {
                userLineVisiblity.value = View.VISIBLE
            }
        }

        if (MyUtility.isValidString(result.body)) {
            result.body?.also { body ->
                if (result.listOfInlineImages.size > 0) {
                    val source =
                        InlineImageCacheUtil.parseInlineImageTagString(result.listOfInlineImages, body)
                    downloadInlineImages(result.listOfInlineImages)
                    titlebarWebViewBody.value = source
                } else {
                    titlebarWebViewBody.value = body
                }
            }

        } else {
            titlebarWebViewBody.value = null
        }
        // imgCaption and titleCaption receive the same caption for their two observers.
        imgCaption.value = result.imgCaption
        titleCaption.value = result.imgCaption

    }

    /**
     * Looks in the cache only for images that have a fileId. An image with no cached entry or
     * empty cached data, and a thumbnail URL, gets its own coroutine on Dispatchers.IO that calls
     * performFileDownload. That method subscribes with its own schedulers, so the coroutine only
     * starts the request.
     */
    fun downloadInlineImages(inlineImages: List<InlineImage>) {
        for (inlineImage in inlineImages) {
            val cachedContentImage = inlineImage.fileId?.let {
                InlineImageCacheUtil.getCachedContentImage(inlineImage)
            }
            if (cachedContentImage == null || !MyUtility.isValidString(cachedContentImage.imageData)) {
                inlineImage.imgTHUMB720BY480URL?.also {
                    viewModelScope.launch(Dispatchers.IO) { performFileDownload(inlineImage) }
                }
            }
        }
    }

    /**
     * Rewrites the inline videos in htmlBody. A status 2 video becomes an iframe on playerUrl. A
     * status 1 video starts a status request; when the service answers "2", the status is updated,
     * and on success the entry is marked 2 and this method runs again from htmlBody. The new HTML
     * is posted to titlebarWebViewBody and returned.
     */
    private fun videoProcessing(kalturaUploadKs: String?, partnerId: Long?): Document {
        var htmlString = htmlBody
        var doc: Document = Jsoup.parse(htmlString)
        for (index in listOfInlineVideos) {
            if (index.status == 2) {
                BugFenderUtil.logData(
                    BugFenderUtil.ModuleVideoLog,
                    "native_video contentdetail video playable status 2 videoid=" + index.id
                )
                // The element is matched on its data-entry-id attribute; the first match is
                // rewritten in place.
                val video = doc.selectFirst("video[data-entry-id=" + index.id + "]")!!
                video.tagName("iframe")
                video.removeAttr("poster")
                // A processing or draggable overlay that directly follows the video is removed, so
                // it does not cover the iframe.
                if (video.nextElementSibling() != null) {
                    val overlay = video.nextElementSibling()!!
                    if (overlay.attr("class") == "fr-video-processing-overlay" || (overlay.attr("class") == "fr-draggable")) {
                        overlay.remove()
                    }
                }
                // For example, the src becomes playerUrl followed by
                // "&entry_id=<id>&flashvars[streamerType]=auto&flashvars[autoPlay]=false", plus
                // full-size and full-screen attributes.
                video.attr(
                    "src",
                    playerUrl + "&entry_id=" + video.attr("data-entry-id") + "&flashvars[streamerType]=auto&flashvars[autoPlay]=false"
                ).attr("allowfullscreen", true).attr("width", "100%")
                    .attr("height", "100%").attr("webkitallowfullscreen", true)
                    .attr("mozAllowFullScreen", true).attr("fullscreen", "*")
                    .attr("encrypted-media", "*").attr("allow", "autoplay *")
                    .attr("frameborder", "0 *")
            } else if (index.status == 1 && index.status != 20) {
                // The status request body holds entryId, format 1, partnerId and the access token
                // passed in.
                var jsonObj = JsonObject().apply {
                    addProperty("entryId", index.id)
                    addProperty("format", 1)
                    addProperty("partnerId", partnerId)
                    addProperty("ks", kalturaUploadKs)
                }
                BugFenderUtil.logData(
                    BugFenderUtil.ModuleVideoLog,
                    "native_video contentdetail video playable status 1 kalturastatus api request $jsonObj"
                )
                addToDisposable(
                    pageRepository.kalturaVideoStatus(jsonObj)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe(
                            { data: VideoStatus? ->
                                BugFenderUtil.logData(
                                    BugFenderUtil.ModuleVideoLog,
                                    "native_video contentdetail video playable status 1 kalturastatus api response $data"
                                )
                                // Only a reported status of "2" moves on to the update request;
                                // any other status, or a null response, stops here.
                                if (data != null && data.status == "2") {
                                    val map = LinkedHashMap<String, Any?>()
                                    map["entryId"] = data.id
                                    map["status"] = data.status
                                    BugFenderUtil.logData(
                                        BugFenderUtil.ModuleVideoLog,
                                        "native_video contentdetail video  update video status api request $map"
                                    )

                                    // The entry id and status are sent back so the stored content
                                    // records the video as ready.
                                    addToDisposable(
                                        pageRepository.updateVideoStatus(map as Map<String, Any>)
                                            .subscribeOn(scheduler.io())
                                            .observeOn(scheduler.ui())
                                            .subscribe({ result: Follow? ->
                                                BugFenderUtil.logData(
                                                    BugFenderUtil.ModuleVideoLog,
                                                    "native_video contentdetail video  update video status api response $result"
                                                )
                                                if (result != null && result.status == "success") {
                                                    index.status = 2
                                                    // The rebuilt document reaches titlebarWebViewBody
                                                    // only; its return value is dropped, and result.body
                                                    // keeps the earlier HTML.
                                                    videoProcessing(kalturaUploadKs, partnerId)
                                                }
                                            }) { throwable ->
                                                BugFenderUtil.logData(
                                                    BugFenderUtil.ModuleVideoLog,
                                                    "native_video contentdetail video  update video status api exception ${throwable.message}"
                                                )
                                            }
                                    )
                                }
                            }
                        ) { throwable ->
                            BugFenderUtil.logData(
                                BugFenderUtil.ModuleVideoLog,
                                "native_video contentdetail video kalturastatus api exception ${throwable.message}"
                            )
                        }
                )
                // Set synchronously, before the status response arrives, so a rebuild triggered by
                // another video's update skips this entry and does not send the request again.
                index.status = 20//Request send
            }
        }
        // Videos not yet converted keep their original markup in the posted HTML.
        titlebarWebViewBody.value = doc.toString()
        return doc
    }


    /**
     * Routes a link by the parts returned from MyUtility.getLinkType, where element 0 is the kind.
     * "people" opens the user's own profile when element 1 equals the stored user id (ignoring
     * case), and another profile otherwise. "site" opens the site screen for element 1. "topic"
     * clears the current search item and searches element 2. Anything else opens in the browser.
     */
    fun handleLinkClick(
        context: Context?,
        linkUrl: String
    ) {
        try {
            val link = MyUtility.getLinkType(linkUrl)
            when (link[0].toString().lowercase()) {
                "people" -> {
                    val peopleId = link[1].toString()
                    if (peopleId.equals(
                            SharedPreferencesManager.getsfUserId(),
                            true
                        )
                    ) {
                        context!!.startActivity(
                            Intent(
                                context,
                                DetailActivity_All::class.java
                            )
                                .putExtra("comingFrom", "contentFeed")
                                .putExtra("contentType", "SelfProfile")
                        )
                    } else {
                        context!!.startActivity(
                            Intent(
                                context,
                                DetailActivity_All::class.java
                            )
                                .putExtra("peopleId", peopleId)
                                .putExtra("comingFrom", "contentFeed").putExtra(
                                    "contentType",
                                    "OtherProfile"
                                )
                        )
                    }
                }
                "site" -> {
                    val siteId = link[1].toString()
                    context!!.startActivity(
                        Intent(
                            context,
                            SiteDetailBase_Activity::class.java
                        ).putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", siteId)
                            .putExtra("title", "")
                            .putExtra("comingFromLink", true).putExtra(
                                "landTo",
                                "0"
                            )
                    )
                }
                "topic" -> {
                    val topici = link[2].toString()
                    SharedPreferencesManager.getInstance().setCurrentSearchItem("")
                    MyUtility.callGlobleSearch_withoutQuotes(topici, context)
                }
                else -> {
                    MyUtility.openLinkInBrowser(
                        linkUrl,
                        context
                    )
                }
            }

        } catch (e: Exception) {
            // Any exception from the routing above is printed, including a NullPointerException
            // from a null context on the people and site paths.
            e.printStackTrace()
        }
    }

    // ******************* Must READ ****************

    fun mustReadConfirm(context: Context) {
        // The read state, read-on date and message are shown, and a read event is posted on
        // ContentReadUnreadEventBus, before the mark-read request is sent; its response and errors
        // are not handled here. Offline, the connection error appears only when context is a
        // NetworkActivity.
        if (MyUtility.isConnected()) {
            mustReadViewBottomButtonlayout.value = View.GONE
            mustReadViewBottomReadedlayout.value = View.VISIBLE
            mustReadViewmBottomReadOn.value =
                EventStandardUtility().getReadAtDate("", context)
            mustReadViewtTopmessage.value = context.getString(R.string.content_mustread_read_title)
            isRLayoutNodataAvailable.value = View.GONE
            val readUnreadEvent = ReadUnreadEvent()
            readUnreadEvent.id = contentId
            readUnreadEvent.setIsRead(true)
            ContentReadUnreadEventBus.getBusInstance().sendEvent(readUnreadEvent)
            addToDisposable(
                pageRepository.markMustRead(contentId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ response: MustReadStatus? -> }) { throwable -> })
        } else {
            if (context is NetworkActivity) {

                context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }

        }


    }

    /**
     * Must-read applies only when result.isMustRead is true. For the audiences site_members and
     * site_members_and_followers (ignoring case) with a site present, the user must be a member or
     * a follower. Any other audience, missing details or a missing site shows it.
     */
    private fun showMustRead(result: Result): Boolean {
        if (result.isMustRead) {
            result.mustReadDetails?.also { mustReadDetails ->
                if (mustReadDetails.audience.lowercase(Locale.getDefault()) == "site_members" || mustReadDetails.audience.lowercase(
                        Locale.getDefault()
                    ) == "site_members_and_followers"
                ) {
                    if (result.site != null) {
                        return result.site.isMember || result.site.isFollower
                    }
                }
            }
            return true
        }
        return false
    }

    //    ************ Approve Reject Content ******************

    fun approvePressed(context: Context, title: String) {
        // Switches at once to the published view and sets the title, before the approve request,
        // whose outcome is not observed. Related content is then loaded for contentId.
        isContentEnabled.value = true
        approverejectTopViewVisiblity.value = View.GONE
        likeFavoriteShareCommentBottomBarVisiblity.value = View.VISIBLE
        approveRejectlayout.value = View.GONE
        titleMessage.value = title
        val approveRequest = RequestModel()
        approveRequest.action = "approve"
        approveRejectApiCall(approveRequest, siteId, contentId)
        fetchRelatedContent(contentId, context)

    }

    /**
     * Shows the rejection banner with the current user's photo and name and sends the reject
     * action with the message. The banner's date, reason and title are set by
     * RejectionDialogClickListener when the rejection comes from there.
     */
    fun rejectPressed(rejectMessage: String) {
        isContentEnabled.value = false
        relatedContentVisiblity.value = View.GONE
        likeFavoriteShareCommentBottomBarVisiblity.value = View.GONE
        approverejectTopViewVisiblity.value = View.VISIBLE
        approverejectTopUserImageUrl.value = SharedPreferencesManager.getMediumPhotoUrl()
        approverejectTopUsertitle.value = SharedPreferencesManager.getUserName()
        approveRejectlayout.value = View.GONE

        val approveRequest = RequestModel()
        approveRequest.action = "reject"
        approveRequest.rejectionComment = rejectMessage
        approveRejectApiCall(approveRequest, siteId, contentId)
    }

    /**
     * Sends the approve or reject action for the given site and content; the response and errors
     * are ignored.
     */
    fun approveRejectApiCall(requestModel: RequestModel, siteId: String, contentId: String) {
        addToDisposable(
            pageRepository.approveRejectContent(siteId, contentId, requestModel)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ result: ContentDetail? -> }) { throwable -> })

    }


    /**
     * Forwards the tapped span to siteCatogoryClick for the screen to handle.
     */
    override fun onSharedPostClick(sharedPost: SharedPost?) {
        siteCatogoryClick.value = sharedPost
    }

    /**
     * Replaces relatedContent with the returned items and shows the section only when the list is
     * non-empty. A null list or another response type leaves both unchanged, and errors are
     * ignored.
     */
    private fun fetchRelatedContent(contentId: String, context: Context) {
        val map = LinkedHashMap<String, Any>()
        map["contentId"] = contentId
        addToDisposable(
            pageRepository.getRelatedContent(map)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ data ->
                    if (data is ContentListing) {
                        data.result?.listOfItem?.let {
                            relatedContent.clear()
                            relatedContent.addAll(it)
                            relatedContentVisiblity.value = if (it.isEmpty()) View.GONE else View.VISIBLE
                            relatedContentListing.value = relatedContent
                        }
                    }
                }) { }
        )
    }

    fun contentEnabledObserver(context: Context, result: Result, enabled: Boolean?) {}

    /**
     * Keeps attendingList in step with a local RSVP change. Yes appends an Attending built from
     * the stored name, photo and peopleId. Otherwise the last entry whose peopleId matches the
     * user is removed. The observer is given the list again in both cases.
     */
    private fun addAttendies(isYes: Boolean) {

        // if Yes then add attendies
        if (isYes) {
            val attendingitem = Attending()
            attendingitem.name = SharedPreferencesManager.getUserName()
            attendingitem.img = SharedPreferencesManager.getMediumPhotoUrl()
            attendingitem.peopleId = SharedPreferencesManager.getPeopleId()
            // add the current user as an attendee
            attendingList.add(attendingitem)
            attendingListObserver.value = attendingList
        } else {
            if (attendingList.size > 0) {
                var me: Attending? = null
                val peopleid = SharedPreferencesManager.getPeopleId()
                //get me from the list
                for (attending in attendingList) {
                    if (attending.peopleId != null && attending.peopleId == peopleid) me =
                        attending
                }
                // if me is present then remove me from the list
                if (me != null) {
                    attendingList.remove(me)
                }
            }
            // update observer
            attendingListObserver.value = attendingList
        }

    }

    /**
     * Turns the joined topic string into clickable spans by splitting again on ", " and keeping a
     * running index, which each piece advances by its length plus 2. A last or single piece of the
     * form "X and Y" is split on the localized " and " into two spans. With English "and", "A, Bee
     * and C" gives A at 0..1, Bee at 3..6 and C starting at 11.
     */
    private fun makeTagLinks(str: String, context: Context) {
        val ss = SpannableString(str)
        val words: List<String> = str.split(", ")
        var index = 0
        for (i in 0..words.size - 1) {
            // an empty topic ends the linking
            if (words[i].isEmpty()) break
            try {
                // Only the last of two or more pieces can carry the localized "and" added by
                // setTopicsData.
                if (words.size >= 2 && i == words.size - 1) {
                    if (words[words.size - 1].contains(" ${context.getString(R.string.common_and)} ")) {
                        val lastTwo = words[i].split(" ${context.getString(R.string.common_and)} ")
                        ss.setSpan(
                            MyClickableSpan(lastTwo[0], context),
                            index,
                            index + lastTwo[0].length,
                            0
                        )
                        ss.setSpan(
                            MyClickableSpan(lastTwo[1], context),
                            index + lastTwo[0].length + " ${context.getString(R.string.common_and)} ".length,
                            index + lastTwo[0].length + " ${context.getString(R.string.common_and)} ".length + lastTwo[1].length,
                            0
                        )
                        index += words[i].length + 2
                        continue
                    }
                }
                // With two topics the whole string is a single piece, "A and B", so it is split
                // here.
                if (words.size == 1
                    && words[0].contains(" ${context.getString(R.string.common_and)} ")
                ) {
                    val lastTwo =
                        words[i].split(" ${context.getString(R.string.common_and)} ")
                    ss.setSpan(
                        MyClickableSpan(lastTwo[0], context),
                        index,
                        index + lastTwo[0].length,
                        0
                    )
                    ss.setSpan(
                        MyClickableSpan(lastTwo[1], context),
                        index + lastTwo[0].length + " ${context.getString(R.string.common_and)} ".length,
                        index + lastTwo[0].length + " ${context.getString(R.string.common_and)} ".length + lastTwo[1].length,
                        0
                    )
                    index += words[i].length + 2
                    continue
                }
                ss.setSpan(MyClickableSpan(words[i], context), index, index + words[i].length, 0)
                index += words[i].length + 2
            } catch (e: Exception) {
                // If a range is out of bounds, the current word is linked from index to the end of
                // the string instead.
                ss.setSpan(MyClickableSpan(words[i], context), index, str.length, 0)
            }
        }
        topicsbarTopicsTextView.value = ss
    }

    // *********************** Calendar Views****************************************

    fun rsvpMaybePressed(context: Context, rsvp: Rsvp) {
        // Only restyles the tabs: yes unselected, maybe selected, and no unselected, using the
        // centre drawable when a maybe tab exists and the last-tab drawable otherwise.
        yesLayoutObserver.value = calender_tab_background_firstchild_unselected
        maybeLayoutObserver.value = calender_tab_background_lastchild_selected
        if (rsvp.hasMaybeOption) {
            noLayoutObserver.value = calender_tab_background_centerchild_unselected
        } else {
            noLayoutObserver.value = calender_tab_background_lastchild_unselected
        }
    }

    /**
     * No is the centre tab when a maybe option exists and the last tab otherwise, so its selected
     * drawable is chosen by hasMaybeOption.
     */
    fun rsvpNoPressed(context: Context, rsvp: Rsvp) {
        yesLayoutObserver.value = calender_tab_background_firstchild_unselected
        maybeLayoutObserver.value = calender_tab_background_lastchild_unselected
        if (rsvp.hasMaybeOption) {
            noLayoutObserver.value = calender_tab_background_centerchild_selected
        } else {
            noLayoutObserver.value = calender_tab_background_lastchild_selected
        }
    }

    /**
     * Selects yes and unselects the others; like the two methods above, it sends no request.
     */
    fun rsvpYesPressed(rsvp: Rsvp, context: Context) {
        yesLayoutObserver.value = calender_tab_background_firstchild_selected
        maybeLayoutObserver.value = calender_tab_background_lastchild_unselected
        if (rsvp.hasMaybeOption) {
            noLayoutObserver.value = calender_tab_background_centerchild_unselected
        } else {
            noLayoutObserver.value = calender_tab_background_lastchild_unselected
        }
    }


    /**
     * Sends the choice "y", "n" or "m". A non-empty stored answer is added as the note only for
     * yes. The response and errors are ignored.
     */
    fun rsvpApi(choice: String, context: Context) {
        val requestmap = LinkedHashMap<String, Any?>()
        if (choice == "y" && MyUtility.isValidString(rsvpAnswerText.value)) {
            requestmap["note"] = rsvpAnswerText.value
        }
        requestmap["choice"] = choice
        addToDisposable(
            pageRepository.rsvpAPI(contentId, requestmap as Map<String, Any>)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ data: RSVP_R? ->
            }) { throwable -> })
    }

    /**
     * Replaces attendingList with the server list, or clears it when the data, its result or the
     * list is missing or empty. The observer always gets the same list instance.
     */
    private fun attandingDataFromApi(data: AttendingData?, context: Context?) {
        if (data?.result?.listOfItems != null && data.result?.listOfItems?.size!! > 0) {
            data.result?.listOfItems?.let {
                attendingList.clear()
                attendingList.addAll(it)
                attendingListObserver.value = attendingList
            }
        } else {
            attendingList.clear()
            attendingListObserver.value = attendingList
        }
    }

    /**
     * Shows the RSVP note dialog, reusing the reject dialog layout. When an answer already exists,
     * the field is filled in and the button shows the update label. Send stores the text,
     * dismisses the dialog and resubmits yes with the note.
     */
    fun rsvpQuestionDialog(
        context: Context?,
        dialogUtil: DialogUtil
    ) {
        val alertDialog: AlertDialog
        // context must be a non-null Activity: the assertion and the cast below both throw
        // otherwise.
        val alert = AlertDialog.Builder(context!!)
        val inflater = (context as Activity).layoutInflater
        val alertLayout =
            inflater.inflate(R.layout.contentrejectdialog, null)
        alert.setView(alertLayout)
        alertDialog = alert.create()
        alertDialog.show()
        val alertHeading = alertLayout.findViewById<TextView>(R.id.alert_heading)
        alertHeading.text = context.resources.getString(R.string.event_rsvp_note)
        val message = alertLayout.findViewById<TextView>(R.id.alert_messasge)
        message.text = rsvpQuestionText.value
        val close = alertLayout.findViewById<ImageView>(R.id.close)
        val postButton = alertLayout.findViewById<TextView>(R.id.alert_positve_button)
        postButton.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        postButton.text = context.resources.getString(R.string.help_feedback_send)
        // corner radius in pixels
        val allDpToFit = (MyUtility.convertDpToPixel(4f, context))
        // now the drawable for button
        val gradientDrawable = GradientDrawable()
        gradientDrawable.gradientType = GradientDrawable.RECTANGLE
        // The solid brand-colour drawable is used once the text is non-empty.
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor())
        gradientDrawable.cornerRadii =
            floatArrayOf(
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat()
            )
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        postButton.background = gradientDrawable


        val secondGradientDrawable = GradientDrawable()
        secondGradientDrawable.gradientType = GradientDrawable.RECTANGLE
        // Inserting 80 after the "#" turns #RRGGBB into #80RRGGBB, the same colour at about half
        // opacity (0x80 is 128 of 255). This relies on the stored string having the #RRGGBB form.
        secondGradientDrawable.setColor(
            Color.parseColor(
                SharedPreferencesManager.getBrandColorString().replace("#", "#80")
            )
        )
        secondGradientDrawable.cornerRadii =
            floatArrayOf(
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat()
            )
        secondGradientDrawable.shape = GradientDrawable.RECTANGLE
        // Applied last, over the solid drawable set above, so the button starts faded.
        postButton.background = secondGradientDrawable

        val rejectMessageEdittext = alertLayout.findViewById<EditText>(R.id.editRejectMsg)
        val gradientDrawableForCursor = GradientDrawable()
        gradientDrawableForCursor.shape = GradientDrawable.RECTANGLE
        // A 5px-wide brand-colour cursor; textCursorDrawable can only be set from API 29.
        gradientDrawableForCursor.setSize(5, 0)
        gradientDrawableForCursor.setColor(SharedPreferencesManager.getBrandColor())
        if (Build.VERSION.SDK_INT >= 29) {
            rejectMessageEdittext.textCursorDrawable = gradientDrawableForCursor
        }
        rejectMessageEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // full brand colour once something is typed
                postButton.background =
                    if (MyUtility.isValidString(rejectMessageEdittext.text.toString())) gradientDrawable
                    else secondGradientDrawable
            }
        })
        rejectMessageEdittext.requestFocus()
        MyUtility.showKeyBoard()
        // An existing answer is filled into the field, so editing changes the current note.
        if (MyUtility.isValidString(rsvpAnswerText.value)) {
            rejectMessageEdittext.setText(rsvpAnswerText.value)
            postButton.text = context.resources.getString(R.string.app_update_update)
        }
        close.setOnClickListener {
            MyUtility.hideKeyBoard(
                rejectMessageEdittext
            )
            alertDialog.dismiss()
        }
        postButton.setOnClickListener {
            // Empty text is stored as well; rsvpApi then sends no note.
            rsvpAnswerText.value = rejectMessageEdittext.text.toString()
            MyUtility.hideKeyBoard(rejectMessageEdittext)
            alertDialog.dismiss()
            rsvpApi("y", context)
        }
    }

    /**
     * Applies a yes, no or maybe tap while online. A tap matching the current answer does nothing.
     * Leaving yes lowers attandingCount and removes the user; choosing yes raises it, restores the
     * note question and adds the user. For example, count 10 with answer y and a tap on no gives
     * count 9 and answer n.
     */
    fun rsvpAction(
        dialogUtil: DialogUtil,
        action: String,
        context: Context,
        rsvp: Rsvp
    ) {

        if (MyUtility.isConnected()) {

            // Taps are ignored while a full or passed text is showing, unless the user has already
            // answered yes.
            if (!(MyUtility.isValidString(eventBecomeFullView.value)) || rsvpRespondedWith.value.equals("y")) {

                when (action) {
                    "no" -> {
                        if (!rsvpRespondedWith.value.equals("n")) {
                            // only an earlier "yes" counts as attending
                            if (rsvpRespondedWith.value.equals("y")) {
                                attandingCount.value = attandingCount.value!! - 1
                                addAttendies(false)
                            }
                            rsvpRespondedWith.value = "n"
                            rsvpQuestionText.value = null
                            rsvpNoPressed(context, rsvp)
                            rsvpApi("n", context)
                        }
                    }
                    "maybe" -> {
                        if (!rsvpRespondedWith.value.equals("m")) {
                            // only an earlier "yes" counts as attending
                            if (rsvpRespondedWith.value.equals("y")) {
                                attandingCount.value = attandingCount.value!! - 1
                                addAttendies(false)
                            }
                            rsvpQuestionText.value = null
                            rsvpRespondedWith.value = "m"
                            rsvpMaybePressed(context, rsvp)
                            rsvpApi("m", context)

                        }
                    }
                    "yes" -> if (!rsvpRespondedWith.value.equals("y")) {
                        rsvpRespondedWith.value = "y"
                        attandingCount.value = attandingCount.value!! + 1
                        rsvpQuestionText.value = rsvp.noteLabel
                        rsvpYesPressed(rsvp, context)
                        rsvpApi("y", context)
                        addAttendies(true)

                    }
                }

            }
            // The capacity text is refreshed after every online tap, including ignored ones.
            updateAttandingCapacity(context, rsvp)
        } else {
            if (context is NetworkActivity) {

                context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }
        }


    }


    /**
     * Builds the attending text from the counters, e.g. "Attending (12), Capacity (50)", or
     * "Attending (12)" alone when the capacity is 0. Otherwise the full text appears only when the
     * count equals a non-zero capacity and the user has not answered yes, and is cleared in every
     * other case.
     */
    fun updateAttandingCapacity(context: Context, rsvp: Rsvp) {
        if (!capacityCount.value?.equals(0)!!) {
            attendingCapacityText.value = Html.fromHtml(
                "<b>" + context.getString(R.string.event_attending) + "</b> (" + attandingCount.value.toString() + "), " +
                        "<b>" + context.getString(R.string.event_capacity) + "</b> (" + capacityCount.value.toString() + ")"
            )
        } else {
            attendingCapacityText.value = Html.fromHtml(
                "<b>" + context.getString(R.string.event_attending) +
                        "</b> (" + attandingCount.value.toString() + ")"
            )
        }
        // The attendee heading is refreshed only for a positive count, so at 0 the previous
        // heading stays.
        if (attandingCount.value!! > 0) {
            attendingHeadingTextView.value = Html.fromHtml(
                "<b>" + context.getString(R.string.event_attending) + "</b>" + "<font color=" + "${
                    MyUtility.getColorBlack40(context)
                }" + "> " +
                        "(" + attandingCount.value.toString() + ")" + "</font>"
            )
        }
        // An expired RSVP shows the passed text and hides the answer buttons, full or not.
        if (rsvp.expired) {
            rsvpQuestionText.value = null
            eventBecomeFullView.value = context.getString(R.string.event_rsvp_passed)
            rsvpLayout.value = View.VISIBLE
            rsvpLayoutYesNo.value = View.GONE
        } else if (capacityCount.value == attandingCount.value && !capacityCount.value?.equals(0)!!) {
            if (!rsvpRespondedWith.value.equals("y")) {
                eventBecomeFullView.value = context.getString(R.string.event_rsvp_full_now)
            } else {
                eventBecomeFullView.value = null
            }
        } else {
            eventBecomeFullView.value = null
        }

    }

    /**
     * Requests the attendee list for contentId with size 16; setAttendingLayout shows at most 8 of
     * them.
     */
    fun getAttandingDataApi(context: Context) {
        val requestmap = LinkedHashMap<String, Any>()
        isRLayoutNodataAvailable.value = View.GONE
        requestmap["size"] = 16
        addToDisposable(
            pageRepository.getAttending(contentId, requestmap)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ data: AttendingData? ->
                attandingDataFromApi(data, context)
                isLoading = false
            }) { throwable ->
                isLoading = false
                isPullToRefresh.value = false
            })
    }

    /**
     * Fills the event views: starts the attendee request and styles add-to-calendar, then sets the
     * organizers, date text, location, directions arrow and RSVP block.
     */
    fun setEventData(result: Result, context: Context) {
        getAttandingDataApi(context)
        setAddToCalender(context)
        // The heading is the bold organisers label followed by the count in grey, e.g. "(3)".
        if (result.listOfOrganizers != null) {
            organizerHeadingTextView.value = Html.fromHtml(
                "<b>" + context.getString(R.string.content_event_organiser_plural) + "</b>" + "<font color=" +
                        "${
                            MyUtility.getColorBlack40(
                                context
                            )
                        }" + "> " + "(" + result.listOfOrganizers.size + ")" +
                        "</font>"
            )
            organizerListObserver.value = result.listOfOrganizers
        }

        // event has a time zone
        if (MyUtility.isValidString(result.timezoneIso)) {

            // With a time zone, the calendar tile and the time text come from
            // eventDetailDateModel, built in setDataToView.
            monthDateObserver.value = MyUtility.getEventCalendarDate(
                result.eventDetailDateModel.monthDate
            )
            monthMonthObserver.value = MyUtility.getEventCalendarMonth(
                result.eventDetailDateModel.monthDate
            )
            // When endDate already contains startDate followed by "<br>", a single Starts/Ends
            // line shows endDate. Otherwise the nested branches show endDate under a combined
            // label when it contains startDate, or separate Starts and Ends lines. The
            // ahead/behind text is added in parentheses on its own line when present.
            val timeStamp: String = if (result.eventDetailDateModel.endDate.contains(
                    result.eventDetailDateModel.startDate + "<br>"
                )
            ) {
                if (MyUtility.isValidString(result.eventDetailDateModel.aheadBehindString)) {
                    "<b>" + context.getString(R.string.content_event_starts) + "/" + context.getString(R.string.content_event_ends) + ":</b> " + result.eventDetailDateModel.endDate + "<br>" + "(" + result.eventDetailDateModel.aheadBehindString + ")"
                } else {
                    "<b>" + context.getString(R.string.content_event_starts) + "/" + context.getString(R.string.content_event_ends) + ":</b> " + result.eventDetailDateModel.endDate
                }
            } else {
                if (MyUtility.isValidString(result.eventDetailDateModel.aheadBehindString)) {
                    if (result.eventDetailDateModel.endDate.contains(
                            result.eventDetailDateModel.startDate
                        )
                    ) {
                        "<b>" + context.getString(R.string.content_event_starts) + "/" + context.getString(R.string.content_event_ends) + ":</b> " + result.eventDetailDateModel.endDate + "<br>" + "(" + result.eventDetailDateModel.aheadBehindString + ")"
                    } else {
                        "<b>" + context.getString(R.string.content_event_starts) + ":</b> " + result.eventDetailDateModel.startDate + "<br>" +
                                "<b>" + context.getString(R.string.content_event_ends) + ":</b> " + result.eventDetailDateModel.endDate + "<br>" + "(" + result.eventDetailDateModel.aheadBehindString + ")"
                    }
                } else {
                    if (result.eventDetailDateModel.endDate.contains(
                            result.eventDetailDateModel.startDate
                        )
                    ) {
                        "<b>" + context.getString(R.string.content_event_starts) + "/" + context.getString(R.string.content_event_ends) + ":</b> " + result.eventDetailDateModel.endDate
                    } else {
                        "<b>" + context.getString(R.string.content_event_starts) + ":</b> " + result.eventDetailDateModel.startDate + "<br>" +
                                "<b>" + context.getString(R.string.content_event_ends) + ":</b> " + result.eventDetailDateModel.endDate
                    }
                }
            }
            // fromHtml with FROM_HTML_MODE_COMPACT and MyTagHandler needs API 24 (N); older
            // devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                eventTimeDateTimezone.value = Html.fromHtml(
                    timeStamp,
                    Html.FROM_HTML_MODE_COMPACT, null, MyTagHandler()
                )
            } else {
                eventTimeDateTimezone.value = Html.fromHtml(timeStamp)
            }


        } else {
            // Without a time zone, startsAt drives the calendar tile; an empty startsAt leaves the
            // tile as it was.
            if (result.startsAt != null && result.startsAt.isNotEmpty()) {
                monthDateObserver.value =
                    MyUtility.getEventCalendarDate(result.startsAt, false, context)
                monthMonthObserver.value =
                    MyUtility.getEventCalendarMonth(result.startsAt, false, context)
            }
            val timeStamp: String =
                "<b>" + context.getString(R.string.content_event_starts) + ":</b> " + MyUtility.formatToYesterdayOrToday_Event_startDate(
                    result.startsAt, context
                ) + "<br>" +
                        "<b>" + context.getString(R.string.content_event_ends) + ":</b> " + MyUtility.formatToYesterdayOrToday_Event_startDate(
                    result.endsAt, context
                )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                eventTimeDateTimezone.value = Html.fromHtml(
                    timeStamp,
                    Html.FROM_HTML_MODE_COMPACT, null, MyTagHandler()
                )
            } else {
                eventTimeDateTimezone.value = Html.fromHtml(timeStamp)
            }

        }
        if (result.location != null) {
            eventLocation.value = result.location
        }
        // Reset, then shown when there are directions (non-null and non-empty) or when mapUrl is
        // valid; && binds tighter than ||.
        eventArrowVisibility.value = View.GONE
        // visible the arrow
        if (result.directions != null && result.directions.size > 0 || MyUtility.isValidString(
                result.mapUrl
            )
        ) {
            eventArrowVisibility.value = View.VISIBLE
        }
        // setRsvpData runs only when the event has an RSVP and an Rsvp object is present.
        if (result.hasRsvp && result.rsvp != null) {
            rsvpLayout.value = View.VISIBLE
            setRsvpData(result.rsvp, context)
        } else {
            rsvpLayout.value = View.GONE
        }
    }

    /**
     * Loads the server's RSVP state: counters, due date, note question and answer. It then styles
     * the shared tab drawables and selects the tab matching respondedWith ("y", "n", "m", or none
     * otherwise), ignoring case. It must run before rsvpAction or updateAttandingCapacity, which
     * unwrap the counters.
     */
    fun setRsvpData(rsvp: Rsvp, context: Context) {
        attandingCount.value = rsvp.attendingCount
        capacityCount.value = rsvp.capacityCount
        if (rsvp.dueAtDate != null) {
            rsvpByDueDate.value =
                Html.fromHtml(
                    "<b>" + context.getString(R.string.event_rsvp_by) + "</b>" + " " + EventStandardUtility().getEventDueDate(
                        rsvp.dueAtDate, context
                    )
                )
        }
        if (rsvp.noteLabel != null) {
            rsvpQuestionText.value = rsvp.noteLabel
            if (rsvp.noteValue != null) {
                rsvpAnswerText.value = rsvp.noteValue
            }
        }

        // set color drawables and calculate pixels to fit
        val allDpToFit =
            (MyUtility.convertDpToPixel(2f, context))
        // 2dp for the selected stroke, 4dp for the corners and 1dp for the unselected stroke, all
        // converted to pixels for the current screen.
        val allDpToFitCommunicationButon =
            (MyUtility.convertDpToPixel(4f, context))
        val dpOneStroke =
            (MyUtility.convertDpToPixel(1f, context))

        //setting AddToCalender
        addToCalendarDrawable.gradientType = GradientDrawable.RECTANGLE
        addToCalendarDrawable.setStroke(dpOneStroke, SharedPreferencesManager.getBrandColor())
        addToCalendarDrawable.shape = GradientDrawable.RECTANGLE
        addToCalendarDrawable.cornerRadius = allDpToFitCommunicationButon.toFloat()
        addToCalender.value = addToCalendarDrawable
        calender_tab_background_firstchild_selected.gradientType = GradientDrawable.RECTANGLE
        calender_tab_background_firstchild_selected.setStroke(
            allDpToFit,
            SharedPreferencesManager.getBrandColor()
        )
        calender_tab_background_firstchild_selected.shape = GradientDrawable.RECTANGLE
        // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // this rounds only the left side.
        calender_tab_background_firstchild_selected.cornerRadii =
            floatArrayOf(
                allDpToFitCommunicationButon.toFloat(),
                allDpToFitCommunicationButon.toFloat(),
                0f,
                0f,
                0f,
                0f,
                allDpToFitCommunicationButon.toFloat(),
                allDpToFitCommunicationButon.toFloat()
            )

        calender_tab_background_firstchild_unselected.gradientType = GradientDrawable.RECTANGLE
        calender_tab_background_firstchild_unselected.setStroke(
            dpOneStroke,
            context.resources.getColor(R.color.systemgrey5)
        )
        calender_tab_background_firstchild_unselected.shape = GradientDrawable.RECTANGLE
        calender_tab_background_firstchild_unselected.cornerRadii =
            floatArrayOf(
                allDpToFitCommunicationButon.toFloat(),
                allDpToFitCommunicationButon.toFloat(),
                0f,
                0f,
                0f,
                0f,
                allDpToFitCommunicationButon.toFloat(),
                allDpToFitCommunicationButon.toFloat()
            )


        // The centre tab is a plain rectangle, so it joins the first and last tabs without rounded
        // gaps.
        calender_tab_background_centerchild_selected.gradientType = GradientDrawable.RECTANGLE
        calender_tab_background_centerchild_selected.setStroke(
            allDpToFit,
            SharedPreferencesManager.getBrandColor()
        )
        calender_tab_background_centerchild_selected.shape = GradientDrawable.RECTANGLE


        calender_tab_background_centerchild_unselected.gradientType = GradientDrawable.RECTANGLE
        calender_tab_background_centerchild_unselected.setStroke(
            dpOneStroke,
            context.resources.getColor(R.color.systemgrey5)
        )
        calender_tab_background_centerchild_unselected.shape = GradientDrawable.RECTANGLE


        calender_tab_background_lastchild_selected.gradientType = GradientDrawable.RECTANGLE
        calender_tab_background_lastchild_selected.setStroke(
            allDpToFit,
            SharedPreferencesManager.getBrandColor()
        )
        calender_tab_background_lastchild_selected.shape = GradientDrawable.RECTANGLE
        // Only the right side is rounded: the top-right and bottom-right pairs.
        calender_tab_background_lastchild_selected.cornerRadii =
            floatArrayOf(
                0f,
                0f,
                allDpToFitCommunicationButon.toFloat(),
                allDpToFitCommunicationButon.toFloat(),
                allDpToFitCommunicationButon.toFloat(),
                allDpToFitCommunicationButon.toFloat(),
                0f,
                0f
            )

        calender_tab_background_lastchild_unselected.gradientType = GradientDrawable.RECTANGLE
        calender_tab_background_lastchild_unselected.setStroke(
            dpOneStroke,
            context.resources.getColor(R.color.systemgrey5)
        )
        calender_tab_background_lastchild_unselected.shape = GradientDrawable.RECTANGLE
        calender_tab_background_lastchild_unselected.cornerRadii =
            floatArrayOf(
                0f,
                0f,
                allDpToFitCommunicationButon.toFloat(),
                allDpToFitCommunicationButon.toFloat(),
                allDpToFitCommunicationButon.toFloat(),
                allDpToFitCommunicationButon.toFloat(),
                0f,
                0f
            )
        // now set the value of Yes/No/Maybe
        // set gradent background
        mayBeVisiblity.value = View.GONE
        // A yes keeps the note question set above; every other answer clears it. The maybe tab
        // becomes visible only when the event offers it.
        if (rsvp.respondedWith.equals("y", true)) {
            rsvpRespondedWith.value = "y"
            yesLayoutObserver.value = calender_tab_background_firstchild_selected
            if (rsvp.hasMaybeOption) {
                noLayoutObserver.value = calender_tab_background_centerchild_unselected
                mayBeVisiblity.value = View.VISIBLE
            } else {
                noLayoutObserver.value = calender_tab_background_lastchild_unselected
            }
            maybeLayoutObserver.value = calender_tab_background_lastchild_unselected

        } else if (rsvp.respondedWith.equals("n", true)) {
            rsvpRespondedWith.value = "n"
            rsvpQuestionText.value = null
            yesLayoutObserver.value = calender_tab_background_firstchild_unselected
            if (rsvp.hasMaybeOption) {
                noLayoutObserver.value = calender_tab_background_centerchild_selected
                mayBeVisiblity.value = View.VISIBLE
            } else {
                noLayoutObserver.value = calender_tab_background_lastchild_selected
            }
            maybeLayoutObserver.value = calender_tab_background_lastchild_unselected

        } else if (rsvp.respondedWith.equals("m", true)) {
            rsvpRespondedWith.value = "m"
            rsvpQuestionText.value = null
            yesLayoutObserver.value = calender_tab_background_firstchild_unselected
            maybeLayoutObserver.value = calender_tab_background_lastchild_selected
            if (rsvp.hasMaybeOption) {
                noLayoutObserver.value = calender_tab_background_centerchild_unselected
                mayBeVisiblity.value = View.VISIBLE
            } else {
                noLayoutObserver.value = calender_tab_background_lastchild_unselected
            }

        } else {
            rsvpRespondedWith.value = "none"
            rsvpQuestionText.value = null
            yesLayoutObserver.value = calender_tab_background_firstchild_unselected
            if (rsvp.hasMaybeOption) {
                noLayoutObserver.value = calender_tab_background_centerchild_unselected
                mayBeVisiblity.value = View.VISIBLE
            } else {
                noLayoutObserver.value = calender_tab_background_lastchild_unselected
            }
            maybeLayoutObserver.value = calender_tab_background_lastchild_unselected
            if (capacityCount.value == attandingCount.value && !capacityCount.value?.equals(0)!!) {
                //hide rsvp since the capacity is full and user has not selected yes
                rsvpLayoutYesNo.value = View.GONE
                rsvpQuestionText.value = null
            }

        }
        // The expired block runs after updateAttandingCapacity and repeats its expiry settings, so
        // expiry overrides the states set above.
        updateAttandingCapacity(context, rsvp)
        if (rsvp.expired) {
            rsvpQuestionText.value = null
            eventBecomeFullView.value = context.getString(R.string.event_rsvp_passed)
            rsvpLayout.value = View.VISIBLE
            rsvpLayoutYesNo.value = View.GONE
        }
    }

    /**
     * Styles the add-to-calendar button with a 1dp brand-colour stroke and 4dp corners;
     * setRsvpData applies the same style.
     */
    fun setAddToCalender(context: Context) {
        val allDpToFitCommunicationButon =
            (MyUtility.convertDpToPixel(4f, context))

        val dpOneStroke =
            (MyUtility.convertDpToPixel(1f, context))
        addToCalendarDrawable.gradientType = GradientDrawable.RECTANGLE
        addToCalendarDrawable.setStroke(dpOneStroke, SharedPreferencesManager.getBrandColor())
        addToCalendarDrawable.shape = GradientDrawable.RECTANGLE
        addToCalendarDrawable.cornerRadius = allDpToFitCommunicationButon.toFloat()
        addToCalender.value = addToCalendarDrawable
    }

    /**
     * Rebuilds the row of overlapping avatars from up to 8 attendees. Views are added from the
     * last shown attendee to the first, so the first ends up on top. Each avatar is a
     * grey-bordered circle under a white-bordered image. With more than 8 attendees, a "more"
     * circle is added over the eighth position.
     */
    fun setAttendingLayout(
        context: Context,
        listAttendingFrameLayout: FrameLayout
    ) {
        listAttendingFrameLayout.removeAllViews()
        val layout_size_width: Int
        val listToShow: List<Attending>?
        listToShow = if (attendingList.size <= 8) {
            layout_size_width = attendingList.size
            attendingList.subList(0, layout_size_width)
        } else {
            layout_size_width = 8
            attendingList.subList(0, layout_size_width)
        }
        var i = layout_size_width

        for (attendie in listToShow.asReversed()) {
            i--
            val attendingImage: CircleImageView = CircleImageView(context)
            MyUtility.setProfilePlaceHolder(attendie.img, context, attendingImage, picasso)

            val pixel_width_layout: Int = MyUtility.convertDpToPixel(50f)
            val attendingParams =
                FrameLayout.LayoutParams(pixel_width_layout, pixel_width_layout)
            // Each position moves right by four fifths of the avatar width. With 50dp at 150px the
            // step is 150 − 30 = 120px, so position 3 starts at 360px.
            attendingParams.setMargins((pixel_width_layout - pixel_width_layout / 5) * i, 0, 0, 0)
            attendingImage.layoutParams = attendingParams
            attendingImage.setBorderColor(context.getColor(R.color.white))
            attendingImage.setBorderWidth(MyUtility.convertDpToPixel(4F))
            val attendingBackground: CircleImageView = CircleImageView(context)
            attendingBackground.layoutParams = attendingParams
            attendingBackground.setBorderColor(
                context.resources.getColor(R.color.systemgrey6)
            )
            attendingBackground.setBorderWidth(MyUtility.convertDpToPixel(4F))
            attendingBackground.background = context.getDrawable(R.drawable.profile_pic_border)
            listAttendingFrameLayout.addView(attendingBackground)
            listAttendingFrameLayout.addView(attendingImage)
            // break from the loop
            if (i == 0) break
            // At i == 7 the eighth avatar has just been added, so the "more" circle placed at the
            // same margin covers it.
            if (i == 7 && Integer.parseInt(attendingList.size.toString()) > 8) {
                val relativeLayout: RelativeLayout = RelativeLayout(context);
                val moreAttendies = ImageView(context)
                val width: Int = MyUtility.convertDpToPixel(50f)
                val params = FrameLayout.LayoutParams(width, width)
                params.setMargins((width - width / 5) * i, 0, 0, 0)
                moreAttendies.setBackgroundResource(R.drawable.more_attendies)
                moreAttendies.scaleType = ImageView.ScaleType.CENTER
                relativeLayout.gravity = Gravity.CENTER
                relativeLayout.layoutParams = params
                relativeLayout.background = context.getDrawable(R.drawable.relativelayoutcircle)
                relativeLayout.addView(moreAttendies)
                val afterRelativeLayout = LinearLayout(context)
                afterRelativeLayout.layoutParams = params
                listAttendingFrameLayout.addView(relativeLayout)
            }
        }
    }

    /**
     * Same layout as setAttendingLayout, built from organizerListObserver and capped at 8.
     * organizerListObserver must already hold a list, and the FrameLayout is not cleared here, so
     * the caller passes an empty one.
     */
    fun setOrganizerLayout(
        context: Context,
        listOrganizersFrameLayout: FrameLayout
    ) {

        val layout_size_width: Int
        val listToShow: List<ListOfOrganizer>?
        layout_size_width = if (organizerListObserver.value!!.size <= 8) {
            organizerListObserver.value!!.size
        } else {
            // show at most 8 organizers
            8
        }
        listToShow = organizerListObserver.value!!.subList(0, layout_size_width)
        var i = layout_size_width
        for (Organizer in listToShow.asReversed()) {
            i--
            val organizerImage: CircleImageView = CircleImageView(context)
            MyUtility.setProfilePlaceHolder(Organizer.img, context, organizerImage, picasso)
            val pixel_width_layout: Int = MyUtility.convertDpToPixel(50f)
            val organizerParams =
                FrameLayout.LayoutParams(pixel_width_layout, pixel_width_layout)
            organizerParams.setMargins((pixel_width_layout - pixel_width_layout / 5) * i, 0, 0, 0)
            organizerImage.layoutParams = organizerParams
            organizerImage.setBorderColor(context.getColor(R.color.white))
            organizerImage.setBorderWidth(MyUtility.convertDpToPixel(4F))
            val organizersBackground: CircleImageView = CircleImageView(context)
            organizersBackground.layoutParams = organizerParams
            organizersBackground.setBorderColor(
                context.resources.getColor(R.color.systemgrey6)
            )
            organizersBackground.setBorderWidth(MyUtility.convertDpToPixel(4F))
            organizersBackground.background = context.getDrawable(R.drawable.profile_pic_border)
            listOrganizersFrameLayout.addView(organizersBackground)
            listOrganizersFrameLayout.addView(organizerImage)
            // break from the loop
            if (i == 0) break
            // The "more" circle reuses the eighth organizer's layout params, so it covers that
            // avatar.
            if (i == 7 && organizerListObserver.value!!.size > 8) {
                val relativeLayout: RelativeLayout = RelativeLayout(context);
                val moreAttendies = ImageView(context)
                moreAttendies.setBackgroundResource(R.drawable.more_attendies)
                moreAttendies.scaleType = ImageView.ScaleType.CENTER
                relativeLayout.gravity = Gravity.CENTER
                relativeLayout.layoutParams = organizerParams
                relativeLayout.background = context.getDrawable(R.drawable.relativelayoutcircle)
                relativeLayout.addView(moreAttendies)
                val afterRelativeLayout = LinearLayout(context)
                afterRelativeLayout.layoutParams = organizerParams
                listOrganizersFrameLayout.addView(relativeLayout)
            }
        }
    }

    /**
     * Appends the next album page after a show-more tap; loadableItemsCount must equal the number
     * already shown. For example, a phone with 60 items and 24 shown: 60 > 48, so items 24..48 are
     * added; on the next tap 60 > 72 fails, so 48..60 are added and the button is hidden.
     */
    fun showAllAlbumMediaItems(
        listOfMedia: List<AlbumMedia>,
        loadableItemsCount: Int
    ) {
        // Based on device type show items
        if ((MyUtility.isTablet() && listOfMedia.size > (subImagesLoaded + 32))) {
            // On a tablet, 32 more are added while more than 32 remain past the current count; the
            // button stays visible.
            subImagesLoaded += 32
            albumMediaList.addAll(listOfMedia.subList(loadableItemsCount, subImagesLoaded))
            albumMediaObserver.value = albumMediaList
            return
        }
        if (!MyUtility.isTablet()) {
            if (listOfMedia.size > (subImagesLoaded + 24)) {
                subImagesLoaded += 24
            } else {
                subImagesLoaded = listOfMedia.size
                albumShowMoreButton.value = View.GONE
            }
        } else {
            subImagesLoaded = listOfMedia.size
            albumShowMoreButton.value = View.GONE
        }
        albumMediaList.addAll(listOfMedia.subList(loadableItemsCount, subImagesLoaded))
        albumMediaObserver.value = albumMediaList

    }

    /**
     * Shows the reject-reason dialog. The send button starts faded and turns solid once a reason
     * is typed. Sending a valid reason hides the keyboard, calls rejectPressed, sets the title and
     * dismisses the dialog; sending empty text does nothing. context must be an Activity.
     */
    fun showRejectionDialog(context: Context, title: String) {
        val alertDialog: AlertDialog
        val alert = AlertDialog.Builder(context)
        val inflater = (context as Activity).layoutInflater
        val alertLayout =
            inflater.inflate(R.layout.contentrejectdialog, null)
        alert.setView(alertLayout)
        alertDialog = alert.create()
        alertDialog.show()
        val alertHeading = alertLayout.findViewById<TextView>(R.id.alert_heading)
        alertHeading.text = context.resources.getString(R.string.content_moderate_action_reject)
        val message = alertLayout.findViewById<TextView>(R.id.alert_messasge)
        message.text = context.resources.getString(R.string.content_rejection_reason_title)
        val close = alertLayout.findViewById<ImageView>(R.id.close)
        val postButton = alertLayout.findViewById<TextView>(R.id.alert_positve_button)
        // corner radius in pixels
        val allDpToFit = (MyUtility.convertDpToPixel(4f, context))
        // now the drawable for button
        val gradientDrawable = GradientDrawable()
        gradientDrawable.gradientType = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor())
        gradientDrawable.cornerRadii =
            floatArrayOf(
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat()
            )
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        postButton.background = gradientDrawable

        val secondGradientDrawable = GradientDrawable()
        secondGradientDrawable.gradientType = GradientDrawable.RECTANGLE
        // Same #RRGGBB to #80RRGGBB half-opacity conversion as in rsvpQuestionDialog.
        secondGradientDrawable.setColor(
            Color.parseColor(
                SharedPreferencesManager.getBrandColorString().replace("#", "#80")
            )
        )
        secondGradientDrawable.cornerRadii =
            floatArrayOf(
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat(),
                allDpToFit.toFloat()
            )
        secondGradientDrawable.shape = GradientDrawable.RECTANGLE
        // The faded drawable is applied after the solid one, so the button starts faded until the
        // watcher below sees text.
        postButton.background = secondGradientDrawable

        val rejectMessageEdittext = alertLayout.findViewById<EditText>(R.id.editRejectMsg)
        rejectMessageEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // full brand colour once a reason is typed
                postButton.background =
                    if (MyUtility.isValidString(rejectMessageEdittext.text.toString())) gradientDrawable
                    else secondGradientDrawable
            }
        })
        MyUtility.showKeyBoard()
        close.setOnClickListener {
            MyUtility.hideKeyBoard(
                rejectMessageEdittext
            )
            alertDialog.dismiss()
        }
        postButton.setOnClickListener {
            val rejectMessage = rejectMessageEdittext.text.toString()
            if (MyUtility.isValidString(rejectMessage)) {
                MyUtility.hideKeyBoard(rejectMessageEdittext)
                rejectPressed(rejectMessage)
                titleMessage.value = title
                alertDialog.dismiss()
            }
        }
    }

    // ********************** Attachements ****************
    fun performFileDownload(imageObj: InlineImage) {
        // Downloads one inline image by its thumbnail URL and writes it to disk through
        // InlineImageCacheUtil. When that gives both the image and its data, a script built from
        // them is posted to imageScript. Without a URL nothing is subscribed, and download errors
        // are dropped.
        addToDisposable(
            imageObj.imgTHUMB720BY480URL?.let {
                pageRepository.downloadInlineImages(it)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .doOnError { }
                    .subscribe({ responseBody: ResponseBody? ->
                        if (responseBody != null) {
                            val cachedContentImage =
                                InlineImageCacheUtil.writeResponseBodyToDisk(responseBody, imageObj)
                            cachedContentImage?.inlineImage?.let { inlineImage ->
                                cachedContentImage.imageData?.let { imageData ->
                                    imageScript.value =
                                        InlineImageCacheUtil.javascriptStringWithImageSource(
                                            inlineImage,
                                            imageData
                                        )
                                }
                            }
                        }
                        // Cleared whether or not a body arrived.
                        isLoading = false
                    }) { throwable -> }
            }
        )
    }

    /**
     * Span for a topic name: a tap runs a global search for its text, and it is drawn in black
     * without an underline.
     */
    inner class MyClickableSpan(private val mText: String, val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            MyUtility.callGlobleSearch(mText, context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.getColor(R.color.black)
            ds.isUnderlineText = false
        }
    }
}
