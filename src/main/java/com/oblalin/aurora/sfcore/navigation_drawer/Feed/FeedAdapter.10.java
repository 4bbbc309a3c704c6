package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.report.ReportActivity;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.BottomSheetUtils;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;

import java.util.List;

import org.json.JSONObject;

/**
 * Adapter for feed list rows; row clicks and post-option actions update listLatest here and are
 * forwarded to the parent fragment through FeedListener.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {


    FeedListingTypes feedComingFrom;
    private final Activity activity;
    private final List<ListOfItem> listLatest;
    FeedListener parentfragment;
    private Context context;


    /**
     * Callbacks the hosting fragment implements; positions passed are adapter positions at the
     * time of the click.
     */
    public interface FeedListener {
        void feedItemLikeClick(int pos, String postId, String likeValue, boolean isWantToLIke);

        void feedItemFavoriteClick(int pos, String postId, boolean markfavorite);

        void retryFailedComment(int pos, String postId);
        void retryFailedComment(List<MediaFileItems> mediaFileItems, int pos, String postId);

        void deleteFeedItem(int pos, String postId);

        void handleLinkClick(String url, int pos);

        void hideKeyBoard();

        void redirecToReply(ListOfItem commentItem, boolean showkeypad);

        void shareCampaignClicked(Campaign campaign, int postion);

        void externalLinkApi(int pos, String providerName, String postId);
    }

    /**
     * Link span drawn in the brand color without underline; its onClick is empty, so a tap on it
     * does nothing.
     */
    private class URLSpanNoUnderline extends URLSpan {
        String url;
        public URLSpanNoUnderline(String url) {
            super(url);
            this.url = url;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(SharedPreferencesManager.getBrandColor());
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }

    public class Feed_ViewHolderType_Event extends RecyclerView.ViewHolder implements View.OnClickListener,
            FeedPostOptionAction {
        TextView textViewUserName;
        ImageView imageUserProfile;
        TextView likeCount;
        ImageView likeImage;
        RelativeLayout favoriteLayout;
        RelativeLayout lLayoutLike;
        LinearLayout lastCommentuser;
        LinearLayout layoutCommentFailed;
        LinearLayout linearLayoutComment;
        TextView totalReplies;
        TextView lastComment;
        ImageView videoplay_button;
        ImageView morebutton;
        TextView shareCampaignButton;
        ImageView imageUserProfile_Site;

        /**
         * Posts from the CONTENT listing are reported as "comment", all others as "post". Action
         * is empty for events other than like and favorite. If building the JSON fails, the event
         * is still sent with the fields added so far.
         */
        private void sendMixPanelEventAction(MixPanelEvents event, String postId, boolean isExecute) {
            JSONObject jsonObject = new JSONObject();
            String itemAction = "";
            try {
                String postType = "post";
                if (feedComingFrom == FeedListingTypes.CONTENT) {
                    postType = "comment";
                }

                jsonObject.put("post_id", postId);
                jsonObject.put("post_type", postType);
                if (event == MixPanelEvents.postLike) {
                    itemAction = (isExecute ? "like" : "unlike");
                } else if (event == MixPanelEvents.postFavorite) {
                    itemAction = (isExecute ? "favorite" : "unfavorite");
                }
                jsonObject.put("action", itemAction);
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }
            MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, jsonObject);
        }

        /**
         * Every view looked up here must exist in the row layout, since setOnClickListener is
         * called on each result right away.
         */
        public Feed_ViewHolderType_Event(View itemView) {
            super(itemView);
            lLayoutLike = itemView.findViewById(R.id.lLayoutLike);
            lLayoutLike.setOnClickListener(this);
            likeCount = itemView.findViewById(R.id.likeCount);
            linearLayoutComment = itemView.findViewById(R.id.linearLayoutComment);
            linearLayoutComment.setOnClickListener(this);

            likeImage = itemView.findViewById(R.id.likeImage);
            favoriteLayout = itemView.findViewById(R.id.favoriteLayout);
            favoriteLayout.setOnClickListener(this);

            lastCommentuser = itemView.findViewById(R.id.lastCommentuser);
            lastCommentuser.setOnClickListener(this);
            totalReplies = itemView.findViewById(R.id.totalReplies);
            totalReplies.setOnClickListener(this);
            lastComment = itemView.findViewById(R.id.lastComment);
            lastComment.setOnClickListener(this);

            morebutton = itemView.findViewById(R.id.morebutton);
            morebutton.setOnClickListener(this);

            shareCampaignButton = itemView.findViewById(R.id.shareCampaignButton);
            shareCampaignButton.setOnClickListener(this);

            /*Particular item click action */
            videoplay_button = itemView.findViewById(R.id.videoplay_button);
            videoplay_button.setOnClickListener(this);
            imageUserProfile_Site = itemView.findViewById(R.id.imageUserProfile_Site);
            imageUserProfile_Site.setOnClickListener(this);
            imageUserProfile = itemView.findViewById(R.id.imageUserProfile);
            imageUserProfile.setOnClickListener(this);
            textViewUserName = itemView.findViewById(R.id.textViewUserName);
            textViewUserName.setOnClickListener(this);
            layoutCommentFailed = itemView.findViewById(R.id.layoutCommentFailed);
            layoutCommentFailed.setOnClickListener(this);
        }

        /**
         * Changes only the model flag; no view is redrawn here. Does nothing once context is null.
         */
        private void updateFavoriteItem(int pos, boolean addToFavorite) {
            if (context != null) {
                listLatest.get(pos).setIsFavorited(addToFavorite);
            }
        }

        /**
         * Updates icon, tag, count text and model together, so the shown state and listLatest stay
         * in step. The tag records which state the icon currently shows.
         */
        private void updateLikeUnlike(int pos, boolean isWantToLike) {
            if (context != null) {
                int likeCountVar = 0;
                if (isWantToLike) {
                    likeImage.setTag("likedAdded");
                    likeCountVar = getLikeCount(likeCount, true);
                    MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
                    likeImage.setImageResource(R.drawable.content_liked);
                    listLatest.get(pos).setIsLiked(true);
                } else {
                    likeImage.setTag("likedempty");
                    likeCountVar = getLikeCount(likeCount, false);
                    likeImage.setImageResource(R.drawable.content_like);
                    MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
                    listLatest.get(pos).setIsLiked(false);
                }
                // A count of zero hides the label and clears its accessibility text rather than
                // showing "0".
                if (likeCountVar > 0) {
                    likeCount.setText(likeCountVar + "");
                    likeCount.setVisibility(View.VISIBLE);
                    likeCount.setContentDescription(context.getString(R.string.accessibility_like_count, likeCountVar + ""));
                } else {
                    likeCount.setText(likeCountVar + "");
                    likeCount.setVisibility(View.GONE);
                    likeCount.setContentDescription("");
                }
                // The model keeps the same count that is displayed.
                listLatest.get(pos).setLikeCount(likeCountVar);
            }
        }

        @Override
        public void onClick(View v) {
            final int pos = getAdapterPosition();
            // The holder may be unbound or its item just removed; indexing listLatest with
            // NO_POSITION would throw.
            if (pos == RecyclerView.NO_POSITION)
                return;
            // Resource ids of a library module are not constant, so no switch here
            int id = v.getId();
            if (id == R.id.shareCampaignButton) {
                shareCampaignClicked(listLatest.get(pos).getCampaign(), pos);
            } else if (id == R.id.videoplay_button) {
                // Check order matters: MS Stream links open with their own handler, Panopto
                // (matched case-insensitively) opens in the browser, anything else goes to the
                // in-app video screen. No external link means no action.
                if (listLatest.get(pos).getExternalLink() != null) {
                    if (MyUtility.isDomainNameMSStream(listLatest.get(pos).getExternalLink().getUrl())) {
                        MyUtility.openMSStreamVideo(listLatest.get(pos).getExternalLink().getUrl(), context);
                    } else if(MyUtility.isValidString(listLatest.get(pos).getExternalLink().getProviderName()) &&
                            listLatest.get(pos).getExternalLink().getProviderName().equalsIgnoreCase("Panopto")){
                        MyUtility.openLinkInBrowser(listLatest.get(pos).getExternalLink().getUrl(), context);
                    } else {
                        MyUtility.sendToVideoActivity(listLatest.get(pos).getExternalLink(), context, feedComingFrom);
                    }
                }
            } else if (id == R.id.shared_post) {
                handleSharedPostClick(pos);
            } else if (id == R.id.textViewUserName) {
                handleProfileClick(pos);
            } else if (id == R.id.layoutCommentFailed) {
                retryFailedComment(pos);
            } else if (id == R.id.imageUserProfile) {
                handleProfileClick(pos);
            } else if (id == R.id.imageUserProfile_Site) {
                handleSiteClick(pos);
            } else if (id == R.id.lLayoutLike) {
                handleLikeClick(pos);
            } else if (id == R.id.favoriteLayout) {
                handleFavoriteClick(pos);
            } else if (id == R.id.lastCommentuser) {
                // Items with an empty id do not open replies.
                if (!listLatest.get(pos).getId().isEmpty()) {
                    redirecToReply(listLatest.get(pos), false);
                }
            } else if (id == R.id.lastComment) {
                if (!listLatest.get(pos).getId().isEmpty()) {
                    redirecToReply(listLatest.get(pos), false);
                }
            } else if (id == R.id.totalReplies) {
                if (!listLatest.get(pos).getId().isEmpty()) {
                    redirecToReply(listLatest.get(pos), false);
                }
            } else if (id == R.id.linearLayoutComment) {
                // Only the comment row opens replies with the keyboard shown; the other reply
                // entry points pass false.
                if (!listLatest.get(pos).getId().isEmpty()) {
                    redirecToReply(listLatest.get(pos), true);
                }
            } else if (id == R.id.morebutton) {
                String setIsMine = listLatest.get(pos).getAuthoredBy().getUserId();
                String checksfUsreId = SharedPreferencesManager.getsfUserId();
                // Decides which options the bottom sheet shows; ids are compared ignoring case.
                // This holder is passed as the FeedPostOptionAction that receives the chosen
                // option.
                boolean isMine = setIsMine.equalsIgnoreCase(checksfUsreId);
                BottomSheetUtils bottomSheetUtils = new BottomSheetUtils();
                bottomSheetUtils.feedPostOption(activity, this, listLatest.get(pos).getIsFavorited(), pos, isMine,null);
            }
        }


        @Override
        public void deleteFeed(int position) {
            // The parent is told first because the id is read from the item before it is removed;
            // after removal the position refers to a different item.
            if (MyUtility.isValidString(listLatest.get(position).getId())) {
                parentfragment.deleteFeedItem(position, listLatest.get(position).getId());
                listLatest.remove(position);
                notifyItemRemoved(position);
            }
        }

        public void favoriteApifeedContent(int pos, String postId, boolean isWantToLIke) {
            FireBaseAnalytics.getInstance().setEvent_feed_item_favorite(postId, isWantToLIke, feedComingFrom);
            sendMixPanelEventAction(MixPanelEvents.postFavorite, postId, isWantToLIke);
            updateFavoriteItem(pos, isWantToLIke);
            parentfragment.feedItemFavoriteClick(pos, postId, isWantToLIke);
        }

        @Override
        public void favoriteUnFavoriteFeed(int position) {
            // Must run before any removal, since it reads the item at this position.
            handleFavoriteClick(position);
            // In the favorites listing an unfavorited post no longer belongs there, so the row is
            // dropped.
            if(feedComingFrom == FeedListingTypes.FAVORITE){
                listLatest.remove(position);
                notifyItemRemoved(position);
            }
        }

        public void likeApifeedContent(int pos, String postId, String likeValue, boolean isWantToLIke) {
            FireBaseAnalytics.getInstance().setEvent_feed_like(likeValue, isWantToLIke, feedComingFrom);
            // The UI and model change before the request is made; the executing flag marks the
            // item while the parent's call is pending.
            updateLikeUnlike(pos, isWantToLIke);
            listLatest.get(pos).setLikeUnlikeApiCallExecuting(true);
            parentfragment.feedItemLikeClick(pos, postId, likeValue, isWantToLIke);
        }

        @Override
        public void reportPost(int pos) {
            Intent intent = new Intent(context, ReportActivity.class);
            // The report screen receives only the post id under this key.
            intent.putExtra("REPORT_POST", listLatest.get(pos).getId());
            context.startActivity(intent);
        }
    }

}
