/*
 * Keeps the favourite-files listing layout in step with a FavoriteFileViewModel and a
 * FavoriteFileAdapter. Five LiveData values of the view model each get an observer slot and a
 * dirty bit: the file list, the no-data visibility, the refresh state and two error strings. The
 * two variables get bits of their own. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the values whose bits are set, and pushes them into the views. An included
 * skeleton layout shares the view model, lifecycle owner and invalidation with this binding, and
 * is bound at the end of each pass.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.binding.BindingAdapters;
import com.oblalin.aurora.zeus.favourites.files.adapter.FavoriteFileAdapter;
import com.oblalin.aurora.zeus.favourites.files.viewmodel.FavoriteFileViewModel;
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentCommonListingFilesBindingImpl extends FragmentCommonListingFilesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. Indices 0 to 5 are this layout's views, and index 6 holds
        // the included skeleton layout, which is attached under the root view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"skeleton_favorite_files"},
            new int[] {6},
            new int[] {com.oblalin.aurora.zeus.R.layout.skeleton_favorite_files});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.SkeletonFavoriteFilesBinding mboundView0;

    public FragmentCommonListingFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and collects the seven views into an array, which the private
        // constructor then hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCommonListingFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots and matches the localFieldId cases 0 to 4
        // in onFieldChange. The order of the view casts must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 5
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.zeus.views.CustomRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.mboundView0 = (com.oblalin.aurora.zeus.databinding.SkeletonFavoriteFilesBinding) bindings[6];
        // Registering the skeleton binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, replacing the all-ones start value of mDirtyFlags, so
        // the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings. This one bit therefore
                // makes the next pass re-read every LiveData and rewrite every view, and the
                // included binding is invalidated as well.
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the included skeleton still has dirty
            // bits.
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
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // The casts throw ClassCastException if a value of the wrong type is passed.
        boolean variableSet = true;
        if (BR.favoriteFileViewModel == variableId) {
            setFavoriteFileViewModel((com.oblalin.aurora.zeus.favourites.files.viewmodel.FavoriteFileViewModel) variable);
        }
        else if (BR.favouriteFileAdapter == variableId) {
            setFavouriteFileAdapter((com.oblalin.aurora.zeus.favourites.files.adapter.FavoriteFileAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavoriteFileViewModel(@Nullable com.oblalin.aurora.zeus.favourites.files.viewmodel.FavoriteFileViewModel FavoriteFileViewModel) {
        this.mFavoriteFileViewModel = FavoriteFileViewModel;
        synchronized(this) {
            // Bit 0x20 is in the masks of all five LiveData branches and of the skeleton update. A
            // new view model therefore re-reads and re-registers every LiveData and is also handed
            // to the included layout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.favoriteFileViewModel);
        super.requestRebind();
    }
    @Override
    public void setFavouriteFileAdapter(@Nullable com.oblalin.aurora.zeus.favourites.files.adapter.FavoriteFileAdapter FavouriteFileAdapter) {
        this.mFavouriteFileAdapter = FavouriteFileAdapter;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0xc0, so an adapter change just reattaches the adapter
            // and skips every LiveData read.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.favouriteFileAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData values.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Slot 0
        // is the file list, 1 the no-data visibility, 2 the refresh state, 3 the UI error text and
        // 4 the error text; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFavoriteFileViewModelAllFileResultsMutableLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem>>) object, fieldId);
            case 1 :
                return onChangeFavoriteFileViewModelIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFavoriteFileViewModelIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFavoriteFileViewModelErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFavoriteFileViewModelErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavoriteFileViewModelAllFileResultsMutableLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem>> FavoriteFileViewModelAllFileResultsMutableLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit, and returning true tells the base
        // class the change matters. The four handlers below follow the same rule with bits 0x2,
        // 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteFileViewModelIsRLayoutNodataAvailable(androidx.lifecycle.MutableLiveData<java.lang.Integer> FavoriteFileViewModelIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteFileViewModelIsPullToRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FavoriteFileViewModelIsPullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteFileViewModelErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> FavoriteFileViewModelErrroUIMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteFileViewModelErrroMessage(androidx.lifecycle.MutableLiveData<java.lang.String> FavoriteFileViewModelErrroMessage, int fieldId) {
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
        // The flags are copied and cleared under the lock. Any change that arrives while views are
        // being written then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteFileViewModel favoriteFileViewModel = mFavoriteFileViewModel;
        FavoriteFileAdapter favouriteFileAdapter = mFavouriteFileAdapter;
        int isRLayoutNodataAvailableVisibility = 0;
        boolean isPullToRefreshValue = false;
        int errroUIMessageViewVisibilityGone = 0;
        List<ListOfItem> allFileResultsMutableLiveDataJavaUtilListValue = null;
        String errroUIMessageValue = null;
        String errroMessageValue = null;
        int errroMessageViewVisibilityGone = 0;

        // 0xbf covers every bit except 0x40, so a pass caused only by a new adapter skips all
        // view-model reads. For example, after the refresh LiveData fires, dirtyFlags is 0x4,
        // which passes 0xbf and 0xa4 but none of the other masks.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData<List<ListOfItem>> allFileResultsMutableLiveData = null;
                    if (favoriteFileViewModel != null) {
                        // read FavoriteFileViewModel.allFileResultsMutableLiveData
                        allFileResultsMutableLiveData = favoriteFileViewModel.getAllFileResultsMutableLiveData();
                    }
                // Registering on every read keeps slot 0 observing the LiveData of the current
                // view model. If the view model is null, the list value stays null.
                updateLiveDataRegistration(0, allFileResultsMutableLiveData);

                if (allFileResultsMutableLiveData != null) {
                    // read FavoriteFileViewModel.allFileResultsMutableLiveData.getValue()
                    allFileResultsMutableLiveDataJavaUtilListValue = allFileResultsMutableLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<Integer> isRLayoutNodataAvailable = null;
                    if (favoriteFileViewModel != null) {
                        // read FavoriteFileViewModel.isRLayoutNodataAvailable
                        isRLayoutNodataAvailable = favoriteFileViewModel.isRLayoutNodataAvailable();
                    }
                updateLiveDataRegistration(1, isRLayoutNodataAvailable);

                // read FavoriteFileViewModel.isRLayoutNodataAvailable.getValue()
                isRLayoutNodataAvailableVisibility = androidx.databinding.ViewDataBinding.safeUnbox(isRLayoutNodataAvailable != null ? isRLayoutNodataAvailable.getValue() : null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData<Boolean> isPullToRefresh = null;
                    if (favoriteFileViewModel != null) {
                        // read FavoriteFileViewModel.isPullToRefresh
                        isPullToRefresh = favoriteFileViewModel.isPullToRefresh();
                    }
                updateLiveDataRegistration(2, isPullToRefresh);

                // read FavoriteFileViewModel.isPullToRefresh.getValue()
                isPullToRefreshValue = androidx.databinding.ViewDataBinding.safeUnbox(isPullToRefresh != null ? isPullToRefresh.getValue() : null);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData<String> errroUIMessage = null;
                    if (favoriteFileViewModel != null) {
                        // read FavoriteFileViewModel.errroUIMessage
                        errroUIMessage = favoriteFileViewModel.getErrroUIMessage();
                    }
                updateLiveDataRegistration(3, errroUIMessage);

                if (errroUIMessage != null) {
                    // read FavoriteFileViewModel.errroUIMessage.getValue()
                    errroUIMessageValue = errroUIMessage.getValue();
                }

                // read (FavoriteFileViewModel.errroUIMessage.getValue()) != null
                boolean errroUIMessageIsNotNull = errroUIMessageValue != null;
                if (errroUIMessageIsNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // The UI error text is shown only when its value is non-null; otherwise it is
                // taken out of layout with GONE. The error message branch below uses the same
                // rule.
                errroUIMessageViewVisibilityGone = ((errroUIMessageIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData<String> errroMessage = null;
                    if (favoriteFileViewModel != null) {
                        // read FavoriteFileViewModel.errroMessage
                        errroMessage = favoriteFileViewModel.getErrroMessage();
                    }
                updateLiveDataRegistration(4, errroMessage);

                if (errroMessage != null) {
                    // read FavoriteFileViewModel.errroMessage.getValue()
                    errroMessageValue = errroMessage.getValue();
                }

                // read (FavoriteFileViewModel.errroMessage.getValue()) != null
                boolean errroMessageIsNotNull = errroMessageValue != null;
                if (errroMessageIsNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                errroMessageViewVisibilityGone = ((errroMessageIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update runs only when its group's bits are set and uses the values read above.
        // Views whose bits are clear keep their current state.
        if ((dirtyFlags & 0xa4L) != 0) {
            this.activityMainSwipeRefreshLayout.setRefreshing(isPullToRefreshValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The skeleton layout receives the same view model object, even when it is null.
            this.mboundView0.setContentBaseViewModel(favoriteFileViewModel);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.noresultstextview, errroMessageValue);
            this.noresultstextview.setVisibility(errroMessageViewVisibilityGone);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.noresultstextviewText, errroUIMessageValue);
            this.noresultstextviewText.setVisibility(errroUIMessageViewVisibilityGone);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.rLayoutNodataAvailable.setVisibility(isRLayoutNodataAvailableVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // A null list is passed on unchanged when the view model or its value is missing.
            BindingAdapters.setRecyclerViewProperties(this.recyclerView, allFileResultsMutableLiveDataJavaUtilListValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setRecyclerAdapter(this.recyclerView, favouriteFileAdapter);
        }
        // Runs the included binding's pending work in this same pass, so it sees the view model
        // just handed to it.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FavoriteFileViewModel.allFileResultsMutableLiveData
        flag 1 (0x2L): FavoriteFileViewModel.isRLayoutNodataAvailable
        flag 2 (0x4L): FavoriteFileViewModel.isPullToRefresh
        flag 3 (0x8L): FavoriteFileViewModel.errroUIMessage
        flag 4 (0x10L): FavoriteFileViewModel.errroMessage
        flag 5 (0x20L): favoriteFileViewModel
        flag 6 (0x40L): favouriteFileAdapter
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): FavoriteFileViewModel.errroUIMessage.getValue() == null
        flag 9 (0x200L): FavoriteFileViewModel.errroUIMessage.getValue() != null
        flag 10 (0x400L): FavoriteFileViewModel.errroMessage.getValue() == null
        flag 11 (0x800L): FavoriteFileViewModel.errroMessage.getValue() != null
    flag mapping end*/
}
