/*
 * Binds a page-detail layout whose root LinearLayout hosts eight included sub-layouts, each with
 * its own nested binding, and feeds one PageViewModel to all of them. Dirty bits in mDirtyFlags
 * record what changed: 0x1 the view model's page LiveData, 0x2 the title bar binding, 0x4 a new
 * view model, 0x8 a full invalidate. executeBindings takes and clears those bits under the lock,
 * re-reads the LiveData to show or hide the root, passes the view model to every included binding,
 * then runs each nested binding's own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner fan out across the same eight nested bindings.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;

public class FragmentPageDetailViewBindingImpl extends FragmentPageDetailViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 0 is the root LinearLayout and 1–8 are the includes. setIncludes(0, …)
        // attaches all eight to the root, and the int array gives each include's slot in the
        // bindings array. For example, "fragment_content_titlebar" lands at index 3, which the
        // private constructor casts to FragmentContentTitlebarBinding and passes up as titleBar.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"fragment_content_rejected_topbar", "fragment_content_mustread_topbar", "fragment_content_titlebar", "fragment_content_topics", "fragment_content_files", "fragment_content_mustread_bottombar", "fragment_content_approve_reject", "fragment_content_releated_content"},
                new int[] {1, 2, 3, 4, 5, 6, 7, 8},
                new int[] {com.oblalin.aurora.zeus.R.layout.fragment_content_rejected_topbar, com.oblalin.aurora.zeus.R.layout.fragment_content_mustread_topbar,
                        com.oblalin.aurora.zeus.R.layout.fragment_content_titlebar, com.oblalin.aurora.zeus.R.layout.fragment_content_topics,
                        com.oblalin.aurora.zeus.R.layout.fragment_content_files, com.oblalin.aurora.zeus.R.layout.fragment_content_mustread_bottombar,
                        com.oblalin.aurora.zeus.R.layout.fragment_content_approve_reject, com.oblalin.aurora.zeus.R.layout.fragment_content_releated_content});
        // No extra id-bearing views are mapped, so the bindings array holds only the root and the
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentRejectedTopbarBinding mboundView0;
    /**
     * Field suffixes do not match slot numbers: mboundView0 is slot 1 and mboundView01 is slot 2.
     * Slot 3 is titleBar in the superclass, so mboundView02 through mboundView06 take slots 4–8.
     */
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentMustreadTopbarBinding mboundView01;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentTopicsBinding mboundView02;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentFilesBinding mboundView03;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentMustreadBottombarBinding mboundView04;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentApproveRejectBinding mboundView05;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentContentReleatedContentBinding mboundView06;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 9-element array in the slot order declared
     * in sIncludes, which the private constructor then unpacks.
     */
    public FragmentPageDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPageDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 is the page LiveData and id 1 is the
        // titleBar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (com.oblalin.aurora.zeus.databinding.FragmentContentTitlebarBinding) bindings[3]
                );
        this.mboundView0 = (com.oblalin.aurora.zeus.databinding.FragmentContentRejectedTopbarBinding) bindings[1];
        // Registering each include as a contained binding makes it a child of this binding, so its
        // changes and rebinds are coordinated through this parent.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.oblalin.aurora.zeus.databinding.FragmentContentMustreadTopbarBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.oblalin.aurora.zeus.databinding.FragmentContentTopicsBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.oblalin.aurora.zeus.databinding.FragmentContentFilesBinding) bindings[5];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (com.oblalin.aurora.zeus.databinding.FragmentContentMustreadBottombarBinding) bindings[6];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (com.oblalin.aurora.zeus.databinding.FragmentContentApproveRejectBinding) bindings[7];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (com.oblalin.aurora.zeus.databinding.FragmentContentReleatedContentBinding) bindings[8];
        setContainedBinding(this.mboundView06);
        // The tag used during view lookup is cleared from the root view so it does not stay on the
        // live view.
        this.rLayoutComplete.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets every dirty bit so the first executeBindings pass runs all sections.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x8. Both masks in executeBindings, 0xd (0x1|0x4|0x8)
                // and 0xc (0x4|0x8), contain 0x8, so a full invalidate reaches every section.
                mDirtyFlags = 0x8L;
        }
        // Nested bindings are invalidated before requestRebind so their own flags are already set
        // when this binding executes them.
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        titleBar.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        mboundView06.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the children are then asked one by one,
            // stopping at the first that has work.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the pageDetaillayout id is accepted. Any other id returns false so the caller knows
        // nothing was set, and a value of the wrong type fails at the cast.
        if (BR.pageDetaillayout == variableId) {
            setPageDetaillayout((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageDetaillayout(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel PageDetaillayout) {
        this.mPageDetaillayout = PageDetaillayout;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new view model both re-reads its LiveData and
            // is pushed to every include.
            mDirtyFlags |= 0x4L;
        }
        // Observers are notified before the rebind is requested; the view itself is not updated
        // until executeBindings runs.
        notifyPropertyChanged(BR.pageDetaillayout);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to every nested binding lets their LiveData observers follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
        mboundView05.setLifecycleOwner(lifecycleOwner);
        mboundView06.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 is the page LiveData registered in
        // executeBindings and 1 is the title bar. Returning true tells the base class the change
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePageDetaillayoutPageLiveData((androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.oblalin.aurora.zeus.databinding.FragmentContentTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageDetaillayoutPageLiveData(androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result> PageDetaillayoutPageLiveData, int fieldId) {
        // LiveData changes arrive as BR._all, so only that id marks bit 0x1; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.oblalin.aurora.zeus.databinding.FragmentContentTitlebarBinding TitleBar, int fieldId) {
        // Marks bit 0x2 when the title bar binding reports a change to all fields.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.lifecycle.LiveData<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result> pageDetaillayoutPageLiveData = null;
            int pageDetaillayoutPageLiveDataGetValueNotNullBooleanViewVISIBLEBooleanViewGONE = 0;
            boolean pageDetaillayoutPageLiveDataGetValueNotNullBoolean = false;
            com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result pageDetaillayoutPageLiveDataValue = null;
            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel pageDetaillayout = mPageDetaillayout;

        if ((dirtyFlags & 0xdL) != 0) {



                    // read pageDetaillayout != null ? pageDetaillayout.pageLiveData : null
                    pageDetaillayoutPageLiveData = ((pageDetaillayout) != null) ? (pageDetaillayout).getPageLiveData() : null;

                    // Moves observer slot 0 onto whatever LiveData the current view model exposes.
                    // A null here drops the old observation, so a replaced view model's LiveData
                    // stops triggering rebinds.
                    updateLiveDataRegistration(0, pageDetaillayoutPageLiveData);


                    // read pageDetaillayout.pageLiveData.getValue()
                    pageDetaillayoutPageLiveDataValue = ((pageDetaillayoutPageLiveData) != null) ? (pageDetaillayoutPageLiveData).getValue() : null;


                    // read pageDetaillayout.pageLiveData.getValue() != null
                    pageDetaillayoutPageLiveDataGetValueNotNullBoolean = (pageDetaillayoutPageLiveDataValue) != (null);
                if((dirtyFlags & 0xdL) != 0) {
                    // Example: with a null view model, the LiveData and its value are both null,
                    // the boolean is false, and the root's visibility becomes View.GONE.
                    if(pageDetaillayoutPageLiveDataGetValueNotNullBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read pageDetaillayout.pageLiveData.getValue() != null ? View.VISIBLE : View.GONE
                    pageDetaillayoutPageLiveDataGetValueNotNullBooleanViewVISIBLEBooleanViewGONE = ((pageDetaillayoutPageLiveDataGetValueNotNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0xc is a new view model or a full invalidate. A change to the LiveData's value
        // alone (0x1) updates visibility but does not re-push the view model to the includes.
        if ((dirtyFlags & 0xcL) != 0) {

                this.mboundView0.setApproverejecttopbar(pageDetaillayout);
                this.mboundView01.setMustreadtopbar(pageDetaillayout);
                this.mboundView02.setTopicsbar(pageDetaillayout);
                this.mboundView03.setFilesview(pageDetaillayout);
                this.mboundView04.setMustreadbottombar(pageDetaillayout);
                this.mboundView05.setApprovereject(pageDetaillayout);
                this.mboundView06.setReleatedcontent(pageDetaillayout);
                this.titleBar.setTitlebar(pageDetaillayout);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hides the whole page until the page LiveData holds a non-null result.
            this.rLayoutComplete.setVisibility(pageDetaillayoutPageLiveDataGetValueNotNullBooleanViewVISIBLEBooleanViewGONE);
        }
        // Nested bindings run after receiving the view model in this pass, so they bind against
        // the new value immediately rather than on a later frame.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        executeBindingsOn(titleBar);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
        executeBindingsOn(mboundView06);
    }
}
