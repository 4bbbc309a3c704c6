package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachmentPath;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.zeus.objector.MediaSelector;
import com.oblalin.aurora.zeus.update.model.MediaInterMediateState;
import com.oblalin.aurora.zeus.update.model.MediaUploadState;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FileUtil;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.compressor.ImageCompressor;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedPollViewModel;
import com.oblalin.aurora.zeus.viewmodels.MentionsViewModel;
import com.oblalin.aurora.zeus.viewmodels.UploadFileAttachmentViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyAddPostViewModel;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    private ExpandCollapseTextView expandCollapseTextViewComment;
    private UploadFileAttachmentViewModel uploadFileAttachmentViewModel;


    private FeedPollViewModel feedPollViewModel;
    private ReplyAddPostViewModel replyAddPostViewModel;
    private MentionsViewModel mentionsViewModel;

    private final CompositeDisposable compositeDisposable;

    String feedElementId;
    private VideoMediaManager videoMediaManager;
    PostMentionTopicEditText postCommentEditText;

    LinearLayout photosLayout;

    RecyclerViewDataAdapter imagesAdapter;
    RecyclerView repliesRecyclerView;
    List<AuthoredBy> userMentionedList;
    ProgressDialog progressDialog;
    ArrayList<ListOfRecentComment> listFeed;
    ReplyAdapter repliesAdapter;
    List<MediaFileItems> attachedImagesFiles;
    ArrayList<ImageAttachment> imageAttachments;

    private int mentionStart;
    private int mentionEnd;
    private int hashStart;
    private int hashEnd;
    private int selectedUserMentionPosition;
    int lenghtOfMention;
    TextView snackbarTextView;
    boolean isFileUploading;
    boolean isMentionComplete;
    int shareCampaign;



    /**
     * Arguments are forwarded to the constructor by position. Swapping two of the same type still
     * compiles but changes their meaning.
     */
    public static BaseFragment newInstance(boolean b, String s, String s1, String s2, String s3, boolean b1, boolean b2, boolean b3, String screenReact){
        return new ReplyFragment(b, s,s1,s2,s3,b2,b3,screenReact);
    }



    /**
     * Runs after time milliseconds on the list's message queue. It clears every highlighted reply
     * and refreshes only those rows. Nothing is scheduled unless the fragment is added when this
     * is called.
     */
    public void removeBorderAfter5Sec(int time) {
        if (isAdded())
        repliesRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listFeed != null && listFeed.size() > 0) {
                    for (int i = 0; i < listFeed.size(); i++) {
                        if (listFeed.get(i).getHighlight()) {
                            listFeed.get(i).setHighlight(false);
                            repliesAdapter.notifyItemChanged(i);

                        }
                    }
                }

            }
        }, time);
    }

    @Override
    public void removeImage(int position) {
        // removeFromUploadList must run before the list removal because it reads the uniqueId at
        // position. After remove(position), that index points at the next attachment.
        removeFromUploadList(imageAttachments.get(position).getUniqueId());
        imageAttachments.remove(position);
        imagesAdapter.notifyItemRemoved(position);

        // The attachment strip is hidden once the last attachment is removed.
        if (imageAttachments.size() == 0) {
            photosLayout.setVisibility(View.GONE);
        }


    }


    /**
     * Clears any existing text and resets the mention list, so the new reply starts with no stale
     * mentions.
     */
    public void requestFocusOnPostEditText(){
        postCommentEditText.requestFocus();

        if (MyUtility.isValidString(postCommentEditText.getText().toString())){
            postCommentEditText.clear(postCommentEditText.getText());
        }
        postCommentEditText.setUserMentionedList(new ArrayList<>());

        MyUtility.showKeyBoard(postCommentEditText,getActivity());
    }


    /**
     * The keyboard request is posted so it runs after the focus request has been processed.
     */
    public void requestFocusOnPostEditText_userMention(){
        postCommentEditText.requestFocus();

        postCommentEditText.post(new Runnable() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) postCommentEditText.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                postCommentEditText.requestFocus();
                inputMethodManager.showSoftInput(postCommentEditText, 0);
            }
        });

    }


    /**
     * Marks the entry at position as retrying, then resends. The resend uses the fragment's
     * current userMentionedList, not a list kept with the failed comment.
     */
    public void retryFailedComment(int position, String text, List<MediaFileItems> attachedImages, int errorCode) {
        retryingFailedComment(text, position,errorCode);
        replyAddPostViewModel.writePostReply(text, userMentionedList, feedElementId, attachedImages,errorCode);

    }

    /**
     * Looks up the file by uniqueId (case-insensitive) and hides the post button. It then clears
     * the failed and uploading flags on the matching tile. Videos go back through
     * videoMediaManager; images are recompressed from their stored URI. Other file types are not
     * resent here.
     */
    @Override
    public void retryImage(String uniqueId) {
        for (int i = 0; i < attachedImagesFiles.size(); i++) {
            if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(uniqueId)) {
                    disalePostButton_Hide();
                    if (attachedImagesFiles.get(i).isImage() || attachedImagesFiles.get(i).isVideo()) {
                        for (int j = 0; j < imageAttachments.size(); j++) {
                            if (uniqueId.equalsIgnoreCase(imageAttachments.get(j).getUniqueId())) {
                                if (imageAttachments.get(j).isVideo()) {
                                    ImageAttachment imageAttachment = imageAttachments.get(j);
                                    imageAttachment.setUploadingFailed(false);
                                    imageAttachment.setUploading(false);
                                    imageAttachments.set(j, imageAttachment);
                                    imagesAdapter.notifyItemChanged(j);

                                    videoMediaManager.checkRetryImage(attachedImagesFiles.get(i));
                                    break;
                                } else {

                                    ImageAttachment imageAttachment = imageAttachments.get(j);
                                    imageAttachment.setUploadingFailed(false);
                                    imageAttachment.setUploading(false);
                                    imageAttachments.set(j, imageAttachment);
                                    imagesAdapter.notifyItemChanged(j);

                                    uploadFileWithRequiredCompression(attachedImagesFiles.get(i), false, Uri.parse(attachedImagesFiles.get(i).getAttachmentUri()));

                                    break;

                                }




                            }
                        }
                    }




            }
        }
    }







    @Override
    public void selectFromPhotos() {
        MediaSelector.INSTANCE.selectFromPhotos(getActivity(),this,false);

    }



    @Override
    public void selectPhotosVideo() {
        MediaSelector.INSTANCE.selectPhotosVideo(getActivity(),this,false);

    }

    @Override
    public void setHashStartandEnd(int Hashstart, int HashEnd) {
        this.hashStart = Hashstart;
        this.hashEnd = HashEnd;
    }

    @Override
    public void setMentionStartandEnd(int Mentionstart, int MentionEnd) {
        this.mentionEnd = MentionEnd;
        this.mentionStart = Mentionstart;
    }

    @Override
    public void setSelectedMention(AuthoredBy authoredBy) {
        // Both pending lookups are cancelled before the choice is applied, so neither search
        // result arrives after a selection has been made.
        if (mentionsViewModel != null){
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getPeopleSiteMentionCall());
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getTopicMentionCall());
        }

        try {
            isMentionComplete = true;
            userMentionedList.add(authoredBy);
            // Only type "topics" (case-insensitive) takes this branch. Every other type, people
            // and sites included, is stored as a mention. A null type throws and is caught below.
            if (authoredBy.getType().equalsIgnoreCase("topics")) {

                RecentTopics recentTopics =new RecentTopics();
                recentTopics.setUserId(authoredBy.getUserId());
                recentTopics.setUrl(authoredBy.getUrl());
                recentTopics.setType(authoredBy.getType());
                recentTopics.setName(authoredBy.getName());
                recentTopics.setImg(authoredBy.getImg());
                recentTopics.setId(authoredBy.getId());
                recentTopics.setDate(new Date());
                mentionsViewModel.insertTopic(recentTopics);

                // The stored mention length is the name only, without the '#' or '@' prefix. The
                // selection offset below adds 1 for it.
                authoredBy.setMentionLength(authoredBy.getName().length());
                authoredBy.setDate(new Date());
                postCommentEditText.setUserMentionedList(userMentionedList);


                String createpostURL = "#" + authoredBy.getName();

                // The text watcher is detached before the programmatic replace, so the inserted
                // link is not handled as user typing.
                postCommentEditText.removeTextChangedListener();
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText,"<a href='"+authoredBy.getUrl()+"'>"+createpostURL+"</a> " , hashStart, hashEnd);
                // The span starts at hashStart - 1, so hashStart is expected to sit one past the
                // '#'. With hashStart 5 and name "Ann", the span covers 4..8 ("#Ann") and the
                // cursor goes to 5 + 3 + 1 = 9, after the trailing space.
                setMentionSpan(hashStart -1, hashStart + authoredBy.getName().length(),createpostURL);
                postCommentEditText.setSelection(hashStart + authoredBy.getMentionLength() +1);

                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());

            }
            else {
                //Mention people  & site
                if (!SharedPreferencesManager.getInstance().getMentionSelected()) {
                    mentionsViewModel.deleteMention();

                }
                SharedPreferencesManager.getInstance().setIsMentionSelected(true);

                RecentMentions recentMentions =new RecentMentions();
                recentMentions.setUserId(authoredBy.getUserId());
                recentMentions.setUrl(authoredBy.getUrl());
                recentMentions.setType(authoredBy.getType());
                recentMentions.setName(authoredBy.getName());
                recentMentions.setImg(authoredBy.getImg());
                recentMentions.setId(authoredBy.getId());
                recentMentions.setDate(new Date());
                recentMentions.setIsPrivateSite(authoredBy.getIsPrivateSite());
                mentionsViewModel.insertMention(recentMentions);

                authoredBy.setMentionLength(authoredBy.getName().length());
                authoredBy.setDate(new Date());
                postCommentEditText.setUserMentionedList(userMentionedList);


                String createpostURL = "@" + authoredBy.getName();

                postCommentEditText.removeTextChangedListener();
                expandCollapseTextViewComment.replaceTextViewEdit(postCommentEditText,"<a href='"+authoredBy.getUrl()+"'>"+createpostURL+"</a> " , mentionStart, mentionEnd);
                // Same arithmetic as the topic branch, measured from mentionStart. With
                // mentionStart 5 and name "Ann", the span covers 4..8 ("@Ann") and the cursor
                // lands at 9.
                setMentionSpan(mentionStart -1, mentionStart + authoredBy.getName().length(),createpostURL);
                postCommentEditText.setSelection(mentionStart + authoredBy.getMentionLength() +1);

                postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());
            }

            hideMentionLayout();
        } catch (Exception e){
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public void shareCampaignClicked(Campaign campaign, int position) {
        if (MyUtility.isValidCampaignNetwork(campaign)) {
            Intent FI = new Intent(getActivity(), ShareCampaignActivity.class);
            Gson gson = new Gson();
            // The extra keys must match the names the receiving activity reads.
            FI.putExtra("sharedData", gson.toJson(campaign));
            FI.putExtra("itemPosition", position);
            startActivityForResult(FI, shareCampaign);
        }
    }
    public void showSnackBar() {
        if (SharedPreferencesManager.getInstance().getAlertCount() > 0) {
            MyUtility.setTextViewDrawableColor(snackbarTextView);
            snackbarTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) getActivity()).showAlertBottomSheet(false);
                }
            });
        } else {
            hideSnackBar();
        }
    }


    @Override
    public void startCameraIntent() {
        MediaSelector.INSTANCE.startCameraIntent(getActivity(),this);
    }

    @Override
    public void startCameraVideoIntent() {
        MediaSelector.INSTANCE.startCameraVideoIntent(getActivity(),this);
    }


    public boolean subscribeOnBack(){
        // Returns true only when the trimmed text is empty and nothing is attached. Failed
        // attachments still count.
        return postCommentEditText.getText().toString().trim().length() <= 0 && attachedImagesFiles.size() <= 0;
    }




    /**
     * Replaces the whole editor text with a single people mention. userMentionedList is cleared
     * first, so this user becomes the only mention, at offset 0.
     */
    public void updateEditTextMention(AuthoredBy user, int position) {

        user.setType("people");

        selectedUserMentionPosition = position;
        // Counts the '@' prefix, so "@Ann" gives 4.
        lenghtOfMention = ("@" + user.getName()).length();
        postCommentEditText.setLenghtOfMention(lenghtOfMention);


        userMentionedList.clear();
        user.setOffset(0);
        userMentionedList.add(user);
        postCommentEditText.setUserMentionedList(userMentionedList);




        String createpostURL = "@" + user.getName();

        expandCollapseTextViewComment.setTextViewEdit(postCommentEditText,"<a href='"+user.getUrl()+"'>"+createpostURL+"</a> " );
        setMentionSpan(0, postCommentEditText.length(),createpostURL);
        postCommentEditText.setSelection(postCommentEditText.getText().length());
        postCommentEditText.ensureMentionSpanIntegrity(postCommentEditText.getText());



        requestFocusOnPostEditText_userMention();


    }

    /**
     * A non-null getKalturaFileObject() marks the tile uploaded. Otherwise only an uploading state
     * changes it: the uploadingMedia stage copies the progress, and the getKs stage only marks it
     * started. Every tile with the same uniqueId is updated.
     */
    @Override
    public void updateMediaProgress(MediaFileItems mediaFileItem) {
        for (int i = 0; i < imageAttachments.size(); i++) {
            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(mediaFileItem.getUniqueId())) {
                ImageAttachment imageAttachment =  imageAttachments.get(i);
                if(mediaFileItem.getKalturaFileObject() != null){
                    imageAttachment.setUploaded(true);
                } else if(mediaFileItem.getMediaUploadState() != null){

                    MediaUploadState mediaUploadState = mediaFileItem.getMediaUploadState();
                    if(mediaUploadState instanceof MediaUploadState.uploading){
                        MediaInterMediateState mediaInterMediateState = ((MediaUploadState.uploading) mediaUploadState).getMediaInterMediateState();

                        if(mediaInterMediateState instanceof MediaInterMediateState.uploadingMedia){
                            imageAttachment.setUploadingStarted(true);
                            imageAttachment.setProgress(((MediaInterMediateState.uploadingMedia) mediaInterMediateState).getProgress());
                        } else if(mediaInterMediateState instanceof MediaInterMediateState.getKs){
                            imageAttachment.setUploadingStarted(true);
                        }

                    }
                }



                imageAttachments.set(i, imageAttachment);


                imagesAdapter.notifyDataSetChanged();
            }
        }

    }


    public void updateVote(String parentId, String pollId) {
        feedPollViewModel.castVote(parentId,pollId);
    }



    /**
     * Marks the first matching tile failed. The video queue advances even when no tile matches.
     */
    @Override
    public void uploadFileFailed( MediaFileItems mediaFileItem) {

        for (int i = 0; i < imageAttachments.size(); i++) {
            if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(mediaFileItem.getUniqueId())) {
                ImageAttachment imageAttachment =  imageAttachments.get(i);
                imageAttachment.setUploadingFailed(true);
                imageAttachments.set( i , imageAttachment);
                imagesAdapter.notifyDataSetChanged();
                break;
            }
        }
        videoMediaManager.checkNextItem();


    }

    /**
     * There are three paths. Videos are queued in videoMediaManager, images are compressed to a
     * temporary file and then uploaded, and other files go through attachmentFileCompress.
     * isFileUploading is set for all three and cleared in uploadedFileSucessfully.
     */
    public void uploadFileWithRequiredCompression(MediaFileItems attachedImagesFile, final boolean fromCamera, final Uri imageUri) {
        isFileUploading = true;
        Context context =getContext();
        final String inputFileMimeType = FileUtil.getMimeType(context, imageUri);

        if(attachedImagesFile.isVideo()) {
            videoMediaManager.addUploadFile(attachedImagesFile);
        } else if (attachedImagesFile.isImage()) {
            ImageCompressor imageCompressor = new ImageCompressor();
            String outputDirertoryPath = imageCompressor.getImageFormat(inputFileMimeType);
            File file = FileUtil.createTemporaryFile(outputDirertoryPath);


            compositeDisposable.add(imageCompressor.compressToFileAsFlowable(context, imageUri, inputFileMimeType, file.getPath()).subscribeOn(io.reactivex.schedulers.Schedulers
                    .io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<File>() {
                @Override
                public void accept(final File file) {


                    // After compression the tile is reset to progress 0 and marked started before
                    // the upload request is made.
                    for (int i = 0; i < imageAttachments.size(); i++) {
                        if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(attachedImagesFile.getUniqueId())) {
                            ImageAttachment imageAttachment = imageAttachments.get(i);
                            imageAttachment.setUploadingStarted(true);
                            imageAttachment.setProgress(0.0F);
                            imageAttachments.set(i, imageAttachment);
                            imagesAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    uploadFileAttachmentViewModel.getUploadResponse(file, attachedImagesFile);
                }

            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {

                }
            }));
        } else {
            // Posting to the current thread's looper defers the work until this call has returned.
            new Handler(Looper.myLooper()).post(new Runnable() {
                @Override
                public void run() {
                    FileAttachmentPath.INSTANCE.attachmentFileCompress(getContext(), Uri.parse(attachedImagesFile.getAttachmentUri())).subscribeOn(io.reactivex.schedulers.Schedulers
                            .io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<String>() {
                        @Override
                        public void onComplete() {
                            // The dialog is dismissed on both completion and error, so
                            // progressDialog must be non-null by this point.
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
                        public void onNext(String fileStr) {

                            // One upload request is made per emitted path.
                            uploadFileAttachmentViewModel.getUploadResponse(new File(fileStr), attachedImagesFile);
                        }
                    });
                }
            });
        }
    }



    /**
     * The finished item is removed from the queue before the next one is requested.
     * isFileUploading is cleared even if other files are still in flight; isAllFilesUploaded makes
     * the final check.
     */
    @Override
    public void uploadedFileSucessfully(MediaFileItems mediaFileItem) {
        isFileUploading = false;
        videoMediaManager.removeFileUploaded(mediaFileItem);
        videoMediaManager.checkNextItem();

        for (int i = 0; i < attachedImagesFiles.size(); i++) {
            if (attachedImagesFiles.get(i).getUniqueId().equalsIgnoreCase(mediaFileItem.getUniqueId())) {
                // The item passed in replaces the stored one, so later sends use the uploaded
                // item's data.
                attachedImagesFiles.set(i, mediaFileItem);
                // The size is sent as text through string concatenation.
                sendMixPanelEventFileCreate(MixPanelEvents.postCreateVideoAttach, mediaFileItem.getEntryId(), "" + mediaFileItem.getSize());
            }
        }
        updateMediaProgress(mediaFileItem);
        isAllFilesUploaded();
    }


}
