package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.fileUpload.FileUpload;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends BaseFragment implements View.OnClickListener,
        ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    boolean isFileUploading;

    Context context;

    boolean isComment;

    RecyclerViewDataAdapter imagesAdapter;

    ArrayList<ImageAttachment> imageAttachments;
    View contentdetailNotificationLayout;

    NestedScrollView nestedscrollView;
    String nextPageTokenLoadmore;
    String commingFrom;
    TextView likeCount;
    TextView title;
    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
    ImageView likeImage;
    ArrayList<ListOfRecentComment> listFeed;
    RelativeLayout rlPostContainer, rLayoutNodataAvailable;
    PostMentionTopicEditText postCommentEditText;
    boolean isComingFromNotification;
    TextView noresultstextview;
    TextView noresultstextviewText;
    //===========THis code For only attached file=======
    List<MediaFileItems> attachedImagesFiles;

    /**
     * Handles a finished file upload. A null response or one without an id returns early, so
     * isFileUploading stays set and nothing is marked as done.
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

        // The extension carries the local MediaFileItems that was sent. It is filled with the
        // server's fields and then replaces the matching entry in attachedImagesFiles.
        MediaFileItems map = (MediaFileItems) apiSuccessResponse.getResponseExtensions().get("attachedFileObject");

        map.setFileId(responseObj.getId());
        map.setName(responseObj.getName());
        map.setTitle(responseObj.getTitle());
        map.setUrl(responseObj.getUrl());
        map.setSize(responseObj.getContentSize());
        map.setType(responseObj.getType());
        map.setFileExtension(responseObj.getFileExtension());


        for (int i = 0; i < attachedImagesFiles.size(); i++) {
            // Entries are matched by uniqueId, ignoring case. Every match is replaced, not just
            // the first.
            if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(map.getUniqueId())) {
                // The image flag is copied from the existing entry, since the server response does
                // not set it.
                map.setImage(attachedImagesFiles.get(i).isImage());
                attachedImagesFiles.set(i, map);
                isAllFilesUploaded();
                MixPanelEvents mixPanelEvents = map.isImage() ? MixPanelEvents.postCreateImageAttach : MixPanelEvents.postCreateFileAttach;
                String size = "";
                // For images the event reports the server's content size; for any other file it
                // reports "local".
                if (map.isImage()) {
                    size = map.getSize() + "";
                } else {
                    size = "local";
                }
                sendMixPanelEventFileCreate(mixPanelEvents, responseObj.getId(), size);
            }
        }

        isAllFilesUploaded();

        // The cast unboxes the value, so this extension must always be present as a Boolean.
        if ((boolean) apiSuccessResponse.getResponseExtensions().get("deleteFileAfterUpload")) {
            File imgfile = new File(((MediaFileItems) apiSuccessResponse.getResponseExtensions().get("attachedFileObject")).getFilePath());
            if (imgfile.exists()) {
                File pictureFile = new File((String) apiSuccessResponse.getResponseExtensions().get("fileToDelete"));
                pictureFile.delete();
            }
        }

        // Shows only the first matching thumbnail at 100% progress, then stops.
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
     * Picks one of three error screens. Online with feed on shows a 404 page. Offline with feed on
     * shows a generic error. Feed off shows the disabled message and also hides the notification
     * layout.
     */
    private void handleHttpError(HttpErrorResponse httpErrorResponse) {
        if (MyUtility.isConnected() && SharedPreferencesManager.isFeedOn()) {
            postCommentEditText.setText(null);
            nestedscrollView.setVisibility(View.GONE);
            postCommentEditText.setVisibility(View.GONE);
            rlPostContainer.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            title.setText(R.string.error_404);
            // The "comment not found" text is used only when the screen was opened from a
            // notification for a comment. Every other case gets "reply not found".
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
            // The last argument is true when there is no valid next-page token, meaning no further
            // pages remain.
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
     * Always opens the author of the last recent comment, whatever the position. The
     * recent-comment list must not be empty.
     */
    private void handleLastCommentUserClick(int positn) {
        ListOfRecentComment obj = (ListOfRecentComment) commentObject.getRecentComments().getListOfRecentComments().get(commentObject.getRecentComments().getListOfRecentComments().size() - 1);
        // The current user gets the self profile. Anyone else gets the other-profile screen with
        // their id.
        if (obj.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", obj.getAuthoredBy().getUserId()).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
        }
    }

    /**
     * Does nothing when the comment id is null. An empty id while online also does nothing.
     */
    private void handleLikeClick(int posn) {
        if (commentObject.getId() != null) {
            if (MyUtility.isConnected() && !commentObject.getId().isEmpty()) {
                // Skips the tap while a like or unlike request is still running, so a second
                // request is never sent at the same time.
                if (!commentObject.isLikeUnlikeApiCallExecuting()) {
                    // A "likedempty" tag means the item is not liked yet, so true asks for a like
                    // and false for an unlike.
                    likeApifeedContent(likeImage, likeCount, commentObject.getLikeId(), commentObject.getId(), likeImage.getTag().toString().equalsIgnoreCase("likedempty") ? true : false);
                    // Reported as "comment" only when opened from the content feed; otherwise
                    // reported as "post".
                    String postType = commingFrom.equalsIgnoreCase("contentFeed") ? "comment" : "post";
                    sendMixPanelEventAction(MixPanelEvents.postLike, commentObject.getId(), postType, likeImage.getTag().toString().equalsIgnoreCase("likedempty") ? true : false);
                }
            } else {
                // The offline error is shown only when the host activity is a NetworkActivity.
                if (!MyUtility.isConnected() && getActivity() instanceof NetworkActivity) {
                    ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        }
    }
}
