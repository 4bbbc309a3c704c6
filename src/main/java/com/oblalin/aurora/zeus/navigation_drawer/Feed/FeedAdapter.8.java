package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyTagHandler;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.Slider.SnapToBlock;
import com.oblalin.aurora.zeus.utils.TextViewWithImages;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.views.ProgressViewHolder;

import java.util.List;

/**
 * Adapter for the feed list. It builds a different holder per view type and handles taps on
 * shared-post spans and HTML links. Every holder constructor overwrites the shared context field
 * with its own view's context.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    /**
     * Not final and not set by the shown code until the first holder is built. Methods that use it
     * before then either do nothing (updateFavoriteItem) or would act on a null context.
     */
    private Context context ;
    private final List<ListOfItem> listLatest;
    FeedListener parentfragment;
    private final String siteId;

    FeedListingTypes feedComingFrom;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 3, 4 and 5 all share the feed_adapter layout and holder. Type 1 is grouped
        // content, 7 is the timeline grouped content and 2 is the write-post row. Any other type
        // number falls through to the progress row.
        switch (viewType) {
            case 1:
                return (FeedAdapter.GroupedContent_ViewHolder) new FeedAdapter.GroupedContent_ViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.feed_adapter_grouped_content, parent, false));

            case 7:
                return (FeedAdapter.FeedGroupedTimelineViewHolder) new FeedAdapter.FeedGroupedTimelineViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.feed_adapter_timeline_grouped_content, parent, false));

            case 3:
                return (FeedAdapter.Feed_ViewHolderType_Event) new FeedAdapter.Feed_ViewHolderType_Event(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.feed_adapter, parent, false));

            case 2:
                return (FeedAdapter.Write_postViewHolderEvent) new FeedAdapter.Write_postViewHolderEvent(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.write_post_feed, parent, false));

            case 4:
                return (FeedAdapter.Feed_ViewHolderType_Event) new FeedAdapter.Feed_ViewHolderType_Event(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.feed_adapter, parent, false));

            case 5:
                return (FeedAdapter.Feed_ViewHolderType_Event) new FeedAdapter.Feed_ViewHolderType_Event(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.feed_adapter, parent, false));

            // Catch-all for unknown types, so a new type number shows a spinner row instead of
            // failing in onCreateViewHolder.
            default:
                View base_holder = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_progress_bar, parent, false);
                return new ProgressViewHolder(base_holder);
        }
    }

    @Override
    public void onSharedPostClick(SharedPost sharedPost) {

        // Share types are matched case-sensitively, and an unknown type does nothing. A string
        // switch throws NullPointerException on a null value, so the share type must be set.
        switch (sharedPost.getShareType()){
            case "contentDetail":

                handleContentDetail(sharedPost);
                break;
            case "people":
                // User ids are compared case-insensitively with the signed-in user, which opens
                // the own-profile screen without a peopleId. When the id is null, neither branch
                // runs and nothing opens.
                if(sharedPost.getUserID()!=null&&sharedPost.getUserID().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                }else if(sharedPost.getUserID()!=null) {
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", sharedPost.getUserID()).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                }
                break;
            case "site":
                // Chatter-group ids go in the chatterGroupId extra with landTo "0", and other
                // sites go in siteId. site_source is "home_feed" for every feed except the SITE
                // listing.
                if(MyUtility.isChattergroupId(sharedPost.getSiteID())){
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("chatterGroupId", sharedPost.getSiteID())
                            .putExtra("title", sharedPost.getSiteName())
                            .putExtra("comingFromLink", true)
                            .putExtra("site_source",feedComingFrom!= FeedListingTypes.SITE?"home_feed":"site_dashbaord")
                            .putExtra("landTo","0"));
                }else{
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", sharedPost.getSiteID())
                            .putExtra("title", sharedPost.getSiteName())
                            .putExtra("categoryName", "")
                            .putExtra("siteId", sharedPost.getSiteID())
                            .putExtra("isAccessRequested", false)
                            .putExtra("comingFromLink", true)
                            .putExtra("site_source",feedComingFrom!= FeedListingTypes.SITE?"home_feed":"site_dashbaord")
                            .putExtra("isFeatured", false));
                }
                break;
            // Shared posts open by content id in the feed screen, not in the detail screen.
            case "post":
                Intent intnet = new Intent(context, FeedBaseActivity.class)
                        .putExtra("contentType","ContentFeedItem_sharedpost")
                        .putExtra("feedId",sharedPost.getContentID());
                context.startActivity(intnet);
                break;

        }

    }

    /**
     * List tags are rewritten before parsing, so MyTagHandler receives tags that Html would
     * otherwise handle itself. The flags overload of fromHtml exists only from API 24 (N), so
     * older devices use the legacy overload.
     */
    protected void setTextViewHTML(TextView text, String html)
    {
        html = MyTagHandler.customizeListTags(html);

        Spanned content;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content = Html.fromHtml(html,
                    Html.FROM_HTML_MODE_COMPACT, null, new MyTagHandler());
        } else {
            content = Html.fromHtml(html, null, new MyTagHandler());
        }

        // Copied into a mutable builder so makeLinkClickable can replace each URLSpan in place. A
        // Spanned from fromHtml cannot be edited.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(content);
        URLSpan[] list = strBuilder.getSpans( 0, content.length(), URLSpan.class );
        for ( URLSpan span : list ) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        text.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void upadteAdapterOnFavoriteResponseFailure(final int position, boolean isRemoved){
        if(listLatest.size()>=position){
            updateFavoriteItemOnFailure(position,isRemoved);
        }
    }

    /**
     * Clears the in-flight flag so the like button can fire again. Positions past the end of the
     * list are ignored.
     */
    public void upadteAdapterOnLikeFavoriteResponseSuccess(final int position,String likeId){
        if(listLatest.size()>position){
            listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
            // Only ids longer than 5 characters are stored. A shorter reply keeps the existing
            // like id.
            if(likeId.length()>5)
                listLatest.get(position).setLikeId(likeId);
        }


    }

    /**
     * The in-flight flag is cleared before the like state is reverted, so the user can retry right
     * away.
     */
    public void upadteAdapterOnLikeResponseFailure(final int position, boolean isRemoved){
        if(listLatest.size()>position){
            listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
            updateLikeUnlikeOnError(position,isRemoved);
        }

    }

    /**
     * Marks every item whose id matches contentId, ignoring case, so duplicates of the same
     * content stay in step. Items with a null id are skipped. No notify call is made here, so the
     * caller must refresh the rows.
     */
    public void updateFavoriteItem(String contentId, boolean isFavoriteClicked){

        if(context!=null) {
            for (int i = 0; i < listLatest.size(); i++) {
                ListOfItem item = listLatest.get(i);
                if (item != null && item.getId() != null && item.getId().equalsIgnoreCase(contentId)) {
                    listLatest.get(i).setIsFavorited(isFavoriteClicked);
                }
            }
        }

    }

    /**
     * The context must be an Activity because it is cast to reach its LayoutInflater. The dialog
     * reuses the call/email layout and keeps only two actions. The message says "comment" for the
     * CONTENT listing and "post" for all others.
     */
    public void retryFailedComment(Context context, final int position){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = (View) (((Activity) context).getLayoutInflater()
                .inflate(R.layout.custom_people_call_email_dialog, null));

        TextView numberTextView = (TextView)view.findViewById(R.id.usersmobile);
        if(feedComingFrom==FeedListingTypes.CONTENT){
            numberTextView.setText(context.getResources().getString(R.string.feed_composed_comment_failed));
        }else{
            numberTextView.setText(context.getResources().getString(R.string.feed_composed_post_failed));
        }

        TextView copyNumber = (TextView)view.findViewById(R.id.copytoclip);
        // The copy action and its separator have no use in a retry prompt.
        copyNumber.setVisibility(View.GONE);

        View spaceView = (View)view.findViewById(R.id.speratorline);
        spaceView.setVisibility(View.GONE);

        TextView callPerson = (TextView)view.findViewById(R.id.call_email);
        callPerson.setText("");

        TextView cancelText = (TextView)view.findViewById(R.id.cancel_btn);
        cancelText.setText("");

        callPerson.setText(context.getResources().getString(R.string.common_try_again));
        callPerson.setTextColor(context.getColor(R.color.bluecolor));
        callPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the dialog opened. Retry runs only when
                // online and the item has a body. In every other case the tap just closes the
                // dialog.
                if (MyUtility.isConnected() && listLatest.get(position) != null&&listLatest.get(position).getBody() != null) {
                    parentfragment.retryFailedComment(listLatest.get(position).getAttachedImagesFiles(),position,listLatest.get(position).getBodyRealText());
                    dialog.cancel();
                }else{
                    dialog.cancel();
                }
            }
        });


        cancelText.setText(context.getResources().getString(R.string.common_cancel));
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // Full width, and height sized to the content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, params);
        dialog.show();

    }

    /**
     * Timeline grouped row. The inner recycler snaps by block through SnapToBlock, attached once
     * per holder.
     */
    public class FeedGroupedTimelineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textViewTitle, textViewTitleMain,buttonMustread,monthMonth,monthDate;
        ImageView imageTitleMain, imageviewPlaceHolder;
        FrameLayout frameimagePlaceHolder;
        TextView buttonPageType, textViewsubTitle;
        LinearLayout dateLayout;
        LinearLayout lmainLayout;
        RecyclerView recentPublishedRecyclerview;
        TextView recentPublishedTextView;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;
        TextView textViewDescription;
        RelativeLayout eventTimeDateUI;

        public FeedGroupedTimelineViewHolder(View groupedItemView) {
            super(groupedItemView);
            context = groupedItemView.getContext();

            recentPublishedTextView = groupedItemView.findViewById(R.id.recentPublishedTextView);

            recentPublishedRecyclerview = groupedItemView.findViewById(R.id.recentPublishedRecyclerview);
            SnapToBlock snapHelper = new SnapToBlock();
            snapHelper.attachToRecyclerView(recentPublishedRecyclerview);

            topViewEventFromToDate = groupedItemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = groupedItemView.findViewById(R.id.eventFromToTime);
            textViewDescription = groupedItemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = groupedItemView.findViewById(R.id.eventTimeDateUI);

            textViewTitle = groupedItemView.findViewById(R.id.textViewTitle);
            textViewTitleMain = groupedItemView.findViewById(R.id.textViewContentTitle);
            buttonMustread = groupedItemView.findViewById(R.id.buttonMustread);
            monthMonth = groupedItemView.findViewById(R.id.monthMonth);
            monthDate = groupedItemView.findViewById(R.id.monthDate);
            imageTitleMain = groupedItemView.findViewById(R.id.imageTitleMain);
            imageviewPlaceHolder = groupedItemView.findViewById(R.id.imageviewPlaceHolder);
            frameimagePlaceHolder = groupedItemView.findViewById(R.id.frameimagePlaceHolder);
            buttonPageType = groupedItemView.findViewById(R.id.buttonContentType);
            textViewsubTitle = groupedItemView.findViewById(R.id.textViewDate);
            dateLayout = groupedItemView.findViewById(R.id.dateLayout);
            lmainLayout = groupedItemView.findViewById(R.id.lmainLayout);

            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);

        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }

    /**
     * choiceId identifies the chosen poll option and FeedId identifies the feed item it belongs
     * to.
     */
    interface FeedPollVote {
        void updateVote(String choiceId,String FeedId);
    }
    /**
     * Grouped content row. Taps on the comments strip and on the content card go to separate
     * handlers through a single onClick.
     */
    public class GroupedContent_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout contentLayout;
        ImageView ivSharedPost;
        ImageView ivSharedPost_placeholder;

        TextView tvSharedPostTitle;
        View llDateLayout;
        TextView tvDay;
        TextView tvMonth;
        TextView tvSharedPostCategoryandDate;

        RelativeLayout eventTimeDateUI;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;
        TextView textViewDescription;
        View spacerLayout;

        TextView allComments;
        TextViewWithImages contentGroupTitle;
        LinearLayout allCommentslayout;

        public GroupedContent_ViewHolder(View groupedItemView) {
            super(groupedItemView);
            context = groupedItemView.getContext();
            spacerLayout = groupedItemView.findViewById(R.id.spacerLayout);

            topViewEventFromToDate = groupedItemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = groupedItemView.findViewById(R.id.eventFromToTime);
            textViewDescription = groupedItemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = groupedItemView.findViewById(R.id.eventTimeDateUI);

            ivSharedPost = groupedItemView.findViewById(R.id.iv_shared_post_view);
            ivSharedPost_placeholder = groupedItemView.findViewById(R.id.iv_shared_post_view_placeholder);
            tvSharedPostCategoryandDate = groupedItemView.findViewById(R.id.tv_shared_post_category_and_date);
            tvSharedPostTitle = groupedItemView.findViewById(R.id.tv_shared_post_title);
            llDateLayout = groupedItemView.findViewById(R.id.ll_date_layout);
            tvDay = groupedItemView.findViewById(R.id.tv_day);
            tvMonth = groupedItemView.findViewById(R.id.tv_month);
            contentLayout = groupedItemView.findViewById(R.id.contentLayout);

            contentGroupTitle = groupedItemView.findViewById(R.id.contentGroupTitle);
            allCommentslayout = groupedItemView.findViewById(R.id.allCommentslayout);
            allComments = groupedItemView.findViewById(R.id.allComments);
            // Tinted with the brand color once, at creation. Rebinding does not change it.
            allComments.setTextColor(SharedPreferencesManager.getBrandColor());
            allCommentslayout.setOnClickListener(this);
            contentLayout.setOnClickListener(this);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);

        }

        /**
         * Requires the item's PostedOn to be non-null. The comment thread is keyed by the
         * posted-on id and site id, with an empty site name and not as a broadcast.
         */
        private void handleAllCommentsClick(int adapterPosition){
            context.startActivity(new Intent(context, FeedBaseActivity.class)
                    .putExtra("siteIsBroadcast", false)
                    .putExtra("siteName", "")
                    .putExtra("siteId", listLatest.get(adapterPosition).getPostedOn().getSiteId())
                    .putExtra("contentType", "comment")
                    .putExtra("id", listLatest.get(adapterPosition).getPostedOn().getId()));
        }

        /**
         * The analytics referral is logged before navigating, for any non-null type. The analytics
         * source follows feedComingFrom, while screenName follows whether siteId is a valid
         * string. Because the two rules differ, the labels can disagree.
         */
        private void handleContentClick(int adapterPosition){
            PostedOn postedOn = listLatest.get(adapterPosition).getPostedOn();
            if (postedOn != null) {
                try {
                    if (postedOn.getType() != null) {

                        if(feedComingFrom== FeedListingTypes.SITE){
                            FireBaseAnalytics.getInstance().setEvent_content_referral(postedOn.getId(), postedOn.getType(), "site_feed","feed_post");

                        }else{
                            FireBaseAnalytics.getInstance().setEvent_content_referral(postedOn.getId(), postedOn.getType(), "home_feed","feed_post");
                        }
                        String screenName = MyUtility.isValidString(siteId)?"site_feed":"home_feed";
                        // Types are matched case-insensitively. Event, Album and Page also read
                        // getSite(). Blog posts accept both "blog_post" and "BlogPost" and send no
                        // siteId. Any other type is logged but opens nothing.
                        if (postedOn.getType().equalsIgnoreCase("Event")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", postedOn.getTitle())
                                    .putExtra("contentId", postedOn.getId())
                                    .putExtra("siteId", postedOn.getSite().getId())
                                    .putExtra("screenName", screenName));
                        } else if (postedOn.getType().equalsIgnoreCase("Album")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", postedOn.getTitle())
                                    .putExtra("mediaId", "")
                                    .putExtra("siteId", postedOn.getSite().getId())
                                    .putExtra("contentId", postedOn.getId())
                                    .putExtra("screenName", screenName));
                        } else if (postedOn.getType().equalsIgnoreCase("Page")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", postedOn.getTitle())
                                    .putExtra("contentId", postedOn.getId())
                                    .putExtra("siteId", postedOn.getSite().getId())
                                    .putExtra("screenName", screenName));
                        } else if (postedOn.getType().equalsIgnoreCase("blog_post")||postedOn.getType().equalsIgnoreCase("BlogPost")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("title", postedOn.getTitle())
                                    .putExtra("contentId", postedOn.getId())
                                    .putExtra("screenName", screenName));
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void onClick(View v) {
            // The position is read at tap time, so the handlers index the list as it is when
            // tapped.
            int adapterPosition = getAdapterPosition();
            int viewId = v.getId();

            if (viewId == R.id.allCommentslayout) {
                handleAllCommentsClick(adapterPosition);
            } else if (viewId == R.id.contentLayout) {
                handleContentClick(adapterPosition);
            }
        }
    }

    /**
     * Holder shared by view types 3, 4 and 5.
     */
    public class Feed_ViewHolderType_Event extends RecyclerView.ViewHolder implements FeedPostOptionAction,View.OnClickListener{

        ImageView singleImageViewPlay;

    }

    /**
     * Header row for composing a new post.
     */
    public class Write_postViewHolderEvent extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout bottomlines;
        RelativeLayout rl_write_post;
        TextView tv_write_post;
        ImageView profilePic;

        public Write_postViewHolderEvent(View itemELement) {
            super(itemELement);
            context = itemELement.getContext();
            bottomlines = itemELement.findViewById(R.id.bottomlines);
            profilePic = itemELement.findViewById(R.id.iv_user_image);
            rl_write_post = itemELement.findViewById(R.id.rl_write_post);
            tv_write_post = itemELement.findViewById(R.id.tv_write_post);

        }

        @Override
        public void onClick(View view) {
            getAdapterPosition();
        }
    }
}
