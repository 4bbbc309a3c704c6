/*
 * Binds a help-feedback screen to a HelpFeedbackViewModel by observing five LiveData values and
 * writing them into the description field, participation switch, progress bar, submit button and
 * hint text. Each source owns one bit in mDirtyFlags, the view model itself owns bit 0x20 and a
 * full refresh owns 0x40. Observers and setters set bits and request a rebind, and executeBindings
 * later reads only the sources whose bits are set. Text typed into the description flows back into
 * the view model through an inverse listener, and a tap on submit reaches feedbackSubmit through a
 * numbered click callback. Until a view model is set, nothing is observed and the views get false,
 * zero or null values.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.help.viewmodel.HelpFeedbackViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfHelpFeedbackActivityBindingImpl extends SfHelpFeedbackActivityBinding implements OnClickListener.Listener {

    /**
     * No layouts are included, so this binding has no child bindings to refresh or to check for
     * pending work.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 6 to 15 of the array built by mapBindings. Slots 1 to 5 are the
        // views touched by binding expressions and slot 0 is the root, which makes the 16 slots
        // requested in the constructor.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 7);
        sViewsWithIds.put(R.id.backbutton_action, 8);
        sViewsWithIds.put(R.id.textviewHeader, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.layout_feedback, 11);
        sViewsWithIds.put(R.id.headerHelpFeedback, 12);
        sViewsWithIds.put(R.id.txtDescription, 13);
        sViewsWithIds.put(R.id.helpOption, 14);
        sViewsWithIds.put(R.id.snackbarTextView, 15);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // pushes the edited description text back into the view model
    private InverseBindingListener descriptionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text when the change happens and stores it in the description LiveData.
            // Setting that value marks flag 0x2 through the registered observer, and the rebind
            // that follows writes the same text back. Nothing happens when no view model or
            // LiveData is present.
            String descriptionValue = TextViewBindingAdapter.getTextString(edDescription);
            HelpFeedbackViewModel viewModel = mHelpFeedbackViewModel;
            if (viewModel != null) {
                MutableLiveData<String> descriptionLiveData = viewModel.getDescriptionLiveData();
                if (descriptionLiveData != null) {
                    descriptionLiveData.setValue(descriptionValue);
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    public SfHelpFeedbackActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the number of slots that mapBindings fills, from binding tags and from
        // sViewsWithIds, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SfHelpFeedbackActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one per observed LiveData, matching ids 0 to 4 in
        // onFieldChange and updateLiveDataRegistration. The views below must follow the parent's
        // parameter order, not the slot order.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (CustomTextView_Semibold) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Switch) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (com.oblalin.aurora.sfcore.views.CustomScrollView) bindings[10]
            , (CustomTextView_Regular) bindings[15]
            , (android.widget.Button) bindings[4]
            , (CustomTextView_Regular) bindings[1]
            , (CustomTextView_Semibold) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (CustomTextView_Regular) bindings[13]
            );
        // Clears the binding marker tags that mapBindings used to find these views, so the views
        // do not keep them as their tags.
        this.edDescription.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.participantSwitch.setTag(null);
        this.progressBar.setTag(null);
        this.submit.setTag(null);
        this.textSpinnerHint.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Sets flag 0x40 so the first pass installs the text watcher and click listener and reads
        // every source. clickCallback must already exist at this point because that pass hands it
        // to the submit button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, but 0x40 is part of every mask in executeBindings, so
                // all sources are read again anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending while any bit is set; with no included layouts, only this binding's own
        // flags count.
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
        // The view model is the only known variable. Any other id leaves the state unchanged and
        // returns false.
        if (BR.helpFeedbackViewModel == variableId) {
            setHelpFeedbackViewModel((HelpFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpFeedbackViewModel(@Nullable HelpFeedbackViewModel HelpFeedbackViewModel) {
        this.mHelpFeedbackViewModel = HelpFeedbackViewModel;
        synchronized(this) {
            // Bit 0x20 is in each of the five source masks, so a new view model makes every
            // LiveData be fetched and registered again, moving observers off the old model's data.
            // Example: with only 0x20 set, 0x20 & 0x61 is nonzero, so isSendEnabled is read again,
            // and the same holds for the other four sources.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.helpFeedbackViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, so case 0
        // is isSendEnabled and case 4 is isProgessShowing. Unknown ids return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHelpFeedbackViewModelIsSendEnabled((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeHelpFeedbackViewModelDescriptionLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeHelpFeedbackViewModelIsFeedbackOptionVisible((MediatorLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeHelpFeedbackViewModelLikeToParticipate((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeHelpFeedbackViewModelIsProgessShowing((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpFeedbackViewModelIsSendEnabled(MediatorLiveData<Boolean> HelpFeedbackViewModelIsSendEnabled, int fieldId) {
        // Only a whole-value change (BR._all) marks the source dirty. Returning true tells the
        // base class to schedule a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpFeedbackViewModelDescriptionLiveData(MutableLiveData<String> HelpFeedbackViewModelDescriptionLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpFeedbackViewModelIsFeedbackOptionVisible(MediatorLiveData<Integer> HelpFeedbackViewModelIsFeedbackOptionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpFeedbackViewModelLikeToParticipate(MutableLiveData<Boolean> HelpFeedbackViewModelLikeToParticipate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpFeedbackViewModelIsProgessShowing(MutableLiveData<Integer> HelpFeedbackViewModelIsProgessShowing, int fieldId) {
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets a fresh bit and causes another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> sendEnabledLiveData = null;
        MutableLiveData<String> descriptionLiveData = null;
        LiveData<Integer> feedbackOptionVisibleLiveData = null;
        LiveData<Boolean> likeToParticipateLiveData = null;
        LiveData<Integer> progressShowingLiveData = null;
        java.lang.String helpFeedbackViewModelDescriptionLiveData = null;
        boolean helpFeedbackViewModelIsSendEnabledSafeUnbox = false;
        int helpFeedbackViewModelIsFeedbackOptionVisibleSafeUnbox = 0;
        boolean helpFeedbackViewModelLikeToParticipateSafeUnbox = false;
        int helpFeedbackViewModelIsProgessShowingSafeUnbox = 0;
        HelpFeedbackViewModel viewModel = mHelpFeedbackViewModel;

        // 0x7f covers all seven bits, and each inner block tests its own source bit together with
        // 0x20 and 0x40. Example: with only 0x8 set, just the 0x68 block runs, so only
        // likeToParticipate is read.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read helpFeedbackViewModel.isSendEnabled()
                            sendEnabledLiveData = viewModel.isSendEnabled();
                        }
                        // Registering a null LiveData drops any observer held in slot 0, so with
                        // no view model nothing stays observed.
                        updateLiveDataRegistration(0, sendEnabledLiveData);
                        // safeUnbox turns null into false, so the submit button stays disabled
                        // until the LiveData holds true.
                        helpFeedbackViewModelIsSendEnabledSafeUnbox = safeUnbox(sendEnabledLiveData != null ? sendEnabledLiveData.getValue() : null);
                    }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read helpFeedbackViewModel.descriptionLiveData
                            descriptionLiveData = viewModel.getDescriptionLiveData();
                        }
                        updateLiveDataRegistration(1, descriptionLiveData);
                        if (descriptionLiveData != null) {
                            // Stays null when the LiveData is absent, and setText below writes
                            // that null into the field.
                            helpFeedbackViewModelDescriptionLiveData = descriptionLiveData.getValue();
                        }
                    }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read helpFeedbackViewModel.isFeedbackOptionVisible()
                            feedbackOptionVisibleLiveData = viewModel.isFeedbackOptionVisible();
                        }
                        updateLiveDataRegistration(2, feedbackOptionVisibleLiveData);
                        // A null value unboxes to 0, which equals View.VISIBLE, so the hint shows
                        // when no value is present.
                        helpFeedbackViewModelIsFeedbackOptionVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(feedbackOptionVisibleLiveData != null ? feedbackOptionVisibleLiveData.getValue() : null);
                    }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read helpFeedbackViewModel.likeToParticipate
                            likeToParticipateLiveData = viewModel.getLikeToParticipate();
                        }
                        updateLiveDataRegistration(3, likeToParticipateLiveData);
                        helpFeedbackViewModelLikeToParticipateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(likeToParticipateLiveData != null ? likeToParticipateLiveData.getValue() : null);
                    }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read helpFeedbackViewModel.isProgessShowing()
                            progressShowingLiveData = viewModel.isProgessShowing();
                        }
                        updateLiveDataRegistration(4, progressShowingLiveData);
                        // In the same way, a null or missing progress value unboxes to 0 and
                        // leaves the progress bar visible.
                        helpFeedbackViewModelIsProgessShowingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(progressShowingLiveData != null ? progressShowingLiveData.getValue() : null);
                    }
            }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.edDescription, helpFeedbackViewModelDescriptionLiveData);
        }
        // The text watcher and click listener are installed only on a full invalidation, so they
        // are attached once and not on each value change.
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher forwards each edit to descriptionAttrChanged. The three null arguments
            // mean there are no before-change, on-change or after-change hooks.
            TextViewBindingAdapter.setTextWatcher(this.edDescription, null, null, null, descriptionAttrChanged);
            this.submit.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.participantSwitch, helpFeedbackViewModelLikeToParticipateSafeUnbox);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The integer goes straight to setVisibility, so the LiveData must hold View constants
            // such as VISIBLE, INVISIBLE or GONE.
            this.progressBar.setVisibility(helpFeedbackViewModelIsProgessShowingSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.submit.setEnabled(helpFeedbackViewModelIsSendEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.textSpinnerHint.setVisibility(helpFeedbackViewModelIsFeedbackOptionVisibleSafeUnbox);
        }
    }

    /**
     * clickCallback is the only callback created here, with id 1, so sourceId is not checked. A
     * tap with no view model set is ignored; otherwise the root view's context is passed to
     * feedbackSubmit.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // helpFeedbackViewModel
        HelpFeedbackViewModel helpFeedbackViewModel = mHelpFeedbackViewModel;
        // helpFeedbackViewModel != null
        boolean helpFeedbackViewModelJavaLangObjectNull = false;



        helpFeedbackViewModelJavaLangObjectNull = (helpFeedbackViewModel) != (null);
        if (helpFeedbackViewModelJavaLangObjectNull) {




            helpFeedbackViewModel.feedbackSubmit(getRoot().getContext());
        }
    }

    /* flag mapping
        flag 0 (0x1L): helpFeedbackViewModel.isSendEnabled()
        flag 1 (0x2L): helpFeedbackViewModel.descriptionLiveData
        flag 2 (0x4L): helpFeedbackViewModel.isFeedbackOptionVisible()
        flag 3 (0x8L): helpFeedbackViewModel.likeToParticipate
        flag 4 (0x10L): helpFeedbackViewModel.isProgessShowing()
        flag 5 (0x20L): helpFeedbackViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
