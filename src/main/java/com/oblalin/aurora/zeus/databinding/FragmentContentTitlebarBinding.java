/*
 * Abstract data-binding type for fragment_content_titlebar; concrete subclasses hand fifteen views
 * to its constructor in a fixed order, and callers reach them through the public final fields.
 * Static inflate and bind factories all go through ViewDataBinding with
 * R.layout.fragment_content_titlebar and cast the result, the non-deprecated ones adding
 * DataBindingUtil's default component. After creation, callers set the model with setTitlebar and
 * read it back with getTitlebar.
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

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Holds the views of fragment_content_titlebar that callers use, plus the PageViewModel bound
 * as titlebar. A concrete subclass supplies the binding logic and setTitlebar.
 */
public abstract class FragmentContentTitlebarBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, so it always refers to a view in this
   * binding's own inflated tree.
   */
  @NonNull
  public final RelativeLayout browserLl;

  @NonNull
  public final SimpplrImageView imageGoogle;

  @NonNull
  public final AspectRatioImageView imageMain;

  @NonNull
  public final CircleImageView imageTitle;

  @NonNull
  public final LinearLayout layoutTranslateView;

  @NonNull
  public final View lineBelowUser;

  @NonNull
  public final CustomTextView_Regular siteName;

  @NonNull
  public final CustomTextView_Regular textCaption;

  @NonNull
  public final CustomTextView_Regular textTranslate;

  @NonNull
  public final CustomTextView_Regular textTranslateButton;

  @NonNull
  public final CustomTextView_Regular textViewDate;

  @NonNull
  public final CustomTextView_Semibold textViewTitle;

  @NonNull
  public final CustomTextView_Semibold titleName;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final AdvancedWebView webView;

  @Bindable
  protected PageViewModel mTitlebar;

  /**
   * Subclasses pass views by position: swapping two parameters of the same type, such as the six
   * CustomTextView_Regular views, would still compile but bind the wrong views.
   */
  protected FragmentContentTitlebarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout browserLl, SimpplrImageView imageGoogle,
      AspectRatioImageView imageMain, CircleImageView imageTitle, LinearLayout layoutTranslateView,
      View lineBelowUser, CustomTextView_Regular siteName, CustomTextView_Regular textCaption,
      CustomTextView_Regular textTranslate, CustomTextView_Regular textTranslateButton,
      CustomTextView_Regular textViewDate, CustomTextView_Semibold textViewTitle,
      CustomTextView_Semibold titleName, RelativeLayout userLayout, AdvancedWebView webView) {
    // _localFieldCount tells the base class how many observed fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.browserLl = browserLl;
    this.imageGoogle = imageGoogle;
    this.imageMain = imageMain;
    this.imageTitle = imageTitle;
    this.layoutTranslateView = layoutTranslateView;
    this.lineBelowUser = lineBelowUser;
    this.siteName = siteName;
    this.textCaption = textCaption;
    this.textTranslate = textTranslate;
    this.textTranslateButton = textTranslateButton;
    this.textViewDate = textViewDate;
    this.textViewTitle = textViewTitle;
    this.titleName = titleName;
    this.userLayout = userLayout;
    this.webView = webView;
  }

  /**
   * Null is allowed; what it does to the views depends on the subclass.
   */
  public abstract void setTitlebar(@Nullable PageViewModel titlebar);

  @Nullable
  public PageViewModel getTitlebar() {
    // Returns null until a model has been set.
    return mTitlebar;
  }

  @NonNull
  public static FragmentContentTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component. The overloads without one pass
   * DataBindingUtil's default component instead.
   */
  @NonNull
  @Deprecated
  public static FragmentContentTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the layout root gets no layout parameters from its
    // layout_ attributes.
    return (FragmentContentTitlebarBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_content_titlebar, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentContentTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies layout parameters; with attachToRoot true the inflated view is also added to
    // it.
    return (FragmentContentTitlebarBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_content_titlebar, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_content_titlebar layout, because the
   * result is cast to this type.
   */
  public static FragmentContentTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentTitlebarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails if the binding made for this layout id is not of this type.
    return (FragmentContentTitlebarBinding)bind(bindingComponent, view, R.layout.fragment_content_titlebar);
  }
}
