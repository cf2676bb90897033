/*
 * Binds a layout whose only mapped views are a root RelativeLayout and one WebView; it has no
 * variables and no observed fields. The public constructor maps the root into a two-slot array,
 * and the private one hands slot 1 to the WebView base class. invalidateAll sets the single dirty
 * bit and requests a rebind, and executeBindings then only clears that bit.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.studentapp.R;

public class SsoActivityBinding extends WebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Tells mapBindings to put the view with this id into slot 1, which the private
        // constructor casts to WebView.
        sViewsWithIds.put(R.id.wv_sso_login, 1);
    }
    // views
    private final RelativeLayout rootLayout;

    public SsoActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SsoActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings has already found this view through its tag, so the tag is cleared here.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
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
        return variableSet;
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
    private long mDirtyFlags = -1L;
}
