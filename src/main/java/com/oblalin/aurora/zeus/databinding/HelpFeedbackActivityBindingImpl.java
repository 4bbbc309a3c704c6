/*
 * Keeps the help and feedback screen's views in step with a HelpFeedbackViewModel in both
 * directions using AndroidX data binding. Five LiveData values on the view model are observed
 * under local field ids 0 to 4. Each change sets one bit in mDirtyFlags, and executeBindings later
 * takes and clears those bits, re-reads only the affected values and writes them into the views.
 * Text typed into edDescription is pushed back into descriptionLiveData by an inverse listener,
 * and taps on submit reach feedbackSubmit through mCallback1 and _internalCallbackOnClick.
 * Replacing the view model raises bit 0x20, which marks every view-model block dirty so all
 * observers move to the new instance.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Implementing the Listener interface lets the OnClickListener built with source id 1 call back
 * into _internalCallbackOnClick on this binding.
 */
public class HelpFeedbackActivityBindingImpl extends com.oblalin.aurora.zeus.databinding.HelpFeedbackActivityBinding implements com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included-layout descriptions for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array. Slots 6 to 15 are filled by id
     * lookup, while slots 0 to 5 are the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * The root RelativeLayout at bindings slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener edDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into helpFeedbackViewModel.descriptionLiveData
            String callbackArg_0 =  androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edDescription);
            // localize variables for thread safety
            // helpFeedbackViewModel
            com.oblalin.aurora.zeus.help.viewmodel.HelpFeedbackViewModel helpFeedbackViewModel = mHelpFeedbackViewModel;
            // helpFeedbackViewModel != null
            boolean helpFeedbackViewModelJavaLangObjectNull = false;
            // helpFeedbackViewModel.descriptionLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> helpFeedbackViewModelDescriptionLiveData = null;
            // helpFeedbackViewModelDescriptionLiveData != null
            boolean helpFeedbackViewModelDescriptionLiveDataJavaLangObjectNull = false;



            // If the view model or its descriptionLiveData is null, the typed text is not stored
            // anywhere and the EditText simply keeps it.
            helpFeedbackViewModelJavaLangObjectNull = (helpFeedbackViewModel) != (null);
            if (helpFeedbackViewModelJavaLangObjectNull) {


                helpFeedbackViewModelDescriptionLiveData = helpFeedbackViewModel.getDescriptionLiveData();

                helpFeedbackViewModelDescriptionLiveDataJavaLangObjectNull = (helpFeedbackViewModelDescriptionLiveData) != (null);
                if (helpFeedbackViewModelDescriptionLiveDataJavaLangObjectNull) {




                    // This write notifies the LiveData observer, which sets bit 0x2 and schedules
                    // a rebind that sends the same string back to edDescription.
                    helpFeedbackViewModelDescriptionLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts at -1L, so every bit is set until the constructor's invalidateAll narrows it to 0x40.
     * It is read and written only inside synchronized(this); the bit meanings are listed in the
     * flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;



    /**
     * mapBindings walks root and fills a 16-slot array, indexes 0 to 15, which matches the highest
     * slot used in sViewsWithIds.
     */
    public HelpFeedbackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HelpFeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one per LiveData id (0 to 4) used by
        // updateLiveDataRegistration and onFieldChange. The remaining arguments are view slots
        // handed to the base class in its constructor's order.
        super(bindingComponent, root, 5
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.EditText) bindings[2]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[12]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.Switch) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
                , (com.oblalin.aurora.zeus.views.CustomScrollView) bindings[10]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[15]
                , (android.widget.Button) bindings[4]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[13]
                );
        // mapBindings has already used these tags to find the bound views, so they are reset to
        // null here.
        this.edDescription.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.participantSwitch.setTag(null);
        this.progressBar.setTag(null);
        this.submit.setTag(null);
        this.textSpinnerHint.setTag(null);
        // Links root to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.oblalin.aurora.zeus.generated.callback.OnClickListener(this, 1);
        // This only schedules the first pass. By the time executeBindings runs, mCallback1 has
        // been assigned and can be attached to submit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. Every mask in executeBindings (0x62, 0x70,
                // 0x61, 0x64, 0x68) contains 0x40, so this single bit refreshes every view and any
                // bits it overwrites are covered anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is still set, including one set by a LiveData change
            // that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.helpFeedbackViewModel == variableId) {
            setHelpFeedbackViewModel((com.oblalin.aurora.zeus.help.viewmodel.HelpFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHelpFeedbackViewModel(@Nullable com.oblalin.aurora.zeus.help.viewmodel.HelpFeedbackViewModel HelpFeedbackViewModel) {
        this.mHelpFeedbackViewModel = HelpFeedbackViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask, so the next pass re-reads all five LiveData
            // values from the new model. With a null model every LiveData reads as null, its
            // observer is dropped and the views get defaults: null text, false, and visibility 0.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the variable changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.helpFeedbackViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateLiveDataRegistration. Each handler sets
        // its bit and returns true to ask for a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHelpFeedbackViewModelIsSendEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHelpFeedbackViewModelDescriptionLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHelpFeedbackViewModelIsFeedbackOptionVisible((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeHelpFeedbackViewModelLikeToParticipate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHelpFeedbackViewModelIsProgessShowing((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report changes with BR._all, so any other fieldId is ignored. Bit 0x1
     * later refreshes submit's enabled state.
     */
    private boolean onChangeHelpFeedbackViewModelIsSendEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> HelpFeedbackViewModelIsSendEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 later rewrites the text of edDescription.
     */
    private boolean onChangeHelpFeedbackViewModelDescriptionLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> HelpFeedbackViewModelDescriptionLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later updates the visibility of textSpinnerHint.
     */
    private boolean onChangeHelpFeedbackViewModelIsFeedbackOptionVisible(androidx.lifecycle.MediatorLiveData<java.lang.Integer> HelpFeedbackViewModelIsFeedbackOptionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later updates the checked state of participantSwitch.
     */
    private boolean onChangeHelpFeedbackViewModelLikeToParticipate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HelpFeedbackViewModelLikeToParticipate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later updates the visibility of progressBar.
     */
    private boolean onChangeHelpFeedbackViewModelIsProgessShowing(androidx.lifecycle.MutableLiveData<java.lang.Integer> HelpFeedbackViewModelIsProgessShowing, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets a fresh bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpFeedbackViewModelDescriptionLiveDataGetValue = null;
        int helpFeedbackViewModelIsProgessShowingSafeUnboxHelpFeedbackViewModelIsProgessShowingJavaLangIntegerNull = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHelpFeedbackViewModelIsSendEnabledGetJavaLangBooleanNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> helpFeedbackViewModelDescriptionLiveData = null;
        java.lang.Integer helpFeedbackViewModelIsProgessShowingJavaLangIntegerNull = null;
        com.oblalin.aurora.zeus.help.viewmodel.HelpFeedbackViewModel helpFeedbackViewModel = mHelpFeedbackViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> helpFeedbackViewModelLikeToParticipate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> helpFeedbackViewModelIsProgessShowing = null;
        int helpFeedbackViewModelIsFeedbackOptionVisibleSafeUnboxHelpFeedbackViewModelIsFeedbackOptionVisibleJavaLangIntegerNull = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> helpFeedbackViewModelIsFeedbackOptionVisible = null;
        java.lang.Boolean helpFeedbackViewModelIsSendEnabledGetJavaLangBoolean = null;
        java.lang.String helpFeedbackViewModelDescriptionLiveDataJavaLangObjectNull = null;
        boolean helpFeedbackViewModelLikeToParticipateSafeUnboxHelpFeedbackViewModelLikeToParticipateGetJavaLangBooleanNull = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> helpFeedbackViewModelIsSendEnabled = null;
        java.lang.Integer helpFeedbackViewModelIsFeedbackOptionVisibleJavaLangIntegerNull = null;
        java.lang.Boolean helpFeedbackViewModelLikeToParticipateGetJavaLangBoolean = null;

        // 0x7f is the union of bits 0 to 6, so values are only read when something is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x62 combines the description bit 0x2, the view-model bit 0x20 and invalidateAll
            // 0x40. If only likeToParticipate (0x8) changed, this block is skipped.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (helpFeedbackViewModel != null) {
                        // read helpFeedbackViewModel.descriptionLiveData
                        helpFeedbackViewModelDescriptionLiveData = helpFeedbackViewModel.getDescriptionLiveData();
                    }
                // Runs even when the model is null, so the observer on any previous LiveData is
                // removed and, when one exists, attached to the current one under id 1.
                updateLiveDataRegistration(1, helpFeedbackViewModelDescriptionLiveData);


                    if (helpFeedbackViewModelDescriptionLiveData != null) {
                        // read helpFeedbackViewModel.descriptionLiveData.getValue()
                        helpFeedbackViewModelDescriptionLiveDataJavaLangObjectNull = helpFeedbackViewModelDescriptionLiveData.getValue();
                    }


                    helpFeedbackViewModelDescriptionLiveDataGetValue = (java.lang.String) helpFeedbackViewModelDescriptionLiveDataJavaLangObjectNull;
            }


            // 0x70 combines the progress bit 0x10 with 0x20 and 0x40.
            if ((dirtyFlags & 0x70L) != 0) {



                    if (helpFeedbackViewModel != null) {
                        // read helpFeedbackViewModel.isProgessShowing
                        helpFeedbackViewModelIsProgessShowing = helpFeedbackViewModel.isProgessShowing();
                    }
                updateLiveDataRegistration(4, helpFeedbackViewModelIsProgessShowing);


                    if (helpFeedbackViewModelIsProgessShowing != null) {
                        // read helpFeedbackViewModel.isProgessShowing.getValue()
                        helpFeedbackViewModelIsProgessShowingJavaLangIntegerNull = helpFeedbackViewModelIsProgessShowing.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, which setVisibility treats as
                    // View.VISIBLE.
                    helpFeedbackViewModelIsProgessShowingSafeUnboxHelpFeedbackViewModelIsProgessShowingJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(helpFeedbackViewModelIsProgessShowingJavaLangIntegerNull);
            }


            // 0x61 combines the send-enabled bit 0x1 with 0x20 and 0x40.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (helpFeedbackViewModel != null) {
                        // read helpFeedbackViewModel.isSendEnabled
                        helpFeedbackViewModelIsSendEnabled = helpFeedbackViewModel.isSendEnabled();
                    }
                updateLiveDataRegistration(0, helpFeedbackViewModelIsSendEnabled);


                    if (helpFeedbackViewModelIsSendEnabled != null) {
                        // read helpFeedbackViewModel.isSendEnabled.getValue()
                        helpFeedbackViewModelIsSendEnabledGetJavaLangBoolean = helpFeedbackViewModelIsSendEnabled.getValue();
                    }


                    // A null Boolean becomes false, so submit stays disabled until isSendEnabled
                    // holds a value.
                    androidxDatabindingViewDataBindingSafeUnboxHelpFeedbackViewModelIsSendEnabledGetJavaLangBooleanNull = androidx.databinding.ViewDataBinding.safeUnbox(helpFeedbackViewModelIsSendEnabledGetJavaLangBoolean);
            }


            // 0x64 combines the option-visibility bit 0x4 with 0x20 and 0x40. A null value again
            // unboxes to 0.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (helpFeedbackViewModel != null) {
                        // read helpFeedbackViewModel.isFeedbackOptionVisible
                        helpFeedbackViewModelIsFeedbackOptionVisible = helpFeedbackViewModel.isFeedbackOptionVisible();
                    }
                updateLiveDataRegistration(2, helpFeedbackViewModelIsFeedbackOptionVisible);


                    if (helpFeedbackViewModelIsFeedbackOptionVisible != null) {
                        // read helpFeedbackViewModel.isFeedbackOptionVisible.getValue()
                        helpFeedbackViewModelIsFeedbackOptionVisibleJavaLangIntegerNull = helpFeedbackViewModelIsFeedbackOptionVisible.getValue();
                    }


                    helpFeedbackViewModelIsFeedbackOptionVisibleSafeUnboxHelpFeedbackViewModelIsFeedbackOptionVisibleJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(helpFeedbackViewModelIsFeedbackOptionVisibleJavaLangIntegerNull);
            }


            // 0x68 combines the participate bit 0x8 with 0x20 and 0x40. A null value unboxes to
            // false, which leaves the switch unchecked.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (helpFeedbackViewModel != null) {
                        // read helpFeedbackViewModel.likeToParticipate
                        helpFeedbackViewModelLikeToParticipate = helpFeedbackViewModel.getLikeToParticipate();
                    }
                updateLiveDataRegistration(3, helpFeedbackViewModelLikeToParticipate);


                    if (helpFeedbackViewModelLikeToParticipate != null) {
                        // read helpFeedbackViewModel.likeToParticipate.getValue()
                        helpFeedbackViewModelLikeToParticipateGetJavaLangBoolean = helpFeedbackViewModelLikeToParticipate.getValue();
                    }


                    helpFeedbackViewModelLikeToParticipateSafeUnboxHelpFeedbackViewModelLikeToParticipateGetJavaLangBooleanNull = androidx.databinding.ViewDataBinding.safeUnbox(helpFeedbackViewModelLikeToParticipateGetJavaLangBoolean);
            }
        }
        // TextViewBindingAdapter.setText leaves the EditText alone when the text is unchanged.
        // This ends the round trip that starts when the inverse listener writes the user's edit
        // into descriptionLiveData.
        if ((dirtyFlags & 0x62L) != 0) {
            // helpFeedbackViewModel.descriptionLiveData
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edDescription, helpFeedbackViewModelDescriptionLiveDataGetValue);
        }
        // Only invalidateAll sets 0x40, so the text watcher and the click listener are installed
        // on the first full pass. The watcher carries only the inverse listener, which runs
        // onChange on every text change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edDescriptionandroidTextAttrChanged);
            this.submit.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // There is no inverse listener on participantSwitch, so user toggles are not written
            // back to likeToParticipate by this binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.participantSwitch, helpFeedbackViewModelLikeToParticipateSafeUnboxHelpFeedbackViewModelLikeToParticipateGetJavaLangBooleanNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The Integer from isProgessShowing is passed straight to setVisibility, so it must
            // hold a View visibility constant.
            this.progressBar.setVisibility(helpFeedbackViewModelIsProgessShowingSafeUnboxHelpFeedbackViewModelIsProgessShowingJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs when send-enabled, the model or invalidateAll is dirty.
            this.submit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxHelpFeedbackViewModelIsSendEnabledGetJavaLangBooleanNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // As with progressBar, the value from isFeedbackOptionVisible is used directly as a
            // visibility constant.
            this.textSpinnerHint.setVisibility(helpFeedbackViewModelIsFeedbackOptionVisibleSafeUnboxHelpFeedbackViewModelIsFeedbackOptionVisibleJavaLangIntegerNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // helpFeedbackViewModel
        com.oblalin.aurora.zeus.help.viewmodel.HelpFeedbackViewModel helpFeedbackViewModel = mHelpFeedbackViewModel;
        // helpFeedbackViewModel != null
        boolean helpFeedbackViewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback. With no model set the
        // tap does nothing; otherwise feedbackSubmit receives the root view's Context.
        helpFeedbackViewModelJavaLangObjectNull = (helpFeedbackViewModel) != (null);
        if (helpFeedbackViewModelJavaLangObjectNull) {
            // helpFeedbackViewModel
            helpFeedbackViewModel.feedbackSubmit(getRoot().getContext());
        }
    }
    /* flag mapping
        flag 0 (0x1L): helpFeedbackViewModel.isSendEnabled
        flag 1 (0x2L): helpFeedbackViewModel.descriptionLiveData
        flag 2 (0x4L): helpFeedbackViewModel.isFeedbackOptionVisible
        flag 3 (0x8L): helpFeedbackViewModel.likeToParticipate
        flag 4 (0x10L): helpFeedbackViewModel.isProgessShowing
        flag 5 (0x20L): helpFeedbackViewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
