/*
 * Declares the binding type for the content bottom bar: sixteen final view references plus one
 * bindable PageViewModel named bottomView. A concrete subclass supplies setBottomView, which
 * stores the model in mBottomView and drives the visibility of the bar's root. getBottomView
 * simply returns whatever was stored. The static inflate and bind factories all resolve to the
 * fragment_content_bottombar layout. When no binding component is passed, they fall back to the
 * default one.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class FragmentContentBottombarBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Regular commentCount;

  @NonNull
  public final SimpplrImageView commentImage;

  @NonNull
  public final RelativeLayout commentsLayout;

  @NonNull
  public final SimpplrImageView favriouiteImage;

  @NonNull
  public final SimpplrImageView ivSharePost;

  @NonNull
  public final RelativeLayout lLayoutLike;

  @NonNull
  public final RelativeLayout lLayoutfavriouite;

  @NonNull
  public final CustomTextView_Regular likeCount;

  @NonNull
  public final SimpplrImageView likeImageView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayoutComment;

  @NonNull
  public final LinearLayout linearLayoutLike;

  @NonNull
  public final RelativeLayout rlSharePost;

  @NonNull
  public final RelativeLayout rlayoutDetailAction;

  /**
   * The root of the layout; the concrete subclass sets its visibility from the model.
   */
  @NonNull
  public final RelativeLayout rlayoutDetailActionAlert;

  @NonNull
  public final CustomTextView_Regular snackbarTextView;

  @Bindable
  protected PageViewModel mBottomView;

  /**
   * Subclasses must pass their mapped slots in exactly this parameter order. Each view field is
   * assigned here once.
   */
  protected FragmentContentBottombarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Regular commentCount, SimpplrImageView commentImage,
      RelativeLayout commentsLayout, SimpplrImageView favriouiteImage, SimpplrImageView ivSharePost,
      RelativeLayout lLayoutLike, RelativeLayout lLayoutfavriouite, CustomTextView_Regular likeCount,
      SimpplrImageView likeImageView, View line, LinearLayout linearLayoutComment,
      LinearLayout linearLayoutLike, RelativeLayout rlSharePost, RelativeLayout rlayoutDetailAction,
      RelativeLayout rlayoutDetailActionAlert, CustomTextView_Regular snackbarTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.commentImage = commentImage;
    this.commentsLayout = commentsLayout;
    this.favriouiteImage = favriouiteImage;
    this.ivSharePost = ivSharePost;
    this.lLayoutLike = lLayoutLike;
    this.lLayoutfavriouite = lLayoutfavriouite;
    this.likeCount = likeCount;
    this.likeImageView = likeImageView;
    this.line = line;
    this.linearLayoutComment = linearLayoutComment;
    this.linearLayoutLike = linearLayoutLike;
    this.rlSharePost = rlSharePost;
    this.rlayoutDetailAction = rlayoutDetailAction;
    this.rlayoutDetailActionAlert = rlayoutDetailActionAlert;
    this.snackbarTextView = snackbarTextView;
  }

  /**
   * Implementations store the model, mark the binding dirty and notify BR.bottomView. Null is
   * accepted and leaves the bar at visibility 0.
   */
  public abstract void setBottomView(@Nullable PageViewModel bottomView);

  @Nullable
  public PageViewModel getBottomView() {
    // Returns the model most recently set, or null if none has been.
    return mBottomView;
  }

  @NonNull
  public static FragmentContentBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    // root is null and attachToRoot false, so the caller must attach the returned view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated bar is added to root, so root must not be null.
    return (FragmentContentBottombarBinding)ViewDataBinding.inflateInternal(inflater, com.oblalin.aurora.zeus.R.layout.fragment_content_bottombar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentContentBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContentBottombarBinding)ViewDataBinding.inflateInternal(inflater, com.oblalin.aurora.zeus.R.layout.fragment_content_bottombar, null, false, component);
  }

  public static FragmentContentBottombarBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from fragment_content_bottombar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentBottombarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContentBottombarBinding)bind(component, view, com.oblalin.aurora.zeus.R.layout.fragment_content_bottombar);
  }
}
