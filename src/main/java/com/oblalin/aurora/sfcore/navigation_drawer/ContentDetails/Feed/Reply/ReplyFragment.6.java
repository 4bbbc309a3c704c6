package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.sfcore.Model.feed.ListOfTopic;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.FilesAdapterFeed;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.GlideHeaders;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment built around one feed item, commentObject. It lays out that item's image and video
 * grid, its file list and any shared post, and routes clicks on mentions, topics and links.
 * commentObject, context, display and the views must be set before any of the handlers below run.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
    Context context;

    ImageView singleImageView;
    ImageView firstImage;
    ImageView secondImage;

    ImageView firstImagePlay;
    ImageView secondImagePlay;

    ImageView firstImageofthree;
    ImageView secondImageofthree;
    ImageView thirdImage;

    ImageView firstImageofthreePlay;
    ImageView secondImageofthreePlay;
    ImageView thirdImagePlay;

    LinearLayout twoImagesParentView;
    LinearLayout threeImagesParentView;
    ImageView singleImageViewPlay;
    RequestManager glideManager;
    View imagesParentLayout;
    TextView imageCount;
    View fileParentLayout;
    RecyclerView filesRecyclerView;
    Display display;
    // handle the attachement of multiple file and images while loading the feed
    private void handleListOfFiles() {
        // A null or empty file list takes the else branch at the end, which hides both the image
        // grid and the file list. Without it, a reused layout would keep showing the previous
        // item's attachments.
        if (commentObject.getListOfFiles() != null && commentObject.getListOfFiles().size() > 0) {
            List<ListOfFile> imagesList = new ArrayList<>();
            List<ListOfFile> filesList = new ArrayList<>();

            for (int i = 0; i < commentObject.getListOfFiles().size(); i++) {

                // Images and "native_video" entries go into the thumbnail grid, and everything
                // else goes into the file list. The comparison ignores case. Both lists keep the
                // original order, so grid positions match the order the server sent.
                if (commentObject.getListOfFiles().get(i).isImage() || (MyUtility.isValidString(commentObject.getListOfFiles().get(i).getContext()) && commentObject.getListOfFiles().get(i).getContext().equalsIgnoreCase("native_video"))) {
                    imagesList.add(commentObject.getListOfFiles().get(i));
                } else {
                    filesList.add(commentObject.getListOfFiles().get(i));
                }
            }

            // The same placeholder resource is drawn before loading starts and is also passed to
            // Glide through placeholder(), so a tile never shows up empty.
            int imagePlaceHolder = R.drawable.album_detail_place_empty;
            MyUtility.darkModeImagePlaceholderGrey(context, imagePlaceHolder);


            if (imagesList.size() > 0) {

                Point size = new Point();
                // The screen width in pixels is the base for the square tile sizes in the
                // two-image and three-image layouts below.
                display.getSize(size);
                int width = size.x;

                final DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                final int densityDpi = metrics.densityDpi;

                SharedPreferencesManager.getAccessToken();
                imagesParentLayout.setVisibility(View.VISIBLE);
                // Each branch shows only its own container and hides the other two, because the
                // same fragment views are reused for one, two, or three or more images.
                if (imagesList.size() == 1) {

                    GlideUrl valueOne;
                    // A video tile loads its thumbnail URL as given and shows the play overlay. An
                    // image tile builds its thumbnail URL from the file id and the version id
                    // extracted from the thumbnail.
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video")) {
                        singleImageViewPlay.setVisibility(View.VISIBLE);
                        valueOne = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                    } else {
                        singleImageViewPlay.setVisibility(View.GONE);
                        String url = MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail()));
                        valueOne = GlideHeaders.getUrlWithHeaders(url);
                    }
                    singleImageView.setVisibility(View.VISIBLE);
                    // The placeholder bitmap is decoded synchronously so the single view has
                    // content before the network load finishes.
                    singleImageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), imagePlaceHolder));
                    threeImagesParentView.setVisibility(View.GONE);
                    twoImagesParentView.setVisibility(View.GONE);
                    glideManager
                            .load(valueOne)
                            .centerCrop()
                            .placeholder(imagePlaceHolder)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    int imageWidth = resource.getMinimumWidth();
                                    int imageHeight = resource.getMinimumHeight();
                                    // size the single image after layout: small images keep their own size, large ones fill the parent
                                    singleImageView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The drawable's intrinsic width is compared with the
                                            // screen's densityDpi. A narrower image keeps its own
                                            // width and height, treated as dp. Example: with
                                            // densityDpi 480, a 300-wide image stays at 300dp.
                                            if (imageWidth < densityDpi) {
                                                singleImageView.getLayoutParams().width = MyUtility.convertDpToPixel(imageWidth, context);
                                                singleImageView.getLayoutParams().height = MyUtility.convertDpToPixel(imageHeight, context);
                                            } else {
                                                // A wider image replaces the layout params with
                                                // FrameLayout params that fill the parent, with 10dp
                                                // margins on the left, right and top and no bottom
                                                // margin. This assumes the view sits in a
                                                // FrameLayout.
                                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                params.leftMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                params.rightMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                params.topMargin = MyUtility.convertDpToPixel(10.0f, context);
                                                params.gravity = Gravity.CENTER;
                                                singleImageView.setLayoutParams(params);
                                            }
                                            singleImageView.requestLayout();
                                        }
                                    });

                                    // Here the drawable is handed to singleImageView through
                                    // MyUtility.drawableToBitmap instead of into(ImageView). The
                                    // size fix above is only posted, so it may apply after this
                                    // call.
                                    MyUtility.drawableToBitmap(resource, singleImageView);
                                }
                            });
                } else if (imagesList.size() == 2) {

                    // Two square tiles share the width after 25dp of spacing. Integer division
                    // drops the remainder. Example: 1080px wide at 3x density gives (1080 - 75) /
                    // 2 = 502px per tile.
                    int imagereSize = (width - (int) MyUtility.dp2px(context, 25)) / 2;

                    singleImageView.setVisibility(View.GONE);
                    twoImagesParentView.setVisibility(View.VISIBLE);
                    threeImagesParentView.setVisibility(View.GONE);

                    GlideUrl valueOne;
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video")) {
                        firstImagePlay.setVisibility(View.VISIBLE);
                        valueOne = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                    } else {
                        firstImagePlay.setVisibility(View.GONE);

                        String url = MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail()));
                        valueOne = GlideHeaders.getUrlWithHeaders(url);
                    }
                    GlideUrl valueTwo;
                    if (MyUtility.isValidString(imagesList.get(1).getContext()) && imagesList.get(1).getContext().equalsIgnoreCase("native_video")) {
                        secondImagePlay.setVisibility(View.VISIBLE);
                        valueTwo = GlideHeaders.getUrlWithHeaders(imagesList.get(1).getThumbnail());
                    } else {
                        secondImagePlay.setVisibility(View.GONE);

                        String url = MyUtility.thumbnailImageUrl(imagesList.get(1).getId(), MyUtility.extractImageVersionId(imagesList.get(1).getThumbnail()));
                        valueTwo = GlideHeaders.getUrlWithHeaders(url);
                    }
                    firstImage.setVisibility(View.VISIBLE);
                    firstImage.setBackground(context.getDrawable(imagePlaceHolder));
                    // Equal min and max on both axes pins the tile to exactly imagereSize.
                    // CENTER_CROP then fills the square without distortion.
                    firstImage.setMaxWidth(imagereSize);
                    firstImage.setMinimumWidth(imagereSize);
                    firstImage.setMaxHeight(imagereSize);
                    firstImage.setMinimumHeight(imagereSize);
                    firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    secondImage.setMaxWidth(imagereSize);
                    secondImage.setMinimumWidth(imagereSize);
                    secondImage.setMaxHeight(imagereSize);
                    secondImage.setMinimumHeight(imagereSize);
                    secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);


                    glideManager
                            .load(valueOne)
                            .centerCrop()
                            .placeholder(imagePlaceHolder)
                            .into(firstImage);

                    secondImage.setVisibility(View.VISIBLE);
                    secondImage.setBackground(context.getDrawable(imagePlaceHolder));

                    glideManager
                            .load(valueTwo)
                            .centerCrop()
                            .placeholder(imagePlaceHolder)
                            .into(secondImage);

                } else {

                    singleImageView.setVisibility(View.GONE);
                    threeImagesParentView.setVisibility(View.VISIBLE);
                    twoImagesParentView.setVisibility(View.GONE);


                    GlideUrl valueOne;
                    if (MyUtility.isValidString(imagesList.get(0).getContext()) && imagesList.get(0).getContext().equalsIgnoreCase("native_video")) {
                        firstImageofthreePlay.setVisibility(View.VISIBLE);
                        valueOne = GlideHeaders.getUrlWithHeaders(imagesList.get(0).getThumbnail());
                    } else {
                        firstImageofthreePlay.setVisibility(View.GONE);

                        String url = MyUtility.thumbnailImageUrl(imagesList.get(0).getId(), MyUtility.extractImageVersionId(imagesList.get(0).getThumbnail()));
                        valueOne = GlideHeaders.getUrlWithHeaders(url);
                    }
                    GlideUrl valueTwo;
                    if (MyUtility.isValidString(imagesList.get(1).getContext()) && imagesList.get(1).getContext().equalsIgnoreCase("native_video")) {
                        secondImageofthreePlay.setVisibility(View.VISIBLE);
                        valueTwo = GlideHeaders.getUrlWithHeaders(imagesList.get(1).getThumbnail());
                    } else {
                        secondImageofthreePlay.setVisibility(View.GONE);

                        String url = MyUtility.thumbnailImageUrl(imagesList.get(1).getId(), MyUtility.extractImageVersionId(imagesList.get(1).getThumbnail()));
                        valueTwo = GlideHeaders.getUrlWithHeaders(url);
                    }
                    GlideUrl valueThree;
                    if (MyUtility.isValidString(imagesList.get(2).getContext()) && imagesList.get(2).getContext().equalsIgnoreCase("native_video")) {
                        thirdImagePlay.setVisibility(View.VISIBLE);
                        valueThree = GlideHeaders.getUrlWithHeaders(imagesList.get(2).getThumbnail());
                    } else {
                        thirdImagePlay.setVisibility(View.GONE);

                        String url = MyUtility.thumbnailImageUrl(imagesList.get(2).getId(), MyUtility.extractImageVersionId(imagesList.get(2).getThumbnail()));
                        valueThree = GlideHeaders.getUrlWithHeaders(url);
                    }
                    // Three square tiles share the width after 30dp of spacing. Example: 1080px at
                    // 3x gives (1080 - 90) / 3 = 330px each.
                    int imagereSize = (width - (int) MyUtility.dp2px(context, 30)) / 3;

                    firstImageofthree.setVisibility(View.VISIBLE);
                    firstImageofthree.setBackground(context.getDrawable(imagePlaceHolder));
                    firstImageofthree.setMaxWidth(imagereSize);
                    firstImageofthree.setMinimumWidth((int) imagereSize);
                    firstImageofthree.setMaxHeight(imagereSize);
                    firstImageofthree.setMinimumHeight((int) imagereSize);
                    firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    secondImageofthree.setMaxWidth(imagereSize);
                    secondImageofthree.setMinimumWidth((int) imagereSize);
                    secondImageofthree.setMaxHeight(imagereSize);
                    secondImageofthree.setMinimumHeight((int) imagereSize);
                    secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    thirdImage.setMaxWidth(imagereSize);
                    thirdImage.setMinimumWidth((int) imagereSize);
                    thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    thirdImage.setMaxHeight(imagereSize);
                    thirdImage.setMinimumHeight((int) imagereSize);

                    // The "+N" counter gets the same minimum size as a tile so it can cover the
                    // third image.
                    imageCount.setMinimumHeight(imagereSize);
                    imageCount.setMinimumWidth(imagereSize);

                    glideManager
                            .load(valueOne)
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(imagePlaceHolder)
                            .into(firstImageofthree);

                    secondImageofthree.setVisibility(View.VISIBLE);
                    secondImageofthree.setBackground(context.getDrawable(imagePlaceHolder));

                    glideManager
                            .load(valueTwo)
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(imagePlaceHolder)
                            .into(secondImageofthree);


                    thirdImage.setVisibility(View.VISIBLE);
                    thirdImage.setBackground(context.getDrawable(imagePlaceHolder));
                    glideManager
                            .load(valueThree)
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(imagePlaceHolder)
                            .into(thirdImage);

                    // Only the first three images get tiles. With five images the counter reads
                    // "+2", and with exactly three it is hidden.
                    if (imagesList.size() > 3) {
                        imageCount.setVisibility(View.VISIBLE);
                        imageCount.setText("+" + (imagesList.size() - 3));
                    } else {
                        imageCount.setVisibility(View.GONE);
                    }

                }
                // Listeners are set on every tile, whichever layout is visible. The index is the
                // position in imagesList, so tiles in the same slot of different layouts share an
                // index.
                registerImageClick(singleImageView, 0, imagesList);
                registerImageClick(firstImage, 0, imagesList);
                registerImageClick(firstImageofthree, 0, imagesList);

                registerImageClick(secondImage, 1, imagesList);
                registerImageClick(secondImageofthree, 1, imagesList);

                registerImageClick(thirdImage, 2, imagesList);
            } else {
                // There are images only in the file list, so every image container is hidden.
                imagesParentLayout.setVisibility(View.GONE);
                singleImageView.setVisibility(View.GONE);
                threeImagesParentView.setVisibility(View.GONE);
                twoImagesParentView.setVisibility(View.GONE);
            }

            if (filesList.size() > 0) {
                fileParentLayout.setVisibility(View.VISIBLE);
                FilesAdapterFeed filesAdapter = new FilesAdapterFeed(filesList, filesRecyclerView, true);
                // Nested scrolling is turned off so the file list scrolls with the surrounding
                // screen and not on its own.
                filesRecyclerView.setHasFixedSize(true);
                final LinearLayoutManager llm = new LinearLayoutManager(simpplr.getInstance());
                filesRecyclerView.setNestedScrollingEnabled(false);
                filesRecyclerView.setLayoutManager(llm);
                filesRecyclerView.setItemAnimator(new DefaultItemAnimator());
                filesRecyclerView.setAdapter(filesAdapter);
            } else {
                fileParentLayout.setVisibility(View.GONE);
            }
        } else {
            fileParentLayout.setVisibility(View.GONE);

            imagesParentLayout.setVisibility(View.GONE);
            singleImageView.setVisibility(View.GONE);
            threeImagesParentView.setVisibility(View.GONE);
            twoImagesParentView.setVisibility(View.GONE);
        }


    }


    private View llDateLayout;
    private TextView tvDay;
    private TextView tvMonth;
    private TextView tvSharedPostType;
    private TextView tvSharedPostTitle;
    private TextView tvSharedPostCategoryandDate;
    private ImageView ivSharedPost;
    private View sharedPost;

    // shows the placeholder image, or the event date block, for the shared post's content type
    private void handleLoadSharedPostImage(String type, String url, String authorName) {
        llDateLayout.setVisibility(View.GONE);
        ivSharedPost.setVisibility(View.VISIBLE);
        switch (type) {
            case "page":
                loadSharedPostImage(R.drawable.page_placeholder_content, url);
                break;
            case "album":
                loadSharedPostImage(R.drawable.album_placeholder_content, url);
                break;
            case "blogpost":
            case "blog_post":
                // For blog posts this replaces the "site · date" text set in handleSharedPost with
                // an author line. That only works because this method runs after that setText.
                tvSharedPostCategoryandDate.setText(context.getString(R.string.common_share_by, authorName));
                loadSharedPostImage(R.drawable.blog_placeholder_content, url);
                break;
            // Events show the date block in place of an image.
            case "event":
                llDateLayout.setVisibility(View.VISIBLE);
                ivSharedPost.setVisibility(View.GONE);
                break;
        }
    }

    // handle the shared post attached to the comment
    private void handleSharedPost(com.oblalin.aurora.sfcore.Model.feed.ListOfItem viewHolder) {
        // viewHolder.getLink() and its type must be non-null. An absent author or site falls back
        // to an empty string instead.
        sharedPost.setVisibility(View.VISIBLE);
        AuthoredBy authoredBy = viewHolder.getLink().getAuthoredBy();
        String authorName = authoredBy != null ? viewHolder.getLink().getAuthoredBy().getName() : "";
        // Only "blogpost" gets the localized upper-case label. Every other type, including
        // "blog_post", is shown as received.
        if (viewHolder.getLink().getType().equalsIgnoreCase("blogpost")) {
            tvSharedPostType.setText(getResources().getString(R.string.content_list_type_blog_post).toUpperCase());
        } else {
            tvSharedPostType.setText(viewHolder.getLink().getType());
        }

        tvSharedPostTitle.setText(viewHolder.getLink().getTitle());

        String categoryName = viewHolder.getLink().getSite() != null ? viewHolder.getLink().getSite().getName() : "";
        String date = MyUtility.getCommentCreatedDate(viewHolder.getLink().getCreatedAt(), false, getActivity());

        tvSharedPostCategoryandDate.setText(getString(R.string.feed_shared_content, categoryName, date));

        // This must stay after the setText on tvSharedPostCategoryandDate, or the blog author line
        // would be overwritten.
        handleLoadSharedPostImage(viewHolder.getLink().getType().toLowerCase(), viewHolder.getLink().getImgTHUMB720BY480URL(), authorName);

        if (viewHolder.getLink().getType().equalsIgnoreCase("event")) {
            // The date block uses the stored brand colour and the event's start time.
            tvDay.setBackgroundColor(SharedPreferencesManager.getBrandColor());
            tvDay.setText(MyUtility.getEventCalendarMonth(viewHolder.getLink().getStartsAt(), true, getActivity()));
            tvMonth.setText(MyUtility.getEventCalendarDate(viewHolder.getLink().getStartsAt(), true, getActivity()));
        }

    }

    private void handleMentionedSiteClick(String id, String fullName) {
        // The mention id is passed as chatterGroupId while siteId stays empty, and comingFromLink
        // marks the site screen as opened from a link.
        getActivity().startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("siteId", "").putExtra("comingFromLink", true).putExtra("title", fullName).putExtra("chatterGroupId", id).putExtra("landTo", "0"));
    }

    private void handleMentionedUser(AuthoredBy mentionedObject) {
        // Matching the signed-in user's id, ignoring case, opens the user's own profile. Any other
        // id opens that person's profile. getUserId() must not be null.
        if (mentionedObject.getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", mentionedObject.getUserId()).putExtra("contentType", "OtherProfile"));
    }

    private void handleMentionedLinkClick(ListOfMention listOfMention, String url) {
        // The type labels are compared case-sensitively. Any type other than "People" or "Site" is
        // ignored, and a null type throws.
        switch (listOfMention.getType()) {
            case "People":
                String entityId = listOfMention.getId();
                // A person mention without an id falls back to handling the raw URL as an
                // unsupported link.
                if (entityId != null && entityId.equalsIgnoreCase(SharedPreferencesManager.getsfUserId()))
                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                else if (entityId != null) {
                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class).putExtra("peopleId", entityId).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                } else {
                    MyUtility.handleUnsupportedLinks(getActivity(), url, false);
                }
                break;
            case "Site":
                handleMentionedSiteClick(listOfMention.getId(), listOfMention.getName());
                break;
            default:
                break;
        }
    }

    /**
     * A clicked link is resolved in this order: mention, then topic, then mentioned user. Only
     * when none of them match is the URL passed to evaluateJavaScript. Reordering these checks
     * changes which screen a shared URL opens.
     */
    private void handleNavigationForClickedLinks(Object o, String url, int position) {
        ListOfMention clickedMentionedLink = getClickedMentionedLink(o, url);
        if (clickedMentionedLink == null) {
            ListOfTopic clickedTopicObject = getClickedTopicObject(o, url);
            if (clickedTopicObject != null) {
                // The current search item is cleared before the topic name starts a global search.
                SharedPreferencesManager.getInstance().setCurrentSearchItem("");
                MyUtility.callGlobleSearch_withoutQuotes(clickedTopicObject.getName(), getActivity());
            } else if (getClickedMentionedUserObject(url, position) != null) {
                // The lookup runs again here, so it has to give the same result both times.
                handleMentionedUser(getClickedMentionedUserObject(url, position));
            } else {
                evaluateJavaScript(url);
            }
        } else {
            handleMentionedLinkClick(clickedMentionedLink, url);
        }
    }

    private void handleProfileClick(int position) {
        // commentObject's author and its user id must be non-null. The comparison ignores case,
        // the same as the mention handling.
        if (commentObject.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", commentObject.getAuthoredBy().getUserId()).putExtra("contentType", "OtherProfile"));
    }


}
