/*
 * Binds carousel items to cards built from one layout and turns taps on them into navigation.
 * onBindViewHolder goes through showcaseData to initFirstItem, which splits social campaign items
 * from all others. Campaign items get share buttons, network check marks and a campaign image.
 * Other items go to bindEventAndShow, which sets an image or placeholder, a video overlay, a link
 * host, event dates or a "shared by" line. Card taps go through Sliderclick, which opens a detail
 * screen via CrousalClickAction, posts a share event on the campaign bus, starts the video screen
 * or opens a browser; clickable spans in the "shared by" line call back into onSharedPostClick.
 */
package com.oblalin.aurora.zeus.utils.Slider;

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

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.utils.spans.SharedPostUtility;

import com.oblalin.aurora.commons.utils.FontCache;

import java.net.URL;
import java.util.List;

public class StandardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SharedPostSpan.SharedSpanClickInterface {


	/**
	 * Items in display order, indexed directly by adapter positions. It may be null, in which case
	 * getItemCount reports zero and nothing is bound.
	 */
	private final List<CarousalItemsModel> listShowcase;
	/**
	 * Shared by every method here to load drawables, colours and strings, to start Glide requests
	 * and to start activities. The inner view holder reads it as well.
	 */
	Context ctx;
	int parentPosition;
	/**
	 * Kept from the constructor. CrousalClickAction declares its own local siteId taken from each
	 * item's campaign data and does not read this field.
	 */
	String siteId;
	/**
	 * Arguments come in the order position, site id, item list, context.
	 */
	public StandardRecyclerAdapter(int pos,String siteId1,List<CarousalItemsModel> listShowcase, Context ctxx) {
		this.listShowcase = listShowcase;
		ctx = ctxx;
		parentPosition = pos;
		siteId = siteId1;
	}



	/**
	 * Routes a card tap by item type. "content" opens an in-app detail screen, and
	 * "social_campaign" posts a share event on the campaign bus. Any other type is treated as an
	 * external link: video content goes to the video screen, and everything else opens in whatever
	 * app handles ACTION_VIEW. getType_ is dereferenced directly, so it must not be null.
	 */
	private void Sliderclick(final CarousalItemsModel model){
		if (model.getType_().equalsIgnoreCase("content")) {
			CrousalClickAction(model);
		} else {
			if (model.getType_().equalsIgnoreCase("social_campaign")) {
				ShareCampaignByCarousalEvent event = new ShareCampaignByCarousalEvent();
				event.setSharedClicked(true);
				event.setCampaign(model.getCampaignData());
				SocialCampaignShareCarosual.getBusInstance().sendEvent(event);
			} else {
				// For external videos the campaign URL fills both the plain URL and the vBrick
				// URL, so sendToVideoActivity has a usable URL whichever provider branch it takes.
				if (model.getContentType_().equalsIgnoreCase("video")) {
					ExternalLink link = new ExternalLink();
					link.setHtml(model.getCampaignData().getHtml());
					link.setProviderName(model.getCampaignData().getProviderName());
					link.setvBrickVideoUrl(model.getCampaignData().getUrl());
					link.setUrl(model.getCampaignData().getUrl());
					sendToVideoActivity(link);
				} else {
					Uri intentUri = Uri.parse(model.getContentUrl_());
					if (!model.getContentUrl_().startsWith("http://") && !model.getContentUrl_().startsWith("https://")) {
						intentUri = Uri.parse("http://" + model.getContentUrl_());
					}
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(intentUri);
					ctx.startActivity(intent);
				}
			}
		}
	}

	/**
	 * Styles the campaign part of a card. The share button posts the same bus event as tapping a
	 * campaign card, carrying this item's Campaign.
	 */
	private void campaignInit(final StandardViewHolder vh, final Campaign listOfItem) {


		vh.shareCampaignButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareCampaignByCarousalEvent event = new ShareCampaignByCarousalEvent();
				event.setSharedClicked(true);
				event.setCampaign(listOfItem);
				SocialCampaignShareCarosual.getBusInstance().sendEvent(event);
			}
		});

		// Outlined button: a 1dp brand-coloured stroke with 4dp corners and no fill colour. The
		// eight radii are x/y pairs for the four corners, so all corners are rounded equally.
		final GradientDrawable shape = new GradientDrawable();
		shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		int radius = MyUtility.convertDpToPixel(4,ctx);
		shape.setStroke(MyUtility.convertDpToPixel(1,ctx), SharedPreferencesManager.getBrandColor());
		shape.setCornerRadii(new float[] { radius, radius, radius, radius, radius, radius, radius, radius });
		shape.setShape(GradientDrawable.RECTANGLE);

		vh.shareCampaignButton.setBackground(shape);
		vh.shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());

		// One tinted check-mark drawable is set as the background of all three "already shared"
		// indicators. setCampaignData decides which of them are shown.
		Drawable  drawable = ctx.getDrawable(R.drawable.check_social);
		drawable.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
		vh.hasSharedTwitter.setBackground(drawable);
		vh.hasSharedFacebook.setBackground(drawable);
		vh.hasSharedlinkedin.setBackground(drawable);

	}

	/**
	 * Fills the title and description, then branches on item type. Social campaigns get their
	 * share layout, image and network state here. Every other type hides the share layout and is
	 * handed to bindEventAndShow. The card's click listener is attached for every type.
	 */
	private void initFirstItem(final int position,final CarousalItemsModel showcaseItemsModel, StandardViewHolder vh) {
		final Campaign listOfItem = showcaseItemsModel.getCampaignData();

		vh.title.setText(showcaseItemsModel.getTitle_());
		// The description prefers the campaign excerpt, then the URL preview's description. If
		// neither is a valid string, the view is hidden.
		if(MyUtility.isValidString(listOfItem.getExcerpt())){
			vh.description.setVisibility(View.VISIBLE);
			vh.description.setText(listOfItem.getExcerpt());
		}
		else if(listOfItem.getUrlPreview()!=null && MyUtility.isValidString(listOfItem.getUrlPreview().getDescription()))
			vh.description.setText(listOfItem.getUrlPreview().getDescription());
		else
			vh.description.setVisibility(View.GONE);

		if (showcaseItemsModel.getType_().equalsIgnoreCase("social_campaign")) {

			if(MyUtility.isValidString(vh.description.getText().toString())){
				vh.title.setMaxLines(4);
			}
			else {
				vh.title.setMaxLines(4);
			}

			if(MyUtility.isValidString(vh.title.getText().toString())){
				vh.description.setMaxLines(4);
			}
			else
				vh.description.setMaxLines(4);

			// The share layout is shown before campaignInit styles its button and check marks.
			vh.campaignShareLayout.setVisibility(View.VISIBLE);
			campaignInit(vh, listOfItem);
			// An image is loaded only when the URL is a valid string and not the one fixed URL
			// compared here. Otherwise the placeholder path below is used.
			if (MyUtility.isValidString(showcaseItemsModel.getImage_()) && !"https://intranet.example".equals(showcaseItemsModel.getImage_()))
			{
				// The placeholder is drawn before the request starts, so it shows while the image
				// loads. onResourceReady hides it, and onLoadFailed draws it again.
				setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);

				Glide.with(ctx)
						.load(MyUtility.thumpUrl(showcaseItemsModel.getImage_()))
						.centerCrop()

						.listener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
								setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);
								// Returning false lets Glide carry on with its default handling of
								// the failure or the resource. The listeners only adjust the
								// placeholder.
								return false;
							}

							@Override
							public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
								vh.campaignPlacehoder.setVisibility(View.GONE);
								return false;
							}


						})

						.into(vh.carousalImageView);
			}
			else {
				setEmptyCarousalCampaignImage(showcaseItemsModel, vh.carousalImageView, vh.campaignPlacehoder);
			}

			setCampaignData(vh, listOfItem);
		} else {
			vh.campaignShareLayout.setVisibility(View.GONE);
			bindEventAndShow(position, showcaseItemsModel, vh);
		}



		// Checks run in order. MS Stream URLs open through MyUtility's stream handler. Items whose
		// campaign provider is Panopto (any case) open in the browser. Everything else follows the
		// normal Sliderclick routing.
		vh.parentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(MyUtility.isDomainNameMSStream(showcaseItemsModel.getContentUrl_())) {
					MyUtility.openMSStreamVideo(showcaseItemsModel.getContentUrl_(),ctx);
				}
				else if(MyUtility.isValidString(showcaseItemsModel.getCampaignData().getProviderName()) && showcaseItemsModel.getCampaignData().getProviderName().equalsIgnoreCase("Panopto")){
					MyUtility.openLinkInBrowser(showcaseItemsModel.getContentUrl_(),ctx);
				}else {

					Sliderclick(showcaseItemsModel);
				}
			}
		});
	}

	/**
	 * Vbrick links pass their URL straight through. Other providers use the URL parsed from the
	 * embed HTML when that HTML is present, falling back to the raw URL.
	 */
	private void sendToVideoActivity(ExternalLink link) {
		if("vbrick".equalsIgnoreCase(link.getProviderName())){

			ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class)
					.putExtra("url",link.getUrl())
					.putExtra("comingFrom", "carousal")
					.putExtra("provider", link.getProviderName()));
		}
		else {

			// When embed HTML is present, the URL comes from MyUtility.parseVideoUrlFromIframe
			// applied to that HTML.
			if (MyUtility.isValidString(link.getHtml()))
				ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class).putExtra("provider", link.getProviderName())
						.putExtra("comingFrom", "carousal")
						.putExtra("url", MyUtility.parseVideoUrlFromIframe(link.getHtml())));
			else
				ctx.startActivity(new Intent(ctx, LinkVideosViewActivity.class).putExtra("provider", link.getProviderName()).putExtra("comingFrom", "carousal")
						.putExtra("url", link.getUrl()));
		}
	}

	/**
	 * Shows the row of each network that has an entry in the campaign, and its check mark only if
	 * that network reports hasShared. When getNetworks() is null nothing is changed, so the rows
	 * keep their layout defaults.
	 */
	private void setCampaignData(StandardViewHolder vh, Campaign listOfItem) {

		if (listOfItem.getNetworks() != null) {

			if (listOfItem.getNetworks().getFacebook() != null) {

				vh.facebook_layout.setVisibility(View.VISIBLE);
				if (listOfItem.getNetworks().getFacebook().isHasShared()) {
					vh.hasSharedFacebook.setVisibility(View.VISIBLE);
				} else {
					vh.hasSharedFacebook.setVisibility(View.GONE);
				}
			} else {
				vh.facebook_layout.setVisibility(View.GONE);
			}
			if (listOfItem.getNetworks().getTwitter() != null) {
				vh.twitter_layout.setVisibility(View.VISIBLE);

				if (listOfItem.getNetworks().getTwitter().isHasShared()) {
					vh.hasSharedTwitter.setVisibility(View.VISIBLE);
				} else {
					vh.hasSharedTwitter.setVisibility(View.GONE);
				}
			} else {
				vh.twitter_layout.setVisibility(View.GONE);
			}
			if (listOfItem.getNetworks().getLinkedin() != null) {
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
	}

	/**
	 * Draws the no-image state for a campaign card. The image view gets a brand-filled rounded
	 * rectangle, and the overlay placeholder is made visible. The same shape object is re-coloured
	 * in place when the preview branch applies.
	 */
	private void setEmptyCarousalCampaignImage(CarousalItemsModel slider, AspectRatioImageView imageView, ImageView campaignPlacehoder) {
		int radius = MyUtility.convertDpToPixel(4, ctx);

		final GradientDrawable shape = new GradientDrawable();
		shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		shape.setStroke(MyUtility.convertDpToPixel(1, ctx), SharedPreferencesManager.getBrandColor());

		shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
		shape.setShape(GradientDrawable.RECTANGLE);

		shape.setColor(SharedPreferencesManager.getBrandColor());
		imageView.setBackground(shape);

		campaignPlacehoder.setVisibility(View.VISIBLE);
		// Items whose list entry carries a URL preview get a grey fill with the album placeholder.
		// Otherwise the large campaign icon is tinted with the stickwhite colour over the brand
		// fill.
		if (slider.getListOfItem().getItem().getUrlPreview() != null) {
			shape.setColor(ctx.getColor(R.color.systemgrey6));
			imageView.setBackground(shape);
			campaignPlacehoder.setBackground(ctx.getDrawable(R.drawable.album_placeholder_content));
		} else {
			Drawable campaignIcon = ctx.getDrawable(R.drawable.socialcampaign_big);
			campaignIcon.setColorFilter(ctx.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
			campaignPlacehoder.setBackground(campaignIcon);
		}
	}

	/**
	 * Binds the item, then widens the side margins of one card. When there are several cards, only
	 * the last one gets 20dp margins on both sides; for example, with 3 items only position 2 is
	 * changed. A single card always gets them. Other cards keep the margins from the layout.
	 */
	private void showcaseData(final StandardViewHolder viewHolder, int position){
		initFirstItem(position,listShowcase.get(position),viewHolder);
		if(listShowcase.size() > 1 && position == listShowcase.size() - 1) //last card when there are several cards
		{
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.layoutFirst.getLayoutParams();

			params.setMargins(MyUtility.convertDpToPixel(20),0, MyUtility.convertDpToPixel(20),0);

			viewHolder.layoutFirst.setLayoutParams(params);
		}
		else if(listShowcase.size() == 1)  //only one card is displayed
		{
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.layoutFirst.getLayoutParams();
			lp.setMargins(MyUtility.convertDpToPixel(20),0, MyUtility.convertDpToPixel(20),0);
			viewHolder.layoutFirst.setLayoutParams(lp);
		}
	}

	/**
	 * Opens the in-app detail screen for a "content" item. It does nothing when the content type
	 * is null or not one of page, event, blog post or album. Screen name and analytics label
	 * depend on whether the campaign has a site id.
	 */
	public void CrousalClickAction(CarousalItemsModel sslid) {
		String contentId = sslid.getContentid_();
		String title = sslid.getTitle_();
		String siteId = sslid.getCampaignData().getSite().getId();
		if (sslid.getContentType_() != null) {

			String locatOnType = "";

			if (MyUtility.isValidString(siteId)) {
				locatOnType = "site_carousel";
			} else {
				locatOnType = "home_carousel";
			}

		// The referral event is logged before the switch, so it is recorded for any non-null
		// content type, including types that open nothing.
		FireBaseAnalytics.getInstance().setEvent_content_referral(contentId, sslid.getContentType_(), MyUtility.isValidString(siteId) ? "Site carousel" : "Home carousel", "");

			// The value is lower-cased before matching, so "BlogPost" reaches the "blogpost" case.
			switch (sslid.getContentType_().toLowerCase()) {


				case "page": {

					ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
							.putExtra("contentType", "PageDetail")
							.putExtra("showApprovreject", false)
							.putExtra("title", title)
							.putExtra("contentId", contentId)
							.putExtra("siteId", siteId)
							.putExtra("screenName", locatOnType));
				}
				break;
				case "event": {
					ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
							.putExtra("contentType", "EventDetail")
							.putExtra("showApprovreject", false)
							.putExtra("title", title)
							.putExtra("siteId", siteId)
							.putExtra("contentId", contentId)
							.putExtra("screenName", locatOnType));
				}
				break;

				// Blog posts are opened without siteId or showApprovreject extras, unlike the
				// other three types.
				case "blog_post":
				case "blogpost":
				{

					ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
							.putExtra("contentType", "BlogDetail")
							.putExtra("title", title)
							.putExtra("contentId", contentId)
							.putExtra("screenName", locatOnType));
				}
				break;

				// Albums are opened with an empty mediaId.
				case "album": {

					ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
							.putExtra("contentType", "AlbumDetail")
							.putExtra("showApprovreject", false)
							.putExtra("title", title)
							.putExtra("mediaId", "")
							.putExtra("siteId", siteId)
							.putExtra("contentId", contentId)
							.putExtra("screenName", locatOnType));
				}
				break;
			}
		}

	}

	/**
	 * Binds a non-campaign card. It runs in three stages: image or placeholder; video overlay;
	 * then text by item type. External items show their link host. Content items show a "shared
	 * by" author line for blog posts, a date block for events, and a site-and-date line for
	 * anything else.
	 */
	protected void bindEventAndShow(int position, final CarousalItemsModel sslid, final StandardViewHolder vh) {

		// A null image URL or the literal "noImageUrlFound" (any case) both count as having no
		// image.
		if (sslid.getImage_() == null || sslid.getImage_().equalsIgnoreCase("noImageUrlFound") ) {

				     /* BIND IMAGE PLACEHOLDER ON CAROUSAL IMAGEVIEW*/
			vh.videoplay_button.setVisibility(View.GONE);
			// These four MyUtility calls run before a placeholder is picked below.
			MyUtility.darkModeImagePlaceholderGrey(ctx,R.drawable.album_placeholder_content);
			MyUtility.darkModeImagePlaceholderGrey(ctx,R.drawable.page_placeholder_content);
			MyUtility.darkModeImagePlaceholderGrey(ctx,R.drawable.blog_placeholder_content);
			MyUtility.darkModeImagePlaceholderBlack60(ctx,R.drawable.url_placeholder);

			if (sslid.getContentType_().equalsIgnoreCase("page"))   //change placeholder according to content type
				vh.carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.page_placeholder_content));
			else if (sslid.getContentType_().equalsIgnoreCase("album")) {
				vh.carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.album_placeholder_content));
			} else if (sslid.getContentType_().equalsIgnoreCase("event")) {

				// Events hide the placeholder because the event branch further down draws a brand
				// block with the day and date instead.
				vh.carousalPlacehoder.setVisibility(View.GONE);
			} else if (sslid.getContentType_().equalsIgnoreCase("blog_post") || sslid.getContentType_().equalsIgnoreCase("BlogPost")) {
				vh.carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.blog_placeholder_content));
			} else if (sslid.getContentType_().equalsIgnoreCase("video")) {

				vh.carousalPlacehoder.setVisibility(View.GONE);
				vh.videoplay_button.setVisibility(View.VISIBLE);
			}
			else {
				// Any content type not matched above falls back to the external-link placeholder.
				vh.carousalPlacehoder.setVisibility(View.VISIBLE);
				vh.carousalPlacehoder.setBackground(ctx.getDrawable(R.drawable.external_carousal));

			}
		}
		else {                                                                                          //LOAD CAROUSAL IMAGE INTO IMAGEVIEW
			if (sslid.getType_().equalsIgnoreCase("external")) {

				try {
					vh.linkLayout_campaign.setVisibility(View.VISIBLE);
					vh.linkUrl_campaign.setText(new URL(sslid.getCampaignData().getUrl()).getHost().replaceFirst("(?i)^www\\.", ""));
					vh.linkUrl_campaign.setTag(sslid.getCampaignData().getUrl());
				} catch (Exception e) {
					e.printStackTrace();
					BugFenderUtil.logErrorModule(e);
					vh.linkUrl_campaign.setText("");
					vh.linkUrl_campaign.setTag("");
				}




				// If the external image fails to load, the external placeholder is shown in its
				// place.
				Glide.with(ctx).load(MyUtility.thumpUrl(sslid.getImage_())).centerCrop()
						.listener(new RequestListener<Drawable>() {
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
						})

						.into(vh.carousalImageView);
			} else if(sslid.getType_().equalsIgnoreCase("social_campaign")) {

					// Campaign-type items reaching this method load their thumbnail without a
					// listener, so a failed load leaves no placeholder.
					Glide.with(ctx)
							.load(MyUtility.thumpUrl(sslid.getImage_()))
							.centerCrop()
							.into(vh.carousalImageView);

			}else{

				// Content images are loaded through GlideHeaders.getUrlWithHeaders rather than
				// thumpUrl, and without the fade animation.
				Glide.with(ctx)
						.load(GlideHeaders.getUrlWithHeaders(sslid.getImage_()))
						.centerCrop()
						.dontAnimate()
						.into(vh.carousalImageView);

			}
		}

		// Video items, and albums flagged as video, get a play button and a black_20 SRC_ATOP tint
		// over the image. The placeholder is hidden whether or not an image was loaded.
		if (sslid.getContentType_().equalsIgnoreCase("video")) {
			vh.carousalPlacehoder.setVisibility(View.GONE);
			vh.videoplay_button.setVisibility(View.VISIBLE);
			int color = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
			PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);

			vh.carousalImageView.setColorFilter(filter);
		}
		else if (sslid.getContentType_().equalsIgnoreCase("album") && sslid.isVideo_()){
			vh.carousalPlacehoder.setVisibility(View.GONE);
			vh.videoplay_button.setVisibility(View.VISIBLE);
			int color = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
			PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);

			vh.carousalImageView.setColorFilter(filter);
		}


		// External items get the link host line, and the "shared by" line is hidden. If the image
		// branch above already ran, this sets the same text and tag a second time.
		if (sslid.getType_().equalsIgnoreCase("external")) {
			try {
				vh.linkLayout_campaign.setVisibility(View.VISIBLE);
				vh.linkUrl_campaign.setText(new URL(sslid.getCampaignData().getUrl()).getHost().replaceFirst("(?i)^www\\.", ""));
				vh.linkUrl_campaign.setTag(sslid.getCampaignData().getUrl());
			} catch (Exception e) {
				e.printStackTrace();
				BugFenderUtil.logErrorModule(e);
				vh.linkUrl_campaign.setText("");
				vh.linkUrl_campaign.setTag("");
			}
			vh.siteLink_content.setVisibility(View.GONE);
		}        //BIND SITELINK ON EXTERNAL CONTENT PROVIDER
		else if (sslid.getType_().equalsIgnoreCase("content")) {                 //BIND CONTENT FIELDS ON SLIDER BASIS

			// Builds "shared by <author>" from a string resource. The author name is turned into a
			// bold, brand-coloured clickable span; a tap reaches onSharedPostClick as a "people"
			// post. LinkMovementMethod is needed for the span to receive taps.
			if (sslid.getContentType_().equalsIgnoreCase("blog_post") || sslid.getContentType_().equalsIgnoreCase("BlogPost")) {
				vh.siteLink_content.setVisibility(View.VISIBLE);
				String str_myNetworkTitleTag = ctx.getString(R.string.common_share_by, sslid.getCampaignData().getAuthoredBy().getName());
				SpannableString ss_myNetworkTitleTag = new SpannableString(str_myNetworkTitleTag);

				SharedPost profileWorkAndEducation = SharedPostUtility.setProfileSpan(sslid.getCampaignData().getAuthoredBy().getUserId());

				// The span covers the first occurrence of the author name in the formatted text.
				// It runs from indexOf(name) to indexOf(name) plus the name's length.
				SharedPostUtility.setSharedPost(
						new SharedPostSpan(profileWorkAndEducation, this, SharedPreferencesManager.getBrandColor()),
						ss_myNetworkTitleTag,
						str_myNetworkTitleTag.indexOf(sslid.getCampaignData().getAuthoredBy().getName()),
						str_myNetworkTitleTag.indexOf(sslid.getCampaignData().getAuthoredBy().getName()) +
								sslid.getCampaignData().getAuthoredBy().getName().length(),
						ctx.getResources().getColor(R.color.black_90), FontCache.getInstance(ctx).getTypeface("Roboto-Bold.ttf"));

				vh.siteLink_content.setText(ss_myNetworkTitleTag);
				vh.siteLink_content.setMovementMethod(LinkMovementMethod.getInstance());

			} else if (sslid.getContentType_().equalsIgnoreCase("event")) {

				// Without an image, the event card shows a brand-coloured block with the weekday
				// and date in place of a picture.
				if (sslid.getImage_() == null || sslid.getImage_().equalsIgnoreCase("noImageUrlFound")) {
					// No image: brand coloured background with the event day and date
					vh.carousalPlacehoder.setVisibility(View.GONE);
					int radius = MyUtility.convertDpToPixel(4, ctx);
					GradientDrawable shape = new GradientDrawable();
					shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
					shape.setStroke(MyUtility.convertDpToPixel(1, ctx), SharedPreferencesManager.getBrandColor());
					// GradientDrawable radii run top-left, top-right, bottom-right, bottom-left as
					// x/y pairs, so only the two left corners are rounded.
					shape.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
					shape.setShape(GradientDrawable.RECTANGLE);
					shape.setColor(SharedPreferencesManager.getBrandColor());
					vh.carousalImageView.setBackground(shape);
					vh.eventDayDateLayout.setVisibility(View.VISIBLE);
					if (MyUtility.isValidString(sslid.getCampaignData().getStartsAt())) {

						// The first four characters of startsAt are passed as the second argument.
						// A startsAt shorter than four characters throws here.
						vh.carousalEventDay.setText(MyUtility.getFullDayNameEventCarousal(sslid.getCampaignData().getStartsAt(), sslid.getCampaignData().getStartsAt().substring(0, 4)));
						if (sslid.getCampaignData().getStandardizedEvent() != null) {
							vh.carousalEventDate.setText(MyUtility.getDateEventCarousal(sslid.getCampaignData().getStandardizedEvent().getMonthDate()));
						}
					}
				}

				// With a timezone name, the separate time/date block is hidden. The standardized
				// start date goes into the site line instead, and the day and date texts are
				// rewritten with the standardized formatters.
				if (MyUtility.isValidString(sslid.getCampaignData().getTimezoneName())) {
					vh.eventTimeDateUI.setVisibility(View.GONE);

					if ((sslid.getCampaignData().getStandardizedEvent() != null) && MyUtility.isValidString(sslid.getCampaignData().getStandardizedEvent().getStartDate())) {
						vh.siteLink_content.setVisibility(View.VISIBLE);
						vh.siteLink_content.setText(sslid.getCampaignData().getStandardizedEvent().getStartDate());
						if (MyUtility.isValidString(sslid.getCampaignData().getStartsAt())) {
							vh.carousalEventDay.setText(MyUtility.getFullDayNameEventCarousalStandardDay(sslid.getCampaignData().getStartsAt()));
							vh.carousalEventDate.setText(MyUtility.getFullDayNameEventCarousalStandardDate(sslid.getCampaignData().getStandardizedEvent().getMonthDate()));
						}
					}

				} else {
					vh.eventTimeDateUI.setVisibility(View.VISIBLE);
					// Four cases pick the from/to text. Multi-day all-day shows "start without
					// year - end" over the all-day label. All-day shows one date over that label.
					// Multi-day shows the date range over a start-end time range. Otherwise one
					// date is shown over a start-end time range. Each case writes only when its
					// dates are valid strings.
					if (sslid.getCampaignData().getIsMultiDay() && sslid.getCampaignData().getIsAllDay()) {
						if (MyUtility.isValidString(sslid.getCampaignData().getStartsAt()) && MyUtility.isValidString(sslid.getCampaignData().getEndsAt())) {
							vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(sslid.getCampaignData().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(sslid.getCampaignData().getEndsAt()));
							vh.bottomViewEventFromToTime.setText(ctx.getResources().getString(R.string.event_all_day));

						}
					} else if (sslid.getCampaignData().getIsAllDay()) {
						if (MyUtility.isValidString(sslid.getCampaignData().getStartsAt())) {
							vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(sslid.getCampaignData().getStartsAt()));
							vh.bottomViewEventFromToTime.setText(ctx.getResources().getString(R.string.event_all_day));
						}
					} else if (sslid.getCampaignData().getIsMultiDay()) {
						if (MyUtility.isValidString(sslid.getCampaignData().getStartsAt()) && MyUtility.isValidString(sslid.getCampaignData().getEndsAt())) {
							vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(sslid.getCampaignData().getStartsAt()) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(sslid.getCampaignData().getEndsAt()));
							vh.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(sslid.getCampaignData().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(sslid.getCampaignData().getEndsAt()));
						}
					} else {

						if (MyUtility.isValidString(sslid.getCampaignData().getStartsAt()) && MyUtility.isValidString(sslid.getCampaignData().getEndsAt())) {
							vh.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(sslid.getCampaignData().getStartsAt()));
							vh.bottomViewEventFromToTime.setText(MyUtility.getTime_new_withoutOffset(sslid.getCampaignData().getStartsAt()) + " - " + MyUtility.getTime_new_withoutOffset(sslid.getCampaignData().getEndsAt()));
						}
					}

					vh.siteLink_content.setVisibility(View.GONE);
				}
			} else {
				// Page, album and other content show "<site> ... <created date>" from a string
				// resource. The site name is a clickable span that reaches onSharedPostClick as a
				// "site" post, carrying the site id.
				vh.siteLink_content.setVisibility(View.VISIBLE);
				String shared = ctx.getResources().getString(R.string.feed_shared_content, sslid.getCampaignData().getSite().getName(), MyUtility.hireDateFormat(sslid.getCampaignData().getCreatedAt()));
				SpannableString ss = new SpannableString(shared);

				SharedPost site = SharedPostUtility.setSiteSpan(sslid.getCampaignData().getSite().getName(), sslid.getCampaignData().getSite().getId());
				SharedPostUtility.setSharedPost(
						new SharedPostSpan(site, this, SharedPreferencesManager.getBrandColor()),
						ss,
						shared.indexOf(sslid.getCampaignData().getSite().getName()),
						shared.indexOf(sslid.getCampaignData().getSite().getName()) + sslid.getCampaignData().getSite().getName().length(),
						ctx.getResources().getColor(R.color.black_90), FontCache.getInstance(ctx).getTypeface("Roboto-Bold.ttf"));
				vh.siteLink_content.setText(ss);
				vh.siteLink_content.setMovementMethod(LinkMovementMethod.getInstance());

			}

		}

	}
	@Override
	public int getItemCount() {
		// A null list counts as empty rather than failing.
		if(listShowcase!= null){
			return listShowcase.size();
		}
		return 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Bound holders are kept out of RecyclerView's recycle pool. Because of this, the binding
		// code does not reset visibility or text that another item's binding changed.
		holder.setIsRecyclable(false);
		showcaseData(((StandardViewHolder)holder), position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		// The second parameter is the view type. It is not read, and every item uses the same
		// carousel_standard_tab layout.
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.carousal_standard_tab, viewGroup, false);
		return new StandardViewHolder(itemView);
	}



	@Override
	public void onSharedPostClick(SharedPost sharedPost) {
		// Handles taps on spans created in bindEventAndShow. Share types other than site, people
		// and post do nothing.
		switch (sharedPost.getShareType()) {
			case "site":
				// Chatter group ids open the site screen keyed by chatterGroupId and landing tab
				// "0". Other ids open it keyed by siteId, marked neither featured nor
				// access-requested.
				if (MyUtility.isChattergroupId(sharedPost.getSiteID())) {
					ctx.startActivity(new Intent(ctx, SiteDetailBase_Activity.class)
							.putExtra("contentType", "SiteRequest")
							.putExtra("chatterGroupId", sharedPost.getSiteID())
							.putExtra("title", sharedPost.getSiteName())
							.putExtra("site_source", "home_dashbaord")
							.putExtra("landTo", "0")
					);
				} else {
					ctx.startActivity(new Intent(ctx, SiteDetailBase_Activity.class)
							.putExtra("contentType", "SiteRequest")
							.putExtra("siteId", sharedPost.getSiteID())
							.putExtra("title", sharedPost.getSiteName())
							.putExtra("categoryName", "")
							.putExtra("siteId", sharedPost.getSiteID())
							.putExtra("isAccessRequested", false)
							.putExtra("site_source", "home_dashbaord")
							.putExtra("isFeatured", false)
					);
				}
				break;

			case "people":
				String str = sharedPost.getUserID();
				// The signed-in user's own id opens the self-profile screen. Any other non-null id
				// opens that person's profile, and a null id does nothing.
				if (str != null && str.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
					ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
							.putExtra("comingFrom", "contentFeed")
							.putExtra("contentType", "SelfProfile"));
				} else {
					if (str != null) {
						ctx.startActivity(new Intent(ctx, DetailActivity_All.class)
								.putExtra("peopleId", str)
								.putExtra("comingFrom", "contentFeed")
								.putExtra("contentType", "OtherProfile"));
					}
				}
				break;

			case "post":
				// Opens the feed screen on the shared post identified by its content id.
				Intent intent = new Intent(ctx, FeedBaseActivity.class)
						.putExtra("contentType", "ContentFeedItem_sharedpost")
						.putExtra("feedId", sharedPost.getContentID());
				ctx.startActivity(intent);
				break;
		}

	}
	/**
	 * Holds the card's views, looked up once per inflated layout. It is an inner class so the
	 * constructor can use the adapter's context.
	 */
	public class StandardViewHolder extends RecyclerView.ViewHolder {


		View parentView;
		ConstraintLayout layoutFirst;
		TextView title,description;

		RelativeLayout eventDayDateLayout, eventTimeDateUI;
		TextView carousalEventDay, carousalEventDate,siteLink_content;


		TextView linkUrl_campaign;
		LinearLayout linkLayout_campaign;
		View twitter_layout,facebook_layout,linkedin_layout;
		ImageView  hasSharedlinkedin,hasSharedTwitter,hasSharedFacebook;
		TextView topViewEventFromToDate, bottomViewEventFromToTime;
		ImageView campaignPlacehoder,carousalPlacehoder,videoplay_button;

		com.oblalin.aurora.sfcore.utils.AspectRatioImageView carousalImageView;
		TextView shareCampaignButton;
		RelativeLayout campaignShareLayout;


		public StandardViewHolder(View parentView) {
			super(parentView);

			this.parentView = parentView;

			layoutFirst = parentView.findViewById(R.id.layoutFirst);
			eventDayDateLayout = parentView.findViewById(R.id.eventDayDateLayout);
			carousalEventDay = parentView.findViewById(R.id.carousalEventDay);
			carousalEventDate = parentView.findViewById(R.id.carousalEventDate);
			
			topViewEventFromToDate = parentView.findViewById(R.id.eventFromToDate);
			bottomViewEventFromToTime = parentView.findViewById(R.id.eventFromToTime);
			
			eventTimeDateUI = parentView.findViewById(R.id.eventTimeDateUI);
			siteLink_content  =  parentView.findViewById(R.id.siteLink_content);

			linkUrl_campaign = parentView.findViewById(R.id.linkUrl_campaign);
			linkLayout_campaign = parentView.findViewById(R.id.linkLayout_campaign);

			twitter_layout = parentView.findViewById(R.id.twitter_layout);
			facebook_layout = parentView.findViewById(R.id.facebook_layout);
			linkedin_layout = parentView.findViewById(R.id.linkedin_layout);

			hasSharedlinkedin = parentView.findViewById(R.id.hasSharedlinkedin);
			hasSharedTwitter = parentView.findViewById(R.id.hasSharedTwitter);
			hasSharedFacebook = parentView.findViewById(R.id.hasSharedFacebook);
			shareCampaignButton = parentView.findViewById(R.id.shareCampaignButton);
			
			// The card image lives under the daimajia_slider_image id. Both the campaign path and
			// the content path load into it.
			carousalImageView = parentView.findViewById(R.id.daimajia_slider_image);
			carousalPlacehoder = parentView.findViewById(R.id.carousalPlacehoder);
			campaignPlacehoder = parentView.findViewById(R.id.campaignPlacehoder);

			videoplay_button= parentView.findViewById(R.id.videoplay_button);

			campaignShareLayout = parentView.findViewById(R.id.campaignShareLayout);

			title = parentView.findViewById(R.id.title);
			description = parentView.findViewById(R.id.description);

			// Called once per created holder, on the external_carousal drawable that is used as
			// the external and fallback placeholder.
			MyUtility.darkModeImagePlaceholderGrey(ctx,R.drawable.external_carousal);

		}
	}
}
