package com.oblalin.aurora.zeus.navigation_drawer.Feed;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.utils.EventStandardUtility;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.List;

/**
 * Adapter for feed rows. It also receives link clicks from expandable text and clicks on
 * shared-post spans. The site, content and list fields are fixed at construction, and listLatest
 * is updated in place when a request fails.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {
	private Context context;
	Picasso picasso;
	FeedListingTypes feedComingFrom;
	private final String siteId, siteDetail, contentTypeString, contentId, originalSiteId;
	private final List<ListOfItem> listLatest;
	/**
	 * Used to find the on-screen holder for a position, so the like state can be rolled back in
	 * the visible row.
	 */
	private final RecyclerView recyclerView;

	public class Write_postViewHolderEvent extends RecyclerView.ViewHolder
			implements View.OnClickListener {
		RelativeLayout rl_write_post;
		LinearLayout bottomlines;
		ImageView profilePic;
		TextView tv_write_post;

		public Write_postViewHolderEvent(View v) {
			super(v);
			// This replaces the adapter-wide context with the context of each new write-post row,
			// so every other method uses the context of whichever row was created last.
			context = v.getContext();
			bottomlines = v.findViewById(R.id.bottomlines);
			profilePic = v.findViewById(R.id.iv_user_image);
			rl_write_post = v.findViewById(R.id.rl_write_post);
			tv_write_post = v.findViewById(R.id.tv_write_post);


		}

		@Override
		public void onClick(View v) {
			this.getAdapterPosition();

		}

	}

	/**
	 * Builds the grouped "commented on" title for blog posts, pages, events and albums. A type
	 * matching none of these, compared ignoring case, leaves the title unchanged.
	 */
	private void showCommentedByOnTop(int position, PostedOn postedOn, GroupedContent_ViewHolder holder) {
		String listFormatString = "";
		String siteName = "";

		// siteName stays empty unless the site exists and has an access value. For private sites
		// the name is prefixed with the lock marker text.
		if (postedOn.getSite() != null && MyUtility.isValidString(postedOn.getSite().getAccess())) {
			siteName = postedOn.getSite().getName();

			Drawable img = context.getDrawable(R.drawable.lock);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				img.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.black), BlendMode.SRC_ATOP));
			} else img.setColorFilter(context.getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

			if (postedOn.getSite().getAccess().equalsIgnoreCase("private")) {
				siteName = " [img src=lock/]  " + postedOn.getSite().getName();
			}
		}

		if (postedOn.getType().equalsIgnoreCase("blogpost")) {
			// Only one, two or three commenters are handled here. Any other list size leaves
			// contentGroupTitle as the recycled row last set it.
			if (postedOn.getListOfAutherCommented().size() == 1) {

				listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName());

				makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
			} else if (postedOn.getListOfAutherCommented().size() == 2) {

				listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName(), postedOn.getListOfAutherCommented().get(1).getName());

				makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
			} else if (postedOn.getListOfAutherCommented().size() == 3) {

				// With three commenters the first two names are joined into one argument and the
				// two-name string is reused. For example, "Ann", "Bo" and "Cy" become the
				// arguments "Ann, Bo" and "Cy".
				listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_blog, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()));

				makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
			}
		} else if (postedOn.getType().equalsIgnoreCase("page")) {
			// Outside the site feed, the title names the site and the site is passed on for
			// linking. Inside the site feed, the shorter strings are used and a null site is
			// passed.
			if (feedComingFrom != FeedListingTypes.SITE) {
				if (postedOn.getListOfAutherCommented().size() == 1) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName);

					makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 2) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()), siteName);

					makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 3) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()), siteName);

					makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				}
			} else {

				if (postedOn.getListOfAutherCommented().size() == 1) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName());

					makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 2) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()));

					makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 3) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()));

					makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				}
			}
		} else if (postedOn.getType().equalsIgnoreCase("event")) {
			// The event date is shown only when the user has a timezone name stored.
			if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {

				EventDetailDateModel eventDetailDateModel = new EventStandardUtility().getEventListingDate(postedOn.getTimezoneIso(), context, position, postedOn.getTimezoneName(), postedOn.getTimezoneOffset(), postedOn.getStartsAt(), postedOn.getEndsAt(),
						postedOn.getIsAllDay(), postedOn.getIsMultiDay(), new LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone());

				holder.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
				holder.tvSharedPostCategoryandDate.setText(eventDetailDateModel.getStartDate());
				holder.tvDay.setText(MyUtility.getEventCalendarDate(eventDetailDateModel.getMonthDate()));
				holder.tvMonth.setText(MyUtility.getEventCalendarMonth(eventDetailDateModel.getMonthDate()));
			}else {
				// This branch sets only the text. The row's visibility and the day and month views
				// keep whatever the recycled holder last had.
				holder.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.common_share_by,postedOn.getAuthoredBy().getName()));
			}
			if (feedComingFrom != FeedListingTypes.SITE) {
				if (postedOn.getListOfAutherCommented().size() == 1) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName);

					makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 2) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()), siteName);

					makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 3) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()), siteName);

					makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				}
			} else {

				if (postedOn.getListOfAutherCommented().size() == 1) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName());

					makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 2) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()));

					makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 3) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()));

					makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				}
			}
		} else if (postedOn.getType().equalsIgnoreCase("album")) {
			if (feedComingFrom != FeedListingTypes.SITE) {
				if (postedOn.getListOfAutherCommented().size() == 1) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName(), siteName);

					makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 2) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()), siteName);

					makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 3) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album_with_site, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()), siteName);

					makeUserClickable(postedOn.getListOfAutherCommented().size(), postedOn.getSite(), postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				}
			} else {

				if (postedOn.getListOfAutherCommented().size() == 1) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName());

					makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 2) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName(), (postedOn.getListOfAutherCommented().get(1).getName()));

					makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				} else if (postedOn.getListOfAutherCommented().size() == 3) {

					listFormatString = context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album, postedOn.getListOfAutherCommented().get(0).getName() + ", " + (postedOn.getListOfAutherCommented().get(1).getName()), (postedOn.getListOfAutherCommented().get(2).getName()));

					makeUserClickable(postedOn.getListOfAutherCommented().size(), null, postedOn.getListOfAutherCommented(), listFormatString, holder.contentGroupTitle);
				}
			}
		}
	}

	private void showVideoPlayButton(ExternalLink externalLink, Feed_ViewHolderType_Event feedViewHolder, boolean isHomeOrDarkFeed) {
		// Video links dim the preview with a translucent black SRC_ATOP filter, show the play
		// button and hide the link placeholder. The dark background is used only for the home or
		// dark feed.
		if (externalLink.getType().equalsIgnoreCase("video")) {
			int color = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
			PorterDuffColorFilter greyFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
			feedViewHolder.linkImagePreview.setColorFilter(greyFilter);

			feedViewHolder.videoplay_button.setVisibility(View.VISIBLE);
			feedViewHolder.placeholderlinkPreview.setVisibility(View.GONE);
			if (isHomeOrDarkFeed) {
				feedViewHolder.videoLayout.setBackgroundColor(ContextCompat.getColor(simpplr.getInstance(), R.color.black));
			} else {
				feedViewHolder.videoLayout.setBackgroundColor(Color.TRANSPARENT);
			}
		} else {
			// For other link types, this resets the background and play button that a recycled row
			// may still show from a video.
			feedViewHolder.videoLayout.setBackgroundColor(Color.TRANSPARENT);
			feedViewHolder.videoplay_button.setVisibility(View.GONE);
		}
	}

	/**
	 * Changes only the model, not the row on screen, and does nothing while context is null.
	 * position must be a valid index into listLatest.
	 */
	private void updateFavoriteItemOnFailure(int position, boolean isAddedFavoriteItem) {
		if (context != null) {
			listLatest.get(position).setIsFavorited(isAddedFavoriteItem);
		}
	}

	/**
	 * Restores the like state after a failed like or unlike request; isAddedLikeItem is the state
	 * to put back. If the row is not on screen, findViewHolderForAdapterPosition returns null and
	 * the method returns before touching the list, so the model is not rolled back either.
	 */
	private void updateLikeUnlikeOnError(int position, boolean isAddedLikeItem) {
		if (context != null) {
			RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
			if (holder == null) {
				return;
			}

			ImageView likeDImage = holder.itemView.findViewById(R.id.likeDImage);
			TextView likeCount = holder.itemView.findViewById(R.id.likeCount);
			int count;
			if (isAddedLikeItem) {
				likeDImage.setTag("likedAdded");
				count = getLikeCount(likeCount, true);
				MyUtility.darkModeImagePlaceholderBrand(context,R.drawable.content_liked);
				likeDImage.setImageResource(R.drawable.content_liked);
				listLatest.get(position).setIsLiked(true);
			} else {
				likeDImage.setTag("likedempty");
				count = getLikeCount(likeCount, false);
				likeDImage.setImageResource(R.drawable.content_like);
				MyUtility.darkModeImagePlaceholderBlack60(context,R.drawable.content_like);
				listLatest.get(position).setIsLiked(false);
			}
			// A count of zero or less still writes its text but hides the label, so the view
			// always holds the number that is also stored in the model below.
			if (count > 0) {
				likeCount.setText("" + count);
				likeCount.setVisibility(View.VISIBLE);
			} else {
				likeCount.setText("" + count);
				likeCount.setVisibility(View.GONE);
			}
			listLatest.get(position).setLikeCount(count);
		}
	}

	private void writePostUI(Write_postViewHolderEvent feedViewHolder, int position) {
		// The stored feed placeholder wins over the default string resource when it is a valid
		// string.
		if (MyUtility.isValidString(SharedPreferencesManager.getFeedPlaceHolder()))
			feedViewHolder.tv_write_post.setText(SharedPreferencesManager.getFeedPlaceHolder());
		else
			feedViewHolder.tv_write_post.setText(context.getText(R.string.common_feed_placeholder));


		// The divider is shown only in the site feed, and only when the feed does not get extra
		// top padding.
		if (feedComingFrom == FeedListingTypes.SITE) {
			if (MyUtility.addTopPaddingFeed(context)) {
				feedViewHolder.bottomlines.setVisibility(View.GONE);
			} else {
				feedViewHolder.bottomlines.setVisibility(View.VISIBLE);
			}

		}else {
			feedViewHolder.bottomlines.setVisibility(View.GONE);
		}

		// The first two branches make the same call. The fixed URL in the last branch is used only
		// when no stored photo URL is available.
		if (MyUtility.isConnected() && SharedPreferencesManager.getMediumPhotoUrl() != null && !SharedPreferencesManager.getMediumPhotoUrl().isEmpty()) {
			MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), context, feedViewHolder.profilePic, picasso);
		} else if (MyUtility.isValueAvailable(SharedPreferencesManager.getMediumPhotoUrl())) {
			MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), context, feedViewHolder.profilePic, picasso);
		} else {
			MyUtility.setProfilePlaceHolder("https://company.example", context, feedViewHolder.profilePic, picasso);
		}
		feedViewHolder.rl_write_post.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent writePostIntent = new Intent(context, WritePostActivity.class);
				// Each feed type sends its own "coming_form" value. The site feed sends
				// originalSiteId as "siteId", and the home feed sends empty site ids. Any other
				// feed type adds no extras here.
				if (feedComingFrom == FeedListingTypes.CONTENT) {
					writePostIntent.putExtra("coming_form", "comments");
					writePostIntent.putExtra("siteId", siteId);
					writePostIntent.putExtra("contentTypeString", contentTypeString);
					writePostIntent.putExtra("originalSiteId", originalSiteId);
				} else if (feedComingFrom == FeedListingTypes.SITE) {
					writePostIntent.putExtra("coming_form", "siteFeed");
					writePostIntent.putExtra("siteId", originalSiteId);
					writePostIntent.putExtra("siteobject", siteDetail);
					writePostIntent.putExtra("originalSiteId", originalSiteId);
				} else if (feedComingFrom == FeedListingTypes.HOME) {
					writePostIntent.putExtra("coming_form", "homefeed");
					writePostIntent.putExtra("siteId", "");
					writePostIntent.putExtra("originalSiteId", "");
				}

				// The content id is attached only when it is non-empty, for any feed type.
				if (contentId != null && !contentId.isEmpty())
					writePostIntent.putExtra("content_id", contentId);

				// The profile drawable may be null or not a BitmapDrawable, and then the cast or
				// getBitmap throws. The catch stores an empty String under "bitmap", so the extra
				// is always present but can be either a Bitmap or a String, and the receiving
				// screen must accept both.
				try {
					Bitmap bitmap = ((BitmapDrawable) feedViewHolder.profilePic.getDrawable()).getBitmap();
					writePostIntent.putExtra("bitmap", bitmap);
				}catch (Exception e){
					e.printStackTrace();
					writePostIntent.putExtra("bitmap", "");
				}
				context.startActivity(writePostIntent);
			}
		});

	}

}
