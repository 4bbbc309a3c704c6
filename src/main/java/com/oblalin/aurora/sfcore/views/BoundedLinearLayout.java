/*
 * A LinearLayout whose measured width and height can be capped by the bounded_width and
 * bounded_height XML attributes. A cap of zero or less leaves that dimension as the parent offers
 * it.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.oblalin.aurora.sfcore.R;

public class BoundedLinearLayout extends LinearLayout {

    /**
     * Pixel caps; zero when the attribute is unset or when the view is built with the one-argument
     * constructor.
     */
    private final int mBoundedWidth;
    private final int mBoundedHeight;

    public BoundedLinearLayout(Context context)
    {
        super(context);
        mBoundedWidth = 0;
        mBoundedHeight = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Adjust width as necessary
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Clamps only when the cap is smaller than the offered size, and keeps the parent's mode.
        // A 300px cap against AT_MOST 500 becomes AT_MOST 300, while an offer of 200 is left
        // alone.
        if (mBoundedWidth > 0 && mBoundedWidth < measuredWidth)
        {
            int measureMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedWidth, measureMode);
        }

        // Adjust height as necessary
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (mBoundedHeight > 0 && mBoundedHeight < measuredHeight)
        {
            int measureMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedHeight, measureMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public BoundedLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // A default of 0 means no cap; a TypedArray must be recycled after its values are read.
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.BoundedView);
        mBoundedWidth = a.getDimensionPixelSize(R.styleable.BoundedView_bounded_width, 0);
        mBoundedHeight = a.getDimensionPixelSize(R.styleable.BoundedView_bounded_height, 0);
        a.recycle();
    }
}
