/*
 * Declares the typed view fields and the PageViewModel variable for the album list layout, and
 * leaves setAlbumImageList to the concrete binding. Every static inflate and bind method resolves
 * to the same layout resource, using DataBindingUtil's default component when none is given.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.utils.ExpandableHeightGridView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class FragmentContentAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Semibold albumShowMore;

  @NonNull
  public final LinearLayout albumlayout;

  @NonNull
  public final ExpandableHeightGridView gridView;

  /**
   * Written by the concrete setter, which also requests a rebind; getAlbumImageList returns it as
   * stored, null when unset.
   */
  @Bindable
  protected PageViewModel mAlbumImageList;

  /**
   * _localFieldCount is the number of fields the subclass observes; the view references come from
   * the subclass's mapped binding array.
   */
  protected FragmentContentAlbumListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Semibold albumShowMore, LinearLayout albumlayout,
      ExpandableHeightGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumShowMore = albumShowMore;
    this.albumlayout = albumlayout;
    this.gridView = gridView;
  }

  public abstract void setAlbumImageList(@Nullable PageViewModel albumImageList);

  @Nullable
  public PageViewModel getAlbumImageList() {
    return mAlbumImageList;
  }

  /**
   * Inflates into root with the default component; attachToRoot has LayoutInflater's meaning.
   */
  @NonNull
  public static FragmentContentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static FragmentContentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContentAlbumListBinding)inflateInternal(inflater, R.layout.fragment_content_album_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentContentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentContentAlbumListBinding)inflateInternal(inflater, R.layout.fragment_content_album_list, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; the cast relies on that view's layout being
   * fragment_content_album_list.
   */
  public static FragmentContentAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentAlbumListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContentAlbumListBinding)bind(component, view, R.layout.fragment_content_album_list);
  }
}
