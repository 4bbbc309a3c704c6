/*
 * Binds a list of social campaigns into a RecyclerView, turning each non-null entry into a
 * campaign card and each null entry into a loading row. Binding a card sets its description, shows
 * a badge and a shared check mark for each network present, and fills a link preview from the
 * campaign's embedded link, loading thumbnails through Picasso and opening a video screen or the
 * browser on tap. The card holder styles its controls with the stored brand color when it is
 * created. It sends share taps to the owning fragment and menu taps to an action sheet. The list
 * passed to the constructor is kept by reference and read again on every count, type and bind
 * call.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.sfcore.utils.BalloonUtils;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.net.URL;
import java.util.List;
import com.oblalin.aurora.sfcore.network.PicassoUtility;

/**
 * Adapter with two row kinds: campaign cards and a progress row used for null entries and for
 * positions whose type lookup failed.
 */
public class SocialCampaignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; getItemViewType can also return -1, which
     * neither code matches.
     */
    private final int CONTENT = 0;
    private final int PROGRESS = 1;
    /**
     * Campaigns in display order; a null element stands for a row that shows the progress spinner
     * instead of a card.
     */
    private final List<Campaign> listSocialCampaign;
    Context context;
    RecyclerView.LayoutManager layoutManager;
    DialogUtil dialogUtil;
    /**
     * Receives share taps, with the tapped position and campaign.
     */
    SocialCampaignFragment socialCampaignFragment;
    /**
     * Passed through to the tablet action balloon together with the tapped menu view.
     */
    View transparentView;
    private final LifecycleOwner lifecycleOwner;
    Picasso picasso;

    public SocialCampaignAdapter(SocialCampaignFragment socialCampaignFragment, List<Campaign> listSocialCampaign, Context context, LifecycleOwner lifecycleOwner, RecyclerView.LayoutManager layoutManager, View transparentView) {
        // One Picasso instance serves every load and cancel in this adapter, so cancelRequest
        // reaches the same instance that started a pending load.
        picasso = PicassoUtility.getPicasso();
        this.listSocialCampaign = listSocialCampaign;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.socialCampaignFragment = socialCampaignFragment;
        this.layoutManager = layoutManager;
        this.transparentView = transparentView;
        dialogUtil = new DialogUtil();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        if (listSocialCampaign != null) {
            return listSocialCampaign.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // For a list of [c1, null], position 0 gives CONTENT and position 1 gives PROGRESS. A
            // position outside the list throws inside get and is handled below.
            return listSocialCampaign != null && listSocialCampaign.size() > 0 && listSocialCampaign.get(position) != null ? CONTENT : PROGRESS;
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
            // The -1 type falls to the default case of onCreateViewHolder, which inflates a
            // progress row, and onBindViewHolder then leaves that row untouched.
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type rather than re-reading the list, so each cast matches
        // the layout chosen in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case CONTENT:
                socialCampaignData((SocialCampaignViewHolder) holder, position);
                break;
            case PROGRESS:
                // The spinner is shown only while MyUtility.isConnected reports a connection;
                // otherwise the loading row stays blank.
                if (MyUtility.isConnected()) {
                    ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
                } else {
                    ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void socialCampaignData(SocialCampaignViewHolder holder, int position) {
        Campaign listStandsSocialCampaigns = listSocialCampaign.get(position);
        if (listStandsSocialCampaigns != null) {
            // The first card hides its separator line and every other card shows it. Both branches
            // are needed because holders are recycled between positions.
            if (position == 0){
                holder.bottomlines.setVisibility(View.GONE);
            }else {
                holder.bottomlines.setVisibility(View.VISIBLE);
            }
            // Only non-null campaigns are bound; getItemViewType routes null entries to the
            // progress row, so they never reach here.
            externaLinkPreviewCampaign(holder, listStandsSocialCampaigns);
        }
    }

    /**
     * Fills every part of a card from one campaign. Each view is set in both the present and the
     * absent case, because a recycled holder still carries the visibility, text, tag and click
     * listener of the campaign it showed before.
     */
    private void externaLinkPreviewCampaign(SocialCampaignViewHolder vh, Campaign campaign) {

        // The description is shown only when isValidString accepts it; otherwise the text view is
        // hidden, and its old text is left as it was.
        if (MyUtility.isValidString(campaign.getDefaultDescription())) {
            vh.campaign_description.setText(campaign.getDefaultDescription());
            vh.campaign_description.setVisibility(View.VISIBLE);
        } else {
            vh.campaign_description.setVisibility(View.GONE);
        }
        // With no networks object, all three network badges and all three check marks are hidden
        // below.
        if (campaign.getNetworks() != null ){
            if (campaign.getNetworks().getFacebook() != null){
                vh.facebook_layout.setVisibility(View.VISIBLE);
                // The check mark appears only when that network reports the campaign as already
                // shared; the badge itself shows whenever the network entry exists.
                if (campaign.getNetworks().getFacebook().isHasShared()){
                    vh.hasSharedFacebook.setVisibility(View.VISIBLE);
                }else {
                    vh.hasSharedFacebook.setVisibility(View.GONE);
                }
            }else {
                vh.facebook_layout.setVisibility(View.GONE);
            }
            if (campaign.getNetworks().getTwitter() != null){
                vh.twitter_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getTwitter().isHasShared()){
                    vh.hasSharedTwitter.setVisibility(View.VISIBLE);
                }else {
                    vh.hasSharedTwitter.setVisibility(View.GONE);
                }
            }else {
                vh.twitter_layout.setVisibility(View.GONE);
            }
            if (campaign.getNetworks().getLinkedin() != null){
                vh.linkedin_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getLinkedin().isHasShared()){
                    vh.hasSharedlinkedin.setVisibility(View.VISIBLE);
                }else {
                    vh.hasSharedlinkedin.setVisibility(View.GONE);
                }
            }else {
                vh.linkedin_layout.setVisibility(View.GONE);
            }
        } else {
            vh.facebook_layout.setVisibility(View.GONE);
            vh.twitter_layout.setVisibility(View.GONE);
            vh.linkedin_layout.setVisibility(View.GONE);
            vh.hasSharedFacebook.setVisibility(View.GONE);
            vh.hasSharedTwitter.setVisibility(View.GONE);
            vh.hasSharedlinkedin.setVisibility(View.GONE);
        }
        // The embedded link decides between the link preview and the brand-colored no-image panel,
        // which the last else branch shows when the link is null.
        ExternalLink externalLinkResult = campaign.getOembed();
        if (externalLinkResult != null) {
            try {
                vh.noImageCampaignParent.setVisibility(View.GONE);
                vh.linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                URL url1 = new URL(externalLinkResult.getUrl());
                vh.linkUrl_campaign.setText(url1.getHost().replaceFirst("(?i)^www\\.", ""));
                // The tag keeps the full URL for the browser branch of the click listener below.
                vh.linkLayoutCampaignParent.setTag(externalLinkResult.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                vh.linkUrl_campaign.setText("");
                vh.linkLayoutCampaignParent.setTag("");
            }
            // A new listener replaces the previous one on each bind, so a tap always acts on the
            // link of the campaign currently bound.
            vh.linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Links whose type is "video", in any letter case, open the in-app video
                    // screen; every other type opens the stored tag in the browser.
                    if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                        // The thumbnail is passed to the video screen as an empty string when it
                        // is missing, never as null.
                        String imageUrl = "";
                        if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                            imageUrl = externalLinkResult.getThumbnailUrl();
                        }
                        // The video URL is chosen in this order: a youtube.com URL that
                        // isYoutubeListUrl accepts, converted by getYoutubeListURL; then the URL
                        // parsed from the embed HTML; then a provider-specific video URL when the
                        // provider name matches; otherwise the raw link URL.
                        if (MyUtility.isValidString(externalLinkResult.getUrl()) && externalLinkResult.getUrl().contains("youtube.com") && MyUtility.isYoutubeListUrl(externalLinkResult.getUrl())) {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("imageUrl", imageUrl).putExtra("url", MyUtility.getYoutubeListURL(externalLinkResult.getUrl())));
                        } else if (MyUtility.isValidString(externalLinkResult.getHtml())) {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("imageUrl", imageUrl).putExtra("url", MyUtility.parseVideoUrlFromIframe(externalLinkResult.getHtml())));
                        } else if ("vbrick".equalsIgnoreCase(externalLinkResult.getProviderName())) {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("imageUrl", imageUrl).putExtra("url", externalLinkResult.getvBrickVideoUrl()));
                        } else {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("imageUrl", imageUrl).putExtra("url", externalLinkResult.getUrl()));
                        }
                    } else
                        MyUtility.sendToBroswer(vh.linkLayoutCampaignParent.getTag().toString(), context);


                }
            });
            // The title is cleared when invalid so that a recycled card does not keep an earlier
            // campaign's title.
            if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                vh.linkTitle_campaign.setText(externalLinkResult.getTitle());
            } else {
                vh.linkTitle_campaign.setText("");
            }
            // The preview is shown when there is a thumbnail or a title; only the thumbnail's
            // presence decides whether an image load starts.
            if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl()) || MyUtility.isValidString(externalLinkResult.getTitle())) {
                vh.linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                    // Picasso fits and center-crops the image into the preview. The callback shows
                    // the image on success, or hides it and shows the placeholder when loading
                    // fails.
                    picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).fit().centerCrop().into(vh.linkImagePreview_campaign, new Callback() {
                        @Override
                        public void onSuccess() {
                            vh.linkImagePreview_campaign.setVisibility(View.VISIBLE);
                            vh.placeholderlinkPreview_campaign.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError(Exception e) {
                            vh.linkImagePreview_campaign.setVisibility(View.GONE);
                            vh.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);

                        }
                    });
                } else {
                    // Cancels any load still pending from an earlier binding of this holder, so a
                    // late result cannot put another campaign's image into this card.
                    picasso.cancelRequest(vh.linkImagePreview_campaign);
                    vh.linkImagePreview_campaign.setVisibility(View.GONE);
                    vh.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            } else {
                // With neither thumbnail nor title, the link URL itself is passed through thumpUrl
                // and tried as the preview image, with the same image and placeholder switch on
                // success and failure.
                if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                    if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                        picasso.load(MyUtility.thumpUrl(externalLinkResult.getUrl())).fit().centerCrop().into(vh.linkImagePreview_campaign, new Callback() {
                            @Override
                            public void onSuccess() {
                                vh.linkImagePreview_campaign.setVisibility(View.VISIBLE);
                                vh.placeholderlinkPreview_campaign.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Exception e) {
                                vh.linkImagePreview_campaign.setVisibility(View.GONE);
                                vh.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);

                            }
                        });
                    } else {
                        vh.linkImagePreview_campaign.setVisibility(View.GONE);
                        vh.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                    }
                } else {
                    picasso.cancelRequest(vh.linkImagePreview_campaign);
                    vh.linkImagePreview_campaign.setVisibility(View.GONE);
                    vh.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // No embedded link: any pending image load is cancelled, the link preview is hidden
            // and the no-image panel is shown.
            picasso.cancelRequest(vh.linkImagePreview_campaign);
            vh.linkLayoutCampaignParent.setVisibility(View.GONE);
            vh.noImageCampaignParent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than CONTENT, including the -1 error type, gets the progress layout.
        switch (viewType) {
            case CONTENT: {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_campaign_item, parent, false);
                return new SocialCampaignViewHolder(layoutView);
            }
            case PROGRESS: {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
                return new ProgressViewHolder(layoutView);
            }
            default: {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
                return new ProgressViewHolder(layoutView);
            }
        }
    }

    /**
     * Holds the card's views and applies brand-color styling once at creation, so binding only has
     * to change content and visibility; it also handles share and menu taps.
     */
    public class SocialCampaignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View containerView;
        RelativeLayout parentLayout;
        View bottomlines;
        ImageView hasSharedlinkedin, hasSharedTwitter, hasSharedFacebook;
        ImageView campaignPlacehoder;
        ImageView menu_campaign;
        TextView campaign_description,shareCampaignButton;
        View linkedin_layout,twitter_layout,facebook_layout;
        TextView linkUrl_campaign, linkTitle_campaign;
        ImageView linkImagePreview_campaign;
        View placeholderlinkPreview_campaign, linkLayoutCampaignParent, noImageCampaignParent;

        public SocialCampaignViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
            parentLayout = containerView.findViewById(R.id.parentLayout);
            bottomlines = containerView.findViewById(R.id.bottomlines);
            twitter_layout = containerView.findViewById(R.id.twitter_layout);
            facebook_layout = containerView.findViewById(R.id.facebook_layout);
            linkedin_layout = containerView.findViewById(R.id.linkedin_layout);
            hasSharedlinkedin = containerView.findViewById(R.id.hasSharedlinkedin);
            hasSharedTwitter = containerView.findViewById(R.id.hasSharedTwitter);
            hasSharedFacebook = containerView.findViewById(R.id.hasSharedFacebook);
            campaignPlacehoder = containerView.findViewById(R.id.campaignPlacehoder);
            menu_campaign = containerView.findViewById(R.id.menu_campaign);
            campaign_description = containerView.findViewById(R.id.campaign_description);
            shareCampaignButton = containerView.findViewById(R.id.shareCampaignButton);
            linkUrl_campaign = containerView.findViewById(R.id.linkUrl_campaign);
            linkTitle_campaign = containerView.findViewById(R.id.linkTitle_campaign);
            linkImagePreview_campaign = (RoundedImageView) containerView.findViewById(R.id.linkImagePreview_campaign);
            placeholderlinkPreview_campaign = (RelativeLayout) containerView.findViewById(R.id.placeholderlinkPreview_campaign);
            linkLayoutCampaignParent = (LinearLayout) containerView.findViewById(R.id.linkLayout_campaign_parent);
            noImageCampaignParent = (LinearLayout) containerView.findViewById(R.id.noImageCampaignParent);

            menu_campaign.setOnClickListener(this);
            shareCampaignButton.setOnClickListener(this);


            // Outlined share button: a stroke of 1dp and corners of 4dp, both converted to pixels,
            // in the brand color. The variable dimension16 holds the pixels for 4dp, and the eight
            // radii are x and y pairs for the four corners.
            GradientDrawable shape = new GradientDrawable();
            shape.setGradientType(GradientDrawable.RECTANGLE);
            int brandColor = SharedPreferencesManager.getBrandColor();
            int stroke = MyUtility.convertDpToPixel(1f, context);
            shape.setStroke(stroke, brandColor);
            int dimension16 = MyUtility.convertDpToPixel(4f, context);
            shape.setCornerRadii(new float[]{dimension16, dimension16, dimension16, dimension16, dimension16, dimension16, dimension16, dimension16});
            shape.setShape(GradientDrawable.RECTANGLE);
            shareCampaignButton.setBackground(shape);
            shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());

            // Same outline and corners as the share button, but filled with the brand color, used
            // as the background of the no-image panel.
            GradientDrawable shape2 = new GradientDrawable();
            shape2.setGradientType(GradientDrawable.RECTANGLE);
            int brandColor2 = SharedPreferencesManager.getBrandColor();
            int stroke2 = MyUtility.convertDpToPixel(1f, context);
            shape2.setStroke(stroke2, brandColor2);
            shape2.setCornerRadii(new float[]{dimension16, dimension16, dimension16, dimension16, dimension16, dimension16, dimension16, dimension16});
            shape2.setShape(GradientDrawable.RECTANGLE);
            shape2.setColor(SharedPreferencesManager.getBrandColor());
            noImageCampaignParent.setBackground(shape2);


            // One tinted Drawable instance is set on all three check marks. SRC_ATOP paints the
            // brand color only where the icon has pixels, keeping its shape.
            Drawable shape3 = context.getDrawable(R.drawable.check_social);
            shape3.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
            hasSharedTwitter.setBackground(shape3);
            hasSharedFacebook.setBackground(shape3);
            hasSharedlinkedin.setBackground(shape3);



            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);
            MyUtility.darkModeImagePlaceholder(context, menu_campaign, R.drawable.more_dots);

            // On API 29 and above the tint uses BlendModeColorFilter; older releases take the
            // PorterDuff overload. Both paint the icon with the stickwhite color.
            Drawable bigCampaign = context.getDrawable(R.drawable.socialcampaign_big);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bigCampaign.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
            } else bigCampaign.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            campaignPlacehoder.setBackground(bigCampaign);
      }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.shareCampaignButton) {
                // getPosition is read when the tap happens, so the fragment gets the campaign now
                // at this card's position.
                socialCampaignFragment.shareClicked(getPosition(), listSocialCampaign.get(getPosition()));
            } else if (id == R.id.menu_campaign) {
                // Tablets show an action balloon anchored to the menu view; other devices use the
                // dialog action sheet.
                if (MyUtility.isTablet()) {
                    // Scrolls to this card when the layout manager reports it partly visible,
                    // before the balloon is attached to it.
                    if (layoutManager.isViewPartiallyVisible(containerView, false, true)) {
                        layoutManager.scrollToPosition(getPosition());
                    }
                    // Moderation actions are offered to system admins and app managers.
                    boolean viewModeration = (SharedPreferencesManager.getIsSysAdmin() || SharedPreferencesManager.getIsAppManager());
                    // The next card's view is null when it is not laid out, for example when this
                    // card is the last one on screen.
                    View secondItem = layoutManager.findViewByPosition(getAdapterPosition() + 1);
                    // For moderators the next card is also scrolled to when it is partly visible,
                    // which leaves room below this card for the larger balloon.
                    if (viewModeration && secondItem != null && layoutManager.isViewPartiallyVisible(secondItem, false, true)) {
                        layoutManager.scrollToPosition(getPosition() + 1);
                    }
                    // The sheet gets true when no next card view exists, telling it this card has
                    // nothing laid out below it.
                    boolean secoundItem = (secondItem != null);
                    BalloonUtils utils = new BalloonUtils();
                    utils.socialCampaignActionsSheet(context, listSocialCampaign.get(getPosition()), lifecycleOwner, v, transparentView, !secoundItem, viewModeration);
                } else
                    dialogUtil.socialCampaignActionsSheet(context, listSocialCampaign.get(getPosition()));
            }
        }
    }
}
