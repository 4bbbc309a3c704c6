/*
 * Binds a PageViewModel to the content bottom bar, and drives only the visibility of the root
 * rlayoutDetailActionAlert from the model's bar-visibility LiveData. The fifteen id'd views and
 * the root are located once by mapBindings and stored in the parent's fields; none of them except
 * the root gets a bound value. A new model, a LiveData change or invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then consumes the bits under the object lock,
 * re-registers on the current LiveData and applies its value.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfFragmentContentBottombarBindingImpl extends SfFragmentContentBottombarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 15; slot 0 is the root, so mapBindings allocates 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snackbarTextView, 1);
        sViewsWithIds.put(R.id.rlayoutDetailAction, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.lLayoutLike, 4);
        sViewsWithIds.put(R.id.linearLayoutLike, 5);
        sViewsWithIds.put(R.id.likeImageView, 6);
        sViewsWithIds.put(R.id.likeCount, 7);
        sViewsWithIds.put(R.id.commentsLayout, 8);
        sViewsWithIds.put(R.id.linearLayoutComment, 9);
        sViewsWithIds.put(R.id.commentImage, 10);
        sViewsWithIds.put(R.id.commentCount, 11);
        sViewsWithIds.put(R.id.lLayoutfavriouite, 12);
        sViewsWithIds.put(R.id.favriouiteImage, 13);
        sViewsWithIds.put(R.id.rlSharePost, 14);
        sViewsWithIds.put(R.id.ivSharePost, 15);
    }

    public SfFragmentContentBottombarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentBottombarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor arguments follow the parent's parameter order, not slot order: for example,
        // commentCount comes from slot 11 and the root rlayoutDetailActionAlert from slot 0.
        super(bindingComponent, root, 1
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[11]
                , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[13]
                , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[15]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[12]
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[7]
                , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[6]
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[1]
        );
        // Clears the root's binding tag once mapping has found it, before the root tag is set for
        // the binding as a whole.
        this.rlayoutDetailActionAlert.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass runs and applies a visibility even with no
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since executeBindings recomputes whenever any of the
                // three bits is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bottomView id is handled; any other id returns false so the caller can tell it
        // was not applied.
        if (BR.bottomView == variableId) {
            setBottomView((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomView(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel BottomView) {
        this.mBottomView = BottomView;
        synchronized(this) {
            // Bit 0x2 marks a model swap; the next pass reads which LiveData the new model exposes
            // and observes that one instead.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own bottomView property, separate from scheduling
        // the view rebind below.
        notifyPropertyChanged(BR.bottomView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the bar-visibility LiveData registered in executeBindings; any other
                // slot yields no rebind.
                return onChangeBottomViewLikeFavoriteShareCommentBottomBarVisiblity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomViewLikeFavoriteShareCommentBottomBarVisiblity(androidx.lifecycle.MutableLiveData<java.lang.Integer> BottomViewLikeFavoriteShareCommentBottomBarVisiblity, int fieldId) {
        // LiveData reports changes as BR._all; setting 0x1 and returning true makes the base class
        // schedule a rebind.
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
        // Copy-and-clear under the lock means a change arriving during the view update sets new
        // bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bottomViewLikeFavoriteShareCommentBottomBarVisiblityGetValueViewVISIBLEViewGONE = 0;
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel bottomView = mBottomView;
        androidx.lifecycle.LiveData<java.lang.Integer> bottomViewLikeFavoriteShareCommentBottomBarVisiblity = null;
        java.lang.Integer bottomViewLikeFavoriteShareCommentBottomBarVisiblityGetValue = null;

        // 0x7 is the union of the model, LiveData and invalidate bits, so any of them recomputes
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (bottomView != null) {
                    // read bottomView.likeFavoriteShareCommentBottomBarVisiblity
                    bottomViewLikeFavoriteShareCommentBottomBarVisiblity = bottomView.getLikeFavoriteShareCommentBottomBarVisiblity();
                }
                // Called even when the LiveData is null, which unregisters the observer left from
                // a previous model.
                updateLiveDataRegistration(0, bottomViewLikeFavoriteShareCommentBottomBarVisiblity);


                if (bottomViewLikeFavoriteShareCommentBottomBarVisiblity != null) {
                    // read bottomView.likeFavoriteShareCommentBottomBarVisiblity.getValue()
                    bottomViewLikeFavoriteShareCommentBottomBarVisiblityGetValue = bottomViewLikeFavoriteShareCommentBottomBarVisiblity.getValue();
                }


                // read ViewDataBinding.safeUnbox(bottomView.likeFavoriteShareCommentBottomBarVisiblity.getValue())
                bottomViewLikeFavoriteShareCommentBottomBarVisiblityGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(bottomViewLikeFavoriteShareCommentBottomBarVisiblityGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The unboxed value goes straight to setVisibility: a stored View.GONE (8) hides the
            // bar, while a null model, LiveData or value unboxes to 0, which is View.VISIBLE, so
            // the bar shows.
            this.rlayoutDetailActionAlert.setVisibility(bottomViewLikeFavoriteShareCommentBottomBarVisiblityGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomView.likeFavoriteShareCommentBottomBarVisiblity
        flag 1 (0x2L): bottomView
        flag 2 (0x4L): null
    flag mapping end*/
}
