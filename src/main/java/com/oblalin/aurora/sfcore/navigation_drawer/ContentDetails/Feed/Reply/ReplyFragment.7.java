package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfAnswer;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.Model.feed.reply.Link;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.bus.event.AlertEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachmentPath;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FileUtil;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.views.ObservableWebView;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    private final CompositeDisposable compositeDisposable;
    
    Context context;
    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
    
    // UI Components for layout and content
    LinearLayout attachedfilesLinearLayout, photosLayout;
    PostMentionTopicEditText postCommentEditText;
    RecyclerView repliesRecyclerView;
    ArrayList<ListOfRecentComment> listFeed;
    /**
     * Measured from the end of listFeed; see removeitemBorderLater for the index mapping.
     */
    int positionToScroll;
    
    // Observers for network operations
    Observer<NetworkResponse> replyAddPostObserver;
    Observer<NetworkResponse> replyLikeFavoriteObserver;
    Observer<NetworkResponse> feedLinkObserver;
    
    // File upload and media management
    List<MediaFileItems> attachedImagesFiles;
    ArrayList<ImageAttachment> imageAttachments;
    RecyclerViewDataAdapter imagesAdapter;
    private VideoMediaManager videoMediaManager;
    
    // File validation flags
    boolean isFileUploading;
    /**
     * Set to true when a previewed file fails the type check, just before showErrorDialog runs.
     */
    private boolean isFileExtensionNotSupported;
    /**
     * Set to true when a previewed file exceeds the size limit, just before showErrorDialog runs.
     */
    private boolean isShowSizeGreater;
    
    // User interface components
    DialogUtil dialogUtil;
    ProgressDialog progressDialog;
    ShimmerFrameLayout skeletonLayout;
    private ObservableWebView wbPlaceHolderForJavaScriptEvaluation;
    private ImageView ivSharedPost;
    private ImageView iv_shared_post_view_placeholder;
    
    // User mentions functionality
    List<AuthoredBy> userMentionedList;
    
    /**
     * Handles shared post click events, navigating to appropriate content details
     * based on the shared item type (Event, Album, Page, Blog Post).
     * 
     * @param position The position parameter (currently unused)
     */
    private void handleSharedPostClick(int position) {
        // commentObject must be non-null; a null link is ignored.
        Link link = commentObject.getLink();
        if (link != null) {
            try {
                if (link.getType() != null) {
                    if (link.getType().equalsIgnoreCase("Event")) {
                        // Types are matched case-insensitively, and any other type does nothing.
                        // Only the Album branch sends an empty mediaId, and the blog branch sends
                        // no showApprovreject extra.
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
        // Looper.myLooper() is null on a thread without a looper, and a Handler cannot be built on
        // a null looper. This method must therefore run on a looper thread. The dialog is shown
        // first and the lookup starts 100 ms later.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The path is resolved on the io scheduler and delivered on the main thread. The
                // dialog is dismissed in onNext, onError and onComplete, so it closes whatever the
                // outcome.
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
                            }

                            @Override
                            public void onNext(UriFileDescriptor uriFileDecriptor) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // The attachment flow skips the size and type checks and hands the
                                // file straight to attachmentFile.
                                if (isAttachmentFlow) {
                                    attachmentFile(uri, uriFileDecriptor);
                                } else {
                                    // Size is checked before type, so a file that is both too
                                    // large and unsupported is reported only as too large.
                                    if (videoMediaManager.isFileSizeGreater(uriFileDecriptor.getFileSize())) {
                                        isShowSizeGreater = true;
                                        showErrorDialog(isLastElement);
                                    } else if (!MyUtility.checkIfImage(FileUtil.getMime(getContext(), uri)) && !videoMediaManager.checkIfVideo(uriFileDecriptor.getFileExtenstion())) {
                                        isFileExtensionNotSupported = true;
                                        showErrorDialog(isLastElement);
                                    } else {
                                        renderTheSelectedImage(uri, uriFileDecriptor);
                                        // showErrorDialog is called on every preview branch,
                                        // success included, and isLastElement is passed along
                                        // unchanged.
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
        // The isAdded guard lets this run safely after the fragment has detached.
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
        wbPlaceHolderForJavaScriptEvaluation.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        wbPlaceHolderForJavaScriptEvaluation.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled before loading so the script can run. The base URL serves as both
        // base and history URL, giving the page that origin, and the script text passes through
        // AntiXSS first.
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
        // The return value means "there are attachments and every one is uploaded", not "posting
        // is allowed". With no attachments it returns false even when the text enables the button.
        int isuploadedCount = 0;
        if (attachedImagesFiles.size() > 0) {
            for (int i = 0; i < attachedImagesFiles.size(); i++) {
                // An item counts as uploaded when it has a non-empty file ID or a Kaltura file
                // object. getFileId() must not be null here.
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
            // With no attachments the button follows the trimmed text alone. Whitespace-only text
            // disables it and resets isFileUploading.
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
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.blog_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);
        // Exactly one of the two image views is visible afterwards. errorImageId serves as the
        // placeholder and the error image alike.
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

        // With no mentioned users, or text without @ or #, the input is returned unchanged. The
        // parameter holds body text, not a URL.
        if (userMentionedList.size() > 0) {
            if (url.contains("@") || url.contains("#")) {
                String resultUrl = url;
                for (int i = 0; i < userMentionedList.size(); i++) {
                    // The @ form is checked against the original text but the # form against the
                    // text rewritten so far. For each user, only one form is wrapped, with @
                    // taking precedence.
                    if (url.contains("@" + userMentionedList.get(i).getName())) {
                        // String.replace wraps every occurrence, so "hi @Ann and @Ann" gets two
                        // links for one listed user.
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
                    // The translucent dialog is hidden before the response is inspected, so it
                    // also closes when the response is null or of an unrecognised type.
                    dialogUtil.hideTranslucentDialog();
                    if (networkResponse.getNetworkResposnse() != null) {
                        // we are processing the successs response
                        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                            handleHTTPSuccessAddPostReply((APISuccessResponse) networkResponse.getNetworkResposnse());

                            // we are processing the error response that came for the posting the comments
                        } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                            // Both error branches expect the response extensions to hold
                            // "textBody" and a numeric "requestId" string. Integer.parseInt throws
                            // NumberFormatException on a missing or non-numeric value.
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
                    // The executing flag is cleared on every delivery while the fragment is added,
                    // including null or unrecognised responses. It stays set only if the fragment
                    // is detached.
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
        // Adding to compositeDisposable ties the bus subscription's lifetime to that container.
        compositeDisposable.add(AlertEventBus.getBusInstance().toObservable().subscribe(new Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) {
                    // The subscription has no scheduler, so events run on whichever thread posts
                    // them. The checks are exclusive, so an updated alert shows the snackbar and
                    // never reaches the removed check.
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
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // An error ends this subscription, as in any RxJava stream, so no later alert
                // events reach this fragment.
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
        if (attachedImagesFiles.size() > 0) {
            for (int i = 0; i < attachedImagesFiles.size(); i++) {
                // IDs are matched case-insensitively. A video's upload is cancelled through
                // videoMediaManager before the item leaves the list, and the button state is
                // recomputed after each removal.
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
                if (networkResponse != null && isAdded()) {
                    // Only success responses are handled, and responseData must be an
                    // ExternalLink. Error responses leave the UI unchanged.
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
        if (commentObject != null) {
            if (commentObject.getRecentComments() != null && commentObject.getRecentComments()
                    .getListOfRecentComments() != null) {
                List<ListOfRecentComment> listofComments = commentObject.getRecentComments()
                        .getListOfRecentComments();
                if (listofComments.size() > 0) {
                    // The ListIterator removes items in place without a
                    // ConcurrentModificationException. The caller's list is therefore modified,
                    // and the same object is returned.
                    for (ListIterator<ListOfRecentComment> it = listofComments.listIterator(); it.hasNext(); ) {
                        ListOfRecentComment commentObject2 = it.next();
                        // A reply counts as offline when its ID is not a valid string. A null
                        // commentObject, a null list or an empty list is returned untouched.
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
        // The child index counts from the end of listFeed, so positionToScroll is measured from
        // the opposite end to the RecyclerView children. With 10 replies and positionToScroll 2
        // this reads child 7. getChildAt returns null for an index that is not a current child, so
        // that reply must be laid out when this runs.
        float scrollLocation = repliesRecyclerView.getY() + repliesRecyclerView.getChildAt(listFeed.size() - positionToScroll - 1).getY();
        // The border is removed only when the reply sits within 300 px either side of
        // lastItemLocation. With lastItemLocation 1000, any scrollLocation from 701 to 1299
        // qualifies.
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
        MediaFileItems mediaFileItems = createAttachedFileObject(uri, uriFileDecriptor);
        // The button state is recomputed once the new item exists and before its upload starts, so
        // the pending file disables posting right away.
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
        Poll pollObject = commentObject.getPoll();
        // Clearing first lets this be called again without duplicating answers. getPoll() and its
        // answer list must be non-null.
        llpolls.removeAllViews();
        LinearLayout llPollContent = new LinearLayout(context);
        llPollContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llPollLayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int margin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        // There is no bottom margin; the closing divider adds its own top margin of the same size.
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
            // Both the indeterminate drawable and the progress tint take the brand color, so
            // either mode shows it.
            mProgress.getIndeterminateDrawable().setColorFilter(SharedPreferencesManager.getBrandColor(),
                    PorterDuff.Mode.SRC_IN);
            mProgress.setProgressTintList(ColorStateList.valueOf(SharedPreferencesManager.getBrandColor()));
            // The percentage is truncated to an int against the default maximum of 100, so 66.67
            // fills to 66.
            mProgress.setProgress((int) answerobj.getPercentage()); // Main Progress
            // Scaling only thickens the bar visually; the measured layout height is unchanged.
            mProgress.setScaleY(1.5f);
            llPollContent.addView(mProgress);

            CustomTextView_Regular textView = new CustomTextView_Regular(context);
            LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewLayout.setMargins(0, 0, 0, 10);
            textView.setLayoutParams(textViewLayout);
            llPollContent.addView(textView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            // The plural string is used for 0 and for more than 1 vote, and the singular only for
            // exactly 1.
            String percentage = answerobj.getVoteCount() > 1 || answerobj.getVoteCount() == 0 ? answerobj.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_plural) : answerobj.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_singular);
            // "##.##" keeps at most two decimals, drops trailing zeros and does not cap the
            // integer digits. For example, 33.333 shows as "33.33", 50.0 as "50" and 100 as "100".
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

}
