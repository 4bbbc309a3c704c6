/*
 * Renders a RecyclerView of replies. Each reply gets one row, and each null entry gets a progress
 * row. Row actions go back to the owning ReplyFragment. Binding a reply fills in its author, an
 * expandable body, the date, the like state, its attachments (an image grid plus a nested file
 * list) and a preview of its first external link. When that preview has not been fetched yet, the
 * adapter tags the item with a request id and asks the fragment to fetch it. Likes are applied to
 * the row at once, marked as in flight on the item and sent through the fragment; the two
 * upadteAdapterOnLikeFavoriteResponse methods settle them later. The list is shared with the
 * caller and is also written here (like state, like ids, preview request ids), and a reply opened
 * from a notification can get a brand-colored border for five seconds.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import android.view.Window;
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
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.ReplyOptionAction;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.report.ReportActivity;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.BottomSheetUtils;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The adapter is also the link-click listener of its ExpandCollapseTextView, so taps on links
 * inside reply bodies arrive at clickedLink.
 */
public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface {

    /**
     * Activity used to start every screen opened from a row and to resolve colors and drawables;
     * the like and delete paths check whether it is a NetworkActivity before showing a connection
     * error.
     */
    private final Activity context;

    /**
     * The list that hosts these rows; updateLikeUnlikeOnError looks rows up in it by adapter
     * position, and it is handed to each nested files adapter.
     */
    private final RecyclerView recyclerView;

    /**
     * One instance serves every row: it collapses bodies to three lines with the "see more" label
     * and reports link taps back to this adapter through clickedLink.
     */
    private final ExpandCollapseTextView expandCollapseTextView;
    /**
     * Read in handleListOfFiles for the screen width and densityDpi that size the image grid.
     */
    private final Display display;
    /**
     * Only when true can a row get the highlight border, whatever notificationHighlighterId has
     * stored.
     */
    private final boolean isCommingFromNotification;
    /**
     * Backing data, held by reference; a null entry is shown as a progress row. The adapter writes
     * into the items (liked flag, like count, like id, link request id), so the changes are seen
     * by anyone else holding the same list.
     */
    private final List<ListOfRecentComment> listLatest;

    /**
     * Id passed unchanged to the like analytics event and to the fragment's like call for every
     * reply in this list.
     */
    String commentId;
    /**
     * Receives every network action started from a row: link preview fetches, likes, deletes,
     * retries and mentions.
     */
    ReplyFragment parentfragment;
    /**
     * Gets taps on links in reply bodies, except a tap on the reply's own video link, which
     * clickedLink opens directly.
     */
    private final LinkClicked clickedLinkCallBack;


    /**
     * View type codes; onCreateViewHolder builds a progress row for any value other than
     * REPLYDATA, including the -1 that getItemViewType returns on an exception.
     */
    private final int REPLYDATA = 0, PROGRESS = 1;
    /**
     * Glide is bound to the application object, so its requests follow the application lifecycle
     * rather than the activity's.
     */
    RequestManager glideManager;
    Picasso picasso;

    /**
     * A single drawable shared by every highlighted row; each highlight restyles this same object
     * before setting it as a background.
     */
    GradientDrawable borderWithColor;
    /**
     * Id of the reply to highlight. notificationHighlighterId sets it, and it is cleared when a
     * highlight's five-second timer fires.
     */
    String feedElementIdNotification = "";
    /**
     * A 1dp stroke width and a 10dp corner radius, both converted to pixels, used to style the
     * highlight border.
     */
    int px = MyUtility.convertDpToPixel(1f);
    int radious = MyUtility.convertDpToPixel(10f);

    /**
     * Stores the collaborators and builds the shared text helper with a three-line limit and the
     * localized "see more" label; nothing is bound until the RecyclerView asks for rows.
     */
    public ReplyAdapter(Activity context, ReplyFragment fragment, List<ListOfRecentComment> listLatest, RecyclerView recyclerView, Display display, String commentId, LinkClicked clickedLinkCallBack, boolean isCommingFromNotification) {
        picasso = PicassoUtility.getPicasso();
        borderWithColor = new GradientDrawable();
        this.context = context;
        this.listLatest = listLatest;
        this.commentId = commentId;
        this.display = display;
        this.glideManager = Glide.with(simpplr.getInstance());
        this.isCommingFromNotification = isCommingFromNotification;
        this.parentfragment = fragment;
        this.recyclerView = recyclerView;
        expandCollapseTextView = new ExpandCollapseTextView(this, 3, simpplr.getInstance().getResources().getString(R.string.common_see_more));
        this.clickedLinkCallBack = clickedLinkCallBack;
    }

    /**
     * A null entry yields PROGRESS, so a null placed in the list shows as a loading row. If the
     * lookup throws, the error is logged and -1 is returned, which onCreateViewHolder also turns
     * into a progress row.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            return listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null ? REPLYDATA : PROGRESS;
        } catch (Exception exception) {
            BugFenderUtil.logErrorModule(exception);
            exception.printStackTrace();

        }

        return -1;
    }

    /**
     * Opens the profile screen. If the author's user id matches the signed-in user id (ignoring
     * case), it opens the own-profile mode; otherwise it opens the other user's profile, passing
     * that id as peopleId. Needs the item, its author and the author's user id to be non-null.
     */
    private void handleProfileClick(int position) {
        if (listLatest.get(position).getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class)
                    .putExtra("comingFrom", "contentFeed")
                    .putExtra("contentType", "SelfProfile"));
        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class)
                    .putExtra("comingFrom", "contentFeed")
                    .putExtra("peopleId", listLatest.get(position).getAuthoredBy().getUserId())
                    .putExtra("contentType", "OtherProfile"));

        }
    }

    /**
     * For video links, the preview is tinted with black_20 and the play button is shown over it.
     * For other types, the tint is cleared and the play button hidden, and the placeholder keeps
     * whatever visibility the caller set.
     */
    private void showVideoPlayButton(ExternalLink externalLink, Feed_ViewHolderType_Event holder) {
        // The "video" check ignores case and accepts a null type, because the literal is the
        // receiver of equalsIgnoreCase.
        if ("video".equalsIgnoreCase(externalLink.getType())) {
            int color = ContextCompat.getColor(simpplr.getInstance(), R.color.black_20);
            // SRC_ATOP paints the semi-transparent color only over the image's own pixels, so the
            // preview is darkened under the play button.
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            holder.linkImagePreviewImage.setColorFilter(porterDuffColorFilter);
            holder.videoplay_button.setVisibility(View.VISIBLE);
            holder.placeholderlinkPreview.setVisibility(View.GONE);
        } else {
            holder.linkImagePreviewImage.clearColorFilter();
            holder.videoplay_button.setVisibility(View.GONE);
        }
    }

    /**
     * Picks how a video link is played, and the order of checks decides overlaps. The two
     * provider-name checks run first and do not use the in-app player. Otherwise, embed HTML wins:
     * a vbrick link that also carries HTML takes the iframe branch. The remaining links open
     * LinkVideosViewActivity with the vbrick video URL or the plain link URL.
     */
    private void sendToVideoActivity(ExternalLink externalLink) {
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

    private void handleLastCommentUserClick(int position) {
    }

    /**
     * Counts every entry, including null progress entries; a null list gives zero rows.
     */
    @Override
    public int getItemCount() {
        return (listLatest != null) ? listLatest.size() : 0;
    }

    /**
     * True only when the position is in range, the entry is non-null, and its stored link request
     * id is non-empty and equals uniqueId ignoring case. The stored id is the one
     * externaLinkPreview wrote when it asked the fragment for a preview.
     */
    public boolean getUniqueId(int position, String uniqueId) {
        return listLatest != null && listLatest.size() > position && listLatest.get(position) != null
                && MyUtility.isValidString(listLatest.get(position).getExternalLinkUniqueId())
                && listLatest.get(position).getExternalLinkUniqueId().equalsIgnoreCase(uniqueId);
    }


    /**
     * For posts whose type is exactly "link" (this check is case-sensitive, unlike the other
     * postType checks), an HTML anchor for the shared link is appended to the body. Other posts
     * return the body unchanged.
     */
    private String handleBody(ListOfRecentComment listOfRecentComment) {
        if (listOfRecentComment.getPostType() != null && listOfRecentComment.getPostType().equals("link")) {
            return listOfRecentComment.getBody().concat(generateSharePostLink(listOfRecentComment));
        } else {
            return listOfRecentComment.getBody();
        }
    }

    private String generateSharePostLink(ListOfRecentComment feed) {
        // Builds the anchor from the item's link URL and title, followed by a space. Link posts
        // must carry a non-null link object.
        String s = "<a href='" + feed.getLink().getUrl() + "'>" + feed.getLink().getTitle() + "</a> ";
        return s;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Progress rows need no binding; only REPLYDATA holders are filled in.
        if (viewHolder.getItemViewType() == REPLYDATA) {
            configureViewHolderBlogPosts((Feed_ViewHolderType_Event) viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout: the reply layout for REPLYDATA, the
        // progress layout for anything else.
        if (viewType != REPLYDATA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
            return new ProgressViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_reply_feed_adapter, parent, false);
        return new Feed_ViewHolderType_Event(view);
    }

    /**
     * Lays out a reply's attachments. Images and native videos go to an image grid of one, two, or
     * three-plus tiles, and all other files go to a nested list. isUploaded comes from
     * configureViewHolderBlogPosts and is only forwarded to the nested files adapter.
     */
    private void handleListOfFiles(Feed_ViewHolderType_Event viewHolder, int position, boolean isUploaded) {
        // Cancels any single-image load still pending from the item this holder showed before, so
        // a late result cannot land on the recycled view. The field is then cleared and set again
        // only if a new single-image load starts.
        glideManager.clear(viewHolder.singleImageTarget);
        viewHolder.singleImageTarget = null;
        // A null or empty file list falls through to the final branch, which hides the grid, the
        // single image and the file list.
        if (listLatest.get(position).getListOfFiles() != null && listLatest.get(position).getListOfFiles().size() > 0) {
            List<ListOfFile> images = new ArrayList<>();
            List<ListOfFile> onlyfile = new ArrayList<>();
            for (int i = 0; i < listLatest.get(position).getListOfFiles().size(); i++) {
                // A file counts as visual when isImage is true or its context is "native_video" in
                // any case; every other file is a plain file.
                if (listLatest.get(position).getListOfFiles().get(i).isImage() || (MyUtility.isValidString(listLatest.get(position).getListOfFiles().get(i).getContext()) && listLatest.get(position).getListOfFiles().get(i).getContext().equalsIgnoreCase("native_video"))) {
                    images.add(listLatest.get(position).getListOfFiles().get(i));
                } else {
                    onlyfile.add(listLatest.get(position).getListOfFiles().get(i));
                }
            }
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_detail_place_empty);
            if (images.size() > 0) {
                Point size = new Point();
                // The screen width in pixels sizes the two- and three-tile grids; densityDpi is
                // the cutoff for the single image's natural size.
                display.getSize(size);
                int width = size.x;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                int densityDensityDpi = displayMetrics.densityDpi;
                SharedPreferencesManager.getAccessToken();
                viewHolder.imagesParentLayout.setVisibility(View.VISIBLE);
                if (images.size() == 1) {
                    viewHolder.singleImageView.setVisibility(View.VISIBLE);
                    // The placeholder bitmap is set at once, so the previous item's picture does
                    // not stay visible while the new one loads.
                    viewHolder.singleImageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.album_detail_place_empty));
                    viewHolder.threeImagesParentView.setVisibility(View.GONE);
                    viewHolder.twoImagesParentView.setVisibility(View.GONE);
                    GlideUrl url = null;
                    // A native video loads its thumbnail URL as given and shows the play overlay.
                    // An image loads a thumbnail URL built from the file id and the version id
                    // taken from its thumbnail field. A native video without a thumbnail leaves
                    // url null.
                    if (MyUtility.isValidString(images.get(0).getContext()) && images.get(0).getContext().equalsIgnoreCase("native_video")) {
                        viewHolder.singleImageViewPlay.setVisibility(View.VISIBLE);
                        if (images.get(0).getThumbnail() != null) {
                            url = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        }
                    } else {
                        viewHolder.singleImageViewPlay.setVisibility(View.GONE);
                        url = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(images.get(0).getId(), MyUtility.extractImageVersionId(images.get(0).getThumbnail())));
                    }
                    // With no URL, no load starts, singleImageTarget stays null and only the
                    // placeholder shows.
                    if (url != null) {
                        // Loads with a 45-second timeout (45 * 1000 ms) into a custom target, and
                        // keeps its handle so the next bind can cancel it.
                        viewHolder.singleImageTarget = glideManager.load(url).dontAnimate().timeout(45 * 1000).placeholder(R.drawable.album_detail_place_empty).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable drawable,
                                                        Transition<? super Drawable> transition) {
                                // The drawable's minimum width and height are taken as the image's
                                // natural size.
                                int originalWidth = drawable.getMinimumWidth();
                                int originalHeight = drawable.getMinimumHeight();
                                // The layout change is posted, so it runs on the view's message
                                // queue after the current pass. An image narrower than densityDpi
                                // is sized by treating its pixel size as dp. For example, with
                                // densityDpi 440, a 300-wide image gets a width of
                                // convertDpToPixel(300), while an 800-wide one fills its parent
                                // with a 10dp top margin.
                                viewHolder.singleImageView.post(new Runnable() {
                                    public void run() {
                                        if (originalWidth < densityDensityDpi) {
                                            viewHolder.singleImageView.getLayoutParams().width = MyUtility.convertDpToPixel(originalWidth, context);
                                            viewHolder.singleImageView.getLayoutParams().height = MyUtility.convertDpToPixel(originalHeight, context);
                                        } else {
                                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            layoutParams.setMargins(0, MyUtility.convertDpToPixel(10, context), 0, 0);
                                            viewHolder.singleImageView.setLayoutParams(layoutParams);
                                        }
                                        viewHolder.singleImageView.requestLayout();
                                    }
                                });


                                // A SimpleTarget does not update any view by itself; the drawable
                                // reaches this holder only through this helper call, which is
                                // given the view.
                                MyUtility.drawableToBitmap(drawable, viewHolder.singleImageView);
                            }
                        });
                    }
                } else if (images.size() == 2) {
                    // Each of the two square tiles gets half of the screen width minus 25dp of
                    // spacing. For example, on a 1080px screen where 25dp is 68.75px, the cast
                    // gives 68, so each tile is (1080 - 68) / 2 = 506px.
                    int imageWidth = (width - (int) MyUtility.dp2px(context, 25)) / 2;
                    viewHolder.singleImageView.setVisibility(View.GONE);
                    viewHolder.twoImagesParentView.setVisibility(View.VISIBLE);
                    viewHolder.threeImagesParentView.setVisibility(View.GONE);
                    viewHolder.firstImage.setVisibility(View.VISIBLE);
                    viewHolder.firstImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                    viewHolder.firstImage.setMaxWidth(imageWidth);
                    viewHolder.firstImage.setMinimumWidth(imageWidth);
                    viewHolder.firstImage.setMaxHeight(imageWidth);
                    viewHolder.firstImage.setMinimumHeight(imageWidth);
                    viewHolder.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolder.secondImage.setMaxWidth(imageWidth);
                    viewHolder.secondImage.setMinimumWidth(imageWidth);
                    viewHolder.secondImage.setMaxHeight(imageWidth);
                    viewHolder.secondImage.setMinimumHeight(imageWidth);
                    viewHolder.secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // These loads go straight into the ImageViews, and Glide cancels an earlier
                    // request on the same view by itself, so no handle is kept for them.
                    glideManager.load(GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(images.get(0).getId(), MyUtility.extractImageVersionId(images.get(0).getThumbnail())))).dontAnimate().placeholder(R.drawable.album_detail_place_empty).into(viewHolder.firstImage);
                    viewHolder.secondImage.setVisibility(View.VISIBLE);
                    viewHolder.secondImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                    glideManager.load(GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(images.get(1).getId(), MyUtility.extractImageVersionId(images.get(1).getThumbnail())))).dontAnimate().placeholder(R.drawable.album_detail_place_empty).into(viewHolder.secondImage);
                } else {
                    viewHolder.singleImageView.setVisibility(View.GONE);
                    viewHolder.threeImagesParentView.setVisibility(View.VISIBLE);
                    viewHolder.twoImagesParentView.setVisibility(View.GONE);
                    // The three square tiles share the screen width minus 30dp. On a 1080px screen
                    // where 30dp is 82.5px, the cast gives 82, so each tile is (1080 - 82) / 3 =
                    // 332px.
                    int imageWidth = (width - (int) MyUtility.dp2px(context, 30)) / 3;
                    viewHolder.firstImageofthree.setVisibility(View.VISIBLE);
                    viewHolder.firstImageofthree.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                    viewHolder.firstImageofthree.setMaxWidth(imageWidth);
                    viewHolder.firstImageofthree.setMinimumWidth(imageWidth);
                    viewHolder.firstImageofthree.setMaxHeight(imageWidth);
                    viewHolder.firstImageofthree.setMinimumHeight(imageWidth);
                    viewHolder.firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolder.secondImageofthree.setMaxWidth(imageWidth);
                    viewHolder.secondImageofthree.setMinimumWidth(imageWidth);
                    viewHolder.secondImageofthree.setMaxHeight(imageWidth);
                    viewHolder.secondImageofthree.setMinimumHeight(imageWidth);
                    viewHolder.secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolder.thirdImage.setMaxWidth(imageWidth);
                    viewHolder.thirdImage.setMinimumWidth(imageWidth);
                    viewHolder.thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolder.thirdImage.setMaxHeight(imageWidth);
                    viewHolder.thirdImage.setMinimumHeight(imageWidth);
                    // Only the first three visual files are shown, and centerCrop fills each
                    // square tile.
                    glideManager.load(GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(images.get(0).getId(), MyUtility.extractImageVersionId(images.get(0).getThumbnail())))).dontAnimate().centerCrop().placeholder(R.drawable.album_detail_place_empty).into(viewHolder.firstImageofthree);
                    viewHolder.secondImageofthree.setVisibility(View.VISIBLE);
                    viewHolder.secondImageofthree.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                    glideManager.load(GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(images.get(1).getId(), MyUtility.extractImageVersionId(images.get(1).getThumbnail())))).dontAnimate().centerCrop().placeholder(R.drawable.album_detail_place_empty).into(viewHolder.secondImageofthree);
                    viewHolder.thirdImage.setVisibility(View.VISIBLE);
                    viewHolder.thirdImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                    glideManager.load(GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(images.get(2).getId(), MyUtility.extractImageVersionId(images.get(2).getThumbnail())))).dontAnimate().centerCrop().placeholder(R.drawable.album_detail_place_empty).into(viewHolder.thirdImage);
                    // The badge counts the visual files beyond three; for example, five images
                    // show "+2".
                    if (images.size() > 3) {
                        viewHolder.imageCount.setVisibility(View.VISIBLE);
                        viewHolder.imageCount.setText("+" + (images.size() - 3));
                    } else {
                        viewHolder.imageCount.setVisibility(View.GONE);
                    }
                }
                // All six tiles get listeners on every bind, including hidden ones. The index
                // points into the visual list, so a tap opens the album viewer at that image.
                registerImageClick(viewHolder.singleImageView, 0, images);
                registerImageClick(viewHolder.firstImage, 0, images);
                registerImageClick(viewHolder.firstImageofthree, 0, images);
                registerImageClick(viewHolder.secondImage, 1, images);
                registerImageClick(viewHolder.secondImageofthree, 1, images);
                registerImageClick(viewHolder.thirdImage, 2, images);
            } else {
                // Hidden here so that a recycled row does not keep the grid of its previous item.
                viewHolder.imagesParentLayout.setVisibility(View.GONE);
                viewHolder.singleImageView.setVisibility(View.GONE);
                viewHolder.threeImagesParentView.setVisibility(View.GONE);
                viewHolder.twoImagesParentView.setVisibility(View.GONE);
            }
            // A new files adapter is built on every bind, holding only the non-visual files and
            // the upload flag.
            if (onlyfile.size() > 0) {
                viewHolder.fileParentLayout.setVisibility(View.VISIBLE);
                FilesAdapterFeed_Reply filesAdapterFeed_reply = new FilesAdapterFeed_Reply(onlyfile, recyclerView, isUploaded);
                viewHolder.filesRecyclerView.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(simpplr.getInstance());
                viewHolder.filesRecyclerView.setLayoutManager(linearLayoutManager);
                DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
                viewHolder.filesRecyclerView.setItemAnimator(defaultItemAnimator);
                viewHolder.filesRecyclerView.setAdapter(filesAdapterFeed_reply);
            } else {
                viewHolder.fileParentLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.fileParentLayout.setVisibility(View.GONE);
            viewHolder.imagesParentLayout.setVisibility(View.GONE);
            viewHolder.singleImageView.setVisibility(View.GONE);
            viewHolder.threeImagesParentView.setVisibility(View.GONE);
            viewHolder.twoImagesParentView.setVisibility(View.GONE);
        }
    }


    /**
     * When tapped, the listener serializes the whole visual list with Gson and opens
     * AlbumViewerActivity at index i, marked as coming from a reply.
     */
    private void registerImageClick(ImageView imageView, int i, List<ListOfFile> images) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AlbumViewerActivity.class)
                        .putExtra("IS_SCREEN_FEED_REPLY", true)
                        .putExtra("comingFrom", "reply")
                        .putExtra("myjsons", new Gson().toJson(images))
                        .putExtra("position", i));
            }
        });
    }

    /**
     * Binds one reply. The entry and its author must be non-null, because the owner check reads
     * the author's user id directly.
     */
    private void configureViewHolderBlogPosts(final Feed_ViewHolderType_Event viewHolder, final int position) {
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.more_dots);
        final ListOfRecentComment recentComment = listLatest.get(position);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.link_placeholder_feed);
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);

        // The options button appears only on the signed-in user's own replies, compared by user id
        // ignoring case.
        if (listLatest.get(position).getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            viewHolder.morebutton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.morebutton.setVisibility(View.GONE);
        }
        AuthoredBy authoredBy = recentComment.getAuthoredBy();


        // Highlight the reply opened from a notification for five seconds
        if (isCommingFromNotification && (recentComment.getHighlight() || (!feedElementIdNotification.isEmpty() && recentComment.getId() != null && feedElementIdNotification.equalsIgnoreCase(recentComment.getId())))) {
            // The highlight applies when the item carries its highlight flag or its id matches the
            // stored notification id ignoring case; both cases also need
            // isCommingFromNotification. The shared drawable is restyled as a rounded rectangle
            // with a brand-colored stroke.
            borderWithColor.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            borderWithColor.setStroke(px, SharedPreferencesManager.getBrandColor());
            borderWithColor.setShape(GradientDrawable.RECTANGLE);
            borderWithColor.setCornerRadii(new float[]{radious, radious, radious, radious, radious, radious, radious, radious});
            viewHolder.linearLayoutBorder.setBackground(borderWithColor);
            // After five seconds, the stored id is cleared and the plain background is restored on
            // this holder, whatever item it shows by then. Clearing the id stops a match by id on
            // later binds, while an item whose own highlight flag is set still lights up again.
            viewHolder.linearLayoutBorder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (context != null && viewHolder.linearLayoutBorder != null) {
                        feedElementIdNotification = "";
                        viewHolder.linearLayoutBorder.setBackground(context.getDrawable(R.drawable.reply_background));
                    }
                }
            }, 5000);
        } else {
            // Rows without a highlight always reset the background, since a recycled holder may
            // still carry the border.
            viewHolder.linearLayoutBorder.setBackground(context.getDrawable(R.drawable.reply_background));
        }

        // With no author image, a fixed fallback string is passed to the same profile-image helper
        // instead.
        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getImg())) {
            MyUtility.setProfilePlaceHolder(authoredBy.getImg(), context, viewHolder.imageUserProfile, picasso);
        } else
            MyUtility.setProfilePlaceHolder("https://workspace.example", context, viewHolder.imageUserProfile, picasso);

        // A null or empty body hides the text view. Otherwise, the shared helper collapses the
        // text from handleBody to three lines, and LinkMovementMethod makes its links tappable.
        if (recentComment.getBody() != null && !recentComment.getBody().isEmpty()) {
            viewHolder.textViewComment.setVisibility(View.VISIBLE);
            viewHolder.textViewComment.setLinksClickable(true);
            viewHolder.textViewComment.setTag(position);

            expandCollapseTextView.makeTextViewResizable((context), viewHolder.textViewComment, 3, (simpplr.getInstance().getResources().getString(R.string.common_see_more)), true, handleBody(listLatest.get(position)));
            viewHolder.textViewComment.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            viewHolder.textViewComment.setVisibility(View.GONE);
        }

        // Tracks whether the reply has reached the server; its final value is passed to the files
        // adapter as isUploaded.
        boolean isCommentSuccesuffullyCompleted = false;
        // Only the reply's first link gets a preview, and only when that link is a valid string.
        if (recentComment.getListOfLinks() != null && recentComment.getListOfLinks().size() > 0 && MyUtility.isValidString(recentComment.getListOfLinks().get(0))) {
            externaLinkPreview(viewHolder, position, recentComment.getListOfLinks().get(0));
        } else {
            viewHolder.externalLinkView.setVisibility(View.GONE);
        }

        if (authoredBy != null && MyUtility.isValueAvailable(authoredBy.getName())) {
            viewHolder.textViewUserName.setVisibility(View.VISIBLE);
            viewHolder.textViewUserName.setText(recentComment.getAuthoredBy().getName());
        } else {
            viewHolder.textViewUserName.setVisibility(View.GONE);
        }

        // The date text is formatted by the helper; a missing createdAt hides the date.
        if (MyUtility.isValueAvailable(recentComment.getCreatedAt())) {
            viewHolder.textViewUserDate.setVisibility(View.VISIBLE);
            viewHolder.textViewUserDate.setText(MyUtility.getCommentCreatedDate(recentComment.getCreatedAt(), true, context));
        } else {
            viewHolder.textViewUserDate.setVisibility(View.GONE);
        }
        // A non-empty id means the server has the reply, so the like row is enabled; a reply
        // without an id keeps the row disabled. The posting indicator is hidden in both cases.
        if (MyUtility.isValidString(recentComment.getId())) {
            viewHolder.likeParentLayout_withdate.setEnabled(true);
            viewHolder.postingComment.setVisibility(View.GONE);
            isCommentSuccesuffullyCompleted = true;
        } else {
            viewHolder.likeParentLayout_withdate.setEnabled(false);
            viewHolder.postingComment.setVisibility(View.GONE);
            isCommentSuccesuffullyCompleted = false;
        }

        // A failed post has an id that is the empty string (not null) and the postType
        // "postfailed". It shows the retry area, disables image taps and is marked not complete.
        // The type "uploaded" re-enables image taps and marks the reply complete. Any other type
        // keeps the flag from the id check.
        if (recentComment.getId() != null && recentComment.getId().isEmpty() && recentComment.getPostType() != null && recentComment.getPostType().equalsIgnoreCase("postfailed")) {
            viewHolder.layoutCommentFailed.setVisibility(View.VISIBLE);
            viewHolder.postingComment.setVisibility(View.GONE);
            disableAllImageClick(viewHolder, false);
            isCommentSuccesuffullyCompleted = false;
        } else {
            if (recentComment.getPostType() != null && recentComment.getPostType().equalsIgnoreCase("uploaded")) {
                disableAllImageClick(viewHolder, true);
                isCommentSuccesuffullyCompleted = true;
            }
            viewHolder.layoutCommentFailed.setVisibility(View.GONE);
        }
        // Runs after the status checks, so the files adapter receives the final flag.
        handleListOfFiles(viewHolder, position, isCommentSuccesuffullyCompleted);
        int likeCount = recentComment.getLikeCount();
        // The count text is set even when it is hidden at zero, because getLikeCount later parses
        // this text to step it.
        viewHolder.likeCount.setText("" + likeCount);
        if (likeCount > 0) {
            viewHolder.likeCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.likeCount.setVisibility(View.GONE);
        }

        // The tag records the state shown on screen; handleLikeClick reads it to decide between
        // like and unlike.
        if (listLatest.get(position).getIsLiked()) {
            viewHolder.likeTextView.setTextColor(SharedPreferencesManager.getBrandColor());
            viewHolder.likeTextView.setTag("likedAdded");
        } else {
            viewHolder.likeTextView.setTag("likedempty");
            viewHolder.likeTextView.setTextColor(context.getColor(R.color.black_60));
        }

    }

    /**
     * Sets the enabled state of all six grid tiles. Despite the name, passing true enables them.
     */
    private void disableAllImageClick(Feed_ViewHolderType_Event viewHolder, boolean clickable) {
        disableImageClick(viewHolder.singleImageView, clickable);
        disableImageClick(viewHolder.firstImage, clickable);
        disableImageClick(viewHolder.firstImageofthree, clickable);
        disableImageClick(viewHolder.secondImage, clickable);
        disableImageClick(viewHolder.secondImageofthree, clickable);
        disableImageClick(viewHolder.thirdImage, clickable);
    }

    private void disableImageClick(ImageView imageView, boolean clickable) {
        imageView.setEnabled(clickable);
    }

    /**
     * Shows a preview of the reply's first link. If the item has no ExternalLink yet, the preview
     * is hidden and a fetch is requested. Otherwise, the method chooses between a compact card and
     * a large single image.
     */
    private void externaLinkPreview(Feed_ViewHolderType_Event viewHolder, final int position, String url) {
        if (listLatest.get(position).getExternalLink() != null) {
            final ExternalLink externalLinkResult = listLatest.get(position).getExternalLink();
            if (externalLinkResult != null) {
                // Links whose type is "UNSUPPORTED" (in any case) show no preview at all.
                if (MyUtility.isValidString(externalLinkResult.getType()) && externalLinkResult.getType().equalsIgnoreCase("UNSUPPORTED")) {
                    viewHolder.externalLinkView.setVisibility(View.GONE);
                } else {
                    viewHolder.externalLinkView.setVisibility(View.VISIBLE);
                    try {
                        URL url1 = new URL(externalLinkResult.getUrl());
                        viewHolder.linkUrl.setText(url1.getHost().replaceFirst("(?i)^www\\.", ""));
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();
                    }
                    // The full URL is kept in the tag and read back on click, so a tap opens the
                    // whole link rather than the host that is shown.
                    viewHolder.linkUrl.setTag(externalLinkResult.getUrl());
                    viewHolder.externalLinkView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Video links go to the player chosen by sendToVideoActivity; every
                            // other link opens in the browser.
                            if ("video".equalsIgnoreCase(externalLinkResult.getType())) {
                                sendToVideoActivity(externalLinkResult);
                            } else {
                                MyUtility.sendToBroswer(viewHolder.linkUrl.getTag().toString(), context);
                            }
                        }
                    });
                    // The title and URL block stays visible either way; only the title line
                    // depends on a title being present.
                    if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                        viewHolder.linkTitle.setText(externalLinkResult.getTitle());
                        viewHolder.linkTitle.setVisibility(View.VISIBLE);
                        viewHolder.linearlayouttitleurl.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.linearlayouttitleurl.setVisibility(View.VISIBLE);
                        viewHolder.linkTitle.setVisibility(View.GONE);
                    }

                    // A non-video link with a thumbnail or a title uses the compact card. Video
                    // links, and links with neither, use the large single-image layout.
                    if (!"video".equalsIgnoreCase(externalLinkResult.getType()) && (MyUtility.isValidString(externalLinkResult.getThumbnailUrl()) || MyUtility.isValidString(externalLinkResult.getTitle()))) {
                        viewHolder.singleImageLayout.setVisibility(View.GONE);
                        viewHolder.completeLinkLayout.setVisibility(View.VISIBLE);
                        if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                            // Picasso loads the thumbnail fitted and center-cropped into the
                            // rounded preview. On success the placeholder is hidden; on failure
                            // the placeholder is shown instead of the image.
                            picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).fit().centerCrop().into(viewHolder.linkImagePreview, new Callback() {
                                @Override
                                public void onSuccess() {
                                    viewHolder.linkImagePreview.setVisibility(View.VISIBLE);
                                    viewHolder.placeholderlinkPreview.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, viewHolder);
                                }

                                @Override
                                public void onError(Exception e) {
                                    viewHolder.linkImagePreview.setVisibility(View.GONE);
                                    viewHolder.placeholderlinkPreview.setVisibility(View.VISIBLE);
                                    showVideoPlayButton(externalLinkResult, viewHolder);
                                }
                            });
                        } else {
                            viewHolder.linkImagePreview.setVisibility(View.GONE);
                            viewHolder.placeholderlinkPreview.setVisibility(View.VISIBLE);
                            showVideoPlayButton(externalLinkResult, viewHolder);
                        }
                    } else {
                        // A video link shows its thumbnail; any other link loads the link URL
                        // itself as the image.
                        String getUrl = "";
                        if ("video".equalsIgnoreCase(externalLinkResult.getType())) {
                            getUrl = externalLinkResult.getThumbnailUrl();
                        } else {
                            getUrl = externalLinkResult.getUrl();
                        }
                        viewHolder.completeLinkLayout.setVisibility(View.GONE);
                        viewHolder.singleImageLayout.setVisibility(View.VISIBLE);
                        if (MyUtility.isValidString(getUrl)) {
                            // The size cutoff is the preview view's current width plus 20dp.
                            // Before the view is laid out its width is 0, so the cutoff is then
                            // just the 20dp.
                            float maxWidth = viewHolder.externalLinkView.getWidth() + MyUtility.dp2px(context, 20);
                            // The listener only changes visibility. Both callbacks return false,
                            // so Glide still delivers the result to the target below. A failed
                            // load hides both layouts and shows the video placeholder.
                            glideManager.load(MyUtility.thumpUrl(getUrl)).dontAnimate().addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    viewHolder.completeLinkLayout.setVisibility(View.GONE);
                                    viewHolder.singleImageLayout.setVisibility(View.GONE);
                                    viewHolder.placeholderlinkPreview_video.setVisibility(View.VISIBLE);
                                    showVideoPlayButton(externalLinkResult, viewHolder);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    viewHolder.linkImagePreviewImage.setVisibility(View.VISIBLE);
                                    viewHolder.placeholderlinkPreview.setVisibility(View.GONE);
                                    viewHolder.placeholderlinkPreview_video.setVisibility(View.GONE);
                                    showVideoPlayButton(externalLinkResult, viewHolder);
                                    return false;
                                }
                            }).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(final Drawable drawable,
                                                            Transition<? super Drawable> transition) {
                                    // As with a single attachment, an image narrower than the
                                    // cutoff has its pixel size treated as dp, and a wider one
                                    // fills its parent with a 10dp top margin. The play button
                                    // state is applied again after the posted layout change.
                                    int originalWidth = drawable.getMinimumWidth();
                                    int originalHeight = drawable.getMinimumHeight();
                                    viewHolder.linkImagePreviewImage.post(new Runnable() {
                                        public void run() {
                                            if (originalWidth < maxWidth) {
                                                viewHolder.linkImagePreviewImage.getLayoutParams().width = MyUtility.convertDpToPixel(originalWidth, context);
                                                viewHolder.linkImagePreviewImage.getLayoutParams().height = MyUtility.convertDpToPixel(originalHeight, context);
                                            } else {
                                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                                layoutParams.setMargins(0, MyUtility.convertDpToPixel(10, context), 0, 0);
                                                viewHolder.linkImagePreviewImage.setLayoutParams(layoutParams);
                                            }
                                            viewHolder.linkImagePreviewImage.requestLayout();
                                            showVideoPlayButton(externalLinkResult, viewHolder);
                                        }
                                    });
                                    MyUtility.drawableToBitmap(drawable, viewHolder.linkImagePreviewImage);
                                }
                            });
                        } else {
                            // With no image URL, only the play button and tint state are updated.
                            showVideoPlayButton(externalLinkResult, viewHolder);
                        }
                    }
                }

            }
        } else {
            // No preview yet: request it and remember which request belongs to this item
            viewHolder.externalLinkView.setVisibility(View.GONE);
            // The id is the current time in milliseconds as a decimal string; getUniqueId compares
            // against this stored value.
            String uniqueId = new Date().getTime() + "";
            listLatest.get(position).setExternalLinkUniqueId("" + uniqueId);
            parentfragment.externalLinkApi(position, url, uniqueId);
            // The raw URL goes into the tag at once, even though no preview exists yet.
            viewHolder.linkUrl.setTag(url);
        }
    }

    /**
     * Called by ExpandCollapseTextView when a link in a body is tapped. If the tapped URL equals
     * the reply's own video link (ignoring case), the video opens here; every other link goes to
     * the LinkClicked callback.
     */
    @Override
    public void clickedLink(String url, int position) {
        if (listLatest.get(position).getExternalLink() != null && "video".equalsIgnoreCase(listLatest.get(position).getExternalLink().getType()) && url.equalsIgnoreCase(listLatest.get(position).getExternalLink().getUrl())) {
            sendToVideoActivity(listLatest.get(position).getExternalLink());
        } else {
            clickedLinkCallBack.handleLinkClick(url, position);
        }
    }

    /**
     * Called when a like or unlike request fails. It clears the in-flight mark so the user can tap
     * again, then rewrites the row to match isLiked.
     */
    public void upadteAdapterOnLikeFavoriteResponseFailure(int position, boolean isLiked) {
        listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
        updateLikeUnlikeOnError(position, isLiked);
    }

    /**
     * Works through the visible row only. If the row is off screen,
     * findViewHolderForAdapterPosition returns null and the method returns without changing the
     * item's liked flag or count.
     */
    private void updateLikeUnlikeOnError(int position, boolean isLiked) {
        if (context != null) {
            int likeCount;
            final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                return;
            }
            final TextView likeTextViews = holder.itemView.findViewById(R.id.likeTextView);
            final TextView likeCountViews = holder.itemView.findViewById(R.id.likeCount);

            // The displayed count is stepped up when isLiked is true and down otherwise, and the
            // new count and liked flag are written back to the item.
            if (isLiked) {
                likeTextViews.setTextColor(SharedPreferencesManager.getBrandColor());
                likeTextViews.setTag("likedAdded");

                likeCount = getLikeCount(likeCountViews, true);
                listLatest.get(position).setIsLiked(true);
            } else {
                likeTextViews.setTag("likedempty");
                likeTextViews.setTextColor(context.getColor(R.color.black_60));

                likeCount = getLikeCount(likeCountViews, false);
                listLatest.get(position).setIsLiked(false);
            }
            if (likeCount > 0) {
                likeCountViews.setText("" + likeCount);
                likeCountViews.setVisibility(View.VISIBLE);
            } else {
                likeCountViews.setText("" + likeCount);
                likeCountViews.setVisibility(View.GONE);
            }
            listLatest.get(position).setLikeCount(likeCount);
        }
    }

    /**
     * Parses the count shown in textView and steps it by one. For example, "3" gives 4 when
     * incrementing and 2 when decrementing, and "0" stays 0 on a decrement. A null view or empty
     * text gives 0. Non-numeric text gives 0 and logs the parse error.
     */
    private int getLikeCount(TextView textView, boolean isIncrement) {
        int count = 0;
        if (textView != null && (textView.getText().length() > 0)) {
            try {
                count = Integer.parseInt(textView.getText().toString().trim());
                if (isIncrement) {
                    count = count + 1;
                } else if (count > 0) {
                    count = count - 1;
                } else {
                    count = 0;
                }
            } catch (Exception exception) {
                BugFenderUtil.logErrorModule(exception);
            }
        }
        return count;
    }

    /**
     * Clears the in-flight mark on success. A like id is stored only when it is longer than five
     * characters; shorter values leave the stored id untouched.
     */
    public void upadteAdapterOnLikeFavoriteResponseSuccess(int position, String likeid) {
        listLatest.get(position).setLikeUnlikeApiCallExecuting(false);
        if (likeid.length() > 5) {
            listLatest.get(position).setLikeId(likeid);
        }
    }

    /**
     * Row-level entry point that shows the retry dialog, using the adapter's activity.
     */
    private void retryFailedComment(int position) {
        retryFailedComment(context, position);
    }

    /**
     * Shows a dialog built from a shared call/email layout, with its copy action and separator
     * hidden, offering Try again and Cancel. context must be an Activity, because it is cast to
     * get an inflater.
     */
    public void retryFailedComment(Context context, int position) {
        final Dialog builder = new Dialog(context);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.sf_custom_people_call_email_dialog, null);
        TextView textView = dialoglayout.findViewById(R.id.usersmobile);
        textView.setText(context.getResources().getString(R.string.feed_composed_reply_failed));
        TextView copytoclip = dialoglayout.findViewById(R.id.copytoclip);
        View firstLine = dialoglayout.findViewById(R.id.speratorline);
        firstLine.setVisibility(View.GONE);
        copytoclip.setVisibility(View.GONE);
        TextView call_email = dialoglayout.findViewById(R.id.call_email);
        call_email.setText("");
        TextView cancel_btn = dialoglayout.findViewById(R.id.cancel_btn);
        cancel_btn.setText("");
        call_email.setTextColor(context.getColor(R.color.bluecolor));
        call_email.setText(context.getResources().getString(R.string.common_try_again));
        call_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Try again retries only when online and when the item and its body exist: it
                // sends the plain body text, the attached files and the request id to the
                // fragment. Every path closes the dialog, and offline nothing else happens.
                if (MyUtility.isConnected()) {
                    if (listLatest.get(position) != null && listLatest.get(position).getBody() != null) {
                        parentfragment.retryFailedComment(position, listLatest.get(position).getBodyRealText(), listLatest.get(position).getAttachedImagesFiles(), listLatest.get(position).getRequestId());
                        builder.cancel();
                    } else {
                        builder.cancel();
                    }

                } else {
                    builder.cancel();
                }
            }
        });
        cancel_btn.setText(context.getResources().getString(R.string.common_cancel));
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.cancel();
            }
        });
        // The dialog content spans the full width and wraps its height.
        builder.setContentView(dialoglayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        builder.show();

    }

    /**
     * Stores the id of the reply to highlight. It takes effect the next time that reply is bound,
     * and only if the adapter was built with isCommingFromNotification.
     */
    public void notificationHighlighterId(String feedElementId) {
        feedElementIdNotification = feedElementId;
    }

    /**
     * Implemented by the owner to handle body links other than the reply's own video link.
     */
    interface LinkClicked {
        void handleLinkClick(String url, int position);
    }

    /**
     * Row holder for a reply. It looks up every view once, dispatches row taps, and implements the
     * reply options, so the options sheet calls back into deleteReply and reportPost.
     */
    public class Feed_ViewHolderType_Event extends RecyclerView.ViewHolder implements View.OnClickListener, ReplyOptionAction {

        TextView textViewUserName, textViewUserDate, likeTextView, commentCount, linkTitle, linkUrl, textViewComment, likeCount, imageCount;

        RoundedImageView linkImagePreview;
        RelativeLayout linearlayouttitleurl, placeholderlinkPreview, placeholderlinkPreview_video, commentsLayout, layoutCommentFailed;
        LinearLayout bottomlines, linearLayoutBorder, likeParentLayout_withdate, threeImagesParentView, completeLinkLayout, twoImagesParentView, postingComment, likeParentLayout;
        ImageView imageUserProfile, thirdImage, secondImage, singleImageView, singleImageViewPlay, firstImage, secondImageofthree, firstImageofthree, linkImagePreviewImage, morebutton, videoplay_button;
        RelativeLayout userLayout, singleImageLayout;
        /**
         * Handle of the pending single-image Glide load, kept so that the next bind can cancel it.
         */
        Target<Drawable> singleImageTarget;
        View externalLinkView, imagesParentLayout, fileParentLayout;
        RecyclerView filesRecyclerView;
        LinearLayout linearLayoutComment;

        public Feed_ViewHolderType_Event(View itemView) {
            super(itemView);
            likeTextView = (TextView) itemView.findViewById(R.id.likeTextView);
            likeCount = (TextView) itemView.findViewById(R.id.likeCount);
            textViewComment = (TextView) itemView.findViewById(R.id.commentTextView);
            textViewUserName = (TextView) itemView.findViewById(R.id.textViewUserName);
            textViewUserDate = (TextView) itemView.findViewById(R.id.textViewUserDate);
            imageCount = (TextView) itemView.findViewById(R.id.imageCount);
            linkUrl = (TextView) itemView.findViewById(R.id.linkUrl);
            linkTitle = (TextView) itemView.findViewById(R.id.linkTitle);
            commentCount = (TextView) itemView.findViewById(R.id.commentCount);
            morebutton = (ImageView) itemView.findViewById(R.id.morebutton);
            linkImagePreview = (RoundedImageView) itemView.findViewById(R.id.linkImagePreview);
            singleImageViewPlay = (ImageView) itemView.findViewById(R.id.singleImageViewPlay);
            videoplay_button = (ImageView) itemView.findViewById(R.id.videoplay_button);
            imageUserProfile = (ImageView) itemView.findViewById(R.id.imageUserProfile);
            singleImageView = (ImageView) itemView.findViewById(R.id.singleImageView);
            firstImage = (ImageView) itemView.findViewById(R.id.firstImage);
            secondImage = (ImageView) itemView.findViewById(R.id.secondImage);
            firstImageofthree = (ImageView) itemView.findViewById(R.id.firstImageofthree);
            secondImageofthree = (ImageView) itemView.findViewById(R.id.secondImageofthree);
            thirdImage = (ImageView) itemView.findViewById(R.id.thirdImage);
            linkImagePreviewImage = (ImageView) itemView.findViewById(R.id.linkImagePreviewImage);
            userLayout = (RelativeLayout) itemView.findViewById(R.id.userLayout);
            commentsLayout = (RelativeLayout) itemView.findViewById(R.id.commentsLayout);
            layoutCommentFailed = (RelativeLayout) itemView.findViewById(R.id.layoutCommentFailed);
            placeholderlinkPreview = (RelativeLayout) itemView.findViewById(R.id.placeholderlinkPreview);
            placeholderlinkPreview_video = (RelativeLayout) itemView.findViewById(R.id.placeholderlinkPreview_video);
            linearlayouttitleurl = (RelativeLayout) itemView.findViewById(R.id.linearlayouttitleurl);
            completeLinkLayout = (LinearLayout) itemView.findViewById(R.id.completeLinkLayout);
            twoImagesParentView = (LinearLayout) itemView.findViewById(R.id.twoImagesParentView);
            linearLayoutBorder = (LinearLayout) itemView.findViewById(R.id.linearLayoutBorder);
            postingComment = (LinearLayout) itemView.findViewById(R.id.postingComment);
            likeParentLayout = (LinearLayout) itemView.findViewById(R.id.likeParentLayout);
            likeParentLayout_withdate = (LinearLayout) itemView.findViewById(R.id.likeParentLayout_withdate);
            bottomlines = (LinearLayout) itemView.findViewById(R.id.bottomlines);
            threeImagesParentView = (LinearLayout) itemView.findViewById(R.id.threeImagesParentView);
            singleImageLayout = (RelativeLayout) itemView.findViewById(R.id.singleImageLayout);
            imagesParentLayout = itemView.findViewById(R.id.imagesParentLayout);
            externalLinkView = itemView.findViewById(R.id.linkPreview);
            fileParentLayout = itemView.findViewById(R.id.fileParentLayout);
            filesRecyclerView = itemView.findViewById(R.id.filesRecyclerView);
            // Seven views send their taps to onClick, which dispatches by view id.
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
            // A position of -1 means the row is being removed or has not been laid out yet, so the
            // tap is dropped.
            int pos = getAdapterPosition();
            if (pos == -1) {
                return;
            }

            if (v.getId() == R.id.videoplay_button) {
                sendToVideoActivity(listLatest.get(pos).getExternalLink());
            } else if (v.getId() == R.id.textViewUserName) {
                handleProfileClick(pos);
            } else if (v.getId() == R.id.layoutCommentFailed) {
                retryFailedComment(pos);
            } else if (v.getId() == R.id.imageUserProfile) {
                handleProfileClick(pos);
            } else if (v.getId() == R.id.likeTextView) {
                handleLikeClick(pos);
            } else if (v.getId() == R.id.lastCommentuser) {
                handleLastCommentUserClick(pos);
            } else if (v.getId() == R.id.commentCount) {
                // Mentioning the author is allowed only for a posted reply (non-empty id) with a
                // known author.
                if (listLatest.get(pos).getId() != null && !listLatest.get(pos).getId().isEmpty() && listLatest.get(pos).getAuthoredBy() != null) {
                    parentfragment.updateEditTextMention(listLatest.get(pos).getAuthoredBy(), pos);
                }
            } else if (v.getId() == R.id.morebutton) {
                // The sheet receives this holder as the action handler along with the position, so
                // the choices come back to deleteReply or reportPost.
                new BottomSheetUtils().replyPostOption(context, this, pos,null);
            }
        }

        /**
         * Acts only when online, when the reply has a server id, and when no like request for it
         * is pending. Offline, a connection error is shown if the activity supports it. The
         * direction comes from the tag set during binding: "likedempty" means the tap likes.
         */
        private void handleLikeClick(int position) {
            if (MyUtility.isConnected()) {
                if (listLatest.get(position).getId() != null && !listLatest.get(position).getId().isEmpty() && !listLatest.get(position).isLikeUnlikeApiCallExecuting()) {
                    sendMixPanelEventAction(MixPanelEvents.postLike, listLatest.get(position).getId(), likeTextView.getTag().toString().equalsIgnoreCase("likedempty"));
                    if (likeTextView.getTag().toString().equalsIgnoreCase("likedempty")) {
                        likeApifeedContent(commentId, listLatest.get(position).getId(), true, listLatest.get(position).getLikeId(), position);
                    } else {
                        likeApifeedContent(commentId, listLatest.get(position).getId(), false, listLatest.get(position).getLikeId(), position);
                    }
                }
            } else {
                if (context instanceof NetworkActivity) {
                    ((NetworkActivity) context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        }

        /**
         * Builds the analytics payload with the post id, the type "reply", and an action of
         * like/unlike or favorite/unfavorite; any other event type sends an empty action. A JSON
         * error is logged, and the event is still sent with whatever fields were set.
         */
        private void sendMixPanelEventAction(MixPanelEvents type, String postid, boolean isAdded) {

            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("post_id", postid);
                jsonObject.put("post_type", "reply");
                String action = "";
                if (type == MixPanelEvents.postLike) {
                    action = isAdded ? "like" : "unlike";
                } else if (type == MixPanelEvents.postFavorite) {
                    action = isAdded ? "favorite" : "unfavorite";
                }
                jsonObject.put("action", action);
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }
            MixpanelManager.Companion.getMixpanelManager().sendEventFor(type, jsonObject);
        }

        /**
         * Optimistic update of this holder's like row: the color and tag flip, the count steps
         * from the displayed text, and the liked flag and count are written to the item.
         */
        private void updateLikeUnlike(int position, boolean isIncrement) {
            if (context != null) {
                int count = 0;
                if (isIncrement) {
                    likeTextView.setTextColor(SharedPreferencesManager.getBrandColor());
                    likeTextView.setTag("likedAdded");
                    count = getLikeCount(likeCount, true);
                    listLatest.get(position).setIsLiked(true);
                } else {
                    likeTextView.setTag("likedempty");
                    likeTextView.setTextColor(context.getColor(R.color.black_60));
                    count = getLikeCount(likeCount, false);
                    listLatest.get(position).setIsLiked(false);
                }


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

        /**
         * The order matters. The row is updated and the item marked in flight before the fragment
         * is called, so handleLikeClick ignores repeated taps until one of the response methods
         * clears the mark.
         */
        public void likeApifeedContent(String commentId, String feedId, boolean likeFlag, String likeId, int position) {
            FireBaseAnalytics.getInstance().setEvent_feed_reply_like(commentId, feedId, likeFlag);
            updateLikeUnlike(position, likeFlag);
            listLatest.get(position).setLikeUnlikeApiCallExecuting(true);

            parentfragment.likeReplyAdapterItem(position, commentId, feedId, likeFlag, likeId);
        }

        @Override
        public void deleteReply(int position) {
            // Deletes through the fragment only when online and when the reply has a server id.
            // Otherwise, including for a reply without an id, the connection error is shown if the
            // activity supports it.
            if (MyUtility.isConnected() && MyUtility.isValidString(listLatest.get(position).getId())) {
                parentfragment.deleteFeedItem(position, listLatest.get(position).getId());
            } else {
                if (context instanceof NetworkActivity) {
                    ((NetworkActivity) context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        }

        @Override
        public void reportPost(int position) {
            // Opens the report screen with the reply's id under the REPORT_POST extra.
            Intent intent = new Intent(context, ReportActivity.class);
            intent.putExtra("REPORT_POST", listLatest.get(position).getId());
            context.startActivity(intent);
        }
    }
}
