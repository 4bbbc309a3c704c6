/*
 * Declares the binding type for the event detail content layout. It exposes the root LinearLayout
 * and the included title bar binding, holds the bindable PageViewModel, and offers static inflate
 * and bind factories. The concrete subclass implements setPageDetaillayout and does the actual
 * view updates.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;

public abstract class FragmentEventDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rLayoutComplete;

  @NonNull
  public final FragmentEventTitlebarBinding titleBar;

  /**
   * Holds the model last passed to setPageDetaillayout; the getter returns it and it may be null.
   */
  @Bindable
  protected PageViewModel mPageDetaillayout;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks in onFieldChange.
   */
  protected FragmentEventDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rLayoutComplete,
      FragmentEventTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rLayoutComplete = rLayoutComplete;
    this.titleBar = titleBar;
  }

  public abstract void setPageDetaillayout(@Nullable PageViewModel PageDetaillayout);

  @Nullable
  public PageViewModel getPageDetaillayout() {
    return mPageDetaillayout;
  }

  /**
   * This overload and the one after use the default binding component and pass it to the
   * component-taking overloads.
   */
  @NonNull
  public static FragmentEventDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_event_detail_view and returns its binding. With attachToRoot true,
   * the inflated layout is added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentEventDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventDetailViewBinding>inflateInternal(inflater, R.layout.fragment_event_detail_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentEventDetailViewBinding>inflateInternal(inflater, R.layout.fragment_event_detail_view, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static FragmentEventDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the base class can check that the view belongs to this layout
    // before creating the binding.
    return (FragmentEventDetailViewBinding)bind(component, view, R.layout.fragment_event_detail_view);
  }
}
