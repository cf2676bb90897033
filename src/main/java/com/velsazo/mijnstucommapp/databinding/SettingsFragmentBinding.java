/*
 * Connects the settings screen layout to SettingsViewModel: the constructor maps three views,
 * keeps the header and the list, and schedules a first rebind. On that rebind executeBindings
 * gives the header's left icon a back description and a click callback. The callback comes back
 * through execute, which calls goBack on whichever view model is set at tap time. The list view is
 * only exposed here, for other code to fill.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.R;

/**
 * Binds settings_fragment: slot 1 the header, whose back icon goes back; slot 2 the list of section
 * cards (by id), filled by SettingsFragment.
 */
public class SettingsFragmentBinding extends ViewDataBinding implements IndexedRunnable.RunHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list has an id but no binding expression, so it is found by id and stored in slot 2
        // of the three-entry bindings array.
        sViewsWithIds.put(R.id.settings_recycler_view, 2);
    }

    public final RecyclerView recyclerView;
    private final CustomHeader mboundView1;
    private final Runnable mCallback1;
    protected SettingsViewModel mViewModel;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (CustomHeader) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Index 1 comes back to execute as sourceId; execute ignores it, since this is the only
        // callback.
        mCallback1 = new IndexedRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings checks, so the header is bound only on a full
            // rebind.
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
        // 47 stores the view model without a rebind; it is read only when the back icon is tapped,
        // so a later set still takes effect.
        if (47 == variableId) {
            this.mViewModel = (SettingsViewModel) variable;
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
            CustomHeader.bindLeftIconClick(this.mboundView1, mCallback1);
            CustomHeader.bindLeftIconDescription(this.mboundView1, R.string.access_content_description_icon_back);
        }
    }

    @Override
    public final void execute(int sourceId) {
        SettingsViewModel viewModel = mViewModel;
        // Tapping back before a view model is set does nothing.
        if (viewModel != null) {
            viewModel.goBack();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
