/*
 * Exposes the views of global_search_people_fragment together with one bindable flag, isDataBlank,
 * that the layout reads. Callers get an instance through inflate or bind and set the flag with
 * setIsDataBlank. The concrete subclass then turns the flag into view changes during its binding
 * pass. The view fields are final and filled once through the protected constructor, while the
 * flag lives in mIsDataBlank and is read back through getIsDataBlank.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class GlobalSearchPeopleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout relativelayout;

  @Bindable
  protected Boolean mIsDataBlank;

  protected GlobalSearchPeopleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout, ImageView imageViewRefresh,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      RelativeLayout rLayoutNodataAvailable, CustomRecyclerView recyclerView,
      ConstraintLayout relativelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.imageViewRefresh = imageViewRefresh;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  /**
   * The subclass implementation also marks the value dirty and schedules a rebind; assigning
   * mIsDataBlank directly would skip both.
   */
  public abstract void setIsDataBlank(@Nullable Boolean isDataBlank);

  @Nullable
  public Boolean getIsDataBlank() {
    // Returns the boxed value as stored, so it may be null even though the layout treats null as
    // false.
    return mIsDataBlank;
  }

  @NonNull
  public static GlobalSearchPeopleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalSearchPeopleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.global_search_people_fragment, attaching it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<GlobalSearchPeopleFragmentBinding>inflateInternal(inflater, R.layout.global_search_people_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalSearchPeopleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalSearchPeopleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned root view is detached and the caller has to place it.
    return ViewDataBinding.<GlobalSearchPeopleFragmentBinding>inflateInternal(inflater, R.layout.global_search_people_fragment, null, false, component);
  }

  public static GlobalSearchPeopleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalSearchPeopleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from global_search_people_fragment; the result is cast on the
    // assumption that the view comes from that layout.
    return (GlobalSearchPeopleFragmentBinding)bind(component, view, R.layout.global_search_people_fragment);
  }
}
