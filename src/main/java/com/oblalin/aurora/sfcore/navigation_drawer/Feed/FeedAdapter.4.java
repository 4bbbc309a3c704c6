package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.FilesAdapterFeed;
import com.oblalin.aurora.sfcore.utils.EventStandardUtility;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds feed rows and also receives link clicks from expandable text and taps on shared-post
 * spans, through the two interfaces it implements.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {

    /**
     * Adapter positions index straight into this list, so every position passed to the helpers
     * below must be within its bounds.
     */
    private final List<ListOfItem> listLatest;
    private final Display display;
    RequestManager glideManager;
    private Context context;
    private int screenHeight;

    /**
     * Lays out a row's attachments. Images and native videos go to a gallery of one, two or
     * three-plus tiles, and everything else goes to a nested file list. Holders are recycled, so
     * every branch sets the visibility of each container it touches. Otherwise a row could keep
     * showing the previous row's gallery or files. A null or empty file list hides all of them.
     */
    private void handleListOfFiles(Feed_ViewHolderType_Event feedViewHolderTypeEvent, final int position, boolean isGrouped) {
        if (listLatest.get(position).getListOfFiles() != null && listLatest.get(position).getListOfFiles().size() > 0) {

            // Images and native videos go to the gallery, everything else to the file list
            final List<ListOfFile> imagesList = new ArrayList<>();
            final List<ListOfFile> fileList = new ArrayList<>();
            for (int i = 0; i < listLatest.get(position).getListOfFiles().size(); i++) {
                // isValidString runs first so that equalsIgnoreCase is never called on a null
                // context. The match on "native_video" ignores case.
                if (listLatest.get(position).getListOfFiles().get(i).isImage() || (MyUtility.isValidString(listLatest.get(position).getListOfFiles().get(i).getContext()) && listLatest.get(position).getListOfFiles().get(i).getContext().equalsIgnoreCase("native_video"))) {
                    imagesList.add(listLatest.get(position).getListOfFiles().get(i));
                } else {
                    fileList.add(listLatest.get(position).getListOfFiles().get(i));
                }
            }

            // This is a drawable resource id. It serves as the tile background and as the bitmap
            // shown before a thumbnail arrives.
            int color = R.drawable.album_detail_place_empty;
            MyUtility.darkModeImagePlaceholderGrey(context, color);
            if (imagesList.size() > 0) {
                Point size = new Point();
                display.getSize(size);
                // This is the display width in pixels (Point.x). The tile sizes below are derived
                // from it.
                final int acHeight = size.x;

                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                int screenHeight = dm.densityDpi;

                // The gallery has exactly one visible layout: one tile, two tiles, or three tiles
                // with a "+N" counter.
                feedViewHolderTypeEvent.imagesParentLayout.setVisibility(View.VISIBLE);
                if (imagesList.size() == 1) {
                    feedViewHolderTypeEvent.singleImageView.setVisibility(View.VISIBLE);
                    // The placeholder bitmap is set before any load starts, so a recycled view
                    // never briefly shows another row's image.
                    feedViewHolderTypeEvent.singleImageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), color));
                    feedViewHolderTypeEvent.threeImagesParentView.setVisibility(View.GONE);
                    feedViewHolderTypeEvent.twoImagesParentView.setVisibility(View.GONE);
                    // A null thumbnail leaves this URL null. No load is then started and the
                    // placeholder stays.
                    GlideUrl imageGlideURL = null;
                    // Native videos load their thumbnail URL as given and show the play overlay.
                    // Images instead get a thumbnail URL rebuilt from the file id and the version
                    // id taken from the thumbnail.
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.singleImageViewPlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.singleImageViewPlay.setVisibility(View.GONE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail())));
                        }
                    }
                    if (imageGlideURL != null) {
                        glideManager.load(imageGlideURL).centerCrop().placeholder(color).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The sizing below is based on the loaded drawable's minimum width
                                // and height.
                                final int width = resource.getMinimumWidth();
                                int height = resource.getMinimumHeight();

                                // The change to the layout params is posted to the view's queue,
                                // so it runs on the UI thread after the current pass.
                                feedViewHolderTypeEvent.singleImageView.post(new Runnable() {
                                    public void run() {
                                        if (width < screenHeight) {
                                            feedViewHolderTypeEvent.singleImageView.getLayoutParams().width = MyUtility.convertDpToPixel(width,context);
                                            feedViewHolderTypeEvent.singleImageView.getLayoutParams().height = MyUtility.convertDpToPixel(height,context);
                                        } else {
                                            // For wide images the view fills its parent, centered,
                                            // with 10dp margins on the left, right and top.
                                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                            params.leftMargin = MyUtility.convertDpToPixel(10.0f, context);
                                            params.rightMargin = MyUtility.convertDpToPixel(10.0f, context);
                                            params.topMargin = MyUtility.convertDpToPixel(10.0f, context);
                                            params.gravity = Gravity.CENTER;
                                            feedViewHolderTypeEvent.singleImageView.setLayoutParams(params);
                                        }
                                        // Editing the fields of getLayoutParams() in place does
                                        // not trigger a relayout on its own, so this call is
                                        // required.
                                        feedViewHolderTypeEvent.singleImageView.requestLayout();
                                    }
                                });
                                MyUtility.drawableToBitmap(resource, feedViewHolderTypeEvent.singleImageView);
                                // The qualified name reaches the adapter field, because a local
                                // variable in this method has the same name.
                                feedViewHolderTypeEvent.singleImageView.setMaxHeight(FeedAdapter.this.screenHeight);
                            }
                        });
                    }
                } else if (imagesList.size() == 2) {
                    // The single-image play overlay is hidden here because that view is not used
                    // in the two-tile layout.
                    feedViewHolderTypeEvent.singleImageViewPlay.setVisibility(View.GONE);

                    GlideUrl imageGlideURL1 = null;
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.firstImagePlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL1 = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.firstImagePlay.setVisibility(View.GONE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL1 = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail())));
                        }
                    }
                    GlideUrl imageGlideURL2 = null;
                    if (MyUtility.isValidString(imagesList.get(1).getContext()) && imagesList.get(1).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.secondImagePlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(1).getThumbnail() != null) {
                            imageGlideURL2 = GlideHeaders.getUrlWithHeaders(imagesList.get(1).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.secondImagePlay.setVisibility(View.GONE);
                        if (imagesList.get(1).getThumbnail() != null) {
                            imageGlideURL2 = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(1).getId(), MyUtility.extractImageVersionId(imagesList.get(1).getThumbnail())));
                        }
                    }
                    int width;
                    // Two square tiles share the display width after 25dp is taken off. For
                    // example, a width of 1080 px with dp2px(25) = 75 gives (1080 - 75) / 2 = 502
                    // px per tile.
                    width = (acHeight - (int) MyUtility.dp2px(context, 25)) / 2;
                    feedViewHolderTypeEvent.singleImageView.setVisibility(View.GONE);
                    feedViewHolderTypeEvent.twoImagesParentView.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.threeImagesParentView.setVisibility(View.GONE);
                    feedViewHolderTypeEvent.firstImage.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.firstImage.setBackground(context.getDrawable(color));
                    // Min and max are set to the same value on both axes, which pins each tile to
                    // a square of that size. CENTER_CROP then fills the square without distortion.
                    feedViewHolderTypeEvent.firstImage.setMaxWidth(width);
                    feedViewHolderTypeEvent.firstImage.setMinimumWidth(width);
                    feedViewHolderTypeEvent.firstImage.setMaxHeight(width);
                    feedViewHolderTypeEvent.firstImage.setMinimumHeight(width);
                    feedViewHolderTypeEvent.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    feedViewHolderTypeEvent.secondImage.setMaxWidth(width);
                    feedViewHolderTypeEvent.secondImage.setMinimumWidth(width);
                    feedViewHolderTypeEvent.secondImage.setMaxHeight(width);
                    feedViewHolderTypeEvent.secondImage.setMinimumHeight(width);
                    feedViewHolderTypeEvent.secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (imageGlideURL1 != null) {
                        glideManager.load(imageGlideURL1).centerCrop().placeholder(color).into(feedViewHolderTypeEvent.firstImage);

                    }
                    feedViewHolderTypeEvent.secondImage.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.secondImage.setBackground(context.getDrawable(color));
                    if (imageGlideURL2 != null) {
                        glideManager.load(imageGlideURL2).centerCrop().placeholder(color).into(feedViewHolderTypeEvent.secondImage);
                    }

                } else {
                    feedViewHolderTypeEvent.singleImageView.setVisibility(View.GONE);
                    feedViewHolderTypeEvent.threeImagesParentView.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.twoImagesParentView.setVisibility(View.GONE);

                    GlideUrl imageGlideURL1 = null;
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.firstImageofthreePlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL1 = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.firstImageofthreePlay.setVisibility(View.GONE);
                        if (imagesList.get(0).getThumbnail() != null) {
                            imageGlideURL1 = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail())));
                        }
                    }

                    GlideUrl imageGlideURL2 = null;
                    if (MyUtility.isValidString(imagesList.get(1).getContext()) && imagesList.get(1).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.secondImageofthreePlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(1).getThumbnail() != null) {
                            imageGlideURL2 = GlideHeaders.getUrlWithHeaders(imagesList.get(1).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.secondImageofthreePlay.setVisibility(View.GONE);
                        if (imagesList.get(1).getThumbnail() != null) {
                            imageGlideURL2 = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(1).getId(), MyUtility.extractImageVersionId(imagesList.get(1).getThumbnail())));
                        }
                    }

                    GlideUrl imageGlideURL3 = null;
                    if (MyUtility.isValidString(imagesList.get(2).getContext()) && imagesList.get(2).getContext().equalsIgnoreCase("native_video") ) {
                        feedViewHolderTypeEvent.thirdImagePlay.setVisibility(View.VISIBLE);
                        if (imagesList.get(2).getThumbnail() != null) {
                            imageGlideURL3 = GlideHeaders.getUrlWithHeaders(imagesList.get(2).getThumbnail());
                        }
                    } else {
                        feedViewHolderTypeEvent.thirdImagePlay.setVisibility(View.GONE);
                        if (imagesList.get(2).getThumbnail() != null) {
                            imageGlideURL3 = GlideHeaders.getUrlWithHeaders(MyUtility.thumbnailImageUrl(imagesList.get(2).getId(), MyUtility.extractImageVersionId(imagesList.get(2).getThumbnail())));
                        }
                    }
                    int width;
                    // Three square tiles share the width after 30dp is taken off. For example,
                    // 1080 px with dp2px(30) = 90 gives (1080 - 90) / 3 = 330 px per tile. This
                    // branch runs for three or more images, and only the first three are drawn.
                    width = (acHeight - (int) MyUtility.dp2px(context, 30)) / 3;
                    feedViewHolderTypeEvent.firstImageofthree.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.firstImageofthree.setBackground(context.getDrawable(color));
                    feedViewHolderTypeEvent.firstImageofthree.setMaxWidth(width);
                    feedViewHolderTypeEvent.firstImageofthree.setMinimumWidth(width);
                    feedViewHolderTypeEvent.firstImageofthree.setMaxHeight(width);
                    feedViewHolderTypeEvent.firstImageofthree.setMinimumHeight(width);
                    feedViewHolderTypeEvent.firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    feedViewHolderTypeEvent.secondImageofthree.setMaxWidth(width);
                    feedViewHolderTypeEvent.secondImageofthree.setMinimumWidth(width);
                    feedViewHolderTypeEvent.secondImageofthree.setMaxHeight(width);
                    feedViewHolderTypeEvent.secondImageofthree.setMinimumHeight(width);
                    feedViewHolderTypeEvent.secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    feedViewHolderTypeEvent.thirdImage.setMaxWidth(width);
                    feedViewHolderTypeEvent.thirdImage.setMinimumWidth(width);
                    feedViewHolderTypeEvent.thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    feedViewHolderTypeEvent.thirdImage.setMaxHeight(width);
                    feedViewHolderTypeEvent.thirdImage.setMinimumHeight(width);
                    // The counter gets the same minimum size as a tile so that it can cover the
                    // third tile.
                    feedViewHolderTypeEvent.imageCount.setMinimumHeight(width);
                    feedViewHolderTypeEvent.imageCount.setMinimumWidth(width);
                    if (imageGlideURL1 != null) {
                        glideManager.load(imageGlideURL1).centerCrop().dontAnimate().placeholder(color).into(feedViewHolderTypeEvent.firstImageofthree);
                    }
                    feedViewHolderTypeEvent.secondImageofthree.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.secondImageofthree.setBackground(context.getDrawable(color));
                    if (imageGlideURL2 != null) {
                        glideManager.load(imageGlideURL2).centerCrop().dontAnimate().placeholder(color).into(feedViewHolderTypeEvent.secondImageofthree);
                    }
                    feedViewHolderTypeEvent.thirdImage.setVisibility(View.VISIBLE);
                    feedViewHolderTypeEvent.thirdImage.setBackground(context.getDrawable(color));
                    if (imageGlideURL3 != null) {
                        glideManager.load(imageGlideURL3).centerCrop().dontAnimate().placeholder(color).into(feedViewHolderTypeEvent.thirdImage);
                    }

                    // The counter shows how many images are not drawn. For example, five images
                    // give "+2". With exactly three images the counter is hidden, so a recycled
                    // row keeps no stale count.
                    if (imagesList.size() > 3) {
                        feedViewHolderTypeEvent.imageCount.setVisibility(View.VISIBLE);
                        feedViewHolderTypeEvent.imageCount.setText("+" + (imagesList.size() - 3));
                    } else {
                        feedViewHolderTypeEvent.imageCount.setVisibility(View.GONE);
                    }

                }

                // Listeners are registered on all six tiles whatever layout is active. Each index
                // is a fixed position in imagesList. Tiles of inactive layouts are GONE, so index
                // 1 or 2 can only be tapped when the visible layout has that many images.
                registerImageClick(feedViewHolderTypeEvent.singleImageView, 0, imagesList);
                registerImageClick(feedViewHolderTypeEvent.firstImage, 0, imagesList);
                registerImageClick(feedViewHolderTypeEvent.firstImageofthree, 0, imagesList);
                registerImageClick(feedViewHolderTypeEvent.secondImage, 1, imagesList);
                registerImageClick(feedViewHolderTypeEvent.secondImageofthree, 1, imagesList);
                registerImageClick(feedViewHolderTypeEvent.thirdImage, 2, imagesList);

            } else {
                // No images at all: every gallery container is hidden, so none of a recycled row's
                // tiles stay visible.
                feedViewHolderTypeEvent.imagesParentLayout.setVisibility(View.GONE);
                feedViewHolderTypeEvent.singleImageView.setVisibility(View.GONE);
                feedViewHolderTypeEvent.threeImagesParentView.setVisibility(View.GONE);
                feedViewHolderTypeEvent.twoImagesParentView.setVisibility(View.GONE);
            }

            if (fileList.size() > 0) {
                feedViewHolderTypeEvent.fileParentLayout.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are built on each bind. The nested list
                // therefore always reflects this row's files only.
                FilesAdapterFeed adapterFiles = new FilesAdapterFeed(fileList, feedViewHolderTypeEvent.filesRecyclerView,isGrouped);
                feedViewHolderTypeEvent.filesRecyclerView.setHasFixedSize(true);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(simpplr.getInstance());
                feedViewHolderTypeEvent.filesRecyclerView.setLayoutManager(linearLayoutManager);
                feedViewHolderTypeEvent.filesRecyclerView.setItemAnimator(new DefaultItemAnimator());

                feedViewHolderTypeEvent.filesRecyclerView.setAdapter(adapterFiles);
            } else {
                feedViewHolderTypeEvent.fileParentLayout.setVisibility(View.GONE);
            }
        } else {
            feedViewHolderTypeEvent.fileParentLayout.setVisibility(View.GONE);
            feedViewHolderTypeEvent.imagesParentLayout.setVisibility(View.GONE);
            feedViewHolderTypeEvent.singleImageView.setVisibility(View.GONE);
            feedViewHolderTypeEvent.threeImagesParentView.setVisibility(View.GONE);
            feedViewHolderTypeEvent.twoImagesParentView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the shared-post image for the content type, or the date badge for events.
     * loadImageName must be non-null, because a switch on a null String throws
     * NullPointerException. The caller passes it lowercased, so the cases are lowercase. Any other
     * type leaves the image view visible, with no load started here.
     */
    private void handleLoadSharedPostImage(String loadImageName, String imageURL, Feed_ViewHolderType_Event feedViewHolderTypeEvent, String authorName) {
        feedViewHolderTypeEvent.llDateLayout.setVisibility(View.GONE);
        feedViewHolderTypeEvent.ivSharedPost.setVisibility(View.VISIBLE);
        switch (loadImageName) {
            // Both spellings of blog post share one placeholder.
            case "blogpost":
            case "blog_post":
                loadSharedPostImage(R.drawable.blog_placeholder_content, imageURL, feedViewHolderTypeEvent);
                break;

            case "album":
                loadSharedPostImage(R.drawable.album_placeholder_content, imageURL, feedViewHolderTypeEvent);
                break;

            case "page":
                loadSharedPostImage(R.drawable.page_placeholder_content, imageURL, feedViewHolderTypeEvent);
                break;

            case "event":
                // Events show the calendar badge in place of the image.
                feedViewHolderTypeEvent.llDateLayout.setVisibility(View.VISIBLE);
                feedViewHolderTypeEvent.ivSharedPost.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the author's profile. It uses the self-profile screen when the author's id matches the
     * signed-in user's id, ignoring case. Only the other-profile intent carries a peopleId. The
     * author and their user id must be non-null.
     */
    private void handleProfileClick(int adapterPosition) {
        if (listLatest.get(adapterPosition).getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", listLatest.get(adapterPosition).getAuthoredBy().getUserId()).putExtra("contentType", "OtherProfile"));
        }
    }

    /**
     * Fills the shared-post card from the item's link, which must be non-null and have a non-null
     * type. The author and the site may be absent, and their names then default to an empty
     * string.
     */
    private void handleSharedPost(int adapterPosition, ListOfItem modelData, Feed_ViewHolderType_Event feedViewHolderTypeEvent, boolean isContentType) {
        String categoryName;
        String authorName = "";
        if (modelData.getLink().getAuthoredBy() != null)
            authorName = modelData.getLink().getAuthoredBy().getName();

        feedViewHolderTypeEvent.sharedPost.setVisibility(View.VISIBLE);

        // Known content types get a localized, uppercased label. Any other type is shown as the
        // raw type string.
        if (modelData.getLink().getType().equalsIgnoreCase("blogpost")) {
            feedViewHolderTypeEvent.tvSharedPostType.setText(context.getResources().getString(R.string.content_list_type_blog_post).toUpperCase());
        } else if (modelData.getLink().getType().equalsIgnoreCase(ContentEnum.ALBUM.toString())) {
            feedViewHolderTypeEvent.tvSharedPostType.setText(context.getResources().getString(R.string.content_list_type_album).toUpperCase());
        } else if (modelData.getLink().getType().equalsIgnoreCase(ContentEnum.EVENT.toString())) {
            feedViewHolderTypeEvent.tvSharedPostType.setText(context.getResources().getString(R.string.content_list_type_event).toUpperCase());
        } else if (modelData.getLink().getType().equalsIgnoreCase(ContentEnum.PAGE.toString())) {
            feedViewHolderTypeEvent.tvSharedPostType.setText(context.getResources().getString(R.string.content_list_type_page).toUpperCase());
        } else {
            feedViewHolderTypeEvent.tvSharedPostType.setText(modelData.getLink().getType());
        }
        feedViewHolderTypeEvent.tvSharedPostType.setVisibility(View.GONE);
        feedViewHolderTypeEvent.tvSharedPostTitle.setText(modelData.getLink().getTitle());
        categoryName = "";
        if (modelData.getLink().getSite() != null) {
            categoryName = modelData.getLink().getSite().getName();
        }

        // The date line depends on the case. Grouped content and blog posts show author and date.
        // All other types show the site name and date, where the site name is an empty string when
        // the link has no site.
        String createdTime = MyUtility.getCommentCreatedDate(modelData.getLink().getCreatedAt(), false, context);
        if (isContentType) {
            feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.feed_grouped_content_by_on, authorName, createdTime));
        } else if (modelData.getLink().getType().toLowerCase().equalsIgnoreCase("blogpost") || modelData.getLink().getType().toLowerCase().equalsIgnoreCase("blog_post")) {
            feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.feed_grouped_content_by_on, authorName, createdTime));
        } else {
            feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.feed_shared_content, categoryName, createdTime));
        }

        // The type is lowercased here to match the lowercase cases in handleLoadSharedPostImage.
        handleLoadSharedPostImage(modelData.getLink().getType().toLowerCase(), modelData.getLink().getImgTHUMB720BY480URL(), feedViewHolderTypeEvent, authorName);

        // Events get a computed date line only when the user has a timezone name stored. Otherwise
        // the line just credits the author.
        if (modelData.getLink().getType().equalsIgnoreCase("event")) {

            if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
                feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setVisibility(View.GONE);

                EventStandardUtility eventStandardUtility = new EventStandardUtility();
                // The date is worked out from the event's own timezone fields, the all-day and
                // multi-day flags, the app locale and the user's current timezone.
                EventDetailDateModel eventDateModel = eventStandardUtility.getEventListingDate(modelData.getLink().getTimezoneIso(), context, adapterPosition, modelData.getLink().getTimezoneName(), modelData.getLink().getTimezoneOffset(), modelData.getLink().getStartsAt(),
                        modelData.getLink().getEndsAt(),
                        modelData.getLink().isAllDay(),
                        modelData.getLink().isMultiDay(),
                        new LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone());
                feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setText(eventDateModel.getStartDate());
                feedViewHolderTypeEvent.tvDay.setText(MyUtility.getEventCalendarDate(eventDateModel.getMonthDate()));
                feedViewHolderTypeEvent.tvMonth.setText(MyUtility.getEventCalendarMonth(eventDateModel.getMonthDate()));
            } else
            {
                feedViewHolderTypeEvent.tvSharedPostCategoryandDate.setText(context.getResources().getString(R.string.common_share_by, authorName));

            }
            feedViewHolderTypeEvent.tvDay.setText(MyUtility.getEventCalendarMonth(modelData.getLink().getStartsAt(), true,context));
            feedViewHolderTypeEvent.tvMonth.setText(MyUtility.getEventCalendarDate(modelData.getLink().getStartsAt(), true,context));

        }

    }
}
