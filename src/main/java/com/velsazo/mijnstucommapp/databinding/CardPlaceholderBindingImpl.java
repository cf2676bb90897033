/*
 * Pushes the placeholder's icon, tint and title into its views. Each setter records its own dirty
 * bit and requests a rebind. executeBindings snapshots and clears the bits under the lock, then
 * reapplies only the views whose bit or the full-rebind bit is set. For example, a lone setTitle
 * leaves 0x2, so only the 0xa test matches and just the text is rewritten.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;

/**
 * Binds card_placeholder. Dirty bits: 0x1 icon, 0x2 title, 0x4 icon colour, 0x8 full rebind.
 */
public class CardPlaceholderBindingImpl extends CardPlaceholderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CardPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has three tagged views: the root at 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets 0x8, which every mask below includes. The first pass therefore applies the initial
        // null icon, colour 0 and null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the icon (12) and the title (45) can be set by id. The colour must be set with
        // setIconColor.
        if (12 == variableId) {
            setIcon((Drawable) variable);
        } else if (45 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setIconColor(int iconColor) {
        this.mIconColor = iconColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Sends no notifyPropertyChanged, unlike the other two setters. It only marks 0x4 and
        // requests a rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying then zeroing under the lock matters for setters that run during the pass.
            // They set fresh bits and trigger another rebind, so their changes are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, mIcon);
        }
        // On a full rebind this runs after the drawable is set. A lone icon change (0x1) does not
        // reapply the tint.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setTint(this.iconView, mIconColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
