/*
 * Shows an album's photos and videos full screen in a swipeable pager, with a thumbnail strip, an
 * author and date line, a description, a like control and an online/offline banner. Items come
 * either from JSON passed in the intent (feed reply, file screen or album lists) or from
 * viewModel.getPhotosMedia when both a media id and a content id arrive. Either way they end up in
 * viewModel.imageListModel and viewModel.boolLikeArray before FullScreenImageAdapter is attached
 * and setCurrentItem picks the starting item. Each page is either an image loaded with Glide or a
 * web view that embeds a provider's player in an HTML iframe; native videos wait on token and
 * status LiveData from the view model. Thumbnails use their list position as view id, and page web
 * views carry the tag "myview" plus position, which the selection, rotation and full-screen video
 * code use to find them.
 */
package com.oblalin.aurora.zeus.album.view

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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.album.model.ContentDetail
import com.oblalin.aurora.zeus.album.model.ImageViewerModel
import com.oblalin.aurora.zeus.album.model.LikedState
import com.oblalin.aurora.zeus.album.viewmodel.AlbumViewerViewModel
import com.oblalin.aurora.zeus.bus.event.NetworkEvent
import com.oblalin.aurora.commons.eventbus.NetworkState
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus
import com.oblalin.aurora.zeus.databinding.ActivityFullscreenViewBinding
import com.oblalin.aurora.zeus.databinding.LayoutFullscreenImageBinding
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.toImageViewerModel
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.toListOfImageViewerModel
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile
import com.oblalin.aurora.zeus.model.feed.toListOfImageViewerModelFeed
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.zeus.utils.EventStandardUtility
import com.oblalin.aurora.sfcore.utils.GlideHeaders
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.isTablet
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.zeus.views.SimpplrImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular

import io.reactivex.disposables.CompositeDisposable

import java.util.Arrays

import org.json.JSONObject

class AlbumViewerActivity : BaseActivity() {
    /**
     * Binding for the whole screen, assigned in onCreate by DataBindingUtil.setContentView, so no
     * method that touches it may run before that call.
     */
    lateinit var binding: ActivityFullscreenViewBinding
    /**
     * Media id taken from the "mediaid" extra, or "nothing" when that extra is absent or empty. It
     * is lateinit and set only in getExtra, so onCreate must call getExtra before reading it.
     */
    private lateinit var idtoOpen: String
    /**
     * Album content id from the "contentId" extra, with the same "nothing" fallback. It is used
     * both for the remote fetch and for every likeApi call.
     */
    private lateinit var contentId: String
    /**
     * Set by getActivityRuningCount when this screen is the only activity in its task.
     * onBackPressed then starts the home screen first, so leaving the viewer lands on the
     * dashboard instead of closing the app.
     */
    var landToHome = false
    /**
     * True when the device was online during onCreate. onNetworkAvailable shows the "connected"
     * banner only while this is false, and onNetworkUnavailable clears it, so the banner appears
     * only after an offline spell.
     */
    var alreadyconnected= false
    /**
     * Records whether the last tap on a page hid the overlays (true) or showed them (false).
     * setMetaInfo resets it to false on each item change.
     */
    var clicked=false
    private lateinit var viewModel: AlbumViewerViewModel
    /**
     * Chrome client of the most recently created video page. Every new video page replaces it, so
     * hideCustomView always goes through the latest one.
     */
    private var mWebChromeClient: MyWebChromeclient? = null
    /**
     * Callback handed over with a full-screen video view. onHideCustomView calls it to tell the
     * web view that full screen has ended.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Full-screen view a page's web video handed over through onShowCustomView. A non-null value
     * means full screen is showing; the back key checks this through inCustomView.
     */
    private var mCustomView: View? = null
    private var adapter: FullScreenImageAdapter? = null
    /**
     * Holds the network bus subscription made in subscribeNetworkEventObserver. It is disposed in
     * onDestroy, so bus events stop reaching a finished activity.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Font scale captured from the configuration in onCreate.
     */
    var scale:Float =0f


    /**
     * Picasso instance whose downloads go through the OkHttp client from MyUtility.imageClient.
     * setMetaInfo passes it to MyUtility.setProfilePlaceHolder for the author avatar.
     */
    internal var picasso = Picasso.Builder(simpplr.getInstance()).downloader(
        OkHttp3Downloader(MyUtility.imageClient())
    ).build()

    /**
     * HTML-escapes a value before it is spliced into an iframe src attribute, so quotes and
     * ampersands in ids or URLs can't close the attribute early. For example, a"b becomes
     * a&quot;b. A null value is first turned into the text "null" by toString.
     */
    private fun htmlAttribute(value: String?): String {
        return TextUtils.htmlEncode(value.toString())
    }

    /**
     * Hides the "connected" banner and then recomputes the notch margins with isOnLine true, which
     * moves the app bar back down by the inset. It is kept as a single Runnable instance so
     * showOfflineMode1 can cancel it with removeCallbacks before it hides the offline banner.
     */
    private val hideOnlineBanner = Runnable {
        textViewOfflineText.visibility = View.GONE
        adjustToolbarMarginForNotch(true)
    }

    /**
     * Schedules the "connected" banner to disappear 2000 ms after showOnlineMode1 shows it.
     */
    private fun activateOnlineMode() {
        textViewOfflineText.postDelayed(hideOnlineBanner, 2000)
    }

     /**
      * Builds the span text for a truncated description. The first occurrence of boldText is
      * bolded; if clickText occurs, its first occurrence becomes a white, non-underlined link that
      * calls viewMore for this position. boldText must occur in fullText, because indexOf returns
      * -1 otherwise and setSpan rejects a negative start. Example: with fullText "Trip photos..
      * See more" and clickText ".. See more", characters 11 to 22 become clickable.
      */
     fun addClickablePartTextViewResizable(fullText: String, tv: TextView, clickText: String, position: Int, boldText: String): SpannableString {

        val ss = SpannableString(fullText)
        val start = fullText.indexOf(boldText)
        val end = start + boldText.length
        ss.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (fullText.contains(clickText)) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    viewMore(tv, position)
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor = baseContext.getColor(R.color.default_transparent)
                    ds.bgColor = baseContext.getColor(R.color.default_transparent)
                    ds.color = baseContext.getColor(R.color.stickwhite)
                    ds.isUnderlineText = false
                }
            }
            ss.setSpan(clickableSpan, fullText.indexOf(clickText), fullText.indexOf(clickText) + clickText.length,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A transparent highlight stops the TextView from tinting the link text when it is
        // pressed.
        tv.highlightColor = Color.TRANSPARENT
        return ss

    }

    /**
     * On Android P and later, when there is a display cutout, pushes the offline banner down by
     * the cutout's safe top inset and places the app bar at either 0 or that inset. With isOnLine
     * false, the bar goes to 0 when offline and to the inset when online. With isOnLine true, it
     * follows the banner's current visibility. Example with an 80 px inset: showOnlineMode1 shows
     * the banner first, so the bar gets 0; hideOnlineBanner hides it first, so the bar gets 80.
     * Older versions, or missing insets, leave all margins untouched.
     */
    @SuppressLint("NewApi")
    private fun adjustToolbarMarginForNotch(isOnLine: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // rootWindowInsets stays null until the decor view is attached. That is why
            // onWindowFocusChanged calls this again once the window has focus.
            val windowInsets = window.decorView.rootWindowInsets
            if (windowInsets != null) {
                val displayCutout = windowInsets.displayCutout
                if (displayCutout != null) {
                    val safeInsets = displayCutout.safeInsetTop
                    if (textViewOfflineText == null) {
                        textViewOfflineText = findViewById<TextView>(R.id.textViewOfflineText)
                    }
                    val p = textViewOfflineText.layoutParams as ViewGroup.MarginLayoutParams
                    p.setMargins(0, safeInsets, 0, 0)
                    textViewOfflineText.layoutParams = p
                    val i = if (isOnLine) {
                        textViewOfflineText.visibility == View.VISIBLE
                    } else {
                        !MyUtility.isConnected()
                    }
                    val marginSafeInset = if (i) {
                        0
                    } else {
                        safeInsets
                    }
                    val q = binding.appBarLayout.layoutParams as ViewGroup.MarginLayoutParams
                    q.setMargins(0, marginSafeInset, 0, 0)
                    binding.appBarLayout.layoutParams = q
                }
            }
        }
    }
    /**
     * Inflates one thumbnail for the strip without attaching it; the caller adds it to
     * thumbnailsContainer. The thumbnail's view id is set to the item's position, which is how
     * setCurrentItem later finds the current and previous thumbnails with findViewById.
     */
    private fun createThumbnailView(imageModel:ImageViewerModel, position: Int): View {
        val thumb = LayoutInflater.from(this).inflate(R.layout.thumb_image, binding.thumbnailsContainer, false)
        val img_showcase = thumb.findViewById<SimpplrImageView>(R.id.img_showcase)

        // Offline, the placeholder is used without any network attempt. Online, a load is started
        // when there is a thumbnail URL or the item is a video, even if a video's URL is empty;
        // the placeholder covers any failed load.
        if (MyUtility.isConnected()) {
            if (!imageModel.thumbnailUrl.isNullOrEmpty() || imageModel.isVideo) {
                PicassoUtility.PicassoUtilityBuilder(MyUtility.thumpUrl(imageModel.thumbnailUrl), img_showcase)
                    .setPlaceholderResId(R.drawable.bottom_default_thumb)
                    .build()
                    .loadImage()
            } else img_showcase.setImageResource(R.drawable.bottom_default_thumb)

        } else {
            img_showcase.setImageResource(R.drawable.bottom_default_thumb)
        }
        img_showcase.scaleType = ImageView.ScaleType.CENTER
        thumb.id = position
        thumb.setOnClickListener { setCurrentItem(position) }

        // The play badge marks videos: items flagged isVideo, or items whose provider is
        // "native_video" in any letter case.
        if (imageModel.isVideo || (MyUtility.isValidString(imageModel.videoProvider) && imageModel.videoProvider.equals("native_video", true))) {
            thumb.findViewById<ImageView>(R.id.imageVideo).visibility = View.VISIBLE
        } else {
            thumb.findViewById<ImageView>(R.id.imageVideo).visibility = View.GONE
        }

        // The first thumbnail gets only a right margin and every later one gets both margins. The
        // strip therefore starts flush, and neighbours end up two margins apart.
        val thumbMargin = resources.getDimension(R.dimen.img_showcase_margin).toInt()
        if (position == 0) {
            var lp = img_showcase.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(0, 0, thumbMargin, 0)
            img_showcase.layoutParams = lp //causes layout update
        } else {
            var lp = img_showcase.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(thumbMargin, 0, thumbMargin, 0)
            img_showcase.layoutParams = lp //causes layout update
        }
        return thumb
    }

    /**
     * Opens the file detail screen for a native video, passing its videoId as "fileid". It is
     * reached through the info button that setCurrentItem shows.
     */
    private fun fileDetailActivity(image: ImageViewerModel) {
        val intent = Intent(this, DetailActivity_All::class.java)
        intent.putExtra("contentType", "FileDetail")
        intent.putExtra("fileid", image.videoId)
        intent.putExtra("context", "native_video")
        startActivity(intent)
    }

    /**
     * Looks through up to 10 running tasks for one whose top activity's short class name contains
     * "AlbumViewerActivity" and that holds a single activity; finding one sets landToHome. It runs
     * only for intents carrying "from_GCM". On current Android, getRunningTasks returns only the
     * caller's own tasks, which is all this check needs.
     */
    private  fun getActivityRuningCount() {
        val mTaskInfo = (this.getSystemService(ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(10)
        for (task in mTaskInfo) {
            val taskId = task.id
            val ComponentName = task.topActivity
            val currentActivity = ComponentName?.shortClassName
            val numActivities = task.numActivities
            if (currentActivity != null && currentActivity.contains("AlbumViewerActivity")) {
                if (numActivities == 1) {
                    landToHome = true
                }
            }
        }
    }


    /**
     * Copies the intent extras into view model flags and the two ids. Missing boolean flags
     * default to false. A "fromNotification" extra has that notification marked read, and
     * "author_people_id" becomes albumAuthorId, which setMetaInfo uses to decide whether to show
     * the author row.
     */
    private fun getExtra() {
        if (intent != null && intent.extras != null) {
            val isFromReply: Boolean = intent?.extras?.getBoolean("IS_SCREEN_FEED_REPLY") ?: false
            viewModel.isFromScreenFeedReply = isFromReply
        }
        if (intent != null && intent.extras != null) {
            val isScreenFile: Boolean = intent?.extras?.getBoolean("IS_SCREEN_FILE") ?: false
            viewModel.isFromScreenFile = isScreenFile
        }
        if (intent != null && intent.extras != null) {
            val notificationId = intent.extras!!.getString("fromNotification")
            if (notificationId != null) {
                viewModel.makeActivityNotificatiosAsRead(notificationId)

            }
        }
        if (intent != null && intent.extras != null) {
            val adminId = intent.extras!!.getString("author_people_id")
            if (adminId != null) {
                viewModel.albumAuthorId = (adminId)
            }
        }
        // A missing or empty id becomes "nothing". onCreate compares against it ignoring case, so
        // an id that is literally that word in any casing also counts as absent.
        idtoOpen = if (intent != null && intent.getStringExtra("mediaid")?.isNotEmpty() == true) intent.getStringExtra("mediaid") ?: "nothing" else "nothing"
        contentId = if (intent != null && intent.getStringExtra("contentId")?.isNotEmpty() == true) intent.getStringExtra("contentId") ?: "nothing" else "nothing"
    }

    /**
     * Reaction to a "404" photo error: forces portrait, closes this screen and opens the site
     * detail screen with siteId "404". finish only marks the activity as finishing, so the
     * startActivity call after it still launches.
     */
    private fun handle404() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        finish()
        startActivity(Intent(this, SiteDetailBase_Activity::class.java).putExtra("contentType", "SiteRequest").putExtra("siteId", "404"))
    }

    /**
     * Receives the album fetched by getPhotosMedia. It replaces imageListModel with a new list and
     * appends like states to boolLikeArray in the same order, so index i refers to the same item
     * in both. The starting index is the item whose id matches idToOpen ignoring case; the last
     * match wins, and 0 is used when none match. Then a fresh adapter is attached and that item is
     * selected. A null or empty media list leaves the screen unchanged.
     */
    private fun handlePhotoData(contentDetail: ContentDetail) {
        contentDetail.result?.let { result ->
            val imagePaths = result.listOfMediaFiles
            if (imagePaths != null && imagePaths.size > 0) {
                var current = 0
                viewModel.imageListModel = ArrayList()
                imagePaths.forEachIndexed { index, it ->
                    if(it?.id.equals(contentDetail.idToOpen, true)){
                        current = index
                    }
                    viewModel.imagePathsob?.add(it)
                    viewModel.imageListModel.add(it.toImageViewerModel())
                    viewModel.boolLikeArray.add(LikedState(it.isLiked,it.likeCount))
                }
                // Thumbnails are added only when there are two or more items, so a single item
                // shows no strip.
                val hideThumbsStrip = viewModel.imageListModel.size > 1
                viewModel.imageListModel.forEachIndexed { index, imageViewerModel ->
                    if(hideThumbsStrip) {
                        binding.thumbnailsContainer.addView(createThumbnailView(imageViewerModel, index))
                    }
                }
                val adapter = FullScreenImageAdapter()
                binding.pager.adapter = adapter
                // The author row and like line were hidden while loading in onCreate; they are
                // shown again here, before setMetaInfo makes its own visibility choice for the
                // author row.
                binding.userLayout.visibility = View.VISIBLE
                binding.likeLine.visibility = View.VISIBLE
                setCurrentItem(current)
            }
        }

    }

    /**
     * Maps error strings from the view model: "404" closes the viewer through handle404, "Genric"
     * only hides the progress bar, and any other value is ignored.
     */
    private fun handlePhotoErrorData(it: String) {
        if (it == "404") handle404()
        else if (it == "Genric") binding.progressBar.visibility = View.GONE
    }

    /**
     * Hides the status and navigation bars in immersive mode and lays content out as if they were
     * absent, so the pager can use the whole screen. The system clears these flags when the bars
     * are revealed, which is why onWindowFocusChanged reapplies them whenever focus returns.
     */
    private fun hideSystemUIAndNavigation() {
        val decorView = window.decorView
        val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Tints the progress bar with the brand colour, applies the approval rule to the like control
     * and subscribes to network changes. onCreate calls it before getExtra, so it may only rely on
     * the view model existing, not on any extras copied into it.
     */
    private fun initViews() {
        binding.likeLine.visibility = View.VISIBLE
        val colorState = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        binding.progressBar.progressTintList = colorState
        binding.progressBar.backgroundTintList = colorState
        binding.progressBar.indeterminateTintList = colorState
        binding.progressBar.isIndeterminate = true
        // Approval rule: when "toShowApproveReject" is set, the like control is shown only if
        // "isApproved" is also set. setMetaInfo, onConfigurationChanged and every tap handler
        // repeat the same rule.
        if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
            if (intent.getBooleanExtra("isApproved", false)) {
                binding.lLayoutLike.visibility = View.VISIBLE
            } else {
                binding.lLayoutLike.visibility = View.GONE
            }
        }

        subscribeNetworkEventObserver()
    }

    /**
     * Toggles the like for the item at position, using the like icon's tag as the current state.
     * "likedempty" becomes "likedAdded" and a like is sent; any other tag becomes "likedempty" and
     * an unlike is sent. The tag flips immediately, before likeApi answers, and the likedTag
     * observer later overwrites it. A null tag (no like data loaded yet) ignores the tap, and when
     * offline the network error is shown instead.
     */
    private fun markLikeUnlike(position: Int) {
        if (MyUtility.isConnected()) {
                if (binding.likeDImage.tag != null) {
                    val isVideo = viewModel.imageListModel[position].isVideo
                    val tag = binding.likeDImage.tag.toString()
                    var islike: Boolean? = null
                    islike = if (tag.equals("likedempty", true)) {
                        binding.likeDImage.tag = "likedAdded"
                        true
                    } else {
                        binding.likeDImage.tag = "likedempty"
                        false
                    }

                    FireBaseAnalytics.getInstance().setEvent_album_media_like(isVideo, islike, viewModel.imageListModel[position].id)
                    // likeApi receives the count currently on screen as text, plus the
                    // "isApproved" extra, together with the new like state and the position.
                    viewModel.likeApi(contentId, islike, position, findViewById<CustomTextView_Regular>(R.id.likeCount).text.toString(), intent.getBooleanExtra("isApproved", false))
                }
        } else {
            showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
        }
    }

    /**
     * Opens the author's profile. The signed-in user's own id, compared ignoring case, opens the
     * self profile; any other id opens the other-profile screen with peopleId and sfUserId. A null
     * peopleId does nothing.
     */
    private fun openProfile(position: Int) {
        val peopleId = viewModel.imageListModel[position].authoredBy?.peopleId
        peopleId?.let { id ->
            if (id.equals(SharedPreferencesManager.getPeopleId(), true)) {
                startActivity(Intent(this, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
            } else
                startActivity(
                    Intent(this, DetailActivity_All::class.java)
                        .putExtra("peopleId", id)
                        .putExtra("sfUserId", viewModel.imageListModel[position].authoredBy?.sfUserId)
                        .putExtra("contentType", "OtherProfile")
                )
        }
    }


    /**
     * Sends a video analytics event only when the intent carries "comingFrom", which becomes
     * video_source. A JSONException while filling the params is logged, and the event is still
     * sent with the fields added before the failure.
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
            MixpanelManager.getMixpanelManager().sendEventFor(event, jsonParams)
        }
    }



    /**
     * Makes position the shown item. It restores the gradient on the previously highlighted
     * thumbnail, highlights the new one, moves the pager, refreshes the overlay through
     * setMetaInfo and scrolls the strip. position must be a valid index of imageListModel, which
     * is read directly. Thumbnails are found by a view id equal to their position; when no such
     * view exists, the ?. calls skip the foreground changes.
     */
    fun setCurrentItem(position: Int) {
        val previousPost = findViewById<RelativeLayout>(viewModel.previousPostion)
        val img_showcase = previousPost?.findViewById<SimpplrImageView>(R.id.img_showcase)
        img_showcase?.foreground = getDrawable(R.drawable.videoviewer_gradient)

        // The info button appears only for "native_video" items not opened from the file screen.
        // Its listener captures this position, so it opens the detail screen for the item it was
        // shown with.
        if (!viewModel.isFromScreenFile && MyUtility.isValidString(viewModel.imageListModel[position].videoProvider) && viewModel.imageListModel[position].videoProvider.equals("native_video", true)) {
            binding.infoDetail.setImageResource(R.drawable.media_info)
            binding.infoDetail.visibility = View.VISIBLE
            binding.infoDetail.setOnClickListener { view: View ->
                fileDetailActivity(viewModel.imageListModel[position])
            }
        } else {
            binding.infoDetail.visibility = View.GONE
        }
        // previousPostion is updated before the new highlight so that the next call un-highlights
        // this thumbnail.
        viewModel.previousPostion = position

        val postion = findViewById<RelativeLayout>(position)
        val img_showcase1 = postion?.findViewById<SimpplrImageView>(R.id.img_showcase)
        img_showcase1?.foreground = getDrawable(R.drawable.image_showcase_forground)

        // smoothScroll false jumps straight to the page. Page change listeners added by the
        // adapter are still notified.
        binding.pager.setCurrentItem(position, false)
        setMetaInfo(position)

        // requestChildFocus asks the horizontal scroll view to bring the selected thumbnail into
        // view. The first and last items also get fullScroll so the strip reaches its very ends.
        val selected = findViewById<RelativeLayout>(position)
        selected?.parent?.requestChildFocus(selected, selected)

        if (position == 0) {
            binding.thumbnailsScrollView.fullScroll(View.FOCUS_LEFT)
        } else if (position == viewModel.imageListModel.size - 1) {
            binding.thumbnailsScrollView.fullScroll(View.FOCUS_RIGHT)
        }

        // viewedStatus is stored on the model, so the videoViews event goes out once per item for
        // the lifetime of this list rather than on every revisit.
        if(!viewModel.imageListModel[position].viewedStatus) {
            viewModel.imageListModel[position].viewedStatus = true
            sendMixPanelEvent(MixPanelEvents.videoViews, viewModel.imageListModel[position])
        }
    }

    /**
     * Fills the overlay for position: author row, avatar, date, like data, description and click
     * handlers. All handlers are rebound on each call so they act on the current position. It ends
     * by applying the approval and phone-landscape visibility rules and by requesting transient
     * audio focus.
     */
    private fun setMetaInfo(position: Int) {
        binding.userLayout.visibility = View.GONE
        // The author row stays hidden unless albumAuthorId is known and this item's author differs
        // from it. Items with no authoredBy also keep it hidden, because the row was set to GONE
        // just before.
        viewModel.imageListModel[position].authoredBy?.let { author ->
            if (viewModel.albumAuthorId != null) {
                if (viewModel.albumAuthorId == null || author.peopleId != viewModel.albumAuthorId) {
                    binding.userLayout.visibility = View.VISIBLE
                }
            } else {
                binding.userLayout.visibility = View.GONE
            }

            // Avatar rule: a non-empty image URL loads through picasso; an empty URL with a
            // non-empty name shows the placeholder; otherwise the avatar is hidden.
            author.img?.let { url ->
                if (url.isNotEmpty()) {
                    binding.imgAuthor.visibility = View.VISIBLE
                    MyUtility.setProfilePlaceHolder(author.img, this, binding.imgAuthor, picasso)
                } else if (author.name?.isNotEmpty() == true) {
                    binding.imgAuthor.setImageDrawable(getDrawable(R.drawable.profile_redesign_placeholder))
                    binding.imgAuthor.visibility = View.VISIBLE
                } else {
                    binding.imgAuthor.visibility = View.GONE
                }
            }

            author.name?.let { name ->
                if (name.isNotEmpty()) {
                    binding.txtAuthor.text = name
                }
            }

            // The upload date is formatted by EventStandardUtility.getContentDate. A null or empty
            // createdAt hides the date view.
            viewModel.imageListModel[position].createdAt?.let { createdAt ->
                if (createdAt.isNotEmpty()) {
                    binding.txtDateUploaded.visibility = View.VISIBLE
                    binding.txtDateUploaded.text = EventStandardUtility().getContentDate(createdAt, this, false)
                } else {
                    binding.txtDateUploaded.visibility = View.GONE
                }
            } ?: run {
                binding.txtDateUploaded.visibility = View.GONE
            }
        }
        // The view model answers through the likedTag, likedCount and likedDrawable LiveData
        // observed in onCreate, which set the icon tag, count and image.
        viewModel.loadLikeData(position)
        binding.txtAuthor.setOnClickListener {
            openProfile(position)
        }
        binding.imgAuthor.setOnClickListener {
            openProfile(position)
        }
        binding.lLayoutLike.setOnClickListener {
            markLikeUnlike(position)
        }
        // Empty listeners make these panels clickable, so taps on them are consumed instead of
        // reaching the page underneath and toggling the overlays.
        binding.rlayoutDetailAction.setOnClickListener {}
        binding.commentsLayout.setOnClickListener {}

        // The description starts collapsed to one line with ".. see more" appended; once expanded,
        // it shows all lines (maxLine -1) with "see less" on a new line. An empty description
        // hides both the text and transparentView; a null one hides only the text.
        viewModel.imageListModel[position].description?.let { it ->
            if (it.isNotEmpty()) {
                binding.imageDescription.visibility = View.VISIBLE
                binding.imageDescription.text = viewModel.imageListModel[position].description

                if (!viewModel.imageListModel[position].isViewMore) {
                    val s = ".. " +  getString(R.string.image_viewer_see_more)
                    makeTextViewResizable(binding.imageDescription, 1, s, position)
                } else {
                    val s = "\n" + getString(R.string.image_viewer_see_less)
                    makeTextViewResizable(binding.imageDescription, -1, s, position)
                }
            }
            else {
                binding.imageDescription.visibility = View.GONE
                binding.transparentView.visibility = View.GONE
            }
        } ?: run {
            binding.imageDescription.visibility = View.GONE
        }

        clicked = false

        // When the detail bar is already visible, the close button and comments layout are shown
        // with it, so changing items never leaves them out of step.
        if (binding.rlayoutDetailAction.visibility == View.VISIBLE) {
            binding.closeAlbumDetailLayout.visibility = View.VISIBLE
            binding.commentsLayout.visibility = View.VISIBLE
            binding.rlayoutDetailAction.visibility = View.VISIBLE
        }

        if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
            if (intent.getBooleanExtra("isApproved", false)) {
                binding.lLayoutLike.visibility = View.VISIBLE
            } else {
                binding.lLayoutLike.visibility = View.GONE
            }
        }

        // On phones in landscape the overlays are always hidden; tablets keep them in both
        // orientations.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT && !resources.isTablet()) {
            binding.commentsLayout.visibility = View.GONE
            binding.closeAlbumDetailLayout.visibility = View.GONE
            binding.rlayoutDetailAction.visibility = View.GONE
        }
        // Requests transient audio focus on the music stream without a listener, so other playback
        // pauses while the viewer is open. The request repeats on every item change, and onDestroy
        // gives the focus up.
        val audio = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.requestAudioFocus(
            null,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
    }

    /**
     * Resizes a page web view to the full display width and a height of 9/16 of that width; views
     * whose accessibility class name doesn't mention WebView are left alone. Example: a 1080 px
     * wide display gives 1080 * 9 / 16 = 607 px, since integer division drops the fraction.
     */
    private fun show16x9Screen(myview: View?) {
        if (myview != null) {
            if (myview.accessibilityClassName.toString()
                    .contains("WebView")
            ) {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                val height = width * 9 / 16
                val layoutParams = myview.layoutParams
                layoutParams.height = height
                myview.minimumWidth = width
                myview.minimumHeight = height
                myview.layoutParams = layoutParams
                myview.requestLayout()
            }
        }
    }

    /**
     * Stretches a page web view to the full display width and height for phone landscape. As in
     * show16x9Screen, views that are not web views are left untouched.
     */
    private fun showFullSceen(myview: View?) {
        if (myview != null) {
            if (myview.accessibilityClassName.toString()
                    .contains("WebView")
            ) {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                val layoutParams = myview.layoutParams
                layoutParams.height = height
                myview.minimumWidth = width
                myview.minimumHeight = height
                myview.layoutParams = layoutParams
                myview.requestLayout()
            }
        }
    }

    /**
     * Link handler for see more and see less. It flips isViewMore on the model, restores the full
     * description from the tag that makeTextViewResizable saved, and reruns the resize with
     * maxLine -1 and "see less" when expanding, or 1 and ".. see more" when collapsing. Because
     * the state lives on the model, setMetaInfo shows the same state when the user returns to the
     * item.
     */
    fun viewMore(tv: TextView, position: Int) {
        val isViewMore = !viewModel.imageListModel[position].isViewMore
        // Reassigning the same layout params requests a fresh layout pass, which fires the global
        // layout listener that makeTextViewResizable adds below.
        tv.layoutParams = tv.layoutParams
        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
        tv.invalidate()
        val yourString: String = if (isViewMore) {
            "\n${ getString(R.string.image_viewer_see_less)}"
        } else {
            ".. ${ getString(R.string.image_viewer_see_more)}"
        }

        val valueupDown =  if (isViewMore) -1 else 1

        viewModel.imageListModel[position].isViewMore = isViewMore

        makeTextViewResizable(tv, valueupDown,  yourString, position)
    }

    /**
     * Asks the current chrome client to leave full-screen video. This does nothing when no video
     * page has been created yet.
     */
    fun hideCustomView() {
        if (mWebChromeClient != null) {
            mWebChromeClient!!.onHideCustomView()
        }
    }

    /**
     * True while a web video is shown full screen; the back key on a video page uses it to exit
     * full screen instead of closing the viewer.
     */
    fun inCustomView(): Boolean {
        return mCustomView != null
    }

    /**
     * Call order matters here. The view model must exist before initViews and getExtra write to
     * it, and getExtra must run before the branches below read its ids and flags. The LiveData
     * observers are registered after the branches, so the remote fetch's result arrives through
     * them later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app running status is set to 1 here and to 2 in onDestroy.
        SharedPreferencesManager.getInstance().setAppRunningStatus(1)
        // Only launches from a notification check whether this screen sits alone in its task.
        if (intent.getBooleanExtra("from_GCM", false)) {
            getActivityRuningCount()
        }
        scale = this@AlbumViewerActivity.resources.configuration.fontScale
        val vmf: ViewModelProvider.Factory =
            BaseViewModelFactory("albumViewerRepository")
        // The view model is built by BaseViewModelFactory from a repository key. Scoping it to
        // this activity keeps it across configuration changes that recreate the activity.
        viewModel = ViewModelProvider(this, vmf).get(AlbumViewerViewModel::class.java)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_fullscreen_view
        )
        binding.albumViewerViewModel = viewModel
        initViews()
        getExtra()

        // alreadyconnected records the starting network state, so the first CONNECTED bus event
        // doesn't flash the banner when the device never went offline.
        if (MyUtility.isConnected()) {
            alreadyconnected= true
        }


        binding.closeAlbumDetail.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        MyUtility.darkModeImagePlaceholderStickWhite(this, R.drawable.close_media)
        // Feed reply branch: the like controls are hidden and the items come from the "myjsons"
        // extra as a ListOfFile array, appended to imageListModel. That extra is required here,
        // because Gson returns null for a null string and spreading null throws. Like states
        // default to not liked with a count of 0 when a model has no likedState.
        if (viewModel.isFromScreenFeedReply) {
            binding.lLayoutLike.visibility = View.GONE
            binding.likeLine.visibility = View.GONE
            val retroFeedlist = Gson().fromJson(
                intent.getStringExtra("myjsons"),
                Array<ListOfFile>::class.java
            )
            toListOfImageViewerModelFeed(Arrays.asList(*retroFeedlist), viewModel.imageListModel)
            val hideThumbsStrip = viewModel.imageListModel.size > 1
            viewModel.imageListModel.forEach {
                viewModel.boolLikeArray.add(LikedState(it.likedState?.isLike ?: false, it.likedState?.likeCount ?:0))
            }
            viewModel.imageListModel.forEachIndexed { index, imageViewerModel ->
                if(hideThumbsStrip) {
                    binding.thumbnailsContainer.addView(createThumbnailView(imageViewerModel, index))
                }
            }
            // The starting item comes from the "position" extra, defaulting to 0, and must be
            // within the list for setCurrentItem.
            val position = intent.getIntExtra("position" , 0)
            adapter = FullScreenImageAdapter()
            binding.pager.adapter = adapter
            setCurrentItem(position)
        } else {

            // With both ids present, the album is fetched and the like and author lines are hidden
            // until handlePhotoData fills the pager; the pager stays empty until then.
            if (!idtoOpen.equals("nothing", ignoreCase = true) && !contentId.equals("nothing", ignoreCase = true)) {
                binding.progressBar.visibility = View.VISIBLE
                binding.userLayout.visibility = View.GONE
                binding.likeLine.visibility = View.GONE
                viewModel.getPhotosMedia(contentId, idtoOpen)
            }
            else if(viewModel.isFromScreenFile){

                viewModel.isFromScreenFeedReply = true
                binding.lLayoutLike.visibility = View.GONE
                binding.likeLine.visibility = View.GONE
                val media = Gson().fromJson(
                    intent.getStringExtra("myjsons"),
                    Array<AlbumMedia>::class.java
                )

                // imagePathsob keeps the raw AlbumMedia list beside the converted imageListModel.
                viewModel.imagePathsob = Arrays.asList(*media)

                toListOfImageViewerModel(viewModel.imagePathsob, viewModel.imageListModel)
                val hideThumbsStrip = viewModel.imageListModel.size > 1
                viewModel.imageListModel.forEach {
                    viewModel.boolLikeArray.add(LikedState(it.likedState?.isLike ?: false,   it.likedState?.likeCount ?:0))
                }
                viewModel.imageListModel.forEachIndexed { index, imageViewerModel ->
                    if(hideThumbsStrip) {
                        binding.thumbnailsContainer.addView(createThumbnailView(imageViewerModel, index))
                    }
                }
                val position = intent.getIntExtra("position" , 0)
                adapter = FullScreenImageAdapter()
                binding.pager.adapter = adapter
                setCurrentItem(position)
            }
            else {
                // Default album branch: same parsing as the file screen but with the like control
                // left visible, so markLikeUnlike can run.
                val media = Gson().fromJson(
                    intent.getStringExtra("myjsons"),
                    Array<AlbumMedia>::class.java
                )

                viewModel.imagePathsob = Arrays.asList(*media)

                toListOfImageViewerModel(viewModel.imagePathsob, viewModel.imageListModel)
                val hideThumbsStrip = viewModel.imageListModel.size > 1
                viewModel.imageListModel.forEach {

                    viewModel.boolLikeArray.add(LikedState(it.likedState?.isLike ?: false,  it.likedState?.likeCount ?:0))
                }
                viewModel.imageListModel.forEachIndexed { index, imageViewerModel ->
                    if(hideThumbsStrip) {
                        binding.thumbnailsContainer.addView(createThumbnailView(imageViewerModel, index))
                    }
                }
                val position = intent.getIntExtra("position" , 0)
                adapter = FullScreenImageAdapter()
                binding.pager.adapter = adapter
                setCurrentItem(position)

        }
    }



        // Like changes published through likeLiveData reload the like data for the position they
        // name, refreshing the icon and the count.
        viewModel.likeLiveData.observe(this) {

            viewModel.loadLikeData(it.position)

        }

        // Results of getPhotosMedia; this can only fire after the fetch started in the branch
        // above.
        viewModel.photoData.observe(this,
            {
                handlePhotoData(it)
            }
        )
        viewModel.photoDataError.observe(this,
            {
                handlePhotoErrorData(it)
            }
        )

        // This tag is the state markLikeUnlike reads to decide between like and unlike.
        viewModel.likedTag.observe(this,
            {
              binding.likeDImage.tag = it
            }
        )



        // A count of 0 hides the counter, so only positive counts are shown.
        viewModel.likedCount.observe(this,
            {

                binding.likeCount.text = it.toString()

                binding.likeCount.visibility = if (it > 0) View.VISIBLE else View.GONE
            }
        )


        // The like drawable is tinted white with SRC_IN whichever image the view model picks.
        viewModel.likedDrawable.observe(this,
            {

                binding.likeDImage.setImageResource(it)

                binding.likeDImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        )



        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ImageViewer.ImageViewer.toString(), this@AlbumViewerActivity, null)
        // While online, the notch margins are left to onWindowFocusChanged, which runs once the
        // window is attached and its insets exist.
        if(!MyUtility.isConnected())
            adjustToolbarMarginForNotch()
    }

    /**
     * Marks the app running status as 2, forces portrait, calls SharedPreferencesManager.reset and
     * disposes the network subscription before the base class tears down.
     */
    override fun onDestroy() {
        SharedPreferencesManager.getInstance().setAppRunningStatus(2)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        SharedPreferencesManager.reset()
        compositeDisposable.dispose()
        // Gives back the transient audio focus that each item shown asked for, so other players resume.
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)

        super.onDestroy()
    }


    /**
     * Saves the current text in the view's tag, which viewMore reads back, and registers a
     * TextViewResizeListener with the line limit, the suffix and the position. Registering on the
     * view tree observer means the listener runs on a later global layout pass, after the text has
     * been laid out.
     */
    fun makeTextViewResizable(tv: TextView, maxLine: Int, expandText: String, position: Int) {
        tv.tag = tv.text
        val vto = tv.viewTreeObserver
        vto.addOnGlobalLayoutListener(TextViewResizeListener(tv, maxLine, this@AlbumViewerActivity , expandText, position))
    }

    /**
     * Does not call the base implementation; finish closes the viewer. With landToHome set, the
     * home screen with its dashboard is started first. The photo error observers are removed so a
     * late "404" can't launch the site screen after the user has left.
     */
    override fun onBackPressed() {
        if(landToHome){
            val intent = Intent(this, Home_BaseActivity::class.java)
                .putExtra("comingfrom" , "SplashActivity")
                .putExtra("startDashboard" , true)
            startActivity(intent)
        }
        viewModel.photoDataError.removeObservers(this)
        finish()
    }

    /**
     * Phone landscape stretches the current page's web view and its neighbours to the full display
     * and hides the overlays. Any other case resizes them to 16:9 and shows the overlays again,
     * with the like control following the approval rule. Only views tagged "myview" plus an index,
     * meaning the page web views, are resized.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !resources.isTablet()
        ) {
            try {
                // The pager keeps the pages beside the current one, so those are resized too. If a
                // page with the wanted tag isn't in the pager, findViewWithTag returns null and
                // the as View cast throws; the catch logs it, and the rest of the resizes in that
                // block are skipped.
                if (binding.pager.currentItem - 1 >= 0) {
                    val myview =
                        binding.pager.findViewWithTag<View>("myview" + (binding.pager.currentItem - 1)) as View
                    showFullSceen(myview)
                }
                val myview =
                    binding.pager.findViewWithTag<View>("myview" + binding.pager.currentItem) as View
                showFullSceen(myview)
                if (binding.pager.currentItem + 1 <= binding.pager.childCount) {
                    val myview2 =
                        binding.pager.findViewWithTag<View>("myview" + (binding.pager.currentItem + 1)) as View
                    showFullSceen(myview2)
                }
            } catch (exception: Exception) {
                BugFenderUtil.logErrorModule(exception)
                exception.printStackTrace()
            }
            binding.commentsLayout.visibility = View.GONE
            binding.closeAlbumDetailLayout.visibility = View.GONE
            binding.rlayoutDetailAction.visibility = View.GONE
        } else {
            try {
                if (binding.pager.currentItem - 1 >= 0) {
                    val myview =
                        binding.pager.findViewWithTag<View>("myview" + (binding.pager.currentItem - 1)) as View
                    show16x9Screen(myview)
                }
                val myview =
                    binding.pager.findViewWithTag<View>("myview" + binding.pager.currentItem) as View
                show16x9Screen(myview)
                if (binding.pager.currentItem + 1 <= binding.pager.childCount) {
                    val myview2 =
                        binding.pager.findViewWithTag<View>("myview" + (binding.pager.currentItem + 1)) as View
                    show16x9Screen(myview2)
                }
            } catch (exception: java.lang.Exception) {
                BugFenderUtil.logErrorModule(exception)
                exception.printStackTrace()
            }

            binding.commentsLayout.visibility = View.VISIBLE
            binding.closeAlbumDetailLayout.visibility = View.VISIBLE
            binding.rlayoutDetailAction.visibility = View.VISIBLE

            if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
                if (intent.getBooleanExtra("isApproved", false)) {
                    binding.lLayoutLike.visibility = View.VISIBLE
                } else {
                    binding.lLayoutLike.visibility = View.GONE
                }

            } else {
                // Outside the approval flow, the like control comes back except for feed replies
                // and the file screen, which both set isFromScreenFeedReply.
                if (!viewModel.isFromScreenFeedReply) binding.lLayoutLike.visibility = View.VISIBLE
            }
        }
        super.onConfigurationChanged(newConfig)
    }



    /**
     * Pager adapter whose count and pages come straight from viewModel.imageListModel; each page
     * is the root of a LayoutFullscreenImageBinding. Everything a page registers outside its own
     * views (a pager listener, LiveData observers, the web view) is recorded as a release action.
     * destroyItem runs those actions, so pages the pager drops stop receiving events.
     */
    internal inner class FullScreenImageAdapter() : PagerAdapter() {
        private var inflater: LayoutInflater? = null
        var newPostion = -1
        var currentpositionUpdated = false
        // What each page adds to the pager and the view model, undone when the pager destroys it.
        private val pageReleases = HashMap<Any, ArrayList<() -> Unit>>()




        private fun createIframe(binding: LayoutFullscreenImageBinding, videoId: String) {
            val iFrametag =  "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;background:#000;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\"  type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"" + htmlAttribute(viewModel.playerUrl.value + "&entry_id=" + videoId + "&flashvars[streamerType]=auto&flashvars[autoPlay]=true") + "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; background-color: transparent; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>"
            binding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag, "text/html", "utf-8", SharedPreferencesManager.getBaseUrl())
            this@AlbumViewerActivity.binding.progressBar.visibility = View.VISIBLE
            binding.videoView.visibility = View.VISIBLE
            binding.imgDisplay.visibility = View.GONE
            binding.frameLayou.visibility = View.VISIBLE
            binding.videoplayButton.visibility = View.GONE
            binding.processingLayout.visibility = View.GONE
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video iframecreated status 2 videoId= $videoId")
        }

        /**
         * Removes the page and then runs its release actions. A page with no recorded actions
         * makes remove return null, and the ?. call skips it.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as RelativeLayout)
            pageReleases.remove(`object`)?.forEach { it() }
        }

        override fun getCount(): Int {
            return viewModel.imageListModel.size
        }

        /**
         * Builds one page. Video items, and "native_video" items, get a configured web view that
         * embeds the provider's player, except "microsoftstream", which is treated as an image
         * page with a play button. Other items load their full image with Glide. Tap handlers on
         * the image, web view and frame toggle the screen overlays.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemBinding = DataBindingUtil.inflate<LayoutFullscreenImageBinding>(inflater!!, R.layout.layout_fullscreen_image, container, false)
            val releases = ArrayList<() -> Unit>().also { pageReleases[itemBinding.root] = it }
            val pageChangeListener = FullScreenPageChangeListener(
                this@FullScreenImageAdapter,
                this@AlbumViewerActivity,
                itemBinding
            )
            // Each page adds its own page change listener, carrying its binding, to the shared
            // pager. The matching release removes it, so only live pages stay registered.
            binding.pager.addOnPageChangeListener(pageChangeListener)
            releases.add { binding.pager.removeOnPageChangeListener(pageChangeListener) }
            // A page's web view is never reused once detached, so destroying it stops its player.
            releases.add { itemBinding.videoView.destroy() }

            // WebView.onResume is called through reflection, and resumeTimers restarts the
            // JavaScript timers that are shared by all web views in the process. Any failure is
            // logged and the page still builds.
            try {
                val cls = Class.forName("android.webkit.WebView")
                cls.getMethod("onResume", null).invoke(itemBinding.videoView, null)
                itemBinding.videoView.resumeTimers()
            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)


            }
            // This tag is how onConfigurationChanged and onHideCustomView find the page's web view
            // later.
            itemBinding.videoView.tag = "myview$position"
            itemBinding.videoView.visibility = View.VISIBLE
            val colorState = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
            itemBinding.progressBar.progressTintList = colorState
            itemBinding.progressBar.backgroundTintList = colorState
            itemBinding.progressBar.indeterminateTintList = colorState
            itemBinding.progressBar.isIndeterminate = true
            binding.closeAlbumDetailLayout.setOnClickListener(View.OnClickListener {

                onBackPressed()
            })
            val imageViewer = viewModel.imageListModel[position]
            // "microsoftstream", in any letter case, takes the image branch with a fixed thumbnail
            // and a play button; tapping that page opens the video through
            // MyUtility.openMSStreamVideo.
            val isMicrosoftStream = imageViewer.videoProvider != null && imageViewer.videoProvider.equals("microsoftstream", true)
            if ((imageViewer.isVideo || imageViewer.videoProvider.equals("native_video", true)) && !isMicrosoftStream) {

                itemBinding.progressBar.visibility = View.VISIBLE
                itemBinding.videoView.visibility = View.VISIBLE
                itemBinding.imgDisplay.visibility = View.GONE
                itemBinding.frameLayou.visibility = View.GONE
                itemBinding.videoView.webViewClient = FullScreenWebViewClient(itemBinding, this@AlbumViewerActivity)
                itemBinding.videoView.settings.javaScriptCanOpenWindowsAutomatically = false
                itemBinding.videoView.settings.loadsImagesAutomatically = true
                itemBinding.videoView.settings.javaScriptEnabled = true
                // The back key on a video page leaves full screen first if it is showing, and
                // otherwise behaves like the back button. Returning true consumes the key so the
                // web view doesn't navigate back.
                itemBinding.videoView.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //Back key pressed
                        if (inCustomView()) {
                            hideCustomView()
                        } else onBackPressed()
                        return@OnKeyListener true
                    }
                    false
                })
                mWebChromeClient = MyWebChromeclient()
                mWebChromeClient?.setView(itemBinding.videoView)
                itemBinding.videoView.setWebChromeClient(mWebChromeClient)
                itemBinding.videoView.settings.setAllowFileAccess(true)
                // The stored access token is sent as a Bearer Authorization header through
                // AdvancedWebView.addHttpHeader.
                itemBinding.videoView.addHttpHeader(
                    "Authorization",
                    "Bearer " + SharedPreferencesManager.getAccessToken()
                )

                itemBinding.videoView.settings.javaScriptEnabled = true

                itemBinding.videoView.settings.loadWithOverviewMode = true
                itemBinding.videoView.settings.useWideViewPort = true
                itemBinding.videoView.setBackgroundColor(Color.BLACK)
                // Caching is off, so each load fetches the player page again.
                itemBinding.videoView.settings.setAppCacheEnabled(false)
                itemBinding.videoView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                itemBinding.videoView.settings.javaScriptEnabled = true
                itemBinding.videoView.settings.javaScriptCanOpenWindowsAutomatically = true
                itemBinding.videoView.settings.domStorageEnabled = true
                itemBinding.videoView.settings.databaseEnabled = true

                // The web view, image and processing layout get the display width and 9/16 of it
                // as height, the same sizing show16x9Screen applies after a rotation.
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                val height = width * 9 / 16




                var layoutParamsVideo = itemBinding.videoView.layoutParams
                var layoutParamsImage = itemBinding.imgDisplay.layoutParams
                var layoutParamsProcess = itemBinding.processingLayout.layoutParams
                layoutParamsVideo.height = height
                layoutParamsImage.height = height
                itemBinding.processingLayout.minimumHeight = height
                itemBinding.processingLayout.minimumHeight = width
                itemBinding.videoView.minimumHeight = height
                itemBinding.videoView.minimumWidth = width
                itemBinding.videoView.layoutParams = layoutParamsVideo
                itemBinding.processingLayout.layoutParams = layoutParamsProcess
                itemBinding.imgDisplay.minimumHeight = height
                itemBinding.imgDisplay.minimumWidth = width
                itemBinding.imgDisplay.layoutParams = layoutParamsImage
                itemBinding.imgDisplay.disableTouch()


                itemBinding.videoView.isVerticalScrollBarEnabled = false
                itemBinding.videoView.isHorizontalScrollBarEnabled = false
                itemBinding.videoView.settings.allowFileAccess = true



                // Outside phone landscape, a tap shows the overlays when the comments layout is
                // hidden and hides them otherwise, with clicked recording the result. On phones in
                // landscape, taps keep the overlays hidden.
                itemBinding.videoView.setOnClickListener{
                    if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE || resources.isTablet()) {
                        if (binding.commentsLayout.visibility != View.VISIBLE) {
                            binding.commentsLayout.visibility = View.VISIBLE
                            if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
                                if (intent.getBooleanExtra("isApproved", false)) {
                                    binding.lLayoutLike.visibility = View.VISIBLE
                                } else {
                                    binding.lLayoutLike.visibility = View.GONE
                                }
                            } else {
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
                        //landscape mode 
                        if (!resources.isTablet()) {
                            binding.commentsLayout.visibility = View.GONE
                            binding.closeAlbumDetailLayout.visibility = View.GONE
                            binding.rlayoutDetailAction.visibility = View.GONE
                        }
                    }
                }
                // Provider strings are compared ignoring case, and each known provider gets its
                // own iframe markup with the escaped videoId spliced in. Every page is loaded with
                // the app's base URL, while the history URL varies by provider.
                if (imageViewer.videoProvider.equals("youtube", true)) {
                    val iFrametag =
                        "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden;background-color:#000;}iframe{display:block;background:#000;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}</style></head><body><iframe  scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\"  src=\"https://www.youtube.com/embed/" + htmlAttribute(imageViewer.videoId) + "?autoplay=1&rel=0\"  gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>"
                    itemBinding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag, "text/html", "utf-8", "https://www.youtube.com/")
                } else if (imageViewer.videoProvider.equals("vimeo", true)) {
                    val iFrametag =  "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;background:#000;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"https://player.vimeo.com/video/" + htmlAttribute(imageViewer.videoId) + "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\"></iframe></body></html>"
                    itemBinding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag,
                        "text/html", "utf-8", "https://vimeo.com")
                } else if (imageViewer.videoProvider.equals("wistia", true)) {
                    val iFrametag =  "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;background:#000;border:none;height:100vh;width:100vw}</style></head><body><iframe allowtransparency=\"true\" frameborder=\"0\" scrolling=\"no\" class=\"wistia_embed\" name=\"wistia_embed\" src=\"https://fast.wistia.net/embed/iframe/" + htmlAttribute(imageViewer.videoId) + "?videoFoam=true&playerColor=000000&autoplay=true\"  allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" width=\"100vw\" height=\"100vh\"></iframe><script src=\"https://fast.wistia.net/assets/external/E-v1.js\" async></script></body></html>"
                    itemBinding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag,
                        "text/html", "utf-8", "http://fast.wistia.net")
                } else if (imageViewer.videoProvider.equals("vidyard", true)) {
                    val iFrametag =  "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;background:#000;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"https://play.vidyard.com/" + htmlAttribute(imageViewer.videoId) + ".html?v=3.1.1\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; background-color: transparent; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>"
                    itemBinding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag, "text/html", "utf-8", "https://play.vidyard.com")
                } else if (imageViewer.videoProvider.equals("vbrick", true)) {
                    val iFrametag =  "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;background:#000;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"https://vision.rev.vbrick.com/embed?id=" + htmlAttribute(imageViewer.videoId) + "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; background-color: transparent; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>"
                    itemBinding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag, "text/html", "utf-8", "https://vision.rev.vbrick.com")
                } else if (imageViewer.videoProvider.equals("brightcove", true)) {
                    val iFrametag =  "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden;background-color:#000;}iframe{display:block;background:#000;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\"  src='" + htmlAttribute(imageViewer.videoId) + "'  gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>"
                    itemBinding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag, "text/html", "utf-8", SharedPreferencesManager.getBaseUrl())
                } else if (imageViewer.videoProvider.equals("livestream", true)) {
                    val iFrametag =  "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden;background-color:#000;}iframe{display:block;background:#000;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}</style></head><body><iframe  scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\"  src=\"https://livestream.com/" + htmlAttribute(imageViewer.videoId) + "/player?autoPlay=false gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>"
                    itemBinding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag, "text/html", "utf-8", "https://www.youtube.com/")
                } else if (imageViewer.videoProvider.equals("microsoftStream", true)) {
                    val iFrametag =  "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden;background-color:#000;}iframe{display:block;background:#000;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}</style></head><body><iframe  scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\"  src=\"https://web.microsoftstream.com/embed/video/" + htmlAttribute(imageViewer.videoId) + "?autoplay=0&showinfo=true&preload=none\"  gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>"
                    itemBinding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag, "text/html", "utf-8", "https://www.youtube.com/")
                } else if (imageViewer.videoProvider.equals("native_video", true)) {
                    // Native videos need a player URL from the token call and a playable status
                    // before they can be embedded. The page therefore shows a thumbnail or
                    // progress until the kalturaUrl and kalturaStatus LiveData deliver those
                    // values.
                    val nativeData = viewModel.imageListModel[position]

                    // This observer is added with the activity as owner each time a native-video
                    // page is created and removed when the page is destroyed.
                    val statusObserver = Observer<VideoStatus> {
                        // Only the status asked for this page's entry concerns it.
                        if (it != null && it.id != null && it.id != nativeData.videoId) return@Observer
                        itemBinding.progressBar.visibility = View.GONE
                        if (it != null) {
                            // Status "2" embeds the player, "1" shows the processing layout, and
                            // anything else shows a generic error with the status message and code
                            // sent to analytics.
                            if (it.status != null && it.status == "2") {
                                nativeData.videoStatus = 2
                                createIframe(itemBinding, it.id!!)
                                sendMixPanelEvent(MixPanelEvents.videoPlayStatus, nativeData, "yes", "", "")
                            } else if (it.status == "1") {
                                BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video status 1 showing retry layout data= " + nativeData)
                                itemBinding.processingLayout.visibility = View.VISIBLE
                                itemBinding.videoProcessing.visibility = View.VISIBLE
                                itemBinding.retryLayout.visibility = View.GONE
                                itemBinding.retryButton.setOnClickListener(View.OnClickListener {
                                    viewModel.kalturaApi()
                                    itemBinding.retryLayout.visibility = View.GONE
                                    itemBinding.videoProcessing.visibility = View.VISIBLE
                                })
                                // After 10000 ms of processing, the retry layout replaces the
                                // spinner; its button calls kalturaApi again and brings the
                                // spinner back.
                                itemBinding.processingLayout.postDelayed(Runnable {
                                    itemBinding.retryLayout.visibility = View.VISIBLE
                                    itemBinding.videoProcessing.visibility = View.GONE
                                }, 10000)
                                sendMixPanelEvent(MixPanelEvents.videoPlayStatus, nativeData, "no", "processing", "1")
                            } else {
                                itemBinding.retryButton.visibility = View.GONE
                                itemBinding.line.visibility = View.GONE
                                itemBinding.retryMessage.text = getString(R.string.error_something_went_wrong)
                                itemBinding.retryLayout.visibility = View.VISIBLE
                                itemBinding.videoProcessing.visibility = View.GONE
                                itemBinding.processingLayout.visibility = View.VISIBLE
                                sendMixPanelEvent(MixPanelEvents.videoPlayStatus, nativeData, "no", it.message, it.code)
                            }
                        } else {
                            itemBinding.retryButton.visibility = View.GONE
                            itemBinding.line.visibility = View.GONE
                            itemBinding.retryMessage.text = getString(R.string.error_something_went_wrong)
                            itemBinding.retryLayout.visibility = View.VISIBLE
                            itemBinding.videoProcessing.visibility = View.GONE
                            itemBinding.processingLayout.visibility = View.VISIBLE
                        }
                    }
                    // The observer is owned by the activity's lifecycle, so it would live until
                    // the activity is destroyed; the release below removes it as soon as the pager
                    // destroys this page.
                    viewModel.kalturaStatus.observe(this@AlbumViewerActivity, statusObserver)
                    releases.add { viewModel.kalturaStatus.removeObserver(statusObserver) }
                    BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video data $nativeData")
                    // A null videoId loads nothing for this page beyond the status observer, since
                    // both the token lookup and createIframe need the id.
                    if (nativeData.videoId != null) {
                        binding.progressBar.visibility = View.VISIBLE
                        val urlObserver = Observer<GetKeyUploadVideo> {
                            kalturaVideoLayout(it, nativeData, itemBinding, nativeData.videoStatus)

                        }
                        viewModel.kalturaUrl.observe(this@AlbumViewerActivity, urlObserver)
                        releases.add { viewModel.kalturaUrl.removeObserver(urlObserver) }
                        // A token result that is already held is laid out at once. Otherwise it is
                        // requested only when isKsApiTrigered is false, so several native pages
                        // don't each start a request; urlObserver above receives the result.
                        if (viewModel.kalturaUrl.value != null) {
                            kalturaVideoLayout(
                                viewModel.kalturaUrl.value!!, nativeData, itemBinding, nativeData.videoStatus
                            )

                        } else {
                            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video getkalturatoken api $nativeData")
                            if(!viewModel.isKsApiTrigered) {
                                binding.progressBar.visibility = View.VISIBLE
                                viewModel.kalturaApi()
                            }
                        }
                    }
                } else {
                    // Unknown providers embed videoUrl directly as the iframe source.
                    val iFrametag =  "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden;}iframe{display:block;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\"  src='" + htmlAttribute(imageViewer.videoUrl) + "' gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>"
                    itemBinding.videoView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iFrametag, "text/html", "utf-8", SharedPreferencesManager.getBaseUrl())
                }
                // Focus lets the web view receive the back key handled by the listener set above.
                itemBinding.videoView.requestFocus()
            } else {
                // Image pages load the full image, or the fixed thumbnail for "microsoftstream",
                // with request headers from GlideHeaders and a 45000 ms timeout.
                // FullScreenImageLoadListener receives the load result.
                itemBinding.imgDisplay.isEnabled = false
                if (isMicrosoftStream) {
                    itemBinding.videoplayButton.visibility = View.VISIBLE
                } else {
                    itemBinding.videoplayButton.visibility = View.GONE
                }
                itemBinding.progressBar.visibility = View.VISIBLE
                itemBinding.videoView.visibility = View.GONE
                itemBinding.imgDisplay.visibility = View.VISIBLE
                Glide.with(this@AlbumViewerActivity).load(
                    GlideHeaders.getUrlWithHeaders(if (isMicrosoftStream) AppConstants.thumnailURL else imageViewer.fullUrl))
                    .apply(RequestOptions().timeout(45000)).listener(FullScreenImageLoadListener(itemBinding)).into(itemBinding.imgDisplay)
            }
            // The same overlay toggle as for the web view; on "microsoftstream" pages the tap also
            // opens the video.
            itemBinding.imgDisplay.setOnClickListener {
                if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE || resources.isTablet()) {
                    if (binding.commentsLayout.visibility != View.VISIBLE) {
                        binding.commentsLayout.visibility = View.VISIBLE


                        if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
                            if (intent != null && intent.getBooleanExtra("isApproved", false)) {
                                binding.lLayoutLike.visibility = View.VISIBLE
                            } else {
                                binding.lLayoutLike.visibility = View.GONE
                            }
                        } else {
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
                    //landscape mode 
                    if (!resources.isTablet()) {
                        binding.commentsLayout.visibility = View.GONE
                        binding.closeAlbumDetailLayout.visibility = View.GONE
                        binding.rlayoutDetailAction.visibility = View.GONE
                    }
                }
                if (isMicrosoftStream)
                    MyUtility.openMSStreamVideo(imageViewer.videoUrl, this@AlbumViewerActivity)

            }
            // The frame around a native video's thumbnail toggles the overlays in the same way.
            itemBinding.frameLayou.setOnClickListener {
                if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE || resources.isTablet()) {
                    if (binding.commentsLayout.visibility != View.VISIBLE) {
                        binding.commentsLayout.visibility = View.VISIBLE
                        if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
                            if (intent.getBooleanExtra("isApproved", false)) {
                                binding.lLayoutLike.visibility = View.VISIBLE
                            } else {
                                binding.lLayoutLike.visibility = View.GONE
                            }
                        } else {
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
                    //landscape mode 
                    if (!resources.isTablet()) {
                        binding.commentsLayout.visibility = View.GONE
                        binding.closeAlbumDetailLayout.visibility = View.GONE
                        binding.rlayoutDetailAction.visibility = View.GONE
                    }
                }
            }

            // The root is both added to the container and returned as the page's key, which
            // isViewFromObject and destroyItem rely on.
            container.addView(itemBinding.root)
            return itemBinding.root
        }

        /**
         * Pages are keyed by their root view, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Acts on the token response for a native video page; a null response does nothing. It
         * stores playerUrl for createIframe, then branches on the model's videoStatus. Status 1
         * asks the status API about this entry and shows the thumbnail meanwhile; the answer
         * arrives in the kalturaStatus observer. Status 2 embeds the player directly, and any
         * other value leaves the page as it is. It is only called when model.videoId is non-null,
         * which the !! calls depend on.
         */
        private fun kalturaVideoLayout(it: GetKeyUploadVideo?, model: ImageViewerModel,
                                       itemBinding: LayoutFullscreenImageBinding, status: Int
        ) {
            if (it != null) {
                viewModel.playerUrl.value = it.result?.playerUrl
                when (status) {
                    1 -> {
                        BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video status 1 video status api data= $model")
                        // Status request for this entry: its id, format 1, and the partner id and
                        // ks access token taken from the same response.
                        val kalturaParams = JsonObject()
                        kalturaParams.addProperty("entryId", model.videoId!!)
                        kalturaParams.addProperty("format", 1)
                        kalturaParams.addProperty("partnerId", it.result?.partnerId)
                        val ks = it.result?.accessToken?.ks
                        kalturaParams.addProperty("ks", ks)
                        viewModel.kalturaVideoStatus(kalturaParams)
                        if (model.thumbnailUrl.isNullOrEmpty() &&!model.isVideo) {
                            itemBinding.imgDisplay.setImageResource(R.drawable.bottom_default_thumb)
                        } else {

                            Glide.with(this@AlbumViewerActivity)
                                .load(MyUtility.thumpUrl(model.thumbnailUrl))
                                .apply(RequestOptions().timeout(45000)).into(itemBinding.imgDisplay)
                        }
                        itemBinding.videoView.visibility = View.GONE
                        itemBinding.imgDisplay.visibility = View.VISIBLE
                        itemBinding.frameLayou.visibility = View.VISIBLE
                        itemBinding.videoplayButton.visibility = View.GONE
                        itemBinding.videoplayButton.setImageResource(R.drawable.play)
                    }

                    2 -> {
                        BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog,"native_video playable status 2 data= $model")

                        createIframe(itemBinding, model.videoId!!)
                        sendMixPanelEvent(MixPanelEvents.videoPlayStatus, model, "yes", "", "")
                    }

                }
            }
        }
    }

    /**
     * Handles a page web video entering and leaving full screen. The player's view is moved into
     * customViewContainer, the page web view is hidden, and the screen rotates to landscape;
     * onHideCustomView reverses all of this.
     */
    private inner class MyWebChromeclient : WebChromeClient() {
        private var videoView: AdvancedWebView? = null

        fun setView(video: AdvancedWebView) {
            videoView = video
        }

        /**
         * The overload with an orientation ignores it and routes to the two-argument version,
         * which always requests landscape.
         */
        override fun onShowCustomView(view: View, orientation: Int, callback: CustomViewCallback) {
            onShowCustomView(view, callback)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden()
                return
            }
            // Only one full-screen view is kept at a time; the page web view is hidden while the
            // container shows the player.
            mCustomView = view
            if (videoView != null) videoView!!.visibility = View.GONE
            findViewById<FrameLayout>(R.id.customViewContainer).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.customViewContainer).addView(view)
            findViewById<FrameLayout>(R.id.customViewContainer).isFocusable = true
            //Used to change orientation
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            //Save the callback to call it later
            customViewCallback = callback
        }

        /**
         * The page web view is found again through the current item's "myview" tag and shown
         * before the custom view is removed and the web view is told through the saved callback.
         * Orientation is set to portrait and then to full sensor, leaving rotation to the sensor.
         */
        override fun onHideCustomView() {
            super.onHideCustomView()
            //remove the custom view and restore the orientation
            binding.pager.findViewWithTag<View>("myview" + binding.pager.currentItem).visibility = View.VISIBLE
            if (mCustomView != null) mCustomView!!.visibility = View.GONE
            findViewById<FrameLayout>(R.id.customViewContainer).visibility = View.GONE
            findViewById<FrameLayout>(R.id.customViewContainer).removeView(mCustomView)
            findViewById<FrameLayout>(R.id.customViewContainer).removeAllViewsInLayout()
            customViewCallback?.onCustomViewHidden()
            mCustomView = null
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    /**
     * Each resume reapplies the brand colour to the status bar and lets the sensor choose the
     * orientation.
     */
    override fun onResume() {
        window.statusBarColor = SharedPreferencesManager.getBrandColor()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        super.onResume()
    }

    /**
     * Gaining focus reapplies the immersive flags, which the system clears when the bars are
     * revealed, and recomputes the notch margins now that insets are available.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUIAndNavigation()
            adjustToolbarMarginForNotch()
        }
    }

    /**
     * The "connected" banner appears only after an offline spell; starting online sets
     * alreadyconnected and suppresses it.
     */
    fun onNetworkAvailable() {
        if(!alreadyconnected) {
            showOnlineMode1()
        }
    }

    /**
     * Shows the offline banner and clears alreadyconnected, so the next CONNECTED event shows the
     * "connected" banner.
     */
    fun onNetworkUnavailable() {
        showOfflineMode1()
        alreadyconnected = false
    }

    /**
     * Removing hideOnlineBanner first stops an earlier "connected" banner's delayed hide from
     * hiding this offline banner. It also stores the offline state in the shared preferences.
     */
    fun showOfflineMode1() {
        if (textViewOfflineText == null) {
            textViewOfflineText = findViewById(R.id.textViewOfflineText)
        }
        textViewOfflineText.removeCallbacks(hideOnlineBanner)
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false)
        textViewOfflineText.visibility = View.VISIBLE
        textViewOfflineText.setBackgroundColor(Color.BLACK)
        textViewOfflineText.text = resources.getString(R.string.common_offline)
        textViewOfflineText.setTextColor(getColor(R.color.white_90))
        adjustToolbarMarginForNotch()
    }

    /**
     * Shows the "connected" banner, stores the online state in the shared preferences, then
     * schedules the hide 2000 ms later and lays the app bar out for a visible banner.
     */
    fun showOnlineMode1() {
        if (textViewOfflineText == null) {
            textViewOfflineText = findViewById(R.id.textViewOfflineText)
        }
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true)
        textViewOfflineText.visibility = View.VISIBLE
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1))
        textViewOfflineText.text = resources.getString(R.string.common_connected)
        activateOnlineMode()
        adjustToolbarMarginForNotch(true)
    }

     /**
      * Bus events may arrive off the main thread, so they are moved to it with runOnUiThread
      * before the banner views are touched. Network states other than these two are ignored, and
      * the subscription is disposed in onDestroy.
      */
     fun subscribeNetworkEventObserver() {
        compositeDisposable
            .add(NetworkChangedEventBus.getBusInstance().toObservable()
                .subscribe { onConfigUpdatedMessage: NetworkEvent ->
                    runOnUiThread {
                        when (onConfigUpdatedMessage.networkState) {
                            NetworkState.NETWORK_STATE_CONNECTED -> onNetworkAvailable()
                            NetworkState.NETWORK_STATE_NOT_CONNECTED -> onNetworkUnavailable()
                        }
                    }
                })
    }
    /**
     * Video play status event, sent only when the intent carries "comingFrom". error_message and
     * error_code are added only for status "no". A JSONException while filling the params is
     * logged, and the event is still sent with the fields added before it.
     */
    private fun sendMixPanelEvent(event: MixPanelEvents, image: ImageViewerModel, status: String, errorMessage: String?, errorCode: String?) {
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
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                BugFenderUtil.logErrorModule(e)
            }
            MixpanelManager.getMixpanelManager().sendEventFor(event, jsonParams)
        }
    }

    /**
     * Intent extra keys for this screen. Their values match the literal strings that getExtra,
     * onCreate and the approval checks read.
     */
    companion object {
        const val mediaids = "mediaid"
        const val contentIDs = "contentId"
        const val positions = "position"
        const val myjsons = "myjsons"
        const val toShowApproveRejects = "toShowApproveReject"
    }

}
