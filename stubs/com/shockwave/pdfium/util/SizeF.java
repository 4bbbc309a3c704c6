// Stand-in for com.shockwave.pdfium.util.SizeF (pdfium-android): a page's scaled width and height.
package com.shockwave.pdfium.util;

public class SizeF {

    private final float width, height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
