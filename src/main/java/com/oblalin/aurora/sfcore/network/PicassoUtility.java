/*
 * Loads an image into an ImageView with Picasso and falls back to a derived full-size URL when the
 * thumbnail fails. PicassoUtilityBuilder collects the target, the thumbnail path and optional
 * settings. build() copies them into a PicassoUtility, and loadImage() then turns them into a
 * RequestCreator and starts the load. Every instance shares one static Picasso, created through
 * getPicasso with the application instance and an OkHttp3 downloader. Results reach the caller
 * only through the optional PicassoLoadingCallBacks, and on final failure the error image is set
 * as the target's background.
 */
package com.oblalin.aurora.sfcore.network;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.matchpercentage.ScoreCalculator;

import java.util.regex.Pattern;

public class PicassoUtility {
    /**
     * Runs during class initialisation, while the field is still null, so getPicasso builds the
     * instance then, and simpplr.getInstance() is used as soon as this class is first touched.
     */
    private static Picasso picasso = getPicasso();
    private int placeholderResId;
    private ImageView target;
    private String thumbnailPath;
    private Transformation transformation;
    private Bitmap.Config config;
    private int errorImageId;
    private PicassoLoadingCallBacks callBacks;
    /**
     * Defaults to true: loads are scaled to the view's bounds and centre-cropped unless this is
     * turned off.
     */
    private boolean fitCenterCropRequired = true;

    /**
     * Leaves every field at its default, with a null target and a null thumbnail path, until
     * builder(...) copies a PicassoUtilityBuilder in.
     */
    public PicassoUtility() {
    }

    /**
     * Singleton Picasso instance for Picasso operations
     * @return picasso Singleton Picasso instance
     */
    public static Picasso getPicasso() {

        if (picasso == null) {
            synchronized (PicassoUtility.class) {
                // The second check, taken inside the lock, lets only one of two threads that pass
                // the first check at once build the instance.
                if (picasso == null) {
                    Picasso.Builder builder = new Picasso.Builder(simpplr.getInstance());
                    // Image downloads go through the OkHttp client from MyUtility.imageClient(),
                    // so its settings apply to every Picasso request.
                    OkHttp3Downloader okHttpDownloader = new OkHttp3Downloader(MyUtility.imageClient());
                    builder.downloader(okHttpDownloader);
                    picasso = builder.build();
                }
            }
        }
        return picasso;
    }

    /**
     * Initialize global variables with PicassoUtilityBuilder instance
     * @param builder Object of PicassoUtilityBuilder class
     */
    public void builder(PicassoUtilityBuilder builder) {
        // Copies the same fields as the PicassoUtilityBuilder constructor does, so an existing
        // instance can be given a new configuration.
        this.placeholderResId = builder.placeholderResId;
        this.target = builder.target;
        this.thumbnailPath = builder.thumbnailPath;
        this.transformation = builder.transformation;
        this.config = builder.config;
        this.errorImageId = builder.errorImageId;
        this.callBacks = builder.callBacks;
        this.fitCenterCropRequired = builder.fitCenterCropRequired;
    }

    /**
     * Method to creater RequestCreator instance using PicassoUtility instance for specified uri or file path
     * @param filePathOrUrl String fill path or detaul URL
     * @return Picasso RequestCreator object
     */
    public RequestCreator createRequestCreater(String filePathOrUrl) {
        // Each optional step below is applied only when it is set: a resource id of 0 and a null
        // transformation or config both mean "not set".
        RequestCreator requestCreater = picasso.load(filePathOrUrl);
        if (placeholderResId != 0)
            requestCreater = requestCreater.placeholder(placeholderResId);
        if (transformation != null)
            requestCreater = requestCreater.transform(transformation);
        if (config != null)
            requestCreater = requestCreater.config(config);


        if (fitCenterCropRequired) {
            // Picasso's RequestCreator methods return the same builder, so the discarded return
            // value still changes requestCreater. fit() waits for the target's measured size, and
            // centerCrop() fills that size, cropping whatever overflows.
            requestCreater.fit().centerCrop();
        }

        return requestCreater;
    }


    /**
     * Method to generate full image path usinng thumbnail path
     * @param thumbnailPath String URL for image tumbnail
     * @return String full image url OR null
     */
    public String getFullImagePath(String thumbnailPath) {
        // Keeps the text before the index found for "rendition" and appends "content". For
        // example, if the index points at "rendition" in ".../file/rendition?type=THUMB", the
        // result is ".../file/content", dropping the query. A path without "rendition?type=", or
        // an index of -1, gives null.
        if (thumbnailPath.contains("rendition?type=")) {
            Pattern p = Pattern.compile("rendition");
            int index = ScoreCalculator.indexOf(p, thumbnailPath);
            if (index != -1) {
                return thumbnailPath.subSequence(0, index) + "content";
            }
        }
        return null;
    }


    /**
     * Loads the thumbnail into the target and, if that fails, falls back to downloading the full image.
     */
    public void loadImage() {
        RequestCreator thumbnailRequestCreator = createRequestCreater(thumbnailPath);

        // The load is asynchronous, and Picasso calls this callback back on the main thread.
        thumbnailRequestCreator.into(target, new Callback() {
            @Override
            public void onSuccess() {
                if (callBacks != null) {
                    callBacks.success();
                }
            }

            @Override
            public void onError(Exception e) {
                String fullImageUrl = getFullImagePath(thumbnailPath);
                // If no full-image URL can be derived, the failure is reported here: the error
                // image is set and callBacks.error is called.
                if (MyUtility.isValueAvailable(fullImageUrl)) {

                    // Applies the same placeholder, transformation, config and fit setting as the
                    // thumbnail request.
                    RequestCreator fullImageRequestCreator = createRequestCreater(fullImageUrl);

                    // In this step fit and centre-crop are applied even when fitCenterCropRequired
                    // is false, so the full image is always sized to the view.
                    fullImageRequestCreator.fit().centerCrop().into(target, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (callBacks != null) {
                                callBacks.success();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // An id of 0 means no error image; otherwise the image is set as the
                            // view's background rather than its image content.
                            if (errorImageId != 0) {
                                target.setBackgroundResource(errorImageId);
                            }

                            if (callBacks != null) {
                                // Passes the exception from the full-image attempt, not the one
                                // from the thumbnail.
                                callBacks.error(e);
                            }
                        }
                    });
                } else {
                    if (errorImageId != 0) {
                        target.setBackgroundResource(errorImageId);
                    }

                    if (callBacks != null) {
                        // Here the thumbnail's own exception is reported, since no second attempt
                        // was made.
                        callBacks.error(e);
                    }
                }
            }

        });
    }

    /**
     * Interface to get Picasso image load call backs
     */
    public interface PicassoLoadingCallBacks {
        /**
         * Called once, after either the thumbnail or the full-image fallback has loaded.
         */
        void success();

        void error(Exception e);
    }

    /**
     * Builder class for PicassoUtility
     */
    public static class PicassoUtilityBuilder {
        /**
         * Zero and null here mean the option is not set; createRequestCreater and loadImage skip
         * it in that case.
         */
        private int placeholderResId = 0;
        private ImageView target;
        private String thumbnailPath;
        private Transformation transformation = null;
        private Bitmap.Config config = null;
        private int errorImageId = 0;
        private PicassoLoadingCallBacks callBacks = null;
        private boolean fitCenterCropRequired = true;

        /**
         * The thumbnail path and target are the only required values, so they are passed to the
         * constructor instead of a setter.
         */
        public PicassoUtilityBuilder(String thumbnailPath, ImageView target) {
            this.thumbnailPath = thumbnailPath;
            this.target = target;
        }

        public PicassoUtility build() {
            return new PicassoUtility(this);
        }

        public PicassoUtilityBuilder setBitmapConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public PicassoUtilityBuilder setCallbacks(PicassoLoadingCallBacks callbacks) {
            this.callBacks = callbacks;
            return this;
        }

        /**
         * Only used after the image fails to load.
         */
        public PicassoUtilityBuilder setErrorImageId(int errorImageId) {
            this.errorImageId = errorImageId;
            return this;
        }

        /**
         * Passing false skips fit and centre-crop on the thumbnail request only; the full-image
         * fallback still applies both.
         */
        public PicassoUtilityBuilder setFitCenterCropRequired(boolean fitCenterCropRequired) {
            this.fitCenterCropRequired = fitCenterCropRequired;
            return this;
        }

        public PicassoUtilityBuilder setPlaceholderResId(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public PicassoUtilityBuilder setTransformation(Transformation transformation) {
            this.transformation = transformation;
            return this;
        }
    }

    /**
     * Used by PicassoUtilityBuilder.build(); copies every builder value, so changes to the builder
     * after build() do not reach this instance.
     */
    public PicassoUtility(PicassoUtilityBuilder builder) {
        this.placeholderResId = builder.placeholderResId;
        this.target = builder.target;
        this.thumbnailPath = builder.thumbnailPath;
        this.transformation = builder.transformation;
        this.config = builder.config;
        this.errorImageId = builder.errorImageId;
        this.callBacks = builder.callBacks;
        this.fitCenterCropRequired = builder.fitCenterCropRequired;

    }
}
