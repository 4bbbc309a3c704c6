/*
 * Binds a PageViewModel to the event title bar views and keeps each view in step with one of nine
 * LiveData values read from the model. Changes only set bits in mDirtyFlags: setTitlebar marks the
 * variable bit, invalidateAll marks the full-refresh bit, and each observed LiveData marks its own
 * bit through onFieldChange. executeBindings later takes and clears those bits and updates only
 * the views whose bit groups are set. Two included layouts, time/location and RSVP, are held as
 * child bindings. They receive the same model and share invalidation, pending-work checks, the
 * lifecycle owner and execution with this binding. Every method touches mDirtyFlags only inside
 * synchronized(this).
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Bit layout of mDirtyFlags: bits 0x1 through 0x100 are one per observed LiveData slot (0 to 8),
 * 0x200 is the titlebar variable, and 0x400 is a full refresh. Higher bits are set only on the
 * local copy inside executeBindings.
 */
public class FragmentEventTitlebarBindingImpl extends FragmentEventTitlebarBinding  {

    /**
     * The sixteen slots match the sixteen binding indexes used below. The includes go under view
     * index 3, the LinearLayout, with the time/location layout at index 11 and the RSVP layout at
     * index 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are found by resource id rather than by a binding tag: browser_ll, imageGoogle
     * and userLayout land at indexes 13, 14 and 15. They carry no expressions, so executeBindings
     * never touches them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"fragment_event_time_location", "fragment_event_rsvp"},
            new int[] {11, 12},
            new int[] {com.oblalin.aurora.zeus.R.layout.fragment_event_time_location,
                com.oblalin.aurora.zeus.R.layout.fragment_event_rsvp});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblalin.aurora.zeus.R.id.browser_ll, 13);
        sViewsWithIds.put(com.oblalin.aurora.zeus.R.id.imageGoogle, 14);
        sViewsWithIds.put(com.oblalin.aurora.zeus.R.id.userLayout, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This LinearLayout at index 3 hosts both included layouts. Its visibility follows whether the
     * web view body value is null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Child binding for the time/location include, given the whole view model through
     * setEventTimeLocation.
     */
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentEventTimeLocationBinding mboundView31;
    /**
     * Child binding for the RSVP include, given the whole view model through setEventRsvpModel.
     */
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentEventRsvpBinding mboundView32;

    /**
     * mapBindings walks the inflated tree once and fills a 16-slot array by index, using view
     * tags, the include table and the id table. The private constructor then casts each slot to
     * its view type.
     */
    public FragmentEventTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 9 as the local field count, one slot per LiveData observed in executeBindings (ids 0
     * to 8). The casts must agree with the layout: a view of a different type at any index throws
     * ClassCastException here.
     */
    private FragmentEventTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[14]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[4]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[8]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[10]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[9]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.oblalin.aurora.sfcore.views.AdvancedWebView) bindings[6]
            );
        this.addToCalenderTextView.setTag(addToCalenderTextView.getResources().getString(R.string.accessibility));
        // Clears the tags that mapBindings used to locate these views, so they no longer read as
        // binding markers.
        this.imageMain.setTag(null);
        this.imageTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The included layouts already have their own bindings from mapBindings.
        // setContainedBinding links each child to this binding as its container.
        this.mboundView31 = (com.oblalin.aurora.zeus.databinding.FragmentEventTimeLocationBinding) bindings[11];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.oblalin.aurora.zeus.databinding.FragmentEventRsvpBinding) bindings[12];
        setContainedBinding(this.mboundView32);
        this.siteName.setTag(null);
        this.textCaption.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewTitle.setTag(null);
        this.titleName.setTag(null);
        this.webView.setTag(null);
        // Tags the root with this binding, so later bind or getBinding calls on the same view
        // return this instance.
        setRootTag(root);
        // Schedules the first full bind. The 0x400 bit it sets makes every section of
        // executeBindings run, replacing the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x400 alone already falls inside every mask
                // executeBindings tests (0x601 through 0x700, and 0x600), so any narrower pending
                // bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        // The children are invalidated too, because their own flags decide what they redraw when
        // executeBindingsOn runs them.
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either child has changes not yet executed.
            // The children are asked outside this lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the titlebar id is handled. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout. A non-null value that is not a PageViewModel
        // throws ClassCastException.
        if (BR.titlebar == variableId) {
            setTitlebar((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlebar(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel Titlebar) {
        // The model is stored before 0x200 is marked. executeBindings reads mTitlebar after it
        // clears the flags, so the pass scheduled here sees the new model.
        this.mTitlebar = Titlebar;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.titlebar);
        // Schedules executeBindings; nothing on screen changes until it runs. Example: with no
        // other bits pending, dirtyFlags becomes 0x200. That matches every 0x6xx and 0x700 mask,
        // so all nine LiveData are read again and re-registered against the new model.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child bindings get the same owner, because LiveData bound inside them is observed
        // only while an owner is set.
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot N maps to dirty
        // bit 1<<N. Slot 0 (content title) maps to 0x1, and so on up to slot 8 (user date), which
        // maps to 0x100. Returning true makes the base class request a rebind. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarTitlebarContenttitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitlebarTitleCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitlebarAddToCalender((androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable>) object, fieldId);
            case 3 :
                return onChangeTitlebarTitlebarCoverImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitlebarTitlebarWebViewBody((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTitlebarTitlebarUserImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTitlebarTitlebarsiteCategoryName((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 7 :
                return onChangeTitlebarTitlebarUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTitlebarTitlebarUserdate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only when the whole LiveData is reported as changed. Any other field id is ignored
     * and returns false, so no rebind follows. The other eight handlers follow the same pattern
     * with their own bit. This bit drives titleName's text.
     */
    private boolean onChangeTitlebarTitlebarContenttitle(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarContenttitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives textCaption's text and visibility.
     */
    private boolean onChangeTitlebarTitleCaption(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitleCaption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives addToCalenderTextView's background and visibility.
     */
    private boolean onChangeTitlebarAddToCalender(androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable> TitlebarAddToCalender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives imageMain's image and visibility.
     */
    private boolean onChangeTitlebarTitlebarCoverImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarCoverImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives webView's body and the visibility of the index 3 container.
     */
    private boolean onChangeTitlebarTitlebarWebViewBody(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarWebViewBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives imageTitle's image.
     */
    private boolean onChangeTitlebarTitlebarUserImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarUserImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives siteName's text and visibility.
     */
    private boolean onChangeTitlebarTitlebarsiteCategoryName(androidx.lifecycle.MutableLiveData<android.text.SpannableString> TitlebarTitlebarsiteCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives textViewTitle's text.
     */
    private boolean onChangeTitlebarTitlebarUserName(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives textViewDate's text.
     */
    private boolean onChangeTitlebarTitlebarUserdate(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarUserdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. Any change that arrives
        // while the views update sets fresh bits in mDirtyFlags and schedules another pass, so it
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section below works from one model instance.
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel titlebar = mTitlebar;
        // All locals start as null or 0. Each one is applied to a view only under the same mask
        // that computed it.
        androidx.lifecycle.LiveData<java.lang.String> titlebarContenttitle = null;
        java.lang.String titlebarContenttitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitleCaption = null;
        java.lang.String titlebarTitleCaptionGetValue = null;
        int titlebarTitleCaptionViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<android.graphics.drawable.GradientDrawable> titlebarAddToCalender = null;
        android.graphics.drawable.GradientDrawable titlebarAddToCalenderGetValue = null;
        int titlebarAddToCalenderViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarCoverImageUrl = null;
        java.lang.String titlebarTitlebarCoverImageUrlGetValue = null;
        int titlebarTitlebarCoverImageUrlViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarWebViewBody = null;
        java.lang.String titlebarTitlebarWebViewBodyGetValue = null;
        int titlebarTitlebarWebViewBodyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarUserImageUrl = null;
        java.lang.String titlebarTitlebarUserImageUrlGetValue = null;
        androidx.lifecycle.LiveData<android.text.SpannableString> titlebarTitlebarsiteCategoryName = null;
        android.text.SpannableString titlebarTitlebarsiteCategoryNameGetValue = null;
        int titlebarTitlebarsiteCategoryNameViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarUserName = null;
        java.lang.String titlebarTitlebarUserNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarUserdate = null;
        java.lang.String titlebarTitlebarUserdateGetValue = null;

        // 0x7ff covers the nine LiveData bits, the variable bit 0x200 and the full-refresh bit
        // 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each section's mask is its own LiveData bit plus 0x600. So it runs when that value
            // changed, when a new model was set, or on invalidateAll. Example: if only the caption
            // LiveData fires, dirtyFlags is 0x2, so only the 0x602 section and its view updates
            // run.
            if ((dirtyFlags & 0x601L) != 0) {

                    // With a null model the LiveData stays null. Passing null to
                    // updateLiveDataRegistration drops the old observer for slot 0, and the title
                    // text becomes null.
                    if (titlebar != null) {
                        // read Titlebar.contenttitle
                        titlebarContenttitle = titlebar.getTitlebarContenttitle();
                    }
                    // Registers or moves the observer on slot 0 before reading the value, so later
                    // posts to this LiveData reach onFieldChange.
                    updateLiveDataRegistration(0, titlebarContenttitle);


                    if (titlebarContenttitle != null) {
                        // read Titlebar.contenttitle.getValue()
                        titlebarContenttitleGetValue = titlebarContenttitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (titlebar != null) {
                        // read Titlebar.titleCaption
                        titlebarTitleCaption = titlebar.getTitleCaption();
                    }
                    updateLiveDataRegistration(1, titlebarTitleCaption);


                    if (titlebarTitleCaption != null) {
                        // read Titlebar.titleCaption.getValue()
                        titlebarTitleCaptionGetValue = titlebarTitleCaption.getValue();
                    }


                    // read if (Titlebar.titleCaption.getValue()) != null
                    boolean titlebarTitleCaptionViewVISIBLEViewGoneJavaLangObjectNull = false;

                    // Visibility depends only on null. An empty caption string is still VISIBLE; a
                    // null one is GONE.
                    titlebarTitleCaptionViewVISIBLEViewGoneJavaLangObjectNull = (titlebarTitleCaptionGetValue) != (null);
                    if((dirtyFlags & 0x602L) != 0) {
                        if(titlebarTitleCaptionViewVISIBLEViewGoneJavaLangObjectNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read if (Titlebar.titleCaption.getValue()) != null? View.VISIBLE: View.GONE
                    titlebarTitleCaptionViewVISIBLEViewGONE = (titlebarTitleCaptionViewVISIBLEViewGoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (titlebar != null) {
                        // read Titlebar.addToCalender
                        titlebarAddToCalender = titlebar.getAddToCalender();
                    }
                    updateLiveDataRegistration(2, titlebarAddToCalender);


                    if (titlebarAddToCalender != null) {
                        // read Titlebar.addToCalender.getValue()
                        titlebarAddToCalenderGetValue = titlebarAddToCalender.getValue();
                    }


                    // read if (Titlebar.addToCalender.getValue()) != null
                    boolean titlebarAddToCalenderViewVISIBLEViewGoneJavaLangObjectNull = false;

                    // A null GradientDrawable hides the add-to-calender view; any non-null
                    // drawable shows it.
                    titlebarAddToCalenderViewVISIBLEViewGoneJavaLangObjectNull = (titlebarAddToCalenderGetValue) != (null);
                    if((dirtyFlags & 0x604L) != 0) {
                        if(titlebarAddToCalenderViewVISIBLEViewGoneJavaLangObjectNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // read if (Titlebar.addToCalender.getValue()) != null? View.VISIBLE: View.GONE
                    titlebarAddToCalenderViewVISIBLEViewGONE = (titlebarAddToCalenderViewVISIBLEViewGoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (titlebar != null) {
                        // read Titlebar.titlebarCoverImageUrl
                        titlebarTitlebarCoverImageUrl = titlebar.getTitlebarCoverImageUrl();
                    }
                    updateLiveDataRegistration(3, titlebarTitlebarCoverImageUrl);


                    if (titlebarTitlebarCoverImageUrl != null) {
                        // read Titlebar.titlebarCoverImageUrl.getValue()
                        titlebarTitlebarCoverImageUrlGetValue = titlebarTitlebarCoverImageUrl.getValue();
                    }


                    // read if (Titlebar.titlebarCoverImageUrl.getValue()) != null
                    boolean titlebarTitlebarCoverImageUrlViewVISIBLEViewGoneJavaLangObjectNull = false;

                    // A null cover URL hides imageMain. Any non-null URL, even an empty one, shows
                    // it.
                    titlebarTitlebarCoverImageUrlViewVISIBLEViewGoneJavaLangObjectNull = (titlebarTitlebarCoverImageUrlGetValue) != (null);
                    if((dirtyFlags & 0x608L) != 0) {
                        if(titlebarTitlebarCoverImageUrlViewVISIBLEViewGoneJavaLangObjectNull) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // read if (Titlebar.titlebarCoverImageUrl.getValue()) != null? View.VISIBLE: View.GONE
                    titlebarTitlebarCoverImageUrlViewVISIBLEViewGONE = (titlebarTitlebarCoverImageUrlViewVISIBLEViewGoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (titlebar != null) {
                        // read Titlebar.titlebarWebViewBody
                        titlebarTitlebarWebViewBody = titlebar.getTitlebarWebViewBody();
                    }
                    updateLiveDataRegistration(4, titlebarTitlebarWebViewBody);


                    if (titlebarTitlebarWebViewBody != null) {
                        // read Titlebar.titlebarWebViewBody.getValue()
                        titlebarTitlebarWebViewBodyGetValue = titlebarTitlebarWebViewBody.getValue();
                    }


                    // read if (Titlebar.titlebarWebViewBody.getValue()) != null
                    boolean titlebarTitlebarWebViewBodyViewVISIBLEViewGoneJavaLangObjectNull = false;

                    // The body's nullness controls the container at index 3, not webView itself.
                    titlebarTitlebarWebViewBodyViewVISIBLEViewGoneJavaLangObjectNull = (titlebarTitlebarWebViewBodyGetValue) != (null);
                    if((dirtyFlags & 0x610L) != 0) {
                        if(titlebarTitlebarWebViewBodyViewVISIBLEViewGoneJavaLangObjectNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read if (Titlebar.titlebarWebViewBody.getValue()) != null? View.VISIBLE: View.GONE
                    titlebarTitlebarWebViewBodyViewVISIBLEViewGONE = (titlebarTitlebarWebViewBodyViewVISIBLEViewGoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The user image has no visibility rule, so a null URL is still passed on to
            // setImageUrl.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (titlebar != null) {
                        // read Titlebar.titlebarUserImageUrl
                        titlebarTitlebarUserImageUrl = titlebar.getTitlebarUserImageUrl();
                    }
                    updateLiveDataRegistration(5, titlebarTitlebarUserImageUrl);


                    if (titlebarTitlebarUserImageUrl != null) {
                        // read Titlebar.titlebarUserImageUrl.getValue()
                        titlebarTitlebarUserImageUrlGetValue = titlebarTitlebarUserImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (titlebar != null) {
                        // read Titlebar.titlebarsiteCategoryName
                        titlebarTitlebarsiteCategoryName = titlebar.getTitlebarsiteCategoryName();
                    }
                    updateLiveDataRegistration(6, titlebarTitlebarsiteCategoryName);


                    if (titlebarTitlebarsiteCategoryName != null) {
                        // read Titlebar.titlebarsiteCategoryName.getValue()
                        titlebarTitlebarsiteCategoryNameGetValue = titlebarTitlebarsiteCategoryName.getValue();
                    }


                    // read if (Titlebar.titlebarsiteCategoryName.getValue()) != null
                    boolean titlebarTitlebarsiteCategoryNameViewVISIBLEViewGoneJavaLangObjectNull = false;

                    // A null SpannableString hides siteName; otherwise it is shown with that text.
                    titlebarTitlebarsiteCategoryNameViewVISIBLEViewGoneJavaLangObjectNull = (titlebarTitlebarsiteCategoryNameGetValue) != (null);
                    if((dirtyFlags & 0x640L) != 0) {
                        if(titlebarTitlebarsiteCategoryNameViewVISIBLEViewGoneJavaLangObjectNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read if (Titlebar.titlebarsiteCategoryName.getValue()) != null ? View.VISIBLE : View.GONE
                    titlebarTitlebarsiteCategoryNameViewVISIBLEViewGONE = (titlebarTitlebarsiteCategoryNameViewVISIBLEViewGoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The user name and date sections only fetch text and never change visibility.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (titlebar != null) {
                        // read Titlebar.titlebarUserName
                        titlebarTitlebarUserName = titlebar.getTitlebarUserName();
                    }
                    updateLiveDataRegistration(7, titlebarTitlebarUserName);


                    if (titlebarTitlebarUserName != null) {
                        // read Titlebar.titlebarUserName.getValue()
                        titlebarTitlebarUserNameGetValue = titlebarTitlebarUserName.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (titlebar != null) {
                        // read Titlebar.titlebarUserdate
                        titlebarTitlebarUserdate = titlebar.getTitlebarUserdate();
                    }
                    updateLiveDataRegistration(8, titlebarTitlebarUserdate);


                    if (titlebarTitlebarUserdate != null) {
                        // read Titlebar.titlebarUserdate.getValue()
                        titlebarTitlebarUserdateGetValue = titlebarTitlebarUserdate.getValue();
                    }
            }
        }
        // Apply phase. Each view update repeats its section's mask, so only views whose inputs
        // were just recomputed are written.
        if ((dirtyFlags & 0x604L) != 0) {

            this.addToCalenderTextView.setVisibility(titlebarAddToCalenderViewVISIBLEViewGONE);
            // setRsvpBackground receives the drawable even when it is null and the view is GONE.
            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setRsvpBackground(this.addToCalenderTextView, titlebarAddToCalenderGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.imageMain.setVisibility(titlebarTitlebarCoverImageUrlViewVISIBLEViewGONE);
            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setImageUrlCover(this.imageMain, titlebarTitlebarCoverImageUrlGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setImageUrl(this.imageTitle, titlebarTitlebarUserImageUrlGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView3.setVisibility(titlebarTitlebarWebViewBodyViewVISIBLEViewGONE);
            // setWebviewBody is called with the body string, which is null when the container is
            // hidden.
            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setWebviewBody(this.webView, titlebarTitlebarWebViewBodyGetValue);
        }
        // The children get the model again only on 0x600, meaning a new model or a full refresh. A
        // change to a single LiveData here does not reset them.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView31.setEventTimeLocation(titlebar);
            this.mboundView32.setEventRsvpModel(titlebar);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text has the same contents
            // as the current text, which avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteName, titlebarTitlebarsiteCategoryNameGetValue);
            this.siteName.setVisibility(titlebarTitlebarsiteCategoryNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.textCaption.setVisibility(titlebarTitleCaptionViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCaption, titlebarTitleCaptionGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDate, titlebarTitlebarUserdateGetValue);
        }
        // The names cross here: the user name LiveData fills textViewTitle, while the content
        // title fills titleName below.
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, titlebarTitlebarUserNameGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, titlebarContenttitleGetValue);
        }
        // The children run after their variables were set above, so they bind the model passed
        // here now rather than on a later pass.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
