/*
 * A SnapHelper whose three hooks share one geometry: findSnapView picks the resting item when a
 * drag settles, findTargetSnapPosition picks it after a fling, and calculateDistanceToFinalSnap
 * turns the chosen view into the pixel offset that lines its leading edge up with the list's start
 * padding. The block size is worked out again on every call from the attached list's inner size
 * and the first visible item's size. Blocks are only computed after attachToRecyclerView has
 * stored the list, and only a LinearLayoutManager gets any snapping; other layout managers get no
 * snap.
 */
package com.oblalin.aurora.sfcore.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a horizontal (or vertical) list to whole blocks: a block is as many items as fit in the
 * list, so after a swipe the list comes to rest with the first item of a block at its start. A
 * fling moves at most maxFlingBlocks blocks (one when not given).
 */
public class SnapToBlock extends SnapHelper {

    private final int maxFlingBlocks;
    private RecyclerView recyclerView;

    public SnapToBlock() {
        this(1);
    }

    public SnapToBlock(int maxFlingBlocks) {
        // Values below 1, including 0 and negatives, are raised to 1, so a fling always moves at
        // least one block.
        this.maxFlingBlocks = Math.max(1, maxFlingBlocks);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Kept before the super call so blockSize can read the list's width or height; until this
        // is set every block is one item.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // Positive when the target starts past the left padding, so the list scrolls forward
            // by that many pixels: an item whose left edge is at 250 with 16 padding gives 234.
            out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft();
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = layoutManager.getDecoratedTop(targetView) - layoutManager.getPaddingTop();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // At the end of the list no further snapping is needed.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return null;
        }
        View firstView = manager.findViewByPosition(first);
        if (firstView == null) {
            return null;
        }
        int size = itemSize(manager, firstView);
        // How many pixels of the first item lie before the start padding; 0 when it is aligned,
        // larger as it scrolls out.
        int hidden = manager.canScrollHorizontally()
                ? manager.getPaddingLeft() - manager.getDecoratedLeft(firstView)
                : manager.getPaddingTop() - manager.getDecoratedTop(firstView);
        // An item more than half out of view gives way to the next one.
        if (size > 0 && hidden > size / 2) {
            first++;
        }
        int blockSize = blockSize(manager, size);
        // Rounds to the nearest block start: with blocks of 3, first 4 gives 4/3 = 1.33, rounded
        // to 1, so target 3; first 5 gives 1.67, rounded to 2, so target 6.
        int target = Math.round(first / (float) blockSize) * blockSize;
        target = Math.min(target, manager.getItemCount() - 1);
        // findViewByPosition returns null when the target is not laid out, in which case no snap
        // happens.
        return manager.findViewByPosition(target);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || manager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        View firstView = manager.findViewByPosition(first);
        // A missing first view gives size 0, which makes blockSize 1 and skips the fling-distance
        // step below.
        int size = firstView == null ? 0 : itemSize(manager, firstView);
        int blockSize = blockSize(manager, size);
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        // Start of the block holding the first visible item: with blocks of 3, first 7 gives 6.
        int blockStart = first - first % blockSize;
        int blocks = 1;
        if (size > 0) {
            int[] distance = calculateScrollDistance(velocityX, velocityY);
            // calculateScrollDistance estimates how far the fling would travel on its own; only
            // the scroll axis counts, and the sign is dropped because direction comes from
            // velocity.
            int flung = Math.abs(manager.canScrollHorizontally() ? distance[0] : distance[1]);
            // Fling distance in block widths, rounded and held between 1 and maxFlingBlocks: items
            // of 200 px in blocks of 3 make a block 600 px, so a 1500 px fling gives 2.5, rounded
            // to 3.
            blocks = Math.max(1, Math.min(maxFlingBlocks, Math.round(flung / (float) (size * blockSize))));
        }
        // A zero or backward velocity counts as backward. Going back, one block returns to
        // blockStart itself, because the list has already been dragged partly past it; going
        // forward, one block means the next block start.
        int target = velocity > 0 ? blockStart + blocks * blockSize : blockStart - (blocks - 1) * blockSize;
        // Kept between the first and the last item, so a fling near either end lands on a real
        // position.
        return Math.max(0, Math.min(target, manager.getItemCount() - 1));
    }

    private static int itemSize(LinearLayoutManager manager, View view) {
        // Includes item decorations on the scroll axis, matching the decorated edges used to
        // measure distances.
        return manager.canScrollHorizontally() ? manager.getDecoratedMeasuredWidth(view) : manager.getDecoratedMeasuredHeight(view);
    }

    private int blockSize(LinearLayoutManager manager, int itemSize) {
        if (itemSize <= 0 || recyclerView == null) {
            return 1;
        }
        int space = manager.canScrollHorizontally()
                ? recyclerView.getWidth() - manager.getPaddingLeft() - manager.getPaddingRight()
                : recyclerView.getHeight() - manager.getPaddingTop() - manager.getPaddingBottom();
        // Whole items that fit in the list minus its padding: 1080 wide with 20 padding on each
        // side and 300 px items gives 1040 / 300 = 3. It is never below 1, so divisions by
        // blockSize are safe.
        return Math.max(1, space / itemSize);
    }
}
