package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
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
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.Networks;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;

import java.net.URL;
import java.util.Date;
import java.util.List;

/**
 * Feed list adapter; link and image previews are loaded using Picasso and Glide.
 */

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    // Listener
    FeedListener parentfragment;

    private Context context;

    RequestManager glideManager;
    //List items
    private final List<ListOfItem> listLatest;
    //Picasso
    Picasso picasso;
    private final Display display;

    FeedListingTypes feedComingFrom;

    /**
     * Binds the link preview for the item at position. If the item has no ExternalLink yet, the
     * preview is hidden and fetched through parentfragment instead. Visibility is set on every
     * branch because view holders are reused.
     */
    private void externaLinkPreview(final Feed_ViewHolderType_Event vh, final int position, String publicUri) {

        if (listLatest.get(position).getExternalLink() != null) {

            final ExternalLink externalLinkResult = listLatest.get(position).getExternalLink();
            if (externalLinkResult != null) {
                // An UNSUPPORTED type (in any letter case) hides the whole preview.
                if (MyUtility.isValidString(externalLinkResult.getType()) && externalLinkResult.getType().equalsIgnoreCase("UNSUPPORTED")) {
                    vh.externalLinkView.setVisibility(View.GONE);
                } else {

                    vh.externalLinkView.setVisibility(View.VISIBLE);
                    try {
                        URL aURL = new URL(externalLinkResult.getUrl());
                        String loadHost = aURL.getHost();
                        vh.linkUrl.setText(loadHost.replaceAll("WWW.", ""));
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();
                    }
                    // The non-video click branch reads the URL back from this tag when the click
                    // happens.
                    vh.linkUrl.setTag(externalLinkResult.getUrl());
                    vh.externalLinkView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                                if (MyUtility.isDomainNameMSStream(externalLinkResult.getUrl())) {
                                    MyUtility.openMSStreamVideo(externalLinkResult.getUrl(), context);
                                } else {
                                    // Panopto videos open in the browser. Other non-MS-Stream
                                    // videos go to the in-app video screen.
                                    if (MyUtility.isValidString(externalLinkResult.getProviderName()) && externalLinkResult.getProviderName().equalsIgnoreCase("Panopto")) {
                                        MyUtility.openLinkInBrowser(externalLinkResult.getUrl(), context);
                                    } else {
                                        MyUtility.sendToVideoActivity(externalLinkResult, context, feedComingFrom);
                                    }
                                }
                            } else {
                                MyUtility.sendToBroswer(vh.linkUrl.getTag().toString(), context);
                            }
                        }
                    });
                    if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                        vh.linkTitle.setText(externalLinkResult.getTitle());
                        vh.linearlayouttitleurl.setVisibility(View.VISIBLE);
                    } else {
                        vh.linearlayouttitleurl.setVisibility(View.GONE);
                    }

                    // Check image is there then load using glide/picasso and if anyissue using FallBack images
                    if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl()) || MyUtility.isValidString(externalLinkResult.getTitle())) {

                        vh.completeLinkLayout.setVisibility(View.VISIBLE);
                        vh.singleImageLayout.setVisibility(View.GONE);
                        if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                            picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).into(vh.linkImagePreview, new Callback() {
                                @Override
                                public void onSuccess() {
                                    vh.linkImagePreview.setVisibility(View.VISIBLE);
                                    vh.placeholderlinkPreview.setVisibility(View.GONE);
                                    // true is passed only after a thumbnail has actually loaded.
                                    // Every other path passes false.
                                    showVideoPlayButton(externalLinkResult, vh, true);
                                }

                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    vh.linkImagePreview.setVisibility(View.GONE);
                                    vh.placeholderlinkPreview.setVisibility(View.VISIBLE);
                                    showVideoPlayButton(externalLinkResult, vh, false);

                                }
                            });

                        } else {
                            vh.linkImagePreview.setVisibility(View.GONE);
                            vh.placeholderlinkPreview.setVisibility(View.VISIBLE);
                            showVideoPlayButton(externalLinkResult, vh, false);
                        }

                    }
                    // Without thumbnail and title
                    else {
                        // A video link with neither thumbnail nor title keeps the card layout's
                        // placeholder. Its URL is not loaded as an image.
                        if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                            vh.linkImagePreview.setVisibility(View.GONE);
                            vh.placeholderlinkPreview.setVisibility(View.VISIBLE);
                            vh.videoplay_button.setVisibility(View.GONE);
                            showVideoPlayButton(externalLinkResult, vh, false);

                        } else if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                            vh.completeLinkLayout.setVisibility(View.GONE);
                            vh.singleImageLayout.setVisibility(View.VISIBLE);

                            Point screenSize = new Point();
                            display.getSize(screenSize);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            display.getMetrics(displayMetrics);
                            final int densityDpi = displayMetrics.densityDpi;
                            // The link itself is loaded as an image
                            glideManager.load(externalLinkResult.getUrl()).centerCrop().listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    vh.completeLinkLayout.setVisibility(View.GONE);
                                    vh.singleImageLayout.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, vh, false);
                                    // Returning false lets Glide go on to the target below, on
                                    // success and on failure alike.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    vh.linkImagePreviewImage.setVisibility(View.VISIBLE);
                                    vh.placeholderlinkPreview.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, vh, false);
                                    return false;
                                }
                            }).into(new SimpleTarget<Drawable>() {

                                @Override
                                public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                                    // getMinimumWidth returns 0 for a drawable without an
                                    // intrinsic size. That case takes the small-image branch with
                                    // a 0 size.
                                    final int imgWidth = resource.getMinimumWidth();
                                    final int imgHeight = resource.getMinimumHeight();
                                    // Posting to the view puts the size change on the UI queue, so
                                    // it runs after the current layout pass.
                                    vh.linkImagePreviewImage.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Small images keep their own size, larger ones fill the layout
                                            if (imgWidth < densityDpi) {
                                                // The threshold is the screen's densityDpi. At 420
                                                // dpi, a 300-wide image keeps its own size passed
                                                // through convertDpToPixel, while a 500-wide image
                                                // takes the full-width branch.
                                                vh.linkImagePreviewImage.getLayoutParams().width = MyUtility.convertDpToPixel(imgWidth, context);
                                                vh.linkImagePreviewImage.getLayoutParams().height = MyUtility.convertDpToPixel(imgHeight, context);
                                            } else {
                                                // Full width and height, with 10dp margins on the
                                                // left, right and top and none at the bottom.
                                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                                layoutParams.leftMargin = MyUtility.convertDpToPixel(10, context);
                                                layoutParams.rightMargin = MyUtility.convertDpToPixel(10, context);
                                                layoutParams.topMargin = MyUtility.convertDpToPixel(10, context);
                                                vh.linkImagePreviewImage.setLayoutParams(layoutParams);
                                            }
                                            vh.linkImagePreviewImage.requestLayout();
                                            showVideoPlayButton(externalLinkResult, vh, false);
                                        }
                                    });
                                    MyUtility.drawableToBitmap(resource, vh.linkImagePreviewImage);

                                }
                            });

                        }
                        // This runs right after the async load starts, so the load callbacks call
                        // it again later with the final state.
                        showVideoPlayButton(externalLinkResult, vh, false);

                    }
                }
            }
        } else {
            // No preview yet: request it with a unique id
            vh.externalLinkView.setVisibility(View.GONE);
            // The same millisecond timestamp is stored on the item and passed with the request, so
            // both carry one identical tag. Two requests in the same millisecond get equal tags.
            String tag = "" + new Date().getTime();
            listLatest.get(position).setExternalLinkUniqueId("" + tag);
            parentfragment.externalLinkApi(position, publicUri, tag);
            vh.linkUrl.setTag(publicUri);
        }
    }

    /**
     * Binds the campaign share controls and the campaign's URL preview. metadata is dereferenced
     * directly, so it must be non-null.
     */
    private void externaLinkPreviewCampaign(final Feed_ViewHolderType_Event vh, final ListOfItem currentListItem) {
        Metadata metadata = currentListItem.getMetadata();
        // The share button needs both employee advocacy enabled and an active campaign.
        if (SharedPreferencesManager.getIsEmployeeAdvocacyEnabled()) {
            if (metadata.getCampaignInfo() != null && metadata.getCampaignInfo().isActive()) {
                vh.shareCampaignButton.setVisibility(View.VISIBLE);
            } else {
                vh.shareCampaignButton.setVisibility(View.GONE);
            }
        } else {
            vh.shareCampaignButton.setVisibility(View.GONE);
        }

        // When the campaign or its networks are null, the three network layouts keep the
        // visibility left over from the holder's earlier use.
        if (metadata.getCampaignInfo() != null && metadata.getCampaignInfo().getNetworks() != null) {
            Networks networks = metadata.getCampaignInfo().getNetworks();
            // Each network is shown only when present. Its "shared" marker follows isHasShared.
            if (networks.getFacebook() != null) {
                vh.facebook_layout.setVisibility(View.VISIBLE);
                if (networks.getFacebook().isHasShared()) {
                    vh.hasSharedFacebook.setVisibility(View.VISIBLE);
                } else {
                    vh.hasSharedFacebook.setVisibility(View.GONE);
                }
            } else {
                vh.facebook_layout.setVisibility(View.GONE);
            }
            if (networks.getTwitter() != null) {
                vh.twitter_layout.setVisibility(View.VISIBLE);
                if (networks.getTwitter().isHasShared()) {
                    vh.hasSharedTwitter.setVisibility(View.VISIBLE);
                } else {
                    vh.hasSharedTwitter.setVisibility(View.GONE);
                }
            } else {
                vh.twitter_layout.setVisibility(View.GONE);
            }
            if (networks.getLinkedin() != null) {
                vh.linkedin_layout.setVisibility(View.VISIBLE);
                if (networks.getLinkedin().isHasShared()) {
                    vh.hasSharedlinkedin.setVisibility(View.VISIBLE);
                } else {
                    vh.hasSharedlinkedin.setVisibility(View.GONE);
                }
            } else {
                vh.linkedin_layout.setVisibility(View.GONE);
            }
        }

        if (metadata.getCampaignInfo() != null && metadata.getCampaignInfo().getUrlPreview() != null) {

            final UrlPreview externalLinkResult = metadata.getCampaignInfo().getUrlPreview();

            try {
                vh.noImageCampaignParent.setVisibility(View.GONE);
                vh.linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                // The host text and click tag come from the campaign URL, not from the preview's
                // own URL.
                URL aURL = new URL(metadata.getCampaignInfo().getCampaignUrl());
                String loadHost = aURL.getHost();
                vh.linkUrl_campaign.setText(loadHost.replaceAll("WWW.", ""));
                vh.linkLayoutCampaignParent.setTag(metadata.getCampaignInfo().getCampaignUrl());
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                // Clearing both means a failed parse never shows a stale host. Clicks then pass ""
                // as the URL.
                vh.linkUrl_campaign.setText("");
                vh.linkLayoutCampaignParent.setTag("");
            }

            vh.linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                        // MS Stream and browser clicks use the campaign URL from the tag, but the
                        // Panopto branch opens the preview URL.
                        if (MyUtility.isDomainNameMSStream(vh.linkLayoutCampaignParent.getTag().toString())) {
                            MyUtility.openMSStreamVideo(vh.linkLayoutCampaignParent.getTag().toString(), context);
                        } else {
                            if (MyUtility.isValidString(externalLinkResult.getProvider_name()) && externalLinkResult.getProvider_name().equalsIgnoreCase("Panopto")) {
                                MyUtility.openLinkInBrowser(externalLinkResult.getUrl(), context);
                            } else {
                                MyUtility.sendToVideoActivity(externalLinkResult, context, feedComingFrom);
                            }
                        }
                    } else {
                        MyUtility.sendToBroswer(vh.linkLayoutCampaignParent.getTag().toString(), context);
                    }
                }
            });
            if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                vh.linkTitle_campaign.setText(externalLinkResult.getTitle());
            } else {
                // Cleared rather than hidden, so the title row keeps its space.
                vh.linkTitle_campaign.setText("");
            }

            // Check image is there then load using picasso and if anyissue using FallBack images
            if (MyUtility.isValidString(externalLinkResult.getThumbnail_url()) || MyUtility.isValidString(externalLinkResult.getTitle())) {

                if (MyUtility.isValidString(externalLinkResult.getThumbnail_url())) {
                    picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnail_url())).into(vh.linkImagePreview_campaign, new Callback() {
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

            }
            // Without thumbnail and title
            else {

                if (MyUtility.isValidString(externalLinkResult.getUrl())) {

                    if (MyUtility.isValidString(externalLinkResult.getThumbnail_url())) {
                        picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnail_url())).into(vh.linkImagePreview_campaign, new Callback() {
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

                }

            }
        } else {
            // Without a URL preview, only the no-image campaign layout is shown.
            vh.noImageCampaignParent.setVisibility(View.VISIBLE);
            vh.linkLayoutCampaignParent.setVisibility(View.GONE);
        }
    }

}
