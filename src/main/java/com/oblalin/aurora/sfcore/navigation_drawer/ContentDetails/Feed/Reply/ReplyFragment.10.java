package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.objector.MediaSelector;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.BottomSheetUtils;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostUtility;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyLikeFavoriteViewModel;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;
import com.oblalin.aurora.commons.utils.FontCache;

/**
 * Screen for a single feed comment and its replies. It handles the reply composer, its attachments
 * and mentions, and the like, favorite and share actions. The hosting activity must implement
 * FeedFragment.CallBacksForReply, or attaching throws.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener,
        ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked,
        PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection,
        SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    TextView attachedFileTextView;
    public List<ListOfItem> attachedFiles;
    LinearLayout attachedfilesLinearLayout;
    TextView snackbarTextView;
    View contentdetailNotificationLayout;

    Context context;
    private FeedFragment.CallBacksForReply callBacksForReply;
    ArrayList<ImageAttachment> imageAttachments;
    LinearLayout photosLayout;
    RecyclerViewDataAdapter imagesAdapter;
    WeakReference<View> rootView;
    int shareCampaign;

    LinearLayout showPreviousReplieslayout;
    ProgressBar progress_showMoreReplies;
    NestedScrollView nestedscrollView;
    boolean isMentionComplete;
    RecyclerView mentionRecyclerView;

    private ReplyLikeFavoriteViewModel replyLikeFavoriteViewModel;
    private VideoMediaManager videoMediaManager;

    boolean isComingFromNotification;

    private boolean isShowSizeGreater;
    private boolean isFileExtensionNotSupported;
    String commingFrom;
    List<MediaFileItems> attachedImagesFiles;
    DialogUtil dialogUtil;
    /**
     * This is the feed model ListOfItem, a different type from the imported
     * HomeFeed.Files.ListOfItem held in attachedFiles.
     */
    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;

    /**
     * Builds the "X shared Y's post" header. The sharer's name, the original author's name and the
     * post each get a clickable span. The text comes from the feed_shared_post resource.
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

        // If the sharer and the original author have the same name, indexOf would return 0, the
        // sharer's own name at the start. Searching from index 1 finds the second occurrence
        // instead. For example, with "Ann" as both names, the first match is at 0 and the search
        // from 1 lands on the later "Ann".
        int indexCustomer = shareFullText.indexOf(sellerName);
        if (sellarName.equals(sellerName)) {
            indexCustomer = shareFullText.indexOf(sellerName, 1);
        }

        Spannable spannable = new SpannableString(shareFullText);
        SharedPostUtility.setSharedPost(sharedPostSpanCustomer, spannable, 0, sellarName.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        SharedPostUtility.setSharedPost(sharedPostSpanseller, spannable, indexCustomer, indexCustomer + sellerName.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        // The post span starts at the original author's name and runs to the end of the text, so
        // it overlaps the author span set on the line above.
        SharedPostUtility.setSharedPost(sharedPostSpanProduct, spannable, indexCustomer, spannable.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void handleSharedWithPeople(com.oblalin.aurora.sfcore.Model.feed.ListOfItem model, TextView htmlContentTextView) {
        SharedPost profileSpansharedByUser = SharedPostUtility.setProfileSpan(model.getAuthoredBy().getUserId());
        SharedPost profileSpansharedWithUser = SharedPostUtility.setProfileSpan(model.getAddressedTo().getId());

        SharedPostSpan sharedPostSpansharedByUser = new SharedPostSpan(profileSpansharedByUser, this, context.getResources().getColor(R.color.black_90));
        SharedPostSpan sharedPostSpansharedWithUser = new SharedPostSpan(profileSpansharedWithUser, this, context.getResources().getColor(R.color.black_90));

        String shareFullText = model.getAuthoredBy().getName() + context.getString(R.string.feed_to_person, model.getAddressedTo().getName());
        Spannable spannable = new SpannableString(shareFullText);
        SharedPostUtility.setSharedPost(sharedPostSpansharedByUser, spannable, 0, model.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        // The addressee span starts at the first occurrence of the addressee's name in the full
        // text.
        SharedPostUtility.setSharedPost(sharedPostSpansharedWithUser, spannable, shareFullText.indexOf(model.getAddressedTo().getName()), shareFullText.indexOf(model.getAddressedTo().getName()) + model.getAddressedTo().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        htmlContentTextView.setText(spannable);
        htmlContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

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
        // The notification header is restored only when the screen was opened from a notification
        // other than the home feed and the comment has a posted-on title. commingFrom must be
        // non-null whenever isComingFromNotification is true.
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
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // dpValue is converted to pixels for the bottom margin. The layout params are replaced
        // outright, so any other margins on the scroll view are reset to zero.
        layoutParams.setMargins(0, 0, 0, MyUtility.convertDpToPixel(dpValue, getActivity()));
        nestedscrollView.setLayoutParams(layoutParams);
    }

    public void initProgressLoadMore() {
        progress_showMoreReplies = (ProgressBar) rootView.get().findViewById(R.id.progress_showMoreReplies);
        // The load-more spinner is tinted with the brand color saved in preferences.
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        progress_showMoreReplies.setProgressTintList(colorStateList);
        progress_showMoreReplies.setBackgroundTintList(colorStateList);
        progress_showMoreReplies.setIndeterminateTintList(colorStateList);
        progress_showMoreReplies.setIndeterminate(true);
    }

    public void likeApifeedContent(ImageView imageView, TextView textView, String feedType, String contentId, boolean liked) {
        FireBaseAnalytics.getInstance().setEvent_feed_like(contentId, liked, FeedListingTypes.REPLY);
        // The UI is flipped before the request is sent. The comment is then marked as having a
        // like call in flight.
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
        // Results are forwarded only while the fragment is attached, because the handlers need
        // getActivity(), getString() and getResources().
        if(isAdded())
            onActivityResults(requestCode,resultCode,data);
    }
    public void onActivityResults(int requestCode, int resultCode, Intent data) {
        // Share-campaign result. The dialog's boolean argument is true only when none of the three
        // networks reports a share. The try block also absorbs a null data intent.
        if (requestCode == shareCampaign && resultCode == Activity.RESULT_OK) {
            try {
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
        // This check runs for every result, including the campaign result above and cancelled
        // pickers. When offline, the generic error dialog is shown and no attachment is processed.
        if (!MyUtility.isConnected()) {
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleVideoLog, "ReplyFragment onActivityResult()--> offline");
            this.dialogUtil.genricDialog(getActivity(), null, getString(R.string.error_offline_message), getString(R.string.common_ok), null, null, null, null);
        } else {
            if (resultCode == Activity.RESULT_OK && requestCode == 234) {
                // Photos picked from the gallery: check the total file count, then handle each picked file
                if (data != null && data.getClipData() != null) {
                    // A multi-select result passes its item count to the limit check. A single
                    // pick passes 0.
                    if (checkTotalFile(data.getClipData().getItemCount())) {
                        ClipData clipData = data.getClipData();
                        // The warning flags are reset before each batch so that a previous batch
                        // does not leak into this one.
                        isShowSizeGreater = false;
                        isFileExtensionNotSupported = false;
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            // The second argument is true only for the last item in the clip.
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
            } else if (resultCode == Activity.RESULT_OK && (requestCode == 257 || requestCode == 256)) {
                // Camera result: 257 is a recorded video, 256 a captured image
                if (checkTotalFile(0)) {
                    // The output URIs are static fields on MediaSelector that must still hold the
                    // camera target when the result arrives.
                    Uri uri = requestCode == 257 ? MediaSelector.outputVideoUri : MediaSelector.outputFileUri;
                    Pair<ImageAttachment, MediaFileItems> attachmentPair = videoMediaManager
                            .getAttachmentObject(getContext(), uri, requestCode == 257);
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
                    if (data.getStringExtra("fileresult") != null) {
                        Gson gson = new Gson();
                        String userInfoJSON = data.getStringExtra
                                ("fileresult");
                        com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem listOfItem = gson.fromJson(userInfoJSON, com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem.class);
                        // The current time is appended to the id so that attaching the same file
                        // twice gives two distinct keys. For example, id "abc" at 1234 ms becomes
                        // "abc1234". The removal result (code 250) matches on this key.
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
                        // Google Drive files are never treated as image or video, whatever
                        // checkIfImage reported for the extension.
                        if (MyUtility.isGoogleDrive(listOfItem.getProvider())) {
                            mediaFileItems.setProvider("gdrive");
                            mediaFileItems.setGdriveFileObject(listOfItem);
                            mediaFileItems.setRootDirectory(listOfItem.getRootDirectory());
                            mediaFileItems.setImage(false);
                            mediaFileItems.setVideo(false);
                        }
                        // A picked remote file has no local path, so the unique id takes the place
                        // of the path.
                        mediaFileItems.setFilePath(uniqueId);
                        mediaFileItems.setName(listOfItem.getName());
                        mediaFileItems.setTitle(listOfItem.getTitle());
                        mediaFileItems.setUrl(listOfItem.getUrl());
                        mediaFileItems.setType(listOfItem.getType());
                        mediaFileItems.setFileExtension(listOfItem.getFileExtension());
                        attachedImagesFiles.add(mediaFileItems);
                        attachedfilesLinearLayout.setVisibility(View.VISIBLE);
                        // The plural label is used from two files upward, for example "... (2)". A
                        // single file gets the singular label.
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
                        // The third argument is true only for this file-picker path. The gallery
                        // paths pass false.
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
                // attachedFiles is rebuilt from the returned list, so that list decides what stays
                // attached.
                if (attachedFiles != null)
                    attachedFiles.clear();

                if (listOfItems.size() > 0) {
                    if (listOfItemsUniqueId.size() > 0) {
                        for (int i = 0; i < listOfItemsUniqueId.size(); i++) {
                            List<MediaFileItems> listTmp = new LinkedList<MediaFileItems>();
                            // Only non-image entries are matched by unique id. Gallery and camera
                            // images are left in the list. getUniqueId() must be non-null for
                            // every non-image entry.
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
                    // No files came back, so every non-image media entry is dropped.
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
        // Fails fast at attach time instead of on the first callback.
        if (!(context instanceof FeedFragment.CallBacksForReply))
            throw new RuntimeException("interface not impelemented ");
        callBacksForReply = (FeedFragment.CallBacksForReply) context;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until the comment has been loaded. Position 0 is passed to every
        // header action.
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
                // The button is disabled before loading so that repeated taps do not start another
                // load.
                showPreviousReplieslayout.setEnabled(false);
                LoadMoreData();

            } else if (i == R.id.morebutton) {
                // Ownership is compared against the stored user id without regard to case. The
                // result and the favorite state decide the options shown in the bottom sheet.
                boolean isReplyCreatedByCurrentUser = commentObject.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId());
                new BottomSheetUtils().feedPostOption(getActivity(), this, commentObject.getIsFavorited(), 0, isReplyCreatedByCurrentUser, null
                );
            }
        }
    }
}
