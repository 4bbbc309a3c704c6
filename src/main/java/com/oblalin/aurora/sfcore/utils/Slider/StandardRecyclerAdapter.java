/*
 * Binds carousel cards in a RecyclerView from a list of CarousalItemsModel and routes taps on them
 * to detail screens, a video screen, the browser or a campaign-share event bus. onCreateViewHolder
 * inflates one card layout, and onBindViewHolder goes through showcaseData to initFirstItem.
 * initFirstItem fills the title and description, then either sets up the campaign share UI and
 * image or hands off to bindEventAndShow for content and external items. The adapter is also the
 * click target for author and site spans drawn in the card footer, so onSharedPostClick opens
 * profile, site or post screens. The Context and optional site id given to the constructor are
 * shared by every bind and click path.
 */
package com.oblalin.aurora.sfcore.utils.Slider;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
import com.oblalin.aurora.sfcore.utils.spans.SharedPostUtility;

import com.oblalin.aurora.commons.utils.FontCache;

import java.net.URL;
import java.util.List;

/**
 * Implements the shared-span click interface so the SharedPostSpan instances built in
 * bindEventAndShow call back into onSharedPostClick on this adapter.
 */
public class StandardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SharedPostSpan.SharedSpanClickInterface {
    /**
     * Used to start every activity, to resolve drawables, colors and strings, and as the Glide
     * context; the inner holder class reads it too.
     */
    Context ctx;
    int parentPosition;
    /**
     * When non-empty, marks the carousel as a site carousel: CrousalClickAction then picks the
     * site screen name and analytics label instead of the home ones.
     */
    String siteId;

    /**
     * Dispatches a tap on type_, ignoring case. "content" goes to CrousalClickAction, "campaign"
     * posts a share event carrying the item's campaign, and any other type is treated as an
     * external link. That link opens in the video screen when contentType_ is "video" and in a
     * browser otherwise. A null type_ would throw before any branch runs.
     */
    private void Sliderclick(CarousalItemsModel item){
        if(item.getType_().equalsIgnoreCase("content")){
            CrousalClickAction(item);
        }else if(item.getType_().equalsIgnoreCase("campaign")){
            // setSharedClicked(true) flags the event as a share tap; the campaign carried is the
            // item's own campaign data, the same object initFirstItem reads.
            ShareCampaignByCarousalEvent event = new ShareCampaignByCarousalEvent();
            event.setSharedClicked(true);
            event.setCampaign(item.getCampaignData());
            SocialCampaignShareCarosual.getBusInstance().sendEvent(event);
        }else{
            //open Campaign in Browser or Video
            if(item.getContentType_().equalsIgnoreCase("video")){
                // The campaign data is copied into an ExternalLink so sendToVideoActivity can pick
                // the URL from provider, embed HTML or plain URL; the same campaign URL fills both
                // the URL and the alternate video URL field.
                ExternalLink link = new ExternalLink();
                link.setHtml(item.getCampaignData().getHtml());
                link.setProviderName(item.getCampaignData().getProviderName());
                link.setvBrickVideoUrl(item.getCampaignData().getUrl());
                link.setUrl(item.getCampaignData().getUrl());
                sendToVideoActivity(link);
            }else{
                Uri data1 = Uri.parse(item.getContentUrl_());
                if (!item.getContentUrl_().startsWith("http://") && !item.getContentUrl_().startsWith("https://")) {
                    data1 = Uri.parse("http://" + item.getContentUrl_());
                }
                // ACTION_VIEW with the parsed URI lets the system choose an app to handle the
                // link.
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
                launchBrowser.setData(data1);
                ctx.startActivity(launchBrowser);
            }
        }
    }

    /**
     * Wires the share button to post a ShareCampaignByCarousalEvent for this campaign, then styles
     * it with the brand color: a 1dp brand outline with 4dp rounded corners and brand-colored
     * text. The check icon is tinted in the same color for the three network shared marks.
     */
    private void campaignInit(StandardViewHolder viewHolder, final Campaign listOfItem) {
        viewHolder.shareCampaignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareCampaignByCarousalEvent event = new ShareCampaignByCarousalEvent();
                event.setSharedClicked(true);
                event.setCampaign(listOfItem);
                SocialCampaignShareCarosual.getBusInstance().sendEvent(event);
            }
        });
        GradientDrawable shape = new GradientDrawable();
        shape.setGradientType(GradientDrawable.RECTANGLE);
        // All eight radii use the same value; the array holds an x and a y radius for each corner
        // in top-left, top-right, bottom-right, bottom-left order.
        int cornres = MyUtility.convertDpToPixel(4f, ctx);
        shape.setStroke(MyUtility.convertDpToPixel(1f, ctx), SharedPreferencesManager.getBrandColor());
        shape.setCornerRadii(new float[]{cornres, cornres, cornres, cornres, cornres, cornres, cornres, cornres});
        shape.setShape(GradientDrawable.RECTANGLE);
        viewHolder.shareCampaignButton.setBackground(shape);
        viewHolder.shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());
        // One tinted drawable instance is set as the background of all three check marks.
        Drawable unwrappedDrawable = ctx.getDrawable(R.drawable.check_social);
        unwrappedDrawable.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
        viewHolder.hasSharedTwitter.setBackground(unwrappedDrawable);
        viewHolder.hasSharedFacebook.setBackground(unwrappedDrawable);
        viewHolder.hasSharedlinkedin.setBackground(unwrappedDrawable);
    }

    /**
     * Chooses the "url" extra. For one provider name, compared ignoring case, the link URL is sent
     * as is. Otherwise, when embed HTML is present, a video URL parsed from the iframe in it is
     * sent; when it is not, the plain URL is sent. Each path also passes the provider and
     * "comingFrom" set to "carousal".
     */
    private void sendToVideoActivity(ExternalLink link) {
        // The literal comes first, so a null provider name gives false instead of a
        // NullPointerException.
        if ("vbrick".equalsIgnoreCase(link.getProviderName())) {
            ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class).putExtra("url", link.getUrl()).putExtra("comingFrom", "carousal").putExtra("provider", link.getProviderName()));
        } else {
            if(MyUtility.isValidString(link.getHtml())) {
                ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class).putExtra("provider", link.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url",  MyUtility.parseVideoUrlFromIframe(link.getHtml())));
            }else{
                ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class).putExtra("provider", link.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", link.getUrl()));
            }
        }
    }

    /**
     * Shows the row for each network the campaign has data for and hides the others; in a shown
     * row the check mark is visible only when that network reports it was shared. When
     * getNetworks() is null nothing is changed, so the rows keep the state the inflated layout
     * gave them.
     */
    private void setCampaignData(StandardViewHolder viewHolder, Campaign campaign) {
        if (campaign.getNetworks() != null) {
            if (campaign.getNetworks().getFacebook() != null) {
                viewHolder.facebook_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getFacebook().isHasShared()) {
                    viewHolder.hasSharedFacebook.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.hasSharedFacebook.setVisibility(View.GONE);
                }
            } else {
                viewHolder.facebook_layout.setVisibility(View.GONE);
            }
            if (campaign.getNetworks().getTwitter() != null) {
                viewHolder.twitter_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getTwitter().isHasShared()) {
                    viewHolder.hasSharedTwitter.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.hasSharedTwitter.setVisibility(View.GONE);
                }
            } else {
                viewHolder.twitter_layout.setVisibility(View.GONE);
            }

            if (campaign.getNetworks().getLinkedin() != null) {
                viewHolder.linkedin_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getLinkedin().isHasShared()) {
                    viewHolder.hasSharedlinkedin.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.hasSharedlinkedin.setVisibility(View.GONE);
                }
            } else {
                viewHolder.linkedin_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner, non-static class so its constructor can reach the adapter's ctx; it caches every view
     * the bind methods touch, looked up once per inflated card.
     */
    public class StandardViewHolder extends RecyclerView.ViewHolder{

        ConstraintLayout layoutFirst;


        ImageView carousalPlacehoder;

        TextView title;
        RelativeLayout eventDayDateLayout;
        TextView carousalEventDay;
        TextView carousalEventDate;
        ImageView campaignPlacehoder;

        //Event related
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;
        RelativeLayout eventTimeDateUI;
        TextView siteLink_content;


        TextView description;
        AspectRatioImageView carousalImageView;
        ImageView videoplay_button;
        TextView linkUrl_campaign;
        LinearLayout linkLayout_campaign;
        RelativeLayout campaignShareLayout;
        TextView shareCampaignButton;
        View twitter_layout;
        View facebook_layout;
        View linkedin_layout;
        ImageView hasSharedlinkedin;
        ImageView hasSharedTwitter;
        ImageView hasSharedFacebook;
        View parentView;

        public StandardViewHolder(View itemView) {
            super(itemView);
            // The card root is kept so initFirstItem can attach the card-wide click listener to
            // it.
            parentView = itemView;
            layoutFirst = itemView.findViewById(R.id.layoutFirst);
            eventDayDateLayout = itemView.findViewById(R.id.eventDayDateLayout);
            carousalEventDay = itemView.findViewById(R.id.carousalEventDay);
            carousalEventDate = itemView.findViewById(R.id.carousalEventDate);
            topViewEventFromToDate = itemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = itemView.findViewById(R.id.eventFromToTime);
            eventTimeDateUI = itemView.findViewById(R.id.eventTimeDateUI);
            siteLink_content = itemView.findViewById(R.id.siteLink_content);
            linkUrl_campaign = itemView.findViewById(R.id.linkUrl_campaign);
            linkLayout_campaign = itemView.findViewById(R.id.linkLayout_campaign);
            twitter_layout = itemView.findViewById(R.id.twitter_layout);
            facebook_layout = itemView.findViewById(R.id.facebook_layout);
            linkedin_layout = itemView.findViewById(R.id.linkedin_layout);
            hasSharedlinkedin = itemView.findViewById(R.id.hasSharedlinkedin);
            hasSharedTwitter = itemView.findViewById(R.id.hasSharedTwitter);
            hasSharedFacebook = itemView.findViewById(R.id.hasSharedFacebook);
            shareCampaignButton = itemView.findViewById(R.id.shareCampaignButton);
            carousalImageView = itemView.findViewById(R.id.daimajia_slider_image);
            carousalPlacehoder = itemView.findViewById(R.id.carousalPlacehoder);
            campaignPlacehoder = itemView.findViewById(R.id.campaignPlacehoder);
            videoplay_button = itemView.findViewById(R.id.videoplay_button);
            campaignShareLayout = itemView.findViewById(R.id.campaignShareLayout);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            // Applies the dark-mode grey treatment to the external placeholder drawable; this runs
            // once for each holder created.
            MyUtility.darkModeImagePlaceholderGrey(ctx, R.drawable.external_carousal);
        }
    }

    /**
     * Fills one card. The title comes from the item, while the description prefers the campaign
     * excerpt, then the oEmbed description, and is hidden when neither is valid. Campaign items
     * then get the share UI, image and network rows; all other types go to bindEventAndShow. Last,
     * the whole card gets a click listener. getCampaignData() must be non-null, since the excerpt
     * is read from it right away.
     */
    private void initFirstItem(int position, final CarousalItemsModel showcaseItemsModel, final StandardRecyclerAdapter.StandardViewHolder vh) {
        final Campaign listOfItem = showcaseItemsModel.getCampaignData();
        vh.title.setText(showcaseItemsModel.getTitle_());
        if (MyUtility.isValidString(listOfItem.getExcerpt())) {
            vh.description.setVisibility(View.VISIBLE);
            vh.description.setText(listOfItem.getExcerpt());
        } else if (listOfItem.getOembed() != null && MyUtility.isValidString(listOfItem.getOembed().getDescription())) {
            vh.description.setText(listOfItem.getOembed().getDescription());
        } else {
            vh.description.setVisibility(View.GONE);
        }
        // Whichever way each check below goes, campaign cards cap both title and description at
        // four lines.
        if( showcaseItemsModel.getType_().equalsIgnoreCase("campaign")) {
            if(MyUtility.isValidString(vh.description.getText().toString())){
                vh.title.setMaxLines(4);
            }else{
                vh.title.setMaxLines(4);
            }

            if(MyUtility.isValidString(vh.title.getText().toString())){
                vh.description.setMaxLines(4);
            }else{
                vh.description.setMaxLines(4);
            }
            vh.campaignShareLayout.setVisibility(View.VISIBLE);
            campaignInit(vh, listOfItem);
            // An image is loaded only when the URL is valid and differs from the fixed literal
            // checked here; otherwise the placeholder styling is the final look.
            if(MyUtility.isValidString(showcaseItemsModel.getImage_()) && !"https://company.example".equals(showcaseItemsModel.getImage_())) {
                // The placeholder styling is applied before the load starts so the card shows it
                // while Glide fetches; onResourceReady then hides the placeholder icon, and
                // onLoadFailed applies the styling again.
                setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);
                Glide.with(ctx).load(MyUtility.thumpUrl(showcaseItemsModel.getImage_())).centerCrop().listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);
                        // Returning false lets Glide carry on with its normal handling of the
                        // target, so the listener only adds side effects.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        vh.campaignPlacehoder.setVisibility(View.GONE);
                        return false;
                    }
                }).into(vh.carousalImageView);
            }else{
                setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);
            }
            setCampaignData(vh, listOfItem);
        }else {
            vh.campaignShareLayout.setVisibility(View.GONE);
            bindEventAndShow(position, showcaseItemsModel, vh);
        }

        // Click routing checks in order, and the first match wins. A content URL recognised by the
        // stream-domain helper opens through its own helper. A campaign provider name equal to one
        // fixed value, ignoring case, opens the content URL in a browser. Everything else goes to
        // Sliderclick.
        vh.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MyUtility.isDomainNameMSStream(showcaseItemsModel.getContentUrl_())){
                    MyUtility.openMSStreamVideo(showcaseItemsModel.getContentUrl_(), ctx);
                }else if(MyUtility.isValidString(showcaseItemsModel.getCampaignData().getProviderName()) && showcaseItemsModel.getCampaignData().getProviderName().equalsIgnoreCase("Panopto")) {
                    MyUtility.openLinkInBrowser(showcaseItemsModel.getContentUrl_(), ctx);
                }else{
                    Sliderclick(showcaseItemsModel);
                }

            }
        });
    }

    /**
     * Gives the image view a filled rounded background and shows the placeholder icon over it. The
     * shape starts filled with the brand color. When the item's nested oEmbed data exists, the
     * same shape is recolored grey and the album placeholder is used. Otherwise the campaign icon,
     * tinted with the fixed white color, sits on the brand fill.
     */
    private void setEmptyCarousalCampaignImage(CarousalItemsModel showcaseItemsModel, AspectRatioImageView daimajiaSliderImage, ImageView campaignPlacehoder) {
        int cornres = MyUtility.convertDpToPixel(4f, ctx);
        GradientDrawable shape = new GradientDrawable();
        shape.setGradientType(GradientDrawable.RECTANGLE);
        shape.setStroke(MyUtility.convertDpToPixel(1f, ctx), SharedPreferencesManager.getBrandColor());
        shape.setCornerRadii(new float[]{cornres, cornres, cornres, cornres, cornres, cornres, cornres, cornres});
        shape.setShape(GradientDrawable.RECTANGLE);
        // setColor fills the interior; the stroke set above keeps the brand color even when the
        // fill is turned grey below.
        shape.setColor(SharedPreferencesManager.getBrandColor());
        daimajiaSliderImage.setBackground(shape);
        campaignPlacehoder.setVisibility(View.VISIBLE);
        // oEmbed items get a grey background with the album placeholder, others the campaign icon
        if(showcaseItemsModel.getListOfItem().getItem().getOembed() != null) {
            shape.setColor(ctx.getColor(R.color.systemgrey6));
            // The shape is the same instance set a few lines up, so after recoloring the grey fill
            // replaces the brand fill.
            daimajiaSliderImage.setBackground(shape);
            campaignPlacehoder.setBackground(ctx.getDrawable(R.drawable.album_placeholder_content));
        }else{
            Drawable dr = ctx.getDrawable(R.drawable.socialcampaign_big);
            // SRC_ATOP keeps the icon's shape and paints its visible pixels in the tint color.
            dr.setColorFilter(ctx.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            campaignPlacehoder.setBackground(dr);
        }
    }

    /**
     * Binds the item, then sets 20dp side margins in two cases: the last card of a list with more
     * than one item, and the only card of a single-item list. E.g. with three items, position 2
     * gets the margins while positions 0 and 1 keep the layout's own. The cast needs layoutFirst's
     * params to be RecyclerView.LayoutParams.
     */
    private void showcaseData(@NonNull StandardRecyclerAdapter.StandardViewHolder holder, int position) {
        initFirstItem(position, listShowcase.get(position), holder);
        if(listShowcase.size() > 1  && position == listShowcase.size() - 1){
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.layoutFirst.getLayoutParams();
            // This convertDpToPixel overload takes no Context, unlike the other calls in the
            // adapter; top and bottom margins are set to 0.
            layoutParams.setMargins(MyUtility.convertDpToPixel(20f),0, MyUtility.convertDpToPixel(20f),0);
            holder.layoutFirst.setLayoutParams(layoutParams);
        }else if(listShowcase.size() ==1 ) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.layoutFirst.getLayoutParams();
            layoutParams.setMargins(MyUtility.convertDpToPixel(20f),0, MyUtility.convertDpToPixel(20f),0);
            holder.layoutFirst.setLayoutParams(layoutParams);
        }
    }
    /**
     * Held by reference as given and read by adapter position; a null list reports zero items.
     */
    private final List<CarousalItemsModel> listShowcase;

    /**
     * Stores the arguments as given; nothing is bound until RecyclerView asks, and siteId later
     * decides home versus site analytics values in CrousalClickAction.
     */
    public StandardRecyclerAdapter(int parentPosition, String siteId,List<CarousalItemsModel> list, Context ctx) {
        this.listShowcase = list;
        this.ctx = ctx;
        this.parentPosition = parentPosition;
        this.siteId = siteId;
    }


    @Override
    public int getItemCount() {
        // A null list yields an empty carousel rather than an exception.
        return listShowcase != null ? listShowcase.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With recycling off, this holder is not put back in the pool for reuse. Visibility, color
        // filters and backgrounds set by one bind are then not carried onto another item, at the
        // cost of inflating new cards as the user scrolls.
        holder.setIsRecyclable(false);
        // The cast holds because onCreateViewHolder only ever creates StandardViewHolder.
        showcaseData((StandardRecyclerAdapter.StandardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params but not attached, since
        // RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_carousal_standard_tab, parent, false);
        return new StandardRecyclerAdapter.StandardViewHolder(itemView);
    }


    /**
     * Opens the detail screen for a content item. The local siteId holds the item's content id and
     * hides the field of the same name, which here only decides the screen name and analytics
     * label. When contentType_ is null nothing happens, not even analytics. The switch matches
     * case-sensitively: "Event", "Album", "Page", "BlogPost" and "blog_post" each start
     * DetailActivity_All with a matching detail type. Any other value records the analytics event
     * but opens nothing.
     */
    public void CrousalClickAction(CarousalItemsModel s_slider_data) {

        String siteId = s_slider_data.getContentid_();
        String siteTitle = s_slider_data.getTitle_();

        if(s_slider_data.getContentType_()!=null){

            String contentType = s_slider_data.getContentType_();
            // With a non-empty adapter siteId this is "site_carousel", else "home_carousel"; the
            // analytics label below is chosen the same way.
            String screenName = MyUtility.isValidString(this.siteId)? "site_carousel" : "home_carousel";

            FireBaseAnalytics.getInstance().setEvent_content_referral(siteId, s_slider_data.getContentType_(),MyUtility.isValidString(this.siteId) ? "Site carousel" : "Home carousel", "");
                switch (contentType){
                    case "Event":
                        ctx.startActivity(new Intent(ctx, DetailActivity_All.class).putExtra("contentType", "EventDetail").
                                putExtra("showApprovreject", false).putExtra("title", siteTitle).putExtra("contentId", siteId).putExtra("screenName", screenName));
                        break;

                    case "Album":
                        // Album detail also gets an empty "mediaId" extra.
                        ctx.startActivity(new Intent(ctx, DetailActivity_All.class).putExtra("contentType", "AlbumDetail").
                                putExtra("showApprovreject", false).putExtra("title", siteTitle).putExtra("mediaId", "").putExtra("contentId", siteId).putExtra("screenName", screenName));
                        break;

                    case "Page":
                        ctx.startActivity(new Intent(ctx, DetailActivity_All.class).putExtra("contentType", "PageDetail").
                                putExtra("showApprovreject", false).putExtra("title", siteTitle).putExtra("contentId", siteId).putExtra("screenName", screenName));
                        break;

                    case "BlogPost":
                        // Both blog spellings open the same BlogDetail screen; unlike the other
                        // cases, no "showApprovreject" extra is sent.
                        ctx.startActivity(new Intent(ctx, DetailActivity_All.class).putExtra("contentType", "BlogDetail").putExtra("title", siteTitle).putExtra("contentId", siteId).putExtra("screenName", screenName));
                        break;
                    case "blog_post":
                        ctx.startActivity(new Intent(ctx, DetailActivity_All.class).putExtra("contentType", "BlogDetail").putExtra("title", siteTitle).putExtra("contentId", siteId).putExtra("screenName", screenName));
                        break;
                }
        }
    }

    /**
     * Fills the image area and footer for non-campaign cards in three passes. The first chooses a
     * placeholder or an image load, depending on whether image_ holds a URL. The second adds a
     * dark overlay and play button for videos and video albums. The third fills the footer by
     * type_: the external link host, a blog author span, an event date block, or a site-and-date
     * span for other content.
     */
    protected void bindEventAndShow(int position,final CarousalItemsModel model, final StandardRecyclerAdapter.StandardViewHolder vh) {

        // "noImageUrlFound" is compared ignoring case and treated like a missing image.
        if (model.getImage_() == null || model.getImage_().equalsIgnoreCase("noImageUrlFound")) {

            vh.videoplay_button.setVisibility(View.GONE);

            // All four placeholder drawables get their dark-mode treatment before one of them is
            // chosen below.
            MyUtility.darkModeImagePlaceholderGrey(ctx, R.drawable.album_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(ctx, R.drawable.page_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(ctx, R.drawable.blog_placeholder_content);
            MyUtility.darkModeImagePlaceholderBlack60(ctx, R.drawable.url_placeholder);

            // Placeholder by content type, ignoring case. Page, album and blog each get their own
            // drawable. Events hide the placeholder because the date block is drawn later, and
            // videos hide it and show the play button. Any other type shows the external-link
            // drawable.
            if (model.getContentType_().equalsIgnoreCase("page")) {
                vh.carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.page_placeholder_content));
            } else if (model.getContentType_().equalsIgnoreCase("album")) {
                vh.carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.album_placeholder_content));
            } else if (model.getContentType_().equalsIgnoreCase("event")) {
                vh.carousalPlacehoder.setVisibility(View.GONE);
            } else if (model.getContentType_().equalsIgnoreCase("blog_post") || model.getContentType_().equalsIgnoreCase("BlogPost")) {
                vh.carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.blog_placeholder_content));
            } else if (model.getContentType_().equalsIgnoreCase("video")) {
                vh.carousalPlacehoder.setVisibility(View.GONE);
                vh.videoplay_button.setVisibility(View.VISIBLE);
            } else {
                vh.carousalPlacehoder.setVisibility(View.VISIBLE);
                vh.carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.external_carousal));
            }
        } else {
            if (model.getType_().equalsIgnoreCase("external")){
                try {
                    vh.linkLayout_campaign.setVisibility(View.VISIBLE);
                    URL url = new URL(model.getCampaignData().getUrl());
                    vh.linkUrl_campaign.setText(url.getHost().replaceFirst("(?i)^www\\.", ""));
                    vh.linkUrl_campaign.setTag(model.getCampaignData().getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                    BugFenderUtil.logErrorModule(e);
                    vh.linkUrl_campaign.setText("");
                    vh.linkUrl_campaign.setTag("");
                }
                // The listener acts only on failure, showing the external placeholder; on success
                // the placeholder keeps whatever state the layout gave it.
                Glide.with(ctx).load(MyUtility.thumpUrl(model.getImage_())).centerCrop().listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        vh.carousalPlacehoder.setVisibility(View.VISIBLE);
                        vh.carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.external_carousal));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(vh.carousalImageView);
            }else if(model.getType_().equalsIgnoreCase("campaign")) {
                Glide.with(ctx).load(MyUtility.thumpUrl(model.getImage_())).centerCrop().into(vh.carousalImageView);
            }else {
                // Other types load the URL object from GlideHeaders.getUrlWithHeaders instead of a
                // thumbnail URL; dontAnimate skips Glide's fade-in.
                Glide.with(ctx).load(GlideHeaders.getUrlWithHeaders(model.getImage_())).centerCrop().dontAnimate().into(vh.carousalImageView);
            }
        }



        // Runs after the image branch, so a video card always ends with the placeholder hidden,
        // the play button shown and the black_20 color filter darkening the image, whether or not
        // an image URL existed.
        if (model.getContentType_().equalsIgnoreCase("video")) {
            vh.carousalPlacehoder.setVisibility(View.GONE);
            vh.videoplay_button.setVisibility(View.VISIBLE);


            // The color is resolved from the application-wide instance rather than ctx.
            int myColor = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(myColor, PorterDuff.Mode.SRC_ATOP);
            vh.carousalImageView.setColorFilter(filter);

        }else if(model.getContentType_().equalsIgnoreCase("album") && model.isVideo_() == true){
            vh.carousalPlacehoder.setVisibility(View.GONE);
            vh.videoplay_button.setVisibility(View.VISIBLE);

            int myColor = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(myColor, PorterDuff.Mode.SRC_ATOP);
            vh.carousalImageView.setColorFilter(filter);

        }

        // Footer by type_. External items set the host label here too, which also covers cards
        // with no image, where the load branch above did not run; the site line is then hidden.
        if (model.getType_().equalsIgnoreCase("external")) {
            try {
                vh.linkLayout_campaign.setVisibility(View.VISIBLE);
                URL url = new URL(model.getCampaignData().getUrl());
                vh.linkUrl_campaign.setText(url.getHost().replaceFirst("(?i)^www\\.", ""));
                vh.linkUrl_campaign.setTag(model.getCampaignData().getUrl());
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                vh.linkUrl_campaign.setText("");
                vh.linkUrl_campaign.setTag("");
            }
            vh.siteLink_content.setVisibility(View.GONE);
        } else if (model.getType_().equalsIgnoreCase("content")) {
            // Blog posts show "share by" text in which the author's name is a clickable profile
            // span, bold and colored black_90; taps reach onSharedPostClick through this adapter.
            if (model.getContentType_().equalsIgnoreCase("blog_post") || model.getContentType_().equalsIgnoreCase("BlogPost")) {
                vh.siteLink_content.setVisibility(View.VISIBLE);
                String s1 = ctx.getString(R.string.common_share_by, model.getCampaignData().getAuthoredBy().getName());
                SpannableString spannableString = new SpannableString(s1);
                SharedPost sharedBlog = SharedPostUtility.setProfileSpan(model.getCampaignData().getAuthoredBy().getUserId());
                // The span covers the first occurrence of the name in the formatted string: with
                // the name at index 10 and 5 characters long, it spans 10 to 15.
                SharedPostUtility.setSharedPost(new SharedPostSpan(sharedBlog, this, SharedPreferencesManager.getBrandColor()),
                        spannableString,
                        s1.indexOf(model.getCampaignData().getAuthoredBy().getName()),
                        s1.indexOf(model.getCampaignData().getAuthoredBy().getName()) + model.getCampaignData().getAuthoredBy().getName().length(),
                        ctx.getResources().getColor(R.color.black_90), FontCache.getInstance(ctx).getTypeface("Roboto-Bold.ttf"));

                vh.siteLink_content.setText(spannableString);
                // LinkMovementMethod is needed for the clickable span to receive taps.
                vh.siteLink_content.setMovementMethod(LinkMovementMethod.getInstance());



            } else if (model.getContentType_().equalsIgnoreCase("event")) {
                // With no image, the image area becomes a brand-colored block rounded only on its
                // top-left and bottom-left corners, and the day and date labels are shown over it.
                if (model.getImage_() == null || model.getImage_().equalsIgnoreCase("noImageUrlFound")) {
                        vh.carousalPlacehoder.setVisibility(View.GONE);
                        int cornres = MyUtility.convertDpToPixel(4f, ctx);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setGradientType(GradientDrawable.RECTANGLE);
                        shape.setStroke(MyUtility.convertDpToPixel(1f, ctx), SharedPreferencesManager.getBrandColor());
                        shape.setCornerRadii(new float[]{cornres, cornres, 0, 0, 0,0, cornres, cornres});
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setColor(SharedPreferencesManager.getBrandColor());
                        vh.carousalImageView.setBackground(shape);
                        vh.eventDayDateLayout.setVisibility(View.VISIBLE);
                        if(MyUtility.isValidString(model.getCampaignData().getStartsAt())){
                            // The first four characters of startsAt are passed as a second
                            // argument, so startsAt must be at least four characters long here.
                            vh.carousalEventDay.setText(MyUtility.getFullDayNameEventCarousal(model.getCampaignData().getStartsAt(),model.getCampaignData().getStartsAt().substring(0,4)));
                            if (model.getCampaignData().getStandardizedEvent() != null) {
                                vh.carousalEventDate.setText(MyUtility.getDateEventCarousal(model.getCampaignData().getStandardizedEvent().getMonthDate()));
                            }
                        }
                }

                // A timezone name switches to the standardized display. The time block is hidden,
                // and the standardized start date text goes in the site line. The day and date
                // labels are overwritten from the standardized month-date, replacing what the
                // no-image block above set.
                if (MyUtility.isValidString(model.getCampaignData().getTimezoneName())) {
                    vh.eventTimeDateUI.setVisibility(View.GONE);
                    if (model.getCampaignData().getStandardizedEvent() != null && MyUtility.isValidString(model.getCampaignData().getStandardizedEvent().getStartDate())) {
                        vh.siteLink_content.setVisibility(View.VISIBLE);
                        vh.siteLink_content.setText(model.getCampaignData().getStandardizedEvent().getStartDate());
                        if(MyUtility.isValidString(model.getCampaignData().getStartsAt())){
                            vh.carousalEventDay.setText(MyUtility.getFullDayNameEventCarousal(model.getCampaignData().getStandardizedEvent().getMonthDate(),model.getCampaignData().getStartsAt().substring(0,4)));
                            vh.carousalEventDate.setText(MyUtility.getFullDayNameEventCarousalStandardDate(model.getCampaignData().getStandardizedEvent().getMonthDate()));
                        }

                    }
                } else {
                    // Without a timezone, the time block shows one of four layouts. Multi-day
                    // all-day shows a date range and the all-day label, and multi-day timed shows
                    // the date range and a time range. Single-day all-day shows the start date and
                    // the all-day label, and single-day timed shows the start date and a time
                    // range. Each needs startsAt, and all but single-day all-day also need endsAt;
                    // otherwise the labels are left unchanged.
                    vh.eventTimeDateUI.setVisibility(View.VISIBLE);
                    if (model.getCampaignData().getIsMultiDay()) {
                        if(model.getCampaignData().getIsAllDay()){
                            if (MyUtility.isValidString(model.getCampaignData().getStartsAt()) && MyUtility.isValidString(model.getCampaignData().getEndsAt())) {
                                vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(model.getCampaignData().getStartsAt())
                                        + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(model.getCampaignData().getEndsAt()));
                                vh.bottomViewEventFromToTime.setText(ctx.getResources().getString(R.string.event_all_day));
                            }
                        }else{
                            if (MyUtility.isValidString(model.getCampaignData().getStartsAt()) && MyUtility.isValidString(model.getCampaignData().getEndsAt())) {
                                vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(model.getCampaignData().getStartsAt())
                                        + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(model.getCampaignData().getEndsAt()));
                                vh.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(model.getCampaignData().getStartsAt())
                                        + " - " + MyUtility.getTime_new_withoutOffset(model.getCampaignData().getEndsAt()));
                            }
                        }
                    } else {
                        if (model.getCampaignData().getIsAllDay()) {
                            if (MyUtility.isValidString(model.getCampaignData().getStartsAt())) {
                                vh.topViewEventFromToDate.setText(MyUtility.
                                        getMultiDayEvent_DateFromat_new_2(model.getCampaignData().getStartsAt()));
                                vh.bottomViewEventFromToTime.setText(ctx.getResources().getString(R.string.event_all_day));
                            }
                        } else {
                            if (MyUtility.isValidString(model.getCampaignData().getStartsAt()) && MyUtility.isValidString(model.getCampaignData().getEndsAt())) {
                                vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(model.getCampaignData().getStartsAt()));
                                vh.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(model.getCampaignData().getStartsAt())
                                        + " - " + MyUtility.getTime_new_withoutOffset(model.getCampaignData().getEndsAt()));
                            }
                        }

                    }
                    // The site line is hidden on this path; the timezone path shows it only when a
                    // standardized start date exists.
                    vh.siteLink_content.setVisibility(View.GONE);
                }


            } else {
                // Other content types show the site name and a formatted creation date, with the
                // site name made a clickable site span; getSite() must be non-null here.
                vh.siteLink_content.setVisibility(View.VISIBLE);
                String s1 = ctx.getResources().getString(R.string.feed_shared_content, model.getCampaignData().getSite().getName(),
                        MyUtility.hireDateFormat(model.getCampaignData().getCreatedAt()));
                SpannableString spannableString = new SpannableString(s1);
                SharedPost sharedData = SharedPostUtility.setSiteSpan(model.getCampaignData().getSite().getName(), model.getCampaignData().getSite().getId());
                SharedPostUtility.setSharedPost(new SharedPostSpan(sharedData, this, SharedPreferencesManager.getBrandColor()), spannableString,
                        s1.indexOf(model.getCampaignData().getSite().getName()), s1.indexOf(model.getCampaignData().getSite().getName()) + model.getCampaignData().getSite().getName().length(),
                        ctx.getResources().getColor(R.color.black_90), FontCache.getInstance(ctx).getTypeface("Roboto-Bold.ttf"));
                vh.siteLink_content.setText(spannableString);
                vh.siteLink_content.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

    }

    /**
     * Called by SharedPostSpan when a footer span is tapped, and switches on the share type.
     * "people" opens the viewer's own profile when the user id matches the stored user id,
     * ignoring case. Any other non-null id opens that profile, and a null id does nothing. "site"
     * opens the site screen, and "post" opens the feed item by content id. Other types do nothing,
     * and a null type would throw in the switch.
     */
    @Override
    public void onSharedPostClick(SharedPost sharedPostData) {

        String shareType = sharedPostData.getShareType();
        switch (shareType) {
            case "people":
                String userId = sharedPostData.getUserID();
                if (userId != null && userId.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                    ctx.startActivity(new Intent(ctx, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                } else {
                    if (userId != null) {
                        ctx.startActivity(new Intent(ctx, DetailActivity_All.class).putExtra("peopleId", userId).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                    }

                }
                break;
            case "site":
                // Ids recognised as chatter group ids are sent as "chatterGroupId" with a landing
                // value of "0"; other ids are sent as "siteId" with the access-request and
                // featured flags set to false.
                if (MyUtility.isChattergroupId(sharedPostData.getSiteID())) {
                    ctx.startActivity(new Intent(ctx, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", sharedPostData.getSiteID()).putExtra("title", sharedPostData.getSiteName()).putExtra("site_source", "home_dashbaord").putExtra("landTo", "0"));

                } else {
                    ctx.startActivity(new Intent(ctx, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("siteId", sharedPostData.getSiteID()).putExtra("title", sharedPostData.getSiteName()).putExtra("categoryName", "").putExtra("siteId", sharedPostData.getSiteID()).putExtra("isAccessRequested", false).putExtra("site_source", "home_dashbaord").putExtra("isFeatured", false));

                }

                break;
            case "post":
                // The post's content id is sent as the "feedId" extra.
                Intent intent = new Intent(ctx, FeedBaseActivity.class).putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", sharedPostData.getContentID());
                ctx.startActivity(intent);
                break;
        }
    }

}
