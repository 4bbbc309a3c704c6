/*
 * Feeds a RecyclerView carousel of showcase items, choosing one of three card layouts by position
 * and list size and filling each card from its CarousalItemsModel and the Campaign it carries.
 * onCreateViewHolder inflates the layout. The ShowcaseViewHolder constructor sizes the image from
 * the screen width and the layout's tag. onBindViewHolder hands off to initFirstItem, which
 * handles social campaigns itself and sends other items through clickHandlers for the image and
 * typeChecks for captions. Taps on a card, the share button and name spans lead to detail screens,
 * a video screen, the browser or the campaign share event bus. The adapter keeps the list, a
 * Context that must be an Activity, and one Picasso instance for its whole life.
 */
package com.oblalin.aurora.zeus.utils.Slider;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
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
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.utils.spans.SharedPostUtility;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.oblalin.aurora.commons.utils.FontCache;

import java.net.URL;
import java.util.List;

import com.bumptech.glide.load.DataSource;

/**
 * Also the click target for name spans: typeChecks passes this adapter into each SharedPostSpan,
 * so taps on those spans arrive in onSharedPostClick.
 */
public class ShowcaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SharedPostSpan.SharedSpanClickInterface{
    /**
     * Held by reference, not copied; every method uses adapter positions as direct indexes into
     * it, so changes must be reported to the adapter as usual for RecyclerView.
     */
    private final List<CarousalItemsModel> listShowcase;
    /**
     * View type ids: 0 for the first card, 2 for the second card when the list holds exactly two
     * items, and 1 for the other cards; getItemViewType picks them and onCreateViewHolder maps
     * each to its layout.
     */
    private final int CONTENT50 = 0;
    private final int CONTENT50_2 = 2;
    private final int CONTENT25 = 1;
    Context context;
    /**
     * Stored from the constructor; CrousalClickAction declares a local siteId read from the
     * campaign's site, which hides this field inside that method.
     */
    String siteId;

    Picasso picasso;

    public ShowcaseRecyclerAdapter(String siteId, List<CarousalItemsModel> listOfItem, Context context) {

         // One Picasso per adapter, built on the application instance rather than the passed
         // Context, downloading through the OkHttp client that MyUtility.imageClient returns.
         picasso = new Picasso.Builder(simpplr.getInstance())
                .downloader(new OkHttp3Downloader(MyUtility.imageClient()))
                .build();

        this.listShowcase = listOfItem;
        this.context = context;
        this.siteId = siteId;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType; the -1 it returns after catching an exception falls
        // to the default branch and inflates the progress bar layout instead of a card.
        switch (viewType) {
            case CONTENT50:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.showcase_item_50, parent, false);
                return new ShowcaseViewHolder(view);
            case CONTENT50_2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.showcase_item_50_2, parent, false);
                return new ShowcaseViewHolder(view);
            case CONTENT25:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.showcase_item_25, parent, false);
                return new ShowcaseViewHolder(view);
            default:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
                return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bound holders are marked not recyclable, so a filled card is not reused for another
        // position; initFirstItem still resets the optional views before filling them.
        holder.setIsRecyclable(false);

        // The position is passed on because typeChecks takes it; the item itself is read from the
        // list here.
        initFirstItem(position, listShowcase.get(position), ((ShowcaseViewHolder) holder));

    }

    /**
     * Default tap action, reached from the card's click listener once the stream-domain and
     * provider checks do not apply. Content items open a detail screen and social_campaign items
     * post a share event. Otherwise a video content type opens the video screen, and any other
     * item opens its content URL in an app the system chooses.
     */
    private void Sliderclick(CarousalItemsModel Items)  {

        if(Items.getType_().equalsIgnoreCase("content")){
            CrousalClickAction(Items);
        }else if(Items.getType_().equalsIgnoreCase("social_campaign")){
            // This is the same event the card's share button sends: flagged as shared-clicked,
            // carrying the item's campaign, and posted on the social campaign carousel bus.
            ShareCampaignByCarousalEvent event = new ShareCampaignByCarousalEvent();
            event.setSharedClicked(true);
            event.setCampaign(Items.getCampaignData());
            SocialCampaignShareCarosual.getBusInstance().sendEvent(event);
        }else  if(Items.getContentType_().equalsIgnoreCase("video")){

            // The video screen gets the campaign's HTML, provider and URL, not the item's content
            // URL; both URL fields receive the same campaign URL.
            ExternalLink externalLink = new ExternalLink();
            externalLink.setHtml(Items.getCampaignData().getHtml());
            externalLink.setProviderName(Items.getCampaignData().getProviderName());
            externalLink.setvBrickVideoUrl(Items.getCampaignData().getUrl());
            externalLink.setUrl(Items.getCampaignData().getUrl());
            sendToVideoActivity(externalLink);
        } else{
            Uri uri = Uri.parse(Items.getContentUrl_());

            if (!Items.getContentUrl_().startsWith("http://")
                    && !Items.getContentUrl_().startsWith("https://")) {
                String url = "http://" + Items.getContentUrl_();
                uri = Uri.parse(url);
            }
            // ACTION_VIEW with the parsed Uri lets the system choose which app handles the
            // address.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(intent);

        }

    }

    /**
     * Opens the detail screen for a content item after logging a content referral. Whether the
     * campaign's site id is valid decides both the referral source and the screenName extra: a
     * valid id gives the site carousel labels, otherwise the home carousel ones. The content type
     * is matched in lower case. Types other than event, blogpost, blog_post, page or album are
     * logged but open nothing.
     */
    public void CrousalClickAction(CarousalItemsModel model) {

        String contentId= model.getContentid_();
        String contentTitle= model.getTitle_();
        // The referral event is always sent an empty location.
        String location="";
        // Read from the campaign's site, so getCampaignData and its site must be non-null for
        // every content item.
        String siteId = model.getCampaignData().getSite().getId();

        // With a null content type nothing is logged and nothing is opened.
        if (model.getContentType_() != null) {
            FireBaseAnalytics.getInstance().setEvent_content_referral(contentId, model.getContentType_(), MyUtility.isValidString(siteId) ? "Site carousel" : "Home carousel", location);
        // The cases differ in the contentType extra sent to DetailActivity_All. Event, page and
        // album also pass siteId and showApprovreject false, and album passes an empty mediaId.
        switch (model.getContentType_().toLowerCase()) {
            case "event":
                context.startActivity(new Intent(context, DetailActivity_All.class)
                        .putExtra("contentType", "EventDetail")
                        .putExtra("showApprovreject", false)
                        .putExtra("title", contentTitle)
                        .putExtra("siteId", siteId)
                        .putExtra("contentId", contentId)
                        .putExtra("screenName", MyUtility.isValidString(siteId)?"site_carousel":"home_carousel"));
                break;
            // blogpost and blog_post are both accepted and open the same BlogDetail screen with
            // the same extras.
            case "blogpost":
                context.startActivity(new Intent(context, DetailActivity_All.class)
                        .putExtra("contentType", "BlogDetail")
                        .putExtra("title", contentTitle)
                        .putExtra("contentId", contentId)
                        .putExtra("screenName", MyUtility.isValidString(siteId)?"site_carousel":"home_carousel"));
                break;
            case "blog_post":
                context.startActivity(new Intent(context, DetailActivity_All.class)
                        .putExtra("contentType", "BlogDetail")
                        .putExtra("title", contentTitle)
                        .putExtra("contentId", contentId)
                        .putExtra("screenName",  MyUtility.isValidString(siteId)?"site_carousel":"home_carousel"));
                break;
            case "page":
                context.startActivity(new Intent(context, DetailActivity_All.class)
                        .putExtra("contentType", "PageDetail")
                        .putExtra("showApprovreject", false)
                        .putExtra("title", contentTitle)
                        .putExtra("siteId", siteId)
                        .putExtra("contentId", contentId)
                        .putExtra("screenName",  MyUtility.isValidString(siteId)?"site_carousel":"home_carousel"));
                break;
            case "album":
                context.startActivity(new Intent(context, DetailActivity_All.class)
                        .putExtra("contentType", "AlbumDetail")
                        .putExtra("showApprovreject", false)
                        .putExtra("title", contentTitle)
                        .putExtra("mediaId", "")
                        .putExtra("siteId", siteId)
                        .putExtra("contentId", contentId)
                        .putExtra("screenName",  MyUtility.isValidString(siteId)?"site_carousel":"home_carousel"));
                break;
            default:
                break;
        }
    }
    }

    /**
     * Fills one card. Social campaigns get the share button, the network rows and a Glide-loaded
     * image. Every other type goes to clickHandlers for the image and then to typeChecks for
     * captions and event dates. The campaign is read once at the start and captured by the share
     * button listener.
     */
    private void initFirstItem(final int position, CarousalItemsModel showcaseItemsModel, final ShowcaseViewHolder vh) {
     final    Campaign listOfItem = showcaseItemsModel.getCampaignData();

        // Runs the dark-mode placeholder helpers on the five placeholder drawables that this bind
        // may later show.
        MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.album_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.page_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.blog_placeholder_content);
        MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.external_carousal);
        MyUtility.darkModeImagePlaceholderBlack60(context,R.drawable.url_placeholder);


        vh.title.setText(showcaseItemsModel.getTitle_());


        // Hides the optional pieces first; only the branch that applies turns any of them back on.
        vh.campaignShareLayout.setVisibility(View.GONE);
        vh.campaignPlacehoder.setVisibility(View.GONE);
        vh.eventDayDateLayout.setVisibility(View.GONE);
        vh.videoplay_button.setVisibility(View.GONE);



        if (showcaseItemsModel.getType_().equalsIgnoreCase("social_campaign")) {
            vh.campaignShareLayout.setVisibility(View.VISIBLE);

            // The listener captures this card's campaign, so each button shares its own card's
            // campaign.
            vh.shareCampaignButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareCampaignByCarousalEvent event = new ShareCampaignByCarousalEvent();
                    event.setSharedClicked(true);
                    event.setCampaign(listOfItem);
                    SocialCampaignShareCarosual.getBusInstance().sendEvent(event);
                }
            });


            // Share button outline: a 1 dp stroke in the brand colour with a 4 dp radius at all
            // four corners. The radii array holds an x,y pair for each corner, which is why it has
            // eight values.
            GradientDrawable gd = new GradientDrawable();
            gd.setGradientType(GradientDrawable.RECTANGLE);
            int PX_4 = MyUtility.convertDpToPixel(4, context);
            gd.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());

            gd.setCornerRadii(new float[]{PX_4, PX_4, PX_4, PX_4, PX_4, PX_4, PX_4, PX_4});
            gd.setShape(GradientDrawable.RECTANGLE);
            vh.shareCampaignButton.setBackground(gd);
            vh.shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());

            // One tinted drawable instance is set on all three shared-tick views, so any later
            // change to it shows on all three.
            Drawable d= context.getDrawable(R.drawable.check_social);
            d.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);

            vh.hasSharedTwitter.setBackground(d);
            vh.hasSharedFacebook.setBackground(d);
            vh.hasSharedlinkedin.setBackground(d);

            // Glide loads only when the image string is valid and is not the one fixed URL
            // excluded here; otherwise only the empty-image styling is applied.
            if(MyUtility.isValidString(showcaseItemsModel.getImage_()) && !showcaseItemsModel.getImage_().equals("https://company.example")) {
                // The empty styling is applied before the request so the placeholder shows while
                // the image loads. onLoadFailed applies it again and onResourceReady hides the
                // campaign placeholder. Both return false, so Glide still handles the result
                // itself.
                setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);

                ((RequestBuilder) Glide.with(context)
                        .load(MyUtility.thumpUrl(showcaseItemsModel.getImage_())).centerCrop()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                        setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        vh.campaignPlacehoder.setVisibility(View.GONE);
                        return false;
                    }
                }).into(vh.carousalImageView);
            }else{

                setEmptyCarousalCampaignImage(showcaseItemsModel,vh.carousalImageView,vh.campaignPlacehoder);

            }




            // Network rows are skipped when networks is null or when the layout tag is 25, the
            // quarter card; the second and third rows also check their own tags. A network that is
            // present shows its row, with its tick only when hasShared is true. A missing network
            // hides its row.
            if (listOfItem.getNetworks() != null && !vh.facebook_layout.getTag().equals("25")) {
                if (listOfItem.getNetworks().getFacebook() != null) {

                    vh.facebook_layout.setVisibility(View.VISIBLE);
                    if (listOfItem.getNetworks().getFacebook().isHasShared() ) {

                        vh.hasSharedFacebook.setVisibility(View.VISIBLE);

                    } else {
                        vh.hasSharedFacebook.setVisibility(View.GONE);
                    }
                } else {
                    vh.facebook_layout.setVisibility(View.GONE);
                }
                if (listOfItem.getNetworks().getTwitter() != null && !vh.twitter_layout.getTag().equals("25")) {
                    vh.twitter_layout.setVisibility(View.VISIBLE);
                    if (listOfItem.getNetworks().getTwitter().isHasShared()) {

                        vh.hasSharedTwitter.setVisibility(View.VISIBLE);

                    } else {
                        vh.hasSharedTwitter.setVisibility(View.GONE);
                    }
                } else {
                    vh.twitter_layout.setVisibility(View.GONE);
                }
                if (listOfItem.getNetworks().getLinkedin() != null && !vh.linkedin_layout.getTag().equals("25")) {
                    vh.linkedin_layout.setVisibility(View.VISIBLE);
                    if (listOfItem.getNetworks().getLinkedin().isHasShared()) {

                        vh.hasSharedlinkedin.setVisibility(View.VISIBLE);

                    } else {
                        vh.hasSharedlinkedin.setVisibility(View.GONE);
                    }
                } else {
                    vh.linkedin_layout.setVisibility(View.GONE);
                }
            }
        } else {


            // clickHandlers sets the image, placeholder and play button first; typeChecks then
            // adds captions and event panels on top.
            clickHandlers(showcaseItemsModel, vh.videoplay_button, vh.carousalPlacehoder, vh.carousalImageView);
            typeChecks(position, showcaseItemsModel, vh);

        }

    }

    /**
     * The first checked provider name gets the raw URL. Otherwise a non-empty HTML snippet has its
     * video URL parsed out of the iframe; failing that, the raw URL is used.
     */
    private void sendToVideoActivity(ExternalLink externalLink) {

        // All three branches open LinkVideosViewActivity with the same url, comingFrom and
        // provider keys; only the url value differs.
        if ("vbrick".equalsIgnoreCase(externalLink.getProviderName())) {


            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("url", externalLink.getUrl()).putExtra("comingFrom", "carousal").putExtra("provider", externalLink.getProviderName()));

        } else if (MyUtility.isValidString(externalLink.getHtml())) {

            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("provider", externalLink.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", MyUtility.parseVideoUrlFromIframe(externalLink.getHtml())));
        } else {

            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("provider", externalLink.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", externalLink.getUrl()));
        }
    }

    /**
     * Styles a campaign card whose image is missing or failed to load. The fill uses the brand
     * colour and is rounded only at the top-left and top-right corners, which are the first four
     * radii values. The placeholder is shown over it. When the nested item has a URL preview, the
     * fill turns grey and the album placeholder is used. Otherwise the social campaign icon is
     * shown, tinted with stickwhite.
     */
    private void setEmptyCarousalCampaignImage(CarousalItemsModel listOfItem, RoundedImageView carousalImageView, ImageView carousalPlacehoder) {

        int PX_4 = MyUtility.convertDpToPixel(4, context);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RECTANGLE);
        gd.setCornerRadii(new float[]{PX_4, PX_4, PX_4, PX_4, 0, 0, 0, 0});
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(SharedPreferencesManager.getBrandColor());
        carousalImageView.setBackground(gd);

        carousalPlacehoder.setVisibility(View.VISIBLE);


        // getListOfItem and getItem must be non-null here; only the URL preview itself is
        // null-checked.
        if(listOfItem.getListOfItem().getItem().getUrlPreview() !=null){
            // The same GradientDrawable is recoloured and set again, so the grey replaces the
            // brand fill.
            gd.setColor(context.getColor(R.color.systemgrey6));
            carousalImageView.setBackground(gd);
            carousalPlacehoder.setBackground(context.getDrawable(R.drawable.album_placeholder_content));
        }else {

            Drawable d= context.getDrawable(R.drawable.socialcampaign_big);
            d.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            carousalPlacehoder.setBackground(d);

        }

    }

    /**
     * Writes the caption area under the image. External items show the link host. Content items
     * show a blog author span, event date panels or a site span. Other types are left as
     * clickHandlers left them.
     */
    private void typeChecks(int position, CarousalItemsModel Items, ShowcaseViewHolder vh) {
        if (Items.getType_().equalsIgnoreCase("external")) {
            try {
                vh.linkLayout_campaign.setVisibility(View.VISIBLE);
                String url = new URL(Items.getCampaignData().getUrl()).getHost().replaceFirst("(?i)^www\\.", "");
                vh.linkUrl_campaign.setText(url);
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                vh.linkUrl_campaign.setText("");
            }
        } else if (Items.getType_().equalsIgnoreCase("content")) {
            // Blog posts match either spelling. The caption comes from common_share_by with the
            // author's name. The span covers the first occurrence of that name, from its indexOf
            // to indexOf plus its length, and carries a profile SharedPost for the author's user
            // id.
            if (Items.getContentType_().equalsIgnoreCase("blog_post") || Items.getContentType_().equalsIgnoreCase("BlogPost")) {

                vh.siteLink_content.setVisibility(View.VISIBLE);
                String txtGrillingItalic = context.getString(R.string.common_share_by, Items.getCampaignData().getAuthoredBy().getName());
                SpannableString spannable = new SpannableString(txtGrillingItalic);
               SharedPost mSharedPostBlog =  SharedPostUtility.setProfileSpan(Items.getCampaignData().getAuthoredBy().getUserId());
                SharedPostUtility.setSharedPost(new SharedPostSpan(mSharedPostBlog,ShowcaseRecyclerAdapter.this,SharedPreferencesManager.getBrandColor()), spannable, txtGrillingItalic.indexOf(Items.getCampaignData().getAuthoredBy().getName()), txtGrillingItalic.indexOf(Items.getCampaignData().getAuthoredBy().getName())+Items.getCampaignData().getAuthoredBy().getName().length(),  context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));

                vh.siteLink_content.setText(spannable);
                // LinkMovementMethod lets tappable spans in this text receive touches, which is
                // how a tap on the name reaches onSharedPostClick.
                vh.siteLink_content.setMovementMethod(LinkMovementMethod.getInstance());

            } else  if (Items.getContentType_().equalsIgnoreCase("event") ) {


                // An event with no image, meaning null or the noImageUrlFound marker, gets a
                // brand-coloured block instead of a picture. The block has a 1 dp brand stroke and
                // rounded top corners, and the day and date panel is shown on it.
                if (Items.getImage_() == null || Items.getImage_().equalsIgnoreCase("noImageUrlFound")) {

                    vh.carousalPlacehoder.setVisibility(View.GONE);
                    int PX_4 = MyUtility.convertDpToPixel(4, context);
                    GradientDrawable gd = new GradientDrawable();
                    gd.setGradientType(GradientDrawable.RECTANGLE);
                    gd.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());

                    gd.setCornerRadii(new float[]{PX_4, PX_4, PX_4, PX_4, 0, 0, 0, 0});
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(SharedPreferencesManager.getBrandColor());
                    vh.carousalImageView.setBackground(gd);


                    vh.eventDayDateLayout.setVisibility(View.VISIBLE);

                    // Day and date are filled only when startsAt is valid and a standardized event
                    // exists. The day helper also gets the first four characters of startsAt, so
                    // startsAt must be at least four characters long.
                    if (MyUtility.isValidString(Items.getCampaignData().getStartsAt()) && Items.getCampaignData().getStandardizedEvent() != null) {

                        vh.carousalEventDay.setText(MyUtility.getFullDayNameEventCarousal(Items.getCampaignData().getStandardizedEvent().getMonthDate(), Items.getCampaignData().getStartsAt().substring(0, 4)));

                        vh.carousalEventDate.setText(MyUtility.getDateEventCarousal(Items.getCampaignData().getStandardizedEvent().getMonthDate()));

                    }


                }


                // A timezone name switches to the standardized display and hides the time panel.
                // When a start date exists, it becomes the caption, and the day and date panel
                // text is rewritten from startsAt and the month-date, replacing anything set just
                // above.
                if (MyUtility.isValidString(Items.getCampaignData().getTimezoneName())) {


                    vh.eventTimeDateUI.setVisibility(View.GONE);
                    if (Items.getCampaignData().getStandardizedEvent() != null) {


                        if (MyUtility.isValidString(Items.getCampaignData().getStandardizedEvent().getStartDate())) {
                            vh.siteLink_content.setVisibility(View.VISIBLE);

                            vh.siteLink_content.setText(Items.getCampaignData().getStandardizedEvent().getStartDate());
                            vh.carousalEventDay.setText(MyUtility.getFullDayNameEventCarousalStandardDay( Items.getCampaignData().getStartsAt()));

                            vh.carousalEventDate.setText(MyUtility.getFullDayNameEventCarousalStandardDate(Items.getCampaignData().getStandardizedEvent().getMonthDate()));


                        }


                    }


                } else {
                    // Without a timezone name the time panel uses one of four formats. Multi-day
                    // all-day gives a date range without the start year plus the all-day label.
                    // All-day gives one date and the label. Multi-day gives a date range and
                    // start-end times. Anything else gives the start date and start-end times.
                    // Nothing is written when the needed timestamps are not valid.
                    vh.eventTimeDateUI.setVisibility(View.VISIBLE);


                    if (Items.getCampaignData().getIsMultiDay() && Items.getCampaignData().getIsAllDay()) {


                        if (MyUtility.isValidString(Items.getCampaignData().getStartsAt()) && MyUtility.isValidString(Items.getCampaignData().getEndsAt())) {

                            vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(Items.getCampaignData().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(Items.getCampaignData().getEndsAt()));
                            vh.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                        }


                    } else if (Items.getCampaignData().getIsAllDay()) {


                        if (MyUtility.isValidString(Items.getCampaignData().getStartsAt())) {

                            vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(Items.getCampaignData().getStartsAt()));
                            vh.bottomViewEventFromToTime.setText(context.getResources().getString(R.string.event_all_day));
                        }


                    } else if (Items.getCampaignData().getIsMultiDay()) {


                        if (MyUtility.isValidString(Items.getCampaignData().getStartsAt()) && MyUtility.isValidString(Items.getCampaignData().getEndsAt())) {

                            vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(Items.getCampaignData().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(Items.getCampaignData().getEndsAt()));
                            vh.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(Items.getCampaignData().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(Items.getCampaignData().getEndsAt()));
                        }


                    } else {

                        if (MyUtility.isValidString(Items.getCampaignData().getStartsAt()) && MyUtility.isValidString(Items.getCampaignData().getEndsAt())) {
                            vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(Items.getCampaignData().getStartsAt()));
                            vh.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(Items.getCampaignData().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(Items.getCampaignData().getEndsAt()));
                        }

                    }
                }

            } else {


                // Remaining content types get a caption from feed_shared_content, built from the
                // site name and the formatted createdAt; tapping the site name opens the site
                // through onSharedPostClick.
                vh.siteLink_content.setVisibility(View.VISIBLE);
                String txtGrillingItalic;
                if (Items.getCampaignData().getSite().getIsPrivate()) {
                    txtGrillingItalic = context.getResources().getString(R.string.feed_shared_content, Items.getCampaignData().getSite().getName(), MyUtility.hireDateFormat(Items.getCampaignData().getCreatedAt()));
                } else {
                    txtGrillingItalic = context.getResources().getString(R.string.feed_shared_content, Items.getCampaignData().getSite().getName(), MyUtility.hireDateFormat(Items.getCampaignData().getCreatedAt()));

                }
                SpannableString spannable = new SpannableString(txtGrillingItalic);

                // The span covers the first occurrence of the site name in the caption, from
                // indexOf to indexOf plus the name's length. It is drawn in black_90 bold Roboto,
                // and the brand colour is passed to SharedPostSpan.
                SharedPost mSharedPostSite = SharedPostUtility.setSiteSpan(Items.getCampaignData().getSite().getName(),Items.getCampaignData().getSite().getId());
                SharedPostUtility.setSharedPost(new SharedPostSpan(mSharedPostSite,ShowcaseRecyclerAdapter.this,SharedPreferencesManager.getBrandColor()), spannable, txtGrillingItalic.indexOf(Items.getCampaignData().getSite().getName()), txtGrillingItalic.indexOf(Items.getCampaignData().getSite().getName())+Items.getCampaignData().getSite().getName().length(),  context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
                vh.siteLink_content.setText(spannable);
                vh.siteLink_content.setMovementMethod(LinkMovementMethod.getInstance());
            }


        }

    }

    /**
     * Picks the card layout from position and list size. A non-null entry at position 0 gets the
     * wide card. With exactly two items, position 1 gets the second wide variant; with three,
     * positions 1 and 2 get the quarter card. A null entry or an empty list gives the quarter
     * card. Any exception is logged and returns -1, which onCreateViewHolder turns into the
     * progress bar layout.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if (listShowcase != null && listShowcase.size() > 0 && listShowcase.get(position) != null) {
                if (position == 0) {
                    return CONTENT50;
                } else if (listShowcase.size() == 2) {
                    return CONTENT50_2;
                }

                return CONTENT25;


            } else {
                return CONTENT25;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
            return -1;
        }
    }

    /**
     * Loads the card image for non-campaign items, or chooses a placeholder, then adds the video
     * overlay. With a usable image, external items load the thumbnail URL through Picasso and show
     * the external placeholder on error. Album content shows its placeholder until the load
     * succeeds, and other content loads with no callback. Items of any other type load nothing.
     * Without an image, the content type picks the placeholder.
     */
    @SuppressLint("CheckResult")
    protected void clickHandlers(final CarousalItemsModel listOfItem, ImageView videoplay_button, final ImageView placeholder, RoundedImageView carousalImageView) {

        // noImageUrlFound, in any letter case, counts the same as a null image.
        if (listOfItem.getImage_() != null && !listOfItem.getImage_().equalsIgnoreCase("noImageUrlFound")) {

            if (listOfItem.getType_().equalsIgnoreCase("external")) {
                picasso.load(MyUtility.thumpUrl(listOfItem.getImage_()))
                        .fit()
                        .centerCrop()
                        .into(carousalImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                placeholder.setVisibility(View.VISIBLE);
                                placeholder.setBackground(context.getDrawable(R.drawable.external_carousal));
                            }
                        });

            } else if (listOfItem.getType_().equalsIgnoreCase("content")) {
                if (listOfItem.getContentType_().equalsIgnoreCase("album")) {

                    placeholder.setVisibility(View.VISIBLE);
                    placeholder.setBackground(context.getDrawable(R.drawable.album_placeholder_content));

                    picasso.load(listOfItem.getImage_())
                            .fit()
                            .centerCrop()
                            .into(carousalImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    placeholder.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    placeholder.setVisibility(View.VISIBLE);
                                    placeholder.setBackground(context.getDrawable(R.drawable.album_placeholder_content));
                                }
                            });


                } else {
                    picasso.load(listOfItem.getImage_())
                            .fit()
                            .centerCrop()
                            .into(carousalImageView);
                }
            }

        } else {
            // No image: the play button is hidden and the placeholder shown, then the content type
            // picks the drawable. Event and video hide the placeholder again, and video shows the
            // play button. Unmatched types get the external placeholder.
            videoplay_button.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);

            if (listOfItem.getContentType_().equalsIgnoreCase("page")) {
                placeholder.setBackground(context.getDrawable(R.drawable.page_placeholder_content));

            } else if (listOfItem.getContentType_().equalsIgnoreCase("album")) {
                placeholder.setBackground(context.getDrawable(R.drawable.album_placeholder_content));

            } else if (listOfItem.getContentType_().equalsIgnoreCase("event")) {

                placeholder.setVisibility(View.GONE);
            } else if (listOfItem.getContentType_().equalsIgnoreCase("blog_post") || listOfItem.getContentType_().equalsIgnoreCase("BlogPost")) {
                placeholder.setBackground(context.getDrawable(R.drawable.blog_placeholder_content));
            } else if (listOfItem.getContentType_().equalsIgnoreCase("video")) {
                placeholder.setVisibility(View.GONE);
                videoplay_button.setVisibility(View.VISIBLE);


            } else {
                placeholder.setVisibility(View.VISIBLE);
                placeholder.setBackground(context.getDrawable(R.drawable.external_carousal));
            }
        }
        // Runs after either path above. Video items, and albums flagged as video, end with the
        // placeholder hidden, the play button shown and the image tinted with black_20 in SRC_ATOP
        // mode. Other items get no colour filter here.
        if(listOfItem.getContentType_().equalsIgnoreCase("video")){
            placeholder.setVisibility(View.GONE);
            videoplay_button.setVisibility(View.VISIBLE);

            int color = androidx.core.content.ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            carousalImageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));


        }else  if (listOfItem.getContentType_().equalsIgnoreCase("album") && listOfItem.isVideo_()) {
            placeholder.setVisibility(View.GONE);
            videoplay_button.setVisibility(View.VISIBLE);

            int color = androidx.core.content.ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            carousalImageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));


        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (listShowcase != null)
            return listShowcase.size();
        else
            return 0;
    }

    /**
     * Called through SharedPostSpan when a name span in a caption is tapped. post opens the shared
     * feed item, site opens the site screen, and people opens the user's own or another profile.
     * Any other share type does nothing.
     */
    @Override
    public void onSharedPostClick(SharedPost sharedPost) {
        switch (sharedPost.getShareType()) {
            case "post":
                Intent intent = new Intent(context, FeedBaseActivity.class);
                intent.putExtra("contentType", "ContentFeedItem_sharedpost");
                intent.putExtra("feedId", sharedPost.getContentID());
                context.startActivity(intent);
                break;
            case "site":
                // Site ids that MyUtility.isChattergroupId accepts are sent as chatterGroupId with
                // landTo 0. All other ids go as siteId, with the access-requested and featured
                // flags false.
                if(MyUtility.isChattergroupId(sharedPost.getSiteID()))
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("chatterGroupId", sharedPost.getSiteID())
                            .putExtra("title", sharedPost.getSiteName())
                            .putExtra("site_source", "home_dashbaord")
                            .putExtra("landTo", "0"));


                else
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", sharedPost.getSiteID())
                            .putExtra("title", sharedPost.getSiteName())
                            .putExtra("categoryName", "")
                            .putExtra("siteId", sharedPost.getSiteID())
                            .putExtra("site_source", "home_dashbaord")
                            .putExtra("isAccessRequested", false)
                            .putExtra("isFeatured", false));
                break;

            case "people":
                String peopleId = sharedPost.getUserID();
                // A null user id opens nothing. An id equal to the signed-in sfUserId, ignoring
                // case, opens SelfProfile without a peopleId; any other id opens OtherProfile for
                // that id.
                if (peopleId != null) {
                    if (peopleId.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                    } else {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", peopleId).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                    }
                }
                break;

        }
    }

    /**
     * Holds one card's views and, once at creation, sets its click action and image size. The same
     * holder serves all three card layouts, so a view a layout lacks is null here. facebook_layout
     * is required in each layout, since its tag tells which layout was inflated.
     */
    public class ShowcaseViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout eventDayDateLayout;
        TextView carousalEventDay;
        TextView carousalEventDate;
        TextView topViewEventFromToDate;
        TextView bottomViewEventFromToTime;
        RelativeLayout eventTimeDateUI;
        TextView siteLink_content;
        TextView linkUrl_campaign;
        LinearLayout linkLayout_campaign;

        View twitter_layout;
        View facebook_layout;
        View linkedin_layout;
        ImageView hasSharedlinkedin;
        ImageView hasSharedTwitter;
        ImageView hasSharedFacebook;
        TextView shareCampaignButton;
        RoundedImageView carousalImageView;
        ImageView carousalPlacehoder;
        ImageView campaignPlacehoder;
        ImageView videoplay_button;
        RelativeLayout campaignShareLayout;
        TextView title;
        RelativeLayout parentLayout;

        public ShowcaseViewHolder(View itemView) {
            super(itemView);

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

            // The tap handler reads the item at the holder's current position on each click, not
            // the item present at creation. Stream-domain links open in that video handler. Items
            // whose campaign provider is the one named here open in the browser. All others go to
            // Sliderclick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarousalItemsModel listOfItem = listShowcase.get(ShowcaseViewHolder.this.getPosition());

                    if (MyUtility.isDomainNameMSStream(listOfItem.getContentUrl_())) {

                        MyUtility.openMSStreamVideo(listOfItem.getContentUrl_(), context);

                    } else if(MyUtility.isValidString(listOfItem.getCampaignData().getProviderName()) && listOfItem.getCampaignData().getProviderName().equalsIgnoreCase("Panopto")){
                        MyUtility.openLinkInBrowser(listOfItem.getContentUrl_(), context);
                    } else {
                        Sliderclick(listOfItem);
                    }
                }
            });


            parentLayout = itemView.findViewById(R.id.layotFirstChild);


            // Display metrics come from the Activity's window, so the adapter's Context must be an
            // Activity or this cast fails.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // The width used below is the smaller of this value and the display width.
            int widthFullScreen = MyUtility.getScreenWidthMargin();


            if (carousalImageView != null) {
                int imageHeight = 0;
                int imageWidth = 0;

                // Wide cards, tag 50 or 50_2, take half the width left after padding, with a 16:9
                // height. For example, at 1080 px with the padding converting to 180 px: (1080 -
                // 180) / 2 = 450 px wide, and 450 * 9 / 16 = 253 px high after integer division.
                if (facebook_layout.getTag().equals("50") || facebook_layout.getTag().equals("50_2")) {

                    // getItemCount is read when the holder is built, so the padding reflects the
                    // list size at that moment: 50 dp for two items, 60 dp otherwise.
                    int padding = getItemCount()==2?50:60;
                    imageWidth = ((widthFullScreen > displayMetrics.widthPixels ? displayMetrics.widthPixels : widthFullScreen)
                            - (int) MyUtility.dp2px(context, padding)) / 2;

                    imageHeight = imageWidth * 9/16;

                } else if (facebook_layout.getTag().equals("25")) {

                    // For the quarter card, the same 1080 px width with 180 px padding leaves 900
                    // px, giving 450 * 9 / 16 = 253 px high and a minimum width of 900 / 4 = 225
                    // px, so it matches a wide card's height.
                    int widthFullScreen1 = widthFullScreen;
                    if(widthFullScreen > displayMetrics.widthPixels){
                        widthFullScreen1 = displayMetrics.widthPixels;
                    }

                    int padding = 60;

                    int availableWidth = (widthFullScreen1 - (int) MyUtility.dp2px(context, padding));

                    // height follows half the available width, the minimum width is a quarter of it
                    imageHeight = (availableWidth / 2) * 9/16;
                    imageWidth = availableWidth / 4;
                }

                // If the tag matches neither case, height and minimum width stay 0. These casts
                // require the image to sit inside a RelativeLayout and layotFirstChild inside a
                // LinearLayout.
                RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) carousalImageView.getLayoutParams();
                imageParams.height = imageHeight;


                carousalImageView.setMinimumWidth(imageWidth);
                carousalImageView.setMinimumHeight(imageHeight);

                carousalImageView.setLayoutParams(imageParams);
                carousalImageView.requestLayout();

                // The card's parent layout gets the same height and minimum size, so it lines up
                // with the image.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentLayout.getLayoutParams();
                layoutParams.height = imageHeight;

                parentLayout.setMinimumWidth(imageWidth);
                parentLayout.setMinimumHeight(imageHeight);

                parentLayout.setLayoutParams(layoutParams);
                parentLayout.requestLayout();

            }

        }
    }


}
