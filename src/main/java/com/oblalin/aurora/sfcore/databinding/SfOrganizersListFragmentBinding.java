/*
 * Gives typed access to the eleven views of the sf_organizers_list_fragment layout and holds an
 * OrganizersViewModel variable for it. The views include a toolbar, a pull-to-refresh container, a
 * recycler view, a progress bar and a no-results section. The inflate overloads without a
 * component pass DataBindingUtil's default component to overloads that call
 * ViewDataBinding.inflateInternal with this layout resource. bind wraps an existing view. The
 * model's setter is abstract, while the getter just returns the protected field that subclasses
 * fill.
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
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.OrganizersViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfOrganizersListFragmentBinding extends ViewDataBinding {
  /**
   * Holds the model most recently assigned. The field stays null until a subclass sets it, and
   * getOrganziersViewModel returns it directly.
   */
  protected OrganizersViewModel mOrganziersViewModel;

  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayoutOrganizers;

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
   * Eleven views arrive in a fixed order. Several share a type: backbuttonAction,
   * rLayoutNodataAvailable and topBarLayoutsection1 are all RelativeLayout, and noresultstextview
   * and textviewHeader are both CustomTextView_Semibold. A swapped argument would compile but
   * would wire the wrong views.
   */
  protected SfOrganizersListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayoutOrganizers,
      RelativeLayout backbuttonAction, ImageView imageViewRefresh,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      ProgressBar progressBarTopDetail, RelativeLayout rLayoutNodataAvailable,
      CustomRecyclerView recyclerView, CustomTextView_Semibold textviewHeader, Toolbar toolbar,
      RelativeLayout topBarLayoutsection1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayoutOrganizers = activityMainSwipeRefreshLayoutOrganizers;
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
  public static SfOrganizersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot false uses root only for layout parameters; true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfOrganizersListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfOrganizersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource so the binding registered for sf_organizers_list_fragment is
    // created.
    return ViewDataBinding.<SfOrganizersListFragmentBinding>inflateInternal(inflater, R.layout.sf_organizers_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfOrganizersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<SfOrganizersListFragmentBinding>inflateInternal(inflater, R.layout.sf_organizers_list_fragment, null, false, component);
  }

  public static SfOrganizersListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfOrganizersListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of an sf_organizers_list_fragment layout.
    return (SfOrganizersListFragmentBinding)bind(component, view, R.layout.sf_organizers_list_fragment);
  }

  /**
   * Left to the concrete binding. The parameter is nullable, so a caller may pass null to clear
   * the model.
   */
  public abstract void setOrganziersViewModel(@Nullable OrganizersViewModel organziersViewModel);

  @Nullable
  public OrganizersViewModel getOrganziersViewModel() {
    // Returns the field as is, so the result is null until a model has been stored.
    return mOrganziersViewModel;
  }
}
