package com.oblalin.aurora.sfcore;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {
  /**
   * Constructor.
   *
   * @param context Current context, will be used to access resources.
   */
  public CenterSmoothScroller(Context context) {
    super(context);
  }

  /**
   * Aligns the view's midpoint with the box's midpoint and ignores snapPreference. A box of
   * 0..1000 and a view of 100..300 give 500 - 200 = 300.
   */
  @Override
  public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
      int snapPreference) {
    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
  }
}
