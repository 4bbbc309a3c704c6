package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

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
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.zeus.model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.model.feed.reply.Result;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.objector.MediaSelector;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.zeus.utils.matchpercentage.SortCollectionBasedonMatch;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedPollViewModel;
import com.oblalin.aurora.zeus.viewmodels.UploadFileAttachmentViewModel;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply screen for a feed post. It handles composing a reply with people, site and topic
 * suggestions, file attachment uploads with progress, taps on shared-post links, and media
 * permission results.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener,
        ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked,
        PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection,
        SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState,
        FeedPostOptionAction
{
    Context context;
    private FeedPollViewModel feedPollViewModel;
    private UploadFileAttachmentViewModel uploadFileAttachmentViewModel;

    //EDITTEXT & LAYOUTS
    PostMentionTopicEditText postCommentEditText;
    TextView attachedFileTextView;
    LinearLayout attachedfilesLinearLayout;
    LinearLayout showPreviousReplieslayout;
    ProgressBar progress_showMoreReplies;
    View contentdetailNotificationLayout;

    //OBSERVERS
    Observer<HashTopicMention> observerHashMentionData;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> observerMentionData;
    Observer<NetworkResponse> feedPollObserver;
    Observer<NetworkResponse> feedObserverLoadMoreReplies;
    Observer<NetworkResponse> fileObserver;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedMentionListObserver;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedTopicsListObserver;

    boolean isFileUploading;
    boolean reloadInitating;

    DialogUtil dialogUtil;
    boolean isReplyFragmentDisplayed;

    ReplyAdapter repliesAdapter;
    MentionPeopleNewAdapter mentionPeople_site_adapter;
    ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentions;
    private int hashStart;
    private int hashEnd;
    private int mentionStart;
    private int mentionEnd;
    private String mentionString;
    private String topicMentionString;

    /**
     * Teardown order: hide the keyboard, drop Rx subscriptions, clean up any video upload, then
     * give the snackbar back to the host activity before super.
     */
    @Override
    public void onDestroy()
    {
        if (postCommentEditText != null) {
            MyUtility.hideKeyBoard(postCommentEditText);
        }
        if (compositeDisposable != null) compositeDisposable.dispose();
        videoMediaManager.cleanUpUpload();

        ((NavigationDrawerActivity)getActivity()).showSnackBar();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Clearing this flag makes the next onResume check again whether the feed was switched
        // off.
        super.onPause();
        isReplyFragmentDisplayed = false;
        hideSnackBar();
    }

    private final CompositeDisposable compositeDisposable;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Read once up front, but only the gallery request (101) uses it, to pick between
        // photos-and-videos and photos only.
        boolean isNativeVideoUpload = SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();
        // Request codes: 100 is the camera photo, 200 the camera video, 101 the gallery. An empty
        // grantResults, as when a request is cancelled, does nothing.
        if(requestCode==100)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                startCameraIntent();
            }
        }
        else if(requestCode==200)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
            {
                startCameraVideoIntent();
            }
        }
        else if (requestCode == 101)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(isNativeVideoUpload) {
                    MediaSelector.INSTANCE.selectPhotosVideo(getActivity(), this, true);
                } else {
                    MediaSelector.INSTANCE.selectFromPhotos(getActivity(), this, true);
                }
            }
            else if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED ) {
                AlertDialog alrt = new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The package URI opens this app's own details page in system
                                // settings.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ReplyFragment.this.getActivity().getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ReplyFragment.this.startActivity(intent);
                            }
                        }).setNegativeButton(getResources().getString(R.string.common_alert_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setCancelable(false).create();
                alrt.show();
            }

        }
    }

    @Override
    public void onResume()
    {
        // The fragment's snackbar is shown and the host activity's hidden, the reverse of
        // onDestroy.
        showSnackBar();
        ((NavigationDrawerActivity) getActivity()).hideSnackBar();

        if (isAdded()) {
            // The label adds the plural word for more than one file and the singular word for
            // exactly one. For example, 3 files gives "<attached> <plural> (3)". With no files the
            // attachment bar is hidden.
            if (attachedFiles.size() > 0) {
                if (attachedFiles.size() > 1) {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached)
                            + " " + getResources().getString(R.string.common_attached_file_plural) + " (" + attachedFiles.size() + ")");
                } else {
                    attachedFileTextView.setText(getResources().getString(R.string.common_file_attached)
                            + " " + getResources().getString(R.string.common_attached_file_sigular) + " (" + attachedFiles.size() + ")");
                }

            } else {
                attachedfilesLinearLayout.setVisibility(View.GONE);
            }


            // If the feed was turned off while this screen was away, the first time shows the
            // feed-disabled dialog. If that dialog is already up, the activity is closed.
            if (!isReplyFragmentDisplayed && !SharedPreferencesManager.isFeedOn()) {
                if (!MyUtility.isFeedDialogDisplayed) {
                    dialogUtil.feedEnabled_DisabledDialog(getActivity(), null, null);
                } else {
                    getActivity().finish();
                }
            }
        }
        // super.onResume is called last, after the UI state above is set.
        super.onResume();
    }

    @Override
    public void onSharedPostClick(SharedPost sharedPost) {

        // Share types not listed here are ignored.
        switch (sharedPost.getShareType()) {
            case "site":
                context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                        .putExtra("contentType", "SiteRequest")
                        .putExtra("chatterGroupId", sharedPost.getSiteID())
                        .putExtra("title", sharedPost.getSiteName())
                        .putExtra("landTo","0")
                );
                break;
            case "people":
                String id = sharedPost.getUserID();

                // The id is compared to the signed-in user ignoring case, so the user's own
                // profile opens as SelfProfile. A null id opens nothing.
                if(id != null && id.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "SelfProfile")
                    );
                } else if (id != null) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("peopleId", id)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "OtherProfile")
                    );
                }
                break;

            case "post":

                Intent intent = new Intent(context, FeedBaseActivity.class).putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", sharedPost.getContentID());
                context.startActivity(intent);
                break;

            case "contentDetail":

                handleContentDetail(sharedPost);
                break;
        }
    }


    /**
     * Marks the reload as notification-driven and stores the element to highlight, even when it is
     * null. Only a non-null id is passed to the adapter. The notification banner is hidden before
     * the API call.
     */
    public void refresh(String postReloadInitiatingHighlightId)
    {
        isComingFromNotification= true;
        feedElementIdNotification= postReloadInitiatingHighlightId;
        reloadInitating = true;
        if (postReloadInitiatingHighlightId != null) {
            repliesAdapter.notificationHighlighterId(postReloadInitiatingHighlightId);
        }
        contentdetailNotificationLayout.setVisibility(View.GONE);
        callApi();
    }


    //OBSERVER TO BE FIRED ON EVERY TIME A MENTION SUCCESFULLY COMPLETES
    public void registerCachedMentionObserver() {

        cachedMentionListObserver = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentionsCache) {
                if (listOfMentionsCache!=null && listOfMentionsCache.size() > 0) {

                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    // listOfMentions is only cleared when it is non-null, but the addAll here
                    // dereferences it regardless.
                    listOfMentions.addAll(listOfMentionsCache);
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

    //OBSERVER TO BE FIRED ON EVERY TIME A HASHTOPIC SUCCESFULLY COMPLETES
    public void registerCachedTopicObserver() {
        cachedTopicsListObserver = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentionsCache) {
                if (listOfMentionsCache!=null && listOfMentionsCache.size() > 0) {

                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    listOfMentions.addAll(listOfMentionsCache);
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

    ArrayList<ImageAttachment> imageAttachments;
    RecyclerViewDataAdapter imagesAdapter;

    public List<ListOfItem> attachedFiles;
    private NoMatchingSuggestionHolder noMatchingSuggestionHolder;
    boolean isComingFromNotification;
    String feedElementIdNotification;

    /**
     * The ViewModel is keyed by the factory name, and the observer is tied to the view lifecycle.
     * Call this only after the view exists, because getViewLifecycleOwner throws before that.
     */
    public void registerFeedPollViewModel() {
        feedPollViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedPollVote")).get(FeedPollViewModel.class);

        feedPollObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {

            }
        };
        feedPollViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedPollObserver);
    }

    public void registerFileObserver() {
        fileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // Any response ends the uploading state, including one whose payload is null.
                isFileUploading = false;

                if (networkResponse.getNetworkResposnse() != null) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        APISuccessResponse success = (APISuccessResponse) networkResponse.getNetworkResposnse();
                        handleHTTPSuccessNetwork(success);
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorNetwork(error);
                    }

                }
            }
        };

    }

    /**
     * Each progress Pair carries the attachment's unique id as first and its percent as a Float as
     * second. Every attachment whose id matches, ignoring case, is updated, and the loop does not
     * stop at the first match.
     */
    public void registerFileProcess() {
        uploadFileAttachmentViewModel.progressUpdate.observe(getViewLifecycleOwner(), new Observer<Pair>() {
            @Override
            public void onChanged(Pair pair) {

                String mFileName = (String) pair.first;

                for (int i = 0; i < imageAttachments.size(); i++) {

                    if (imageAttachments.get(i).getUniqueId().equalsIgnoreCase(mFileName)) {
                        ImageAttachment attachment = imageAttachments.get(i);
                        // The cast unboxes pair.second, so it must be a Float and not null.
                        float mProgress = (float) pair.second;
                        // The started flag is set only strictly between 0 and 100. For example, 0
                        // and 100 still store the progress but leave the flag as it was; 42.5 sets
                        // it.
                        if (mProgress > 0 && mProgress < 100) {
                            attachment.setUploadingStarted(true);
                        }
                        attachment.setProgress(mProgress);
                        imageAttachments.set(i, attachment);
                        imagesAdapter.notifyDataSetChanged();

                    }

                }
            }
        });
    }


    //OBSERVER TO BE FIRED ON EVERY TIME A HASHTOPIC SUCCESFULLY COMPLETES
    public void registerHashTopicMentionObserver() {
        observerHashMentionData = new Observer<HashTopicMention>() {
            @Override
            public void onChanged(HashTopicMention hashTopicMention) {
                // A result is used only while the typed topic span is at least one character long.
                // A response that arrives after the span has collapsed hides the panel instead.
                if (hashEnd - hashStart >= 1 && hashTopicMention != null && hashTopicMention.getResult() != null && hashTopicMention.getResult().getListOfItems() != null && hashTopicMention.getResult().getListOfItems().size() > 0) {

                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    // Topic items are copied into the shared suggestion model. topic_id becomes
                    // the id, and the list type "topics" keeps them apart from people and sites.
                    for (int i = 0; i < hashTopicMention.getResult().getListOfItems().size(); i++) {
                        com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem data1 = new com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem();

                        data1.setName(((com.oblalin.aurora.zeus.model.feed.reply.hashTopic.ListOfItem) hashTopicMention.getResult().getListOfItems().get(i)).getName());
                        data1.setUrl(((com.oblalin.aurora.zeus.model.feed.reply.hashTopic.ListOfItem) hashTopicMention.getResult().getListOfItems().get(i)).getUrl());
                        data1.setId(((com.oblalin.aurora.zeus.model.feed.reply.hashTopic.ListOfItem) hashTopicMention.getResult().getListOfItems().get(i)).getTopic_id());
                        data1.setListType("topics");

                        listOfMentions.add(data1);
                    }
                    //SORTING THE VALUE BASED ON SEARCHING TEXT
                    listOfMentions = (ArrayList) SortCollectionBasedonMatch.getSortedList(listOfMentions, topicMentionString);
                    showMentionLayout();
                } else {
                    // The no-suggestion text is recorded only when the call succeeded, so a failed
                    // request does not mark the term as having no matches.
                    if (hashTopicMention != null && hashTopicMention.isAPICallSuccessful())
                        noMatchingSuggestionHolder.setTopicNoSuggestionString(topicMentionString);
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                }
            }
        };
    }

    public void registerLoadMoreRepliesViewModel() {
        feedObserverLoadMoreReplies = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // The "show previous" control is re-enabled and the spinner hidden before the
                // payload is checked. A response with a null payload therefore still unlocks the
                // control.
                showPreviousReplieslayout.setEnabled(true);
                progress_showMoreReplies.setVisibility(View.GONE);

                if (networkResponse.getNetworkResposnse() != null) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        handleAPISuccessLoadMore((Result) networkResponse.getNetworkResposnse().getResponseData());
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorLoadMore(error);
                    }

                }

            }

        };
    }

    //OBSERVER TO BE FIRED ON EVERY TIME A MENTION SUCCESFULLY COMPLETES
    public void registerMentionObserver() {
        observerMentionData = new Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentionList) {
                // Same span-length rule as for topics, using the mention span.
                if (mentionEnd - mentionStart >= 1 && listOfMentionList != null && listOfMentionList.size() > 0) {

                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }

                    listOfMentions.addAll(listOfMentionList);
                    showMentionLayout();
                } else {
                    // A non-null list here is either empty or arrived for a span shorter than one
                    // character. Either way the search term is remembered as having no people or
                    // site match.
                    if (listOfMentionList != null)
                        noMatchingSuggestionHolder.setPeopleOrSiteNoSuggestionsString(mentionString);
                    if (listOfMentions != null) {
                        listOfMentions.clear();
                        mentionPeople_site_adapter.notifyDataSetChanged();
                    }
                    hideMentionLayout();
                }
            }
        };
    }

    /**
     * The ViewModel is assigned first because registerFileProcess reads its progressUpdate.
     * registerFileObserver must run before the observe call, since that call is handed
     * fileObserver.
     */
    public void registerUploadFileAttachmentViewModel() {
        uploadFileAttachmentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("uploadFileAttachmentRepository")).get(UploadFileAttachmentViewModel.class);

        registerFileObserver();
        registerFileProcess();

        uploadFileAttachmentViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), fileObserver);
    }


    private VideoMediaManager videoMediaManager;

}
