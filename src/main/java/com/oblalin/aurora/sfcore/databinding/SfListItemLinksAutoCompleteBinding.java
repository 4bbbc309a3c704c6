/*
 * Declares the row binding for the sf_list_item_links_auto_complete layout: four view handles,
 * three bindable variables (a click callback, a top-search Boolean and a Recent_search item) and
 * static factories. Every factory reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and the concrete subclass returned there fills the view fields and
 * implements the abstract setters. The getters just return what the setters stored.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class SfListItemLinksAutoCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final CustomTextView_Regular txtHeader;

  @NonNull
  public final CustomTextView_Semibold txtTitle;

  @Bindable
  protected IRecyclerViewClickListener mCallback;

  /**
   * A boxed Boolean, so it can be null as well as true or false; the subclass treats null like
   * false.
   */
  @Bindable
  protected Boolean mIsTopSearch;

  @Bindable
  protected Recent_search mItem;

  /**
   * Stores the four views resolved by the subclass in final fields, so they stay fixed for the
   * life of the binding.
   */
  protected SfListItemLinksAutoCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, ConstraintLayout layout2,
      CustomTextView_Regular txtHeader, CustomTextView_Semibold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.layout2 = layout2;
    this.txtHeader = txtHeader;
    this.txtTitle = txtTitle;
  }

  public abstract void setCallback(@Nullable IRecyclerViewClickListener callback);

  @Nullable
  public IRecyclerViewClickListener getCallback() {
    return mCallback;
  }

  public abstract void setIsTopSearch(@Nullable Boolean isTopSearch);

  @Nullable
  public Boolean getIsTopSearch() {
    return mIsTopSearch;
  }

  public abstract void setItem(@Nullable Recent_search item);

  @Nullable
  public Recent_search getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; root may be null, and attachToRoot follows
   * LayoutInflater's rules.
   */
  @NonNull
  public static SfListItemLinksAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfListItemLinksAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfListItemLinksAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here with the sf_list_item_links_auto_complete layout id, which
    // fixes the binding type returned.
    return ViewDataBinding.<SfListItemLinksAutoCompleteBinding>inflateInternal(inflater, R.layout.sf_list_item_links_auto_complete, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfListItemLinksAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attaching create the row without a parent.
    return ViewDataBinding.<SfListItemLinksAutoCompleteBinding>inflateInternal(inflater, R.layout.sf_list_item_links_auto_complete, null, false, component);
  }

  public static SfListItemLinksAutoCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfListItemLinksAutoCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding that bind returns for this layout id to this class.
    return (SfListItemLinksAutoCompleteBinding)bind(component, view, R.layout.sf_list_item_links_auto_complete);
  }
}
