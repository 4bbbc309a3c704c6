package com.oblalin.aurora.zeus.navigation_drawer.Feed;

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
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;

import java.util.List;

/**
 * Adapter over listLatest. It also serves as the click callback for links inside expandable text
 * and for shared-post spans.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface{

    private Context context;
    private final Activity activity;
    /**
     * Positions passed to the click handlers index straight into this list, so they must be
     * current adapter positions for it.
     */
    private final List<ListOfItem> listLatest;

    // View holder for event-type feed items.
    public class Feed_ViewHolderType_Event extends RecyclerView.ViewHolder implements View.OnClickListener, FeedPostOptionAction {

        ImageView singleImageViewPlay, firstImagePlay, secondImagePlay, firstImageofthreePlay, secondImageofthreePlay, thirdImagePlay;
        TextView topViewEventFromToDate, bottomViewEventFromToTime, textViewDescription;
        RelativeLayout eventTimeDateUI;
        TextView linkUrl, linkTitle;
        View externalLinkView;
        RoundedImageView linkImagePreview;
        ImageView linkImagePreviewImage, videoplay_button;
        RelativeLayout singleImageLayout, placeholderlinkPreview;
        LinearLayout completeLinkLayout, linearlayouttitleurl;
        RelativeLayout videoLayout;
        LinearLayout linearLayoutLike;
        View twitter_layout, facebook_layout, linkedin_layout;
        ImageView hasSharedlinkedin, hasSharedTwitter, hasSharedFacebook;
        View externalLinkView_campaign;
        TextView shareCampaignButton, linkUrl_campaign, linkTitle_campaign;
        RoundedImageView linkImagePreview_campaign;
        RelativeLayout placeholderlinkPreview_campaign;
        LinearLayout noImageCampaignParent, linkLayoutCampaignParent;
        RelativeLayout linearlayouttitleurl_campaign;
        ImageView campaignPlacehoder;
        TextView textViewComment, textViewUserName, textViewUserDate, totalReplies, lastComment, lastUserName, likeCount, imageCount;
        LinearLayout pollnotsupported;
        View sharedPost, bottom_line, llDateLayout;
        TextView tvDay, tvMonth, commentFailed;
        View commentFailedLine, lastReplyLine;
        ImageView ivSharedPost, ivSharedPost_placeholder;
        TextView tvSharedPostType, tvSharedPostCategoryandDate, tvSharedPostTitle;
        ImageView likeImage, favriouiteImage, morebutton;
        RelativeLayout profilePicImageLayout;
        ImageView imageUserProfile, imageUserProfile_Site;
        ImageView singleImageView, firstImage, secondImage, firstImageofthree, secondImageofthree, thirdImage, lastUserImage;
        RelativeLayout favoriteParentLayout, favoriteLayout, userLayout, lLayoutLike, lastreplyparentlayout, commentsLayout;
        LinearLayout twoImagesParentView, likeParentLayout, postingComment, bottomlines, linearLayoutComment, threeImagesParentView,
                lastCommentuser, layoutCommentFailed;
        View imagesParentLayout, fileParentLayout, contentGroupSeperator;
        RecyclerView filesRecyclerView;

        /**
         * Looks up every view once when the holder is created, registers the click targets and
         * styles the campaign views with the brand color. Binding an item only has to fill in
         * data.
         */
        public Feed_ViewHolderType_Event(View itemView) {
            super(itemView);
            // Each holder created writes the adapter-wide context, so the adapter's later uses of
            // context see the context of the most recently created holder. This is why the field
            // is not final.
            context = itemView.getContext();
            singleImageViewPlay = (ImageView) itemView.findViewById(R.id.singleImageViewPlay);
            firstImagePlay = (ImageView) itemView.findViewById(R.id.firstImagePlay);
            secondImagePlay = (ImageView) itemView.findViewById(R.id.secondImagePlay);
            firstImageofthreePlay = (ImageView) itemView.findViewById(R.id.firstImageofthreePlay);
            secondImageofthreePlay = (ImageView) itemView.findViewById(R.id.secondImageofthreePlay);
            thirdImagePlay = (ImageView) itemView.findViewById(R.id.thirdImagePlay);
            topViewEventFromToDate = (TextView) itemView.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = (TextView) itemView.findViewById(R.id.eventFromToTime);
            textViewDescription = (TextView) itemView.findViewById(R.id.textViewDescription);
            eventTimeDateUI = (RelativeLayout) itemView.findViewById(R.id.eventTimeDateUI);
            linkUrl =  (TextView) itemView.findViewById(R.id.linkUrl);
            linkTitle = (TextView) itemView.findViewById(R.id.linkTitle);
            externalLinkView=itemView.findViewById(R.id.linkPreview);
            linkImagePreview = (RoundedImageView) itemView.findViewById(R.id.linkImagePreview);
            linkImagePreviewImage=(ImageView) itemView.findViewById(R.id.linkImagePreviewImage);
            videoplay_button=(ImageView) itemView.findViewById(R.id.videoplay_button);
            singleImageLayout=(RelativeLayout) itemView.findViewById(R.id.singleImageLayout);
            placeholderlinkPreview= (RelativeLayout)  itemView.findViewById(R.id.placeholderlinkPreview);
            completeLinkLayout= (LinearLayout) itemView.findViewById(R.id.completeLinkLayout);
            linearlayouttitleurl= (LinearLayout) itemView.findViewById(R.id.linearlayouttitleurl);
            videoLayout= (RelativeLayout) itemView.findViewById(R.id.videoLayout);
            linearLayoutLike= (LinearLayout) itemView.findViewById(R.id.linearLayoutLike);
            twitter_layout = itemView.findViewById(R.id.twitter_layout);
            facebook_layout = itemView.findViewById(R.id.facebook_layout);
            linkedin_layout = itemView.findViewById(R.id.linkedin_layout);

            // These lookups and the image views further down rely on the generic findViewById, so
            // they need no cast. The cast-free fields still fail at runtime if the layout view has
            // another type.
            hasSharedlinkedin = itemView.findViewById(R.id.hasSharedlinkedin) ;
            hasSharedTwitter = itemView.findViewById(R.id.hasSharedTwitter);
            hasSharedFacebook = itemView.findViewById(R.id.hasSharedFacebook);


            externalLinkView_campaign = itemView.findViewById(R.id.linkPreview_campaign);
            shareCampaignButton = (TextView) itemView.findViewById(R.id.shareCampaignButton);
            linkUrl_campaign =  (TextView) itemView.findViewById(R.id.linkUrl_campaign);
            linkTitle_campaign = (TextView) itemView.findViewById(R.id.linkTitle_campaign);
            linkImagePreview_campaign = (RoundedImageView) itemView.findViewById(R.id.linkImagePreview_campaign);
            placeholderlinkPreview_campaign= (RelativeLayout)  itemView.findViewById(R.id.placeholderlinkPreview_campaign);
            noImageCampaignParent = (LinearLayout) itemView.findViewById(R.id.noImageCampaignParent);
            linkLayoutCampaignParent = (LinearLayout) itemView.findViewById(R.id.linkLayout_campaign_parent);
            linearlayouttitleurl_campaign= (RelativeLayout)  itemView.findViewById(R.id.linearlayouttitleurl_campaign);
            campaignPlacehoder= (ImageView) itemView.findViewById(R.id.campaignPlacehoder);

            // These calls run once per created holder, not per bind. They take only the context
            // and a drawable id and touch no view of this holder.
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.link_placeholder_feed);
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);
            MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.blog_placeholder_content);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.sites);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content);
            textViewComment=(TextView) itemView.findViewById(R.id.commentTextView);
            textViewUserName = (TextView) itemView.findViewById(R.id.textViewUserName);
            textViewUserDate = (TextView) itemView.findViewById(R.id.textViewUserDate);
            totalReplies=(TextView) itemView.findViewById(R.id.totalReplies);
            lastComment=(TextView) itemView.findViewById(R.id.lastComment);
            lastUserName=(TextView) itemView.findViewById(R.id.lastUserName);
            likeCount = (TextView) itemView.findViewById(R.id.likeCount);
            imageCount = (TextView) itemView.findViewById(R.id.imageCount);
            pollnotsupported = (LinearLayout) itemView.findViewById(R.id.pollnotsupported);
            sharedPost = itemView.findViewById(R.id.shared_post);
            bottom_line = itemView.findViewById(R.id.bottom_line);
            llDateLayout = itemView.findViewById(R.id.ll_date_layout);
            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            commentFailed = (TextView) itemView.findViewById(R.id.commentFailed);
            commentFailedLine= (View) itemView.findViewById(R.id.commentFailedLine);
            lastReplyLine= (View) itemView.findViewById(R.id.lastReplyLine);
            ivSharedPost = (ImageView) itemView.findViewById(R.id.iv_shared_post_view);
            ivSharedPost_placeholder = (ImageView) itemView.findViewById(R.id.iv_shared_post_view_placeholder);
            tvSharedPostType = (TextView) itemView.findViewById(R.id.tv_shared_post_type);
            tvSharedPostCategoryandDate = (TextView) itemView.findViewById(R.id.tv_shared_post_category_and_date);
            tvSharedPostTitle = (TextView) itemView.findViewById(R.id.tv_shared_post_title);

            likeImage= (ImageView) itemView.findViewById(R.id.likeDImage);
            favriouiteImage = (ImageView) itemView.findViewById(R.id.favriouiteImage);
            morebutton = (ImageView) itemView.findViewById(R.id.morebutton);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);
            profilePicImageLayout = (RelativeLayout) itemView.findViewById(R.id.profilePicImageLayout);
            imageUserProfile=(ImageView) itemView.findViewById(R.id.imageUserProfile);
            imageUserProfile_Site = (ImageView) itemView.findViewById(R.id.imageUserProfile_Site);

            singleImageView = itemView.findViewById(R.id.singleImageView);
            firstImage = itemView.findViewById(R.id.firstImage);
            secondImage = itemView.findViewById(R.id.secondImage);
            firstImageofthree = itemView.findViewById(R.id.firstImageofthree);
            secondImageofthree = itemView.findViewById(R.id.secondImageofthree);
            thirdImage = itemView.findViewById(R.id.thirdImage);
            lastUserImage = itemView.findViewById(R.id.lastUserImage);

            favoriteParentLayout=(RelativeLayout) itemView.findViewById(R.id.favoriteParentLayout);
            favoriteLayout=(RelativeLayout) itemView.findViewById(R.id.favoriteLayout);
            userLayout = (RelativeLayout) itemView.findViewById(R.id.userLayout);
            lLayoutLike=(RelativeLayout) itemView.findViewById(R.id.lLayoutLike);
            lastreplyparentlayout=(RelativeLayout) itemView.findViewById(R.id.lastreplyparentlayout);
            commentsLayout=(RelativeLayout) itemView.findViewById(R.id.commentsLayout);
            twoImagesParentView = itemView.findViewById(R.id.twoImagesParentView);
            likeParentLayout= itemView.findViewById(R.id.likeParentLayout);
            postingComment = (LinearLayout) itemView.findViewById(R.id.postingComment);
            bottomlines = (LinearLayout) itemView.findViewById(R.id.bottomlines);
            linearLayoutComment=(LinearLayout) itemView.findViewById(R.id.linearLayoutComment);
            threeImagesParentView = itemView.findViewById(R.id.threeImagesParentView);
            lastCommentuser = itemView.findViewById(R.id.lastCommentuser);
            layoutCommentFailed = itemView.findViewById(R.id.layoutCommentFailed);
            imagesParentLayout = itemView.findViewById(R.id.imagesParentLayout);
            fileParentLayout = itemView.findViewById(R.id.fileParentLayout);
            contentGroupSeperator = itemView.findViewById(R.id.contentGroupSeperator);
            filesRecyclerView = itemView.findViewById(R.id.filesRecyclerView);

            // Every listener here is the holder itself, so its one onClick must tell clicks apart
            // by the source view. Each view listed must exist in the inflated layout, or the
            // constructor throws NullPointerException.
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


            //Campaign Button Style.

            GradientDrawable circleDrawable = new GradientDrawable();
            circleDrawable.setGradientType(GradientDrawable.RECTANGLE);
            // The 1dp border uses the brand color. The button text below uses the same color, so
            // the outline and the label always match.
            circleDrawable.setStroke(MyUtility.convertDpToPixel(1.0F, context), SharedPreferencesManager.getBrandColor());

            int MyVersion = Build.VERSION.SDK_INT;
            // The pixel value is computed once and reused for both the campaign button and the
            // no-image campaign background, so their corners match.
            float radius = (float)MyUtility.convertDpToPixel(4.0F, context);
            // The array holds an x and a y radius for each corner in the order top-left,
            // top-right, bottom-right, bottom-left. Eight equal values therefore give four
            // identical rounded corners, each radius wide.
            circleDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            circleDrawable.setShape(GradientDrawable.RECTANGLE);

            shareCampaignButton.setBackground(circleDrawable);
            shareCampaignButton.setTextColor(SharedPreferencesManager.getBrandColor());

            // The campaign placeholder icon is tinted with stickwhite before it is set as a
            // background, so the tint must be applied first.
            Drawable placeholderDrawable = context.getDrawable(R.drawable.socialcampaign_big);
            // BlendModeColorFilter exists only from API 29 (Q). Older devices use the PorterDuff
            // overload instead. Both branches apply the same color with SRC_ATOP, so the icon
            // looks the same on every API level.
            if (MyVersion >= Build.VERSION_CODES.Q) {
                placeholderDrawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
            } else {
                placeholderDrawable.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            }


            campaignPlacehoder.setBackground(placeholderDrawable);

            GradientDrawable noImageParentStyle = new GradientDrawable();
            noImageParentStyle.setGradientType(GradientDrawable.RECTANGLE);

            noImageParentStyle.setStroke(MyUtility.convertDpToPixel(1.0F, context), SharedPreferencesManager.getBrandColor());
            noImageParentStyle.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            noImageParentStyle.setShape(GradientDrawable.RECTANGLE);

            // Unlike the button, this shape is filled with the brand color as well as outlined in
            // it. The border blends into the fill, leaving a solid rounded block with the same
            // corners as the button.
            noImageParentStyle.setColor(SharedPreferencesManager.getBrandColor());

            noImageCampaignParent.setBackground(noImageParentStyle);



        }

        private void handleFavoriteClick(int position) {
            // Passes the inverse of the model's current favorite flag, so every click toggles it.
            // position must be a valid index into listLatest. An item whose isFavorited value is
            // null would throw while unboxing.
            favoriteApifeedContent(position, listLatest.get(position).getId(), !listLatest.get(position).getIsFavorited());
        }

        private void handleLikeClick(int position) {
            // All three conditions must hold before a request is sent. With a connection but an
            // empty id, or with a like or unlike call already running for this item, the click is
            // silently dropped. The in-flight check stops a fast double tap from sending opposite
            // requests for the same post.
            if (MyUtility.isConnected() && !listLatest.get(position).getId().isEmpty()
                    && !listLatest.get(position).isLikeUnlikeApiCallExecuting()) {
                // An empty like tag means the post is not liked yet, so this click likes it.
                sendMixPanelEventAction(MixPanelEvents.postLike, listLatest.get(position).getId(),
                        likeImage.getTag().toString().equalsIgnoreCase("likedempty"));
                // Like state comes from the tag on likeImage, not from the model, so binding must
                // set this tag for every item. A missing tag throws on toString(). The comparison
                // ignores case and matches the one passed to the analytics event above, so the
                // event and the request always agree.
                if (likeImage.getTag().toString().equalsIgnoreCase("likedempty")) {
                    // true asks for a like, false (below) for an unlike. The current likeId is
                    // passed in both branches.
                    likeApifeedContent(position, listLatest.get(position).getLikeId(), listLatest.get(position).getId(), true);
                } else {
                    likeApifeedContent(position, listLatest.get(position).getLikeId(), listLatest.get(position).getId(), false);
                }
            } else if (!MyUtility.isConnected() && activity instanceof NetworkActivity) {
                ((NetworkActivity) activity).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
            }
        }

    }

}
