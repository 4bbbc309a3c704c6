/*
 * A RelativeLayout that caps its measure specs at the pixel sizes from the bounded_width and
 * bounded_height attributes, the same BoundedView styleable the linear variant reads. Zero turns a
 * cap off.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.R;

public class BoundedRelativeLayout extends RelativeLayout {

    private final int mBoundedWidth;
    private final int mBoundedHeight;

    public BoundedRelativeLayout(Context context)
    {
        super(context);
        mBoundedWidth = 0;
        mBoundedHeight = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: with a 400px width cap, an EXACTLY 720 spec becomes EXACTLY 400, so even a
        // match_parent layout is narrowed; a spec of 320 passes unchanged.
        if (mBoundedWidth > 0 && mBoundedWidth < measuredWidth)
        {
            int measureMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedWidth, measureMode);
        }
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (mBoundedHeight > 0 && mBoundedHeight < measuredHeight)
        {
            int measureMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedHeight, measureMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public BoundedRelativeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Missing attributes read as 0, leaving that dimension unbounded; the TypedArray is
        // recycled once both values are read.
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.BoundedView);
        mBoundedWidth = a.getDimensionPixelSize(R.styleable.BoundedView_bounded_width, 0);
        mBoundedHeight = a.getDimensionPixelSize(R.styleable.BoundedView_bounded_height, 0);
        a.recycle();
    }
}
