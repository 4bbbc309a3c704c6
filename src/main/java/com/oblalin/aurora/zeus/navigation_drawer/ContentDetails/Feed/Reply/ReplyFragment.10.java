package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.utils.spans.SharedPostUtility;
import com.oblalin.aurora.zeus.viewmodels.MentionsViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyLikeFavoriteViewModel;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.oblalin.aurora.commons.utils.FontCache;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {


    WeakReference<View> rootView;
    Context context;

    View contentdetailNotificationLayout;
    TextView snackbarTextView;

    ArrayList<ListOfRecentComment> listFeed;
    RecyclerView mentionRecyclerView;
    private String mentionString, topicMentionString;
    NestedScrollView nestedscrollView;
    private MentionsViewModel mentionsViewModel;
    private ReplyLikeFavoriteViewModel replyLikeFavoriteViewModel;
    private NoMatchingSuggestionHolder noMatchingSuggestionHolder;
    boolean isMentionComplete, isComingFromNotification;
    Observer<HashTopicMention> observerHashMentionData;
    Observer<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> observerMentionData, cachedTopicsListObserver;
    ProgressBar progress_showMoreReplies;
    String commingFrom;


    private int selectedUserMentionPosition;
    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;

    /**
     * Site-name mentions come from the cached list. Typed queries hit the server only while no
     * mention is being completed and the no-suggestion holder allows it. Each request asks for at
     * most 10 results, and the results arrive through observerMentionData, scoped to this
     * fragment's lifecycle.
     */
    @Override
    public void getMentionedData(String s, boolean isFromSiteName) {
        mentionString = s;
        if (isFromSiteName) {
            getMentionDataFromCache();
        } else {
            if (!isMentionComplete) {
                String suggestion = noMatchingSuggestionHolder.getPeopleOrSiteNoSuggestionsString();
                if (noMatchingSuggestionHolder.isToLoadSuggestion(s, suggestion)) {
                    mentionsViewModel.getPeopleSiteMention(s, 10).observe(this, observerMentionData);
                }
            }
        }
    }

    /**
     * Same flow as getMentionedData, but for topics. Typed queries are limited to 10 results and
     * delivered to observerHashMentionData.
     */
    @Override
    public void getMentionedTopic(String s, boolean isFromSiteName) {
        topicMentionString = s;
        if (isFromSiteName) {
            getMentionedTopicFromCached();
        } else {
            if (!isMentionComplete) {
                String suggestion = noMatchingSuggestionHolder.getTopicNoSuggestionString();
                if (noMatchingSuggestionHolder.isToLoadSuggestion(s, suggestion)) {
                    mentionsViewModel.getTopicsMentioned(s, 10).observe(this, observerHashMentionData);
                }
            }
        }
    }

    /**
     * Cached topics are sent to cachedTopicsListObserver, not to the server-query observer.
     */
    public void getMentionedTopicFromCached() {
        mentionsViewModel.loadTopicListFromCache().observe(this, cachedTopicsListObserver);
    }

    /**
     * Returns true only when the most recently added fragment is visible and its class name
     * contains this fragment's class name. Any exception is logged and counts as not visible.
     */
    public boolean getVisibleFragment() {

        try {
            List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();

            if (fragmentList != null && fragmentList.size() > 0) {

                // The last element of getFragments() is treated as the top fragment.
                if (fragmentList.get(fragmentList.size() - 1) != null && fragmentList.get(fragmentList.size() - 1).isVisible() && fragmentList.get(fragmentList.size() - 1).getClass().getName().contains(this.getClass().getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        return false;
    }

    public void handleAddedSite(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {
        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());

        SharedPost sitePost = SharedPostUtility.setSiteSpan(content.getCreatedSite().getName(), content.getCreatedSite().getId());
        SharedPostSpan profileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));
        SharedPostSpan siteSpan = (new SharedPostSpan(sitePost, this, context.getResources().getColor(R.color.black_90)));
        // The author's name leads the text, so its span is 0 to name length. The site span is
        // found with indexOf, which returns the first match of the site name.
        String textString = (content.getAuthoredBy().getName()) + getString(R.string.feed_added_site, content.getCreatedSite().getName());

        SpannableString stringToConcat = new SpannableString(textString);
        SharedPostUtility.setSharedPost(profileSpan, stringToConcat, 0, content.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(siteSpan, stringToConcat, textString.indexOf(content.getCreatedSite().getName()), textString.indexOf(content.getCreatedSite().getName()) + content.getCreatedSite().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        contentTextView.setText(stringToConcat);
        // LinkMovementMethod is needed for taps on the spans to reach the span click callbacks.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void handleAuthor(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {
        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());
        SharedPostSpan profileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));
        SpannableString stringToConcat = new SpannableString((content.getAuthoredBy().getName()));
        SharedPostUtility.setSharedPost(profileSpan, stringToConcat, 0, content.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * -2 is the same position marker handleLinkClick uses for the top comment.
     */
    public void handleCommentClick(String link) {
        handleNavigationForClickedLinks(commentObject, link, -2);
    }

    @Override
    public void handleLinkClick(String link, int position) {
        // Links whose text is "dummyUrl" are ignored. Position -1 stands for the user picked in
        // the mention list, and -2 for the top comment itself rather than an entry in listFeed.
        if (!(MyUtility.isValidString(link) && link.equalsIgnoreCase("dummyUrl"))) {
            if (position == -1) {
                position = selectedUserMentionPosition;
            }
            if (position == -2) {

                handleCommentClick(link);
            } else {
                // Any other position must index into listFeed; out-of-range or negative values are
                // dropped without navigating.
                if (listFeed != null && position >= 0 && listFeed.size() > position) {
                    handleNavigationForClickedLinks(listFeed.get(position), link, position);
                }
            }

        }
    }

    public void handlePageDetailShare(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {
        SharedPost postDetailPost = SharedPostUtility.setPageDetailSpan(content.getPostedOn().getTitle(), content.getPostedOn().getId(), content.getPostedOn().getType(), content.getPostedOn().getUrl(), content.getPostedOn().getSiteId());
        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());
        SharedPostSpan profileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));
        SharedPostSpan postDetailSpan = (new SharedPostSpan(postDetailPost, this, context.getResources().getColor(R.color.black_90)));
        // The title span is found with indexOf, so it lands on the first place the title text
        // appears in the combined string.
        String textString = (content.getAuthoredBy().getName()) + (context.getString(R.string.feed_posted_on, content.getPostedOn().getTitle()));

        SpannableString stringToConcat = new SpannableString(textString);
        SharedPostUtility.setSharedPost(profileSpan, stringToConcat, 0, content.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(postDetailSpan, stringToConcat, textString.indexOf(content.getPostedOn().getTitle()), textString.indexOf(content.getPostedOn().getTitle()) + content.getPostedOn().getTitle().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void handlePostShare(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {

        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());
        SharedPost originalProfilePost = SharedPostUtility.setProfileSpan(content.getOriginalPost().getAuthoredBy().getUserId());
        SharedPost originalPost = SharedPostUtility.setPostSpan(content.getOriginalPost().getId());
        SharedPostSpan originalContentProfileSpan = (new SharedPostSpan(originalProfilePost, this, context.getResources().getColor(R.color.black_90)));
        String ownName = (content.getAuthoredBy().getName());
        String originName = (content.getOriginalPost().getAuthoredBy().getName());
        SharedPostSpan originalContentSpan = (new SharedPostSpan(originalPost, this, context.getResources().getColor(R.color.black_90)));
        SharedPostSpan profileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));

        // The sharer's name is placed first, so the sharer span is always 0 to ownName.length().
        String textString = ownName + (context.getString(R.string.feed_shared_post, originName));

        // When the sharer and the original author have the same name, the first match at index 0
        // is the sharer's own name. Searching again from index 1 moves the original author's span
        // to the next occurrence. For example, with both names "Ann", indexOf gives 0 and the span
        // would sit on the sharer.
        int nameStartIndex = textString.indexOf(originName);
        if (ownName.equals(originName)) {
            nameStartIndex = textString.indexOf(originName, 1);
        }
        Spannable stringToConcat = new SpannableString(textString);
        SharedPostUtility.setSharedPost(profileSpan, stringToConcat, 0, ownName.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(originalContentProfileSpan, stringToConcat, nameStartIndex, nameStartIndex + originName.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        // This span starts at the original author's name and runs to the end of the text, so it
        // overlaps the author span. A tap there can reach either the profile or the post.
        SharedPostUtility.setSharedPost(originalContentSpan, stringToConcat, nameStartIndex, stringToConcat.length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void handleSharedWithPeople(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {
        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());
        SharedPost addressedToProfilePost = SharedPostUtility.setProfileSpan(content.getAddressedTo().getId());

        SharedPostSpan originalContentProfileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));
        SharedPostSpan addressedToSpan = (new SharedPostSpan(addressedToProfilePost, this, context.getResources().getColor(R.color.black_90)));
        // The recipient span uses the first match of the recipient's name in the combined string.
        String textString = (content.getAuthoredBy().getName()) + context.getString(R.string.feed_to_person, content.getAddressedTo().getName());

        SpannableString stringToConcat = new SpannableString(textString);
        SharedPostUtility.setSharedPost(originalContentProfileSpan, stringToConcat, 0, content.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(addressedToSpan, stringToConcat, textString.indexOf(content.getAddressedTo().getName()), textString.indexOf(content.getAddressedTo().getName()) + content.getAddressedTo().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void handleSiteShare(com.oblalin.aurora.zeus.model.feed.ListOfItem content, TextView contentTextView) {
        SharedPost profilePost = SharedPostUtility.setProfileSpan(content.getAuthoredBy().getUserId());

        SharedPost sitePost = SharedPostUtility.setSiteSpan(content.getSite().getName(), content.getSite().getId());
        SharedPostSpan profileSpan = (new SharedPostSpan(profilePost, this, context.getResources().getColor(R.color.black_90)));
        SharedPostSpan siteSpan = (new SharedPostSpan(sitePost, this, context.getResources().getColor(R.color.black_90)));
        // The site span uses the first match of the site name in the combined string.
        String textString = (content.getAuthoredBy().getName()) + (context.getString(R.string.feed_posted_in_site, content.getSite().getName()));

        SpannableString stringToConcat = new SpannableString(textString);
        SharedPostUtility.setSharedPost(profileSpan, stringToConcat, 0, content.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        SharedPostUtility.setSharedPost(siteSpan, stringToConcat, textString.indexOf(content.getSite().getName()), textString.indexOf(content.getSite().getName()) + content.getSite().getName().length(), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

        contentTextView.setText(stringToConcat);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * commingFrom must be non-null whenever isComingFromNotification is true, or this throws. The
     * notification header comes back only for a notification entry not opened from the home feed,
     * and only when the post has a title.
     */
    @Override
    public void hideMentionLayout() {

        if (isComingFromNotification && !commingFrom.equalsIgnoreCase("homefeed")) {
            if (commentObject != null && commentObject.getPostedOn() != null && commentObject.getPostedOn().getTitle() != null)
                contentdetailNotificationLayout.setVisibility(View.VISIBLE);

        }

        showFilesLayout();
        mentionRecyclerView.setVisibility(View.GONE);
        nestedscrollView.setVisibility(View.VISIBLE);
        // Clearing the flag lets the next typed mention query reach the server again.
        isMentionComplete = false;
    }

    public void hideSnackBar() {
        snackbarTextView.setVisibility(View.GONE);
    }

    /**
     * The margin is in dp and is converted to pixels. The scroll view's layout params are replaced
     * outright with MATCH_PARENT in both directions and only a bottom margin.
     */
    @Override
    public void increaseBottomMargin(int margin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, MyUtility.convertDpToPixel(margin, getActivity()));

        nestedscrollView.setLayoutParams(params);

    }

    /**
     * Requires rootView to still reference the inflated view. The spinner is tinted in every tint
     * slot with the brand color and runs indeterminate.
     */
    public void initProgressLoadMore() {
        progress_showMoreReplies = rootView.get().findViewById(R.id.progress_showMoreReplies);

        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        progress_showMoreReplies.setProgressTintList(colorStateList);
        progress_showMoreReplies.setBackgroundTintList(colorStateList);
        progress_showMoreReplies.setIndeterminateTintList(colorStateList);
        progress_showMoreReplies.setIndeterminate(true);
    }

    /**
     * The like state is updated on screen before the request is sent. The executing flag is set on
     * commentObject so the in-flight call can be tracked; commentObject must be non-null here.
     */
    public void likeApifeedContent(ImageView imageView, TextView textView, String replyId, String eventId, boolean isLiked) {

        FireBaseAnalytics.getInstance().setEvent_feed_like(eventId, isLiked, FeedListingTypes.REPLY);

        updateLikeUnlike(isLiked);
        commentObject.setLikeUnlikeApiCallExecuting(true);
        replyLikeFavoriteViewModel.likeReply(eventId, isLiked, replyId);
    }

    /**
     * position is passed through so the view model can report which adapter item changed.
     */
    public void likeReplyAdapterItem(int position, String replyId, String eventId, boolean isFavourite, String type) {
        replyLikeFavoriteViewModel.likeReplyAdapter(replyId, eventId, isFavourite, type, position);
    }

    /**
     * Results that arrive after the fragment has been detached are dropped, because the handler
     * would need an attached activity and context.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isAdded()) {
            onActivityResults(requestCode, resultCode, data);
        }

    }


}
