/*
 * Binds the events overview screen to an EventsViewModel: a swipe-refresh layout around a list, an
 * included placeholder card and a custom header with a left icon. The empty-state LiveData chooses
 * between list and placeholder and picks the placeholder's label. isRefreshing picks the header's
 * left icon and its description, and isLoading drives the refresh spinner. Changes set bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes them to update only the affected
 * views. A swipe calls the view model's refresh, and a tap on the header's left icon calls goBack
 * only while isRefreshing is not true.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class EventsOverviewFragmentBindingImpl extends EventsOverviewFragmentBinding implements IndexedRunnable.RunHandler, IndexedRefreshListener.RefreshHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots match the count given to mapBindings; the placeholder is included in the view
        // at index 1 and its binding stored at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"card_placeholder_full_screen"},
            new int[] {4},
            new int[] {R.layout.card_placeholder_full_screen});
        // No view is mapped by id alone; every mapped view is found by tag or as an include.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final CardItemBinding mboundView11;
    @NonNull
    private final CustomHeader mboundView2;
    // listeners
    @Nullable
    private final Runnable headerBackCallback;
    /**
     * headerBackCallback (source id 2) reaches execute, and mCallback16 (source id 1) reaches
     * onRefresh.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback16;

    public EventsOverviewFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventsOverviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData fields, local ids 0 to 2, match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            , (RecyclerViewWithTransparentHeader) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView11 = (CardItemBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (CustomHeader) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        headerBackCallback = new IndexedRunnable(this, 2);
        mCallback16 = new IndexedRefreshListener(this, 1);
        // Runs after both listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is in every mask executeBindings tests, forcing a full rebind.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // executeBindings also runs the included card, so its pending work counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 47, the view model, is accepted; other ids return false.
        if (47 == variableId) {
            setViewModel((EventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EventsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every sub-mask, so a new view model re-reads every LiveData source and the
            // icon color.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 empty state, 1 isRefreshing, 2 isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeEventsState((LiveData<BaseViewModel.ErrorType>) object, fieldId);
            case 1 :
                return onChangeRefreshingState((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBackIconState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventsState(LiveData<BaseViewModel.ErrorType> EventsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshingState(MutableLiveData<Boolean> RefreshingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackIconState(MutableLiveData<Boolean> BackIconState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included card's LiveData observation on the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swap and clear under the lock so that changes arriving mid-pass are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventsViewModel viewModel = this.viewModel;
        String emptyStateLabel;
        int recyclerViewVisibility;
        int iconColor;
        int leftIcon;
        int leftIconDescription;
        boolean refreshing;
        int placeholderVisibility;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the empty-state bit plus the view-model and invalidate-all bits.
            long emptyStateDirty = dirtyFlags & 0x19L;
            if (emptyStateDirty != 0) {
                LiveData<BaseViewModel.ErrorType> emptyState;
                if (viewModel != null) {
                    emptyState = viewModel.getEmptyState();
                } else {
                    emptyState = null;
                }
                updateLiveDataRegistration(0, emptyState);
                BaseViewModel.ErrorType emptyStateValue;
                if (emptyState != null) {
                    emptyStateValue = emptyState.getValue();
                } else {
                    emptyStateValue = null;
                }
                // A null LiveData or a null value matches neither constant, so the placeholder
                // shows with the no-internet text.
                boolean noData = emptyStateValue == BaseViewModel.ErrorType.NO_DATA;
                boolean dontShow = emptyStateValue == BaseViewModel.ErrorType.DONT_SHOW;
                if (emptyStateDirty != 0) {
                    dirtyFlags |= noData ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (dontShow) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                }
                // Example: NO_DATA gives the events empty-state text; any other value, null
                // included, gives the no-internet text, though with DONT_SHOW the placeholder is
                // hidden anyway.
                emptyStateLabel = getRoot().getResources()
                        .getString(noData ? R.string.fragment_events_empty_state_text
                        : R.string.fragment_events_no_internet);
                // DONT_SHOW is the only value that shows the list; every other value hides it and
                // shows the placeholder.
                recyclerViewVisibility = dontShow ? View.VISIBLE : View.GONE;
                placeholderVisibility = dontShow ? View.GONE : View.VISIBLE;
            } else {
                emptyStateLabel = null;
                recyclerViewVisibility = 0;
                placeholderVisibility = 0;
            }
            // Stays 0 unless 0x8 or 0x10 is set and a view model exists.
            iconColor = (dirtyFlags & 0x18L) != 0 && viewModel != null ? viewModel.getIconColor() : 0;
            long iconDirty = dirtyFlags & 0x1aL;
            if (iconDirty != 0) {
                LiveData<Boolean> refreshingState;
                if (viewModel != null) {
                    refreshingState = viewModel.isRefreshing;
                } else {
                    refreshingState = null;
                }
                updateLiveDataRegistration(1, refreshingState);
                // isRefreshing holding true gives the calendar icon with description 0; false or
                // null gives the back chevron with the back-icon description.
                boolean showCalendarIcon = ViewDataBinding.safeUnbox(refreshingState != null ? refreshingState.getValue() : null);
                if (iconDirty != 0) {
                    if (showCalendarIcon) {
                        dirtyFlags |= 0x100L | 0x400L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L;
                    }
                }
                leftIcon = showCalendarIcon ? R.drawable.ic_event_calendar : R.drawable.ic_chevron_left;
                leftIconDescription = showCalendarIcon ? 0 : R.string.access_content_description_icon_back;
            } else {
                leftIconDescription = 0;
                leftIcon = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> loadingState;
                if (viewModel != null) {
                    // isLoading, not isRefreshing, drives the swipe layout's spinner.
                    loadingState = viewModel.isLoading;
                } else {
                    loadingState = null;
                }
                updateLiveDataRegistration(2, loadingState);
                // A null value or missing view model unboxes to false, so the spinner is turned
                // off.
                refreshing = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            emptyStateLabel = null;
            placeholderVisibility = 0;
            recyclerViewVisibility = 0;
            leftIconDescription = 0;
            leftIcon = 0;
            refreshing = false;
            iconColor = 0;
        }
        // The refresh listener, placeholder icon and header click handler depend on no variable,
        // so they are bound only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback16);
            this.mboundView11.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_event_calendar));
            CustomHeader.bindLeftIconClick(this.mboundView2, headerBackCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // List visibility, placeholder visibility and label are written together because all three
        // come from the same empty-state value.
        if ((dirtyFlags & 0x19L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.mboundView11.getRoot().setVisibility(placeholderVisibility);
            this.mboundView11.setLabel(emptyStateLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView11.setBadgeCount(iconColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setIconLeft(leftIcon);
            CustomHeader.bindLeftIconDescription(this.mboundView2, leftIconDescription);
        }
        // Runs the included card's own pass after it has been given its new values.
        executeBindingsOn(mboundView11);
    }

    @Override
    public final void onRefresh(int sourceId) {
        EventsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }

    @Override
    public final void execute(int sourceId) {
        EventsViewModel viewModel = this.viewModel;
        Boolean viewModelIsRefreshingGetValue = null;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelIsRefreshingGetValueJavaLangObjectNull = false;
        MutableLiveData<Boolean> viewModelIsRefreshing = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelIsRefreshing = viewModel.isRefreshing;

            viewModelIsRefreshingGetValueJavaLangObjectNull = (viewModelIsRefreshing) != (null);
            if (viewModelIsRefreshingGetValueJavaLangObjectNull) {
                viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();

                if (!ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue)) {
                    viewModel.goBack();
                }
            }
        }
    }

    // dirty flags: 0x1 empty state, 0x2 refreshing state, 0x4 loading state, 0x8 viewModel, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
