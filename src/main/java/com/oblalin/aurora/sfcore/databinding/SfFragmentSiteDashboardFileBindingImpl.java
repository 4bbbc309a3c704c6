/*
 * Connects the site dashboard file layout to a view model and a files adapter, and passes the view
 * model on to an included skeleton binding. Five LiveData values from the view model drive the
 * refresh spinner, two message text views, the visibility of the no-data layout and the recycler
 * view's list. The setters and the LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, reads again only what changed, moves the
 * LiveData observers to the current objects and then writes to the views.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfFragmentSiteDashboardFileBindingImpl extends SfFragmentSiteDashboardFileBinding {

    /**
     * Seven binding slots: indexes 0 to 5 are views of this layout, and index 6 holds the included
     * skeleton binding inside the root view at index 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 7 must match the size passed to mapBindings in the public constructor, or slot
        // 6 would not exist.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"sf_skeleton_favorite_files"},
            new int[] {6},
            new int[] {R.layout.sf_skeleton_favorite_files});
        // No views are mapped by id alone, so the bindings array holds only the seven slots above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.oblalin.aurora.sfcore.databinding.SfSkeletonFavoriteFilesBinding mboundView0;

    /**
     * mapBindings walks the root view and fills an Object[7] with the views and the included
     * binding, which the private constructor then unpacks.
     */
    public SfFragmentSiteDashboardFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfFragmentSiteDashboardFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, ids 0 to 4, which
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 5
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Tags are cleared after mapBindings has collected the views, so each view's tag is free
        // again.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.mboundView0 = (com.oblalin.aurora.sfcore.databinding.SfSkeletonFavoriteFilesBinding) bindings[6];
        // Links the skeleton binding to this one so that it is driven from this binding's passes.
        setContainedBinding(this.mboundView0);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so executeBindingsOn at the end of executeBindings
        // refreshes its views in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this binding's own flags; the child's state is checked
        // outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.siteDashboardFileViewModel == variableId) {
            setSiteDashboardFileViewModel((com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileViewModel) variable);
        }
        else if (BR.siteFilesAdapter == variableId) {
            setSiteFilesAdapter((com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteFilesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSiteDashboardFileViewModel(@Nullable com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileViewModel SiteDashboardFileViewModel) {
        this.mSiteDashboardFileViewModel = SiteDashboardFileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Listeners on this binding hear of the change at once, while requestRebind only schedules
        // executeBindings.
        notifyPropertyChanged(BR.siteDashboardFileViewModel);
        super.requestRebind();
    }
    @Override
    public void setSiteFilesAdapter(@Nullable com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteFilesAdapter SiteFilesAdapter) {
        this.mSiteFilesAdapter = SiteFilesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.siteFilesAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSiteDashboardFileViewModelIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSiteDashboardFileViewModelErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSiteDashboardFileViewModelIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSiteDashboardFileViewModelSiteFileDirectoriesResponse((androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems>>) object, fieldId);
            case 4 :
                return onChangeSiteDashboardFileViewModelErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSiteDashboardFileViewModelIsPullToRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SiteDashboardFileViewModelIsPullToRefresh, int fieldId) {
        // LiveData changes arrive with BR._all. Any other field id leaves the flags unchanged and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which mask 0xa2 picks up for the second message text view.
     */
    private boolean onChangeSiteDashboardFileViewModelErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> SiteDashboardFileViewModelErrroUIMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, which mask 0xa4 picks up for the no-data layout visibility.
     */
    private boolean onChangeSiteDashboardFileViewModelIsRLayoutNodataAvailable(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteDashboardFileViewModelIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which mask 0xa8 picks up for the recycler view's list.
     */
    private boolean onChangeSiteDashboardFileViewModelSiteFileDirectoriesResponse(androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems>> SiteDashboardFileViewModelSiteFileDirectoriesResponse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which mask 0xb0 picks up for the first message text view.
     */
    private boolean onChangeSiteDashboardFileViewModelErrroMessage(androidx.lifecycle.MutableLiveData<java.lang.String> SiteDashboardFileViewModelErrroMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are what reach the views when the view model or one of
        // its LiveData is null.
        boolean siteDashboardFileViewModelIsPullToRefreshGetValue = false;
        int siteDashboardFileViewModelErrroMessageGetValueViewVISIBLEViewGONE = 0;
        int siteDashboardFileViewModelErrroUIMessageGetValueViewVISIBLEViewGONE = 0;
        java.util.List<com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems> siteDashboardFileViewModelSiteFileDirectoriesResponseGetValue = null;
        java.lang.String siteDashboardFileViewModelErrroMessageGetValue = null;
        com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileViewModel siteDashboardFileViewModel = mSiteDashboardFileViewModel;
        androidx.lifecycle.LiveData<java.lang.String> siteDashboardFileViewModelErrroUIMessage = null;
        java.lang.String siteDashboardFileViewModelErrroUIMessageGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems>> siteDashboardFileViewModelSiteFileDirectoriesResponse = null;
        androidx.lifecycle.LiveData<java.lang.String> siteDashboardFileViewModelErrroMessage = null;
        androidx.lifecycle.LiveData<java.lang.Integer> siteDashboardFileViewModelIsRLayoutNodataAvailable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> siteDashboardFileViewModelIsPullToRefresh = null;
        java.lang.Integer siteDashboardFileViewModelIsRLayoutNodataAvailableGetValue = null;
        java.lang.Boolean siteDashboardFileViewModelIsPullToRefreshGetValue1 = null;
        com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteFilesAdapter siteFilesAdapter = mSiteFilesAdapter;
        boolean siteDashboardFileViewModelErrroUIMessageGetValueNotNull = false;
        boolean siteDashboardFileViewModelErrroMessageGetValueNotNull = false;
        int siteDashboardFileViewModelIsRLayoutNodataAvailableGetValueJavaLangInteger = 0;

        // 0xbf covers every bit except 0x40, so when only the adapter changed the view model is
        // not read at all.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Runs for a pull-to-refresh change (0x1), a new view model (0x20) or a full
            // invalidation (0x80).
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (siteDashboardFileViewModel != null) {
                        // read siteDashboardFileViewModel.isPullToRefresh()
                        siteDashboardFileViewModelIsPullToRefresh = siteDashboardFileViewModel.isPullToRefresh();
                    }
                    // Moves observer slot 0 to the current LiveData, or drops it when that is
                    // null. It has to run even when the view model is null, so that a previous
                    // model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, siteDashboardFileViewModelIsPullToRefresh);


                    if (siteDashboardFileViewModelIsPullToRefresh != null) {
                        // read siteDashboardFileViewModel.isPullToRefresh().getValue()
                        siteDashboardFileViewModelIsPullToRefreshGetValue1 = siteDashboardFileViewModelIsPullToRefresh.getValue();
                    }


                    // read siteDashboardFileViewModel.isPullToRefresh().getValue()
                    siteDashboardFileViewModelIsPullToRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(siteDashboardFileViewModelIsPullToRefreshGetValue1);
            }
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (siteDashboardFileViewModel != null) {
                        // read siteDashboardFileViewModel.getErrroUIMessage()
                        siteDashboardFileViewModelErrroUIMessage = siteDashboardFileViewModel.getErrroUIMessage();
                    }
                    // Slot 1 now follows the current message LiveData, so a later value change
                    // calls onFieldChange with id 1.
                    updateLiveDataRegistration(1, siteDashboardFileViewModelErrroUIMessage);


                    if (siteDashboardFileViewModelErrroUIMessage != null) {
                        // read siteDashboardFileViewModel.getErrroUIMessage().getValue()
                        siteDashboardFileViewModelErrroUIMessageGetValue = siteDashboardFileViewModelErrroUIMessage.getValue();
                    }

                    // read (siteDashboardFileViewModel.getErrroUIMessage().getValue()) != (null)
                    siteDashboardFileViewModelErrroUIMessageGetValueNotNull = (siteDashboardFileViewModelErrroUIMessageGetValue) != (null);
                if((dirtyFlags & 0xa2L) != 0) {
                    if(siteDashboardFileViewModelErrroUIMessageGetValueNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read (siteDashboardFileViewModel.getErrroUIMessage().getValue()) != (null) ? View.VISIBLE : View.GONE
                siteDashboardFileViewModelErrroUIMessageGetValueViewVISIBLEViewGONE = ((siteDashboardFileViewModelErrroUIMessageGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa4L) != 0) {


                    if (siteDashboardFileViewModel != null) {
                        // read siteDashboardFileViewModel.isRLayoutNodataAvailable()
                        siteDashboardFileViewModelIsRLayoutNodataAvailable = siteDashboardFileViewModel.isRLayoutNodataAvailable();
                    }
                    // Slot 2 now follows the current integer LiveData.
                    updateLiveDataRegistration(2, siteDashboardFileViewModelIsRLayoutNodataAvailable);


                    if (siteDashboardFileViewModelIsRLayoutNodataAvailable != null) {
                        // read siteDashboardFileViewModel.isRLayoutNodataAvailable().getValue()
                        siteDashboardFileViewModelIsRLayoutNodataAvailableGetValue = siteDashboardFileViewModelIsRLayoutNodataAvailable.getValue();
                    }


                    // read siteDashboardFileViewModel.isRLayoutNodataAvailable().getValue()
                    siteDashboardFileViewModelIsRLayoutNodataAvailableGetValueJavaLangInteger = androidx.databinding.ViewDataBinding.safeUnbox(siteDashboardFileViewModelIsRLayoutNodataAvailableGetValue);
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                        if (siteDashboardFileViewModel != null) {
                            // read siteDashboardFileViewModel.getSiteFileDirectoriesResponse()
                            siteDashboardFileViewModelSiteFileDirectoriesResponse = siteDashboardFileViewModel.getSiteFileDirectoriesResponse();
                        }
                        // Slot 3 now follows the current list LiveData.
                        updateLiveDataRegistration(3, siteDashboardFileViewModelSiteFileDirectoriesResponse);


                        if (siteDashboardFileViewModelSiteFileDirectoriesResponse != null) {
                            // read siteDashboardFileViewModel.getSiteFileDirectoriesResponse().getValue()
                            siteDashboardFileViewModelSiteFileDirectoriesResponseGetValue = siteDashboardFileViewModelSiteFileDirectoriesResponse.getValue();
                        }
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                        if (siteDashboardFileViewModel != null) {
                            // read siteDashboardFileViewModel.getErrroMessage()
                            siteDashboardFileViewModelErrroMessage = siteDashboardFileViewModel.getErrroMessage();
                        }
                        // Slot 4 now follows the current message LiveData.
                        updateLiveDataRegistration(4, siteDashboardFileViewModelErrroMessage);


                        if (siteDashboardFileViewModelErrroMessage != null) {
                            // read siteDashboardFileViewModel.getErrroMessage().getValue()
                            siteDashboardFileViewModelErrroMessageGetValue = siteDashboardFileViewModelErrroMessage.getValue();
                        }
                        // read (siteDashboardFileViewModel.getErrroMessage().getValue()) != (null)
                        siteDashboardFileViewModelErrroMessageGetValueNotNull = (siteDashboardFileViewModelErrroMessageGetValue) != (null);
                if((dirtyFlags & 0xb0L) != 0) {
                    if(siteDashboardFileViewModelErrroMessageGetValueNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (siteDashboardFileViewModel.getErrroMessage().getValue()) != (null) ? View.VISIBLE : View.GONE
                    siteDashboardFileViewModelErrroMessageGetValueViewVISIBLEViewGONE = ((siteDashboardFileViewModelErrroMessageGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Each view below is written only when its own mask matches, using the values worked out
        // above.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.activityMainSwipeRefreshLayout.setRefreshing(siteDashboardFileViewModelIsPullToRefreshGetValue);
        }
        // 0xa0 leaves out every LiveData bit, so the skeleton gets the view model again only when
        // the model is replaced or on a full invalidation.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView0.setContentBaseViewModel(siteDashboardFileViewModel);
        }
        // The text and the visibility come from the same LiveData value, so they change together.
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextview, siteDashboardFileViewModelErrroMessageGetValue);
            this.noresultstextview.setVisibility(siteDashboardFileViewModelErrroMessageGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextviewText, siteDashboardFileViewModelErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(siteDashboardFileViewModelErrroUIMessageGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.rLayoutNodataAvailable.setVisibility(siteDashboardFileViewModelIsRLayoutNodataAvailableGetValueJavaLangInteger);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The list from the view model is passed through a custom adapter method. For example,
            // a change to slot 3 alone gives 0x8, which only this mask and the outer 0xbf match.
            com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, siteDashboardFileViewModelSiteFileDirectoriesResponseGetValue);
        }
        // A full invalidation or a new adapter sets it. A new view model alone does not.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerAdapter(this.recyclerView, siteFilesAdapter);
        }
        // Runs the skeleton binding's pending work after this binding's, so the view model set for
        // it above is applied in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): siteDashboardFileViewModel.isPullToRefresh()
        flag 1 (0x2L): siteDashboardFileViewModel.getErrroUIMessage()
        flag 2 (0x4L): siteDashboardFileViewModel.isRLayoutNodataAvailable()
        flag 3 (0x8L): siteDashboardFileViewModel.getSiteFileDirectoriesResponse()
        flag 4 (0x10L): siteDashboardFileViewModel.getErrroMessage()
        flag 5 (0x20L): siteDashboardFileViewModel
        flag 6 (0x40L): siteFilesAdapter
        flag 7 (0x80L): null
        flag 8 (0x100L): siteDashboardFileViewModel.getErrroUIMessage().getValue() == null
        flag 9 (0x200L): siteDashboardFileViewModel.getErrroUIMessage().getValue() != null
        flag 10 (0x400L): siteDashboardFileViewModel.getErrroMessage().getValue() == null
        flag 11 (0x800L): siteDashboardFileViewModel.getErrroMessage().getValue() != null
    flag mapping end*/
}
