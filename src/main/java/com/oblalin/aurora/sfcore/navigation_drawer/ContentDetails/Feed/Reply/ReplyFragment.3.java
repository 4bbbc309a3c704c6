package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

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
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfTopic;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows a post with its replies and the reply composer, and fills link, campaign and reply
 * previews as link responses arrive.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener,
        ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {
    LinearLayout completeLinkLayout;
    View externalLinkView;

    ImageView linkImagePreview, linkImagePreviewImage;
    TextView linkUrl, linkTitle, linkTitle_campaign, linkUrl_campaign;
    LinearLayout linkLayoutCampaignParent, noImageCampaignParent, linearlayouttitleurl;
    RoundedImageView linkImagePreview_campaign;
    RelativeLayout singleImageLayout;
    RelativeLayout placeholderlinkPreview_campaign, placeholderlinkPreview;
    TextView shareCampaignButton;
    // for campaign links
    View facebook_layout, twitter_layout, linkedin_layout;
    ImageView hasSharedFacebook, hasSharedlinkedin, hasSharedTwitter;

    Picasso picasso;
    Display display;
    RequestManager glideManager;

    /**
     * Kept between calls to getHighLightedPosition, which returns it unchanged when no row is
     * highlighted.
     */
    int positionToScroll;
    Context context;

    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
    ArrayList<com.oblalin.aurora.sfcore.Model.feed.reply.mention.ListOfItem> listOfMentions;
    ArrayList<ListOfRecentComment> listFeed;
    ReplyAdapter repliesAdapter;

    /**
     * Each network row is shown only when the campaign has that network. The shared mark is shown
     * only when hasShared is set. A null networks object leaves all three rows as they were.
     */
    private void externaLinkPreviewCampaign(com.oblalin.aurora.sfcore.Model.feed.ListOfItem comment) {
        Campaign campaign = comment.getCampaign();
        final ExternalLink externalLink = campaign.getOembed();
        if (campaign.getNetworks() != null) {
            if (campaign.getNetworks().getFacebook() != null) {
                facebook_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getFacebook().isHasShared())
                    hasSharedFacebook.setVisibility(View.VISIBLE);
                else
                    hasSharedFacebook.setVisibility(View.GONE);
            } else
                facebook_layout.setVisibility(View.GONE);

            if (campaign.getNetworks().getTwitter() != null) {
                twitter_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getTwitter().isHasShared())
                    hasSharedTwitter.setVisibility(View.VISIBLE);
                else
                    hasSharedTwitter.setVisibility(View.GONE);
            } else
                twitter_layout.setVisibility(View.GONE);

            if (campaign.getNetworks().getLinkedin() != null) {
                linkedin_layout.setVisibility(View.VISIBLE);
                if (campaign.getNetworks().getLinkedin().isHasShared())
                    hasSharedlinkedin.setVisibility(View.VISIBLE);
                else
                    hasSharedlinkedin.setVisibility(View.GONE);
            } else
                linkedin_layout.setVisibility(View.GONE);

        }
        if (externalLink != null) {
            // The share button needs employee advocacy turned on and the campaign active.
            if (SharedPreferencesManager.getIsEmployeeAdvocacyEnabled()) {
                if (campaign.getIsActive())
                    shareCampaignButton.setVisibility(View.VISIBLE);
                else shareCampaignButton.setVisibility(View.GONE);
            } else shareCampaignButton.setVisibility(View.GONE);
            try {
                noImageCampaignParent.setVisibility(View.GONE);
                linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                linkUrl_campaign.setText(new URL(campaign.getUrl()).getHost().replaceAll("WWW.", ""));
                linkUrl_campaign.setTag(campaign.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
                linkUrl_campaign.setText("");
                linkUrl_campaign.setTag("");
            }
            linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Video links open the in-app video screen. Everything else opens the browser
                    // with the URL held in the tag.
                    if (externalLink.getType().equalsIgnoreCase("video"))
                        sendToVideoActivity(externalLink);
                    else MyUtility.sendToBroswer(linkUrl_campaign.getTag().toString(), context);
                }
            });
            if (MyUtility.isValidString(externalLink.getTitle()))
                linkTitle_campaign.setText(externalLink.getTitle());
            else linkTitle_campaign.setText("");
            if (MyUtility.isValidString(externalLink.getThumbnailUrl()) || MyUtility.isValidString(externalLink.getTitle())) {
                if (MyUtility.isValidString(externalLink.getThumbnailUrl()))
                    picasso.load(MyUtility.thumpUrl(externalLink.getThumbnailUrl())).into(linkImagePreview_campaign, new com.squareup.picasso.Callback() {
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
                else {
                    linkImagePreview_campaign.setVisibility(View.GONE);
                    placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            } else {
                if (MyUtility.isValidString(externalLink.getUrl())) {
                    if (MyUtility.isValidString(externalLink.getThumbnailUrl()))
                        picasso.load(MyUtility.thumpUrl(externalLink.getThumbnailUrl())).into(linkImagePreview_campaign, new com.squareup.picasso.Callback() {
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
                    else {
                        linkImagePreview_campaign.setVisibility(View.GONE);
                        placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Without oembed data the plain campaign layout is shown instead of the preview card.
            noImageCampaignParent.setVisibility(View.VISIBLE);
            linkLayoutCampaignParent.setVisibility(View.GONE);
        }
    }

    /**
     * A null link, or one whose type is "UNSUPPORTED" in any case, hides the whole preview.
     * Otherwise the layout depends on what the link carries. A thumbnail or title gives the full
     * card. A video with neither gets a placeholder. Any other link with a URL is loaded as a bare
     * image.
     */
    private void externaLinkPreview(final ExternalLink externalLink) {
        if (externalLink != null) {
            if (MyUtility.isValidString(externalLink.getType()) && externalLink.getType().equalsIgnoreCase("UNSUPPORTED")) {
                externalLinkView.setVisibility(View.GONE);
            } else {
                externalLinkView.setVisibility(View.VISIBLE);
                try {
                    // On a malformed URL the exception is only logged. The host text keeps
                    // whatever was shown before, while the tag below still gets the raw URL.
                    linkUrl.setText(new URL(externalLink.getUrl()).getHost().replaceAll("WWW.", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    BugFenderUtil.logErrorModule(e);
                }
                linkUrl.setTag(externalLink.getUrl());
                externalLinkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (externalLink.getType().equalsIgnoreCase("video"))
                            sendToVideoActivity(externalLink);
                        else
                            MyUtility.sendToBroswer(linkUrl.getTag().toString(), context);
                    }
                });
                if (MyUtility.isValidString(externalLink.getTitle())) {
                    linkTitle.setText(externalLink.getTitle());
                    linearlayouttitleurl.setVisibility(View.VISIBLE);
                } else linearlayouttitleurl.setVisibility(View.GONE);
                if (MyUtility.isValidString(externalLink.getThumbnailUrl()) || MyUtility.isValidString(externalLink.getTitle())) {
                    completeLinkLayout.setVisibility(View.VISIBLE);
                    singleImageLayout.setVisibility(View.GONE);
                    if (MyUtility.isValidString(externalLink.getThumbnailUrl()))
                        picasso.load(MyUtility.thumpUrl(externalLink.getThumbnailUrl())).into(linkImagePreview, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                linkImagePreview.setVisibility(View.VISIBLE);
                                placeholderlinkPreview.setVisibility(View.GONE);
                                showVideoPlayButton(externalLink, true);
                            }

                            @Override
                            public void onError(Exception e) {
                                linkImagePreview.setVisibility(View.GONE);
                                placeholderlinkPreview.setVisibility(View.VISIBLE);
                                showVideoPlayButton(externalLink, false);
                            }

                        });
                    else {
                        linkImagePreview.setVisibility(View.GONE);
                        placeholderlinkPreview.setVisibility(View.VISIBLE);
                        showVideoPlayButton(externalLink, false);
                    }
                } else {
                    // load the link preview.
                    if (externalLink.getType().equalsIgnoreCase("video")) {
                        linkImagePreview.setVisibility(View.GONE);
                        placeholderlinkPreview.setVisibility(View.VISIBLE);
                        showVideoPlayButton(externalLink, false);
                    } else if (MyUtility.isValidString(externalLink.getUrl())) {
                        completeLinkLayout.setVisibility(View.GONE);
                        singleImageLayout.setVisibility(View.VISIBLE);
                        Point size = new Point();
                        display.getSize(size);
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        final int densityDpi = outMetrics.densityDpi;
                        // The link URL itself is loaded as the image. Both listener methods return
                        // false, so Glide still goes on to notify the target.
                        glideManager.load(MyUtility.thumpUrl(externalLink.getUrl())).centerCrop()
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                                        linkImagePreviewImage.setVisibility(View.VISIBLE);
                                        placeholderlinkPreview.setVisibility(View.GONE);
                                        showVideoPlayButton(externalLink, false);

                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                        // On failure both layouts are hidden, leaving only the
                                        // title row if there is one.
                                        completeLinkLayout.setVisibility(View.GONE);
                                        singleImageLayout.setVisibility(View.GONE);
                                        showVideoPlayButton(externalLink, false);
                                        return false;
                                    }
                                }).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {

                                // Here we can check the height width ratio and resize the image
                                final int imageWidth = drawable.getMinimumWidth();
                                final int height = drawable.getMinimumHeight();

                                linkImagePreviewImage.post(new Runnable()                   // so that we are in main thread
                                {
                                    public void run()
                                    {
                                        // Images narrower than the screen density value are
                                        // treated as dp and scaled by density at their own aspect.
                                        // Wider ones fill the parent with 10dp margins on the
                                        // left, right and top.
                                        if(imageWidth<densityDpi){
                                            linkImagePreviewImage.getLayoutParams().width= MyUtility.convertDpToPixel(imageWidth, context);
                                            linkImagePreviewImage.getLayoutParams().height= MyUtility.convertDpToPixel(height, context);
                                        }
                                        else {
                                            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                                            rl.leftMargin = MyUtility.convertDpToPixel(10f, context);
                                            rl.rightMargin = MyUtility.convertDpToPixel(10f, context);
                                            rl.topMargin = MyUtility.convertDpToPixel(10f, context);

                                            linkImagePreviewImage.setLayoutParams(rl);
                                        }
                                        linkImagePreviewImage.requestLayout();
                                        showVideoPlayButton(externalLink, false);
                                    }
                                });
                                MyUtility.drawableToBitmap(drawable, linkImagePreviewImage);
                            }
                        });
                    }
                    // Runs at once, before the asynchronous loads above finish. Their callbacks
                    // call it again when they complete.
                    showVideoPlayButton(externalLink, false);
                }
            }
        } else {
            externalLinkView.setVisibility(View.GONE);
        }

    }

    /**
     * The preview stays hidden until feedLinkResponse delivers a result. The current time in
     * milliseconds becomes the id on commentObject. The tag "replyPost" is what feedLinkResponse
     * matches to route the result back here.
     */
    private void externaLinkRequest(String text) {
        externalLinkView.setVisibility(View.GONE);
        Date d = new Date();
        String uniqueId = "" + d.getTime();
        commentObject.setExternalLinkUniqueId(uniqueId + "");
        externalLinkApi(0, text, "replyPost");
        linkUrl.setTag(text);

    }

    /**
     * The id "replyPost" marks the preview requested for the reply being written (see
     * externaLinkRequest). Any other id belongs to a reply row. That row is updated only when
     * repliesAdapter.getUniqueId accepts the position and id pair, so a response that no longer
     * fits its row is dropped.
     */
    private void feedLinkResponse(ExternalLink externalLinkResult) {
        if (externalLinkResult.getUniqueId().equalsIgnoreCase("replyPost")) {

            externaLinkPreview(externalLinkResult);
            commentObject.setExternalLink(externalLinkResult);
        } else if (repliesAdapter.getUniqueId(externalLinkResult.getAdapterPosition(), externalLinkResult.getUniqueId())) {
            listFeed.get(externalLinkResult.getAdapterPosition()).setExternalLink(externalLinkResult);
            repliesAdapter.notifyItemChanged(externalLinkResult.getAdapterPosition());
        }
    }

    /**
     * Accepts a reply (ListOfRecentComment) or the parent post (ListOfItem); any other type gives
     * null. The first topic whose URL equals clickedText exactly, case included, is returned.
     */
    private ListOfTopic getClickedTopicObject(Object object, String clickedText) {
        if (object != null) {
            List<ListOfTopic> listOfTopics = null;
            if (object instanceof ListOfRecentComment) {
                listOfTopics = ((ListOfRecentComment) object).getListOfTopics();
            } else if (object instanceof com.oblalin.aurora.sfcore.Model.feed.ListOfItem) {
                listOfTopics = ((com.oblalin.aurora.sfcore.Model.feed.ListOfItem) object).getListOfTopics();
            }

            if (listOfTopics != null && listOfTopics.size() > 0) {
                for (ListOfTopic topic : listOfTopics) {
                    if (topic.getUrl() != null && topic.getUrl().equals(clickedText)) {
                        return topic;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getClickedTopicObject, but over the mention list.
     */
    private ListOfMention getClickedMentionedLink(Object object, String clickedText) {
        if (object != null) {
            List<ListOfMention> listOfMentions = null;
            if (object instanceof ListOfRecentComment) {
                listOfMentions = ((ListOfRecentComment) object).getListOfMentions();
            } else if (object instanceof com.oblalin.aurora.sfcore.Model.feed.ListOfItem) {
                listOfMentions = ((com.oblalin.aurora.sfcore.Model.feed.ListOfItem) object).getListOfMentions();
            }

            if (listOfMentions != null && listOfMentions.size() > 0) {
                for (ListOfMention mention : listOfMentions) {
                    if (mention.getUrl() != null && mention.getUrl().equals(clickedText)) {
                        return mention;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds a 1dp outlined rectangle with 2dp corners. b picks the full brand colour; false picks
     * the 80 variant. The radii array holds an x and y value for each of the four corners, hence
     * eight entries.
     */
    private GradientDrawable getGradient(boolean b) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (b)
            gradientDrawable.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor());// border width, border color
        else
            gradientDrawable.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.get80BrandColor());// border width, border color

        final float radius = MyUtility.convertDpToPixel(2f, context);
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }

    /**
     * Only the author of the row at position is checked. An out-of-range position or a null
     * listFeed gives null.
     */
    private AuthoredBy getClickedMentionedUserObject(String clickedText, int position) {
        if (listFeed != null && position >= 0 && listFeed.size() > position) {
            ListOfRecentComment object = listFeed.get(position);
            AuthoredBy authoredBy = object.getAuthoredBy();
            if (authoredBy != null && authoredBy.getUrl() != null && authoredBy.getUrl().equals(clickedText)) {
                return authoredBy;
            }
        }
        return null;
    }

    /**
     * Walks from the end to the start, so the last assignment wins and the lowest highlighted
     * index is returned. With nothing highlighted, the value left in positionToScroll from earlier
     * (0 at first) comes back unchanged.
     */
    private int getHighLightedPosition() {
        // This method is to get the position of the one which is highlighted.
        for (int i = listFeed.size() - 1; i >= 0; i--) {
            if (listFeed.get(i).getHighlight()) {
                positionToScroll = i;
            }
        }
        return positionToScroll;
    }

    /**
     * Trims the incoming replies so only the tail is kept. With -1 (no row given) the last 3 are
     * kept, but only while listFeed has at most 3 rows and the new list has at least 3. Otherwise,
     * if the row is within 3 of the end, the last 3 are kept (or the whole list when shorter). If
     * it is 4 to 13 from the end, the last 13 are kept. Example: 20 items and position 15 leave 5,
     * so items 7 to 19 are kept. From more than 13 back, nothing is cut. The result is a subList
     * view backed by the caller's list, not a copy.
     */
    private List<ListOfRecentComment> getfilterListofReplies(List<ListOfRecentComment> list, int adapterPosition) {
        if (adapterPosition == -1) {
            if (listFeed.size() <= 3 && (list.size() >= 3))
                list = list.subList(list.size() - 3, list.size());
        } else {
            // we have  to filter.
            if ((list.size() - adapterPosition <= 3))
                list = list.subList((list.size() - 3) >= 0 ? list.size() - 3 : 0, list.size());
            else if (((list.size() - adapterPosition) > 3) && ((list.size() - adapterPosition) <= 13))
                list = list.subList((list.size() - 13) >= 0 ? list.size() - 13 : 0, list.size());

        }
        return list;
    }

    /**
     * Derives the new count from the number shown on screen, not from the model. "5" gives 6 when
     * liked and 4 when unliked. "0" unliked stays 0. Empty, null or non-numeric text such as
     * "1.2K" gives 0.
     */
    private int getLikeCount(TextView textView, boolean isLiked) {
        if (textView != null && textView.getText().length() > 0) {
            try {
                int likeCount = Integer.parseInt(textView.getText().toString().trim());
                if (isLiked) {
                    likeCount = likeCount + 1;
                } else {
                    if (!isLiked && likeCount > 0) {
                        likeCount = likeCount - 1;
                    } else {
                        return 0;
                    }
                }
                return likeCount;
            } catch (Exception ex) {
                BugFenderUtil.logErrorModule(ex);
                return 0;
            }
        }
        return 0;
    }

}
