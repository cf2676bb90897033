/*
 * Binds a header row with a title and a more-icon that runs a Runnable supplied by the caller.
 * setTitle and setOnClick store their value, raise a dirty bit and request a rebind.
 * executeBindings writes the title and attaches the click listener on the setup pass. The
 * listener's onClick2 runs whatever Runnable is stored at the moment of the click.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;

public class TextActionBinding extends ActionHeaderBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every bound view carries a binding tag, so nothing is included or found by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    private final View.OnClickListener clickListener;

    public TextActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the container, 1 the icon, 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.titleView.setTag(null);
        this.iconViewMore.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The setup bit 0x4 also lies in the title mask 0x5, so the first bind sets both the
            // title and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id of the title, 26 that of the click action
        if (3 == variableId) {
            setTitle((String) variable);
        } else if (26 == variableId) {
            setOnClick((Runnable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable Runnable onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            // No view reads onClick during binding, so 0x2 on its own gives executeBindings
            // nothing to do; the new Runnable takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconViewMore.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View view) {
        // With a single listener the sourceId is not checked; a null Runnable makes the click do
        // nothing.
        Runnable onClick = this.mOnClick;
        if (onClick != null) {
            onClick.run();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
