package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.fileUpload.FileResultResponse;
import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.model.feed.reply.addReply.PostReply;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a feed post or comment with its replies and a reply box, and receives the callbacks for
 * links, attachments, mentions, shared posts, dialogs, uploads and post options.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface
        , RecyclerViewDataAdapter.ImageCallBack,
        ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    View contentdetailNotificationLayout;

    TextView noresultstextview;

    TextView noresultstextviewText;
    RelativeLayout rlPostContainer;

    NestedScrollView nestedscrollView;

    PostMentionTopicEditText postCommentEditText;
    ImageView likeImage;
    ImageView favriouiteImage;
    TextView likeCount;

    RelativeLayout rLayoutNodataAvailable;

    ArrayList<ListOfRecentComment> listFeed;
    Context context;
    int nextPageTokenLoadmore;
    TextView title;
    boolean isComment;
    boolean isComingFromNotification;
    String commingFrom;
    ArrayList<ImageAttachment> imageAttachments;
    RecyclerViewDataAdapter imagesAdapter;
    ReplyAdapter repliesAdapter;

    List<MediaFileItems> attachedImagesFiles;
    boolean isFileUploading;

    DialogUtil dialogUtil;

    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;

    /**
     * A shared post with a content type opens its detail screen; the type is matched without
     * regard to case, and an unrecognised type does nothing. With no content type, the post's URL
     * opens in the browser instead.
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
     * Requests the opposite of the current favourite state and logs the same value. Offline, an
     * error shows only when the host is a NetworkActivity; otherwise the click is ignored.
     */
    private void handleFavoriteClick(int adapterPosition) {
        if (MyUtility.isConnected()) {
            String commentPostReply;
            // Events from the content feed are logged as "comment"; every other source is logged
            // as "post".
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
     * A null id ignores the click. An empty id while online also does nothing, because the offline
     * branch needs the connection to be down.
     */
    private void handleLikeClick(int adapterPosition) {
        if (commentObject.getId() != null) {
            if (MyUtility.isConnected() && !commentObject.getId().isEmpty()) {
                // Skips the click while a like or unlike call is still running, so repeated taps
                // cannot send overlapping requests.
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

    private void handleHTTPSuccess(ArrayList<com.oblalin.aurora.zeus.model.feed.ListOfItem> listOfItems) {
        this.handleAPISuccess(listOfItems);

    }

    /**
     * Responses with no status are dropped without changing the view. A status of "error" (any
     * case) shows the server message; any other status inserts the reply at position 0.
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
     * Routes on the "request" extension set when the call was made: like, favorite,
     * likereplyadapter or favoritereplyadapter.
     */
    private void handleHTTPSuccessLikeFavoriteReply(APISuccessResponse success) {
        if (success.getResponseExtensions().get("request").equals("like")) {
            LikeUnlikeFeed response = ((LikeUnlikeFeed) success.getResponseData());
            String likeCommentID = "";
            // A result is taken as a like id only when its text is longer than 5 characters. A
            // shorter result such as "true" (4 characters) leaves the stored like id unchanged.
            if (response.getResult().toString() != null && !response.getResult().toString().isEmpty() && response.getResult().toString().length() > 5) {
                likeCommentID = response.getResult().toString();
                commentObject.setLikeId(likeCommentID);
            }
        } else if (success.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem((Boolean) success.getResponseExtensions().get("isfavorited"));
        } else if (success.getResponseExtensions().get("request").equals("likereplyadapter")) {
            LikeUnlikeFeed response = ((LikeUnlikeFeed) success.getResponseData());
            String likeReplyCommentId = "";
            // A short result is passed to the adapter as an empty string.
            if (response.getResult().toString() != null && !response.getResult().toString().isEmpty() && response.getResult().toString().length() > 5) {
                likeReplyCommentId = response.getResult().toString();
            }
            repliesAdapter.upadteAdapterOnLikeFavoriteResponseSuccess((Integer) success.getResponseExtensions().get("adapterPosition"), likeReplyCommentId);
        } else if (success.getResponseExtensions().get("request").equals("favoritereplyadapter")) {
            // nothing to update for a reply favorite
        }
    }

    /**
     * Only upload results with a file id are handled. The uploaded file replaces its placeholder,
     * matched by uniqueId without regard to case, and keeps the placeholder's image flag, because
     * the server response does not carry one.
     */
    private void handleHTTPSuccessNetwork(APISuccessResponse success) {
        if (success.getResponseData() instanceof FileResultResponse) {


            FileResultResponse fileResultResponse = (FileResultResponse) success.getResponseData();
            if (fileResultResponse != null && fileResultResponse.getFile_id() != null) {
                // Cleared on every successful upload result, even while other files are still
                // pending.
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

                        // Called once for each matching placeholder and again after the loop, so
                        // the completion check also runs when no placeholder matched.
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
                    // The local copy is only scheduled for deletion when the JVM exits, so it
                    // stays on disk while the app runs.
                    file.deleteOnExit();
                }

                // Only the first attachment with this uniqueId is marked at 100 percent progress.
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
     * There are three outcomes. Online with the feed enabled, a 404 screen appears whose message
     * depends on whether a notification opened this screen and whether the item is a comment.
     * Offline with the feed enabled, the shared error UI is used. With the feed disabled, a
     * feed-disabled screen appears.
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
            setErrorUI(httpErrorResponse.getMessage(), listFeed.size(), rLayoutNodataAvailable,
                    noresultstextview, noresultstextviewText, nextPageTokenLoadmore <= 0);
            MyUtility.hideKeyBoard(postCommentEditText);
        } else if (!SharedPreferencesManager.isFeedOn()) {
            postCommentEditText.setText(null);
            // Only the feed-disabled case also hides the notification header.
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
     * Opens the profile of the author of the last recent comment. It throws if there are no recent
     * comments. When the author id matches the signed-in user id (compared without regard to
     * case), the user's own profile opens.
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

}
