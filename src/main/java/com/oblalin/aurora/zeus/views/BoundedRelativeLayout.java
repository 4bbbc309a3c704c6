/*
 * A RelativeLayout whose measure specs are shrunk to the bounded_width and bounded_height
 * attributes whenever the parent offers more. RelativeLayout then lays out the children within the
 * reduced size.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.oblalin.aurora.zeus.R;

public class BoundedRelativeLayout extends RelativeLayout {

    /**
     * Caps in pixels read from XML. 0 disables the cap for that axis, which is the case for the
     * code-only constructor.
     */
    private final int mBoundedWidth;
    private final int mBoundedHeight;

    public BoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray must be recycled after reading, which happens once both dimensions are
        // read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoundedView);

        // Read values from the "bounded_width" and "bounded_height" attributes.
        mBoundedWidth = a.getDimensionPixelSize(R.styleable.BoundedView_bounded_width, 0);
        mBoundedHeight = a.getDimensionPixelSize(R.styleable.BoundedView_bounded_height, 0);

        a.recycle();
    }

    public BoundedRelativeLayout(Context context) {
        super(context);
        mBoundedWidth = 0;
        mBoundedHeight = 0;
    }

    /**
     * The cap can only lower a spec, never raise it. With bounded_height 400px and a parent
     * offering 300px, 400 < 300 fails and 300 is kept. The original mode is reused, so EXACTLY
     * 1000px becomes EXACTLY 400px.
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
