package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.FeedObjectEvent;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedDeleteUpdate;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedObjectUpdate;
import com.oblalin.aurora.zeus.model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.FilesCategoryListing;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DeltaConverterTipTap;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.InternalLinkHandlerUtility;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.zeus.viewmodels.MentionsViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyAddPostViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyLikeFavoriteViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyViewModel;
import com.oblalin.aurora.zeus.views.ObservableWebView;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {
    private ReplyViewModel replyViewModel;
    private boolean isFirstTwentyFiveRecordsLoaded;
    ArrayList<ListOfRecentComment> listFeed;
    private ObservableWebView wbPlaceHolderForJavaScriptEvaluation;
    private com.oblalin.aurora.zeus.viewmodels.reply.viewmodel.ReplyViewModel replyViewModelKotlin;
    public List<ListOfItem> attachedFiles;
    LinearLayout attachedfilesLinearLayout;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedMentionListObserver;
    View contentdetailNotificationLayout;
    Context context;
    private FeedLinkViewModel feedLinkViewModel;
    ArrayList<ImageAttachment> imageAttachments;
    RecyclerViewDataAdapter imagesAdapter;
    TextView likeCount;
    ImageView likeImage;
    ImageView linkImagePreview;
    MentionPeopleNewAdapter mentionPeople_site_adapter;
    RecyclerView mentionRecyclerView;
    NestedScrollView nestedscrollView;
    LinearLayout photosLayout;
    RelativeLayout placeholderlinkPreview;
    ImageButton postButtonTextView;
    PostMentionTopicEditText postCommentEditText;
    ProgressBar progress_showMoreReplies;
    ReplyAdapter repliesAdapter;
    private ReplyAddPostViewModel replyAddPostViewModel;
    private ReplyLikeFavoriteViewModel replyLikeFavoriteViewModel;
    WeakReference<View> rootView;
    LinearLayout showPreviousReplieslayout;
    TextView shownReplies;
    TextView showpreviousTextView;
    ShimmerFrameLayout skeletonLayout;
    RelativeLayout videoLayout;
    ImageView videoplay_button;
    boolean reloadInitating;
    boolean isComingFromNotification;
    boolean isComingFromFavorite;
    String feedId;
    String feedElementId;
    List<AuthoredBy> userMentionedList;
    boolean isLoadingApi;
    String commingFrom;
    List<MediaFileItems> attachedImagesFiles;
    ExternalLink externalLink;
    String postType;
    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;

    private MentionsViewModel mentionsViewModel;

    private void updateCommentAddedFailed(String message, int position,int id) {
        if (listFeed != null && listFeed.size() != 0 && listFeed.size() >= position) {
            for (int i = 0; i < listFeed.size(); i++) {
                if (listFeed.get(i).getRequestId() == id) {
                    listFeed.get(i).setPostType("postfailed");
                    repliesAdapter.notifyItemChanged(i);
                }
            }
        }
    }


    private void showMentionLayout(){
        contentdetailNotificationLayout.setVisibility(View.GONE);
        mentionRecyclerView.setVisibility(View.VISIBLE);
        hideFilesLayout();
        nestedscrollView.setVisibility(View.GONE);
        mentionPeople_site_adapter.notifyDataSetChanged();
    }

    public void fileNotSupported() {
        Toast.makeText(getActivity(), getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show();
    }

    public void addPostComment(String message, boolean type, int id) {
        // Each posted reply gets a random request id so its pending row can be matched later
        Random r = new Random();
        int postID = r.nextInt(9999) + 1;
        if (type == false) {
            addPostOnClick(message, postID);
        }
        replyAddPostViewModel.writePostReply(message, userMentionedList, feedElementId, attachedImagesFiles, postID);
        postCommentEditText.setText("");
        postCommentEditText.setSelection(0);
        postButtonTextView.setVisibility(View.GONE);
        if (attachedFiles.size() > 0) {
            attachedFiles.clear();
            attachedfilesLinearLayout.setVisibility(View.GONE);
        }
        if (imageAttachments.size() > 0) {
            imageAttachments.clear();
            photosLayout.setVisibility(View.GONE);
        }
        if (attachedImagesFiles.size() > 0) {
            attachedImagesFiles.clear();
        }

        if (imagesAdapter != null) {
            imagesAdapter.notifyDataSetChanged();
        }
        if (mentionsViewModel != null) {
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getPeopleSiteMentionCall());
            mentionsViewModel.cancelMentionCall(mentionsViewModel.getTopicMentionCall());
        }
    }


    public void getMentionDataFromCache() {
        mentionsViewModel.loadMentionListFromCache().observe(this, cachedMentionListObserver);
    }


    public void evaluateJavaScript(String url) {
        // The page script expects the host without scheme and trailing slash
        String base = SharedPreferencesManager.getBaseUrl();
        base = base.replaceAll("(^https?://)", "");
        base = base.replaceAll("/$", "");
        wbPlaceHolderForJavaScriptEvaluation.evaluateJavascript("window.simpplrConvertHrefToJson('" + url + "', ' ', '" + base + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                InternalLinkHandlerUtility.internalLinkClickHandling(value, getActivity(), false);
            }
        });
    }


    public void checkFeedDelete() {
        if (this.isComingFromFavorite && !commentObject.getIsFavorited()) {
            FeedDeleteUpdate.getBusInstance().sendEvent(new Pair<String, Boolean>(commentObject.getId(), false));
        }
    }

    private void showVideoPlayButton(ExternalLink externalLinkUrl, boolean isCommentLayout) {
        if (externalLinkUrl.getType().equalsIgnoreCase("video")) {
            int color = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            linkImagePreview.setColorFilter(colorFilter);
            videoplay_button.setVisibility(View.VISIBLE);
            placeholderlinkPreview.setVisibility(View.GONE);
            if (isCommentLayout) {

                videoLayout.setBackgroundColor(ContextCompat.getColor(simpplr.getInstance(), R.color.black));
            } else {

                videoLayout.setBackgroundColor(0);
            }
        } else {
            videoLayout.setBackgroundColor(0);
            videoplay_button.setVisibility(View.GONE);
        }
    }

    private void updateCurrentlyShowing(int shownReply, int totalReply) {
        if (totalReply > shownReply && shownReply != totalReply) {
            if (totalReply - shownReply < 11) {
                showpreviousTextView.setText(getResources().getString(R.string.feed_reply_show_all));
            } else {
                showpreviousTextView.setText(getResources().getString(R.string.feed_reply_show_previous));
            }
            showPreviousReplieslayout.setVisibility(View.VISIBLE);

            shownReplies.setText(" (" + getResources().getString(R.string.replies_showing_more, "" + shownReply, "" + totalReply) + ")");
        } else {
            showPreviousReplieslayout.setVisibility(View.GONE);
            shownReplies.setVisibility(View.GONE);
        }
    }


    @Override
    public void attachFiles() {
        Intent intent = new Intent(getActivity(), FilesCategoryListing.class);
        startActivityForResult(intent, 233);
    }


    public void callApi() {
        isLoadingApi = true;
        if (!reloadInitating) {
            rootView.get().findViewById(R.id.lmainLayout).setVisibility(View.GONE);
            showSkeletonLayout();
        }
        int count = 3;
        if (isComingFromNotification && !isFirstTwentyFiveRecordsLoaded && !reloadInitating) {
            count = 25;
        } else {
            if (listFeed != null && listFeed.size() >= 3) {
                count = 10;
            }
        }
        replyViewModel.getFeedList(true, true, feedId, count);

    }

    private void showSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }

    @Override
    public void deleteFeed(int position) {
        if (MyUtility.isValidString(commentObject.getId())) {

            sendMixPanelEvent(MixPanelEvents.postDelete, (commingFrom.equalsIgnoreCase("contentFeed") ? "comment" : "post"), commentObject.getId());
            replyViewModel.deleteFeedItem(commentObject.getId());
            FeedDeleteUpdate.getBusInstance().sendEvent(new Pair<String, Boolean>(commentObject.getId(), true));
            backPress();
        }
    }

    public void deleteFeedItem(int position, String replyId, String contentId) {
        sendMixPanelEvent(MixPanelEvents.postDelete, "reply", replyId);
        replyViewModelKotlin.deleteReplyItem(replyId, position, contentId);
        if (commentObject.getRecentComments().getListOfRecentComments().size() > position) {
            commentObject.getRecentComments().getListOfRecentComments().remove(position);
        }
        commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal() - 1);
        updateObjectEvent(commentObject);
        listFeed.remove(position);
        updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());
        repliesAdapter.notifyDataSetChanged();
        if (commentObject.getRecentComments().getListOfRecentComments().size() == 0 && commentObject.getRecentComments().getTotal() > 0) {
            progress_showMoreReplies.setVisibility(View.VISIBLE);
            checkApiExecute();

        }
    }

    public void externalLinkApi(int pos, String url, String feedId) {
        feedLinkViewModel.fetchUrlDataEmbedly(pos, url, feedId);
    }

    @Override
    public void clickedLink(String url, int position) {
        if (commentObject.getExternalLink() != null && commentObject.getExternalLink().getType().equalsIgnoreCase("video") && url.equalsIgnoreCase(commentObject.getExternalLink().getUrl())) {
            sendToVideoActivity(commentObject.getExternalLink());
        } else {
            handleLinkClick(url, position);
        }
    }

    public void createRadioButtonSelector(RadioButton radio) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        LayerDrawable selectedRadio = (LayerDrawable) context.getResources().getDrawable(R.drawable.radio_button_selected);
        GradientDrawable shape =
                (GradientDrawable) selectedRadio.findDrawableByLayerId(R.id.circle);
        shape.setColor(SharedPreferencesManager.getBrandColor());
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_focused}, context.getResources().getDrawable(R.drawable.radio_button_unselected));
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked, -android.R.attr.state_focused}, context.getResources().getDrawable(R.drawable.radio_button_unselected));
        stateListDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_focused}, selectedRadio);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked, -android.R.attr.state_focused}, selectedRadio);
        radio.setButtonDrawable(stateListDrawable);
    }

    private void updateFavoriteItem(boolean favorite) {
        if (context != null) {
            commentObject.setIsFavorited(favorite);
        }
    }

    public void favoriteApifeedContent(int position, ImageView favoriteImage, String id, boolean favorite) {
        FireBaseAnalytics.getInstance().setEvent_feed_item_favorite(id, favorite, FeedListingTypes.REPLY);
        updateFavoriteItem(favorite);
        replyLikeFavoriteViewModel.favoriteReply(id, favorite);
    }

    @Override
    public void favoriteUnFavoriteFeed(int position) {
        handleFavoriteClick(position);
    }



    private void updateLikeUnlike(boolean like) {
        if (context != null) {
            int likeCounnt = 0;
            if (like) {
                likeImage.setTag("likedAdded");
                likeCounnt = getLikeCount(likeCount, true);
                MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
                likeImage.setImageResource(R.drawable.content_liked);
                commentObject.setIsLiked(true);
            } else {
                likeImage.setTag("likedempty");
                likeCounnt = getLikeCount(likeCount, false);
                likeImage.setImageResource(R.drawable.content_like);
                MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
                commentObject.setIsLiked(false);
            }
            if (likeCounnt > 0) {
                likeCount.setText("" + likeCounnt);
                likeCount.setVisibility(View.VISIBLE);
                likeCount.setContentDescription(getString(R.string.accessibility_like_count, "" + likeCounnt));
            } else {
                likeCount.setText("" + likeCounnt);
                likeCount.setVisibility(View.GONE);
                likeCount.setContentDescription("");
            }
            commentObject.setLikeCount(likeCounnt);
            updateObjectEvent(commentObject);
        }
    }

    private void updateObjectEvent(com.oblalin.aurora.zeus.model.feed.ListOfItem listOfItem) {
        FeedObjectEvent feedObjectEvent = new FeedObjectEvent();
        feedObjectEvent.setId(feedId);
        listOfItem.setExternalLink(externalLink);
        if ((listOfItem.getPostedOn() != null) && MyUtility.isValidString(listOfItem.getPostedOn().getId())) {
            feedObjectEvent.setContentId(listOfItem.getPostedOn().getId());
        }
        if (postType.equalsIgnoreCase("contentItem")) {
            listOfItem.setPostType(postType);
        }
        feedObjectEvent.setListOfItem(listOfItem);
        FeedObjectUpdate.getBusInstance().sendEvent(feedObjectEvent);
    }

    private void updateProgressFinished(int position, ImageAttachment imageAttachment) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position < imageAttachments.size()) {
                    imageAttachment.setUploaded(true);
                    imageAttachments.set(position, imageAttachment);
                    imagesAdapter.notifyDataSetChanged();
                }
            }
        }, 1000l);
    }

    private void updateCommentAdded(com.oblalin.aurora.zeus.model.feed.ListOfItem listOfItem, int position,int id) {
        if (commentObject != null) {
            if (listFeed != null && listFeed.size() > 0) {
                for (int i = 0; i < listFeed.size(); i++) {
                    if (listFeed.get(i).getRequestId() == id) {
                        try {
                            String text = new DeltaConverterTipTap().jsonToHtmlParsing(listOfItem.getBody());
                            listFeed.get(i).setBody(text);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        listFeed.get(i).setListOfLinks(listOfItem.getListOfLinks());
                        listFeed.get(i).setCreatedAt(listOfItem.getCreatedAt());
                        listFeed.get(i).setIsLiked(listOfItem.getIsLiked());
                        listFeed.get(i).setLikeCount(listOfItem.getLikeCount());
                        listFeed.get(i).setLikeId("");
                        listFeed.get(i).setId(listOfItem.getId());
                        listFeed.get(i).setListOfMentions(listOfItem.getListOfMentions());
                        listFeed.get(i).setListOfTopics(listOfItem.getListOfTopics());
                        listFeed.get(i).setListOfFiles(listOfItem.getListOfFiles());
                        listFeed.get(i).setPostType("uploaded");
                        AuthoredBy responder = new AuthoredBy();
                        responder.setUserId(SharedPreferencesManager.getsfUserId());
                        responder.setName(listOfItem.getAuthoredBy().getName());
                        responder.setDepartment(listOfItem.getAuthoredBy().getDepartment());
                        responder.setImg(listOfItem.getAuthoredBy().getImg());
                        responder.setUrl(listOfItem.getAuthoredBy().getUrl());
                        listFeed.get(i).setAuthoredBy(responder);
                        FireBaseAnalytics.getInstance().setEvent_feed_reply_create(feedElementId, listOfItem.getId());
                        sendMixPanelEventPostCreate(MixPanelEvents.postCreate, listOfItem.getId());
                        repliesAdapter.notifyItemChanged(i);

                    }
                }
            }
            commentObject.getRecentComments().setListOfRecentComments(listFeed);
            commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal() + 1);
            updateObjectEvent(commentObject);
        }
    }
}
