package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity;
import com.oblalin.aurora.zeus.model.Activity.Site;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ListOfAnswer;
import com.oblalin.aurora.zeus.model.feed.ListOfFile;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.Poll;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.model.feed.reply.Link;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.TextViewWithImages;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.utils.spans.SharedPostUtility;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

import com.oblalin.aurora.commons.utils.FontCache;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The adapter is itself the click target for the spans it builds, because it passes this to each
 * SharedPostSpan.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface{

    public interface FeedListener {
        void retryFailedComment(int localId, String feedItemId);

        void deleteFeedItem(int localId, String feedItemId);

        void feedItemLikeClick(int position, String itemType, String feedItemId, boolean isFromDoubleClick);

        void feedItemFavoriteClick(int position, String feedItemId, boolean isFavourite);

        void retryFailedComment(List<MediaFileItems> mediaFileItems, int localId, String itemId);

        void hideKeyBoard();

        void handleLinkClick(String url, int row);

        void redirecToReply(ListOfItem item, boolean isReply);

        void externalLinkApi(int position, String contentType, String contentId);

        void shareCampaignClicked(Metadata campaignShare, int row);

    }

    private final List<ListOfItem> listLatest;
    private final String siteId;
    private Context context;
    FeedListener parentfragment;
    FeedListingTypes feedComingFrom;

    Picasso picasso;

    /**
     * This is an optional extra interface. The poll vote is forwarded only when the FeedListener
     * also implements it.
     */
    interface FeedPollVote {
        void updateVote(String itemId, String pollItemId);
    }


    /**
     * id is an index into listLatest. The analytics event is sent before navigation for every link
     * type, including types that open nothing.
     */
    private void handleSharedPostClick(int id) {
        Link linkObj = listLatest.get(id).getLink();

        if (linkObj != null) {
            try {

                if (feedComingFrom == FeedListingTypes.SITE) {
                    FireBaseAnalytics.getInstance().setEvent_content_referral(linkObj.getId(), linkObj.getType(), "site_feed", "feed_post");
                } else {
                    FireBaseAnalytics.getInstance().setEvent_content_referral(linkObj.getId(), linkObj.getType(), "home_feed", "feed_post");
                }

                // The screen name depends on siteId, while the analytics source above depends on
                // feedComingFrom, so the two can disagree.
                String screenName = MyUtility.isValidString(siteId) ? "site_feed" : "home_feed";

                // Page links get no screenName, and blog links get neither siteId nor screenName.
                if (linkObj.getType().equalsIgnoreCase("Event")) {

                    Intent intent = new Intent(context, DetailActivity_All.class);
                    intent.putExtra("contentType", "EventDetail");
                    intent.putExtra("showApprovreject", false);
                    intent.putExtra("title", linkObj.getTitle());
                    intent.putExtra("siteId", linkObj.getSite().getId());
                    intent.putExtra("contentId", linkObj.getId());
                    intent.putExtra("screenName", screenName);
                    context.startActivity(intent);

                } else if (linkObj.getType().equalsIgnoreCase("Album")) {

                    Intent intent = new Intent(context, DetailActivity_All.class);
                    intent.putExtra("contentType", "AlbumDetail");
                    intent.putExtra("showApprovreject", false);
                    intent.putExtra("title", linkObj.getTitle());
                    intent.putExtra("mediaId", "");
                    intent.putExtra("siteId", linkObj.getSite().getId());
                    intent.putExtra("contentId", linkObj.getId());
                    intent.putExtra("screenName", screenName);

                    context.startActivity(intent);

                } else if (linkObj.getType().equalsIgnoreCase("Page")) {

                    Intent intent = new Intent(context, DetailActivity_All.class);
                    intent.putExtra("contentType", "PageDetail");
                    intent.putExtra("showApprovreject", false);
                    intent.putExtra("title", linkObj.getTitle());
                    intent.putExtra("siteId", linkObj.getSite().getId());
                    intent.putExtra("contentId", linkObj.getId());
                    context.startActivity(intent);

                } else if (linkObj.getType().equalsIgnoreCase("blog_post") || linkObj.getType().equalsIgnoreCase("BlogPost")) {

                    Intent intent = new Intent(context, DetailActivity_All.class);
                    intent.putExtra("contentType", "BlogDetail");
                    intent.putExtra("title", linkObj.getTitle());
                    intent.putExtra("contentId", linkObj.getId());
                    intent.putExtra("screenName", screenName);
                    context.startActivity(intent);

                }

            } catch (ArrayIndexOutOfBoundsException ae) {
                BugFenderUtil.logErrorModule(ae);
                ae.printStackTrace();
            }

        }
    }

    /**
     * Does nothing when the item has no site or the site id is not a valid string.
     */
    private void handleSiteClick(int id) {
        ListOfItem feedItemData = listLatest.get(id);
        Site site = feedItemData.getSite();
        if (site != null) {
            if (MyUtility.isValidString(feedItemData.getSite().getId())) {
                String sitesource = feedComingFrom == FeedListingTypes.SITE ? "site_dashbaord" : "home_feed";
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", feedItemData.getSite().getId()).putExtra("title", feedItemData.getSite().getName())
                            .putExtra("site_source",  sitesource).putExtra("landTo","0"));

            }
        }
    }

    /**
     * Visibility is set on both image views in every path so a recycled holder never shows the
     * previous row's image.
     */
    private void loadSharedPostImage(int placeHolderImage, String placeholderURL, Feed_ViewHolderType_Event viewholder) {
        if (MyUtility.isValidString(placeholderURL)) {
            viewholder.ivSharedPost.setVisibility(View.VISIBLE);
            viewholder.ivSharedPost_placeholder.setVisibility(View.GONE);
            picasso.load(placeholderURL)
                    .transform(MyUtility.getTransformation(context))
                    .fit().centerCrop()
                    .into(viewholder.ivSharedPost, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        // A failed download falls back to the same placeholder as a missing URL.
                        @Override
                        public void onError(Exception e) {

                            viewholder.ivSharedPost.setVisibility(View.GONE);
                            viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                            viewholder.ivSharedPost_placeholder.setBackgroundResource(placeHolderImage);
                        }
                    });
        } else {
            viewholder.ivSharedPost.setVisibility(View.GONE);
            viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
            viewholder.ivSharedPost_placeholder.setBackgroundResource(placeHolderImage);
        }
    }

    /**
     * Only authorsCount values of 2 and 3 link more than one author. Any other value links just
     * the first. sharedPostBy must hold at least that many entries. Each span is placed at the
     * first occurrence of that name in streamText.
     */
    private Spannable makeUserClickable(int authorsCount, Site siteAddressingTo, List<AuthoredBy> sharedPostBy, String streamText, TextViewWithImages feedSingleImageDescription) {
        SharedPost userObjectRed = null;


        Spannable caption = new SpannableString(streamText);
        SharedPostSpan userSpan1 = null;
        SharedPostSpan userSpan2 = null;
        SharedPostSpan userSpan3 = null;
        if (authorsCount == 2) {

            userObjectRed = SharedPostUtility.setProfileSpan(sharedPostBy.get(0).getUserId());
            SharedPost getUserObjectGreen = SharedPostUtility.setProfileSpan(sharedPostBy.get(1).getUserId());

            userSpan1 = new SharedPostSpan(userObjectRed, this, ContextCompat.getColor(context, R.color.black_90));
            userSpan2 = new SharedPostSpan(getUserObjectGreen, this, ContextCompat.getColor(context, R.color.black_90));

            SharedPostUtility.setSharedPost(userSpan1, caption, streamText.indexOf(sharedPostBy.get(0).getName()), streamText.indexOf(sharedPostBy.get(0).getName()) + sharedPostBy.get(0).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(userSpan2, caption, streamText.indexOf(sharedPostBy.get(1).getName()), streamText.indexOf(sharedPostBy.get(1).getName()) + sharedPostBy.get(1).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        } else if (authorsCount == 3) {

            userObjectRed = SharedPostUtility.setProfileSpan(sharedPostBy.get(0).getUserId());
            SharedPost getUserObjectGreen = SharedPostUtility.setProfileSpan(sharedPostBy.get(1).getUserId());
            SharedPost getUserObjectblack = SharedPostUtility.setProfileSpan(sharedPostBy.get(2).getUserId());

            userSpan1 = new SharedPostSpan(userObjectRed, this, ContextCompat.getColor(context, R.color.black_90));
            userSpan2 = new SharedPostSpan(getUserObjectGreen, this, ContextCompat.getColor(context, R.color.black_90));
            userSpan3 = new SharedPostSpan(getUserObjectblack, this, ContextCompat.getColor(context, R.color.black_90));

            SharedPostUtility.setSharedPost(userSpan1, caption, streamText.indexOf(sharedPostBy.get(0).getName()), streamText.indexOf(sharedPostBy.get(0).getName()) + sharedPostBy.get(0).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(userSpan2, caption, streamText.indexOf(sharedPostBy.get(1).getName()), streamText.indexOf(sharedPostBy.get(1).getName()) + sharedPostBy.get(1).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(userSpan3, caption, streamText.indexOf(sharedPostBy.get(2).getName()), streamText.indexOf(sharedPostBy.get(2).getName()) + sharedPostBy.get(2).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        } else {
            userObjectRed = SharedPostUtility.setProfileSpan(sharedPostBy.get(0).getUserId());
            SharedPostUtility.setSharedPost(new SharedPostSpan(userObjectRed, this, ContextCompat.getColor(context, R.color.black_90)), caption, streamText.indexOf(sharedPostBy.get(0).getName()), streamText.indexOf(sharedPostBy.get(0).getName()) + sharedPostBy.get(0).getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        }


        // The site name gets its own span only when the post is addressed to a site.
        if (siteAddressingTo != null) {
            SharedPost userObjectBlue = SharedPostUtility.setSiteSpan(siteAddressingTo.getName(), siteAddressingTo.getSiteId());

            SharedPostUtility.setSharedPost(new SharedPostSpan(userObjectBlue, this, ContextCompat.getColor(context, R.color.black_90)), caption, streamText.indexOf(siteAddressingTo.getName()), streamText.indexOf(siteAddressingTo.getName()) + siteAddressingTo.getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));


        }

        feedSingleImageDescription.setText(caption);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        feedSingleImageDescription.setMovementMethod(LinkMovementMethod.getInstance());
        // Appends the heading string so screen readers announce the caption as a heading.
        feedSingleImageDescription.setContentDescription(feedSingleImageDescription.getText() + context.getString(R.string.accessibility_heading));

        return caption;
    }

    private void openLinkInBrowser(String url) {
        // If url is null or empty, return
        if (url == null || url.isEmpty()) {
            return;
        }

        // Otherwise prepare parameters for opening the External browser
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Start the actvitiy for opening browser.
        context.startActivity(intent);
    }

    /**
     * The reply analytics event is recorded before the listener handles the redirect.
     */
    private void redirecToReply(ListOfItem feedItemData, boolean isCommentMode) {
        FireBaseAnalytics.getInstance().setEvent_feed_reply_action(feedItemData.getId(), feedComingFrom);

        parentfragment.redirecToReply(feedItemData, isCommentMode);
    }

    /**
     * The full file list is sent as JSON along with this item's adapter position for the album
     * viewer.
     */
    private void registerImageClick(ImageView imageView, int adapterPosition, List<ListOfFile> listOfFiles) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(context, AlbumViewerActivity.class).putExtra("IS_SCREEN_FEED_REPLY", true).putExtra("myjsons", new Gson().toJson(listOfFiles)).putExtra("comingFrom", MyUtility.feedSourceType(feedComingFrom)).putExtra("position", adapterPosition));
            }
        });
    }

    private void renderVotedView(LinearLayout voteLayout, ListOfItem item) {
        Poll pollObj = item.getPoll();
        // Clears views left over from a recycled row before adding one block per answer.
        voteLayout.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        int topMargin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        layoutParams.setMargins(topMargin, topMargin, topMargin, 0);
        linearLayout.setLayoutParams(layoutParams);
        voteLayout.addView(linearLayout, layoutParams);

        // Each answer adds three views in order: title, progress bar, then the count and
        // percentage line.
        for (ListOfAnswer listOfAnswer : pollObj.getListOfAnswers())
        {
            CustomTextView_Semibold pollTitle = new CustomTextView_Semibold(context);
            linearLayout.addView(pollTitle);
            pollTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            pollTitle.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            pollTitle.setText(listOfAnswer.getTitle());


            ProgressBar pollProgress = new ProgressBar
                    (context, null, android.R.attr.progressBarStyleHorizontal);
            // Both the indeterminate drawable and the progress tint use the brand color, so the
            // bar matches in either mode.
            pollProgress.getIndeterminateDrawable()
                    .setColorFilter(SharedPreferencesManager.getBrandColor(), android.graphics.PorterDuff.Mode.SRC_IN);

            pollProgress.setProgressTintList(ColorStateList.valueOf(SharedPreferencesManager.getBrandColor()));
            // The cast drops the fraction, e.g. 33.9 fills 33 of the bar's default maximum of 100.
            pollProgress.setProgress((int) listOfAnswer.getPercentage()); // Main Progress
            pollProgress.setScaleY(1.5f);
            linearLayout.addView(pollProgress);


            CustomTextView_Regular pollVoteCount = new CustomTextView_Regular(context);
            LinearLayout.LayoutParams voteCountParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            voteCountParams.setMargins(0, 0, 0, 10);
            pollVoteCount.setLayoutParams(voteCountParams);
            linearLayout.addView(pollVoteCount);
            pollVoteCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            pollVoteCount.setTextColor(ContextCompat.getColor(context, R.color.black_60));

            String voteCountTest = "";
            if (listOfAnswer.getVoteCount() <= 1 && listOfAnswer.getVoteCount() != 0)
                voteCountTest = (listOfAnswer.getVoteCount() + " " +
                        context.getResources().getString(R.string.common_feed_vote_singular));
            else
                voteCountTest = (listOfAnswer.getVoteCount() + " " +
                        context.getResources().getString(R.string.common_feed_vote_plural));

            // "##.##" prints at most two decimals and drops trailing zeros: 50.0 becomes "50" and
            // 66.666 becomes "66.67".
            DecimalFormat df = new DecimalFormat("##.##");

            voteCountTest = voteCountTest + " (" +
                    df.format(listOfAnswer.getPercentage()) + "%)";
            pollVoteCount.setText(voteCountTest);
        }
        // The divider is added to voteLayout, not the inner list, so it sits below all answers.
        View horizondalLine = new View(context);
        LinearLayout.LayoutParams horizondalLayoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) context.getResources().getDimension(R.dimen.line_height));

        horizondalLayoutParams.setMargins(0, topMargin, 0, 0);
        horizondalLine.setLayoutParams(horizondalLayoutParams);
        horizondalLine.setBackgroundColor(context.getResources().getColor(R.color.systemgrey5));
        voteLayout.addView(horizondalLine);
    }

    private void renderVotingView(LinearLayout layPollVote, ListOfItem item){


        Poll pollObj = item.getPoll();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        int topMargin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        layoutParams.setMargins(topMargin, topMargin, topMargin, 0);
        // Rows are recycled, so earlier poll views must be cleared before rebuilding, or answers
        // would stack up.
        layPollVote.removeAllViews();
        RadioGroup rgPoll = new RadioGroup(context);
        layPollVote.addView(rgPoll, layoutParams);


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a non-null root attaches the layout to layPollVote and returns that root,
        // so the lookups below search the whole container. The vote bar ends up after the
        // RadioGroup.
        View pollItemView = inflater.inflate(R.layout.poll_vote_layout, layPollVote);
        TextView tvVote = (TextView) pollItemView.findViewById(R.id.tvtVoteButtom);
        TextView tvVoteCount = (TextView) pollItemView.findViewById(R.id.tvVoteCount);

        String voteCount = "";
        // Only exactly one vote takes the singular word. Zero uses the plural, e.g. "0 votes".
        if (pollObj.getTotalVotes() <= 1 && pollObj.getTotalVotes() != 0)
            voteCount = (pollObj.getTotalVotes() + " " +
                    context.getResources().getString(R.string.common_feed_vote_singular));
        else
            voteCount = (pollObj.getTotalVotes() + " " +
                    context.getResources().getString(R.string.common_feed_vote_plural));

        tvVoteCount.setText(voteCount);
        // The vote button uses the full brand color once an answer is chosen and the lighter
        // variant while none is.
        if (pollObj.getSelectedPollPosition() > -1) {
            tvVote.setTextColor(SharedPreferencesManager.getBrandColor());
            tvVote.setBackground(getGradient(true));

        } else {
            tvVote.setBackground(getGradient(false));
            tvVote.setTextColor(SharedPreferencesManager.get80BrandColor());

        }

        int listNumber = 0;
        for (ListOfAnswer listOfAnswer : pollObj.getListOfAnswers()) {

            RadioButton radioButton = new RadioButton(context);

            createRadioButtonSelector(radioButton);


            LinearLayout.LayoutParams radioButtonLayoutParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButtonLayoutParams.setMargins(0, 10, 0, 0);
            radioButton.setLayoutParams(radioButtonLayoutParams);

            int paddingInPx = 30;
            int paddingInPxPadding = 30;
            radioButton.setPadding(paddingInPxPadding, paddingInPx, paddingInPxPadding, paddingInPx);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // the answer's index doubles as the button id, so the checked id is the selected position
            radioButton.setId(listNumber);
            radioButton.setBackgroundResource(R.drawable.poll_background);
            radioButton.setText(listOfAnswer.getTitle());
            rgPoll.addView(radioButton);
            listNumber++;


        }

        if (pollObj.getSelectedPollPosition() > -1) {
            // The listener is registered only further down, so restoring the saved selection here
            // does not run onCheckedChanged or restyle the button a second time.
            rgPoll.check(pollObj.getSelectedPollPosition());
        }


        tvVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtility.hasActiveInternetConnection(context)) {

                    FireBaseAnalytics.getInstance().sendPollTappedEvent();
                    int selectedPollIndex = pollObj.getSelectedPollPosition();

                    // -1 means no answer is selected yet. Tapping Vote without a selection does
                    // nothing beyond the analytics event.
                    if (selectedPollIndex > -1) {
                        pollObj.setHasVoted(true);
                        ListOfAnswer selectedAnswerObj = pollObj.getListOfAnswers().get(selectedPollIndex);
                        selectedAnswerObj.setVoteCount(selectedAnswerObj.getVoteCount() + 1);
                        pollObj.setTotalVotes(pollObj.getTotalVotes() + 1);
                        for (ListOfAnswer ansObj : pollObj.getListOfAnswers()) {
                            // Increment the total before this loop so each share includes the new
                            // vote; with a starting total of zero the divisor is then 1, not 0. If
                            // the counts are integers, the division truncates, e.g. 1 of 3 votes
                            // gives 33, not 33.33.
                            ansObj.setPercentage((ansObj.getVoteCount() * 100) / pollObj.getTotalVotes());
                        }
                        // Redraws every row so the updated counts and hasVoted flag are bound
                        // again from the model.
                        notifyDataSetChanged();
                        FeedListener feedListener = parentfragment;
                        // The vote reaches the server side only when the listener also implements
                        // FeedPollVote. Otherwise only the local counts change.
                        if (feedListener != null && feedListener instanceof FeedPollVote) {
                            ((FeedPollVote) feedListener).updateVote(item.getId(), pollObj.getListOfAnswers().get(selectedPollIndex).getId());
                        }
                    }

                }
                else if(context instanceof NetworkActivity){
                    ((NetworkActivity)context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        });

        rgPoll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                tvVote.setTextColor(SharedPreferencesManager.getBrandColor());
                tvVote.setBackground(getGradient(true));

                // The checked id is stored as the answer index. This holds only while ids are
                // assigned 0, 1, 2… in answer order above.
                pollObj.setSelectedPollPosition(checkedId);
            }
        });
    }

    /**
     * Forwards to the overload that takes the adapter's context.
     */
    private void retryFailedComment(int position){
        retryFailedComment(context,position);
    }

    private void shareCampaignClicked(Metadata campaignShare, int row) {
        parentfragment.shareCampaignClicked(campaignShare, row);

    }


}
