package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.Model.NoMatchingSuggestionHolder;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.sfcore.viewmodels.MentionsViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyAddPostViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyLikeFavoriteViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyLoadMoreViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyViewModel;
import com.oblalin.aurora.sfcore.views.ObservableWebView;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import com.google.gson.Gson;
import io.reactivex.functions.Consumer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one feed post and its replies, with a composer for a new reply. It also serves as the
 * callback for links, mentions, shared posts, dialogs, media uploads and post options.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction{
    TextView attachedFileTextView;
    public List<ListOfItem> attachedFiles;
    LinearLayout attachedfilesLinearLayout;
    LinearLayout bottomlines;
    private FeedFragment.CallBacksForReply callBacksForReply;
    ImageView campaignPlacehoder;
    RelativeLayout commentsLayout;
    LinearLayout completeLinkLayout;
    TextView contentTitle;
    View contentdetailNotificationLayout;
    Context context;
    Display display;
    ImageView errorFileUpload;
    View externalLinkView;
    View externalLinkView_campaign;
    View facebook_layout;
    RelativeLayout favoriteLayout;
    RelativeLayout favoriteParentLayout;
    ImageView favriouiteImage;
    Observer<NetworkResponse> feedLinkObserver;
    private FeedLinkViewModel feedLinkViewModel;
    Observer<NetworkResponse> feedObserverFeedList;
    Observer<NetworkResponse> feedObserverLoadMoreReplies;
    View fileParentLayout;
    RecyclerView filesRecyclerView;
    ImageView firstImage;
    ImageView firstImagePlay;
    ImageView firstImageofthree;
    ImageView firstImageofthreePlay;
    com.bumptech.glide.RequestManager glideManager;
    ImageView hasSharedFacebook;
    ImageView hasSharedTwitter;
    ImageView hasSharedlinkedin;
    private int hashEnd;
    private int hashStart;
    ArrayList<ImageAttachment> imageAttachments;
    TextView imageCount;
    ImageView imageUserProfile;
    RecyclerViewDataAdapter imagesAdapter;
    View imagesParentLayout;
    RecyclerView images_recycler_view;
    private ImageView ivSharedPost;
    private ImageView iv_shared_post_view_placeholder;
    RelativeLayout lLayoutLike;
    LinearLayout lastreplyparentlayout;
    LinearLayout layoutCommentFailed;
    TextView likeCount;
    ImageView likeImage;
    LinearLayout likeParentLayout;
    LinearLayout linearLayoutComment;
    LinearLayout linearlayouttitleurl;
    RelativeLayout linearlayouttitleurl_campaign;
    ImageView linkImagePreview;
    ImageView linkImagePreviewImage;
    RoundedImageView linkImagePreview_campaign;
    LinearLayout linkLayoutCampaignParent;
    TextView linkTitle;
    TextView linkTitle_campaign;
    TextView linkUrl;
    TextView linkUrl_campaign;
    View linkedin_layout;
    ArrayList<ListOfRecentComment> listFeed;
    private View llDateLayout;
    LinearLayoutManager mLayoutManager;
    LinearLayoutManager mLayoutManager2;
    private int mentionEnd;
    MentionPeopleNewAdapter mentionPeople_site_adapter;
    RecyclerView mentionRecyclerView;
    private int mentionStart;
    private MentionsViewModel mentionsViewModel;
    ImageView morebutton;
    NestedScrollView nestedscrollView;
    LinearLayout noImageCampaignParent;
    private NoMatchingSuggestionHolder noMatchingSuggestionHolder;
    TextView noresultstextview;
    TextView noresultstextviewText;
    LinearLayout photosLayout;
    RelativeLayout placeholderlinkPreview;
    RelativeLayout placeholderlinkPreview_campaign;
    ImageView plusIcon;
    LinearLayout pollnotsupported;
    ProgressBar postButtonProgressbar;
    ImageButton postButtonTextView;
    PostMentionTopicEditText postCommentEditText;
    ProgressDialog progressDialog;
    RelativeLayout rLayoutNodataAvailable;
    ReplyAdapter repliesAdapter;
    RecyclerView repliesRecyclerView;
    Observer<NetworkResponse> replyAddPostObserver;
    private ReplyAddPostViewModel replyAddPostViewModel;
    Observer<NetworkResponse> replyLikeFavoriteObserver;
    private ReplyLikeFavoriteViewModel replyLikeFavoriteViewModel;
    private ReplyLoadMoreViewModel replyLoadMoreViewModel;
    private ReplyViewModel replyViewModel;
    private com.oblalin.aurora.sfcore.viewmodels.reply.viewmodel.ReplyViewModel replyViewModelKotlin;
    RelativeLayout rlPostContainer;
    WeakReference<View> rootView;
    ImageView secondImage;
    ImageView secondImagePlay;
    ImageView secondImageofthree;
    ImageView secondImageofthreePlay;
    TextView shareCampaignButton;
    private View sharedPost;
    LinearLayout showPreviousReplieslayout;
    TextView shownReplies;
    TextView showpreviousTextView;
    RelativeLayout singleImageLayout;
    ImageView singleImageView;
    ImageView singleImageViewPlay;
    ShimmerFrameLayout skeletonLayout;
    TextView snackbarTextView;
    TextView textViewComment;
    TextView textViewUserDate;
    TextView textViewUserName;
    ImageView thirdImage;
    ImageView thirdImagePlay;
    LinearLayout threeImagesParentView;
    TextView title;
    private View transparentView;

    /**
     * Builds the whole view and binds every widget. It then registers all ViewModel observers and
     * starts the first load, so every step below runs again each time the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // callBacksForReply is dereferenced before anything else, so it must be set before the
        // view is created or this line throws.
        callBacksForReply.setReplyPostId(feedId);
        dialogUtil.setCallBackDialogUtil(this);
        balloonUtils.setCallBackDialogUtil(this);
        if(context instanceof Home_BaseActivity){
            ((Home_BaseActivity) getActivity()).hideToolBar();
        }
        // The default display is handed to ReplyAdapter below, so it must be read before the
        // adapter is built.
        display = (getActivity()).getWindowManager().getDefaultDisplay();
        // Glide is bound to the application instance, so image requests follow the application
        // lifecycle rather than this fragment's.
        glideManager = Glide.with(simpplr.getInstance());
        // Only a weak reference to the inflated view is kept. Once returned, the view stays
        // reachable through the hierarchy it is attached to, and later callbacks reach it through
        // get().
        rootView = new WeakReference<View>(inflater.inflate(R.layout.sf_reply_feed_fragment, container, false));
        if (MyUtility.isTablet()) {
            MyUtility.addTopPaddingFeed(getContext(), rootView.get().findViewById(R.id.top_padding_tablet));
        }


        MyUtility.darkModeImagePlaceholderDarkGrey(context, com.oblalin.aurora.sfcore.R.drawable.favourites_profile_unselected);
        MyUtility.darkModeImagePlaceholder(context, com.oblalin.aurora.sfcore.R.drawable.arrow_right);
        MyUtility.darkModeImagePlaceholderGrey(context, com.oblalin.aurora.sfcore.R.drawable.more_dots);
        MyUtility.darkModeImagePlaceholderBlack60(context, com.oblalin.aurora.sfcore.R.drawable.content_comment);
        MyUtility.darkModeImagePlaceholderGrey(context, com.oblalin.aurora.sfcore.R.drawable.link_placeholder_feed);
        MyUtility.darkModeImagePlaceholderBlack60(context, com.oblalin.aurora.sfcore.R.drawable.url_placeholder);
        MyUtility.darkModeImagePlaceholderGrey(context, com.oblalin.aurora.sfcore.R.drawable.sites);

        transparentView = rootView.get().findViewById(R.id.transparent_view);

        attachedFiles = new ArrayList<>();

        snackbarTextView = (TextView) rootView.get().findViewById(R.id.snackbarTextView);
        skeletonLayout = (ShimmerFrameLayout) rootView.get().findViewById(R.id.skeletonLayout);
        //Making Progress Bar Theme Color
        ColorStateList progressBarColorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        progressDialog = new ProgressDialog(getActivity());
        ProgressBar progressBar = new ProgressBar(getActivity());

        // mutate() gives this drawable its own state. Without it, the colour filter could also
        // tint other progress bars built from the same resource.
        Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
        // SRC_IN keeps the drawable's shape and alpha and replaces its colour with the brand
        // colour.
        drawable.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        progressDialog.setIndeterminateDrawable(drawable);

        externalLinkView_campaign = rootView.get().findViewById(R.id.linkPreview_campaign);
        twitter_layout = rootView.get().findViewById(R.id.twitter_layout);
        facebook_layout = rootView.get().findViewById(R.id.facebook_layout);
        linkedin_layout = rootView.get().findViewById(R.id.linkedin_layout);
        hasSharedlinkedin = rootView.get().findViewById(R.id.hasSharedlinkedin);
        hasSharedTwitter = rootView.get().findViewById(R.id.hasSharedTwitter);
        hasSharedFacebook = rootView.get().findViewById(R.id.hasSharedFacebook);
        shareCampaignButton =  rootView.get().findViewById(R.id.shareCampaignButton);
        linkUrl_campaign =  rootView.get().findViewById(R.id.linkUrl_campaign);
        linkTitle_campaign =  rootView.get().findViewById(R.id.linkTitle_campaign);
        linkImagePreview_campaign =  rootView.get().findViewById(R.id.linkImagePreview_campaign);
        placeholderlinkPreview_campaign =  rootView.get().findViewById(R.id.placeholderlinkPreview_campaign);
        noImageCampaignParent = rootView.get().findViewById(R.id.noImageCampaignParent);
        linkLayoutCampaignParent = (LinearLayout) rootView.get().findViewById(R.id.linkLayout_campaign_parent);
        linearlayouttitleurl_campaign = rootView.get().findViewById(R.id.linearlayouttitleurl_campaign);
        campaignPlacehoder = rootView.get().findViewById(R.id.campaignPlacehoder);


        GradientDrawable gradientDrawable_view1 = new GradientDrawable();
        gradientDrawable_view1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // A 1dp border in the brand colour, converted to pixels for this screen. For example, 2px
        // at density 2.0.
        gradientDrawable_view1.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        int radius_view=MyUtility.convertDpToPixel(4,context);
        // GradientDrawable expects eight values, an x and y radius for each corner in the order
        // top-left, top-right, bottom-right, bottom-left. With 4dp at density 2.0, every entry is
        // 8px.
        gradientDrawable_view1.setCornerRadii(new float[]{radius_view, radius_view, radius_view, radius_view, radius_view, radius_view, radius_view, radius_view});
        gradientDrawable_view1.setShape(GradientDrawable.RECTANGLE);
        shareCampaignButton.setBackground(gradientDrawable_view1);
        shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());
        shareCampaignButton.setOnClickListener(this);

        Drawable campaignPH = context.getDrawable(R.drawable.socialcampaign_big);
        // BlendModeColorFilter exists only from API 29. Older devices take the PorterDuff
        // overload, and both paint the placeholder white with SRC_ATOP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            campaignPH.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
        } else {
            campaignPH.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
        }
        campaignPlacehoder.setBackground(campaignPH);


        GradientDrawable gradientDrawable_campaignContainer = new GradientDrawable();
        gradientDrawable_campaignContainer.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable_campaignContainer.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        gradientDrawable_campaignContainer.setCornerRadii(new float[]{radius_view, radius_view, radius_view, radius_view, radius_view, radius_view, radius_view, radius_view});
        gradientDrawable_campaignContainer.setShape(GradientDrawable.RECTANGLE);
        // Fill and border use the same brand colour, so the border does not show as a separate
        // edge on this container.
        gradientDrawable_campaignContainer.setColor(SharedPreferencesManager.getBrandColor());
        noImageCampaignParent.setBackground(gradientDrawable_campaignContainer);

        externalLinkView = rootView.get().findViewById(R.id.linkPreview);
        linearlayouttitleurl = (LinearLayout) rootView.get().findViewById(R.id.linearlayouttitleurl);
        videoplay_button = (ImageView) rootView.get().findViewById(R.id.videoplay_button);
        linkImagePreview = (RoundedImageView) rootView.get().findViewById(R.id.linkImagePreview);
        linkImagePreviewImage = (ImageView) rootView.get().findViewById(R.id.linkImagePreviewImage);
        videoLayout = (RelativeLayout) rootView.get().findViewById(R.id.videoLayout);
        placeholderlinkPreview = (RelativeLayout) rootView.get().findViewById(R.id.placeholderlinkPreview);
        linkUrl = (TextView) rootView.get().findViewById(R.id.linkUrl);
        linkTitle = (TextView) rootView.get().findViewById(R.id.linkTitle);
        postButtonProgressbar = (ProgressBar) rootView.get().findViewById(R.id.postButtonProgressbar);
        postButtonProgressbar.setProgressTintList(progressBarColorStateList);
        postButtonProgressbar.setBackgroundTintList(progressBarColorStateList);
        postButtonProgressbar.setIndeterminateTintList(progressBarColorStateList);
        attachedFileTextView = rootView.get().findViewById(R.id.attachedFileTextView);
        attachedfilesLinearLayout = rootView.get().findViewById(R.id.attachedfilesLinearLayout);
        imageAttachments = new ArrayList<>();
        images_recycler_view = rootView.get().findViewById(R.id.images_recyclerview_horizontal);
        // The horizontal attachment strip keeps its own size when items change, so RecyclerView
        // can skip a full relayout on each change.
        images_recycler_view.setHasFixedSize(true);
        imagesAdapter = new RecyclerViewDataAdapter(this, imageAttachments);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        images_recycler_view.setLayoutManager(horizontalLayoutManager);
        images_recycler_view.setAdapter(imagesAdapter);
        photosLayout = rootView.get().findViewById(R.id.photosLayout);
        errorFileUpload = rootView.get().findViewById(R.id.errorFileUpload);
        noMatchingSuggestionHolder = new NoMatchingSuggestionHolder();
        // An existing instance is kept and reused when the view is recreated. A new one is built
        // only when none exists yet.
        if (expandCollapseTextViewComment == null) {
            expandCollapseTextViewComment = new ExpandCollapseTextView(this, 4, getString(R.string.common_see_more));
        }
        attachedfilesLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no attached files, tapping the row does nothing.
                if (attachedFiles.size() > 0) {
                    Gson mJsonHelper = new Gson();
                    Intent i = new Intent(getActivity(), AttachedFiles_Activity.class);
                    // The list travels as a JSON string under "attachedfiles". The result comes
                    // back under request code 250, which the result handler must match.
                    i.putExtra("attachedfiles", mJsonHelper.toJson(attachedFiles));
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(i, 250);
                }
            }
        });
        contentdetailNotificationLayout = rootView.get().findViewById(R.id.contentdetailNotificationLayout);

        plusIcon = rootView.get().findViewById(R.id.plusIcon);
        plusIcon.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        wbPlaceHolderForJavaScriptEvaluation = (ObservableWebView) rootView.get().findViewById(R.id.wb_place_holder_web_view_for_java_script);
        initializeWebViewForJavaScriptEvaluation();
        contentTitle = rootView.get().findViewById(R.id.contentTitle);
        shownReplies = rootView.get().findViewById(R.id.shownReplies);
        rlPostContainer = rootView.get().findViewById(R.id.rl_post_container);
        postButtonTextView = rootView.get().findViewById(R.id.postButtonTextView);
        postCommentEditText = rootView.get().findViewById(R.id.postCommentEditText);
        // The hint is the localised placeholder with "..." added after it.
        postCommentEditText.setHint(getString(R.string.feed_composed_reply_placeholder)+"...");
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        MyUtility.setCursorColor(postCommentEditText, SharedPreferencesManager.getBrandColor());
        MyUtility.setCursorDrawableColor(postCommentEditText, SharedPreferencesManager.getBrandColor());
        postCommentEditText.setHighlightColor(MyUtility.getTransparentHighlightColor());
        // Mention and hashtag ranges start empty at 0..0 for each new view.
        mentionStart = 0;
        mentionEnd = 0;
        hashStart = 0;
        hashEnd = 0;
        postCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // Upload and button state is re-checked on every text change, not only when typing
                // stops.
                isAllFilesUploaded();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // The edit text reports mention and topic events back to this fragment.
        postCommentEditText.registerParent(this, expandCollapseTextViewComment);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // A 23dp brand-coloured circle. A stroke width of 0 draws no visible border.
        gradientDrawable.setSize(MyUtility.convertDpToPixel(23), MyUtility.convertDpToPixel(23));
        gradientDrawable.setStroke(0, SharedPreferencesManager.getBrandColor());
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor());
        gradientDrawable.setCornerRadius(10);
        postButtonTextView.setBackground(gradientDrawable);
        postButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offline error appears only when the host is a NetworkActivity. Otherwise an
                // offline tap falls through to the posting branch.
                if (!MyUtility.isConnected() && getActivity() instanceof NetworkActivity) {
                    ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                } else if (commentObject != null && (postCommentEditText.getText().length() > 0 || attachedImagesFiles.size() > 0) && !isLoadingApi) {
                    // The reply target is taken from the loaded post right before sending.
                    feedElementId = commentObject.getId();
                    addPostComment(postCommentEditText.getText().toString(), false, 0);
                }
            }
        });
        initProgressLoadMore();
        rLayoutNodataAvailable=(RelativeLayout)rootView.get(). findViewById(R.id.rLayoutNodataAvailable);
        Toolbar toolbar = (Toolbar) rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout backbutton_action = rootView.get().findViewById(R.id.backbutton_action);

        title = rootView.get().findViewById(R.id.textviewHeader);
        backbutton_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is ignored while the progress dialog is showing. The keyboard is hidden
                // first so it does not stay open over the previous screen.
                if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
                    MyUtility.hideKeyBoard(postCommentEditText);
                    backPress();
                }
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
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll of the post closes the keyboard.
                MyUtility.hideKeyBoard(postCommentEditText);
                if (isAdded() ) {
                    // The highlight on a reply opened from a notification is cleared only with a
                    // valid target position and a non-empty element id.
                    if (positionToScroll >= 0 && isComingFromNotification && null != feedElementIdNotification && !feedElementIdNotification.isEmpty()) {
                        removeitemBorderLater(scrollY);
                    }
                }
                // Away from the top, the snackbar is hidden at once. Back at the top, it reappears
                // after 100ms. The delayed task checks isAdded() because the fragment may have
                // left by then.
                if (scrollY > 0) {
                    hideSnackBar();
                } else {
                    nestedscrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                showSnackBar();
                            }

                        }
                    },100);
                }
            }
        });
        // Each RecyclerView gets its own layout manager, because one manager cannot be attached to
        // two lists.
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager2 = new LinearLayoutManager(simpplr.getInstance(), LinearLayoutManager.VERTICAL, false);
        mentionRecyclerView.setLayoutManager(mLayoutManager2);
        repliesRecyclerView.setLayoutManager(mLayoutManager);
        // The replies list lays out inside the NestedScrollView and scrolls with the post instead
        // of scrolling on its own.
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
        showPreviousReplieslayout.setOnClickListener(this);


        // The adapter reads feedId and isComingFromNotification here, so both must be set before
        // the view is created.
        repliesAdapter = new ReplyAdapter(
                getActivity(),
                this,
                listFeed,
                repliesRecyclerView,
                display,
                feedId,
                this, isComingFromNotification);
        repliesRecyclerView.setAdapter(repliesAdapter);
        // All ViewModels are scoped to this fragment. The name passed to each factory selects
        // which one it builds.
        replyViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyRepository")).get(ReplyViewModel.class);
        replyViewModelKotlin = new ViewModelProvider(this, new BaseViewModelFactory("replyRepositoryKotlin")).get(com.oblalin.aurora.sfcore.viewmodels.reply.viewmodel.ReplyViewModel.class);
        replyLoadMoreViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyLoadMoreRepository")).get(ReplyLoadMoreViewModel.class);
        replyLikeFavoriteViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyLikeFavorite")).get(ReplyLikeFavoriteViewModel.class);
        replyAddPostViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("replyWritePost")).get(ReplyAddPostViewModel.class);
        mentionsViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("mentionRepository")).get(MentionsViewModel.class);
        feedLinkViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedLinkView")).get(FeedLinkViewModel.class);
        // This creates feedLinkObserver. It must run before the next line passes that field to
        // observe().
        registerLinkObserver();
        registerFeedPollViewModel();
        feedLinkViewModel.fetchValueFromRepository().observe(this, feedLinkObserver);
        registerLoadMoreRepliesViewModel();
        registerMentionObserver();
        registerHashTopicMentionObserver();
        registerCachedMentionObserver();
        registerCachedTopicObserver();
        // The load starts before feedObserverFeedList is created and observed below. LiveData
        // hands its latest value to a new observer, so an early result is still delivered.
        callApi();

        mentionPeople_site_adapter = new MentionPeopleNewAdapter(listOfMentions, this);
        mentionRecyclerView.setAdapter(mentionPeople_site_adapter);
        // The post button starts disabled and is enabled only by later text or upload checks.
        disablePostButton();
        subscribeOnBack();
        feedObserverFeedList = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse response) {
                // A response can arrive after the fragment has left its activity. Without this
                // check, the view and resource lookups below would fail.
                if (isAdded()) {
                    View mainLayout = rootView.get().findViewById(R.id.lmainLayout);
                    mainLayout.setVisibility(View.VISIBLE);
                    if (response != null && response.getNetworkResposnse() != null) {
                        if (response.getNetworkResposnse() instanceof APISuccessResponse) {
                            // The success payload is cast unchecked to a list of replies.
                            handleHTTPSuccess((java.util.ArrayList) response.getNetworkResposnse().getResponseData());

                        } else if (response.getNetworkResposnse() instanceof APIErrorResponse) {
                            APIErrorResponse apiErrorResponse = (APIErrorResponse) response.getNetworkResposnse();
                            handleAPIError(apiErrorResponse);
                        } else if (response.getNetworkResposnse() instanceof HttpErrorResponse) {
                            HttpErrorResponse apiErrorResponse = (HttpErrorResponse) response.getNetworkResposnse();
                            handleHttpError(apiErrorResponse);
                        }
                    }
                    // The skeleton is hidden for every response, including errors and a null or
                    // empty response. A failed load still shows the real layout.
                    hideSkeletonLayout();
                }
            }
        };

        observerAddPostReply();
        observerLikeFavoriteReply();

        videoMediaManager = VideoMediaManager.INSTANCE;
        // The shared upload manager reports progress back to this fragment for the site in
        // originalSiteId.
        videoMediaManager.initVideoMediaUpload(getContext(), this, originalSiteId);
        replyViewModel.fetchValueFromRepository().observe(this, feedObserverFeedList);
        replyLoadMoreViewModel.fetchValueFromRepository().observe(this, feedObserverLoadMoreReplies);
        replyLikeFavoriteViewModel.fetchValueFromRepository().observe(this, replyLikeFavoriteObserver);
        replyAddPostViewModel.fetchValueFromRepository().observe(this, replyAddPostObserver);
        registerUploadFileAttachmentViewModel();
        rootView.get().getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // Window focus is tracked so the feed-disabled dialog below opens only when this
                // window is in front.
                isFragmentFocused = hasFocus;
            }
        });

        // The subscription goes into compositeDisposable, which ends it together with the
        // fragment's other subscriptions.
        compositeDisposable.add(HomeFeedDisabledDialogBUS.getBusInstance().toObservable()
                .subscribe(new Consumer<FeedDisabledDialog>() {
                    @Override
                    public void accept(FeedDisabledDialog response) {
                        // The activity-wide flag makes sure only one feed-disabled dialog is shown
                        // at a time. It is set even when the window is unfocused and no dialog
                        // opens, so later events skip the dialog while the flag stays true.
                        if(!response.isFeedon() && getVisibleFragment() && !((BaseActivity)getActivity()).isFeedDisabledDialogShowing) {
                            ((BaseActivity)getActivity()).isFeedDisabledDialogShowing = true;
                            if(isFragmentFocused){
                            dialogUtil.feedEnabled_DisabledDialog(getActivity(),null,null);
                            }
                        }
                    }
                }));

        if (showKeyboard) {
            // The keyboard opens 1000ms after creation. By then the fragment may be detached,
            // hence the null activity check.
            postCommentEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    AccessibilityManager am = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
                    // With accessibility services on, focus the back button instead of opening the keyboard.
                    if (am.isEnabled()) {
                        // Focus goes to the back button so an accessibility service announces the
                        // screen instead of the keyboard popping up.
                        backbutton_action.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    } else {
                        InputMethodManager imm = (InputMethodManager) postCommentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // showSoftInput acts only on a focused view, so focus is requested first.
                        postCommentEditText.requestFocus();
                        imm.showSoftInput(postCommentEditText, 0);
                    }
                }
            }, 1000);
        }
        registerAlertEvent();
        addBorders();
        // ADJUST_RESIZE shrinks the window when the keyboard opens, keeping the reply composer
        // visible. It applies to the whole activity window and stays in place after this fragment
        // is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return rootView.get();
    }

}
