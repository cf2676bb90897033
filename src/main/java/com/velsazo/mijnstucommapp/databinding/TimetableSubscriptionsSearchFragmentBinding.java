/*
 * Drives the subscription search screen from a TimetableSubscriptionSearchViewModel. Four LiveData
 * slots are observed: results, loading flag, placeholder text resource and placeholder state, and
 * each change sets its own bit through onFieldChange. executeBindings snapshots and clears the
 * bits, re-registers all four slots when the model changes or a full rebind is pending, then
 * updates the list, spinner, placeholder text and visibility only where a relevant bit is set. The
 * back and pull-to-refresh listeners are installed once and look up the model when they fire.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

/**
 * Binds timetable_subscriptions_search_fragment: the results, the spinner while searching, the
 * placeholder text while there are no results, and back. Dirty bits: 0x1 results, 0x2 loading,
 * 0x4 placeholder text, 0x8 placeholder state, 0x10 viewModel, 0x20 full rebind.
 */
public class TimetableSubscriptionsSearchFragmentBinding extends TimetableSubscriptionSearchBinding {

    /**
     * Cached between passes; it is refetched from the model only in the 0x30 branch.
     */
    private LiveData<Integer> placeholderTextRes;
    private LiveData<BaseViewModel.ErrorType> placeholderState;

    public TimetableSubscriptionsSearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TimetableSubscriptionsSearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four registration slots used in executeBindings.
        super(bindingComponent, root, 4
            , (SwipeRefreshLayout) bindings[0]
            , (CustomHeader) bindings[1]
            , (RecyclerViewWithTransparentHeader) bindings[2]
            , (TextView) bindings[3]
            );
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        if (47 != variableId) {
            return false;
        }
        this.viewModel = (TimetableSubscriptionSearchViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Slot n maps to bit 1<<n, so slot 3 (placeholder state) gives 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a change arriving during this pass sets fresh bits for
            // the next one.
            mDirtyFlags = 0;
        }
        TimetableSubscriptionSearchViewModel viewModel = this.viewModel;
        // 0x30 means a new view model or a full rebind. Only then are the LiveData objects fetched
        // and registered again; otherwise the cached placeholder fields are reused.
        if ((dirtyFlags & 0x30L) != 0) {
            placeholderTextRes = viewModel != null ? viewModel.getPlaceholderText() : null;
            placeholderState = viewModel != null ? viewModel.getPlaceholderState() : null;
            updateLiveDataRegistration(0, viewModel != null ? viewModel.results : null);
            updateLiveDataRegistration(1, viewModel != null ? viewModel.isLoading : null);
            updateLiveDataRegistration(2, placeholderTextRes);
            updateLiveDataRegistration(3, placeholderState);
        }
        if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
            // The current results value is passed on as it is, null included.
            TimetableSubscriptionSearchFragment.setSearchResults(this.recyclerView, viewModel.results.getValue());
        }
        if ((dirtyFlags & 0x32L) != 0 && viewModel != null) {
            // safeUnbox turns a null loading value into false, so the spinner stops.
            this.swipeRefreshLayout.setRefreshing(safeUnbox(viewModel.isLoading.getValue()));
        }
        // A null text resource leaves the previous text in place.
        if ((dirtyFlags & 0x34L) != 0 && placeholderTextRes != null && placeholderTextRes.getValue() != null) {
            this.placeholderText.setText(placeholderTextRes.getValue());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BaseViewModel.ErrorType state = placeholderState != null ? placeholderState.getValue() : null;
            // The text is hidden when there is no state or the state is DONT_SHOW, and shown for
            // any other state; for example, a null state gives GONE.
            this.placeholderText.setVisibility(state == null || state == BaseViewModel.ErrorType.DONT_SHOW ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            CustomHeader.bindLeftIconClick(this.header, () -> {
                if (this.viewModel != null) {
                    this.viewModel.goBack();
                }
            });
            // Reads this.viewModel when the refresh fires, so a model set after the full rebind is
            // still used.
            this.swipeRefreshLayout.setOnRefreshListener(() -> {
                if (this.viewModel != null) {
                    this.viewModel.hideLoading();
                }
            });
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
