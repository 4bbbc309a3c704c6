/*
 * Shows one ConfluenceItem in a row view: its title, its space name and a "last updated" date
 * line. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits under the lock, reads the item's fields and
 * replaces null strings with empty ones. It writes only the text views whose inputs changed. The
 * date line passes whatever context is held at bind time, possibly still null, to
 * MyUtility.lastUpdateConfluncesTime.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfConfluenceFileAdapterRowBindingImpl extends SfConfluenceFileAdapterRowBinding {

    /**
     * There are no included sublayouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is found by id, into slot 4. mapBindings fills slots 0 to 3 from the
        // binding tags in the layout.
        sViewsWithIds.put(R.id.separatorView, 4);
    }

    public SfConfluenceFileAdapterRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a five-slot array of views indexed by binding slot. The private constructor casts
        // each slot to the field type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SfConfluenceFileAdapterRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (View) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.parentLayout.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewSpace.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the row's texts are written even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit. It lies inside both tested masks, 0x7 and 0x5, so a
                // full invalidation rewrites the date, the title and the space.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than item and context return false, so callers can tell this layout does not
        // use that variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem Item) {
        // The field is assigned before the flag is raised, so the rebind that follows reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls in both masks 0x5 and 0x7, so a new item refreshes the title, the
            // space and the date.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x7. A new context alone, with flags 0x2, therefore
            // rewrites only the date text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass raises
            // a fresh bit and gets another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem item = mItem;
        boolean item_Title_Null = false;
        java.lang.String item_Space = null;
        java.lang.String item_Title = null;
        java.lang.String item_Space_Null_String = null;
        boolean item_Space_Null = false;
        java.lang.String stringFormatTextViewDateItemModifiedAtItemModifiedAtBeanContextTextViewDateResourcesGetStringR_stringLast_updatedLastConfluncesTimeItemModifiedAtItemModifiedAtBeanContext = null;
        android.content.Context context = mContext;
        java.lang.String item_Title_Null_String = null;
        boolean item_ModifiedAt_Null = false;
        java.lang.String item_ModifiedAt_Null_String = null;
        java.lang.String item_ModifiedAt = null;

        // Every bit a setter or invalidateAll can raise (0x1, 0x2, 0x4) lies in 0x7, so this block
        // runs on any pending bind.
        if ((dirtyFlags & 0x7L) != 0) {

            if((dirtyFlags & 0x5L) != 0) {

                // A null item leaves space and title null, and the checks below turn both into
                // empty strings.
                if (item != null) {
                    // read item.space
                    item_Space = item.getSpace();
                    // read item.title
                    item_Title = item.getTitle();
                }

                // read item.space == null
                item_Space_Null = (item_Space) == (null);
                // read item.title == null
                item_Title_Null = (item_Title) == (null);

                // The extra bits 0x8 to 0x100 change only the local copy, recording which null
                // branch was taken.
                if(item_Space_Null) {
                        dirtyFlags |= 0x40L;
                                    item_Space_Null_String = "";
                }
                else {
                        dirtyFlags |= 0x20L;
                                    item_Space_Null_String = item_Space;
                }
                if(item_Title_Null) {
                        dirtyFlags |= 0x10L;
                                    item_Title_Null_String = "";
                }
                else {
                        dirtyFlags |= 0x8L;
                                    item_Title_Null_String = item_Title;
                }
            }


                // modifiedAt is read on any change, including a context-only one, because the date
                // line depends on both the item and the context.
                if (item != null) {
                    // read item.modifiedAt
                    item_ModifiedAt = item.getModifiedAt();
                }
                item_ModifiedAt_Null = ((item_ModifiedAt) == (null));

            if(item_ModifiedAt_Null) {
                        dirtyFlags |= 0x100L;
                                    item_ModifiedAt_Null_String = "";
                }
                else {
                        dirtyFlags |= 0x80L;
                                    item_ModifiedAt_Null_String = item_ModifiedAt;
                }

            // The "%s %s" pattern joins the last_updated resource string and the utility's result
            // with one space. When modifiedAt is null, the utility receives "" rather than null.
            stringFormatTextViewDateItemModifiedAtItemModifiedAtBeanContextTextViewDateResourcesGetStringR_stringLast_updatedLastConfluncesTimeItemModifiedAtItemModifiedAtBeanContext = java.lang.String.format("%s %s", textViewDate.getResources().getString(R.string.last_updated), com.oblalin.aurora.sfcore.utils.MyUtility.lastUpdateConfluncesTime(item_ModifiedAt_Null_String, context));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDate, stringFormatTextViewDateItemModifiedAtItemModifiedAtBeanContextTextViewDateResourcesGetStringR_stringLast_updatedLastConfluncesTimeItemModifiedAtItemModifiedAtBeanContext);
        }
        // Skipped for a context-only change (flags 0x2 & 0x5 == 0), which leaves the title and
        // space untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSpace, item_Space_Null_String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, item_Title_Null_String);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
