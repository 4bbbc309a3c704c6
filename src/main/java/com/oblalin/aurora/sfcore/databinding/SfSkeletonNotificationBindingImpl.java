/*
 * Shows or hides a shimmer skeleton according to a notification view model. The root
 * CustomShimmerFrameLayout takes its visibility from the Integer in the model's hideSkeletonLayout
 * LiveData. Setting the model, or a change in that LiveData, sets bits in mDirtyFlags and asks for
 * a rebind. executeBindings later reads and clears those bits under the same lock and pushes the
 * value into the view. The constructor ends with invalidateAll, so the first pass runs even before
 * any model is set.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel;

public class SfSkeletonNotificationBindingImpl extends SfSkeletonNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lmainLayout goes to slot 1 and the root fills slot 0, which is why mapBindings is told
        // to expect 2 views.
        sViewsWithIds.put(R.id.lmainLayout, 1);
    }

    public SfSkeletonNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SfSkeletonNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the hideSkeletonLayout LiveData;
        // bindings[0] is the root shimmer layout and bindings[1] is lmainLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            );
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with flag 2 alone; executeBindings tests the mask 0x7,
                // so this one bit is enough to recompute everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the notificationVM id is accepted; any other id returns false, so a generic caller
        // can tell the variable does not belong to this layout.
        if (BR.notificationVM == variableId) {
            setNotificationVM((com.oblalin.aurora.sfcore.notification.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationVM(@Nullable com.oblalin.aurora.sfcore.notification.viewmodel.NotificationViewModel NotificationVM) {
        this.mNotificationVM = NotificationVM;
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
                return onChangeNotificationVMHideSkeletonLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationVMHideSkeletonLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> NotificationVMHideSkeletonLayout, int fieldId) {
        // LiveData changes arrive as BR._all; setting flag 0 and returning true makes the base
        // class schedule executeBindings.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer notificationVMHideSkeletonLayoutGetValue = null;
        int notificationVMHideSkeletonLayoutViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> notificationVMHideSkeletonLayout = null;
        ContentBaseViewModel notificationVM = mNotificationVM;

        if ((dirtyFlags & 0x7L) != 0) {



                if (notificationVM != null) {
                    // read NotificationVM.hideSkeletonLayout
                    notificationVMHideSkeletonLayout = notificationVM.getHideSkeletonLayout();
                }
                // Moves observer slot 0 onto the current model's LiveData, so a LiveData from a
                // replaced model stops driving this view.
                updateLiveDataRegistration(0, notificationVMHideSkeletonLayout);


                if (notificationVMHideSkeletonLayout != null) {
                    // read NotificationVM.hideSkeletonLayout.getValue()
                    notificationVMHideSkeletonLayoutGetValue = notificationVMHideSkeletonLayout.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(NotificationVM.hideSkeletonLayout.getValue())
                notificationVMHideSkeletonLayoutViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(notificationVMHideSkeletonLayoutGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.skeletonLayout.setVisibility(notificationVMHideSkeletonLayoutViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NotificationVM.hideSkeletonLayout
        flag 1 (0x2L): NotificationVM
        flag 2 (0x4L): null
    flag mapping end*/
}
