/*
 * Binds a PageViewModel's LiveData fields onto a title-bar layout: texts, visibility of optional
 * views, a web view body, cover and avatar images, plus an included album-list binding that
 * receives the whole model. Each of the eleven observed LiveData owns one bit of mDirtyFlags (0x1
 * to 0x400), the model variable owns 0x800 and a full invalidate owns 0x1000. Observer callbacks,
 * setTitlebar and invalidateAll only set bits and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads and re-registers only the LiveData whose bit or a
 * shared bit is set, pushes values to the matching views, and finally runs the included binding.
 */
package com.oblalin.aurora.zeus.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentContentTitlebarBindingImpl extends FragmentContentTitlebarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array that mapBindings fills, covering view and include
        // slots 0 through 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The LinearLayout at slot 11 contains the album-list include; its binding object goes to
        // slot 14, which is why the constructor casts bindings[14] to
        // FragmentContentAlbumListBinding.
        sIncludes.setIncludes(11,
                new String[] {"fragment_content_album_list"},
                new int[] {14},
                new int[] {R.layout.fragment_content_album_list});
        // Views that have an id but no bound expression still get slots (15, 16, 17) so the
        // superclass constructor can receive them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userLayout, 15);
        sViewsWithIds.put(R.id.layoutTranslateView, 16);
        sViewsWithIds.put(R.id.imageGoogle, 17);
    }
    // views
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView11;
    /**
     * Child binding for the included album list; invalidation, the lifecycle owner and
     * pending-binding checks are all forwarded to it.
     */
    private final FragmentContentAlbumListBinding mboundView111;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1000, the
     * full-refresh bit shared by every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentContentTitlebarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the views and include bindings in slot order,
        // using sIncludes and sViewsWithIds to assign the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentContentTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local LiveData slots, matching ids 0 to 10 used by
        // updateLiveDataRegistration and onFieldChange; the casts that follow must stay in the
        // order the superclass constructor takes its view fields.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[12]
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[17]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[9]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[6]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[10]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[7]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[8]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.oblalin.aurora.sfcore.views.AdvancedWebView) bindings[13]
            );
        // Clearing each tag removes the marker the layout used to locate the view during
        // mapBindings.
        this.browserLl.setTag(null);
        this.imageMain.setTag(null);
        this.imageTitle.setTag(null);
        this.lineBelowUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (com.oblalin.aurora.zeus.databinding.FragmentContentAlbumListBinding) bindings[14];
        // Registering the include as a contained binding links it to this one, so its rebind
        // requests go through this binding.
        setContainedBinding(this.mboundView111);
        this.siteName.setTag(null);
        this.textCaption.setTag(null);
        this.textTranslate.setTag(null);
        // Unlike the other bound views, the translate button's tag is set to the accessibility
        // string resource instead of being cleared.
        this.textTranslateButton.setTag(this.textTranslateButton.getResources().getString(R.string.accessibility));
        this.textViewDate.setTag(null);
        this.textViewTitle.setTag(null);
        this.titleName.setTag(null);
        this.webView.setTag(null);
        // Stores this binding on the root view so a later bind on that root returns the same
        // instance.
        setRootTag(root);
        // Schedules the first full bind; the views show nothing bound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: 0x1000 alone already satisfies every mask in executeBindings,
        // so other pending bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The include is invalidated too, because 0x1000 only covers this binding's own views; the
        // child is bound later through executeBindingsOn.
        mboundView111.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, whether it came from a LiveData observer, setTitlebar or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.titlebar is recognised; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.titlebar == variableId) {
            setTitlebar((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlebar(com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel Titlebar) {
        // The field is written outside the lock; the dirty bit set just after is what makes the
        // next executeBindings read it.
        this.mTitlebar = Titlebar;
        synchronized(this) {
            // 0x800 is part of every mask, so a new model makes the next pass re-read all eleven
            // LiveData and move each observer registration from the previous model's LiveData to
            // the new one.
            mDirtyFlags |= 0x800L;
        }
        // notifyPropertyChanged informs listeners on this binding that the variable changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.titlebar);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding needs the same owner to observe LiveData in its own expressions;
        // without this call the include's LiveData would not be observed.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings; each
        // cast relies on that id always being registered with LiveData of the matching type.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarTitlebarContenttitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitlebarTitlebarPublishedInButtontext((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitlebarTitlebarWebViewBody((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitlebarTitlebarsiteCategoryName((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 4 :
                return onChangeTitlebarTitlebarUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTitlebarUserLineVisiblity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeTitlebarTitlebarPublishedlanguageHeading((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTitlebarTitlebarCoverImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTitlebarTitlebarUserImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeTitlebarImgCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeTitlebarTitlebarUserdate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown ids report no change and cause no rebind.
        return false;
    }
    /**
     * Every handler below has this shape: only a BR._all notification, which is what a LiveData
     * observer reports, sets the handler's bit (here 0x1, the content title shown in titleName);
     * any other field id is ignored and returns false.
     */
    private boolean onChangeTitlebarTitlebarContenttitle(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarContenttitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarPublishedInButtontext(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarPublishedInButtontext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 drives both browserLl's visibility and the web view body.
     */
    private boolean onChangeTitlebarTitlebarWebViewBody(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarWebViewBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 drives both siteName's text and its visibility.
     */
    private boolean onChangeTitlebarTitlebarsiteCategoryName(androidx.lifecycle.MutableLiveData<android.text.SpannableString> TitlebarTitlebarsiteCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarUserName(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 drives only lineBelowUser's visibility.
     */
    private boolean onChangeTitlebarUserLineVisiblity(androidx.lifecycle.MutableLiveData<java.lang.Integer> TitlebarUserLineVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarPublishedlanguageHeading(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarPublishedlanguageHeading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 drives both imageMain's visibility and its cover image.
     */
    private boolean onChangeTitlebarTitlebarCoverImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarCoverImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarUserImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarUserImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 drives both textCaption's text and its visibility.
     */
    private boolean onChangeTitlebarImgCaption(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarImgCaption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x400 only affects textViewDate.
     */
    private boolean onChangeTitlebarTitlebarUserdate(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarUserdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass; if the model is null every LiveData stays null, each
        // registration slot is cleared, texts are set to null and the optional views become GONE.
        PageViewModel titlebar = mTitlebar;
        LiveData<String> titlebarTitlebarContenttitle = null;
        String titlebarTitlebarContenttitleGetValue = null;
        LiveData<String> titlebarTitlebarPublishedInButtontext = null;
        String titlebarTitlebarPublishedInButtontextGetValue = null;
        LiveData<String> titlebarTitlebarWebViewBody = null;
        String titlebarTitlebarWebViewBodyGetValue = null;
        int titlebarTitlebarWebViewBodyJavaLangObjectNullViewVISIBLEViewGONE = 0;
        LiveData<SpannableString> titlebarTitlebarsiteCategoryName = null;
        SpannableString titlebarTitlebarsiteCategoryNameGetValue = null;
        int titlebarTitlebarsiteCategoryNameJavaLangObjectNullViewVISIBLEViewGONE = 0;
        LiveData<String> titlebarTitlebarUserName = null;
        String titlebarTitlebarUserNameGetValue = null;
        LiveData<Integer> titlebarUserLineVisiblity = null;
        int androidXDatabindingViewDataBindingSafeUnboxTitlebarUserLineVisiblityGetValue = 0;
        LiveData<String> titlebarTitlebarPublishedlanguageHeading = null;
        String titlebarTitlebarPublishedlanguageHeadingGetValue = null;
        LiveData<String> titlebarTitlebarCoverImageUrl = null;
        String titlebarTitlebarCoverImageUrlGetValue = null;
        int titlebarTitlebarCoverImageUrlJavaLangObjectNullViewVISIBLEViewGONE = 0;
        LiveData<String> titlebarTitlebarUserImageUrl = null;
        String titlebarTitlebarUserImageUrlGetValue = null;
        LiveData<String> titlebarImgCaption = null;
        String titlebarImgCaptionGetValue = null;
        int titlebarImgCaptionJavaLangObjectNullViewVISIBLEViewGONE = 0;
        LiveData<String> titlebarTitlebarUserdate = null;
        String titlebarTitlebarUserdateGetValue = null;

        // 0x1fff is the union of bits 0x1 through 0x1000; with none set nothing is read, and every
        // setter block below is skipped as well.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each mask is 0x1800 plus one field bit, so a block runs when its own LiveData fired,
            // the model was replaced or everything was invalidated. Example: only the content
            // title changing gives dirtyFlags 0x1, and of all the blocks only this one and the
            // titleName setter pass.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (titlebar != null) {
                    // read titlebar.titlebarContenttitle
                    titlebarTitlebarContenttitle = titlebar.getTitlebarContenttitle();
                }
                // Called even with null so slot 0's observer moves to the current LiveData or is
                // removed; this keeps an old model's LiveData from firing into this binding.
                updateLiveDataRegistration(0, titlebarTitlebarContenttitle);

                if (titlebarTitlebarContenttitle != null) {
                    titlebarTitlebarContenttitleGetValue = titlebarTitlebarContenttitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (titlebar != null) {
                    // read titlebar.titlebarPublishedInButtontext
                    titlebarTitlebarPublishedInButtontext = titlebar.getTitlebarPublishedInButtontext();
                }
                updateLiveDataRegistration(1, titlebarTitlebarPublishedInButtontext);

                if (titlebarTitlebarPublishedInButtontext != null) {
                    titlebarTitlebarPublishedInButtontextGetValue = titlebarTitlebarPublishedInButtontext.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (titlebar != null) {
                    // read titlebar.titlebarWebViewBody
                    titlebarTitlebarWebViewBody = titlebar.getTitlebarWebViewBody();
                }
                updateLiveDataRegistration(2, titlebarTitlebarWebViewBody);

                if (titlebarTitlebarWebViewBody != null) {
                    titlebarTitlebarWebViewBodyGetValue = titlebarTitlebarWebViewBody.getValue();
                }
                // extra flags record which side of the null check was taken
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (titlebarTitlebarWebViewBodyGetValue != null) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Visibility follows the value, not the LiveData: a LiveData holding null hides
                // browserLl just as a null model does.
                titlebarTitlebarWebViewBodyJavaLangObjectNullViewVISIBLEViewGONE = ((titlebarTitlebarWebViewBodyGetValue) != (null)) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (titlebar != null) {
                    // read titlebar.titlebarsiteCategoryName
                    titlebarTitlebarsiteCategoryName = titlebar.getTitlebarsiteCategoryName();
                }
                updateLiveDataRegistration(3, titlebarTitlebarsiteCategoryName);

                if (titlebarTitlebarsiteCategoryName != null) {
                    titlebarTitlebarsiteCategoryNameGetValue = titlebarTitlebarsiteCategoryName.getValue();
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (titlebarTitlebarsiteCategoryNameGetValue != null) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The same null rule hides siteName when there is no category name.
                titlebarTitlebarsiteCategoryNameJavaLangObjectNullViewVISIBLEViewGONE = ((titlebarTitlebarsiteCategoryNameGetValue) != (null)) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (titlebar != null) {
                    // read titlebar.titlebarUserName
                    titlebarTitlebarUserName = titlebar.getTitlebarUserName();
                }
                updateLiveDataRegistration(4, titlebarTitlebarUserName);

                if (titlebarTitlebarUserName != null) {
                    titlebarTitlebarUserNameGetValue = titlebarTitlebarUserName.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (titlebar != null) {
                    // read titlebar.userLineVisiblity
                    titlebarUserLineVisiblity = titlebar.getUserLineVisiblity();
                }
                updateLiveDataRegistration(5, titlebarUserLineVisiblity);

                // safeUnbox turns a missing Integer into 0, which equals View.VISIBLE, so
                // lineBelowUser is shown when the model, the LiveData or its value is null.
                androidXDatabindingViewDataBindingSafeUnboxTitlebarUserLineVisiblityGetValue = ViewDataBinding.safeUnbox(titlebarUserLineVisiblity != null ? titlebarUserLineVisiblity.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (titlebar != null) {
                    // read titlebar.titlebarPublishedlanguageHeading
                    titlebarTitlebarPublishedlanguageHeading = titlebar.getTitlebarPublishedlanguageHeading();
                }
                updateLiveDataRegistration(6, titlebarTitlebarPublishedlanguageHeading);

                if (titlebarTitlebarPublishedlanguageHeading != null) {
                    titlebarTitlebarPublishedlanguageHeadingGetValue = titlebarTitlebarPublishedlanguageHeading.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (titlebar != null) {
                    // read titlebar.titlebarCoverImageUrl
                    titlebarTitlebarCoverImageUrl = titlebar.getTitlebarCoverImageUrl();
                }
                updateLiveDataRegistration(7, titlebarTitlebarCoverImageUrl);

                if (titlebarTitlebarCoverImageUrl != null) {
                    titlebarTitlebarCoverImageUrlGetValue = titlebarTitlebarCoverImageUrl.getValue();
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (titlebarTitlebarCoverImageUrlGetValue != null) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // A null cover URL hides imageMain, and setImageUrlCover still receives that null
                // below.
                titlebarTitlebarCoverImageUrlJavaLangObjectNullViewVISIBLEViewGONE = ((titlebarTitlebarCoverImageUrlGetValue) != (null)) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (titlebar != null) {
                    // read titlebar.titlebarUserImageUrl
                    titlebarTitlebarUserImageUrl = titlebar.getTitlebarUserImageUrl();
                }
                updateLiveDataRegistration(8, titlebarTitlebarUserImageUrl);

                if (titlebarTitlebarUserImageUrl != null) {
                    titlebarTitlebarUserImageUrlGetValue = titlebarTitlebarUserImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (titlebar != null) {
                    // read titlebar.imgCaption
                    titlebarImgCaption = titlebar.getImgCaption();
                }
                updateLiveDataRegistration(9, titlebarImgCaption);

                if (titlebarImgCaption != null) {
                    titlebarImgCaptionGetValue = titlebarImgCaption.getValue();
                }
                if ((dirtyFlags & 0x1a00L) != 0) {
                    if (titlebarImgCaptionGetValue != null) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // A null caption hides textCaption while its text is set to null.
                titlebarImgCaptionJavaLangObjectNullViewVISIBLEViewGONE = ((titlebarImgCaptionGetValue) != (null)) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (titlebar != null) {
                    // read titlebar.titlebarUserdate
                    titlebarTitlebarUserdate = titlebar.getTitlebarUserdate();
                }
                updateLiveDataRegistration(10, titlebarTitlebarUserdate);

                if (titlebarTitlebarUserdate != null) {
                    titlebarTitlebarUserdateGetValue = titlebarTitlebarUserdate.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1804L) != 0) {
            // Setter blocks reuse the masks of the read blocks above, so a view is only touched
            // when the value it shows was re-read in this pass.
            this.browserLl.setVisibility(titlebarTitlebarWebViewBodyJavaLangObjectNullViewVISIBLEViewGONE);
            // The body string reaches the web view through PageViewModelKt.setWebviewBody after
            // the container's visibility has been set from the same value.
            PageViewModelKt.setWebviewBody(this.webView, titlebarTitlebarWebViewBodyGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.imageMain.setVisibility(titlebarTitlebarCoverImageUrlJavaLangObjectNullViewVISIBLEViewGONE);
            PageViewModelKt.setImageUrlCover(this.imageMain, titlebarTitlebarCoverImageUrlGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // No visibility rule here: imageTitle keeps its visibility and receives whatever URL
            // the model holds, null included.
            PageViewModelKt.setImageUrl(this.imageTitle, titlebarTitlebarUserImageUrlGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The Integer from the model is used directly as a View visibility constant.
            this.lineBelowUser.setVisibility(androidXDatabindingViewDataBindingSafeUnboxTitlebarUserLineVisiblityGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // The include gets the whole model only on 0x800 or 0x1000; changes to this binding's
            // eleven LiveData never resend it.
            this.mboundView111.setAlbumImageList(titlebar);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one, so a rebind after 0x800 does not reset unchanged text.
            TextViewBindingAdapter.setText(this.siteName, titlebarTitlebarsiteCategoryNameGetValue);
            this.siteName.setVisibility(titlebarTitlebarsiteCategoryNameJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.textCaption, titlebarImgCaptionGetValue);
            this.textCaption.setVisibility(titlebarImgCaptionJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.textTranslate, titlebarTitlebarPublishedlanguageHeadingGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.textTranslateButton, titlebarTitlebarPublishedInButtontextGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.textViewDate, titlebarTitlebarUserdateGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTitle, titlebarTitlebarUserNameGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.titleName, titlebarTitlebarContenttitleGetValue);
        }
        // The include's pending bindings run last, after it has received the model above, so it
        // binds against the current model in the same pass.
        executeBindingsOn(mboundView111);
    }
}
