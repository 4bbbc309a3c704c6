/*
 * Ties the visibility of the bottom bar's root layout to a LiveData<Integer> on PageViewModel.
 * setBottomView stores the model, sets flag 0x2 and asks for a rebind. executeBindings then
 * fetches getLikeFavoriteShareCommentBottomBarVisiblity(), observes it in slot 0 and passes its
 * unboxed value to setVisibility. Later changes to that LiveData come back through onFieldChange
 * as flag 0x1 and trigger the same read. The other fifteen views are only mapped and handed to the
 * parent. Flag updates all take the instance lock.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class FragmentContentBottombarBindingImpl extends FragmentContentBottombarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fifteen ids fill slots 1 to 15; slot 0 is the root rlayoutDetailActionAlert.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public FragmentContentBottombarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: fifteen id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentContentBottombarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: commentCount is slot
        // 11, and the root (slot 0) is passed fifteenth. The 1 gives one observed field, slot 0.
        super(bindingComponent, root, 1
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[11]
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[13]
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[7]
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
            );
        this.rlayoutDetailActionAlert.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 in place of the all-ones start value, so the first pass applies visibility
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone lies inside the 0x7 mask, so a full refresh of the single bound
                // property follows.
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
        // Only bottomView belongs to this layout; other ids return false.
        if (BR.bottomView == variableId) {
            setBottomView((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomView(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel BottomView) {
        this.mBottomView = BottomView;
        synchronized(this) {
            // Flag 0x2 means the model reference changed, so the LiveData must be fetched and
            // registered again.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that bottomView changed; the views update later, in
        // executeBindings.
        notifyPropertyChanged(BR.bottomView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only field registered, in executeBindings; every other slot
                // returns false.
                return onChangeBottomViewLikeFavoriteShareCommentBottomBarVisiblity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomViewLikeFavoriteShareCommentBottomBarVisiblity(androidx.lifecycle.MutableLiveData<java.lang.Integer> BottomView, int fieldId) {
        // LiveData reports changes as BR._all; returning true makes the base class schedule a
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
            // Reading and clearing under one lock means a change that arrives during the view
            // update sets a new flag rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the model or its LiveData is null.
        int androidxDatabindingViewDataBindingSafeUnboxBottomViewLikeFavoriteShareCommentBottomBarVisiblityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> bottomView = null;
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel bottomViewJavaLangObjectNullObject = null;

        bottomViewJavaLangObjectNullObject = mBottomView;
        // Any of the three flags leads to the same read, because only one property is bound.
        if ((dirtyFlags & 0x7L) != 0) {



                if (bottomViewJavaLangObjectNullObject != null) {
                    // read bottomView.likeFavoriteShareCommentBottomBarVisiblity
                    bottomView = bottomViewJavaLangObjectNullObject.getLikeFavoriteShareCommentBottomBarVisiblity();
                }
                // Runs even when the LiveData is null, which stops observing any LiveData a
                // previous model left in slot 0.
                updateLiveDataRegistration(0, bottomView);


                // safeUnbox maps a null value to 0. Example: the LiveData holds 8, so 8 is read
                // and setVisibility(8) hides the bar; an unset LiveData gives 0.
                if (bottomView != null) {
                    // read bottomView.likeFavoriteShareCommentBottomBarVisiblity.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxBottomViewLikeFavoriteShareCommentBottomBarVisiblityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bottomView.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value must be a View visibility constant; 0 is View.VISIBLE.
            this.rlayoutDetailActionAlert.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBottomViewLikeFavoriteShareCommentBottomBarVisiblityGetValue);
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
