/*
 * Concrete binding that connects the results overview search field, placeholder card and tabs to a
 * ResultsOverviewViewModel. dirtyFlags records what must be redrawn: bit 1 means the hasResults
 * LiveData changed, bit 2 means the placeholder LiveData changed, bit 4 means a new view model was
 * set, and bit 8 means a full invalidate. Setters and LiveData callbacks only set bits and request
 * a rebind. executeBindings then takes and clears the bits under the lock and updates only the
 * views whose mask matches. Text typed in the search field reaches onTextChanged through an
 * IndexedTextWatcher and is forwarded to filterResults.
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

public class ResultsOverviewBinding extends ResultsCardSearchTabsBinding implements IndexedTextWatcher.TextChangedHandler {

	private static final ViewDataBinding.IncludedLayouts includes;
	/**
	 * Maps search_container to slot 3 of the array that mapBindings fills; slots 0 to 2 hold the
	 * card, search input and tabs cast in the private constructor.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		includes = null;
		viewsWithIds.put(R.id.search_container, 3);
	}
	private long dirtyFlags;
	private final CardView cardView;
	private final TextViewBindingAdapter.AfterTextChanged clickCallback;

	public ResultsOverviewBinding(DataBindingComponent bindingComponent, View view) {
		// Asks mapBindings for 4 views; the private constructor then reads them by fixed index, so
		// this count and the ids table must match those casts.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
	}

	private ResultsOverviewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		// Two local fields are reserved, matching the two LiveData registrations (ids 0 and 1)
		// made in executeBindings.
		super(bindingComponent, view, 2, (EditText) objects[1], (View) objects[3], (TabLayout) objects[2]);
		dirtyFlags = -1;
		searchInput.setTag(null);
		cardView = (CardView) objects[0];
		cardView.setTag(null);
		tabs.setTag(null);
		setRootTag(view);
		clickCallback = new IndexedTextWatcher(this, 1);
		// invalidateAll overwrites the -1 set above with 8, scheduling one full first bind that
		// also installs the text watcher.
		invalidateAll();
	}

	@Override
	/**
	 * Callback for the text watcher on searchInput.
	 */
	public final void onTextChanged(int position, Editable s) {
		// Read once into a local so the null check and the call use the same reference even if the
		// view model is replaced meanwhile.
		ResultsOverviewViewModel vm = viewModel;
		if (vm != null) {
			vm.filterResults(s);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 8 is part of every mask in executeBindings, so a full invalidate refreshes all
			// views; it is also the only bit that reinstalls the text watcher.
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the id passed to updateLiveDataRegistration: 0 for hasResults and 1 for
		// the placeholder LiveData.
		switch (localFieldId) {
		case 0:
			return onChangeFirstLiveData((LiveData<Boolean>) object, fieldId);
		case 1:
			return onChangeSecondLiveData((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeFirstLiveData(LiveData<Boolean> firstLiveData, int fieldId) {
		// Only fieldId 0 marks bit 1 dirty and returns true; any other id returns false, so no
		// rebind follows.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSecondLiveData(LiveData<Boolean> secondLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only id 47 is handled, by routing it to setViewModel; any other id returns false so the
		// caller knows this layout has no such variable.
		if (47 == variableId) {
			setViewModel((ResultsOverviewViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(ResultsOverviewViewModel viewModel) {
		super.viewModel = viewModel;
		synchronized (this) {
			// Bit 4 falls in the 0xd, 0xc and 0xe masks, so a new view model refreshes the search
			// state, tabs and placeholder but leaves the text watcher alone.
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(47);
		super.requestRebind();
    }
    
    @Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Clearing under the lock means a change that arrives while this pass runs sets fresh
			// bits and triggers another pass rather than being lost.
			this.dirtyFlags = 0;
		}
		ResultsOverviewViewModel viewModel = this.viewModel;
		int selectedTabIndex = 0;
		boolean hasSearchResults = false;
		boolean hasResultTypes = false;
		List<String> resultTypes = null;
		boolean shouldShowPlaceholder = false;

		if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 8|4|1: for example, flags 1 (only hasResults changed) enter here but skip the
            // tab block, since 1 & 0xc is 0.
            if ((dirtyFlags & 0xdL) != 0) {
				LiveData<Boolean> hasResults = viewModel != null ? viewModel.hasResults() : null;
				// Moves observation to the current LiveData, or drops it when the view model is
				// null, so later value changes come back through onFieldChange id 0.
				updateLiveDataRegistration(0, hasResults);

				// safeUnbox turns a null value into false, so the search field stays disabled
				// until a true value arrives.
				hasSearchResults = ViewDataBinding.safeUnbox(hasResults != null ? hasResults.getValue() : null);
			}
			// The tab values come straight from the view model with no LiveData, so they are
			// refreshed only on bit 4 or 8.
			if ((dirtyFlags & 0xcL) != 0) {
				if (viewModel != null) {
					// The colour of the selected tab, as in ResultsCardSearchTabsBindingImpl.
					selectedTabIndex = viewModel.getTabIndicatorColor();

					resultTypes = viewModel.getTabNames();
				}

				// Tabs show only with two or more names: a null list or one name gives false,
				// while a list like A, B gives 2 > 1, which is true.
				hasResultTypes = (resultTypes != null ? resultTypes.size() : 0) > 1;
			}
			if ((dirtyFlags & 0xeL) != 0) {
				LiveData<Boolean> placeholder = viewModel != null ? viewModel.shouldShowPlaceholder() : null;
				updateLiveDataRegistration(1, placeholder);

				shouldShowPlaceholder = ViewDataBinding.safeUnbox(placeholder != null ? placeholder.getValue() : null);
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			this.searchInput.setEnabled(hasSearchResults);
		}
		if ((dirtyFlags & 8) != 0) {
			// Runs only on bit 8, so the watcher is set once per full invalidate and not on every
			// data change.
			TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, clickCallback, null);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			BindingAdapters.setVisible(this.cardView, shouldShowPlaceholder);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			// The same value read from getTabIndicatorColor is passed to all three adapter calls,
			// together with the icon_gray resource colour for setTabPosition.
			BindingAdapters.setTabIndicatorColor(this.tabs, selectedTabIndex);
			BindingAdapters.setVisible(this.tabs, hasResultTypes);
            
            BindingAdapters.setTabPosition(this.tabs,
			        ViewDataBinding.getColorFromResource(this.tabs, R.color.icon_gray), selectedTabIndex);
		}
	}
}
