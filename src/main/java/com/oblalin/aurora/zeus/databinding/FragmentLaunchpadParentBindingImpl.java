/*
 * Binds the launchpad parent layout to a launchpad view model and a view pager adapter, and keeps
 * an included skeleton binding in step. Setters and LiveData change callbacks only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock. It then re-reads only the view model properties whose own bit, the view model bit or the
 * invalidate-all bit is set, re-registers each LiveData under its local field id, and writes text,
 * visibility and pager state to the views. The included skeleton binding is invalidated, given the
 * lifecycle owner and view model, and executed alongside this one.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class FragmentLaunchpadParentBindingImpl extends FragmentLaunchpadParentBinding  {

    /**
     * Describes the one include: inside binding slot 1 (the inner RelativeLayout) the
     * skeleton_launchpad layout fills slot 6, which the constructor casts to
     * SkeletonLaunchpadBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 7, 8 and 9, so mapBindings still
     * collects those views into the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the ten slots, 0 through 9, that the constructor asks mapBindings to
        // fill.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"skeleton_launchpad"}, new int[] {6}, new int[] {R.layout.skeleton_launchpad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.tabseperator, 8);
        sViewsWithIds.put(R.id.imageViewRefresh, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentLaunchpadParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-entry array, one entry per index used by
        // sIncludes, sViewsWithIds and the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchpadParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count: ids 0 to 4, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (com.oblalin.aurora.zeus.databinding.SkeletonLaunchpadBinding) bindings[6]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.oblalin.aurora.sfcore.views.CustomTabLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration) bindings[2]
            );
        // Marks the included skeleton binding as contained in this one.
        setContainedBinding(this.includeSkeleton);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views;
        // setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.viewpager.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned. It replaces the all-ones value left by the
        // mDirtyFlags initializer with the invalidate-all bit and schedules the first full binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 is part of every mask that executeBindings
                // tests (0xb7, 0xa1, 0xa2, 0xa4, 0xb0, 0xa0, 0xc0), so this alone forces every
                // view write.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        includeSkeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use when they raise bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included skeleton binding also counts, because executeBindings runs
        // that binding too.
        if (includeSkeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays false for any variable id this layout does not declare, so the caller can tell
        // that the value was not applied.
        boolean variableSet = true;
        if (BR.launchpadViewModel == variableId) {
            setLaunchpadViewModel((com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel) variable);
        }
        else if (BR.bindViewPagerAdapter == variableId) {
            setBindViewPagerAdapter((com.oblalin.aurora.zeus.views.BindViewPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaunchpadViewModel(@Nullable com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel LaunchpadViewModel) {
        this.mLaunchpadViewModel = LaunchpadViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0xa1, 0xa2, 0xa4, 0xb0 and 0xa0, so a new view model re-reads
            // all four LiveData properties and is handed to the skeleton binding. With a null view
            // model every read yields null, so both error texts are cleared and hidden.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.launchpadViewModel);
        super.requestRebind();
    }
    @Override
    public void setBindViewPagerAdapter(@Nullable com.oblalin.aurora.zeus.views.BindViewPagerAdapter BindViewPagerAdapter) {
        this.mBindViewPagerAdapter = BindViewPagerAdapter;
        synchronized(this) {
            // Bit 0x40 only meets mask 0xc0, so a new adapter re-runs setViewPagerAdapter and
            // nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.bindViewPagerAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included binding observes with the same owner as this one.
        includeSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateLiveDataRegistration (0, 1, 2,
        // 4), or 3 for the included binding. Returning true tells the caller that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLaunchpadViewModelErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLaunchpadViewModelLaunchPadLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<com.oblalin.aurora.zeus.utils.BaseFragment, java.lang.String>>>) object, fieldId);
            case 2 :
                return onChangeLaunchpadViewModelErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncludeSkeleton((com.oblalin.aurora.zeus.databinding.SkeletonLaunchpadBinding) object, fieldId);
            case 4 :
                return onChangeLaunchpadViewModelIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> LaunchpadViewModelErrroUIMessage, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any narrower field id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelLaunchPadLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<com.oblalin.aurora.zeus.utils.BaseFragment, java.lang.String>>> LaunchpadViewModelLaunchPadLiveData, int fieldId) {
        // Same rule for the page list: BR._all sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelErrroMessage(androidx.lifecycle.MutableLiveData<java.lang.String> LaunchpadViewModelErrroMessage, int fieldId) {
        // Same rule for the error message: BR._all sets bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSkeleton(com.oblalin.aurora.zeus.databinding.SkeletonLaunchpadBinding IncludeSkeleton, int fieldId) {
        // Bit 0x8 is in none of the masks that executeBindings tests. The skeleton's own views are
        // refreshed through executeBindingsOn on every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelIsRLayoutNodataAvailable(androidx.lifecycle.MutableLiveData<java.lang.Integer> LaunchpadViewModelIsRLayoutNodataAvailable, int fieldId) {
        // Same rule for the no-data visibility: BR._all sets bit 0x10.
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
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits raised while this pass runs for
            // the next pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> launchpadViewModelErrroUIMessage = null;
        java.lang.String launchpadViewModelErrroUIMessageGetValue = null;
        int launchpadViewModelErrroUIMessageViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.ArrayList<kotlin.Pair<com.oblalin.aurora.zeus.utils.BaseFragment, java.lang.String>>> launchpadViewModelLaunchPadLiveData = null;
        java.util.ArrayList<kotlin.Pair<com.oblalin.aurora.zeus.utils.BaseFragment, java.lang.String>> launchpadViewModelLaunchPadLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> launchpadViewModelErrroMessage = null;
        java.lang.String launchpadViewModelErrroMessageGetValue = null;
        int launchpadViewModelErrroMessageViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> launchpadViewModelIsRLayoutNodataAvailable = null;
        java.lang.Integer launchpadViewModelIsRLayoutNodataAvailableGetValue = null;
        int launchpadViewModelIsRLayoutNodataAvailableVisibility = 0;
        // The fields are read once into locals so the whole pass works on one pair of values, even
        // if a setter runs meanwhile.
        com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel launchpadViewModel = mLaunchpadViewModel;
        com.oblalin.aurora.zeus.views.BindViewPagerAdapter bindViewPagerAdapter = mBindViewPagerAdapter;

        // 0xb7 covers the four LiveData bits plus the view model and invalidate-all bits. A pass
        // caused only by bit 0x8 or the adapter bit 0x40 does no reads.
        if ((dirtyFlags & 0xb7L) != 0) {
            // Example: a new errroUIMessage value sets 0x1. Then 0x1 & 0xa1 is non-zero, so this
            // block runs, while 0x1 & 0xa2, 0xa4 and 0xb0 are all 0 and those reads are skipped.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (launchpadViewModel != null) {
                    // read launchpadViewModel.errroUIMessage
                    launchpadViewModelErrroUIMessage = launchpadViewModel.getErrroUIMessage();
                }
                // Observes this LiveData under local field id 0, replacing any earlier
                // registration, so a later value change comes back through onFieldChange case 0.
                updateLiveDataRegistration(0, launchpadViewModelErrroUIMessage);

                if (launchpadViewModelErrroUIMessage != null) {
                    // read launchpadViewModel.errroUIMessage.getValue()
                    launchpadViewModelErrroUIMessageGetValue = launchpadViewModelErrroUIMessage.getValue();
                }

                // read launchpadViewModel.errroUIMessage.getValue() != null
                boolean launchpadErroUIMessageGetValueJavaLangObjectNull = (launchpadViewModelErrroUIMessageGetValue) != (null);
                if((dirtyFlags & 0xa1L) != 0) {
                    if(launchpadErroUIMessageGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read launchpadViewModel.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
                launchpadViewModelErrroUIMessageViewVISIBLEViewGONE = ((launchpadErroUIMessageGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The page list is read here but applied to the view pager only further down, after
            // the adapter has been set.
            if ((dirtyFlags & 0xa2L) != 0) {
                if (launchpadViewModel != null) {
                    // read launchpadViewModel.launchPadLiveData
                    launchpadViewModelLaunchPadLiveData = launchpadViewModel.getLaunchPadLiveData();
                }
                // Field id 1 matches onFieldChange case 1.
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
                // Field id 2 matches onFieldChange case 2.
                updateLiveDataRegistration(2, launchpadViewModelErrroMessage);

                if (launchpadViewModelErrroMessage != null) {
                    // read launchpadViewModel.errroMessage.getValue()
                    launchpadViewModelErrroMessageGetValue = launchpadViewModelErrroMessage.getValue();
                }

                // read launchpadViewModel.errroMessage.getValue() != null
                boolean launchpadErroMessageGetValueJavaLangObjectNull = (launchpadViewModelErrroMessageGetValue) != (null);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(launchpadErroMessageGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read launchpadViewModel.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
                launchpadViewModelErrroMessageViewVISIBLEViewGONE = ((launchpadErroMessageGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (launchpadViewModel != null) {
                    // read launchpadViewModel.isRLayoutNodataAvailable
                    launchpadViewModelIsRLayoutNodataAvailable = launchpadViewModel.isRLayoutNodataAvailable();
                }
                // Id 3 is skipped because onFieldChange reserves it for the included skeleton
                // binding.
                updateLiveDataRegistration(4, launchpadViewModelIsRLayoutNodataAvailable);

                if (launchpadViewModelIsRLayoutNodataAvailable != null) {
                    // read launchpadViewModel.isRLayoutNodataAvailable.getValue()
                    launchpadViewModelIsRLayoutNodataAvailableGetValue = launchpadViewModelIsRLayoutNodataAvailable.getValue();
                }

                // a missing value unboxes to 0 (View.VISIBLE)
                launchpadViewModelIsRLayoutNodataAvailableVisibility = androidx.databinding.ViewDataBinding.safeUnbox(launchpadViewModelIsRLayoutNodataAvailableGetValue);
            }
        }
        // 0xa0 is only the view model or invalidate-all bit. The skeleton receives the view model
        // object, not its LiveData values, so a value change alone pushes nothing here.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.includeSkeleton.setLaunchpadViewModel(launchpadViewModel);
        }
        // Example: an errroMessage holding an empty string sets the text to empty and keeps the
        // view VISIBLE, since only null selects View.GONE.
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.noresultstextview, launchpadViewModelErrroMessageGetValue);
            this.noresultstextview.setVisibility(launchpadViewModelErrroMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.noresultstextviewText, launchpadViewModelErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(launchpadViewModelErrroUIMessageViewVISIBLEViewGONE);
        }
        // setVisibility receives the stored Integer as it is, so the LiveData has to hold
        // View.VISIBLE, View.INVISIBLE or View.GONE.
        if ((dirtyFlags & 0xb0L) != 0) {
            this.rLayoutNodataAvailable.setVisibility(launchpadViewModelIsRLayoutNodataAvailableVisibility);
        }
        // On invalidate-all both 0xc0 and 0xa2 match, so the adapter is set before the page list
        // is applied below.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.oblalin.aurora.zeus.binding.BindingAdapters.setViewPagerAdapter(this.viewpager, bindViewPagerAdapter);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.oblalin.aurora.zeus.binding.BindingAdapters.setViewPagerProperties(this.viewpager, launchpadViewModelLaunchPadLiveDataGetValue);
        }
        // Runs on every pass whatever the flags are, so pending work in the included binding is
        // flushed together with this one.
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
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): launchpadViewModel.errroUIMessage.getValue() is null
        flag 9 (0x200L): launchpadViewModel.errroUIMessage.getValue() is not null
        flag 10 (0x400L): launchpadViewModel.errroMessage.getValue() is null
        flag 11 (0x800L): launchpadViewModel.errroMessage.getValue() is not null
    flag mapping end*/
}
