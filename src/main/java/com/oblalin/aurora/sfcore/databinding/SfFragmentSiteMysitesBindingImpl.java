/*
 * Binds the my-sites section. Two setters store the adapter and the view model and set bits 0x4
 * and 0x8. Two LiveData values from the view model are observed through slots 0 and 1, whose
 * changes come in through onFieldChange as bits 0x1 and 0x2. executeBindings snapshots the bits
 * and, for each matching mask, re-registers the LiveData it reads and sets the root's visibility,
 * the title text or the RecyclerView adapter. invalidateAll sets 0x10, which all three masks
 * contain, so the first pass runs every step.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;

/**
 * Binds the my-sites section of the Sites tab to its SiteListViewModel: the section shows once the
 * user's sites arrived, under the title the view model computes, with the section's adapter.
 */
public class SfFragmentSiteMysitesBindingImpl extends SfFragmentSiteMysitesBinding {

    /**
     * Null because this layout has no includes and no id-only views in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold mboundView1;

    public SfFragmentSiteMysitesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 3 entries: 0 is the root LinearLayout, 1 the title text and 2 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SfFragmentSiteMysitesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is the my-sites list and 1 its title.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[1];
        this.mboundView1.setTag(null);
        // The RecyclerView is written to by the bindings, so its tag is cleared like the others.
        this.mySitesRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which sits in masks 0x19, 0x1a and 0x14. The next pass therefore
                // sets visibility, title and adapter, and re-registers both LiveData.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding has no children, so only its own bits decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter. An unknown id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.mySitesAdapter == variableId) {
            setMySitesAdapter((com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.siteViewModel == variableId) {
            setSiteViewModel((com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 only affects the adapter step, through mask 0x14.
     */
    public void setMySitesAdapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter MySitesAdapter) {
        this.mMySitesAdapter = MySitesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mySitesAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in masks 0x19 and 0x1a. A new view model re-reads both LiveData and moves the
     * observation onto the new model's values.
     */
    public void setSiteViewModel(@Nullable com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel SiteViewModel) {
        this.mSiteViewModel = SiteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.siteViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (the list) owns bit 0x1, slot 1 (the title) bit 0x2; only BR._all counts.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                    // Example: slot 1 gives 1L << 1 = 0x2, which is the title bit that mask 0x1a
                    // checks.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so every step in this pass uses the same values.
        com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter mySitesAdapter = mMySitesAdapter;
        com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel siteViewModel = mSiteViewModel;
        // 0x19 is the list changing (0x1), the view model changing (0x8) or a full invalidate
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site.SiteSearch> siteViewModelMySitesLiveData = siteViewModel == null ? null : siteViewModel.getMySitesLiveData();
            // Observes this LiveData in slot 0 and drops any earlier one. A null value only drops
            // it, so list changes then no longer reach onFieldChange.
            updateLiveDataRegistration(0, siteViewModelMySitesLiveData);
            // The title and the list hide together while there are no sites of the user's.
            boolean siteViewModelMySitesLiveDataGetValueJavaLangObjectNull = siteViewModelMySitesLiveData != null && (siteViewModelMySitesLiveData.getValue()) != (null);
            // Example: a null model, or a LiveData that holds null, gives GONE. Any non-null
            // SiteSearch gives VISIBLE.
            this.mboundView0.setVisibility(siteViewModelMySitesLiveDataGetValueJavaLangObjectNull ? View.VISIBLE : View.GONE);
        }
        // 0x1a is the title changing (0x2), the view model changing or a full invalidate.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> siteViewModelMySiteTitle = siteViewModel == null ? null : siteViewModel.getMySiteTitle();
            updateLiveDataRegistration(1, siteViewModelMySiteTitle);
            // A null model or a null title LiveData gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteViewModelMySiteTitle == null ? null : siteViewModelMySiteTitle.getValue());
        }
        // 0x14 is the adapter changing or a full invalidate. A new view model on its own does not
        // reset the adapter.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mySitesRecyclerView.setAdapter(mySitesAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): siteViewModel.mySitesLiveData
        flag 1 (0x2L): siteViewModel.mySiteTitle
        flag 2 (0x4L): mySitesAdapter
        flag 3 (0x8L): siteViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
