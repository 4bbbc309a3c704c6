package com.oblalin.aurora.sfcore.views.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Entry points of the image cropper. {@link #activity()} builds the crop screen's intent; the
 * screen picks an image, crops it to the aspect ratio and, for a profile image, uploads it as the
 * user's photo. Its result comes back to the starting fragment as request code
 * {@link #CROP_IMAGE_ACTIVITY_REQUEST_CODE}.
 */
public final class CropImage {

    /**
     * Request code of the crop screen started by {@link ActivityBuilder#start}.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /**
     * Request code of the image chooser started by {@link #startPickImageActivity(Activity)}.
     */
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;

    /**
     * Result code the crop screen returns when picking, cropping or uploading failed.
     */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String CROP_IMAGE_EXTRA_ASPECT_RATIO_X = "CROP_IMAGE_EXTRA_ASPECT_RATIO_X";
    static final String CROP_IMAGE_EXTRA_ASPECT_RATIO_Y = "CROP_IMAGE_EXTRA_ASPECT_RATIO_Y";
    static final String CROP_IMAGE_EXTRA_CROP_SHAPE = "CROP_IMAGE_EXTRA_CROP_SHAPE";
    static final String CROP_IMAGE_EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";
    static final String CROP_IMAGE_EXTRA_MULTI_TOUCH = "CROP_IMAGE_EXTRA_MULTI_TOUCH";
    static final String CROP_IMAGE_EXTRA_IS_PROFILE_IMAGE = "CROP_IMAGE_EXTRA_IS_PROFILE_IMAGE";
    static final String CROP_IMAGE_EXTRA_FROM_CAMERA = "CROP_IMAGE_EXTRA_FROM_CAMERA";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /**
     * Opens the system picker for one image. The picked image comes back to the activity as
     * {@link #PICK_IMAGE_CHOOSER_REQUEST_CODE} with its uri as the result data.
     */
    public static void startPickImageActivity(Activity activity) {
        activity.startActivityForResult(getPickImageIntent(), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    static Intent getPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * Options of one crop screen start.
     */
    public static final class ActivityBuilder {

        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
        private boolean multiTouchEnabled;
        private int aspectRatioX = 1;
        private int aspectRatioY = 1;

        private ActivityBuilder() {
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            this.multiTouchEnabled = multiTouchEnabled;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        public Intent getIntent(Context context, boolean isProfileImage) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_CROP_SHAPE, cropShape.name());
            intent.putExtra(CROP_IMAGE_EXTRA_GUIDELINES, guidelines.name());
            intent.putExtra(CROP_IMAGE_EXTRA_MULTI_TOUCH, multiTouchEnabled);
            intent.putExtra(CROP_IMAGE_EXTRA_ASPECT_RATIO_X, aspectRatioX);
            intent.putExtra(CROP_IMAGE_EXTRA_ASPECT_RATIO_Y, aspectRatioY);
            intent.putExtra(CROP_IMAGE_EXTRA_IS_PROFILE_IMAGE, isProfileImage);
            return intent;
        }

        /**
         * Starts the crop screen for the signed-in user's photo from the fragment, whose
         * onActivityResult then receives {@link #CROP_IMAGE_ACTIVITY_REQUEST_CODE}. The picture is
         * taken with the camera (fromCamera) or picked from the gallery; the cropped image is
         * uploaded as the user's photo before the screen closes.
         */
        public void start(Context context, Fragment fragment, boolean fromCamera) {
            fragment.startActivityForResult(getIntent(context, true).putExtra(CROP_IMAGE_EXTRA_FROM_CAMERA, fromCamera), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
