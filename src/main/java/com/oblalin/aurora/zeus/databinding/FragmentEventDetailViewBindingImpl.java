/*
 * Binds the event detail content layout to a PageViewModel. Its root LinearLayout holds nine
 * included layouts. Setting the model marks bit 0x4 and schedules a rebind; executeBindings then
 * hands the same model to every included binding and shows the root only while pageLiveData has a
 * value. A change to pageLiveData returns through onFieldChange slot 0 as bit 0x1, so the next
 * pass recomputes only the root's visibility. Dirty flags are guarded by synchronized(this) and
 * cleared at the start of each pass, and the included bindings run in that same pass.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class FragmentEventDetailViewBindingImpl extends FragmentEventDetailViewBinding {

    /**
     * Lists, for the root slot 0, the nine included layouts and the binding slot each one fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 10 slots: 0 is the root LinearLayout and 1 to 9 are the included bindings, in
        // the order of the names below. Slot 3, the title bar, is exposed as titleBar.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_content_rejected_topbar", "fragment_content_mustread_topbar", "fragment_event_titlebar", "fragment_event_author_organizers", "fragment_content_topics", "fragment_content_files", "fragment_content_mustread_bottombar", "fragment_content_approve_reject", "fragment_content_releated_content"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.fragment_content_rejected_topbar, R.layout.fragment_content_mustread_topbar, R.layout.fragment_event_titlebar, R.layout.fragment_event_author_organizers, R.layout.fragment_content_topics, R.layout.fragment_content_files, R.layout.fragment_content_mustread_bottombar, R.layout.fragment_content_approve_reject, R.layout.fragment_content_releated_content});
        // Every view used here is found by its binding tag or as an include, so no id lookup table
        // is needed.
        sViewsWithIds = null;
    }
    /**
     * These hold the included bindings the layout does not expose publicly. Each is registered
     * with setContainedBinding in the constructor.
     */
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentRejectedTopbarBinding mboundView0;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentMustreadTopbarBinding mboundView01;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentEventAuthorOrganizersBinding mboundView02;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentTopicsBinding mboundView03;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentFilesBinding mboundView04;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentMustreadBottombarBinding mboundView05;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentApproveRejectBinding mboundView06;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentReleatedContentBinding mboundView07;

    /**
     * mapBindings fills a 10-entry array from the tree using sIncludes.
     */
    public FragmentEventDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observable slots: 0 for pageLiveData and 1 for
     * titleBar, as handled in onFieldChange.
     */
    private FragmentEventDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.oblalin.aurora.zeus.databinding.FragmentEventTitlebarBinding) bindings[3]
            );
        // Slot numbers skip 3, because slot 3 is titleBar and was already passed to super.
        this.mboundView0 = (com.oblalin.aurora.zeus.databinding.FragmentContentRejectedTopbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.oblalin.aurora.zeus.databinding.FragmentContentMustreadTopbarBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.oblalin.aurora.zeus.databinding.FragmentEventAuthorOrganizersBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.oblalin.aurora.zeus.databinding.FragmentContentTopicsBinding) bindings[5];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (com.oblalin.aurora.zeus.databinding.FragmentContentFilesBinding) bindings[6];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (com.oblalin.aurora.zeus.databinding.FragmentContentMustreadBottombarBinding) bindings[7];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (com.oblalin.aurora.zeus.databinding.FragmentContentApproveRejectBinding) bindings[8];
        setContainedBinding(this.mboundView06);
        this.mboundView07 = (com.oblalin.aurora.zeus.databinding.FragmentContentReleatedContentBinding) bindings[9];
        setContainedBinding(this.mboundView07);
        // Clears the tag that mapBindings used to find the root layout.
        this.rLayoutComplete.setTag(null);
        // titleBar is contained like the private children, so its rebinds also run through this
        // binding's executeBindings.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs after every field is set, so the first pass binds everything through bit 0x8.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which appears in both masks in executeBindings, so every section reruns.
     * All nine children are invalidated before one rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        titleBar.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        mboundView06.invalidateAll();
        mboundView07.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any of the nine children has pending work.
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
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
        return false;
    }

    /**
     * Only BR.pageDetaillayout is accepted. Any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageDetaillayout == variableId) {
            setPageDetaillayout((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which is in both masks, so the next pass reads pageLiveData from the new model
     * and passes the model on to every child.
     */
    @Override
    public void setPageDetaillayout(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel PageDetaillayout) {
        this.mPageDetaillayout = PageDetaillayout;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageDetaillayout);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all nine included bindings, so their LiveData observers follow the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
        mboundView05.setLifecycleOwner(lifecycleOwner);
        mboundView06.setLifecycleOwner(lifecycleOwner);
        mboundView07.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the pageLiveData registered in executeBindings; slot 1 is the contained titleBar.
     * Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageDetaillayoutPageLiveData((androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.oblalin.aurora.zeus.databinding.FragmentEventTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change reports BR._all, which sets 0x1 and makes the base class request a rebind.
     */
    private boolean onChangePageDetaillayoutPageLiveData(androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result> PageDetaillayoutPageLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the title bar binding reports a whole change.
     */
    private boolean onChangeTitleBar(com.oblalin.aurora.zeus.databinding.FragmentEventTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so changes that arrive during the pass are kept
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or its LiveData is null; they lead to View.GONE for
        // the root.
        int pageDetaillayoutPageLiveDataVISIBILITYPageDetaillayou = 0;
        androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result> pageDetaillayoutPageLiveData = null;
        com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result pageDetaillayoutPageLiveDataGetValue = null;
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel pageDetaillayout = mPageDetaillayout;
        boolean pageDetaillayoutPageLiveDataGetValueVISIBILITYPageD = false;

        // 0xd is 0x1 for pageLiveData, plus 0x4 for a new model, plus 0x8 for a full pass.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (pageDetaillayout != null) {
                        // read PageDetaillayout.pageLiveData
                        pageDetaillayoutPageLiveData = pageDetaillayout.getPageLiveData();
                    }
                    // Observes pageLiveData under slot 0; passing null clears any observer on a
                    // previous model's LiveData.
                    updateLiveDataRegistration(0, pageDetaillayoutPageLiveData);


                    if (pageDetaillayoutPageLiveData != null) {
                        // read PageDetaillayout.pageLiveData.getValue()
                        pageDetaillayoutPageLiveDataGetValue = pageDetaillayoutPageLiveData.getValue();
                    }


                    // read PageDetaillayout.pageLiveData.getValue() != null
                    pageDetaillayoutPageLiveDataGetValueVISIBILITYPageD = (pageDetaillayoutPageLiveDataGetValue) != (null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(pageDetaillayoutPageLiveDataGetValueVISIBILITYPageD) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read PageDetaillayout.pageLiveData.getValue() != null ? View.VISIBLE : View.GONE
                    pageDetaillayoutPageLiveDataVISIBILITYPageDetaillayou = ((pageDetaillayoutPageLiveDataGetValueVISIBILITYPageD) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is the model bit plus the full-pass bit. Children receive the model only then, not
        // when pageLiveData alone changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setApproverejecttopbar(pageDetaillayout);
            this.mboundView01.setMustreadtopbar(pageDetaillayout);
            this.mboundView02.setEventOrganizerAttending(pageDetaillayout);
            this.mboundView03.setTopicsbar(pageDetaillayout);
            this.mboundView04.setFilesview(pageDetaillayout);
            this.mboundView05.setMustreadbottombar(pageDetaillayout);
            this.mboundView06.setApprovereject(pageDetaillayout);
            this.mboundView07.setReleatedcontent(pageDetaillayout);
            this.titleBar.setTitlebar(pageDetaillayout);
        }
        // Worked case: before a result is posted, getValue() is null, so the root is GONE; once a
        // Result is posted, onFieldChange(0) sets 0x1 and this line makes it VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.rLayoutComplete.setVisibility(pageDetaillayoutPageLiveDataVISIBILITYPageDetaillayou);
        }
        // Children are bound in this same pass, after they received the model above, so they
        // reflect it at once.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        executeBindingsOn(titleBar);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
        executeBindingsOn(mboundView06);
        executeBindingsOn(mboundView07);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageDetaillayout.pageLiveData
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): pageDetaillayout
        flag 3 (0x8L): null
        flag 4 (0x10L): pageDetaillayout.pageLiveData.getValue() != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): pageDetaillayout.pageLiveData.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
