package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;
import static android.app.Activity.RESULT_OK;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.objector.MediaSelector;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.BottomSheetUtils;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import kotlin.Pair;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface,
        RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface , DialogUtil.CallBackDialogUtil,
        UploadMediaState, FeedPostOptionAction {

    public List<ListOfItem> attachedFiles;
    List<MediaFileItems> attachedImagesFiles;
    LinearLayout attachedfilesLinearLayout;
    TextView attachedFileTextView;
    LinearLayout photosLayout;
    LinearLayout showPreviousReplieslayout;
    ArrayList<ImageAttachment> imageAttachments;
    RecyclerViewDataAdapter imagesAdapter;
    DialogUtil dialogUtil;
    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;
    private FeedFragment.CallBacksForReply callBacksForReply;
    /**
     * Request code of the share flow, compared against requestCode in onActivityResults.
     */
    int shareCampaign;


    private VideoMediaManager videoMediaManager;
    private boolean isShowSizeGreater;
    private boolean isFileExtensionNotSupported;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallBacksForReply; any other host throws on attach.
        if (context instanceof FeedFragment.CallBacksForReply) {
            callBacksForReply = (FeedFragment.CallBacksForReply) context;
        } else {
            throw new RuntimeException("interface not impelemented ");
        }

    }

    public void onActivityResults(int requestCode, int resultCode, Intent data) {

        // This check sits outside the connectivity test, so its dialog shows online or offline;
        // when offline the offline dialog follows it.
        if(requestCode== shareCampaign){
            if(resultCode==RESULT_OK){
                try{
                    // The second argument is true only when none of the three share flags is set.
                    // A null intent throws NullPointerException here, which the catch swallows.
                    dialogUtil.sucessErrorDialog(getActivity(),data.getBooleanExtra("shared_to_facebook",false)||data.getBooleanExtra("shared_to_twitter",false)||data.getBooleanExtra("shared_to_linkedin",false)?false:true,R.string.social_camapign_shared_message);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Offline, no result below is handled; every request code ends in the offline log and
        // dialog.
        if (MyUtility.isConnected()) {
            // 234: files picked from the device
            if (resultCode == RESULT_OK && requestCode == 234) {
                //multiple fle
                if (data != null && data.getClipData() != null) {
                    int itemCount = data.getClipData().getItemCount();

                    // The whole selection size is checked up front, so either every picked file is
                    // handled or none is.
                    if (checkTotalFile(itemCount)) {
                        ClipData clipData = data.getClipData();
                        // The flags are reset once before the loop, not per item, and only the
                        // last item passes true to handleUriData.
                        isShowSizeGreater = false;
                        isFileExtensionNotSupported = false;
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            handleUriData(uri, i == (clipData.getItemCount() - 1), false);
                        }
                    }
                }
                //singlefile
                else if (data != null && data.getData() != null) {
                    isShowSizeGreater = false;
                    isFileExtensionNotSupported = false;
                    if (checkTotalFile(0)) {
                        Uri uri = data.getData();
                        handleUriData(uri, true, false);
                    }
                } else {
                    // Reached when the intent has neither clip data nor a single URI, including
                    // when the intent is null.
                    fileNotSupported();
                }

            // 257: video captured, 256: photo captured
            } else if (resultCode == RESULT_OK && (requestCode == 257||requestCode == 256))
            {
                if (checkTotalFile(0)) {
                    // Camera results come through the static MediaSelector URIs rather than the
                    // intent, so data is not read here; 257 also marks the attachment as video.
                    Uri outPutUri = requestCode == 257 ? MediaSelector.outputVideoUri : MediaSelector.outputFileUri;
                    Pair<ImageAttachment, MediaFileItems> attachmentObject = videoMediaManager.getAttachmentObject(getContext(), outPutUri, requestCode == 257);
                    photosLayout.setVisibility(View.VISIBLE);
                    // Both lists grow together before the upload starts.
                    imageAttachments.add(attachmentObject.getFirst());
                   attachedImagesFiles.add(attachmentObject.getSecond());
                    isAllFilesUploaded();
                    uploadFileWithRequiredCompression(attachmentObject.getSecond(), true, outPutUri);
                    imagesAdapter.notifyItemInserted(imageAttachments.size());
                }
            // 233: file chosen from the attachment screen
            } else if (data != null && requestCode == 233) {
                // Unlike the other branches, this one checks only that data is present, not
                // resultCode.
                if (checkTotalFile(0)) {
                    if (data.getStringExtra("fileresult") != null) {
                        ListOfItem listOfItem = new Gson().fromJson(data.getStringExtra("fileresult"), ListOfItem.class);
                        // The id plus the current millis, with no separator, keys this attachment:
                        // id "42" at 1000 ms gives "421000". The ListOfItem and its MediaFileItems
                        // both carry it, which lets the 250 result find the media entry again.
                        String uniName = listOfItem.getId() + System.currentTimeMillis();
                        listOfItem.setUniqueId(uniName);
                        attachedFiles.add(listOfItem);
                        MediaFileItems attachedImagesFile = new MediaFileItems();
                        attachedImagesFile.setFileId(listOfItem.getId());
                        attachedImagesFile.setLocal(false);
                        attachedImagesFile.setImage(MyUtility.checkIfImage(listOfItem.getFileExtension()));
                        attachedImagesFile.setVideo(false);
                        attachedImagesFile.isCompressionRequired(false);
                        attachedImagesFile.setUniqueId(uniName);
                        // Drive files override the image flag set above and also carry the
                        // provider, root directory, version and size.
                        if (MyUtility.isGoogleDrive(listOfItem.getProvider())) {
                            attachedImagesFile.setProvider("gdrive");
                            attachedImagesFile.setGdriveFileObject(listOfItem);
                            attachedImagesFile.setRootDirectory(listOfItem.getRootDirectory());
                            attachedImagesFile.setImage(false);
                            attachedImagesFile.setVersion(listOfItem.getVersion());
                            attachedImagesFile.setSize(listOfItem.getSize());
                            attachedImagesFile.setVideo(false);
                        }
                        attachedImagesFile.setFilePath(uniName);
                        attachedImagesFile.setName(listOfItem.getName());
                        attachedImagesFile.setTitle(listOfItem.getTitle());
                        attachedImagesFile.setUrl(listOfItem.getUrl());
                        attachedImagesFile.setType(listOfItem.getType());
                        attachedImagesFile.setFileExtension(listOfItem.getFileExtension());
                        attachedImagesFiles.add(attachedImagesFile);
                        attachedfilesLinearLayout.setVisibility(View.VISIBLE);
                        // The label uses the plural word above one file and the singular
                        // otherwise, with the count in brackets, so three files show the plural
                        // and "(3)".
                        if (attachedFiles.size() > 1) {
                            attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" +attachedFiles.size() + ")");
                        } else {
                            attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular)+ " (" + attachedFiles.size() + ")");
                        }

                        isAllFilesUploaded();
                        String provider = listOfItem.getProvider();
                        sendMixPanelEventFileCreate(MixPanelEvents.postCreateFileAttach,listOfItem.getId(),provider);

                    } else if(data.getDataString()!=null){
                        isShowSizeGreater = false;
                        isFileExtensionNotSupported = false;
                        // The third argument is true only on this path; the picker paths pass
                        // false.
                        handleUriData(data.getData(),true,true);
                    }
                    else {
                        fileNotSupported();
                    }
                }

            // 250: attached file list edited, with the kept files and the removed ids
            } else if (resultCode == 250 && requestCode == 250) {

                Gson parser = new Gson();
                ListOfItem[] items = parser.fromJson(data.getStringExtra("fileresult"), ListOfItem[].class);
                List<ListOfItem> attachedFileList = Arrays.asList(items);

                String[] fileRemoved = parser.fromJson(data.getStringExtra("fileresultRemoved"), String[].class);
                List<String> removedFileList = Arrays.asList(fileRemoved);

                if (attachedFiles != null) {
                    // The attached file list is replaced wholesale by the kept list below, never
                    // merged.
                    attachedFiles.clear();
                }

                if (attachedFileList.size() > 0) {
                    if (removedFileList.size() > 0) {
                        for (int i = 0; i < removedFileList.size(); i++) {
                            List<MediaFileItems> removeImages = new LinkedList<>();
                            for (MediaFileItems file : attachedImagesFiles) {
                                // Matching is by the unique id built when the file was attached,
                                // compared ignoring case, so removed ids from the edit screen must
                                // be those same strings.
                                if (file.getUniqueId().equalsIgnoreCase(removedFileList.get(i))) {
                                    removeImages.add(file);
                                }
                            }
                            // Matches are collected into a separate list and removed after the
                            // loop, because removing inside the for-each over attachedImagesFiles
                            // would throw ConcurrentModificationException.
                            attachedImagesFiles.removeAll(removeImages);
                        }
                    }
                } else {
                    // With no files kept, every media entry is dropped, camera captures included,
                    // not only the ids listed as removed.
                    List<MediaFileItems> removeImages = new LinkedList<>();
                    for (MediaFileItems file : attachedImagesFiles){
                        removeImages.add(file);
                    }
                    attachedImagesFiles.removeAll(removeImages);
                }
                if (attachedFileList.size() > 0) {
                    attachedFiles.addAll(attachedFileList);
                    attachedfilesLinearLayout.setVisibility(View.VISIBLE);

                    if (this.attachedFiles.size() > 1) {
                        attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) + " (" +attachedFiles.size() + ")");
                    } else {
                        attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular)+ " (" + attachedFiles.size() + ")");
                    }

                } else {
                    if (attachedImagesFiles != null) {
                        attachedImagesFiles.clear();
                    }

                    attachedfilesLinearLayout.setVisibility(View.GONE);
                }
                isAllFilesUploaded();
            }
        } else {
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleVideoLog, "ReplyFragment onActivityResult()--> offline");
            dialogUtil.genricDialog(getActivity(),null,getString(R.string.error_offline_message),getString(R.string.common_ok),null,null,null,null);
        }
    }

    @Override
    public void onClick(View v) {
        // All taps are ignored until a comment is set.
        if (commentObject != null) {
            int id = v.getId();
            if (id == R.id.shareCampaignButton) {
                shareCampaignClicked(commentObject.getCampaign(),0);
            } else if (id == R.id.videoplay_button) {
                sendToVideoActivity(commentObject.getExternalLink());
            } else if (id == R.id.shared_post) {
                handleSharedPostClick(0);
            } else if (id == R.id.imageUserProfile) {
                handleProfileClick(0);
            } else if (id == R.id.lLayoutLike) {
                handleLikeClick(0);
            } else if (id == R.id.favoriteLayout) {
                handleFavoriteClick(0);
            } else if (id == R.id.lastCommentuser) {
                handleLastCommentUserClick(0);
            } else if (id == R.id.totalReplies) {
                commentObject.getId().isEmpty();
            } else if (id == R.id.linearLayoutComment) {
                requestFocusOnPostEditText();
            } else if (id == R.id.showpreviousTextView) {
                // The layout is disabled before loading, so further taps have no effect until
                // something re-enables it.
                showPreviousReplieslayout.setEnabled(false);
                loadMoreData();
            } else if (id == R.id.shownReplies) {
                showPreviousReplieslayout.setEnabled(false);
                loadMoreData();
            } else if (id == R.id.morebutton) {
                // Ownership is decided by matching the author id with the stored user id, ignoring
                // case.
                boolean isCreatedByUser = commentObject.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId());
                new BottomSheetUtils().feedPostOption(getActivity(), this,commentObject.getIsFavorited(), 0,  isCreatedByUser,null);
            }
        }
    }

}
