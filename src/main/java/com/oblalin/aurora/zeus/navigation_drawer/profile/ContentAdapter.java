/*
 * Binds a list of Latest content items (events, albums, pages and blog posts) to RecyclerView
 * rows, and shows a progress row for any entry that is null or has no type. getItemViewType picks
 * CONTENT or PROGRESS for each position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sends content rows to configureViewHolderBlogPosts. That method fills in the
 * type label, dates, image and subtitle for the row's type, then attaches a click handler that
 * logs a referral and opens DetailActivity_All with extras chosen by type. activityContext is
 * state shared by the whole adapter: the constructor sets it, each new content view holder
 * overwrites it with its own view's context, and setContext can replace it; every string, color
 * and startActivity call goes through it. updateCloudRemovedItemsList works on its own, recording
 * which items of a full list are absent from listLatest.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteFollowUnfollowEventBus;
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ListOfItem;
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.utils.EventStandardUtility;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    EventStandardViewModel eventStandardViewModel;
    /**
     * View type for a real content row; getItemViewType returns it and onBindViewHolder switches
     * on it to pick the content binding.
     */
    private final int CONTENT = 0;
    /**
     * Used for every resource, color and startActivity call in this adapter; the constructor sets
     * it, each content view holder overwrites it, and setContext can replace it.
     */
    Context activityContext;
    /**
     * View type for a loading row; onCreateViewHolder also builds this layout for the -1 that
     * getItemViewType returns on an exception.
     */
    private final int PROGRESS = 1;
    /**
     * Keeps the caller's list reference rather than a copy, so what the caller later adds or
     * removes shows up on the next count query or rebind.
     */
    private final List<Latest> listLatest;
    /**
     * Decides the referral source sent on click: "my_content" when true, "user_published"
     * otherwise.
     */
    private final boolean isSelfProfile;
    ArrayList<ListOfItem> result_carousal = new ArrayList<>();
    RecyclerView recyclerView;
    boolean isFavourited;
    GradientDrawable d_btnBollow;
    String loadfromUpdating = null;
    String followTextNow;
    private boolean isSyncForUnlistedSiteRequired;
    RestAPIInterface restInterface;
    String siteId;
    /**
     * The default of 32 only holds until the constructor replaces it with the pageTypeSelfOrNot
     * argument.
     */
    int size = 32;


    /**
     * Stores the given list, context and flags; getItemCount and getItemViewType both guard
     * against a null listLatest, so a null list yields an empty adapter.
     */
    public ContentAdapter(EventStandardViewModel eventStandardViewModel,
                          RecyclerView recyclerView,
                          List<Latest> listLatest,
                          Context activityContext,
                          String siteId, ArrayList<ListOfItem> result_carousal, int pageTypeSelfOrNot, boolean isSelfProfile){
        // Builds a network component with a fresh NetworkModule and injects this adapter; this
        // runs each time an adapter is constructed, before any field assignment below.
        DaggerNetworkComponent.builder().
                networkModule(new NetworkModule())
                .build()
                .inject(this);
        this.result_carousal = result_carousal;
        this.eventStandardViewModel = eventStandardViewModel;
        this.listLatest = listLatest;
        this.isSelfProfile = isSelfProfile;
        this.recyclerView = recyclerView;
        this.siteId = siteId;
        this.activityContext = activityContext;
        // The page-type argument overwrites size, so the field's initial 32 is never seen after
        // construction.
        this.size = pageTypeSelfOrNot;

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise; for example, a list of
        // three entries, one of them null, still counts as 3 rows.
        int listSize = 0;
        if (listLatest != null && listLatest.size() > 0)
            listSize = listLatest.size();
        else
            listSize = 0;
        return listSize;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // A position is a content row only when its entry exists and has a type; a null entry,
            // or one with a null type, at that position is rendered as a progress row instead.
            if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getType() != null )
                return CONTENT;
            else
                return PROGRESS;
        }catch (Exception e){
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // PROGRESS falls through into default, so PROGRESS, -1 and any other value all get the
        // progress layout; only CONTENT gets the content layout.
        switch (viewType) {
            case CONTENT:
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                View layoutView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.content_adapter_layout_newdesign, parent, false);
                holder = new Activity_Latest_ViewHolderType_Event(layoutView);
                break;
            case PROGRESS:

                default:
                layoutView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_progress_bar, parent, false);
                holder = new ProgressViewHolder(layoutView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Switches on the holder's own view type rather than recomputing it from the position, so
        // each cast matches the layout that was inflated for that holder.
        switch (viewHolder.getItemViewType()) {
            case CONTENT:
                Activity_Latest_ViewHolderType_Event vh;
                vh = (Activity_Latest_ViewHolderType_Event) viewHolder;
                configureViewHolderBlogPosts(vh, position);
                break;
            case PROGRESS:
                // The spinner is shown and set to indeterminate only while connected; offline the
                // progress row stays in the list but its bar is hidden.
                if(MyUtility.isConnected()) {
                    ProgressViewHolder vh1 = (ProgressViewHolder) viewHolder;
                    vh1.progressBar.setVisibility(View.VISIBLE);
                    vh1.progressBar.setIndeterminate(true);
                }else{
                    ProgressViewHolder vh1 = (ProgressViewHolder) viewHolder;
                    vh1.progressBar.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Holds the views of content_adapter_layout_newdesign; textViewsubTitle and textViewDate point
     * at the same view, so changing one changes the other.
     */
    public class Activity_Latest_ViewHolderType_Event extends RecyclerView.ViewHolder {
        public TextView textViewTitle;
        public TextView textViewDate;
        public TextView textViewTitleMain;
        public TextView buttonMustread;
        public TextView monthMonth;
        public TextView monthDate;
        ImageView imageTitleMain, imageviewPlaceHolder;
        FrameLayout frameimagePlaceHolder;
        TextView buttonPageType, textViewDescription, topViewEventFromToDate, bottomViewEventFromToTime;
        TextView textViewsubTitle;
        LinearLayout dateLayout, lmainLayout;
        RelativeLayout eventTimeDateUI;

        public Activity_Latest_ViewHolderType_Event(View view) {
            super(view);
            // Every content holder creation replaces the adapter-wide activityContext with this
            // row's context, which later binds and clicks then use.
            activityContext = view.getContext();
            textViewDescription = (TextView) view.findViewById(R.id.textViewDescription);
            topViewEventFromToDate = (TextView) view.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = (TextView) view.findViewById(R.id.eventFromToTime);
            eventTimeDateUI = (RelativeLayout)view.findViewById(R.id.eventTimeDateUI);


            textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
            textViewDate = (TextView) view.findViewById(R.id.textViewDate);
            textViewTitleMain = (TextView) view.findViewById(R.id.textViewContentTitle);
            textViewTitleMain = (TextView) view.findViewById(R.id.textViewContentTitle);
            buttonMustread = (TextView) view.findViewById(R.id.buttonMustread);
            monthMonth = (TextView) view.findViewById(R.id.monthMonth);
            monthDate = (TextView) view.findViewById(R.id.monthDate);
            imageTitleMain = (ImageView) view.findViewById(R.id.imageTitleMain);
            imageviewPlaceHolder = (ImageView) view.findViewById(R.id.imageviewPlaceHolder);
            frameimagePlaceHolder = (FrameLayout) view.findViewById(R.id.frameimagePlaceHolder);
            buttonPageType = (TextView) view.findViewById(R.id.buttonContentType);
            // The subtitle shares the date view
            textViewsubTitle = (TextView) view.findViewById(R.id.textViewDate);
            dateLayout = (LinearLayout) view.findViewById(R.id.dateLayout);
            lmainLayout = (LinearLayout) view.findViewById(R.id.lmainLayout);

        }
    }

    /**
     * Fills one content row from the entry at position; the Event, Album, Page and blog branches
     * each set the type label, date block, image and subtitle, and the shared tail sets the title,
     * must-read badge, background and click handler.
     */
    private void configureViewHolderBlogPosts(Activity_Latest_ViewHolderType_Event vh, int position) {
        Latest data = listLatest.get(position);

        // Nothing is bound unless title and type are both set; getItemViewType already routes
        // null-type entries to progress rows, so the title check is the extra condition here.
        if (data != null && data.getTitle() != null && data.getType() != null) {
            // On tablets the event date/time block starts hidden and the excerpt is shown when
            // valid; the Event branch below can reverse both.
            if(MyUtility.isTablet()) {
                vh.eventTimeDateUI.setVisibility(View.GONE);
                if (MyUtility.isValidString(data.getExcerpt())) {
                    vh.textViewDescription.setVisibility(View.VISIBLE);
                    vh.textViewDescription.setText(data.getExcerpt());
                } else {
                    vh.textViewDescription.setVisibility(View.GONE);
                }
            }

            // Types are matched ignoring case, so "event" and "EVENT" both take this branch.
            if (data.getType().equalsIgnoreCase("Event")) {
                vh.buttonPageType.setText(activityContext.getResources().getString(R.string.content_list_type_event));
                vh.dateLayout.setVisibility(View.VISIBLE);
                // The calendar day and month come first from startsAt; when a time zone name
                // exists they are overwritten below with the zone-adjusted month date.
                if (data.getStartsAt() != null && !data.getStartsAt().isEmpty()) {
                    vh.monthDate.setText(MyUtility.getEventCalendarDate(data.getStartsAt(), true, activityContext));
                    vh.monthMonth.setText(MyUtility.getEventCalendarMonth(data.getStartsAt(), true, activityContext));
                }
                // Events show no landscape image, and the subtitle stays hidden unless a
                // time-zone-adjusted start date is computed.
                vh.imageTitleMain.setVisibility(View.GONE);
                vh.textViewsubTitle.setVisibility(View.GONE);
                if (MyUtility.isValidString(data.getTimezoneName())) {
                    // With a time zone name, the listing date is built from the event's zone ISO
                    // code, name and offset, start and end, all-day and multi-day flags, the app
                    // locale and the user's stored time zone; its start date fills the subtitle
                    // and its month date drives the calendar block.
                    EventDetailDateModel eventListingDate = new EventStandardUtility().getEventListingDate(
                            data.getTimezoneIso(), activityContext, position, data.getTimezoneName(),
                            data.getTimezoneOffset(), data.getStartsAt(), data.getEndsAt(),
                            data.getIsAllDay(), data.getIsMultiDay(),
                            new LocaleManager().getLocale(simpplr.getInstance()),
                            SharedPreferencesManager.getCurrentUserTimeZone());
                    vh.textViewsubTitle.setVisibility(View.VISIBLE);
                    vh.textViewsubTitle.setText(eventListingDate.getStartDate());
                    // Tags the subtitle with the accessibility string resource.
                    vh.textViewsubTitle.setTag(activityContext.getString(R.string.accessibility));
                    vh.monthDate.setText(MyUtility.getEventCalendarDate(eventListingDate.getMonthDate()));
                    vh.monthMonth.setText(MyUtility.getEventCalendarMonth(eventListingDate.getMonthDate()));
                } else {
                    // Without a time zone name, phones only get the title tag set below; tablets
                    // swap the excerpt for the explicit from/to date and time block.
                    if (MyUtility.isTablet()) {
                        vh.textViewDescription.setVisibility(View.GONE);
                        vh.eventTimeDateUI.setVisibility(View.VISIBLE);
                        // The combined multi-day all-day case must be tested before the plain
                        // all-day and plain multi-day cases, or one of those would catch it. For
                        // example, a multi-day all-day event shows "start without year - end" over
                        // the all-day label, and a single all-day event shows one date over that
                        // label.
                        if (data.getIsMultiDay() && data.getIsAllDay()) {
                            if (MyUtility.isValidString(data.getStartsAt()) && MyUtility.isValidString(data.getEndsAt())) {
                                vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(data.getStartsAt())
                                        + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(data.getEndsAt()));
                                vh.bottomViewEventFromToTime.setText(activityContext.getResources().getString(R.string.event_all_day));
                            }
                        } else if (data.getIsAllDay()) {
                            if (MyUtility.isValidString(data.getStartsAt())) {
                                vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(data.getStartsAt()));
                                vh.bottomViewEventFromToTime.setText(activityContext.getResources().getString(R.string.event_all_day));
                            }
                        } else if (data.getIsMultiDay()) {
                            if (MyUtility.isValidString(data.getStartsAt()) && MyUtility.isValidString(data.getEndsAt())) {
                                vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(data.getStartsAt())
                                        + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(data.getEndsAt()));
                                vh.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(data.getStartsAt())
                                        + " - " + MyUtility.getTime_new_withoutOffset(data.getEndsAt()));
                            }
                        } else if (MyUtility.isValidString(data.getStartsAt()) && MyUtility.isValidString(data.getEndsAt())) {
                            vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(data.getStartsAt()));
                            vh.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(data.getStartsAt())
                                    + " - " + MyUtility.getTime_new_withoutOffset(data.getEndsAt()));
                        }
                        // The time line gets the accessibility tag whenever the tablet block is
                        // shown, whichever date branch ran.
                        vh.bottomViewEventFromToTime.setTag(activityContext.getString(R.string.accessibility));
                    }
                    vh.textViewTitleMain.setTag(activityContext.getString(R.string.accessibility));
                }
            } else if (data.getType().equalsIgnoreCase("Album")) {
                vh.buttonPageType.setText(activityContext.getResources().getString(R.string.content_list_type_album));
                vh.dateLayout.setVisibility(View.GONE);
                if (MyUtility.isValidString(data.getImgLandscape())) {
                    vh.imageTitleMain.setVisibility(View.VISIBLE);
                    vh.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    vh.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    // The placeholder is set both through the dark-mode helper and as a background
                    // before loading starts, so it is visible while the image downloads.
                    MyUtility.darkModeImagePlaceholder(activityContext, vh.imageviewPlaceHolder, R.drawable.album_placeholder_content);
                    vh.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content);
                    // The builder takes the landscape URL and the main image view; the
                    // transformation and callbacks must be set before build() and loadImage().
                    PicassoUtility.PicassoUtilityBuilder picassoUtilityBuilder = new PicassoUtility.PicassoUtilityBuilder(data.getImgLandscape(), vh.imageTitleMain);

                        picassoUtilityBuilder.setTransformation(MyUtility.getTransformation(activityContext))
                                .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                                    @Override
                                    public void success() {

                                    }

                                    @Override
                                    public void error(Exception e) {
                                        vh.imageTitleMain.setVisibility(View.GONE);
                                        vh.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                                        vh.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                                        vh.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content);
                                        MyUtility.darkModeImagePlaceholder(activityContext, vh.imageviewPlaceHolder, R.drawable.album_placeholder_content);
                                    }
                                })
                                .build().loadImage();
                    
                } else {
                    // With no valid image URL, only the album placeholder is shown and no load
                    // starts.
                    vh.imageTitleMain.setVisibility(View.GONE);
                    vh.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    vh.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    vh.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content);
                    MyUtility.darkModeImagePlaceholder(activityContext, vh.imageviewPlaceHolder, R.drawable.album_placeholder_content);

                }

                // The subtitle shows publishAt, formatted together with modifiedAt, and is hidden
                // when publishAt is null or empty.
                if (data.getPublishAt() != null && !data.getPublishAt().isEmpty()) {
                    vh.textViewsubTitle.setVisibility(View.VISIBLE);
                    vh.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(data.getPublishAt(), data.getModifiedAt(), activityContext,true));
                } else {
                    vh.textViewsubTitle.setVisibility(View.GONE);
                }
            } else if (data.getType().equalsIgnoreCase("Page")) {
                vh.buttonPageType.setText(activityContext.getResources().getString(R.string.content_list_type_page));
                vh.dateLayout.setVisibility(View.GONE);
                if (MyUtility.isValidString(data.getImgLandscape())) {
                    vh.imageTitleMain.setVisibility(View.VISIBLE);
                    vh.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    vh.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    MyUtility.darkModeImagePlaceholder(activityContext, vh.imageviewPlaceHolder, R.drawable.page_placeholder_content);
                    vh.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                    PicassoUtility.PicassoUtilityBuilder picassoUtilityBuilder = new PicassoUtility.PicassoUtilityBuilder(data.getImgLandscape(), vh.imageTitleMain);

                        picassoUtilityBuilder.setTransformation(MyUtility.getTransformation(activityContext))
                                .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                                    @Override
                                    public void success() {
                                        // Hiding the frame on success leaves only the loaded page
                                        // image visible.
                                        vh.frameimagePlaceHolder.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void error(Exception e) {
                                        // On failure the page placeholder comes back and the main
                                        // image is hidden.
                                        vh.imageTitleMain.setVisibility(View.GONE);
                                        vh.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                                        vh.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                                        vh.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                                        MyUtility.darkModeImagePlaceholder(activityContext, vh.imageviewPlaceHolder, R.drawable.page_placeholder_content);
                                    }
                                })
                                .build().loadImage();
                } else {
                    // With no valid image URL, only the page placeholder is shown and no load
                    // starts.
                    vh.imageTitleMain.setVisibility(View.GONE);
                    vh.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    vh.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    vh.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                    MyUtility.darkModeImagePlaceholder(activityContext, vh.imageviewPlaceHolder, R.drawable.page_placeholder_content);
                }
                // Same publish-date subtitle rule as albums: shown when publishAt is set, hidden
                // otherwise.
                if (data.getPublishAt() != null && !data.getPublishAt().isEmpty()) {
                    vh.textViewsubTitle.setVisibility(View.VISIBLE);
                    vh.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(data.getPublishAt(), data.getModifiedAt(), activityContext,true));
                } else {
                    vh.textViewsubTitle.setVisibility(View.GONE);
                }
            } else if (data.getType().equalsIgnoreCase("blog_post")||data.getType().equalsIgnoreCase("BlogPost")) {
                vh.dateLayout.setVisibility(View.GONE);

                vh.buttonPageType.setText(activityContext.getResources().getString(R.string.content_list_type_blog));
                // Blog images need a non-null landscape file and use its 240 by 180 thumbnail URL
                // rather than the landscape URL that albums and pages use.
                if (data.getImgLandscapeFile() != null && MyUtility.isValidString(data.getImgLandscapeFile().getImgTHUMB240BY180URL())) {
                    vh.imageTitleMain.setVisibility(View.VISIBLE);
                    vh.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    vh.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    MyUtility.darkModeImagePlaceholder(activityContext, vh.imageviewPlaceHolder, R.drawable.blog_placeholder_content);
                    vh.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content);
                    PicassoUtility.PicassoUtilityBuilder picassoUtilityBuilder = new PicassoUtility.PicassoUtilityBuilder(data.getImgLandscapeFile().getImgTHUMB240BY180URL(), vh.imageTitleMain);

                        picassoUtilityBuilder.setTransformation(MyUtility.getTransformation(activityContext))
                                .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                                    // As with albums, success leaves the placeholder frame
                                    // visible.
                                    @Override
                                    public void success() {

                                    }

                                    @Override
                                    public void error(Exception e) {
                                        // On failure the blog placeholder is restored and the main
                                        // image hidden.
                                        vh.imageTitleMain.setVisibility(View.GONE);
                                        vh.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                                        vh.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                                        vh.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content);
                                        MyUtility.darkModeImagePlaceholder(activityContext, vh.imageviewPlaceHolder, R.drawable.blog_placeholder_content);
                                    }
                                })
                                .build().loadImage();

                } else {
                    // With no valid thumbnail, only the blog placeholder is shown and no load
                    // starts.
                    vh.imageTitleMain.setVisibility(View.GONE);
                    vh.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    vh.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    vh.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content);
                    MyUtility.darkModeImagePlaceholder(activityContext, vh.imageviewPlaceHolder, R.drawable.blog_placeholder_content);
                }
                // Same publish-date subtitle rule as albums and pages.
                if (data.getPublishAt() != null && !data.getPublishAt().isEmpty()) {
                    vh.textViewsubTitle.setVisibility(View.VISIBLE);
                    vh.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(data.getPublishAt(),data.getModifiedAt(), activityContext,true));
                } else {
                    vh.textViewsubTitle.setVisibility(View.GONE);
                }

            }
            // The title is non-null at this point because of the check at the top, so only an
            // empty title hides the title view.
            if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                vh.textViewTitleMain.setVisibility(View.VISIBLE);
                vh.textViewTitleMain.setText(data.getTitle());
            } else {
                vh.textViewTitleMain.setVisibility(View.GONE);
            }

            // The badge appears only when the item is must-read and not yet read; its text is
            // upper-cased with the default locale.
            if (data.getIsMustRead() && !data.getHasRead()) {
                vh.buttonMustread.setVisibility(View.VISIBLE);
                vh.buttonMustread.setText(activityContext.getResources().
                        getString(R.string.content_list_tag_must_read).toUpperCase());
            } else {
                vh.buttonMustread.setVisibility(View.GONE);
            }
            // Seen items get the systemgrey6 background and unseen ones white; both cases are set
            // each time so a rebound row never keeps the other color.
            if (data.getHasSeen()) {
                vh.lmainLayout.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.systemgrey6));
            } else
                vh.lmainLayout.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.white));
            // The listener captures this position's data, so a tap opens the item that was bound,
            // even if positions shift before it is rebound.
            vh.lmainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (data != null) {

                            String sourceVal;

                            // For example, on the user's own profile (isSelfProfile true) the
                            // referral is logged with source "my_content".
                            sourceVal = isSelfProfile == true ? "my_content" : "user_published";

                            // The referral event is logged before navigation, so it is sent for
                            // any type, including one that matches no branch below.
                            FireBaseAnalytics.getInstance().setEvent_content_referral(data.getContentId(), data.getType(), sourceVal, "");
                            // Event, album and page intents carry the site id from getSite() and
                            // showApprovreject false; blog intents carry neither, and album
                            // intents add an empty mediaId.
                            if (data.getType().equalsIgnoreCase("Event")) {
                                activityContext.startActivity(new Intent(activityContext, DetailActivity_All.class).
                                        putExtra("contentType", "EventDetail").
                                        putExtra("showApprovreject", false).
                                        putExtra("title", data.getTitle()).
                                        putExtra("contentId", data.getContentId()).
                                        putExtra("siteId", data.getSite().getId()).
                                        putExtra("screenName","profile")
                                );
                            } else if (data.getType().equalsIgnoreCase("Album")) {

                                activityContext.startActivity(
                                        new Intent(activityContext, DetailActivity_All.class).
                                                putExtra("contentType", "AlbumDetail").
                                                putExtra("showApprovreject", false).
                                                putExtra("title", data.getTitle()).
                                                putExtra("mediaId", "").
                                                putExtra("siteId", data.getSite().getId()).
                                                putExtra("contentId", data.getContentId()).
                                                putExtra("screenName","profile")
                                );

                            } else if (data.getType().equalsIgnoreCase("Page")) {

                                activityContext.startActivity(new Intent(activityContext, DetailActivity_All.class).
                                        putExtra("contentType", "PageDetail").
                                        putExtra("showApprovreject", false).
                                        putExtra("title", data.getTitle()).
                                        putExtra("siteId", data.getSite().getId()).
                                        putExtra("contentId", data.getContentId()).
                                        putExtra("screenName","profile")
                                );

                            } else if (data.getType().equalsIgnoreCase("blog_post")||data.getType().equalsIgnoreCase("BlogPost")) {
                                activityContext.startActivity(new Intent(activityContext, DetailActivity_All.class).
                                        putExtra("contentType", "BlogDetail").
                                        putExtra("title", data.getTitle()).
                                        putExtra("contentId", data.getContentId()).
                                        putExtra("screenName","profile")
                                );
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        BugFenderUtil.logErrorModule(e);
                    }

                }
            });
            // The must-read badge is disabled on every bind of a valid row.
            vh.buttonMustread.setEnabled(false);

        }
    }
    /**
     * Holds the views of a row with a follow button and a people count.
     */
    public class LatestTagViewHolder extends RecyclerView.ViewHolder {
        TextView textViewNoOfPeople;
        ImageView imagefavouriteIcon;
        RelativeLayout rlayoutimagefavouriteIcon;
        TextView btnFollow;
        LinearLayout lLayoutLatest_ll;


        public LatestTagViewHolder(View itemView) {
            super(itemView);
            textViewNoOfPeople = itemView.findViewById(R.id.textViewNoOfPeople);
            // The people count starts as "0", and the follow button takes the brand color from
            // shared preferences and starts enabled.
            textViewNoOfPeople.setText("0");
            imagefavouriteIcon = itemView.findViewById(R.id.imagefavouriteIcon);
            btnFollow = itemView.findViewById(R.id.btnFollow);
            btnFollow.setTextColor(SharedPreferencesManager.getBrandColor());
            btnFollow.setEnabled(true);
            rlayoutimagefavouriteIcon = itemView.findViewById(R.id.rlayoutimagefavouriteIcon);
            lLayoutLatest_ll = itemView.findViewById(R.id.lLayoutLatest_ll);
        }
    }
    /**
     * Replaces the shared context used for resources and navigation; a content holder created
     * later overwrites it again.
     */
    public void setContext(Context context) {
        activityContext = context;
    }
    /**
     * Stores the favourite flag, marks loadfromUpdating as non-null, then rebinds every row
     * through notifyDataSetChanged.
     */
    public void updateValue(boolean isFavourited) {
        this.isFavourited = isFavourited;
        this.loadfromUpdating = "";
        notifyDataSetChanged();
    }
    /**
     * The items of the full listing that this adapter shows no row for (a shortened preview).
     */
    public final ArrayList<Latest> cloudRemovedItemsList = new ArrayList<>();

    /**
     * Rebuilds the list of items in allItems that listLatest does not contain, using Latest.equals
     * through contains. For example, allItems [A, B, C] against listLatest [A, C] gives [B]; an
     * item repeated in allItems is added once per repeat.
     */
    public void updateCloudRemovedItemsList(List<Latest> allItems) {
        // Clearing first means each call replaces the previous result instead of adding to it.
        cloudRemovedItemsList.clear();
        for (Latest item : allItems) {
            if (!listLatest.contains(item)) {
                cloudRemovedItemsList.add(item);
            }
        }
    }
    /**
     * Builds a follow event holding the action flag, the entry's site id and the unlisted-sync
     * flag, and posts it on the shared site follow/unfollow bus instance.
     */
    private void sendFolowUnFollowSite(boolean action, Latest data, boolean isSyncActionRequired) {
        FollowUnfollowEvent followUnfollowEvent = new FollowUnfollowEvent();
        followUnfollowEvent.setFollowed(action);
        followUnfollowEvent.setId(data.getSiteId());
        followUnfollowEvent.setUnlistedActionRequired(isSyncActionRequired);
        SiteFollowUnfollowEventBus.getBusInstance().sendEvent(followUnfollowEvent);
    }
}
