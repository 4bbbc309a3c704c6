/*
 * Declares the data-binding class for the sf_fragment_global_search_top layout. It exposes the
 * layout's bound views as final fields and holds six bindable variables: a fragment, a view model,
 * two search strings and two Boolean flags. Static inflate and bind methods create or attach the
 * binding, with the no-component variants using DataBindingUtil's default component. The getters
 * return whatever was last stored, and the abstract setters leave storing and view refreshing to a
 * subclass.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.viewModel.GlobalSearchTopViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Each view field is set once in the constructor and cannot be replaced afterwards.
 */
public abstract class SfFragmentGlobalSearchTopBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final CustomTextView_Semibold btnSearchAgain;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDidYouMeanNoData;

  @NonNull
  public final CustomTextView_Semibold tvDidYouMeanValueCenter;

  @NonNull
  public final CustomTextView_Semibold tvNoResultFor;

  @NonNull
  public final CustomTextView_Regular tvTryAgainResultFor;

  /**
   * The bindable variables start as null, and the getters return null until the matching setter
   * has run.
   */
  @Bindable
  protected GlobalSearchTopFragment mFragment;

  @Bindable
  protected Boolean mIsNeedToShowTopDidYouMean;

  @Bindable
  protected Boolean mIsNoData;

  @Bindable
  protected String mSearchTerm;

  @Bindable
  protected String mSuggestedTerm;

  @Bindable
  protected GlobalSearchTopViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass tracks. The view
   * arguments come from the subclass, already cast from the mapped layout.
   */
  protected SfFragmentGlobalSearchTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout, CustomTextView_Semibold btnSearchAgain,
      CustomRecyclerView recyclerView, RelativeLayout rlDidYouMeanNoData,
      CustomTextView_Semibold tvDidYouMeanValueCenter, CustomTextView_Semibold tvNoResultFor,
      CustomTextView_Regular tvTryAgainResultFor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.btnSearchAgain = btnSearchAgain;
    this.recyclerView = recyclerView;
    this.rlDidYouMeanNoData = rlDidYouMeanNoData;
    this.tvDidYouMeanValueCenter = tvDidYouMeanValueCenter;
    this.tvNoResultFor = tvNoResultFor;
    this.tvTryAgainResultFor = tvTryAgainResultFor;
  }

  /**
   * Inflates the layout with the default binding component; when attachToRoot is true, the new
   * view is added to root.
   */
  public static SfFragmentGlobalSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the root-less variant, always with the fixed layout id.
   */
  @Deprecated
  public static SfFragmentGlobalSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentGlobalSearchTopBinding>inflateInternal(inflater, R.layout.sf_fragment_global_search_top, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters that depend on a parent are not resolved.
   */
  public static SfFragmentGlobalSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentGlobalSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot set to false gives a detached view tree.
    return ViewDataBinding.<SfFragmentGlobalSearchTopBinding>inflateInternal(inflater, R.layout.sf_fragment_global_search_top, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated, using the default component.
   */
  public static SfFragmentGlobalSearchTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentGlobalSearchTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from sf_fragment_global_search_top.
    return (SfFragmentGlobalSearchTopBinding)bind(component, view, R.layout.sf_fragment_global_search_top);
  }

  /**
   * Returns the stored fragment without any side effect; the other getters below work the same
   * way.
   */
  public GlobalSearchTopFragment getFragment() {
    return mFragment;
  }

  public Boolean getIsNeedToShowTopDidYouMean() {
    return mIsNeedToShowTopDidYouMean;
  }

  public Boolean getIsNoData() {
    return mIsNoData;
  }

  public String getSearchTerm() {
    return mSearchTerm;
  }

  public String getSuggestedTerm() {
    return mSuggestedTerm;
  }

  public GlobalSearchTopViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each setter is expected to store its value in the matching protected field, so that the
   * getters above return it.
   */
  public abstract void setFragment(@Nullable GlobalSearchTopFragment fragment);

  public abstract void setIsNeedToShowTopDidYouMean(@Nullable Boolean isNeedToShowTopDidYouMean);

  public abstract void setIsNoData(@Nullable Boolean isNoData);

  public abstract void setSearchTerm(@Nullable String searchTerm);

  public abstract void setSuggestedTerm(@Nullable String suggestedTerm);

  public abstract void setViewModel(@Nullable GlobalSearchTopViewModel viewModel);
}
