package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;

import java.net.URL;
import java.util.Date;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    private final Display display;
    private final List<ListOfItem> listLatest;
    FeedListener parentfragment;
    RequestManager glideManager;
    Picasso picasso;
    private Context context;
    FeedListingTypes feedComingFrom;

    /**
     * Binds the link preview for the item at position, which must be a valid index into
     * listLatest. If the item has no ExternalLink yet, the preview is hidden and parentfragment is
     * asked to fetch one for feedLink.
     */
    private void externaLinkPreview(final Feed_ViewHolderType_Event VH, final int position, final String feedLink) {
        if (listLatest.get(position).getExternalLink() != null) {
            final ExternalLink externalLinkResult = listLatest.get(position).getExternalLink();
            if (externalLinkResult != null) {
                // The type is matched case-insensitively, and only "UNSUPPORTED" hides the
                // preview. A missing or empty type falls through and the preview is shown.
                if (MyUtility.isValidString(externalLinkResult.getType()) && externalLinkResult.getType().equalsIgnoreCase("UNSUPPORTED")) {
                    VH.externalLinkView.setVisibility(View.GONE);
                } else {
                    VH.externalLinkView.setVisibility(View.VISIBLE);
                    try {
                        // A malformed URL throws here. It is logged, the host text is not updated,
                        // and the rest of the setup still runs.
                        URL url = new URL((externalLinkResult.getUrl()));
                        String host = url.getHost();
                        String host2 = host.replaceAll("WWW.", "");
                        VH.linkUrl.setText(host2);
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();
                    }
                    // The click handler reads this tag when the view is clicked, so non-video
                    // links open whatever URL is tagged at that moment.
                    VH.linkUrl.setTag(externalLinkResult.getUrl());
                    VH.externalLinkView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Video routing order: Microsoft Stream domains first, then Panopto
                            // (provider name matched case-insensitively) in the browser, and
                            // everything else in the in-app video screen.
                            if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                                if (MyUtility.isDomainNameMSStream(externalLinkResult.getUrl())) {
                                    MyUtility.openMSStreamVideo(externalLinkResult.getUrl(), context);
                                } else if (MyUtility.isValidString(externalLinkResult.getProviderName()) && externalLinkResult.getProviderName().equalsIgnoreCase("Panopto")) {
                                    MyUtility.openLinkInBrowser(externalLinkResult.getUrl(), context);
                                } else {
                                    MyUtility.sendToVideoActivity(externalLinkResult, context, feedComingFrom);
                                }
                            } else {
                                MyUtility.sendToBroswer(VH.linkUrl.getTag().toString(), context);
                            }
                        }
                    });
                    if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                        VH.linkTitle.setText(externalLinkResult.getTitle());
                        VH.linearlayouttitleurl.setVisibility(View.VISIBLE);
                    } else {
                        VH.linearlayouttitleurl.setVisibility(View.GONE);
                    }
                    // With neither a thumbnail nor a title, a video gets the placeholder. Any
                    // other link tries to load its own URL as an image in the single-image layout.
                    if (!MyUtility.isValidString(externalLinkResult.getThumbnailUrl()) && !MyUtility.isValidString(externalLinkResult.getTitle())) {
                        if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                            VH.linkImagePreview.setVisibility(View.GONE);
                            VH.placeholderlinkPreview.setVisibility(View.VISIBLE);
                            VH.videoplay_button.setVisibility(View.GONE);
                            showVideoPlayButton(externalLinkResult, VH, false);
                        } else if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                            VH.completeLinkLayout.setVisibility(View.GONE);
                            VH.singleImageLayout.setVisibility(View.VISIBLE);
                            Point size = new Point();
                            display.getSize(size);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            display.getMetrics(displayMetrics);
                            final int densityDpi = displayMetrics.densityDpi;
                            // Glide loads an image derived from the link URL itself, because there
                            // is no thumbnail URL in this branch.
                            glideManager
                                    .load(MyUtility.thumpUrl(externalLinkResult.getUrl()))
                                    .centerCrop()
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            VH.completeLinkLayout.setVisibility(View.GONE);
                                            VH.singleImageLayout.setVisibility(View.GONE);
                                            showVideoPlayButton(externalLinkResult, VH, false);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            VH.linkImagePreviewImage.setVisibility(View.VISIBLE);
                                            VH.placeholderlinkPreview.setVisibility(View.GONE);
                                            showVideoPlayButton(externalLinkResult, VH, false);
                                            return false;
                                        }
                                    })
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                            // Width and height are captured as finals so the
                                            // posted Runnable can use them after this callback
                                            // returns.
                                            final int imageWidth = drawable.getMinimumWidth();
                                            final int imageHeight = drawable.getMinimumHeight();
                                            // Resizing is posted to the view's queue so it runs
                                            // after the current pass. The bitmap set just below is
                                            // therefore applied before the size changes.
                                            VH.linkImagePreviewImage.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Small images keep their own size, larger ones fill the layout with margins
                                                    if (imageWidth < densityDpi) {
                                                        // The drawable's pixel width is compared with the
                                                        // screen's densityDpi and then passed on as a dp
                                                        // value. For example, at 480 dpi a 300-wide image
                                                        // keeps its own proportions. A 600-wide image takes
                                                        // the else branch and fills the layout.
                                                        VH.linkImagePreviewImage.getLayoutParams().width = MyUtility.convertDpToPixel(imageWidth, context);
                                                        VH.linkImagePreviewImage.getLayoutParams().height = MyUtility.convertDpToPixel(imageHeight, context);
                                                    } else {
                                                        // Large images match the parent, with 10dp left,
                                                        // right and top margins and no bottom margin.
                                                        RelativeLayout.LayoutParams relativeLayoutSingleImageLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                        relativeLayoutSingleImageLayout.leftMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                        relativeLayoutSingleImageLayout.rightMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                        relativeLayoutSingleImageLayout.topMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                        VH.linkImagePreviewImage.setLayoutParams(relativeLayoutSingleImageLayout);
                                                    }
                                                    VH.linkImagePreviewImage.requestLayout();
                                                    showVideoPlayButton(externalLinkResult, VH, false);
                                                }
                                            });
                                            // This runs right away, before the posted resize. The
                                            // image is set first and resized afterwards.
                                            MyUtility.drawableToBitmap(drawable, VH.linkImagePreviewImage);
                                        }
                                    });
                        }
                        // This runs synchronously for every no-thumbnail, no-title case. The load
                        // callbacks call it again when loading finishes.
                        showVideoPlayButton(externalLinkResult, VH, false);
                    } else {
                        VH.completeLinkLayout.setVisibility(View.VISIBLE);
                        VH.singleImageLayout.setVisibility(View.GONE);
                        if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                            // The play button is passed true only after the thumbnail has loaded.
                            // On error or a missing thumbnail it gets false and the placeholder is
                            // shown.
                            picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).into(VH.linkImagePreview, new Callback() {
                                @Override
                                public void onSuccess() {
                                    VH.linkImagePreview.setVisibility(View.VISIBLE);
                                    VH.placeholderlinkPreview.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, VH, true);
                                }

                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    VH.linkImagePreview.setVisibility(View.GONE);
                                    VH.placeholderlinkPreview.setVisibility(View.VISIBLE);
                                    showVideoPlayButton(externalLinkResult, VH, false);
                                }
                            });
                        } else {
                            VH.linkImagePreview.setVisibility(View.GONE);
                            VH.placeholderlinkPreview.setVisibility(View.VISIBLE);
                            showVideoPlayButton(externalLinkResult, VH, false);
                        }

                    }
                }
            }
        } else {
            // No preview yet: request it, tagged with a unique id
            VH.externalLinkView.setVisibility(View.GONE);
            // The current time in milliseconds is the id. The same value is stored on the item and
            // passed with the request.
            String linkUniqueId = "" + new Date().getTime();
            listLatest.get(position).setExternalLinkUniqueId("" + linkUniqueId);
            parentfragment.externalLinkApi(position, feedLink, linkUniqueId);
            // This keeps the tag pointing at this item's link rather than a URL left over from a
            // recycled holder.
            VH.linkUrl.setTag(feedLink);
        }
    }

    /**
     * Binds a campaign item. item.getCampaign() is dereferenced directly, so a campaign must be
     * present. The share button shows only when employee advocacy is enabled and the campaign is
     * active.
     */
    private void externaLinkPreviewCampaign(final Feed_ViewHolderType_Event VH, ListOfItem item) {
        Campaign campaign = item.getCampaign();
        if(SharedPreferencesManager.getIsEmployeeAdvocacyEnabled()){
            if(campaign.getIsActive()){
                VH.shareCampaignButton.setVisibility(View.VISIBLE);
            }else{
                VH.shareCampaignButton.setVisibility(View.GONE);
            }
        }else{
            VH.shareCampaignButton.setVisibility(View.GONE);
        }
        final ExternalLink externalLinkResult = campaign.getOembed();
        //Facebook, Twitter, Linkedin Logic
        if(campaign.getNetworks()!=null){
            if(campaign.getNetworks().getFacebook()!=null){
                VH.facebook_layout.setVisibility(View.VISIBLE);
                if(campaign.getNetworks().getFacebook().isHasShared()){
                    VH.hasSharedFacebook.setVisibility(View.VISIBLE);
                }else{
                    VH.hasSharedFacebook.setVisibility(View.GONE);
                }
            }else{
                VH.facebook_layout.setVisibility(View.GONE);
            }

            if(campaign.getNetworks().getTwitter()!=null){
                VH.twitter_layout.setVisibility(View.VISIBLE);
                if(campaign.getNetworks().getTwitter().isHasShared()){
                    VH.hasSharedTwitter.setVisibility(View.VISIBLE);
                }else{
                    VH.hasSharedTwitter.setVisibility(View.GONE);
                }
            }else{
                VH.twitter_layout.setVisibility(View.GONE);
            }

            if(campaign.getNetworks().getLinkedin()!=null){
                VH.linkedin_layout.setVisibility(View.VISIBLE);
                if(campaign.getNetworks().getLinkedin().isHasShared()){
                    VH.hasSharedlinkedin.setVisibility(View.VISIBLE);
                }else{
                    VH.hasSharedlinkedin.setVisibility(View.GONE);
                }
            }else{
                VH.linkedin_layout.setVisibility(View.GONE);
            }
        }

        // The oembed data decides the layout. Without it, only the no-image layout is shown.
        if (externalLinkResult != null) {
            try {
                VH.noImageCampaignParent.setVisibility(View.GONE);
                VH.linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                // The host text and tag come from the campaign URL, not the oembed URL. If parsing
                // fails, both are set to empty strings, so the click handler then receives "".
                URL url = new URL((campaign.getUrl()));
                String host = url.getHost();
                String host2 = host.replaceAll("WWW.", "");
                VH.linkUrl_campaign.setText(host2);
                VH.linkLayoutCampaignParent.setTag(campaign.getUrl());

            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                VH.linkUrl_campaign.setText("");
                VH.linkLayoutCampaignParent.setTag("");
            }
            VH.linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                        // The Microsoft Stream check and launch use the tagged campaign URL. The
                        // Panopto and in-app video paths use the oembed data instead.
                        if (MyUtility.isDomainNameMSStream(VH.linkLayoutCampaignParent.getTag().toString())) {
                            MyUtility.openMSStreamVideo(VH.linkLayoutCampaignParent.getTag().toString(), context);
                        } else if (MyUtility.isValidString(externalLinkResult.getProviderName()) && externalLinkResult.getProviderName().equalsIgnoreCase("Panopto")) {
                            MyUtility.openLinkInBrowser(externalLinkResult.getUrl(), context);
                        } else {
                            MyUtility.sendToVideoActivity(externalLinkResult, context, feedComingFrom);
                        }
                    } else {
                        MyUtility.sendToBroswer(VH.linkLayoutCampaignParent.getTag().toString(), context);
                    }
                }
            });

            if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                VH.linkTitle_campaign.setText(externalLinkResult.getTitle());
            } else {
                // The title is cleared explicitly so a recycled holder does not keep another
                // campaign's title.
                VH.linkTitle_campaign.setText("");
            }

            if (!MyUtility.isValidString(externalLinkResult.getThumbnailUrl()) && !MyUtility.isValidString(externalLinkResult.getTitle())) {
                if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                    if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                        picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).into(VH.linkImagePreview_campaign, new Callback() {
                            @Override
                            public void onSuccess() {
                                VH.linkImagePreview_campaign.setVisibility(View.VISIBLE);
                                VH.placeholderlinkPreview_campaign.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                VH.linkImagePreview_campaign.setVisibility(View.GONE);
                                VH.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        VH.linkImagePreview_campaign.setVisibility(View.GONE);
                        VH.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A thumbnail is loaded into the campaign image. On failure, or with no thumbnail
                // URL, the placeholder is shown in its place.
                if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                    picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).into(VH.linkImagePreview_campaign, new Callback() {
                        @Override
                        public void onSuccess() {
                            VH.linkImagePreview_campaign.setVisibility(View.VISIBLE);
                            VH.placeholderlinkPreview_campaign.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError(Exception e) {
                            VH.linkImagePreview_campaign.setVisibility(View.GONE);
                            VH.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    VH.linkImagePreview_campaign.setVisibility(View.GONE);
                    VH.placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            }
        } else {
            VH.noImageCampaignParent.setVisibility(View.VISIBLE);
            VH.linkLayoutCampaignParent.setVisibility(View.GONE);
        }
    }

}
