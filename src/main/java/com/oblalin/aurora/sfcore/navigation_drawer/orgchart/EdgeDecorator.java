/*
 * Gives each RecyclerView item its offsets: the first item gets a fixed left margin and the last
 * item a fixed right margin. All other sides copy the item view's own padding.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.orgchart;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeDecorator extends RecyclerView.ItemDecoration {
  private int edgePadding;
  private int marginLeft;
  private int marginRight;

  public EdgeDecorator(int marginLeft, int marginRight) {
      this.marginLeft = marginLeft;
      this.marginRight = marginRight;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);

      final int parentWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
      int itemCount = state.getItemCount();


      final int itemPosition = parent.getChildAdapterPosition(view);
      // A view that is being removed or is not yet bound has no adapter position, so its offsets
      // stay as the superclass set them.
      if (itemPosition == RecyclerView.NO_POSITION) {
          return;
      }

      // A one-item list takes this branch with itemCount 1, so position 0 gets both marginLeft and
      // marginRight.
      if (itemPosition == 0) {
          outRect.set(marginLeft, view.getPaddingTop(), itemPosition == itemCount - 1 ? marginRight : view.getPaddingRight(), view.getPaddingBottom());
      } else if (itemCount > 0 && itemPosition == itemCount -1) {
          outRect.set(view.getPaddingLeft(), view.getPaddingTop(), marginRight, view.getPaddingBottom());
      } else {
          outRect.set(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
      }
  }
}
