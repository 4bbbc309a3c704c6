package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.BottomSheetUtils;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;

import java.util.List;

import org.json.JSONObject;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    private Context context;
    FeedListingTypes feedComingFrom;
    private final Activity activity;

    private final List<ListOfItem> listLatest;

    /**
     * Link span drawn in the brand color with no underline.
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

        /**
         * The empty body stops URLSpan's default click from opening the URL.
         */
        @Override
        public void onClick(View widget) {

        }
    }

    FeedListener parentfragment;

    /**
     * Callbacks to the hosting screen. Every position passed is an adapter position into
     * listLatest at the time of the click.
     */
    public interface FeedListener {
        void shareCampaignClicked(Metadata campaignMeta, int position);

        void feedItemLikeClick(int position,String postId, String postType, boolean likeStatus);

        void feedItemFavoriteClick(int position,String postId, boolean favoriteStatus);

        void deleteFeedItem(int position, String postId);

        void hideKeyBoard();

        void externalLinkApi(int position,String postId, String postType);

        void handleLinkClick(String url, int position);

        void redirecToReply(ListOfItem itemViewall, boolean openCommentBox);

        /**
         * Retries a failed comment along with its media files. The overload below retries text
         * only.
         */
        void retryFailedComment(List<MediaFileItems> mediaFile, int position, String comment);

        void retryFailedComment(int position, String comment);

    }



    /**
     * Holder for event-style feed rows. It implements FeedPostOptionAction so the bottom sheet
     * opened from the more button can call back into deleteFeed and favoriteUnFavoriteFeed with
     * the row's position.
     */
    public class Feed_ViewHolderType_Event extends RecyclerView.ViewHolder implements View.OnClickListener, FeedPostOptionAction {

        ImageView imageUserProfile;
        TextView textViewUserName;
        ImageView morebutton;
        TextView likeCount;
        TextView lastComment;
        TextView shareCampaignButton;

        ImageView likeImage;
        RelativeLayout lLayoutLike ;
        RelativeLayout favoriteLayout ;
        TextView totalReplies;
        ImageView videoplay_button;
        ImageView imageUserProfile_Site;
        LinearLayout linearLayoutComment;
        LinearLayout lastCommentuser;
        LinearLayout layoutCommentFailed;

        Feed_ViewHolderType_Event(View itemView) {

            super(itemView);
            imageUserProfile = itemView.findViewById(R.id.imageUserProfile);
            textViewUserName = itemView.findViewById(R.id.textViewUserName);
            lastComment = itemView.findViewById(R.id.lastComment);
            shareCampaignButton = itemView.findViewById(R.id.shareCampaignButton);

            imageUserProfile_Site = itemView.findViewById(R.id.imageUserProfile_Site);
            morebutton = itemView.findViewById(R.id.morebutton);
            likeCount = itemView.findViewById(R.id.likeCount);
            likeImage = itemView.findViewById(R.id.likeImage);
            lLayoutLike = itemView.findViewById(R.id.lLayoutLike);
            totalReplies = itemView.findViewById(R.id.totalReplies);
            linearLayoutComment = itemView.findViewById(R.id.linearLayoutComment);
            favoriteLayout = itemView.findViewById(R.id.favoriteLayout);
            imageUserProfile.setOnClickListener(this);
            imageUserProfile_Site.setOnClickListener(this);
            lLayoutLike.setOnClickListener(this);
            linearLayoutComment.setOnClickListener(this);
            shareCampaignButton.setOnClickListener(this);
            morebutton.setOnClickListener(this);
            favoriteLayout.setOnClickListener(this);
            totalReplies.setOnClickListener(this);
            lastComment.setOnClickListener(this);
            videoplay_button = itemView.findViewById(R.id.videoplay_button);
            videoplay_button.setOnClickListener(this);
            lastCommentuser = itemView.findViewById(R.id.lastCommentuser);
            lastCommentuser.setOnClickListener(this);
            layoutCommentFailed = itemView.findViewById(R.id.layoutCommentFailed);
            layoutCommentFailed.setOnClickListener(this);

        }

        private void sendMixPanelEventAction(MixPanelEvents mixPanelEvent, String id, boolean value){
            JSONObject jsonObject = new JSONObject();
            try{
                // Rows from a CONTENT listing are reported as comments. Every other listing
                // reports them as posts.
                String feedType = feedComingFrom == FeedListingTypes.CONTENT ? "comment":"post";
                jsonObject.put("post_id", id);
                jsonObject.put("post_type", feedType);
                // The action stays empty for any event other than like or favorite.
                String act = "";
                if(mixPanelEvent == MixPanelEvents.postLike){
                    if(value){
                        act="like";
                    }else{
                        act="unlike";;
                    }
                }else if(mixPanelEvent == MixPanelEvents.postFavorite){
                    if(value){
                        act="favorite";
                    }else{
                        act="unfavorite";;
                    }
                }
                jsonObject.put("action", act);
            }catch (Exception e){
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }
            // The event is sent even if building the JSON failed part way, so it may lack some
            // fields.
            MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvent, jsonObject);
        }

        @Override
        public void deleteFeed(int copyOfListLatestPosition){
            // The id is read from the list before the item is removed. The parent therefore
            // receives the id of the item being deleted, not the one that shifts into its slot.
            // Items without a valid id are left in place.
            if(MyUtility.isValidString(listLatest.get(copyOfListLatestPosition).getId())){
                parentfragment.deleteFeedItem(copyOfListLatestPosition,listLatest.get(copyOfListLatestPosition).getId());
                listLatest.remove(copyOfListLatestPosition);
                notifyItemRemoved(copyOfListLatestPosition);
            }
        }

        private void updateFavoriteItem(int feedPosition, boolean isSelected) {
            // The model is only updated while the adapter still holds a context.
            if(context != null) {
                listLatest.get(feedPosition).setIsFavorited(isSelected);
            }
        }

        /**
         * Order is analytics, local model, then parent. The favorite state is already flipped
         * locally when the parent's request starts.
         */
        public void favoriteApifeedContent(int feedPosition,String postId, boolean isSelected) {
            FireBaseAnalytics.getInstance().setEvent_feed_item_favorite(postId,isSelected, feedComingFrom);
            sendMixPanelEventAction(MixPanelEvents.postFavorite, postId, isSelected);
            updateFavoriteItem(feedPosition, isSelected);
            parentfragment.feedItemFavoriteClick(feedPosition,postId, isSelected);
        }

        @Override
        public void favoriteUnFavoriteFeed(int copyOfListLatestPosition) {
            // The favorite toggle must run first, because it reads the item at this position. Only
            // on the Favorites listing is the row then removed, since an unfavorited post no
            // longer belongs there.
            handleFavoriteClick(copyOfListLatestPosition);
            //Removed on Favorites Screen
            if(feedComingFrom == FeedListingTypes.FAVORITE){
                listLatest.remove(copyOfListLatestPosition);
                notifyItemRemoved(copyOfListLatestPosition);
            }

        }

        /**
         * Applies a like or unlike to the row at once. The new count is computed from what the
         * likeCount view currently shows, and the model is updated to match at the end.
         */
        private void updateLikeUnlike(int feedPosition, boolean isSelf) {
            if(context != null) {
                int likeCountPlus;
                if (isSelf) {
                    likeImage.setTag("likedAdded");
                    likeCountPlus = getLikeCount(likeCount, true);
                    MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
                    likeImage.setImageResource(R.drawable.content_liked);
                    listLatest.get(feedPosition).setIsLiked(true);

                } else {
                    likeImage.setTag("likedempty");
                    likeCountPlus = getLikeCount(likeCount, false);
                    likeImage.setImageResource(R.drawable.content_like);
                    MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
                    listLatest.get(feedPosition).setIsLiked(false);
                }
                // A count of zero or less hides the label and clears its accessibility text. The
                // number is still written to the text and stored in the model.
                if (likeCountPlus > 0) {
                    likeCount.setText("" + likeCountPlus);
                    likeCount.setVisibility(View.VISIBLE);
                    likeCount.setContentDescription( context.getString(R.string.accessibility_like_count, ""+likeCountPlus));
                } else {
                    likeCount.setText("" + likeCountPlus);
                    likeCount.setVisibility(View.GONE);
                    likeCount.setContentDescription("");

                }
                listLatest.get(feedPosition).setLikeCount(likeCountPlus);
            }
        }

        public void likeApifeedContent(int feedPosition,String postId,String postType, boolean isSelf) {



            FireBaseAnalytics.getInstance().setEvent_feed_like(postType,isSelf, feedComingFrom);
            updateLikeUnlike(feedPosition, isSelf);
            // The flag is raised after the optimistic UI update and before the parent starts the
            // request. Code watching it sees the request as in flight from the moment the row
            // changes.
            listLatest.get(feedPosition).setLikeUnlikeApiCallExecuting(true);
            parentfragment.feedItemLikeClick(feedPosition, postId, postType, isSelf);
        }

        @Override
        public void onClick(View view) {

            // The adapter position can be NO_POSITION while a removal or layout pass is pending.
            // Indexing listLatest with it would throw, so such clicks are dropped.
            final int copyOfListLatestPosition = getAdapterPosition();
            if (copyOfListLatestPosition == RecyclerView.NO_POSITION)
                return;

            switch (view.getId()) {
                case R.id.shareCampaignButton:
                    shareCampaignClicked(listLatest.get(copyOfListLatestPosition).getMetadata(), copyOfListLatestPosition);
                    break;
                case R.id.videoplay_button:
                    // Nothing happens without an external link. MS Stream links go to their own
                    // opener, Panopto links open in the browser, and everything else goes to the
                    // in-app video screen.
                    if(listLatest.get(copyOfListLatestPosition).getExternalLink() !=null) {
                        if (MyUtility.isDomainNameMSStream(listLatest.get(copyOfListLatestPosition).getExternalLink().getUrl())) {
                            MyUtility.openMSStreamVideo(listLatest.get(copyOfListLatestPosition).getExternalLink().getUrl(), context);
                        } else if(MyUtility.isValidString(listLatest.get(copyOfListLatestPosition).getExternalLink().getProviderName()) && listLatest.get(copyOfListLatestPosition).getExternalLink().getProviderName().equalsIgnoreCase("Panopto")){
                                MyUtility.openLinkInBrowser(listLatest.get(copyOfListLatestPosition).getExternalLink().getUrl(), context);
                        }else{
                            MyUtility.sendToVideoActivity(listLatest.get(copyOfListLatestPosition).getExternalLink(), context,feedComingFrom);
                        }
                    }
                    break;
                case R.id.shared_post:
                    handleSharedPostClick(copyOfListLatestPosition);
                    break;
                case R.id.textViewUserName:
                    handleProfileClick(copyOfListLatestPosition);
                    break;
                case R.id.layoutCommentFailed:
                    retryFailedComment(copyOfListLatestPosition);
                    break;
                case R.id.imageUserProfile:
                    handleProfileClick(copyOfListLatestPosition);
                    break;
                case R.id.imageUserProfile_Site:
                    handleSiteClick(copyOfListLatestPosition);
                    break;

                case R.id.lLayoutLike:
                    handleLikeClick(copyOfListLatestPosition);
                    break;
                case R.id.favoriteLayout:
                    handleFavoriteClick(copyOfListLatestPosition);
                    break;
                case R.id.lastCommentuser:
                    // Rows with an empty id do not open the reply screen.
                    if(!listLatest.get(copyOfListLatestPosition).getId().isEmpty())
                        redirecToReply(listLatest.get(copyOfListLatestPosition), false);
                    break;
                case R.id.lastComment:
                    if(!listLatest.get(copyOfListLatestPosition).getId().isEmpty())
                        redirecToReply(listLatest.get(copyOfListLatestPosition), false);
                    break;
                case R.id.totalReplies:
                    if(!listLatest.get(copyOfListLatestPosition).getId().isEmpty())
                        redirecToReply(listLatest.get(copyOfListLatestPosition), false);
                    break;
                case R.id.linearLayoutComment:
                    if(!listLatest.get(copyOfListLatestPosition).getId().isEmpty())
                        redirecToReply(listLatest.get(copyOfListLatestPosition), true);
                    break;
                case R.id.morebutton:
                    // The author check ignores case. It tells the bottom sheet whether this user
                    // owns the post, which decides the options shown.
                    final boolean hasSameUserfeed = listLatest.get(copyOfListLatestPosition).getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId());
                    BottomSheetUtils bottomSheetUtils = new BottomSheetUtils();
                    bottomSheetUtils.feedPostOption(activity, this, listLatest.get(copyOfListLatestPosition).getIsFavorited(), copyOfListLatestPosition,hasSameUserfeed, null);
                    break;
                default:
                    break;
            }

        }

    }
}
