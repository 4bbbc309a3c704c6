/*
 * Base binding for the album list layout. It exposes the show-more text view, the album container
 * and the grid view, and it holds the bindable PageViewModel that the subclass's setter stores.
 * The static inflate and bind helpers all go through ViewDataBinding with layout
 * sf_fragment_content_album_list, using the default component unless one is passed.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.utils.ExpandableHeightGridView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfFragmentContentAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Semibold albumShowMore;

  @NonNull
  public final LinearLayout albumlayout;

  @NonNull
  public final ExpandableHeightGridView gridView;

  /**
   * Holds the view model that the subclass reads LiveData from; it is written only through
   * setAlbumImageList.
   */
  @Bindable
  protected PageViewModel mAlbumImageList;

  protected SfFragmentContentAlbumListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Semibold albumShowMore, LinearLayout albumlayout,
      ExpandableHeightGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumShowMore = albumShowMore;
    this.albumlayout = albumlayout;
    this.gridView = gridView;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setAlbumImageList(@Nullable PageViewModel albumImageList);

  @Nullable
  public PageViewModel getAlbumImageList() {
    return mAlbumImageList;
  }

  @NonNull
  public static SfFragmentContentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, as the other inflate overload does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfFragmentContentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<SfFragmentContentAlbumListBinding>inflateInternal(inflater, R.layout.sf_fragment_content_album_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentAlbumListBinding>inflateInternal(inflater, R.layout.sf_fragment_content_album_list, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must come from sf_fragment_content_album_list.
   */
  public static SfFragmentContentAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentContentAlbumListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SfFragmentContentAlbumListBinding)bind(component, view, R.layout.sf_fragment_content_album_list);
  }
}
