/*
 * Shows one feed post with its replies and lets the user write, like, delete and attach media to
 * replies. The post comes from a constructor or from replyViewModel, which callApi starts in
 * onCreateView; handleAPISuccess stores it in commentObject and configureViewHolderBlogPosts draws
 * it. Replies live in listFeed, which ReplyAdapter shows and which is paged with
 * nextPageTokenLoadmore. A new reply appears at once under a random requestId and is later matched
 * by that id as uploaded or failed. Attachments are tracked in attachedImagesFiles,
 * imageAttachments and attachedFiles, and isAllFilesUploaded keeps the post button off until each
 * one is uploaded.
 */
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
import com.oblalin.aurora.zeus.model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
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
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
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
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.sfcore.Model.feed.ListOfTopic;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import java.net.URL;
import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.Model.feed.reply.Result;
import com.oblalin.aurora.sfcore.Model.feed.reply.addReply.PostReply;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.Model.feed.fileUpload.FileUpload;
import java.io.File;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.bumptech.glide.load.model.GlideUrl;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.FilesAdapterFeed;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.Model.feed.ListOfAnswer;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.sfcore.Model.feed.reply.Link;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachmentPath;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ListIterator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.oblalin.aurora.sfcore.bus.event.FeedVoteEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedVoteEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.spans.MentionSpan;
import org.json.JSONObject;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.util.Pair;
import android.webkit.ValueCallback;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.oblalin.aurora.sfcore.bus.event.FeedObjectEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedDeleteUpdate;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedObjectUpdate;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.FilesCategoryListing;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.InternalLinkHandlerUtility;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostUtility;
import java.util.Random;
import com.oblalin.aurora.commons.utils.FontCache;
import android.app.Activity;
import android.content.ClipData;
import com.oblalin.aurora.sfcore.objector.MediaSelector;
import com.oblalin.aurora.sfcore.utils.BottomSheetUtils;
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
import com.bumptech.glide.Glide;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.provider.Settings;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.report.ReportActivity;
import com.oblalin.aurora.zeus.utils.matchpercentage.SortCollectionBasedonMatch;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.sfcore.update.model.MediaInterMediateState;
import com.oblalin.aurora.sfcore.update.model.MediaUploadState;
import com.oblalin.aurora.sfcore.utils.compressor.ImageCompressor;

/**
 * The fragment implements all these callback interfaces so that the reply adapter, the mention
 * edit text, the mention list, span clicks, dialog helpers, the video upload manager and the post
 * options sheet all call back into this one object. onAttach also requires the host activity to
 * implement FeedFragment.CallBacksForReply and throws otherwise.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack,
        ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface,
        DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {
    /**
     * Token for the next, older page of replies. handleAPISuccess and handleAPISuccessLoadMore set
     * it, and they store an empty string when the server sent none. LoadMoreData and
     * checkApiExecute pass it to getMoreReply, and handleHttpError passes whether it is still
     * valid to setErrorUI.
     */
    String nextPageTokenLoadmore;
    /**
     * Position value meaning "a link in the post's own text" rather than in a reply. The post
     * TextView carries it as its tag, and handleLinkClick sends this position to
     * handleCommentClick instead of looking up a row in listFeed.
     */
    public final int COMMENT_BUTTON_TAG = -2;
    DialogUtil dialogUtil = new DialogUtil();
    /**
     * Only refresh sets this to true. While it is true, callApi keeps the content visible and
     * skips the skeleton, and the notification-only branches in LoadMoreData, checkApiExecute,
     * callApi and configureViewHolderBlogPosts are bypassed.
     */
    boolean reloadInitating = false;
    private final static int VIDEO_CAPTURE = 0xFF;

    /**
     * Set in setSelectedMention when a suggestion is picked and reset in hideMentionLayout. While
     * it is true, getMentionedData and getMentionedTopic start no new server lookups, so a late
     * keystroke after the pick does not reopen the list.
     */
    boolean isMentionComplete = false;
    BalloonUtils balloonUtils = new BalloonUtils();
    /**
     * Non-media files attached to the reply being written (library files and picked non-media
     * uris). Its size feeds the "(n)" label and counts toward file_imageUploadLimit in
     * checkTotalFile. onCreateView creates it, so it is null before the view exists.
     */
    public List<ListOfItem> attachedFiles;//attach file
    /**
     * Picasso instance whose downloads go through the OkHttp client returned by
     * MyUtility.imageClient. It loads the author avatar, link thumbnails and campaign thumbnails.
     * Each argument constructor builds it again.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
    /**
     * Page sizes passed as the limit to reply requests. The first load after a notification asks
     * for 25, a list that already shows at least 3 replies asks for 10, and otherwise 3 are
     * requested. See callApi and checkApiExecute.
     */
    private static final int PAGE_SIZE_NOTIFICATION = 25;
    private static final int PAGE_SIZE_DEFAULT = 10;
    private final static int PAGE_SIZE_FIRST_TIME = 3;
    int lenghtOfMention = 0;
    /**
     * Only the content-feed constructor sets this to a real value. When commingFrom is
     * "contentFeed", the lower-cased text becomes the "source" property of the post and file
     * analytics events.
     */
    private String contentTypeString = "";
    /**
     * When opened from a notification, this chooses between the "comment not found" and "reply not
     * found" texts in the error and empty states.
     */
    boolean isComment = false;
    boolean isComingFromNotification = false;
    /**
     * Set only by the content-feed constructor. checkFeedDelete uses it to drop the post from the
     * favourites feed once it has been unfavourited here.
     */
    boolean isComingFromFavorite = false;
    /**
     * The text typed after '#' that was last passed to getMentionedTopic. It is recorded as a
     * no-match when a lookup returns nothing, and it is used to sort topic results by closeness.
     */
    private String topicMentionString;
    /**
     * Each view model is obtained in onCreateView through BaseViewModelFactory with its own
     * repository key. Each one exposes a result stream that is observed with the view lifecycle
     * owner, so callbacks stop once the view is destroyed.
     */
    private FeedLinkViewModel feedLinkViewModel;
    private FeedPollViewModel feedPollViewModel;
    private ReplyViewModel replyViewModel;
    private ReplyAddPostViewModel replyAddPostViewModel;
    private MentionsViewModel mentionsViewModel;
    private ReplyLikeFavoriteViewModel replyLikeFavoriteViewModel;
    private ReplyLoadMoreViewModel replyLoadMoreViewModel;
    private UploadFileAttachmentViewModel uploadFileAttachmentViewModel;
    /**
     * The shared VideoMediaManager.INSTANCE, assigned in onCreateView. It queues native video
     * uploads and reports back through the UploadMediaState methods: updateMediaProgress,
     * uploadedFileSucessfully and uploadFileFailed.
     */
    private VideoMediaManager videoMediaManager;
    /**
     * Id of the post whose replies are shown. callApi loads it, updateObjectEvent uses it as the
     * event id, and it is passed to the reply adapter and to the host through setReplyPostId.
     */
    String feedId = "";
    String contentType = "";
    /**
     * Parent id sent with a new reply. The post button sets it to commentObject.getId() just
     * before addPostComment, and analytics events also report it.
     */
    String feedElementId = "";
    /**
     * Holds the image compression subscriptions started by uploadFileWithRequiredCompression.
     * onDestroy disposes it, which ends any compression still running.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Holds the bus subscriptions made in onCreateView; cleared in onDestroyView.
     */
    private final CompositeDisposable viewDisposable = new CompositeDisposable();
    /**
     * People, sites and topics picked while composing. makeLinksInBody wraps their names in
     * anchors for the local copy of a reply, and writePostReply sends the list to the server.
     * updateEditTextMention replaces the whole list with a single person.
     */
    List<AuthoredBy> userMentionedList = new ArrayList<AuthoredBy>();
    /**
     * True while the post itself is loading. The post button ignores taps until handleAPISuccess
     * sets it to false, so a reply cannot be sent before commentObject is loaded.
     */
    boolean isLoadingApi = true;
    /**
     * When true, onCreateView focuses the composer and opens the keyboard one second after
     * creation. With an accessibility service on, the back button gets focus instead.
     */
    boolean showKeyboard = false;
    /**
     * Kept between calls to getHighLightedPosition, which returns it unchanged when no row is
     * highlighted.
     * It is an index into listFeed; removeitemBorderLater reads the child at that index.
     */
    int positionToScroll = -1;
    /**
     * Id of the reply a notification points to. Rows with this id are highlighted when replies
     * load, and the scroll listener clears the highlight once that row is reached.
     */
    String feedElementIdNotification = "";
    /**
     * Either "homeFeed" or "contentFeed", as set by the constructors. Comparisons use
     * equalsIgnoreCase, so the checks against "homefeed" match "homeFeed". For "contentFeed",
     * analytics report the post type as "comment" instead of "post".
     */
    String commingFrom = "";
    /**
     * Every attachment of the reply being written (images, videos and files), each identified by
     * uniqueId. This list is what writePostReply sends and what isAllFilesUploaded checks, and
     * imageAttachments and attachedFiles are its display counterparts.
     */
    List<MediaFileItems> attachedImagesFiles = new ArrayList<MediaFileItems>();
    /**
     * True while an upload is running. enablePostButton, disablePostButton and
     * disalePostButton_Hide leave the button untouched while it is set. Upload results,
     * compression errors and the empty composer case clear it.
     */
    boolean isFileUploading = false;
    /**
     * Maximum number of images plus files per reply, enforced by checkTotalFile. The plus button
     * also refuses as soon as attachedImagesFiles holds anything, so at most one attachment is
     * possible here.
     */
    int file_imageUploadLimit = 1;
    /**
     * Set by the post constructor when the post has a created site.
     */
    boolean siteFeed = false;
    /**
     * Site the post belongs to. A 403 while loading opens the site access screen for this id
     * instead of showing an error.
     */
    String siteId = "";
    /**
     * Passed to VideoMediaManager.initVideoMediaUpload for native video uploads.
     */
    String originalSiteId = "";
    /**
     * fragment tracking
     */
    boolean isFragmentFocused = true;
    /**
     * onPause sets this to false. onResume then shows the feed-disabled dialog, or finishes the
     * activity, if the feed was turned off meanwhile.
     */
    boolean isReplyFragmentDisplayed = true;
    /**
     * Preview last loaded for the post's own link in feedLinkResponse. updateObjectEvent copies it
     * onto commentObject before every broadcast.
     */
    ExternalLink externalLink = null;
    /**
     * Index of the answer picked in renderVotingView. It survives re-renders because
     * configureViewHolderBlogPosts writes it back when the poll object reports -1. The post
     * constructors seed it from the poll.
     */
    private int selectedVotePosition = -1;
    /**
     * The post being shown. The post constructors set it, and handleAPISuccess replaces it with
     * the first item the server returns, so every render and action reads the latest loaded copy.
     */
    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
    /**
     * Copied from the post in the post constructors. updateObjectEvent writes it back onto the
     * object only when it is "contentItem".
     */
    String postType = "";
    /**
     * Becomes true when LoadMoreData goes to the server. After that, notification requests use the
     * default page size and load-more pages are prepended whole instead of being trimmed by
     * getfilterListofReplies.
     */
    private boolean isFirstTwentyFiveRecordsLoaded = false;
    /**
     * When true, the analytics source is "site_feed" whatever the other flags say.
     */
    private boolean isSiteFeed;
    private boolean backSpace;
    /**
     * The start and end offsets of the '@' or '#' text being typed, set through
     * setMentionStartandEnd and setHashStartandEnd. The result observers drop results when end
     * minus start is below 1, and setSelectedMention replaces exactly that range.
     */
    private int mentionEnd;
    private int hashEnd;
    private int mentionStart;
    /**
     * These two flags collect problems across a multi-pick gallery result. showErrorDialog turns
     * them into dialogs for the last item, and each dialog's OK button clears its flag.
     */
    private boolean isFileExtensionNotSupported;
    private boolean isShowSizeGreater;
    /**
     * Remembers the last text that returned no suggestions, for people and sites and for topics
     * separately. isToLoadSuggestion uses it to skip lookups that cannot match.
     */
    private NoMatchingSuggestionHolder noMatchingSuggestionHolder;
    private int hashStart;
    /**
     * Row of the reply whose author was mentioned through updateEditTextMention. handleLinkClick
     * uses it in place of position -1.
     */
    private int selectedUserMentionPosition = -1;
    /**
     * The host activity, checked in onAttach. onCreateView passes feedId to it through
     * setReplyPostId.
     */
    private FeedFragment.CallBacksForReply callBacksForReply;
    private final int textPosition;
    Context context;
    /**
     * All views are found through rootView.get(). The inflated layout is held only weakly here;
     * the view hierarchy keeps it alive while the fragment shows it.
     */
    WeakReference<View> rootView;
    /**
     * Default display, used for the screen width and density when sizing image tiles and link
     * images.
     */
    Display display;
    ProgressBar postButtonProgressbar;
    ImageButton postButtonTextView;
    PostMentionTopicEditText postCommentEditText;
    LinearLayout linearLayoutComment;
    ImageView campaignPlacehoder;
    private View transparentView;
    /**
     * mLayoutManager lays out the replies and mLayoutManager2 lays out the mention suggestions.
     * handleAPISuccessLoadMore scrolls through mLayoutManager.
     */
    LinearLayoutManager mLayoutManager, mLayoutManager2;
    /**
     * Suggestions shown by mentionPeople_site_adapter. Each observer clears and refills it, and
     * the topic observer finally replaces it with a sorted list.
     */
    ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentions = new ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>();
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedTopicsListObserver;
    /**
     * Glide request manager created from the application instance rather than from this fragment.
     */
    com.bumptech.glide.RequestManager glideManager;
    /**
     * Separate reply view model that deleteFeedItem uses for deleteReplyItem.
     */
    private com.oblalin.aurora.sfcore.viewmodels.reply.viewmodel.ReplyViewModel replyViewModelKotlin;
    ImageView firstImagePlay;
    ImageView secondImagePlay;
    ImageView singleImageViewPlay;
    RelativeLayout commentsLayout;
    TextView attachedFileTextView;
    LinearLayout attachedfilesLinearLayout;
    LinearLayout bottomlines;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedMentionListObserver;
    /**
     * Taken from the loaded post and passed to the attachment dialog and balloon to control which
     * file kinds they offer.
     */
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
    /**
     * Thumbnails shown by imagesAdapter for media attachments. Each entry pairs with an item in
     * attachedImagesFiles through uniqueId, and upload progress, failure and completion are
     * written here.
     */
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
    /**
     * Replies shown by repliesAdapter. It is created once in onCreateView and passed to the
     * adapter there. After that it is only cleared, refilled and edited in place, never
     * reassigned, and its indices are the positions the adapter reports back.
     */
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
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> observerMentionData;
    LinearLayout photosLayout;
    RelativeLayout placeholderlinkPreview;
    RelativeLayout placeholderlinkPreview_campaign;
    ImageView plusIcon;
    LinearLayout pollnotsupported;
    private int previousLength;
    /**
     * Spinner dialog shown while a picked uri is resolved to a file. The back button does nothing
     * while it is visible.
     */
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
    /**
     * Hidden web view loaded with the comment script. evaluateJavaScript runs a function in it to
     * turn a clicked href into the JSON that the internal link handler understands.
     */
    private ObservableWebView wbPlaceHolderForJavaScriptEvaluation;
    /**
     * Request code for ShareCampaignActivity, checked first in onActivityResults.
     */
    int shareCampaign = 333;
    boolean isCommingFromComment;
    /**
     * Helper that collapses the post text to 4 lines with a "see more" label and writes mention
     * anchors into the composer. The constructors create it, and onCreateView creates it only when
     * it is still null.
     */
    private ExpandCollapseTextView expandCollapseTextViewComment;

    /**
     * Sets only the two final fields. commentObject stays null and feedId stays empty; the
     * argument constructors are the ones that fill them.
     */
    public ReplyFragment() {
        this.compositeDisposable = new CompositeDisposable();
        textPosition = -1;
    }

    /**
     * Reacts to a tap on "show previous replies". For a notification opening with fewer than 25
     * rows and no refresh, it refills listFeed from the replies already held in commentObject
     * without any request. With 3 or fewer rows shown it takes at most the last 13, and otherwise
     * it takes all of them. In every other case the next page is requested from the server.
     */
    private void LoadMoreData() {
        // The local path runs only when opened from a notification, fewer than 25 replies are
        // shown and no reload is in progress; otherwise it pages from the server.
        if (isComingFromNotification && listFeed.size() < PAGE_SIZE_NOTIFICATION && !reloadInitating) {
            progress_showMoreReplies.setVisibility(View.VISIBLE);
            // Example with 20 replies held: 3 shown gives items 7 to 19, and 5 shown gives all 20.
            // With fewer than 13 held, all of them are used.
            if (listFeed.size() <= PAGE_SIZE_FIRST_TIME) {
                listFeed.clear();
                if (commentObject.getRecentComments().getListOfRecentComments().size() >= 13) {
                    listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments().subList(
                            commentObject.getRecentComments().getListOfRecentComments().size() - 13, commentObject.getRecentComments().getListOfRecentComments().size()));
                } else {
                    listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments());
                }
            } else {
                listFeed.clear();
                listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments());
            }
            // The row disabled itself in onClick to block double taps. The local path re-enables
            // it here, while the server path re-enables it in the load-more observer.
            showPreviousReplieslayout.setEnabled(true);
            // The count shown is the new listFeed size and the total is the post's server total,
            // so the label and the "show all" or "show previous" text update together.
            updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());
            repliesAdapter.notifyDataSetChanged();
            progress_showMoreReplies.setVisibility(View.GONE);
        } else {
            // From this point on, checkApiExecute and callApi use the default page size, and
            // handleAPISuccessLoadMore prepends whole pages.
            isFirstTwentyFiveRecordsLoaded = true;
            progress_showMoreReplies.setVisibility(View.VISIBLE);
            replyLoadMoreViewModel.getMoreReply(nextPageTokenLoadmore, commentObject.getId(), PAGE_SIZE_DEFAULT);

        }
    }

    /**
     * Only when MyUtility.addTopPaddingFeed reports true for this context, the scroll view and the
     * mention list each get a padding of 1 dp converted to pixels and the top border drawable as
     * background.
     */
    private void addBorders() {
        if (MyUtility.addTopPaddingFeed(context)) {
            FrameLayout scrollLayout = (NestedScrollView) rootView.get().findViewById(R.id.nestedscrollView);
            int i = MyUtility.convertDpToPixel(1.0F);
            scrollLayout.setPadding(i, i, i, i);
            scrollLayout.setBackgroundResource(R.drawable.toplayoutborder);

            ViewGroup mentionLayout = (RecyclerView) rootView.get().findViewById(R.id.mentionRecyclerView);
            mentionLayout.setPadding(i, i, i, i);
            mentionLayout.setBackgroundResource(R.drawable.toplayoutborder);
        }
    }

    /**
     * Shows a reply at once, before the server answers. It builds a ListOfRecentComment from the
     * typed text and the current attachments, tags it with modelCount as requestId and appends it
     * to listFeed. updateCommentAdded or updateCommentAddedFailed later find it by that requestId.
     */
    private void addPostOnClick(String comment, int modelCount) {
        // A copy of attachedImagesFiles, so clearing the field later does not change this reply.
        List<MediaFileItems> selectedMediaIds = new ArrayList<MediaFileItems>(attachedImagesFiles);
        ListOfRecentComment recentcom = new ListOfRecentComment();
        // The body gets anchor markup for picked mentions, while the raw typed text is kept
        // separately as the real text.
        recentcom.setBody(makeLinksInBody(comment));
        recentcom.setBodyRealText(comment);
        // The stored time is the current epoch milliseconds plus whatever getCurrentUserTimeZone
        // returns, written as UTC with no zone suffix. For example, an added 19800000 turns 10:00
        // UTC into 15:30.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("utc"));
        Date date = new Date();
        recentcom.setCreatedAt(formatter.format(date.getTime() + SharedPreferencesManager.getInstance().getCurrentUserTimeZone()));
        recentcom.setIsLiked(false);
        recentcom.setLikeId("");
        recentcom.setLikeCount(0);
        boolean isVideo = false;
        // Each attachment becomes a ListOfFile so the adapter can draw it like a saved reply's
        // files.
        if (selectedMediaIds != null && selectedMediaIds.size() > 0) {
            List<ListOfFile> listOfFiles = new ArrayList<ListOfFile>();
            for (int i = 0; i < selectedMediaIds.size(); i++) {
                ListOfFile listOfFile1 = new ListOfFile();
                listOfFile1.setId(selectedMediaIds.get(i).getFileId());
                listOfFile1.setImage(selectedMediaIds.get(i).isImage());
                listOfFile1.setVideo(selectedMediaIds.get(i).isVideo());
                // For a video, the id becomes the upload's entry id and the context becomes
                // native_video, which is the marker handleListOfFiles uses to draw a video tile
                // with a play icon.
                if (selectedMediaIds.get(i).isVideo()) {
                    isVideo = true;
                    listOfFile1.setContext("native_video");
                    listOfFile1.setProvider("native_video");
                    listOfFile1.setVideoId(selectedMediaIds.get(i).getEntryId());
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
        // The raw media items are also kept on the reply only when no attachment is a video.
        if (!isVideo) {
            recentcom.setAttachedImagesFiles(selectedMediaIds);
        }

        // An empty id marks the reply as not yet saved. removeOfflineReplies drops such replies
        // when a post constructor asks for it.
        recentcom.setId("");
        // requestId is the only link between this row and the later server result, since the id is
        // still empty.
        recentcom.setRequestId(modelCount);
        AuthoredBy authoredBy = new AuthoredBy();
        authoredBy.setUserId(SharedPreferencesManager.getsfUserId());
        authoredBy.setName(SharedPreferencesManager.getUserName());
        authoredBy.setDepartment(SharedPreferencesManager.getInstance().getMyDepartment());
        authoredBy.setImg(SharedPreferencesManager.getMediumPhotoUrl());
        recentcom.setAuthoredBy(authoredBy);
        listFeed.add(recentcom);
        // The inserted index is size minus one, because the add above already happened.
        repliesAdapter.notifyItemInserted(listFeed.size() - 1);
        repliesRecyclerView.setVisibility(View.VISIBLE);
        if (listFeed.size() > 0 && showpreviousTextView != null) {
            lastreplyparentlayout.setVisibility(View.VISIBLE);
            // Plus one counts the reply just added, which the post's server total does not include
            // yet.
            updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal() + 1);
        }
        // Scrolls to the new last row one second later, once it has been laid out.
        if (listFeed.size() != 0) scrollToHighlightedPosition(listFeed.size() - 1);
    }

    /**
     * Handles a local file picked in the file flow. The uri counts as an image when it is a
     * photos-app uri or has an image MIME type, and as a video when native video is on and the
     * extension is a known video type. Videos over the size limit are refused with a dialog. The
     * item is then recorded in attachedImagesFiles and in either imageAttachments or
     * attachedFiles, and its upload starts. A null descriptor does nothing.
     */
    private void attachmentFile(Uri uri, UriFileDescriptor uriFileDescriptor) {
        boolean isVideo;
        boolean isImage;
        ListOfItem file = new ListOfItem();
        if (uriFileDescriptor != null) {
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
            if (SharedUserPreferencesManager.getInstance().getNativeVideoEnabled() && videoMediaManager.checkIfVideo(imageExtensionType)) {
                file.setIsVideo(true);
                isVideo = true;
            } else {
                file.setIsVideo(false);
                isVideo = false;
            }
            if (isVideo && videoMediaManager.isFileSizeGreater(fileSize)) {
                showFileSizeErrorDialog();
                return;
            }
            // The file name plus the current milliseconds, for example "report.pdf" followed by
            // the millisecond count. It ties this ListOfItem, the MediaFileItems and the thumbnail
            // together across uploads, retries and removal.
            String uniqueId = uriFileDescriptor.getFileName() + System.currentTimeMillis();
            file.setTitle(uriFileDescriptor.getFileName());
            file.setFilepath(uriFileDescriptor.getFilePath());
            // The long size goes through its text to reach an int, so a size above 2147483647
            // bytes makes parseInt throw.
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
            // Only images are flagged for compression. The upload path itself branches on the
            // video and image flags.
            boolean isRequired = file.getIsImage();
            mediaFileItems.isCompressionRequired(isRequired);
            mediaFileItems.setAttachmentUri(uri.toString());
            attachedImagesFiles.add(mediaFileItems);

            // Media (image or video) go to the thumbnail strip, and everything else goes to the
            // attached-files bar.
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
            // The label uses the plural word for more than one file and the singular word
            // otherwise, including zero, for example "... (2)".
            if (attachedFiles.size() > 1) {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" + attachedFiles.size() + ")");
            } else {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) + " (" + attachedFiles.size() + ")");
            }
            // Re-evaluates the post button with the new item included, before its upload has
            // started.
            isAllFilesUploaded();
            uploadFileWithRequiredCompression(mediaFileItems, false, uri);
        }
    }


    /**
     * Requests the next page after deleteFeedItem has emptied the post's reply list while its
     * total is still above zero. The limit follows the same rules as callApi. For example, a list
     * of 2 rows outside a notification asks for 3, and a list of 4 rows asks for 10.
     */
    private void checkApiExecute() {
        isLoadingApi = true;
        int limit;
        if(isComingFromNotification && !isFirstTwentyFiveRecordsLoaded && !reloadInitating)
        {
           limit=PAGE_SIZE_NOTIFICATION;
        }
        else if(listFeed !=null && listFeed.size()>=PAGE_SIZE_FIRST_TIME)
        {
            limit=PAGE_SIZE_DEFAULT;
        }else
        {
            limit=PAGE_SIZE_FIRST_TIME;
        }
        replyLoadMoreViewModel.getMoreReply(nextPageTokenLoadmore, commentObject.getId(),limit);
    }


    /**
     * Inside Home_BaseActivity the support fragment manager's popBackStackImmediate() is used; every other host falls
     * back to onBackPressed().
     */
    private void backPress() {
        if (getActivity() instanceof Home_BaseActivity) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Draws commentObject into the header views: attach button, notification banner, link or
     * shared card, body, author line, date, like state, media and files, campaign, replies, more
     * button, failed state and poll. handleAPISuccess calls it after each load, and a poll vote
     * calls it again to redraw. Whenever the post reports replies, it rebuilds listFeed from the
     * post's list.
     */
    private void configureViewHolderBlogPosts() {

        // Only one attachment is allowed at a time, so any item already in attachedImagesFiles
        // shows the limit dialog. Tablets get the balloon anchored to plusIcon, and phones get the
        // dialog.
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachedImagesFiles.size() > 0) {
                    dialogUtil.attachmentLimit(getActivity());
                } else if (MyUtility.isTablet()) {
                    balloonUtils.attachmentDialog(getActivity(), postCommentEditText, ReplyFragment.this, plusIcon, transparentView, canUploadAllFileTypes);
                } else {
                    dialogUtil.attachmentDialog(getActivity(), postCommentEditText, canUploadAllFileTypes);
                }
            }
        });

        // Restores the answer picked before a re-render, when the fresh poll object carries none.
        if (commentObject != null && commentObject.getPoll() != null && commentObject.getPoll().getSelectedPollPosition() == -1) {
            commentObject.getPoll().setSelectedPollPosition(selectedVotePosition);
        }

        // The banner that links to the content the post was made on appears only for notification
        // openings that did not come from the home feed, and only when the posted-on title exists.
        if (isComingFromNotification) {
            if (!commingFrom.equalsIgnoreCase("homefeed")) {
                contentdetailNotificationLayout.setVisibility(View.VISIBLE);
            }
            if (commentObject.getPostedOn() != null && commentObject.getPostedOn().getTitle() != null) {

                contentTitle.setText(commentObject.getPostedOn().getTitle());

                contentdetailNotificationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each content type maps to one DetailActivity_All screen. Types compare
                        // case-insensitively, blog posts accept both "blog_post" and "BlogPost",
                        // and any other type does nothing.
                        try {
                            if (commentObject.getPostedOn().getType() != null) {
                                Context context = getActivity();

                                if (commentObject.getPostedOn().getType().equalsIgnoreCase("Event")) {

                                    Intent intent = new Intent(context, DetailActivity_All.class);
                                    intent.putExtra("contentType", "EventDetail");
                                    intent.putExtra("showApprovreject", false);
                                    intent.putExtra("title", commentObject.getPostedOn().getTitle());
                                    intent.putExtra("contentId", commentObject.getPostedOn().getId());
                                    context.startActivity(intent);

                                } else if (commentObject.getPostedOn().getType().equalsIgnoreCase("Album")) {
                                    Intent intent = new Intent(context, DetailActivity_All.class);
                                    intent.putExtra("contentType", "AlbumDetail");
                                    intent.putExtra("showApprovreject", false);
                                    intent.putExtra("title", commentObject.getPostedOn().getTitle());
                                    intent.putExtra("mediaId", "");
                                    intent.putExtra("contentId", commentObject.getPostedOn().getId());
                                    context.startActivity(intent);

                                } else if (commentObject.getPostedOn().getType().equalsIgnoreCase("Page")) {

                                    Intent intent = new Intent(context, DetailActivity_All.class);
                                    intent.putExtra("contentType", "PageDetail");
                                    intent.putExtra("showApprovreject", false);
                                    intent.putExtra("title", commentObject.getPostedOn().getTitle());
                                    intent.putExtra("contentId", commentObject.getPostedOn().getId());
                                    context.startActivity(intent);
                                } else if (commentObject.getPostedOn().getType().equalsIgnoreCase("blog_post") || commentObject.getPostedOn().getType().equalsIgnoreCase("BlogPost")) {
                                    Intent intent = new Intent(context, DetailActivity_All.class);
                                    intent.putExtra("contentType", "BlogDetail");
                                    intent.putExtra("title", commentObject.getPostedOn().getTitle());
                                    intent.putExtra("contentId", commentObject.getPostedOn().getId());
                                    context.startActivity(intent);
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

        // A "link" post whose link has a type is a shared content item, so it gets the shared-post
        // card and no external preview. Otherwise the first entry of getListOfLinks gets an
        // external preview requested through externaLinkRequest, and with neither both cards are
        // hidden.
        if (commentObject.getPostType() != null && commentObject.getPostType().equals("link") && MyUtility.isValidString(commentObject.getLink().getType())) {
            if (commentObject.getLink() != null && commentObject.getLink().getType() != null) {
                handleSharedPost(commentObject);
            }
            externalLinkView.setVisibility(View.GONE);

        } else if (commentObject.getListOfLinks() != null && commentObject.getListOfLinks().size() > 0 && MyUtility.isValidString(commentObject.getListOfLinks().get(0))) {
            sharedPost.setVisibility(View.GONE);
            externaLinkRequest(commentObject.getListOfLinks().get(0));

        } else {
            sharedPost.setVisibility(View.GONE);
            externalLinkView.setVisibility(View.GONE);
        }

        // The text is hidden when handleBody yields an empty string, for example a shared item
        // whose body is only "<p></p>".
        if (handleBody(commentObject) != null && !handleBody(commentObject).isEmpty()) {
            textViewComment.setVisibility(View.VISIBLE);
        } else {
            textViewComment.setVisibility(View.GONE);
        }
        textViewComment.setLinksClickable(true);

        // The -2 tag tells the link callbacks that the click came from the post text.
        // makeTextViewResizable then collapses the text to 4 lines with a "see more" label.
        textViewComment.setTag(COMMENT_BUTTON_TAG);
        expandCollapseTextViewComment.makeTextViewResizable(context, textViewComment, 4, getResources().getString(com.oblalin.aurora.sfcore.R.string.common_see_more), true, handleBody(commentObject));

        textViewComment.setMovementMethod(LinkMovementMethod.getInstance());

        AuthoredBy authoredBy = commentObject.getAuthoredBy();

        // Offline, or when the author has no image, a fixed fallback url is passed to the helper
        // instead of the author's image.
        if (MyUtility.isConnected() && authoredBy != null && MyUtility.isValueAvailable(authoredBy.getImg())) {
            MyUtility.setProfilePlaceHolder(authoredBy.getImg(),context,imageUserProfile,picasso);
        } else {
            MyUtility.setProfilePlaceHolder("https://intranet.example",context,imageUserProfile,picasso);
        }

        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getName())) {
            textViewUserName.setVisibility(View.VISIBLE);
            textViewUserName.setText(commentObject.getAuthoredBy().getName());
        } else {
            textViewUserName.setVisibility(View.GONE);
        }

        // The author line is built from the first relation that is present, in this order: site,
        // original shared post, posted-on content, created site, addressed person, else the plain
        // author. Each builder turns the names into clickable spans.
        if (commentObject.getSite() != null) {
            handleSiteShare(commentObject, textViewUserName);
        } else if (commentObject.getOriginalPost() != null) {
            handlePostShare(commentObject, textViewUserName);
        } else if (commentObject.getPostedOn() != null) {
            handlePageDetailShare(commentObject, textViewUserName);
        } else if (commentObject.getCreatedSite() != null) {
            handleAddedSite(commentObject, textViewUserName);
        } else if (commentObject.getAddressedTo() != null) {
            handleSharedWithPeople(commentObject, textViewUserName);
        } else {
            handleAuthor(commentObject, textViewUserName);
        }

        if (MyUtility.isValueAvailable(commentObject.getCreatedAt())) {
            textViewUserDate.setVisibility(View.VISIBLE);
            textViewUserDate.setText(MyUtility.getCommentCreatedDate(commentObject.getCreatedAt(), true, getActivity()));
        } else {
            textViewUserDate.setVisibility(View.GONE);
        }

        // The image is cleared before it is set again. The tag "likedAdded" or "likedempty" is
        // what handleLikeClick reads to decide between like and unlike.
        likeImage.setImageResource(0);
        if (commentObject.getIsLiked()) {
            MyUtility.darkModeImagePlaceholderBrand(context,R.drawable.content_liked);
            likeImage.setImageResource(R.drawable.content_liked);
            likeImage.setTag("likedAdded");

        } else {
            likeImage.setTag("likedempty");
            likeImage.setImageResource(R.drawable.content_like);
            MyUtility.darkModeImagePlaceholderBlack60(context,(R.drawable.content_like));
        }

        // The count text is always set, even when hidden, because getLikeCount later derives new
        // counts from this text.
        likeCount.setText("" + commentObject.getLikeCount());
        if (commentObject.getLikeCount() > 0) {
            likeCount.setVisibility(View.VISIBLE);
            likeCount.setContentDescription(getString(R.string.accessibility_like_count,""+commentObject.getLikeCount()));
        } else {
            likeCount.setVisibility(View.GONE);
            likeCount.setContentDescription("");
        }

        handleListOfFiles();
        if(commentObject.getCampaign() !=null)
        {
            externalLinkView_campaign.setVisibility(View.VISIBLE);
            externaLinkPreviewCampaign(commentObject);
        }
        else
        {
            externalLinkView_campaign.setVisibility(View.GONE);
        }



        // When the server reports replies, listFeed is rebuilt from the post's own list, and the
        // section is hidden when the total is zero.
        if (commentObject.getRecentComments() != null && commentObject.getRecentComments().getTotal() > 0) {
            lastreplyparentlayout.setVisibility(View.VISIBLE);
            // handleAPISuccessLoadMore and updateCommentAdded store listFeed itself as the post's
            // list. In that case a copy is taken first, so clearing listFeed on the next line does
            // not also empty the source being read.
            if (commentObject.getRecentComments().getListOfRecentComments() == listFeed) {
                commentObject.getRecentComments().setListOfRecentComments(new ArrayList<>(listFeed));
            }
            if (listFeed != null) {
                listFeed.clear();
            }
            // For a notification, the replies are scanned from newest to oldest. The target reply
            // is highlighted and its index saved, and a timer removes the highlight after 5
            // seconds. getfilterListofReplies then trims the list to a window ending at the newest
            // reply.
            if (isComingFromNotification && feedElementIdNotification != null && !feedElementIdNotification.isEmpty() && !reloadInitating) {
                // mark the reply the notification points to and remember its position
                for (int i = (commentObject.getRecentComments().getListOfRecentComments().size() - 1); i >= 0; i--) {
                    ListOfRecentComment temp = commentObject.getRecentComments().getListOfRecentComments().get(i);
                    if (feedElementIdNotification != null && !feedElementIdNotification.isEmpty() && commentObject.getRecentComments().getListOfRecentComments().get(i).getId().equalsIgnoreCase(feedElementIdNotification)) {
                        temp.setHighlight(true);
                        positionToScroll = i;
                        removeBorderAfter5Sec(5000);
                    } else {
                        temp.setHighlight(false);
                    }
                }
                listFeed.addAll(getfilterListofReplies(commentObject.getRecentComments().getListOfRecentComments(), positionToScroll));

                // Because listFeed was just cleared, the trimmed rows are reported as inserted
                // from index 0.
                repliesAdapter.notifyItemRangeInserted(0, getfilterListofReplies(commentObject.getRecentComments().getListOfRecentComments(), positionToScroll).size());
            } else {
                listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments());
                repliesAdapter.notifyDataSetChanged();
            }
            // The list is scrolled only before a server page has been fetched. After that,
            // handleAPISuccessLoadMore positions the list itself.
            positionToScroll = getHighLightedPosition();
            if (positionToScroll >= 0 && !isFirstTwentyFiveRecordsLoaded) {
                scrollToHighlightedPosition(positionToScroll);
            }
            updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());
        } else {
            lastreplyparentlayout.setVisibility(View.GONE);
        }

        // The options button needs a saved post, so a post with an empty id shows none.
        if (commentObject.getId() != null && !commentObject.getId().isEmpty() ) {
            morebutton.setVisibility(View.VISIBLE);
        } else {
            morebutton.setVisibility(View.GONE);
        }

        // The failed banner appears for an unsaved post (empty id) whose type is "postfailed".
        if (commentObject.getId() != null && commentObject.getId().isEmpty() && commentObject.getPostType().equalsIgnoreCase("postfailed")) {

            layoutCommentFailed.setVisibility(View.VISIBLE);

        } else {
            layoutCommentFailed.setVisibility(View.GONE);
        }

        // Polls render into pollnotsupported: the results view once the user has voted, and
        // otherwise radio buttons with a vote button. The "poll displayed" analytics event is sent
        // only for the voting view.
        if (commentObject.getPostType().equalsIgnoreCase("poll")) {
            pollnotsupported.setVisibility(View.VISIBLE);
            if (commentObject.getPoll() != null) {
                if (commentObject.getPoll().getHasVoted()) {
                    renderVotedView(pollnotsupported, commentObject);
                } else {
                    FireBaseAnalytics.getInstance().sendPollDisplayedEvent();
                    renderVotingView(pollnotsupported, commentObject);
                }
            }
        } else {
            pollnotsupported.setVisibility(View.GONE);
        }

        // Liking needs a valid id, so the like area stays disabled for a post that is not saved
        // yet.
        likeParentLayout.setEnabled(MyUtility.isValidString(commentObject.getId()));
    }


    /**
     * Tells whether fileSize more items fit under file_imageUploadLimit, counting both
     * imageAttachments and attachedFiles, and shows the limit dialog when they do not. A fileSize
     * of 0 stands for one item. With the limit of 1: nothing attached and fileSize 1 passes (0+0+1
     * ≤ 1), fileSize 2 fails, and one item already attached fails whatever the size.
     */
    private boolean checkTotalFile(int fileSize) {
        if (fileSize > 0) {
            int totalFileAttach = imageAttachments.size() + attachedFiles.size();

            if (totalFileAttach < file_imageUploadLimit && fileSize <= file_imageUploadLimit) {
                if (imageAttachments.size() + attachedFiles.size() + fileSize <= file_imageUploadLimit) {
                    return true;
                } else {
                    dialogUtil.attachmentLimit(getActivity());
                    return false;
                }
            } else {
                dialogUtil.attachmentLimit(getActivity());
                return false;
            }
        } else {
            if (imageAttachments.size() + attachedFiles.size() < file_imageUploadLimit) {
                return true;
            }
            dialogUtil.attachmentLimit(getActivity());
            return false;
        }
    }

    /**
     * Builds the paired thumbnail and upload item for a gallery pick from the content resolver's
     * MIME type. A type containing "video" or "image" sets the matching flag, and a null type
     * leaves both false. Both entries are appended and the photo strip is shown, and the caller
     * then starts the upload. Compression is flagged for every pick.
     */
    private MediaFileItems createAttachedFileObject(Uri fileUrl, UriFileDescriptor uriFileDescriptor) {
        boolean isVideoFile = false, isImageFile = false;

        // uniqueId is the file name plus the current milliseconds and links the two entries built
        // below.
        String uniqueId = uriFileDescriptor.getFileName()+System.currentTimeMillis();

        ImageAttachment imageAttachment = new ImageAttachment();
        imageAttachment.setUrl(fileUrl.toString());

        String mimeType = getContext().getContentResolver().getType(fileUrl);
        if (mimeType != null) {
            isVideoFile = mimeType.contains("video");
            isImageFile = mimeType.contains("image");
        }

        imageAttachment.setVideo(isVideoFile);
        imageAttachment.setUploading(false);
        imageAttachment.setUniqueId(uniqueId);

        MediaFileItems attachmentFile = new MediaFileItems();
        attachmentFile.setUniqueId(uniqueId);
        attachmentFile.setLocal(true);
        attachmentFile.setVideo(isVideoFile);
        attachmentFile.setImage(isImageFile);
        attachmentFile.isCompressionRequired(true);

        attachmentFile.setAttachmentUri(fileUrl.toString());
        attachmentFile.setUriFileDescriptor(uriFileDescriptor);

        photosLayout.setVisibility(View.VISIBLE);

        imageAttachments.add(imageAttachment);
        attachedImagesFiles.add(attachmentFile);

        return attachmentFile;
    }

    /**
     * Hides the post button and its spinner. It does nothing while isFileUploading is true, so the
     * waiting state set during an upload stays in place.
     */
    private void disablePostButton() {
        if (!isFileUploading) {
            postButtonTextView.setEnabled(false);
            postButtonTextView.setVisibility(View.GONE);
            postButtonProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Online and with no upload running, the spinner replaces the post button. Otherwise it defers
     * to disablePostButton, which itself changes nothing during an upload.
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
     * Shows an enabled post button and hides the spinner. Like the other two button methods, it
     * changes nothing while an upload runs.
     */
    private void enablePostButton() {
        if (!isFileUploading) {
            postButtonTextView.setEnabled(true);
            postButtonTextView.setVisibility(View.VISIBLE);
            postButtonProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Marks a failed local upload. For an image, the matching thumbnail is flagged failed and
     * redrawn. For any other kind, the matching entry in attachedFiles gets its error flag and the
     * error icon appears. Non-local items only reach the final button update.
     */
    private void errorOccuredWhileUploading(MediaFileItems file) {
        if(file.isLocal()) {
            if(file.isImage()) {
                String uniqueIDAdded = file.getUniqueId();
                for (int i = 0; i < imageAttachments.size() ; i++) {
                    if(uniqueIDAdded.equalsIgnoreCase(imageAttachments.get(i).getUniqueId()) ) {
                        {
                            ImageAttachment imageAttachment = imageAttachments.get(i);
                            imageAttachment.setUploadingFailed(true);
                            imageAttachment.setUploading(false);
                            imagesAdapter.notifyItemChanged(i);
                        }

                    }
                }
            } else {
                String uniqueIDAdded = file.getUniqueId();
                for (int i = 0; i < attachedFiles.size() ; i++) {
                    if(uniqueIDAdded.equalsIgnoreCase(attachedFiles.get(i).getUniqueId()) ) {
                        {
                            attachedFiles.get(i).setError(true);
                        }

                    }
                }
                errorFileUpload.setVisibility(View.VISIBLE);
            }
        }
        disablePostButton();
    }

    // for campaign links

    private void externaLinkPreviewCampaign(com.oblalin.aurora.sfcore.Model.feed.ListOfItem comment) {
        Campaign campaign = comment.getCampaign();
        final ExternalLink externalLink = campaign.getOembed();
        if (campaign.getNetworks() != null) {
            if (campaign.getNetworks().getFacebook() != null) {
                facebook_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getFacebook().isHasShared())
                    hasSharedFacebook.setVisibility(View.VISIBLE);
                else
                    hasSharedFacebook.setVisibility(View.GONE);
            } else
                facebook_layout.setVisibility(View.GONE);

            if (campaign.getNetworks().getTwitter() != null) {
                twitter_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getTwitter().isHasShared())
                    hasSharedTwitter.setVisibility(View.VISIBLE);
                else
                    hasSharedTwitter.setVisibility(View.GONE);
            } else
                twitter_layout.setVisibility(View.GONE);

            if (campaign.getNetworks().getLinkedin() != null) {
                linkedin_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getLinkedin().isHasShared())
                    hasSharedlinkedin.setVisibility(View.VISIBLE);
                else
                    hasSharedlinkedin.setVisibility(View.GONE);
            } else
                linkedin_layout.setVisibility(View.GONE);

        }
        if (externalLink != null) {
            // The share button appears only when employee advocacy is on for the user and the
            // campaign is active.
            if (SharedPreferencesManager.getIsEmployeeAdvocacyEnabled()) {
                if (campaign.getIsActive())
                    shareCampaignButton.setVisibility(View.VISIBLE);
                else shareCampaignButton.setVisibility(View.GONE);
            } else shareCampaignButton.setVisibility(View.GONE);
            try {
                noImageCampaignParent.setVisibility(View.GONE);
                linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                linkUrl_campaign.setText(new URL(campaign.getUrl()).getHost().replaceFirst("(?i)^www\\.", ""));
                linkUrl_campaign.setTag(campaign.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                linkUrl_campaign.setText("");
                linkUrl_campaign.setTag("");
            }
            // Video previews open the in-app player. Anything else opens, in a browser, the url
            // saved in the tag above.
            linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (externalLink.getType().equalsIgnoreCase("video"))
                        sendToVideoActivity(externalLink);
                    else MyUtility.sendToBroswer(linkUrl_campaign.getTag().toString(), context);
                }
            });
            if (MyUtility.isValidString(externalLink.getTitle()))
                linkTitle_campaign.setText(externalLink.getTitle());
            else linkTitle_campaign.setText("");
            // The thumbnail is loaded whenever one exists, and a failed load or a missing
            // thumbnail shows the placeholder instead.
            if (MyUtility.isValidString(externalLink.getThumbnailUrl()) || MyUtility.isValidString(externalLink.getTitle())) {
                if (MyUtility.isValidString(externalLink.getThumbnailUrl()))
                    picasso.load(MyUtility.thumpUrl(externalLink.getThumbnailUrl())).into(linkImagePreview_campaign, new com.squareup.picasso.Callback() {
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
                else {
                    linkImagePreview_campaign.setVisibility(View.GONE);
                    placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            } else {
                if (MyUtility.isValidString(externalLink.getUrl())) {
                    if (MyUtility.isValidString(externalLink.getThumbnailUrl()))
                        picasso.load(MyUtility.thumpUrl(externalLink.getThumbnailUrl())).into(linkImagePreview_campaign, new com.squareup.picasso.Callback() {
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
                    else {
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
     * Draws the preview returned for the post's first link. Type "UNSUPPORTED" hides the card.
     * With a title or thumbnail the full card is used. With neither, a video shows only the
     * placeholder and play button, and any other url is loaded directly as an image into the
     * single-image layout, then sized once loaded. A null preview hides the card.
     */
    private void externaLinkPreview(final ExternalLink externalLink) {
        if (externalLink != null) {
            if (MyUtility.isValidString(externalLink.getType()) && externalLink.getType().equalsIgnoreCase("UNSUPPORTED")) {
                externalLinkView.setVisibility(View.GONE);
            } else {
                externalLinkView.setVisibility(View.VISIBLE);
                try {
                    linkUrl.setText(new URL(externalLink.getUrl()).getHost().replaceAll("(?i)^www\\.", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    BugFenderUtil.logErrorModule(e);
                }
                linkUrl.setTag(externalLink.getUrl());
                externalLinkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The type compares case-insensitively and a null type counts as not a
                        // video. The browser gets the url saved in the tag.
                        if ("video".equalsIgnoreCase(externalLink.getType()))
                            sendToVideoActivity(externalLink);
                        else
                            MyUtility.sendToBroswer(linkUrl.getTag().toString(), context);
                    }
                });
                // The title row is shown only when a title exists.
                if (MyUtility.isValidString(externalLink.getTitle())) {
                    linkTitle.setText(externalLink.getTitle());
                    linearlayouttitleurl.setVisibility(View.VISIBLE);
                } else linearlayouttitleurl.setVisibility(View.GONE);
                if (MyUtility.isValidString(externalLink.getThumbnailUrl()) || MyUtility.isValidString(externalLink.getTitle())) {
                    completeLinkLayout.setVisibility(View.VISIBLE);
                    singleImageLayout.setVisibility(View.GONE);
                    if (MyUtility.isValidString(externalLink.getThumbnailUrl()))
                        picasso.load(MyUtility.thumpUrl(externalLink.getThumbnailUrl())).into(linkImagePreview, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                linkImagePreview.setVisibility(View.VISIBLE);
                                placeholderlinkPreview.setVisibility(View.GONE);
                                showVideoPlayButton(externalLink, true);
                            }

                            @Override
                            public void onError(Exception e) {
                                linkImagePreview.setVisibility(View.GONE);
                                placeholderlinkPreview.setVisibility(View.VISIBLE);
                                showVideoPlayButton(externalLink, false);
                            }

                        });
                    else {
                        linkImagePreview.setVisibility(View.GONE);
                        placeholderlinkPreview.setVisibility(View.VISIBLE);
                        showVideoPlayButton(externalLink, false);
                    }
                } else {
                    // load the link preview.
                    if ("video".equalsIgnoreCase(externalLink.getType())) {
                        linkImagePreview.setVisibility(View.GONE);
                        placeholderlinkPreview.setVisibility(View.VISIBLE);
                        showVideoPlayButton(externalLink, false);
                    } else if (MyUtility.isValidString(externalLink.getUrl())) {
                        completeLinkLayout.setVisibility(View.GONE);
                        singleImageLayout.setVisibility(View.VISIBLE);
                        Point size = new Point();
                        display.getSize(size);
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        final int densityDpi = outMetrics.densityDpi;
                        // Here the link url itself is loaded as an image. If Glide fails, both
                        // link layouts are hidden.
                        glideManager.load(MyUtility.thumpUrl(externalLink.getUrl())).centerCrop()
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                                        linkImagePreviewImage.setVisibility(View.VISIBLE);
                                        placeholderlinkPreview.setVisibility(View.GONE);
                                        showVideoPlayButton(externalLink, false);

                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                        completeLinkLayout.setVisibility(View.GONE);
                                        singleImageLayout.setVisibility(View.GONE);
                                        showVideoPlayButton(externalLink, false);
                                        return false;
                                    }
                                }).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {

                                // Here we can check the height width ratio and resize the image
                                final int imageWidth = drawable.getMinimumWidth();
                                final int height = drawable.getMinimumHeight();

                                linkImagePreviewImage.post(new Runnable()                   // so that we are in main thread
                                {
                                    public void run()
                                    {
                                        // An image narrower than the density value keeps its own
                                        // size, read as dp. For example, at 420 dpi a 300 wide
                                        // drawable is laid out at 300 dp converted to pixels.
                                        // Wider images fill the parent with 10 dp margins on the
                                        // sides and top.
                                        if(imageWidth<densityDpi){
                                            linkImagePreviewImage.getLayoutParams().width= MyUtility.convertDpToPixel(imageWidth, context);
                                            linkImagePreviewImage.getLayoutParams().height= MyUtility.convertDpToPixel(height, context);
                                        }
                                        else {
                                            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                                            rl.leftMargin = MyUtility.convertDpToPixel(10f, context);
                                            rl.rightMargin = MyUtility.convertDpToPixel(10f, context);
                                            rl.topMargin = MyUtility.convertDpToPixel(10f, context);

                                            linkImagePreviewImage.setLayoutParams(rl);
                                        }
                                        linkImagePreviewImage.requestLayout();
                                        showVideoPlayButton(externalLink, false);
                                    }
                                });
                                MyUtility.drawableToBitmap(drawable, linkImagePreviewImage);
                            }
                        });
                    }
                    showVideoPlayButton(externalLink, false);
                }
            }
        } else {
            externalLinkView.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the card and asks the preview service for the link, passing "replyPost" as the marker.
     * feedLinkResponse compares the result's unique id against that marker to tell the post's
     * preview from a reply's. The time-based id stored on the post is a separate value.
     */
    private void externaLinkRequest(String text) {
        externalLinkView.setVisibility(View.GONE);
        Date d = new Date();
        String uniqueId = "" + d.getTime();
        commentObject.setExternalLinkUniqueId(uniqueId + "");
        externalLinkApi(0, text, "replyPost");
        linkUrl.setTag(text);

    }

    /**
     * Routes a preview result. The "replyPost" marker means the post itself, so the preview is
     * drawn and saved on commentObject and in externalLink. Any other result is applied to the
     * reply at its adapter position, but only when repliesAdapter.getUniqueId returns true for
     * that position and id.
     */
    private void feedLinkResponse(ExternalLink externalLinkResult) {
        if (externalLinkResult.getUniqueId().equalsIgnoreCase("replyPost")) {

            externaLinkPreview(externalLinkResult);
            commentObject.setExternalLink(externalLinkResult);
            externalLink = externalLinkResult;
        } else if (repliesAdapter.getUniqueId(externalLinkResult.getAdapterPosition(), externalLinkResult.getUniqueId())) {
            listFeed.get(externalLinkResult.getAdapterPosition()).setExternalLink(externalLinkResult);
            repliesAdapter.notifyItemChanged(externalLinkResult.getAdapterPosition());
        }
    }

    /**
     * Finds the topic whose url equals the clicked url, in a reply or in the post. It returns null
     * for other object types, an empty topic list or no match.
     */
    private ListOfTopic getClickedTopicObject(Object object, String clickedText) {
        if (object != null) {
            List<ListOfTopic> listOfTopics = null;
            if (object instanceof ListOfRecentComment) {
                listOfTopics = ((ListOfRecentComment) object).getListOfTopics();
            } else if (object instanceof com.oblalin.aurora.sfcore.Model.feed.ListOfItem) {
                listOfTopics = ((com.oblalin.aurora.sfcore.Model.feed.ListOfItem) object).getListOfTopics();
            }

            if (listOfTopics != null && listOfTopics.size() > 0) {
                for (ListOfTopic topic : listOfTopics) {
                    if (topic.getUrl() != null && topic.getUrl().equals(clickedText)) {
                        return topic;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same lookup for mentions of people and sites. handleNavigationForClickedLinks tries it
     * first.
     */
    private ListOfMention getClickedMentionedLink(Object object, String clickedText) {
        if (object != null) {
            List<ListOfMention> listOfMentions = null;
            if (object instanceof ListOfRecentComment) {
                listOfMentions = ((ListOfRecentComment) object).getListOfMentions();
            } else if (object instanceof com.oblalin.aurora.sfcore.Model.feed.ListOfItem) {
                listOfMentions = ((com.oblalin.aurora.sfcore.Model.feed.ListOfItem) object).getListOfMentions();
            }

            if (listOfMentions != null && listOfMentions.size() > 0) {
                for (ListOfMention mention : listOfMentions) {
                    if (mention.getUrl() != null && mention.getUrl().equals(clickedText)) {
                        return mention;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Vote button background: a rectangle with a 1 dp outline and 2 dp corners on all four sides.
     * The outline uses the full brand colour when an answer is selected and the get80BrandColor
     * variant otherwise.
     */
    private GradientDrawable getGradient(boolean b) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (b)
            gradientDrawable.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor());// border width, border color
        else
            gradientDrawable.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.get80BrandColor());// border width, border color

        final float radius = MyUtility.convertDpToPixel(2f, context);
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }

    /**
     * Compares the clicked url only against the author of the reply at position. It returns null
     * for an out-of-range position, including -2 for the post text.
     */
    private AuthoredBy getClickedMentionedUserObject(String clickedText, int position) {
        if (listFeed != null && position >= 0 && listFeed.size() > position) {
            ListOfRecentComment object = listFeed.get(position);
            AuthoredBy authoredBy = object.getAuthoredBy();
            if (authoredBy != null && authoredBy.getUrl() != null && authoredBy.getUrl().equals(clickedText)) {
                return authoredBy;
            }
        }
        return null;
    }

    /**
     * The loop runs from last to first and overwrites on every hit, so when several rows are
     * highlighted the lowest index wins.
     */
    private int getHighLightedPosition() {
        // This method is to get the position of the one which is highlighted.
        for (int i = listFeed.size() - 1; i >= 0; i--) {
            if (listFeed.get(i).getHighlight()) {
                positionToScroll = i;
            }
        }
        return positionToScroll;
    }

    /**
     * Trims replies to a window for a notification opening. With no target (-1) and at most 3 rows
     * shown, it keeps the last 3. With target index p in n items, it keeps the last 3 when n-p ≤
     * 3, the last 13 (or all when fewer) when 3 < n-p ≤ 13, and everything otherwise. For n=20:
     * p=18 gives items 17–19, p=10 gives 7–19, and p=2 gives all 20. subList returns a view of the
     * input, not a copy.
     */
    private List<ListOfRecentComment> getfilterListofReplies(List<ListOfRecentComment> list, int adapterPosition) {
        if (adapterPosition == -1) {
            if (listFeed.size() <= 3 && (list.size() >= 3))
                list = list.subList(list.size() - 3, list.size());
        } else {
            // we have  to filter.
            if ((list.size() - adapterPosition <= 3))
                list = list.subList((list.size() - 3) >= 0 ? list.size() - 3 : 0, list.size());
            else if (((list.size() - adapterPosition) > 3) && ((list.size() - adapterPosition) <= 13))
                list = list.subList((list.size() - 13) >= 0 ? list.size() - 13 : 0, list.size());

        }
        return list;
    }

    /**
     * Reads the shown count from the TextView and returns it plus one for a like or minus one for
     * an unlike, never going below zero. Empty or non-numeric text returns 0. For example, "5"
     * with a like gives 6, and "0" with an unlike gives 0.
     */
    private int getLikeCount(TextView textView, boolean isLiked) {
        if (textView != null && textView.getText().length() > 0) {
            try {
                int likeCount = Integer.parseInt(textView.getText().toString().trim());
                if (isLiked) {
                    likeCount = likeCount + 1;
                } else {
                    if (!isLiked && likeCount > 0) {
                        likeCount = likeCount - 1;
                    } else {
                        return 0;
                    }
                }
                return likeCount;
            } catch (Exception ex) {
                BugFenderUtil.logErrorModule(ex);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Handles a failed post load. With response code -1 while online, the composer is cleared and
     * hidden and the empty state is shown. A 403 with a known site opens the site access screen
     * and leaves this one, a 403 without one shows the 403 title, and a 404 shows the 404 title.
     * The message depends on the notification and isComment flags. Code -2 shows the feed-disabled
     * text, and other codes change nothing.
     */
    private void handleAPIError(APIErrorResponse errorValue) {
        if (errorValue.getResponseCode() == -1 && MyUtility.isConnected()) {
            postCommentEditText.setText(null);
            if(errorValue.getErrorCode() != null && errorValue.getErrorCode().equalsIgnoreCase("403")){
                if(siteId != null && !siteId.isEmpty()){
                    startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class).
                            putExtra("contentType", "SiteRequest").
                            putExtra("categoryId", "")
                            .putExtra("categoryName", "")
                            .putExtra("siteId", siteId)
                            .putExtra("title", siteId)
                            .putExtra("isAccessRequested", "")
                            .putExtra("comingFromLink", true)
                            .putExtra("isFeatured", ""));
                    getActivity().onBackPressed();
                }else {
                    title.setText(R.string.error_403);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                }
            }else if (errorValue.getErrorCode() != null && errorValue.getErrorCode().equalsIgnoreCase("404")) {
                title.setText(R.string.error_404);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            }
            nestedscrollView.setVisibility(View.GONE);
            postCommentEditText.setVisibility(View.GONE);
            rlPostContainer.setVisibility(View.GONE);
            if (isComingFromNotification) {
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
        } else if (errorValue.getResponseCode() == -2) {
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
     * Undoes an optimistic like or favourite after a failed request. The "request" extra names the
     * action and the other extras hold the state that was sent, so the opposite state is restored.
     * For a reply row, the adapter reverts that position unless it is -1.
     */
    private void handleAPIErrorLikeFavoriteReply(APIErrorResponse errorValue) {
        if (errorValue.getResponseExtensions().get("request").equals("like")) {
            updateLikeUnlike(!(boolean) errorValue.getResponseExtensions().get("isLiked"));
        } else if (errorValue.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem(!(boolean) errorValue.getResponseExtensions().get("isfavorited"));
        } else if (errorValue.getResponseExtensions().get("request").equals("likereplyadapter")) {
            if ((int) errorValue.getResponseExtensions().get("adapterPosition") != -1) {
                repliesAdapter.upadteAdapterOnLikeFavoriteResponseFailure((int) errorValue.getResponseExtensions().get("adapterPosition"), !(boolean) errorValue.getResponseExtensions().get("isLiked"));
            }
        }
    }
    /**
     * The same reversal for HTTP-level failures, which arrive as HttpErrorResponse instead of
     * APIErrorResponse.
     */
    private void handleAPIErrorLikeFavoriteReplyHttpError(HttpErrorResponse errorValue) {
        if (errorValue.getResponseExtensions().get("request").equals("like")) {
            updateLikeUnlike(!(boolean) errorValue.getResponseExtensions().get("isLiked"));
        } else if (errorValue.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem(!(boolean) errorValue.getResponseExtensions().get("isfavorited"));
        } else if (errorValue.getResponseExtensions().get("request").equals("likereplyadapter")) {
            if ((int) errorValue.getResponseExtensions().get("adapterPosition") != -1) {
                repliesAdapter.upadteAdapterOnLikeFavoriteResponseFailure((int) errorValue.getResponseExtensions().get("adapterPosition"), !(boolean) errorValue.getResponseExtensions().get("isLiked"));
            }
        }
    }


    /**
     * The item whose upload failed travels in the response extras under "attachedFileObject".
     */
    private void handleAPIErrorNetwork(APIErrorResponse errorValue) {
        errorOccuredWhileUploading((MediaFileItems) errorValue.getResponseExtensions().get("attachedFileObject"));
    }

    /**
     * Takes the first loaded item as the post. It stores the next-page token (empty when there is
     * none) and the upload permission, draws the post and broadcasts it to other screens. It then
     * requests site details from the first of site, created site or posted-on site that has an id.
     * An empty result shows an empty state instead.
     */
    private void handleAPISuccess(ArrayList<com.oblalin.aurora.sfcore.Model.feed.ListOfItem> listOfItem) {
        if(listOfItem.size() > 0 ) {
            commentObject = listOfItem.get(0);
            isLoadingApi = false;
            if (commentObject.getRecentComments() != null && commentObject.getRecentComments().getNextPageToken() != null && !commentObject.getRecentComments().getNextPageToken().isEmpty()) {
                nextPageTokenLoadmore = commentObject.getRecentComments().getNextPageToken();
            } else {
                nextPageTokenLoadmore = "";
            }
            setTitle(commentObject.getAuthoredBy().getName());
            canUploadAllFileTypes = commentObject.getCanUploadAllFileTypes();
            progress_showMoreReplies.setVisibility(View.GONE);
            configureViewHolderBlogPosts();
            updateObjectEvent(commentObject);
            if (commentObject.getSite() != null && MyUtility.isValidString(commentObject.getSite().getSiteId())) {
                replyViewModel.getSiteDetailData(commentObject.getSite().getSiteId());
            } else if (commentObject.getCreatedSite() != null && MyUtility.isValidString(commentObject.getCreatedSite().getId())) {
                replyViewModel.getSiteDetailData(commentObject.getCreatedSite().getId());
            } else if (commentObject.getPostedOn() != null && MyUtility.isValidString(commentObject.getPostedOn().getSiteId())) {
                replyViewModel.getSiteDetailData(commentObject.getPostedOn().getSiteId());
            }
        }else {
            // Online with the feed on: the 404 title and a "not found" text.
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
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "listOfItems.size() is empty" + "internet connected and feed on" + R.string.error_feed_comment_not_found);
                    } else {
                        noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "listOfItems.size() " + "empty" + "internet connected and feed on" + R.string.error_feed_reply_not_found);
                    }
                } else {
                    noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                }
                MyUtility.hideKeyBoard(postCommentEditText);
            }else {
                // This branch is reached offline with the feed on, or with the feed off; only the
                // feed-off case gets the disabled text.
                if (SharedPreferencesManager.isFeedOn()) {
                    postCommentEditText.setText(null);
                    nestedscrollView.setVisibility(View.GONE);
                    postCommentEditText.setVisibility(View.GONE);
                    rlPostContainer.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                    if (MyUtility.isConnected()) {
                        if (isComingFromNotification && MyUtility.isConnected()) {
                            noresultstextview.setText(getString(R.string.comments_empty_message));
                        } else {
                            noresultstextview.setText(getString(R.string.common_no_list_item));
                        }
                    } else {
                        noresultstextview.setText(getString(R.string.common_no_list_item));
                    }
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
        }
    }


    /**
     * Merges a page of older replies and saves the next token, using an empty string when none is
     * sent. For a notification, rows are highlighted as on the first load. Before the first server
     * fetch, the page is trimmed and appended; afterwards, the whole page goes in front. In other
     * cases the page is inserted in front in server order. Finally the post's list becomes
     * listFeed itself and the change is broadcast.
     */
    private void handleAPISuccessLoadMore(Result data) {
        if (data != null) {
            isLoadingApi = false;
            if(data.getNextPageToken()!= null){
                nextPageTokenLoadmore = data.getNextPageToken();
            }else {
                nextPageTokenLoadmore = "";
            }

            if (data.getListOfRecentComments() != null && data.getListOfRecentComments().size() > 0) {
                if ((isComingFromNotification && feedElementIdNotification != null) && !feedElementIdNotification.isEmpty()) {
                    for (int i = data.getListOfRecentComments().size() - 1; i >= 0; i--) {
                        ListOfRecentComment notificationObject = data.getListOfRecentComments().get(i);
                        if (feedElementIdNotification!= null && !feedElementIdNotification.isEmpty() && data.getListOfRecentComments().get(i).getId().equalsIgnoreCase(feedElementIdNotification)) {
                            notificationObject.setHighlight(true);
                            positionToScroll = i;
                            removeBorderAfter5Sec(5000);

                        } else {
                            notificationObject.setHighlight(false);
                        }
                    }

                    if(!isFirstTwentyFiveRecordsLoaded){
                        listFeed.addAll(getfilterListofReplies(data.getListOfRecentComments(), positionToScroll));
                        repliesAdapter.notifyItemRangeInserted(0, getfilterListofReplies(data.getListOfRecentComments(), positionToScroll).size());
                    }else {
                        listFeed.addAll(0, data.getListOfRecentComments());
                        repliesAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Inserting each item at index 0, starting from the end of the page, keeps the
                    // page's own order ahead of the rows already shown. For example, page [a,b]
                    // over [c] gives [b,c] and then [a,b,c].
                    for (int i = data.getListOfRecentComments().size() - 1; i >= 0; i--) {
                        listFeed.add(0, data.getListOfRecentComments().get(i));
                        repliesAdapter.notifyItemInserted(0);
                    }
                    repliesAdapter.notifyDataSetChanged();
                }

                // From here on, commentObject and listFeed are the same list instance. That is why
                // configureViewHolderBlogPosts copies the list before clearing listFeed.
                commentObject.getRecentComments().setListOfRecentComments(listFeed);
                commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal());
                updateObjectEvent(commentObject);
                progress_showMoreReplies.setVisibility(View.GONE);
                mLayoutManager.scrollToPosition(listFeed.size());
                // The label's total here comes from the page response, not from the post object.
                updateCurrentlyShowing(listFeed.size(), data.getTotal());
            }
        }
    }


    /**
     * Builds the HTML shown for the post. When the link has a type, the body is used as is, except
     * that a body of exactly "<p></p>" counts as empty. When the link has only a url, an anchor
     * with the link title is appended after an empty paragraph. In every other case the plain body
     * is used.
     */
    private String handleBody(com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem) {
        if (listOfItem.getLink() != null && listOfItem.getLink().getType() != null) {
            if (listOfItem.getBody().equalsIgnoreCase("<p></p>")) {
                return "";
            } else {
                return listOfItem.getBody();
            }
        } else if (listOfItem.getLink() != null && listOfItem.getLink().getUrl() != null) {
            return listOfItem.getBody() + "<p></p>" + "<a href='" + listOfItem.getLink().getUrl() + "'>" + listOfItem.getLink().getTitle() + "</a>";
        }
        return listOfItem.getBody();
    }

    /**
     * Opens the detail screen for a shared content span, chosen by its lower-cased type. A null
     * type opens the url in the browser, and unknown types do nothing.
     */
    private void handleContentDetail(SharedPost contentDetail) {

        if (contentDetail.getContentType() == null) {
            MyUtility.openLinkInBrowser(contentDetail.getUrl(), context);
        } else {
            switch (contentDetail.getContentType().toLowerCase()) {
                case "album":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", contentDetail.getTitle())
                            .putExtra("mediaId", "")
                            .putExtra("contentId", contentDetail.getContentID()));
                    break;
                case "event":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", contentDetail.getTitle())
                            .putExtra("contentId", contentDetail.getContentID()));
                    break;
                case "page":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", contentDetail.getTitle())
                            .putExtra("contentId", contentDetail.getContentID()));
                    break;
                case "blogpost":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", contentDetail.getTitle())
                            .putExtra("contentId", contentDetail.getContentID()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Toggles the post's current favourite state. The analytics type is "comment" from a content
     * feed and "post" otherwise. Offline, only a host that is a NetworkActivity shows the network
     * error.
     */
    private void handleFavoriteClick(int position) {
        if (MyUtility.isConnected()) {
            String type = commingFrom
                    .equalsIgnoreCase("contentFeed") ? "comment" : "post";
            favoriteApifeedContent(position, favriouiteImage, commentObject.getId(), !commentObject.getIsFavorited());
            sendMixPanelEventAction(MixPanelEvents.postFavorite, commentObject.getId(), type, !commentObject.getIsFavorited());

        } else if (!MyUtility.isConnected() && getActivity() instanceof NetworkActivity) {
            ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
        }

    }

    private void handleHTTPSuccess(ArrayList<com.oblalin.aurora.sfcore.Model.feed.ListOfItem> listOfItem) {
        handleAPISuccess(listOfItem);
    }

    /**
     * The reply request got an answer. Unless its status is "error" in any case, the pending row
     * with the requestId from the extras becomes the saved reply. The requestId extra is a String
     * and is parsed back to the int given to writePostReply. An "error" status shows the server
     * message and leaves the row as it is.
     */
    private void handleHTTPSuccessAddPostReply(APISuccessResponse successValue) {

        if (successValue != null && ((PostReply) successValue.getResponseData()).getStatus() != null) {
            rLayoutNodataAvailable.setVisibility(View.GONE);
            if (!((PostReply) successValue.getResponseData()).getStatus().equalsIgnoreCase("error")) {
                updateCommentAdded(((PostReply) successValue.getResponseData()).getResult(), 0, Integer.parseInt((String) successValue.getResponseExtensions().get("requestId")));
            }else {
                dialogUtil.somethingWentWrongDialog(getActivity(), ((PostReply) successValue.getResponseData()).getMessage());
            }
        }

    }

    /**
     * A like result text longer than 5 characters is taken as the new like id, and shorter or
     * empty results leave the id unchanged. For a reply row, the adapter gets the position and the
     * like id, which is empty when the result was too short.
     */
    private void handleHTTPSuccessLikeFavoriteReply(APISuccessResponse successValue) {
        if (successValue.getResponseExtensions().get("request").equals("like")) {
            if (((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString() != null && !((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString().isEmpty() && ((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString().length() > 5) {
                commentObject.setLikeId(((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString());
            }
        } else if (successValue.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem((boolean) successValue.getResponseExtensions().get("isfavorited"));
        } else if (successValue.getResponseExtensions().get("request").equals("likereplyadapter")) {
            String likeId = "";
            if (((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString() != null && !((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString().isEmpty() && ((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString().length() > 5) {
                likeId = ((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString();
            }
            repliesAdapter.upadteAdapterOnLikeFavoriteResponseSuccess((int) successValue.getResponseExtensions().get("adapterPosition"), likeId);

        } else if (successValue.getResponseExtensions().get("request").equals("favoritereplyadapter")) {
            // nothing to update for a reply favorite
        }
    }

    /**
     * Applies a finished file upload. A response without data or id is ignored. The uploaded item
     * gets the server's id, name, url, size, type and extension, and it replaces the entry with
     * the same uniqueId, keeping that entry's image flag; this can enable the post button. A
     * temporary file may then be deleted, and the matching thumbnail goes to 100% and is marked
     * uploaded one second later.
     */
    private void handleHTTPSuccessNetwork(APISuccessResponse apiSuccessResponse) {

        FileUpload responseObj = (FileUpload) apiSuccessResponse.getResponseData();
        if (responseObj == null) {
            return;
        }
        if (responseObj.getId() == null) {
            return;
        }
        isFileUploading = false;

        MediaFileItems map = (MediaFileItems) apiSuccessResponse.getResponseExtensions().get("attachedFileObject");

        map.setFileId(responseObj.getId());
        map.setName(responseObj.getName());
        map.setTitle(responseObj.getTitle());
        map.setUrl(responseObj.getUrl());
        map.setSize(responseObj.getContentSize());
        map.setType(responseObj.getType());
        map.setFileExtension(responseObj.getFileExtension());


        for (int i = 0; i < attachedImagesFiles.size(); i++) {
            if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(map.getUniqueId())) {
                map.setImage(attachedImagesFiles.get(i).isImage());
                attachedImagesFiles.set(i, map);
                isAllFilesUploaded();
                // Images report their size in the analytics event, while files report "local".
                MixPanelEvents mixPanelEvents = map.isImage() ? MixPanelEvents.postCreateImageAttach : MixPanelEvents.postCreateFileAttach;
                String size = "";
                if (map.isImage()) {
                    size = map.getSize() + "";
                } else {
                    size = "local";
                }
                sendMixPanelEventFileCreate(mixPanelEvents, responseObj.getId(), size);
            }
        }

        isAllFilesUploaded();

        // The upload request sets deleteFileAfterUpload. The temporary path comes as
        // "fileToDelete" and is deleted only while the item's own file path still exists.
        if ((boolean) apiSuccessResponse.getResponseExtensions().get("deleteFileAfterUpload")) {
            File imgfile = new File(((MediaFileItems) apiSuccessResponse.getResponseExtensions().get("attachedFileObject")).getFilePath());
            if (imgfile.exists()) {
                File pictureFile = new File((String) apiSuccessResponse.getResponseExtensions().get("fileToDelete"));
                pictureFile.delete();
            }
        }

        for (int i = 0; i < imageAttachments.size(); i++) {
            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(map.getUniqueId())) {

                ImageAttachment localMap = imageAttachments.get(i);
                localMap.setProgress(100f);
                imageAttachments.set(i, localMap);

                imagesAdapter.notifyDataSetChanged();
                updateProgressFinished(i, localMap);
                break;
            }

        }
    }

    /**
     * Handles an HTTP failure while loading the post. Online with the feed on, the "not found"
     * state is shown. Offline with the feed on, setErrorUI picks the text from the error message,
     * the row count and whether more pages remain. With the feed off, the disabled text is shown.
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
            setErrorUI(httpErrorResponse.getMessage(), listFeed.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText, !MyUtility.isValidString(nextPageTokenLoadmore));
            MyUtility.hideKeyBoard(postCommentEditText);
        } else if (!SharedPreferencesManager.isFeedOn()) {
            //===========feed disable=========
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
     * Opens the profile of the author of the post's last held reply, or the user's own profile
     * screen when the signed-in user wrote it.
     */
    private void handleLastCommentUserClick(int positn) {
        ListOfRecentComment obj = commentObject.getRecentComments().getListOfRecentComments().get(commentObject.getRecentComments().getListOfRecentComments().size() - 1);
        if (obj.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", obj.getAuthoredBy().getUserId()).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
        }
    }

    /**
     * Likes when likeImage is tagged "likedempty" and unlikes otherwise. It is ignored for a post
     * with a null or empty id and while a like request is still running; the observer clears that
     * running flag.
     */
    private void handleLikeClick(int posn) {
        if (commentObject.getId() != null) {
            if (MyUtility.isConnected() && !commentObject.getId().isEmpty()) {
                if (!commentObject.isLikeUnlikeApiCallExecuting()) {
                    likeApifeedContent(likeImage, likeCount, commentObject.getLikeId(), commentObject.getId(), likeImage.getTag().toString().equalsIgnoreCase("likedempty") ? true : false);
                    String postType = commingFrom.equalsIgnoreCase("contentFeed") ? "comment" : "post";
                    sendMixPanelEventAction(MixPanelEvents.postLike, commentObject.getId(), postType, likeImage.getTag().toString().equalsIgnoreCase("likedempty") ? true : false);
                }
            } else {
                if (!MyUtility.isConnected() && getActivity() instanceof NetworkActivity) {
                    ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        }
    }
    // handle the attachement of multiple file and images while loading the feed
    private void handleListOfFiles() {
        // Splits the post's files into media (images, or items whose context is native_video) and
        // other files. Media get one, two or three tiles, and later items only raise the "+n"
        // counter; for example, 5 media show three tiles and "+2". Other files go into a vertical
        // list through FilesAdapterFeed. Without files, every section is hidden.
        if (commentObject.getListOfFiles() != null && commentObject.getListOfFiles().size() > 0) {
            List<ListOfFile> imagesList = new ArrayList<>();
            List<ListOfFile> filesList = new ArrayList<>();

            for (int i = 0; i < commentObject.getListOfFiles().size(); i++) {

                if (commentObject.getListOfFiles().get(i).isImage() || (MyUtility.isValidString(commentObject.getListOfFiles().get(i).getContext()) && commentObject.getListOfFiles().get(i).getContext().equalsIgnoreCase("native_video"))) {
                    imagesList.add(commentObject.getListOfFiles().get(i));
                } else {
                    filesList.add(commentObject.getListOfFiles().get(i));
                }
            }

            // The same placeholder resource is drawn before loading starts and is also passed to
            // Glide through placeholder(), so a tile never shows up empty.
            int imagePlaceHolder = R.drawable.album_detail_place_empty;
            // Tinted for dark mode before use.
            MyUtility.darkModeImagePlaceholderGrey(context, imagePlaceHolder);


            if (imagesList.size() > 0) {

                Point size = new Point();
                display.getSize(size);
                int width = size.x;

                final DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                final int densityDpi = metrics.densityDpi;

                SharedPreferencesManager.getAccessToken();
                imagesParentLayout.setVisibility(View.VISIBLE);
                if (imagesList.size() == 1) {

                    GlideUrl valueOne;
                    // A video loads its stored thumbnail url and shows a play icon. An image loads
                    // a thumbnail url built from the file id and the version read from the stored
                    // thumbnail. Both are wrapped by GlideHeaders.getUrlWithHeaders.
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video")) {
                        singleImageViewPlay.setVisibility(View.VISIBLE);
                        valueOne = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                    } else {
                        singleImageViewPlay.setVisibility(View.GONE);
                        String url = MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail()));
                        valueOne = GlideHeaders.getUrlWithHeaders(url);
                    }
                    singleImageView.setVisibility(View.VISIBLE);
                    singleImageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), imagePlaceHolder));
                    threeImagesParentView.setVisibility(View.GONE);
                    twoImagesParentView.setVisibility(View.GONE);
                    glideManager
                            .load(valueOne)
                            .centerCrop()
                            .placeholder(imagePlaceHolder)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    int imageWidth = resource.getMinimumWidth();
                                    int imageHeight = resource.getMinimumHeight();
                                    // size the single image after layout: small images keep their own size, large ones fill the parent
                                    singleImageView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // "Small" means narrower than the density value. At
                                            // densityDpi 420, a 300 wide image gets 300 dp
                                            // converted to pixels, while a 500 wide one fills the
                                            // parent.
                                            if (imageWidth < densityDpi) {
                                                singleImageView.getLayoutParams().width = MyUtility.convertDpToPixel(imageWidth, context);
                                                singleImageView.getLayoutParams().height = MyUtility.convertDpToPixel(imageHeight, context);
                                            } else {
                                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                params.leftMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                params.rightMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                params.topMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                params.gravity = Gravity.CENTER;
                                                singleImageView.setLayoutParams(params);
                                            }
                                            singleImageView.requestLayout();
                                        }
                                    });

                                    MyUtility.drawableToBitmap(resource, singleImageView);
                                }
                            });
                } else if (imagesList.size() == 2) {

                    // Each of the two square tiles gets half of the screen width after a 25 dp
                    // gap. For example, with 1080 px and 25 dp = 75 px, (1080-75)/2 = 502 px.
                    int imagereSize = (width - (int) MyUtility.dp2px(context, 25)) / 2;

                    singleImageView.setVisibility(View.GONE);
                    twoImagesParentView.setVisibility(View.VISIBLE);
                    threeImagesParentView.setVisibility(View.GONE);

                    GlideUrl valueOne;
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video")) {
                        firstImagePlay.setVisibility(View.VISIBLE);
                        valueOne = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                    } else {
                        firstImagePlay.setVisibility(View.GONE);

                        String url = MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail()));
                        valueOne = GlideHeaders.getUrlWithHeaders(url);
                    }
                    GlideUrl valueTwo;
                    if (MyUtility.isValidString(imagesList.get(1).getContext()) && imagesList.get(1).getContext().equalsIgnoreCase("native_video")) {
                        secondImagePlay.setVisibility(View.VISIBLE);
                        valueTwo = GlideHeaders.getUrlWithHeaders(imagesList.get(1).getThumbnail());
                    } else {
                        secondImagePlay.setVisibility(View.GONE);

                        String url = MyUtility.thumbnailImageUrl(imagesList.get(1).getId(), MyUtility.extractImageVersionId(imagesList.get(1).getThumbnail()));
                        valueTwo = GlideHeaders.getUrlWithHeaders(url);
                    }
                    firstImage.setVisibility(View.VISIBLE);
                    firstImage.setBackground(context.getDrawable(imagePlaceHolder));
                    firstImage.setMaxWidth(imagereSize);
                    firstImage.setMinimumWidth(imagereSize);
                    firstImage.setMaxHeight(imagereSize);
                    firstImage.setMinimumHeight(imagereSize);
                    firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    secondImage.setMaxWidth(imagereSize);
                    secondImage.setMinimumWidth(imagereSize);
                    secondImage.setMaxHeight(imagereSize);
                    secondImage.setMinimumHeight(imagereSize);
                    secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);


                    glideManager
                            .load(valueOne)
                            .centerCrop()
                            .placeholder(imagePlaceHolder)
                            .into(firstImage);

                    secondImage.setVisibility(View.VISIBLE);
                    secondImage.setBackground(context.getDrawable(imagePlaceHolder));

                    glideManager
                            .load(valueTwo)
                            .centerCrop()
                            .placeholder(imagePlaceHolder)
                            .into(secondImage);

                } else {

                    singleImageView.setVisibility(View.GONE);
                    threeImagesParentView.setVisibility(View.VISIBLE);
                    twoImagesParentView.setVisibility(View.GONE);


                    GlideUrl valueOne;
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video")) {
                        firstImageofthreePlay.setVisibility(View.VISIBLE);
                        valueOne = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                    } else {
                        firstImageofthreePlay.setVisibility(View.GONE);

                        String url = MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail()));
                        valueOne = GlideHeaders.getUrlWithHeaders(url);
                    }
                    GlideUrl valueTwo;
                    if (MyUtility.isValidString(imagesList.get(1).getContext()) && imagesList.get(1).getContext().equalsIgnoreCase("native_video")) {
                        secondImageofthreePlay.setVisibility(View.VISIBLE);
                        valueTwo = GlideHeaders.getUrlWithHeaders(imagesList.get(1).getThumbnail());
                    } else {
                        secondImageofthreePlay.setVisibility(View.GONE);

                        String url = MyUtility.thumbnailImageUrl(imagesList.get(1).getId(), MyUtility.extractImageVersionId(imagesList.get(1).getThumbnail()));
                        valueTwo = GlideHeaders.getUrlWithHeaders(url);
                    }
                    GlideUrl valueThree;
                    if (MyUtility.isValidString(imagesList.get(2).getContext()) && imagesList.get(2).getContext().equalsIgnoreCase("native_video")) {
                        thirdImagePlay.setVisibility(View.VISIBLE);
                        valueThree = GlideHeaders.getUrlWithHeaders(imagesList.get(2).getThumbnail());
                    } else {
                        thirdImagePlay.setVisibility(View.GONE);

                        String url = MyUtility.thumbnailImageUrl(imagesList.get(2).getId(), MyUtility.extractImageVersionId(imagesList.get(2).getThumbnail()));
                        valueThree = GlideHeaders.getUrlWithHeaders(url);
                    }
                    // Three square tiles share the width after a 30 dp gap. For example,
                    // (1080-90)/3 = 330 px at 3 px per dp. The "+n" counter overlay gets at least
                    // the same size.
                    int imagereSize = (width - (int) MyUtility.dp2px(context, 30)) / 3;

                    firstImageofthree.setVisibility(View.VISIBLE);
                    firstImageofthree.setBackground(context.getDrawable(imagePlaceHolder));
                    firstImageofthree.setMaxWidth(imagereSize);
                    firstImageofthree.setMinimumWidth(imagereSize);
                    firstImageofthree.setMaxHeight(imagereSize);
                    firstImageofthree.setMinimumHeight(imagereSize);
                    firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    secondImageofthree.setMaxWidth(imagereSize);
                    secondImageofthree.setMinimumWidth(imagereSize);
                    secondImageofthree.setMaxHeight(imagereSize);
                    secondImageofthree.setMinimumHeight(imagereSize);
                    secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    thirdImage.setMaxWidth(imagereSize);
                    thirdImage.setMinimumWidth(imagereSize);
                    thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    thirdImage.setMaxHeight(imagereSize);
                    thirdImage.setMinimumHeight(imagereSize);

                    imageCount.setMinimumHeight(imagereSize);
                    imageCount.setMinimumWidth(imagereSize);

                    glideManager
                            .load(valueOne)
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(imagePlaceHolder)
                            .into(firstImageofthree);

                    secondImageofthree.setVisibility(View.VISIBLE);
                    secondImageofthree.setBackground(context.getDrawable(imagePlaceHolder));

                    glideManager
                            .load(valueTwo)
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(imagePlaceHolder)
                            .into(secondImageofthree);


                    thirdImage.setVisibility(View.VISIBLE);
                    thirdImage.setBackground(context.getDrawable(imagePlaceHolder));
                    glideManager
                            .load(valueThree)
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(imagePlaceHolder)
                            .into(thirdImage);

                    // Only the first three media get tiles, so for example 7 media show "+4".
                    if (imagesList.size() > 3) {
                        imageCount.setVisibility(View.VISIBLE);
                        imageCount.setText("+" + (imagesList.size() - 3));
                    } else {
                        imageCount.setVisibility(View.GONE);
                    }

                }
                // Click handlers go on every tile view, visible or not. Each opens the viewer at
                // its index 0, 1 or 2 with the whole media list.
                registerImageClick(singleImageView, 0, imagesList);
                registerImageClick(firstImage, 0, imagesList);
                registerImageClick(firstImageofthree, 0, imagesList);

                registerImageClick(secondImage, 1, imagesList);
                registerImageClick(secondImageofthree, 1, imagesList);

                registerImageClick(thirdImage, 2, imagesList);
            } else {
                imagesParentLayout.setVisibility(View.GONE);
                singleImageView.setVisibility(View.GONE);
                threeImagesParentView.setVisibility(View.GONE);
                twoImagesParentView.setVisibility(View.GONE);
            }

            if (filesList.size() > 0) {
                fileParentLayout.setVisibility(View.VISIBLE);
                // A new FilesAdapterFeed and layout manager are set on every render. Nested
                // scrolling is off because the outer NestedScrollView scrolls.
                FilesAdapterFeed filesAdapter = new FilesAdapterFeed(filesList, filesRecyclerView, true);
                filesRecyclerView.setHasFixedSize(true);
                final LinearLayoutManager llm = new LinearLayoutManager(simpplr.getInstance());
                filesRecyclerView.setNestedScrollingEnabled(false);
                filesRecyclerView.setLayoutManager(llm);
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

    // shows the placeholder image, or the event date block, for the shared post's content type
    private void handleLoadSharedPostImage(String type, String url, String authorName) {
        // Starts in the image state, and an event swaps that for the date block. Blog posts also
        // replace the category line with "shared by" and the author's name, overwriting the text
        // handleSharedPost set just before. Other types leave the image view visible without
        // loading anything.
        llDateLayout.setVisibility(View.GONE);
        ivSharedPost.setVisibility(View.VISIBLE);
        switch (type) {
            case "page":
                loadSharedPostImage(R.drawable.page_placeholder_content, url);
                break;
            case "album":
                loadSharedPostImage(R.drawable.album_placeholder_content, url);
                break;
            case "blogpost":
            case "blog_post":
                tvSharedPostCategoryandDate.setText(context.getString(R.string.common_share_by, authorName));
                loadSharedPostImage(R.drawable.blog_placeholder_content, url);
                break;
            case "event":
                llDateLayout.setVisibility(View.VISIBLE);
                ivSharedPost.setVisibility(View.GONE);
                break;
        }
    }

    // handle the shared post attached to the comment
    private void handleSharedPost(com.oblalin.aurora.sfcore.Model.feed.ListOfItem viewHolder) {
        // Fills the shared-content card from commentObject's link. It sets the type label (blog
        // posts use the localized upper-case label), the title, the site name and date, and the
        // image or date block. For events, the two date boxes are filled from the link's start
        // time, with the day box in brand colour.
        sharedPost.setVisibility(View.VISIBLE);
        AuthoredBy authoredBy = viewHolder.getLink().getAuthoredBy();
        String authorName = authoredBy != null ? viewHolder.getLink().getAuthoredBy().getName() : "";
        if (viewHolder.getLink().getType().equalsIgnoreCase("blogpost")) {
            tvSharedPostType.setText(getResources().getString(R.string.content_list_type_blog_post).toUpperCase());
        } else {
            tvSharedPostType.setText(viewHolder.getLink().getType());
        }

        tvSharedPostTitle.setText(viewHolder.getLink().getTitle());

        String categoryName = viewHolder.getLink().getSite() != null ? viewHolder.getLink().getSite().getName() : "";
        String date = MyUtility.getCommentCreatedDate(viewHolder.getLink().getCreatedAt(), false, getActivity());

        tvSharedPostCategoryandDate.setText(getString(R.string.feed_shared_content, categoryName, date));

        handleLoadSharedPostImage(viewHolder.getLink().getType().toLowerCase(), viewHolder.getLink().getImgTHUMB720BY480URL(), authorName);

        if (viewHolder.getLink().getType().equalsIgnoreCase("event")) {
            tvDay.setBackgroundColor(SharedPreferencesManager.getBrandColor());
            tvDay.setText(MyUtility.getEventCalendarMonth(viewHolder.getLink().getStartsAt(), true, getActivity()));
            tvMonth.setText(MyUtility.getEventCalendarDate(viewHolder.getLink().getStartsAt(), true, getActivity()));
        }

    }

    /**
     * Opens the site screen with the id as chatterGroupId and an empty siteId.
     */
    private void handleMentionedSiteClick(String id, String fullName) {
        getActivity().startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("siteId", "").putExtra("comingFromLink", true).putExtra("title", fullName).putExtra("chatterGroupId", id).putExtra("landTo", "0"));
    }

    /**
     * Opens the signed-in user's own profile screen when the ids match, and another user's profile
     * otherwise.
     */
    private void handleMentionedUser(AuthoredBy mentionedObject) {
        if (mentionedObject.getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", mentionedObject.getUserId()).putExtra("contentType", "OtherProfile"));
    }

    /**
     * "People" opens the profile: the own profile screen for the signed-in user, another user's
     * profile otherwise, and the unsupported-link handler when the id is missing. "Site" opens the
     * site. Other types do nothing, and the match is case-sensitive.
     */
    private void handleMentionedLinkClick(ListOfMention listOfMention, String url) {
        switch (listOfMention.getType()) {
            case "People":
                String entityId = listOfMention.getId();
                if (entityId != null && entityId.equalsIgnoreCase(SharedPreferencesManager.getsfUserId()))
                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                else if (entityId != null) {
                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class).putExtra("peopleId", entityId).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                } else {
                    MyUtility.handleUnsupportedLinks(getActivity(), url, false);
                }
                break;
            case "Site":
                handleMentionedSiteClick(listOfMention.getId(), listOfMention.getName());
                break;
            default:
                break;
        }
    }

    /**
     * Resolves a clicked url in the post or a reply, in this order: a listed mention, then a
     * topic, then the author of the reply at position, and finally the web view's href conversion.
     * A topic click clears the saved search and starts a global search for the topic name.
     */
    private void handleNavigationForClickedLinks(Object o, String url, int position) {
        ListOfMention clickedMentionedLink = getClickedMentionedLink(o, url);
        if (clickedMentionedLink == null) {
            ListOfTopic clickedTopicObject = getClickedTopicObject(o, url);
            if (clickedTopicObject != null) {
                SharedPreferencesManager.getInstance().setCurrentSearchItem("");
                MyUtility.callGlobleSearch_withoutQuotes(clickedTopicObject.getName(), getActivity());
            } else if (getClickedMentionedUserObject(url, position) != null) {
                handleMentionedUser(getClickedMentionedUserObject(url, position));
            } else {
                evaluateJavaScript(url);
            }
        } else {
            handleMentionedLinkClick(clickedMentionedLink, url);
        }
    }

    /**
     * Opens the post author's profile, or the signed-in user's own profile screen.
     */
    private void handleProfileClick(int position) {
        if (commentObject.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", commentObject.getAuthoredBy().getUserId()).putExtra("contentType", "OtherProfile"));
    }
    
    // UI Components for layout and content
    
    /**
     * Handles shared post click events, navigating to appropriate content details
     * based on the shared item type (Event, Album, Page, Blog Post).
     * 
     * @param position The position parameter (currently unused)
     */
    private void handleSharedPostClick(int position) {
        Link link = commentObject.getLink();
        if (link != null) {
            try {
                if (link.getType() != null) {
                    if (link.getType().equalsIgnoreCase("Event")) {
                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                .putExtra("contentType", "EventDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", link.getTitle())
                                .putExtra("contentId", link.getId()));
                    } else if (link.getType().equalsIgnoreCase("Album")) {
                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                .putExtra("contentType", "AlbumDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", link.getTitle())
                                .putExtra("mediaId", "")
                                .putExtra("contentId", link.getId()));
                    } else if (link.getType().equalsIgnoreCase("Page")) {
                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                .putExtra("contentType", "PageDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", link.getTitle())
                                .putExtra("contentId", link.getId()));
                    } else if (link.getType().equalsIgnoreCase("blog_post") || link.getType().equalsIgnoreCase("BlogPost")) {
                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                .putExtra("contentType", "BlogDetail")
                                .putExtra("title", link.getTitle())
                                .putExtra("contentId", link.getId()));
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }
        }
    }
    /**
     * Processes URI data and handles file validation and attachment creation.
     * This method resolves the selected file, validates its size and type,
     * and either attaches it to the reply or renders it, then shows the error dialog handling.
     * 
     * @param uri The URI of the selected file
     * @param isLastElement Whether this is the last element in a multiple selection
     * @param isAttachmentFlow Whether this is for attachment flow or image preview flow
     */
    private void handleUriData(Uri uri, boolean isLastElement, boolean isAttachmentFlow) {
        progressDialog.show();
        // Path resolution runs 100 ms later on the io scheduler and reports back on the main
        // thread. Every outcome dismisses the dialog, and an error shows the "not supported"
        // toast.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                FileAttachmentPath.INSTANCE.getFilePath(getContext(), uri)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<UriFileDescriptor>() {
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
                            public void onNext(UriFileDescriptor uriFileDecriptor) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // The file flow hands everything to attachmentFile. The gallery
                                // flow checks size and type first and records problems in the two
                                // flags. showErrorDialog reports them only in the call for the
                                // last picked item, so a batch gives at most one dialog of each
                                // kind.
                                if (isAttachmentFlow) {
                                    attachmentFile(uri, uriFileDecriptor);
                                } else {
                                    if (videoMediaManager.isFileSizeGreater(uriFileDecriptor.getFileSize())) {
                                        isShowSizeGreater = true;
                                        showErrorDialog(isLastElement);
                                    } else if (!MyUtility.checkIfImage(FileUtil.getMime(getContext(), uri)) && !videoMediaManager.checkIfVideo(uriFileDecriptor.getFileExtenstion())) {
                                        isFileExtensionNotSupported = true;
                                        showErrorDialog(isLastElement);
                                    } else {
                                        renderTheSelectedImage(uri, uriFileDecriptor);
                                        showErrorDialog(isLastElement);
                                    }
                                }
                            }
                        });
            }
        }, 100L);

    }
    /**
     * Hides the file attachment layouts.
     */
    private void hideFilesLayout() {
        photosLayout.setVisibility(View.GONE);
        attachedfilesLinearLayout.setVisibility(View.GONE);
    }
    /**
     * Hides the skeleton loading layout and stops the shimmer animation.
     */
    private void hideSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }
    /**
     * Initializes the WebView for JavaScript evaluation and loads the
     * comments script into it.
     */
    private void initializeWebViewForJavaScriptEvaluation() {
        // Loads the comment script into the hidden web view, with the instance base url as origin,
        // and enables JavaScript so that evaluateJavaScript can call into it.
        wbPlaceHolderForJavaScriptEvaluation.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        wbPlaceHolderForJavaScriptEvaluation.getSettings().setJavaScriptEnabled(true);
        wbPlaceHolderForJavaScriptEvaluation.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), MyUtility.AntiXSS(MyUtility.getCommentsJStoLoad()), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl());

    }

    /**
     * Checks if all attached files have been successfully uploaded.
     * A file counts as uploaded when it has a file ID or a Kaltura file object;
     * the post button is enabled or disabled accordingly.
     * 
     * @return true if all files are uploaded, false otherwise
     */
    private boolean isAllFilesUploaded() {
        int isuploadedCount = 0;
        if (attachedImagesFiles.size() > 0) {
            for (int i = 0; i < attachedImagesFiles.size(); i++) {
                // Each item counts as uploaded when it has a file id or a video upload object. The
                // first item lacking both shows the waiting spinner and returns false. For
                // example, with three items where the second lacks an id, the first counts and the
                // second stops the loop. The button is enabled only when the last index is reached
                // with every item counted.
                if (!attachedImagesFiles.get(i).getFileId().isEmpty() || attachedImagesFiles.get(i).getKalturaFileObject() != null) {
                    isuploadedCount++;
                    if (i == attachedImagesFiles.size() - 1) {
                        if (isuploadedCount == attachedImagesFiles.size()) {
                            enablePostButton();
                            return true;
                        }
                    }
                } else {
                    disalePostButton_Hide();
                    return false;
                }
            }
        } else {
            // With no attachments, the button follows the text: any non-blank text enables it.
            // Otherwise isFileUploading is reset first so that disablePostButton takes effect.
            // This branch returns false even when it enables the button.
            if (postCommentEditText.getText().toString().trim().length() > 0) {
                enablePostButton();
            } else {
                isFileUploading = false;
                disablePostButton();
            }
            return false;
        }
        return false;
    }
    
    /**
     * Loads shared post image with placeholder support.
     * Without a valid image URL the placeholder view shows the given drawable instead.
     * 
     * @param errorImageId The drawable resource ID for placeholder/error image
     * @param previewImageUrl The URL of the image to load
     */
    private void loadSharedPostImage(int errorImageId, String previewImageUrl) {
        // All three placeholders are tinted on every call, whichever one is used.
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.blog_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);
        // A valid url loads through Picasso with the given drawable as placeholder and error
        // image. Otherwise the placeholder view shows that drawable.
        if (MyUtility.isValidString(previewImageUrl)) {
            ivSharedPost.setVisibility(View.VISIBLE);
            iv_shared_post_view_placeholder.setVisibility(View.GONE);
            new PicassoUtility.PicassoUtilityBuilder(previewImageUrl, ivSharedPost)
                    .setPlaceholderResId(errorImageId)
                    .setTransformation(MyUtility.getTransformation(context))
                    .setErrorImageId(errorImageId)
                    .build()
                    .loadImage();
        } else {
            ivSharedPost.setVisibility(View.GONE);
            iv_shared_post_view_placeholder.setVisibility(View.VISIBLE);
            iv_shared_post_view_placeholder.setBackgroundResource(errorImageId);
        }
    }
    /**
     * Processes text content to create links for user mentions.
     * This method identifies @ mentions and # hashtags of the mentioned names
     * in the text and wraps them in HTML links.
     * 
     * @param url The text content to process for links
     * @return The processed text with HTML links for mentions
     */
    private String makeLinksInBody(String url) {

        // Wraps each mentioned name in an anchor whose href is "dummyUrl", which handleLinkClick
        // ignores. "@name" is looked up in the original text and "#name" in the text built so far,
        // and per mention only the first form found is replaced, at every occurrence. For example,
        // "hi @Team" with Team mentioned becomes "hi <a href=dummyUrl>@Team</a>". The text is
        // returned unchanged when nothing was mentioned or it has no '@' or '#'.
        if (userMentionedList.size() > 0) {
            if (url.contains("@") || url.contains("#")) {
                String resultUrl = url;
                for (int i = 0; i < userMentionedList.size(); i++) {
                    if (url.contains("@" + userMentionedList.get(i).getName())) {
                        resultUrl = resultUrl.replace("@" + userMentionedList.get(i).getName(), "<a href=dummyUrl>@" + userMentionedList.get(i).getName() + "</a>");
                    } else if (resultUrl.contains("#" + userMentionedList.get(i).getName())) {
                        resultUrl = resultUrl.replace("#" + userMentionedList.get(i).getName(), "<a href=dummyUrl>#" + userMentionedList.get(i).getName() + "</a>");
                    }
                }
                return resultUrl;
            } else {
                return url;
            }
        }
        return url;

    }

    /**
     * Passes its arguments in order to the post constructor: isShowComment becomes showKeyboard,
     * feedId becomes siteId, addPollReply becomes isCommingFromComment, isFavoritesym becomes
     * removeOfflineItems, isPostLock becomes forActivityFeed and commentCountValue becomes
     * originalSiteId.
     */
    public static BaseFragment newInstance(boolean isShowComment, String feedId, com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject, boolean addPollReply, boolean isFavoritesym, boolean isPostLock, String commentCountValue) {
        return new ReplyFragment(isShowComment, feedId, commentObject, addPollReply, isFavoritesym, isPostLock, commentCountValue);

    }
    /**
     * Initializes and sets up the observer for handling add reply operations.
     * This observer processes network responses for adding new replies/comments
     * and handles both success and error scenarios.
     */
    private void observerAddPostReply() {
        replyAddPostObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (isAdded()) {
                    // The translucent dialog is hidden on every result, whether it succeeded or
                    // failed.
                    dialogUtil.hideTranslucentDialog();
                    if (networkResponse.getNetworkResposnse() != null) {
                        // we are processing the successs response
                        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                            handleHTTPSuccessAddPostReply((APISuccessResponse) networkResponse.getNetworkResposnse());

                            // we are processing the error response that came for the posting the comments
                        } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                            // The reply text and the requestId travel in the extras.
                            // updateCommentAddedFailed finds the row by requestId alone.
                            updateCommentAddedFailed((String) ((APIErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody"), 0, Integer.parseInt((String) ((APIErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("requestId")));

                            // here we are processing the http error respose
                        } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                            updateCommentAddedFailed((String) ((HttpErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody"), 0, Integer.parseInt((String) ((HttpErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("requestId")));
                        }
                    }
                }
            }
        };
    }

    /**
     * Initializes and sets up the observer for handling like/favorite reply operations.
     * This observer processes network responses for like and favorite actions on replies
     * and handles both success and error scenarios.
     */
    private void observerLikeFavoriteReply() {

        replyLikeFavoriteObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (isAdded()) {
                    // Cleared on every result so that the post can be liked again;
                    // likeApifeedContent is what sets it.
                    commentObject.setLikeUnlikeApiCallExecuting(false);
                    // we are processing the network resposne
                    if (networkResponse.getNetworkResposnse() != null) {
                        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                            handleHTTPSuccessLikeFavoriteReply((APISuccessResponse) networkResponse.getNetworkResposnse());
                        } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                            APIErrorResponse errorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                            handleAPIErrorLikeFavoriteReply(errorResponse);
                        } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                            HttpErrorResponse errorResponse = (HttpErrorResponse) networkResponse.getNetworkResposnse();
                            handleAPIErrorLikeFavoriteReplyHttpError(errorResponse);
                        }
                    }
                }
            }
        };
    }

    /**
     * Registers and handles alert events from the application-wide event bus.
     * This method subscribes to alert events and updates the UI accordingly
     * for showing/hiding alerts and triggering polling API calls.
     */
    private void registerAlertEvent() {
        // Adding to viewDisposable ties the bus subscription's lifetime to the fragment's view.
        viewDisposable.add(AlertEventBus.getBusInstance().toObservable().subscribe(new Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) {
                    if (isAdded()) {
                        // An updated alert shows the bar and starts an alert poll, a removed one
                        // hides the bar, and a plain show request only shows it. Events are
                        // ignored while the fragment is detached.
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
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MyUtility.print("error " + throwable);
            }
        }));

    }

    /**
     * Registers a click listener for image views to enable image viewing functionality.
     * This method sets up click handlers to open images in the AlbumViewerActivity
     * when users tap on attached images.
     * 
     * @param imageView The ImageView to register click events for
     * @param itemAdapterPosition The position of the image in the adapter
     * @param imageUrl The image files to show in the viewer
     */
    private void registerImageClick(ImageView imageView, int itemAdapterPosition, List<ListOfFile> imageUrl) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is sent as JSON, so the viewer can page through all media
                // starting at the tapped index.
                context.startActivity(new Intent(context, AlbumViewerActivity.class)
                        .putExtra("IS_SCREEN_FEED_REPLY", true)
                        .putExtra("comingFrom", "comment")
                        .putExtra("myjsons", new Gson().toJson(imageUrl))
                        .putExtra("position", itemAdapterPosition));
            }
        });

    }

    /**
     * Removes a file from the upload queue based on its unique ID.
     * A video upload is also cancelled, and the post button state is refreshed.
     * 
     * @param uniqueId The unique ID of the file to remove
     */
    private void removeFromUploadList(String uniqueId) {
        // Removes the entry with this uniqueId, first cancelling its video upload, and
        // re-evaluates the post button. removeImage drops the matching thumbnail itself.
        if (attachedImagesFiles.size() > 0) {
            for (int i = 0; i < attachedImagesFiles.size(); i++) {
                if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(uniqueId)) {
                    if(attachedImagesFiles.get(i).isVideo()){
                        videoMediaManager.removeUpload(attachedImagesFiles.get(i));
                    }
                    attachedImagesFiles.remove(i);
                    isAllFilesUploaded();
                }
            }
        }
    }
    /**
     * Initializes and sets up the observer for handling link-related network responses.
     * This observer processes network responses for external link operations
     * and updates the UI accordingly.
     */
    private void registerLinkObserver() {
        feedLinkObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // Only successful previews are used; errors leave the card hidden as
                // externaLinkRequest left it.
                if (networkResponse != null && isAdded()) {
                    if (networkResponse.getNetworkResposnse() != null && networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        feedLinkResponse((ExternalLink) networkResponse.getNetworkResposnse().getResponseData());
                    }

                }
            }
        };
    }
    /**
     * Removes offline replies (replies without a valid ID) from the
     * comment object's recent comments.
     * 
     * @param commentObject The comment object containing the replies list
     * @return The updated comment object with offline replies removed
     */
    private com.oblalin.aurora.sfcore.Model.feed.ListOfItem removeOfflineReplies(com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject) {
        // Edits the given object's reply list in place through a ListIterator, removing every
        // reply whose id MyUtility.isValidString rejects. A null object or list is returned
        // unchanged.
        if (commentObject != null) {
            if (commentObject.getRecentComments() != null && commentObject.getRecentComments()
                    .getListOfRecentComments() != null) {
                List<ListOfRecentComment> listofComments = commentObject.getRecentComments()
                        .getListOfRecentComments();
                if (listofComments.size() > 0) {
                    for (ListIterator<ListOfRecentComment> it = listofComments.listIterator(); it.hasNext(); ) {
                        ListOfRecentComment commentObject2 = it.next();
                        if (!MyUtility.isValidString(commentObject2.getId())) {
                            it.remove();
                        }

                    }
                }
            }
        }
        return commentObject;
    }
    /**
     * Removes the border highlight of the reply at positionToScroll after 5 seconds
     * once that reply lies within 300 pixels of the given location.
     * 
     * @param lastItemLocation The location to compare the reply's position with
     */
    private void removeitemBorderLater(float lastItemLocation) {
        // The child index is positionToScroll itself, the reply's index in listFeed. getChildAt
        // returns null for an index that is not a current child, and then nothing is measured.
        View highlightedChild = repliesRecyclerView.getChildAt(positionToScroll);
        if (highlightedChild == null) {
            return;
        }
        float scrollLocation = repliesRecyclerView.getY() + highlightedChild.getY();
        // "Reached" means strictly within 300 of the scroll value. For example, a row at 1200
        // clears its highlight when the value lies between 900 and 1500.
        if (scrollLocation == lastItemLocation || (scrollLocation > (lastItemLocation - 300f) && scrollLocation < (lastItemLocation + 300f))) {
            removeBorderAfter5Sec(5000);
        }
    }
    /**
     * Renders the selected image or file in the attachment UI.
     * This method creates the attached file object, starts its upload
     * and updates the adapter to show the newly attached file.
     * 
     * @param uri The URI of the selected file
     * @param uriFileDecriptor The file descriptor containing file information
     */
    private void renderTheSelectedImage(Uri uri, UriFileDescriptor uriFileDecriptor) {
        // Builds the gallery pick's entries, updates the button, starts the upload and redraws the
        // strip.
        MediaFileItems mediaFileItems = createAttachedFileObject(uri, uriFileDecriptor);
        isAllFilesUploaded();
        uploadFileWithRequiredCompression(mediaFileItems, false, uri);
        imagesAdapter.notifyItemInserted(imageAttachments.size());
    }

    /**
     * Renders the voted view for polls in the reply interface.
     * This method displays the poll results with progress bars and vote counts.
     * 
     * @param llpolls The LinearLayout container for the poll view
     * @param commentObject The comment object containing poll data
     */
    private void renderVotedView(LinearLayout llpolls, com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject) {
        // For each answer, adds its title, a horizontal bar filled to the percentage and the label
        // "n votes (p%)". The plural word is used for 0 and for more than 1. DecimalFormat "##.##"
        // prints at most two decimals, so 33.333 shows as 33.33 and 50.0 as 50. A divider line
        // closes the block.
        Poll pollObject = commentObject.getPoll();
        llpolls.removeAllViews();
        LinearLayout llPollContent = new LinearLayout(context);
        llPollContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llPollLayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int margin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        llPollLayoutparams.setMargins(margin, margin, margin, 0);
        llPollContent.setLayoutParams(llPollLayoutparams);

        llpolls.addView(llPollContent, llPollLayoutparams);
        for (ListOfAnswer answerobj : pollObject.getListOfAnswers()) {
            CustomTextView_Semibold semibold = new CustomTextView_Semibold(context);
            llPollContent.addView(semibold);
            semibold.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            semibold.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            semibold.setText(answerobj.getTitle());

            ProgressBar mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mProgress.getIndeterminateDrawable().setColorFilter(SharedPreferencesManager.getBrandColor(),
                    PorterDuff.Mode.SRC_IN);
            mProgress.setProgressTintList(ColorStateList.valueOf(SharedPreferencesManager.getBrandColor()));
            // The bar takes only the whole-number part, so 66.7 fills to 66.
            mProgress.setProgress((int) answerobj.getPercentage()); // Main Progress
            mProgress.setScaleY(1.5f);
            llPollContent.addView(mProgress);

            CustomTextView_Regular textView = new CustomTextView_Regular(context);
            LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewLayout.setMargins(0, 0, 0, 10);
            textView.setLayoutParams(textViewLayout);
            llPollContent.addView(textView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            String percentage = answerobj.getVoteCount() > 1 || answerobj.getVoteCount() == 0 ? answerobj.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_plural) : answerobj.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_singular);
            percentage = percentage + " (" + new DecimalFormat("##.##").format(answerobj.getPercentage()) + "%)";
            textView.setText(percentage);

        }

        View vTempLineView1 = new View(context);
        LinearLayout.LayoutParams tempLinelp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.line_height));
        tempLinelp1.setMargins(0, margin, 0, 0);
        vTempLineView1.setLayoutParams(tempLinelp1);
        vTempLineView1.setBackgroundColor(context.getColor(R.color.systemgrey5));
        llpolls.addView(vTempLineView1);

    }
    /**
     * Builds a radio button for each answer, with ids 0, 1, 2 and so on, so the checked id equals
     * the answer's index. The vote button and count come from sf_poll_vote_layout inflated into
     * the same container; inflating with a root attaches the layout and returns that root, so
     * findViewById searches the container.
     */
    private void renderVotingView(LinearLayout linearLayoutVotes, final com.oblalin.aurora.sfcore.Model.feed.ListOfItem listofItem) {
        int viewTopMargin;
        final Poll poll = listofItem.getPoll();
        String infoText;
        // Dynamic creation of radio button group
        LinearLayout.LayoutParams rparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        viewTopMargin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);


        rparams.setMargins(viewTopMargin, viewTopMargin, viewTopMargin, 0);
        linearLayoutVotes.removeAllViews();
        final RadioGroup radioGroup = new RadioGroup(context);
        linearLayoutVotes.addView(radioGroup, rparams);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View messageInfoLayout = vi.inflate(R.layout.sf_poll_vote_layout, linearLayoutVotes);
        TextView voteButtom = (TextView) messageInfoLayout.findViewById(R.id.tvtVoteButtom);
        TextView voteCount = (TextView) messageInfoLayout.findViewById(R.id.tvVoteCount);
        // The plural word is used for 0 votes and for more than 1.
        if (poll.getTotalVotes() > 1 || poll.getTotalVotes() == 0) {
            infoText = poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_plural);
        } else {
            infoText = poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_singular);
        }
        voteCount.setText(infoText);
        voteCount.setText(infoText);
        // The vote button looks active only once an answer is picked, and a tap with no answer
        // picked does nothing.
        if (poll.getSelectedPollPosition() > -1) {
            voteButtom.setTextColor(SharedPreferencesManager.getBrandColor());
            voteButtom.setBackground(getGradient(true));
        } else {
            voteButtom.setBackground(getGradient(false));
            voteButtom.setTextColor(SharedPreferencesManager.get80BrandColor());
        }
        int id = 0;
        for (ListOfAnswer answer : poll.getListOfAnswers()) {
            RadioButton radioButton = new RadioButton(context);
            createRadioButtonSelector(radioButton);
            LinearLayout.LayoutParams radioButtonParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButtonParam.setMargins(0, 10, 0, 0);
            radioButton.setLayoutParams(radioButtonParam);
            radioButton.setPadding(30, 30, 30, 30);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            radioButton.setId(id);
            radioButton.setBackgroundResource(R.drawable.poll_background);
            radioButton.setText(answer.getTitle());
            radioGroup.addView(radioButton);
            id++;

        }
        if (poll.getSelectedPollPosition() > -1) {
            radioGroup.check(poll.getSelectedPollPosition());
        }

        voteButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtility.hasActiveInternetConnection(context)) {
                    FireBaseAnalytics.getInstance().sendPollTappedEvent();
                    int selectedPosition = poll.getSelectedPollPosition();
                    // The vote is applied locally first. The picked answer and the total each go
                    // up by one, and every percentage is recomputed as votes*100/total; for
                    // example, 1 of 4 gives 25. The view is then rebuilt, showing results now that
                    // hasVoted is set, the vote is sent, and other screens are told through
                    // FeedVoteEventBus. A tap without an active connection does nothing.
                    if (selectedPosition > -1) {
                        poll.setHasVoted(true);
                        ListOfAnswer listOfAnswerstirng = poll.getListOfAnswers().get(selectedPosition);
                        listOfAnswerstirng.setVoteCount(listOfAnswerstirng.getVoteCount() + 1);
                        poll.setTotalVotes(poll.getTotalVotes() + 1);
                        for (ListOfAnswer answer : poll.getListOfAnswers()) {
                            answer.setPercentage((answer.getVoteCount() * 100 / poll.getTotalVotes()));
                        }
                        configureViewHolderBlogPosts();
                        updateVote(listofItem.getId(), poll.getListOfAnswers().get(selectedPosition).getId());
                        FeedVoteEvent bus = new FeedVoteEvent(listofItem.getId());
                        FeedVoteEventBus.FeedEventBusInstance.getInstance().sendEvent(bus);

                    }
                }

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                voteButtom.setTextColor(SharedPreferencesManager.getBrandColor());
                voteButtom.setBackground(getGradient(true));
                poll.setSelectedPollPosition(checkedId);
                // Also stored in selectedVotePosition, so a later re-render restores the choice.
                selectedVotePosition = checkedId;

            }
        });
    }


    /**
     * Sets the reply at position back to the "post" state before it is sent again, so the row
     * stops showing as failed. Out-of-range positions are ignored.
     */
    private void retryingFailedComment(String postType, int position, int requestId) {


        if (listFeed != null && listFeed.size() > 0 && listFeed.size() > position) {

            listFeed.get(position).setPostType("post");

            repliesAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Marks every row with this requestId as "postfailed". The guard stops an empty list or a
     * position beyond the size; callers pass 0, so in practice only an empty list stops it.
     */
    private void updateCommentAddedFailed(String postType, int position, int requestId) {
        if (listFeed == null || listFeed.size() == 0 || listFeed.size() < position) {
            return;
        }

        for (int i = 0; i < listFeed.size(); i++) {
            if (listFeed.get(i).getRequestId() == requestId) {
                listFeed.get(i).setPostType("postfailed");
                repliesAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Turns the pending row with requestId into the saved reply. It copies the body, links, time,
     * like state, id, mentions, topics, files and a fresh author copy from the server item, marks
     * the row "uploaded" and sends analytics. Then the post's list becomes listFeed, the total
     * goes up by one and the post is broadcast; the total goes up even when no row matched.
     */
    private void updateCommentAdded(com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem, int position, int requestId) {

        if (commentObject != null) {

            if (listFeed != null && listFeed.size() > 0) {
                for (int i = 0; i < listFeed.size(); i++) {
                    if (listFeed.get(i).getRequestId() == requestId) {
                        listFeed.get(i).setBody(listOfItem.getBody());
                        listFeed.get(i).setBody(listOfItem.getBody());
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
                        AuthoredBy authoredBy = new AuthoredBy();
                        authoredBy.setUserId(listOfItem.getAuthoredBy().getUserId());
                        authoredBy.setName(listOfItem.getAuthoredBy().getName());
                        authoredBy.setDepartment(listOfItem.getAuthoredBy().getDepartment());
                        authoredBy.setImg(listOfItem.getAuthoredBy().getImg());
                        authoredBy.setUrl(listOfItem.getAuthoredBy().getUrl());

                        listFeed.get(i).setAuthoredBy(authoredBy);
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
     * Changes only the model flag; there is no icon update here.
     */
    private void updateFavoriteItem(boolean isFavorite) {
        if (context != null) {
            commentObject.setIsFavorited(isFavorite);
        }
    }


    /**
     * Sends an analytics event with the post id and post type.
     */
    private void sendMixPanelEvent(MixPanelEvents eventname, String postType, String postId) {
        JSONObject props = new JSONObject();
        try {
            props.put("post_id", postId);
            props.put("post_type", postType);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventname, props);
    }

    private void sendMixPanelEventAction(MixPanelEvents eventname, String postId, String postType, boolean isActive) {
        JSONObject props = new JSONObject();
        try {
            props.put("post_id", postId);
            props.put("post_type", postType);
            String action = "";
            // The action is "like" or "unlike", or "favorite" or "unfavorite", from isActive;
            // other events get an empty action.
            if (eventname == MixPanelEvents.postLike) {
                action = isActive ? "like" : "unlike";
            } else if (eventname == MixPanelEvents.postFavorite) {
                action = isActive ? "favorite" : "unfavorite";
            }
            props.put("action", action);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventname, props);
    }

    /**
     * Property names depend on the event: video id and size, image id and size, or else file id
     * and type. The source is "site_feed" for site feeds. Otherwise it is "main_feed", unless the
     * screen was opened from a content feed with a content type, which is then used lower-cased,
     * for example "Page" becomes "page".
     */
    private void sendMixPanelEventFileCreate(MixPanelEvents eventname, String fileId, String fileInfo) {
        JSONObject props = new JSONObject();
        try {
            if (eventname == MixPanelEvents.postCreateVideoAttach) {
                props.put("video_id", fileId);
                props.put("video_size", fileInfo);
            } else if (eventname == MixPanelEvents.postCreateImageAttach) {
                props.put("file_id", fileId);
                props.put("image_size", fileInfo);
            } else {
                props.put("file_id", fileId);
                props.put("file_type", fileInfo);
            }
            props.put("post_type", "reply");
            String source = "main_feed";
            if (isSiteFeed) {
                source = "site_feed";
            } else {
                if (!commingFrom.equalsIgnoreCase("homefeed")) {
                    if (commingFrom.equalsIgnoreCase("contentFeed")) {

                        if (MyUtility.isValidString(contentTypeString)) {
                            source = contentTypeString.toLowerCase();
                        }
                    }
                }

            }

            props.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventname, props);
    }

    /**
     * Same source rules as the file event, with the post id and the fixed type "reply".
     */
    private void sendMixPanelEventPostCreate(MixPanelEvents eventname, String postId) {
        JSONObject props = new JSONObject();
        try {
            props.put("post_id", postId);
            props.put("post_type", "reply");
            String source = "main_feed";
            if (isSiteFeed) {
                source = "site_feed";
            } else {
                if (!commingFrom.equalsIgnoreCase("homefeed")) {
                    if (commingFrom.equalsIgnoreCase("contentFeed")) {

                        if (MyUtility.isValidString(contentTypeString)) {
                            source = contentTypeString.toLowerCase();
                        }
                    }
                }

            }

            props.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventname, props);
    }

    /* opens the linked video with the player matching its provider */
    private void sendToVideoActivity(ExternalLink externalLink) {
        // Chooses how to play a link. Two provider names open outside the app, one through a
        // dedicated helper and one in the browser. Embed html passes the iframe's url to
        // LinkVideosViewActivity, another provider name passes its own video url field, and
        // otherwise the link url itself is passed. Provider names compare case-insensitively.
        if (externalLink == null) {
            return;
        }
        if (externalLink.getProviderName() != null && externalLink.getProviderName().equalsIgnoreCase("microsoftstream")) {
            MyUtility.openMSStreamVideo(externalLink.getUrl(), context);
        } else if (MyUtility.isValidString(externalLink.getProviderName()) && externalLink.getProviderName().equalsIgnoreCase("Panopto")) {
            MyUtility.openLinkInBrowser(externalLink.getUrl(), context);
        } else if (MyUtility.isValidString(externalLink.getHtml())) {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment")
                    .putExtra("url", MyUtility.parseVideoUrlFromIframe(externalLink.getHtml())));
        } else if (externalLink.getProviderName() != null && externalLink.getProviderName().equalsIgnoreCase("vbrick")) {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment")
                    .putExtra("url", externalLink.getvBrickVideoUrl()));
        } else {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment")
                    .putExtra("url", externalLink.getUrl()));
        }
    }

    /*updating currently shown entried */
    private void updateCurrentlyShowing(int totalCount, int actualTotal) {
        // "show all" appears when fewer than 11 replies are hidden and "show previous" otherwise,
        // followed by "(n of total)". For example, 3 of 10 gives "show all" and 3 of 20 gives
        // "show previous". The row hides when nothing is hidden.
        if (actualTotal > totalCount && totalCount != actualTotal) {
            if ((actualTotal - totalCount) < 11) {
                showpreviousTextView.setText(getResources().getString(R.string.feed_reply_show_all));
            } else {
                showpreviousTextView.setText(getResources().getString((R.string.feed_reply_show_previous)));
            }

            showPreviousReplieslayout.setVisibility(View.VISIBLE);
            shownReplies.setVisibility(View.VISIBLE);
            shownReplies.setText(" (" + getResources().getString(R.string.replies_showing_more, totalCount + "", actualTotal + "") + ")");
        } else {
            showPreviousReplieslayout.setVisibility(View.GONE);
            shownReplies.setVisibility(View.GONE);
        }

    }


    /**
     * Waits one second for layout, then scrolls the outer scroll view to the main layout height
     * minus the list height plus the row's y. Failures, such as no child at that index, are only
     * logged, and -1 does nothing.
     */
    private void scrollToHighlightedPosition(int positionToScrolllocal) {
        if (positionToScrolllocal == -1) return;
        try {
            repliesRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        try {
                            float y = rootView.get().findViewById(R.id.lmainLayout).getHeight() - repliesRecyclerView.getHeight() + repliesRecyclerView.getChildAt(positionToScrolllocal).getY();
                            nestedscrollView.smoothScrollTo(0, (int) y);
                        } catch (Exception e) {
                            e.printStackTrace();
                            BugFenderUtil.logErrorModule(e);
                        }
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    /**
     * Marks start to end of the composer text as a mention holding the display text plus a space.
     * SPAN_INCLUSIVE_EXCLUSIVE extends the span over text typed at its start but not at its end.
     * The text watcher removed before the replacement is added back.
     */
    private void setMentionSpan(int mentionsStartIndex, int endoffset, String body) {
        MentionSpan mentionSpan = new MentionSpan(body + " ");
        postCommentEditText.getText().setSpan(mentionSpan, mentionsStartIndex, endoffset, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        postCommentEditText.addTextWatcher();
    }


    /**
     * The header reads "comment" for notification openings and "replies" otherwise.
     */
    private void setTitle(String resource) {
        {
            if (isComingFromNotification) {
                title.setText(getResources().getString(R.string.screen_title_comment));
            } else {
                title.setText(getResources().getString(R.string.common_feed_reply_plural));
            }
        }


    }

    /**
     * Restores a single strip; photos win when both kinds exist.
     */
    private void showFilesLayout() {
        if (imageAttachments.size() > 0) {
            photosLayout.setVisibility(View.VISIBLE);
        } else if (attachedFiles.size() > 0) {
            attachedfilesLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the post and attachments out for the suggestion list while a mention is typed;
     * hideMentionLayout reverses this.
     */
    private void showMentionLayout() {
        contentdetailNotificationLayout.setVisibility(View.GONE);
        mentionRecyclerView.setVisibility(View.VISIBLE);
        hideFilesLayout();
        nestedscrollView.setVisibility(View.GONE);
        mentionPeople_site_adapter.notifyDataSetChanged();
    }

    private void showSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }

    /* dims the link preview and shows the play button for video links */
    private void showVideoPlayButton(ExternalLink externalLink, boolean showBlackBackground) {
        // The black background is used only when a thumbnail really loaded; otherwise the area
        // stays transparent.
        if ("video".equalsIgnoreCase(externalLink.getType())) {
            int dimColor = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(dimColor, PorterDuff.Mode.SRC_ATOP);
            linkImagePreview.setColorFilter(colorFilter);
            videoplay_button.setVisibility(View.VISIBLE);
            placeholderlinkPreview.setVisibility(View.GONE);
            if (showBlackBackground) {
                videoLayout.setBackgroundColor(ContextCompat.getColor(simpplr.getInstance(), R.color.black));
            } else {
                videoLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            videoLayout.setBackgroundColor(Color.TRANSPARENT);
            videoplay_button.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the pending format and size dialogs only when the argument is true; callers pass
     * whether this is the last picked item. The flags stay set until each dialog's OK clears them.
     */
    private void showErrorDialog(boolean isServer) {
        if (isServer) {
            if (isFileExtensionNotSupported) {

                showFileNotSupporedErrorDialog();
            }
            if (isShowSizeGreater) {
                showFileSizeErrorDialog();
            }
        }

    }

    private void showFileNotSupporedErrorDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isFileExtensionNotSupported = false;
                dialog.dismiss();
            }
        };
        dialogUtil.genricDialog(getActivity(), getString(R.string.error_title_format_not_supported), getString(R.string.error_message_format_not_supported), getString(R.string.common_ok), null, listener, null, null);
    }

    private void showFileSizeErrorDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShowSizeGreater = false;
                dialog.dismiss();
            }
        };
        dialogUtil.genricDialog(getActivity(), getString(R.string.error_title_file_too_large), getString(R.string.error_message_file_too_large), getString(R.string.common_ok), null, listener, null, null);
    }

	/**
	 * Switches the like icon, tag and count together, stores them on commentObject and broadcasts
	 * the post. The new count comes from the TextView text through getLikeCount, not from the
	 * model. It runs both before a like request and again to undo it on failure.
	 */
	private void updateLikeUnlike(boolean isLiked) {
		if (context != null) {
			int likeCounts = 0;
			if (isLiked) {
				likeImage.setTag("likedAdded");
				likeCounts = getLikeCount(likeCount, true);
				MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
				likeImage.setImageResource(R.drawable.content_liked);
				commentObject.setIsLiked(true);
			} else {
				likeImage.setTag("likedempty");
				likeCounts = getLikeCount(likeCount, false);
				likeImage.setImageResource(R.drawable.content_like);
				MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
				commentObject.setIsLiked(false);
			}
			if (likeCounts > 0) {
				likeCount.setText("" + likeCounts);
				likeCount.setVisibility(View.VISIBLE);
				likeCount.setContentDescription(getString(R.string.accessibility_like_count, String.valueOf(likeCounts)));
			} else {
				likeCount.setText("" + likeCounts);
				likeCount.setVisibility(View.GONE);
				likeCount.setContentDescription("");
			}
			commentObject.setLikeCount(likeCounts);
			updateObjectEvent(commentObject);
		}
	}

	/**
	 * Broadcasts the post on FeedObjectUpdate with feedId as the id, the posted-on content id when
	 * that is valid, and the current externalLink copied onto the post. A "contentItem" postType
	 * is written back onto the post first.
	 */
	private void updateObjectEvent(com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject) {
		FeedObjectEvent feedObjectEvent = new FeedObjectEvent();
		feedObjectEvent.setId(feedId);
		commentObject.setExternalLink(externalLink);
		if (commentObject.getPostedOn() != null && MyUtility.isValidString(commentObject.getPostedOn().getId())) {
			feedObjectEvent.setContentId(commentObject.getPostedOn().getId());
		}
		if (postType.equalsIgnoreCase("contentItem")) {
			commentObject.setPostType(postType);
		}
		feedObjectEvent.setListOfItem(commentObject);
		FeedObjectUpdate.getBusInstance().sendEvent(feedObjectEvent);
	}

	/**
	 * Marks the thumbnail uploaded one second later, unless the list has meanwhile shrunk below
	 * that index.
	 */
	private void updateProgressFinished(final int position, final ImageAttachment imageAttachment) {
		int delay = 1000; // delay for 1 sec.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				if (position < imageAttachments.size()) {
					imageAttachment.setUploaded(true);
					imageAttachments.set(position, imageAttachment);
					imagesAdapter.notifyDataSetChanged();
				}
			}
		}, delay);
	}

	/**
	 * Sends a reply. A random requestId between 1 and 9999 links the local row to the response.
	 * Unless ispostGoingToProcess is true, the row is added locally first. The request gets
	 * attachedImagesFiles; afterwards the composer text, all three attachment lists and any
	 * pending mention lookups are cleared.
	 */
	public void addPostComment(String comment, boolean ispostGoingToProcess, final int requestCode) {
		Random rand = new Random();
		int finalN = rand.nextInt(9999) + 1;


		if (!ispostGoingToProcess) {
			addPostOnClick(comment, finalN);
		}

		replyAddPostViewModel.writePostReply(comment, userMentionedList, feedElementId, attachedImagesFiles, finalN);
		postCommentEditText.setText("");
		postCommentEditText.setSelection(0);
		postButtonTextView.setVisibility(View.GONE);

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

		if (mentionsViewModel != null) {
			mentionsViewModel.cancelMentionCall(mentionsViewModel.getPeopleSiteMentionCall());
			mentionsViewModel.cancelMentionCall(mentionsViewModel.getTopicMentionCall());
		}
	}

	@Override
	public void attachFiles() {
		Intent intent = new Intent(getActivity(), FilesCategoryListing.class);
		startActivityForResult(intent, 233);
	}


	/**
	 * Loads the post and its first replies. Unless a refresh is running, the content is hidden
	 * behind the skeleton until feedObserverFeedList answers. The limit is 25 for a first
	 * notification load, 10 once 3 replies are listed, and 3 otherwise.
	 */
	public void callApi() {
		isLoadingApi = true;
		if (!reloadInitating) {
			rootView.get().findViewById(R.id.lmainLayout).setVisibility(View.GONE);
			showSkeletonLayout();
		}
		int previousLoadedData = PAGE_SIZE_FIRST_TIME;
		if (isComingFromNotification && !isFirstTwentyFiveRecordsLoaded && !reloadInitating) {
			previousLoadedData = PAGE_SIZE_NOTIFICATION;
		} else {
			if (listFeed != null && listFeed.size() >= PAGE_SIZE_FIRST_TIME) {
				previousLoadedData = PAGE_SIZE_DEFAULT;
			}
		}
		replyViewModel.getFeedList(true, true, feedId, previousLoadedData);
	}

	/**
	 * When the screen was opened from favourites and the post is no longer favourited, the delete
	 * bus gets the id with false, where deleteFeed sends true.
	 */
	public void checkFeedDelete() {
		if (isComingFromFavorite) {
			if (!commentObject.getIsFavorited()) {
				FeedDeleteUpdate.getBusInstance().sendEvent(new Pair<>(commentObject.getId(), false));
			}
		}
	}

	@Override
	public void clickedLink(String url, int position) {
		if (commentObject.getExternalLink() != null && "video".equalsIgnoreCase(commentObject.getExternalLink().getType()) && url.equalsIgnoreCase(commentObject.getExternalLink().getUrl())) {
			sendToVideoActivity(commentObject.getExternalLink());
		} else {
			handleLinkClick(url, position);
		}
	}

	/**
	 * Gives the radio the unselected drawable when unchecked and the selected layer drawable
	 * otherwise, focused or not, with that drawable's circle layer tinted in the brand colour.
	 */
	public void createRadioButtonSelector(RadioButton button) {
		LayerDrawable selectedDr
				= (LayerDrawable) context.getResources().getDrawable(R.drawable.radio_button_selected);
		GradientDrawable circlegd = (GradientDrawable) selectedDr.findDrawableByLayerId(R.id.circle);
		circlegd.setColor(SharedPreferencesManager.getBrandColor());

		StateListDrawable stateButtonDrawable = new StateListDrawable();
		stateButtonDrawable.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_focused}, context.getResources().getDrawable(R.drawable.radio_button_unselected));
		stateButtonDrawable.addState(new int[]{-android.R.attr.state_checked, -android.R.attr.state_focused}, context.getResources().getDrawable(R.drawable.radio_button_unselected));
		stateButtonDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_focused}, selectedDr);
		stateButtonDrawable.addState(new int[]{android.R.attr.state_checked, -android.R.attr.state_focused}, selectedDr);

		button.setButtonDrawable(stateButtonDrawable);
	}


	@Override
	public void deleteFeed(int position) {
		if (MyUtility.isValidString(commentObject.getId())) {
			sendMixPanelEvent(MixPanelEvents.postDelete, commingFrom.equalsIgnoreCase("contentFeed") ? "comment" : "post", commentObject.getId());
			replyViewModel.deleteFeedItem(commentObject.getId());
			FeedDeleteUpdate.getBusInstance().sendEvent(new Pair<>(commentObject.getId(), true));
			backPress();
		}
	}


	/**
	 * Deletes one reply through the second view model. The post's list loses the same index only
	 * when it is a separate list, because otherwise removing from listFeed covers it. The total
	 * drops by one and the post is broadcast. When the post then holds no replies but its total is
	 * still positive, the next page is requested.
	 */
	public void deleteFeedItem(final int position, final String replyId) {
		sendMixPanelEvent(MixPanelEvents.postDelete, "reply", replyId);
		replyViewModelKotlin.deleteReplyItem(replyId, position);
		if (commentObject.getRecentComments().getListOfRecentComments() != listFeed && commentObject.getRecentComments().getListOfRecentComments().size() > position) {
			commentObject.getRecentComments().getListOfRecentComments().remove(position);
		}
		commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal() -1);
		updateObjectEvent(commentObject);
		listFeed.remove(position);
		updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());
		repliesAdapter.notifyDataSetChanged();
		if (commentObject.getRecentComments().getListOfRecentComments().size() == 0 && commentObject.getRecentComments().getTotal() > 0) {
			progress_showMoreReplies.setVisibility(View.VISIBLE);
			checkApiExecute();
		}
	}

	public void evaluateJavaScript(String url) {
		String baseUrl = SharedPreferencesManager.getBaseUrl();
		baseUrl = baseUrl.replaceAll("(^https?://)", "");
		baseUrl = baseUrl.replaceAll("/$", "");
		wbPlaceHolderForJavaScriptEvaluation.evaluateJavascript("window.simpplrConvertHrefToJson(" + JSONObject.quote(url) + ", ' ', '" + baseUrl + "');",
				new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						InternalLinkHandlerUtility.internalLinkClickHandling(s, getActivity(), false);
					}
				});
	}

	public void externalLinkApi(int position, String url, String sharedObject) {
		feedLinkViewModel.fetchUrlDataEmbedly(position, url, sharedObject);
	}

	/**
	 * The model changes first and the request follows; the observer undoes the change on failure.
	 */
	public void favoriteApifeedContent(int position, ImageView img, String feedId, boolean isFavorite) {
		FireBaseAnalytics.getInstance().setEvent_feed_item_favorite(feedId, isFavorite, FeedListingTypes.REPLY);
		updateFavoriteItem(isFavorite);
		replyLikeFavoriteViewModel.favoriteReply(feedId, isFavorite);
	}

	@Override
	public void favoriteUnFavoriteFeed(int position) {
		handleFavoriteClick(position);
	}

	public void fileNotSupported() {
		Toast.makeText(getActivity(), getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows recent mentions from the local cache through cachedMentionListObserver.
	 */
	public void getMentionDataFromCache() {
		mentionsViewModel.loadMentionListFromCache().observe(this, cachedMentionListObserver);
	}

	@Override
	public void getMentionedData(String mentionString, boolean isComingFromCache) {
		this.mentionString = mentionString;
		if (isComingFromCache) {
			getMentionDataFromCache();
		} else {
			if (!isMentionComplete) {
				String nomatchFound = noMatchingSuggestionHolder.getPeopleOrSiteNoSuggestionsString();
				if (noMatchingSuggestionHolder.isToLoadSuggestion(mentionString, nomatchFound)) {
					mentionsViewModel.getPeopleSiteMention(mentionString, 10).observe(this, observerMentionData);
				}
			}
		}
	}

	@Override
	public void getMentionedTopic(String topicMentionString, boolean isComingFromCache) {
		this.topicMentionString = topicMentionString;
		if (isComingFromCache) {
			getMentionedTopicFromCached();
		} else {
			if (!isMentionComplete) {
				String nomatchFound = noMatchingSuggestionHolder.getTopicNoSuggestionString();
				if (noMatchingSuggestionHolder.isToLoadSuggestion(topicMentionString, nomatchFound)) {
					mentionsViewModel.getTopicsMentioned(topicMentionString, 10).observe(this, observerHashMentionData);
				}
			}
		}
	}

	public void getMentionedTopicFromCached() {
		mentionsViewModel.loadTopicListFromCache().observe(this, cachedTopicsListObserver);
	}

	/**
	 * True when the last fragment in the activity's manager is visible and its class name contains
	 * this class's name. Any exception counts as false.
	 */
	public boolean getVisibleFragment() {
		try {
			List<Fragment> fragmentList = getActivity().getSupportFragmentManager()
					.getFragments();
			if (fragmentList != null && fragmentList.size() > 0
					&& fragmentList.get(fragmentList.size() - 1) != null
					&& fragmentList.get(fragmentList.size() - 1).isVisible()) {
				if (fragmentList.get(fragmentList.size() - 1).getClass()
						.getName().contains(getClass().getName())) {
					return true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			BugFenderUtil.logErrorModule(ex);
		}
		return false;
	}

	/**
	 * The author name and the site name become bold clickable spans. The site span starts at the
	 * first occurrence of the site name in the full text.
	 */
	public void handleAddedSite(com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem, TextView tvAuthorName) {
		SharedPost profileSpan = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
		SharedPost pageDetailSpan = SharedPostUtility.setSiteSpan(listOfItem.getCreatedSite().getName(), listOfItem.getCreatedSite().getId());
		SharedPostSpan sharedPostSpanProfile, sharedPostSpanPageDetail;
		sharedPostSpanProfile = new SharedPostSpan(profileSpan, this, context.getResources().getColor(R.color.black_90));
		sharedPostSpanPageDetail = new SharedPostSpan(pageDetailSpan, this, context.getResources().getColor(R.color.black_90));
		String sharedPostString = listOfItem.getAuthoredBy().getName() + getString(R.string.feed_added_site, listOfItem.getCreatedSite().getName());
		SpannableString spannableString = new SpannableString(sharedPostString);
		SharedPostUtility.setSharedPost(sharedPostSpanProfile, spannableString, 0, listOfItem.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90),
				FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
		SharedPostUtility.setSharedPost(sharedPostSpanPageDetail, spannableString, sharedPostString.indexOf(listOfItem.getCreatedSite().getName()),
				sharedPostString.indexOf(listOfItem.getCreatedSite().getName()) + listOfItem.getCreatedSite().getName().length(), context.getResources().getColor(R.color.black_90),
				FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
		tvAuthorName.setText(spannableString);
		tvAuthorName.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * The author name becomes a single bold clickable span covering the whole text.
	 */
	public void handleAuthor(com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem, TextView tvAuthorName) {
		SharedPost profileSpan = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
		SharedPostSpan sharedPostSpanProfile;
		sharedPostSpanProfile = new SharedPostSpan(profileSpan, this, context.getResources().getColor(R.color.black_90));
		SpannableString spannableString = new SpannableString(listOfItem.getAuthoredBy().getName());
		SharedPostUtility.setSharedPost(sharedPostSpanProfile, spannableString, 0, listOfItem.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90),
				FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
		tvAuthorName.setText(spannableString);
		tvAuthorName.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void handleCommentClick(String url) {
		handleNavigationForClickedLinks(commentObject, url, COMMENT_BUTTON_TAG);
	}

	@Override
	public void handleLinkClick(String url, int position) {
		if (MyUtility.isValidString(url) && url.equalsIgnoreCase("dummyUrl")) {
			return;
		}
		// -1 stands for the selected user mention, -2 for a link in the comment itself
		if (position == -1) {
			position = selectedUserMentionPosition;
		}
		if (position == COMMENT_BUTTON_TAG) {
			handleCommentClick(url);
		} else {
			if (listFeed != null && position >= 0 && listFeed.size() > position) {
				ListOfRecentComment listOfRecentComment = listFeed.get(position);
				handleNavigationForClickedLinks(listOfRecentComment, url, position);
			}
		}
	}

	/**
	 * The author and the content title become clickable spans, and the title is found by its first
	 * occurrence in the text.
	 */
	public void handlePageDetailShare(com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem, TextView tvAuthorName) {
		SharedPost pageDetailSpan = SharedPostUtility.setPageDetailSpan(listOfItem.getPostedOn().getTitle(), listOfItem.getPostedOn().getId(), listOfItem.getPostedOn().getType(),
				listOfItem.getPostedOn().getUrl());
		SharedPost profileSpan = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
		SharedPostSpan sharedPostSpanProfile, sharedPostSpanPageDetail;
		sharedPostSpanProfile = new SharedPostSpan(profileSpan, this, context.getResources().getColor(R.color.black_90));
		sharedPostSpanPageDetail = new SharedPostSpan(pageDetailSpan, this, context.getResources().getColor(R.color.black_90));
		String sharedPostString = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_posted_on, listOfItem.getPostedOn().getTitle());
		SpannableString spannableString = new SpannableString(sharedPostString);
		SharedPostUtility.setSharedPost(sharedPostSpanProfile, spannableString, 0, listOfItem.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90),
				FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
		SharedPostUtility.setSharedPost(sharedPostSpanPageDetail, spannableString, sharedPostString.indexOf(listOfItem.getPostedOn().getTitle()),
				sharedPostString.indexOf(listOfItem.getPostedOn().getTitle()) + listOfItem.getPostedOn().getTitle().length(), context.getResources().getColor(R.color.black_90),
				FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
		tvAuthorName.setText(spannableString);
		tvAuthorName.setMovementMethod(LinkMovementMethod.getInstance());
	}

    /**
     * Builds "sharer shared author's post", with spans for the sharer, the original author and the
     * post. When both names are the same, the second search starts at index 1 so it does not land
     * on the sharer's name at 0; for example, with both named "X" it finds the second "X". The
     * post span runs from the author's name to the end of the text.
     */
    public void handlePostShare(com.oblalin.aurora.sfcore.Model.feed.ListOfItem model, TextView textView) {

        SharedPost profileSpan = SharedPostUtility.setProfileSpan(model.getAuthoredBy().getUserId());
        SharedPost profileSpan1 = SharedPostUtility.setProfileSpan(model.getOriginalPost().getAuthoredBy().getUserId());
        SharedPost postSpan = SharedPostUtility.setPostSpan(model.getOriginalPost().getId());

        SharedPostSpan sharedPostSpanseller = new SharedPostSpan(profileSpan1, this, context.getResources().getColor(R.color.black_90));
        String sellarName = model.getAuthoredBy().getName();
        String sellerName = model.getOriginalPost().getAuthoredBy().getName();
        SharedPostSpan sharedPostSpanProduct = new SharedPostSpan(postSpan, this, context.getResources().getColor(R.color.black_90));
        SharedPostSpan sharedPostSpanCustomer = new SharedPostSpan(profileSpan, this, context.getResources().getColor(R.color.black_90));
        String shareFullText = sellarName + context.getString(R.string.feed_shared_post, sellerName);

        int indexCustomer = shareFullText.indexOf(sellerName);
        if (sellarName.equals(sellerName)) {
            indexCustomer = shareFullText.indexOf(sellerName, 1);
        }

        Spannable spannable = new SpannableString(shareFullText);
        SharedPostUtility.setSharedPost(sharedPostSpanCustomer, spannable, 0, sellarName.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        SharedPostUtility.setSharedPost(sharedPostSpanseller, spannable, indexCustomer, indexCustomer + sellerName.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        SharedPostUtility.setSharedPost(sharedPostSpanProduct, spannable, indexCustomer, spannable.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The author and addressee spans; the addressee is found by the first occurrence of the name.
     */
    public void handleSharedWithPeople(com.oblalin.aurora.sfcore.Model.feed.ListOfItem model, TextView htmlContentTextView) {
        SharedPost profileSpansharedByUser = SharedPostUtility.setProfileSpan(model.getAuthoredBy().getUserId());
        SharedPost profileSpansharedWithUser = SharedPostUtility.setProfileSpan(model.getAddressedTo().getId());

        SharedPostSpan sharedPostSpansharedByUser = new SharedPostSpan(profileSpansharedByUser, this, context.getResources().getColor(R.color.black_90));
        SharedPostSpan sharedPostSpansharedWithUser = new SharedPostSpan(profileSpansharedWithUser, this, context.getResources().getColor(R.color.black_90));

        String shareFullText = model.getAuthoredBy().getName() + context.getString(R.string.feed_to_person, model.getAddressedTo().getName());
        Spannable spannable = new SpannableString(shareFullText);
        SharedPostUtility.setSharedPost(sharedPostSpansharedByUser, spannable, 0, model.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        SharedPostUtility.setSharedPost(sharedPostSpansharedWithUser, spannable, shareFullText.indexOf(model.getAddressedTo().getName()), shareFullText.indexOf(model.getAddressedTo().getName()) + model.getAddressedTo().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        htmlContentTextView.setText(spannable);
        htmlContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The author span comes first and the site span is found by the first occurrence of the site
     * name.
     */
    public void handleSiteShare(com.oblalin.aurora.sfcore.Model.feed.ListOfItem model, TextView htmlContentTextView) {
        SharedPost profileSpan = SharedPostUtility.setProfileSpan(model.getAuthoredBy().getUserId());
        SharedPost siteSpan = SharedPostUtility.setSiteSpan(model.getSite().getName(), model.getSite().getId());

        SharedPostSpan sharedPostSpanseller = new SharedPostSpan(profileSpan, this, context.getResources().getColor(R.color.black_90));
        SharedPostSpan sharedPostSpanProduct = new SharedPostSpan(siteSpan, this, context.getResources().getColor(R.color.black_90));

        String shareFullText = model.getAuthoredBy().getName() + context.getString(R.string.feed_posted_in_site, model.getSite().getName());
        Spannable spannable = new SpannableString(shareFullText);
        SharedPostUtility.setSharedPost(sharedPostSpanseller, spannable, 0, model.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        SharedPostUtility.setSharedPost(sharedPostSpanProduct, spannable, shareFullText.indexOf(model.getSite().getName()), shareFullText.indexOf(model.getSite().getName()) + model.getSite().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        htmlContentTextView.setText(spannable);
        htmlContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void hideMentionLayout() {
        // Restores the banner under the same conditions configureViewHolderBlogPosts uses, then
        // the file strip and the post view, and allows new lookups again.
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
    public void increaseBottomMargin(int dpValue) {
        // Replaces the scroll view's layout params with match-parent params that carry the given
        // bottom margin, converted from dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, MyUtility.convertDpToPixel(dpValue, getActivity()));
        nestedscrollView.setLayoutParams(layoutParams);
    }

    /**
     * Tints the load-more spinner in the brand colour and makes it indeterminate.
     */
    public void initProgressLoadMore() {
        progress_showMoreReplies = (ProgressBar) rootView.get().findViewById(R.id.progress_showMoreReplies);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        progress_showMoreReplies.setProgressTintList(colorStateList);
        progress_showMoreReplies.setBackgroundTintList(colorStateList);
        progress_showMoreReplies.setIndeterminateTintList(colorStateList);
        progress_showMoreReplies.setIndeterminate(true);
    }

    /**
     * Makes an optimistic like: the view and model change first, and the running flag blocks
     * repeat taps until the observer clears it. The request carries the current like id, which
     * handleLikeClick passes as the third argument.
     */
    public void likeApifeedContent(ImageView imageView, TextView textView, String feedType, String contentId, boolean liked) {
        FireBaseAnalytics.getInstance().setEvent_feed_like(contentId, liked, FeedListingTypes.REPLY);
        updateLikeUnlike(liked);
        commentObject.setLikeUnlikeApiCallExecuting(true);
        replyLikeFavoriteViewModel.likeReply(contentId, liked, feedType);
    }

    public void likeReplyAdapterItem(int position, String feedType, String replyId, boolean liked, String currentUserID) {
        replyLikeFavoriteViewModel.likeReplyAdapter(feedType, replyId, liked, currentUserID, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(isAdded())
            onActivityResults(requestCode,resultCode,data);
    }
    /**
     * Dispatches picker and camera results. A campaign share result shows its dialog first.
     * Offline, every result then shows the offline dialog and nothing is attached. Online, the
     * branches handle gallery picks, camera photos and videos, the file picker (233) and the
     * attached-files screen (250).
     */
    public void onActivityResults(int requestCode, int resultCode, Intent data) {
        if (requestCode == shareCampaign && resultCode == Activity.RESULT_OK) {
            try {
                // The flag passed is true when none of the three networks reports a share.
                dialogUtil.sucessErrorDialog(getActivity(), (!data.getBooleanExtra(
                        "shared_to_facebook", false)
                        && !data.getBooleanExtra(
                        "shared_to_twitter", false)
                        && !data.getBooleanExtra(
                        "shared_to_linkedin", false)), R.string.social_camapign_shared_message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!MyUtility.isConnected()) {
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleVideoLog, "ReplyFragment onActivityResult()--> offline");
            this.dialogUtil.genricDialog(getActivity(), null, getString(R.string.error_offline_message), getString(R.string.common_ok), null, null, null, null);
        } else {
            if (resultCode == Activity.RESULT_OK && requestCode == MediaSelector.GALLERY_REQUEST) {
                // Photos picked from the gallery: check the total file count, then handle each picked file
                if (data != null && data.getClipData() != null) {
                    // The whole batch must fit the limit. With the limit 1, two picked images are
                    // refused together and neither is attached.
                    if (checkTotalFile(data.getClipData().getItemCount())) {
                        ClipData clipData = data.getClipData();
                        isShowSizeGreater = false;
                        isFileExtensionNotSupported = false;
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            handleUriData(clipData.getItemAt(i).getUri(), i == clipData.getItemCount() - 1, false);
                        }
                    }
                } else if (data != null && data.getData() != null) {
                    isShowSizeGreater = false;
                    isFileExtensionNotSupported = false;
                    if (checkTotalFile(0)) {
                        handleUriData(data.getData(), true, false);
                    }
                } else {
                    fileNotSupported();
                }
            } else if (resultCode == Activity.RESULT_OK && (requestCode == MediaSelector.CAMERA_VIDEO_REQUEST || requestCode == MediaSelector.CAMERA_IMAGES_REQUEST)) {
                // Camera result: 257 is a recorded video, 256 a captured image
                if (checkTotalFile(0)) {
                    // The camera writes to MediaSelector's output uri. getAttachmentObject builds
                    // both list entries from it, and the upload is started with forceCompress set
                    // to true.
                    Uri uri = requestCode == MediaSelector.CAMERA_VIDEO_REQUEST ? MediaSelector.outputVideoUri : MediaSelector.outputFileUri;
                    kotlin.Pair<ImageAttachment, MediaFileItems> attachmentPair = videoMediaManager
                            .getAttachmentObject(getContext(), uri, requestCode == MediaSelector.CAMERA_VIDEO_REQUEST);
                    photosLayout.setVisibility(View.VISIBLE);
                    imageAttachments.add(attachmentPair.getFirst());
                    attachedImagesFiles.add(attachmentPair.getSecond());
                    isAllFilesUploaded();
                    uploadFileWithRequiredCompression(attachmentPair.getSecond(), true, uri);
                    imagesAdapter.notifyItemInserted(imageAttachments.size());
                }
            } else if (data != null && requestCode == 233) {
                // File picker result: either a file object as JSON or a local file uri
                if (checkTotalFile(0)) {
                    // A library file is already on the server. It gets a uniqueId from its id plus
                    // the time, and its id becomes the file id at once, so isAllFilesUploaded
                    // counts it without any upload. Files from a provider accepted by
                    // MyUtility.isGoogleDrive get the "gdrive" provider and are never treated as
                    // image or video.
                    if (data.getStringExtra("fileresult") != null) {
                        Gson gson = new Gson();
                        String userInfoJSON = data.getStringExtra
                                ("fileresult");
                        com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem listOfItem = gson.fromJson(userInfoJSON, com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem.class);
                        String uniqueId = listOfItem.getId() + System.currentTimeMillis();
                        listOfItem.setUniqueId(uniqueId);
                        this.attachedFiles.add(listOfItem);
                        final MediaFileItems mediaFileItems = new MediaFileItems();
                        mediaFileItems.setFileId(listOfItem.getId());
                        mediaFileItems.setLocal(false);
                        mediaFileItems.setImage(MyUtility.checkIfImage(listOfItem.getFileExtension()));
                        mediaFileItems.setVideo(false);
                        mediaFileItems.isCompressionRequired(false);
                        mediaFileItems.setUniqueId(uniqueId);
                        if (MyUtility.isGoogleDrive(listOfItem.getProvider())) {
                            mediaFileItems.setProvider("gdrive");
                            mediaFileItems.setGdriveFileObject(listOfItem);
                            mediaFileItems.setRootDirectory(listOfItem.getRootDirectory());
                            mediaFileItems.setImage(false);
                            mediaFileItems.setVideo(false);
                        }
                        mediaFileItems.setFilePath(uniqueId);
                        mediaFileItems.setName(listOfItem.getName());
                        mediaFileItems.setTitle(listOfItem.getTitle());
                        mediaFileItems.setUrl(listOfItem.getUrl());
                        mediaFileItems.setType(listOfItem.getType());
                        mediaFileItems.setFileExtension(listOfItem.getFileExtension());
                        attachedImagesFiles.add(mediaFileItems);
                        attachedfilesLinearLayout.setVisibility(View.VISIBLE);
                        if (attachedFiles.size() > 1) {
                            attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " " + "(" + attachedFiles.size() + ")");
                        } else {
                            attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) + " " + "(" + attachedFiles.size() + ")");
                        }
                        isAllFilesUploaded();
                        String providerResponse = listOfItem.getProvider();
                        sendMixPanelEventFileCreate(MixPanelEvents.postCreateFileAttach, listOfItem.getId(), providerResponse);
                    } else if (data.getDataString() != null)  {
                        isShowSizeGreater = false;
                        isFileExtensionNotSupported = false;
                        handleUriData(data.getData(), true, true);
                    } else {
                        fileNotSupported();
                    }

                }
            } else if (resultCode == 250 && requestCode == 250) {
                Gson gson = new Gson();
                String userInfoJSON = data.getStringExtra("fileresult");
                String userInfoRemoved = data.getStringExtra("fileresultRemoved");
                com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem[] listOfItem = gson.fromJson(userInfoJSON, com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem[].class);
                List<ListOfItem> listOfItems = Arrays.asList(listOfItem);
                String[] stringInfoRemoved = gson.fromJson(userInfoRemoved, String[].class);
                List<String> listOfItemsUniqueId = Arrays.asList(stringInfoRemoved);
                if (attachedFiles != null)
                    attachedFiles.clear();

                if (listOfItems.size() > 0) {
                    if (listOfItemsUniqueId.size() > 0) {
                        for (int i = 0; i < listOfItemsUniqueId.size(); i++) {
                            List<MediaFileItems> listTmp = new LinkedList<MediaFileItems>();
                            for (MediaFileItems mediaFileItems : attachedImagesFiles) {
                                if (!mediaFileItems.isImage()) {
                                    if (mediaFileItems.getUniqueId().equalsIgnoreCase(listOfItemsUniqueId.get(i)))
                                        listTmp.add(mediaFileItems);
                                }
                            }
                            attachedImagesFiles.removeAll(listTmp);
                        }
                    }
                } else {
                    List<MediaFileItems> listTmp = new LinkedList<MediaFileItems>();
                    for (MediaFileItems mediaFileItems : attachedImagesFiles) {
                        if (!mediaFileItems.isImage()) {
                            listTmp.add(mediaFileItems);
                        }
                    }
                    attachedImagesFiles.removeAll(listTmp);
                }

                if (listOfItems.size() > 0) {
                    attachedFiles.addAll(listOfItems);
                    attachedfilesLinearLayout.setVisibility(View.VISIBLE);
                    if (attachedFiles.size() > 1) {
                        attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " " + "(" + attachedFiles.size() + ")");
                    } else {
                        attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) + " " + "(" + attachedFiles.size() + ")");
                    }
                } else {
                    if (attachedImagesFiles != null)
                        attachedImagesFiles.clear();
                    attachedfilesLinearLayout.setVisibility(View.GONE);
                }

                isAllFilesUploaded();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof FeedFragment.CallBacksForReply))
            throw new RuntimeException("interface not impelemented ");
        callBacksForReply = (FeedFragment.CallBacksForReply) context;
    }

    @Override
    public void onClick(View view) {
        if (commentObject != null) {
            int i = view.getId();
            if (i == R.id.shareCampaignButton) {
                shareCampaignClicked(commentObject.getCampaign(), 0);

            } else if (i == R.id.videoplay_button) {
                sendToVideoActivity(commentObject.getExternalLink());

            } else if (i == R.id.shared_post) {
                handleSharedPostClick(0);
            } else if (i == R.id.layoutCommentFailed) {
                // no action for a failed comment
            } else if (i == R.id.imageUserProfile) {
                handleProfileClick(0);
            } else if (i == R.id.lLayoutLike) {
                handleLikeClick(0);
            } else if (i == R.id.favoriteLayout) {
                handleFavoriteClick(0);
            } else if (i == R.id.lastCommentuser) {
                handleLastCommentUserClick(0);
            } else if (i == R.id.totalReplies) {
                commentObject.getId().isEmpty();
            } else if (i == R.id.linearLayoutComment) {
                requestFocusOnPostEditText();

            } else if (i == R.id.showPreviousReplieslayout) {
                // The row disables itself until a result re-enables it, which blocks repeat load
                // requests.
                showPreviousReplieslayout.setEnabled(false);
                LoadMoreData();

            } else if (i == R.id.morebutton) {
                // The options sheet is told whether the signed-in user wrote the post.
                boolean isReplyCreatedByCurrentUser = commentObject.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId());
                new BottomSheetUtils().feedPostOption(getActivity(), this, commentObject.getIsFavorited(), 0, isReplyCreatedByCurrentUser, null
                );
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // feedId must already be set by a constructor at this point.
        callBacksForReply.setReplyPostId(feedId);
        dialogUtil.setCallBackDialogUtil(this);
        balloonUtils.setCallBackDialogUtil(this);
        if(context instanceof Home_BaseActivity){
            ((Home_BaseActivity) getActivity()).hideToolBar();
        }
        display = (getActivity()).getWindowManager().getDefaultDisplay();
        glideManager = Glide.with(simpplr.getInstance());
        rootView = new WeakReference<View>(inflater.inflate(R.layout.sf_reply_feed_fragment, container, false));
        if (MyUtility.isTablet()) {
            MyUtility.addTopPaddingFeed(getContext(), rootView.get().findViewById(R.id.top_padding_tablet));
        }


        MyUtility.darkModeImagePlaceholderDarkGrey(context, com.oblalin.aurora.sfcore.R.drawable.favourites_profile_unselected);
        MyUtility.darkModeImagePlaceholder(context, com.oblalin.aurora.sfcore.R.drawable.arrow_right);
        MyUtility.darkModeImagePlaceholderGrey(context, com.oblalin.aurora.sfcore.R.drawable.more_dots);
        MyUtility.darkModeImagePlaceholderBlack60(context, com.oblalin.aurora.sfcore.R.drawable.content_comment);
        MyUtility.darkModeImagePlaceholderGrey(context, com.oblalin.aurora.sfcore.R.drawable.link_placeholder_feed);
        MyUtility.darkModeImagePlaceholderBlack60(context, com.oblalin.aurora.sfcore.R.drawable.url_placeholder);
        MyUtility.darkModeImagePlaceholderGrey(context, com.oblalin.aurora.sfcore.R.drawable.sites);

        transparentView = rootView.get().findViewById(R.id.transparent_view);

        attachedFiles = new ArrayList<>();

        snackbarTextView = (TextView) rootView.get().findViewById(R.id.snackbarTextView);
        skeletonLayout = (ShimmerFrameLayout) rootView.get().findViewById(R.id.skeletonLayout);
        //Making Progress Bar Theme Color
        ColorStateList progressBarColorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        progressDialog = new ProgressDialog(getActivity());
        ProgressBar progressBar = new ProgressBar(getActivity());

        // The drawable is mutated before tinting, so the brand colour does not spill onto other
        // progress bars that share that drawable.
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
        shareCampaignButton =  rootView.get().findViewById(R.id.shareCampaignButton);
        linkUrl_campaign =  rootView.get().findViewById(R.id.linkUrl_campaign);
        linkTitle_campaign =  rootView.get().findViewById(R.id.linkTitle_campaign);
        linkImagePreview_campaign =  rootView.get().findViewById(R.id.linkImagePreview_campaign);
        placeholderlinkPreview_campaign =  rootView.get().findViewById(R.id.placeholderlinkPreview_campaign);
        noImageCampaignParent = rootView.get().findViewById(R.id.noImageCampaignParent);
        linkLayoutCampaignParent = (LinearLayout) rootView.get().findViewById(R.id.linkLayout_campaign_parent);
        linearlayouttitleurl_campaign = rootView.get().findViewById(R.id.linearlayouttitleurl_campaign);
        campaignPlacehoder = rootView.get().findViewById(R.id.campaignPlacehoder);


        GradientDrawable gradientDrawable_view1 = new GradientDrawable();
        gradientDrawable_view1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable_view1.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        int radius_view=MyUtility.convertDpToPixel(4,context);
        gradientDrawable_view1.setCornerRadii(new float[]{radius_view, radius_view, radius_view, radius_view, radius_view, radius_view, radius_view, radius_view});
        gradientDrawable_view1.setShape(GradientDrawable.RECTANGLE);
        shareCampaignButton.setBackground(gradientDrawable_view1);
        shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());
        shareCampaignButton.setOnClickListener(this);

        Drawable campaignPH = context.getDrawable(R.drawable.socialcampaign_big);
        // BlendModeColorFilter exists from API 29; older versions use the PorterDuff overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            campaignPH.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
        } else {
            campaignPH.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
        }
        campaignPlacehoder.setBackground(campaignPH);


        GradientDrawable gradientDrawable_campaignContainer = new GradientDrawable();
        gradientDrawable_campaignContainer.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable_campaignContainer.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        gradientDrawable_campaignContainer.setCornerRadii(new float[]{radius_view, radius_view, radius_view, radius_view, radius_view, radius_view, radius_view, radius_view});
        gradientDrawable_campaignContainer.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable_campaignContainer.setColor(SharedPreferencesManager.getBrandColor());
        noImageCampaignParent.setBackground(gradientDrawable_campaignContainer);

        externalLinkView = rootView.get().findViewById(R.id.linkPreview);
        linearlayouttitleurl = (LinearLayout) rootView.get().findViewById(R.id.linearlayouttitleurl);
        videoplay_button = (ImageView) rootView.get().findViewById(R.id.videoplay_button);
        linkImagePreview = (RoundedImageView) rootView.get().findViewById(R.id.linkImagePreview);
        linkImagePreviewImage = (ImageView) rootView.get().findViewById(R.id.linkImagePreviewImage);
        videoLayout = (RelativeLayout) rootView.get().findViewById(R.id.videoLayout);
        placeholderlinkPreview = (RelativeLayout) rootView.get().findViewById(R.id.placeholderlinkPreview);
        linkUrl = (TextView) rootView.get().findViewById(R.id.linkUrl);
        linkTitle = (TextView) rootView.get().findViewById(R.id.linkTitle);
        postButtonProgressbar = (ProgressBar) rootView.get().findViewById(R.id.postButtonProgressbar);
        postButtonProgressbar.setProgressTintList(progressBarColorStateList);
        postButtonProgressbar.setBackgroundTintList(progressBarColorStateList);
        postButtonProgressbar.setIndeterminateTintList(progressBarColorStateList);
        attachedFileTextView = rootView.get().findViewById(R.id.attachedFileTextView);
        attachedfilesLinearLayout = rootView.get().findViewById(R.id.attachedfilesLinearLayout);
        imageAttachments = new ArrayList<>();
        images_recycler_view = rootView.get().findViewById(R.id.images_recyclerview_horizontal);
        images_recycler_view.setHasFixedSize(true);
        imagesAdapter = new RecyclerViewDataAdapter(this, imageAttachments);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        images_recycler_view.setLayoutManager(horizontalLayoutManager);
        images_recycler_view.setAdapter(imagesAdapter);
        photosLayout = rootView.get().findViewById(R.id.photosLayout);
        errorFileUpload = rootView.get().findViewById(R.id.errorFileUpload);
        noMatchingSuggestionHolder = new NoMatchingSuggestionHolder();
        // The argument constructors already create it; this covers the no-argument constructor.
        if (expandCollapseTextViewComment == null) {
            expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, getString(R.string.common_see_more));
        }
        attachedfilesLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachedFiles.size() > 0) {
                    Gson mJsonHelper = new Gson();
                    Intent i = new Intent(getActivity(), AttachedFiles_Activity.class);
                    i.putExtra("attachedfiles", mJsonHelper.toJson(attachedFiles));
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(i, 250);
                }
            }
        });
        contentdetailNotificationLayout = rootView.get().findViewById(R.id.contentdetailNotificationLayout);

        plusIcon = rootView.get().findViewById(R.id.plusIcon);
        plusIcon.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        wbPlaceHolderForJavaScriptEvaluation = (ObservableWebView) rootView.get().findViewById(R.id.wb_place_holder_web_view_for_java_script);
        initializeWebViewForJavaScriptEvaluation();
        contentTitle = rootView.get().findViewById(R.id.contentTitle);
        shownReplies = rootView.get().findViewById(R.id.shownReplies);
        rlPostContainer = rootView.get().findViewById(R.id.rl_post_container);
        postButtonTextView = rootView.get().findViewById(R.id.postButtonTextView);
        postCommentEditText = rootView.get().findViewById(R.id.postCommentEditText);
        postCommentEditText.setHint(getString(R.string.feed_composed_reply_placeholder)+"...");
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        MyUtility.setCursorColor(postCommentEditText, SharedPreferencesManager.getBrandColor());
        MyUtility.setCursorDrawableColor(postCommentEditText, SharedPreferencesManager.getBrandColor());
        postCommentEditText.setHighlightColor(MyUtility.getTransparentHighlightColor());
        mentionStart = 0;
        mentionEnd = 0;
        hashStart = 0;
        hashEnd = 0;
        // Every text change re-evaluates the post button through isAllFilesUploaded.
        postCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                isAllFilesUploaded();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Lets the composer call this fragment for mention lookups and use the same helper to
        // write anchors.
        postCommentEditText.registerParent(this, expandCollapseTextViewComment);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setSize(MyUtility.convertDpToPixel(23), MyUtility.convertDpToPixel(23));
        gradientDrawable.setStroke(0, SharedPreferencesManager.getBrandColor());
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor());
        gradientDrawable.setCornerRadius(10);
        postButtonTextView.setBackground(gradientDrawable);
        postButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs a loaded post, some text or an attachment, and a finished load.
                // feedElementId is set to the post id just before sending.
                if (!MyUtility.isConnected() && getActivity() instanceof NetworkActivity) {
                    ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                } else if (commentObject != null && (postCommentEditText.getText().length() > 0 || attachedImagesFiles.size() > 0) && !isLoadingApi) {
                    feedElementId = commentObject.getId();
                    addPostComment(postCommentEditText.getText().toString(), false, 0);
                }
            }
        });
        initProgressLoadMore();
        rLayoutNodataAvailable=(RelativeLayout)rootView.get(). findViewById(R.id.rLayoutNodataAvailable);
        Toolbar toolbar = (Toolbar) rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout backbutton_action = rootView.get().findViewById(R.id.backbutton_action);

        title = rootView.get().findViewById(R.id.textviewHeader);
        backbutton_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is blocked while the progress dialog resolves a picked file.
                if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
                    MyUtility.hideKeyBoard(postCommentEditText);
                    backPress();
                }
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
        // Scrolling hides the keyboard, may clear a notification highlight once the target row is
        // near, and hides the alert bar; back at the top, the bar returns after 100 ms.
        nestedscrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                MyUtility.hideKeyBoard(postCommentEditText);
                if (isAdded() ) {
                    if (positionToScroll >= 0 && isComingFromNotification && null != feedElementIdNotification && !feedElementIdNotification.isEmpty()) {
                        removeitemBorderLater(scrollY);
                    }
                }
                if (scrollY > 0) {
                    hideSnackBar();
                } else {
                    nestedscrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                showSnackBar();
                            }

                        }
                    },100);
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager2 = new LinearLayoutManager(simpplr.getInstance(), LinearLayoutManager.VERTICAL, false);
        mentionRecyclerView.setLayoutManager(mLayoutManager2);
        repliesRecyclerView.setLayoutManager(mLayoutManager);
        repliesRecyclerView.setNestedScrollingEnabled(false);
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
        showPreviousReplieslayout.setOnClickListener(this);


        // The adapter gets listFeed, this fragment twice (as link and reply callbacks), the
        // display, feedId and the notification flag.
        repliesAdapter = new ReplyAdapter(
                getActivity(),
                this,
                listFeed,
                repliesRecyclerView,
                display,
                feedId,
                this, isComingFromNotification);
        repliesRecyclerView.setAdapter(repliesAdapter);
        replyViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyRepository")).get(ReplyViewModel.class);
        replyViewModelKotlin = new ViewModelProvider(this, new BaseViewModelFactory("replyRepositoryKotlin")).get(com.oblalin.aurora.sfcore.viewmodels.reply.viewmodel.ReplyViewModel.class);
        replyLoadMoreViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyLoadMoreRepository")).get(ReplyLoadMoreViewModel.class);
        replyLikeFavoriteViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyLikeFavorite")).get(ReplyLikeFavoriteViewModel.class);
        replyAddPostViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyWritePost")).get(ReplyAddPostViewModel.class);
        mentionsViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("mentionRepository")).get(MentionsViewModel.class);
        feedLinkViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedLinkView")).get(FeedLinkViewModel.class);
        registerLinkObserver();
        registerFeedPollViewModel();
        // Observed with the view lifecycle owner, so preview results stop after onDestroyView.
        feedLinkViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedLinkObserver);
        registerLoadMoreRepliesViewModel();
        registerMentionObserver();
        registerHashTopicMentionObserver();
        registerCachedMentionObserver();
        registerCachedTopicObserver();
        callApi();

        mentionPeople_site_adapter = new MentionPeopleNewAdapter(listOfMentions, this);
        mentionRecyclerView.setAdapter(mentionPeople_site_adapter);
        disablePostButton();
        subscribeOnBack();
        feedObserverFeedList = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse response) {
                if (isAdded()) {
                    View mainLayout = rootView.get().findViewById(R.id.lmainLayout);
                    mainLayout.setVisibility(View.VISIBLE);
                    if (response != null && response.getNetworkResposnse() != null) {
                        if (response.getNetworkResposnse() instanceof APISuccessResponse) {
                            handleHTTPSuccess((java.util.ArrayList) response.getNetworkResposnse().getResponseData());

                        } else if (response.getNetworkResposnse() instanceof APIErrorResponse) {
                            APIErrorResponse apiErrorResponse = (APIErrorResponse) response.getNetworkResposnse();
                            handleAPIError(apiErrorResponse);
                        } else if (response.getNetworkResposnse() instanceof HttpErrorResponse) {
                            HttpErrorResponse apiErrorResponse = (HttpErrorResponse) response.getNetworkResposnse();
                            handleHttpError(apiErrorResponse);
                        }
                    }
                    hideSkeletonLayout();
                }
            }
        };

        observerAddPostReply();
        observerLikeFavoriteReply();

        // Passes this fragment, which implements UploadMediaState, together with originalSiteId to
        // the shared video manager.
        videoMediaManager = VideoMediaManager.INSTANCE;
        videoMediaManager.initVideoMediaUpload(getContext(), this, originalSiteId);
        replyViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedObserverFeedList);
        replyLoadMoreViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedObserverLoadMoreReplies);
        replyLikeFavoriteViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), replyLikeFavoriteObserver);
        replyAddPostViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), replyAddPostObserver);
        registerUploadFileAttachmentViewModel();
        // The focus listener is added when the root attaches to a window and removed when it
        // detaches.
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

        // The subscription goes into viewDisposable, which ends it when the view is destroyed.
        viewDisposable.add(HomeFeedDisabledDialogBUS.getBusInstance().toObservable()
                .subscribe(new Consumer<FeedDisabledDialog>() {
                    @Override
                    public void accept(FeedDisabledDialog response) {
                        // Runs only when the feed is off, this fragment is on top and the activity
                        // is not already showing the dialog. The activity flag is set first, and
                        // the dialog appears only while this window has focus.
                        if(!response.isFeedon() && getVisibleFragment() && !((BaseActivity)getActivity()).isFeedDisabledDialogShowing) {
                            ((BaseActivity)getActivity()).isFeedDisabledDialogShowing = true;
                            if(isFragmentFocused){
                            dialogUtil.feedEnabled_DisabledDialog(getActivity(),null,null);
                            }
                        }
                    }
                }));

        if (showKeyboard) {
            postCommentEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    AccessibilityManager am = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
                    // With accessibility services on, focus the back button instead of opening the keyboard.
                    if (am.isEnabled()) {
                        backbutton_action.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    } else {
                        InputMethodManager imm = (InputMethodManager) postCommentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        postCommentEditText.requestFocus();
                        imm.showSoftInput(postCommentEditText, 0);
                    }
                }
            }, 1000);
        }
        registerAlertEvent();
        addBorders();
        // ADJUST_RESIZE shrinks the window for the keyboard, so the composer at the bottom stays
        // visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return rootView.get();
    }

    @Override
    public void onDestroyView() {
        viewDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if(postCommentEditText != null){
            MyUtility.hideKeyBoard(postCommentEditText);
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        videoMediaManager.cleanUpUpload();
        ((NavigationDrawerActivity) getActivity()).showSnackBar();
        super.onDestroy();
    }

    /**
     * Handles topic lookup results. An unusable or empty result, or a typing range that has ended
     * (end minus start below 1), clears and hides the list, and a successful empty answer records
     * the text as a no-match. Otherwise each item becomes a "topics" entry, and the list is
     * replaced by SortCollectionBasedonMatch's ordering for the typed text.
     */
    public void registerHashTopicMentionObserver() {
        observerHashMentionData = new Observer<HashTopicMention>() {
            @Override
            public void onChanged(HashTopicMention hashTopicMentionResponseJsonStr) {
                if (hashEnd - hashStart < 1 || hashTopicMentionResponseJsonStr == null || hashTopicMentionResponseJsonStr.getResult() == null ||
                        hashTopicMentionResponseJsonStr.getResult().getListOfItems() == null ||
                        hashTopicMentionResponseJsonStr.getResult().getListOfItems().size() <= 0){
                    if(hashTopicMentionResponseJsonStr != null && hashTopicMentionResponseJsonStr.isAPICallSuccessful()){
                        noMatchingSuggestionHolder.setTopicNoSuggestionString(topicMentionString);
                    }
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                    return;
                }
                if (listOfMentions != null) {
                    listOfMentions.clear();
                    mentionPeople_site_adapter.notifyDataSetChanged();
                }

                for(int i = 0; i < hashTopicMentionResponseJsonStr.getResult().getListOfItems().size(); i++){
                    com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem listOfItem = new com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem();
                    listOfItem.setName(hashTopicMentionResponseJsonStr.getResult().getListOfItems().get(i).getName());
                    listOfItem.setUrl(hashTopicMentionResponseJsonStr.getResult().getListOfItems().get(i).getUrl());
                    listOfItem.setId(hashTopicMentionResponseJsonStr.getResult().getListOfItems().get(i).getTopic_id());
                    listOfItem.setListType("topics");
                    listOfMentions.add(listOfItem);
                }
                listOfMentions = (ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>) SortCollectionBasedonMatch.getSortedList(listOfMentions, topicMentionString);
                showMentionLayout();
            }
        };
    }

    /**
     * Handles people and site results. A non-null empty answer records the text as a no-match, and
     * an ended typing range or empty result hides the list.
     */
    public void registerMentionObserver() {
        observerMentionData = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> mentionResponse) {
                if (mentionEnd - mentionStart < 1 ||
                        mentionResponse == null || mentionResponse.size() <= 0){
                    if(mentionResponse != null ){
                        noMatchingSuggestionHolder.setPeopleOrSiteNoSuggestionsString(mentionString);
                    }
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                    return;
                }
                if (listOfMentions != null) {
                    listOfMentions.clear();
                    mentionPeople_site_adapter.notifyDataSetChanged();
                }

                listOfMentions.addAll(mentionResponse);
                showMentionLayout();
            }
        };
    }

    /**
     * Creates the upload view model, attaches the result and progress observers, and observes
     * results with the view lifecycle.
     */
    public void registerUploadFileAttachmentViewModel() {
        uploadFileAttachmentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("uploadFileAttachmentRepository")).get(UploadFileAttachmentViewModel.class);
        registerFileObserver();
        registerFileProcess();
        uploadFileAttachmentViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), fileObserver);
    }

    /**
     * Progress pairs of (uniqueId, percent) update the matching thumbnail, and values strictly
     * between 0 and 100 also mark the upload as started.
     */
    public void registerFileProcess() {
        uploadFileAttachmentViewModel.progressUpdate.observe(getViewLifecycleOwner(), new Observer<Pair>() {
            @Override
            public void onChanged(Pair progress) {
                String id = (String) progress.first;
                for (int i = 0; i < imageAttachments.size(); i++) {
                    if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(id)) {
                        ImageAttachment imageAttachment = imageAttachments.get(i);
                        if ((float) progress.second > 0 && (float) progress.second < 100) {
                            imageAttachment.setUploadingStarted(true);
                        }
                        imageAttachment.setProgress((float) progress.second);
                        imageAttachments.set(i, imageAttachment);
                        imagesAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Any result clears isFileUploading before it is examined.
     */
    public void registerFileObserver() {
        fileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                isFileUploading = false;
                if (networkResponse.getNetworkResposnse() != null) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        handleHTTPSuccessNetwork((APISuccessResponse) networkResponse.getNetworkResposnse());
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse errorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorNetwork(errorResponse);
                    }
                }
            }
        };
    }

    /**
     * The vote is already applied locally in renderVotingView before castVote, so nothing is
     * redrawn from this stream.
     */
    public void registerFeedPollViewModel() {
        feedPollViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedPollVote")).get(FeedPollViewModel.class);
        feedPollObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
            }
        };
        feedPollViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedPollObserver);
    }

    /**
     * Every result re-enables the previous-replies row and hides its spinner before the response
     * is examined.
     */
    public void registerLoadMoreRepliesViewModel() {
        feedObserverLoadMoreReplies = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                showPreviousReplieslayout.setEnabled(true);
                progress_showMoreReplies.setVisibility(View.GONE);
                if (networkResponse.getNetworkResposnse() != null) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        handleAPISuccessLoadMore((Result) networkResponse.getNetworkResposnse().getResponseData());
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse errorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorLoadMore(errorResponse);
                    }
                }
            }
        };
    }

    /**
     * Fills the suggestion list from cached topics, and an empty cache hides it.
     */
    public void registerCachedTopicObserver() {
        cachedTopicsListObserver = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> mentionResponse) {
                if (mentionResponse != null && mentionResponse.size() > 0) {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    listOfMentions.addAll(mentionResponse);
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
    /**
     * Fills the suggestion list from cached mentions, and an empty cache hides it.
     */
    public void registerCachedMentionObserver() {
        cachedMentionListObserver = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> mentionResponse) {
                if (mentionResponse != null && mentionResponse.size() > 0) {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    listOfMentions.addAll(mentionResponse);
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
    @Override
    public void onPause() {
        super.onPause();
        isReplyFragmentDisplayed = false;
        hideSnackBar();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isNativeModuleEnabled = SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();

        if (requestCode == 100)
        {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                startCameraIntent();
            }
        }
        else if (requestCode == 200)
        {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                startCameraVideoIntent();
            }
        }
        else if (requestCode == 101) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if(isNativeModuleEnabled){
                    MediaSelector.INSTANCE.selectPhotosVideo(getActivity(), ReplyFragment.this, true);
                }
                else {
                    MediaSelector.INSTANCE.selectFromPhotos(getActivity(), ReplyFragment.this, true);
                }
            } else if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_DENIED)) {
                // Permission permanently denied: offer to open the app settings
                new AlertDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getActivity().getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.common_alert_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .setCancelable(false).create().show();
            }
        }
    }



    @Override
    public void onResume() {
        showSnackBar();
        ((NavigationDrawerActivity) getActivity()).hideSnackBar();
        if(isAdded()){
            if (attachedFiles.size() > 0) {
                if (attachedFiles.size() > 1) {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) +
                            " (" + attachedFiles.size() + ")");
                } else {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) +
                            " (" + attachedFiles.size() + ")");
                }
            } else {
                attachedfilesLinearLayout.setVisibility(View.GONE);
            }
            if(!isReplyFragmentDisplayed && !SharedPreferencesManager.isFeedOn() ){
                if(!MyUtility.isFeedDialogDisplayed){
                    dialogUtil.feedEnabled_DisabledDialog(getActivity(),null,null);
                }else {
                    getActivity().finish();
                }
            }

        }
        super.onResume();
    }

    @Override
    public void onSharedPostClick(SharedPost post) {

        switch (post.getShareType()) {
            case "post":
                Intent detailActivityForPost = new Intent(context, FeedBaseActivity.class);
                detailActivityForPost.putExtra("contentType", "ContentFeedItem_sharedpost").
                        putExtra("feedId", post.getContentID());
                context.startActivity(detailActivityForPost);

                break;
            case "contentDetail":
                handleContentDetail(post);

                break;
            case "people":
                // navigate to profile page
                String userId = post.getUserID();
                if (userId != null) {
                    if (userId.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                .putExtra("comingFrom", "contentFeed")
                                .putExtra("contentType", "SelfProfile"));
                    } else {
                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                .putExtra("peopleId", userId)
                                .putExtra("comingFrom", "contentFeed")
                                .putExtra("contentType", "OtherProfile"));
                    }
                }
                break;
            case "site":
                context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                        .putExtra("contentType", "SiteRequest")
                        .putExtra("chatterGroupId", post.getSiteID())
                        .putExtra("title", post.getSiteName())
                        .putExtra("landTo", "0"));
                break;
        }
    }

    /**
     * Reloads for a new notification target. The adapter gets the reply id to highlight,
     * reloadInitating keeps the content visible and skips the notification trimming, and the
     * banner is hidden.
     */
    public void refresh(String commentID) {
        isComingFromNotification = true;
        feedElementIdNotification = commentID;
        reloadInitating = true;
        if (commentID != null) {
            repliesAdapter.notificationHighlighterId(commentID);
        }

        contentdetailNotificationLayout.setVisibility(View.GONE);
        callApi();
    }

    @Override
    public void removeImage(int removedAt) {
        removeFromUploadList(imageAttachments.get(removedAt).getUniqueId());
        imageAttachments.remove(removedAt);
        imagesAdapter.notifyItemRemoved(removedAt);
        if (imageAttachments.size() == 0) {
            photosLayout.setVisibility(View.GONE);
        }
    }
    /**
     * After the given delay, clears the highlight of every highlighted row; every caller passes
     * 5000. Nothing is scheduled while the fragment is detached.
     */
    public void removeBorderAfter5Sec(int time) {
        if (isAdded()) {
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
    }

    @Override
    public void reportPost(int position) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("REPORT_POST", commentObject.getId());
        context.startActivity(intent);
    }


    /**
     * Focuses the comment field, clears any existing text and shows the keyboard.
     */
    public void requestFocusOnPostEditText(){
        // The mention list is also reset, to a new empty list.
        postCommentEditText.requestFocus();
        if(MyUtility.isValidString(postCommentEditText.getText().toString())){
            postCommentEditText.clear(postCommentEditText.getText());
        }
        postCommentEditText.setUserMentionedList(new ArrayList<>());
        MyUtility.showKeyBoard(postCommentEditText, getActivity());
    }

    /**
     * Method for Cursor request in edit text
     **/
    public void requestFocusOnPostEditText_userMention() {
        // The keyboard request is posted, so it runs after the focus change has been handled.
        postCommentEditText.requestFocus();
        postCommentEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) postCommentEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                postCommentEditText.requestFocus();
                imm.showSoftInput(postCommentEditText, 0);
            }
        });
    }


    /**
     * @param position     - of item in screen
     * @param commentValue = text of post selected
     * @param files        - media attached to the comment
     **/
    public void retryFailedComment(int position, String commentValue, List<MediaFileItems> files, int importantCount) {
        retryingFailedComment(commentValue, position, importantCount);
        replyAddPostViewModel.writePostReply(commentValue, userMentionedList, feedElementId, files, importantCount);
    }


    /**
     * Retries the upload of a failed attachment.
     *
     * @param position - unique id of the attachment to retry
     */
    @Override
    public void retryImage(String position) {
        for (int i = 0; i < attachedImagesFiles.size(); i++) {
            if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(position)) {
                disalePostButton_Hide();
                if (attachedImagesFiles.get(i).isImage() || attachedImagesFiles.get(i).isVideo()) {
                    for (int j = 0; j < imageAttachments.size(); j++) {
                        if (position.equalsIgnoreCase(imageAttachments.get(j).getUniqueId())) {
                            if (imageAttachments.get(j).isVideo()) {
                                ImageAttachment imageAttachment = imageAttachments.get(j);
                                imageAttachment.setUploadingFailed(false);
                                imageAttachment.setUploading(false);
                                imageAttachments.set(j, imageAttachment);
                                imagesAdapter.notifyItemChanged(j);
                                videoMediaManager.checkRetryImage(attachedImagesFiles.get(i));
                            } else {
                                ImageAttachment imageAttachment = imageAttachments.get(j);
                                imageAttachment.setUploadingFailed(false);
                                imageAttachment.setUploading(false);
                                imageAttachments.set(j, imageAttachment);
                                imagesAdapter.notifyItemChanged(j);
                                uploadFileWithRequiredCompression(attachedImagesFiles.get(i), false, Uri.parse(attachedImagesFiles.get(i).getAttachmentUri()));
                            }
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Method for selecting  image and video from gallery
     */
    @Override
    public void selectFromPhotos() {
        // Results come back through onActivityResults as a gallery request.
        MediaSelector.INSTANCE.selectFromPhotos(getActivity(), this, false);
    }

    /**
     * Media for selecting  image and video from internal library
     */
    @Override
    public void selectPhotosVideo() {
        MediaSelector.INSTANCE.selectPhotosVideo(getActivity(), this, false);
    }


    /**
     * Stores the range of the topic being typed.
     */
    @Override
    public void setHashStartandEnd(int start, int end) {
        // Stores the range of the "#text" being typed; setSelectedMention replaces it.
        hashStart = start;
        hashEnd = end;
    }


    /**
     * Stores the range of the mention being typed.
     */
    @Override
    public void setMentionStartandEnd(int start, int end) {
        // Stores the range of the "@text" being typed; setSelectedMention replaces it.
        mentionEnd = end;
        mentionStart = start;
    }


    /**
     * Inserts the selected topic or mention into the comment field.
     */
    @Override
    public void setSelectedMention(AuthoredBy data1) {
        // Pending lookups are cancelled first so that a late result does not reopen the list.
        if (mentionsViewModel != null) {
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getPeopleSiteMentionCall());
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getTopicMentionCall());
        }
        try {
            // The typed range is replaced with an anchor for the chosen item, which is stored
            // among recent topics or mentions and marked as a span. For example, with '@' at index
            // 4, mentionStart 5 and "Team" chosen, the span covers 4 to 9 and the cursor lands at
            // 10, after the trailing space.
            isMentionComplete = true;
            userMentionedList.add(data1);
            if (data1.getType().equalsIgnoreCase("topics")) {
                RecentTopics recentTopics = new RecentTopics();
                recentTopics.setUserId(data1.getUserId());
                recentTopics.setUrl(data1.getUrl());
                recentTopics.setType(data1.getType());
                recentTopics.setName(data1.getName());
                recentTopics.setImg(data1.getImg());
                recentTopics.setId(data1.getId());
                recentTopics.setDate(new Date());
                mentionsViewModel.insertTopic(recentTopics);
                data1.setMentionLength(data1.getName().length());
                data1.setDate(new Date());
                postCommentEditText.setUserMentionedList(userMentionedList);
                String mentionName = "#" + data1.getName();
                postCommentEditText.removeTextChangedListener();
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText,
                        "<a href='" + data1.getUrl() + "'>" + mentionName + "</a> ",
                        hashStart, hashEnd);
                setMentionSpan(hashStart - 1, hashStart + data1.getName().length(), mentionName);
                postCommentEditText.setSelection(hashStart + data1.getMentionLength() + 1);
                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());
            } else {
                // The recent-mention cache is emptied once, before the first mention ever chosen;
                // the preference flag prevents that from happening again.
                if (!SharedPreferencesManager.getInstance().getMentionSelected())
                    mentionsViewModel.deleteMention();
                SharedPreferencesManager.getInstance().setIsMentionSelected(true);
                RecentMentions recentMentions = new RecentMentions();
                recentMentions.setUserId(data1.getUserId());
                recentMentions.setUrl(data1.getUrl());
                recentMentions.setType(data1.getType());
                recentMentions.setName(data1.getName());
                recentMentions.setImg(data1.getImg());
                recentMentions.setId(data1.getId());
                recentMentions.setDate(new Date());
                recentMentions.setIsPrivateSite(data1.getIsPrivateSite());
                mentionsViewModel.insertMention(recentMentions);
                data1.setMentionLength(data1.getName().length());
                data1.setDate(new Date());
                postCommentEditText.setUserMentionedList(userMentionedList);
                String mentionName = "@" + data1.getName();
                postCommentEditText.removeTextChangedListener();
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText,
                        "<a href='" + data1.getUrl() + "'>" + mentionName + "</a> ",
                        mentionStart, mentionEnd);
                setMentionSpan(mentionStart - 1, mentionStart + data1.getName().length(), mentionName);
                postCommentEditText.setSelection(mentionStart + data1.getMentionLength() + 1);
                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());
            }
            hideMentionLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
    }


    /**
     * @param itemPosition selected item position
     * @param data1        selected data values
     **/
    public void shareCampaignClicked(Campaign data1, int itemPosition) {
        // Opens the share screen only for a campaign with a valid network. The result returns with
        // request code shareCampaign.
        if (MyUtility.isValidCampaignNetwork(data1)) {
            Intent sharedCampaignIntent = new Intent(getActivity(), ShareCampaignActivity.class);
            sharedCampaignIntent.putExtra("sharedData", new Gson().toJson(data1));
            sharedCampaignIntent.putExtra("itemPosition", itemPosition);
            startActivityForResult(sharedCampaignIntent, shareCampaign);
        }
    }

    /**
     * Shows the alert snackbar when there are alerts, otherwise hides it.
     */
    public void showSnackBar() {
        // A tap on the bar opens the host's alert sheet.
        if (SharedPreferencesManager.getInstance().getAlertCount() > 0) {
            snackbarTextView.setVisibility(View.VISIBLE);
            MyUtility.setTextViewDrawableColor(snackbarTextView);
            snackbarTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).showAlertBottomSheet(false);
                }
            });
        } else {
            hideSnackBar();
        }
    }


    /**
     * Start camera to select image or video
     */
    @Override
    public void startCameraIntent() {
        MediaSelector.INSTANCE.startCameraIntent(getActivity(), this);
    }


    /**
     * Method call for launching video camera intent
     */
    @Override
    public void startCameraVideoIntent() {
        MediaSelector.INSTANCE.startCameraVideoIntent(getActivity(), this);
    }


    /**
     * True when the composer holds no text and no attachments.
     */
    public boolean subscribeOnBack() {
        return postCommentEditText.getText().toString().trim().length() <= 0 && attachedImagesFiles.size() <= 0;
    }


    /**
     * @param data1
     * @param selectedUserMentionPosition : Mention position information
     */
    public void updateEditTextMention(AuthoredBy data1, int selectedUserMentionPosition) {
        this.selectedUserMentionPosition = selectedUserMentionPosition;
        String mentionName = "@" + data1.getName();
        lenghtOfMention = mentionName.length();
        postCommentEditText.setLenghtOfMention(lenghtOfMention);
        userMentionedList.clear();
        data1.setOffset(0);
        userMentionedList.add(data1);
        postCommentEditText.setUserMentionedList(userMentionedList);
        mentionName = "@" + data1.getName();
        expandCollapseTextViewComment.setTextViewEdit(postCommentEditText,
                "<a href='" + data1.getUrl() + "'>" + mentionName + "</a> ");
        setMentionSpan(0, data1.getName().length() + 1, mentionName);
        postCommentEditText.setSelection(postCommentEditText.getText().length());
        postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());
        requestFocusOnPostEditText_userMention();
    }


    /**
     * Updates the local attachment list with the upload progress.
     *
     * @param item1 - media item being uploaded
     */
    @Override
    public void updateMediaProgress(MediaFileItems item1) {
        // Copies the video manager's state onto the thumbnail. An upload object means done. An
        // uploading state with media progress sets the percentage, and the getKs stage only marks
        // the upload as started.
        for (int i = 0; i < imageAttachments.size(); i++) {
            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(item1.getUniqueId())) {
                ImageAttachment imageAttachment1 = imageAttachments.get(i);
                if (item1.getKalturaFileObject() != null) {
                    imageAttachment1.setUploaded(true);
                } else if (item1.getMediaUploadState() != null) {
                    if (item1.getMediaUploadState() instanceof MediaUploadState.uploading) {
                        MediaUploadState.uploading Uploading = (MediaUploadState.uploading) item1.getMediaUploadState();
                        if (Uploading.getMediaInterMediateState() instanceof MediaInterMediateState.uploadingMedia) {
                            imageAttachment1.setUploadingStarted(true);
                            MediaInterMediateState.uploadingMedia getKS = (MediaInterMediateState.uploadingMedia) Uploading.getMediaInterMediateState();
                            imageAttachment1.setProgress(getKS.getProgress());
                        } else if (Uploading.getMediaInterMediateState() instanceof MediaInterMediateState.getKs) {
                            imageAttachment1.setUploadingStarted(true);
                        }
                    }
                }
                imageAttachments.set(i, imageAttachment1);
                imagesAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Callback of poll view after clicking vote option
     *
     * @param pollId   - poll id to identify
     * @param optionId - value of option value
     */
    public void updateVote(String pollId, String optionId) {
        // Sends the vote; the local counts were already changed in renderVotingView.
        feedPollViewModel.castVote(pollId, optionId);
    }


    /**
     * Marks the matching attachment as failed and moves on to the next queued item.
     *
     * @param item1 - media item whose upload failed
     */
    @Override
    public void uploadFileFailed(MediaFileItems item1) {
        // Marks the matching thumbnail as failed and lets the manager start the next queued video.
        for (int i = 0; i < imageAttachments.size(); i++) {
            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(item1.getUniqueId())) {
                ImageAttachment imageAttachment1 = imageAttachments.get(i);
                imageAttachment1.setUploadingFailed(true);
                imageAttachments.set(i, imageAttachment1);
                imagesAdapter.notifyDataSetChanged();
                break;
            }
        }
        videoMediaManager.checkNextItem();

    }

    /**
     * to initiate file upload process as per type of file:- video,image,file
     *
     * @param attachedImagesFile - file information
     * @param uri                - uri pass for getting real path
     */
    public void uploadFileWithRequiredCompression(MediaFileItems attachedImagesFile, boolean forceCompress, Uri uri) {
        // Starts an upload by kind. Videos join the video manager's queue. Images are compressed
        // on the io scheduler into a temporary file of a matching format, then marked started and
        // uploaded; a compression failure marks the item failed. Other files are prepared by
        // attachmentFileCompress and uploaded from the returned path.
        isFileUploading = true;
        String mediaType = FileUtil.getMimeType(getContext(), uri);
        if (attachedImagesFile.isVideo()) {
            videoMediaManager.addUploadFile(attachedImagesFile);
        } else if (attachedImagesFile.isImage()) {
            ImageCompressor imageCompressor = new ImageCompressor();
            String path = FileUtil.createTemporaryFile(imageCompressor.getImageFormat(mediaType)).getPath();
            // The subscription is kept in compositeDisposable, which onDestroy disposes.
            compositeDisposable.add(imageCompressor.compressToFileAsFlowable(getContext(), uri, mediaType, path).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            for (int i = 0; i < imageAttachments.size(); i++) {
                                if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(attachedImagesFile.getUniqueId())) {
                                    ImageAttachment imageAttachment = imageAttachments.get(i);
                                    imageAttachment.setUploadingStarted(true);
                                    imageAttachment.setProgress(0.0f);
                                    imageAttachments.set(i, imageAttachment);
                                    imagesAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            uploadFileAttachmentViewModel.getUploadResponse(file, attachedImagesFile, true);

                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            isFileUploading = false;
                            errorOccuredWhileUploading(attachedImagesFile);
                        }
                    }));
        } else {
            // Errors in this branch only dismiss the progress dialog.
            new Handler(Looper.myLooper()).post(new Runnable() {
                @Override
                public void run() {
                    FileAttachmentPath.INSTANCE.attachmentFileCompress(getContext(), Uri.parse(attachedImagesFile.getAttachmentUri())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<String>() {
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
                        public void onNext(String path) {
                            uploadFileAttachmentViewModel.getUploadResponse(new File(path), attachedImagesFile, true);
                        }
                    });

                }
            });
        }
    }


    /**
     * @param attachedFileAfterUpload updated file:- callback after upload success
     */
    @Override
    public void uploadedFileSucessfully(MediaFileItems attachedFileAfterUpload) {
        // A video upload finished. The manager's entry is freed and the next queued video starts,
        // the matching entry is replaced and reported, and the thumbnail and post button are
        // refreshed.
        isFileUploading = false;
        videoMediaManager.removeFileUploaded(attachedFileAfterUpload);
        videoMediaManager.checkNextItem();
        for (int i = 0; i < attachedImagesFiles.size(); i++) {
            if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(attachedFileAfterUpload.getUniqueId())) {
                attachedImagesFiles.set(i, attachedFileAfterUpload);
                sendMixPanelEventFileCreate(MixPanelEvents.postCreateVideoAttach,
                        attachedFileAfterUpload.getEntryId(), "" + attachedFileAfterUpload.getSize());
            }
        }
        updateMediaProgress(attachedFileAfterUpload);
        isAllFilesUploaded();
    }

    /**
     * Passes its arguments in order to the notification constructor: whichview becomes
     * showKeyboard, feedElementId becomes siteId, docId becomes contentType, sourceId becomes
     * feedElementIdNotification, type becomes feedId, isFromStoreToDelete becomes
     * isComingFromNotification, isFromMorePost becomes isComment and containerId becomes
     * originalSiteId.
     */
    public static BaseFragment newInstance(boolean whichview, String feedElementId, String docId, String sourceId, String type, boolean showSemoBanner, boolean isFromStoreToDelete, boolean isFromMorePost, String containerId) {
        return new ReplyFragment(whichview, feedElementId, docId, sourceId, type, isFromStoreToDelete, isFromMorePost, containerId);
    }

    public ReplyFragment(boolean showKeyboard, String siteId, String contentType,
                         String feedElementIdNotification, String feedId,
                         boolean isComingFromNotification, boolean isComment, String originalSiteId) {
        // This constructor is for openings by id. Every field is reset first. commingFrom is
        // "contentFeed" when contentType contains "Content" (case-sensitive) and "homeFeed"
        // otherwise, and feedId is what callApi loads.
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
        if (originalSiteId != null && !originalSiteId.isEmpty()) this.originalSiteId = originalSiteId;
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


    public ReplyFragment(boolean showKeyboard, String siteId,
                         com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject,
                         boolean isCommingFromComment, boolean removeOfflineItems, boolean forActivityFeed, String originalSiteId) {
        // This constructor is for an already loaded post. It can strip unsaved replies, keeps the
        // post type, preselects the poll answer, marks created-site posts as a site feed and uses
        // the post id as feedId. commingFrom is fixed to "homeFeed".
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
            this.originalSiteId = originalSiteId;

        // removeOfflineReplies edits the passed object's list in place, so the caller's copy loses
        // those replies too.
        if (removeOfflineItems) {
            this.commentObject = removeOfflineReplies(commentObject);
        } else {
            this.commentObject = commentObject;
        }
        if (MyUtility.isValidString(commentObject.getPostType()))
            postType = commentObject.getPostType();
        if (commentObject.getPoll() != null) {
            selectedVotePosition = commentObject.getPoll().getSelectedPollPosition();
        }
        if (commentObject.getCreatedSite() !=null)
            siteFeed = true;

        this.showKeyboard = showKeyboard;
        this.feedId = commentObject.getId();
        this.isCommingFromComment = isCommingFromComment;
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4,
                simpplr.getInstance().getString(com.oblalin.aurora.sfcore.R.string.common_see_more));
    }


    //This fragment is opened for Content feed.
    public ReplyFragment(boolean showKeyboard, String siteId,
                         com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject,
                         boolean isCommingFromComment, boolean removeOfflineItems, String originalSiteId, boolean isComingFromFavorite, String contentTypeString, boolean isSiteFeed) {
        // The content-feed constructor matches the post constructor, but also takes the favourites
        // origin, the content type text used for analytics and the site-feed flag. commingFrom is
        // fixed to "contentFeed".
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
        this.isSiteFeed = isSiteFeed;

        if (removeOfflineItems) {
            this.commentObject = removeOfflineReplies(commentObject);
        } else {
            this.commentObject = commentObject;
        }
        this.isComingFromFavorite = isComingFromFavorite;
        this.showKeyboard = showKeyboard;
        this.contentTypeString = contentTypeString;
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
