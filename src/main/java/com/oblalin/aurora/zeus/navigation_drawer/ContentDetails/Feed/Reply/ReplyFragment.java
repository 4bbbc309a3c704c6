/*
 * Shows one feed post with its thread of replies, and lets the user like, favorite, vote on,
 * delete and reply to it, with mentions, topics and attachments. onCreateView binds the views,
 * builds the view models, registers their observers and calls callApi. The response reaches
 * handleAPISuccess, which stores the post in commentObject and draws it through
 * configureViewHolderBlogPosts. Older replies arrive in pages through loadMoreData and
 * handleAPISuccessLoadMore into listFeed, the list the reply adapter shares. A sent reply shows at
 * once as a pending row keyed by a random request id. Attachments are tracked by unique id, and
 * isAllFilesUploaded gates the post button.
 */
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
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.sfcore.utils.BalloonUtils;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FileUtil;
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
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.disposables.CompositeDisposable;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Callback;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.zeus.model.feed.ListOfTopic;
import com.oblalin.aurora.zeus.model.feed.campaign.CampaignInfo;
import com.oblalin.aurora.zeus.model.feed.fileUpload.FileResultResponse;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview;
import java.net.URL;
import java.util.Date;
import com.oblalin.aurora.zeus.model.feed.reply.Result;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.model.feed.reply.addReply.PostReply;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import java.io.File;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.FilesAdapterFeed;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.zeus.model.feed.reply.Link;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachmentPath;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.google.gson.Gson;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.core.content.ContextCompat;
import com.oblalin.aurora.zeus.bus.event.FeedVoteEvent;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedVoteEventBus;
import com.oblalin.aurora.sfcore.Model.feed.ListOfAnswer;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.spans.MentionSpan;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import java.text.DecimalFormat;
import java.util.ListIterator;
import org.json.JSONObject;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Pair;
import android.webkit.ValueCallback;
import android.widget.Toast;
import com.oblalin.aurora.zeus.bus.event.FeedObjectEvent;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedDeleteUpdate;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedObjectUpdate;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.FilesCategoryListing;
import com.oblalin.aurora.zeus.utils.DeltaConverterTipTap;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.InternalLinkHandlerUtility;
import java.util.Random;
import android.text.SpannableString;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.oblalin.aurora.zeus.utils.spans.SharedPostUtility;
import com.oblalin.aurora.commons.utils.FontCache;
import static android.app.Activity.RESULT_OK;
import android.content.ClipData;
import com.oblalin.aurora.zeus.objector.MediaSelector;
import com.oblalin.aurora.zeus.utils.BottomSheetUtils;
import java.util.Arrays;
import java.util.LinkedList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.zeus.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.provider.Settings;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.utils.matchpercentage.SortCollectionBasedonMatch;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.sfcore.update.model.MediaInterMediateState;
import com.oblalin.aurora.sfcore.update.model.MediaUploadState;
import com.oblalin.aurora.sfcore.utils.compressor.ImageCompressor;

public class ReplyFragment extends BaseFragment implements
        View.OnClickListener,
        ExpandCollapseTextView.LinksClickInterface,
        RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection,
        SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil,
        UploadMediaState, FeedPostOptionAction {

    /**
     * Page sizes for reply requests. callApi and checkApiExecute choose between them. loadMoreData
     * also compares listFeed's size with the notification and first-time sizes to decide whether
     * it can show replies the post model already holds, instead of asking the server.
     */
    private static final int PAGE_SIZE_DEFAULT = 10;
    private static final int PAGE_SIZE_FIRST_TIME = 3;
    private static final int PAGE_SIZE_NOTIFICATION = 25;
    private static final int VIDEO_CAPTURE = 255;
    /**
     * Label above the attached-file list. It reads the attached-file text plus the singular or
     * plural word and the count in parentheses, so one file gives the singular word and (1), and
     * two give the plural word and (2).
     */
    TextView attachedFileTextView;
    /**
     * Plain-file attachments for the reply being written. Each entry carries the same unique id as
     * its record in attachedImagesFiles, so upload results, errors and removals can find it. It is
     * created in onCreateView, so it is null until the view exists.
     */
    public List<ListOfItem> attachedFiles;
    LinearLayout attachedfilesLinearLayout;
    private boolean backSpace;
    LinearLayout bottomlines;
    /**
     * Observers for recent mentions and topics read from the local cache. The register methods
     * build them in onCreateView before any lookup can run, because getMentionDataFromCache and
     * getMentionedTopicFromCached pass them straight to observe.
     */
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedMentionListObserver;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedTopicsListObserver;
    /**
     * Host callbacks taken from the activity in onAttach. onCreateView passes the post id to them,
     * so the host must implement this interface or onAttach throws before the view is built.
     */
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
    /**
     * Glide request manager bound to the application rather than to this fragment. It loads
     * link-preview pictures and the post's image grid.
     */
    com.bumptech.glide.RequestManager glideManager;
    ImageView hasSharedFacebook;
    ImageView hasSharedTwitter;
    ImageView hasSharedlinkedin;
    /**
     * Range of the '#' topic being typed, pushed in by the edit text through setHashStartandEnd.
     * The topic observer shows suggestions only when the range spans at least one character, and
     * setSelectedMention replaces exactly this range with the chosen topic.
     */
    private int hashEnd;
    private int hashStart;
    /**
     * Thumbnails of image and video attachments, shown in the horizontal strip by imagesAdapter,
     * which holds this same list. Entries are matched to attachedImagesFiles by unique id for
     * progress, failure and retry updates.
     */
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
    /**
     * Replies on screen, oldest first. The reply adapter was given this exact list, so every
     * change must be followed by a notify call. After a page loads it is also set as the post
     * model's reply list, and from then on both names point at one list.
     */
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
    /**
     * Token for the next older page of replies, taken from the last response. Zero means the
     * server reported no further page, and setErrorUI is told so on an HTTP error.
     */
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
    /**
     * Adapter over listFeed. It calls back into this fragment for likes, link taps, retries and
     * deletions, identifying rows by adapter position.
     */
    ReplyAdapter repliesAdapter;
    RecyclerView repliesRecyclerView;
    Observer<NetworkResponse> replyAddPostObserver;
    private ReplyAddPostViewModel replyAddPostViewModel;
    Observer<NetworkResponse> replyLikeFavoriteObserver;
    private ReplyLikeFavoriteViewModel replyLikeFavoriteViewModel;
    private ReplyLoadMoreViewModel replyLoadMoreViewModel;
    private ReplyViewModel replyViewModel;
    /**
     * Second reply view model, used here only to delete a single reply in deleteFeedItem.
     */
    private com.oblalin.aurora.zeus.viewmodels.reply.viewmodel.ReplyViewModel replyViewModelKotlin;
    RelativeLayout rlPostContainer;
    /**
     * Root of the inflated layout, held weakly. Every findViewById in this class goes through it,
     * so those lookups rely on the view still being reachable.
     */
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
    /**
     * Position marker passed through link handling to mean the post itself instead of a reply. It
     * is also stored as the tag of the post body view, and handleLinkClick routes this value to
     * handleCommentClick.
     */
    public final int COMMENT_BUTTON_TAG = -2;

    /**
     * Content type name from the content-feed constructor. sendMixPanelEventPostCreate and
     * sendMixPanelEventFileCreate lower-case it into the analytics source when the screen was
     * opened from a content feed.
     */
    private String contentTypeString = "";

    /**
     * Set by refresh. While true, callApi does not hide the page behind the skeleton, the
     * twenty-five reply notification batch is not asked for again, and loadMoreData and
     * configureViewHolderBlogPosts skip the notification filtering of replies.
     */
    boolean reloadInitating = false;
    /**
     * Set when a suggestion is chosen so the next keystrokes do not start a fresh server lookup.
     * hideMentionLayout clears it again.
     */
    boolean isMentionComplete = false;
    /**
     * Suggestion rows shown by the mention adapter. The mention, topic and cache observers clear
     * and refill it, then notify the adapter.
     */
    ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentions = new ArrayList<>();
    /**
     * Picasso instance that downloads through the app's image HTTP client. It loads the author
     * picture and link thumbnails.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance())
            .downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
    int lenghtOfMention = 0;
    /**
     * isComment picks the comment-not-found message over the reply-not-found one when a
     * notification screen fails. isComingFromFavorite lets checkFeedDelete report a post that was
     * unfavorited here.
     */
    boolean isComment = false,
            isComingFromNotification = false,
            isComingFromFavorite = false;
    /**
     * feedId is the post id used for requests and bus events. feedElementId is copied from the
     * loaded post when the post button is tapped and becomes the parent id of the reply that is
     * sent.
     */
    String feedId = "",
            contentType = "",
            feedElementId = "";
    /**
     * Mentions and topics chosen for the reply being written. They are sent with the reply, and
     * makeLinksInBody uses them to turn names into links in the pending row.
     */
    List<AuthoredBy> userMentionedList = new ArrayList<>();
    /**
     * True while the post or a page of replies is being fetched. The post button ignores taps
     * until handleAPISuccess or handleAPISuccessLoadMore sets it false.
     */
    boolean isLoadingApi = true;
    /**
     * When true, onCreateView opens the keyboard, or moves accessibility focus to the back button,
     * one second after the view is built.
     */
    boolean showKeyboard = false;
    /**
     * Index in listFeed of the reply to scroll to and keep highlighted. -1 means none, and
     * scrollToHighlightedPosition returns at once for it.
     */
    int positionToScroll = -1;
    /**
     * Id of the reply a notification points to; replies with this id get the highlight. refresh
     * replaces it with the id to highlight after a reload.
     */
    String feedElementIdNotification = "";
    /**
     * Screen this fragment was opened from. 'contentFeed' makes likes, favorites and deletes
     * report the post as a comment and changes the analytics source; a value equal to 'homefeed'
     * ignoring case keeps the content header hidden on notification screens.
     */
    String commingFrom = "";
    /**
     * Every attachment of the reply being written, in the order added. An entry whose file id is
     * still empty and which has no video upload object is still uploading, and isAllFilesUploaded
     * keeps the post button off while any such entry remains.
     */
    List<MediaFileItems> attachedImagesFiles = new ArrayList<>();
    /**
     * True from the start of an upload until its result or failure arrives. While it is true,
     * enablePostButton and disablePostButton leave the button as it is.
     */
    boolean isFileUploading = false;
    /**
     * Maximum number of attachments per reply, checked by checkTotalFile. With the value 1, trying
     * to add a second attachment brings up the limit dialog.
     */
    int file_imageUploadLimit = 1;
    /**
     * Set by the home-feed constructor from whether the item has a created site.
     */
    boolean siteFeed = false;
    String siteId = "";
    /**
     * Site id handed to the video upload manager when onCreateView initialises it.
     */
    String originalSiteId = "";
    /**
     * Follows window focus through a listener added in onCreateView. The feed-disabled dialog is
     * shown only while the window has focus.
     */
    boolean isFragmentFocused = true;
    /**
     * Cleared in onPause. onResume then checks whether the feed was switched off while the screen
     * was away.
     */
    boolean isReplyFragmentDisplayed = true;
    /**
     * Dialog helper for attachment limits, errors and the attachment menu; onCreateView registers
     * this fragment as its callback.
     */
    DialogUtil dialogUtil = new DialogUtil();
    BalloonUtils balloonUtils = new BalloonUtils();
    /**
     * Latest link preview fetched for the post. updateObjectEvent copies it onto each broadcast
     * item, so the preview travels with the post to other screens.
     */
    ExternalLink externalLink = null;
    /**
     * Post type from the home-feed item. updateObjectEvent writes it back onto broadcast items
     * only when it is 'contentItem'.
     */
    String postType = "";
    /**
     * Subscriptions for image compressions started by uploads; onDestroy disposes them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Bus subscriptions tied to the view. onDestroyView clears it so they end with the view rather
     * than with the fragment.
     */
    private final CompositeDisposable viewDisposable = new CompositeDisposable();
    /**
     * Set once older replies are requested over the network in loadMoreData. Afterwards
     * notification pages are prepended whole instead of filtered, the page size is ten, and
     * configureViewHolderBlogPosts no longer scrolls to the highlighted reply.
     */
    private boolean isFirstTwentyFiveRecordsLoaded = false;
    /**
     * Reply position remembered by updateEditTextMention. handleLinkClick uses it when a link
     * reports position -1.
     */
    private int selectedUserMentionPosition = -1;
    private final int textPosition = -1;
    /**
     * Poll answer index chosen on the voting view, kept so a redraw restores the selection. -1
     * means none has been chosen.
     */
    private int selectedVotePosition = -1;
    /**
     * Request code for the campaign share screen; onActivityResults compares against it.
     */
    int shareCampaign = 333;
    /**
     * Set by the content-feed constructor; analytics then reports the source as a site feed.
     */
    private boolean isSiteFeed;
    /**
     * The post being shown. It comes from a constructor or from the first item of the feed-list
     * response, and likes, favorites, votes and reply changes update it in place before it is
     * broadcast.
     */
    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;
    boolean isCommingFromComment;
    /**
     * Helper that collapses long text to four lines with a see-more link and writes mention links
     * into the edit text. Each constructor creates one; onCreateView creates it only if it is
     * still missing.
     */
    private ExpandCollapseTextView expandCollapseTextViewComment;

    /**
     * Gives the scroll area and the suggestion list a one-dp padding and a top-border background,
     * only when MyUtility.addTopPaddingFeed says this layout needs it.
     */
    private void addBorders() {
        if(MyUtility.addTopPaddingFeed(context)) {
            NestedScrollView nestedScrollView = rootView.get().findViewById(R.id.nestedscrollView);
            int padding = MyUtility.convertDpToPixel(1.0f);
            nestedScrollView.setPadding(padding, padding, padding, padding);
            nestedScrollView.setBackgroundResource(R.drawable.toplayoutborder);

            RecyclerView mentionRecyclerView = rootView.get().findViewById(R.id.mentionRecyclerView);
            mentionRecyclerView.setPadding(padding, padding, padding, padding);
            mentionRecyclerView.setBackgroundResource(R.drawable.toplayoutborder);
        }
    }

    /**
     * Adds the reply being sent to the bottom of listFeed before the server answers. The row has
     * an empty id and the given requestId, and updateCommentAdded or updateCommentAddedFailed
     * later find it by that id. Video attachments are described only through the file list; other
     * attachments are also kept as local media so their previews can show at once.
     */
    private void addPostOnClick(String body, int requestId) {
        // A copy of the field, so clearing the field later does not change this reply.
        List<MediaFileItems> attachedImagesFiles = new ArrayList<>(this.attachedImagesFiles);
        ListOfRecentComment listOfRecentComment = new ListOfRecentComment();

        // The shown body gets mention and topic links from makeLinksInBody, while the typed text
        // is kept separately as the real text.
        listOfRecentComment.setBody(makeLinksInBody(body));
        listOfRecentComment.setBodyRealText(body);

        // The creation time is stamped now, formatted in UTC with a seconds-precision date
        // pattern, so the row shows a date until updateCommentAdded writes the server's time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("utc"));
        listOfRecentComment.setCreatedAt(format.format(System.currentTimeMillis()));
        listOfRecentComment.setIsLiked(false);
        listOfRecentComment.setLikeId("");
        listOfRecentComment.setLikeCount(0);
        boolean isVideo = false;
        // Each attachment is copied into a file entry so the pending row can render it the way a
        // reply from the server is rendered.
        if (attachedImagesFiles != null && attachedImagesFiles.size() > 0) {
            List<ListOfFile> listOfFiles = new ArrayList<>();

            for (int i = 0; i < attachedImagesFiles.size(); i++) {

                ListOfFile listOfFile = new ListOfFile();
                listOfFile.setId(attachedImagesFiles.get(i).getFileId());
                listOfFile.setImage(attachedImagesFiles.get(i).isImage());
                listOfFile.setVideo(attachedImagesFiles.get(i).isVideo());
                // A native video is identified by its upload entry id, which replaces the file id
                // set just above, and it carries the video's thumbnail.
                if (attachedImagesFiles.get(i).isVideo()) {
                    isVideo = true;
                    listOfFile.setContext("native_video");
                    listOfFile.setProvider("native_video");
                    listOfFile.setVideoId(attachedImagesFiles.get(i).getEntryId());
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

        // When any attachment is a video, the local media list is not attached, so the row renders
        // only from the file list.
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
        // The new row is appended last, so its adapter index is the list size minus one.
        listFeed.add(listOfRecentComment);

        repliesAdapter.notifyItemInserted(listFeed.size() - 1);
        repliesRecyclerView.setVisibility(View.VISIBLE);
        if (listFeed.size() > 0) {
            if (showpreviousTextView != null) {
                lastreplyparentlayout.setVisibility(View.VISIBLE);
                // The post's total does not yet count this reply, hence the +1. With 3 of 5 shown,
                // sending gives 4 of 6.
                updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal() + 1);
            }
        }
        // The scroll runs one second later, once the new row has been laid out.
        if (listFeed.size() != 0)
            scrollToHighlightedPosition(listFeed.size() - 1);

    }

    /**
     * Handles one file picked through the attachment flow. It decides whether the file is an
     * image, a video or a plain file, rejects an oversized video, records the file in
     * attachedImagesFiles and in the thumbnail strip or the file list, updates the label and
     * starts the upload. A null descriptor does nothing.
     */
    private void attachmentFile(Uri uri, UriFileDescriptor descriptor) {
        ListOfItem listOfItem = new ListOfItem();
        if (descriptor != null) {
            boolean isImage;
            // A file counts as an image when its URI comes from the photo provider or its MIME
            // type is an image type; everything else is treated as not an image.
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
            // A video is recognised only when native video is enabled in the user's settings and
            // the extension is a known video type; otherwise a video file is treated as a plain
            // file.
            if (SharedUserPreferencesManager.getInstance().getNativeVideoEnabled()
                    && videoMediaManager.checkIfVideo(fileExtension)) {
                listOfItem.setIsVideo(Boolean.TRUE);
                isVideo = true;
            } else {
                listOfItem.setIsVideo(Boolean.FALSE);
                isVideo = false;
            }
            // An oversized video stops here, before anything is added, and only the file-too-large
            // dialog is shown.
            if (isVideo && videoMediaManager.isFileSizeGreater(fileSize)) {
                showFileSizeErrorDialog();
                return;
            }
            // Unique id ties the local attachment to its upload state
            String uniqueId = descriptor.getFileName() + System.currentTimeMillis();
            listOfItem.setTitle(descriptor.getFileName());
            listOfItem.setFilepath(descriptor.getFilePath());
            // The size is converted through its decimal text into an int for the file entry.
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
            // Only images are marked for compression. uploadFileWithRequiredCompression sends
            // videos to the video manager and plain files through the attachment compressor.
            mediaFileItems.isCompressionRequired(listOfItem.getIsImage());
            mediaFileItems.setAttachmentUri(uri.toString());
            attachedImagesFiles.add(mediaFileItems);

            // Plain files go to the file list and make it visible; images and videos go to the
            // thumbnail strip.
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

            if (attachedFiles.size() > 1) {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " "
                        + getResources().getString(R.string.common_attached_file_plural) + " ("
                        + attachedFiles.size() + ")");
            } else {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " "
                        + getResources().getString(R.string.common_attached_file_sigular) + " ("
                        + attachedFiles.size() + ")");
            }
            // The new entry has no file id yet, so this turns the post button off until the upload
            // finishes.
            isAllFilesUploaded();
            uploadFileWithRequiredCompression(mediaFileItems, false, uri);
        }
    }

    /**
     * Pops this fragment off the back stack when the host is the home activity; any other host
     * handles it as an ordinary back press.
     */
    private void backPress() {
        if (getActivity() instanceof Home_BaseActivity) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
            return;
        }
        getActivity().onBackPressed();
    }

    /**
     * Asks for the next page of older replies, starting at nextPageTokenLoadmore. deleteFeedItem
     * calls it when deleting leaves no reply loaded while the server total is still above zero.
     */
    private void checkApiExecute() {
        isLoadingApi = true;
        // Page size: 25 for the first load from a notification, 10 once at least 3 replies are shown, else 3
        int pageSize = PAGE_SIZE_FIRST_TIME;
        if (isComingFromNotification && !isFirstTwentyFiveRecordsLoaded && !reloadInitating) {
            pageSize = PAGE_SIZE_NOTIFICATION;
        } else if (listFeed != null && listFeed.size() >= PAGE_SIZE_FIRST_TIME) {
            pageSize = PAGE_SIZE_DEFAULT;
        }
        // The page arrives through feedObserverLoadMoreReplies and is added by
        // handleAPISuccessLoadMore.
        replyLoadMoreViewModel.getMoreReply(nextPageTokenLoadmore, commentObject.getId(), pageSize);
    }

    /**
     * Decides whether more attachments fit under file_imageUploadLimit, and shows the limit dialog
     * when they do not. A positive count checks that many new files; zero checks whether room
     * remains for one more. With the limit 1: none attached and 1 new passes, none attached and 2
     * new fails, one attached and 0 new fails.
     */
    private boolean checkTotalFile(int newFileCount) {
        if (newFileCount > 0) {
            int attachedCount = imageAttachments.size() + attachedFiles.size();
            if (attachedCount < file_imageUploadLimit && newFileCount <= file_imageUploadLimit
                    && imageAttachments.size() + attachedFiles.size() + newFileCount <= file_imageUploadLimit) {
                return true;
            }
            dialogUtil.attachmentLimit(getActivity());
            return false;
        }
        if (imageAttachments.size() + attachedFiles.size() >= file_imageUploadLimit) {
            dialogUtil.attachmentLimit(getActivity());
            return false;
        }
        return true;
    }

    /**
     * Draws the whole post from commentObject: attach button, notification header, shared content
     * or link preview, body, author line, date, like state, files, campaign card, replies, failed
     * banner and poll. It runs after each load and again after a local vote, so each step sets
     * every view it touches to shown or hidden.
     */
    private void configureViewHolderBlogPosts() {
        // Attach button: with one attachment already present only the limit dialog appears;
        // tablets get the balloon menu and phones the dialog.
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (attachedImagesFiles.size() > 0) {
                    dialogUtil.attachmentLimit(getActivity());
                } else if (MyUtility.isTablet()) {
                    balloonUtils.attachmentDialog(getActivity(), postCommentEditText, ReplyFragment.this,
                            plusIcon, transparentView);
                } else {
                    dialogUtil.attachmentDialog(getActivity(), postCommentEditText);
                }
            }
        });
        // Restores a vote choice made before a reload, as long as the poll has no selection of its
        // own.
        if (commentObject != null && commentObject.getPoll() != null
                && commentObject.getPoll().getSelectedPollPosition() == -1) {
            commentObject.getPoll().setSelectedPollPosition(selectedVotePosition);
        }
        // The header naming the content the post sits on appears only on notification screens, not
        // when opened from the home feed, and only when that content has a title.
        if (isComingFromNotification) {
            if (!commingFrom.equalsIgnoreCase("homefeed")) {
                contentdetailNotificationLayout.setVisibility(View.VISIBLE);
            }
            if (commentObject.getPostedOn() != null && commentObject.getPostedOn().getTitle() != null) {
                contentTitle.setText(commentObject.getPostedOn().getTitle());
                contentdetailNotificationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Opens the detail screen for the content's type. Types other than
                            // event, album, page and blog post do nothing.
                            if (commentObject.getPostedOn().getType() != null) {
                                Context activity = getActivity();
                                String type = commentObject.getPostedOn().getType();
                                if (type.equalsIgnoreCase("Event")) {
                                    activity.startActivity(new Intent(activity, DetailActivity_All.class)
                                            .putExtra("contentType", "EventDetail")
                                            .putExtra("showApprovreject", false)
                                            .putExtra("siteId", commentObject.getPostedOn().getSite().getId())
                                            .putExtra("title", commentObject.getPostedOn().getTitle())
                                            .putExtra("contentId", commentObject.getPostedOn().getId()));
                                } else if (type.equalsIgnoreCase("Album")) {
                                    activity.startActivity(new Intent(activity, DetailActivity_All.class)
                                            .putExtra("contentType", "AlbumDetail")
                                            .putExtra("showApprovreject", false)
                                            .putExtra("title", commentObject.getPostedOn().getTitle())
                                            .putExtra("mediaId", "")
                                            .putExtra("siteId", commentObject.getPostedOn().getSite().getId())
                                            .putExtra("contentId", commentObject.getPostedOn().getId()));
                                } else if (type.equalsIgnoreCase("Page")) {
                                    activity.startActivity(new Intent(activity, DetailActivity_All.class)
                                            .putExtra("contentType", "PageDetail")
                                            .putExtra("showApprovreject", false)
                                            .putExtra("siteId", commentObject.getPostedOn().getSite().getId())
                                            .putExtra("title", commentObject.getPostedOn().getTitle())
                                            .putExtra("contentId", commentObject.getPostedOn().getId()));
                                } else if (type.equalsIgnoreCase("blog_post") || type.equalsIgnoreCase("BlogPost")) {
                                    activity.startActivity(new Intent(activity, DetailActivity_All.class)
                                            .putExtra("contentType", "BlogDetail")
                                            .putExtra("title", commentObject.getPostedOn().getTitle())
                                            .putExtra("contentId", commentObject.getPostedOn().getId()));
                                }
                            }
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                            BugFenderUtil.logErrorModule(e);
                        }
                    }
                });
            } else {
                contentdetailNotificationLayout.setVisibility(View.GONE);
            }
        } else {
            contentdetailNotificationLayout.setVisibility(View.GONE);
        }
        // A post of type link whose link has a type is drawn as a shared-content card. Otherwise
        // the first link found in the body gets a fetched preview. With neither, both areas are
        // hidden.
        if (commentObject.getPostType() != null && commentObject.getPostType().equals("link")
                && commentObject.getLink() != null
                && MyUtility.isValidString(commentObject.getLink().getType())) {
            if (commentObject.getLink() != null && commentObject.getLink().getType() != null) {
                handleSharedPost(commentObject);
            }
            externalLinkView.setVisibility(View.GONE);
        } else if (commentObject.getListOfLinks() != null && commentObject.getListOfLinks().size() > 0
                && MyUtility.isValidString(commentObject.getListOfLinks().get(0))) {
            sharedPost.setVisibility(View.GONE);
            externaLinkRequest(commentObject.getListOfLinks().get(0));
        } else {
            sharedPost.setVisibility(View.GONE);
            externalLinkView.setVisibility(View.GONE);
        }
        // handleBody is worked out again at each use. The body view is hidden when the result is
        // null or empty.
        if (handleBody(commentObject) != null && !handleBody(commentObject).isEmpty()) {
            textViewComment.setVisibility(View.VISIBLE);
        } else {
            textViewComment.setVisibility(View.GONE);
        }
        textViewComment.setLinksClickable(true);
        // The tag marks link taps in the body as coming from the post, which handleLinkClick sends
        // to handleCommentClick.
        textViewComment.setTag(Integer.valueOf(COMMENT_BUTTON_TAG));
        if (handleBody(commentObject) != null) {
            // Collapses the body to four lines with a see-more link when it is longer.
            expandCollapseTextViewComment.makeTextViewResizable(context, textViewComment, 4,
                    getResources().getString(R.string.common_see_more), true,
                    handleBody(commentObject));
        }
        textViewComment.setMovementMethod(LinkMovementMethod.getInstance());

        com.oblalin.aurora.zeus.model.feed.ListOfItem currentItem = commentObject;
        AuthoredBy authoredBy = currentItem.getAuthoredBy();
        // The author's picture is loaded only when online and an image URL is present; otherwise a
        // fixed placeholder address goes to the same loader.
        if (MyUtility.isConnected() && authoredBy != null && MyUtility.isValueAvailable(authoredBy.getImg())) {
            MyUtility.setProfilePlaceHolder(authoredBy.getImg(), context, imageUserProfile, picasso);
        } else {
            MyUtility.setProfilePlaceHolder("https://placeholder.example", context, imageUserProfile, picasso);
        }
        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getName())) {
            textViewUserName.setVisibility(View.VISIBLE);
            textViewUserName.setText(currentItem.getAuthoredBy().getName());
        } else {
            textViewUserName.setVisibility(View.GONE);
        }
        // The author line is chosen in a fixed order: post in a site, shared post, post on
        // content, created site, post addressed to a person, then the author alone. The first
        // field present wins.
        if (currentItem.getSite() != null && MyUtility.isValidString(currentItem.getSite().getName())) {
            handleSiteShare(currentItem, textViewUserName);
        } else if (currentItem.getOriginalPost() != null) {
            handlePostShare(currentItem, textViewUserName);
        } else if (currentItem.getPostedOn() != null) {
            handlePageDetailShare(currentItem, textViewUserName);
        } else if (currentItem.getCreatedSite() != null) {
            handleAddedSite(currentItem, textViewUserName);
        } else if (currentItem.getAddressedTo() != null) {
            handleSharedWithPeople(currentItem, textViewUserName);
        } else {
            handleAuthor(currentItem, textViewUserName);
        }
        if (MyUtility.isValueAvailable(currentItem.getCreatedAt())) {
            textViewUserDate.setVisibility(View.VISIBLE);
            textViewUserDate.setText(MyUtility.getCommentCreatedDate(currentItem.getCreatedAt(), true, getActivity()));
        } else {
            textViewUserDate.setVisibility(View.GONE);
        }
        // The old image is cleared first so the like icon is always replaced.
        likeImage.setImageResource(0);
        if (currentItem.getIsLiked()) {
            int contentLiked = R.drawable.content_liked;
            MyUtility.darkModeImagePlaceholderBrand(context, contentLiked);
            likeImage.setImageResource(contentLiked);
            // The tag records the like state; handleLikeClick reads 'likedempty' as meaning the
            // next tap likes the post.
            likeImage.setTag("likedAdded");
        } else {
            likeImage.setTag("likedempty");
            int contentLike = R.drawable.content_like;
            likeImage.setImageResource(contentLike);
            MyUtility.darkModeImagePlaceholderBlack60(context, contentLike);
        }
        likeCount.setText("" + currentItem.getLikeCount());
        // The count and its spoken description appear only when above zero.
        if (currentItem.getLikeCount().intValue() > 0) {
            likeCount.setVisibility(View.VISIBLE);
            likeCount.setContentDescription(getString(R.string.accessibility_like_count,
                    "" + currentItem.getLikeCount()));
        } else {
            likeCount.setVisibility(View.GONE);
            likeCount.setContentDescription("");
        }
        handleListOfFiles();
        if (currentItem.getMetadata() != null && currentItem.getMetadata().getCampaignInfo() != null) {
            externalLinkView_campaign.setVisibility(View.VISIBLE);
            externaLinkPreviewCampaign(currentItem);
        } else {
            externalLinkView_campaign.setVisibility(View.GONE);
        }
        // The post's reply list replaces listFeed's contents; on a first notification load it
        // passes through the highlight filter.
        if (currentItem.getRecentComments() != null && currentItem.getRecentComments().getTotal() > 0) {
            lastreplyparentlayout.setVisibility(View.VISIBLE);
            // After a page load the model's reply list is listFeed itself, so it is copied first.
            // Clearing listFeed would otherwise empty the list about to be read back.
            if (currentItem.getRecentComments().getListOfRecentComments() == listFeed) {
                currentItem.getRecentComments().setListOfRecentComments(new ArrayList<>(listFeed));
            }
            if (listFeed != null) {
                listFeed.clear();
            }
            // Skipped after refresh, which only needs the plain list reloaded.
            if (isComingFromNotification && feedElementIdNotification != null
                    && !feedElementIdNotification.isEmpty() && !reloadInitating) {
                // Highlight the reply the notification points to
                for (int i = currentItem.getRecentComments().getListOfRecentComments().size() - 1; i >= 0; i--) {
                    ListOfRecentComment comment = currentItem.getRecentComments()
                            .getListOfRecentComments().get(i);
                    if (feedElementIdNotification != null && !feedElementIdNotification.isEmpty()
                            && comment.getId().equalsIgnoreCase(feedElementIdNotification)) {
                        comment.setHighlight(true);
                        // Each match overwrites positionToScroll; since the loop runs from the
                        // end, the lowest matching index remains.
                        positionToScroll = i;
                        removeBorderAfter5Sec(5000);
                    } else {
                        comment.setHighlight(false);
                    }
                }
                // getfilterListofReplies keeps a window around the highlighted reply; it is called
                // a second time to get the inserted count.
                listFeed.addAll(getfilterListofReplies(currentItem.getRecentComments().getListOfRecentComments(),
                        positionToScroll));
                repliesAdapter.notifyItemRangeInserted(0,
                        getfilterListofReplies(currentItem.getRecentComments().getListOfRecentComments(),
                        positionToScroll).size());
            } else {
                listFeed.addAll(currentItem.getRecentComments().getListOfRecentComments());
                repliesAdapter.notifyDataSetChanged();
            }
            // A highlighted reply is scrolled to only before older pages have been requested.
            int highLightedPosition = getHighLightedPosition();
            positionToScroll = highLightedPosition;
            if (highLightedPosition >= 0 && !isFirstTwentyFiveRecordsLoaded) {
                scrollToHighlightedPosition(highLightedPosition);
            }
            updateCurrentlyShowing(listFeed.size(), currentItem.getRecentComments().getTotal());
        } else {
            lastreplyparentlayout.setVisibility(View.GONE);
        }
        // The options button needs a saved post id.
        if (currentItem.getId() != null && !currentItem.getId().isEmpty()) {
            morebutton.setVisibility(View.VISIBLE);
        } else {
            morebutton.setVisibility(View.GONE);
        }
        // The failed banner shows for a post with an empty id whose type is 'postfailed'.
        if (currentItem.getId() != null && currentItem.getId().isEmpty()
                && currentItem.getPostType().equalsIgnoreCase("postfailed")) {
            layoutCommentFailed.setVisibility(View.VISIBLE);
        } else {
            layoutCommentFailed.setVisibility(View.GONE);
        }
        // A poll shows the results view once the user has voted and the voting view otherwise.
        if (currentItem.getPostType().equalsIgnoreCase("poll")) {
            pollnotsupported.setVisibility(View.VISIBLE);
            if (currentItem.getPoll() != null) {
                if (currentItem.getPoll().getHasVoted()) {
                    renderVotedView(pollnotsupported, currentItem);
                } else {
                    FireBaseAnalytics.getInstance().sendPollDisplayedEvent();
                    renderVotingView(pollnotsupported, currentItem);
                }
            }
        } else {
            pollnotsupported.setVisibility(View.GONE);
        }
        // Liking needs a server id, so a post without one cannot be liked.
        likeParentLayout.setEnabled(MyUtility.isValidString(currentItem.getId()));
    }

    /**
     * Builds the thumbnail entry and upload record for a gallery pick and adds both, sharing one
     * unique id made from the file name and the current time. Image and video are decided from the
     * content resolver's MIME type; a null type makes it neither, so the upload later takes the
     * plain-file path. The caller notifies the adapter.
     */
    private MediaFileItems createAttachedFileObject(Uri uri, UriFileDescriptor descriptor) {
        String uniqueId = descriptor.getFileName() + System.currentTimeMillis();
        ImageAttachment attachment = new ImageAttachment();
        attachment.setUrl(uri.toString());
        String type = getContext().getContentResolver().getType(uri);
        boolean isVideo;
        boolean isImage;
        if (type != null) {
            isVideo = type.contains("video");
            isImage = type.contains("image");
        } else {
            isImage = false;
            isVideo = false;
        }
        attachment.setVideo(isVideo);
        attachment.setUploading(false);
        attachment.setUniqueId(uniqueId);
        MediaFileItems items = new MediaFileItems();
        items.setUniqueId(uniqueId);
        items.setLocal(true);
        items.setVideo(isVideo);
        items.setImage(isImage);
        items.isCompressionRequired(true);
        items.setAttachmentUri(uri.toString());
        items.setUriFileDescriptor(descriptor);
        photosLayout.setVisibility(View.VISIBLE);
        imageAttachments.add(attachment);
        attachedImagesFiles.add(items);
        return items;
    }

    /**
     * Hides the post button and its spinner, unless an upload is running, in which case the button
     * is left as it is.
     */
    private void disablePostButton() {
        if (!isFileUploading) {
            postButtonTextView.setEnabled(false);
            postButtonTextView.setVisibility(View.GONE);
            postButtonProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Online with no upload running, the button is hidden and the spinner shown in its place.
     * Offline, or during an upload, it falls back to disablePostButton, which changes nothing
     * during an upload.
     */
    private void disalePostButton_Hide() {
        if (!isFileUploading && MyUtility.isConnected()) {
            postButtonTextView.setEnabled(false);
            postButtonTextView.setVisibility(View.GONE);
            postButtonProgressbar.setVisibility(View.VISIBLE);
        } else {
            disablePostButton();
        }
    }

    /**
     * Shows and enables the post button, unless an upload is still running.
     */
    private void enablePostButton() {
        if (!isFileUploading) {
            postButtonTextView.setEnabled(true);
            postButtonTextView.setVisibility(View.VISIBLE);
            postButtonProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Marks a failed local upload found by its unique id. An image thumbnail switches to failed so
     * it offers retry; a plain file gets an error flag and the shared error icon shows. Responses
     * for files that are not local only turn the post button off.
     */
    private void errorOccuredWhileUploading(FileResultResponse fileResultResponse) {
        if (fileResultResponse.isLocal()) {
            if (fileResultResponse.isImage()) {
                String uniqueID = fileResultResponse.getUniqueId();
                for (int i = 0; i < imageAttachments.size(); i++) {
                    if (uniqueID.equalsIgnoreCase(imageAttachments.get(i).getUniqueId())) {
                        ImageAttachment attachment = imageAttachments.get(i);
                        attachment.setUploadingFailed(true);
                        attachment.setUploading(false);
                        imagesAdapter.notifyItemChanged(i);

                    }
                }
            } else {
                String uniqueID = fileResultResponse.getUniqueId();
                for (int i = 0; i < attachedFiles.size(); i++) {
                    if (uniqueID.equalsIgnoreCase(attachedFiles.get(i).getUniqueId())) {
                        // set returns the element it replaced, which here is the same item, so
                        // setError marks that entry.
                        attachedFiles.set(i, attachedFiles.get(i)).setError(true);
                    }
                }
                errorFileUpload.setVisibility(View.VISIBLE);

            }

        }
        disablePostButton();
    }

    /**
     * Fills the post's link card from a fetched preview. A null preview or type UNSUPPORTED hides
     * it. With a thumbnail or title the full card shows; with neither, a video placeholder or a
     * single picture loaded from the link itself, sized by its width.
     */
    private void externaLinkPreview(final ExternalLink externalLinkResult) {
        if (externalLinkResult != null) {
            if (MyUtility.isValidString(externalLinkResult.getType()) && externalLinkResult.getType().equalsIgnoreCase("UNSUPPORTED")) {
                externalLinkView.setVisibility(View.GONE);
            } else {
                externalLinkView.setVisibility(View.VISIBLE);
                try {
                    linkUrl.setText(new URL(externalLinkResult.getUrl()).getHost().replaceAll("(?i)^www\\.", ""));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    BugFenderUtil.logErrorModule(ex);
                }

                // The tag keeps the full URL that a tap opens in the browser.
                linkUrl.setTag(externalLinkResult.getUrl());

                externalLinkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Video previews open in the video screen; everything else opens in the
                        // browser.
                        if ("video".equalsIgnoreCase(externalLinkResult.getType())) {
                            sendToVideoActivity(externalLinkResult);
                        } else {
                            MyUtility.sendToBroswer(linkUrl.getTag().toString(), context);
                        }
                    }
                });

                if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                    linkTitle.setText(externalLinkResult.getTitle());
                    linearlayouttitleurl.setVisibility(View.VISIBLE);
                } else {
                    linearlayouttitleurl.setVisibility(View.GONE);
                }

                // The full card is used when the preview has a thumbnail URL or a title.
                if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())
                        || MyUtility.isValidString(externalLinkResult.getTitle())) {
                    completeLinkLayout.setVisibility(View.VISIBLE);
                    singleImageLayout.setVisibility(View.GONE);
                    if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                        picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl()))
                                .into(linkImagePreview, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        linkImagePreview.setVisibility(View.VISIBLE);
                                        placeholderlinkPreview.setVisibility(View.GONE);
                                        showVideoPlayButton(externalLinkResult, true);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        linkImagePreview.setVisibility(View.GONE);
                                        placeholderlinkPreview.setVisibility(View.VISIBLE);
                                        showVideoPlayButton(externalLinkResult, false);

                                    }
                                });
                    } else {
                        linkImagePreview.setVisibility(View.GONE);
                        placeholderlinkPreview.setVisibility(View.VISIBLE);
                        showVideoPlayButton(externalLinkResult, false);
                    }
                } else {

                    if ("video".equalsIgnoreCase(externalLinkResult.getType())) {
                        linkImagePreview.setVisibility(View.GONE);
                        placeholderlinkPreview.setVisibility(View.VISIBLE);
                        showVideoPlayButton(externalLinkResult, false);
                    } else if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                        completeLinkLayout.setVisibility(View.GONE);
                        singleImageLayout.setVisibility(View.VISIBLE);

                        // The screen's density in dpi serves as the width threshold for the single
                        // picture below.
                        Point point = new Point();
                        display.getSize(point);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        display.getMetrics(displayMetrics);
                        int originalPixel = displayMetrics.densityDpi;

                        // Loads the link itself as a picture; if that fails, both layouts are
                        // hidden.
                        glideManager.load(MyUtility.thumpUrl(externalLinkResult.getUrl()))
                                .centerCrop()
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                        completeLinkLayout.setVisibility(View.GONE);
                                        singleImageLayout.setVisibility(View.GONE);
                                        showVideoPlayButton(externalLinkResult, false);

                                        // Returning false lets Glide carry on and deliver the
                                        // result to the target.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            linkImagePreviewImage.setVisibility(View.VISIBLE);
                                        placeholderlinkPreview.setVisibility(View.GONE);
                                        showVideoPlayButton(externalLinkResult, false);

                                        return false;
                                    }
                                }).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(final Drawable d, Transition<? super Drawable> transition) {
                                final int imageWidth = d.getMinimumWidth();
                                final int height = d.getMinimumHeight();
                                // Size changes are posted so they run on the view's message queue
                                // after the picture arrives.
                                linkImagePreviewImage.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // A picture narrower than the density value keeps its own
                                        // size in dp, so a 200-wide picture at 420 dpi becomes 200
                                        // dp wide; otherwise it fills the parent with 10 dp
                                        // margins left, right and top.
                                        if (imageWidth < originalPixel) {
                                            linkImagePreviewImage.getLayoutParams().width = MyUtility.convertDpToPixel(imageWidth, context);
                                            linkImagePreviewImage.getLayoutParams().height = MyUtility.convertDpToPixel(height, context);
                                        } else {
                                            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            rlp.leftMargin = MyUtility.convertDpToPixel(10, context);
                                            rlp.rightMargin = MyUtility.convertDpToPixel(10, context);
                                            rlp.topMargin = MyUtility.convertDpToPixel(10, context);
                                            linkImagePreviewImage.setLayoutParams(rlp);
                                        }
                                        linkImagePreviewImage.requestLayout();
                                        showVideoPlayButton(externalLinkResult, false);

                                    }
                                });
                                MyUtility.drawableToBitmap(d, linkImagePreviewImage);
                            }

                        });

                    }

                    // Runs for every preview with neither thumbnail nor title, after any load has
                    // been started.
                    showVideoPlayButton(externalLinkResult, false);

                }

            }
        } else {
            externalLinkView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the campaign card: one row per social network present in the campaign, each with a
     * badge when it was already shared, then the share button and the link preview. Without a URL
     * preview the no-image layout shows instead.
     */
    private void externaLinkPreviewCampaign(final com.oblalin.aurora.zeus.model.feed.ListOfItem listOfItems) {

        CampaignInfo campaignInfo = listOfItems.getMetadata().getCampaignInfo();

        if (null != campaignInfo) {
            if (null != campaignInfo.getNetworks()) {
                if (null != campaignInfo.getNetworks().getFacebook()) {
                    facebook_layout.setVisibility(View.VISIBLE);

                    if (campaignInfo.getNetworks().getFacebook().isHasShared()) {
                        hasSharedFacebook.setVisibility(View.VISIBLE);
                    } else {
                        hasSharedFacebook.setVisibility(View.GONE);
                    }
                } else {
                    facebook_layout.setVisibility(View.GONE);
                }

                if (null != campaignInfo.getNetworks().getTwitter()) {
                    twitter_layout.setVisibility(View.VISIBLE);

                    if (campaignInfo.getNetworks().getTwitter().isHasShared()) {
                        hasSharedTwitter.setVisibility(View.VISIBLE);
                    } else {
                        hasSharedTwitter.setVisibility(View.GONE);
                    }

                } else {
                    twitter_layout.setVisibility(View.GONE);
                }

                if (null != campaignInfo.getNetworks().getLinkedin()) {
                    linkedin_layout.setVisibility(View.VISIBLE);

                    if (campaignInfo.getNetworks().getLinkedin().isHasShared()) {
                        hasSharedlinkedin.setVisibility(View.VISIBLE);
                    } else {
                        hasSharedlinkedin.setVisibility(View.GONE);
                    }

                } else {
                    linkedin_layout.setVisibility(View.GONE);
                }

            }

        }

        if (null != campaignInfo && null != campaignInfo.getUrlPreview()) {

            final UrlPreview externalLinkResult = campaignInfo.getUrlPreview();

            // The share button shows only when employee advocacy is on and the campaign is active.
            if (SharedPreferencesManager
                    .getIsEmployeeAdvocacyEnabled()) {
                if (campaignInfo
                        .isActive()) {
                    shareCampaignButton.setVisibility(View.VISIBLE);
                } else {
                    shareCampaignButton.setVisibility(View.GONE);
                }
            } else {
                shareCampaignButton.setVisibility(View.GONE);
            }

            try {
                noImageCampaignParent.setVisibility(View.GONE);
                linkLayoutCampaignParent.setVisibility(View.VISIBLE);

                linkUrl_campaign.setText(new URL(campaignInfo.getCampaignUrl()).getHost().replaceFirst("(?i)^www\\.", ""));
                linkUrl_campaign.setTag(campaignInfo.getCampaignUrl());
            } catch (Exception ex) {
                ex.printStackTrace();

                BugFenderUtil.logErrorModule(ex);

                linkUrl_campaign.setText("");
                linkUrl_campaign.setTag("");
            }

            linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Video previews open the video screen; others open the campaign URL in the
                    // browser.
                    if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                        sendToVideoActivity(externalLinkResult);
                    } else {
                        MyUtility.sendToBroswer(linkUrl_campaign.getTag().toString(), context);
                    }
                }
            });

            if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                linkTitle_campaign.setText(externalLinkResult.getTitle());
            } else {
                linkTitle_campaign.setText("");
            }

            // A thumbnail is loaded when present and the placeholder shows otherwise; the outer
            // else covers a preview that has only a URL.
            if (MyUtility.isValidString(externalLinkResult.getThumbnail_url())
                    || MyUtility.isValidString(externalLinkResult.getTitle())) {
                if (MyUtility.isValidString(externalLinkResult.getThumbnail_url())) {
                    picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnail_url()))
                            .into(linkImagePreview_campaign, new Callback() {
                                @Override
                                public void onSuccess() {
                                    linkImagePreview_campaign.setVisibility(View.VISIBLE);
                                    placeholderlinkPreview_campaign.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    linkImagePreview_campaign.setVisibility(View.GONE);
                                    placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                                }
                            });
                } else {
                    linkImagePreview_campaign.setVisibility(View.GONE);
                    placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            } else {
                if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                    if (MyUtility.isValidString(externalLinkResult.getThumbnail_url())) {
                        picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnail_url()))
                                .into(linkImagePreview_campaign, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        linkImagePreview_campaign.setVisibility(View.VISIBLE);
                                        placeholderlinkPreview_campaign.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        linkImagePreview_campaign.setVisibility(View.GONE);
                                        placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                                    }
                                });
                    } else {
                        linkImagePreview_campaign.setVisibility(View.GONE);
                        placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            noImageCampaignParent.setVisibility(View.VISIBLE);
            linkLayoutCampaignParent.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the post's card and asks for link data. The key 'replyPost' tells feedLinkResponse the
     * result belongs to the post rather than a reply.
     */
    private void externaLinkRequest(String url) {
        externalLinkView.setVisibility(View.GONE);

        // A time-based id is stored on the post as its link request marker.
        String tempUniqueId = (new Date()).getTime() + "";
        commentObject.setExternalLinkUniqueId(tempUniqueId + "");
        externalLinkApi(0, url, "replyPost");
        linkUrl.setTag(url);

    }

    /**
     * Routes a fetched preview. 'replyPost' results fill the post's card and become externalLink;
     * other results go to the reply at the recorded adapter position, but only if the adapter
     * confirms that position still belongs to the same request.
     */
    private void feedLinkResponse(ExternalLink externalLink) {
        //check if the string is same or not.
        if (externalLink.getUniqueId().equalsIgnoreCase("replyPost")) {
            externaLinkPreview(externalLink);
            commentObject.setExternalLink(externalLink);
            this.externalLink = externalLink;

        } else if (repliesAdapter.getUniqueId(externalLink.getAdapterPosition(), externalLink.getUniqueId())) {
            listFeed.get(externalLink.getAdapterPosition()).setExternalLink(externalLink);
            repliesAdapter.notifyItemChanged(externalLink.getAdapterPosition());
        }
    }


    /**
     * Finds the mention, on a reply or on the post, whose id occurs in the tapped URL. The first
     * in list order wins; null means nothing matched or the object has no mentions.
     */
    private ListOfMention getClickedMentionedLink(Object object, String externalLink) {
        List<ListOfMention> listOfMentions = null;

        if (null != object) {
            if (object instanceof ListOfRecentComment) {
                listOfMentions = ((ListOfRecentComment) object).getListOfMentions();
            } else if (object instanceof com.oblalin.aurora.zeus.model.feed.ListOfItem) {
                listOfMentions = ((com.oblalin.aurora.zeus.model.feed.ListOfItem) object).getListOfMentions();
            }
        }
        if (listOfMentions != null && listOfMentions.size() > 0) {

            for (ListOfMention listOfMention : listOfMentions) {
                if (externalLink.contains(listOfMention.getId())) {
                    return listOfMention;
                }
            }
        }
        return null;
    }


    /**
     * Returns the author of the reply at position when the tapped URL equals that author's profile
     * URL exactly; an out-of-range position or missing data gives null.
     */
    private AuthoredBy getClickedMentionedUserObject(String externalLink, int position) {
        if (listFeed != null && position >= 0 && listFeed.size() > position) {
            AuthoredBy authoredBy = listFeed.get(position).getAuthoredBy();
            if (authoredBy != null) {
                if (authoredBy.getUrl() != null) {
                    if (authoredBy.getUrl().equals(externalLink)) {
                        return authoredBy;
                    }
                }
            }
        }
        return null;

    }

    /**
     * Like getClickedMentionedLink but for topics; topics without an id are skipped.
     */
    private ListOfTopic getClickedTopicObject(Object object, String externalLink) {
        List<ListOfTopic> listOfTopics = null;


        if (null != object) {
            if (object instanceof ListOfRecentComment) {
                listOfTopics = ((ListOfRecentComment) object).getListOfTopics();
            } else if (object instanceof com.oblalin.aurora.zeus.model.feed.ListOfItem) {
                listOfTopics = ((com.oblalin.aurora.zeus.model.feed.ListOfItem) object).getListOfTopics();
            }
        }

        if (listOfTopics != null && listOfTopics.size() > 0) {
            for (ListOfTopic listOfTopic : listOfTopics) {
                if (listOfTopic.getId() != null && externalLink.contains(listOfTopic.getId())) {
                    return listOfTopic;
                }
            }
        }
        return null;
    }


    /**
     * Outline for the vote button: a 1 dp stroke in the brand colour, or its 80 variant when no
     * answer is chosen, with 2 dp corners.
     */
    private GradientDrawable getGradient(boolean isOriginalColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (isOriginalColor) {
            gradientDrawable.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        } else {
            gradientDrawable.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.get80BrandColor());
        }
        int borderRadius = MyUtility.convertDpToPixel(2, context);
        gradientDrawable.setCornerRadii(new float[]{borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }


    //check weather the pos is highlighted or not
    private int getHighLightedPosition() {
        // Walks from the last reply to the first, so positionToScroll ends on the lowest
        // highlighted index. With no highlighted reply it keeps its earlier value, and that is
        // returned.
        for (int i = listFeed.size() - 1; i >= 0; i--) {
            if (listFeed.get(i).getHighlight()) {
                positionToScroll = i;
            }
        }
        return positionToScroll;
    }

    /**
     * Works out the new count from the number shown: 3 becomes 4 on a like and 2 on an unlike, and
     * 0 stays 0 on an unlike. Empty or non-numeric text gives 0, and a parse failure is logged.
     */
    private int getLikeCount(TextView tvLikeCount, boolean isLiked) {
        int count = 0;
        if (tvLikeCount != null && tvLikeCount.getText().length() > 0) {
            try {
                count = Integer.parseInt(tvLikeCount.getText().toString().trim());
                if (isLiked)
                    count = count + 1;
                else {
                    if (count > 0) {
                        count = count - 1;
                    } else {
                        count = 0;
                    }
                }
            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
            }
        }
        return count;
    }

    /**
     * Chooses which replies to show on a first notification load. Without a highlight, the last
     * three are kept while at most three are listed. With one, the last three are kept if it is
     * among them, the last thirteen if among those, else all. For 20 replies: highlight 18 keeps
     * 17 to 19, 10 keeps 7 to 19, 2 keeps all.
     */
    private List<ListOfRecentComment> getfilterListofReplies(List<ListOfRecentComment> listOfReplies,int highlightReplyPosition){

        if (highlightReplyPosition == -1){
            if (listFeed.size()<=3 && listOfReplies.size()>=3){
                return listOfReplies.subList(listOfReplies.size()-3,listOfReplies.size());
            }
            return listOfReplies;
        }
        if (listOfReplies.size()-highlightReplyPosition <= 3){
            int minRange = listOfReplies.size()-3;
            if (minRange <0){
                minRange = 0;
            }
            return listOfReplies.subList(minRange,listOfReplies.size());
        }
        if(listOfReplies.size()-highlightReplyPosition>3 && listOfReplies.size()-highlightReplyPosition<=13){
            int minRange = listOfReplies.size()-13;
            if (minRange <0){
                minRange = 0;
            }
            return listOfReplies.subList(minRange,listOfReplies.size());
        }
        return listOfReplies;
    }

    //Error Handling
    private void handleAPIError(APIErrorResponse errorResponse) {
        if (errorResponse.getResponseCode() == -1 && MyUtility.isConnected()) {
            postCommentEditText.setText(null);
            if (errorResponse.getErrorCode() != null && errorResponse.getErrorCode().equalsIgnoreCase("403")) {
                if (siteId != null && !siteId.isEmpty()) {
                    startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("categoryId", "").putExtra("categoryName", "").putExtra("siteId", siteId).putExtra("title", siteId).putExtra("isAccessRequested", "").putExtra("comingFromLink", true).putExtra("isFeatured", ""));
                    getActivity().onBackPressed();
                } else {
                    title.setText(R.string.error_403);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                }
            } else if (errorResponse.getErrorCode() != null && errorResponse.getErrorCode().equalsIgnoreCase("404")) {
                title.setText(R.string.error_404);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            }


            nestedscrollView.setVisibility(View.GONE);
            postCommentEditText.setVisibility(View.GONE);
            rlPostContainer.setVisibility(View.GONE);

            if (isComingFromNotification){
                if (isComment) {
                    noresultstextview.setText(getString(R.string.error_feed_comment_not_found));
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "handleAPIError" + R.string.error_feed_comment_not_found);
                } else {
                    noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "handleAPIError" + R.string.error_feed_reply_not_found);
                }
            } else {
                noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
            }

            MyUtility.hideKeyBoard(postCommentEditText);
            return;
        } else if (errorResponse.getResponseCode() == -2) {
            //Feed disabled - show feed disabled message screen
            postCommentEditText.setText(null);
            contentdetailNotificationLayout.setVisibility(View.GONE);
            nestedscrollView.setVisibility(View.GONE);
            postCommentEditText.setVisibility(View.GONE);
            rlPostContainer.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            title.setText("");
            noresultstextview.setText(getString(R.string.error_feed_disabled_title));
            MyUtility.hideKeyBoard(postCommentEditText);
        }


    }

    /**
     * A like or favorite failed after the screen already showed it, so the opposite state is put
     * back. The response extensions name the request and its intended state; for a reply row the
     * adapter reverts that row unless its position was -1.
     */
    private void handleAPIErrorLikeFavoriteReply(APIErrorResponse errorResponse) {
        if (errorResponse.getResponseExtensions().get("request").equals("like")) {
            updateLikeUnlike(!(Boolean) errorResponse.getResponseExtensions().get("isLiked"));
        } else if (errorResponse.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem(!(Boolean) errorResponse.getResponseExtensions().get("isfavorited"));
        } else if (errorResponse.getResponseExtensions().get("request").equals("likereplyadapter")) {
            if (((int) errorResponse.getResponseExtensions().get("adapterPosition")) != -1)
                repliesAdapter.upadteAdapterOnLikeFavoriteResponseFailure((int) errorResponse.getResponseExtensions().get("adapterPosition"), !(Boolean) errorResponse.getResponseExtensions().get("isLiked"));
        }
    }

    /**
     * Same rollback as handleAPIErrorLikeFavoriteReply, for an HTTP error.
     */
    private void handleAPIErrorLikeFavoriteReplyHttpError(HttpErrorResponse errorResponse) {
        if (errorResponse.getResponseExtensions().get("request").equals("like")) {
            updateLikeUnlike(!(Boolean) errorResponse.getResponseExtensions().get("isLiked"));
        } else if (errorResponse.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem(!(Boolean) errorResponse.getResponseExtensions().get("isfavorited"));
        } else if (errorResponse.getResponseExtensions().get("request").equals("likereplyadapter")) {
            if (((int) errorResponse.getResponseExtensions().get("adapterPosition")) != -1)
                repliesAdapter.upadteAdapterOnLikeFavoriteResponseFailure((int) errorResponse.getResponseExtensions().get("adapterPosition"), !(Boolean) errorResponse.getResponseExtensions().get("isLiked"));
        }
    }


    /**
     * Handles the post response. A non-empty list gives the post, the next-page token, the redraw
     * and a broadcast, then site details are asked for with the first id found on site, created
     * site or posted-on content. An empty list shows not-found when online with the feed on,
     * no-items when offline with the feed on, or the feed-off screen.
     */
    private void handleAPISuccess(ArrayList<com.oblalin.aurora.zeus.model.feed.ListOfItem> listOfItems) {
        if (listOfItems.size() > 0) {
            commentObject = listOfItems.get(0);
            isLoadingApi = false;
            // A token of zero or less means no older page.
            if (commentObject.getRecentComments() != null && commentObject.getRecentComments().getNextPageToken() > 0) {
                nextPageTokenLoadmore = commentObject.getRecentComments().getNextPageToken();
            } else {
                nextPageTokenLoadmore = 0;
            }
            setTitle(this.commentObject.getAuthoredBy().getName());
            progress_showMoreReplies.setVisibility(View.GONE);
            configureViewHolderBlogPosts();
            updateObjectEvent(commentObject);
            if (commentObject.getSite() != null && MyUtility.isValidString(commentObject.getSite().getSiteId())) {
                this.replyViewModel.getSiteDetailData(commentObject.getSite().getSiteId());
            } else if (commentObject.getCreatedSite() != null && MyUtility.isValidString(commentObject.getCreatedSite().getId())) {
                this.replyViewModel.getSiteDetailData(commentObject.getCreatedSite().getId());
            } else if (commentObject.getPostedOn() != null && MyUtility.isValidString(commentObject.getPostedOn().getSiteId())) {
                this.replyViewModel.getSiteDetailData(commentObject.getPostedOn().getSiteId());
            }
        } else {
            if (MyUtility.isConnected() && SharedPreferencesManager.isFeedOn()) {
                postCommentEditText.setText(null);
                /*Error Handling*/
                nestedscrollView.setVisibility(View.GONE);
                postCommentEditText.setVisibility(View.GONE);
                rlPostContainer.setVisibility(View.GONE);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                title.setText(R.string.error_404);
                if (isComingFromNotification) {
                    if (isComment) {
                        noresultstextview.setText(getString(R.string.error_feed_comment_not_found));
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "listOfItems.size() is emptyinternet connected and feed on" + R.string.error_feed_comment_not_found);
                    } else {
                        noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "listOfItems.size() emptyinternet connected and feed on" + R.string.error_feed_reply_not_found);
                    }
                } else {
                    noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                }
                MyUtility.hideKeyBoard(postCommentEditText);
                //Check if Feed should be visible in UI
            } else if (SharedPreferencesManager.isFeedOn()) {
                // Reached with the feed on but no connection, since the online case was handled
                // above.
                postCommentEditText.setText(null);
                nestedscrollView.setVisibility(View.GONE);
                postCommentEditText.setVisibility(View.GONE);
                rlPostContainer.setVisibility(View.GONE);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                if (MyUtility.isConnected()) {
                    if (isComingFromNotification && (MyUtility.isConnected())) {
                        noresultstextview.setText(getString(R.string.comments_empty_message));
                    } else {
                        noresultstextview.setText(getString(R.string.common_no_list_item));
                    }
                } else {
                    noresultstextview.setText(getString(R.string.common_no_list_item));
                }
                MyUtility.hideKeyBoard(postCommentEditText);
            } else if (!SharedPreferencesManager.isFeedOn()) {
                //If Feed is turned off
                postCommentEditText.setText(null);
                contentdetailNotificationLayout.setVisibility(View.GONE);
                nestedscrollView.setVisibility(View.GONE);
                postCommentEditText.setVisibility(View.GONE);
                rlPostContainer.setVisibility(View.GONE);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                title.setText("");
                noresultstextview.setText(getString(R.string.error_feed_disabled_title));
                MyUtility.hideKeyBoard(postCommentEditText);
            }
        }
    }

    /**
     * Upload errors carry the file result as their data; any other data is ignored.
     */
    private void handleAPIErrorNetwork(APIErrorResponse errorResponse) {
        Object object = errorResponse.getResponseData();
        if (object != null && object instanceof FileResultResponse) {
            errorOccuredWhileUploading((FileResultResponse) object);
        }
    }

    /**
     * Adds a page of older replies above those shown. On notification screens the target reply is
     * highlighted; before older pages were requested the page is filtered as on first load,
     * afterwards prepended whole. The model then points at listFeed, is broadcast, and the counts
     * are refreshed. Responses carrying items instead of replies are converted and prepended.
     */
    private void handleAPISuccessLoadMore(Result commentObjectLoadmorenextPageToken) {
        if (commentObjectLoadmorenextPageToken != null) {
            isLoadingApi = false;
            if (commentObjectLoadmorenextPageToken.getNextPageToken() > 0) {
                nextPageTokenLoadmore = commentObjectLoadmorenextPageToken.getNextPageToken();
            } else {
                nextPageTokenLoadmore = 0;
            }
            if (commentObjectLoadmorenextPageToken.getListOfRecentComments() != null && commentObjectLoadmorenextPageToken.getListOfRecentComments().size() > 0) {
                if (isComingFromNotification && feedElementIdNotification != null && !feedElementIdNotification.isEmpty()) {
                    for (int i = commentObjectLoadmorenextPageToken.getListOfRecentComments().size() - 1; i >= 0; i--) {
                        // This loop variable shadows the field of the same name; it is the reply
                        // being checked.
                        ListOfRecentComment commentObject = commentObjectLoadmorenextPageToken.getListOfRecentComments().get(i);
                        if (feedElementIdNotification != null && !feedElementIdNotification.isEmpty() && commentObjectLoadmorenextPageToken.getListOfRecentComments().get(i).getId().equalsIgnoreCase(feedElementIdNotification)) {
                            commentObject.setHighlight(true);
                            positionToScroll = i;
                            removeBorderAfter5Sec(5000);
                        } else {
                            commentObject.setHighlight(false);
                        }
                    }
                    if(!isFirstTwentyFiveRecordsLoaded){
                        listFeed.addAll(getfilterListofReplies(commentObjectLoadmorenextPageToken.getListOfRecentComments(),positionToScroll));
                        repliesAdapter.notifyItemRangeInserted(0, getfilterListofReplies(commentObjectLoadmorenextPageToken.getListOfRecentComments(),positionToScroll).size());
                    }else{
                        listFeed.addAll(0, commentObjectLoadmorenextPageToken.getListOfRecentComments());
                        repliesAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Inserting each reply at index 0 from last to first keeps page order: a page
                    // a, b, c ends as a, b, c above the existing replies.
                    for (int i = commentObjectLoadmorenextPageToken.getListOfRecentComments().size() - 1; i >= 0; i--) {
                        listFeed.add(0, commentObjectLoadmorenextPageToken.getListOfRecentComments().get(i));
                        repliesAdapter.notifyItemInserted(0);
                    }
                    repliesAdapter.notifyDataSetChanged();
                }
                // From here the model's reply list is listFeed itself, which
                // configureViewHolderBlogPosts copies before clearing.
                commentObject.getRecentComments().setListOfRecentComments(listFeed);

                commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal());
                updateObjectEvent(commentObject);

                progress_showMoreReplies.setVisibility(View.GONE);
                // Moves the reply list to its end index.
                mLayoutManager.scrollToPosition(listFeed.size());
                updateCurrentlyShowing(listFeed.size(), commentObjectLoadmorenextPageToken.getTotal());
            } else if (commentObjectLoadmorenextPageToken.getListOfItems()!=null && commentObjectLoadmorenextPageToken.getListOfItems().size() > 0) {
                // Entries of this shape are copied field by field into reply objects, keeping
                // image attachments only when present.
                for (int i = commentObjectLoadmorenextPageToken.getListOfItems().size() - 1; i >= 0; i--) {
                    if (commentObjectLoadmorenextPageToken.getListOfItems().get(i) != null) {
                        ListOfRecentComment l = new ListOfRecentComment();
                        l.setId(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getId());
                        l.setBody(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getBody());
                        l.setIsLiked(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getIsLiked());
                        l.setAuthoredBy(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getAuthoredBy());
                        l.setCanDelete(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getCanDelete());
                        l.setCanEdit(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getCanEdit());
                        l.setCreatedAt(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getCreatedAt());
                        l.setLikeCount(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getLikeCount());
                        l.setListOfMentions(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getListOfMentions());
                        l.setListOfFiles(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getListOfFiles());
                        l.setListOfLinks(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getListOfLinks());
                        l.setListOfTopics(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getListOfTopics());
                        if(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getAttachedImagesFiles() != null)
                            l.setAttachedImagesFiles(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getAttachedImagesFiles());

                        listFeed.add(0, l);
                        repliesAdapter.notifyItemInserted(0);
                    }
                }
                repliesAdapter.notifyDataSetChanged();
                commentObject.getRecentComments().setListOfRecentComments(listFeed);

                commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal());
                updateObjectEvent(commentObject);

                progress_showMoreReplies.setVisibility(View.GONE);
                mLayoutManager.scrollToPosition(listFeed.size());
                updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());

            }
        }
    }

    /**
     * Text for the post body. A link with a type is shared content shown as a card, so only the
     * body is used and an empty paragraph becomes empty. A link without a type but with a URL gets
     * an anchor with its title appended after an empty paragraph. Otherwise the body is used as
     * is.
     */
    private String handleBody(com.oblalin.aurora.zeus.model.feed.ListOfItem recentCommentItem) {
        String text = "";
        if (recentCommentItem.getLink() != null && recentCommentItem.getLink().getType() != null) {
            if (recentCommentItem.getBody() != null && recentCommentItem.getBody().equalsIgnoreCase("<p></p>")) {
                text = "";
            } else {
                text = recentCommentItem.getBody();
            }
        }else{
            if(recentCommentItem.getLink() != null && recentCommentItem.getLink().getUrl()!=null){
                text = recentCommentItem.getBody() + "<p></p>" + "<a href='" + recentCommentItem.getLink().getUrl() + "'>" + recentCommentItem.getLink().getTitle() + "</a>";
            }else{
                text = recentCommentItem.getBody();
            }

        }
        return text;
    }

    /**
     * Opens the detail screen for a tapped shared-content span by its lower-cased type; unknown
     * types do nothing, and a missing type opens the span URL in the browser.
     */
    private void handleContentDetail(SharedPost sharedPost) {
        if (sharedPost.getContentType() != null) {
            switch (sharedPost.getContentType().toLowerCase()) {

                case "blogpost":
                    context.startActivity(new Intent(context, DetailActivity_All.class).
                            putExtra("contentType", "BlogDetail").
                            putExtra("title", sharedPost.getTitle()).
                            putExtra("contentId", sharedPost.getContentID()));

                    break;
                case "event":
                    context.startActivity(new Intent(context, DetailActivity_All.class).
                            putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).
                            putExtra("title", sharedPost.getTitle()).
                            putExtra("siteId", sharedPost.getSiteID()).
                            putExtra("contentId", sharedPost.getContentID()));

                    break;

                case "page":
                    context.startActivity(new Intent(context, DetailActivity_All.class).
                            putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).
                            putExtra("title", sharedPost.getTitle()).
                            putExtra("siteId", sharedPost.getSiteID()).
                            putExtra("contentId", sharedPost.getContentID()));
                    break;
                case "album":
                    context.startActivity(new Intent(context, DetailActivity_All.class).
                            putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).
                            putExtra("title", sharedPost.getTitle()).
                            putExtra("mediaId", "").
                            putExtra("siteId", sharedPost.getSiteID()).
                            putExtra("contentId", sharedPost.getContentID()));
                    break;

            }
        } else {
            MyUtility.openLinkInBrowser(sharedPost.getUrl(), context);

        }
    }

    /**
     * Toggles the favorite when online and records analytics with the new state; offline, a host
     * able to show network errors shows one. The post itself is always the target, whatever the
     * position.
     */
    private void handleFavoriteClick(int adapterPosition) {
        if (MyUtility.isConnected()) {
            String commentPostReply;
            if (commingFrom.equalsIgnoreCase("contentFeed")) {
                commentPostReply = "comment";
            } else {
                commentPostReply = "post";
            }
            favoriteApifeedContent(adapterPosition, favriouiteImage
                    , commentObject.getId(), !commentObject.getIsFavorited());
            sendMixPanelEventAction(MixPanelEvents.postFavorite, commentObject.getId()
                    , commentPostReply, !commentObject.getIsFavorited());
        } else if (!MyUtility.isConnected() && (getActivity() instanceof NetworkActivity)) {
            ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
        }
    }

    /**
     * Toggles the like on a saved post while no like request is still running, so taps cannot
     * overlap. The icon tag gives the new state, and analytics gets the same state.
     */
    private void handleLikeClick(int adapterPosition) {
        if (commentObject.getId() != null) {
            if (MyUtility.isConnected() && !commentObject.getId().isEmpty()) {
                if (!commentObject.isLikeUnlikeApiCallExecuting()) {
                    likeApifeedContent(likeImage, likeCount,
                            commentObject.getLikeId(),
                            commentObject.getId(), likeImage.getTag().toString().equalsIgnoreCase("likedempty"));
                    String commentPostReply;
                    if (commingFrom.equalsIgnoreCase("contentFeed")) {
                        commentPostReply = "comment";
                    } else {
                        commentPostReply = "post";
                    }
                    sendMixPanelEventAction(MixPanelEvents.postLike, commentObject.getId()
                            , commentPostReply, likeImage.getTag().toString().equalsIgnoreCase("likedempty"));
                }
            } else if (!MyUtility.isConnected() && (getActivity() instanceof NetworkActivity)) {
                ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
            }
        }
    }

    /**
     * Successful post responses are handled exactly like handleAPISuccess.
     */
    private void handleHTTPSuccess(ArrayList<com.oblalin.aurora.zeus.model.feed.ListOfItem> listOfItems) {
        this.handleAPISuccess(listOfItems);

    }

    /**
     * Completes a pending reply unless the server status is 'error', in which case its message
     * appears in a dialog. The request id travels as text in the response extensions and is parsed
     * back to match the pending row.
     */
    private void handleHTTPSuccessAddPostReply(APISuccessResponse success) {

        if (success != null && ((PostReply) success.getResponseData()).getStatus() != null) {
            rLayoutNodataAvailable.setVisibility(View.GONE);
            if (!((PostReply) success.getResponseData()).getStatus().equalsIgnoreCase("error")) {
                updateCommentAdded(((PostReply) success.getResponseData()).getResult(), 0,
                        Integer.parseInt((String) success.getResponseExtensions().get("requestId")));

            } else {
                dialogUtil.somethingWentWrongDialog(getActivity(), ((PostReply) success.getResponseData()).getMessage());
            }
        }

    }

    /**
     * Applies a successful like or favorite. A like result longer than five characters is taken as
     * the new like id and stored; shorter results leave it unchanged. Reply-row likes pass that
     * id, or an empty string, to the adapter for the row's position.
     */
    private void handleHTTPSuccessLikeFavoriteReply(APISuccessResponse success) {
        if (success.getResponseExtensions().get("request").equals("like")) {
            LikeUnlikeFeed response = ((LikeUnlikeFeed) success.getResponseData());
            String likeCommentID = "";
            if (response.getResult().toString() != null && !response.getResult().toString().isEmpty() && response.getResult().toString().length() > 5) {
                likeCommentID = response.getResult().toString();
                commentObject.setLikeId(likeCommentID);
            }
        } else if (success.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem((Boolean) success.getResponseExtensions().get("isfavorited"));
        } else if (success.getResponseExtensions().get("request").equals("likereplyadapter")) {
            LikeUnlikeFeed response = ((LikeUnlikeFeed) success.getResponseData());
            String likeReplyCommentId = "";
            if (response.getResult().toString() != null && !response.getResult().toString().isEmpty() && response.getResult().toString().length() > 5) {
                likeReplyCommentId = response.getResult().toString();
            }
            repliesAdapter.upadteAdapterOnLikeFavoriteResponseSuccess((Integer) success.getResponseExtensions().get("adapterPosition"), likeReplyCommentId);
        } else if (success.getResponseExtensions().get("request").equals("favoritereplyadapter")) {
            // nothing to update for a reply favorite
        }
    }

    /**
     * Completes a plain or image upload. A server record with the returned id and details replaces
     * the local entry with the same unique id, keeping its image flag, and analytics logs it as
     * image or file. The local file is marked for deletion at exit, and the thumbnail goes to 100
     * percent and shows as uploaded one second later.
     */
    private void handleHTTPSuccessNetwork(APISuccessResponse success) {
        if (success.getResponseData() instanceof FileResultResponse) {


            FileResultResponse fileResultResponse = (FileResultResponse) success.getResponseData();
            if (fileResultResponse != null && fileResultResponse.getFile_id() != null) {
                isFileUploading = false;
                MediaFileItems mediaFileItems = new MediaFileItems();
                mediaFileItems.setFileId(fileResultResponse.getFile_id());
                mediaFileItems.setName(fileResultResponse.getFileName());
                mediaFileItems.setTitle(fileResultResponse.getFileTitle());
                mediaFileItems.setSize((int) fileResultResponse.getFileSize());
                mediaFileItems.setType(fileResultResponse.getFileType());
                mediaFileItems.setVideo(false);
                mediaFileItems.setFileExtension(fileResultResponse.getFileExtension());
                mediaFileItems.setUniqueId(fileResultResponse.getUniqueId());
                mediaFileItems.setFilePath(fileResultResponse.getFilePath());


                for (int i = 0; i < attachedImagesFiles.size(); i++) {
                    if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(mediaFileItems.getUniqueId())) {

                        mediaFileItems.setImage(attachedImagesFiles.get(i).isImage());

                        attachedImagesFiles.set(i, mediaFileItems);

                        // Checks again whether every attachment now has an id, turning the post
                        // button on when they all do.
                        isAllFilesUploaded();
                        if (mediaFileItems.isImage()) {
                            sendMixPanelEventFileCreate(MixPanelEvents.postCreateImageAttach, fileResultResponse.getFile_id(), "local");
                        } else {
                            sendMixPanelEventFileCreate(MixPanelEvents.postCreateFileAttach, fileResultResponse.getFile_id(), "local");
                        }
                    }
                }

                isAllFilesUploaded();

                if (MyUtility.isValidString(mediaFileItems.getFilePath())) {
                    File file = new File(mediaFileItems.getFilePath());
                    // deleteOnExit removes the file only when the virtual machine exits normally.
                    file.deleteOnExit();
                }

                for (int i = 0; i < imageAttachments.size(); i++) {
                    if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(mediaFileItems.getUniqueId())) {
                        ImageAttachment imageAttachment1 = imageAttachments.get(i);
                        imageAttachment1.setProgress(100f);
                        imageAttachments.set(i, imageAttachment1);
                        imagesAdapter.notifyDataSetChanged();
                        updateProgressFinished(i, imageAttachment1);
                        break;

                    }
                }
            }
        }
    }

    /**
     * Handles an HTTP failure of the post request. Online with the feed on gives the not-found
     * screen; offline with the feed on passes the message and state to setErrorUI; with the feed
     * off the feed-disabled screen shows.
     */
    private void handleHttpError(HttpErrorResponse httpErrorResponse) {
        if (MyUtility.isConnected() && SharedPreferencesManager.isFeedOn()) {
            postCommentEditText.setText(null);
            nestedscrollView.setVisibility(View.GONE);
            postCommentEditText.setVisibility(View.GONE);
            rlPostContainer.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            title.setText(R.string.error_404);
            if (isComingFromNotification) {
                if (isComment) {
                    noresultstextview.setText(getString(R.string.error_feed_comment_not_found));
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "handleHttpError" + R.string.error_feed_comment_not_found);
                } else {
                    noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "handleHttpError" + R.string.error_feed_reply_not_found);
                }
            } else {
                noresultstextview.setText(getString(R.string.error_feed_reply_not_found));

            }
            MyUtility.hideKeyBoard(postCommentEditText);

        } else if (SharedPreferencesManager.isFeedOn()) {
            postCommentEditText.setText(null);
            nestedscrollView.setVisibility(View.GONE);
            postCommentEditText.setVisibility(View.GONE);
            rlPostContainer.setVisibility(View.GONE);
            // The last argument tells setErrorUI whether no older page remains.
            setErrorUI(httpErrorResponse.getMessage(), listFeed.size(), rLayoutNodataAvailable,
                    noresultstextview, noresultstextviewText, nextPageTokenLoadmore <= 0);
            MyUtility.hideKeyBoard(postCommentEditText);
        } else if (!SharedPreferencesManager.isFeedOn()) {
            postCommentEditText.setText(null);
            contentdetailNotificationLayout.setVisibility(View.GONE);
            nestedscrollView.setVisibility(View.GONE);
            postCommentEditText.setVisibility(View.GONE);
            rlPostContainer.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            title.setText("");
            noresultstextview.setText(getString(R.string.error_feed_disabled_title));
            MyUtility.hideKeyBoard(postCommentEditText);
        }
    }

    /**
     * Opens the profile of the author of the post's last reply: the own-profile screen for the
     * signed-in user, the other-profile screen for anyone else.
     */
    private void handleLastCommentUserClick(int adapterPosition) {
        ListOfRecentComment recentComment = commentObject.getRecentComments().getListOfRecentComments().get(commentObject.getRecentComments().getListOfRecentComments().size() - 1);
        if (recentComment.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).
                    putExtra("comingFrom", "contentFeed").
                    putExtra("contentType", "SelfProfile"));
        } else {
            Intent intent = new Intent(context, DetailActivity_All.class);
            intent.putExtra("peopleId", recentComment.getAuthoredBy().getUserId());
            intent.putExtra("comingFrom", "contentFeed");
            intent.putExtra("contentType", "OtherProfile");
            context.startActivity(intent);

        }

    }
    
    /**
     * Shows the post's attachments: intranet images and native videos in a grid of one, two or
     * three tiles, other files in a list. Tile sizes follow the screen width; beyond three images
     * a +N badge counts the rest, so five images show three tiles and +2. Each tile opens the
     * album viewer at its index.
     */
    private void handleListOfFiles() {

        if (commentObject.getListOfFiles() != null && commentObject.getListOfFiles().size() > 0) {
            // Intranet images and native videos go to the image grid, everything else to the file list
            List<ListOfFile> images = new ArrayList<>();
            List<ListOfFile> otherFile = new ArrayList<>();
            for (int i = 0; i < commentObject.getListOfFiles().size(); i++) {
                if ((commentObject.getListOfFiles().get(i).isImage() && (!MyUtility.isValidString(commentObject.getListOfFiles().get(i).getProvider()) || commentObject.getListOfFiles().get(i).getProvider().equals("intranet")))
                        || (MyUtility.isValidString(commentObject.getListOfFiles().get(i).getContext()) && commentObject.getListOfFiles().get(i).getContext().equalsIgnoreCase("native_video"))) {
                    images.add(commentObject.getListOfFiles().get(i));
                } else {
                    otherFile.add(commentObject.getListOfFiles().get(i));
                }
            }
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_detail_place_empty);
            if (images.size() > 0) {
                    Point size = new Point();
                    display.getSize(size);
                    int screenWidth = size.x;
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    display.getMetrics(displayMetrics);
                    int densityDpi = displayMetrics.densityDpi;
                    SharedPreferencesManager.getAccessToken();
                    imagesParentLayout.setVisibility(View.VISIBLE);
                    // A single picture keeps its own size in dp when narrower than the density
                    // value, else fills the width with 10 dp margins and centred gravity.
                    if (images.size() == 1) {
                        com.bumptech.glide.load.model.GlideUrl glideUrl;
                        if (MyUtility.isValidString(images.get(0).getContext()) && images.get(0).getContext().equalsIgnoreCase("native_video")) {
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                            singleImageViewPlay.setVisibility(View.VISIBLE);
                        } else {
                            singleImageViewPlay.setVisibility(View.GONE);
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        }
                        singleImageView.setVisibility(View.VISIBLE);
                        singleImageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.album_detail_place_empty));
                        threeImagesParentView.setVisibility(View.GONE);
                        twoImagesParentView.setVisibility(View.GONE);
                        glideManager.load(glideUrl)
                                .centerCrop()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        int imageWidth = resource.getMinimumWidth();
                                        int imageHeight = resource.getMinimumHeight();
                                        singleImageView.post(new Runnable() {

                                            @Override
                                            public void run() {
                                                if (imageWidth < densityDpi) {
                                                    singleImageView.getLayoutParams().width = MyUtility.convertDpToPixel(imageWidth, context);
                                                    singleImageView.getLayoutParams().height = MyUtility.convertDpToPixel(imageHeight, context);
                                                } else {
                                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                                    params.leftMargin = MyUtility.convertDpToPixel(10f, context);
                                                    params.rightMargin = MyUtility.convertDpToPixel(10f, context);
                                                    params.topMargin = MyUtility.convertDpToPixel(10f, context);
                                                    params.gravity = Gravity.CENTER;
                                                    singleImageView.setLayoutParams(params);
                                                }
                                                singleImageView.requestLayout();
                                            }
                                        });
                                        MyUtility.drawableToBitmap(resource, singleImageView);
                                    }
                                });

                    } else if (images.size() == 2) {
                        // Two square tiles share the width minus 25 dp; on a 1080 px screen at
                        // density 2.625 that is (1080 - 65) / 2 = 507 px each.
                        int viewWidth = (screenWidth - (int) MyUtility.dp2px(context, 25)) / 2;
                        singleImageView.setVisibility(View.GONE);
                        twoImagesParentView.setVisibility(View.VISIBLE);
                        threeImagesParentView.setVisibility(View.GONE);
                        com.bumptech.glide.load.model.GlideUrl glideUrl;
                        if (MyUtility.isValidString(images.get(0).getContext()) && images.get(0).getContext().equalsIgnoreCase("native_video")) {
                            firstImagePlay.setVisibility(View.VISIBLE);
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        } else {
                            firstImagePlay.setVisibility(View.GONE);
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        }
                        com.bumptech.glide.load.model.GlideUrl glideUrl1;

                        if (MyUtility.isValidString(images.get(1).getContext()) && images.get(1).getContext().equalsIgnoreCase("native_video")) {
                            secondImagePlay.setVisibility(View.VISIBLE);
                            glideUrl1 = GlideHeaders.getUrlWithHeaders(images.get(1).getThumbnail());
                        } else {
                            secondImagePlay.setVisibility(View.GONE);
                            glideUrl1 = GlideHeaders.getUrlWithHeaders(images.get(1).getThumbnail());
                        }
                        firstImage.setVisibility(View.VISIBLE);
                        firstImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                        firstImage.setMaxWidth(viewWidth);
                        firstImage.setMinimumWidth(viewWidth);
                        firstImage.setMaxHeight(viewWidth);
                        firstImage.setMinimumHeight(viewWidth);
                        firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImage.setMaxWidth(viewWidth);
                        secondImage.setMinimumWidth(viewWidth);
                        secondImage.setMaxHeight(viewWidth);
                        secondImage.setMinimumHeight(viewWidth);
                        secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        glideManager.load(glideUrl)
                                .centerCrop()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(firstImage);
                        secondImage.setVisibility(View.VISIBLE);
                        secondImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                        glideManager.load(glideUrl1)
                                .centerCrop()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(secondImage);
                    } else {
                        singleImageView.setVisibility(View.GONE);
                        threeImagesParentView.setVisibility(View.VISIBLE);
                        twoImagesParentView.setVisibility(View.GONE);
                        com.bumptech.glide.load.model.GlideUrl glideUrl, glideUrl1, glideUrl2;
                        if (MyUtility.isValidString(images.get(0).getContext()) && images.get(0).getContext().equalsIgnoreCase("native_video")) {
                            firstImageofthreePlay.setVisibility(View.VISIBLE);
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        } else {
                            firstImageofthreePlay.setVisibility(View.GONE);
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        }
                        if (MyUtility.isValidString(images.get(1).getContext()) && images.get(1).getContext().equalsIgnoreCase("native_video")) {
                            secondImageofthreePlay.setVisibility(View.VISIBLE);
                            glideUrl1 = GlideHeaders.getUrlWithHeaders(images.get(1).getThumbnail());
                        } else {
                            secondImageofthreePlay.setVisibility(View.GONE);
                            glideUrl1 = GlideHeaders.getUrlWithHeaders(images.get(1).getThumbnail());
                        }
                        if (MyUtility.isValidString(images.get(2).getContext()) && images.get(2).getContext().equalsIgnoreCase("native_video")) {
                            thirdImagePlay.setVisibility(View.VISIBLE);
                            glideUrl2 = GlideHeaders.getUrlWithHeaders(images.get(2).getThumbnail());
                        } else {
                            thirdImagePlay.setVisibility(View.GONE);
                            glideUrl2 = GlideHeaders.getUrlWithHeaders(images.get(2).getThumbnail());
                        }
                        // Three tiles share the width minus 30 dp, so the same screen gives (1080
                        // - 78) / 3 = 334 px each.
                        int viewWidth = (screenWidth - (int) MyUtility.dp2px(context, 30)) / 3;
                        firstImageofthree.setVisibility(View.VISIBLE);
                        firstImageofthree.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                        firstImageofthree.setMaxWidth(viewWidth);
                        firstImageofthree.setMinimumWidth(viewWidth);
                        firstImageofthree.setMaxHeight(viewWidth);
                        firstImageofthree.setMinimumHeight(viewWidth);
                        firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageofthree.setMaxWidth(viewWidth);
                        secondImageofthree.setMinimumWidth(viewWidth);
                        secondImageofthree.setMaxHeight(viewWidth);
                        secondImageofthree.setMinimumHeight(viewWidth);
                        secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        thirdImage.setMaxWidth(viewWidth);
                        thirdImage.setMinimumWidth(viewWidth);
                        thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        thirdImage.setMaxHeight(viewWidth);
                        thirdImage.setMinimumHeight(viewWidth);
                        imageCount.setMinimumHeight(viewWidth);
                        imageCount.setMinimumWidth(viewWidth);
                        glideManager.load(glideUrl)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(firstImageofthree);
                        secondImageofthree.setVisibility(View.VISIBLE);
                        secondImageofthree.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                        glideManager.load(glideUrl1)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(secondImageofthree);
                        thirdImage.setVisibility(View.VISIBLE);
                        thirdImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                        glideManager.load(glideUrl2)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(thirdImage);
                        // With more than three images the badge counts those without a tile.
                        if (images.size() > 3) {
                            imageCount.setVisibility(View.VISIBLE);
                            imageCount.setText("+" + (images.size() - 3));
                        } else {
                            imageCount.setVisibility(View.GONE);
                        }
                    }
                    // Tap handlers are set on every tile, hidden ones included, each with the
                    // index of the picture it shows.
                    registerImageClick(singleImageView, 0, images);
                    registerImageClick(firstImage, 0, images);
                    registerImageClick(firstImageofthree, 0, images);
                    registerImageClick(secondImage, 1, images);
                    registerImageClick(secondImageofthree, 1, images);
                    registerImageClick(thirdImage, 2, images);
                } else {
                    imagesParentLayout.setVisibility(View.GONE);
                    singleImageView.setVisibility(View.GONE);
                    threeImagesParentView.setVisibility(View.GONE);
                    twoImagesParentView.setVisibility(View.GONE);
            }
            if (otherFile.size() > 0) {
                fileParentLayout.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are built on each draw.
                FilesAdapterFeed filesAdapter = new FilesAdapterFeed(otherFile, filesRecyclerView, true, siteId);
                filesRecyclerView.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
                filesRecyclerView.setNestedScrollingEnabled(false);
                filesRecyclerView.setLayoutManager(mLayoutManager);
                filesRecyclerView.setItemAnimator(new DefaultItemAnimator());
                filesRecyclerView.setAdapter(filesAdapter);
            } else {
                fileParentLayout.setVisibility(View.GONE);
            }
        } else {
            fileParentLayout.setVisibility(View.GONE);
            imagesParentLayout.setVisibility(View.GONE);
            singleImageView.setVisibility(View.GONE);
            threeImagesParentView.setVisibility(View.GONE);
            twoImagesParentView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the shared content's picture with a placeholder chosen by type, or for events the date
     * block instead; blog posts also get a shared-by line. Other types leave the picture view
     * visible without loading anything.
     */
    private void handleLoadSharedPostImage(String type, String sharedPostImage, String createdBy) {
        llDateLayout.setVisibility(View.GONE);
        ivSharedPost.setVisibility(View.VISIBLE);
        switch (type) {
            case "blog_post":
            case "blogpost":
                tvSharedPostCategoryandDate.setText(context.getString(R.string.common_share_by, createdBy));
                loadSharedPostImage(R.drawable.blog_placeholder_content, sharedPostImage);
                break;
            case "page":
                loadSharedPostImage(R.drawable.page_placeholder_content, sharedPostImage);
                break;
            case "album":
                loadSharedPostImage(R.drawable.album_placeholder_content, sharedPostImage);
                break;
            case "event":
                llDateLayout.setVisibility(View.VISIBLE);
                ivSharedPost.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A people mention opens the own or other profile; without an id the URL goes to the
     * unsupported-link handler. A site mention opens that site. Other types do nothing.
     */
    private void handleMentionedLinkClick(ListOfMention listOfMentions, String url) {
        switch (listOfMentions.getType()) {
            case "People":
                String id = listOfMentions.getId();
                if (id != null && id.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "SelfProfile"));
                } else if (id != null) {
                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class)
                            .putExtra("peopleId", id)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "OtherProfile"));
                } else {
                    MyUtility.handleUnsupportedLinks(getActivity(), url, false);
                }
                break;
            case "Site":
                handleMentionedSiteClick(listOfMentions.getId(), listOfMentions.getName());
        }

    }

    /**
     * Opens the site screen for the mentioned site, passing the site id both as site id and as
     * group id.
     */
    private void handleMentionedSiteClick(String siteId, String siteName) {
        getActivity().startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class)
                .putExtra("contentType", "SiteRequest")
                .putExtra("siteId", siteId)
                .putExtra("comingFromLink", true)
                .putExtra("title", siteName)
                .putExtra("chatterGroupId", siteId)
                .putExtra("landTo", "0"));
    }

    /**
     * Opens the own profile when the mentioned user is the signed-in user, else that user's
     * profile.
     */
    private void handleMentionedUser(AuthoredBy clickedMentionedUserObject) {

        if (clickedMentionedUserObject.getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", clickedMentionedUserObject.getUserId()).putExtra("contentType", "OtherProfile"));
        }
    }

    /**
     * Resolves a tapped link in this order: a mention on the item, a topic, which starts a global
     * search with its name, the reply author's profile URL, and lastly the page script, whose
     * result goes to the internal link handler.
     */
    private void handleNavigationForClickedLinks(Object listOfTopics, String url, int position) {
        ListOfMention listOfMentions = getClickedMentionedLink(listOfTopics, url);
        if (listOfMentions == null) {
            ListOfTopic listOfTopic = getClickedTopicObject(listOfTopics, url);
            if (listOfTopic != null) {
                SharedPreferencesManager.getInstance().setCurrentSearchItem("");
                MyUtility.callGlobleSearch(listOfTopic.getName(), getActivity());
            } else if (getClickedMentionedUserObject(url, position) != null) {
                handleMentionedUser(getClickedMentionedUserObject(url, position));
            } else {
                evaluateJavaScript(url);
            }
        } else {
            handleMentionedLinkClick(listOfMentions, url);
        }
    }

    /**
     * Opens the post author's profile, own or other.
     */
    private void handleProfileClick(int position) {
        if (commentObject.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", commentObject.getAuthoredBy().getUserId()).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
        }
    }

    /**
     * Fills the shared-content card of a link post: type label, with blog posts using the
     * localised name in upper case, title, site name and date, picture by type, and for events the
     * day and month from the start time.
     */
    private void handleSharedPost(com.oblalin.aurora.zeus.model.feed.ListOfItem feedDataItem) {
        sharedPost.setVisibility(View.VISIBLE);
        String eventTime;
        String authorName = "";
        if (feedDataItem.getLink().getAuthoredBy() != null) {
            authorName = feedDataItem.getLink().getAuthoredBy().getName();
        }
        if (feedDataItem.getLink().getType().equalsIgnoreCase("blogpost")) {
            tvSharedPostType.setText(getResources().getString(R.string.content_list_type_blog_post).toUpperCase());
        } else {
            tvSharedPostType.setText(feedDataItem.getLink().getType());
        }
        tvSharedPostTitle.setText(feedDataItem.getLink().getTitle());

        String authorSiteName = "";
        if (feedDataItem.getLink().getSite() != null) {
            authorSiteName = feedDataItem.getLink().getSite().getName();
        }
        eventTime = MyUtility.getCommentCreatedDate(feedDataItem.getLink().getCreatedAt(), false, getActivity());

        tvSharedPostCategoryandDate.setText(getString(R.string.feed_shared_content, authorSiteName, eventTime));

        handleLoadSharedPostImage(feedDataItem.getLink().getType().toLowerCase(), feedDataItem.getLink().getImgTHUMB720BY480URL(), authorName);
        if (feedDataItem.getLink().getType().equalsIgnoreCase("event")) {
            tvDay.setBackgroundColor(SharedPreferencesManager.getBrandColor());
            tvDay.setText(MyUtility.getEventCalendarMonth(feedDataItem.getLink().getStartsAt(), true, getActivity()));
            tvMonth.setText(MyUtility.getEventCalendarDate(feedDataItem.getLink().getStartsAt(), true, getActivity()));
        }
    }


    /**
     * Opens the linked content's detail screen by type; other types do nothing.
     */
    private void handleSharedPostClick(int position) {
        Link link = commentObject.getLink();
        if (link != null) {
            try {
                if (link.getType() != null) {
                    if (link.getType().equalsIgnoreCase("Event")) {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", link.getTitle()).putExtra("siteId", link.getSite().getId()).putExtra("contentId", link.getId()));

                    } else if (link.getType().equalsIgnoreCase("Album")) {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", link.getTitle()).putExtra("mediaId", "").putExtra("siteId", link.getSite().getId()).putExtra("contentId", link.getId()));

                    } else if (link.getType().equalsIgnoreCase("Page")) {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", link.getTitle()).putExtra("siteId", link.getSite().getId()).putExtra("contentId", link.getId()));

                    } else if ((link.getType().equalsIgnoreCase("blog_post") || link.getType().equalsIgnoreCase("BlogPost"))) {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "BlogDetail").putExtra("title", link.getTitle()).putExtra("contentId", link.getId()));
                    }
                }
            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();
                BugFenderUtil.logErrorModule(ex);
            }
        }
    }


    /**
     * Resolves a picked URI to a file descriptor with the progress dialog showing. Attachment-flow
     * picks go to attachmentFile; gallery picks are checked: oversized or unsupported ones are
     * flagged, valid ones rendered and uploaded. Any failure shows the unsupported-file toast.
     */
    private void handleUriData(final Uri uri, final boolean isLastElement, final boolean isAttachmentFlow) {
        progressDialog.show();
        // The work runs 100 ms later, after the progress dialog has been shown.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The lookup runs on the IO scheduler and its results come back on the main
                // thread.
                FileAttachmentPath.INSTANCE.getFilePath(getContext(), uri).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<UriFileDescriptor>() {
                    @Override
                    public void onComplete() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        fileNotSupported();
                    }

                    @Override
                    public void onNext(UriFileDescriptor fileDescriptor) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (isAttachmentFlow) {
                            attachmentFile(uri, fileDescriptor);
                        } else {
                            if (videoMediaManager.isFileSizeGreater(fileDescriptor.getFileSize())) {
                                isShowSizeGreater = true;
                                // Dialogs appear only when this was the last item picked; the
                                // flags set for earlier items persist so their problems can show
                                // then.
                                showErrorDialog(isLastElement);
                            } else {
                                String mimeType = FileUtil.getMime(getContext(), uri);
                                if (!(MyUtility.checkIfImage(mimeType)) && !videoMediaManager.checkIfVideo(fileDescriptor.getFileExtenstion())) {
                                    isFileExtensionNotSupported = true;
                                    showErrorDialog(isLastElement);
                                } else {
                                    renderTheSelectedImage(uri, fileDescriptor);
                                    showErrorDialog(isLastElement);
                                }
                            }
                        }
                    }
                });

            }
        }, 100);
    }

    /**
     * Hides both attachment areas while suggestions are shown; showFilesLayout later brings back
     * whichever has content.
     */
    private void hideFilesLayout() {
        photosLayout.setVisibility(View.GONE);
        attachedfilesLinearLayout.setVisibility(View.GONE);
    }


    /**
     * this function is used to hide shimmer.
     */
    private void hideSkeletonLayout() {
        // The isAdded check skips the work once the fragment has left its activity.
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }

    }

    /**
     * this function is used to load the web view containing java script to display on screen.
     */
    private void initializeWebViewForJavaScriptEvaluation() {
        wbPlaceHolderForJavaScriptEvaluation.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

        });
        // Loads the comment script with the instance's base URL as origin, so evaluateJavaScript
        // can later call its functions.
        wbPlaceHolderForJavaScriptEvaluation.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), MyUtility.AntiXSS(MyUtility.getCommentsJStoLoad()), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl());
    }


    /**
     * Sets the post button from the attachments and text and returns whether every attachment is
     * uploaded. An entry counts when it has a file id or a video upload object; the first that has
     * neither shows the spinner and returns false. With two entries both uploaded, the last pass
     * finds count 2 and enables the button. Without attachments the button follows the trimmed
     * text.
     */
    private boolean isAllFilesUploaded() {
        if (attachedImagesFiles.size() > 0) {
            int count = 0;
            for (int i = 0; i < attachedImagesFiles.size(); i++) {
                if (attachedImagesFiles.get(i).getFileId().isEmpty() && attachedImagesFiles.get(i).getKalturaFileObject() == null) {
                    disalePostButton_Hide();
                    return false;
                } else {

                    count++;

                    if (i == attachedImagesFiles.size() - 1 && count == attachedImagesFiles.size()) {
                        enablePostButton();
                        return true;
                    }
                }
            }
        } else {
            if (postCommentEditText.getText().toString().trim().length() > 0) {
                enablePostButton();
            } else {
                isFileUploading = false;

                disablePostButton();
            }
        }
        return false;

    }


    /**
     * Handles show-previous. On a notification screen with fewer than 25 replies shown, replies
     * come from the post model, which holds the whole first load: first up to the last thirteen,
     * then all. Otherwise a page of ten older replies is requested and prepended when it arrives.
     */
    private void loadMoreData() {

        if (isComingFromNotification && listFeed.size() < PAGE_SIZE_NOTIFICATION && !reloadInitating) {


            progress_showMoreReplies.setVisibility(View.VISIBLE);
            if (listFeed.size() <= PAGE_SIZE_FIRST_TIME) {
                listFeed.clear();

                // With 20 replies held, the first expansion shows replies 7 to 19.
                if (commentObject.getRecentComments().getListOfRecentComments().size() >= 13) {
                    listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments().subList(
                            commentObject.getRecentComments().getListOfRecentComments().size() - 13,
                            commentObject.getRecentComments().getListOfRecentComments().size()));
                } else {
                    listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments());
                }
            } else {
                listFeed.clear();

                listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments());
            }
            showPreviousReplieslayout.setEnabled(true);
            updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());
            repliesAdapter.notifyDataSetChanged();
            progress_showMoreReplies.setVisibility(View.GONE);


        } else {

            isFirstTwentyFiveRecordsLoaded = true;
            progress_showMoreReplies.setVisibility(View.VISIBLE);
            replyLoadMoreViewModel.getMoreReply(nextPageTokenLoadmore,
                    commentObject.getId(), PAGE_SIZE_DEFAULT);

        }


    }


    /**
     * Builds the fragment by passing these arguments to its constructor in the same order.
     */
    public static BaseFragment newInstance(boolean isBackToNotification, String status, com.oblalin.aurora.zeus.model.feed.ListOfItem object, boolean isFromContentDetails, boolean isFirstMoreReplyLoad, boolean hasHiddenInterestSite, String feedPostId) {

        ReplyFragment replyFragment = new ReplyFragment(isBackToNotification, status, object, isFromContentDetails, isFirstMoreReplyLoad, hasHiddenInterestSite, feedPostId);
        return replyFragment;
    }

    /**
     * Loads the shared content's thumbnail with postError as both placeholder and error picture;
     * without a URL, that drawable is shown as a background instead.
     */
    private void loadSharedPostImage(int postError, String thumbnailURL) {

        // All three placeholders are tinted for dark mode first.
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.blog_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);

        if (MyUtility.isValidString(thumbnailURL)) {
            ivSharedPost.setVisibility(View.VISIBLE);
            iv_shared_post_view_placeholder.setVisibility(View.GONE);
            new PicassoUtility.PicassoUtilityBuilder(thumbnailURL, ivSharedPost).setPlaceholderResId(postError).setTransformation(MyUtility.getTransformation(context)).setErrorImageId(postError).build().loadImage();

        } else {
            ivSharedPost.setVisibility(View.GONE);
            iv_shared_post_view_placeholder.setVisibility(View.VISIBLE);
            iv_shared_post_view_placeholder.setBackgroundResource(postError);
        }

    }

    /**
     * This function makes the hastag and mentioned people names clickable
     */
    private String makeLinksInBody(String comment) {
        // Wraps each '@name' or '#name' of a chosen mention in an anchor pointing to 'dummyUrl',
        // which handleLinkClick ignores, so names look like links in the pending row without
        // navigating. Nothing changes when no mention was chosen or the text has neither sign.
        if (userMentionedList.size() > 0) {
            if (comment.contains("@") || comment.contains("#")) {
                String linkedComment = comment;
                for (int i = 0; i < userMentionedList.size(); i++) {
                    if (comment.contains("@" + userMentionedList.get(i).getName())) {

                        linkedComment = linkedComment.replace("@" + userMentionedList.get(i).getName(), "<a href=" + "dummyUrl" + ">" + "@" + userMentionedList.get(i).getName() + "</a>");
                    } else if (linkedComment.contains("#" + userMentionedList.get(i).getName())) {
                        linkedComment = linkedComment.replace("#" + userMentionedList.get(i).getName(), "<a href=" + "dummyUrl" + ">" + "#" + userMentionedList.get(i).getName() + "</a>");
                    }
                }
                comment = linkedComment;
            }
        }

        return comment;

    }


    /**
     * Registers the observer that handles the add reply response.
     */
    private void observerAddPostReply() {


        replyAddPostObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {


                // Responses arriving after the fragment is detached are ignored. Any response
                // closes the translucent dialog; errors mark the matching pending row failed,
                // using the request id stored as text in the response extensions.
                if (isAdded()) {
                    dialogUtil.hideTranslucentDialog();
                    if (networkResponse.getNetworkResposnse() != null) {

                        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                            handleHTTPSuccessAddPostReply((APISuccessResponse) networkResponse.getNetworkResposnse());

                        } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                            updateCommentAddedFailed((String) ((APIErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody"), 0, Integer.parseInt((String) ((APIErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("requestId")));


                        } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                            updateCommentAddedFailed((String) ((HttpErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody"), 0, Integer.parseInt((String) ((HttpErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("requestId")));


                        }
                    }
                }
            }
        };


    }

    /**
     * Registers the observer that handles the reply like response.
     */
    private void observerLikeFavoriteReply() {


        replyLikeFavoriteObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {


                // Any response clears the running flag so the next like tap is accepted, then
                // success or rollback handling follows.
                if (isAdded()) {

                    commentObject.setLikeUnlikeApiCallExecuting(false);

                    if (networkResponse.getNetworkResposnse() != null) {

                        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                            handleHTTPSuccessLikeFavoriteReply((APISuccessResponse) networkResponse.getNetworkResposnse());

                        } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                            APIErrorResponse apiErrorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                            handleAPIErrorLikeFavoriteReply(apiErrorResponse);

                        } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                            HttpErrorResponse httpErrorResponse = (HttpErrorResponse) networkResponse.getNetworkResposnse();
                            handleAPIErrorLikeFavoriteReplyHttpError(httpErrorResponse);

                        }
                    }
                }
            }
        };


    }


    /**
     * Follows alert changes on the bus until onDestroyView clears viewDisposable. An update shows
     * the bar and starts alert polling, a removal hides it, and a show request shows it. Errors
     * are only printed.
     */
    private void registerAlertEvent() {

        viewDisposable.add(AlertEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) {

                if (isAdded()) {
                    if (alertEvent.isAlertUpdated()) {
                        showSnackBar();
                        SyncServerOperations.getInstance().alertPollingApi();
                    } else if (alertEvent.isAlertRemoved()) {
                        hideSnackBar();
                    } else if (alertEvent.isShowAlert()) {
                        showSnackBar();
                    }
                }

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MyUtility.print("error " + throwable);
            }
        }));


    }


    /**
     * Opens the album viewer at position, with the whole image list passed as JSON.
     */
    private void registerImageClick(ImageView mediaIcon, int position, final List<ListOfFile> imagesList) {

        mediaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                context.startActivity(new Intent(context, AlbumViewerActivity.class).putExtra("IS_SCREEN_FEED_REPLY", true).putExtra("comingFrom", "comment").putExtra("myjsons", new Gson().toJson(imagesList))

                        .putExtra("position", position));

            }
        });


    }


    /**
     * Only successful previews are used; errors and responses after detaching are dropped.
     */
    private void registerLinkObserver() {
        feedLinkObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(final NetworkResponse networkResponse) {
                if (networkResponse != null && isAdded()) {
                    if (networkResponse.getNetworkResposnse() != null) {
                        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {

                            feedLinkResponse((ExternalLink) networkResponse.getNetworkResposnse().getResponseData());
                        }
                    }
                }
            }
        };
    }

    /**
     * Removes the attachment with uniqueId, cancelling its upload in the video manager when it is
     * a video, then re-evaluates the post button.
     */
    private void removeFromUploadList(String uniqueId) {
        if (attachedImagesFiles.size() > 0) {
            for (int i = 0; i < attachedImagesFiles.size(); i++) {
                if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(uniqueId)) {
                    if (attachedImagesFiles.get(i).isVideo() == true) {
                        videoMediaManager.removeUpload(attachedImagesFiles.get(i));
                    }

                    attachedImagesFiles.remove(i);
                    isAllFilesUploaded();
                }

            }


        }


    }

    /**
     * This will remove any offline replies which is present into the item object
     * */
    private com.oblalin.aurora.zeus.model.feed.ListOfItem removeOfflineReplies(com.oblalin.aurora.zeus.model.feed.ListOfItem feedItem) {
        // Removes, through the iterator, every reply without a valid id, so the given item itself
        // is changed and returned.
        if (feedItem != null && feedItem.getRecentComments() != null && feedItem.getRecentComments().getListOfRecentComments() != null) {
            List<ListOfRecentComment> validRepliesList = feedItem.getRecentComments().getListOfRecentComments();
            if (validRepliesList.size() > 0) {
                ListIterator<ListOfRecentComment> replyListIterator = validRepliesList.listIterator();
                while (replyListIterator.hasNext()) {
                    ListOfRecentComment feedReply = replyListIterator.next();
                    if (!MyUtility.isValidString(feedReply.getId())) {
                        replyListIterator.remove();
                    }
                }
            }
        }
        return feedItem;
    }

    /**
     * Scrolls the page so the reply at the given index comes into view one second later, after the
     * list has been laid out. -1 does nothing.
     */
    private void scrollToHighlightedPosition(int positionToScrolllocal) {
        if (positionToScrolllocal == -1) return;
        try {
            repliesRecyclerView.postDelayed(() -> {
                if (isAdded()) {
                    try {
                        // The target is the main layout's height minus the list's height plus the
                        // child's offset; errors, for example a child not yet laid out, are
                        // logged.
                        float y = rootView.get().findViewById(R.id.lmainLayout).getHeight() - repliesRecyclerView.getHeight() + repliesRecyclerView.getChildAt(positionToScrolllocal).getY();
                        nestedscrollView.smoothScrollTo(0, (int) y);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BugFenderUtil.logErrorModule(e);
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    /**
     * This will remove the background highlights on the selected item when it is near the given position
     */
    private void removeitemBorderLater(float y) {
        // The child index is positionToScroll itself, the reply's index in listFeed.
        View highlightedChild = repliesRecyclerView.getChildAt(positionToScroll);
        if (highlightedChild == null) {
            return;
        }
        float posToRemoveBackground = repliesRecyclerView.getY() + highlightedChild.getY();
        // The five-second clearing starts when the highlighted row lies within 300 px of the
        // scroll position.
        if (posToRemoveBackground == y || ((posToRemoveBackground > (y - (float) 300.00)) && (posToRemoveBackground < (y + (float) 300.00)))) {
            removeBorderAfter5Sec(5000);
        }
    }

    /**
     * Adds a checked gallery pick as a thumbnail, turns the post button off until it uploads, and
     * starts the upload.
     */
    private void renderTheSelectedImage(Uri uri, UriFileDescriptor descriptor) {
        MediaFileItems mediaFileItems = createAttachedFileObject(uri, descriptor);
        isAllFilesUploaded();
        uploadFileWithRequiredCompression(mediaFileItems, false, uri);
        imagesAdapter.notifyItemInserted(imageAttachments.size());
    }

    /**
     * Builds the voting view: one radio button per answer, whose id is the answer's index, plus
     * the vote button and total. Voting updates the poll locally, recomputes whole-number
     * percentages, redraws the post, sends the vote and posts a bus event. With answers at 1 and
     * 1, voting for the first gives 2 and 1 of 3, so 66 and 33.
     */
    private void renderVotingView(LinearLayout sentReplyLayout, com.oblalin.aurora.zeus.model.feed.ListOfItem listofItem) {
        Poll poll = listofItem.getPoll();
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int dimen = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        layoutParams.setMargins(dimen, dimen, dimen, 0);
        sentReplyLayout.removeAllViews();
        RadioGroup pollOptionGroup = new RadioGroup(context);
        sentReplyLayout.addView(pollOptionGroup, layoutParams);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with sentReplyLayout as root attaches the layout to it and returns that root,
        // so the finds search the whole container.
        View view = layoutInflater.inflate(R.layout.poll_vote_layout, sentReplyLayout);
        TextView voteButton = view.findViewById(R.id.tvtVoteButtom);
        TextView votecountTExtView = view.findViewById(R.id.tvVoteCount);
        String totalVoteCount = "";
        // One vote uses the singular word; zero and more than one use the plural.
        if (poll.getTotalVotes() <= 1 && poll.getTotalVotes() != 0)
            totalVoteCount = poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_singular);
        else totalVoteCount = poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_plural);
        votecountTExtView.setText(totalVoteCount);
        votecountTExtView.setText(totalVoteCount);
        // The button looks active only once an answer is chosen.
        if (poll.getSelectedPollPosition() > -1) {
            voteButton.setTextColor(SharedPreferencesManager.getBrandColor());
            voteButton.setBackground(getGradient(true));
        } else {
            voteButton.setBackground(getGradient(false));
            voteButton.setTextColor(SharedPreferencesManager.get80BrandColor());
        }
        int id = 0;
        for (ListOfAnswer items : poll.getListOfAnswers()) {
            RadioButton rb = new RadioButton(context);
            createRadioButtonSelector(rb);
            LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rprms.setMargins(0, 10, 0, 0);
            rb.setLayoutParams(rprms);
            rb.setPadding(30, 30, 30, 30);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            rb.setId(id++);
            rb.setBackgroundResource(R.drawable.poll_background);
            rb.setText(items.getTitle());
            pollOptionGroup.addView(rb);
        }
        if (poll.getSelectedPollPosition() > -1)
            pollOptionGroup.check(poll.getSelectedPollPosition());
        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A working connection is checked before voting, and nothing happens without a
                // chosen answer.
                if (MyUtility.hasActiveInternetConnection(context)) {
                    FireBaseAnalytics.getInstance().sendPollTappedEvent();
                    int selectedPollPosition = poll.getSelectedPollPosition();
                    if (selectedPollPosition > -1) {
                        poll.setHasVoted(true);
                        poll.getListOfAnswers().get(selectedPollPosition).setVoteCount(poll.getListOfAnswers().get(selectedPollPosition).getVoteCount() + 1);
                        poll.setTotalVotes(poll.getTotalVotes() + 1);
                        for (ListOfAnswer items : poll.getListOfAnswers()) {
                            // Integer division truncates, so 2 of 3 votes gives 66 rather than 67.
                            items.setPercentage((items.getVoteCount() * 100) / poll.getTotalVotes().intValue());
                        }
                        configureViewHolderBlogPosts();
                        updateVote(listofItem.getId(), poll.getListOfAnswers().get(selectedPollPosition).getId());
                        FeedVoteEvent feedVoteEvent = new FeedVoteEvent(listofItem.getId());
                        FeedVoteEventBus.FeedEventBusInstance.getInstance().sendEvent(feedVoteEvent);
                    }
                }
            }
        });
        // Choosing an answer activates the button and records the choice in the poll and in
        // selectedVotePosition.
        pollOptionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                voteButton.setTextColor(SharedPreferencesManager.getBrandColor());
                voteButton.setBackground(getGradient(true));
                poll.setSelectedPollPosition(checkedId);
                selectedVotePosition = checkedId;
            }
        });
    }

    /**
     * Builds the results view: for each answer its title, a progress bar at its percentage and a
     * line with votes and percentage, then a divider. The pattern '##.##' prints at most two
     * decimals, so 66.666 shows as 66.67.
     */
    private void renderVotedView(LinearLayout votedViewLayout, com.oblalin.aurora.zeus.model.feed.ListOfItem listofItem) {
        Poll poll = listofItem.getPoll();
        votedViewLayout.removeAllViews();
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams mainLayoutParams;
        mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int dimen = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        mainLayoutParams.setMargins(dimen, dimen, dimen, 0);
        mainLayout.setLayoutParams(mainLayoutParams);
        votedViewLayout.addView(mainLayout, mainLayoutParams);
        for (ListOfAnswer pollitem : poll.getListOfAnswers()) {
            CustomTextView_Semibold pollText = new CustomTextView_Semibold(context);
            mainLayout.addView(pollText);
            pollText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            pollText.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            pollText.setText(pollitem.getTitle());
            ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progress.getIndeterminateDrawable().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
            progress.setProgressTintList(ColorStateList.valueOf(SharedPreferencesManager.getBrandColor()));
            progress.setProgress((int) pollitem.getPercentage());
            progress.setScaleY(1.5f);
            mainLayout.addView(progress);
            CustomTextView_Regular percentageText = new CustomTextView_Regular(context);
            LinearLayout.LayoutParams calculatedlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            calculatedlayoutParams.setMargins(0, 0, 0, 10);
            percentageText.setLayoutParams(calculatedlayoutParams);
            mainLayout.addView(percentageText);
            percentageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            percentageText.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            String votetext = "";
            if (pollitem.getVoteCount() <= 1 && pollitem.getVoteCount() != 0)
                votetext = pollitem.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_singular);
            else
                votetext = pollitem.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_plural);
            DecimalFormat df = new DecimalFormat("##.##");
            percentageText.setText(votetext + " (" + df.format(pollitem.getPercentage()) + "%)");
        }
        // Added a simple view to create a horizontal line in a linear layout
        View view = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.line_height));
        layoutParams.setMargins(0, dimen, 0, 0);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(context.getColor(R.color.systemgrey5));
        votedViewLayout.addView(view);
    }

    /**
     * Sends an analytics event with the post id and type; a JSON failure is logged and the event
     * is still sent.
     */
    private void sendMixPanelEvent(MixPanelEvents mixPanelEvents, String postType, String replyId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("post_id", replyId);
            properties.put("post_type", postType);
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, properties);
    }

    /**
     * Adds an action from isEnable: like or unlike for likes, favorite or unfavorite for
     * favorites, empty for other events.
     */
    private void sendMixPanelEventAction(MixPanelEvents mixPanelEvents, String postId, String postType, boolean isEnable) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("post_id", postId);
            properties.put("post_type", postType);
            String action = "";
            if (mixPanelEvents == MixPanelEvents.postLike) {
                action = isEnable ? "like" : "unlike";
            } else if (mixPanelEvents == MixPanelEvents.postFavorite) {
                action = isEnable ? "favorite" : "unfavorite";
            }
            properties.put("action", action);
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, properties);
    }

    /**
     * The source is 'site_feed' for a site feed, 'main_feed' from the home feed, the lower-cased
     * content type from a content feed that has one, else 'main_feed'; a content type of Page
     * gives 'page'.
     */
    private void sendMixPanelEventPostCreate(MixPanelEvents mixPanelEvents, String replyId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("post_id", replyId);
            properties.put("post_type", "reply");
            String source = isSiteFeed ? "site_feed" : (commingFrom.equalsIgnoreCase("homefeed") ? "main_feed" : ((commingFrom.equalsIgnoreCase("contentFeed") && MyUtility.isValidString(contentTypeString)) ? contentTypeString.toLowerCase() : "main_feed"));
            properties.put("source", source);
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, properties);
    }

    /**
     * The third argument is filed as the video size, the image size or the file type depending on
     * the event; callers pass 'local', a provider name or a byte count.
     */
    private void sendMixPanelEventFileCreate(MixPanelEvents mixPanelEvents, String fileId, String fileSize) {
        JSONObject properties = new JSONObject();
        try {
            if (mixPanelEvents == MixPanelEvents.postCreateVideoAttach) {
                properties.put("video_id", fileId);
                properties.put("video_size", fileSize);
            } else if (mixPanelEvents == MixPanelEvents.postCreateImageAttach) {
                properties.put("file_id", fileId);
                properties.put("image_size", fileSize);
            } else {
                properties.put("file_id", fileId);
                properties.put("file_type", fileSize);
            }
            properties.put("post_type", "reply");
            String source = isSiteFeed ? "site_feed" : (commingFrom.equalsIgnoreCase("homefeed")?  "main_feed":((commingFrom.equalsIgnoreCase("contentFeed") && MyUtility.isValidString(contentTypeString)) ? contentTypeString.toLowerCase() : "main_feed"));
            properties.put("source", source);
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, properties);
    }

    /**
     * Opens a video link, choosing by provider; a null link does nothing.
     */
    private void sendToVideoActivity(ExternalLink externalLink) {
        if (externalLink == null) return;

        if (externalLink.getProviderName() != null && externalLink.getProviderName().equalsIgnoreCase("microsoftstream")) {
            // Microsoft Stream videos are opened through their own handler
            MyUtility.openMSStreamVideo(externalLink.getUrl(), context);
        } else {
            // Another named provider opens in the browser; links with embed HTML open the video
            // screen with the URL taken from the iframe; one provider uses its own video URL;
            // everything else passes the link URL.
            if (MyUtility.isValidString(externalLink.getProviderName()) && externalLink.getProviderName().equalsIgnoreCase("Panopto")) {
                MyUtility.openLinkInBrowser(externalLink.getUrl(), context);
            } else if (MyUtility.isValidString(externalLink.getHtml())) {
                Intent intent = new Intent(context, LinkVideosViewActivity.class);
                intent.putExtra("comingFrom", "comment");
                String url = MyUtility.parseVideoUrlFromIframe(externalLink.getHtml());
                intent.putExtra("url", url);
                context.startActivity(intent);
            } else if ("vbrick".equalsIgnoreCase(externalLink.getProviderName())){
                Intent intent = new Intent(context, LinkVideosViewActivity.class);
                intent.putExtra("comingFrom", "comment");
                intent.putExtra("url", externalLink.getvBrickVideoUrl());
                context.startActivity(intent);
            }else {
                Intent intent = new Intent(context, LinkVideosViewActivity.class);
                intent.putExtra("comingFrom", "comment");
                intent.putExtra("url", externalLink.getUrl());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Switches the failed row back to type 'post' so it no longer shows as failed while the retry
     * runs.
     */
    private void retryingFailedComment(String postCommentFailed, int feedItemPosition, int filesimiliarFeedItem) {
        if (listFeed != null && listFeed.size() > 0 && listFeed.size() >= feedItemPosition) {
            listFeed.get(feedItemPosition).setPostType("post");
            repliesAdapter.notifyItemChanged(feedItemPosition);
        }
    }

    /**
     * Marks the range as a mention span, inclusive at the start and exclusive at the end, so text
     * inserted at its start joins it while text at its end does not, then restores the text
     * watcher.
     */
    private void setMentionSpan(int startOfMention, int endOfMention, String displayName) {
        MentionSpan mentionSpan = new MentionSpan(displayName + " ");
        postCommentEditText.getText().setSpan(mentionSpan, startOfMention, endOfMention, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        postCommentEditText.addTextWatcher();
    }

    /**
     * The header reads comment on notification screens and replies otherwise.
     */
    private void setTitle(String from) {
        if (isComingFromNotification){
            title.setText(getResources().getString(R.string.screen_title_comment));
        }else {
            title.setText(getResources().getString(R.string.common_feed_reply_plural));
        }
    }

    /**
     * Shows the unsupported-format and file-too-large dialogs only when asked to; each flag is
     * cleared when its dialog is dismissed.
     */
    private void showErrorDialog(boolean error) {
        if (error && isFileExtensionNotSupported) {
            showFileNotSupporedErrorDialog();
        }
        if (error && isShowSizeGreater) {
            showFileSizeErrorDialog();
        }
    }

    private void showFileNotSupporedErrorDialog() {
        //Prompt a message to the user to let them know that the file format is not supported and dismiss the dialog
        DialogInterface.OnClickListener onPositiveClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clearing the flag lets the next pick start clean.
                isFileExtensionNotSupported = false;
                dialogInterface.dismiss();
            }
        };
        dialogUtil.genricDialog(getActivity(), getString(R.string.error_title_format_not_supported),
                getString(R.string.error_message_format_not_supported),
                getString(R.string.common_ok), null,
                onPositiveClickListener, null, null);
    }

    private void showFileSizeErrorDialog() {
        //Prompt a message to the user to let them know that the file maximum file size has reached.
        DialogInterface.OnClickListener onPositiveClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clearing the flag lets the next pick start clean.
                isShowSizeGreater = false;
                dialogInterface.dismiss();
            }
        };

        dialogUtil.genricDialog(getActivity(), getString(R.string.error_title_file_too_large),
                getString(R.string.error_message_file_too_large),
                getString(R.string.common_ok), null,
                onPositiveClickListener, null, null);
    }

    /**
     * Shows the thumbnail strip when it has items, otherwise the file list when that has items.
     */
    private void showFilesLayout() {
        if (imageAttachments.size() > 0) {
            photosLayout.setVisibility(View.VISIBLE);
        } else if (attachedFiles.size() > 0) {
            attachedfilesLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks every row whose request id matches as 'postfailed' so the adapter shows its retry
     * state.
     */
    private void updateCommentAddedFailed(String message, int position,int id) {
        if (listFeed != null && listFeed.size() != 0 && listFeed.size() >= position) {
            for (int i = 0; i < listFeed.size(); i++) {
                if (listFeed.get(i).getRequestId() == id) {
                    listFeed.get(i).setPostType("postfailed");
                    repliesAdapter.notifyItemChanged(i);
                }
            }
        }
    }


    /**
     * Swaps the thread for the suggestion list, hiding the header and both attachment areas.
     */
    private void showMentionLayout(){
        contentdetailNotificationLayout.setVisibility(View.GONE);
        mentionRecyclerView.setVisibility(View.VISIBLE);
        hideFilesLayout();
        nestedscrollView.setVisibility(View.GONE);
        mentionPeople_site_adapter.notifyDataSetChanged();
    }

    public void fileNotSupported() {
        Toast.makeText(getActivity(), getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show();
    }

    public void addPostComment(String message, boolean type, int id) {
        // Each posted reply gets a random request id so its pending row can be matched later
        Random r = new Random();
        // Yields a value from 1 to 9999.
        int postID = r.nextInt(9999) + 1;
        // With type false the pending row is added first; with true the reply is sent without a
        // new row.
        if (type == false) {
            addPostOnClick(message, postID);
        }
        // The reply goes to the parent set by the post button, with the chosen mentions and the
        // current attachments.
        replyAddPostViewModel.writePostReply(message, userMentionedList, feedElementId, attachedImagesFiles, postID);
        postCommentEditText.setText("");
        postCommentEditText.setSelection(0);
        postButtonTextView.setVisibility(View.GONE);
        // Afterwards the composer and every attachment list are emptied for the next reply.
        if (attachedFiles.size() > 0) {
            attachedFiles.clear();
            attachedfilesLinearLayout.setVisibility(View.GONE);
        }
        if (imageAttachments.size() > 0) {
            imageAttachments.clear();
            photosLayout.setVisibility(View.GONE);
        }
        if (attachedImagesFiles.size() > 0) {
            attachedImagesFiles.clear();
        }

        if (imagesAdapter != null) {
            imagesAdapter.notifyDataSetChanged();
        }
        // Pending suggestion lookups are cancelled so late results do not reopen the list.
        if (mentionsViewModel != null) {
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getPeopleSiteMentionCall());
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getTopicMentionCall());
        }
    }


    public void getMentionDataFromCache() {
        // Recent mentions from the local cache are shown through cachedMentionListObserver.
        mentionsViewModel.loadMentionListFromCache().observe(this, cachedMentionListObserver);
    }


    public void evaluateJavaScript(String url) {
        // The page script expects the host without scheme and trailing slash
        String base = SharedPreferencesManager.getBaseUrl();
        base = base.replaceAll("(^https?://)", "");
        base = base.replaceAll("/$", "");
        // JSONObject.quote writes the URL as an escaped string literal; the result string goes to
        // the internal link handler.
        wbPlaceHolderForJavaScriptEvaluation.evaluateJavascript("window.simpplrConvertHrefToJson(" + JSONObject.quote(url) + ", ' ', '" + base + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                InternalLinkHandlerUtility.internalLinkClickHandling(value, getActivity(), false);
            }
        });
    }


    /**
     * Tells other screens to drop the post, with false as the flag, when it was opened from
     * favorites and is no longer favorited.
     */
    public void checkFeedDelete() {
        if (this.isComingFromFavorite && !commentObject.getIsFavorited()) {
            FeedDeleteUpdate.getBusInstance().sendEvent(new Pair<String, Boolean>(commentObject.getId(), false));
        }
    }

    /**
     * For video previews, dims the thumbnail, shows the play button and hides the placeholder; the
     * video area is black only for the full card. Other previews clear the background and hide the
     * button.
     */
    private void showVideoPlayButton(ExternalLink externalLinkUrl, boolean isCommentLayout) {
        if ("video".equalsIgnoreCase(externalLinkUrl.getType())) {
            int color = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            linkImagePreview.setColorFilter(colorFilter);
            videoplay_button.setVisibility(View.VISIBLE);
            placeholderlinkPreview.setVisibility(View.GONE);
            if (isCommentLayout) {

                videoLayout.setBackgroundColor(ContextCompat.getColor(simpplr.getInstance(), R.color.black));
            } else {

                videoLayout.setBackgroundColor(0);
            }
        } else {
            videoLayout.setBackgroundColor(0);
            videoplay_button.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the show-previous row and the shown-of-total text while replies are missing. A gap
     * under 11 offers show all, a larger one show previous: 3 of 10 gives show all, 3 of 20 show
     * previous.
     */
    private void updateCurrentlyShowing(int shownReply, int totalReply) {
        if (totalReply > shownReply && shownReply != totalReply) {
            if (totalReply - shownReply < 11) {
                showpreviousTextView.setText(getResources().getString(R.string.feed_reply_show_all));
            } else {
                showpreviousTextView.setText(getResources().getString(R.string.feed_reply_show_previous));
            }
            showPreviousReplieslayout.setVisibility(View.VISIBLE);
            shownReplies.setVisibility(View.VISIBLE);
            shownReplies.setText(" (" + getResources().getString(R.string.replies_showing_more, "" + shownReply, "" + totalReply) + ")");
        } else {
            showPreviousReplieslayout.setVisibility(View.GONE);
            shownReplies.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the file listing; its result comes back under request code 233.
     */
    @Override
    public void attachFiles() {
        Intent intent = new Intent(getActivity(), FilesCategoryListing.class);
        startActivityForResult(intent, 233);
    }


    /**
     * Requests the post with a first batch of replies. Except on refresh, the main layout hides
     * behind the skeleton until the response. The batch size follows the same rule as
     * checkApiExecute.
     */
    public void callApi() {
        isLoadingApi = true;
        if (!reloadInitating) {
            rootView.get().findViewById(R.id.lmainLayout).setVisibility(View.GONE);
            showSkeletonLayout();
        }
        int count = PAGE_SIZE_FIRST_TIME;
        if (isComingFromNotification && !isFirstTwentyFiveRecordsLoaded && !reloadInitating) {
            count = PAGE_SIZE_NOTIFICATION;
        } else {
            if (listFeed != null && listFeed.size() >= PAGE_SIZE_FIRST_TIME) {
                count = PAGE_SIZE_DEFAULT;
            }
        }
        replyViewModel.getFeedList(true, true, feedId, count);

    }

    private void showSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }

    /**
     * Deletes the post, tells other screens it is gone and closes this screen; a post without a
     * saved id is left alone.
     */
    @Override
    public void deleteFeed(int position) {
        if (MyUtility.isValidString(commentObject.getId())) {

            sendMixPanelEvent(MixPanelEvents.postDelete, (commingFrom.equalsIgnoreCase("contentFeed") ? "comment" : "post"), commentObject.getId());
            replyViewModel.deleteFeedItem(commentObject.getId());
            FeedDeleteUpdate.getBusInstance().sendEvent(new Pair<String, Boolean>(commentObject.getId(), true));
            backPress();
        }
    }

    /**
     * Removes a reply at once, asks the server to delete it, lowers the total, broadcasts the post
     * and updates the counts. When no replies remain loaded but the total is above zero, the next
     * page is fetched.
     */
    public void deleteFeedItem(int position, String replyId, String contentId) {
        sendMixPanelEvent(MixPanelEvents.postDelete, "reply", replyId);
        replyViewModelKotlin.deleteReplyItem(replyId, position, contentId);
        // The model list is trimmed separately only when it is not listFeed itself; otherwise
        // listFeed.remove below does both.
        if (commentObject.getRecentComments().getListOfRecentComments() != listFeed && commentObject.getRecentComments().getListOfRecentComments().size() > position) {
            commentObject.getRecentComments().getListOfRecentComments().remove(position);
        }
        commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal() - 1);
        updateObjectEvent(commentObject);
        listFeed.remove(position);
        updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());
        repliesAdapter.notifyDataSetChanged();
        if (commentObject.getRecentComments().getListOfRecentComments().size() == 0 && commentObject.getRecentComments().getTotal() > 0) {
            progress_showMoreReplies.setVisibility(View.VISIBLE);
            checkApiExecute();

        }
    }

    /**
     * Fetches link data; pos and the key come back on the result so feedLinkResponse can route it.
     */
    public void externalLinkApi(int pos, String url, String feedId) {
        feedLinkViewModel.fetchUrlDataEmbedly(pos, url, feedId);
    }

    /**
     * A tap on the post's own video link opens the video screen; other links go through
     * handleLinkClick.
     */
    @Override
    public void clickedLink(String url, int position) {
        if (commentObject.getExternalLink() != null && "video".equalsIgnoreCase(commentObject.getExternalLink().getType()) && url.equalsIgnoreCase(commentObject.getExternalLink().getUrl())) {
            sendToVideoActivity(commentObject.getExternalLink());
        } else {
            handleLinkClick(url, position);
        }
    }

    /**
     * Builds the radio image: the selected circle tinted with the brand colour when checked, the
     * unselected picture otherwise, with or without focus.
     */
    public void createRadioButtonSelector(RadioButton radio) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        LayerDrawable selectedRadio = (LayerDrawable) context.getResources().getDrawable(R.drawable.radio_button_selected);
        GradientDrawable shape =
                (GradientDrawable) selectedRadio.findDrawableByLayerId(R.id.circle);
        shape.setColor(SharedPreferencesManager.getBrandColor());
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_focused}, context.getResources().getDrawable(R.drawable.radio_button_unselected));
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked, -android.R.attr.state_focused}, context.getResources().getDrawable(R.drawable.radio_button_unselected));
        stateListDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_focused}, selectedRadio);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked, -android.R.attr.state_focused}, selectedRadio);
        radio.setButtonDrawable(stateListDrawable);
    }

    /**
     * Stores the favorite state while the fragment has a context.
     */
    private void updateFavoriteItem(boolean favorite) {
        if (context != null) {
            commentObject.setIsFavorited(favorite);
        }
    }

    /**
     * Shows the new favorite state at once and sends it; on failure the observer restores the old
     * state.
     */
    public void favoriteApifeedContent(int position, ImageView favoriteImage, String id, boolean favorite) {
        FireBaseAnalytics.getInstance().setEvent_feed_item_favorite(id, favorite, FeedListingTypes.REPLY);
        updateFavoriteItem(favorite);
        replyLikeFavoriteViewModel.favoriteReply(id, favorite);
    }

    @Override
    public void favoriteUnFavoriteFeed(int position) {
        handleFavoriteClick(position);
    }



    /**
     * Shows a like state: tag, icon, model flag and the count from getLikeCount, hidden at zero,
     * then broadcasts the post. Used both for the immediate update and for the rollback.
     */
    private void updateLikeUnlike(boolean like) {
        if (context != null) {
            int likeCounnt = 0;
            if (like) {
                likeImage.setTag("likedAdded");
                likeCounnt = getLikeCount(likeCount, true);
                MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
                likeImage.setImageResource(R.drawable.content_liked);
                commentObject.setIsLiked(true);
            } else {
                likeImage.setTag("likedempty");
                likeCounnt = getLikeCount(likeCount, false);
                likeImage.setImageResource(R.drawable.content_like);
                MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
                commentObject.setIsLiked(false);
            }
            if (likeCounnt > 0) {
                likeCount.setText("" + likeCounnt);
                likeCount.setVisibility(View.VISIBLE);
                likeCount.setContentDescription(getString(R.string.accessibility_like_count, "" + likeCounnt));
            } else {
                likeCount.setText("" + likeCounnt);
                likeCount.setVisibility(View.GONE);
                likeCount.setContentDescription("");
            }
            commentObject.setLikeCount(likeCounnt);
            updateObjectEvent(commentObject);
        }
    }

    /**
     * Broadcasts the post under feedId so other screens can update their copy. The current link
     * preview is written onto the item first, and the content id is added when the post sits on
     * content.
     */
    private void updateObjectEvent(com.oblalin.aurora.zeus.model.feed.ListOfItem listOfItem) {
        FeedObjectEvent feedObjectEvent = new FeedObjectEvent();
        feedObjectEvent.setId(feedId);
        listOfItem.setExternalLink(externalLink);
        if ((listOfItem.getPostedOn() != null) && MyUtility.isValidString(listOfItem.getPostedOn().getId())) {
            feedObjectEvent.setContentId(listOfItem.getPostedOn().getId());
        }
        if (postType.equalsIgnoreCase("contentItem")) {
            listOfItem.setPostType(postType);
        }
        feedObjectEvent.setListOfItem(listOfItem);
        FeedObjectUpdate.getBusInstance().sendEvent(feedObjectEvent);
    }

    /**
     * After one second marks the thumbnail uploaded, unless the list has shrunk below position by
     * then.
     */
    private void updateProgressFinished(int position, ImageAttachment imageAttachment) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position < imageAttachments.size()) {
                    imageAttachment.setUploaded(true);
                    imageAttachments.set(position, imageAttachment);
                    imagesAdapter.notifyDataSetChanged();
                }
            }
        }, 1000l);
    }

    /**
     * Fills in the pending row with the matching request id from the server reply: body as HTML,
     * id, links, mentions, topics, files and author, type 'uploaded', plus analytics. Then the
     * total rises by one and the post is broadcast.
     */
    private void updateCommentAdded(com.oblalin.aurora.zeus.model.feed.ListOfItem listOfItem, int position,int id) {
        if (commentObject != null) {
            if (listFeed != null && listFeed.size() > 0) {
                for (int i = 0; i < listFeed.size(); i++) {
                    if (listFeed.get(i).getRequestId() == id) {
                        try {
                            // If conversion fails, the row keeps the pending text.
                            String text = new DeltaConverterTipTap().jsonToHtmlParsing(listOfItem.getBody());
                            listFeed.get(i).setBody(text);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        listFeed.get(i).setListOfLinks(listOfItem.getListOfLinks());
                        listFeed.get(i).setCreatedAt(listOfItem.getCreatedAt());
                        listFeed.get(i).setIsLiked(listOfItem.getIsLiked());
                        listFeed.get(i).setLikeCount(listOfItem.getLikeCount());
                        listFeed.get(i).setLikeId("");
                        listFeed.get(i).setId(listOfItem.getId());
                        listFeed.get(i).setListOfMentions(listOfItem.getListOfMentions());
                        listFeed.get(i).setListOfTopics(listOfItem.getListOfTopics());
                        listFeed.get(i).setListOfFiles(listOfItem.getListOfFiles());
                        listFeed.get(i).setPostType("uploaded");
                        AuthoredBy responder = new AuthoredBy();
                        // The author keeps the signed-in user's id with the other details from the
                        // server.
                        responder.setUserId(SharedPreferencesManager.getsfUserId());
                        responder.setName(listOfItem.getAuthoredBy().getName());
                        responder.setDepartment(listOfItem.getAuthoredBy().getDepartment());
                        responder.setImg(listOfItem.getAuthoredBy().getImg());
                        responder.setUrl(listOfItem.getAuthoredBy().getUrl());
                        listFeed.get(i).setAuthoredBy(responder);
                        FireBaseAnalytics.getInstance().setEvent_feed_reply_create(feedElementId, listOfItem.getId());
                        sendMixPanelEventPostCreate(MixPanelEvents.postCreate, listOfItem.getId());
                        repliesAdapter.notifyItemChanged(i);

                    }
                }
            }
            commentObject.getRecentComments().setListOfRecentComments(listFeed);
            commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal() + 1);
            updateObjectEvent(commentObject);
        }
    }

    /**
     * Looks up people and sites for an '@' query. With isFromSiteName the recent list comes from
     * the cache; otherwise, unless a suggestion was just chosen, the server is asked for up to ten
     * results when noMatchingSuggestionHolder allows it for this query.
     */
    @Override
    public void getMentionedData(String s, boolean isFromSiteName) {
        mentionString = s;
        if (isFromSiteName) {
            getMentionDataFromCache();
        } else {
            if (!isMentionComplete) {
                String suggestion = noMatchingSuggestionHolder.getPeopleOrSiteNoSuggestionsString();
                if (noMatchingSuggestionHolder.isToLoadSuggestion(s, suggestion)) {
                    mentionsViewModel.getPeopleSiteMention(s, 10).observe(this, observerMentionData);
                }
            }
        }
    }

    /**
     * Same flow as getMentionedData, for '#' topics.
     */
    @Override
    public void getMentionedTopic(String s, boolean isFromSiteName) {
        topicMentionString = s;
        if (isFromSiteName) {
            getMentionedTopicFromCached();
        } else {
            if (!isMentionComplete) {
                String suggestion = noMatchingSuggestionHolder.getTopicNoSuggestionString();
                if (noMatchingSuggestionHolder.isToLoadSuggestion(s, suggestion)) {
                    mentionsViewModel.getTopicsMentioned(s, 10).observe(this, observerHashMentionData);
                }
            }
        }
    }

    public void getMentionedTopicFromCached() {
        mentionsViewModel.loadTopicListFromCache().observe(this, cachedTopicsListObserver);
    }

    /**
     * True when the last fragment in the activity's manager is visible and its class name contains
     * this class's name; errors count as false.
     */
    public boolean getVisibleFragment() {

        try {
            List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();

            if (fragmentList != null && fragmentList.size() > 0) {

                if (fragmentList.get(fragmentList.size() - 1) != null && fragmentList.get(fragmentList.size() - 1).isVisible() && fragmentList.get(fragmentList.size() - 1).getClass().getName().contains(this.getClass().getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        return false;
    }

    /**
     * Author line for an added site: the name links to the profile and the site name, found with
     * indexOf in the composed text, links to the site, both in bold.
     */
    public void handleAddedSite(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {
        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());

        SharedPost sitePost = SharedPostUtility.setSiteSpan(content.getCreatedSite().getName(), content.getCreatedSite().getId());
        SharedPostSpan profileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));
        SharedPostSpan siteSpan = (new SharedPostSpan(sitePost, this, context.getResources().getColor(R.color.black_90)));
        String textString = (content.getAuthoredBy().getName()) + getString(R.string.feed_added_site, content.getCreatedSite().getName());

        SpannableString stringToConcat = new SpannableString(textString);
        SharedPostUtility.setSharedPost(profileSpan, stringToConcat, 0, content.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(siteSpan, stringToConcat, textString.indexOf(content.getCreatedSite().getName()), textString.indexOf(content.getCreatedSite().getName()) + content.getCreatedSite().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Author line with only the author's name, linked to the profile.
     */
    public void handleAuthor(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {
        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());
        SharedPostSpan profileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));
        SpannableString stringToConcat = new SpannableString((content.getAuthoredBy().getName()));
        SharedPostUtility.setSharedPost(profileSpan, stringToConcat, 0, content.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Resolves a link tapped in the post body against the post's own mentions and topics.
     */
    public void handleCommentClick(String link) {
        handleNavigationForClickedLinks(commentObject, link, COMMENT_BUTTON_TAG);
    }

    @Override
    public void handleLinkClick(String link, int position) {
        // Links to 'dummyUrl' come from pending rows and do nothing. Position -1 falls back to the
        // reply chosen for a mention; the post marker goes to the post, other positions to that
        // reply when in range.
        if (!(MyUtility.isValidString(link) && link.equalsIgnoreCase("dummyUrl"))) {
            if (position == -1) {
                position = selectedUserMentionPosition;
            }
            if (position == COMMENT_BUTTON_TAG) {

                handleCommentClick(link);
            } else {
                if (listFeed != null && position >= 0 && listFeed.size() > position) {
                    handleNavigationForClickedLinks(listFeed.get(position), link, position);
                }
            }

        }
    }

    /**
     * Author line for a post on content; the content title links to that content.
     */
    public void handlePageDetailShare(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {
        SharedPost postDetailPost = SharedPostUtility.setPageDetailSpan(content.getPostedOn().getTitle(), content.getPostedOn().getId(), content.getPostedOn().getType(), content.getPostedOn().getUrl(), content.getPostedOn().getSiteId());
        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());
        SharedPostSpan profileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));
        SharedPostSpan postDetailSpan = (new SharedPostSpan(postDetailPost, this, context.getResources().getColor(R.color.black_90)));
        String textString = (content.getAuthoredBy().getName()) + (context.getString(R.string.feed_posted_on, content.getPostedOn().getTitle()));

        SpannableString stringToConcat = new SpannableString(textString);
        SharedPostUtility.setSharedPost(profileSpan, stringToConcat, 0, content.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(postDetailSpan, stringToConcat, textString.indexOf(content.getPostedOn().getTitle()), textString.indexOf(content.getPostedOn().getTitle()) + content.getPostedOn().getTitle().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Author line for a shared post: the own name links to the profile, the original author's name
     * to theirs, and a span from that name to the end to the original post.
     */
    public void handlePostShare(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {

        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());
        SharedPost originalProfilePost = SharedPostUtility.setProfileSpan(content.getOriginalPost().getAuthoredBy().getUserId());
        SharedPost originalPost = SharedPostUtility.setPostSpan(content.getOriginalPost().getId());
        SharedPostSpan originalContentProfileSpan = (new SharedPostSpan(originalProfilePost, this, context.getResources().getColor(R.color.black_90)));
        String ownName = (content.getAuthoredBy().getName());
        String originName = (content.getOriginalPost().getAuthoredBy().getName());
        SharedPostSpan originalContentSpan = (new SharedPostSpan(originalPost, this, context.getResources().getColor(R.color.black_90)));
        SharedPostSpan profileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));

        String textString = ownName + (context.getString(R.string.feed_shared_post, originName));

        int nameStartIndex = textString.indexOf(originName);
        // When both names match, indexOf would find the own name at 0, so the search starts at
        // index 1 to reach the second one.
        if (ownName.equals(originName)) {
            nameStartIndex = textString.indexOf(originName, 1);
        }
        Spannable stringToConcat = new SpannableString(textString);
        SharedPostUtility.setSharedPost(profileSpan, stringToConcat, 0, ownName.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(originalContentProfileSpan, stringToConcat, nameStartIndex, nameStartIndex + originName.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(originalContentSpan, stringToConcat, nameStartIndex, stringToConcat.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Author line for a post addressed to a person, linking both names.
     */
    public void handleSharedWithPeople(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {
        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());
        SharedPost addressedToProfilePost = SharedPostUtility.setProfileSpan(content.getAddressedTo().getId());

        SharedPostSpan originalContentProfileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));
        SharedPostSpan addressedToSpan = (new SharedPostSpan(addressedToProfilePost, this, context.getResources().getColor(R.color.black_90)));
        String textString = (content.getAuthoredBy().getName()) + context.getString(R.string.feed_to_person, content.getAddressedTo().getName());

        SpannableString stringToConcat = new SpannableString(textString);
        SharedPostUtility.setSharedPost(originalContentProfileSpan, stringToConcat, 0, content.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(addressedToSpan, stringToConcat, textString.indexOf(content.getAddressedTo().getName()), textString.indexOf(content.getAddressedTo().getName()) + content.getAddressedTo().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Author line for a post in a site, linking the site name.
     */
    public void handleSiteShare(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {
        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());

        SharedPost sitePost = SharedPostUtility.setSiteSpan(content.getSite().getName(), content.getSite().getId());
        SharedPostSpan profileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));
        SharedPostSpan siteSpan = (new SharedPostSpan(sitePost, this, context.getResources().getColor(R.color.black_90)));
        String textString = (content.getAuthoredBy().getName()) + (context.getString(R.string.feed_posted_in_site, content.getSite().getName()));

        SpannableString stringToConcat = new SpannableString(textString);
        SharedPostUtility.setSharedPost(profileSpan, stringToConcat, 0, content.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(siteSpan, stringToConcat, textString.indexOf(content.getSite().getName()), textString.indexOf(content.getSite().getName()) + content.getSite().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void hideMentionLayout() {

        // Restores the thread after suggestions: the header again on notification screens with
        // titled content, the attachment areas, and fresh lookups are allowed.
        if (isComingFromNotification && !commingFrom.equalsIgnoreCase("homefeed")) {
            if (commentObject != null && commentObject.getPostedOn() != null && commentObject.getPostedOn().getTitle() != null)
                contentdetailNotificationLayout.setVisibility(View.VISIBLE);

        }

        showFilesLayout();
        mentionRecyclerView.setVisibility(View.GONE);
        nestedscrollView.setVisibility(View.VISIBLE);
        isMentionComplete = false;
    }

    public void hideSnackBar() {
        snackbarTextView.setVisibility(View.GONE);
    }

    @Override
    public void increaseBottomMargin(int margin) {
        // Replaces the scroll area's layout params with match-parent ones that carry the bottom
        // margin, converted from dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, MyUtility.convertDpToPixel(margin, getActivity()));

        nestedscrollView.setLayoutParams(params);

    }

    /**
     * Brand-tinted indeterminate spinner shown while older replies load.
     */
    public void initProgressLoadMore() {
        progress_showMoreReplies = rootView.get().findViewById(R.id.progress_showMoreReplies);

        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        progress_showMoreReplies.setProgressTintList(colorStateList);
        progress_showMoreReplies.setBackgroundTintList(colorStateList);
        progress_showMoreReplies.setIndeterminateTintList(colorStateList);
        progress_showMoreReplies.setIndeterminate(true);
    }

    /**
     * Shows the new like state at once, marks a request as running and sends it with the current
     * like id.
     */
    public void likeApifeedContent(ImageView imageView, TextView textView, String replyId, String eventId, boolean isLiked) {

        FireBaseAnalytics.getInstance().setEvent_feed_like(eventId, isLiked, FeedListingTypes.REPLY);

        updateLikeUnlike(isLiked);
        commentObject.setLikeUnlikeApiCallExecuting(true);
        replyLikeFavoriteViewModel.likeReply(eventId, isLiked, replyId);
    }

    /**
     * Sends a like change for a reply row; the position comes back with the result so the adapter
     * can confirm or revert that row.
     */
    public void likeReplyAdapterItem(int position, String replyId, String eventId, boolean isFavourite, String type) {
        replyLikeFavoriteViewModel.likeReplyAdapter(replyId, eventId, isFavourite, type, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arriving while the fragment is detached are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (isAdded()) {
            onActivityResults(requestCode, resultCode, data);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the reply callbacks; any other host fails with a runtime
        // exception.
        if (context instanceof FeedFragment.CallBacksForReply) {
            callBacksForReply = (FeedFragment.CallBacksForReply) context;
        } else {
            throw new RuntimeException("interface not impelemented ");
        }

    }

    /**
     * Handles screen results: campaign share, gallery picks of one or many files, camera capture,
     * a chosen file, and the edited attachment list. All but the campaign result need a
     * connection; offline, a dialog says so.
     */
    public void onActivityResults(int requestCode, int resultCode, Intent data) {

        if(requestCode== shareCampaign){
            if(resultCode==RESULT_OK){
                try{
                    // The second argument is true when nothing was shared to any of the three
                    // networks.
                    dialogUtil.sucessErrorDialog(getActivity(),data.getBooleanExtra("shared_to_facebook",false)||data.getBooleanExtra("shared_to_twitter",false)||data.getBooleanExtra("shared_to_linkedin",false)?false:true,R.string.social_camapign_shared_message);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        if (MyUtility.isConnected()) {
            // 234: files picked from the device
            if (resultCode == RESULT_OK && requestCode == MediaSelector.GALLERY_REQUEST) {
                //multiple fle
                if (data != null && data.getClipData() != null) {
                    int itemCount = data.getClipData().getItemCount();

                    // A multi-pick is accepted only as a whole.
                    if (checkTotalFile(itemCount)) {
                        ClipData clipData = data.getClipData();
                        isShowSizeGreater = false;
                        isFileExtensionNotSupported = false;
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            // Only the last item may show the collected dialogs.
                            handleUriData(uri, i == (clipData.getItemCount() - 1), false);
                        }
                    }
                }
                //singlefile
                else if (data != null && data.getData() != null) {
                    isShowSizeGreater = false;
                    isFileExtensionNotSupported = false;
                    if (checkTotalFile(0)) {
                        Uri uri = data.getData();
                        handleUriData(uri, true, false);
                    }
                } else {
                    fileNotSupported();
                }

            // 257: video captured, 256: photo captured
            } else if (resultCode == RESULT_OK && (requestCode == MediaSelector.CAMERA_VIDEO_REQUEST||requestCode == MediaSelector.CAMERA_IMAGES_REQUEST))
            {
                if (checkTotalFile(0)) {
                    // The output URI is chosen by the capture type.
                    Uri outPutUri = requestCode == MediaSelector.CAMERA_VIDEO_REQUEST ? MediaSelector.outputVideoUri : MediaSelector.outputFileUri;
                    // The video manager builds both the thumbnail and the upload record.
                    kotlin.Pair<ImageAttachment, MediaFileItems> attachmentObject = videoMediaManager.getAttachmentObject(getContext(), outPutUri, requestCode == MediaSelector.CAMERA_VIDEO_REQUEST);
                    photosLayout.setVisibility(View.VISIBLE);
                    imageAttachments.add(attachmentObject.getFirst());
                   attachedImagesFiles.add(attachmentObject.getSecond());
                    isAllFilesUploaded();
                    uploadFileWithRequiredCompression(attachmentObject.getSecond(), true, outPutUri);
                    imagesAdapter.notifyItemInserted(imageAttachments.size());
                }
            // 233: file chosen from the attachment screen
            } else if (data != null && requestCode == 233) {
                if (checkTotalFile(0)) {
                    // A listed file arrives as JSON with a server id, so no upload is needed and
                    // the post button can stay on.
                    if (data.getStringExtra("fileresult") != null) {
                        ListOfItem listOfItem = new Gson().fromJson(data.getStringExtra("fileresult"), ListOfItem.class);
                        String uniName = listOfItem.getId() + System.currentTimeMillis();
                        listOfItem.setUniqueId(uniName);
                        attachedFiles.add(listOfItem);
                        MediaFileItems attachedImagesFile = new MediaFileItems();
                        attachedImagesFile.setFileId(listOfItem.getId());
                        attachedImagesFile.setLocal(false);
                        attachedImagesFile.setImage(MyUtility.checkIfImage(listOfItem.getFileExtension()));
                        attachedImagesFile.setVideo(false);
                        attachedImagesFile.isCompressionRequired(false);
                        attachedImagesFile.setUniqueId(uniName);
                        // Drive files carry their own object, directory, version and size, and
                        // never count as images.
                        if (MyUtility.isGoogleDrive(listOfItem.getProvider())) {
                            attachedImagesFile.setProvider("gdrive");
                            attachedImagesFile.setGdriveFileObject(listOfItem);
                            attachedImagesFile.setRootDirectory(listOfItem.getRootDirectory());
                            attachedImagesFile.setImage(false);
                            attachedImagesFile.setVersion(listOfItem.getVersion());
                            attachedImagesFile.setSize(listOfItem.getSize());
                            attachedImagesFile.setVideo(false);
                        }
                        // The file path holds the unique name.
                        attachedImagesFile.setFilePath(uniName);
                        attachedImagesFile.setName(listOfItem.getName());
                        attachedImagesFile.setTitle(listOfItem.getTitle());
                        attachedImagesFile.setUrl(listOfItem.getUrl());
                        attachedImagesFile.setType(listOfItem.getType());
                        attachedImagesFile.setFileExtension(listOfItem.getFileExtension());
                        attachedImagesFiles.add(attachedImagesFile);
                        attachedfilesLinearLayout.setVisibility(View.VISIBLE);
                        if (attachedFiles.size() > 1) {
                            attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" +attachedFiles.size() + ")");
                        } else {
                            attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular)+ " (" + attachedFiles.size() + ")");
                        }

                        isAllFilesUploaded();
                        String provider = listOfItem.getProvider();
                        sendMixPanelEventFileCreate(MixPanelEvents.postCreateFileAttach,listOfItem.getId(),provider);

                    } else if(data.getDataString()!=null){
                        // A raw URI is resolved and uploaded like an attachment pick.
                        isShowSizeGreater = false;
                        isFileExtensionNotSupported = false;
                        handleUriData(data.getData(),true,true);
                    }
                    else {
                        fileNotSupported();
                    }
                }

            // 250: attached file list edited, with the kept files and the removed ids
            } else if (resultCode == 250 && requestCode == 250) {

                Gson parser = new Gson();
                ListOfItem[] items = parser.fromJson(data.getStringExtra("fileresult"), ListOfItem[].class);
                List<ListOfItem> attachedFileList = Arrays.asList(items);

                String[] fileRemoved = parser.fromJson(data.getStringExtra("fileresultRemoved"), String[].class);
                List<String> removedFileList = Arrays.asList(fileRemoved);

                // The returned list replaces attachedFiles; removed ids are dropped from
                // attachedImagesFiles, and an empty list clears every upload record.
                if (attachedFiles != null) {
                    attachedFiles.clear();
                }

                if (attachedFileList.size() > 0) {
                    if (removedFileList.size() > 0) {
                        for (int i = 0; i < removedFileList.size(); i++) {
                            List<MediaFileItems> removeImages = new LinkedList<>();
                            for (MediaFileItems file : attachedImagesFiles) {
                                if (file.getUniqueId().equalsIgnoreCase(removedFileList.get(i))) {
                                    removeImages.add(file);
                                }
                            }
                            attachedImagesFiles.removeAll(removeImages);
                        }
                    }
                } else {
                    List<MediaFileItems> removeImages = new LinkedList<>();
                    for (MediaFileItems file : attachedImagesFiles){
                        removeImages.add(file);
                    }
                    attachedImagesFiles.removeAll(removeImages);
                }
                if (attachedFileList.size() > 0) {
                    attachedFiles.addAll(attachedFileList);
                    attachedfilesLinearLayout.setVisibility(View.VISIBLE);

                    if (this.attachedFiles.size() > 1) {
                        attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" +attachedFiles.size() + ")");
                    } else {
                        attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular)+ " (" + attachedFiles.size() + ")");
                    }

                } else {
                    if (attachedImagesFiles != null) {
                        attachedImagesFiles.clear();
                    }

                    attachedfilesLinearLayout.setVisibility(View.GONE);
                }
                isAllFilesUploaded();
            }
        } else {
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleVideoLog, "ReplyFragment onActivityResult()--> offline");
            dialogUtil.genricDialog(getActivity(),null,getString(R.string.error_offline_message),getString(R.string.common_ok),null,null,null,null);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on the post's views are ignored until the post has loaded.
        if (commentObject != null) {
            int id = v.getId();
            if (id == R.id.shareCampaignButton) {
                shareCampaignClicked(commentObject.getCampaign(),0);
            } else if (id == R.id.videoplay_button) {
                sendToVideoActivity(commentObject.getExternalLink());
            } else if (id == R.id.shared_post) {
                handleSharedPostClick(0);
            } else if (id == R.id.imageUserProfile) {
                handleProfileClick(0);
            } else if (id == R.id.lLayoutLike) {
                handleLikeClick(0);
            } else if (id == R.id.favoriteLayout) {
                handleFavoriteClick(0);
            } else if (id == R.id.lastCommentuser) {
                handleLastCommentUserClick(0);
            } else if (id == R.id.totalReplies) {
                commentObject.getId().isEmpty();
            } else if (id == R.id.linearLayoutComment) {
                requestFocusOnPostEditText();
            } else if (id == R.id.showpreviousTextView) {
                // The row is disabled until the page arrives, which stops repeated loads; the load
                // observer enables it again.
                showPreviousReplieslayout.setEnabled(false);
                loadMoreData();
            } else if (id == R.id.shownReplies) {
                showPreviousReplieslayout.setEnabled(false);
                loadMoreData();
            } else if (id == R.id.morebutton) {
                // The options sheet is told whether the signed-in user wrote the post.
                boolean isCreatedByUser = commentObject.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId());
                new BottomSheetUtils().feedPostOption(getActivity(), this,commentObject.getIsFavorited(), 0,  isCreatedByUser,null);
            }
        }
    }

    /**
     * Builds the screen: inflates, finds and styles views, creates adapters and view models,
     * registers observers, starts the post request, then sets up bus listeners and keyboard
     * behaviour. listFeed and the adapters exist before callApi, and every observer is built
     * before it is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The host learns which post this screen shows.
        callBacksForReply.setReplyPostId(feedId);
        dialogUtil.setCallBackDialogUtil(this);
        balloonUtils.setCallBackDialogUtil(this);
        if (context instanceof Home_BaseActivity) {
            ((Home_BaseActivity) getActivity()).hideToolBar();
        }
        // The default display sizes the image grid and link pictures.
        display = getActivity().getWindowManager().getDefaultDisplay();
        glideManager = com.bumptech.glide.Glide.with(simpplr.getInstance());
        rootView = new WeakReference<>(inflater.inflate(R.layout.reply_feed_fragment, group, false));
        if (MyUtility.isTablet()) {
            MyUtility.addTopPaddingFeed(getContext(), rootView.get().findViewById(R.id.top_padding_tablet));
        }
        MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected);
        MyUtility.darkModeImagePlaceholder(context, R.drawable.arrow_right);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_comment);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.link_placeholder_feed);
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.sites);

        transparentView = rootView.get().findViewById(R.id.transparent_view);
        attachedFiles = new ArrayList<>();
        snackbarTextView = rootView.get().findViewById(R.id.snackbarTextView);
        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);

        ColorStateList myList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        // Progress dialog with a brand-tinted spinner, shown while picked files are resolved.
        progressDialog = new ProgressDialog(getActivity());
        ProgressBar progressBar = new ProgressBar(getActivity());
        Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
        drawable.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        progressDialog.setIndeterminateDrawable(drawable);

        externalLinkView_campaign = rootView.get().findViewById(R.id.linkPreview_campaign);
        twitter_layout = rootView.get().findViewById(R.id.twitter_layout);
        facebook_layout = rootView.get().findViewById(R.id.facebook_layout);
        linkedin_layout = rootView.get().findViewById(R.id.linkedin_layout);
        hasSharedlinkedin = rootView.get().findViewById(R.id.hasSharedlinkedin);
        hasSharedTwitter = rootView.get().findViewById(R.id.hasSharedTwitter);
        hasSharedFacebook = rootView.get().findViewById(R.id.hasSharedFacebook);
        shareCampaignButton = rootView.get().findViewById(R.id.shareCampaignButton);
        linkUrl_campaign = rootView.get().findViewById(R.id.linkUrl_campaign);
        linkTitle_campaign = rootView.get().findViewById(R.id.linkTitle_campaign);
        linkImagePreview_campaign = rootView.get().findViewById(R.id.linkImagePreview_campaign);
        placeholderlinkPreview_campaign = rootView.get().findViewById(R.id.placeholderlinkPreview_campaign);

        noImageCampaignParent = rootView.get().findViewById(R.id.noImageCampaignParent);
        linkLayoutCampaignParent = rootView.get().findViewById(R.id.linkLayout_campaign_parent);
        linearlayouttitleurl_campaign = rootView.get().findViewById(R.id.linearlayouttitleurl_campaign);
        campaignPlacehoder = rootView.get().findViewById(R.id.campaignPlacehoder);
        // Outline for the campaign share button: a 1 dp brand stroke with 4 dp corners.
        GradientDrawable shape = new GradientDrawable();
        shape.setGradientType(GradientDrawable.RECTANGLE);
        shape.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        int i = MyUtility.convertDpToPixel(4, context);
        shape.setCornerRadii(new float[]{i, i, i, i, i, i, i, i});
        shape.setShape(GradientDrawable.RECTANGLE);
        shareCampaignButton.setBackground(shape);
        shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());
        shareCampaignButton.setOnClickListener(this);

        Drawable placeHolderDrawable = context.getDrawable(R.drawable.socialcampaign_big);
        // From Android 10 the blend-mode filter is used, before that the PorterDuff one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            placeHolderDrawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
        } else {
            placeHolderDrawable.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
        }
        campaignPlacehoder.setBackground(placeHolderDrawable);

        // Filled brand shape behind the campaign card that has no picture.
        GradientDrawable shape3 = new GradientDrawable();
        shape3.setGradientType(GradientDrawable.RECTANGLE);
        shape3.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        shape3.setCornerRadii(new float[]{i, i, i, i, i, i, i, i});
        shape3.setShape(GradientDrawable.RECTANGLE);
        shape3.setColor(SharedPreferencesManager.getBrandColor());
        noImageCampaignParent.setBackground(shape3);

        externalLinkView = rootView.get().findViewById(R.id.linkPreview);
        linearlayouttitleurl = rootView.get().findViewById(R.id.linearlayouttitleurl);
        videoplay_button = rootView.get().findViewById(R.id.videoplay_button);
        linkImagePreview = rootView.get().findViewById(R.id.linkImagePreview);
        linkImagePreviewImage = rootView.get().findViewById(R.id.linkImagePreviewImage);
        videoLayout = rootView.get().findViewById(R.id.videoLayout);
        placeholderlinkPreview = rootView.get().findViewById(R.id.placeholderlinkPreview);
        linkUrl = rootView.get().findViewById(R.id.linkUrl);
        linkTitle = rootView.get().findViewById(R.id.linkTitle);
        postButtonProgressbar = rootView.get().findViewById(R.id.postButtonProgressbar);
        postButtonProgressbar.setProgressTintList(myList);
        postButtonProgressbar.setBackgroundTintList(myList);
        postButtonProgressbar.setIndeterminateTintList(myList);
        attachedFileTextView = rootView.get().findViewById(R.id.attachedFileTextView);
        attachedfilesLinearLayout = rootView.get().findViewById(R.id.attachedfilesLinearLayout);
        imageAttachments = new ArrayList<>();
        images_recycler_view = rootView.get().findViewById(R.id.images_recyclerview_horizontal);
        images_recycler_view.setHasFixedSize(true);
        // The adapter shows the same list object as imageAttachments.
        imagesAdapter = new RecyclerViewDataAdapter(this, imageAttachments);
        images_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        images_recycler_view.setAdapter(imagesAdapter);
        photosLayout = rootView.get().findViewById(R.id.photosLayout);
        errorFileUpload = rootView.get().findViewById(R.id.errorFileUpload);
        noMatchingSuggestionHolder = new NoMatchingSuggestionHolder();

        if (expandCollapseTextViewComment == null) {
            expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, getString(R.string.common_see_more));
        }

        // Tapping the attached-file label opens the list for editing; its result comes back under
        // 250.
        attachedfilesLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (attachedFiles.size() > 0) {
                    Gson gson = new Gson();
                    Intent intent = new Intent(getActivity(), AttachedFiles_Activity.class);
                    String jsonfiles = gson.toJson(attachedFiles);
                    intent.putExtra("attachedfiles", jsonfiles);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, 250);
                }
            }
        });

        contentdetailNotificationLayout = rootView.get().findViewById(R.id.contentdetailNotificationLayout);
        plusIcon = rootView.get().findViewById(R.id.plusIcon);
        plusIcon.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        wbPlaceHolderForJavaScriptEvaluation = rootView.get().findViewById(R.id.wb_place_holder_web_view_for_java_script);
        initializeWebViewForJavaScriptEvaluation();
        contentTitle = rootView.get().findViewById(R.id.contentTitle);
        shownReplies = rootView.get().findViewById(R.id.shownReplies);
        rlPostContainer = rootView.get().findViewById(R.id.rl_post_container);
        postButtonTextView = rootView.get().findViewById(R.id.postButtonTextView);
        postCommentEditText = rootView.get().findViewById(R.id.postCommentEditText);
        postCommentEditText.setHint(getString(R.string.feed_composed_reply_placeholder) + "...");
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        MyUtility.setCursorColor(postCommentEditText, SharedPreferencesManager.getBrandColor());
        MyUtility.setCursorDrawableColor(postCommentEditText, SharedPreferencesManager.getBrandColor());
        postCommentEditText.setHighlightColor(MyUtility.getTransparentHighlightColor());
        mentionStart = 0;
        mentionEnd = 0;
        hashStart = 0;
        hashEnd = 0;
        // Every text change re-checks whether the post button may be on.
        postCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int charCount) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int charCount) {
                isAllFilesUploaded();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Gives the edit text this fragment for mention callbacks and the helper for mention
        // links.
        postCommentEditText.registerParent(this, expandCollapseTextViewComment);

        GradientDrawable postbtnshap = new GradientDrawable();
        postbtnshap.setShape(GradientDrawable.OVAL);
        postbtnshap.setGradientType(GradientDrawable.RECTANGLE);
        postbtnshap.setSize(MyUtility.convertDpToPixel(23), MyUtility.convertDpToPixel(23));
        postbtnshap.setStroke(0, SharedPreferencesManager.getBrandColor());
        postbtnshap.setColor(SharedPreferencesManager.getBrandColor());
        postbtnshap.setCornerRadius(10f);

        postButtonTextView.setBackground(postbtnshap);
        postButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Offline, the host shows a network error. Otherwise a loaded post with text or
                // attachments is answered, unless a request is still loading.
                if (!MyUtility.isConnected() && getActivity() instanceof NetworkActivity) {
                    ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                } else if (commentObject != null && (postCommentEditText.getText().length() > 0 || attachedImagesFiles.size() > 0)) {
                    if (!isLoadingApi) {
                        feedElementId = commentObject.getId();
                        addPostComment(postCommentEditText.getText().toString(), false, 0);
                    }

                }
            }
        });
        initProgressLoadMore();
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);

        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout backbutton_action = rootView.get().findViewById(R.id.backbutton_action);
        title = rootView.get().findViewById(R.id.textviewHeader);
        backbutton_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is blocked while the progress dialog is showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    return;
                }
                MyUtility.hideKeyBoard(postCommentEditText);
                backPress();
            }
        });

        repliesRecyclerView = rootView.get().findViewById(R.id.repliesRecyclerView);
        mentionRecyclerView = rootView.get().findViewById(R.id.mentionRecyclerView);

        sharedPost = rootView.get().findViewById(R.id.shared_post);
        sharedPost.setOnClickListener(this);
        llDateLayout = rootView.get().findViewById(R.id.ll_date_layout);
        tvSharedPostType = rootView.get().findViewById(R.id.tv_shared_post_type);
        tvSharedPostTitle = rootView.get().findViewById(R.id.tv_shared_post_title);
        tvSharedPostCategoryandDate = rootView.get().findViewById(R.id.tv_shared_post_category_and_date);
        tvDay = rootView.get().findViewById(R.id.tv_day);
        tvMonth = rootView.get().findViewById(R.id.tv_month);
        ivSharedPost = rootView.get().findViewById(R.id.iv_shared_post_view);
        iv_shared_post_view_placeholder = rootView.get().findViewById(R.id.iv_shared_post_view_placeholder);
        nestedscrollView = rootView.get().findViewById(R.id.nestedscrollView);
        nestedscrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View view, int scrollX, int y, int oldScrollX, int oldScrollY) {
                // Scrolling hides the keyboard, may start clearing the highlight, and hides the
                // alert bar, showing it again 100 ms after returning to the top.
                MyUtility.hideKeyBoard(postCommentEditText);
                if (isAdded() && positionToScroll >= 0 && isComingFromNotification && feedElementIdNotification != null && !feedElementIdNotification.isEmpty()) {
                    removeitemBorderLater(y);
                }
                if (y > 0) {
                    hideSnackBar();
                } else {
                    nestedscrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                showSnackBar();
                            }
                        }
                    }, 100);
                }
            }
        });

        mLayoutManager = new LinearLayoutManager(simpplr.getInstance(), RecyclerView.VERTICAL, false);
        mLayoutManager2 = new LinearLayoutManager(simpplr.getInstance(), RecyclerView.VERTICAL, false);

        mentionRecyclerView.setLayoutManager(mLayoutManager2);
        repliesRecyclerView.setLayoutManager(mLayoutManager);
        repliesRecyclerView.setNestedScrollingEnabled(false);
        // listFeed must exist before the adapter below is given it.
        listFeed = new ArrayList<>();

        textViewComment = rootView.get().findViewById(R.id.commentTextView);
        textViewComment.setTag(COMMENT_BUTTON_TAG);
        textViewUserName = rootView.get().findViewById(R.id.textViewUserName);
        textViewUserDate = rootView.get().findViewById(R.id.textViewUserDate);
        likeCount = rootView.get().findViewById(R.id.likeCount);
        imageCount = rootView.get().findViewById(R.id.imageCount);
        pollnotsupported = rootView.get().findViewById(R.id.pollnotsupported);
        showpreviousTextView = rootView.get().findViewById(R.id.showpreviousTextView);
        likeImage = rootView.get().findViewById(R.id.likeDImage);
        favriouiteImage = rootView.get().findViewById(R.id.favriouiteImage);
        morebutton = rootView.get().findViewById(R.id.morebutton);
        imageUserProfile = rootView.get().findViewById(R.id.imageUserProfile);
        singleImageViewPlay = rootView.get().findViewById(R.id.singleImageViewPlay);
        firstImagePlay = rootView.get().findViewById(R.id.firstImagePlay);
        secondImagePlay = rootView.get().findViewById(R.id.secondImagePlay);
        firstImageofthreePlay = rootView.get().findViewById(R.id.firstImageofthreePlay);
        secondImageofthreePlay = rootView.get().findViewById(R.id.secondImageofthreePlay);
        thirdImagePlay = rootView.get().findViewById(R.id.thirdImagePlay);
        singleImageView = rootView.get().findViewById(R.id.singleImageView);
        firstImage = rootView.get().findViewById(R.id.firstImage);
        secondImage = rootView.get().findViewById(R.id.secondImage);
        firstImageofthree = rootView.get().findViewById(R.id.firstImageofthree);
        secondImageofthree = rootView.get().findViewById(R.id.secondImageofthree);
        thirdImage = rootView.get().findViewById(R.id.thirdImage);
        favoriteParentLayout = rootView.get().findViewById(R.id.favoriteParentLayout);
        favoriteLayout = rootView.get().findViewById(R.id.favoriteLayout);
        userLayout = rootView.get().findViewById(R.id.userLayout);
        lLayoutLike = rootView.get().findViewById(R.id.lLayoutLike);
        lastreplyparentlayout = rootView.get().findViewById(R.id.lastreplyparentlayout_reply);
        commentsLayout = rootView.get().findViewById(R.id.commentsLayout);
        singleImageLayout = rootView.get().findViewById(R.id.singleImageLayout);
        completeLinkLayout = rootView.get().findViewById(R.id.completeLinkLayout);
        showPreviousReplieslayout = rootView.get().findViewById(R.id.showPreviousReplieslayout);
        twoImagesParentView = rootView.get().findViewById(R.id.twoImagesParentView);
        likeParentLayout = rootView.get().findViewById(R.id.likeParentLayout);
        bottomlines = rootView.get().findViewById(R.id.bottomlines);
        linearLayoutComment = rootView.get().findViewById(R.id.linearLayoutComment);
        threeImagesParentView = rootView.get().findViewById(R.id.threeImagesParentView);
        layoutCommentFailed = rootView.get().findViewById(R.id.layoutCommentFailed);
        imagesParentLayout = rootView.get().findViewById(R.id.imagesParentLayout);
        fileParentLayout = rootView.get().findViewById(R.id.fileParentLayout);
        filesRecyclerView = rootView.get().findViewById(R.id.filesRecyclerView);


        layoutCommentFailed.setOnClickListener(this);
        imageUserProfile.setOnClickListener(this);
        lLayoutLike.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        videoplay_button.setOnClickListener(this);
        morebutton.setOnClickListener(this);
        linearLayoutComment.setOnClickListener(this);
        showpreviousTextView.setOnClickListener(this);
        shownReplies.setOnClickListener(this);

        repliesAdapter = new ReplyAdapter(getActivity(), this, listFeed, repliesRecyclerView, display, feedId, this, isComingFromNotification);
        repliesRecyclerView.setAdapter(repliesAdapter);

        // Each view model comes from a factory keyed by its repository name and is scoped to this
        // fragment.
        replyViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyRepository")).get(ReplyViewModel.class);
        replyViewModelKotlin = new ViewModelProvider(this, new BaseViewModelFactory("replyRepositoryKotlin")).get(com.oblalin.aurora.zeus.viewmodels.reply.viewmodel.ReplyViewModel.class);
        replyLoadMoreViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyLoadMoreRepository")).get(ReplyLoadMoreViewModel.class);
        replyLikeFavoriteViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyLikeFavorite")).get(ReplyLikeFavoriteViewModel.class);
        replyAddPostViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyWritePost")).get(ReplyAddPostViewModel.class);
        mentionsViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("mentionRepository")).get(MentionsViewModel.class);

        feedLinkViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedLinkView")).get(FeedLinkViewModel.class);
        registerLinkObserver();
        registerFeedPollViewModel();

        //link
        feedLinkViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedLinkObserver);


        registerLoadMoreRepliesViewModel();
        registerMentionObserver();
        registerHashTopicMentionObserver();
        registerCachedMentionObserver();
        registerCachedTopicObserver();
        // The post request starts here; the feed-list observer is attached further down and
        // receives the response once observing.
        callApi();

        mentionPeople_site_adapter = new MentionPeopleNewAdapter(listOfMentions, this);
        mentionRecyclerView.setAdapter(mentionPeople_site_adapter);
        disablePostButton();

        subscribeOnBack();

        feedObserverFeedList = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse response) {
                if (isAdded()) {
                    rootView.get().findViewById(R.id.lmainLayout).setVisibility(View.VISIBLE);
                    if (response != null && response.getNetworkResposnse() != null) {
                        if (response.getNetworkResposnse() instanceof APISuccessResponse) {
                            handleHTTPSuccess((ArrayList) response.getNetworkResposnse().getResponseData());
                        } else if (response.getNetworkResposnse() instanceof APIErrorResponse) {
                            handleAPIError((APIErrorResponse) response.getNetworkResposnse());
                        } else if (response.getNetworkResposnse() instanceof HttpErrorResponse) {
                            handleHttpError((HttpErrorResponse) response.getNetworkResposnse());
                        }
                    }
                    hideSkeletonLayout();
                }
            }
        };

        observerAddPostReply();
        observerLikeFavoriteReply();
        videoMediaManager = VideoMediaManager.INSTANCE;
        // This fragment receives video upload progress, success and failure.
        videoMediaManager.initVideoMediaUpload(getContext(), this, originalSiteId);
        replyViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedObserverFeedList);
        replyLoadMoreViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedObserverLoadMoreReplies);
        replyLikeFavoriteViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), replyLikeFavoriteObserver);
        replyAddPostViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), replyAddPostObserver);
        registerUploadFileAttachmentViewModel();

        // Window focus is tracked only while the root is attached; the listener is removed on
        // detach.
        final ViewTreeObserver.OnWindowFocusChangeListener windowFocusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                isFragmentFocused = hasFocus;
            }
        };
        rootView.get().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusChangeListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusChangeListener);
            }
        });

        viewDisposable.add(HomeFeedDisabledDialogBUS.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<FeedDisabledDialog>() {
            @Override
            public void accept(FeedDisabledDialog aBoolean) {
                // When the feed is switched off while this screen is on top and no such dialog
                // shows, the host's flag is set, and the dialog appears if the window has focus.
                if (!aBoolean.isFeedon() && getVisibleFragment() && !((BaseActivity) getActivity()).isFeedDisabledDialogShowing) {
                    ((BaseActivity) getActivity()).isFeedDisabledDialogShowing = true;
                    if (isFragmentFocused)
                        dialogUtil.feedEnabled_DisabledDialog(getActivity(), null, null);
                }
            }
        }));
        if (showKeyboard) {
            // After one second, focus goes to the back button when accessibility is on; otherwise
            // the keyboard opens on the reply field.
            postCommentEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    AccessibilityManager accessibilityManager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
                    if (accessibilityManager.isEnabled()) {
                        backbutton_action.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    } else {
                        InputMethodManager inputMethodManager = (InputMethodManager) postCommentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        postCommentEditText.requestFocus();
                        inputMethodManager.showSoftInput(postCommentEditText, 0);
                    }
                }
            }, 1000);
        }

        registerAlertEvent();

        addBorders();

        // Resize mode keeps the composer above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return rootView.get();
    }

    @Override
    public void onDestroyView() {
        // Bus subscriptions end with the view.
        viewDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        // Hides the keyboard, stops compressions, cleans up video uploads and shows the host's
        // alert bar again.
        if (postCommentEditText != null) {
            MyUtility.hideKeyBoard(postCommentEditText);
        }
        if (compositeDisposable != null) compositeDisposable.dispose();
        videoMediaManager.cleanUpUpload();

        ((NavigationDrawerActivity)getActivity()).showSnackBar();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the screen as away so onResume can check the feed state.
        isReplyFragmentDisplayed = false;
        hideSnackBar();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Resumes the action a permission was asked for: 100 the photo camera, 200 the video
        // camera, 101 the gallery, with photos and videos when native video is on. A denied
        // gallery permission offers the app settings.
        boolean isNativeVideoUpload = SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();
        if(requestCode==100)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                startCameraIntent();
            }
        }
        else if(requestCode==200)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
            {
                startCameraVideoIntent();
            }
        }
        else if (requestCode == 101)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(isNativeVideoUpload) {
                    MediaSelector.INSTANCE.selectPhotosVideo(getActivity(), this, true);
                } else {
                    MediaSelector.INSTANCE.selectFromPhotos(getActivity(), this, true);
                }
            }
            else if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED ) {
                AlertDialog alrt = new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ReplyFragment.this.getActivity().getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ReplyFragment.this.startActivity(intent);
                            }
                        }).setNegativeButton(getResources().getString(R.string.common_alert_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setCancelable(false).create();
                alrt.show();
            }

        }
    }

    @Override
    public void onResume()
    {
        // Moves the alert bar from the host to this screen, refreshes the file label and, after a
        // pause, reacts to the feed being off: the dialog if none showed yet, else the activity
        // closes.
        showSnackBar();
        ((NavigationDrawerActivity) getActivity()).hideSnackBar();

        if (isAdded()) {
            if (attachedFiles.size() > 0) {
                if (attachedFiles.size() > 1) {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached)
                            + " " + getResources().getString(R.string.common_attached_file_plural) + " (" + attachedFiles.size() + ")");
                } else {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached)
                            + " " + getResources().getString(R.string.common_attached_file_sigular) + " (" + attachedFiles.size() + ")");
                }

            } else {
                attachedfilesLinearLayout.setVisibility(View.GONE);
            }


            if (!isReplyFragmentDisplayed && !SharedPreferencesManager.isFeedOn()) {
                if (!MyUtility.isFeedDialogDisplayed) {
                    dialogUtil.feedEnabled_DisabledDialog(getActivity(), null, null);
                } else {
                    getActivity().finish();
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onSharedPostClick(SharedPost sharedPost) {

        // Routes a tapped author-line span by type: site opens the site, people the profile, post
        // the shared post, contentDetail the content screen.
        switch (sharedPost.getShareType()) {
            case "site":
                context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                        .putExtra("contentType", "SiteRequest")
                        .putExtra("chatterGroupId", sharedPost.getSiteID())
                        .putExtra("title", sharedPost.getSiteName())
                        .putExtra("landTo","0")
                );
                break;
            case "people":
                String id = sharedPost.getUserID();

                if(id != null && id.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "SelfProfile")
                    );
                } else if (id != null) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("peopleId", id)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "OtherProfile")
                    );
                }
                break;

            case "post":

                Intent intent = new Intent(context, FeedBaseActivity.class).putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", sharedPost.getContentID());
                context.startActivity(intent);
                break;

            case "contentDetail":

                handleContentDetail(sharedPost);
                break;
        }
    }


    public void refresh(String postReloadInitiatingHighlightId)
    {
        // Reloads the post as if opened from a notification, highlighting the given reply;
        // reloadInitating keeps the page visible and skips notification filtering.
        isComingFromNotification= true;
        feedElementIdNotification= postReloadInitiatingHighlightId;
        reloadInitating = true;
        if (postReloadInitiatingHighlightId != null) {
            repliesAdapter.notificationHighlighterId(postReloadInitiatingHighlightId);
        }
        contentdetailNotificationLayout.setVisibility(View.GONE);
        callApi();
    }


    //OBSERVER TO BE FIRED ON EVERY TIME A MENTION SUCCESFULLY COMPLETES
    public void registerCachedMentionObserver() {

        // Fills the suggestion list from cached recent mentions, or closes it when the cache is
        // empty.
        cachedMentionListObserver = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentionsCache) {
                if (listOfMentionsCache!=null && listOfMentionsCache.size() > 0) {

                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    listOfMentions.addAll(listOfMentionsCache);
                    showMentionLayout();
                } else {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                }
            }
        };
    }

    //OBSERVER TO BE FIRED ON EVERY TIME A HASHTOPIC SUCCESFULLY COMPLETES
    public void registerCachedTopicObserver() {
        // Same as the cached mention observer, for recent topics.
        cachedTopicsListObserver = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentionsCache) {
                if (listOfMentionsCache!=null && listOfMentionsCache.size() > 0) {

                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    listOfMentions.addAll(listOfMentionsCache);
                    showMentionLayout();
                } else {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                }
            }
        };
    }

    public void registerFeedPollViewModel() {
        // Vote responses are observed without any handling; the vote was already shown locally.
        feedPollViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedPollVote")).get(FeedPollViewModel.class);

        feedPollObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {

            }
        };
        feedPollViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedPollObserver);
    }

    public void registerFileObserver() {
        // Upload results: success completes the attachment, an API error marks it failed; each
        // clears isFileUploading.
        fileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                isFileUploading = false;

                if (networkResponse.getNetworkResposnse() != null) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        APISuccessResponse success = (APISuccessResponse) networkResponse.getNetworkResposnse();
                        handleHTTPSuccessNetwork(success);
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorNetwork(error);
                    }

                }
            }
        };

    }

    public void registerFileProcess() {
        uploadFileAttachmentViewModel.progressUpdate.observe(getViewLifecycleOwner(), new Observer<Pair>() {
            @Override
            public void onChanged(Pair pair) {

                // Progress arrives as a pair of unique id and percent; between 0 and 100 exclusive
                // the thumbnail is marked as started.
                String mFileName = (String) pair.first;

                for (int i = 0; i < imageAttachments.size(); i++) {

                    if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(mFileName)) {
                        ImageAttachment attachment = imageAttachments.get(i);
                        float mProgress = (float) pair.second;
                        if (mProgress > 0 && mProgress < 100) {
                            attachment.setUploadingStarted(true);
                        }
                        attachment.setProgress(mProgress);
                        imageAttachments.set(i, attachment);
                        imagesAdapter.notifyDataSetChanged();

                    }

                }
            }
        });
    }


    //OBSERVER TO BE FIRED ON EVERY TIME A HASHTOPIC SUCCESFULLY COMPLETES
    public void registerHashTopicMentionObserver() {
        observerHashMentionData = new Observer<HashTopicMention>() {
            @Override
            public void onChanged(HashTopicMention hashTopicMention) {
                // Shows topic suggestions, converted into mention rows and sorted by closeness to
                // the typed text, only while the range spans a character. Otherwise the list
                // closes, and after a successful empty search the query is remembered by
                // noMatchingSuggestionHolder.
                if (hashEnd - hashStart >= 1 && hashTopicMention != null && hashTopicMention.getResult() != null && hashTopicMention.getResult().getListOfItems() != null && hashTopicMention.getResult().getListOfItems().size() > 0) {

                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    for (int i = 0; i < hashTopicMention.getResult().getListOfItems().size(); i++) {
                        com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem data1 = new com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem();

                        data1.setName(hashTopicMention.getResult().getListOfItems().get(i).getName());
                        data1.setUrl(hashTopicMention.getResult().getListOfItems().get(i).getUrl());
                        data1.setId(hashTopicMention.getResult().getListOfItems().get(i).getTopic_id());
                        data1.setListType("topics");

                        listOfMentions.add(data1);
                    }
                    //SORTING THE VALUE BASED ON SEARCHING TEXT
                    listOfMentions = (ArrayList) SortCollectionBasedonMatch.getSortedList(listOfMentions, topicMentionString);
                    showMentionLayout();
                } else {
                    if (hashTopicMention != null && hashTopicMention.isAPICallSuccessful())
                        noMatchingSuggestionHolder.setTopicNoSuggestionString(topicMentionString);
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                }
            }
        };
    }

    public void registerLoadMoreRepliesViewModel() {
        feedObserverLoadMoreReplies = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // Any page response enables the show-previous row and hides the spinner; API
                // errors go to an empty handler.
                showPreviousReplieslayout.setEnabled(true);
                progress_showMoreReplies.setVisibility(View.GONE);

                if (networkResponse.getNetworkResposnse() != null) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        handleAPISuccessLoadMore((Result) networkResponse.getNetworkResposnse().getResponseData());
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorLoadMore(error);
                    }

                }

            }

        };
    }

    //OBSERVER TO BE FIRED ON EVERY TIME A MENTION SUCCESFULLY COMPLETES
    public void registerMentionObserver() {
        observerMentionData = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentionList) {
                // Shows people and site suggestions while the mention range spans a character;
                // otherwise closes the list, remembering the query when the result was empty
                // rather than null.
                if (mentionEnd - mentionStart >= 1 && listOfMentionList != null && listOfMentionList.size() > 0) {

                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }

                    listOfMentions.addAll(listOfMentionList);
                    showMentionLayout();
                } else {
                    if (listOfMentionList != null)
                        noMatchingSuggestionHolder.setPeopleOrSiteNoSuggestionsString(mentionString);
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                }
            }
        };
    }

    public void registerUploadFileAttachmentViewModel() {
        // Creates the upload view model and attaches its result and progress observers.
        uploadFileAttachmentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("uploadFileAttachmentRepository")).get(UploadFileAttachmentViewModel.class);

        registerFileObserver();
        registerFileProcess();

        uploadFileAttachmentViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), fileObserver);
    }



    public static BaseFragment newInstance(boolean b, String s, String s1, String s2, String s3, boolean b1, boolean b2, boolean b3, String screenReact){
        // Maps onto the eight-argument constructor: s is the site id, s1 the content type, s2 the
        // reply id, s3 the post id, b2 notification, b3 comment, screenReact the original site id.
        return new ReplyFragment(b, s,s1,s2,s3,b2,b3,screenReact);
    }



    public void removeBorderAfter5Sec(int time) {
        // After time ms, clears every highlight in listFeed and redraws those rows; nothing is
        // scheduled once detached.
        if (isAdded())
        repliesRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listFeed != null && listFeed.size() > 0) {
                    for (int i = 0; i < listFeed.size(); i++) {
                        if (listFeed.get(i).getHighlight()) {
                            listFeed.get(i).setHighlight(false);
                            repliesAdapter.notifyItemChanged(i);

                        }
                    }
                }

            }
        }, time);
    }

    @Override
    public void removeImage(int position) {
        // Removes a thumbnail and its upload record, hiding the strip when it is empty.
        removeFromUploadList(imageAttachments.get(position).getUniqueId());
        imageAttachments.remove(position);
        imagesAdapter.notifyItemRemoved(position);

        if (imageAttachments.size() == 0) {
            photosLayout.setVisibility(View.GONE);
        }


    }


    public void requestFocusOnPostEditText(){
        // Focuses an emptied composer with no mentions and opens the keyboard.
        postCommentEditText.requestFocus();

        if (MyUtility.isValidString(postCommentEditText.getText().toString())){
            postCommentEditText.clear(postCommentEditText.getText());
        }
        postCommentEditText.setUserMentionedList(new ArrayList<>());

        MyUtility.showKeyBoard(postCommentEditText,getActivity());
    }


    public void requestFocusOnPostEditText_userMention(){
        postCommentEditText.requestFocus();

        // The keyboard request is posted so it runs after the mention text has been set.
        postCommentEditText.post(new Runnable() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) postCommentEditText.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                postCommentEditText.requestFocus();
                inputMethodManager.showSoftInput(postCommentEditText, 0);
            }
        });

    }


    public void retryFailedComment(int position, String text, List<MediaFileItems> attachedImages, int errorCode) {
        // Resends a failed reply with its old request id, so the response finds the same row.
        retryingFailedComment(text, position,errorCode);
        replyAddPostViewModel.writePostReply(text, userMentionedList, feedElementId, attachedImages,errorCode);

    }

    @Override
    public void retryImage(String uniqueId) {
        // Retries a failed upload by unique id: videos through the video manager, images by
        // compressing and uploading again; the button shows the spinner meanwhile.
        for (int i = 0; i < attachedImagesFiles.size(); i++) {
            if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(uniqueId)) {
                    disalePostButton_Hide();
                    if (attachedImagesFiles.get(i).isImage() || attachedImagesFiles.get(i).isVideo()) {
                        for (int j = 0; j < imageAttachments.size(); j++) {
                            if (uniqueId.equalsIgnoreCase(imageAttachments.get(j).getUniqueId())) {
                                if (imageAttachments.get(j).isVideo()) {
                                    ImageAttachment imageAttachment = imageAttachments.get(j);
                                    imageAttachment.setUploadingFailed(false);
                                    imageAttachment.setUploading(false);
                                    imageAttachments.set(j, imageAttachment);
                                    imagesAdapter.notifyItemChanged(j);

                                    videoMediaManager.checkRetryImage(attachedImagesFiles.get(i));
                                    break;
                                } else {

                                    ImageAttachment imageAttachment = imageAttachments.get(j);
                                    imageAttachment.setUploadingFailed(false);
                                    imageAttachment.setUploading(false);
                                    imageAttachments.set(j, imageAttachment);
                                    imagesAdapter.notifyItemChanged(j);

                                    uploadFileWithRequiredCompression(attachedImagesFiles.get(i), false, Uri.parse(attachedImagesFiles.get(i).getAttachmentUri()));

                                    break;

                                }




                            }
                        }
                    }




            }
        }
    }







    @Override
    public void selectFromPhotos() {
        MediaSelector.INSTANCE.selectFromPhotos(getActivity(),this,false);

    }



    @Override
    public void selectPhotosVideo() {
        MediaSelector.INSTANCE.selectPhotosVideo(getActivity(),this,false);

    }

    @Override
    public void setHashStartandEnd(int Hashstart, int HashEnd) {
        this.hashStart = Hashstart;
        this.hashEnd = HashEnd;
    }

    @Override
    public void setMentionStartandEnd(int Mentionstart, int MentionEnd) {
        this.mentionEnd = MentionEnd;
        this.mentionStart = Mentionstart;
    }

    @Override
    public void setSelectedMention(AuthoredBy authoredBy) {
        // Inserts a chosen suggestion. Pending lookups are cancelled, the choice joins
        // userMentionedList and is saved as recent, the typed range becomes an anchor and the name
        // a mention span, and the cursor moves past it. Topics use the hash range, people and
        // sites the mention range. Errors are logged.
        if (mentionsViewModel != null){
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getPeopleSiteMentionCall());
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getTopicMentionCall());
        }

        try {
            isMentionComplete = true;
            userMentionedList.add(authoredBy);
            if (authoredBy.getType().equalsIgnoreCase("topics")) {

                RecentTopics recentTopics =new RecentTopics();
                recentTopics.setUserId(authoredBy.getUserId());
                recentTopics.setUrl(authoredBy.getUrl());
                recentTopics.setType(authoredBy.getType());
                recentTopics.setName(authoredBy.getName());
                recentTopics.setImg(authoredBy.getImg());
                recentTopics.setId(authoredBy.getId());
                recentTopics.setDate(new Date());
                mentionsViewModel.insertTopic(recentTopics);

                authoredBy.setMentionLength(authoredBy.getName().length());
                authoredBy.setDate(new Date());
                postCommentEditText.setUserMentionedList(userMentionedList);


                String createpostURL = "#" + authoredBy.getName();

                postCommentEditText.removeTextChangedListener();
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText,"<a href='"+authoredBy.getUrl()+"'>"+createpostURL+"</a> " , hashStart, hashEnd);
                // The span starts one character early to include the '#'.
                setMentionSpan(hashStart -1, hashStart + authoredBy.getName().length(),createpostURL);
                postCommentEditText.setSelection(hashStart + authoredBy.getMentionLength() +1);

                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());

            }
            else {
                //Mention people  & site
                if (!SharedPreferencesManager.getInstance().getMentionSelected()) {
                    // Recent mentions are wiped the first time a mention is chosen.
                    mentionsViewModel.deleteMention();

                }
                SharedPreferencesManager.getInstance().setIsMentionSelected(true);

                RecentMentions recentMentions =new RecentMentions();
                recentMentions.setUserId(authoredBy.getUserId());
                recentMentions.setUrl(authoredBy.getUrl());
                recentMentions.setType(authoredBy.getType());
                recentMentions.setName(authoredBy.getName());
                recentMentions.setImg(authoredBy.getImg());
                recentMentions.setId(authoredBy.getId());
                recentMentions.setDate(new Date());
                recentMentions.setIsPrivateSite(authoredBy.getIsPrivateSite());
                mentionsViewModel.insertMention(recentMentions);

                authoredBy.setMentionLength(authoredBy.getName().length());
                authoredBy.setDate(new Date());
                postCommentEditText.setUserMentionedList(userMentionedList);


                String createpostURL = "@" + authoredBy.getName();

                postCommentEditText.removeTextChangedListener();
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText,"<a href='"+authoredBy.getUrl()+"'>"+createpostURL+"</a> " , mentionStart, mentionEnd);
                // With '@' at index 4 the range starts at 5; a three-letter name gives a span from
                // 4 to 8 and the cursor at 9, after the space.
                setMentionSpan(mentionStart -1, mentionStart + authoredBy.getName().length(),createpostURL);
                postCommentEditText.setSelection(mentionStart + authoredBy.getMentionLength() +1);

                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());
            }

            hideMentionLayout();
        } catch (Exception e){
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public void shareCampaignClicked(Campaign campaign, int position) {
        // Opens the share screen for a campaign with a valid network, passing it as JSON; the
        // result comes back under shareCampaign.
        if (MyUtility.isValidCampaignNetwork(campaign)) {
            Intent FI = new Intent(getActivity(), ShareCampaignActivity.class);
            Gson gson = new Gson();
            FI.putExtra("sharedData", gson.toJson(campaign));
            FI.putExtra("itemPosition", position);
            startActivityForResult(FI, shareCampaign);
        }
    }

    public void showSnackBar() {
        // Shows the alert bar when alerts are pending; a tap opens the alert sheet.
        if (SharedPreferencesManager.getInstance().getAlertCount() > 0) {
            snackbarTextView.setVisibility(View.VISIBLE);
            MyUtility.setTextViewDrawableColor(snackbarTextView);
            snackbarTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) getActivity()).showAlertBottomSheet(false);
                }
            });
        } else {
            hideSnackBar();
        }
    }


    @Override
    public void startCameraIntent() {
        MediaSelector.INSTANCE.startCameraIntent(getActivity(),this);
    }

    @Override
    public void startCameraVideoIntent() {
        MediaSelector.INSTANCE.startCameraVideoIntent(getActivity(),this);
    }


    public boolean subscribeOnBack(){
        // True when the composer has no text and no attachments.
        return postCommentEditText.getText().toString().trim().length() <= 0 && attachedImagesFiles.size() <= 0;
    }




    public void updateEditTextMention(AuthoredBy user, int position) {

        // Prefills the composer with one mention of user, replacing any chosen mentions, and opens
        // the keyboard; the position serves link taps that report -1.
        user.setType("people");

        selectedUserMentionPosition = position;
        // The length counts the '@', so a four-letter name gives 5.
        lenghtOfMention = ("@" + user.getName()).length();
        postCommentEditText.setLenghtOfMention(lenghtOfMention);


        userMentionedList.clear();
        user.setOffset(0);
        userMentionedList.add(user);
        postCommentEditText.setUserMentionedList(userMentionedList);




        String createpostURL = "@" + user.getName();

        expandCollapseTextViewComment.setTextViewEdit(postCommentEditText,"<a href='"+user.getUrl()+"'>"+createpostURL+"</a> " );
        setMentionSpan(0, postCommentEditText.length(),createpostURL);
        postCommentEditText.setSelection(postCommentEditText.getText().length());
        postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());



        requestFocusOnPostEditText_userMention();


    }

    @Override
    public void updateMediaProgress(MediaFileItems mediaFileItem) {
        // Mirrors video upload state on the thumbnail: a video upload object marks it uploaded,
        // media upload shows progress, and the getKs step marks it started.
        for (int i = 0; i < imageAttachments.size(); i++) {
            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(mediaFileItem.getUniqueId())) {
                ImageAttachment imageAttachment =  imageAttachments.get(i);
                if(mediaFileItem.getKalturaFileObject() != null){
                    imageAttachment.setUploaded(true);
                } else if(mediaFileItem.getMediaUploadState() != null){

                    MediaUploadState mediaUploadState = mediaFileItem.getMediaUploadState();
                    if(mediaUploadState instanceof MediaUploadState.uploading){
                        MediaInterMediateState mediaInterMediateState = ((MediaUploadState.uploading) mediaUploadState).getMediaInterMediateState();

                        if(mediaInterMediateState instanceof MediaInterMediateState.uploadingMedia){
                            imageAttachment.setUploadingStarted(true);
                            imageAttachment.setProgress(((MediaInterMediateState.uploadingMedia) mediaInterMediateState).getProgress());
                        } else if(mediaInterMediateState instanceof MediaInterMediateState.getKs){
                            imageAttachment.setUploadingStarted(true);
                        }

                    }
                }



                imageAttachments.set(i, imageAttachment);


                imagesAdapter.notifyDataSetChanged();
            }
        }

    }


    public void updateVote(String parentId, String pollId) {
        // Sends the vote; the response is observed without handling.
        feedPollViewModel.castVote(parentId,pollId);
    }



    @Override
    public void uploadFileFailed( MediaFileItems mediaFileItem) {

        // Marks the video thumbnail failed and lets the manager move to the next queued upload.
        for (int i = 0; i < imageAttachments.size(); i++) {
            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(mediaFileItem.getUniqueId())) {
                ImageAttachment imageAttachment =  imageAttachments.get(i);
                imageAttachment.setUploadingFailed(true);
                imageAttachments.set( i , imageAttachment);
                imagesAdapter.notifyDataSetChanged();
                break;
            }
        }
        videoMediaManager.checkNextItem();


    }

    public void uploadFileWithRequiredCompression(MediaFileItems attachedImagesFile, final boolean fromCamera, final Uri imageUri) {
        // Starts an attachment upload and sets isFileUploading. Videos join the video manager's
        // queue; images are compressed to a temporary file off the main thread, then uploaded,
        // with failure marking the thumbnail; other files go through the attachment compressor
        // before upload.
        isFileUploading = true;
        Context context =getContext();
        final String inputFileMimeType = FileUtil.getMimeType(context, imageUri);

        if(attachedImagesFile.isVideo()) {
            videoMediaManager.addUploadFile(attachedImagesFile);
        } else if (attachedImagesFile.isImage()) {
            ImageCompressor imageCompressor = new ImageCompressor();
            String outputDirertoryPath = imageCompressor.getImageFormat(inputFileMimeType);
            File file = FileUtil.createTemporaryFile(outputDirertoryPath);


            // Tracked in compositeDisposable so onDestroy disposes it.
            compositeDisposable.add(imageCompressor.compressToFileAsFlowable(context, imageUri, inputFileMimeType, file.getPath()).subscribeOn(io.reactivex.schedulers.Schedulers
                    .io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<File>() {
                @Override
                public void accept(final File file) {


                    for (int i = 0; i < imageAttachments.size(); i++) {
                        if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(attachedImagesFile.getUniqueId())) {
                            ImageAttachment imageAttachment = imageAttachments.get(i);
                            imageAttachment.setUploadingStarted(true);
                            imageAttachment.setProgress(0.0F);
                            imageAttachments.set(i, imageAttachment);
                            imagesAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    uploadFileAttachmentViewModel.getUploadResponse(file, attachedImagesFile);
                }

            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    isFileUploading = false;
                    for (int i = 0; i < imageAttachments.size(); i++) {
                        if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(attachedImagesFile.getUniqueId())) {
                            imageAttachments.get(i).setUploadingFailed(true);
                            imageAttachments.get(i).setUploading(false);
                            imagesAdapter.notifyItemChanged(i);
                        }
                    }
                    disablePostButton();
                }
            }));
        } else {
            // The plain-file path runs on the current looper; the progress dialog is dismissed
            // when it completes or fails.
            new Handler(Looper.myLooper()).post(new Runnable() {
                @Override
                public void run() {
                    FileAttachmentPath.INSTANCE.attachmentFileCompress(getContext(), Uri.parse(attachedImagesFile.getAttachmentUri())).subscribeOn(io.reactivex.schedulers.Schedulers
                            .io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<String>() {
                        @Override
                        public void onComplete() {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onNext(String fileStr) {

                            uploadFileAttachmentViewModel.getUploadResponse(new File(fileStr), attachedImagesFile);
                        }
                    });
                }
            });
        }
    }



    @Override
    public void uploadedFileSucessfully(MediaFileItems mediaFileItem) {
        // Completes a video upload: the manager drops it and continues, the record with the entry
        // id replaces the local one, analytics logs its size, and the thumbnail and button are
        // updated.
        isFileUploading = false;
        videoMediaManager.removeFileUploaded(mediaFileItem);
        videoMediaManager.checkNextItem();

        for (int i = 0; i < attachedImagesFiles.size(); i++) {
            if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(mediaFileItem.getUniqueId())) {
                attachedImagesFiles.set(i, mediaFileItem);
                sendMixPanelEventFileCreate(MixPanelEvents.postCreateVideoAttach, mediaFileItem.getEntryId(), "" + mediaFileItem.getSize());
            }
        }
        updateMediaProgress(mediaFileItem);
        isAllFilesUploaded();
    }


    private void sendToVideoActivity(UrlPreview urlPreview) {
        // Campaign counterpart of sendToVideoActivity, with the same provider order over
        // UrlPreview fields.
        if (urlPreview == null) {
            return;
        }
        if (urlPreview.getProvider_name() != null && urlPreview.getUrl() != null && urlPreview.getProvider_name().equalsIgnoreCase("microsoftstream")) {
            MyUtility.openMSStreamVideo(urlPreview.getUrl(), context);
        } else if (MyUtility.isValidString(urlPreview.getProvider_name()) && urlPreview.getProvider_name().equalsIgnoreCase("Panopto")) {
            MyUtility.openLinkInBrowser(urlPreview.getUrl(), context);
        } else if (MyUtility.isValidString(urlPreview.getHtml())) {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment").putExtra("url", MyUtility.parseVideoUrlFromIframe(urlPreview.getHtml())));
        } else if ("vbrick".equalsIgnoreCase(urlPreview.getProvider_name())) {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment").putExtra("url", urlPreview.getUrl()));
        } else
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment").putExtra("url", urlPreview.getUrl()));
    }

    /**
     * Dialog callbacks this screen does not need.
     */
    @Override
    public void postFromDialogCallback() {

    }

    @Override
    public void Ok(String calledFrom) {

    }


    @Override
    public void canceled(String calledFrom) {

    }

    /*
     * The empty form the fragment manager uses to re-create the screen; the hosts also create it
     * before newInstance fills it.
     */
    public ReplyFragment() {
    }

    /*
     * Opens the reply screen for a post given by its ids.
     */
    public ReplyFragment(boolean showKeyboard, String sitedId, String contentType, String feedElementId, String postId, boolean isComingFromNotification, boolean isForComment, String originalSiteId) {
        // Site ids are kept only when non-empty; empty ones leave the field defaults.
        if (sitedId != null && !sitedId.isEmpty()) {
            this.siteId = sitedId;
        }
        if (originalSiteId != null && !originalSiteId.isEmpty()) {
            this.originalSiteId = originalSiteId;
        }
        // A content type containing 'Content' marks the content feed.
        if (contentType.contains("Content")) {
            commingFrom = "contentFeed";
        } else {
            commingFrom = "homeFeed";
        }

        this.showKeyboard = showKeyboard;
        this.feedId = postId;
        this.contentType = contentType;
        // feedElementId names the reply to highlight.
        this.feedElementIdNotification = feedElementId;
        this.isComingFromNotification = isComingFromNotification;
        isComment = isForComment;
        // The see-more text comes from the application, since no context is attached yet.
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, simpplr.getInstance().getString(com.oblalin.aurora.zeus.R.string.common_see_more));
    }

    /*
     * Opens the reply screen from a content feed for an already loaded post.
     */
    public ReplyFragment(boolean showKeyboard, String sitedId, com.oblalin.aurora.zeus.model.feed.ListOfItem item, boolean isCommingFromCommentPoll, boolean isOffline, String originalSiteId, boolean isComingFromFavorite, String contentType, boolean isSiteFeed) {
        if (sitedId != null && !sitedId.isEmpty()) {
            this.siteId = sitedId;
        }
        if (originalSiteId != null && !originalSiteId.isEmpty()) {
            this.originalSiteId = originalSiteId;
        }
        this.commingFrom = "contentFeed";
        this.isSiteFeed = isSiteFeed;
        // Offline items lose their unsaved replies first.
        if (isOffline) {
            this.commentObject = removeOfflineReplies(item);
        } else {
            this.commentObject = item;
        }
        this.isComingFromFavorite = isComingFromFavorite;
        this.showKeyboard = showKeyboard;
        this.contentTypeString = contentType;
        this.feedId = item.getId();
        this.isCommingFromComment = isCommingFromCommentPoll;
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, simpplr.getInstance().getString(com.oblalin.aurora.zeus.R.string.common_see_more));
    }

    /*
     * Opens the reply screen from the home feed for an already loaded post, keeping its post type and poll vote.
     */
    public ReplyFragment(boolean showKeyboard, String sitedId, com.oblalin.aurora.zeus.model.feed.ListOfItem item, boolean isCommingFromCommentPoll, boolean isOffline, boolean isFromFeed, String originalSiteId) {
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
        // The home-feed variant keeps the post type and the poll selection, which
        // configureViewHolderBlogPosts restores.
        if (MyUtility.isValidString(item.getPostType())) {
            postType = item.getPostType();
        }
        if (item.getPoll() != null) {
            selectedVotePosition = item.getPoll().getSelectedPollPosition();
        }
        this.siteFeed = item.getCreatedSite() != null;
        this.showKeyboard = showKeyboard;
        this.feedId = item.getId();
        this.isCommingFromComment = isCommingFromCommentPoll;
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, simpplr.getInstance().getString(com.oblalin.aurora.zeus.R.string.common_see_more));

    }


    private void handleAPIErrorLoadMore(APIErrorResponse apiErrorResponse) {
    }
}
