package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.Model.Activity.Site;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfAnswer;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.Model.feed.reply.Link;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.TextViewWithImages;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostUtility;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import com.oblalin.aurora.commons.utils.FontCache;
import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Adapter for the feed list. It also receives taps on links inside expandable text and on the name
 * and site spans built in makeUserClickable.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {
    private Context context;
    FeedListingTypes feedComingFrom;
    Picasso picasso;
    private final String siteId;
    private final List<ListOfItem> listLatest;
    FeedListener parentfragment;

    /**
     * Optional callback. The vote button only reports a vote when parentfragment also implements
     * this.
     */
    interface FeedPollVote {
        void updateVote(String feedId, String answerId);
    }

    /**
     * Callbacks to the hosting screen. Positions passed here are adapter positions into
     * listLatest.
     */
    public interface FeedListener {
        void deleteFeedItem(int position, String feedId);

        void externalLinkApi(int position, String feedId, String url);

        void feedItemFavoriteClick(int position, String feedId, boolean isFavorite);

        void feedItemLikeClick(int position, String contentId, String feedId, boolean isLiked);

        void handleLinkClick(String url, int position);

        void hideKeyBoard();

        void redirecToReply(ListOfItem item, boolean openKeyboard);

        void retryFailedComment(int position, String feedId);

        void retryFailedComment(List<MediaFileItems> mediaFiles, int position, String feedId);

        void shareCampaignClicked(Campaign campaign, int position);
    }

    private void handleSharedPostClick(int position) {
        Link link = listLatest.get(position).getLink();
        if (link != null) {
            try {
                // screenName follows siteId, while the analytics source follows feedComingFrom.
                // The two checks are independent.
                String screenName = "site_feed";
                if (feedComingFrom == FeedListingTypes.SITE) {
                    FireBaseAnalytics.getInstance()
                            .setEvent_content_referral(link.getId(), link.getType(), "site_feed", "feed_post");
                } else {
                    FireBaseAnalytics.getInstance()
                            .setEvent_content_referral(link.getId(), link.getType(), "home_feed", "feed_post");
                }
                if (!MyUtility.isValidString(siteId)) {
                    screenName = "home_feed";
                }
                // Type matching is case-insensitive. Types not listed here open nothing.
                if (link.getType().equalsIgnoreCase("Event")) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "EventDetail").putExtra("showApprovreject", false)
                            .putExtra("title", link.getTitle()).putExtra("contentId", link.getId())
                            .putExtra("screenName", screenName));
                } else if (link.getType().equalsIgnoreCase("Album")) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false)
                            .putExtra("title", link.getTitle()).putExtra("mediaId", "")
                            .putExtra("contentId", link.getId()).putExtra("screenName", screenName));
                } else if (link.getType().equalsIgnoreCase("Page")) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false)
                            .putExtra("title", link.getTitle()).putExtra("contentId", link.getId()));
                } else if (link.getType().equalsIgnoreCase("blog_post") || link.getType().equalsIgnoreCase("BlogPost")) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail").putExtra("title", link.getTitle())
                            .putExtra("contentId", link.getId()).putExtra("screenName", screenName));
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                BugFenderUtil.logErrorModule(e);
                e.printStackTrace();
            }
        }
    }

    private void handleSiteClick(int position) {
        Site site = listLatest.get(position).getSite();
        // A missing site or invalid id does nothing, so no detail screen opens without a group id.
        if (site != null && MyUtility.isValidString(site.getId())) {
            context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                    .putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", site.getId())
                    .putExtra("title", site.getName())
                    .putExtra("site_source", feedComingFrom == FeedListingTypes.SITE ? "site_dashbaord" : "home_feed")
                    .putExtra("landTo", "0"));
        }
    }

    private void loadSharedPostImage(int resId, String url, Feed_ViewHolderType_Event viewholder) {
        if (MyUtility.isValidString(url)) {
            // Visibility is reset before loading, because a recycled holder may still show the
            // placeholder from an earlier row.
            viewholder.ivSharedPost.setVisibility(View.VISIBLE);
            viewholder.ivSharedPost_placeholder.setVisibility(View.GONE);
            // Picasso loads asynchronously. The callback may run after the holder has been rebound
            // to another row.
            picasso.load(url).transform(MyUtility.getTransformation(context)).fit().centerCrop()
                    .into(viewholder.ivSharedPost, new Callback() {
                @Override
                public void onError(Exception e) {
                    // Fall back to the placeholder when the image can't be loaded
                    viewholder.ivSharedPost.setVisibility(View.GONE);
                    viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                    // resId is the fallback background for the type, used both on load failure and
                    // when there is no URL.
                    viewholder.ivSharedPost_placeholder.setBackgroundResource(resId);
                }

                @Override
                public void onSuccess() {
                }
            });
        } else {
            viewholder.ivSharedPost.setVisibility(View.GONE);
            viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
            viewholder.ivSharedPost_placeholder.setBackgroundResource(resId);
        }
    }

    // Makes the author names (up to three) and the site name inside the heading text clickable
    private Spannable makeUserClickable(int authorCount, Site site, List<AuthoredBy> authors, String text,
            TextViewWithImages textView) {
        // Spans are placed at the first occurrence of each name in the text. If two authors share
        // a name, or a name also appears earlier in the text, the span lands on that first
        // occurrence.
        SpannableString spannable = new SpannableString(text);
        // Only 2 and 3 get extra spans. Every other count, including values above 3, marks just
        // the first author. At least one author must be present.
        if (authorCount == 2) {
            SharedPost firstPost = SharedPostUtility.setProfileSpan(authors.get(0).getUserId());
            SharedPost secondPost = SharedPostUtility.setProfileSpan(authors.get(1).getUserId());
            int colorRes = R.color.black_90;
            SharedPostSpan firstSpan = new SharedPostSpan(firstPost, this, ContextCompat.getColor(context, colorRes));
            SharedPostSpan secondSpan = new SharedPostSpan(secondPost, this, ContextCompat.getColor(context, colorRes));
            SharedPostUtility.setSharedPost(firstSpan, spannable, text.indexOf(authors.get(0).getName()),
                    text.indexOf(authors.get(0).getName()) + authors.get(0).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(secondSpan, spannable, text.indexOf(authors.get(1).getName()),
                    text.indexOf(authors.get(1).getName()) + authors.get(1).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        } else if (authorCount == 3) {
            SharedPost firstPost = SharedPostUtility.setProfileSpan(authors.get(0).getUserId());
            SharedPost secondPost = SharedPostUtility.setProfileSpan(authors.get(1).getUserId());
            SharedPost thirdPost = SharedPostUtility.setProfileSpan(authors.get(2).getUserId());
            int colorRes = R.color.black_90;
            SharedPostSpan firstSpan = new SharedPostSpan(firstPost, this, ContextCompat.getColor(context, colorRes));
            SharedPostSpan secondSpan = new SharedPostSpan(secondPost, this, ContextCompat.getColor(context, colorRes));
            SharedPostSpan thirdSpan = new SharedPostSpan(thirdPost, this, ContextCompat.getColor(context, colorRes));
            SharedPostUtility.setSharedPost(firstSpan, spannable, text.indexOf(authors.get(0).getName()),
                    text.indexOf(authors.get(0).getName()) + authors.get(0).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(secondSpan, spannable, text.indexOf(authors.get(1).getName()),
                    text.indexOf(authors.get(1).getName()) + authors.get(1).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            SharedPostUtility.setSharedPost(thirdSpan, spannable, text.indexOf(authors.get(2).getName()),
                    text.indexOf(authors.get(2).getName()) + authors.get(2).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        } else {
            SharedPost firstPost = SharedPostUtility.setProfileSpan(authors.get(0).getUserId());
            int colorRes = R.color.black_90;
            SharedPostUtility.setSharedPost(
                    new SharedPostSpan(firstPost, this, ContextCompat.getColor(context, colorRes)), spannable,
                    text.indexOf(authors.get(0).getName()),
                    text.indexOf(authors.get(0).getName()) + authors.get(0).getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        }
        // The site span is added after the author spans, on the first occurrence of the site name.
        if (site != null) {
            SharedPost sitePost = SharedPostUtility.setSiteSpan(site.getName(), site.getSiteId());
            int colorRes = R.color.black_90;
            SharedPostUtility.setSharedPost(
                    new SharedPostSpan(sitePost, this, ContextCompat.getColor(context, colorRes)), spannable,
                    text.indexOf(site.getName()), text.indexOf(site.getName()) + site.getName().length(),
                    ContextCompat.getColor(context, colorRes),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        }
        textView.setText(spannable);
        // Without a LinkMovementMethod the TextView does not deliver taps to clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The heading suffix is appended for screen readers after the spanned text.
        textView.setContentDescription(textView.getText() + context.getString(R.string.accessibility_heading));
        return spannable;
    }

    private void openLinkInBrowser(String url) {
        // A null or empty URL is ignored and opens nothing.
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    private void redirecToReply(ListOfItem item, boolean openKeyboard) {
        // The reply action is logged before control passes to the host.
        FireBaseAnalytics.getInstance().setEvent_feed_reply_action(item.getId(), feedComingFrom);
        parentfragment.redirecToReply(item, openKeyboard);
    }

    private void registerImageClick(ImageView view, int position, List<ListOfFile> imagesList) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The full image list is passed as JSON, and position selects the image to show
                // first.
                context.startActivity(new Intent(context, AlbumViewerActivity.class)
                        .putExtra("IS_SCREEN_FEED_REPLY", true)
                        .putExtra("myjsons", new Gson().toJson(imagesList))
                        .putExtra("comingFrom", MyUtility.feedSourceType(feedComingFrom))
                        .putExtra("position", position));
            }
        });
    }

    // Shows the poll results: each answer with its progress bar, vote count and percentage
    private void renderVotedView(LinearLayout container, ListOfItem item) {
        Poll poll = item.getPoll();
        // Clear first, because a recycled row may still hold the voting view or an older result
        // list.
        container.removeAllViews();
        LinearLayout answersLayout = new LinearLayout(context);
        answersLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int margin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        params.setMargins(margin, margin, margin, 0);
        answersLayout.setLayoutParams(params);
        container.addView(answersLayout, params);
        for (ListOfAnswer answer : poll.getListOfAnswers()) {
            CustomTextView_Semibold titleView = new CustomTextView_Semibold(context);
            answersLayout.addView(titleView);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            titleView.setText(answer.getTitle());
            ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.getIndeterminateDrawable()
                    .setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
            progressBar.setProgressTintList(ColorStateList.valueOf(SharedPreferencesManager.getBrandColor()));
            // The fraction is truncated. With the ProgressBar default maximum of 100, the value
            // maps directly to a percentage.
            progressBar.setProgress((int) answer.getPercentage());
            // This makes the horizontal bar thicker without changing its layout height.
            progressBar.setScaleY(1.5F);
            answersLayout.addView(progressBar);
            CustomTextView_Regular countView = new CustomTextView_Regular(context);
            LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            countParams.setMargins(0, 0, 0, 10);
            countView.setLayoutParams(countParams);
            answersLayout.addView(countView);
            countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            countView.setTextColor(ContextCompat.getColor(context, R.color.black_60));
            // The singular label is used only for a count of exactly 1. Zero gets the plural
            // label, for example "0 votes".
            countView.setText((answer.getVoteCount().intValue() <= 1 && answer.getVoteCount().intValue() != 0
                    ? answer.getVoteCount() + " "
                    + context.getResources().getString(R.string.common_feed_vote_singular)
                    : answer.getVoteCount() + " "
                    + context.getResources().getString(R.string.common_feed_vote_plural))
                    + " (" + new DecimalFormat("##.##").format(answer.getPercentage()) + "%)");
        }
        View divider = new View(context);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.line_height));
        dividerParams.setMargins(0, margin, 0, 0);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(context.getResources().getColor(R.color.systemgrey5));
        container.addView(divider);
    }

    // Shows the poll answers as radio buttons with a vote button below them
    private void renderVotingView(LinearLayout container, ListOfItem listofItem) {
        Poll poll = listofItem.getPoll();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int margin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        params.setMargins(margin, margin, margin, 0);
        // Clear first, because rebinding a recycled row would otherwise stack a second set of
        // answers.
        container.removeAllViews();
        RadioGroup group = new RadioGroup(context);
        container.addView(group, params);
        // Inflating with container as root attaches the vote layout to container and returns
        // container. The lookups below therefore search the whole container. The vote layout is
        // added after the RadioGroup, so it sits below the answers.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.sf_poll_vote_layout, container);
        TextView btnVote = (TextView) view.findViewById(R.id.tvtVoteButtom);
        ((TextView) view.findViewById(R.id.tvVoteCount))
                .setText(poll.getTotalVotes().intValue() <= 1 && poll.getTotalVotes().intValue() != 0
                ? poll.getTotalVotes() + " "
                + context.getResources().getString(R.string.common_feed_vote_singular)
                : poll.getTotalVotes() + " "
                + context.getResources().getString(R.string.common_feed_vote_plural));
        // The vote button looks active only when an answer is already selected. Otherwise it uses
        // the 80 brand colour until a radio button is checked.
        if (poll.getSelectedPollPosition() > -1) {
            btnVote.setTextColor(SharedPreferencesManager.getBrandColor());
            btnVote.setBackground(getGradient(true));
        } else {
            btnVote.setBackground(getGradient(false));
            btnVote.setTextColor(SharedPreferencesManager.get80BrandColor());
        }
        int buttonId = 0;
        for (ListOfAnswer answer : poll.getListOfAnswers()) {
            RadioButton button = new RadioButton(context);
            createRadioButtonSelector(button);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.setMargins(0, 10, 0, 0);
            button.setLayoutParams(buttonParams);
            button.setPadding(30, 30, 30, 30);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            // The button id is the answer's index in the poll
            button.setId(buttonId);
            button.setBackgroundResource(R.drawable.poll_background);
            button.setText(answer.getTitle());
            group.addView(button);
            buttonId++;
        }
        if (poll.getSelectedPollPosition() > -1) {
            // This restores the earlier selection when the row is rebound. It works because the
            // radio button ids equal the answer indices.
            group.check(poll.getSelectedPollPosition());
        }
        btnVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                if (MyUtility.hasActiveInternetConnection(context)) {
                    FireBaseAnalytics.getInstance().sendPollTappedEvent();
                    int selectedPollPosition = poll.getSelectedPollPosition();
                    if (selectedPollPosition > -1) {
                        // Update the counts locally before reporting the vote
                        poll.setHasVoted(Boolean.TRUE);
                        // This fetches the answer the user checked. The -1 "nothing selected"
                        // value is filtered out above.
                        ListOfAnswer selectedAnswer = poll.getListOfAnswers().get(selectedPollPosition);
                        selectedAnswer.setVoteCount(selectedAnswer.getVoteCount().intValue() + 1);
                        poll.setTotalVotes(poll.getTotalVotes().intValue() + 1);
                        for (ListOfAnswer answer : poll.getListOfAnswers()) {
                            // Integer division truncates, so the result is a whole percentage. For
                            // example, 1 vote of 3 gives 33, not 33.33. The total was already
                            // incremented, so the divisor is at least 1.
                            answer.setPercentage(answer.getVoteCount().intValue() * 100
                                    / poll.getTotalVotes().intValue());
                        }
                        // This rebinds every row so the poll redraws with the updated counts and
                        // hasVoted flag. The vote is reported to the host only after that.
                        notifyDataSetChanged();
                        if (parentfragment != null && parentfragment instanceof FeedPollVote) {
                            ((FeedPollVote) parentfragment).updateVote(listofItem.getId(),
                                    poll.getListOfAnswers().get(selectedPollPosition).getId());
                        }
                    }
                } else if (context instanceof NetworkActivity) {
                    ((NetworkActivity) context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        });
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any check makes the vote button look active and records the chosen index for the
                // vote handler.
                btnVote.setTextColor(SharedPreferencesManager.getBrandColor());
                btnVote.setBackground(getGradient(true));
                poll.setSelectedPollPosition(checkedId);
            }
        });
    }

    private void retryFailedComment(int position) {
        retryFailedComment(context, position);
    }

    private void shareCampaignClicked(Campaign campaign, int position) {
        parentfragment.shareCampaignClicked(campaign, position);
    }
}
