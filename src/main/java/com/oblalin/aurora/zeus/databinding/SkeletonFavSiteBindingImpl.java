/*
 * Binds the skeleton layout's shimmer container to a ContentBaseViewModel, so that the Integer in
 * the view model's hideSkeletonLayout LiveData becomes that container's visibility. Setting a view
 * model, or a change in that LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, observes the current
 * LiveData and applies its value. The constructor maps the views, tags the root and calls
 * invalidateAll, so a first pass runs even with no view model set.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class SkeletonFavSiteBindingImpl extends SkeletonFavSiteBinding {

  /**
   * No layouts are included, so mapBindings gets null for them.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the view without a binding expression needs an id entry here, at slot 1; the root, which
   * has the expression, always takes slot 0.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lmainLayout, 1);
  }

  /**
   * invalidateAll in the constructor replaces this all-ones start value with 0x4.
   */
  private long mDirtyFlags = -1L;
  public SkeletonFavSiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the array size: mapBindings puts the root shimmer container at index 0 and the view
    // with id lmainLayout at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SkeletonFavSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observable slot, number 0, which holds the
    // hideSkeletonLayout LiveData.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
        );
    // The tag mapBindings used to find this view is no longer needed once the view is held in the
    // field.
    this.skeletonLayout.setTag(null);
    // Links the root view to this binding, so the binding can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs; 0x4 on its own still falls inside the 0x7 mask, so the
        // next pass recomputes everything.
        mDirtyFlags = 0x4L;
    }
    // Schedules executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from invalidateAll until executeBindings zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other id returns false and changes nothing; a value of the wrong type fails at the
      // cast with ClassCastException.
      if (BR.contentBaseViewModel == variableId) {
        setContentBaseViewModel((com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setContentBaseViewModel(@Nullable com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel ContentBaseViewModel) {
    this.mContentBaseViewModel = ContentBaseViewModel;
    synchronized(this) {
        // ORing keeps a bit that a LiveData change has already set but that has not yet been
        // bound.
        mDirtyFlags |= 0x2L;
    }
    // Announces the @Bindable property to listeners of this binding before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.contentBaseViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the one registered by updateLiveDataRegistration in executeBindings; no other
        // slot exists.
        return onChangeContentBaseViewModelHideSkeletonLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentBaseViewModelHideSkeletonLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> ContentBaseViewModelHideSkeletonLayout, int fieldId) {
    // LiveData changes arrive with BR._all; returning true makes the base class request a rebind.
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
    synchronized(this) {
      // Reading and clearing under the lock means a setter that runs during the bind sets fresh
      // bits for the next pass, and those bits are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Integer> contentBaseViewModelHideSkeletonLayout = null;
    int contentBaseViewModelHideSkeletonLayoutInt0 = 0;
    com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel contentBaseViewModel = mContentBaseViewModel;
    java.lang.Integer contentBaseViewModelHideSkeletonLayoutInt0Int = 0;

    // The 0x7 mask covers all three flags, so any bit recomputes everything; after
    // setContentBaseViewModel, for example, 0x2 & 0x7 = 2.
    if ((dirtyFlags & 0x7L) != 0) {


      if (contentBaseViewModel != null) {
        // read contentBaseViewModel.hideSkeletonLayout
        contentBaseViewModelHideSkeletonLayout = contentBaseViewModel.getHideSkeletonLayout();
      }
      // Moves the observer in slot 0 to the current LiveData; with no view model, null is passed
      // and observation stops.
      updateLiveDataRegistration(0, contentBaseViewModelHideSkeletonLayout);


      // If there is no LiveData, the Integer keeps its start value 0; a LiveData holding null
      // gives null, and safeUnbox turns that into 0.
      if (contentBaseViewModelHideSkeletonLayout != null) {
        // read contentBaseViewModel.hideSkeletonLayout.getValue()
        contentBaseViewModelHideSkeletonLayoutInt0Int = contentBaseViewModelHideSkeletonLayout.getValue();
      }


      // read safeUnbox(contentBaseViewModel.hideSkeletonLayout.getValue())
      contentBaseViewModelHideSkeletonLayoutInt0 = androidx.databinding.ViewDataBinding.safeUnbox(contentBaseViewModelHideSkeletonLayoutInt0Int);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The value is used as a View visibility constant: 8 gives GONE and hides the skeleton,
      // while 0, which also results from null, gives VISIBLE.
      this.skeletonLayout.setVisibility(contentBaseViewModelHideSkeletonLayoutInt0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): contentBaseViewModel.hideSkeletonLayout
      flag 1 (0x2L): contentBaseViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
