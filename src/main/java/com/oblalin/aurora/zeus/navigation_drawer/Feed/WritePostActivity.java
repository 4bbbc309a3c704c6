/*
 * Composes a feed post, a comment on content, or a share of existing content, and also accepts
 * text and images sent in from other apps. Typed text goes through PostMentionTopicEditText, whose
 * @ and # callbacks fetch suggestions from MentionsViewModel into listOfMentions; a chosen
 * suggestion is spliced in as a linked span and appended to userMentionedList. Every attachment
 * gets a uniqueId and an entry in listMediaFileItems, plus either a thumbnail in imageAttachments
 * (images and videos) or a row in attachedFiles (other files), and upload results find their entry
 * again by that id. The post button is enabled once isAllFilesUploaded finds every entry carrying
 * a server file id or video object, or, with no attachments, non-blank text. Posting hands the
 * data to WritePostViewModel or ShareContentViewModel and, for new posts, publishes a "posting"
 * placeholder on the home feed bus before finishing.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.eventbus.VerifyEmailScreenEventBus;
import com.oblalin.aurora.commons.eventbus.VerifyEventBusModel;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.event.ShareContentEvent;
import com.oblalin.aurora.zeus.bus.eventbus.ShareContentEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.zeus.bus.eventbus.feed.HomeFeedPostResponse;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.fileUpload.FileResultResponse;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.MentionPeopleNewAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.PicassoImageGetter;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.FilesCategoryListing;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.objector.MediaSelector;
import com.oblalin.aurora.sfcore.update.model.MediaInterMediateState;
import com.oblalin.aurora.sfcore.update.model.MediaUploadState;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.BalloonUtils;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.FileUtil;
import com.oblalin.aurora.sfcore.utils.KeyboardUtils;
import com.oblalin.aurora.zeus.utils.MyTagHandler;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.compressor.ImageCompressor;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.zeus.utils.matchpercentage.SortCollectionBasedonMatch;
import com.oblalin.aurora.zeus.utils.spans.MentionSpan;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.MentionsViewModel;
import com.oblalin.aurora.zeus.viewmodels.ShareContentViewModel;
import com.oblalin.aurora.zeus.viewmodels.UploadFileAttachmentViewModel;
import com.oblalin.aurora.zeus.viewmodels.WritePostViewModel;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.DeltaCreationTipTap;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Serves as the callback target for the thumbnail adapter (remove and retry), the mention edit
 * text, the suggestion adapter, both dialog helpers and the video upload manager, so many public
 * methods here are entered from those objects rather than from this class's own code.
 */
public class WritePostActivity extends BaseActivity implements RecyclerViewDataAdapter.ImageCallBack,
        View.OnClickListener, PostMentionTopicEditText.MentionCallbacks, ExpandCollapseTextView.LinksClickInterface,
        MentionPeopleNewAdapter.MentionSelection, DialogUtil.CallBackDialogUtil, UploadMediaState {
    /**
     * Passed as the index argument of writePostViewModel.writePost in postFeed; that call is its
     * only use here.
     */
    private static final int DEFAULT_INDEX = 0;
    //mentionsmap check
    private static final int MENTIONS_LIMIT = 25;
    /**
     * Caps the number of distinct topic names in the edit text's topics map and is also the result
     * count asked of getTopicsMentioned. People suggestions ask for a literal 10 results, while
     * their cap, MENTIONS_LIMIT, is 25.
     */
    private static final int TOPICS_LIMIT = 10;
    /**
     * Value of the COMING_FROM extra for sharing existing content; launchForSharingContent writes
     * it and handleTitleBaseonParentScreen turns on isSharedPostFlow when it sees it.
     */
    public static final String SHARE_PAGE = "sharePage";
    /**
     * handleHTTPSuccess and handleSharedPostIntent read the literal "coming_form" rather than this
     * constant, so a change to the key must be made there as well. Values are compared ignoring
     * case against "comments", "siteFeed", "homefeed" and SHARE_PAGE.
     */
    public static final String COMING_FROM ="coming_form";
    /**
     * Extra holding a Latest site serialized as JSON; the siteFeed branch of
     * handleTitleBaseonParentScreen parses it for the site title, access level and chatter group
     * id.
     */
    public static final  String siteObject="siteobject";
    /**
     * Same literal that onCreate reads into contentID and handleSharedPostIntent reads into
     * sharedPostContentID.
     */
    public static final String CONTENT_ID ="content_id";

    /**
     * Storage permission request made before reading shared images; onRequestPermissionsResult
     * handles it beside the literal codes 100, 200 and 101, so the values must stay distinct.
     */
    private static final int IMAGE_SHARE_PERMISSION_REQUEST_CODE = 1;
    /**
     * In onActivityResult the camera request code chooses the output Uri:
     * MediaSelector.outputVideoUri for CAMERA_VIDEO_REQUEST, otherwise
     * MediaSelector.outputFileUri.
     */
    private static final int CAMERA_IMAGES_REQUEST = 256;
    private static final int CAMERA_VIDEO_REQUEST = 257;
    /**
     * Spinner row shown while suggestions load; showMentionLayout and hideMentionLayout both hide
     * it again.
     */
    LinearLayout llProgressContainerMentionSuggestion;
    RecyclerView rvMentions;
    LinearLayoutManager mLayoutManager;
    MentionPeopleNewAdapter mentionPeople_site_adapter ;
    /**
     * Built once in registerMentionObserver and attached to the LiveData returned by each
     * getPeopleSiteMention query.
     */
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> observerMentionData;
    Observer<HashTopicMention> observerHashMentionData;
    Observer<NetworkResponse> writePostObserver;
    ImageView tvMentionIcon;
    ExpandCollapseTextView expandCollapseTextViewComment;
    /**
     * Filled from the "siteId" extra in onCreate, or "" when missing or empty, and sent with
     * writePost.
     */
    String siteId = "";
    /**
     * Filled from the "originalSiteId" extra and handed to videoMediaManager.initVideoMediaUpload
     * in onCreate.
     */
    String originalSiteId="";
    TextView postButton;
    /**
     * Set in onCreate when a connection exists and cleared by onNetworkUnavailable;
     * onNetworkAvailable shows the "connected" banner only while it is false.
     */
    boolean alreadyconnected = false;
    /**
     * Created with the activity instance on the main thread; runs hideOfflineRunnable and lets
     * showOfflineMode cancel it.
     */
    Handler handler = new Handler();
    /**
     * Same list object that mentionPeople_site_adapter was built with; every suggestion observer
     * clears it, refills it and notifies that adapter.
     */
    ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentions = new ArrayList<>();
    /**
     * Set by setSelectedMention and reset by hideMentionLayout; while true, getMentionedData skips
     * both the mention limit check and the network query.
     */
    boolean isMentionComplete = false;
    /**
     * Gets one entry per chosen suggestion, including repeats of the same person or topic;
     * postFeed sends it with the post and getPostHomeFeedTextBodyString uses it to spot mentions.
     */
    List<AuthoredBy> userMentionedList = new ArrayList<>();
    PostMentionTopicEditText postCommentEditText;
    /**
     * Shown while a picked Uri is being resolved; onBackPressed does nothing while it is visible.
     */
    private ProgressDialog progressDialog;
    // manage views.
    LinearLayout llAttachmentAndPostContainer;
    LinearLayout llMentionsContainer;
    LinearLayout attachedfilesLinearLayout;
    RelativeLayout rl_write_post,writepost_parentview;
    /**
     * One banner for both network states: showOfflineMode sets offline text and colour,
     * showOnlineMode sets connected text and schedules its removal.
     */
    TextView textViewOfflineText;
    TextView siteName;
    private MentionsViewModel mentionsViewModel;
    /**
     * Remembers the last people query and the last topic query that came back empty, so
     * isToLoadSuggestion can skip pointless network lookups.
     */
    private NoMatchingSuggestionHolder noMatchingSuggestionHolder;
    private View lineSeperatorMentionTop;
    private TextView title;
    //--progress
    ProgressBar progress_showMoreReplies;
    //// variables.
    boolean isFileUploading = false;
    /**
     * Compared in checkTotalFile against imageAttachments plus attachedFiles. The plus icon and
     * handleImageShareIntent apply a literal 10 instead, and the plus icon counts
     * listMediaFileItems.
     */
    int file_imageUploadLimit = 10;
    RecyclerViewDataAdapter imagesAdapter;
    /**
     * Thumbnail rows for images and videos, backing imagesAdapter, so an index here is an adapter
     * position; rows are located by uniqueId when upload events arrive.
     */
    ArrayList<ImageAttachment> imageAttachments;
    RecyclerView images_recycler_view;
    /**
     * Built in registerFileObserver and attached to UploadFileAttachmentViewModel; receives
     * results for image and generic file uploads, not videos.
     */
    Observer<NetworkResponse> fileObserver;
    /**
     * Upload state of every attachment, media or not, in insertion order; postFeed sends this
     * list. An entry counts as uploaded when it has a non-empty file id or a video object.
     */
    List<MediaFileItems> listMediaFileItems;
    /**
     * Non-media attachments only; its size drives the "files attached (n)" label and it is sent as
     * JSON to AttachedFiles_Activity for review.
     */
    public List<ListOfItem> attachedFiles;
    LinearLayout photosLayout;
    TextView attachedFileTextView;
    /**
     * Made visible by errorOccuredWhileUploading when a non-media upload fails.
     */
    ImageView errorFileUpload;
    private ImageView plusIcon;
    /**
     * privatesitelayout is the private-site warning row and privatesitelayoutComplete its wrapper;
     * both are shown for private site content and private site feeds.
     */
    RelativeLayout privatesitelayout;
    LinearLayout privatesitelayoutComplete;
    TextView tvPrivateSiteTitle;
    /**
     * Set from the "content_id" extra in onCreate and passed to writePost and the placeholder
     * item; stays null when the extra is absent.
     */
    String contentID = null;
    RelativeLayout attachedIconsLayout;
    ImageView profilePic;
    DialogUtil dialogUtil = new DialogUtil();
    /**
     * Shows the attachment menu as a popup anchored to the plus icon on tablets; like dialogUtil
     * it reports choices back through this activity's callbacks.
     */
    BalloonUtils balloonUtils = new BalloonUtils();
    ProgressBar postButtonProgressbar;
    /**
     * d_btnBollow and its disabled twin are outlined backgrounds built in init; they differ only
     * in the stroke colour, full brand colour versus the 80 variant.
     */
    GradientDrawable d_btnBollow;
    GradientDrawable d_btnBollow_disabled;
    /**
     * True when the activity was opened with a nested ACTION_SEND or ACTION_SEND_MULTIPLE intent
     * under the "key" extra, and also set by launchEmailVerificationActivity. It decides whether
     * handleHTTPSuccess finishes, whether discarding also closes the home task, and which intent
     * postFeed reads.
     */
    private boolean shareExtensionBoolean = false;
    /**
     * Set by handleTitleBaseonParentScreen for a nested send intent; passed to writePost and the
     * placeholder item, and switches the analytics source to "external_share".
     */
    private boolean isExternalShare;
    /**
     * Chatter group id of the site being posted to, taken from the siteObject extra in the
     * siteFeed flow and sent with writePost.
     */
    String chattergroupSiteId = "";

    // analytics
    private String contentTypeString = "";
    /**
     * Image loader using the OkHttp client from MyUtility.imageClient; used for the profile
     * picture and the shared-content thumbnail.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance())
            .downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
    //share flow
    private boolean isSharedPostFlow, isPrivateSiteContent, isPostHasMention;
    /**
     * sharedPost is the preview card of shared content; llDateLayout is its calendar block, shown
     * instead of the image for events.
     */
    private View sharedPost, llDateLayout;
    private TextView tvSharedPostType, tvSharedPostTitle, tvSharedPostCategoryandDate, tvDay, tvMonth;
    private ImageView ivSharedPost;
    private ImageView ivSharedPost_placeholder;
    private ShareContentViewModel shareContentViewModel;
    private WritePostViewModel writePostViewModel;
    Observer<NetworkResponse> shareContentObserver;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedMentionListObserver;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedTopicsListObserver;
    /**
     * The sharedPost fields are filled by handleSharedPostIntent from extras written by
     * launchForSharingContent; missing strings become "".
     */
    private String sharedPostAutherName;
    private String sharedPostThumbnail;
    private String sharedPostSiteName;
    private String sharedPostDate;
    private String sharedPostStartsAt;
    private String sharedPostTitle;
    /**
     * Decides the preview layout, the toolbar title and the analytics content type in the shared
     * flow.
     */
    private ContentEnum sharedPostType;
    private String sharedPostContentID;
    /**
     * sharedContentURL and sharedContentURLName are passed unchanged to
     * shareContentViewModel.shareContent.
     */
    private String sharedContentURL;
    private String sharedContentURLName;

    /**
     * Query text after the last @, stored as the "no suggestions" string when the lookup returns
     * an empty list.
     */
    private String mentionString;
    /**
     * Query text after the last #, used both to sort topic results and as the "no suggestions"
     * string.
     */
    private String topicMentionString;

    /**
     * mentionStart and mentionEnd bound the typed @ query as reported by setMentionStartandEnd;
     * results are shown only when the range holds at least one character.
     */
    private int mentionStart;
    private int mentionEnd;

    private UploadFileAttachmentViewModel uploadFileAttachmentViewModel;
    private VideoMediaManager videoMediaManager;
    /**
     * Bounds of the typed # query; setSelectedMention replaces this range and its catch block also
     * reuses hashStart for people mentions.
     */
    private int hashStart;
    private int hashEnd;
    /**
     * Holds the two event bus subscriptions and each image compression; disposing it in onDestroy
     * stops callbacks into a destroyed activity.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Last soft keyboard state from the toggle listener; onConfigurationChanged passes it to the
     * adapter in landscape.
     */
    private boolean keyboardOpen=false;

    /**
     * Passed to balloonUtils.attachmentDialog on tablets together with the anchor view.
     */
    View transparentView ;

    /**
     * Kept as a single instance so showOfflineMode can remove exactly this pending callback with
     * removeCallbacks.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            //hiding online mode activated
            hideOfflinemode();

        }
    };

    /**
     * Keeps the "connected" banner for 2000 ms before hiding it; going offline within that time
     * cancels the hide so the offline text is not removed.
     */
    private void activateOnlineMode() {
        handler.postDelayed(hideOfflineRunnable, 2000);

    }

    /**
     * Adds a file chosen through the attachment picker's local Uri path. Duplicates by Uri are
     * ignored; a null descriptor shows the unsupported toast. Images and videos get a thumbnail,
     * other files join attachedFiles, and every accepted file gets a listMediaFileItems entry and
     * starts uploading at once.
     */
    private void attachmentFile(Uri intentData,UriFileDescriptor uriFileDescriptor) {
        ListOfItem listOfItem = new ListOfItem();
        if(uriFileDescriptor !=null) {
            if(!checkIfLocalFileAlreadyAdded(intentData)) {
                boolean isImageRequired = false;
                // Any Google Photos Uri is treated as an image even when its MIME type is not an
                // image type.
                if(FileUtil.isGooglePhotosUri(intentData) || MyUtility.checkIfImage(FileUtil.getMime(this,intentData))) {
                    isImageRequired =true;
                    listOfItem.setIsImage(true);
                    listOfItem.setImgTHUMB240BY180URL(intentData.toString());
                }else{
                    listOfItem.setIsImage(false);
                }
                String localFileExt = uriFileDescriptor.getFileExtenstion();
                Long localFileSize = uriFileDescriptor.getFileSize();
                listOfItem.setType(localFileExt);
                boolean isLocalFileVideo = false;
                // Video handling needs both the native video preference and a video extension;
                // otherwise a video travels as an ordinary file.
                if (SharedUserPreferencesManager.getInstance().getNativeVideoEnabled() && videoMediaManager.checkIfVideo(localFileExt)) {
                    isLocalFileVideo = true;
                    listOfItem.setIsVideo(true);
                }else{
                    listOfItem.setIsVideo(false);
                }

                // The size check runs before anything is added to a list, so rejecting here leaves
                // nothing to roll back.
                if(isLocalFileVideo && videoMediaManager.isFileSizeGreater(localFileSize)){
                    showFileSizeErrorDialog();
                    return ;
                }
                // File name plus the current time in milliseconds, e.g. "report.pdf" at 1234 ms
                // gives "report.pdf1234"; this id ties the thumbnail, file row and upload entry
                // together.
                String uniqueId = uriFileDescriptor.getFileName() + System.currentTimeMillis();
                listOfItem.setTitle(uriFileDescriptor.getFileName());
                listOfItem.setFilepath(uriFileDescriptor.getFilePath());
                // The long size is narrowed to int for the list item; sizes above
                // Integer.MAX_VALUE bytes wrap.
                listOfItem.setSize((int) uriFileDescriptor.getFileSize());
                listOfItem.setFileType("local");
                listOfItem.setUniqueId(uniqueId);
                MediaFileItems fileObject = new MediaFileItems();
                fileObject.setUniqueId(uniqueId);
                fileObject.setLocal(true);
                fileObject.setFilePath(uriFileDescriptor.getFilePath());
                fileObject.setImage(isImageRequired);
                fileObject.setVideo(isLocalFileVideo);
                fileObject.setUriFileDescriptor(uriFileDescriptor);
                // Compression is requested only for images; other types go through the generic
                // branch of uploadFileWithRequiredCompression.
                fileObject.isCompressionRequired(listOfItem.getIsImage());
                fileObject.setAttachmentUri(intentData.toString());

                // update the local cache.
                listMediaFileItems.add(fileObject);

                // Media rows are notified one at a time with notifyItemInserted at the last index,
                // which assumes the new row was appended at the end.
                if (fileObject.isVideo() || fileObject.isImage()) {
                    ImageAttachment imageAttachment = new ImageAttachment();
                    imageAttachment.setUrl(intentData.toString());
                    imageAttachment.setVideo(isLocalFileVideo);
                    imageAttachment.setVideo(isLocalFileVideo);
                    imageAttachment.setUploading(false);
                    imageAttachment.setUniqueId(uniqueId);
                    imageAttachments.add(imageAttachment);
                    photosLayout.setVisibility(View.VISIBLE);
                    imagesAdapter.notifyItemInserted(imageAttachments.size() - 1);
                } else {
                    attachedFiles.add(listOfItem);
                    attachedfilesLinearLayout.setVisibility(View.VISIBLE);
                }
                //--------Setting attached file count------//
                if (attachedFiles.size() > 1) {
                    // Label counts only attachedFiles and is rewritten even when the new item was
                    // media; 1 file gives the singular word with "(1)", 3 give the plural with
                    // "(3)".
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached)+" "+getResources().getString(R.string.common_attached_file_plural)+" (" + attachedFiles.size() + ")");
                } else {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached)+" "+getResources().getString(R.string.common_attached_file_sigular)+" (" + attachedFiles.size() + ")");
                }

                // Run before the upload starts so the button reflects the new, not yet uploaded
                // entry; afterwards isFileUploading is set and the button helpers stop changing
                // the button.
                isAllFilesUploaded();

                // Starts the upload for the new entry; the result finds this item again by
                // uniqueId.
                uploadFileWithRequiredCompression(fileObject ,false , intentData) ;

            }
        } else {
            // A null descriptor means FileAttachmentPath could not describe the Uri.
            fileNotSupported();
        }
    }

    private boolean checkIfFileAlreadyAdded(String fileid) {
        try {
            if (listMediaFileItems.size() > 0) {
                for(int i=0;i<listMediaFileItems.size();i++){
                    // Matches server file ids ignoring case; local entries whose upload has not
                    // finished have no id and never match. Any exception is logged and treated as
                    // "not added".
                    if(listMediaFileItems.get(i).getFileId() !=null && !listMediaFileItems.get(i).getFileId().isEmpty() && listMediaFileItems.get(i).getFileId().equalsIgnoreCase(fileid)){
                        return  true;
                    }
                }
            }
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }

        return false;
    }

    private boolean checkIfLocalFileAlreadyAdded(Uri attachmentUri) {
        try {
            if (listMediaFileItems.size() > 0) {
                for(int i=0;i<listMediaFileItems.size();i++){
                    // Compares attachment Uri strings ignoring case; entries without an attachment
                    // Uri are skipped.
                    if(listMediaFileItems.get(i).getAttachmentUri() !=null && !listMediaFileItems.get(i).getAttachmentUri().isEmpty() && listMediaFileItems.get(i).getAttachmentUri().equalsIgnoreCase(attachmentUri.toString())){
                        return  true;
                    }
                }
            }
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Checks whether the given number of files can still be attached,
     * otherwise shows the attachment limit dialog.
     *
     * @param uploadCount number of files about to be added
     * @return true if the files may be added
     */
    private boolean checkTotalFile(int uploadCount) {
        if (uploadCount > 0) {
            // Three conditions: room left now, the pick alone within the limit, and the total
            // after the pick within the limit. With a limit of 10, 7 existing plus 3 picked gives
            // 10 and passes; 7 plus 4 gives 11 and shows the dialog.
            if ((imageAttachments.size() + attachedFiles.size()) < file_imageUploadLimit && uploadCount <= file_imageUploadLimit && (imageAttachments.size() + attachedFiles.size() + uploadCount) <= file_imageUploadLimit) {
                return true;
            }
            dialogUtil.attachmentLimit(this);
            return false;
        } else {
            // With a count of 0 only an existing total above the limit is refused, so exactly 10
            // attachments still returns true.
            if ((imageAttachments.size() + attachedFiles.size()) > file_imageUploadLimit) {
                dialogUtil.attachmentLimit(this);
                return false;
            }
            return true;
        }
    }

    private MediaFileItems createAttachedFileObject(Uri uri,UriFileDescriptor uriFileDescriptor) {
        // Builds a thumbnail and an upload entry for a shared or gallery image without adding
        // anything to attachedFiles. The adapter is not notified here; each caller calls
        // notifyItemInserted afterwards.
        String uniqueID = uriFileDescriptor.getFileName() + System.currentTimeMillis();

        ImageAttachment imageAttachment = new ImageAttachment();
        imageAttachment.setUrl(uri.toString());
        String contentResolverImageType = getContentResolver().getType(uri);
        boolean isVideo = false;
        boolean isImage = false;

        // A null MIME type leaves both flags false, so uploadFileWithRequiredCompression later
        // takes its generic file branch.
        if (contentResolverImageType != null) {
            isVideo = contentResolverImageType.contains("video");
            isImage = contentResolverImageType.contains("image");
        }

        imageAttachment.setVideo(isVideo);
        imageAttachment.setUploading(false);
        imageAttachment.setUniqueId(uniqueID);

        MediaFileItems fileObject = new MediaFileItems();
        fileObject.setUniqueId(uniqueID);
        fileObject.setLocal(true);
        fileObject.setVideo(isVideo);
        fileObject.setImage(isImage);
        // Compression is flagged for every Uri built here, videos included; it is the video flag
        // that routes a video to videoMediaManager instead.
        fileObject.isCompressionRequired(true);
        fileObject.setAttachmentUri(uri.toString());
        fileObject.setUriFileDescriptor(uriFileDescriptor);

        photosLayout.setVisibility(View.VISIBLE);
        imageAttachments.add(imageAttachment);
        listMediaFileItems.add(fileObject);

        return fileObject;
    }

    /*
     * Disable post button
     * */
    private void disablePostButton() {
        // Does nothing while an upload is in flight or in the shared-content flow, where the
        // button was enabled in handleTitleBaseonParentScreen; otherwise shows a dimmed button
        // with no spinner.
        if (!isFileUploading && !isSharedPostFlow) {
            postButton.setEnabled(false);
            postButton.setTextColor(SharedPreferencesManager.get80BrandColor());
            postButton.setVisibility(View.VISIBLE);
            postButtonProgressbar.setVisibility(View.GONE);
            /////Setting background///
            postButton.setBackground(d_btnBollow_disabled);
        }

    }

    private void disalePostButton_Hide ()
    {
        // Replaces the button with its spinner while attachments are pending. Offline, during an
        // upload or in the shared flow it falls back to disablePostButton, which itself does
        // nothing during an upload or in the shared flow.
        if(!isFileUploading  && MyUtility.isConnected() && !isSharedPostFlow) {
            postButton.setEnabled(false);
            postButton.setTextColor(SharedPreferencesManager.get80BrandColor());
            postButton.setVisibility(View.GONE);
            postButtonProgressbar.setVisibility(View.VISIBLE);
            /////Setting background///
            postButton.setBackground(d_btnBollow_disabled);
        }else{
            disablePostButton();
        }


    }

    /*
     * enable post button
     * */
    private void enablePostButton() {
        // Skipped while isFileUploading is true, so an upload response must clear the flag before
        // the button can come back.
        if (!isFileUploading) {
            postButton.setEnabled(true);
            postButton.setTextColor(SharedPreferencesManager.getBrandColor());
            postButton.setVisibility(View.VISIBLE);
            postButtonProgressbar.setVisibility(View.GONE);
            /////Setting background///
            postButton.setBackground(d_btnBollow);
        }

    }

    private void errorOccuredWhileUploading(FileResultResponse fileResult) {

        // Only local uploads are reflected in the UI; for images the thumbnail is marked failed,
        // for other files the list item gets an error flag and the error icon is shown.
        if (fileResult.isLocal()) {

            // The image flag selects imageAttachments; failures built in
            // uploadFileWithRequiredCompression set it true for images and false for the generic
            // file path.
            if (fileResult.isImage()) {

                String uniqueID = fileResult.getUniqueId();
                for (int i = 0; i < imageAttachments.size(); i++) {

                    if (uniqueID.equalsIgnoreCase(imageAttachments.get(i).getUniqueId())) {
                        ImageAttachment imageAttachment = imageAttachments.get(i);
                        imageAttachment.setUploadingFailed(true);
                        imageAttachment.setUploading(false);
                        imagesAdapter.notifyItemChanged(i);

                    }

                }
            } else {

                String uniqueID = fileResult.getUniqueId();
                for (int i = 0; i < attachedFiles.size(); i++) {

                    if (uniqueID.equalsIgnoreCase(attachedFiles.get(i).getUniqueId())) {
                        attachedFiles.get(i).setError(true);

                    }

                }

                // Shown once for any failed non-media file.
                errorFileUpload.setVisibility(View.VISIBLE);

            }

        }

        // Runs for every failure, local or not; during an upload or in the shared flow it has no
        // effect.
        disablePostButton();

    }

    private String getPostHomeFeedTextBodyString() {
        String text = "";
        // Gives "" when the text is blank and no attachments exist. Otherwise each selected person
        // name "@Name" is replaced by "@[userId]", e.g. "hi @Ann Lee" with id 42 becomes "hi
        // @[42]", and each "#Name" becomes "#[Name]".
        if (postCommentEditText.getText().toString().trim().length() > 0 || listMediaFileItems.size() > 0) {
            text = postCommentEditText.getText().toString();
            if (userMentionedList != null && userMentionedList.size() > 0) {
                if (text.contains("@") || text.contains("#")) {
                    for (int i = 0; i < userMentionedList.size(); i++) {
                        // String.replace rewrites every occurrence, so a person mentioned twice is
                        // converted in one pass; a repeated entry in userMentionedList then finds
                        // nothing to replace.
                        if (text.contains("@"+ userMentionedList.get(i).getName())) {
                            text = text.replace("@" + userMentionedList.get(i).getName(), "@[" + userMentionedList.get(i).getUserId() + "]");
                            isPostHasMention = true;
                        } else if (text.contains("#"+ userMentionedList.get(i).getName())) {
                            // Topic rewriting is reached only when "@Name" is absent, and it never
                            // sets isPostHasMention.
                            text = text.replace("#" + userMentionedList.get(i).getName(), "#["+userMentionedList.get(i).getName()+"]");
                        }
                    }
                }
            }
        }
        // onClick calls this only for the isPostHasMention side effect and discards the returned
        // text.
        return text;
    }

    private void handleAPIError(String description) {
        dialogUtil.somethingWentWrongDialog(this,description);
    }

    private void handleAPIErrorNetwork(APIErrorResponse errorResposnse) {
        Object object = errorResposnse.getResponseData();

        // Only upload failures carry a FileResultResponse; any other API error reaching this
        // observer is ignored.
        if(object !=null && object instanceof FileResultResponse){
            FileResultResponse fileResult = (FileResultResponse)object;
            errorOccuredWhileUploading(fileResult);
        }
    }


    private void handleHTTPSuccess(com.oblalin.aurora.zeus.model.feed.ListOfItem rootLevelListObject) {


        if (rootLevelListObject != null) {

            // These listing types only mark the returned object locally; the activity then hides
            // the keyboard and normally finishes.
            if (getIntent().getExtras() != null && getIntent().getStringExtra("coming_form") != null && getIntent().getStringExtra("coming_form").equalsIgnoreCase("comments")) {
                rootLevelListObject.setFeedListingTypes(FeedListingTypes.CONTENT);
            } else if (getIntent().getExtras() != null && getIntent().getStringExtra("coming_form") != null && getIntent().getStringExtra("coming_form").equalsIgnoreCase("siteFeed")) {
                rootLevelListObject.setFeedListingTypes(FeedListingTypes.SITE);
            } else {
                rootLevelListObject.setFeedListingTypes(FeedListingTypes.HOME);
            }

            MyUtility.hideKeyBoard(postCommentEditText);
            // In the external share flow the activity stays open after a successful post.
            if (!shareExtensionBoolean) {
                finish();
            }

        } else {
            dialogUtil.hideTranslucentDialog();
        }


    }

    private void handleHTTPSuccessNetwork(APISuccessResponse successResponse) {
        Object responseDataObject = successResponse.getResponseData();

        // Response object from UploadFileAttachmentViewModel for image and generic file uploads.
        if (responseDataObject instanceof FileResultResponse) {
            FileResultResponse fileResult = (FileResultResponse) responseDataObject;

            // A response without a file id leaves the entry pending, so the post button stays
            // hidden.
            if (fileResult != null && fileResult.getFile_id() != null) {
                isFileUploading = false;
                MediaFileItems fileObject = new MediaFileItems();
                fileObject.setFileId(fileResult.getFile_id());
                fileObject.setName(fileResult.getFileName());
                fileObject.setTitle(fileResult.getFileTitle());
                // The download URL is the stored base URL followed by "content/o/" and the file
                // id.
                fileObject.setUrl(SharedPreferencesManager.getBaseUrl() + "content/o/" + fileResult.getFile_id());
                fileObject.setSize((int) fileResult.getFileSize());
                fileObject.setType(fileResult.getFileType());
                fileObject.setVideo(false);
                fileObject.setFileExtension(fileResult.getFileExtension());
                fileObject.setUniqueId(fileResult.getUniqueId());
                fileObject.setFilePath(fileResult.getFilePath());

                // The server reply lacks the image flag, so it is copied from the entry being
                // replaced; the new entry now has a file id and isAllFilesUploaded counts it as
                // uploaded.
                for(int i=0;i<listMediaFileItems.size();i++){
                    if(listMediaFileItems.get(i).getUniqueId().equalsIgnoreCase(fileObject.getUniqueId())){
                        fileObject.setImage(listMediaFileItems.get(i).isImage());
                        listMediaFileItems.set(i,fileObject);
                        isAllFilesUploaded();
                        if (fileObject.isImage()) {
                            sendMixPanelEventFileCreate(MixPanelEvents.postCreateImageAttach, fileResult.getFile_id(), "local");
                        } else {
                            sendMixPanelEventFileCreate(MixPanelEvents.postCreateFileAttach, fileResult.getFile_id(), "local");
                        }
                    }
                }

                // deleteOnExit only registers the file for removal when the process exits; it is
                // not deleted now.
                if (MyUtility.isValidString(fileObject.getFilePath())) {
                    File f = new File(fileObject.getFilePath());
                    f.deleteOnExit();
                }

                // The thumbnail jumps to 100 percent at once and is marked uploaded a second later
                // by updateProgressFinished.
                for (int i = 0; i < imageAttachments.size(); i++) {

                    if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(fileObject.getUniqueId())) {
                        ImageAttachment imageAttachment = imageAttachments.get(i);
                        imageAttachment.setProgress(100);
                        imageAttachments.set(i, imageAttachment);
                        imagesAdapter.notifyDataSetChanged();

                        updateProgressFinished(i, imageAttachment);

                        break;
                    }

                }

            }

        }

    }

    private void handleImageShareIntent(Intent intent) {

        //--------Uploading multiple images--------//
        if (intent != null && intent.getClipData() != null && intent.getClipData().getItemCount() > 1) {

            // An external share of more than 10 items is refused as a whole; for example 11 images
            // show the limit toast and close the screen, while 10 go on to shareMultipleImage.
            if ((intent.getClipData().getItemCount() > 10)) {

                Toast.makeText(WritePostActivity.this, R.string.feed_composed_post_attachment_limit_reached_subtitle, Toast.LENGTH_LONG).show();
                finish();
                // In the share extension the home activity's task is closed too, so the user does
                // not land in the app.
                if (shareExtensionBoolean) {
                    Activity home_base = Home_BaseActivity.home_baseActivity;
                    if (home_base != null) {
                        home_base.finishAndRemoveTask();
                    }
                }

            } else {

                // The EXTRA_STREAM list only decides the path; multipleImage reads the Uris from
                // ClipData.
                ArrayList<Uri> imageUriList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                shareMultipleImage(imageUriList, intent);

            }

        } else if (intent != null && intent.getClipData() != null && intent.getClipData().getItemCount() == 1) {
            //-------Uploading single image--------//
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            // One ClipData item means a single EXTRA_STREAM Uri; a null Uri is silently ignored.
            if (imageUri != null) {

                shareImage(imageUri);

            }

        } else {

            // No ClipData at all is treated as an unreadable image and ends the screen.
            Toast.makeText(WritePostActivity.this, R.string.image_file_corrupted, Toast.LENGTH_LONG).show();
            finish();

        }

    }

    private void handleLoadSharedPostImageAndTitle(ContentEnum sharedPostType, String imageUrl ,String authorName) {
        // Image view shown by default; only the event case swaps it for the date block.
        llDateLayout.setVisibility(View.GONE);
        ivSharedPost.setVisibility(View.VISIBLE);
        switch (sharedPostType) {
            case ALBUM:
                title.setText(R.string.feed_composed_share_album);
                loadSharedPostImage(R.drawable.album_placeholder_content, imageUrl);
                break;
            case EVENT:
                title.setText(R.string.feed_composed_share_event);
                // Events show a calendar block filled later in handleSharedPost instead of an
                // image.
                llDateLayout.setVisibility(View.VISIBLE);
                ivSharedPost.setVisibility(View.GONE);
                break;
            case PAGE:
                title.setText(R.string.feed_composed_share_page);
                loadSharedPostImage(R.drawable.page_placeholder_content, imageUrl);
                break;
            case BLOG:
                title.setText(R.string.feed_composed_share_blog);
                // Overwrites the site and date line set just before in handleSharedPost with the
                // author line, so the call order there matters.
                tvSharedPostCategoryandDate.setText(getString(R.string.common_share_by, authorName));
                loadSharedPostImage(R.drawable.blog_placeholder_content, imageUrl);
                break;
        }
    }

    private void handleNewIntentExtras() {
        // Reset first so a new intent that carries no send action does not keep the previous share
        // state.
        shareExtensionBoolean = false;

        // The external share arrives as a whole Intent packed under the "key" extra, not as this
        // activity's own action.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("key") != null) {

            Intent intent = getIntent().getExtras().getParcelable("key");

            if (intent != null && intent.getAction() != null
                    && (intent.getAction().equals(Intent.ACTION_SEND) || intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE))
                    && intent.getType() != null) {
                shareExtensionBoolean = true;
                // Marks the intent processed so onResume does not handle it a second time.
                isShareIntentHandled = true;
                handleShare(intent);
            }

        }

    }

    private void handleShare(Intent intent) {
        Picasso picasso = this.picasso;
        // Loads the stored photo URL when online and one is stored; otherwise a fixed placeholder
        // address is passed to setProfilePlaceHolder.
        if (MyUtility.isConnected() && SharedPreferencesManager.getMediumPhotoUrl() != null && !SharedPreferencesManager.getMediumPhotoUrl().isEmpty()) {

            MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), WritePostActivity.this, profilePic, picasso);

        } else {

            MyUtility.setProfilePlaceHolder("https://app.example", WritePostActivity.this, profilePic, picasso);

        }

        boolean isFeedOn = SharedPreferencesManager.isFeedOn();
        String shareIntentType = intent.getType();

        // For text types sendAnalyticsEvent also calls handleShareUrl, so the field is already
        // filled before the branch below sets it again with the same value.
        sendAnalyticsEvent(intent, shareIntentType, isFeedOn);

        // When sharing is turned off the screen is hidden and a dialog explains it; its OK button
        // finishes the activity.
        if (MyUtility.isShareEnabled()) {

            plusIcon.setVisibility(View.GONE);
            // MIME type is matched by prefix substring, so "text/plain" and "text/html" take the
            // URL path and any "image/" type the image path.
            if (shareIntentType.contains("text/")) {

                //Get the intent shared url and set to the editText
                handleShareUrl(intent);

            } else if (shareIntentType.contains("image/")) {

                handleShareImage(intent);

            } else {

                Toast.makeText(WritePostActivity.this, getString(R.string.unable_to_share), Toast.LENGTH_SHORT).show();

            }

        } else {

            writepost_parentview.setVisibility(View.GONE);
            AlertDialog alertDialog = new AlertDialog.Builder(WritePostActivity.this).create();
            alertDialog.setMessage(String.format(getResources().getString(R.string.externalShare_alert_feed_disabled), getResources().getString(R.string.app_name)));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setButton(
                    getString(R.string.common_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogInterface, final int i) {
                            finish();
                        }
                    });
            alertDialog.show();
        }

    }

    private void handleShareImage(Intent intent) {


        // The permission result continues in onRequestPermissionsResult under
        // IMAGE_SHARE_PERMISSION_REQUEST_CODE, which calls handleImageShareIntent when granted.
        if (ContextCompat.checkSelfPermission(WritePostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(WritePostActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, IMAGE_SHARE_PERMISSION_REQUEST_CODE);

        } else {

            handleImageShareIntent(intent);
        }

    }

    /**
     * Places EXTRA_TEXT in the editor with the cursor at the end and enables the post button; when
     * the extra is null the field is left as is.
     */
    private void handleShareUrl(Intent intent) {
        String sharedUrl = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedUrl != null && postCommentEditText.getText().toString() == null
                && postCommentEditText.getText().toString().isEmpty()) {

            //Set Url if editText is empty
            postCommentEditText.setText(sharedUrl);
            postCommentEditText.setSelection(postCommentEditText.getText().length());
            enablePostButton();

        } else if (sharedUrl != null) {

            //Set Url if editText is not empty
            postCommentEditText.setText("");
            postCommentEditText.setText(sharedUrl);
            postCommentEditText.setSelection(postCommentEditText.getText().length());
            enablePostButton();

        }

    }

    private void handleSharedPost(String sharedPostAutherName, ContentEnum sharedPostType, String sharedPostTitle, String sharedPostSiteName,
                                  String sharedPostDate, String sharedPostStartsAt, String sharedPostThumbnail) {

        sharedPost.setVisibility(View.VISIBLE);
        // Known types use their localized uppercase label; any other type shows its raw content
        // type string.
        if (sharedPostType.equals(ContentEnum.BLOG)) {
            tvSharedPostType.setText(getResources().getString(R.string.content_list_type_blog_post).toUpperCase());
        } else if (sharedPostType.equals(ContentEnum.ALBUM)) {
            tvSharedPostType.setText(getResources().getString(R.string.content_list_type_album).toUpperCase());
        } else if (sharedPostType.equals(ContentEnum.EVENT)) {
            tvSharedPostType.setText(getResources().getString(R.string.content_list_type_event).toUpperCase());
        } else if (sharedPostType.equals(ContentEnum.PAGE)) {
            tvSharedPostType.setText(getResources().getString(R.string.content_list_type_page).toUpperCase());
        } else {
            tvSharedPostType.setText(sharedPostType.getContentType());
        }

        tvSharedPostTitle.setText(sharedPostTitle);
        if (sharedPostSiteName == null) {
            sharedPostSiteName = "";
        }
        // Date is formatted relative to now through getCommentCreatedDate; an empty date is passed
        // as is.
        String formatedDate = MyUtility.getCommentCreatedDate(sharedPostDate, false, this);

        tvSharedPostCategoryandDate.setText(simpplr.getInstance().getResources().getString(R.string.feed_shared_content, sharedPostSiteName, formatedDate));

        // Must run after the category and date line is set, because the blog case overwrites that
        // line with the author.
        handleLoadSharedPostImageAndTitle(sharedPostType, sharedPostThumbnail,sharedPostAutherName);

        // tvDay is tinted with the brand colour and both calendar fields are filled from startsAt,
        // which launchForSharingContent sets to the publish date.
        if(sharedPostType.equals(ContentEnum.EVENT)){
            tvDay.setBackgroundColor(SharedPreferencesManager.getBrandColor());
            tvDay.setText(MyUtility.getEventCalendarMonth(sharedPostStartsAt,true,this));
            tvMonth.setText(MyUtility.getEventCalendarDate(sharedPostStartsAt,true,this));
        }
    }

    private void handleSharedPostIntent() {

        // Reads back the extras written by launchForSharingContent, defaulting each missing string
        // to "".
        sharedPostAutherName = getIntent().getStringExtra("authoredBy") != null ? getIntent().getStringExtra("authoredBy") : "";
        sharedPostThumbnail = getIntent().getStringExtra("thumbnailUrl") != null ? getIntent().getStringExtra("thumbnailUrl") : "";
        sharedPostSiteName = getIntent().getStringExtra("sitename") != null ? getIntent().getStringExtra("sitename") : "";
        sharedPostDate = getIntent().getStringExtra("date") != null ? getIntent().getStringExtra("date") : "";
        sharedPostStartsAt = getIntent().getStringExtra("startAt") != null ? getIntent().getStringExtra("startAt") : "";
        sharedPostTitle = getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "";
        sharedPostType = (ContentEnum) (getIntent().getSerializableExtra("type") != null ? getIntent().getSerializableExtra("type") : "");
        sharedPostContentID  = getIntent().getStringExtra("content_id") != null ? getIntent().getStringExtra("content_id") : "";
        sharedContentURL = getIntent().getStringExtra("content_url") != null ? getIntent().getStringExtra("content_url") : "";
        sharedContentURLName  = getIntent().getStringExtra("contentTitle") != null ? getIntent().getStringExtra("contentTitle") : "";
        //private site
        isPrivateSiteContent = getIntent().getBooleanExtra("is_private_site_content", false);
        // Private site content shows the warning row and hides the site name line.
        if (isPrivateSiteContent) {
            privatesitelayoutComplete.setVisibility(View.VISIBLE);
            if (getIntent().getExtras() != null && getIntent().getStringExtra("coming_form") != null && getIntent().getStringExtra("coming_form").equalsIgnoreCase(SHARE_PAGE))
                tvPrivateSiteTitle.setText(R.string.feed_composed_alert_private_site_title);
            siteName.setVisibility(View.GONE);
            privatesitelayout.setVisibility(View.VISIBLE);
        }

        handleSharedPost(sharedPostAutherName, sharedPostType, sharedPostTitle, sharedPostSiteName, sharedPostDate, sharedPostStartsAt, sharedPostThumbnail);
    }

    private void handleTitleBaseonParentScreen() {

        plusIcon.setVisibility(View.VISIBLE);
        lineSeperatorMentionTop.setVisibility(View.VISIBLE);
        isSharedPostFlow = false;
        // The placeholder text from preferences, when set, is used both as the toolbar title and
        // as the editor hint.
        if (MyUtility.isValidString(SharedPreferencesManager.getFeedPlaceHolder())) {
            title.setText(SharedPreferencesManager.getFeedPlaceHolder());
            postCommentEditText.setHint(SharedPreferencesManager.getFeedPlaceHolder());
        } else {
            title.setText(R.string.common_feed_placeholder);
            postCommentEditText.setHint(getText(R.string.common_feed_placeholder));
        }

        // Share page flow: no attachments, button labelled Share and enabled at once, and the
        // preview card filled from extras.
        if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM) != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase(SHARE_PAGE)) {
            plusIcon.setVisibility(View.GONE);
            postButton.setText(getResources().getString(R.string.common_feed_share));
            enablePostButton();
            isSharedPostFlow = true;
            lineSeperatorMentionTop.setVisibility(View.GONE);
            handleSharedPostIntent();
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.WriteaPostscreen.CONTENT_SHARE_FEEDPOST.toString(), WritePostActivity.this, null);
        } else if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM) != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase("comments")) {
            this.title.setText(R.string.screen_title_comment);
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.WriteaPostscreen.CONTENT_FEEDPOST.toString(), WritePostActivity.this, null);
        } else if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM) != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase("siteFeed")) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.WriteaPostscreen.SITE_FEEDPOST.toString(), WritePostActivity.this, null);
            this.title.setText(R.string.screen_title_post);
            // Gson returns null for a null or empty JSON string, so a missing siteObject leaves
            // the private-site views and chatter group id untouched.
            Latest latest = new Gson().fromJson(getIntent().getStringExtra(siteObject), Latest.class);

            if (latest != null) {
                privatesitelayoutComplete.setVisibility(View.VISIBLE);
                // Access is compared ignoring case against "Private".
                if (latest.getAccess().equalsIgnoreCase("Private")) {
                    if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase(SHARE_PAGE))
                        tvPrivateSiteTitle.setText(R.string.feed_composed_alert_private_site_title);
                    privatesitelayout.setVisibility(View.VISIBLE);
                } else {
                    privatesitelayout.setVisibility(View.GONE);
                }
                // Taken from the parsed site and later sent with writePost.
                chattergroupSiteId = latest.getSiteId();
                siteName.setText(getResources().getString(R.string.feed_composed_posting_in) + " " + latest.getTitle());
            }
        } else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("key") != null) {
            // A nested send intent titles the screen with the app name and hides the plus icon,
            // since attachments come from the share itself.
            Intent intent = getIntent().getExtras().getParcelable("key");
            if (intent != null && intent.getAction() != null
                    && (intent.getAction().equals(Intent.ACTION_SEND) || intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE))
                    && intent.getType() != null) {
                // Flag read by postFeed and the analytics source.
                isExternalShare = true;
                this.title.setText(R.string.app_name);
                plusIcon.setVisibility(View.GONE);
            }
        } else {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.WriteaPostscreen.HOME_FEEDPOST.toString(), WritePostActivity.this, null);
            this.title.setText(R.string.screen_title_post);
        }
    }

    private void handleUriData(Uri localFileUri, boolean isLastElement, boolean isAttachmentFlow) {
        // Resolves one picked Uri into a UriFileDescriptor off the main thread and then either
        // attaches it as a file (isAttachmentFlow) or validates it as gallery media. The dialog
        // shows while resolving and pendingUriCount tracks how many lookups are still open.
        progressDialog.show();
        // Counted before the delayed start, so a multi-pick reaches its full count before any
        // lookup finishes; for 3 Uris it goes 1, 2, 3 and then back down to 0.
        pendingUriCount++;
        // The 100 ms delay posts the work to the current looper, after the picker result returns.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // getFilePath runs on the io scheduler; results are observed on the main thread
                // because the callbacks touch views and lists.
                FileAttachmentPath.INSTANCE.getFilePath(WritePostActivity.this, localFileUri)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<UriFileDescriptor>() {
                            @Override
                            public void onComplete() {
                                // The dialog is shared by all pending lookups, so the first one to
                                // finish dismisses it for every lookup.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed lookup still counts as handled so the collected errors
                                // can appear when the last lookup returns.
                                pendingUriCount--;
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // Errors recorded by earlier lookups are shown once the counter
                                // reaches 0.
                                showErrorDialog(pendingUriCount == 0);
                            }

                            @Override
                            public void onNext(UriFileDescriptor uriFileDescriptor) {
                                // Decremented before any branch below, so the last lookup is
                                // detected regardless of which branch it takes.
                                pendingUriCount--;
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // Attachment-picker Uris skip the media checks here;
                                // attachmentFile applies its own video size check.
                                if (isAttachmentFlow) {
                                    attachmentFile(localFileUri, uriFileDescriptor);
                                } else if (!checkIfLocalFileAlreadyAdded(localFileUri)) {
                                    // reject files that are too large or neither image nor video
                                    if (videoMediaManager.isFileSizeGreater(uriFileDescriptor.getFileSize())) {
                                        // Oversized files only set a flag; the size dialog appears
                                        // once for the whole pick.
                                        isShowSizeGreater = true;
                                        showErrorDialog(pendingUriCount == 0);
                                    } else if (!MyUtility.checkIfImage(FileUtil.getMime(WritePostActivity.this, localFileUri)) && !videoMediaManager.checkIfVideo(uriFileDescriptor.getFileExtenstion())) {
                                        isFileExtensionNotSupported = true;
                                        showErrorDialog(pendingUriCount == 0);
                                    } else {

                                        // Valid media is added and uploaded, then pending errors
                                        // from other items of the same pick are shown if this was
                                        // the last one.
                                        renderTheSelectedImage(localFileUri,uriFileDescriptor);
                                        showErrorDialog(pendingUriCount == 0);
                                    }
                                }
                            }
                        });
            }
        }, 100);
    }

    private boolean ifItemExist (MediaFileItems item, List<ListOfItem> list)
    {
        for (int i=0 ; i<list.size() ; i++)
        {
            // Compares unique ids with exact, case-sensitive equality, unlike the other lookups
            // here.
            if (list.get(i).getUniqueId().equals(item.getUniqueId()))
                return true;
        }

        return false;
    }

    private boolean isAllFilesUploaded() {

        // Counts entries that have a non-empty file id or a video object; any pending entry
        // switches the button to its spinner.
        if (listMediaFileItems.size() > 0) {
            int uploadedCount = 0;
            for (int i = 0; i < listMediaFileItems.size(); i++) {

                // getFileId is called without a null check, so every entry must carry a non-null
                // file id for this test.
                if(listMediaFileItems.get(i).getFileId().isEmpty() && listMediaFileItems.get(i).getKalturaFileObject() ==null)
                {
                    disalePostButton_Hide();
                }else{
                    uploadedCount += 1;
                }

                // The decision is made only on the last index: all counted enables the button and
                // returns true; for example 3 entries with 2 uploaded return false and keep the
                // spinner.
                if (i == listMediaFileItems.size() - 1) {

                    if (uploadedCount == listMediaFileItems.size()) {
                        enablePostButton();
                        return true;
                    }

                }

            }

        } else {
            // With no attachments only the text decides; blank text also clears isFileUploading so
            // the disable call below takes effect.
            if (postCommentEditText.getText().toString().trim().length() > 0) {
                enablePostButton();
            } else {

                // Without this reset disablePostButton would be skipped while the flag was still
                // set.
                isFileUploading = false;
                disablePostButton();
            }

        }

        return false;

    }

    public static Intent launchForSharingContent(Result result, Intent intent, String cotnentId, ContentEnum sharedPostType) {
        String title = "";
        String pulishAt = "";
        String siteName = "";
        String authoredByName = "";
        String imageUrl = "";
        String contentUrl = "";
        boolean isPrivateSiteContent = false;
        String siteId = "";
        String originalSiteId = "";
        String chattergroupSiteId = "";
        // A null result leaves every value at its default: empty strings and a non-private site.
        if (result != null) {

            title = result.getTitle() != null ? result.getTitle() : "";
            pulishAt = result.getPublishAt() != null ? result.getPublishAt() : "";
            siteName = result.getSite() != null && result.getSite().getName() != null ? result.getSite().getName() : "";
            authoredByName = result.getAuthoredBy() != null && result.getAuthoredBy().getName() != null ? result.getAuthoredBy().getName() : "";

            // An album uses the 240x180 thumbnail of the first media item marked as cover; with no
            // cover item the URL stays "".
            if (sharedPostType == ContentEnum.ALBUM) {
                if (result.getListOfMedia() != null && result.getListOfMedia().size() > 0) {
                    for (int i = 0; i < result.getListOfMedia().size(); i++) {
                        if (result.getListOfMedia().get(i).isCover()) {
                            imageUrl = result.getListOfMedia().get(i).getImgTHUMB240BY180URL();
                            break;
                        }
                    }
                } else {
                    imageUrl = "";
                }
            } else {
                // Other content types use the 720x480 thumbnail of the landscape image, or "" when
                // absent.
                imageUrl = result.getImgLandscapeFile() != null && result.getImgLandscapeFile().getImgTHUMB720BY480URL() != null ?
                        result.getImgLandscapeFile().getImgTHUMB720BY480URL() : "";

            }
            contentUrl = result.getUrl() != null ? result.getUrl() : "";
            isPrivateSiteContent = result.getSite() != null ? result.getSite().getIsPrivate() : false;
            siteId = result.getSiteId();
            // originalSiteId is the site object's id and is set only when the result also has a
            // top-level site id.
            originalSiteId = result.getSiteId() != null && result.getSite() != null ? result.getSite().getSiteId() : "";
            chattergroupSiteId = result.getSite() != null && MyUtility.isValidString(result.getSite().getChatterGroupId()) ? result.getSite().getChatterGroupId() : "";

        }
        intent.putExtra("authoredBy", authoredByName);
        intent.putExtra("thumbnailUrl", imageUrl);
        intent.putExtra("sitename", siteName);
        intent.putExtra("date", pulishAt);
        // Both "date" and "startAt" carry the publish time; for events handleSharedPost fills the
        // calendar block from "startAt".
        intent.putExtra("startAt", pulishAt);
        intent.putExtra("title", title);
        intent.putExtra("content_url", contentUrl);
        intent.putExtra("is_private_site_content", isPrivateSiteContent);
        // Writing SHARE_PAGE under COMING_FROM is what puts the receiving screen into the
        // shared-content flow.
        intent.putExtra(COMING_FROM, SHARE_PAGE);
        intent.putExtra(CONTENT_ID, cotnentId);
        intent.putExtra("siteId", siteId != null ? siteId : "");
        intent.putExtra("originalSiteId", originalSiteId !=null ? originalSiteId : "");
        intent.putExtra("chattergGroupId", chattergroupSiteId != null ? chattergroupSiteId : "");
        intent.putExtra("type", sharedPostType);
        // Returns the same Intent that was passed in, now with the extras added.
        return intent;
    }

    private void loadSharedPostImage(int placeHolderImage, String url) {
        // A valid URL is loaded cropped to the view; a load error swaps the image for the type's
        // placeholder drawable.
        if (MyUtility.isValidString(url)) {
            ivSharedPost.setVisibility(View.VISIBLE);
            ivSharedPost_placeholder.setVisibility(View.GONE);
            picasso.load(url).transform(MyUtility.getTransformation(this)).fit().centerCrop().into(ivSharedPost,
                    new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            ivSharedPost.setVisibility(View.GONE);
                            ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                            ivSharedPost_placeholder.setBackgroundResource(placeHolderImage);
                        }
                    });
        } else {
            ivSharedPost.setVisibility(View.GONE);
            ivSharedPost_placeholder.setVisibility(View.VISIBLE);
            ivSharedPost_placeholder.setBackgroundResource(placeHolderImage);

        }
    }

    private void multipleImage(Intent intent) {

        // Only refuses when the list is already above the limit; the number of shared items is
        // checked earlier in handleImageShareIntent.
        if (checkTotalFile(0)) {

            ClipData clipData = intent.getClipData();
            for (int index = 0; index < clipData.getItemCount(); index++) {
                 Uri uri = clipData.getItemAt(index).getUri();
                // The descriptor is read synchronously on the calling thread here, unlike
                // handleUriData.
                UriFileDescriptor uriFileDescriptor = FileAttachmentPath.INSTANCE.getUriFileDescriptor(this , uri );
                // Duplicates are skipped silently; each new item is added, the button updated, the
                // upload started and its row inserted.
                if(!checkIfLocalFileAlreadyAdded(uri)) {
                    MediaFileItems fileObject = createAttachedFileObject(uri, uriFileDescriptor);
                    isAllFilesUploaded();
                    uploadFileWithRequiredCompression(fileObject, false, uri);
                    imagesAdapter.notifyItemInserted(imageAttachments.size() - 1);
                }
            }
            // Compares all thumbnails, earlier ones included, with the number of shared items; for
            // example 3 shared into an empty list with 2 added gives 2 < 3 and the unsupported
            // toast.
            if(imageAttachments.size() < clipData.getItemCount()){
                fileNotSupported();
            }


        }

    }

    private void postFeed(String postText) {
        Intent callingIntent = getIntent();
        // In the share extension the listing type is read from the nested intent, which carries no
        // COMING_FROM, so the shareExtensionBoolean branch below supplies HOME.
        if (shareExtensionBoolean) {
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("key") != null) {
                callingIntent = getIntent().getExtras().getParcelable("key");
            }
        } else {
            callingIntent = getIntent();
        }
        if (shareExtensionBoolean) {
            FireBaseAnalytics.getInstance().sendShareActionEvent("Share");
        }

        // Request id in 1..9999: nextInt(9999) yields 0..9998 and 1 is added.
        Random r = new Random();
        int requestId = r.nextInt(9999) + 1;

        //handle shared post
        if (isSharedPostFlow) {
            // The shared flow waits behind a translucent dialog; shareContentObserver closes the
            // screen on success.
            dialogUtil.showTranslucentDialog(WritePostActivity.this);
            shareContentViewModel.shareContent(userMentionedList, "share", sharedPostContentID, "me", "news", postText,sharedContentURL,sharedContentURLName);
            sendMixPanelEvent(MixPanelEvents.contentShare,sharedPostContentID,sharedPostType.toString().toLowerCase());
        } else {
            com.oblalin.aurora.zeus.model.feed.ListOfItem rootLevelListObject = new com.oblalin.aurora.zeus.model.feed.ListOfItem();

            // When none of these cases match, the listing type is left at whatever ListOfItem
            // defaults to.
            if (callingIntent.getExtras() != null && callingIntent.getStringExtra(COMING_FROM) != null && callingIntent.getStringExtra(COMING_FROM).equalsIgnoreCase("comments")) {
                rootLevelListObject.setFeedListingTypes(FeedListingTypes.CONTENT);
            } else if (callingIntent.getExtras() != null && callingIntent.getStringExtra(COMING_FROM) != null && callingIntent.getStringExtra(COMING_FROM).equalsIgnoreCase("siteFeed")) {
                rootLevelListObject.setFeedListingTypes(FeedListingTypes.SITE);
            } else if (callingIntent.getExtras() != null && callingIntent.getStringExtra(COMING_FROM) != null && callingIntent.getStringExtra(COMING_FROM).equalsIgnoreCase("homefeed")) {
                rootLevelListObject.setFeedListingTypes(FeedListingTypes.HOME);
            } else if (shareExtensionBoolean) {
                rootLevelListObject.setFeedListingTypes(FeedListingTypes.HOME);
            }
            // postText is the raw editor text; mentions travel separately in userMentionedList.
            writePostViewModel.writePost(shareExtensionBoolean, rootLevelListObject.getFeedListingTypes(),listMediaFileItems, userMentionedList,
                    postText, false, DEFAULT_INDEX, contentID, siteId, requestId, chattergroupSiteId,isExternalShare);
            rootLevelListObject.setChattergroupSiteId(chattergroupSiteId);
            rootLevelListObject.setContentId(contentID);
            // The same requestId goes to both the writePost call and this "posting" placeholder.
            rootLevelListObject.setResponse("posting");
            rootLevelListObject.setUserMentionedList(userMentionedList);
            rootLevelListObject.setAttachedImagesFiles(listMediaFileItems);
            rootLevelListObject.setRequestId(requestId);
            rootLevelListObject.setExternalShare(isExternalShare);
            String textBody = postCommentEditText.getText().toString();
            // The body shown in the placeholder is built by createWritePostDelta from the raw text
            // and the mention list.
            textBody = DeltaCreationTipTap.INSTANCE.createWritePostDelta(textBody,userMentionedList);
            rootLevelListObject.setBody(textBody);
            // Published before any server reply, so the feed can show the post while it is being
            // sent.
            HomeFeedPostResponse.getBusInstance().sendEvent(rootLevelListObject);
            MyUtility.hideKeyBoard(postCommentEditText);

            // Finishes right after sending; writePostObserver's later success handling does not
            // hold the screen open.
            finish();
        }

    }

    private void registerforfeeddisabledDialog() {

        compositeDisposable.add(HomeFeedDisabledDialogBUS.getBusInstance().toObservable()
                .subscribe(new Consumer<FeedDisabledDialog>() {
                    @Override
                    public void accept(FeedDisabledDialog homeFeedPostResponse) {

                        // The flag stops repeated feed-off events from stacking more than one
                        // dialog.
                        if (!homeFeedPostResponse.isFeedon() && !isFeedDisabledDialogShowing) {

                            isFeedDisabledDialogShowing = true;

                            if (WritePostActivity.this != null) {
                                dialogUtil.feedEnabled_DisabledDialog(WritePostActivity.this, postCommentEditText, null);
                            }
                        }
                    }
                }));
    }


    private void removeFromUploadList(String uninqueId) {

        // Stops at the first match, so the index shift caused by remove does not skip or overrun
        // entries.
        for (int i = 0, n = listMediaFileItems.size(); i < n; i++) {
            try{
                if (listMediaFileItems.get(i).getUniqueId().equalsIgnoreCase(uninqueId)) {
                    // A video also has to be withdrawn from videoMediaManager's queue, not only
                    // from this list.
                    if (listMediaFileItems.get(i).isVideo()) {
                        videoMediaManager.removeUpload(listMediaFileItems.get(i));
                    }
                    listMediaFileItems.remove(i);

                    isAllFilesUploaded();
                    // Any exception is logged and ends the search.
                    break;
                }
            }catch (Exception e)
            {
                BugFenderUtil.logErrorModule(e);
                break;
            }
        }

    }

    private void renderTheSelectedImage(Uri uri,UriFileDescriptor uriFileDescriptor) {

        // Same sequence as one iteration of multipleImage: skip duplicates, add thumbnail and
        // entry, refresh the button, start the upload, insert the row.
        if(!this.checkIfLocalFileAlreadyAdded(uri)) {
            MediaFileItems attachedImagesFile = createAttachedFileObject(uri,uriFileDescriptor);
            isAllFilesUploaded();
            this.uploadFileWithRequiredCompression(attachedImagesFile, false, uri);
            imagesAdapter.notifyItemInserted(imageAttachments.size() - 1);
        }

    }

    private boolean isShowSizeGreater = false;
    private boolean isFileExtensionNotSupported = false;
    /**
     * Raised in handleUriData before each lookup and lowered by every result or error; 0 marks the
     * last pending Uri of a pick.
     */
    private int pendingUriCount = 0;

    /**
     * Errors for one pick are kept in the two flags and shown only when the last pending Uri is
     * handled. Example: a 5-file pick with 2 oversized files shows one size dialog rather than
     * two. onActivityResult resets both flags before each pick.
     */
    private void showErrorDialog(boolean isLastElement) {
        // Both dialogs can appear one after the other when a single pick had both kinds of
        // problem.
        if (isLastElement && isFileExtensionNotSupported) {
            showFileNotSupporedErrorDialog();
        }

        if (isLastElement && isShowSizeGreater) {
            showFileSizeErrorDialog();
        }
    }

    /**
     * Format-not-supported dialog with a single OK button that only dismisses it.
     */
    private void showFileNotSupporedErrorDialog() {
        DialogInterface.OnClickListener listener = (dialog, which) -> dialog.dismiss();

        dialogUtil.genricDialog(this,
                getString(R.string.error_title_format_not_supported),
                getString(R.string.error_message_format_not_supported),
                getString(R.string.common_ok), null,
                listener, null,
                null);
    }

    /**
     * File-too-large dialog, also shown by attachmentFile for an oversized video.
     */
    private void showFileSizeErrorDialog() {
        DialogInterface.OnClickListener listener = (dialog, which) -> dialog.dismiss();

        dialogUtil.genricDialog(this,
                getString(R.string.error_title_file_too_large),
                getString(R.string.error_message_file_too_large),
                getString(R.string.common_ok), null,
                listener, null,
                null);
    }

    private void sendAnalyticsEvent(Intent intent, String shareIntentType, boolean isFeedOn) {
        String shareValue = "NonLoggedIn";
        // A false "wasUserLoggedIn" extra gives "NonLoggedIn"; otherwise the feed setting picks
        // "LoggedIn" or "FeedDisabled".
        if (getIntent() != null && getIntent().getExtras() != null
                && !getIntent().getBooleanExtra("wasUserLoggedIn", false)) {
            shareValue = "NonLoggedIn";
        } else if (isFeedOn) {
            shareValue = "LoggedIn";
        } else {
            shareValue = "FeedDisabled";
        }
        if (shareIntentType.contains("text/")) {
            // Text that URLUtil accepts as a URL is reported as "Url", any other text as "Text".
            if (URLUtil.isValidUrl(intent.getStringExtra(Intent.EXTRA_TEXT))) {
                FireBaseAnalytics.getInstance().sendShareOpenEvent("Url", shareValue);
            } else {
                FireBaseAnalytics.getInstance().sendShareOpenEvent("Text", shareValue);
            }
            // Besides reporting the event, this fills the editor with the shared text.
            handleShareUrl(intent);
        } else if (shareIntentType.contains("image/")) {
            FireBaseAnalytics.getInstance().sendShareOpenEvent("Image", shareValue);
        }

    }

    /**
     * Used after a successful content share; post_type and source are fixed to "post" and
     * "external_share".
     */
    private void sendMixPanelEvent(MixPanelEvents eventName, String contentId) {
        JSONObject param = new JSONObject();
        try {
            param.put("post_id", contentId);
            param.put("post_type", "post");
            param.put("source","external_share");
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventName, param);

    }

    private void sendMixPanelEventFileCreate(MixPanelEvents eventName, String contentId,String filetype) {
        JSONObject param = new JSONObject();
        try {

            // Video events carry the id under video_id and the size under video_size; in that case
            // the filetype argument holds the size.
            if(eventName== MixPanelEvents.postCreateVideoAttach){
                param.put("video_id", contentId);
                param.put("video_size",filetype);
            }else{
                param.put("file_id", contentId);
                param.put("file_type", filetype);
            }



            String coming_from="";
            // COMING_FROM decides the source; a missing or invalid value leaves coming_from as "".
            if(getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().containsKey(COMING_FROM)){
                String intentVal = getIntent().getExtras().getString(COMING_FROM);
                if(MyUtility.isValidString(intentVal)){
                    coming_from=intentVal;
                }
            }
            String postType = "post";
            // Comments are reported with post_type "comment", everything else as "post".
            if(coming_from.equalsIgnoreCase("comments")){
                postType ="comment";
            }

            param.put("post_type", postType);

            String source = "main_feed";
            // External share wins over COMING_FROM; otherwise homefeed gives "main_feed", siteFeed
            // "site_feed", and comments the lowercased contentTypeString, e.g. "Blog" becomes
            // "blog".
            if(isExternalShare){
                source = "external_share";
            }else {
                if (coming_from.equalsIgnoreCase("homefeed")) {
                    source = "main_feed";
                } else if (coming_from.equalsIgnoreCase("siteFeed")) {
                    source = "site_feed";
                } else if (coming_from.equalsIgnoreCase("comments")) {
                    if (contentTypeString != null) {
                        source = contentTypeString.toLowerCase();
                    }
                }
            }

            param.put("source",source);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventName, param);

    }

    private void setAccessibilityEvent() {

        AccessibilityManager accManager = (AccessibilityManager)postCommentEditText.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Only when touch exploration is on; the event passes through the editor so the delegate
        // set in init announces that suggestions loaded.
        if(accManager != null && accManager.isTouchExplorationEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
            String className = postCommentEditText.getClass().getName();
            event.setClassName(className);
            event.setPackageName(postCommentEditText.getContext().getPackageName());
            postCommentEditText.dispatchPopulateAccessibilityEvent(event);
            accManager.sendAccessibilityEvent(event);
        }
    }

    private void setMentionSpan (int mentionsStart, int mentionsEnd, String attaName)
    {
        // The span holds the name plus a trailing space.
        MentionSpan mentionSpan = new MentionSpan(attaName + " ");
        // INCLUSIVE_EXCLUSIVE lets text typed at the start join the span but not text typed right
        // after its end.
        postCommentEditText.getText().setSpan(mentionSpan , mentionsStart, mentionsEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Restores the text watcher that setSelectedMention removed before splicing in the link,
        // so this must run after the replacement.
        postCommentEditText.addTextWatcher();
    }

    private void shareImage(Uri imageUri) {
        if (imageUri != null) {
            UriFileDescriptor uriFileDescriptor = FileAttachmentPath.INSTANCE.getUriFileDescriptor(this , imageUri );
            renderTheSelectedImage(imageUri , uriFileDescriptor );
        } else {
            fileNotSupported();
        }
    }

    private void shareMultipleImage(ArrayList<Uri> imageUriList, Intent intent) {

        Intent gettingIntent = getIntent();
        // A non-null EXTRA_STREAM list sends every item through multipleImage.
        if(imageUriList !=null) {
            multipleImage(intent);
        }else if(gettingIntent.getData() !=null) {
            if(checkTotalFile(0)) {
                handleUriData(gettingIntent.getData(),true,false);
            }
        }else{
            fileNotSupported();
        }
    }

    private void showMentionLayout() {
        // Swaps the attachment bar for the suggestion list and hides the loading row.
        llMentionsContainer.setVisibility(View.VISIBLE);
        llAttachmentAndPostContainer.setVisibility(View.GONE);
        llProgressContainerMentionSuggestion.setVisibility(View.GONE);
        //showing people and site also
        rvMentions.setVisibility(View.VISIBLE);
        mentionPeople_site_adapter.notifyDataSetChanged();
    }

    private void subscribeNetworkEventObserver() {

        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable()
                .subscribe(new Consumer<NetworkEvent>() {
                    @Override
                    public void accept(NetworkEvent paginationEvent) {

                        // View changes run through runOnUiThread whatever thread the bus event
                        // arrives on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                switch (paginationEvent.getNetworkState()) {
                                    case NETWORK_STATE_CONNECTED:
                                        //online mode activated
                                        onNetworkAvailable();
                                        break;
                                    case NETWORK_STATE_NOT_CONNECTED:
                                        //offline mode activated
                                        onNetworkUnavailable();
                                        break;

                                }
                            }
                        });

                    }
                }));
    }

    private void updateProgressFinished(int position, ImageAttachment imageAttachment) {

        // After one second the saved position is checked against the current list size before the
        // row is marked uploaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position < imageAttachments.size()) {

                    imageAttachment.setUploaded(true);
                    imageAttachments.set(position, imageAttachment);
                    imagesAdapter.notifyDataSetChanged();

                }
            }
        }, 1000);
    }

    private void updateUIAndLocalCollectionsForUnsupportedFile(MediaFileItems attachedImagesFile) {
        // Removes the thumbnail matching the entry's id, then the upload entry itself.
        Iterator<ImageAttachment> iterator = imageAttachments.iterator();
        while (iterator.hasNext()) {
            ImageAttachment attachment = iterator.next();
            if (attachment.getUniqueId().equalsIgnoreCase(attachedImagesFile.getUniqueId())) {
                iterator.remove();
                imagesAdapter.notifyDataSetChanged();
                break;
            }
        }
        removeFromUploadList(attachedImagesFile.getUniqueId());
    }
    @Override
    public void Ok(String dialog) {
        // "discard" comes from the discard dialog opened by onBackPressed; any other dialog name
        // is ignored.
        switch (dialog) {
            case "discard":
                MyUtility.hideKeyBoard(postCommentEditText);
                if (shareExtensionBoolean) {
                    FireBaseAnalytics.getInstance().sendShareActionEvent("Close");
                }
                finish();
                // For the share extension the home task is closed as well.
                if (shareExtensionBoolean) {
                    Activity home_base = Home_BaseActivity.home_baseActivity;
                    if (home_base != null) {
                        home_base.finishAndRemoveTask();
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void attachFiles() {
        Intent intent = new Intent(WritePostActivity.this, FilesCategoryListing.class);
        // Request code 233 is handled in onActivityResult, where the picker returns either a
        // server file as JSON or a local Uri.
        startActivityForResult(intent, 233);
    }

    public void  fileNotSupported() {
        Toast.makeText(this, getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the list area with its loading row and observes recent mentions from the local cache
     * with cachedMentionListObserver.
     */
    public void getMentionDataFromCache( ) {
        llAttachmentAndPostContainer.setVisibility(View.GONE);
        llMentionsContainer.setVisibility(View.VISIBLE);
        llProgressContainerMentionSuggestion.setVisibility(View.VISIBLE);
        llAttachmentAndPostContainer.setVisibility(View.GONE);
        // people also now
        mentionsViewModel.loadMentionListFromCache().observe(WritePostActivity.this, cachedMentionListObserver);
    }

    @Override
    public void getMentionedData(String mentionstrings , boolean isCachedList) {
            // limit the number of mentions per post
            if (!isMentionComplete && postCommentEditText.getMentionsMap().size() >= MENTIONS_LIMIT) {
                // Reached when the mentions map already holds 25 distinct names; its OK button
                // deletes the character just before the cursor, the @ typed last. The same name
                // mentioned twice raises its count, not the map size.
                final AlertDialog.Builder builder = new AlertDialog.Builder(WritePostActivity.this);
                builder.setMessage(getString(R.string.mention_people_site_max_limit)).setCancelable(true)
                        .setPositiveButton(getString(R.string.common_ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        dialog.dismiss();
                                        int currentPosition = postCommentEditText.getSelectionEnd();
                                        postCommentEditText.getText().delete(currentPosition - 1, currentPosition);
                                    }
                                });
                final AlertDialog alert = builder.create();
                alert.show();
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));
                return;

            }


            // Stored so an empty result can be remembered as the no-suggestion query.
            this.mentionString =  mentionstrings;
            // A cached list is requested when the edit text reports no query text yet.
            if(isCachedList){
                getMentionDataFromCache();
            }else{

                // Network lookups need a connection and no suggestion being applied, and are
                // skipped when isToLoadSuggestion rejects the query given the last empty one.
                if (!isMentionComplete && MyUtility.isConnected()) {
                    String noSuggestionOldString = noMatchingSuggestionHolder.getPeopleOrSiteNoSuggestionsString();
                    if (noMatchingSuggestionHolder.isToLoadSuggestion(mentionstrings, noSuggestionOldString)) {
                        llAttachmentAndPostContainer.setVisibility(View.GONE);
                        llMentionsContainer.setVisibility(View.VISIBLE);
                        llProgressContainerMentionSuggestion.setVisibility(View.VISIBLE);

                        llAttachmentAndPostContainer.setVisibility(View.GONE);
                        // Asks for 10 people or site suggestions; each call attaches
                        // observerMentionData to the LiveData it returns.
                        mentionsViewModel.getPeopleSiteMention(mentionstrings,10).observe(WritePostActivity.this, observerMentionData);
                    }
                }
            }


    }

    @Override
    public void getMentionedTopic(String topicstring  , boolean isCachedList) {
        // limit the number of topics per post
        if (postCommentEditText.getTopicsMap().size() >= TOPICS_LIMIT) {
            // Same limit dialog for topics; unlike mentions, it applies even while a suggestion is
            // being applied.
            final AlertDialog.Builder builder = new AlertDialog.Builder(WritePostActivity.this);
            builder.setMessage(getString(R.string.mention_topics_max_limit)).setCancelable(true)
                    .setPositiveButton(getString(R.string.common_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                    int currentPosition = postCommentEditText.getSelectionEnd();
                                    postCommentEditText.getText().delete(currentPosition - 1, currentPosition);
                                }
                            });
            final AlertDialog alert = builder.create();
            alert.show();
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));
            return;

        }

        // Kept for sorting the results and for recording an empty result.
        this.topicMentionString = topicstring;
        if(isCachedList) {
            getMentionedTopicFromCached();
        }else{

            // Topic lookups follow the same gate as people lookups.
            if (!isMentionComplete && MyUtility.isConnected()) {
                String noSuggestionOldString = noMatchingSuggestionHolder.getTopicNoSuggestionString();
                if (noMatchingSuggestionHolder.isToLoadSuggestion(topicstring, noSuggestionOldString)) {
                    llAttachmentAndPostContainer.setVisibility(View.GONE);
                    llMentionsContainer.setVisibility(View.VISIBLE);
                    llProgressContainerMentionSuggestion.setVisibility(View.VISIBLE);

                    llAttachmentAndPostContainer.setVisibility(View.GONE);

                    // TOPICS_LIMIT is also the number of topic results requested.
                    mentionsViewModel.getTopicsMentioned(topicstring, TOPICS_LIMIT).observe(WritePostActivity.this, observerHashMentionData);
                }
            }
        }

    }

    /**
     * Shows the loading row and observes recent topics from the local cache.
     */
    public void   getMentionedTopicFromCached() {
        llAttachmentAndPostContainer.setVisibility(View.GONE);
        llMentionsContainer.setVisibility(View.VISIBLE);
        llProgressContainerMentionSuggestion.setVisibility(View.VISIBLE);
        llAttachmentAndPostContainer.setVisibility(View.GONE);
        mentionsViewModel.loadTopicListFromCache().observe(this,cachedTopicsListObserver);
    }

    @Override
    public void hideMentionLayout() {
        // Restores the attachment bar and re-allows suggestion queries by clearing
        // isMentionComplete.
        llMentionsContainer.setVisibility(View.GONE);
        llProgressContainerMentionSuggestion.setVisibility(View.GONE);
        llAttachmentAndPostContainer.setVisibility(View.VISIBLE);
        isMentionComplete = false;
    }

    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }
    public void launchEmailVerificationActivity() {
        // Setting this flag lets onResume call this again until the user is logged in.
        shareExtensionBoolean = true;
      // The toast appears only when the bus exists and the event was sent.
      if(VerifyEmailScreenEventBus.Companion.getBusInstance() !=null) {
          VerifyEventBusModel verifyEventBusModel = new VerifyEventBusModel("",getIntent() , "WritePost","shareflow");
          VerifyEmailScreenEventBus.Companion.getBusInstance().sendEvent(verifyEventBusModel);
          Toast.makeText(WritePostActivity.this, getResources().getString(R.string.please_login), Toast.LENGTH_LONG).show();

      }
    }

    /**
     * Creates the button backgrounds, finds the views and creates the three attachment lists and
     * both adapters. onCreate calls it before any registration or intent handling, which all use
     * these fields.
     */
    public void init() {
        // outlined button backgrounds (enabled and disabled)
        d_btnBollow = new GradientDrawable();
        d_btnBollow.setGradientType(GradientDrawable.RECTANGLE);
        d_btnBollow.setStroke(MyUtility.convertDpToPixel(1, this), SharedPreferencesManager.getBrandColor());//stroke width and color
        int btn_radius = MyUtility.convertDpToPixel(2, this);
        // Eight values give x and y radii for each of the four corners, all 2 dp.
        d_btnBollow.setCornerRadii(new float[]{btn_radius, btn_radius, btn_radius, btn_radius, btn_radius, btn_radius, btn_radius, btn_radius});
        d_btnBollow.setShape(GradientDrawable.RECTANGLE);
        d_btnBollow_disabled = new GradientDrawable();
        d_btnBollow_disabled.setGradientType(GradientDrawable.RECTANGLE);
        d_btnBollow_disabled.setStroke(MyUtility.convertDpToPixel(1, this), SharedPreferencesManager.get80BrandColor());//stroke width and color
        d_btnBollow_disabled.setCornerRadii(new float[]{btn_radius, btn_radius, btn_radius, btn_radius, btn_radius, btn_radius, btn_radius, btn_radius});
        d_btnBollow_disabled.setShape(GradientDrawable.RECTANGLE);
        tvPrivateSiteTitle = findViewById(R.id.tv_private_site_title);
        plusIcon = findViewById(R.id.plusIcon);
        profilePic = findViewById(R.id.profilePic);
        rl_write_post = findViewById(R.id.rl_write_post);
        attachedIconsLayout = findViewById(R.id.attachedIconsLayout);
        writepost_parentview = findViewById(R.id.writepost_parentview);
        // Accessibility delegate announces loaded suggestions when setAccessibilityEvent sends a
        // notification state event through this view.
        postCommentEditText = findViewById(R.id.inputText);
        // announce when mention suggestions have been loaded
        postCommentEditText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                if(event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED){
                    postCommentEditText.announceForAccessibility(getString(R.string.accessibility_notification_mention_data_loaded));
                }
            }
        });
        privatesitelayout = findViewById(R.id.privatesitelayout);
        privatesitelayoutComplete = findViewById(R.id.privatesitelayoutComplete);
        photosLayout = findViewById(R.id.photosLayout);

        postButtonProgressbar = findViewById(R.id.postButtonProgressbar);

        // Lists are created here and imagesAdapter gets the same imageAttachments object, so
        // updates to the list show after a notify call.
        imageAttachments = new ArrayList<>();
        attachedFiles = new ArrayList<>();
        listMediaFileItems = new ArrayList<>();

        postButton = findViewById(R.id.postButton);
        images_recycler_view = findViewById(R.id.images_recyclerview_horizontal);
        imagesAdapter = new RecyclerViewDataAdapter(this, imageAttachments);
        llProgressContainerMentionSuggestion = findViewById(R.id.ll_progress_container_mention_suggestions);
        errorFileUpload = findViewById(R.id.errorFileUpload);

        llAttachmentAndPostContainer = findViewById(R.id.ll_attachment_post_container);
        llMentionsContainer = findViewById(R.id.ll_mentions_layout);
        rvMentions = findViewById(R.id.rv_mentions);
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance(), RecyclerView.VERTICAL, false);
        // The suggestion adapter keeps this listOfMentions object.
        mentionPeople_site_adapter = new MentionPeopleNewAdapter(listOfMentions, this);
        tvMentionIcon = findViewById(R.id.tv_mention_icon);
        // onCreate asks for it again with the same factory key.
        mentionsViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("mentionRepository")).get(MentionsViewModel.class);
        noMatchingSuggestionHolder = new NoMatchingSuggestionHolder();

        attachedfilesLinearLayout = findViewById(R.id.attachedfilesLinearLayout);
        textViewOfflineText = findViewById(R.id.textViewOfflineText);
        siteName = findViewById(R.id.siteName);
        attachedFileTextView = findViewById(R.id.attachedFileTextView);
        progress_showMoreReplies = findViewById(R.id.progress_showMoreReplies);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any result is dropped while offline, with the network error shown instead.
        if(!MyUtility.isConnected()){
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleVideoLog,"WritePostActivity onActivityResult()--> offline");

            showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
            return;
        }
        // Gallery pick: ClipData for several items, getData for one.
        if (resultCode == Activity.RESULT_OK && requestCode == MediaSelector.GALLERY_REQUEST) {

            if (data != null && data.getClipData() != null) {

                // The whole pick is refused when it would pass the limit, e.g. 8 existing plus 3
                // picked.
                if (checkTotalFile(data.getClipData().getItemCount())) {
                    ClipData clipData = data.getClipData();
                    // Flags are cleared per pick so the errors shown belong to this pick only.
                    isShowSizeGreater = false;
                    isFileExtensionNotSupported = false;
                    for (int index = 0; index < clipData.getItemCount(); index++) {
                        // Errors for the pick are shown once, when the last Uri still being
                        // resolved is handled.
                        handleUriData(clipData.getItemAt(index).getUri(), index == clipData.getItemCount() - 1, false);
                    }
                }

            } else if (data != null && data.getData() != null) {
                // A single picked item is checked with count 0, which only refuses when already
                // above the limit.
                isShowSizeGreater = false;
                isFileExtensionNotSupported = false;
                if (checkTotalFile(0)) {
                    handleUriData(data.getData(),true,false);
                }

            } else {

                fileNotSupported();

            }

        } else if (resultCode == Activity.RESULT_OK && (requestCode == CAMERA_VIDEO_REQUEST || requestCode == CAMERA_IMAGES_REQUEST)) {
            // Camera capture: the photo or video has already been written to MediaSelector's
            // output Uri.
            if (checkTotalFile(0)) {
                Uri imageuri;
                if (requestCode == CAMERA_VIDEO_REQUEST)
                    imageuri = MediaSelector.outputVideoUri;
                else
                    imageuri = MediaSelector.outputFileUri;
                // The video manager builds the thumbnail and upload entry pair for the captured
                // file.
                kotlin.Pair<ImageAttachment,MediaFileItems> obj = videoMediaManager.getAttachmentObject(WritePostActivity.this,imageuri,requestCode== CAMERA_VIDEO_REQUEST);
                photosLayout.setVisibility(View.VISIBLE);
                imageAttachments.add(obj.getFirst());
                listMediaFileItems.add(obj.getSecond());

                isAllFilesUploaded();
                // true marks the file as captured from the camera.
                uploadFileWithRequiredCompression(obj.getSecond(),true,imageuri);

                imagesAdapter.notifyItemInserted(imageAttachments.size() - 1);
            }

        } /*--------file picked from the attachment listing ---------*/
        else if (data != null && requestCode == 233) {
            // Picker result 233: JSON "fileresult" for a file already on the server, otherwise a
            // local Uri.
            if (checkTotalFile(0)) {
                if (data.getStringExtra("fileresult") != null) {
                    Gson gson = new Gson();
                    ListOfItem fileObject = gson.fromJson(data.getStringExtra("fileresult"), ListOfItem.class);

                    // Files already attached are matched by server id and skipped.
                    if(!this.checkIfFileAlreadyAdded(fileObject.getId())) {
                        // Server id plus the current time in milliseconds; the same value also
                        // serves as the file path.
                        String uniqueID = fileObject.getId() + System.currentTimeMillis();
                        fileObject.setUniqueId(uniqueID);
                        this.attachedFiles.add(fileObject);

                        MediaFileItems mediaFileItems = new MediaFileItems();
                        mediaFileItems.setFileId(fileObject.getId());
                        mediaFileItems.setLocal(false);
                        mediaFileItems.setImage(MyUtility.checkIfImage(fileObject.getFileExtension()));
                        mediaFileItems.setVideo(videoMediaManager.checkIfVideo(fileObject.getFileExtension()));
                        // Drive files are tagged "gdrive" and forced non-media, so they never get
                        // a thumbnail.
                        if (MyUtility.isGoogleDrive(fileObject.getProvider()))
                        {

                            mediaFileItems.setProvider("gdrive");
                            mediaFileItems.setGdriveFileObject(fileObject);
                            mediaFileItems.setRootDirectory(fileObject.getRootDirectory());
                            mediaFileItems.setVersion(fileObject.getVersion());
                            mediaFileItems.setSize(fileObject.getSize());
                            mediaFileItems.setImage(false);
                            mediaFileItems.setVideo(false);
                        }
                        mediaFileItems.isCompressionRequired(false);
                        mediaFileItems.setUniqueId(uniqueID);
                        mediaFileItems.setFilePath(uniqueID);
                        mediaFileItems.setName(fileObject.getName());
                        mediaFileItems.setTitle(fileObject.getTitle());
                        mediaFileItems.setUrl(fileObject.getUrl());
                        mediaFileItems.setType(fileObject.getType());
                        mediaFileItems.setFileExtension(fileObject.getFileExtension());
                        // The entry already has a server file id, so isAllFilesUploaded counts it
                        // as uploaded and no upload starts.
                        listMediaFileItems.add(mediaFileItems);
                        this.attachedfilesLinearLayout.setVisibility(View.VISIBLE);

                        if (this.attachedFiles.size() > 1) {
                            this.attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" + this.attachedFiles.size() + ")");
                        } else {
                            this.attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) + " (" + this.attachedFiles.size() + ")");
                        }

                        this.isAllFilesUploaded();
                        String providerString = fileObject.getProvider();
                        // Analytics reports the provider "googledrive" as "gdrive"; other
                        // providers pass through unchanged.
                        if(providerString !=null && providerString.equalsIgnoreCase("googledrive")){
                            providerString="gdrive";
                        }

                        sendMixPanelEventFileCreate(MixPanelEvents.postCreateFileAttach, fileObject.getId(), providerString);
                    }
                } else if (data.getDataString() != null) {
                    isShowSizeGreater = false;
                    isFileExtensionNotSupported = false;
                    // A local Uri from the picker goes through handleUriData in attachment mode,
                    // ending in attachmentFile.
                    handleUriData(data.getData(), true,  true);
                } else {
                    fileNotSupported();
                }
            }
        } else if (resultCode == 250 && requestCode == 250) {

            // AttachedFiles_Activity returns the kept files as a JSON array and the removed ids as
            // another; attachedFiles is rebuilt from the kept array.
            Gson gson = new Gson();
            ListOfItem[] attachedFilesArray = gson.fromJson(data.getStringExtra("fileresult"), ListOfItem[].class);
            String[] removedFilesStringArray = gson.fromJson(data.getStringExtra("fileresultRemoved"), String[].class);
            List<ListOfItem> addedlistOfItemFiles = Arrays.asList(attachedFilesArray);
            List<String> removedFiles = Arrays.asList(removedFilesStringArray);

            if(this.attachedFiles!=null){
                this.attachedFiles.clear();
            }

            if(addedlistOfItemFiles.size()>0) {
                // With removals reported, AttachFilesUtils.removeFiles picks the matching upload
                // entries to drop.
                if (removedFiles.size() > 0) {
                    listMediaFileItems.removeAll(AttachFilesUtils.Companion.removeFiles(listMediaFileItems , removedFiles));
                }else{
                    // With none reported, entries are filtered against the returned list with
                    // ifItemExist.
                    List<MediaFileItems>  tempItems=new ArrayList<>();
                    for (int l = 0;l<listMediaFileItems.size();l++){
                        if (!ifItemExist(listMediaFileItems.get(l) ,  addedlistOfItemFiles)){
                            tempItems.add(listMediaFileItems.get(l));
                        }
                    }
                    listMediaFileItems.removeAll(tempItems);
                }

            }else{
                listMediaFileItems.removeAll(AttachFilesUtils.Companion.removeFiles(listMediaFileItems , removedFiles));
            }


            // An empty kept list hides the files row; otherwise the count label is rewritten.
            if (addedlistOfItemFiles.size() > 0) {

                attachedFiles.addAll(addedlistOfItemFiles);
                this.attachedfilesLinearLayout.setVisibility(View.VISIBLE);

                if (this.attachedFiles.size() > 1) {

                    this.attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" + this.attachedFiles.size() + ")");

                } else {

                    this.attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) + " (" + this.attachedFiles.size() + ")");

                }

            } else {

                this.attachedfilesLinearLayout.setVisibility(View.GONE);

            }

            isAllFilesUploaded();

        }
    }

    @Override
    public void onBackPressed() {

        // Back is ignored while a Uri is being resolved.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // Text or attachments ask for confirmation; its OK arrives in Ok("discard").
        if (postCommentEditText.getText().toString().trim().length() > 0 || listMediaFileItems.size() > 0) {
            MyUtility.hideKeyBoard(postCommentEditText);
            dialogUtil.discardDialog(this);

        } else {

            MyUtility.hideKeyBoard(postCommentEditText);
            super.onBackPressed();

        }
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.tv_mention_icon) {
            // Focus and keyboard are posted so they happen after the click finishes.
            postCommentEditText.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) postCommentEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    postCommentEditText.requestFocus();
                    imm.showSoftInput(postCommentEditText, 0);

                }
            });
            // Inserting "@" triggers the edit text's mention callbacks as if typed.
            postCommentEditText.insertText("@");
        } else if (viewId == R.id.postButton) {
            // Posting needs a connection; offline shows the network error.
            if (MyUtility.isConnected()) {
                // Called only to set isPostHasMention; the converted text it returns is not used.
                getPostHomeFeedTextBodyString();
                // Posts directly when a person is mentioned; otherwise the no-mentions dialog asks
                // first and its confirm arrives in postFromDialogCallback.
                if (isPostHasMention) {
                    postFeed(postCommentEditText.getText().toString());
                } else {
                    dialogUtil.noMentionsDialog(this, isSharedPostFlow);
                }
            } else {
                showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));

            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Attaching a hardware keyboard moves accessibility focus to the title.
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO){
            title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
        // On tablets the thumbnail list is rebound with a fresh layout manager so rows are laid
        // out for the new configuration.
        if (MyUtility.isTablet()) {
            images_recycler_view.setAdapter(null);
            images_recycler_view.setLayoutManager(null);
            images_recycler_view.getRecycledViewPool().clear();
            images_recycler_view.swapAdapter(imagesAdapter, false);
            images_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

                // Keyboard state only matters in landscape; portrait always passes false.
                if(MyUtility.isLandscapeMode(this))
                {
                    imagesAdapter.setKeyboardVisible(keyboardOpen);
                }else{
                    imagesAdapter.setKeyboardVisible(false);
                }
                imagesAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_writepost);
        // Tablets get extra top padding.
        if(MyUtility.isTablet()){
            MyUtility.addTopPadding(this,findViewById(R.id.top_padding_tablet));
        }
        MyUtility.darkModeImagePlaceholderGrey(this , R.drawable.close_all);
        MyUtility.darkModeImagePlaceholder(this , R.drawable.atsign);
        MyUtility.darkModeImagePlaceholder(this , R.drawable.lock);
        MyUtility.darkModeImagePlaceholder(this , R.drawable.info);
        MyUtility.darkModeImagePlaceholder(this , R.drawable.arrow_right);
        MyUtility.darkModeImagePlaceholderGrey(this , R.drawable.page_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(this , R.drawable.blog_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(this , R.drawable.sites);
        MyUtility.darkModeImagePlaceholderGrey(this , R.drawable.album_placeholder_content);



        transparentView = findViewById(R.id.transparent_view);

        // Both dialog helpers report back to this activity.
        dialogUtil.setCallBackDialogUtil(this);
        balloonUtils.setCallBackDialogUtil(this);
        // Must run before everything below, which uses the views and lists created there.
        init();
        writepost_parentview.setVisibility(View.VISIBLE);
        ImageView profilePic = (ImageView) findViewById(R.id.profilePic);
        ImageView privatesiteInfo = (ImageView) findViewById(R.id.infoicon);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        photosLayout.setVisibility(View.GONE);
        sharedPost = findViewById(R.id.shared_post);
        sharedPost.setOnClickListener(this);
        progressDialog = new ProgressDialog(WritePostActivity.this);

        // mutate gives this progress drawable its own state so the colour filter does not tint
        // other progress bars.
        Drawable progressBarDrawable = new ProgressBar(WritePostActivity.this).getIndeterminateDrawable().mutate();
        progressBarDrawable.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        progressDialog.setIndeterminateDrawable(progressBarDrawable);

        MyUtility.setCursorColor(postCommentEditText, SharedPreferencesManager.getBrandColor());

        postCommentEditText.setHighlightColor(MyUtility.getTransparentHighlightColor());

        lineSeperatorMentionTop = findViewById(R.id.line_seperator_mention_top);
        images_recycler_view.setHasFixedSize(true);
        images_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        images_recycler_view.setAdapter(imagesAdapter);

        privatesiteInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialogUtil.privateSiteDialog(WritePostActivity.this);
            }
        });
        rvMentions.setLayoutManager(mLayoutManager);
        rvMentions.setAdapter(mentionPeople_site_adapter);
        tvMentionIcon.setOnClickListener(this);
        postButton.setTextColor(this.getColor(R.color.white_20));
        postButton.setTextColor(SharedPreferencesManager.getBrandColor());
        mentionsViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("mentionRepository")).get(MentionsViewModel.class);
        // Button starts disabled; text or uploaded attachments enable it later.
        disablePostButton();
        // All observers are created and attached before any intent handling can start uploads or
        // queries.
        registerMentionObserver();
        registerHashTopicMentionObserver();
        registerWritePostViewModel();
        registerCachedMentionObserver();
        registerCachedTopicObserver();
        registerUploadFileAttachmentViewModel();

        registerShareContentViewModel();

        /** For See More and hide */
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, getResources().getString(R.string.common_see_more));
        photosLayout.setVisibility(View.GONE);
        // A non-empty stored code is the logged-in check; without it the share goes to email
        // verification.
        if (SharedPreferencesManager.getInstance().getCode() != null && !SharedPreferencesManager.getInstance().getCode().isEmpty()) {
            if (getIntent().getExtras().get("bitmap") != null && !getIntent().getExtras().get("bitmap").toString().isEmpty()) {
                Bitmap image = (Bitmap) getIntent().getExtras().get("bitmap");
                profilePic.setImageBitmap(image);
            } else {
                MyUtility.setProfilePlaceHolder("https://app.example", WritePostActivity.this, profilePic, picasso);
            }
            // Handles a nested external share intent, if one is present.
            handleNewIntentExtras();
        } else {
            launchEmailVerificationActivity();
        }

        MyUtility.setCursorDrawableColor(postCommentEditText, SharedPreferencesManager.getBrandColor());

        // Records the starting state so the first connected event does not show the banner.
        if (MyUtility.isConnected()) {
            alreadyconnected = true;
        }
        subscribeNetworkEventObserver();

        mToolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());

        RelativeLayout home = (RelativeLayout) findViewById(R.id.backbutton_action);
        Button homeback = (Button) findViewById(R.id.back_arrow);

        // handleTitleBaseonParentScreen needs this view, so it is called further down.
        title = (TextView) findViewById(R.id.textviewHeader);


        // Missing or empty site id becomes "".
        if (getIntent().getExtras() != null && getIntent().getStringExtra("siteId") != null && !getIntent().getStringExtra("siteId").isEmpty()) {
            siteId = getIntent().getStringExtra("siteId");
        } else {
            siteId = "";
        }

        // Used as the analytics source for comments.
        if(getIntent().getExtras() !=null && getIntent().getExtras().containsKey("contentTypeString")){
            contentTypeString = getIntent().getStringExtra("contentTypeString");
        }

        if (getIntent().getExtras() != null && getIntent().getStringExtra("originalSiteId") != null && !getIntent().getStringExtra("originalSiteId").isEmpty()) {
            originalSiteId = getIntent().getStringExtra("originalSiteId");
        } else {
            originalSiteId = "";
        }

        //share content
        tvSharedPostType = findViewById(R.id.tv_shared_post_type);
        tvSharedPostTitle = findViewById(R.id.tv_shared_post_title);
        tvSharedPostCategoryandDate = findViewById(R.id.tv_shared_post_category_and_date);
        tvSharedPostTitle = findViewById(R.id.tv_shared_post_title);
        ivSharedPost = findViewById(R.id.iv_shared_post_view);
        ivSharedPost_placeholder = findViewById(R.id.iv_shared_post_view_placeholder);
        llDateLayout = findViewById(R.id.ll_date_layout);
        tvDay = findViewById(R.id.tv_day);
        tvMonth = findViewById(R.id.tv_month);
        // Shared video upload manager set up with this activity as context and progress listener;
        // onDestroy calls cleanUpUpload.
        videoMediaManager = VideoMediaManager.INSTANCE;
        videoMediaManager.initVideoMediaUpload(this,this,originalSiteId);

        homeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A bitmap extra is shown directly; otherwise the stored photo URL, or a placeholder when
        // only a user name exists.
        if (getIntent().getExtras().get("bitmap") != null && !getIntent().getExtras().get("bitmap").toString().isEmpty()) {
            Bitmap image = (Bitmap) getIntent().getExtras().get("bitmap");
            profilePic.setImageBitmap(image);
        } else {

            if (MyUtility.isConnected() && SharedPreferencesManager.getMediumPhotoUrl() != null && !SharedPreferencesManager.getMediumPhotoUrl().isEmpty()) {

                MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), WritePostActivity.this, profilePic, picasso);

            } else if (MyUtility.isValueAvailable(SharedPreferencesManager.getMediumPhotoUrl())) {

                MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), WritePostActivity.this, profilePic, picasso);
            } else if (SharedPreferencesManager.getUserName() != null && !SharedPreferencesManager.getUserName().isEmpty()) {
                MyUtility.setProfilePlaceHolder("https://app.example", WritePostActivity.this, profilePic, picasso);
            }
        }

        // contentID stays null when the extra is absent.
        if (getIntent().getExtras().get("content_id") != null) {
            contentID = getIntent().getExtras().get("content_id").toString();
        }





        postCommentEditText.post(new Runnable() {
            @Override
            public void run() {
                // Keyboard opens automatically only when no accessibility service is on; the post
                // waits until the view is attached.
                if (!((AccessibilityManager)getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled()){
                    InputMethodManager imm = (InputMethodManager) postCommentEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    postCommentEditText.requestFocus();
                    imm.showSoftInput(postCommentEditText, 0);
                }

            }
        });

        // Links the edit text to the expand/collapse helper used for splicing links in
        // setSelectedMention.
        postCommentEditText.registerParent(this, expandCollapseTextViewComment);

        postButtonProgressbar = findViewById(R.id.postButtonProgressbar);
        progress_showMoreReplies = findViewById(R.id.progress_showMoreReplies);

        // Both progress bars take the brand colour.
        ColorStateList tintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        postButtonProgressbar.setProgressTintList(tintList);
        postButtonProgressbar.setBackgroundTintList(tintList);
        postButtonProgressbar.setIndeterminateTintList(tintList);

        progress_showMoreReplies.setProgressTintList(tintList);
        progress_showMoreReplies.setBackgroundTintList(tintList);
        progress_showMoreReplies.setIndeterminateTintList(tintList);

        postButton.setOnClickListener(this);

        title = (TextView) findViewById(R.id.textviewHeader);
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The menu is refused at 10 upload entries; tablets get a popup anchored to the
                // plus icon, phones a dialog.
                if (listMediaFileItems.size() >= 10) {

                    dialogUtil.attachmentLimit(WritePostActivity.this);

                } else if (MyUtility.isTablet()) {

                    balloonUtils.attachmentDialog(WritePostActivity.this, postCommentEditText, WritePostActivity.this, plusIcon, transparentView);

                } else {

                    dialogUtil.attachmentDialog(WritePostActivity.this, postCommentEditText);
                }
            }
        });

        plusIcon.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);

        attachedfilesLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //launch attach file activity
                if (attachedFiles.size() > 0) {
                    Gson gson = new Gson();
                    Intent intent = new Intent(WritePostActivity.this, AttachedFiles_Activity.class);
                    // The attached files list is passed as JSON; read permission is granted for
                    // its Uris.
                    intent.putExtra("attachedfiles", gson.toJson(attachedFiles));
                    // The result returns with code 250 and is handled in onActivityResult.
                    intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, 250);
                }

            }
        });
        postCommentEditText.setHighlightColor(MyUtility.getTransparentHighlightColor());

        postCommentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every keystroke re-checks whether the button can be enabled.
                isAllFilesUploaded();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        registerforfeeddisabledDialog();
        // Must run after title is found above and after the intent extras are available.
        handleTitleBaseonParentScreen();

        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                // On keyboard toggle the thumbnail list is rebound and told the new keyboard state
                // so the rows are laid out again.
                images_recycler_view.setAdapter(null);
                images_recycler_view.setLayoutManager(null);
                images_recycler_view.getRecycledViewPool().clear();
                images_recycler_view.swapAdapter(imagesAdapter, false);
                images_recycler_view.setLayoutManager(new LinearLayoutManager(WritePostActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    imagesAdapter.setKeyboardVisible(isVisible);
                    keyboardOpen = isVisible;

                imagesAdapter.notifyDataSetChanged();

                MyUtility.print("keyboard util " + isVisible);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Ends the bus subscriptions and any running image compression.
        if(compositeDisposable!=null) {
            compositeDisposable.dispose();
        }
        // The static flag is cleared so the next instance does not act on an old settings return.
        storagepermission = false;
        videoMediaManager.cleanUpUpload();
        super.onDestroy();
    }

    public void onNetworkAvailable() {
        // The banner shows only after an offline event cleared alreadyconnected.
        if (!alreadyconnected) {
            showOnlineMode();
        }
    }

    public void onNetworkUnavailable() {
        showOfflineMode();
        alreadyconnected = false;
    }
    /**
     * Set when the user goes to system settings from the storage denial dialog; onResume then
     * reprocesses the share if permission was granted, or finishes if not.
     */
    public static boolean storagepermission = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later reads of getIntent see the new intent.
        setIntent(intent);
        // Cleared so handleNewIntentExtras and onResume treat the new share as unprocessed.
        isShareIntentHandled = false;

        if (SharedPreferencesManager.getInstance().getCode() != null && !SharedPreferencesManager.getInstance().getCode().isEmpty()) {
            handleNewIntentExtras();
        } else {
            launchEmailVerificationActivity();
        }
    }

    /**
     * True while the settings dialog for denied storage is up; onResume skips share handling
     * meanwhile.
     */
    boolean isPermissionDialogDisplaying = false;
    private boolean isShareIntentHandled = false;
    /**
     * Codes: 100 camera photo, 200 camera video, 101 gallery, and
     * IMAGE_SHARE_PERMISSION_REQUEST_CODE for reading shared images.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean nativeVideoEnabled = SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();

        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCameraIntent();
            }
        } else if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCameraVideoIntent();
            }
        } else if (requestCode == 101) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With native video on, the picker offers photos and videos, otherwise photos
                // only.
                if (nativeVideoEnabled) {
                    MediaSelector.INSTANCE.selectPhotosVideo(this, null,true);
                } else {
                    MediaSelector.INSTANCE. selectFromPhotos(this, null,true);
                }
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Gallery denial offers the app settings; cancelling keeps the screen open.
                new AlertDialog.Builder(WritePostActivity.this)
                        .setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.common_alert_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }


        } else if (requestCode == IMAGE_SHARE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granted: the nested share intent is read again and processed.
                if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("key") != null) {
                    Intent intent = getIntent().getExtras().getParcelable("key");
                    handleImageShareIntent(intent);
                }


            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                String storagePermission = permissions[0];
                // No rationale means the user chose not to be asked again, so only the settings
                // screen can grant it.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    new AlertDialog.Builder(WritePostActivity.this)
                            .setTitle(getResources().getString(R.string.permission_required))
                            .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                            .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Marks that onResume must check the permission on return from
                                    // settings.
                                    storagepermission = true;
                                    isPermissionDialogDisplaying =false;
                                    startActivity(intent);

                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.common_alert_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling ends the share because the images cannot be read.
                                    finish();
                                    isPermissionDialogDisplaying =false;

                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                    isPermissionDialogDisplaying = true;

                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(storagePermission)) {
                    // A denial that can still be asked again closes the screen with a toast.
                    Toast.makeText(this, getResources().getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {

        // In the share flow the nested intent is processed on resume if it has not been handled yet.
        if (!isPermissionDialogDisplaying && SharedPreferencesManager.getInstance().getCode() != null && !SharedPreferencesManager.getInstance().getCode().isEmpty()) {
            // Logged-in users get the share processed here only if handleNewIntentExtras has not
            // done it yet.
            if (shareExtensionBoolean && !isShareIntentHandled) {
                handleNewIntentExtras();
            }
        } else if(!isPermissionDialogDisplaying) {
            // Logged-out users in the share extension are sent to email verification on every
            // resume.
            if (shareExtensionBoolean) {
                launchEmailVerificationActivity();
            }
        }
        // On return from settings: granted reprocesses the share, still denied finishes.
        if(storagepermission && (ContextCompat.checkSelfPermission(WritePostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)){
            handleNewIntentExtras();
            storagepermission =false;
        }else if(storagepermission && (ContextCompat.checkSelfPermission(WritePostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)){
                this.finish();
        }
        // The files label is refreshed on every resume; with no files the row is hidden.
        if (attachedFiles.size() > 0) {
            if (attachedFiles.size() > 1) {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " "
                        + getResources().getString(R.string.common_attached_file_plural) + " (" + attachedFiles.size() + ")");
            } else {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " "
                        + getResources().getString(R.string.common_attached_file_sigular) + " (" + attachedFiles.size() + ")");
            }
        } else {
            attachedfilesLinearLayout.setVisibility(View.GONE);
        }


        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // enable keyboard on Touch event
        postCommentEditText.requestFocus();
        // A touch not consumed by a child view focuses the editor and opens the keyboard once the
        // view has processed the event.
        postCommentEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) postCommentEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                postCommentEditText.requestFocus();
                imm.showSoftInput(postCommentEditText, 0);

            }
        });

        // Returns true so the touch counts as handled.
        return true;
    }

    @Override
    public void postFromDialogCallback() {
        // Confirm from the no-mentions dialog; posts the raw text only when online.
        if(MyUtility.isConnected()) {
            postFeed(postCommentEditText.getText().toString());
        }else{
            showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
        }
    }

    public void registerCachedMentionObserver() {
        cachedMentionListObserver = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfItems) {

                // Recent mentions from the cache replace the suggestion list; an empty or null
                // cache hides the list.
                if (listOfItems != null && listOfItems.size() > 0) {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();

                    }
                    listOfMentions.addAll(listOfItems);
                    showMentionLayout();
                    // Announces loaded suggestions for accessibility, which the topic cache
                    // observer does not do.
                    setAccessibilityEvent();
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

    public void registerCachedTopicObserver() {
        cachedTopicsListObserver = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfItems) {

                if (listOfItems != null && listOfItems.size() > 0) {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();

                    }
                    listOfMentions.addAll(listOfItems);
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

    public void registerFileObserver() {

        fileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // Cleared on any response, so the button helpers can act again.
                isFileUploading = false;
                // Success goes to handleHTTPSuccessNetwork, API errors to handleAPIErrorNetwork;
                // other response types are ignored.
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    handleHTTPSuccessNetwork((APISuccessResponse) networkResponse.getNetworkResposnse());
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse errorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    handleAPIErrorNetwork(errorResponse);
                }

            }
        };
    }

    public void registerFileProcess() {

        uploadFileAttachmentViewModel.progressUpdate.observe(this, new Observer<Pair>() {
            @Override
            public void onChanged(Pair pair) {
                // Pair holds the unique id and a Float percent, e.g. ("photo.jpg1234", 42.0).
                String uniqueID = (String) pair.first;

                for (int i = 0; i < imageAttachments.size(); i++) {

                    if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(uniqueID)) {
                        ImageAttachment imageAttachment = imageAttachments.get(i);
                        Float progress = (Float) pair.second;

                        // The started flag is set only for values strictly between 0 and 100; the
                        // percent is stored in every case.
                        if(progress > 0 && progress < 100){
                            imageAttachment.setUploadingStarted(true);

                        }
                        imageAttachment.setProgress(progress);
                        imageAttachments.set(i, imageAttachment);
                        imagesAdapter.notifyDataSetChanged();

                    }

                }

            }
        });

    }

    public void registerHashTopicMentionObserver() {


        observerHashMentionData = new Observer<HashTopicMention>() {
            @Override
            public void onChanged(HashTopicMention hashTopicMention) {
                // Results are used only when at least one character follows the # and the reply
                // holds items.
                if(hashEnd-hashStart>=1 && hashTopicMention != null && hashTopicMention.getResult() != null && hashTopicMention.getResult().getListOfItems()!= null && hashTopicMention.getResult().getListOfItems().size()>0)
                {
                    if (listOfMentions != null)
                    {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();

                    }

                    // Data doesn't have type here. hardcoding topics for types
                    for(int i=0;i< hashTopicMention.getResult().getListOfItems().size();i++) {
                        // Topic results are converted to suggestion items typed "topics" so
                        // setSelectedMention takes the topic branch.
                        com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem temp =new com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem();
                        temp.setName(hashTopicMention.getResult().getListOfItems().get(i).getName());
                        temp.setUrl(hashTopicMention.getResult().getListOfItems().get(i).getUrl());
                        temp.setId(hashTopicMention.getResult().getListOfItems().get(i).getTopic_id());
                        temp.setListType("topics");
                        listOfMentions.add(temp);

                    }

                    // listOfMentions is replaced by the list getSortedList returns, ordered by how
                    // well each name matches topicMentionString.
                    listOfMentions = (ArrayList) SortCollectionBasedonMatch.getSortedList(listOfMentions,topicMentionString);
                    showMentionLayout();
                } else
                {
                    // Only a successful call with no items is remembered as an empty query;
                    // failures are not.
                    if (hashTopicMention != null && hashTopicMention.isAPICallSuccessful()){
                        noMatchingSuggestionHolder.setTopicNoSuggestionString(topicMentionString);
                    }
                    if (listOfMentions != null)
                    {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                }

            }
        };
    }

    public void registerMentionObserver() {

        observerMentionData = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {

            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> getMentionPeopleAndSiteData) {
                // Same rule for people: at least one character after the @ and a non-empty list.
                if (mentionEnd-mentionStart>=1 && getMentionPeopleAndSiteData != null && getMentionPeopleAndSiteData.size() > 0) {

                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    listOfMentions.addAll(getMentionPeopleAndSiteData);
                    showMentionLayout();
                    setAccessibilityEvent();
                } else {
                    // A non-null empty list records the query as empty; a null result does not.
                    if (getMentionPeopleAndSiteData != null){
                        noMatchingSuggestionHolder.setPeopleOrSiteNoSuggestionsString(mentionString);
                    }
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                }
            }
        };
    }

    public void registerShareContentObserver() {

        shareContentObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // Cleared for each post attempt, so the next tap re-checks for mentions.
                isPostHasMention = false;
                dialogUtil.hideTranslucentDialog();
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {

                    ShareContentEvent shareContentEvent = new ShareContentEvent();
                    shareContentEvent.setContentType(sharedPostType);
                    shareContentEvent.setContentId(sharedPostContentID);
                    // Other screens learn about the share through ShareContentEventBus before this
                    // one closes.
                    ShareContentEventBus.getBusInstance().sendEvent(shareContentEvent);
                    sendMixPanelEvent(MixPanelEvents.postCreate,sharedPostContentID);
                    finish();

                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {

                    APIErrorResponse errorResposnse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    // The error message is shown in the generic dialog and the screen stays open.
                    handleAPIError(errorResposnse.getMessage());
                }

            }
        };
    }

    public void registerShareContentViewModel() {
        shareContentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("shareContent")).get(ShareContentViewModel.class);
        // The observer must exist before it is attached on the next line.
        registerShareContentObserver();
        shareContentViewModel.fetchValueFromRepository().observe(this, shareContentObserver);
    }

    public void registerUploadFileAttachmentViewModel() {
        uploadFileAttachmentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("uploadFileAttachmentRepository")).get(UploadFileAttachmentViewModel.class);
        registerFileObserver();
        registerFileProcess();
        // Registered after registerFileObserver has created fileObserver.
        uploadFileAttachmentViewModel.fetchValueFromRepository().observe(this, fileObserver);
    }
    //handle  Success of TipTap Post
    public void registerWritePostViewModel() {
        // The writePost response handler: resets the mention flag, re-enables the button, hides
        // the dialog, then handles success or shows an error dialog.
        writePostViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("writePostRepository")).get(WritePostViewModel.class);
        writePostObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {

                if (WritePostActivity.this != null) {
                    isPostHasMention = false;
                    enablePostButton();
                    dialogUtil.hideTranslucentDialog();
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        com.oblalin.aurora.zeus.model.feed.ListOfItem listOfItem = (com.oblalin.aurora.zeus.model.feed.ListOfItem) networkResponse.getNetworkResposnse().getResponseData();
                        handleHTTPSuccess(listOfItem);
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse errorResposnse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIError(errorResposnse.getMessage());
                    } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                        HttpErrorResponse errorResposnse = (HttpErrorResponse) networkResponse.getNetworkResposnse();
                        // HTTP errors show the dialog with an empty description.
                        handleAPIError("");
                    }
                }
            }
        };

        writePostViewModel.fetchValueFromRepository().observe(this, writePostObserver);
    }

    @Override
    public void removeImage(int position) {
        try {

            // The upload entry is removed first, using the id at this position, then the
            // thumbnail.
            if (imageAttachments.size() > 0 && imageAttachments.size() >= position) {

                removeFromUploadList(imageAttachments.get(position).getUniqueId());
                imageAttachments.remove(position);
                imagesAdapter.notifyItemRemoved(position);

                // The strip is hidden once no thumbnail remains; exceptions are logged.
                if (imageAttachments.size() == 0) {
                    photosLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e){
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }


    }

    @Override
    public void retryImage(String uniqueID) {

        // Looks up the entry by id and hides the button while it is retried.
        for (int i = 0; i < listMediaFileItems.size(); i++) {
            if (listMediaFileItems.get(i).getUniqueId().equalsIgnoreCase(uniqueID)) {
                disalePostButton_Hide();
                if (listMediaFileItems.get(i).isImage() || listMediaFileItems.get(i).isVideo()) {
                    for (int j = 0; j < imageAttachments.size(); j++) {

                        if (uniqueID.equalsIgnoreCase(imageAttachments.get(j).getUniqueId())) {
                            // A video is retried through videoMediaManager.checkRetryImage; an
                            // image runs compression and upload again from its attachment Uri.
                            if (imageAttachments.get(j).isVideo()) {
                                ImageAttachment imageAttachment = imageAttachments.get(j);
                                imageAttachment.setUploadingFailed(false);
                                imageAttachment.setUploading(false);
                                imageAttachments.set(j, imageAttachment);
                                imagesAdapter.notifyItemChanged(j);
                                videoMediaManager.checkRetryImage(listMediaFileItems.get(i));
                                break;
                            }
                            ImageAttachment imageAttachment = imageAttachments.get(j);
                            imageAttachment.setUploadingFailed(false);
                            imageAttachment.setUploading(false);
                            imageAttachments.set(j, imageAttachment);
                            imagesAdapter.notifyItemChanged(j);
                            uploadFileWithRequiredCompression(listMediaFileItems.get(i) ,false,Uri.parse(listMediaFileItems.get(i).getAttachmentUri()));
                            break;
                        }
                    }
                }

            }
        }


    }

    @Override
    public void selectFromPhotos() {

        MediaSelector.INSTANCE.selectFromPhotos(this,null,true);
    }

    @Override
    public void selectPhotosVideo() {
        MediaSelector.INSTANCE.selectPhotosVideo(this,null,true);

    }

    /**
     * The edit text reports the range of the typed # query; setSelectedMention replaces this
     * range.
     */
    @Override
    public void setHashStartandEnd(int start, int end) {
        this.hashStart = start;
        this.hashEnd=end;
    }

    @Override
    public void setMentionStartandEnd(int start, int end) {
        this.mentionEnd = end;
        this.mentionStart = start;
    }

    @Override
    public void setSelectedMention(AuthoredBy selectedObject) {

        // Puts the chosen suggestion into the text as a link with a span, records it in the
        // recent-items cache and the edit text's count map, and appends it to userMentionedList.
        llAttachmentAndPostContainer.setVisibility(View.VISIBLE);
        String mentionedAttaWithSignature = "";
        boolean mentionTypeTopics = true;
        try {

            // Set before the splice so the suggestion callbacks triggered by the edit do not start
            // a new query.
            isMentionComplete = true;
            userMentionedList.add(selectedObject);
            // The type decides the prefix: "topics" gives "#", anything else "@".
            if (selectedObject.getType().equalsIgnoreCase("topics")) {


                RecentTopics temp = new RecentTopics();
                temp.setUserId(selectedObject.getUserId());
                temp.setUrl(selectedObject.getUrl());
                temp.setType(selectedObject.getType());
                temp.setName(selectedObject.getName());
                temp.setImg(selectedObject.getImg());
                temp.setId(selectedObject.getId());
                temp.setDate(new Date());
                // Counts how many times each topic name is used; the map size is what TOPICS_LIMIT
                // caps.
                if (postCommentEditText.getTopicsMap().containsKey(selectedObject.getName()) && ((Integer) postCommentEditText.getTopicsMap().get(selectedObject.getName())) > 0) {
                    postCommentEditText.getTopicsMap().put(selectedObject.getName(), ((Integer) postCommentEditText.getTopicsMap().get(selectedObject.getName())) + 1);
                } else {
                    postCommentEditText.getTopicsMap().put(selectedObject.getName(), 1);
                }

                // Stored in the recent topics table for the cached suggestions.
                mentionsViewModel.insertTopic(temp);


                selectedObject.setMentionLength(selectedObject.getName().length());
                selectedObject.setDate(new Date());
                postCommentEditText.setUserMentionedList(userMentionedList);
                mentionedAttaWithSignature = "#" + selectedObject.getName();
                // The watcher is removed before replaceTextViewEdit and restored by
                // setMentionSpan.
                postCommentEditText.removeTextChangedListener();


                // Replaces the typed query between hashStart and hashEnd with a link followed by a
                // space. Spaces in the name become &nbsp; so a multi-word topic stays one link.
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText, "<a href='" + selectedObject.getUrl() + "'>" + mentionedAttaWithSignature.replace(" ", "&nbsp;") + "</a>" + " ", hashStart, hashEnd);

                //Set the special span of mentions
                setMentionSpan(hashStart - 1 , hashStart + selectedObject.getName().length(), mentionedAttaWithSignature);

                // Cursor after the name and the trailing space, e.g. hashStart 4 and "devops" give
                // position 11, with the span from 3 to 10.
                postCommentEditText.setSelection(hashStart + selectedObject.getMentionLength() + 1);
                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());

            } else {
                mentionTypeTopics = false;
                // The first people mention ever chosen clears the stored recent mentions once; the
                // preference flag then stays set.
                if (!SharedPreferencesManager.getInstance().getMentionSelected()) {
                    mentionsViewModel.deleteMention();
                }
                SharedPreferencesManager.getInstance().setIsMentionSelected(true);


                RecentMentions temp = new RecentMentions();
                temp.setUserId(selectedObject.getUserId());
                temp.setUrl(selectedObject.getUrl());
                temp.setType(selectedObject.getType());
                temp.setName(selectedObject.getName());
                temp.setImg(selectedObject.getImg());
                temp.setId(selectedObject.getId());
                temp.setDate(new Date());
                temp.setIsPrivateSite(selectedObject.getIsPrivateSite());

                //store mentions/topics in map of edit box
                if (postCommentEditText.getMentionsMap().containsKey(selectedObject.getName()) && ((Integer) postCommentEditText.getMentionsMap().get(selectedObject.getName())) > 0) {
                    // Repeat mentions of a name increase its count without growing the map, so the
                    // 25 limit counts distinct names.
                    postCommentEditText.getMentionsMap().put(selectedObject.getName(), ((Integer) postCommentEditText.getMentionsMap().get(selectedObject.getName())) + 1);
                } else {
                    postCommentEditText.getMentionsMap().put(selectedObject.getName(), 1);
                }

                // Stored in the recent mentions table.
                mentionsViewModel.insertMention(temp);

                selectedObject.setMentionLength(selectedObject.getName().length());
                selectedObject.setDate(new Date());
                postCommentEditText.setUserMentionedList(userMentionedList);
                mentionedAttaWithSignature = "@" + selectedObject.getName();
                postCommentEditText.removeTextChangedListener();


                // Spaces become non-breaking spaces so a multi-word name stays inside one link.
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText, "<a href='" + selectedObject.getUrl() + "'>" + mentionedAttaWithSignature.replace(" ", "&nbsp;") + "</a>" + " ", mentionStart, mentionEnd);

                //Set the span of mentions
                setMentionSpan( mentionStart - 1 , mentionStart + selectedObject.getName().length(), mentionedAttaWithSignature);

                // Cursor placed after the name and its trailing space, as for topics.
                postCommentEditText.setSelection(mentionStart + selectedObject.getMentionLength() + 1);
                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());

            }

            hideMentionLayout();

        } catch (Exception e) {
            // On any failure the name is converted from HTML and the span and cursor are placed
            // using hashStart.
            PicassoImageGetter imageGetter = new PicassoImageGetter();
            imageGetter.setText(postCommentEditText, this);
            String string = "";
            if (mentionTypeTopics) {
                string = "#" + Html.fromHtml(selectedObject.getName(), imageGetter, new MyTagHandler());
            } else {
                // For people the mention start is copied into hashStart, overwriting the topic
                // range.
                hashStart = mentionStart;
                string = "@" + Html.fromHtml(selectedObject.getName(), imageGetter, new MyTagHandler());
            }
            // A start of 0 is raised to 1 so that hashStart - 1 is not negative.
            if (hashStart == 0) {
                hashStart++;
            }
            setMentionSpan (hashStart - 1 , hashStart + string.length(), string);
            postCommentEditText.setSelection(hashStart + string.length());
            postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());

            hideMentionLayout();
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }

    }

    @Override
     public void showOfflineMode() {
         // Cancels a pending hide so the offline text stays visible.
         handler.removeCallbacks(hideOfflineRunnable);
         // Cleared so the button helpers can act while offline.
         isFileUploading = false;
         SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
         textViewOfflineText.setVisibility(View.VISIBLE);
         textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
         textViewOfflineText.setText(getResources().getString(R.string.common_offline));
     }

    @Override
    public void showOnlineMode() {
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        // Banner hides itself after 2000 ms.
        activateOnlineMode();
    }

    @Override
    public void startCameraIntent() {
        MediaSelector.INSTANCE.startCameraIntent(this,null);
    }

    @Override
    public void startCameraVideoIntent() {
        MediaSelector.INSTANCE.startCameraVideoIntent(this,null);
    }



    @Override
    public void clickedLink(String link, int position) {
    }

    @Override
    public void increaseBottomMargin(int increaseHeight) {

    }

    @Override
    public void canceled(String from) {

    }

    @Override
    public void updateMediaProgress(MediaFileItems attachedImagesFile) {
        for (int i = 0; i < imageAttachments.size(); i++) {

            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(attachedImagesFile.getUniqueId())) {
                ImageAttachment imageAttachment = imageAttachments.get(i);
                // Maps the video manager's upload state onto the thumbnail: uploaded sets the
                // flag, uploadingMedia sets started and progress, getKs sets started only.
                if (attachedImagesFile.getMediaUploadState() != null
                        && attachedImagesFile.getMediaUploadState() instanceof MediaUploadState.uploaded) {

                    imageAttachment.setUploaded(true);

                }else if (attachedImagesFile.getMediaUploadState() != null
                        && attachedImagesFile.getMediaUploadState() instanceof MediaUploadState.uploading) {

                    MediaUploadState.uploading uploadState = (MediaUploadState.uploading) attachedImagesFile.getMediaUploadState() ;

                    if(uploadState.getMediaInterMediateState() instanceof MediaInterMediateState.uploadingMedia) {
                        imageAttachment.setUploadingStarted(true);
                        MediaInterMediateState.uploadingMedia uploadingMedia = (MediaInterMediateState.uploadingMedia) uploadState.getMediaInterMediateState() ;
                        imageAttachment.setProgress(uploadingMedia.getProgress());
                    }

                    if(uploadState.getMediaInterMediateState() instanceof MediaInterMediateState.getKs) {
                        imageAttachment.setUploadingStarted(true);
                    }
                }
                imageAttachments.set(i, imageAttachment);
                imagesAdapter.notifyDataSetChanged();

            }

        }

    }

    @Override
    public void uploadFileFailed(MediaFileItems attachedImagesFile) {
        for (int i = 0; i < imageAttachments.size(); i++) {

            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(attachedImagesFile.getUniqueId())) {
                ImageAttachment imageAttachment = imageAttachments.get(i);

                 // Marks the thumbnail failed so its retry control can call retryImage.
                 imageAttachment.setUploadingFailed(true);
                imageAttachments.set(i, imageAttachment);
                imagesAdapter.notifyDataSetChanged();
                break;
            }
        }
        // Moves the video queue on to its next item.
        videoMediaManager.checkNextItem();

    }

    public void uploadFileWithRequiredCompression(MediaFileItems attachedImagesFile, boolean isCapturedFromCamera,Uri filePath) {
        // From here until a response arrives, enablePostButton and disablePostButton do nothing.
        isFileUploading = true;
        String type =  FileUtil.getMimeType(WritePostActivity.this,filePath);
        // Videos go to videoMediaManager's queue, images through ImageCompressor, any other file
        // through attachmentFileCompress.
        if(attachedImagesFile.isVideo()){
              videoMediaManager.addUploadFile(attachedImagesFile);
        }else if(attachedImagesFile.isImage()) {
            ImageCompressor imageCompressor = new ImageCompressor();
            // Compressed output keeps the format chosen from the MIME type, in a new temporary
            // file.
            String extension = imageCompressor.getImageFormat(type);

            File temporaryFile = FileUtil.createTemporaryFile(extension);
            String filePathCompressed = temporaryFile.getPath();

            // Compression runs on the io scheduler and the result arrives on the main thread, then
            // the compressed file is uploaded.
            compositeDisposable.add( imageCompressor.compressToFileAsFlowable(
                    this,
                    filePath,
                    type,
                    filePathCompressed)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                                   @Override
                                   public void accept(File file) {
                                       for (int i = 0; i < imageAttachments.size(); i++) {

                                           if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(attachedImagesFile.getUniqueId())) {
                                               ImageAttachment imageAttachment = imageAttachments.get(i);
                                               imageAttachment.setUploadingStarted(true);
                                                // Progress reset to 0 and marked started before the
                                                // upload itself begins.
                                                imageAttachment.setProgress(0);
                                               imageAttachments.set(i, imageAttachment);
                                               imagesAdapter.notifyDataSetChanged();
                                               break;

                                           }

                                       }
                                       // The progress and result of this upload come back through
                                       // progressUpdate and fileObserver.
                                       uploadFileAttachmentViewModel.getUploadResponse(file, attachedImagesFile);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) {
                                       isFileUploading = false;
                                       // A failed image is reported as an image failure so its
                                       // thumbnail shows the failed state.
                                       FileResultResponse failedFile = new FileResultResponse("", "");
                                       failedFile.setUniqueId(attachedImagesFile.getUniqueId());
                                       failedFile.setImage(true);
                                       errorOccuredWhileUploading(failedFile);
                                   }
                              }));

        }else {

            new Handler(Looper.myLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The file at the attachment Uri is prepared on the io scheduler; its path
                    // comes back as a string.
                    FileAttachmentPath.INSTANCE.attachmentFileCompress(WritePostActivity.this,Uri.parse(attachedImagesFile.getAttachmentUri()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<String>() {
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
                                    // A failure is reported as non-image, so the file row gets the
                                    // error flag and the error icon shows.
                                    isFileUploading = false;
                                    FileResultResponse failedFile = new FileResultResponse("", "");
                                    failedFile.setUniqueId(attachedImagesFile.getUniqueId());
                                    failedFile.setImage(false);
                                    errorOccuredWhileUploading(failedFile);
                                }

                                @Override
                                public void onNext(String s) {
                                    // Uploads the prepared file under the same entry.
                                    uploadFileAttachmentViewModel.getUploadResponse(new File(s), attachedImagesFile);
                                }
                            });
                }
            });
        }
    }

    @Override
    public void uploadedFileSucessfully(MediaFileItems attachedImagesFile) {
        isFileUploading=false;
        // The finished video leaves the queue and the next queued video starts.
        videoMediaManager.removeFileUploaded(attachedImagesFile);
        videoMediaManager.checkNextItem();
        for(int i=0;i<listMediaFileItems.size();i++) {
            if (listMediaFileItems.get(i).getUniqueId().equalsIgnoreCase(attachedImagesFile.getUniqueId())) {
                // The manager's copy replaces the entry; it carries the video object, so
                // isAllFilesUploaded counts it as uploaded.
                listMediaFileItems.set(i, attachedImagesFile);
                // The event sends the entry id as video_id and the size as text under video_size.
                sendMixPanelEventFileCreate(MixPanelEvents.postCreateVideoAttach, attachedImagesFile.getEntryId() ,""+attachedImagesFile.getSize());

            }
        }
        updateMediaProgress(attachedImagesFile);
        // Re-checks the button after the thumbnail shows the uploaded state.
        isAllFilesUploaded();
    }

    private void sendMixPanelEvent ( MixPanelEvents eventName,String contentID,String contentType){
        JSONObject param=new JSONObject();
        try {
            // The content type is lowercased and then passed through MyUtility.capitalize before
            // it is sent.
            param.put("content_type",MyUtility.capitalize(contentType.toLowerCase()));
            param.put("content_id",contentID);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventName,param);

    }
}
