package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfAnswer;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.bus.event.FeedVoteEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedVoteEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.MentionSpan;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 * Purpose: This fragment is used to show details of the comment
 */

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {
    private void renderVotingView(LinearLayout linearLayoutVotes, final com.oblalin.aurora.sfcore.Model.feed.ListOfItem listofItem) {
        int viewTopMargin;
        final Poll poll = listofItem.getPoll();
        String infoText;
        // Dynamic creation of radio button group
        LinearLayout.LayoutParams rparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        viewTopMargin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);


        rparams.setMargins(viewTopMargin, viewTopMargin, viewTopMargin, 0);
        // Clearing first keeps a re-render from stacking a second radio group and vote layout.
        linearLayoutVotes.removeAllViews();
        final RadioGroup radioGroup = new RadioGroup(context);
        linearLayoutVotes.addView(radioGroup, rparams);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a parent attaches the vote layout after the radio group and returns the
        // parent. The lookups below therefore search the whole container.
        View messageInfoLayout = vi.inflate(R.layout.sf_poll_vote_layout, linearLayoutVotes);
        TextView voteButtom = (TextView) messageInfoLayout.findViewById(R.id.tvtVoteButtom);
        TextView voteCount = (TextView) messageInfoLayout.findViewById(R.id.tvVoteCount);
        // Zero and anything above one use the plural label; only exactly one vote uses the
        // singular.
        if (poll.getTotalVotes() > 1 || poll.getTotalVotes() == 0) {
            infoText = poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_plural);
        } else {
            infoText = poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_singular);
        }
        voteCount.setText(infoText);
        voteCount.setText(infoText);
        // A selected position of -1 means no answer is chosen. The vote button then uses the
        // dimmed 80 brand color instead of the full brand color and active gradient.
        if (poll.getSelectedPollPosition() > -1) {
            voteButtom.setTextColor(SharedPreferencesManager.getBrandColor());
            voteButtom.setBackground(getGradient(true));
        } else {
            voteButtom.setBackground(getGradient(false));
            voteButtom.setTextColor(SharedPreferencesManager.get80BrandColor());
        }
        int id = 0;
        for (ListOfAnswer answer : poll.getListOfAnswers()) {
            RadioButton radioButton = new RadioButton(context);
            createRadioButtonSelector(radioButton);
            LinearLayout.LayoutParams radioButtonParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButtonParam.setMargins(0, 10, 0, 0);
            radioButton.setLayoutParams(radioButtonParam);
            radioButton.setPadding(30, 30, 30, 30);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            // Each radio button's id is its answer index (0, 1, 2…). That lets checkedId be used
            // directly as a list index in the vote click and in radioGroup.check.
            radioButton.setId(id);
            radioButton.setBackgroundResource(R.drawable.poll_background);
            radioButton.setText(answer.getTitle());
            radioGroup.addView(radioButton);
            id++;

        }
        if (poll.getSelectedPollPosition() > -1) {
            radioGroup.check(poll.getSelectedPollPosition());
        }

        voteButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection the tap does nothing; no vote is recorded locally.
                if (MyUtility.hasActiveInternetConnection(context)) {
                    FireBaseAnalytics.getInstance().sendPollTappedEvent();
                    int selectedPosition = poll.getSelectedPollPosition();
                    if (selectedPosition > -1) {
                        // Counts and percentages are updated locally before updateVote is sent, so
                        // the view shows the vote at once.
                        poll.setHasVoted(true);
                        ListOfAnswer listOfAnswerstirng = poll.getListOfAnswers().get(selectedPosition);
                        listOfAnswerstirng.setVoteCount(listOfAnswerstirng.getVoteCount() + 1);
                        poll.setTotalVotes(poll.getTotalVotes() + 1);
                        for (ListOfAnswer answer : poll.getListOfAnswers()) {
                            // Multiplying before dividing keeps integer precision. For counts 2
                            // and 1 with a total of 3, this gives 66 and 33, so after truncation
                            // the percentages can add up to less than 100.
                            answer.setPercentage((answer.getVoteCount() * 100 / poll.getTotalVotes()));
                        }
                        // The post is re-rendered with the new counts and voted state.
                        configureViewHolderBlogPosts();
                        updateVote(listofItem.getId(), poll.getListOfAnswers().get(selectedPosition).getId());
                        // Other screens are told that this item's poll changed.
                        FeedVoteEvent bus = new FeedVoteEvent(listofItem.getId());
                        FeedVoteEventBus.FeedEventBusInstance.getInstance().sendEvent(bus);

                    }
                }

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                voteButtom.setTextColor(SharedPreferencesManager.getBrandColor());
                voteButtom.setBackground(getGradient(true));
                // The vote click reads this stored position, so selecting a button must happen
                // before voting.
                poll.setSelectedPollPosition(checkedId);
                selectedVotePosition = checkedId;

            }
        });
    }


    private void retryingFailedComment(String postType, int position, int requestId) {


        if (listFeed != null && listFeed.size() > 0 && listFeed.size() > position) {

            // The failed reply is set back to the pending "post" type so the adapter redraws it as
            // sending.
            listFeed.get(position).setPostType("post");

            repliesAdapter.notifyItemChanged(position);
        }
    }

    private void updateCommentAddedFailed(String postType, int position, int requestId) {
        if (listFeed == null || listFeed.size() == 0 || listFeed.size() < position) {
            return;
        }

        // Items are matched by requestId, not by position. Every item with that id is marked
        // failed.
        for (int i = 0; i < listFeed.size(); i++) {
            if (listFeed.get(i).getRequestId() == requestId) {
                listFeed.get(i).setPostType("postfailed");
                repliesAdapter.notifyItemChanged(i);
            }
        }
    }

    private void updateCommentAdded(com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem, int position, int requestId) {

        if (commentObject != null) {

            if (listFeed != null && listFeed.size() > 0) {
                for (int i = 0; i < listFeed.size(); i++) {
                    // The pending reply is found by requestId and filled in from the server's
                    // copy, ending in the "uploaded" state.
                    if (listFeed.get(i).getRequestId() == requestId) {
                        listFeed.get(i).setBody(listOfItem.getBody());
                        listFeed.get(i).setBody(listOfItem.getBody());
                        listFeed.get(i).setListOfLinks(listOfItem.getListOfLinks());


                        listFeed.get(i).setCreatedAt(listOfItem.getCreatedAt());
                        listFeed.get(i).setIsLiked(listOfItem.getIsLiked());
                        listFeed.get(i).setLikeCount(listOfItem.getLikeCount());
                        // The like id is cleared on the pending entry.
                        listFeed.get(i).setLikeId("");
                        listFeed.get(i).setId(listOfItem.getId());
                        listFeed.get(i).setListOfMentions(listOfItem.getListOfMentions());
                        listFeed.get(i).setListOfTopics(listOfItem.getListOfTopics());
                        listFeed.get(i).setListOfFiles(listOfItem.getListOfFiles());
                        listFeed.get(i).setPostType("uploaded");
                        // The author fields are copied into a new AuthoredBy instead of reusing
                        // the response's object.
                        AuthoredBy authoredBy = new AuthoredBy();
                        authoredBy.setUserId(listOfItem.getAuthoredBy().getUserId());
                        authoredBy.setName(listOfItem.getAuthoredBy().getName());
                        authoredBy.setDepartment(listOfItem.getAuthoredBy().getDepartment());
                        authoredBy.setImg(listOfItem.getAuthoredBy().getImg());
                        authoredBy.setUrl(listOfItem.getAuthoredBy().getUrl());

                        listFeed.get(i).setAuthoredBy(authoredBy);
                        FireBaseAnalytics.getInstance().setEvent_feed_reply_create(feedElementId, listOfItem.getId());
                        sendMixPanelEventPostCreate(MixPanelEvents.postCreate, listOfItem.getId());
                        repliesAdapter.notifyItemChanged(i);
                    }
                }
            }
            // The total grows by one on every call while commentObject is set, even when no
            // requestId matched.
            commentObject.getRecentComments().setListOfRecentComments(listFeed);
            commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal() + 1);
            // The updated comment object is published so other views holding it can refresh.
            updateObjectEvent(commentObject);
        }
    }


    private void updateFavoriteItem(boolean isFavorite) {
        if (context != null) {
            // The flag is written only while a context is held.
            commentObject.setIsFavorited(isFavorite);
        }
    }


    private void sendMixPanelEvent(MixPanelEvents eventname, String postType, String postId) {
        JSONObject props = new JSONObject();
        // JSONObject.put can throw JSONException. It is logged, and the event is still sent with
        // whatever properties were added before the failure.
        try {
            props.put("post_id", postId);
            props.put("post_type", postType);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventname, props);
    }

    private void sendMixPanelEventAction(MixPanelEvents eventname, String postId, String postType, boolean isActive) {
        JSONObject props = new JSONObject();
        try {
            props.put("post_id", postId);
            props.put("post_type", postType);
            // Events other than like and favorite are sent with an empty action.
            String action = "";
            if (eventname == MixPanelEvents.postLike) {
                action = isActive ? "like" : "unlike";
            } else if (eventname == MixPanelEvents.postFavorite) {
                action = isActive ? "favorite" : "unfavorite";
            }
            props.put("action", action);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventname, props);
    }

    private void sendMixPanelEventFileCreate(MixPanelEvents eventname, String fileId, String fileInfo) {
        JSONObject props = new JSONObject();
        try {
            if (eventname == MixPanelEvents.postCreateVideoAttach) {
                props.put("video_id", fileId);
                props.put("video_size", fileInfo);
            } else if (eventname == MixPanelEvents.postCreateImageAttach) {
                props.put("file_id", fileId);
                props.put("image_size", fileInfo);
            } else {
                props.put("file_id", fileId);
                props.put("file_type", fileInfo);
            }
            props.put("post_type", "reply");
            // The source is site_feed for site feeds. For contentFeed it is the lowercased content
            // type when that is valid; otherwise it is main_feed. A null commingFrom throws inside
            // the try, so the event goes out without a source.
            String source = "main_feed";
            if (isSiteFeed) {
                source = "site_feed";
            } else {
                if (!commingFrom.equalsIgnoreCase("homefeed")) {
                    if (commingFrom.equalsIgnoreCase("contentFeed")) {

                        if (MyUtility.isValidString(contentTypeString)) {
                            source = contentTypeString.toLowerCase();
                        }
                    }
                }

            }

            props.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventname, props);
    }

    private void sendMixPanelEventPostCreate(MixPanelEvents eventname, String postId) {
        JSONObject props = new JSONObject();
        try {
            props.put("post_id", postId);
            props.put("post_type", "reply");
            String source = "main_feed";
            if (isSiteFeed) {
                source = "site_feed";
            } else {
                if (!commingFrom.equalsIgnoreCase("homefeed")) {
                    if (commingFrom.equalsIgnoreCase("contentFeed")) {

                        if (MyUtility.isValidString(contentTypeString)) {
                            source = contentTypeString.toLowerCase();
                        }
                    }
                }

            }

            props.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventname, props);
    }

    /* opens the linked video with the player matching its provider */
    private void sendToVideoActivity(ExternalLink externalLink) {
        if (externalLink == null) {
            return;
        }
        // The checks run in this order: Microsoft Stream, then Panopto, which opens in the
        // browser. After that, any link carrying embed html plays the iframe's url, even for
        // vbrick. The vbrick url is used only when html is absent.
        if (externalLink.getProviderName() != null && externalLink.getProviderName().equalsIgnoreCase("microsoftstream")) {
            MyUtility.openMSStreamVideo(externalLink.getUrl(), context);
        } else if (MyUtility.isValidString(externalLink.getProviderName()) && externalLink.getProviderName().equalsIgnoreCase("Panopto")) {
            MyUtility.openLinkInBrowser(externalLink.getUrl(), context);
        } else if (MyUtility.isValidString(externalLink.getHtml())) {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment")
                    .putExtra("url", MyUtility.parseVideoUrlFromIframe(externalLink.getHtml())));
        } else if (externalLink.getProviderName() != null && externalLink.getProviderName().equalsIgnoreCase("vbrick")) {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment")
                    .putExtra("url", externalLink.getvBrickVideoUrl()));
        } else {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "comment")
                    .putExtra("url", externalLink.getUrl()));
        }
    }

    View contentdetailNotificationLayout;
    TextView title;
    boolean isComingFromNotification;

    /*updating currently shown entried */
    private void updateCurrentlyShowing(int totalCount, int actualTotal) {
        if (actualTotal > totalCount && totalCount != actualTotal) {
            // A gap under 11 offers "show all", otherwise "show previous". For example, showing 20
            // of 25 gives a gap of 5 and "show all", while showing 10 of 25 gives 15 and "show
            // previous".
            if ((actualTotal - totalCount) < 11) {
                showpreviousTextView.setText(getResources().getString(R.string.feed_reply_show_all));
            } else {
                showpreviousTextView.setText(getResources().getString((R.string.feed_reply_show_previous)));
            }

            showPreviousReplieslayout.setVisibility(View.VISIBLE);
            // The counts are concatenated to strings because the format arguments are strings.
            shownReplies.setText(" (" + getResources().getString(R.string.replies_showing_more, totalCount + "", actualTotal + "") + ")");
        } else {
            showPreviousReplieslayout.setVisibility(View.GONE);
            shownReplies.setVisibility(View.GONE);
        }

    }

    RecyclerView mentionRecyclerView;
    LinearLayout photosLayout;
    LinearLayout attachedfilesLinearLayout;


    private void scrollToHighlightedPosition(int positionToScrolllocal) {
        if (positionToScrolllocal == -1) return;
        try {
            // The one second delay gives the recycler time to lay out its children before
            // getChildAt is read. Any failure inside is caught and logged rather than thrown.
            repliesRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been detached during the delay, so views are only
                    // touched while it is still added.
                    if (isAdded()) {
                        try {
                            // The recycler is treated as ending at the bottom of lmainLayout. Its
                            // top is taken as lmainLayout height minus recycler height, and the
                            // child's y inside the recycler is added to that.
                            float y = rootView.get().findViewById(R.id.lmainLayout).getHeight() - repliesRecyclerView.getHeight() + repliesRecyclerView.getChildAt(positionToScrolllocal).getY();
                            nestedscrollView.smoothScrollTo(0, (int) y);
                        } catch (Exception e) {
                            e.printStackTrace();
                            BugFenderUtil.logErrorModule(e);
                        }
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    private void setMentionSpan(int mentionsStartIndex, int endoffset, String body) {
        // The span text gets a trailing space. With INCLUSIVE_EXCLUSIVE, typing at the span's
        // start extends it, but typing at its end does not.
        MentionSpan mentionSpan = new MentionSpan(body + " ");
        postCommentEditText.getText().setSpan(mentionSpan, mentionsStartIndex, endoffset, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        postCommentEditText.addTextWatcher();
    }


    private void setTitle(String resource) {
        {
            // The title depends only on whether the screen came from a notification.
            if (isComingFromNotification) {
                title.setText(getResources().getString(R.string.screen_title_comment));
            } else {
                title.setText(getResources().getString(R.string.common_feed_reply_plural));
            }
        }


    }

    private void showFilesLayout() {
        // Images take precedence. The files layout is shown only when there are no images.
        if (imageAttachments.size() > 0) {
            photosLayout.setVisibility(View.VISIBLE);
        } else if (attachedFiles.size() > 0) {
            attachedfilesLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mention list replaces the scroll content and the files and notification layouts while it
     * is visible.
     */
    private void showMentionLayout() {
        contentdetailNotificationLayout.setVisibility(View.GONE);
        mentionRecyclerView.setVisibility(View.VISIBLE);
        hideFilesLayout();
        nestedscrollView.setVisibility(View.GONE);
        mentionPeople_site_adapter.notifyDataSetChanged();
    }

    private void showSkeletonLayout() {
        // The shimmer is started only while the fragment is attached and the layout exists.
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }

    /* dims the link preview and shows the play button for video links */
    private void showVideoPlayButton(ExternalLink externalLink, boolean showBlackBackground) {
        if (externalLink.getType().equalsIgnoreCase("video")) {
            // Video links get a 20% black overlay and the play button, and the link placeholder is
            // hidden.
            int dimColor = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(dimColor, PorterDuff.Mode.SRC_ATOP);
            linkImagePreview.setColorFilter(colorFilter);
            videoplay_button.setVisibility(View.VISIBLE);
            placeholderlinkPreview.setVisibility(View.GONE);
            if (showBlackBackground) {
                videoLayout.setBackgroundColor(ContextCompat.getColor(simpplr.getInstance(), R.color.black));
            } else {
                videoLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            // Non-video links clear the background and hide the play button. The color filter is
            // left as it was.
            videoLayout.setBackgroundColor(Color.TRANSPARENT);
            videoplay_button.setVisibility(View.GONE);
        }
    }

    DialogUtil dialogUtil;


    private void showErrorDialog(boolean isServer) {
        if (isServer) {
            // Both checks run, so a file can raise the format dialog and the size dialog together.
            if (isFileExtensionNotSupported) {

                showFileNotSupporedErrorDialog();
            }
            if (isShowSizeGreater) {
                showFileSizeErrorDialog();
            }
        }

    }

    private void showFileNotSupporedErrorDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is reset on OK so the same error can show again for a later file.
                isFileExtensionNotSupported = false;
                dialog.dismiss();
            }
        };
        dialogUtil.genricDialog(getActivity(), getString(R.string.error_title_format_not_supported), getString(R.string.error_message_format_not_supported), getString(R.string.common_ok), null, listener, null, null);
    }

    private void showFileSizeErrorDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShowSizeGreater = false;
                dialog.dismiss();
            }
        };
        dialogUtil.genricDialog(getActivity(), getString(R.string.error_title_file_too_large), getString(R.string.error_message_file_too_large), getString(R.string.common_ok), null, listener, null, null);
    }

    MentionPeopleNewAdapter mentionPeople_site_adapter;
    ArrayList<ImageAttachment> imageAttachments;
    private String contentTypeString;

    Context context;

    TextView showpreviousTextView;
    ReplyAdapter repliesAdapter;
    RecyclerView repliesRecyclerView;
    LinearLayout showPreviousReplieslayout;
    ArrayList<ListOfRecentComment> listFeed;
    WeakReference<View> rootView;

    TextView shownReplies;
    RelativeLayout placeholderlinkPreview;
    ImageView linkImagePreview;
    RelativeLayout videoLayout;
    ImageView videoplay_button;
    ShimmerFrameLayout skeletonLayout;
    NestedScrollView nestedscrollView;
    String feedElementId;
    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
    private boolean isFileExtensionNotSupported, isShowSizeGreater, isSiteFeed;

    //File
    public List<ListOfItem> attachedFiles;


    PostMentionTopicEditText postCommentEditText;

    String commingFrom;

    private int selectedVotePosition;


}
