package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.utils.EventStandardUtility;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.PreLoadingLinearLayoutManager;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel;

import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    private final List<ListOfItem> listLatest;
    private final String siteId;
    private Context context;
    FeedListingTypes feedComingFrom;
    EventStandardViewModel eventStandardViewModel;

    /**
     * Binds a grouped-content card for the item posted on. Type "event" shows a date badge.
     * "page", "blogpost" and "album" show a thumbnail or a placeholder. A null or blank type skips
     * the commented-by row and the media area.
     */
    private void feedGroupedContentView(int position, ListOfItem listLatest, GroupedContent_ViewHolder viewholder) {
        String strX = "";

        PostedOn item = listLatest.getPostedOn();
        // The author name falls back to empty so the "by ... on ..." string is still formatted.
        strX = item.getAuthoredBy() != null && MyUtility.isValidString(item.getAuthoredBy().getName()) ? item.getAuthoredBy().getName() : "";

        if (MyUtility.isTablet()) {
            viewholder.eventTimeDateUI.setVisibility(View.GONE);
            if (MyUtility.isValidString(listLatest.getPostedOn().getDescription())) {
                viewholder.textViewDescription.setVisibility(View.VISIBLE);
                viewholder.textViewDescription.setText(listLatest.getPostedOn().getDescription());
            } else {
                viewholder.textViewDescription.setVisibility(View.GONE);
            }

            // On tablets the first row gets no spacer above it.
            if (position == 0) {
                viewholder.spacerLayout.setVisibility(View.GONE);
            } else {
                viewholder.spacerLayout.setVisibility(View.VISIBLE);
            }


        }

        String header = item.getTitle();

        viewholder.tvSharedPostTitle.setText(header);
        String dateString = MyUtility.getMultiDayEvent_DateFromat_new_2(item.getCreatedAt());
        viewholder.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.feed_grouped_content_by_on, strX, dateString));
        viewholder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);

        if (MyUtility.isValidString(item.getType())) {
            showCommentedByOnTop(position, item, viewholder);
        }
        viewholder.contentGroupTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // The "all comments" row appears only when the post count exceeds the authors already
        // listed.
        if (item.getPostCount() > item.getListOfAutherCommented().size()) {
            viewholder.allCommentslayout.setVisibility(View.VISIBLE);
        } else {
            viewholder.allCommentslayout.setVisibility(View.GONE);
        }

        if (MyUtility.isValidString(item.getType())) {
            if (item.getType().equalsIgnoreCase("event")) {
                viewholder.llDateLayout.setVisibility(View.VISIBLE);
                viewholder.ivSharedPost.setVisibility(View.GONE);
                viewholder.ivSharedPost_placeholder.setVisibility(View.GONE);
                viewholder.tvDay.setText(MyUtility.getEventCalendarMonth(item.getStartsAt(), true, context));
                viewholder.tvMonth.setText(MyUtility.getEventCalendarDate(item.getStartsAt(), true, context));
                if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
                    // Dates are shown in the user's own timezone
                    viewholder.tvSharedPostCategoryandDate.setVisibility(View.GONE);
                    EventStandardUtility eventStandardUtility = new EventStandardUtility();
                    EventDetailDateModel eventListingDate = eventStandardUtility.getEventListingDate(item.getTimezoneIso(), context, position, item.getTimezoneName(), item.getTimezoneOffset(), item.getStartsAt(), item.getEndsAt()
                            , item.getIsAllDay(), item.getIsMultiDay(), new LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone());
                    viewholder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                    viewholder.tvSharedPostCategoryandDate.setText(eventListingDate.getStartDate());
                    // The badge is rewritten from the converted date, replacing the raw start
                    // values set above.
                    viewholder.tvMonth.setText(MyUtility.getEventCalendarDate(eventListingDate.getMonthDate()));
                    viewholder.tvDay.setText(MyUtility.getEventCalendarMonth(eventListingDate.getMonthDate()));


                } else {
                    // Without a user timezone, tablets swap the description and byline for the
                    // event date and time rows. Phones keep only the badge set above.
                    if (MyUtility.isTablet()) {
                        viewholder.tvSharedPostCategoryandDate.setVisibility(View.GONE);
                        viewholder.textViewDescription.setVisibility(View.GONE);
                        viewholder.eventTimeDateUI.setVisibility(View.VISIBLE);


                        // The multi-day-and-all-day case must be checked first, since both flags
                        // can be true and the single-flag branches below would otherwise catch it.
                        // A range reads as start without year, " - ", end with year.
                        if (item.getIsMultiDay() && item.getIsAllDay()) {
                            if (MyUtility.isValidString(item.getStartsAt()) && MyUtility.isValidString(item.getEndsAt())) {
                                viewholder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(listLatest.getPostedOn().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(listLatest.getPostedOn().getEndsAt()));
                                viewholder.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                            }
                        } else if (item.getIsAllDay()) {
                            if (MyUtility.isValidString(item.getStartsAt())) {
                                viewholder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(listLatest.getPostedOn().getStartsAt()));
                                viewholder.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                            }
                        } else if (item.getIsMultiDay()) {
                            if (MyUtility.isValidString(item.getStartsAt()) && MyUtility.isValidString(item.getEndsAt())) {
                                viewholder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(listLatest.getPostedOn().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(listLatest.getPostedOn().getEndsAt()));
                                viewholder.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(listLatest.getPostedOn().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(listLatest.getPostedOn().getEndsAt()));
                            }
                        } else {
                            if (MyUtility.isValidString(item.getStartsAt()) && MyUtility.isValidString(item.getEndsAt())) {
                                viewholder.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(listLatest.getPostedOn().getStartsAt()));
                                viewholder.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(listLatest.getPostedOn().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(listLatest.getPostedOn().getEndsAt()));
                            }
                        }


                    }

                }
            } else {
                viewholder.llDateLayout.setVisibility(View.GONE);
                // Stays 0 for unrecognised types, and a background resource of 0 clears the
                // placeholder background.
                int placeholder = 0;
                if (item.getType().equalsIgnoreCase("page")) {
                    placeholder = R.drawable.page_placeholder_content;
                } else if (item.getType().equalsIgnoreCase("blogpost")) {
                    placeholder = R.drawable.blog_placeholder_content;
                } else if (item.getType().equalsIgnoreCase("album")) {
                    placeholder = R.drawable.album_placeholder_content;
                }
                // Image priority is the 720x480 thumbnail, then the site image for pages, then the
                // type placeholder. A failed load falls back to the album placeholder.
                if (MyUtility.isValidString(item.getImgTHUMB720BY480URL())) {
                    viewholder.ivSharedPost.setVisibility(View.VISIBLE);
                    viewholder.ivSharedPost_placeholder.setVisibility(View.GONE);
                    PicassoUtility.PicassoUtilityBuilder picassoUtilityBuilder = new PicassoUtility.PicassoUtilityBuilder(item.getImgTHUMB720BY480URL(), viewholder.ivSharedPost).setTransformation(MyUtility.getTransformation(context)).setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void error(Exception e) {
                            viewholder.ivSharedPost.setVisibility(View.GONE);
                            viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                            viewholder.ivSharedPost_placeholder.setBackgroundResource(R.drawable.album_placeholder_content);
                        }
                    });
                    picassoUtilityBuilder.build().loadImage();
                } else if (item.getType().equalsIgnoreCase("page") && MyUtility.isValidString(item.getSite().getImgContentDocumentId())) {
                    viewholder.ivSharedPost.setVisibility(View.VISIBLE);
                    viewholder.ivSharedPost_placeholder.setVisibility(View.GONE);
                    String siteLogoUrl = MyUtility.thumbnailImageUrlFromSiteId(item.getSite().getImgContentDocumentId());
                    PicassoUtility.PicassoUtilityBuilder picassoUtilityBuilder = new PicassoUtility.PicassoUtilityBuilder(siteLogoUrl, viewholder.ivSharedPost).setTransformation(MyUtility.getTransformation(context)).setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void error(Exception e) {
                            viewholder.ivSharedPost.setVisibility(View.GONE);
                            viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                            viewholder.ivSharedPost_placeholder.setBackgroundResource(R.drawable.album_placeholder_content);
                        }
                    });

                    picassoUtilityBuilder.build().loadImage();
                } else {
                    viewholder.ivSharedPost.setVisibility(View.GONE);
                    viewholder.ivSharedPost_placeholder.setVisibility(View.VISIBLE);
                    viewholder.ivSharedPost_placeholder.setBackgroundResource(placeholder);
                }
            }
        }
    }

    /**
     * Any type other than page, event or album, including "blogpost", gets the blog label.
     * strSubKey must not be null.
     */
    private String getContentTypeLocasized(String strSubKey) {
        if (strSubKey.equalsIgnoreCase("page")) {
            return context.getString(R.string.feed_timeline_page_site);
        } else if (strSubKey.equalsIgnoreCase("event")) {
            return context.getString(R.string.feed_timeline_event_site);
        } else if (strSubKey.equalsIgnoreCase("album")) {
            return context.getString(R.string.feed_timeline_album_site);
        } else {
            return context.getString(R.string.feed_timeline_blog);
        }
    }

    /**
     * Page, event and album strings take the site name. The blog string takes none, so siteName is
     * ignored for other types. strSubKey must not be null.
     */
    private String getContentTypeLocasizedSite(String strSubKey, String siteName) {
        if (strSubKey.equalsIgnoreCase("page")) {
            return context.getString(R.string.feed_timeline_page, siteName);
        } else if (strSubKey.equalsIgnoreCase("event")) {
            return context.getString(R.string.feed_timeline_event, siteName);
        } else if (strSubKey.equalsIgnoreCase("album")) {
            return context.getString(R.string.feed_timeline_album, siteName);
        } else {
            return context.getString(R.string.feed_timeline_blog);
        }
    }

    /**
     * Builds a rounded outline with a 1dp stroke in the brand colour when filled, or in the 80
     * brand colour otherwise.
     */
    private GradientDrawable getGradient(boolean isFilled) {
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (isFilled)
            gd.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        else
            gd.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.get80BrandColor());
        int radius = MyUtility.convertDpToPixel(2, context);

        // Eight values give an x and a y radius for each of the four corners, all set to 2dp.
        gd.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});

        gd.setShape(GradientDrawable.RECTANGLE);
        return gd;
    }


    // Returns the like count shown in the view, adjusted by one for a like or an unlike
    private int getLikeCount(TextView textViewLikeCount, boolean isLiked) {
        // Any failure leaves 0, including empty text or non-numeric text such as "1.2K".
        int score = 0;
        if (textViewLikeCount != null && textViewLikeCount.getText().length() > 0) {
            try {
                score = Integer.parseInt(textViewLikeCount.getText().toString().trim());

                // Liking adds one. Unliking subtracts one but never goes below 0, so "0" stays 0.
                int requestedScore = 0;
                if (isLiked) {
                    requestedScore = score + 1;
                } else {
                    if (!isLiked && score > 0) {
                        requestedScore = score - 1;
                    }
                }
                score = requestedScore;

            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
                score = 0;
            }
        }
        return score;
    }

    private void groupedTimlinePost(FeedGroupedTimelineViewHolder feedGroupedTimelineViewHolder, int position) {
        // Only the site feed gets the site title. Every other source gets the home title.
        if (feedComingFrom == FeedListingTypes.SITE)
            feedGroupedTimelineViewHolder.recentPublishedTextView.setText(context.getString(R.string.site_feed_grouped_timeline_title));
        else
            feedGroupedTimelineViewHolder.recentPublishedTextView.setText(context.getString(R.string.home_feed_grouped_timeline_title));

        // The layout manager is told how many posts the row holds so it can preload them. A new
        // adapter is built on every bind.
        feedGroupedTimelineViewHolder.recentPublishedRecyclerview.setLayoutManager(new PreLoadingLinearLayoutManager(listLatest.get(position).getListOfPost().size(), context, RecyclerView.HORIZONTAL, false));
        feedGroupedTimelineViewHolder.recentPublishedRecyclerview.setVisibility(View.VISIBLE);
        GroupedTimelineAdapter timelineAdapter = new GroupedTimelineAdapter(position, eventStandardViewModel, feedComingFrom, listLatest.get(position).getListOfPost(), context);
        feedGroupedTimelineViewHolder.recentPublishedRecyclerview.setAdapter(timelineAdapter);
        // Appends the heading suffix so screen readers announce the title as a heading.
        feedGroupedTimelineViewHolder.recentPublishedTextView.setContentDescription(feedGroupedTimelineViewHolder.recentPublishedTextView.getText() + context.getString(R.string.accessibility_heading));
    }

    /**
     * With a typed link the body is returned alone, and an empty paragraph counts as no body. An
     * untyped link with a URL is appended as an anchor after an empty paragraph. For example, body
     * "<p>Hi</p>" and URL u give "<p>Hi</p><p></p><a href='u'>title</a>".
     */
    private String handleBody(ListOfItem item) {


        if (item.getLink() != null && item.getLink().getType() != null) {
            // A null body throws here, so typed links require a body.
            if (item.getBody().equalsIgnoreCase("<p></p>")) {
                return "";
            } else {
                return item.getBody();
            }
        } else if (item.getLink() != null && item.getLink().getUrl() != null) {
            return item.getBody() + "<p></p><a href='" + item.getLink().getUrl() + "'>" + item.getLink().getTitle() + "</a>";
        } else {
            return item.getBody();
        }

    }

    /**
     * Shared posts without a content type are plain links and open in the browser. Typed ones log
     * a referral event, then open the matching detail screen.
     */
    private void handleContentDetail(SharedPost sharedPost) {

        if (sharedPost.getContentType() == null) {
            MyUtility.openLinkInBrowser(sharedPost.getUrl(), context);
        } else {
            String screenName = FeedListingTypes.SITE == feedComingFrom ? "site_feed" : "home_feed";

            if (FeedListingTypes.SITE == feedComingFrom) {
                FireBaseAnalytics.getInstance().setEvent_content_referral(sharedPost.getContentID(), sharedPost.getContentType(), "site_feed", "feed_post");
            } else {
                FireBaseAnalytics.getInstance().setEvent_content_referral(sharedPost.getContentID(), sharedPost.getContentType(), "home_feed", "feed_post");
            }

            screenName = MyUtility.isValidString(siteId) ? "site_feed" : "home_feed";

            // Types are matched in lower case. An unmatched type logs the referral but opens
            // nothing.
            switch (sharedPost.getContentType().toLowerCase()) {
                case "event":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sharedPost.getTitle())
                            .putExtra("contentId", sharedPost.getContentID())
                            .putExtra("screenName", screenName));
                    break;
                case "page":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sharedPost.getTitle())
                            .putExtra("contentId", sharedPost.getContentID())
                            .putExtra("screenName", screenName));
                    break;
                // The blog intent carries no "showApprovreject" extra, unlike the other types.
                case "blogpost":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", sharedPost.getTitle())
                            .putExtra("contentId", sharedPost.getContentID())
                            .putExtra("screenName", screenName));
                    break;
                case "album":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", sharedPost.getTitle())
                            .putExtra("mediaId", "")
                            .putExtra("contentId", sharedPost.getContentID())
                            .putExtra("screenName", screenName));
                    break;
            }
        }
    }

}
