/*
 * Concrete binding for the site categories layout, driven by a SiteListViewModel, a
 * SiteCategoryAdapter and a click handler. The view model's three LiveData fields (brand colour,
 * category list, category title) are observed in slots 0–2. Changes set dirty bits, and
 * executeBindings turns those bits into view updates: root visibility, title text, text colour and
 * the recycler's adapter. The show-all click is routed through one callback that reads the current
 * handler and adapter at click time. Bits 0x1/0x2/0x4 are the LiveData fields, 0x8/0x10/0x20 the
 * three variables, and 0x40 a full invalidate.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Implements the callback Listener so the view's click reaches _internalCallbackOnClick below.
 */
public class FragmentSiteCategoriesBindingImpl extends FragmentSiteCategoriesBinding implements com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id map, so mapBindings only collects the tagged views
        // of this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public FragmentSiteCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the title text, 2 the show-all text and 3 the
        // recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSiteCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the brand colour, category list and category title LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[2]
            );
        this.categoriesRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1];
        this.mboundView1.setTag(null);
        // The show-all view gets the R.string.accessibility string as its tag instead of a null
        // tag. The TextView cast is only used to reach getResources.
        android.widget.TextView  mboundView2 = (android.widget.TextView) showallTextViewMemberFeatured;
        this.showallTextViewMemberFeatured.setTag(mboundView2.getResources().getString(R.string.accessibility));
        setRootTag(root);
        // listeners
        mCallback2 = new com.oblalin.aurora.zeus.generated.callback.OnClickListener(this, 1);
        // The first bind runs with the full bit 0x40, which is also the only time the click
        // listener is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings (0x67, 0x61, 0x62, 0x64, 0x50, 0x40),
                // so a full invalidate refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings, so pending work is only this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched in order; an unknown id returns false and leaves every field
        // unchanged.
        if (BR.clickmodel == variableId) {
            setClickmodel((com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite) variable);
        }
        else if (BR.categoriesAdapter == variableId) {
            setCategoriesAdapter((com.oblalin.aurora.zeus.sitelisting.adapter.SiteCategoryAdapter) variable);
        }
        else if (BR.siteViewModel == variableId) {
            setSiteViewModel((com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickmodel(@Nullable com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite Clickmodel) {
        this.mClickmodel = Clickmodel;
        synchronized(this) {
            // No section in executeBindings tests 0x8 on its own. The click callback reads
            // mClickmodel when the click happens, so a new handler takes effect without redrawing
            // anything.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickmodel);
        super.requestRebind();
    }
    @Override
    public void setCategoriesAdapter(@Nullable com.oblalin.aurora.zeus.sitelisting.adapter.SiteCategoryAdapter CategoriesAdapter) {
        this.mCategoriesAdapter = CategoriesAdapter;
        synchronized(this) {
            // 0x10 lies in mask 0x50, so only the recycler's adapter is reassigned.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.categoriesAdapter);
        super.requestRebind();
    }
    @Override
    public void setSiteViewModel(@Nullable com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel SiteViewModel) {
        this.mSiteViewModel = SiteViewModel;
        synchronized(this) {
            // 0x20 lies in masks 0x61, 0x62 and 0x64, so a new view model re-reads and
            // re-registers all three of its LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.siteViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids equal the registration slots used in executeBindings: 0 brand colour, 1
        // category list, 2 title.
        switch (localFieldId) {
            case 0 :
                return onChangeSiteViewModelBrandColorTextview((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSiteViewModelCategoryListLiveData((androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.modelnew.home.siteListing.SiteResult>) object, fieldId);
            case 2 :
                return onChangeSiteViewModelCategoryTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSiteViewModelBrandColorTextview(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteViewModelBrandColorTextview, int fieldId) {
        // Only BR._all, the id LiveData changes arrive with, marks a bit. The three handlers
        // differ only in which bit they set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteViewModelCategoryListLiveData(androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.modelnew.home.siteListing.SiteResult> SiteViewModelCategoryListLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteViewModelCategoryTitle(androidx.lifecycle.MutableLiveData<java.lang.String> SiteViewModelCategoryTitle, int fieldId) {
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
        // Flags are taken and cleared under the lock so that bits set during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String siteViewModelCategoryTitleGetValue = null;
        com.oblalin.aurora.zeus.sitelisting.adapter.SiteCategoryAdapter categoriesAdapter = mCategoriesAdapter;
        java.lang.Integer siteViewModelBrandColorTextviewGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> siteViewModelCategoryTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> siteViewModelBrandColorTextview = null;
        int siteViewModelCategoryListLiveDataGetValueNullBooleanViewGONEBooleanViewVISIBLE = 0;
        com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel siteViewModel = mSiteViewModel;
        androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.modelnew.home.siteListing.SiteResult> siteViewModelCategoryListLiveData = null;
        boolean siteViewModelCategoryListLiveDataGetValueNullBoolean = false;
        com.oblalin.aurora.zeus.modelnew.home.siteListing.SiteResult siteViewModelCategoryListLiveDataValue = null;

        // 0x67 covers every input that comes from the view model; when none changed, all the
        // LiveData reads are skipped.
        if ((dirtyFlags & 0x67L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (siteViewModel != null) {
                        // read SiteViewModel.brandColorTextview
                        siteViewModelBrandColorTextview = siteViewModel.getBrandColorTextview();
                    }

                    // Re-points observer slot 0 at the current view model's LiveData; with a null
                    // view model this passes null and drops the observation.
                    updateLiveDataRegistration(0, siteViewModelBrandColorTextview);


                    if (siteViewModelBrandColorTextview != null) {
                        // read SiteViewModel.brandColorTextview.getValue()
                        siteViewModelBrandColorTextviewGetValue = siteViewModelBrandColorTextview.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (siteViewModel != null) {
                        // read SiteViewModel.categoryListLiveData
                        siteViewModelCategoryListLiveData = siteViewModel.getCategoryListLiveData();
                    }

                    // Example: if categoryListLiveData holds null, the boolean is true and the
                    // root becomes View.GONE; any non-null SiteResult makes it View.VISIBLE.
                    updateLiveDataRegistration(1, siteViewModelCategoryListLiveData);


                    if (siteViewModelCategoryListLiveData != null) {
                        // read SiteViewModel.categoryListLiveData.getValue()
                        siteViewModelCategoryListLiveDataValue = siteViewModelCategoryListLiveData.getValue();
                    }


                    // read SiteViewModel.categoryListLiveData.getValue() == null
                    siteViewModelCategoryListLiveDataGetValueNullBoolean = (siteViewModelCategoryListLiveDataValue) == (null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(siteViewModelCategoryListLiveDataGetValueNullBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read SiteViewModel.categoryListLiveData.getValue() == null ? View.GONE : View.VISIBLE
                    siteViewModelCategoryListLiveDataGetValueNullBooleanViewGONEBooleanViewVISIBLE = ((siteViewModelCategoryListLiveDataGetValueNullBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (siteViewModel != null) {
                        // read SiteViewModel.categoryTitle
                        siteViewModelCategoryTitle = siteViewModel.getCategoryTitle();
                    }

                    updateLiveDataRegistration(2, siteViewModelCategoryTitle);


                    if (siteViewModelCategoryTitle != null) {
                        // read SiteViewModel.categoryTitle.getValue()
                        siteViewModelCategoryTitleGetValue = siteViewModelCategoryTitle.getValue();
                    }
            }
        }
        // 0x50 is a new adapter or a full invalidate; the adapter is set even when null.
        if ((dirtyFlags & 0x50L) != 0) {

                this.categoriesRecyclerView.setAdapter(categoriesAdapter);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Hides the entire categories section, title included, while the category list has no
            // value.
            this.mboundView0.setVisibility(siteViewModelCategoryListLiveDataGetValueNullBooleanViewGONEBooleanViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null title is passed straight through to TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteViewModelCategoryTitleGetValue);
        }
        // Only a full invalidate installs the listener; it is the same mCallback2 instance for the
        // life of this binding.
        if ((dirtyFlags & 0x40L) != 0) {

            this.showallTextViewMemberFeatured.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives the brand colour Integer, which is null when the view model or its LiveData
            // is missing.
            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setBrandColor(this.showallTextViewMemberFeatured, siteViewModelBrandColorTextviewGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickmodel
        com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite clickmodel = mClickmodel;
        // categoriesAdapter
        com.oblalin.aurora.zeus.sitelisting.adapter.SiteCategoryAdapter categoriesAdapter = mCategoriesAdapter;
        // clickmodel != null
        boolean clickmodelJavaLangObjectNull = false;
        // categoriesAdapter != null
        boolean categoriesAdapterJavaLangObjectNull = false;



        // sourceId is not read, because this binding has only one callback. Both the handler and
        // the adapter must be non-null, otherwise the click does nothing.
        clickmodelJavaLangObjectNull = (clickmodel) != (null);
        categoriesAdapterJavaLangObjectNull = (categoriesAdapter) != (null);
        if ((clickmodelJavaLangObjectNull) && (categoriesAdapterJavaLangObjectNull)) {


            clickmodel.showAllClick(4, categoriesAdapter.getScreenNameList());
        }
    }
}
