package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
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
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyTagHandler;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.Slider.SnapToBlock;
import com.oblalin.aurora.sfcore.utils.TextViewWithImages;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.List;

/**
 * Binds a feed list whose rows are chosen by view type and handles taps on links and shared-post
 * spans inside their text.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {


    private final List<ListOfItem> listLatest;
    FeedListener parentfragment;
    private final String siteId;
    private Context context;
    FeedListingTypes feedComingFrom;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View types 3, 4 and 5 share one layout and holder class; type 6 and any unlisted type
        // fall to the progress row.
        switch (viewType) {

            case 1: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_adapter_grouped_content, parent, false);
                return new GroupedContent_ViewHolder(adapterView);
            }
            case 2: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_write_post_feed, parent, false);
                return new Write_postViewHolderEvent(adapterView);
            }
            case 3: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_adapter, parent, false);
                return new Feed_ViewHolderType_Event(adapterView);

            }
            case 4: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_adapter, parent, false);
                return new Feed_ViewHolderType_Event(adapterView);

            }
            case 5: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_adapter, parent, false);
                return new Feed_ViewHolderType_Event(adapterView);

            }
            case 7: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_adapter_timeline_grouped_content, parent, false);
                return new FeedGroupedTimelineViewHolder(adapterView);
            }
            default: {
                View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
                return new ProgressViewHolder(adapterView);
            }
        }
    }

    @Override
    public void onSharedPostClick(final SharedPost sharedPost) {
        // Share types are matched exactly, case included; unknown types are ignored.
        switch (sharedPost.getShareType()) {
            case "people":
                // The current user's own id, compared ignoring case, opens the self profile
                // without a peopleId; a null user id opens nothing.
                if (sharedPost.getUserID() != null && sharedPost.getUserID().equalsIgnoreCase(SharedPreferencesManager.getsfUserId()))
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                else if (sharedPost.getUserID() != null)
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", sharedPost.getUserID()).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                break;
            case "site":
                String site_source = "site_dashbaord";
                // Chatter group ids and site ids open the same screen but under different extras:
                // chatterGroupId for one, siteId with access and featured flags for the other.
                if(MyUtility.isChattergroupId(sharedPost.getSiteID()))
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("chatterGroupId",sharedPost.getSiteID()).putExtra("title",sharedPost.getSiteName()).putExtra("comingFromLink",true)
                            .putExtra("site_source", feedComingFrom!=FeedListingTypes.SITE?  "home_feed":site_source).putExtra("landTo", "0"));

                else
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("siteId", sharedPost.getSiteID()).putExtra("title", sharedPost.getSiteName()).putExtra("categoryName", "").putExtra("siteId", sharedPost.getSiteID()).putExtra("isAccessRequested", false).putExtra("comingFromLink", true)
                            .putExtra("site_source", feedComingFrom!=FeedListingTypes.SITE?  "home_feed":site_source).putExtra("isFeatured", false));
                break;
            case "post":
                // Shared posts open by content id in the feed screen under their own content type.
                final Intent intent = new Intent(context, FeedBaseActivity.class).putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", sharedPost.getContentID());
                context.startActivity(intent);
                break;
            case "contentDetail":
                handleContentDetail(sharedPost);
                break;

            default:
                break;
        }
    }


    protected void setTextViewHTML(TextView text, String html) {
        // List tags are rewritten before parsing so MyTagHandler can handle them.
        html = MyTagHandler.customizeListTags(html);
        CharSequence sequence;
        // FROM_HTML_MODE_COMPACT needs API 24; older versions use the two-argument-handler
        // overload with default layout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, null, new MyTagHandler());
        } else {
            sequence = Html.fromHtml(html, null, new MyTagHandler());
        }
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Every URLSpan is passed to makeLinkClickable before the text is set, so each link in the
        // HTML takes the adapter's click handling.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod the spans render but taps on them are not delivered.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void upadteAdapterOnFavoriteResponseFailure(int position, boolean status) {
            if(listLatest.size()>=position)
            updateFavoriteItemOnFailure(position,status);

    }

    public void upadteAdapterOnLikeFavoriteResponseSuccess(int position, String likeId) {

        // A position outside the list is ignored, so a reply arriving after the list shrank
        // changes nothing.
        if(listLatest.size()>position) {
            listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
            // An id of five characters or fewer leaves the stored likeId unchanged; the executing
            // flag is still cleared.
            if (likeId.length()>5)
                listLatest.get(position).setLikeId(likeId);
        }
    }

    public void upadteAdapterOnLikeResponseFailure(int position, boolean unliked) {
        if(listLatest.size()>position) {
            // The executing flag is cleared before the error handler runs, so the item accepts a
            // new like or unlike request whatever that handler does.
            listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
        updateLikeUnlikeOnError(position,unliked);
        }
    }


    /**
     * Receives a poll id together with the chosen option id.
     */
    interface FeedPollVote {

        void updateVote(String pollId, String optionId);

    }

    public void updateFavoriteItem(final String itemId,final boolean isFaviroteChecked){
        // Context is null until a view holder has been created, so the favorite update does
        // nothing before the list has shown a row.
        if(context!=null) {

            // Every item whose id matches, ignoring case, is updated, not just the first, and null
            // items or items without an id are skipped. The list changes in place with no notify
            // call, so rows only show the new state once rebound.
            for (int i = 0; i < listLatest.size(); i++){

                final ListOfItem item=listLatest.get(i);
              if (item!=null && item.getId()!=null && item.getId().equalsIgnoreCase(itemId))
                  listLatest.get(i).setIsFavorited(isFaviroteChecked);
              }
            }
    }

    public void retryFailedComment(final Context contextMain,final int position) {
        final Dialog dialog = new Dialog(contextMain);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // contextMain is cast to Activity, so this must be called with an Activity context.
        View mView = ((Activity) contextMain).getLayoutInflater().inflate(R.layout.sf_custom_people_call_email_dialog, null);
        TextView tvTitle = mView.findViewById(R.id.usersmobile);
        // Content feeds report a failed comment, every other listing a failed post.
        if (feedComingFrom == FeedListingTypes.CONTENT)
            tvTitle.setText(contextMain.getResources().getString(R.string.feed_composed_comment_failed));
        else
            tvTitle.setText(contextMain.getResources().getString(R.string.feed_composed_post_failed));
        TextView tvCopyToClip = mView.findViewById(R.id.copytoclip);
        // The copy line and separator are hidden so the shared call/email dialog shows only a
        // retry and a cancel button.
        tvCopyToClip.setVisibility(View.GONE);
        View tvSplit = mView.findViewById(R.id.speratorline);
        tvSplit.setVisibility(View.GONE);
        TextView callEmail = mView.findViewById(R.id.call_email);
        callEmail.setText("");
        TextView cancelView = mView.findViewById(R.id.cancel_btn);
        cancelView.setText("");
        callEmail.setText(contextMain.getResources().getString(R.string.common_try_again));
        callEmail.setTextColor(contextMain.getColor(R.color.bluecolor));
        callEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs only when online and the item and its body are present; the dialog
                // closes in every case.
                if(MyUtility.isConnected() && listLatest.get(position)!=null && listLatest.get(position).getBody()!=null) {
                    // The retry passes the attached image files and the real body text, not the
                    // display body that was checked above.
                    parentfragment.retryFailedComment(listLatest.get(position).getAttachedImagesFiles(), position, listLatest.get(position).getBodyRealText());
                    dialog.cancel();
                }else
                    dialog.cancel();
            }
        });
        cancelView.setText(contextMain.getResources().getString(R.string.common_cancel));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(mView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    /**
     * Holds the write-post row shown at the top of the feed.
     */
    public class Write_postViewHolderEvent extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout bottomlines;
        ImageView profilePic;
        TextView tv_write_post;
        RelativeLayout rl_write_post;


        public Write_postViewHolderEvent(View itemView) {
            super(itemView);
            // The shared context field is set here and in every other holder constructor, so it
            // stays null until the first holder is created; methods that launch activities through
            // it depend on that.
            context = itemView.getContext();

            bottomlines = itemView.findViewById(R.id.bottomlines);

            profilePic = itemView.findViewById(R.id.iv_user_image);
            rl_write_post = itemView.findViewById(R.id.rl_write_post);
            tv_write_post = itemView.findViewById(R.id.tv_write_post);

        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();

        }
    }

    public class GroupedContent_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView allComments;
        LinearLayout allCommentslayout;
        TextViewWithImages contentGroupTitle;
        RelativeLayout contentLayout;
        TextView textViewDescription;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;
        RelativeLayout eventTimeDateUI;
        View spacerLayout;
        TextView tvMonth;
        TextView tvDay;
        View llDateLayout;
        TextView tvSharedPostTitle;
        TextView tvSharedPostCategoryandDate;
        ImageView ivSharedPost;
        ImageView ivSharedPost_placeholder;

        public GroupedContent_ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            spacerLayout = itemView.findViewById(R.id.spacerLayout);
            topViewEventFromToDate = itemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = itemView.findViewById(R.id.eventFromToTime);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = itemView.findViewById(R.id.eventTimeDateUI);
            ivSharedPost = itemView.findViewById(R.id.iv_shared_post_view);
            ivSharedPost_placeholder = itemView.findViewById(R.id.iv_shared_post_view_placeholder);
            tvSharedPostCategoryandDate = itemView.findViewById(R.id.tv_shared_post_category_and_date);
            tvSharedPostTitle = itemView.findViewById(R.id.tv_shared_post_title);
            llDateLayout = itemView.findViewById(R.id.ll_date_layout);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvMonth = itemView.findViewById(R.id.tv_month);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            contentGroupTitle = itemView.findViewById(R.id.contentGroupTitle);
            allCommentslayout = itemView.findViewById(R.id.allCommentslayout);
            allComments = itemView.findViewById(R.id.allComments);
            // The brand color is read once, when the holder is created; holders created earlier
            // keep the color read at that time.
            allComments.setTextColor(SharedPreferencesManager.getBrandColor());
            allCommentslayout.setOnClickListener(this);
            contentLayout.setOnClickListener(this);

            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);

        }

        private void handleAllCommentsClick(int position){
            // The posted-on object is read without a null check here, unlike in
            // handleContentClick.
            Intent intent = new Intent(context, FeedBaseActivity.class)
                    .putExtra("siteIsBroadcast",false)
                    .putExtra("siteName","")
                    .putExtra("siteId","")
                    .putExtra("contentType", "comment")
                    .putExtra("id", listLatest.get(position).getPostedOn().getId());
            // canUploadAllFileTypes is added only when the site and its value are both present, so
            // otherwise the receiver sees the extra as absent.
            if(listLatest.get(position).getPostedOn().getSite()!=null && listLatest.get(position).getPostedOn().getSite().getCanUploadAllFileTypes()!=null)
                intent.putExtra("canUploadAllFileTypes", listLatest.get(position).getPostedOn().getSite().getCanUploadAllFileTypes());
            context.startActivity(intent);
        }
        private void handleContentClick(int position){
            // A null posted-on object or type opens nothing.
            PostedOn postedOn=listLatest.get(position).getPostedOn();
            if (postedOn != null ) {
                try {
                    if(postedOn.getType()!=null) {
                        String screenName = "home_feed";

                        // The analytics referral follows feedComingFrom, while the screenName
                        // extra below follows whether siteId is a valid string; the two are set
                        // independently.
                        if (feedComingFrom == FeedListingTypes.SITE)
                            FireBaseAnalytics.getInstance().setEvent_content_referral(postedOn.getId(), postedOn.getType(), "site_feed", "feed_post");
                             else
                            FireBaseAnalytics.getInstance().setEvent_content_referral(postedOn.getId(), postedOn.getType(), "home_feed", "feed_post");


                        if (MyUtility.isValidString(siteId))
                            screenName = "site_feed";
                        // Type matching ignores case, and blog posts accept both "blog_post" and
                        // "BlogPost". Any other type opens nothing, though the referral event
                        // above has already been sent.
                        if (postedOn.getType().equalsIgnoreCase("Event")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", false).putExtra("title", postedOn.getTitle())
                                    .putExtra("contentId", postedOn.getId()).putExtra("screenName", screenName));
                        }else if (postedOn.getType().equalsIgnoreCase("Album")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", false).putExtra("title", postedOn.getTitle())
                                    .putExtra("mediaId", "").putExtra("contentId", postedOn.getId()).putExtra("screenName", screenName));
                        }else if (postedOn.getType().equalsIgnoreCase("Page")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).
                                    putExtra("title", postedOn.getTitle()).putExtra("contentId", postedOn.getId()).putExtra("screenName", screenName));
                        } else if (postedOn.getType().equalsIgnoreCase("blog_post") || postedOn.getType().equalsIgnoreCase("BlogPost")){
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "BlogDetail").putExtra("title", postedOn.getTitle()).putExtra("contentId", postedOn.getId()).putExtra("screenName", screenName));
                        }
                    }

                }catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException){
                    BugFenderUtil.logErrorModule(arrayIndexOutOfBoundsException);
                    arrayIndexOutOfBoundsException.printStackTrace();
                }

            }
        }

        @Override
        public void onClick(View v) {

            // The position is read at tap time so it reflects inserts and removals made after
            // binding.
            int positon = getAdapterPosition();
            int viewId = v.getId();
            // Resource ids are not constant in a library module, so no switch here
            if (viewId == R.id.allCommentslayout) {
                handleAllCommentsClick(positon);
            } else if (viewId == R.id.contentLayout) {
                handleContentClick(positon);
            }
        }
    }

    public class Feed_ViewHolderType_Event extends RecyclerView.ViewHolder implements View.OnClickListener, FeedPostOptionAction {
        ImageView firstImagePlay, secondImagePlay, thirdImagePlay, firstImageofthreePlay, secondImageofthreePlay, singleImageViewPlay;
        TextView topViewEventFromToDate;
    }

    /**
     * Holds a grouped timeline row whose inner list shows recently published items.
     */
    public class FeedGroupedTimelineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewDescription;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;
        RelativeLayout eventTimeDateUI;
        public TextView textViewTitle;
        public TextView textViewTitleMain;
        public TextView buttonMustread;
        public TextView monthMonth;
        public TextView monthDate;
        ImageView imageTitleMain;
        RecyclerView recentPublishedRecyclerview;
        ImageView imageviewPlaceHolder;
        FrameLayout frameimagePlaceHolder;
        TextView buttonPageType;
        TextView textViewsubTitle;
        LinearLayout dateLayout;
        LinearLayout lmainLayout;
        TextView recentPublishedTextView;
        public FeedGroupedTimelineViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            recentPublishedTextView =  itemView.findViewById(R.id.recentPublishedTextView);
            recentPublishedRecyclerview = itemView.findViewById(R.id.recentPublishedRecyclerview);
            SnapToBlock snapHelper = new SnapToBlock();
            // Attached once per holder, here rather than on bind, so a recycled holder never
            // attaches a second time to the same inner list.
            snapHelper.attachToRecyclerView(recentPublishedRecyclerview);
            topViewEventFromToDate = itemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = itemView.findViewById(R.id.eventFromToTime);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = itemView.findViewById(R.id.eventTimeDateUI);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle);
            buttonMustread = itemView.findViewById(R.id.buttonMustread);
            monthMonth = itemView.findViewById(R.id.monthMonth);
            monthDate = itemView.findViewById(R.id.monthDate);
            imageTitleMain = itemView.findViewById(R.id.imageTitleMain);
            imageviewPlaceHolder = itemView.findViewById(R.id.imageviewPlaceHolder);
            frameimagePlaceHolder = itemView.findViewById(R.id.frameimagePlaceHolder);
            buttonPageType = itemView.findViewById(R.id.buttonContentType);
            textViewsubTitle = itemView.findViewById(R.id.textViewDate);
            dateLayout = itemView.findViewById(R.id.dateLayout);
            lmainLayout = itemView.findViewById(R.id.lmainLayout);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);

        }

        @Override
        public void onClick(View v) {

            getAdapterPosition();
        }
    }



}
