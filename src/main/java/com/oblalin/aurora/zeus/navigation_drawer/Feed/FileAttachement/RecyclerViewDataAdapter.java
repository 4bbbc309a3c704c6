/*
 * Shows a strip of image and video attachment previews, each with an overlay for its upload state,
 * and reports delete and retry taps to an ImageCallBack. onBindViewHolder loads the preview from
 * its URL with Glide, then picks one overlay state from the attachment's failed, uploaded and
 * started flags and its progress value. The keyboard flag and the brand colour are read only in
 * the holder constructor. So setKeyboardVisible and colour changes affect only holders created
 * afterwards; rows that already exist keep their size and tint.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement;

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
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.progress.CircularProgressBar;

import java.util.ArrayList;

public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

    /**
     * Read only when a holder is constructed, for tablet sizing; toggling it does not resize rows
     * that already exist.
     */
    boolean isKeyboardVisible = false;

    private ImageCallBack imageCallBack;
    /**
     * Held by reference; the retry handler reads items from it by adapter position, so it must
     * match what the adapter was last notified about.
     */
    private ArrayList<ImageAttachment> dataList;

    public RecyclerViewDataAdapter(ImageCallBack imageCallBack, ArrayList<ImageAttachment> dataList) {
        this.dataList = dataList;
        this.imageCallBack = imageCallBack;
    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    public void setKeyboardVisible(boolean keyboardVisible){
        this.isKeyboardVisible = keyboardVisible;
    }

    @Override
    public void onBindViewHolder(ItemRowHolder itemRowHolder, int i) {

        ImageAttachment ImageAttachment = dataList.get(i);

        if (ImageAttachment != null) {
            // Glide is given the application instance, not the row's context, so the load follows
            // the application's lifecycle rather than an activity's.
            Glide.with(simpplr.getInstance()).load(Uri.parse(ImageAttachment.getUrl())).into(itemRowHolder.itemUrl);

            // Overlay states, checked in order with the first match winning: failed, uploaded,
            // image at 100, upload started below 100, otherwise spinner. In the failed case this
            // block hides every overlay, and the retry block below shows the layout again.
            if(!ImageAttachment.isUploadingFailed()) {
                // The cast truncates progress, so 99.9 becomes 99 and takes the in-progress
                // branch, not the 100 branch.
                int percentage = (int) (ImageAttachment.getProgress());
                // Once uploaded, the dark overlay is dropped; a video keeps only a gradient behind
                // its play badge.
                if (ImageAttachment.isUploaded()) {
                    itemRowHolder.progressIndicator.setVisibility(View.GONE);
                    if (ImageAttachment.isVideo()) {
                        itemRowHolder.progressLayout.setVisibility(View.VISIBLE);
                        itemRowHolder.progressLayout.setBackgroundResource(R.drawable.videoviewer_gradient);
                    } else {
                        itemRowHolder.progressLayout.setVisibility(View.GONE);
                    }
                    itemRowHolder.progress_bar.setVisibility(View.GONE);
                } else if (percentage == 100 && !ImageAttachment.isVideo()) {
                    itemRowHolder.progressIndicator.setProgress(90);
                    itemRowHolder.progressIndicator.setVisibility(View.VISIBLE);
                    itemRowHolder.progressLayout.setBackgroundColor(itemRowHolder.progressLayout.getContext().getColor(R.color.semi_transparent));
                    itemRowHolder.progressLayout.setVisibility(View.VISIBLE);
                    itemRowHolder.progress_bar.setVisibility(View.GONE);
                } else if (ImageAttachment.isUploadingStarted() && percentage < 100) {
                    if (!ImageAttachment.isVideo() && percentage == 0) {
                        itemRowHolder.progressIndicator.setProgress(10);
                    } else {
                        itemRowHolder.progressIndicator.setProgress(percentage);
                    }

                    itemRowHolder.progressIndicator.setVisibility(View.VISIBLE);
                    itemRowHolder.progressLayout.setVisibility(View.VISIBLE);
                    itemRowHolder.progressLayout.setBackgroundColor(itemRowHolder.progressLayout.getContext().getColor(R.color.semi_transparent));
                    itemRowHolder.progress_bar.setVisibility(View.GONE);

                } else {
                    itemRowHolder.progressLayout.setVisibility(View.VISIBLE);
                    itemRowHolder.progressLayout.setBackgroundColor(itemRowHolder.progressLayout.getContext().getColor(R.color.semi_transparent));
                    itemRowHolder.progressIndicator.setVisibility(View.GONE);
                    itemRowHolder.progress_bar.setVisibility(View.VISIBLE);
                }
            }else{
                itemRowHolder.progressIndicator.setVisibility(View.GONE);
                itemRowHolder.progressLayout.setVisibility(View.GONE);
                itemRowHolder.progress_bar.setVisibility(View.GONE);
            }

            // Runs after the state block: for a failed item it shows the overlay the block above
            // hid, with only the retry icon on it.
            if (ImageAttachment.isUploadingFailed()) {
                itemRowHolder.imageViewRetry.setVisibility(View.VISIBLE);
                itemRowHolder.progressLayout.setVisibility(View.VISIBLE);
                itemRowHolder.progressLayout.setBackgroundColor(itemRowHolder.progressLayout.getContext().getColor(R.color.semi_transparent));
            } else {
                itemRowHolder.imageViewRetry.setVisibility(View.GONE);
            }

            // The video badge depends only on isVideo, whatever the upload state.
            if (ImageAttachment.isVideo()) {
                itemRowHolder.imageVideo.setVisibility(View.VISIBLE);
            } else {
                itemRowHolder.imageVideo.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feed_image_attachment_item, null);
        ItemRowHolder mh = new ItemRowHolder(v);
        return mh;
    }

    /**
     * Finds the row's views, resizes them on tablets in some cases, applies the brand tint and
     * wires delete and retry taps to the callback.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {
        ImageView itemUrl;
        ImageView imageVideo;
        RelativeLayout imageViewDelete;
        CircularProgressBar progressIndicator;
        ImageView imageViewRetry;
        FrameLayout parentLayout;
        View progressLayout;
        ProgressBar progress_bar;

        public ItemRowHolder(View view) {
            super(view);
            parentLayout = view.findViewById(R.id.parentLayout);
            progressIndicator =  view.findViewById(R.id.progress);
            imageViewRetry = view.findViewById(R.id.imageViewRetry);
            progressLayout =  view.findViewById(R.id.progressLayout);
            progress_bar = view.findViewById(R.id.progress_bar);
            // The inflated params are kept so the tablet branch that does not resize can set them
            // back.
            ViewGroup.LayoutParams viewGroupLayout = parentLayout.getLayoutParams();

            // On phones, nothing is resized, and the sizes from the layout file are used.
            if (MyUtility.isTablet()){
                // Smaller previews on tablets in landscape while the keyboard is shown
                if (MyUtility.isLandscapeMode(view.getContext()) && isKeyboardVisible) {
                    // Each overlay piece gets a fixed size from dimension resources and is centred
                    // with CENTER_IN_PARENT, where -1 is RelativeLayout.TRUE.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)view.getContext().getResources().getDimension(R.dimen.attachment_preview_width_landscape), (int)view.getContext().getResources().getDimension(R.dimen.attachment_preview_height_landscape));
                    // setMarginStart takes pixels, so this is 4 px, not 4 dp.
                    params.setMarginStart(4);
                    parentLayout.setLayoutParams(params);
                    RelativeLayout.LayoutParams progress = new RelativeLayout.LayoutParams((int)view.getContext().getResources().getDimension(R.dimen.preview_progress_width), (int)view.getContext().getResources().getDimension(R.dimen.preview_progress_width));
                    progress.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    progressIndicator.setLayoutParams(progress);
                    RelativeLayout.LayoutParams progressbar = new RelativeLayout.LayoutParams((int)view.getContext().getResources().getDimension(R.dimen.preview_progress_width), (int)view.getContext().getResources().getDimension(R.dimen.preview_progress_width));
                    progressbar.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    progress_bar.setLayoutParams(progressbar);
                    RelativeLayout.LayoutParams retry = new RelativeLayout.LayoutParams((int)view.getContext().getResources().getDimension(R.dimen.preview_retry_width), (int)view.getContext().getResources().getDimension(R.dimen.preview_retry_height));
                    retry.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    imageViewRetry.setLayoutParams(retry);
                    FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams((int)view.getContext().getResources().getDimension(R.dimen.preview_attachment_preview_width_bg),(int)view.getContext().getResources().getDimension(R.dimen.preview_attachment_preview_width_bg));
                    progressLayout.setLayoutParams(layout);
                }else{
                    parentLayout.setLayoutParams(viewGroupLayout);
                }
            }

            itemUrl = (ImageView) view.findViewById(R.id.itemUrl);
            imageViewDelete = (RelativeLayout) view.findViewById(R.id.imageViewDelete);
            imageVideo = (ImageView) view.findViewById(R.id.imageVideo);

            // Must run after progress_bar is found above.
            setColorFilter();

            imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete reports the row's adapter position, while retry below reports the
                    // attachment's unique id.
                    imageCallBack.removeImage(getAdapterPosition());
                }

            });

            imageViewRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Retry is sent only when online and while the row still has a position, which
                    // keeps the dataList lookup in range.
                    if (MyUtility.isConnected() && position != RecyclerView.NO_POSITION) {
                        imageCallBack.retryImage(dataList.get(position).getUniqueId());
                    }
                }
            });

            Drawable background = itemUrl.getContext().getDrawable(R.drawable.close_attachment);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                background.setColorFilter(new BlendModeColorFilter(itemUrl.getContext().getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
            }else{
                background.setColorFilter(itemUrl.getContext().getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            }

        }

        private void setColorFilter(){
            // The brand colour is read once per holder; progress, background and indeterminate
            // tints all get the same colour.
            ColorStateList defaultBrandColor = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
            progress_bar.setProgressTintList(defaultBrandColor);
            progress_bar.setBackgroundTintList(defaultBrandColor);
            progress_bar.setIndeterminateTintList(defaultBrandColor);
        }
    }

    /**
     * Receives taps from the rows. removeImage gets an adapter position and retryImage gets an
     * attachment's unique id.
     */
    public interface ImageCallBack {
        void removeImage(int adapterPosition);

        void retryImage(String uniqueId);
    }
}
