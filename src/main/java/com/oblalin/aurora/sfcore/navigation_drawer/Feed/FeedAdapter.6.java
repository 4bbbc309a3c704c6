package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.utils.EventStandardUtility;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.List;

/*
 * RecyclerView adapter for the feed. Holds the view holder for the write-post row, the helpers
 * that fill in grouped "commented on" captions, video preview styling, like and favourite
 * updates, and the write-post binding.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {
    private final String siteDetail;
    private Context context;
    private final RecyclerView recyclerView;
    /**
     * Selects which caption strings and which WritePostActivity extras are used.
     */
    FeedListingTypes feedComingFrom;
    Picasso picasso;
    private final String contentTypeString;
    private final String contentId;
    private final String originalSiteId;
    private final String siteId;
    /**
     * Backing list, indexed by adapter position in the failure helpers. A position must be valid
     * in this list.
     */
    private final List<ListOfItem> listLatest;
    private final Boolean canUploadAllFileTypes;

    /**
     * Holder for the write-post row. It caches its views once, at creation.
     */
    public class Write_postViewHolderEvent extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView profilePic;
        TextView tv_write_post;
        RelativeLayout rl_write_post;
        LinearLayout bottomlines;

        public Write_postViewHolderEvent(View itemView) {
            super(itemView);
            // Every write-post holder that is created overwrites the adapter's shared context
            // field. The helpers below read that field, so they need at least one holder to have
            // been built first.
            context = itemView.getContext();
            bottomlines = itemView.findViewById(R.id.bottomlines);
            profilePic = itemView.findViewById(R.id.iv_user_image);
            rl_write_post = itemView.findViewById(R.id.rl_write_post);
            tv_write_post = itemView.findViewById(R.id.tv_write_post);
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }

    /**
     * Fills the grouped caption ("X commented on ...") for blog posts, pages, events and albums.
     * Only one, two or three commenters are handled. An empty list, more than three names, or any
     * other type sets no caption, so a recycled view keeps its previous text.
     */
    private void showCommentedByOnTop(int position, PostedOn postedOn, GroupedContent_ViewHolder holder) {
        String siteName = "";
        // The site name is filled only when the site has a valid access value. Otherwise it stays
        // empty, and the "with site" strings below get an empty site argument.
        if (postedOn.getSite() != null && MyUtility.isValidString(postedOn.getSite().getAccess())) {
            siteName = postedOn.getSite().getName();
            Drawable dr = context.getDrawable(R.drawable.lock);
            // BlendModeColorFilter is only available from API 29. Older devices use the PorterDuff
            // overload of setColorFilter, which that API level deprecates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dr.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.black), BlendMode.SRC_ATOP));
            } else {
                dr.setColorFilter(context.getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
            // Private sites get an inline image marker in front of the name. Any change to that
            // marker text must keep it exactly as written.
            if (postedOn.getSite().getAccess().equalsIgnoreCase("private")) {
                siteName = " [img src=lock/]  " + postedOn.getSite().getName();
            }
        }
        // The type match ignores case. A null type throws here before any branch runs.
        if (postedOn.getType().equalsIgnoreCase("blogpost")) {
            if (postedOn.getListOfAutherCommented().size() == 1) {
                makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
            } else if (postedOn.getListOfAutherCommented().size() == 2) {
                makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
            } else if (postedOn.getListOfAutherCommented().size() == 3) {
                // With three commenters the first two names are joined with ", " and passed as one
                // format argument, so the two-name string serves both cases. For example "Ann,
                // Bob" and "Cy" fill the same two slots that "Ann" and "Bob" fill for two names.
                makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
            }
        } else if (postedOn.getType().equalsIgnoreCase("page")) {

            // Outside the site feed, captions name the site and the site object goes to
            // makeUserClickable. Inside the site feed, the site is passed as null and the
            // site-free strings are used.
            if (feedComingFrom != FeedListingTypes.SITE) {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName(), siteName), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName(), siteName), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                }
            } else {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                }
            }
        } else if (postedOn.getType().equalsIgnoreCase("event")) {
            // Event dates are formatted only when a user timezone name is stored. Otherwise the
            // row shows a "shared by" line with the author's name, and the day and month views are
            // left unchanged.
            if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
                EventDetailDateModel eventDetailDateModel = new EventStandardUtility().getEventListingDate(postedOn.getTimezoneIso(), context, position, postedOn.getTimezoneName(), postedOn.getTimezoneOffset(), postedOn.getStartsAt(), postedOn.getEndsAt(), postedOn.getIsAllDay(), postedOn.getIsMultiDay(), new LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone());
                holder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                holder.tvSharedPostCategoryandDate.setText(eventDetailDateModel.getStartDate());
                holder.tvDay.setText(MyUtility.getEventCalendarDate(eventDetailDateModel.getMonthDate()));
                holder.tvMonth.setText(MyUtility.getEventCalendarMonth(eventDetailDateModel.getMonthDate()));
            } else {
                holder.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.common_share_by, postedOn.getAuthoredBy().getName()));
            }

            if (feedComingFrom != FeedListingTypes.SITE) {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName(), siteName), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName(), siteName), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                }
            } else {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                }
            }
        } else if (postedOn.getType().equalsIgnoreCase("album")) {
            if (feedComingFrom != FeedListingTypes.SITE) {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName(), siteName), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName(), siteName), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                }
            } else {
                if (postedOn.getListOfAutherCommented().size() == 1) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 2) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                } else if (postedOn.getListOfAutherCommented().size() == 3) {
                    makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName() + ", " + postedOn.getListOfAutherCommented().get(1).getName(), postedOn.getListOfAutherCommented().get(2).getName()), ((GroupedContent_ViewHolder) holder).contentGroupTitle);
                }
            }
        }
    }

    /**
     * Video links get a translucent black tint over the preview image. SRC_ATOP limits the tint to
     * the image's own pixels, and the play button replaces the placeholder.
     */
    private void showVideoPlayButton(ExternalLink externalLink, Feed_ViewHolderType_Event holder, boolean isDarkMode) {
        if (externalLink.getType().equalsIgnoreCase("video")) {
            int blackColorWithAlpha = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(blackColorWithAlpha, PorterDuff.Mode.SRC_ATOP);
            holder.linkImagePreview.setColorFilter(filter);
            holder.videoplay_button.setVisibility(View.VISIBLE);
            holder.placeholderlinkPreview.setVisibility(View.GONE);
            if (isDarkMode) {
                holder.videoLayout.setBackgroundColor(ContextCompat.getColor(simpplr.getInstance(), R.color.black));
            } else {
                holder.videoLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            holder.videoLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.videoplay_button.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the model's favourite flag and redraws nothing. It does nothing while the
     * context has not been set.
     */
    private void updateFavoriteItemOnFailure(int itemPosition, boolean isFav) {
        if (context != null) {
            listLatest.get(itemPosition).setIsFavorited(isFav);
        }
    }

    /**
     * Restores the like state after a failed request: true reapplies "liked", false reapplies "not
     * liked". The row must currently be laid out, because findViewHolderForAdapterPosition returns
     * null for rows that are off screen.
     */
    private void updateLikeUnlikeOnError(int itemPosition, boolean isLikedRequest) {
        if (context != null) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(itemPosition);
            int likeCount = 0;
            ImageView likeImage = holder.itemView.findViewById(R.id.likeDImage);
            TextView likeCountText = holder.itemView.findViewById(R.id.likeCount);
            if (isLikedRequest) {
                // The view tag mirrors the liked state on the image itself. It is kept in step
                // with the model flag set a few lines below.
                likeImage.setTag("likedAdded");
                // The new count comes from the text currently shown in likeCountText, not from the
                // model.
                likeCount = getLikeCount(likeCountText, true);
                MyUtility.darkModeImagePlaceholderBrand(context, R.drawable.content_liked);
                likeImage.setImageResource(R.drawable.content_liked);
                listLatest.get(itemPosition).setIsLiked(true);
            } else {
                likeImage.setTag("likedempty");
                likeCount = getLikeCount(likeCountText, false);
                likeImage.setImageResource(R.drawable.content_like);
                MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_like);
                listLatest.get(itemPosition).setIsLiked(false);
            }

            // A count of zero or less still writes its text, but hides the label. The model
            // receives the same count either way.
            if (likeCount > 0) {
                likeCountText.setText("" + likeCount);
                likeCountText.setVisibility(View.VISIBLE);
            } else {
                likeCountText.setText("" + likeCount);
                likeCountText.setVisibility(View.GONE);
            }

            listLatest.get(itemPosition).setLikeCount(likeCount);
        }

    }

    /**
     * Binds the write-post row: placeholder text, divider, profile photo, and the click that opens
     * WritePostActivity.
     */
    private void writePostUI(Write_postViewHolderEvent holder, int position) {
        // A stored custom placeholder takes priority. The string resource is used only when none
        // is stored.
        if (MyUtility.isValidString(SharedPreferencesManager.getFeedPlaceHolder())) {
            holder.tv_write_post.setText(SharedPreferencesManager.getFeedPlaceHolder());
        } else {
            holder.tv_write_post.setText(context.getText(R.string.common_feed_placeholder));
        }

        // The bottom line shows only in the site feed, and only when addTopPaddingFeed returns
        // false.
        if (feedComingFrom == FeedListingTypes.SITE) {
            if (!MyUtility.addTopPaddingFeed(context)) {
                holder.bottomlines.setVisibility(View.VISIBLE);
            } else {
                holder.bottomlines.setVisibility(View.GONE);
            }
        } else {
            holder.bottomlines.setVisibility(View.GONE);
        }

        // Both branches use the stored photo URL whenever one is available, whatever the
        // connection state. The fixed fallback URL is used only when no URL is stored.
        if (MyUtility.isConnected() && SharedPreferencesManager.getMediumPhotoUrl() != null && !SharedPreferencesManager.getMediumPhotoUrl().isEmpty()) {
            MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), context, holder.profilePic, picasso);
        } else {
            if (MyUtility.isValueAvailable(SharedPreferencesManager.getMediumPhotoUrl())) {
                MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), context, holder.profilePic, picasso);
            } else {
                MyUtility.setProfilePlaceHolder("https://profile.example", context, holder.profilePic, picasso);
            }
        }

        holder.rl_write_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WritePostActivity.class);
                // Each feed type sends its own set of extras. A feed type other than CONTENT, SITE
                // or HOME sends no "coming_form" at all.
                if (feedComingFrom == FeedListingTypes.CONTENT) {
                    // The key "coming_form" is read by its exact spelling on the receiving side,
                    // so it must not be renamed here alone.
                    intent.putExtra("coming_form", "comments");
                    intent.putExtra("siteId", siteId);
                    intent.putExtra("contentTypeString", contentTypeString);
                    // The boxed flag is added only when non-null, so the receiver sees a missing
                    // extra rather than a null one.
                    if (canUploadAllFileTypes != null) {
                        intent.putExtra("canUploadAllFileTypes", canUploadAllFileTypes);
                    }
                    intent.putExtra("originalSiteId", originalSiteId);
                } else if (feedComingFrom == FeedListingTypes.SITE) {
                    intent.putExtra("coming_form", "siteFeed");
                    // Site and home feeds send an empty siteId string instead of leaving the extra
                    // out.
                    intent.putExtra("siteId", "");
                    intent.putExtra("originalSiteId", originalSiteId);
                    intent.putExtra("siteobject", siteDetail);
                    intent.putExtra("originalSiteId", originalSiteId);
                } else if (feedComingFrom == FeedListingTypes.HOME) {
                    intent.putExtra("coming_form", "homefeed");
                    intent.putExtra("siteId", "");
                    intent.putExtra("originalSiteId", "");
                }

                // The content id is attached for every feed type, but only when it is non-empty.
                if (contentId != null && !contentId.isEmpty()) {
                    intent.putExtra("content_id", contentId);
                }
                // The profile image is sent only when its drawable is a BitmapDrawable. Any other
                // drawable type throws ClassCastException, and a null drawable throws
                // NullPointerException. Either way the same "bitmap" key then carries an empty
                // string, so the receiver must accept a Bitmap or a String under that key.
                try {
                    intent.putExtra("bitmap", ((BitmapDrawable) holder.profilePic.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.putExtra("bitmap", "");
                }
                context.startActivity(intent);
            }
        });
    }

}
