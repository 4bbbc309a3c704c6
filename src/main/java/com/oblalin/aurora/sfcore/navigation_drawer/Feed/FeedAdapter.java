/*
 * Binds a mixed feed of posts to a RecyclerView. getItemViewType maps each ListOfItem's post type
 * to a view-type constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * routes the row to configureFeedPosts, feedGroupedContentView, writePostUI or groupedTimlinePost.
 * The item list from the constructor is held by reference and changed in place by likes,
 * favourites, poll votes and deletions, so the owner and the adapter share the same models. The
 * context field is set by each holder constructor, so binding depends on onCreateViewHolder having
 * run first. Actions go out through FeedListener, and results come back through the public
 * upadteAdapterOn... methods.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.Activity.Site;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.Model.feed.reply.Link;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostUtility;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel;

import java.util.List;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Callback;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import java.net.URL;
import java.util.Date;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.utils.EventStandardUtility;
import com.oblalin.aurora.zeus.utils.PreLoadingLinearLayoutManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.FilesAdapterFeed;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import java.util.ArrayList;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.oblalin.aurora.sfcore.Model.feed.ListOfAnswer;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.utils.TextViewWithImages;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.utils.FontCache;
import com.google.gson.Gson;
import java.text.DecimalFormat;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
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
import android.view.Window;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.utils.MyTagHandler;
import com.oblalin.aurora.sfcore.utils.SnapToBlock;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.report.ReportActivity;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.BottomSheetUtils;
import org.json.JSONObject;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;

/**
 * Implements two click callbacks. ExpandCollapseTextView reports taps on links inside a post body
 * to clickedLink. Every SharedPostSpan built by the heading helpers reports taps on a person,
 * site, post or content title to onSharedPostClick. As a result, all heading and body link
 * navigation passes through this class.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    /**
     * View-type ids returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch on
     * the same values. PROGRESS has no case of its own in onCreateViewHolder and falls to the
     * default progress layout. The -1 that getItemViewType returns when classification throws
     * falls to the same default.
     */
    private final int FEEDPOSTCONTENT = 1;
    private final int WRITEPOST = 2;
    private final int FEEDPOSTS = 3;
    private final int TIMELINE = 4;
    private final int CAMPAIGN = 5;
    private final int PROGRESS = 6;
    private final int GROUPEDTIMELINE = 7;
    /**
     * Passed unchanged to each GroupedTimelineAdapter created in groupedTimlinePost; nothing else
     * in this class reads it.
     */
    EventStandardViewModel eventStandardViewModel;
    private final Activity activity;
    /**
     * The same list object the constructor received, not a copy. Removals and model setters in
     * this class change the caller's data. Every position argument in the class indexes into this
     * list, so positions must be read after any removal has been made.
     */
    private final List<ListOfItem> listLatest;
    /**
     * Read only by updateLikeUnlikeOnError, to find the holder currently showing a position.
     */
    private final RecyclerView recyclerView;
    private final Boolean canUploadAllFileTypes;
    /**
     * One collapser shared by every row. It gets this adapter as its link listener, so link taps
     * it reports come back through clickedLink.
     */
    private final ExpandCollapseTextView expandCollapseTextView;
    /**
     * The listing kind. It changes heading wording, analytics labels, composer intent extras and
     * screenName values. In the FAVORITE listing it also removes a row after its favourite state
     * is toggled.
     */
    FeedListingTypes feedComingFrom;
    /**
     * The app's shared Picasso instance, built on the application instance and loading through the
     * OkHttp client from MyUtility.imageClient().
     */
    Picasso picasso = PicassoUtility.getPicasso();
    /**
     * Glide request manager bound to the application instance, not to the activity. Its requests
     * therefore follow the application lifecycle.
     */
    RequestManager glideManager;
    /**
     * A non-empty value makes several detail intents carry screenName site_feed instead of
     * home_feed. In content listings it is also forwarded to the composer.
     */
    private final String siteId;
    private final String originalSiteId;
    /**
     * Source of the display width in pixels, used for the two- and three-image tile sizes. Also
     * the source of the density in dpi, used as the small-image cutoff in link previews and single
     * attachments.
     */
    private final Display display;
    private final String siteDetail;
    /**
     * Upper bound for the single-attachment image height, applied after that image loads.
     * handleListOfFiles has a local variable of the same name that holds the density instead.
     */
    private int screenHeight;
    /**
     * Receives every action that needs a network call or navigation outside this adapter.
     * renderVotingView also uses it as a FeedPollVote when it implements that interface.
     */
    FeedListener parentfragment;
    /**
     * Not set by the constructor. Each holder constructor overwrites it with its item view's
     * context, so it stays null until the first holder is created. Model-only update methods check
     * it for null before doing anything.
     */
    private Context context;
    private final String contentTypeString;
    private final String contentId;

    /**
     * Stores collaborators only and touches no views. contentId, contentTypeString, siteDetail and
     * canUploadAllFileTypes are read later, when the write-post prompt is tapped.
     */
    public FeedAdapter(Activity activity, EventStandardViewModel eventStandardViewModel, FeedListener parentfragment, List<ListOfItem> listLatest, RecyclerView
            recyclerView, Display display, String contentId, FeedListingTypes feedComingFrom, String siteDetail, String siteId, String originalSiteId, String contentTypeString, int screenHeight, Boolean canUploadAllFileTypes) {
        this.activity = activity;
        this.feedComingFrom = feedComingFrom;
        this.eventStandardViewModel = eventStandardViewModel;
        this.siteDetail = siteDetail;
        this.listLatest = listLatest;
        this.siteId = siteId;
        this.originalSiteId = originalSiteId;
        this.display = display;
        this.glideManager = Glide.with(simpplr.getInstance());
        this.parentfragment = parentfragment;
        this.recyclerView = recyclerView;
        this.contentTypeString = contentTypeString;
        this.canUploadAllFileTypes = canUploadAllFileTypes;
        // The collapse threshold is four lines. The see-more label is read from the application
        // instance's resources because the context field is still null at this point.
        expandCollapseTextView = new ExpandCollapseTextView(this, 4, "" + simpplr.getInstance().getResources().getString(R.string.common_see_more));
        this.contentId = contentId;
        this.screenHeight = screenHeight;
    }

    /**
     * Binds one post row in a fixed order: separators and more button, body, link or
     * shared-content preview, heading, date, like state, latest reply, poll, failure state,
     * attachments, campaign card, then shared-row overrides. sharedPost is true for timeline and
     * campaign rows. For those rows a typed link becomes a shared content card, and the like and
     * favourite controls are hidden.
     */
    private void configureFeedPosts(Feed_ViewHolderType_Event holder, int position, boolean replyCounter, boolean sharedPost) {
        boolean filesEnabled = true;
        boolean isContentFeed = false;
        // A contentItem row hides the top separator and the more button. It also gets side margins
        // on the last-reply line, and its heading is finally replaced by the author alone.
        if (listLatest != null && listLatest.size() > 0) {
            if (listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("contentItem")) {
                isContentFeed = true;
            }

        }

        // The first row hides the top separator whatever its type, and so does any contentItem
        // row.
        if ((listLatest != null && position == 0) || isContentFeed) {
            holder.bottomlines.setVisibility(View.GONE);

        } else {
            holder.bottomlines.setVisibility(View.VISIBLE);
        }

        if (isContentFeed) {
            holder.morebutton.setVisibility(View.GONE);
        } else {
            holder.morebutton.setVisibility(View.VISIBLE);
        }

        // A new 1.5 dp tall params object is built on every bind. Without it, the 10 dp margins
        // set for a contentItem row would stay when the holder is reused for another kind of row.
        RelativeLayout.LayoutParams lastReplyLineparamas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, MyUtility.convertDpToPixel(1.5f));
        if (isContentFeed) {
            holder.contentGroupSeperator.setVisibility(View.VISIBLE);
            lastReplyLineparamas.setMargins(MyUtility.convertDpToPixel(10.0f), 0, MyUtility.convertDpToPixel(10.0f), 0);
            holder.lastReplyLine.setLayoutParams(lastReplyLineparamas);
        } else {
            lastReplyLineparamas.setMargins(0, 0, 0, 0);
            holder.lastReplyLine.setLayoutParams(lastReplyLineparamas);
        }
        holder.textViewComment.setLinksClickable(true);
        holder.textViewComment.setTag(position);

        if (MyUtility.isValidString(listLatest.get(position).getBody())) {
            // isShowMoreShowing chooses between the collapsible four-line rendering with a
            // see-more label and the full HTML rendering. Both render the string from handleBody,
            // which can append an anchor for an untyped link.
            if (listLatest.get(position).isShowMoreShowing()) {
                expandCollapseTextView.makeTextViewResizable(context, holder.textViewComment, 4, context.getResources().getString(R.string.common_see_more), true, handleBody(listLatest.get(position)), position);
            } else {
                expandCollapseTextView.setTextViewHTML(holder.textViewComment, handleBody(listLatest.get(position)));
            }
        }

        // The three preview paths are mutually exclusive. A typed link on a link post or shared
        // row becomes a shared content card and hides the date. An item whose first listed link is
        // non-empty gets an external link preview. Otherwise every preview is hidden. Each path
        // sets the visibility of every preview view, so a recycled holder carries nothing over.
        if (listLatest.get(position).getPostType() != null && (listLatest.get(position).getPostType().equals("link") || sharedPost)
                && listLatest.get(position).getLink() != null && MyUtility.isValidString(listLatest.get(position).getLink().getType())) {
            holder.textViewUserDate.setVisibility(View.GONE);
            if (listLatest.get(position).getLink() != null && listLatest.get(position).getLink().getType() != null) {
                handleSharedPost(position, listLatest.get(position), holder, sharedPost);
            }

            // Shared content cards hide the external link preview even when the item also lists
            // links.
            holder.externalLinkView.setVisibility(View.GONE);
        } else if (listLatest.get(position).getListOfLinks() != null && listLatest.get(position).getListOfLinks().size() > 0 &&
                MyUtility.isValidString(listLatest.get(position).getListOfLinks().get(0))) {
            // A row with plain links shows the date, hides the shared card, and then draws or
            // requests the link preview.
            holder.textViewUserDate.setVisibility(View.VISIBLE);
            holder.sharedPost.setVisibility(View.GONE);
            externaLinkPreview(holder, position, listLatest.get(position).getListOfLinks().get(0));
        } else {
            holder.textViewUserDate.setVisibility(View.VISIBLE);
            holder.sharedPost.setVisibility(View.GONE);
            holder.externalLinkView.setVisibility(View.GONE);
        }

        // The body view shows only when handleBody returns non-empty text. A typed-link body that
        // is exactly <p></p> becomes empty, so the view is hidden.
        if (MyUtility.isValidString(listLatest.get(position).getBody()) && handleBody(listLatest.get(position)) != null &&
                !handleBody(listLatest.get(position)).isEmpty()) {
            holder.textViewComment.setVisibility(View.VISIBLE);
        } else {
            holder.textViewComment.setVisibility(View.GONE);
        }

        // LinkMovementMethod lets taps on link spans inside the body reach their click handlers
        // instead of being ignored by the text view.
        holder.textViewComment.setMovementMethod(LinkMovementMethod.getInstance());

        ListOfItem itemList = listLatest.get(position);
        AuthoredBy authoredBy = itemList.getAuthoredBy();

        // When the author or its image URL is missing, a fixed placeholder address goes through
        // the same loader. The profile view is therefore reloaded on every bind and never keeps a
        // previous row's picture.
        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getImg())) {
            MyUtility.setProfilePlaceHolder(authoredBy.getImg(), context, holder.imageUserProfile, picasso);
        } else {
            MyUtility.setProfilePlaceHolder("https://placeholder.example", context, holder.imageUserProfile, picasso);
        }
        holder.textViewUserName.setContentDescription(null);

        // The plain author name is written first; the heading helpers below usually replace it
        // with a clickable sentence.
        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getName())) {
            String addressedTo = itemList.getAuthoredBy().getName();
            holder.textViewUserName.setVisibility(View.VISIBLE);
            holder.textViewUserName.setText(addressedTo);
        } else {
            holder.textViewUserName.setVisibility(View.GONE);
        }

        // Heading precedence: a site share (the promoted variant when the link came from the
        // promote modal), then a re-share of another post, then a post on content outside content
        // listings, then a newly created site, then a post addressed to a person, and finally the
        // author alone. Content rows then run handleAuthor again, replacing whichever heading was
        // built.
        if (listLatest.get(position).getSite() != null) {
            if (listLatest.get(position).getLink() != null && listLatest.get(position).getLink().isFromPromoteModal()) {
                handleSiteSharePromoted(listLatest.get(position), holder.textViewUserName);
            } else {
                handleSiteShare(listLatest.get(position), holder.textViewUserName);
            }
        } else if (listLatest.get(position).getOriginalPost() != null) {
            handlePostShare(listLatest.get(position), holder.textViewUserName);
        } else {
            // Content listings skip the posted-on heading. Such items fall through to the
            // created-site, addressee or author heading.
            if (listLatest.get(position).getPostedOn() != null && feedComingFrom != FeedListingTypes.CONTENT) {

                handlePageDetailShare(listLatest.get(position), holder.textViewUserName);
            } else if (itemList.getCreatedSite() != null) {
                handleAddedSite(itemList, holder.textViewUserName);
            } else if (itemList.getAddressedTo() != null) {
                handleSharedWithPeople(itemList, holder.textViewUserName);
            } else {
                handleAuthor(listLatest.get(position), holder.textViewUserName);
            }
        }
        if (isContentFeed) {
            handleAuthor(listLatest.get(position), holder.textViewUserName);
        }

        // Only the date text is set on this path. A date hidden earlier for a shared content card
        // therefore stays hidden.
        if (MyUtility.isValueAvailable(itemList.getCreatedAt())) {
            holder.textViewUserDate.setText(MyUtility.getCommentCreatedDate(itemList.getCreatedAt(), true, context));
        } else {
            holder.textViewUserDate.setVisibility(View.GONE);
        }

        // The image is cleared first so the previous row's icon never shows. The string tag
        // written next is what handleLikeClick reads later to choose between like and unlike.
        holder.likeImage.setImageResource(0);
        if (itemList.getIsLiked()) {
            MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
            holder.likeImage.setImageResource(R.drawable.content_liked);
            holder.likeImage.setTag("likedAdded");

        } else {
            holder.likeImage.setTag("likedempty");
            holder.likeImage.setImageResource(R.drawable.content_like);
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
        }
        // The count text is written even when it is zero and hidden. updateLikeUnlike and
        // updateLikeUnlikeOnError later parse this text to adjust the number after a tap.
        holder.likeCount.setText("" + itemList.getLikeCount());
        if (itemList.getLikeCount() > 0) {
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.likeCount.setContentDescription(context.getString(R.string.accessibility_like_count, "" + itemList.getLikeCount()));
        } else {
            holder.likeCount.setVisibility(View.GONE);
            holder.likeCount.setContentDescription("");
        }
        //Update last Comment Update
        if (itemList.getRecentComments() != null && itemList.getRecentComments().getTotal() > 0 && itemList.getRecentComments().getListOfRecentComments().size() > 0) {
            // The last element of the recent-comments list is shown as the latest reply. When
            // offline, the placeholder image is used even if the reply author has an image URL.
            holder.lastreplyparentlayout.setVisibility(View.VISIBLE);
            ListOfRecentComment comment = itemList.getRecentComments().getListOfRecentComments().get(itemList.getRecentComments().getListOfRecentComments().size() - 1);

            AuthoredBy authoredByRecentComment = comment.getAuthoredBy();
            if (!MyUtility.isConnected() || authoredByRecentComment == null || !MyUtility.isValueAvailable(authoredByRecentComment.getImg())) {
                MyUtility.setProfilePlaceHolder("https://placeholder.example", context, holder.lastUserImage, picasso);
            } else {
                MyUtility.setProfilePlaceHolder(authoredByRecentComment.getImg(), context, holder.lastUserImage, picasso);
            }

            // The shown total is capped at 999. For example, 1500 replies read as 999 with the
            // plural label, and exactly one reply uses the singular label. A total of zero cannot
            // reach this block because the condition requires a positive total.
            int replyCount = itemList.getRecentComments().getTotal() < 999 ? itemList.getRecentComments().getTotal() : 999;
            if (replyCount > 1) {
                holder.totalReplies.setText(replyCount + " " + context.getResources().getString(R.string.common_feed_reply_plural));
            } else {
                holder.totalReplies.setText(replyCount + " " + context.getResources().getString(R.string.common_feed_reply_singular));
            }
            holder.lastUserName.setText(comment.getAuthoredBy().getName() + " ");

            if (comment.getBody() == null || comment.getBody().isEmpty()) {

                holder.lastComment.setText(context.getResources().getString(R.string.feed_replied_message));

            } else {
                // Inline img tags are removed so the one-line, end-ellipsised preview shows text
                // only. The remaining HTML goes through setTextViewHTML, which brand-colours links
                // and removes their underline.
                String commentBody = comment.getBody().replaceAll("<img.+?>", "");
                setTextViewHTML(holder.lastComment, commentBody);
            }
            holder.lastUserName.setSingleLine(true);
            holder.lastComment.setMaxLines(1);
            holder.lastComment.setSingleLine(true);
            holder.lastUserName.setEllipsize(TextUtils.TruncateAt.END);
            holder.lastComment.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.lastreplyparentlayout.setVisibility(View.GONE);
        }

        // Rows without a server id, such as posts still sending or failed ones, cannot be liked or
        // favourited. hasValidId also decides whether attachment lists are enabled further down.
        boolean hasValidId;
        if (MyUtility.isValidString(itemList.getId())) {
            holder.favoriteLayout.setEnabled(true);
            holder.likeParentLayout.setEnabled(true);
            holder.postingComment.setVisibility(View.GONE);
            hasValidId = true;
        } else {
            holder.favoriteLayout.setEnabled(false);
            holder.likeParentLayout.setEnabled(false);
            holder.postingComment.setVisibility(View.GONE);
            hasValidId = false;
        }
        //Update Poll View
        if (itemList.getPostType().equalsIgnoreCase("poll")) {
            holder.pollnotsupported.setVisibility(View.VISIBLE);
            if (itemList.getPoll() != null) {
                if (itemList.getPoll().getHasVoted()) {
                    renderVotedView(holder.pollnotsupported, itemList);
                } else {
                    FireBaseAnalytics.getInstance().sendPollDisplayedEvent();
                    renderVotingView(holder.pollnotsupported, itemList);
                }
            }
        } else {
            holder.pollnotsupported.setVisibility(View.GONE);
        }

        // A failed post is identified by an empty, non-null id together with the postfailed type.
        // It shows the retry banner, worded for comments in content listings and for posts
        // elsewhere, and its image tiles are disabled. Uploaded rows keep images enabled and leave
        // filesEnabled true even without an id.
        if (itemList.getId() != null && itemList.getId().isEmpty() && itemList.getPostType().equalsIgnoreCase("postfailed")) {
            holder.layoutCommentFailed.setVisibility(View.VISIBLE);
            holder.postingComment.setVisibility(View.GONE);
            disableAllImageClick(holder, false);

            if (feedComingFrom == FeedListingTypes.CONTENT) {
                holder.commentFailed.setText(context.getResources().getString(R.string.feed_composed_comment_failed));
            } else {
                holder.commentFailed.setText(context.getResources().getString(R.string.feed_composed_post_failed));
            }
            filesEnabled = hasValidId;
        } else if (itemList.getPostType() != null && itemList.getPostType().equalsIgnoreCase("uploaded")) {
            disableAllImageClick(holder, true);
            holder.layoutCommentFailed.setVisibility(View.GONE);
        } else {
            disableAllImageClick(holder, true);
            holder.layoutCommentFailed.setVisibility(View.GONE);
            filesEnabled = hasValidId;
        }

        // filesEnabled goes to FilesAdapterFeed as its third argument. It is false for failed
        // posts and for any other row without a valid id, except uploaded rows.
        handleListOfFiles(holder, position, filesEnabled);

        // The campaign card shows only for items that carry a campaign. On other rows it is
        // hidden, so recycled holders lose a previous card.
        if (listLatest.get(position).getCampaign() != null) {
            holder.externalLinkView_campaign.setVisibility(View.VISIBLE);
            externaLinkPreviewCampaign(holder, listLatest.get(position));
        } else {
            holder.externalLinkView_campaign.setVisibility(View.GONE);
        }

        // Shared rows with a typed link drop the like and favourite bar and the bottom line. A
        // blog post keeps the author picture and replaces the heading with a clickable
        // promoted-blog sentence. Other types hide both pictures and, when the row has a site,
        // rebuild the heading through handleFeedTimeLine.
        if (sharedPost && (itemList.getLink() != null && MyUtility.isValidString(itemList.getLink().getType()))) {
            holder.likeParentLayout.setVisibility(View.GONE);
            holder.favoriteParentLayout.setVisibility(View.GONE);
            holder.bottom_line.setVisibility(View.GONE);

            Link link = itemList.getLink();
            if (link.getType().equalsIgnoreCase("blogpost")) {
                holder.profilePicImageLayout.setVisibility(View.VISIBLE);
                holder.imageUserProfile_Site.setVisibility(View.GONE);
                if (link.getAuthoredBy() != null) {
                    String promotedpost = link.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_blogpost);
                    SharedPostSpan sharedPostSpan = new SharedPostSpan(SharedPostUtility.setProfileSpan(link.getAuthoredBy().getId()), this, ContextCompat.getColor(context, R.color.black_90));
                    SpannableString spannableString = new SpannableString(promotedpost);

                    // The clickable range is the first occurrence of the link author's name in the
                    // composed sentence. It is drawn in black_90 with the medium typeface.
                    SharedPostUtility.setSharedPost(sharedPostSpan, spannableString, promotedpost.indexOf(link.getAuthoredBy().getName()), promotedpost.indexOf(link.getAuthoredBy().getName()) + link.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), com.oblalin.aurora.commons.utils.FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
                    holder.textViewUserName.setText(spannableString);
                    holder.textViewUserName.setMovementMethod(LinkMovementMethod.getInstance());
                }


            } else {
                holder.profilePicImageLayout.setVisibility(View.GONE);
                holder.imageUserProfile_Site.setVisibility(View.GONE);

                Site site = itemList.getSite();
                if (site != null) {
                    holder.imageUserProfile_Site.setVisibility(View.GONE);
                    // The site thumbnail is still requested into the site image view, which stays
                    // hidden. RGB_565 uses two bytes per pixel instead of four for ARGB_8888.
                    picasso.load(site.getImgThumbnail()).placeholder(R.drawable.sites).config(Bitmap.Config.RGB_565).fit().centerCrop().into(holder.imageUserProfile_Site);

                    handleFeedTimeLine(itemList, holder.textViewUserName);
                }
            }
        } else {
            // Every other row restores the bar and profile picture that shared rows hide, because
            // holders are recycled between row kinds.
            holder.likeParentLayout.setVisibility(View.VISIBLE);
            holder.favoriteParentLayout.setVisibility(View.VISIBLE);
            holder.profilePicImageLayout.setVisibility(View.VISIBLE);
            holder.imageUserProfile_Site.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the enabled state of all six attachment image views. A disabled view does not perform
     * its click, so a failed post's tiles cannot open the gallery even though listeners are
     * registered on them.
     */
    private void disableAllImageClick(Feed_ViewHolderType_Event holder, boolean isClickable) {
        disableImageClick(holder.singleImageView, isClickable);
        disableImageClick(holder.firstImage, isClickable);
        disableImageClick(holder.firstImageofthree, isClickable);
        disableImageClick(holder.secondImage, isClickable);
        disableImageClick(holder.secondImageofthree, isClickable);
        disableImageClick(holder.thirdImage, isClickable);
    }

    private void disableImageClick(ImageView imageView, boolean isClickable) {
        imageView.setEnabled(isClickable);

    }


    /**
     * Callbacks the hosting screen implements. The adapter updates its own models and views first
     * and then calls these. The public upadteAdapterOn... methods, deleteFeedItem,
     * updateFavoriteItem and getUniqueId are the entry points for reporting results back.
     */
    public interface FeedListener {

        void redirecToReply(ListOfItem currentItem, boolean emptyTextbox);

        /**
         * Called by likeApifeedContent after the row has already been switched. The string
         * argument carries the stored like id, and the final boolean carries the requested liked
         * state.
         */
        void feedItemLikeClick(int position, String feeditemId, String likeStatus, boolean linkType);

        void feedItemFavoriteClick(int position, String feeditemId, boolean b);

        /**
         * deleteFeed passes the item id as the second argument.
         */
        void deleteFeedItem(int position, String type);

        void retryFailedComment(int position, String text);

        /**
         * The retry dialog calls this overload with the row's attached files, its position and its
         * raw body text.
         */
        void retryFailedComment(List<MediaFileItems> listImages, int position, String text);

        void hideKeyBoard();

        void handleLinkClick(String linkShared, int position);

        /**
         * Called by externaLinkPreview with the position, the link URL and a millisecond-timestamp
         * id that is also stored on the item. getUniqueId can then tell whether a returned preview
         * still belongs to that row.
         */
        void externalLinkApi(int position, String id, String type);

        void shareCampaignClicked(Campaign itemInfo, int adapterPosition);

    }

    /**
     * Draws a stored preview, or asks the host for one when none exists yet. An UNSUPPORTED type
     * hides the card. A preview with neither thumbnail nor title either goes straight to the
     * play-button logic for videos, or loads the URL itself as a single image through Glide.
     * Otherwise the full card shows the title, the host and a Picasso thumbnail.
     */
    private void externaLinkPreview(final Feed_ViewHolderType_Event VH, final int position, final String feedLink) {
        if (listLatest.get(position).getExternalLink() != null) {
            final ExternalLink externalLinkResult = listLatest.get(position).getExternalLink();
            if (externalLinkResult != null) {
                if (MyUtility.isValidString(externalLinkResult.getType()) && externalLinkResult.getType().equalsIgnoreCase("UNSUPPORTED")) {
                    VH.externalLinkView.setVisibility(View.GONE);
                } else {
                    VH.externalLinkView.setVisibility(View.VISIBLE);
                    try {
                        URL url = new URL((externalLinkResult.getUrl()));
                        String host = url.getHost();
                        String host2 = host.replaceFirst("(?i)^www\\.", "");
                        VH.linkUrl.setText(host2);
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();
                    }
                    VH.linkUrl.setTag(externalLinkResult.getUrl());
                    // Video links are tried in this order: the stream-domain check, then the
                    // browser for one named provider, then the in-app video screen. All other
                    // links open the URL kept in the tag through sendToBroswer.
                    VH.externalLinkView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                                if (MyUtility.isDomainNameMSStream(externalLinkResult.getUrl())) {
                                    MyUtility.openMSStreamVideo(externalLinkResult.getUrl(), context);
                                } else if (MyUtility.isValidString(externalLinkResult.getProviderName()) && externalLinkResult.getProviderName().equalsIgnoreCase("Panopto")) {
                                    MyUtility.openLinkInBrowser(externalLinkResult.getUrl(), context);
                                } else {
                                    MyUtility.sendToVideoActivity(externalLinkResult, context, feedComingFrom);
                                }
                            } else {
                                MyUtility.sendToBroswer(VH.linkUrl.getTag().toString(), context);
                            }
                        }
                    });
                    if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                        VH.linkTitle.setText(externalLinkResult.getTitle());
                        VH.linearlayouttitleurl.setVisibility(View.VISIBLE);
                    } else {
                        VH.linearlayouttitleurl.setVisibility(View.GONE);
                    }
                    if (!MyUtility.isValidString(externalLinkResult.getThumbnailUrl()) && !MyUtility.isValidString(externalLinkResult.getTitle())) {
                        if ("video".equalsIgnoreCase(externalLinkResult.getType())) {
                            VH.linkImagePreview.setVisibility(View.GONE);
                            VH.placeholderlinkPreview.setVisibility(View.VISIBLE);
                            VH.videoplay_button.setVisibility(View.GONE);
                            showVideoPlayButton(externalLinkResult, VH, false);
                        } else if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                            VH.completeLinkLayout.setVisibility(View.GONE);
                            VH.singleImageLayout.setVisibility(View.VISIBLE);
                            Point size = new Point();
                            display.getSize(size);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            display.getMetrics(displayMetrics);
                            // densityDpi is the cutoff below. On a 420 dpi display, a 300 px wide
                            // image is drawn 300 dp wide through convertDpToPixel. A 600 px image
                            // instead fills the layout with 10 dp margins.
                            final int densityDpi = displayMetrics.densityDpi;
                            glideManager
                                    .load(MyUtility.thumpUrl(externalLinkResult.getUrl()))
                                    .centerCrop()
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            VH.completeLinkLayout.setVisibility(View.GONE);
                                            VH.singleImageLayout.setVisibility(View.GONE);
                                            showVideoPlayButton(externalLinkResult, VH, false);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            VH.linkImagePreviewImage.setVisibility(View.VISIBLE);
                                            VH.placeholderlinkPreview.setVisibility(View.GONE);
                                            showVideoPlayButton(externalLinkResult, VH, false);
                                            return false;
                                        }
                                    })
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                            final int imageWidth = drawable.getMinimumWidth();
                                            final int imageHeight = drawable.getMinimumHeight();
                                            VH.linkImagePreviewImage.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Small images keep their own size, larger ones fill the layout with margins
                                                    if (imageWidth < densityDpi) {
                                                        VH.linkImagePreviewImage.getLayoutParams().width = MyUtility.convertDpToPixel(imageWidth, context);
                                                        VH.linkImagePreviewImage.getLayoutParams().height = MyUtility.convertDpToPixel(imageHeight, context);
                                                    } else {
                                                        RelativeLayout.LayoutParams relativeLayoutSingleImageLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                        relativeLayoutSingleImageLayout.leftMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                        relativeLayoutSingleImageLayout.rightMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                        relativeLayoutSingleImageLayout.topMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                        VH.linkImagePreviewImage.setLayoutParams(relativeLayoutSingleImageLayout);
                                                    }
                                                    VH.linkImagePreviewImage.requestLayout();
                                                    showVideoPlayButton(externalLinkResult, VH, false);
                                                }
                                            });
                                            MyUtility.drawableToBitmap(drawable, VH.linkImagePreviewImage);
                                        }
                                    });
                        }
                        // Runs on both inner branches, so the play button is reset for every
                        // preview that has no thumbnail and no title.
                        showVideoPlayButton(externalLinkResult, VH, false);
                    } else {
                        // A preview with a thumbnail or a title uses the full card. Only a
                        // successful thumbnail load passes true to showVideoPlayButton, which puts
                        // a black background behind videos.
                        VH.completeLinkLayout.setVisibility(View.VISIBLE);
                        VH.singleImageLayout.setVisibility(View.GONE);
                        if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                            picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).into(VH.linkImagePreview, new Callback() {
                                @Override
                                public void onSuccess() {
                                    VH.linkImagePreview.setVisibility(View.VISIBLE);
                                    VH.placeholderlinkPreview.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, VH, true);
                                }

                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    VH.linkImagePreview.setVisibility(View.GONE);
                                    VH.placeholderlinkPreview.setVisibility(View.VISIBLE);
                                    showVideoPlayButton(externalLinkResult, VH, false);
                                }
                            });
                        } else {
                            VH.linkImagePreview.setVisibility(View.GONE);
                            VH.placeholderlinkPreview.setVisibility(View.VISIBLE);
                            showVideoPlayButton(externalLinkResult, VH, false);
                        }

                    }
                }
            }
        } else {
            // No preview yet: request it, tagged with a unique id
            VH.externalLinkView.setVisibility(View.GONE);
            // The id is the current time in milliseconds as a string. It is stored on the item
            // before the host is called, and each bind without a preview stores a newer one.
            // getUniqueId can therefore reject a response meant for an older request.
            String linkUniqueId = "" + new Date().getTime();
            listLatest.get(position).setExternalLinkUniqueId("" + linkUniqueId);
            parentfragment.externalLinkApi(position, feedLink, linkUniqueId);
            VH.linkUrl.setTag(feedLink);
        }
    }

    /**
     * Fills the campaign card. The share button appears only when the employee-advocacy preference
     * is on and the campaign is active. Each social network with a non-null entry shows its row,
     * plus a shared mark when already shared. The campaign's oEmbed data drives the link area.
     */
    private void externaLinkPreviewCampaign(final Feed_ViewHolderType_Event VH, ListOfItem item) {
        Campaign campaign = item.getCampaign();
        if(SharedPreferencesManager.getIsEmployeeAdvocacyEnabled()){
            if(campaign.getIsActive()){
                VH.shareCampaignButton.setVisibility(View.VISIBLE);
            }else{
                VH.shareCampaignButton.setVisibility(View.GONE);
            }
        }else{
            VH.shareCampaignButton.setVisibility(View.GONE);
        }
        final ExternalLink externalLinkResult = campaign.getOembed();
        //Facebook, Twitter, Linkedin Logic
        if(campaign.getNetworks()!=null){
            if(campaign.getNetworks().getFacebook()!=null){
                VH.facebook_layout.setVisibility(View.VISIBLE);
                if(campaign.getNetworks().getFacebook().isHasShared()){
                    VH.hasSharedFacebook.setVisibility(View.VISIBLE);
                }else{
                    VH.hasSharedFacebook.setVisibility(View.GONE);
                }
            }else{
                VH.facebook_layout.setVisibility(View.GONE);
            }

            if(campaign.getNetworks().getTwitter()!=null){
                VH.twitter_layout.setVisibility(View.VISIBLE);
                if(campaign.getNetworks().getTwitter().isHasShared()){
                    VH.hasSharedTwitter.setVisibility(View.VISIBLE);
                }else{
                    VH.hasSharedTwitter.setVisibility(View.GONE);
                }
            }else{
                VH.twitter_layout.setVisibility(View.GONE);
            }

            if(campaign.getNetworks().getLinkedin()!=null){
                VH.linkedin_layout.setVisibility(View.VISIBLE);
                if(campaign.getNetworks().getLinkedin().isHasShared()){
                    VH.hasSharedlinkedin.setVisibility(View.VISIBLE);
                }else{
                    VH.hasSharedlinkedin.setVisibility(View.GONE);
                }
            }else{
                VH.linkedin_layout.setVisibility(View.GONE);
            }
        }

        if (externalLinkResult != null) {
            try {
                VH.noImageCampaignParent.setVisibility(View.GONE);
                VH.linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                // The host text and tag come from the campaign URL, not the oEmbed URL. A
                // malformed URL clears both, so the click handler reads an empty tag.
                URL url = new URL((campaign.getUrl()));
                String host = url.getHost();
                String host2 = host.replaceFirst("(?i)^www\\.", "");
                VH.linkUrl_campaign.setText(host2);
                VH.linkLayoutCampaignParent.setTag(campaign.getUrl());

            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                VH.linkUrl_campaign.setText("");
                VH.linkLayoutCampaignParent.setTag("");
            }
            VH.linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stream-domain test and the browser fallback use the campaign URL from
                    // the tag. The named-provider branch and the video screen use the oEmbed data.
                    if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                        if (MyUtility.isDomainNameMSStream(VH.linkLayoutCampaignParent.getTag().toString())) {
                            MyUtility.openMSStreamVideo(VH.linkLayoutCampaignParent.getTag().toString(), context);
                        } else if (MyUtility.isValidString(externalLinkResult.getProviderName()) && externalLinkResult.getProviderName().equalsIgnoreCase("Panopto")) {
                            MyUtility.openLinkInBrowser(externalLinkResult.getUrl(), context);
                        } else {
                            MyUtility.sendToVideoActivity(externalLinkResult, context, feedComingFrom);
                        }
                    } else {
                        MyUtility.sendToBroswer(VH.linkLayoutCampaignParent.getTag().toString(), context);
                    }
                }
            });

            if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                VH.linkTitle_campaign.setText(externalLinkResult.getTitle());
            } else {
                VH.linkTitle_campaign.setText("");
            }

            // With neither thumbnail nor title, the thumbnail is already known to be empty. A
            // valid oEmbed URL therefore leads to the placeholder, and an invalid one leaves the
            // image views as they were.
            if (!MyUtility.isValidString(externalLinkResult.getThumbnailUrl()) && !MyUtility.isValidString(externalLinkResult.getTitle())) {
                if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                    if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                        picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).into(VH.linkImagePreview_campaign, new Callback() {
                            @Override
                            public void onSuccess() {
                                VH.linkImagePreview_campaign.setVisibility(View.VISIBLE);
                                VH.placeholderlinkPreview_campaign.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                VH.linkImagePreview_campaign.setVisibility(View.GONE);
                                VH.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        VH.linkImagePreview_campaign.setVisibility(View.GONE);
                        VH.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With a thumbnail, Picasso shows the image and hides the placeholder on success,
                // and does the reverse on error. A title without a thumbnail shows the
                // placeholder.
                if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                    picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).into(VH.linkImagePreview_campaign, new Callback() {
                        @Override
                        public void onSuccess() {
                            VH.linkImagePreview_campaign.setVisibility(View.VISIBLE);
                            VH.placeholderlinkPreview_campaign.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError(Exception e) {
                            VH.linkImagePreview_campaign.setVisibility(View.GONE);
                            VH.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    VH.linkImagePreview_campaign.setVisibility(View.GONE);
                    VH.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            }
        } else {
            VH.noImageCampaignParent.setVisibility(View.VISIBLE);
            VH.linkLayoutCampaignParent.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a grouped content row: title, a by-author-on-date line, a commenter heading from
     * showCommentedByOnTop, an all-comments link, and either an event date block or a content
     * thumbnail. Inside this method listLatest is the single item, not the adapter's list. On
     * tablets the description shows, and a spacer appears above every row except the first.
     */
    private void feedGroupedContentView(int position, ListOfItem listLatest, GroupedContent_ViewHolder viewholder) {
        String strX = "";

        PostedOn item = listLatest.getPostedOn();
        // strX is the content author's name, or an empty string, and fills the author slot of the
        // by-on template.
        strX = item.getAuthoredBy() != null && MyUtility.isValidString(item.getAuthoredBy().getName()) ? item.getAuthoredBy().getName() : "";

        if (MyUtility.isTablet()) {
            viewholder.eventTimeDateUI.setVisibility(View.GONE);
            if (MyUtility.isValidString(listLatest.getPostedOn().getDescription())) {
                viewholder.textViewDescription.setVisibility(View.VISIBLE);
                viewholder.textViewDescription.setText(listLatest.getPostedOn().getDescription());
            } else {
                viewholder.textViewDescription.setVisibility(View.GONE);
            }

            if (position == 0) {
                viewholder.spacerLayout.setVisibility(View.GONE);
            } else {
                viewholder.spacerLayout.setVisibility(View.VISIBLE);
            }


        }

        String header = item.getTitle();

        viewholder.tvSharedPostTitle.setText(header);
        String dateString = MyUtility.getMultiDayEvent_DateFromat_new_2(item.getCreatedAt());
        viewholder.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.feed_grouped_content_by_on, strX, dateString));
        viewholder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);

        if (MyUtility.isValidString(item.getType())) {
            showCommentedByOnTop(position, item, viewholder);
        }
        viewholder.contentGroupTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // The all-comments link shows when the content has more posts than listed commenters. For
        // example, postCount 5 with 3 commenters shows it, and 3 with 3 hides it.
        if (item.getPostCount() > item.getListOfAutherCommented().size()) {
            viewholder.allCommentslayout.setVisibility(View.VISIBLE);
        } else {
            viewholder.allCommentslayout.setVisibility(View.GONE);
        }

        if (MyUtility.isValidString(item.getType())) {
            if (item.getType().equalsIgnoreCase("event")) {
                // Events replace the thumbnail with a day and month block. When a user timezone
                // name is stored, EventStandardUtility converts start and end into the current
                // user zone, and its start date replaces the by-line. Otherwise only tablets show
                // an extra from–to block.
                viewholder.llDateLayout.setVisibility(View.VISIBLE);
                viewholder.ivSharedPost.setVisibility(View.GONE);
                viewholder.ivSharedPost_placeholder.setVisibility(View.GONE);
                viewholder.tvDay.setText(MyUtility.getEventCalendarMonth(item.getStartsAt(), true, context));
                viewholder.tvMonth.setText(MyUtility.getEventCalendarDate(item.getStartsAt(), true, context));
                if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
                    // Dates are shown in the user's own timezone
                    viewholder.tvSharedPostCategoryandDate.setVisibility(View.GONE);
                    EventStandardUtility eventStandardUtility = new EventStandardUtility();
                    EventDetailDateModel eventListingDate = eventStandardUtility.getEventListingDate(item.getTimezoneIso(), context, position, item.getTimezoneName(), item.getTimezoneOffset(), item.getStartsAt(), item.getEndsAt()
                            , item.getIsAllDay(), item.getIsMultiDay(), new LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone());
                    viewholder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                    viewholder.tvSharedPostCategoryandDate.setText(eventListingDate.getStartDate());
                    viewholder.tvMonth.setText(MyUtility.getEventCalendarDate(eventListingDate.getMonthDate()));
                    viewholder.tvDay.setText(MyUtility.getEventCalendarMonth(eventListingDate.getMonthDate()));


                } else {
                    if (MyUtility.isTablet()) {
                        viewholder.tvSharedPostCategoryandDate.setVisibility(View.GONE);
                        viewholder.textViewDescription.setVisibility(View.GONE);
                        viewholder.eventTimeDateUI.setVisibility(View.VISIBLE);


                        // Four tablet layouts. A multi-day all-day event shows its start without
                        // year to its end, plus the all-day label. An all-day event shows its
                        // start date and that label. A multi-day timed event shows the date range
                        // and a start–end time range. A single timed event shows its start date
                        // and the time range. Each layout writes text only when the dates it
                        // formats are valid.
                        if (item.getIsMultiDay() && item.getIsAllDay()) {
                            if (MyUtility.isValidString(item.getStartsAt()) && MyUtility.isValidString(item.getEndsAt())) {
                                viewholder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(listLatest.getPostedOn().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(listLatest.getPostedOn().getEndsAt()));
                                viewholder.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                            }
                        } else if (item.getIsAllDay()) {
                            if (MyUtility.isValidString(item.getStartsAt())) {
                                viewholder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(listLatest.getPostedOn().getStartsAt()));
                                viewholder.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                            }
                        } else if (item.getIsMultiDay()) {
                            if (MyUtility.isValidString(item.getStartsAt()) && MyUtility.isValidString(item.getEndsAt())) {
                                viewholder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(listLatest.getPostedOn().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(listLatest.getPostedOn().getEndsAt()));
                                viewholder.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(listLatest.getPostedOn().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(listLatest.getPostedOn().getEndsAt()));
                            }
                        } else {
                            if (MyUtility.isValidString(item.getStartsAt()) && MyUtility.isValidString(item.getEndsAt())) {
                                viewholder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(listLatest.getPostedOn().getStartsAt()));
                                viewholder.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(listLatest.getPostedOn().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(listLatest.getPostedOn().getEndsAt()));
                            }
                        }


                    }

                }
            } else {
                viewholder.llDateLayout.setVisibility(View.GONE);
                // placeholder stays 0 for types other than page, blog post and album.
                // setBackgroundResource(0) then removes the background instead of showing a type
                // image.
                int placeholder = 0;
                if (item.getType().equalsIgnoreCase("page")) {
                    placeholder = R.drawable.page_placeholder_content;
                } else if (item.getType().equalsIgnoreCase("blogpost")) {
                    placeholder = R.drawable.blog_placeholder_content;
                } else if (item.getType().equalsIgnoreCase("album")) {
                    placeholder = R.drawable.album_placeholder_content;
                }
                // A 720x480 thumbnail URL takes priority. A page without one falls back to its
                // site's image, built from the site's document id. A failed load in either branch
                // shows the album placeholder, whatever the content type.
                if (MyUtility.isValidString(item.getImgTHUMB720BY480URL())) {
                    viewholder.ivSharedPost.setVisibility(View.VISIBLE);
                    viewholder.ivSharedPost_placeholder.setVisibility(View.GONE);
                    PicassoUtility.PicassoUtilityBuilder picassoUtilityBuilder = new PicassoUtility.PicassoUtilityBuilder(item.getImgTHUMB720BY480URL(), viewholder.ivSharedPost).setTransformation(MyUtility.getTransformation(context)).setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void error(Exception e) {
                            viewholder.ivSharedPost.setVisibility(View.GONE);
                            viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                            viewholder.ivSharedPost_placeholder.setBackgroundResource(R.drawable.album_placeholder_content);
                        }
                    });
                    picassoUtilityBuilder.build().loadImage();
                } else if (item.getType().equalsIgnoreCase("page") && item.getSite() != null && MyUtility.isValidString(item.getSite().getImgContentDocumentId())) {
                    viewholder.ivSharedPost.setVisibility(View.VISIBLE);
                    viewholder.ivSharedPost_placeholder.setVisibility(View.GONE);
                    String siteLogoUrl = MyUtility.thumbnailImageUrlFromSiteId(item.getSite().getImgContentDocumentId());
                    PicassoUtility.PicassoUtilityBuilder picassoUtilityBuilder = new PicassoUtility.PicassoUtilityBuilder(siteLogoUrl, viewholder.ivSharedPost).setTransformation(MyUtility.getTransformation(context)).setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void error(Exception e) {
                            viewholder.ivSharedPost.setVisibility(View.GONE);
                            viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                            viewholder.ivSharedPost_placeholder.setBackgroundResource(R.drawable.album_placeholder_content);
                        }
                    });

                    picassoUtilityBuilder.build().loadImage();
                } else {
                    viewholder.ivSharedPost.setVisibility(View.GONE);
                    viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                    viewholder.ivSharedPost_placeholder.setBackgroundResource(placeholder);
                }
            }
        }
    }

    /**
     * Site-feed heading for a shared content row, where the site is implied. Page, event and album
     * have their own strings, and every other type gets the blog string.
     */
    private String getContentTypeLocasized(String strSubKey) {
        if (strSubKey.equalsIgnoreCase("page")) {
            return context.getString(R.string.feed_timeline_page_site);
        } else if (strSubKey.equalsIgnoreCase("event")) {
            return context.getString(R.string.feed_timeline_event_site);
        } else if (strSubKey.equalsIgnoreCase("album")) {
            return context.getString(R.string.feed_timeline_album_site);
        } else {
            return context.getString(R.string.feed_timeline_blog);
        }
    }

    /**
     * Same mapping with the site name inserted into the string. The blog string takes no site
     * name, so blog headings never name the site.
     */
    private String getContentTypeLocasizedSite(String strSubKey, String siteName) {
        if (strSubKey.equalsIgnoreCase("page")) {
            return context.getString(R.string.feed_timeline_page, siteName);
        } else if (strSubKey.equalsIgnoreCase("event")) {
            return context.getString(R.string.feed_timeline_event, siteName);
        } else if (strSubKey.equalsIgnoreCase("album")) {
            return context.getString(R.string.feed_timeline_album, siteName);
        } else {
            return context.getString(R.string.feed_timeline_blog);
        }
    }

    /**
     * Outlined rectangle for the vote button. The stroke is 1 dp in the brand colour when an
     * answer is selected, and in the 80 brand colour otherwise, with 2 dp corners. The radii array
     * holds an x and a y radius for each of four corners, hence eight values.
     */
    private GradientDrawable getGradient(boolean isFilled) {
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (isFilled)
            gd.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        else
            gd.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.get80BrandColor());
        int radius = MyUtility.convertDpToPixel(2, context);

        gd.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});

        gd.setShape(GradientDrawable.RECTANGLE);
        return gd;
    }


    // Returns the like count shown in the view, adjusted by one for a like or an unlike
    private int getLikeCount(TextView textViewLikeCount, boolean isLiked) {
        // Examples: text 12 with isLiked true gives 13, and with false gives 11. Text 0 with false
        // stays 0. Empty text, or text that fails to parse, gives 0 even for a like.
        int score = 0;
        if (textViewLikeCount != null && textViewLikeCount.getText().length() > 0) {
            try {
                score = Integer.parseInt(textViewLikeCount.getText().toString().trim());

                int requestedScore = 0;
                if (isLiked) {
                    requestedScore = score + 1;
                } else {
                    if (!isLiked && score > 0) {
                        requestedScore = score - 1;
                    }
                }
                score = requestedScore;

            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
                score = 0;
            }
        }
        return score;
    }

    /**
     * Rebuilds the horizontal carousel on every bind. It installs a PreLoadingLinearLayoutManager
     * sized by the row's post count and a fresh GroupedTimelineAdapter over that row's posts. The
     * heading is worded for site feeds or for every other listing.
     */
    private void groupedTimlinePost(FeedGroupedTimelineViewHolder feedGroupedTimelineViewHolder, int position) {
        if (feedComingFrom == FeedListingTypes.SITE)
            feedGroupedTimelineViewHolder.recentPublishedTextView.setText(context.getString(R.string.site_feed_grouped_timeline_title));
        else
            feedGroupedTimelineViewHolder.recentPublishedTextView.setText(context.getString(R.string.home_feed_grouped_timeline_title));

        feedGroupedTimelineViewHolder.recentPublishedRecyclerview.setLayoutManager(new PreLoadingLinearLayoutManager(listLatest.get(position).getListOfPost().size(), context, RecyclerView.HORIZONTAL, false));
        feedGroupedTimelineViewHolder.recentPublishedRecyclerview.setVisibility(View.VISIBLE);
        GroupedTimelineAdapter timelineAdapter = new GroupedTimelineAdapter(position, eventStandardViewModel, feedComingFrom, listLatest.get(position).getListOfPost(), context);
        feedGroupedTimelineViewHolder.recentPublishedRecyclerview.setAdapter(timelineAdapter);
        feedGroupedTimelineViewHolder.recentPublishedTextView.setContentDescription(feedGroupedTimelineViewHolder.recentPublishedTextView.getText() + context.getString(R.string.accessibility_heading));
    }

    /**
     * Returns the HTML to render. With a typed link the body is returned as is, except that a body
     * of exactly <p></p> becomes empty. With an untyped link that has a URL, an anchor labelled
     * with the link title is appended after an empty paragraph. For example, <p>hi</p> with title
     * T becomes <p>hi</p><p></p><a href='URL'>T</a>.
     */
    private String handleBody(ListOfItem item) {


        if (item.getLink() != null && item.getLink().getType() != null) {
            if (item.getBody().equalsIgnoreCase("<p></p>")) {
                return "";
            } else {
                return item.getBody();
            }
        } else if (item.getLink() != null && item.getLink().getUrl() != null) {
            return item.getBody() + "<p></p><a href='" + item.getLink().getUrl() + "'>" + item.getLink().getTitle() + "</a>";
        } else {
            return item.getBody();
        }

    }

    /**
     * Opens the detail screen for a content title tapped in a heading. Without a content type, the
     * URL opens in the browser. The analytics referral uses the listing type, but the screenName
     * extra depends only on whether siteId is set. Types other than event, page, blogpost and
     * album, compared in lower case, open nothing.
     */
    private void handleContentDetail(SharedPost sharedPost) {

        if (sharedPost.getContentType() == null) {
            MyUtility.openLinkInBrowser(sharedPost.getUrl(), context);
        } else {
            String screenName = FeedListingTypes.SITE == feedComingFrom ? "site_feed" : "home_feed";

            if (FeedListingTypes.SITE == feedComingFrom) {
                FireBaseAnalytics.getInstance().setEvent_content_referral(sharedPost.getContentID(), sharedPost.getContentType(), "site_feed", "feed_post");
            } else {
                FireBaseAnalytics.getInstance().setEvent_content_referral(sharedPost.getContentID(), sharedPost.getContentType(), "home_feed", "feed_post");
            }

            screenName = MyUtility.isValidString(siteId) ? "site_feed" : "home_feed";

            switch (sharedPost.getContentType().toLowerCase()) {
                case "event":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sharedPost.getTitle())
                            .putExtra("contentId", sharedPost.getContentID())
                            .putExtra("screenName", screenName));
                    break;
                case "page":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sharedPost.getTitle())
                            .putExtra("contentId", sharedPost.getContentID())
                            .putExtra("screenName", screenName));
                    break;
                case "blogpost":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", sharedPost.getTitle())
                            .putExtra("contentId", sharedPost.getContentID())
                            .putExtra("screenName", screenName));
                    break;
                case "album":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sharedPost.getTitle())
                            .putExtra("mediaId", "")
                            .putExtra("contentId", sharedPost.getContentID())
                            .putExtra("screenName", screenName));
                    break;
            }
        }
    }

    /**
     * Splits attachments into gallery media and files, then lays out one, two, or three or more
     * image tiles. The third parameter is the filesEnabled flag from configureFeedPosts and is
     * passed to FilesAdapterFeed. Each branch sets the visibility of every container, so a
     * recycled holder does not keep the previous row's layout.
     */
    private void handleListOfFiles(Feed_ViewHolderType_Event feedViewHolderTypeEvent, final int position, boolean isGrouped) {
        if (listLatest.get(position).getListOfFiles() != null && listLatest.get(position).getListOfFiles().size() > 0) {

            // Images and native videos go to the gallery, everything else to the file list
            final List<ListOfFile> imagesList = new ArrayList<>();
            final List<ListOfFile> fileList = new ArrayList<>();
            for (int i = 0; i < listLatest.get(position).getListOfFiles().size(); i++) {
                // An attachment counts as gallery media when isImage is true or its context is
                // native_video, ignoring case. Everything else goes to the file list.
                if (listLatest.get(position).getListOfFiles().get(i).isImage() || (MyUtility.isValidString(listLatest.get(position).getListOfFiles().get(i).getContext()) && listLatest.get(position).getListOfFiles().get(i).getContext().equalsIgnoreCase("native_video"))) {
                    imagesList.add(listLatest.get(position).getListOfFiles().get(i));
                } else {
                    fileList.add(listLatest.get(position).getListOfFiles().get(i));
                }
            }

            // One grey placeholder serves as both the tile background and the Glide loading
            // placeholder for every tile. darkModeImagePlaceholderGrey is called on that drawable
            // first.
            int color = R.drawable.album_detail_place_empty;
            MyUtility.darkModeImagePlaceholderGrey(context, color);
            if (imagesList.size() > 0) {
                Point size = new Point();
                display.getSize(size);
                // acHeight is the display width in pixels. The local screenHeight holds the
                // density in dpi and serves as the small-image cutoff. It is separate from the
                // field of the same name that caps the image height.
                final int acHeight = size.x;

                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                int screenHeight = dm.densityDpi;

                feedViewHolderTypeEvent.imagesParentLayout.setVisibility(View.VISIBLE);
                if (imagesList.size() == 1) {
                    feedViewHolderTypeEvent.singleImageView.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.singleImageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), color));
                    feedViewHolderTypeEvent.threeImagesParentView.setVisibility(View.GONE);
                    feedViewHolderTypeEvent.twoImagesParentView.setVisibility(View.GONE);
                    GlideUrl imageGlideURL = null;
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.singleImageViewPlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            // A native video's thumbnail URL is used as is. An image's URL is
                            // rebuilt from its id and the version id extracted from its thumbnail.
                            // Both go through GlideHeaders, so each request carries extra headers.
                            imageGlideURL = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.singleImageViewPlay.setVisibility(View.GONE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail())));
                        }
                    }
                    if (imageGlideURL != null) {
                        // SimpleTarget receives the drawable instead of binding straight into the
                        // view. This lets the view be resized to the image before the bitmap is
                        // set.
                        glideManager.load(imageGlideURL).centerCrop().placeholder(color).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                final int width = resource.getMinimumWidth();
                                int height = resource.getMinimumHeight();

                                feedViewHolderTypeEvent.singleImageView.post(new Runnable() {
                                    public void run() {
                                        // Same cutoff as the link preview. At 420 dpi, a 300 px
                                        // wide image is sized to its own width and height in dp. A
                                        // wider image fills the frame, centred, with 10 dp
                                        // margins.
                                        if (width < screenHeight) {
                                            feedViewHolderTypeEvent.singleImageView.getLayoutParams().width = MyUtility.convertDpToPixel(width,context);
                                            feedViewHolderTypeEvent.singleImageView.getLayoutParams().height = MyUtility.convertDpToPixel(height,context);
                                        } else {
                                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                            params.leftMargin = MyUtility.convertDpToPixel(10.0f, context);
                                            params.rightMargin = MyUtility.convertDpToPixel(10.0f, context);
                                            params.topMargin = MyUtility.convertDpToPixel(10.0f, context);
                                            params.gravity = Gravity.CENTER;
                                            feedViewHolderTypeEvent.singleImageView.setLayoutParams(params);
                                        }
                                        feedViewHolderTypeEvent.singleImageView.requestLayout();
                                    }
                                });
                                MyUtility.drawableToBitmap(resource, feedViewHolderTypeEvent.singleImageView);
                                // FeedAdapter.this is required because the local screenHeight
                                // shadows the field inside this method.
                                feedViewHolderTypeEvent.singleImageView.setMaxHeight(FeedAdapter.this.screenHeight);
                            }
                        });
                    }
                } else if (imagesList.size() == 2) {
                    feedViewHolderTypeEvent.singleImageViewPlay.setVisibility(View.GONE);

                    GlideUrl imageGlideURL1 = null;
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.firstImagePlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL1 = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.firstImagePlay.setVisibility(View.GONE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL1 = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail())));
                        }
                    }
                    GlideUrl imageGlideURL2 = null;
                    if (MyUtility.isValidString(imagesList.get(1).getContext()) && imagesList.get(1).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.secondImagePlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(1).getThumbnail() != null) {
                            imageGlideURL2 = GlideHeaders.getUrlWithHeaders(imagesList.get(1).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.secondImagePlay.setVisibility(View.GONE);
                        if (imagesList.get(1).getThumbnail() != null) {
                            imageGlideURL2 = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(1).getId(), MyUtility.extractImageVersionId(imagesList.get(1).getThumbnail())));
                        }
                    }
                    int width;
                    // Two square tiles share the width minus 25 dp. On a 1080 px wide display
                    // where 25 dp is 65 px, each tile is (1080 - 65) / 2 = 507 px on every side.
                    width = (acHeight - (int) MyUtility.dp2px(context, 25)) / 2;
                    feedViewHolderTypeEvent.singleImageView.setVisibility(View.GONE);
                    feedViewHolderTypeEvent.twoImagesParentView.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.threeImagesParentView.setVisibility(View.GONE);
                    feedViewHolderTypeEvent.firstImage.setVisibility(View.VISIBLE);
                    // The placeholder background stays behind the tile while its image loads, and
                    // shows alone when no URL could be built.
                    feedViewHolderTypeEvent.firstImage.setBackground(context.getDrawable(color));
                    feedViewHolderTypeEvent.firstImage.setMaxWidth(width);
                    feedViewHolderTypeEvent.firstImage.setMinimumWidth(width);
                    feedViewHolderTypeEvent.firstImage.setMaxHeight(width);
                    feedViewHolderTypeEvent.firstImage.setMinimumHeight(width);
                    feedViewHolderTypeEvent.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    feedViewHolderTypeEvent.secondImage.setMaxWidth(width);
                    feedViewHolderTypeEvent.secondImage.setMinimumWidth(width);
                    feedViewHolderTypeEvent.secondImage.setMaxHeight(width);
                    feedViewHolderTypeEvent.secondImage.setMinimumHeight(width);
                    feedViewHolderTypeEvent.secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (imageGlideURL1 != null) {
                        glideManager.load(imageGlideURL1).centerCrop().placeholder(color).into(feedViewHolderTypeEvent.firstImage);

                    }
                    feedViewHolderTypeEvent.secondImage.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.secondImage.setBackground(context.getDrawable(color));
                    if (imageGlideURL2 != null) {
                        glideManager.load(imageGlideURL2).centerCrop().placeholder(color).into(feedViewHolderTypeEvent.secondImage);
                    }

                } else {
                    feedViewHolderTypeEvent.singleImageView.setVisibility(View.GONE);
                    feedViewHolderTypeEvent.threeImagesParentView.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.twoImagesParentView.setVisibility(View.GONE);

                    GlideUrl imageGlideURL1 = null;
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.firstImageofthreePlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL1 = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.firstImageofthreePlay.setVisibility(View.GONE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL1 = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail())));
                        }
                    }

                    GlideUrl imageGlideURL2 = null;
                    if (MyUtility.isValidString(imagesList.get(1).getContext()) && imagesList.get(1).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.secondImageofthreePlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(1).getThumbnail() != null) {
                            imageGlideURL2 = GlideHeaders.getUrlWithHeaders(imagesList.get(1).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.secondImageofthreePlay.setVisibility(View.GONE);
                        if (imagesList.get(1).getThumbnail() != null) {
                            imageGlideURL2 = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(1).getId(), MyUtility.extractImageVersionId(imagesList.get(1).getThumbnail())));
                        }
                    }

                    GlideUrl imageGlideURL3 = null;
                    if (MyUtility.isValidString(imagesList.get(2).getContext()) && imagesList.get(2).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.thirdImagePlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(2).getThumbnail() != null) {
                            imageGlideURL3 = GlideHeaders.getUrlWithHeaders(imagesList.get(2).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.thirdImagePlay.setVisibility(View.GONE);
                        if (imagesList.get(2).getThumbnail() != null) {
                            imageGlideURL3 = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(2).getId(), MyUtility.extractImageVersionId(imagesList.get(2).getThumbnail())));
                        }
                    }
                    int width;
                    // Three square tiles share the width minus 30 dp. At 1080 px with 30 dp as 78
                    // px, each tile is (1080 - 78) / 3 = 334 px. Only the first three images get
                    // tiles.
                    width = (acHeight - (int) MyUtility.dp2px(context, 30)) / 3;
                    feedViewHolderTypeEvent.firstImageofthree.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.firstImageofthree.setBackground(context.getDrawable(color));
                    feedViewHolderTypeEvent.firstImageofthree.setMaxWidth(width);
                    feedViewHolderTypeEvent.firstImageofthree.setMinimumWidth(width);
                    feedViewHolderTypeEvent.firstImageofthree.setMaxHeight(width);
                    feedViewHolderTypeEvent.firstImageofthree.setMinimumHeight(width);
                    feedViewHolderTypeEvent.firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    feedViewHolderTypeEvent.secondImageofthree.setMaxWidth(width);
                    feedViewHolderTypeEvent.secondImageofthree.setMinimumWidth(width);
                    feedViewHolderTypeEvent.secondImageofthree.setMaxHeight(width);
                    feedViewHolderTypeEvent.secondImageofthree.setMinimumHeight(width);
                    feedViewHolderTypeEvent.secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    feedViewHolderTypeEvent.thirdImage.setMaxWidth(width);
                    feedViewHolderTypeEvent.thirdImage.setMinimumWidth(width);
                    feedViewHolderTypeEvent.thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    feedViewHolderTypeEvent.thirdImage.setMaxHeight(width);
                    feedViewHolderTypeEvent.thirdImage.setMinimumHeight(width);
                    feedViewHolderTypeEvent.imageCount.setMinimumHeight(width);
                    feedViewHolderTypeEvent.imageCount.setMinimumWidth(width);
                    if (imageGlideURL1 != null) {
                        // dontAnimate skips Glide's fade-in for the three-tile grid; the one- and
                        // two-image layouts keep the default.
                        glideManager.load(imageGlideURL1).centerCrop().dontAnimate().placeholder(color).into(feedViewHolderTypeEvent.firstImageofthree);
                    }
                    feedViewHolderTypeEvent.secondImageofthree.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.secondImageofthree.setBackground(context.getDrawable(color));
                    if (imageGlideURL2 != null) {
                        glideManager.load(imageGlideURL2).centerCrop().dontAnimate().placeholder(color).into(feedViewHolderTypeEvent.secondImageofthree);
                    }
                    feedViewHolderTypeEvent.thirdImage.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.thirdImage.setBackground(context.getDrawable(color));
                    if (imageGlideURL3 != null) {
                        glideManager.load(imageGlideURL3).centerCrop().dontAnimate().placeholder(color).into(feedViewHolderTypeEvent.thirdImage);
                    }

                    // The third tile gets a +N overlay for the remaining images. Five images show
                    // +2, and exactly three hide the overlay.
                    if (imagesList.size() > 3) {
                        feedViewHolderTypeEvent.imageCount.setVisibility(View.VISIBLE);
                        feedViewHolderTypeEvent.imageCount.setText("+" + (imagesList.size() - 3));
                    } else {
                        feedViewHolderTypeEvent.imageCount.setVisibility(View.GONE);
                    }

                }

                // Listeners are registered on all six tile views, whichever layout is visible.
                // Each tile opens the gallery at index 0, 1 or 2 of the image list.
                registerImageClick(feedViewHolderTypeEvent.singleImageView, 0, imagesList);
                registerImageClick(feedViewHolderTypeEvent.firstImage, 0, imagesList);
                registerImageClick(feedViewHolderTypeEvent.firstImageofthree, 0, imagesList);
                registerImageClick(feedViewHolderTypeEvent.secondImage, 1, imagesList);
                registerImageClick(feedViewHolderTypeEvent.secondImageofthree, 1, imagesList);
                registerImageClick(feedViewHolderTypeEvent.thirdImage, 2, imagesList);

            } else {
                feedViewHolderTypeEvent.imagesParentLayout.setVisibility(View.GONE);
                feedViewHolderTypeEvent.singleImageView.setVisibility(View.GONE);
                feedViewHolderTypeEvent.threeImagesParentView.setVisibility(View.GONE);
                feedViewHolderTypeEvent.twoImagesParentView.setVisibility(View.GONE);
            }

            if (fileList.size() > 0) {
                feedViewHolderTypeEvent.fileParentLayout.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are created on every bind, so the file list
                // always reflects the current row.
                FilesAdapterFeed adapterFiles = new FilesAdapterFeed(fileList, feedViewHolderTypeEvent.filesRecyclerView,isGrouped);
                feedViewHolderTypeEvent.filesRecyclerView.setHasFixedSize(true);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(simpplr.getInstance());
                feedViewHolderTypeEvent.filesRecyclerView.setLayoutManager(linearLayoutManager);
                feedViewHolderTypeEvent.filesRecyclerView.setItemAnimator(new DefaultItemAnimator());

                feedViewHolderTypeEvent.filesRecyclerView.setAdapter(adapterFiles);
            } else {
                feedViewHolderTypeEvent.fileParentLayout.setVisibility(View.GONE);
            }
        } else {
            feedViewHolderTypeEvent.fileParentLayout.setVisibility(View.GONE);
            feedViewHolderTypeEvent.imagesParentLayout.setVisibility(View.GONE);
            feedViewHolderTypeEvent.singleImageView.setVisibility(View.GONE);
            feedViewHolderTypeEvent.threeImagesParentView.setVisibility(View.GONE);
            feedViewHolderTypeEvent.twoImagesParentView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the placeholder for a shared content card by lower-cased type. Blog posts in both
     * spellings, albums and pages load the image with their own placeholder. Events show the date
     * block instead of the image. Any other type leaves the image view visible with nothing
     * loaded.
     */
    private void handleLoadSharedPostImage(String loadImageName, String imageURL, Feed_ViewHolderType_Event feedViewHolderTypeEvent, String authorName) {
        feedViewHolderTypeEvent.llDateLayout.setVisibility(View.GONE);
        feedViewHolderTypeEvent.ivSharedPost.setVisibility(View.VISIBLE);
        switch (loadImageName) {
            case "blogpost":
            case "blog_post":
                loadSharedPostImage(R.drawable.blog_placeholder_content, imageURL, feedViewHolderTypeEvent);
                break;

            case "album":
                loadSharedPostImage(R.drawable.album_placeholder_content, imageURL, feedViewHolderTypeEvent);
                break;

            case "page":
                loadSharedPostImage(R.drawable.page_placeholder_content, imageURL, feedViewHolderTypeEvent);
                break;

            case "event":
                feedViewHolderTypeEvent.llDateLayout.setVisibility(View.VISIBLE);
                feedViewHolderTypeEvent.ivSharedPost.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the signed-in user's own profile when the post author's user id matches theirs,
     * ignoring case. Otherwise it opens the author's profile by id.
     */
    private void handleProfileClick(int adapterPosition) {
        if (listLatest.get(adapterPosition).getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", listLatest.get(adapterPosition).getAuthoredBy().getUserId()).putExtra("contentType", "OtherProfile"));
        }
    }

    /**
     * Fills the shared content card from the item's link: type label, title, a by-line, and an
     * image or event date block. The by-line reads "by author on date" for shared rows and blog
     * posts, and "shared in site on date" otherwise. Events then overwrite the by-line and the
     * date block.
     */
    private void handleSharedPost(int adapterPosition, ListOfItem modelData, Feed_ViewHolderType_Event feedViewHolderTypeEvent, boolean isContentType) {
        String categoryName;
        String authorName = "";
        if (modelData.getLink().getAuthoredBy() != null)
            authorName = modelData.getLink().getAuthoredBy().getName();

        feedViewHolderTypeEvent.sharedPost.setVisibility(View.VISIBLE);

        if (modelData.getLink().getType().equalsIgnoreCase("blogpost")) {
            feedViewHolderTypeEvent.tvSharedPostType.setText(context.getResources().getString(R.string.content_list_type_blog_post).toUpperCase());
        } else if (modelData.getLink().getType().equalsIgnoreCase(ContentEnum.ALBUM.toString())) {
            feedViewHolderTypeEvent.tvSharedPostType.setText(context.getResources().getString(R.string.content_list_type_album).toUpperCase());
        } else if (modelData.getLink().getType().equalsIgnoreCase(ContentEnum.EVENT.toString())) {
            feedViewHolderTypeEvent.tvSharedPostType.setText(context.getResources().getString(R.string.content_list_type_event).toUpperCase());
        } else if (modelData.getLink().getType().equalsIgnoreCase(ContentEnum.PAGE.toString())) {
            feedViewHolderTypeEvent.tvSharedPostType.setText(context.getResources().getString(R.string.content_list_type_page).toUpperCase());
        } else {
            feedViewHolderTypeEvent.tvSharedPostType.setText(modelData.getLink().getType());
        }
        feedViewHolderTypeEvent.tvSharedPostType.setVisibility(View.GONE);
        feedViewHolderTypeEvent.tvSharedPostTitle.setText(modelData.getLink().getTitle());
        categoryName = "";
        if (modelData.getLink().getSite() != null) {
            categoryName = modelData.getLink().getSite().getName();
        }

        String createdTime = MyUtility.getCommentCreatedDate(modelData.getLink().getCreatedAt(), false, context);
        if (isContentType) {
            feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.feed_grouped_content_by_on, authorName, createdTime));
        } else if (modelData.getLink().getType().toLowerCase().equalsIgnoreCase("blogpost") || modelData.getLink().getType().toLowerCase().equalsIgnoreCase("blog_post")) {
            feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.feed_grouped_content_by_on, authorName, createdTime));
        } else {
            feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.feed_shared_content, categoryName, createdTime));
        }

        handleLoadSharedPostImage(modelData.getLink().getType().toLowerCase(), modelData.getLink().getImgTHUMB720BY480URL(), feedViewHolderTypeEvent, authorName);

        if (modelData.getLink().getType().equalsIgnoreCase("event")) {

            // With a stored user timezone name, the start date converted by EventStandardUtility
            // replaces the by-line. Without one, a shared-by line with the link author's name is
            // shown, and the calendar block uses the raw start time.
            if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
                feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setVisibility(View.GONE);

                EventStandardUtility eventStandardUtility = new EventStandardUtility();
                EventDetailDateModel eventDateModel = eventStandardUtility.getEventListingDate(modelData.getLink().getTimezoneIso(), context, adapterPosition, modelData.getLink().getTimezoneName(), modelData.getLink().getTimezoneOffset(), modelData.getLink().getStartsAt(),
                        modelData.getLink().getEndsAt(),
                        modelData.getLink().isAllDay(),
                        modelData.getLink().isMultiDay(),
                        new LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone());
                feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setText(eventDateModel.getStartDate());
                feedViewHolderTypeEvent.tvDay.setText(MyUtility.getEventCalendarDate(eventDateModel.getMonthDate()));
                feedViewHolderTypeEvent.tvMonth.setText(MyUtility.getEventCalendarMonth(eventDateModel.getMonthDate()));
            } else
            {
                feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.common_share_by, authorName));
                feedViewHolderTypeEvent.tvDay.setText(MyUtility.getEventCalendarMonth(modelData.getLink().getStartsAt(), true,context));
                feedViewHolderTypeEvent.tvMonth.setText(MyUtility.getEventCalendarDate(modelData.getLink().getStartsAt(), true,context));
            }

        }

    }

    /**
     * Optional interface for the host. renderVotingView reports a vote through it only when
     * parentfragment implements it.
     */
    interface FeedPollVote {
        void updateVote(String feedId, String answerId);
    }

    /**
     * Opens the detail screen for a tapped shared content card, chosen by the link type compared
     * case-insensitively: event, album, page, or blog post in either spelling. screenName starts
     * as site_feed and becomes home_feed when siteId is empty. The page intent carries no
     * screenName.
     */
    private void handleSharedPostClick(int position) {
        Link link = listLatest.get(position).getLink();
        if (link != null) {
            try {
                String screenName = "site_feed";
                if (feedComingFrom == FeedListingTypes.SITE) {
                    FireBaseAnalytics.getInstance()
                            .setEvent_content_referral(link.getId(), link.getType(), "site_feed", "feed_post");
                } else {
                    FireBaseAnalytics.getInstance()
                            .setEvent_content_referral(link.getId(), link.getType(), "home_feed", "feed_post");
                }
                if (!MyUtility.isValidString(siteId)) {
                    screenName = "home_feed";
                }
                if (link.getType().equalsIgnoreCase("Event")) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "EventDetail").putExtra("showApprovreject", false)
                            .putExtra("title", link.getTitle()).putExtra("contentId", link.getId())
                            .putExtra("screenName", screenName));
                } else if (link.getType().equalsIgnoreCase("Album")) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false)
                            .putExtra("title", link.getTitle()).putExtra("mediaId", "")
                            .putExtra("contentId", link.getId()).putExtra("screenName", screenName));
                } else if (link.getType().equalsIgnoreCase("Page")) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false)
                            .putExtra("title", link.getTitle()).putExtra("contentId", link.getId()));
                } else if (link.getType().equalsIgnoreCase("blog_post") || link.getType().equalsIgnoreCase("BlogPost")) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail").putExtra("title", link.getTitle())
                            .putExtra("contentId", link.getId()).putExtra("screenName", screenName));
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                BugFenderUtil.logErrorModule(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the site dashboard keyed by chatter group id with landTo 0. A row whose site or site
     * id is missing does nothing.
     */
    private void handleSiteClick(int position) {
        Site site = listLatest.get(position).getSite();
        if (site != null && MyUtility.isValidString(site.getId())) {
            context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                    .putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", site.getId())
                    .putExtra("title", site.getName())
                    .putExtra("site_source", feedComingFrom == FeedListingTypes.SITE ? "site_dashbaord" : "home_feed")
                    .putExtra("landTo", "0"));
        }
    }

    /**
     * Loads the shared content image with the app's transformation, fitted and centre-cropped. An
     * empty URL or a failed load shows the type-specific placeholder instead.
     */
    private void loadSharedPostImage(int resId, String url, Feed_ViewHolderType_Event viewholder) {
        if (MyUtility.isValidString(url)) {
            viewholder.ivSharedPost.setVisibility(View.VISIBLE);
            viewholder.ivSharedPost_placeholder.setVisibility(View.GONE);
            picasso.load(url).transform(MyUtility.getTransformation(context)).fit().centerCrop()
                    .into(viewholder.ivSharedPost, new Callback() {
                @Override
                public void onError(Exception e) {
                    // Fall back to the placeholder when the image can't be loaded
                    viewholder.ivSharedPost.setVisibility(View.GONE);
                    viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                    viewholder.ivSharedPost_placeholder.setBackgroundResource(resId);
                }

                @Override
                public void onSuccess() {
                }
            });
        } else {
            viewholder.ivSharedPost.setVisibility(View.GONE);
            viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
            viewholder.ivSharedPost_placeholder.setBackgroundResource(resId);
        }
    }

    // Makes the author names (up to three) and the site name inside the heading text clickable
    private Spannable makeUserClickable(int authorCount, Site site, List<AuthoredBy> authors, String text,
            TextViewWithImages textView) {
        // Each span is placed at the first occurrence of its name in text, so two authors with the
        // same name both mark the first occurrence. Any count other than 2 or 3 marks only the
        // first author. Callers pass a site only outside site feeds, and never for blog posts.
        SpannableString spannable = new SpannableString(text);
        if (authorCount == 2) {
            SharedPost firstPost = SharedPostUtility.setProfileSpan(authors.get(0).getUserId());
            SharedPost secondPost = SharedPostUtility.setProfileSpan(authors.get(1).getUserId());
            int colorRes = R.color.black_90;
            SharedPostSpan firstSpan = new SharedPostSpan(firstPost, this, ContextCompat.getColor(context, colorRes));
            SharedPostSpan secondSpan = new SharedPostSpan(secondPost, this, ContextCompat.getColor(context, colorRes));
            SharedPostUtility.setSharedPost(firstSpan, spannable, text.indexOf(authors.get(0).getName()),
                    text.indexOf(authors.get(0).getName()) + authors.get(0).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(secondSpan, spannable, text.indexOf(authors.get(1).getName()),
                    text.indexOf(authors.get(1).getName()) + authors.get(1).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        } else if (authorCount == 3) {
            SharedPost firstPost = SharedPostUtility.setProfileSpan(authors.get(0).getUserId());
            SharedPost secondPost = SharedPostUtility.setProfileSpan(authors.get(1).getUserId());
            SharedPost thirdPost = SharedPostUtility.setProfileSpan(authors.get(2).getUserId());
            int colorRes = R.color.black_90;
            SharedPostSpan firstSpan = new SharedPostSpan(firstPost, this, ContextCompat.getColor(context, colorRes));
            SharedPostSpan secondSpan = new SharedPostSpan(secondPost, this, ContextCompat.getColor(context, colorRes));
            SharedPostSpan thirdSpan = new SharedPostSpan(thirdPost, this, ContextCompat.getColor(context, colorRes));
            SharedPostUtility.setSharedPost(firstSpan, spannable, text.indexOf(authors.get(0).getName()),
                    text.indexOf(authors.get(0).getName()) + authors.get(0).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(secondSpan, spannable, text.indexOf(authors.get(1).getName()),
                    text.indexOf(authors.get(1).getName()) + authors.get(1).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(thirdSpan, spannable, text.indexOf(authors.get(2).getName()),
                    text.indexOf(authors.get(2).getName()) + authors.get(2).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        } else {
            SharedPost firstPost = SharedPostUtility.setProfileSpan(authors.get(0).getUserId());
            int colorRes = R.color.black_90;
            SharedPostUtility.setSharedPost(
                    new SharedPostSpan(firstPost, this, ContextCompat.getColor(context, colorRes)), spannable,
                    text.indexOf(authors.get(0).getName()),
                    text.indexOf(authors.get(0).getName()) + authors.get(0).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        }
        if (site != null) {
            SharedPost sitePost = SharedPostUtility.setSiteSpan(site.getName(), site.getSiteId());
            int colorRes = R.color.black_90;
            SharedPostUtility.setSharedPost(
                    new SharedPostSpan(sitePost, this, ContextCompat.getColor(context, colorRes)), spannable,
                    text.indexOf(site.getName()), text.indexOf(site.getName()) + site.getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setContentDescription(textView.getText() + context.getString(R.string.accessibility_heading));
        return spannable;
    }

    /**
     * Starts an ACTION_VIEW intent for a non-empty URL. Null or empty input does nothing.
     */
    private void openLinkInBrowser(String url) {
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * Logs the reply analytics event and hands the item to the host. openKeyboard is true only
     * when the comment button was tapped.
     */
    private void redirecToReply(ListOfItem item, boolean openKeyboard) {
        FireBaseAnalytics.getInstance().setEvent_feed_reply_action(item.getId(), feedComingFrom);
        parentfragment.redirecToReply(item, openKeyboard);
    }

    /**
     * The whole image list is serialised to JSON with Gson and sent with the tapped index. The
     * gallery therefore receives every image, not only the three shown as tiles.
     */
    private void registerImageClick(ImageView view, int position, List<ListOfFile> imagesList) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                context.startActivity(new Intent(context, AlbumViewerActivity.class)
                        .putExtra("IS_SCREEN_FEED_REPLY", true)
                        .putExtra("myjsons", new Gson().toJson(imagesList))
                        .putExtra("comingFrom", MyUtility.feedSourceType(feedComingFrom))
                        .putExtra("position", position));
            }
        });
    }

    // Shows the poll results: each answer with its progress bar, vote count and percentage
    private void renderVotedView(LinearLayout container, ListOfItem item) {
        // The container is reused across binds, so it is emptied first. Example answer line: 1
        // vote at 33.333 percent reads "1 <singular> (33.33%)". Counts of 0 or 2 and above use the
        // plural label.
        Poll poll = item.getPoll();
        container.removeAllViews();
        LinearLayout answersLayout = new LinearLayout(context);
        answersLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int margin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        params.setMargins(margin, margin, margin, 0);
        answersLayout.setLayoutParams(params);
        container.addView(answersLayout, params);
        for (ListOfAnswer answer : poll.getListOfAnswers()) {
            CustomTextView_Semibold titleView = new CustomTextView_Semibold(context);
            answersLayout.addView(titleView);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            titleView.setText(answer.getTitle());
            ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            // The bar is tinted with the brand colour, both on its indeterminate drawable and as
            // its progress tint, and stretched to 1.5 times its height. Progress is the percentage
            // truncated to an int.
            progressBar.getIndeterminateDrawable()
                    .setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
            progressBar.setProgressTintList(ColorStateList.valueOf(SharedPreferencesManager.getBrandColor()));
            progressBar.setProgress((int) answer.getPercentage());
            progressBar.setScaleY(1.5F);
            answersLayout.addView(progressBar);
            CustomTextView_Regular countView = new CustomTextView_Regular(context);
            LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            countParams.setMargins(0, 0, 0, 10);
            countView.setLayoutParams(countParams);
            answersLayout.addView(countView);
            countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            countView.setTextColor(ContextCompat.getColor(context, R.color.black_60));
            countView.setText((answer.getVoteCount().intValue() <= 1 && answer.getVoteCount().intValue() != 0
                    ? answer.getVoteCount() + " "
                    + context.getResources().getString(R.string.common_feed_vote_singular)
                    : answer.getVoteCount() + " "
                    + context.getResources().getString(R.string.common_feed_vote_plural))
                    + " (" + new DecimalFormat("##.##").format(answer.getPercentage()) + "%)");
        }
        View divider = new View(context);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.line_height));
        dividerParams.setMargins(0, margin, 0, 0);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(context.getResources().getColor(R.color.systemgrey5));
        container.addView(divider);
    }

    // Shows the poll answers as radio buttons with a vote button below them
    private void renderVotingView(LinearLayout container, ListOfItem listofItem) {
        // Builds a RadioGroup plus the inflated vote bar. The selection lives on the Poll model as
        // selectedPollPosition, with -1 meaning none. A rebind therefore restores both the checked
        // answer and the filled button style.
        Poll poll = listofItem.getPoll();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int margin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        params.setMargins(margin, margin, margin, 0);
        container.removeAllViews();
        RadioGroup group = new RadioGroup(context);
        container.addView(group, params);
        // Inflating with the container as root attaches the vote bar to it and returns the
        // container. The findViewById lookups below therefore search the whole container.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.sf_poll_vote_layout, container);
        // The vote total below uses the singular label only for a total of exactly 1; 0 and larger
        // totals use the plural.
        TextView btnVote = (TextView) view.findViewById(R.id.tvtVoteButtom);
        ((TextView) view.findViewById(R.id.tvVoteCount))
                .setText(poll.getTotalVotes().intValue() <= 1 && poll.getTotalVotes().intValue() != 0
                ? poll.getTotalVotes() + " "
                + context.getResources().getString(R.string.common_feed_vote_singular)
                : poll.getTotalVotes() + " "
                + context.getResources().getString(R.string.common_feed_vote_plural));
        if (poll.getSelectedPollPosition() > -1) {
            btnVote.setTextColor(SharedPreferencesManager.getBrandColor());
            btnVote.setBackground(getGradient(true));
        } else {
            btnVote.setBackground(getGradient(false));
            btnVote.setTextColor(SharedPreferencesManager.get80BrandColor());
        }
        int buttonId = 0;
        for (ListOfAnswer answer : poll.getListOfAnswers()) {
            // Margins and padding for the answer buttons are raw pixel values, not dp.
            RadioButton button = new RadioButton(context);
            createRadioButtonSelector(button);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.setMargins(0, 10, 0, 0);
            button.setLayoutParams(buttonParams);
            button.setPadding(30, 30, 30, 30);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            // The button id is the answer's index in the poll
            button.setId(buttonId);
            button.setBackgroundResource(R.drawable.poll_background);
            button.setText(answer.getTitle());
            group.addView(button);
            buttonId++;
        }
        // The change listener is registered only after this call, so restoring the selection here
        // does not run it.
        if (poll.getSelectedPollPosition() > -1) {
            group.check(poll.getSelectedPollPosition());
        }
        btnVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Voting needs an active connection. When offline, a context that is a
                // NetworkActivity shows the connection error, and the poll stays unchanged.
                if (MyUtility.hasActiveInternetConnection(context)) {
                    FireBaseAnalytics.getInstance().sendPollTappedEvent();
                    int selectedPollPosition = poll.getSelectedPollPosition();
                    if (selectedPollPosition > -1) {
                        // Update the counts locally before reporting the vote
                        poll.setHasVoted(Boolean.TRUE);
                        // Example: answers with 2 and 1 votes, total 3, and the user picks the
                        // second. Counts become 2 and 2 with total 4, and each percentage is count
                        // × 100 / total in integer arithmetic, giving 50 and 50. One vote out of
                        // three gives 33, not 33.33.
                        ListOfAnswer selectedAnswer = poll.getListOfAnswers().get(selectedPollPosition);
                        selectedAnswer.setVoteCount(selectedAnswer.getVoteCount().intValue() + 1);
                        poll.setTotalVotes(poll.getTotalVotes().intValue() + 1);
                        for (ListOfAnswer answer : poll.getListOfAnswers()) {
                            answer.setPercentage(answer.getVoteCount().intValue() * 100
                                    / poll.getTotalVotes().intValue());
                        }
                        // Rebinds every row before the host is told. This row now has hasVoted set
                        // and is redrawn as results by renderVotedView.
                        notifyDataSetChanged();
                        // The host receives the feed item id and the id of the answer at the
                        // selected index.
                        if (parentfragment != null && parentfragment instanceof FeedPollVote) {
                            ((FeedPollVote) parentfragment).updateVote(listofItem.getId(),
                                    poll.getListOfAnswers().get(selectedPollPosition).getId());
                        }
                    }
                } else if (context instanceof NetworkActivity) {
                    ((NetworkActivity) context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        });
        // The checked id is the answer index assigned as the button id, so it is stored directly
        // as the selected position. The button also switches to the filled brand style.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                btnVote.setTextColor(SharedPreferencesManager.getBrandColor());
                btnVote.setBackground(getGradient(true));
                poll.setSelectedPollPosition(checkedId);
            }
        });
    }

    private void retryFailedComment(int position) {
        retryFailedComment(context, position);
    }

    private void shareCampaignClicked(Campaign campaign, int position) {
        parentfragment.shareCampaignClicked(campaign, position);
    }

    /**
     * Holder for the compose prompt row. Like the other holders, its constructor sets the
     * adapter's shared context field.
     */
    public class Write_postViewHolderEvent extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView profilePic;
        TextView tv_write_post;
        RelativeLayout rl_write_post;
        LinearLayout bottomlines;

        public Write_postViewHolderEvent(View itemView) {
            super(itemView);
            context = itemView.getContext();
            bottomlines = itemView.findViewById(R.id.bottomlines);
            profilePic = itemView.findViewById(R.id.iv_user_image);
            rl_write_post = itemView.findViewById(R.id.rl_write_post);
            tv_write_post = itemView.findViewById(R.id.tv_write_post);
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }

    /**
     * Builds the clickable heading that names up to three commenters on grouped content. For
     * example, commenters A, B and C fill the two-name template with "A, B" and "C". Page, event
     * and album headings outside site feeds also name the site and make it clickable. Any other
     * commenter count leaves the heading untouched.
     */
    private void showCommentedByOnTop(int position, PostedOn postedOn, GroupedContent_ViewHolder holder) {
        String siteName = "";
        if (postedOn.getSite() != null && MyUtility.isValidString(postedOn.getSite().getAccess())) {
            siteName = postedOn.getSite().getName();
            // For private sites the name is prefixed with an inline [img src=lock/] marker. The
            // lock drawable is tinted black, using the blend-mode filter on API 29 and later and
            // the older PorterDuff form before that.
            Drawable dr = context.getDrawable(R.drawable.lock);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dr.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.black), BlendMode.SRC_ATOP));
            } else {
                dr.setColorFilter(context.getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
            if (postedOn.getSite().getAccess().equalsIgnoreCase("private")) {
                siteName = " [img src=lock/]  " + postedOn.getSite().getName();
            }
        }
        if (postedOn.getType().equalsIgnoreCase("blogpost")) {
            if (postedOn.getListOfAutherCommented().size() == 1) {
                makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName()), holder.contentGroupTitle);
            } else if (postedOn.getListOfAutherCommented().size() == 2) {
                makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName()), holder.contentGroupTitle);
            } else if (postedOn.getListOfAutherCommented().size() == 3) {
                makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName()), holder.contentGroupTitle);
            }
        } else if (postedOn.getType().equalsIgnoreCase("page")) {

            if (feedComingFrom != FeedListingTypes.SITE) {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName(), siteName), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName(), siteName), holder.contentGroupTitle);
                }
            } else {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName()), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName()), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName()), holder.contentGroupTitle);
                }
            }
        } else if (postedOn.getType().equalsIgnoreCase("event")) {
            // Events also reset the date line. With a stored user timezone, it shows the converted
            // start date and calendar block. Without one, it shows a shared-by line with the
            // content author's name.
            if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
                EventDetailDateModel eventDetailDateModel = new EventStandardUtility().getEventListingDate(postedOn.getTimezoneIso(), context, position, postedOn.getTimezoneName(), postedOn.getTimezoneOffset(), postedOn.getStartsAt(), postedOn.getEndsAt(), postedOn.getIsAllDay(), postedOn.getIsMultiDay(), new LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone());
                holder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                holder.tvSharedPostCategoryandDate.setText(eventDetailDateModel.getStartDate());
                holder.tvDay.setText(MyUtility.getEventCalendarDate(eventDetailDateModel.getMonthDate()));
                holder.tvMonth.setText(MyUtility.getEventCalendarMonth(eventDetailDateModel.getMonthDate()));
            } else {
                holder.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.common_share_by, postedOn.getAuthoredBy().getName()));
            }

            if (feedComingFrom != FeedListingTypes.SITE) {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName(), siteName), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName(), siteName), holder.contentGroupTitle);
                }
            } else {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName()), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName()), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName()), holder.contentGroupTitle);
                }
            }
        } else if (postedOn.getType().equalsIgnoreCase("album")) {
            if (feedComingFrom != FeedListingTypes.SITE) {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName(), siteName), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName(), siteName), holder.contentGroupTitle);
                }
            } else {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName()), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName()), holder.contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName()), holder.contentGroupTitle);
                }
            }
        }
    }

    /**
     * For video links, dims the thumbnail with the black_20 colour, shows the play button and
     * hides the placeholder. isDarkMode is passed as true only after a thumbnail has loaded, and
     * it puts a black background behind the video. Any other type clears the background and hides
     * the play button.
     */
    private void showVideoPlayButton(ExternalLink externalLink, Feed_ViewHolderType_Event holder, boolean isDarkMode) {
        if ("video".equalsIgnoreCase(externalLink.getType())) {
            int blackColorWithAlpha = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(blackColorWithAlpha, PorterDuff.Mode.SRC_ATOP);
            holder.linkImagePreview.setColorFilter(filter);
            holder.videoplay_button.setVisibility(View.VISIBLE);
            holder.placeholderlinkPreview.setVisibility(View.GONE);
            if (isDarkMode) {
                holder.videoLayout.setBackgroundColor(ContextCompat.getColor(simpplr.getInstance(), R.color.black));
            } else {
                holder.videoLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            holder.videoLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.videoplay_button.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the favourite flag back to the model only. The view is not refreshed here and shows
     * the value on its next bind.
     */
    private void updateFavoriteItemOnFailure(int itemPosition, boolean isFav) {
        if (context != null) {
            listLatest.get(itemPosition).setIsFavorited(isFav);
        }
    }

    /**
     * Restores the like state after a failed request: true reapplies "liked", false reapplies "not
     * liked". A row that is not laid out has only its model restored, because
     * findViewHolderForAdapterPosition returns null for rows that are off screen.
     */
    private void updateLikeUnlikeOnError(int itemPosition, boolean isLikedRequest) {
        if (context != null) {
            // Example without a holder: count 4 with isLikedRequest false becomes 3 and not liked,
            // and a count of 0 stays 0. With a holder, the on-screen count is parsed and adjusted
            // through getLikeCount, then written back to the model.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(itemPosition);
            if (holder == null) {
                int modelCount = listLatest.get(itemPosition).getLikeCount();
                listLatest.get(itemPosition).setIsLiked(isLikedRequest);
                listLatest.get(itemPosition).setLikeCount(isLikedRequest ? modelCount + 1 : Math.max(modelCount - 1, 0));
                return;
            }
            int likeCount = 0;
            ImageView likeImage = holder.itemView.findViewById(R.id.likeDImage);
            TextView likeCountText = holder.itemView.findViewById(R.id.likeCount);
            if (isLikedRequest) {
                likeImage.setTag("likedAdded");
                likeCount = getLikeCount(likeCountText, true);
                MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
                likeImage.setImageResource(R.drawable.content_liked);
                listLatest.get(itemPosition).setIsLiked(true);
            } else {
                likeImage.setTag("likedempty");
                likeCount = getLikeCount(likeCountText, false);
                likeImage.setImageResource(R.drawable.content_like);
                MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
                listLatest.get(itemPosition).setIsLiked(false);
            }

            if (likeCount > 0) {
                likeCountText.setText("" + likeCount);
                likeCountText.setVisibility(View.VISIBLE);
            } else {
                likeCountText.setText("" + likeCount);
                likeCountText.setVisibility(View.GONE);
            }

            listLatest.get(itemPosition).setLikeCount(likeCount);
        }

    }

    /**
     * Binds the compose prompt: the stored placeholder text or the default string, a separator in
     * site feeds only when addTopPaddingFeed is false, and the user's stored photo or a fixed
     * fallback.
     */
    private void writePostUI(Write_postViewHolderEvent holder, int position) {
        if (MyUtility.isValidString(SharedPreferencesManager.getFeedPlaceHolder())) {
            holder.tv_write_post.setText(SharedPreferencesManager.getFeedPlaceHolder());
        } else {
            holder.tv_write_post.setText(context.getText(R.string.common_feed_placeholder));
        }

        if (feedComingFrom == FeedListingTypes.SITE) {
            if (!MyUtility.addTopPaddingFeed(context)) {
                holder.bottomlines.setVisibility(View.VISIBLE);
            } else {
                holder.bottomlines.setVisibility(View.GONE);
            }
        } else {
            holder.bottomlines.setVisibility(View.GONE);
        }

        // Both branches load the stored photo when one exists. The fallback address is used only
        // when no photo URL is stored.
        if (MyUtility.isConnected() && SharedPreferencesManager.getMediumPhotoUrl() != null && !SharedPreferencesManager.getMediumPhotoUrl().isEmpty()) {
            MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), context, holder.profilePic, picasso);
        } else {
            if (MyUtility.isValueAvailable(SharedPreferencesManager.getMediumPhotoUrl())) {
                MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), context, holder.profilePic, picasso);
            } else {
                MyUtility.setProfilePlaceHolder("https://profile.example", context, holder.profilePic, picasso);
            }
        }

        // The composer intent depends on the listing. Content listings send comment mode with
        // site, content type, upload permission and original site. Site feeds send the site object
        // and the original site. Home feeds send empty ids. contentId is added whenever it is
        // non-empty.
        holder.rl_write_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WritePostActivity.class);
                if (feedComingFrom == FeedListingTypes.CONTENT) {
                    intent.putExtra("coming_form", "comments");
                    intent.putExtra("siteId", siteId);
                    intent.putExtra("contentTypeString", contentTypeString);
                    if (canUploadAllFileTypes != null) {
                        intent.putExtra("canUploadAllFileTypes", canUploadAllFileTypes);
                    }
                    intent.putExtra("originalSiteId", originalSiteId);
                } else if (feedComingFrom == FeedListingTypes.SITE) {
                    intent.putExtra("coming_form", "siteFeed");
                    intent.putExtra("siteId", "");
                    intent.putExtra("originalSiteId", originalSiteId);
                    intent.putExtra("siteobject", siteDetail);
                    intent.putExtra("originalSiteId", originalSiteId);
                } else if (feedComingFrom == FeedListingTypes.HOME) {
                    intent.putExtra("coming_form", "homefeed");
                    intent.putExtra("siteId", "");
                    intent.putExtra("originalSiteId", "");
                }

                if (contentId != null && !contentId.isEmpty()) {
                    intent.putExtra("content_id", contentId);
                }
                try {
                    // The profile bitmap is sent as an extra when the image view holds a
                    // BitmapDrawable. Any other drawable, or none, makes the cast or call throw,
                    // and an empty string is sent instead.
                    intent.putExtra("bitmap", ((BitmapDrawable) holder.profilePic.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.putExtra("bitmap", "");
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Handles link taps from a post body. If the tapped URL equals the row's video preview URL,
     * the video opens through the same three-way choice as the preview card. Every other link goes
     * to the host's handleLinkClick.
     */
    @Override
    public void clickedLink(String url, int position) {
        if (listLatest.get(position).getExternalLink()!=null&&
                listLatest.get(position).getExternalLink().getType().equalsIgnoreCase("video") &&
                url.equalsIgnoreCase(listLatest.get(position).getExternalLink().getUrl())) {
            if (MyUtility.isDomainNameMSStream(listLatest.get(position).getExternalLink().getUrl()))
                MyUtility.openMSStreamVideo(listLatest.get(position).getExternalLink().getUrl(), context);
            else if(MyUtility.isValidString(listLatest.get(position).getExternalLink().getProviderName()) && listLatest.get(position).getExternalLink().getProviderName().equalsIgnoreCase("Panopto"))
                MyUtility.openLinkInBrowser(listLatest.get(position).getExternalLink().getUrl(), context);
            else {
                if (url.equalsIgnoreCase(listLatest.get(position).getExternalLink().getUrl()))
                    MyUtility.sendToVideoActivity(listLatest.get(position).getExternalLink(), context, feedComingFrom);
                else
                    parentfragment.handleLinkClick(url, position);
            }
        } else {
            parentfragment.handleLinkClick(url, position);
        }
    }
    /**
     * Builds a state list for one radio button. Unchecked buttons, focused or not, use the
     * unselected drawable. Checked buttons use the selected layer drawable, whose circle layer is
     * set to the brand colour.
     */
    public void createRadioButtonSelector(RadioButton rb){
        LayerDrawable layerDrawable=(LayerDrawable) context.getResources().getDrawable(R.drawable.radio_button_selected);
        GradientDrawable circle=(GradientDrawable)layerDrawable.findDrawableByLayerId(R.id.circle);
        circle.setColor(SharedPreferencesManager.getBrandColor());

        // SETS THE SELECTED RADIO BUTTON DRAWABLE


        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_focused},
                context.getResources().getDrawable(R.drawable.radio_button_unselected));
        stateDrawable.addState(new int[]{-android.R.attr.state_checked, -android.R.attr.state_focused},
                context.getResources().getDrawable(R.drawable.radio_button_unselected));
        stateDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_focused},
                layerDrawable);
        stateDrawable.addState(new int[]{android.R.attr.state_checked, -android.R.attr.state_focused},
                layerDrawable);
        rb.setButtonDrawable(stateDrawable);
    }
    /**
     * Removes the feed item with the given id from the list.
     * @param id  id of feed item
     */
    public void deleteFeedItem(String id){
        // Removes only the first item whose id matches, ignoring case. Items with null ids are
        // skipped, and an unknown id changes nothing.
        for (int i=0;i<listLatest.size();i++) {
                ListOfItem item = listLatest.get(i);
                if (item!=null&&item.getId()!=null&&item.getId().equalsIgnoreCase(id)) {
                    listLatest.remove(i);
                    notifyItemRemoved(i);
                    break;
                }

        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listLatest!=null ? listLatest.size() : 0;
    }

    /**
     * FeedLishting is a recyclerview and it has a various type of view in it,
     * So its imp to override method that will decide what type of view
     * its is going to present based on position
     * @param position position in recyclerview
     * @return int value which signify the view type
     */
    @Override
    public int getItemViewType(int position) {
        try {


            // Checks run in a fixed order, ignoring case: content, timeline, campaign, writepost,
            // groupedtimelines, and then anything except loadmore is a normal post. A null item or
            // empty list gives PROGRESS. A null post type throws, is logged and gives -1, which
            // onCreateViewHolder turns into a progress row and onBindViewHolder leaves unbound.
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
            }  else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && !listLatest.get(position).getPostType().equalsIgnoreCase("loadmore")) {
                return FEEDPOSTS;

            } else {
                return PROGRESS;
            }

        }catch(Exception e){
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * True only when pos is inside the list, the item exists, and its stored preview id is
     * non-empty and matches externalLinkUniqueId ignoring case. A preview answer for a row that
     * has since made a newer request therefore returns false.
     */
    public boolean getUniqueId(int pos, String externalLinkUniqueId) {

        return listLatest!=null&&listLatest.size()>pos&&
                listLatest.get(pos)!=null&&MyUtility.isValidString(listLatest.get(pos).getExternalLinkUniqueId())&&
                listLatest.get(pos).getExternalLinkUniqueId().equalsIgnoreCase(externalLinkUniqueId);
    }

    /**
     * Heading made of the author name plus the posted-in-site text. The author span covers 0 to
     * the name length, and the site span covers the first occurrence of the site name. For
     * example, a 5-character author and an 8-character site name first found at index 20 give
     * spans 0–5 and 20–28.
     */
    public void handleSiteShare(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost siteShared = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan authorSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan siteSpan = new SharedPostSpan(siteShared, this, ContextCompat.getColor(context, R.color.black_90));
        String description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_posted_in_site, listOfItem.getSite().getName());
        Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(siteSpan, spSpannableMessageContent, description.indexOf(listOfItem.getSite().getName()), description.indexOf(listOfItem.getSite().getName()) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Promoted wording depends on the link type: page, album and event name the site, and blog
     * post does not. Any other type leaves the text empty. Both spans are found with indexOf, so
     * the author name does not have to start the sentence.
     */
    public void handleSiteSharePromoted(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost siteShared = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan authorSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan siteSpan = new SharedPostSpan(siteShared, this, ContextCompat.getColor(context, R.color.black_90));
        String description="";
        if (MyUtility.isValidString(listOfItem.getLink().getType())) {
                if (listOfItem.getLink().getType().equalsIgnoreCase("page")) {
                 description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_page, listOfItem.getSite().getName());

             } else if (listOfItem.getLink().getType().equalsIgnoreCase("album")) {
                 description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_album, listOfItem.getSite().getName());

             } else if (listOfItem.getLink().getType().equalsIgnoreCase("event")) {
                 description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_event, listOfItem.getSite().getName());
             } else if (listOfItem.getLink().getType().equalsIgnoreCase("blogpost")) {
                 description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_blogpost);
             }
         }
        Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, description.indexOf(listOfItem.getAuthoredBy().getName()), description.indexOf(listOfItem.getAuthoredBy().getName()) + listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(siteSpan, spSpannableMessageContent, description.indexOf(listOfItem.getSite().getName()), description.indexOf(listOfItem.getSite().getName()) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Heading for a shared content row that has a site. Site feeds show plain localized text
     * without the site. Elsewhere the site name is made clickable and the text gets the heading
     * content description. An empty link type sets nothing.
     */
    public void handleFeedTimeLine(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost siteShared = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan siteSpan = new SharedPostSpan(siteShared, this, ContextCompat.getColor(context, R.color.black_90));

        if (MyUtility.isValidString(listOfItem.getLink().getType())) {


            if ((feedComingFrom== FeedListingTypes.SITE)) {
                    tvSubHeader.setText(getContentTypeLocasized(listOfItem.getLink().getType()));

            } else {
                String description = getContentTypeLocasizedSite(listOfItem.getLink().getType(),listOfItem.getSite().getName());

                Spannable spSpannableMessageContent = new SpannableString(description);

                SharedPostUtility.setSharedPost(siteSpan, spSpannableMessageContent, description.indexOf(listOfItem.getSite().getName()), description.indexOf(listOfItem.getSite().getName()) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
                tvSubHeader.setText(spSpannableMessageContent);
                tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
                tvSubHeader.setContentDescription(tvSubHeader.getText() + context.getString(R.string.accessibility_heading));
             }
        }

    }
    /**
     * Heading made of the author name alone, fully clickable to the profile. A missing author
     * clears the text.
     */
    public void handleAuthor(ListOfItem listOfItem, TextView tvSubHeader) {
        if (listOfItem.getAuthoredBy() == null) {
            tvSubHeader.setText("");
            return;
        }
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPostSpan authorSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));
        Spannable spSpannableMessageContent = new SpannableString(listOfItem.getAuthoredBy().getName());
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Heading made of the author plus the added-site text, with both the author and the created
     * site clickable. The template is read through the application instance rather than the holder
     * context.
     */
    public void handleAddedSite(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost siteShared = SharedPostUtility.setSiteSpan(listOfItem.getCreatedSite().getName(),listOfItem.getCreatedSite().getId());
        SharedPostSpan authorSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan siteSpan = new SharedPostSpan(siteShared, this, ContextCompat.getColor(context, R.color.black_90));

        String description = listOfItem.getAuthoredBy().getName() + simpplr.getInstance().getString(R.string.feed_added_site, listOfItem.getCreatedSite().getName());
        Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(siteSpan, spSpannableMessageContent, description.indexOf(listOfItem.getCreatedSite().getName()), description.indexOf(listOfItem.getCreatedSite().getName()) + listOfItem.getCreatedSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Heading made of the sharer plus the shared-post text, with three clickable ranges. The first
     * is the sharer at the start. The second is the original poster's name. The third is a post
     * span running from that name to the end of the text, which opens the original post.
     */
    public void handlePostShare(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost postedByShared = SharedPostUtility.setProfileSpan(listOfItem.getOriginalPost().getAuthoredBy().getUserId());
        SharedPost postShared = SharedPostUtility.setPostSpan(listOfItem.getOriginalPost().getId());
        SharedPostSpan authorSpan = new SharedPostSpan(postedByShared, this, ContextCompat.getColor(context, R.color.black_90));
        String sharedAuthor = listOfItem.getAuthoredBy().getName();
        String postedBy = listOfItem.getOriginalPost().getAuthoredBy().getName();
        SharedPostSpan postSpan = new SharedPostSpan(postShared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan authorSharedSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));

        String description = sharedAuthor + context.getString(R.string.feed_shared_post, postedBy);
        // Example: when both names are X, indexOf would return 0, the sharer's own position.
        // Searching from index 1 finds the poster's X later in the sentence.
        int indexOfPostedBy = description.indexOf(postedBy);
        // Same author on both sides: skip the leading occurrence
        if (sharedAuthor.equals(postedBy)) {
            indexOfPostedBy = description.indexOf(postedBy, 1);
        }
        Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSharedSpan, spSpannableMessageContent, 0, sharedAuthor.length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, indexOfPostedBy, indexOfPostedBy + postedBy.length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(postSpan, spSpannableMessageContent, indexOfPostedBy, spSpannableMessageContent.length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Heading made of the author plus the posted-on text, with the content title clickable. The
     * span is built from the content's title, id, type and URL.
     */
    public void handlePageDetailShare(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost pageShared = SharedPostUtility.setPageDetailSpan(listOfItem.getPostedOn().getTitle(), listOfItem.getPostedOn().getId(),listOfItem.getPostedOn().getType(),listOfItem.getPostedOn().getUrl());
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPostSpan authorSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan postSpan = new SharedPostSpan(pageShared, this, ContextCompat.getColor(context, R.color.black_90));

        String description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_posted_on, listOfItem.getPostedOn().getTitle());
         Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(postSpan, spSpannableMessageContent, description.indexOf(listOfItem.getPostedOn().getTitle()), description.indexOf(listOfItem.getPostedOn().getTitle()) + listOfItem.getPostedOn().getTitle().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Heading made of the author plus the to-person text, with both people clickable to their
     * profiles. The addressee's id comes from getId, and the author's from getUserId.
     */
    public void handleSharedWithPeople(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost shared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost tagged = SharedPostUtility.setProfileSpan(listOfItem.getAddressedTo().getId());
        SharedPostSpan authorSpan = new SharedPostSpan(shared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan taggedSpan = new SharedPostSpan(tagged, this, ContextCompat.getColor(context, R.color.black_90));

        String description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_to_person, listOfItem.getAddressedTo().getName());
        Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(taggedSpan, spSpannableMessageContent, description.indexOf(listOfItem.getAddressedTo().getName()), description.indexOf(listOfItem.getAddressedTo().getName()) + listOfItem.getAddressedTo().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Replaces one URLSpan with a URLSpanNoUnderline over the same range and with the same flags.
     * The range and flags are read before the original span is removed.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new URLSpanNoUnderline(span.getURL());
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Draws link text in the brand colour without an underline. Its onClick is empty, so tapping
     * such a link does not open the URL.
     */
    private class URLSpanNoUnderline extends URLSpan {
        String url;
        public URLSpanNoUnderline(String url) {
            super(url);
            this.url=url;
        }
        @Override public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(SharedPreferencesManager.getBrandColor());
            ds.setUnderlineText(false);

        }
        @Override
        public void onClick(View view) {
        }
    }
    /**
     * Routes by the holder's own view type. The dark-mode adjustment for the comment icon runs
     * before every bind and relies on a holder constructor having set context. Progress rows and
     * -1 rows match no case and get nothing bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_comment);
        switch (holder.getItemViewType()) {

            case FEEDPOSTCONTENT:
                final GroupedContent_ViewHolder vhGrouped = (GroupedContent_ViewHolder) holder;
                feedGroupedContentView(position, listLatest.get(position), vhGrouped);
                break;

            case TIMELINE:
            case CAMPAIGN:
                final Feed_ViewHolderType_Event vh = (Feed_ViewHolderType_Event) holder;
                configureFeedPosts(vh, position,false,true);
                break;

            case WRITEPOST:
                final Write_postViewHolderEvent vhWritePost = (Write_postViewHolderEvent) holder;
                writePostUI(vhWritePost, position);
                break;
            case FEEDPOSTS:
                final Feed_ViewHolderType_Event obj =(Feed_ViewHolderType_Event)holder;
                configureFeedPosts(obj,position,false,false);
                break;

            case GROUPEDTIMELINE:
                final FeedGroupedTimelineViewHolder obj1 =(FeedGroupedTimelineViewHolder)holder;
                groupedTimlinePost(obj1,position);
                break;

        }

    }


    /**
     * Timeline, campaign and plain posts share one layout and holder class; configureFeedPosts
     * decides per row which parts show. Every other type, including PROGRESS and -1, gets the
     * progress layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case FEEDPOSTCONTENT: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_adapter_grouped_content, parent, false);
                return new GroupedContent_ViewHolder(adapterView);
            }
            case WRITEPOST: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_write_post_feed, parent, false);
                return new Write_postViewHolderEvent(adapterView);
            }
            case FEEDPOSTS: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_adapter, parent, false);
                return new Feed_ViewHolderType_Event(adapterView);

            }
            case TIMELINE: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_adapter, parent, false);
                return new Feed_ViewHolderType_Event(adapterView);

            }
            case CAMPAIGN: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_adapter, parent, false);
                return new Feed_ViewHolderType_Event(adapterView);

            }
            case GROUPEDTIMELINE: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_adapter_timeline_grouped_content, parent, false);
                return new FeedGroupedTimelineViewHolder(adapterView);
            }
            default: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
                return new ProgressViewHolder(adapterView);
            }
        }
    }

    /**
     * Dispatches every SharedPostSpan built in this adapter by its share type. people opens the
     * user's own or another profile. site opens the site dashboard. post opens the shared feed
     * item. contentDetail goes to handleContentDetail. A people span without a user id does
     * nothing.
     */
    @Override
    public void onSharedPostClick(final SharedPost sharedPost) {
        switch (sharedPost.getShareType()) {
            case "people":
                if (sharedPost.getUserID() != null && sharedPost.getUserID().equalsIgnoreCase(SharedPreferencesManager.getsfUserId()))
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                else if (sharedPost.getUserID() != null)
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", sharedPost.getUserID()).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                break;
            case "site":
                // site_source is site_dashbaord inside site feeds and home_feed everywhere else.
                String site_source = "site_dashbaord";
                // isChattergroupId decides the extras. Chatter group ids open by chatterGroupId
                // with landTo 0. Other ids open by siteId with an empty category, no access
                // request and not featured.
                if(MyUtility.isChattergroupId(sharedPost.getSiteID()))
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("chatterGroupId",sharedPost.getSiteID()).putExtra("title",sharedPost.getSiteName()).putExtra("comingFromLink",true)
                            .putExtra("site_source", feedComingFrom!=FeedListingTypes.SITE?  "home_feed":site_source).putExtra("landTo", "0"));

                else
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("siteId", sharedPost.getSiteID()).putExtra("title", sharedPost.getSiteName()).putExtra("categoryName", "").putExtra("siteId", sharedPost.getSiteID()).putExtra("isAccessRequested", false).putExtra("comingFromLink", true)
                            .putExtra("site_source", feedComingFrom!=FeedListingTypes.SITE?  "home_feed":site_source).putExtra("isFeatured", false));
                break;
            case "post":
                // A tapped post span opens the original feed item by id in the shared-post mode of
                // FeedBaseActivity.
                final Intent intent = new Intent(context, FeedBaseActivity.class).putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", sharedPost.getContentID());
                context.startActivity(intent);
                break;
            case "contentDetail":
                handleContentDetail(sharedPost);
                break;

            default:
                break;
        }
    }


    /**
     * Rewrites list tags with MyTagHandler, then parses the HTML, using compact mode on API 24 and
     * later. Each URLSpan is then swapped for the brand-coloured, non-underlined span before the
     * text is set.
     */
    protected void setTextViewHTML(TextView text, String html) {
        html = MyTagHandler.customizeListTags(html);
        CharSequence sequence;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, null, new MyTagHandler());
        } else {
            sequence = Html.fromHtml(html, null, new MyTagHandler());
        }
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The bounds check skips positions that no longer exist after a removal.
     */
    public void upadteAdapterOnFavoriteResponseFailure(int position, boolean status) {
            if(listLatest.size()>position)
            updateFavoriteItemOnFailure(position,status);

    }

    /**
     * Clears the in-flight flag set by likeApifeedContent so the next tap is accepted. The like id
     * is stored only when it is longer than five characters; otherwise the previous id stays.
     */
    public void upadteAdapterOnLikeFavoriteResponseSuccess(int position, String likeId) {

        if(listLatest.size()>position) {
            listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
            if (likeId.length()>5)
                listLatest.get(position).setLikeId(likeId);
        }
    }

    /**
     * Clears the in-flight flag, then applies the given liked state through
     * updateLikeUnlikeOnError.
     */
    public void upadteAdapterOnLikeResponseFailure(int position, boolean unliked) {
        if(listLatest.size()>position) {
            listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
        updateLikeUnlikeOnError(position,unliked);
        }
    }

    /**
     * Unlike deleteFeedItem, this updates every item whose id matches, not only the first. Nothing
     * changes before a holder has set context.
     */
    public void updateFavoriteItem(final String itemId,final boolean isFaviroteChecked){
        if(context!=null) {

            for (int i = 0; i < listLatest.size(); i++){

                final ListOfItem item=listLatest.get(i);
              if (item!=null && item.getId()!=null && item.getId().equalsIgnoreCase(itemId))
                  listLatest.get(i).setIsFavorited(isFaviroteChecked);
              }
            }
    }

    /**
     * Shows a two-button dialog that reuses the people call/email layout. The copy action and its
     * separator are hidden, the action button reads try again, and the other button reads cancel.
     * contextMain must be an Activity because its layout inflater is used.
     */
    public void retryFailedComment(final Context contextMain,final int position) {
        final Dialog dialog = new Dialog(contextMain);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = ((Activity) contextMain).getLayoutInflater().inflate(R.layout.sf_custom_people_call_email_dialog, null);
        TextView tvTitle = mView.findViewById(R.id.usersmobile);
        if (feedComingFrom == FeedListingTypes.CONTENT)
            tvTitle.setText(contextMain.getResources().getString(R.string.feed_composed_comment_failed));
        else
            tvTitle.setText(contextMain.getResources().getString(R.string.feed_composed_post_failed));
        TextView tvCopyToClip = mView.findViewById(R.id.copytoclip);
        tvCopyToClip.setVisibility(View.GONE);
        View tvSplit = mView.findViewById(R.id.speratorline);
        tvSplit.setVisibility(View.GONE);
        TextView callEmail = mView.findViewById(R.id.call_email);
        callEmail.setText("");
        TextView cancelView = mView.findViewById(R.id.cancel_btn);
        cancelView.setText("");
        callEmail.setText(contextMain.getResources().getString(R.string.common_try_again));
        callEmail.setTextColor(contextMain.getColor(R.color.bluecolor));
        callEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry goes to the host only when the device is online and the row still has
                // a body. The dialog closes in every case.
                if(MyUtility.isConnected() && listLatest.get(position)!=null && listLatest.get(position).getBody()!=null) {
                    parentfragment.retryFailedComment(listLatest.get(position).getAttachedImagesFiles(), position, listLatest.get(position).getBodyRealText());
                    dialog.cancel();
                }else
                    dialog.cancel();
            }
        });
        cancelView.setText(contextMain.getResources().getString(R.string.common_cancel));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(mView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    /**
     * Holder for grouped content rows. The content area opens the content itself, and the
     * all-comments bar opens its comment listing.
     */
    public class GroupedContent_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView allComments;
        LinearLayout allCommentslayout;
        TextViewWithImages contentGroupTitle;
        RelativeLayout contentLayout;
        TextView textViewDescription;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;
        RelativeLayout eventTimeDateUI;
        View spacerLayout;
        TextView tvMonth;
        TextView tvDay;
        View llDateLayout;
        TextView tvSharedPostTitle;
        TextView tvSharedPostCategoryandDate;
        ImageView ivSharedPost;
        ImageView ivSharedPost_placeholder;

        public GroupedContent_ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            spacerLayout = itemView.findViewById(R.id.spacerLayout);
            topViewEventFromToDate = itemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = itemView.findViewById(R.id.eventFromToTime);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = itemView.findViewById(R.id.eventTimeDateUI);
            ivSharedPost = itemView.findViewById(R.id.iv_shared_post_view);
            ivSharedPost_placeholder = itemView.findViewById(R.id.iv_shared_post_view_placeholder);
            tvSharedPostCategoryandDate = itemView.findViewById(R.id.tv_shared_post_category_and_date);
            tvSharedPostTitle = itemView.findViewById(R.id.tv_shared_post_title);
            llDateLayout = itemView.findViewById(R.id.ll_date_layout);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvMonth = itemView.findViewById(R.id.tv_month);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            contentGroupTitle = itemView.findViewById(R.id.contentGroupTitle);
            allCommentslayout = itemView.findViewById(R.id.allCommentslayout);
            allComments = itemView.findViewById(R.id.allComments);
            allComments.setTextColor(SharedPreferencesManager.getBrandColor());
            allCommentslayout.setOnClickListener(this);
            contentLayout.setOnClickListener(this);

            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);

        }

        /**
         * Opens the comment listing for the grouped content id, with empty site fields. The upload
         * permission is passed only when the content's site provides one.
         */
        private void handleAllCommentsClick(int position){
            Intent intent = new Intent(context, FeedBaseActivity.class)
                    .putExtra("siteIsBroadcast",false)
                    .putExtra("siteName","")
                    .putExtra("siteId","")
                    .putExtra("contentType", "comment")
                    .putExtra("id", listLatest.get(position).getPostedOn().getId());
            if(listLatest.get(position).getPostedOn().getSite()!=null && listLatest.get(position).getPostedOn().getSite().getCanUploadAllFileTypes()!=null)
                intent.putExtra("canUploadAllFileTypes", listLatest.get(position).getPostedOn().getSite().getCanUploadAllFileTypes());
            context.startActivity(intent);
        }
        /**
         * Routes to the detail screen by content type, ignoring case. screenName defaults to
         * home_feed and becomes site_feed when siteId is set, and here the page intent also
         * carries it.
         */
        private void handleContentClick(int position){
            PostedOn postedOn=listLatest.get(position).getPostedOn();
            if (postedOn != null ) {
                try {
                    if(postedOn.getType()!=null) {
                        String screenName = "home_feed";

                        if (feedComingFrom == FeedListingTypes.SITE)
                            FireBaseAnalytics.getInstance().setEvent_content_referral(postedOn.getId(), postedOn.getType(), "site_feed", "feed_post");
                             else
                            FireBaseAnalytics.getInstance().setEvent_content_referral(postedOn.getId(), postedOn.getType(), "home_feed", "feed_post");


                        if (MyUtility.isValidString(siteId))
                            screenName = "site_feed";
                        if (postedOn.getType().equalsIgnoreCase("Event")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", false).putExtra("title", postedOn.getTitle())
                                    .putExtra("contentId", postedOn.getId()).putExtra("screenName", screenName));
                        }else if (postedOn.getType().equalsIgnoreCase("Album")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", false).putExtra("title", postedOn.getTitle())
                                    .putExtra("mediaId", "").putExtra("contentId", postedOn.getId()).putExtra("screenName", screenName));
                        }else if (postedOn.getType().equalsIgnoreCase("Page")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).
                                    putExtra("title", postedOn.getTitle()).putExtra("contentId", postedOn.getId()).putExtra("screenName", screenName));
                        } else if (postedOn.getType().equalsIgnoreCase("blog_post") || postedOn.getType().equalsIgnoreCase("BlogPost")){
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "BlogDetail").putExtra("title", postedOn.getTitle()).putExtra("contentId", postedOn.getId()).putExtra("screenName", screenName));
                        }
                    }

                }catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException){
                    BugFenderUtil.logErrorModule(arrayIndexOutOfBoundsException);
                    arrayIndexOutOfBoundsException.printStackTrace();
                }

            }
        }

        @Override
        public void onClick(View v) {

            int positon = getAdapterPosition();
            int viewId = v.getId();
            // Resource ids are not constant in a library module, so no switch here
            if (viewId == R.id.allCommentslayout) {
                // Resource ids are compared with if chains. The two clickable areas route to
                // separate handlers.
                handleAllCommentsClick(positon);
            } else if (viewId == R.id.contentLayout) {
                handleContentClick(positon);
            }
        }
    }

    /**
     * Holder for post, timeline and campaign rows. It also implements FeedPostOptionAction, so the
     * bottom sheet opened from the more button calls back into deleteFeed, favoriteUnFavoriteFeed
     * and reportPost with its position.
     */
    public class Feed_ViewHolderType_Event extends RecyclerView.ViewHolder implements View.OnClickListener, FeedPostOptionAction {
        ImageView firstImagePlay, secondImagePlay, thirdImagePlay, firstImageofthreePlay, secondImageofthreePlay, singleImageViewPlay;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime, textViewDescription, linkUrl, linkTitle;
        RelativeLayout eventTimeDateUI;
        View externalLinkView, twitter_layout, facebook_layout, linkedin_layout, externalLinkView_campaign, sharedPost,
                bottom_line;
        RoundedImageView linkImagePreview, linkImagePreview_campaign;
        ImageView linkImagePreviewImage, videoplay_button;
        ImageView hasSharedlinkedin, hasSharedTwitter, hasSharedFacebook;
        TextView shareCampaignButton;
        View imagesParentLayout;
        RecyclerView filesRecyclerView;
        View fileParentLayout, contentGroupSeperator;
        RelativeLayout singleImageLayout, placeholderlinkPreview, videoLayout, linearlayouttitleurl_campaign, placeholderlinkPreview_campaign,
                profilePicImageLayout;
        LinearLayout completeLinkLayout, linearlayouttitleurl, linearLayoutLike, noImageCampaignParent, linkLayoutCampaignParent, pollnotsupported;
        TextView linkUrl_campaign, linkTitle_campaign;
        ImageView campaignPlacehoder;
        TextView textViewComment, textViewUserName, textViewUserDate, totalReplies, lastComment, lastUserName, likeCount, imageCount;
        View llDateLayout;
        TextView tvDay,
                tvMonth;
        TextView commentFailed;
        View commentFailedLine, lastReplyLine;
        ImageView ivSharedPost, ivSharedPost_placeholder;
        TextView tvSharedPostType, tvSharedPostTitle, tvSharedPostCategoryandDate;
        ImageView likeImage, favriouiteImage, morebutton;
        ImageView imageUserProfile, imageUserProfile_Site, singleImageView, firstImage, secondImage, firstImageofthree, secondImageofthree, thirdImage, lastUserImage;
        RelativeLayout favoriteParentLayout, favoriteLayout, userLayout, lLayoutLike, lastreplyparentlayout, commentsLayout;
        LinearLayout twoImagesParentView, likeParentLayout, postingComment, bottomlines, linearLayoutComment, threeImagesParentView, lastCommentuser, layoutCommentFailed;

        public Feed_ViewHolderType_Event(View itemView) {
            super(itemView);
            context = itemView.getContext();
            topViewEventFromToDate = itemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = itemView.findViewById(R.id.eventFromToTime);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = itemView.findViewById(R.id.eventTimeDateUI);
            linkUrl = itemView.findViewById(R.id.linkUrl);
            linkTitle = itemView.findViewById(R.id.linkTitle);
            externalLinkView = itemView.findViewById(R.id.linkPreview);
            linkImagePreview = itemView.findViewById(R.id.linkImagePreview);
            linkImagePreviewImage = itemView.findViewById(R.id.linkImagePreviewImage);
            videoplay_button = itemView.findViewById(R.id.videoplay_button);

            singleImageLayout = itemView.findViewById(R.id.singleImageLayout);

            placeholderlinkPreview = itemView.findViewById(R.id.placeholderlinkPreview);
            completeLinkLayout = itemView.findViewById(R.id.completeLinkLayout);
            linearlayouttitleurl = itemView.findViewById(R.id.linearlayouttitleurl);

            videoLayout = itemView.findViewById(R.id.videoLayout);
            linearLayoutLike = itemView.findViewById(R.id.linearLayoutLike);

            twitter_layout = itemView.findViewById(R.id.twitter_layout);
            facebook_layout = itemView.findViewById(R.id.facebook_layout);
            linkedin_layout = itemView.findViewById(R.id.linkedin_layout);

            hasSharedlinkedin = itemView.findViewById(R.id.hasSharedlinkedin);
            hasSharedTwitter = itemView.findViewById(R.id.hasSharedTwitter);
            hasSharedFacebook = itemView.findViewById(R.id.hasSharedFacebook);


            externalLinkView_campaign = itemView.findViewById(R.id.linkPreview_campaign);
            shareCampaignButton =
                    itemView.findViewById(R.id.shareCampaignButton);
            linkUrl_campaign = itemView.findViewById(R.id.linkUrl_campaign);

            linkTitle_campaign = itemView.findViewById(R.id.linkTitle_campaign);

            linkImagePreview_campaign = itemView.findViewById(R.id.linkImagePreview_campaign);

            placeholderlinkPreview_campaign = itemView.findViewById(R.id.placeholderlinkPreview_campaign);


            noImageCampaignParent = itemView.findViewById(R.id.noImageCampaignParent);
            linkLayoutCampaignParent = itemView.findViewById(R.id.linkLayout_campaign_parent);
            linearlayouttitleurl_campaign = itemView.findViewById(R.id.linearlayouttitleurl_campaign);


            campaignPlacehoder = itemView.findViewById(R.id.campaignPlacehoder);
            // The darkModeImagePlaceholder calls on the listed placeholder and icon drawables run
            // once each time a holder is created.
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.link_placeholder_feed);
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);

            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);

            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.blog_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.sites);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);


            textViewComment = itemView.findViewById(R.id.commentTextView);
            textViewUserName = itemView.findViewById(R.id.textViewUserName);
            textViewUserDate = itemView.findViewById(R.id.textViewUserDate);
            totalReplies = itemView.findViewById(R.id.totalReplies);
            lastComment = itemView.findViewById(R.id.lastComment);
            lastUserName = itemView.findViewById(R.id.lastUserName);
            likeCount = itemView.findViewById(R.id.likeCount);
            imageCount = itemView.findViewById(R.id.imageCount);
            pollnotsupported = itemView.findViewById(R.id.pollnotsupported);
            sharedPost = itemView.findViewById(R.id.shared_post);
            bottom_line = itemView.findViewById(R.id.bottom_line);
            llDateLayout = itemView.findViewById(R.id.ll_date_layout);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvMonth = itemView.findViewById(R.id.tv_month);
            commentFailed = itemView.findViewById(R.id.commentFailed);
            commentFailedLine = itemView.findViewById(R.id.commentFailedLine);
            lastReplyLine = itemView.findViewById(R.id.lastReplyLine);
            ivSharedPost = itemView.findViewById(R.id.iv_shared_post_view);
            ivSharedPost_placeholder = itemView.findViewById(R.id.iv_shared_post_view_placeholder);

            tvSharedPostType = itemView.findViewById(R.id.tv_shared_post_type);
            tvSharedPostCategoryandDate = itemView.findViewById(R.id.tv_shared_post_category_and_date);
            tvSharedPostTitle = itemView.findViewById(R.id.tv_shared_post_title);
            likeImage = itemView.findViewById(R.id.likeDImage);
            favriouiteImage = itemView.findViewById(R.id.favriouiteImage);
            morebutton = itemView.findViewById(R.id.morebutton);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);

            profilePicImageLayout = itemView.findViewById(R.id.profilePicImageLayout);
            imageUserProfile = itemView.findViewById(R.id.imageUserProfile);
            imageUserProfile_Site = itemView.findViewById(R.id.imageUserProfile_Site);
            singleImageView = itemView.findViewById(R.id.singleImageView);


            firstImage = itemView.findViewById(R.id.firstImage);
            secondImage = itemView.findViewById(R.id.secondImage);
            firstImageofthree = itemView.findViewById(R.id.firstImageofthree);
            secondImageofthree = itemView.findViewById(R.id.secondImageofthree);
            thirdImage = itemView.findViewById(R.id.thirdImage);
            singleImageViewPlay = itemView.findViewById(R.id.singleImageViewPlay);
            firstImagePlay = itemView.findViewById(R.id.firstImagePlay);
            secondImagePlay = itemView.findViewById(R.id.secondImagePlay);
            firstImageofthreePlay = itemView.findViewById(R.id.firstImageofthreePlay);
            secondImageofthreePlay = itemView.findViewById(R.id.secondImageofthreePlay);
            thirdImagePlay = itemView.findViewById(R.id.thirdImagePlay);

            lastUserImage = itemView.findViewById(R.id.lastUserImage);
            favoriteParentLayout = itemView.findViewById(R.id.favoriteParentLayout);
            favoriteLayout = itemView.findViewById(R.id.favoriteLayout);
            userLayout = itemView.findViewById(R.id.userLayout);
            lLayoutLike = itemView.findViewById(R.id.lLayoutLike);
            lastreplyparentlayout = itemView.findViewById(R.id.lastreplyparentlayout);
            commentsLayout = itemView.findViewById(R.id.commentsLayout);
            twoImagesParentView = itemView.findViewById(R.id.twoImagesParentView);
            likeParentLayout = itemView.findViewById(R.id.likeParentLayout);
            postingComment = itemView.findViewById(R.id.postingComment);
            bottomlines = itemView.findViewById(R.id.bottomlines);
            linearLayoutComment = itemView.findViewById(R.id.linearLayoutComment);
            threeImagesParentView = itemView.findViewById(R.id.threeImagesParentView);
            lastCommentuser = itemView.findViewById(R.id.lastCommentuser);
            layoutCommentFailed = itemView.findViewById(R.id.layoutCommentFailed);
            imagesParentLayout = itemView.findViewById(R.id.imagesParentLayout);
            fileParentLayout = itemView.findViewById(R.id.fileParentLayout);
            contentGroupSeperator = itemView.findViewById(R.id.contentGroupSeperator);
            filesRecyclerView = itemView.findViewById(R.id.filesRecyclerView);

            // One click handler serves all these views, and onClick tells them apart by view id.
            layoutCommentFailed.setOnClickListener(this);
            imageUserProfile.setOnClickListener(this);
            imageUserProfile_Site.setOnClickListener(this);
            textViewUserName.setOnClickListener(this);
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

            // Brand-coloured outlined rounded rectangle for the campaign share button
            GradientDrawable drawable = new GradientDrawable();
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setStroke(MyUtility.convertDpToPixel(1,context), SharedPreferencesManager.getBrandColor());
            // The 4 dp radius is reused for the no-image campaign box below, which also gets a
            // brand-coloured fill.
            float radi = MyUtility.convertDpToPixel(4,context);
            drawable.setCornerRadii(new float[]{radi, radi, radi, radi,
                    radi, radi, radi, radi});
            drawable.setShape(GradientDrawable.RECTANGLE);

            shareCampaignButton.setBackground(drawable);
            shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());

            // The campaign icon is tinted stickwhite, using the blend-mode filter on API 29 and
            // later and the PorterDuff form before that.
            Drawable iconDrawable = context.getDrawable(R.drawable.socialcampaign_big);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter blendModeColorFilter = new BlendModeColorFilter(context.getColor(R.color.stickwhite), BlendMode.SRC_ATOP);
                iconDrawable.setColorFilter(blendModeColorFilter);
            } else {
                iconDrawable.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            }

            campaignPlacehoder.setBackground(iconDrawable);

            GradientDrawable drawable_noImageCampaignParent = new GradientDrawable();
            drawable_noImageCampaignParent.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable_noImageCampaignParent.setStroke(MyUtility.convertDpToPixel(1,context), SharedPreferencesManager.getBrandColor());
            drawable_noImageCampaignParent.setCornerRadii(new float[]{radi, radi, radi, radi,
                    radi, radi, radi, radi});
            drawable_noImageCampaignParent.setShape(GradientDrawable.RECTANGLE);
            drawable_noImageCampaignParent.setColor(SharedPreferencesManager.getBrandColor());
            noImageCampaignParent.setBackground(drawable_noImageCampaignParent);
        }


        /**
         * Proceeds only when online, when the item has an id, and when no like request is in
         * flight. The icon tag decides the direction: likedempty means like. When offline, an
         * activity that is a NetworkActivity shows the connection error. A tap during an in-flight
         * request is ignored.
         */
        private void handleLikeClick(int adapterPosition) {
            if (MyUtility.isConnected() && !listLatest.get(adapterPosition).getId().isEmpty() && !listLatest.get(adapterPosition).isLikeUnlikeApiCallExecuting()) {
                sendMixPanelEventAction(MixPanelEvents.postLike, listLatest.get(adapterPosition).getId(), likeImage.getTag().toString().equalsIgnoreCase("likedempty"));
                if (likeImage.getTag().toString().equalsIgnoreCase("likedempty")) {
                    likeApifeedContent(adapterPosition, listLatest.get(adapterPosition).getLikeId(), listLatest.get(adapterPosition).getId(), true);
                } else {
                    likeApifeedContent(adapterPosition, listLatest.get(adapterPosition).getLikeId(), listLatest.get(adapterPosition).getId(), false);
                }
            } else {
                if (!MyUtility.isConnected() && activity instanceof NetworkActivity) {
                    ((NetworkActivity) activity).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        }

        private void handleFavoriteClick(int adapterPosition) {
            // The requested state is the inverse of the model's current favourite flag.
            favoriteApifeedContent(adapterPosition, listLatest.get(adapterPosition).getId(), !listLatest.get(adapterPosition).getIsFavorited());
        }

        /**
         * Sends an analytics event with post_id, post_type (comment in content listings, post
         * otherwise) and action. The action is like/unlike or favorite/unfavorite, chosen by
         * isExecute. A JSON failure is logged, and the event is still sent with whatever was put.
         */
        private void sendMixPanelEventAction(MixPanelEvents event, String postId, boolean isExecute) {
            JSONObject jsonObject = new JSONObject();
            String itemAction = "";
            try {
                String postType = "post";
                if (feedComingFrom == FeedListingTypes.CONTENT) {
                    postType = "comment";
                }

                jsonObject.put("post_id", postId);
                jsonObject.put("post_type", postType);
                if (event == MixPanelEvents.postLike) {
                    itemAction = (isExecute ? "like" : "unlike");
                } else if (event == MixPanelEvents.postFavorite) {
                    itemAction = (isExecute ? "favorite" : "unfavorite");
                }
                jsonObject.put("action", itemAction);
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }
            MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, jsonObject);
        }

        private void updateFavoriteItem(int pos, boolean addToFavorite) {
            if (context != null) {
                listLatest.get(pos).setIsFavorited(addToFavorite);
            }
        }

        /**
         * Updates the row before the host's request: icon, tag and count change based on the count
         * text on screen. For example, 0 shown and liking gives 1 and shows the count; 1 shown and
         * unliking gives 0 and hides it.
         */
        private void updateLikeUnlike(int pos, boolean isWantToLike) {
            if (context != null) {
                int likeCountVar = 0;
                if (isWantToLike) {
                    likeImage.setTag("likedAdded");
                    likeCountVar = getLikeCount(likeCount, true);
                    MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
                    likeImage.setImageResource(R.drawable.content_liked);
                    listLatest.get(pos).setIsLiked(true);
                } else {
                    likeImage.setTag("likedempty");
                    likeCountVar = getLikeCount(likeCount, false);
                    likeImage.setImageResource(R.drawable.content_like);
                    MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
                    listLatest.get(pos).setIsLiked(false);
                }
                if (likeCountVar > 0) {
                    likeCount.setText(likeCountVar + "");
                    likeCount.setVisibility(View.VISIBLE);
                    likeCount.setContentDescription(context.getString(R.string.accessibility_like_count, likeCountVar + ""));
                } else {
                    likeCount.setText(likeCountVar + "");
                    likeCount.setVisibility(View.GONE);
                    likeCount.setContentDescription("");
                }
                listLatest.get(pos).setLikeCount(likeCountVar);
            }
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is no longer bound to an item, for example while it is
            // being removed, so the click is dropped.
            final int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION)
                return;
            // Resource ids of a library module are not constant, so no switch here
            int id = v.getId();
            if (id == R.id.shareCampaignButton) {
                shareCampaignClicked(listLatest.get(pos).getCampaign(), pos);
            } else if (id == R.id.videoplay_button) {
                if (listLatest.get(pos).getExternalLink() != null) {
                    if (MyUtility.isDomainNameMSStream(listLatest.get(pos).getExternalLink().getUrl())) {
                        MyUtility.openMSStreamVideo(listLatest.get(pos).getExternalLink().getUrl(), context);
                    } else if(MyUtility.isValidString(listLatest.get(pos).getExternalLink().getProviderName()) &&
                            listLatest.get(pos).getExternalLink().getProviderName().equalsIgnoreCase("Panopto")){
                        MyUtility.openLinkInBrowser(listLatest.get(pos).getExternalLink().getUrl(), context);
                    } else {
                        MyUtility.sendToVideoActivity(listLatest.get(pos).getExternalLink(), context, feedComingFrom);
                    }
                }
            } else if (id == R.id.shared_post) {
                handleSharedPostClick(pos);
            } else if (id == R.id.textViewUserName) {
                handleProfileClick(pos);
            } else if (id == R.id.layoutCommentFailed) {
                retryFailedComment(pos);
            } else if (id == R.id.imageUserProfile) {
                handleProfileClick(pos);
            } else if (id == R.id.imageUserProfile_Site) {
                handleSiteClick(pos);
            } else if (id == R.id.lLayoutLike) {
                handleLikeClick(pos);
            } else if (id == R.id.favoriteLayout) {
                handleFavoriteClick(pos);
            } else if (id == R.id.lastCommentuser) {
                // The reply areas open the reply screen only for rows that have a server id. Only
                // the comment button also opens the keyboard.
                if (!listLatest.get(pos).getId().isEmpty()) {
                    redirecToReply(listLatest.get(pos), false);
                }
            } else if (id == R.id.lastComment) {
                if (!listLatest.get(pos).getId().isEmpty()) {
                    redirecToReply(listLatest.get(pos), false);
                }
            } else if (id == R.id.totalReplies) {
                if (!listLatest.get(pos).getId().isEmpty()) {
                    redirecToReply(listLatest.get(pos), false);
                }
            } else if (id == R.id.linearLayoutComment) {
                if (!listLatest.get(pos).getId().isEmpty()) {
                    redirecToReply(listLatest.get(pos), true);
                }
            } else if (id == R.id.morebutton) {
                // isMine compares the author's user id with the signed-in user id, ignoring case.
                // It is passed to the bottom sheet along with the favourite state and the
                // position.
                String setIsMine = listLatest.get(pos).getAuthoredBy().getUserId();
                String checksfUsreId = SharedPreferencesManager.getsfUserId();
                boolean isMine = setIsMine.equalsIgnoreCase(checksfUsreId);
                BottomSheetUtils bottomSheetUtils = new BottomSheetUtils();
                bottomSheetUtils.feedPostOption(activity, this, listLatest.get(pos).getIsFavorited(), pos, isMine,null);
            }
        }


        /**
         * Tells the host the item id, then removes the row locally. Items without a valid id are
         * left in place.
         */
        @Override
        public void deleteFeed(int position) {
            if (MyUtility.isValidString(listLatest.get(position).getId())) {
                parentfragment.deleteFeedItem(position, listLatest.get(position).getId());
                listLatest.remove(position);
                notifyItemRemoved(position);
            }
        }

        /**
         * Logs analytics, sets the model immediately, and then asks the host to persist the
         * change. upadteAdapterOnFavoriteResponseFailure is the entry point for setting it back.
         */
        public void favoriteApifeedContent(int pos, String postId, boolean isWantToLIke) {
            FireBaseAnalytics.getInstance().setEvent_feed_item_favorite(postId, isWantToLIke, feedComingFrom);
            sendMixPanelEventAction(MixPanelEvents.postFavorite, postId, isWantToLIke);
            updateFavoriteItem(pos, isWantToLIke);
            parentfragment.feedItemFavoriteClick(pos, postId, isWantToLIke);
        }

        /**
         * In the favourites listing the row is removed after the toggle, whichever way the toggle
         * went.
         */
        @Override
        public void favoriteUnFavoriteFeed(int position) {
            handleFavoriteClick(position);
            if(feedComingFrom == FeedListingTypes.FAVORITE){
                listLatest.remove(position);
                notifyItemRemoved(position);
            }
        }

        /**
         * The order matters. The view is switched first. Then the in-flight flag is set so that
         * handleLikeClick ignores further taps. Then the host is called.
         * upadteAdapterOnLikeFavoriteResponseSuccess and upadteAdapterOnLikeResponseFailure clear
         * the flag.
         */
        public void likeApifeedContent(int pos, String postId, String likeValue, boolean isWantToLIke) {
            FireBaseAnalytics.getInstance().setEvent_feed_like(likeValue, isWantToLIke, feedComingFrom);
            updateLikeUnlike(pos, isWantToLIke);
            listLatest.get(pos).setLikeUnlikeApiCallExecuting(true);
            parentfragment.feedItemLikeClick(pos, postId, likeValue, isWantToLIke);
        }

        /**
         * Opens the report screen with the post id.
         */
        @Override
        public void reportPost(int pos) {
            Intent intent = new Intent(context, ReportActivity.class);
            intent.putExtra("REPORT_POST", listLatest.get(pos).getId());
            context.startActivity(intent);
        }
    }

    /**
     * Holder for the horizontal recently published carousel. groupedTimlinePost binds its heading
     * and inner list.
     */
    public class FeedGroupedTimelineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewDescription;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;
        RelativeLayout eventTimeDateUI;
        public TextView textViewTitle;
        public TextView textViewTitleMain;
        public TextView buttonMustread;
        public TextView monthMonth;
        public TextView monthDate;
        ImageView imageTitleMain;
        RecyclerView recentPublishedRecyclerview;
        ImageView imageviewPlaceHolder;
        FrameLayout frameimagePlaceHolder;
        TextView buttonPageType;
        TextView textViewsubTitle;
        LinearLayout dateLayout;
        LinearLayout lmainLayout;
        TextView recentPublishedTextView;
        public FeedGroupedTimelineViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            recentPublishedTextView =  itemView.findViewById(R.id.recentPublishedTextView);
            recentPublishedRecyclerview = itemView.findViewById(R.id.recentPublishedRecyclerview);
            // SnapToBlock is attached once per holder, so the inner list keeps its snapping when
            // groupedTimlinePost replaces the adapter on each bind.
            SnapToBlock snapHelper = new SnapToBlock();
            snapHelper.attachToRecyclerView(recentPublishedRecyclerview);
            topViewEventFromToDate = itemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = itemView.findViewById(R.id.eventFromToTime);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = itemView.findViewById(R.id.eventTimeDateUI);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle);
            buttonMustread = itemView.findViewById(R.id.buttonMustread);
            monthMonth = itemView.findViewById(R.id.monthMonth);
            monthDate = itemView.findViewById(R.id.monthDate);
            imageTitleMain = itemView.findViewById(R.id.imageTitleMain);
            imageviewPlaceHolder = itemView.findViewById(R.id.imageviewPlaceHolder);
            frameimagePlaceHolder = itemView.findViewById(R.id.frameimagePlaceHolder);
            buttonPageType = itemView.findViewById(R.id.buttonContentType);
            textViewsubTitle = itemView.findViewById(R.id.textViewDate);
            dateLayout = itemView.findViewById(R.id.dateLayout);
            lmainLayout = itemView.findViewById(R.id.lmainLayout);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);

        }

        @Override
        public void onClick(View v) {

            getAdapterPosition();
        }
    }


}
