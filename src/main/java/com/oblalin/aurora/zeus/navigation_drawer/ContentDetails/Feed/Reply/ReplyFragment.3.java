package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.model.feed.ListOfMention;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.ListOfTopic;
import com.oblalin.aurora.zeus.model.feed.campaign.CampaignInfo;
import com.oblalin.aurora.zeus.model.feed.fileUpload.FileResultResponse;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks,
        MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    public List<ListOfItem> attachedFiles;
    Context context;
    ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfMentions;
    ArrayList<ImageAttachment> imageAttachments;
    ArrayList<ListOfRecentComment> listFeed;
    RequestManager glideManager;
    View externalLinkView;
    RoundedImageView linkImagePreview_campaign;
    TextView linkUrl_campaign;
    LinearLayout linkLayoutCampaignParent;
    TextView linkTitle_campaign;
    ImageView errorFileUpload;
    int positionToScroll;
    ImageView hasSharedFacebook, hasSharedTwitter, hasSharedlinkedin;
    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;
    RecyclerViewDataAdapter imagesAdapter;
    ReplyAdapter repliesAdapter;
    ImageView linkImagePreview;
    ImageView linkImagePreviewImage;
    LinearLayout linearlayouttitleurl;
    TextView linkUrl;
    Picasso picasso;
    LinearLayout noImageCampaignParent;
    RelativeLayout placeholderlinkPreview;
    RelativeLayout placeholderlinkPreview_campaign;
    TextView linkTitle;
    RelativeLayout singleImageLayout;
    View facebook_layout, twitter_layout, linkedin_layout;
    Display display;
    TextView shareCampaignButton;
    LinearLayout completeLinkLayout;

    /**
     * Marks a failed upload in the composer: images by their adapter row, other files by an error
     * flag plus the shared error icon. Only local uploads are marked, and every entry whose unique
     * id matches, ignoring case, is flagged because the loops never break. The post button is
     * disabled in every case, including non-local results.
     */
    private void errorOccuredWhileUploading(FileResultResponse fileResultResponse) {
        if (fileResultResponse.isLocal()) {
            if (fileResultResponse.isImage()) {
                String uniqueID = fileResultResponse.getUniqueId();
                for (int i = 0; i < imageAttachments.size(); i++) {
                    if (uniqueID.equalsIgnoreCase(imageAttachments.get(i).getUniqueId())) {
                        ImageAttachment attachment = imageAttachments.get(i);
                        attachment.setUploadingFailed(true);
                        attachment.setUploading(false);
                        imagesAdapter.notifyItemChanged(i);

                    }
                }
            } else {
                String uniqueID = fileResultResponse.getUniqueId();
                for (int i = 0; i < attachedFiles.size(); i++) {
                    if (uniqueID.equalsIgnoreCase(attachedFiles.get(i).getUniqueId())) {
                        // List.set returns the element previously stored at i, which is the same
                        // object, so the error flag lands on the stored item.
                        attachedFiles.set(i, attachedFiles.get(i)).setError(true);
                    }
                }
                errorFileUpload.setVisibility(View.VISIBLE);

            }

        }
        disablePostButton();
    }

    /**
     * Fills the composer's link card from a fetched preview; a null result hides the card.
     */
    private void externaLinkPreview(final ExternalLink externalLinkResult) {
        if (externalLinkResult != null) {
            // A preview whose type is "UNSUPPORTED", compared ignoring case, hides the whole link
            // view; every other type, including a missing one, is shown.
            if (MyUtility.isValidString(externalLinkResult.getType()) && externalLinkResult.getType().equalsIgnoreCase("UNSUPPORTED")) {
                externalLinkView.setVisibility(View.GONE);
            } else {
                externalLinkView.setVisibility(View.VISIBLE);
                try {
                    // If the URL does not parse, the exception is only logged and linkUrl keeps
                    // whatever text it had before, unlike the campaign preview, which clears it.
                    linkUrl.setText(new URL(externalLinkResult.getUrl()).getHost().replaceAll("WWW.", ""));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    BugFenderUtil.logErrorModule(ex);
                }

                // The click handler reads the target from this tag rather than from
                // externalLinkResult, so the tag must hold the URL before a click.
                linkUrl.setTag(externalLinkResult.getUrl());

                externalLinkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                            sendToVideoActivity(externalLinkResult);
                        } else {
                            MyUtility.sendToBroswer(linkUrl.getTag().toString(), context);
                        }
                    }
                });

                if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                    linkTitle.setText(externalLinkResult.getTitle());
                    linearlayouttitleurl.setVisibility(View.VISIBLE);
                } else {
                    linearlayouttitleurl.setVisibility(View.GONE);
                }

                // With a thumbnail or a title the full card is used. Otherwise a video shows the
                // placeholder, and any other type with a URL loads that URL itself as a single
                // image.
                if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())
                        || MyUtility.isValidString(externalLinkResult.getTitle())) {
                    completeLinkLayout.setVisibility(View.VISIBLE);
                    singleImageLayout.setVisibility(View.GONE);
                    if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                        picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl()))
                                .into(linkImagePreview, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        linkImagePreview.setVisibility(View.VISIBLE);
                                        placeholderlinkPreview.setVisibility(View.GONE);
                                        showVideoPlayButton(externalLinkResult, true);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        linkImagePreview.setVisibility(View.GONE);
                                        placeholderlinkPreview.setVisibility(View.VISIBLE);
                                        showVideoPlayButton(externalLinkResult, false);

                                    }
                                });
                    } else {
                        linkImagePreview.setVisibility(View.GONE);
                        placeholderlinkPreview.setVisibility(View.VISIBLE);
                        showVideoPlayButton(externalLinkResult, false);
                    }
                } else {

                    if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                        linkImagePreview.setVisibility(View.GONE);
                        placeholderlinkPreview.setVisibility(View.VISIBLE);
                        showVideoPlayButton(externalLinkResult, false);
                    } else if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                        completeLinkLayout.setVisibility(View.GONE);
                        singleImageLayout.setVisibility(View.VISIBLE);

                        Point point = new Point();
                        display.getSize(point);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        display.getMetrics(displayMetrics);
                        int originalPixel = displayMetrics.densityDpi;

                        glideManager.load(MyUtility.thumpUrl(externalLinkResult.getUrl()))
                                .centerCrop()
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                        completeLinkLayout.setVisibility(View.GONE);
                                        singleImageLayout.setVisibility(View.GONE);
                                        showVideoPlayButton(externalLinkResult, false);

                                        // Returning false lets Glide go on with its normal failure
                                        // handling after both preview layouts are hidden.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            linkImagePreviewImage.setVisibility(View.VISIBLE);
                                        placeholderlinkPreview.setVisibility(View.GONE);
                                        showVideoPlayButton(externalLinkResult, false);

                                        // Returning false lets the SimpleTarget below still
                                        // receive the drawable and do the sizing.
                                        return false;
                                    }
                                }).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(final Drawable d, Transition<? super Drawable> transition) {
                                final int imageWidth = d.getMinimumWidth();
                                final int height = d.getMinimumHeight();
                                // The resize runs on the view's message queue, so the layout
                                // params are changed from a posted task rather than inside the
                                // load callback.
                                linkImagePreviewImage.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // Compares the drawable's intrinsic width with the
                                        // display's densityDpi value. For example, a 300-wide
                                        // image on a 420 dpi display is kept at its own size,
                                        // treating 300 as dp; a wider one fills the parent with 10
                                        // dp margins.
                                        if (imageWidth < originalPixel) {
                                            linkImagePreviewImage.getLayoutParams().width = MyUtility.convertDpToPixel(imageWidth, context);
                                            linkImagePreviewImage.getLayoutParams().height = MyUtility.convertDpToPixel(height, context);
                                        } else {
                                            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            rlp.leftMargin = MyUtility.convertDpToPixel(10, context);
                                            rlp.rightMargin = MyUtility.convertDpToPixel(10, context);
                                            rlp.topMargin = MyUtility.convertDpToPixel(10, context);
                                            linkImagePreviewImage.setLayoutParams(rlp);
                                        }
                                        linkImagePreviewImage.requestLayout();
                                        showVideoPlayButton(externalLinkResult, false);

                                    }
                                });
                                MyUtility.drawableToBitmap(d, linkImagePreviewImage);
                            }

                        });

                    }

                    // Resets the play button for every branch without a thumbnail or title; the
                    // asynchronous Glide callbacks may set it again later.
                    showVideoPlayButton(externalLinkResult, false);

                }

            }
        } else {
            externalLinkView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the campaign card: one row per social network that is present, each with a shared mark
     * when it has been shared. If networks is null, these rows keep their earlier visibility.
     */
    private void externaLinkPreviewCampaign(final com.oblalin.aurora.zeus.model.feed.ListOfItem listOfItems) {

        CampaignInfo campaignInfo = listOfItems.getMetadata().getCampaignInfo();

        if (null != campaignInfo) {
            if (null != campaignInfo.getNetworks()) {
                if (null != campaignInfo.getNetworks().getFacebook()) {
                    facebook_layout.setVisibility(View.VISIBLE);

                    if (campaignInfo.getNetworks().getFacebook().isHasShared()) {
                        hasSharedFacebook.setVisibility(View.VISIBLE);
                    } else {
                        hasSharedFacebook.setVisibility(View.GONE);
                    }
                } else {
                    facebook_layout.setVisibility(View.GONE);
                }

                if (null != campaignInfo.getNetworks().getTwitter()) {
                    twitter_layout.setVisibility(View.VISIBLE);

                    if (campaignInfo.getNetworks().getTwitter().isHasShared()) {
                        hasSharedTwitter.setVisibility(View.VISIBLE);
                    } else {
                        hasSharedTwitter.setVisibility(View.GONE);
                    }

                } else {
                    twitter_layout.setVisibility(View.GONE);
                }

                if (null != campaignInfo.getNetworks().getLinkedin()) {
                    linkedin_layout.setVisibility(View.VISIBLE);

                    if (campaignInfo.getNetworks().getLinkedin().isHasShared()) {
                        hasSharedlinkedin.setVisibility(View.VISIBLE);
                    } else {
                        hasSharedlinkedin.setVisibility(View.GONE);
                    }

                } else {
                    linkedin_layout.setVisibility(View.GONE);
                }

            }

        }

        // Without campaign info or a URL preview, the no-image layout is shown in place of the
        // link card.
        if (null != campaignInfo && null != campaignInfo.getUrlPreview()) {

            final UrlPreview externalLinkResult = campaignInfo.getUrlPreview();

            // The share button needs both employee advocacy enabled in preferences and an active
            // campaign.
            if (SharedPreferencesManager
                    .getIsEmployeeAdvocacyEnabled()) {
                if (campaignInfo
                        .isActive()) {
                    shareCampaignButton.setVisibility(View.VISIBLE);
                } else {
                    shareCampaignButton.setVisibility(View.GONE);
                }
            } else {
                shareCampaignButton.setVisibility(View.GONE);
            }

            try {
                noImageCampaignParent.setVisibility(View.GONE);
                linkLayoutCampaignParent.setVisibility(View.VISIBLE);

                // The host comes from the campaign URL, while the title and thumbnail come from
                // the URL preview.
                linkUrl_campaign.setText(new URL(campaignInfo.getCampaignUrl()).getHost().replaceAll("WWW.", ""));
                linkUrl_campaign.setTag(campaignInfo.getCampaignUrl());
            } catch (Exception ex) {
                ex.printStackTrace();

                BugFenderUtil.logErrorModule(ex);

                // On a parse failure, text and tag are reset to empty strings so the click handler
                // reads "" rather than stale values.
                linkUrl_campaign.setText("");
                linkUrl_campaign.setTag("");
            }

            linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                        sendToVideoActivity(externalLinkResult);
                    } else {
                        MyUtility.sendToBroswer(linkUrl_campaign.getTag().toString(), context);
                    }
                }
            });

            if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                linkTitle_campaign.setText(externalLinkResult.getTitle());
            } else {
                linkTitle_campaign.setText("");
            }

            // With a thumbnail or title present, the thumbnail is loaded if there is one;
            // otherwise the placeholder is shown.
            if (MyUtility.isValidString(externalLinkResult.getThumbnail_url())
                    || MyUtility.isValidString(externalLinkResult.getTitle())) {
                if (MyUtility.isValidString(externalLinkResult.getThumbnail_url())) {
                    picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnail_url()))
                            .into(linkImagePreview_campaign, new Callback() {
                                @Override
                                public void onSuccess() {
                                    linkImagePreview_campaign.setVisibility(View.VISIBLE);
                                    placeholderlinkPreview_campaign.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    linkImagePreview_campaign.setVisibility(View.GONE);
                                    placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                                }
                            });
                } else {
                    linkImagePreview_campaign.setVisibility(View.GONE);
                    placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            } else {
                // Without a thumbnail or title, the card is changed only when the preview still
                // has a URL.
                if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                    if (MyUtility.isValidString(externalLinkResult.getThumbnail_url())) {
                        picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnail_url()))
                                .into(linkImagePreview_campaign, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        linkImagePreview_campaign.setVisibility(View.VISIBLE);
                                        placeholderlinkPreview_campaign.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        linkImagePreview_campaign.setVisibility(View.GONE);
                                        placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                                    }
                                });
                    } else {
                        linkImagePreview_campaign.setVisibility(View.GONE);
                        placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            noImageCampaignParent.setVisibility(View.VISIBLE);
            linkLayoutCampaignParent.setVisibility(View.GONE);
        }

    }

    private void externaLinkRequest(String url) {
        externalLinkView.setVisibility(View.GONE);

        // The current time in milliseconds becomes the comment's external link id, while the
        // request itself is tagged "replyPost" so feedLinkResponse can route the result back to
        // the composer.
        String tempUniqueId = (new Date()).getTime() + "";
        commentObject.setExternalLinkUniqueId(tempUniqueId + "");
        externalLinkApi(0, url, "replyPost");
        // Tagging the URL right after the request lets a click open it even before the preview
        // arrives.
        linkUrl.setTag(url);

    }

    /**
     * Results tagged "replyPost" belong to the composer; any other result updates a reply row only
     * when the adapter confirms that the row at that position still carries the same unique id.
     */
    private void feedLinkResponse(ExternalLink externalLink) {
        //check if the string is same or not.
        if (externalLink.getUniqueId().equalsIgnoreCase("replyPost")) {
            // The preview is drawn before the link is stored on the comment being written.
            externaLinkPreview(externalLink);
            commentObject.setExternalLink(externalLink);

        } else if (repliesAdapter.getUniqueId(externalLink.getAdapterPosition(), externalLink.getUniqueId())) {
            listFeed.get(externalLink.getAdapterPosition()).setExternalLink(externalLink);
            repliesAdapter.notifyItemChanged(externalLink.getAdapterPosition());
        }
    }


    /**
     * Finds the mention in a comment or post whose id occurs in the clicked link; returns null for
     * a null object, any other type, or no match.
     */
    private ListOfMention getClickedMentionedLink(Object object, String externalLink) {
        List<ListOfMention> listOfMentions = null;

        if (null != object) {
            if (object instanceof ListOfRecentComment) {
                listOfMentions = ((ListOfRecentComment) object).getListOfMentions();
            } else if (object instanceof com.oblalin.aurora.zeus.model.feed.ListOfItem) {
                listOfMentions = ((com.oblalin.aurora.zeus.model.feed.ListOfItem) object).getListOfMentions();
            }
        }
        if (listOfMentions != null && listOfMentions.size() > 0) {

            for (ListOfMention listOfMention : listOfMentions) {
                // Substring match on the link, so the first mention in list order whose id occurs
                // anywhere in the link wins.
                if (externalLink.contains(listOfMention.getId())) {
                    return listOfMention;
                }
            }
        }
        return null;
    }


    private AuthoredBy getClickedMentionedUserObject(String externalLink, int position) {
        // Position is bounds-checked, so an out-of-range or negative index returns null instead of
        // throwing.
        if (listFeed != null && position >= 0 && listFeed.size() > position) {
            AuthoredBy authoredBy = listFeed.get(position).getAuthoredBy();
            if (authoredBy != null) {
                if (authoredBy.getUrl() != null) {
                    // Exact, case-sensitive comparison with the author's URL; any difference
                    // returns null.
                    if (authoredBy.getUrl().equals(externalLink)) {
                        return authoredBy;
                    }
                }
            }
        }
        return null;

    }

    private ListOfTopic getClickedTopicObject(Object object, String externalLink) {
        List<ListOfTopic> listOfTopics = null;


        if (null != object) {
            if (object instanceof ListOfRecentComment) {
                listOfTopics = ((ListOfRecentComment) object).getListOfTopics();
            } else if (object instanceof com.oblalin.aurora.zeus.model.feed.ListOfItem) {
                listOfTopics = ((com.oblalin.aurora.zeus.model.feed.ListOfItem) object).getListOfTopics();
            }
        }

        if (listOfTopics != null && listOfTopics.size() > 0) {
            for (ListOfTopic listOfTopic : listOfTopics) {
                // Topics with a null id are skipped; otherwise the first topic in list order whose
                // id occurs in the link is returned.
                if (listOfTopic.getId() != null && externalLink.contains(listOfTopic.getId())) {
                    return listOfTopic;
                }
            }
        }
        return null;
    }


    private GradientDrawable getGradient(boolean isOriginalColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (isOriginalColor) {
            // A 1 dp outline in the full brand color or in its 80 variant, depending on
            // isOriginalColor.
            gradientDrawable.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        } else {
            gradientDrawable.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.get80BrandColor());
        }
        int borderRadius = MyUtility.convertDpToPixel(2, context);
        // Eight values are x and y radii for each of the four corners, all 2 dp here.
        gradientDrawable.setCornerRadii(new float[]{borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }


    //check weather the pos is highlighted or not
    private int getHighLightedPosition() {
        // Scans from the end and overwrites on every hit, so the result is the lowest highlighted
        // index. With no highlighted row, positionToScroll keeps its previous value.
        for (int i = listFeed.size() - 1; i >= 0; i--) {
            if (listFeed.get(i).getHighlight()) {
                positionToScroll = i;
            }
        }
        return positionToScroll;
    }


    
}
