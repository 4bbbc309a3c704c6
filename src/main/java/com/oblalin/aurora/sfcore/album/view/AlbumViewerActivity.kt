/*
 * Shows a pager of images and videos with a thumbnail strip, author line, description, like button
 * and offline banner. onCreate copies the extras into the view model, then fills imageListModel
 * and boolLikeArray, which are parallel lists indexed by item. The data comes from the JSON extra,
 * or from the server through photoData. showItems builds the strip and a fresh adapter, and
 * setCurrentItem keeps the highlighted thumbnail, the pager page and the meta info in step. Each
 * page is either a Glide image or a web view running an iframe player. Native-platform videos need
 * a session from the view model first, then a status, and every page shares those LiveData.
 */
package com.oblalin.aurora.sfcore.album.view

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.eventbus.NetworkState
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.album.model.ContentDetail
import com.oblalin.aurora.sfcore.album.model.ImageViewerModel
import com.oblalin.aurora.sfcore.album.model.LikedState
import com.oblalin.aurora.sfcore.album.viewmodel.AlbumViewerViewModel
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.sfcore.databinding.SfActivityFullscreenViewBinding
import com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.sfcore.utils.EventStandardUtility
import com.oblalin.aurora.sfcore.utils.GlideHeaders
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.isTablet
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.SimpplrImageView

import io.reactivex.disposables.CompositeDisposable

import java.util.Arrays

import org.json.JSONObject

/**
 * Full-screen viewer of album media, feed images and single videos. The opener passes the items
 * as JSON under "myjsons" (album media, or feed files with IS_SCREEN_FEED_REPLY) and the item to
 * show first under "position"; a notification passes "contentId" and "mediaid" instead, and the
 * album is then loaded from the server.
 */
class AlbumViewerActivity : BaseActivity() {
    lateinit var binding: SfActivityFullscreenViewBinding
    /**
     * Both ids are set only by getExtra, which must run before they are read, since a lateinit
     * field throws when read unset. onCreate compares them with the marker to choose the server
     * path.
     */
    private lateinit var idtoOpen: String
    private lateinit var contentId: String
    /**
     * Set only for a push-opened viewer that is alone in its task. onBackPressed then starts the
     * home screen before finishing.
     */
    var landToHome = false
    /**
     * True while a tap has hidden the overlays. setMetaInfo resets it on every item change.
     */
    var clicked = false
    private lateinit var viewModel: AlbumViewerViewModel
    /**
     * hideCustomView forwards to this client. mCustomView and customViewCallback hold what its
     * onShowCustomView received, and a non-null mCustomView is what inCustomView reports.
     */
    private var mWebChromeClient: MyWebChromeclient? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var mCustomView: View? = null
    private var adapter: FullScreenImageAdapter? = null
    /**
     * Holds the network-event subscription made in initViews and is disposed in onDestroy.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    var scale: Float = 0f

    /**
     * Picasso instance whose downloads go through MyUtility.imageClient(); setMetaInfo uses it for
     * the author avatar.
     */
    internal var picasso = Picasso.Builder(simpplr.getInstance()).downloader(
        OkHttp3Downloader(MyUtility.imageClient())
    ).build()

    /**
     * Escapes quotes, ampersands and angle brackets, so the URL cannot end the iframe's src
     * attribute early or add markup.
     */
    private fun htmlAttribute(value: String?): String {
        return TextUtils.htmlEncode(value.toString())
    }

    /**
     * Runs two seconds after the connected banner appears. Passing true makes the app bar margin
     * follow the banner's visibility, which is now gone.
     */
    private val hideOnlineBanner = Runnable {
        textViewOfflineText.visibility = View.GONE
        adjustToolbarMarginForNotch(true)
    }

    private fun activateOnlineMode() {
        textViewOfflineText.postDelayed(hideOnlineBanner, 2000)
    }

    /**
     * boldText must occur in fullText. Only the first occurrence of boldText and clickText is
     * styled, and clickText is optional.
     */
    fun addClickablePartTextViewResizable(fullText: String, tv: TextView, clickText: String, position: Int, boldText: String): SpannableString {
        val ss = SpannableString(fullText)
        // boldText must be present: indexOf then gives -1, and setSpan throws for a negative
        // start. That is the precondition stated above.
        val start = fullText.indexOf(boldText)
        val end = start + boldText.length
        ss.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (fullText.contains(clickText)) {
            // The tap only toggles the expanded state through viewMore, and position picks which
            // item's isViewMore flag flips.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    viewMore(tv, position)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Transparent link and background colours keep the tappable text plain white,
                    // with no flash when tapped.
                    ds.linkColor = baseContext.getColor(R.color.default_transparent)
                    ds.bgColor = baseContext.getColor(R.color.default_transparent)
                    ds.color = baseContext.getColor(R.color.stickwhite)
                    ds.isUnderlineText = false
                }
            }
            ss.setSpan(clickableSpan, fullText.indexOf(clickText), fullText.indexOf(clickText) + clickText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Stops the TextView from drawing a coloured highlight behind the span while it is
        // pressed.
        tv.highlightColor = Color.TRANSPARENT
        return ss
    }

    /**
     * Works only on Android P and later with a display cutout. It moves the offline banner below
     * the cutout, and gives the app bar the cutout margin only when the banner is not covering the
     * top. isOnLine true judges by the banner's current visibility; false judges by connectivity.
     */
    @SuppressLint("NewApi")
    private fun adjustToolbarMarginForNotch(isOnLine: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val windowInsets = window.decorView.rootWindowInsets
            if (windowInsets != null) {
                val displayCutout = windowInsets.displayCutout
                if (displayCutout != null) {
                    val safeInsets = displayCutout.safeInsetTop
                    // textViewOfflineText may still be unset when this runs early, so it is looked
                    // up from the layout; with no such view nothing is adjusted.
                    if (textViewOfflineText == null) {
                        textViewOfflineText = findViewById(R.id.textViewOfflineText)
                    }
                    if (textViewOfflineText == null) return
                    val p = textViewOfflineText.layoutParams as ViewGroup.MarginLayoutParams
                    p.setMargins(0, safeInsets, 0, 0)
                    textViewOfflineText.layoutParams = p
                    val i = if (isOnLine) {
                        textViewOfflineText.visibility == View.VISIBLE
                    } else {
                        !MyUtility.isConnected()
                    }
                    // For example, with safeInsetTop 80 while offline, the banner's top margin is
                    // 80 and the app bar's is 0. Once online with the banner gone, the app bar's
                    // margin is 80.
                    val marginSafeInset = if (i) 0 else safeInsets
                    val q = binding.appBarLayout.layoutParams as ViewGroup.MarginLayoutParams
                    q.setMargins(0, marginSafeInset, 0, 0)
                    binding.appBarLayout.layoutParams = q
                }
            }
        }
    }

    /**
     * Inflates one strip cell. Its view id is the item index, which setCurrentItem uses to find
     * the new cell and the previous one again.
     */
    private fun createThumbnailView(imageModel: ImageViewerModel, position: Int): View {
        val thumb = LayoutInflater.from(this).inflate(R.layout.sf_thumb_image, binding.thumbnailsContainer, false)
        val img_showcase = thumb.findViewById<SimpplrImageView>(R.id.img_showcase)

        // Offline, or for an image with no thumbnail URL, the local placeholder is shown with no
        // network load. Videos always go through the loader, even with no thumbnail URL.
        if (MyUtility.isConnected() && (!imageModel.thumbnailUrl.isNullOrEmpty() || imageModel.isVideo)) {
            PicassoUtility.PicassoUtilityBuilder(MyUtility.thumpUrl(imageModel.thumbnailUrl), img_showcase)
                .setPlaceholderResId(R.drawable.bottom_default_thumb)
                .build()
                .loadImage()
        } else {
            img_showcase.setImageResource(R.drawable.bottom_default_thumb)
        }
        img_showcase.scaleType = ImageView.ScaleType.CENTER
        thumb.id = position
        thumb.setOnClickListener { setCurrentItem(position) }

        // The play badge marks items flagged isVideo and also native_video items, whichever field
        // the source set.
        if (imageModel.isVideo || (MyUtility.isValidString(imageModel.videoProvider) && imageModel.videoProvider.equals("native_video", true))) {
            thumb.findViewById<ImageView>(R.id.imageVideo).visibility = View.VISIBLE
        } else {
            thumb.findViewById<ImageView>(R.id.imageVideo).visibility = View.GONE
        }

        val thumbMargin = resources.getDimension(R.dimen.img_showcase_margin).toInt()
        // The first thumbnail has no left margin, so the strip starts flush.
        val lp = img_showcase.layoutParams as ViewGroup.MarginLayoutParams
        if (position == 0) {
            lp.setMargins(0, 0, thumbMargin, 0)
        } else {
            lp.setMargins(thumbMargin, 0, thumbMargin, 0)
        }
        img_showcase.layoutParams = lp
        return thumb
    }

    /**
     * Opens the file detail screen for a native video, keyed by its videoId rather than the item
     * id.
     */
    private fun fileDetailActivity(image: ImageViewerModel) {
        val intent = Intent(this, DetailActivity_All::class.java)
        intent.putExtra("contentType", "FileDetail")
        intent.putExtra("fileid", image.videoId)
        intent.putExtra("context", "native_video")
        startActivity(intent)
    }

    /**
     * Scans up to 10 running tasks. Only a task whose top activity is this viewer and that holds
     * exactly one activity sets landToHome.
     */
    private fun getActivityRuningCount() {
        val mTaskInfo = (this.getSystemService(ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(10)
        for (task in mTaskInfo) {
            val currentActivity = task.topActivity?.shortClassName
            // If this viewer is the only activity of its task, Back goes to the home screen.
            if (currentActivity != null && currentActivity.contains("AlbumViewerActivity") && task.numActivities == 1) {
                landToHome = true
            }
        }
    }

    /**
     * Copies the source flags, the album author id and the ids to open into the view model and
     * fields. A fromNotification id is also marked read on the server at once.
     */
    private fun getExtra() {
        val extras = intent?.extras
        if (extras != null) {
            viewModel.isFromScreenFeedReply = extras.getBoolean("IS_SCREEN_FEED_REPLY")
            viewModel.isFromScreenFile = extras.getBoolean("IS_SCREEN_FILE")
            val notificationId = extras.getString("fromNotification")
            if (notificationId != null) {
                viewModel.makeActivityNotificatiosAsRead(notificationId)
            }
            val adminId = extras.getString("author_people_id")
            if (adminId != null) {
                // albumAuthorId decides in setMetaInfo whether an item's uploader line is shown.
                viewModel.albumAuthorId = adminId
            }
        }
        // Absent or empty extras become the marker "nothing", which onCreate compares against.
        idtoOpen = intent?.getStringExtra("mediaid")?.takeIf { it.isNotEmpty() } ?: "nothing"
        contentId = intent?.getStringExtra("contentId")?.takeIf { it.isNotEmpty() } ?: "nothing"
    }

    /**
     * A missing album locks portrait, closes the viewer and opens the site screen with siteId
     * "404".
     */
    private fun handle404() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        finish()
        startActivity(Intent(this, SiteDetailBase_Activity::class.java).putExtra("contentType", "SiteRequest").putExtra("siteId", "404"))
    }

    /**
     * Rebuilds the parallel lists imagePathsob, imageListModel and boolLikeArray from the server
     * album, where the same index means the same item. It opens at the media whose id matches
     * idToOpen, ignoring case; with no match it opens the first item. A null or empty list only
     * hides the progress bar.
     */
    private fun handlePhotoData(contentDetail: ContentDetail) {
        binding.progressBar.visibility = View.GONE
        val imagePaths = contentDetail.result?.listOfMedia
        if (imagePaths != null && imagePaths.size > 0) {
            var current = 0
            viewModel.imagePathsob = ArrayList()
            viewModel.imageListModel.clear()
            viewModel.boolLikeArray.clear()
            // For example, ids [a, b, c] with idToOpen "B" give current 1.
            imagePaths.forEachIndexed { index, it ->
                val media = it as AlbumMedia
                if (media.id.equals(contentDetail.idToOpen, true)) {
                    current = index
                }
                viewModel.imagePathsob?.add(media)
                viewModel.imageListModel.add(media.toImageViewerModel())
                viewModel.boolLikeArray.add(LikedState(media.isLiked, media.likeCount))
            }
            showItems(current)
            binding.userLayout.visibility = View.VISIBLE
            binding.likeLine.visibility = View.VISIBLE
        }
    }

    /**
     * Only "404" and "Genric" are handled; other error codes change nothing on screen.
     */
    private fun handlePhotoErrorData(it: String?) {
        if (it == "404") handle404()
        else if (it == "Genric") binding.progressBar.visibility = View.GONE
    }

    /**
     * The immersive flags hide the status and navigation bars. The layout flags lay content out as
     * if the bars were absent, so it does not shift when they reappear. onWindowFocusChanged
     * applies these flags again each time the window regains focus.
     */
    private fun hideSystemUIAndNavigation() {
        val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        window.decorView.systemUiVisibility = uiOptions
    }

    /**
     * Tints the main progress bar with the brand colour, applies the approval rule for the like
     * button and subscribes to network events. binding must already be set.
     */
    private fun initViews() {
        binding.likeLine.visibility = View.VISIBLE
        val colorState = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        binding.progressBar.progressTintList = colorState
        binding.progressBar.backgroundTintList = colorState
        binding.progressBar.indeterminateTintList = colorState
        binding.progressBar.isIndeterminate = true
        showLikeForApproval()
        subscribeNetworkEventObserver()
    }

    /**
     * In the approve/reject flow the like button exists only for approved items.
     */
    private fun showLikeForApproval() {
        // Outside the approve/reject flow the like button's visibility is left as it is.
        if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
            binding.lLayoutLike.visibility = if (intent.getBooleanExtra("isApproved", false)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the overlays again, or hides them when they are shown. Phones in landscape keep them
     * hidden.
     */
    private fun toggleOverlays() {
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE || resources.isTablet()) {
            // The comments layout's visibility stands for the state of all overlays: shown means
            // the next tap hides them all.
            if (binding.commentsLayout.visibility != View.VISIBLE) {
                binding.commentsLayout.visibility = View.VISIBLE
                if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
                    showLikeForApproval()
                } else {
                    // Feed images and items opened from a file screen never get the like button
                    // back here.
                    if (!viewModel.isFromScreenFeedReply) binding.lLayoutLike.visibility = View.VISIBLE
                }
                binding.closeAlbumDetailLayout.visibility = View.VISIBLE
                binding.rlayoutDetailAction.visibility = View.VISIBLE
                clicked = false
            } else {
                clicked = true
                binding.commentsLayout.visibility = View.GONE
                binding.closeAlbumDetailLayout.visibility = View.GONE
                binding.rlayoutDetailAction.visibility = View.GONE
            }
        } else {
            binding.commentsLayout.visibility = View.GONE
            binding.closeAlbumDetailLayout.visibility = View.GONE
            binding.rlayoutDetailAction.visibility = View.GONE
        }
    }

    /**
     * Flips the like tag before the call: likedempty becomes likedAdded (a like), and any other
     * tag becomes likedempty (an unlike). The view model receives the count as shown and reports
     * back through the LiveData observed in onCreate. A null tag means no like state has arrived
     * yet, so the tap does nothing.
     */
    private fun markLikeUnlike(position: Int) {
        if (MyUtility.isConnected()) {
            if (binding.likeDImage.tag != null) {
                val tag = binding.likeDImage.tag.toString()
                val islike = if (tag.equals("likedempty", true)) {
                    binding.likeDImage.tag = "likedAdded"
                    true
                } else {
                    binding.likeDImage.tag = "likedempty"
                    false
                }
                viewModel.likeApi(contentId, islike, position, binding.likeCount.text.toString(), intent.getBooleanExtra("isApproved", false))
            }
        } else {
            showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
        }
    }

    /**
     * Opens the user's own profile when the author's peopleId matches the signed-in user, ignoring
     * case, and the other-profile screen otherwise. An author with no peopleId opens nothing.
     */
    private fun openProfile(position: Int) {
        val author = viewModel.imageListModel[position].authoredBy
        author?.peopleId?.let { id ->
            if (id.equals(SharedPreferencesManager.getPeopleId(), true)) {
                startActivity(Intent(this, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
            } else {
                startActivity(
                    Intent(this, DetailActivity_All::class.java)
                        .putExtra("peopleId", id)
                        .putExtra("sfUserId", author.sfUserId)
                        .putExtra("contentType", "OtherProfile")
                )
            }
        }
    }

    /**
     * Sent only when the opener named a comingFrom source; without one, no analytics event goes
     * out.
     */
    private fun sendMixPanelEvent(event: MixPanelEvents, image: ImageViewerModel) {
        val comingFrom: String? = intent?.extras?.getString("comingFrom")
        if (comingFrom != null) {
            val jsonParams = JSONObject()
            try {
                jsonParams.put("video_id", image.videoId)
                jsonParams.put("video_type", image.videoProvider)
                jsonParams.put("video_source", comingFrom)
            } catch (e: Exception) {
                e.printStackTrace()
                BugFenderUtil.logErrorModule(e)
            }
            MixpanelManager.mixpanelManager.sendEventFor(event, jsonParams)
        }
    }

    /**
     * Error fields are added only for status "no". For example, a video still processing sends
     * status no, error_message processing and error_code 1.
     */
    private fun sendMixPanelEvent(event: MixPanelEvents, image: ImageViewerModel, status: String, errorMessage: String, errorCode: String) {
        val comingFrom: String? = intent?.extras?.getString("comingFrom")
        if (comingFrom != null) {
            val jsonParams = JSONObject()
            try {
                if (status == "no") {
                    jsonParams.put("error_message", errorMessage)
                    jsonParams.put("error_code", errorCode)
                }
                jsonParams.put("status", status)
                jsonParams.put("video_id", image.videoId)
                jsonParams.put("video_type", image.videoProvider)
                jsonParams.put("video_source", comingFrom)
            } catch (e: Exception) {
                e.printStackTrace()
                BugFenderUtil.logErrorModule(e)
            }
            MixpanelManager.mixpanelManager.sendEventFor(event, jsonParams)
        }
    }

    /**
     * Adds the thumbnail strip (only for two or more items), sets the pager adapter and shows the
     * item at position.
     */
    private fun showItems(position: Int) {
        // Clearing first lets a second call, such as the one from handlePhotoData, rebuild the
        // strip without duplicate cells.
        binding.thumbnailsContainer.removeAllViews()
        if (viewModel.imageListModel.size > 1) {
            viewModel.imageListModel.forEachIndexed { index, imageViewerModel ->
                binding.thumbnailsContainer.addView(createThumbnailView(imageViewerModel, index))
            }
        }
        // Each call creates a new adapter, so the pager inflates every page again from the current
        // lists.
        adapter = FullScreenImageAdapter()
        binding.pager.adapter = adapter
        if (viewModel.imageListModel.isNotEmpty()) {
            // Keeps an out-of-range start valid: position 7 with 3 items shows index 2, and -1
            // shows index 0.
            setCurrentItem(position.coerceIn(0, viewModel.imageListModel.size - 1))
        }
    }

    /**
     * Thumbnail taps call this, so the highlight, the info button, the pager page and the meta
     * info always change together.
     */
    fun setCurrentItem(position: Int) {
        // The previous thumbnail is un-highlighted before the new one is highlighted.
        val previousPost = binding.thumbnailsContainer.findViewById<View>(viewModel.previousPostion)
        previousPost?.findViewById<SimpplrImageView>(R.id.img_showcase)?.foreground = getDrawable(R.drawable.videoviewer_gradient)

        val item = viewModel.imageListModel[position]
        // The info button to the file detail appears only for native videos not already opened
        // from a file screen.
        if (!viewModel.isFromScreenFile && MyUtility.isValidString(item.videoProvider) && item.videoProvider.equals("native_video", true)) {
            binding.infoDetail.setImageResource(R.drawable.media_info)
            binding.infoDetail.visibility = View.VISIBLE
            binding.infoDetail.setOnClickListener { fileDetailActivity(item) }
        } else {
            binding.infoDetail.visibility = View.GONE
        }
        // The next call reads previousPostion to find the cell to un-highlight, so it must be
        // updated on every call; a cell's view id equals its index.
        viewModel.previousPostion = position

        val selected = binding.thumbnailsContainer.findViewById<View>(position)
        selected?.findViewById<SimpplrImageView>(R.id.img_showcase)?.foreground = getDrawable(R.drawable.image_showcase_forground)

        // false switches to the page without the scroll animation.
        binding.pager.setCurrentItem(position, false)
        setMetaInfo(position)

        // Asks the ancestors, including the thumbnail scroll view, to bring the selected thumbnail
        // into view. The first and last items snap fully to the edge.
        selected?.parent?.requestChildFocus(selected, selected)
        if (position == 0) {
            binding.thumbnailsScrollView.fullScroll(View.FOCUS_LEFT)
        } else if (position == viewModel.imageListModel.size - 1) {
            binding.thumbnailsScrollView.fullScroll(View.FOCUS_RIGHT)
        }

        // The view event is sent at most once per item while this list exists.
        if (!item.viewedStatus) {
            item.viewedStatus = true
            sendMixPanelEvent(MixPanelEvents.videoViews, item)
        }
    }

    /**
     * Fills the author, date, like state and description for one item. It also binds every overlay
     * click handler to this position again, so the handlers act on the item shown.
     */
    private fun setMetaInfo(position: Int) {
        val item = viewModel.imageListModel[position]
        // Hidden first; an item with no author, or one whose author is the album's author, keeps
        // it hidden.
        binding.userLayout.visibility = View.GONE
        item.authoredBy?.let { author ->
            // The uploader is shown only when it is not the album's author.
            if (viewModel.albumAuthorId != null && author.peopleId != viewModel.albumAuthorId) {
                binding.userLayout.visibility = View.VISIBLE
            }
            val img = author.img
            // The avatar shows the picture when there is one, else a placeholder when there is at
            // least a name, else nothing.
            if (!img.isNullOrEmpty()) {
                binding.imgAuthor.visibility = View.VISIBLE
                MyUtility.setProfilePlaceHolder(img, this, binding.imgAuthor, picasso)
            } else if (!author.name.isNullOrEmpty()) {
                binding.imgAuthor.setImageDrawable(getDrawable(R.drawable.profile_redesign_placeholder))
                binding.imgAuthor.visibility = View.VISIBLE
            } else {
                binding.imgAuthor.visibility = View.GONE
            }
            if (!author.name.isNullOrEmpty()) {
                binding.txtAuthor.text = author.name
            }
            val createdAt = item.createdAt
            if (!createdAt.isNullOrEmpty()) {
                binding.txtDateUploaded.visibility = View.VISIBLE
                binding.txtDateUploaded.text = EventStandardUtility().getContentDate(createdAt, this, false)
            } else {
                binding.txtDateUploaded.visibility = View.GONE
            }
        }
        // Like data is loaded only when boolLikeArray has an entry for this position.
        if (viewModel.boolLikeArray.size > position) {
            viewModel.loadLikeData(position)
        }
        binding.txtAuthor.setOnClickListener { openProfile(position) }
        binding.imgAuthor.setOnClickListener { openProfile(position) }
        binding.lLayoutLike.setOnClickListener { markLikeUnlike(position) }
        // These empty listeners consume taps on the overlays, so those taps do not reach the page
        // underneath.
        binding.rlayoutDetailAction.setOnClickListener {}
        binding.commentsLayout.setOnClickListener {}

        val description = item.description
        if (!description.isNullOrEmpty()) {
            binding.imageDescription.visibility = View.VISIBLE
            binding.imageDescription.text = description
            if (!item.isViewMore) {
                // Collapsed descriptions are cut to one line followed by "see more"; expanded ones
                // keep all lines followed by "see less".
                makeTextViewResizable(binding.imageDescription, 1, ".. " + getString(R.string.image_viewer_see_more), position)
            } else {
                makeTextViewResizable(binding.imageDescription, -1, "\n" + getString(R.string.image_viewer_see_less), position)
            }
        } else {
            binding.imageDescription.visibility = View.GONE
            // The transparent view behind the description goes with it when there is no text.
            binding.transparentView.visibility = View.GONE
        }

        clicked = false
        showLikeForApproval()

        // A phone in any orientation other than portrait hides the overlays on every item change,
        // as toggleOverlays does.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT && !resources.isTablet()) {
            binding.commentsLayout.visibility = View.GONE
            binding.closeAlbumDetailLayout.visibility = View.GONE
            binding.rlayoutDetailAction.visibility = View.GONE
        }
        // Asks other players for a transient pause each time an item is shown.
        val audio = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    /**
     * Only the pages' web views are resized: to 16:9 of the display width, or to the full display
     * height when fullScreen is set.
     */
    private fun resizeWebView(myview: View?, fullScreen: Boolean) {
        // Views are recognised by an accessibility class name containing WebView, so a null lookup
        // or an image page is left alone.
        if (myview != null && myview.accessibilityClassName.toString().contains("WebView")) {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            // For example, a width of 1080 gives a height of 607, because 9720 / 16 is cut to a
            // whole number.
            val height = if (fullScreen) displayMetrics.heightPixels else width * 9 / 16
            val layoutParams = myview.layoutParams
            layoutParams.height = height
            myview.minimumWidth = width
            myview.minimumHeight = height
            myview.layoutParams = layoutParams
            myview.requestLayout()
        }
    }

    fun viewMore(tv: TextView, position: Int) {
        // The flag is stored per item, so swiping away and back keeps each description's expanded
        // state.
        val isViewMore = !viewModel.imageListModel[position].isViewMore
        // The text on screen is already cut, so the full text that makeTextViewResizable saved in
        // the tag is put back before cutting again.
        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
        tv.invalidate()
        val expandText = if (isViewMore) {
            "\n${getString(R.string.image_viewer_see_less)}"
        } else {
            ".. ${getString(R.string.image_viewer_see_more)}"
        }
        viewModel.imageListModel[position].isViewMore = isViewMore
        makeTextViewResizable(tv, if (isViewMore) -1 else 1, expandText, position)
    }

    fun hideCustomView() {
        mWebChromeClient?.onHideCustomView()
    }

    /**
     * True while a page's HTML fullscreen video sits in customViewContainer.
     */
    fun inCustomView(): Boolean {
        return mCustomView != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status 1 is set here, and onDestroy sets 2.
        SharedPreferencesManager.getInstance().setAppRunningStatus(1)
        // Only a viewer opened from a push checks whether Back should go to the home screen.
        if (intent.getBooleanExtra("from_GCM", false)) {
            getActivityRuningCount()
        }
        scale = resources.configuration.fontScale
        viewModel = ViewModelProvider(this, BaseViewModelFactory("albumViewerRepository")).get(AlbumViewerViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.sf_activity_fullscreen_view)
        binding.albumViewerViewModel = viewModel
        initViews()
        // getExtra writes flags into the view model that the branch below reads.
        getExtra()

        if (MyUtility.isConnected()) {
            // alreadyconnected (inherited) makes onNetworkAvailable show the connected banner only
            // after this screen has seen the connection drop.
            alreadyconnected = true
        }

        binding.closeAlbumDetail.setOnClickListener { onBackPressed() }
        binding.closeAlbumDetailLayout.setOnClickListener { onBackPressed() }
        MyUtility.darkModeImagePlaceholderStickWhite(this, R.drawable.close_media)
        // position indexes the JSON list. On the server path, handlePhotoData picks the start item
        // instead.
        val position = intent.getIntExtra("position", 0)
        if (viewModel.isFromScreenFeedReply) {
            binding.lLayoutLike.visibility = View.GONE
            binding.likeLine.visibility = View.GONE
            // With no myjsons extra, Gson returns null and the pager stays empty.
            val files = Gson().fromJson(intent.getStringExtra("myjsons"), Array<ListOfFile>::class.java) ?: emptyArray()
            files.forEach { viewModel.imageListModel.add(it.toImageViewerModel()) }
            viewModel.imageListModel.forEach {
                // Each item gets exactly one like entry, in the same order, because setMetaInfo
                // reads boolLikeArray by index.
                viewModel.boolLikeArray.add(LikedState(it.likedState?.isLike ?: false, it.likedState?.likeCount ?: 0))
            }
            showItems(position)
        } else if (!idtoOpen.equals("nothing", true) && !contentId.equals("nothing", true)) {
            // Both ids present means the album is fetched from the server; the photoData observer
            // below shows it.
            binding.progressBar.visibility = View.VISIBLE
            binding.userLayout.visibility = View.GONE
            binding.likeLine.visibility = View.GONE
            viewModel.getPhotosMedia(contentId, idtoOpen)
        } else {
            if (viewModel.isFromScreenFile) {
                // The feed-reply flag keeps the like button hidden on later overlay toggles and
                // rotations, which check only that flag.
                viewModel.isFromScreenFeedReply = true
                binding.lLayoutLike.visibility = View.GONE
                binding.likeLine.visibility = View.GONE
            }
            val media = Gson().fromJson(intent.getStringExtra("myjsons"), Array<AlbumMedia>::class.java) ?: emptyArray()
            // imagePathsob keeps the raw album media next to the viewer models, index for index.
            viewModel.imagePathsob = ArrayList(Arrays.asList(*media))
            media.forEach { viewModel.imageListModel.add(it.toImageViewerModel()) }
            viewModel.imageListModel.forEach {
                viewModel.boolLikeArray.add(LikedState(it.likedState?.isLike ?: false, it.likedState?.likeCount ?: 0))
            }
            showItems(position)
        }

        // The observers are attached after the server request starts, and LiveData still delivers
        // a value posted before observe was called.
        viewModel.likeLiveData.observe(this) { viewModel.loadLikeData(it.position) }
        viewModel.photoData.observe(this) { handlePhotoData(it) }
        viewModel.photoDataError.observe(this) { handlePhotoErrorData(it) }
        // The like button's tag is the state markLikeUnlike reads on the next tap.
        viewModel.likedTag.observe(this) { binding.likeDImage.tag = it }
        viewModel.likedCount.observe(this) {
            binding.likeCount.text = it.toString()
            // A zero count hides the number.
            binding.likeCount.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
        viewModel.likedDrawable.observe(this) {
            binding.likeDImage.setImageResource(it)
            binding.likeDImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }

        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ImageViewer.ImageViewer.toString(), this, null)
        // When the screen opens offline, the banner and app bar margins are set up for the cutout
        // straight away.
        if (!MyUtility.isConnected())
            adjustToolbarMarginForNotch()
    }

    override fun onDestroy() {
        SharedPreferencesManager.getInstance().setAppRunningStatus(2)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Ends the network subscription, so events no longer reach this activity once it is
        // destroyed.
        compositeDisposable.dispose()
        // Gives back the transient audio focus that each item shown asked for, so other players resume.
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
        super.onDestroy()
    }

    fun makeTextViewResizable(tv: TextView, maxLine: Int, expandText: String, position: Int) {
        // Saves the full text in the tag before the listener cuts it, so viewMore can restore it.
        // The listener runs on a later layout pass, when the line counts are known.
        tv.tag = tv.text
        tv.viewTreeObserver.addOnGlobalLayoutListener(ExpandableTextLayoutListener(tv, maxLine, this, expandText, position))
    }

    override fun onBackPressed() {
        // super is not called: the viewer always finishes itself, and first starts the home screen
        // when it was the only activity of its task.
        if (landToHome) {
            startActivity(
                Intent(this, Home_BaseActivity::class.java)
                    .putExtra("comingfrom", "SplashActivity")
                    .putExtra("startDashboard", true)
            )
        }
        // A late 404 must not start another screen from a finishing activity.
        viewModel.photoDataError.removeObservers(this)
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Called only for the changes this activity declares it handles itself, so the sizes and
        // overlays are reset here by hand.
        val landscapePhone = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !resources.isTablet()
        // The current page and its neighbours are resized because the pager keeps adjacent pages
        // attached.
        for (i in binding.pager.currentItem - 1..binding.pager.currentItem + 1) {
            // An index one past the last page finds no view, and resizeWebView ignores the null.
            if (i >= 0) {
                resizeWebView(binding.pager.findViewWithTag<View>("myview$i"), landscapePhone)
            }
        }
        if (landscapePhone) {
            binding.commentsLayout.visibility = View.GONE
            binding.closeAlbumDetailLayout.visibility = View.GONE
            binding.rlayoutDetailAction.visibility = View.GONE
        } else {
            binding.commentsLayout.visibility = View.VISIBLE
            binding.closeAlbumDetailLayout.visibility = View.VISIBLE
            binding.rlayoutDetailAction.visibility = View.VISIBLE
            if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
                showLikeForApproval()
            } else {
                // Outside the approve/reject flow, the like button stays hidden for feed images
                // and items opened from a file screen.
                if (!viewModel.isFromScreenFeedReply) binding.lLayoutLike.visibility = View.VISIBLE
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * One page per item: an image (zoomable) or a video in a web view.
     */
    internal inner class FullScreenImageAdapter : PagerAdapter() {
        var newPostion = -1
        var currentpositionUpdated = false
        // What each page adds to the pager and the view model, undone when the pager destroys it.
        private val pageReleases = HashMap<Any, ArrayList<() -> Unit>>()

        /**
         * Wraps src in a page whose iframe fills the web view on black. The app's base URL
         * resolves relative requests, and historyUrl is the URL recorded for this entry in the web
         * view's history.
         */
        private fun loadIframe(itemBinding: SfLayoutFullscreenImageBinding, src: String, historyUrl: String) {
            val iFrametag = "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden;background-color:#000;}iframe{display:block;background:#000;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\" type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"" + htmlAttribute(src) + "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\"></iframe></body></html>"
            itemBinding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag, "text/html", "utf-8", historyUrl)
        }

        /**
         * Builds the native player for a ready video from the player URL of the session.
         */
        private fun createIframe(itemBinding: SfLayoutFullscreenImageBinding, videoId: String) {
            // The extra parameters are appended with &, so playerUrl must already end in a query
            // string.
            loadIframe(itemBinding, viewModel.playerUrl.value + "&entry_id=" + videoId + "&flashvars[streamerType]=auto&flashvars[autoPlay]=true", SharedPreferencesManager.getBaseUrl())
            binding.progressBar.visibility = View.VISIBLE
            itemBinding.videoView.visibility = View.VISIBLE
            itemBinding.imgDisplay.visibility = View.GONE
            itemBinding.frameLayou.visibility = View.VISIBLE
            itemBinding.videoplayButton.visibility = View.GONE
            itemBinding.processingLayout.visibility = View.GONE
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video iframecreated status 2 videoId= $videoId")
        }

        /**
         * Removes the page and runs its release actions once; remove() makes a second call for the
         * same page do nothing.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
            pageReleases.remove(`object`)?.forEach { it() }
        }

        override fun getCount(): Int {
            return viewModel.imageListModel.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemBinding = DataBindingUtil.inflate<SfLayoutFullscreenImageBinding>(inflater, R.layout.sf_layout_fullscreen_image, container, false)
            // The release list is keyed by the page's root view, which is the same object
            // destroyItem receives.
            val releases = ArrayList<() -> Unit>().also { pageReleases[itemBinding.root] = it }
            val pageChangeListener = FullScreenPageChangeListener(this, this@AlbumViewerActivity, itemBinding)
            binding.pager.addOnPageChangeListener(pageChangeListener)
            releases.add { binding.pager.removeOnPageChangeListener(pageChangeListener) }
            // A page's web view is never reused once detached, so destroying it stops its player.
            releases.add { itemBinding.videoView.destroy() }
            // Undoes any earlier pause. resumeTimers resumes the timers of every web view in the
            // process, not only this one.
            itemBinding.videoView.onResume()
            itemBinding.videoView.resumeTimers()
            // This tag is how onConfigurationChanged and onHideCustomView find a page's web view.
            itemBinding.videoView.tag = "myview$position"
            itemBinding.videoView.visibility = View.VISIBLE
            val colorState = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
            itemBinding.progressBar.progressTintList = colorState
            itemBinding.progressBar.backgroundTintList = colorState
            itemBinding.progressBar.indeterminateTintList = colorState
            itemBinding.progressBar.isIndeterminate = true

            val imageViewer = viewModel.imageListModel[position]
            // A null provider never equals the text, so it counts as not Microsoft Stream.
            val isMicrosoftStream = imageViewer.videoProvider.equals("microsoftstream", true)
            // Microsoft Stream items are never embedded: they show a thumbnail with a play button,
            // and a tap opens the video.
            if ((imageViewer.isVideo || imageViewer.videoProvider.equals("native_video", true)) && !isMicrosoftStream) {
                setUpVideoPage(itemBinding, imageViewer, position)
            } else {
                itemBinding.imgDisplay.isEnabled = false
                itemBinding.videoplayButton.visibility = if (isMicrosoftStream) View.VISIBLE else View.GONE
                itemBinding.progressBar.visibility = View.VISIBLE
                itemBinding.videoView.visibility = View.GONE
                itemBinding.imgDisplay.visibility = View.VISIBLE
                // Image pages load the large image, or the thumbnail when there is none. Stream
                // pages load only the thumbnail behind the play button.
                val url = if (isMicrosoftStream) imageViewer.thumbnailUrl else imageViewer.fullUrl
                Glide.with(this@AlbumViewerActivity).load(GlideHeaders.getUrlWithHeaders(url))
                    .apply(RequestOptions().timeout(45000)).listener(FullScreenGlideListener(itemBinding)).into(itemBinding.imgDisplay)
            }
            // A tap on a Stream page both toggles the overlays and hands the video URL to
            // MyUtility.openMSStreamVideo.
            itemBinding.imgDisplay.setOnClickListener {
                toggleOverlays()
                if (isMicrosoftStream)
                    MyUtility.openMSStreamVideo(imageViewer.videoUrl, this@AlbumViewerActivity)
            }
            itemBinding.frameLayou.setOnClickListener { toggleOverlays() }

            container.addView(itemBinding.root)
            return itemBinding.root
        }

        /**
         * Sets up the page's web view for an embedded player, sizes it to 16:9 and loads the
         * provider's embed URL, or the native-video flow.
         */
        private fun setUpVideoPage(itemBinding: SfLayoutFullscreenImageBinding, imageViewer: ImageViewerModel, position: Int) {
            itemBinding.progressBar.visibility = View.VISIBLE
            itemBinding.videoView.visibility = View.VISIBLE
            itemBinding.imgDisplay.visibility = View.GONE
            itemBinding.frameLayou.visibility = View.GONE
            itemBinding.videoView.webViewClient = FullScreenWebViewClient(itemBinding, this@AlbumViewerActivity)
            // Back first leaves an HTML fullscreen video, if one is shown, and only otherwise
            // closes the viewer.
            itemBinding.videoView.setOnKeyListener(View.OnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (inCustomView()) hideCustomView() else onBackPressed()
                    return@OnKeyListener true
                }
                false
            })
            // Only the chrome client of the most recently created video page is kept.
            mWebChromeClient = MyWebChromeclient()
            mWebChromeClient?.setView(itemBinding.videoView)
            itemBinding.videoView.webChromeClient = mWebChromeClient
            // The access token is added as a bearer header to the web view's requests.
            itemBinding.videoView.addHttpHeader("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken())
            itemBinding.videoView.settings.allowFileAccess = true
            itemBinding.videoView.settings.loadsImagesAutomatically = true
            itemBinding.videoView.settings.loadWithOverviewMode = true
            itemBinding.videoView.settings.useWideViewPort = true
            itemBinding.videoView.setBackgroundColor(Color.BLACK)
            // With no cache, each time a page opens the player is fetched again.
            itemBinding.videoView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            itemBinding.videoView.settings.javaScriptEnabled = true
            itemBinding.videoView.settings.javaScriptCanOpenWindowsAutomatically = true
            itemBinding.videoView.settings.domStorageEnabled = true
            itemBinding.videoView.settings.databaseEnabled = true

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            // 16:9 of the display width, as in resizeWebView.
            val height = width * 9 / 16
            itemBinding.videoView.layoutParams = itemBinding.videoView.layoutParams.also { it.height = height }
            itemBinding.imgDisplay.layoutParams = itemBinding.imgDisplay.layoutParams.also { it.height = height }
            itemBinding.processingLayout.minimumHeight = height
            itemBinding.videoView.minimumHeight = height
            itemBinding.videoView.minimumWidth = width
            itemBinding.imgDisplay.minimumHeight = height
            itemBinding.imgDisplay.minimumWidth = width
            itemBinding.imgDisplay.disableTouch()
            itemBinding.videoView.isVerticalScrollBarEnabled = false
            itemBinding.videoView.isHorizontalScrollBarEnabled = false
            itemBinding.videoView.setOnClickListener { toggleOverlays() }

            val videoId = imageViewer.videoId
            // Providers are matched case-insensitively. A null provider falls through to the
            // generic iframe of videoUrl at the end.
            when {
                imageViewer.videoProvider.equals("youtube", true) ->
                    loadIframe(itemBinding, "https://www.youtube.com/embed/$videoId?autoplay=1&rel=0", "https://www.youtube.com/")
                imageViewer.videoProvider.equals("vimeo", true) ->
                    loadIframe(itemBinding, "https://player.vimeo.com/video/$videoId", "https://vimeo.com")
                imageViewer.videoProvider.equals("wistia", true) ->
                    loadIframe(itemBinding, "https://fast.wistia.net/embed/iframe/$videoId?videoFoam=true&playerColor=000000&autoplay=true", "http://fast.wistia.net")
                imageViewer.videoProvider.equals("vidyard", true) ->
                    loadIframe(itemBinding, "https://play.vidyard.com/$videoId.html?v=3.1.1", "https://play.vidyard.com")
                imageViewer.videoProvider.equals("vbrick", true) ->
                    loadIframe(itemBinding, "https://vision.rev.vbrick.com/embed?id=$videoId", "https://vision.rev.vbrick.com")
                // For brightcove the videoId is itself the iframe source, so it is passed on
                // unchanged.
                imageViewer.videoProvider.equals("brightcove", true) ->
                    loadIframe(itemBinding, videoId.toString(), SharedPreferencesManager.getBaseUrl())
                imageViewer.videoProvider.equals("livestream", true) ->
                    loadIframe(itemBinding, "https://livestream.com/$videoId/player?autoPlay=false", SharedPreferencesManager.getBaseUrl())
                imageViewer.videoProvider.equals("native_video", true) -> setUpNativeVideo(itemBinding, position)
                else -> loadIframe(itemBinding, imageViewer.videoUrl.toString(), SharedPreferencesManager.getBaseUrl())
            }
            itemBinding.videoView.requestFocus()
        }

        /**
         * A video of the app's own video platform: a session is fetched first (once for all
         * pages), then either the status is asked (still processing) or the player is built.
         */
        private fun setUpNativeVideo(itemBinding: SfLayoutFullscreenImageBinding, position: Int) {
            // All pages share one status LiveData, so this observer can receive statuses meant for
            // other pages' entries.
            val nativeData = viewModel.imageListModel[position]
            val statusObserver = Observer<VideoStatus?> {
                // Only the status asked for this page's entry concerns it.
                if (it != null && it.id != null && it.id != nativeData.videoId) return@Observer
                itemBinding.progressBar.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                // The status arrives as text. A non-numeric value, or a null VideoStatus, gives
                // null and falls to the error branch.
                val status = it?.status?.toIntOrNull()
                if (status == 2) {
                    // The ready status is stored on the item, so a page created again for it goes
                    // straight to the player in kalturaVideoLayout.
                    nativeData.videoStatus = 2
                    createIframe(itemBinding, it.id ?: nativeData.videoId.toString())
                    sendMixPanelEvent(MixPanelEvents.videoPlayStatus, nativeData, "yes", "", "")
                } else if (status == 1) {
                    BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video status 1 showing retry layout data= $nativeData")
                    itemBinding.processingLayout.visibility = View.VISIBLE
                    itemBinding.videoProcessing.visibility = View.VISIBLE
                    itemBinding.retryLayout.visibility = View.GONE
                    // Retry requests the session and status again.
                    itemBinding.retryButton.setOnClickListener {
                        viewModel.kalturaApi()
                        itemBinding.retryLayout.visibility = View.GONE
                        itemBinding.videoProcessing.visibility = View.VISIBLE
                    }
                    // After 10 seconds of processing, the retry button replaces the spinner.
                    itemBinding.processingLayout.postDelayed({
                        itemBinding.retryLayout.visibility = View.VISIBLE
                        itemBinding.videoProcessing.visibility = View.GONE
                    }, 10000)
                    sendMixPanelEvent(MixPanelEvents.videoPlayStatus, nativeData, "no", "processing", "1")
                } else {
                    // Any other status hides retry and shows a generic error. The raw status text
                    // is sent as the error code.
                    itemBinding.retryButton.visibility = View.GONE
                    itemBinding.line.visibility = View.GONE
                    itemBinding.retryMessage.text = getString(R.string.error_something_went_wrong)
                    itemBinding.retryLayout.visibility = View.VISIBLE
                    itemBinding.videoProcessing.visibility = View.GONE
                    itemBinding.processingLayout.visibility = View.VISIBLE
                    sendMixPanelEvent(MixPanelEvents.videoPlayStatus, nativeData, "no", "", it?.status ?: "")
                }
            }
            viewModel.getKalturaStatus().observe(this@AlbumViewerActivity, statusObserver)
            // The page's observers go when the pager destroys the page.
            pageReleases[itemBinding.root]?.add { viewModel.getKalturaStatus().removeObserver(statusObserver) }
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video data $nativeData")
            // Without a videoId no session is requested, and the page stays on its progress state.
            if (nativeData.videoId != null) {
                binding.progressBar.visibility = View.VISIBLE
                // Every page with a videoId observes the shared session. When it arrives, each
                // page builds its own layout, reading the item's videoStatus at that moment.
                val urlObserver = Observer<GetKeyUploadVideo?> {
                    kalturaVideoLayout(it, nativeData, itemBinding, nativeData.videoStatus)
                }
                viewModel.getKalturaUrl().observe(this@AlbumViewerActivity, urlObserver)
                pageReleases[itemBinding.root]?.add { viewModel.getKalturaUrl().removeObserver(urlObserver) }
                // The request is skipped while one is running, so several pages do not each fire
                // it; the observer above then serves every page.
                if (viewModel.getKalturaUrl().value == null && !viewModel.isKsApiTrigered) {
                    BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video getkalturatoken api $nativeData")
                    viewModel.kalturaApi()
                }
            }
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * status is the item's stored videoStatus. For example, a native feed video starts at 1
         * and is asked about, while 2 plays at once.
         */
        private fun kalturaVideoLayout(it: GetKeyUploadVideo?, model: ImageViewerModel, itemBinding: SfLayoutFullscreenImageBinding, status: Int) {
            // A null session only stops the main spinner, and the page keeps its own progress
            // state.
            if (it == null) {
                binding.progressBar.visibility = View.GONE
                return
            }
            // playerUrl must be set before createIframe runs, because the iframe source is built
            // from it.
            viewModel.playerUrl.value = it.result?.playerUrl
            when (status) {
                2 -> {
                    BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video playable status 2 data= $model")
                    createIframe(itemBinding, model.videoId.toString())
                    sendMixPanelEvent(MixPanelEvents.videoPlayStatus, model, "yes", "", "")
                }
                else -> {
                    // Not ready yet (or unknown): ask for the status and show the thumbnail
                    // meanwhile.
                    BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video status $status video status api data= $model")
                    // The status request carries the entry, the partner id and the session's ks.
                    // The reply returns through getKalturaStatus to each page's statusObserver.
                    val kalturaParams = JsonObject()
                    kalturaParams.addProperty("entryId", model.videoId)
                    kalturaParams.addProperty("format", 1)
                    kalturaParams.addProperty("partnerId", it.result?.partnerId)
                    kalturaParams.addProperty("ks", it.result?.accessToken?.ks)
                    viewModel.kalturaVideoStatus(kalturaParams)
                    // An image with no thumbnail gets the placeholder; anything else loads its
                    // thumbnail through thumpUrl.
                    if (model.thumbnailUrl.isNullOrEmpty() && !model.isVideo) {
                        itemBinding.imgDisplay.setImageResource(R.drawable.bottom_default_thumb)
                    } else {
                        Glide.with(this@AlbumViewerActivity).load(MyUtility.thumpUrl(model.thumbnailUrl))
                            .apply(RequestOptions().timeout(45000)).into(itemBinding.imgDisplay)
                    }
                    itemBinding.videoView.visibility = View.GONE
                    itemBinding.imgDisplay.visibility = View.VISIBLE
                    itemBinding.frameLayou.visibility = View.VISIBLE
                    itemBinding.videoplayButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Moves an HTML fullscreen video out of its page into customViewContainer and back again.
     */
    private inner class MyWebChromeclient : WebChromeClient() {
        private var videoView: AdvancedWebView? = null

        fun setView(video: AdvancedWebView) {
            videoView = video
        }

        /**
         * Only one fullscreen view is hosted at a time. A second request is refused at once.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            if (mCustomView != null) {
                callback.onCustomViewHidden()
                return
            }
            mCustomView = view
            // The page's web view is hidden while its video plays fullscreen.
            videoView?.visibility = View.GONE
            val container = findViewById<FrameLayout>(R.id.customViewContainer)
            container.visibility = View.VISIBLE
            container.addView(view)
            container.isFocusable = true
            // Fullscreen video locks landscape until onHideCustomView releases it.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            customViewCallback = callback
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // The current page's web view is found by its myview tag and shown again.
            binding.pager.findViewWithTag<View>("myview" + binding.pager.currentItem)?.visibility = View.VISIBLE
            mCustomView?.visibility = View.GONE
            val container = findViewById<FrameLayout>(R.id.customViewContainer)
            container.visibility = View.GONE
            container.removeView(mCustomView)
            container.removeAllViewsInLayout()
            // Tells the web content that its fullscreen view is gone, then clears the slot so a
            // new request is accepted.
            customViewCallback?.onCustomViewHidden()
            mCustomView = null
            // Portrait forces the screen out of the landscape lock; full sensor then releases it.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    override fun onResume() {
        window.statusBarColor = SharedPreferencesManager.getBrandColor()
        // Each resume allows rotation by sensor again, whatever orientation was requested before.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUIAndNavigation()
            // rootWindowInsets is null until the view is attached, which focus implies, so the
            // cutout margins are computed again here.
            adjustToolbarMarginForNotch()
        }
    }

    fun onNetworkAvailable() {
        // The connected banner appears only after this screen has seen the connection drop, or
        // when it opened offline.
        if (!alreadyconnected) {
            showOnlineMode1()
        }
    }

    fun onNetworkUnavailable() {
        showOfflineMode1()
        alreadyconnected = false
    }

    fun showOfflineMode1() {
        if (textViewOfflineText == null) {
            textViewOfflineText = findViewById(R.id.textViewOfflineText)
        }
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false)
        textViewOfflineText?.let {
            // Cancels a pending hide of the connected banner, which would otherwise hide the
            // offline banner two seconds later.
            it.removeCallbacks(hideOnlineBanner)
            it.visibility = View.VISIBLE
            it.setBackgroundColor(Color.BLACK)
            it.text = resources.getString(R.string.common_offline)
            it.setTextColor(getColor(R.color.white_90))
        }
        adjustToolbarMarginForNotch()
    }

    fun showOnlineMode1() {
        if (textViewOfflineText == null) {
            textViewOfflineText = findViewById(R.id.textViewOfflineText)
        }
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true)
        // The connected banner is shown now, and hideOnlineBanner removes it two seconds later.
        textViewOfflineText?.let {
            it.visibility = View.VISIBLE
            it.setBackgroundColor(getColor(R.color.warning1))
            it.text = resources.getString(R.string.common_connected)
            activateOnlineMode()
        }
        adjustToolbarMarginForNotch(true)
    }

    fun subscribeNetworkEventObserver() {
        // Bus events may arrive on any thread, so the banner views are changed on the UI thread.
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable()
            .subscribe { event: NetworkEvent ->
                runOnUiThread {
                    when (event.networkState) {
                        NetworkState.NETWORK_STATE_CONNECTED -> onNetworkAvailable()
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> onNetworkUnavailable()
                        else -> {}
                    }
                }
            })
    }

    /**
     * These keys match the intent extras read above.
     */
    companion object {
        const val mediaids = "mediaid"
        const val contentIDs = "contentId"
        const val positions = "position"
        const val myjsons = "myjsons"
        const val toShowApproveRejects = "toShowApproveReject"
    }
}

/**
 * An album item for the viewer: the small thumbnail for the strip, the large one for the page.
 */
private fun AlbumMedia.toImageViewerModel(): ImageViewerModel {
    // The large view uses the 720x480 image, and falls back to the 240x180 thumbnail when that URL
    // is not valid.
    return ImageViewerModel(
        likedState = LikedState(isLiked, likeCount),
        id = id,
        isVideo = isVideo,
        thumbnailUrl = imgTHUMB240BY180URL,
        fullUrl = if (MyUtility.isValidString(imgTHUMB720BY480URL)) imgTHUMB720BY480URL else imgTHUMB240BY180URL,
        videoProvider = videoProvider,
        authoredBy = authoredBy,
        createdAt = createdAt,
        description = description,
        videoId = videoId,
        videoStatus = videoStatus
    )
}

/**
 * A file of a feed post or reply for the viewer. Feed files carry no likes; a video's provider is
 * its context.
 */
private fun ListOfFile.toImageViewerModel(): ImageViewerModel {
    // For example, a native_video file gets videoStatus 1, so the viewer asks for its status
    // before playing it; every other file gets 2. An image's large view is its url, and a video's
    // is its thumbnail.
    return ImageViewerModel(
        likedState = LikedState(),
        id = id,
        isVideo = isVideo,
        thumbnailUrl = thumbnail,
        fullUrl = if (MyUtility.isValidString(url) && !isVideo) url else thumbnail,
        videoProvider = if (isVideo) context else null,
        videoId = videoId,
        videoUrl = url,
        videoStatus = if (isVideo && context.equals("native_video", true)) 1 else 2
    )
}
