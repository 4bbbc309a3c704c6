/*
 * Shows a RecyclerView list that mixes notification rows, section headers and a trailing progress
 * row, and routes a tapped notification to the screen it refers to. getItemViewType picks a view
 * type from each element's runtime class, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it, with isImageTitleVisible working out the row's display text and
 * avatar visibility. A tap greys the row, then applyActionOnNotification first derives the
 * notification's type from its category and then opens an activity, a fragment or the browser, or
 * hands off to NavigationOnClick. Finally the handler is asked to mark the item read, using the
 * position captured at bind time.
 */
package com.oblalin.aurora.zeus.notification.adapter

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity
import com.oblalin.aurora.sfcore.Model.Notifications.User
import com.oblalin.aurora.zeus.mustread.view.MustReadFragment
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.notification.handlers.NavigationOnClick
import com.oblalin.aurora.zeus.notification.model.NotificationBaseModel
import com.oblalin.aurora.zeus.notification.model.NotificationHeaderModel
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.views.CustomTypefaceSpan
import com.oblalin.aurora.sfcore.views.ProgressViewHolder
import com.oblalin.aurora.zeus.network.PicassoUtility

/**
 * The list is typed as Any because it holds NotificationBaseModel rows, NotificationHeaderModel
 * headers and any other element, which is drawn as the footer. The adapter keeps the list by
 * reference and never copies it. context is used to start activities and to read strings, colours
 * and drawables. navigationOnClick receives the actions that the adapter does not perform itself.
 */
class NotificationAdapter(private var notificationList:ArrayList<Any>,val context: Context,private val navigationOnClick: NavigationOnClick): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * These three view type codes must stay distinct, because onCreateViewHolder tells the layouts
     * apart only by comparing against them. Footer is the fallback in both getItemViewType and
     * onCreateViewHolder.
     */
    private var ITEM_VIEW_TYPE_BASIC = 0
    private val ITEM_VIEW_TYPE_HEADER = 1
    private val ITEM_VIEW_TYPE_FOOTER = 2

    /**
     * Built on the application instance rather than the passed context, with the image HTTP client
     * from MyUtility. One instance is shared by all adapters.
     */
    private val picasso: Picasso = PicassoUtility.getPicasso()

    /**
     * Works in two phases on the same model. First, a known category overwrites type. Then type is
     * compared case-insensitively to pick a destination. The model is changed in place, so the
     * list element keeps the derived type after the tap. If no branch matches, the tap opens
     * nothing.
     */
    private fun applyActionOnNotification(updatedNotification: NotificationBaseModel) {
        if (updatedNotification.isActionable) {
            // Runs for every actionable notification before any routing, even when nothing below
            // ends up matching.
            navigationOnClick.setPullToRefresh(true)
        }

        // Map the notification category to the kind of screen it opens
        if (updatedNotification.category!=null) {
            // Category matching is exact and case-sensitive, unlike the type checks below. A
            // category not listed here leaves type as it was, which is the only way a row can
            // reach the social_campaign, album_media, follow or mustRead branches. For example,
            // "Like_My_Post" becomes "home_feed" and opens FeedBaseActivity.
            when(updatedNotification.category){
                "Event_Update_Email_Notification"->
                    updatedNotification.type= "content"
                "My_Content_Like"->
                    updatedNotification.type= "content"
                "My_Content_Post"->{
                    // A post without a postId cannot open a feed item. A null or empty postId
                    // falls back to "content", while a value such as "p1" gives "content_feed".
                    val s: String? = updatedNotification.details?.postId
                    updatedNotification.type= if (s.isNullOrEmpty()) "content" else "content_feed"
                }
                "Attendee_Response_Notification"->
                    updatedNotification.type= "content"
                "Mentions_Me_In_Reply"->
                    updatedNotification.type= "home_feed"
                "Site_Membership_Request"->
                    updatedNotification.type= "site"
                "Invitee_Notification"->
                    updatedNotification.type= "content"
                "Like_A_Media"->
                    updatedNotification.type= "content"
                "Mentions_Me_In_Post"->
                    updatedNotification.type= "home_feed"
                "Reply_To_Comment"->
                    updatedNotification.type= "content"
                "Also_Replied_On_Comment"->
                    updatedNotification.type= "content_feed"
                "Event_Delete_Attendee_Notification"->
                    updatedNotification.type= "content"
                "Add_Content_Feedback"->
                    updatedNotification.type= "content"
                "Also_Replied_On_My_Comment"->
                    updatedNotification.type= "content_feed"
                "Also_Replied_On_My_Post"->
                    updatedNotification.type= "content_feed"
                "Event_Unpublish_Attendee_Notification"->
                    updatedNotification.type= "content"
                "Content_Approval_Response"->
                    updatedNotification.type= "content"
                "Comments_On_My_Post_With_File"->
                    updatedNotification.type= "content_feed"
                "Replied_On_My_Liked_Post"->
                    updatedNotification.type= "content_feed"
                "Also_Replied_On_Post"->
                    updatedNotification.type= "content_feed"
                "Attendee_Delete_Notification"->
                    updatedNotification.type= "content"
                "Comments_On_My_Post"->
                    updatedNotification.type= "content_feed"
                "Mention_In_Content_Body"->
                    updatedNotification.type= "content"
                "must_read"->
                    updatedNotification.type= "content"
                "Like_My_Comment_On_Content"->
                    updatedNotification.type= "content"
                "RSVP_Yes_Confirmation_Notification"->
                    updatedNotification.type= "content"
                "Content_Like"->
                    updatedNotification.type= "content"
                "Event_Delete_Author_Organiser_Notification"->
                    updatedNotification.type= "content"
                "Like_My_Post"->
                    updatedNotification.type= "home_feed"
                "Add_Media_To_Album"->
                    updatedNotification.type= "content"
                "Endorse_Expertise"->
                    updatedNotification.type= "endorse"
                "Replied_On_My_Liked_Comment"->
                    updatedNotification.type= "content_feed"
                "Content_Approval_Request"->
                    updatedNotification.type= "content"
                "Site_Membership_Response"->
                    updatedNotification.type= "site"
                "Event_Unpublish_Author_Organiser_Notification"->
                    updatedNotification.type= "content"
                "My_Content_File_Post"->
                    updatedNotification.type= "content_feed"
                "Like_My_Reply_On_Content"->
                    updatedNotification.type= "content"
                "Change_Site_Role"->
                    updatedNotification.type= "site"
                "Content_Notification"->
                    updatedNotification.type= "content"
                "Like_My_Media"->
                    updatedNotification.type= "content"
                "Like_My_Reply"->
                    updatedNotification.type= "content_feed"
            }
        }

        // When type is still null after the mapping, only the External category does anything. A
        // row whose category was mapped above always takes this branch instead.
        if (updatedNotification.type!=null) {
            if (updatedNotification.type!=null && updatedNotification.type.equals("social_campaign", true)) {
                val campaignId = updatedNotification.campaignId
                if (campaignId != null) {
                    // Without a campaignId the tap opens nothing. Only the pull-to-refresh flag
                    // set earlier has any effect.
                    navigationOnClick.navigateToShareSocialCamapaign(campaignId)
                }
            } else if (updatedNotification.type.equals("site", true)) {
                if (updatedNotification.isActionable) {
                    // An actionable site notification opens the approve/reject flow. It passes the
                    // notification id, the membership request id and the requesting user's id so
                    // that screen can act on the request.
                    context.startActivity(
                        Intent(context, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteApprovReject")
                            .putExtra("id", updatedNotification.id)
                            .putExtra("siteId", updatedNotification.details?.siteId)
                            .putExtra("privatesiterequestid", updatedNotification.details?.siteMbrshpReqId)
                            .putExtra("site_source", "inapp_notification")
                            .putExtra("userid", updatedNotification.user?.id)
                    )
                } else {
                    // A non-actionable site notification opens the site request screen. siteId is
                    // sent as both siteId and title, and the other extras are sent as empty
                    // strings.
                    context.startActivity(
                        Intent(context, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("categoryId", "")
                            .putExtra("categoryName", "")
                            .putExtra("siteId", updatedNotification.details?.siteId)
                            .putExtra("title", updatedNotification.details?.siteId)
                            .putExtra("isAccessRequested", "")
                            .putExtra("site_source", "inapp_notification")
                            .putExtra("isFeatured", "")
                    )
                }
            } else if (updatedNotification.type.equals("content_feed", true) || updatedNotification.type.equals("home_feed", true)) {
                // content_feed and home_feed open the same feed item screen. replyId goes in as
                // feedCommentId, and postId is sent both as feedId and as commingFrom.
                context.startActivity(
                    Intent(context, FeedBaseActivity::class.java)
                        .putExtra("contentType", "FeedItem")
                        .putExtra("feedId", updatedNotification.details?.postId)
                        .putExtra("siteId", "")
                        .putExtra("commingFrom", updatedNotification.details?.postId)
                        .putExtra("feedCommentId", updatedNotification.details?.replyId)
                        .putExtra("comingFromNotification", true)
                        .putExtra("id",updatedNotification.id)
                )
            } else if (updatedNotification.type.equals("album_media", true)) {
                // The album viewer starts at position 0 with approve/reject hidden. It finds the
                // media by contentId and fileId instead of a JSON payload, so myjsons is sent
                // empty.
                context.startActivity(Intent(context, AlbumViewerActivity::class.java)
                        .putExtra("contentId", updatedNotification.contentId)
                        .putExtra("mediaid", updatedNotification.fileId)
                        .putExtra("myjsons", "")
                        .putExtra("comingFrom", "notification")
                        .putExtra("toShowApproveReject", false)
                        .putExtra("positions", 0)
                )
            } else if (updatedNotification.type.equals("follow", true)) {
                // Opens the profile of the user attached to the notification.
                context.startActivity(
                    Intent(context, DetailActivity_All::class.java)
                        .putExtra("peopleId", updatedNotification.user?.id)
                        .putExtra("contentType", "OtherProfile")
                )
            } else if (updatedNotification.type.equals("endorse", true)) {
                // Endorsements open the signed-in user's own profile, so no id is sent.
                context.startActivity(
                    Intent(context, DetailActivity_All::class.java)
                        .putExtra("contentType", "SelfProfile")
                )
            } else if (updatedNotification.type.equals("mustRead", true)) {
                val fragment: BaseFragment = MustReadFragment.newInstance()
                // The Must Read list is shown as a fragment through MyUtility, not as an activity,
                // with empty strings for the remaining arguments.
                MyUtility.startFragment(
                    context,
                    false,
                    fragment,
                    "",
                    ""
                )
            } else if (updatedNotification.type.equals("content", true)) {
                // showApproval is true only for an actionable notification that is not must-read.
                // For example, isActionable=true and isMustRead=true gives false.
                val contentType = updatedNotification.details?.contentType
                val showApproval = updatedNotification.isActionable && !updatedNotification.isMustRead
                // A null or "INVALID" (in any case) content type cannot be routed here. The
                // handler gets contentId, the text and showApproval as the string "true" or
                // "false", and is expected to look up the type itself.
                if (contentType == null || contentType.equals("INVALID", true)) {
                    // Content type unknown here, so let the handler look it up first
                    val argNotification = mutableMapOf(
                            "contentId" to updatedNotification.contentId,
                            "ItemText" to updatedNotification.text,
                            "showApprovreject" to showApproval.toString()
                    )
                    navigationOnClick.getContentTypeApi(argNotification as MutableMap<String, String>)
                } else {
                    // The referral event is logged for every known content type before the when. A
                    // type other than album, event or page is therefore logged but opens no
                    // screen.
                    FireBaseAnalytics.getInstance().setEvent_content_referral(
                            updatedNotification.details?.contentId, contentType, "in_app_notification", ""
                    )
                    // The matching here is exact and lowercase. The details!! below cannot fail on
                    // these paths, because contentType came from details and is non-null here, so
                    // details is non-null too.
                    when (contentType) {
                        "album" -> context.startActivity(
                            Intent(context, DetailActivity_All::class.java)
                                .putExtra("contentType", "AlbumDetail")
                                .putExtra("showApprovreject", showApproval)
                                .putExtra("fromInApp", true)
                                .putExtra("title", updatedNotification.text)
                                .putExtra("siteId", updatedNotification.details!!.siteId)
                                .putExtra("mediaId", "")
                                .putExtra("contentId", updatedNotification.details?.contentId)
                                .putExtra("screenName", "inapp_notification")
                                .putExtra("message_id", updatedNotification.details?.message_id)
                        )
                        "event" -> context.startActivity(
                            Intent(context, DetailActivity_All::class.java)
                                .putExtra("contentType", "EventDetail")
                                .putExtra("showApprovreject", showApproval)
                                .putExtra("title", updatedNotification.text)
                                .putExtra("fromInApp", true)
                                .putExtra("siteId", updatedNotification.details!!.siteId)
                                .putExtra("contentId", updatedNotification.details?.contentId)
                                .putExtra("screenName", "inapp_notification")
                                .putExtra("message_id", updatedNotification.details?.message_id)
                        )
                        "page" -> context.startActivity(
                            Intent(context, DetailActivity_All::class.java)
                                .putExtra("contentType", "PageDetail")
                                .putExtra("fromInApp", true)
                                .putExtra("showApprovreject", showApproval)
                                .putExtra("title", updatedNotification.text)
                                .putExtra("siteId", updatedNotification.details!!.siteId)
                                .putExtra("contentId", updatedNotification.details?.contentId)
                                .putExtra("screenName", "inapp_notification")
                                .putExtra("message_id", updatedNotification.details?.message_id)
                        )
                    }
                }
            }
        } else if (updatedNotification.category.equals("External", true)) {
            // External notifications open their url in the browser, but only when MyUtility
            // accepts it as a valid string.
            if (MyUtility.isValidString(updatedNotification.url)) {
                MyUtility.sendToBroswer(updatedNotification.url, context)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count includes headers and the footer row, so positions index the mixed list
        // directly.
        return notificationList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Decided only by runtime class. Any element that is neither model class gets the footer
        // type and is drawn as a progress row.
        val `object` = notificationList[position]
        return if (`object` is NotificationBaseModel) {
            ITEM_VIEW_TYPE_BASIC
        } else if (`object` is NotificationHeaderModel) {
            ITEM_VIEW_TYPE_HEADER
        } else {
            ITEM_VIEW_TYPE_FOOTER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int ) {
        // Holders are recycled, so every branch below sets each view's visibility and content
        // explicitly, so a reused row keeps nothing from its previous item. ProgressViewHolder
        // gets no binding, and a holder whose element has an unexpected class is left as it was.
        val `object` = notificationList[position]
        if (holder is NotificationCellHolder) {
            if (`object` is NotificationBaseModel) {
                val modelNotificationItem = `object`
                // The avatar comes from the notification's own user. When that user has no image,
                // it falls back to the first entry of listOfUser.
                var temp: String? = modelNotificationItem.user?.img
                                if (temp == null) {
                                    modelNotificationItem.listOfUser?.getOrNull(0)?.img?.let { temp = it }
                                }
                // A single call computes the display text, avatar visibility and whether any user
                // name was put into the text.
                val nameProfile = isImageTitleVisible(
                        temp, modelNotificationItem.text, modelNotificationItem.user?.name, modelNotificationItem.listOfUser
                )
                val holder1 = holder as NotificationCellHolder
                // The whole avatar area is hidden only when there is no picture, no username and
                // no user list.
                holder1.profilePicImageLayout.visibility = nameProfile.isImageTitleVisible
                                // How the image is chosen depends on whether a name was put into
                                // the text. With user.img null, listOfUser[0].img "u.png" and text
                                // containing {{fullName1}}, the second branch loads "u.png".
                                // Without that placeholder, the fixed URL is loaded instead, even
                                // though temp holds "u.png".
                                if (nameProfile.isNameVisible) {
                                    if (!modelNotificationItem.user?.img.isNullOrEmpty()) {
                                        MyUtility.setProfilePlaceHolder(temp, context, holder1.imageTitleMain, picasso)
                                    } else if (!nameProfile.imageTitleMain.isNullOrEmpty()) {
                                        MyUtility.setProfilePlaceHolder(temp, context, holder1.imageTitleMain, picasso)
                                    } else {
                                        MyUtility.setProfilePlaceHolder("https://company.example", context, holder1.imageTitleMain, picasso)
                                    }
                                } else {
                                    // When no name was inserted, only the notification's own user
                                    // image is used, and otherwise the fixed URL string.
                                    if (!modelNotificationItem.user?.img.isNullOrEmpty()) {
                                        MyUtility.setProfilePlaceHolder(temp, context, holder1.imageTitleMain, picasso)
                                    } else {
                                        MyUtility.setProfilePlaceHolder("https://company.example", context, holder1.imageTitleMain, picasso)
                                    }
                                }
                                // The name line is hidden when isImageTitleVisible produced no
                                // text, which happens when there is no username, no user list and
                                // no notification text.
                                if (!nameProfile.textViewName.isNullOrEmpty()) {
                                    holder1.textViewName.visibility = View.VISIBLE
                                    holder1.textViewName.text = nameProfile.textViewName
                                } else {
                                    holder1.textViewName.visibility = View.GONE
                                }
                                // An unread row gets a white card and the indicator tinted with
                                // the brand colour, plus a spoken description for accessibility. A
                                // read row is grey with the indicator hidden.
                                if (!modelNotificationItem.isRead) {
                                    holder1.imageViewUnreadIndicator.background?.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN)
                                    holder1.card_view.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                                    holder1.imageViewUnreadIndicator.visibility = View.VISIBLE
                                    holder1.imageViewUnreadIndicator.contentDescription = context.getString(R.string.accessibility_notification_unread)
                                } else {
                                    holder1.card_view.setBackgroundColor(ContextCompat.getColor(context, R.color.systemgrey6))
                                    holder1.imageViewUnreadIndicator.visibility = View.GONE
                                }
                                val createdAt = modelNotificationItem.createdAt
                                // Times are shown through the notification_time_ago string around
                                // MyUtility.formatTime. A missing or empty createdAt hides the
                                // line.
                                if (!createdAt.isNullOrEmpty()) {
                                    holder1.textViewDateTime.visibility = View.VISIBLE
                                    holder1.textViewDateTime.text = context.getString(R.string.notification_time_ago, MyUtility.formatTime(createdAt))
                                } else {
                                    holder1.textViewDateTime.visibility = View.GONE
                                }
                                // The approval stamp is shown only on actionable rows that have a
                                // non-empty stamp. It is hidden in every other case, so recycled
                                // rows do not show a stale stamp.
                                if (modelNotificationItem.isActionable) {
                                    val stamp = modelNotificationItem.stamp
                                    if (!stamp.isNullOrEmpty()) {
                                        holder1.buttonApprovalStatus.visibility = View.VISIBLE
                                        holder1.buttonApprovalStatus.text = stamp
                                    } else
                                        holder1.buttonApprovalStatus.visibility = View.GONE
                                } else {
                                    holder1.buttonApprovalStatus.visibility = View.GONE
                                }

                // The row is greyed before routing, so it looks read at once. The model's isRead
                // is not changed here. The captured position is the one from this bind, and it is
                // what is sent to the handler.
                holder1.card_view.setOnClickListener{
                    holder1.card_view.setBackgroundColor(context.getResources().getColor(R.color.systemgrey6, null))
                    holder1.imageViewUnreadIndicator.visibility = View.GONE

                    applyActionOnNotification(modelNotificationItem)

                    if (!modelNotificationItem.isRead)
                        // The handler is asked to mark the item read only if it was unread when
                        // bound, which avoids a repeat request on later taps of a read row.
                        navigationOnClick.makeActivityNotificatiosAsRead(modelNotificationItem.id, position)


                }
            }
        } else if (holder is NotificationHeaderHolder) {
            // Only the header at position 0 drops its top margin and may show an unread badge.
            if (`object` is NotificationHeaderModel) {
                val notificationHeaderModel = `object`
                holder.txtHeader.setText(notificationHeaderModel.title)
                if (position == 0) {
                    val params: ViewGroup.MarginLayoutParams? = holder.card_view.getLayoutParams() as? ViewGroup.MarginLayoutParams
                    params?.topMargin = 0
                    // The badge shows badgeNumber as text and speaks it through accessibility. A
                    // count of zero or less hides it.
                    if (notificationHeaderModel.badgeNumber > 0) {
                        holder.imgBadge.setVisibility(View.VISIBLE)
                        holder.imgBadge.setText(notificationHeaderModel.badgeNumber.toString())
                        holder.imgBadge.setContentDescription(context.getString(R.string.accessibility_unread_count, notificationHeaderModel.badgeNumber.toString()))
                    } else {
                        holder.imgBadge.setVisibility(View.GONE)
                    }
                } else {
                    // Other headers get back the margin read from their layout, because a recycled
                    // holder may still carry the zero margin set for position 0.
                    val params: ViewGroup.MarginLayoutParams? = holder.card_view.getLayoutParams() as? ViewGroup.MarginLayoutParams
                    params?.topMargin = holder.defaultTopMargin
                    holder.imgBadge.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Any viewType other than basic or header gets the progress-bar layout. The views are inflated
     * with attachToRoot false, as RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_row, parent, false)
            return NotificationCellHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_header, parent, false)
            return NotificationHeaderHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false)
            return ProgressViewHolder(view)
        }
    }

    /**
     * Caches the row's views once per holder, so binding does not search the view tree again.
     */
    class NotificationCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView ) {
        var textViewName: TextView = itemView.findViewById(R.id.textViewName)
        var textViewDateTime: TextView = itemView.findViewById(R.id.textViewDateTime)
        var buttonApprovalStatus: TextView = itemView.findViewById(R.id.buttonApprovalStatus)
        var imageTitleMain: ImageView = itemView.findViewById(R.id.imageTitleMain)
        var imageViewUnreadIndicator: ImageView = itemView.findViewById(R.id.imageViewUnreadIndicator)
        var card_view: RelativeLayout = itemView.findViewById(R.id.card_view)
        var profilePicImageLayout: RelativeLayout = itemView.findViewById(R.id.profilePicImageLayout)
    }

    /**
     * Holds the header's title, badge and card views.
     */
    class NotificationHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtHeader: TextView = itemView.findViewById(R.id.txtHeader)
        var imgBadge: TextView = itemView.findViewById(R.id.imgBadge)
        var card_view: RelativeLayout = itemView.findViewById(R.id.card_view)
        /**
         * Read once when the holder is built, before binding can change it, so it holds the
         * layout's own margin. It is 0 when the params are not MarginLayoutParams.
         */
        val defaultTopMargin: Int = (card_view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }

    /**
     * Result of isImageTitleVisible. It holds the avatar area visibility, a placeholder drawable,
     * the styled text for the name line, the picture URL and whether any user name was inserted.
     */
    data class  NameProfile(
        val isImageTitleVisible:Int=View.GONE,
        val nameLetter:Drawable?=null,
        val textViewName:Spanned?=null,
        val imageTitleMain:String?=null,
        val isNameVisible:Boolean
    )
    /**
     * Builds the display text in one of three ways: numbered placeholders when a user list exists,
     * otherwise a single {{fullName}} placeholder, otherwise the whole text in a medium font. It
     * then sets avatar visibility from the picture, the username or the list, in that order of
     * preference.
     */
    private fun isImageTitleVisible(profilePic: String?, notificationText: String?, notificationUsername: String?, listOfUsers: List<User>?): NameProfile {
        var ImageTitleVisible=View.GONE
        var nameLetterForImageTitle:Drawable ?=null
        var txtProfile: Spanned?=null
        var userProfile: String?=null
        var isNameVisible=false
        if (listOfUsers != null && listOfUsers.isNotEmpty()) {
                                // Bold each user's name in place of its {{fullNameN}} placeholder
                                var boldText = notificationText
                                // Placeholders are numbered from 1 in list order. With users A and
                                // B, "{{fullName1}} and {{fullName2}} liked" becomes "<b>A</b> and
                                // <b>B</b> liked". A user whose placeholder is absent is skipped,
                                // and isNameVisible turns true once any replacement happens.
                                var i = 0
                                for (user in listOfUsers) {
                                    i++
                                    if (boldText?.contains("{{fullName" + i + "}}", false) == true) {
                                        boldText = boldText?.replace("{{fullName" + i + "}}", "<b>" + user.name + "</b>", false)
                                        isNameVisible=true
                                    }
                                }
                                // The replaced text is parsed as HTML, so the inserted b tags
                                // render as bold spans.
                                txtProfile = Html.fromHtml(boldText.toString())
        } else {
            if (!notificationUsername.isNullOrEmpty()) {
                // The placeholder match is case-sensitive. Text without {{fullName}} is shown as
                // plain, unbolded text, and isNameVisible stays false.
                val matchBold = notificationText?.contains("{{fullName}}", false) == true
                if (matchBold) {
                                        txtProfile = Html.fromHtml(notificationText?.replace("{{fullName}}", "<b>$notificationUsername</b>", false))
                                        isNameVisible=true
                } else txtProfile = SpannableString(notificationText.toString())
            } else {
                                if (!notificationText.isNullOrEmpty()) {
                                    // With no username, the whole text is set in Roboto-Medium
                                    // from FontCache, with a span covering index 0 to its length.
                                    // Null or empty text yields null, which hides the name line.
                                    val fontRegular: Typeface? = com.oblalin.aurora.commons.utils.FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                                    val spannableText = SpannableString("" + notificationText)
                                    spannableText.setSpan(CustomTypefaceSpan("", fontRegular), 0, notificationText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    txtProfile = spannableText
                                } else txtProfile = null

            }
        }
        /**
         * userProfile is set only from a non-empty picture. A username alone shows the area with
         * the placeholder drawable, and a user list alone shows it with neither.
         */
        if (!profilePic.isNullOrEmpty()) {
            userProfile = profilePic
            ImageTitleVisible = View.VISIBLE

        } else if (!notificationUsername.isNullOrEmpty()) {
            ImageTitleVisible = View.VISIBLE
            userProfile = null
            nameLetterForImageTitle = context.getDrawable(R.drawable.profile_redesign_placeholder)
        } else if (listOfUsers != null && listOfUsers.isNotEmpty()) {
            ImageTitleVisible = View.VISIBLE
            userProfile = null
        } else userProfile = null

        return NameProfile(
                isImageTitleVisible = ImageTitleVisible,
                nameLetter = nameLetterForImageTitle,
                textViewName = txtProfile,
                imageTitleMain = userProfile,
                isNameVisible=isNameVisible
        )

    }

}
