/*
 * Binds the page detail layout to a PageViewModel and to four LiveData values the model exposes:
 * an error UI message, a no-data visibility value, an error message and a pull-to-refresh flag.
 * Each LiveData has a local field slot (0 to 3) and a dirty bit (0x1, 0x2, 0x4, 0x8); the model
 * itself uses bit 0x10 and invalidateAll uses bit 0x20. When one LiveData changes, onFieldChange
 * sets only its bit, and executeBindings re-reads just that value and updates the matching view. A
 * new model refreshes all four values and also hands the model to five included bindings: toolbar,
 * bottom bar, two skeletons and the detail view. Invalidation, pending checks and the lifecycle
 * owner are forwarded to all five.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfFragmentPageDetailBindingImpl extends SfFragmentPageDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 14 slots. Slots 0, 1, 2 and 4 contain includes, whose bindings
        // land in slots 8 to 12. Slot 13 holds the progress bar, and slots 3, 5, 6 and 7 hold
        // views that are found by tag rather than by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"sf_fragment_content_toolbar"},
                new int[]{8},
                new int[]{R.layout.sf_fragment_content_toolbar});
        sIncludes.setIncludes(1,
                new String[]{"sf_fragment_content_bottombar"},
                new int[]{12},
                new int[]{R.layout.sf_fragment_content_bottombar});
        // Slot 2 contains two skeleton layouts, and their bindings land at slots 10 and 11.
        sIncludes.setIncludes(2,
                new String[]{"sf_skeleton_page_detail", "sf_skeleton_album_detail"},
                new int[]{10, 11},
                new int[]{R.layout.sf_skeleton_page_detail, R.layout.sf_skeleton_album_detail});
        sIncludes.setIncludes(4,
                new String[]{"sf_fragment_page_detail_view"},
                new int[]{9},
                new int[]{R.layout.sf_fragment_page_detail_view});
        sViewsWithIds = new SparseIntArray();
        // The progress bar is the only view looked up by id, and it has no bound expression.
        sViewsWithIds.put(R.id.progress_bar_top_detail, 13);
    }

    // views
    private final SfFragmentContentToolbarBinding mboundView0;
    private final RelativeLayout mboundView1;
    private final RelativeLayout mboundView2;

    private final SfFragmentPageDetailViewBinding mboundView4;

    private final SfSkeletonAlbumDetailBinding mboundView22;
    private final RelativeLayout mboundView01;

    private final SfFragmentContentBottombarBinding mboundView11;

    private final SfSkeletonPageDetailBinding mboundView21;

    public SfFragmentPageDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SfFragmentPageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the LiveData slots used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
                , (PullRefreshLayout) bindings[3]
                , (CustomNestedScrollView) bindings[4]
                , (CustomTextView_Semibold) bindings[6]
                , (CustomTextView_Regular) bindings[7]
                , (ProgressBar) bindings[13]
                , (RelativeLayout) bindings[5]
        );
        // Each tagged view the constructor takes from the array has its tag cleared with
        // setTag(null).
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.mboundView0 = (SfFragmentContentToolbarBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (SfFragmentContentBottombarBinding) bindings[12];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (SfSkeletonPageDetailBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (SfSkeletonAlbumDetailBinding) bindings[11];
        setContainedBinding(this.mboundView22);
        this.mboundView4 = (SfFragmentPageDetailViewBinding) bindings[9];
        setContainedBinding(this.mboundView4);
        this.nestedScrollView.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        setRootTag(root);
        // Starts the first binding pass with every view and include marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 on its own satisfies every mask in executeBindings (0x3f, 0x31, 0x32, 0x34,
            // 0x38, 0x30), so all views and includes refresh on the next pass.
            mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        mboundView4.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if it, or any one of its five includes, has work left.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.pageDetail is accepted, and any other id returns false. A value of another type
        // throws ClassCastException.
        if (BR.pageDetail == variableId) {
            setPageDetail((PageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageDetail(PageViewModel pageDetail) {
        this.mPageDetail = pageDetail;
        synchronized (this) {
            // Bit 0x10 is part of every mask. A new model therefore re-reads all four LiveData
            // values and moves the observers from the old model's LiveData to the new one's.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and the cast for each case
        // depends on that slot always carrying the same LiveData type. Unknown slots return false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangePageDetailErrroUIMessage((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangePageDetailIsRLayoutNodataAvailable((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangePageDetailErrroMessage((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangePageDetailIsPullToRefresh((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePageDetailErrroUIMessage(MutableLiveData<String> PageDetailErrroUIMessage, int fieldId) {
        // Only a whole-value change (BR._all) marks slot 0 dirty. Any other field id returns false
        // and requests no rebind. The three handlers below follow the same rule for bits 0x2, 0x4
        // and 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageDetailIsRLayoutNodataAvailable(MutableLiveData<Integer> PageDetailIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageDetailErrroMessage(MutableLiveData<String> PageDetailErrroMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageDetailIsPullToRefresh(MutableLiveData<Boolean> PageDetailIsPullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so changes arriving during this pass
        // schedule a new one instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageViewModel pageDetail = mPageDetail;
        // Each value below is computed under the same mask that later writes it to a view, so
        // these defaults never reach a view.
        LiveData<String> pageDetailErrroUIMessage = null;
        String pageDetailErrroUIMessageGetValue = null;
        int pageDetailErrroUIMessageVisibility = 0;
        LiveData<Integer> pageDetailIsRLayoutNodataAvailable = null;
        int pageDetailIsRLayoutNodataAvailableGetValue = 0;
        LiveData<String> pageDetailErrroMessage = null;
        String pageDetailErrroMessageGetValue = null;
        int pageDetailErrroMessageVisibility = 0;
        LiveData<Boolean> pageDetailIsPullToRefresh = null;
        boolean pageDetailIsPullToRefreshGetValue = false;

        // 0x3f is the union of all six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // With a null model the LiveData stays null. Registering null then drops any
                // observer on slot 0, and the message falls back to null.
                if (pageDetail != null) {
                    pageDetailErrroUIMessage = pageDetail.getErrroUIMessage();
                }
                // Observing this LiveData is what routes its later changes to onFieldChange with
                // slot 0.
                updateLiveDataRegistration(0, pageDetailErrroUIMessage);

                if (pageDetailErrroUIMessage != null) {
                    pageDetailErrroUIMessageGetValue = pageDetailErrroUIMessage.getValue();
                }

                boolean hasErrroUIMessage = pageDetailErrroUIMessageGetValue != null;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (hasErrroUIMessage) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // A non-null message shows the text view and a null message hides it with GONE.
                // For example, if only bit 0x1 is set, the message is read again and both the text
                // and the visibility are rewritten.
                pageDetailErrroUIMessageVisibility = hasErrroUIMessage ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (pageDetail != null) {
                    pageDetailIsRLayoutNodataAvailable = pageDetail.isRLayoutNodataAvailable();
                }
                updateLiveDataRegistration(1, pageDetailIsRLayoutNodataAvailable);

                // safeUnbox turns a missing value into 0, which equals View.VISIBLE, so an unset
                // value or a null model shows the no-data panel.
                pageDetailIsRLayoutNodataAvailableGetValue = ViewDataBinding.safeUnbox(
                        pageDetailIsRLayoutNodataAvailable != null ? pageDetailIsRLayoutNodataAvailable.getValue() : null);
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (pageDetail != null) {
                    pageDetailErrroMessage = pageDetail.getErrroMessage();
                }
                updateLiveDataRegistration(2, pageDetailErrroMessage);

                if (pageDetailErrroMessage != null) {
                    pageDetailErrroMessageGetValue = pageDetailErrroMessage.getValue();
                }

                boolean hasErrroMessage = pageDetailErrroMessageGetValue != null;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (hasErrroMessage) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // The error message text view follows the same rule: VISIBLE when the message is
                // non-null, GONE when it is null.
                pageDetailErrroMessageVisibility = hasErrroMessage ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x38L) != 0) {

                if (pageDetail != null) {
                    pageDetailIsPullToRefresh = pageDetail.isPullToRefresh();
                }
                updateLiveDataRegistration(3, pageDetailIsPullToRefresh);

                // A null model or an unset value unboxes to false, which stops the refresh
                // indicator.
                pageDetailIsPullToRefreshGetValue = ViewDataBinding.safeUnbox(
                        pageDetailIsPullToRefresh != null ? pageDetailIsPullToRefresh.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.activityMainSwipeRefreshLayout.setRefreshing(pageDetailIsPullToRefreshGetValue);
        }
        // Only a new model or a full invalidation (mask 0x30) passes the model to the includes. A
        // change to a single LiveData leaves them untouched.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setToolbarview(pageDetail);
            this.mboundView11.setBottomView(pageDetail);
            this.mboundView21.setSkeletonPageViewmodel(pageDetail);
            this.mboundView22.setSkeletonAlbumViewmodel(pageDetail);
            this.mboundView4.setPageDetaillayout(pageDetail);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.noresultstextview, pageDetailErrroMessageGetValue);
            this.noresultstextview.setVisibility(pageDetailErrroMessageVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.noresultstextviewText, pageDetailErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(pageDetailErrroUIMessageVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The Integer is applied directly as a visibility, so the model has to publish
            // View.VISIBLE, INVISIBLE or GONE values.
            this.rLayoutNodataAvailable.setVisibility(pageDetailIsRLayoutNodataAvailableGetValue);
        }
        // The includes run their own bindings after they have received the model in this pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData registrations made in executeBindings follow this owner, and each include
        // receives the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }
}
