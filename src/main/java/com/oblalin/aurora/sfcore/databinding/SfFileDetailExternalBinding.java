/*
 * Base binding type for the sf_file_detail_external layout. It holds final references to that
 * screen's views, which are a refresh layout, image, web and PDF viewers, a no-data layout with
 * its text and a top progress bar. It also holds a SiteRequestViewModel variable whose setter
 * subclasses provide. Every static inflate and bind method resolves the binding through the
 * DataBinding library with R.layout.sf_file_detail_external. The shorter overloads fill in
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFileDetailExternalBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout coordiantor;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBarTopDetail;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final AdvancedWebView webView;

  /**
   * Holds the last value passed to the subclass setter; the getter below returns it, and it stays
   * null until something sets it.
   */
  protected SiteRequestViewModel mExternalFileDetail;

  protected SfFileDetailExternalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout, RelativeLayout coordiantor,
      ImageView imageView, CustomTextView_Semibold noresultstextview, PDFView pdfView,
      ProgressBar progressBarTopDetail, RelativeLayout rLayoutNodataAvailable,
      AdvancedWebView webView) {
    // _localFieldCount is passed to ViewDataBinding, which sizes its observed-field slots from it.
    // The view arguments are stored as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.coordiantor = coordiantor;
    this.imageView = imageView;
    this.noresultstextview = noresultstextview;
    this.pdfView = pdfView;
    this.progressBarTopDetail = progressBarTopDetail;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.webView = webView;
  }

  /**
   * Subclasses decide whether storing this value also marks bindings dirty.
   */
  public abstract void setExternalFileDetail(@Nullable SiteRequestViewModel externalFileDetail);

  @Nullable
  public SiteRequestViewModel getExternalFileDetail() {
    return mExternalFileDetail;
  }

  @NonNull
  public static SfFileDetailExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfFileDetailExternalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFileDetailExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root. When it is false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<SfFileDetailExternalBinding>inflateInternal(inflater, R.layout.sf_file_detail_external, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFileDetailExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, and it gets no
    // layout parameters from a parent.
    return ViewDataBinding.<SfFileDetailExternalBinding>inflateInternal(inflater, R.layout.sf_file_detail_external, null, false, component);
  }

  @NonNull
  public static SfFileDetailExternalBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFileDetailExternalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for view belongs to this layout id.
    return (SfFileDetailExternalBinding)bind(component, view, R.layout.sf_file_detail_external);
  }
}
