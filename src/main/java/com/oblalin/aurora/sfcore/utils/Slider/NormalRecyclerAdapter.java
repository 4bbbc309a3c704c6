/*
 * Binds a list of carousel items into one card layout and routes taps on each card. For each
 * position, onBindViewHolder calls showcaseData, which sets the title and then takes one of two
 * paths: campaign items get a one-line title, share-network rows and an image with a drawn empty
 * state, while other items get a date and either an image or a placeholder chosen by content type
 * in bindEventAndShow. Taps go through a few URL and provider checks, then Sliderclick, which
 * opens a detail screen, posts a campaign-share event on a bus, opens the in-app video screen or
 * hands the URL to an external viewer. The adapter also receives shared-post span taps and opens a
 * feed item, a profile or a site screen. The list, the context and siteId are shared by every
 * path, and siteId only changes the analytics label and screen name.
 */
package com.oblalin.aurora.sfcore.utils.Slider;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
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
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.net.URL;
import java.util.List;

import com.bumptech.glide.load.DataSource;

/**
 * Keeps no per-item state of its own; each bind reads the item at its position and writes straight
 * into that holder's views.
 */
public class NormalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SharedPostSpan.SharedSpanClickInterface {


    /**
     * Items are read by adapter position both when binding and inside the share-button listener,
     * so list order is display order; a null list yields an item count of zero.
     */
    private final List<CarousalItemsModel> listShowcase;

    /**
     * Used for every Glide request, drawable and colour lookup, dp conversion and startActivity
     * call in the adapter and its holders.
     */
    Context ctx;
    /**
     * A valid siteId marks this as a site carousel and anything else as the home carousel, which
     * only changes the analytics label and screenName in CrousalClickAction.
     */
    String siteId;

    public NormalRecyclerAdapter(String siteId, List<CarousalItemsModel> listShowcase, Context ctx) {
        this.listShowcase = listShowcase;
        this.ctx = ctx;
        this.siteId = siteId;

    }

    /**
     * Routes a tap by the item's type, ignoring case. Type "content" opens a detail screen and
     * "campaign" posts a share event. Otherwise a content type of "video" opens the in-app video
     * screen, and anything left opens contentUrl with ACTION_VIEW.
     */
    private void Sliderclick(final CarousalItemsModel data) {

        if (data.getType_().equalsIgnoreCase("content")) {
            CrousalClickAction(data);
        } else if (data.getType_().equalsIgnoreCase("campaign")) {
            ShareCampaignByCarousalEvent shareCampaignByCarousalEvent = new ShareCampaignByCarousalEvent();
            shareCampaignByCarousalEvent.setSharedClicked(true);
            shareCampaignByCarousalEvent.setCampaign(data.getCampaignData());
            // The adapter only flags sharedClicked and attaches the campaign; whatever listens on
            // the SocialCampaignShareCarosual bus performs the share.
            SocialCampaignShareCarosual.getBusInstance().sendEvent(shareCampaignByCarousalEvent);
        } else if (data.getContentType_().equalsIgnoreCase("video")) {
            // Copies the link fields into an ExternalLink so sendToVideoActivity can choose
            // between the plain URL and the embed HTML; the same URL fills both url and
            // vBrickVideoUrl.
            ExternalLink externalLink = new ExternalLink();
            externalLink.setHtml(data.getCampaignData().getHtml());
            externalLink.setProviderName(data.getCampaignData().getProviderName());
            externalLink.setvBrickVideoUrl(data.getCampaignData().getUrl());
            externalLink.setUrl(data.getCampaignData().getUrl());

            sendToVideoActivity(externalLink);
        } else {
            Uri webpage = Uri.parse(data.getContentUrl_());
            if (!data.getContentUrl_().startsWith("http://") && !data.getContentUrl_().startsWith("https://")) {
                webpage = Uri.parse("http://" + data.getContentUrl_());
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            ctx.startActivity(intent);
        }
    }
    /**
     * vbrick links pass their URL straight through. Other providers prefer the source parsed out
     * of the embed HTML, and fall back to the plain URL when there is no HTML. getProviderName()
     * may be null.
     */
    private void sendToVideoActivity(ExternalLink externalLink) {
        // Putting the constant on the left lets a null provider name compare as false instead of
        // throwing, so null goes to the HTML-or-URL branch.
        if("vbrick".equalsIgnoreCase(externalLink.getProviderName())) {
            ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class)
                    .putExtra("url", externalLink.getUrl())
                    .putExtra("comingFrom", "carousal")
                    .putExtra("provider", externalLink.getProviderName())
            );
        } else {
            // MyUtility.isValidString decides whether the HTML is usable; when it is, the url
            // extra is whatever parseVideoUrlFromIframe returns for that HTML.
            if(MyUtility.isValidString(externalLink.getHtml())) {
                ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class)
                        .putExtra("provider", externalLink.getProviderName())
                        .putExtra("comingFrom", "carousal")
                        .putExtra("url", MyUtility.parseVideoUrlFromIframe(externalLink.getHtml()))
                );
            } else {
                ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class)
                        .putExtra("provider", externalLink.getProviderName())
                        .putExtra("comingFrom", "carousal")
                        .putExtra("url", externalLink.getUrl())
                );
            }
        }
    }
    /**
     * Shows one share row for each network present on the campaign and, inside each row, a check
     * mark when that network reports hasShared. When getNetworks() is null nothing is touched, so
     * the rows keep the visibility the inflated layout gave them.
     */
    private void setCampaignData( final MobileViewHolder holder, Campaign campaign){
      if (campaign.getNetworks()!=null){
          if(campaign.getNetworks().getFacebook()!=null){
              holder.facebook_layout.setVisibility(View.VISIBLE);
              if(campaign.getNetworks().getFacebook().isHasShared()){
                 holder.hasSharedFacebook.setVisibility(View.VISIBLE);
              }else{
                  holder.hasSharedFacebook.setVisibility(View.GONE);
              }
          }else{
              holder.facebook_layout.setVisibility(View.GONE);
          }
          if(campaign.getNetworks().getTwitter()!=null){
              holder.twitter_layout.setVisibility(View.VISIBLE);
              if(campaign.getNetworks().getTwitter().isHasShared()){
                  holder.hasSharedTwitter.setVisibility(View.VISIBLE);
              }else{
                  holder.hasSharedTwitter.setVisibility(View.GONE);
              }
          }else{
              holder.twitter_layout.setVisibility(View.GONE);
          }
          if(campaign.getNetworks().getLinkedin()!=null){
              holder.linkedin_layout.setVisibility(View.VISIBLE);
              if(campaign.getNetworks().getLinkedin().isHasShared()){
                  holder.hasSharedlinkedin.setVisibility(View.VISIBLE);
              }else{
                  holder.hasSharedlinkedin.setVisibility(View.GONE);
              }
          }else{
              holder.linkedin_layout.setVisibility(View.GONE);
          }

      }
    }
    /**
     * Draws the empty campaign image as a rounded box with a brand-colour stroke and fill, and
     * shows the placeholder icon over it. With an oEmbed present the fill turns grey and the album
     * placeholder is used; without one the campaign icon is tinted white so it shows on the brand
     * fill.
     */
    private void setEmptyCarousalCampaignImage(ExternalLink oEmbed, AspectRatioImageView carousalImageView, ImageView campaignPlacehoder) {
        int px_5dp = MyUtility.convertDpToPixel(4, ctx);
        GradientDrawable shape = new GradientDrawable();
        shape.setGradientType(GradientDrawable.RECTANGLE);
        shape.setStroke(MyUtility.convertDpToPixel(1, ctx), SharedPreferencesManager.getBrandColor());
        // The eight radii are four (x, y) pairs for top-left, top-right, bottom-right and
        // bottom-left; all eight are equal here, so every corner is rounded by the same amount.
        shape.setCornerRadii(new float[]{px_5dp, px_5dp, px_5dp, px_5dp, px_5dp, px_5dp, px_5dp, px_5dp});
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(SharedPreferencesManager.getBrandColor());
        carousalImageView.setBackground(shape);
        campaignPlacehoder.setVisibility(View.VISIBLE);
        if(oEmbed != null) {
            // The same shape object is recoloured and set again, replacing the brand fill applied
            // a few lines above.
            shape.setColor(ctx.getColor(R.color.systemgrey6));
            carousalImageView.setBackground(shape);
            campaignPlacehoder.setBackground(ctx.getDrawable(R.drawable.album_placeholder_content));
        } else {

            Drawable campaignplaceholer = ctx.getDrawable(R.drawable.socialcampaign_big);
            // SRC_ATOP keeps the icon's own alpha and paints white over its opaque pixels, turning
            // the icon solid white.
            campaignplaceholer.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            campaignPlacehoder.setBackground(campaignplaceholer);
        }
    }

    /**
     * Binds one item in order: title, then either the campaign path (one-line title, share rows,
     * image or empty box) or the content path (two-line title, date, image or placeholder via
     * bindEventAndShow), and last the tap handler on the whole card.
     */
    private void showcaseData(final MobileViewHolder viewHolder, int position) {

        final CarousalItemsModel data = listShowcase.get(position);
        if (MyUtility.isValidString(data.getTitle_())) {
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(data.getTitle_());
        } else {
            viewHolder.title.setVisibility(View.GONE);
        }
        // The event day/date block is hidden on every bind; only bindEventAndShow shows it again,
        // for an event item with no image.
        viewHolder.eventDayDateLayout.setVisibility(View.GONE);
        if((MyUtility.isValidString(data.getType_()) && data.getType_().equalsIgnoreCase("campaign"))){
            viewHolder.title.setMaxLines(1);
            viewHolder.campaignShareLayout.setVisibility(View.VISIBLE);
            viewHolder.date.setVisibility(View.GONE);
            // A missing image, or an image equal to one fixed address, counts as no image and goes
            // straight to the drawn empty box without starting a Glide load.
            if(!MyUtility.isValidString(data.getImage_()) || data.getImage_().equals("https://vendor.example")){
                setEmptyCarousalCampaignImage(data.getCampaignData().getOembed(), viewHolder.carousalImageView, viewHolder.campaignPlacehoder);
            } else {
                // Both callbacks return false, so Glide still completes its normal handling of the
                // target. The callbacks only add placeholder changes: on failure the empty box is
                // painted, and on success the placeholder icon is hidden.
                Glide.with(ctx).load(MyUtility.thumpUrl(data.getImage_())).centerCrop().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        setEmptyCarousalCampaignImage(data.getCampaignData().getOembed(), viewHolder.carousalImageView, viewHolder.campaignPlacehoder);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewHolder.campaignPlacehoder.setVisibility(View.GONE);
                        return false;
                    }
                }).into(viewHolder.carousalImageView);


            }
            // Share rows are set for every campaign item whether or not its image loads, since
            // this runs outside the Glide callbacks.
            setCampaignData(viewHolder,data.getCampaignData());
        }else {
            viewHolder.title.setMaxLines(2);
            viewHolder.campaignShareLayout.setVisibility(View.GONE);
            if(MyUtility.isValidString(data.getContentType_()) && data.getContentType_().equalsIgnoreCase("event")) {
                // Events with a timezone name show the standardized start date text as given; if
                // that date is missing, the date view is left as it is.
                if(MyUtility.isValidString(data.getCampaignData().getTimezoneName())) {
                    if(data.getCampaignData().getStandardizedEvent() != null && MyUtility.isValidString(data.getCampaignData().getStandardizedEvent().getStartDate())) {
                        viewHolder.date.setVisibility(View.VISIBLE);
                        viewHolder.date.setText(data.getCampaignData().getStandardizedEvent().getStartDate());
                    }
                } else {
                    // Events without a timezone name use the same relative date as other content:
                    // formatted from publishAt and modifiedAt, or an empty string when either is
                    // null.
                    viewHolder.date.setVisibility(View.VISIBLE);
                    if (data.getCampaignData().getPublishAt() != null && data.getCampaignData().getModifiedAt()!=null) {
                        viewHolder.date.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(data.getCampaignData().getPublishAt(), data.getCampaignData().getModifiedAt(), ctx, false));
                    } else {
                        viewHolder.date.setText("");
                    }
                }
            }else{
                viewHolder.date.setVisibility(View.VISIBLE);
                if (data.getCampaignData().getPublishAt() != null && data.getCampaignData().getModifiedAt() !=null) {
                    viewHolder.date.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(data.getCampaignData().getPublishAt(), data.getCampaignData().getModifiedAt(), ctx, false));
                } else {
                    viewHolder.date.setText("");
                }
            }
            bindEventAndShow(data, viewHolder.videoplay_button,viewHolder.carousalPlacehoder, viewHolder.views, viewHolder.carousalImageView,viewHolder.eventDayDateLayout,
                    viewHolder.carousalEventDay,viewHolder.carousalEventDate);
        }
        // URLs that MyUtility.isDomainNameMSStream accepts go to openMSStreamVideo, and one
        // provider name matched ignoring case opens in a browser. Only items that pass neither
        // check reach Sliderclick.
        viewHolder.views.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (MyUtility.isDomainNameMSStream(data.getContentUrl_())) {
                    MyUtility.openMSStreamVideo(data.getContentUrl_(), ctx);
                } else if (MyUtility.isValidString(data.getCampaignData().getProviderName()) &&
                        data.getCampaignData().getProviderName().equalsIgnoreCase("Panopto")) {
                    MyUtility.openLinkInBrowser(data.getContentUrl_(), ctx);
                } else {
                    Sliderclick(data);
                }
            }
        });


    }

    /**
     * Opens the detail screen for a content item. With a non-null content type it first logs a
     * content-referral analytics event labelled site or home carousel, then switches on the type.
     * Event, Page and Album map to their own detail types, and both "BlogPost" and "blog_post" map
     * to BlogDetail. A null type does nothing at all, while any other type is logged but opens
     * nothing.
     */
    public void CrousalClickAction(CarousalItemsModel data) {

        String contentid = data.getContentid_();
        String title = data.getTitle_();


        if (data.getContentType_() != null ) {
            // screenName is passed to the detail screen with every intent below and follows the
            // same siteId test as the analytics label.
            String screenName ="";

            if(MyUtility.isValidString(siteId)){
                screenName="site_carousel";
            }else{
                screenName="home_carousel";
            }
            FireBaseAnalytics.getInstance().setEvent_content_referral(contentid,
                    data.getContentType_(), MyUtility.isValidString(siteId) ?"Site carousel":"Home carousel","");
            // A switch on a String matches with equals, so case counts here: "event" in lower case
            // matches no branch, unlike the case-insensitive tests in Sliderclick and
            // bindEventAndShow.
            switch (data.getContentType_()) {

                case "Event":

                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", title)
                            .putExtra("contentId", contentid)
                            .putExtra("screenName",screenName));
                    break;

                case "Page":

                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", title)
                            .putExtra("contentId", contentid)
                            .putExtra("screenName",screenName));
                    break;

                case "Album":

                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", title)
                            .putExtra("mediaId", "")
                            .putExtra("contentId", contentid)
                            .putExtra("screenName",screenName));
                    break;

                case "BlogPost":

                    // The blog cases leave out showApprovreject, so the detail screen gets no
                    // value for it from this adapter.
                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", title)
                            .putExtra("contentId", contentid)
                            .putExtra("screenName", screenName));
                    break;
                case "blog_post":

                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", title)
                            .putExtra("contentId", contentid)
                            .putExtra("screenName", screenName));
                    break;
            }
        }

    }

    /**
     * Fills the image area of a non-campaign card. With a usable image URL it picks a Glide
     * request by item type; without one it picks a placeholder by content type, and for events it
     * draws a brand box holding the day and date. Afterwards a video, or an album flagged as
     * video, gets the play button and a dark overlay whether or not it had an image.
     */
    protected void bindEventAndShow(final CarousalItemsModel data, final ImageView videoplay_button, final ImageView placeholader, final View views,
                                    final AspectRatioImageView carousalImageView, final RelativeLayout eventDayDateLayout,
                                    final TextView carousalEventDay, final TextView carousalEventDate) {
        // A layout without the image view leaves the card untouched, including the play button and
        // overlay.
        if (carousalImageView == null) {
            return;
        }
        // "noImageUrlFound" is matched ignoring case and is handled like a null image.
        if (data.getImage_() != null && !data.getImage_().equalsIgnoreCase("noImageUrlFound")) {
            if (data.getType_().equalsIgnoreCase("external")) {
                // These link views are looked up on the card each time rather than held by the
                // view holder.
                final TextView linkUrlTv = views.findViewById(R.id.linkUrl_campaign);
                final LinearLayout linkLayout = views.findViewById(R.id.linkLayout_campaign);
                try {
                    linkLayout.setVisibility(View.VISIBLE);
                    URL url = new URL(data.getCampaignData().getUrl());
                    linkUrlTv.setText(url.getHost().replaceFirst("(?i)^www\\.", ""));
                    linkUrlTv.setTag(data.getCampaignData().getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                    BugFenderUtil.logErrorModule(e);
                    linkUrlTv.setText("");
                    linkUrlTv.setTag("");
                }
                Glide.with(ctx)
                        .load(MyUtility.thumpUrl(data.getImage_()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Only failure changes the card, by showing the external-link
                                // placeholder; returning false in both callbacks lets Glide handle
                                // the target as usual.
                                placeholader.setVisibility(View.VISIBLE);
                                placeholader.setBackground(ctx.getDrawable(R.drawable.external_carousal));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).centerCrop().into(carousalImageView);

            } else if(data.getType_().equalsIgnoreCase("campaign")) {
                // Campaign-typed items load the thumbnail URL with no listener and no placeholder
                // handling.
                Glide.with(ctx)
                        .load(MyUtility.thumpUrl(data.getImage_()))
                        .centerCrop()
                        .into(carousalImageView);
            } else{
                // Other types are the only ones loaded through GlideHeaders.getUrlWithHeaders;
                // dontAnimate turns off Glide's transition when the image appears.
                Glide.with(ctx)
                        .load(GlideHeaders.getUrlWithHeaders(data.getImage_()))
                        .centerCrop()
                        .dontAnimate()
                        .into(carousalImageView);
            }


        } else {
            // The play button is hidden first; the video checks at the end of the method can show
            // it again.
            videoplay_button.setVisibility(View.GONE);
            if (data.getContentType_().equalsIgnoreCase("page")) {
                placeholader.setBackground(ctx.getDrawable(R.drawable.page_placeholder_content));
            } else if (data.getContentType_().equalsIgnoreCase("album")) {
                placeholader.setBackground(ctx.getDrawable(R.drawable.album_placeholder_content));
            } else if (data.getContentType_().equalsIgnoreCase("event")) {
                placeholader.setVisibility(View.GONE);
                int px_5dp = MyUtility.convertDpToPixel(4, ctx);
                GradientDrawable shape = new GradientDrawable();
                shape.setGradientType(GradientDrawable.RECTANGLE);
                // Same brand stroke and fill as the empty campaign box, but the radii below round
                // only the top corners.
                shape.setStroke(MyUtility.convertDpToPixel(1, ctx), SharedPreferencesManager.getBrandColor());
                // rounded top corners only
                shape.setCornerRadii(new float[]{px_5dp, px_5dp, px_5dp, px_5dp, 0, 0, 0, 0});
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setColor(SharedPreferencesManager.getBrandColor());
                carousalImageView.setBackground(shape);
                eventDayDateLayout.setVisibility(View.VISIBLE);
                // Day and date are filled only when startsAt is valid and the standardized event
                // exists; otherwise the block is shown with whatever text the layout holds.
                if(MyUtility.isValidString(data.getCampaignData().getStartsAt()) && data.getCampaignData().getStandardizedEvent() != null) {
                    // Uses the first four characters of startsAt together with the standardized
                    // month-date. startsAt needs at least four characters.
                    carousalEventDay.setText(MyUtility.getFullDayNameEventCarousal(data.getCampaignData().getStandardizedEvent().getMonthDate(), data.getCampaignData().getStartsAt().substring(0, 4)));
                    carousalEventDate.setText(MyUtility.getDateEventCarousal(data.getCampaignData().getStandardizedEvent().getMonthDate()));
                }
            } else if (data.getContentType_().equalsIgnoreCase("blog_post") || data.getContentType_().equalsIgnoreCase("BlogPost")) {
                placeholader.setBackground(ctx.getDrawable(R.drawable.blog_placeholder_content));
            } else if(data.getContentType_().equalsIgnoreCase("video")) {
                placeholader.setVisibility(View.GONE);
                videoplay_button.setVisibility(View.VISIBLE);
            } else {
                // Any content type not matched above falls back to the external-link placeholder
                // and makes sure it is visible.
                placeholader.setVisibility(View.VISIBLE);
                placeholader.setBackground(ctx.getDrawable(R.drawable.external_carousal));
            }
        }
        // SRC_ATOP with the black_20 colour lays a dark tint over the image so the play button
        // shows on top. The colour is read from simpplr.getInstance() rather than ctx.
        if (data.getContentType_().equalsIgnoreCase("video")) {
            placeholader.setVisibility(View.GONE);
            videoplay_button.setVisibility(View.VISIBLE);
            int darkOverlayColor = androidx.core.content.ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            carousalImageView.setColorFilter(new PorterDuffColorFilter(darkOverlayColor, PorterDuff.Mode.SRC_ATOP));
        } else if (data.getContentType_().equalsIgnoreCase("album") && data.isVideo_()) {
            placeholader.setVisibility(View.GONE);
            videoplay_button.setVisibility(View.VISIBLE);
            int darkOverlayColor = androidx.core.content.ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            carousalImageView.setColorFilter(new PorterDuffColorFilter(darkOverlayColor, PorterDuff.Mode.SRC_ATOP));
        }
    }


    @Override
    public int getItemCount() {
        return listShowcase != null ? listShowcase.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Marks the holder as not recyclable, so RecyclerView does not place it in the recycled
        // pool to bind another item. Visibilities, backgrounds and colour filters set for one item
        // therefore are not carried onto a different item.
        holder.setIsRecyclable(false);
        showcaseData((MobileViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All items use one layout, and viewType is not read.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_carousal_mobile_item, parent, false);
        final MobileViewHolder mvh = new MobileViewHolder(itemView);
        return mvh;
    }

    @Override
    public void onSharedPostClick(SharedPost sharedPost) {
        switch (sharedPost.getShareType()) {
            case "post":
                Intent intent = new Intent(ctx, FeedBaseActivity.class)
                        .putExtra("contentType", "ContentFeedItem_sharedpost")
                        .putExtra("feedId",sharedPost.getContentID());
                ctx.startActivity(intent);
                break;
            case "people":
                if(sharedPost.getUserID()!=null && sharedPost.getUserID().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())){
                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "SelfProfile"));
                }else if(sharedPost.getUserID()!=null) {
                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
                            .putExtra("peopleId", sharedPost.getUserID())
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "OtherProfile"));
                }
                break;
            case "site":
                // isChattergroupId decides which extra carries the id: chatterGroupId plus a
                // landTo value for group ids, and siteId with the featured and access flags
                // otherwise.
                if (MyUtility.isChattergroupId(sharedPost.getSiteID())) {
                    ctx.startActivity(new Intent(ctx, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("chatterGroupId", sharedPost.getSiteID())
                            .putExtra("title", sharedPost.getSiteName())
                            .putExtra("site_source","home_dashbaord")
                            .putExtra("landTo", "0"));
                } else {
                    ctx.startActivity(new Intent(ctx, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", sharedPost.getSiteID())
                            .putExtra("title", sharedPost.getSiteName())
                            .putExtra("categoryName", "")
                            .putExtra("siteId", sharedPost.getSiteID())
                            .putExtra("isAccessRequested", false)
                            .putExtra("site_source","home_dashbaord")
                            .putExtra("isFeatured", false));
                }
                break;
        }
    }


    /**
     * A non-static inner class, so it reads the adapter's ctx and listShowcase directly. Its
     * constructor looks up every child view once, wires the share button and applies the brand
     * styling that does not depend on the item.
     */
    public class MobileViewHolder extends RecyclerView.ViewHolder {

        View views;

        AspectRatioImageView carousalImageView;
        ImageView carousalPlacehoder, campaignPlacehoder,videoplay_button,hasSharedlinkedin,hasSharedTwitter,hasSharedFacebook;
        RelativeLayout campaignShareLayout,eventDayDateLayout;
        TextView date,carousalEventDay,carousalEventDate;
        View twitter_layout,facebook_layout,linkedin_layout;
        TextView title,shareCampaignButton;

        public MobileViewHolder(View itemView) {
            super(itemView);
            views = itemView;
            // These MyUtility calls run once per holder created and are given the placeholder
            // drawables that binding later sets as backgrounds.
            MyUtility.darkModeImagePlaceholderBlack60(ctx,R.drawable.url_placeholder);
            MyUtility.darkModeImagePlaceholderGrey(ctx, R.drawable.external_carousal);
            MyUtility.darkModeImagePlaceholderGrey(ctx,R.drawable.album_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(ctx,R.drawable.page_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(ctx,R.drawable.blog_placeholder_content);

            carousalImageView = itemView.findViewById(R.id.daimajia_slider_image);
            carousalPlacehoder = itemView.findViewById(R.id.carousalPlacehoder);
            campaignPlacehoder = itemView.findViewById(R.id.campaignPlacehoder);
            videoplay_button = itemView.findViewById(R.id.videoplay_button);
            campaignShareLayout = itemView.findViewById(R.id.campaignShareLayout);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.publishedDate);
            twitter_layout=itemView.findViewById(R.id.twitter_layout);
            facebook_layout=itemView.findViewById(R.id.facebook_layout);
            linkedin_layout=itemView.findViewById(R.id.linkedin_layout);
            hasSharedlinkedin=itemView.findViewById(R.id.hasSharedlinkedin);
            hasSharedTwitter=itemView.findViewById(R.id.hasSharedTwitter);
            hasSharedFacebook=itemView.findViewById(R.id.hasSharedFacebook);
            eventDayDateLayout = itemView.findViewById(R.id.eventDayDateLayout);
            carousalEventDate = itemView.findViewById(R.id.carousalEventDate);
            carousalEventDay = itemView.findViewById(R.id.carousalEventDay);
            shareCampaignButton = itemView.findViewById(R.id.shareCampaignButton);



            // Resolves its item at click time through getAdapterPosition(), then posts the same
            // share event that Sliderclick sends for a campaign tap.
            shareCampaignButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ShareCampaignByCarousalEvent shareCampaignByCarousalEvent = new ShareCampaignByCarousalEvent();
                    shareCampaignByCarousalEvent.setSharedClicked(true);
                    shareCampaignByCarousalEvent.setCampaign(listShowcase.get(getAdapterPosition()).getCampaignData());
                    SocialCampaignShareCarosual.getBusInstance().sendEvent(shareCampaignByCarousalEvent);

                }
            });

            // An outlined rounded button: a one-dp brand-colour stroke, no fill colour set on the
            // shape, and brand-colour text.
            GradientDrawable shape = new GradientDrawable();
            shape.setGradientType(GradientDrawable.RECTANGLE);
            int px_8dp = MyUtility.convertDpToPixel(4, ctx);
            shape.setStroke(MyUtility.convertDpToPixel(1, ctx), SharedPreferencesManager.getBrandColor());
            shape.setCornerRadii(new float[]{px_8dp, px_8dp, px_8dp, px_8dp, px_8dp, px_8dp, px_8dp, px_8dp});
            shape.setShape(GradientDrawable.RECTANGLE);
            shareCampaignButton.setBackground(shape);
            shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());


            // A single tinted drawable instance becomes the background of all three check marks.
            Drawable check_social = ctx.getDrawable(R.drawable.check_social);
            check_social.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
            hasSharedTwitter.setBackground(check_social);
            hasSharedFacebook.setBackground(check_social);
            hasSharedlinkedin.setBackground(check_social);




        }
    }

}
