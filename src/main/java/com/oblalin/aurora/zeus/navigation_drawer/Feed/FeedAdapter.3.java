package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import static com.oblalin.aurora.zeus.utils.MyUtility.convertDpToPixel;
import static com.oblalin.aurora.zeus.utils.MyUtility.isValidString;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.utils.EventStandardUtility;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.PreLoadingLinearLayoutManager;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.List;

/**
 * RecyclerView adapter for feed items.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {



    private Context context;

    private final List<ListOfItem> listLatest;
    FeedListingTypes feedComingFrom;
    private final String siteId;


    // Binds a grouped content card (blog, page, album or event): title, author/date line and image or event date
    private void feedGroupedContentView(int position, ListOfItem model, GroupedContent_ViewHolder groupedContentViewHolder) {
        String categoryName = "";
        PostedOn model_postedOn = model.getPostedOn();

        // The author name falls back to "" when the author is missing or has no valid name, so the
        // "by … on …" string still formats.
        categoryName = model_postedOn.getAuthoredBy() != null && isValidString(model_postedOn.getAuthoredBy().getName()) ? model_postedOn.getAuthoredBy().getName() : "";
        // We Done this Check for Tablet ui
        if (MyUtility.isTablet()) {
            groupedContentViewHolder.eventTimeDateUI.setVisibility(View.GONE);
            if (isValidString(model.getPostedOn().getDescription())) {
                groupedContentViewHolder.textViewDescription.setVisibility(View.VISIBLE);
                groupedContentViewHolder.textViewDescription.setText(model.getPostedOn().getDescription());
            } else {
                groupedContentViewHolder.textViewDescription.setVisibility(View.GONE);
            }
            // The first tablet card gets no top spacer, and every later card does.
            if (position == 0) {
                groupedContentViewHolder.spacerLayout.setVisibility(View.GONE);
            } else {
                groupedContentViewHolder.spacerLayout.setVisibility(View.VISIBLE);
            }

        }
        //Title
        groupedContentViewHolder.tvSharedPostTitle.setText(model_postedOn.getTitle());
        // This "by author on date" line is shown for every type. Event cards may hide or replace
        // it below.
        String authoredBy = context.getResources().getString(R.string.feed_grouped_content_by_on, categoryName, MyUtility.getMultiDayEvent_DateFromat_new_2(model.getPostedOn().getCreatedAt()));
        groupedContentViewHolder.tvSharedPostCategoryandDate.setText(authoredBy);
        groupedContentViewHolder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);

        // Commenter info at the top is bound only when a content type is present.
        if (isValidString(model_postedOn.getType()))
            showCommentedByOnTop(position, model_postedOn, groupedContentViewHolder);
        groupedContentViewHolder.contentGroupTitle.setMovementMethod(LinkMovementMethod.getInstance());

        // The "all comments" row shows only when the post count exceeds the commenters listed.
        // That list must be non-null.
        if (model_postedOn.getPostCount() > model_postedOn.getListOfAutherCommented().size()) {
            groupedContentViewHolder.allCommentslayout.setVisibility(View.VISIBLE);
        } else {
            groupedContentViewHolder.allCommentslayout.setVisibility(View.GONE);
        }

        if (isValidString(model_postedOn.getType())) {
            //If Content Is a Event
            if (model_postedOn.getType().equalsIgnoreCase("event")) {
                groupedContentViewHolder.llDateLayout.setVisibility(View.VISIBLE);
                groupedContentViewHolder.ivSharedPost.setVisibility(View.GONE);
                groupedContentViewHolder.ivSharedPost_placeholder.setVisibility(View.GONE);
                groupedContentViewHolder.tvDay.setText(MyUtility.getEventCalendarMonth(model_postedOn.getStartsAt(), true, context));
                groupedContentViewHolder.tvMonth.setText(MyUtility.getEventCalendarDate(model_postedOn.getStartsAt(), true, context));
                // When the user has a timezone name, the date line and the calendar day and month
                // are rebuilt from EventStandardUtility and override the values set just above.
                // The tablet from/to layout is then not used.
                if(isValidString(SharedPreferencesManager.getUserTimezoneName())){
                    groupedContentViewHolder.tvSharedPostCategoryandDate.setVisibility(View.GONE);
                    Long userId = SharedPreferencesManager.getCurrentUserTimeZone();
                    EventStandardUtility eventStandardUtility = new EventStandardUtility();
                    EventDetailDateModel mDate = eventStandardUtility.getEventListingDate(model_postedOn.getTimezoneIso(), context, position, model_postedOn.getTimezoneName(),
                                model_postedOn.getTimezoneOffset(),model_postedOn.getStartsAt()
                                ,model_postedOn.getEndsAt(), model_postedOn.getIsAllDay()
                                ,model_postedOn.getIsMultiDay(), new LocaleManager().getLocale(simpplr.getInstance()),userId);

                    groupedContentViewHolder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                    groupedContentViewHolder.tvSharedPostCategoryandDate.setText(mDate.getStartDate());
                    groupedContentViewHolder.tvMonth.setText(MyUtility.getEventCalendarDate(mDate.getMonthDate()));
                    groupedContentViewHolder.tvDay.setText(MyUtility.getEventCalendarMonth(mDate.getMonthDate()));
                }else if (MyUtility.isTablet() ) {
                    groupedContentViewHolder.tvSharedPostCategoryandDate.setVisibility(View.GONE);
                    groupedContentViewHolder.textViewDescription.setVisibility(View.GONE);

                    groupedContentViewHolder.eventTimeDateUI.setVisibility(View.VISIBLE);
                    if (model.getPostedOn().getIsMultiDay() && model.getPostedOn().getIsAllDay()) {

                        if (isValidString(model.getPostedOn().getStartsAt()) && isValidString(model.getPostedOn().getEndsAt())) {
                            groupedContentViewHolder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(model.getPostedOn().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(model.getPostedOn().getEndsAt()));
                            groupedContentViewHolder.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                        }
                    } else if (model.getPostedOn().getIsAllDay()) {
                        if (isValidString(model.getPostedOn().getStartsAt())) {
                            groupedContentViewHolder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(model.getPostedOn().getStartsAt()));
                            groupedContentViewHolder.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                        }

                    } else if (model.getPostedOn().getIsMultiDay()) {
                        if (isValidString(model.getPostedOn().getStartsAt()) && isValidString(model.getPostedOn().getEndsAt())) {
                            groupedContentViewHolder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(model.getPostedOn().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(model.getPostedOn().getEndsAt()));
                            groupedContentViewHolder.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(model.getPostedOn().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(model.getPostedOn().getEndsAt()));
                        }

                    } else if (isValidString(model.getPostedOn().getStartsAt()) && isValidString(model.getPostedOn().getEndsAt())) {
                        groupedContentViewHolder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(model.getPostedOn().getStartsAt()));
                        groupedContentViewHolder.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(model.getPostedOn().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(model.getPostedOn().getEndsAt()));
                    }
                }

            } else {
                groupedContentViewHolder.llDateLayout.setVisibility(View.GONE);

                // Stays 0 for any type other than page, blogpost or album, and is then passed to
                // setBackgroundResource when there is no image URL.
                int placeHolderID = 0;
                if (model_postedOn.getType().equalsIgnoreCase("page"))
                    placeHolderID = R.drawable.page_placeholder_content;
                else if (model_postedOn.getType().equalsIgnoreCase("blogpost"))
                    placeHolderID = R.drawable.blog_placeholder_content;
                else if (model_postedOn.getType().equalsIgnoreCase("album")) {
                    placeHolderID = R.drawable.album_placeholder_content;
                }
                if (isValidString(model_postedOn.getImgTHUMB720BY480URL())) {
                    groupedContentViewHolder.ivSharedPost.setVisibility(View.VISIBLE);
                    groupedContentViewHolder.ivSharedPost_placeholder.setVisibility(View.GONE);
                    new PicassoUtility.PicassoUtilityBuilder(model_postedOn.getImgTHUMB720BY480URL(), groupedContentViewHolder.ivSharedPost)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                        @Override
                        public void success() {

                        }
                        @Override
                        public void error(Exception e) {
                            groupedContentViewHolder.ivSharedPost.setVisibility(View.GONE);
                            groupedContentViewHolder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                            groupedContentViewHolder.ivSharedPost_placeholder.setBackgroundResource(R.drawable.album_placeholder_content);
                        }
                    }).build().loadImage();
                } else {
                    groupedContentViewHolder.ivSharedPost.setVisibility(View.GONE);
                    groupedContentViewHolder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                    groupedContentViewHolder.ivSharedPost_placeholder.setBackgroundResource(placeHolderID);
                }
            }
        }
    }

   private String getContentTypeLocasized(String contentType)
    {
        // The type must be non-null, because equalsIgnoreCase is called on it. Any unmatched type,
        // including "blogpost", gets the blog label.
        String contentTypeLocalised=" ";
        if (contentType.equalsIgnoreCase("page"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_page_site);
        else if (contentType.equalsIgnoreCase("event"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_event_site);
        else if (contentType.equalsIgnoreCase("album"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_album_site);
        else
            contentTypeLocalised = context.getString(R.string.feed_timeline_blog);
        return contentTypeLocalised;
    }

    private String getContentTypeLocasizedSite(String contentType ,String siteName)
    {
        String contentTypeLocalised=" ";
        if (contentType.equalsIgnoreCase("page"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_page,siteName);
        else if (contentType.equalsIgnoreCase("event"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_event,siteName);
        else if (contentType.equalsIgnoreCase("album"))
            contentTypeLocalised = context.getString(R.string.feed_timeline_album,siteName);
        else
            contentTypeLocalised = context.getString(R.string.feed_timeline_blog);
        return contentTypeLocalised;
    }
    private GradientDrawable getGradient(boolean isItFromBrandColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT); //default
        // The stroke is 1dp, either in the full brand colour or in the value from get80BrandColor.
        if (isItFromBrandColor)
            gradientDrawable.setStroke(convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        else
            gradientDrawable.setStroke(convertDpToPixel(1, context), SharedPreferencesManager.get80BrandColor());
        int radius_in_pxl = convertDpToPixel(2, context);
        // setCornerRadii takes an x/y radius pair for each corner, so all eight entries are set to
        // the same 2dp value to get evenly rounded corners.
        float[] corners = new float[8]; //top_l_x,top_l_y,top_r_x,top_r_y,bottom_r_x,bottom_r_y,bottom_l_x;bottom_l_y
        corners[0] = radius_in_pxl;
        corners[1] = radius_in_pxl;

        corners[2] = radius_in_pxl;
        corners[3] = radius_in_pxl;

        corners[4] = radius_in_pxl;
        corners[5] = radius_in_pxl;

        corners[6] = radius_in_pxl;
        corners[7] = radius_in_pxl;

        gradientDrawable.setCornerRadii(corners);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }

    /**
     * Reads the current count back from the label, so the label text is the only source of the
     * count. With "12", incrementing gives 13 and decrementing gives 11. Decrementing "0" stays at
     * 0. A null view, empty text or text that does not parse returns 0; a parse failure is also
     * logged.
     */
    private int getLikeCount(TextView tvLikeCount, boolean shouldIncrementLikeCount) {
        int count = 0;
        if (tvLikeCount != null && tvLikeCount.getText().length() > 0) {
            try {
                final String likeCount = tvLikeCount.getText().toString().trim();
                count = Integer.parseInt(likeCount);
                if (shouldIncrementLikeCount) {
                    return count + 1;
                } else {
                    if (!shouldIncrementLikeCount && count > 0) {
                        return count - 1;
                    }
                    return 0;
                }
            } catch (Exception exception) {
                BugFenderUtil.logErrorModule(exception);
            }
        }
        return count;
    }
    private void groupedTimlinePost(final FeedGroupedTimelineViewHolder createLinkPostHolder, int position) {

        if (feedComingFrom == FeedListingTypes.SITE) {
            createLinkPostHolder.recentPublishedTextView.setText(context.getString(R.string.site_feed_grouped_timeline_title));
        } else {
            createLinkPostHolder.recentPublishedTextView.setText(context.getString(R.string.home_feed_grouped_timeline_title));
        }
        // The layout manager is given the post count of this item. A new manager and adapter are
        // set on every bind, so a recycled holder never keeps an earlier item's posts.
        PreLoadingLinearLayoutManager mLayoutManager = new PreLoadingLinearLayoutManager(listLatest.get(position).getListOfPost().size(), context, LinearLayoutManager.HORIZONTAL, false);
        createLinkPostHolder.recentPublishedRecyclerview.setLayoutManager(mLayoutManager);
        createLinkPostHolder.recentPublishedRecyclerview.setVisibility(View.VISIBLE);

        // Adapter Object For RecentPublish Feed
        GroupedTimelineAdapter timelineAdapter = new GroupedTimelineAdapter(
                position, feedComingFrom, listLatest.get(position).getListOfPost(), context);
        createLinkPostHolder.recentPublishedRecyclerview.setAdapter(timelineAdapter);
        //Accessibility for description
        String contentDescription = createLinkPostHolder.recentPublishedTextView.getText() + context.getString(R.string.accessibility_heading);
        createLinkPostHolder.recentPublishedTextView.setContentDescription(contentDescription);

    }

    //HandleBody Logic
    private String handleBody(ListOfItem item) {
        if (item.getLink() != null && item.getLink().getType() != null) {
            //only preview is there i.e. no url
            if (item.getBody().equalsIgnoreCase("<p></p>"))
                return "";
            else
                return item.getBody();
        } else if (item.getLink() != null && item.getLink().getUrl() != null) {
            //url is there, append a link to it at the end of body
            String url = "<a href='" + item.getLink().getUrl() + "'>" + item.getLink().getTitle() + "</a>";
            return item.getBody() + "<p></p>" + url;

        } else {
            return item.getBody();
        }
    }


    private void handleContentDetail(SharedPost sp) {
        // Content with no type is treated as a plain link and opened in the browser, with no
        // analytics event.
        if (sp.getContentType() == null) {
            MyUtility.openLinkInBrowser(sp.getUrl(), context);
        } else {
            if (feedComingFrom == FeedListingTypes.SITE) {
                FireBaseAnalytics.getInstance().setEvent_content_referral(sp.getContentID(), sp.getContentType(), "site_feed", "feed_post");
            } else {
                FireBaseAnalytics.getInstance().setEvent_content_referral(sp.getContentID(), sp.getContentType(), "home_feed", "feed_post");
            }
            // The analytics source above comes from feedComingFrom, while screenName comes from
            // whether siteId is set, so the two are decided separately.
            String screenName = isValidString(siteId) ? "site_feed" : "home_feed";
            // Types are matched in lower case. Any other type logs the referral but opens nothing.
            switch (sp.getContentType().toLowerCase()) {
                case "page":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sp.getTitle())
                            .putExtra("siteId", sp.getSiteID())
                            .putExtra("contentId", sp.getContentID())
                            .putExtra("screenName", screenName));
                    break;

                case "album":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sp.getTitle())
                            .putExtra("mediaId", "")
                            .putExtra("contentId", sp.getContentID())
                            .putExtra("siteId", sp.getSiteID())
                            .putExtra("screenName", screenName));
                    break;

                case "event":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sp.getTitle())
                            .putExtra("siteId", sp.getSiteID())
                            .putExtra("contentId", sp.getContentID())
                            .putExtra("screenName", screenName));
                    break;

                case "blogpost":
                    // The blogpost screen is started without siteId or showApprovreject extras.
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", sp.getTitle())
                            .putExtra("contentId", sp.getContentID())
                            .putExtra("screenName", screenName));
                    break;


            }
        }
    }


}
