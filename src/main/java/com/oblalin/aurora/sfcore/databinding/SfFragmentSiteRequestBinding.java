/*
 * Holds typed references to the views of the sf_fragment_site_request layout, along with a
 * bindable SiteRequestViewModel. It also offers static factories that either inflate that layout
 * or wrap a view already inflated from it. The class is abstract: SfFragmentSiteRequestBindingImpl
 * resolves each view, passes it into the protected constructor, and implements setSiteRequest to
 * store the model and schedule a rebind. Callers obtain an instance through inflate or bind, then
 * hand it a model with setSiteRequest, and the binding later pushes that model into the views.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFragmentSiteRequestBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a reference read from it
   * stays the same for the life of the binding. The non-null annotation means a subclass must
   * supply a view for each one.
   */
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout backbuttonAction;

  @NonNull
  public final CustomTextView_Semibold btnRequest;

  @NonNull
  public final RelativeLayout followSite;

  @NonNull
  public final ImageView imageViewFeatured;

  @NonNull
  public final AspectRatioImageView imageViewUserSiteAbtImage;

  @NonNull
  public final LinearLayout lmainlayout;

  @NonNull
  public final CustomTextView_Regular membershipRequested;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final ProgressBar progressBarTopDetail;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final CustomTextView_Regular textViewInDepartment;

  @NonNull
  public final CustomTextView_Semibold textViewSiteName;

  @NonNull
  public final CustomTextView_Semibold textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  /**
   * Holds the last model passed to setSiteRequest, and stays null until one is set. It is marked
   * bindable so that notifyPropertyChanged with the siteRequest id reaches observers of this
   * binding.
   */
  @Bindable
  protected SiteRequestViewModel mSiteRequest;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches;
   * SfFragmentSiteRequestBindingImpl passes 0. The view parameters run in alphabetical order of
   * field name, and each is copied into the field of the same name, so swapping two arguments of
   * the same type would bind the wrong view without any error.
   */
  protected SfFragmentSiteRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout, RelativeLayout backbuttonAction,
      CustomTextView_Semibold btnRequest, RelativeLayout followSite, ImageView imageViewFeatured,
      AspectRatioImageView imageViewUserSiteAbtImage, LinearLayout lmainlayout,
      CustomTextView_Regular membershipRequested, CustomTextView_Semibold noresultstextview,
      CustomTextView_Regular noresultstextviewText, ProgressBar progressBarTopDetail,
      RelativeLayout rLayoutNodataAvailable, RelativeLayout relativelayout,
      CustomTextView_Regular textViewInDepartment, CustomTextView_Semibold textViewSiteName,
      CustomTextView_Semibold textviewHeader, Toolbar toolbar,
      RelativeLayout topBarLayoutsection1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.backbuttonAction = backbuttonAction;
    this.btnRequest = btnRequest;
    this.followSite = followSite;
    this.imageViewFeatured = imageViewFeatured;
    this.imageViewUserSiteAbtImage = imageViewUserSiteAbtImage;
    this.lmainlayout = lmainlayout;
    this.membershipRequested = membershipRequested;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.progressBarTopDetail = progressBarTopDetail;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.relativelayout = relativelayout;
    this.textViewInDepartment = textViewInDepartment;
    this.textViewSiteName = textViewSiteName;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.topBarLayoutsection1 = topBarLayoutsection1;
  }

  /**
   * Implementations must store the model in mSiteRequest so that getSiteRequest returns it. The
   * shown implementation also raises dirty bit 0x1 and requests a rebind, so the views update
   * later rather than during the call.
   */
  public abstract void setSiteRequest(@Nullable SiteRequestViewModel siteRequest);

  /**
   * Returns the stored field, not anything read from the views, so it gives exactly the last value
   * set, including null.
   */
  @Nullable
  public SiteRequestViewModel getSiteRequest() {
    return mSiteRequest;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static SfFragmentSiteRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentSiteRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sf_fragment_site_request and returns it typed as this
    // class. This layout id must stay the same one that bind checks against.
    return ViewDataBinding.<SfFragmentSiteRequestBinding>inflateInternal(inflater, R.layout.sf_fragment_site_request, root, attachToRoot, component);
  }

  /**
   * Example: inflate(inflater) goes through inflate(inflater, defaultComponent) to inflateInternal
   * with a null parent and attachToRoot false, so the root has no parent until the caller places
   * it.
   */
  @NonNull
  public static SfFragmentSiteRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentSiteRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfFragmentSiteRequestBinding>inflateInternal(inflater, R.layout.sf_fragment_site_request, null, false, component);
  }

  /**
   * Expects the root of a view already inflated from sf_fragment_site_request, and wraps it with
   * the default component instead of inflating a new one.
   */
  public static SfFragmentSiteRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentSiteRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (SfFragmentSiteRequestBinding)bind(component, view, R.layout.sf_fragment_site_request);
  }
}
