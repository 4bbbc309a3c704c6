/*
 * Binds a featured-sites section. The root LinearLayout is shown only while the view model's
 * featured site value is non-null, and the binding also sets a title text, a RecyclerView adapter,
 * and a show-all text view's click handler and brand colour. Setters and LiveData change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits, clears them under the lock, and pushes only the affected values into the views.
 * Clicks on the show-all view go through mCallback5 into _internalCallbackOnClick, which reads the
 * click model and adapter at the moment of the click.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter;
import com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel;

/**
 * Implementing the callback Listener lets mCallback5 hand clicks back to this binding instead of
 * to a separate class.
 */
public class FragmentSiteFeaturedBindingImpl extends FragmentSiteFeaturedBinding implements com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener {

    /**
     * Null here means this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no views are located by id alone, so the four entries come only from the
        // layout's own bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public FragmentSiteFeaturedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array. Indices 0 to 3 are the root, the title, the
        // show-all view and the recycler view, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSiteFeaturedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching LiveData slots 0, 1 and 2 handled
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[2]
            );
        // Each captured view has its tag cleared, but the show-all view is instead tagged with the
        // accessibility string resource.
        this.featuredRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1];
        this.mboundView1.setTag(null);
        this.showallTextViewMemberFeatured.setTag(showallTextViewMemberFeatured.getResources().getString(R.string.accessibility));
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Invalidating here makes the first executeBindings pass a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x40 bit is in every mask in executeBindings,
                // so it alone forces a full pass and replaces the all-ones starting value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or LiveData change has not yet been pushed to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result is false for any id other than the three handled, so the caller can tell the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.clickmodel == variableId) {
            setClickmodel((OnClickListenerSite) variable);
        }
        else if (BR.sitefeaturedadapter == variableId) {
            setSitefeaturedadapter((SiteGridAdapter) variable);
        }
        else if (BR.siteViewModel == variableId) {
            setSiteViewModel((SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickmodel(@Nullable OnClickListenerSite Clickmodel) {
        this.mClickmodel = Clickmodel;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask, so a new click model changes no view. It
            // takes effect because the click handler reads mClickmodel on every click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickmodel);
        super.requestRebind();
    }
    public void setSitefeaturedadapter(@Nullable SiteGridAdapter Sitefeaturedadapter) {
        this.mSitefeaturedadapter = Sitefeaturedadapter;
        synchronized(this) {
            // Bit 0x10 matches only the 0x50 mask, so only setAdapter runs again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sitefeaturedadapter);
        super.requestRebind();
    }
    public void setSiteViewModel(@Nullable SiteListViewModel SiteViewModel) {
        this.mSiteViewModel = SiteViewModel;
        synchronized(this) {
            // Bit 0x20 is in the 0x61, 0x62 and 0x64 masks. With flags equal to 0x20, the title,
            // colour and visibility are all reread and re-observed, while 0x20 & 0x50 is 0, so the
            // adapter is left alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.siteViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. An unknown slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSiteViewModelFeaturedSiteTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSiteViewModelBrandColorTextview((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSiteViewModelFeaturedSiteLiveData((androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSiteViewModelFeaturedSiteTitle(androidx.lifecycle.MutableLiveData<java.lang.String> SiteViewModelFeaturedSiteTitle, int fieldId) {
        // Only a BR._all change marks bit 0x1; any other fieldId returns false with no effect.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteViewModelBrandColorTextview(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteViewModelBrandColorTextview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteViewModelFeaturedSiteLiveData(androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch> SiteViewModelFeaturedSiteLiveData, int fieldId) {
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
        // Bits are copied and cleared inside the lock, so a change arriving during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int siteViewModelFeaturedSiteLiveDataViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch> siteViewModelFeaturedSiteLiveData = null;
        com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter sitefeaturedadapter = mSitefeaturedadapter;
        java.lang.String siteViewModelFeaturedSiteTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> siteViewModelFeaturedSiteTitle = null;
        com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel siteViewModel = mSiteViewModel;
        java.lang.Integer siteViewModelBrandColorTextviewGet = null;
        com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch siteViewModelFeaturedSiteLiveDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> siteViewModelBrandColorTextview = null;

        // 0x67 joins the full, view-model and three LiveData bits. When only the adapter or click
        // model changed, the view model is not read at all.
        if ((dirtyFlags & 0x67L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (siteViewModel != null) {
                        // read siteViewModel.featuredSiteTitle
                        siteViewModelFeaturedSiteTitle = siteViewModel.getFeaturedSiteTitle();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always follows
                    // the current view model's title or nothing.
                    updateLiveDataRegistration(0, siteViewModelFeaturedSiteTitle);


                    if (siteViewModelFeaturedSiteTitle != null) {
                        // read siteViewModel.featuredSiteTitle.get()
                        siteViewModelFeaturedSiteTitleGet = siteViewModelFeaturedSiteTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (siteViewModel != null) {
                        // read siteViewModel.brandColorTextview
                        siteViewModelBrandColorTextview = siteViewModel.getBrandColorTextview();
                    }
                    updateLiveDataRegistration(1, siteViewModelBrandColorTextview);


                    if (siteViewModelBrandColorTextview != null) {
                        // read siteViewModel.brandColorTextview.get()
                        siteViewModelBrandColorTextviewGet = siteViewModelBrandColorTextview.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (siteViewModel != null) {
                        // read siteViewModel.featuredSiteLiveData
                        siteViewModelFeaturedSiteLiveData = siteViewModel.getFeaturedSiteLiveData();
                    }
                    updateLiveDataRegistration(2, siteViewModelFeaturedSiteLiveData);


                    if (siteViewModelFeaturedSiteLiveData != null) {
                        // read siteViewModel.featuredSiteLiveData.get()
                        siteViewModelFeaturedSiteLiveDataGet = siteViewModelFeaturedSiteLiveData.getValue();
                    }


                    // read siteViewModel.featuredSiteLiveData.get() != null
                    boolean siteViewModelFeaturedSiteLiveDataViewVISIBLEViewGONESiteViewModelFeaturedSiteLiveDataGetNull = (siteViewModelFeaturedSiteLiveDataGet) != (null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(siteViewModelFeaturedSiteLiveDataViewVISIBLEViewGONESiteViewModelFeaturedSiteLiveDataGetNull) {
                            // The 0x100 and 0x80 bits record the chosen branch only in the local
                            // copy; they are never written back to mDirtyFlags.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read siteViewModel.featuredSiteLiveData.get() != null ? View.VISIBLE : View.GONE
                    siteViewModelFeaturedSiteLiveDataViewVISIBLEViewGONE = ((siteViewModelFeaturedSiteLiveDataViewVISIBLEViewGONESiteViewModelFeaturedSiteLiveDataGetNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The visibility is set only when one of its source bits is present; otherwise its default
        // of 0 is never applied.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView0.setVisibility(siteViewModelFeaturedSiteLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The adapter is set as stored, null included, whenever it or the full bit changed.
            this.featuredRecyclerView.setAdapter(sitefeaturedadapter);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteViewModelFeaturedSiteTitleGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener object never changes, so it is attached only on a full invalidation.
            this.showallTextViewMemberFeatured.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The brand colour is passed as a possibly null Integer whenever the colour LiveData
            // or view model changed.
            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setBrandColor(this.showallTextViewMemberFeatured, siteViewModelBrandColorTextviewGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // clickmodel
            com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite clickmodel = mClickmodel;
            // sitefeaturedadapter
            com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter sitefeaturedadapter = mSitefeaturedadapter;
            // clickmodel != null
            boolean clickmodelJavaLangObjectNull = false;
            // sitefeaturedadapter != null
            boolean sitefeaturedadapterJavaLangObjectNull = false;



            // Both values are read from fields at click time, so a click model or adapter set
            // after binding is used without a rebind.
            clickmodelJavaLangObjectNull = (clickmodel) != (null);
            sitefeaturedadapterJavaLangObjectNull = (sitefeaturedadapter) != (null);
            // If either the click model or the adapter is null, the click does nothing.
            if (clickmodelJavaLangObjectNull) {
                if (sitefeaturedadapterJavaLangObjectNull) {




                    // The literal 1 is passed along with the adapter's screen name list.
                    clickmodel.showAllClick(1, sitefeaturedadapter.getScreenNameList());
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
