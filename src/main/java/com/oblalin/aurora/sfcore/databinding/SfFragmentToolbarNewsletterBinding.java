/*
 * Exposes typed references to the views of the sf_fragment_toolbar_newsletter layout, plus one
 * bindable NewsLetterViewModel variable that a subclass must store through setToolbarview. The
 * short inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the overloads
 * that take a component. Those call ViewDataBinding.inflateInternal or bind with this layout's
 * resource id. The subclass supplies the view instances through the protected constructor, and
 * they are kept in final public fields for direct access.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.newsletter.viewModel.NewsLetterViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfFragmentToolbarNewsletterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backbuttonAction;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomTextView_Semibold textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarparent;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Written only by the subclass's setToolbarview and read back unchanged by getToolbarview, so it
   * stays null until a model is set.
   */
  @Bindable
  protected NewsLetterViewModel mToolbarview;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * views arrive already cast to their types and are stored once here, so they never change for
   * the life of the binding.
   */
  protected SfFragmentToolbarNewsletterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backbuttonAction, RelativeLayout container,
      CustomTextView_Semibold textviewHeader, Toolbar toolbar, RelativeLayout toolbarparent,
      RelativeLayout topBarLayoutsection1, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backbuttonAction = backbuttonAction;
    this.container = container;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.toolbarparent = toolbarparent;
    this.topBarLayoutsection1 = topBarLayoutsection1;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Subclasses decide whether setting the model also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setToolbarview(@Nullable NewsLetterViewModel toolbarview);

  @Nullable
  public NewsLetterViewModel getToolbarview() {
    return mToolbarview;
  }

  /**
   * When attachToRoot is true the inflated hierarchy is added to root. When it is false, root is
   * still passed on to inflateInternal along with the flag.
   */
  @NonNull
  public static SfFragmentToolbarNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, going through the component-only overload.
   */
  @NonNull
  public static SfFragmentToolbarNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentToolbarNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads end in inflateInternal, which returns the binding typed by the
    // explicit type argument for this layout.
    return ViewDataBinding.<SfFragmentToolbarNewsletterBinding>inflateInternal(inflater, R.layout.sf_fragment_toolbar_newsletter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentToolbarNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to any view group.
    return ViewDataBinding.<SfFragmentToolbarNewsletterBinding>inflateInternal(inflater, R.layout.sf_fragment_toolbar_newsletter, null, false, component);
  }

  /**
   * For a view that has already been inflated from this layout, rather than inflating a new one.
   */
  public static SfFragmentToolbarNewsletterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentToolbarNewsletterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind returns a binding of this type for this layout
    // id.
    return (SfFragmentToolbarNewsletterBinding)bind(component, view, R.layout.sf_fragment_toolbar_newsletter);
  }
}
