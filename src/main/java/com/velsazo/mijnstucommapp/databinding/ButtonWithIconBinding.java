/*
 * Binds the icon button. Each typed setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings copies and clears the bits under the lock, then updates only the views
 * whose own bit or the full-rebind bit is set. Clicks go through one IndexedClickListener to
 * onClick2, which runs the current clickAction.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;

/**
 * Binds button_with_icon: a card in the badgeCount colour with an icon and a title; a click runs
 * clickAction. Dirty bits: 0x1 title, 0x2 badgeCount, 0x4 icon, 0x8 full rebind.
 */
public class ButtonWithIconBinding extends ItemBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener mCallback1;

    public ButtonWithIconBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 4 slots: 0 is the card, 1 the container, 2 the icon and 3 the title,
        // as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ButtonWithIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.card.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        mCallback1 = new IndexedClickListener(this, 1);
        // Field initializers run before this constructor body even though mDirtyFlags is declared
        // last. This 0x8 therefore replaces the all-ones start value, and the first pass binds
        // every view.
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
        // Every id is rejected, so values can be set only through the typed setters below.
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickAction(Runnable clickAction) {
        // No dirty bit is needed, because onClick2 reads clickAction when the click happens, so a
        // new action applies at once.
        this.clickAction = clickAction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 means the title bit or the full rebind. The masks 0xa, 0xc and 0x8 below follow the
        // same pattern for badgeCount, the icon and the listener.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // A null badgeCount leaves the card's colour unchanged; otherwise the Integer is used
        // directly as the colour value.
        if ((dirtyFlags & 0xaL) != 0 && badgeCount != null) {
            this.card.setCardBackgroundColor(badgeCount);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Read once into a local so that the null check and run use the same action.
        Runnable clickAction = this.clickAction;
        if (clickAction != null) {
            clickAction.run();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
