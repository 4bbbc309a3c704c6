/*
 * Drives a RecyclerView feed of mixed rows. getItemViewType reads each ListOfItem's postType
 * string and maps it to a view-type code, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder hands the row to writePostUI, feedGroupedContentView, groupedTimlinePost or
 * configureFeedPosts. configureFeedPosts is the main path; it calls helpers for the HTML body, a
 * header line made of clickable SharedPostSpan ranges, link and campaign previews, polls, the
 * latest reply and attachments. Every holder constructor writes the shared context field, so
 * binding relies on RecyclerView creating a holder before it binds one. Taps that need the network
 * go out through FeedListener after the adapter has already changed listLatest and the views, and
 * the public upadteAdapterOn... methods correct or finish that state afterwards.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.Model.Activity.Site;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.model.feed.reply.Link;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.utils.spans.SharedPostUtility;

import com.oblalin.aurora.commons.utils.FontCache;

import java.util.List;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Callback;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.Networks;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import java.net.URL;
import java.util.Date;
import static com.oblalin.aurora.zeus.utils.MyUtility.convertDpToPixel;
import static com.oblalin.aurora.zeus.utils.MyUtility.isValidString;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.utils.EventStandardUtility;
import com.oblalin.aurora.zeus.utils.PreLoadingLinearLayoutManager;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.bumptech.glide.load.model.GlideUrl;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.FilesAdapterFeed;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import java.util.ArrayList;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.google.gson.Gson;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.Model.feed.ListOfAnswer;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.utils.TextViewWithImages;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import java.text.DecimalFormat;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.app.Dialog;
import android.text.Html;
import android.text.Spanned;
import android.view.Window;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.utils.MyTagHandler;
import com.oblalin.aurora.sfcore.utils.SnapToBlock;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.BottomSheetUtils;
import org.json.JSONObject;

/**
 * The adapter implements both span-click interfaces, so this one instance is handed as the click
 * target to the ExpandCollapseTextView helper (body links come back through clickedLink) and to
 * every SharedPostSpan it creates (names, sites and content come back through onSharedPostClick).
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    /**
     * These are the view-type codes that getItemViewType returns and onCreateViewHolder switches
     * on. FEEDPOSTS, TIMELINE and CAMPAIGN share one layout and one holder class, and differ only
     * in the isShared flag passed at bind time. PROGRESS has no case of its own, so it falls to
     * the default branch, as does the -1 error result, and both produce a progress-bar row that is
     * never bound.
     */
    private final int FEEDPOSTCONTENT = 1;
    private final int WRITEPOST = 2;
    private final int FEEDPOSTS = 3;
    private final int TIMELINE = 4;
    private final int CAMPAIGN = 5;
    private final int PROGRESS = 6;
    private final int GROUPEDTIMELINE = 7;
    /**
     * This is the shared Picasso instance from PicassoUtility. It is used for avatars, site
     * thumbnails, shared-card images and link and campaign thumbnails. Glide (glideManager) is
     * used instead for attachment tiles and for links that are loaded directly as images.
     */
    Picasso picasso;
    /**
     * This is the host that receives every action the adapter does not finish itself. Likes,
     * favorites, deletions, link-preview requests, reply navigation, campaign shares and retries
     * are passed here by list position.
     */
    FeedListener parentfragment;
    /**
     * This is the caller's list object itself, not a copy. deleteFeedItem, deleteFeed and
     * favoriteUnFavoriteFeed remove rows from it directly and then notify the removal, so the
     * owner sees the same contents as the adapter.
     */
    private final List<ListOfItem> listLatest;
    /**
     * When siteId is non-empty, the analytics screen name becomes "site_feed", otherwise
     * "home_feed". siteId is also passed to FilesAdapterFeed and to the composer on content
     * screens. originalSiteId is the site the composer receives on site feeds.
     */
    private final String siteId;
    private final String originalSiteId;
    private final Activity activity;
    /**
     * A single helper serves every row. Each call passes it the target TextView and the position.
     * It is built in the constructor with a 4-line limit and the localized "see more" label.
     */
    private final ExpandCollapseTextView expandCollapseTextView;

    /**
     * The display is read only to get the screen width and density, which size attachment tiles
     * and directly loaded link images.
     */
    private final Display display;
    /**
     * The constructor does not set this field. Each ViewHolder constructor assigns it from its
     * itemView, so it is non-null once any holder exists. Several update methods check it for null
     * before touching the model.
     */
    private Context context;
    /**
     * Glide is bound to the application instance rather than to the Activity, so these requests
     * follow the application lifecycle instead of the screen's.
     */
    RequestManager glideManager;
    /**
     * This records which screen hosts the feed. It changes header wording, analytics labels, the
     * composer extras, and whether unfavoriting removes the row (FAVORITE).
     */
    FeedListingTypes feedComingFrom;
    /**
     * This value is forwarded only as the "siteobject" extra when the composer is opened from a
     * site feed.
     */
    private final String siteDetail;
    private final String contentTypeString;
    private final String contentId;
    private final RecyclerView recyclerView;
    /**
     * This is the upper limit on the height of a single large attachment image. It is applied with
     * setMaxHeight after the image arrives.
     */
    private int screenHeight;
    /**
     * The constructor only stores its collaborators; no views exist yet. The layout-dependent work
     * happens in onCreateViewHolder and onBindViewHolder, after the RecyclerView has started
     * asking for holders.
     */
    public FeedAdapter(Activity activity, FeedListener parentfragment, List<ListOfItem> listLatest, RecyclerView recyclerView, Display display, String contentId,FeedListingTypes feedListingTypes,String siteDetail,String siteId,String originalSiteId,String contentTypeString,int screenHeight) {
        this.activity = activity;
        this.feedComingFrom = feedListingTypes;
        this.siteDetail = siteDetail;
        this.listLatest = listLatest;
        this.siteId = siteId;
        this.originalSiteId = originalSiteId;
        this.display = display;
        glideManager = Glide.with(simpplr.getInstance());
        this.parentfragment = parentfragment;
        this.recyclerView = recyclerView;
        this.contentTypeString = contentTypeString;
        expandCollapseTextView = new ExpandCollapseTextView(this, 4,simpplr.getInstance().getResources().getString(R.string.common_see_more));
        this.contentId =  contentId;
        this.screenHeight = screenHeight;
        picasso = PicassoUtility.getPicasso();
    }

    /**
     * This binds one post row in a fixed order: dividers, body, shared card or link preview,
     * header line, date, like state, latest reply, enabled state, poll, failed-post banner,
     * attachments and campaign card, and last the shared-row overrides. Later steps can overwrite
     * earlier ones. For example, textViewUserName is set by the header chain, again by
     * handleAuthor for contentItem rows, and again for shared blog posts, so the last writer wins.
     */
    private void configureFeedPosts(Feed_ViewHolderType_Event viewHolder, int position, boolean isFromContentDetailsPage, boolean isShared) {
        // A row whose postType is "contentItem" is drawn as part of a content group. It gets no
        // top divider, no more-button, an inset reply separator and only the plain author name as
        // its header.
        boolean iscontentFeedItem = false;
        if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("contentItem")) {
            iscontentFeedItem = true;
        }
        // The top divider lines are hidden on the first row of the list and on every contentItem
        // row. They are shown on all other rows.
        if (listLatest != null && position == 0 || iscontentFeedItem) {
            viewHolder.bottomlines.setVisibility(View.GONE);

        } else {
            viewHolder.bottomlines.setVisibility(View.VISIBLE);
        }

        if (iscontentFeedItem) {
            viewHolder.morebutton.setVisibility(View.GONE);
        } else {
            viewHolder.morebutton.setVisibility(View.VISIBLE);
        }

        // The reply separator is 1.5dp tall and full width. contentItem rows give it 10dp side
        // insets. Other rows get zero margins, which also undoes the insets on a holder recycled
        // from a contentItem row.
        RelativeLayout.LayoutParams bottombordwerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyUtility.convertDpToPixel(1.5f));
        if (iscontentFeedItem) {
            viewHolder.contentGroupSeperator.setVisibility(View.VISIBLE);
            bottombordwerParams.setMargins(MyUtility.convertDpToPixel(10), 0, MyUtility.convertDpToPixel(10), 0);
            viewHolder.lastReplyLine.setLayoutParams(bottombordwerParams);
        } else {
            bottombordwerParams.setMargins(0, 0, 0, 0);
            viewHolder.lastReplyLine.setLayoutParams(bottombordwerParams);
        }

        viewHolder.textViewComment.setLinksClickable(true);
        viewHolder.textViewComment.setTag(position);
        // The body always goes through handleBody before display. isShowMoreShowing chooses
        // between the collapsible 4-line version with a "see more" label and the full HTML without
        // a collapse.
        if (MyUtility.isValidString(listLatest.get(position).getBody())) {
            if (listLatest.get(position).isShowMoreShowing()) {
                expandCollapseTextView.makeTextViewResizable(context, viewHolder.textViewComment, 4, context.getResources().getString(R.string.common_see_more), true, handleBody(listLatest.get(position)), position);
            } else {
                expandCollapseTextView.setTextViewHTML(viewHolder.textViewComment, handleBody(listLatest.get(position)));
            }
        }

        // Three mutually exclusive layouts are chosen here. The first is a shared content card,
        // used when the post is a link, or the row is a timeline or campaign row, and its Link has
        // a type. The second is an external link preview for the first URL in getListOfLinks. The
        // third shows neither. Each branch hides the other branches' views, because a recycled
        // holder may still show them.
        if (listLatest.get(position).getPostType() != null && (listLatest.get(position).getPostType().equals("link") || isShared)  && listLatest.get(position).getLink() != null && MyUtility.isValidString(listLatest.get(position).getLink().getType())) {
            // The date line is hidden for shared cards because handleSharedPost writes its own
            // date into the card subtitle.
            viewHolder.textViewUserDate.setVisibility(View.GONE);
            if(listLatest.get(position).getLink()!=null && listLatest.get(position).getLink().getType()!=null){
                handleSharedPost(position, listLatest.get(position), viewHolder,isShared);
            }
            viewHolder.externalLinkView.setVisibility(View.GONE);
        } else if (listLatest.get(position).getListOfLinks() != null && listLatest.get(position).getListOfLinks().size() > 0
                && MyUtility.isValidString(listLatest.get(position).getListOfLinks().get(0))) {
            viewHolder.textViewUserDate.setVisibility(View.VISIBLE);
            viewHolder.sharedPost.setVisibility(View.GONE);
            // Only the first detected URL gets a preview card; any other URLs stay as ordinary
            // links inside the body text.
            externaLinkPreview(viewHolder, position, listLatest.get(position).getListOfLinks().get(0));
        } else {
            viewHolder.textViewUserDate.setVisibility(View.VISIBLE);
            viewHolder.sharedPost.setVisibility(View.GONE);
            viewHolder.externalLinkView.setVisibility(View.GONE);
        }

        // The body view is shown only when the raw body is a valid string, handleBody returns
        // non-empty text, and the body is not exactly "<p></p>" or "<p><br/></p>". Those two
        // markups would render only as blank space.
        if (MyUtility.isValidString(listLatest.get(position).getBody()) && handleBody(listLatest.get(position)) != null && !handleBody(listLatest.get(position)).isEmpty()) {
            if (!listLatest.get(position).getBody().equalsIgnoreCase("<p></p>") && !listLatest.get(position).getBody().equalsIgnoreCase("<p><br/></p>")) {
                viewHolder.textViewComment.setVisibility(View.VISIBLE);
            } else {
                viewHolder.textViewComment.setVisibility(View.GONE);
            }
        } else {
            viewHolder.textViewComment.setVisibility(View.GONE);
        }
        // The LinkMovementMethod is needed for the ClickableSpans in the body to receive taps.
        // Without it the links are drawn but do not respond.
        viewHolder.textViewComment.setMovementMethod(LinkMovementMethod.getInstance());

        ListOfItem listItem = listLatest.get(position);
        AuthoredBy authoredBy = listItem.getAuthoredBy();


        // If the author has no image, a fixed fallback string is passed instead, so
        // setProfilePlaceHolder still runs for every row.
        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getImg())) {
            MyUtility.setProfilePlaceHolder(authoredBy.getImg(), context, viewHolder.imageUserProfile,picasso
            );
        } else {
            MyUtility.setProfilePlaceHolder("https://company.example", context, viewHolder.imageUserProfile,picasso
            );
        }
        // The description is cleared so that a description left by the row this holder showed
        // before is not read out for the new row.
        viewHolder.textViewUserName.setContentDescription(null);

        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getName())) {
            String userName = listItem.getAuthoredBy().getName();
            viewHolder.textViewUserName.setVisibility(View.VISIBLE);
            viewHolder.textViewUserName.setText(userName);
        }else{
            viewHolder.textViewUserName.setVisibility(View.GONE);

        }
        // The header line comes from the first matching case. A post in a site uses the promoted
        // form if its Link came from the promote modal. Otherwise the order is: a share of another
        // post, a post on a content item (skipped on content screens), a created site, a post
        // addressed to a person, and finally just the author. Each handler builds a
        // SpannableString with clickable name ranges.
        if (listLatest.get(position).getSite() != null) {
            if(listLatest.get(position).getLink()!=null && listLatest.get(position).getLink().isFromPromoteModal()) {
                handleSiteSharePromoted(listLatest.get(position), viewHolder.textViewUserName);
            }else {
                handleSiteShare(listLatest.get(position), viewHolder.textViewUserName);
            }
        } else if (listLatest.get(position).getOriginalPost() != null) {
            handlePostShare(listLatest.get(position), viewHolder.textViewUserName);
        } else if (listLatest.get(position).getPostedOn() != null && feedComingFrom!=FeedListingTypes.CONTENT) {
            handlePageDetailShare(listLatest.get(position), viewHolder.textViewUserName);
        } else if (listItem.getCreatedSite() != null) {
            handleAddedSite(listItem, viewHolder.textViewUserName);
        } else if (listItem.getAddressedTo() != null) {
            handleSharedWithPeople(listItem, viewHolder.textViewUserName);
        } else {
            handleAuthor(listLatest.get(position), viewHolder.textViewUserName);
        }

        // A contentItem row always ends with the bare author name, replacing whichever header the
        // chain above produced.
        if(iscontentFeedItem) {
            handleAuthor(listLatest.get(position), viewHolder.textViewUserName);
        }

        // A missing timestamp hides the date. When the timestamp is present, the date's visibility
        // stays as the link branch above left it, so a shared card keeps its date hidden even with
        // a timestamp.
        if (MyUtility.isValueAvailable(listItem.getCreatedAt())) {
            viewHolder.textViewUserDate.setText(MyUtility.getCommentCreatedDate(listItem.getCreatedAt(),true,context));
        } else {
            viewHolder.textViewUserDate.setVisibility(View.GONE);
        }

        // The image is cleared first so a recycled holder cannot keep the other icon. The tag
        // string "likedAdded" or "likedempty" is what handleLikeClick later reads to decide
        // between like and unlike, so the icon and the tag must always change together.
        viewHolder.likeImage.setImageResource(0);
        if (listItem.getIsLiked()) {
            MyUtility.darkModeImagePlaceholderBrand(context,R.drawable.content_liked);
            viewHolder.likeImage.setImageResource(R.drawable.content_liked);
            viewHolder.likeImage.setTag("likedAdded");
        } else {
            viewHolder.likeImage.setTag("likedempty");
            viewHolder.likeImage.setImageResource(R.drawable.content_like);
            MyUtility.darkModeImagePlaceholderBlack60(context,R.drawable.content_like);
        }
        // The count text is written even when it is zero, because getLikeCount later parses this
        // text to compute the next count. Only the view's visibility hides a zero.
        viewHolder.likeCount.setText("" + listItem.getLikeCount());
        if (listItem.getLikeCount() > 0) {
            viewHolder.likeCount.setVisibility(View.VISIBLE);
            viewHolder.likeCount.setContentDescription(context.getString(R.string.accessibility_like_count,""+listItem.getLikeCount()));
        } else {
            viewHolder.likeCount.setVisibility(View.GONE);
            viewHolder.likeCount.setContentDescription("");
        }
        // The reply preview needs a positive total and a non-empty list. It shows the last entry
        // of getListOfRecentComments; otherwise the whole reply block is hidden.
        if (listItem.getRecentComments() != null && listItem.getRecentComments().getTotal() > 0 && listItem.getRecentComments().getListOfRecentComments().size() > 0) {
            viewHolder.lastreplyparentlayout.setVisibility(View.VISIBLE);
            ListOfRecentComment listReplyCommentItem = listItem.getRecentComments().getListOfRecentComments().get(listItem.getRecentComments().getListOfRecentComments().size() - 1);
            AuthoredBy lastAuthoredBy = listReplyCommentItem.getAuthoredBy();
            // When offline, the reply avatar uses the fixed fallback string even if an image
            // address exists. The post author's avatar above has no such connectivity check.
            if (MyUtility.isConnected() && lastAuthoredBy != null && MyUtility.isValueAvailable(lastAuthoredBy.getImg())) {
                MyUtility.setProfilePlaceHolder(
                        lastAuthoredBy.getImg(), context, viewHolder.lastUserImage,picasso
                );
            } else {
                MyUtility.setProfilePlaceHolder(
                        "https://company.example", context, viewHolder.lastUserImage,picasso
                );
            }
            // The shown reply count is capped at 999
            int totalCount = (listItem.getRecentComments().getTotal() >= 999) ? 999 : listItem.getRecentComments().getTotal();
            // A total of 1 or less gets the singular label and anything larger gets the plural.
            // For example, a total of 2 shows "2" plus the plural word, and 1500 shows "999" plus
            // the plural word.
            if (totalCount > 1) {
                viewHolder.totalReplies.setText(totalCount + " " + context.getResources().getString(R.string.common_feed_reply_plural));
            } else {
                viewHolder.totalReplies.setText(totalCount + " " + context.getResources().getString(R.string.common_feed_reply_singular));
            }
            // The trailing space separates the name from the comment text that follows it.
            viewHolder.lastUserName.setText(listReplyCommentItem.getAuthoredBy().getName() + " ");


            if (listReplyCommentItem.getBody() != null && !listReplyCommentItem.getBody().isEmpty()) {
                // Inline img tags are removed with a non-greedy match, so an image reply previews
                // as text only. For example, "<p>Hi<img src=x></p>" becomes "<p>Hi</p>". An empty
                // body shows the generic replied message instead.
                setTextViewHTML(viewHolder.lastComment, listReplyCommentItem.getBody().replaceAll("<img.+?>",""));
            } else {
                viewHolder.lastComment.setText(context.getResources().getString(R.string.feed_replied_message));
            }
            // Single-line mode with an end ellipsis keeps the reply preview to one row, however
            // long the name or comment is.
            viewHolder.lastUserName.setSingleLine(true);
            viewHolder.lastComment.setMaxLines(1);
            viewHolder.lastComment.setSingleLine(true);
            viewHolder.lastUserName.setEllipsize(TextUtils.TruncateAt.END);
            viewHolder.lastComment.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            viewHolder.lastreplyparentlayout.setVisibility(View.GONE);

        }

        // A row without a valid id cannot be liked or favorited, so both tap areas are disabled.
        // postingComment ends up hidden in both branches.
        boolean enableLauout = MyUtility.isValidString(listItem.getId());
        if (enableLauout) {
            viewHolder.favoriteLayout.setEnabled(true);
            viewHolder.likeParentLayout.setEnabled(true);
            viewHolder.postingComment.setVisibility(View.GONE);

        } else {
            viewHolder.favoriteLayout.setEnabled(false);
            viewHolder.likeParentLayout.setEnabled(false);
            viewHolder.postingComment.setVisibility(View.GONE);
        }
        // Poll rows reuse the pollnotsupported container. A poll the user has voted on shows
        // results. An open poll shows radio buttons and a vote button, and only in that case is
        // the poll-displayed analytics event sent.
        if (listItem.getPostType().equalsIgnoreCase("poll")) {
            viewHolder.pollnotsupported.setVisibility(View.VISIBLE);
            if (listItem.getPoll() != null) {
                if (listItem.getPoll().getHasVoted()) {
                    renderVotedView(viewHolder.pollnotsupported, listItem);
                } else {
                    FireBaseAnalytics.getInstance().sendPollDisplayedEvent();
                    renderVotingView(viewHolder.pollnotsupported,listItem);
                }
            }
        } else {
            viewHolder.pollnotsupported.setVisibility(View.GONE);
        }



        // A failed local post is recognized by an empty, non-null id together with postType
        // "postfailed". It shows the retry banner, its attachment images stop responding, and the
        // banner wording differs on content screens. An "uploaded" row re-enables its images and
        // forces enableLauout to true, so its file list is treated as enabled even without an id.
        if (listItem.getId() != null && listItem.getId().isEmpty() && listItem.getPostType().equalsIgnoreCase("postfailed")) {
            viewHolder.layoutCommentFailed.setVisibility(View.VISIBLE);
            viewHolder.postingComment.setVisibility(View.GONE);
            disableAllImageClick(viewHolder, false);
            if(feedComingFrom==FeedListingTypes.CONTENT){
                viewHolder.commentFailed.setText(context.getResources().getString(R.string.feed_composed_comment_failed));
            }else {
                viewHolder.commentFailed.setText(context.getResources().getString(R.string.feed_composed_post_failed));
            }
        }else if(listItem.getPostType()!=null && listItem.getPostType().equalsIgnoreCase("uploaded")){
            disableAllImageClick(viewHolder, true);
            viewHolder.layoutCommentFailed.setVisibility(View.GONE);
            enableLauout = true;
        }
        else {
            disableAllImageClick(viewHolder, true);
            viewHolder.layoutCommentFailed.setVisibility(View.GONE);
        }
        // The same flag is handed to FilesAdapterFeed for the non-image files of this row.
        handleListOfFiles(viewHolder, position, enableLauout);

        // Campaign metadata adds a second card, separate from the link preview above, and it is
        // bound by externaLinkPreviewCampaign.
        if (listLatest.get(position).getMetadata() != null && listLatest.get(position).getMetadata().getCampaignInfo() != null) {
            viewHolder.externalLinkView_campaign.setVisibility(View.VISIBLE);
            externaLinkPreviewCampaign(viewHolder, listLatest.get(position));
        } else {
            viewHolder.externalLinkView_campaign.setVisibility(View.GONE);
        }


        // These are the overrides for shared rows (timeline and campaign) whose Link has a type.
        // Like and favorite areas and the bottom line are hidden. A shared blog post keeps the
        // avatar and shows the promoting author as a clickable name. Every other content type
        // hides both avatars and takes its title from handleFeedTimeLine.
        if(isShared && listItem.getLink() != null && MyUtility.isValidString(listItem.getLink().getType())){
            viewHolder.likeParentLayout.setVisibility(View.GONE);
            viewHolder.favoriteParentLayout.setVisibility(View.GONE);
            viewHolder.bottom_line.setVisibility(View.GONE);
            Link shareItem = listItem.getLink();
            if(shareItem.getType().equalsIgnoreCase("blogpost")) {
                viewHolder.profilePicImageLayout.setVisibility(View.VISIBLE);
                viewHolder.imageUserProfile_Site.setVisibility(View.GONE);

                if (shareItem.getAuthoredBy() != null) {
                    // The name's range is found with indexOf inside the composed string, so the
                    // span covers exactly the name. For example, a name "Ann" at the start of the
                    // string gives the span 0 to 3.
                    String userNamePromoted = shareItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_blogpost);
                    SharedPost profileShared = SharedPostUtility.setProfileSpan(shareItem.getAuthoredBy().getId());
                    SharedPostSpan profileSpanShared = new SharedPostSpan(profileShared, this,ContextCompat.getColor(context, R.color.black_90));
                    SpannableString spannablePostShared = new SpannableString(userNamePromoted);
                    SharedPostUtility.setSharedPost(profileSpanShared, spannablePostShared, userNamePromoted.indexOf(shareItem.getAuthoredBy().getName()), userNamePromoted.indexOf(shareItem.getAuthoredBy().getName()) + shareItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
                    viewHolder.textViewUserName.setText(spannablePostShared);
                    viewHolder.textViewUserName.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }else{
                viewHolder.profilePicImageLayout.setVisibility(View.GONE);
                viewHolder.imageUserProfile_Site.setVisibility(View.GONE);
                Site site =  listItem.getSite();
                if(site!=null) {
                    viewHolder.imageUserProfile_Site.setVisibility(View.GONE);
                    // RGB_565 stores a pixel in 2 bytes instead of the 4 used by ARGB_8888, which
                    // halves the memory for this thumbnail. The sites drawable is the placeholder.
                    picasso.load(site.getImgThumbnail()).placeholder(R.drawable.sites).config(Bitmap.Config.RGB_565).fit().centerCrop().into(viewHolder.imageUserProfile_Site);
                    handleFeedTimeLine(listItem, viewHolder.textViewUserName);
                }
            }

        }else{
            // Non-shared rows bring back the like and favorite areas and the user avatar, undoing
            // what a recycled shared row may have hidden.
            viewHolder.likeParentLayout.setVisibility(View.VISIBLE);
            viewHolder.favoriteParentLayout.setVisibility(View.VISIBLE);

            viewHolder.profilePicImageLayout.setVisibility(View.VISIBLE);
            viewHolder.imageUserProfile_Site.setVisibility(View.GONE);
        }


    }



    /**
     * The same enabled flag is applied to all six attachment image views. Passing false stops a
     * failed post from opening the album viewer, and passing true enables them again.
     */
    private void disableAllImageClick(Feed_ViewHolderType_Event viewHolderFeedPost, boolean shouldEnable) {
        disableImageClick(viewHolderFeedPost.singleImageView, shouldEnable);
        disableImageClick(viewHolderFeedPost.firstImage, shouldEnable);
        disableImageClick(viewHolderFeedPost.firstImageofthree, shouldEnable);
        disableImageClick(viewHolderFeedPost.secondImage, shouldEnable);
        disableImageClick(viewHolderFeedPost.secondImageofthree, shouldEnable);
        disableImageClick(viewHolderFeedPost.thirdImage, shouldEnable);
    }

    private  void disableImageClick(ImageView imageviewImage, boolean shouldEnable) {
        imageviewImage.setEnabled(shouldEnable);
    }


    /**
     * These are the callbacks the host implements. The adapter calls them after its own local
     * updates and passes list positions that are valid at the moment of the call.
     */
    public interface FeedListener {
        void hideKeyBoard();

        void redirecToReply(ListOfItem feedItem, boolean isFromBody);

        /**
         * The third argument is the timestamp tag stored on the item through
         * setExternalLinkUniqueId. getUniqueId lets the host check that a response still belongs
         * to the row at that position.
         */
        void externalLinkApi(int position, String url, String jsonObject);

        void handleLinkClick(String linkUrl, int position);

        void feedItemFavoriteClick(int position, String postId, boolean shouldFavorite);

        void feedItemLikeClick(int counts, String postId, String serviceName, boolean isFromComment);

        void deleteFeedItem(int position, String postId);

        void shareCampaignClicked(Metadata metadata, int position);

        void retryFailedComment(int position, String postID);

        /**
         * The retry dialog calls this with the item's attached image files, its position and
         * getBodyRealText as the last argument.
         */
        void retryFailedComment(List<MediaFileItems> FilePathName, int position, String postID);


    }

    /**
     * This works in two phases. With no ExternalLink on the item yet, the preview is hidden and
     * requested through the host. Once the item has one, the card is built in one of three forms:
     * a thumbnail and/or title card, a bare image for which the URL itself is loaded with Glide,
     * or a video placeholder. showVideoPlayButton runs on every path so the play overlay always
     * matches the link type.
     */
    private void externaLinkPreview(final Feed_ViewHolderType_Event vh, final int position, String publicUri) {

        if (listLatest.get(position).getExternalLink() != null) {

            final ExternalLink externalLinkResult = listLatest.get(position).getExternalLink();
            if (externalLinkResult != null) {
                // A link of type UNSUPPORTED keeps the preview hidden entirely and gets no click
                // handler.
                if (MyUtility.isValidString(externalLinkResult.getType()) && externalLinkResult.getType().equalsIgnoreCase("UNSUPPORTED")) {
                    vh.externalLinkView.setVisibility(View.GONE);
                } else {

                    vh.externalLinkView.setVisibility(View.VISIBLE);
                    try {
                        URL aURL = new URL(externalLinkResult.getUrl());
                        String loadHost = aURL.getHost();
                        vh.linkUrl.setText(loadHost.replaceFirst("(?i)^www\\.", ""));
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();
                    }
                    // The full URL is kept in linkUrl's tag, and the click handler reads it back
                    // from there for non-video links.
                    vh.linkUrl.setTag(externalLinkResult.getUrl());
                    vh.externalLinkView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Video links go to the stream opener for stream domains, to the
                            // browser for one named provider, and otherwise to the in-app video
                            // activity. Every other type opens the tagged URL in the browser.
                            if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                                if (MyUtility.isDomainNameMSStream(externalLinkResult.getUrl())) {
                                    MyUtility.openMSStreamVideo(externalLinkResult.getUrl(), context);
                                } else {
                                    if (MyUtility.isValidString(externalLinkResult.getProviderName()) && externalLinkResult.getProviderName().equalsIgnoreCase("Panopto")) {
                                        MyUtility.openLinkInBrowser(externalLinkResult.getUrl(), context);
                                    } else {
                                        MyUtility.sendToVideoActivity(externalLinkResult, context, feedComingFrom);
                                    }
                                }
                            } else {
                                MyUtility.sendToBroswer(vh.linkUrl.getTag().toString(), context);
                            }
                        }
                    });
                    if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                        vh.linkTitle.setText(externalLinkResult.getTitle());
                        vh.linearlayouttitleurl.setVisibility(View.VISIBLE);
                    } else {
                        vh.linearlayouttitleurl.setVisibility(View.GONE);
                    }

                    // Check image is there then load using glide/picasso and if anyissue using FallBack images
                    if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl()) || MyUtility.isValidString(externalLinkResult.getTitle())) {

                        // The card layout is used whenever there is a thumbnail or a title. If
                        // loading the thumbnail fails, the placeholder frame is shown instead.
                        vh.completeLinkLayout.setVisibility(View.VISIBLE);
                        vh.singleImageLayout.setVisibility(View.GONE);
                        if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                            // The thumbnail address goes through MyUtility.thumpUrl before
                            // loading. On success true is passed, so a video whose thumbnail
                            // loaded gets the black background; on failure, or with no thumbnail,
                            // it stays transparent.
                            picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).into(vh.linkImagePreview, new Callback() {
                                @Override
                                public void onSuccess() {
                                    vh.linkImagePreview.setVisibility(View.VISIBLE);
                                    vh.placeholderlinkPreview.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, vh, true);
                                }

                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    vh.linkImagePreview.setVisibility(View.GONE);
                                    vh.placeholderlinkPreview.setVisibility(View.VISIBLE);
                                    showVideoPlayButton(externalLinkResult, vh, false);

                                }
                            });

                        } else {
                            vh.linkImagePreview.setVisibility(View.GONE);
                            vh.placeholderlinkPreview.setVisibility(View.VISIBLE);
                            showVideoPlayButton(externalLinkResult, vh, false);
                        }

                    }
                    // Without thumbnail and title
                    else {
                        // For a video with neither title nor thumbnail, only the placeholder area
                        // is kept. The play button is hidden here and then made visible again by
                        // showVideoPlayButton, so the net result is the placeholder with a play
                        // button.
                        if ("video".equalsIgnoreCase(externalLinkResult.getType())) {
                            vh.linkImagePreview.setVisibility(View.GONE);
                            vh.placeholderlinkPreview.setVisibility(View.VISIBLE);
                            vh.videoplay_button.setVisibility(View.GONE);
                            showVideoPlayButton(externalLinkResult, vh, false);

                        } else if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                            vh.completeLinkLayout.setVisibility(View.GONE);
                            vh.singleImageLayout.setVisibility(View.VISIBLE);

                            Point screenSize = new Point();
                            display.getSize(screenSize);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            display.getMetrics(displayMetrics);
                            // densityDpi is the width threshold. For example, with densityDpi 420,
                            // a drawable 300 wide keeps its size, with 300 used as dp, and a
                            // drawable 1000 wide fills the layout with 10dp margins.
                            final int densityDpi = displayMetrics.densityDpi;
                            // The link itself is loaded as an image
                            glideManager.load(externalLinkResult.getUrl()).centerCrop().listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    vh.completeLinkLayout.setVisibility(View.GONE);
                                    vh.singleImageLayout.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, vh, false);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    vh.linkImagePreviewImage.setVisibility(View.VISIBLE);
                                    vh.placeholderlinkPreview.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, vh, false);
                                    return false;
                                }
                            }).into(new SimpleTarget<Drawable>() {

                                @Override
                                public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                                    // The size is read from the drawable, and the layout change is
                                    // posted to the view's message queue so it runs outside this
                                    // callback.
                                    final int imgWidth = resource.getMinimumWidth();
                                    final int imgHeight = resource.getMinimumHeight();
                                    vh.linkImagePreviewImage.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Small images keep their own size, larger ones fill the layout
                                            if (imgWidth < densityDpi) {
                                                vh.linkImagePreviewImage.getLayoutParams().width = MyUtility.convertDpToPixel(imgWidth, context);
                                                vh.linkImagePreviewImage.getLayoutParams().height = MyUtility.convertDpToPixel(imgHeight, context);
                                            } else {
                                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                                layoutParams.leftMargin = MyUtility.convertDpToPixel(10, context);
                                                layoutParams.rightMargin = MyUtility.convertDpToPixel(10, context);
                                                layoutParams.topMargin = MyUtility.convertDpToPixel(10, context);
                                                vh.linkImagePreviewImage.setLayoutParams(layoutParams);
                                            }
                                            vh.linkImagePreviewImage.requestLayout();
                                            showVideoPlayButton(externalLinkResult, vh, false);
                                        }
                                    });
                                    // drawableToBitmap is what actually puts the loaded image into
                                    // the view, because a SimpleTarget does not set any view
                                    // itself.
                                    MyUtility.drawableToBitmap(resource, vh.linkImagePreviewImage);

                                }
                            });

                        }
                        // The call is repeated after the branches, so the play-button state is
                        // also set when the link has no URL at all.
                        showVideoPlayButton(externalLinkResult, vh, false);

                    }
                }
            }
        } else {
            // No preview yet: request it with a unique id
            vh.externalLinkView.setVisibility(View.GONE);
            // The current time in milliseconds serves as the request id. It is stored on the item
            // and sent with the request, and getUniqueId compares the two when a response arrives.
            // The URL is tagged now, so a tap made before the preview exists still finds it.
            String tag = "" + new Date().getTime();
            listLatest.get(position).setExternalLinkUniqueId("" + tag);
            parentfragment.externalLinkApi(position, publicUri, tag);
            vh.linkUrl.setTag(publicUri);
        }
    }

    /**
     * This builds the campaign card in three parts: the share button, one row per social network
     * with a shared tick, and the URL preview or a brand-coloured fallback box. configureFeedPosts
     * calls it only when getCampaignInfo is non-null, so metadata is non-null here.
     */
    private void externaLinkPreviewCampaign(final Feed_ViewHolderType_Event vh, final ListOfItem currentListItem) {
        Metadata metadata = currentListItem.getMetadata();
        // The share button appears only when the advocacy setting from SharedPreferencesManager is
        // on and the campaign is active.
        if (SharedPreferencesManager.getIsEmployeeAdvocacyEnabled()) {
            if (metadata.getCampaignInfo() != null && metadata.getCampaignInfo().isActive()) {
                vh.shareCampaignButton.setVisibility(View.VISIBLE);
            } else {
                vh.shareCampaignButton.setVisibility(View.GONE);
            }
        } else {
            vh.shareCampaignButton.setVisibility(View.GONE);
        }

        // Each network row appears only when the campaign includes that network, and its tick
        // appears only when the user has already shared there.
        if (metadata.getCampaignInfo() != null && metadata.getCampaignInfo().getNetworks() != null) {
            Networks networks = metadata.getCampaignInfo().getNetworks();
            if (networks.getFacebook() != null) {
                vh.facebook_layout.setVisibility(View.VISIBLE);
                if (networks.getFacebook().isHasShared()) {
                    vh.hasSharedFacebook.setVisibility(View.VISIBLE);
                } else {
                    vh.hasSharedFacebook.setVisibility(View.GONE);
                }
            } else {
                vh.facebook_layout.setVisibility(View.GONE);
            }
            if (networks.getTwitter() != null) {
                vh.twitter_layout.setVisibility(View.VISIBLE);
                if (networks.getTwitter().isHasShared()) {
                    vh.hasSharedTwitter.setVisibility(View.VISIBLE);
                } else {
                    vh.hasSharedTwitter.setVisibility(View.GONE);
                }
            } else {
                vh.twitter_layout.setVisibility(View.GONE);
            }
            if (networks.getLinkedin() != null) {
                vh.linkedin_layout.setVisibility(View.VISIBLE);
                if (networks.getLinkedin().isHasShared()) {
                    vh.hasSharedlinkedin.setVisibility(View.VISIBLE);
                } else {
                    vh.hasSharedlinkedin.setVisibility(View.GONE);
                }
            } else {
                vh.linkedin_layout.setVisibility(View.GONE);
            }
        }

        if (metadata.getCampaignInfo() != null && metadata.getCampaignInfo().getUrlPreview() != null) {

            final UrlPreview externalLinkResult = metadata.getCampaignInfo().getUrlPreview();

            // If the campaign URL is malformed, the error is logged and both the host text and the
            // tag become empty strings.
            try {
                vh.noImageCampaignParent.setVisibility(View.GONE);
                vh.linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                URL aURL = new URL(metadata.getCampaignInfo().getCampaignUrl());
                String loadHost = aURL.getHost();
                vh.linkUrl_campaign.setText(loadHost.replaceFirst("(?i)^www\\.", ""));
                vh.linkLayoutCampaignParent.setTag(metadata.getCampaignInfo().getCampaignUrl());
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                vh.linkUrl_campaign.setText("");
                vh.linkLayoutCampaignParent.setTag("");
            }

            // The stream-domain check and the browser fallback use the campaign URL stored in the
            // tag, while the named-provider case and the video activity use the preview's own URL.
            vh.linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                        if (MyUtility.isDomainNameMSStream(vh.linkLayoutCampaignParent.getTag().toString())) {
                            MyUtility.openMSStreamVideo(vh.linkLayoutCampaignParent.getTag().toString(), context);
                        } else {
                            if (MyUtility.isValidString(externalLinkResult.getProvider_name()) && externalLinkResult.getProvider_name().equalsIgnoreCase("Panopto")) {
                                MyUtility.openLinkInBrowser(externalLinkResult.getUrl(), context);
                            } else {
                                MyUtility.sendToVideoActivity(externalLinkResult, context, feedComingFrom);
                            }
                        }
                    } else {
                        MyUtility.sendToBroswer(vh.linkLayoutCampaignParent.getTag().toString(), context);
                    }
                }
            });
            // The title is cleared when missing so that a recycled holder does not keep the
            // previous campaign's title.
            if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                vh.linkTitle_campaign.setText(externalLinkResult.getTitle());
            } else {
                vh.linkTitle_campaign.setText("");
            }

            // Check image is there then load using picasso and if anyissue using FallBack images
            if (MyUtility.isValidString(externalLinkResult.getThumbnail_url()) || MyUtility.isValidString(externalLinkResult.getTitle())) {

                // The thumbnail is loaded through MyUtility.thumpUrl. The callbacks swap between
                // the image and its placeholder frame.
                if (MyUtility.isValidString(externalLinkResult.getThumbnail_url())) {
                    picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnail_url())).into(vh.linkImagePreview_campaign, new Callback() {
                        @Override
                        public void onSuccess() {
                            vh.linkImagePreview_campaign.setVisibility(View.VISIBLE);
                            vh.placeholderlinkPreview_campaign.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            vh.linkImagePreview_campaign.setVisibility(View.GONE);
                            vh.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    vh.linkImagePreview_campaign.setVisibility(View.GONE);
                    vh.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }

            }
            // Without thumbnail and title
            else {

                // This branch is reached with neither title nor thumbnail. The image views change
                // only when the preview has a non-empty URL.
                if (MyUtility.isValidString(externalLinkResult.getUrl())) {

                    if (MyUtility.isValidString(externalLinkResult.getThumbnail_url())) {
                        picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnail_url())).into(vh.linkImagePreview_campaign, new Callback() {
                            @Override
                            public void onSuccess() {
                                vh.linkImagePreview_campaign.setVisibility(View.VISIBLE);
                                vh.placeholderlinkPreview_campaign.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                vh.linkImagePreview_campaign.setVisibility(View.GONE);
                                vh.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                            }
                        });

                    } else {
                        vh.linkImagePreview_campaign.setVisibility(View.GONE);
                        vh.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                    }

                }

            }
        } else {
            // When there is no preview at all, the brand-filled no-image box styled in the holder
            // constructor is shown instead of the link card.
            vh.noImageCampaignParent.setVisibility(View.VISIBLE);
            vh.linkLayoutCampaignParent.setVisibility(View.GONE);
        }
    }


    // Binds a grouped content card (blog, page, album or event): title, author/date line and image or event date
    private void feedGroupedContentView(int position, ListOfItem model, GroupedContent_ViewHolder groupedContentViewHolder) {
        // categoryName holds the content author's name, or an empty string. It fills the first
        // placeholder of the "by ... on ..." string, and the created date formatted by MyUtility
        // fills the second.
        String categoryName = "";
        PostedOn model_postedOn = model.getPostedOn();

        categoryName = model_postedOn.getAuthoredBy() != null && isValidString(model_postedOn.getAuthoredBy().getName()) ? model_postedOn.getAuthoredBy().getName() : "";
        // We Done this Check for Tablet ui
        if (MyUtility.isTablet()) {
            // On tablets the description is shown when present, and every row except the first
            // gets the spacer. The event date block starts hidden here and is made visible only in
            // the tablet event branch below.
            groupedContentViewHolder.eventTimeDateUI.setVisibility(View.GONE);
            if (isValidString(model.getPostedOn().getDescription())) {
                groupedContentViewHolder.textViewDescription.setVisibility(View.VISIBLE);
                groupedContentViewHolder.textViewDescription.setText(model.getPostedOn().getDescription());
            } else {
                groupedContentViewHolder.textViewDescription.setVisibility(View.GONE);
            }
            if (position == 0) {
                groupedContentViewHolder.spacerLayout.setVisibility(View.GONE);
            } else {
                groupedContentViewHolder.spacerLayout.setVisibility(View.VISIBLE);
            }

        }
        //Title
        groupedContentViewHolder.tvSharedPostTitle.setText(model_postedOn.getTitle());
        String authoredBy = context.getResources().getString(R.string.feed_grouped_content_by_on, categoryName, MyUtility.getMultiDayEvent_DateFromat_new_2(model.getPostedOn().getCreatedAt()));
        groupedContentViewHolder.tvSharedPostCategoryandDate.setText(authoredBy);
        groupedContentViewHolder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);

        // showCommentedByOnTop builds the clickable "X commented on ..." title, and for events it
        // also rewrites the date line set just above.
        if (isValidString(model_postedOn.getType()))
            showCommentedByOnTop(position, model_postedOn, groupedContentViewHolder);
        groupedContentViewHolder.contentGroupTitle.setMovementMethod(LinkMovementMethod.getInstance());

        // The "all comments" link appears when the post count is larger than the number of
        // commenter names returned. For example, 5 posts with 3 names shows it, and 2 posts with 2
        // names hides it.
        if (model_postedOn.getPostCount() > model_postedOn.getListOfAutherCommented().size()) {
            groupedContentViewHolder.allCommentslayout.setVisibility(View.VISIBLE);
        } else {
            groupedContentViewHolder.allCommentslayout.setVisibility(View.GONE);
        }

        if (isValidString(model_postedOn.getType())) {
            //If Content Is a Event
            if (model_postedOn.getType().equalsIgnoreCase("event")) {
                groupedContentViewHolder.llDateLayout.setVisibility(View.VISIBLE);
                groupedContentViewHolder.ivSharedPost.setVisibility(View.GONE);
                groupedContentViewHolder.ivSharedPost_placeholder.setVisibility(View.GONE);
                // Without a user time zone, the day and month boxes are filled straight from
                // startsAt.
                groupedContentViewHolder.tvDay.setText(MyUtility.getEventCalendarMonth(model_postedOn.getStartsAt(), true, context));
                groupedContentViewHolder.tvMonth.setText(MyUtility.getEventCalendarDate(model_postedOn.getStartsAt(), true, context));
                // With a user time-zone name, EventStandardUtility recomputes the listing date
                // from the event's ISO zone, zone name, offset, start and end, and all-day and
                // multi-day flags, using the current locale and stored user zone. The date line
                // and the day and month boxes are then refilled from its result.
                if(isValidString(SharedPreferencesManager.getUserTimezoneName())){
                    groupedContentViewHolder.tvSharedPostCategoryandDate.setVisibility(View.GONE);
                    Long userId = SharedPreferencesManager.getCurrentUserTimeZone();
                    EventStandardUtility eventStandardUtility = new EventStandardUtility();
                    EventDetailDateModel mDate = eventStandardUtility.getEventListingDate(model_postedOn.getTimezoneIso(), context, position, model_postedOn.getTimezoneName(),
                                model_postedOn.getTimezoneOffset(),model_postedOn.getStartsAt()
                                ,model_postedOn.getEndsAt(), model_postedOn.getIsAllDay()
                                ,model_postedOn.getIsMultiDay(), new LocaleManager().getLocale(simpplr.getInstance()),userId);

                    groupedContentViewHolder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                    groupedContentViewHolder.tvSharedPostCategoryandDate.setText(mDate.getStartDate());
                    groupedContentViewHolder.tvMonth.setText(MyUtility.getEventCalendarDate(mDate.getMonthDate()));
                    groupedContentViewHolder.tvDay.setText(MyUtility.getEventCalendarMonth(mDate.getMonthDate()));
                }else if (MyUtility.isTablet() ) {
                    groupedContentViewHolder.tvSharedPostCategoryandDate.setVisibility(View.GONE);
                    groupedContentViewHolder.textViewDescription.setVisibility(View.GONE);

                    groupedContentViewHolder.eventTimeDateUI.setVisibility(View.VISIBLE);
                    if (model.getPostedOn().getIsMultiDay() && model.getPostedOn().getIsAllDay()) {

                        if (isValidString(model.getPostedOn().getStartsAt()) && isValidString(model.getPostedOn().getEndsAt())) {
                            groupedContentViewHolder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(model.getPostedOn().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(model.getPostedOn().getEndsAt()));
                            groupedContentViewHolder.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                        }
                    } else if (model.getPostedOn().getIsAllDay()) {
                        if (isValidString(model.getPostedOn().getStartsAt())) {
                            groupedContentViewHolder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(model.getPostedOn().getStartsAt()));
                            groupedContentViewHolder.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                        }

                    } else if (model.getPostedOn().getIsMultiDay()) {
                        if (isValidString(model.getPostedOn().getStartsAt()) && isValidString(model.getPostedOn().getEndsAt())) {
                            groupedContentViewHolder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(model.getPostedOn().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(model.getPostedOn().getEndsAt()));
                            groupedContentViewHolder.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(model.getPostedOn().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(model.getPostedOn().getEndsAt()));
                        }

                    } else if (isValidString(model.getPostedOn().getStartsAt()) && isValidString(model.getPostedOn().getEndsAt())) {
                        groupedContentViewHolder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(model.getPostedOn().getStartsAt()));
                        groupedContentViewHolder.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(model.getPostedOn().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(model.getPostedOn().getEndsAt()));
                    }
                }

            } else {
                groupedContentViewHolder.llDateLayout.setVisibility(View.GONE);

                // The placeholder follows the type. placeHolderID stays 0 for any type other than
                // page, blogpost or album.
                int placeHolderID = 0;
                if (model_postedOn.getType().equalsIgnoreCase("page"))
                    placeHolderID = R.drawable.page_placeholder_content;
                else if (model_postedOn.getType().equalsIgnoreCase("blogpost"))
                    placeHolderID = R.drawable.blog_placeholder_content;
                else if (model_postedOn.getType().equalsIgnoreCase("album")) {
                    placeHolderID = R.drawable.album_placeholder_content;
                }
                // A load error always falls back to the album placeholder, whatever type-based
                // placeholder was chosen above.
                if (isValidString(model_postedOn.getImgTHUMB720BY480URL())) {
                    groupedContentViewHolder.ivSharedPost.setVisibility(View.VISIBLE);
                    groupedContentViewHolder.ivSharedPost_placeholder.setVisibility(View.GONE);
                    new PicassoUtility.PicassoUtilityBuilder(model_postedOn.getImgTHUMB720BY480URL(), groupedContentViewHolder.ivSharedPost)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                        @Override
                        public void success() {

                        }
                        @Override
                        public void error(Exception e) {
                            groupedContentViewHolder.ivSharedPost.setVisibility(View.GONE);
                            groupedContentViewHolder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                            groupedContentViewHolder.ivSharedPost_placeholder.setBackgroundResource(R.drawable.album_placeholder_content);
                        }
                    }).build().loadImage();
                } else {
                    groupedContentViewHolder.ivSharedPost.setVisibility(View.GONE);
                    groupedContentViewHolder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                    groupedContentViewHolder.ivSharedPost_placeholder.setBackgroundResource(placeHolderID);
                }
            }
        }
    }

   /**
    * This maps a content type to its label without a site name. Page, event and album have their
    * own strings, and every other type, blogpost included, uses the blog label. Matching ignores
    * case.
    */
   private String getContentTypeLocasized(String contentType)
    {
        String contentTypeLocalised=" ";
        if (contentType.equalsIgnoreCase("page"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_page_site);
        else if (contentType.equalsIgnoreCase("event"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_event_site);
        else if (contentType.equalsIgnoreCase("album"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_album_site);
        else
            contentTypeLocalised = context.getString(R.string.feed_timeline_blog);
        return contentTypeLocalised;
    }

    /**
     * This is the same mapping, but the site name is formatted into the page, event and album
     * strings. The blog label takes no site name.
     */
    private String getContentTypeLocasizedSite(String contentType ,String siteName)
    {
        String contentTypeLocalised=" ";
        if (contentType.equalsIgnoreCase("page"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_page,siteName);
        else if (contentType.equalsIgnoreCase("event"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_event,siteName);
        else if (contentType.equalsIgnoreCase("album"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_album,siteName);
        else
            contentTypeLocalised = context.getString(R.string.feed_timeline_blog);
        return contentTypeLocalised;
    }

    /**
     * This builds the vote-button outline: a 1dp stroke in the full brand colour when an answer is
     * selected, or the 80 brand variant otherwise. All corners are rounded by 2dp; the eight
     * values are an x and a y radius for each of the four corners.
     */
    private GradientDrawable getGradient(boolean isItFromBrandColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT); //default
        if (isItFromBrandColor)
            gradientDrawable.setStroke(convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        else
            gradientDrawable.setStroke(convertDpToPixel(1, context), SharedPreferencesManager.get80BrandColor());
        int radius_in_pxl = convertDpToPixel(2, context);
        float[] corners = new float[8]; //top_l_x,top_l_y,top_r_x,top_r_y,bottom_r_x,bottom_r_y,bottom_l_x;bottom_l_y
        corners[0] = radius_in_pxl;
        corners[1] = radius_in_pxl;

        corners[2] = radius_in_pxl;
        corners[3] = radius_in_pxl;

        corners[4] = radius_in_pxl;
        corners[5] = radius_in_pxl;

        corners[6] = radius_in_pxl;
        corners[7] = radius_in_pxl;

        gradientDrawable.setCornerRadii(corners);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }

    /**
     * This reads the current count from the TextView text, not from the model, and returns it plus
     * or minus one. For example, "4" with increment gives 5, and "0" when decrementing gives 0,
     * never a negative number. Empty text returns 0, and unparsable text is logged and returns 0.
     * Since the text is the source, the count views must always hold the number even when hidden.
     */
    private int getLikeCount(TextView tvLikeCount, boolean shouldIncrementLikeCount) {
        int count = 0;
        if (tvLikeCount != null && tvLikeCount.getText().length() > 0) {
            try {
                final String likeCount = tvLikeCount.getText().toString().trim();
                count = Integer.parseInt(likeCount);
                if (shouldIncrementLikeCount) {
                    return count + 1;
                } else {
                    if (!shouldIncrementLikeCount && count > 0) {
                        return count - 1;
                    }
                    return 0;
                }
            } catch (Exception exception) {
                BugFenderUtil.logErrorModule(exception);
            }
        }
        return count;
    }

    /**
     * This builds a horizontal carousel of the row's getListOfPost items, creating a new
     * GroupedTimelineAdapter on every bind. PreLoadingLinearLayoutManager is given the item count.
     * The heading wording differs between site feeds and other feeds.
     */
    private void groupedTimlinePost(final FeedGroupedTimelineViewHolder createLinkPostHolder, int position) {

        if (feedComingFrom == FeedListingTypes.SITE) {
            createLinkPostHolder.recentPublishedTextView.setText(context.getString(R.string.site_feed_grouped_timeline_title));
        } else {
            createLinkPostHolder.recentPublishedTextView.setText(context.getString(R.string.home_feed_grouped_timeline_title));
        }
        PreLoadingLinearLayoutManager mLayoutManager = new PreLoadingLinearLayoutManager(listLatest.get(position).getListOfPost().size(), context, LinearLayoutManager.HORIZONTAL, false);
        createLinkPostHolder.recentPublishedRecyclerview.setLayoutManager(mLayoutManager);
        createLinkPostHolder.recentPublishedRecyclerview.setVisibility(View.VISIBLE);

        // Adapter Object For RecentPublish Feed
        GroupedTimelineAdapter timelineAdapter = new GroupedTimelineAdapter(
                position, feedComingFrom, listLatest.get(position).getListOfPost(), context);
        createLinkPostHolder.recentPublishedRecyclerview.setAdapter(timelineAdapter);
        //Accessibility for description
        String contentDescription = createLinkPostHolder.recentPublishedTextView.getText() + context.getString(R.string.accessibility_heading);
        createLinkPostHolder.recentPublishedTextView.setContentDescription(contentDescription);

    }

    //HandleBody Logic
    private String handleBody(ListOfItem item) {
        // When the Link has a type, a content card is shown, so the body is used unchanged except
        // that a lone "<p></p>" becomes "". A Link with only a URL gets an anchor appended after
        // an empty paragraph. For example, body "<p>Hi</p>" with url U and title T gives
        // "<p>Hi</p><p></p><a href='U'>T</a>".
        if (item.getLink() != null && item.getLink().getType() != null) {
            //only preview is there i.e. no url
            if (item.getBody().equalsIgnoreCase("<p></p>"))
                return "";
            else
                return item.getBody();
        } else if (item.getLink() != null && item.getLink().getUrl() != null) {
            //url is there, append a link to it at the end of body
            String url = "<a href='" + item.getLink().getUrl() + "'>" + item.getLink().getTitle() + "</a>";
            return item.getBody() + "<p></p>" + url;

        } else {
            return item.getBody();
        }
    }


    /**
     * This handles the "contentDetail" span. With no content type it opens the span's URL in the
     * browser. Otherwise it logs a referral with the feed source and opens DetailActivity_All on
     * the matching detail screen. Types other than page, album, event and blogpost open nothing,
     * and blog details get no site id.
     */
    private void handleContentDetail(SharedPost sp) {
        if (sp.getContentType() == null) {
            MyUtility.openLinkInBrowser(sp.getUrl(), context);
        } else {
            if (feedComingFrom == FeedListingTypes.SITE) {
                FireBaseAnalytics.getInstance().setEvent_content_referral(sp.getContentID(), sp.getContentType(), "site_feed", "feed_post");
            } else {
                FireBaseAnalytics.getInstance().setEvent_content_referral(sp.getContentID(), sp.getContentType(), "home_feed", "feed_post");
            }
            // screenName follows siteId, while the analytics label above follows feedComingFrom,
            // so the two are decided independently.
            String screenName = isValidString(siteId) ? "site_feed" : "home_feed";
            switch (sp.getContentType().toLowerCase()) {
                case "page":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sp.getTitle())
                            .putExtra("siteId", sp.getSiteID())
                            .putExtra("contentId", sp.getContentID())
                            .putExtra("screenName", screenName));
                    break;

                case "album":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sp.getTitle())
                            .putExtra("mediaId", "")
                            .putExtra("contentId", sp.getContentID())
                            .putExtra("siteId", sp.getSiteID())
                            .putExtra("screenName", screenName));
                    break;

                case "event":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sp.getTitle())
                            .putExtra("siteId", sp.getSiteID())
                            .putExtra("contentId", sp.getContentID())
                            .putExtra("screenName", screenName));
                    break;

                case "blogpost":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", sp.getTitle())
                            .putExtra("contentId", sp.getContentID())
                            .putExtra("screenName", screenName));
                    break;


            }
        }
    }

    /**
     * This splits attachments into media and other files. Media are images with no provider or the
     * "intranet" provider, plus any "native_video" file. Media appear as one large image, a pair
     * of tiles, or a row of three with a "+N" badge. Other files go into a FilesAdapterFeed list.
     * Each layout hides the others so a recycled holder never mixes them.
     */
    private void handleListOfFiles(Feed_ViewHolderType_Event vh, int position, boolean isFiles) {
        if (listLatest.get(position).getListOfFiles() != null && listLatest.get(position).getListOfFiles().size() > 0) {
            List<ListOfFile> imageFiles = new ArrayList<>();
            List<ListOfFile> otherFiles = new ArrayList<>();
            for (int j = 0; j < listLatest.get(position).getListOfFiles().size(); j++) {
                if ((listLatest.get(position).getListOfFiles().get(j).isImage() && (!MyUtility.isValidString(listLatest.get(position).getListOfFiles().get(j).getProvider()) || listLatest.get(position).getListOfFiles().get(j).getProvider().equals("intranet")))
                        || (MyUtility.isValidString(listLatest.get(position).getListOfFiles().get(j).getContext()) && listLatest.get(position).getListOfFiles().get(j).getContext().equalsIgnoreCase("native_video"))) {
                    imageFiles.add(listLatest.get(position).getListOfFiles().get(j));
                } else {
                    otherFiles.add(listLatest.get(position).getListOfFiles().get(j));
                }
            }
            // imageViewId is the empty-album placeholder, tinted for dark mode before use and
            // shared by every tile in this row.
            int imageViewId = com.oblalin.aurora.zeus.R.drawable.album_detail_place_empty;
            MyUtility.darkModeImagePlaceholderGrey(context, imageViewId);

            if (imageFiles.size() > 0) {
                Point size = new Point();
                display.getSize(size);
                // Width and density are read from the stored Display. The width sizes the tiles,
                // and the density is the threshold for keeping a single image at its natural size.
                int screenWidth = size.x;
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int screenDensity = metrics.densityDpi;
                vh.imagesParentLayout.setVisibility(View.VISIBLE);
                if (imageFiles.size() == 1) {
                    vh.singleImageView.setVisibility(View.VISIBLE);
                    vh.threeImagesParentView.setVisibility(View.GONE);
                    vh.twoImagesParentView.setVisibility(View.GONE);

                    final GlideUrl imageUrl;
                    // A native video shows the play overlay. Both branches load the thumbnail
                    // through GlideHeaders, and a null thumbnail means no load is started.
                    if (MyUtility.isValidString(imageFiles.get(0).getContext()) && imageFiles.get(0).getContext().equalsIgnoreCase("native_video")) {
                        vh.singleImageViewPlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl = null;
                        }
                    } else {
                        vh.singleImageViewPlay.setVisibility(View.GONE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl = null;
                        }
                    }

                    if (imageUrl != null) {
                        // A SimpleTarget is used instead of into(view) so the view can be sized
                        // from the image. Images narrower than densityDpi keep their width and
                        // height, used as dp. Wider ones fill the frame with 10dp side and top
                        // margins, centred. The height is then capped at screenHeight.
                        glideManager
                                .load(imageUrl)
                                .centerCrop()
                                .placeholder(imageViewId)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                        final int width = resource.getMinimumWidth();
                                        final int height = resource.getMinimumHeight();

                                        vh.singleImageView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // For example, with densityDpi 440, a 300 by 200
                                                // drawable becomes 300dp by 200dp, and a 1200-wide
                                                // drawable fills the parent.
                                                if (width < screenDensity) {
                                                    vh.singleImageView.getLayoutParams().width = MyUtility.convertDpToPixel(width, context);
                                                    vh.singleImageView.getLayoutParams().height = MyUtility.convertDpToPixel(height, context);
                                                } else {
                                                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                    frameParams.leftMargin = MyUtility.convertDpToPixel(10, context);
                                                    frameParams.rightMargin = MyUtility.convertDpToPixel(10, context);
                                                    frameParams.topMargin = MyUtility.convertDpToPixel(10, context);
                                                    frameParams.gravity = Gravity.CENTER;
                                                    vh.singleImageView.setLayoutParams(frameParams);
                                                }
                                                vh.singleImageView.requestLayout();
                                            }
                                        });

                                        MyUtility.drawableToBitmap(resource, vh.singleImageView);

                                        vh.singleImageView.setMaxHeight(screenHeight);
                                    }
                                });
                    }
                } else if (imageFiles.size() == 2) {
                    vh.singleImageViewPlay.setVisibility(View.GONE);

                    final GlideUrl imageUrl1;
                    if (MyUtility.isValidString(imageFiles.get(0).getContext()) && imageFiles.get(0).getContext().equalsIgnoreCase("native_video")) {
                        vh.firstImagePlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl1 = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl1 = null;
                        }

                    } else {
                        vh.firstImagePlay.setVisibility(View.GONE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl1 = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl1 = null;
                        }

                    }

                    final GlideUrl imageUrl2;
                    if (MyUtility.isValidString(imageFiles.get(1).getContext()) && imageFiles.get(1).getContext().equalsIgnoreCase("native_video")) {
                        vh.secondImagePlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(1).getThumbnail() != null) {
                            imageUrl2 = GlideHeaders.getUrlWithHeaders(imageFiles.get(1).getThumbnail());
                        } else {
                            imageUrl2 = null;
                        }

                    } else {
                        vh.secondImagePlay.setVisibility(View.GONE);
                        if (imageFiles.get(1).getThumbnail() != null) {
                            imageUrl2 = GlideHeaders.getUrlWithHeaders(imageFiles.get(1).getThumbnail());
                        } else {
                            imageUrl2 = null;
                        }

                    }

                    int imageDimension;
                    // Two square tiles split the screen width minus 25dp. For example, a width of
                    // 1080 px at density 3, where 25dp is 75 px, gives (1080 - 75) / 2 = 502 px
                    // per tile.
                    imageDimension = (screenWidth - (int) MyUtility.dp2px(context, 25.0F)) / 2;
                    vh.singleImageView.setVisibility(View.GONE);
                    vh.twoImagesParentView.setVisibility(View.VISIBLE);
                    vh.threeImagesParentView.setVisibility(View.GONE);

                    vh.firstImage.setVisibility(View.VISIBLE);
                    // The placeholder is also set as the tile background, so the tile shows it
                    // even when the URL is null and no Glide load starts.
                    vh.firstImage.setBackground(this.context.getDrawable(imageViewId));
                    vh.firstImage.setMaxWidth(imageDimension);
                    vh.firstImage.setMinimumWidth(imageDimension);
                    vh.firstImage.setMaxHeight(imageDimension);
                    vh.firstImage.setMinimumHeight(imageDimension);
                    vh.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    vh.secondImage.setMaxWidth(imageDimension);
                    vh.secondImage.setMinimumWidth(imageDimension);

                    vh.secondImage.setMaxHeight(imageDimension);
                    vh.secondImage.setMinimumHeight(imageDimension);
                    vh.secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    if (imageUrl1 != null) {
                        glideManager
                                .load(imageUrl1)
                                .centerCrop()
                                .placeholder(imageViewId)
                                .into(vh.firstImage);
                    }
                    vh.secondImage.setVisibility(View.VISIBLE);
                    vh.secondImage.setBackground(this.context.getDrawable(imageViewId));

                    if (imageUrl2 != null) {
                        glideManager
                                .load(imageUrl2)
                                .centerCrop()
                                .placeholder(imageViewId)
                                .into(vh.secondImage);
                    }

                } else {
                    vh.singleImageView.setVisibility(View.GONE);
                    vh.threeImagesParentView.setVisibility(View.VISIBLE);
                    vh.twoImagesParentView.setVisibility(View.GONE);

                    final GlideUrl imageUrl1;
                    if (MyUtility.isValidString(imageFiles.get(0).getContext()) && imageFiles.get(0).getContext().equalsIgnoreCase("native_video")) {
                        vh.firstImageofthreePlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl1 = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl1 = null;
                        }

                    } else {
                        vh.firstImageofthreePlay.setVisibility(View.GONE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl1 = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl1 = null;
                        }

                    }

                    final GlideUrl imageUrl2;
                    if (MyUtility.isValidString(imageFiles.get(1).getContext()) && imageFiles.get(1).getContext().equalsIgnoreCase("native_video")) {
                        vh.secondImageofthreePlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(1).getThumbnail() != null) {
                            imageUrl2 = GlideHeaders.getUrlWithHeaders(imageFiles.get(1).getThumbnail());
                        } else {
                            imageUrl2 = null;
                        }

                    } else {
                        vh.secondImageofthreePlay.setVisibility(View.GONE);
                        if (imageFiles.get(1).getThumbnail() != null) {
                            imageUrl2 = GlideHeaders.getUrlWithHeaders(imageFiles.get(1).getThumbnail());
                        } else {
                            imageUrl2 = null;
                        }

                    }

                    final GlideUrl imageUrl3;
                    if (MyUtility.isValidString(imageFiles.get(2).getContext()) && imageFiles.get(2).getContext().equalsIgnoreCase("native_video")) {
                        vh.thirdImagePlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(2).getThumbnail() != null) {
                            imageUrl3 = GlideHeaders.getUrlWithHeaders(imageFiles.get(2).getThumbnail());
                        } else {
                            imageUrl3 = null;
                        }

                    } else {
                        vh.thirdImagePlay.setVisibility(View.GONE);
                        if (imageFiles.get(2).getThumbnail() != null) {
                            imageUrl3 = GlideHeaders.getUrlWithHeaders(imageFiles.get(2).getThumbnail());
                        } else {
                            imageUrl3 = null;
                        }

                    }

                    int imageDimension;

                    // Three tiles split the width minus 30dp. For example, 1080 px at density 3
                    // gives (1080 - 90) / 3 = 330 px. The count badge gets the same minimum size
                    // as a tile.
                    imageDimension = (screenWidth - (int) MyUtility.dp2px(context, 30.0F)) / 3;
                    vh.firstImageofthree.setVisibility(View.VISIBLE);
                    vh.firstImageofthree.setBackground(this.context.getDrawable(imageViewId));
                    vh.firstImageofthree.setMaxWidth(imageDimension);
                    vh.firstImageofthree.setMinimumWidth(imageDimension);
                    vh.firstImageofthree.setMaxHeight(imageDimension);
                    vh.firstImageofthree.setMinimumHeight(imageDimension);
                    vh.firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    vh.secondImageofthree.setMaxWidth(imageDimension);
                    vh.secondImageofthree.setMinimumWidth(imageDimension);
                    vh.secondImageofthree.setMaxHeight(imageDimension);
                    vh.secondImageofthree.setMinimumHeight(imageDimension);
                    vh.secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    vh.thirdImage.setMaxWidth(imageDimension);
                    vh.thirdImage.setMinimumWidth(imageDimension);
                    vh.thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    vh.thirdImage.setMaxHeight(imageDimension);
                    vh.thirdImage.setMinimumHeight(imageDimension);
                    vh.imageCount.setMinimumHeight(imageDimension);
                    vh.imageCount.setMinimumWidth(imageDimension);

                    // dontAnimate turns off Glide's default cross-fade for the three-tile grid.
                    // The two-tile and single-image paths keep it.
                    if (imageUrl1 != null) {
                        glideManager
                                .load(imageUrl1)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(imageViewId)
                                .into(vh.firstImageofthree);
                    }
                    vh.secondImageofthree.setVisibility(View.VISIBLE);
                    vh.secondImageofthree.setBackground(this.context.getDrawable(imageViewId));

                    if (imageUrl2 != null) {
                        glideManager
                                .load(imageUrl2)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(imageViewId)
                                .into(vh.secondImageofthree);
                    }

                    vh.thirdImage.setVisibility(View.VISIBLE);
                    vh.thirdImage.setBackground(this.context.getDrawable(imageViewId));

                    if (imageUrl3 != null) {
                        glideManager
                                .load(imageUrl3)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(imageViewId)
                                .into(vh.thirdImage);
                    }

                    // The badge counts the media beyond the first three. For example, 4 media give
                    // "+1" and 7 give "+4"; with exactly 3 the badge is hidden.
                    if (imageFiles.size() > 3) {
                        vh.imageCount.setVisibility(View.VISIBLE);
                        vh.imageCount.setText("+" + (imageFiles.size() - 3));
                    } else {
                        vh.imageCount.setVisibility(View.GONE);
                    }

                }

                // Listeners go on all six tiles, whatever layout is visible. The index is the
                // media position the album viewer opens at, and the full media list is sent with
                // it.
                registerImageClick(vh.singleImageView, 0, imageFiles);
                registerImageClick(vh.firstImage, 0, imageFiles);
                registerImageClick(vh.firstImageofthree, 0, imageFiles);
                registerImageClick(vh.secondImage, 1, imageFiles);
                registerImageClick(vh.secondImageofthree, 1, imageFiles);
                registerImageClick(vh.thirdImage, 2, imageFiles);
            } else {
                vh.imagesParentLayout.setVisibility(View.GONE);
                vh.singleImageView.setVisibility(View.GONE);
                vh.threeImagesParentView.setVisibility(View.GONE);
                vh.twoImagesParentView.setVisibility(View.GONE);

            }
            if (otherFiles.size() > 0) {
                vh.fileParentLayout.setVisibility(View.VISIBLE);
                // A new file adapter is created on every bind. setHasFixedSize tells the list that
                // its own size does not change when its contents change.
                FilesAdapterFeed filesAdapter = new FilesAdapterFeed(otherFiles, vh.filesRecyclerView, isFiles, siteId);
                vh.filesRecyclerView.setHasFixedSize(true);
                LinearLayoutManager lLayout = new LinearLayoutManager(simpplr.getInstance());
                vh.filesRecyclerView.setLayoutManager(lLayout);
                vh.filesRecyclerView.setItemAnimator(new DefaultItemAnimator());
                vh.filesRecyclerView.setAdapter(filesAdapter);
            } else {

                vh.fileParentLayout.setVisibility(View.GONE);
            }
        } else {
            vh.fileParentLayout.setVisibility(View.GONE);
            vh.imagesParentLayout.setVisibility(View.GONE);
            vh.singleImageView.setVisibility(View.GONE);
            vh.threeImagesParentView.setVisibility(View.GONE);
            vh.twoImagesParentView.setVisibility(View.GONE);

        }

    }


    /**
     * This picks the placeholder drawable for the shared card by content type. The caller
     * lowercases the type, so the switch's lowercase literals match. An event shows the date box
     * instead of an image. Any other type only gets the two default visibilities set at the top.
     */
    private void handleLoadSharedPostImage(String o, String s, Feed_ViewHolderType_Event vh, String siteName) {
        vh.llDateLayout.setVisibility(View.GONE);
        vh.ivSharedPost.setVisibility(View.VISIBLE);
        switch (o) {
            case "blogpost":
            case "blog_post":
                loadSharedPostImage(com.oblalin.aurora.zeus.R.drawable.blog_placeholder_content, s, vh);
                break;
            case "page":
                loadSharedPostImage(com.oblalin.aurora.zeus.R.drawable.page_placeholder_content, s, vh);
                break;
            case "album":
                loadSharedPostImage(com.oblalin.aurora.zeus.R.drawable.album_placeholder_content, s, vh);
                break;
            case "event":
                vh.llDateLayout.setVisibility(View.VISIBLE);
                vh.ivSharedPost.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * This opens the own-profile screen when the row author's user id matches the signed-in id,
     * ignoring case, and otherwise the other-profile screen with that id. It requires
     * getAuthoredBy to be non-null.
     */
    private void handleProfileClick(int position) {
        if (listLatest.get(position).getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));

        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", listLatest.get(position).getAuthoredBy().getUserId()).putExtra("contentType", "OtherProfile"));

        }

    }

    /**
     * This fills the shared card from the item's Link: a type label (set and then hidden), the
     * title, a subtitle, and an image or event date box. The parameter named listLatest is the
     * single item and hides the adapter field inside this method. isFiles receives
     * configureFeedPosts' isShared flag, so shared rows always use the "by author on date" form.
     */
    private void handleSharedPost(final int position, ListOfItem listLatest, Feed_ViewHolderType_Event vh, boolean isFiles) {
        String sharedPostAuthor = "";
        String siteName;
        if (listLatest.getLink().getAuthoredBy() != null) {
            sharedPostAuthor = listLatest.getLink().getAuthoredBy().getName();
        }
        vh.sharedPost.setVisibility(View.VISIBLE);
        if (listLatest.getLink().getType().equalsIgnoreCase("blogpost")) {
            vh.tvSharedPostType.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.content_list_type_blog_post).toUpperCase());
        } else if (listLatest.getLink().getType().equalsIgnoreCase(ContentEnum.ALBUM.toString())) {
            vh.tvSharedPostType.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.content_list_type_album).toUpperCase());
        } else if (listLatest.getLink().getType().equalsIgnoreCase(ContentEnum.EVENT.toString())) {
            vh.tvSharedPostType.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.content_list_type_event).toUpperCase());
        } else if (listLatest.getLink().getType().equalsIgnoreCase(ContentEnum.PAGE.toString())) {
            vh.tvSharedPostType.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.content_list_type_page).toUpperCase());
        } else {
            vh.tvSharedPostType.setText(listLatest.getLink().getType());
        }
        vh.tvSharedPostType.setVisibility(View.GONE);
        vh.tvSharedPostTitle.setText(listLatest.getLink().getTitle());
        if (listLatest.getLink().getSite() != null) {
            siteName = listLatest.getLink().getSite().getName();
        } else {
            siteName = "";
        }
        // The card date is computed from the Link's createdAt with the flag false. The post
        // header's date above passes true.
        String sharedDate = MyUtility.getCommentCreatedDate(listLatest.getLink().getCreatedAt(), false, context);
        if (isFiles) {
            // Blog types use "by author on date". Other content types use "site on date", where a
            // missing site gives an empty site name.
            vh.tvSharedPostCategoryandDate.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.feed_grouped_content_by_on, sharedPostAuthor, sharedDate));
        } else if (listLatest.getLink().getType().toLowerCase().equalsIgnoreCase("blogpost") ||
                listLatest.getLink().getType().toLowerCase().equalsIgnoreCase("blog_post")) {
            vh.tvSharedPostCategoryandDate.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.feed_grouped_content_by_on, sharedPostAuthor, sharedDate));
        } else {
            vh.tvSharedPostCategoryandDate.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.feed_shared_content, siteName, sharedDate));
        }

        handleLoadSharedPostImage(listLatest.getLink().getType().toLowerCase(), listLatest.getLink().getImgTHUMB720BY480URL(), vh, sharedPostAuthor);
        // An event with a start time gets zone-adjusted text and date boxes when both a user time
        // zone and the Link's ISO zone exist. Otherwise the subtitle becomes "shared by author"
        // and the boxes use the raw start time.
        if (listLatest.getLink().getType().equalsIgnoreCase("event")) {

            if (MyUtility.isValidString(listLatest.getLink().getStartsAt())) {
                if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName()) && MyUtility.isValidString(listLatest.getLink().getTimezoneIso())) {
                    vh.tvSharedPostCategoryandDate.setVisibility(View.GONE);
                    EventDetailDateModel eventDatetoShow = new EventStandardUtility().getEventListingDate(listLatest.getLink().getTimezoneIso(), context, position, listLatest.getLink().getTimezoneName(),listLatest.getLink().getTimezoneOffset(), listLatest.getLink().getStartsAt(),
                            listLatest.getLink().getEndsAt(), listLatest.getLink().isAllDay(), listLatest.getLink().isMultiDay(), new LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone());
                    vh.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                    vh.tvSharedPostCategoryandDate.setText(eventDatetoShow.getStartDate());
                    vh.tvDay.setText(MyUtility.getEventCalendarDate(eventDatetoShow.getMonthDate()));
                    vh.tvMonth.setText(MyUtility.getEventCalendarMonth(eventDatetoShow.getMonthDate()));
                } else {
                    vh.tvSharedPostCategoryandDate.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.common_share_by, sharedPostAuthor));
                    vh.tvDay.setText(MyUtility.getEventCalendarMonth(listLatest.getLink().getStartsAt(), true, context));
                    vh.tvMonth.setText(MyUtility.getEventCalendarDate(listLatest.getLink().getStartsAt(), true, context));
                }
            }
        }

    }

    /**
     * This is an optional second interface on the host. A vote is forwarded only when
     * parentfragment also implements it, which is checked with instanceof.
     */
    interface FeedPollVote {
        void updateVote(String itemId, String pollItemId);
    }


    /**
     * The int parameter is a row position. The detail screen is chosen by the Link's type,
     * ignoring case. Event, album and page read getSite().getId(), so they need a site. Only
     * ArrayIndexOutOfBoundsException is caught and logged.
     */
    private void handleSharedPostClick(int id) {
        Link linkObj = listLatest.get(id).getLink();

        if (linkObj != null) {
            try {

                if (feedComingFrom == FeedListingTypes.SITE) {
                    FireBaseAnalytics.getInstance().setEvent_content_referral(linkObj.getId(), linkObj.getType(), "site_feed", "feed_post");
                } else {
                    FireBaseAnalytics.getInstance().setEvent_content_referral(linkObj.getId(), linkObj.getType(), "home_feed", "feed_post");
                }

                // "site_feed" is used when the adapter has a site id, and "home_feed" otherwise.
                // Page details are started without this extra.
                String screenName = MyUtility.isValidString(siteId) ? "site_feed" : "home_feed";

                if (linkObj.getType().equalsIgnoreCase("Event")) {

                    Intent intent = new Intent(context, DetailActivity_All.class);
                    intent.putExtra("contentType", "EventDetail");
                    intent.putExtra("showApprovreject", false);
                    intent.putExtra("title", linkObj.getTitle());
                    intent.putExtra("siteId", linkObj.getSite().getId());
                    intent.putExtra("contentId", linkObj.getId());
                    intent.putExtra("screenName", screenName);
                    context.startActivity(intent);

                } else if (linkObj.getType().equalsIgnoreCase("Album")) {

                    Intent intent = new Intent(context, DetailActivity_All.class);
                    intent.putExtra("contentType", "AlbumDetail");
                    intent.putExtra("showApprovreject", false);
                    intent.putExtra("title", linkObj.getTitle());
                    intent.putExtra("mediaId", "");
                    intent.putExtra("siteId", linkObj.getSite().getId());
                    intent.putExtra("contentId", linkObj.getId());
                    intent.putExtra("screenName", screenName);

                    context.startActivity(intent);

                } else if (linkObj.getType().equalsIgnoreCase("Page")) {

                    Intent intent = new Intent(context, DetailActivity_All.class);
                    intent.putExtra("contentType", "PageDetail");
                    intent.putExtra("showApprovreject", false);
                    intent.putExtra("title", linkObj.getTitle());
                    intent.putExtra("siteId", linkObj.getSite().getId());
                    intent.putExtra("contentId", linkObj.getId());
                    context.startActivity(intent);

                } else if (linkObj.getType().equalsIgnoreCase("blog_post") || linkObj.getType().equalsIgnoreCase("BlogPost")) {

                    Intent intent = new Intent(context, DetailActivity_All.class);
                    intent.putExtra("contentType", "BlogDetail");
                    intent.putExtra("title", linkObj.getTitle());
                    intent.putExtra("contentId", linkObj.getId());
                    intent.putExtra("screenName", screenName);
                    context.startActivity(intent);

                }

            } catch (ArrayIndexOutOfBoundsException ae) {
                BugFenderUtil.logErrorModule(ae);
                ae.printStackTrace();
            }

        }
    }

    /**
     * This opens the site screen, passing the site's id as chatterGroupId. Nothing happens when
     * the item has no site or the site id is empty.
     */
    private void handleSiteClick(int id) {
        ListOfItem feedItemData = listLatest.get(id);
        Site site = feedItemData.getSite();
        if (site != null) {
            if (MyUtility.isValidString(feedItemData.getSite().getId())) {
                // The source label sent with the intent is spelled "site_dashbaord" and must match
                // what the site screen reads, so do not change it here alone.
                String sitesource = feedComingFrom == FeedListingTypes.SITE ? "site_dashbaord" : "home_feed";
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", feedItemData.getSite().getId()).putExtra("title", feedItemData.getSite().getName())
                            .putExtra("site_source",  sitesource).putExtra("landTo","0"));

            }
        }
    }

    /**
     * This loads the card image with Picasso's fit and centerCrop plus the app transformation. A
     * missing URL or a load error shows the type's placeholder instead.
     */
    private void loadSharedPostImage(int placeHolderImage, String placeholderURL, Feed_ViewHolderType_Event viewholder) {
        if (MyUtility.isValidString(placeholderURL)) {
            viewholder.ivSharedPost.setVisibility(View.VISIBLE);
            viewholder.ivSharedPost_placeholder.setVisibility(View.GONE);
            picasso.load(placeholderURL)
                    .transform(MyUtility.getTransformation(context))
                    .fit().centerCrop()
                    .into(viewholder.ivSharedPost, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                            viewholder.ivSharedPost.setVisibility(View.GONE);
                            viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                            viewholder.ivSharedPost_placeholder.setBackgroundResource(placeHolderImage);
                        }
                    });
        } else {
            viewholder.ivSharedPost.setVisibility(View.GONE);
            viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
            viewholder.ivSharedPost_placeholder.setBackgroundResource(placeHolderImage);
        }
    }

    /**
     * This turns one to three commenter names, and optionally a site name, inside streamText into
     * clickable spans. Ranges come from indexOf, so each covers the first occurrence. For example,
     * "Ann and Bob commented" gives Ann 0 to 3 and Bob 8 to 11. Any count other than 2 or 3 is
     * treated as one name, using the first entry. The text is set on the view and also returned.
     */
    private Spannable makeUserClickable(int authorsCount, Site siteAddressingTo, List<AuthoredBy> sharedPostBy, String streamText, TextViewWithImages feedSingleImageDescription) {
        SharedPost userObjectRed = null;


        // A plain SpannableString is enough here because spans are added and the text itself never
        // changes.
        Spannable caption = new SpannableString(streamText);
        SharedPostSpan userSpan1 = null;
        SharedPostSpan userSpan2 = null;
        SharedPostSpan userSpan3 = null;
        if (authorsCount == 2) {

            userObjectRed = SharedPostUtility.setProfileSpan(sharedPostBy.get(0).getUserId());
            SharedPost getUserObjectGreen = SharedPostUtility.setProfileSpan(sharedPostBy.get(1).getUserId());

            userSpan1 = new SharedPostSpan(userObjectRed, this, ContextCompat.getColor(context, R.color.black_90));
            userSpan2 = new SharedPostSpan(getUserObjectGreen, this, ContextCompat.getColor(context, R.color.black_90));

            SharedPostUtility.setSharedPost(userSpan1, caption, streamText.indexOf(sharedPostBy.get(0).getName()), streamText.indexOf(sharedPostBy.get(0).getName()) + sharedPostBy.get(0).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(userSpan2, caption, streamText.indexOf(sharedPostBy.get(1).getName()), streamText.indexOf(sharedPostBy.get(1).getName()) + sharedPostBy.get(1).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        } else if (authorsCount == 3) {

            userObjectRed = SharedPostUtility.setProfileSpan(sharedPostBy.get(0).getUserId());
            SharedPost getUserObjectGreen = SharedPostUtility.setProfileSpan(sharedPostBy.get(1).getUserId());
            SharedPost getUserObjectblack = SharedPostUtility.setProfileSpan(sharedPostBy.get(2).getUserId());

            userSpan1 = new SharedPostSpan(userObjectRed, this, ContextCompat.getColor(context, R.color.black_90));
            userSpan2 = new SharedPostSpan(getUserObjectGreen, this, ContextCompat.getColor(context, R.color.black_90));
            userSpan3 = new SharedPostSpan(getUserObjectblack, this, ContextCompat.getColor(context, R.color.black_90));

            SharedPostUtility.setSharedPost(userSpan1, caption, streamText.indexOf(sharedPostBy.get(0).getName()), streamText.indexOf(sharedPostBy.get(0).getName()) + sharedPostBy.get(0).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(userSpan2, caption, streamText.indexOf(sharedPostBy.get(1).getName()), streamText.indexOf(sharedPostBy.get(1).getName()) + sharedPostBy.get(1).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(userSpan3, caption, streamText.indexOf(sharedPostBy.get(2).getName()), streamText.indexOf(sharedPostBy.get(2).getName()) + sharedPostBy.get(2).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        } else {
            userObjectRed = SharedPostUtility.setProfileSpan(sharedPostBy.get(0).getUserId());
            SharedPostUtility.setSharedPost(new SharedPostSpan(userObjectRed, this, ContextCompat.getColor(context, R.color.black_90)), caption, streamText.indexOf(sharedPostBy.get(0).getName()), streamText.indexOf(sharedPostBy.get(0).getName()) + sharedPostBy.get(0).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        }


        // The site span is placed where the site name first appears. When showCommentedByOnTop put
        // the lock marker before the name, indexOf still finds the plain name after it.
        if (siteAddressingTo != null) {
            SharedPost userObjectBlue = SharedPostUtility.setSiteSpan(siteAddressingTo.getName(), siteAddressingTo.getSiteId());

            SharedPostUtility.setSharedPost(new SharedPostSpan(userObjectBlue, this, ContextCompat.getColor(context, R.color.black_90)), caption, streamText.indexOf(siteAddressingTo.getName()), streamText.indexOf(siteAddressingTo.getName()) + siteAddressingTo.getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));


        }

        feedSingleImageDescription.setText(caption);
        feedSingleImageDescription.setMovementMethod(LinkMovementMethod.getInstance());
        feedSingleImageDescription.setContentDescription(feedSingleImageDescription.getText() + context.getString(R.string.accessibility_heading));

        return caption;
    }

    private void openLinkInBrowser(String url) {
        // If url is null or empty, return
        if (url == null || url.isEmpty()) {
            return;
        }

        // Otherwise prepare parameters for opening the External browser
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Start the actvitiy for opening browser.
        context.startActivity(intent);
    }

    /**
     * This logs the reply action with the item id and feed source, then lets the host open the
     * replies. Only the comment button passes true; the reply-preview parts pass false.
     */
    private void redirecToReply(ListOfItem feedItemData, boolean isCommentMode) {
        FireBaseAnalytics.getInstance().setEvent_feed_reply_action(feedItemData.getId(), feedComingFrom);

        parentfragment.redirecToReply(feedItemData, isCommentMode);
    }

    /**
     * The media list is serialized with Gson into the "myjsons" extra. adapterPosition here is the
     * media index, not the row position, and tells the viewer where to start.
     */
    private void registerImageClick(ImageView imageView, int adapterPosition, List<ListOfFile> listOfFiles) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(context, AlbumViewerActivity.class).putExtra("IS_SCREEN_FEED_REPLY", true).putExtra("myjsons", new Gson().toJson(listOfFiles)).putExtra("comingFrom", MyUtility.feedSourceType(feedComingFrom)).putExtra("position", adapterPosition));
            }
        });
    }

    /**
     * This rebuilds the results view from nothing. Each answer gets a title, a brand-tinted
     * horizontal bar at its percentage and a "N votes (P%)" line, and a divider closes the list.
     * removeAllViews comes first because the container is recycled and may still hold the voting
     * buttons or another row's results.
     */
    private void renderVotedView(LinearLayout voteLayout, ListOfItem item) {
        Poll pollObj = item.getPoll();
        voteLayout.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // feed_poll_margin is applied on the left, top and right of the result block, and again as
        // the divider's top margin.
        int topMargin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        layoutParams.setMargins(topMargin, topMargin, topMargin, 0);
        linearLayout.setLayoutParams(layoutParams);
        voteLayout.addView(linearLayout, layoutParams);

        for (ListOfAnswer listOfAnswer : pollObj.getListOfAnswers())
        {
            CustomTextView_Semibold pollTitle = new CustomTextView_Semibold(context);
            linearLayout.addView(pollTitle);
            pollTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            pollTitle.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            pollTitle.setText(listOfAnswer.getTitle());


            ProgressBar pollProgress = new ProgressBar
                    (context, null, android.R.attr.progressBarStyleHorizontal);
            pollProgress.getIndeterminateDrawable()
                    .setColorFilter(SharedPreferencesManager.getBrandColor(), android.graphics.PorterDuff.Mode.SRC_IN);

            pollProgress.setProgressTintList(ColorStateList.valueOf(SharedPreferencesManager.getBrandColor()));
            // The progress takes the integer part of the percentage. A horizontal ProgressBar's
            // default maximum is 100, so 37.5 draws as 37.
            pollProgress.setProgress((int) listOfAnswer.getPercentage()); // Main Progress
            pollProgress.setScaleY(1.5f);
            linearLayout.addView(pollProgress);


            CustomTextView_Regular pollVoteCount = new CustomTextView_Regular(context);
            LinearLayout.LayoutParams voteCountParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            voteCountParams.setMargins(0, 0, 0, 10);
            pollVoteCount.setLayoutParams(voteCountParams);
            linearLayout.addView(pollVoteCount);
            pollVoteCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            pollVoteCount.setTextColor(ContextCompat.getColor(context, R.color.black_60));

            String voteCountTest = "";
            // Exactly one vote uses the singular label. Zero and anything above one use the
            // plural, so 0 reads as plural and 1 as singular.
            if (listOfAnswer.getVoteCount() <= 1 && listOfAnswer.getVoteCount() != 0)
                voteCountTest = (listOfAnswer.getVoteCount() + " " +
                        context.getResources().getString(R.string.common_feed_vote_singular));
            else
                voteCountTest = (listOfAnswer.getVoteCount() + " " +
                        context.getResources().getString(R.string.common_feed_vote_plural));

            // The pattern "##.##" prints at most two decimals and drops trailing zeros. For
            // example, 33.333 becomes "33.33" and 50.0 becomes "50".
            DecimalFormat df = new DecimalFormat("##.##");

            voteCountTest = voteCountTest + " (" +
                    df.format(listOfAnswer.getPercentage()) + "%)";
            pollVoteCount.setText(voteCountTest);
        }
        View horizondalLine = new View(context);
        LinearLayout.LayoutParams horizondalLayoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) context.getResources().getDimension(R.dimen.line_height));

        horizondalLayoutParams.setMargins(0, topMargin, 0, 0);
        horizondalLine.setLayoutParams(horizondalLayoutParams);
        horizondalLine.setBackgroundColor(context.getResources().getColor(R.color.systemgrey5));
        voteLayout.addView(horizondalLine);
    }

    /**
     * This builds the open poll: a RadioGroup with one button per answer, then poll_vote_layout
     * with the vote button and the total count. The selection is kept in the Poll model
     * (getSelectedPollPosition, -1 for none) so it survives a rebind. The vote button's style
     * shows whether an answer is selected.
     */
    private void renderVotingView(LinearLayout layPollVote, ListOfItem item){


        Poll pollObj = item.getPoll();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        int topMargin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        layoutParams.setMargins(topMargin, topMargin, topMargin, 0);
        layPollVote.removeAllViews();
        RadioGroup rgPoll = new RadioGroup(context);
        layPollVote.addView(rgPoll, layoutParams);


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the container as root attaches the layout and returns the container itself,
        // where findViewById then finds the vote views.
        View pollItemView = inflater.inflate(R.layout.poll_vote_layout, layPollVote);
        TextView tvVote = (TextView) pollItemView.findViewById(R.id.tvtVoteButtom);
        TextView tvVoteCount = (TextView) pollItemView.findViewById(R.id.tvVoteCount);

        String voteCount = "";
        // The total uses the same rule as the answers: exactly one vote is singular, and zero or
        // more than one is plural.
        if (pollObj.getTotalVotes() <= 1 && pollObj.getTotalVotes() != 0)
            voteCount = (pollObj.getTotalVotes() + " " +
                    context.getResources().getString(R.string.common_feed_vote_singular));
        else
            voteCount = (pollObj.getTotalVotes() + " " +
                    context.getResources().getString(R.string.common_feed_vote_plural));

        tvVoteCount.setText(voteCount);
        // A stored selection gives the button the full brand colour and stroke at once; otherwise
        // it uses the lighter 80 brand variant.
        if (pollObj.getSelectedPollPosition() > -1) {
            tvVote.setTextColor(SharedPreferencesManager.getBrandColor());
            tvVote.setBackground(getGradient(true));

        } else {
            tvVote.setBackground(getGradient(false));
            tvVote.setTextColor(SharedPreferencesManager.get80BrandColor());

        }

        int listNumber = 0;
        for (ListOfAnswer listOfAnswer : pollObj.getListOfAnswers()) {

            RadioButton radioButton = new RadioButton(context);

            createRadioButtonSelector(radioButton);


            LinearLayout.LayoutParams radioButtonLayoutParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButtonLayoutParams.setMargins(0, 10, 0, 0);
            radioButton.setLayoutParams(radioButtonLayoutParams);

            // The 30-value padding is in raw pixels, not dp, as is the 10 top margin above, so on
            // denser screens the buttons look tighter.
            int paddingInPx = 30;
            int paddingInPxPadding = 30;
            radioButton.setPadding(paddingInPxPadding, paddingInPx, paddingInPxPadding, paddingInPx);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // the answer's index doubles as the button id, so the checked id is the selected position
            radioButton.setId(listNumber);
            radioButton.setBackgroundResource(R.drawable.poll_background);
            radioButton.setText(listOfAnswer.getTitle());
            rgPoll.addView(radioButton);
            listNumber++;


        }

        // This restores a selection made before a rebind. It works because each button's id is its
        // answer index.
        if (pollObj.getSelectedPollPosition() > -1) {
            rgPoll.check(pollObj.getSelectedPollPosition());
        }


        // Online, with an answer selected, the vote is applied locally first: hasVoted is set,
        // that answer gains one vote, the total gains one, and every percentage becomes votes *
        // 100 / total. For example, answers with 1 and 2 votes become 2 and 2 of 4, which is 50
        // each. When offline, a NetworkActivity context shows the network error.
        tvVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtility.hasActiveInternetConnection(context)) {

                    FireBaseAnalytics.getInstance().sendPollTappedEvent();
                    int selectedPollIndex = pollObj.getSelectedPollPosition();

                    if (selectedPollIndex > -1) {
                        pollObj.setHasVoted(true);
                        ListOfAnswer selectedAnswerObj = pollObj.getListOfAnswers().get(selectedPollIndex);
                        selectedAnswerObj.setVoteCount(selectedAnswerObj.getVoteCount() + 1);
                        pollObj.setTotalVotes(pollObj.getTotalVotes() + 1);
                        for (ListOfAnswer ansObj : pollObj.getListOfAnswers()) {
                            ansObj.setPercentage((ansObj.getVoteCount() * 100) / pollObj.getTotalVotes());
                        }
                        // Rebinding every row is what switches this row from renderVotingView to
                        // renderVotedView, since hasVoted is now true.
                        notifyDataSetChanged();
                        FeedListener feedListener = parentfragment;
                        // The host gets the item id and the chosen answer id only after the local
                        // update, and only when it implements FeedPollVote.
                        if (feedListener != null && feedListener instanceof FeedPollVote) {
                            ((FeedPollVote) feedListener).updateVote(item.getId(), pollObj.getListOfAnswers().get(selectedPollIndex).getId());
                        }
                    }

                }
                else if(context instanceof NetworkActivity){
                    ((NetworkActivity)context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        });

        // A change of selection only records the index and switches the button to the full brand
        // style. Nothing is sent until the vote button is tapped.
        rgPoll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                tvVote.setTextColor(SharedPreferencesManager.getBrandColor());
                tvVote.setBackground(getGradient(true));

                pollObj.setSelectedPollPosition(checkedId);
            }
        });
    }

    /**
     * This forwards to the dialog version using the adapter's shared context, which must be an
     * Activity for the dialog's inflater cast.
     */
    private void retryFailedComment(int position){
        retryFailedComment(context,position);
    }

    private void shareCampaignClicked(Metadata campaignShare, int row) {
        parentfragment.shareCampaignClicked(campaignShare, row);

    }

    /**
     * This is the holder for the compose-prompt row. Like every holder here, it sets the adapter's
     * context field. writePostUI attaches the tap handler to rl_write_post at bind time.
     */
    public class Write_postViewHolderEvent extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        RelativeLayout rl_write_post;
        LinearLayout bottomlines;
        ImageView profilePic;
        TextView tv_write_post;

        public Write_postViewHolderEvent(View v) {
            super(v);
            context = v.getContext();
            bottomlines = v.findViewById(R.id.bottomlines);
            profilePic = v.findViewById(R.id.iv_user_image);
            rl_write_post = v.findViewById(R.id.rl_write_post);
            tv_write_post = v.findViewById(R.id.tv_write_post);


        }

        @Override
        public void onClick(View v) {
            this.getAdapterPosition();

        }

    }

    /**
     * This builds the grouped card title from one to three commenter names. The string depends on
     * the type (blogpost, page, event, album), the count, and whether a site name is included:
     * everywhere except site feeds, and never for blogposts. Three names are passed as "A, B" and
     * "C" into the two-name string. Any other list size leaves the title unset.
     */
    private void showCommentedByOnTop(int position, PostedOn postedOn, GroupedContent_ViewHolder holder) {
        String listFormatString = "";
        String siteName = "";

        // Only sites that have an access value contribute a name. A private site's name gets the
        // "[img src=lock/]" marker in front of it, which stands for the lock image inside the
        // title text.
        if (postedOn.getSite() != null && MyUtility.isValidString(postedOn.getSite().getAccess())) {
            siteName = postedOn.getSite().getName();

            Drawable img = context.getDrawable(R.drawable.lock);

            // The lock tint uses BlendModeColorFilter on API 29 and later and the PorterDuff
            // filter on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                img.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.black), BlendMode.SRC_ATOP));
            } else img.setColorFilter(context.getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

            if (postedOn.getSite().getAccess().equalsIgnoreCase("private")) {
                siteName = " [img src=lock/]  " + postedOn.getSite().getName();
            }
        }

        if (postedOn.getType().equalsIgnoreCase("blogpost")) {
            if (postedOn.getListOfAutherCommented().size() == 1) {

                listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName());

                makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
            } else if (postedOn.getListOfAutherCommented().size() == 2) {

                listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName());

                makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
            } else if (postedOn.getListOfAutherCommented().size() == 3) {

                listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()));

                makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
            }
        } else if (postedOn.getType().equalsIgnoreCase("page")) {
            if (feedComingFrom != FeedListingTypes.SITE) {
                if (postedOn.getListOfAutherCommented().size() == 1) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName);

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()), siteName);

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()), siteName);

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                }
            } else {

                if (postedOn.getListOfAutherCommented().size() == 1) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName());

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()));

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()));

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                }
            }
        } else if (postedOn.getType().equalsIgnoreCase("event")) {
            // For events, the date line is recomputed in the user's zone when one is set.
            // Otherwise it becomes "shared by" with the content author's name, which requires
            // getAuthoredBy to be non-null.
            if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {

                EventDetailDateModel eventDetailDateModel = new EventStandardUtility().getEventListingDate(postedOn.getTimezoneIso(), context, position, postedOn.getTimezoneName(), postedOn.getTimezoneOffset(), postedOn.getStartsAt(), postedOn.getEndsAt(),
                        postedOn.getIsAllDay(), postedOn.getIsMultiDay(), new LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone());

                holder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                holder.tvSharedPostCategoryandDate.setText(eventDetailDateModel.getStartDate());
                holder.tvDay.setText(MyUtility.getEventCalendarDate(eventDetailDateModel.getMonthDate()));
                holder.tvMonth.setText(MyUtility.getEventCalendarMonth(eventDetailDateModel.getMonthDate()));
            }else {
                holder.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.common_share_by,postedOn.getAuthoredBy().getName()));
            }
            if (feedComingFrom != FeedListingTypes.SITE) {
                if (postedOn.getListOfAutherCommented().size() == 1) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName);

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()), siteName);

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()), siteName);

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                }
            } else {

                if (postedOn.getListOfAutherCommented().size() == 1) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName());

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()));

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()));

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                }
            }
        } else if (postedOn.getType().equalsIgnoreCase("album")) {
            if (feedComingFrom != FeedListingTypes.SITE) {
                if (postedOn.getListOfAutherCommented().size() == 1) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName);

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()), siteName);

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()), siteName);

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                }
            } else {

                if (postedOn.getListOfAutherCommented().size() == 1) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName());

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()));

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {

                    listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()));

                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
                }
            }
        }
    }

    /**
     * For video links, this greys the preview with a black_20 SRC_ATOP filter, shows the play
     * button and hides the placeholder. The video area turns black only when the flag is true,
     * which callers pass only after a thumbnail loaded. Non-video links get a transparent
     * background and no play button.
     */
    private void showVideoPlayButton(ExternalLink externalLink, Feed_ViewHolderType_Event feedViewHolder, boolean isHomeOrDarkFeed) {
        if ("video".equalsIgnoreCase(externalLink.getType())) {
            int color = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            PorterDuffColorFilter greyFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            feedViewHolder.linkImagePreview.setColorFilter(greyFilter);

            feedViewHolder.videoplay_button.setVisibility(View.VISIBLE);
            feedViewHolder.placeholderlinkPreview.setVisibility(View.GONE);
            if (isHomeOrDarkFeed) {
                feedViewHolder.videoLayout.setBackgroundColor(ContextCompat.getColor(simpplr.getInstance(), R.color.black));
            } else {
                feedViewHolder.videoLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            feedViewHolder.videoLayout.setBackgroundColor(Color.TRANSPARENT);
            feedViewHolder.videoplay_button.setVisibility(View.GONE);
        }
    }

    /**
     * This restores only the model flag; the row's views are not changed here. The context check
     * means nothing happens before the first holder exists.
     */
    private void updateFavoriteItemOnFailure(int position, boolean isAddedFavoriteItem) {
        if (context != null) {
            listLatest.get(position).setIsFavorited(isAddedFavoriteItem);
        }
    }

    /**
     * This restores the like state after a failed call, but only for a row on screen. It finds the
     * holder, sets the icon and tag, recomputes the count from the displayed text (+1 when
     * restoring a like, -1 otherwise) and writes the flag and count back to the model. When the
     * row has no holder, nothing changes.
     */
    private void updateLikeUnlikeOnError(int position, boolean isAddedLikeItem) {
        if (context != null) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                return;
            }

            ImageView likeDImage = holder.itemView.findViewById(R.id.likeDImage);
            TextView likeCount = holder.itemView.findViewById(R.id.likeCount);
            int count;
            if (isAddedLikeItem) {
                likeDImage.setTag("likedAdded");
                count = getLikeCount(likeCount, true);
                MyUtility.darkModeImagePlaceholderBrand(context,R.drawable.content_liked);
                likeDImage.setImageResource(R.drawable.content_liked);
                listLatest.get(position).setIsLiked(true);
            } else {
                likeDImage.setTag("likedempty");
                count = getLikeCount(likeCount, false);
                likeDImage.setImageResource(R.drawable.content_like);
                MyUtility.darkModeImagePlaceholderBlack60(context,R.drawable.content_like);
                listLatest.get(position).setIsLiked(false);
            }
            if (count > 0) {
                likeCount.setText("" + count);
                likeCount.setVisibility(View.VISIBLE);
            } else {
                likeCount.setText("" + count);
                likeCount.setVisibility(View.GONE);
            }
            listLatest.get(position).setLikeCount(count);
        }
    }

    /**
     * This binds the compose prompt: the configured placeholder text or the default one, a divider
     * only on site feeds where addTopPaddingFeed is false, the user's avatar, and a tap that opens
     * WritePostActivity.
     */
    private void writePostUI(Write_postViewHolderEvent feedViewHolder, int position) {
        if (MyUtility.isValidString(SharedPreferencesManager.getFeedPlaceHolder()))
            feedViewHolder.tv_write_post.setText(SharedPreferencesManager.getFeedPlaceHolder());
        else
            feedViewHolder.tv_write_post.setText(context.getText(R.string.common_feed_placeholder));


        // On feeds other than site feeds the divider is always hidden. On site feeds it depends on
        // MyUtility.addTopPaddingFeed.
        if (feedComingFrom == FeedListingTypes.SITE) {
            if (MyUtility.addTopPaddingFeed(context)) {
                feedViewHolder.bottomlines.setVisibility(View.GONE);
            } else {
                feedViewHolder.bottomlines.setVisibility(View.VISIBLE);
            }

        }else {
            feedViewHolder.bottomlines.setVisibility(View.GONE);
        }

        // The first two branches both load the stored medium photo address. The fixed fallback
        // string is used only when no address is stored.
        if (MyUtility.isConnected() && SharedPreferencesManager.getMediumPhotoUrl() != null && !SharedPreferencesManager.getMediumPhotoUrl().isEmpty()) {
            MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), context, feedViewHolder.profilePic, picasso);
        } else if (MyUtility.isValueAvailable(SharedPreferencesManager.getMediumPhotoUrl())) {
            MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), context, feedViewHolder.profilePic, picasso);
        } else {
            MyUtility.setProfilePlaceHolder("https://company.example", context, feedViewHolder.profilePic, picasso);
        }
        feedViewHolder.rl_write_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent writePostIntent = new Intent(context, WritePostActivity.class);
                // The extras differ by source. Content screens send "comments" with siteId and the
                // content type. Site feeds send "siteFeed" with originalSiteId as siteId plus the
                // site object. Home sends "homefeed" with empty ids. Any other source sets no
                // "coming_form" extra.
                if (feedComingFrom == FeedListingTypes.CONTENT) {
                    writePostIntent.putExtra("coming_form", "comments");
                    writePostIntent.putExtra("siteId", siteId);
                    writePostIntent.putExtra("contentTypeString", contentTypeString);
                    writePostIntent.putExtra("originalSiteId", originalSiteId);
                } else if (feedComingFrom == FeedListingTypes.SITE) {
                    writePostIntent.putExtra("coming_form", "siteFeed");
                    writePostIntent.putExtra("siteId", originalSiteId);
                    writePostIntent.putExtra("siteobject", siteDetail);
                    writePostIntent.putExtra("originalSiteId", originalSiteId);
                } else if (feedComingFrom == FeedListingTypes.HOME) {
                    writePostIntent.putExtra("coming_form", "homefeed");
                    writePostIntent.putExtra("siteId", "");
                    writePostIntent.putExtra("originalSiteId", "");
                }

                // content_id is added whenever contentId is non-empty, whatever the feed source.
                if (contentId != null && !contentId.isEmpty())
                    writePostIntent.putExtra("content_id", contentId);

                // The current avatar bitmap is passed to the composer. If the drawable is not a
                // BitmapDrawable the cast fails, and an empty string is put under the same key
                // instead.
                try {
                    Bitmap bitmap = ((BitmapDrawable) feedViewHolder.profilePic.getDrawable()).getBitmap();
                    writePostIntent.putExtra("bitmap", bitmap);
                }catch (Exception e){
                    e.printStackTrace();
                    writePostIntent.putExtra("bitmap", "");
                }
                context.startActivity(writePostIntent);
            }
        });

    }


    /**
     * ExpandCollapseTextView calls this for taps on body links. Only a tapped URL equal to the
     * row's video preview URL opens as video: stream opener, named-provider browser, or the video
     * activity. Every other link, and any link on a row without a preview, goes to the host's
     * handleLinkClick with the row position.
     */
    @Override
    public void clickedLink(String mainString, int position) {
        if (listLatest.get(position).getExternalLink() != null) {
            if (listLatest.get(position).getExternalLink().getType().equalsIgnoreCase("video") && mainString.equalsIgnoreCase(listLatest.get(position).getExternalLink().getUrl())) {
                if (MyUtility.isDomainNameMSStream(listLatest.get(position).getExternalLink().getUrl())) {
                    MyUtility.openMSStreamVideo(listLatest.get(position).getExternalLink().getUrl(), context);
                } else if (MyUtility.isValidString(listLatest.get(position).getExternalLink().getProviderName()) && listLatest.get(position).getExternalLink().getProviderName().equalsIgnoreCase("Panopto")) {
                    MyUtility.openLinkInBrowser(listLatest.get(position).getExternalLink().getUrl(), context);
                } else {
                    if (mainString.equalsIgnoreCase(listLatest.get(position).getExternalLink().getUrl())) {
                        MyUtility.sendToVideoActivity(listLatest.get(position).getExternalLink(), context, feedComingFrom);
                    } else {
                        parentfragment.handleLinkClick(mainString, position);
                    }
                }
            } else {
                parentfragment.handleLinkClick(mainString, position);
            }
        } else {
            parentfragment.handleLinkClick(mainString, position);
        }
    }

    /**
     * This builds a selector for one radio button. Checked states use the radio_button_selected
     * layer list with its "circle" layer recoloured to the brand colour, and unchecked states use
     * radio_button_unselected. Each focused and unfocused pair maps to the same drawable, so focus
     * does not change the look.
     */
    public void createRadioButtonSelector(RadioButton rb) {
        StateListDrawable sld = new StateListDrawable();
        final int[] unchecked_unfocused = {-android.R.attr.state_checked, android.R.attr.state_focused};
        final int[] unchecked_focused = {-android.R.attr.state_checked, -android.R.attr.state_focused};
        final int[] checked_focused = {android.R.attr.state_checked, android.R.attr.state_focused};
        final int[] checked_unfocused = {android.R.attr.state_checked, -android.R.attr.state_focused};

        LayerDrawable drawLayer = (LayerDrawable) context.getResources().getDrawable(R.drawable.radio_button_selected);
        GradientDrawable gradientDrawable = (GradientDrawable) drawLayer.findDrawableByLayerId(R.id.circle);
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor());

        sld.addState(unchecked_unfocused, context.getResources().getDrawable(R.drawable.radio_button_unselected));
        sld.addState(unchecked_focused, context.getResources().getDrawable(R.drawable.radio_button_unselected));
        sld.addState(checked_focused, drawLayer);
        sld.addState(checked_unfocused, drawLayer);

        rb.setButtonDrawable(sld);
    }

    /**
     * This removes the first row whose id matches, ignoring case, and notifies only that position.
     * Null items and null ids are skipped, and an unknown id changes nothing.
     */
    public void deleteFeedItem(String id) {
        for (int i = 0; i < listLatest.size(); i++) {
            ListOfItem item = listLatest.get(i);
            if (item != null) {
                if (item.getId() != null && item.getId().equalsIgnoreCase(id)) {
                    listLatest.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty feed instead of an exception.
        if (listLatest != null) {
            return listLatest.size();
        } else {
            return 0;
        }

    }

    /**
     * This maps postType, ignoring case. "content", "timeline", "campaign", "writepost" and
     * "groupedtimelines" have their own types. "loadmore" becomes PROGRESS, and any other string,
     * including "contentItem", "poll" and "postfailed", is a regular post. A null postType throws
     * inside the try; the error is logged and -1 is returned, which onCreateViewHolder turns into
     * a progress row.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("content")) {
                return FEEDPOSTCONTENT;
            } else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("timeline")) {
                return TIMELINE;
            } else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("campaign")) {
                return CAMPAIGN;
            } else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("writepost")) {
                return WRITEPOST;
            } else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("groupedtimelines")) {
                return GROUPEDTIMELINE;
            } else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && !listLatest.get(position).getPostType().equalsIgnoreCase("loadmore")) {
                return FEEDPOSTS;
            } else {
                return PROGRESS;
            }
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This returns true only when the position still exists and the request id stored on that item
     * equals uniqueId, ignoring case. This lets the host tell whether a preview response still
     * matches the row.
     */
    public boolean getUniqueId(int position, String uniqueId) {
        if (listLatest != null && listLatest.size() > position && listLatest.get(position) != null) {
            if (MyUtility.isValidString(listLatest.get(position).getExternalLinkUniqueId()) && listLatest.get(position).getExternalLinkUniqueId().equalsIgnoreCase(uniqueId)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * This is the header for a created-site post. The author name is a clickable profile span from
     * 0 to the name's length, and the site name is a clickable site span at its first occurrence
     * in the composed text.
     */
    public void handleAddedSite(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost followingSite = SharedPostUtility.setSiteSpan(listOfItem.getCreatedSite().getName(), listOfItem.getCreatedSite().getId());

        String updateSupporting = "";

        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(followingSite, this, ContextCompat.getColor(context, R.color.black_90));

        updateSupporting = listOfItem.getAuthoredBy().getName() + simpplr.getInstance().getString(R.string.feed_added_site, listOfItem.getCreatedSite().getName());

        Spannable finalText = new SpannableString(updateSupporting);
        // The author span can start at 0 because the composed string always begins with the author
        // name.
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateSupporting.indexOf(listOfItem.getCreatedSite().getName()), (updateSupporting.indexOf(listOfItem.getCreatedSite().getName()) + listOfItem.getCreatedSite().getName().length()), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * This makes the author name a single clickable profile span. A null author clears the text so
     * a recycled row does not keep another author's name.
     */
    public void handleAuthor(ListOfItem listOfItem, TextView feedSubTitle) {
        if (listOfItem.getAuthoredBy() == null) {
            feedSubTitle.setText("");
            return;
        }
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        String updateSupporting = "";
        updateSupporting = listOfItem.getAuthoredBy().getName();
        Spannable finalText = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * On site feeds, the header is just the type label with no span. Elsewhere, the label includes
     * the site name, which becomes a clickable site span found by indexOf. The item must have both
     * a site and a Link.
     */
    public void handleFeedTimeLine(ListOfItem listOfItem, TextView feedSubTitle) {

        SharedPost feedSite = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(feedSite, this, ContextCompat.getColor(context, R.color.black_90));
        if (MyUtility.isValidString(listOfItem.getLink().getType())) {
            if (feedComingFrom == FeedListingTypes.SITE) {
                feedSubTitle.setText(getContentTypeLocasized(listOfItem.getLink().getType()));
            } else {
                String updateFeed = getContentTypeLocasizedSite(listOfItem.getLink().getType(), listOfItem.getSite().getName());
                Spannable finalText = new SpannableString(updateFeed);
                SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateFeed.indexOf(listOfItem.getSite().getName()), (updateFeed.indexOf(listOfItem.getSite().getName())) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

                feedSubTitle.setText(finalText);
                feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
                feedSubTitle.setContentDescription(feedSubTitle.getText() + context.getString(R.string.accessibility_heading));
            }
        }

    }

    /**
     * This builds the header for a post on a content item. The author span is at the start. A
     * content-detail span over the first occurrence of the title carries its id, type, URL and
     * site id, so handleContentDetail can route the tap.
     */
    public void handlePageDetailShare(ListOfItem listOfItem, TextView feedSubTitle) {

        SharedPost followingProfileTag = SharedPostUtility.setPageDetailSpan(listOfItem.getPostedOn().getTitle(), listOfItem.getPostedOn().getId(), listOfItem.getPostedOn().getType(), listOfItem.getPostedOn().getUrl(), listOfItem.getPostedOn().getSiteId());
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(followingProfileTag, this, ContextCompat.getColor(context, R.color.black_90));
        String updateSupporting = "";
        // The posted-on suffix comes from a localized string, so the title's position is searched
        // for instead of being computed from the author name's length.
        updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_posted_on, listOfItem.getPostedOn().getTitle());

        Spannable finalText = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateSupporting.indexOf(listOfItem.getPostedOn().getTitle()), updateSupporting.indexOf(listOfItem.getPostedOn().getTitle()) + listOfItem.getPostedOn().getTitle().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * This is the header for a re-shared post. The author span is at the start, then the original
     * author's span, then a post span that runs from the original author's name to the end of the
     * text, so taps after the name open the original post.
     */
    public void handlePostShare(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost actualPerson = SharedPostUtility.setProfileSpan(listOfItem.getOriginalPost().getAuthoredBy().getUserId());
        SharedPost actualPost = SharedPostUtility.setPostSpan(listOfItem.getOriginalPost().getId());

        SharedPostSpan actualPersonSpan = new SharedPostSpan(actualPerson, this, ContextCompat.getColor(context, R.color.black_90));

        String updateSupporting = "";
        String authorName = listOfItem.getAuthoredBy().getName();
        String actualPerosnName = listOfItem.getOriginalPost().getAuthoredBy().getName();

        SharedPostSpan actualTagSpan = new SharedPostSpan(actualPost, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan authorNameSpan = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        updateSupporting = authorName + context.getString(R.string.feed_shared_post, actualPerosnName);

        int start;
        start = updateSupporting.indexOf(actualPerosnName);
        // When the author shares their own post, skip the leading author name
        if (authorName.equals(actualPerosnName)) {
            // For example, in "Ann shared Ann's post", searching from index 1 finds the second
            // "Ann" at 11 instead of the leading one at 0.
            start = updateSupporting.indexOf(actualPerosnName, 1);
        }
        Spannable processTagContent = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(authorNameSpan, processTagContent, 0, authorName.length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(actualPersonSpan, processTagContent, start, (start + actualPerosnName.length()), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        // The post span starts at the same index as the person span and reaches the end of the
        // string, so the two overlap on the original author's name.
        SharedPostUtility.setSharedPost(actualTagSpan, processTagContent, start, processTagContent.length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        feedSubTitle.setText(processTagContent);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * This is the header for a post addressed to a person. Both the author and the recipient are
     * clickable profile spans, and the recipient's range is found by indexOf.
     */
    public void handleSharedWithPeople(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost followingProfileTag = SharedPostUtility.setProfileSpan(listOfItem.getAddressedTo().getId());
        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(followingProfileTag, this, ContextCompat.getColor(context, R.color.black_90));

        String updateSupporting = "";
        updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_to_person, listOfItem.getAddressedTo().getName());

        Spannable finalText = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateSupporting.indexOf(listOfItem.getAddressedTo().getName()), updateSupporting.indexOf(listOfItem.getAddressedTo().getName()) + listOfItem.getAddressedTo().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * This is the header for a post in a site. The site suffix is appended only when the site name
     * is non-empty, and the site span is placed where indexOf finds that name.
     */
    public void handleSiteShare(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost followingSite = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(followingSite, this, ContextCompat.getColor(context, R.color.black_90));

        String updateSupporting = listOfItem.getAuthoredBy().getName();

        if (listOfItem.getSite() != null && MyUtility.isValidString(listOfItem.getSite().getName())) {
            updateSupporting = updateSupporting + context.getString(R.string.feed_posted_in_site, listOfItem.getSite().getName());
        }
        Spannable finalText = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateSupporting.indexOf(listOfItem.getSite().getName()), updateSupporting.indexOf(listOfItem.getSite().getName()) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * This builds the header for promoted content, with the wording chosen by the Link's type:
     * page, album, event or blogpost. Any other type leaves the text empty. The author span is
     * placed by indexOf rather than at 0, because the string is composed by type.
     */
    public void handleSiteSharePromoted(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost followingSite = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(followingSite, this, ContextCompat.getColor(context, R.color.black_90));

        String updateSupporting = "";
        if (MyUtility.isValidString(listOfItem.getLink().getType())) {
            if (listOfItem.getLink().getType().equalsIgnoreCase("page")) {
                updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_page, listOfItem.getSite().getName());
            } else if (listOfItem.getLink().getType().equalsIgnoreCase("album")) {
                updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_album, listOfItem.getSite().getName());
            } else if (listOfItem.getLink().getType().equalsIgnoreCase("event")) {
                updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_event, listOfItem.getSite().getName());
            } else if (listOfItem.getLink().getType().equalsIgnoreCase("blogpost")) {
                updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_blogpost);
            }

        }

        Spannable finalText = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, updateSupporting.indexOf(listOfItem.getAuthoredBy().getName()), updateSupporting.indexOf(listOfItem.getAuthoredBy().getName()) + listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateSupporting.indexOf(listOfItem.getSite().getName()), updateSupporting.indexOf(listOfItem.getSite().getName()) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }

    // Replaces the given URL span with one that draws without an underline
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // The replacement copies the original span's start, end and flags, so the link covers
        // exactly the same characters. The old span is removed afterwards so only the replacement
        // remains.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new URLSpanNoUnderline(span.getURL());
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * This dispatches on the holder's view type. TIMELINE and CAMPAIGN rows bind with isShared
     * true and plain posts with false, and progress rows need no binding. The dark-mode tint for
     * the comment icon is applied on every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_comment);
        switch (holder.getItemViewType()) {
            case FEEDPOSTCONTENT:
                feedGroupedContentView(position, listLatest.get(position), (GroupedContent_ViewHolder) holder);
                break;
            case WRITEPOST:
                writePostUI((Write_postViewHolderEvent) holder, position);
                break;
            case FEEDPOSTS:
                configureFeedPosts((Feed_ViewHolderType_Event) holder, position, false, false);
                break;
            case TIMELINE:
                configureFeedPosts((Feed_ViewHolderType_Event) holder, position, false, true);
                break;
            case CAMPAIGN:
                configureFeedPosts((Feed_ViewHolderType_Event) holder, position, false, true);
                break;

            case GROUPEDTIMELINE:
                groupedTimlinePost((FeedGroupedTimelineViewHolder) holder, position);
                break;

        }

    }

    /**
     * This span draws links in the brand colour with no underline. It keeps its own copy of the
     * URL alongside URLSpan's.
     */
    private class URLSpanNoUnderline extends URLSpan {
        String url;

        public URLSpanNoUnderline(String url) {
            super(url);
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(SharedPreferencesManager.getBrandColor());
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {


        }
    }

    /**
     * Rows are inflated without attaching; the RecyclerView attaches them itself. FEEDPOSTS,
     * TIMELINE and CAMPAIGN share feed_adapter and one holder class. Any other code, PROGRESS and
     * -1 included, gets the progress-bar row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case FEEDPOSTCONTENT:
                return new FeedAdapter.GroupedContent_ViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.feed_adapter_grouped_content, parent, false));

            case GROUPEDTIMELINE:
                return new FeedAdapter.FeedGroupedTimelineViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.feed_adapter_timeline_grouped_content, parent, false));

            case FEEDPOSTS:
                return new FeedAdapter.Feed_ViewHolderType_Event(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.feed_adapter, parent, false));

            case WRITEPOST:
                return new FeedAdapter.Write_postViewHolderEvent(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.write_post_feed, parent, false));

            case TIMELINE:
                return new FeedAdapter.Feed_ViewHolderType_Event(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.feed_adapter, parent, false));

            case CAMPAIGN:
                return new FeedAdapter.Feed_ViewHolderType_Event(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.feed_adapter, parent, false));

            default:
                View base_holder = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_progress_bar, parent, false);
                return new ProgressViewHolder(base_holder);
        }
    }

    /**
     * Every SharedPostSpan tap lands here and is routed by share type. "contentDetail" goes to
     * content routing, "people" to the own or other profile, "site" to the site screen, and "post"
     * opens the shared post in FeedBaseActivity. Unknown types, and "people" without a user id, do
     * nothing.
     */
    @Override
    public void onSharedPostClick(SharedPost sharedPost) {

        switch (sharedPost.getShareType()){
            case "contentDetail":

                handleContentDetail(sharedPost);
                break;
            case "people":
                if(sharedPost.getUserID()!=null&&sharedPost.getUserID().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                }else if(sharedPost.getUserID()!=null) {
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", sharedPost.getUserID()).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                }
                break;
            case "site":
                // MyUtility.isChattergroupId decides whether the id is passed as chatterGroupId or
                // as siteId. The siteId form also sends empty category and the access and featured
                // flags.
                if(MyUtility.isChattergroupId(sharedPost.getSiteID())){
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("chatterGroupId", sharedPost.getSiteID())
                            .putExtra("title", sharedPost.getSiteName())
                            .putExtra("comingFromLink", true)
                            .putExtra("site_source",feedComingFrom!= FeedListingTypes.SITE?"home_feed":"site_dashbaord")
                            .putExtra("landTo","0"));
                }else{
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", sharedPost.getSiteID())
                            .putExtra("title", sharedPost.getSiteName())
                            .putExtra("categoryName", "")
                            .putExtra("siteId", sharedPost.getSiteID())
                            .putExtra("isAccessRequested", false)
                            .putExtra("comingFromLink", true)
                            .putExtra("site_source",feedComingFrom!= FeedListingTypes.SITE?"home_feed":"site_dashbaord")
                            .putExtra("isFeatured", false));
                }
                break;
            case "post":
                Intent intnet = new Intent(context, FeedBaseActivity.class)
                        .putExtra("contentType","ContentFeedItem_sharedpost")
                        .putExtra("feedId",sharedPost.getContentID());
                context.startActivity(intnet);
                break;

        }

    }

    /**
     * This converts reply HTML using MyTagHandler. customizeListTags rewrites list tags first, and
     * compact mode is used on API 24 and later. Each URLSpan is then swapped for the
     * brand-coloured, non-underlined version.
     */
    protected void setTextViewHTML(TextView text, String html)
    {
        html = MyTagHandler.customizeListTags(html);

        Spanned content;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content = Html.fromHtml(html,
                    Html.FROM_HTML_MODE_COMPACT, null, new MyTagHandler());
        } else {
            content = Html.fromHtml(html, null, new MyTagHandler());
        }

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(content);
        // The spans are collected into an array before any of them are replaced, so replacing
        // spans in the loop does not affect what is being iterated.
        URLSpan[] list = strBuilder.getSpans( 0, content.length(), URLSpan.class );
        for ( URLSpan span : list ) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Positions past the end of the list are ignored. isRemoved is written straight to the
     * favorite flag, and the view is not refreshed here.
     */
    public void upadteAdapterOnFavoriteResponseFailure(final int position, boolean isRemoved){
        if(listLatest.size()>position){
            updateFavoriteItemOnFailure(position,isRemoved);
        }
    }

    /**
     * This clears the in-flight flag that handleLikeClick checks. likeId is stored only when it is
     * longer than 5 characters, so an empty or short value keeps the previous like id.
     */
    public void upadteAdapterOnLikeFavoriteResponseSuccess(final int position,String likeId){
        if(listLatest.size()>position){
            listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
            if(likeId.length()>5)
                listLatest.get(position).setLikeId(likeId);
        }


    }

    /**
     * The in-flight flag is cleared first, then the visible like state is restored. isRemoved is
     * the state to restore, where true means liked.
     */
    public void upadteAdapterOnLikeResponseFailure(final int position, boolean isRemoved){
        if(listLatest.size()>position){
            listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
            updateLikeUnlikeOnError(position,isRemoved);
        }

    }

    /**
     * This sets the favorite flag on every row whose id matches, ignoring case, unlike
     * deleteFeedItem, which stops at the first match. Views are not refreshed here.
     */
    public void updateFavoriteItem(String contentId, boolean isFavoriteClicked){

        if(context!=null) {
            for (int i = 0; i < listLatest.size(); i++) {
                ListOfItem item = listLatest.get(i);
                if (item != null && item.getId() != null && item.getId().equalsIgnoreCase(contentId)) {
                    listLatest.get(i).setIsFavorited(isFavoriteClicked);
                }
            }
        }

    }

    /**
     * This reuses the call/email dialog layout as a retry prompt. The copy button and separator
     * are hidden, the message depends on the feed source, and the two buttons read "try again" and
     * "cancel". The context must be an Activity because of the cast to get its inflater.
     */
    public void retryFailedComment(Context context, final int position){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.custom_people_call_email_dialog, null);

        TextView numberTextView = (TextView)view.findViewById(R.id.usersmobile);
        if(feedComingFrom==FeedListingTypes.CONTENT){
            numberTextView.setText(context.getResources().getString(R.string.feed_composed_comment_failed));
        }else{
            numberTextView.setText(context.getResources().getString(R.string.feed_composed_post_failed));
        }

        TextView copyNumber = (TextView)view.findViewById(R.id.copytoclip);
        copyNumber.setVisibility(View.GONE);

        View spaceView = view.findViewById(R.id.speratorline);
        spaceView.setVisibility(View.GONE);

        TextView callPerson = (TextView)view.findViewById(R.id.call_email);
        callPerson.setText("");

        TextView cancelText = (TextView)view.findViewById(R.id.cancel_btn);
        cancelText.setText("");

        callPerson.setText(context.getResources().getString(R.string.common_try_again));
        callPerson.setTextColor(context.getColor(R.color.bluecolor));
        callPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry needs a connection and a non-null body. The host receives the attached
                // image files, the position and the plain body text. The dialog closes either way.
                if (MyUtility.isConnected() && listLatest.get(position) != null&&listLatest.get(position).getBody() != null) {
                    parentfragment.retryFailedComment(listLatest.get(position).getAttachedImagesFiles(),position,listLatest.get(position).getBodyRealText());
                    dialog.cancel();
                }else{
                    dialog.cancel();
                }
            }
        });


        cancelText.setText(context.getResources().getString(R.string.common_cancel));
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, params);
        dialog.show();

    }

    /**
     * This is the holder for the carousel row. The SnapToBlock helper is attached once, when the
     * holder is created, not on every bind. groupedTimlinePost uses only recentPublishedTextView
     * and recentPublishedRecyclerview.
     */
    public class FeedGroupedTimelineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textViewTitle, textViewTitleMain,buttonMustread,monthMonth,monthDate;
        ImageView imageTitleMain, imageviewPlaceHolder;
        FrameLayout frameimagePlaceHolder;
        TextView buttonPageType, textViewsubTitle;
        LinearLayout dateLayout;
        LinearLayout lmainLayout;
        RecyclerView recentPublishedRecyclerview;
        TextView recentPublishedTextView;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;
        TextView textViewDescription;
        RelativeLayout eventTimeDateUI;

        public FeedGroupedTimelineViewHolder(View groupedItemView) {
            super(groupedItemView);
            context = groupedItemView.getContext();

            recentPublishedTextView = groupedItemView.findViewById(R.id.recentPublishedTextView);

            recentPublishedRecyclerview = groupedItemView.findViewById(R.id.recentPublishedRecyclerview);
            SnapToBlock snapHelper = new SnapToBlock();
            snapHelper.attachToRecyclerView(recentPublishedRecyclerview);

            topViewEventFromToDate = groupedItemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = groupedItemView.findViewById(R.id.eventFromToTime);
            textViewDescription = groupedItemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = groupedItemView.findViewById(R.id.eventTimeDateUI);

            textViewTitle = groupedItemView.findViewById(R.id.textViewTitle);
            textViewTitleMain = groupedItemView.findViewById(R.id.textViewContentTitle);
            buttonMustread = groupedItemView.findViewById(R.id.buttonMustread);
            monthMonth = groupedItemView.findViewById(R.id.monthMonth);
            monthDate = groupedItemView.findViewById(R.id.monthDate);
            imageTitleMain = groupedItemView.findViewById(R.id.imageTitleMain);
            imageviewPlaceHolder = groupedItemView.findViewById(R.id.imageviewPlaceHolder);
            frameimagePlaceHolder = groupedItemView.findViewById(R.id.frameimagePlaceHolder);
            buttonPageType = groupedItemView.findViewById(R.id.buttonContentType);
            textViewsubTitle = groupedItemView.findViewById(R.id.textViewDate);
            dateLayout = groupedItemView.findViewById(R.id.dateLayout);
            lmainLayout = groupedItemView.findViewById(R.id.lmainLayout);

            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);

        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }

    /**
     * This is the holder for grouped content cards. Taps on the card and on the "all comments"
     * link both come back to onClick and are told apart by view id.
     */
    public class GroupedContent_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout contentLayout;
        ImageView ivSharedPost;
        ImageView ivSharedPost_placeholder;

        TextView tvSharedPostTitle;
        View llDateLayout;
        TextView tvDay;
        TextView tvMonth;
        TextView tvSharedPostCategoryandDate;

        RelativeLayout eventTimeDateUI;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;
        TextView textViewDescription;
        View spacerLayout;

        TextView allComments;
        TextViewWithImages contentGroupTitle;
        LinearLayout allCommentslayout;

        public GroupedContent_ViewHolder(View groupedItemView) {
            super(groupedItemView);
            context = groupedItemView.getContext();
            spacerLayout = groupedItemView.findViewById(R.id.spacerLayout);

            topViewEventFromToDate = groupedItemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = groupedItemView.findViewById(R.id.eventFromToTime);
            textViewDescription = groupedItemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = groupedItemView.findViewById(R.id.eventTimeDateUI);

            ivSharedPost = groupedItemView.findViewById(R.id.iv_shared_post_view);
            ivSharedPost_placeholder = groupedItemView.findViewById(R.id.iv_shared_post_view_placeholder);
            tvSharedPostCategoryandDate = groupedItemView.findViewById(R.id.tv_shared_post_category_and_date);
            tvSharedPostTitle = groupedItemView.findViewById(R.id.tv_shared_post_title);
            llDateLayout = groupedItemView.findViewById(R.id.ll_date_layout);
            tvDay = groupedItemView.findViewById(R.id.tv_day);
            tvMonth = groupedItemView.findViewById(R.id.tv_month);
            contentLayout = groupedItemView.findViewById(R.id.contentLayout);

            contentGroupTitle = groupedItemView.findViewById(R.id.contentGroupTitle);
            allCommentslayout = groupedItemView.findViewById(R.id.allCommentslayout);
            allComments = groupedItemView.findViewById(R.id.allComments);
            // The "all comments" text takes the brand colour once, when the holder is created,
            // since it does not depend on the row.
            allComments.setTextColor(SharedPreferencesManager.getBrandColor());
            allCommentslayout.setOnClickListener(this);
            contentLayout.setOnClickListener(this);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);

        }

        /**
         * This opens the comment list for the posted-on content, passing its site id and content
         * id, with the broadcast flag false and an empty site name.
         */
        private void handleAllCommentsClick(int adapterPosition){
            context.startActivity(new Intent(context, FeedBaseActivity.class)
                    .putExtra("siteIsBroadcast", false)
                    .putExtra("siteName", "")
                    .putExtra("siteId", listLatest.get(adapterPosition).getPostedOn().getSiteId())
                    .putExtra("contentType", "comment")
                    .putExtra("id", listLatest.get(adapterPosition).getPostedOn().getId()));
        }

        /**
         * This opens the detail screen for the card's PostedOn by type, ignoring case, after
         * logging a referral with the feed source. Event, album and page read getSite().getId(),
         * so they need a site. Only ArrayIndexOutOfBoundsException is caught and logged.
         */
        private void handleContentClick(int adapterPosition){
            PostedOn postedOn = listLatest.get(adapterPosition).getPostedOn();
            if (postedOn != null) {
                try {
                    if (postedOn.getType() != null) {

                        if(feedComingFrom== FeedListingTypes.SITE){
                            FireBaseAnalytics.getInstance().setEvent_content_referral(postedOn.getId(), postedOn.getType(), "site_feed","feed_post");

                        }else{
                            FireBaseAnalytics.getInstance().setEvent_content_referral(postedOn.getId(), postedOn.getType(), "home_feed","feed_post");
                        }
                        String screenName = MyUtility.isValidString(siteId)?"site_feed":"home_feed";
                        if (postedOn.getType().equalsIgnoreCase("Event")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", postedOn.getTitle())
                                    .putExtra("contentId", postedOn.getId())
                                    .putExtra("siteId", postedOn.getSite().getId())
                                    .putExtra("screenName", screenName));
                        } else if (postedOn.getType().equalsIgnoreCase("Album")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", postedOn.getTitle())
                                    .putExtra("mediaId", "")
                                    .putExtra("siteId", postedOn.getSite().getId())
                                    .putExtra("contentId", postedOn.getId())
                                    .putExtra("screenName", screenName));
                        } else if (postedOn.getType().equalsIgnoreCase("Page")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", postedOn.getTitle())
                                    .putExtra("contentId", postedOn.getId())
                                    .putExtra("siteId", postedOn.getSite().getId())
                                    .putExtra("screenName", screenName));
                        } else if (postedOn.getType().equalsIgnoreCase("blog_post")||postedOn.getType().equalsIgnoreCase("BlogPost")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("title", postedOn.getTitle())
                                    .putExtra("contentId", postedOn.getId())
                                    .putExtra("screenName", screenName));
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void onClick(View v) {
            // The position is read at tap time, not at bind time, so it matches the row's current
            // place in listLatest.
            int adapterPosition = getAdapterPosition();
            int viewId = v.getId();

            if (viewId == R.id.allCommentslayout) {
                handleAllCommentsClick(adapterPosition);
            } else if (viewId == R.id.contentLayout) {
                handleContentClick(adapterPosition);
            }
        }
    }

    /**
     * This holder is shared by regular, timeline and campaign posts. The constructor finds every
     * view, registers this holder as the click listener on the interactive ones, and styles the
     * campaign button and no-image box once with the brand colour. It implements
     * FeedPostOptionAction so the options bottom sheet can call deleteFeed and
     * favoriteUnFavoriteFeed on it.
     */
    public class Feed_ViewHolderType_Event extends RecyclerView.ViewHolder implements FeedPostOptionAction,View.OnClickListener{

        ImageView singleImageViewPlay;

        ImageView firstImagePlay, secondImagePlay, firstImageofthreePlay, secondImageofthreePlay, thirdImagePlay;

        TextView topViewEventFromToDate, bottomViewEventFromToTime, textViewDescription;

        RelativeLayout eventTimeDateUI;

        TextView linkUrl, linkTitle;

        View externalLinkView;

        RoundedImageView linkImagePreview;

        ImageView linkImagePreviewImage, videoplay_button;

        RelativeLayout singleImageLayout, placeholderlinkPreview;

        LinearLayout completeLinkLayout, linearlayouttitleurl;

        RelativeLayout videoLayout;

        LinearLayout linearLayoutLike;

        View twitter_layout, facebook_layout, linkedin_layout;

        ImageView hasSharedlinkedin, hasSharedTwitter, hasSharedFacebook;

        View externalLinkView_campaign;

        TextView shareCampaignButton, linkUrl_campaign, linkTitle_campaign;

        RoundedImageView linkImagePreview_campaign;

        RelativeLayout placeholderlinkPreview_campaign;

        LinearLayout noImageCampaignParent, linkLayoutCampaignParent;

        RelativeLayout linearlayouttitleurl_campaign;

        ImageView campaignPlacehoder;

        TextView textViewComment, textViewUserName, textViewUserDate, totalReplies, lastComment, lastUserName, likeCount, imageCount;

        LinearLayout pollnotsupported;

        View sharedPost, bottom_line, llDateLayout;

        TextView tvDay, tvMonth, commentFailed;

        View commentFailedLine, lastReplyLine;

        ImageView ivSharedPost, ivSharedPost_placeholder;

        TextView tvSharedPostType, tvSharedPostCategoryandDate, tvSharedPostTitle;

        ImageView likeImage, favriouiteImage, morebutton;

        RelativeLayout profilePicImageLayout;

        ImageView imageUserProfile, imageUserProfile_Site;

        ImageView singleImageView, firstImage, secondImage, firstImageofthree, secondImageofthree, thirdImage, lastUserImage;

        RelativeLayout favoriteParentLayout, favoriteLayout, userLayout, lLayoutLike, lastreplyparentlayout, commentsLayout;

        LinearLayout twoImagesParentView, likeParentLayout, postingComment, bottomlines, linearLayoutComment, threeImagesParentView, lastCommentuser, layoutCommentFailed;

        View imagesParentLayout, fileParentLayout, contentGroupSeperator;

        RecyclerView filesRecyclerView;

        public Feed_ViewHolderType_Event(View itemView) {
            super(itemView);
            context = itemView.getContext();
            singleImageViewPlay = (ImageView) itemView.findViewById(R.id.singleImageViewPlay);
            firstImagePlay = (ImageView) itemView.findViewById(R.id.firstImagePlay);
            secondImagePlay = (ImageView) itemView.findViewById(R.id.secondImagePlay);
            firstImageofthreePlay = (ImageView) itemView.findViewById(R.id.firstImageofthreePlay);
            secondImageofthreePlay = (ImageView) itemView.findViewById(R.id.secondImageofthreePlay);
            thirdImagePlay = (ImageView) itemView.findViewById(R.id.thirdImagePlay);
            topViewEventFromToDate = (TextView) itemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = (TextView) itemView.findViewById(R.id.eventFromToTime);
            textViewDescription = (TextView) itemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = (RelativeLayout) itemView.findViewById(R.id.eventTimeDateUI);
            linkUrl =  (TextView) itemView.findViewById(R.id.linkUrl);
            linkTitle = (TextView) itemView.findViewById(R.id.linkTitle);
            externalLinkView=itemView.findViewById(R.id.linkPreview);
            linkImagePreview = (RoundedImageView) itemView.findViewById(R.id.linkImagePreview);
            linkImagePreviewImage=(ImageView) itemView.findViewById(R.id.linkImagePreviewImage);
            videoplay_button=(ImageView) itemView.findViewById(R.id.videoplay_button);
            singleImageLayout=(RelativeLayout) itemView.findViewById(R.id.singleImageLayout);
            placeholderlinkPreview= (RelativeLayout)  itemView.findViewById(R.id.placeholderlinkPreview);
            completeLinkLayout= (LinearLayout) itemView.findViewById(R.id.completeLinkLayout);
            linearlayouttitleurl= (LinearLayout) itemView.findViewById(R.id.linearlayouttitleurl);
            videoLayout= (RelativeLayout) itemView.findViewById(R.id.videoLayout);
            linearLayoutLike= (LinearLayout) itemView.findViewById(R.id.linearLayoutLike);
            twitter_layout = itemView.findViewById(R.id.twitter_layout);
            facebook_layout = itemView.findViewById(R.id.facebook_layout);
            linkedin_layout = itemView.findViewById(R.id.linkedin_layout);

            hasSharedlinkedin = itemView.findViewById(R.id.hasSharedlinkedin) ;
            hasSharedTwitter = itemView.findViewById(R.id.hasSharedTwitter);
            hasSharedFacebook = itemView.findViewById(R.id.hasSharedFacebook);


            externalLinkView_campaign = itemView.findViewById(R.id.linkPreview_campaign);
            shareCampaignButton = (TextView) itemView.findViewById(R.id.shareCampaignButton);
            linkUrl_campaign =  (TextView) itemView.findViewById(R.id.linkUrl_campaign);
            linkTitle_campaign = (TextView) itemView.findViewById(R.id.linkTitle_campaign);
            linkImagePreview_campaign = (RoundedImageView) itemView.findViewById(R.id.linkImagePreview_campaign);
            placeholderlinkPreview_campaign= (RelativeLayout)  itemView.findViewById(R.id.placeholderlinkPreview_campaign);
            noImageCampaignParent = (LinearLayout) itemView.findViewById(R.id.noImageCampaignParent);
            linkLayoutCampaignParent = (LinearLayout) itemView.findViewById(R.id.linkLayout_campaign_parent);
            linearlayouttitleurl_campaign= (RelativeLayout)  itemView.findViewById(R.id.linearlayouttitleurl_campaign);
            campaignPlacehoder= (ImageView) itemView.findViewById(R.id.campaignPlacehoder);

            // The shared drawables are tinted for dark mode each time a holder is created.
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.link_placeholder_feed);
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.blog_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.sites);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);
            textViewComment=(TextView) itemView.findViewById(R.id.commentTextView);
            textViewUserName = (TextView) itemView.findViewById(R.id.textViewUserName);
            textViewUserDate = (TextView) itemView.findViewById(R.id.textViewUserDate);
            totalReplies=(TextView) itemView.findViewById(R.id.totalReplies);
            lastComment=(TextView) itemView.findViewById(R.id.lastComment);
            lastUserName=(TextView) itemView.findViewById(R.id.lastUserName);
            likeCount = (TextView) itemView.findViewById(R.id.likeCount);
            imageCount = (TextView) itemView.findViewById(R.id.imageCount);
            pollnotsupported = (LinearLayout) itemView.findViewById(R.id.pollnotsupported);
            sharedPost = itemView.findViewById(R.id.shared_post);
            bottom_line = itemView.findViewById(R.id.bottom_line);
            llDateLayout = itemView.findViewById(R.id.ll_date_layout);
            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            commentFailed = (TextView) itemView.findViewById(R.id.commentFailed);
            commentFailedLine= itemView.findViewById(R.id.commentFailedLine);
            lastReplyLine= itemView.findViewById(R.id.lastReplyLine);
            ivSharedPost = (ImageView) itemView.findViewById(R.id.iv_shared_post_view);
            ivSharedPost_placeholder = (ImageView) itemView.findViewById(R.id.iv_shared_post_view_placeholder);
            tvSharedPostType = (TextView) itemView.findViewById(R.id.tv_shared_post_type);
            tvSharedPostCategoryandDate = (TextView) itemView.findViewById(R.id.tv_shared_post_category_and_date);
            tvSharedPostTitle = (TextView) itemView.findViewById(R.id.tv_shared_post_title);

            likeImage= (ImageView) itemView.findViewById(R.id.likeDImage);
            favriouiteImage = (ImageView) itemView.findViewById(R.id.favriouiteImage);
            morebutton = (ImageView) itemView.findViewById(R.id.morebutton);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);
            profilePicImageLayout = (RelativeLayout) itemView.findViewById(R.id.profilePicImageLayout);
            imageUserProfile=(ImageView) itemView.findViewById(R.id.imageUserProfile);
            imageUserProfile_Site = (ImageView) itemView.findViewById(R.id.imageUserProfile_Site);

            singleImageView = itemView.findViewById(R.id.singleImageView);
            firstImage = itemView.findViewById(R.id.firstImage);
            secondImage = itemView.findViewById(R.id.secondImage);
            firstImageofthree = itemView.findViewById(R.id.firstImageofthree);
            secondImageofthree = itemView.findViewById(R.id.secondImageofthree);
            thirdImage = itemView.findViewById(R.id.thirdImage);
            lastUserImage = itemView.findViewById(R.id.lastUserImage);

            favoriteParentLayout=(RelativeLayout) itemView.findViewById(R.id.favoriteParentLayout);
            favoriteLayout=(RelativeLayout) itemView.findViewById(R.id.favoriteLayout);
            userLayout = (RelativeLayout) itemView.findViewById(R.id.userLayout);
            lLayoutLike=(RelativeLayout) itemView.findViewById(R.id.lLayoutLike);
            lastreplyparentlayout=(RelativeLayout) itemView.findViewById(R.id.lastreplyparentlayout);
            commentsLayout=(RelativeLayout) itemView.findViewById(R.id.commentsLayout);
            twoImagesParentView = itemView.findViewById(R.id.twoImagesParentView);
            likeParentLayout= itemView.findViewById(R.id.likeParentLayout);
            postingComment = (LinearLayout) itemView.findViewById(R.id.postingComment);
            bottomlines = (LinearLayout) itemView.findViewById(R.id.bottomlines);
            linearLayoutComment=(LinearLayout) itemView.findViewById(R.id.linearLayoutComment);
            threeImagesParentView = itemView.findViewById(R.id.threeImagesParentView);
            lastCommentuser = itemView.findViewById(R.id.lastCommentuser);
            layoutCommentFailed = itemView.findViewById(R.id.layoutCommentFailed);
            imagesParentLayout = itemView.findViewById(R.id.imagesParentLayout);
            fileParentLayout = itemView.findViewById(R.id.fileParentLayout);
            contentGroupSeperator = itemView.findViewById(R.id.contentGroupSeperator);
            filesRecyclerView = itemView.findViewById(R.id.filesRecyclerView);

            // These views send their taps to onClick below, which routes them by view id. The
            // header name's taps come through its spans instead.
            layoutCommentFailed.setOnClickListener(this);
            imageUserProfile.setOnClickListener(this);
            imageUserProfile_Site.setOnClickListener(this);
            lLayoutLike.setOnClickListener(this);
            favoriteLayout.setOnClickListener(this);
            lastCommentuser.setOnClickListener(this);
            totalReplies.setOnClickListener(this);
            linearLayoutComment.setOnClickListener(this);
            lastComment.setOnClickListener(this);
            sharedPost.setOnClickListener(this);

            videoplay_button.setOnClickListener(this);
            shareCampaignButton.setOnClickListener(this);

            morebutton.setOnClickListener(this);

            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_comment);


            //Campaign Button Style.

            GradientDrawable circleDrawable = new GradientDrawable();
            circleDrawable.setGradientType(GradientDrawable.RECTANGLE);
            circleDrawable.setStroke(MyUtility.convertDpToPixel(1.0F, context), SharedPreferencesManager.getBrandColor());

            // The API level is read once here and used for the placeholder tint below.
            int MyVersion = Build.VERSION.SDK_INT;
            float radius = (float)MyUtility.convertDpToPixel(4.0F, context);
            circleDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            circleDrawable.setShape(GradientDrawable.RECTANGLE);

            shareCampaignButton.setBackground(circleDrawable);
            shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());

            // The campaign placeholder icon is tinted with the stickwhite colour, using
            // BlendModeColorFilter on API 29 and later and PorterDuff before that.
            Drawable placeholderDrawable = context.getDrawable(R.drawable.socialcampaign_big);
            if (MyVersion >= Build.VERSION_CODES.Q) {
                placeholderDrawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
            } else {
                placeholderDrawable.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            }


            campaignPlacehoder.setBackground(placeholderDrawable);

            // The no-image box uses the same 1dp stroke and 4dp corners as the share button, but
            // is also filled with the brand colour.
            GradientDrawable noImageParentStyle = new GradientDrawable();
            noImageParentStyle.setGradientType(GradientDrawable.RECTANGLE);

            noImageParentStyle.setStroke(MyUtility.convertDpToPixel(1.0F, context), SharedPreferencesManager.getBrandColor());
            noImageParentStyle.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            noImageParentStyle.setShape(GradientDrawable.RECTANGLE);

            noImageParentStyle.setColor(SharedPreferencesManager.getBrandColor());

            noImageCampaignParent.setBackground(noImageParentStyle);



        }

        /**
         * The new favorite state is the opposite of the model's current flag. The icon is not
         * read.
         */
        private void handleFavoriteClick(int position) {
            favoriteApifeedContent(position, listLatest.get(position).getId(), !listLatest.get(position).getIsFavorited());
        }

        /**
         * A like or unlike runs only when online, for a saved post with a non-empty id and no like
         * call in flight. The icon's tag decides which one. When offline, a NetworkActivity host
         * shows the network error. A tap made while a call is pending is ignored.
         */
        private void handleLikeClick(int position) {
            if (MyUtility.isConnected() && !listLatest.get(position).getId().isEmpty()
                    && !listLatest.get(position).isLikeUnlikeApiCallExecuting()) {
                // An empty like tag means the post is not liked yet, so this click likes it.
                sendMixPanelEventAction(MixPanelEvents.postLike, listLatest.get(position).getId(),
                        likeImage.getTag().toString().equalsIgnoreCase("likedempty"));
                if (likeImage.getTag().toString().equalsIgnoreCase("likedempty")) {
                    likeApifeedContent(position, listLatest.get(position).getLikeId(), listLatest.get(position).getId(), true);
                } else {
                    likeApifeedContent(position, listLatest.get(position).getLikeId(), listLatest.get(position).getId(), false);
                }
            } else if (!MyUtility.isConnected() && activity instanceof NetworkActivity) {
                ((NetworkActivity) activity).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
            }
        }

        /**
         * This sends post_id, post_type ("comment" on content screens, "post" elsewhere) and
         * action. value true maps to "like" or "favorite" and false to "unlike" or "unfavorite". A
         * JSON error is logged, and the event is still sent with whatever fields were already put.
         */
        private void sendMixPanelEventAction(MixPanelEvents mixPanelEvent, String id, boolean value){
            JSONObject jsonObject = new JSONObject();
            try{
                String feedType = feedComingFrom == FeedListingTypes.CONTENT ? "comment":"post";
                jsonObject.put("post_id", id);
                jsonObject.put("post_type", feedType);
                String act = "";
                if(mixPanelEvent == MixPanelEvents.postLike){
                    if(value){
                        act="like";
                    }else{
                        act="unlike";;
                    }
                }else if(mixPanelEvent == MixPanelEvents.postFavorite){
                    if(value){
                        act="favorite";
                    }else{
                        act="unfavorite";;
                    }
                }
                jsonObject.put("action", act);
            }catch (Exception e){
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }
            MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvent, jsonObject);
        }

        /**
         * Only saved posts can be deleted. The host is given the position and id first; then the
         * row is removed locally and the removal is notified.
         */
        @Override
        public void deleteFeed(int copyOfListLatestPosition){
            if(MyUtility.isValidString(listLatest.get(copyOfListLatestPosition).getId())){
                parentfragment.deleteFeedItem(copyOfListLatestPosition,listLatest.get(copyOfListLatestPosition).getId());
                listLatest.remove(copyOfListLatestPosition);
                notifyItemRemoved(copyOfListLatestPosition);
            }
        }

        /**
         * Only the model flag is written here; the favorite icon in the row is not changed.
         */
        private void updateFavoriteItem(int feedPosition, boolean isSelected) {
            if(context != null) {
                listLatest.get(feedPosition).setIsFavorited(isSelected);
            }
        }

        /**
         * This logs to both analytics sinks, updates the model, then asks the host to call the
         * API. upadteAdapterOnFavoriteResponseFailure is the entry for restoring the flag
         * afterwards.
         */
        public void favoriteApifeedContent(int feedPosition,String postId, boolean isSelected) {
            FireBaseAnalytics.getInstance().setEvent_feed_item_favorite(postId,isSelected, feedComingFrom);
            sendMixPanelEventAction(MixPanelEvents.postFavorite, postId, isSelected);
            updateFavoriteItem(feedPosition, isSelected);
            parentfragment.feedItemFavoriteClick(feedPosition,postId, isSelected);
        }

        /**
         * The favorite state is toggled from the model flag. On the FAVORITE screen the row is
         * dropped at once, without waiting for the API result.
         */
        @Override
        public void favoriteUnFavoriteFeed(int copyOfListLatestPosition) {
            handleFavoriteClick(copyOfListLatestPosition);
            //Removed on Favorites Screen
            if(feedComingFrom == FeedListingTypes.FAVORITE){
                listLatest.remove(copyOfListLatestPosition);
                notifyItemRemoved(copyOfListLatestPosition);
            }

        }

        /**
         * This updates the like state before the call completes: the tag, icon and model flag
         * change, and the new count is the displayed number plus or minus one. For example, "3"
         * liked shows 4, and 1 unliked shows 0, hidden.
         */
        private void updateLikeUnlike(int feedPosition, boolean isSelf) {
            if(context != null) {
                int likeCountPlus;
                if (isSelf) {
                    likeImage.setTag("likedAdded");
                    likeCountPlus = getLikeCount(likeCount, true);
                    MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
                    likeImage.setImageResource(R.drawable.content_liked);
                    listLatest.get(feedPosition).setIsLiked(true);

                } else {
                    likeImage.setTag("likedempty");
                    likeCountPlus = getLikeCount(likeCount, false);
                    likeImage.setImageResource(R.drawable.content_like);
                    MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
                    listLatest.get(feedPosition).setIsLiked(false);
                }
                if (likeCountPlus > 0) {
                    likeCount.setText("" + likeCountPlus);
                    likeCount.setVisibility(View.VISIBLE);
                    likeCount.setContentDescription( context.getString(R.string.accessibility_like_count, ""+likeCountPlus));
                } else {
                    likeCount.setText("" + likeCountPlus);
                    likeCount.setVisibility(View.GONE);
                    likeCount.setContentDescription("");

                }
                listLatest.get(feedPosition).setLikeCount(likeCountPlus);
            }
        }

        /**
         * The order matters here. The UI and the model change first, then the in-flight flag is
         * raised so further taps are ignored, then the host is called. Its postId argument is the
         * stored like id and its postType argument is the post id. The upadteAdapterOnLike...
         * methods clear the flag.
         */
        public void likeApifeedContent(int feedPosition,String postId,String postType, boolean isSelf) {



            FireBaseAnalytics.getInstance().setEvent_feed_like(postType,isSelf, feedComingFrom);
            updateLikeUnlike(feedPosition, isSelf);
            listLatest.get(feedPosition).setLikeUnlikeApiCallExecuting(true);
            parentfragment.feedItemLikeClick(feedPosition, postId, postType, isSelf);
        }

        @Override
        public void onClick(View view) {

            // A holder that is being removed or rebound reports NO_POSITION, so the tap is dropped
            // instead of indexing the list with -1.
            final int copyOfListLatestPosition = getAdapterPosition();
            if (copyOfListLatestPosition == RecyclerView.NO_POSITION)
                return;

            switch (view.getId()) {
                case R.id.shareCampaignButton:
                    shareCampaignClicked(listLatest.get(copyOfListLatestPosition).getMetadata(), copyOfListLatestPosition);
                    break;
                case R.id.videoplay_button:
                    if(listLatest.get(copyOfListLatestPosition).getExternalLink() !=null) {
                        if (MyUtility.isDomainNameMSStream(listLatest.get(copyOfListLatestPosition).getExternalLink().getUrl())) {
                            MyUtility.openMSStreamVideo(listLatest.get(copyOfListLatestPosition).getExternalLink().getUrl(), context);
                        } else if(MyUtility.isValidString(listLatest.get(copyOfListLatestPosition).getExternalLink().getProviderName()) && listLatest.get(copyOfListLatestPosition).getExternalLink().getProviderName().equalsIgnoreCase("Panopto")){
                                MyUtility.openLinkInBrowser(listLatest.get(copyOfListLatestPosition).getExternalLink().getUrl(), context);
                        }else{
                            MyUtility.sendToVideoActivity(listLatest.get(copyOfListLatestPosition).getExternalLink(), context,feedComingFrom);
                        }
                    }
                    break;
                case R.id.shared_post:
                    handleSharedPostClick(copyOfListLatestPosition);
                    break;
                case R.id.textViewUserName:
                    handleProfileClick(copyOfListLatestPosition);
                    break;
                case R.id.layoutCommentFailed:
                    retryFailedComment(copyOfListLatestPosition);
                    break;
                case R.id.imageUserProfile:
                    handleProfileClick(copyOfListLatestPosition);
                    break;
                case R.id.imageUserProfile_Site:
                    handleSiteClick(copyOfListLatestPosition);
                    break;

                case R.id.lLayoutLike:
                    handleLikeClick(copyOfListLatestPosition);
                    break;
                case R.id.favoriteLayout:
                    handleFavoriteClick(copyOfListLatestPosition);
                    break;
                // Reply-related taps need a saved post with a non-empty id. lastCommentuser,
                // lastComment and totalReplies open in reply mode, and only linearLayoutComment
                // opens in comment mode.
                case R.id.lastCommentuser:
                    if(!listLatest.get(copyOfListLatestPosition).getId().isEmpty())
                        redirecToReply(listLatest.get(copyOfListLatestPosition), false);
                    break;
                case R.id.lastComment:
                    if(!listLatest.get(copyOfListLatestPosition).getId().isEmpty())
                        redirecToReply(listLatest.get(copyOfListLatestPosition), false);
                    break;
                case R.id.totalReplies:
                    if(!listLatest.get(copyOfListLatestPosition).getId().isEmpty())
                        redirecToReply(listLatest.get(copyOfListLatestPosition), false);
                    break;
                case R.id.linearLayoutComment:
                    if(!listLatest.get(copyOfListLatestPosition).getId().isEmpty())
                        redirecToReply(listLatest.get(copyOfListLatestPosition), true);
                    break;
                case R.id.morebutton:
                    // The bottom sheet receives this holder as its FeedPostOptionAction, together
                    // with the favorite state, the position, and whether the signed-in user wrote
                    // the post (a user-id match ignoring case).
                    final boolean hasSameUserfeed = listLatest.get(copyOfListLatestPosition).getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId());
                    BottomSheetUtils bottomSheetUtils = new BottomSheetUtils();
                    bottomSheetUtils.feedPostOption(activity, this, listLatest.get(copyOfListLatestPosition).getIsFavorited(), copyOfListLatestPosition,hasSameUserfeed, null);
                    break;
                default:
                    break;
            }

        }

    }


}
