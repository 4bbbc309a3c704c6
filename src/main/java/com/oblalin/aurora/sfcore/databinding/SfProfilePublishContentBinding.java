/*
 * Defines the typed binding for the sf_profile_publish_content layout: public final fields for a
 * toolbar header with a back button, a pull-to-refresh list with a progress bar, and a no-data
 * panel with a refresh image. The protected constructor receives the view instances from a
 * concrete subclass. The inflate overloads all end in inflateInternal with this layout id, and the
 * bind overloads attach to a view that has already been inflated. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfProfilePublishContentBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout backbuttonAction;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final ProgressBar progressBarTopDetail;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final CustomTextView_Semibold textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view is assigned once here and never replaced.
   */
  protected SfProfilePublishContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout, RelativeLayout backbuttonAction,
      ImageView imageViewRefresh, CustomTextView_Semibold noresultstextview,
      CustomTextView_Regular noresultstextviewText, ProgressBar progressBarTopDetail,
      RelativeLayout rLayoutNodataAvailable, CustomRecyclerView recyclerView,
      CustomTextView_Semibold textviewHeader, Toolbar toolbar, RelativeLayout topBarLayoutsection1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.backbuttonAction = backbuttonAction;
    this.imageViewRefresh = imageViewRefresh;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.progressBarTopDetail = progressBarTopDetail;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.topBarLayoutsection1 = topBarLayoutsection1;
  }

  @NonNull
  public static SfProfilePublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfProfilePublishContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfProfilePublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sf_profile_publish_content through the data binding library and returns
    // its binding. With attachToRoot true, the inflated root is added to the given parent.
    return ViewDataBinding.<SfProfilePublishContentBinding>inflateInternal(inflater, R.layout.sf_profile_publish_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfProfilePublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfProfilePublishContentBinding>inflateInternal(inflater, R.layout.sf_profile_publish_content, null, false, component);
  }

  public static SfProfilePublishContentBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfProfilePublishContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts the result to this type.
    return (SfProfilePublishContentBinding)bind(component, view, R.layout.sf_profile_publish_content);
  }
}
