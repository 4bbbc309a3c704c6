/*
 * Loads an image URL into an ImageView through one shared Picasso instance that downloads with
 * MyUtility's image OkHttp client. Options are collected in PicassoUtilityBuilder and copied into
 * a PicassoUtility, either by build() or by builder() on an instance made with the no-arg
 * constructor; loadImage then starts the request. When the first load fails and the URL holds a
 * rendition query, a second load is tried on a derived path before the error image and error
 * callback are applied.
 */
package com.oblalin.aurora.zeus.network;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.matchpercentage.ScoreCalculator;

import java.util.regex.Pattern;

public class PicassoUtility {


    private int placeholderResId;
    private ImageView target;
    private String thumbnailPath;
    private Transformation transformation;
    private Bitmap.Config config;
    private int errorImageId;
    private PicassoLoadingCallBacks callBacks;
    /**
     * Defaults to true, so images are fit and center-cropped unless the builder turns it off.
     */
    private boolean fitCenterCropRequired = true;

    /**
     * Built during class initialization, so the application instance from simpplr.getInstance must
     * already exist when this class is first used.
     */
    private static Picasso picasso = getPicasso();

    public PicassoUtility() {
    }

    /**
     * Checks for null both before and after taking the class lock, so the lock is only taken while
     * the instance is missing.
     */
    public static Picasso getPicasso() {
        if (picasso == null) {
            synchronized (PicassoUtility.class) {
                if (picasso == null)
                    picasso = new Picasso.Builder(simpplr.getInstance())
                            .downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
            }
        }
        return picasso;
    }

    /**
     * Overwrites every option on this instance, the same copy the builder constructor makes.
     */
    public void builder(PicassoUtilityBuilder picassoUtilityBuilder) {
        this.placeholderResId = picassoUtilityBuilder.placeholderResId;
        this.target = picassoUtilityBuilder.target;
        this.thumbnailPath = picassoUtilityBuilder.thumbnailPath;
        this.transformation = picassoUtilityBuilder.transformation;
        this.config = picassoUtilityBuilder.config;
        this.errorImageId = picassoUtilityBuilder.errorImageId;
        this.callBacks = picassoUtilityBuilder.callBacks;
        this.fitCenterCropRequired = picassoUtilityBuilder.fitCenterCropRequired;
    }


    public PicassoUtility(PicassoUtilityBuilder picassoUtilityBuilder) {
        this.placeholderResId = picassoUtilityBuilder.placeholderResId;
        this.target = picassoUtilityBuilder.target;
        this.thumbnailPath = picassoUtilityBuilder.thumbnailPath;
        this.transformation = picassoUtilityBuilder.transformation;
        this.config = picassoUtilityBuilder.config;
        this.errorImageId = picassoUtilityBuilder.errorImageId;
        this.callBacks = picassoUtilityBuilder.callBacks;
        this.fitCenterCropRequired = picassoUtilityBuilder.fitCenterCropRequired;
    }

    public static class PicassoUtilityBuilder {

        private int placeholderResId = 0;
        private ImageView target;
        private String thumbnailPath;
        private Transformation transformation = null;
        private Bitmap.Config config = null;
        private int errorImageId = 0;
        private PicassoLoadingCallBacks callBacks = null;
        private boolean fitCenterCropRequired = true;

        /**
         * Only the url and target are required; every other option keeps its default unless a
         * setter is called.
         */
        public PicassoUtilityBuilder(String url, ImageView target) {
            this.thumbnailPath = url;
            this.target = target;
        }

        public PicassoUtilityBuilder setPlaceholderResId(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public PicassoUtilityBuilder setTransformation(Transformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public PicassoUtilityBuilder setBitmapConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public PicassoUtilityBuilder setErrorImageId(int errorImageId) {
            this.errorImageId = errorImageId;
            return this;
        }

        public PicassoUtilityBuilder setCallbacks(PicassoLoadingCallBacks callbacks) {
            this.callBacks = callbacks;
            return this;
        }

        public PicassoUtilityBuilder setFitCenterCropRequired(boolean isRequired) {
            this.fitCenterCropRequired = isRequired;
            return this;
        }


        public PicassoUtility build() {

            return new PicassoUtility(this);

        }
    }


    /**
     * Loads the given path, not the stored thumbnailPath, and applies each option only when it is
     * set, so a placeholder id of 0 or a null transformation or config is skipped.
     */
    public RequestCreator createRequestCreater(String thumbnailPath) {

        RequestCreator requestCreator = picasso.load(thumbnailPath);
        if (placeholderResId != 0) {
            requestCreator.placeholder(placeholderResId);
        }
        if (transformation != null) {
            requestCreator.transform(transformation);
        }
        if (config != null) {
            requestCreator.config(config);
        }
        if (fitCenterCropRequired) {
            requestCreator.fit().centerCrop();
        }
        return requestCreator;
    }

    /**
     * A null path throws at contains. For the path "a/rendition?type=t" and an index of 2, the
     * result is "a/content".
     */
    public String getFullImagePath(String path) {
        if (path.contains("rendition?type=")) {
            Pattern pattern = Pattern.compile("rendition");

            int index = ScoreCalculator.indexOf(pattern, path);
            if (index != -1) {
                String fullImagePath = path.subSequence(0, index) + "content";
                return fullImagePath;

            }
        }
        return null;

    }


    public void loadImage() {

        createRequestCreater(thumbnailPath).into(target, new Callback() {
            @Override
            public void onSuccess() {
                if(callBacks != null){
                    callBacks.success();
                }
            }

            @Override
            public void onError(Exception e) {


                // If no fallback path can be derived, the error image is set and callBacks.error
                // runs here.
                String imagePath = getFullImagePath(thumbnailPath);

                // The fallback reuses the same options and then calls fit().centerCrop() again, so
                // it is cropped even when fitCenterCropRequired is false.
                if (MyUtility.isValueAvailable(imagePath)) {
                    createRequestCreater(imagePath).fit().centerCrop().into(target, new Callback() {
                        @Override
                        public void onSuccess() {
                            if(callBacks != null){
                                callBacks.success();
                            }
                        }

                        @Override
                        public void onError(Exception e) {

                            // The error image is set as the view's background, not its image, and
                            // the callback gets the fallback's exception rather than the first
                            // one.
                            if (errorImageId != 0) {
                                target.setBackgroundResource(errorImageId);
                            }
                            if (callBacks != null) {
                                callBacks.error(e);
                            }

                        }
                    });

                } else {
                    if (errorImageId != 0) {
                        target.setBackgroundResource(errorImageId);
                    }
                    if (callBacks != null) {
                        callBacks.error(e);
                    }
                }
            }
        });
    }

    /**
     * For each loadImage call, success runs once if either attempt succeeds, and error runs once
     * if none does.
     */
    public interface PicassoLoadingCallBacks {
        void success();

        void error(Exception e);

    }
}
