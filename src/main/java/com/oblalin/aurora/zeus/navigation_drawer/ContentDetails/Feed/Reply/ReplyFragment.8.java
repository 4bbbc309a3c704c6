package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.FeedVoteEvent;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedVoteEventBus;
import com.oblalin.aurora.zeus.model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.model.feed.ListOfAnswer;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.Poll;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.MentionSpan;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

public class ReplyFragment extends BaseFragment
        implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    /**
     * This will remove any offline replies which is present into the item object
     * */
    private com.oblalin.aurora.zeus.model.feed.ListOfItem removeOfflineReplies(com.oblalin.aurora.zeus.model.feed.ListOfItem feedItem) {
        // A null item, or one without a reply list, comes back unchanged. Replies count as offline
        // only when their id is not a valid string, and those are the only ones dropped.
        if (feedItem != null && feedItem.getRecentComments() != null && feedItem.getRecentComments().getListOfRecentComments() != null) {
            List<ListOfRecentComment> validRepliesList = feedItem.getRecentComments().getListOfRecentComments();
            if (validRepliesList.size() > 0) {
                // Removing through the iterator lets the list be pruned while it is walked.
                // Calling remove on the list inside a for-each would throw
                // ConcurrentModificationException. The change lands in the list the getter
                // returned, and the same item object is returned.
                ListIterator<ListOfRecentComment> replyListIterator = validRepliesList.listIterator();
                while (replyListIterator.hasNext()) {
                    ListOfRecentComment feedReply = replyListIterator.next();
                    if (!MyUtility.isValidString(feedReply.getId())) {
                        replyListIterator.remove();
                    }
                }
            }
        }
        return feedItem;
    }

    LinearLayout photosLayout;
    RecyclerView repliesRecyclerView;
    PostMentionTopicEditText postCommentEditText;
    LinearLayout attachedfilesLinearLayout;
    Context context;
    WeakReference<View> rootView;
    private boolean isFileExtensionNotSupported;
    private boolean isShowSizeGreater;
    private int selectedVotePosition;
    ReplyAdapter repliesAdapter;
    ArrayList<ImageAttachment> imageAttachments;
    public List<ListOfItem> attachedFiles;
    RecyclerViewDataAdapter imagesAdapter;
    ArrayList<ListOfRecentComment> listFeed;
    NestedScrollView nestedscrollView;
    int positionToScroll;

    String commingFrom;
    private String contentTypeString;

    TextView title;
    DialogUtil dialogUtil;

    boolean isComingFromNotification;
    private boolean isSiteFeed;

    private void scrollToHighlightedPosition(int positionToScrolllocal) {
        if (positionToScrolllocal == -1) return;
        try {
            // The one-second delay gives the list time to lay out its children. Before that,
            // getChildAt can return null, and the inner catch absorbs it. isAdded stops the work
            // once the fragment has been detached.
            repliesRecyclerView.postDelayed(() -> {
                if (isAdded()) {
                    try {
                        // The main layout height minus the list height is the space above the
                        // list, and the child's y is added to it. For example, a main layout of
                        // 2000, a list of 1200 and a child at 300 scroll to 1100.
                        float y = rootView.get().findViewById(R.id.lmainLayout).getHeight() - repliesRecyclerView.getHeight() + repliesRecyclerView.getChildAt(positionToScrolllocal).getY();
                        nestedscrollView.smoothScrollTo(0, (int) y);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BugFenderUtil.logErrorModule(e);
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    /**
     * This will remove the background highlights on the selected item when it is near the given position
     */
    private void removeitemBorderLater(float y) {
        // The child index counts back from the end of listFeed. With 10 replies and
        // positionToScroll 2, child 7 is used.
        float posToRemoveBackground = repliesRecyclerView.getY() + repliesRecyclerView.getChildAt(listFeed.size() - positionToScroll - 1).getY();
        // The tolerance is 300 on each side. For y = 1000, positions strictly between 700 and 1300
        // start the removal.
        if (posToRemoveBackground == y || ((posToRemoveBackground > (y - (float) 300.00)) && (posToRemoveBackground < (y + (float) 300.00)))) {
            removeBorderAfter5Sec(5000);
        }
    }

    private void renderTheSelectedImage(Uri uri, UriFileDescriptor descriptor) {
        MediaFileItems mediaFileItems = createAttachedFileObject(uri, descriptor);
        isAllFilesUploaded();
        uploadFileWithRequiredCompression(mediaFileItems, false, uri);
        imagesAdapter.notifyItemInserted(imageAttachments.size());
    }

    private void renderVotingView(LinearLayout sentReplyLayout, com.oblalin.aurora.zeus.model.feed.ListOfItem listofItem) {
        Poll poll = listofItem.getPoll();
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int dimen = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        layoutParams.setMargins(dimen, dimen, dimen, 0);
        // The layout is cleared first, so rendering again does not stack a second poll.
        sentReplyLayout.removeAllViews();
        RadioGroup pollOptionGroup = new RadioGroup(context);
        sentReplyLayout.addView(pollOptionGroup, layoutParams);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a root attaches the vote footer after the radio group and returns that
        // root, so the lookups below search the whole layout.
        View view = layoutInflater.inflate(R.layout.poll_vote_layout, sentReplyLayout);
        TextView voteButton = view.findViewById(R.id.tvtVoteButtom);
        TextView votecountTExtView = view.findViewById(R.id.tvVoteCount);
        String totalVoteCount = "";
        // Only exactly one vote takes the singular string; 0 and 2 both take the plural.
        if (poll.getTotalVotes() <= 1 && poll.getTotalVotes() != 0)
            totalVoteCount = poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_singular);
        else totalVoteCount = poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_plural);
        votecountTExtView.setText(totalVoteCount);
        votecountTExtView.setText(totalVoteCount);
        // An index above -1 means an option is already chosen, so the button gets the full brand
        // color. Otherwise it gets the get80BrandColor variant until onCheckedChanged runs.
        if (poll.getSelectedPollPosition() > -1) {
            voteButton.setTextColor(SharedPreferencesManager.getBrandColor());
            voteButton.setBackground(getGradient(true));
        } else {
            voteButton.setBackground(getGradient(false));
            voteButton.setTextColor(SharedPreferencesManager.get80BrandColor());
        }
        int id = 0;
        for (ListOfAnswer items : poll.getListOfAnswers()) {
            RadioButton rb = new RadioButton(context);
            createRadioButtonSelector(rb);
            LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rprms.setMargins(0, 10, 0, 0);
            rb.setLayoutParams(rprms);
            rb.setPadding(30, 30, 30, 30);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Radio ids run from 0 in answer order, so checkedId equals the answer's index in
            // getListOfAnswers. The vote click and the check call below both rely on this to index
            // the list.
            rb.setId(id++);
            rb.setBackgroundResource(R.drawable.poll_background);
            rb.setText(items.getTitle());
            pollOptionGroup.addView(rb);
        }
        if (poll.getSelectedPollPosition() > -1)
            pollOptionGroup.check(poll.getSelectedPollPosition());
        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtility.hasActiveInternetConnection(context)) {
                    FireBaseAnalytics.getInstance().sendPollTappedEvent();
                    int selectedPollPosition = poll.getSelectedPollPosition();
                    // Tapping vote with no option selected does nothing, and so does tapping while
                    // offline.
                    if (selectedPollPosition > -1) {
                        poll.setHasVoted(true);
                        // Counts and percentages are updated locally before updateVote, so the
                        // voted view can be drawn without waiting for the server.
                        poll.getListOfAnswers().get(selectedPollPosition).setVoteCount(poll.getListOfAnswers().get(selectedPollPosition).getVoteCount() + 1);
                        poll.setTotalVotes(poll.getTotalVotes() + 1);
                        for (ListOfAnswer items : poll.getListOfAnswers()) {
                            // Integer division truncates, so 1 vote of 3 gives 33 and the shares
                            // can sum below 100. The total was just incremented, so a poll
                            // starting at zero divides by at least 1.
                            items.setPercentage((int) ((items.getVoteCount() * 100) / poll.getTotalVotes().intValue()));
                        }
                        configureViewHolderBlogPosts();
                        updateVote(listofItem.getId(), poll.getListOfAnswers().get(selectedPollPosition).getId());
                        FeedVoteEvent feedVoteEvent = new FeedVoteEvent(listofItem.getId());
                        // The event is sent with the post id after the local counts have changed.
                        FeedVoteEventBus.FeedEventBusInstance.getInstance().sendEvent(feedVoteEvent);
                    }
                }
            }
        });
        pollOptionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                voteButton.setTextColor(SharedPreferencesManager.getBrandColor());
                voteButton.setBackground(getGradient(true));
                // The choice is kept on the poll, where the vote click reads it, and also in
                // selectedVotePosition.
                poll.setSelectedPollPosition(checkedId);
                selectedVotePosition = checkedId;
            }
        });
    }

    private void renderVotedView(LinearLayout votedViewLayout, com.oblalin.aurora.zeus.model.feed.ListOfItem listofItem) {
        Poll poll = listofItem.getPoll();
        // The layout is cleared so that repeated renders replace the previous results.
        votedViewLayout.removeAllViews();
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams mainLayoutParams;
        mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int dimen = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        mainLayoutParams.setMargins(dimen, dimen, dimen, 0);
        mainLayout.setLayoutParams(mainLayoutParams);
        votedViewLayout.addView(mainLayout, mainLayoutParams);
        for (ListOfAnswer pollitem : poll.getListOfAnswers()) {
            CustomTextView_Semibold pollText = new CustomTextView_Semibold(context);
            mainLayout.addView(pollText);
            pollText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            pollText.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            pollText.setText(pollitem.getTitle());
            ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progress.getIndeterminateDrawable().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
            progress.setProgressTintList(ColorStateList.valueOf(SharedPreferencesManager.getBrandColor()));
            // A horizontal ProgressBar has a default maximum of 100, so the percentage is used
            // directly as progress.
            progress.setProgress((int) pollitem.getPercentage());
            progress.setScaleY(1.5f);
            mainLayout.addView(progress);
            CustomTextView_Regular percentageText = new CustomTextView_Regular(context);
            LinearLayout.LayoutParams calculatedlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            calculatedlayoutParams.setMargins(0, 0, 0, 10);
            percentageText.setLayoutParams(calculatedlayoutParams);
            mainLayout.addView(percentageText);
            percentageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            percentageText.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            String votetext = "";
            if (pollitem.getVoteCount() <= 1 && pollitem.getVoteCount() != 0)
                votetext = pollitem.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_singular);
            else
                votetext = pollitem.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_plural);
            // This pattern keeps up to two decimals and drops trailing zeros: 33 shows as "33" and
            // 33.333 as "33.33".
            DecimalFormat df = new DecimalFormat("##.##");
            percentageText.setText(votetext + " (" + df.format(pollitem.getPercentage()) + "%)");
        }
        // Added a simple view to create a horizontal line in a linear layout
        View view = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.line_height));
        layoutParams.setMargins(0, dimen, 0, 0);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(context.getColor(R.color.systemgrey5));
        votedViewLayout.addView(view);
    }

    private void sendMixPanelEvent(MixPanelEvents mixPanelEvents, String postType, String replyId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("post_id", replyId);
            properties.put("post_type", postType);
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
        // The event is still sent when a put fails, carrying only the properties added before the
        // failure.
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, properties);
    }

    private void sendMixPanelEventAction(MixPanelEvents mixPanelEvents, String postId, String postType, boolean isEnable) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("post_id", postId);
            properties.put("post_type", postType);
            String action = "";
            // Events other than like and favorite are sent with an empty action.
            if (mixPanelEvents == MixPanelEvents.postLike) {
                action = isEnable ? "like" : "unlike";
            } else if (mixPanelEvents == MixPanelEvents.postFavorite) {
                action = isEnable ? "favorite" : "unfavorite";
            }
            properties.put("action", action);
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, properties);
    }

    private void sendMixPanelEventPostCreate(MixPanelEvents mixPanelEvents, String replyId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("post_id", replyId);
            properties.put("post_type", "reply");
            // A site feed always reports site_feed. Otherwise homefeed maps to main_feed, and
            // contentFeed with a valid content type maps to that type in lower case. Anything else
            // maps to main_feed. If commingFrom is null outside a site feed, the exception is
            // caught and the event is sent without a source.
            String source = isSiteFeed ? "site_feed" : (commingFrom.equalsIgnoreCase("homefeed") ? "main_feed" : ((commingFrom.equalsIgnoreCase("contentFeed") && MyUtility.isValidString(contentTypeString)) ? contentTypeString.toLowerCase() : "main_feed"));
            properties.put("source", source);
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, properties);
    }

    private void sendMixPanelEventFileCreate(MixPanelEvents mixPanelEvents, String fileId, String fileSize) {
        JSONObject properties = new JSONObject();
        try {
            // The meaning of the third argument depends on the event. It is a size for video and
            // image attachments and a file type for everything else.
            if (mixPanelEvents == MixPanelEvents.postCreateVideoAttach) {
                properties.put("video_id", fileId);
                properties.put("video_size", fileSize);
            } else if (mixPanelEvents == MixPanelEvents.postCreateImageAttach) {
                properties.put("file_id", fileId);
                properties.put("image_size", fileSize);
            } else {
                properties.put("file_id", fileId);
                properties.put("file_type", fileSize);
            }
            properties.put("post_type", "reply");
            // The source follows the same rule as in sendMixPanelEventPostCreate.
            String source = isSiteFeed ? "site_feed" : (commingFrom.equalsIgnoreCase("homefeed")?  "main_feed":((commingFrom.equalsIgnoreCase("contentFeed") && MyUtility.isValidString(contentTypeString)) ? contentTypeString.toLowerCase() : "main_feed"));
            properties.put("source", source);
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, properties);
    }

    private void sendToVideoActivity(ExternalLink externalLink) {
        if (externalLink == null) return;

        // Provider names are compared ignoring case. The first provider check accepts a null name,
        // because it tests for null before comparing.
        if (externalLink.getProviderName() != null && externalLink.getProviderName().equalsIgnoreCase("microsoftstream")) {
            // Microsoft Stream videos are opened through their own handler
            MyUtility.openMSStreamVideo(externalLink.getUrl(), context);
        } else {
            if (MyUtility.isValidString(externalLink.getProviderName()) && externalLink.getProviderName().equalsIgnoreCase("Panopto")) {
                MyUtility.openLinkInBrowser(externalLink.getUrl(), context);
            } else if (MyUtility.isValidString(externalLink.getHtml())) {
                Intent intent = new Intent(context, LinkVideosViewActivity.class);
                intent.putExtra("comingFrom", "comment");
                String url = MyUtility.parseVideoUrlFromIframe(externalLink.getHtml());
                intent.putExtra("url", url);
                context.startActivity(intent);
            } else if ("vbrick".equalsIgnoreCase(externalLink.getProviderName())){
                Intent intent = new Intent(context, LinkVideosViewActivity.class);
                intent.putExtra("comingFrom", "comment");
                intent.putExtra("url", externalLink.getvBrickVideoUrl());
                context.startActivity(intent);
            }else {
                Intent intent = new Intent(context, LinkVideosViewActivity.class);
                intent.putExtra("comingFrom", "comment");
                intent.putExtra("url", externalLink.getUrl());
                context.startActivity(intent);
            }
        }
    }

    private void retryingFailedComment(String postCommentFailed, int feedItemPosition, int filesimiliarFeedItem) {
        if (listFeed != null && listFeed.size() > 0 && listFeed.size() >= feedItemPosition) {
            // Setting the type back to "post" and notifying that row makes the adapter redraw it.
            listFeed.get(feedItemPosition).setPostType("post");
            repliesAdapter.notifyItemChanged(feedItemPosition);
        }
    }

    private void setMentionSpan(int startOfMention, int endOfMention, String displayName) {
        MentionSpan mentionSpan = new MentionSpan(displayName + " ");
        // With INCLUSIVE_EXCLUSIVE, text typed at the start of the mention joins the span, while
        // text typed at its end does not. The span's text carries a trailing space after the
        // display name.
        postCommentEditText.getText().setSpan(mentionSpan, startOfMention, endOfMention, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        postCommentEditText.addTextWatcher();
    }

    private void setTitle(String from) {
        // The title depends only on isComingFromNotification.
        if (isComingFromNotification){
            title.setText(getResources().getString(R.string.screen_title_comment));
        }else {
            title.setText(getResources().getString(R.string.common_feed_reply_plural));
        }
    }

    private void showErrorDialog(boolean error) {
        // Both dialogs can appear together when both flags are set. Each flag is cleared only when
        // the user taps OK on its dialog, so until then a later call shows it again.
        if (error && isFileExtensionNotSupported) {
            showFileNotSupporedErrorDialog();
        }
        if (error && isShowSizeGreater) {
            showFileSizeErrorDialog();
        }
    }

    private void showFileNotSupporedErrorDialog() {
        //Prompt a message to the user to let them know that the file format is not supported and dismiss the dialog
        DialogInterface.OnClickListener onPositiveClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isFileExtensionNotSupported = false;
                dialogInterface.dismiss();
            }
        };
        dialogUtil.genricDialog(getActivity(), getString(R.string.error_title_format_not_supported),
                getString(R.string.error_message_format_not_supported),
                getString(R.string.common_ok), null,
                onPositiveClickListener, null, null);
    }

    private void showFileSizeErrorDialog() {
        //Prompt a message to the user to let them know that the file maximum file size has reached.
        DialogInterface.OnClickListener onPositiveClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isShowSizeGreater = false;
                dialogInterface.dismiss();
            }
        };

        dialogUtil.genricDialog(getActivity(), getString(R.string.error_title_file_too_large),
                getString(R.string.error_message_file_too_large),
                getString(R.string.common_ok), null,
                onPositiveClickListener, null, null);
    }

    private void showFilesLayout() {
        // Images take precedence. When there are images, the files layout is not made visible
        // here, and neither layout is ever hidden by this method.
        if (imageAttachments.size() > 0) {
            photosLayout.setVisibility(View.VISIBLE);
        } else if (attachedFiles.size() > 0) {
            attachedfilesLinearLayout.setVisibility(View.VISIBLE);
        }
    }

}
