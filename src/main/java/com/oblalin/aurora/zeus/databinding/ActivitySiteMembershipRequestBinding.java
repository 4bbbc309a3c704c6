/*
 * Declares typed references to the views of the site membership request screen, plus two bindable
 * values. One is a MembershipRequest response, and the other is a Boolean recording whether the
 * approval request call succeeded. The constructor stores every view once; the getters return the
 * stored values, and the matching setters are abstract and left to a concrete subclass. Static
 * inflate and bind overloads build or attach the binding for
 * R.layout.activity_site_membership_request, routing the forms that take no component through the
 * library's default component.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.modelnew.site.MembershipRequest;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Abstract because the variable setters and the rebinding logic belong to a concrete subclass.
 */
public abstract class ActivitySiteMembershipRequestBinding extends ViewDataBinding {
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
  public final ImageView imgPrivateSiteLockIcon;

  @NonNull
  public final Simpplr_Round_Corner_ImageView_2dp imgSitePlaceholder;

  @NonNull
  public final LinearLayout layApproveReject;

  @NonNull
  public final LinearLayout layRequestSection;

  @NonNull
  public final LinearLayout laySiteDetails;

  @NonNull
  public final LinearLayout layUser;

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
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final CustomTextView_Regular textViewDesignation;

  @NonNull
  public final CustomTextView_Semibold textViewTitlText;

  @NonNull
  public final CustomTextView_Semibold textViewUserTitle;

  @NonNull
  public final CustomTextView_Semibold textViewlocation;

  @NonNull
  public final TextView textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  @NonNull
  public final CustomTextView_Regular tvApproveBy;

  @NonNull
  public final CustomTextView_Semibold tvApproveReject;

  @NonNull
  public final CustomTextView_Regular tvCategoryName;

  @NonNull
  public final CustomTextView_Regular tvDesignation;

  @NonNull
  public final CustomTextView_Regular tvMembersCount;

  @NonNull
  public final CustomTextView_Semibold userHeading;

  @Bindable
  protected Boolean mIsRequestApprovalApiSuccess;

  /**
   * Null until a response is stored; getResponse returns whatever was stored last.
   */
  @Bindable
  protected MembershipRequest mResponse;

  /**
   * The views arrive already mapped from the inflated tree, and _localFieldCount tells the parent
   * how many observable fields to track.
   */
  protected ActivitySiteMembershipRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button approveButton, RelativeLayout backAction,
      CustomTextView_Semibold btnOwner, CircleImageView imageTitleMain, ImageView imageViewNoOfpeople,
      ImageView imgPrivateSiteLockIcon, Simpplr_Round_Corner_ImageView_2dp imgSitePlaceholder,
      LinearLayout layApproveReject, LinearLayout layRequestSection, LinearLayout laySiteDetails,
      LinearLayout layUser, LinearLayout layoutMain, LinearLayout llayoutnoOfPeopleFeatured,
      ImageView managerProfilePicBackPlaceholder, RelativeLayout managerProfilePicLayout,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      ProgressBar progressBar, RelativeLayout rLayoutNodataAvailable, Button rejectButton,
      CustomTextView_Regular textViewDesignation, CustomTextView_Semibold textViewTitlText,
      CustomTextView_Semibold textViewUserTitle, CustomTextView_Semibold textViewlocation,
      TextView textviewHeader, Toolbar toolbar, RelativeLayout topBarLayoutsection1,
      CustomTextView_Regular tvApproveBy, CustomTextView_Semibold tvApproveReject,
      CustomTextView_Regular tvCategoryName, CustomTextView_Regular tvDesignation,
      CustomTextView_Regular tvMembersCount, CustomTextView_Semibold userHeading) {
    // Passes the component, root and observable-field count to the parent; Java requires this call
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.approveButton = approveButton;
    this.backAction = backAction;
    this.btnOwner = btnOwner;
    this.imageTitleMain = imageTitleMain;
    this.imageViewNoOfpeople = imageViewNoOfpeople;
    this.imgPrivateSiteLockIcon = imgPrivateSiteLockIcon;
    this.imgSitePlaceholder = imgSitePlaceholder;
    this.layApproveReject = layApproveReject;
    this.layRequestSection = layRequestSection;
    this.laySiteDetails = laySiteDetails;
    this.layUser = layUser;
    this.layoutMain = layoutMain;
    this.llayoutnoOfPeopleFeatured = llayoutnoOfPeopleFeatured;
    this.managerProfilePicBackPlaceholder = managerProfilePicBackPlaceholder;
    this.managerProfilePicLayout = managerProfilePicLayout;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.progressBar = progressBar;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.rejectButton = rejectButton;
    this.textViewDesignation = textViewDesignation;
    this.textViewTitlText = textViewTitlText;
    this.textViewUserTitle = textViewUserTitle;
    this.textViewlocation = textViewlocation;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.topBarLayoutsection1 = topBarLayoutsection1;
    this.tvApproveBy = tvApproveBy;
    this.tvApproveReject = tvApproveReject;
    this.tvCategoryName = tvCategoryName;
    this.tvDesignation = tvDesignation;
    this.tvMembersCount = tvMembersCount;
    this.userHeading = userHeading;
  }

  /**
   * Abstract; getIsRequestApprovalApiSuccess returns the field this setter fills.
   */
  public abstract void setIsRequestApprovalApiSuccess(@Nullable Boolean isRequestApprovalApiSuccess);

  /**
   * Returns the stored field directly, including null when nothing has been set.
   */
  @Nullable
  public Boolean getIsRequestApprovalApiSuccess() {
    return mIsRequestApprovalApiSuccess;
  }

  /**
   * Abstract setter for the response; getResponse below returns that field.
   */
  public abstract void setResponse(@Nullable MembershipRequest response);

  /**
   * Returns the stored response as is, with no copy and no null check.
   */
  @Nullable
  public MembershipRequest getResponse() {
    return mResponse;
  }

  @NonNull
  public static ActivitySiteMembershipRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; when attachToRoot is true the
    // new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySiteMembershipRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree is left unattached and does not get layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteMembershipRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument tells inflateInternal which binding type to return for this
    // layout.
    return ViewDataBinding.<ActivitySiteMembershipRequestBinding>inflateInternal(inflater, R.layout.activity_site_membership_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySiteMembershipRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but fixes the parent to null and attach to false.
    return ViewDataBinding.<ActivitySiteMembershipRequestBinding>inflateInternal(inflater, R.layout.activity_site_membership_request, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ActivitySiteMembershipRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiteMembershipRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library returns for this layout id, so the view passed in must
    // come from this layout.
    return (ActivitySiteMembershipRequestBinding)bind(component, view, R.layout.activity_site_membership_request);
  }
}
