package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.utils.BalloonUtils;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyLoadMoreViewModel;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one feed post with its replies and the reply composer. commentObject must be set before
 * configureViewHolderBlogPosts or checkApiExecute run, since both dereference it without a null
 * check.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener,
        ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked,
        PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection,
        SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {
    public List<ListOfItem> attachedFiles;
    TextView contentTitle;
    View contentdetailNotificationLayout;
    Context context;
    View externalLinkView;
    View externalLinkView_campaign;
    ArrayList<ImageAttachment> imageAttachments;
    ImageView imageUserProfile;
    LinearLayout lastreplyparentlayout;
    LinearLayout layoutCommentFailed;
    TextView likeCount;
    ImageView likeImage;
    LinearLayout likeParentLayout;
    ArrayList<ListOfRecentComment> listFeed;
    ImageView morebutton;
    int nextPageTokenLoadmore;
    LinearLayout photosLayout;
    ImageView plusIcon;
    LinearLayout pollnotsupported;
    ProgressBar postButtonProgressbar;
    ImageButton postButtonTextView;
    PostMentionTopicEditText postCommentEditText;
    ReplyAdapter repliesAdapter;
    private ReplyLoadMoreViewModel replyLoadMoreViewModel;
    private View sharedPost;
    TextView textViewComment;
    TextView textViewUserDate;
    TextView textViewUserName;
    private View transparentView;
    boolean reloadInitating;
    Picasso picasso;
    boolean isComingFromNotification;
    boolean isLoadingApi;
    int positionToScroll;
    String feedElementIdNotification;
    String commingFrom;
    List<MediaFileItems> attachedImagesFiles;
    boolean isFileUploading;
    int file_imageUploadLimit;
    DialogUtil dialogUtil;
    BalloonUtils balloonUtils;
    private boolean isFirstTwentyFiveRecordsLoaded;
    private int selectedVotePosition;
    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;
    private ExpandCollapseTextView expandCollapseTextViewComment;

    /**
     * Inside Home_BaseActivity, a1() is called on its fragment manager and the method returns, so
     * onBackPressed is not also invoked.
     */
    private void backPress() {
        if (getActivity() instanceof Home_BaseActivity) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
            return;
        }
        getActivity().onBackPressed();
    }

    /**
     * isLoadingApi is set before the request goes out, so the flag is already true while the call
     * is pending. When listFeed is null, the smallest page of 3 is used.
     */
    private void checkApiExecute() {
        isLoadingApi = true;
        // Page size: 25 for the first load from a notification, 10 once at least 3 replies are shown, else 3
        int pageSize = 3;
        if (isComingFromNotification && !isFirstTwentyFiveRecordsLoaded && !reloadInitating) {
            pageSize = 25;
        } else if (listFeed != null && listFeed.size() >= 3) {
            pageSize = 10;
        }
        replyLoadMoreViewModel.getMoreReply(nextPageTokenLoadmore, commentObject.getId(), pageSize);
    }

    /**
     * Returns false and shows the attachment-limit dialog whenever the limit would be passed. With
     * a limit of 10 and 4 images plus 3 files attached, adding 3 gives 10 and passes, but adding 4
     * gives 11 and is refused.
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
        // With a count of zero or less, this only checks that there is room for at least one more
        // attachment.
        if (imageAttachments.size() + attachedFiles.size() >= file_imageUploadLimit) {
            dialogUtil.attachmentLimit(getActivity());
            return false;
        }
        return true;
    }

    private void configureViewHolderBlogPosts() {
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
        // The locally chosen vote position is applied only when the poll has none (-1), so an
        // existing selection is kept.
        if (commentObject != null && commentObject.getPoll() != null
                && commentObject.getPoll().getSelectedPollPosition() == -1) {
            commentObject.getPoll().setSelectedPollPosition(selectedVotePosition);
        }
        if (isComingFromNotification) {
            // commingFrom must be non-null on the notification path. Coming from the home feed
            // leaves the header's visibility unchanged, but its title and click handler are still
            // set.
            if (!commingFrom.equalsIgnoreCase("homefeed")) {
                contentdetailNotificationLayout.setVisibility(View.VISIBLE);
            }
            if (commentObject.getPostedOn() != null && commentObject.getPostedOn().getTitle() != null) {
                contentTitle.setText(commentObject.getPostedOn().getTitle());
                contentdetailNotificationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only ArrayIndexOutOfBoundsException is caught and logged here. Any other
                        // exception thrown while building the intent leaves the click handler.
                        try {
                            if (commentObject.getPostedOn().getType() != null) {
                                Context activity = getActivity();
                                String type = commentObject.getPostedOn().getType();
                                // Types are matched ignoring case, and any type not listed does
                                // nothing. The blog intent carries no siteId or showApprovreject
                                // extra, unlike the other three.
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
        // A link post with a typed link shows the shared-post view and hides the external preview.
        // Otherwise, only the first entry of getListOfLinks drives the external preview.
        if (commentObject.getPostType() != null && commentObject.getPostType().equals("link")
                && commentObject.getLink() != null
                && MyUtility.isValidString(commentObject.getLink().getType())) {
            if (commentObject.getLink() != null && commentObject.getLink().getType() != null) {
                handleSharedPost(commentObject);
            }
            externalLinkView.setVisibility(View.GONE);
        } else if (commentObject.getListOfLinks() != null && commentObject.getListOfLinks().size() > 0
                && MyUtility.isValidString((String) commentObject.getListOfLinks().get(0))) {
            sharedPost.setVisibility(View.GONE);
            externaLinkRequest((String) commentObject.getListOfLinks().get(0));
        } else {
            sharedPost.setVisibility(View.GONE);
            externalLinkView.setVisibility(View.GONE);
        }
        // The comment text stays visible only for a non-empty body. handleBody is re-evaluated on
        // each call here.
        if (handleBody(commentObject) != null && !handleBody(commentObject).isEmpty()) {
            textViewComment.setVisibility(View.VISIBLE);
        } else {
            textViewComment.setVisibility(View.GONE);
        }
        textViewComment.setLinksClickable(true);
        textViewComment.setTag(Integer.valueOf(-2));
        if (handleBody(commentObject) != null) {
            // The body is collapsed to 4 lines with a "see more" toggle.
            expandCollapseTextViewComment.makeTextViewResizable(context, textViewComment, 4,
                    getResources().getString(R.string.common_see_more), true,
                    handleBody(commentObject));
        }
        textViewComment.setMovementMethod(LinkMovementMethod.getInstance());

        com.oblalin.aurora.zeus.model.feed.ListOfItem currentItem = commentObject;
        AuthoredBy authoredBy = currentItem.getAuthoredBy();
        // When offline, or when the author has no image, a fixed placeholder is loaded instead.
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
        // The first matching case decides how the user-name line is decorated, so the order of
        // these checks matters.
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
        // The drawable is cleared before the new one is set, and the tag records the like state on
        // the view.
        likeImage.setImageResource(0);
        if (currentItem.getIsLiked()) {
            int contentLiked = R.drawable.content_liked;
            MyUtility.darkModeImagePlaceholderBrand(context, contentLiked);
            likeImage.setImageResource(contentLiked);
            likeImage.setTag("likedAdded");
        } else {
            likeImage.setTag("likedempty");
            int contentLike = R.drawable.content_like;
            likeImage.setImageResource(contentLike);
            MyUtility.darkModeImagePlaceholderBlack60(context, contentLike);
        }
        // getLikeCount() must be non-null, since it is unboxed on the next line.
        likeCount.setText("" + currentItem.getLikeCount());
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
        // listFeed is cleared before refilling, so binding again does not duplicate replies.
        if (currentItem.getRecentComments() != null && currentItem.getRecentComments().getTotal() > 0) {
            lastreplyparentlayout.setVisibility(View.VISIBLE);
            if (listFeed != null) {
                listFeed.clear();
            }
            if (isComingFromNotification && feedElementIdNotification != null
                    && !feedElementIdNotification.isEmpty() && !reloadInitating) {
                // Highlight the reply the notification points to
                for (int i = currentItem.getRecentComments().getListOfRecentComments().size() - 1; i >= 0; i--) {
                    ListOfRecentComment comment = (ListOfRecentComment) currentItem.getRecentComments()
                            .getListOfRecentComments().get(i);
                    if (feedElementIdNotification != null && !feedElementIdNotification.isEmpty()
                            && comment.getId().equalsIgnoreCase(feedElementIdNotification)) {
                        comment.setHighlight(true);
                        // If several replies match, the loop runs from the end, so the lowest
                        // matching index is the one kept.
                        positionToScroll = i;
                        // The highlight is removed after 5000 ms.
                        removeBorderAfter5Sec(5000);
                    } else {
                        comment.setHighlight(false);
                    }
                }
                // getfilterListofReplies is called twice with the same inputs: once to fill the
                // list and once to size the inserted range. Both calls must return the same count,
                // or the adapter's notified range will not match the data.
                listFeed.addAll(getfilterListofReplies(currentItem.getRecentComments().getListOfRecentComments(),
                        positionToScroll));
                repliesAdapter.notifyItemRangeInserted(0,
                        getfilterListofReplies(currentItem.getRecentComments().getListOfRecentComments(),
                        positionToScroll).size());
            } else {
                listFeed.addAll(currentItem.getRecentComments().getListOfRecentComments());
                repliesAdapter.notifyDataSetChanged();
            }
            // This overwrites the index found by the highlight loop with the adapter-side
            // highlighted position. A negative value means nothing is highlighted, and no scroll
            // happens.
            int highLightedPosition = getHighLightedPosition();
            positionToScroll = highLightedPosition;
            // The auto-scroll happens only before the 25-record notification load has finished, so
            // later page loads do not jump the list.
            if (highLightedPosition >= 0 && !isFirstTwentyFiveRecordsLoaded) {
                scrollToHighlightedPosition(highLightedPosition);
            }
            // Passes the number of replies shown against the server's total.
            updateCurrentlyShowing(listFeed.size(), currentItem.getRecentComments().getTotal());
        } else {
            lastreplyparentlayout.setVisibility(View.GONE);
        }
        if (currentItem.getId() != null && !currentItem.getId().isEmpty()) {
            morebutton.setVisibility(View.VISIBLE);
        } else {
            morebutton.setVisibility(View.GONE);
        }
        if (currentItem.getId() != null && currentItem.getId().isEmpty()
                && currentItem.getPostType().equalsIgnoreCase("postfailed")) {
            layoutCommentFailed.setVisibility(View.VISIBLE);
        } else {
            layoutCommentFailed.setVisibility(View.GONE);
        }
        // getPostType() must be non-null for every item reaching this line.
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
        // Liking stays disabled until the item has a non-empty id.
        likeParentLayout.setEnabled(MyUtility.isValidString(currentItem.getId()));
    }

    /**
     * The same unique id goes on both the ImageAttachment and the MediaFileItems so the two can be
     * matched. A file named photo.jpg at time 123 gets "photo.jpg123".
     */
    private MediaFileItems createAttachedFileObject(Uri uri, UriFileDescriptor descriptor) {
        String uniqueId = descriptor.getFileName() + System.currentTimeMillis();
        ImageAttachment attachment = new ImageAttachment();
        attachment.setUrl(uri.toString());
        String type = getContext().getContentResolver().getType(uri);
        boolean isVideo;
        boolean isImage;
        // An unknown MIME type marks the file as neither image nor video. Matching is by substring
        // of the type.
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
        // Besides building the item, this shows the photo strip and appends to both attachment
        // lists.
        photosLayout.setVisibility(View.VISIBLE);
        imageAttachments.add(attachment);
        attachedImagesFiles.add(items);
        return items;
    }

    /**
     * Does nothing during a file upload, so the upload keeps control of the button.
     */
    private void disablePostButton() {
        if (!isFileUploading) {
            postButtonTextView.setEnabled(false);
            postButtonTextView.setVisibility(View.GONE);
            postButtonProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * When online and not uploading, the button is swapped for the progress bar. Otherwise the
     * button is simply hidden, and this still does nothing during an upload.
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
     * Ignored while a file is uploading, so the button is not re-enabled mid-upload.
     */
    private void enablePostButton() {
        if (!isFileUploading) {
            postButtonTextView.setEnabled(true);
            postButtonTextView.setVisibility(View.VISIBLE);
            postButtonProgressbar.setVisibility(View.GONE);
        }
    }
}
