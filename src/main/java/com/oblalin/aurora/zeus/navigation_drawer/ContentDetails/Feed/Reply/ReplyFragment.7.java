package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.zeus.model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ListOfFile;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.model.feed.reply.Link;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachmentPath;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FileUtil;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyLoadMoreViewModel;
import com.oblalin.aurora.zeus.views.ObservableWebView;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    ProgressDialog progressDialog;
    boolean isFileUploading;
    private VideoMediaManager videoMediaManager;
    boolean reloadInitating;
    DialogUtil dialogUtil;

    LinearLayout photosLayout;
    LinearLayout attachedfilesLinearLayout;
    PostMentionTopicEditText postCommentEditText;
    LinearLayout showPreviousReplieslayout;
    ProgressBar progress_showMoreReplies;

    ArrayList<ListOfRecentComment> listFeed;
    List<AuthoredBy> userMentionedList;
    List<MediaFileItems> attachedImagesFiles;
    ReplyAdapter repliesAdapter;

    /**
     * Page token sent with each load-more request.
     */
    int nextPageTokenLoadmore;

    /**
     * shared post views
     */
    private View sharedPost;
    private ImageView iv_shared_post_view_placeholder;
    private ImageView ivSharedPost;
    private TextView tvSharedPostTitle;
    private TextView tvSharedPostCategoryandDate;
    private TextView tvSharedPostType;
    private TextView tvDay;
    private TextView tvMonth;
    private ReplyLoadMoreViewModel replyLoadMoreViewModel;
    private boolean isFileExtensionNotSupported;
    private boolean isShowSizeGreater;
    boolean isComingFromNotification;
    ShimmerFrameLayout skeletonLayout;
    Observer<NetworkResponse> feedLinkObserver;
    Context context;
    /**
     * Set once paging moves to server requests.
     */
    private boolean isFirstTwentyFiveRecordsLoaded;
    /*
      web view used to evaluate java script to show comments.
     */
    private ObservableWebView wbPlaceHolderForJavaScriptEvaluation;


    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;
    Observer<NetworkResponse> replyLikeFavoriteObserver;
    Observer<NetworkResponse> replyAddPostObserver;
    private final CompositeDisposable compositeDisposable;

    /**
     * Author and site names default to empty strings when absent.
     */
    private void handleSharedPost(com.oblalin.aurora.zeus.model.feed.ListOfItem feedDataItem) {
        sharedPost.setVisibility(View.VISIBLE);
        String eventTime;
        String authorName = "";
        if (feedDataItem.getLink().getAuthoredBy() != null) {
            authorName = feedDataItem.getLink().getAuthoredBy().getName();
        }
        // Only the "blogpost" type gets the localized upper-case label; other types show the raw
        // type text.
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
        // The day and month badge is filled only for events, from the start time, in the brand
        // colour.
        if (feedDataItem.getLink().getType().equalsIgnoreCase("event")) {
            tvDay.setBackgroundColor(SharedPreferencesManager.getBrandColor());
            tvDay.setText(MyUtility.getEventCalendarMonth(feedDataItem.getLink().getStartsAt(), true, getActivity()));
            tvMonth.setText(MyUtility.getEventCalendarDate(feedDataItem.getLink().getStartsAt(), true, getActivity()));
        }
    }


    /**
     * Link types are matched ignoring case, and unknown or null types do nothing. Event, album and
     * page pass the site id, so they need a non-null site.
     */
    private void handleSharedPostClick(int position) {
        Link link = commentObject.getLink();
        if (link != null) {
            try {
                if (link.getType() != null) {
                    if (link.getType().equalsIgnoreCase("Event")) {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", link.getTitle()).putExtra("siteId", link.getSite().getId()).putExtra("contentId", link.getId()));

                    } else if (link.getType().equalsIgnoreCase("Album")) {
                        // Album detail is opened with an empty mediaId.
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
     * The file path is resolved 100 ms later on the current looper. The progress dialog shown here
     * is dismissed on the first terminal event or result.
     */
    private void handleUriData(final Uri uri, final boolean isLastElement, final boolean isAttachmentFlow) {
        progressDialog.show();
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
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
                    }

                    @Override
                    public void onNext(UriFileDescriptor fileDescriptor) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The attachment flow skips the size and type checks that the media flow
                        // applies.
                        if (isAttachmentFlow) {
                            attachmentFile(uri, fileDescriptor);
                        } else {
                            // Size is checked before type, so an oversized file is reported as too
                            // large whatever its type.
                            if (videoMediaManager.isFileSizeGreater(fileDescriptor.getFileSize())) {
                                isShowSizeGreater = true;
                                showErrorDialog(isLastElement);
                            } else {
                                String mimeType = FileUtil.getMime(getContext(), uri);
                                // Accepted when the MIME type is an image or the extension is a
                                // video; anything else is flagged as unsupported.
                                if (!(MyUtility.checkIfImage(mimeType)) && !videoMediaManager.checkIfVideo(fileDescriptor.getFileExtenstion())) {
                                    isFileExtensionNotSupported = true;
                                    showErrorDialog(isLastElement);
                                } else {
                                    renderTheSelectedImage(uri, fileDescriptor);
                                    // showErrorDialog is called on every media branch, including
                                    // success, and is always given isLastElement.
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
     * Hides both the photo strip and the file list together.
     */
    private void hideFilesLayout() {
        photosLayout.setVisibility(View.GONE);
        attachedfilesLinearLayout.setVisibility(View.GONE);
    }


    /**
     * this function is used to hide shimmer.
     */
    private void hideSkeletonLayout() {
        // Skipped when the shimmer layout is absent or the fragment is not attached.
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
            // Only the default behaviour runs when the page finishes; nothing waits on it here.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

        });
        // The comments script goes through AntiXSS before loading, and the base URL is used as
        // both the base and the history URL.
        wbPlaceHolderForJavaScriptEvaluation.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), MyUtility.AntiXSS(MyUtility.getCommentsJStoLoad()), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl());
    }


    /**
     * Returns true only when every attachment has a non-empty fileId or a Kaltura file object, and
     * it sets the post button to match.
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

                    // count equals i + 1 here, so reaching the last index means no earlier item
                    // failed.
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
                // Empty text and no attachments also clears isFileUploading.
                isFileUploading = false;

                disablePostButton();
            }
        }
        return false;

    }


    private void loadMoreData() {

        // From a notification, while fewer than 25 replies are shown and no reload is running,
        // replies come from the comment's own recent-comments list and no network request is made.
        if (isComingFromNotification && listFeed.size() < 25 && !reloadInitating) {


            progress_showMoreReplies.setVisibility(View.VISIBLE);
            // With three or fewer shown, only the last 13 recent comments are kept; for example,
            // 20 recent comments gives subList(7, 20), which is 13 items. With fewer than 13, all
            // of them are used.
            if (listFeed.size() <= 3) {
                listFeed.clear();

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

            // Every other case pages from the server, 10 replies at a time, starting at
            // nextPageTokenLoadmore.
            isFirstTwentyFiveRecordsLoaded = true;
            progress_showMoreReplies.setVisibility(View.VISIBLE);
            replyLoadMoreViewModel.getMoreReply(nextPageTokenLoadmore,
                    commentObject.getId(), 10);

        }


    }


    /**
     * The factory only forwards its arguments to the constructor.
     */
    public static BaseFragment newInstance(boolean isBackToNotification, String status, com.oblalin.aurora.zeus.model.feed.ListOfItem object, boolean isFromContentDetails, boolean isFirstMoreReplyLoad, boolean hasHiddenInterestSite, String feedPostId) {

        ReplyFragment replyFragment = new ReplyFragment(isBackToNotification, status, object, isFromContentDetails, isFirstMoreReplyLoad, hasHiddenInterestSite, feedPostId);
        return replyFragment;
    }

    /**
     * postError is used as the placeholder and error image when loading the URL, and as the
     * background when there is no valid URL.
     */
    private void loadSharedPostImage(int postError, String thumbnailURL) {

        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.blog_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);

        // Exactly one of the image view and the placeholder view is visible after this method.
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
        // Only runs when there are mentioned users and the comment holds an '@' or '#'. For
        // example, "hi @Ann" with Ann mentioned becomes "hi <a href=dummyUrl>@Ann</a>".
        if (userMentionedList.size() > 0) {
            if (comment.contains("@") || comment.contains("#")) {
                String linkedComment = comment;
                for (int i = 0; i < userMentionedList.size(); i++) {
                    // The '@' form is looked for in the original comment, and the '#' form in the
                    // partly linked text. Each name gets at most one of the two forms, and
                    // String.replace wraps every occurrence of it.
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


                // Responses that arrive after the fragment is detached are ignored.
                if (isAdded()) {
                    // The translucent dialog is hidden before the result type is inspected, so it
                    // closes on success and on error alike.
                    dialogUtil.hideTranslucentDialog();
                    if (networkResponse.getNetworkResposnse() != null) {

                        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                            handleHTTPSuccessAddPostReply((APISuccessResponse) networkResponse.getNetworkResposnse());

                        } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                            // requestId must be a numeric string, because Integer.parseInt throws
                            // NumberFormatException otherwise. textBody is passed on to the
                            // failure handler.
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


                if (isAdded()) {

                    // The executing flag is cleared before the response is checked, so a failed
                    // call still allows another like or favorite tap.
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


    private void registerAlertEvent() {

        // An updated alert shows the snackbar and starts an alert poll, a removed alert hides it,
        // and a show event only shows it. Stream errors are only printed.
        compositeDisposable.add(AlertEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<AlertEvent>() {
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


    private void registerImageClick(ImageView mediaIcon, int position, final List<ListOfFile> imagesList) {

        mediaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The full image list and the tapped position are passed, so the viewer opens at
                // the tapped image.
                context.startActivity(new Intent(context, AlbumViewerActivity.class).putExtra("IS_SCREEN_FEED_REPLY", true).putExtra("comingFrom", "comment").putExtra("myjsons", new Gson().toJson(imagesList))

                        .putExtra("position", position));

            }
        });


    }


    private void registerLinkObserver() {
        feedLinkObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(final NetworkResponse networkResponse) {
                // Only success responses are handled; their data must be an ExternalLink.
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
     * Matches uniqueId ignoring case. Video items are also removed from the video manager, and the
     * post button state is recomputed after each removal.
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
}
