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
import com.squareup.picasso.OkHttp3Downloader;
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

/**
 * Binds feed items to view holders and receives link and shared-post span clicks from the text
 * views it configures.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    /**
     * View-type codes that tell the kinds of feed rows apart; each must stay distinct.
     */
    private final int FEEDPOSTCONTENT = 1;
    private final int WRITEPOST = 2;
    private final int FEEDPOSTS = 3;
    private final int TIMELINE = 4;
    private final int CAMPAIGN = 5;
    private final int PROGRESS = 6;
    private final int GROUPEDTIMELINE = 7;
    EventStandardViewModel eventStandardViewModel;
    private final Activity activity;
    private final List<ListOfItem> listLatest;
    private final RecyclerView recyclerView;
    private final Boolean canUploadAllFileTypes;
    private final ExpandCollapseTextView expandCollapseTextView;
    FeedListingTypes feedComingFrom;
    /**
     * One Picasso instance per adapter, built on the application instance and loading through the
     * OkHttp client from MyUtility.imageClient().
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
    RequestManager glideManager;
    private final String siteId;
    private final String originalSiteId;
    private final Display display;
    private final String siteDetail;
    private int screenHeight;
    FeedListener parentfragment;
    private Context context;
    private final String contentTypeString;
    private final String contentId;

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
        // Glide is bound to the application instance, so its requests follow the app's lifecycle
        // rather than the activity's.
        this.glideManager = Glide.with(simpplr.getInstance());
        this.parentfragment = parentfragment;
        this.recyclerView = recyclerView;
        this.contentTypeString = contentTypeString;
        this.canUploadAllFileTypes = canUploadAllFileTypes;
        // The shared expander collapses post bodies to 4 lines behind a "see more" label and
        // reports link taps back to this adapter.
        expandCollapseTextView = new ExpandCollapseTextView(this, 4, "" + simpplr.getInstance().getResources().getString(R.string.common_see_more));
        this.contentId = contentId;
        this.screenHeight = screenHeight;
    }

    /**
     * Fills one post row. Rows are recycled, so every branch sets visibility, text and tags in
     * both directions instead of relying on defaults. sharedPost switches the header and action
     * bar to the shared-link layout.
     */
    private void configureFeedPosts(Feed_ViewHolderType_Event holder, int position, boolean replyCounter, boolean sharedPost) {
        boolean filesEnabled = true;
        boolean isContentFeed = false;
        if (listLatest != null && listLatest.size() > 0) {
            if (listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("contentItem")) {
                isContentFeed = true;
            }

        }

        // The first row and content posts show no bottom divider.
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

        // The last-reply divider is 1.5dp high; content posts inset it by 10dp on each side, all
        // others run it full width.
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

        // With no valid body the old text is left in place; the visibility check further down
        // hides the view in that case.
        if (MyUtility.isValidString(listLatest.get(position).getBody())) {
            if (listLatest.get(position).isShowMoreShowing()) {
                expandCollapseTextView.makeTextViewResizable(context, holder.textViewComment, 4, context.getResources().getString(R.string.common_see_more), true, handleBody(listLatest.get(position)), position);
            } else {
                expandCollapseTextView.setTextViewHTML(holder.textViewComment, handleBody(listLatest.get(position)));
            }
        }

        // Link posts, and shared posts carrying a typed link, render the shared card, so the date
        // line and the external link preview are hidden.
        if (listLatest.get(position).getPostType() != null && (listLatest.get(position).getPostType().equals("link") || sharedPost)
                && listLatest.get(position).getLink() != null && MyUtility.isValidString(listLatest.get(position).getLink().getType())) {
            holder.textViewUserDate.setVisibility(View.GONE);
            if (listLatest.get(position).getLink() != null && listLatest.get(position).getLink().getType() != null) {
                handleSharedPost(position, listLatest.get(position), holder, sharedPost);
            }

            holder.externalLinkView.setVisibility(View.GONE);
        } else if (listLatest.get(position).getListOfLinks() != null && listLatest.get(position).getListOfLinks().size() > 0 &&
                MyUtility.isValidString(listLatest.get(position).getListOfLinks().get(0))) {
            holder.textViewUserDate.setVisibility(View.VISIBLE);
            holder.sharedPost.setVisibility(View.GONE);
            externaLinkPreview(holder, position, listLatest.get(position).getListOfLinks().get(0));
        } else {
            holder.textViewUserDate.setVisibility(View.VISIBLE);
            holder.sharedPost.setVisibility(View.GONE);
            holder.externalLinkView.setVisibility(View.GONE);
        }

        if (MyUtility.isValidString(listLatest.get(position).getBody()) && handleBody(listLatest.get(position)) != null &&
                !handleBody(listLatest.get(position)).isEmpty()) {
            holder.textViewComment.setVisibility(View.VISIBLE);
        } else {
            holder.textViewComment.setVisibility(View.GONE);
        }

        holder.textViewComment.setMovementMethod(LinkMovementMethod.getInstance());

        ListOfItem itemList = listLatest.get(position);
        AuthoredBy authoredBy = itemList.getAuthoredBy();

        // Without an author image a fixed placeholder URL is loaded, so the view never keeps a
        // recycled row's picture.
        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getImg())) {
            MyUtility.setProfilePlaceHolder(authoredBy.getImg(), context, holder.imageUserProfile, picasso);
        } else {
            MyUtility.setProfilePlaceHolder("https://placeholder.example", context, holder.imageUserProfile, picasso);
        }
        // Cleared so that a description from a recycled row is not read out for this one.
        holder.textViewUserName.setContentDescription(null);

        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getName())) {
            String addressedTo = itemList.getAuthoredBy().getName();
            holder.textViewUserName.setVisibility(View.VISIBLE);
            holder.textViewUserName.setText(addressedTo);
        } else {
            holder.textViewUserName.setVisibility(View.GONE);
        }

        // Header priority: site share, then original-post share, then posted-on page (not in the
        // CONTENT listing), then created site, then addressed-to people, then the plain author.
        if (listLatest.get(position).getSite() != null) {
            if (listLatest.get(position).getLink() != null && listLatest.get(position).getLink().isFromPromoteModal()) {
                handleSiteSharePromoted(listLatest.get(position), holder.textViewUserName);
            } else {
                handleSiteShare(listLatest.get(position), holder.textViewUserName);
            }
        } else if (listLatest.get(position).getOriginalPost() != null) {
            handlePostShare(listLatest.get(position), holder.textViewUserName);
        } else {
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
        // Runs after the chain above, so content posts always end with the plain author header.
        if (isContentFeed) {
            handleAuthor(listLatest.get(position), holder.textViewUserName);
        }

        if (MyUtility.isValueAvailable(itemList.getCreatedAt())) {
            holder.textViewUserDate.setText(MyUtility.getCommentCreatedDate(itemList.getCreatedAt(), true, context));
        } else {
            holder.textViewUserDate.setVisibility(View.GONE);
        }

        // The image is cleared first so a recycled liked icon cannot show while the new one is
        // set. The tag records the like state for the click handler.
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
        // The count text is always set but is shown only when it is above zero.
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
            holder.lastreplyparentlayout.setVisibility(View.VISIBLE);
            // The last entry of the recent-comments list is the one previewed.
            ListOfRecentComment comment = itemList.getRecentComments().getListOfRecentComments().get(itemList.getRecentComments().getListOfRecentComments().size() - 1);

            AuthoredBy authoredByRecentComment = comment.getAuthoredBy();
            // When offline, or when the commenter has no image, the placeholder is used.
            if (!MyUtility.isConnected() || authoredByRecentComment == null || !MyUtility.isValueAvailable(authoredByRecentComment.getImg())) {
                MyUtility.setProfilePlaceHolder("https://placeholder.example", context, holder.lastUserImage, picasso);
            } else {
                MyUtility.setProfilePlaceHolder(authoredByRecentComment.getImg(), context, holder.lastUserImage, picasso);
            }

            // The count is capped at 999, so a total of 1500 shows "999" with the plural label. A
            // total of exactly 1 takes the singular label, and 0 cannot reach here because total >
            // 0 is checked above.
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
                // Image tags are stripped with a non-greedy match, so "a<img src=x>b" becomes "ab"
                // and the preview holds text only.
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

        // Items without an id have like and favorite disabled, since those actions need an id to
        // send.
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

        // A failed post carries an empty, non-null id and the type "postfailed". It shows the
        // failure banner with comment wording in the CONTENT listing and post wording elsewhere,
        // and its images are not clickable.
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
            holder.layoutCommentFailed.setVisibility(View.GONE);
            filesEnabled = hasValidId;
        }

        // filesEnabled is true only for uploaded items or items with a valid id.
        handleListOfFiles(holder, position, filesEnabled);

        if (listLatest.get(position).getCampaign() != null) {
            holder.externalLinkView_campaign.setVisibility(View.VISIBLE);
            externaLinkPreviewCampaign(holder, listLatest.get(position));
        } else {
            holder.externalLinkView_campaign.setVisibility(View.GONE);
        }

        // Shared posts with a typed link hide the like, favorite and bottom line actions.
        if (sharedPost && (itemList.getLink() != null && MyUtility.isValidString(itemList.getLink().getType()))) {
            holder.likeParentLayout.setVisibility(View.GONE);
            holder.favoriteParentLayout.setVisibility(View.GONE);
            holder.bottom_line.setVisibility(View.GONE);

            Link link = itemList.getLink();
            if (link.getType().equalsIgnoreCase("blogpost")) {
                holder.profilePicImageLayout.setVisibility(View.VISIBLE);
                holder.imageUserProfile_Site.setVisibility(View.GONE);
                if (link.getAuthoredBy() != null) {
                    // The author name is made a span that opens the author's profile. Its range is
                    // taken from the first occurrence of the name in the built string.
                    String promotedpost = link.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_blogpost);
                    SharedPostSpan sharedPostSpan = new SharedPostSpan(SharedPostUtility.setProfileSpan(link.getAuthoredBy().getId()), this, ContextCompat.getColor(context, R.color.black_90));
                    SpannableString spannableString = new SpannableString(promotedpost);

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
                    picasso.load(site.getImgThumbnail()).placeholder(R.drawable.sites).config(Bitmap.Config.RGB_565).fit().centerCrop().into(holder.imageUserProfile_Site);

                    handleFeedTimeLine(itemList, holder.textViewUserName);
                }
            }
        } else {
            holder.likeParentLayout.setVisibility(View.VISIBLE);
            holder.favoriteParentLayout.setVisibility(View.VISIBLE);
            holder.profilePicImageLayout.setVisibility(View.VISIBLE);
            holder.imageUserProfile_Site.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the enabled state of all six image slots to isClickable; passing true re-enables them.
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
     * Callbacks to the hosting screen for actions started from a row. Positions are adapter
     * positions.
     */
    public interface FeedListener {

        void redirecToReply(ListOfItem currentItem, boolean emptyTextbox);

        void feedItemLikeClick(int position, String feeditemId, String likeStatus, boolean linkType);

        void feedItemFavoriteClick(int position, String feeditemId, boolean b);

        void deleteFeedItem(int position, String type);

        void retryFailedComment(int position, String text);

        /**
         * Retry variant for failed posts that also carry media files.
         */
        void retryFailedComment(List<MediaFileItems> listImages, int position, String text);

        void hideKeyBoard();

        void handleLinkClick(String linkShared, int position);

        void externalLinkApi(int position, String id, String type);

        void shareCampaignClicked(Campaign itemInfo, int adapterPosition);

    }


}
