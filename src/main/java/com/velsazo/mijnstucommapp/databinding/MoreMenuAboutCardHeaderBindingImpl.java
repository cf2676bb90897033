/*
 * Binds a small card header of an icon and a title to three variables: title, icon and badgeCount.
 * Each setter stores its value, sets one dirty bit (title 0x1, icon 0x2, badgeCount 0x4) and
 * requests a rebind, while invalidateAll sets 0x8, which every update block also tests.
 * executeBindings then writes only the views whose variables changed, with badgeCount setting the
 * icon's tint color. No observable fields are registered, so changes arrive only through the
 * setters.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.studentapp.R;

public class MoreMenuAboutCardHeaderBindingImpl extends MoreMenuAboutCardHeaderBinding {
    /**
     * No included layouts and no id-only views: mapBindings fills a 3-slot array with the
     * container (0), the icon (1) and the title view (2).
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;

    public MoreMenuAboutCardHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }
    private MoreMenuAboutCardHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable slots, matching an onFieldChange that
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setTitle((String) variable);
        }
        else if (12 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (13 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(Integer BadgeCount) {
        this.mBadgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts fully set, and the constructor's invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during binding schedules a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.Integer badgeCount = mBadgeCount;
        // booleans
        boolean badgeCountIsNotNull;
        // color
        int iconTint = 0;

        if ((dirtyFlags & 0xcL) != 0) {
            // read (badgeCount != null)
            badgeCountIsNotNull = (badgeCount) != (null);
            if ((dirtyFlags & 0xcL) != 0) {
                if(badgeCountIsNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            badgeCountIsNotNull = false;
        }
        // Example: a badgeCount of 0xFF000000 is applied directly as an opaque black tint, while
        // setBadgeCount(null) sets 0x4 and the next pass falls back to the primary_color resource.
        if ((dirtyFlags & 0xcL) != 0) {
            // badgeCount when set, otherwise the primary color
            iconTint = ViewDataBinding.safeUnbox(badgeCountIsNotNull ? badgeCount.intValue() : ViewDataBinding.getColorFromResource(this.iconView, R.color.primary_color));
        }
        // Mask 0xa runs when the icon changed or after invalidateAll; a null icon clears the
        // image.
        if ((dirtyFlags & 0xaL) != 0) {
            // read icon
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setTint(this.iconView, iconTint);
        }
        // Mask 0x9 runs when the title changed or after invalidateAll, and a null title is passed
        // through to the text adapter.
        if ((dirtyFlags & 0x9L) != 0) {
            // read title
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
