/*
 * A LinearLayout that caps its measured width and height at the bounded_width and bounded_height
 * XML attributes and leaves all other layout work to LinearLayout.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.oblalin.aurora.zeus.R;

public class BoundedLinearLayout extends LinearLayout {

    /**
     * Pixel caps. 0 means no cap on that axis, and it is the value when the attribute is absent or
     * when the code-only constructor is used.
     */
    private final int mBoundedWidth;
    private final int mBoundedHeight;

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoundedView);

        // Read values from the "bounded_width" and "bounded_height" attributes.
        mBoundedWidth = a.getDimensionPixelSize(R.styleable.BoundedView_bounded_width, 0);
        mBoundedHeight = a.getDimensionPixelSize(R.styleable.BoundedView_bounded_height, 0);

        a.recycle();
    }

    public BoundedLinearLayout(Context context) {
        super(context);
        mBoundedWidth = 0;
        mBoundedHeight = 0;
    }

    /**
     * Example: the parent offers width 900px AT_MOST and bounded_width is 600px, so the spec
     * becomes 600px AT_MOST. An UNSPECIFIED spec of size 0 fails the 600 < 0 check and gets no
     * cap. The mode is kept, so EXACTLY stays EXACTLY at the smaller size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mBoundedWidth > 0 && mBoundedWidth < width) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mBoundedHeight > 0 && mBoundedHeight < height) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedHeight, MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
