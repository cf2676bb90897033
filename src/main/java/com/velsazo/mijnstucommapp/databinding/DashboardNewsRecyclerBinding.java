/*
 * Binds the dashboard news card's header so that a click on its title calls the view model's
 * onNewsClick. Only one dirty bit exists: invalidateAll sets it, and executeBindings attaches the
 * click listener whenever that bit is present. setVariable stores the view model without marking
 * anything dirty or rebinding. That is enough because the listener is attached once and onClick2
 * reads the field at click time.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.studentapp.R;

/**
 * Binds dashboard_news_recycler: slot 1 the card title, which opens the news overview; slot 2 the
 * list (by id), filled by NewsCardViewHolder.
 */
public class DashboardNewsRecyclerBinding extends NewsCardBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 is found by id. Slots 0 (root) and 1 (title) are found through binding tags,
        // which is why the array has three slots.
        sViewsWithIds.put(R.id.dashboard_news_recycler, 2);
    }

    private final TextView mboundView1;
    private final View.OnClickListener mCallback1;

    public DashboardNewsRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DashboardNewsRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots are registered, and the list found by id is handed to the
        // NewsCardBinding constructor.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in onClick2, which ignores it because this is the only
        // callback.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings checks, so this guarantees the listener is
            // attached on the next pass.
            mDirtyFlags = 0x2L;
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
        if (47 == variableId) {
            // Needs no dirty flag or rebind, since the click handler reads this field only when
            // the title is clicked.
            this.viewModel = (DashboardViewModel) variable;
            return true;
        }
        return false;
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Read once into a local so a concurrent setVariable cannot null it between the check and
        // the call.
        DashboardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onNewsClick();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
