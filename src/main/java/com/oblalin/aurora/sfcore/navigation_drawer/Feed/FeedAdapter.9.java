package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;

import java.util.List;

/**
 * The adapter is also the receiver for link clicks in expandable text and for clicks on
 * shared-post spans.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    /**
     * Not final because each view holder constructor reassigns it from its item view.
     */
    private Context context;
    private final Activity activity;
    /**
     * Every adapter position used by the holders is an index into this list.
     */
    private final List<ListOfItem> listLatest;

    /**
     * This holder binds one feed row. It looks up its views once, at construction, and handles
     * their clicks and the post's option actions itself.
     */
    public class Feed_ViewHolderType_Event extends RecyclerView.ViewHolder implements View.OnClickListener, FeedPostOptionAction {
        ImageView singleImageViewPlay, firstImagePlay, secondImagePlay, firstImageofthreePlay, secondImageofthreePlay, thirdImagePlay;
        TextView topViewEventFromToDate, bottomViewEventFromToTime, textViewDescription, linkUrl, linkTitle;
        RelativeLayout eventTimeDateUI;
        View externalLinkView, twitter_layout, facebook_layout, linkedin_layout, externalLinkView_campaign, sharedPost,
                bottom_line;
        RoundedImageView linkImagePreview, linkImagePreview_campaign;
        ImageView linkImagePreviewImage, videoplay_button;
        ImageView hasSharedlinkedin, hasSharedTwitter, hasSharedFacebook;
        TextView shareCampaignButton;
        View imagesParentLayout;
        RecyclerView filesRecyclerView;
        View fileParentLayout, contentGroupSeperator;
        RelativeLayout singleImageLayout, placeholderlinkPreview, videoLayout, linearlayouttitleurl_campaign, placeholderlinkPreview_campaign,
                profilePicImageLayout;
        LinearLayout completeLinkLayout, linearlayouttitleurl, linearLayoutLike, noImageCampaignParent, linkLayoutCampaignParent, pollnotsupported;
        TextView linkUrl_campaign, linkTitle_campaign;
        ImageView campaignPlacehoder;
        TextView textViewComment, textViewUserName, textViewUserDate, totalReplies, lastComment, lastUserName, likeCount, imageCount;
        View llDateLayout;
        TextView tvDay,
                tvMonth;
        TextView commentFailed;
        View commentFailedLine, lastReplyLine;
        ImageView ivSharedPost, ivSharedPost_placeholder;
        TextView tvSharedPostType, tvSharedPostTitle, tvSharedPostCategoryandDate;
        ImageView likeImage, favriouiteImage, morebutton;
        ImageView imageUserProfile, imageUserProfile_Site, singleImageView, firstImage, secondImage, firstImageofthree, secondImageofthree, thirdImage, lastUserImage;
        RelativeLayout favoriteParentLayout, favoriteLayout, userLayout, lLayoutLike, lastreplyparentlayout, commentsLayout;
        LinearLayout twoImagesParentView, likeParentLayout, postingComment, bottomlines, linearLayoutComment, threeImagesParentView, lastCommentuser, layoutCommentFailed;

        public Feed_ViewHolderType_Event(View itemView) {
            super(itemView);
            // This writes the adapter-level context field, not a holder field, so every holder
            // created overwrites the context the whole adapter uses.
            context = itemView.getContext();
            topViewEventFromToDate = itemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = itemView.findViewById(R.id.eventFromToTime);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = itemView.findViewById(R.id.eventTimeDateUI);
            linkUrl = itemView.findViewById(R.id.linkUrl);
            linkTitle = itemView.findViewById(R.id.linkTitle);
            externalLinkView = itemView.findViewById(R.id.linkPreview);
            linkImagePreview = itemView.findViewById(R.id.linkImagePreview);
            linkImagePreviewImage = itemView.findViewById(R.id.linkImagePreviewImage);
            videoplay_button = itemView.findViewById(R.id.videoplay_button);

            singleImageLayout = itemView.findViewById(R.id.singleImageLayout);

            placeholderlinkPreview = itemView.findViewById(R.id.placeholderlinkPreview);
            completeLinkLayout = itemView.findViewById(R.id.completeLinkLayout);
            linearlayouttitleurl = itemView.findViewById(R.id.linearlayouttitleurl);

            videoLayout = itemView.findViewById(R.id.videoLayout);
            linearLayoutLike = itemView.findViewById(R.id.linearLayoutLike);

            twitter_layout = itemView.findViewById(R.id.twitter_layout);
            facebook_layout = itemView.findViewById(R.id.facebook_layout);
            linkedin_layout = itemView.findViewById(R.id.linkedin_layout);

            hasSharedlinkedin = itemView.findViewById(R.id.hasSharedlinkedin);
            hasSharedTwitter = itemView.findViewById(R.id.hasSharedTwitter);
            hasSharedFacebook = itemView.findViewById(R.id.hasSharedFacebook);


            externalLinkView_campaign = itemView.findViewById(R.id.linkPreview_campaign);
            shareCampaignButton =
                    itemView.findViewById(R.id.shareCampaignButton);
            linkUrl_campaign = itemView.findViewById(R.id.linkUrl_campaign);

            linkTitle_campaign = itemView.findViewById(R.id.linkTitle_campaign);

            linkImagePreview_campaign = itemView.findViewById(R.id.linkImagePreview_campaign);

            placeholderlinkPreview_campaign = itemView.findViewById(R.id.placeholderlinkPreview_campaign);


            noImageCampaignParent = itemView.findViewById(R.id.noImageCampaignParent);
            linkLayoutCampaignParent = itemView.findViewById(R.id.linkLayout_campaign_parent);
            linearlayouttitleurl_campaign = itemView.findViewById(R.id.linearlayouttitleurl_campaign);


            campaignPlacehoder = itemView.findViewById(R.id.campaignPlacehoder);
            // These calls are made with the holder's context each time a holder is built, and
            // their return values are not kept.
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.link_placeholder_feed);
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);

            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);

            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.blog_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.sites);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);


            textViewComment = itemView.findViewById(R.id.commentTextView);
            textViewUserName = itemView.findViewById(R.id.textViewUserName);
            textViewUserDate = itemView.findViewById(R.id.textViewUserDate);
            totalReplies = itemView.findViewById(R.id.totalReplies);
            lastComment = itemView.findViewById(R.id.lastComment);
            lastUserName = itemView.findViewById(R.id.lastUserName);
            likeCount = itemView.findViewById(R.id.likeCount);
            imageCount = itemView.findViewById(R.id.imageCount);
            pollnotsupported = itemView.findViewById(R.id.pollnotsupported);
            sharedPost = itemView.findViewById(R.id.shared_post);
            bottom_line = itemView.findViewById(R.id.bottom_line);
            llDateLayout = itemView.findViewById(R.id.ll_date_layout);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvMonth = itemView.findViewById(R.id.tv_month);
            commentFailed = itemView.findViewById(R.id.commentFailed);
            commentFailedLine = itemView.findViewById(R.id.commentFailedLine);
            lastReplyLine = itemView.findViewById(R.id.lastReplyLine);
            ivSharedPost = itemView.findViewById(R.id.iv_shared_post_view);
            ivSharedPost_placeholder = itemView.findViewById(R.id.iv_shared_post_view_placeholder);

            tvSharedPostType = itemView.findViewById(R.id.tv_shared_post_type);
            tvSharedPostCategoryandDate = itemView.findViewById(R.id.tv_shared_post_category_and_date);
            tvSharedPostTitle = itemView.findViewById(R.id.tv_shared_post_title);
            likeImage = itemView.findViewById(R.id.likeDImage);
            favriouiteImage = itemView.findViewById(R.id.favriouiteImage);
            morebutton = itemView.findViewById(R.id.morebutton);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);

            profilePicImageLayout = itemView.findViewById(R.id.profilePicImageLayout);
            imageUserProfile = itemView.findViewById(R.id.imageUserProfile);
            imageUserProfile_Site = itemView.findViewById(R.id.imageUserProfile_Site);
            singleImageView = itemView.findViewById(R.id.singleImageView);


            firstImage = itemView.findViewById(R.id.firstImage);
            secondImage = itemView.findViewById(R.id.secondImage);
            firstImageofthree = itemView.findViewById(R.id.firstImageofthree);
            secondImageofthree = itemView.findViewById(R.id.secondImageofthree);
            thirdImage = itemView.findViewById(R.id.thirdImage);
            singleImageViewPlay = itemView.findViewById(R.id.singleImageViewPlay);
            firstImagePlay = itemView.findViewById(R.id.firstImagePlay);
            secondImagePlay = itemView.findViewById(R.id.secondImagePlay);
            firstImageofthreePlay = itemView.findViewById(R.id.firstImageofthreePlay);
            secondImageofthreePlay = itemView.findViewById(R.id.secondImageofthreePlay);
            thirdImagePlay = itemView.findViewById(R.id.thirdImagePlay);

            lastUserImage = itemView.findViewById(R.id.lastUserImage);
            favoriteParentLayout = itemView.findViewById(R.id.favoriteParentLayout);
            favoriteLayout = itemView.findViewById(R.id.favoriteLayout);
            userLayout = itemView.findViewById(R.id.userLayout);
            lLayoutLike = itemView.findViewById(R.id.lLayoutLike);
            lastreplyparentlayout = itemView.findViewById(R.id.lastreplyparentlayout);
            commentsLayout = itemView.findViewById(R.id.commentsLayout);
            twoImagesParentView = itemView.findViewById(R.id.twoImagesParentView);
            likeParentLayout = itemView.findViewById(R.id.likeParentLayout);
            postingComment = itemView.findViewById(R.id.postingComment);
            bottomlines = itemView.findViewById(R.id.bottomlines);
            linearLayoutComment = itemView.findViewById(R.id.linearLayoutComment);
            threeImagesParentView = itemView.findViewById(R.id.threeImagesParentView);
            lastCommentuser = itemView.findViewById(R.id.lastCommentuser);
            layoutCommentFailed = itemView.findViewById(R.id.layoutCommentFailed);
            imagesParentLayout = itemView.findViewById(R.id.imagesParentLayout);
            fileParentLayout = itemView.findViewById(R.id.fileParentLayout);
            contentGroupSeperator = itemView.findViewById(R.id.contentGroupSeperator);
            filesRecyclerView = itemView.findViewById(R.id.filesRecyclerView);

            // One listener, this holder, handles every one of these views, so a click must be told
            // apart by the view that was clicked.
            layoutCommentFailed.setOnClickListener(this);
            imageUserProfile.setOnClickListener(this);
            imageUserProfile_Site.setOnClickListener(this);
            lLayoutLike.setOnClickListener(this);
            favoriteLayout.setOnClickListener(this);
            lastCommentuser.setOnClickListener(this);
            totalReplies.setOnClickListener(this);
            linearLayoutComment.setOnClickListener(this);
            lastComment.setOnClickListener(this);
            sharedPost.setOnClickListener(this);
            videoplay_button.setOnClickListener(this);
            shareCampaignButton.setOnClickListener(this);
            morebutton.setOnClickListener(this);

            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_comment);

            // Brand-coloured outlined rounded rectangle for the campaign share button
            GradientDrawable drawable = new GradientDrawable();
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // The stroke is 1dp in the brand colour. No fill colour is set, so the inside stays
            // transparent and the button shows as an outline.
            drawable.setStroke(MyUtility.convertDpToPixel(1,context), SharedPreferencesManager.getBrandColor());
            // The same radius is reused for the no-image campaign background below, so both shapes
            // have matching corners.
            float radi = MyUtility.convertDpToPixel(4,context);
            // GradientDrawable expects eight values, an x and a y radius for each corner in the
            // order top-left, top-right, bottom-right, bottom-left. Passing fewer than eight
            // throws.
            drawable.setCornerRadii(new float[]{radi, radi, radi, radi,
                    radi, radi, radi, radi});
            drawable.setShape(GradientDrawable.RECTANGLE);

            shareCampaignButton.setBackground(drawable);
            // The text uses the same brand colour as the outline, so the label matches the border.
            shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());

            // The tinted icon is set as the placeholder's background, not as its image content.
            Drawable iconDrawable = context.getDrawable(R.drawable.socialcampaign_big);
            // BlendModeColorFilter exists only from API 29 (Q). Older devices use the PorterDuff
            // overload. SRC_ATOP recolours only the icon's opaque pixels and keeps its transparent
            // areas.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter blendModeColorFilter = new BlendModeColorFilter(context.getColor(R.color.stickwhite), BlendMode.SRC_ATOP);
                iconDrawable.setColorFilter(blendModeColorFilter);
            } else {
                iconDrawable.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            }

            campaignPlacehoder.setBackground(iconDrawable);

            // This matches the share button's shape and stroke, but it also fills with the brand
            // colour, so the border blends into a solid brand-coloured block.
            GradientDrawable drawable_noImageCampaignParent = new GradientDrawable();
            drawable_noImageCampaignParent.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable_noImageCampaignParent.setStroke(MyUtility.convertDpToPixel(1,context), SharedPreferencesManager.getBrandColor());
            drawable_noImageCampaignParent.setCornerRadii(new float[]{radi, radi, radi, radi,
                    radi, radi, radi, radi});
            drawable_noImageCampaignParent.setShape(GradientDrawable.RECTANGLE);
            drawable_noImageCampaignParent.setColor(SharedPreferencesManager.getBrandColor());
            noImageCampaignParent.setBackground(drawable_noImageCampaignParent);
        }


        /**
         * Toggles the like on the item at adapterPosition, based on the like icon's current tag.
         */
        private void handleLikeClick(int adapterPosition) {
            // A like request goes out only when online, the post id is non-empty and no
            // like/unlike call for this item is already running, so rapid taps cannot send
            // overlapping toggles. getId() must not be null, and adapterPosition must be a valid
            // index into listLatest.
            if (MyUtility.isConnected() && !listLatest.get(adapterPosition).getId().isEmpty() && !listLatest.get(adapterPosition).isLikeUnlikeApiCallExecuting()) {
                // The event carries the same like-or-unlike flag that picks the branch below, so
                // the event always matches the request that is sent.
                sendMixPanelEventAction(MixPanelEvents.postLike, listLatest.get(adapterPosition).getId(), likeImage.getTag().toString().equalsIgnoreCase("likedempty"));
                // The "likedempty" tag marks the post as not yet liked, so a click on it sends
                // true (like) and any other tag sends false (unlike). The tag must be set before a
                // click, or getTag().toString() throws.
                if (likeImage.getTag().toString().equalsIgnoreCase("likedempty")) {
                    likeApifeedContent(adapterPosition, listLatest.get(adapterPosition).getLikeId(), listLatest.get(adapterPosition).getId(), true);
                } else {
                    likeApifeedContent(adapterPosition, listLatest.get(adapterPosition).getLikeId(), listLatest.get(adapterPosition).getId(), false);
                }
            } else {
                // Only the offline case reports an error, and only when the host activity is a
                // NetworkActivity. An empty id or an in-flight call is ignored silently.
                if (!MyUtility.isConnected() && activity instanceof NetworkActivity) {
                    ((NetworkActivity) activity).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        }

        /**
         * Toggles the favourite on the item at adapterPosition.
         */
        private void handleFavoriteClick(int adapterPosition) {
            // This sends the inverse of the item's stored favourite state. Unlike the like path,
            // there is no connectivity or in-flight check here.
            favoriteApifeedContent(adapterPosition, listLatest.get(adapterPosition).getId(), !listLatest.get(adapterPosition).getIsFavorited());
        }

    }

}
