package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachmentPath;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.sfcore.objector.MediaSelector;
import com.oblalin.aurora.sfcore.update.model.MediaInterMediateState;
import com.oblalin.aurora.sfcore.update.model.MediaUploadState;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FileUtil;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.compressor.ImageCompressor;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedPollViewModel;
import com.oblalin.aurora.sfcore.viewmodels.MentionsViewModel;
import com.oblalin.aurora.sfcore.viewmodels.UploadFileAttachmentViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyAddPostViewModel;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class ReplyFragment extends BaseFragment implements View.OnClickListener,
        ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface,
        DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {
    PostMentionTopicEditText postCommentEditText;
    int lenghtOfMention;
    List<AuthoredBy> userMentionedList;
    int shareCampaign;
    ProgressDialog progressDialog;
    List<MediaFileItems> attachedImagesFiles;
    String feedElementId;
    boolean isMentionComplete;
    private int hashStart;
    private int hashEnd;
    private int mentionStart;
    private int mentionEnd;
    TextView snackbarTextView;
    RecyclerViewDataAdapter imagesAdapter;
    ArrayList<ImageAttachment> imageAttachments;
    boolean isFileUploading;
    private int selectedUserMentionPosition;
    private final CompositeDisposable compositeDisposable;
    private ExpandCollapseTextView expandCollapseTextViewComment;
    private UploadFileAttachmentViewModel uploadFileAttachmentViewModel;
    private ReplyAddPostViewModel replyAddPostViewModel;
    private VideoMediaManager videoMediaManager;
    private MentionsViewModel mentionsViewModel;
    private FeedPollViewModel feedPollViewModel;


    /**
     * Focuses the comment field, clears any existing text and shows the keyboard.
     */
    public void requestFocusOnPostEditText(){
        postCommentEditText.requestFocus();
        // Existing text is cleared only when it is a valid string. The mention list is always
        // reset to a new empty list, so mentions from an earlier draft do not carry into the next
        // comment.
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
        postCommentEditText.requestFocus();
        // The keyboard is shown from a posted Runnable, after the focus request has been handled.
        // Focus is requested again inside it so the input method is shown for the field that
        // actually holds focus.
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
        // The item is marked as retrying before the reply is sent again. The current
        // userMentionedList is sent, not a list kept with the failed comment.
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
        // Attachments are matched by unique id, ignoring case. The outer loop has no break, so
        // every entry with this id hides the post button. Only image and video entries are
        // actually retried.
        for (int i = 0; i < attachedImagesFiles.size(); i++) {
            if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(position)) {
                disalePostButton_Hide();
                if (attachedImagesFiles.get(i).isImage() || attachedImagesFiles.get(i).isVideo()) {
                    for (int j = 0; j < imageAttachments.size(); j++) {
                        if (position.equalsIgnoreCase(imageAttachments.get(j).getUniqueId())) {
                            // Both branches first clear the failed and uploading flags and redraw
                            // the row. Videos are then handed back to videoMediaManager. Images
                            // are compressed and uploaded again from their stored attachment URI.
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
        hashStart = start;
        hashEnd = end;
    }


    /**
     * Stores the range of the mention being typed.
     */
    @Override
    public void setMentionStartandEnd(int start, int end) {
        mentionEnd = end;
        mentionStart = start;
    }


    /**
     * Inserts the selected topic or mention into the comment field.
     */
    @Override
    public void setSelectedMention(AuthoredBy data1) {
        // Pending people, site and topic lookups are cancelled first, so a late result cannot
        // reopen the list after the user has chosen.
        if (mentionsViewModel != null) {
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getPeopleSiteMentionCall());
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getTopicMentionCall());
        }
        try {
            // The item is added to userMentionedList before any step that can throw. If an
            // exception is caught below, the entry stays in the list but hideMentionLayout is
            // skipped.
            isMentionComplete = true;
            userMentionedList.add(data1);
            // Only the type "topics", ignoring case, is stored as a recent topic with a "#"
            // prefix. Every other type is treated as a mention with "@".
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
                // The text listener is removed before the typed range is replaced, so the inserted
                // link text does not reach it as new typing.
                postCommentEditText.removeTextChangedListener();
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText,
                        "<a href='" + data1.getUrl() + "'>" + mentionName + "</a> ",
                        hashStart, hashEnd);
                // hashStart is the index just after the trigger character, so the span starts one
                // earlier to include it. Example: "#" at 4, hashStart 5, name "news": the span is
                // 4..9 and the cursor goes to 5+4+1=10, past the appended space.
                setMentionSpan(hashStart - 1, hashStart + data1.getName().length(), mentionName);
                postCommentEditText.setSelection(hashStart + data1.getMentionLength() + 1);
                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());
            } else {
                // Stored recent mentions are deleted only the first time a mention is selected,
                // while the preference flag is still false. The flag is then set, so later
                // selections keep adding to that list.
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
                // This uses the same offsets as the topic branch, with mentionStart pointing just
                // after "@".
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
        // Nothing happens unless the campaign passes isValidCampaignNetwork. The result comes back
        // under the request code held in shareCampaign.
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
        // The snackbar is set up only while the stored alert count is positive. A count of zero or
        // below hides it.
        if (SharedPreferencesManager.getInstance().getAlertCount() > 0) {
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


    public boolean subscribeOnBack() {
        // Returns true only when the text is empty after trimming and no attachment is listed.
        // Whitespace-only text counts as empty.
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
        // The list is replaced by this single mention at offset 0. Any earlier mentions are
        // dropped, and the field text is replaced rather than edited in place.
        userMentionedList.clear();
        data1.setOffset(0);
        userMentionedList.add(data1);
        postCommentEditText.setUserMentionedList(userMentionedList);
        mentionName = "@" + data1.getName();
        expandCollapseTextViewComment.setTextViewEdit(postCommentEditText,
                "<a href='" + data1.getUrl() + "'>" + mentionName + "</a> ");
        // The span covers "@" plus the name. Example: name "Ann" gives "@Ann", so the span is 0..4
        // and lenghtOfMention is 4. The cursor then moves to the end, after the trailing space.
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
        // There is no break, so every entry with this id is updated, and the whole list is redrawn
        // once per match.
        for (int i = 0; i < imageAttachments.size(); i++) {
            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(item1.getUniqueId())) {
                ImageAttachment imageAttachment1 = imageAttachments.get(i);
                // A present Kaltura file object counts as uploaded, whatever the upload state.
                // Otherwise only the uploading state changes the row: uploadingMedia sets the
                // progress, while getKs only marks the upload as started.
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
        feedPollViewModel.castVote(pollId, optionId);
    }


    /**
     * Marks the matching attachment as failed and moves on to the next queued item.
     *
     * @param item1 - media item whose upload failed
     */
    @Override
    public void uploadFileFailed(MediaFileItems item1) {
        // Only the first matching entry is marked failed.
        for (int i = 0; i < imageAttachments.size(); i++) {
            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(item1.getUniqueId())) {
                ImageAttachment imageAttachment1 = imageAttachments.get(i);
                imageAttachment1.setUploadingFailed(true);
                imageAttachments.set(i, imageAttachment1);
                imagesAdapter.notifyDataSetChanged();
                break;
            }
        }
        // checkNextItem runs even when no entry matched, so the queue keeps moving after a
        // failure.
        videoMediaManager.checkNextItem();

    }

    /**
     * to initiate file upload process as per type of file:- video,image,file
     *
     * @param attachedImagesFile - file information
     * @param uri                - uri pass for getting real path
     */
    public void uploadFileWithRequiredCompression(MediaFileItems attachedImagesFile, boolean forceCompress, Uri uri) {
        // The flag is set before any branch starts. It is cleared in uploadedFileSucessfully.
        isFileUploading = true;
        String mediaType = FileUtil.getMimeType(getContext(), uri);
        if (attachedImagesFile.isVideo()) {
            // Videos are only queued here. Their progress and result come back through the
            // UploadMediaState callbacks.
            videoMediaManager.addUploadFile(attachedImagesFile);
        } else if (attachedImagesFile.isImage()) {
            ImageCompressor imageCompressor = new ImageCompressor();
            // The temporary file's format follows the source MIME type, so the compressed file
            // keeps a matching type.
            String path = FileUtil.createTemporaryFile(imageCompressor.getImageFormat(mediaType)).getPath();
            compositeDisposable.add(imageCompressor.compressToFileAsFlowable(getContext(), uri, mediaType, path).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            // The row is marked as started at progress 0 before the upload
                            // request, so the list shows it before any progress arrives.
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
                        }
                    }));
        } else {
            // Other file types are processed from a Runnable posted on the current thread's
            // Looper. The progress dialog is dismissed on completion or error only if it is
            // showing. Each emitted path is uploaded as its own file.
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
        // The finished file is removed from the manager before the next queued item is started.
        isFileUploading = false;
        videoMediaManager.removeFileUploaded(attachedFileAfterUpload);
        videoMediaManager.checkNextItem();
        for (int i = 0; i < attachedImagesFiles.size(); i++) {
            if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(attachedFileAfterUpload.getUniqueId())) {
                // The list entry is swapped for the returned item, so the post uses the uploaded
                // data for it. An analytics event is sent for every matching entry.
                attachedImagesFiles.set(i, attachedFileAfterUpload);
                sendMixPanelEventFileCreate(MixPanelEvents.postCreateVideoAttach,
                        attachedFileAfterUpload.getEntryId(), "" + attachedFileAfterUpload.getSize());
            }
        }
        // The row is refreshed first, then isAllFilesUploaded checks whether every file is now
        // done.
        updateMediaProgress(attachedFileAfterUpload);
        isAllFilesUploaded();
    }

    public static BaseFragment newInstance(boolean whichview, String feedElementId, String docId, String sourceId, String type, boolean showSemoBanner, boolean isFromStoreToDelete, boolean isFromMorePost, String containerId) {
        return new ReplyFragment(whichview, feedElementId, docId, sourceId, type, isFromStoreToDelete, isFromMorePost, containerId);
    }

}
