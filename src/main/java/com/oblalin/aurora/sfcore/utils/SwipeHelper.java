/*
 * Works as an ItemTouchHelper callback together with a touch listener on the list. While a row is
 * swiped left, onChildDraw creates its buttons through instantiateUnderlayButton, caches them by
 * adapter position, limits the row's slide to the buttons' width and paints them in the uncovered
 * strip. When the swipe completes, onSwiped marks that row as open and takes its cached buttons as
 * the tappable set. The touch listener then sends touches at the open row's height to those
 * buttons through a GestureDetector and closes the row on any touch elsewhere by rebinding it.
 * swipedPos, buttons and buttonsBuffer are the state these paths share.
 */
package com.oblalin.aurora.sfcore.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Swiping a row to the left uncovers the buttons that {@link #instantiateUnderlayButton} adds for
 * it; tapping one calls its listener with the row's position. Attach it with an ItemTouchHelper.
 * Only one row stays swiped open: touching elsewhere closes it again.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Width of each button in pixels; it sets both how far a row may slide and the threshold at
     * which a swipe completes.
     */
    public static final int BUTTON_WIDTH = 200;

    private final RecyclerView recyclerView;
    /**
     * Buttons of the row currently open, the only ones that taps are checked against.
     */
    private List<UnderlayButton> buttons = new ArrayList<>();
    private final GestureDetector gestureDetector;
    /**
     * Adapter position of the open row; -1 when no row is open.
     */
    private int swipedPos = -1;
    /**
     * Buttons built per adapter position during drawing, kept until the next completed swipe so
     * the same objects, with their click regions, become the open row's buttons.
     */
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The first button whose last drawn region contains the tap handles it; the rest are
            // skipped.
            for (UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY())) {
                    break;
                }
            }
            return true;
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent e) {
            // With no open row the touch is ignored here and the list handles it normally.
            if (swipedPos < 0) {
                return false;
            }
            RecyclerView.ViewHolder swipedHolder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
            if (swipedHolder == null) {
                return false;
            }
            Rect rect = new Rect();
            // Both rectangles are in screen coordinates, so they compare directly with the raw
            // touch point.
            swipedHolder.itemView.getGlobalVisibleRect(rect);
            Rect listRect = new Rect();
            recyclerView.getGlobalVisibleRect(listRect);
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP
                    || e.getAction() == MotionEvent.ACTION_MOVE) {
                // Only the vertical band is tested, so a touch anywhere across the open row's
                // height counts as on the row.
                if (rect.top < y && rect.bottom > y) {
                    // Taps on the open row go to its buttons (item coordinates are relative to
                    // the list).
                    MotionEvent local = MotionEvent.obtain(e);
                    // Raw screen coordinates minus the list's screen origin give list coordinates,
                    // the same space the buttons were drawn in and their click regions stored in.
                    local.setLocation(x - listRect.left, y - listRect.top);
                    gestureDetector.onTouchEvent(local);
                    local.recycle();
                } else {
                    recoverSwipedItem();
                }
            }
            // Returns false every time so the list still scrolls and swipes normally; this
            // listener only watches touches.
            return false;
        }
    };

    /**
     * Setting this listener takes the list's single OnTouchListener slot.
     */
    public SwipeHelper(Context context, RecyclerView recyclerView) {
        // No drag directions and only leftward swipes.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.recyclerView.setOnTouchListener(onTouchListener);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Rows are never reordered.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        if (swipedPos != pos) {
            // Swiping a different row closes the one that was open, so only one row shows its
            // buttons at a time.
            recoverSwipedItem();
        }
        swipedPos = pos;
        if (buttonsBuffer.containsKey(swipedPos)) {
            // Reuses the list that onChildDraw drew for this row, whose buttons already hold click
            // regions and the row position.
            buttons = buttonsBuffer.get(swipedPos);
        } else {
            // No buttons were drawn for this row, so taps find nothing to hit.
            buttons.clear();
        }
        // Emptied after each completed swipe so rows swiped later get freshly built buttons.
        buttonsBuffer.clear();
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        List<UnderlayButton> rowButtons = buttonsBuffer.get(viewHolder.getAdapterPosition());
        if (rowButtons == null) {
            // Built only to count the buttons; the list is not stored in the buffer.
            rowButtons = new ArrayList<>();
            instantiateUnderlayButton(viewHolder, rowButtons);
        }
        // Half the buttons' total width as a fraction of the row width: 2 buttons on a 1080 px row
        // give 0.5 * 400 / 1080, about 0.19. With no buttons it is 0.
        return 0.5f * rowButtons.size() * BUTTON_WIDTH / viewHolder.itemView.getWidth();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;
        if (pos < 0) {
            // A negative position, from a holder no longer bound to the adapter, marks no row as
            // open; the method returns without calling super, so the row is not drawn as moved.
            swipedPos = pos;
            return;
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = buttonsBuffer.get(pos);
            if (rowButtons == null) {
                rowButtons = new ArrayList<>();
                instantiateUnderlayButton(viewHolder, rowButtons);
                buttonsBuffer.put(pos, rowButtons);
            }
            // The row slides at most as far as its buttons are wide.
            translationX = dX * rowButtons.size() * BUTTON_WIDTH / itemView.getWidth();
            drawButtons(c, itemView, rowButtons, pos, translationX);
        }
        // Any other state or direction passes through unchanged.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private void recoverSwipedItem() {
        if (swipedPos > -1) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // swipedPos is reset before notifying, so any redraw the rebind triggers already sees
            // no open row.
            int pos = swipedPos;
            swipedPos = -1;
            // The position may be stale after items were removed, so it is checked against the
            // current item count.
            if (adapter != null && pos < adapter.getItemCount()) {
                // Rebinding makes the row draw closed again.
                adapter.notifyItemChanged(pos);
            }
        }
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> rowButtons, int pos, float dX) {
        float right = itemView.getRight();
        // The uncovered strip is split evenly: a -300 offset with 3 buttons gives 100 px each.
        float buttonWidth = -1 * dX / rowButtons.size();
        for (UnderlayButton button : rowButtons) {
            // Buttons fill the strip from the row's right edge leftwards, so the first button in
            // the list is the rightmost.
            float left = right - buttonWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos);
            right = left;
        }
    }

    /**
     * Adds the buttons shown under the given row when it is swiped open.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    /**
     * One button under a swiped row: a coloured box with its text (and an optional image resource
     * id, 0 for none) that reports taps with the row's position.
     */
    public static class UnderlayButton {
        private final String text;
        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener clickListener;
        private int pos;
        private RectF clickRegion;

        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        public boolean onClick(float x, float y) {
            // clickRegion is null until the button has been drawn once, so taps before that do
            // nothing.
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        public void onDraw(Canvas c, RectF rect, int pos) {
            Paint p = new Paint();
            p.setColor(color);
            c.drawRect(rect, p);

            p.setColor(Color.WHITE);
            // Text size is in pixels.
            p.setTextSize(36);
            Rect r = new Rect();
            float cHeight = rect.height();
            float cWidth = rect.width();
            p.setTextAlign(Paint.Align.LEFT);
            p.getTextBounds(text, 0, text.length(), r);
            // Centers the text horizontally inside the box, subtracting the bounds' left bearing
            // so the glyphs and not the pen position are centered.
            float x = cWidth / 2f - r.width() / 2f - r.left;
            // Baseline that puts the text's bounds in the vertical middle of the box.
            float y = cHeight / 2f + r.height() / 2f - r.bottom;
            c.drawText(text, rect.left + x, rect.top + y, p);

            // The region and row position are refreshed on every draw, so taps match the last
            // frame painted.
            clickRegion = rect;
            this.pos = pos;
        }
    }

    public interface UnderlayButtonClickListener {
        /**
         * Receives the adapter position of the row the button belongs to.
         */
        void onClick(int pos);
    }
}
