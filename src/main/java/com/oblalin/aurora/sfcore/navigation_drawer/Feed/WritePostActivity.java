/*
 * Runs the compose screen for a feed post, a content comment, a share of an existing content item,
 * or text and images shared in from another app. Typing @ or # calls getMentionedData or
 * getMentionedTopic, which fill a suggestion panel from the network or a cache; a pick becomes a
 * link span and an entry in userMentionedList. Each attachment shares a uniqueId across
 * listMediaFileItems, which tracks upload state, and imageAttachments or attachedFiles, which
 * drive the thumbnail strip and the file counter. isAllFilesUploaded turns upload results and
 * edits into the post button state, and posting goes through WritePostViewModel or
 * ShareContentViewModel.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.Manifest;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.eventbus.VerifyEmailScreenEventBus;
import com.oblalin.aurora.commons.eventbus.VerifyEventBusModel;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.AttachFilesUtils;
import com.oblalin.aurora.sfcore.Model.feed.fileUpload.FileUpload;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.zeus.bus.event.FileUploadEvent;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.event.ShareContentEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.ShareContentEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FileUploadSuccessEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.HomeFeedPostResponse;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.MentionPeopleNewAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.FilesCategoryListing;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachmentPath;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.objector.MediaSelector;
import com.oblalin.aurora.sfcore.update.model.MediaInterMediateState;
import com.oblalin.aurora.sfcore.update.model.MediaUploadState;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.BalloonUtils;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.FileUtil;
import com.oblalin.aurora.sfcore.utils.KeyboardUtils;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.compressor.ImageCompressor;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.zeus.utils.matchpercentage.SortCollectionBasedonMatch;
import com.oblalin.aurora.sfcore.utils.spans.MentionSpan;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.MentionsViewModel;
import com.oblalin.aurora.sfcore.viewmodels.ShareContentViewModel;
import com.oblalin.aurora.sfcore.viewmodels.UploadFileAttachmentViewModel;
import com.oblalin.aurora.sfcore.viewmodels.WritePostViewModel;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;


import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Acts as the callback target for the thumbnail adapter, the mention editor and its suggestion
 * adapter, link clicks, dialogs and VideoMediaManager upload state, so many of its public methods
 * are entered from those collaborators rather than from its own code. The three attachment lists
 * are kept in step by uniqueId, and upload results, retries and removals match entries across the
 * lists by that id.
 */
public class WritePostActivity extends BaseActivity implements RecyclerViewDataAdapter.ImageCallBack, View.OnClickListener, PostMentionTopicEditText.MentionCallbacks, ExpandCollapseTextView.LinksClickInterface, MentionPeopleNewAdapter.MentionSelection, DialogUtil.CallBackDialogUtil, UploadMediaState {

    TextView postButton, attachedFileTextView, textViewOfflineText, siteName;
    TextView title, tvPrivateSiteTitle, tvSharedPostTitle, tvSharedPostType;
    ImageView plusIcon, profilePic, errorFileUpload, tvMentionIcon;
    PostMentionTopicEditText postCommentEditText;
    LinearLayoutManager mLayoutManager;
    LinearLayout llMentionsContainer, privatesitelayoutComplete;
    MentionPeopleNewAdapter mentionPeople_site_adapter;
    RecyclerView rvMentions;
    LinearLayout llProgressContainerMentionSuggestion,llAttachmentAndPostContainer;
    /**
     * Set when a suggestion is picked and cleared by hideMentionLayout at the end of
     * setSelectedMention; while it is true, getMentionedData skips both the mention limit dialog
     * and the network lookup, so editor callbacks that arrive during the text replacement do not
     * start a new search.
     */
    boolean isMentionComplete = false;
    RelativeLayout rl_write_post, attachedIconsLayout, privatesitelayout, writepost_parentview;

    LinearLayout photosLayout, attachedfilesLinearLayout;
    RecyclerView images_recycler_view;
    RecyclerViewDataAdapter imagesAdapter;
    /**
     * Thumbnail models for images and videos, given to imagesAdapter in init, so adapter positions
     * are indexes into this list; upload results find their thumbnail by uniqueId.
     */
    ArrayList<ImageAttachment> imageAttachments;
    /**
     * Non-media attachments, shown only as a count in attachedFileTextView and handed as JSON to
     * AttachedFiles_Activity; also holds remote files picked through FilesCategoryListing, which
     * arrive with a server id.
     */
    public List<ListOfItem> attachedFiles;
    /**
     * Request codes checked in onActivityResult for camera photo and camera video results, which
     * read the output URIs that MediaSelector keeps.
     */
    private static final int CAMERA_IMAGES_REQUEST = 0x100;
    private static final int CAMERA_VIDEO_REQUEST = 0x101;
    /**
     * Suggestions the user picked, people and topics alike; handed to the editor, rewritten into
     * markup by getPostHomeFeedTextBodyString and sent with the post or share request.
     */
    List<AuthoredBy> userMentionedList = new ArrayList<>();
    ProgressBar postButtonProgressbar;
    /**
     * Set when an upload starts and cleared by upload responses, failures and offline mode; while
     * it is set, enablePostButton and disablePostButton return without changing anything, so the
     * button keeps whatever state it was last given.
     */
    boolean isFileUploading = false;
    /**
     * Cap on imageAttachments plus attachedFiles enforced by checkTotalFile; the plus icon
     * separately compares listMediaFileItems against a literal 10.
     */
    int file_imageUploadLimit = 10;

    ProgressBar progress_showMoreReplies;
    /**
     * Read from the content_id extra in onCreate and passed to writePost and to the placeholder
     * item; stays null when the extra is absent.
     */
    String contentID = null;
    /**
     * Remembers queries that returned no suggestions; getMentionedData and getMentionedTopic ask
     * isToLoadSuggestion before each network lookup and stop when it reports that no fetch is
     * needed.
     */
    private NoMatchingSuggestionHolder noMatchingSuggestionHolder;
    DialogUtil dialogUtil = new DialogUtil();
    BalloonUtils balloonUtils = new BalloonUtils();
    /**
     * Extra keys and values shared with launchForSharingContent and the screens that open this
     * one: COMING_FROM holds the parent screen name, and SHARE_PAGE as its value switches the
     * screen into the shared-content flow.
     */
    public static final String SHARE_PAGE = "sharePage";
    public static final String COMING_FROM = "coming_form";
    public static final String CONTENT_ID = "content_id";
    public static final String siteObject = "siteobject";
    /**
     * MENTIONS_LIMIT is checked against the size of the editor's mentions map, which is keyed by
     * name; TOPICS_LIMIT caps the topics map the same way and is also the page size for topic
     * lookups.
     */
    private final static int MENTIONS_LIMIT = 25;
    private final static int TOPICS_LIMIT = 10;
    private View sharedPost;
    /**
     * Request code for the READ_EXTERNAL_STORAGE prompt raised by handleShareImage and answered in
     * onRequestPermissionsResult.
     */
    private static final int IMAGE_SHARE_PERMISSION_REQUEST_CODE = 1;
    private static final int ZERO_INDEX = 0;
    private String mentionString;
    /**
     * siteId comes from the siteId extra and goes to writePost; originalSiteId is passed to
     * VideoMediaManager in onCreate; chattergroupSiteId is set only from the site object in the
     * siteFeed branch of handleTitleBaseonParentScreen. All three start empty.
     */
    String siteId = "", originalSiteId = "", chattergroupSiteId = "";
    TextView tvDay, tvMonth;
    private View llDateLayout;
    private TextView tvSharedPostCategoryandDate;
    private String sharedContentURL, sharedContentURLName, sharedPostStartsAt;
    private String sharedPostDate, sharedPostTitle, sharedPostSiteName, sharedPostAutherName, sharedPostThumbnail, sharedPostContentID, contentTypeString = "";
    private String topicMentionString;
    private ImageView ivSharedPost_placeholder;
    /**
     * hashStart/hashEnd and mentionStart/mentionEnd are the editor positions of the query being
     * typed, set through setHashStartandEnd and setMentionStartandEnd; the network observers show
     * suggestions only when end minus start is at least 1, and setSelectedMention replaces that
     * range.
     */
    private int hashStart;
    private int hashEnd;
    private ContentEnum sharedPostType;
    private int mentionStart;
    private int mentionEnd;
    private ImageView ivSharedPost;
    /**
     * Set in handleTitleBaseonParentScreen when the key extra wraps a SEND or SEND_MULTIPLE
     * intent; turns the analytics source into external_share and is passed to writePost and the
     * placeholder item.
     */
    private boolean isExternalShare;
    private boolean isPrivateSiteContent = false;
    private boolean isPostHasMention = false;
    /**
     * Marks a flow that came in through another app's share sheet or through the email
     * verification hand-off. handleNewIntentExtras clears it and sets it again only for a SEND
     * intent with a type; it decides which intent postFeed reads, whether a post success closes
     * the screen, and whether discarding also closes the home task.
     */
    private boolean shareExtensionBoolean = false;
    private UploadFileAttachmentViewModel uploadFileAttachmentViewModel;
    /**
     * True when the device was online at onCreate; onNetworkUnavailable clears it, and
     * onNetworkAvailable shows the connected banner only while it is false.
     */
    boolean alreadyconnected = false;
    /**
     * Built per instance on the application context with MyUtility.imageClient() as downloader.
     * handleShare reuses this instance.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance())
            .downloader(new OkHttp3Downloader(MyUtility.imageClient()))
            .build();

    /**
     * True when COMING_FROM is SHARE_PAGE: postFeed sends through ShareContentViewModel instead of
     * writePost, and disablePostButton leaves the Share button enabled.
     */
    private boolean isSharedPostFlow = false;
    private ShareContentViewModel shareContentViewModel;
    private MentionsViewModel mentionsViewModel;
    /**
     * The observers are built by the register methods that onCreate calls and are reused for every
     * LiveData the mention view model returns, so they must exist before the first editor
     * callback.
     */
    Observer<HashTopicMention> observerHashMentionData;

    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> observerMentionData;
    Observer<NetworkResponse> fileObserver, writePostObserver, shareContentObserver;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedMentionListObserver;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedTopicsListObserver;
    /**
     * Backing list handed to mentionPeople_site_adapter in init; each suggestion observer clears
     * it and notifies before adding fresh results.
     */
    ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentions = new ArrayList<>();
    /**
     * Kept as a Boolean object so null reaches the attachment dialogs when neither the intent nor
     * a site object supplied a value.
     */
    private Boolean canUploadAllFileTypes = null;
    /**
     * Shown while handleUriData resolves picked URIs; onBackPressed does nothing while it is
     * showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Outline backgrounds built in init: the brand colour for the enabled post button and the 80
     * variant for the disabled one.
     */
    GradientDrawable d_btnBollow, d_btnBollow_disabled;

    private WritePostViewModel writePostViewModel;
    /**
     * Holds image compression jobs and the event-bus subscriptions; all of them are disposed in
     * onDestroy, so their results stop arriving after the activity is gone.
     */
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    private View  transparentView;
    View lineSeperatorMentionTop;
    ExpandCollapseTextView expandCollapseTextViewComment;

    /**
     * Upload state per attachment and the list sent with the post: an entry counts as uploaded
     * once it has a file id or a video file object, and isAllFilesUploaded reads it to drive the
     * post button.
     */
    List<MediaFileItems> listMediaFileItems;

    /**
     * The shared VideoMediaManager.INSTANCE, initialised in onCreate with this activity as its
     * UploadMediaState listener; videos are queued there and their progress, success and failure
     * arrive through the UploadMediaState methods below.
     */
    private VideoMediaManager videoMediaManager;

    /**
     * Batch error flags set while picked URIs resolve; showErrorDialog reports them once
     * pendingUriCount, the number of URIs passed to handleUriData and not yet resolved, drops to
     * zero.
     */
    private boolean isFileExtensionNotSupported;
    private boolean isShowSizeGreater;
    private int pendingUriCount = 0;

    /**
     * Last keyboard visibility reported by the toggle listener, reused by onConfigurationChanged
     * on tablets in landscape.
     */
    private boolean keyboardOpen = false;
    /**
     * True while the go-to-settings dialog for a denied storage permission is on screen; onResume
     * skips share handling and the email verification hand-off during that time.
     */
    boolean isPermissionDialogDisplaying = false;
    /**
     * Whether the current intent's share payload has been handled; reset by onNewIntent and
     * checked by onResume so a pending share is handled once.
     */
    private boolean isShareIntentHandled = false;

    /**
     * Static, so its value is seen by whichever instance resumes after the settings screen: set
     * when the user opens app settings from the denial dialog, checked in onResume and cleared in
     * onDestroy.
     */
    public static boolean storagepermission ;


    /**
     * Hides the connected banner 2000 ms after coming back online; showOfflineMode cancels the
     * pending runnable so a late hide cannot remove the offline banner.
     */
    private void activateOnlineMode() {
        handler.postDelayed(hideOfflineRunnable, 2000);
    }

    /**
     * Kept as one instance so handler.removeCallbacks can cancel exactly the hide that
     * activateOnlineMode scheduled.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        public void run() {
            hideOfflinemode();
        }
    };

    /**
     * Adds a local file chosen through the files picker once its descriptor has been resolved. A
     * null descriptor gives the not-supported toast, and a URI already in listMediaFileItems is
     * ignored without any message.
     */
    private void attachmentFile(Uri imageUri, UriFileDescriptor filepath) {

        ListOfItem listOfItem = new ListOfItem();

        if (filepath != null) {

            if (!checkIfLocalFileAlreadyAdded(imageUri)) {

                boolean isImage = false;
                boolean isVideo = false;

                // A URI accepted by FileUtil.isGooglePhotosUri counts as an image whatever its
                // MIME type; image entries use the URI itself as their thumbnail URL.
                if (FileUtil.isGooglePhotosUri(imageUri) || MyUtility.checkIfImage(FileUtil.getMime(this, imageUri))) {
                    isImage = true;
                    listOfItem.setIsImage(true);
                    listOfItem.setImgTHUMB240BY180URL(imageUri.toString());
                } else {
                    listOfItem.setIsImage(false);
                }

                String fileExtension = filepath.getFileExtenstion();
                Long fileSize = filepath.getFileSize();

                listOfItem.setType(fileExtension);
                // A file is treated as video only when native video is enabled for the user and
                // VideoMediaManager recognises the extension; otherwise it travels as a plain
                // file.
                if (SharedUserPreferencesManager.getInstance().getNativeVideoEnabled() && videoMediaManager.checkIfVideo(fileExtension)) {
                    listOfItem.setIsVideo(true);
                    isVideo = true;
                } else {
                    listOfItem.setIsVideo(false);
                }


                // Oversized videos are rejected before anything is added, so the lists and the
                // button state stay untouched.
                if (isVideo && videoMediaManager.isFileSizeGreater(fileSize) ) {
                    showFileSizeErrorDialog();
                    return;
                }

                // The uniqueId joins the file name and the current time in milliseconds, e.g.
                // report.pdf picked at 1234 ms gives report.pdf1234; it links this item, its
                // MediaFileItems entry and any thumbnail.
                String uniqueIdString = filepath.getFileName() + System.currentTimeMillis();

                listOfItem.setTitle(filepath.getFileName());
                listOfItem.setFilepath(filepath.getFilePath());
                listOfItem.setSize((int) filepath.getFileSize());
                listOfItem.setFileType("local");
                listOfItem.setUniqueId(uniqueIdString);


                MediaFileItems attachedFileObject = new MediaFileItems();
                attachedFileObject.setUniqueId(uniqueIdString);
                attachedFileObject.setLocal(true);
                attachedFileObject.setFilePath(filepath.getFilePath());
                attachedFileObject.setImage(isImage);
                attachedFileObject.setVideo(isVideo);
                attachedFileObject.setUriFileDescriptor(filepath);
                // Only images ask for compression; the flag travels with the upload entry.
                attachedFileObject.isCompressionRequired(listOfItem.getIsImage());
                attachedFileObject.setAttachmentUri(imageUri.toString());
                listMediaFileItems.add(attachedFileObject);

                // Images and videos go to the thumbnail strip; everything else goes to the file
                // counter.
                if (attachedFileObject.isVideo() || attachedFileObject.isImage()) {
                    ImageAttachment imageAttachment = new ImageAttachment();
                    imageAttachment.setUrl(imageUri.toString());
                    imageAttachment.setVideo(isVideo);
                    imageAttachment.setVideo(isVideo);
                    imageAttachment.setUploading(false);
                    imageAttachment.setUniqueId(uniqueIdString);
                    imageAttachments.add(imageAttachment);
                    photosLayout.setVisibility(View.VISIBLE);
                    imagesAdapter.notifyItemInserted(imageAttachments.size() - 1);
                } else {
                    attachedFiles.add(listOfItem);
                    attachedfilesLinearLayout.setVisibility(View.VISIBLE);
                }

                // The counter is refreshed for media too, though it counts attachedFiles only; one
                // file picks the singular string, two or more the plural string, each followed by
                // the count in brackets.
                if (attachedFiles.size() > 1) {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" + attachedFiles.size() + ")");
                } else {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) + " (" + attachedFiles.size() + ")");
                }

                // Runs before the upload starts so the button reflects the new pending entry.
                isAllFilesUploaded();

                // Which upload path runs depends on the image and video flags set above.
                uploadFileWithRequiredCompression(attachedFileObject, false, imageUri);

            }

        } else {
            fileNotSupported();
        }

    }

    /**
     * Compares remote file ids case-insensitively and skips entries without an id, so local items
     * still waiting for upload are not compared; any exception is logged and reported as not
     * found.
     */
    private boolean checkIfFileAlreadyAdded(String newAttachedFileId) {
        try {
            if (listMediaFileItems.size() > 0) {
                for (int x = 0; x < listMediaFileItems.size(); x++) {
                    if (listMediaFileItems.get(x).getFileId() != null && !listMediaFileItems.get(x).getFileId().isEmpty()) {
                        if (listMediaFileItems.get(x).getFileId().equalsIgnoreCase(newAttachedFileId)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            BugFenderUtil.logErrorModule(ex);
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Compares the stored attachment URI strings case-insensitively with the new URI's string;
     * entries without a URI are skipped, and any exception is logged and reported as not found.
     */
    private boolean checkIfLocalFileAlreadyAdded(Uri newAttachedFileId) {
        try {
            if (listMediaFileItems.size() > 0) {
                for (int x = 0; x < listMediaFileItems.size(); x++) {
                    if (listMediaFileItems.get(x).getAttachmentUri() != null && !listMediaFileItems.get(x).getAttachmentUri().isEmpty()) {
                        if (listMediaFileItems.get(x).getAttachmentUri().equalsIgnoreCase(newAttachedFileId.toString())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            BugFenderUtil.logErrorModule(ex);
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * responLength is the number of items about to be added, or 0 when one item is added. For a
     * batch the current total must be under the limit and current plus new at most the limit: with
     * 7 attached, 3 more pass (10) and 4 more fail (11) with the limit dialog. For 0 the check
     * passes while the current total is at most the limit.
     */
    private boolean checkTotalFile(int responLength) {
        if (responLength > 0) {
            if ((imageAttachments.size() + attachedFiles.size()) < file_imageUploadLimit ) {
                if (responLength <= file_imageUploadLimit) {
                    if ((imageAttachments.size() + attachedFiles.size() + responLength) <= file_imageUploadLimit) {
                        return true;
                    } else {
                        dialogUtil.attachmentLimit(this);
                    }
                } else {
                    dialogUtil.attachmentLimit(this);
                }
            } else {
                dialogUtil.attachmentLimit(this);
            }
        } else {
            if (imageAttachments.size() + attachedFiles.size() <= file_imageUploadLimit) {
                return true;
            } else {
                dialogUtil.attachmentLimit(this);
            }
        }
        return false;
    }


    /**
     * Adapter callback for a thumbnail's remove action. The upload entry is dropped first by the
     * thumbnail's uniqueId, which hands a video to videoMediaManager.removeUpload and recomputes
     * the button; then the thumbnail itself is removed and the strip hidden once it is empty.
     * Exceptions are logged and leave the lists as they were at that point.
     */
    @Override
    public void removeImage(int position) {
        try {
             if (imageAttachments.size() > 0 && imageAttachments.size() >= position) {
                 removeFromUploadList(imageAttachments.get(position).getUniqueId());
                 imageAttachments.remove(position);
                 imagesAdapter.notifyItemRemoved(position);
                 if (imageAttachments.size() == 0) {
                     photosLayout.setVisibility(View.GONE);
                 }
             }
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
    }

    /**
     * Adapter callback for a failed thumbnail's retry action, looked up by uniqueId. The button
     * goes into its upload state, the thumbnail's failed and uploading flags are cleared, and the
     * work restarts: videos through videoMediaManager.checkRetryImage, images by compressing and
     * uploading again from the stored attachment URI. Entries that are neither image nor video
     * only get the button change.
     */
    @Override
    public void retryImage(String uniqueId) {
        for (int x = 0 ; x < listMediaFileItems.size() ; x ++) {
            if (listMediaFileItems.get(x).getUniqueId().equalsIgnoreCase(uniqueId)) {
                disalePostButton_Hide();
                if (listMediaFileItems.get(x).isImage() || listMediaFileItems.get(x).isVideo()) {
                    for (int y = 0; y < imageAttachments.size(); y++) {
                        if (uniqueId.equalsIgnoreCase(imageAttachments.get(y).getUniqueId())) {
                            if (imageAttachments.get(y).isVideo()) {
                                ImageAttachment imageToUpdate = imageAttachments.get(y);
                                imageToUpdate.setUploadingFailed(false);
                                imageToUpdate.setUploading(false);
                                imageAttachments.set(y, imageToUpdate);
                                imagesAdapter.notifyItemChanged(y);
                                videoMediaManager.checkRetryImage(listMediaFileItems.get(x));
                                break;
                            } else {
                                ImageAttachment imageToUpdate = imageAttachments.get(y);
                                imageToUpdate.setUploadingFailed(false);
                                imageToUpdate.setUploading(false);
                                imageAttachments.set(y, imageToUpdate);
                                imagesAdapter.notifyItemChanged(y);
                                uploadFileWithRequiredCompression(listMediaFileItems.get(x), false, Uri.parse(listMediaFileItems.get(x).getAttachmentUri()));
                                break;
                            }
                        }
                    }
                }

            }
        }
    }

    public void fileNotSupported(){
        Toast.makeText(this,getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show();
    }

    /**
     * Attachment-menu callbacks delegate to MediaSelector; the picked or captured media comes back
     * through onActivityResult.
     */
    @Override
    public void selectFromPhotos() {
        MediaSelector.INSTANCE.selectFromPhotos(this, null, true);
    }

    @Override
    public void selectPhotosVideo() {
        MediaSelector.INSTANCE.selectPhotosVideo(this, null, true);
    }

    @Override
    public void startCameraIntent() {
        MediaSelector.INSTANCE.startCameraIntent(this, null);
    }

    @Override
    public void startCameraVideoIntent() {
        MediaSelector.INSTANCE.startCameraVideoIntent(this, null);
    }


    /**
     * Link taps in the editor's preview need no action on this screen.
     */
    @Override
    public void clickedLink(String linkText, int position) {
    }

    /**
     * Margin requests from the text view are ignored here.
     */
    @Override
    public void increaseBottomMargin(int value) {

    }

    /**
     * Editor callback for a people or site query after @. With MENTIONS_LIMIT names already
     * mentioned and no pick in progress, a dialog explains the limit. Otherwise testMention loads
     * mentions from the cache, and a normal query goes to the network with a page size of 10, but
     * only when online and when noMatchingSuggestionHolder says a fetch is needed.
     */
    @Override
    public void getMentionedData(String mentionString, boolean testMention) {
        if (!isMentionComplete && postCommentEditText.getMentionsMap().size() >= MENTIONS_LIMIT) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.mention_people_site_max_limit)).setCancelable(true).setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    // OK removes the one character before the cursor, e.g. with the cursor at 12
                    // it deletes from 11 to 12.
                    int currPosition = postCommentEditText.getSelectionEnd();
                    postCommentEditText.getText().delete(currPosition - 1, currPosition);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));
        } else {

            this.mentionString = mentionString;
            if (testMention) {
                getMentionDataFromCache();
            } else if (!isMentionComplete && MyUtility.isConnected()) {
                String suggestionString = noMatchingSuggestionHolder.getPeopleOrSiteNoSuggestionsString();
                boolean toFetchSuggestion = noMatchingSuggestionHolder.isToLoadSuggestion(mentionString, suggestionString);
                if (!toFetchSuggestion) {
                    return;
                }
                // The attachment bar is swapped for the suggestion panel with its spinner; the
                // observer shows or hides the list when the data arrives.
                llAttachmentAndPostContainer.setVisibility(View.GONE);
                llMentionsContainer.setVisibility(View.VISIBLE);
                llProgressContainerMentionSuggestion.setVisibility(View.VISIBLE);
                llAttachmentAndPostContainer.setVisibility(View.GONE);
                // The observer reads mentionStart and mentionEnd at delivery time, so a result
                // arriving for an empty query span closes the panel instead of showing.
                mentionsViewModel.getPeopleSiteMention(mentionString, 10).observe(this, observerMentionData);
            }
        }
    }

    /**
     * Same flow as getMentionedData for topics after #, with TOPICS_LIMIT as both the cap on
     * distinct topics and the lookup page size. Unlike people, the limit dialog is shown even
     * while a pick is in progress.
     */
    @Override
    public void getMentionedTopic(String topicMention, boolean testTopic) {
        if (postCommentEditText.getTopicsMap().size() >= TOPICS_LIMIT) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(this.getString(R.string.mention_topics_max_limit))
                    .setCancelable(true)
                    .setPositiveButton(this.getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.dismiss();
                            int currPosition = postCommentEditText.getSelectionEnd();
                            postCommentEditText.getText().delete(currPosition - 1, currPosition);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));
        } else {
            this.topicMentionString = topicMention;
            if (testTopic) {
                getMentionedTopicFromCached();
            } else if (!isMentionComplete && MyUtility.isConnected()) {
                String topicsNoSuggestionString = noMatchingSuggestionHolder.getTopicNoSuggestionString();
                boolean isSuggestionFetchRequired = noMatchingSuggestionHolder.isToLoadSuggestion(topicMention, topicsNoSuggestionString);
                // Stops here when noMatchingSuggestionHolder reports that this query needs no
                // fetch.
                if (!isSuggestionFetchRequired) return;
                llAttachmentAndPostContainer.setVisibility(View.GONE);
                llMentionsContainer.setVisibility(View.VISIBLE);
                llProgressContainerMentionSuggestion.setVisibility(View.VISIBLE);
                llAttachmentAndPostContainer.setVisibility(View.GONE);
                mentionsViewModel.getTopicsMentioned(topicMention, TOPICS_LIMIT).observe(this, observerHashMentionData);
            }
        }
    }

    /**
     * Restores the attachment and post bar and clears isMentionComplete, so the next query typed
     * looks up suggestions again.
     */
    @Override
    public void hideMentionLayout() {
        llMentionsContainer.setVisibility(View.GONE);
        llProgressContainerMentionSuggestion.setVisibility(View.GONE);
        llAttachmentAndPostContainer.setVisibility(View.VISIBLE);
        isMentionComplete = false;
    }

    /**
     * Hides the network banner; reached through hideOfflineRunnable.
     */
    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }

    /**
     * Finds the views and builds the adapters, lists and button drawables; onCreate calls it right
     * after setContentView, and the later methods rely on the fields it sets. title and
     * lineSeperatorMentionTop are found later in onCreate, not here.
     */
    public void init() {
        d_btnBollow = new GradientDrawable();
        d_btnBollow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Both outlines are 1 dp wide with 2 dp corners; the eight radii are the x and y values
        // for each of the four corners.
        d_btnBollow.setStroke(MyUtility.convertDpToPixel(1, this), SharedPreferencesManager.getBrandColor());
        int r = MyUtility.convertDpToPixel(2, this);
        d_btnBollow.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
        d_btnBollow.setShape(GradientDrawable.RECTANGLE);

        d_btnBollow_disabled = new GradientDrawable();
        d_btnBollow_disabled.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        d_btnBollow_disabled.setStroke(MyUtility.convertDpToPixel(1, this), SharedPreferencesManager.get80BrandColor());
        d_btnBollow_disabled.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
        d_btnBollow_disabled.setShape(GradientDrawable.RECTANGLE);

        tvPrivateSiteTitle = findViewById(R.id.tv_private_site_title);
        plusIcon = findViewById(R.id.plusIcon);
        profilePic = findViewById(R.id.profilePic);
        rl_write_post = findViewById(R.id.rl_write_post);
        attachedIconsLayout = findViewById(R.id.attachedIconsLayout);
        writepost_parentview = findViewById(R.id.writepost_parentview);
        postCommentEditText = findViewById(R.id.inputText);
        // When setAccessibilityEvent dispatches a notification-state event to the editor, this
        // delegate announces that suggestions have loaded.
        postCommentEditText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
                    postCommentEditText.announceForAccessibility(getString(R.string.accessibility_notification_mention_data_loaded));
                }
            }
        });
        privatesitelayout = findViewById(R.id.privatesitelayout);
        privatesitelayoutComplete = findViewById(R.id.privatesitelayoutComplete);
        photosLayout = findViewById(R.id.photosLayout);
        postButtonProgressbar = findViewById(R.id.postButtonProgressbar);


        // The lists are created before imagesAdapter so the adapter is bound to the same
        // imageAttachments instance the activity changes.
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
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance(), LinearLayoutManager.VERTICAL, false);
        mentionPeople_site_adapter = new MentionPeopleNewAdapter(listOfMentions, this);
        tvMentionIcon = findViewById(R.id.tv_mention_icon);

        // The mention view model comes from a factory keyed by repository name; onCreate asks
        // again and receives the same instance for this activity.
        mentionsViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("mentionRepository")).get(MentionsViewModel.class);

        noMatchingSuggestionHolder = new NoMatchingSuggestionHolder();

        attachedfilesLinearLayout = findViewById(R.id.attachedfilesLinearLayout);

        textViewOfflineText = findViewById(R.id.textViewOfflineText);

        siteName = findViewById(R.id.siteName);
        attachedFileTextView = findViewById(R.id.attachedFileTextView);

        progress_showMoreReplies = findViewById(R.id.progress_showMoreReplies);
    }

    /**
     * Marks the share-extension flow in every case; when the verification bus has an instance,
     * sends it the current intent so that flow can take over, and shows a please-login toast.
     */
    public void launchEmailVerificationActivity() {
        shareExtensionBoolean = true;
        if (VerifyEmailScreenEventBus.Companion.getBusInstance() != null) {
            VerifyEmailScreenEventBus.Companion.getBusInstance()
                    .sendEvent(new VerifyEventBusModel("", this.getIntent(), "WritePost", "shareflow"));
            Toast.makeText(this, getResources().getString(R.string.please_login), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Handles every picker result. Nothing is processed while offline: the network error shows and
     * the result is dropped. Gallery results are a clip of several URIs or one URI, camera results
     * read the URI MediaSelector prepared, 233 is the files picker opened by attachFiles, and 250
     * is the edited list returned by AttachedFiles_Activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (!MyUtility.isConnected()) {
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleVideoLog,"WritePostActivity onActivityResult()--> offline");
            showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
            return;
        }

        if (resultCode == RESULT_OK && requestCode == MediaSelector.GALLERY_REQUEST) {
            if (data != null && data.getClipData() != null) {
                // The whole clip is checked against the limit before any item is added, so a batch
                // that is too large adds nothing.
                if (checkTotalFile(data.getClipData().getItemCount())) {
                    ClipData clipData = data.getClipData();
                    // Error flags are reset once per batch. Each item may set them, and the callback
                    // of the last item still being resolved reports them.
                    isShowSizeGreater = false;
                    isFileExtensionNotSupported = false;
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        boolean isLastElement = i == clipData.getItemCount() - 1;
                        handleUriData(clipData.getItemAt(i).getUri(), isLastElement, false);
                    }
                }
            } else if (data != null && data.getData() != null) {
                // A single URI resets the batch flags too, so errors from an earlier batch are not
                // reported again.
                isShowSizeGreater = false;
                isFileExtensionNotSupported = false;
                if (checkTotalFile(0)) {
                    Uri imageUri = data.getData();
                    handleUriData(imageUri, true, false);
                }
            } else {
                fileNotSupported();
            }
        } else if (resultCode == RESULT_OK && (requestCode == CAMERA_VIDEO_REQUEST || requestCode == CAMERA_IMAGES_REQUEST)) {
            if (checkTotalFile(0)) {
                // MediaSelector keeps separate output URIs for the photo and video captures it
                // started.
                Uri fileUri = requestCode == CAMERA_VIDEO_REQUEST ? MediaSelector.outputVideoUri : MediaSelector.outputFileUri;
                // VideoMediaManager builds both the thumbnail model and the upload entry for the
                // captured file and returns them as a pair.
                kotlin.Pair<ImageAttachment,MediaFileItems> imageAttachmentMediaUploadEntryPbject= videoMediaManager.getAttachmentObject(WritePostActivity.this, fileUri,requestCode == CAMERA_VIDEO_REQUEST);
                photosLayout.setVisibility(View.VISIBLE);
                imageAttachments.add(imageAttachmentMediaUploadEntryPbject.getFirst());
                listMediaFileItems.add(imageAttachmentMediaUploadEntryPbject.getSecond());
                isAllFilesUploaded();
                // Camera captures ask for compression; the adapter is told about the insert after
                // the upload has started.
                uploadFileWithRequiredCompression(imageAttachmentMediaUploadEntryPbject.getSecond(), true, fileUri);
                imagesAdapter.notifyItemInserted(imageAttachments.size() - 1);
            }
        } else if (data != null &&  requestCode == 233) {
            if (checkTotalFile(0)) {
                if (data.getStringExtra("fileresult") != null) {
                     // fileresult carries one remote file as JSON; it is deduplicated by its
                     // server id and gets a uniqueId of that id plus the current milliseconds.
                     ListOfItem selecitem = new Gson().fromJson(data.getStringExtra("fileresult"), ListOfItem.class);
                     if (!checkIfFileAlreadyAdded(selecitem.getId())) {
                        String uniqueIdString = selecitem.getId() + System.currentTimeMillis();
                        selecitem.setUniqueId(uniqueIdString);
                        attachedFiles.add(selecitem);
                        MediaFileItems attachedFileObject = new MediaFileItems();
                        attachedFileObject.setFileId(selecitem.getId());
                        attachedFileObject.setLocal(false);
                        attachedFileObject.setImage(MyUtility.checkIfImage(selecitem.getFileExtension()));
                        attachedFileObject.setVideo(videoMediaManager.checkIfVideo(selecitem.getFileExtension()));
                        // Files whose provider MyUtility.isGoogleDrive accepts are tagged gdrive,
                        // keep their file object and root directory, and are treated as neither
                        // image nor video whatever their extension.
                        if (MyUtility.isGoogleDrive(selecitem.getProvider())) {
                            attachedFileObject.setProvider("gdrive");
                            attachedFileObject.setGdriveFileObject(selecitem);
                            attachedFileObject.setRootDirectory(selecitem.getRootDirectory());
                            attachedFileObject.setImage(false);
                            attachedFileObject.setVideo(false);
                        }
                        attachedFileObject.isCompressionRequired(false);
                        attachedFileObject.setUniqueId(uniqueIdString);
                        // Remote items have no local path, so the uniqueId is stored as their file
                        // path as well.
                        attachedFileObject.setFilePath(uniqueIdString);
                        attachedFileObject.setName(selecitem.getName());
                        attachedFileObject.setTitle(selecitem.getTitle());
                        attachedFileObject.setUrl(selecitem.getUrl());
                        attachedFileObject.setType(selecitem.getType());
                        attachedFileObject.setFileExtension(selecitem.getFileExtension());

                        listMediaFileItems.add(attachedFileObject);

                        attachedfilesLinearLayout.setVisibility(View.VISIBLE);

                        if (attachedFiles.size() > 1) {
                            attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" + attachedFiles.size() + ")");
                        } else {
                            attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) + " (" + attachedFiles.size() + ")");
                        }

                        // Remote files already carry an id, so this entry does not hold the button
                        // back.
                        isAllFilesUploaded();

                        String providerType = selecitem.getProvider();
                        // Analytics report a googledrive provider as gdrive, matching the tag
                        // above.
                        if (providerType != null && providerType.equalsIgnoreCase("googledrive")) {
                            providerType = "gdrive";
                        }
                        sendMixPanelEventFileCreate(MixPanelEvents.postCreateFileAttach, selecitem.getId(), providerType);

                    }

                } else if (data.getDataString() != null) {
                    isShowSizeGreater = false;
                    isFileExtensionNotSupported = false;
                    Uri selectedImage = data.getData();
                    handleUriData(selectedImage, true, true);
                } else {
                    fileNotSupported();
                }
            }
        }else if (resultCode == 250 && requestCode == 250) {
            final List<ListOfItem> filesObject = Arrays.asList(new Gson().fromJson(data.getStringExtra("fileresult"), ListOfItem[].class));
            final List<String> filesObjectInString = Arrays.asList(new Gson().fromJson(data.getStringExtra("fileresultRemoved"), String[].class));
            if (attachedFiles != null) {
                attachedFiles.clear();
            }
            if (filesObject.size() > 0) {
               if (filesObjectInString.size() > 0) {
                    listMediaFileItems.removeAll(AttachFilesUtils.Companion.removeFiles(listMediaFileItems, filesObjectInString));
               }
            } else {
                   listMediaFileItems.removeAll(AttachFilesUtils.Companion.removeFiles(listMediaFileItems, filesObjectInString));
            }
           if (filesObject.size() > 0) {
               attachedFiles.addAll(filesObject);
               attachedfilesLinearLayout.setVisibility(View.VISIBLE);
               if (attachedFiles.size() > 1) {
                   attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" + attachedFiles.size() + ")");
               } else {
                   attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) + " (" + attachedFiles.size() + ")");
               }
            } else {
               attachedfilesLinearLayout.setVisibility(View.GONE);
            }

            // Recomputed because removing a pending file may leave every remaining entry uploaded.
            isAllFilesUploaded();
        }
    }

    /**
     * Resolves a picked URI to a file descriptor off the main thread and adds it: through
     * attachmentFile for the files picker, otherwise as a thumbnail after duplicate, size and type
     * checks. Each call raises pendingUriCount and each result or error lowers it, so in a batch
     * of three the counter goes 1, 2, 3 and then 2, 1, 0, and the resolution that reaches 0 shows
     * the collected error dialogs.
     */
    private void handleUriData(Uri imageUri, boolean isLastElement, boolean isAttachmentFlow) {
        progressDialog.show();
        pendingUriCount++;
        // Resolution starts 100 ms later on this thread's looper, with the work on the io
        // scheduler and the results on the main thread.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                FileAttachmentPath.INSTANCE.getFilePath(WritePostActivity.this, imageUri)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.observers.DisposableObserver<UriFileDescriptor>() {
                            @Override
                            public void onComplete() {
                                // The shared dialog is dismissed on every outcome, so the first
                                // item to finish closes it while others in the batch may still be
                                // resolving.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed resolution counts as finished for the batch.
                                pendingUriCount--;
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                showErrorDialog(pendingUriCount == 0);
                            }

                            @Override
                            public void onNext(UriFileDescriptor uriFileDescriptor) {
                                pendingUriCount--;
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                if (isAttachmentFlow) {
                                    attachmentFile(imageUri, uriFileDescriptor);
                                } else if (!checkIfLocalFileAlreadyAdded(imageUri)) {
                                    // Oversized files flag the batch and stop here, before the
                                    // file is added.
                                    if (videoMediaManager.isFileSizeGreater(uriFileDescriptor.getFileSize())) {
                                        isShowSizeGreater = true;
                                        showErrorDialog(pendingUriCount == 0);
                                        return;
                                    }
                                    // Kept when the MIME type is an image or the extension is a
                                    // video; anything else only sets the unsupported flag.
                                    if (MyUtility.checkIfImage(FileUtil.getMime(WritePostActivity.this, imageUri)) || videoMediaManager.checkIfVideo(uriFileDescriptor.getFileExtenstion())) {
                                        renderTheSelectedImage(imageUri, uriFileDescriptor);
                                    } else {
                                        isFileExtensionNotSupported = true;
                                    }
                                    // Called for every item, but only the last item still being
                                    // resolved shows dialogs, reporting flags gathered across the
                                    // whole batch.
                                    showErrorDialog(pendingUriCount == 0);
                                }
                            }
                        });
            }
        }, 100);
    }

    /**
     * Both dialogs can appear one after the other when a batch hit both problems; calls that are
     * not the last show nothing.
     */
    private void showErrorDialog(boolean isLastElement) {
        if (isLastElement && isFileExtensionNotSupported) {
            showFileNotSupporedErrorDialog();
        }

        if (isLastElement && isShowSizeGreater) {
            showFileSizeErrorDialog();
        }
    }

    /**
     * OK only dismisses; no second button or other listener is set.
     */
    private void showFileSizeErrorDialog() {
        DialogInterface.OnClickListener onOkClickListener = (dialog, which) -> dialog.dismiss();
        dialogUtil.genricDialog(this, getString(R.string.error_title_file_too_large), getString(R.string.error_message_file_too_large), getString(R.string.common_ok), null, onOkClickListener, null, null);
    }

    private void showFileNotSupporedErrorDialog() {
        DialogInterface.OnClickListener onOkClickListener = (dialog, which) -> dialog.dismiss();
        dialogUtil.genricDialog(this, getString(R.string.error_title_format_not_supported), getString(R.string.error_message_format_not_supported), getString(R.string.common_ok), null, onOkClickListener, null, null);
    }

    /**
     * Central post-button rule. With attachments, an entry counts as done when it has a non-empty
     * file id or a video file object; any pending entry puts the button into its upload state, and
     * it is enabled only when the last index is reached with every entry counted. With no
     * attachments, non-blank text enables it, while blank text clears isFileUploading and disables
     * it. For three entries with two done, filesUploaded ends at 2 and false is returned.
     */
    private boolean isAllFilesUploaded() {
        if  (listMediaFileItems.size() > 0) {
            int filesUploaded = 0;
            for (int file = 0 ; file < listMediaFileItems.size() ; file ++) {

                if (listMediaFileItems.get(file).getFileId().isEmpty() && listMediaFileItems.get(file).getKalturaFileObject() == null) {
                    // Runs once for each pending entry in the loop.
                    disalePostButton_Hide();
                } else {
                    filesUploaded ++;
                }

                if (file == listMediaFileItems.size() - 1 && filesUploaded == listMediaFileItems.size()){
                    // Reached only on the last index when every entry was counted.
                    enablePostButton();
                    return true;
                }
            }

        } else  if (postCommentEditText.getText().toString().trim().length() > 0){
            enablePostButton();
        } else {
            isFileUploading = false;
            disablePostButton();
        }
        return false;
    }

    /**
     * Grey-out state: disabled outline with the 80 brand colour, spinner hidden. Does nothing
     * while an upload is running or in the shared-post flow, so this method leaves a Share button
     * enabled.
     */
    private void disablePostButton() {
        if (!isFileUploading && !isSharedPostFlow) {
            postButton.setEnabled(false);
            postButton.setTextColor(SharedPreferencesManager.get80BrandColor());
            postButton.setVisibility(View.VISIBLE);
            postButtonProgressbar.setVisibility(View.GONE);
            postButton.setBackground(d_btnBollow_disabled);
        }
    }

    /**
     * Upload-in-progress state: hides the button and shows its spinner. While uploading, offline
     * or sharing it defers to disablePostButton, which itself does nothing while uploading or
     * sharing, so with isFileUploading set this call leaves the button as it was.
     */
    private void disalePostButton_Hide() {
        if (isFileUploading || !MyUtility.isConnected() || isSharedPostFlow) {
            disablePostButton();
        } else {
            postButton.setEnabled(false);
            postButton.setTextColor(SharedPreferencesManager.get80BrandColor());
            postButton.setVisibility(View.GONE);
            postButtonProgressbar.setVisibility(View.VISIBLE);
            postButton.setBackground(d_btnBollow_disabled);
        }

    }

    /**
     * Does nothing while isFileUploading is set; uploadedFileSucessfully and
     * handleHTTPSuccessNetwork clear the flag before calling isAllFilesUploaded so the enable can
     * take effect.
     */
    private void enablePostButton() {
        if (!isFileUploading) {
            postButton.setEnabled(true);
            postButton.setTextColor(SharedPreferencesManager.getBrandColor());
            postButton.setVisibility(View.VISIBLE);
            postButtonProgressbar.setVisibility(View.GONE);
            postButton.setBackground(d_btnBollow);
        }
    }


    /**
     * Back is ignored while URIs are resolving. With text or attachments a discard dialog is
     * shown, whose confirmation arrives in Ok with type discard; otherwise the keyboard is hidden
     * and the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if (postCommentEditText.getText().toString().trim().length() > 0 || listMediaFileItems.size() > 0) {
            MyUtility.hideKeyBoard(postCommentEditText);
            dialogUtil.discardDialog(this);
        } else {
            MyUtility.hideKeyBoard(postCommentEditText);
            super.onBackPressed();
        }
    }

    /**
     * Dialog callback; only discard is handled. It closes this screen and, in the share-extension
     * flow, also reports the close and finishes the home activity's task.
     */
    @Override
    public void Ok(String type) {

        switch (type) {
            case "discard":
                MyUtility.hideKeyBoard(postCommentEditText);
                if(shareExtensionBoolean) {
                    FireBaseAnalytics.getInstance().sendShareActionEvent("Close");
                }
                finish();
                if(shareExtensionBoolean && Home_BaseActivity.home_baseActivity != null){
                    Home_BaseActivity.home_baseActivity.finishAndRemoveTask();
                }
                break;
        }
    }

    /**
     * Adds each image in the shared clip on the calling thread, resolving descriptors
     * synchronously and skipping URIs already attached. Afterwards the not-supported toast appears
     * when the thumbnail count is below the clip size; e.g. a clip of three URIs in which one
     * appears twice leaves two thumbnails on an empty screen and shows the toast.
     */
    private void multipleImage (Intent data){
        if (checkTotalFile(0)) {
            ClipData clipData = data.getClipData();
            for (int file = 0 ; file < clipData.getItemCount() ; file ++) {
                Uri imageUri = clipData.getItemAt(file).getUri();
                UriFileDescriptor path = FileAttachmentPath.INSTANCE.getUriFileDescriptor(this, imageUri);
                if (!checkIfLocalFileAlreadyAdded(imageUri)) {
                    MediaFileItems mediaFileItems = createAttachedFileObject(imageUri, path);
                    isAllFilesUploaded();
                    uploadFileWithRequiredCompression(mediaFileItems, false, imageUri);
                    imagesAdapter.notifyItemInserted(imageAttachments.size() - 1);
                }
            }

            if (imageAttachments.size() < clipData.getItemCount()) {
                fileNotSupported();
            }
        }
    }

    /**
     * Adds a resolved image or video to the strip and starts its upload unless the URI is already
     * attached; the adapter is told about the insert after the upload has started.
     */
    private void renderTheSelectedImage(Uri imageUri, UriFileDescriptor filepath) {
        if (!checkIfLocalFileAlreadyAdded(imageUri)) {
            MediaFileItems mediaFileItems = createAttachedFileObject(imageUri, filepath);
            isAllFilesUploaded();
            uploadFileWithRequiredCompression(mediaFileItems, false, imageUri);
            imagesAdapter.notifyItemInserted(imageAttachments.size() - 1);
        }
    }

    /**
     * Builds the thumbnail and upload entries for a local image or video and appends them to
     * imageAttachments and listMediaFileItems; callers must notify imagesAdapter. The kind comes
     * from the content resolver's MIME type, e.g. video/mp4 makes it a video; a null type leaves
     * both flags false, which sends the item down the plain-file path of
     * uploadFileWithRequiredCompression.
     */
    private MediaFileItems createAttachedFileObject(Uri imageUri, UriFileDescriptor filepath) {
        String uniqueIdString = filepath.getFileName() + System.currentTimeMillis();
        boolean isVideo = false;
        boolean isImage = false;
        String mimeTz = getContentResolver().getType(imageUri);
        if (mimeTz != null) {
            isVideo = mimeTz.contains("video");
            isImage = mimeTz.contains("image");
        }
        ImageAttachment imageAttachment = new ImageAttachment();
        imageAttachment.setUrl(imageUri.toString());
        imageAttachment.setVideo(isVideo);
        imageAttachment.setUploading(false);
        imageAttachment.setUniqueId(uniqueIdString);
        MediaFileItems imageAttachedFile = new MediaFileItems();
        imageAttachedFile.setUniqueId(uniqueIdString);
        imageAttachedFile.setLocal(true);
        imageAttachedFile.setVideo(isVideo);
        imageAttachedFile.setImage(isImage);
        imageAttachedFile.isCompressionRequired(true);
        imageAttachedFile.setAttachmentUri(imageUri.toString());
        imageAttachedFile.setUriFileDescriptor(filepath);
        photosLayout.setVisibility(View.VISIBLE);
        imageAttachments.add(imageAttachment);
        listMediaFileItems.add(imageAttachedFile);
        return imageAttachedFile;
    }

    /**
     * Opens the files picker with request code 233, handled in onActivityResult.
     */
    @Override
    public void attachFiles() {
        int response = 233;
        startActivityForResult(new Intent(this, FilesCategoryListing.class), response);
    }

    /**
     * Drops the first upload entry with this uniqueId, hands a video entry to
     * videoMediaManager.removeUpload and recomputes the button; the break stops the loop right
     * after the list changed. Exceptions are logged only.
     */
    private void removeFromUploadList(String videoUniqueId) {
        try {
            for (int imageOrVideo = 0; imageOrVideo < listMediaFileItems.size(); imageOrVideo++) {
                if (listMediaFileItems.get(imageOrVideo).getUniqueId().equalsIgnoreCase(videoUniqueId)) {
                    if (listMediaFileItems.get(imageOrVideo).isVideo()) {
                       videoMediaManager.removeUpload(listMediaFileItems.get(imageOrVideo));
                    }
                    listMediaFileItems.remove(imageOrVideo);
                    isAllFilesUploaded();
                    break;
                }
            }
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
        }

    }

    /**
     * Removes the file's thumbnail through the iterator, which avoids a concurrent modification
     * while looping, then drops its upload entry.
     */
    private void updateUIAndLocalCollectionsForUnsupportedFile(MediaFileItems unsupportedFile) {
        Iterator<ImageAttachment> iterator = imageAttachments.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getUniqueId().equalsIgnoreCase(unsupportedFile.getUniqueId())) {
                iterator.remove();
                imagesAdapter.notifyDataSetChanged();
                break;
            }
        }
        removeFromUploadList(unsupportedFile.getUniqueId());
    }

    /**
     * Shows the filled suggestion list in place of the attachment bar and hides the loading
     * spinner.
     */
    private void showMentionLayout() {
        llMentionsContainer.setVisibility(View.VISIBLE);
        llAttachmentAndPostContainer.setVisibility(View.GONE);
        llProgressContainerMentionSuggestion.setVisibility(View.GONE);
        rvMentions.setVisibility(View.VISIBLE);
        mentionPeople_site_adapter.notifyDataSetChanged();
    }

    /**
     * Sends an attachment analytics event. Video events carry video_id and video_size, which
     * receives the fileType argument; others carry file_id and file_type. post_type is comment
     * when COMING_FROM is comments, else post. source is external_share for shared-in posts,
     * site_feed from a site feed, the lowercased contentTypeString from comments, e.g. Blog gives
     * blog, and main_feed otherwise. The event is sent even if building the JSON threw, with the
     * keys added so far.
     */
    private void sendMixPanelEventFileCreate(MixPanelEvents mixPanelEvents, String fileId,  String fileType) {
        JSONObject mixpanelEvent = new JSONObject();
        String commingForm = "";
        try {
            if (mixPanelEvents == MixPanelEvents.postCreateVideoAttach) {
                mixpanelEvent.put("video_id", fileId);
                mixpanelEvent.put("video_size", fileType);
            } else {
                mixpanelEvent.put("file_id", fileId);
                mixpanelEvent.put("file_type", fileType);

            }

            // COMING_FROM is taken only when the extra exists and is a valid string; otherwise
            // commingForm stays empty.
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(COMING_FROM)) {
                String str = getIntent().getExtras().getString(COMING_FROM);
                if(MyUtility.isValidString(str)) {
                    commingForm = str;
                }
            }

            mixpanelEvent.put("post_type", commingForm.equalsIgnoreCase("comments") ? "comment" : "post");

            String source = "main_feed";
            if (isExternalShare) {
                source = "external_share";
            } else if(commingForm.equalsIgnoreCase("homefeed")) {
                // home feed keeps the default source
            } else if(commingForm.equalsIgnoreCase("siteFeed")) {
                source = "site_feed";
            } else if(commingForm.equalsIgnoreCase("comments")) {
                if (contentTypeString != null) {
                    source = contentTypeString.toLowerCase();
                }
            }

            mixpanelEvent.put("source", source);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, mixpanelEvent);

    }


    /**
     * Event for a post created from a share, with fixed post_type post and source external_share.
     */
    private void sendMixPanelEvent(MixPanelEvents mixPanelEvents, String postId) {
        JSONObject mixpanelEvent = new JSONObject();
        try {
            mixpanelEvent.put("post_id", postId);
            mixpanelEvent.put("post_type", "post");
            mixpanelEvent.put("source", "external_share");
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, mixpanelEvent);

    }

    /**
     * Submits the post. In the share-extension flow the wrapped key intent, when present, replaces
     * the activity's intent for the checks below. Shared content goes to ShareContentViewModel and
     * the screen waits for shareContentObserver. Everything else goes to writePost, a placeholder
     * item marked posting is published on HomeFeedPostResponse, and the screen closes right away
     * without waiting for the response.
     */
    private void postFeed(String message) {
        Intent intent = getIntent();
        if(shareExtensionBoolean){
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("key") != null) {
                intent = getIntent().getExtras().getParcelable("key");
            }
        }else {
            intent = getIntent();
        }
        if(shareExtensionBoolean) {
            FireBaseAnalytics.getInstance().sendShareActionEvent("Share");
        }
        Random rand = new Random();
        // nextInt(9999) yields 0 to 9998, so requestId ranges from 1 to 9999; the same id goes to
        // writePost and to the placeholder item.
        int requestId = rand.nextInt(9999) + 1;
        if (isSharedPostFlow) {
            // The translucent dialog blocks the screen until shareContentObserver hides it.
            dialogUtil.showTranslucentDialog(this);
            // Shares sharedPostContentID with the typed message, the picked mentions and the
            // content link and title from the extras.
            shareContentViewModel.shareContent(userMentionedList, "share", sharedPostContentID, "me", "news", message, sharedContentURL, sharedContentURLName);
            sendMixPanelEvent(MixPanelEvents.contentShare, sharedPostContentID, sharedPostType.toString().toLowerCase());
            return;
        }

        com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem = new com.oblalin.aurora.sfcore.Model.feed.ListOfItem();

        // The feed type follows the parent screen: comments gives CONTENT, siteFeed SITE, homefeed
        // HOME, and a share-extension post without one of these also gets HOME; otherwise it stays
        // unset.
        if (intent.getExtras() != null && intent.getStringExtra(COMING_FROM) != null && intent.getStringExtra(COMING_FROM).equalsIgnoreCase("comments")) {
            listOfItem.setFeedListingTypes(FeedListingTypes.CONTENT);
        } else if (intent.getExtras() != null && intent.getStringExtra(COMING_FROM) != null && intent.getStringExtra(COMING_FROM).equalsIgnoreCase("siteFeed")) {
            listOfItem.setFeedListingTypes(FeedListingTypes.SITE);
        } else if (intent.getExtras() != null && intent.getStringExtra(COMING_FROM) != null && intent.getStringExtra(COMING_FROM).equalsIgnoreCase("homefeed")) {
            listOfItem.setFeedListingTypes(FeedListingTypes.HOME);
        }
        else if(shareExtensionBoolean){
            listOfItem.setFeedListingTypes(FeedListingTypes.HOME);
        }
        writePostViewModel.writePost(shareExtensionBoolean, listOfItem.getFeedListingTypes(), listMediaFileItems, userMentionedList, message, false, 0, contentID, siteId, requestId, chattergroupSiteId,isExternalShare);

        listOfItem.setChattergroupSiteId(chattergroupSiteId);
        listOfItem.setContentId(contentID);
        listOfItem.setResponse("posting");
        listOfItem.setUserMentionedList(userMentionedList);
        listOfItem.setAttachedImagesFiles(listMediaFileItems);
        listOfItem.setRequestId(requestId);
        listOfItem.setExternalShare(isExternalShare);
        // The placeholder body is the editor text as typed, without mention markup.
        listOfItem.setBody(postCommentEditText.getText().toString());

        HomeFeedPostResponse.getBusInstance().sendEvent(listOfItem);
        MyUtility.hideKeyBoard(postCommentEditText);
        finish();
    }

    /**
     * Sets the title, hint and mode from the parent screen named in COMING_FROM. onCreate calls it
     * last because it uses title, lineSeperatorMentionTop and the shared-post views found there.
     * The hint comes from the stored feed placeholder when it is a valid string, else from the
     * default string.
     */
    private void handleTitleBaseonParentScreen() {
        plusIcon.setVisibility(View.VISIBLE);
        lineSeperatorMentionTop.setVisibility(View.VISIBLE);
        isSharedPostFlow = false;
        if (MyUtility.isValidString(SharedPreferencesManager.getFeedPlaceHolder())) {
            title.setText(SharedPreferencesManager.getFeedPlaceHolder());
            postCommentEditText.setHint(SharedPreferencesManager.getFeedPlaceHolder());
        } else {
            title.setText(R.string.common_feed_placeholder);
            postCommentEditText.setHint(getText(R.string.common_feed_placeholder));
        }
        // Shared content: no attachment button, a Share button enabled at once, the shared-post
        // card filled from the extras, and isSharedPostFlow set so disablePostButton leaves the
        // button alone.
        if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM) != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase(SHARE_PAGE)) {
            plusIcon.setVisibility(View.GONE);
            postButton.setText(getResources().getString(R.string.common_feed_share));
            enablePostButton();
            isSharedPostFlow = true;
            lineSeperatorMentionTop.setVisibility(View.GONE);
            handleSharedPostIntent();
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.WriteaPostscreen.CONTENT_SHARE_FEEDPOST.toString(), this, null);
        } else if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM) != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase("comments")) {
            title.setText(R.string.screen_title_comment);
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.WriteaPostscreen.CONTENT_FEEDPOST.toString(), this, null);
        } else if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM) != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase("siteFeed")) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.WriteaPostscreen.SITE_FEEDPOST.toString(), this, null);
            title.setText(R.string.screen_title_post);
            // The siteObject extra is a ContentListing in JSON; when it has a site detail, that
            // detail drives the private-site notice, the chatter group id and the posting-in line,
            // and it replaces the canUploadAllFileTypes value that onCreate read from the intent.
            ContentListing siteObject = new Gson().fromJson(getIntent().getStringExtra(WritePostActivity.siteObject), ContentListing.class);
            if (siteObject.getResult().getSiteDetail() != null) {
                privatesitelayoutComplete.setVisibility(View.VISIBLE);
                // Access is compared case-insensitively with Private.
                if (siteObject.getResult().getSiteDetail().getAccess().equalsIgnoreCase("Private")) {
                    if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase(SHARE_PAGE)) {
                        tvPrivateSiteTitle.setText(R.string.feed_composed_alert_private_site_title);
                    }
                    privatesitelayout.setVisibility(View.VISIBLE);
                } else {
                    privatesitelayout.setVisibility(View.GONE);
                }
                chattergroupSiteId = siteObject.getResult().getSiteDetail().getChatterGroupId();
                siteName.setText(getResources().getString(R.string.feed_composed_posting_in) + " " + siteObject.getResult().getSiteDetail().getTitle());


                canUploadAllFileTypes = siteObject.getResult().getSiteDetail().getCanUploadAllFileTypes();
            }
        } else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("key") != null) {

            Intent intent = (Intent) getIntent().getExtras().getParcelable("key");
            if(intent != null && (intent.getAction() != null && (intent.getAction().equals(Intent.ACTION_SEND) || intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE))) && intent.getType() != null) {
                isExternalShare = true;
                title.setText(R.string.app_name);
                plusIcon.setVisibility(View.GONE);
            }

        } else {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.WriteaPostscreen.HOME_FEEDPOST.toString(), this, null);
            title.setText(R.string.screen_title_post);
        }
    }

    /**
     * Reads the extras written by launchForSharingContent, turning missing strings into empty
     * ones, then fills the shared-post card. CONTENT_ID carries the messageBody argument of
     * launchForSharingContent and becomes sharedPostContentID.
     */
    private void handleSharedPostIntent() {
        sharedPostAutherName = getIntent().getStringExtra("authoredBy") != null ? getIntent().getStringExtra("authoredBy") : "";
        sharedPostThumbnail = getIntent().getStringExtra("thumbnailUrl") != null ? getIntent().getStringExtra("thumbnailUrl") : "";
        sharedPostSiteName = getIntent().getStringExtra("sitename") != null ? getIntent().getStringExtra("sitename") : "";
        sharedPostDate = getIntent().getStringExtra("date") != null ? getIntent().getStringExtra("date") : "";
        sharedPostStartsAt = getIntent().getStringExtra("startAt") != null ? getIntent().getStringExtra("startAt") : "";
        sharedPostTitle = getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "";
        // The type extra is expected to hold a ContentEnum; handleSharedPost compares it with the
        // known types.
        sharedPostType = (ContentEnum) (getIntent().getSerializableExtra("type") != null ? getIntent().getSerializableExtra("type") : "");
        sharedPostContentID = getIntent().getStringExtra(CONTENT_ID) != null ? getIntent().getStringExtra(CONTENT_ID) : "";
        sharedContentURL = getIntent().getStringExtra("content_url") != null ? getIntent().getStringExtra("content_url") : "";
        sharedContentURLName = getIntent().getStringExtra("contentTitle") != null ? getIntent().getStringExtra("contentTitle") : "";
        // Private-site content shows the private notice and hides the site name.
        isPrivateSiteContent = getIntent().getBooleanExtra("is_private_site_content", false);
        if (isPrivateSiteContent) {
            privatesitelayoutComplete.setVisibility(View.VISIBLE);
            if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM) != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase(SHARE_PAGE)) {
                tvPrivateSiteTitle.setText(R.string.feed_composed_alert_private_site_title);
            }
            siteName.setVisibility(View.GONE);
            privatesitelayout.setVisibility(View.VISIBLE);
        }
        handleSharedPost(sharedPostAutherName, sharedPostType, sharedPostTitle, sharedPostSiteName, sharedPostDate, sharedPostStartsAt, sharedPostThumbnail);
    }


    /**
     * Fills the shared-post card. BLOG, ALBUM, EVENT and PAGE use their localised, uppercased
     * labels; other types show the enum's own content type string. The category line is site plus
     * formatted date, which handleLoadSharedPostImageAndTitle replaces with the author line for
     * blogs, so the order of these calls matters.
     */
    private void handleSharedPost(String sharedPostAutherName, ContentEnum sharedPostType, String sharedPostTitle, String sharedPostSiteName, String sharedPostDate, String sharedPostStartsAt, String sharedPostThumbnail) {
        sharedPost.setVisibility(View.VISIBLE);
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
        String siteName = sharedPostSiteName == null ? "" : sharedPostSiteName;
        String sharedDate = MyUtility.getCommentCreatedDate(sharedPostDate, false, this);
        tvSharedPostCategoryandDate.setText(simpplr.getInstance().getResources().getString(R.string.feed_shared_content, siteName, sharedDate));

        handleLoadSharedPostImageAndTitle(sharedPostType, sharedPostThumbnail, sharedPostAutherName);
        // Events show a date badge built from startsAt on the brand colour instead of an image.
        if (sharedPostType.equals(ContentEnum.EVENT)) {
            tvDay.setBackgroundColor(SharedPreferencesManager.getBrandColor());
            String eventDate = MyUtility.getEventCalendarMonth(sharedPostStartsAt, true, this);
            tvDay.setText(eventDate);
            String eventMonth = MyUtility.getEventCalendarDate(sharedPostStartsAt, true, this);
            tvMonth.setText(eventMonth);
        }
    }

    /**
     * Picks the title and image area per type: albums, pages and blogs load the thumbnail with
     * their own placeholder drawable, events show the date block and hide the image, and other
     * types keep the current title and leave the image view visible without loading anything into
     * it.
     */
    private void handleLoadSharedPostImageAndTitle(ContentEnum sharedPostType, String sharedPostThumbnail, String sharedPostAutherName) {
        llDateLayout.setVisibility(View.GONE);
        ivSharedPost.setVisibility(View.VISIBLE);
        switch (sharedPostType) {
            case ALBUM:
                title.setText(R.string.feed_composed_share_album);
                loadSharedPostImage(R.drawable.album_placeholder_content, sharedPostThumbnail);
                break;
            case EVENT:
                title.setText(R.string.feed_composed_share_event);
                llDateLayout.setVisibility(View.VISIBLE);
                ivSharedPost.setVisibility(View.GONE);
                break;
            case PAGE:
                title.setText(R.string.feed_composed_share_page);
                loadSharedPostImage(R.drawable.page_placeholder_content, sharedPostThumbnail);
                break;
            case BLOG:
                title.setText(R.string.feed_composed_share_blog);
                tvSharedPostCategoryandDate.setText(getString(R.string.common_share_by, sharedPostAutherName));
                loadSharedPostImage(R.drawable.blog_placeholder_content, sharedPostThumbnail);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the thumbnail through the activity's Picasso instance, fitted and centre-cropped; a
     * failed load or an invalid URL swaps to the placeholder view with the given drawable.
     */
    private void loadSharedPostImage(int icon, String sharePostImageURL) {
        if (MyUtility.isValidString(sharePostImageURL)) {
            ivSharedPost.setVisibility(View.VISIBLE);
            ivSharedPost_placeholder.setVisibility(View.GONE);
            picasso.load(sharePostImageURL).transform(MyUtility.getTransformation(this)).fit().centerCrop().into(ivSharedPost, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    ivSharedPost.setVisibility(View.GONE);
                    ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                    ivSharedPost_placeholder.setBackgroundResource(icon);
                }
            });


        } else {
            ivSharedPost.setVisibility(View.GONE);
            ivSharedPost_placeholder.setVisibility(View.VISIBLE);
            ivSharedPost_placeholder.setBackgroundResource(icon);
        }

    }

    /**
     * VideoMediaManager callback: flags the matching thumbnail as failed, which retryImage later
     * clears, then lets the manager move on to its next queued item. The post button is not
     * touched here.
     */
    @Override
    public void uploadFileFailed(MediaFileItems imageAttachedFile) {
        for (int uploadingIndex = 0; uploadingIndex < imageAttachments.size(); uploadingIndex++) {
            if (imageAttachments.get(uploadingIndex).getUniqueId().equalsIgnoreCase(imageAttachedFile.getUniqueId())) {
                ImageAttachment imageAttachment = imageAttachments.get(uploadingIndex);
                imageAttachment.setUploadingFailed(true);
                imageAttachments.set(uploadingIndex, imageAttachment);
                imagesAdapter.notifyDataSetChanged();
                break;
            }
        }
        videoMediaManager.checkNextItem();

    }

    /**
     * VideoMediaManager callback for a finished video. isFileUploading is cleared first so the
     * later enable can take effect; the manager drops the item and moves to its next one; the
     * returned entry replaces the stored one so later checks read its uploaded state; then the
     * thumbnail and the button are refreshed.
     */
    @Override
    public void uploadedFileSucessfully(MediaFileItems imageAttachedFile) {
        isFileUploading = false;
        videoMediaManager.removeFileUploaded(imageAttachedFile);
        videoMediaManager.checkNextItem();
        for (int imageOrVideo = 0; imageOrVideo < listMediaFileItems.size(); imageOrVideo++) {
            if (listMediaFileItems.get(imageOrVideo).getUniqueId().equalsIgnoreCase(imageAttachedFile.getUniqueId())) {
                listMediaFileItems.set(imageOrVideo, imageAttachedFile);
                sendMixPanelEventFileCreate(MixPanelEvents.postCreateVideoAttach, imageAttachedFile.getEntryId(), "" + imageAttachedFile.getSize());
            }
        }
        updateMediaProgress(imageAttachedFile);
        isAllFilesUploaded();
    }

    /**
     * Cancellation needs no action here.
     */
    @Override
    public void canceled(String fileName) {
    }

    /**
     * Maps VideoMediaManager upload state onto the matching thumbnail: uploaded marks it done,
     * uploading media sets started plus the progress value, and the getKs step only marks it
     * started. A null or other state leaves the thumbnail as it is but still redraws the whole
     * list.
     */
    @Override
    public void updateMediaProgress(MediaFileItems updateMediaProgress) {
        for (int uploadingIndex = 0; uploadingIndex < imageAttachments.size(); uploadingIndex++) {
            if (imageAttachments.get(uploadingIndex).getUniqueId().equalsIgnoreCase(updateMediaProgress.getUniqueId())) {
                ImageAttachment imageAttachment = imageAttachments.get(uploadingIndex);
                if (updateMediaProgress.getMediaUploadState() != null && updateMediaProgress.getMediaUploadState() instanceof MediaUploadState.uploaded) {
                    imageAttachment.setUploaded(true);
                } else if (updateMediaProgress.getMediaUploadState() != null) {
                    MediaUploadState mediaCurrentUploadState = updateMediaProgress.getMediaUploadState();
                    if (mediaCurrentUploadState instanceof MediaUploadState.uploading) {
                        MediaInterMediateState mediaIntermediateState = ((MediaUploadState.uploading) mediaCurrentUploadState).getMediaInterMediateState();
                        if (mediaIntermediateState instanceof MediaInterMediateState.uploadingMedia) {
                            imageAttachment.setUploadingStarted(true);
                            imageAttachment.setProgress(((MediaInterMediateState.uploadingMedia) mediaIntermediateState).getProgress());
                        } else if (mediaIntermediateState instanceof MediaInterMediateState.getKs) {
                            imageAttachment.setUploadingStarted(true);
                        }
                    }
                }
                imageAttachments.set(uploadingIndex, imageAttachment);
                imagesAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Starts the upload for one entry and sets isFileUploading, which freezes enablePostButton and
     * disablePostButton until a response or failure clears it. Videos are queued in
     * VideoMediaManager; images are compressed to a temporary file whose format follows the MIME
     * type and then uploaded; any other file goes through
     * FileAttachmentPath.attachmentFileCompress first and the resulting path is uploaded. Failures
     * in either local step go to errorOccuredWhileUploading.
     */
    public void uploadFileWithRequiredCompression(MediaFileItems imageAttachedFile, boolean isCompressionRequired, Uri filePath) {
        isFileUploading = true;
        String mimeType = FileUtil.getMimeType(this, filePath);
        if (imageAttachedFile.isVideo()) {
            videoMediaManager.addUploadFile(imageAttachedFile);
        } else if (imageAttachedFile.isImage()) {
            ImageCompressor compressor = new ImageCompressor();
            String imagePath = FileUtil.createTemporaryFile(compressor.getImageFormat(mimeType)).getPath();
            // The compression subscription is kept in compositeDisposable, so it is dropped if the
            // activity is destroyed first.
            compositeDisposable.add(compressor
                    .compressToFileAsFlowable(this, filePath, mimeType, imagePath)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            // Once compression finishes, the thumbnail shows upload started at 0
                            // progress before the request is made.
                            for (int imageIndex = 0; imageIndex < imageAttachments.size(); imageIndex++) {
                                if (imageAttachments.get(imageIndex).getUniqueId().equalsIgnoreCase(imageAttachedFile.getUniqueId())) {
                                    ImageAttachment imageAttachment = imageAttachments.get(imageIndex);
                                    imageAttachment.setUploadingStarted(true);
                                    imageAttachment.setProgress(0f);
                                    imageAttachments.set(imageIndex, imageAttachment);
                                    imagesAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            uploadFileAttachmentViewModel.getUploadResponse(file, imageAttachedFile, true);
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            isFileUploading = false;
                            errorOccuredWhileUploading(imageAttachedFile);
                        }
                    }));
        } else {
            // Posted to this thread's looper, so processing starts after the current caller has
            // finished its own list and adapter updates.
            new Handler(Looper.myLooper()).post(new Runnable() {
                @Override
                public void run() {
                    FileAttachmentPath.INSTANCE.attachmentFileCompress(WritePostActivity.this, Uri.parse(imageAttachedFile.getAttachmentUri()))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.observers.DisposableObserver<String>() {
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
                                    isFileUploading = false;
                                    errorOccuredWhileUploading(imageAttachedFile);
                                }

                                @Override
                                public void onNext(String path) {
                                    uploadFileAttachmentViewModel.getUploadResponse(new File(path), imageAttachedFile, true);
                                }
                            });
                }
            });
        }
    }

    /**
     * Forwards upload progress from UploadFileAttachmentViewModel to the matching thumbnail. Each
     * value is a Pair of uniqueId and a Float percent; started is set only for values strictly
     * between 0 and 100, e.g. 42.5, while 0 and 100 only update the number. Must run after the
     * view model is created.
     */
    public void registerFileProcess() {
        uploadFileAttachmentViewModel.progressUpdate.observe(this, new Observer<Pair>() {
            @Override
            public void onChanged(Pair pair) {
                String uniqueId = (String) pair.first;
                for (int imageIndex = 0; imageIndex < imageAttachments.size(); imageIndex++) {
                    if (imageAttachments.get(imageIndex).getUniqueId().equalsIgnoreCase(uniqueId)) {
                        ImageAttachment imageAttachment = imageAttachments.get(imageIndex);
                        if (((Float) pair.second) > 0 && ((Float) pair.second) < 100) {
                            imageAttachment.setUploadingStarted(true);
                        }
                        imageAttachment.setProgress((Float) pair.second);
                        imageAttachments.set(imageIndex, imageAttachment);
                        imagesAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Builds the observer for network people and site suggestions. Results show only when the
     * query span has at least one character and the list is not empty; otherwise the panel closes.
     * A non-null empty list records the query in noMatchingSuggestionHolder, which
     * isToLoadSuggestion consults for later queries, while a null result records nothing.
     */
    public void registerMentionObserver() {
        observerMentionData = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfItems) {

                if (mentionEnd - mentionStart >= 1 && listOfItems != null && listOfItems.size() > 0) {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }

                    listOfMentions.addAll(listOfItems);
                    showMentionLayout();
                    // Tells a screen reader that suggestions loaded.
                    setAccessibilityEvent();
                } else {
                    if (listOfItems != null) {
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

    /**
     * Only when touch exploration is on, sends a notification-state event from the editor, which
     * the delegate set in init turns into a spoken announcement.
     */
    private void setAccessibilityEvent() {

        AccessibilityManager accessibilityManager = (AccessibilityManager) postCommentEditText.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
            accessibilityEvent.setClassName(postCommentEditText.getClass().getName());
            accessibilityEvent.setPackageName(postCommentEditText.getContext().getPackageName());
            postCommentEditText.dispatchPopulateAccessibilityEvent(accessibilityEvent);
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
        }
    }

    /**
     * Handles the share request result. Success posts a ShareContentEvent with the shared type and
     * id, logs the share as an external-share post and closes the screen. An API error shows its
     * message in the error dialog; an HTTP error shows the dialog with an empty message and, in
     * the share-extension flow, reports a share failure.
     */
    public void registerShareContentObserver() {
        shareContentObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                isPostHasMention = false;
                dialogUtil.hideTranslucentDialog();
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    ShareContentEvent shareContentEvent = new ShareContentEvent();
                    shareContentEvent.setContentType(sharedPostType);
                    shareContentEvent.setContentId(sharedPostContentID);
                    ShareContentEventBus.getBusInstance().sendEvent(shareContentEvent);

                    sendMixPanelEvent(MixPanelEvents.postCreate,sharedPostContentID);
                    finish();
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse apiErrorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    handleAPIError(apiErrorResponse.getMessage());
                } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                    HttpErrorResponse httpErrorResponse = (HttpErrorResponse) networkResponse.getNetworkResposnse();
                    handleAPIError("");
                    if(shareExtensionBoolean) {
                        FireBaseAnalytics.getInstance().sendShareSuccessEvent("ShareFailure");
                    }
                }
            }
        };
    }

    /**
     * The upload request's entry comes back in the response extensions under attachedFileObject.
     */
    private void handleAPIErrorNetwork(APIErrorResponse networkResponse) {
        MediaFileItems attachedFileObject = (MediaFileItems) networkResponse.getResponseExtensions().get("attachedFileObject");
        errorOccuredWhileUploading(attachedFileObject);
    }

    /**
     * Marks a failed local upload: images flag their thumbnail as failed and not uploading, other
     * files flag their attachedFiles row and show the error icon. Remote entries only reach the
     * final disablePostButton, which does nothing while isFileUploading is set, so the compression
     * error paths and fileObserver clear it before calling here.
     */
    private void errorOccuredWhileUploading(MediaFileItems attachedFileObject){
        if (attachedFileObject.isLocal()) {
            if (attachedFileObject.isImage()) {
                String uniqueId = attachedFileObject.getUniqueId();
                for (int imagedUploading = 0; imagedUploading < imageAttachments.size(); imagedUploading++) {
                    if (uniqueId.equalsIgnoreCase(imageAttachments.get(imagedUploading).getUniqueId())) {
                            ImageAttachment imageAttachment = imageAttachments.get(imagedUploading);
                            imageAttachment.setUploadingFailed(true);
                            imageAttachment.setUploading(false);
                            imagesAdapter.notifyItemChanged(imagedUploading);
                    }
                }
            } else {
                String uniqueId = attachedFileObject.getUniqueId();
                for (int imagedUploading = 0; imagedUploading < attachedFiles.size(); imagedUploading++) {
                    if (uniqueId.equalsIgnoreCase(attachedFiles.get(imagedUploading).getUniqueId())) {
                        // set writes the same item back and returns it, so setError marks that
                        // item in place.
                        attachedFiles.set(imagedUploading, attachedFiles.get(imagedUploading)).setError(true);
                    }
                }
                errorFileUpload.setVisibility(View.VISIBLE);
            }
        }
        disablePostButton();
    }

    /**
     * Applies a successful attachment upload. Only a response with a file id is used: the server's
     * id, name, title, url, size, type and extension are copied into the entry that made the
     * request, the image flag is taken from the stored entry, and the stored entry is replaced.
     * The temporary file is deleted when the response asks for it, and the thumbnail shows 100
     * percent before updateProgressFinished marks it uploaded.
     */
    private void handleHTTPSuccessNetwork(APISuccessResponse networkResponse) {
        FileUpload fileUpload = (FileUpload) networkResponse.getResponseData();
        if (fileUpload !=null && fileUpload.getId() != null) {
            isFileUploading = false;
            MediaFileItems attachedFileObject = (MediaFileItems) networkResponse.getResponseExtensions().get("attachedFileObject");
            attachedFileObject.setFileId(fileUpload.getId());
            attachedFileObject.setName(fileUpload.getName());
            attachedFileObject.setTitle(fileUpload.getTitle());
            attachedFileObject.setUrl(fileUpload.getUrl());
            attachedFileObject.setSize(fileUpload.getContentSize());
            attachedFileObject.setType(fileUpload.getType());
            // Entries finishing through this path are stored as non-video.
            attachedFileObject.setVideo(false);
            attachedFileObject.setFileExtension(fileUpload.getFileExtension());

            for (int imageOrVideo = 0; imageOrVideo < listMediaFileItems.size(); imageOrVideo++) {
                if (listMediaFileItems.get(imageOrVideo).getUniqueId().equalsIgnoreCase(attachedFileObject.getUniqueId())) {
                    attachedFileObject.setImage(listMediaFileItems.get(imageOrVideo).isImage());
                    // Runs for each match, so the button can enable as soon as the last pending
                    // entry is replaced.
                    listMediaFileItems.set(imageOrVideo, attachedFileObject);
                    isAllFilesUploaded();
                    sendMixPanelEventFileCreate(attachedFileObject.isImage() ? MixPanelEvents.postCreateImageAttach : MixPanelEvents.postCreateFileAttach, fileUpload.getId(), "local");
                }
            }

            // The file named by fileToDelete is removed only when deleteFileAfterUpload is true
            // and the entry's file path exists.
            if ((Boolean) networkResponse.getResponseExtensions().get("deleteFileAfterUpload")) {

                File file = new File(((MediaFileItems) networkResponse.getResponseExtensions().get("attachedFileObject")).getFilePath());

                if (new File(((MediaFileItems) networkResponse.getResponseExtensions().get("attachedFileObject")).getFilePath()).exists()) {
                    new File((String) networkResponse.getResponseExtensions().get("fileToDelete")).delete();

                }
            }

            for (int imagedUploading = 0; imagedUploading < imageAttachments.size(); imagedUploading++) {
                if (imageAttachments.get(imagedUploading).getUniqueId().equalsIgnoreCase(attachedFileObject.getUniqueId())) {
                    ImageAttachment imageAttachment = imageAttachments.get(imagedUploading);
                    imageAttachment.setProgress(100f);
                    imageAttachments.set(imagedUploading, imageAttachment);
                    imagesAdapter.notifyDataSetChanged();
                    updateProgressFinished(imagedUploading, imageAttachment);
                    break;
                }
            }
        }
    }

    /**
     * Waits 1000 ms so the full progress bar stays visible before the thumbnail switches to
     * uploaded; the size check skips the update when the list has shrunk below that index.
     */
    private void updateProgressFinished(int imagedUploading, ImageAttachment imageAttachment) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imagedUploading < imageAttachments.size()) {
                    imageAttachment.setUploaded(true);
                    imageAttachments.set(imagedUploading, imageAttachment);
                    imagesAdapter.notifyDataSetChanged();
                }
            }
        }, 1000);
    }


    /**
     * Creates the post view model and its observer. Any response re-enables the button and hides
     * the blocking dialog; success goes to handleHTTPSuccess, an API error shows its message and
     * an HTTP error an empty one.
     */
    public void registerWritePostViewModel() {
        writePostViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("writePostRepository")).get(WritePostViewModel.class);
        writePostObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (WritePostActivity.this == null) {
                    return;
                }
                isPostHasMention = false;
                enablePostButton();
                dialogUtil.hideTranslucentDialog();
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    com.oblalin.aurora.sfcore.Model.feed.ListOfItem feedListingItem = (com.oblalin.aurora.sfcore.Model.feed.ListOfItem) networkResponse.getNetworkResposnse().getResponseData();
                    ((WritePostActivity.this)).handleHTTPSuccess(feedListingItem);
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse apiErrorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    handleAPIError(apiErrorResponse.getMessage());
                } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                    HttpErrorResponse httpErrorResponse = (HttpErrorResponse) networkResponse.getNetworkResposnse();
                    handleAPIError("");
                }
            }
        };
        writePostViewModel.fetchValueFromRepository().observe(this, writePostObserver);
    }

    /**
     * Tags the returned item with the feed type of the parent screen, hides the keyboard and
     * closes the screen unless this is a share-extension post; a null item only hides the blocking
     * dialog.
     */
    private void handleHTTPSuccess(com.oblalin.aurora.sfcore.Model.feed.ListOfItem feedListingItem) {
        if (feedListingItem != null) {
            if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM) != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase("comments")) {
                feedListingItem.setFeedListingTypes(FeedListingTypes.CONTENT);
            } else if (getIntent().getExtras() != null && getIntent().getStringExtra(COMING_FROM) != null && getIntent().getStringExtra(COMING_FROM).equalsIgnoreCase("siteFeed")) {
                feedListingItem.setFeedListingTypes(FeedListingTypes.SITE);
            } else {
                feedListingItem.setFeedListingTypes(FeedListingTypes.HOME);
            }
            MyUtility.hideKeyBoard(postCommentEditText);
            if(!shareExtensionBoolean) {
                finish();
            }
        } else {
            dialogUtil.hideTranslucentDialog();
        }

    }

    /**
     * Shows the generic error dialog with the given message, which may be empty.
     */
    private void handleAPIError(String message) {
        dialogUtil.somethingWentWrongDialog(this, message);
    }

    /**
     * Order matters: the view model must exist before registerFileProcess observes its progress,
     * and fileObserver must be built before it is attached to the response LiveData.
     */
    public void registerUploadFileAttachmentViewModel() {
        uploadFileAttachmentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("uploadFileAttachmentRepository")).get(UploadFileAttachmentViewModel.class);
        registerFileObserver();
        registerFileProcess();
        uploadFileAttachmentViewModel.fetchValueFromRepository().observe(this, fileObserver);
    }

    /**
     * Clears isFileUploading for every response before dispatching, so the button methods called
     * from the handlers can act; success and API errors are handled, other response types are
     * ignored.
     */
    public void registerFileObserver() {
        fileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                isFileUploading = false;
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    APISuccessResponse networkResponse1 = (APISuccessResponse) networkResponse.getNetworkResposnse();
                    handleHTTPSuccessNetwork(networkResponse1);
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse apiErrorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    handleAPIErrorNetwork(apiErrorResponse);
                }
            }
        };
    }

    /**
     * The @ icon focuses the editor, opens the keyboard on the next frame and inserts @. The post
     * button works only online: it runs the mention scan to set isPostHasMention, posts directly
     * when a person is mentioned, and otherwise shows the no-mentions dialog, whose confirmation
     * comes back through postFromDialogCallback.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.tv_mention_icon) {
            postCommentEditText.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager keyboard = (InputMethodManager) postCommentEditText.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    postCommentEditText.requestFocus();
                    keyboard.showSoftInput(postCommentEditText, 0);
                }
            });
            postCommentEditText.insertText("@");
        } else if (id == R.id.postButton) {
            if (MyUtility.isConnected()) {
                // Called for its effect on isPostHasMention; postFeed receives the editor text
                // itself.
                getPostHomeFeedTextBodyString();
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

    // Builds the post body with mention markup and flags whether a person is mentioned.
    private String getPostHomeFeedTextBodyString() {
        // Returns an empty string unless there is text or an attachment.
        String postTextString = "";
        if ((postCommentEditText.getText().toString().trim().length() > 0) || listMediaFileItems.size() > 0) {
            postTextString = postCommentEditText.getText().toString();
            // Each picked suggestion is replaced wherever its display name appears: @Ann Lee with
            // user id u1 becomes @[u1] and sets isPostHasMention, while #Travel becomes #[Travel]
            // and leaves the flag as it is. Only this loop sets the flag; the post and share
            // observers reset it.
            if (userMentionedList != null && userMentionedList.size() > 0) {
                if (postTextString.contains("@") || postTextString.contains("#")) {
                    for (int mentionIndex = 0; mentionIndex < userMentionedList.size(); mentionIndex++) {
                        if (postTextString.contains("@" + userMentionedList.get(mentionIndex).getName())) {
                            postTextString = postTextString.replace("@" + userMentionedList.get(mentionIndex).getName(), "@" + "[" + (userMentionedList.get(mentionIndex).getUserId()) + "]");
                            isPostHasMention = true;
                        } else if (postTextString.contains("#" + userMentionedList.get(mentionIndex).getName())) {
                            postTextString = postTextString.replace("#" + userMentionedList.get(mentionIndex).getName(), "#" + "[" + (userMentionedList.get(mentionIndex).getName()) + "]");
                        }
                    }
                }
            }
        }

        return postTextString;
    }


    /**
     * Builds the observer for network topic suggestions. Topic items are copied into mention-list
     * items with listType topics, sorted by how well they match the current query through
     * SortCollectionBasedonMatch, and listOfMentions is reassigned to the sorted result. A query
     * is recorded as having no suggestions only when the API call itself succeeded.
     */
    public void registerHashTopicMentionObserver() {
        observerHashMentionData = new Observer<HashTopicMention>() {
            @Override
            public void onChanged(HashTopicMention hashTopicMention) {
                if (hashEnd - hashStart >= 1 && hashTopicMention != null && hashTopicMention.getResult() != null
                        && hashTopicMention.getResult().getListOfItems() != null
                        && hashTopicMention.getResult().getListOfItems().size() > 0) {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    for (int newIndex = 0; newIndex < hashTopicMention.getResult().getListOfItems().size(); newIndex++) {
                        com.oblalin.aurora.zeus.model.feed.reply.hashTopic.ListOfItem topicItem = hashTopicMention.getResult().getListOfItems().get(newIndex);
                        com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem feedMentionItem = new com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem();
                        feedMentionItem.setName(topicItem.getName());
                        feedMentionItem.setUrl(topicItem.getUrl());
                        feedMentionItem.setId(topicItem.getTopic_id());
                        feedMentionItem.setListType("topics");
                        listOfMentions.add(feedMentionItem);
                    }
                    listOfMentions = (ArrayList) SortCollectionBasedonMatch.getSortedList(listOfMentions, topicMentionString);
                    showMentionLayout();
                } else {
                    if (hashTopicMention != null && hashTopicMention.isAPICallSuccessful()) {
                        noMatchingSuggestionHolder.setTopicNoSuggestionString(topicMentionString);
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

    /**
     * Shows the loading panel and fills it from the mention cache instead of the network.
     */
    public void getMentionDataFromCache() {

        llAttachmentAndPostContainer.setVisibility(View.GONE);
        llMentionsContainer.setVisibility(View.VISIBLE);
        llProgressContainerMentionSuggestion.setVisibility(View.VISIBLE);
        llAttachmentAndPostContainer.setVisibility(View.GONE);
        mentionsViewModel.loadMentionListFromCache().observe(this, cachedMentionListObserver);

    }

    /**
     * Same for topics, from the topic cache.
     */
    public void getMentionedTopicFromCached() {

        llAttachmentAndPostContainer.setVisibility(View.GONE);
        llMentionsContainer.setVisibility(View.VISIBLE);
        llProgressContainerMentionSuggestion.setVisibility(View.VISIBLE);
        llAttachmentAndPostContainer.setVisibility(View.GONE);
        mentionsViewModel.loadTopicListFromCache().observe(this, cachedTopicsListObserver);

    }

    /**
     * Cached mentions show whenever the list is non-empty; unlike the network observer there is no
     * check on the query span and nothing is recorded as a no-match.
     */
    public void registerCachedMentionObserver() {
        cachedMentionListObserver = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfItems) {
                if (listOfItems != null && listOfItems.size() > 0) {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }

                    listOfMentions.addAll(listOfItems);
                    showMentionLayout();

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

    /**
     * Same handling for cached topics, without sorting.
     */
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

    /**
     * Cancels a pending banner hide, clears isFileUploading so the button methods respond again,
     * stores that the network is down and shows the offline banner.
     */
    @Override
    public void showOfflineMode() {
        handler.removeCallbacks(hideOfflineRunnable);
        isFileUploading = false;
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }

    /**
     * Shows the connected banner and schedules it to hide after 2000 ms.
     */
    @Override
    public void showOnlineMode() {
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        activateOnlineMode();
    }

    /**
     * Editor callback with the range of the @ query being typed; read by observerMentionData and
     * setSelectedMention.
     */
    @Override
    public void setMentionStartandEnd(int mentionStart, int mentionEnd) {
        this.mentionStart = mentionStart;
        this.mentionEnd = mentionEnd;
    }

    /**
     * Editor callback with the range of the # query being typed; read by observerHashMentionData
     * and setSelectedMention.
     */
    @Override
    public void setHashStartandEnd(int hashStart, int hashEnd) {
        this.hashStart = hashStart;
        this.hashEnd = hashEnd;
    }

    /**
     * A newly attached hardware keyboard moves accessibility focus to the title. On tablets the
     * thumbnail list is detached, its recycled views cleared and then reattached with a new layout
     * manager, so rows are inflated again for the new configuration; the keyboard flag is kept
     * only in landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
        if (MyUtility.isTablet()) {
            images_recycler_view.setAdapter(null);
            images_recycler_view.setLayoutManager(null);
            images_recycler_view.getRecycledViewPool().clear();

            images_recycler_view.swapAdapter(imagesAdapter, false);
            images_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

            if (MyUtility.isLandscapeMode(this)) {
                imagesAdapter.setKeyboardVisible(keyboardOpen);
            } else {
                imagesAdapter.setKeyboardVisible(false);
            }
            imagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Setup runs in order: layout, init for views and lists, observers and view models, then
     * intent extras. A stored login code sends share intents to handleNewIntentExtras; without it
     * the email verification hand-off starts. handleNewIntentExtras runs before title, the
     * shared-post views and videoMediaManager are assigned further down, and
     * handleTitleBaseonParentScreen runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_feed_writepost);

        if(MyUtility.isTablet()){
            MyUtility.addTopPadding(this,findViewById(R.id.top_padding_tablet));
        }


        // Tints the drawables used on this screen for dark mode before any view shows them.
        MyUtility.darkModeImagePlaceholderGrey(this, R.drawable.close_all);
        MyUtility.darkModeImagePlaceholder(this, R.drawable.atsign);
        MyUtility.darkModeImagePlaceholder(this, R.drawable.lock);
        MyUtility.darkModeImagePlaceholder(this, R.drawable.info);
        MyUtility.darkModeImagePlaceholder(this, R.drawable.arrow_right);

        MyUtility.darkModeImagePlaceholderGrey(this, R.drawable.page_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(this, R.drawable.blog_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(this, R.drawable.sites);
        MyUtility.darkModeImagePlaceholderGrey(this, R.drawable.album_placeholder_content);


        transparentView = findViewById(R.id.transparent_view);
        dialogUtil.setCallBackDialogUtil(this);
        balloonUtils.setCallBackDialogUtil(this);
        init();
        writepost_parentview.setVisibility(View.VISIBLE);

        ImageView profilePic;
        ImageView infoicon;

        profilePic = findViewById(R.id.profilePic);
        infoicon = findViewById(R.id.infoicon);


        Toolbar toolbar = findViewById(R.id.toolbar);

        photosLayout.setVisibility(View.GONE);
        sharedPost = findViewById(R.id.shared_post);
        sharedPost.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        // The brand colour goes onto a mutated copy of the spinner drawable, so other progress
        // bars sharing that drawable keep their own colour.
        ProgressBar progressBar = new ProgressBar(this);
        Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
        drawable.setColorFilter(SharedPreferencesManager.getBrandColor(), android.graphics.PorterDuff.Mode.SRC_IN);
        progressDialog.setIndeterminateDrawable(drawable);
        MyUtility.setCursorColor(postCommentEditText, SharedPreferencesManager.getBrandColor());
        postCommentEditText.setHighlightColor(MyUtility.getTransparentHighlightColor());
        lineSeperatorMentionTop = findViewById(R.id.line_seperator_mention_top);
        images_recycler_view.setHasFixedSize(true);
        images_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        images_recycler_view.setAdapter(imagesAdapter);
        infoicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtil.privateSiteDialog(WritePostActivity.this);
            }
        });

        rvMentions.setLayoutManager(mLayoutManager);
        rvMentions.setAdapter(mentionPeople_site_adapter);

        tvMentionIcon.setOnClickListener(this);
        postButton.setTextColor(this.getColor(R.color.white_20));
        // This brand colour replaces the white_20 colour set on the line before.
        postButton.setTextColor(SharedPreferencesManager.getBrandColor());

        mentionsViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("mentionRepository")).get(MentionsViewModel.class);
        disablePostButton();
        registerMentionObserver();
        registerHashTopicMentionObserver();
        registerWritePostViewModel();
        registerCachedMentionObserver();
        registerCachedTopicObserver();
        registerUploadFileAttachmentViewModel();
        registerShareContentViewModel();
        expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, this.getResources().getString(R.string.common_see_more));

        photosLayout.setVisibility(View.GONE);


        // A non-empty stored code is the logged-in check that gates handling of shared intents.
        if(SharedPreferencesManager.getInstance().getCode() != null && !SharedPreferencesManager.getInstance().getCode().isEmpty()) {

            if (getIntent().getExtras().get("bitmap") != null && !getIntent().getExtras().get("bitmap").toString().isEmpty()) {
                profilePic.setImageBitmap((Bitmap) getIntent().getExtras().get("bitmap"));
            } else {
                MyUtility.setProfilePlaceHolder("https://company.example", this, profilePic, picasso);
            }
            handleNewIntentExtras();
        } else {
            launchEmailVerificationActivity();
        }

        MyUtility.setCursorDrawableColor(postCommentEditText, SharedPreferencesManager.getBrandColor());

        if (MyUtility.isConnected()) {
            alreadyconnected = true;
        }

        subscribeNetworkEventObserver();
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout backButtonLayout = findViewById(R.id.backbutton_action);
        Button backarrow = findViewById(R.id.back_arrow);
        title = findViewById(R.id.textviewHeader);

        // An empty siteId extra is treated like a missing one.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("siteId") != null && !getIntent().getStringExtra("siteId").isEmpty()) {
            siteId = getIntent().getStringExtra("siteId");
        } else {
            siteId = "";
        }

        // canUploadAllFileTypes stays null when the extra is absent; a site object read later in
        // handleTitleBaseonParentScreen may still replace it.
        if (getIntent().getExtras() != null && getIntent().hasExtra("canUploadAllFileTypes")) {
            canUploadAllFileTypes = getIntent().getBooleanExtra("canUploadAllFileTypes", false);
        } else {
            canUploadAllFileTypes = null;
        }

        // contentTypeString becomes the analytics source for posts made from comments.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("contentTypeString")) {
            contentTypeString = getIntent().getStringExtra("contentTypeString");
        }

        if (getIntent().getExtras() != null && getIntent().getStringExtra("originalSiteId") != null && !getIntent().getStringExtra("originalSiteId").isEmpty()) {
            originalSiteId = getIntent().getStringExtra("originalSiteId");
        } else {
            originalSiteId = "";
        }

        tvSharedPostType = findViewById(R.id.tv_shared_post_type);
        tvSharedPostTitle = findViewById(R.id.tv_shared_post_title);
        tvSharedPostCategoryandDate = findViewById(R.id.tv_shared_post_category_and_date);
        tvSharedPostTitle = findViewById(R.id.tv_shared_post_title);
        ivSharedPost = findViewById(R.id.iv_shared_post_view);
        ivSharedPost_placeholder = findViewById(R.id.iv_shared_post_view_placeholder);
        llDateLayout = findViewById(R.id.ll_date_layout);
        tvDay = findViewById(R.id.tv_day);
        tvMonth = findViewById(R.id.tv_month);
        // VideoMediaManager is a shared singleton; this activity becomes its context and listener
        // and hands it originalSiteId.
        videoMediaManager = VideoMediaManager.INSTANCE;
        videoMediaManager.initVideoMediaUpload(this, this, originalSiteId);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Profile picture, in order: a bitmap passed in the intent, the stored medium photo URL
        // when online or otherwise valid, and a fixed placeholder address when no photo URL is
        // usable but a user name is stored.
        if (getIntent().getExtras().get("bitmap") != null && !getIntent().getExtras().get("bitmap").toString().isEmpty()) {
            profilePic.setImageBitmap((Bitmap) getIntent().getExtras().get("bitmap"));
        } else if (MyUtility.isConnected() && SharedPreferencesManager.getMediumPhotoUrl() != null && !SharedPreferencesManager.getMediumPhotoUrl().isEmpty()) {
            MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), this, profilePic, picasso);
        } else if (MyUtility.isValueAvailable(SharedPreferencesManager.getMediumPhotoUrl())) {
            MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), this, profilePic, picasso);
        } else if (SharedPreferencesManager.getUserName() != null && !SharedPreferencesManager.getUserName().isEmpty()) {
            MyUtility.setProfilePlaceHolder("https://company.example", this, profilePic, picasso);

        }

        if (getIntent().getExtras().get("content_id") != null) {
            contentID = getIntent().getExtras().get("content_id").toString();
        }

        // Opens the keyboard after layout, but only when no accessibility service is enabled.
        postCommentEditText.post(new Runnable() {
            @Override
            public void run() {
                if (!((AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled()) {
                    InputMethodManager keyboard = (InputMethodManager) postCommentEditText.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    postCommentEditText.requestFocus();
                    keyboard.showSoftInput(postCommentEditText, 0);
                }
            }
        });
        // Hands this activity and the link helper to the editor; setSelectedMention later uses the
        // same helper to rewrite the text.
        postCommentEditText.registerParent(this, expandCollapseTextViewComment);

        postButtonProgressbar = findViewById(R.id.postButtonProgressbar);

        progress_showMoreReplies = findViewById(R.id.progress_showMoreReplies);


        // Tints both progress bars with the brand colour for their progress, background and
        // indeterminate drawables.
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        postButtonProgressbar.setProgressTintList(colorStateList);
        postButtonProgressbar.setBackgroundTintList(colorStateList);
        postButtonProgressbar.setIndeterminateTintList(colorStateList);

        progress_showMoreReplies.setProgressTintList(colorStateList);
        progress_showMoreReplies.setBackgroundTintList(colorStateList);
        progress_showMoreReplies.setIndeterminateTintList(colorStateList);

        postButton.setOnClickListener(this);

        title = findViewById(R.id.textviewHeader);
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The attachment menu opens only below 10 upload entries; tablets get a balloon
                // anchored to the plus icon, phones a dialog.
                if (listMediaFileItems.size() >= 10) {
                    dialogUtil.attachmentLimit(WritePostActivity.this);
                } else {
                    if (MyUtility.isTablet()) {
                        balloonUtils.attachmentDialog(WritePostActivity.this, postCommentEditText,WritePostActivity.this, plusIcon, transparentView, canUploadAllFileTypes);
                    } else {
                        dialogUtil.attachmentDialog(WritePostActivity.this, postCommentEditText, canUploadAllFileTypes);
                    }
                }
            }
        });

        plusIcon.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);

        // Tapping the file counter opens AttachedFiles_Activity with the files as JSON and read
        // permission on their URIs; request 250 brings back the edited list.
        attachedfilesLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachedFiles.size() > 0) {
                    Gson gson = new Gson();
                    Intent attachedFilesIntent = new Intent(WritePostActivity.this,
                            AttachedFiles_Activity.class);
                    String array = gson.toJson(attachedFiles);
                    attachedFilesIntent.putExtra("attachedfiles",
                            array);
                    attachedFilesIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(attachedFilesIntent, 250);

                }
            }
        });

        postCommentEditText.setHighlightColor(MyUtility.getTransparentHighlightColor());
        postCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every edit recomputes the post button, so text alone can enable it when nothing
                // is attached.
                isAllFilesUploaded();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both bus subscriptions go into compositeDisposable and end in onDestroy.
        subscribeFileUploadEvent();
        registerforfeeddisabledDialog();
        handleTitleBaseonParentScreen();

        // On each keyboard toggle the thumbnail list is rebuilt the same way as on a tablet
        // configuration change, passing the visibility to the adapter and remembering it in
        // keyboardOpen.
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                images_recycler_view.setAdapter(null);
                images_recycler_view.setLayoutManager(null);
                images_recycler_view.getRecycledViewPool().clear();

                images_recycler_view.swapAdapter(imagesAdapter, false);
                images_recycler_view.setLayoutManager(new LinearLayoutManager(WritePostActivity.this, RecyclerView.HORIZONTAL, false));

                imagesAdapter.setKeyboardVisible(isVisible);
                keyboardOpen=isVisible;
                imagesAdapter.notifyDataSetChanged();

                MyUtility.print("keyboard util " + isVisible);
            }
        });
    }

    /**
     * Disposes the compression jobs and bus subscriptions, clears the static storage-permission
     * flag and lets VideoMediaManager clean up its upload state before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        storagepermission = false;
        videoMediaManager.cleanUpUpload();
        super.onDestroy();
    }

    /**
     * Listens for upload results published on FileUploadSuccessEvent. Success writes the event's
     * file id into its file object, replaces each entry with the matching uniqueId and recomputes
     * the button; any other status goes through errorOccuredWhileUploading.
     */
    private void subscribeFileUploadEvent() {
        compositeDisposable.add(FileUploadSuccessEvent.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<FileUploadEvent>() {
                    @Override
                    public void accept(FileUploadEvent event) {
                        if (event.getStatus().equalsIgnoreCase("success")) {
                            for (int imageOrVideo = 0; imageOrVideo < listMediaFileItems.size(); imageOrVideo++) {
                                if (listMediaFileItems.get(imageOrVideo).getUniqueId().equalsIgnoreCase(event.getUniqueId())) {
                                    event.getFileObject().setFileId(event.getFileId());
                                    listMediaFileItems.set(imageOrVideo, event.getFileObject());
                                }
                            }
                            isAllFilesUploaded();
                        } else {
                            errorOccuredWhileUploading(event.getFileObject());
                        }
                    }
                }));
    }

    /**
     * Network changes are moved to the UI thread with runOnUiThread before any view is touched;
     * states other than connected and not connected are ignored.
     */
    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<NetworkEvent>() {
                    @Override
                    public void accept(NetworkEvent event) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                switch (event.getNetworkState()) {
                                    case NETWORK_STATE_NOT_CONNECTED:
                                        onNetworkUnavailable();
                                        break;
                                    case NETWORK_STATE_CONNECTED:
                                        onNetworkAvailable();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                    }
                }));

    }

    /**
     * Created with the activity on the thread that constructs it and used for the banner timing.
     */
    Handler handler = new Handler();

    /**
     * Shows the offline banner and clears alreadyconnected so the next connection shows the
     * connected banner.
     */
    public void onNetworkUnavailable() {

        showOfflineMode();
        alreadyconnected = false;

    }

    /**
     * The connected banner appears only when this screen started offline or has seen a disconnect.
     */
    public void onNetworkAvailable() {
        if (!alreadyconnected) {
            showOnlineMode();
        }
    }

    /**
     * Fills an intent with the extras that handleSharedPostIntent reads for a share of an existing
     * content item, using empty strings for anything missing. Albums take the 240x180 image of the
     * first cover item in their media list, other types the 720x480 landscape image. The
     * messageBody argument is stored under CONTENT_ID, and the same intent object is returned.
     */
    public static Intent launchForSharingContent(Result contentObject, Intent intent, String messageBody, ContentEnum contentType) {
        String contentTitle = "", startsAt = "", siteName = "", auther = "", thumbnail = "", url = "";
        boolean isPrivateSite = false;
        String siteId = "", siteIdOriginal = "", chatterGroupId = "";
        String publishAt = "";
        if (contentObject != null) {
            contentTitle = contentObject.getTitle() != null ? contentObject.getTitle() : "";
            publishAt = contentObject.getPublishAt() != null ? contentObject.getPublishAt() : "";
            startsAt = publishAt;
            siteName = contentObject.getSite() == null || contentObject.getSite().getName() == null ? "" : contentObject.getSite().getName();
            auther = contentObject.getAuthoredBy() == null || contentObject.getAuthoredBy().getName() == null ? "" : contentObject.getAuthoredBy().getName();
            if (contentType == ContentEnum.ALBUM) {
                thumbnail = "";
                if (contentObject.getListOfMedia() != null && contentObject.getListOfMedia().size() > 0) {
                    for (int newIndex = 0; newIndex < contentObject.getListOfMedia().size(); newIndex++) {
                        if (contentObject.getListOfMedia().get(newIndex).isCover()) {
                            thumbnail = contentObject.getListOfMedia().get(newIndex).getImgTHUMB240BY180URL();
                            break;
                        }
                    }
                }
            } else {
                thumbnail = contentObject.getImgLandscapeFile() != null && contentObject.getImgLandscapeFile().getImgTHUMB720BY480URL() != null ? contentObject.getImgLandscapeFile().getImgTHUMB720BY480URL() : "";
            }
            url = contentObject.getUrl() != null ? contentObject.getUrl() : "";
            isPrivateSite = contentObject.getSite() == null ? false : contentObject.getSite().getIsPrivate();
            siteId = contentObject.getSiteId();
            siteIdOriginal = contentObject.getSiteId() == null ? "" : contentObject.getSite().getSiteId();
            chatterGroupId = (contentObject.getSite() != null && MyUtility.isValidString(
                    contentObject.getSite().getChatterGroupId())) ? contentObject.getSite().getChatterGroupId() : "";
        }
        intent.putExtra("authoredBy", auther);
        intent.putExtra("thumbnailUrl", thumbnail);
        intent.putExtra("sitename", siteName);
        intent.putExtra("date", publishAt);
        intent.putExtra("startAt", startsAt);
        intent.putExtra("title", contentTitle);
        intent.putExtra("content_url", url);
        intent.putExtra("is_private_site_content", isPrivateSite);
        intent.putExtra(COMING_FROM, SHARE_PAGE);
        intent.putExtra(CONTENT_ID, messageBody);
        intent.putExtra("siteId", siteId == null ? "" : siteId);
        intent.putExtra("originalSiteId", siteIdOriginal == null ? "" : siteIdOriginal);
        intent.putExtra("chattergGroupId", chatterGroupId == null ? "" : chatterGroupId);
        intent.putExtra("type", contentType);

        return intent;
    }

    /**
     * A new share delivered to a running screen replaces the intent and is handled again, or
     * starts the email verification hand-off when there is no stored code.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isShareIntentHandled = false;
        if(SharedPreferencesManager.getInstance().getCode() != null && !SharedPreferencesManager.getInstance().getCode().isEmpty()) {
            handleNewIntentExtras();
        } else {
            launchEmailVerificationActivity();
        }
    }

    /**
     * Clears the share-extension flag, then acts only when the key extra wraps a SEND or
     * SEND_MULTIPLE intent with a type: the flag is set again, the intent marked handled, and
     * handleShare processes it.
     */
    private void handleNewIntentExtras() {
        shareExtensionBoolean = false;
        if (getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getParcelable("key") == null) {
            return;
        }
        Intent intent = (Intent) getIntent().getExtras().getParcelable("key");
        if(intent != null && (intent.getAction() != null && (intent.getAction().equals(Intent.ACTION_SEND) || intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE))) && intent.getType() != null) {
            shareExtensionBoolean = true;
            isShareIntentHandled = true;
            handleShare(intent);
        }
    }

    /**
     * Reports the share-open event. The state is NonLoggedIn when the intent has extras and
     * wasUserLoggedIn is false or missing, LoggedIn when the feed is on, else FeedDisabled. Text
     * is reported as Url when URLUtil accepts EXTRA_TEXT as a URL and otherwise as Text, and it is
     * also placed in the editor here; images report Image; other types send nothing.
     */
    private void sendAnalyticsEvent(Intent intent, String type, boolean isFeedOn) {
        String state;
        if (getIntent() != null && getIntent().getExtras() != null && !getIntent().getBooleanExtra("wasUserLoggedIn", false)) {
            state = "NonLoggedIn";
        } else if (isFeedOn) {
            state = "LoggedIn";
        } else {
            state = "FeedDisabled";
        }

        if (type.contains("text/")) {
            if (URLUtil.isValidUrl(intent.getStringExtra(Intent.EXTRA_TEXT))) {
                FireBaseAnalytics.getInstance().sendShareOpenEvent("Url", state);
            } else {
                FireBaseAnalytics.getInstance().sendShareOpenEvent("Text", state);
            }
            handleShareUrl(intent);
        } else if (type.contains("image/")) {
            FireBaseAnalytics.getInstance().sendShareOpenEvent("Image", state);
        }
    }

    /**
     * Codes 100, 200 and 101 restart the camera photo, camera video and gallery pickers when
     * granted, and a denied gallery permission offers the app settings. Code 1 is the storage
     * prompt for shared images: a grant handles the wrapped intent, a denial the system will no
     * longer ask about offers settings or closes the screen, and another storage denial shows a
     * toast and closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean nativeVideoEnabled = SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCameraIntent();
                }
                break;
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCameraVideoIntent();
                }
                break;
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With native video enabled the picker allows photos and videos, otherwise
                    // photos only.
                    if (nativeVideoEnabled) {
                        MediaSelector.INSTANCE.selectPhotosVideo(this, null, true);
                    } else {
                        MediaSelector.INSTANCE.selectFromPhotos(this, null, true);
                    }
                }else if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED){
                    new AlertDialog.Builder(this)
                            .setTitle(this.getResources().getString(R.string.permission_required))
                            .setMessage(this.getResources().getString(R.string.forcefully_denied_permission))
                            .setPositiveButton((this.getResources().getString(R.string.settings)),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            Intent myAppSettings = new Intent(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                            myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(myAppSettings);
                                        }
                                    })
                            .setNegativeButton((this.getResources().getString(R.string.common_alert_cancel)),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).setCancelable(false)
                            .create().show();
                }
                break;

            case IMAGE_SHARE_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent;
                    if (getIntent() != null ) {
                        if(getIntent().getExtras() != null && getIntent().getExtras().getParcelable("key") != null) {
                            intent = (Intent) getIntent().getExtras().getParcelable("key");
                            handleImageShareIntent(intent);
                        }
                    }

                } else if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    String permission = permissions[ZERO_INDEX];
                    // shouldShowRequestPermissionRationale returns false once the user chose not
                    // to be asked again, so only the settings screen can grant the permission.
                    if (!WritePostActivity.this.shouldShowRequestPermissionRationale(permission)) {
                        new AlertDialog.Builder(this)
                                .setTitle(this.getResources().getString(R.string.permission_required))
                                .setMessage(this.getResources().getString(R.string.forcefully_denied_permission))
                                .setPositiveButton((this.getResources().getString(R.string.settings)),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                Intent myAppSettings = new Intent(
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                                myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                // storagepermission makes onResume check the
                                                // permission again when the user comes back from
                                                // settings.
                                                storagepermission = true;
                                                isPermissionDialogDisplaying = false;
                                                startActivity(myAppSettings);
                                            }
                                        })
                                .setNegativeButton((this.getResources().getString(R.string.common_alert_cancel)),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                                isPermissionDialogDisplaying = false;
                                            }
                                        }).setCancelable(false)
                                .create().show();
                        isPermissionDialogDisplaying = true;
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(this, getResources().getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
        }
    }

    /**
     * Share analytics: content_type is the lowercased type passed through MyUtility.capitalize,
     * sent together with the content id.
     */
    private void sendMixPanelEvent(MixPanelEvents mixPanelEvents, String contentId, String contentType) {
        JSONObject mixpanelEvent = new JSONObject();
        try {
            mixpanelEvent.put("content_type", MyUtility.capitalize(contentType.toLowerCase()));
            mixpanelEvent.put("content_id", contentId);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, mixpanelEvent);

    }

    @Override
    protected void onResume() {
        // In the share flow the shared intent is handled on resume if it has not been handled yet.
        if (!isPermissionDialogDisplaying && SharedPreferencesManager.getInstance().getCode() != null && !SharedPreferencesManager.getInstance().getCode().isEmpty()) {
            if(shareExtensionBoolean && !isShareIntentHandled) {
                handleNewIntentExtras();
            }
        } else if(!isPermissionDialogDisplaying && shareExtensionBoolean) {
            launchEmailVerificationActivity();
        }

        // After a trip to settings, a granted storage permission handles the shared intent again
        // and clears the flag, while a permission still missing closes the screen.
        if (storagepermission && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            handleNewIntentExtras();
            storagepermission = false;
        }else if(storagepermission && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            finish();
        }
        // Refreshes the file counter label, or hides the counter when no files are attached.
        if (attachedFiles.size() > 0) {
            if (attachedFiles.size() > 1) {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" + attachedFiles.size() + ")");
            } else {
                attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) + " (" + attachedFiles.size() + ")");
            }
        } else {
            attachedfilesLinearLayout.setVisibility(View.GONE);
        }
        // super.onResume runs last, after the share and permission handling above.
        super.onResume();
    }

    /**
     * Handles an intent shared in from another app. Sets the profile picture from the stored photo
     * URL or a placeholder and reports the share-open event. With sharing enabled, text goes into
     * the editor and images pass a storage permission check first, while other types show a toast.
     * With sharing disabled, the composer is hidden and a dialog naming the app explains it, and
     * OK closes the screen.
     */
    private void handleShare(Intent intent) {
        Picasso picasso = this.picasso;
        if (MyUtility.isConnected()) {
            if (SharedPreferencesManager.getMediumPhotoUrl() != null && !SharedPreferencesManager.getMediumPhotoUrl().isEmpty()) {
                MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), this, profilePic, picasso);
            } else {
                MyUtility.setProfilePlaceHolder("https://company.example", this, profilePic, picasso);
            }
        } else {
            MyUtility.setProfilePlaceHolder("https://company.example", this, profilePic, picasso);
        }
        boolean isFeedOn = SharedPreferencesManager.isFeedOn();
        String type = intent.getType();
        sendAnalyticsEvent(intent, type, isFeedOn);
        if (MyUtility.isShareEnabled()) {
            plusIcon.setVisibility(View.GONE);
            if (type.contains("text/")) {
                handleShareUrl(intent);

            } else if (type.contains("image/")) {
                handleShareImage(intent);
            } else {
                Toast.makeText(this, getString(R.string.unable_to_share), Toast.LENGTH_SHORT).show();
            }
        } else {
            writepost_parentview.setVisibility(View.GONE);
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setMessage(String.format(this.getResources().getString(R.string.externalShare_alert_feed_disabled), this.getResources().getString(R.string.app_name)));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setButton(this.getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Without READ_EXTERNAL_STORAGE the permission is requested with code 1 and the images are
     * handled from onRequestPermissionsResult; otherwise they are handled now.
     */
    private void handleShareImage(Intent intent) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, IMAGE_SHARE_PERMISSION_REQUEST_CODE);
        } else {
            handleImageShareIntent(intent);
        }
    }

    /**
     * Sorts a shared image intent by clip size: more than 10 items shows the attachment limit
     * toast and closes the screen, 2 to 10 go through shareMultipleImage, exactly 1 uses the
     * single EXTRA_STREAM URI, and an intent without clip items is reported as a corrupted image
     * and closes. For example, 11 images close the screen while 10 are added.
     */
    private void handleImageShareIntent(Intent msg) {
        Intent intent;
        intent = msg;


        if (intent != null && intent.getClipData() != null && intent.getClipData().getItemCount() > 1) {
            if (intent.getClipData().getItemCount() > 10) {
                Toast.makeText(this, R.string.feed_composed_post_attachment_limit_reached_subtitle, Toast.LENGTH_LONG).show();
                finish();
                if(shareExtensionBoolean && Home_BaseActivity.home_baseActivity != null){
                    Home_BaseActivity.home_baseActivity.finishAndRemoveTask();
                }
            } else {
                ArrayList<Uri> imageFiles = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                shareMultipleImage(imageFiles, intent);
            }
        } else if (intent != null && intent.getClipData() != null && intent.getClipData().getItemCount() == 1) {
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (imageUri != null) {
                shareImage(imageUri);
            }
        } else {
            Toast.makeText(this, R.string.image_file_corrupted, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Resolves the descriptor on the calling thread and adds the image through
     * renderTheSelectedImage.
     */
    private void shareImage(Uri imageUri) {
        if (imageUri != null) {
            renderTheSelectedImage(imageUri, FileAttachmentPath.INSTANCE.getUriFileDescriptor(this, imageUri));
        } else {
            fileNotSupported();
        }
    }

    /**
     * With an EXTRA_STREAM list the clip items are added by multipleImage; without one, the
     * activity intent's data URI is resolved asynchronously through handleUriData after the limit
     * check.
     */
    private void shareMultipleImage(ArrayList<Uri> imageFiles, Intent msg) {
        Intent intentForMultiple = getIntent();
        if (imageFiles != null) {
            multipleImage(msg);
        } else {
            if (intentForMultiple.getData() != null) {
                if (checkTotalFile(0)) {
                    Uri imageUri = intentForMultiple.getData();
                    handleUriData(imageUri, true, false);
                }
            } else {
                fileNotSupported();
            }
        }

    }

    /**
     * Puts the shared text in the editor, replacing anything already typed, moves the cursor to
     * the end and enables the post button, which has no effect while an upload is running.
     */
    private void handleShareUrl(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null && postCommentEditText.getText().toString() == null && postCommentEditText.getText().toString().isEmpty()) {
            postCommentEditText.setText(sharedText);
            postCommentEditText.setSelection(postCommentEditText.getText().length());
            enablePostButton();
        } else if (sharedText != null) {
            postCommentEditText.setText("");
            postCommentEditText.setText(sharedText);
            postCommentEditText.setSelection(postCommentEditText.getText().length());
            enablePostButton();
        }
    }

    /**
     * Touches that reach the activity focus the editor and open the keyboard; returning true
     * consumes them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        postCommentEditText.requestFocus();
        postCommentEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager) postCommentEditText.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                postCommentEditText.requestFocus();
                keyboard.showSoftInput(postCommentEditText, 0);
            }
        });
        return true;
    }


    /**
     * Creates the share view model and attaches shareContentObserver, which has to be built first.
     */
    public void registerShareContentViewModel() {
        shareContentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("shareContent")).get(ShareContentViewModel.class);
        registerShareContentObserver();
        shareContentViewModel.fetchValueFromRepository().observe(this, shareContentObserver);
    }

    /**
     * Shows the feed-disabled dialog when the bus reports the feed as off; the
     * isFeedDisabledDialogShowing flag keeps it to one dialog.
     */
    private void registerforfeeddisabledDialog() {
        compositeDisposable.add(HomeFeedDisabledDialogBUS.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<FeedDisabledDialog>() {
                    @Override
                    public void accept(FeedDisabledDialog feedDisabledDialog) {
                        if (!feedDisabledDialog.isFeedon() && !isFeedDisabledDialogShowing) {
                            isFeedDisabledDialogShowing = true;
                            if (WritePostActivity.this != null)
                                dialogUtil.feedEnabled_DisabledDialog(WritePostActivity.this, postCommentEditText, null);
                        }
                    }
                }));
    }

    /**
     * Confirmation from the no-mentions dialog: posts the editor text after checking the
     * connection again.
     */
    @Override
    public void postFromDialogCallback() {
        if (MyUtility.isConnected()) {

            postFeed(postCommentEditText.getText().toString());

        } else {
            showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
        }
    }

    /**
     * Applies a picked suggestion. The entry joins userMentionedList, is saved as a recent topic
     * or mention, and is counted by name in the editor's topics or mentions map, e.g. a second
     * pick of Ann raises her count from 1 to 2. The typed range is then replaced by a link whose
     * spaces become &nbsp; so the name stays one link, a MentionSpan covers marker and name, and
     * the cursor moves past the trailing space. Errors are logged only.
     */
    @Override
    public void setSelectedMention(AuthoredBy listOfItem) {
        llAttachmentAndPostContainer.setVisibility(View.VISIBLE);
        try {

            isMentionComplete = true;
            userMentionedList.add(listOfItem);
            // Topics are told apart by the type string topics, compared case-insensitively.
            if (listOfItem.getType().equalsIgnoreCase("topics")) {
                RecentTopics mention = new RecentTopics();
                mention.setUserId(listOfItem.getUserId());
                mention.setUrl(listOfItem.getUrl());
                mention.setType(listOfItem.getType());
                mention.setName(listOfItem.getName());
                mention.setImg(listOfItem.getImg());
                mention.setId(listOfItem.getId());
                mention.setDate(new Date());
                if (this.postCommentEditText.getTopicsMap().containsKey(listOfItem.getName())
                        && ((Integer) this.postCommentEditText.getTopicsMap().get(listOfItem.getName())) > 0) {
                    this.postCommentEditText.getTopicsMap().put(listOfItem.getName(),
                            ((Integer) this.postCommentEditText.getTopicsMap().get(listOfItem.getName())) + 1);
                } else {
                    this.postCommentEditText.getTopicsMap().put(listOfItem.getName(), 1);
                }
                mentionsViewModel.insertTopic(mention);

                listOfItem.setMentionLength(listOfItem.getName().length());
                listOfItem.setDate(new Date());
                postCommentEditText.setUserMentionedList(userMentionedList);
                String hash = "#" + listOfItem.getName();
                // The text watcher is removed during the replacement and added back by
                // setMentionSpan.
                postCommentEditText.removeTextChangedListener();
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText, "<a href='"
                        + listOfItem.getUrl() + "'>" + hash.replace(" ", "&nbsp;")
                        + "</a> ", hashStart, hashEnd);
                // The span starts one before hashStart to take in the # and runs for the name
                // length, e.g. hashStart 6 and Travel (6 letters) give a span from 5 to 12; the
                // cursor lands at 13, after the inserted space.
                setMentionSpan(hashStart - 1, hashStart + listOfItem.getName().length(), hash);
                postCommentEditText.setSelection(hashStart +
                        listOfItem.getMentionLength() + 1);
                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());
            } else {
                // The first people pick, tracked by a stored flag, clears the saved recent
                // mentions before the flag is set.
                if (!SharedPreferencesManager.getInstance().getMentionSelected()) {
                    mentionsViewModel.deleteMention();
                }
                SharedPreferencesManager.getInstance().setIsMentionSelected(true);
                RecentMentions mention = new RecentMentions();
                mention.setUserId(listOfItem.getUserId());
                mention.setUrl(listOfItem.getUrl());
                mention.setType(listOfItem.getType());
                mention.setName(listOfItem.getName());
                mention.setImg(listOfItem.getImg());
                mention.setId(listOfItem.getId());
                mention.setDate(new Date());
                mention.setIsPrivateSite(listOfItem.getIsPrivateSite());

                if (this.postCommentEditText.getMentionsMap().containsKey(listOfItem.getName())
                        && ((Integer) this.postCommentEditText.getMentionsMap().get(listOfItem.getName())) > 0) {
                    this.postCommentEditText.getMentionsMap().put(listOfItem.getName(),
                            ((Integer) this.postCommentEditText.getMentionsMap().get(listOfItem.getName())) + 1);
                } else {
                    this.postCommentEditText.getMentionsMap().put(listOfItem.getName(), 1);
                }
                mentionsViewModel.insertMention(mention);

                listOfItem.setMentionLength(listOfItem.getName().length());
                listOfItem.setDate(new Date());
                postCommentEditText.setUserMentionedList(userMentionedList);
                String hash = "@" + listOfItem.getName();
                postCommentEditText.removeTextChangedListener();
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText, "<a href='"
                        + listOfItem.getUrl() + "'>" + hash.replace(" ", "&nbsp;")
                        + "</a> ", mentionStart, mentionEnd);
                // Same span and cursor arithmetic with mentionStart for @ names.
                setMentionSpan(mentionStart - 1, mentionStart + listOfItem.getName().length(), hash);
                postCommentEditText.setSelection(mentionStart +
                        listOfItem.getMentionLength() + 1);
                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());
            }
            // Closes the panel and resets isMentionComplete.
            hideMentionLayout();
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();

        }
    }

    /**
     * Attaches a MentionSpan holding the marker, the name and a trailing space.
     * SPAN_INCLUSIVE_EXCLUSIVE extends the span for text typed at its start but not at its end,
     * and the text watcher removed before the replacement is added back here.
     */
    private void setMentionSpan(int start, int end, String valueText) {
        MentionSpan ds = new MentionSpan(valueText + " ");
        postCommentEditText.getText().setSpan(ds, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        postCommentEditText.addTextWatcher();
    }
}
