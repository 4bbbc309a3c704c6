package com.oblalin.aurora.zeus.navigation_drawer.Feed;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.oblalin.aurora.zeus.enums.ContentEnum;
import com.oblalin.aurora.zeus.model.feed.ListOfFile;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.FilesAdapterFeed;
import com.oblalin.aurora.zeus.utils.EventStandardUtility;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.GlideHeaders;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter binds feed items to holders. It also receives link clicks from expandable text and
 * clicks on shared-post spans.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView.LinksClickInterface, SharedPostSpan.SharedSpanClickInterface {
    private final List<ListOfItem> listLatest;
    private Context context;
    /**
     * This display supplies the screen width for tile sizing and the density used to choose how a
     * single image is sized.
     */
    private final Display display;
    private final String siteId;
    /**
     * This is the upper bound for the height of a single feed image.
     */
    private int screenHeight;
    RequestManager glideManager;

    /**
     * This binds an item's attachments. Visual files go into a 1, 2 or 3+ image layout and the
     * rest go into a nested file list. Each branch sets the visibility of every container it owns,
     * so a recycled holder shows only this item's content.
     */
    private void handleListOfFiles(Feed_ViewHolderType_Event vh, int position, boolean isFiles) {
        if (listLatest.get(position).getListOfFiles() != null && listLatest.get(position).getListOfFiles().size() > 0) {
            List<ListOfFile> imageFiles = new ArrayList<>();
            List<ListOfFile> otherFiles = new ArrayList<>();
            for (int j = 0; j < listLatest.get(position).getListOfFiles().size(); j++) {
                // A file counts as visual if it is an image with no provider or the "intranet"
                // provider, or if its context is "native_video" whatever its type. Everything else
                // goes to the file list below the images.
                if ((listLatest.get(position).getListOfFiles().get(j).isImage() && (!MyUtility.isValidString(listLatest.get(position).getListOfFiles().get(j).getProvider()) || listLatest.get(position).getListOfFiles().get(j).getProvider().equals("intranet")))
                        || (MyUtility.isValidString(listLatest.get(position).getListOfFiles().get(j).getContext()) && listLatest.get(position).getListOfFiles().get(j).getContext().equalsIgnoreCase("native_video"))) {
                    imageFiles.add(listLatest.get(position).getListOfFiles().get(j));
                } else {
                    otherFiles.add(listLatest.get(position).getListOfFiles().get(j));
                }
            }
            int imageViewId = com.oblalin.aurora.zeus.R.drawable.album_detail_place_empty;
            MyUtility.darkModeImagePlaceholderGrey(context, imageViewId);

            if (imageFiles.size() > 0) {
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x;
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int screenDensity = metrics.densityDpi;
                vh.imagesParentLayout.setVisibility(View.VISIBLE);
                // The layout is picked by how many visuals there are: one large view, a two-tile
                // row, or a three-tile row for three or more.
                if (imageFiles.size() == 1) {
                    vh.singleImageView.setVisibility(View.VISIBLE);
                    vh.threeImagesParentView.setVisibility(View.GONE);
                    vh.twoImagesParentView.setVisibility(View.GONE);

                    final GlideUrl imageUrl;
                    // Videos and images both load their thumbnail. Only the play overlay differs.
                    if (MyUtility.isValidString(imageFiles.get(0).getContext()) && imageFiles.get(0).getContext().equalsIgnoreCase("native_video")) {
                        vh.singleImageViewPlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl = null;
                        }
                    } else {
                        vh.singleImageViewPlay.setVisibility(View.GONE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl = null;
                        }
                    }

                    // With a null thumbnail nothing is requested for this view.
                    if (imageUrl != null) {
                        glideManager
                                .load(imageUrl)
                                .centerCrop()
                                .placeholder(imageViewId)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                        final int width = resource.getMinimumWidth();
                                        final int height = resource.getMinimumHeight();

                                        // The size change is posted to the view's queue, so it
                                        // runs after this callback returns rather than during
                                        // Glide's delivery.
                                        vh.singleImageView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The pixel width is compared with densityDpi, not
                                                // with the screen width. On a 420 dpi screen a
                                                // 400-pixel-wide image takes this branch and a
                                                // 500-pixel one takes the full-width branch.
                                                if (width < screenDensity) {
                                                    // A narrow image's pixel size is passed in as a dp
                                                    // value, so its on-screen size follows the display
                                                    // density rather than its pixel count.
                                                    vh.singleImageView.getLayoutParams().width = MyUtility.convertDpToPixel(width, context);
                                                    vh.singleImageView.getLayoutParams().height = MyUtility.convertDpToPixel(height, context);
                                                } else {
                                                    // Wide images fill the parent with 10 dp margins on
                                                    // the left, right and top; no bottom margin is set.
                                                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                    frameParams.leftMargin = MyUtility.convertDpToPixel(10, context);
                                                    frameParams.rightMargin = MyUtility.convertDpToPixel(10, context);
                                                    frameParams.topMargin = MyUtility.convertDpToPixel(10, context);
                                                    frameParams.gravity = Gravity.CENTER;
                                                    vh.singleImageView.setLayoutParams(frameParams);
                                                }
                                                vh.singleImageView.requestLayout();
                                            }
                                        });

                                        MyUtility.drawableToBitmap(resource, vh.singleImageView);

                                        // A single image is never taller than the screen height
                                        // captured in the field.
                                        vh.singleImageView.setMaxHeight(screenHeight);
                                    }
                                });
                    }
                } else if (imageFiles.size() == 2) {
                    // The single-image play overlay belongs to the hidden single view, so it is
                    // turned off here.
                    vh.singleImageViewPlay.setVisibility(View.GONE);

                    final GlideUrl imageUrl1;
                    if (MyUtility.isValidString(imageFiles.get(0).getContext()) && imageFiles.get(0).getContext().equalsIgnoreCase("native_video")) {
                        vh.firstImagePlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl1 = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl1 = null;
                        }

                    } else {
                        vh.firstImagePlay.setVisibility(View.GONE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl1 = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl1 = null;
                        }

                    }

                    final GlideUrl imageUrl2;
                    if (MyUtility.isValidString(imageFiles.get(1).getContext()) && imageFiles.get(1).getContext().equalsIgnoreCase("native_video")) {
                        vh.secondImagePlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(1).getThumbnail() != null) {
                            imageUrl2 = GlideHeaders.getUrlWithHeaders(imageFiles.get(1).getThumbnail());
                        } else {
                            imageUrl2 = null;
                        }

                    } else {
                        vh.secondImagePlay.setVisibility(View.GONE);
                        if (imageFiles.get(1).getThumbnail() != null) {
                            imageUrl2 = GlideHeaders.getUrlWithHeaders(imageFiles.get(1).getThumbnail());
                        } else {
                            imageUrl2 = null;
                        }

                    }

                    int imageDimension;
                    // The (int) cast truncates the dp conversion before subtracting, and the
                    // division floors. If dp2px returns 65.6 for 25 dp, a 1080 px screen gives
                    // (1080 - 65) / 2 = 507 px per tile.
                    imageDimension = (screenWidth - (int) MyUtility.dp2px(context, 25.0F)) / 2;
                    vh.singleImageView.setVisibility(View.GONE);
                    vh.twoImagesParentView.setVisibility(View.VISIBLE);
                    vh.threeImagesParentView.setVisibility(View.GONE);

                    vh.firstImage.setVisibility(View.VISIBLE);
                    // The placeholder is set as the background, so it stays visible while loading
                    // and when the thumbnail is null and no load starts.
                    vh.firstImage.setBackground(this.context.getDrawable(imageViewId));
                    // Setting both the minimum and the maximum to imageDimension makes each tile a
                    // fixed square.
                    vh.firstImage.setMaxWidth(imageDimension);
                    vh.firstImage.setMinimumWidth(imageDimension);
                    vh.firstImage.setMaxHeight(imageDimension);
                    vh.firstImage.setMinimumHeight(imageDimension);
                    vh.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    vh.secondImage.setMaxWidth(imageDimension);
                    vh.secondImage.setMinimumWidth(imageDimension);

                    vh.secondImage.setMaxHeight(imageDimension);
                    vh.secondImage.setMinimumHeight(imageDimension);
                    vh.secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    if (imageUrl1 != null) {
                        glideManager
                                .load(imageUrl1)
                                .centerCrop()
                                .placeholder(imageViewId)
                                .into(vh.firstImage);
                    }
                    vh.secondImage.setVisibility(View.VISIBLE);
                    vh.secondImage.setBackground(this.context.getDrawable(imageViewId));

                    if (imageUrl2 != null) {
                        glideManager
                                .load(imageUrl2)
                                .centerCrop()
                                .placeholder(imageViewId)
                                .into(vh.secondImage);
                    }

                } else {
                    vh.singleImageView.setVisibility(View.GONE);
                    vh.threeImagesParentView.setVisibility(View.VISIBLE);
                    vh.twoImagesParentView.setVisibility(View.GONE);

                    final GlideUrl imageUrl1;
                    if (MyUtility.isValidString(imageFiles.get(0).getContext()) && imageFiles.get(0).getContext().equalsIgnoreCase("native_video")) {
                        vh.firstImageofthreePlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl1 = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl1 = null;
                        }

                    } else {
                        vh.firstImageofthreePlay.setVisibility(View.GONE);
                        if (imageFiles.get(0).getThumbnail() != null) {
                            imageUrl1 = GlideHeaders.getUrlWithHeaders(imageFiles.get(0).getThumbnail());
                        } else {
                            imageUrl1 = null;
                        }

                    }

                    final GlideUrl imageUrl2;
                    if (MyUtility.isValidString(imageFiles.get(1).getContext()) && imageFiles.get(1).getContext().equalsIgnoreCase("native_video")) {
                        vh.secondImageofthreePlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(1).getThumbnail() != null) {
                            imageUrl2 = GlideHeaders.getUrlWithHeaders(imageFiles.get(1).getThumbnail());
                        } else {
                            imageUrl2 = null;
                        }

                    } else {
                        vh.secondImageofthreePlay.setVisibility(View.GONE);
                        if (imageFiles.get(1).getThumbnail() != null) {
                            imageUrl2 = GlideHeaders.getUrlWithHeaders(imageFiles.get(1).getThumbnail());
                        } else {
                            imageUrl2 = null;
                        }

                    }

                    final GlideUrl imageUrl3;
                    if (MyUtility.isValidString(imageFiles.get(2).getContext()) && imageFiles.get(2).getContext().equalsIgnoreCase("native_video")) {
                        vh.thirdImagePlay.setVisibility(View.VISIBLE);
                        if (imageFiles.get(2).getThumbnail() != null) {
                            imageUrl3 = GlideHeaders.getUrlWithHeaders(imageFiles.get(2).getThumbnail());
                        } else {
                            imageUrl3 = null;
                        }

                    } else {
                        vh.thirdImagePlay.setVisibility(View.GONE);
                        if (imageFiles.get(2).getThumbnail() != null) {
                            imageUrl3 = GlideHeaders.getUrlWithHeaders(imageFiles.get(2).getThumbnail());
                        } else {
                            imageUrl3 = null;
                        }

                    }

                    int imageDimension;

                    // This uses the same rule for three tiles. If dp2px returns 78.75 for 30 dp, a
                    // 1080 px screen gives (1080 - 78) / 3 = 334 px per tile.
                    imageDimension = (screenWidth - (int) MyUtility.dp2px(context, 30.0F)) / 3;
                    vh.firstImageofthree.setVisibility(View.VISIBLE);
                    vh.firstImageofthree.setBackground(this.context.getDrawable(imageViewId));
                    vh.firstImageofthree.setMaxWidth(imageDimension);
                    vh.firstImageofthree.setMinimumWidth(imageDimension);
                    vh.firstImageofthree.setMaxHeight(imageDimension);
                    vh.firstImageofthree.setMinimumHeight(imageDimension);
                    vh.firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    vh.secondImageofthree.setMaxWidth(imageDimension);
                    vh.secondImageofthree.setMinimumWidth(imageDimension);
                    vh.secondImageofthree.setMaxHeight(imageDimension);
                    vh.secondImageofthree.setMinimumHeight(imageDimension);
                    vh.secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    vh.thirdImage.setMaxWidth(imageDimension);
                    vh.thirdImage.setMinimumWidth(imageDimension);
                    vh.thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    vh.thirdImage.setMaxHeight(imageDimension);
                    vh.thirdImage.setMinimumHeight(imageDimension);
                    // The count view is sized at least as large as one tile.
                    vh.imageCount.setMinimumHeight(imageDimension);
                    vh.imageCount.setMinimumWidth(imageDimension);

                    if (imageUrl1 != null) {
                        glideManager
                                .load(imageUrl1)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(imageViewId)
                                .into(vh.firstImageofthree);
                    }
                    vh.secondImageofthree.setVisibility(View.VISIBLE);
                    vh.secondImageofthree.setBackground(this.context.getDrawable(imageViewId));

                    if (imageUrl2 != null) {
                        glideManager
                                .load(imageUrl2)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(imageViewId)
                                .into(vh.secondImageofthree);
                    }

                    vh.thirdImage.setVisibility(View.VISIBLE);
                    vh.thirdImage.setBackground(this.context.getDrawable(imageViewId));

                    if (imageUrl3 != null) {
                        glideManager
                                .load(imageUrl3)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(imageViewId)
                                .into(vh.thirdImage);
                    }

                    // Only the first three visuals get tiles. The rest are shown as a count, so 5
                    // visuals give "+2".
                    if (imageFiles.size() > 3) {
                        vh.imageCount.setVisibility(View.VISIBLE);
                        vh.imageCount.setText("+" + (imageFiles.size() - 3));
                    } else {
                        vh.imageCount.setVisibility(View.GONE);
                    }

                }

                // Listeners go on every slot, including those hidden for the current count. GONE
                // views receive no taps, so a tapped slot's index is always below
                // imageFiles.size().
                registerImageClick(vh.singleImageView, 0, imageFiles);
                registerImageClick(vh.firstImage, 0, imageFiles);
                registerImageClick(vh.firstImageofthree, 0, imageFiles);
                registerImageClick(vh.secondImage, 1, imageFiles);
                registerImageClick(vh.secondImageofthree, 1, imageFiles);
                registerImageClick(vh.thirdImage, 2, imageFiles);
            } else {
                // Every image container is hidden explicitly because the holder is recycled.
                // Without this, a previous item's images would show on a post with only non-image
                // files.
                vh.imagesParentLayout.setVisibility(View.GONE);
                vh.singleImageView.setVisibility(View.GONE);
                vh.threeImagesParentView.setVisibility(View.GONE);
                vh.twoImagesParentView.setVisibility(View.GONE);

            }
            if (otherFiles.size() > 0) {
                vh.fileParentLayout.setVisibility(View.VISIBLE);
                // A new nested adapter and layout manager are created on every bind.
                FilesAdapterFeed filesAdapter = new FilesAdapterFeed(otherFiles, vh.filesRecyclerView, isFiles, siteId);
                vh.filesRecyclerView.setHasFixedSize(true);
                // The layout manager is built from the application instance, not from the
                // adapter's context.
                LinearLayoutManager lLayout = new LinearLayoutManager(simpplr.getInstance());
                vh.filesRecyclerView.setLayoutManager(lLayout);
                vh.filesRecyclerView.setItemAnimator(new DefaultItemAnimator());
                vh.filesRecyclerView.setAdapter(filesAdapter);
            } else {

                vh.fileParentLayout.setVisibility(View.GONE);
            }
        } else {
            // Null or empty file lists hide both the image area and the file list, for the same
            // recycling reason.
            vh.fileParentLayout.setVisibility(View.GONE);
            vh.imagesParentLayout.setVisibility(View.GONE);
            vh.singleImageView.setVisibility(View.GONE);
            vh.threeImagesParentView.setVisibility(View.GONE);
            vh.twoImagesParentView.setVisibility(View.GONE);

        }

    }


    /**
     * The caller passes a lowercased content type in o, so "blogpost" and "blog_post" both match.
     * s is the thumbnail URL.
     */
    private void handleLoadSharedPostImage(String o, String s, Feed_ViewHolderType_Event vh, String siteName) {
        // These defaults are reset first because the holder is reused. Only the event case swaps
        // the image for the date block.
        vh.llDateLayout.setVisibility(View.GONE);
        vh.ivSharedPost.setVisibility(View.VISIBLE);
        // o must not be null, since a switch on a null String throws NullPointerException.
        switch (o) {
            case "blogpost":
            case "blog_post":
                loadSharedPostImage(com.oblalin.aurora.zeus.R.drawable.blog_placeholder_content, s, vh);
                break;
            case "page":
                loadSharedPostImage(com.oblalin.aurora.zeus.R.drawable.page_placeholder_content, s, vh);
                break;
            case "album":
                loadSharedPostImage(com.oblalin.aurora.zeus.R.drawable.album_placeholder_content, s, vh);
                break;
            case "event":
                vh.llDateLayout.setVisibility(View.VISIBLE);
                vh.ivSharedPost.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Your own profile opens as "SelfProfile" with no id. Anyone else opens as "OtherProfile" with
     * their id. The user id comparison ignores case, and getAuthoredBy() must be non-null.
     */
    private void handleProfileClick(int position) {
        if (listLatest.get(position).getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));

        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", listLatest.get(position).getAuthoredBy().getUserId()).putExtra("contentType", "OtherProfile"));

        }

    }

    /**
     * The listLatest parameter is a single item and shadows the list field of the same name.
     * getLink() and its type must be non-null, because both are dereferenced without checks.
     */
    private void handleSharedPost(final int position, ListOfItem listLatest, Feed_ViewHolderType_Event vh, boolean isFiles) {
        // The author stays "" when the shared content has no author, and the formatted strings
        // then show an empty name.
        String sharedPostAuthor = "";
        String siteName;
        if (listLatest.getLink().getAuthoredBy() != null) {
            sharedPostAuthor = listLatest.getLink().getAuthoredBy().getName();
        }
        vh.sharedPost.setVisibility(View.VISIBLE);
        // Blog posts are matched by a literal. The other known types are matched against their
        // ContentEnum names, case-insensitively.
        if (listLatest.getLink().getType().equalsIgnoreCase("blogpost")) {
            vh.tvSharedPostType.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.content_list_type_blog_post).toUpperCase());
        } else if (listLatest.getLink().getType().equalsIgnoreCase(ContentEnum.ALBUM.toString())) {
            vh.tvSharedPostType.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.content_list_type_album).toUpperCase());
        } else if (listLatest.getLink().getType().equalsIgnoreCase(ContentEnum.EVENT.toString())) {
            vh.tvSharedPostType.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.content_list_type_event).toUpperCase());
        } else if (listLatest.getLink().getType().equalsIgnoreCase(ContentEnum.PAGE.toString())) {
            vh.tvSharedPostType.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.content_list_type_page).toUpperCase());
        } else {
            // Unknown types fall back to the raw type text.
            vh.tvSharedPostType.setText(listLatest.getLink().getType());
        }
        vh.tvSharedPostType.setVisibility(View.GONE);
        vh.tvSharedPostTitle.setText(listLatest.getLink().getTitle());
        if (listLatest.getLink().getSite() != null) {
            siteName = listLatest.getLink().getSite().getName();
        } else {
            siteName = "";
        }
        String sharedDate = MyUtility.getCommentCreatedDate(listLatest.getLink().getCreatedAt(), false, context);
        // File posts and blog posts show author and date. Other shared content shows site name and
        // date, with "" when the link has no site.
        if (isFiles) {
            vh.tvSharedPostCategoryandDate.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.feed_grouped_content_by_on, sharedPostAuthor, sharedDate));
        } else if (listLatest.getLink().getType().toLowerCase().equalsIgnoreCase("blogpost") ||
                listLatest.getLink().getType().toLowerCase().equalsIgnoreCase("blog_post")) {
            vh.tvSharedPostCategoryandDate.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.feed_grouped_content_by_on, sharedPostAuthor, sharedDate));
        } else {
            vh.tvSharedPostCategoryandDate.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.feed_shared_content, siteName, sharedDate));
        }

        // The type is lowercased here to match the lowercase cases in handleLoadSharedPostImage.
        handleLoadSharedPostImage(listLatest.getLink().getType().toLowerCase(), listLatest.getLink().getImgTHUMB720BY480URL(), vh, sharedPostAuthor);
        if (listLatest.getLink().getType().equalsIgnoreCase("event")) {

            // Event dates are only touched when a start time is present. Otherwise the text set
            // above stays.
            if (MyUtility.isValidString(listLatest.getLink().getStartsAt())) {
                // A localized event date needs both the user's timezone name and the event's ISO
                // timezone. Without them, the line falls back to "shared by" plus the author.
                if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName()) && MyUtility.isValidString(listLatest.getLink().getTimezoneIso())) {
                    vh.tvSharedPostCategoryandDate.setVisibility(View.GONE);
                    EventDetailDateModel eventDatetoShow = new EventStandardUtility().getEventListingDate(listLatest.getLink().getTimezoneIso(), context, position, listLatest.getLink().getTimezoneName(),listLatest.getLink().getTimezoneOffset(), listLatest.getLink().getStartsAt(),
                            listLatest.getLink().getEndsAt(), listLatest.getLink().isAllDay(), listLatest.getLink().isMultiDay(), new LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone());
                    vh.tvSharedPostCategoryandDate.setVisibility(View.VISIBLE);
                    vh.tvSharedPostCategoryandDate.setText(eventDatetoShow.getStartDate());
                    vh.tvDay.setText(MyUtility.getEventCalendarDate(eventDatetoShow.getMonthDate()));
                    vh.tvMonth.setText(MyUtility.getEventCalendarMonth(eventDatetoShow.getMonthDate()));
                } else {
                    vh.tvSharedPostCategoryandDate.setText(context.getResources().getString(com.oblalin.aurora.zeus.R.string.common_share_by, sharedPostAuthor));

                }
                // This runs after either branch, so on the timezone path these texts replace the
                // day and month set just above.
                vh.tvDay.setText(MyUtility.getEventCalendarMonth(listLatest.getLink().getStartsAt(), true, context));
                vh.tvMonth.setText(MyUtility.getEventCalendarDate(listLatest.getLink().getStartsAt(), true, context));
            }
        }

    }

}
