/*
 * Binds the launchpad parent layout to a LaunchpadViewModel and a BindViewPagerAdapter, and nests
 * a skeleton layout as a child binding. Setters and LiveData observers set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, then
 * refreshes only the views whose bits are set. Four view-model LiveData are observed under local
 * field ids 0, 1, 2 and 4, and id 3 belongs to the included skeleton binding. The skeleton binding
 * is invalidated, given the view model and executed together with this binding, and it shares this
 * binding's lifecycle owner.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding whose view fields come from the base constructor; mLaunchpadViewModel and
 * mBindViewPagerAdapter are inherited fields written by the setters below.
 */
public class SfFragmentLaunchpadParentBindingImpl extends SfFragmentLaunchpadParentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total; the skeleton include sits inside the view at slot 1, and its
        // binding fills slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            1, new String[] {"sf_skeleton_launchpad"},
            new int[] {6}, new int[] {R.layout.sf_skeleton_launchpad});
        // Views located by resource id rather than by binding tag fill slots 7, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.tabseperator, 8);
        sViewsWithIds.put(R.id.imageViewRefresh, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public SfFragmentLaunchpadParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns a 10-element array indexed by the
        // slot numbers above, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SfFragmentLaunchpadParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields (ids 0 to 4) are reserved for observed objects, and the casts follow
        // the base constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (com.oblalin.aurora.sfcore.databinding.SfSkeletonLaunchpadBinding) bindings[6]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.oblalin.aurora.sfcore.views.CustomTabLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration) bindings[2]
            );
        // Ties the skeleton binding to this one before the first rebind is scheduled.
        setContainedBinding(this.includeSkeleton);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.viewpager.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Runs last so every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x80 appears in every mask that executeBindings
                // tests (0xb7, 0xa1, 0xa2, 0xa4, 0xb0, 0xa0, 0xc0), so the next pass refreshes all
                // views.
                mDirtyFlags = 0x80L;
        }
        // Its bindings then run through executeBindingsOn at the end of this class's pass.
        includeSkeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the included skeleton still has unprocessed changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSkeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id; an unknown id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.launchpadViewModel == variableId) {
            setLaunchpadViewModel((com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel) variable);
        }
        else if (BR.bindViewPagerAdapter == variableId) {
            setBindViewPagerAdapter((com.oblalin.aurora.sfcore.views.BindViewPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaunchpadViewModel(@Nullable com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel LaunchpadViewModel) {
        // The field is written before the flag is set, so the pass that requestRebind schedules
        // reads the new view model; bit 0x20 is in every view-model mask, so all derived views are
        // refreshed.
        this.mLaunchpadViewModel = LaunchpadViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.launchpadViewModel);
        super.requestRebind();
    }
    @Override
    public void setBindViewPagerAdapter(@Nullable com.oblalin.aurora.sfcore.views.BindViewPagerAdapter BindViewPagerAdapter) {
        // Bit 0x40 is tested only by the 0xc0 mask, so a new adapter re-runs setViewPagerAdapter
        // and nothing else.
        this.mBindViewPagerAdapter = BindViewPagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.bindViewPagerAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same owner, so its LiveData bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id, assigned by the updateLiveDataRegistration calls in
        // executeBindings, to its dirty bit; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLaunchpadViewModelErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLaunchpadViewModelLaunchPadLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<com.oblalin.aurora.sfcore.utils.BaseFragment, java.lang.String>>>) object, fieldId);
            case 2 :
                return onChangeLaunchpadViewModelErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncludeSkeleton((com.oblalin.aurora.sfcore.databinding.SfSkeletonLaunchpadBinding) object, fieldId);
            case 4 :
                return onChangeLaunchpadViewModelIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeLaunchpadViewModelErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> LaunchpadViewModelErrroUIMessage, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other property id is ignored and
        // returns false, and the handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelLaunchPadLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<com.oblalin.aurora.sfcore.utils.BaseFragment, java.lang.String>>> LaunchpadViewModelLaunchPadLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelErrroMessage(androidx.lifecycle.MutableLiveData<java.lang.String> LaunchpadViewModelErrroMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSkeleton(com.oblalin.aurora.sfcore.databinding.SfSkeletonLaunchpadBinding IncludeSkeleton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelIsRLayoutNodataAvailable(androidx.lifecycle.MutableLiveData<java.lang.Integer> LaunchpadViewModelIsRLayoutNodataAvailable, int fieldId) {
        // Bit 0x10 feeds the 0xb0 mask, which sets the visibility of rLayoutNodataAvailable.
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
        // Snapshot and clear the flags under the lock; a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String launchpadViewModelErrroUIMessageGetValue = null;
        int launchpadViewModelErrroUIMessageGetValueViewVISIBLEViewGONE = 0;
        // Read once into a local, so every block in this pass uses the same view model even if the
        // setter runs meanwhile.
        com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel launchpadViewModel = mLaunchpadViewModel;
        int rLayoutNodataAvailableInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> launchpadViewModelErrroUIMessage = null;
        java.util.ArrayList<kotlin.Pair<com.oblalin.aurora.sfcore.utils.BaseFragment, java.lang.String>> launchpadViewModelLaunchPadLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<com.oblalin.aurora.sfcore.utils.BaseFragment, java.lang.String>>> launchpadViewModelLaunchPadLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> launchpadViewModelErrroMessage = null;
        java.lang.String launchpadViewModelErrroMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> launchpadViewModelIsRLayoutNodataAvailable = null;
        com.oblalin.aurora.sfcore.views.BindViewPagerAdapter bindViewPagerAdapter = mBindViewPagerAdapter;
        int launchpadViewModelErrroMessageGetValueViewVISIBLEViewGONE = 0;
        java.lang.Integer launchpadViewModelIsRLayoutNodataAvailableGetValue = null;

        // 0xb7 covers bits 0, 1, 2, 4, 5 and 7, which are all the view-model-derived inputs; a
        // pass triggered only by the adapter (0x40) or the skeleton (0x8) skips all of these
        // reads.
        if ((dirtyFlags & 0xb7L) != 0) {


            // Bits 0, 5 or 7. Example: if only errroUIMessage changed, dirtyFlags is 0x1 and 0x1 &
            // 0xa1 = 0x1, so this block runs while the 0xa2, 0xa4 and 0xb0 blocks are skipped.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.errroUIMessage
                        launchpadViewModelErrroUIMessage = launchpadViewModel.getErrroUIMessage();
                    }
                // Observes whichever LiveData the view model currently returns, under local field
                // 0, passing null when there is no view model; later changes then reach
                // onFieldChange.
                updateLiveDataRegistration(0, launchpadViewModelErrroUIMessage);


                    // With no view model or no LiveData the value stays null, and the ternary
                    // below turns that into GONE.
                    if (launchpadViewModelErrroUIMessage != null) {
                        // read launchpadViewModel.errroUIMessage.getValue()
                        launchpadViewModelErrroUIMessageGetValue = launchpadViewModelErrroUIMessage.getValue();
                    }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if ((launchpadViewModelErrroUIMessageGetValue) != (null)) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read launchpadViewModel.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
                    launchpadViewModelErrroUIMessageGetValueViewVISIBLEViewGONE = ((launchpadViewModelErrroUIMessageGetValue) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.launchPadLiveData
                        launchpadViewModelLaunchPadLiveData = launchpadViewModel.getLaunchPadLiveData();
                    }
                // Local field 1; the list value may be null when the view model or its LiveData is
                // null, and it is passed on unchanged.
                updateLiveDataRegistration(1, launchpadViewModelLaunchPadLiveData);


                    if (launchpadViewModelLaunchPadLiveData != null) {
                        // read launchpadViewModel.launchPadLiveData.getValue()
                        launchpadViewModelLaunchPadLiveDataGetValue = launchpadViewModelLaunchPadLiveData.getValue();
                    }
                }


            if ((dirtyFlags & 0xa4L) != 0) {

                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.errroMessage
                        launchpadViewModelErrroMessage = launchpadViewModel.getErrroMessage();
                    }
                // Local field 2; follows the same pattern as field 0 but feeds noresultstextview.
                updateLiveDataRegistration(2, launchpadViewModelErrroMessage);


                    if (launchpadViewModelErrroMessage != null) {
                        // read launchpadViewModel.errroMessage.getValue()
                        launchpadViewModelErrroMessageGetValue = launchpadViewModelErrroMessage.getValue();
                    }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if ((launchpadViewModelErrroMessageGetValue) != (null)) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read launchpadViewModel.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
                    launchpadViewModelErrroMessageGetValueViewVISIBLEViewGONE = ((launchpadViewModelErrroMessageGetValue) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }


            if ((dirtyFlags & 0xb0L) != 0) {

                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.isRLayoutNodataAvailable
                        launchpadViewModelIsRLayoutNodataAvailable = launchpadViewModel.isRLayoutNodataAvailable();
                    }
                // Local field 4; id 3 is taken by the included skeleton binding.
                updateLiveDataRegistration(4, launchpadViewModelIsRLayoutNodataAvailable);


                    // safeUnbox below turns a null Integer into 0, which equals View.VISIBLE, so
                    // with no view model or no value the no-data layout is shown.
                    if (launchpadViewModelIsRLayoutNodataAvailable != null) {
                        // read launchpadViewModel.isRLayoutNodataAvailable.getValue()
                        launchpadViewModelIsRLayoutNodataAvailableGetValue = launchpadViewModelIsRLayoutNodataAvailable.getValue();
                    }


                    // null is bound as 0
                    rLayoutNodataAvailableInt = safeUnbox(launchpadViewModelIsRLayoutNodataAvailableGetValue);
                }
            }
        // Bits 5 or 7: the include receives the view model only when the view model changes or
        // everything is invalidated.
        if ((dirtyFlags & 0xa0L) != 0) {

                this.includeSkeleton.setLaunchpadViewModel(launchpadViewModel);
            }
        // Text and visibility come from the same value: non-null gives VISIBLE, null gives GONE.
        if ((dirtyFlags & 0xa4L) != 0) {

                TextViewBindingAdapter.setText(this.noresultstextview, launchpadViewModelErrroMessageGetValue);
                this.noresultstextview.setVisibility(launchpadViewModelErrroMessageGetValueViewVISIBLEViewGONE);
            }
        if ((dirtyFlags & 0xa1L) != 0) {

                TextViewBindingAdapter.setText(this.noresultstextviewText, launchpadViewModelErrroUIMessageGetValue);
                this.noresultstextviewText.setVisibility(launchpadViewModelErrroUIMessageGetValueViewVISIBLEViewGONE);
            }
        if ((dirtyFlags & 0xb0L) != 0) {

                // The LiveData value is used directly as a visibility constant.
                this.rLayoutNodataAvailable.setVisibility(rLayoutNodataAvailableInt);
            }
        // Bits 6 or 7.
        if ((dirtyFlags & 0xc0L) != 0) {

                com.oblalin.aurora.sfcore.binding.BindingAdapters.setViewPagerAdapter(this.viewpager, bindViewPagerAdapter);
            }
        // On a full pass (0x80) this runs after setViewPagerAdapter, so the pager already has the
        // current adapter when the pair list is applied.
        if ((dirtyFlags & 0xa2L) != 0) {

                com.oblalin.aurora.sfcore.binding.BindingAdapters.setViewPagerProperties(this.viewpager, launchpadViewModelLaunchPadLiveDataGetValue);
            }
        // Runs the include's pending bindings in this same pass, after the view model was handed
        // to it above.
        executeBindingsOn(includeSkeleton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): launchpadViewModel.errroUIMessage
        flag 1 (0x2L): launchpadViewModel.launchPadLiveData
        flag 2 (0x4L): launchpadViewModel.errroMessage
        flag 3 (0x8L): includeSkeleton
        flag 4 (0x10L): launchpadViewModel.isRLayoutNodataAvailable
        flag 5 (0x20L): launchpadViewModel
        flag 6 (0x40L): bindViewPagerAdapter
        flag 7 (0x80L): everything invalidated
        flag 8 (0x100L): launchpadViewModel.errroUIMessage.getValue() is null
        flag 9 (0x200L): launchpadViewModel.errroUIMessage.getValue() is not null
        flag 10 (0x400L): launchpadViewModel.errroMessage.getValue() is null
        flag 11 (0x800L): launchpadViewModel.errroMessage.getValue() is not null
    flag mapping end*/
}
