/*
 * Shows the notification settings as a list whose rows are inflated from
 * fragment_notifications_settings_item. initAdapter runs in onViewCreated and hands the view model
 * to every row as an extra binding, so row layouts can reach it. The static setItems pushes a list
 * into whatever BindingListAdapter the RecyclerView holds.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.notifications;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.NotificationSettingsBinding;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;
import com.velsazo.studentapp.R;

import java.util.List;

public class NotificationSettingsFragment extends BaseFragment<NotificationSettingsBinding, NotificationSettingsViewModel> {

    public static void setItems(RecyclerView recyclerView, List<NotificationSetting> items) {
        // Does nothing when the RecyclerView or its adapter is missing, for example before
        // initAdapter has run.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            //noinspection unchecked
            ((BindingListAdapter) recyclerView.getAdapter()).setItems(items);
        }
    }

    private void initAdapter() {
        BindingListAdapter adapter = new BindingListAdapter<>(R.layout.fragment_notifications_settings_item);
        // 47: binding variable id of the view model
        adapter.setExtraBinding(47, viewModel);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notification_settings_fragment_overview;
    }
}
