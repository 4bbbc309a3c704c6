/*
 * Implements the notification skeleton binding: the root CustomShimmerFrameLayout's visibility
 * follows the Integer in the view model's hide-skeleton LiveData. Setting the view model (bit
 * 0x2), a LiveData change (bit 0x1) or invalidateAll (bit 0x4) marks mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags and applies the current value.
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
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel;
import com.oblalin.aurora.zeus.notification.viewmodel.NotificationViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public class SkeletonNotificationBindingImpl extends SkeletonNotificationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only lmainLayout is found by id, in slot 1; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lmainLayout, 1);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows this to 0x4.
   */
  private long mDirtyFlags = -1L;

  public SkeletonNotificationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 2 slots: the root and lmainLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkeletonNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (CustomShimmerFrameLayout) bindings[0]
    );
    this.skeletonLayout.setTag(null);

    setRootTag(root);
    // Queues a first full pass so the skeleton visibility is set even before a view model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting exactly 0x4 passes the 0x7 mask, so the skeleton is refreshed.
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
    // Any other id returns false and leaves the binding unchanged.
    if (BR.notificationVM == variableId) {
      setNotificationVM((NotificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotificationVM(NotificationViewModel notificationVM) {
    this.mNotificationVM = notificationVM;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.notificationVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the hide-skeleton LiveData registered in executeBindings.
        return onChangeNotificationVMHideSkeletonLayout((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeNotificationVMHideSkeletonLayout(
      MutableLiveData<Integer> NotificationVMHideSkeletonLayout, int fieldId) {
    // Only a whole-value change (BR._all) marks bit 0x1 and reports a change.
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
    // Taking and zeroing the flags under the lock lets changes made during this pass request
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer notificationVMHideSkeletonLayoutGetValue = null;
    int notificationVMHideSkeletonLayoutGetValueViewVISIBLE = 0;
    // Held as ContentBaseViewModel, to which NotificationViewModel is assignable, and
    // getHideSkeletonLayout is called through that type.
    ContentBaseViewModel notificationVM = mNotificationVM;
    androidx.lifecycle.LiveData<java.lang.Integer> notificationVMHideSkeletonLayout = null;

    if ((dirtyFlags & 0x7L) != 0) {



      if (notificationVM != null) {
        // read notificationVM.getHideSkeletonLayout()
        notificationVMHideSkeletonLayout = notificationVM.getHideSkeletonLayout();
      }
      // A null LiveData here unregisters any earlier one, so a cleared view model stops sending
      // updates.
      updateLiveDataRegistration(0, notificationVMHideSkeletonLayout);


      if (notificationVMHideSkeletonLayout != null) {
        // read notificationVM.getHideSkeletonLayout().getValue()
        notificationVMHideSkeletonLayoutGetValue = notificationVMHideSkeletonLayout.getValue();
      }


      // read androidx.databinding.ViewDataBinding.safeUnbox(notificationVM.getHideSkeletonLayout().getValue())
      notificationVMHideSkeletonLayoutGetValueViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(notificationVMHideSkeletonLayoutGetValue);
    }
    // A null view model, LiveData or value unboxes to 0, which is View.VISIBLE, so the skeleton
    // shows.
    if ((dirtyFlags & 0x7L) != 0) {

      this.skeletonLayout.setVisibility(notificationVMHideSkeletonLayoutGetValueViewVISIBLE);
    }
  }
}
