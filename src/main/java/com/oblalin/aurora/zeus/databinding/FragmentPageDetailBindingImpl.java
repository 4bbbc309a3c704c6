/*
 * Binds the page-detail layout and its five included child layouts to one PageViewModel.
 * setPageDetail and the LiveData callbacks in onFieldChange set bits in mDirtyFlags.
 * executeBindings takes and clears those bits and re-reads only the LiveData they select. It then
 * updates the refresh indicator, the two message views and the no-data layout, hands the view
 * model to each child binding, and finally runs every child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to all five children, so the children stay
 * in step with this binding.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentPageDetailBindingImpl extends FragmentPageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots in all. Each setIncludes call names the slot of the view that
        // holds the include, then the include's layout name, the slot its binding takes and its
        // layout id. For example, the two skeleton layouts inside slot 2 take slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_content_toolbar"},
            new int[] {8},
            new int[] {com.oblalin.aurora.zeus.R.layout.fragment_content_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_content_bottombar"},
            new int[] {12},
            new int[] {com.oblalin.aurora.zeus.R.layout.fragment_content_bottombar});
        sIncludes.setIncludes(2, 
            new String[] {"skeleton_page_detail", "skeleton_album_detail"},
            new int[] {10, 11},
            new int[] {com.oblalin.aurora.zeus.R.layout.skeleton_page_detail, com.oblalin.aurora.zeus.R.layout.skeleton_album_detail});
        sIncludes.setIncludes(4, 
            new String[] {"fragment_page_detail_view"},
            new int[] {9},
            new int[] {com.oblalin.aurora.zeus.R.layout.fragment_page_detail_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar has an id but no binding tag, so it is found by id and gets the last
        // slot, 13.
        sViewsWithIds.put(R.id.progress_bar_top_detail, 13);
    }
    // views
    @Nullable
    private final com.oblalin.aurora.zeus.databinding.FragmentContentToolbarBinding mboundView0;
    /**
     * Root view from slot 0; mboundView0 above is the toolbar include binding from slot 8, not
     * this view.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.oblalin.aurora.zeus.databinding.FragmentContentBottombarBinding mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @Nullable
    private final com.oblalin.aurora.zeus.databinding.SkeletonPageDetailBinding mboundView21;
    @Nullable
    private final com.oblalin.aurora.zeus.databinding.SkeletonAlbumDetailBinding mboundView22;

    public FragmentPageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14 slots using sIncludes and sViewsWithIds, and the private
        // constructor casts each slot, so its indices must match the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, matching the slots 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[3]
            , (com.oblalin.aurora.zeus.databinding.FragmentPageDetailViewBinding) bindings[9]
            , (com.oblalin.aurora.zeus.views.CustomNestedScrollView) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[6]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.activityMainSwipeRefreshLayout.setTag(null);
        // setContainedBinding attaches each included binding to this one, so the child's rebinds
        // run through this binding and its execution happens via executeBindingsOn.
        setContainedBinding(this.contentLayout);
        this.mboundView0 = (com.oblalin.aurora.zeus.databinding.FragmentContentToolbarBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.oblalin.aurora.zeus.databinding.FragmentContentBottombarBinding) bindings[12];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.oblalin.aurora.zeus.databinding.SkeletonPageDetailBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.oblalin.aurora.zeus.databinding.SkeletonAlbumDetailBinding) bindings[11];
        setContainedBinding(this.mboundView22);
        this.nestedScrollView.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        setRootTag(root);
        // Bit 0x40 alone is in every mask of executeBindings, so the first pass fills every view
        // and passes the view model to every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated too, so a full rebind here also fully rebinds the included
        // layouts.
        mboundView0.invalidateAll();
        contentLayout.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, because the children are executed from
        // this binding's executeBindings.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageDetail == variableId) {
            setPageDetail((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageDetail(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel PageDetail) {
        this.mPageDetail = PageDetail;
        synchronized(this) {
            // Bit 0x20 is in every mask of executeBindings: 0x20 & 0x61 = 0x20 and 0x20 & 0x60 =
            // 0x20. A new view model therefore re-reads all four LiveData values and is passed to
            // every child.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pageDetail);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so its own LiveData observations follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView22.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 3 and 4 are the view model's LiveData registered in executeBindings; slot 2
        // is the contentLayout child binding.
        switch (localFieldId) {
            case 0 :
                return onChangePageDetailErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePageDetailIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeContentLayout((com.oblalin.aurora.zeus.databinding.FragmentPageDetailViewBinding) object, fieldId);
            case 3 :
                return onChangePageDetailErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePageDetailIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageDetailErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> PageDetailErrroUIMessage, int fieldId) {
        // Each handler below acts only on BR._all and sets the bit for its slot: 0x1, 0x2, 0x4,
        // 0x8 or 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageDetailIsRLayoutNodataAvailable(androidx.lifecycle.MutableLiveData<java.lang.Integer> PageDetailIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentLayout(com.oblalin.aurora.zeus.databinding.FragmentPageDetailViewBinding contentLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageDetailErrroMessage(androidx.lifecycle.MutableLiveData<java.lang.String> PageDetailErrroMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageDetailIsPullToRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PageDetailIsPullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared bits in one locked step, so bits set during this pass start
        // the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageDetailErrroUIMessageGetValue = null;
        java.lang.Integer pageDetailIsRLayoutNodataAvailableGetValue = null;
        int pageDetailIsRLayoutNodataAvailableSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageDetailErrroUIMessage = null;
        java.lang.String pageDetailErrroMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> pageDetailIsRLayoutNodataAvailable = null;
        int pageDetailErrroUIMessageViewVISIBLEViewGONE = 0;
        boolean pageDetailErrroUIMessageNotNull = false;
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel pageDetail = mPageDetail;
        java.lang.Boolean pageDetailIsPullToRefreshGetValue = null;
        boolean pageDetailIsPullToRefreshSafeUnbox = false;
        boolean pageDetailErrroMessageNotNull = false;
        int pageDetailErrroMessageViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageDetailErrroMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pageDetailIsPullToRefresh = null;

        // 0x7b covers every bit that needs the view model read (0x1, 0x2, 0x8, 0x10, 0x20, 0x40),
        // so bit 0x4 alone skips this block.
        if ((dirtyFlags & 0x7bL) != 0) {


            // Each inner mask is one LiveData bit plus 0x20 and 0x40, so a LiveData update
            // re-reads only that LiveData. For example, a new errroMessage value sets 0x8, which
            // passes 0x68 but not 0x61, 0x62 or 0x70.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (pageDetail != null) {
                        // read pageDetail.errroUIMessage
                        pageDetailErrroUIMessage = pageDetail.getErrroUIMessage();
                    }
                    // Runs even for a null LiveData, so observer slot 0 leaves any LiveData of a
                    // previous view model.
                    updateLiveDataRegistration(0, pageDetailErrroUIMessage);


                    if (pageDetailErrroUIMessage != null) {
                        // read pageDetail.errroUIMessage.getValue()
                        pageDetailErrroUIMessageGetValue = pageDetailErrroUIMessage.getValue();
                    }


                    // read pageDetail.errroUIMessage.getValue() != null
                    pageDetailErrroUIMessageNotNull = (pageDetailErrroUIMessageGetValue) != (null);
                // Records the result of the null test in the local copy only, as flags 8 and 7 of
                // the mapping below; mDirtyFlags is not changed.
                if((dirtyFlags & 0x61L) != 0) {
                    if(pageDetailErrroUIMessageNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read pageDetail.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
                    pageDetailErrroUIMessageViewVISIBLEViewGONE = ((pageDetailErrroUIMessageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The unboxed Integer is later passed straight to setVisibility. safeUnbox turns a
            // null value, as when pageDetail is null, into 0, which equals View.VISIBLE, so the
            // no-data layout is shown in that case.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (pageDetail != null) {
                        // read pageDetail.isRLayoutNodataAvailable
                        pageDetailIsRLayoutNodataAvailable = pageDetail.isRLayoutNodataAvailable();
                    }
                    updateLiveDataRegistration(1, pageDetailIsRLayoutNodataAvailable);


                    if (pageDetailIsRLayoutNodataAvailable != null) {
                        // read pageDetail.isRLayoutNodataAvailable.getValue()
                        pageDetailIsRLayoutNodataAvailableGetValue = pageDetailIsRLayoutNodataAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(pageDetail.isRLayoutNodataAvailable.getValue())
                    pageDetailIsRLayoutNodataAvailableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(pageDetailIsRLayoutNodataAvailableGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (pageDetail != null) {
                        // read pageDetail.errroMessage
                        pageDetailErrroMessage = pageDetail.getErrroMessage();
                    }
                    updateLiveDataRegistration(3, pageDetailErrroMessage);


                    if (pageDetailErrroMessage != null) {
                        // read pageDetail.errroMessage.getValue()
                        pageDetailErrroMessageGetValue = pageDetailErrroMessage.getValue();
                    }


                    // read pageDetail.errroMessage.getValue() != null
                    pageDetailErrroMessageNotNull = (pageDetailErrroMessageGetValue) != (null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(pageDetailErrroMessageNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read pageDetail.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
                    pageDetailErrroMessageViewVISIBLEViewGONE = ((pageDetailErrroMessageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null Boolean unboxes to false, so with no view model the refresh indicator is
            // turned off.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (pageDetail != null) {
                        // read pageDetail.isPullToRefresh
                        pageDetailIsPullToRefresh = pageDetail.isPullToRefresh();
                    }
                    updateLiveDataRegistration(4, pageDetailIsPullToRefresh);


                    if (pageDetailIsPullToRefresh != null) {
                        // read pageDetail.isPullToRefresh.getValue()
                        pageDetailIsPullToRefreshGetValue = pageDetailIsPullToRefresh.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(pageDetail.isPullToRefresh.getValue())
                    pageDetailIsPullToRefreshSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(pageDetailIsPullToRefreshGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            this.activityMainSwipeRefreshLayout.setRefreshing(pageDetailIsPullToRefreshSafeUnbox);
        }
        // 0x60 means a new view model or a full invalidation. Only then is the view model handed
        // to the five child bindings; a LiveData change alone does not send it again.
        if ((dirtyFlags & 0x60L) != 0) {

            this.contentLayout.setPageDetaillayout(pageDetail);
            this.mboundView0.setToolbarview(pageDetail);
            this.mboundView11.setBottomView(pageDetail);
            this.mboundView21.setSkeletonPageViewmodel(pageDetail);
            this.mboundView22.setSkeletonAlbumViewmodel(pageDetail);
        }
        // A non-null message makes the text view VISIBLE and a null one makes it GONE, so the view
        // takes no space when there is no message.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextview, pageDetailErrroMessageGetValue);
            this.noresultstextview.setVisibility(pageDetailErrroMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextviewText, pageDetailErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(pageDetailErrroUIMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The LiveData value itself is used as the visibility constant, such as View.VISIBLE
            // or View.GONE.
            this.rLayoutNodataAvailable.setVisibility(pageDetailIsRLayoutNodataAvailableSafeUnbox);
        }
        // The children run after this binding has passed them the view model above, so they bind
        // the new value in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(contentLayout);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageDetail.errroUIMessage
        flag 1 (0x2L): pageDetail.isRLayoutNodataAvailable
        flag 2 (0x4L): contentLayout
        flag 3 (0x8L): pageDetail.errroMessage
        flag 4 (0x10L): pageDetail.isPullToRefresh
        flag 5 (0x20L): pageDetail
        flag 6 (0x40L): null
        flag 7 (0x80L): pageDetail.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE == false
        flag 8 (0x100L): pageDetail.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE == true
        flag 9 (0x200L): pageDetail.errroMessage.getValue() != null ? View.VISIBLE : View.GONE == false
        flag 10 (0x400L): pageDetail.errroMessage.getValue() != null ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
