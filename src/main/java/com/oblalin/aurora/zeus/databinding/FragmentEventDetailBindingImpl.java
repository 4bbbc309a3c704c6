/*
 * Binds a fragment layout to a page view model through four included layouts (toolbar, event
 * detail content, skeleton, bottom bar) and a few views of its own: a pull-to-refresh container, a
 * scroll view, two message text views, a no-data layout and a progress bar. Setting the model
 * through setPageDetail or setVariable marks a dirty bit and schedules a rebind. executeBindings
 * then reads four LiveData fields of the model, observes them, and pushes text, visibility and
 * refresh state onto the views. A later LiveData change comes back through onFieldChange, which
 * sets only its own bit, so the next pass touches only the views that depend on it. mDirtyFlags is
 * the shared state, guarded by synchronized(this); each pass takes and clears it and then runs the
 * included bindings in the same pass.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentEventDetailBindingImpl extends FragmentEventDetailBinding {

    /**
     * For each containing view slot, lists the layouts included inside it and the binding slot
     * each child binding fills, so mapBindings can create the child bindings while it walks the
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: 0 to 7 hold tagged views, 8 to 11 hold included bindings, and 12
        // holds the progress bar found by id. The count must match the 13 passed to mapBindings
        // and the indices the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar is included inside view 0, and its binding lands in slot 8, which the
        // constructor reads into mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_content_toolbar"},
            new int[] {8},
            new int[] {R.layout.fragment_content_toolbar});
        // The bottom bar is included inside view 1 and stored at slot 11, read into mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_content_bottombar"},
            new int[] {11},
            new int[] {R.layout.fragment_content_bottombar});
        // The skeleton is included inside view 2 and stored at slot 10, read into mboundView21.
        sIncludes.setIncludes(2, 
            new String[] {"skeleton_event_detail"},
            new int[] {10},
            new int[] {R.layout.skeleton_event_detail});
        // The detail content is included inside view 4, the nested scroll view, and stored at slot
        // 9, which becomes the public contentLayout.
        sIncludes.setIncludes(4, 
            new String[] {"fragment_event_detail_view"},
            new int[] {9},
            new int[] {R.layout.fragment_event_detail_view});
        // The progress bar carries no binding expression, so it has no binding tag and is located
        // by its id instead, landing in slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_top_detail, 12);
    }
    /**
     * These hold the unnamed containers and included bindings that the layout does not expose.
     * Each included one is registered with setContainedBinding in the constructor.
     */
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentToolbarBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentBottombarBinding mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.SkeletonEventDetailBinding mboundView21;

    /**
     * mapBindings walks the inflated tree once and fills a 13-entry array with views and child
     * bindings, using the tables built in the static block.
     */
    public FragmentEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observable slots. It matches the ids 0 to 4 handled
     * in onFieldChange and passed to updateLiveDataRegistration.
     */
    private FragmentEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[3]
            , (com.oblalin.aurora.zeus.databinding.FragmentEventDetailViewBinding) bindings[9]
            , (com.oblalin.aurora.zeus.views.CustomNestedScrollView) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[6]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again
        // once binding is set up.
        this.activityMainSwipeRefreshLayout.setTag(null);
        // Makes this binding the container of the included binding. Its rebinds then run inside
        // this binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.contentLayout);
        this.mboundView0 = (com.oblalin.aurora.zeus.databinding.FragmentContentToolbarBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.oblalin.aurora.zeus.databinding.FragmentContentBottombarBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.oblalin.aurora.zeus.databinding.SkeletonEventDetailBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.nestedScrollView.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass binds every view with the
        // 0x40 bit set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40, the bit included in every mask in executeBindings, so the next
     * pass recomputes every value. Each child binding is invalidated too, then one rebind is
     * scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView0.invalidateAll();
        contentLayout.invalidateAll();
        mboundView21.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when this binding has any dirty bit or any included binding has pending work.
     * Children are checked in the same order they are bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.pageDetail is accepted. Any other id returns false and changes nothing, which tells
     * a generic caller the variable is not part of this layout.
     */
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

    /**
     * Stores the model and sets bit 0x20, which is part of every mask in executeBindings. The
     * model's LiveData fields are not observed here; the next executeBindings does that through
     * updateLiveDataRegistration.
     */
    @Override
    public void setPageDetail(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel PageDetail) {
        this.mPageDetail = PageDetail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pageDetail);
        super.requestRebind();
    }

    /**
     * Passes the owner to every included binding, so their LiveData observers follow the same
     * lifecycle as this one's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot numbers match the first argument of updateLiveDataRegistration in executeBindings: 0 is
     * errroUIMessage, 1 is isRLayoutNodataAvailable, 3 is errroMessage and 4 is isPullToRefresh.
     * Slot 2 is the contained contentLayout. An unknown slot returns false and requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageDetailErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePageDetailIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeContentLayout((com.oblalin.aurora.zeus.databinding.FragmentEventDetailViewBinding) object, fieldId);
            case 3 :
                return onChangePageDetailErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePageDetailIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change reports BR._all, so only that id sets the bit. Returning true asks the
     * base class to schedule a rebind. For example, a new errroUIMessage value sets 0x1, and only
     * the 0x61 sections run next.
     */
    private boolean onChangePageDetailErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> PageDetailErrroUIMessage, int fieldId) {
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
    /**
     * Sets bit 0x4 when the included content binding reports a whole change.
     */
    private boolean onChangeContentLayout(com.oblalin.aurora.zeus.databinding.FragmentEventDetailViewBinding ContentLayout, int fieldId) {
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

    /**
     * Copies and clears the flags under the lock, so a change arriving mid-pass sets a fresh bit
     * for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model or one of its LiveData fields is null: null
        // text, false for refreshing and 0 for the no-data visibility.
        int pageDetailIsRLayoutNodataAvailableViewVISIBLERLayoutNodataAvailabl = 0;
        java.lang.String pageDetailErrroMessageGetValue = null;
        java.lang.String pageDetailErrroUIMessageGetValue = null;
        int pageDetailErrroUIMessageViewVISIBILITYPageDetailErrroUIMessageV = 0;
        java.lang.Boolean pageDetailIsPullToRefreshGetValue = null;
        boolean pageDetailIsPullToRefreshSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> pageDetailIsRLayoutNodataAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pageDetailIsPullToRefresh = null;
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel pageDetail = mPageDetail;
        int pageDetailErrroMessageViewVISIBILITYPageDetailErrroMessageV = 0;
        java.lang.Integer pageDetailIsRLayoutNodataAvailableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageDetailErrroMessage = null;
        boolean pageDetailErrroMessageViewPageDetailErrroMessageField = false;
        boolean pageDetailErrroUIMessageViewPageDetailErrroUIMessageF = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageDetailErrroUIMessage = null;


        // 0x7b combines the four LiveData bits (0x1, 0x2, 0x8, 0x10) with the model bit 0x20 and
        // the full-invalidate bit 0x40. The model is read only when one of them is set.
        if ((dirtyFlags & 0x7bL) != 0) {


            // 0x61 is 0x1 for errroUIMessage, plus 0x20 when a new model is set, plus 0x40 for a
            // full pass.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (pageDetail != null) {
                        // read PageDetail.errroUIMessage
                        pageDetailErrroUIMessage = pageDetail.getErrroUIMessage();
                    }
                    // Observes this LiveData under slot 0, so a later change calls
                    // onFieldChange(0). It runs even with null, which clears the observer left
                    // from a previous model.
                    updateLiveDataRegistration(0, pageDetailErrroUIMessage);


                    if (pageDetailErrroUIMessage != null) {
                        // read PageDetail.errroUIMessage.getValue()
                        pageDetailErrroUIMessageGetValue = pageDetailErrroUIMessage.getValue();
                    }


                    // read PageDetail.errroUIMessage.getValue() != null
                    pageDetailErrroUIMessageViewPageDetailErrroUIMessageF = (pageDetailErrroUIMessageGetValue) != (null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(pageDetailErrroUIMessageViewPageDetailErrroUIMessageF) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read PageDetail.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
                    pageDetailErrroUIMessageViewVISIBILITYPageDetailErrroUIMessageV = ((pageDetailErrroUIMessageViewPageDetailErrroUIMessageF) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 covers bit 0x2 plus the model and full bits. safeUnbox turns a null Integer
            // into 0, which equals View.VISIBLE, so a missing value shows rLayoutNodataAvailable.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (pageDetail != null) {
                        // read PageDetail.isRLayoutNodataAvailable
                        pageDetailIsRLayoutNodataAvailable = pageDetail.isRLayoutNodataAvailable();
                    }
                    // Slot 1 is observed here, so a change in this value reaches onFieldChange(1).
                    updateLiveDataRegistration(1, pageDetailIsRLayoutNodataAvailable);


                    if (pageDetailIsRLayoutNodataAvailable != null) {
                        // read PageDetail.isRLayoutNodataAvailable.getValue()
                        pageDetailIsRLayoutNodataAvailableGetValue = pageDetailIsRLayoutNodataAvailable.getValue();
                    }


                    // read safeUnbox(PageDetail.isRLayoutNodataAvailable.getValue())
                    pageDetailIsRLayoutNodataAvailableViewVISIBLERLayoutNodataAvailabl = androidx.databinding.ViewDataBinding.safeUnbox(pageDetailIsRLayoutNodataAvailableGetValue);
            }
            // 0x68 covers errroMessage (bit 0x8) plus the model and full bits. A non-null message
            // yields View.VISIBLE; null yields View.GONE with null text.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (pageDetail != null) {
                        // read PageDetail.errroMessage
                        pageDetailErrroMessage = pageDetail.getErrroMessage();
                    }
                    // Observed under slot 3, matching case 3 in onFieldChange.
                    updateLiveDataRegistration(3, pageDetailErrroMessage);


                    if (pageDetailErrroMessage != null) {
                        // read PageDetail.errroMessage.getValue()
                        pageDetailErrroMessageGetValue = pageDetailErrroMessage.getValue();
                    }


                    // read PageDetail.errroMessage.getValue() != null
                    pageDetailErrroMessageViewPageDetailErrroMessageField = (pageDetailErrroMessageGetValue) != (null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(pageDetailErrroMessageViewPageDetailErrroMessageField) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read PageDetail.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
                    pageDetailErrroMessageViewVISIBILITYPageDetailErrroMessageV = ((pageDetailErrroMessageViewPageDetailErrroMessageField) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 covers isPullToRefresh (bit 0x10) plus the model and full bits. safeUnbox turns
            // a null Boolean into false.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (pageDetail != null) {
                        // read PageDetail.isPullToRefresh
                        pageDetailIsPullToRefresh = pageDetail.isPullToRefresh();
                    }
                    // Observed under slot 4, matching case 4 in onFieldChange.
                    updateLiveDataRegistration(4, pageDetailIsPullToRefresh);


                    if (pageDetailIsPullToRefresh != null) {
                        // read PageDetail.isPullToRefresh.getValue()
                        pageDetailIsPullToRefreshGetValue = pageDetailIsPullToRefresh.getValue();
                    }


                    // read safeUnbox(PageDetail.isPullToRefresh.getValue())
                    pageDetailIsPullToRefreshSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(pageDetailIsPullToRefreshGetValue);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A false value, including a null or missing one, stops the refresh indicator.
            this.activityMainSwipeRefreshLayout.setRefreshing(pageDetailIsPullToRefreshSafeUnbox);
        }
        // The model is handed to the four included bindings only when the model itself changes or
        // on a full pass. Changes to its LiveData fields alone do not reach this block.
        if ((dirtyFlags & 0x60L) != 0) {

            this.contentLayout.setPageDetaillayout(pageDetail);
            this.mboundView0.setToolbarview(pageDetail);
            this.mboundView11.setBottomView(pageDetail);
            this.mboundView21.setSkeletonPageViewmodel(pageDetail);
        }
        // Worked case: errroMessage posts a non-null string, so onFieldChange(3) sets 0x8. In the
        // pass, 0x8 matches 0x7b and 0x68, so noresultstextview gets the text and becomes VISIBLE,
        // while the other sections are skipped.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextview, pageDetailErrroMessageGetValue);
            this.noresultstextview.setVisibility(pageDetailErrroMessageViewVISIBILITYPageDetailErrroMessageV);
        }
        // This is the same pattern for errroUIMessage on noresultstextviewText: a non-null value
        // shows the text, and null hides it.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextviewText, pageDetailErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(pageDetailErrroUIMessageViewVISIBILITYPageDetailErrroUIMessageV);
        }
        // The integer from the LiveData is applied directly as the visibility value.
        if ((dirtyFlags & 0x62L) != 0) {

            this.rLayoutNodataAvailable.setVisibility(pageDetailIsRLayoutNodataAvailableViewVISIBLERLayoutNodataAvailabl);
        }
        // Included bindings run in this same pass, after their model was set above, so they show
        // the new model without waiting for another frame.
        executeBindingsOn(mboundView0);
        executeBindingsOn(contentLayout);
        executeBindingsOn(mboundView21);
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
        flag 7 (0x80L): pageDetail.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): pageDetail.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): pageDetail.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): pageDetail.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
