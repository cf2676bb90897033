/*
 * Binds a layout with no variables. The card and its text are mapped once and their tags cleared,
 * setVariable rejects every id, and executeBindings only clears the dirty flag. The views
 * therefore keep whatever the layout inflated.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

/**
 * The "no issues yet" card of the support overview. It binds nothing; the overview shows or hides
 * its root.
 */
public class CardPlaceholderStudentSupportBinding extends ItemCardBinding {

    public CardPlaceholderStudentSupportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private CardPlaceholderStudentSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The card and text views are passed to ItemCardBinding's
        // constructor.
        super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is rejected, so a call through ViewDataBinding.setVariable reports the variable
        // as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
