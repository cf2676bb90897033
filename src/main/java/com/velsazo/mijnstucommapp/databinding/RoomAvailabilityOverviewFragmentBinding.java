/*
 * Binds the room search screen from one view model whose LiveData are watched in five slots. A
 * change in any slot sets one dirty bit, and the next pass rebinds the whole screen rather than
 * single views. setVariable stores the view model and fetches its screen state once.
 * executeBindings re-registers all five slots on every pass, then pushes loading, header, rooms
 * and placeholder state into the views only when something is dirty and a view model is set. The
 * included placeholder card shares the lifecycle owner and runs its bindings with this one.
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
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;


/**
 * Binds the room search screen (room_availability_overview_fragment): the found rooms under a
 * transparent header and the search card, pull to refresh, and a placeholder card while there is
 * no room to show. The view model's derived LiveData are fetched once per view model, since each
 * call builds a new one.
 */
public class RoomAvailabilityOverviewFragmentBinding extends RoomAvailabilityBinding {
    /**
     * Five views are mapped. View 1, the container, includes card_placeholder_full_screen, and
     * that included binding lands at index 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(1, new String[] {"card_placeholder_full_screen"}, new int[] {4},
                new int[] {R.layout.card_placeholder_full_screen});
    }
    private final RelativeLayout container;
    private final CustomHeader header;
    private final CardItemBinding placeholder;
    private LiveData<BaseViewModel.ErrorType> screenState;
    /**
     * One bit, 1, stands for the whole screen. At -1 everything reads dirty until the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RoomAvailabilityOverviewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private RoomAvailabilityOverviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five LiveData slots: 0 loading, 1 refreshing, 2 rooms, 3 screen state, 4 empty-state
        // text.
        super(bindingComponent, root, 5, (RecyclerViewWithTransparentHeader) bindings[2], (SwipeRefreshLayout) bindings[0]);
        this.container = (RelativeLayout) bindings[1];
        this.header = (CustomHeader) bindings[3];
        this.placeholder = (CardItemBinding) bindings[4];
        setContainedBinding(this.placeholder);
        this.swipeRefresh.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
        return placeholder.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (47 != variableId) {
            return false;
        }
        viewModel = (RoomAvailabilityOverviewViewModel) variable;
        // Kept in a field so that executeBindings registers and reads the same screen-state
        // LiveData on every pass. A null view model clears it.
        screenState = viewModel != null ? viewModel.getScreenState() : null;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the LiveData value itself (field 0) counts. Which slot fired is not
        // checked, since every slot maps to the same bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        RoomAvailabilityOverviewViewModel viewModel = this.viewModel;
        // Registration runs on every pass, before the dirty check, so each slot follows the
        // current view model. A null view model releases all five.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.isLoading : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.isRefreshing : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.getRooms() : null);
        updateLiveDataRegistration(3, screenState);
        updateLiveDataRegistration(4, viewModel != null ? viewModel.getEmptyStateText() : null);
        // With no view model the views keep their last state, though the placeholder still runs
        // its own bindings below.
        if (dirtyFlags != 0 && viewModel != null) {
            // A room search has nothing to reload: pulling only ends the spinner.
            swipeRefresh.setOnRefreshListener(viewModel::stopLoading);
            swipeRefresh.setRefreshing(safeUnbox(viewModel.isLoading.getValue()));
            // Opened from the bottom bar (refreshing) the header shows the module icon, otherwise a
            // back chevron.
            boolean refreshing = safeUnbox(viewModel.isRefreshing.getValue());
            header.setIconLeft(refreshing ? R.drawable.ic_locations : R.drawable.ic_chevron_left);
            CustomHeader.bindLeftIconDescription(header, refreshing ? 0 : R.string.access_content_description_icon_back);
            // The refreshing flag is read again at click time, so a tap goes back only when the
            // screen is not refreshing at that moment.
            CustomHeader.bindLeftIconClick(header, () -> {
                if (!safeUnbox(viewModel.isRefreshing.getValue())) {
                    viewModel.goBack();
                }
            });
            RoomAvailabilityOverviewFragment.bindRooms(recyclerView, viewModel.getRooms().getValue());
            BaseViewModel.ErrorType state = screenState.getValue();
            // The placeholder is hidden while no state is set or the state is DONT_SHOW, and shown
            // for any other state.
            placeholder.getRoot().setVisibility(state == null || state == BaseViewModel.ErrorType.DONT_SHOW ? View.GONE : View.VISIBLE);
            // NO_INTERNET uses the no-internet string. Any other state uses the resource id held
            // by the empty-state LiveData, and a null id leaves the label null.
            Integer message = state == BaseViewModel.ErrorType.NO_INTERNET ? Integer.valueOf(R.string.no_internet_available)
                    : viewModel.getEmptyStateText().getValue();
            placeholder.setLabel(message != null ? getRoot().getResources().getString(message) : null);
            placeholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_locations));
            placeholder.setBadgeCount(viewModel.getIconColor());
        }
        // Runs even when nothing here was dirty, so pending changes in the placeholder card are
        // still applied.
        executeBindingsOn(placeholder);
    }
}
