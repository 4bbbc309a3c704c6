/*
 * Gives typed access to the twenty-two views of activity_fullscreen_view that carry ids, plus one
 * bindable AlbumViewerViewModel variable whose setter a subclass supplies. A binding comes either
 * from inflating the layout with an inflate overload or from wrapping an already inflated view
 * with bind. The overloads without a component argument fill in DataBindingUtil's default
 * component and hand over to the deprecated ones.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.album.viewmodel.AlbumViewerViewModel;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Binding for the activity_fullscreen_view layout. Each public field holds one view from that
 * layout. It is set once in the constructor and never reassigned.
 */
public abstract class ActivityFullscreenViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appBarLayout;

  @NonNull
  public final SimpplrImageView closeAlbumDetail;

  @NonNull
  public final RelativeLayout closeAlbumDetailLayout;


  @NonNull
  public final RelativeLayout commentsLayout;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final CustomTextView_Regular imageDescription;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final SimpplrImageView infoDetail;

  @NonNull
  public final RelativeLayout lLayoutLike;

  @NonNull
  public final CustomTextView_Regular likeCount;

  @NonNull
  public final SimpplrImageView likeDImage;

  /**
   * Typed only as View, like transparentView, so widget-specific methods need a cast.
   */
  @NonNull
  public final View likeLine;

  @NonNull
  public final ViewPagerCustomDuration pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rlayoutDetailAction;

  @NonNull
  public final LinearLayout thumbnailsContainer;

  @NonNull
  public final HorizontalScrollView thumbnailsScrollView;

  @NonNull
  public final View transparentView;

  @NonNull
  public final CustomTextView_Semibold txtAuthor;

  @NonNull
  public final CustomTextView_Regular txtDateUploaded;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final RelativeLayout userLayoutBg;

  @Bindable
  protected AlbumViewerViewModel mAlbumViewerViewModel;

  /**
   * The arguments follow the field order, which is alphabetical by field name, and the subclass
   * must pass them in exactly that order. Many share a type, so swapping two RelativeLayouts, for
   * example, would still compile but bind the wrong views.
   */
  protected ActivityFullscreenViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appBarLayout, SimpplrImageView closeAlbumDetail,
      RelativeLayout closeAlbumDetailLayout,
      RelativeLayout commentsLayout, FrameLayout customViewContainer,
      CustomTextView_Regular imageDescription, CircleImageView imgAuthor,
      SimpplrImageView infoDetail, RelativeLayout lLayoutLike,
      CustomTextView_Regular likeCount, SimpplrImageView likeDImage, View likeLine,
      ViewPagerCustomDuration pager, ProgressBar progressBar, LinearLayout rlayoutDetailAction,
      LinearLayout thumbnailsContainer, HorizontalScrollView thumbnailsScrollView,
      View transparentView, CustomTextView_Semibold txtAuthor,
      CustomTextView_Regular txtDateUploaded, RelativeLayout userLayout,
      RelativeLayout userLayoutBg) {
    // ViewDataBinding sizes its table of watched observables from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.closeAlbumDetail = closeAlbumDetail;
    this.closeAlbumDetailLayout = closeAlbumDetailLayout;
    this.commentsLayout = commentsLayout;
    this.customViewContainer = customViewContainer;
    this.imageDescription = imageDescription;
    this.imgAuthor = imgAuthor;
    this.infoDetail = infoDetail;
    this.lLayoutLike = lLayoutLike;
    this.likeCount = likeCount;
    this.likeDImage = likeDImage;
    this.likeLine = likeLine;
    this.pager = pager;
    this.progressBar = progressBar;
    this.rlayoutDetailAction = rlayoutDetailAction;
    this.thumbnailsContainer = thumbnailsContainer;
    this.thumbnailsScrollView = thumbnailsScrollView;
    this.transparentView = transparentView;
    this.txtAuthor = txtAuthor;
    this.txtDateUploaded = txtDateUploaded;
    this.userLayout = userLayout;
    this.userLayoutBg = userLayoutBg;
  }

  /**
   * Abstract, so the concrete binding decides what storing the model involves, such as marking
   * flags or requesting a rebind.
   */
  public abstract void setAlbumViewerViewModel(@Nullable AlbumViewerViewModel albumViewerViewModel);

  @Nullable
  public AlbumViewerViewModel getAlbumViewerViewModel() {
    return mAlbumViewerViewModel;
  }

  @NonNull
  public static ActivityFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is DataBindingUtil's default, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullscreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the XML root's layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The layout id is what ties this class to
    // activity_fullscreen_view.
    return ViewDataBinding.<ActivityFullscreenViewBinding>inflateInternal(inflater, R.layout.activity_fullscreen_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Does the same work as the four-argument overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityFullscreenViewBinding>inflateInternal(inflater, R.layout.activity_fullscreen_view, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_fullscreen_view.
   */
  public static ActivityFullscreenViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullscreenViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast relies
    // on the view having come from this layout.
    return (ActivityFullscreenViewBinding)bind(component, view, R.layout.activity_fullscreen_view);
  }
}
