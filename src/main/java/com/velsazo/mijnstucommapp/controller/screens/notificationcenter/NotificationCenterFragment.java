/*
 * Connects the notification center screen to its view model. It attaches a NotificationAdapter to
 * the list, colours the swipe-to-refresh indicator and pushes every emitted notification list into
 * the adapter, which replaces its whole contents each time.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.NotificationCenterBinding;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class NotificationCenterFragment extends BaseFragment<NotificationCenterBinding, NotificationCenterViewModel> {
    private NotificationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.notification_center_fragment_overview;
    }


    private void observeNotifications() {
        // Bound to the view lifecycle, so emissions stop reaching the adapter once the view is
        // destroyed.
        viewModel.getNotifications().observe(getViewLifecycleOwner(), notifications -> adapter.setNotifications(notifications));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NotificationAdapter(viewModel);
        binding.recyclerView.setAdapter(adapter);

        UiUtils.applySwipeRefreshColors(binding.swipeRefresh);

        observeNotifications();
    }
}
