package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;
import android.view.View;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.utils.BalloonUtils;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment that shows a feed post and its replies. Each constructor first resets every field to
 * its default and then applies its arguments, so a new field needs its default in all three.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface,
        RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection,
        SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {
    public final int COMMENT_BUTTON_TAG = -2;
    /**
     * Final, so every constructor must assign it; all three set it to -1.
     */
    private final int textPosition;
    private final CompositeDisposable compositeDisposable;
    /**
     * Set by the constructors to either "contentFeed" or "homeFeed".
     */
    String commingFrom;
    String feedId;
    List<AuthoredBy> userMentionedList;
    private String contentTypeString;
    boolean reloadInitating;
    boolean isMentionComplete;
    ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem> listOfMentions;
    boolean isReplyFragmentDisplayed;
    Picasso picasso;
    int lenghtOfMention;
    boolean isComment;
    boolean isComingFromNotification;
    boolean isComingFromFavorite;
    String contentType;
    String feedElementId;
    boolean isLoadingApi;
    boolean showKeyboard;
    int positionToScroll;
    String feedElementIdNotification;
    boolean isCommingFromComment;
    List<MediaFileItems> attachedImagesFiles;
    boolean isFileUploading;
    int file_imageUploadLimit;
    boolean siteFeed;
    String siteId;
    String originalSiteId;
    boolean isFragmentFocused;
    DialogUtil dialogUtil;
    BalloonUtils balloonUtils;
    ExternalLink externalLink;
    String postType;
    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
    private ExpandCollapseTextView expandCollapseTextViewComment;
    private boolean isFirstTwentyFiveRecordsLoaded;
    private int selectedUserMentionPosition;
    private int selectedVotePosition;
    int shareCampaign;
    private boolean isSiteFeed;

    public ReplyFragment(boolean showKeyboard, String siteId, String contentType,
                         String feedElementIdNotification, String feedId,
                         boolean isComingFromNotification, boolean isComment, String originalSiteId) {
        this.contentTypeString = "";
        // Each instance builds its own Picasso, so image requests go through the client from
        // MyUtility.imageClient().
        picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
        this.listOfMentions = new ArrayList<>();
        this.isMentionComplete = false;
        this.reloadInitating = false;
        this.lenghtOfMention = 0;
        this.isComment = false;
        this.isComingFromNotification = false;
        this.isComingFromFavorite = false;
        this.feedId = "";
        this.contentType = "";
        this.feedElementId = "";
        this.userMentionedList = new ArrayList<>();
        this.isLoadingApi = true;
        this.showKeyboard = false;
        // Position fields start at -1 until a real position is set.
        this.positionToScroll = -1;
        this.feedElementIdNotification = "";
        this.commingFrom = "";
        attachedImagesFiles = new ArrayList<>();
        isFileUploading = false;
        file_imageUploadLimit = 1;

        this.siteFeed = false;
        this.siteId = "";
        this.originalSiteId = "";
        isFragmentFocused = true;
        isReplyFragmentDisplayed = true;
        dialogUtil = new DialogUtil();
        balloonUtils = new BalloonUtils();
        externalLink = null;
        postType = "";

        compositeDisposable = new CompositeDisposable();
        textPosition = -1;
        selectedUserMentionPosition = -1;
        this.isFirstTwentyFiveRecordsLoaded = false;
        selectedVotePosition = -1;
        shareCampaign = 333;

        // A null or empty argument keeps the "" default, so siteId is never null after
        // construction.
        if (siteId != null && !siteId.isEmpty()) this.siteId = siteId;
        if (originalSiteId != null && !originalSiteId.isEmpty()) this.originalSiteId = originalSiteId;
        // This reads the contentType argument before it is stored below, so the argument must not
        // be null. Any value containing "Content", such as "ContentFeed", selects "contentFeed".
        if(contentType.contains("Content")){
            commingFrom = "contentFeed";
        } else {
            commingFrom = "homeFeed";
        }

        this.showKeyboard = showKeyboard;
        this.feedId = feedId;
        this.contentType = contentType;
        this.feedElementIdNotification = feedElementIdNotification;
        this.isComingFromNotification = isComingFromNotification;
        this.isComment = isComment;
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4,
                simpplr.getInstance().getString(com.oblalin.aurora.sfcore.R.string.common_see_more));
    }


    /**
     * Builds the fragment from a loaded post, so commentObject must not be null. This always marks
     * the source as "homeFeed".
     */
    public ReplyFragment(boolean showKeyboard, String siteId,
                         com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject,
                         boolean isCommingFromComment, boolean removeOfflineItems, boolean forActivityFeed, String originalSiteId) {
        this.contentTypeString = "";
        picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
        this.listOfMentions = new ArrayList<>();
        this.isMentionComplete = false;
        this.reloadInitating = false;
        this.lenghtOfMention = 0;
        this.isComment = false;
        this.isComingFromNotification = false;
        this.isComingFromFavorite = false;
        this.feedId = "";
        this.contentType = "";
        this.feedElementId = "";
        this.userMentionedList = new ArrayList<>();
        this.isLoadingApi = true;
        this.showKeyboard = false;
        this.positionToScroll = -1;
        this.feedElementIdNotification = "";
        this.commingFrom = "";
        attachedImagesFiles = new ArrayList<>();
        isFileUploading = false;
        file_imageUploadLimit = 1;

        this.siteFeed = false;
        this.siteId = "";
        this.originalSiteId = "";
        isFragmentFocused = true;
        isReplyFragmentDisplayed = true;
        dialogUtil = new DialogUtil();
        balloonUtils = new BalloonUtils();
        externalLink = null;
        postType = "";

        compositeDisposable = new CompositeDisposable();
        textPosition = -1;
        selectedUserMentionPosition = -1;
        isFirstTwentyFiveRecordsLoaded = false;
        selectedVotePosition = -1;
        shareCampaign = 333;
        commingFrom = "homeFeed";

        if (siteId != null && !siteId.isEmpty()) this.siteId = siteId;
        if (originalSiteId != null && !originalSiteId.isEmpty())
            this.originalSiteId = siteId;

        // Only the stored field gets the filtered result. The reads below use the argument as it
        // was passed.
        if (removeOfflineItems) {
            this.commentObject = removeOfflineReplies(commentObject);
        } else {
            this.commentObject = commentObject;
        }
        if (MyUtility.isValidString(commentObject.getPostType()))
            postType = commentObject.getPostType();
        // Without a poll, selectedVotePosition keeps -1.
        if (commentObject.getPoll() != null) {
            selectedVotePosition = commentObject.getPoll().getSelectedPollPosition();
        }
        // Any created site marks this as a site feed, whatever siteId was passed.
        if (commentObject.getCreatedSite() !=null)
            siteFeed = true;

        this.showKeyboard = showKeyboard;
        // The feed id always comes from the post here, not from a separate argument.
        this.feedId = commentObject.getId();
        this.isCommingFromComment = isCommingFromComment;
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4,
                simpplr.getInstance().getString(com.oblalin.aurora.sfcore.R.string.common_see_more));
    }


    //This fragment is opened for Content feed.
    public ReplyFragment(boolean showKeyboard, String siteId,
                         com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject,
                         boolean isCommingFromComment, boolean removeOfflineItems, String originalSiteId, boolean isComingFromFavorite, String contentTypeString, boolean isSiteFeed) {
        this.contentTypeString = "";
        picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
        this.listOfMentions = new ArrayList<>();
        this.isMentionComplete = false;
        this.reloadInitating = false;
        this.lenghtOfMention = 0;
        this.isComment = false;
        this.isComingFromNotification = false;
        this.isComingFromFavorite = false;
        this.feedId = "";
        this.contentType = "";
        this.feedElementId = "";
        this.userMentionedList = new ArrayList<>();
        this.isLoadingApi = true;
        this.showKeyboard = false;
        this.positionToScroll = -1;
        this.feedElementIdNotification = "";
        this.commingFrom = "";
        attachedImagesFiles = new ArrayList<>();
        isFileUploading = false;
        file_imageUploadLimit = 1;

        this.siteFeed = false;
        this.siteId = "";
        this.originalSiteId = "";
        isFragmentFocused = true;
        isReplyFragmentDisplayed = true;
        dialogUtil = new DialogUtil();
        balloonUtils = new BalloonUtils();
        externalLink = null;
        postType = "";

        compositeDisposable = new CompositeDisposable();
        textPosition = -1;
        selectedUserMentionPosition = -1;
        this.isFirstTwentyFiveRecordsLoaded = false;
        selectedVotePosition = -1;
        shareCampaign = 333;

        if (siteId != null && !siteId.isEmpty()) this.siteId = siteId;
        if (originalSiteId != null && !originalSiteId.isEmpty())
            this.originalSiteId = originalSiteId;

        commingFrom = "contentFeed";
        // The other constructors leave this at the Java default of false.
        this.isSiteFeed = isSiteFeed;

        if (removeOfflineItems) {
            this.commentObject = removeOfflineReplies(commentObject);
        } else {
            this.commentObject = commentObject;
        }
        this.isComingFromFavorite = isComingFromFavorite;
        this.showKeyboard = showKeyboard;
        this.contentTypeString = contentTypeString;
        // The id comes from the argument, not from the filtered copy stored above.
        this.feedId = commentObject.getId();
        this.isCommingFromComment = isCommingFromComment;
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4,
                simpplr.getInstance().getString(com.oblalin.aurora.sfcore.R.string.common_see_more));
    }


    @Override
    public void postFromDialogCallback() {

    }

    @Override
    public void Ok(String status) {

    }

    @Override
    public void canceled(String status) {

    }

    private void handleAPIErrorLoadMore(APIErrorResponse error) {

    }

}
