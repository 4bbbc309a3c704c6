package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.Model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.reply.Result;
import com.oblalin.aurora.sfcore.Model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.objector.MediaSelector;
import com.oblalin.aurora.sfcore.report.ReportActivity;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.utils.matchpercentage.SortCollectionBasedonMatch;
import com.oblalin.aurora.sfcore.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedPollViewModel;
import com.oblalin.aurora.sfcore.viewmodels.UploadFileAttachmentViewModel;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Reply screen for one comment: a replies list, a composer with people/site mentions and hash
 * topics, and image or file attachments. It must live inside a NavigationDrawerActivity, since the
 * lifecycle methods cast getActivity() to it.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface,
        RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
         MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface,
        DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    /**
     * Disposed in onDestroy so pending subscriptions do not outlive the fragment.
     */
    private final CompositeDisposable compositeDisposable;
    private NoMatchingSuggestionHolder noMatchingSuggestionHolder;
    boolean isComingFromNotification;
    String feedElementIdNotification;
    private UploadFileAttachmentViewModel uploadFileAttachmentViewModel;
    Observer<NetworkResponse> fileObserver;
    Context context;
    private VideoMediaManager videoMediaManager;

    PostMentionTopicEditText postCommentEditText;
    TextView attachedFileTextView;
    LinearLayout photosLayout;
    public List<ListOfItem> attachedFiles;
    ArrayList<ImageAttachment> imageAttachments;
    RecyclerViewDataAdapter imagesAdapter;
    ArrayList<ListOfRecentComment> listFeed;
    boolean isFileUploading;
    RecyclerView repliesRecyclerView;
    ReplyAdapter repliesAdapter;
    Observer<NetworkResponse> feedObserverLoadMoreReplies;
    LinearLayout showPreviousReplieslayout;
    ProgressBar progress_showMoreReplies;
    View contentdetailNotificationLayout;
    boolean reloadInitating;
    MentionPeopleNewAdapter mentionPeople_site_adapter;
    ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem> listOfMentions;
    Observer<HashTopicMention> observerHashMentionData;
    Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>> observerMentionData;
    Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>> cachedTopicsListObserver;
    Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>> cachedMentionListObserver;
    /**
     * Bounds of the mention being typed. The mention observers treat end - start < 1 as "no active
     * query" and hide the suggestions.
     */
    private int mentionStart;
    private int mentionEnd;
    private String mentionString;
    /**
     * Same rule for hash topics: hashEnd - hashStart < 1 means there is no topic text to match.
     */
    private int hashStart;
    private int hashEnd;
    private String topicMentionString;
    Observer<NetworkResponse> feedPollObserver;
    private FeedPollViewModel feedPollViewModel;
    boolean isReplyFragmentDisplayed;
    DialogUtil dialogUtil;
    LinearLayout attachedfilesLinearLayout;
    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;

    @Override
    public void onDestroy() {
        // Hide the keyboard before teardown, while the edit text still exists.
        if(postCommentEditText != null){
            MyUtility.hideKeyBoard(postCommentEditText);
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        // Stops any media upload this screen started, so it does not continue after the screen is
        // gone.
        videoMediaManager.cleanUpUpload();
        ((NavigationDrawerActivity) getActivity()).showSnackBar();
        super.onDestroy();
    }

    public void registerHashTopicMentionObserver() {
        observerHashMentionData = new Observer<HashTopicMention>() {
            @Override
            public void onChanged(HashTopicMention hashTopicMentionResponseJsonStr) {
                // An empty span, a null response or an empty result all clear and hide the
                // suggestions. A stale response that arrives after the user deleted the topic text
                // is dropped this way.
                if (hashEnd - hashStart < 1 || hashTopicMentionResponseJsonStr == null || hashTopicMentionResponseJsonStr.getResult() == null ||
                        hashTopicMentionResponseJsonStr.getResult().getListOfItems() == null ||
                        hashTopicMentionResponseJsonStr.getResult().getListOfItems().size() <= 0){
                    // The "no matching topic" text is recorded only when the call itself
                    // succeeded. A failed call just hides the list.
                    if(hashTopicMentionResponseJsonStr != null && hashTopicMentionResponseJsonStr.isAPICallSuccessful()){
                        noMatchingSuggestionHolder.setTopicNoSuggestionString(topicMentionString);
                    }
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                    return;
                }
                // Old suggestions are cleared before refilling, so results from an earlier query
                // never mix with new ones.
                if (listOfMentions != null) {
                    listOfMentions.clear();
                    mentionPeople_site_adapter.notifyDataSetChanged();
                }

                for(int i = 0; i < hashTopicMentionResponseJsonStr.getResult().getListOfItems().size(); i++){
                    // Topic results are copied into the shared mention item type so one adapter
                    // can show people, sites and topics.
                    com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem listOfItem = new com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem();
                    listOfItem.setName(hashTopicMentionResponseJsonStr.getResult().getListOfItems().get(i).getName());
                    listOfItem.setUrl(hashTopicMentionResponseJsonStr.getResult().getListOfItems().get(i).getUrl());
                    listOfItem.setId(hashTopicMentionResponseJsonStr.getResult().getListOfItems().get(i).getId());
                    listOfItem.setListType("topics");
                    listOfMentions.add(listOfItem);
                }
                // Ranks the topics by how closely each one matches the typed topic text.
                listOfMentions = (ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>) SortCollectionBasedonMatch.getSortedList(listOfMentions, topicMentionString);
                showMentionLayout();
            }
        };
    }

    public void registerMentionObserver() {
        observerMentionData = new Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem> mentionResponse) {
                // A non-null but empty response records the "no people or site" text. A null
                // response only hides the list.
                if (mentionEnd - mentionStart < 1 ||
                        mentionResponse == null || mentionResponse.size() <= 0){
                    if(mentionResponse != null ){
                        noMatchingSuggestionHolder.setPeopleOrSiteNoSuggestionsString(mentionString);
                    }
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                    return;
                }
                if (listOfMentions != null) {
                    listOfMentions.clear();
                    mentionPeople_site_adapter.notifyDataSetChanged();
                }

                listOfMentions.addAll(mentionResponse);
                showMentionLayout();
            }
        };
    }

    public void registerUploadFileAttachmentViewModel() {
        uploadFileAttachmentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("uploadFileAttachmentRepository")).get(UploadFileAttachmentViewModel.class);
        // fileObserver must be assigned before it is handed to observe() below.
        registerFileObserver();
        registerFileProcess();
        uploadFileAttachmentViewModel.fetchValueFromRepository().observe(this, fileObserver);
    }

    public void registerFileProcess() {
        uploadFileAttachmentViewModel.progressUpdate.observe(this, new Observer<Pair>() {
            @Override
            public void onChanged(Pair progress) {
                // The pair is (attachment unique id, progress percent as float). Every attachment
                // with a matching id is updated.
                String id = (String) progress.first;
                for (int i = 0; i < imageAttachments.size(); i++) {
                    if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(id)) {
                        ImageAttachment imageAttachment = imageAttachments.get(i);
                        // The "started" flag is set only for values strictly between 0 and 100.
                        // For example, 0 and 100 update the progress but leave the flag unchanged.
                        if ((float) progress.second > 0 && (float) progress.second < 100) {
                            imageAttachment.setUploadingStarted(true);
                        }
                        imageAttachment.setProgress((float) progress.second);
                        imageAttachments.set(i, imageAttachment);
                        imagesAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void registerFileObserver() {
        fileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // Any response ends the uploading state, even one with a null payload.
                isFileUploading = false;
                if (networkResponse.getNetworkResposnse() != null) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        handleHTTPSuccessNetwork((APISuccessResponse) networkResponse.getNetworkResposnse());
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse errorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorNetwork(errorResponse);
                    }
                }
            }
        };
    }

    public void registerFeedPollViewModel() {
        feedPollViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedPollVote")).get(FeedPollViewModel.class);
        feedPollObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
            }
        };
        feedPollViewModel.fetchValueFromRepository().observe(this, feedPollObserver);
    }

    public void registerLoadMoreRepliesViewModel() {
        feedObserverLoadMoreReplies = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // The button and spinner are restored before dispatch, so the control recovers
                // even when the payload is null or of another type.
                showPreviousReplieslayout.setEnabled(true);
                progress_showMoreReplies.setVisibility(View.GONE);
                if (networkResponse.getNetworkResposnse() != null) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        // On success the payload is expected to be a reply Result.
                        handleAPISuccessLoadMore((Result) networkResponse.getNetworkResposnse().getResponseData());
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse errorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorLoadMore(errorResponse);
                    }
                }
            }
        };
    }

    public void registerCachedTopicObserver() {
        // Cached topic suggestions either replace the current list or, when null or empty, clear
        // and hide it.
        cachedTopicsListObserver = new Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem> mentionResponse) {
                if (mentionResponse != null && mentionResponse.size() > 0) {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    listOfMentions.addAll(mentionResponse);
                    showMentionLayout();
                } else {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                }
            }
        };
    }
    public void registerCachedMentionObserver() {
        // Same replace-or-hide rule for cached people and site suggestions.
        cachedMentionListObserver = new Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem> mentionResponse) {
                if (mentionResponse != null && mentionResponse.size() > 0) {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    listOfMentions.addAll(mentionResponse);
                    showMentionLayout();
                } else {
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                }
            }
        };
    }
    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so that onResume can detect a return to the screen after it was hidden.
        isReplyFragmentDisplayed = false;
        hideSnackBar();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Read once, because only the media picker branch depends on it.
        boolean isNativeModuleEnabled = SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();

        // 100 is camera photo, 200 is camera video and 101 is the gallery picker. Empty result
        // arrays, as from an interrupted request, cause no action.
        if (requestCode == 100)
        {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                startCameraIntent();
            }
        }
        else if (requestCode == 200)
        {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                startCameraVideoIntent();
            }
        }
        else if (requestCode == 101) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // With native video on, the picker offers photos and videos. Otherwise it offers
                // photos only.
                if(isNativeModuleEnabled){
                    MediaSelector.INSTANCE.selectPhotosVideo(getActivity(), ReplyFragment.this, true);
                }
                else {
                    MediaSelector.INSTANCE.selectFromPhotos(getActivity(), ReplyFragment.this, true);
                }
            } else if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_DENIED)) {
                // Permission permanently denied: offer to open the app settings
                new AlertDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getActivity().getPackageName(), null));
                                // Needed because the settings screen is started from a dialog
                                // callback as its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.common_alert_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .setCancelable(false).create().show();
            }
        }
    }



    @Override
    public void onResume() {
        // This fragment shows its own snackbar and hides the activity's. onPause and onDestroy
        // reverse this.
        showSnackBar();
        ((NavigationDrawerActivity) getActivity()).hideSnackBar();
        // getResources() and getActivity() need the fragment to be attached.
        if(isAdded()){
            if (attachedFiles.size() > 0) {
                // Singular wording for exactly one file and plural otherwise. For example, 3 files
                // gives "<attached> <files> (3)".
                if (attachedFiles.size() > 1) {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_plural) +
                            " (" + attachedFiles.size() + ")");
                } else {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached) + " " + getResources().getString(R.string.common_attached_file_sigular) +
                            " (" + attachedFiles.size() + ")");
                }
            } else {
                attachedfilesLinearLayout.setVisibility(View.GONE);
            }
            // If the feed was switched off while this screen was not displayed, a notice is shown
            // once. If it was already shown, the activity closes.
            if(!isReplyFragmentDisplayed && !SharedPreferencesManager.isFeedOn() ){
                if(!MyUtility.isFeedDialogDisplayed){
                    dialogUtil.feedEnabled_DisabledDialog(getActivity(),null,null);
                }else {
                    getActivity().finish();
                }
            }

        }
        super.onResume();
    }

    @Override
    public void onSharedPostClick(SharedPost post) {

        // Share types other than these four are ignored.
        switch (post.getShareType()) {
            case "post":
                Intent detailActivityForPost = new Intent(context, FeedBaseActivity.class);
                detailActivityForPost.putExtra("contentType", "ContentFeedItem_sharedpost").
                        putExtra("feedId", post.getContentID());
                context.startActivity(detailActivityForPost);

                break;
            case "contentDetail":
                handleContentDetail(post);

                break;
            case "people":
                // navigate to profile page
                String userId = post.getUserID();
                if (userId != null) {
                    // A case-insensitive match with the signed-in user opens the own profile. Any
                    // other id opens another user's profile.
                    if (userId.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                .putExtra("comingFrom", "contentFeed")
                                .putExtra("contentType", "SelfProfile"));
                    } else {
                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                .putExtra("peopleId", userId)
                                .putExtra("comingFrom", "contentFeed")
                                .putExtra("contentType", "OtherProfile"));
                    }
                }
                break;
            case "site":
                context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                        .putExtra("contentType", "SiteRequest")
                        .putExtra("chatterGroupId", post.getSiteID())
                        .putExtra("title", post.getSiteName())
                        .putExtra("landTo", "0"));
                break;
        }
    }

    /**
     * Reloads from a notification. The given comment is highlighted, and the notification banner
     * is hidden before the call.
     */
    public void refresh(String commentID) {
        isComingFromNotification = true;
        feedElementIdNotification = commentID;
        reloadInitating = true;
        if (commentID != null) {
            repliesAdapter.notificationHighlighterId(commentID);
        }

        contentdetailNotificationLayout.setVisibility(View.GONE);
        callApi();
    }

    @Override
    public void removeImage(int removedAt) {
        // The upload entry is removed first, because its id is read from the element that the next
        // line deletes.
        removeFromUploadList(imageAttachments.get(removedAt).getUniqueId());
        imageAttachments.remove(removedAt);
        imagesAdapter.notifyItemRemoved(removedAt);
        // The photo strip is hidden once the last image is gone.
        if (imageAttachments.size() == 0) {
            photosLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Despite the name, the delay is the time argument in milliseconds, as passed to postDelayed.
     * When it fires, every highlighted reply is cleared, not just one.
     */
    public void removeBorderAfter5Sec(int time) {
        // Attachment is checked only when posting. The runnable itself runs later on the main
        // thread through the view's handler.
        if (isAdded()) {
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
    }

    @Override
    public void reportPost(int position) {
        Intent intent = new Intent(context, ReportActivity.class);
        // The report targets commentObject's id, whatever position is passed in.
        intent.putExtra("REPORT_POST", commentObject.getId());
        context.startActivity(intent);
    }
}
