/*
 * Binds the recently-published fragment layout to a click handler, a grid adapter and a list view
 * model. Setters and two LiveData observers record changes as bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object's lock and updates only the
 * views tied to them. The root is shown only when the view model's recently visited list is
 * non-null and non-empty, and the show-all view's color follows the brand color LiveData. Clicking
 * show-all calls back into _internalCallbackOnClick, which forwards the adapter's screen name list
 * to the handler.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * As a Listener, it receives the show-all click from the stub built in the constructor.
 */
public class FragmentSiteRecentlyPublishedBindingImpl extends FragmentSiteRecentlyPublishedBinding implements com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentSiteRecentlyPublishedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped, read by the private constructor as 0 root LinearLayout, 1
        // show-all text and 2 RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSiteRecentlyPublishedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 is brand color and 1 is the recently visited list, the reverse of
        // the popular-sites binding, where brand color is slot 2.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recentlyVisitedRecyclerView.setTag(null);
        // The show-all view's tag is set to the accessibility string resource instead of being
        // cleared like the others.
        this.showallTextViewMemberRecentlyPublished.setTag(showallTextViewMemberRecentlyPublished.getResources().getString(R.string.accessibility));
        setRootTag(root);
        // listeners
        mCallback4 = new com.oblalin.aurora.zeus.generated.callback.OnClickListener(this, 1);
        // Called after every final field is assigned; it replaces the all-ones initial flags with
        // bit 0x20 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies inside every mask executeBindings checks (0x33, 0x31, 0x32, 0x28,
                // 0x20), so a full invalidation rewrites every view and attaches the click
                // listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any BR id outside this layout's three variables; a wrongly typed value for
     * a known id throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickmodel == variableId) {
            setClickmodel((com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite) variable);
        }
        else if (BR.siterecentadapter == variableId) {
            setSiterecentadapter((com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.siteViewModel == variableId) {
            setSiteViewModel((com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 appears in no mask of executeBindings, so this causes no view update; the new
     * handler is simply used at the next click.
     */
    public void setClickmodel(@Nullable com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite Clickmodel) {
        this.mClickmodel = Clickmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickmodel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only mask 0x28, so only the RecyclerView's adapter is reapplied.
     */
    public void setSiterecentadapter(@Nullable com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter Siterecentadapter) {
        this.mSiterecentadapter = Siterecentadapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.siterecentadapter);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches masks 0x31 and 0x32, so both LiveData are fetched again from the new view
     * model and re-registered, while the adapter is left alone.
     */
    public void setSiteViewModel(@Nullable com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel SiteViewModel) {
        this.mSiteViewModel = SiteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.siteViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot to its handler, 0 brand color and 1 recently visited list; true asks the
        // base class for a rebind, and unknown slots give false.
        switch (localFieldId) {
            case 0 :
                return onChangeSiteViewModelBrandColorTextview((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSiteViewModelRecentlyVisitedSiteLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSiteViewModelBrandColorTextview(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteViewModelBrandColorTextview, int fieldId) {
        // LiveData updates are reported as BR._all, which marks bit 0x1 and reruns only the brand
        // color step.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteViewModelRecentlyVisitedSiteLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest>> SiteViewModelRecentlyVisitedSiteLiveData, int fieldId) {
        // Marks bit 0x2, which reruns the visibility step; the adapter is not reapplied, so the
        // list contents are left to the adapter itself.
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
        // Copying and zeroing the flags in one locked block means a change made during this pass
        // sets its bit again for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter siterecentadapter = mSiterecentadapter;
        com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel siteViewModel = mSiteViewModel;
        int siteViewModelRecentlyVisitedSiteLiveDataViewVISIBLEViewGONE = 0;
        boolean siteViewModelRecentlyVisitedSiteLiveDataNotEmpty = false;
        java.util.List<com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest> siteViewModelRecentlyVisitedSiteLiveDataGetValue = null;
        java.lang.Integer siteViewModelBrandColorTextviewGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> siteViewModelBrandColorTextview = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest>> siteViewModelRecentlyVisitedSiteLiveData = null;

        // 0x33 joins the two LiveData bits, the view model bit and the invalidate bit; a
        // handler-only or adapter-only change skips every LiveData read.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (siteViewModel != null) {
                        // read siteViewModel.brandColorTextview
                        siteViewModelBrandColorTextview = siteViewModel.getBrandColorTextview();
                    }
                    // Points slot 0 at the current brand color LiveData, or unregisters it when
                    // the view model is null.
                    updateLiveDataRegistration(0, siteViewModelBrandColorTextview);


                    if (siteViewModelBrandColorTextview != null) {
                        // read siteViewModel.brandColorTextview.getValue()
                        siteViewModelBrandColorTextviewGetValue = siteViewModelBrandColorTextview.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (siteViewModel != null) {
                        // read siteViewModel.recentlyVisitedSiteLiveData
                        siteViewModelRecentlyVisitedSiteLiveData = siteViewModel.getRecentlyVisitedSiteLiveData();
                    }
                    // Points slot 1 at the current recently visited LiveData, or unregisters it
                    // when the view model is null.
                    updateLiveDataRegistration(1, siteViewModelRecentlyVisitedSiteLiveData);


                    if (siteViewModelRecentlyVisitedSiteLiveData != null) {
                        // read siteViewModel.recentlyVisitedSiteLiveData.getValue()
                        siteViewModelRecentlyVisitedSiteLiveDataGetValue = siteViewModelRecentlyVisitedSiteLiveData.getValue();
                    }


                    // read (siteViewModel.recentlyVisitedSiteLiveData.getValue() != null && siteViewModel.recentlyVisitedSiteLiveData.getValue().size() > 0)
                    siteViewModelRecentlyVisitedSiteLiveDataNotEmpty = ((siteViewModelRecentlyVisitedSiteLiveDataGetValue != null) && (siteViewModelRecentlyVisitedSiteLiveDataGetValue.size() > 0)) ? true : false;
                if((dirtyFlags & 0x32L) != 0) {
                    if(siteViewModelRecentlyVisitedSiteLiveDataNotEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read (siteViewModel.recentlyVisitedSiteLiveData.getValue() != null && siteViewModel.recentlyVisitedSiteLiveData.getValue().size() > 0) ? View.VISIBLE : View.GONE
                    siteViewModelRecentlyVisitedSiteLiveDataViewVISIBLEViewGONE = ((siteViewModelRecentlyVisitedSiteLiveDataNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility follows the list: with 2 entries the size check passes and the root is
            // VISIBLE; an empty list, a null value or a null view model leaves the flag false,
            // giving GONE.
            this.mboundView0.setVisibility(siteViewModelRecentlyVisitedSiteLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Triggered by an adapter change (0x8) or full invalidation (0x20); an unset adapter
            // is applied as null.
            this.recentlyVisitedRecyclerView.setAdapter(siterecentadapter);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation, since mCallback4 is final and never replaced.
            this.showallTextViewMemberRecentlyPublished.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // Mask 0x31 reruns this on a brand color change, a new view model or full
                // invalidation; the Integer may be null.
                com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setBrandColor(this.showallTextViewMemberRecentlyPublished, siteViewModelBrandColorTextviewGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickmodel
        com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite clickmodel = mClickmodel;
        // siterecentadapter
        com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter siterecentadapter = mSiterecentadapter;
        // clickmodel != null
        boolean clickmodelJavaLangObjectNull = false;
        // siterecentadapter != null
        boolean siterecentadapterJavaLangObjectNull = false;



        // The click does nothing unless both the handler and adapter are set; sourceId is ignored
        // since only one callback, id 1, exists here.
        clickmodelJavaLangObjectNull = (clickmodel) != (null);
        if (clickmodelJavaLangObjectNull) {


            siterecentadapterJavaLangObjectNull = (siterecentadapter) != (null);
            if (siterecentadapterJavaLangObjectNull) {




                // Sends 0 as the first argument, where the popular-sites binding sends 3, along
                // with the adapter's screen name list.
                clickmodel.showAllClick(0, siterecentadapter.getScreenNameList());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): siteViewModel.brandColorTextview
        flag 1 (0x2L): siteViewModel.recentlyVisitedSiteLiveData
        flag 2 (0x4L): clickmodel
        flag 3 (0x8L): siterecentadapter
        flag 4 (0x10L): siteViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): (siteViewModel.recentlyVisitedSiteLiveData.getValue() != null && siteViewModel.recentlyVisitedSiteLiveData.getValue().size() > 0) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (siteViewModel.recentlyVisitedSiteLiveData.getValue() != null && siteViewModel.recentlyVisitedSiteLiveData.getValue().size() > 0) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
