/*
 * Connects one PageViewModel to the event-detail screen layout. It hands the view model to four
 * included layouts and drives a refresh flag, two message text views and a no-data container from
 * four LiveData values on the view model. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Each LiveData has a fixed slot from 0
 * to 3, and the slot numbers in onFieldChange must match the registration calls in
 * executeBindings.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.BR;

public class SfFragmentEventDetailBindingImpl extends SfFragmentEventDetailBinding {

    /**
     * Lists which views of the layout host included layouts; mapBindings uses it to create the
     * child bindings and store them in the listed slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the length of the bindings array that mapBindings fills: slots 0 to 7 hold tagged
        // views, 8 to 11 hold included bindings, and 12 holds the progress bar found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 0, the root RelativeLayout, holds the toolbar layout, whose binding
        // goes into slot 8; the calls below do the same for views 1, 2 and 4, with bindings in
        // slots 11, 10 and 9.
        sIncludes.setIncludes(0, 
            new String[] {"sf_fragment_content_toolbar"},
            new int[] {8},
            new int[] {com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"sf_fragment_content_bottombar"},
            new int[] {11},
            new int[] {com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_bottombar});
        sIncludes.setIncludes(2, 
            new String[] {"sf_skeleton_event_detail"},
            new int[] {10},
            new int[] {com.oblalin.aurora.sfcore.R.layout.sf_skeleton_event_detail});
        sIncludes.setIncludes(4, 
            new String[] {"sf_fragment_event_detail_view"},
            new int[] {9},
            new int[] {com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_detail_view});
        sViewsWithIds = new SparseIntArray();
        // The top progress bar is looked up by its resource id and stored in slot 12.
        sViewsWithIds.put(com.oblalin.aurora.sfcore.R.id.progress_bar_top_detail, 12);
    }
    /**
     * The field suffixes follow view nesting, not slot numbers: for example, mboundView4 holds the
     * binding from slot 9 and mboundView21 the one from slot 10.
     */
    private final SfFragmentContentToolbarBinding mboundView0;
    private final RelativeLayout mboundView01;
    private final RelativeLayout mboundView1;
    private final SfFragmentContentBottombarBinding mboundView11;
    private final RelativeLayout mboundView2;
    private final SfSkeletonEventDetailBinding mboundView21;
    private final SfFragmentEventDetailViewBinding mboundView4;
    // bit set of bound values that still need to be rebound
    private long mDirtyFlags = -1L;

    public SfFragmentEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 13-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private SfFragmentEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding can observe, matching cases 0 to 3 in
        // onFieldChange; slots 3 to 7 and 12 become the public view fields of the base class.
        super(bindingComponent, root, 4
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[3]
            , (com.oblalin.aurora.sfcore.views.CustomNestedScrollView) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[6]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tag that mapBindings used to find this view; the same is done for each tagged
        // view below.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.mboundView0 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentToolbarBinding) bindings[8];
        // Registering the child makes it contained in this binding, so a rebind request from the
        // child is routed through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentBottombarBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.oblalin.aurora.sfcore.databinding.SfSkeletonEventDetailBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.mboundView4 = (com.oblalin.aurora.sfcore.databinding.SfFragmentEventDetailViewBinding) bindings[9];
        setContainedBinding(this.mboundView4);
        this.nestedScrollView.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        // Associates this binding with root so it can be looked up later from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. Until a view model is set,
        // pageDetail is null, and every value falls back to null, 0 or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits used here: 0x1 errroUIMessage, 0x2 isRLayoutNodataAvailable, 0x4
                // errroMessage, 0x8 isPullToRefresh, 0x10 a new pageDetail, 0x20 full refresh.
                // Assigning 0x20 instead of or-ing it is enough because every mask tested in
                // executeBindings contains 0x20.
                mDirtyFlags = 0x20L;
        }
        // A full refresh also forces the four included bindings to rebind all of their own views.
        mboundView0.invalidateAll();
        mboundView4.invalidateAll();
        mboundView21.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters and LiveData callbacks write the flags inside
            // the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included binding also counts; the checks stop at the first true
        // result.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.pageDetail is accepted; any other id leaves the binding untouched and returns
        // false, so a caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.pageDetail == variableId) {
            setPageDetail((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageDetail(com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel PageDetail) {
        // The field is stored before bit 0x10 is set, so executeBindings reads the new object once
        // it sees that bit.
        this.mPageDetail = PageDetail;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read all four LiveData values and hand the view
            // model to every included binding. A null argument is accepted and resets those views
            // to their defaults.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageDetail);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that the included bindings observe their own LiveData under
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result asks for a
        // rebind; an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePageDetailErrroUIMessage((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangePageDetailIsRLayoutNodataAvailable((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangePageDetailErrroMessage((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangePageDetailIsPullToRefresh((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageDetailErrroUIMessage(MutableLiveData<String> PageDetailErrroUIMessage, int fieldId) {
        // Only BR._all, the id that a LiveData change reports, sets bit 0x1. Any other field id
        // returns false, so no rebind follows. The three handlers below do the same for bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageDetailIsRLayoutNodataAvailable(MutableLiveData<Integer> PageDetailIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageDetailErrroMessage(MutableLiveData<String> PageDetailErrroMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageDetailIsPullToRefresh(MutableLiveData<Boolean> PageDetailIsPullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageDetailErrroMessageGetValue = null;
        int pageDetailIsRLayoutNodataAvailableGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageDetailErrroMessage = null;
        // The view model is read once into a local, so every branch of this pass works on the same
        // object.
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel pageDetail = mPageDetail;
        boolean pageDetailErrroMessageGetValueEqualsNull = false;
        java.lang.Integer pageDetailIsRLayoutNodataAvailableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> pageDetailIsRLayoutNodataAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageDetailErrroUIMessage = null;
        java.lang.String pageDetailErrroUIMessageGetValue = null;
        int pageDetailErrroUIMessageViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pageDetailIsPullToRefresh = null;
        int pageDetailErrroMessageViewVISIBLEViewGONE = 0;
        java.lang.Boolean pageDetailIsPullToRefreshGetValue = null;
        boolean pageDetailErrroUIMessageGetValueEqualsNull = false;
        boolean pageDetailIsPullToRefreshGetValueBoolean = false;

        // 0x3f covers bits 0x1 to 0x20, and each inner block tests its own LiveData bit plus 0x10
        // and 0x20. For example, if only errroMessage changed, the flags are 0x4, so only the 0x34
        // block runs and the other views keep what they last showed.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (pageDetail != null) {
                    // read pageDetail.errroUIMessage
                    pageDetailErrroUIMessage = pageDetail.getErrroUIMessage();
                }
                // Puts the current LiveData in slot 0 and drops any earlier one there, so a
                // replaced view model no longer triggers updates. A null LiveData leaves slot 0
                // unobserved.
                updateLiveDataRegistration(0, pageDetailErrroUIMessage);

                if (pageDetailErrroUIMessage != null) {
                    // read pageDetail.errroUIMessage.getValue()
                    pageDetailErrroUIMessageGetValue = pageDetailErrroUIMessage.getValue();
                }

                // read pageDetail.errroUIMessage.getValue() != null
                pageDetailErrroUIMessageGetValueEqualsNull = (pageDetailErrroUIMessageGetValue) != (null);
                if((dirtyFlags & 0x31L) != 0) {
                    // The flag is true when the message is non-null, which makes the text view
                    // VISIBLE; a null message gives GONE.
                    if(pageDetailErrroUIMessageGetValueEqualsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read pageDetail.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
                pageDetailErrroUIMessageViewVISIBLEViewGONE = ((pageDetailErrroUIMessageGetValueEqualsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (pageDetail != null) {
                    // read pageDetail.isRLayoutNodataAvailable
                    pageDetailIsRLayoutNodataAvailable = pageDetail.isRLayoutNodataAvailable();
                }
                // Slot 1 is re-registered whenever the view model or a full refresh is pending, in
                // the same way as slot 0.
                updateLiveDataRegistration(1, pageDetailIsRLayoutNodataAvailable);

                if (pageDetailIsRLayoutNodataAvailable != null) {
                    // read pageDetail.isRLayoutNodataAvailable.getValue()
                    pageDetailIsRLayoutNodataAvailableGetValue = pageDetailIsRLayoutNodataAvailable.getValue();
                }

                // read pageDetail.isRLayoutNodataAvailable.getValue(), used directly as the visibility
                pageDetailIsRLayoutNodataAvailableGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(pageDetailIsRLayoutNodataAvailableGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (pageDetail != null) {
                    // read pageDetail.errroMessage
                    pageDetailErrroMessage = pageDetail.getErrroMessage();
                }
                updateLiveDataRegistration(2, pageDetailErrroMessage);

                if (pageDetailErrroMessage != null) {
                    // read pageDetail.errroMessage.getValue()
                    pageDetailErrroMessageGetValue = pageDetailErrroMessage.getValue();
                }

                // read pageDetail.errroMessage.getValue() != null
                pageDetailErrroMessageGetValueEqualsNull = (pageDetailErrroMessageGetValue) != (null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(pageDetailErrroMessageGetValueEqualsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read pageDetail.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
                pageDetailErrroMessageViewVISIBLEViewGONE = ((pageDetailErrroMessageGetValueEqualsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (pageDetail != null) {
                    // read pageDetail.isPullToRefresh
                    pageDetailIsPullToRefresh = pageDetail.isPullToRefresh();
                }
                // Slot 3 follows the refresh flag; a null Boolean unboxes to false below.
                updateLiveDataRegistration(3, pageDetailIsPullToRefresh);

                if (pageDetailIsPullToRefresh != null) {
                    // read pageDetail.isPullToRefresh.getValue()
                    pageDetailIsPullToRefreshGetValue = pageDetailIsPullToRefresh.getValue();
                }

                // read pageDetail.isPullToRefresh.getValue()
                pageDetailIsPullToRefreshGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(pageDetailIsPullToRefreshGetValue);
            }
        }
        // The views are written only after all values are computed, and each write is guarded by
        // the same mask as the block that computed its value.
        if ((dirtyFlags & 0x38L) != 0) {

            this.activityMainSwipeRefreshLayout.setRefreshing(pageDetailIsPullToRefreshGetValueBoolean);
        }
        // Only a new view model or a full refresh (0x10 or 0x20) hands pageDetail to the included
        // bindings; a LiveData change alone does not.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView0.setToolbarview(pageDetail);
            this.mboundView11.setBottomView(pageDetail);
            this.mboundView21.setSkeletonPageViewmodel(pageDetail);
            this.mboundView4.setPageDetaillayout(pageDetail);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The text and the visibility come from the same snapshot, so a null message both
            // clears the text and hides the view.
            TextViewBindingAdapter.setText(this.noresultstextview, pageDetailErrroMessageGetValue);
            this.noresultstextview.setVisibility(pageDetailErrroMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextviewText, pageDetailErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(pageDetailErrroUIMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.rLayoutNodataAvailable.setVisibility(pageDetailIsRLayoutNodataAvailableGetValueInt);
        }
        // The children run after receiving the view model above, so they bind it in this same pass
        // instead of waiting for a later scheduled rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView11);
    }
}
