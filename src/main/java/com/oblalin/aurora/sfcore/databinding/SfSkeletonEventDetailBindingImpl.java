/*
 * Binds the shimmer root's visibility to the hideSkeletonLayout_page LiveData of a PageViewModel.
 * Two events set a bit in mDirtyFlags and call requestRebind: replacing the view model, or a
 * change in that LiveData. executeBindings then snapshots and clears the bits, re-fetches the
 * LiveData, registers it as observed field 0 and applies its value with setVisibility. mDirtyFlags
 * is touched only while holding this binding's monitor, since updates and the rebind pass need not
 * share a thread.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfSkeletonEventDetailBindingImpl extends SfSkeletonEventDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers are positions in the array mapBindings fills; slot 0 is the root and is located
    // by tag rather than id.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lmainLayout, 1);
    sViewsWithIds.put(R.id.linearLayoutAlbumSkeleton, 2);
    sViewsWithIds.put(R.id.profileMobileButton_skeleton, 3);
  }

  /**
   * Begins with all bits set, so hasPendingBindings is true before the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  public SfSkeletonEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root at 0, then lmainLayout at 1, linearLayoutAlbumSkeleton at 2 and
    // profileMobileButton_skeleton at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SfSkeletonEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, hence slot 2 before slot 1.
    // The count 1 matches the one LiveData observed under id 0.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (View) bindings[3]
        , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
        );
    // Removes the lookup tag mapBindings read from the root, then setRootTag records this binding
    // on the root for later retrieval.
    this.skeletonLayout.setTag(null);
    setRootTag(root);
    // Ensures the initial visibility is applied even when no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR is fine, since any nonzero flag set causes the full pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // No nested bindings exist in this layout, so pending work is exactly a nonzero flag word.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only skeletonPageViewmodel is accepted; any other id returns false so callers know it was
      // ignored.
      if (BR.skeletonPageViewmodel == variableId) {
        setSkeletonPageViewmodel((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSkeletonPageViewmodel(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel SkeletonPageViewmodel) {
    // Stored before the dirty bit is set, so any pass that bit triggers reads the new model.
    this.mSkeletonPageViewmodel = SkeletonPageViewmodel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of the @Bindable property; requestRebind only schedules executeBindings.
    notifyPropertyChanged(BR.skeletonPageViewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the only registered field, the hideSkeletonLayout_page LiveData; other ids report
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeSkeletonPageViewmodelHideSkeletonLayoutPage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSkeletonPageViewmodelHideSkeletonLayoutPage(androidx.lifecycle.MutableLiveData<java.lang.Integer> skeletonPageViewmodelHideSkeletonLayoutPage, int fieldId) {
    // LiveData reports its changes as BR._all, so that id alone sets 0x1. A true result tells the
    // base class to request a rebind.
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
    // Reading and zeroing under the lock means an update during this pass sets new bits and
    // schedules another pass rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Integer> skeletonPageViewmodelHideSkeletonLayoutPage = null;
    int skeletonPageViewmodelHideSkeletonLayoutPageInt0 = 0;
    com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel skeletonPageViewmodel = mSkeletonPageViewmodel;
    java.lang.Integer skeletonPageViewmodelHideSkeletonLayoutPageInt0Int = 0;

    // Mask 0x7 spans all three flags, so a view model swap and a LiveData change both take the
    // same path.
    if ((dirtyFlags & 0x7L) != 0) {

        if (skeletonPageViewmodel != null) {
          // read skeletonPageViewmodel.hideSkeletonLayoutPage
          skeletonPageViewmodelHideSkeletonLayoutPage = skeletonPageViewmodel.getHideSkeletonLayout_page();
        }
        // Passing the current LiveData, or null, moves observation off a replaced model's LiveData
        // and onto the new one.
        updateLiveDataRegistration(0, skeletonPageViewmodelHideSkeletonLayoutPage);

        // With no LiveData the boxed value stays 0; a stored null value passes through as null and
        // safeUnbox maps it to 0.
        if (skeletonPageViewmodelHideSkeletonLayoutPage != null) {
          // read skeletonPageViewmodel.hideSkeletonLayoutPage.getValue()
          skeletonPageViewmodelHideSkeletonLayoutPageInt0Int = skeletonPageViewmodelHideSkeletonLayoutPage.getValue();
        }

        // read safeUnbox(skeletonPageViewmodel.hideSkeletonLayoutPage.getValue())
        skeletonPageViewmodelHideSkeletonLayoutPageInt0 = androidx.databinding.ViewDataBinding.safeUnbox(skeletonPageViewmodelHideSkeletonLayoutPageInt0Int);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The value is used directly as a View visibility constant. A missing model, LiveData or
      // value each yield 0, which is View.VISIBLE, so the skeleton shows until a value says
      // otherwise.
      this.skeletonLayout.setVisibility(skeletonPageViewmodelHideSkeletonLayoutPageInt0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): skeletonPageViewmodel.hideSkeletonLayoutPage
      flag 1 (0x2L): skeletonPageViewmodel
      flag 2 (0x4L): null
    flag mapping end*/
}
