package com.oblalin.aurora.sfcore.views.cropper;

/**
 * Holds the crop options that callers pass to {@link CropImage.ActivityBuilder}. No layout
 * inflates a crop view; the crop screen ({@link CropImageActivity}) crops without one.
 */
public class CropImageView {

    /**
     * Shape of the crop window.
     */
    public enum CropShape {
        RECTANGLE
    }

    /**
     * When the guidelines over the crop window are shown.
     */
    public enum Guidelines {
        ON
    }
}
