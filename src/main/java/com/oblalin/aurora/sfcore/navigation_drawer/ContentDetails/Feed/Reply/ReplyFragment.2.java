package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;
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
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.utils.BalloonUtils;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyLoadMoreViewModel;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;
import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {
    ArrayList<ListOfRecentComment> listFeed;
    ReplyAdapter repliesAdapter;
    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
    LinearLayout lastreplyparentlayout;
    TextView likeCount;
    LinearLayout likeParentLayout;
    ImageView likeImage;
    PostMentionTopicEditText postCommentEditText;
    TextView textViewUserName;
    ImageButton postButtonTextView;
    ProgressBar postButtonProgressbar;
    View contentdetailNotificationLayout;
    TextView textViewUserDate;
    TextView textViewComment, contentTitle;
    LinearLayout layoutCommentFailed,
            pollnotsupported;
    ImageView imageUserProfile,
            morebutton;

    private View sharedPost;
    private View transparentView;
    private ReplyLoadMoreViewModel replyLoadMoreViewModel;
    private ExpandCollapseTextView expandCollapseTextViewComment;
    View externalLinkView_campaign;
    View externalLinkView;
    LinearLayout photosLayout;
    public List<ListOfItem> attachedFiles;
    List<MediaFileItems> attachedImagesFiles;
    RecyclerViewDataAdapter imagesAdapter;
    ArrayList<ImageAttachment> imageAttachments;
    private Boolean canUploadAllFileTypes;
    ImageView errorFileUpload, plusIcon;
    int file_imageUploadLimit;
    boolean isFileUploading;
    DialogUtil dialogUtil;
    BalloonUtils balloonUtils;
    Context context;
    Picasso picasso;
    private boolean isFirstTwentyFiveRecordsLoaded;

    boolean reloadInitating;

    boolean isLoadingApi;
// these two variable use for hightlight and for notification handling
    int positionToScroll;
    boolean isComingFromNotification;
    String feedElementIdNotification;

    String commingFrom;
    private int selectedVotePosition;
    String nextPageTokenLoadmore;


    /**
     * Chooses the page size for the next replies request. A notification opening asks for 25 so
     * the target reply is likely in the first page. Once 3 or more replies are listed, pages of 10
     * follow. Otherwise only 3 are asked for. For example, with 5 listed replies and no pending
     * notification load, the limit is 10. isLoadingApi is set before the request starts.
     */
    private void checkApiExecute() {
        isLoadingApi = true;
        int limit;
        if(isComingFromNotification && !isFirstTwentyFiveRecordsLoaded && !reloadInitating)
        {
           limit=25;
        }
        else if(listFeed !=null && listFeed.size()>=3)
        {
            limit=10;
        }else
        {
            limit=3;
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

    private void configureViewHolderBlogPosts() {

        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one media attachment is allowed at a time. While one is attached, the plus
                // icon shows the limit dialog instead of the picker. Tablets get the balloon
                // picker.
                if (attachedImagesFiles.size() > 0) {
                    dialogUtil.attachmentLimit(getActivity());
                } else if (MyUtility.isTablet()) {
                    balloonUtils.attachmentDialog(getActivity(), postCommentEditText, ReplyFragment.this, plusIcon, transparentView, canUploadAllFileTypes);
                } else {
                    dialogUtil.attachmentDialog(getActivity(), postCommentEditText, canUploadAllFileTypes);
                }
            }
        });

        // -1 means no option is selected. In that case the locally kept vote position is restored
        // so a rebind does not lose it.
        if (commentObject != null && commentObject.getPoll() != null && commentObject.getPoll().getSelectedPollPosition() == -1) {
            commentObject.getPoll().setSelectedPollPosition(selectedVotePosition);
        }

        if (isComingFromNotification) {
            // commingFrom must be non-null here. The banner is shown for every source except
            // "homefeed".
            if (!commingFrom.equalsIgnoreCase("homefeed")) {
                contentdetailNotificationLayout.setVisibility(View.VISIBLE);
            }
            if (commentObject.getPostedOn() != null && commentObject.getPostedOn().getTitle() != null) {

                contentTitle.setText(commentObject.getPostedOn().getTitle());

                contentdetailNotificationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only ArrayIndexOutOfBoundsException is caught here; any other exception
                        // from the handler propagates.
                        try {
                            if (commentObject.getPostedOn().getType() != null) {
                                Context context = getActivity();

                                // Types are matched ignoring case, and unmatched types open
                                // nothing. The album target also gets an empty mediaId. The blog
                                // target gets no showApprovreject extra.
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

        // Link posts render the shared-post card with no link preview. Otherwise only the first
        // entry of listOfLinks is previewed.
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

        if (handleBody(commentObject) != null && !handleBody(commentObject).isEmpty()) {
            textViewComment.setVisibility(View.VISIBLE);
        } else {
            textViewComment.setVisibility(View.GONE);
        }
        textViewComment.setLinksClickable(true);

        textViewComment.setTag((int) -2);
        // The comment is collapsed to 4 lines with a "see more" toggle.
        expandCollapseTextViewComment.makeTextViewResizable(context, textViewComment, 4, getResources().getString(com.oblalin.aurora.sfcore.R.string.common_see_more), true, handleBody(commentObject));

        textViewComment.setMovementMethod(LinkMovementMethod.getInstance());

        AuthoredBy authoredBy = commentObject.getAuthoredBy();

        // When offline, or when the author has no image, the fixed placeholder URL is loaded
        // instead.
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

        // The header text comes from the first non-null source in this order: site, original post,
        // postedOn, created site, addressedTo, then the author alone.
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

        // Clearing the image first makes sure the new resource is applied. The tag keeps the like
        // state as a string for later reads.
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

        // The count text is always set, but at zero it is hidden and its accessibility text is
        // emptied.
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



        if (commentObject.getRecentComments() != null && commentObject.getRecentComments().getTotal() > 0) {
            lastreplyparentlayout.setVisibility(View.VISIBLE);
            // Clearing before addAll keeps a rebind from duplicating replies. addAll itself is not
            // null-guarded, so listFeed must exist whenever the total is above zero.
            if (listFeed != null) {
                listFeed.clear();
            }
            // Walks the recent replies from last to first and flags only the one whose id matches
            // the notification id. If ids repeat, positionToScroll ends on the lowest matching
            // index. If nothing matches, positionToScroll keeps its previous value.
            if (isComingFromNotification && feedElementIdNotification != null && !feedElementIdNotification.isEmpty() && !reloadInitating) {
                // mark the reply the notification points to and remember its position
                for (int i = (commentObject.getRecentComments().getListOfRecentComments().size() - 1); i >= 0; i--) {
                    ListOfRecentComment temp = commentObject.getRecentComments().getListOfRecentComments().get(i);
                    if (feedElementIdNotification != null && !feedElementIdNotification.isEmpty() && commentObject.getRecentComments().getListOfRecentComments().get(i).getId().equalsIgnoreCase(feedElementIdNotification)) {
                        temp.setHighlight(true);
                        positionToScroll = i;
                        // The highlight is cleared after 5000 ms, which is 5 seconds.
                        removeBorderAfter5Sec(5000);
                    } else {
                        temp.setHighlight(false);
                    }
                }
                // getfilterListofReplies is called twice, here and in the next statement. The size
                // of its second result is what the adapter is told was inserted at index 0.
                listFeed.addAll(getfilterListofReplies(commentObject.getRecentComments().getListOfRecentComments(), positionToScroll));

                repliesAdapter.notifyItemRangeInserted(0, getfilterListofReplies(commentObject.getRecentComments().getListOfRecentComments(), positionToScroll).size());
            } else {
                listFeed.addAll(commentObject.getRecentComments().getListOfRecentComments());
                repliesAdapter.notifyDataSetChanged();
            }
            positionToScroll = getHighLightedPosition();
            // Auto-scroll only happens before the first 25-record page has loaded, so later
            // rebinds do not jump the list.
            if (positionToScroll >= 0 && !isFirstTwentyFiveRecordsLoaded) {
                scrollToHighlightedPosition(positionToScroll);
            }
            // Reports shown against total, for example 3 of 12.
            updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());
        } else {
            lastreplyparentlayout.setVisibility(View.GONE);
        }

        if (commentObject.getId() != null && !commentObject.getId().isEmpty() ) {
            morebutton.setVisibility(View.VISIBLE);
        } else {
            morebutton.setVisibility(View.GONE);
        }

        // A failed post has an empty, non-null id and post type "postfailed". getPostType() must
        // be non-null from here on.
        if (commentObject.getId() != null && commentObject.getId().isEmpty() && commentObject.getPostType().equalsIgnoreCase("postfailed")) {

            layoutCommentFailed.setVisibility(View.VISIBLE);

        } else {
            layoutCommentFailed.setVisibility(View.GONE);
        }

        if (commentObject.getPostType().equalsIgnoreCase("poll")) {
            pollnotsupported.setVisibility(View.VISIBLE);
            if (commentObject.getPoll() != null) {
                // The analytics event fires each time an unvoted poll is bound, not once per poll.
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

        // Liking is possible only when the post has a valid id.
        likeParentLayout.setEnabled(MyUtility.isValidString(commentObject.getId()));
    }


    /**
     * fileSize is the number of items about to be added; 0 asks whether one more fits. Images and
     * files share one limit. With a limit of 10 and 6 attached, adding 4 gives 10 and passes,
     * while adding 5 shows the limit dialog. With fileSize 0, 9 attached passes and 10 does not.
     * Every false result has already shown the dialog.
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
     * Creates two linked records for one picked Uri: an ImageAttachment for the preview and a
     * MediaFileItems for the upload. Both get the same uniqueId, which is the file name plus the
     * current milliseconds. errorOccuredWhileUploading finds the preview again through that id.
     */
    private MediaFileItems createAttachedFileObject(Uri fileUrl, UriFileDescriptor uriFileDescriptor) {
        boolean isVideoFile = false, isImageFile = false;

        String uniqueId = uriFileDescriptor.getFileName()+System.currentTimeMillis();

        ImageAttachment imageAttachment = new ImageAttachment();
        imageAttachment.setUrl(fileUrl.toString());

        String mimeType = getContext().getContentResolver().getType(fileUrl);
        // A null MIME type marks the item as neither video nor image. Matching is by substring, so
        // "video/mp4" counts as video.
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
     * All three post-button helpers do nothing while isFileUploading is true, so an upload keeps
     * the button state it set.
     */
    private void disablePostButton() {
        if (!isFileUploading) {
            postButtonTextView.setEnabled(false);
            postButtonTextView.setVisibility(View.GONE);
            postButtonProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Online, this shows the progress bar in place of the button. Offline, it only hides and
     * disables the button.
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

    private void enablePostButton() {
        if (!isFileUploading) {
            postButtonTextView.setEnabled(true);
            postButtonTextView.setVisibility(View.VISIBLE);
            postButtonProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Only local files are handled. An image failure marks every preview with the same uniqueId as
     * failed and refreshes that row. Any other file is flagged in attachedFiles and shows the
     * error icon. The post button is disabled in both cases unless an upload is still running.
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

}
