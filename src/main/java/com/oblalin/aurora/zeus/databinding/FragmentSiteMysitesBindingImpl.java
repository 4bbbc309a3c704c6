/*
 * Implements the my-sites binding with dirty bits. Each variable setter and each observed LiveData
 * change sets a bit and asks for a rebind. executeBindings later reads those bits and refreshes
 * only the views they affect. Three LiveData values from the view model are observed in slots 0 to
 * 2, and their changes come back through onFieldChange. The show-all link has one click callback,
 * which forwards to the click handler together with the adapter's screen names as they are at
 * click time.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Implementing the listener lets mCallback7 route show-all clicks into _internalCallbackOnClick.
 */
public class FragmentSiteMysitesBindingImpl extends FragmentSiteMysitesBinding implements com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id map, mapBindings returns only the views the
        // layout marks for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentSiteMysitesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root LinearLayout, 1 the title text, 2 the
        // show-all link and 3 the recycler view. The private constructor casts them by these
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSiteMysitesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching localFieldId 0 to 2 in onFieldChange: my sites,
        // title and brand color.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapped views have their tags cleared once captured, while the show-all view is given
        // a string tag from R.string.accessibility instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1];
        this.mboundView1.setTag(null);
        this.mySitesRecyclerView.setTag(null);
        this.showallTextViewMemberFeatured.setTag(showallTextViewMemberFeatured.getResources().getString(R.string.accessibility));
        // Links the root view to this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback7 = new com.oblalin.aurora.zeus.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, and runs only after every field above has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 6 is set, but every mask tested in executeBindings includes 0x40, so a
                // full invalidate refreshes every view and re-registers all three LiveData slots.
                // This also replaces the all-ones value from the field initializer.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bits set by LiveData changes that have not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id, and returns false for an id this layout does not use so the caller can
     * tell the value was not applied. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickmodel == variableId) {
            setClickmodel((com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite) variable);
        }
        else if (BR.mySitesAdapter == variableId) {
            setMySitesAdapter((com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.siteViewModel == variableId) {
            setSiteViewModel((com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickmodel(@Nullable com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite Clickmodel) {
        this.mClickmodel = Clickmodel;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, so a new click handler rebinds
            // no view; the callback reads mClickmodel only when the link is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickmodel);
        super.requestRebind();
    }
    public void setMySitesAdapter(@Nullable com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter MySitesAdapter) {
        this.mMySitesAdapter = MySitesAdapter;
        synchronized(this) {
            // Bit 0x10 matches only the 0x50 mask, so just the recycler's adapter is reset.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mySitesAdapter);
        super.requestRebind();
    }
    public void setSiteViewModel(@Nullable com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel SiteViewModel) {
        this.mSiteViewModel = SiteViewModel;
        synchronized(this) {
            // Bit 0x20 matches the 0x61, 0x62 and 0x64 masks, so all three LiveData values are
            // read again from the new model and their registrations move to it; the adapter is
            // left untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.siteViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false, and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeSiteViewModelMySitesLiveData((androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch>) object, fieldId);
            case 1 :
                return onChangeSiteViewModelMySiteTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSiteViewModelBrandColorTextview((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSiteViewModelMySitesLiveData(androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch> SiteViewModelMySitesLiveData, int fieldId) {
        // Only a whole-object change marks the slot dirty; any other field id returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteViewModelMySiteTitle(androidx.lifecycle.MutableLiveData<java.lang.String> SiteViewModelMySiteTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteViewModelBrandColorTextview(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteViewModelBrandColorTextview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock, so a setter called while binding runs
            // marks bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter mySitesAdapter = mMySitesAdapter;
        com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel siteViewModel = mSiteViewModel;
        int siteViewModelMySitesLiveDataViewVISIBLEViewGONE = 0;
        boolean siteViewModelMySitesLiveDataGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch> siteViewModelMySitesLiveData = null;
        java.lang.String siteViewModelMySiteTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> siteViewModelMySiteTitle = null;
        java.lang.Integer siteViewModelBrandColorTextviewGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> siteViewModelBrandColorTextview = null;

        // 0x67 combines the masks of the three LiveData branches below, so a change to only the
        // adapter or the click handler reads no view model value.
        if ((dirtyFlags & 0x67L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (siteViewModel != null) {
                        // read siteViewModel.mySitesLiveData
                        siteViewModelMySitesLiveData = siteViewModel.getMySitesLiveData();
                    }
                    // Re-registers slot 0 on each pass so the observer follows the current
                    // LiveData, and passes null when there is no view model.
                    updateLiveDataRegistration(0, siteViewModelMySitesLiveData);


                    if (siteViewModelMySitesLiveData != null) {
                        // read siteViewModel.mySitesLiveData.getValue()
                        com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch siteViewModelMySitesLiveDataGetValue = siteViewModelMySitesLiveData.getValue();

                        // Stays false with no view model, no LiveData or a null value, which makes
                        // the root GONE below; any non-null SiteSearch makes it VISIBLE.
                        siteViewModelMySitesLiveDataGetValueJavaLangObjectNull = (siteViewModelMySitesLiveDataGetValue) != (null);
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(siteViewModelMySitesLiveDataGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read (siteViewModel.mySitesLiveData.getValue() != null) ? View.VISIBLE : View.GONE
                    siteViewModelMySitesLiveDataViewVISIBLEViewGONE = ((siteViewModelMySitesLiveDataGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (siteViewModel != null) {
                        // read siteViewModel.mySiteTitle
                        siteViewModelMySiteTitle = siteViewModel.getMySiteTitle();
                    }
                    // Slot 1 feeds the title; with no view model or LiveData, the title text is
                    // set to null.
                    updateLiveDataRegistration(1, siteViewModelMySiteTitle);


                    if (siteViewModelMySiteTitle != null) {
                        // read siteViewModel.mySiteTitle.getValue()
                        siteViewModelMySiteTitleGetValue = siteViewModelMySiteTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (siteViewModel != null) {
                        // read siteViewModel.brandColorTextview
                        siteViewModelBrandColorTextview = siteViewModel.getBrandColorTextview();
                    }
                    // Slot 2 feeds the brand color, and its value can still be null when it
                    // reaches setBrandColor.
                    updateLiveDataRegistration(2, siteViewModelBrandColorTextview);


                    if (siteViewModelBrandColorTextview != null) {
                        // read siteViewModel.brandColorTextview.getValue()
                        siteViewModelBrandColorTextviewGetValue = siteViewModelBrandColorTextview.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView0 is the root, so the title and show-all link hide together with the list
            // when there is no my-sites value.
            this.mboundView0.setVisibility(siteViewModelMySitesLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs after a title change (0x2), a view model change (0x20) or a full rebind (0x40).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteViewModelMySiteTitleGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // 0x50 covers an adapter change or a full rebind; a view model change does not reset
            // the adapter.
            this.mySitesRecyclerView.setAdapter(mySitesAdapter);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Set only on a full rebind, because mCallback7 never changes and reads the current
            // variables at click time.
            this.showallTextViewMemberFeatured.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setBrandColor(this.showallTextViewMemberFeatured, siteViewModelBrandColorTextviewGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickmodel
        com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite clickmodel = mClickmodel;
        // mySitesAdapter
        com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter mySitesAdapter = mMySitesAdapter;
        // clickmodel != null
        boolean clickmodelJavaLangObjectNull = false;
        // mySitesAdapter != null
        boolean mySitesAdapterJavaLangObjectNull = false;



        // The handler runs only when both the click handler and the adapter are set; otherwise the
        // click is ignored. sourceId is not checked because mCallback7 is the only callback.
        clickmodelJavaLangObjectNull = (clickmodel) != (null);
        if (clickmodelJavaLangObjectNull) {


            mySitesAdapterJavaLangObjectNull = (mySitesAdapter) != (null);
            if (mySitesAdapterJavaLangObjectNull) {




                // 2 is the value passed for this section; the recently published section passes 0.
                clickmodel.showAllClick(2, mySitesAdapter.getScreenNameList());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): siteViewModel.mySitesLiveData
        flag 1 (0x2L): siteViewModel.mySiteTitle
        flag 2 (0x4L): siteViewModel.brandColorTextview
        flag 3 (0x8L): clickmodel
        flag 4 (0x10L): mySitesAdapter
        flag 5 (0x20L): siteViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): (siteViewModel.mySitesLiveData.getValue()) != (null) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (siteViewModel.mySitesLiveData.getValue()) != (null) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
