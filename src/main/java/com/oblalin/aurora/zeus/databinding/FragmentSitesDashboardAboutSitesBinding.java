/*
 * Declares typed handles to the views of the fragment_sites_dashboard_about_sites layout, one
 * bindable view-model slot, and static entry points that create a binding. A binding is created
 * either by inflating that layout or by attaching to a view tree that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and both bind
 * overloads end in the library's bind lookup, so the concrete binding object comes from the
 * library's layout lookup rather than from this class. The view model goes into mSiteFollowMembers
 * through the abstract setter that a subclass implements, and getSiteFollowMembers reads it back.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberViewmodel;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.zeus.views.CustomNestedScrollView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Typed handles to the views of the fragment_sites_dashboard_about_sites layout. Every view
 * field is assigned exactly once in the constructor and cannot be reassigned afterwards.
 */
public abstract class FragmentSitesDashboardAboutSitesBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final CustomTextView_Semibold btnFollow;

  @NonNull
  public final CustomTextView_Regular buttonMoreAbout;

  @NonNull
  public final CustomTextView_Regular buttonMoreManagers;

  @NonNull
  public final LinearLayout buttonSeeMoreSummeryLinear;

  @NonNull
  public final LinearLayout buttonSeeMoreSummeryLinearMembers;

  @NonNull
  public final RelativeLayout followSite;

  @NonNull
  public final LinearLayout frameAboutTextSite;

  @NonNull
  public final LinearLayout gradeintManagerslist;

  @NonNull
  public final LinearLayout gradeintTextsummery;

  @NonNull
  public final ImageView imageViewFeatured;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final AspectRatioImageView imageViewUserSiteAbtImage;

  @NonNull
  public final ImageView imagefavouriteIcon;

  @NonNull
  public final ImageView imgMoreManager;

  @NonNull
  public final View linesep;

  @NonNull
  public final FrameLayout listFollowerFrameLayout;

  @NonNull
  public final FrameLayout listMemberFrameLayout;

  @NonNull
  public final LinearLayout lmainlayout;

  @NonNull
  public final LinearLayout managersListLinear;

  @NonNull
  public final CustomTextView_Regular membershipRequested;

  @NonNull
  public final CustomNestedScrollView nestedscroll;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final ProgressBar progressBarTopDetail;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlayoutimagefavouriteIcon;

  @NonNull
  public final ImageView seemoreaboutImg;

  @NonNull
  public final CustomTextView_Regular showallTextViewFollower;

  @NonNull
  public final CustomTextView_Regular showallTextViewMember;

  @NonNull
  public final CustomTextView_Regular textViewAboutdetail;

  @NonNull
  public final CustomTextView_Regular textViewInDepartment;

  @NonNull
  public final CustomTextView_Semibold textViewSiteName;

  @Bindable
  protected SiteFollowMemberViewmodel mSiteFollowMembers;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass will track.
   * The remaining arguments are stored one to one in the fields of the same name, in declaration
   * order.
   */
  protected FragmentSitesDashboardAboutSitesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout,
      CustomTextView_Semibold btnFollow, CustomTextView_Regular buttonMoreAbout,
      CustomTextView_Regular buttonMoreManagers, LinearLayout buttonSeeMoreSummeryLinear,
      LinearLayout buttonSeeMoreSummeryLinearMembers, RelativeLayout followSite,
      LinearLayout frameAboutTextSite, LinearLayout gradeintManagerslist,
      LinearLayout gradeintTextsummery, ImageView imageViewFeatured, ImageView imageViewRefresh,
      AspectRatioImageView imageViewUserSiteAbtImage, ImageView imagefavouriteIcon,
      ImageView imgMoreManager, View linesep, FrameLayout listFollowerFrameLayout,
      FrameLayout listMemberFrameLayout, LinearLayout lmainlayout,
      LinearLayout managersListLinear, CustomTextView_Regular membershipRequested,
      CustomNestedScrollView nestedscroll, CustomTextView_Semibold noresultstextview,
      CustomTextView_Regular noresultstextviewText, ProgressBar progressBarTopDetail,
      RelativeLayout rLayoutNodataAvailable, RecyclerView recyclerView,
      RelativeLayout rlayoutimagefavouriteIcon, ImageView seemoreaboutImg,
      CustomTextView_Regular showallTextViewFollower, CustomTextView_Regular showallTextViewMember,
      CustomTextView_Regular textViewAboutdetail, CustomTextView_Regular textViewInDepartment,
      CustomTextView_Semibold textViewSiteName) {
    // The base class is initialised first, as Java requires, and the views are then only stored
    // here, not configured.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.btnFollow = btnFollow;
    this.buttonMoreAbout = buttonMoreAbout;
    this.buttonMoreManagers = buttonMoreManagers;
    this.buttonSeeMoreSummeryLinear = buttonSeeMoreSummeryLinear;
    this.buttonSeeMoreSummeryLinearMembers = buttonSeeMoreSummeryLinearMembers;
    this.followSite = followSite;
    this.frameAboutTextSite = frameAboutTextSite;
    this.gradeintManagerslist = gradeintManagerslist;
    this.gradeintTextsummery = gradeintTextsummery;
    this.imageViewFeatured = imageViewFeatured;
    this.imageViewRefresh = imageViewRefresh;
    this.imageViewUserSiteAbtImage = imageViewUserSiteAbtImage;
    this.imagefavouriteIcon = imagefavouriteIcon;
    this.imgMoreManager = imgMoreManager;
    this.linesep = linesep;
    this.listFollowerFrameLayout = listFollowerFrameLayout;
    this.listMemberFrameLayout = listMemberFrameLayout;
    this.lmainlayout = lmainlayout;
    this.managersListLinear = managersListLinear;
    this.membershipRequested = membershipRequested;
    this.nestedscroll = nestedscroll;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.progressBarTopDetail = progressBarTopDetail;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.rlayoutimagefavouriteIcon = rlayoutimagefavouriteIcon;
    this.seemoreaboutImg = seemoreaboutImg;
    this.showallTextViewFollower = showallTextViewFollower;
    this.showallTextViewMember = showallTextViewMember;
    this.textViewAboutdetail = textViewAboutdetail;
    this.textViewInDepartment = textViewInDepartment;
    this.textViewSiteName = textViewSiteName;
  }

  /**
   * The subclass shown here writes the value into mSiteFollowMembers and schedules a rebind. Null
   * is accepted, per the annotation, and clears the view model.
   */
  public abstract void setSiteFollowMembers(
      @Nullable SiteFollowMemberViewmodel siteFollowMembers);

  /**
   * Returns whatever was last set, including null, without triggering any binding work.
   */
  @Nullable
  public SiteFollowMemberViewmodel getSiteFollowMembers() {
    return mSiteFollowMembers;
  }

  /**
   * Uses the library's default binding component, so this is the overload normally needed. When
   * attachToRoot is true, LayoutInflater adds the new hierarchy to root.
   */
  @NonNull
  public static FragmentSitesDashboardAboutSitesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument form ends here. Callers that supply their own component object can call it
   * directly.
   */
  @NonNull
  @Deprecated
  public static FragmentSitesDashboardAboutSitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSitesDashboardAboutSitesBinding>inflateInternal(inflater, R.layout.fragment_sites_dashboard_about_sites, root, attachToRoot, component);
  }

  /**
   * Builds the hierarchy with no parent, so nothing is attached and no parent layout parameters
   * are applied.
   */
  @NonNull
  public static FragmentSitesDashboardAboutSitesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSitesDashboardAboutSitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the new hierarchy standalone. The caller adds
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentSitesDashboardAboutSitesBinding>inflateInternal(inflater, R.layout.fragment_sites_dashboard_about_sites, null, false, component);
  }

  /**
   * Attaches to a view tree that was inflated without this class, using the default component.
   */
  public static FragmentSitesDashboardAboutSitesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSitesDashboardAboutSitesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_sites_dashboard_about_sites, because the result is cast
    // to this binding type.
    return (FragmentSitesDashboardAboutSitesBinding)bind(component, view, R.layout.fragment_sites_dashboard_about_sites);
  }
}
