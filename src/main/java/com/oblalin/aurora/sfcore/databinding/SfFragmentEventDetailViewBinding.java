/*
 * Abstract base for the binding of the event-detail body layout. It holds the root LinearLayout
 * and the PageViewModel variable, and its static inflate and bind methods create the concrete
 * binding for R.layout.sf_fragment_event_detail_view. Subclasses implement setPageDetaillayout,
 * and the getter returns whatever was last stored in mPageDetaillayout.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;

public abstract class SfFragmentEventDetailViewBinding extends ViewDataBinding {
  public final LinearLayout rLayoutComplete;

  protected PageViewModel mPageDetaillayout;

  protected SfFragmentEventDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rLayoutComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rLayoutComplete = rLayoutComplete;
  }

  public abstract void setPageDetaillayout(PageViewModel pageDetaillayout);

  public PageViewModel getPageDetaillayout() {
    return mPageDetaillayout;
  }

  public static SfFragmentEventDetailViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SfFragmentEventDetailViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentEventDetailViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<SfFragmentEventDetailViewBinding>inflateInternal(inflater, R.layout.sf_fragment_event_detail_view, root, attachToRoot, component);
  }

  @Deprecated
  public static SfFragmentEventDetailViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the returned binding's root view is not attached
    // to any parent.
    return ViewDataBinding.<SfFragmentEventDetailViewBinding>inflateInternal(inflater, R.layout.sf_fragment_event_detail_view, null, false, component);
  }

  public static SfFragmentEventDetailViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentEventDetailViewBinding bind(View view,
      Object component) {
    // Binds a view that is already inflated; the cast requires that the view came from this
    // layout.
    return (SfFragmentEventDetailViewBinding)bind(component, view, R.layout.sf_fragment_event_detail_view);
  }
}
