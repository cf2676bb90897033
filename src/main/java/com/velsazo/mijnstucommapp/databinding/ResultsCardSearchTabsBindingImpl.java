/*
 * Binds a results overview view model to a card that holds a search field and a tab strip. The
 * view model's hasResults and shouldShowPlaceholder LiveData, and the view model itself, each set
 * a bit in mDirtyFlags. executeBindings later reads and clears those bits and refreshes only the
 * views that depend on them. Text typed into the search field goes back through an
 * IndexedTextWatcher to onTextChanged, which passes it to the view model's filterResults.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedTextWatcher;
import com.velsazo.studentapp.R;

import java.util.List;

public class ResultsCardSearchTabsBindingImpl extends ResultsCardSearchTabsBinding implements IndexedTextWatcher.TextChangedHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_container, 3);
    }

    // views
    private final CardView mboundView0;

    public ResultsCardSearchTabsBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        // Fills an array with the layout's four views in the order the private constructor reads
        // them: 0 the root card, 1 the search field, 2 the tabs, and 3 the search_container view,
        // which sViewsWithIds places in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private ResultsCardSearchTabsBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 holds hasResults and slot 1 holds
        // shouldShowPlaceholder, as updateLiveDataRegistration and onFieldChange use them.
        super(bindingComponent, root, 2
                , (EditText) bindings[1]
                , (View) bindings[3]
                , (TabLayout) bindings[2]
        );
        this.searchInput.setTag(null);
        // initialize BindingTarget view 0.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tabs.setTag(null);
        // initialize BindingTargets
        setRootTag(root);
        // listeners
        // implements IndexedTextWatcher.TextChangedHandler
        searchTextListener = new IndexedTextWatcher(this, 1);
        // Sets only the 0x8 bit, which every mask in executeBindings includes, so the first pass
        // refreshes all views and attaches the text watcher.
        invalidateAll();
    }

    /**
     * One watcher serves for the life of the binding; its callback id 1 comes back to
     * onTextChanged, which ignores it.
     */
    private final TextViewBindingAdapter.AfterTextChanged searchTextListener;

    /**
     * onFieldChange routes here when the LiveData in slot 0 emits; fieldId 0 marks bit 0x1 and
     * returns true to report the change, and any other fieldId is ignored.
     */
    private boolean onChangeViewModelHasResults(LiveData<Boolean> viewModelHasResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like the hasResults handler, but for slot 1 and bit 0x2.
     */
    private boolean onChangeViewModelShouldShowPlaceholder(LiveData<Boolean> viewModelShouldShowPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // IndexedTextWatcher.TextChangedHandler
    @Override
    public final void onTextChanged(int callbackId, Editable text) {
        // Listener callback implementation
        ResultsOverviewViewModel viewModel = this.viewModel;

        // Until a view model is set, typed text is dropped without filtering.
        if (viewModel != null) {

            viewModel.filterResults(text);
        }
    }

    // executeBindings implementations.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tabsListSize = 0;
        LiveData<Boolean> viewModelHasResults = null;
        boolean hasResults = false;
        ResultsOverviewViewModel viewModel = this.viewModel;
        Boolean viewModelHasResultsGetValue = false;
        List<String> viewModelTabTitles = null;
        LiveData<Boolean> viewModelShouldShowPlaceholder = null;
        boolean tabsListSizeGt1 = false;
        int viewModelSelectedTab = 0;
        Boolean viewModelShouldShowPlaceholderGetValue = false;
        boolean shouldShowPlaceholder = false;
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8: hasResults is reread when its LiveData fired,
            // when the view model changed, or on a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasResults()
                    viewModelHasResults = viewModel.hasResults();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when that is
                // null, so later emissions reach onChangeViewModelHasResults.
                updateLiveDataRegistration(0, viewModelHasResults);


                if (viewModelHasResults != null) {
                    // read viewModel.hasResults().getValue()
                    viewModelHasResultsGetValue = viewModelHasResults.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.hasResults().getValue())
                hasResults = ViewDataBinding.safeUnbox(viewModelHasResultsGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.shouldShowPlaceholder()
                    viewModelShouldShowPlaceholder = viewModel.shouldShowPlaceholder();
                }
                updateLiveDataRegistration(1, viewModelShouldShowPlaceholder);


                if (viewModelShouldShowPlaceholder != null) {
                    // read viewModel.shouldShowPlaceholder().getValue()
                    viewModelShouldShowPlaceholderGetValue = viewModelShouldShowPlaceholder.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.shouldShowPlaceholder().getValue())
                shouldShowPlaceholder = ViewDataBinding.safeUnbox(viewModelShouldShowPlaceholderGetValue);
            }
            // Mask 0xc is bits 0x4 and 0x8: tab data is not observed, so it is reread only when
            // the view model is set or on a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTabIndicatorColor(), the colour of the selected tab
                    viewModelSelectedTab = viewModel.getTabIndicatorColor();
                    // read viewModel.getTabNames()
                    viewModelTabTitles = viewModel.getTabNames();
                }


                if (viewModelTabTitles != null) {
                    // read viewModel.getTabTitles().size()
                    tabsListSize = viewModelTabTitles.size();
                }
                // read viewModel.getTabTitles().size() > 1
                tabsListSizeGt1 = (tabsListSize) > (1);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.searchInput.setEnabled(hasResults);
        }
        // Only invalidateAll sets 0x8, so a new view model does not reattach the watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, searchTextListener, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setVisible(this.mboundView0, shouldShowPlaceholder);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setTabIndicatorColor(this.tabs, viewModelSelectedTab);
            BindingAdapters.setVisible(this.tabs, tabsListSizeGt1);
            BindingAdapters.setTabPosition(this.tabs, getColorFromResource(tabs, R.color.icon_gray), viewModelSelectedTab);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasResults((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelShouldShowPlaceholder((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 47 is handled; any other id returns false and changes nothing.
        if (47 == variableId) {
            setViewModel((ResultsOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4 and schedules a rebind, and that pass registers the new model's LiveData in
     * place of the old ones.
     */
    public void setViewModel(ResultsOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    // dirty bits: 0x1 hasResults, 0x2 shouldShowPlaceholder, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
