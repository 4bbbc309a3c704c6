package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.utils.spans.SharedPostUtility;

import com.oblalin.aurora.commons.utils.FontCache;
import java.util.List;

/**
 * Adapter for the feed list in listLatest. Each row's view type comes from its post type string,
 * and clicks on links and shared-post spans in the rows come back here through the two implemented
 * interfaces.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    FeedListener parentfragment;
    private final List<ListOfItem> listLatest;
    FeedListingTypes feedComingFrom;
    private Context context;


    /**
     * Only a video external link whose URL equals the clicked text, ignoring case, is opened here.
     * Stream-domain URLs use openMSStreamVideo, the Panopto provider opens in the browser, and any
     * other provider goes to the video activity. Every other click goes to
     * parentfragment.handleLinkClick.
     */
    @Override
    public void clickedLink(String mainString, int position) {
        if (listLatest.get(position).getExternalLink() != null) {
            if (listLatest.get(position).getExternalLink().getType().equalsIgnoreCase("video") && mainString.equalsIgnoreCase(listLatest.get(position).getExternalLink().getUrl())) {
                if (MyUtility.isDomainNameMSStream(listLatest.get(position).getExternalLink().getUrl())) {
                    MyUtility.openMSStreamVideo(listLatest.get(position).getExternalLink().getUrl(), context);
                } else if (MyUtility.isValidString(listLatest.get(position).getExternalLink().getProviderName()) && listLatest.get(position).getExternalLink().getProviderName().equalsIgnoreCase("Panopto")) {
                    MyUtility.openLinkInBrowser(listLatest.get(position).getExternalLink().getUrl(), context);
                } else {
                    if (mainString.equalsIgnoreCase(listLatest.get(position).getExternalLink().getUrl())) {
                        MyUtility.sendToVideoActivity(listLatest.get(position).getExternalLink(), context, feedComingFrom);
                    } else {
                        parentfragment.handleLinkClick(mainString, position);
                    }
                }
            } else {
                parentfragment.handleLinkClick(mainString, position);
            }
        } else {
            parentfragment.handleLinkClick(mainString, position);
        }
    }

    public void createRadioButtonSelector(RadioButton rb) {
        StateListDrawable sld = new StateListDrawable();
        final int[] unchecked_unfocused = {-android.R.attr.state_checked, android.R.attr.state_focused};
        final int[] unchecked_focused = {-android.R.attr.state_checked, -android.R.attr.state_focused};
        final int[] checked_focused = {android.R.attr.state_checked, android.R.attr.state_focused};
        final int[] checked_unfocused = {android.R.attr.state_checked, -android.R.attr.state_focused};

        // The cast requires radio_button_selected to be a layer-list with a GradientDrawable layer
        // whose id is circle. Anything else throws ClassCastException. Only that layer is
        // recolored with the brand color.
        LayerDrawable drawLayer = (LayerDrawable) context.getResources().getDrawable(R.drawable.radio_button_selected);
        GradientDrawable gradientDrawable = (GradientDrawable) drawLayer.findDrawableByLayerId(R.id.circle);
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor());

        // Both unchecked entries use the unselected drawable and both checked entries use the
        // brand-colored layer. Either way, the focus state does not change what is drawn.
        sld.addState(unchecked_unfocused, context.getResources().getDrawable(R.drawable.radio_button_unselected));
        sld.addState(unchecked_focused, context.getResources().getDrawable(R.drawable.radio_button_unselected));
        sld.addState(checked_focused, drawLayer);
        sld.addState(checked_unfocused, drawLayer);

        rb.setButtonDrawable(sld);
    }

    /**
     * Removes only the first item whose id matches ignoring case, then stops, so the loop index is
     * never used after the list shrinks. Null items and items with null ids are skipped. An
     * unknown id leaves the list and the view unchanged.
     */
    public void deleteFeedItem(String id) {
        for (int i = 0; i < listLatest.size(); i++) {
            ListOfItem item = listLatest.get(i);
            if (item != null) {
                if (item.getId() != null && item.getId().equalsIgnoreCase(id)) {
                    listLatest.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (listLatest != null) {
            return listLatest.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Post types are compared ignoring case. "content"→1, "writepost"→2, "timeline"→4,
        // "campaign"→5, "groupedtimelines"→7, any other type→3, and "loadmore" or a null item→6.
        // Any exception, such as one from a null post type, is logged and the method returns -1.
        try {
            if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("content")) {
                return 1;
            } else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("timeline")) {
                return 4;
            } else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("campaign")) {
                return 5;
            } else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("writepost")) {
                return 2;
            } else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getPostType().equalsIgnoreCase("groupedtimelines")) {
                return 7;
            } else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && !listLatest.get(position).getPostType().equalsIgnoreCase("loadmore")) {
                return 3;
            } else {
                return 6;
            }
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * True only when the item at position exists and has a non-empty external link unique id equal
     * to uniqueId, ignoring case. A position past the end or a null item gives false.
     */
    public boolean getUniqueId(int position, String uniqueId) {
        if (listLatest != null && listLatest.size() > position && listLatest.get(position) != null) {
            if (MyUtility.isValidString(listLatest.get(position).getExternalLinkUniqueId()) && listLatest.get(position).getExternalLinkUniqueId().equalsIgnoreCase(uniqueId)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void handleAddedSite(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost followingSite = SharedPostUtility.setSiteSpan(listOfItem.getCreatedSite().getName(), listOfItem.getCreatedSite().getId());

        String updateSupporting = "";

        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(followingSite, this, ContextCompat.getColor(context, R.color.black_90));

        updateSupporting = listOfItem.getAuthoredBy().getName() + simpplr.getInstance().getString(R.string.feed_added_site, listOfItem.getCreatedSite().getName());

        Spannable finalText = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        // The site span is placed at the first occurrence of the site name in the composed text,
        // so the feed_added_site text must contain that name. The author span always covers
        // indexes 0 to the author name length.
        SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateSupporting.indexOf(listOfItem.getCreatedSite().getName()), (updateSupporting.indexOf(listOfItem.getCreatedSite().getName()) + listOfItem.getCreatedSite().getName().length()), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        feedSubTitle.setText(finalText);
        // LinkMovementMethod is needed for the clickable spans set above to receive taps.
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void handleAuthor(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        String updateSupporting = "";
        updateSupporting = listOfItem.getAuthoredBy().getName();
        Spannable finalText = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void handleFeedTimeLine(ListOfItem listOfItem, TextView feedSubTitle) {

        SharedPost feedSite = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(feedSite, this, ContextCompat.getColor(context, R.color.black_90));
        // When the link type is not a valid string, the subtitle is not touched at all. On the
        // SITE listing, only the localized type is shown, with no site span, movement method or
        // content description.
        if (MyUtility.isValidString(listOfItem.getLink().getType())) {
            if (feedComingFrom == FeedListingTypes.SITE) {
                feedSubTitle.setText(getContentTypeLocasized(listOfItem.getLink().getType()));
            } else {
                String updateFeed = getContentTypeLocasizedSite(listOfItem.getLink().getType(), listOfItem.getSite().getName());
                Spannable finalText = new SpannableString(updateFeed);
                SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateFeed.indexOf(listOfItem.getSite().getName()), (updateFeed.indexOf(listOfItem.getSite().getName())) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

                feedSubTitle.setText(finalText);
                feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
                // The content description is the visible text followed by the
                // accessibility_heading string.
                feedSubTitle.setContentDescription(feedSubTitle.getText() + context.getString(R.string.accessibility_heading));
            }
        }

    }

    public void handlePageDetailShare(ListOfItem listOfItem, TextView feedSubTitle) {

        SharedPost followingProfileTag = SharedPostUtility.setPageDetailSpan(listOfItem.getPostedOn().getTitle(), listOfItem.getPostedOn().getId(), listOfItem.getPostedOn().getType(), listOfItem.getPostedOn().getUrl(), listOfItem.getPostedOn().getSiteId());
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(followingProfileTag, this, ContextCompat.getColor(context, R.color.black_90));
        String updateSupporting = "";
        // The post title span is placed at the first occurrence of the title in the composed text.
        // The author span covers indexes 0 to the author name length.
        updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_posted_on, listOfItem.getPostedOn().getTitle());

        Spannable finalText = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateSupporting.indexOf(listOfItem.getPostedOn().getTitle()), updateSupporting.indexOf(listOfItem.getPostedOn().getTitle()) + listOfItem.getPostedOn().getTitle().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void handlePostShare(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost actualPerson = SharedPostUtility.setProfileSpan(listOfItem.getOriginalPost().getAuthoredBy().getUserId());
        SharedPost actualPost = SharedPostUtility.setPostSpan(listOfItem.getOriginalPost().getId());

        SharedPostSpan actualPersonSpan = new SharedPostSpan(actualPerson, this, ContextCompat.getColor(context, R.color.black_90));

        String updateSupporting = "";
        String authorName = listOfItem.getAuthoredBy().getName();
        String actualPerosnName = listOfItem.getOriginalPost().getAuthoredBy().getName();

        SharedPostSpan actualTagSpan = new SharedPostSpan(actualPost, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan authorNameSpan = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        updateSupporting = authorName + context.getString(R.string.feed_shared_post, actualPerosnName);

        int start;
        // indexOf takes the first occurrence, so the person span lands on the shared author's name
        // only when that name does not also appear earlier in the text.
        start = updateSupporting.indexOf(actualPerosnName);
        // When the author shares their own post, skip the leading author name
        if (authorName.equals(actualPerosnName)) {
            // Example: author "Ann" and a resource text of " shared a post by Ann" give "Ann
            // shared a post by Ann". indexOf finds 0, the leading author name, so searching from
            // index 1 finds 21 instead.
            start = updateSupporting.indexOf(actualPerosnName, 1);
        }
        Spannable processTagContent = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(authorNameSpan, processTagContent, 0, authorName.length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(actualPersonSpan, processTagContent, start, (start + actualPerosnName.length()), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        // The post span runs from the original author's name to the end of the text, so it
        // overlaps the person span. In the example above both spans start at 21 and end at 24.
        SharedPostUtility.setSharedPost(actualTagSpan, processTagContent, start, processTagContent.length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        feedSubTitle.setText(processTagContent);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void handleSharedWithPeople(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost followingProfileTag = SharedPostUtility.setProfileSpan(listOfItem.getAddressedTo().getId());
        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(followingProfileTag, this, ContextCompat.getColor(context, R.color.black_90));

        String updateSupporting = "";
        // The addressed person's span is placed at the first occurrence of that person's name in
        // the composed text.
        updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_to_person, listOfItem.getAddressedTo().getName());

        Spannable finalText = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateSupporting.indexOf(listOfItem.getAddressedTo().getName()), updateSupporting.indexOf(listOfItem.getAddressedTo().getName()) + listOfItem.getAddressedTo().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void handleSiteShare(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost followingSite = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(followingSite, this, ContextCompat.getColor(context, R.color.black_90));

        String updateSupporting = listOfItem.getAuthoredBy().getName();

        // The "posted in site" text is appended only when the site has a usable name. Otherwise
        // the text is just the author name.
        if (listOfItem.getSite() != null && MyUtility.isValidString(listOfItem.getSite().getName())) {
            updateSupporting = updateSupporting + context.getString(R.string.feed_posted_in_site, listOfItem.getSite().getName());
        }
        Spannable finalText = new SpannableString(updateSupporting);
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateSupporting.indexOf(listOfItem.getSite().getName()), updateSupporting.indexOf(listOfItem.getSite().getName()) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void handleSiteSharePromoted(ListOfItem listOfItem, TextView feedSubTitle) {
        SharedPost followingProfile = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost followingSite = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan mForwardAsyncSpan1 = new SharedPostSpan(followingProfile, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan mForwardAsyncSpan2 = new SharedPostSpan(followingSite, this, ContextCompat.getColor(context, R.color.black_90));

        String updateSupporting = "";
        // Page, album and event texts include the site name, and blogpost text does not. Any other
        // or invalid link type leaves the text empty.
        if (MyUtility.isValidString(listOfItem.getLink().getType())) {
            if (listOfItem.getLink().getType().equalsIgnoreCase("page")) {
                updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_page, listOfItem.getSite().getName());
            } else if (listOfItem.getLink().getType().equalsIgnoreCase("album")) {
                updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_album, listOfItem.getSite().getName());
            } else if (listOfItem.getLink().getType().equalsIgnoreCase("event")) {
                updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_event, listOfItem.getSite().getName());
            } else if (listOfItem.getLink().getType().equalsIgnoreCase("blogpost")) {
                updateSupporting = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_blogpost);
            }

        }

        Spannable finalText = new SpannableString(updateSupporting);
        // Unlike the other builders, the author span here is found with indexOf rather than
        // assumed to start at 0. This leaves the resource text free to place the name anywhere.
        SharedPostUtility.setSharedPost(mForwardAsyncSpan1, finalText, updateSupporting.indexOf(listOfItem.getAuthoredBy().getName()), updateSupporting.indexOf(listOfItem.getAuthoredBy().getName()) + listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(mForwardAsyncSpan2, finalText, updateSupporting.indexOf(listOfItem.getSite().getName()), updateSupporting.indexOf(listOfItem.getSite().getName()) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        feedSubTitle.setText(finalText);
        feedSubTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }

    // Replaces the given URL span with one that draws without an underline
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new URLSpanNoUnderline(span.getURL());
        // The start, end and flags are read before removeSpan, because once a span is detached its
        // positions are no longer reported. The new span covers exactly the old range with the
        // same flags.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_comment);
        // Binding follows the holder's view type, so holders must be created from the same numbers
        // that getItemViewType returns. Types 4 and 5 get identical binding. Type 3 differs only
        // in the last flag. Types 6 and -1 are not bound here.
        switch (holder.getItemViewType()) {
            case 1:
                feedGroupedContentView(position, listLatest.get(position), (GroupedContent_ViewHolder) holder);
                break;
            case 2:
                writePostUI((Write_postViewHolderEvent) holder, position);
                break;
            case 3:
                configureFeedPosts((Feed_ViewHolderType_Event) holder, position, false, false);
                break;
            case 4:
                configureFeedPosts((Feed_ViewHolderType_Event) holder, position, false, true);
                break;
            case 5:
                configureFeedPosts((Feed_ViewHolderType_Event) holder, position, false, true);
                break;

            case 7:
                groupedTimlinePost((FeedGroupedTimelineViewHolder) holder, position);
                break;

        }

    }

    /**
     * Draws the link in the brand color with no underline. onClick does nothing, so tapping this
     * span does not open its URL itself.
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


    public class Write_postViewHolderEvent extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView profilePic;
        RelativeLayout rl_write_post;
        TextView tv_write_post;
        LinearLayout bottomlines;

        public Write_postViewHolderEvent(@NonNull View itemView) {
            super(itemView);
            // Creating this holder overwrites the adapter's shared context with this item view's
            // context. The context is then used by the span builders and by
            // createRadioButtonSelector.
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

}
