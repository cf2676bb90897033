/*
 * Shows a DynamicContentItem as two lines of text. Setting the item marks it dirty and requests a
 * rebind, and executeBindings then writes the item's content and title into the two TextViews.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public class DynamicContentItemTextBindingImpl extends DynamicContentItemTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed because all three slots are bound views.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    public DynamicContentItemTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 covers slot 0 for the root LinearLayout and slots 1 and 2 for the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DynamicContentItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit. It falls within the 0x3 mask that executeBindings tests,
                // so both texts are written.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for item. Other ids are rejected with false.
        if (9 == variableId) {
            setItem((DynamicContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(DynamicContentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is the item bit, which is also part of the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        java.lang.String itemGetContent = null;
        DynamicContentItem item = mItem;

        // 0x3 is the item or the all bit. With a null item, both strings stay null, and both text
        // views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemGetTitle = item.getTitle();
                }
                if (item != null) {
                    // read item.content
                    itemGetContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemGetTitle);
        }
    }
    // dirty flag: 0x1 item, 0x2 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
