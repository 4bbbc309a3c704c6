/*
 * Fills the global search file row from a FileListItem, a Picasso instance and a click callback,
 * driven by a bit mask of pending changes. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the mask under the
 * object lock and updates only the views whose inputs changed: the texts and visibilities follow
 * the item, the preview image follows the item and Picasso, and the click listener follows the
 * full-refresh bit. Clicks on the root layout reach _internalCallbackOnClick, which reads the
 * current item and callback at click time.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the Listener interface so the click wrapper built in the constructor can call back
 * into this binding.
 */
public class SfListItemGlobalSearchFileBindingImpl extends SfListItemGlobalSearchFileBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 6 to 10 are views that receive no bound values and are found by resource id;
        // indices 0 to 5, absent from this map, are the six views that do.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rLayoutOthers, 6);
        sViewsWithIds.put(R.id.frameimageTitleMain, 7);
        sViewsWithIds.put(R.id.textvIewFileTag, 8);
        sViewsWithIds.put(R.id.rLayoutFavorite, 9);
        sViewsWithIds.put(R.id.imageViewFavourite, 10);
    }
    // variables
    private final android.view.View.OnClickListener mCallback12;

    public SfListItemGlobalSearchFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 11 views, one slot for each index that the private
        // constructor casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SfListItemGlobalSearchFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked. The cast order must match the
        // superclass parameters, so bindings[4] becomes textViewTitlText and bindings[5] becomes
        // textViewFileSize.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[8]
            );
        // Clears the tags of the six bound views after lookup; the views found by id keep their
        // tags.
        this.fileExtension.setTag(null);
        this.imageFilePreview.setTag(null);
        this.imageFilePreviewFile.setTag(null);
        this.parentLayout.setTag(null);
        this.textViewFileSize.setTag(null);
        this.textViewTitlText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass sees every field set; it replaces the all-ones initial mask
        // with 0x8 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings (0xb, 0xa and 0x8), so a
                // full pass refreshes the texts, the visibilities, the image and the click
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.picasso == variableId) {
            setPicasso((com.squareup.picasso.Picasso) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicasso(@Nullable com.squareup.picasso.Picasso Picasso) {
        // Bit 0x1 feeds only the image step (mask 0xb), so a new Picasso instance reloads the
        // preview without touching the texts.
        this.mPicasso = Picasso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.picasso);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem Item) {
        // Bit 0x2 is in masks 0xb and 0xa but not 0x8. For example, a dirty mask of 0x2 gives 0x2
        // & 0xb = 0x2 and 0x2 & 0xa = 0x2, so the image, texts and visibilities update, while 0x2
        // & 0x8 = 0 leaves the listener alone.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        // Bit 0x4 is in none of the tested masks, so a new callback changes no view; it still
        // takes effect because the click handler reads mCallback when the click happens.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setter called during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTextForFileExtension = null;
        // The variables are read once into locals, so one pass works with a single item and a
        // single Picasso instance.
        com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem item = mItem;
        com.squareup.picasso.Picasso picasso = mPicasso;
        java.lang.String itemFileSizeInText = null;
        java.lang.String itemTitle = null;
        boolean booleanItemNeedToShowImage = false;
        java.lang.String itemImageUrl = null;
        int booleanViewGONEViewVISIBLEItemNeedToShowImage = 0;
        int booleanItemNeedToShowImageViewGONEViewVISIBLE = 0;
        boolean booleanViewGONEViewVISIBLEItemNeedToFileExtension = false;
        boolean itemNeedToFileExtension = false;
        int booleanViewGONEViewVISIBLEItemNeedToFileExtensionGONEVISIBLE = 0;
        boolean booleanViewGONEViewVISIBLEItn = false;
        boolean booleanViewGONEViewVISIBLEItemFileSizeInText = false;
        boolean booleanViewGONEViewVISIBLEItemTextForFileExtension = false;

        // The URL is read when Picasso, the item or a full refresh is pending; with a null item it
        // stays null and is still passed to the image adapter below.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
        }
        // With a null item both flags stay false and all three texts stay null. The checks below
        // then turn the texts into empty strings, hide the extension and the preview image, and
        // show the fallback file image.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.needToFileExtension
                    itemNeedToFileExtension = item.isNeedToFileExtension();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.needToShowImage
                    booleanItemNeedToShowImage = item.isNeedToShowImage();
                    // read item.fileSizeInText
                    itemFileSizeInText = item.getFileSizeInText();
                    // read item.textForFileExtension
                    itemTextForFileExtension = item.getTextForFileExtension();
                }


                // read safeUnbox(item.needToFileExtension)
                booleanViewGONEViewVISIBLEItemNeedToFileExtension = androidx.databinding.ViewDataBinding.safeUnbox(itemNeedToFileExtension);
                // read (item.title) == null
                booleanViewGONEViewVISIBLEItn = (itemTitle) == null;
                // read safeUnbox(item.needToShowImage)
                booleanItemNeedToShowImage = androidx.databinding.ViewDataBinding.safeUnbox(booleanItemNeedToShowImage);
                // read (item.fileSizeInText) == null
                booleanViewGONEViewVISIBLEItemFileSizeInText = (itemFileSizeInText) == null;
                // read (item.textForFileExtension) == null
                booleanViewGONEViewVISIBLEItemTextForFileExtension = (itemTextForFileExtension) == null;
            if((dirtyFlags & 0xaL) != 0) {
                if(booleanViewGONEViewVISIBLEItemNeedToFileExtension) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(booleanViewGONEViewVISIBLEItn) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(booleanItemNeedToShowImage) {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(booleanViewGONEViewVISIBLEItemFileSizeInText) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(booleanViewGONEViewVISIBLEItemTextForFileExtension) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(item.needToFileExtension) ? View.VISIBLE : View.GONE
                booleanViewGONEViewVISIBLEItemNeedToFileExtensionGONEVISIBLE = booleanViewGONEViewVISIBLEItemNeedToFileExtension? android.view.View.VISIBLE:android.view.View.GONE;
                // read safeUnbox(item.needToShowImage) ? View.VISIBLE : View.GONE
                booleanItemNeedToShowImageViewGONEViewVISIBLE = booleanItemNeedToShowImage? android.view.View.VISIBLE:android.view.View.GONE;
                // read safeUnbox(item.needToShowImage) ? View.GONE : View.VISIBLE
                booleanViewGONEViewVISIBLEItemNeedToShowImage = booleanItemNeedToShowImage? android.view.View.GONE:android.view.View.VISIBLE;
        }

        // Null texts are replaced by "" so TextViewBindingAdapter.setText never receives null from these three fields.
        if ((dirtyFlags & 0xaL) != 0) {

                    if (booleanViewGONEViewVISIBLEItemTextForFileExtension) {
                        // read ""
                        itemTextForFileExtension = "";
                    }
                    if (booleanViewGONEViewVISIBLEItn) {
                        // read ""
                        itemTitle = "";
                    }
                    if (booleanViewGONEViewVISIBLEItemFileSizeInText) {
                        // read ""
                        itemFileSizeInText = "";
                    }
        }
            // needToShowImage picks exactly one of the two image views: true shows
            // imageFilePreview and hides imageFilePreviewFile, and false does the reverse; GONE
            // also frees the view's layout space.
            if ((dirtyFlags & 0xaL) != 0) {
                this.fileExtension.setVisibility(booleanViewGONEViewVISIBLEItemNeedToFileExtensionGONEVISIBLE);
                this.imageFilePreview.setVisibility(booleanItemNeedToShowImageViewGONEViewVISIBLE);
                this.imageFilePreviewFile.setVisibility(booleanViewGONEViewVISIBLEItemNeedToShowImage);
            }
            if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.fileExtension, itemTextForFileExtension);
                TextViewBindingAdapter.setText(this.textViewFileSize, itemFileSizeInText);
                TextViewBindingAdapter.setText(this.textViewTitlText, itemTitle);
            }
        if ((dirtyFlags & 0xbL) != 0) {

            // Hands the preview view, the URL, the Picasso instance and the file_small drawable
            // from AppCompatResources to BindingAdapters.setImageUrlWithTransformation; this runs
            // even when the URL or Picasso is null.
            com.oblalin.aurora.sfcore.utils.bindingUtils.BindingAdapters.setImageUrlWithTransformation(this.imageFilePreview, itemImageUrl, picasso, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageFilePreview.getContext(), R.drawable.file_small));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is final, so it is attached only on a full refresh, such as the
            // first pass after construction.
            this.parentLayout.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // item
        com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem Item = mItem;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback = mCallback;



        // The item and callback were copied once, so the null check and the call use the same
        // callback. A null item is still passed to onItemClick, and with no callback the click is
        // dropped; sourceId and view are not consulted.
        callbackJavaLangObjectNull = (Callback) != (null);
        if (callbackJavaLangObjectNull) {




            Callback.onItemClick(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
