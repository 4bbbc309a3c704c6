/*
 * Keeps the no-data block of the common listing layout in step with three LiveData values of a
 * NotificationViewModel. One value is an Integer used directly as the block's visibility; the
 * other two are strings shown as title and message, and each is hidden when null.
 * setNotificationViewModel and invalidateAll set bits in mDirtyFlags and request a rebind, while
 * LiveData changes reach onFieldChange, which sets one bit per value. executeBindings takes and
 * clears the bits under the lock, re-registers observers on the LiveData objects the view model
 * holds now, and writes only the views whose bits are set. The refresh layout, progress bar,
 * recycler and inner relative layout are mapped by id but never bound.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

/**
 * Binds the empty or error state of a NotificationViewModel to R.layout.sf_fragment_common_listing: the no-data block and its title and message.
 */
public class SfFragmentCommonListingBindingImpl extends SfFragmentCommonListingBinding {

    /**
     * Null, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to slots 4 to 7 of the bindings array. Slot 0 is the root, and slots
        // 1 to 3 hold the three views that executeBindings writes to, which is why the constructor
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.relativelayout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // OnChangeLiveData
    private static final int INDEX_NOTIFICATIONVIEWMODEL_ISRLAYOUTNODATAAVAILABLE = 0;
    /**
     * Slots 0 to 2 pair each observed LiveData with its handler. They are passed to
     * updateLiveDataRegistration and come back as localFieldId in onFieldChange, so they must stay
     * below the count of 3 given to the base constructor.
     */
    private static final int INDEX_NOTIFICATIONVIEWMODEL_ERRROMESSAGE = 1;
    private static final int INDEX_NOTIFICATIONVIEWMODEL_ERRROUIMESSAGE = 2;

    public SfFragmentCommonListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the three bound views at 1 to 3 and the four id-mapped views
        // at 4 to 7. mapBindings fills them by walking the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SfFragmentCommonListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per INDEX_ constant. Each cast assumes
        // that view type in the layout, so a different view class there fails here with
        // ClassCastException.
        super(bindingComponent, root, 3
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and the three bound views once mapBindings has used
        // them.
        this.mboundView0.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        // Records this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // Schedules the first pass with flag 0x10, which is in every mask. With no view model yet,
        // that pass still runs: the block gets safeUnbox(null) = 0 = View.VISIBLE, and both texts
        // are null and GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies in each of 0x19, 0x1a and 0x1c, so it already
                // covers any narrower pending bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a change has not yet been
            // applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only notificationViewModel is accepted. Any other id returns false and changes nothing,
        // so the caller sees that the variable was not taken.
        if (BR.notificationViewModel == variableId) {
            setNotificationViewModel((com.oblalin.aurora.sfcore.notification.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotificationViewModel(@Nullable com.oblalin.aurora.sfcore.notification.viewmodel.NotificationViewModel NotificationViewModel) {
        // Setting the same instance again still marks 0x8 and rebinds.
        this.mNotificationViewModel = NotificationViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three section masks, so a new view model re-reads and re-registers
            // all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.notificationViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INDEX_NOTIFICATIONVIEWMODEL_ISRLAYOUTNODATAAVAILABLE :
                // Each cast relies on executeBindings having registered that slot with the
                // matching LiveData type.
                return onChangeNotificationViewModelIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_NOTIFICATIONVIEWMODEL_ERRROMESSAGE :
                return onChangeNotificationViewModelErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_NOTIFICATIONVIEWMODEL_ERRROUIMESSAGE :
                return onChangeNotificationViewModelErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeNotificationViewModelIsRLayoutNodataAvailable(androidx.lifecycle.MutableLiveData<java.lang.Integer> NotificationViewModelIsRLayoutNodataAvailable, int fieldId) {
        // Only BR._all counts. Returning true tells the caller that a rebind is needed, and any
        // other field id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is tested only by the block-visibility mask 0x19.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationViewModelErrroMessage(androidx.lifecycle.MutableLiveData<java.lang.String> NotificationViewModelErrroMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is tested only by the title mask 0x1a.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationViewModelErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> NotificationViewModelErrroUIMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is tested only by the message mask 0x1c.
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
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass sets a fresh bit and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one view model even if the setter runs
        // meanwhile.
        com.oblalin.aurora.sfcore.notification.viewmodel.NotificationViewModel notificationViewModel = mNotificationViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> notificationViewModelIsRLayoutNodataAvailable = null;
        java.lang.Integer notificationViewModelIsRLayoutNodataAvailableGetValue = null;
        int notificationViewModelIsRLayoutNodataAvailableBoxLong = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> notificationViewModelErrroMessage = null;
        java.lang.String notificationViewModelErrroMessageGetValue = null;
        int notificationViewModelErrroMessageViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> notificationViewModelErrroUIMessage = null;
        java.lang.String notificationViewModelErrroUIMessageGetValue = null;
        int notificationViewModelErrroUIMessageViewVISIBLEViewGONE = 0;

        // 0x1f is the union of all five flags, so this skips the reads only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = invalidate-all 0x10 | view model 0x8 | this LiveData 0x1.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (notificationViewModel != null) {
                        // read notificationViewModel.isRLayoutNodataAvailable
                        notificationViewModelIsRLayoutNodataAvailable = notificationViewModel.isRLayoutNodataAvailable();
                    }
                    // Runs even when the view model is null. Passing null drops the slot-0
                    // observer, and a new LiveData instance replaces the old one.
                    updateLiveDataRegistration(INDEX_NOTIFICATIONVIEWMODEL_ISRLAYOUTNODATAAVAILABLE, notificationViewModelIsRLayoutNodataAvailable);


                    // A null LiveData or a null value leaves the Integer null, which safeUnbox
                    // turns into 0, View.VISIBLE. Any other number goes to setVisibility
                    // unchanged.
                    if (notificationViewModelIsRLayoutNodataAvailable != null) {
                        // read notificationViewModel.isRLayoutNodataAvailable.getValue()
                        notificationViewModelIsRLayoutNodataAvailableGetValue = notificationViewModelIsRLayoutNodataAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(notificationViewModel.isRLayoutNodataAvailable.getValue())
                    notificationViewModelIsRLayoutNodataAvailableBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(notificationViewModelIsRLayoutNodataAvailableGetValue);
            }
            // 0x1a = 0x10 | 0x8 | errroMessage 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (notificationViewModel != null) {
                        // read notificationViewModel.errroMessage
                        notificationViewModelErrroMessage = notificationViewModel.getErrroMessage();
                    }
                    updateLiveDataRegistration(INDEX_NOTIFICATIONVIEWMODEL_ERRROMESSAGE, notificationViewModelErrroMessage);


                    // Only null hides the title. An empty string still gives VISIBLE.
                    if (notificationViewModelErrroMessage != null) {
                        // read notificationViewModel.errroMessage.getValue()
                        notificationViewModelErrroMessageGetValue = notificationViewModelErrroMessage.getValue();
                    }


                    // read (notificationViewModel.errroMessage.getValue()) != (null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    notificationViewModelErrroMessageViewVISIBLEViewGONE = (notificationViewModelErrroMessageGetValue) != (null) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x1c = 0x10 | 0x8 | errroUIMessage 0x4, with the same null-means-GONE rule for the
            // message view.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (notificationViewModel != null) {
                        // read notificationViewModel.errroUIMessage
                        notificationViewModelErrroUIMessage = notificationViewModel.getErrroUIMessage();
                    }
                    updateLiveDataRegistration(INDEX_NOTIFICATIONVIEWMODEL_ERRROUIMESSAGE, notificationViewModelErrroUIMessage);


                    if (notificationViewModelErrroUIMessage != null) {
                        // read notificationViewModel.errroUIMessage.getValue()
                        notificationViewModelErrroUIMessageGetValue = notificationViewModelErrroUIMessage.getValue();
                    }


                    // read (notificationViewModel.errroUIMessage.getValue()) != (null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    notificationViewModelErrroUIMessageViewVISIBLEViewGONE = (notificationViewModelErrroUIMessageGetValue) != (null) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // The writes use the same masks as the reads. For example, flags 0x2 from an errroMessage
        // change update only noresultstextview and leave the block and message alone.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.rLayoutNodataAvailable.setVisibility(notificationViewModelIsRLayoutNodataAvailableBoxLong);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.noresultstextview, notificationViewModelErrroMessageGetValue);
            // The text is set before the visibility, so a hidden view still holds the latest
            // value.
            this.noresultstextview.setVisibility(notificationViewModelErrroMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.noresultstextviewText, notificationViewModelErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(notificationViewModelErrroUIMessageViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationViewModel.isRLayoutNodataAvailable
        flag 1 (0x2L): notificationViewModel.errroMessage
        flag 2 (0x4L): notificationViewModel.errroUIMessage
        flag 3 (0x8L): notificationViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
