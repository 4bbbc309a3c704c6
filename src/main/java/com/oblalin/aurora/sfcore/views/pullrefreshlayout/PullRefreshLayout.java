/*
 * The two touch methods turn a downward drag into currentOffset. moveTarget stores that offset and
 * requests a layout, so onLayout shifts the child down by it and places the spinner in the gap
 * above. setRefreshing holds the offset at the refresh distance while refreshing and puts it back
 * to zero afterwards. findTarget picks the child lazily as the first child that is not the
 * spinner, which the constructor adds before any inflated child.
 */
package com.oblalin.aurora.sfcore.views.pullrefreshlayout;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

/**
 * Pull-to-refresh container for one scrolling child. Dragging down while the child is at its top
 * moves the child down and reports the distance; releasing past the refresh distance starts a
 * refresh (a spinner shows above the child and the listener's onRefresh runs) until
 * completeRefresh or setRefreshing(false). With no child it only holds the spinner.
 */
public class PullRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();

        /** How far the child is pulled, in pixels, and as a share of the refresh distance. */
        default void onRefreshDistance(int distance, float fraction) {
        }
    }

    /**
     * Finger travel is halved, so 100 px of movement past the slop moves the child 50 px.
     */
    private static final float DRAG_RATE = 0.5f;

    private final ProgressBar spinner;
    private final int touchSlop;
    /**
     * A release at or beyond this offset starts a refresh, and the child is held here while
     * refreshing.
     */
    private final int refreshDistance;
    /**
     * Caps the offset while dragging, so pulling further leaves the child at this distance.
     */
    private final int maxDragDistance;
    private final int spinnerSize;

    private View target;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean beingDragged;
    /**
     * Where the finger went down. initialMotionY is that point plus the touch slop and is the zero
     * point for the drag offset, so the child does not jump by the slop when dragging starts.
     */
    private float initialDownY;
    private float initialMotionY;
    /**
     * Set from the first pointer on DOWN and reset to -1 on UP and CANCEL.
     */
    private int activePointerId = -1;
    /**
     * Current downward shift of the child in pixels, which onLayout reads for both the child and
     * the spinner.
     */
    private int currentOffset;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = dp(64);
        maxDragDistance = dp(120);
        spinnerSize = dp(32);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        try {
            spinner.getIndeterminateDrawable().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        } catch (Exception ignored) {
            // the brand colour needs the stored settings; the default colour stays without them
        }
        spinner.setVisibility(GONE);
        // Added as a real child so it is measured and laid out with the layout; findTarget skips
        // it.
        addView(spinner, new LayoutParams(spinnerSize, spinnerSize));
        setWillNotDraw(false);
    }

    private int dp(float value) {
        // The cast truncates, so fractional pixel values round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or ends the refreshing state; it does not call onRefresh. */
    public void setRefreshing(boolean refreshing) {
        // A repeated value returns here and leaves the offset alone, so setRefreshing(false) while
        // idle does not pull back a half-dragged child.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            spinner.setVisibility(VISIBLE);
            moveTarget(refreshDistance);
        } else {
            spinner.setVisibility(GONE);
            moveTarget(0);
        }
    }

    /** Ends a refresh: the spinner goes and the child returns to the top. */
    public void completeRefresh() {
        setRefreshing(false);
    }

    /**
     * After delay ms, lays the child out again at its resting place (the refresh offset while
     * refreshing, else the top), e.g. when its screen comes back with a half-pulled list.
     */
    public void resetTargetLayoutDelay(int delay) {
        // refreshing is read when the runnable runs, not when it is posted.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                moveTarget(refreshing ? refreshDistance : 0);
            }
        }, delay);
    }

    private View findTarget() {
        // The cached child is dropped if it was removed or moved to another parent, and the first
        // non-spinner child is taken. With only the spinner present, the result is null.
        if (target == null || target.getParent() != this) {
            target = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != spinner) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View child = findTarget();
        if (child != null && child.getVisibility() != GONE) {
            int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
            // With an unspecified height the child measures at its own height; otherwise it gets
            // exactly the inner height.
            int childHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
            child.measure(childWidth, childHeight);
            // When the height is not exact, the layout wraps the child plus padding, capped at the
            // AT_MOST size; UNSPECIFIED applies no cap.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = Math.min(child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(),
                        MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? height : Integer.MAX_VALUE);
            }
        }
        spinner.measure(MeasureSpec.makeMeasureSpec(spinnerSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(spinnerSize, MeasureSpec.EXACTLY));
        // Width is the spec size in every mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        View child = findTarget();
        if (child != null && child.getVisibility() != GONE) {
            int left = getPaddingLeft();
            // The child's measured height is kept, so a positive offset slides its bottom past the
            // layout's bottom edge.
            int top = getPaddingTop() + currentOffset;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // Centred on the full measured width, ignoring horizontal padding.
        int spinnerLeft = (width - spinnerSize) / 2;
        // Centred in the gap above the child. For example, an offset of 200 px with an 84 px
        // spinner gives top padding + 58; an offset smaller than the spinner keeps it at the top
        // padding.
        int spinnerTop = getPaddingTop() + Math.max(0, (currentOffset - spinnerSize) / 2);
        spinner.layout(spinnerLeft, spinnerTop, spinnerLeft + spinnerSize, spinnerTop + spinnerSize);
    }

    private boolean canChildScrollUp() {
        View child = findTarget();
        // Direction -1 asks about upward scrolling. It is true while the child is not at its top,
        // which leaves the gesture to the child.
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, with no child, or while the child can still scroll up, events pass to
        // the child untouched.
        if (!isEnabled() || refreshing || findTarget() == null || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                // Dragging starts only after the finger moves down by more than the touch slop;
                // upward movement never starts it.
                if (y - initialDownY > touchSlop && !beingDragged) {
                    initialMotionY = initialDownY + touchSlop;
                    beingDragged = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = -1;
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture is taken from the child: the child gets
        // CANCEL and later events come to onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || findTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialDownY = ev.getY();
                // Claims the gesture when DOWN reaches this layout itself, for example when no
                // child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                if (!beingDragged && y - initialDownY > touchSlop) {
                    initialMotionY = initialDownY + touchSlop;
                    beingDragged = true;
                }
                if (beingDragged) {
                    // The offset is (y - initialMotionY) * 0.5, clamped to 0..maxDragDistance.
                    // With slop 24, down at 100 and the finger at 284, initialMotionY is 124 and
                    // the offset is 80.
                    int offset = (int) Math.min(maxDragDistance, Math.max(0, (y - initialMotionY) * DRAG_RATE));
                    moveTarget(offset);
                    if (listener != null) {
                        // The fraction is not capped at 1; at the 120dp maximum against the 64dp
                        // refresh distance it reaches 1.875.
                        listener.onRefreshDistance(offset, offset / (float) refreshDistance);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragged = beingDragged;
                beingDragged = false;
                activePointerId = -1;
                // A refresh starts only on UP after a real drag that reached the refresh distance;
                // CANCEL or a short pull springs back to zero.
                if (wasDragged && currentOffset >= refreshDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // This runs before onRefresh, so the listener already sees isRefreshing() true
                    // and the child held at the refresh distance.
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    moveTarget(0);
                }
                return false;
            }
            default:
                // Other actions, such as a second pointer going down, are consumed without
                // changing any state.
                return true;
        }
    }

    private void moveTarget(int offset) {
        // There is no animation; the child jumps to the new offset on the next layout pass.
        currentOffset = offset;
        requestLayout();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling springs a half-pulled child back, while a running refresh keeps its offset.
        if (!enabled && !refreshing && currentOffset != 0) {
            moveTarget(0);
        }
    }
}
