/*
 * Binds a site-categories section to a SiteListViewModel, a SiteCategoryAdapter and an
 * OnClickListenerSite. The section has a root LinearLayout, a title text view, a recycler view and
 * a "show all" text view. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes a snapshot of those bits and updates only the
 * views whose inputs changed. The view model's three LiveData fields are watched in slots 0 to 2,
 * and the show-all click goes through _internalCallbackOnClick, which reads the click model and
 * adapter when the click happens.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfFragmentSiteCategoriesBindingImpl extends SfFragmentSiteCategoriesBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views found by id alone, so
     * mapBindings finds every view through its binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root layout (bindings[0]) and title view (bindings[1]) are held here, while the recycler
     * view (bindings[3]) and show-all view (bindings[2]) are passed to the parent constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold mboundView1;
    /**
     * The single click listener for the show-all view is created once with source id 1 and
     * attached only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback22;

    public SfFragmentSiteCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of bound views; mapBindings returns them in an array indexed 0 to 3,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SfFragmentSiteCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields and matches LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[2]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.categoriesRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[1];
        this.mboundView1.setTag(null);
        this.showallTextViewMemberFeatured.setTag(showallTextViewMemberFeatured.getResources().getString(R.string.accessibility));
        // Links the root view to this binding so that a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback22 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 6 is enough for a full rebind, because every mask tested in
                // executeBindings (0x67, 0x61, 0x62, 0x64, 0x50, 0x40) includes 0x40. It also
                // replaces the field's initial value of -1.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the three ids below are accepted, and any other id returns false. A value of the
        // wrong type fails its cast with ClassCastException.
        if (BR.clickmodel == variableId) {
            setClickmodel((com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite) variable);
        }
        else if (BR.categoriesAdapter == variableId) {
            setCategoriesAdapter((com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter) variable);
        }
        else if (BR.siteViewModel == variableId) {
            setSiteViewModel((com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickmodel(com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite Clickmodel) {
        this.mClickmodel = Clickmodel;
        synchronized(this) {
            // No branch in executeBindings tests 0x8, so this rebind changes no view. The new
            // click model still takes effect because _internalCallbackOnClick reads mClickmodel on
            // every click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickmodel);
        super.requestRebind();
    }
    @Override
    public void setCategoriesAdapter(com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter CategoriesAdapter) {
        this.mCategoriesAdapter = CategoriesAdapter;
        synchronized(this) {
            // 0x10 reaches only the 0x50 branch, which sets the adapter on the recycler view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.categoriesAdapter);
        super.requestRebind();
    }
    @Override
    public void setSiteViewModel(com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel SiteViewModel) {
        this.mSiteViewModel = SiteViewModel;
        synchronized(this) {
            // 0x20 is in the 0x61, 0x62 and 0x64 masks, so a new view model causes all three
            // LiveData fields to be fetched again and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.siteViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is brand colour, 1 is
        // the category list and 2 is the title. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSiteViewModelBrandColorTextview((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSiteViewModelCategoryListLiveData((androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.modelnew.home.siteListing.SiteResult>) object, fieldId);
            case 2 :
                return onChangeSiteViewModelCategoryTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSiteViewModelBrandColorTextview(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteViewModelBrandColorTextview, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true marks the binding for a rebind,
        // with flag 0x1 recording what changed.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteViewModelCategoryListLiveData(androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.modelnew.home.siteListing.SiteResult> SiteViewModelCategoryListLiveData, int fieldId) {
        // This follows the same rule as the brand colour callback, but uses flag 0x2 for the
        // category list.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteViewModelCategoryTitle(androidx.lifecycle.MutableLiveData<java.lang.String> SiteViewModelCategoryTitle, int fieldId) {
        // This follows the same rule again, with flag 0x4 for the category title.
        if (fieldId == BR._all) {
            synchronized (this) {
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
            // Flags are read and cleared under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer siteViewModelBrandColorTextviewValue = null;
        int categoryListVisibility = 0;
        java.lang.String siteViewModelCategoryTitleGetValue = null;
        com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter mCategoriesAdapter = this.mCategoriesAdapter;
        androidx.lifecycle.LiveData<java.lang.String> siteViewModelCategoryTitle = null;
        com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel mSiteViewModel = this.mSiteViewModel;
        androidx.lifecycle.LiveData<com.oblalin.aurora.sfcore.modelnew.home.siteListing.SiteResult> siteViewModelCategoryListLiveData = null;
        com.oblalin.aurora.sfcore.modelnew.home.siteListing.SiteResult siteViewModelCategoryListLiveDataValue = null;
        boolean categoryListValueIsNull = false;
        androidx.lifecycle.LiveData<java.lang.Integer> siteViewModelBrandColorTextview = null;

        // 0x67 combines the brand colour, category list, title, view model and full-rebind bits;
        // if none of them is set, the view model is not read at all.
        if ((dirtyFlags & 0x67L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (mSiteViewModel != null) {
                        // read SiteViewModel.brandColorTextview
                        siteViewModelBrandColorTextview = mSiteViewModel.getBrandColorTextview();
                    }
                    // This runs even when the LiveData is null, so slot 0 always follows the
                    // current view model and any LiveData from a previous view model is dropped.
                    updateLiveDataRegistration(0, siteViewModelBrandColorTextview);


                    if (siteViewModelBrandColorTextview != null) {
                        // read SiteViewModel.brandColorTextview.getValue()
                        siteViewModelBrandColorTextviewValue = siteViewModelBrandColorTextview.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (mSiteViewModel != null) {
                        // read SiteViewModel.categoryListLiveData
                        siteViewModelCategoryListLiveData = mSiteViewModel.getCategoryListLiveData();
                    }
                    updateLiveDataRegistration(1, siteViewModelCategoryListLiveData);


                    if (siteViewModelCategoryListLiveData != null) {
                        // read SiteViewModel.categoryListLiveData.getValue()
                        siteViewModelCategoryListLiveDataValue = siteViewModelCategoryListLiveData.getValue();
                    }


                    // read (SiteViewModel.categoryListLiveData.getValue()) == (null)
                    categoryListValueIsNull = (siteViewModelCategoryListLiveDataValue) == (null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(categoryListValueIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read (SiteViewModel.categoryListLiveData.getValue()) == (null) ? View.GONE : View.VISIBLE
                categoryListVisibility = ((categoryListValueIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (mSiteViewModel != null) {
                        // read SiteViewModel.categoryTitle
                        siteViewModelCategoryTitle = mSiteViewModel.getCategoryTitle();
                    }
                    // Slot 2 tracks the title LiveData in the same way; with no view model, the
                    // title value stays null.
                    updateLiveDataRegistration(2, siteViewModelCategoryTitle);


                    if (siteViewModelCategoryTitle != null) {
                        // read SiteViewModel.categoryTitle.getValue()
                        siteViewModelCategoryTitleGetValue = siteViewModelCategoryTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // This runs on flag 0x10 or on a full rebind, and a null adapter is passed on
            // unchanged.
            this.categoriesRecyclerView.setAdapter(mCategoriesAdapter);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Example: with no view model, or with the list LiveData still holding null, the value
            // is null and the whole root layout is GONE. Once a SiteResult is set, the layout
            // becomes VISIBLE.
            this.mboundView0.setVisibility(categoryListVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null title, caused by a missing view model or an unset LiveData, is passed
            // straight to setText.
            TextViewBindingAdapter.setText(this.mboundView1, siteViewModelCategoryTitleGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener object never changes, so it is attached only on the full rebind flagged
            // by 0x40, not on every pass.
            this.showallTextViewMemberFeatured.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The brand colour is reapplied when the colour LiveData, the view model or a full
            // rebind is flagged. The value is null when the view model or its LiveData is missing.
            com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModelKt.setBrandColor(this.showallTextViewMemberFeatured, siteViewModelBrandColorTextviewValue);
        }
    }
    /**
     * The show-all listener (source id 1) is the only one, so sourceId is not checked. The click
     * calls showAllClick with the adapter's screen name list only when both the click model and
     * the adapter are set; otherwise it does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickmodel
        com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite clickmodel = mClickmodel;
        // clickmodel != null
        boolean clickmodelJavaLangObjectNull = false;
        // categoriesAdapter
        com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter categoriesAdapter = mCategoriesAdapter;
        // categoriesAdapter != null
        boolean categoriesAdapterJavaLangObjectNull = false;



        clickmodelJavaLangObjectNull = (clickmodel) != (null);
        categoriesAdapterJavaLangObjectNull = (categoriesAdapter) != (null);
        if (clickmodelJavaLangObjectNull) {
            if (categoriesAdapterJavaLangObjectNull) {


                clickmodel.showAllClick(4, categoriesAdapter.getScreenNameList());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): siteViewModel.brandColorTextview
        flag 1 (0x2L): siteViewModel.categoryListLiveData
        flag 2 (0x4L): siteViewModel.categoryTitle
        flag 3 (0x8L): clickmodel
        flag 4 (0x10L): categoriesAdapter
        flag 5 (0x20L): siteViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): siteViewModel.categoryListLiveData.getValue() == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): siteViewModel.categoryListLiveData.getValue() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
