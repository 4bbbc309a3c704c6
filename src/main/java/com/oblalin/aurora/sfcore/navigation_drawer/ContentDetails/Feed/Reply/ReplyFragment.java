package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.Model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.Model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.sfcore.utils.BalloonUtils;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FileUtil;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedPollViewModel;
import com.oblalin.aurora.sfcore.viewmodels.MentionsViewModel;
import com.oblalin.aurora.sfcore.viewmodels.UploadFileAttachmentViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyAddPostViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyLikeFavoriteViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyLoadMoreViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyViewModel;
import com.oblalin.aurora.sfcore.views.ObservableWebView;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Screen for one feed post and its replies. It shows the post, loads older replies and stages
 * attachments and mentions for a new reply.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack,
        ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface,
        DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {
    String nextPageTokenLoadmore;
    public final int COMMENT_BUTTON_TAG = -2;
    DialogUtil dialogUtil = new DialogUtil();
    boolean reloadInitating = false;
    private final static int VIDEO_CAPTURE = 0xFF;

    boolean isMentionComplete = false;
    BalloonUtils balloonUtils = new BalloonUtils();
    public List<ListOfItem> attachedFiles;//attach file
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
    /**
     * Page sizes: 25 is the reply count served from the cached list on the notification path, 10
     * is each server page, and 3 is the threshold for taking the capped tail of the cache.
     */
    private static final int PAGE_SIZE_NOTIFICATION = 25;
    private static final int PAGE_SIZE_DEFAULT = 10;
    private final static int PAGE_SIZE_FIRST_TIME = 3;
    int lenghtOfMention = 0;
    private String contentTypeString = "";
    boolean isComment = false;
    boolean isComingFromNotification = false;
    boolean isComingFromFavorite = false;
    private String topicMentionString;
    private FeedLinkViewModel feedLinkViewModel;
    private FeedPollViewModel feedPollViewModel;
    private ReplyViewModel replyViewModel;
    private ReplyAddPostViewModel replyAddPostViewModel;
    private MentionsViewModel mentionsViewModel;
    private ReplyLikeFavoriteViewModel replyLikeFavoriteViewModel;
    private ReplyLoadMoreViewModel replyLoadMoreViewModel;
    private UploadFileAttachmentViewModel uploadFileAttachmentViewModel;
    private VideoMediaManager videoMediaManager;
    String feedId = "";
    String contentType = "";
    String feedElementId = "";
    private final CompositeDisposable compositeDisposable;
    List<AuthoredBy> userMentionedList = new ArrayList<AuthoredBy>();
    boolean isLoadingApi = true;
    boolean showKeyboard = false;
    int positionToScroll = -1;
    String feedElementIdNotification = "";
    String commingFrom = "";
    List<MediaFileItems> attachedImagesFiles = new ArrayList<MediaFileItems>();
    boolean isFileUploading = false;
    int file_imageUploadLimit = 1;
    boolean siteFeed = false;
    String siteId = "";
    String originalSiteId = "";
    /**
     * fragment tracking
     */
    boolean isFragmentFocused = true;
    boolean isReplyFragmentDisplayed = true;
    ExternalLink externalLink = null;
    private int selectedVotePosition = -1;
    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
    String postType = "";
    private boolean isFirstTwentyFiveRecordsLoaded = false;
    private boolean isSiteFeed;
    private boolean backSpace;
    private int mentionEnd;
    private int hashEnd;
    private int mentionStart;
    private boolean isFileExtensionNotSupported;
    private boolean isShowSizeGreater;
    private NoMatchingSuggestionHolder noMatchingSuggestionHolder;
    private int hashStart;
    private int selectedUserMentionPosition = -1;
    private FeedFragment.CallBacksForReply callBacksForReply;
    private final int textPosition = -1;
    Context context;
    WeakReference<View> rootView;
    Display display;
    ProgressBar postButtonProgressbar;
    ImageButton postButtonTextView;
    PostMentionTopicEditText postCommentEditText;
    LinearLayout linearLayoutComment;
    ImageView campaignPlacehoder;
    private View transparentView;
    LinearLayoutManager mLayoutManager, mLayoutManager2;
    ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem> listOfMentions = new ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>();
    Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>> cachedTopicsListObserver;
    com.bumptech.glide.RequestManager glideManager;
    private com.oblalin.aurora.sfcore.viewmodels.reply.viewmodel.ReplyViewModel replyViewModelKotlin;
    ImageView firstImagePlay;
    ImageView secondImagePlay;
    ImageView singleImageViewPlay;
    RelativeLayout commentsLayout;
    TextView attachedFileTextView;
    LinearLayout attachedfilesLinearLayout;
    LinearLayout bottomlines;
    Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>> cachedMentionListObserver;
    private Boolean canUploadAllFileTypes;
    LinearLayout completeLinkLayout;
    TextView contentTitle;
    View contentdetailNotificationLayout;
    ImageView errorFileUpload;
    View externalLinkView;
    View externalLinkView_campaign;
    View facebook_layout;
    RelativeLayout favoriteLayout;
    RelativeLayout favoriteParentLayout;
    ImageView favriouiteImage;
    Observer<NetworkResponse> feedLinkObserver;
    Observer<NetworkResponse> feedObserverFeedList;
    Observer<NetworkResponse> feedObserverLoadMoreReplies;
    Observer<NetworkResponse> feedPollObserver;
    Observer<NetworkResponse> fileObserver;
    View fileParentLayout;
    RecyclerView filesRecyclerView;
    ImageView firstImage;
    ImageView firstImageofthree;
    ImageView firstImageofthreePlay;
    ImageView hasSharedFacebook;
    ImageView hasSharedTwitter;
    ImageView hasSharedlinkedin;
    ArrayList<ImageAttachment> imageAttachments;
    TextView imageCount;
    ImageView imageUserProfile;
    RecyclerViewDataAdapter imagesAdapter;
    View imagesParentLayout;
    RecyclerView images_recycler_view;
    private ImageView ivSharedPost;
    private ImageView iv_shared_post_view_placeholder;
    RelativeLayout lLayoutLike;
    LinearLayout lastreplyparentlayout;
    LinearLayout layoutCommentFailed;
    TextView likeCount;
    ImageView likeImage;
    LinearLayout likeParentLayout;
    LinearLayout linearlayouttitleurl;
    RelativeLayout linearlayouttitleurl_campaign;
    ImageView linkImagePreview;
    ImageView linkImagePreviewImage;
    RoundedImageView linkImagePreview_campaign;
    LinearLayout linkLayoutCampaignParent;
    TextView linkTitle;
    TextView linkTitle_campaign;
    TextView linkUrl;
    TextView linkUrl_campaign;
    View linkedin_layout;
    ArrayList<ListOfRecentComment> listFeed;
    private View llDateLayout;
    MentionPeopleNewAdapter mentionPeople_site_adapter;
    RecyclerView mentionRecyclerView;
    private String mentionString;
    ImageView morebutton;
    NestedScrollView nestedscrollView;
    LinearLayout noImageCampaignParent;
    TextView noresultstextview;
    TextView noresultstextviewText;
    Observer<HashTopicMention> observerHashMentionData;
    Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>> observerMentionData;
    LinearLayout photosLayout;
    RelativeLayout placeholderlinkPreview;
    RelativeLayout placeholderlinkPreview_campaign;
    ImageView plusIcon;
    LinearLayout pollnotsupported;
    private int previousLength;
    ProgressDialog progressDialog;
    ProgressBar progress_showMoreReplies;
    RelativeLayout rLayoutNodataAvailable;
    ReplyAdapter repliesAdapter;
    RecyclerView repliesRecyclerView;
    Observer<NetworkResponse> replyAddPostObserver;
    Observer<NetworkResponse> replyLikeFavoriteObserver;
    RelativeLayout rlPostContainer;
    ImageView secondImage;
    ImageView secondImageofthree;
    ImageView secondImageofthreePlay;
    TextView shareCampaignButton;
    private View sharedPost;
    LinearLayout showPreviousReplieslayout;
    TextView shownReplies;
    TextView showpreviousTextView;
    RelativeLayout singleImageLayout;
    ImageView singleImageView;
    ShimmerFrameLayout skeletonLayout;
    TextView snackbarTextView;
    TextView textViewComment;
    TextView textViewUserDate;
    TextView textViewUserName;
    ImageView thirdImage;
    ImageView thirdImagePlay;
    LinearLayout threeImagesParentView;
    TextView title;
    private TextView tvDay;
    private TextView tvMonth;
    private TextView tvSharedPostCategoryandDate;
    private TextView tvSharedPostTitle;
    private TextView tvSharedPostType;
    View twitter_layout;
    LinearLayout twoImagesParentView;
    RelativeLayout userLayout;
    RelativeLayout videoLayout;
    ImageView videoplay_button;
    private ObservableWebView wbPlaceHolderForJavaScriptEvaluation;
    int shareCampaign = 333;
    boolean isCommingFromComment;
    private ExpandCollapseTextView expandCollapseTextViewComment;

    public ReplyFragment() {
        this.compositeDisposable = new CompositeDisposable();
    }

    private void LoadMoreData() {
        // The local path runs only when opened from a notification, fewer than 25 replies are
        // shown and no reload is in progress; otherwise it pages from the server. The literals 25
        // and 3 match PAGE_SIZE_NOTIFICATION and PAGE_SIZE_FIRST_TIME, so change them together.
        if (isComingFromNotification && listFeed.size() < 25 && !reloadInitating) {
            progress_showMoreReplies.setVisibility(View.VISIBLE);
            if (listFeed.size() <= 3) {
                listFeed.clear();
                // With at most 3 replies shown, the list is rebuilt from the tail of the cached
                // recent comments, capped at 13. For example, 20 cached gives subList(7, 20), the
                // newest 13.
                if (commentObject.getRecentComments().getListOfRecentComments().size() >= 13) {
                    listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments().subList(
                            commentObject.getRecentComments().getListOfRecentComments().size() - 13, commentObject.getRecentComments().getListOfRecentComments().size()));
                } else {
                    listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments());
                }
            } else {
                // With more than 3 shown, every cached recent comment replaces the current list.
                listFeed.clear();
                listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments());
            }
            // The show-previous control is re-enabled once the local list is rebuilt. The counter
            // and adapter refresh follow.
            showPreviousReplieslayout.setEnabled(true);
            updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());
            repliesAdapter.notifyDataSetChanged();
            progress_showMoreReplies.setVisibility(View.GONE);
        } else {
            // The flag is set before the request returns, so it stays true even if the page load
            // fails.
            isFirstTwentyFiveRecordsLoaded = true;
            progress_showMoreReplies.setVisibility(View.VISIBLE);
            // Server paging asks for PAGE_SIZE_DEFAULT (10) replies after nextPageTokenLoadmore.
            replyLoadMoreViewModel.getMoreReply(nextPageTokenLoadmore, commentObject.getId(), PAGE_SIZE_DEFAULT);

        }
    }

    /**
     * Adds a 1dp border around the scroll area and the mention list only when
     * MyUtility.addTopPaddingFeed allows it. rootView must still hold its view, because
     * WeakReference.get() returns null once the view is collected.
     */
    private void addBorders() {
        if (MyUtility.addTopPaddingFeed(context)) {
            // NestedScrollView extends FrameLayout, and RecyclerView extends ViewGroup, so these
            // casts only narrow to the supertype that is used.
            FrameLayout scrollLayout = (NestedScrollView) rootView.get().findViewById(R.id.nestedscrollView);
            // The padding equals the border width, so the toplayoutborder drawable stays visible
            // around the content.
            int i = MyUtility.convertDpToPixel(1.0F);
            scrollLayout.setPadding(i, i, i, i);
            scrollLayout.setBackgroundResource(R.drawable.toplayoutborder);

            ViewGroup mentionLayout = (RecyclerView) rootView.get().findViewById(R.id.mentionRecyclerView);
            mentionLayout.setPadding(i, i, i, i);
            mentionLayout.setBackgroundResource(R.drawable.toplayoutborder);
        }
    }

    /**
     * Adds the new reply to the list at once, before any server result, with an empty id.
     * requestId holds modelCount so this entry can be told apart from others that also have an
     * empty id.
     */
    private void addPostOnClick(String comment, int modelCount) {
        // This is the same list object as attachedImagesFiles, not a copy, so later changes to the
        // field also show in this reply.
        List<MediaFileItems> selectedMediaIds = attachedImagesFiles;
        ListOfRecentComment recentcom = new ListOfRecentComment();
        recentcom.setBody(makeLinksInBody(comment));
        recentcom.setBodyRealText(comment);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("utc"));
        Date date = new Date();
        // The user time-zone value is added to epoch milliseconds, so it is read as milliseconds.
        // The sum is then formatted in UTC, which gives the user's local wall-clock time in a
        // UTC-style string. For example, an offset of 19800000 turns 10:00 UTC into "…T15:30:00".
        recentcom.setCreatedAt(formatter.format(date.getTime() + SharedPreferencesManager.getInstance().getCurrentUserTimeZone()));
        recentcom.setIsLiked(false);
        recentcom.setLikeId("");
        recentcom.setLikeCount(0);
        boolean isVideo = false;
        if (selectedMediaIds != null && selectedMediaIds.size() > 0) {
            List<ListOfFile> listOfFiles = new ArrayList<ListOfFile>();
            for (int i = 0; i < selectedMediaIds.size(); i++) {
                ListOfFile listOfFile1 = new ListOfFile();
                listOfFile1.setId(selectedMediaIds.get(i).getFileId());
                listOfFile1.setImage(selectedMediaIds.get(i).isImage());
                listOfFile1.setVideo(selectedMediaIds.get(i).isVideo());
                if (selectedMediaIds.get(i).isVideo()) {
                    isVideo = true;
                    listOfFile1.setContext("native_video");
                    listOfFile1.setProvider("native_video");
                    listOfFile1.setVideoId(selectedMediaIds.get(i).getEntryId());
                    // For a video, the file id is replaced by the entry id, and the entry id also
                    // becomes the video id.
                    listOfFile1.setId(selectedMediaIds.get(i).getEntryId());
                    listOfFile1.setThumbnail(selectedMediaIds.get(i).getThumbnail());
                }
                listOfFile1.setName(selectedMediaIds.get(i).getName());
                listOfFile1.setTitle(selectedMediaIds.get(i).getTitle());
                listOfFile1.setUrl(selectedMediaIds.get(i).getUrl());
                listOfFile1.setType(selectedMediaIds.get(i).getType());
                listOfFile1.setSize(selectedMediaIds.get(i).getSize());
                listOfFile1.setProvider(selectedMediaIds.get(i).getProvider());
                listOfFile1.setRootDirectory(selectedMediaIds.get(i).getRootDirectory());
                listOfFile1.setFileExtension(selectedMediaIds.get(i).getFileExtension());
                listOfFiles.add(listOfFile1);
            }
            recentcom.setListOfFiles(listOfFiles);
        }
        // If any attachment is a video, the raw media list is left off the reply and only
        // listOfFiles describes the files.
        if (!isVideo) {
            recentcom.setAttachedImagesFiles(selectedMediaIds);
        }

        recentcom.setId("");
        // The author comes from the stored current-user preferences, so the reply shows the user's
        // name and photo before the server confirms it.
        recentcom.setRequestId(modelCount);
        AuthoredBy authoredBy = new AuthoredBy();
        authoredBy.setUserId(SharedPreferencesManager.getsfUserId());
        authoredBy.setName(SharedPreferencesManager.getUserName());
        authoredBy.setDepartment(SharedPreferencesManager.getInstance().getMyDepartment());
        authoredBy.setImg(SharedPreferencesManager.getMediumPhotoUrl());
        recentcom.setAuthoredBy(authoredBy);
        listFeed.add(recentcom);
        repliesAdapter.notifyItemInserted(listFeed.size());
        repliesRecyclerView.setVisibility(View.VISIBLE);
        if (listFeed.size() > 0 && showpreviousTextView != null) {
            lastreplyparentlayout.setVisibility(View.VISIBLE);
            // The total is increased by one because the server total does not yet include this
            // reply.
            updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal() + 1);
        }
        // The size check keeps the index at 0 or above before scrolling to the newest reply.
        if (listFeed.size() != 0) scrollToHighlightedPosition(listFeed.size() - 1);
    }

    /**
     * Stages one picked file for the reply. Nothing is staged when the descriptor is null. An
     * oversized video is rejected before any list changes.
     */
    private void attachmentFile(Uri uri, UriFileDescriptor uriFileDescriptor) {
        boolean isVideo;
        boolean isImage;
        ListOfItem file = new ListOfItem();
        if (uriFileDescriptor != null) {
            // A Google Photos URI counts as an image even without a MIME check. Only images get a
            // local thumbnail URL.
            if (FileUtil.isGooglePhotosUri(uri) || MyUtility.checkIfImage(FileUtil.getMime(getContext(), uri))) {
                file.setIsImage(true);
                file.setImgTHUMB240BY180URL(uri.toString());
                isImage = true;
            } else {
                file.setIsImage(false);
                isImage = false;
            }
            String imageExtensionType = uriFileDescriptor.getFileExtenstion();
            Long fileSize = uriFileDescriptor.getFileSize();
            file.setType(imageExtensionType);
            // A file counts as a video only when native video is enabled. Otherwise a video
            // extension is handled as a plain file.
            if (SharedUserPreferencesManager.getInstance().getNativeVideoEnabled() && videoMediaManager.checkIfVideo(imageExtensionType)) {
                file.setIsVideo(true);
                isVideo = true;
            } else {
                file.setIsVideo(false);
                isVideo = false;
            }
            // This check must stay before the uniqueId and list updates. Otherwise a rejected
            // video would leave staged entries with no upload.
            if (isVideo && videoMediaManager.isFileSizeGreater(fileSize)) {
                showFileSizeErrorDialog();
                return;
            }
            // uniqueId is the file name plus the current milliseconds. It links the MediaFileItems
            // to its ImageAttachment or ListOfItem, so two files with the same name picked in the
            // same millisecond would share one id.
            String uniqueId = uriFileDescriptor.getFileName() + System.currentTimeMillis();
            file.setTitle(uriFileDescriptor.getFileName());
            file.setFilepath(uriFileDescriptor.getFilePath());
            file.setSize(Integer.parseInt(String.valueOf(uriFileDescriptor.getFileSize())));
            file.setFileType("local");
            file.setUniqueId(uniqueId);
            MediaFileItems mediaFileItems = new MediaFileItems();
            mediaFileItems.setUniqueId(uniqueId);
            mediaFileItems.setLocal(true);
            mediaFileItems.setFilePath(uriFileDescriptor.getFilePath());
            mediaFileItems.setImage(isImage);
            mediaFileItems.setVideo(isVideo);
            mediaFileItems.setUriFileDescriptor(uriFileDescriptor);
            // Only images are marked for compression before upload.
            boolean isRequired = file.getIsImage();
            mediaFileItems.isCompressionRequired(isRequired);
            mediaFileItems.setAttachmentUri(uri.toString());
            attachedImagesFiles.add(mediaFileItems);

            // Images and videos go to the photo strip. Every other file goes to the attached-files
            // list.
            if (mediaFileItems.isVideo() || mediaFileItems.isImage()) {
                ImageAttachment imageAttachment = new ImageAttachment();
                imageAttachment.setUrl(uri.toString());
                imageAttachment.setVideo(isVideo);
                imageAttachment.setVideo(isVideo);
                imageAttachment.setUploading(false);
                imageAttachment.setUniqueId(uniqueId);
                imageAttachments.add(imageAttachment);
                photosLayout.setVisibility(View.VISIBLE);
                imagesAdapter.notifyItemInserted(imageAttachments.size());
            } else {
                attachedFiles.add(file);//attach file
                attachedfilesLinearLayout.setVisibility(View.VISIBLE);
            }
            // The label counts only attachedFiles, not photos or videos. It uses the plural text
            // above 1 and the singular text for 0 or 1.
            if (attachedFiles.size() > 1) {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" + attachedFiles.size() + ")");
            } else {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) + " (" + attachedFiles.size() + ")");
            }
            // The upload state is checked again before the upload starts, so the new local file is
            // included in that check.
            isAllFilesUploaded();
            uploadFileWithRequiredCompression(mediaFileItems, false, uri);
        }
    }
}
