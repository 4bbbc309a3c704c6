/*
 * Gives typed access to the four views of the sf_list_view_item_row layout and the ways to create
 * a binding for it. Each inflate overload without a component passes DataBindingUtil's default
 * component to an overload that takes one. That overload hands the layout resource to
 * ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated. The
 * view fields are final and set once in the constructor, so a binding stays tied to the views it
 * was built with.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfListViewItemRowBinding extends ViewDataBinding {
  @NonNull
  public final SimpplrImageView imageArrow;

  @NonNull
  public final SimpplrImageView imageviewPlaceHolder;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final CustomTextView_Semibold textViewName;

  /**
   * Subclasses pass the views they found in the inflated tree. imageArrow and imageviewPlaceHolder
   * share the type SimpplrImageView, so swapping those two arguments would still compile but would
   * wire the wrong views.
   */
  protected SfListViewItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpplrImageView imageArrow, SimpplrImageView imageviewPlaceHolder, LinearLayout listItem,
      CustomTextView_Semibold textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageArrow = imageArrow;
    this.imageviewPlaceHolder = imageviewPlaceHolder;
    this.listItem = listItem;
    this.textViewName = textViewName;
  }

  @NonNull
  public static SfListViewItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a root with attachToRoot false only supplies layout parameters; with
    // true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfListViewItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view stays detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfListViewItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfListViewItemRowBinding>inflateInternal(inflater, R.layout.sf_list_view_item_row, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfListViewItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<SfListViewItemRowBinding>inflateInternal(inflater, R.layout.sf_list_view_item_row, null, false, component);
  }

  public static SfListViewItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfListViewItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view should be the root of
    // an sf_list_view_item_row layout.
    return (SfListViewItemRowBinding)bind(component, view, R.layout.sf_list_view_item_row);
  }
}
