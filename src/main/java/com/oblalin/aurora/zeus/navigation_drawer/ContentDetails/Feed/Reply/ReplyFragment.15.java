package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.utils.BalloonUtils;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    Context context;
    public final int COMMENT_BUTTON_TAG = -2;
    String feedId = "";
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();


    private void sendToVideoActivity(UrlPreview urlPreview) {
        // A null preview opens nothing.
        if (urlPreview == null) {
            return;
        }
        // The order of checks matters: Microsoft Stream needs both the provider name and the URL
        // non-null, while the Panopto branch below passes the URL to the browser without checking
        // it.
        if (urlPreview.getProvider_name() != null && urlPreview.getUrl() != null && urlPreview.getProvider_name().equalsIgnoreCase("microsoftstream")) {
            MyUtility.openMSStreamVideo(urlPreview.getUrl(), context);
        } else if (MyUtility.isValidString(urlPreview.getProvider_name()) && urlPreview.getProvider_name().equalsIgnoreCase("Panopto")) {
            MyUtility.openLinkInBrowser(urlPreview.getUrl(), context);
        } else if (MyUtility.isValidString(urlPreview.getHtml())) {
            // When embed HTML is present it wins over the vbrick and default branches, and the
            // video URL is taken from the iframe in that HTML rather than from getUrl().
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment").putExtra("url", MyUtility.parseVideoUrlFromIframe(urlPreview.getHtml())));
        } else if (urlPreview.getProvider_name().equalsIgnoreCase("vbrick")) {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment").putExtra("url", urlPreview.getUrl()));
        } else
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment").putExtra("url", urlPreview.getUrl()));
    }


    boolean reloadInitating = false;

    @Override
    public void postFromDialogCallback() {

    }


    // Mention state for replies
    boolean isMentionComplete = false;
    ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentions = new ArrayList<>();
    int lenghtOfMention = 0;

    @Override
    public void Ok(String calledFrom) {

    }


    @Override
    public void canceled(String calledFrom) {

    }

    boolean isComment = false;
    boolean isComingFromNotification = false;
    boolean isComingFromFavorite = false;
    String contentType = "", feedElementId = "";

    /*
     * Opens the reply screen for a post given by its ids.
     */
    public ReplyFragment(boolean showKeyboard, String sitedId, String contentType, String feedElementId, String postId, boolean isComingFromNotification, boolean isForComment, String originalSiteId) {
        // Null or empty site ids leave the field at its empty-string default, so siteId is never
        // null.
        if (sitedId != null && !sitedId.isEmpty()) {
            this.siteId = sitedId;
        }
        if (originalSiteId != null && !originalSiteId.isEmpty()) {
            this.originalSiteId = originalSiteId;
        }
        // contentType must not be null here. Any value containing "Content" opens as the content
        // feed; anything else, including an empty string, opens as the home feed.
        if (contentType.contains("Content")) {
            commingFrom = "contentFeed";
        } else {
            commingFrom = "homeFeed";
        }

        this.showKeyboard = showKeyboard;
        this.feedId = postId;
        this.contentType = contentType;
        // The element id given to this constructor is kept in feedElementIdNotification, so the
        // feedElementId field keeps its empty default.
        this.feedElementIdNotification = feedElementId;
        this.isComingFromNotification = isComingFromNotification;
        isComment = isForComment;
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, simpplr.getInstance().getString(com.oblalin.aurora.zeus.R.string.common_see_more));
    }

    private String contentTypeString = "";

    /*
     * Opens the reply screen from a content feed for an already loaded post.
     */
    public ReplyFragment(boolean showKeyboard, String sitedId, ListOfItem item, boolean isCommingFromCommentPoll, boolean isOffline, String originalSiteId, boolean isComingFromFavorite, String contentType, boolean isSiteFeed) {
        if (sitedId != null && !sitedId.isEmpty()) {
            this.siteId = sitedId;
        }
        if (originalSiteId != null && !originalSiteId.isEmpty()) {
            this.originalSiteId = originalSiteId;
        }
        // This constructor always marks the screen as coming from the content feed, whatever
        // contentType says.
        this.commingFrom = "contentFeed";
        this.isSiteFeed = isSiteFeed;
        if (isOffline) {
            // For offline posts the item passed through removeOfflineReplies is stored instead of
            // the item itself, while feedId below still comes from the given item.
            this.commentObject = removeOfflineReplies(item);
        } else {
            this.commentObject = item;
        }
        this.isComingFromFavorite = isComingFromFavorite;
        this.showKeyboard = showKeyboard;
        this.contentTypeString = contentType;
        // item must not be null, because its id is read here to become the feed id.
        this.feedId = item.getId();
        this.isCommingFromComment = isCommingFromCommentPoll;
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, simpplr.getInstance().getString(com.oblalin.aurora.zeus.R.string.common_see_more));
    }

    /*
     * Opens the reply screen from the home feed for an already loaded post, keeping its post type and poll vote.
     */
    public ReplyFragment(boolean showKeyboard, String sitedId, ListOfItem item, boolean isCommingFromCommentPoll, boolean isOffline, boolean isFromFeed, String originalSiteId) {
        // This constructor always marks the screen as coming from the home feed.
        commingFrom = "homeFeed";
        if (sitedId != null && !sitedId.isEmpty()) {
            this.siteId = sitedId;
        }
        if (originalSiteId != null && !originalSiteId.isEmpty()) {
            this.originalSiteId = originalSiteId;
        }
        if (isOffline) {
            this.commentObject = removeOfflineReplies(item);
        } else {
            this.commentObject = item;
        }
        // postType stays empty unless the item carries a valid post type.
        if (MyUtility.isValidString(item.getPostType())) {
            postType = item.getPostType();
        }
        if (item.getPoll() != null) {
            // With no poll on the item, selectedVotePosition stays at -1.
            selectedVotePosition = item.getPoll().getSelectedPollPosition();
        }
        // The post counts as a site feed post whenever it has a created site.
        this.siteFeed = item.getCreatedSite() != null;
        this.showKeyboard = showKeyboard;
        this.feedId = item.getId();
        this.isCommingFromComment = isCommingFromCommentPoll;
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, simpplr.getInstance().getString(com.oblalin.aurora.zeus.R.string.common_see_more));

    }

    List<AuthoredBy> userMentionedList = new ArrayList<>();
    boolean isLoadingApi = true, showKeyboard = false;
    int positionToScroll = -1;
    String feedElementIdNotification = "";
    String commingFrom = "";
    List<MediaFileItems> attachedImagesFiles = new ArrayList<>();
    boolean isFileUploading = false;


    private void handleAPIErrorLoadMore(APIErrorResponse apiErrorResponse) {
    }

    int file_imageUploadLimit = 1;
    boolean siteFeed = false;
    String siteId = "", originalSiteId = "";
    boolean isFragmentFocused = true;
    boolean isReplyFragmentDisplayed = true;
    DialogUtil dialogUtil = new DialogUtil();
    BalloonUtils balloonUtils = new BalloonUtils();
    ExternalLink externalLink = null;
    String postType = "";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean isFirstTwentyFiveRecordsLoaded = false;
    private int selectedUserMentionPosition = -1;
    private final int textPosition = -1;
    private int selectedVotePosition = -1;
    int shareCampaign = 333;

    private boolean isSiteFeed;
    ListOfItem commentObject;
    boolean isCommingFromComment;
    private ExpandCollapseTextView expandCollapseTextViewComment;

}
