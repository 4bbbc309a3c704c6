package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.zeus.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.zeus.model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.zeus.model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.zeus.viewmodels.MentionsViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyAddPostViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyLikeFavoriteViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyLoadMoreViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyViewModel;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import com.google.gson.Gson;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for a single feed comment and its replies, with a composer for posting a new reply. It
 * implements the callbacks that its adapters, dialogs, mention edit text, media uploads and post
 * options report back through.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Runs before anything is inflated, so callBacksForReply and feedId must already be set
        // when the view is created.
        callBacksForReply.setReplyPostId(feedId);
        dialogUtil.setCallBackDialogUtil(this);
        balloonUtils.setCallBackDialogUtil(this);
        // The host toolbar is hidden because this screen brings its own toolbar, which is tinted
        // further down.
        if (context instanceof Home_BaseActivity) {
            ((Home_BaseActivity) getActivity()).hideToolBar();
        }
        display = getActivity().getWindowManager().getDefaultDisplay();
        glideManager = com.bumptech.glide.Glide.with(simpplr.getInstance());
        // Every lookup below goes through rootView.get(), and the same view is returned at the
        // end.
        rootView = new WeakReference<>(inflater.inflate(R.layout.reply_feed_fragment, group, false));
        if (MyUtility.isTablet()) {
            MyUtility.addTopPaddingFeed(getContext(), rootView.get().findViewById(R.id.top_padding_tablet));
        }
        MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected);
        MyUtility.darkModeImagePlaceholder(context, R.drawable.arrow_right);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_comment);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.link_placeholder_feed);
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.sites);

        transparentView = rootView.get().findViewById(R.id.transparent_view);
        attachedFiles = new ArrayList<>();
        snackbarTextView = rootView.get().findViewById(R.id.snackbarTextView);
        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);

        ColorStateList myList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        progressDialog = new ProgressDialog(getActivity());
        ProgressBar progressBar = new ProgressBar(getActivity());
        // mutate() gives this drawable its own state, so the brand tint does not spread to other
        // progress bars that share the indeterminate drawable.
        Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
        drawable.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        progressDialog.setIndeterminateDrawable(drawable);

        externalLinkView_campaign = rootView.get().findViewById(R.id.linkPreview_campaign);
        twitter_layout = rootView.get().findViewById(R.id.twitter_layout);
        facebook_layout = rootView.get().findViewById(R.id.facebook_layout);
        linkedin_layout = rootView.get().findViewById(R.id.linkedin_layout);
        hasSharedlinkedin = rootView.get().findViewById(R.id.hasSharedlinkedin);
        hasSharedTwitter = rootView.get().findViewById(R.id.hasSharedTwitter);
        hasSharedFacebook = rootView.get().findViewById(R.id.hasSharedFacebook);
        shareCampaignButton = rootView.get().findViewById(R.id.shareCampaignButton);
        linkUrl_campaign = rootView.get().findViewById(R.id.linkUrl_campaign);
        linkTitle_campaign = rootView.get().findViewById(R.id.linkTitle_campaign);
        linkImagePreview_campaign = rootView.get().findViewById(R.id.linkImagePreview_campaign);
        placeholderlinkPreview_campaign = rootView.get().findViewById(R.id.placeholderlinkPreview_campaign);

        noImageCampaignParent = rootView.get().findViewById(R.id.noImageCampaignParent);
        linkLayoutCampaignParent = rootView.get().findViewById(R.id.linkLayout_campaign_parent);
        linearlayouttitleurl_campaign = rootView.get().findViewById(R.id.linearlayouttitleurl_campaign);
        campaignPlacehoder = rootView.get().findViewById(R.id.campaignPlacehoder);
        GradientDrawable shape = new GradientDrawable();
        shape.setGradientType(GradientDrawable.RECTANGLE);
        shape.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        // The eight radii are x/y pairs for the four corners, all set to the same 4dp value, so
        // each corner has the same rounding. shape3 below reuses this value.
        int i = MyUtility.convertDpToPixel(4, context);
        shape.setCornerRadii(new float[]{i, i, i, i, i, i, i, i});
        shape.setShape(GradientDrawable.RECTANGLE);
        shareCampaignButton.setBackground(shape);
        shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());
        shareCampaignButton.setOnClickListener(this);

        Drawable placeHolderDrawable = context.getDrawable(R.drawable.socialcampaign_big);
        // BlendModeColorFilter exists only from API 29 (Q). Older releases get the same SRC_ATOP
        // white tint through the PorterDuff overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            placeHolderDrawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
        } else {
            placeHolderDrawable.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
        }
        campaignPlacehoder.setBackground(placeHolderDrawable);

        GradientDrawable shape3 = new GradientDrawable();
        shape3.setGradientType(GradientDrawable.RECTANGLE);
        shape3.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        shape3.setCornerRadii(new float[]{i, i, i, i, i, i, i, i});
        shape3.setShape(GradientDrawable.RECTANGLE);
        // Same outline and corners as the share button, but filled with the brand color.
        shape3.setColor(SharedPreferencesManager.getBrandColor());
        noImageCampaignParent.setBackground(shape3);

        externalLinkView = rootView.get().findViewById(R.id.linkPreview);
        linearlayouttitleurl = rootView.get().findViewById(R.id.linearlayouttitleurl);
        videoplay_button = rootView.get().findViewById(R.id.videoplay_button);
        linkImagePreview = rootView.get().findViewById(R.id.linkImagePreview);
        linkImagePreviewImage = rootView.get().findViewById(R.id.linkImagePreviewImage);
        videoLayout = rootView.get().findViewById(R.id.videoLayout);
        placeholderlinkPreview = rootView.get().findViewById(R.id.placeholderlinkPreview);
        linkUrl = rootView.get().findViewById(R.id.linkUrl);
        linkTitle = rootView.get().findViewById(R.id.linkTitle);
        postButtonProgressbar = rootView.get().findViewById(R.id.postButtonProgressbar);
        postButtonProgressbar.setProgressTintList(myList);
        postButtonProgressbar.setBackgroundTintList(myList);
        postButtonProgressbar.setIndeterminateTintList(myList);
        attachedFileTextView = rootView.get().findViewById(R.id.attachedFileTextView);
        attachedfilesLinearLayout = rootView.get().findViewById(R.id.attachedfilesLinearLayout);
        imageAttachments = new ArrayList<>();
        images_recycler_view = rootView.get().findViewById(R.id.images_recyclerview_horizontal);
        // The strip's size does not depend on how many images the adapter holds.
        images_recycler_view.setHasFixedSize(true);
        imagesAdapter = new RecyclerViewDataAdapter(this, imageAttachments);
        images_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        images_recycler_view.setAdapter(imagesAdapter);
        photosLayout = rootView.get().findViewById(R.id.photosLayout);
        errorFileUpload = rootView.get().findViewById(R.id.errorFileUpload);
        noMatchingSuggestionHolder = new NoMatchingSuggestionHolder();

        // Created only once, so an instance that already exists is kept when the view is rebuilt.
        // The mention edit text is registered with it further down, so it must exist by then.
        if (expandCollapseTextViewComment == null) {
            expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, getString(R.string.common_see_more));
        }

        attachedfilesLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list opens nothing. Otherwise the files travel as a JSON string under
                // "attachedfiles", and the result comes back under request code 250.
                if (attachedFiles.size() > 0) {
                    Gson gson = new Gson();
                    Intent intent = new Intent(getActivity(), AttachedFiles_Activity.class);
                    String jsonfiles = gson.toJson(attachedFiles);
                    intent.putExtra("attachedfiles", jsonfiles);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, 250);
                }
            }
        });

        contentdetailNotificationLayout = rootView.get().findViewById(R.id.contentdetailNotificationLayout);
        plusIcon = rootView.get().findViewById(R.id.plusIcon);
        plusIcon.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        wbPlaceHolderForJavaScriptEvaluation = rootView.get().findViewById(R.id.wb_place_holder_web_view_for_java_script);
        initializeWebViewForJavaScriptEvaluation();
        contentTitle = rootView.get().findViewById(R.id.contentTitle);
        shownReplies = rootView.get().findViewById(R.id.shownReplies);
        rlPostContainer = rootView.get().findViewById(R.id.rl_post_container);
        postButtonTextView = rootView.get().findViewById(R.id.postButtonTextView);
        postCommentEditText = rootView.get().findViewById(R.id.postCommentEditText);
        postCommentEditText.setHint(getString(R.string.feed_composed_reply_placeholder) + "...");
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        MyUtility.setCursorColor(postCommentEditText, SharedPreferencesManager.getBrandColor());
        MyUtility.setCursorDrawableColor(postCommentEditText, SharedPreferencesManager.getBrandColor());
        postCommentEditText.setHighlightColor(MyUtility.getTransparentHighlightColor());
        // Mention and hashtag ranges start at zero each time the view is created.
        mentionStart = 0;
        mentionEnd = 0;
        hashStart = 0;
        hashEnd = 0;
        postCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int charCount) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int charCount) {
                // The upload check runs on every text change, not only when a file upload
                // finishes.
                isAllFilesUploaded();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        postCommentEditText.registerParent(this, expandCollapseTextViewComment);

        GradientDrawable postbtnshap = new GradientDrawable();
        postbtnshap.setShape(GradientDrawable.OVAL);
        postbtnshap.setGradientType(GradientDrawable.RECTANGLE);
        // A 23dp oval filled with the brand color and no visible stroke.
        postbtnshap.setSize(MyUtility.convertDpToPixel(23), MyUtility.convertDpToPixel(23));
        postbtnshap.setStroke(0, SharedPreferencesManager.getBrandColor());
        postbtnshap.setColor(SharedPreferencesManager.getBrandColor());
        postbtnshap.setCornerRadius(10f);

        postButtonTextView.setBackground(postbtnshap);
        postButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The offline error is shown only when the host is a NetworkActivity. Under any
                // other host, an offline tap falls through to the post branch.
                if (!MyUtility.isConnected() && getActivity() instanceof NetworkActivity) {
                    ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                } else if (commentObject != null && (postCommentEditText.getText().length() > 0 || attachedImagesFiles.size() > 0)) {
                    if (!isLoadingApi) {
                        // Taken from the comment on screen right before each post.
                        feedElementId = commentObject.getId();
                        addPostComment(postCommentEditText.getText().toString(), false, 0);
                    }

                }
            }
        });
        initProgressLoadMore();
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);

        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout backbutton_action = rootView.get().findViewById(R.id.backbutton_action);
        title = rootView.get().findViewById(R.id.textviewHeader);
        backbutton_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is ignored while the progress dialog is showing, so leaving the screen
                // cannot cut across the work the dialog stands for.
                if (progressDialog != null && progressDialog.isShowing()) {
                    return;
                }
                MyUtility.hideKeyBoard(postCommentEditText);
                backPress();
            }
        });

        repliesRecyclerView = rootView.get().findViewById(R.id.repliesRecyclerView);
        mentionRecyclerView = rootView.get().findViewById(R.id.mentionRecyclerView);

        sharedPost = rootView.get().findViewById(R.id.shared_post);
        sharedPost.setOnClickListener(this);
        llDateLayout = rootView.get().findViewById(R.id.ll_date_layout);
        tvSharedPostType = rootView.get().findViewById(R.id.tv_shared_post_type);
        tvSharedPostTitle = rootView.get().findViewById(R.id.tv_shared_post_title);
        tvSharedPostCategoryandDate = rootView.get().findViewById(R.id.tv_shared_post_category_and_date);
        tvDay = rootView.get().findViewById(R.id.tv_day);
        tvMonth = rootView.get().findViewById(R.id.tv_month);
        ivSharedPost = rootView.get().findViewById(R.id.iv_shared_post_view);
        iv_shared_post_view_placeholder = rootView.get().findViewById(R.id.iv_shared_post_view_placeholder);
        nestedscrollView = rootView.get().findViewById(R.id.nestedscrollView);
        nestedscrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View view, int scrollX, int y, int oldScrollX, int oldScrollY) {
                MyUtility.hideKeyBoard(postCommentEditText);
                // Border removal applies only when the screen was opened from a notification with
                // a target element and a non-negative scroll position.
                if (isAdded() && positionToScroll >= 0 && isComingFromNotification && feedElementIdNotification != null && !feedElementIdNotification.isEmpty()) {
                    removeitemBorderLater(y);
                }
                // Any scroll away from the top hides the snackbar. Returning to the top shows it
                // again after 100 ms.
                if (y > 0) {
                    hideSnackBar();
                } else {
                    nestedscrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed runnable can fire after the fragment is detached, so it
                            // checks isAdded() first.
                            if (isAdded()) {
                                showSnackBar();
                            }
                        }
                    }, 100);
                }
            }
        });

        mLayoutManager = new LinearLayoutManager(simpplr.getInstance(), RecyclerView.VERTICAL, false);
        mLayoutManager2 = new LinearLayoutManager(simpplr.getInstance(), RecyclerView.VERTICAL, false);

        mentionRecyclerView.setLayoutManager(mLayoutManager2);
        repliesRecyclerView.setLayoutManager(mLayoutManager);
        // The replies list scrolls together with the enclosing NestedScrollView instead of
        // scrolling on its own.
        repliesRecyclerView.setNestedScrollingEnabled(false);
        listFeed = new ArrayList<>();

        textViewComment = rootView.get().findViewById(R.id.commentTextView);
        textViewComment.setTag(-2);
        textViewUserName = rootView.get().findViewById(R.id.textViewUserName);
        textViewUserDate = rootView.get().findViewById(R.id.textViewUserDate);
        likeCount = rootView.get().findViewById(R.id.likeCount);
        imageCount = rootView.get().findViewById(R.id.imageCount);
        pollnotsupported = rootView.get().findViewById(R.id.pollnotsupported);
        showpreviousTextView = rootView.get().findViewById(R.id.showpreviousTextView);
        likeImage = rootView.get().findViewById(R.id.likeDImage);
        favriouiteImage = rootView.get().findViewById(R.id.favriouiteImage);
        morebutton = rootView.get().findViewById(R.id.morebutton);
        imageUserProfile = rootView.get().findViewById(R.id.imageUserProfile);
        singleImageViewPlay = rootView.get().findViewById(R.id.singleImageViewPlay);
        firstImagePlay = rootView.get().findViewById(R.id.firstImagePlay);
        secondImagePlay = rootView.get().findViewById(R.id.secondImagePlay);
        firstImageofthreePlay = rootView.get().findViewById(R.id.firstImageofthreePlay);
        secondImageofthreePlay = rootView.get().findViewById(R.id.secondImageofthreePlay);
        thirdImagePlay = rootView.get().findViewById(R.id.thirdImagePlay);
        singleImageView = rootView.get().findViewById(R.id.singleImageView);
        firstImage = rootView.get().findViewById(R.id.firstImage);
        secondImage = rootView.get().findViewById(R.id.secondImage);
        firstImageofthree = rootView.get().findViewById(R.id.firstImageofthree);
        secondImageofthree = rootView.get().findViewById(R.id.secondImageofthree);
        thirdImage = rootView.get().findViewById(R.id.thirdImage);
        favoriteParentLayout = rootView.get().findViewById(R.id.favoriteParentLayout);
        favoriteLayout = rootView.get().findViewById(R.id.favoriteLayout);
        userLayout = rootView.get().findViewById(R.id.userLayout);
        lLayoutLike = rootView.get().findViewById(R.id.lLayoutLike);
        lastreplyparentlayout = rootView.get().findViewById(R.id.lastreplyparentlayout_reply);
        commentsLayout = rootView.get().findViewById(R.id.commentsLayout);
        singleImageLayout = rootView.get().findViewById(R.id.singleImageLayout);
        completeLinkLayout = rootView.get().findViewById(R.id.completeLinkLayout);
        showPreviousReplieslayout = rootView.get().findViewById(R.id.showPreviousReplieslayout);
        twoImagesParentView = rootView.get().findViewById(R.id.twoImagesParentView);
        likeParentLayout = rootView.get().findViewById(R.id.likeParentLayout);
        bottomlines = rootView.get().findViewById(R.id.bottomlines);
        linearLayoutComment = rootView.get().findViewById(R.id.linearLayoutComment);
        threeImagesParentView = rootView.get().findViewById(R.id.threeImagesParentView);
        layoutCommentFailed = rootView.get().findViewById(R.id.layoutCommentFailed);
        imagesParentLayout = rootView.get().findViewById(R.id.imagesParentLayout);
        fileParentLayout = rootView.get().findViewById(R.id.fileParentLayout);
        filesRecyclerView = rootView.get().findViewById(R.id.filesRecyclerView);


        layoutCommentFailed.setOnClickListener(this);
        imageUserProfile.setOnClickListener(this);
        lLayoutLike.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        videoplay_button.setOnClickListener(this);
        morebutton.setOnClickListener(this);
        linearLayoutComment.setOnClickListener(this);
        showpreviousTextView.setOnClickListener(this);
        shownReplies.setOnClickListener(this);

        // Needs listFeed, display, feedId and isComingFromNotification to be set already, since
        // they are handed over here.
        repliesAdapter = new ReplyAdapter(getActivity(), this, listFeed, repliesRecyclerView, display, feedId, this, isComingFromNotification);
        repliesRecyclerView.setAdapter(repliesAdapter);

        // Each view model gets its own BaseViewModelFactory, keyed by a repository name.
        replyViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyRepository")).get(ReplyViewModel.class);
        replyViewModelKotlin = new ViewModelProvider(this, new BaseViewModelFactory("replyRepositoryKotlin")).get(com.oblalin.aurora.zeus.viewmodels.reply.viewmodel.ReplyViewModel.class);
        replyLoadMoreViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyLoadMoreRepository")).get(ReplyLoadMoreViewModel.class);
        replyLikeFavoriteViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyLikeFavorite")).get(ReplyLikeFavoriteViewModel.class);
        replyAddPostViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyWritePost")).get(ReplyAddPostViewModel.class);
        mentionsViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("mentionRepository")).get(MentionsViewModel.class);

        feedLinkViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedLinkView")).get(FeedLinkViewModel.class);
        // feedLinkObserver is observed a few lines below, so this registration has to stay ahead
        // of that call.
        registerLinkObserver();
        registerFeedPollViewModel();

        //link
        feedLinkViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedLinkObserver);


        // Must stay ahead of the observe call that passes feedObserverLoadMoreReplies.
        registerLoadMoreRepliesViewModel();
        registerMentionObserver();
        registerHashTopicMentionObserver();
        registerCachedMentionObserver();
        registerCachedTopicObserver();
        // The first request goes out before the list observer is attached further down.
        callApi();

        mentionPeople_site_adapter = new MentionPeopleNewAdapter(listOfMentions, this);
        mentionRecyclerView.setAdapter(mentionPeople_site_adapter);
        // The post button starts disabled.
        disablePostButton();

        subscribeOnBack();

        // Assigned here, before it is observed further down.
        feedObserverFeedList = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse response) {
                // Responses that arrive after the fragment is detached are dropped. While
                // attached, the main layout is revealed on every response.
                if (isAdded()) {
                    rootView.get().findViewById(R.id.lmainLayout).setVisibility(View.VISIBLE);
                    // A null response, or one with no inner result, changes no content but still
                    // hides the skeleton.
                    if (response != null && response.getNetworkResposnse() != null) {
                        if (response.getNetworkResposnse() instanceof APISuccessResponse) {
                            handleHTTPSuccess((ArrayList) response.getNetworkResposnse().getResponseData());
                        } else if (response.getNetworkResposnse() instanceof APIErrorResponse) {
                            handleAPIError((APIErrorResponse) response.getNetworkResposnse());
                        } else if (response.getNetworkResposnse() instanceof HttpErrorResponse) {
                            handleHttpError((HttpErrorResponse) response.getNetworkResposnse());
                        }
                    }
                    // The skeleton is hidden after success, API error, HTTP error and empty
                    // responses alike.
                    hideSkeletonLayout();
                }
            }
        };

        // These two registrations must stay ahead of the observe calls below that pass
        // replyLikeFavoriteObserver and replyAddPostObserver.
        observerAddPostReply();
        observerLikeFavoriteReply();
        // Shared singleton, which this fragment re-initialises with itself as the upload-state
        // listener and with originalSiteId.
        videoMediaManager = VideoMediaManager.INSTANCE;
        videoMediaManager.initVideoMediaUpload(getContext(), this, originalSiteId);
        replyViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedObserverFeedList);
        replyLoadMoreViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedObserverLoadMoreReplies);
        replyLikeFavoriteViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), replyLikeFavoriteObserver);
        replyAddPostViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), replyAddPostObserver);
        registerUploadFileAttachmentViewModel();

        rootView.get().getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // Tracks window focus so the feed-disabled dialog is shown only while this window
                // has focus.
                isFragmentFocused = hasFocus;
            }
        });

        compositeDisposable.add(HomeFeedDisabledDialogBUS.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<FeedDisabledDialog>() {
            @Override
            public void accept(FeedDisabledDialog aBoolean) {
                // Requires the host to be a BaseActivity, because the cast fails otherwise. The
                // activity-wide flag is set before the focus check, so it is set even when no
                // dialog is shown.
                if (!aBoolean.isFeedon() && getVisibleFragment() && !((BaseActivity) getActivity()).isFeedDisabledDialogShowing) {
                    ((BaseActivity) getActivity()).isFeedDisabledDialogShowing = true;
                    if (isFragmentFocused)
                        dialogUtil.feedEnabled_DisabledDialog(getActivity(), null, null);
                }
            }
        }));
        // After 1000 ms the screen either opens the keyboard on the composer or, when
        // accessibility is on, moves accessibility focus to the back button.
        if (showKeyboard) {
            postCommentEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delay can outlive the fragment's attachment, so a null activity ends the
                    // runnable.
                    if (getActivity() == null) {
                        return;
                    }
                    AccessibilityManager accessibilityManager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
                    if (accessibilityManager.isEnabled()) {
                        backbutton_action.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    } else {
                        InputMethodManager inputMethodManager = (InputMethodManager) postCommentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        postCommentEditText.requestFocus();
                        inputMethodManager.showSoftInput(postCommentEditText, 0);
                    }
                }
            }, 1000);
        }

        registerAlertEvent();

        addBorders();

        // Applies to the whole host window. Resizing keeps the composer above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return rootView.get();
    }

    /**
     * Each view model is created in onCreateView and observed through getViewLifecycleOwner().
     */
    private ReplyViewModel replyViewModel;
    private com.oblalin.aurora.zeus.viewmodels.reply.viewmodel.ReplyViewModel replyViewModelKotlin;
    private ReplyLoadMoreViewModel replyLoadMoreViewModel;
    private ReplyLikeFavoriteViewModel replyLikeFavoriteViewModel;
    private ReplyAddPostViewModel replyAddPostViewModel;
    private FeedLinkViewModel feedLinkViewModel;
    private FeedFragment.CallBacksForReply callBacksForReply;
    MentionPeopleNewAdapter mentionPeople_site_adapter;
    ReplyAdapter repliesAdapter;

    /**
     * Held weakly; all view lookups in this class go through get().
     */
    WeakReference<View> rootView;
    /**
     * Backing list handed to repliesAdapter when the adapter is created.
     */
    ArrayList<ListOfRecentComment> listFeed;
    /**
     * Sent as JSON to AttachedFiles_Activity when the attachments row is tapped.
     */
    public List<ListOfItem> attachedFiles;
    Context context;
    Display display;
    com.bumptech.glide.RequestManager glideManager;
    ProgressDialog progressDialog;
    View contentdetailNotificationLayout;
    TextView title, contentTitle, shownReplies, showpreviousTextView;
    ProgressBar postButtonProgressbar;
    ImageButton postButtonTextView;
    PostMentionTopicEditText postCommentEditText;
    RecyclerView repliesRecyclerView, filesRecyclerView, mentionRecyclerView;
    LinearLayoutManager mLayoutManager, mLayoutManager2;
    NestedScrollView nestedscrollView;
    View externalLinkView, facebook_layout, linkedin_layout, externalLinkView_campaign, imagesParentLayout, fileParentLayout;
    TextView linkUrl, linkTitle, linkUrl_campaign, linkTitle_campaign, shareCampaignButton;
    ImageView plusIcon, hasSharedlinkedin, hasSharedTwitter, hasSharedFacebook;
    ImageView linkImagePreview;
    RoundedImageView linkImagePreview_campaign;
    RelativeLayout rLayoutNodataAvailable, placeholderlinkPreview, placeholderlinkPreview_campaign, linearlayouttitleurl_campaign, rlPostContainer;
    LinearLayout linearlayouttitleurl, linearLayoutComment, noImageCampaignParent, linkLayoutCampaignParent;
    ImageView linkImagePreviewImage, campaignPlacehoder;
    private NoMatchingSuggestionHolder noMatchingSuggestionHolder;

    private MentionsViewModel mentionsViewModel;
    /**
     * Span offsets for the mention and hashtag being typed in the composer, reset to zero on each
     * view creation.
     */
    private int mentionStart, mentionEnd, hashStart, hashEnd;
    TextView attachedFileTextView, noresultstextview, noresultstextviewText;

    LinearLayout attachedfilesLinearLayout;
    ImageView errorFileUpload;
    ArrayList<ImageAttachment> imageAttachments;
    RecyclerView images_recycler_view;
    RecyclerViewDataAdapter imagesAdapter;
    LinearLayout photosLayout;
    ShimmerFrameLayout skeletonLayout;
    TextView snackbarTextView;
    /**
     * Observers for like/favourite and add-reply results, set by the register calls ahead of their
     * observe calls.
     */
    Observer<NetworkResponse> replyLikeFavoriteObserver, replyAddPostObserver;
    /**
     * feedObserverFeedList is assigned inline in onCreateView. The other two are set by their
     * register calls before being observed.
     */
    Observer<NetworkResponse> feedLinkObserver, feedObserverFeedList, feedObserverLoadMoreReplies;

    private View transparentView;
    private View sharedPost;
    private View llDateLayout;
    private ImageView ivSharedPost;
    private ImageView iv_shared_post_view_placeholder;

    TextView textViewComment, textViewUserName, textViewUserDate, likeCount, imageCount;
    LinearLayout pollnotsupported;
    ImageView likeImage, favriouiteImage, morebutton, imageUserProfile;
    ImageView singleImageViewPlay, firstImagePlay, secondImagePlay, firstImageofthreePlay, secondImageofthreePlay, thirdImagePlay;
    ImageView singleImageView, firstImage, secondImage, firstImageofthree, secondImageofthree, thirdImage;
    RelativeLayout favoriteParentLayout, favoriteLayout, lLayoutLike, commentsLayout, singleImageLayout;
    LinearLayout lastreplyparentlayout, completeLinkLayout, showPreviousReplieslayout, likeParentLayout, bottomlines, threeImagesParentView, layoutCommentFailed;
}
