/*
 * Declares the typed holder for the content bottom bar layout: sixteen public final views and a
 * bindable PageViewModel slot. A subclass supplies the views through the protected constructor and
 * implements setBottomView, which stores the model in mBottomView and triggers the rebind that
 * applies it. Static inflate and bind factories build the binding from
 * sf_fragment_content_bottombar. The non-deprecated overloads fill in DataBindingUtil's default
 * component and forward to the deprecated ones.
 */
package com.oblalin.aurora.sfcore.databinding;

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

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SfFragmentContentBottombarBinding extends ViewDataBinding {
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
   * Root view of the layout; its visibility is the one property the subclass binds from the model.
   */
  @NonNull
  public final RelativeLayout rlayoutDetailActionAlert;

  @NonNull
  public final CustomTextView_Regular snackbarTextView;

  @Bindable
  protected PageViewModel mBottomView;

  protected SfFragmentContentBottombarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Regular commentCount, SimpplrImageView commentImage,
      RelativeLayout commentsLayout, SimpplrImageView favriouiteImage,
      SimpplrImageView ivSharePost, RelativeLayout lLayoutLike, RelativeLayout lLayoutfavriouite,
      CustomTextView_Regular likeCount, SimpplrImageView likeImageView, View line,
      LinearLayout linearLayoutComment, LinearLayout linearLayoutLike, RelativeLayout rlSharePost,
      RelativeLayout rlayoutDetailAction, RelativeLayout rlayoutDetailActionAlert,
      CustomTextView_Regular snackbarTextView) {
    // The local field count sizes the base class's observer slots; the subclass passes 1 for the
    // single LiveData it watches.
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
   * Implementations must store the model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setBottomView(@Nullable PageViewModel bottomView);

  @Nullable
  public PageViewModel getBottomView() {
    // Returns the stored reference, not anything read back from the views.
    return mBottomView;
  }

  @NonNull
  public static SfFragmentContentBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, LayoutInflater uses it for the layout params of the inflated tree even
    // if attachToRoot is false.
    return ViewDataBinding.<SfFragmentContentBottombarBinding>inflateInternal(inflater, R.layout.sf_fragment_content_bottombar, root, attachToRoot, component);
  }

  @NonNull
  public static SfFragmentContentBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentBottombarBinding>inflateInternal(inflater, R.layout.sf_fragment_content_bottombar, null, false, component);
  }

  @NonNull
  public static SfFragmentContentBottombarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentBottombarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which binding to build for view, so view must be the
    // root of this layout for the cast to hold.
    return (SfFragmentContentBottombarBinding)bind(component, view, R.layout.sf_fragment_content_bottombar);
  }
}
