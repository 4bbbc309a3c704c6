/*
 * Adapts a list of CarousalItemsModel entries into carousel cards for a RecyclerView. The card
 * layout depends on position and list size: the first card is large, a second card in a two-item
 * list is also large, and all others are small; a view type of -1 falls back to a progress row.
 * Binding goes through initFirstItem. For campaigns it fills the share bar itself; for other types
 * it calls clickHandlers for the image or placeholder and then typeChecks for subtitles and event
 * dates. Taps on a card go through the holder's listener into Sliderclick and CrousalClickAction,
 * which start activities or post a share event on a bus. Tappable author and site spans call back
 * into onSharedPostClick.
 */
package com.oblalin.aurora.sfcore.utils.Slider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CarousalItemsModel;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.bus.event.ShareCampaignByCarousalEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign.SocialCampaignShareCarosual;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostUtility;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import com.oblalin.aurora.commons.utils.FontCache;

import java.net.URL;
import java.util.List;

/**
 * The adapter implements SharedSpanClickInterface because typeChecks passes `this` into each
 * SharedPostSpan it builds, so taps on author or site names arrive at onSharedPostClick.
 */
public class ShowcaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SharedPostSpan.SharedSpanClickInterface {
    /**
     * View type constants: 0 is the first card, 2 is the second card when the list holds exactly
     * two items, and 1 is every other card; onCreateViewHolder maps each to its own layout.
     */
    private final int CONTENT50 = 0;
    private final int CONTENT50_2 = 2;
    private final int CONTENT25 = 1;
    /**
     * Held by reference, not copied. Both binding and the holder's click listener index into this
     * list by position, so it must not change size without the adapter being notified.
     */
    private final List<CarousalItemsModel> listShowcase;
    /**
     * Must be an Activity: the holder constructor casts it to read the display width. It is also
     * used to start every activity this adapter opens.
     */
    Context context;
    /**
     * A non-empty value marks the carousel as a site carousel. CrousalClickAction uses it to
     * choose the analytics label and the screenName extra.
     */
    String siteId = "";
    /**
     * Each adapter builds its own Picasso instance on the OkHttp client from
     * MyUtility.imageClient(); clickHandlers uses it for non-campaign images.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();


    public ShowcaseRecyclerAdapter(String siteId, List<CarousalItemsModel> listShowcase, Context context) {
        this.listShowcase = listShowcase;
        this.context = context;
        this.siteId = siteId;
    }


    /**
     * Routes a card tap by type_. Content opens a detail screen, and a campaign posts a share
     * event. Failing both, contentType_ "video" opens the video screen and anything else opens
     * contentUrl_ in a viewer. The video test runs only when type_ is neither content nor
     * campaign. For example, type_ "external" with contentType_ "video" reaches
     * sendToVideoActivity.
     */
    private void Sliderclick(CarousalItemsModel carousalItemsModel) {
        if (carousalItemsModel.getType_().equalsIgnoreCase("content")) {

            CrousalClickAction(carousalItemsModel);

        } else if (carousalItemsModel.getType_().equalsIgnoreCase("campaign")) {
            // for campaign
            ShareCampaignByCarousalEvent shareEvent = new ShareCampaignByCarousalEvent();
            shareEvent.setSharedClicked(true);
            shareEvent.setCampaign(carousalItemsModel.getCampaignData());
            SocialCampaignShareCarosual.getBusInstance().sendEvent(shareEvent);
        } else if (carousalItemsModel.getContentType_().equalsIgnoreCase("video")) {
            // The campaign URL goes into both the vBrick URL and the plain URL, so
            // sendToVideoActivity can read getUrl() whichever provider branch it takes.
            ExternalLink externalLink = new ExternalLink();
            externalLink.setHtml(carousalItemsModel.getCampaignData().getHtml());
            externalLink.setProviderName(carousalItemsModel.getCampaignData().getProviderName());
            externalLink.setvBrickVideoUrl(carousalItemsModel.getCampaignData().getUrl());
            externalLink.setUrl(carousalItemsModel.getCampaignData().getUrl());
            sendToVideoActivity(externalLink);
        } else {
            Uri webpage;
            if (carousalItemsModel.getContentUrl_().startsWith("http://") || carousalItemsModel.getContentUrl_().startsWith("https://")) {
                webpage = Uri.parse(carousalItemsModel.getContentUrl_());
            } else webpage = Uri.parse("http://" + carousalItemsModel.getContentUrl_());

            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            context.startActivity(intent);
        }
    }

    /**
     * Runs for every position, not just the first. It first hides the campaign bar, both overlays
     * and the play button, so that only the branches below decide what becomes visible.
     */
    private void initFirstItem(final int position, final CarousalItemsModel showcaseItemsModel, final ShowcaseViewHolder vh) {


        final Campaign listOfItem = showcaseItemsModel.getCampaignData();
        // The return values of these placeholder calls are not used here; any effect they have
        // stays inside MyUtility.
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.blog_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.external_carousal);
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);
        vh.title.setText(showcaseItemsModel.getTitle_());
        vh.campaignShareLayout.setVisibility(View.GONE);
        vh.campaignPlacehoder.setVisibility(View.GONE);
        vh.eventDayDateLayout.setVisibility(View.GONE);
        vh.videoplay_button.setVisibility(View.GONE);

        // Campaign cards show the share bar and their own image handling; they skip clickHandlers
        // and typeChecks entirely.
        if (showcaseItemsModel.getType_().equalsIgnoreCase("campaign")) {
            vh.campaignShareLayout.setVisibility(View.VISIBLE);

            // The share button sends the same event Sliderclick sends for a campaign tap, with the
            // campaign captured at bind time.
            vh.shareCampaignButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareCampaignByCarousalEvent shareEvent = new ShareCampaignByCarousalEvent();
                    shareEvent.setSharedClicked(true);
                    shareEvent.setCampaign(listOfItem);
                    SocialCampaignShareCarosual.getBusInstance().sendEvent(shareEvent);

                }
            });

            // Outlined button: eight equal radii (an x and y value for each corner) give 4dp
            // rounded corners, drawn with a 1dp stroke in the brand color.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
            int i = MyUtility.convertDpToPixel(4f, context);
            gradientDrawable.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor());
            gradientDrawable.setCornerRadii(new float[]{i, i, i, i, i, i, i, i});
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            vh.shareCampaignButton.setBackground(gradientDrawable);
            vh.shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());


            // One check_social drawable, tinted with the brand color, is set as the background of
            // all three "already shared" markers.
            Drawable drawable = context.getDrawable(R.drawable.check_social);
            drawable.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);

            vh.hasSharedTwitter.setBackground(drawable);
            vh.hasSharedFacebook.setBackground(drawable);
            vh.hasSharedlinkedin.setBackground(drawable);


            // The image loads only when the URL is valid and differs from the fixed URL compared
            // here. The brand-coloured fallback is drawn first so it shows during the load.
            // onResourceReady hides the overlay, and a failed load redraws the fallback. Returning
            // false from both callbacks lets Glide go on to update the target itself.
            if (MyUtility.isValidString(showcaseItemsModel.getImage_()) && !showcaseItemsModel.getImage_().equals("https://vendor.example")) {
                setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);


                Glide.with(context).load(MyUtility.thumpUrl(showcaseItemsModel.getImage_())).centerCrop().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        vh.campaignPlacehoder.setVisibility(View.GONE);
                        return false;
                    }
                }).into(vh.carousalImageView);
            } else {
                setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);
            }


            // Network rows are updated only when networks exist and the card is not a small "25"
            // variant. The Twitter and LinkedIn rows repeat the tag test against their own views.
            // When networks is null, or the Facebook tag is "25", all three rows keep whatever
            // visibility the layout gives them.
            if (listOfItem.getNetworks() != null && !vh.facebook_layout.getTag().equals("25")) {
                if (listOfItem.getNetworks().getFacebook() != null) {
                    vh.facebook_layout.setVisibility(View.VISIBLE);
                    if (listOfItem.getNetworks().getFacebook().isHasShared()) {
                        vh.hasSharedFacebook.setVisibility(View.VISIBLE);
                    } else vh.hasSharedFacebook.setVisibility(View.GONE);
                } else vh.facebook_layout.setVisibility(View.GONE);

                if (listOfItem.getNetworks().getTwitter() != null && !vh.twitter_layout.getTag().equals("25")) {
                    vh.twitter_layout.setVisibility(View.VISIBLE);
                    if (listOfItem.getNetworks().getTwitter().isHasShared()) {
                        vh.hasSharedTwitter.setVisibility(View.VISIBLE);
                    } else vh.hasSharedTwitter.setVisibility(View.GONE);
                } else vh.twitter_layout.setVisibility(View.GONE);

                if (listOfItem.getNetworks().getLinkedin() != null && !vh.linkedin_layout.getTag().equals("25")) {
                    vh.linkedin_layout.setVisibility(View.VISIBLE);
                    if (listOfItem.getNetworks().getLinkedin().isHasShared()) {
                        vh.hasSharedlinkedin.setVisibility(View.VISIBLE);
                    } else vh.hasSharedlinkedin.setVisibility(View.GONE);
                } else vh.linkedin_layout.setVisibility(View.GONE);
            }
        } else {
            // Non-campaign cards get their image or placeholder first and then their subtitle and
            // event text.
            clickHandlers(showcaseItemsModel, vh.videoplay_button, vh.carousalPlacehoder, vh.carousalImageView);
            typeChecks(position, showcaseItemsModel, vh);
        }

    }


    /**
     * Three cases, with the provider compared case-insensitively. vBrick videos pass getUrl()
     * directly. Other providers with embed HTML pass the URL that MyUtility parses out of the
     * iframe. Otherwise getUrl() is passed. Every intent tags comingFrom as "carousal".
     */
    private void sendToVideoActivity(ExternalLink hotLinkItem) {
        if ("vbrick".equalsIgnoreCase(hotLinkItem.getProviderName()))
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("url", hotLinkItem.getUrl()).putExtra("comingFrom", "carousal").putExtra("provider", hotLinkItem.getProviderName()));
        else {
            if (MyUtility.isValidString(hotLinkItem.getHtml())) {
                context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("provider", hotLinkItem.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", MyUtility.parseVideoUrlFromIframe(hotLinkItem.getHtml())));
            } else {
                context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("provider", hotLinkItem.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", hotLinkItem.getUrl()));
            }
        }
    }

    /**
     * Draws the campaign card's empty-image state. The radii array lists x and y pairs for the
     * top-left, top-right, bottom-right and bottom-left corners, so {i,i,i,i,0,0,0,0} rounds only
     * the top two corners. The fill is the brand colour unless the item carries oEmbed data,
     * checked through getListOfItem().getItem(). In that case the fill turns grey with the album
     * placeholder; otherwise a white-tinted social campaign icon is shown.
     */
    private void setEmptyCarousalCampaignImage(CarousalItemsModel showcaseItemsModel, RoundedImageView carousalImageView, ImageView campaignPlacehoder) {
        int i = MyUtility.convertDpToPixel(4f, context);
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setGradientType(GradientDrawable.RECTANGLE);

        gradientDrawable1.setCornerRadii(new float[]{i, i, i, i, 0.0f, 0.0f, 0.0f, 0.0f});
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable1.setColor(SharedPreferencesManager.getBrandColor());
        carousalImageView.setBackground(gradientDrawable1);
        campaignPlacehoder.setVisibility(View.VISIBLE);

        if (showcaseItemsModel.getListOfItem().getItem().getOembed() != null) {
            gradientDrawable1.setColor(context.getColor(R.color.systemgrey6));
            carousalImageView.setBackground(gradientDrawable1);
            campaignPlacehoder.setBackground(context.getDrawable(R.drawable.album_placeholder_content));
        } else {
            Drawable drawable = context.getDrawable(R.drawable.socialcampaign_big);
            drawable.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            campaignPlacehoder.setBackground(drawable);
        }
    }

    /**
     * Fills the secondary text. External items show their link's domain. Content items branch on
     * contentType_: blog posts show a tappable author, events show date and time, and every other
     * content type shows a tappable site name with its creation date.
     */
    private void typeChecks(int position, CarousalItemsModel listOfItem, ShowcaseViewHolder vh) {

        if (listOfItem.getType_().equalsIgnoreCase("external")) {
            try {
                vh.linkLayout_campaign.setVisibility(View.VISIBLE);
                URL url = new URL(listOfItem.getCampaignData().getUrl());
                String host = url.getHost();
                String domainName = host.replaceFirst("(?i)^www\\.", "");
                vh.linkUrl_campaign.setText(domainName);

            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                vh.linkUrl_campaign.setText("");
            }
        } else if (listOfItem.getType_().equalsIgnoreCase("content")) {

            if (listOfItem.getContentType_().equalsIgnoreCase("blog_post") || listOfItem.getContentType_().equalsIgnoreCase("BlogPost")) {

                vh.siteLink_content.setVisibility(View.VISIBLE);

                // The span covers the first occurrence of the author name inside the formatted
                // string. If the formatted text were "By Ana", the span would run from 3 to 6, and
                // that range becomes the tappable, bold part that opens the profile.
                String authorName = context.getString(R.string.common_share_by, listOfItem.getCampaignData().getAuthoredBy().getName());


                SpannableString spannableString = new SpannableString(authorName);
                SharedPost sharedPost = SharedPostUtility.setProfileSpan(listOfItem.getCampaignData().getAuthoredBy().getUserId());
                SharedPostSpan sharedPostClickableSpan = new SharedPostSpan(sharedPost, this, SharedPreferencesManager.getBrandColor());

                SharedPostUtility.setSharedPost(
                        sharedPostClickableSpan, spannableString,
                        authorName.indexOf(listOfItem.getCampaignData().getAuthoredBy().getName()),
                        authorName.indexOf(listOfItem.getCampaignData().getAuthoredBy().getName()) + listOfItem.getCampaignData().getAuthoredBy().getName().length(),
                        context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

                vh.siteLink_content.setText(spannableString);
                // LinkMovementMethod is what lets the ClickableSpan inside the text receive taps;
                // without it the name would only be styled.
                vh.siteLink_content.setMovementMethod(LinkMovementMethod.getInstance());


            } else if (listOfItem.getContentType_().equalsIgnoreCase("event")) {
                // Events with no image (null or "noImageUrlFound") get a brand-filled, top-rounded
                // background and a day/date overlay. substring(0, 4) passes the first four
                // characters of startsAt as the year, so startsAt must be at least four characters
                // long.
                if (listOfItem.getImage_() == null || listOfItem.getImage_().equalsIgnoreCase("noImageUrlFound")) {
                    vh.carousalPlacehoder.setVisibility(View.GONE);
                    int i = MyUtility.convertDpToPixel(4f, context);
                    GradientDrawable gradientDrawable1 = new GradientDrawable();
                    gradientDrawable1.setGradientType(GradientDrawable.RECTANGLE);
                    gradientDrawable1.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor());
                    gradientDrawable1.setCornerRadii(new float[]{i, i, i, i, 0.0f, 0.0f, 0.0f, 0.0f});
                    gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable1.setColor(SharedPreferencesManager.getBrandColor());
                    vh.carousalImageView.setBackground(gradientDrawable1);

                    vh.eventDayDateLayout.setVisibility(View.VISIBLE);
                    if (MyUtility.isValidString(listOfItem.getCampaignData().getStartsAt()) && listOfItem.getCampaignData().getStandardizedEvent() != null) {
                        vh.carousalEventDay.setText(MyUtility.getFullDayNameEventCarousal(listOfItem.getCampaignData().getStandardizedEvent().getMonthDate(), listOfItem.getCampaignData().getStartsAt().substring(0, 4)));
                        vh.carousalEventDate.setText(MyUtility.getDateEventCarousal(listOfItem.getCampaignData().getStandardizedEvent().getMonthDate()));

                    }

                }

                // A timezone name switches to the standardized event data: the time block is
                // hidden, the standardized start date becomes the subtitle, and the day/date
                // overlay is rewritten. This path also reads startsAt.substring(0, 4) without
                // checking startsAt first.
                if (MyUtility.isValidString(listOfItem.getCampaignData().getTimezoneName())) {
                    vh.eventTimeDateUI.setVisibility(View.GONE);
                    if (listOfItem.getCampaignData().getStandardizedEvent() != null && MyUtility.isValidString(listOfItem.getCampaignData().getStandardizedEvent().getStartDate())) {
                        vh.siteLink_content.setVisibility(View.VISIBLE);
                        vh.siteLink_content.setText(listOfItem.getCampaignData().getStandardizedEvent().getStartDate());
                        vh.carousalEventDay.setText(MyUtility.getFullDayNameEventCarousal(listOfItem.getCampaignData().getStandardizedEvent().getMonthDate(), listOfItem.getCampaignData().getStartsAt().substring(0, 4)));
                        vh.carousalEventDate.setText(MyUtility.getFullDayNameEventCarousalStandardDate(listOfItem.getCampaignData().getStandardizedEvent().getMonthDate()));
                    }
                } else {
                    vh.eventTimeDateUI.setVisibility(View.VISIBLE);

                    // Order matters because each later test runs only when the earlier ones fail.
                    // Multi-day and all-day gives "start - end" with the all-day label. All-day
                    // alone gives the start date with the all-day label. Multi-day alone gives a
                    // date range and a time range. Neither gives the start date and a time range.
                    // Strings failing isValidString leave both texts unchanged.
                    if (listOfItem.getCampaignData().getIsMultiDay() && listOfItem.getCampaignData().getIsAllDay()) {
                        if (MyUtility.isValidString(listOfItem.getCampaignData().getStartsAt()) && MyUtility.isValidString(listOfItem.getCampaignData().getEndsAt())) {
                            vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(listOfItem.getCampaignData().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(listOfItem.getCampaignData().getEndsAt()));
                            vh.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                        }
                    } else if (listOfItem.getCampaignData().getIsAllDay()) {
                        if (MyUtility.isValidString(listOfItem.getCampaignData().getStartsAt())) {
                            vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(listOfItem.getCampaignData().getStartsAt()));
                            vh.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                        }
                    } else if (listOfItem.getCampaignData().getIsMultiDay()) {
                        if (MyUtility.isValidString(listOfItem.getCampaignData().getStartsAt()) && MyUtility.isValidString(listOfItem.getCampaignData().getEndsAt())) {
                            vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(listOfItem.getCampaignData().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(listOfItem.getCampaignData().getEndsAt()));
                            vh.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(listOfItem.getCampaignData().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(listOfItem.getCampaignData().getEndsAt()));
                        }
                    } else {
                        if (MyUtility.isValidString(listOfItem.getCampaignData().getStartsAt()) && MyUtility.isValidString(listOfItem.getCampaignData().getEndsAt())) {
                            vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(listOfItem.getCampaignData().getStartsAt()));
                            vh.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(listOfItem.getCampaignData().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(listOfItem.getCampaignData().getEndsAt()));
                        }
                    }
                }

            } else {
                // Every other content type shows the site name and a formatted creation date. The
                // site name becomes a tappable span that opens the site through onSharedPostClick.
                vh.siteLink_content.setVisibility(View.VISIBLE);

                String sitename = "";
                if (listOfItem.getCampaignData().getSite().getIsPrivate()) {
                    sitename = context.getResources().getString(R.string.feed_shared_content, listOfItem.getCampaignData().getSite().getName(), MyUtility.hireDateFormat(listOfItem.getCampaignData().getCreatedAt()));
                } else {
                    sitename = context.getResources().getString(R.string.feed_shared_content, listOfItem.getCampaignData().getSite().getName(), MyUtility.hireDateFormat(listOfItem.getCampaignData().getCreatedAt()));
                }


                SpannableString spannableString = new SpannableString(sitename);
                SharedPost sharedPost = SharedPostUtility.setSiteSpan(listOfItem.getCampaignData().getSite().getName(), listOfItem.getCampaignData().getSite().getId());
                SharedPostSpan sharedPostClickableSpan = new SharedPostSpan(sharedPost, this, SharedPreferencesManager.getBrandColor());

                SharedPostUtility.setSharedPost(
                        sharedPostClickableSpan, spannableString,
                        sitename.indexOf(listOfItem.getCampaignData().getSite().getName()),
                        sitename.indexOf(listOfItem.getCampaignData().getSite().getName()) + listOfItem.getCampaignData().getSite().getName().length(),
                        context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

                vh.siteLink_content.setText(spannableString);
                vh.siteLink_content.setMovementMethod(LinkMovementMethod.getInstance());

            }
        }
    }

    /**
     * Logs a content referral and then opens DetailActivity_All for four content types, matched
     * case-sensitively. Only "BlogPost" and "blog_post" open blogs. "Page", "Album" and "Event"
     * must match exactly. Any other value, such as "page", logs analytics but opens nothing. A
     * null contentType_ does neither.
     */
    public void CrousalClickAction(CarousalItemsModel carousalItemsModel) {
        String contentId = carousalItemsModel.getContentid_();
        String title = carousalItemsModel.getTitle_();
        if (carousalItemsModel.getContentType_() != null) {
            String clickFrom = "";
            if (MyUtility.isValidString(siteId)) {
                clickFrom = "site_carousel";
            } else {
                clickFrom = "home_carousel";
            }
            // The analytics label ("Site carousel" or "Home carousel") uses a different format
            // from the screenName extra built just above, although both come from the same siteId
            // test.
            FireBaseAnalytics.getInstance().setEvent_content_referral(contentId, carousalItemsModel.getContentType_(), MyUtility.isValidString(siteId) ? "Site carousel" : "Home carousel", "");
            switch (carousalItemsModel.getContentType_()) {
                case "BlogPost":
                case "blog_post":
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "BlogDetail").putExtra("title", title).putExtra("contentId", contentId).putExtra("screenName", clickFrom));
                    break;
                case "Page":
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", title).putExtra("contentId", contentId).putExtra("screenName", clickFrom));
                    break;
                case "Album":
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", title).putExtra("mediaId", "").putExtra("contentId", contentId).putExtra("screenName", clickFrom));
                    break;
                case "Event":
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", title).putExtra("contentId", contentId).putExtra("screenName", clickFrom));
                    break;

            }
        }
    }

    /**
     * With a usable image, external items load a thumbnail URL through Picasso and show
     * external_carousal if that fails, while content items load the raw URL with no error handler.
     * Without an image, the placeholder is chosen case-insensitively by contentType_, and events
     * and videos get no placeholder. The video checks at the end then add the play button and a
     * darkening tint.
     */
    protected void clickHandlers(CarousalItemsModel listOfItem, final ImageView videoplay_button, final ImageView carousalPlacehoder, final RoundedImageView carousalImageView) {

        if (listOfItem.getImage_() != null && !listOfItem.getImage_().equalsIgnoreCase("noImageUrlFound")) {

            if (listOfItem.getType_().equalsIgnoreCase("external")) {
                // fit() waits until the image view has been measured and scales the image to that
                // size, so it depends on the sizes the holder constructor sets.
                picasso.load(MyUtility.thumpUrl(listOfItem.getImage_())).fit().centerCrop().into(carousalImageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        carousalPlacehoder.setVisibility(View.VISIBLE);
                        carousalPlacehoder.setBackground(context.getDrawable(R.drawable.external_carousal));
                    }
                });
            } else if (listOfItem.getType_().equalsIgnoreCase("content")) {
                picasso.load(listOfItem.getImage_()).fit().centerCrop().into(carousalImageView);
            }

        } else {
            videoplay_button.setVisibility(View.GONE);
            carousalPlacehoder.setVisibility(View.VISIBLE);
            if (listOfItem.getContentType_().equalsIgnoreCase("page")) {
                carousalPlacehoder.setBackground(context.getDrawable(R.drawable.page_placeholder_content));
            } else if (listOfItem.getContentType_().equalsIgnoreCase("album")) {
                carousalPlacehoder.setBackground(context.getDrawable(R.drawable.album_placeholder_content));
            } else if (listOfItem.getContentType_().equalsIgnoreCase("event")) {
                carousalPlacehoder.setVisibility(View.GONE);

            } else if (listOfItem.getContentType_().equalsIgnoreCase("blog_post") || listOfItem.getContentType_().equalsIgnoreCase("BlogPost")) {
                carousalPlacehoder.setBackground(context.getDrawable(R.drawable.blog_placeholder_content));
            } else if (listOfItem.getContentType_().equalsIgnoreCase("video")) {
                carousalPlacehoder.setVisibility(View.GONE);
                videoplay_button.setVisibility(View.VISIBLE);
            } else {
                carousalPlacehoder.setVisibility(View.VISIBLE);
                carousalPlacehoder.setBackground(context.getDrawable(R.drawable.external_carousal));
            }
        }

        // Runs after the image branch, so video items, and albums flagged as video, always end
        // with the placeholder hidden, the play button shown and a black_20 colour filter over the
        // image, whether or not an image URL existed.
        if (listOfItem.getContentType_().equalsIgnoreCase("video")) {
            carousalPlacehoder.setVisibility(View.GONE);
            videoplay_button.setVisibility(View.VISIBLE);

            int color = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            carousalImageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));

        }else
        if (listOfItem.getContentType_().equalsIgnoreCase("album") && listOfItem.isVideo_()) {
            carousalPlacehoder.setVisibility(View.GONE);
            videoplay_button.setVisibility(View.VISIBLE);

            int color = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            carousalImageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));

        }
    }


    @Override
    public int getItemCount() {
        // A null list shows as an empty carousel instead of throwing.
        return (listShowcase != null) ? listShowcase.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // first item is large; with exactly two items the second is large too, otherwise small

        try {
            // Examples: a two-item list gives types 0 and 2, and a five-item list gives 0, 1, 1,
            // 1, 1. A null entry gives type 1. An out-of-range position lands in the catch and
            // returns -1, which onCreateViewHolder turns into a progress row.
            if (listShowcase != null && listShowcase.size() > 0 && listShowcase.get(position) != null) {
                if (position == 0) {
                    return CONTENT50;
                } else {
                    if (listShowcase.size() == 2) return CONTENT50_2;
                    return CONTENT25;
                }
            } else {
                return CONTENT25;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
            return -1;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marking every holder non-recyclable keeps each holder tied to the card it was built for,
        // including the size its constructor computed from the layout variant.
        holder.setIsRecyclable(false);

        final CarousalItemsModel item = listShowcase.get(position);

        // The cast requires a ShowcaseViewHolder, so this path expects view types 0, 1 or 2 and
        // not the progress row.
        initFirstItem(position, item, (ShowcaseViewHolder) holder);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = null;
        // Each card layout tags its facebook_layout view ("50", "50_2" or "25"); the holder reads
        // that tag to size the card, and initFirstItem reads it to hide the network rows on small
        // cards.
        switch (viewType) {
            case CONTENT25:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_showcase_item_25, parent, false);
                vh = new ShowcaseViewHolder(v);
                break;
            case CONTENT50_2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_showcase_item_50_2, parent, false);
                vh = new ShowcaseViewHolder(v);
                break;

            case CONTENT50:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_showcase_item_50, parent, false);
                vh = new ShowcaseViewHolder(v);
                break;


            // Any other view type, including the -1 from getItemViewType's catch, inflates a
            // progress row.
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
                vh = new ProgressViewHolder(v);
                break;


        }

        return vh;
    }


    /**
     * Handles taps on spans from typeChecks by share type. A "post" opens the feed item. A
     * "people" tap opens the user's own profile or another user's profile, and nothing when the
     * user id is null. A "site" tap opens the site screen, passing a chatter group id or a site id
     * depending on MyUtility's check. Any other share type does nothing.
     */
    @Override
    public void onSharedPostClick(SharedPost sharedPost) {
        switch (sharedPost.getShareType()) {
            case "post":
                Intent intent = new Intent(context, FeedBaseActivity.class)
                        .putExtra("contentType", "ContentFeedItem_sharedpost")
                        .putExtra("feedId", sharedPost.getContentID());
                context.startActivity(intent);
                break;
            case "people":
                String userID = sharedPost.getUserID();
                if (userID != null && userID.equalsIgnoreCase(SharedPreferencesManager.getsfUserId()))
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                else if (userID != null)
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", userID).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                break;
            case "site":
                if (MyUtility.isChattergroupId(sharedPost.getSiteID()))
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", sharedPost.getSiteID()).putExtra("title", sharedPost.getSiteName()).putExtra("site_source", "home_dashbaord").putExtra("landTo", "0"));
                else
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("siteId", sharedPost.getSiteID()).putExtra("title", sharedPost.getSiteName()).putExtra("categoryName", "").putExtra("siteId", sharedPost.getSiteID()).putExtra("site_source", "home_dashbaord").putExtra("isAccessRequested", false).putExtra("isFeatured", false));
                break;
        }

    }


    /**
     * An inner class so its click listener can reach the adapter's list, context and Sliderclick
     * directly.
     */
    public class ShowcaseViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout parentLayout;


        TextView carousalEventDay;
        TextView carousalEventDate;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;

        RelativeLayout eventTimeDateUI;
        RelativeLayout eventDayDateLayout;

        TextView siteLink_content;
        TextView linkUrl_campaign;
        LinearLayout linkLayout_campaign;
        /**
         * The tag on facebook_layout names the layout variant; both sizing and network-row
         * visibility depend on it.
         */
        View twitter_layout, facebook_layout, linkedin_layout;
        ImageView hasSharedTwitter, hasSharedFacebook, hasSharedlinkedin;
        TextView shareCampaignButton;


        /**
         * The image view has the id daimajia_slider_image in all three card layouts; sizing,
         * Glide, Picasso and colour filters all target it.
         */
        RoundedImageView carousalImageView;
        ImageView carousalPlacehoder;

        ImageView campaignPlacehoder;
        ImageView videoplay_button;
        RelativeLayout campaignShareLayout;
        TextView title;

        public ShowcaseViewHolder(View itemView) {
            super(itemView);


            eventDayDateLayout = (RelativeLayout) itemView.findViewById(R.id.eventDayDateLayout);

            carousalEventDay = (TextView) itemView.findViewById(R.id.carousalEventDay);
            carousalEventDate = (TextView) itemView.findViewById(R.id.carousalEventDate);

            topViewEventFromToDate = (TextView) itemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = (TextView) itemView.findViewById(R.id.eventFromToTime);

            eventTimeDateUI = (RelativeLayout) itemView.findViewById(R.id.eventTimeDateUI);


            siteLink_content = (TextView) itemView.findViewById(R.id.siteLink_content);


            linkUrl_campaign = (TextView) itemView.findViewById(R.id.linkUrl_campaign);
            linkLayout_campaign = (LinearLayout) itemView.findViewById(R.id.linkLayout_campaign);
            twitter_layout = itemView.findViewById(R.id.twitter_layout);
            facebook_layout = itemView.findViewById(R.id.facebook_layout);
            linkedin_layout = itemView.findViewById(R.id.linkedin_layout);
            hasSharedlinkedin = (ImageView) itemView.findViewById(R.id.hasSharedlinkedin);
            hasSharedTwitter = (ImageView) itemView.findViewById(R.id.hasSharedTwitter);
            hasSharedFacebook = (ImageView) itemView.findViewById(R.id.hasSharedFacebook);
            shareCampaignButton = (TextView) itemView.findViewById(R.id.shareCampaignButton);

            carousalImageView = (RoundedImageView) itemView.findViewById(R.id.daimajia_slider_image);
            carousalPlacehoder = (ImageView) itemView.findViewById(R.id.carousalPlacehoder);
            campaignPlacehoder = (ImageView) itemView.findViewById(R.id.campaignPlacehoder);
            videoplay_button = (ImageView) itemView.findViewById(R.id.videoplay_button);
            campaignShareLayout = (RelativeLayout) itemView.findViewById(R.id.campaignShareLayout);
            title = (TextView) itemView.findViewById(R.id.title);

            // Taps are checked in order: Microsoft Stream URLs open through MyUtility, Panopto
            // items open in the browser, and everything else goes through Sliderclick.
            // getPosition() gives the holder's position at tap time, which indexes listShowcase.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarousalItemsModel obj = listShowcase.get(getPosition());
                    if (MyUtility.isDomainNameMSStream(obj.getContentUrl_())) {
                        MyUtility.openMSStreamVideo(obj.getContentUrl_(), context);
                    } else if (MyUtility.isValidString(obj.getCampaignData().getProviderName()) && obj.getCampaignData().getProviderName().equalsIgnoreCase("Panopto")) {
                        MyUtility.openLinkInBrowser(obj.getContentUrl_(), context);
                    } else {
                        Sliderclick(obj);
                    }
                }
            });


            parentLayout = (RelativeLayout) itemView.findViewById(R.id.layotFirstChild);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;

            // The narrower of the margin width and the screen width is used below as the usable
            // width.
            int margin = MyUtility.getScreenWidthMargin();
            int mHeight = 0;
            int mWidth = 0;

            // size the item at 16:9 according to the layout variant tagged on facebook_layout
            if (carousalImageView != null) {
                // Worked case: a usable width of 1080 and dp2px(60) of 180 give a large-card width
                // of (1080-180)/2 = 450 and a height of 450*9/16 = 253 in integer maths. With
                // exactly two items, dp2px(50) of 150 gives 465 by 261. getItemCount() is read
                // when the holder is created.
                if (facebook_layout.getTag().equals("50") || facebook_layout.getTag().equals("50_2")) {

                    if (getItemCount() == 2) {
                        mWidth = ((margin > width ? width : margin) - (int) MyUtility.dp2px(context, 50)) / 2;
                        mHeight = mWidth * 9 / 16;
                    } else {
                        mWidth = ((margin > width ? width : margin) - (int) MyUtility.dp2px(context, 60)) / 2;
                        mHeight = mWidth * 9 / 16;
                    }

                } else if (facebook_layout.getTag().equals("25")) {

                    // Small cards take a quarter of the usable width but a height based on half
                    // the width at 16:9. In the same example the width is 900/4 = 225 and the
                    // height is 900/2*9/16 = 253, so small and large cards have the same height.
                    mWidth = ((margin > width ? width : margin) - (int) MyUtility.dp2px(context, 60)) / 4;
                    mHeight = ((margin > width ? width : margin) - (int) MyUtility.dp2px(context, 60)) / 2;
                    mHeight = mHeight * 9 / 16;

                }

                // The casts require the image view's parent to be a RelativeLayout and
                // parentLayout's parent to be a LinearLayout in every card layout. Height is fixed
                // here; width is given only as a minimum.
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) carousalImageView.getLayoutParams();
                rl.height = mHeight;
                carousalImageView.setMinimumWidth(mWidth);
                carousalImageView.setMinimumHeight(mHeight);
                carousalImageView.setLayoutParams(rl);
                carousalImageView.requestLayout();

                // The card container gets the same height, so the card matches the 16:9 image.
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) parentLayout.getLayoutParams();
                ll.height = mHeight;
                parentLayout.setMinimumWidth(mWidth);
                parentLayout.setMinimumHeight(mHeight);
                parentLayout.setLayoutParams(ll);
                parentLayout.requestLayout();


            }

        }
    }
}
