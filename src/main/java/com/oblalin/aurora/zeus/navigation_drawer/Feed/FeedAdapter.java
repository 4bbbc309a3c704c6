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
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.Activity.Site;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.model.feed.reply.Link;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.utils.spans.SharedPostUtility;

import com.oblalin.aurora.commons.utils.FontCache;

import java.util.List;

/**
 * Binds feed rows of several kinds and receives link and shared-span clicks from the rows' text,
 * passing actions on to the FeedListener host.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    /**
     * View-type ids for the row kinds. Each value must stay distinct, or two row layouts would
     * share a recycled holder.
     */
    private final int FEEDPOSTCONTENT = 1;
    private final int WRITEPOST = 2;
    private final int FEEDPOSTS = 3;
    private final int TIMELINE = 4;
    private final int CAMPAIGN = 5;
    private final int PROGRESS = 6;
    private final int GROUPEDTIMELINE = 7;
    Picasso picasso;
    FeedListener parentfragment;
    private final List<ListOfItem> listLatest;
    private final String siteId;
    private final String originalSiteId;
    private final Activity activity;
    private final ExpandCollapseTextView expandCollapseTextView;

    private final Display display;
    private Context context;
    RequestManager glideManager;
    FeedListingTypes feedComingFrom;
    private final String siteDetail;
    private final String contentTypeString;
    private final String contentId;
    private final RecyclerView recyclerView;
    private int screenHeight;
    /**
     * Keeps the caller's list by reference, so rows read whatever that list holds when they are
     * bound.
     */
    public FeedAdapter(Activity activity, FeedListener parentfragment, List<ListOfItem> listLatest, RecyclerView recyclerView, Display display, String contentId,FeedListingTypes feedListingTypes,String siteDetail,String siteId,String originalSiteId,String contentTypeString,int screenHeight) {
        this.activity = activity;
        this.feedComingFrom = feedListingTypes;
        this.siteDetail = siteDetail;
        this.listLatest = listLatest;
        this.siteId = siteId;
        this.originalSiteId = originalSiteId;
        this.display = display;
        // Glide is tied to the application instance, so its requests follow the app's lifecycle
        // rather than the activity's.
        glideManager = Glide.with(simpplr.getInstance());
        this.parentfragment = parentfragment;
        this.recyclerView = recyclerView;
        this.contentTypeString = contentTypeString;
        // Collapsed bodies show 4 lines followed by the "see more" label. This adapter receives
        // the link clicks from that text.
        expandCollapseTextView = new ExpandCollapseTextView(this, 4,simpplr.getInstance().getResources().getString(R.string.common_see_more));
        this.contentId =  contentId;
        this.screenHeight = screenHeight;
        // Picasso loads images through MyUtility.imageClient(), so image requests use that OkHttp
        // client's settings.
        picasso = new Picasso.Builder(simpplr.getInstance())
                .downloader(new OkHttp3Downloader(MyUtility.imageClient()))
                .build();
    }

    /**
     * Fills an event row from listLatest at position. isShared switches the header and footer to
     * the shared-card form. Uses the context field for strings, colours and fonts.
     */
    private void configureFeedPosts(Feed_ViewHolderType_Event viewHolder, int position, boolean isFromContentDetailsPage, boolean isShared) {
        boolean iscontentFeedItem = false;
        // Rows of type "contentItem" hide the bottom lines and the more button, and get an inset
        // separator.
        if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("contentItem")) {
            iscontentFeedItem = true;
        }
        // && binds tighter than ||, so the lines are hidden on the first row or on any content
        // item.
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

        // Fresh params are set in both branches, so a recycled holder never keeps the 10dp side
        // inset from a content item.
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
        if (MyUtility.isValidString(listLatest.get(position).getBody())) {
            // Collapsed bodies are cut to 4 lines with a "see more" link. Otherwise the full HTML
            // is shown.
            if (listLatest.get(position).isShowMoreShowing()) {
                expandCollapseTextView.makeTextViewResizable(context, viewHolder.textViewComment, 4, context.getResources().getString(R.string.common_see_more), true, handleBody(listLatest.get(position)), position);
            } else {
                expandCollapseTextView.setTextViewHTML(viewHolder.textViewComment, handleBody(listLatest.get(position)));
            }
        }

        // Link posts and shared posts with a link type show the shared card instead of the date
        // and the link preview. Failing that, only the first URL in the link list gets a preview.
        if (listLatest.get(position).getPostType() != null && (listLatest.get(position).getPostType().equals("link") || isShared)  && listLatest.get(position).getLink() != null && MyUtility.isValidString(listLatest.get(position).getLink().getType())) {
            viewHolder.textViewUserDate.setVisibility(View.GONE);
            if(listLatest.get(position).getLink()!=null && listLatest.get(position).getLink().getType()!=null){
                handleSharedPost(position, listLatest.get(position), viewHolder,isShared);
            }
            viewHolder.externalLinkView.setVisibility(View.GONE);
        } else if (listLatest.get(position).getListOfLinks() != null && listLatest.get(position).getListOfLinks().size() > 0
                && MyUtility.isValidString((String) listLatest.get(position).getListOfLinks().get(0))) {
            viewHolder.textViewUserDate.setVisibility(View.VISIBLE);
            viewHolder.sharedPost.setVisibility(View.GONE);
            externaLinkPreview(viewHolder, position, (String) listLatest.get(position).getListOfLinks().get(0));
        } else {
            viewHolder.textViewUserDate.setVisibility(View.VISIBLE);
            viewHolder.sharedPost.setVisibility(View.GONE);
            viewHolder.externalLinkView.setVisibility(View.GONE);
        }

        // A body that is only an empty paragraph, "<p></p>" or "<p><br/></p>" in any case, hides
        // the text view.
        if (MyUtility.isValidString(listLatest.get(position).getBody()) && handleBody(listLatest.get(position)) != null && !handleBody(listLatest.get(position)).isEmpty()) {
            if (!listLatest.get(position).getBody().equalsIgnoreCase("<p></p>") && !listLatest.get(position).getBody().equalsIgnoreCase("<p><br/></p>")) {
                viewHolder.textViewComment.setVisibility(View.VISIBLE);
            } else {
                viewHolder.textViewComment.setVisibility(View.GONE);
            }
        } else {
            viewHolder.textViewComment.setVisibility(View.GONE);
        }
        // Needed for the spans in the body to respond to taps.
        viewHolder.textViewComment.setMovementMethod(LinkMovementMethod.getInstance());

        ListOfItem listItem = listLatest.get(position);
        AuthoredBy authoredBy = listItem.getAuthoredBy();


        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getImg())) {
            MyUtility.setProfilePlaceHolder(authoredBy.getImg(), context, viewHolder.imageUserProfile,picasso
            );
        } else {
            // With no author image, a fixed URL is passed so the helper still fills the view.
            MyUtility.setProfilePlaceHolder("https://company.example", context, viewHolder.imageUserProfile,picasso
            );
        }
        viewHolder.textViewUserName.setContentDescription(null);

        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getName())) {
            String userName = listItem.getAuthoredBy().getName();
            viewHolder.textViewUserName.setVisibility(View.VISIBLE);
            viewHolder.textViewUserName.setText(userName);
        }else{
            viewHolder.textViewUserName.setVisibility(View.GONE);

        }
        // Header priority runs site, original post, posted-on (not in CONTENT feeds), created
        // site, addressees, then plain author. Only the first match is applied.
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

        // Content items always end with the plain author header, replacing whatever the chain
        // above set.
        if(iscontentFeedItem) {
            handleAuthor(listLatest.get(position), viewHolder.textViewUserName);
        }

        if (MyUtility.isValueAvailable(listItem.getCreatedAt())) {
            viewHolder.textViewUserDate.setText(MyUtility.getCommentCreatedDate(listItem.getCreatedAt(),true,context));
        } else {
            viewHolder.textViewUserDate.setVisibility(View.GONE);
        }

        // Cleared first so a recycled view never briefly shows the previous row's like state.
        viewHolder.likeImage.setImageResource(0);
        if (listItem.getIsLiked()) {
            MyUtility.darkModeImagePlaceholderBrand(context,R.drawable.content_liked);
            viewHolder.likeImage.setImageResource(R.drawable.content_liked);
            // The tag records which like icon is showing.
            viewHolder.likeImage.setTag("likedAdded");
        } else {
            viewHolder.likeImage.setTag("likedempty");
            viewHolder.likeImage.setImageResource(R.drawable.content_like);
            MyUtility.darkModeImagePlaceholderBlack60(context,R.drawable.content_like);
        }
        // Text is set even when the count is hidden. A zero count also clears the accessibility
        // label so a stale count is not read out.
        viewHolder.likeCount.setText("" + listItem.getLikeCount());
        if (listItem.getLikeCount() > 0) {
            viewHolder.likeCount.setVisibility(View.VISIBLE);
            viewHolder.likeCount.setContentDescription(context.getString(R.string.accessibility_like_count,""+listItem.getLikeCount()));
        } else {
            viewHolder.likeCount.setVisibility(View.GONE);
            viewHolder.likeCount.setContentDescription("");
        }
        if (listItem.getRecentComments() != null && listItem.getRecentComments().getTotal() > 0 && listItem.getRecentComments().getListOfRecentComments().size() > 0) {
            viewHolder.lastreplyparentlayout.setVisibility(View.VISIBLE);
            // The last entry of the recent-comments list is taken as the newest reply.
            ListOfRecentComment listReplyCommentItem = (ListOfRecentComment) listItem.getRecentComments().getListOfRecentComments().get(listItem.getRecentComments().getListOfRecentComments().size() - 1);
            AuthoredBy lastAuthoredBy = listReplyCommentItem.getAuthoredBy();
            // When offline, the placeholder URL is used instead of the reply author's image.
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
            // The total is at least 1 here, so the singular form is used only for exactly one
            // reply.
            if (totalCount > 1) {
                viewHolder.totalReplies.setText(totalCount + " " + context.getResources().getString(R.string.common_feed_reply_plural));
            } else {
                viewHolder.totalReplies.setText(totalCount + " " + context.getResources().getString(R.string.common_feed_reply_singular));
            }
            // The trailing space separates the name from the reply text.
            viewHolder.lastUserName.setText(listReplyCommentItem.getAuthoredBy().getName() + " ");


            if (listReplyCommentItem.getBody() != null && !listReplyCommentItem.getBody().isEmpty()) {
                // Removes each <img ...> tag, matching non-greedily up to its first '>', so the
                // one-line preview holds text only.
                setTextViewHTML(viewHolder.lastComment, listReplyCommentItem.getBody().replaceAll("<img.+?>",""));
            } else {
                viewHolder.lastComment.setText(context.getResources().getString(R.string.feed_replied_message));
            }
            viewHolder.lastUserName.setSingleLine(true);
            viewHolder.lastComment.setMaxLines(1);
            viewHolder.lastComment.setSingleLine(true);
            viewHolder.lastUserName.setEllipsize(TextUtils.TruncateAt.END);
            viewHolder.lastComment.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            viewHolder.lastreplyparentlayout.setVisibility(View.GONE);

        }

        // Items without an id cannot be liked or favorited.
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
        // An unvoted poll logs the displayed event every time the row is bound, not once per poll.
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



        // A failed post has an empty, non-null id and type "postfailed". Its images are made
        // untappable, and the message names a comment in CONTENT feeds and a post elsewhere.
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
            viewHolder.layoutCommentFailed.setVisibility(View.GONE);
        }
        // Receives enableLauout after the "uploaded" override.
        handleListOfFiles(viewHolder, position, enableLauout);

        if (listLatest.get(position).getMetadata() != null && listLatest.get(position).getMetadata().getCampaignInfo() != null) {
            viewHolder.externalLinkView_campaign.setVisibility(View.VISIBLE);
            externaLinkPreviewCampaign(viewHolder, listLatest.get(position));
        } else {
            viewHolder.externalLinkView_campaign.setVisibility(View.GONE);
        }


        // Shared cards drop the like, favorite and bottom-line controls.
        if(isShared && listItem.getLink() != null && MyUtility.isValidString(listItem.getLink().getType())){
            viewHolder.likeParentLayout.setVisibility(View.GONE);
            viewHolder.favoriteParentLayout.setVisibility(View.GONE);
            viewHolder.bottom_line.setVisibility(View.GONE);
            Link shareItem = listItem.getLink();
            if(shareItem.getType().equalsIgnoreCase("blogpost")) {
                viewHolder.profilePicImageLayout.setVisibility(View.VISIBLE);
                viewHolder.imageUserProfile_Site.setVisibility(View.GONE);

                if (shareItem.getAuthoredBy() != null) {
                    String userNamePromoted = shareItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_blogpost);
                    SharedPost profileShared = SharedPostUtility.setProfileSpan(shareItem.getAuthoredBy().getId());
                    SharedPostSpan profileSpanShared = new SharedPostSpan(profileShared, this,ContextCompat.getColor(context, R.color.black_90));
                    SpannableString spannablePostShared = new SpannableString(userNamePromoted);
                    // Only the author's name within the text is clickable. For a name "Ann" the
                    // span covers indices 0 to 3.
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
                    // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, halving the
                    // thumbnail's memory.
                    picasso.load(site.getImgThumbnail()).placeholder(R.drawable.sites).config(Bitmap.Config.RGB_565).fit().centerCrop().into(viewHolder.imageUserProfile_Site);
                    handleFeedTimeLine(listItem, viewHolder.textViewUserName);
                }
            }

        }else{
            viewHolder.likeParentLayout.setVisibility(View.VISIBLE);
            viewHolder.favoriteParentLayout.setVisibility(View.VISIBLE);

            viewHolder.profilePicImageLayout.setVisibility(View.VISIBLE);
            viewHolder.imageUserProfile_Site.setVisibility(View.GONE);
        }


    }



    /**
     * shouldEnable true enables the six image views, and false disables them.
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
     * Callbacks the hosting screen implements for actions taken on feed rows.
     */
    public interface FeedListener {
        void hideKeyBoard();

        void redirecToReply(ListOfItem feedItem, boolean isFromBody);

        void externalLinkApi(int position, String url, String jsonObject);

        void handleLinkClick(String linkUrl, int position);

        void feedItemFavoriteClick(int position, String postId, boolean shouldFavorite);

        void feedItemLikeClick(int counts, String postId, String serviceName, boolean isFromComment);

        void deleteFeedItem(int position, String postId);

        void shareCampaignClicked(Metadata metadata, int position);

        void retryFailedComment(int position, String postID);

        void retryFailedComment(List<MediaFileItems> FilePathName, int position, String postID);


    }


}
