/*
 * Binds a PageViewModel to the event-detail body, a LinearLayout that holds eleven included
 * sections. The container's visibility follows the view model's pageLiveData, and each section
 * receives the same view model. setPageDetaillayout and the single LiveData callback set bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, sets the container
 * visibility, passes the view model on when needed, and then runs each child's pending bindings.
 * Invalidation, the lifecycle owner and pending checks are passed on to all eleven children.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;

public class SfFragmentEventDetailViewBindingImpl extends SfFragmentEventDetailViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: slot 0 is the root LinearLayout and slots 1 to 11 hold the included
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All eleven layouts are included directly in the root view in slot 0, and their bindings
        // are stored in slots 1 to 11 in the order listed.
        sIncludes.setIncludes(0, 
            new String[] {"sf_fragment_content_rejected_topbar", "sf_fragment_content_mustread_topbar", "sf_fragment_event_titlebar", "sf_fragment_event_author_organizers", "sf_fragment_content_topics", "sf_fragment_content_files", "sf_fragment_content_mustread_bottombar", "sf_fragment_content_approve_reject", "sf_fragment_content_sentiment_feedback", "sf_fragment_thanks_feedback", "sf_fragment_content_releated_content"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_rejected_topbar, com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_mustread_topbar, com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_titlebar, com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_author_organizers, com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_topics, com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_files, com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_mustread_bottombar, com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_approve_reject, com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_sentiment_feedback, com.oblalin.aurora.sfcore.R.layout.sf_fragment_thanks_feedback, com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_releated_content});
        // No view here is looked up by id alone, so mapBindings gets no id table.
        sViewsWithIds = null;
    }
    /**
     * The field suffixes do not match slot numbers: mboundView0 holds slot 1, mboundView09 holds
     * slot 10 and mboundView010 holds slot 11, the last included layout.
     */
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentContentRejectedTopbarBinding mboundView0;
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentContentMustreadTopbarBinding mboundView01;
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentContentReleatedContentBinding mboundView010;
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentEventTitlebarBinding mboundView02;
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentEventAuthorOrganizersBinding mboundView03;
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentContentTopicsBinding mboundView04;
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentContentFilesBinding mboundView05;
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentContentMustreadBottombarBinding mboundView06;
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentContentApproveRejectBinding mboundView07;
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentContentSentimentFeedbackBinding mboundView08;
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentThanksFeedbackBinding mboundView09;
    // bit set of bound values that still need to be rebound
    private  long mDirtyFlags = -1L;

    public SfFragmentEventDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array from the tagged views under root, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private SfFragmentEventDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of LiveData slots, and slot 0 is used only for pageLiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView0 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentRejectedTopbarBinding) bindings[1];
        // Each included binding is registered as contained, so a rebind request from it is routed
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentMustreadTopbarBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView010 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentReleatedContentBinding) bindings[11];
        setContainedBinding(this.mboundView010);
        this.mboundView02 = (com.oblalin.aurora.sfcore.databinding.SfFragmentEventTitlebarBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.oblalin.aurora.sfcore.databinding.SfFragmentEventAuthorOrganizersBinding) bindings[4];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentTopicsBinding) bindings[5];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentFilesBinding) bindings[6];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentMustreadBottombarBinding) bindings[7];
        setContainedBinding(this.mboundView06);
        this.mboundView07 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentApproveRejectBinding) bindings[8];
        setContainedBinding(this.mboundView07);
        this.mboundView08 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentSentimentFeedbackBinding) bindings[9];
        setContainedBinding(this.mboundView08);
        this.mboundView09 = (com.oblalin.aurora.sfcore.databinding.SfFragmentThanksFeedbackBinding) bindings[10];
        setContainedBinding(this.mboundView09);
        // Clears the tag that mapBindings used to find the root layout.
        this.rLayoutComplete.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. With no view model yet,
        // pageLiveData is null and the container starts out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits used: 0x1 pageLiveData changed, 0x2 a new view model, 0x4 full refresh.
                // Assigning 0x4 instead of or-ing it is enough because both masks tested in
                // executeBindings, 0x7 and 0x6, contain it.
                mDirtyFlags = 0x4L;
        }
        // Every child is invalidated too, so a full refresh reaches the views inside all eleven
        // sections.
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        mboundView06.invalidateAll();
        mboundView07.invalidateAll();
        mboundView08.invalidateAll();
        mboundView09.invalidateAll();
        mboundView010.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because the setter and the LiveData callback write the flags
            // inside the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work also counts; the checks stop at the first true result.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        if (mboundView06.hasPendingBindings()) {
            return true;
        }
        if (mboundView07.hasPendingBindings()) {
            return true;
        }
        if (mboundView08.hasPendingBindings()) {
            return true;
        }
        if (mboundView09.hasPendingBindings()) {
            return true;
        }
        if (mboundView010.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.pageDetaillayout is accepted; any other id returns false and changes nothing.
        if (BR.pageDetaillayout == variableId) {
            setPageDetaillayout((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageDetaillayout(com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel PageDetaillayout) {
        // The field is stored before bit 0x2 is set, so the next pass reads the new object.
        this.mPageDetaillayout = PageDetaillayout;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-register pageLiveData on the new object and hand the
            // view model to all eleven children.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageDetaillayout);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that each child observes its own LiveData under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
        mboundView05.setLifecycleOwner(lifecycleOwner);
        mboundView06.setLifecycleOwner(lifecycleOwner);
        mboundView07.setLifecycleOwner(lifecycleOwner);
        mboundView08.setLifecycleOwner(lifecycleOwner);
        mboundView09.setLifecycleOwner(lifecycleOwner);
        mboundView010.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePageDetaillayoutPageLiveData((androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageDetaillayoutPageLiveData(androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result> PageDetaillayoutPageLiveData, int fieldId) {
        // Only BR._all, the id that a LiveData change reports, sets bit 0x1 and asks for a rebind.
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
        // The flags are copied and cleared in one locked step, so a change during this pass sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the registration, the visibility and the
        // children all use the same object in this pass.
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel pageDetaillayout = mPageDetaillayout;
        androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result> pageDetaillayoutPageLiveData = null;
        int pageDetaillayoutPageLiveDataViewVISIBLEViewGONE = 0;
        boolean pageDetaillayoutPageLiveDataGetValueEqualsNull = false;
        com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result pageDetaillayoutPageLiveDataGetValue = null;

        // Any of the three bits recomputes the visibility. For example, a value posted to
        // pageLiveData gives flags 0x1: the container visibility is updated, but the 0x6 block
        // below is skipped and the children keep the view model they already hold.
        if ((dirtyFlags & 0x7L) != 0) {


                if (pageDetaillayout != null) {
                    // read pageDetaillayout.pageLiveData
                    pageDetaillayoutPageLiveData = pageDetaillayout.getPageLiveData();
                }
                // Puts the current LiveData in slot 0 and drops any earlier one, so a replaced
                // view model no longer triggers updates. A null LiveData leaves the slot
                // unobserved.
                updateLiveDataRegistration(0, pageDetaillayoutPageLiveData);


                if (pageDetaillayoutPageLiveData != null) {
                    // read pageDetaillayout.pageLiveData.getValue()
                    pageDetaillayoutPageLiveDataGetValue = pageDetaillayoutPageLiveData.getValue();
                }


                // read pageDetaillayout.pageLiveData.getValue() != null
                pageDetaillayoutPageLiveDataGetValueEqualsNull = (pageDetaillayoutPageLiveDataGetValue) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(pageDetaillayoutPageLiveDataGetValueEqualsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read pageDetaillayout.pageLiveData.getValue() != null ? View.VISIBLE : View.GONE
                pageDetaillayoutPageLiveDataViewVISIBLEViewGONE = ((pageDetaillayoutPageLiveDataGetValueEqualsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a new view model or a full refresh (0x2 or 0x4) passes pageDetaillayout to the
        // eleven children; a change in pageLiveData alone does not.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setApproverejecttopbar(pageDetaillayout);
            this.mboundView01.setMustreadtopbar(pageDetaillayout);
            this.mboundView010.setReleatedcontent(pageDetaillayout);
            this.mboundView02.setTitlebar(pageDetaillayout);
            this.mboundView03.setEventOrganizerAttending(pageDetaillayout);
            this.mboundView04.setTopicsbar(pageDetaillayout);
            this.mboundView05.setFilesview(pageDetaillayout);
            this.mboundView06.setMustreadbottombar(pageDetaillayout);
            this.mboundView07.setApprovereject(pageDetaillayout);
            this.mboundView08.setSentiment(pageDetaillayout);
            this.mboundView09.setSentiment(pageDetaillayout);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Guarded by the same mask as the computation above, so the value written is always
            // the one computed in this pass.
            this.rLayoutComplete.setVisibility(pageDetaillayoutPageLiveDataViewVISIBLEViewGONE);
        }
        // The children run after receiving the view model above, so their views reflect it in this
        // same pass instead of a later scheduled one.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
        executeBindingsOn(mboundView06);
        executeBindingsOn(mboundView07);
        executeBindingsOn(mboundView08);
        executeBindingsOn(mboundView09);
        executeBindingsOn(mboundView010);
    }
}
