package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.ListOfFile;
import com.oblalin.aurora.zeus.model.feed.ListOfMention;
import com.oblalin.aurora.zeus.model.feed.ListOfTopic;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.FilesAdapterFeed;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.GlideHeaders;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment renders one feed item held in commentObject and handles clicks on its links,
 * mentions, topics and attachments.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    /**
     * Used to read the screen width and densityDpi that size the image tiles.
     */
    Display display;
    TextView imageCount;
    ImageView singleImageView, singleImageViewPlay, firstImage, firstImagePlay, secondImage, secondImagePlay, thirdImage, thirdImagePlay, firstImageofthree, firstImageofthreePlay, secondImageofthree, secondImageofthreePlay;
    com.bumptech.glide.RequestManager glideManager;
    View imagesParentLayout, fileParentLayout;
    LinearLayout twoImagesParentView;
    LinearLayout threeImagesParentView;
    private ImageView ivSharedPost;
    private TextView tvSharedPostCategoryandDate;
    private View llDateLayout;
    RecyclerView filesRecyclerView;
   
    Context context;
    String siteId;
    /**
     * Must be set before handleListOfFiles or handleProfileClick run, since both dereference it
     * without a null check.
     */
    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;
    
    private void handleListOfFiles() {

        // A null or empty list hides both the image grid and the file list in the final else.
        if (commentObject.getListOfFiles() != null && commentObject.getListOfFiles().size() > 0) {
            // Intranet images and native videos go to the image grid, everything else to the file list
            List<ListOfFile> images = new ArrayList<>();
            List<ListOfFile> otherFile = new ArrayList<>();
            for (int i = 0; i < commentObject.getListOfFiles().size(); i++) {
                // Only an image with no provider, or with the provider exactly "intranet", goes to
                // the grid. The provider match is case-sensitive, while the native_video context
                // match is not. An image from any other provider is listed as a file.
                if ((commentObject.getListOfFiles().get(i).isImage() && (!MyUtility.isValidString(commentObject.getListOfFiles().get(i).getProvider()) || commentObject.getListOfFiles().get(i).getProvider().equals("intranet")))
                        || (MyUtility.isValidString(commentObject.getListOfFiles().get(i).getContext()) && commentObject.getListOfFiles().get(i).getContext().equalsIgnoreCase("native_video"))) {
                    images.add(commentObject.getListOfFiles().get(i));
                } else {
                    otherFile.add(commentObject.getListOfFiles().get(i));
                }
            }
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_detail_place_empty);
            if (images.size() > 0) {
                    Point size = new Point();
                    display.getSize(size);
                    int screenWidth = size.x;
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    display.getMetrics(displayMetrics);
                    int densityDpi = displayMetrics.densityDpi;
                    SharedPreferencesManager.getAccessToken();
                    imagesParentLayout.setVisibility(View.VISIBLE);
                    // The branches cover 1, 2 and 3 or more images. The last branch is reached
                    // only with at least three, so indexes 0 to 2 always exist there.
                    if (images.size() == 1) {
                        com.bumptech.glide.load.model.GlideUrl glideUrl;
                        // Both paths load the thumbnail. Only the play marker depends on whether
                        // the item is a native video.
                        if (MyUtility.isValidString(images.get(0).getContext()) && images.get(0).getContext().equalsIgnoreCase("native_video")) {
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                            singleImageViewPlay.setVisibility(View.VISIBLE);
                        } else {
                            singleImageViewPlay.setVisibility(View.GONE);
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        }
                        singleImageView.setVisibility(View.VISIBLE);
                        // The placeholder is set synchronously, so the view shows it until the
                        // load below completes.
                        singleImageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.album_detail_place_empty));
                        threeImagesParentView.setVisibility(View.GONE);
                        twoImagesParentView.setVisibility(View.GONE);
                        glideManager.load(glideUrl)
                                .centerCrop()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        // For a Drawable this is the intrinsic size, or 0 when
                                        // there is none. A 0 width takes the small-image branch.
                                        int imageWidth = resource.getMinimumWidth();
                                        int imageHeight = resource.getMinimumHeight();
                                        // The new size is applied in a posted runnable, so it
                                        // lands on the view's queue after the current callback.
                                        // The captured width, height and densityDpi are
                                        // effectively final locals.
                                        singleImageView.post(new Runnable() {

                                            @Override
                                            public void run() {
                                                // The intrinsic pixel width is compared against
                                                // densityDpi. Narrower images are shown at their own
                                                // size, with each pixel treated as one dp. Wider
                                                // ones fill the parent with a 10 dp margin. For
                                                // example, with densityDpi 420, a 300 px wide image
                                                // becomes a 300 dp wide view, while a 500 px one
                                                // fills the parent.
                                                if (imageWidth < densityDpi) {
                                                    singleImageView.getLayoutParams().width = MyUtility.convertDpToPixel(imageWidth, context);
                                                    singleImageView.getLayoutParams().height = MyUtility.convertDpToPixel(imageHeight, context);
                                                } else {
                                                    // Replacing the params this way relies on the parent
                                                    // of singleImageView being a FrameLayout, since
                                                    // Gravity.CENTER and the margins are read from
                                                    // FrameLayout params.
                                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                                    params.leftMargin = MyUtility.convertDpToPixel(10f, context);
                                                    params.rightMargin = MyUtility.convertDpToPixel(10f, context);
                                                    params.topMargin = MyUtility.convertDpToPixel(10f, context);
                                                    params.gravity = Gravity.CENTER;
                                                    singleImageView.setLayoutParams(params);
                                                }
                                                singleImageView.requestLayout();
                                            }
                                        });
                                        // The bitmap is applied at once, while the size change
                                        // above waits for the posted runnable.
                                        MyUtility.drawableToBitmap(resource, singleImageView);
                                    }
                                });

                    } else if (images.size() == 2) {
                        // Each tile in the two-image row is a square of half the screen width,
                        // after 25 dp of spacing is taken off. On a 1080 px screen where 25 dp is
                        // 68 px, each tile is (1080 - 68) / 2 = 506 px.
                        int viewWidth = (screenWidth - (int) MyUtility.dp2px(context, 25)) / 2;
                        singleImageView.setVisibility(View.GONE);
                        twoImagesParentView.setVisibility(View.VISIBLE);
                        threeImagesParentView.setVisibility(View.GONE);
                        com.bumptech.glide.load.model.GlideUrl glideUrl;
                        if (MyUtility.isValidString(images.get(0).getContext()) && images.get(0).getContext().equalsIgnoreCase("native_video")) {
                            firstImagePlay.setVisibility(View.VISIBLE);
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        } else {
                            firstImagePlay.setVisibility(View.GONE);
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        }
                        com.bumptech.glide.load.model.GlideUrl glideUrl1;

                        if (MyUtility.isValidString(images.get(1).getContext()) && images.get(1).getContext().equalsIgnoreCase("native_video")) {
                            secondImagePlay.setVisibility(View.VISIBLE);
                            glideUrl1 = GlideHeaders.getUrlWithHeaders(images.get(1).getThumbnail());
                        } else {
                            secondImagePlay.setVisibility(View.GONE);
                            glideUrl1 = GlideHeaders.getUrlWithHeaders(images.get(1).getThumbnail());
                        }
                        firstImage.setVisibility(View.VISIBLE);
                        firstImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                        firstImage.setMaxWidth(viewWidth);
                        firstImage.setMinimumWidth(viewWidth);
                        firstImage.setMaxHeight(viewWidth);
                        firstImage.setMinimumHeight(viewWidth);
                        firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImage.setMaxWidth(viewWidth);
                        secondImage.setMinimumWidth(viewWidth);
                        secondImage.setMaxHeight(viewWidth);
                        secondImage.setMinimumHeight(viewWidth);
                        secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        glideManager.load(glideUrl)
                                .centerCrop()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(firstImage);
                        secondImage.setVisibility(View.VISIBLE);
                        secondImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                        glideManager.load(glideUrl1)
                                .centerCrop()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(secondImage);
                    } else {
                        singleImageView.setVisibility(View.GONE);
                        threeImagesParentView.setVisibility(View.VISIBLE);
                        twoImagesParentView.setVisibility(View.GONE);
                        com.bumptech.glide.load.model.GlideUrl glideUrl, glideUrl1, glideUrl2;
                        if (MyUtility.isValidString(images.get(0).getContext()) && images.get(0).getContext().equalsIgnoreCase("native_video")) {
                            firstImageofthreePlay.setVisibility(View.VISIBLE);
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        } else {
                            firstImageofthreePlay.setVisibility(View.GONE);
                            glideUrl = GlideHeaders.getUrlWithHeaders(images.get(0).getThumbnail());
                        }
                        if (MyUtility.isValidString(images.get(1).getContext()) && images.get(1).getContext().equalsIgnoreCase("native_video")) {
                            secondImageofthreePlay.setVisibility(View.VISIBLE);
                            glideUrl1 = GlideHeaders.getUrlWithHeaders(images.get(1).getThumbnail());
                        } else {
                            secondImageofthreePlay.setVisibility(View.GONE);
                            glideUrl1 = GlideHeaders.getUrlWithHeaders(images.get(1).getThumbnail());
                        }
                        if (MyUtility.isValidString(images.get(2).getContext()) && images.get(2).getContext().equalsIgnoreCase("native_video")) {
                            thirdImagePlay.setVisibility(View.VISIBLE);
                            glideUrl2 = GlideHeaders.getUrlWithHeaders(images.get(2).getThumbnail());
                        } else {
                            thirdImagePlay.setVisibility(View.GONE);
                            glideUrl2 = GlideHeaders.getUrlWithHeaders(images.get(2).getThumbnail());
                        }
                        // Each tile in the three-image row is a square of a third of the screen
                        // width, after 30 dp is taken off. On a 1080 px screen where 30 dp is 82
                        // px, each tile is (1080 - 82) / 3 = 332 px.
                        int viewWidth = (screenWidth - (int) MyUtility.dp2px(context, 30)) / 3;
                        firstImageofthree.setVisibility(View.VISIBLE);
                        firstImageofthree.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                        firstImageofthree.setMaxWidth(viewWidth);
                        firstImageofthree.setMinimumWidth(viewWidth);
                        firstImageofthree.setMaxHeight(viewWidth);
                        firstImageofthree.setMinimumHeight(viewWidth);
                        firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageofthree.setMaxWidth(viewWidth);
                        secondImageofthree.setMinimumWidth(viewWidth);
                        secondImageofthree.setMaxHeight(viewWidth);
                        secondImageofthree.setMinimumHeight(viewWidth);
                        secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        thirdImage.setMaxWidth(viewWidth);
                        thirdImage.setMinimumWidth(viewWidth);
                        thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        thirdImage.setMaxHeight(viewWidth);
                        thirdImage.setMinimumHeight(viewWidth);
                        // The counter gets the same minimum size as the tiles so it matches the
                        // third tile.
                        imageCount.setMinimumHeight(viewWidth);
                        imageCount.setMinimumWidth(viewWidth);
                        glideManager.load(glideUrl)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(firstImageofthree);
                        secondImageofthree.setVisibility(View.VISIBLE);
                        secondImageofthree.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                        glideManager.load(glideUrl1)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(secondImageofthree);
                        thirdImage.setVisibility(View.VISIBLE);
                        thirdImage.setBackground(context.getDrawable(R.drawable.album_detail_place_empty));
                        glideManager.load(glideUrl2)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(R.drawable.album_detail_place_empty)
                                .into(thirdImage);
                        // Only three tiles are drawn, so the count covers the rest. With 5 images
                        // this shows "+2".
                        if (images.size() > 3) {
                            imageCount.setVisibility(View.VISIBLE);
                            imageCount.setText("+" + (images.size() - 3));
                        } else {
                            imageCount.setVisibility(View.GONE);
                        }
                    }
                    // Listeners are set on all six views whatever layout is showing. Each index is
                    // the position in images of the picture that view holds, so these must stay in
                    // step with the loads above.
                    registerImageClick(singleImageView, 0, images);
                    registerImageClick(firstImage, 0, images);
                    registerImageClick(firstImageofthree, 0, images);
                    registerImageClick(secondImage, 1, images);
                    registerImageClick(secondImageofthree, 1, images);
                    registerImageClick(thirdImage, 2, images);
                } else {
                    imagesParentLayout.setVisibility(View.GONE);
                    singleImageView.setVisibility(View.GONE);
                    threeImagesParentView.setVisibility(View.GONE);
                    twoImagesParentView.setVisibility(View.GONE);
            }
            if (otherFile.size() > 0) {
                fileParentLayout.setVisibility(View.VISIBLE);
                // Only files not placed in the grid are listed here, keeping their original order.
                FilesAdapterFeed filesAdapter = new FilesAdapterFeed(otherFile, filesRecyclerView, true, siteId);
                // Changes to the items do not resize the RecyclerView itself.
                filesRecyclerView.setHasFixedSize(true);
                // The layout manager is built from the application instance, not the fragment's
                // context.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
                // With nested scrolling off, the list does not take scroll gestures from an
                // enclosing scrolling parent.
                filesRecyclerView.setNestedScrollingEnabled(false);
                filesRecyclerView.setLayoutManager(mLayoutManager);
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

    /**
     * A null type throws NullPointerException from the String switch. An unknown type leaves the
     * image view visible and the date row hidden without loading anything. createdBy is only used
     * for blog posts.
     */
    private void handleLoadSharedPostImage(String type, String sharedPostImage, String createdBy) {
        llDateLayout.setVisibility(View.GONE);
        ivSharedPost.setVisibility(View.VISIBLE);
        switch (type) {
            case "blog_post":
            case "blogpost":
                tvSharedPostCategoryandDate.setText(context.getString(R.string.common_share_by, createdBy));
                loadSharedPostImage(R.drawable.blog_placeholder_content, sharedPostImage);
                break;
            case "page":
                loadSharedPostImage(R.drawable.page_placeholder_content, sharedPostImage);
                break;
            case "album":
                loadSharedPostImage(R.drawable.album_placeholder_content, sharedPostImage);
                break;
            // Events show the date row in place of an image.
            case "event":
                llDateLayout.setVisibility(View.VISIBLE);
                ivSharedPost.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null type throws NullPointerException from the switch. Types other than People and Site
     * are ignored.
     */
    private void handleMentionedLinkClick(ListOfMention listOfMentions, String url) {
        switch (listOfMentions.getType()) {
            case "People":
                String id = listOfMentions.getId();
                // The id is matched case-insensitively against the signed-in user, which opens
                // their own profile instead of another person's.
                if (id != null && id.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "SelfProfile"));
                } else if (id != null) {
                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class)
                            .putExtra("peopleId", id)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "OtherProfile"));
                } else {
                    MyUtility.handleUnsupportedLinks(getActivity(), url, false);
                }
                break;
            case "Site":
                handleMentionedSiteClick(listOfMentions.getId(), listOfMentions.getName());
        }

    }

    /**
     * The site id is sent both as siteId and as chatterGroupId. landTo "0" selects the landing
     * tab.
     */
    private void handleMentionedSiteClick(String siteId, String siteName) {
        getActivity().startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class)
                .putExtra("contentType", "SiteRequest")
                .putExtra("siteId", siteId)
                .putExtra("comingFromLink", true)
                .putExtra("title", siteName)
                .putExtra("chatterGroupId", siteId)
                .putExtra("landTo", "0"));
    }

    /**
     * getUserId must not be null, because equalsIgnoreCase is called on it.
     */
    private void handleMentionedUser(AuthoredBy clickedMentionedUserObject) {

        if (clickedMentionedUserObject.getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("peopleId", clickedMentionedUserObject.getUserId()).putExtra("contentType", "OtherProfile"));
        }
    }

    /**
     * The first match wins, in this order: mention, topic, mentioned user, then script evaluation
     * of the url. Reordering changes where a link that matches more than one kind leads.
     */
    private void handleNavigationForClickedLinks(Object listOfTopics, String url, int position) {
        ListOfMention listOfMentions = getClickedMentionedLink(listOfTopics, url);
        if (listOfMentions == null) {
            ListOfTopic listOfTopic = getClickedTopicObject(listOfTopics, url);
            if (listOfTopic != null) {
                // The stored search item is cleared before the topic name is used for a global
                // search.
                SharedPreferencesManager.getInstance().setCurrentSearchItem("");
                MyUtility.callGlobleSearch(listOfTopic.getName(), getActivity());
            } else if (getClickedMentionedUserObject(url, position) != null) {
                handleMentionedUser(getClickedMentionedUserObject(url, position));
            } else {
                evaluateJavaScript(url);
            }
        } else {
            handleMentionedLinkClick(listOfMentions, url);
        }
    }

    /**
     * The author and its user id must not be null. position is not read here.
     */
    private void handleProfileClick(int position) {
        if (commentObject.getAuthoredBy().getUserId().equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else {
            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", commentObject.getAuthoredBy().getUserId()).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
        }
    }
    
    
}
