/*
 * Binds the lecturer overview's search field and tab row to a LecturerOverviewViewModel.
 * setVariable stores the model, marks the binding dirty and requests a rebind; executeBindings
 * then clears the flags and rewires both views in one pass. The search field's watcher forwards
 * text changes to the model's search, and the tab row's visibility follows isTabsEnabled. No field
 * is observed, so isTabsEnabled is read again only when the view model is set again or everything
 * is invalidated.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;

/**
 * The search and tabs card of the lecturer overview (fragment_lecturer_overview_card_search_tabs):
 * every change of the search text filters the list, and the tabs show only when more than one is
 * configured.
 */
public class FragmentLecturerOverviewCardSearchTabsBinding extends LecturerOverviewBinding {
    private final CardView card;
    private final RelativeLayout container;
    /**
     * It starts non-zero so hasPendingBindings reports work before the first pass. executeBindings
     * ignores which bits are set, so any non-zero value means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentLecturerOverviewCardSearchTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 3 hold the card, container, search field and tab layout, matching the casts
        // in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentLecturerOverviewCardSearchTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[2], (RelativeLayout) bindings[1], (TabLayout) bindings[3]);
        this.card = (CardView) bindings[0];
        this.container = (RelativeLayout) bindings[1];
        this.card.setTag(null);
        this.container.setTag(null);
        this.searchField.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the stored model and flags unchanged.
        if (47 != variableId) {
            return false;
        }
        viewModel = (LecturerOverviewViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LecturerOverviewViewModel viewModel = this.viewModel;
        // With a null view model, the watcher is cleared and the tabs are hidden.
        TextViewBindingAdapter.setTextWatcher(searchField, null, null,
                viewModel != null ? text -> viewModel.search(text) : null, null);
        BindingAdapters.setVisible(tabLayout, viewModel != null && viewModel.isTabsEnabled());
    }
}
