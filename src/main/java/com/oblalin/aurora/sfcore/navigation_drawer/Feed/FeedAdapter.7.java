package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostUtility;

import com.oblalin.aurora.commons.utils.FontCache;

import java.util.List;

/**
 * Feed list adapter. Each row's post type selects a view type, and the subheader helpers turn
 * author, site and post names into spans that call back into this adapter.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface,
        SharedPostSpan.SharedSpanClickInterface {

    private final List<ListOfItem> listLatest;
    private Context context;
    FeedListener parentfragment;
    FeedListingTypes feedComingFrom;

    @Override
    public void clickedLink(String url, int position) {
        // Special handling applies only when the item's external link is a video and the tapped
        // url equals that link, compared without case. Any other tap goes to the parent fragment.
        if (listLatest.get(position).getExternalLink()!=null&&
                listLatest.get(position).getExternalLink().getType().equalsIgnoreCase("video") &&
                url.equalsIgnoreCase(listLatest.get(position).getExternalLink().getUrl())) {
            // MS Stream links open through their own helper, and Panopto providers open in the
            // browser. Every other matching video goes to the video screen with the listing
            // source.
            if (MyUtility.isDomainNameMSStream(listLatest.get(position).getExternalLink().getUrl()))
                MyUtility.openMSStreamVideo(listLatest.get(position).getExternalLink().getUrl(), context);
            else if(MyUtility.isValidString(listLatest.get(position).getExternalLink().getProviderName()) && listLatest.get(position).getExternalLink().getProviderName().equalsIgnoreCase("Panopto"))
                MyUtility.openLinkInBrowser(listLatest.get(position).getExternalLink().getUrl(), context);
            else {
                if (url.equalsIgnoreCase(listLatest.get(position).getExternalLink().getUrl()))
                    MyUtility.sendToVideoActivity(listLatest.get(position).getExternalLink(), context, feedComingFrom);
                else
                    parentfragment.handleLinkClick(url, position);
            }
        } else {
            parentfragment.handleLinkClick(url, position);
        }
    }
    /**
     * Unchecked states use the unselected drawable. Checked states use the layered drawable with
     * its circle layer tinted in the brand color. Both focus values are listed for each checked
     * state, so focus never changes the look and every combination matches an entry.
     */
    public void createRadioButtonSelector(RadioButton rb){
        LayerDrawable layerDrawable=(LayerDrawable) context.getResources().getDrawable(R.drawable.radio_button_selected);
        GradientDrawable circle=(GradientDrawable)layerDrawable.findDrawableByLayerId(R.id.circle);
        circle.setColor(SharedPreferencesManager.getBrandColor());

        // SETS THE SELECTED RADIO BUTTON DRAWABLE


        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_focused},
                context.getResources().getDrawable(R.drawable.radio_button_unselected));
        stateDrawable.addState(new int[]{-android.R.attr.state_checked, -android.R.attr.state_focused},
                context.getResources().getDrawable(R.drawable.radio_button_unselected));
        stateDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_focused},
                layerDrawable);
        stateDrawable.addState(new int[]{android.R.attr.state_checked, -android.R.attr.state_focused},
                layerDrawable);
        rb.setButtonDrawable(stateDrawable);
    }
    /**
     * Removes the feed item with the given id from the list.
     * @param id  id of feed item
     */
    public void deleteFeedItem(String id){
        // Ids are compared without case, and items or ids that are null are skipped. Only the
        // first match is removed. The break is required because remove shifts later items down one
        // index. If nothing matches, the list and view stay unchanged.
        for (int i=0;i<listLatest.size();i++) {
                ListOfItem item = listLatest.get(i);
                if (item!=null&&item.getId()!=null&&item.getId().equalsIgnoreCase(id)) {
                    listLatest.remove(i);
                    // The removed index is reported so the RecyclerView stays in step with the
                    // list.
                    notifyItemRemoved(i);
                    break;
                }

        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listLatest!=null ? listLatest.size() : 0;
    }

    /**
     * FeedLishting is a recyclerview and it has a various type of view in it,
     * So its imp to override method that will decide what type of view
     * its is going to present based on position
     * @param position position in recyclerview
     * @return int value which signify the view type
     */
    @Override
    public int getItemViewType(int position) {
        try {


            // Checks run in this order and stop at the first match: content 1, timeline 4,
            // campaign 5, writepost 2, groupedtimelines 7, then any other type except loadmore 3.
            // A loadmore item or a null item gives 6. A null post type throws in the first
            // equalsIgnoreCase and ends in the catch, which logs it and returns -1.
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
            }  else if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && !listLatest.get(position).getPostType().equalsIgnoreCase("loadmore")) {
                return 3;

            } else {
                return 6;
            }

        }catch(Exception e){
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
            return -1;
        }

    }


    /**
     * VIEWHOLDER FOR WRITE POST/ COMMENT ON POST BUTTON
     */
    public class Write_postViewHolderEvent extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout bottomlines;
        RelativeLayout rl_write_post;
        TextView tv_write_post;
        ImageView profilePic;

        public Write_postViewHolderEvent(View v) {
            super(v);
            // Each write-post holder overwrites the adapter's shared context with its view's
            // context, and the span and drawable helpers below read it.
            context = v.getContext();
            bottomlines = (LinearLayout) v.findViewById(R.id.bottomlines);
            profilePic=v.findViewById(R.id.iv_user_image);
            rl_write_post = (RelativeLayout) v.findViewById(R.id.rl_write_post);
            tv_write_post = v.findViewById(R.id.tv_write_post);

        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }

    /**
     * True only when the item at pos exists and has a non-empty external link unique id equal,
     * ignoring case, to the one given. pos past the end gives false, but pos must not be negative.
     */
    public boolean getUniqueId(int pos, String externalLinkUniqueId) {

        return listLatest!=null&&listLatest.size()>pos&&
                listLatest.get(pos)!=null&&MyUtility.isValidString(listLatest.get(pos).getExternalLinkUniqueId())&&
                listLatest.get(pos).getExternalLinkUniqueId().equalsIgnoreCase(externalLinkUniqueId);
    }

    /**
     * The text begins with the author's name, so the author span starts at 0. The site span goes
     * on the first place the site name occurs, so that name must not first appear inside the
     * author's name.
     */
    public void handleSiteShare(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost siteShared = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan authorSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan siteSpan = new SharedPostSpan(siteShared, this, ContextCompat.getColor(context, R.color.black_90));
        String description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_posted_in_site, listOfItem.getSite().getName());
        Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(siteSpan, spSpannableMessageContent, description.indexOf(listOfItem.getSite().getName()), description.indexOf(listOfItem.getSite().getName()) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        tvSubHeader.setText(spSpannableMessageContent);
        // LinkMovementMethod is what lets the clickable spans in this text receive taps.
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }
    public void handleSiteSharePromoted(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost siteShared = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan authorSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan siteSpan = new SharedPostSpan(siteShared, this, ContextCompat.getColor(context, R.color.black_90));
        // Stays empty when the link type is missing or is none of page, album, event or blogpost.
        // The blogpost text carries no site name.
        String description="";
        if (MyUtility.isValidString(listOfItem.getLink().getType())) {
                if (listOfItem.getLink().getType().equalsIgnoreCase("page")) {
                 description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_page, listOfItem.getSite().getName());

             } else if (listOfItem.getLink().getType().equalsIgnoreCase("album")) {
                 description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_album, listOfItem.getSite().getName());

             } else if (listOfItem.getLink().getType().equalsIgnoreCase("event")) {
                 description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_event, listOfItem.getSite().getName());
             } else if (listOfItem.getLink().getType().equalsIgnoreCase("blogpost")) {
                 description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_promoted_blogpost);
             }
         }
        Spannable spSpannableMessageContent = new SpannableString(description);
        // The author span is found by search rather than taken at 0, like the site span after it.
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, description.indexOf(listOfItem.getAuthoredBy().getName()), description.indexOf(listOfItem.getAuthoredBy().getName()) + listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(siteSpan, spSpannableMessageContent, description.indexOf(listOfItem.getSite().getName()), description.indexOf(listOfItem.getSite().getName()) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }
    public void handleFeedTimeLine(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost siteShared = SharedPostUtility.setSiteSpan(listOfItem.getSite().getName(), listOfItem.getSite().getId());
        SharedPostSpan siteSpan = new SharedPostSpan(siteShared, this, ContextCompat.getColor(context, R.color.black_90));

        // Nothing is set when the link type is missing. In a SITE listing only the localized
        // content type is shown, with no site link. Elsewhere the site name becomes a link and the
        // accessibility heading text is added to the description.
        if (MyUtility.isValidString(listOfItem.getLink().getType())) {


            if ((feedComingFrom== FeedListingTypes.SITE)) {
                    tvSubHeader.setText(getContentTypeLocasized(listOfItem.getLink().getType()));

            } else {
                String description = getContentTypeLocasizedSite(listOfItem.getLink().getType(),listOfItem.getSite().getName());

                Spannable spSpannableMessageContent = new SpannableString(description);

                SharedPostUtility.setSharedPost(siteSpan, spSpannableMessageContent, description.indexOf(listOfItem.getSite().getName()), description.indexOf(listOfItem.getSite().getName()) + listOfItem.getSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
                tvSubHeader.setText(spSpannableMessageContent);
                tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
                tvSubHeader.setContentDescription(tvSubHeader.getText() + context.getString(R.string.accessibility_heading));
             }
        }

    }
    /**
     * The whole text is the author's name, so the profile span covers all of it.
     */
    public void handleAuthor(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPostSpan authorSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));
        Spannable spSpannableMessageContent = new SpannableString(listOfItem.getAuthoredBy().getName());
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Uses the created site, not the item's site, and takes the string from the application
     * instance rather than the adapter's context.
     */
    public void handleAddedSite(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost siteShared = SharedPostUtility.setSiteSpan(listOfItem.getCreatedSite().getName(),listOfItem.getCreatedSite().getId());
        SharedPostSpan authorSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan siteSpan = new SharedPostSpan(siteShared, this, ContextCompat.getColor(context, R.color.black_90));

        String description = listOfItem.getAuthoredBy().getName() + simpplr.getInstance().getString(R.string.feed_added_site, listOfItem.getCreatedSite().getName());
        Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(siteSpan, spSpannableMessageContent, description.indexOf(listOfItem.getCreatedSite().getName()), description.indexOf(listOfItem.getCreatedSite().getName()) + listOfItem.getCreatedSite().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }
    public void handlePostShare(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost postedByShared = SharedPostUtility.setProfileSpan(listOfItem.getOriginalPost().getAuthoredBy().getUserId());
        SharedPost postShared = SharedPostUtility.setPostSpan(listOfItem.getOriginalPost().getId());
        SharedPostSpan authorSpan = new SharedPostSpan(postedByShared, this, ContextCompat.getColor(context, R.color.black_90));
        String sharedAuthor = listOfItem.getAuthoredBy().getName();
        String postedBy = listOfItem.getOriginalPost().getAuthoredBy().getName();
        SharedPostSpan postSpan = new SharedPostSpan(postShared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan authorSharedSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));

        String description = sharedAuthor + context.getString(R.string.feed_shared_post, postedBy);
        int indexOfPostedBy = description.indexOf(postedBy);
        // Same author on both sides: skip the leading occurrence
        if (sharedAuthor.equals(postedBy)) {
            indexOfPostedBy = description.indexOf(postedBy, 1);
        }
        Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSharedSpan, spSpannableMessageContent, 0, sharedAuthor.length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, indexOfPostedBy, indexOfPostedBy + postedBy.length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        // The post span runs from the original author's name to the end of the text, so it
        // overlaps the author span set just before it.
        SharedPostUtility.setSharedPost(postSpan, spSpannableMessageContent, indexOfPostedBy, spSpannableMessageContent.length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * The posted-on title becomes a span that carries its id, type and url.
     */
    public void handlePageDetailShare(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost pageShared = SharedPostUtility.setPageDetailSpan(listOfItem.getPostedOn().getTitle(), listOfItem.getPostedOn().getId(),listOfItem.getPostedOn().getType(),listOfItem.getPostedOn().getUrl());
        SharedPost authorShared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPostSpan authorSpan = new SharedPostSpan(authorShared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan postSpan = new SharedPostSpan(pageShared, this, ContextCompat.getColor(context, R.color.black_90));

        String description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_posted_on, listOfItem.getPostedOn().getTitle());
         Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(postSpan, spSpannableMessageContent, description.indexOf(listOfItem.getPostedOn().getTitle()), description.indexOf(listOfItem.getPostedOn().getTitle()) + listOfItem.getPostedOn().getTitle().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The addressed person's span goes on the first place their name occurs after the author's
     * name is added at the front.
     */
    public void handleSharedWithPeople(ListOfItem listOfItem, TextView tvSubHeader) {
        SharedPost shared = SharedPostUtility.setProfileSpan(listOfItem.getAuthoredBy().getUserId());
        SharedPost tagged = SharedPostUtility.setProfileSpan(listOfItem.getAddressedTo().getId());
        SharedPostSpan authorSpan = new SharedPostSpan(shared, this, ContextCompat.getColor(context, R.color.black_90));
        SharedPostSpan taggedSpan = new SharedPostSpan(tagged, this, ContextCompat.getColor(context, R.color.black_90));

        String description = listOfItem.getAuthoredBy().getName() + context.getString(R.string.feed_to_person, listOfItem.getAddressedTo().getName());
        Spannable spSpannableMessageContent = new SpannableString(description);
        SharedPostUtility.setSharedPost(authorSpan, spSpannableMessageContent, 0, listOfItem.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        SharedPostUtility.setSharedPost(taggedSpan, spSpannableMessageContent, description.indexOf(listOfItem.getAddressedTo().getName()), description.indexOf(listOfItem.getAddressedTo().getName()) + listOfItem.getAddressedTo().getName().length(), ContextCompat.getColor(context, R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        tvSubHeader.setText(spSpannableMessageContent);
        tvSubHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Swaps the URLSpan for a URLSpanNoUnderline over the same range and with the same flags. The
     * range and flags are read before the original span is removed.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new URLSpanNoUnderline(span.getURL());
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    private class URLSpanNoUnderline extends URLSpan {
        String url;
        public URLSpanNoUnderline(String url) {
            super(url);
            this.url=url;
        }
        /**
         * Runs after the default URL styling, so the brand color and missing underline replace it.
         */
        @Override public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(SharedPreferencesManager.getBrandColor());
            ds.setUnderlineText(false);

        }
        /**
         * This empty body replaces URLSpan's default click handling, so the span itself opens
         * nothing.
         */
        @Override
        public void onClick(View view) {
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.content_comment);
        // Cases must match the numbers from getItemViewType. 4 and 5 share the event holder with
        // the last flag true, while 3 uses the same holder with it false. 6 and -1 have no case,
        // so such rows are left unbound.
        switch (holder.getItemViewType()) {

            case 1:
                final GroupedContent_ViewHolder vhGrouped = (GroupedContent_ViewHolder) holder;
                feedGroupedContentView(position, listLatest.get(position), vhGrouped);
                break;

            case 4:
            case 5:
                final Feed_ViewHolderType_Event vh = (Feed_ViewHolderType_Event) holder;
                configureFeedPosts(vh, position,false,true);
                break;

            case 2:
                final Write_postViewHolderEvent vhWritePost = (Write_postViewHolderEvent) holder;
                writePostUI(vhWritePost, position);
                break;
            case 3:
                final Feed_ViewHolderType_Event obj =(Feed_ViewHolderType_Event)holder;
                configureFeedPosts(obj,position,false,false);
                break;

            case 7:
                final FeedGroupedTimelineViewHolder obj1 =(FeedGroupedTimelineViewHolder)holder;
                groupedTimlinePost(obj1,position);
                break;

        }

    }

}
