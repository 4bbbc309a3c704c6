/*
 * Binds a list of carousel items into cards and sends taps to detail screens, a video player, the
 * browser or a share event bus. onCreateViewHolder inflates slider_item_view into a
 * MobileViewHolder, whose constructor caches the views and colours the share button and shared
 * ticks with the brand colour. onBindViewHolder takes the holder out of recycling and calls
 * showcaseData. For social campaigns showcaseData loads the image, falls back to
 * setEmptyCarousalCampaignImage and shows network share state via setCampaignData; other items get
 * a date line and bindEventAndShow for the image, placeholder, event badge and video overlay. A
 * card tap checks for MS Stream and Panopto links, then Sliderclick picks CrousalClickAction, the
 * share bus, sendToVideoActivity or a browser intent, and onSharedPostClick opens site, profile or
 * feed screens from shared-post spans.
 */
package com.oblalin.aurora.zeus.utils.Slider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.ShareCampaignByCarousalEvent;
import com.oblalin.aurora.zeus.bus.eventbus.socialcampaign.SocialCampaignShareCarosual;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalItemsModel;
import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

import java.net.URL;
import java.util.List;

/**
 * Also receives shared-post span clicks through SharedSpanClickInterface, handled in
 * onSharedPostClick.
 */
public class NormalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SharedPostSpan.SharedSpanClickInterface {

    /**
     * Held as passed in, not copied; adapter positions index straight into it, so the caller must
     * notify the adapter after changing it.
     */
    private final List<CarousalItemsModel> listShowcase;
    /**
     * Used for every startActivity, drawable, colour and Glide call in the adapter and in each
     * view holder.
     */
    Context ctx;
    String siteId;

    /**
     * Does not notify or load anything; binding starts when RecyclerView asks for views.
     */
    public NormalRecyclerAdapter(String siteId, List<CarousalItemsModel> listShowcase, Context ctx) {
        this.listShowcase = listShowcase;
        this.ctx = ctx;
        this.siteId = siteId;
    }

    /**
     * Dispatches on getType_(), which must be non-null here since equalsIgnoreCase is called on
     * it. "content" opens a detail screen, "social_campaign" posts a share event, and every other
     * type goes to the video player or the browser depending on getContentType_().
     */
    private void Sliderclick(CarousalItemsModel model) {
        if (model.getType_().equalsIgnoreCase("content")) {
            CrousalClickAction(model);
        } else if (model.getType_().equalsIgnoreCase("social_campaign")) {

            // Same event the share button builds, with the campaign attached so the bus listener
            // knows which campaign to share.
            ShareCampaignByCarousalEvent shareCampaignByCarousalEvent = new ShareCampaignByCarousalEvent();
            shareCampaignByCarousalEvent.setSharedClicked(true);
            shareCampaignByCarousalEvent.setCampaign(model.getCampaignData());
            SocialCampaignShareCarosual.getBusInstance().sendEvent(shareCampaignByCarousalEvent);
        } else {
            // Video items are turned into an ExternalLink built from the campaign data, so
            // getCampaignData() must be non-null on this path.
            if (model.getContentType_().equalsIgnoreCase("video")) {
                ExternalLink externalLink = new ExternalLink();
                externalLink.setHtml(model.getCampaignData().getHtml());
                externalLink.setProviderName(model.getCampaignData().getProviderName());
                externalLink.setvBrickVideoUrl(model.getCampaignData().getUrl());
                externalLink.setUrl(model.getCampaignData().getUrl());
                sendToVideoActivity(externalLink);
            } else {
                Uri webpage = Uri.parse(model.getContentUrl_());
                if (!model.getContentUrl_().startsWith("http://") && !model.getContentUrl_().startsWith("https://"))
                    webpage = Uri.parse("http://" + model.getContentUrl_());
                // Implicit view intent, so the system picks which installed app opens the page.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(webpage);
                ctx.startActivity(intent);
            }
        }
    }

    /**
     * Every branch opens LinkVideosViewActivity with provider, comingFrom "carousal" and a url;
     * only the source of the url differs. The vbrick check runs first and is null-tolerant since
     * it is called on the literal; otherwise the url is parsed out of the iframe HTML when HTML
     * exists, else the raw url is used.
     */
    private void sendToVideoActivity(ExternalLink externalLink) {
        if ("vbrick".equalsIgnoreCase(externalLink.getProviderName())) {
            ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class)

                    .putExtra("url", externalLink.getUrl()).putExtra("comingFrom", "carousal")
                    .putExtra("provider", externalLink.getProviderName()));
        } else if (MyUtility.isValidString(externalLink.getHtml())) {
            ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class)
                    .putExtra("provider", externalLink.getProviderName()).putExtra("comingFrom", "carousal")
                    .putExtra("url", MyUtility.parseVideoUrlFromIframe(externalLink.getHtml())));
        } else {
            ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class)
                    .putExtra("provider", externalLink.getProviderName()).putExtra("comingFrom", "carousal")
                    .putExtra("url", externalLink.getUrl()));
        }
    }

    /**
     * For each of Facebook, Twitter and LinkedIn, shows the network row when the campaign targets
     * it and its tick when already shared there. When getNetworks() is null nothing changes, so
     * all rows keep their inflated visibility.
     */
    private void setCampaignData(MobileViewHolder mobileViewHolder, Campaign campaignData) {
        if (campaignData.getNetworks() != null) {
            if (campaignData.getNetworks().getFacebook() != null) {
                mobileViewHolder.facebook_layout.setVisibility(View.VISIBLE);
                if (campaignData.getNetworks().getFacebook().isHasShared()) {
                    mobileViewHolder.hasSharedFacebook.setVisibility(View.VISIBLE);
                } else {
                    mobileViewHolder.hasSharedFacebook.setVisibility(View.GONE);

                }
            } else {
                mobileViewHolder.facebook_layout.setVisibility(View.GONE);
            }

            //Twitter
            if (campaignData.getNetworks().getTwitter() != null) {
                mobileViewHolder.twitter_layout.setVisibility(View.VISIBLE);
                if (campaignData.getNetworks().getTwitter().isHasShared()) {
                    mobileViewHolder.hasSharedTwitter.setVisibility(View.VISIBLE);
                } else {
                    mobileViewHolder.hasSharedTwitter.setVisibility(View.GONE);

                }
            } else {
                mobileViewHolder.twitter_layout.setVisibility(View.GONE);
            }

            // LinkedIn follows the same show-row, then show-tick pattern as the two networks
            // above.
            if (campaignData.getNetworks().getLinkedin() != null) {
                mobileViewHolder.linkedin_layout.setVisibility(View.VISIBLE);
                if (campaignData.getNetworks().getLinkedin().isHasShared()) {
                    mobileViewHolder.hasSharedlinkedin.setVisibility(View.VISIBLE);
                } else {
                    mobileViewHolder.hasSharedlinkedin.setVisibility(View.GONE);

                }
            } else {
                mobileViewHolder.linkedin_layout.setVisibility(View.GONE);

            }

        }

    }

    /**
     * Fallback look for a campaign card with no loadable image. The card gets a rounded rectangle
     * with a 4dp corner radius, a 1dp brand-coloured stroke and a brand fill, and the campaign
     * placeholder is made visible. With a URL preview present the fill becomes grey and the album
     * placeholder is used; without one a white-tinted campaign icon sits on the brand fill.
     */
    private void setEmptyCarousalCampaignImage(UrlPreview urlPreview, AspectRatioImageView CarousalImageView, ImageView Campaign_Placehoder) {
        int dpRadius = MyUtility.convertDpToPixel(4f, ctx);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RECTANGLE);
        gd.setStroke(MyUtility.convertDpToPixel(1f, ctx), SharedPreferencesManager.getBrandColor());
        // Eight values are x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
        // so all four corners are rounded.
        gd.setCornerRadii(new float[]{
                dpRadius, dpRadius, dpRadius, dpRadius, dpRadius, dpRadius, dpRadius, dpRadius});
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(SharedPreferencesManager.getBrandColor());
        CarousalImageView.setBackground(gd);
        Campaign_Placehoder.setVisibility(View.VISIBLE);
        if (urlPreview != null) {
            // The background is set again after recolouring so the image view shows the grey fill.
            gd.setColor(ctx.getColor(R.color.systemgrey6));
            CarousalImageView.setBackground(gd);
            Campaign_Placehoder.setBackground(ctx.getDrawable(R.drawable.album_placeholder_content));
        } else {

            Drawable drawable = ctx.getDrawable(R.drawable.socialcampaign_big);
            int color_Whitesmoke = Color.WHITE;
            // SRC_ATOP keeps the icon's shape and paints its visible pixels white.
            drawable.setColorFilter(color_Whitesmoke, PorterDuff.Mode.SRC_ATOP);
            Campaign_Placehoder.setBackground(drawable);
        }

    }

    /**
     * Binds one row: margins, title, then either the campaign layout or the content layout, and
     * finally the card click handler. getCampaignData() is dereferenced on most paths, so it must
     * be non-null for the item.
     */
    private void showcaseData(final MobileViewHolder mobileViewHolder, final int position) {
        // The cast holds when parentLayout is the row's root view, whose params are created by the
        // RecyclerView.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) mobileViewHolder.parentLayout.getLayoutParams();
        final CarousalItemsModel data = listShowcase.get(position);

        // Each card gets a 10dp left margin and only the last one also gets 10dp on the right.
        // With 3 items, positions 0 and 1 get left only and position 2 gets both.
        if (position == listShowcase.size() - 1) {
            lp.setMargins(MyUtility.convertDpToPixel(10f), 0, MyUtility.convertDpToPixel(10f), 0);
        } else {
            lp.setMargins(MyUtility.convertDpToPixel(10f), 0, 0, 0);
        }

        if (MyUtility.isValidString(data.getTitle_())) {
            mobileViewHolder.title.setVisibility(View.VISIBLE);
            mobileViewHolder.title.setText(data.getTitle_());
        } else {
            mobileViewHolder.title.setVisibility(View.GONE);
        }
        // Hidden first; bindEventAndShow turns the day/date badge back on only for events without
        // an image.
        mobileViewHolder.eventDayDateLayout.setVisibility(View.GONE);
        // isValidString is checked first so equalsIgnoreCase is never called on a null type.
        if (MyUtility.isValidString(data.getType_()) && data.getType_().equalsIgnoreCase("social_campaign")) {
            // Campaign cards get a one-line title, the share row and no date; the other branch
            // uses two lines, hides the share row and shows a date.
            mobileViewHolder.title.setMaxLines(1);

            mobileViewHolder.campaignShareLayout.setVisibility(View.VISIBLE);
            mobileViewHolder.date.setVisibility(View.GONE);
            // An image equal to this literal URL is handled the same as no image and goes straight
            // to the fallback.
            if (MyUtility.isValidString(data.getImage_()) && !"https://vendor.example".equals(data.getImage_())) {
                Glide.with(ctx).load(MyUtility.thumpUrl(data.getImage_())).centerCrop()

                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The campaign's URL preview decides which fallback look is drawn
                                // when loading fails.
                                setEmptyCarousalCampaignImage(data.getCampaignData().getUrlPreview(), mobileViewHolder.carousalImageView, mobileViewHolder.campaignPlacehoder);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // The real image arrived, so the campaign placeholder icon is
                                // hidden over it.
                                mobileViewHolder.campaignPlacehoder.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(mobileViewHolder.carousalImageView);
            } else {

                setEmptyCarousalCampaignImage(data.getCampaignData().getUrlPreview(), mobileViewHolder.carousalImageView, mobileViewHolder.campaignPlacehoder);

            }

            // Applied whether or not the image loaded, since share state does not depend on it.
            setCampaignData(mobileViewHolder, data.getCampaignData());

        } else {
            mobileViewHolder.title.setMaxLines(2);
            mobileViewHolder.campaignShareLayout.setVisibility(View.GONE);
            // Events with a timezone show the standardized start date as is. If that date is
            // missing the date view's visibility and text are left untouched.
            if (MyUtility.isValidString(data.getContentType_()) && data.getContentType_().equalsIgnoreCase("event")
                    && MyUtility.isValidString(data.getCampaignData().getTimezoneName())) {
                if (data.getCampaignData().getStandardizedEvent() != null) {
                    if (MyUtility.isValidString(data.getCampaignData().getStandardizedEvent().getStartDate())) {
                        mobileViewHolder.date.setVisibility(View.VISIBLE);
                        mobileViewHolder.date.setText(data.getCampaignData().getStandardizedEvent().getStartDate());
                    }
                }
            } else {
                mobileViewHolder.date.setVisibility(View.VISIBLE);
                // Both timestamps are needed for the formatter; otherwise the date view stays
                // visible with empty text.
                if (data.getCampaignData().getPublishAt() != null && data.getCampaignData().getModifiedAt() != null) {
                    mobileViewHolder.date.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(data.getCampaignData().getPublishAt(), data.getCampaignData().getModifiedAt(), ctx, true));
                } else {
                    mobileViewHolder.date.setText("");
                }

            }


            // Decides placeholder, image loading, event badge and video overlay for the
            // non-campaign card.
            bindEventAndShow(
                    data,
                    mobileViewHolder.videoplay_button,
                    mobileViewHolder.carousalPlacehoder,
                    mobileViewHolder.views,
                    mobileViewHolder.carousalImageView,
                    mobileViewHolder.eventDayDateLayout,
                    mobileViewHolder.carousalEventDay,
                    mobileViewHolder.carousalEventDate
            );
        }
        // Order matters: an MS Stream URL opens through its own helper and a Panopto provider
        // opens in the browser, so neither reaches Sliderclick. The listener is on the whole row
        // view.
        mobileViewHolder.views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtility.isDomainNameMSStream(data.getContentUrl_())) {
                    MyUtility.openMSStreamVideo(data.getContentUrl_(), ctx);
                } else if (MyUtility.isValidString(data.getCampaignData().getProviderName()) && data.getCampaignData().getProviderName().equalsIgnoreCase("Panopto")) {
                    MyUtility.openLinkInBrowser(data.getContentUrl_(), ctx);
                } else
                    Sliderclick(data);

            }
        });

    }

    /**
     * Opens the matching detail screen for a content item. The site id comes from the campaign's
     * site, which must be non-null; a valid id gives screen name "site_carousel" and analytics
     * label "Site carousel", otherwise "home_carousel" and "Home carousel". A null content type
     * does nothing, and no analytics are logged.
     */
    public void CrousalClickAction(CarousalItemsModel data) {
        String contentId = data.getContentid_();
        String title = data.getTitle_();
        String siteId = data.getCampaignData().getSite().getId();
        if (data.getContentType_() != null) {
            String screenName = "";
            if (MyUtility.isValidString(siteId)) {
                screenName = "site_carousel";
            } else {
                screenName = "home_carousel";
            }

            // Logged before the switch, so content types the switch does not handle are still
            // recorded.
            FireBaseAnalytics.getInstance().setEvent_content_referral(contentId, data.getContentType_(), MyUtility.isValidString(siteId) ? "Site carousel" : "Home carousel", "");
            // Lower-cased first, so "BlogPost" and "blog_post" both reach the blog case. Any type
            // outside these cases opens nothing.
            switch (data.getContentType_().toLowerCase()) {
                case "blog_post":
                case "blogpost":
                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", title).putExtra("contentId", contentId).putExtra("siteId", siteId)
                            .putExtra("screenName", screenName));
                    break;
                case "event":
                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", title)
                            .putExtra("contentId", contentId).putExtra("siteId", siteId)
                            .putExtra("screenName", screenName));
                    break;

                case "page":
                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", title).putExtra("siteId", siteId)
                            .putExtra("contentId", contentId)
                            .putExtra("screenName", screenName));
                    break;
                case "album":
                    // Albums open with an empty mediaId, i.e. no particular media selected.
                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", title)
                            .putExtra("mediaId", "")
                            .putExtra("siteId", siteId)
                            .putExtra("contentId", contentId)
                            .putExtra("screenName", screenName));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Two phases: choose a placeholder or start an image load, then apply the video overlay.
     * Returns early when the image view is null, before anything is changed. A null image or the
     * literal "noImageUrlFound" selects a placeholder by content type; otherwise the loader
     * depends on getType_(), which must then be non-null.
     */
    protected void bindEventAndShow(final CarousalItemsModel contentItemData, final ImageView videoplay_button, final ImageView carousalPlacehoder, View player, AspectRatioImageView campaignImageView, RelativeLayout eventDayDateLayout, CustomTextView_Regular carousalEventDay, CustomTextView_Regular carousalEventDate) {
        if (campaignImageView == null) {
            return;
        }

        if (contentItemData.getImage_() == null || contentItemData.getImage_().equalsIgnoreCase("noImageUrlFound")) {
            videoplay_button.setVisibility(View.GONE);

            // getContentType_() must be non-null here and in the overlay step below.
            if (contentItemData.getContentType_().equalsIgnoreCase("page")) {
                carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.page_placeholder_content));
            } else if (contentItemData.getContentType_().equalsIgnoreCase("album")) {
                carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.album_placeholder_content));
            } else if (contentItemData.getContentType_().equalsIgnoreCase("event")) {
                carousalPlacehoder.setVisibility(View.GONE);

                // Events without an image show a brand-coloured block with only the top corners
                // rounded: the first four radii cover the top-left and top-right pairs, and the
                // bottom ones are 0.
                int dpRadius = MyUtility.convertDpToPixel(4f, ctx);
                GradientDrawable gd = new GradientDrawable();
                gd.setGradientType(GradientDrawable.RECTANGLE);
                gd.setStroke(MyUtility.convertDpToPixel(1f, ctx), SharedPreferencesManager.getBrandColor());
                gd.setCornerRadii(new float[]{
                        dpRadius, dpRadius, dpRadius, dpRadius, 0, 0, 0, 0,
                });
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(SharedPreferencesManager.getBrandColor());
                campaignImageView.setBackground(gd);

                // The day/date badge is shown even when the text setters below are skipped.
                eventDayDateLayout.setVisibility(View.VISIBLE);
                if (MyUtility.isValidString(contentItemData.getCampaignData().getStartsAt()) && contentItemData.getCampaignData().getStandardizedEvent() != null) {
                    // startsAt must have at least four characters, otherwise substring throws
                    // StringIndexOutOfBoundsException.
                    carousalEventDay.setText(MyUtility.getFullDayNameEventCarousal(contentItemData.getCampaignData().getStandardizedEvent().getMonthDate(), contentItemData.getCampaignData().getStartsAt().substring(0, 4)));
                    // The date text comes from the same standardized monthDate used for the day
                    // name.
                    carousalEventDate.setText(MyUtility.getDateEventCarousal(contentItemData.getCampaignData().getStandardizedEvent().getMonthDate()));
                }
            } else if (contentItemData.getContentType_().equalsIgnoreCase("blog_post")) {
                carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.blog_placeholder_content));
            } else if (contentItemData.getContentType_().equalsIgnoreCase("BlogPost")) {
                carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.blog_placeholder_content));
            } else if (contentItemData.getContentType_().equalsIgnoreCase("video")) {
                carousalPlacehoder.setVisibility(View.GONE);
                videoplay_button.setVisibility(View.VISIBLE);

            } else {
                // Any other content type falls back to the external-link placeholder.
                carousalPlacehoder.setVisibility(View.VISIBLE);

                carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.external_carousal));

            }
        } else {
            if (contentItemData.getType_().equalsIgnoreCase("external")) {
                // The row view is searched for the campaign link row, which shows the link's host.
                TextView linkUrl = player.findViewById(R.id.linkUrl_campaign);
                LinearLayout linkLayout = player.findViewById(R.id.linkLayout_campaign);

                try {
                    linkLayout.setVisibility(View.VISIBLE);
                    URL url = new URL(contentItemData.getCampaignData().getUrl());

                    linkUrl.setText(url.getHost().replaceFirst("(?i)^www\\.", ""));
                    linkUrl.setTag(contentItemData.getCampaignData().getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                    BugFenderUtil.logErrorModule(e);
                    linkUrl.setText("");
                    linkUrl.setTag("");
                }


                // On failure the external placeholder is shown; on success nothing changes.
                Glide.with(ctx).load(MyUtility.thumpUrl(contentItemData.getImage_())).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        carousalPlacehoder.setVisibility(View.VISIBLE);
                        carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.external_carousal));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


                        return false;
                    }
                }).centerCrop().into(campaignImageView);
            } else if (contentItemData.getType_().equalsIgnoreCase("social_campaign")) {

                // Campaign images load with no listener, so the placeholder is left as it is.
                Glide.with(ctx).load(MyUtility.thumpUrl(contentItemData.getImage_())).centerCrop().into(campaignImageView);
            } else {
                // The album placeholder shows while loading. GlideHeaders adds request headers to
                // the URL, and dontAnimate turns off Glide's fade-in. Success hides the
                // placeholder; failure leaves it visible.
                carousalPlacehoder.setVisibility(View.VISIBLE);
                carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.album_placeholder_content));
                Glide.with(ctx).load(GlideHeaders.getUrlWithHeaders(contentItemData.getImage_())).centerCrop().dontAnimate().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        carousalPlacehoder.setVisibility(View.VISIBLE);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        carousalPlacehoder.setVisibility(View.GONE);
                        return false;
                    }
                }).into(campaignImageView);
            }
        }

        // Runs after either phase above and overrides it: video items, and albums flagged as
        // video, show the play button, hide the placeholder and get a black_20 SRC_ATOP tint over
        // the image. The colour is resolved from the application instance, not from ctx.
        if (contentItemData.getContentType_().equalsIgnoreCase("video")) {
            videoplay_button.setVisibility(View.VISIBLE);
            carousalPlacehoder.setVisibility(View.GONE);

            int lightGrey = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            campaignImageView.setColorFilter(new PorterDuffColorFilter(lightGrey, PorterDuff.Mode.SRC_ATOP));
        } else if (contentItemData.getContentType_().equalsIgnoreCase("album") && contentItemData.isVideo_()) {
            videoplay_button.setVisibility(View.VISIBLE);
            carousalPlacehoder.setVisibility(View.GONE);

            int lightGrey = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            campaignImageView.setColorFilter(new PorterDuffColorFilter(lightGrey, PorterDuff.Mode.SRC_ATOP));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so no bind happens.
        if (listShowcase != null) {
            return listShowcase.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool, so new rows come from onCreateViewHolder
        // instead of pool holders bound to other items.
        holder.setIsRecyclable(false);
        // The cast holds because onCreateViewHolder only returns MobileViewHolder.
        showcaseData((MobileViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for correct layout params but not attached; RecyclerView
        // attaches the row itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item_view, parent, false);
        return new MobileViewHolder(row);
    }

    @Override
    public void onSharedPostClick(SharedPost sharedPost) {
        switch (sharedPost.getShareType()) {
            case "site":
                // Chatter groups open the site screen keyed by chatterGroupId with landTo "0";
                // other sites are keyed by siteId and marked as not featured and with no access
                // requested.
                if (MyUtility.isChattergroupId(sharedPost.getSiteID())) {
                    ctx.startActivity(new Intent(ctx, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("chatterGroupId", sharedPost.getSiteID())

                            .putExtra("title", sharedPost.getSiteName())
                            .putExtra("site_source", "home_dashbaord")
                            .putExtra("landTo", "0"));

                } else {
                    ctx.startActivity(new Intent(ctx, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", sharedPost.getSiteID())

                            .putExtra("title", sharedPost.getSiteName())
                            .putExtra("categoryName", "")
                            .putExtra("siteId", sharedPost.getSiteID())
                            .putExtra("isAccessRequested", false)
                            .putExtra("site_source", "home_dashbaord")

                            .putExtra("isFeatured", false));
                }
                break;
            case "people":
                String id_user = sharedPost.getUserID();
                // The signed-in user's own id opens SelfProfile; any other non-null id opens
                // OtherProfile; a null id opens nothing.
                if (id_user != null && id_user.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class).putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "SelfProfile"));
                } else if (id_user != null)
                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class).putExtra("peopleId", id_user)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "OtherProfile"));
                break;
            case "post":

                // A shared post opens the feed screen, with the content id passed as feedId.
                Intent intent = new Intent(ctx, FeedBaseActivity.class)
                        .putExtra("contentType", "ContentFeedItem_sharedpost")
                        .putExtra("feedId", sharedPost.getContentID());
                ctx.startActivity(intent);
                break;
        }
    }

    /**
     * Inner class, so it reads the adapter's ctx and listShowcase directly.
     */
    public class MobileViewHolder extends
            RecyclerView.ViewHolder {
        View views;
        AspectRatioImageView carousalImageView;
        ImageView carousalPlacehoder;
        ImageView campaignPlacehoder;
        ImageView videoplay_button;
        RelativeLayout campaignShareLayout;
        LinearLayout parentLayout;
        TextView title;
        TextView date;
        View twitter_layout;
        View facebook_layout;
        View linkedin_layout;

        ImageView hasSharedlinkedin, hasSharedTwitter, hasSharedFacebook;
        RelativeLayout eventDayDateLayout;
        CustomTextView_Regular carousalEventDate;
        CustomTextView_Regular carousalEventDay;

        TextView shareCampaignButton;

        public MobileViewHolder(View itemView) {
            super(itemView);
            this.views = itemView;
            // Runs for every holder created, before any binder applies these placeholder
            // drawables.
            MyUtility.darkModeImagePlaceholderBlack60(ctx, R.drawable.url_placeholder);
            MyUtility.darkModeImagePlaceholderGrey(ctx, R.drawable.external_carousal);
            MyUtility.darkModeImagePlaceholderGrey(ctx, R.drawable.album_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(ctx, R.drawable.page_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(ctx, R.drawable.blog_placeholder_content);
            this.carousalImageView = (AspectRatioImageView) itemView.findViewById(R.id.daimajia_slider_image);
            this.carousalPlacehoder = (ImageView) itemView.findViewById(R.id.carousalPlacehoder);
            this.campaignPlacehoder = (ImageView) itemView.findViewById(R.id.campaignPlacehoder);


            this.videoplay_button = (ImageView) itemView.findViewById(R.id.videoplay_button);

            this.campaignShareLayout = (RelativeLayout) itemView.findViewById(R.id.campaignShareLayout);
            this.parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.date = (TextView) itemView.findViewById(R.id.publishedDate);
            twitter_layout = itemView.findViewById(R.id.twitter_layout);
            facebook_layout = itemView.findViewById(R.id.facebook_layout);
            linkedin_layout = itemView.findViewById(R.id.linkedin_layout);
            hasSharedlinkedin = itemView.findViewById(R.id.hasSharedlinkedin);
            hasSharedTwitter = itemView.findViewById(R.id.hasSharedTwitter);
            hasSharedFacebook = itemView.findViewById(R.id.hasSharedFacebook);

            eventDayDateLayout = itemView.findViewById(R.id.eventDayDateLayout);
            carousalEventDate = itemView.findViewById(R.id.carousalEventDate);
            carousalEventDay = itemView.findViewById(R.id.carousalEventDay);

            shareCampaignButton = itemView.findViewById(R.id.shareCampaignButton);
            // The position is read at click time, not captured at bind, so the campaign shared is
            // the one currently at this row.
            shareCampaignButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareCampaignByCarousalEvent shareCampaignByCarousalEvent = new ShareCampaignByCarousalEvent();
                    shareCampaignByCarousalEvent.setSharedClicked(true);
                    CarousalItemsModel carousalItemsModel = listShowcase.get(getAdapterPosition());
                    shareCampaignByCarousalEvent.setCampaign(carousalItemsModel.getCampaignData());

                    SocialCampaignShareCarosual.getBusInstance().sendEvent(shareCampaignByCarousalEvent);
                }
            });

            // Outlined share button: 1dp brand stroke and 4dp corners, with no fill set and
            // brand-coloured text.
            GradientDrawable gd = new GradientDrawable();
            gd.setGradientType(GradientDrawable.RECTANGLE);
            int dpRadius = MyUtility.convertDpToPixel(4f, ctx);
            gd.setStroke(MyUtility.convertDpToPixel(1f, ctx), SharedPreferencesManager.getBrandColor());
            gd.setCornerRadii(new float[]{
                    dpRadius, dpRadius, dpRadius, dpRadius, dpRadius, dpRadius, dpRadius, dpRadius});
            gd.setShape(GradientDrawable.RECTANGLE);
            shareCampaignButton.setBackground(gd);
            shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());
            // One tinted tick drawable instance is set as the background of all three network tick
            // views.
            Drawable drawable = ctx.getDrawable(R.drawable.check_social);
            int color_check_mark = SharedPreferencesManager.getBrandColor();
            drawable.setColorFilter(color_check_mark, PorterDuff.Mode.SRC_ATOP);

            hasSharedTwitter.setBackground(drawable);
            hasSharedFacebook.setBackground(drawable);
            hasSharedlinkedin.setBackground(drawable);

        }
    }
}
