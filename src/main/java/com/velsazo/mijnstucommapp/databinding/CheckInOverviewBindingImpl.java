/*
 * Binds the check-in overview layout to a CheckInOverviewViewModel. Setting the view model or a
 * change in one of its four observed LiveData values sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears those bits and re-reads only the values whose
 * mask is hit. It pushes the results into the header, the list, the refresh spinner and an
 * included placeholder card. Header and refresh callbacks come back through execute and onRefresh,
 * which act on whatever view model is set at that moment.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

/**
 * Implements both callback handler interfaces, so one instance receives the header clicks through
 * execute and the swipe gesture through onRefresh.
 */
public class CheckInOverviewBindingImpl extends CheckInOverviewFragmentBinding implements IndexedRunnable.RunHandler, IndexedRefreshListener.RefreshHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has one entry per binding slot (five); slot 1, the RelativeLayout, hosts the
        // included placeholder layout, whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"card_placeholder_full_screen_no_margin"},
            new int[] {4}, new int[] {R.layout.card_placeholder_full_screen_no_margin});
        // With no id map, every view used here is found through its binding tag rather than its
        // android:id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CardPlaceholderFullScreenNoMarginBinding cardPlaceholder;
    // listeners
    @NonNull
    private final Runnable backClickListener;
    @NonNull
    private final Runnable checkInClickListener;
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public CheckInOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array: 0 refresh layout, 1 RelativeLayout, 2 header, 3
        // list, 4 included placeholder binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckInOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observer slots, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (CustomHeader) bindings[2]
            , (RecyclerViewWithTransparentHeader) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Tags are cleared once the views are mapped, because they were only needed for the lookup
        // in mapBindings.
        this.header.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.cardPlaceholder = (CardPlaceholderFullScreenNoMarginBinding) bindings[4];
        // Registering the included binding ties it to this one, so it takes part in the
        // pending-binding checks and rebinds below.
        setContainedBinding(this.cardPlaceholder);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new IndexedRunnable(this, 2);
        checkInClickListener = new IndexedRunnable(this, 3);
        refreshListener = new IndexedRefreshListener(this, 1);
        // Forces a complete first bind, including the one-time listener setup guarded by bit 0x20.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included placeholder also counts, since its bindings run from
        // executeBindings here.
        if (cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings contains 0x20.
                mDirtyFlags = 0x20L;
        }
        // The child binding is invalidated too, so a full rebind refreshes the placeholder card as
        // well.
        cardPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 is the only variable id this layout accepts; any other id returns false so the caller
        // knows it was not applied.
        if (47 == variableId) {
            setViewModel((CheckInOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CheckInOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is included in every mask in executeBindings, so a new view model re-reads
            // and re-registers all four LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same owner, so any LiveData it observes follows the same
        // lifecycle as this screen.
        cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isRootScreen, 1
        // connectionState, 2 refreshing, 3 counter.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRootScreen((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelConnectionState((LiveData<BaseViewModel.ErrorType>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCounter((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRootScreen(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsRootScreen, int fieldId) {
        // Only fieldId 0, which signals a change of the whole value, marks the screen dirty; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectionState(LiveData<BaseViewModel.ErrorType> ViewModelConnectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounter(LiveData<Integer> ViewModelCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckInOverviewViewModel viewModel = this.viewModel;
        Integer viewModelCounterGetValue = null;
        int viewModelContentOffset = 0;
        int headerIconLeftContentDescription = 0;
        int recyclerViewVisibility = 0;
        boolean hasConnection = false;
        int cardPlaceholderVisibility = 0;
        int headerIconLeft = 0;
        boolean viewModelRefreshingGetValueBoolean = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The content offset is read only when the view model was replaced or everything was
            // invalidated; with no view model it stays 0.
            viewModelContentOffset = ((dirtyFlags & 0x30L) != 0 && viewModel != null) ? viewModel.getContentOffset() : 0;

            // 0x31 means isRootScreen changed, the view model changed, or a full invalidate.
            long rootScreenDirtyFlags = dirtyFlags & 0x31L;
            if (rootScreenDirtyFlags != 0) {
                // read viewModel.isRootScreen
                LiveData<Boolean> viewModelIsRootScreen = (viewModel != null) ? viewModel.isRootScreen : null;
                // Re-registering slot 0 moves the observer to the LiveData of the current view
                // model; a null view model passes null here.
                updateLiveDataRegistration(0, viewModelIsRootScreen);
                // safeUnbox turns a null value into false, so an unset isRootScreen shows the back
                // chevron.
                boolean viewModelIsRootScreenBoolean = ViewDataBinding.safeUnbox((viewModelIsRootScreen != null) ? viewModelIsRootScreen.getValue() : null);
                if (rootScreenDirtyFlags != 0) {
                    // These extra bits are set only on the local copy and are not stored back into
                    // mDirtyFlags.
                    if (viewModelIsRootScreenBoolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                headerIconLeftContentDescription = viewModelIsRootScreenBoolean ? 0 : R.string.access_content_description_icon_back;
                // Example: true gives the attendance icon with description 0; false gives
                // ic_chevron_left with the back-button description.
                headerIconLeft = viewModelIsRootScreenBoolean ? R.drawable.ic_attendance : R.drawable.ic_chevron_left;
            }

            long connectionStateDirtyFlags = dirtyFlags & 0x32L;
            if (connectionStateDirtyFlags != 0) {
                // read viewModel.connectionState
                LiveData<BaseViewModel.ErrorType> viewModelConnectionState = (viewModel != null) ? viewModel.getConnectionState() : null;
                updateLiveDataRegistration(1, viewModelConnectionState);
                BaseViewModel.ErrorType viewModelConnectionStateGetValue = (viewModelConnectionState != null) ? viewModelConnectionState.getValue() : null;
                // Example: NO_INTERNET gives placeholder VISIBLE, list GONE and hasConnection
                // false; DONT_SHOW gives placeholder GONE, list VISIBLE and hasConnection true.
                boolean connectionStateDontShow = viewModelConnectionStateGetValue == BaseViewModel.ErrorType.DONT_SHOW;
                boolean connectionStateShown = viewModelConnectionStateGetValue != BaseViewModel.ErrorType.DONT_SHOW;
                boolean connectionStateNoInternet = viewModelConnectionStateGetValue == BaseViewModel.ErrorType.NO_INTERNET;
                if (connectionStateDirtyFlags != 0) {
                    dirtyFlags |= connectionStateDontShow ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= connectionStateShown ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= connectionStateNoInternet ? 0x200L : 0x100L;
                }
                cardPlaceholderVisibility = connectionStateDontShow ? View.GONE : View.VISIBLE;
                recyclerViewVisibility = connectionStateShown ? View.GONE : View.VISIBLE;
                // Any state other than NO_INTERNET, including null, counts as connected.
                hasConnection = !connectionStateNoInternet;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.refreshing
                LiveData<Boolean> viewModelRefreshing = (viewModel != null) ? viewModel.isRefreshing : null;
                updateLiveDataRegistration(2, viewModelRefreshing);
                viewModelRefreshingGetValueBoolean = ViewDataBinding.safeUnbox((viewModelRefreshing != null) ? viewModelRefreshing.getValue() : null);
            }

            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.counter
                LiveData<Integer> viewModelCounter = (viewModel != null) ? viewModel.getCounter() : null;
                updateLiveDataRegistration(3, viewModelCounter);
                // A null LiveData or value leaves the counter null, and that null is passed to
                // setCounter unchanged.
                if (viewModelCounter != null) {
                    viewModelCounterGetValue = viewModelCounter.getValue();
                }
            }
        }
        // Runs only on invalidateAll, because the listeners are fixed instances that read
        // this.viewModel at click time and need no rebinding when it changes.
        if ((dirtyFlags & 0x20L) != 0) {
            CustomHeader.bindLeftIconClick(this.header, this.backClickListener);
            CustomHeader.bindRightIconClick(this.header, this.checkInClickListener);
            CustomHeader.bindRightIconDescription(this.header, R.string.access_content_description_icon_check_in_dashboard);
            this.cardPlaceholder.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_attendance));
            // The header height is passed as the placeholder offset, presumably so the card is not
            // drawn under the large header.
            this.cardPlaceholder.setHeaderOffset(getRoot().getResources().getDimension(R.dimen.header_height_large));
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.header.setIconLeft(headerIconLeft);
            CustomHeader.bindLeftIconDescription(this.header, headerIconLeftContentDescription);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Visibility goes on the root of the included layout, because the placeholder is a
            // child binding, not a single view.
            this.cardPlaceholder.getRoot().setVisibility(cardPlaceholderVisibility);
            this.cardPlaceholder.setHasConnection(hasConnection);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.cardPlaceholder.setContentOffset(viewModelContentOffset);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.cardPlaceholder.setCounter(viewModelCounterGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingGetValueBoolean);
        }
        // Runs the placeholder's own pending bindings now, so the values set above appear in the
        // same frame.
        ViewDataBinding.executeBindingsOn(this.cardPlaceholder);
    }

    @Override
    public final void onRefresh(int sourceId ) {
        CheckInOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }

    @Override
    public final void execute(int sourceId ) {
        // viewModel.isRootScreen
        LiveData<Boolean> viewModelIsRootScreen = null;
        CheckInOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isRootScreen != null
        boolean viewModelIsRootScreenJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelIsRootScreen = viewModel.isRootScreen;
                    viewModelIsRootScreenJavaLangObjectNull = (viewModelIsRootScreen) != (null);
                    // only navigate back when this is not the root screen
                    if (viewModelIsRootScreenJavaLangObjectNull && Boolean.FALSE.equals(viewModelIsRootScreen.getValue())) {
                        viewModel.goBack();
                    }
                }
            }
            break;
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The check-in icon on the right opens the dashboard whatever isRootScreen
                    // holds.
                    viewModel.openCheckInDashboard();
                }
            }
            break;
        }
    }

    /**
     * The all-ones start value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = -1L;
}
