/*
 * Shows a drawable through an image matrix that starts as a centred fit and then takes pinch
 * scaling and one-finger drags. The zoom level lives in scale, kept between 1 and MAX_SCALE, and
 * each matrix change in a gesture passes through keepInside before it is applied. Setting a
 * drawable, resizing or resetZoom rebuilds the fit at scale 1. While zoomed it asks the parent not
 * to intercept touches, so an enclosing scroller or pager does not take the drag.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A full-screen image that the user zooms with two fingers (1x to 4x) and drags while zoomed.
 * resetZoom fits the picture again; disableTouch turns the gestures off (e.g. for a video cover).
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted picture, not the matrix's absolute scale; 1 means fitted.
     */
    private float scale = 1f;
    private boolean touchEnabled = true;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The requested total is clamped and the step recomputed from it: at scale 3.5 a
                // factor of 1.5 asks for 5.25, is capped at 4, and the applied factor becomes
                // 4/3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                // Scaling about the fingers' focus point keeps the spot between them in place.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Fits the picture into the view again, at scale 1. */
    public void resetZoom() {
        scale = 1f;
        fitImage();
    }

    /** Stops zoom and drag gestures; the picture stays as it is. */
    public void disableTouch() {
        touchEnabled = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = 1f;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scale = 1f;
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first, so it can start or track a pinch on any pointer
        // change.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Pan only when zoomed and with a single finger, so a pinch does not also drag.
                if (scale > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInside();
                    setImageMatrix(matrix);
                }
                // last is updated even when no pan happens, so the next move measures from here
                // instead of jumping.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking continues from another one: if pointer 0 leaves,
                // pointer 1 takes over, otherwise pointer 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            default:
                break;
        }
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return true;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Nothing can be fitted until the view is laid out and the drawable reports a positive
        // size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        setScaleType(ScaleType.MATRIX);
        // Fit by the tighter axis: a 2000x1000 picture in a 1000x1000 view gives 0.5, so it shows
        // at 1000x500 and moves 250px down to centre.
        float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(fit, fit);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2f, (getHeight() - drawable.getIntrinsicHeight() * fit) / 2f);
        setImageMatrix(matrix);
    }

    /** Keeps a zoomed picture covering the view, and centres it where it is smaller. */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float width = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float height = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float x = values[Matrix.MTRANS_X];
        float y = values[Matrix.MTRANS_Y];
        // On each axis a smaller image is centred and a larger one has its offset clamped to
        // between view minus image and 0, so no gap shows at an edge: a 2000px-wide image in a
        // 1000px view at x=100 moves by -100.
        float dx = width <= getWidth() ? (getWidth() - width) / 2f - x : Math.min(0, Math.max(getWidth() - width, x)) - x;
        float dy = height <= getHeight() ? (getHeight() - height) / 2f - y : Math.min(0, Math.max(getHeight() - height, y)) - y;
        matrix.postTranslate(dx, dy);
    }
}
