/*
 * Base binding for the sf_private_site_requested_admin layout, holding final references to its
 * views and two bindable values: a Boolean approval result and a PrivateSiteResult response. The
 * views are fixed by the constructor a subclass calls. The two values live in protected fields
 * whose setters are abstract, so a subclass decides how storing one reaches the views, while the
 * getters here just read the fields back. Static factories either inflate the layout or bind an
 * existing view; those without a component argument forward to their deprecated overloads with
 * DataBindingUtil.getDefaultComponent().
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.oblalin.aurora.sfcore.modelnew.site.PrivateSiteResult;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfPrivateSiteRequestedAdminBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor, so each keeps pointing at the same
   * view for the life of the binding.
   */
  @NonNull
  public final Button approveButton;

  @NonNull
  public final RelativeLayout backAction;

  @NonNull
  public final CustomTextView_Semibold btnOwner;

  @NonNull
  public final CircleImageView imageTitleMain;

  @NonNull
  public final ImageView imageViewNoOfpeople;

  @NonNull
  public final Simpplr_Round_Corner_ImageView_2dp imgSitePlaceholder;

  @NonNull
  public final LinearLayout lLayourPersonlayout;

  @NonNull
  public final LinearLayout lLayoutSiteDetails;

  @NonNull
  public final LinearLayout layApproveReject;

  @NonNull
  public final LinearLayout layRequestSection;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout llayoutnoOfPeopleFeatured;

  @NonNull
  public final ImageView managerProfilePicBackPlaceholder;

  @NonNull
  public final RelativeLayout managerProfilePicLayout;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final ImageView privateSiteLockIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final CustomTextView_Regular textViewCategoryName;

  @NonNull
  public final CustomTextView_Regular textViewDesignation;

  @NonNull
  public final CustomTextView_Regular textViewNoOfPeople;

  @NonNull
  public final CustomTextView_Semibold textViewTitlText;

  @NonNull
  public final CustomTextView_Semibold textViewUserTitle;

  @NonNull
  public final CustomTextView_Semibold textViewlocation;

  @NonNull
  public final CustomTextView_Semibold textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  @NonNull
  public final CustomTextView_Regular tvApproveBy;

  @NonNull
  public final CustomTextView_Semibold tvApproveReject;

  @NonNull
  public final CustomTextView_Regular tvDesignation;

  @NonNull
  public final CustomTextView_Semibold userHeading;

  /**
   * Bindable value written through the subclass's setIsRequestApprovalApiSuccess and null until
   * set. As a boxed Boolean it can hold null as a third state besides true and false.
   */
  @Bindable
  protected Boolean mIsRequestApprovalApiSuccess;

  /**
   * Bindable value written through the subclass's setResponse and null until set.
   */
  @Bindable
  protected PrivateSiteResult mResponse;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
   * The remaining parameters arrive in the same order as the fields are assigned below.
   */
  protected SfPrivateSiteRequestedAdminBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button approveButton, RelativeLayout backAction,
      CustomTextView_Semibold btnOwner, CircleImageView imageTitleMain, ImageView imageViewNoOfpeople,
      Simpplr_Round_Corner_ImageView_2dp imgSitePlaceholder, LinearLayout lLayourPersonlayout,
      LinearLayout lLayoutSiteDetails, LinearLayout layApproveReject, LinearLayout layRequestSection,
      LinearLayout layoutMain, LinearLayout llayoutnoOfPeopleFeatured,
      ImageView managerProfilePicBackPlaceholder, RelativeLayout managerProfilePicLayout,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      ImageView privateSiteLockIcon, ProgressBar progressBar, RelativeLayout rLayoutNodataAvailable,
      Button rejectButton, CustomTextView_Regular textViewCategoryName,
      CustomTextView_Regular textViewDesignation, CustomTextView_Regular textViewNoOfPeople,
      CustomTextView_Semibold textViewTitlText, CustomTextView_Semibold textViewUserTitle,
      CustomTextView_Semibold textViewlocation, CustomTextView_Semibold textviewHeader,
      Toolbar toolbar, RelativeLayout topBarLayoutsection1, CustomTextView_Regular tvApproveBy,
      CustomTextView_Semibold tvApproveReject, CustomTextView_Regular tvDesignation,
      CustomTextView_Semibold userHeading) {
    // The super call comes first as Java requires, and each view argument is then stored
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.approveButton = approveButton;
    this.backAction = backAction;
    this.btnOwner = btnOwner;
    this.imageTitleMain = imageTitleMain;
    this.imageViewNoOfpeople = imageViewNoOfpeople;
    this.imgSitePlaceholder = imgSitePlaceholder;
    this.lLayourPersonlayout = lLayourPersonlayout;
    this.lLayoutSiteDetails = lLayoutSiteDetails;
    this.layApproveReject = layApproveReject;
    this.layRequestSection = layRequestSection;
    this.layoutMain = layoutMain;
    this.llayoutnoOfPeopleFeatured = llayoutnoOfPeopleFeatured;
    this.managerProfilePicBackPlaceholder = managerProfilePicBackPlaceholder;
    this.managerProfilePicLayout = managerProfilePicLayout;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.privateSiteLockIcon = privateSiteLockIcon;
    this.progressBar = progressBar;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.rejectButton = rejectButton;
    this.textViewCategoryName = textViewCategoryName;
    this.textViewDesignation = textViewDesignation;
    this.textViewNoOfPeople = textViewNoOfPeople;
    this.textViewTitlText = textViewTitlText;
    this.textViewUserTitle = textViewUserTitle;
    this.textViewlocation = textViewlocation;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.topBarLayoutsection1 = topBarLayoutsection1;
    this.tvApproveBy = tvApproveBy;
    this.tvApproveReject = tvApproveReject;
    this.tvDesignation = tvDesignation;
    this.userHeading = userHeading;
  }

  /**
   * Left to the concrete binding, which decides how the stored value reaches the views.
   */
  public abstract void setIsRequestApprovalApiSuccess(@Nullable Boolean isRequestApprovalApiSuccess);

  @Nullable
  public Boolean getIsRequestApprovalApiSuccess() {
    // Returns the stored field directly: null before any setter call or after null was set.
    return mIsRequestApprovalApiSuccess;
  }

  /**
   * As with the approval flag, storing and updating views are left to the subclass.
   */
  public abstract void setResponse(@Nullable PrivateSiteResult response);

  @Nullable
  public PrivateSiteResult getResponse() {
    // Returns the last response stored by setResponse, or null if none has been stored.
    return mResponse;
  }

  @NonNull
  public static SfPrivateSiteRequestedAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfPrivateSiteRequestedAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root carries no parent layout parameters and
    // the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<SfPrivateSiteRequestedAdminBinding>inflateInternal(inflater, R.layout.sf_private_site_requested_admin, null, false, component);
  }

  @NonNull
  public static SfPrivateSiteRequestedAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfPrivateSiteRequestedAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: the layout is attached to root when true;
    // when false, root only supplies layout parameters; a null root is ignored.
    return ViewDataBinding.<SfPrivateSiteRequestedAdminBinding>inflateInternal(inflater, R.layout.sf_private_site_requested_admin, root, attachToRoot, component);
  }

  @NonNull
  public static SfPrivateSiteRequestedAdminBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfPrivateSiteRequestedAdminBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper is given this layout's id, and its result is cast to this binding type.
    return (SfPrivateSiteRequestedAdminBinding)bind(component, view, R.layout.sf_private_site_requested_admin);
  }
}
