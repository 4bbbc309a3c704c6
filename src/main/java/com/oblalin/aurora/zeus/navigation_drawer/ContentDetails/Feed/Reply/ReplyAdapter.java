/*
 * Binds reply comments into a RecyclerView, showing a reply row for each non-null entry and a
 * progress row for a null one. Binding a reply fills in the author, date, expandable body with
 * tappable links, a link preview, an image grid or file list, and the like state, and draws a
 * timed highlight border when the screen was opened from a notification. Work that needs the
 * server goes to the parent ReplyFragment: link-preview lookups, likes, deletes, retries and
 * mentions. Public methods such as getUniqueId and the upadteAdapterOnLikeFavoriteResponse pair
 * take the results back. Like state lives both in the row's views (a tag and the count text) and
 * in the model (liked flag, count, in-flight flag), and it is changed on screen before the request
 * is handed to the fragment.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.ReplyOptionAction;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.BottomSheetUtils;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements LinksClickInterface so the shared ExpandCollapseTextView reports taps on links inside
 * a reply body to clickedLink.
 */
public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface {
    private final Activity context;
    private final List<ListOfRecentComment> listLatest;
    private final Display display;
    ReplyFragment parentfragment;
    /**
     * One dp in pixels, used as the stroke width of the notification highlight border.
     */
    int px = MyUtility.convertDpToPixel(1f);
    int radious = MyUtility.convertDpToPixel(10f);
    /**
     * A single drawable shared by every highlighted row, so each highlighted bind sets it up again
     * and all rows that use it show the same border.
     */
    GradientDrawable borderWithColor = new GradientDrawable();
    Picasso picasso = PicassoUtility.getPicasso();
    /**
     * Id from notificationHighlighterId that marks which reply to highlight. An empty value means
     * no id match, and the highlight runnable resets it to empty after five seconds.
     */
    String feedElementIdNotification = "";
    /**
     * View type for a reply row. PROGRESS below is for a null list entry.
     */
    private final int REPLYDATA = 0;
    private final int PROGRESS = 1;
    private final boolean isCommingFromNotification;
    /**
     * Id of the parent comment. It is passed with every like and delete request for a reply.
     */
    String commentId;
    /**
     * Receives body-link taps that clickedLink does not open as an in-app video.
     */
    private final LinkClicked clickedLinkCallBack;
    /**
     * One helper shared by all rows, set up for three collapsed lines and the localized see-more
     * label. It reports link taps back through this adapter.
     */
    private final ExpandCollapseTextView expandCollapseTextView;
    /**
     * Glide is bound to the application instance, so these image requests follow the application
     * lifecycle rather than the activity's.
     */
    RequestManager glideManager;
    /**
     * The list that shows these rows. updateLikeUnlikeOnError uses it to find a row's live view
     * holder, and each nested file adapter is given it.
     */
    private final RecyclerView recyclerView;

    public ReplyAdapter(Activity context, ReplyFragment parentfragment, List<ListOfRecentComment> listLatest, RecyclerView recyclerView, Display display, String commentId, LinkClicked clickedLinkCallBack, boolean isCommingFromNotification) {
        this.context = context;
        this.listLatest = listLatest;
        this.commentId = commentId;
        this.display = display;
        glideManager = Glide.with(simpplr.getInstance());
        this.isCommingFromNotification = isCommingFromNotification;
        this.parentfragment = parentfragment;
        this.recyclerView = recyclerView;
        expandCollapseTextView = new ExpandCollapseTextView(this, 3, simpplr.getInstance().getResources().getString(R.string.common_see_more));
        this.clickedLinkCallBack = clickedLinkCallBack;
    }

    /****
     * Method for setting the Data in RecyclerView elements
     */
    private void configureViewHolderBlogPosts(final Feed_ViewHolderType_Event vh, int position) {

        int morebutton = R.drawable.more_dots;
        MyUtility.darkModeImagePlaceholderGrey(context, morebutton);

        final ListOfRecentComment comment = listLatest.get(position);

        int link_placeholder_feed = R.drawable.link_placeholder_feed;
        MyUtility.darkModeImagePlaceholderGrey(context, link_placeholder_feed);

        int url_placeholder = R.drawable.url_placeholder;
        MyUtility.darkModeImagePlaceholderBlack60(context, url_placeholder);


        // The overflow button is shown only when the reply's author id matches the stored
        // signed-in user id, compared without regard to case.
        if (listLatest.get(position).getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            vh.morebutton.setVisibility(View.VISIBLE);
        } else {
            vh.morebutton.setVisibility(View.GONE);
        }
        final AuthoredBy authoredBy = comment.getAuthoredBy();

        // Decides whether attachments in the nested file list react to taps. Failed posts turn it
        // off, uploaded posts keep it on, and other posts follow whether the reply has an id.
        boolean isEnableClick = true;

        if (isCommingFromNotification) {
            // A row is highlighted when the model flags it or when its id matches the notification
            // id regardless of case. For example, a stored "abc" matches a reply id "ABC".
            if (comment.getHighlight() || ((!feedElementIdNotification.isEmpty()) && (comment.getId() != null) && (feedElementIdNotification.equalsIgnoreCase(comment.getId())))) {
                borderWithColor.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                borderWithColor.setStroke(px, SharedPreferencesManager.getBrandColor());
                borderWithColor.setShape(GradientDrawable.RECTANGLE);
                borderWithColor.setCornerRadii(new float[]{radious, radious, radious, radious, radious, radious, radious, radious});
                vh.linearLayoutBorder.setBackground(borderWithColor);
                // After 5000 ms the default background comes back and the notification id is
                // cleared, so later binds no longer match the row by id.
                vh.linearLayoutBorder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (context != null && vh.linearLayoutBorder != null) {
                            feedElementIdNotification = "";
                            vh.linearLayoutBorder.setBackground(context.getDrawable(R.drawable.reply_background));
                        }
                    }
                }, 5000);
            } else {
                // The default background is set again on every non-highlighted bind, because
                // holders are reused and one could still carry the border from an earlier row.
                vh.linearLayoutBorder.setBackground(context.getDrawable(R.drawable.reply_background));
            }
        } else {
            vh.linearLayoutBorder.setBackground(context.getDrawable(R.drawable.reply_background));
        }

        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getImg())) {
            MyUtility.setProfilePlaceHolder(authoredBy.getImg(), context, vh.imageUserProfile, picasso);
        } else {
            // With no author image, the helper is given a fixed placeholder address so it still
            // sets a profile placeholder.
            MyUtility.setProfilePlaceHolder("https://intranet.example", context, vh.imageUserProfile, picasso);
        }

        if (comment.getBody() != null && !comment.getBody().isEmpty()) {
            vh.textViewComment.setVisibility(View.VISIBLE);
            vh.textViewComment.setLinksClickable(true);
            // Tags the body view with the adapter position it was bound for.
            vh.textViewComment.setTag(position);
            // The body passes through handleBody, so link posts get an extra anchor before the
            // text is collapsed to three lines.
            expandCollapseTextView.makeTextViewResizable(ReplyAdapter.this.context, vh.textViewComment, 3, simpplr.getInstance().getResources().getString(R.string.common_see_more), true, handleBody(listLatest.get(position)));
            // Without LinkMovementMethod, link spans in the body would not respond to taps.
            vh.textViewComment.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            vh.textViewComment.setVisibility(View.GONE);
        }

        // Only the first link in the list gets a preview, and only when it is a valid string.
        if (comment.getListOfLinks() != null && comment.getListOfLinks().size() > 0 && MyUtility.isValidString(comment.getListOfLinks().get(0))) {
            externaLinkPreview(vh, position, comment.getListOfLinks().get(0));
        } else {
            vh.externalLinkView.setVisibility(View.GONE);
        }

        // Feed owner's name
        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getName())) {
            vh.textViewUserName.setVisibility(View.VISIBLE);
            vh.textViewUserName.setText(comment.getAuthoredBy().getName());
        } else {
            vh.textViewUserName.setVisibility(View.GONE);
        }

        if (MyUtility.isValueAvailable(comment.getCreatedAt())) {
            vh.textViewUserDate.setVisibility(View.VISIBLE);
            vh.textViewUserDate.setText(MyUtility.getCommentCreatedDate(comment.getCreatedAt(), true, context));
        } else {
            vh.textViewUserDate.setVisibility(View.GONE);
        }


        // True when the reply has a valid id. A reply without one gets a disabled like row, and
        // unless it is marked uploaded its attachments cannot be tapped.
        boolean isReplyAddParent = MyUtility.isValidString(comment.getId());


        if (isReplyAddParent) {
            vh.likeParentLayout_withdate.setEnabled(true);
            vh.postingComment.setVisibility(View.GONE);
        } else {
            vh.likeParentLayout_withdate.setEnabled(false);
            vh.postingComment.setVisibility(View.GONE);
        }


        // this means that comment posting was failed. give the user option to retry.
        if (comment.getId() != null && comment.getId().isEmpty() && comment.getPostType() != null && comment.getPostType().equalsIgnoreCase("postfailed")) {
            vh.layoutCommentFailed.setVisibility(View.VISIBLE);
            vh.postingComment.setVisibility(View.GONE);

            disableAllImageClick(vh, false);
            isEnableClick = false;
        } else if (comment.getPostType() != null && comment.getPostType().equalsIgnoreCase("uploaded")) {

            disableAllImageClick(vh, true);
            vh.layoutCommentFailed.setVisibility(View.GONE);
        } else {
            vh.layoutCommentFailed.setVisibility(View.GONE);
            isEnableClick = isReplyAddParent;
        }

        handleListOfFiles(vh, position, isEnableClick);


        // The count is always written as text, even when hidden, because getLikeCount later parses
        // this text to work out the new total.
        vh.likeCount.setText("" + comment.getLikeCount());

        if (comment.getLikeCount() > 0) {
            vh.likeCount.setVisibility(View.VISIBLE);
        } else {
            vh.likeCount.setVisibility(View.GONE);
        }

        if (comment.getIsLiked()) {
            vh.likeTextView.setTextColor(SharedPreferencesManager.getBrandColor());
            // The tag records the like state. handleLikeClick reads it to choose between a like
            // request ("likedempty") and an unlike request.
            vh.likeTextView.setTag("likedAdded");
        } else {
            vh.likeTextView.setTag("likedempty");
            vh.likeTextView.setTextColor(context.getColor(R.color.black_60));
        }

    }

    /**
     * Turns all six image slots on or off together, whichever grid layout is showing.
     */
    private void disableAllImageClick(Feed_ViewHolderType_Event vh, boolean status) {

        disableImageClick(vh.singleImageView, status);
        disableImageClick(vh.firstImage, status);
        disableImageClick(vh.firstImageofthree, status);
        disableImageClick(vh.secondImage, status);
        disableImageClick(vh.secondImageofthree, status);
        disableImageClick(vh.thirdImage, status);

    }

    private void disableImageClick(ImageView view, boolean status) {
        view.setEnabled(status);
    }


    /**
     * Shows a link preview from the model's ExternalLink. When there is none yet, it asks the
     * fragment for one with a time-based request id. When one exists and its type is not
     * UNSUPPORTED, it picks the title-and-thumbnail layout for non-video links that have a
     * thumbnail or a title, and the large single-image layout for videos and bare links.
     */
    private void externaLinkPreview(Feed_ViewHolderType_Event vh, int position, String url) {
        if (listLatest.get(position).getExternalLink() != null) {
            final ExternalLink externalLinkResult = listLatest.get(position).getExternalLink();
            if (externalLinkResult != null) {
                // The preview shows when the type is missing or anything other than "UNSUPPORTED"
                // in any case, so a "video" type shows and "unsupported" hides it.
                if (!MyUtility.isValidString(externalLinkResult.getType()) || (MyUtility.isValidString(externalLinkResult.getType()) && !externalLinkResult.getType().equalsIgnoreCase("UNSUPPORTED"))) {
                    vh.externalLinkView.setVisibility(View.VISIBLE);
                    try {
                        String uri = new URL(externalLinkResult.getUrl()).getHost().replaceFirst("(?i)^www\\.", "");
                        vh.linkUrl.setText(uri);
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();

                    }
                    // The full URL is kept in the tag so the click listener can open it in the
                    // browser later.
                    vh.linkUrl.setTag(externalLinkResult.getUrl());
                    vh.externalLinkView.setOnClickListener(v -> {
                        // Video links go through sendToVideoActivity's provider routing, and every
                        // other type opens the tagged URL in the browser.
                        if ("video".equalsIgnoreCase(externalLinkResult.getType())) {

                            sendToVideoActivity(externalLinkResult);

                        } else {
                            MyUtility.sendToBroswer(vh.linkUrl.getTag().toString(), context);
                        }
                    });

                    if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                        vh.linkTitle.setText(externalLinkResult.getTitle());
                        vh.linkTitle.setVisibility(View.VISIBLE);
                        vh.linearlayouttitleurl.setVisibility(View.VISIBLE);
                    } else {
                        vh.linearlayouttitleurl.setVisibility(View.VISIBLE);
                        vh.linkTitle.setVisibility(View.GONE);
                    }

                    // The compact layout is used only for non-video links that have a thumbnail or
                    // a title. Videos and links with neither fall through to the large
                    // single-image layout.
                    if (!"video".equalsIgnoreCase(externalLinkResult.getType()) && (MyUtility.isValidString(externalLinkResult.getThumbnailUrl()) || (MyUtility.isValidString(externalLinkResult.getTitle())))) {
                        vh.singleImageLayout.setVisibility(View.GONE);
                        vh.completeLinkLayout.setVisibility(View.VISIBLE);

                        if ((MyUtility.isValidString(externalLinkResult.getThumbnailUrl()))) {
                            // Success shows the thumbnail and failure shows the placeholder. Both
                            // then call showVideoPlayButton, which in this non-video branch clears
                            // the tint and hides the play button.
                            picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).fit().centerCrop().into(vh.linkImagePreview, new Callback() {
                                @Override
                                public void onSuccess() {
                                    vh.linkImagePreview.setVisibility(View.VISIBLE);
                                    vh.placeholderlinkPreview.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, vh);

                                }

                                @Override
                                public void onError(Exception e) {
                                    vh.linkImagePreview.setVisibility(View.GONE);
                                    vh.placeholderlinkPreview.setVisibility(View.VISIBLE);
                                    showVideoPlayButton(externalLinkResult, vh);
                                }
                            });

                        } else {
                            vh.linkImagePreview.setVisibility(View.GONE);
                            vh.placeholderlinkPreview.setVisibility(View.VISIBLE);
                            showVideoPlayButton(externalLinkResult, vh);
                        }


                    } else {
                        // Videos preview their thumbnail. Other links hand their page URL itself
                        // to the image loader.
                        final String newUrl;
                        if ("video".equalsIgnoreCase(externalLinkResult.getType())) {
                            newUrl = externalLinkResult.getThumbnailUrl();
                        } else {
                            newUrl = externalLinkResult.getUrl();
                        }

                        vh.completeLinkLayout.setVisibility(View.GONE);
                        vh.singleImageLayout.setVisibility(View.VISIBLE);
                        if (MyUtility.isValidString(newUrl)) {

                            // Width threshold in pixels: the preview view's current width plus 20
                            // dp. Before the view has been laid out, getWidth() is 0 and the
                            // threshold is just the 20 dp.
                            final float densityDpi = (vh.externalLinkView.getWidth() + MyUtility.dp2px(context, 20f));

                            glideManager.load(MyUtility.thumpUrl(newUrl)).centerCrop().listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // When we fail load the placeholder view
                                    vh.completeLinkLayout.setVisibility(View.GONE);
                                    vh.singleImageLayout.setVisibility(View.GONE);
                                    vh.placeholderlinkPreview_video.setVisibility(View.VISIBLE);
                                    showVideoPlayButton(externalLinkResult, vh);
                                    // Returning false lets Glide go on to its normal failure
                                    // handling instead of treating the event as consumed.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // When the image loads, show it and hide the placeholder views
                                    vh.linkImagePreviewImage.setVisibility(View.VISIBLE);
                                    vh.placeholderlinkPreview.setVisibility(View.GONE);
                                    vh.placeholderlinkPreview_video.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, vh);
                                    // Returning false lets Glide still deliver the drawable to the
                                    // SimpleTarget below, which sizes the view.
                                    return false;
                                }
                            }).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable loadedDrawable, Transition<? super Drawable> transition) {
                                    // The drawable's minimum size is its intrinsic pixel size, and
                                    // it drives the sizing choice below.
                                    final int imageWidth = loadedDrawable.getMinimumWidth();
                                    final int imageHeight = loadedDrawable.getMinimumHeight();

                                    // Posting the change puts it on the view's message queue, so
                                    // the new layout params are applied outside the load callback.
                                    vh.linkImagePreviewImage.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            // An image narrower than the threshold keeps its own
                                            // width and height, converted by convertDpToPixel. A
                                            // wider one fills its parent with a 10 dp top margin.
                                            if (imageWidth < densityDpi) {
                                                //Normal size
                                                vh.linkImagePreviewImage.getLayoutParams().width = MyUtility.convertDpToPixel(imageWidth, context);
                                                vh.linkImagePreviewImage.getLayoutParams().height = MyUtility.convertDpToPixel(imageHeight, context);
                                            } else {
                                                //Full size
                                                RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                relParam.topMargin = MyUtility.convertDpToPixel(10f, context);
                                                vh.linkImagePreviewImage.setLayoutParams(relParam);
                                            }
                                            vh.linkImagePreviewImage.requestLayout(); // Make sure to call this method as well
                                            showVideoPlayButton(externalLinkResult, vh);
                                        }
                                    });


                                    MyUtility.drawableToBitmap(loadedDrawable, vh.linkImagePreviewImage);
                                }

                            });


                        } else {
                            // With no URL to load, only the play-button and tint state is updated.
                            showVideoPlayButton(externalLinkResult, vh);
                        }
                    }

                } else {
                    vh.externalLinkView.setVisibility(View.GONE);
                }
            }
        } else {
            vh.externalLinkView.setVisibility(View.GONE);
            // The current time in milliseconds becomes the request id. It is stored on the model
            // so getUniqueId can later tell whether a returned preview still belongs to this row.
            String uniqueid = "" + new Date().getTime();
            listLatest.get(position).setExternalLinkUniqueId(uniqueid + "");
            parentfragment.externalLinkApi(position, url, uniqueid);

            // The URL is tagged even before the preview arrives, so a later bind or click can read
            // it back.
            vh.linkUrl.setTag(url);
        }
    }


    private void handleLastCommentUserClick(int pos) {
    }

    /****
     * Builds the comment body, appending the shared link for link posts
     */
    private String handleBody(ListOfRecentComment comment) {
        // Only an exact, case-sensitive "link" post type gets the anchor, and it needs getLink()
        // to be non-null.
        if (comment.getPostType() != null && comment.getPostType().equals("link")) {
            return comment.getBody().concat(generateSharePostLink(comment));
        }
        return comment.getBody();
    }

    /****
     * Method to generated the html from the link response data
     */
    private String generateSharePostLink(ListOfRecentComment listLatest) {
        // For a link with URL U and title T the result is "<a href='U'>T</a> ", with a trailing
        // space.
        String finalLink = "<a href='" + listLatest.getLink().getUrl() + "'>" + listLatest.getLink().getTitle() + "</a> ";
        return finalLink;
    }

    // Handles the list of files within the Reply list
    private void handleListOfFiles(Feed_ViewHolderType_Event vh, final int position, boolean isEnableClick) {
        // Clears the last single-image Glide target of this holder so a load started for an
        // earlier row cannot land in the reused view.
        glideManager.clear(vh.singleImageTarget);
        vh.singleImageTarget = null;
        if (listLatest.get(position).getListOfFiles() != null && listLatest.get(position).getListOfFiles().size() > 0) {

            // Separating the images from double check for the image conditions.
            final List<ListOfFile> listOfImagesFiles = new ArrayList<>();
            final List<ListOfFile> listOfOtherFiles = new ArrayList<>();
            {
                for (int i = 0; i < listLatest.get(position).getListOfFiles().size(); i++) {
                    // A file goes to the image grid when it is an image whose provider is empty or
                    // exactly "intranet", or when its context is "native_video" in any case.
                    // Images from any other provider, and all other files, go to the file list.
                    if ((listLatest.get(position).getListOfFiles().get(i).isImage() && (!MyUtility.isValidString(listLatest.get(position).getListOfFiles().get(i).getProvider()) || listLatest.get(position).getListOfFiles().get(i).getProvider().equals("intranet"))) || (MyUtility.isValidString(listLatest.get(position).getListOfFiles().get(i).getContext()) && listLatest.get(position).getListOfFiles().get(i).getContext().equalsIgnoreCase("native_video"))) {
                        listOfImagesFiles.add(listLatest.get(position).getListOfFiles().get(i));
                    } else {
                        listOfOtherFiles.add(listLatest.get(position).getListOfFiles().get(i));
                    }
                }
            }

            MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.album_detail_place_empty);

            if (listOfImagesFiles.size() > 0) {
                Point point = new Point();
                // Screen width in pixels from the Display. It sets the square sizes of the two-
                // and three-image grids.
                display.getSize(point);
                int width = point.x;

                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                // Screen density in dpi. The single-image branch uses it as a pixel-width
                // threshold.
                final int densityDpi = displayMetrics.densityDpi;
                SharedPreferencesManager.getAccessToken();

                vh.imagesParentLayout.setVisibility(View.VISIBLE);

                if (listOfImagesFiles.size() == 1) {

                    vh.singleImageView.setVisibility(View.VISIBLE);
                    // A placeholder bitmap is shown at once so a reused view never briefly shows
                    // the previous row's image.
                    vh.singleImageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.album_detail_place_empty));

                    vh.threeImagesParentView.setVisibility(View.GONE);
                    vh.twoImagesParentView.setVisibility(View.GONE);

                    GlideUrl lazyHeaders = null;

                    // Native videos show the play overlay and load their thumbnail only when one
                    // exists. Plain images always build the header URL from their thumbnail.
                    if (MyUtility.isValidString(listOfImagesFiles.get(0).getContext()) && listOfImagesFiles.get(0).getContext().equalsIgnoreCase("native_video")) {
                        vh.singleImageViewPlay.setVisibility(View.VISIBLE);
                        if (listOfImagesFiles.get(0).getThumbnail() != null) {
                            lazyHeaders = GlideHeaders.getUrlWithHeaders((listOfImagesFiles.get(0).getThumbnail()));
                        }
                    } else {
                        vh.singleImageViewPlay.setVisibility(View.GONE);
                        lazyHeaders = GlideHeaders.getUrlWithHeaders(listOfImagesFiles.get(0).getThumbnail());
                    }

                    if (lazyHeaders != null) {
                        // Loads with auth headers and a 45-second timeout. The target is stored so
                        // the next bind of this holder can cancel it.
                        vh.singleImageTarget = glideManager.load(lazyHeaders).centerCrop().timeout(45000).placeholder(R.drawable.album_detail_place_empty).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable loadedDrawable, Transition<? super Drawable> transition) {
                                final int imageWidth = loadedDrawable.getMinimumWidth();
                                final int imageHeight = loadedDrawable.getMinimumHeight();

                                vh.singleImageView.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Compares the image's pixel width with the dpi value. On
                                        // a 420 dpi screen, a 400 px image keeps its own size and
                                        // a 1200 px image fills the parent with a 10 dp top
                                        // margin.
                                        if (imageWidth < densityDpi) {
                                            //Normal size
                                            vh.singleImageView.getLayoutParams().width = MyUtility.convertDpToPixel(imageWidth, context);
                                            vh.singleImageView.getLayoutParams().height = MyUtility.convertDpToPixel(imageHeight, context);
                                        } else {
                                            //Full size
                                            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                            relParam.topMargin = MyUtility.convertDpToPixel(10f, context);
                                            vh.singleImageView.setLayoutParams(relParam);
                                        }
                                        vh.singleImageView.requestLayout(); // Make sure to call this method as well
                                    }
                                });
                                MyUtility.drawableToBitmap(loadedDrawable, vh.singleImageView);
                            }

                        });

                    }

                } else if (listOfImagesFiles.size() == 2) {
                    // Two images share the row as squares. On a 1080 px screen with 25 dp = 75 px,
                    // each side is (1080 − 75) / 2 = 502 after integer division.
                    final int sizeOfImage = (width - ((int) MyUtility.dp2px(context, 25f))) / 2;

                    vh.singleImageView.setVisibility(View.GONE);
                    vh.twoImagesParentView.setVisibility(View.VISIBLE);
                    vh.threeImagesParentView.setVisibility(View.GONE);


                    vh.firstImage.setVisibility(View.VISIBLE);
                    vh.firstImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                    vh.firstImage.setMaxWidth(sizeOfImage);
                    vh.firstImage.setMinimumWidth(sizeOfImage);
                    vh.firstImage.setMaxHeight(sizeOfImage);
                    vh.firstImage.setMinimumHeight(sizeOfImage);
                    vh.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    vh.secondImage.setMaxWidth(sizeOfImage);
                    vh.secondImage.setMinimumWidth(sizeOfImage);
                    vh.secondImage.setMaxHeight(sizeOfImage);
                    vh.secondImage.setMinimumHeight(sizeOfImage);
                    vh.secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    glideManager.load(GlideHeaders.getUrlWithHeaders(listOfImagesFiles.get(0).getThumbnail())).centerCrop().placeholder(R.drawable.album_detail_place_empty).into(vh.firstImage);

                    vh.secondImage.setVisibility(View.VISIBLE);

                    vh.secondImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                    glideManager.load(GlideHeaders.getUrlWithHeaders(listOfImagesFiles.get(1).getThumbnail())).centerCrop().placeholder(R.drawable.album_detail_place_empty).into(vh.secondImage);

                } else {
                    vh.singleImageView.setVisibility(View.GONE);
                    vh.threeImagesParentView.setVisibility(View.VISIBLE);
                    vh.twoImagesParentView.setVisibility(View.GONE);

                    // Three images split the width into squares. With 30 dp = 90 px on a 1080 px
                    // screen, each side is (1080 − 90) / 3 = 330.
                    final int sizeOfImage = (width - ((int) MyUtility.dp2px(context, 30f))) / 3;


                    vh.firstImageofthree.setVisibility(View.VISIBLE);
                    vh.firstImageofthree.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));

                    vh.firstImageofthree.setMaxWidth(sizeOfImage);
                    vh.firstImageofthree.setMinimumWidth(sizeOfImage);
                    vh.firstImageofthree.setMaxHeight(sizeOfImage);
                    vh.firstImageofthree.setMinimumHeight(sizeOfImage);
                    vh.firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    vh.secondImageofthree.setMaxWidth(sizeOfImage);
                    vh.secondImageofthree.setMinimumWidth(sizeOfImage);
                    vh.secondImageofthree.setMaxHeight(sizeOfImage);
                    vh.secondImageofthree.setMinimumHeight(sizeOfImage);
                    vh.secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    vh.thirdImage.setMaxWidth(sizeOfImage);
                    vh.thirdImage.setMinimumWidth(sizeOfImage);
                    vh.thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    vh.thirdImage.setMaxHeight(sizeOfImage);
                    vh.thirdImage.setMinimumHeight(sizeOfImage);

                    glideManager.load(GlideHeaders.getUrlWithHeaders(listOfImagesFiles.get(0).getThumbnail())).centerCrop().dontAnimate().placeholder(R.drawable.album_detail_place_empty).into(vh.firstImageofthree);

                    vh.secondImageofthree.setVisibility(View.VISIBLE);

                    vh.secondImageofthree.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                    glideManager.load(GlideHeaders.getUrlWithHeaders(listOfImagesFiles.get(1).getThumbnail())).centerCrop().dontAnimate().placeholder(R.drawable.album_detail_place_empty).into(vh.secondImageofthree);

                    vh.thirdImage.setVisibility(View.VISIBLE);
                    vh.thirdImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                    glideManager.load(GlideHeaders.getUrlWithHeaders(listOfImagesFiles.get(2).getThumbnail())).centerCrop().dontAnimate().placeholder(R.drawable.album_detail_place_empty).into(vh.thirdImage);

                    // Only the first three images are shown, and the badge counts the rest. Five
                    // images give "+2".
                    if (listOfImagesFiles.size() > 3) {
                        vh.imageCount.setVisibility(View.VISIBLE);
                        vh.imageCount.setText("+" + (listOfImagesFiles.size() - 3));
                    } else {
                        vh.imageCount.setVisibility(View.GONE);
                    }

                }

                // Listeners are set on all six slots whatever the layout. Hidden slots cannot be
                // tapped, and each visible slot opens the full image list at its own index.
                registerImageClick(vh.singleImageView, 0, listOfImagesFiles);
                registerImageClick(vh.firstImage, 0, listOfImagesFiles);
                registerImageClick(vh.firstImageofthree, 0, listOfImagesFiles);
                registerImageClick(vh.secondImage, 1, listOfImagesFiles);
                registerImageClick(vh.secondImageofthree, 1, listOfImagesFiles);
                registerImageClick(vh.thirdImage, 2, listOfImagesFiles);

            } else {
                vh.imagesParentLayout.setVisibility(View.GONE);
                vh.singleImageView.setVisibility(View.GONE);
                vh.threeImagesParentView.setVisibility(View.GONE);
                vh.twoImagesParentView.setVisibility(View.GONE);
            }

            if (listOfOtherFiles.size() > 0) {

                vh.fileParentLayout.setVisibility(View.VISIBLE);
                // A new file adapter is made on every bind and given the clickability decided in
                // configureViewHolderBlogPosts.
                FilesAdapterFeed_Reply filesAdapter = new FilesAdapterFeed_Reply(listOfOtherFiles, recyclerView, isEnableClick);
                vh.filesRecyclerView.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(simpplr.getInstance());
                vh.filesRecyclerView.setLayoutManager(linearLayoutManager);
                vh.filesRecyclerView.setItemAnimator(new DefaultItemAnimator());
                vh.filesRecyclerView.setAdapter(filesAdapter);

            } else {
                vh.fileParentLayout.setVisibility(View.GONE);
            }


        } else {

            // With no files at all, both the grid and the file list are hidden, because a reused
            // holder may still show an earlier row's attachments.
            vh.fileParentLayout.setVisibility(View.GONE);
            vh.imagesParentLayout.setVisibility(View.GONE);
            vh.singleImageView.setVisibility(View.GONE);
            vh.threeImagesParentView.setVisibility(View.GONE);
            vh.twoImagesParentView.setVisibility(View.GONE);

        }
    }

    /**
     * Returns true only when the position is in range, the entry is non-null, and the stored
     * preview request id is valid and equal to id regardless of case. Otherwise it returns false,
     * so a result whose id no longer matches the row can be told apart.
     */
    public boolean getUniqueId(int position, String id) {

        if (listLatest != null && listLatest.size() > position && listLatest.get(position) != null && MyUtility.isValidString(listLatest.get(position).getExternalLinkUniqueId()) && listLatest.get(position).getExternalLinkUniqueId().equalsIgnoreCase(id)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only rows bound after this call can match the new id. The highlight runnable clears it
     * again.
     */
    public void notificationHighlighterId(String feedElementId) {
        feedElementIdNotification = feedElementId;

    }

    private void registerImageClick(ImageView singleImage, final int i, List<ListOfFile> listOfImagesFiles) {
        // The whole image list is sent as Gson JSON along with the tapped index, so the album
        // viewer can page through every image of the reply.
        singleImage.setOnClickListener(v -> context.startActivity(new Intent(context, AlbumViewerActivity.class).putExtra("IS_SCREEN_FEED_REPLY", true).putExtra("comingFrom", "reply").putExtra("myjsons", new Gson().toJson(listOfImagesFiles)).putExtra("position", i)));
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // A null entry becomes a progress row. Any exception, such as an index out of range,
            // is logged and gives -1, which onCreateViewHolder handles in its progress branch.
            if (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null) {
                return REPLYDATA;
            } else {
                return PROGRESS;
            }
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Progress rows carry no data, so only reply rows are bound.
        if (holder.getItemViewType() == REPLYDATA) {
            configureViewHolderBlogPosts((Feed_ViewHolderType_Event) holder, position);
        }
    }

    /***
     * Method to created a view holder
     * @param parent
     * @param viewType .
     * @return holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == REPLYDATA) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.reply_feed_adapter, parent, false);
            vh = new ReplyAdapter.Feed_ViewHolderType_Event(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.listLatest != null ? this.listLatest.size() : 0;
    }

    // This is the view holder for the reply feed_fragment.
    public class Feed_ViewHolderType_Event extends RecyclerView.ViewHolder implements View.OnClickListener, ReplyOptionAction {
        ImageView morebutton;
        RoundedImageView linkImagePreview;
        RelativeLayout userLayout, commentsLayout, layoutCommentFailed, placeholderlinkPreview, placeholderlinkPreview_video, linearlayouttitleurl;
        ImageView imageUserProfile, singleImageView, firstImage, secondImage, firstImageofthree, secondImageofthree,
                thirdImage, linkImagePreviewImage;
        TextView textViewUserName, textViewUserDate, imageCount, linkUrl, linkTitle, likeTextView, likeCount, commentCount;
        LinearLayout twoImagesParentView, linearLayoutComment, linearLayoutBorder, postingComment, likeParentLayout, likeParentLayout_withdate, bottomlines;
        View imagesParentLayout, externalLinkView, fileParentLayout;
        RecyclerView filesRecyclerView;
        TextView textViewComment;
        LinearLayout threeImagesParentView, completeLinkLayout;
        ImageView singleImageViewPlay, videoplay_button;
        RelativeLayout singleImageLayout;
        /**
         * The Glide target of the last single-image load. handleListOfFiles clears it before each
         * rebind.
         */
        Target<Drawable> singleImageTarget;

        public Feed_ViewHolderType_Event(View view) {
            super(view);
            likeTextView = view.findViewById(R.id.likeTextView);
            likeCount = view.findViewById(R.id.likeCount);

            textViewComment = view.findViewById(R.id.commentTextView);

            textViewUserName = view.findViewById(R.id.textViewUserName);

            textViewUserDate = view.findViewById(R.id.textViewUserDate);

            imageUserProfile = view.findViewById(R.id.imageUserProfile);
            singleImageView = view.findViewById(R.id.singleImageView);
            firstImage = view.findViewById(R.id.firstImage);
            secondImage = view.findViewById(R.id.secondImage);
            firstImageofthree = view.findViewById(R.id.firstImageofthree);
            secondImageofthree = view.findViewById(R.id.secondImageofthree);
            thirdImage = view.findViewById(R.id.thirdImage);
            imageCount = view.findViewById(R.id.imageCount);
            twoImagesParentView = view.findViewById(R.id.twoImagesParentView);
            linkImagePreview = view.findViewById(R.id.linkImagePreview);
            linkImagePreviewImage = view.findViewById(R.id.linkImagePreviewImage);
            linkUrl = view.findViewById(R.id.linkUrl);
            linkTitle = view.findViewById(R.id.linkTitle);
            imagesParentLayout = view.findViewById(R.id.imagesParentLayout);
            externalLinkView = view.findViewById(R.id.linkPreview);
            fileParentLayout = view.findViewById(R.id.fileParentLayout);
            filesRecyclerView = view.findViewById(R.id.filesRecyclerView);
            linearLayoutBorder = view.findViewById(R.id.linearLayoutBorder);
            bottomlines = view.findViewById(R.id.bottomlines);
            commentsLayout = view.findViewById(R.id.commentsLayout);
            singleImageViewPlay = view.findViewById(R.id.singleImageViewPlay);
            commentCount = view.findViewById(R.id.commentCount);
            morebutton = view.findViewById(R.id.morebutton);

            videoplay_button = view.findViewById(R.id.videoplay_button);
            singleImageLayout = view.findViewById(R.id.singleImageLayout);
            completeLinkLayout = view.findViewById(R.id.completeLinkLayout);
            placeholderlinkPreview_video = view.findViewById(R.id.placeholderlinkPreview_video);

            postingComment = view.findViewById(R.id.postingComment);

            likeParentLayout = view.findViewById(R.id.likeParentLayout);
            likeParentLayout_withdate = view.findViewById(R.id.likeParentLayout_withdate);
            userLayout = view.findViewById(R.id.userLayout);
            placeholderlinkPreview = view.findViewById(R.id.placeholderlinkPreview);

            linearlayouttitleurl = view.findViewById(R.id.linearlayouttitleurl);
            layoutCommentFailed = view.findViewById(R.id.layoutCommentFailed);
            threeImagesParentView = view.findViewById(R.id.threeImagesParentView);


            // handleClick listener
            textViewUserName.setOnClickListener(this);
            likeTextView.setOnClickListener(this);
            imageUserProfile.setOnClickListener(this);
            commentCount.setOnClickListener(this);
            layoutCommentFailed.setOnClickListener(this);
            videoplay_button.setOnClickListener(this);
            morebutton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder has been removed or is waiting for layout, so the tap
            // is ignored.
            if (position == RecyclerView.NO_POSITION) return;


            int id = v.getId();
            if (id == R.id.videoplay_button) {
                sendToVideoActivity(listLatest.get(position).getExternalLink());
            } else if (id == R.id.textViewUserName) {
                handleProfileClick(position);
            } else if (id == R.id.layoutCommentFailed) {
                retryFailedComment(position);
            } else if (id == R.id.imageUserProfile) {
                handleProfileClick(position);
            } else if (id == R.id.likeTextView) {
                handleLikeClick(position);
            } else if (id == R.id.lastCommentuser) {
                handleLastCommentUserClick(position);
            } else if (id == R.id.commentCount) {
                // A mention is added only for a reply that has a non-empty id and an author.
                if (listLatest.get(position).getId() != null && !listLatest.get(position).getId().isEmpty() && listLatest.get(position).getAuthoredBy() != null) {
                    parentfragment.updateEditTextMention(listLatest.get(position).getAuthoredBy(), position);
                }
            } else if (id == R.id.morebutton) {
                final BottomSheetUtils bottomSheetUtils = new BottomSheetUtils();
                // The bottom sheet gets this holder as its action callback, along with the tapped
                // position.
                bottomSheetUtils.replyPostOption(context, this, position, null);
            }
        }

        @Override
        public void deleteReply(int position) {
            // Delete needs a connection and a valid reply id. In any other case, including a
            // missing id, a network error is shown when the activity is a NetworkActivity.
            if (MyUtility.isConnected() && MyUtility.isValidString(listLatest.get(position).getId())) {
                parentfragment.deleteFeedItem(position, commentId, listLatest.get(position).getId());
            } else {
                if (context instanceof NetworkActivity) {
                    ((NetworkActivity) context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        }

        private void handleLikeClick(int position) {
            // The in-flight flag blocks a second tap until the first request reports back. Pending
            // or failed replies without an id cannot be liked.
            if (MyUtility.isConnected() && listLatest.get(position).getId() != null && !listLatest.get(position).getId().isEmpty() && !listLatest.get(position).isLikeUnlikeApiCallExecuting()) {
                sendMixPanelEventAction(MixPanelEvents.postLike, listLatest.get(position).getId(), likeTextView.getTag().toString().equalsIgnoreCase("likedempty"));
                if (likeTextView.getTag().toString().equalsIgnoreCase("likedempty")) {
                    likeApifeedContent(commentId, listLatest.get(position).getId(), true, listLatest.get(position).getLikeId(), position);
                } else {
                    likeApifeedContent(commentId, listLatest.get(position).getId(), false, listLatest.get(position).getLikeId(), position);

                }
            } else {
                // Only the offline case shows an error. A missing id or a request already in
                // flight is ignored without a message.
                if (!MyUtility.isConnected() && ReplyAdapter.this.context instanceof NetworkActivity) {
                    ((NetworkActivity) ReplyAdapter.this.context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        }

        /**
         * Builds the analytics payload with the post id, a fixed "reply" type and an action word.
         * Events other than like and favorite get an empty action. A JSON error is logged, and the
         * event is still sent.
         */
        private void sendMixPanelEventAction(MixPanelEvents event, String postId, boolean isClickedAction) {
            JSONObject eventProperties = new JSONObject();
            try {
                eventProperties.put("post_id", postId);
                eventProperties.put("post_type", "reply");
                String action = "";
                if (event == MixPanelEvents.postLike) {
                    action = isClickedAction ? "like" : "unlike";
                } else if (event == MixPanelEvents.postFavorite) {
                    action = isClickedAction ? "favorite" : "unfavorite";
                }
                eventProperties.put("action", action);
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }
            MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, eventProperties);
        }

        /**
         * Changes the row before the server answers. The new count comes from the text on screen,
         * so "4" becomes 5 on like and 3 on unlike, and the model is updated to match.
         */
        private void updateLikeUnlike(int position, boolean isLike) {
            if (context != null) {
                int likeCountTotal = 0;
                if (isLike) {
                    likeTextView.setTextColor(SharedPreferencesManager.getBrandColor());
                    likeTextView.setTag("likedAdded");
                    likeCountTotal = getLikeCount(likeCount, true);
                    listLatest.get(position).setIsLiked(true);

                } else {
                    likeTextView.setTag("likedempty");
                    likeTextView.setTextColor(context.getColor(R.color.black_60));
                    likeCountTotal = getLikeCount(likeCount, false);
                    listLatest.get(position).setIsLiked(false);

                }
                if (likeCountTotal > 0) {
                    likeCount.setText(likeCountTotal + "");
                    likeCount.setVisibility(View.VISIBLE);
                } else {
                    likeCount.setText(likeCountTotal + "");
                    likeCount.setVisibility(View.GONE);
                }

                listLatest.get(position).setLikeCount(likeCountTotal);
            }

        }


        /**
         * The order matters: analytics, then the on-screen change, then the in-flight flag, then
         * the fragment request. The response methods clear the flag.
         */
        public void likeApifeedContent(String commentId, String replyId, boolean isLike, String likeId, int position) {
            FireBaseAnalytics.getInstance().setEvent_feed_reply_like(commentId, replyId, isLike);
            updateLikeUnlike(position, isLike);
            listLatest.get(position).setLikeUnlikeApiCallExecuting(true);

            parentfragment.likeReplyAdapterItem(position, commentId, replyId, isLike, likeId);


        }

    }

    /**
     * Tapping your own name or avatar opens the self-profile screen, and anyone else's opens the
     * other-profile screen with their user id.
     */
    private void handleProfileClick(int position) {
        if (listLatest.get(position).getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", listLatest.get(position).getAuthoredBy().getUserId()).putExtra("contentType", "OtherProfile"));
        }
    }


    /**
     * Parses the shown count and moves it by one. Null or empty text gives 0 with no change, an
     * unlike at 0 stays 0, and text that is not a number is logged and gives 0. For example, "3"
     * gives 4 on like and 2 on unlike.
     */
    private int getLikeCount(TextView likeCount, boolean isLike) {
        int likeCountTotal = 0;
        if (likeCount != null && likeCount.getText().length() > 0) {
            try {
                likeCountTotal = Integer.parseInt(likeCount.getText().toString().trim());
                if (isLike) {
                    likeCountTotal += 1;
                } else if (likeCountTotal > 0) {
                    likeCountTotal -= 1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
                likeCountTotal = 0;
            }
        }
        return likeCountTotal;
    }

    public void upadteAdapterOnLikeFavoriteResponseSuccess(int position, String likeId) {
        listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
        // The like id is stored only when it is longer than five characters. A shorter value, such
        // as an empty one, keeps the id already held.
        if (likeId.length() > 5) {
            listLatest.get(position).setLikeId(likeId);
        }
    }


    public void upadteAdapterOnLikeFavoriteResponseFailure(int position, boolean like) {
        // Clears the in-flight flag first so the user can tap again, then rolls the row back.
        listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
        updateLikeUnlikeOnError(position, like);
    }

    /**
     * Rewrites the row's like state after a failed request. isLike is the state to show again, not
     * the state that was attempted: to undo a failed like the caller passes false, and the count
     * moves by one in that direction. When the row has no view holder, only the model is rolled
     * back.
     */
    private void updateLikeUnlikeOnError(int position, boolean isLike) {
        if (context != null) {
            // The row may be off screen. In that case there is no holder, and only the model is
            // changed.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                int count = listLatest.get(position).getLikeCount();
                listLatest.get(position).setIsLiked(isLike);
                // Model-only rollback. A count of 3 becomes 4 when isLike is true and 2 when it is
                // false, and a count of 0 cannot go below 0.
                listLatest.get(position).setLikeCount(isLike ? count + 1 : Math.max(count - 1, 0));
                return;
            }
            View view = holder.itemView;

            int likeCountTotal = 0;
            // Views are found by id on the live item view, because the failure arrives by position
            // rather than through a holder reference.
            TextView like = view.findViewById(R.id.likeTextView);
            TextView likeCountText = view.findViewById(R.id.likeCount);

            if (isLike) {
                like.setTextColor(SharedPreferencesManager.getBrandColor());
                like.setTag("likedAdded");
                likeCountTotal = getLikeCount(likeCountText, true);
                listLatest.get(position).setIsLiked(true);

            } else {
                like.setTag("likedempty");
                like.setTextColor(context.getColor(R.color.black_60));
                likeCountTotal = getLikeCount(likeCountText, false);
                listLatest.get(position).setIsLiked(false);
            }
            if (likeCountTotal > 0) {
                likeCountText.setText(likeCountTotal + "");
                likeCountText.setVisibility(View.VISIBLE);
            } else {
                likeCountText.setText(likeCountTotal + "");
                likeCountText.setVisibility(View.GONE);

            }

            listLatest.get(position).setLikeCount(likeCountTotal);
        }

    }

    /**
     * Shows a retry dialog built from a reused call/email layout, with the copy button and
     * separator hidden and the buttons relabeled Try again and Cancel. mActivity must be an
     * Activity, because its layout inflater is taken by a cast.
     */
    public void retryFailedComment(Context mActivity, final int pos) {

        final Dialog builder = new Dialog(mActivity);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
        builder.requestWindowFeature(1);

        LayoutInflater inflater = ((Activity) mActivity).getLayoutInflater();
        // Passing null as the root is suggested when you are using a LayoutInflater to create your dialog's layout.

        View dialogLayout = inflater.inflate(R.layout.custom_people_call_email_dialog, null);
        TextView sayingsNotify = dialogLayout.findViewById(R.id.usersmobile);

        sayingsNotify.setText(mActivity.getResources().getString(R.string.feed_composed_reply_failed));
        TextView copytoclip = dialogLayout.findViewById(R.id.copytoclip);
        View speratorline = dialogLayout.findViewById(R.id.speratorline);

        speratorline.setVisibility(View.GONE);
        copytoclip.setVisibility(View.GONE);

        TextView call_email = dialogLayout.findViewById(R.id.call_email);
        call_email.setText("");
        TextView cancel_btn = dialogLayout.findViewById(R.id.cancel_btn);
        cancel_btn.setText("");

        call_email.setTextColor(mActivity.getColor(R.color.bluecolor));
        call_email.setText(mActivity.getResources().getString(R.string.common_try_again));
        cancel_btn.setText(mActivity.getResources().getString(R.string.common_cancel));

        call_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry is sent only when online and the reply's body is non-null, using the
                // stored plain text, attached files and request id. The dialog closes in every
                // case.
                if (MyUtility.isConnected() && listLatest.get(pos) != null && listLatest.get(pos).getBody() != null) {

                    parentfragment.retryFailedComment(pos, listLatest.get(pos).getBodyRealText(), listLatest.get(pos).getAttachedImagesFiles(), listLatest.get(pos).getRequestId());
                    builder.cancel();
                } else {
                    builder.cancel();
                }
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        // The dialog fills the width and wraps its height.
        builder.setContentView(dialogLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        builder.show();


    }

    private void retryFailedComment(int position) {
        retryFailedComment(context, position);

    }

    private void sendToVideoActivity(ExternalLink externalLink) {
        // Checks run in a fixed order: two provider names that open elsewhere, then any embedded
        // HTML, then a third provider name, then the plain URL. A link from the third provider
        // that also has HTML therefore goes through the iframe path.
        if ("microsoftstream".equalsIgnoreCase(externalLink.getProviderName())) {

            MyUtility.openMSStreamVideo(externalLink.getUrl(), context);
        } else if (MyUtility.isValidString(externalLink.getProviderName()) && externalLink.getProviderName().equalsIgnoreCase("Panopto")) {
            MyUtility.openLinkInBrowser(externalLink.getUrl(), context);
        } else if (MyUtility.isValidString(externalLink.getHtml())) {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "reply").putExtra("url", MyUtility.parseVideoUrlFromIframe(externalLink.getHtml())));
        } else if ("vbrick".equalsIgnoreCase(externalLink.getProviderName())) {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "reply").putExtra("url", externalLink.getvBrickVideoUrl()));
        } else {
            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("comingFrom", "reply").putExtra("url", externalLink.getUrl()));
        }
    }

    private void showVideoPlayButton(ExternalLink externalLinkResult, Feed_ViewHolderType_Event vh) {
        // Videos get a dark SRC_ATOP tint and a visible play button with the placeholder hidden.
        // Other types have the tint cleared and the play button hidden, so a reused row loses an
        // earlier video overlay.
        if ("video".equalsIgnoreCase(externalLinkResult.getType())) {
            int backGroundColor = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            ColorFilter BackgroundColorFilter = new PorterDuffColorFilter(backGroundColor, PorterDuff.Mode.SRC_ATOP);
            vh.linkImagePreviewImage.setColorFilter(BackgroundColorFilter);
            vh.videoplay_button.setVisibility(View.VISIBLE);
            vh.placeholderlinkPreview.setVisibility(View.GONE);

        } else {
            vh.linkImagePreviewImage.clearColorFilter();
            vh.videoplay_button.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the owner to handle body-link taps that are not opened as in-app videos.
     */
    interface LinkClicked {
        void handleLinkClick(String url, int position);
    }

    @Override
    public void clickedLink(String url, int position) {

        // A tapped URL opens as an in-app video only when the row's preview is a video and its URL
        // matches the tapped one regardless of case. Every other link goes to the callback.
        if (listLatest.get(position).getExternalLink() != null && "video".equalsIgnoreCase(listLatest.get(position).getExternalLink().getType()) && url.equalsIgnoreCase(listLatest.get(position).getExternalLink().getUrl())) {
            sendToVideoActivity(listLatest.get(position).getExternalLink());
        } else {
            clickedLinkCallBack.handleLinkClick(url, position);
        }

    }
}
