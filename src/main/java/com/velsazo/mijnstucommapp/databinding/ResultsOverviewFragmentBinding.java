/*
 * Connects the results overview fragment's views to ResultsOverviewViewModel and to an included
 * placeholder card binding. setViewModel caches three derived LiveData. executeBindings registers
 * those three, together with the view model's isLoading and isRefreshing, in slots 0 to 4, so a
 * change in slot n sets bit 1<<n and only the matching view group is rewritten. The placeholder is
 * a contained binding, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to it. The refresh gesture and the header's left icon call
 * back through onRefresh and execute.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Binds the results overview screen (results_overview_fragment): pull to refresh, the result list
 * under a transparent header, a placeholder card for an empty list, and the header's back icon.
 * The view model's derived LiveData are fetched once per view model, since each call builds a new
 * one.
 */
public class ResultsOverviewFragmentBinding extends ViewDataBinding implements IndexedRefreshListener.RefreshHandler, IndexedRunnable.RunHandler {
    /**
     * Slot 1, the container, includes card_placeholder_full_screen, whose binding is placed in
     * slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(1, new String[] {"card_placeholder_full_screen"}, new int[] {4},
                new int[] {R.layout.card_placeholder_full_screen});
    }
    public final SwipeRefreshLayout contentLayout;
    public final RecyclerViewWithTransparentHeader resultsRecyclerView;
    private final RelativeLayout container;
    private final CustomHeader header;
    private final CardItemBinding placeholder;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final Runnable backClickListener;
    private ResultsOverviewViewModel viewModel;
    /**
     * These are cached per view model, so the same objects stay registered from one pass to the
     * next.
     */
    private LiveData<List<Result>> filteredResults;
    private LiveData<BaseViewModel.ErrorType> placeholderState;
    private LiveData<Integer> emptyMessage;
    // 0x1 isLoading, 0x2 isRefreshing, 0x4 results, 0x8 placeholder state, 0x10 empty message,
    // 0x20 view model, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public ResultsOverviewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 the refresh layout, 1 the container, 2 the list, 3 the header
        // and 4 the included placeholder binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ResultsOverviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, which matches the ids that onFieldChange
        // accepts.
        super(bindingComponent, root, 5);
        this.contentLayout = (SwipeRefreshLayout) bindings[0];
        this.container = (RelativeLayout) bindings[1];
        this.resultsRecyclerView = (RecyclerViewWithTransparentHeader) bindings[2];
        this.header = (CustomHeader) bindings[3];
        this.placeholder = (CardItemBinding) bindings[4];
        // The placeholder becomes a child of this binding. Its views are rebound by
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.placeholder);
        this.contentLayout.setTag(null);
        this.container.setTag(null);
        this.resultsRecyclerView.setTag(null);
        this.header.setTag(null);
        setRootTag(root);
        refreshListener = new IndexedRefreshListener(this, 1);
        backClickListener = new IndexedRunnable(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set. Every mask in executeBindings includes it, so the first pass binds
            // everything, listeners included.
            mDirtyFlags = 0x40L;
        }
        // The placeholder is invalidated as well, so both bindings rebind fully.
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either it or the placeholder still has dirty bits.
        return placeholder.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (47 == variableId) {
            setViewModel((ResultsOverviewViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ResultsOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        // A null view model sets all three fields to null, so the next pass unregisters their
        // observers.
        filteredResults = viewModel != null ? viewModel.getFilteredResults() : null;
        placeholderState = viewModel != null ? viewModel.getPlaceholderState() : null;
        emptyMessage = viewModel != null ? viewModel.getEmptyMessage() : null;
        synchronized (this) {
            // 0x20 is in every data mask (0x61 to 0x70 and 0x60) but not in 0x40. A new view model
            // therefore rewrites all data views but does not reattach the listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 4 are ignored, and so is any fieldId other than 0, the value change
        // itself. For example, a change to isRefreshing in slot 1 sets 0x2, and the 0x62 mask
        // picks it up.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultsOverviewViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x40L) != 0) {
            this.contentLayout.setOnRefreshListener(refreshListener);
            CustomHeader.bindLeftIconClick(this.header, backClickListener);
            // The placeholder icon is resolved from the root's context only on a full rebind.
            this.placeholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_results));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // isLoading is read from the view model on each pass instead of being cached like the
            // three derived LiveData.
            updateLiveDataRegistration(0, viewModel != null ? viewModel.isLoading : null);
            this.contentLayout.setRefreshing(viewModel != null && safeUnbox(viewModel.isLoading.getValue()));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            updateLiveDataRegistration(1, viewModel != null ? viewModel.isRefreshing : null);
            // Opened from the bottom bar (refreshing) the header shows the module icon, otherwise a
            // back chevron.
            boolean refreshing = viewModel != null && safeUnbox(viewModel.isRefreshing.getValue());
            this.header.setIconLeft(refreshing ? R.drawable.ic_results : R.drawable.ic_chevron_left);
            CustomHeader.bindLeftIconDescription(this.header, refreshing ? 0 : R.string.access_content_description_icon_back);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            updateLiveDataRegistration(2, filteredResults);
            // bindResults receives null when the list has no value yet or no view model is set.
            ResultsOverviewFragment.bindResults(this.resultsRecyclerView, filteredResults != null ? filteredResults.getValue() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            updateLiveDataRegistration(3, placeholderState);
            BaseViewModel.ErrorType state = placeholderState != null ? placeholderState.getValue() : null;
            // The placeholder is hidden for a null state or DONT_SHOW, and shown for any other
            // state.
            this.placeholder.getRoot().setVisibility(state == null || state == BaseViewModel.ErrorType.DONT_SHOW ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            updateLiveDataRegistration(4, emptyMessage);
            Integer message = emptyMessage != null ? emptyMessage.getValue() : null;
            // emptyMessage holds a string resource id, which is resolved here. When it has no
            // value, a null label is passed.
            this.placeholder.setLabel(message != null ? getRoot().getResources().getString(message) : null);
        }
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            this.placeholder.setBadgeCount(viewModel.getIconColor());
        }
        // The placeholder's own pending bindings run after the setters above, on every pass.
        executeBindingsOn(placeholder);
    }

    @Override
    public final void onRefresh(int sourceId) {
        // Without a view model, a pull to refresh calls nothing.
        if (viewModel != null) {
            viewModel.refreshResults();
        }
    }

    /** The header's back icon: back only when the screen was not opened from the bottom bar. */
    @Override
    public final void execute(int sourceId) {
        ResultsOverviewViewModel viewModel = this.viewModel;
        // isRefreshing is read at click time. While it is true, the click does nothing, and a
        // missing value counts as false.
        if (viewModel != null && !safeUnbox(viewModel.isRefreshing.getValue())) {
            viewModel.goBack();
        }
    }
}
