/*
 * Shows attachment thumbnails in a RecyclerView, with an overlay that reflects each
 * ImageAttachment's upload state. onBindViewHolder loads the URL with Glide and then picks among
 * uploaded, nearly done, in progress, waiting and failed display states. The holder constructor
 * sizes views for tablets in landscape, tints the spinner with the brand color, and wires the
 * delete and retry taps to the ImageCallBack given by the caller. isKeyboardVisible is read only
 * in the holder constructor, so setKeyboardVisible affects only holders created after it is
 * called.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.progress.CircularProgressBar;

import java.util.ArrayList;

public class RecyclerViewDataAdapter extends
    RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

    /**
     * Held by reference; a null list yields zero items.
     */
    private ArrayList<ImageAttachment> dataList;
    /**
     * Receives the remove and retry requests from the row buttons.
     */
    private ImageCallBack imageCallBack;
    boolean isKeyboardVisible = false;
    


    public RecyclerViewDataAdapter(ImageCallBack imageCallBack,
            ArrayList<ImageAttachment> dataList) {
        this.dataList = dataList;
        this.imageCallBack = imageCallBack;

    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }
    
    public void setKeyboardVisible(boolean isKeyboardVisible) {
        this.isKeyboardVisible = isKeyboardVisible;
    }

    /**
     * The state chain is checked in order: a failed upload hides the overlays, then uploaded, then
     * progress 100 on an image, then started with progress below 100, and otherwise a waiting
     * spinner. The failed check that follows runs last, so the retry state overrides the chain.
     */
    @Override
    public void onBindViewHolder(final ItemRowHolder itemRowHolder, int i) {

        final ImageAttachment imageAttachment = dataList.get(i);
        if (imageAttachment != null) {
            // Loads with the application instance as Glide's context, from the attachment URL
            // parsed as a Uri.
            Glide.with(simpplr.getInstance()).load(Uri.parse(imageAttachment.getUrl()))
                    .into(itemRowHolder.itemUrl);

            if (!imageAttachment.isUploadingFailed()) {
                // The cast truncates, so a progress of 99.9 becomes 99 and stays in the
                // in-progress branch.
                int progress = (int) imageAttachment.getProgress();

                if (imageAttachment.isUploaded()) {
                    itemRowHolder.progressIndicator.setVisibility(View.GONE);

                    // Uploaded videos keep the overlay, with a gradient background behind the
                    // video badge.
                    if (imageAttachment.isVideo()) {
                        itemRowHolder.progressLayout.setVisibility(View.VISIBLE);
                        itemRowHolder.progressLayout.setBackgroundResource(R.drawable.videoviewer_gradient);
                    } else {
                        itemRowHolder.progressLayout.setVisibility(View.GONE);
                    }

                    itemRowHolder.progress_bar.setVisibility(View.GONE);

                } else if (progress == 100 && !imageAttachment.isVideo()) {

                    // An image whose transfer reports 100 but is not yet marked uploaded shows 90
                    // rather than a full ring until isUploaded becomes true.
                    itemRowHolder.progressIndicator.setProgress(90);
                    itemRowHolder.progressIndicator.setVisibility(View.VISIBLE);
                    itemRowHolder.progressLayout
                            .setBackgroundColor(itemRowHolder.progressLayout.getContext()
                                    .getColor(R.color.semi_transparent));
                    itemRowHolder.progressLayout.setVisibility(View.VISIBLE);
                    itemRowHolder.progress_bar.setVisibility(View.GONE);

                } else if (imageAttachment.isUploadingStarted() && progress < 100) {
                    if (progress == 0 && !imageAttachment.isVideo()) {
                        // A started image at 0 shows 10 so that the ring is visibly drawn; videos
                        // show their real value.
                        itemRowHolder.progressIndicator.setProgress(10);
                    } else {
                        itemRowHolder.progressIndicator.setProgress(progress);
                    }

                    itemRowHolder.progressIndicator.setVisibility(View.VISIBLE);
                    itemRowHolder.progressLayout.setVisibility(View.VISIBLE);
                    itemRowHolder.progressLayout
                            .setBackgroundColor(itemRowHolder.progressLayout.getContext()
                                    .getColor(R.color.semi_transparent));

                    itemRowHolder.progress_bar.setVisibility(View.GONE);

                } else {

                    // Reached when the upload has not started, or when a video reports 100 but is
                    // not yet uploaded; the indeterminate spinner replaces the ring.
                    itemRowHolder.progressLayout.setVisibility(View.VISIBLE);
                    itemRowHolder.progressLayout
                            .setBackgroundColor(itemRowHolder.progressLayout.getContext()
                                    .getColor(R.color.semi_transparent));

                    itemRowHolder.progressIndicator.setVisibility(View.GONE);
                    itemRowHolder.progress_bar.setVisibility(View.VISIBLE);

                }
            } else {
                itemRowHolder.progressIndicator.setVisibility(View.GONE);
                itemRowHolder.progressLayout.setVisibility(View.GONE);
                itemRowHolder.progress_bar.setVisibility(View.GONE);

            }

            // Runs after the state chain so that a failure always shows the retry icon over the
            // semi-transparent overlay.
            if (imageAttachment.isUploadingFailed()) {
                itemRowHolder.imageViewRetry.setVisibility(View.VISIBLE);
                itemRowHolder.progressLayout.setVisibility(View.VISIBLE);
                itemRowHolder.progressLayout
                        .setBackgroundColor(itemRowHolder.progressLayout.getContext()
                                .getColor(R.color.semi_transparent));
            } else {
                itemRowHolder.imageViewRetry.setVisibility(View.GONE);
            }

            if (imageAttachment.isVideo()) {
                itemRowHolder.imageVideo.setVisibility(View.VISIBLE);
            } else {
                itemRowHolder.imageVideo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // turned into LayoutParams.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sf_feed_image_attachment_item, null);
        ItemRowHolder mh = new ItemRowHolder(v);
        return mh;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        ImageView itemUrl;
        FrameLayout parentLayout;
        ImageView imageViewRetry;
        RelativeLayout imageViewDelete;
        CircularProgressBar progressIndicator;
        View progressLayout;
        ProgressBar progress_bar;
        ImageView imageVideo;

        public ItemRowHolder(View view) {
            super(view);
            parentLayout = (FrameLayout) view.findViewById(R.id.parentLayout);
            progressIndicator = (CircularProgressBar) view.findViewById(R.id.progress);
            imageViewRetry = (ImageView) view.findViewById(R.id.imageViewRetry);
            progressLayout = view.findViewById(R.id.progressLayout);
            progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
            
            // Keeps the inflated params of parentLayout so that the non-keyboard and portrait
            // cases can restore them.
            ViewGroup.LayoutParams originalLayout = parentLayout.getLayoutParams();
            
            // Only tablets in landscape with the keyboard flag set get fixed sizes from dimension
            // resources. The margin of 4 is in pixels, and the progress ring, the spinner and the
            // retry icon are each centered in their parent.
            if(MyUtility.isTablet()) {            
                if(MyUtility.isLandscapeMode(view.getContext())) {
                    if(isKeyboardVisible) {                    
                        RelativeLayout.LayoutParams lpView = new RelativeLayout.LayoutParams((int) view.getContext().getResources().getDimension(R.dimen.attachment_preview_width_landscape),(int) view.getContext().getResources().getDimension(R.dimen.attachment_preview_height_landscape));
                        lpView.setMarginStart(4);
                        parentLayout.setLayoutParams(lpView);
                    
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) view.getContext().getResources().getDimension(R.dimen.preview_progress_width),(int) view.getContext().getResources().getDimension(R.dimen.preview_progress_width));
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        progressIndicator.setLayoutParams(layoutParams);
                        
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) view.getContext().getResources().getDimension(R.dimen.preview_progress_width),(int) view.getContext().getResources().getDimension(R.dimen.preview_progress_width));
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        progress_bar.setLayoutParams(lp);
                                       
                        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams((int) view.getContext().getResources().getDimension(R.dimen.preview_retry_width),(int) view.getContext().getResources().getDimension(R.dimen.preview_retry_height));
                        lparams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        imageViewRetry.setLayoutParams(lparams);
                        
                        // The overlay background gets a square FrameLayout size taken from
                        // preview_attachment_preview_width_bg.
                        FrameLayout.LayoutParams lporiginal = new FrameLayout.LayoutParams((int) view.getContext().getResources().getDimension(R.dimen.preview_attachment_preview_width_bg),(int) view.getContext().getResources().getDimension(R.dimen.preview_attachment_preview_width_bg));
                        progressLayout.setLayoutParams(lporiginal);
                    }
                    else {
                        parentLayout.setLayoutParams(originalLayout);
                    }
                }
                else {
                     parentLayout.setLayoutParams(originalLayout);
                }
            }
            
           
            itemUrl = (ImageView) view.findViewById(R.id.itemUrl);
            imageViewDelete = (RelativeLayout) view.findViewById(R.id.imageViewDelete);
            imageVideo = (ImageView) view.findViewById(R.id.imageVideo);
            setColorFilter();
            
            // Passes the row's current adapter position to removeImage.
            imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageCallBack.removeImage(getAdapterPosition());
                }
            });

            imageViewRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry is sent only while connected and while the holder is still bound to a
                    // position. It passes the unique id rather than the position.
                    int position = getAdapterPosition();
                    if (MyUtility.isConnected() && position != RecyclerView.NO_POSITION) {
                        imageCallBack.retryImage(
                                dataList.get(position).getUniqueId());
                    }
                }
            });

            // Tints the close_attachment drawable with stickwhite using SRC_ATOP, through
            // BlendModeColorFilter on API 29 and above, and through the PorterDuff overload below
            // that.
            Drawable mDrawable = itemUrl.getContext().getDrawable(R.drawable.close_attachment);

            if (Build.VERSION.SDK_INT >= 29) {

                BlendModeColorFilter mBlendColorFilter = new BlendModeColorFilter(
                        itemUrl.getContext().getColor(R.color.stickwhite),
                        BlendMode.SRC_ATOP);
                mDrawable.setColorFilter(mBlendColorFilter);

            } else {
                mDrawable.setColorFilter(itemUrl.getContext().getColor(R.color.stickwhite),
                        PorterDuff.Mode.SRC_ATOP);
            }

        }

        /**
         * Applies the brand color from SharedPreferencesManager to the spinner's progress,
         * background and indeterminate tints.
         */
        private void setColorFilter() {
            ColorStateList mColorStateList = ColorStateList.valueOf(
                    SharedPreferencesManager.getBrandColor());
            progress_bar.setProgressTintList(mColorStateList);
            progress_bar.setBackgroundTintList(mColorStateList);
            progress_bar.setIndeterminateTintList(mColorStateList);
        }
    }


    /**
     * Implemented by the owner of dataList: removeImage gets an adapter position, and retryImage
     * gets an attachment's unique id.
     */
    public interface ImageCallBack {

        void removeImage(int pos);

        void retryImage(String uniqueId);

    }
}
