/*
 * Binds a dynamic content image row. The item's content string is loaded into the image, and a
 * boolean flag switches the root's top padding between list_item_vertical_padding and zero_dp. The
 * flag setter sets bit 0x1, the item setter sets 0x2, and 0x8 marks a full rebind. executeBindings
 * therefore updates the padding on mask 0x9 and the image on mask 0xa, each independently of the
 * other. No LiveData is observed, and the view model setter stores nothing.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.studentapp.R;

public class DynamicContentItemImageBindingImpl extends DynamicContentImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is collected only by id; the two slots are the bound root and image.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    public DynamicContentItemImageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private DynamicContentItemImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit belongs to both masks, 0x9 and 0xa, so the first pass sets
                // the padding and loads the image.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 37, 9 and 47 go to setFlag, setItem and setViewModel; any other id reports false.
        if (37 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (9 == variableId) {
            setItem((com.velsazo.mijnstucommapp.models.content.DynamicContentItem) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.velsazo.mijnstucommapp.models.content.DynamicContentItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            // Bit 0x1 affects only the padding mask 0x9, so changing the flag does not reload the
            // image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    // the view model is not used by this layout
    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContent = null;
        boolean flag = false;
        com.velsazo.mijnstucommapp.models.content.DynamicContentItem item = mItem;
        float flagMListItemVerticalPaddingMZeroDpFloat = 0;
        java.lang.Boolean flagBox = mFlag;

        // A null flag unboxes to false and gives zero_dp padding; true gives
        // list_item_vertical_padding. Both are resolved through the root view's resources into
        // pixel floats.
        if ((dirtyFlags & 0x9L) != 0) {


            // read flag
            flag = ViewDataBinding.safeUnbox(flagBox);
            if((dirtyFlags & 0x9L) != 0) {
                if(flag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read flag ? @dimen/list_item_vertical_padding : @dimen/zero_dp
                flagMListItemVerticalPaddingMZeroDpFloat = flag ? mboundView0.getResources().getDimension(R.dimen.list_item_vertical_padding) : mboundView0.getResources().getDimension(R.dimen.zero_dp);
        }
        if ((dirtyFlags & 0xaL) != 0) {


                // A null item leaves itemContent null, and that null is still passed to
                // loadImageWithVisibility.
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        // The image is reloaded only when the item changed or on a full rebind, not when the flag
        // alone changed.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.loadImageWithVisibility(this.image, itemContent, false, false, false, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, flagMListItemVerticalPaddingMZeroDpFloat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
