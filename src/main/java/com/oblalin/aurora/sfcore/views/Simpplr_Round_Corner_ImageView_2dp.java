/*
 * Clips each draw of the image to the view's bounds with corners rounded by 2dp, converting that
 * radius to pixels from the screen density on every draw.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to corners rounded by 2dp.
 */
public class Simpplr_Round_Corner_ImageView_2dp extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public Simpplr_Round_Corner_ImageView_2dp(Context context) {
        super(context);
    }

    public Simpplr_Round_Corner_ImageView_2dp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Simpplr_Round_Corner_ImageView_2dp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At density 3 the radius is 6px; at density 1 it is 2px.
        float radius = 2 * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring after the image keeps the rounded clip from
        // affecting anything drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
