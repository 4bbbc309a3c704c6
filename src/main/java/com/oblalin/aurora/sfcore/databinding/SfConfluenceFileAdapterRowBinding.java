/*
 * Holds the views of a file adapter row (a container, a separator, and title, space and date text
 * views) with two bindable variables, a Context and a ConfluenceItem. A subclass applies those
 * variables to the views. setContext and setItem are implemented by that subclass, and the getters
 * return whatever value the subclass last stored. Instances come from the static inflate and bind
 * factories. Their component-free overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call ViewDataBinding with R.layout.sf_confluence_file_adapter_row.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfConfluenceFileAdapterRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final CustomTextView_Regular textViewDate;

  @NonNull
  public final CustomTextView_Regular textViewSpace;

  @NonNull
  public final CustomTextView_Semibold textViewTitle;

  /**
   * Null until setContext stores a value; getContext returns it unchanged.
   */
  @Bindable
  protected Context mContext;

  /**
   * The row's data item; it is null until setItem stores one, and getItem returns null until then.
   */
  @Bindable
  protected ConfluenceItem mItem;

  /**
   * Stores views already located by the subclass; no view lookup happens here.
   */
  protected SfConfluenceFileAdapterRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout parentLayout, View separatorView,
      CustomTextView_Regular textViewDate, CustomTextView_Regular textViewSpace,
      CustomTextView_Semibold textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.separatorView = separatorView;
    this.textViewDate = textViewDate;
    this.textViewSpace = textViewSpace;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setItem(@Nullable ConfluenceItem item);

  @Nullable
  public ConfluenceItem getItem() {
    return mItem;
  }

  @NonNull
  public static SfConfluenceFileAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfConfluenceFileAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as passing a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfConfluenceFileAdapterRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfConfluenceFileAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, and the row layout id decides which view tree is built.
    return ViewDataBinding.<SfConfluenceFileAdapterRowBinding>inflateInternal(inflater, R.layout.sf_confluence_file_adapter_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfConfluenceFileAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfConfluenceFileAdapterRowBinding>inflateInternal(inflater, R.layout.sf_confluence_file_adapter_row, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SfConfluenceFileAdapterRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the row layout instead of inflating a new one.
    return (SfConfluenceFileAdapterRowBinding)bind(component, view, R.layout.sf_confluence_file_adapter_row);
  }
}
