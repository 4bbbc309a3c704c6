/*
 * Turns a mixed list of notification rows, section headers and a trailing loading row into
 * RecyclerView items, and opens the screen each tapped notification points to. getItemViewType
 * picks a view type from each item's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills notification cells and headers. isImageTitleVisible builds the bold-name
 * text and avatar visibility for a cell and returns them in a NameProfile. A tap on a cell runs
 * applyActionOnNotification and then reports the read state through NavigationOnClick. The adapter
 * holds on to the list reference it is given, so changes the owner makes to that list show up on
 * the next bind.
 */
package com.oblalin.aurora.sfcore.notification.adapter

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.Model.Notifications.User
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity
import com.oblalin.aurora.sfcore.mustread.view.MustReadFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.notification.handlers.NavigationOnClick
import com.oblalin.aurora.sfcore.notification.model.NotificationBaseModel
import com.oblalin.aurora.zeus.notification.model.NotificationHeaderModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.views.CustomTypefaceSpan
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import com.oblalin.aurora.commons.utils.FontCache
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * notificationList is typed as Any because it mixes NotificationBaseModel rows,
 * NotificationHeaderModel headers and any other object, which is treated as a footer; the context
 * is used both to inflate views and to start activities.
 */
class NotificationAdapter(notificationList:ArrayList<Any>, val context: Context, private val navigationOnClick: NavigationOnClick): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var notificationList: ArrayList<Any>
    private var ITEM_VIEW_TYPE_BASIC = 0
    private val ITEM_VIEW_TYPE_HEADER = 1
    private val ITEM_VIEW_TYPE_FOOTER = 2
    /**
     * One Picasso instance from PicassoUtility serves every avatar load in this adapter.
     */
    private val picasso: Picasso = PicassoUtility.getPicasso()
    override fun getItemCount(): Int {
        return notificationList.size
    }

    init {
        this.notificationList = notificationList
    }

    /**
     * Classifies each item by its runtime type. A NotificationBaseModel gives 0, a
     * NotificationHeaderModel gives 1, and anything else gives 2. onCreateViewHolder turns 2 into
     * a progress-bar row, so any unknown object in the list shows up as a loading indicator.
     */
    override fun getItemViewType(position: Int): Int {
        val `object` = notificationList[position]
        return if (`object` is NotificationBaseModel) {
            ITEM_VIEW_TYPE_BASIC
        } else {
            if (`object` is NotificationHeaderModel) ITEM_VIEW_TYPE_HEADER else ITEM_VIEW_TYPE_FOOTER
        }
    }

    /**
     * Each branch checks both the holder type and the item type with a safe cast, so a mismatched
     * pair binds nothing and does not throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val `object` = notificationList[position]
        if (holder is NotificationCellHolder) {
            val notificationBaseModel = `object` as? NotificationBaseModel
            if (notificationBaseModel != null) {
                // The avatar URL comes from the single user if one is set; otherwise it falls back
                // to the first entry of listOfUser, and it stays null when neither is present.
                val imgUrl = notificationBaseModel.user?.img ?:
                notificationBaseModel.listOfUser?.firstOrNull()?.img

                // nameProfile decides whether the avatar area is shown and gives the formatted
                // name text used further down.
                val nameProfile = isImageTitleVisible(imgUrl, notificationBaseModel.text, notificationBaseModel.user?.name, notificationBaseModel.listOfUser)
                holder.profilePicImageLayout.visibility = nameProfile.isImageTitleVisible
                // Every path ends in one setProfilePlaceHolder call, so a recycled ImageView is
                // always given a new image or placeholder. When no image applies, the fixed
                // fallback string is passed in place of the URL.
                if(nameProfile.isNameVisible){
                    if(!notificationBaseModel.user?.profileImg.isNullOrEmpty()){
                        MyUtility.setProfilePlaceHolder(imgUrl, context, holder.imageTitleMain, picasso)
                    }else if(!nameProfile.imageTitleMain.isNullOrEmpty()){
                        MyUtility.setProfilePlaceHolder(imgUrl, context, holder.imageTitleMain, picasso)
                    }else{
                        MyUtility.setProfilePlaceHolder("https://intranet.example", context, holder.imageTitleMain, picasso)
                    }
                }else if(!notificationBaseModel.user?.profileImg.isNullOrEmpty()){
                    MyUtility.setProfilePlaceHolder(imgUrl, context, holder.imageTitleMain, picasso)
                } else {
                    MyUtility.setProfilePlaceHolder("https://intranet.example", context, holder.imageTitleMain, picasso)
                }

                // An empty or null formatted text hides the name line, so it takes no space in the
                // row.
                if (!nameProfile.textViewName.isNullOrEmpty()) {
                    holder.textViewName.visibility = View.VISIBLE
                    holder.textViewName.setText(nameProfile.textViewName)
                } else {
                    holder.textViewName.visibility = View.GONE
                }
                // The unread and read branches both set the card colour and the indicator state on
                // every bind, because a recycled holder still carries whatever the previous row
                // set.
                if (!notificationBaseModel.isRead) {//not read
                    // The read branch below removes the indicator background. A holder that was
                    // last bound as read would therefore have none, so the drawable captured when
                    // the holder was created is put back before it is tinted.
                    if (holder.imageViewUnreadIndicator.background == null) holder.imageViewUnreadIndicator.background = holder.unreadIndicatorBackground
                    if (holder.imageViewUnreadIndicator.background != null) {
                        // Tints the dot with the brand colour from SharedPreferencesManager;
                        // SRC_IN keeps the drawable's shape and replaces its colour.
                        holder.imageViewUnreadIndicator.background.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN)
                    }
                    holder.card_view.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    holder.imageViewUnreadIndicator.visibility = View.VISIBLE
                    holder.imageViewUnreadIndicator.contentDescription = context.getString(R.string.accessibility_notification_unread)
                } else {
                    // Read rows use the grey card, and the indicator stays VISIBLE with its
                    // background cleared, so the dot disappears but its layout space is kept.
                    holder.card_view.setBackgroundColor(ContextCompat.getColor(context, R.color.systemgrey6))
                    holder.imageViewUnreadIndicator.visibility = View.VISIBLE
                    holder.imageViewUnreadIndicator.setBackgroundResource(0)
                }
                if (!notificationBaseModel.createdAt.isNullOrEmpty()) {
                    holder.textViewDateTime.visibility = View.VISIBLE
                    // The formatted relative time is placed into the notification_time_ago string
                    // resource.
                    holder.textViewDateTime.setText(context.getString(R.string.notification_time_ago, MyUtility.formatTime(notificationBaseModel.createdAt)))
                } else {
                    holder.textViewDateTime.visibility = View.GONE
                }
                // The approval stamp appears only when the notification is actionable and has a
                // non-empty stamp. In every other case it is hidden, so a recycled row never shows
                // an old stamp.
                if (notificationBaseModel.isActionable) {
                    if (!notificationBaseModel.stamp.isNullOrEmpty()) {
                        holder.buttonApprovalStatus.visibility = View.VISIBLE
                        holder.buttonApprovalStatus.text = notificationBaseModel.stamp
                    } else holder.buttonApprovalStatus.visibility = View.GONE
                } else {
                    holder.buttonApprovalStatus.visibility = View.GONE
                }
                // The listener captures this bind's model and position. It greys the card and
                // hides the dot at once, before any server call, so the row looks read straight
                // away.
                holder.card_view.setOnClickListener(View.OnClickListener { view: View? ->
                    (holder as NotificationCellHolder).card_view.setBackgroundColor(context.resources.getColor(R.color.systemgrey6, null))
                    holder.imageViewUnreadIndicator.visibility = View.GONE
                    // Navigation runs before the read-marking call, so the screen opens whether or
                    // not the notification was already read.
                    applyActionOnNotification(notificationBaseModel)
                    if (!notificationBaseModel.isRead) {//DO NOT CALL API IF ALREADY READ.
                        // The adapter position goes along with the id so the owner can update that
                        // row after marking it read.
                        navigationOnClick.makeActivityNotificatiosAsRead(notificationBaseModel.id, position)
                    }
                })
            }
        } else if (holder is NotificationHeaderHolder) {
            val notificationHeaderModel = `object` as? NotificationHeaderModel
            if (notificationHeaderModel != null) {
                val headerHolder = holder as NotificationHeaderHolder
                headerHolder.txtHeader.text = notificationHeaderModel.title
                // Only the header at position 0 has its top margin removed and may show the unread
                // badge.
                if (position == 0) {
                    val layoutParams = headerHolder.card_view.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        val params = layoutParams
                        params.topMargin = 0
                    }
                    // A badge number of zero or less hides the badge. For example, 5 shows "5" and
                    // is announced through the accessibility_unread_count string.
                    if(notificationHeaderModel.badgeNumber > 0){
                        headerHolder.imgBadge.visibility = View.VISIBLE
                        headerHolder.imgBadge.text = notificationHeaderModel.badgeNumber.toString()
                        headerHolder.imgBadge.contentDescription = context.getString(R.string.accessibility_unread_count,notificationHeaderModel.badgeNumber.toString())

                    } else {
                        headerHolder.imgBadge.visibility = View.GONE
                    }
                } else {
                    // Other headers get back the margin recorded when the holder was created.
                    // Without this, a holder last bound at position 0 would keep a zero margin
                    // when reused further down.
                    val layoutParams = headerHolder.card_view.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = headerHolder.defaultTopMargin
                    }
                    headerHolder.imgBadge.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Must stay in step with getItemViewType: 0 inflates a notification row, 1 a header, and every
     * other value falls through to the progress bar layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            var view =
                LayoutInflater.from(parent.context).inflate(R.layout.sf_notification_row, parent, false)
            return NotificationCellHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_HEADER) {
            var view1 =
                LayoutInflater.from(parent.context).inflate(R.layout.sf_notification_header, parent, false)
            return NotificationHeaderHolder(view1)
        } else {
            var view2 = LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)
            return ProgressViewHolder(view2)
        }
    }

    /**
     * Routes a tapped notification by its type string, compared without regard to case. When there
     * is no type, it falls back to the category, and only "External" is handled there. A type that
     * matches none of the branches does nothing apart from the pull-to-refresh flag.
     */
    private fun applyActionOnNotification(notificationModel: NotificationBaseModel) {
        if (notificationModel.isActionable) {
            // Actionable notifications set the pull-to-refresh flag first, so the owner can reload
            // the list after the user acts on the opened screen.
            navigationOnClick.setPullToRefresh(true)
        }

        if (notificationModel.type != null) {
            if (notificationModel.type != null && notificationModel.type.equals("social_campaign", true)) {
                if (notificationModel.campaignId != null) {
                    // Social campaign notifications are passed back to the owner only when they
                    // carry a campaign id; without one, the tap does nothing.
                    navigationOnClick.navigateToShareSocialCamapaign(notificationModel.campaignId!!)
                }
            } else if (notificationModel.type.equals("site", true)) {
                if (notificationModel.isActionable) {
                    // Actionable site notifications open the approve/reject screen, passing the
                    // notification id, site id, private-site request id and the requesting user's
                    // id.
                    context.startActivity(Intent(context, SiteDetailBase_Activity::class.java)
                        .putExtra("contentType", "SiteApprovReject")
                        .putExtra("id", notificationModel.id)
                        .putExtra("siteId", notificationModel.siteId)
                        .putExtra("privatesiterequestid", notificationModel.privateSiteRequestId)
                        .putExtra("site_source", "inapp_notification")
                        .putExtra("userid", notificationModel.user?.id))
                } else {
                    // Non-actionable site notifications open the site request screen. The
                    // category, access and featured extras are empty strings, and siteId is also
                    // passed as the title.
                    context.startActivity(
                        Intent(context, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("categoryId", "")
                            .putExtra("categoryName", "")
                            .putExtra("siteId", notificationModel.siteId)
                            .putExtra("title", notificationModel.siteId)
                            .putExtra("isAccessRequested", "")
                            .putExtra("site_source", "inapp_notification")
                            .putExtra("isFeatured", ""))
                }
            } else if (notificationModel.type.equals("content_feed", true) || notificationModel.type.equals("home_feed", true)) {
                // Content feed and home feed notifications open the same feed screen with the
                // notification's own contentType. The feed id is passed both as feedId and as the
                // origin marker, along with the comment id so a specific comment can be targeted.
                context.startActivity(Intent(context, FeedBaseActivity::class.java)
                        .putExtra("contentType", notificationModel.contentType)
                        .putExtra("feedId", notificationModel.feedId)
                        .putExtra("siteId", notificationModel.siteId)
                        .putExtra("commingFrom", notificationModel.feedId)
                        .putExtra("feedCommentId", notificationModel.feedCommentId)
                        .putExtra("comingFromNotification", true)
                        .putExtra("id", notificationModel.id))

            } else if (notificationModel.type.equals("album_media", true)) {
                // Album media opens the viewer at position 0, with an empty JSON payload and
                // approve/reject turned off.
                val `in` = Intent(context, AlbumViewerActivity::class.java)
                `in`.putExtra("contentId", notificationModel.contentId)
                `in`.putExtra("mediaid", notificationModel.fileId)
                `in`.putExtra("myjsons", "")
                `in`.putExtra("comingFrom", "notification")
                `in`.putExtra("toShowApproveReject", false)
                `in`.putExtra("positions", 0)
                context.startActivity(`in`)
            } else if (notificationModel.type.equals("follow", true)) {
                // A follow opens the follower's profile as another person's profile, using the id
                // of the notification's user.
                context.startActivity(Intent(context, DetailActivity_All::class.java)
                        .putExtra("peopleId", notificationModel.user?.id)
                        .putExtra("contentType", "OtherProfile"))
            } else if (notificationModel.type.equals("endorse", true)) {
                // An endorse always opens the viewer's own profile, so no user id is passed.
                context.startActivity(Intent(context, DetailActivity_All::class.java)
                        .putExtra("contentType", "SelfProfile"))
            } else if (notificationModel.type.equals("mustRead", true)) {
                // Must-read notifications open a fragment through MyUtility.startFragment instead
                // of starting an activity.
                var mustReadFrag: BaseFragment = MustReadFragment.newInstance()
                MyUtility.startFragment(context, false, mustReadFrag, "", "")
            } else if (notificationModel.type.equals("newsletter", true)) {
                context.startActivity(Intent(context, DetailActivity_All::class.java)
                        .putExtra("contentType", "NewsLetter")
                        .putExtra("NewsLetterID", notificationModel.newsletterId)
                        .putExtra("screenName", "inapp_notification"))
            } else if (notificationModel.type.equals("content", true)) {
                // This category check is case-sensitive, unlike the type checks around it.
                // Shared-content notifications go to the feed screen and use feedId when it is
                // present, otherwise contentId. For example, a null feedId with contentId "c1"
                // sends "c1" as both feedId and the origin marker.
                if (notificationModel.category == "My_Content_Share") {
                    context.startActivity(Intent(context, FeedBaseActivity::class.java)
                            .putExtra("contentType", "ContentFeedItem_sharedpost")
                            .putExtra(
                                "feedId",
                                if (notificationModel.feedId != null) notificationModel.feedId else notificationModel.contentId
                            )
                            .putExtra("siteId", notificationModel.siteId)
                            .putExtra("commingFrom", if (notificationModel.feedId != null) notificationModel.feedId else notificationModel.contentId)
                            .putExtra("feedCommentId", notificationModel.feedCommentId)
                            .putExtra("comingFromNotification", true).putExtra("id", notificationModel.id))
                } else {
                    val contentTypes = notificationModel.contentType
                    // Approve/reject controls are offered only on actionable notifications that
                    // are not must-read items.
                    val isShowApprovrejectOption = notificationModel.isActionable && !notificationModel.isMustRead
                    // A known content type is logged to analytics and then matched exactly. Other
                    // strings, such as "blog" or "event", pass the analytics step but match no
                    // branch, so nothing opens.
                    if (contentTypes != null && !contentTypes.equals("INVALID", true)) {
                        FireBaseAnalytics.getInstance().setEvent_content_referral(notificationModel.contentId, contentTypes, "in_app_notification", "")
                        when (contentTypes) {
                            "BlogPost", "blog_post" -> {
                                context.startActivity(Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "BlogDetail")
                                        .putExtra("title", notificationModel.text)
                                        .putExtra("fromInApp", true)
                                        .putExtra("contentId", notificationModel.contentId)
                                        .putExtra("screenName", "inapp_notification"))
                            }
                            "Album" -> {
                                context.startActivity(Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "AlbumDetail")
                                        .putExtra("showApprovreject", isShowApprovrejectOption)
                                        .putExtra("fromInApp", true)
                                        .putExtra("title", notificationModel.text)
                                        .putExtra("mediaId", "")
                                        .putExtra("contentId", notificationModel.contentId)
                                        .putExtra("screenName", "inapp_notification"))
                            }
                            "Page" -> {
                                context.startActivity(Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "PageDetail")
                                        .putExtra("fromInApp", true)
                                        .putExtra("showApprovreject", isShowApprovrejectOption)
                                        .putExtra("title", notificationModel.text)
                                        .putExtra("contentId", notificationModel.contentId)
                                        .putExtra("screenName", "inapp_notification"))
                            }
                            "Event" -> {
                                context.startActivity(Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "EventDetail")
                                        .putExtra("showApprovreject", isShowApprovrejectOption)
                                        .putExtra("title", notificationModel.text)
                                        .putExtra("fromInApp", true)
                                        .putExtra("contentId", notificationModel.contentId)
                                        .putExtra("screenName", "inapp_notification"))
                            }
                        }
                    } else {//INVALID CONTENT_TYPE
                        // When the content type is missing or INVALID, the owner is asked to look
                        // it up through an API call. The approve/reject flag goes as a string
                        // because the map holds string values.
                        val extraParams = mapOf("contentId" to notificationModel.contentId,
                                "ItemText" to notificationModel.text,
                                "showApprovreject" to isShowApprovrejectOption.toString())
                        navigationOnClick.getContentTypeApi(extraParams)
                    }
                }
            }
        } else if (notificationModel.category != null && notificationModel.category.equals("External", true)) {
            // External notifications open their URL in a browser only when MyUtility.isValidString
            // accepts it.
            if (MyUtility.isValidString(notificationModel.url)) {
                MyUtility.sendToBroswer(notificationModel.url, context)
            }
        }
    }

    /**
     * Builds the display text for a cell and decides whether the avatar area is shown. Names are
     * bolded only where a fullName placeholder in the text matches a user. The returned
     * isNameVisible is true only when at least one placeholder was replaced.
     */
    private fun isImageTitleVisible(
        imageTitleMain: String?,
        textViewName: String?,
        userFullName: String?,
        listOfUserModel: List<com.oblalin.aurora.sfcore.Model.Notifications.User>?
    ): NameProfile {
        var textVieName: Spanned? = null
        var nameLetterDrw: Drawable? = null
        var modifiedText: String? = null
        var isFullNameVisible = false
        // Placeholders are numbered from 1 in list order. For example, text "{{fullName1}} and
        // {{fullName2}} liked this" with users A and B becomes "<b>A</b> and <b>B</b> liked this",
        // rendered as HTML. Users without a matching placeholder are skipped.
        if (listOfUserModel != null && listOfUserModel.isNotEmpty()) {
            var index = 0
            modifiedText = textViewName
            for (userModel in listOfUserModel) {
                index++
                if (modifiedText != null && modifiedText.contains("{{fullName${index}}}")) {
                    modifiedText = modifiedText.replace("{{fullName${index}}}", "<b>${userModel.name}</b>")
                    isFullNameVisible = true
                }
            }
            textVieName = Html.fromHtml(modifiedText.toString())
        } else if (!userFullName.isNullOrEmpty()) {
            if (textViewName != null && textViewName.contains("{{fullName}}")) {
                modifiedText = textViewName.replace("{{fullName}}", "<b>$userFullName</b>")
                textVieName = Html.fromHtml(modifiedText)
                isFullNameVisible = true
            } else {
                textVieName = SpannableString(textViewName.toString())
            }
        } else if(!textViewName.isNullOrEmpty()) {

            // When there is no user at all, the whole text is set in Roboto-Medium through a
            // typeface span covering every character.
            val font: Typeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
            val spanText = SpannableString("" + textViewName)
            spanText.setSpan(
                CustomTypefaceSpan("", font),
                0,
                textViewName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textVieName = spanText
        }

        // The avatar area is shown when there is an image URL, a single user name or a non-empty
        // user list, and hidden otherwise. Only a URL fills imageTitle, which onBindViewHolder
        // checks when choosing what to load.
        var showImageTitle = View.GONE
        var imageTitle: String? = null
        if (!imageTitleMain.isNullOrEmpty()) {
            showImageTitle = View.VISIBLE
            imageTitle = imageTitleMain
        }else{
            if (!userFullName.isNullOrEmpty()) {
                showImageTitle = View.VISIBLE
                nameLetterDrw = context.getDrawable(R.drawable.profile_redesign_placeholder)
            } else if (listOfUserModel != null && listOfUserModel.isNotEmpty()) {
                showImageTitle = View.VISIBLE
            }else{
                showImageTitle = View.GONE
            }
        }
        return NameProfile(showImageTitle,
            nameLetterDrw, textVieName, imageTitle, isFullNameVisible)
    }

    /**
     * Caches the row's views once per inflation so repeated binds skip findViewById.
     */
    class NotificationCellHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textViewName: TextView
        var textViewDateTime: TextView
        var buttonApprovalStatus: TextView
        var  imageTitleMain : ImageView
        var imageViewUnreadIndicator: ImageView
        var unreadIndicatorBackground: Drawable?
        var card_view: RelativeLayout
        var profilePicImageLayout : RelativeLayout


        init {
            textViewName = view.findViewById(R.id.textViewName)
            textViewDateTime = view.findViewById(R.id.textViewDateTime)
            buttonApprovalStatus = view.findViewById(R.id.buttonApprovalStatus)
            imageTitleMain = view.findViewById(R.id.imageTitleMain)
            imageViewUnreadIndicator = view.findViewById(R.id.imageViewUnreadIndicator)
            // Records the indicator's drawable from the layout before any bind. onBindViewHolder
            // uses it to restore the dot after a read row has cleared it.
            unreadIndicatorBackground = imageViewUnreadIndicator.background
            card_view = view.findViewById(R.id.card_view)
            profilePicImageLayout = view.findViewById(R.id.profilePicImageLayout)
        }
    }

    /**
     * Caches the header title, badge and card views for one inflated header layout.
     */
    class NotificationHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtHeader: TextView
        var imgBadge: TextView
        var card_view: RelativeLayout


        init {
            txtHeader = view.findViewById(R.id.txtHeader)
            imgBadge = view.findViewById(R.id.imgBadge)
            card_view = view.findViewById(R.id.card_view)
        }

        /**
         * This initializer runs after the init block above, because Kotlin runs initializers in
         * declaration order; card_view must already be assigned when it is read here. It records
         * the layout's original top margin, or 0 when the params carry no margins.
         */
        val defaultTopMargin: Int = (card_view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }

    /**
     * Carries the results of isImageTitleVisible to onBindViewHolder. isImageTitleVisible holds a
     * View visibility constant rather than a boolean, and isNameVisible reports whether a fullName
     * placeholder was substituted.
     */
    data class NameProfile(
        val isImageTitleVisible : Int = View.GONE,
        val nameLetter : Drawable? = null,
        val textViewName : Spanned? = null,
        val imageTitleMain : String? = null,
        val isNameVisible : Boolean)
}
