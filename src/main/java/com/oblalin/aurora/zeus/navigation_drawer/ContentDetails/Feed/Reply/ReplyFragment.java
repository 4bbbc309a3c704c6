package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.view.Display;
import android.view.View;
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
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.model.feed.ListOfFile;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.zeus.utils.BalloonUtils;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FileUtil;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedPollViewModel;
import com.oblalin.aurora.zeus.viewmodels.MentionsViewModel;
import com.oblalin.aurora.zeus.viewmodels.UploadFileAttachmentViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyAddPostViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyLikeFavoriteViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyLoadMoreViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyViewModel;
import com.oblalin.aurora.zeus.views.ObservableWebView;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows a feed post with its replies and handles writing a new reply. That includes @ mentions and
 * # topics, file, image and video attachments, likes, favorites, polls and link previews.
 */
public class ReplyFragment extends BaseFragment implements
        View.OnClickListener,
        ExpandCollapseTextView.LinksClickInterface,
        RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection,
        SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil,
        UploadMediaState, FeedPostOptionAction {

    private static final int PAGE_SIZE_DEFAULT = 10;
    private static final int PAGE_SIZE_FIRST_TIME = 3;
    private static final int PAGE_SIZE_NOTIFICATION = 25;
    private static final int VIDEO_CAPTURE = 255;
    TextView attachedFileTextView;
    public List<ListOfItem> attachedFiles;
    LinearLayout attachedfilesLinearLayout;
    private boolean backSpace;
    LinearLayout bottomlines;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedMentionListObserver;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedTopicsListObserver;
    private FeedFragment.CallBacksForReply callBacksForReply;
    ImageView campaignPlacehoder;
    RelativeLayout commentsLayout;
    LinearLayout completeLinkLayout;
    TextView contentTitle;
    View contentdetailNotificationLayout;
    Context context;
    Display display;
    ImageView errorFileUpload;
    View externalLinkView;
    View externalLinkView_campaign;
    View facebook_layout;
    RelativeLayout favoriteLayout;
    RelativeLayout favoriteParentLayout;
    ImageView favriouiteImage;
    Observer<NetworkResponse> feedLinkObserver;
    private FeedLinkViewModel feedLinkViewModel;
    Observer<NetworkResponse> feedObserverFeedList;
    Observer<NetworkResponse> feedObserverLoadMoreReplies;
    Observer<NetworkResponse> feedPollObserver;
    private FeedPollViewModel feedPollViewModel;
    Observer<NetworkResponse> fileObserver;
    View fileParentLayout;
    RecyclerView filesRecyclerView;
    ImageView firstImage;
    ImageView firstImagePlay;
    ImageView firstImageofthree;
    ImageView firstImageofthreePlay;
    com.bumptech.glide.RequestManager glideManager;
    ImageView hasSharedFacebook;
    ImageView hasSharedTwitter;
    ImageView hasSharedlinkedin;
    private int hashEnd;
    private int hashStart;
    ArrayList<ImageAttachment> imageAttachments;
    TextView imageCount;
    ImageView imageUserProfile;
    RecyclerViewDataAdapter imagesAdapter;
    View imagesParentLayout;
    RecyclerView images_recycler_view;
    private boolean isFileExtensionNotSupported;
    private boolean isShowSizeGreater;
    private ImageView ivSharedPost;
    private ImageView iv_shared_post_view_placeholder;
    RelativeLayout lLayoutLike;
    LinearLayout lastreplyparentlayout;
    LinearLayout layoutCommentFailed;
    TextView likeCount;
    ImageView likeImage;
    LinearLayout likeParentLayout;
    LinearLayout linearLayoutComment;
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
    LinearLayoutManager mLayoutManager;
    LinearLayoutManager mLayoutManager2;
    private int mentionEnd;
    MentionPeopleNewAdapter mentionPeople_site_adapter;
    RecyclerView mentionRecyclerView;
    private int mentionStart;
    private String mentionString;
    private MentionsViewModel mentionsViewModel;
    ImageView morebutton;
    NestedScrollView nestedscrollView;
    int nextPageTokenLoadmore;
    LinearLayout noImageCampaignParent;
    private NoMatchingSuggestionHolder noMatchingSuggestionHolder;
    TextView noresultstextview;
    TextView noresultstextviewText;
    Observer<HashTopicMention> observerHashMentionData;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> observerMentionData;
    LinearLayout photosLayout;
    RelativeLayout placeholderlinkPreview;
    RelativeLayout placeholderlinkPreview_campaign;
    ImageView plusIcon;
    LinearLayout pollnotsupported;
    ProgressBar postButtonProgressbar;
    ImageButton postButtonTextView;
    PostMentionTopicEditText postCommentEditText;
    private int previousLength;
    ProgressDialog progressDialog;
    ProgressBar progress_showMoreReplies;
    RelativeLayout rLayoutNodataAvailable;
    ReplyAdapter repliesAdapter;
    RecyclerView repliesRecyclerView;
    Observer<NetworkResponse> replyAddPostObserver;
    private ReplyAddPostViewModel replyAddPostViewModel;
    Observer<NetworkResponse> replyLikeFavoriteObserver;
    private ReplyLikeFavoriteViewModel replyLikeFavoriteViewModel;
    private ReplyLoadMoreViewModel replyLoadMoreViewModel;
    private ReplyViewModel replyViewModel;
    private com.oblalin.aurora.zeus.viewmodels.reply.viewmodel.ReplyViewModel replyViewModelKotlin;
    RelativeLayout rlPostContainer;
    WeakReference<View> rootView;
    ImageView secondImage;
    ImageView secondImagePlay;
    ImageView secondImageofthree;
    ImageView secondImageofthreePlay;
    TextView shareCampaignButton;
    private View sharedPost;
    LinearLayout showPreviousReplieslayout;
    TextView shownReplies;
    TextView showpreviousTextView;
    RelativeLayout singleImageLayout;
    ImageView singleImageView;
    ImageView singleImageViewPlay;
    ShimmerFrameLayout skeletonLayout;
    TextView snackbarTextView;
    TextView textViewComment;
    TextView textViewUserDate;
    TextView textViewUserName;
    ImageView thirdImage;
    ImageView thirdImagePlay;
    LinearLayout threeImagesParentView;
    TextView title;
    private String topicMentionString;
    private View transparentView;
    private TextView tvDay;
    private TextView tvMonth;
    private TextView tvSharedPostCategoryandDate;
    private TextView tvSharedPostTitle;
    private TextView tvSharedPostType;
    View twitter_layout;
    LinearLayout twoImagesParentView;
    private UploadFileAttachmentViewModel uploadFileAttachmentViewModel;
    RelativeLayout userLayout;
    RelativeLayout videoLayout;
    private VideoMediaManager videoMediaManager;
    ImageView videoplay_button;
    private ObservableWebView wbPlaceHolderForJavaScriptEvaluation;
    public final int COMMENT_BUTTON_TAG = -2;

    private String contentTypeString = "";

    boolean reloadInitating = false;
    boolean isMentionComplete = false;
    ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentions = new ArrayList<>();
    Picasso picasso = new Picasso.Builder(simpplr.getInstance())
            .downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
    int lenghtOfMention = 0;
    boolean isComment = false,
            isComingFromNotification = false,
            isComingFromFavorite = false;
    String feedId = "",
            contentType = "",
            feedElementId = "";
    List<AuthoredBy> userMentionedList = new ArrayList<>();
    boolean isLoadingApi = true;
    boolean showKeyboard = false;
    int positionToScroll = -1;
    String feedElementIdNotification = "";
    String commingFrom = "";
    List<MediaFileItems> attachedImagesFiles = new ArrayList<>();
    boolean isFileUploading = false;
    int file_imageUploadLimit = 1;
    boolean siteFeed = false;
    String siteId = "";
    String originalSiteId = "";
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
    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;
    boolean isCommingFromComment;
    private ExpandCollapseTextView expandCollapseTextViewComment;

    /**
     * The borders are added only when addTopPaddingFeed is true. The 1dp padding on every side
     * leaves room for the border drawable to show around the scroll view and the mention list. The
     * root view is read through a weak reference, so this must run while that view is still alive.
     */
    private void addBorders() {
        if(MyUtility.addTopPaddingFeed(context)) {
            NestedScrollView nestedScrollView = rootView.get().findViewById(R.id.nestedscrollView);
            int padding = (int) MyUtility.convertDpToPixel(1.0f);
            nestedScrollView.setPadding(padding, padding, padding, padding);
            nestedScrollView.setBackgroundResource(R.drawable.toplayoutborder);

            RecyclerView mentionRecyclerView = rootView.get().findViewById(R.id.mentionRecyclerView);
            mentionRecyclerView.setPadding(padding, padding, padding, padding);
            mentionRecyclerView.setBackgroundResource(R.drawable.toplayoutborder);
        }
    }

    /**
     * Adds the reply to the list straight away, before any server id exists. It is built from the
     * typed body, the pending attachments and the current user's details, and the caller's
     * requestId is the only value that tells it apart from other local entries.
     */
    private void addPostOnClick(String body, int requestId) {
        // The field is read once into a local variable, and everything below uses that list.
        List<MediaFileItems> attachedImagesFiles = this.attachedImagesFiles;
        ListOfRecentComment listOfRecentComment = new ListOfRecentComment();

        listOfRecentComment.setBody(makeLinksInBody(body));
        listOfRecentComment.setBodyRealText(body);

        // The timestamp has no fraction and no zone suffix. Anything that reads createdAt has to
        // treat it as UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // An unrecognised zone ID falls back to GMT, so the offset is zero in either case.
        format.setTimeZone(TimeZone.getTimeZone("utc"));
        listOfRecentComment.setCreatedAt(format.format(System.currentTimeMillis()));
        listOfRecentComment.setIsLiked(false);
        listOfRecentComment.setLikeId("");
        listOfRecentComment.setLikeCount(0);
        boolean isVideo = false;
        // With a null or empty attachment list, listOfFiles is never set on the comment.
        if (attachedImagesFiles != null && attachedImagesFiles.size() > 0) {
            List<ListOfFile> listOfFiles = new ArrayList<>();

            for (int i = 0; i < attachedImagesFiles.size(); i++) {

                ListOfFile listOfFile = new ListOfFile();
                listOfFile.setId(attachedImagesFiles.get(i).getFileId());
                listOfFile.setImage(attachedImagesFiles.get(i).isImage());
                listOfFile.setVideo(attachedImagesFiles.get(i).isVideo());
                if (attachedImagesFiles.get(i).isVideo()) {
                    isVideo = true;
                    listOfFile.setContext("native_video");
                    listOfFile.setProvider("native_video");
                    listOfFile.setVideoId(attachedImagesFiles.get(i).getEntryId());
                    // For videos the entry id replaces the file id set a few lines above. A video
                    // is therefore identified by its entry id, not its file id.
                    listOfFile.setId(attachedImagesFiles.get(i).getEntryId());
                    listOfFile.setThumbnail(attachedImagesFiles.get(i).getThumbnail());
                }
                listOfFile.setName(attachedImagesFiles.get(i).getName());
                listOfFile.setTitle(attachedImagesFiles.get(i).getTitle());
                listOfFile.setUrl(attachedImagesFiles.get(i).getUrl());
                listOfFile.setType(attachedImagesFiles.get(i).getType());
                listOfFile.setSize(attachedImagesFiles.get(i).getSize());
                listOfFile.setProvider(attachedImagesFiles.get(i).getProvider());
                listOfFile.setRootDirectory(attachedImagesFiles.get(i).getRootDirectory());
                listOfFile.setFileExtension(attachedImagesFiles.get(i).getFileExtension());
                listOfFiles.add(listOfFile);
            }
            listOfRecentComment.setListOfFiles(listOfFiles);
        }

        // When any attachment is a video, the media list is not set on the comment, and the files
        // travel only through listOfFiles. Otherwise both are set.
        if (!isVideo) {
            listOfRecentComment.setAttachedImagesFiles(attachedImagesFiles);
        }
        listOfRecentComment.setId("");
        listOfRecentComment.setRequestId(requestId);
        AuthoredBy authoredBy = new AuthoredBy();
        authoredBy.setUserId(SharedPreferencesManager.getsfUserId());
        authoredBy.setName(SharedPreferencesManager.getUserName());
        authoredBy.setDepartment(SharedPreferencesManager.getInstance().getMyDepartment());
        authoredBy.setImg(SharedPreferencesManager.getMediumPhotoUrl());
        listOfRecentComment.setAuthoredBy(authoredBy);
        listFeed.add(listOfRecentComment);

        repliesAdapter.notifyItemInserted(listFeed.size());
        repliesRecyclerView.setVisibility(View.VISIBLE);
        if (listFeed.size() > 0) {
            if (showpreviousTextView != null) {
                lastreplyparentlayout.setVisibility(View.VISIBLE);
                // One is added to the server total because the new reply is not yet counted in it.
                updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal() + 1);
            }
        }
        // The view scrolls to the last index, which is the reply just added.
        if (listFeed.size() != 0)
            scrollToHighlightedPosition(listFeed.size() - 1);

    }

    /**
     * Does nothing when descriptor is null. Otherwise it records one picked file in
     * attachedImagesFiles and in either the file list or the image grid, refreshes the
     * attached-file label, and then starts its upload. An oversized video returns early, before
     * any list or view is touched.
     */
    private void attachmentFile(Uri uri, UriFileDescriptor descriptor) {
        ListOfItem listOfItem = new ListOfItem();
        if (descriptor != null) {
            boolean isImage;
            // A Google Photos URI is always treated as an image, whatever MIME type is reported
            // for it. Any other URI needs an image MIME type.
            if (!FileUtil.isGooglePhotosUri(uri) && !MyUtility.checkIfImage(FileUtil.getMime(getContext(), uri))) {
                listOfItem.setIsImage(Boolean.FALSE);
                isImage = false;
            } else {
                listOfItem.setIsImage(Boolean.TRUE);
                listOfItem.setImgTHUMB240BY180URL(uri.toString());
                isImage = true;
            }
            String fileExtension = descriptor.getFileExtenstion();
            Long fileSize = descriptor.getFileSize();
            listOfItem.setType(fileExtension);
            boolean isVideo;
            // A file counts as video only when native video is enabled and the extension matches.
            // With the flag off, a video file is handled as a plain file or an image.
            if (SharedUserPreferencesManager.getInstance().getNativeVideoEnabled()
                    && videoMediaManager.checkIfVideo(fileExtension)) {
                listOfItem.setIsVideo(Boolean.TRUE);
                isVideo = true;
            } else {
                listOfItem.setIsVideo(Boolean.FALSE);
                isVideo = false;
            }
            // The size check applies only to files classed as video. Images and other files are
            // never size-checked here.
            if (isVideo && videoMediaManager.isFileSizeGreater(fileSize)) {
                showFileSizeErrorDialog();
                return;
            }
            // Unique id ties the local attachment to its upload state
            String uniqueId = descriptor.getFileName() + System.currentTimeMillis();
            // The id is the file name with the current millis appended, so "a.pdf" picked at
            // millis 1000 becomes "a.pdf1000". The same name picked twice within one millisecond
            // gives the same id.
            listOfItem.setTitle(descriptor.getFileName());
            listOfItem.setFilepath(descriptor.getFilePath());
            // The long size goes through a decimal string into an int. A size above
            // Integer.MAX_VALUE makes parseInt throw NumberFormatException.
            listOfItem.setSize(Integer.parseInt(String.valueOf(descriptor.getFileSize())));
            listOfItem.setFileType("local");
            listOfItem.setUniqueId(uniqueId);

            MediaFileItems mediaFileItems = new MediaFileItems();
            mediaFileItems.setUniqueId(uniqueId);
            mediaFileItems.setLocal(true);
            mediaFileItems.setFilePath(descriptor.getFilePath());
            mediaFileItems.setImage(isImage);
            mediaFileItems.setVideo(isVideo);
            mediaFileItems.setUriFileDescriptor(descriptor);
            // Compression is requested only for images, so videos and plain files are passed on as
            // they are.
            mediaFileItems.isCompressionRequired(listOfItem.getIsImage());
            mediaFileItems.setAttachmentUri(uri.toString());
            attachedImagesFiles.add(mediaFileItems);

            // Every file goes into attachedImagesFiles. Only files that are neither image nor
            // video also go into attachedFiles, and images and videos go into imageAttachments for
            // the thumbnail grid.
            if (!mediaFileItems.isVideo() && !mediaFileItems.isImage()) {
                attachedFiles.add(listOfItem);
                attachedfilesLinearLayout.setVisibility(View.VISIBLE);
            } else {
                ImageAttachment imageAttachment = new ImageAttachment();
                imageAttachment.setUrl(uri.toString());
                imageAttachment.setVideo(isVideo);
                imageAttachment.setVideo(isVideo);
                imageAttachment.setUploading(false);
                imageAttachment.setUniqueId(uniqueId);
                imageAttachments.add(imageAttachment);
                photosLayout.setVisibility(View.VISIBLE);
                imagesAdapter.notifyItemInserted(imageAttachments.size());
            }

            // The plural label is used only above one file. With zero or one file the singular is
            // shown, and the count is always appended in brackets.
            if (attachedFiles.size() > 1) {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " "
                        + getResources().getString(R.string.common_attached_file_plural) + " ("
                        + attachedFiles.size() + ")");
            } else {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " "
                        + getResources().getString(R.string.common_attached_file_sigular) + " ("
                        + attachedFiles.size() + ")");
            }
            isAllFilesUploaded();
            // The upload starts last, after the item is in both lists under the same uniqueId.
            uploadFileWithRequiredCompression(mediaFileItems, false, uri);
        }
    }
}
