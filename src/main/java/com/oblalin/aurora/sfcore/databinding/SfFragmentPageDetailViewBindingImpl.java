/*
 * Binds the page detail layout: a root LinearLayout that holds ten included sub-layout bindings,
 * all fed the same PageViewModel. Setting the view model marks a dirty bit and requests a rebind.
 * executeBindings then reads the model's page LiveData, observes it at local field 0, hands the
 * model to every include, and shows or hides rLayoutComplete by whether that LiveData holds a
 * value. Dirty bits are 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for
 * invalidateAll, and they are read and cleared under the instance lock. The lifecycle owner,
 * invalidation, pending checks and binding passes are all passed on to the ten includes.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;

public class SfFragmentPageDetailViewBindingImpl extends SfFragmentPageDetailViewBinding {

    /**
     * Ties root slot 0 to its ten included layouts: each name in the string array goes to the
     * binding slot at the same position in the index array (1 to 10) and is inflated from the
     * matching layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: index 0 for the root layout and indexes 1 to 10 for the includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"sf_fragment_content_rejected_topbar", "sf_fragment_content_mustread_topbar", "sf_fragment_content_titlebar", "sf_fragment_content_topics", "sf_fragment_content_files", "sf_fragment_content_mustread_bottombar", "sf_fragment_content_approve_reject", "sf_fragment_content_sentiment_feedback", "sf_fragment_thanks_feedback", "sf_fragment_content_releated_content"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.sf_fragment_content_rejected_topbar,
                R.layout.sf_fragment_content_mustread_topbar,
                R.layout.sf_fragment_content_titlebar,
                R.layout.sf_fragment_content_topics,
                R.layout.sf_fragment_content_files,
                R.layout.sf_fragment_content_mustread_bottombar,
                R.layout.sf_fragment_content_approve_reject,
                R.layout.sf_fragment_content_sentiment_feedback,
                R.layout.sf_fragment_thanks_feedback,
                R.layout.sf_fragment_content_releated_content});
        // No extra views are looked up by id; every bound view is either the root or an include.
        sViewsWithIds = null;
    }
    // views
    private final SfFragmentContentRejectedTopbarBinding mboundView0;
    /**
     * Field suffixes run one behind the binding slot they are read from: mboundView0 holds slot 1,
     * mboundView01 holds slot 2, and so on up to mboundView09 at slot 10.
     */
    private final SfFragmentContentMustreadTopbarBinding mboundView01;
    private final SfFragmentContentTitlebarBinding mboundView02;
    private final SfFragmentContentTopicsBinding mboundView03;
    private final SfFragmentContentFilesBinding mboundView04;
    private final SfFragmentContentMustreadBottombarBinding mboundView05;
    private final SfFragmentContentApproveRejectBinding mboundView06;
    private final SfFragmentContentSentimentFeedbackBinding mboundView07;
    private final SfFragmentThanksFeedbackBinding mboundView08;
    private final SfFragmentContentReleatedContentBinding mboundView09;

    // runtime fields
    private long mDirtyFlags = -1L;

    /**
     * Resolves the root and its includes into an 11-entry array, then hands that array to the
     * private constructor.
     */
    public SfFragmentPageDetailViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Expects bindings[0] to be the root LinearLayout and bindings[1] to bindings[10] to be the
     * include bindings in sIncludes order; a layout of another shape makes the casts fail.
     */
    private SfFragmentPageDetailViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the slot that executeBindings uses to observe the page
        // LiveData.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.mboundView0 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentRejectedTopbarBinding) bindings[1];
        // Links the include to this binding as its container; the same call follows every include
        // below.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentMustreadTopbarBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentTitlebarBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentTopicsBinding) bindings[4];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentFilesBinding) bindings[5];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentMustreadBottombarBinding) bindings[6];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentApproveRejectBinding) bindings[7];
        setContainedBinding(this.mboundView06);
        this.mboundView07 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentSentimentFeedbackBinding) bindings[8];
        setContainedBinding(this.mboundView07);
        this.mboundView08 = (com.oblalin.aurora.sfcore.databinding.SfFragmentThanksFeedbackBinding) bindings[9];
        setContainedBinding(this.mboundView08);
        this.mboundView09 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentReleatedContentBinding) bindings[10];
        setContainedBinding(this.mboundView09);
        this.rLayoutComplete.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so rLayoutComplete gets a visibility even before any view
        // model is set; it starts GONE because the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them in: 0x4 alone is enough, since both masks
        // tested in executeBindings, 0x7 and 0x6, include 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated as well, so its own views are refreshed in the same pass.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own dirty bits under the lock first; the include checks that
        // follow stop at the first include with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the pageDetaillayout variable is known here; any other id leaves the state
        // untouched and returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (BR.pageDetaillayout == variableId) {
            // A value that is not a PageViewModel makes this cast throw; null passes through.
            setPageDetaillayout((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageDetaillayout(PageViewModel PageDetaillayout) {
        this.mPageDetaillayout = PageDetaillayout;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read the LiveData and push the new model into all
            // ten includes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageDetaillayout);
        // The rebind is requested after the flag is set, so the scheduled pass sees the flag.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePageDetaillayoutPageLiveData((MutableLiveData<Result>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageDetaillayoutPageLiveData(MutableLiveData<Result> PageDetaillayoutPageLiveData, int fieldId) {
        // Only a whole-value change sets bit 0x1. Returning true makes the base class schedule a
        // rebind, and false leaves things as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to every include, so their LiveData observers follow the same lifecycle
        // as this binding's.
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
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxPageDetaillayoutPageLiveDataGetValueViewVISIBLEViewGONE = 0;
        PageViewModel pageDetaillayout = mPageDetaillayout;
        boolean androidxDatabindingViewDataBindingSafeUnboxPageDetaillayoutPageLiveDataGetValueViewVISIBLEViewGONEJavaLangObjectNull = false;
        com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result pageDetaillayoutPageLiveDataGetValue = null;
        LiveData<Result> pageDetaillayoutPageLiveData = null;

        // Any of the three bits (mask 0x7) makes this pass re-read the LiveData and recompute the
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (pageDetaillayout != null) {
                    // read pageDetaillayout.pageLiveData
                    pageDetaillayoutPageLiveData = pageDetaillayout.getPageLiveData();
                }
                // Registering at local field 0 routes later value changes to onFieldChange; when
                // the model is null this passes null and drops the earlier registration.
                updateLiveDataRegistration(0, pageDetaillayoutPageLiveData);


                // With no LiveData the value stays null, which leads to GONE below.
                if (pageDetaillayoutPageLiveData != null) {
                    // read pageDetaillayout.pageLiveData.getValue()
                    pageDetaillayoutPageLiveDataGetValue = pageDetaillayoutPageLiveData.getValue();
                }


                // pageDetaillayout.pageLiveData.getValue() != null
                androidxDatabindingViewDataBindingSafeUnboxPageDetaillayoutPageLiveDataGetValueViewVISIBLEViewGONEJavaLangObjectNull = ((pageDetaillayoutPageLiveDataGetValue) != (null));
            // Records the chosen branch in the local copy of the flags: 0x10 when a value is
            // present, 0x8 when it is not.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPageDetaillayoutPageLiveDataGetValueViewVISIBLEViewGONEJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // value != null ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxPageDetaillayoutPageLiveDataGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPageDetaillayoutPageLiveDataGetValueViewVISIBLEViewGONEJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 skips a change to the LiveData alone. For example, with dirtyFlags 0x1, 0x1 &
        // 0x6 is 0, so only the visibility below is updated and the includes are not given the
        // model again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setApproverejecttopbar(pageDetaillayout);
            this.mboundView01.setMustreadtopbar(pageDetaillayout);
            this.mboundView02.setTitlebar(pageDetaillayout);
            this.mboundView03.setTopicsbar(pageDetaillayout);
            this.mboundView04.setFilesview(pageDetaillayout);
            this.mboundView05.setMustreadbottombar(pageDetaillayout);
            this.mboundView06.setApprovereject(pageDetaillayout);
            this.mboundView07.setSentiment(pageDetaillayout);
            // The sentiment feedback include and the thanks feedback include both receive the
            // model through a setter named setSentiment.
            this.mboundView08.setSentiment(pageDetaillayout);
            this.mboundView09.setReleatedcontent(pageDetaillayout);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a model whose LiveData holds a Result gives VISIBLE, while a null
            // model, a null LiveData or a null value gives GONE.
            this.rLayoutComplete.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPageDetaillayoutPageLiveDataGetValueViewVISIBLEViewGONE);
        }
        // Runs each include's pending bindings now, after it has received the model, so the whole
        // page updates in one pass.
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
    }
}
