/*
 * Binds a list of Campaign items into a RecyclerView. A null entry in the list becomes a
 * progress-spinner row, and any other entry becomes a campaign card. On every bind each card's
 * message, per-network share markers and optional link preview are set to shown or hidden, because
 * recycled holders keep whatever state the previous item left. Taps are handed outward: the share
 * button goes to the owning SocialCampaignFragment, and the menu icon opens a balloon sheet on
 * tablets or a DialogUtil sheet on phones. The list is held by reference, so counts and binds read
 * whatever the caller has put in it.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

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
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Campaign;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview;
import com.oblalin.aurora.sfcore.utils.BalloonUtils;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.net.URL;
import java.util.List;
import com.oblalin.aurora.zeus.network.PicassoUtility;

public class SocialCampaignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * CONTENT and PROGRESS are the view types that getItemViewType returns and that
     * onCreateViewHolder and onBindViewHolder switch on. The error value -1 from getItemViewType
     * matches neither, so it falls to the default branch when views are created.
     */
    private final int CONTENT = 0;
    private final int PROGRESS = 1;
    Context context;
    /**
     * Kept as the caller's list, not a copy. A null list is tolerated by getItemCount and
     * getItemViewType, but the bind and click paths index into it without a null check.
     */
    private final List<Campaign> listSocialCampaign;
    DialogUtil dialogUtil;
    SocialCampaignFragment socialCampaignFragment;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Used only on tablets, to scroll the tapped card and the row after it before the balloon
     * sheet opens. transparentView is handed to BalloonUtils unchanged.
     */
    RecyclerView.LayoutManager layoutManager;
    View transparentView;
    /**
     * One Picasso instance for all these adapters, downloading through the OkHttp client from
     * MyUtility.imageClient(), shared by every row this adapter binds.
     */
    Picasso picasso;

    /**
     * Only stores its arguments and takes the Picasso instance from PicassoUtility. It does no
     * binding, so nothing is read from the list here.
     */
    public SocialCampaignAdapter(SocialCampaignFragment socialCampaignFragment, List<Campaign> listSocialCampaign, Context context, LifecycleOwner lifecycleOwner, RecyclerView.LayoutManager layoutManager, View transparentView) {
        picasso = PicassoUtility.getPicasso();
        this.listSocialCampaign = listSocialCampaign;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.socialCampaignFragment = socialCampaignFragment;
        this.layoutManager = layoutManager;
        this.transparentView = transparentView;
        dialogUtil = new DialogUtil();

    }

    /**
     * Looks up every child view once and applies the brand-colour styling in its constructor. A
     * brand colour read from SharedPreferencesManager therefore reaches only holders created after
     * it was saved; holders already in the pool keep their old colours.
     */
    public class SocialCampaignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View containerView;
        RelativeLayout parentLayout;
        View bottomlines, twitter_layout, facebook_layout, linkedin_layout;
        ImageView hasSharedlinkedin, hasSharedTwitter, hasSharedFacebook, campaignPlacehoder;
        ImageView menu_campaign;
        TextView campaign_description;
        TextView shareCampaignButton;
        TextView linkUrl_campaign, linkTitle_campaign;
        ImageView linkImagePreview_campaign;
        View placeholderlinkPreview_campaign;
        View linkLayoutCampaignParent, noImageCampaignParent;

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
            // These casts throw ClassCastException at holder creation if the layout ever declares
            // a different widget type for these ids.
            linkImagePreview_campaign = (RoundedImageView) containerView.findViewById(R.id.linkImagePreview_campaign);
            placeholderlinkPreview_campaign = (RelativeLayout) containerView.findViewById(R.id.placeholderlinkPreview_campaign);
            linkLayoutCampaignParent = (LinearLayout) containerView.findViewById(R.id.linkLayout_campaign_parent);
            noImageCampaignParent = (LinearLayout) containerView.findViewById(R.id.noImageCampaignParent);

            // Both listeners point at this holder, and onClick tells the two views apart by id.
            menu_campaign.setOnClickListener(this);
            shareCampaignButton.setOnClickListener(this);

            // Builds the outlined share button: a 1dp brand-coloured stroke with 4dp corners.
            // setCornerRadii takes an x and a y radius for each of the four corners, which is why
            // the array holds eight values.
            GradientDrawable shape = new GradientDrawable();
            shape.setGradientType(GradientDrawable.RECTANGLE);
            shape.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor());

            int radius = MyUtility.convertDpToPixel(4f, context);
            shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            shape.setShape(GradientDrawable.RECTANGLE);
            shareCampaignButton.setBackground(shape);
            shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());

            // Same outline and corners as the share button, but filled with the brand colour. It
            // becomes the background of the block shown when a campaign has no link preview.
            GradientDrawable shapeInSync = new GradientDrawable();
            shapeInSync.setGradientType(GradientDrawable.RECTANGLE);
            shapeInSync.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor());
            shapeInSync.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            shapeInSync.setShape(GradientDrawable.RECTANGLE);
            shapeInSync.setColor(SharedPreferencesManager.getBrandColor());

            noImageCampaignParent.setBackground(shapeInSync);
            // One Drawable instance is set as the background of all three shared markers, so any
            // later change to its filter or bounds shows on all of them at once.
            Drawable checkIcon = context.getDrawable(R.drawable.check_social);
            checkIcon.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
            hasSharedTwitter.setBackground(checkIcon);
            hasSharedFacebook.setBackground(checkIcon);
            hasSharedlinkedin.setBackground(checkIcon);


            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);
            MyUtility.darkModeImagePlaceholder(context, menu_campaign, R.drawable.more_dots);
            Drawable campaignPlaceholder = context.getDrawable(R.drawable.socialcampaign_big);
            // BlendModeColorFilter exists only from API 29, so older releases tint the placeholder
            // through the PorterDuff overload; both paths use SRC_ATOP with the same colour.
            if (Build.VERSION.SDK_INT >= 29) {
                campaignPlaceholder.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
            } else {
                campaignPlaceholder.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            }
            campaignPlacehoder.setBackground(campaignPlaceholder);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.shareCampaignButton:
                    // The position is read at click time, so it names the row where the holder
                    // sits now. That same index is used to fetch the campaign handed to the
                    // fragment.
                    socialCampaignFragment.shareClicked(getPosition(), listSocialCampaign.get(getPosition()));
                    break;
                case R.id.menu_campaign:
                    if (MyUtility.isTablet()) {
                        ///------tablet
                        if (layoutManager.isViewPartiallyVisible(containerView, false, true)) {
                            layoutManager.scrollToPosition(getPosition());
                        }

                        // Admin status is passed to the balloon sheet and also decides whether the
                        // list scrolls to the row below the card.
                        boolean isAdminOrSysAdmin = SharedPreferencesManager.getIsSysAdmin() || SharedPreferencesManager.getIsAppManager();

                        // Looks up the view of the next adapter position. It is null whenever that
                        // row is not currently laid out, which is always the case for the final
                        // item.
                        View view1 = layoutManager.findViewByPosition(getAdapterPosition() + 1);
                        if (isAdminOrSysAdmin && view1 != null && layoutManager.isViewPartiallyVisible(view1, false, true)) {
                            layoutManager.scrollToPosition(getPosition() + 1);
                        }

                        // True whenever the next row has no laid-out view. That covers the real
                        // last item and also a following row that is simply off screen.
                        boolean isLastPost = (view1 == null);
                        BalloonUtils balloonUtils = new BalloonUtils();
                        balloonUtils.socialCampaignActionsSheet(context, listSocialCampaign.get(getPosition()), lifecycleOwner, view, transparentView, isLastPost, isAdminOrSysAdmin);
                    } else {
                        //-----mobile------
                        dialogUtil.socialCampaignActionsSheet(context, listSocialCampaign.get(getPosition()));
                    }
                    break;

            }

        }

    }


    /**
     * Fills one card from a campaign: the message, the three network blocks and the link preview.
     * Each branch sets visibility explicitly in both directions, so a reused holder never keeps
     * views shown for the previous campaign.
     */
    private void externaLinkPreviewCampaign(SocialCampaignViewHolder vh, Campaign listSocialCampaign) {
        if (MyUtility.isValidString(listSocialCampaign.getMessage())) {
            vh.campaign_description.setText(listSocialCampaign.getMessage());
            vh.campaign_description.setVisibility(View.VISIBLE);
        } else {
            vh.campaign_description.setVisibility(View.GONE);
        }

        // A null networks object hides all three blocks and their markers. For a non-null network,
        // its block is shown, and its check marker appears only when isHasShared is true.
        if (listSocialCampaign.getNetworks() != null) {
            if (listSocialCampaign.getNetworks().getFacebook() != null) {
                vh.facebook_layout.setVisibility(View.VISIBLE);
                if (listSocialCampaign.getNetworks().getFacebook().isHasShared()) {
                    vh.hasSharedFacebook.setVisibility(View.VISIBLE);
                } else {
                    vh.hasSharedFacebook.setVisibility(View.GONE);
                }
            } else {
                vh.facebook_layout.setVisibility(View.GONE);
            }
            if (listSocialCampaign.getNetworks().getTwitter() != null) {
                vh.twitter_layout.setVisibility(View.VISIBLE);
                if (listSocialCampaign.getNetworks().getTwitter().isHasShared()) {
                    vh.hasSharedTwitter.setVisibility(View.VISIBLE);
                } else {
                    vh.hasSharedTwitter.setVisibility(View.GONE);
                }
            } else {
                vh.twitter_layout.setVisibility(View.GONE);
            }
            if (listSocialCampaign.getNetworks().getLinkedin() != null) {
                vh.linkedin_layout.setVisibility(View.VISIBLE);
                if (listSocialCampaign.getNetworks().getLinkedin().isHasShared()) {
                    vh.hasSharedlinkedin.setVisibility(View.VISIBLE);
                } else {
                    vh.hasSharedlinkedin.setVisibility(View.GONE);
                }
            } else {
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
        // The preview needs a non-null URL. Without one, the else branch shows the no-image block
        // and cancels any pending Picasso load on the preview ImageView, so a late image from an
        // earlier item is not dropped into this row.
        UrlPreview urlPreview = listSocialCampaign.getUrlPreview();
        if (urlPreview != null && urlPreview.getUrl() != null) {
            try {
                vh.noImageCampaignParent.setVisibility(View.GONE);
                vh.linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                vh.linkUrl_campaign.setText(new URL(urlPreview.getUrl()).getHost().replaceFirst("(?i)^www\\.", ""));
                // The full URL is kept in the tag for the browser branch of the click listener
                // below. After a parse failure that tag is the empty string.
                vh.linkLayoutCampaignParent.setTag(urlPreview.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                vh.linkUrl_campaign.setText("");
                vh.linkLayoutCampaignParent.setTag("");
            }
            // A new listener replaces the old one on every bind and captures this bind's
            // urlPreview. Previews whose type is "video" open LinkVideosViewActivity with the
            // thumbnail as "imageUrl"; every other type is sent to the browser with the tagged
            // URL.
            vh.linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (urlPreview != null) {
                        if (urlPreview.getType() != null && urlPreview.getType().equalsIgnoreCase("video")) {
                            String imageUrl = "";
                            if (MyUtility.isValidString(urlPreview.getThumbnail_url())) {
                                imageUrl = urlPreview.getThumbnail_url();
                            }
                            // Video cases are tried in this order. First, a youtube.com address
                            // that isYoutubeListUrl accepts is converted by getYoutubeListURL.
                            // Next, non-empty html has its iframe source parsed out. Next, one
                            // specific provider name opens the activity with no "url" extra.
                            // Otherwise the raw URL is passed.
                            if (MyUtility.isValidString(urlPreview.getUrl()) && urlPreview.getUrl().contains("youtube.com") &&
                                    MyUtility.isYoutubeListUrl(urlPreview.getUrl())) {
                                context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("imageUrl", imageUrl).putExtra("url", MyUtility.getYoutubeListURL(urlPreview.getUrl())));
                            } else if (MyUtility.isValidString(urlPreview.getHtml())) {
                                context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("imageUrl", imageUrl).putExtra("url", MyUtility.parseVideoUrlFromIframe(urlPreview.getHtml())));
                            } else if ("vbrick".equalsIgnoreCase(urlPreview.getProvider_name())) {
                                context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("imageUrl", imageUrl));
                            } else {
                                context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("imageUrl", imageUrl).putExtra("url", urlPreview.getUrl()));
                            }

                        } else {
                            MyUtility.sendToBroswer(vh.linkLayoutCampaignParent.getTag().toString(), context);
                        }

                    }

                }
            });
            // The title is cleared rather than left alone when missing, so a recycled card cannot
            // show the previous campaign's title.
            if (MyUtility.isValidString(urlPreview.getTitle())) {
                vh.linkTitle_campaign.setText(urlPreview.getTitle());
            } else {
                vh.linkTitle_campaign.setText("");
            }

            // The preview panel stays visible if there is a thumbnail or a title. With a
            // thumbnail, the image is loaded through thumpUrl with fit and centerCrop to match the
            // view's size, and the callbacks swap between the image and the placeholder depending
            // on whether the load succeeded.
            if (MyUtility.isValidString(urlPreview.getThumbnail_url()) || MyUtility.isValidString(urlPreview.getTitle())) {
                vh.linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                if (MyUtility.isValidString(urlPreview.getThumbnail_url())) {


                    picasso.load(MyUtility.thumpUrl(urlPreview.getThumbnail_url())).fit().centerCrop().into(vh.linkImagePreview_campaign, new Callback() {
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
                    // Cancelling stops a load started by an earlier bind of this holder from
                    // overwriting the placeholder shown here.
                    picasso.cancelRequest(vh.linkImagePreview_campaign);
                    vh.linkImagePreview_campaign.setVisibility(View.GONE);
                    vh.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            } else {
                // When there is neither a thumbnail nor a title, the image is loaded from thumpUrl
                // applied to the link URL itself. The panel stays visible from the try block
                // above.
                if (MyUtility.isValidString(urlPreview.getUrl())) {
                    if (MyUtility.isValidString(urlPreview.getUrl())) {

                        picasso.load(MyUtility.thumpUrl(urlPreview.getUrl())).fit().centerCrop().into(vh.linkImagePreview_campaign, new Callback() {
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
            picasso.cancelRequest(vh.linkImagePreview_campaign);
            vh.linkLayoutCampaignParent.setVisibility(View.GONE);
            vh.noImageCampaignParent.setVisibility(View.VISIBLE);
        }


    }


    /**
     * The divider line is hidden only on the first row, so the list does not start with a rule. A
     * null entry is skipped here, but getItemViewType types null entries as PROGRESS, so they
     * never reach this method through the CONTENT branch.
     */
    private void socialCampaignData(SocialCampaignViewHolder socialCampaignViewHolder, int position) {
        Campaign socialCampaign = listSocialCampaign.get(position);

        if (socialCampaign != null) {


            if (position == 0) {
                socialCampaignViewHolder.bottomlines.setVisibility(View.GONE);
            } else {
                socialCampaignViewHolder.bottomlines.setVisibility(View.VISIBLE);
            }

            externaLinkPreviewCampaign(socialCampaignViewHolder, socialCampaign);

        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView simply shows no rows.
        if (listSocialCampaign != null) {
            return listSocialCampaign.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null entry gives CONTENT, and a null entry, an empty list or a null list gives
        // PROGRESS. For example, [c1, c2, null] yields 0, 0, 1, so a trailing null acts as the
        // loading footer. An out-of-range position throws; it is logged, and the method returns
        // -1.
        try {
            if (listSocialCampaign != null) {
                if (listSocialCampaign.size() > 0) {
                    if (listSocialCampaign.get(position) != null)
                        return CONTENT;
                    else
                        return PROGRESS;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
            return -1;
        }
        return PROGRESS;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Switches on the holder's own type, which was fixed when it was created, so each cast
        // matches the class built in onCreateViewHolder. A holder of type -1 falls through both
        // cases and is left as it is.
        switch (viewHolder.getItemViewType()) {
            case CONTENT:
                socialCampaignData((SocialCampaignViewHolder) viewHolder, position);
                break;
            case PROGRESS:
                // The spinner appears only while a connection is reported. Offline, it is hidden,
                // and the footer row stays in the list but is empty.
                if (MyUtility.isConnected()) {
                    ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setIndeterminate(true);
                } else {
                    ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case CONTENT:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.campaign_item, parent, false);
                return new SocialCampaignViewHolder(view1);
            case PROGRESS:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
                return new ProgressViewHolder(view);
            // Any other type, including the -1 that getItemViewType returns on error, still gets a
            // progress row, so creating a holder never fails for an unexpected type.
            default:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
                return new ProgressViewHolder(view2);
        }
    }


}
