/*
 * Implements the page detail skeleton binding: the root CustomShimmerFrameLayout's visibility
 * follows the Integer in the view model's getHideSkeletonLayout_page() LiveData. Setting the view
 * model (bit 0x2), a LiveData change (bit 0x1) or invalidateAll (bit 0x4) marks mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under the lock and applies the
 * value; the other four views are only looked up, never updated.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public class SkeletonPageDetailBindingImpl extends SkeletonPageDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 4 hold the views found by id; slot 0 is the root shimmer layout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lmainLayout, 1);
    sViewsWithIds.put(R.id.linearLayoutAlbumSkeleton, 2);
    sViewsWithIds.put(R.id.profileMobileButton_skeleton, 3);
    sViewsWithIds.put(R.id.view_for_page_blog, 4);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public SkeletonPageDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 5 slots: the root plus the four id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkeletonPageDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The views are passed in slot order 2, 1, 3, 0, 4 to match the base constructor's parameters.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (View) bindings[3]
        , (CustomShimmerFrameLayout) bindings[0]
        , (View) bindings[4]
    );
    this.skeletonLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Exactly 0x4 passes the 0x7 mask, forcing the skeleton to be refreshed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false so the caller knows it was not applied.
    if (BR.skeletonPageViewmodel == variableId) {
      setSkeletonPageViewmodel((PageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSkeletonPageViewmodel(PageViewModel skeletonPageViewmodel) {
    this.mSkeletonPageViewmodel = skeletonPageViewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Listeners of skeletonPageViewmodel are notified before the rebind is requested.
    notifyPropertyChanged(BR.skeletonPageViewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the LiveData registered in executeBindings; unknown ids report no change.
        return onChangeSkeletonPageViewmodelHideSkeletonLayoutPage((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSkeletonPageViewmodelHideSkeletonLayoutPage(
      MutableLiveData<Integer> SkeletonPageViewmodelHideSkeletonLayoutPage, int fieldId) {
    // Only BR._all sets bit 0x1; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Zeroing the flags under the lock means changes that come in during this pass queue another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer skeletonPageViewmodelHideSkeletonLayoutPageGetValue = null;
    int skeletonPageViewmodelHideSkeletonLayoutPageGetValueViewVISIBLE = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> skeletonPageViewmodelHideSkeletonLayoutPage = null;
    com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel skeletonPageViewmodel = mSkeletonPageViewmodel;

    if ((dirtyFlags & 0x7L) != 0) {



      if (skeletonPageViewmodel != null) {
        // read skeletonPageViewmodel.getHideSkeletonLayout_page()
        skeletonPageViewmodelHideSkeletonLayoutPage = skeletonPageViewmodel.getHideSkeletonLayout_page();
      }
      // Passing null drops an earlier LiveData registration, so a replaced or cleared view model
      // stops sending updates.
      updateLiveDataRegistration(0, skeletonPageViewmodelHideSkeletonLayoutPage);


      if (skeletonPageViewmodelHideSkeletonLayoutPage != null) {
        // read skeletonPageViewmodel.getHideSkeletonLayout_page().getValue()
        skeletonPageViewmodelHideSkeletonLayoutPageGetValue = skeletonPageViewmodelHideSkeletonLayoutPage.getValue();
      }


      // read androidx.databinding.ViewDataBinding.safeUnbox(skeletonPageViewmodel.getHideSkeletonLayout_page().getValue())
      skeletonPageViewmodelHideSkeletonLayoutPageGetValueViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(skeletonPageViewmodelHideSkeletonLayoutPageGetValue);
    }
    // Example: with no view model set, the value unboxes to 0, which is View.VISIBLE, so the
    // skeleton stays shown.
    if ((dirtyFlags & 0x7L) != 0) {

      this.skeletonLayout.setVisibility(skeletonPageViewmodelHideSkeletonLayoutPageGetValueViewVISIBLE);
    }
  }
}
