/*
 * Keeps the notification center overview in step with its view model's LiveData. setVariable or
 * invalidateAll mark dirty bits and request a rebind. executeBindings then re-fetches the three
 * LiveData objects into slots 0 to 2 and updates only the views whose mask overlaps the pending
 * bits. LiveData changes come back through onFieldChange as bits 0x1, 0x2 and 0x4. Header taps
 * reach execute and pull-to-refresh reaches onRefresh, and each is forwarded only when a view
 * model is set.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.notificationcenter.NotificationCenterViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

/**
 * Binds notification_center_fragment_overview: pull to refresh, the spinner while loading, the
 * header (back when not opened from the bottom bar) and a placeholder for no data or no internet.
 * Dirty bits: 0x1 loading, 0x2 screen state, 0x4 opened from the bottom bar, 0x8 viewModel, 0x10
 * full rebind.
 */
public class NotificationCenterFragmentOverviewBinding extends NotificationCenterBinding implements IndexedRunnable.RunHandler, IndexedRefreshListener.RefreshHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView mboundView4;
    private final Runnable mCallback1;
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;
    private LiveData<Boolean> loading;
    private LiveData<BaseViewModel.ErrorType> screenState;
    private LiveData<Boolean> rootScreen;

    public NotificationCenterFragmentOverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationCenterFragmentOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per LiveData registered in executeBindings; the slot number
        // is also the bit shift used in onFieldChange.
        super(bindingComponent, root, 3
            , (CustomHeader) bindings[3]
            , (RecyclerViewWithTransparentHeader) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            );
        for (int i = 0; i < 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.mboundView4 = (TextView) bindings[4];
        setRootTag(root);
        mCallback1 = new IndexedRunnable(this, 1);
        mCallback2 = new IndexedRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies in every mask executeBindings tests (0x18, 0x19, 0x1a, 0x1c, 0x10), so a
            // full invalidation redoes every view and sets the listeners.
            mDirtyFlags = 0x10L;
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
            this.viewModel = (NotificationCenterViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts as a change. For slot 2, 1L << 2 = 0x4, which only the header mask
        // 0x1c matches, so just the header icon is redone.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the lock, so changes that arrive during the bind
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationCenterViewModel viewModel = this.viewModel;
        // Runs only for a new view model or a full rebind. A null view model leaves all three
        // null, which drops their registrations. rootScreen holds the view model's isRefreshing
        // LiveData.
        if ((dirtyFlags & 0x18L) != 0) {
            loading = viewModel != null ? viewModel.isLoading : null;
            screenState = viewModel != null ? viewModel.getScreenState() : null;
            rootScreen = viewModel != null ? viewModel.isRefreshing : null;
            updateLiveDataRegistration(0, loading);
            updateLiveDataRegistration(1, screenState);
            updateLiveDataRegistration(2, rootScreen);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null LiveData or a null value (safeUnbox gives false) stops the spinner.
            this.swipeRefresh.setRefreshing(loading != null && safeUnbox(loading.getValue()));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BaseViewModel.ErrorType state = screenState != null ? screenState.getValue() : null;
            // Hidden for a null state or DONT_SHOW. NO_INTERNET shows the no-internet text, and
            // any other state shows the no-data text.
            this.mboundView4.setVisibility(state == null || state == BaseViewModel.ErrorType.DONT_SHOW ? View.GONE : View.VISIBLE);
            this.mboundView4.setText(state == BaseViewModel.ErrorType.NO_INTERNET ? R.string.no_internet_available : R.string.notification_center_placeholder_no_data);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // True shows the notification center icon with description 0. False or null shows the
            // back chevron with the back description.
            boolean isRootScreen = rootScreen != null && safeUnbox(rootScreen.getValue());
            this.header.setIconLeft(isRootScreen ? R.drawable.ic_notification_center : R.drawable.ic_chevron_left);
            CustomHeader.bindLeftIconDescription(this.header, isRootScreen ? 0 : R.string.access_content_description_icon_back);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both callbacks are final, so they are attached once, on a full rebind.
            this.swipeRefresh.setOnRefreshListener(mCallback2);
            CustomHeader.bindLeftIconClick(this.header, mCallback1);
        }
    }

    @Override
    public final void execute(int sourceId) {
        NotificationCenterViewModel viewModel = this.viewModel;
        // Goes back only when rootScreen is non-null and its value is not true. A null value
        // unboxes to false, so it still goes back. Before the first bind rootScreen is null and
        // the tap does nothing.
        if (viewModel != null && rootScreen != null && !safeUnbox(rootScreen.getValue())) {
            viewModel.goBack();
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        NotificationCenterViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshNotifications();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
