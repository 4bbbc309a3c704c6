/*
 * RecyclerView item decoration that gives the first item a left margin and the last item a right
 * margin, both set in the constructor. Every other side of every item gets an offset equal to that
 * view's own padding.
 */
package com.oblalin.aurora.zeus.navigation_drawer.orgchart;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeDecorator extends RecyclerView.ItemDecoration {

    private int marginLeft;
    private int marginRight;
    private int edgePadding;

    public EdgeDecorator(int marginLeft, int marginRight) {
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int displayWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // state.getItemCount counts all adapter items, not only those on screen, so the last-item
        // test matches the real end of the list.
        int totalItemCount = state.getItemCount();
        int currentPosition = parent.getChildAdapterPosition(view);

        // Views being removed or not yet bound report NO_POSITION. Returning here leaves outRect
        // as super set it.
        if (currentPosition == RecyclerView.NO_POSITION) return;
        // With one item only this branch runs, so that item gets both marginLeft and marginRight.
        if (currentPosition == 0) {
            outRect.set(marginLeft, view.getPaddingTop(), currentPosition == totalItemCount - 1 ? marginRight : view.getPaddingRight(), view.getPaddingBottom());
        } else if (totalItemCount > 0 && currentPosition == totalItemCount - 1) {
            outRect.set(view.getPaddingLeft(), view.getPaddingTop(), marginRight, view.getPaddingBottom());
        } else {
            // Middle items copy the view's padding onto all four sides of the offset.
            outRect.set(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }


    }

}
