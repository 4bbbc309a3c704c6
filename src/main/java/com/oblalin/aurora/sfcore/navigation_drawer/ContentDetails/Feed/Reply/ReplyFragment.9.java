package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.Model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.Model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.sfcore.bus.event.FeedObjectEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedDeleteUpdate;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedObjectUpdate;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.FilesCategoryListing;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.InternalLinkHandlerUtility;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostUtility;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.sfcore.viewmodels.MentionsViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyAddPostViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyLikeFavoriteViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyViewModel;
import com.oblalin.aurora.sfcore.views.ObservableWebView;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.oblalin.aurora.commons.utils.FontCache;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack,
        ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil,
        UploadMediaState, FeedPostOptionAction {
	ArrayList<ListOfRecentComment> listFeed;
	WeakReference<View> rootView;
	ImageButton postButtonTextView;
	ProgressBar progress_showMoreReplies;
	TextView likeCount;
	private boolean isFirstTwentyFiveRecordsLoaded;
	private String mentionString, topicMentionString;
	Context context;
	ReplyAdapter repliesAdapter;
	PostMentionTopicEditText postCommentEditText;
	private ObservableWebView wbPlaceHolderForJavaScriptEvaluation;
	private int selectedUserMentionPosition;
	private ReplyViewModel replyViewModel;
	private com.oblalin.aurora.sfcore.viewmodels.reply.viewmodel.ReplyViewModel replyViewModelKotlin;
	private ReplyAddPostViewModel replyAddPostViewModel;
	private ReplyLikeFavoriteViewModel replyLikeFavoriteViewModel;
	private MentionsViewModel mentionsViewModel;
	private FeedLinkViewModel feedLinkViewModel;
	private NoMatchingSuggestionHolder noMatchingSuggestionHolder;
	LinearLayout attachedfilesLinearLayout, photosLayout;
	ArrayList<ImageAttachment> imageAttachments;
	boolean reloadInitating;

	List<AuthoredBy> userMentionedList;
	List<MediaFileItems> attachedImagesFiles;
	boolean isLoadingApi, isComingFromFavorite;
	boolean isMentionComplete;
	com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
	ExternalLink externalLink;
	ImageView likeImage;
	String feedElementId, feedId, postType, commingFrom;
	RecyclerViewDataAdapter imagesAdapter;
	public List<ListOfItem> attachedFiles;
	Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>> observerMentionData;
	Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>> cachedMentionListObserver;
	Observer<HashTopicMention> observerHashMentionData;
	Observer<ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem>> cachedTopicsListObserver;

	boolean isComingFromNotification;

	private void updateLikeUnlike(boolean isLiked) {
		if (context != null) {
			int likeCounts = 0;
			if (isLiked) {
				likeImage.setTag("likedAdded");
				likeCounts = getLikeCount(likeCount, true);
				MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
				likeImage.setImageResource(R.drawable.content_liked);
				commentObject.setIsLiked(true);
			} else {
				likeImage.setTag("likedempty");
				likeCounts = getLikeCount(likeCount, false);
				likeImage.setImageResource(R.drawable.content_like);
				MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
				commentObject.setIsLiked(false);
			}
			if (likeCounts > 0) {
				likeCount.setText("" + likeCounts);
				likeCount.setVisibility(View.VISIBLE);
				likeCount.setContentDescription(getString(R.string.accessibility_like_count, String.valueOf(likeCounts)));
			} else {
				likeCount.setText("" + likeCounts);
				likeCount.setVisibility(View.GONE);
				likeCount.setContentDescription("");
			}
			commentObject.setLikeCount(likeCounts);
			updateObjectEvent(commentObject);
		}
	}

	private void updateObjectEvent(com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject) {
		FeedObjectEvent feedObjectEvent = new FeedObjectEvent();
		feedObjectEvent.setId(feedId);
		commentObject.setExternalLink(externalLink);
		if (commentObject.getPostedOn() != null && MyUtility.isValidString(commentObject.getPostedOn().getId())) {
			feedObjectEvent.setContentId(commentObject.getPostedOn().getId());
		}
		if (postType.equalsIgnoreCase("contentItem")) {
			commentObject.setPostType(postType);
		}
		feedObjectEvent.setListOfItem(commentObject);
		FeedObjectUpdate.getBusInstance().sendEvent(feedObjectEvent);
	}

	private void updateProgressFinished(final int position, final ImageAttachment imageAttachment) {
		int delay = 1000; // delay for 1 sec.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				if (position < imageAttachments.size()) {
					imageAttachment.setUploaded(true);
					imageAttachments.set(position, imageAttachment);
					imagesAdapter.notifyDataSetChanged();
				}
			}
		}, delay);
	}

	public void addPostComment(String comment, boolean ispostGoingToProcess, final int requestCode) {
		Random rand = new Random();
		int finalN = rand.nextInt(9999) + 1;


		if (!ispostGoingToProcess) {
			addPostOnClick(comment, finalN);
		}

		replyAddPostViewModel.writePostReply(comment, userMentionedList, feedElementId, attachedImagesFiles, finalN);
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
		int previousLoadedData = 3;
		if (isComingFromNotification && !isFirstTwentyFiveRecordsLoaded && !reloadInitating) {
			previousLoadedData = 25;
		} else {
			if (listFeed != null && listFeed.size() >= 3) {
				previousLoadedData = 10;
			}
		}
		replyViewModel.getFeedList(true, true, feedId, previousLoadedData);
	}

	public void checkFeedDelete() {
		if (isComingFromFavorite) {
			if (!commentObject.getIsFavorited()) {
				FeedDeleteUpdate.getBusInstance().sendEvent(new Pair<>(commentObject.getId(), false));
			}
		}
	}

	@Override
	public void clickedLink(String url, int position) {
		if (commentObject.getExternalLink() != null && commentObject.getExternalLink().getType().equalsIgnoreCase("video") && url.equalsIgnoreCase(commentObject.getExternalLink().getUrl())) {
			sendToVideoActivity(commentObject.getExternalLink());
		} else {
			handleLinkClick(url, position);
		}
	}

	public void createRadioButtonSelector(RadioButton button) {
		LayerDrawable selectedDr
				= (LayerDrawable) context.getResources().getDrawable(R.drawable.radio_button_selected);
		GradientDrawable circlegd = (GradientDrawable) selectedDr.findDrawableByLayerId(R.id.circle);
		circlegd.setColor(SharedPreferencesManager.getBrandColor());

		StateListDrawable stateButtonDrawable = new StateListDrawable();
		stateButtonDrawable.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_focused}, context.getResources().getDrawable(R.drawable.radio_button_unselected));
		stateButtonDrawable.addState(new int[]{-android.R.attr.state_checked, -android.R.attr.state_focused}, context.getResources().getDrawable(R.drawable.radio_button_unselected));
		stateButtonDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_focused}, selectedDr);
		stateButtonDrawable.addState(new int[]{android.R.attr.state_checked, -android.R.attr.state_focused}, selectedDr);

		button.setButtonDrawable(stateButtonDrawable);
	}


	@Override
	public void deleteFeed(int position) {
		if (MyUtility.isValidString(commentObject.getId())) {
			sendMixPanelEvent(MixPanelEvents.postDelete, commingFrom.equalsIgnoreCase("contentFeed") ? "comment" : "post", commentObject.getId());
			replyViewModel.deleteFeedItem(commentObject.getId());
			FeedDeleteUpdate.getBusInstance().sendEvent(new Pair<>(commentObject.getId(), true));
			backPress();
		}
	}


	public void deleteFeedItem(final int position, final String replyId) {
		sendMixPanelEvent(MixPanelEvents.postDelete, "reply", replyId);
		replyViewModelKotlin.deleteReplyItem(replyId, position);
		if (commentObject.getRecentComments().getListOfRecentComments().size() > position) {
			commentObject.getRecentComments().getListOfRecentComments().remove(position);
		}
		commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal() -1);
		updateObjectEvent(commentObject);
		listFeed.remove(position);
		updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());
		repliesAdapter.notifyDataSetChanged();
		if (commentObject.getRecentComments().getListOfRecentComments().size() == 0 && commentObject.getRecentComments().getTotal() > 0) {
			progress_showMoreReplies.setVisibility(View.VISIBLE);
			checkApiExecute();
		}
	}

	public void evaluateJavaScript(String url) {
		String baseUrl = SharedPreferencesManager.getBaseUrl();
		baseUrl = baseUrl.replaceAll("(^https?://)", "");
		baseUrl = baseUrl.replaceAll("/$", "");
		wbPlaceHolderForJavaScriptEvaluation.evaluateJavascript("window.simpplrConvertHrefToJson('" + url + "', ' ', '" + baseUrl + "');",
				new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						InternalLinkHandlerUtility.internalLinkClickHandling(s, getActivity(), false);
					}
				});
	}

	public void externalLinkApi(int position, String url, String sharedObject) {
		feedLinkViewModel.fetchUrlDataEmbedly(position, url, sharedObject);
	}

	public void favoriteApifeedContent(int position, ImageView img, String feedId, boolean isFavorite) {
		FireBaseAnalytics.getInstance().setEvent_feed_item_favorite(feedId, isFavorite, FeedListingTypes.REPLY);
		updateFavoriteItem(isFavorite);
		replyLikeFavoriteViewModel.favoriteReply(feedId, isFavorite);
	}

	@Override
	public void favoriteUnFavoriteFeed(int position) {
		handleFavoriteClick(position);
	}

	public void fileNotSupported() {
		Toast.makeText(getActivity(), getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show();
	}

	public void getMentionDataFromCache() {
		mentionsViewModel.loadMentionListFromCache().observe(this, cachedMentionListObserver);
	}

	@Override
	public void getMentionedData(String mentionString, boolean isComingFromCache) {
		this.mentionString = mentionString;
		if (isComingFromCache) {
			getMentionDataFromCache();
		} else {
			if (!isMentionComplete) {
				String nomatchFound = noMatchingSuggestionHolder.getPeopleOrSiteNoSuggestionsString();
				if (noMatchingSuggestionHolder.isToLoadSuggestion(mentionString, nomatchFound)) {
					mentionsViewModel.getPeopleSiteMention(mentionString, 10).observe(this, observerMentionData);
				}
			}
		}
	}

	@Override
	public void getMentionedTopic(String topicMentionString, boolean isComingFromCache) {
		this.topicMentionString = topicMentionString;
		if (isComingFromCache) {
			getMentionedTopicFromCached();
		} else {
			if (!isMentionComplete) {
				String nomatchFound = noMatchingSuggestionHolder.getTopicNoSuggestionString();
				if (noMatchingSuggestionHolder.isToLoadSuggestion(topicMentionString, nomatchFound)) {
					mentionsViewModel.getTopicsMentioned(topicMentionString, 10).observe(this, observerHashMentionData);
				}
			}
		}
	}

	public void getMentionedTopicFromCached() {
		mentionsViewModel.loadTopicListFromCache().observe(this, cachedTopicsListObserver);
	}

	public boolean getVisibleFragment() {
		try {
			List<Fragment> fragmentList = getActivity().getSupportFragmentManager()
					.getFragments();
			if (fragmentList != null && fragmentList.size() > 0
					&& fragmentList.get(fragmentList.size() - 1) != null
					&& fragmentList.get(fragmentList.size() - 1).isVisible()) {
				if (fragmentList.get(fragmentList.size() - 1).getClass()
						.getName().contains(getClass().getName())) {
					return true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			BugFenderUtil.logErrorModule(ex);
		}
		return false;
	}

	public void handleAddedSite(com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem, TextView tvAuthorName) {
		SharedPost profileSpan = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
		SharedPost pageDetailSpan = SharedPostUtility.setSiteSpan(listOfItem.getCreatedSite().getName(), listOfItem.getCreatedSite().getId());
		SharedPostSpan sharedPostSpanProfile, sharedPostSpanPageDetail;
		sharedPostSpanProfile = new SharedPostSpan(profileSpan, this, context.getResources().getColor(R.color.black_90));
		sharedPostSpanPageDetail = new SharedPostSpan(pageDetailSpan, this, context.getResources().getColor(R.color.black_90));
		String sharedPostString = listOfItem.getAuthoredBy().getName() + getString(R.string.feed_added_site, listOfItem.getCreatedSite().getName());
		SpannableString spannableString = new SpannableString(sharedPostString);
		SharedPostUtility.setSharedPost(sharedPostSpanProfile, spannableString, 0, listOfItem.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90),
				FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
		SharedPostUtility.setSharedPost(sharedPostSpanPageDetail, spannableString, sharedPostString.indexOf(listOfItem.getCreatedSite().getName()),
				sharedPostString.indexOf(listOfItem.getCreatedSite().getName()) + listOfItem.getCreatedSite().getName().length(), context.getResources().getColor(R.color.black_90),
				FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
		tvAuthorName.setText(spannableString);
		tvAuthorName.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void handleAuthor(com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem, TextView tvAuthorName) {
		SharedPost profileSpan = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
		SharedPostSpan sharedPostSpanProfile;
		sharedPostSpanProfile = new SharedPostSpan(profileSpan, this, context.getResources().getColor(R.color.black_90));
		SpannableString spannableString = new SpannableString(listOfItem.getAuthoredBy().getName());
		SharedPostUtility.setSharedPost(sharedPostSpanProfile, spannableString, 0, listOfItem.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90),
				FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
		tvAuthorName.setText(spannableString);
		tvAuthorName.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void handleCommentClick(String url) {
		handleNavigationForClickedLinks(commentObject, url, -2);
	}

	@Override
	public void handleLinkClick(String url, int position) {
		if (MyUtility.isValidString(url) && url.equalsIgnoreCase("dummyUrl")) {
			return;
		}
		// -1 stands for the selected user mention, -2 for a link in the comment itself
		if (position == -1) {
			position = selectedUserMentionPosition;
		}
		if (position == -2) {
			handleCommentClick(url);
		} else {
			if (listFeed != null && position >= 0 && listFeed.size() > position) {
				ListOfRecentComment listOfRecentComment = listFeed.get(position);
				handleNavigationForClickedLinks(listOfRecentComment, url, position);
			}
		}
	}

	public void handlePageDetailShare(com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem, TextView tvAuthorName) {
		SharedPost pageDetailSpan = SharedPostUtility.setPageDetailSpan(listOfItem.getPostedOn().getTitle(), listOfItem.getPostedOn().getId(), listOfItem.getPostedOn().getType(),
				listOfItem.getPostedOn().getUrl());
		SharedPost profileSpan = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
		SharedPostSpan sharedPostSpanProfile, sharedPostSpanPageDetail;
		sharedPostSpanProfile = new SharedPostSpan(profileSpan, this, context.getResources().getColor(R.color.black_90));
		sharedPostSpanPageDetail = new SharedPostSpan(pageDetailSpan, this, context.getResources().getColor(R.color.black_90));
		String sharedPostString = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_posted_on, listOfItem.getPostedOn().getTitle());
		SpannableString spannableString = new SpannableString(sharedPostString);
		SharedPostUtility.setSharedPost(sharedPostSpanProfile, spannableString, 0, listOfItem.getAuthoredBy().getName().length(), context.getResources().getColor(R.color.black_90),
				FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
		SharedPostUtility.setSharedPost(sharedPostSpanPageDetail, spannableString, sharedPostString.indexOf(listOfItem.getPostedOn().getTitle()),
				sharedPostString.indexOf(listOfItem.getPostedOn().getTitle()) + listOfItem.getPostedOn().getTitle().length(), context.getResources().getColor(R.color.black_90),
				FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
		tvAuthorName.setText(spannableString);
		tvAuthorName.setMovementMethod(LinkMovementMethod.getInstance());
	}

}
