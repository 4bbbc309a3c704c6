/*
 * Concrete binding for skeleton_favorite_files. It maps the root shimmer container, lmainLayout
 * and the views image1 to image3 into the base class fields, and drives only the container's
 * visibility from the view model's hideSkeletonLayout LiveData. A new view model or a LiveData
 * change sets a dirty bit and requests a rebind; executeBindings takes the bits under the lock,
 * observes the current LiveData and passes its Integer to setVisibility. lmainLayout and the image
 * views get no bound values.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class SkeletonFavoriteFilesBindingImpl extends SkeletonFavoriteFilesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without expressions are found by id: lmainLayout at slot 1 and image1 to image3 at
        // slots 2 to 4; the root keeps slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lmainLayout, 1);
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.image2, 3);
        sViewsWithIds.put(R.id.image3, 4);
    }

    // 0x1: hideSkeletonLayout changed, 0x2: view model changed, 0x4: rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SkeletonFavoriteFilesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is the array size: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkeletonFavoriteFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to parameters in declaration order; for example, image2, mapped to 3 above,
        // arrives as bindings[3] and fills the second View parameter.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            );
        // Once the view sits in its field, the tag used to find it during mapping is dropped.
        this.skeletonLayout.setTag(null);

        setRootTag(root);
        // Schedules the first full pass, so the visibility is set even before any view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Throws away any earlier bits and leaves only the rebind-all bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is known; any other returns false, and a value of the wrong type throws at
        // the cast.
        if (BR.contentBaseViewModel == variableId) {
            setContentBaseViewModel((com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentBaseViewModel(com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel ContentBaseViewModel) {
        this.mContentBaseViewModel = ContentBaseViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x1 from a LiveData change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentBaseViewModel);
        // A request made while one is already pending adds nothing, so several changes lead to one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings; any other slot reports no change.
                return onChangeContentBaseViewModelHideSkeletonLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBaseViewModelHideSkeletonLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> ContentBaseViewModelHideSkeletonLayout, int fieldId) {
        // Only BR._all, the id used for LiveData changes, marks the field dirty and triggers a
        // rebind.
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
            // The swap happens under the lock, so a change made during binding lands in fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel contentBaseViewModel = mContentBaseViewModel;
        int contentBaseViewModelHideSkeletonLayoutVisibility = 0;
        java.lang.Integer contentBaseViewModelHideSkeletonLayoutGetValue = null;
        LiveData<java.lang.Integer> contentBaseViewModelHideSkeletonLayout = null;

        // Because 0x7 covers every flag, invalidateAll's 0x4 and the setter's 0x2 both lead to the
        // same full recompute.
        if ((dirtyFlags & 0x7L) != 0) {



                if (contentBaseViewModel != null) {
                    // read contentBaseViewModel.hideSkeletonLayout
                    contentBaseViewModelHideSkeletonLayout = contentBaseViewModel.getHideSkeletonLayout();
                }
                // Re-registers slot 0 on the LiveData the view model returns now; null, when there
                // is no view model, ends observation.
                updateLiveDataRegistration(0, contentBaseViewModelHideSkeletonLayout);


                // Without a LiveData the value stays null, and safeUnbox then yields 0.
                if (contentBaseViewModelHideSkeletonLayout != null) {
                    // read contentBaseViewModel.hideSkeletonLayout.getValue()
                    contentBaseViewModelHideSkeletonLayoutGetValue = contentBaseViewModelHideSkeletonLayout.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(contentBaseViewModel.hideSkeletonLayout.getValue())
                contentBaseViewModelHideSkeletonLayoutVisibility = androidx.databinding.ViewDataBinding.safeUnbox(contentBaseViewModelHideSkeletonLayoutGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Integer is a View visibility constant: 0 or null shows the skeleton, and 8
            // (GONE) removes it from layout.
            this.skeletonLayout.setVisibility(contentBaseViewModelHideSkeletonLayoutVisibility);
        }
    }
}
