/*
 * Keeps the notification settings screen in step with its view model. A new view model or a full
 * rebind makes executeBindings fetch the settings list and its state as LiveData in slots 0 and 1.
 * Later changes to either come back through onFieldChange and redo only the list or only the
 * placeholder. The header's left icon is wired once and sends taps to execute, which asks the view
 * model to go back.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsFragment;
import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Binds notification_settings_fragment_overview: the header (back), the list of settings and a
 * placeholder for no data or no internet. Dirty bits: 0x1 settings, 0x2 screen state, 0x4
 * viewModel, 0x8 full rebind.
 */
public class NotificationSettingsFragmentOverviewBinding extends NotificationSettingsBinding implements IndexedRunnable.RunHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final CustomHeader mboundView1;
    private final TextView mboundView5;
    private final Runnable mCallback1;
    private LiveData<List<NotificationSetting>> settings;
    private LiveData<BaseViewModel.ErrorType> settingsState;

    public NotificationSettingsFragmentOverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationSettingsFragmentOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for settings, 1 for settingsState.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (NestedScrollViewWithTransparentHeader) bindings[2]
            , (RecyclerView) bindings[4]
            );
        // Clears the tags on all six mapped views, including the root at index 0.
        for (int i = 0; i < 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.mboundView1 = (CustomHeader) bindings[1];
        this.mboundView5 = (TextView) bindings[5];
        setRootTag(root);
        mCallback1 = new IndexedRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls in masks 0xc, 0xd, 0xe and 0x8, so every block runs.
            mDirtyFlags = 0x8L;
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
            this.viewModel = (NotificationSettingsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Slot 0 maps to 0x1, which redoes the list only (mask 0xd). Any other slot maps to
            // 0x2, which redoes the placeholder only (mask 0xe).
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationSettingsViewModel viewModel = this.viewModel;
        // Re-fetched only when the view model changes or on a full rebind. A null view model
        // leaves both null and drops their registrations.
        if ((dirtyFlags & 0xcL) != 0) {
            settings = viewModel != null ? viewModel.getSettings() : null;
            settingsState = viewModel != null ? viewModel.getSettingsState() : null;
            updateLiveDataRegistration(0, settings);
            updateLiveDataRegistration(1, settingsState);
        }
        // Skipped when settings is null, so the list keeps its previous items. A null value inside
        // the LiveData is passed on to setItems as it is.
        if ((dirtyFlags & 0xdL) != 0 && settings != null) {
            NotificationSettingsFragment.setItems(this.recyclerView, settings.getValue());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BaseViewModel.ErrorType state = settingsState != null ? settingsState.getValue() : null;
            // Hidden for a null state or DONT_SHOW. NO_INTERNET picks the no-internet text, and
            // any other state picks the no-data text.
            this.mboundView5.setVisibility(state == null || state == BaseViewModel.ErrorType.DONT_SHOW ? View.GONE : View.VISIBLE);
            this.mboundView5.setText(state == BaseViewModel.ErrorType.NO_INTERNET ? R.string.no_internet_available : R.string.notification_settings_placeholder_no_data);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click callback and the fixed back description never change, so they are set only
            // on a full rebind.
            CustomHeader.bindLeftIconClick(this.mboundView1, mCallback1);
            CustomHeader.bindLeftIconDescription(this.mboundView1, R.string.access_content_description_icon_back);
        }
    }

    @Override
    public final void execute(int sourceId) {
        NotificationSettingsViewModel viewModel = this.viewModel;
        // No screen state gates going back here; only a missing view model blocks it.
        if (viewModel != null) {
            viewModel.goBack();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
